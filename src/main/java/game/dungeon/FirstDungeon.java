/*
 * Supplies the per-stage rules for one dungeon: stage indexes are grouped into levels by the
 * event-stage boundaries in EVENT_STAGE_INDEX, and each level selects its monsters, traps,
 * materials, bonus value and tile images. Event stages get custom layouts and story hooks, and the
 * boss flow runs handleBeforeBossBattle, then getBossMonster, then getAfterBossBattleMessageList.
 * These steps share progress through FlagLibrary flags and the global V state (queued message
 * container, engine, boss state). Treasure and equipment picks map a score onto threshold bands
 * read from GameLevelLogic, while canMove, notifyZeroAp and handleSearchReward can also trigger
 * story events and rewards as side effects.
 */
package game.dungeon;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.constant.F;
import game.constant.S;
import game.data.EquipItemLibrary;
import game.data.EventLibrary;
import game.data.FlagLibrary;
import game.data.ItemLibrary;
import game.data.MonsterLibrary;
import game.data.StageLibrary;
import game.data.TrapLibrary;
import game.logic.AbilityLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.logic.SearchRewardLogic;
import game.message.MessageContainer;
import game.message.MessageItem;
import game.model.Monster;
import game.model.Trap;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.sound.GameMediaPlayer;
import game.stage.BasicCountStage;
import game.stage.BasicEventCountStage;
import game.stage.BasicStage;
import game.stage.StageUtil;
import game.util.C;
import game.util.CalUtil;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FirstDungeon extends BaseDungeon{

    /**
     * Stage indexes where each level ends with an event stage; getLevel, getRemainder, the event
     * and boss methods all derive their boundaries from these six values, so the order must stay
     * ascending.
     */
    private final int[] EVENT_STAGE_INDEX = {6, 15, 26, 35, 44, 50};

    /**
     * Treasure score thresholds; band i covers scores from the previous threshold plus one up to
     * SCORE_INDEX[i] inclusive, which assumes the values ascend.
     */
    private final int[] SCORE_INDEX;
    private final int[] MONSTER_SCORE_INDEX;

    public FirstDungeon(String name, int stageLimit){
        this.setName(name);
        this.setStageLimit(stageLimit);

        // Thresholds are fetched once at construction, so every later treasure roll on this
        // instance uses these arrays.
        SCORE_INDEX = GameLevelLogic.getScoreArray();
        MONSTER_SCORE_INDEX = GameLevelLogic.getMonsterScoreArray();
    }

    @Override
    public void handleBeforeBossBattle(Context context, int stageIndex){
        // Only the last four event stages (26, 35, 44, 50) have a pre-battle story, and it plays
        // only while that event's flag is still unset, so a rematch after the win shows nothing
        // here.
        if(stageIndex == EVENT_STAGE_INDEX[2]){
            if(FlagLibrary.getFlag(F.FLAG_THIRD_EVENT) == false){
                V.bossState = 10000;
                // The message container returns to the battle screen when finished, so the battle
                // resumes after the story.
                V.nextMessageContainer = new MessageContainer(context, C.BATTLE_SCREEN, true,
                        EventLibrary.getThirdEventBeforeBattleMessageList(context));
                V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
                ScreenUtil.change(C.MESSAGE_SCREEN);
            }
        }else if(stageIndex == EVENT_STAGE_INDEX[3]){
            if(FlagLibrary.getFlag(F.FLAG_FOURTH_EVENT) == false){
                V.bossState = 10000;
                V.nextMessageContainer = new MessageContainer(context, C.BATTLE_SCREEN, true,
                        EventLibrary.getFourthEventBeforeBattleMessageList(context));
                V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
                ScreenUtil.change(C.MESSAGE_SCREEN);
            }
        }else if(stageIndex == EVENT_STAGE_INDEX[4]){
            if(FlagLibrary.getFlag(F.FLAG_FIFTH_EVENT) == false){
                V.bossState = 10000;
                V.nextMessageContainer = new MessageContainer(context, C.BATTLE_SCREEN, true,
                        EventLibrary.getFifthEventBeforeBattleMessageList(context));
                V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
                ScreenUtil.change(C.MESSAGE_SCREEN);
            }
        }else if(stageIndex == EVENT_STAGE_INDEX[5]){
            if(FlagLibrary.getFlag(F.FLAG_SIXTH_EVENT) == false){
                V.bossState = 10000;
                V.nextMessageContainer = new MessageContainer(context, C.BATTLE_SCREEN, true,
                        EventLibrary.getSixthEventBeforeBattleMessageList(context));
                V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
                ScreenUtil.change(C.MESSAGE_SCREEN);
            }
        }
    }

    @Override
    public Monster getBossMonster(Context context, int stageIndex){
        Monster boss = null;
        // The final-battle flag outranks the stage index, so once it is set every boss request
        // returns one of the final forms regardless of the stage.
        if(FlagLibrary.getFlag(F.FLAG_LOOK_FOR_GUILDE) == true){  // Final battle
            // Win flags are checked newest first; getAfterBossBattleMessageList sets them one per
            // victory, so successive calls step from the first form to the second to the third or
            // final one.
            if(FlagLibrary.getFlag(F.FLAG_WIN_AGAINST_MACVEST_2) == true){
                // After the second final win, the good-end state picks which last boss appears.
                if(V.gameEngine.hasReachedGoodEnd()){
                    boss = MonsterLibrary.getBossMonster(context, C.BOSS_MACVEST_FINAL);
                } else{
                    boss = MonsterLibrary.getBossMonster(context, C.BOSS_MACVEST_3);
                }

            }else if(FlagLibrary.getFlag(F.FLAG_WIN_AGAINST_MACVEST_1) == true){
                boss = MonsterLibrary.getBossMonster(context, C.BOSS_MACVEST_2);
            } else{
                boss = MonsterLibrary.getBossMonster(context, C.BOSS_MACVEST);
            }
        } else if(stageIndex == EVENT_STAGE_INDEX[2]){
            boss = MonsterLibrary.getBossMonster(context, C.BOSS_DARK_DRAGON);
        } else if(stageIndex == EVENT_STAGE_INDEX[3]){
            boss = MonsterLibrary.getBossMonster(context, C.BOSS_CHARIOTTE);
        } else if(stageIndex == EVENT_STAGE_INDEX[4]){
            boss = MonsterLibrary.getBossMonster(context, C.BOSS_TANATOS);
        } else if(stageIndex == EVENT_STAGE_INDEX[5]){
            boss = MonsterLibrary.getBossMonster(context, C.BOSS_EIGHT_HEAD_SNAKE_BODY);
        }
        // Stays null for any stage that is neither an event boss stage nor part of the final
        // battle.
        return boss;
    }

    @Override
    public List<MessageItem> getAfterBossBattleMessageList(Context context, int stageIndex){
        List<MessageItem> messageList = null;

        // All audio is stopped before any branch runs, even when no message list results.
        GameMediaPlayer.stopAll();

        // Each final-battle win sets exactly the next win flag, which is what advances
        // getBossMonster to the next form on the following fight.
        if(FlagLibrary.getFlag(F.FLAG_LOOK_FOR_GUILDE) == true){  // For final boss battle
            if(FlagLibrary.getFlag(F.FLAG_WIN_AGAINST_MACVEST_2) == true){
                FlagLibrary.setFlag(F.FLAG_WIN_AGAINST_MACVEST_3, true);
                messageList = EventLibrary.getFinalEventMessageList(context);
            }else if (FlagLibrary.getFlag(F.FLAG_WIN_AGAINST_MACVEST_1) == true){
                FlagLibrary.setFlag(F.FLAG_WIN_AGAINST_MACVEST_2, true);
                messageList = EventLibrary.getEventDuringSecondFinalBattleMessageList(context);
            }else{
                FlagLibrary.setFlag(F.FLAG_WIN_AGAINST_MACVEST_1, true);
                messageList = EventLibrary.getEventDuringFinalBattleMessageList(context);
            }
        }else{   // For normal boss defeat events
            // Each normal boss win marks its event done (which also stops handleBeforeBossBattle
            // from replaying the pre-battle story) and adds one PIECES_OF_STONE item.
            if(stageIndex == EVENT_STAGE_INDEX[2]){
                FlagLibrary.setFlag(F.FLAG_THIRD_EVENT, true);
                GameItemLogic.addItemToInventory(ItemLibrary
                        .getItem(context, C.PIECES_OF_STONE, 1));
                messageList = EventLibrary.getThirdEventMessageList(context);
            }else if(stageIndex == EVENT_STAGE_INDEX[3]){
                FlagLibrary.setFlag(F.FLAG_FOURTH_EVENT, true);
                GameItemLogic.addItemToInventory(ItemLibrary
                        .getItem(context, C.PIECES_OF_STONE, 1));
                messageList = EventLibrary.getFourthEventMessageList(context);
            }else if(stageIndex == EVENT_STAGE_INDEX[4]){
                FlagLibrary.setFlag(F.FLAG_FIFTH_EVENT, true);
                // Stage 44 turns the reduced-stamina flag on and stage 50 turns it off again, so
                // it stays set only between those two victories.
                FlagLibrary.setFlag(F.FLAG_REDUCED_STAMINA, true);
                GameItemLogic.addItemToInventory(ItemLibrary
                        .getItem(context, C.PIECES_OF_STONE, 1));
                messageList = EventLibrary.getFifthEventMessageList(context);
            }else if(stageIndex == EVENT_STAGE_INDEX[5]){
                FlagLibrary.setFlag(F.FLAG_SIXTH_EVENT, true);
                FlagLibrary.setFlag(F.FLAG_REDUCED_STAMINA, false);
                GameItemLogic.addItemToInventory(ItemLibrary
                        .getItem(context, C.PIECES_OF_STONE, 1));
                messageList = EventLibrary.getSixthEventMessageList(context);
            }
        }

        // Null for stages without a boss event; callers receive no message list in that case.
        return messageList;
    }

    @Override
    public int[] getBonus(int stageIndex, int bonusLevel){
        int bonusArray[] = null;
        // The bonus is the stage's level alone; for example stage 20 is level 3 and yields {3}.
        int level =  getLevel(stageIndex);
        switch (level){
            // A new int[1] holds a single 0, so the tutorial still returns one entry.
            case 0: bonusArray = new int[1];break;
            case 1: bonusArray = new int[]{1}; break;
            case 2: bonusArray = new int[]{2}; break;
            case 3: bonusArray = new int[]{3}; break;
            case 4: bonusArray = new int[]{4}; break;
            case 5: bonusArray = new int[]{5}; break;
            case 6: bonusArray = new int[]{6}; break;
            // Stages past the last event stage get level 50 from getLevel and fall here, returning
            // an empty array.
            default: bonusArray = new int[0];
        }
        return bonusArray;
    }

    @Override
    public int[] getMaterialIds(int stageIndex){
        int level = getLevel(stageIndex);

        List<Integer> materialIdList = new ArrayList<>();

        // Level 0 and 1 use the first group; from level 2 the first group is dropped and later
        // groups are added cumulatively, e.g. level 4 yields 50, 52, 53, 3004, 3000, 3007, 1002,
        // 3003.
        if(level <= 1){
            // First group materials
            materialIdList.add(10);
            materialIdList.add(12);
            materialIdList.add(11);
            materialIdList.add(3001);
            materialIdList.add(3008);
        }

        if(level >= 2){
            // Second group materials
            materialIdList.add(50);
            materialIdList.add(52);
            materialIdList.add(53);
            materialIdList.add(3004);
            materialIdList.add(3000);
        }

        if(level >= 3){
            materialIdList.add(3007);
        }

        if(level >= 4){
            materialIdList.add(1002);
            materialIdList.add(3003);
        }

        if(level >= 5){
            materialIdList.add(3002);
        }

        // 3006 is added only at exactly level 6, while 3005 goes only to levels above 6 (level 50
        // beyond the last event stage).
        if(level == 6){
            materialIdList.add(3006);
        }

        if(level > 6){
            materialIdList.add(3005);
        }

        // Copies the boxed list into the primitive array the interface returns, keeping the
        // insertion order above.
        int materialId[] = new int[materialIdList.size()];

        for(int i = 0; i < materialIdList.size(); i++){
            materialId[i] = materialIdList.get(i);
        }

        return materialId;
    }

    @Override
    public int[] getEventStages(){
        // Returns the field array itself rather than a copy, so any write by a caller would move
        // the level boundaries used by every other method.
        return EVENT_STAGE_INDEX;
    }

    @Override
    public BasicStage getEventStage(Context context, int stageIndex){
        BasicStage stage = null;
        if(stageIndex == EVENT_STAGE_INDEX[0]){
            int[] panel = new int[]{3, 2, 4, 5, 6, 7, 8, 10};

            int[] number = new int[]{8, 4, 3, 10, 2, 2, 2, 6};

            stage = new BasicCountStage(9, 9, StageUtil.convertArraysToMap(panel, number));

            // The exit on stage 6 stays hidden until the first event flag is set by notifyZeroAp.
            stage.hideExit(!FlagLibrary.getFlag(F.FLAG_FIRST_EVENT), 1);
        }else if(stageIndex == EVENT_STAGE_INDEX[1]){
            // panel and number are parallel arrays: number[i] is how many panels of type panel[i]
            // the stage places.
            int[] panel = new int[]{3, 2, 4, 5, 6, 8, 10};

            int[] number = new int[]{8, 4, 4, 6, 5, 2, 6};

            // 81 is the 9 by 9 grid size; the counts sum to 35, so 46 panels remain as the empty
            // count.
            int emptyPanelCount = 81 - getTotalNonNormalPanel(number);

            stage = new BasicEventCountStage(9, 9, context, R.raw.stage15, emptyPanelCount,
                    StageUtil.convertArraysToMap(panel, number));
        }else if(stageIndex == EVENT_STAGE_INDEX[2]){
            int[] panel = new int[]{3, 2, 4, 5, 6, 7, 8, 10};

            int[] number = new int[]{8, 4, 4, 6, 5, 2, 2, 6};

            // Unlike stage 15, these stages pass a fixed count of 100 instead of deriving it from
            // the panel counts.
            stage = new BasicEventCountStage(9, 9, context, R.raw.stage26, 100,
                    StageUtil.convertArraysToMap(panel, number));
        }else if(stageIndex == EVENT_STAGE_INDEX[3]){
            int[] panel = new int[]{3, 2, 4, 5, 6, 7, 8, 10};

            int[] number = new int[]{8, 4, 4, 6, 5, 2, 2, 6};

            stage = new BasicEventCountStage(9, 9, context, R.raw.stage35, 100,
                    StageUtil.convertArraysToMap(panel, number));
        }else if(stageIndex == EVENT_STAGE_INDEX[4]){
            int[] panel = new int[]{3, 2, 4, 5, 6, 7, 8, 10};

            int[] number = new int[]{8, 4, 4, 6, 5, 2, 2, 6};

            stage = new BasicEventCountStage(9, 9, context, R.raw.stage44, 100,
                    StageUtil.convertArraysToMap(panel, number));
        }else if(stageIndex == EVENT_STAGE_INDEX[5]){
            int[] panel = new int[]{3, 2, 4, 5, 6, 7, 8, 10};

            int[] number = new int[]{8, 4, 4, 6, 5, 2, 2, 6};

            stage = new BasicEventCountStage(9, 9, context, R.raw.stage50, 100,
                    StageUtil.convertArraysToMap(panel, number));
        } else{
            // Stages that are not event stages get a plain 9 by 9 stage here; getStage is the
            // separate path that reads StageLibrary.
            stage = new BasicStage(9, 9);
        }
        return stage;
    }

    /**
     * Sums the per-type counts from a number array, not the panel type values.
     */
    private int getTotalNonNormalPanel(int[] panels){
        int total = 0;
        for(int i : panels){
            total += i;
        }

        return total;
    }

    @Override
    public boolean canMove(Context context, int value){
        boolean canMove = true;
        if(value == C.PANEL_WALL || value == C.PANEL_WISDOM){
            canMove = false;
        }else if(value == C.PANEL_HOLE || value == C.PANEL_HOLE_ITEM || value == C.PANEL_HOLE_MATERIAL){
            // Hole panels can be crossed only while levitation is active on the character.
            canMove = V.gameEngine.getCharacter().isLevitationStillInEffect();
        } else if(value == C.PANEL_FIRE_WALL && AbilityLogic.canPartyPerformSuperFireResist() == false){ //Fire wall
            // The bump counter is a static field on FlagLibrary, so it accumulates across calls
            // and stages.
            FlagLibrary.bumpIntoFireWallCount++;
            // The fourth blocked bump (count above 3) fires the second event once; the flag check
            // stops it from repeating on later bumps.
            if(FlagLibrary.bumpIntoFireWallCount > 3 && FlagLibrary.getFlag(F.FLAG_SECOND_EVENT) == false){
                FlagLibrary.setFlag(F.FLAG_SECOND_EVENT, true);
                FlagLibrary.setFlag(F.FLAG_UNLOCK_ELDER_HOUSE, true);

                // Queues the story to return to the town screen and unlocks the elder house as
                // part of the same event.
                V.nextMessageContainer = new MessageContainer(context, C.TOWN_SCREEN, true,
                        EventLibrary.getSecondEventMessageList(context));
                V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
                ScreenUtil.change(C.MESSAGE_SCREEN);
            }
            // Movement is refused even on the bump that starts the event.
            canMove = false;
        }else if(value == C.PANEL_DARK_DRAGON || value == C.PANEL_CHARIOTTE || value == C.PANEL_TANATOS || value == C.PANEL_EIGHT_HEAD_DRAGON){
            canMove = false;
        }
        return canMove;
    }

    @Override
    public BasicStage getStage(int stageIndex){
        return StageLibrary.getStage(stageIndex);
    }

    @Override
    public int getImageIdFor(int stageIndex, int panelValue){
        int imageId = -1;

        // Shared panels such as walls, traps, fountains and exits resolve first; only when that
        // yields -1 is the level-specific tileset consulted.
        imageId = getImageIdForBasicPanel(panelValue);

        if(imageId == -1){
            // Uses starting point 0, so image levels begin one stage earlier than gameplay levels:
            // stage 6 uses level 2 tiles while getLevel(6) gives level 1.
            int level = getLevel(stageIndex, 0);
            switch (level){  // Levels for looking for the right image id
                case 0: imageId = getImageIdForTutorialStage(panelValue); break;
                case 1: imageId = getImageIdForFirstLevelStage(panelValue); break;
                case 2: imageId = getImageIdForSecondLevelStage(panelValue); break;
                case 3: imageId = getImageIdForThirdLevelStage(panelValue); break;
                case 4: imageId = getImageIdForFourthLevelStage(panelValue); break;
                case 5: imageId = getImageIdForFifthLevelStage(panelValue); break;
                case 6: imageId = getImageIdForSixthLevelStage(panelValue); break;
                default: imageId = getImageIdForFinalLevelStage(panelValue);
            }
        }
        return imageId;
    }

    private int getBonusItemScore(){
        int luck = V.gameEngine.getMainPlayer().getBaseStatsValueAt(S.LUCK_INDEX);
        // Score is player level plus a tenth of base luck plus the current stage index plus any
        // ability bonus; for example level 10, luck 35, stage 20 and no bonus give 10 + 3 + 20 =
        // 33.
        int bonus = V.gameEngine.getMainPlayer().getLevel() + (luck / 10)
                + V.gameEngine.getCurrentStageIndex();

        int characterBonus = GameLevelLogic.getExtraBonusFromBonusPlusAbility();

        bonus += characterBonus;
        return bonus;
    }

    @Override
    public Item getTreasureItem(Context context){
        return getTreasureItem(context, getBonusItemScore());
    }

    @Override
    public Item getTreasureItem(Context context, int score){
        // Band level 1 maps to getItems(0); a score above every threshold yields band 0, so level
        // becomes -1 and getItems falls to its default list.
        int level = getTreasureLevelFromScore(score) - 1; // Array is 0-based
        Log.i("getTreasureItem()", "Score: " + score + ", treasure LV: " + level);

        if(level >= SCORE_INDEX.length) level = SCORE_INDEX.length - 1;

        int[] itemIdArray = getItems(level);
        // A random index into the chosen list; repeated ids in getItems give those items more
        // entries to be drawn from.
        int pick = CalUtil.getRandomIntValue(itemIdArray.length);
        return ItemLibrary.getItem(context, itemIdArray[pick], 1);
    }

    /**
     * With thresholds {10, 25}, score 12 at level 2 finds 12 < 25 at i = 1 and returns 12 - 10 =
     * 2; a score at or past the last threshold returns its excess over that threshold, and level 0
     * always returns 0.
     */
    private int getScoreRemainder(int level, int score){
        if(level > 0){
            for(int i = 0; i < SCORE_INDEX.length; i++){
                if(score < SCORE_INDEX[i]){
                    return (i == 0) ? score : score - SCORE_INDEX[i - 1];
                }
            }
            return score - SCORE_INDEX[SCORE_INDEX.length - 1];
        }
        return 0;
    }

    @Override
    public EquipItem getTreasureEquipItem(Context context, int score){
        // Unlike getTreasureItem, the band level is used without subtracting one, so band 1
        // selects getEquipItems(1) and an out-of-band score selects case 0.
        int level = getTreasureLevelFromScore(score);
        int remainder = getScoreRemainder(level, score);
        int[] itemIdArray = getEquipItems(level);
        int pick = CalUtil.getRandomIntValue(itemIdArray.length);
        // The remainder of the score within its band is passed as the third argument when building
        // the equipment.
        return EquipItemLibrary.getEquipItem(context, itemIdArray[pick], remainder);
    }

    @Override
    public EquipItem getWeapon(Context context, int score){
        // Every id for the band is built with 0 as the third argument, then the list is shuffled
        // so the first weapon found is a random one.
        int level = getTreasureLevelFromScore(score);
        int[] itemIdArray = getEquipItems(level);
        List<EquipItem> itemList = new ArrayList<EquipItem>();

        for(int i = 0; i < itemIdArray.length; i++){
            itemList.add(EquipItemLibrary.getEquipItem(context, itemIdArray[i], 0));
        }

        Collections.shuffle(itemList);

        Iterator<EquipItem> iterator = itemList.iterator();
        while(iterator.hasNext()){
            EquipItem item = iterator.next();
            if(item.isWeapon()){
                return item;
            }
        }

        // Returned when the level's list holds no weapon.
        return null;
    }

    /**
     * Returns the 1-based band containing the score, or 0 when the score is above the last
     * threshold or negative; with thresholds {10, 25}, score 10 gives 1 and score 11 gives 2.
     */
    private int getTreasureLevelFromScore(int score){
        int level = 0;

        int startIndex = 0;
        for(int i = 0; i < SCORE_INDEX.length; i++){
            if(score >= startIndex && score <= SCORE_INDEX[i]){
                level = i + 1;
                break;
            }else{
                startIndex = SCORE_INDEX[i] + 1;
            }
        }

        return level;
    }

    /**
     * Panel values common to every level; -1 means the value needs a level-specific image, which
     * getImageIdFor then looks up.
     */
    private int getImageIdForBasicPanel(int value){
        int imageId = -1;

        switch (value){
            case -20: imageId = R.drawable.panel_wall; break;
            case 2: imageId = R.drawable.trap_panel; break;
            case 3: imageId = R.drawable.slime; break;
            case 4: imageId = R.drawable.treasure_box; break;
            case 5: imageId = R.drawable.recover; break;
            case 6: imageId = R.drawable.recovery_panel; break;
            case 7: imageId = R.drawable.warp_panel2; break;
            case 8: imageId = R.drawable.bomb; break;
            case 9: imageId = R.drawable.wisdom_panel; break;

            // Fountain panel values 1001 to 1003 are the same ids handleSearchReward checks with
            // hasFountain.
            case 1001: imageId = R.drawable.icon_blue_fountain; break;
            case 1002: imageId = R.drawable.icon_yellow_fountain; break;
            case 1003: imageId = R.drawable.icon_red_fountain; break;

            case 100: imageId = R.drawable.panel_exit; break;
            case 101: imageId = R.drawable.returner2; break;
            case 444: imageId = R.drawable.panel_special; break;
            case 111: imageId = R.drawable.panel_green; break;
            case 222: imageId = R.drawable.panel_yellow; break;
            case 333: imageId = R.drawable.panel_red; break;

        }

        return imageId;
    }

    /**
     * Each level lookup returns its input unchanged for any value it does not map, so an unmapped
     * panel value comes back as the value itself.
     */
    private int getImageIdForTutorialStage(int value){
        switch (value){
            case -100:value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal; break;
        }
        return value;
    }

    private int getImageIdForFirstLevelStage(int value){
        switch (value) {
            case -100: value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal; break;
            case 10: value = R.drawable.normal_breakable; break;
            case 11: value = R.drawable.normal_hole; break;
            case 12: value = R.drawable.normal_hole_item; break;
            case 13: value = R.drawable.normal_hole_material; break;
        }
        return value;
    }

    private int getImageIdForSecondLevelStage(int value) {
        switch (value) {
            case -100: value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal_ground; break;
            case 10: value = R.drawable.normal_ground_breakable; break;
            case 11: value = R.drawable.normal_ground_hole; break;
            case 12: value = R.drawable.normal_ground_hole_item; break;
            case 13: value = R.drawable.normal_ground_hole_material; break;
        }
        return value;
    }

    private int getImageIdForThirdLevelStage(int value){
        switch (value) {
            // The fire wall image exists only in the level 3 set, the same level where canMove
            // checks the fire wall panel.
            case -10: value = R.drawable.fire_wall; break;
            case -100: value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal_fire; break;
            case 10: value = R.drawable.normal_fire_breakable; break;
            case 11: value = R.drawable.normal_fire_hole; break;
            case 12: value = R.drawable.normal_fire_hole_item; break;
            case 13:
                value = R.drawable.normal_fire_hole_material; break;
        }
        return value;
    }

    private int getImageIdForFourthLevelStage(int value) {
        switch (value) {
            // Each later level maps its own negative value (-200, -300, -400, -500) to the warning
            // image.
            case -200: value = R.drawable.event_warning; break;
            case -100: value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal; break;
            case 10: value = R.drawable.normal_breakable; break;
            case 11: value = R.drawable.normal_hole; break;
            case 12: value = R.drawable.normal_hole_item; break;
            case 13:
                value = R.drawable.normal_hole_material;break;
        }
        return value;
    }

    private int getImageIdForFifthLevelStage(int value) {
        switch (value) {
            case -300: value = R.drawable.event_warning; break;
            case -100: value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal; break;
            case 10: value = R.drawable.normal_breakable; break;
            case 11: value = R.drawable.normal_hole; break;
            case 12: value = R.drawable.normal_hole_item; break;
            case 13:
                value = R.drawable.normal_hole_material;break;
        }
        return value;
    }

    private int getImageIdForSixthLevelStage(int value) {
        switch (value) {
            case -400: value = R.drawable.event_warning; break;
            case -100: value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal; break;
            case 10: value = R.drawable.normal_breakable; break;
            case 11: value = R.drawable.normal_hole; break;
            case 12: value = R.drawable.normal_hole_item; break;
            case 13:
                value = R.drawable.normal_hole_material;break;
        }
        return value;
    }

    private int getImageIdForFinalLevelStage(int value) {
        switch (value) {
            case -500: value = R.drawable.event_warning; break;
            case -100: value = R.drawable.not_visited_black; break;
            case 1: value = R.drawable.normal; break;
            case 10: value = R.drawable.normal_breakable; break;
            case 11: value = R.drawable.normal_hole; break;
            case 12: value = R.drawable.normal_hole_item; break;
            case 13: value = R.drawable.normal_hole_material; break;
        }
        return value;
    }

    @Override
    public int[] getItems(int level){
        int items[] = null;
        switch (level){
            case 0: items = new int[]{1};break;
            case 1: items = new int[]{1, 4, 1, 1003, 1000, 51};

                break;
            case 2: items = new int[]{1, 1, 1, 1003, 1000, 1000, 4, 4, 100, 110, 51, 51, 55, 9000, 9500,
                        4000, 4020, 4030, 4040, 4010};

                break;
            case 3: items = new int[]{2, 2, 4, 1000, 100, 100, 110, 110, 1004, 9000, 9500, 55,
                    4000, 4020, 4030, 4040, 4010};

                break;
            case 4: items = new int[]{2, 2, 1000, 1000, 3, 111, 55, 51, 1002, 3000, 1004, 1005};

                break;
            case 5: items = new int[]{2, 2, 1000, 101, 3, 111, 55, 51, 1002, 3001, 1004, 1005};

                break;
            case 6: items = new int[]{2, 2, 1000, 3, 101, 111, 55, 51, 1002, 3001, 1004, 1005};

                break;
            case 7: items = new int[]{2, 1001, 101, 111, 55, 51, 2001, 3002, 1004, 1005, 60};

                break;
            // Used for any index without a case, including the -1 from a score above every
            // threshold.
            default: items = new int[]{1001, 1001, 1001, 10000, 10000, 2002, 3002, 1004, 1005, 60};
        }

        return items;
    }

    @Override
    public int[] getEquipItems(int level){
        int[] items;

        switch (level){
            case 0: items = new int[]{101, 2001, 3001}; break;
            case 1: items = new int[]{101, 101, 1001, 2001, 3001, 5001}; break;
            case 2: items = new int[]{301, 1, 1, 102, 1001, 801, 2002, 3002, 4001, 5002}; break;
            case 3: items = new int[]{302, 2, 2, 102, 102, 103, 201, 801, 1002, 2003, 3003, 4002, 5003}; break;
            case 4: items = new int[]{303, 401, 3, 3, 104, 104, 202, 802, 1003, 2004, 3004, 4004, 5005}; break;
            case 5: items = new int[]{501, 4, 4, 105, 105, 203, 803, 1004, 2005, 3005, 4004, 5005}; break;
            case 6: items = new int[]{502, 5, 5, 105, 105, 204, 804, 1005, 2005, 3005, 4004, 5005}; break;
            case 7: items = new int[]{503, 5, 5, 106, 106, 205, 804, 1005, 2005, 3005, 4005, 5005}; break;
            default: items = new int[]{5, 106, 280, 805, 1005, 2005, 3005, 4005, 5005};
        }

        return items;
    }



    @Override
    public int getRemainder(int stageIndex){
        int level =  getLevel(stageIndex);
        return getRemainder(level, stageIndex);
    }

    @Override
    public int getMonster(int stageIndex){
        // Picks uniformly among the entries of the level's monster list.
        int monsterArray[] = getMonsters(stageIndex);

        int pick = CalUtil.getRandomIntValue(monsterArray.length);
        return monsterArray[pick];
    }

    @Override
    public int[] getMonsters(int stageIndex){
        int monsterArray[] = null;
        int level = getLevel(stageIndex);

        switch (level){
            case 0: monsterArray = new int[]{1}; break;
            case 1: monsterArray = new int[]{1, 2, 3, 4, 5, 41, 42}; break;

            case 2: monsterArray = new int[]{6, 7, 8, 9, 10, 11, 12, 43, 44}; break;

            case 3: monsterArray = new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 45, 46};break;

            case 4: monsterArray = new int[]{23, 24, 25, 26, 27, 28, 29, 47, 48};break;

            case 5: monsterArray = new int[]{30, 31, 32, 33, 34, 35, 49, 50};break;

            case 6: monsterArray = new int[]{36, 37, 38, 39, 40, 51, 52, 53};

                break;

            // Stages past the last event stage (level 50) reuse the five ids of level 1.
            default: monsterArray = new int[]{1, 2, 3, 4, 5};
        }
        return monsterArray;
    }

    /**
     * Gameplay level counts each event stage as the last stage of its level: stages 1 to 6 are
     * level 1, 7 to 15 level 2, up to 45 to 50 level 6.
     */
    @Override
    public int getLevel(int stageIndex){
        return getLevel(stageIndex, 1);
    }

    /**
     * Each level runs from the previous boundary plus startingPoint to EVENT_STAGE_INDEX[i] - 1 +
     * startingPoint; with startingPoint 1 stage 15 is level 2, with 0 it is level 3 because that
     * range becomes 15 to 25.
     */
    public int getLevel(int stageIndex, int startingPoint){
        int level = 0;

        if(stageIndex != 0){
            int levelStartValue = 1;
            for(int i = 0; i < EVENT_STAGE_INDEX.length; i++){
                if(stageIndex >= levelStartValue && stageIndex <= (EVENT_STAGE_INDEX[i] - 1 + startingPoint)){
                    level = i + 1;
                    break;
                }else{
                    levelStartValue = (EVENT_STAGE_INDEX[i] + startingPoint);
                }
            }

            // Beyond the last event stage
            if(level == 0){
                // Past the last boundary the level becomes the last event stage value, 50, which
                // lands in the default branch of every level switch.
                level = EVENT_STAGE_INDEX[EVENT_STAGE_INDEX.length - 1];
            }
        }else{
            level = 0;  // Special level for tutorial
        }

        return level;
    }

    @Override
    public int getRemainder(int level, int stageNumber){
       // Stage position inside its level: stage 0 gives 0, level 1 returns the stage itself,
       // otherwise the previous boundary is subtracted, e.g. stage 20 at level 3 gives 20 - 15 = 5
       // and stage 51 at level 50 is clamped to 51 - 50 = 1.
       return  stageNumber == 0 ? 0 :(level == 1) ? stageNumber :
                stageNumber - EVENT_STAGE_INDEX[Math.min(level - 2, EVENT_STAGE_INDEX.length - 1)];
    }

    @Override
    public Trap[] getTraps(Context c, int stageIndex){
        Trap[] traps = null;
        int level = getLevel(stageIndex);
        // Trap sets only grow with level: level 2 adds 40 and 70, level 5 adds 60 and 80.
        switch(level){
            case 0: traps = TrapLibrary.getTraps(c, new int[]{10, 20, 30, 50}); break;

            case 1: traps = TrapLibrary.getTraps(c, new int[]{10, 20, 30, 50}); break;

            case 2: traps = TrapLibrary.getTraps(c, new int[]{10, 20, 30, 50, 40, 70}); break;

            case 3: traps = TrapLibrary.getTraps(c, new int[]{10, 20, 30, 50, 40, 70}); break;

            case 4: traps = TrapLibrary.getTraps(c, new int[]{10, 20, 30, 50, 40, 70}); break;

            case 5: traps = TrapLibrary.getTraps(c, new int[]{10, 20, 30, 50, 40, 70, 60, 80}); break;

            case 6: traps = TrapLibrary.getTraps(c, new int[]{10, 20, 30, 50, 40, 70, 60, 80}); break;

            // Past the last event stage an empty id array is passed, so no traps are requested.
            default: traps = TrapLibrary.getTraps(c, new int[]{});
        }

        return traps;
    }

    @Override
    public List<Trap> getTrapList(Context c, int stageIndex){
        List<Trap> trapList = new ArrayList<Trap>();

        // Copies the array from getTraps into a new list in the same order.
        Trap[] traps = getTraps(c, stageIndex);

        for(int i = 0; i < traps.length; i++){
            trapList.add(traps[i]);
        }

        return trapList;
    }

    @Override
    public boolean notifyZeroAp(Context context, int stageIndex){
        boolean hasMessage = true;
        // Fires once, only on stage 6 before the first event flag is set; that flag also reveals
        // the exit hidden in getEventStage.
        if(stageIndex == EVENT_STAGE_INDEX[0] && FlagLibrary.getFlag(F.FLAG_FIRST_EVENT) == false){
            FlagLibrary.setFlag(F.FLAG_FIRST_EVENT, true);
            FlagLibrary.setFlag(F.FLAG_UNLOCK_GUILD, true);
            V.nextMessageContainer = new MessageContainer(context, C.STORY_SCREEN, true,
                    EventLibrary.getFirstEventMessageList(context));
            V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
            // Records stage 6 as reached and sends the party home to sleep before the story screen
            // opens.
            V.gameEngine.getCharacter().setStageReached(stageIndex);

            V.gameEngine.handleSleepAtHome();

            GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.MEMBERSHIP_CARD, 1));
            GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.PIECES_OF_STONE, 1));

            // Audio stops before switching to the message screen, which then returns to the story
            // screen.
            GameMediaPlayer.stopAll();
            ScreenUtil.change(C.MESSAGE_SCREEN);
        } else{
            hasMessage = false;
        }
        return  hasMessage;
    }

    @Override
    public boolean checkEvents(Context c, int stage){
        // Always reports no event for any stage.
        return false;
    }

    @Override
    public String handleSearchReward(Context context){
        String message = null;
        // Values 1, 2 and 4 give a material; 6, 8 and 10 try fountains; every other value gives
        // gold.
        int chance = CalUtil.getRandomIntValue(12);
        switch (chance){
            case 1:
            case 2:
            case 4:
                message = SearchRewardLogic.getMaterialReward(context); break;
            case 6:
                // The break sits inside the if, so an owned fountain falls through to the next
                // case: 6 tries 1001, then 1002, then 1003, then gold.
                if(V.gameEngine.hasFountain(1001) == false){
                    message = SearchRewardLogic.getFountainReward(context, 1001);
                    break;
                }
            case 8:
                if(V.gameEngine.hasFountain(1002) == false){
                    message = SearchRewardLogic.getFountainReward(context, 1002);
                    break;
                }
            case 10:
                if(V.gameEngine.hasFountain(1003) == false){
                    message = SearchRewardLogic.getFountainReward(context, 1003);
                    break;
                }
            // Reached directly by unlisted values or by fall-through once all remaining fountains
            // are owned.
            default: message = SearchRewardLogic.getGoldReward(context);
        }
        return message;
    }
}
