/*
 * Renders one equipment slot as a label, the equipped item with its remaining count, and a small
 * spacer; a disabled slot renders nothing. Touch highlights the item cell, focus shows the item's
 * details in the hosting EquipActivity, and a long press either applies a durability-recovery item
 * to the equipment or unequips it. Unequipping reverses the item's effect on the player, returns
 * it to the inventory and asks the activity to refresh. The context must be an EquipActivity,
 * because the handlers cast it.
 */
package game.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.EquipActivity;
import game.activity.R;
import game.logic.EquipLogic;
import game.logic.GameItemLogic;
import game.logic.ItemLogic;
import game.model.EquipSlot;
import game.model.item.EquipItem;
import game.util.C;
import game.util.LanguageUtil;
import game.util.V;

public class DisplayEquipSlotView extends LinearLayout {
    
    private Context context;
    private TextView equipItemTextView;

    public DisplayEquipSlotView(Context context) {
        super(context);
        this.context = context;
    }
    
    public void init(String label, EquipSlot equipSlot) {
        createView(label, equipSlot);
    }
    
    private void createView(String label, final EquipSlot equipSlot) {
        // A disabled slot leaves this layout empty and equipItemTextView null, which
        // clearSelection relies on.
        if (equipSlot.isEnabled()) {
            
            /* Create label for the equip slot */
            TextView labelTextView = new TextView(context);
            labelTextView.setText(label);
            labelTextView.setGravity(Gravity.CENTER_VERTICAL);
            
            // Japanese text gets a smaller font and a narrower label column, which is given to the
            // item column instead (45 plus 135 against 60 plus 120).
            if (LanguageUtil.isJapaneseLocale(context)) {
                labelTextView.setTextSize(11.0f);
                addView(labelTextView, new LinearLayout.LayoutParams(45, 24));
            } else {
                addView(labelTextView, new LinearLayout.LayoutParams(60, 24));
            }
            
            /* Create the view for the equipped item */
            equipItemTextView = new TextView(context);
            // Focus in touch mode lets a single tap focus the cell, which triggers the focus
            // listener that shows the item details.
            equipItemTextView.setFocusable(true);
            equipItemTextView.setFocusableInTouchMode(true);
            equipItemTextView.setBackgroundResource(R.drawable.equip_slot_background);
            // An enabled slot with no item still gets a blank framed cell, but with no listeners
            // attached.
            if (equipSlot.hasEquipItem()) {
                EquipItem equipItem = equipSlot.getEquipItem();
                // Example text: " Iron Sword (12)", the item name followed by its remaining count.
                equipItemTextView.setText(" " + equipItem.getName() + " (" + equipItem.getRemaining() + ")");
                equipItemTextView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        // In a durability-recovery mode, a long press on the matching kind of
                        // equipment (weapon or protective gear) uses the item on it and refreshes;
                        // any other long press unequips.
                        if ((V.useItemState == C.RECOVER_WEAPON_DURABILITY && equipSlot.hasWeaponEquipped()) ||
                            (V.useItemState == C.RECOVER_PROTECT_GEAR_DURABILITY && equipSlot.hasProtectiveGearEquipped())) {
                            ItemLogic.executeItemOnEquipItem(context, equipSlot.getEquipItem());
                            ((EquipActivity) context).refreshAfterEquipOrRemove();
                        }
                        else {
                            removeEquipItem(equipSlot);
                        }
                        // Returning true consumes the long press so no ordinary click follows it.
                        return true;
                    }
                });
                equipItemTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Only the focused cell is highlighted; losing focus restores the normal
                        // background.
                        if (hasFocus) {
                            ((EquipActivity) context).showEquipInfoView(equipSlot);
                            equipItemTextView.setBackgroundResource(R.drawable.highlight_equip_slot_background);
                        }
                        else {
                            equipItemTextView.setBackgroundResource(R.drawable.equip_slot_background);
                        }
                    }
                });
                equipItemTextView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if ((V.useItemState == C.RECOVER_WEAPON_DURABILITY && equipSlot.hasWeaponEquipped()) ||
                            (V.useItemState == C.RECOVER_PROTECT_GEAR_DURABILITY && equipSlot.hasProtectiveGearEquipped())) {
                            // Highlight while the finger is down and restore it on release.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                equipItemTextView.setBackgroundResource(R.drawable.highlight_equip_slot_background);
                            }
                            else if (event.getAction() == MotionEvent.ACTION_UP) {
                                equipItemTextView.setBackgroundResource(R.drawable.equip_slot_background);
                            }
                        }
                        else {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                equipItemTextView.setBackgroundResource(R.drawable.highlight_equip_slot_background);
                            }
                            else if (event.getAction() == MotionEvent.ACTION_UP) {
                                equipItemTextView.setBackgroundResource(R.drawable.equip_slot_background);
                            }
                        }
                        // Returning false leaves the event unconsumed, so focus and long-click
                        // handling still receive it.
                        return false;
                    }
                });
            }
            
            if (LanguageUtil.isJapaneseLocale(context)) {
                equipItemTextView.setTextSize(11.0f);
                addView(equipItemTextView, new LinearLayout.LayoutParams(135, 20));
            } else {
                addView(equipItemTextView, new LinearLayout.LayoutParams(120, 20));
            }

            TextView fillerTextView = new TextView(context);
            fillerTextView.setWidth(5);
            addView(fillerTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 24));
            
        }
    }
    
    /**
     * Restores the normal background and drops focus; does nothing for a disabled slot, which has
     * no item cell.
     */
    public void clearSelection() {
        if (equipItemTextView != null) {
            equipItemTextView.setBackgroundResource(R.drawable.equip_slot_background);
            clearFocus();
        }
    }
    
    /**
     * Does nothing if the slot was already empty. Otherwise the item's effect is reversed on the
     * activity's player before the item returns to the inventory, and the activity redraws the
     * equipment.
     */
    public void removeEquipItem(EquipSlot equipSlot) {
        EquipItem removedItem = equipSlot.removeEquipItem();
        if (removedItem != null) {
            EquipLogic.applyEquipEffect(((EquipActivity) context).getPlayer(), removedItem, false);
            GameItemLogic.addItemToInventory(removedItem);
            ((EquipActivity) context).refreshAfterEquipOrRemove();
        }
    }
}
