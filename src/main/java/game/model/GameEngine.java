/*
 * Holds the state of a dungeon run and drives it: the party list, the shared Character (position,
 * gold, day), the current dungeon and stage index, per-stage and battle stats, and the step-based
 * helper tracker. A step goes through moveCharacter, which either moves the character or fires the
 * event of a blocked neighbour, then handleMoveAction, which checks exit and return cells, ticks
 * counters and penalties, spends AP and dispatches the current cell's event through handleEvent.
 * Events switch screens through ScreenUtil and the static holder V. playerList and
 * scrollableTileView must be set before movement, warps or initCurrentStage, since those
 * dereference them.
 */
package game.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.activity.DungeonActivity;
import game.activity.R;
import game.constant.A;
import game.constant.DH;
import game.constant.F;
import game.constant.S;
import game.data.BattleAbilityLibrary;
import game.data.CommunicationLibrary;
import game.data.FlagLibrary;
import game.data.JobAbilityLibrary;
import game.data.JobLibrary;
import game.data.MaterialLibrary;
import game.debug.SetupTestData;
import game.dungeon.BaseDungeon;
import game.dungeon.FirstDungeon;
import game.logic.AbilityLogic;
import game.logic.EquipLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.logic.GameMaterialLogic;
import game.message.MessageContainer;
import game.message.MessageItem;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;
import game.model.ability.BattleCardAbility;
import game.model.ability.BattleMagicAbility;
import game.model.ability.BattleSupportAbility;
import game.model.ability.FieldAbility;
import game.model.ability.JobAbility;
import game.model.common.LimitedValue;
import game.model.common.VariableValue;
import game.model.cursor.BasicCursor;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.model.material.Material;
import game.persist.PersistUtil;
import game.sound.GameMediaPlayer;
import game.stage.BasicStage;
import game.stage.Coordinate;
import game.util.AdventureLogUtil;
import game.util.C;
import game.util.CalUtil;
import game.util.DialogUtil;
import game.util.GConf;
import game.util.MemoryUtil;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ScrollableTileView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameEngine {
    /**
     * Cleared by initCurrentStage and set by handleWisdom, so the first wisdom board read in a
     * stage shows the full message list and any later read in the same stage shows the read-again
     * list.
     */
    private boolean readWisdomBoard = false; 
    private ScrollableTileView scrollableTileView; 
    /**
     * Holds position, facing, gold, day, stage reached, capacity and step-based effect counters;
     * the map logic here reads row and col from it and moves it through updateLocation or
     * moveCharacter.
     */
    private Character character; 
    private BasicStage currentStage;
    /**
     * Index into currentDungeon. Index 0 counts as the tutorial stage, which moveCharacter exempts
     * from the zero-AP stop and handleNormalPanel exempts from the helper event; the index also
     * scales the force-exit penalty and the monster and treasure scores.
     */
    private int currentStageIndex = 0;
    /**
     * Created once and reused for every stage; initCurrentStage sets its group AP and resets it
     * rather than replacing the object, so carry-over AP and the consecutive clear count can pass
     * between stages.
     */
    private StageStats stageStats; 
    private BaseDungeon currentDungeon; 
    /**
     * Starts at 10 and is only read or written through its accessors in this class.
     */
    private int currentTpInterval;
    private BattleStats battleStats; 
    /**
     * Tracks total steps across stages and whether the helper event already fired;
     * handleNormalPanel compares its step total with a threshold derived from the stage size.
     */
    private DevilHelp devilHelp; 
    /**
     * Stays null until the first addPlayer or setPlayerList call, so every method that loops over
     * the party needs initPlayers to have run first.
     */
    private List<Player> playerList; 
    private int overrideCurrentPlayerIndex; 
    private Item triggeredItem; 
    /**
     * Only created when GConf.ENABLE_ADVENTURE_LOG is set, which is why every use checks it for
     * null.
     */
    private AdventureLogUtil adventureLog; 
    private int gameBonus; 

    /**
     * Loads the first dungeon and takes its stage at index 0 before any party exists; players
     * arrive later through initPlayers and the tile view through setScrollableTileView. Day starts
     * at 1 and gold at the level-based starting amount.
     */
    public GameEngine(Context context) {
        this.currentDungeon = new FirstDungeon("First Dungeon", C.NUM_STAGE);
        this.currentStage = currentDungeon.getStage(currentStageIndex);
        this.stageStats = new StageStats();
        this.character = new Character(context, 4, 4, 
                GConf.DISPLAY_ROW_LIMIT, GConf.DISPLAY_COL_LIMIT); 
        character.setDay(1);
        character.setGold(GameLevelLogic.getStartGold());
        this.currentTpInterval = 10; 
        this.battleStats = new BattleStats(); 
        this.devilHelp = new DevilHelp(); 
        
        if (GConf.ENABLE_ADVENTURE_LOG) {
            adventureLog = new AdventureLogUtil(); 
        }
    }
    
    /**
     * Builds the starting main player and appends it through the global engine in V rather than
     * through this instance, then sets its fixed starting limits and level, TP and EXP values.
     * Group capacity is set before stats, SetupTestData.setupAll runs next with the carry-over
     * choice, and the equip slot list is built last, so it is computed from the player as setupAll
     * leaves it. Calling this twice appends a second main player, because addPlayer never replaces
     * entries.
     */
    public void initPlayers(Context context, boolean allowCarryOver) { 
        Player initialPlayer = GameLevelLogic.getInitialPlayer(); 
        V.gameEngine.addPlayer(initialPlayer);
        
        initialPlayer.setWeight(new LimitedValue(0, 50));
        initialPlayer.setMainPlayer(true);
        initialPlayer.setLevel(1);
        initialPlayer.setTp(0);
        initialPlayer.setExp(0);
        initialPlayer.setMaxCardSlot(5);
        initialPlayer.setMaxComboCount(3);
        initialPlayer.setMaxCombineCount(2);
        initialPlayer.setMaxBattleAbilitySlot(GameLevelLogic.getStartingMaxBattleAbilitySlot()); 

        V.gameEngine.initGroupCapacity();
        
        initialPlayer.initBaseStats(new int[] { 10, 6, 7, 5, 8 });
        // Elemental stats take a 13-entry array in which only the first two entries are non-zero;
        // the base stats above take five values.
        int[] value = new int[13];
        value[0] = 2;
        value[1] = 5;
        initialPlayer.initElementalStats(value);
        
        SetupTestData.setupAll(context, initialPlayer, allowCarryOver);
        
        List<EquipSlot> equipSlotList =  EquipLogic.getEquipSlotList(initialPlayer);  
        initialPlayer.setEquipSlotList(equipSlotList);
    }
    
    /**
     * Creates the list lazily on first use; the same player can be added more than once since
     * nothing checks for duplicates.
     */
    public void addPlayer(Player player) {
        if (this.playerList == null) {
            this.playerList = new ArrayList<Player>(); 
        }
        playerList.add(player); 
    }
    
    public List<Player> getPlayerList() {
        return playerList; 
    }
    
    public void setPlayerList(List<Player> playerList) {
        this.playerList = playerList;
    }
    
    public Player getPlayer(int playerIndex) {
        return playerList.get(playerIndex);
    }
    
    /**
     * Returns the first player flagged as main; when none is flagged it falls back to the player
     * at index 0, so any non-empty party yields a player.
     */
    public Player getMainPlayer() {
        for (Player currentPlayer : playerList) {
            if (currentPlayer.isMainPlayer()) {
                return currentPlayer; 
            }            
        }
        
        return playerList.get(0); 
    }
    
    public int getPlayerCount() {
        return playerList.size(); 
    }

    public int getMainPlayerLevel() {
        Player mainPlayer = getMainPlayer();
        return mainPlayer.getLevel(); 
    }
    
    /**
     * Every party member gains the same amount, whether or not they can still battle.
     */
    public void addExpToAllPlayers(int exp) {
        for (Player currentPlayer : playerList) {
            currentPlayer.increaseExp(exp); 
        }
    }
    
    /**
     * Averages the base value at the given stat index over members that can still battle, with
     * integer division: values 10 and 7 give 17 / 2 = 8. Returns 0 when nobody can battle, which
     * avoids a division by zero.
     */
    public int getAverageBaseStatsValueAt(int index) {
        int total = 0; 
        int count = 0; 
        
        for (Player currentPlayer : playerList) {
            if (currentPlayer.canStillBattle()) {
                count++; 
                total += currentPlayer.getBaseStatsBaseValueAt(index); 
            }
        }
        
        return count > 0 ? total / count : 0; 
    }

    /**
     * Grows only the maximum of the character's group capacity; a later initGroupCapacity call
     * replaces the whole value and drops this growth.
     */
    public void increaseMaxGroupCapacity(int amount) {
        character.getGroupCapacity().increaseMax(amount);
    }

    /**
     * Being over weight only blocks when GConf.ALLOW_OVER_WEIGHT is false; with it true this
     * always reports false, even if the character is over its limit.
     */
    public boolean isOverWeight() {
        if (!GConf.ALLOW_OVER_WEIGHT && character.isOverWeight()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Replaces the character's group capacity with a new LimitedValue built from 0 and the
     * level-based initial backpack capacity.
     */
    public void initGroupCapacity() {
        int totalGroupCapacity = GameLevelLogic.getInitialBackpackCapacity();         
        this.character.setGroupCapacity(new LimitedValue(0, totalGroupCapacity));         
    }
    
    /**
     * Maps one of the four direction constants to the matching sprite; any other value returns -1.
     */
    public int getCharaImageFor(int originalDirection) {
        int charaImage = -1;
        
        if (originalDirection == C.DIR_UP) {
            charaImage = R.drawable.phen_chip_back2;
        } else if (originalDirection == C.DIR_DOWN) {
            charaImage = R.drawable.phen_chip_front2;
        } else if (originalDirection == C.DIR_LEFT) {
            charaImage = R.drawable.phen_chip_west2;
        } else if (originalDirection == C.DIR_RIGHT) {
            charaImage = R.drawable.phen_chip_east2;
        }
        
        return charaImage;
    }
    
    public Character getCharacter() {
        return character;
    }

    public void setCharacter(Character character) {
        this.character = character;
    }

    public boolean inTutorialStage() {
        return currentStageIndex == 0;
    }

    /**
     * Asks the dungeon about event index 0 for the current stage index.
     */
    public boolean hasReachedFirstEvent() {
        return currentDungeon.hasReachedEventAt(0, currentStageIndex);
    }

    public int getCurrentStageIndex() {
        return currentStageIndex;
    }

    public void setCurrentStageIndex(int currentStageIndex) {
        this.currentStageIndex = currentStageIndex;
    }
    
    /**
     * Loads the stage at currentStageIndex with getNextStage, optionally refills field ability
     * counts, sets group AP, faces the character down, resets per-stage stats, logs the start and
     * finally places the character. readWisdomBoard is cleared first so the wisdom board message
     * restarts for the new stage. The tutorial stage (index 0) also has peak mode toggled on.
     */
    public void initCurrentStage(Context context, boolean resetConsecutiveClearCount, boolean restorePartAbilityCount) {
        this.readWisdomBoard = false; 
        this.currentStage = currentDungeon.getNextStage(context, currentStageIndex); 
        
        if (restorePartAbilityCount) {
            recoverPartyFieldAbilityCount();
        }
        
        // Initial AP is a percentage of the stage's cell count: a rate of 60 on a 10 by 12 stage
        // gives 60 * 120 / 100 = 72. The AP value passed to LimitedValue adds the carry-over AP
        // and the ability bonus to that, while its second argument is initialAp alone.
        int stageDimension = currentStage.getRowLimit() * currentStage.getColLimit();
        int initialAp = GameLevelLogic.getInitialApRate() * stageDimension / 100;
        int overflowAp = stageStats.getCarryOverAp();
        int carryOverAp = overflowAp; 
        int extraAp = GameLevelLogic.getExtraApForFoolAroundAbility();
        stageStats.setGroupAp(new LimitedValue(initialAp + carryOverAp + extraAp, initialAp)); 
        this.character.setDirection(C.DIR_DOWN);
        stageStats.reset();
        
        // nextStage passes false here, so the consecutive clear count it has just increased
        // survives into the new stage.
        if (resetConsecutiveClearCount) {
            stageStats.setConsecutiveClearCount(0);
        }
        
        if (inTutorialStage()) {
            currentStage.togglePeak(); // the tutorial stage always starts in peak mode
        }
        
        if (adventureLog != null) {
            adventureLog.startStage(currentStageIndex);        
        }
        
        // Placement runs last so the start cell is drawn from the freshly loaded stage, with the
        // minimum distance from the exit enforced.
        randomizeStartLocation(context, true);
    }
    
    /**
     * Advances the index, records the stage reached and counts a consecutive clear before loading
     * the stage, because initCurrentStage reads the index. Field ability counts are refilled and
     * the start-of-stage heal runs after loading, so it uses the new index.
     */
    public void nextStage(Context context) {
        this.currentStageIndex++;
        V.gameEngine.getCharacter().setStageReached(currentStageIndex);
        stageStats.increaseConsecutiveClearCount(1); 
        initCurrentStage(context, false, true);
        handleStartStageAction(); 
        this.scrollableTileView.invalidate();
    }
    
    /**
     * Only advances the index and the stage reached; no stage is loaded, so the new index takes
     * effect at the next initCurrentStage call.
     */
    public void updateNextStageBeforeReturnToTown() {
        this.currentStageIndex++;
        this.character.setStageReached(currentStageIndex);
    }
    
    public int getCurrentDungeonLevel() {
        return currentDungeon.getLevel(currentStageIndex); 
    }
    
    /**
     * Heals the main player when the party's heal level is above 0. With max HP 120 and heal level
     * 2 the base is 120 * 2 / 10 = 24; with a technical stat of 20 and stage index 6 the other
     * candidate is 6 / 2 + 20 / 4 = 8. Both values go to CalUtil.getRandomIntValue(int[]) to pick
     * the amount.
     */
    protected void handleStartStageAction() {
        int healLevel = AbilityLogic.getHealLevel(getMainPlayer());
        if (healLevel > 0) {
            int baseRecovery = getMainPlayer().getHp().getMax() * healLevel / 10; 
            int techEffect = getMainPlayer().getBaseStatsValueAt(S.TECHNICAL_INDEX) / 4; 
            int recoverAmount = CalUtil.getRandomIntValue(new int[] {baseRecovery, currentStageIndex / 2 + techEffect}); 
            getMainPlayer().getHp().increase(recoverAmount, true);
        }
    }

    public StageStats getStageStats() {
        return stageStats;
    }
    
    /**
     * Tries up to 500 random warps onto not-yet-visited cells. If all fail, it places the
     * character on a random normal-panel cell from the stage's list, which gets the exit
     * coordinate as its second argument. Both paths end with setStartLocation, which records the
     * start cell that the force-exit penalty distance is measured from.
     */
    public void randomizeStartLocation(Context context, boolean checkMinDistance) {
        boolean moved = false; 
        int moveAttemt = 500;
        int moveAttemptCount = 0; 
        
        while (!moved && moveAttemptCount < moveAttemt) {
            if (warp(context, C.WARP_NON_VISITED, checkMinDistance, false)) { // pick normal panels randomly first.
                moved = true; 
                break; 
            }            
            moveAttemptCount++; 
        }
        
        if (!moved) {
            Log.e(">>>>>>GameEngine", "randomizeStartLocation() still can't find location, so choose random normal panel"); 
            // Fallback placement ignores the minimum exit distance; updateLocation takes the
            // column first, matching warp.
            List<Coordinate> normalNonStartExitPanelList = currentStage.getCoordinateListFor(C.PANEL_NORMAL, new Coordinate(currentStage.exitRow, currentStage.exitCol)); 
            int nextTargetIndex = CalUtil.getRandomIntValue(normalNonStartExitPanelList.size());     
            Coordinate startCoordinate = normalNonStartExitPanelList.get(nextTargetIndex); 
            character.updateLocation(startCoordinate.col, startCoordinate.row); 
            scrollableTileView.invalidate();   
        }
        
        currentStage.setStartLocation(); 
    }
    
    /**
     * Makes a single attempt at one random cell and returns whether the character moved; callers
     * that need success loop over it, and handleWarp does not. The displayed layer (getStageToDraw
     * without depth) is used for the exit and visit filters, and the depth-1 layer decides whether
     * the dungeon allows standing there.
     */
    public boolean warp(Context context, int panelFilter, boolean checkMinDistance, boolean playSound) {
        boolean done = false; 
        int tempRow = CalUtil.getRandomIntValue(currentStage.getRowLimit()); 
        int tempCol = CalUtil.getRandomIntValue(currentStage.getColLimit()); 
        int destinationPanel = currentStage.getStageToDraw(tempRow, tempCol); 
        if (destinationPanel != C.PANEL_EXIT && currentDungeon.canMove(context, currentStage.getStageToDraw(tempRow, tempCol, 1))) {
            // WARP_NON_VISITED accepts only cells still shown as not visited, and WARP_VISITED
            // accepts only cells whose shown value is above PANEL_NOT_VISITED; any other filter
            // value, such as WARP_ANY, accepts every walkable non-exit cell.
            if (panelFilter == C.WARP_NON_VISITED && destinationPanel != C.PANEL_NOT_VISITED) {
                // rejected by panel filter 1
            } else if (panelFilter == C.WARP_VISITED && destinationPanel <= C.PANEL_NOT_VISITED) {
                // rejected by panel filter 2
            } else {
                // Uses Manhattan distance to the exit: with the exit at row 2, col 3, a cell at
                // row 5, col 4 is 3 + 1 = 4 away and is rejected when the minimum is 4 or more.
                if (checkMinDistance) {
                    int rowDiff = Math.abs(tempRow - currentStage.exitRow); 
                    int colDiff = Math.abs(tempCol - currentStage.exitCol); 
                    if (rowDiff + colDiff <= getMinDistanceFromExit()) {
                        // skip this location. too close to exit door. 
                        return false; 
                    }
                }
                
                if (playSound) {
                    GameMediaPlayer.setSE(context, R.raw.se_warp);                    
                }
                
                // updateLocation takes the column before the row.
                character.updateLocation(tempCol, tempRow); 
                this.scrollableTileView.invalidate();
                done = true; 
            }
        } else {
            Log.e("warp()", "warp attempt at row: " + tempRow + ", col: " + tempCol + " has failed");
        }  // else try another location. 
        
        return done; 
    }
    
    /**
     * Caps the level-based minimum at half the row count: on a 9-row stage a minimum of 6 becomes
     * 9 / 2 = 4, so small stages still have cells far enough from the exit.
     */
    private int getMinDistanceFromExit() {
        int minDistanceFromExit = GameLevelLogic.getMinDistanceFromExit(); 
        return Math.min(minDistanceFromExit, currentStage.getRowLimit()/2);  // limit distance based on stage row count
    }

    /**
     * Does nothing once the stage's search allowance is used up; otherwise it counts the search
     * first, then checks whether the character stands on a special spot. A hit plays a sound,
     * counts the discovery and takes its reward message from the dungeon; a miss plays a different
     * sound. The result dialog is only shown for a hit.
     */
    public void search(Context activity, Player mainPlayer) {
        if (getStageStats().canPerformSearch()) {
            getStageStats().increaseSearchPerformCount(1); 
            
            boolean foundSpecialSpot = currentStage.isSpecialSpot(character.getRow(), character.getCol()); 
            String message; 
            boolean showMessageDialog = false;
            
            if (foundSpecialSpot) {
                GameMediaPlayer.setSE(activity, R.raw.se_found_special_spot);
                PlayStats.specialSpotDiscoveryNum++; 
                message = currentDungeon.handleSearchReward(activity);
                showMessageDialog = true;
            } else {
                GameMediaPlayer.setSE(activity, R.raw.se_not_found);
                message = activity.getString(R.string.search_found_nothing_message); 
            }
            
            scrollableTileView.updateDungeonDisplay();
            
            // The remaining count is computed after the increment, so it already includes this
            // search: 3 allowed and now 1 performed shows 2 left.
            String searchRemainMessage = activity.getString(R.string.search_remain_count_message, getStageStats().getSearchTryCount() - getStageStats().getSearchPerformCount()); 
            if (showMessageDialog) {
                DialogUtil.showInfoDialog(activity, activity.getString(R.string.search_result_title), 
                        message + searchRemainMessage, "OK");                
            }
        }
    }
    
    public void setSearchTryCount(int searchTryCount) {
        getStageStats().setSearchTryCount(searchTryCount);
    }
    
    /**
     * Applies blowUp to the four orthogonal neighbours, then damages every party member by a
     * percentage of max HP reduced by that member's guard level. The range value is passed through
     * to blowUp, where it decides which panel type gets cleared.
     */
    public void bomb(int range) {
        int charaRow = this.character.getRow(); 
        int charaCol = this.character.getCol(); 
        int rowLimit = currentStage.getRowLimit(); 
        int colLimit = currentStage.getColLimit(); 
        
        int bombGuardLevel = AbilityLogic.getBombGuardLevelForParty(); 
        // One treasure decision from the party's bomb guard level is shared by all four
        // neighbours, so either every adjacent treasure is destroyed or none is.
        boolean blowupTreasure = GameLevelLogic.blowupTreasure(bombGuardLevel); 
        
        blowUp(charaRow - 1, charaCol, rowLimit, colLimit, range, blowupTreasure); 
        blowUp(charaRow + 1, charaCol, rowLimit, colLimit, range, blowupTreasure); 
        blowUp(charaRow, charaCol - 1, rowLimit, colLimit, range, blowupTreasure); 
        blowUp(charaRow, charaCol + 1, rowLimit, colLimit, range, blowupTreasure); 
        
        for (Player currentPlayer : playerList) {
            // With max HP 200 and a damage rate of 10, damage is 200 * 10 / 100 = 20; a reduction
            // factor of 25 removes 20 * 25 / 100 = 5, leaving 15. Everyone in playerList is hit,
            // including members who can no longer battle.
            int bombDamage = currentPlayer.getHp().getMax() * GameLevelLogic.getBombDamageRate() / 100;
            int elementGuardLevel = AbilityLogic.getBombGuardLevel(currentPlayer); 
            int bombDamageReductionFactor = GameLevelLogic.getBombDamageReductionFactor(elementGuardLevel); 
            bombDamage = bombDamage - bombDamage * bombDamageReductionFactor / 100;
            
            currentPlayer.getHp().decrease(bombDamage, true); 
        }
        
        scrollableTileView.invalidate(); 
    }

    /**
     * Out-of-bounds cells are ignored, which lets bomb call this blindly at the map edges. Hidden
     * state is read before any conversion so that a cell hidden before the blast is revealed
     * afterwards with its new panel.
     */
    private void blowUp(int row, int col, int rowLimit, int colLimit, int range, boolean blowupTreasure) {
        if (row < 0 || row >= rowLimit || col < 0  || col >= colLimit) {
            return; 
        }
        
        boolean wasHidden = false; 
        
        if (getCurrentStage().getStageToDraw(row, col) == C.PANEL_NOT_VISITED) {
            wasHidden =true; 
        }
        
        int targetPanel = getCurrentStage().getStageToDraw(row, col, 1); 
        if (targetPanel == C.PANEL_TREASURE && blowupTreasure) {
            getCurrentStage().convertTo(col, row, C.PANEL_NORMAL);
        } 
        
        // A trap or monster on the lower layer becomes a normal panel only when the range argument
        // equals that same panel constant; the treasure rule above is applied independently.
        if (targetPanel == C.PANEL_TRAP && range == C.PANEL_TRAP) {
            getCurrentStage().convertTo(col, row, C.PANEL_NORMAL);
        } else if (targetPanel == C.PANEL_MONSTER && range == C.PANEL_MONSTER) {
            getCurrentStage().convertTo(col, row, C.PANEL_NORMAL);
        }
        
        if (wasHidden) {
            revealPanelAt(col, row); 
        }
    }
    
    /**
     * A special-spot target is handled by the stage itself; every other panel type is revealed
     * through the tile view.
     */
    public boolean useMirror(int revealedPanelTarget, int revealCount) {
        if (revealedPanelTarget == C.PANEL_SPECIAL) {
            return currentStage.handleRevealSpecialSpot(); 
        } else {
            return scrollableTileView.revealPanelType(revealedPanelTarget);
        }
    }
    
    public boolean isExitWithinVisbleRange() {
        return scrollableTileView.isExitWithinVisbleRange();
    }
    
    public void flipAt(int row, int col) {
        currentStage.flipAt(col, row);
    } 
    
    /**
     * Flips the panel only when the coordinates lie inside the stage and the cell is still hidden,
     * and reports whether it flipped; revealing an already open cell returns false without side
     * effects.
     */
    public boolean revealPanelAt(int x, int y) { // x-coodinate is col and y-coordinate is row 
        boolean success = false; 
        
        if (x >= 0 && x < currentStage.getColLimit() && y >= 0 && y < currentStage.getRowLimit()) {
            if (currentStage.getStageToDraw(y, x) == C.PANEL_NOT_VISITED) {   // only flip panels that are still hidden
                currentStage.flipAt(x, y);
                success = true;
            }  // else already revealed and no further action is needed. so just ignore. 
        } 
        
        return success; 
    }
    
    public boolean convertPanelAt(int row, int col) {
        return currentStage.convertAt(row, col); 
    }
    
    public boolean detectPanelAt(int row, int col) {
        return currentStage.detectAt(row, col); 
    }
    
    /**
     * Passes the lower-layer panel type of the target cell and the party's match level to the
     * stage.
     */
    public boolean matchAt(int row, int col) {
        int matchLevel = AbilityLogic.getMatchLevelForParty(); 
        int targetType = currentStage.getStageToDraw(row, col, 1); 
        return currentStage.matchAt(targetType, matchLevel, row, col); 
    }
    
    /**
     * The stage receives the party's release level plus one, so a party with level 0 still
     * releases at level 1.
     */
    public boolean releaseAt(int row, int col) {
        int releaseLevel = AbilityLogic.getReleaseLevelForParty(); 
        return currentStage.releaseAt(releaseLevel + 1, row, col);
    }
    
    /**
     * The sweep counter is zeroed and its maximum set before every sweep, so limits from an
     * earlier sweep never carry into this one.
     */
    public boolean sweepPanelAt(int row, int col) {
        currentStage.setSweepCount(0);  // reset sweep counter for each sweep trigger
        currentStage.setMaxSweepCount(GameLevelLogic.getMaxSweepCount());
        return currentStage.sweepAt(row, col);          
    }
    
    public void senseSpecialSpot(int range) {
        currentStage.handleSenseSpecialSpotFrom(range, character.getRow(), character.getCol()); 
    }
    
    /**
     * Always reports success once the stage has handled the teleport and the view is redrawn.
     */
    public boolean teleportAt(int row, int col) {
        currentStage.teleportAt(row, col); 
        this.scrollableTileView.invalidate();
        return true; 
    } 
    
    /**
     * Reloads the current index with getStage rather than getNextStage, and does not reset AP,
     * stats or the start location the way initCurrentStage does.
     */
    public void generateCurrentStage() {
        this.currentStage = currentDungeon.getStage(currentStageIndex); 
    }

    public Item getTreasureItem(Context context, int bonusScore) {
        return currentDungeon.getTreasureItem(context, bonusScore);
    }
    
    public int[] getMaterialIds() {
        return currentDungeon.getMaterialIds(currentStageIndex); 
    }
    
    public EquipItem getTreasureEquipItem(Context context, int bonusScore) {
        return currentDungeon.getTreasureEquipItem(context, bonusScore);
    }
    
    public EquipItem getWeapon(Context context, int bonusScore) {
        return currentDungeon.getWeapon(context, bonusScore);
    }

    public BasicStage getCurrentStage() {
        return currentStage;
    } 
    
    public void setCurrentStage(BasicStage newStage) {
        this.currentStage = newStage; 
    } 
    
    public int getStageToDraw(int row, int col) {
        return currentStage.getStageToDraw(row, col); 
    }
    
    public int getStageToDraw(int row, int col, int depth) {
        return currentStage.getStageToDraw(row, col, depth); 
    }
    
    public int getImageIdFor(int imageIndex) {
        return currentDungeon.getImageIdFor(currentStageIndex, imageIndex); 
    }
    
    /**
     * Returns true only when the character actually stepped. On a stage other than the tutorial,
     * zero or negative AP stops the move; if the dungeon does not handle that through
     * notifyZeroAp, a return to town with the warning penalty starts. A blocked in-bounds target
     * turns the character to face it and runs that cell's event without moving, which is how
     * panels that cannot be entered still react.
     */
    public boolean moveCharacter(Context context, int direction) {
        if (stageStats.getGroupAp().getValue() <= 0 && currentStageIndex != 0) {
            if (!currentDungeon.notifyZeroAp(context, currentStageIndex)) { 
                handleReturnTown(context, true);
            }
            return false;
        }
        
        int newRow = character.getRow(); 
        int newCol = character.getCol(); 
        
        // Rows grow downwards, so up decrements the row; a value that is not one of the four
        // directions leaves the target unchanged.
        if (direction == C.DIR_UP) {
            newRow--; 
        } else if (direction == C.DIR_DOWN) {
            newRow++; 
        } else if (direction == C.DIR_LEFT) {
            newCol--;             
        } else if (direction == C.DIR_RIGHT) {
            newCol++;
        }

        if (newCol >= 0 && newCol < currentStage.getColLimit() && newRow >= 0 && newRow < currentStage.getRowLimit()) {
            // canMove also returns false while V.ignoreInput is set, so during that time the
            // target cell's event is run instead of a step.
            if (canMove(context, newRow, newCol)) {
                character.moveCharacter(direction);
            } else {
                character.setDirection(direction); 
                handleEvent(context, newRow, newCol);
                return false; 
            }
        } else { // do nothing. character can't move out of map.
            return false;
        }
        
        return true;
    } 

    /**
     * Runs after a step. Exit and return-to-town cells are checked first, then the step-based
     * effect counters tick down and each member takes status and story damage and loses one effect
     * count. AP is spent, the current cell's event fires, the helper step total grows and the
     * display updates.
     */
    public void handleMoveAction(Context context) {
        if (foundExit()) {
            handleFoundExit(context);
        } else if (returnTown()) {
            handleReturnTown(context, false);
        }

        character.decreaseAvoidMonsterStepCountBy(1);
        character.decreaseAvoidTrapStepCountBy(1);
        character.decreaseLevitateStepCountBy(1);
        
        // trigger other actions based on current status of party members
        for (Player currentPlayer : playerList) {
            handleStatusPenalty(currentPlayer); 
            handleStoryPenalty(currentPlayer); 
            currentPlayer.decreaseEffectCountBy(1); 
        }
        
        // AP is spent before handleEvent marks the cell as visited, so the first step onto a new
        // cell always costs AP.
        handleDecreaseAp(character.getRow(), character.getCol()); 
        handleEvent(context);
        devilHelp.increaseTotalStep(1);
        
        scrollableTileView.updateDungeonDisplay();
    }
    
    /**
     * Blocks further input, records the stage as reached for the helper tracker and logs the clear
     * before switching screens. With GConf.TRIGGER_BETA_END set and a stage index of 20 or more, a
     * message container is queued, skippable only after the first round, and a different screen is
     * shown.
     */
    private void handleFoundExit(Context context) {
        V.ignoreInput = true;
        devilHelp.reachNextStage(); 
        GameMediaPlayer.setSE(context, R.raw.se_stage_clear);
        
        if (adventureLog != null) {
            adventureLog.clearStage(currentStageIndex);           
        }
        
        if (GConf.TRIGGER_BETA_END && currentStageIndex >= 20) {
            V.nextMessageContainer = new MessageContainer(context, 153, true, CommunicationLibrary.getBetaReleaseMessageList(context));
            V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
            ScreenUtil.show(130);            
        } else {
            ScreenUtil.show(170); 
        }
    }
    
    public boolean partyHasStatus(int status) {
        for (Player currentPlayer : playerList) {
            if (currentPlayer.hasStatus(status)) {
                return true; 
            }
        }
        
        return false; 
    }
    
    /**
     * Only one poison penalty applies per step: regular poison is checked first, so a member with
     * both statuses takes only the regular amount.
     */
    private void handleStatusPenalty(Player currentPlayer) {
        if (currentPlayer.hasStatus(S.STATUS_POISON)) 
            currentPlayer.getHp().decrease(GameLevelLogic.getPoisonDamagePerMovement(), true);
        else if (currentPlayer.hasStatus(S.STATUS_POISON_PLUS))
            currentPlayer.getHp().decrease(GameLevelLogic.getPoisonPlusDamagePerMovement(), true);
    }
    
    /**
     * While the story flag is set, every member loses a fixed amount of HP on each step.
     */
    private void handleStoryPenalty(Player currentPlayer) {
        if (FlagLibrary.getFlag(F.FLAG_REDUCED_STAMINA)) {
            currentPlayer.getHp().decrease(GameLevelLogic.getDestinySickleDamagePerMovement(), true);
        }
    }
    
    /**
     * An unvisited cell always costs 1 AP. A visited cell costs 1 AP only while the party's mark
     * level is below the effective level, so with an effective level of 2 a party at level 2
     * re-walks visited cells for free.
     */
    private void handleDecreaseAp(int row, int col) { 
        if (currentStage.hasVisisted(row, col)) {
            int markLevel = AbilityLogic.getMarkLevelForParty(); 
            if (markLevel < GameLevelLogic.getMarkEffectiveLevel()) {
                stageStats.getGroupAp().increase(-1); 
            }
        } else {
            stageStats.getGroupAp().increase(-1); 
        }   
    }
    
    /**
     * visitAt takes the column first.
     */
    public void visitAt() {
        // mark current location as visited 
        currentStage.visitAt(character.getCol(), character.getRow());
        scrollableTileView.invalidate();
    }
    
    /**
     * The dungeon decides walkability from the cell's depth-1 panel; no move is allowed while
     * V.ignoreInput is set.
     */
    public boolean canMove(Context context, int row, int col) {
        if(V.ignoreInput) {
            return false;
        }
        return currentDungeon.canMove(context, currentStage.getStageToDraw(row, col, 1));
    }
    
    public boolean fullyRecovered() {
        for (Player currentPlayer : playerList) {
            if (!currentPlayer.getHp().isFull()) {
                return false; 
            }
        }
        
        return true; 
    }
    

    /**
     * Recovers HP, clears statuses and refills battle ability use counts before the day advances.
     */
    public void handleSleepAtHome() {
        recoverFullParty();
        recoverPartyStatus();
        recoverPartyAbilityCount();
        moveDayBy(1);
    }

    public void recoverFullParty() {
        for (Player currentPlayer : playerList) {
            currentPlayer.getHp().fullRecover(); 
        }
    }
    
    /**
     * Refills use counts only for the card, support and magic battle ability types; any other
     * ability in the battle-only list keeps its count.
     */
    public void recoverPartyAbilityCount() {
        for (Player currentPlayer : playerList) {
            List<Ability> battleAbilityList = currentPlayer.getAbilityList(A.FILTER_BATTLE_ONLY);
            for (Ability currentBattleAbility : battleAbilityList) {
                if (currentBattleAbility instanceof BattleCardAbility) {
                    ((BattleCardAbility) currentBattleAbility).fullRecoverUseCount(); 
                } else if (currentBattleAbility instanceof BattleSupportAbility) { 
                    ((BattleSupportAbility) currentBattleAbility).fullRecoverUseCount(); 
                } else if (currentBattleAbility instanceof BattleMagicAbility) {
                    ((BattleMagicAbility) currentBattleAbility).fullRecoverUseCount();
                }
            }            
        }
    }

    /**
     * Refills every field ability count for each member; initCurrentStage calls this when asked to
     * restore counts on a stage change.
     */
    public void recoverPartyFieldAbilityCount() {
        for (Player currentPlayer : playerList) {
            List<FieldAbility> fieldAbilityList = currentPlayer.getFieldAbilityList();
            for (FieldAbility currentFieldAbility : fieldAbilityList) {
                currentFieldAbility.getCount().fullRecover();
            }            
        }
    }

    /**
     * Clears statuses by setting each member's status map to null.
     */
    public void recoverPartyStatus() {
        for (Player currentPlayer : playerList) {
            currentPlayer.setStatusMap(null);
        }
    }

    public void moveDayBy(int dayCount) {
        character.moveDayBy(dayCount); 
    }

    public int getGold() {
        return character.getGold(); 
    }

    public void increaseGold(int gold) {
        character.increaseGold(gold);
    }

    /**
     * Only the EXP threshold is compared; leveling itself is left to the caller.
     */
    public boolean anyoneReadyToLevelUp() {
        for (Player currentPlayer : playerList) {
            if (currentPlayer.getExp() >= C.LEVEL_UP_BOUNDARY) {
                return true; 
            }
        }
        
        return false; 
    }
    
    public boolean anyoneReadyToTraining() {
        for (Player currentPlayer : playerList) {
            if (currentPlayer.getTp() > 0) {
                return true; 
            }
        }
        
        return false; 
    }
    
    /**
     * Compares screen-relative cell coordinates: with the character at row 7 and the view's top
     * row at 3, only a tap on visible row 4 matches.
     */
    public boolean characterClicked(int row, int column, int upperLeftRow, int upperLeftColumn) {
        return  (row == character.getRow() - upperLeftRow) && (column == character.getCol() - upperLeftColumn);
    }

    public int getCurrentTpInterval() {
        return currentTpInterval;
    }

    public void setCurrentTpInterval(int currentTpInterval) {
        this.currentTpInterval = currentTpInterval;
    }

    public void handleRequestMove(Context context) {
    }

    public boolean foundExit() {
        return currentStage.foundExit(character.getRow(), character.getCol());
    }
    
    public boolean foundExit(int row, int col) {
        return currentStage.foundExit(row, col); 
    }
    
    public boolean returnTown() {
        return currentStage.returnTown(character.getRow(), character.getCol()); 
    }
    
    /**
     * Logs the return and computes the reduced penalty before any confirmation, so both happen
     * even if the player cancels. With the "confirmOnReturn" preference off (it defaults to on)
     * the return runs at once; otherwise a dialog shows a message that depends on whether AP is
     * exhausted, plus the penalty when it is above 0.
     */
    public void handleReturnTown(Context context, boolean showWarning) {
        boolean confirmOnReturn = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("confirmOnReturn", true);
        if (adventureLog != null) {
            adventureLog.returnTown(currentStageIndex);           
        }
        int penalty = getReducedForceExitPenalty(); 
        
        if (!confirmOnReturn) {
            handleReturningToTown(context, showWarning, penalty); 
        } else {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.confirm_dialog_layout);
            dialog.setTitle(context.getString(R.string.dialog_title_return_to_town));
            
            String message = context.getString(R.string.dialog_message_confirm_return_to_town);
            if (stageStats.getGroupAp().getValue() <= 0) {
                message = context.getString(R.string.dialog_message_confirm_return_to_town_when_no_AP);
            }
            if (penalty > 0) {
                message += context.getString(R.string.dialog_message_return_penalty, penalty); 
            }
            
            ((TextView) dialog.findViewById(R.id.messageTextId)).setText(message);
            
            Button okButton = (Button) dialog.findViewById(R.id.okButtonId);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    handleReturningToTown(context, showWarning, penalty); 
                }
            });
            
            Button cancelButton = (Button) dialog.findViewById(R.id.cancelButtonId);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (context instanceof DungeonActivity) {
                        ((DungeonActivity) context).registerSensor(); 
                    }
                }
            });
            
            // The dungeon activity's sensor is unregistered while the dialog is open; only the
            // cancel button registers it again, because OK leaves for town.
            if (context instanceof DungeonActivity) {
                ((DungeonActivity) context).unregisterSensor();
            }
            dialog.show();
        }
    }

    /**
     * Records the current stage as the stage reached. Counts the forced return and deducts gold
     * only when showWarning is true, which is the zero-AP path in moveCharacter. It then saves if
     * configured and unwinds the screens down to the town screen.
     */
    private void handleReturningToTown(Context context, boolean showWarning,
            int penalty) {
        character.setStageReached(currentStageIndex); // Remember this is the stage player stays when returning to town 
        
        if (showWarning) {
            PlayStats.forcedReturnTownCount++; 
            applyForceExitPenalty(penalty); 
        }
        
        persistReturnTownData(context);
        
        ScreenUtil.removeUpTo(C.TOWN_SCREEN);
    }

    /**
     * The "autoBackupWhenReturnTown" preference defaults to true; when false nothing is saved. The
     * summary is written before the stage clear data.
     */
    private void persistReturnTownData(Context context) {
        boolean autoBackupWhenReturnTown = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("autoBackupWhenReturnTown", true);
        
        if (!autoBackupWhenReturnTown) {
            Log.i("persistReturnTownData()", "Aborting due to configuration not to save backup data"); 
            return; 
        }
        
        PersistUtil.persistStageClearRecordSummary(context, 0);
        PersistUtil.persistStageClearData(context);
    }
    
    public void handleEvent(Context context) {
        handleEvent(context, character.getRow(), character.getCol());
    }
    
    /**
     * visitAt marks the cell as visited and returns the event index that selects the handler. The
     * row and col may be a neighbour rather than the character's cell when moveCharacter hits a
     * blocked panel.
     */
    public void handleEvent(Context context, int row, int col) {
        int eventIndex = currentStage.visitAt(col, row);
        
        // Boss indices and cases 7, 4, 3 and 2 set V.ignoreInput before their handler so no step
        // is taken while the next screen or warp is pending. Cases 9 and the three fountain
        // indices redraw the view afterwards. Indices not listed here do nothing.
        switch (eventIndex) {
        case -500:
        case -400:
        case -300:
        case -200:
            V.ignoreInput = true;
            handleBoss(context);
            break; 
        case 7:
            V.ignoreInput = true;
            handleWarp(context);
            break; 
        case 8: 
            handleBomb(context);
            break; 
        case 4:
            V.ignoreInput = true;
            handleTreasure();
            break; 
        case 3:
            V.ignoreInput = true;
            handleBattle(); 
            break; 
        case -10:
            handleFireWall(); 
            break; 
        case 6:
            handleRecovery(context);
            break; 
        case 2:
            V.ignoreInput = true;
            handleTrap();
            break; 
        case 1:
            handleNormalPanel(context); 
            break; 
        case 10:
            handleBreakable(context); 
            break; 
        case 5:
            handleGainAp(context); 
            break;
        case 9: 
            handleWisdom(context, row, col); 
            scrollableTileView.invalidate();
            break; 
        case 1001: 
        case 1002:
        case 1003:
            handleFountain(context, eventIndex); 
            scrollableTileView.invalidate();
            break; 
        case 12:
            handleHoleItem(context); 
            break; 
        case 13:
            handleHoleMaterial(context); 
            break; 
        }
    }
    
    private void handleBoss(Context context) {
        currentDungeon.handleBeforeBossBattle(context, currentStageIndex);
    }
    
    /**
     * Fires the helper event once per tracker, only past the tutorial stage, when the total step
     * count reaches a threshold derived from the stage's cell count. The first encounter sets a
     * story flag and queues the first message list; any later one, after hasHelped is cleared,
     * queues the second list.
     */
    private void handleNormalPanel(Context context) {
        if (currentStage != null && currentStageIndex >= 1) {     
            int stepCountInDungeon = currentStage.getRowLimit() * currentStage.getColLimit(); 
            if (!devilHelp.hasHelped() && devilHelp.getTotalStep() >= GameLevelLogic.getRequiredStepForDevilHelp(stepCountInDungeon)) {
                devilHelp.setHasHelped(true); 

                if (!FlagLibrary.getFlag(F.FLAG_MEET_GUILDE_IN_DUNGEON)) {
                    FlagLibrary.setFlag(F.FLAG_MEET_GUILDE_IN_DUNGEON, true); 
                    V.nextMessageContainer = new MessageContainer(context, C.DEVIL_HELP_SCREEN, false, CommunicationLibrary.getFirstGuildeHelpMessageList(context));
                } else {
                    V.nextMessageContainer = new MessageContainer(context, C.DEVIL_HELP_SCREEN, false, CommunicationLibrary.getSecondGuildeHelpMessageList(context));
                }
                
                ScreenUtil.show(C.MESSAGE_SCREEN); 
            }
        } 
    }
    
    public DevilHelp getDevilHelp() {
        return devilHelp;
    }
    
    public String getDevilHelpData() {
        return devilHelp != null ? devilHelp.toString() : "devilHelp is not initialized yet";
    }
    
    public void executedDevilHelp(int gain) {
        devilHelp.executedDevilHelp(gain);
    }
    
    /**
     * Adds a fixed number of points to the helper usage total for each known code; unknown codes
     * add nothing.
     */
    public void addDevilHelpPenalty(int devilCode) {
        int penalty = 0;
        switch (devilCode) {
        case DH.DEVIL_HELP_WEAPON: penalty = 20; break;
        case DH.DEVIL_HELP_FULL_RECOVER: penalty = 20; break;
        case DH.DEVIL_HELP_ABILITY_RECOVER: penalty = 10; break;
        case DH.DEVIL_HELP_TP: penalty = 20; break;
        case DH.DEVIL_HELP_GOLD: penalty = 20; break;
        case DH.DEVIL_HELP_MATERIAL: penalty = 10; break;
        case DH.DEVIL_HELP_ITEM_WISDOM: penalty = 10; break;
        }
        if (penalty > 0) {
            PlayStats.useDevilHelpPoint += penalty; 
        }
    }
    
    /**
     * Only opens the battle screen and enters battle state when monster handling is on and no
     * avoid-monster effect is active.
     */
    private void handleBattle() {
        if(GConf.HANDLE_MONSTERS && !character.isAvoidMonsterStillInEffect()) {
            ScreenUtil.show(C.BATTLE_SCREEN); 
            V.state = C.BATTLE_STATE;  
        }
    }
    
    private void handleTrap() {
        if(GConf.HANDLE_TRAPS && !character.isAvoidTrapStillInEffect()) {
            ScreenUtil.show(C.TRAP_SCREEN); 
        }
    }
    
    private void handleTreasure() {
        if (GConf.HANDLE_TREASURES) {
            ScreenUtil.show(C.TREASURE_SCREEN);            
        }
    }
    
    /**
     * Chooses the resulting panel from the main player's numbers and turns the character's cell
     * into it.
     */
    private void handleBreakable(Context context) { 
        GameMediaPlayer.setSE(context, R.raw.se_break_block); 
        int pickedValue = breakableTurnInto(V.gameEngine.getMainPlayer()); 
        currentStage.breakPanel(character.getRow(), character.getCol(), pickedValue); 
    }
    
    /**
     * Turns a 0 to 99 score into a panel: six listed values give an item hole, ten give a material
     * hole, and all others a plain hole.
     */
    private int breakableTurnInto(Player mainPlayer) {
        int randomValue = getBreakableRandomValue(mainPlayer); 
        
        int newPanelType = C.PANEL_HOLE;

        switch (randomValue) {
        case 5:
        case 27:
        case 48:
        case 64:
        case 88:
        case 100:
            newPanelType = C.PANEL_HOLE_ITEM;
            break;
        case 3:
        case 12:
        case 29:
        case 32:
        case 49:
        case 53:
        case 62:
        case 77:
        case 83:
        case 96:
            newPanelType = C.PANEL_HOLE_MATERIAL;
            break;
        }
        
        return newPanelType;  

    }
    
    /**
     * Adds luck, level, current HP, gold and a random roll, then keeps the remainder by 100. Luck
     * 12, level 5, HP 40, gold 300 and a roll of 650 give 1007 % 100 = 7, which breakableTurnInto
     * turns into a plain hole.
     */
    private int getBreakableRandomValue(Player mainPlayer) {
        int luckFactor = mainPlayer.getBaseStatsValueAt(S.LUCK_INDEX); 
        int playerLevel = mainPlayer.getLevel(); 
        int hpGoldAddtion = mainPlayer.getHp().getValue() + character.getGold(); 
        int randomValue = CalUtil.getRandomIntValue(1000); 
        int finalValue = (luckFactor + playerLevel + hpGoldAddtion + randomValue) % 100;
        return finalValue;
    }
    
    /**
     * Only works while levitation is active, and nothing happens when the dungeon returns no item.
     * The item goes into the inventory, a message is queued and the cell becomes a plain hole so
     * it cannot be looted again.
     */
    private void handleHoleItem(Context context) {
        if(V.gameEngine.getCharacter().isLevitationStillInEffect()) {
            Item item = currentDungeon.getTreasureItem(context);
            if (item != null) {
                GameItemLogic.addItemToInventory(item);
                V.nextMessageContainer = new MessageContainer(context, C.DUNGEON_SCREEN, false, CommunicationLibrary.getBreakableHoleItemMessageList(context, item.getName()));
                
                // If the new item makes the party too heavy, the message screen leads to the equip
                // screen instead of unwinding, and the over weight sub-state is set.
                if (V.gameEngine.isOverWeight()) {
                    PlayStats.overWeightNum++;
                    V.subState = C.OVER_WEIGHTED;
                    V.nextMessageContainer.setChangeScreen(false);
                    V.nextMessageContainer.setDestinationScreenIndex(C.EQUIP_SCREEN);
                } else {
                    V.nextMessageContainer.setRemoveUntil(true);
                }
                
                currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_HOLE);     
                ScreenUtil.show(C.MESSAGE_SCREEN);
            }
        }        
    }
    
    /**
     * Only works while levitation is active. It picks a random material id from the current
     * stage's list and a random count, adds it, reports the name and count in a dialog and turns
     * the cell into a plain hole. The loop runs once per material type, currently one.
     */
    private void handleHoleMaterial(Context context) {
        if(V.gameEngine.getCharacter().isLevitationStillInEffect()) {
            String obtainedMaterialNames = ""; 
            
            int materialTypeCount = 1;
            int[] materialIds = getMaterialIds();
            for (int i = 0; i < materialTypeCount; i++) {
                int targetIndex = CalUtil.getRandomIntValue(materialIds.length); 
                int targetMaterialId = materialIds[targetIndex]; 
                // Adding 1 keeps the count at least 1 when the random value is 0.
                int targetMaterialCount = CalUtil.getRandomIntValue(GameLevelLogic.getMaxMaterialCountPerSearch()) + 1;       
                
                GameMaterialLogic.addMaterial(context, targetMaterialId, targetMaterialCount); 
                Material tempMaterial = MaterialLibrary.getMaterial(context, targetMaterialId);
                obtainedMaterialNames += "\n" + tempMaterial.getName() + " x " + targetMaterialCount;          
            }
            
            String message = context.getString(R.string.search_found_material_message, obtainedMaterialNames);
            currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_HOLE);  
            
            DialogUtil.showInfoDialog(context, context.getString(R.string.search_result_title), 
                    message, "OK");          
        }
        
    }
    
    /**
     * The sound plays even when AP panels are disabled. Gain is a random base plus an extra random
     * amount bounded by the party's enhance level, so a base roll of 2 gives 3 AP before the
     * extra; the panel is then cleared if removal is configured.
     */
    private void handleGainAp(Context context) {
        GameMediaPlayer.setSE(context, R.raw.se_ap_recover);

        if (GConf.HANDLE_AP_PANELS) {
            int gainedAp = CalUtil.getRandomIntValue(3) + 1;
            int extraAp = CalUtil.getRandomIntValue(AbilityLogic.getEnhanceLevelForParty());
            stageStats.getGroupAp().increase(gainedAp + extraAp); 

            removeRecoverApPanelAt(character.getCol(), character.getRow()); 
        }
    }

    /**
     * Each member heals a percentage of max HP set by their own enhance level: max HP 150 at a
     * rate of 20 heals 150 * 20 / 100 = 30.
     */
    private void handleRecovery(Context context) {
        if (GConf.HANDLE_RECOVERY) {
            GameMediaPlayer.setSE(context, R.raw.se_recover);    
            for (Player currentPlayer : playerList) {
                int recoveryRate = GameLevelLogic.getHPRecoveryRate(AbilityLogic.getEnhanceLevel(currentPlayer));  
                int recoverAmount = currentPlayer.getHp().getMax() * recoveryRate / 100;
                currentPlayer.getHp().increase(recoverAmount, true);             
            }
            
            if (GConf.REMOVE_RECOVERY) {
                currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_NORMAL);  
            }            
        }
    }

    /**
     * Makes one warp attempt to any walkable cell with no exit-distance check and with sound, so
     * the warp may not happen. The panel conversion uses the character's position after that
     * attempt.
     */
    private void handleWarp(Context context) {
        if (GConf.HANDLE_WARP) {
            warp(context, C.WARP_ANY, false, true); 
            
            if (GConf.REMOVE_WARP) {
                currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_NORMAL);      
            }            
        }        
    }

    /**
     * The bomb panel under the character becomes normal after the blast so it cannot fire again.
     */
    private void handleBomb(Context context) {
        if (GConf.HANDLE_BOMB) {
            GameMediaPlayer.setSE(context, R.raw.se_bomb);            
            bomb(4);
            currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_NORMAL);
        }        
    }    
    
    private void handleFireWall() {
        
    }
    
    /**
     * Queues the first-read or read-again message list, shows the message screen and marks the
     * board as read for this stage.
     */
    private void handleWisdom(Context context, int row, int col) {
        if (GConf.HANDLE_WISDOM_PANELS) {
            if(readWisdomBoard) {
                V.nextMessageContainer = new MessageContainer(context, CommunicationLibrary.getReadWisdomBoardAgainMessageList(context));
             } else {
                V.nextMessageContainer = new MessageContainer(context, CommunicationLibrary.getWisdomBoardMessageList(context));
            }                
            ScreenUtil.show(C.MESSAGE_SCREEN);
            readWisdomBoard = true;            
        }
    }
    
    /**
     * Blue restores HP, yellow clears statuses and red refills battle ability counts. The stage
     * then counts down that fountain type's uses and turns the cell into a normal panel once it
     * reports the fountain dried out.
     */
    private void handleFountain(Context context, int panelType) {
        GameMediaPlayer.setSE(context, R.raw.se_recover);    
        if (panelType == C.PANEL_BLUE_FOUNTAIN) {
            recoverFullParty(); 
        } else if (panelType == C.PANEL_YELLOW_FOUNTAIN) {
            recoverPartyStatus();
        } else if (panelType == C.PANEL_RED_FOUNTAIN) {
            recoverPartyAbilityCount();
        }
        
        boolean fountainDriedOut = currentStage.decreaseFountainRemaining(panelType); 
        if (fountainDriedOut) {
            currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_NORMAL);             
        }
    }
    
    public void removeTreasure() {
        if (GConf.REMOVE_TREASURES) {
            currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_NORMAL);            
        }
    }
    
    public void removeWisdomPanelAt(int col, int row) {
        if (GConf.REMOVE_WISDOM_PANELS) {
            currentStage.convertTo(col, row, C.PANEL_NORMAL);            
        }            
    }

    public void removeRecoverApPanelAt(int col, int row) {
        if (GConf.REMOVE_AP_PANELS) {
            currentStage.convertTo(col, row, C.PANEL_NORMAL);            
        }            
    }

    public void removeTrap() {
        if (GConf.REMOVE_TRAPS) {
            currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_NORMAL);        
        }
    }
    
    public void removeMonster() {
        if (GConf.REMOVE_MONSTERS) {
            currentStage.convertTo(character.getCol(), character.getRow(), C.PANEL_NORMAL);       
        }
    }
    
    /**
     * Sets the panel and then its use count, which handleFountain later counts down.
     */
    public void convertPanelIntoFountain(int panelType, int count) {
        currentStage.convertTo(character.getCol(), character.getRow(), panelType);   
        currentStage.setFountainRemaining(count, panelType); 
    }
    
    public boolean hasFountain(int fountainId) {
        return currentStage.getFountainRemaing(fountainId) > 0 ? true : false; 
    }

    /**
     * Deducts the penalty by passing its negative to increaseGold.
     */
    public void applyForceExitPenalty(int penalty) {
        character.increaseGold(-penalty); 
    }
    
    /**
     * Distance from the recorded start location times the stage index: 6 cells away on stage 4
     * costs 24 gold, and the tutorial stage always costs 0.
     */
    public int getForceExitPenalty() {
        return currentStage.getDistanceFromStartLocation() * currentStageIndex; 
    }
    
    /**
     * A return ability cuts the penalty by penalty divided by a level-based factor: 24 with a
     * factor of 3 loses 8 and becomes 16. Level 0 leaves the penalty unchanged.
     */
    public int getReducedForceExitPenalty() {
        int penalty = this.getForceExitPenalty(); 
        int returnLevel = AbilityLogic.getReturnLevelForParty(); 
        if (returnLevel > 0) {
            int reduceAmount = penalty / GameLevelLogic.getReduceFactorForReturn(returnLevel);  
            penalty = penalty - reduceAmount; 
        }
        return penalty; 
    }

    public ScrollableTileView getScrollableTileView() {
        return scrollableTileView;
    }

    public void setScrollableTileView(ScrollableTileView scrollableTileView) {
        this.scrollableTileView = scrollableTileView;
    }

    public Trap[] getTraps(Context c) {
        return currentDungeon.getTraps(c, currentStageIndex); 
    }
    
    public List<Trap> getTrapList(Context c) {
        return currentDungeon.getTrapList(c, currentStageIndex);
    }

    /**
     * Main player level plus stage index plus the character's boost: level 8 on stage 5 gives 13
     * before the boost.
     */
    public int getMonsterScore() { 
        Player mainPlayer = getMainPlayer(); 
        int score = mainPlayer.getLevel() + currentStageIndex;
        return score + character.getMonsterLevelBoost();
    }

    /**
     * Adds level, luck divided by the luck influence, stage index and the box type's adjustment:
     * level 8, luck 30 with influence 10, stage 5 and adjustment 2 give 8 + 3 + 5 + 2 = 18 before
     * the boost.
     */
    public int getTreasureScore(TreasureBox treasureBox) {
        Player mainPlayer = getMainPlayer(); 
        int score = mainPlayer.getLevel() + mainPlayer.getBaseStatsValueAt(S.LUCK_INDEX)/GameLevelLogic.getLuckInfluenceForTreasureScore() + currentStageIndex + treasureBox.getType().getAdjustment();
        return score + character.getTreasureLevelBoost();
    }
    
    /**
     * Drops every member's battle order and refreshes their support card, then stops the battle
     * timer if a battle activity is registered in V.
     */
    public void clearOldBattleOrders() {
        for (Player currentPlayer : playerList) {
            currentPlayer.setBattleOrder(null); 
            currentPlayer.updateSupportCard();
        }
        
        if (V.battleActivity != null) {
            V.battleActivity.stopBattleTimer(); 
        }
    }

    /**
     * Returns the index of the first member able to battle, or -1 when none can.
     */
    public int getNextAlivePlayerIndex() {        
        int index = 0; 
        for (Player currentPlayer : playerList) {
            if (currentPlayer.canStillBattle()) {
                return index;                 
            }
            
            index++; 
        }
        
        Log.e("GameEngine.getNextAlivePlayerIndex", "Can't find player that is still able to battle ... gameover then?");
        
        return -1; 
    }
        
    public List<MonsterGroup> getBossMonsterGroupList(Context c) {
        List<MonsterGroup> bossMonsterGroupList = new ArrayList<MonsterGroup>(); 
        Monster bossMonster = currentDungeon.getBossMonster(c, currentStageIndex); 
        
        // With a mercy count of 3, a boss with max HP 1000 loses 1000 * 3 / 10 = 300 HP, and a
        // stat of 80 drops by 80 * 5 * 3 / 100 = 12; from 5 upwards the cut stays at half the HP
        // and a quarter of each stat.
        if (PlayStats.currentMercyNum > 0) {
            // weaken the boss based on the mercy count, capped at 5
            int reduceHpAmount = bossMonster.getHp().getMax() * Math.min(PlayStats.currentMercyNum, 5) / 10; 
            bossMonster.getHp().decrease(reduceHpAmount, true);
            for (VariableValue currentStats : bossMonster.getBaseStats()) {
                int currentValue = currentStats.getValue(); 
                int reduceAmount = currentValue * 5 * Math.min(PlayStats.currentMercyNum, 5) / 100;
                currentStats.add(-reduceAmount); 
            }            
        }
        
        bossMonsterGroupList.add(new MonsterGroup(bossMonster)); 
        
        // This boss body comes with a second group of 8 head monsters.
        if (bossMonster.getMonsterId() == C.BOSS_EIGHT_HEAD_SNAKE_BODY) {
            bossMonsterGroupList.add(new MonsterGroup(c, C.BOSS_EIGHT_HEAD_SNAKE_HEADS, 8));
        }
        
        return bossMonsterGroupList;
    }
    
    /**
     * Builds up to maxGroup groups, each with a random count and a remainder from the dungeon,
     * sharing one monster map across them. Each group's display image is decoded only to add its
     * width. Groups are kept while the running width stays at or under 270, and the width grows
     * even for rejected groups: widths 100, 120 and 80 keep the first two (220) and drop the third
     * (300). A first image wider than 270 leaves the list empty.
     */
    public List<MonsterGroup> getMonsterGroupList(Context c, int maxGroup, int maxPerGroup) {
        List<MonsterGroup> monsterGroupList = new ArrayList<MonsterGroup>(); 
        int totalWidth = 0; 
        Map<String, Integer> monsterMap = new HashMap<String, Integer>();
        for (int i = 0; i < maxGroup; i++) {
            int monsterId = currentDungeon.getMonster(currentStageIndex);            
            int remainder = currentDungeon.getRemainder(currentStageIndex); 
            int monsterCount = CalUtil.getRandomIntValue(maxPerGroup) + 1; 
            MonsterGroup nextMonsterGroup =   new MonsterGroup(c, monsterId, remainder, monsterCount, monsterMap);

            Bitmap image = MemoryUtil.decodeBitmap(c.getResources(), nextMonsterGroup.getMonsterForDisplay().getImageId()); 
            totalWidth += image.getWidth();            
            if (totalWidth <= 270) {
                monsterGroupList.add(nextMonsterGroup); 
            }
        }
        
        return monsterGroupList;
    }
    
    public List<MessageItem> getAfterBossBattleMessageList(Context context) {
        return currentDungeon.getAfterBossBattleMessageList(context, currentStageIndex); 
    }

    public void increaseRunawayMonsterCount(int count) {
        getStageStats().increaseRunawayMonsterCount(count);
        PlayStats.runawayCount++; 
    }
    
    /**
     * Counts every monster in the given groups as defeated and adds that to the stage and play
     * totals. The battle stats then compute the rewards, which must happen before the bonus FP and
     * gold are read and applied to the party.
     */
    public void calcAndApplyBattleRewards(List<MonsterGroup> monsterGroupList, int round) {
        int defeatedMonsterCount = 0; 
        for (MonsterGroup currentMonsterGroup : monsterGroupList) {
            defeatedMonsterCount += currentMonsterGroup.getMonsterCount(); 
        }
        
        getStageStats().increaseDefeatedMonsterCount(defeatedMonsterCount);
        
        battleStats.calculateBattleRewards(defeatedMonsterCount, monsterGroupList, round); 
        PlayStats.defeatedMonsterNum += defeatedMonsterCount;
        
        int totalBonusFp = battleStats.getBonusFp(); 
        for (Player currentPlayer : playerList) {
            currentPlayer.applyBattleBonus(totalBonusFp);
        }
        
        character.increaseGold(battleStats.getGold()); 
    }

    public BattleStats getBattleStats() {
        return battleStats;
    }

    public int getOverrideCurrentPlayerIndex() {
        return overrideCurrentPlayerIndex;
    }

    public void setOverrideCurrentPlayerIndex(int overrideCurrentPlayerIndex) {
        this.overrideCurrentPlayerIndex = overrideCurrentPlayerIndex;
    }
    
    /**
     * Matches by first name, so with duplicate names the first match wins; -1 when nobody matches.
     */
    public int findPlayerIndex(Player player) {
        for (int i = 0; i < playerList.size(); i++) {
            Player currentPlayer = playerList.get(i); 
            if (currentPlayer.getFirstName().equals(player.getFirstName())) {
                return i; 
            }
        }
        
        return -1; 
    }

    /**
     * Only the flipper code installs a cursor, placed on the character's cell and carrying the
     * item; the view is redrawn for any code.
     */
    public void setCursor(int cursorCode, Item item) {
        if (cursorCode == C.CURSOR_FLIPPER) {
            BasicCursor basicCursor = new BasicCursor(R.drawable.basic_cursor2, character.getRow(), character.getCol());  
            basicCursor.setItem(item); 
            scrollableTileView.setCursor(basicCursor);
        }
        scrollableTileView.invalidate();
    }
    
    /**
     * Each of the five field-ability codes builds the same cursor image on the character's cell.
     * The cursor also carries the main player's field ability matching the ability's id.
     */
    public void setCursor(int cursorCode, Ability ability) {
        BasicCursor cursor = null; 
        if (cursorCode == C.CURSOR_CONVERT) {
            cursor = new BasicCursor(R.drawable.cursor_ability_convert, character.getRow(), character.getCol());
        } else if (cursorCode == C.CURSOR_DETECT) {
            cursor = new BasicCursor(R.drawable.cursor_ability_convert, character.getRow(), character.getCol());            
        } else if (cursorCode == C.CURSOR_RELEASE) {
            cursor = new BasicCursor(R.drawable.cursor_ability_convert, character.getRow(), character.getCol());            
        } else if (cursorCode == C.CURSOR_SWEEP) {
            cursor = new BasicCursor(R.drawable.cursor_ability_convert, character.getRow(), character.getCol());            
        } else if (cursorCode == C.CURSOR_TELEPORT) {
            cursor = new BasicCursor(R.drawable.cursor_ability_convert, character.getRow(), character.getCol());            
        } 
        cursor.setAbility(ability);
        cursor.setFieldAbility(getMainPlayer().getFieldAbility(ability.getAbilityId())); 
        scrollableTileView.setCursor(cursor);
        scrollableTileView.invalidate();
    }
    
    /**
     * Skips the call when no tile view is attached yet.
     */
    public void removeCursor() {
        if (scrollableTileView != null) {
            scrollableTileView.setCursor(null);            
        }
    }
    
    public Item getTriggeredItem() {
        return triggeredItem;
    }

    public void setTriggeredItem(Item triggeredItem) {
        this.triggeredItem = triggeredItem;
    }
 
    public int getEntireStageWidth() {
        return currentStage.getColLimit() * GConf.TILESIZE; 
    }

    public int getEntireStageHeight() {
        return currentStage.getRowLimit() * GConf.TILESIZE; 
    }

    /**
     * Centers the character horizontally, clamped to the stage edges. With display width 480, tile
     * size 32 and px 400, the first value is 240 - 432 + 16 = -176; on a 20-column stage (640
     * wide) the floor is 480 - 640 = -160, giving -160. Values above 0 become 0, so the left edge
     * never moves right.
     */
    public int calculateOffSetX() {
        int offsetX = Math.min(GConf.DUNGEON_DISPLAY_WIDTH / 2 - (character.getPx() + GConf.TILESIZE) + GConf.TILESIZE/2, 0); 
        return Math.max(offsetX, GConf.DUNGEON_DISPLAY_WIDTH - getEntireStageWidth()); 
    }

    /**
     * Same clamping vertically, against the tile display height; unlike the X offset it subtracts
     * py without adding a tile.
     */
    public int calculateOffsetY() {
        int offsetY = Math.min(GConf.DUNGEON_TILE_DISPLAY_HEIGHT / 2 - character.getPy() + GConf.TILESIZE/2, 0);
        return Math.max(offsetY, GConf.DUNGEON_TILE_DISPLAY_HEIGHT - getEntireStageHeight()); 
    }
    
    public int getStageRowLimit() {
        return currentStage.getRowLimit(); 
    }

    public int getStageColLimit() {
        return currentStage.getColLimit(); 
    }

    /**
     * Builds a 0 to 999 value from luck, level, HP, gold and a random roll, wrapping by 1000, and
     * lets the battle ability library decide from it whether a new ability is learned.
     */
    public BattleAbility checkNewBattleAbility(Context c, Player player) {
        int luckFactor = player.getBaseStatsValueAt(S.LUCK_INDEX); 
        int playerLevel = player.getLevel(); 
        int hpGoldAddtion = player.getHp().getValue() + character.getGold(); 
        int randomValue = CalUtil.getRandomIntValue(1000); 
        int finalValue = (luckFactor + playerLevel + hpGoldAddtion + randomValue) % 1000;
        return BattleAbilityLibrary.checkForBattleAbilityLearning(c, finalValue); 
     }
    
    /**
     * Same scheme on a 500 range for the zero-boost learning table.
     */
    public BattleAbility checkNewBattleAbilityWithZeroBoost(Context c, Player player) {
       int luckFactor = player.getBaseStatsValueAt(S.LUCK_INDEX); 
       int playerLevel = player.getLevel(); 
       int hpGoldAddtion = player.getHp().getValue() + character.getGold(); 
       int randomValue = CalUtil.getRandomIntValue(500);
       int finalValue = (luckFactor + playerLevel + hpGoldAddtion + randomValue) % 500;
       return BattleAbilityLibrary.checkForBattleAbilityLearningWithZeroBoost(c, finalValue); 
    }

    /**
     * Sums every entry in the play stats' exploration score history.
     */
    public int getTotalExplorationScore() {
        int totalExplorationScore = 0; 
        for (int nextScore : PlayStats.expScoreHistory) {
            totalExplorationScore += nextScore; 
        }
        return totalExplorationScore;
    }

    public int getUnlockedJobCount() {
        List<JobMaster> jobMasterList = getMainPlayer().getJobMasterList(); 
        return jobMasterList.size(); 
    }
    
    /**
     * Converts each unlocked job's familiarity into a level and sums them, skipping jobs the
     * library does not return.
     */
    public int getTotalJobLevel(Context c) {
        int totalJobLevel = 0; 
        List<JobMaster> jobMasterList = getMainPlayer().getJobMasterList();
        for (JobMaster nextJobMaster : jobMasterList) {
            Job nextJob = JobLibrary.getJob(c, nextJobMaster.getJobId()); 
            if (nextJob != null) {
                totalJobLevel += nextJob.getLevelFromFamiliarity(nextJobMaster.getFamiliarity());                 
            }
        }
        
        return totalJobLevel; 
    }

    /**
     * Refreshes the job ability master info first so the list summed here is current; abilities
     * the library does not return are skipped.
     */
    public int getTotalJobAbilityLevel(Context c) {
        getMainPlayer().updateAllJobAbilityMasterInfo();
        List<JobAbilityMaster> jobAbilityMasterList = getMainPlayer().getJobAbilityMasterList();  
        int totalJobAbilityLevel = 0; 
        for (JobAbilityMaster nextJobAbilityMaster : jobAbilityMasterList) {
            JobAbility nextJobAbility = JobAbilityLibrary.getJobAbility(c, nextJobAbilityMaster.getJobAbilityId()); 
            if (nextJobAbility != null) {
                totalJobAbilityLevel += nextJobAbility.getLevelFromFamiliarity(nextJobAbilityMaster.getFamiliarity()); 
            }
        }
        return totalJobAbilityLevel;
    }

    public void setGameBonus(int gameBonus) {
        this.gameBonus = gameBonus;
    }

    public int getGameBonus() {
        return gameBonus;
    }

    /**
     * The config flag forces a second-round result; otherwise the round counter must be above 1.
     */
    public boolean afterFirstRound() {
        return GConf.PRETEND_TO_BE_SECOND_ROUND ? true : character.getRoundCounter() > 1;
    }

    /**
     * The good ending requires the current day to be at or below the level-based day limit.
     */
    public boolean hasReachedGoodEnd() {
        return V.gameEngine.getCharacter().getDay() <= GameLevelLogic.getMaxDaysForGoodEnding(); 
    }
}
