/*
 * Shows the stage clear screen with exploration results, the score they give and any clear
 * bonuses. It then lets the player go on to the next stage, go back to town, or return to the
 * stage. init builds the views, creates empty bonus lists, wires the buttons and calls
 * updateDisplay. On the first clear of a stage, updateDisplay fills the stats table, computes
 * totalScore, rolls gold and item bonuses into the lists, and then applies them to the game
 * through handleClearBonus. A stage whose experience score is already recorded in PlayStats shows
 * no scores and gets no bonus again. Each button calls persistStageClearData before it removes
 * screens.
 */
package game.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.heyzap.sdk.HeyzapLib;

import game.constant.S;
import game.logic.AbilityLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.model.PlayStats;
import game.model.StageStats;
import game.model.item.Item;
import game.persist.PersistUtil;
import game.util.C;
import game.util.CalUtil;
import game.util.ScreenUtil;
import game.util.StatsUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class StageClearActivity extends BaseActivity {

    private Button nextStageButton;
    private Button backToTownButton;
    private Button backToStageButton;
    private TextView stageClearText;

    private TableLayout explorationTableLayout;

    private LinearLayout clearBonusLayout;
    private ImageButton heyzapCheckButton;
    private List<Integer> goldBonusList;
    private List<Item> itemBonusList;

    /**
     * Overall percent of the stage explored. populateExplorationStats sets it, and
     * getExplorationBonus turns it into a bonus count.
     */
    private int exploreRateScore;
    /**
     * Experience given to all players and recorded for the stage. The Heyzap check-in message also
     * quotes it.
     */
    private int totalScore;

    @Override
    protected void init() {
        // Only the back-to-stage button sets this back to false.
        V.ignoreInput = true;

        setContentView(R.layout.stage_clear_layout);
        explorationTableLayout = (TableLayout) findViewById(R.id.explorationTableLayoutId);
        stageClearText = (TextView) findViewById(R.id.stageClearTextId);

        nextStageButton = (Button) findViewById(R.id.nextStageButtonId);
        backToTownButton = (Button) findViewById(R.id.backToTownButtonId);
        backToStageButton = (Button) findViewById(R.id.backToStageButtonId);
        clearBonusLayout = (LinearLayout) findViewById(R.id.clearBonusLayoutId);

        heyzapCheckButton = (ImageButton) findViewById(R.id.heyzapCheckButtonId);

        // The lists must exist before updateDisplay fills them. registerListeners also runs first,
        // so on stage 0 updateDisplay's hiding of the back-to-stage button overrides the VISIBLE
        // set in registerListeners.
        initBonusList();
        registerListeners();
        updateDisplay();
    }

    @Override
    public int getScreenIndex() {
        return C.STAGE_CLEAR_SCREEN;
    }

    @Override
    protected void close() {
        // does nothing
    }

    private void persistStageClearData() {
        // Defaults to true when the preference was never stored, so backups happen unless the
        // player turns them off.
        boolean autoBackupWhenClearStage =
                getSharedPreferences("config", 0).getBoolean(
                        "autoBackupWhenClearStage", true);
        String logTag = "persistStageClearData()";

        if (!autoBackupWhenClearStage) {
            Log.i(logTag, "Aborting due to configuration not to save backup data");
            return;
        }

        PersistUtil.persistStageClearRecordSummary(this, 0);
        PersistUtil.persistStageClearData(this);
    }

    private void initBonusList() {
        goldBonusList = new ArrayList<Integer>();
        itemBonusList = new ArrayList<Item>();
    }

    protected void registerListeners() {

        final StageClearActivity activity = this;

        nextStageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving comes after nextStage, so persistStageClearData sees the engine state
                // after the move to the next stage.
                V.gameEngine.nextStage((Context) activity);
                persistStageClearData();
                ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
            }
        });

        backToTownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                V.gameEngine.updateNextStageBeforeReturnToTown();
                persistStageClearData();
                ScreenUtil.removeUpTo(C.TOWN_SCREEN);
            }
        });

        backToStageButton.setVisibility(View.VISIBLE);
        backToStageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the input block that init set. Only the top screen is removed, which
                // returns to the stage.
                V.ignoreInput = false;
                persistStageClearData();
                ScreenUtil.removeCurrent();
            }
        });
    }

    private void handleClearBonus() {
        // Prevents giving the bonus twice. updateExpScoreHistory below records the stage, so a
        // second call returns here.
        if (PlayStats.hasExpScoreRecorded(V.gameEngine.getCurrentStageIndex())) {
            return;
        }

        V.gameEngine.addExpToAllPlayers(this.totalScore);


        PlayStats.updateExpScoreHistory(V.gameEngine.getCurrentStageIndex(), this.totalScore);

        // handleAddClearBonuses filled these lists inside populateExplorationStats, which
        // updateDisplay calls just before this method.
        for (Integer goldBonus : this.goldBonusList) {
            V.gameEngine.increaseGold(goldBonus);
        }

        for (Item bonusItem : this.itemBonusList) {
            GameItemLogic.addItemToInventory(bonusItem);
        }

        int saveAbilityLevel = AbilityLogic.getSaveLevelForParty();
        if (saveAbilityLevel > 0) {
            int carryOverApRate = GameLevelLogic.getSaveApCarryOverRate(saveAbilityLevel);
            int remaingAp = V.gameEngine.getStageStats().getGroupAp().getValue();
            // Integer math: 57 remaining AP at a 30% rate gives 57*30/100 = 17.
            int carryOverAp = remaingAp * carryOverApRate / 100;

            V.gameEngine.getStageStats().setCarryOverAp(carryOverAp);
        }
    }

    private int getExplorationBonus() {
        // Exactly 100 gives 10, twice the 5 given for 91–99. The bounds are strict, so 90 gives 4
        // and 50 gives 0.
        return (this.exploreRateScore == 100 ? 10 :
                this.exploreRateScore > 90 ? 5 :
                this.exploreRateScore > 80 ? 4 :
                this.exploreRateScore > 70 ? 3 :
                this.exploreRateScore > 60 ? 2 :
                this.exploreRateScore > 50 ? 1 : 0);
    }

    private void updateDisplay() {
        String stageClearData = this.getString(R.string.screen_label_stage_clear_message,
                                               V.gameEngine.getCurrentStageIndex());
        stageClearText.setText(stageClearData);

        // Stage 0 hides the back-to-stage button. INVISIBLE keeps the space it takes in the
        // layout.
        if (V.gameEngine.getCurrentStageIndex() == 0) {
            backToStageButton.setVisibility(View.INVISIBLE);
        } else {
            backToStageButton.setVisibility(View.VISIBLE);
        }

        // populateExplorationStats must run before handleClearBonus, because it sets totalScore
        // and fills the bonus lists that handleClearBonus applies.
        if (PlayStats.hasExpScoreRecorded(V.gameEngine.getCurrentStageIndex())) {
            this.hideExplorationScores();
        } else {
            heyzapCheckButton.setVisibility(View.VISIBLE);

            populateExplorationStats();

            this.handleClearBonus();
        }
    }

    private void populateExplorationStats() {
        StageStats stageStats = StatsUtil.getStageStats(V.gameEngine.getCurrentStage());

        StageStats.StageStatsItem statsItem = stageStats.getStageStatsItem(C.TOTAL);
        String stageStatString = "  " + statsItem.getExplored() + "/" + statsItem.getTotal();
        TextView totalExploredTextView = (TextView) this.findViewById(R.id.totalExploredTextId);
        totalExploredTextView.setText(stageStatString);

        TextView totalExploredRateTextView = (TextView) this.findViewById(R.id.totalExploredRateTextId);
        totalExploredRateTextView.setText("  " + statsItem.getPercent() + "%");

        // Integer math on the overall row: 40 panels at 75% gives 30 points before the cap below.
        int explorationScore = statsItem.getTotal() * statsItem.getPercent() / 100;
        this.exploreRateScore = statsItem.getPercent();

        statsItem = stageStats.getStageStatsItem(C.PANEL_MONSTER);
        stageStatString = "  " + statsItem.getExplored() + "/" + statsItem.getTotal();
        TextView monsterExploredTextView = (TextView) this.findViewById(R.id.monsterExploredTextId);
        monsterExploredTextView.setText(stageStatString);

        TextView monsterExploredRateTextView = (TextView) this.findViewById(R.id.monsterExploredRateTextId);
        monsterExploredRateTextView.setText("  " + statsItem.getPercent() + "%");

        int monsterScore = GameLevelLogic.getMonsterScore();

        statsItem = stageStats.getStageStatsItem(C.PANEL_TRAP);
        stageStatString = "  " + statsItem.getExplored() + "/" + statsItem.getTotal();
        TextView trapExploredTextView = (TextView) this.findViewById(R.id.trapExploredTextId);
        trapExploredTextView.setText(stageStatString);

        TextView trapExploredRateTextView = (TextView) this.findViewById(R.id.trapExploredRateTextId);
        trapExploredRateTextView.setText("  " + statsItem.getPercent() + "%");

        statsItem = stageStats.getStageStatsItem(C.PANEL_TREASURE);
        stageStatString = "  " + statsItem.getExplored() + "/" + statsItem.getTotal();
        TextView treasureExploredTextView = (TextView) this.findViewById(R.id.treasureExploredTextId);
        treasureExploredTextView.setText(stageStatString);

        TextView treasureExploredRateTextView =
                (TextView) this.findViewById(R.id.treasureExploredRateTextId);
        treasureExploredRateTextView.setText("  " + statsItem.getPercent() + "%");

        statsItem = stageStats.getStageStatsItem(C.OTHERS);
        stageStatString = "  " + statsItem.getExplored() + "/" + statsItem.getTotal();
        TextView othersExploredTextView = (TextView) this.findViewById(R.id.othersExploredTextId);
        othersExploredTextView.setText(stageStatString);

        TextView othersExploredRateTextView =
                (TextView) this.findViewById(R.id.othersExploredRateTextId);
        othersExploredRateTextView.setText("  " + statsItem.getPercent() + "%");

        // The AP score is capped at GameLevelLogic's limit before it is added in.
        int apScore = Math.min(V.gameEngine.getStageStats().getGroupApScore(), GameLevelLogic.getApScoreLimit());

        //Cap the score contribution from exploration
        this.totalScore =
                Math.min(explorationScore, GameLevelLogic.getExplorationScoreLimit()) + apScore + monsterScore;

        TextView totalScoreTextView = (TextView) this.findViewById(R.id.totalScoreTextId);
        totalScoreTextView.setText("" + this.totalScore);

        int explorationBonus = this.getExplorationBonus();
        int consecutiveClearCount = V.gameEngine.getStageStats().getConsecutiveClearCount();

        // Each consecutive clear adds one: 95% explored (5) with 2 consecutive clears gives 7.
        int totalBonus = explorationBonus + consecutiveClearCount;

        if (totalBonus > 0) {
            clearBonusLayout.setVisibility(View.VISIBLE);
            this.handleAddClearBonuses(totalBonus);
            this.displayGoldBonuses();
            this.displayItemBonuses();
            this.addViewToLinearLayout("   "); //simply to add padding to the view
        } else {
            clearBonusLayout.setVisibility(View.GONE);
        }
    }

    private void hideExplorationScores() {
        // INVISIBLE keeps the table's space, while GONE removes the bonus row and check-in button
        // from the layout.
        explorationTableLayout.setVisibility(View.INVISIBLE);
        clearBonusLayout.setVisibility(View.GONE);
        heyzapCheckButton.setVisibility(View.GONE);
    }

    private void displayGoldBonuses() {
        // Shown in the order they were rolled, each as its amount followed by " G".
        for (Integer goldBonus : this.goldBonusList) {
            this.addViewToLinearLayout(goldBonus + " G");
        }
    }

    private void displayItemBonuses() {
        for (Item bonusItem : this.itemBonusList) {
            this.addViewToLinearLayout(bonusItem.getName());
        }
    }

    private void addViewToLinearLayout(String bonusInfo) {
        // Each call adds one bold, wrap-content row to clearBonusLayout. This class never removes
        // rows.
        TextView bonusTextView = new TextView(this);
        bonusTextView.setText(bonusInfo);
        bonusTextView.setTypeface(Typeface.DEFAULT_BOLD);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bonusTextView.setLayoutParams(layoutParam);

        clearBonusLayout.addView(bonusTextView);
    }

    private void handleAddClearBonuses(int totalBonus) {
        // addClearBonus returns what is left to spend. A total of 13 takes two
        // item-plus-level-2-gold passes (13→7→1), then one level-1 gold pass that leaves 0.
        while (totalBonus > 0) {
            totalBonus = this.addClearBonus(totalBonus);

        }
    }

    private int addClearBonus(int bonus) {
        // Cases 1 to 5 use up all of the remaining bonus. 1 and 2 give gold of that level, 3 and 4
        // one treasure item, and 5 an item plus level-2 gold.
        switch (bonus) {
            case 1:
                this.goldBonusList.add(getGoldBonus(1));
                return 0;
            case 2:
                this.goldBonusList.add(getGoldBonus(2));
                return 0;
            case 3:
                this.itemBonusList.add(V.gameEngine.getTreasureItem(this, this.getBonusScore()));
                return 0;
            case 4:
                this.itemBonusList.add(V.gameEngine.getTreasureItem(this, this.getBonusScore()));
                return 0;
            case 5:
                this.itemBonusList.add(V.gameEngine.getTreasureItem(this, this.getBonusScore()));
                this.goldBonusList.add(getGoldBonus(2));
                return 0;
            // Six or more gives an item and level-2 gold and returns the rest for the next pass.
            default:
                this.itemBonusList.add(V.gameEngine.getTreasureItem(this, this.getBonusScore()));
                this.goldBonusList.add(getGoldBonus(2));
                return bonus - 6;
        }
    }

    private int getBonusScore() {
        int luck = V.gameEngine.getMainPlayer().getBaseStatsValueAt(S.LUCK_INDEX);
        // Luck is divided by 10 with integer math. Level 12, luck 37 and stage 4 give 12 + 3 + 4 =
        // 19 before the ability bonus is added.
        int bonusScore =
                V.gameEngine.getMainPlayer().getLevel() + luck / 10 + V.gameEngine.getCurrentStageIndex();

        int bonusFromAbility = GameLevelLogic.getExtraBonusFromBonusPlusAbility();

        return bonusScore + bonusFromAbility;
    }

    private Integer getGoldBonus(int level) {
        // Both grow with stage and level: stage 3 at level 2 gives base 60 and range 30. On stage
        // 0 both are 0.
        int base = V.gameEngine.getCurrentStageIndex() * (level * 10);
        int range = V.gameEngine.getCurrentStageIndex() * (level * 5);

        return CalUtil.getRandomIntValue(new int[]{base, range});
    }

    // ---------- Heyzap ---------------------------------------------------------------------------------------------
    public void checkInClearScore(View view) {

        // For stage 3 and a score of 120, the message reads "Cleared stage B3F with score: 120!".
        String checkInMessage = "Cleared stage B"
                + V.gameEngine.getCurrentStageIndex() + "F"
                + " with score: "
                + this.totalScore + "!";

        HeyzapLib.checkin(this, checkInMessage);
    }
}
