/*
 * Lets the player distribute bonus points on level-up across HP maximum, weight maximum and each
 * base stat, one ConfigParameterView per value. It is inflated from layout, then init builds the
 * controls from a player; updateView re-bases them on new values and clear throws away pending
 * choices. handleLevelUp commits the choices: the level rises by one, group capacity, HP and
 * weight maximums and the ability slot count are updated, and every base stat is raised to its
 * chosen value. The control fields are null until init runs, so the other methods require it
 * first.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import game.logic.GameLevelLogic;
import game.model.Player;
import game.model.common.VariableValue;
import game.util.C;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class ConfigureLevelUpView extends LinearLayout {
    
    private Context context;
    private String[] labels;
    ConfigParameterView hpConfigParameterView;
    ConfigParameterView weightConfigParameterView;
    /**
     * Kept in the same order as player.getBaseStats(), because updateView and handleLevelUp pair
     * the two by position.
     */
    List<ConfigParameterView> baseConfigParameterViewList;

    public ConfigureLevelUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The labels array needs at least one entry per base stat; unlike the display views, it is
     * indexed directly with no fallback.
     */
    public void init(Context context, Player player, String[] labels) {
        this.context = context;
        this.labels = labels;
        createView(player);
    }
    
    private void createView(Player player) {
        
        /* Add HP configuration */
        hpConfigParameterView = new ConfigParameterView(context, 20, "HP", player.getHp().getMax(), C.REQUIRED_BP_FOR_HP);
        addView(hpConfigParameterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        /* Add Weight configuration */
        weightConfigParameterView = new ConfigParameterView(context, 20, "Weight", player.getWeight().getMax(), C.REQUIRED_BP_FOR_WEIGHT);
        addView(weightConfigParameterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        /* Add base stats configuration */
        baseConfigParameterViewList = new ArrayList<ConfigParameterView>();
        VariableValue[] baseStatsArray = player.getBaseStats();
        int index = 0;
        for (VariableValue nextVariableValue : baseStatsArray) {
            // Each stat control starts at the stat's base value and charges the base-stat cost per
            // step.
            ConfigParameterView nextConfigParameterView = new ConfigParameterView(context, 20, labels[index], nextVariableValue.getBaseValue(), C.REQUIRED_BP_FOR_BASE_STATS);
            addView(nextConfigParameterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            baseConfigParameterViewList.add(nextConfigParameterView);
            index++;
        }
        
    }
    
    public void updateView(Player player) {
        
        // Resets every control to the player's current values, for example after another level-up
        // has been applied.
        hpConfigParameterView.setOriginalValue(player.getHp().getMax());
        weightConfigParameterView.setOriginalValue(player.getWeight().getMax());
        
        VariableValue[] baseStatsArray = player.getBaseStats();
        int index = 0;
        for (ConfigParameterView nextConfigParameterView : baseConfigParameterViewList) {
            nextConfigParameterView.setOriginalValue(baseStatsArray[index].getBaseValue());
            index++;
        }
        
    }
    
    public void clear() {
        
        hpConfigParameterView.clear();
        weightConfigParameterView.clear();
        for (ConfigParameterView nextConfigParameterView : baseConfigParameterViewList) {
            nextConfigParameterView.clear();
        }
        
    }
    
    
    public void handleLevelUp(Player player) {
        int levelIncrease = 1;
    
        // The level is raised first, so the capacity and HP increments and the slot check below
        // all see the player at the new level.
        player.increaseLevel(levelIncrease);
        V.gameEngine.increaseMaxGroupCapacity(GameLevelLogic.getMaxCapacityIncreasePerLvUp(player));
        // The HP maximum becomes the chosen value plus a per-level bonus, e.g. chosen 50 with a
        // bonus of 5 gives 55; weight has no such bonus.
        player.getHp().setMax(hpConfigParameterView.getCurrentValue() + GameLevelLogic.getHpIncreasePerLvUp(player));
        player.getWeight().setMax(weightConfigParameterView.getCurrentValue());
        
        // One extra battle ability slot whenever the new level is a multiple of the modulus, e.g.
        // with a modulus of 5, reaching level 10 adds a slot and level 11 does not.
        if (player.getLevel() % GameLevelLogic.getMaxBattleAbilitySlotMod() == 0) {
            player.increaseMaxBattleAbilitySlot(1);
        }
        
        VariableValue[] baseStatsArray = player.getBaseStats();
        int index = 0;
        for (ConfigParameterView nextConfigParameterView : baseConfigParameterViewList) {
            // Stat i takes the value from control i, which createView built from the same array
            // position.
            baseStatsArray[index].increaseBaseTo(nextConfigParameterView.getCurrentValue());
            index++;
        }
        
    }
    
}
