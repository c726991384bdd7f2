/*
 * Shows a player's equipment as one DisplayEquipSlotView row per equip slot, labelled by position.
 * Before building, it grants extra accessory slots according to the player's dress level by
 * enabling accessory slots that are still disabled. updateView rebuilds all rows, and
 * clearAllSelection removes highlight and focus from every row.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import game.constant.E;
import game.logic.AbilityLogic;
import game.logic.EquipLogic;
import game.model.EquipSlot;
import game.model.Player;

import java.util.List;

public class DisplayEquipItemView extends LinearLayout {
    
    private Context context;
    private Player displayPlayer;
    private String[] labels;

    public DisplayEquipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void init(Context context, Player player, String[] labels) {
        this.context = context;
        this.displayPlayer = player;
        this.labels = labels;
        createView();
    }
    
    private void createView() {
        
        List<EquipSlot> equipSlotList = displayPlayer.getEquipSlotList();
        
        /* Check for extra accessory slots depending on the dress level */
        checkExtraEquipSlot(equipSlotList);
        
        /* Loop through the equip slot list and display their label */
        int index = 0;
        for (EquipSlot nextSlot : equipSlotList) {

            DisplayEquipSlotView desv = new DisplayEquipSlotView(context);
            desv.init(getLabel(index), nextSlot);
            addView(desv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            index++;

        }
    }
    
    private void checkExtraEquipSlot(List<EquipSlot> equipSlotList) {
        /* Each dress level grants one extra accessory slot */
        int extraAccessorySlot = AbilityLogic.getDressLevel(displayPlayer);
        
        /* Enable the accessory slot if the job's own slots leave it disabled, so a refresh adds none */
        List<EquipSlot> jobSlotList = EquipLogic.getEquipSlotList(displayPlayer);
        // One pass per dress level; each pass enables only the first disabled accessory slot.
        // Example: dress level 2 with ACC_1 already enabled and ACC_2 to ACC_4 disabled enables
        // ACC_2 and ACC_3. When all four are enabled, a pass changes nothing.
        for (int i = 0; i < extraAccessorySlot; i++) {
            for (int equipIndex = E.ACC_1; equipIndex <= E.ACC_4; equipIndex++) {
                EquipSlot nextAccessorySlot = jobSlotList.get(equipIndex);
                if (nextAccessorySlot.isEnabled() == false) {
                    nextAccessorySlot.setEnabled(true);
                    // The player's list is changed at the same index, so both lists must be
                    // indexed the same way for positions ACC_1 through ACC_4.
                    equipSlotList.get(equipIndex).setEnabled(true);
                    break;
                }
            }
        }
    }
    
    /**
     * Labels are matched to slots by position, with the first label reused when labels run out.
     */
    private String getLabel(int index) {
        if (index >= labels.length) {
            index = 0;
        }
        
        return labels[index];
    }
    
    public void clearAllSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View nextView = getChildAt(i);
            // Only slot rows are touched; any other child type is skipped.
            if (nextView instanceof DisplayEquipSlotView) {
                ((DisplayEquipSlotView) nextView).clearSelection();
            }
        }
    }
    
    public void updateView(Player displayPlayer) {
        this.displayPlayer = displayPlayer;
        removeAllViews();
        createView();
    }
    
}
