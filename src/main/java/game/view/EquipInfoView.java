/*
 * Shows the stats of one equipment item in a horizontal strip: an icon, a table of HP/AP and five
 * base-stat values, a table of six elemental attack and resist values, and a right panel with the
 * weight and two action buttons. init must run once before any other method, because it builds
 * every child view and fills the four value lists that updateDisplay later writes into by index.
 * toggleEquipButton stores a slot, and that stored slot decides both the equip button's label and
 * what each button click does. With a slot set, the buttons remove, or remove and discard, that
 * slot's item; with no slot, they call the hosting EquipActivity. Every action casts the context
 * to EquipActivity, so the view must live inside that activity.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import game.activity.EquipActivity;
import game.activity.R;
import game.logic.EquipLogic;
import game.logic.GameItemLogic;
import game.model.EquipSlot;
import game.model.item.EquipItem;
import game.util.DialogUtil;
import game.util.GConf;
import game.view.factory.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class EquipInfoView extends LinearLayout { 
	
    private Context context;
        
    ImageView iconView;
    TextView weightTextView;
    Button equipButton; // equip or remove
    Button discardButton; // discard or recycle
    
    /**
     * Each list holds value cells in the order they were added to their table row, so index i of
     * an item's effect array lands in column i. After init the sizes are 2, 5, 6 and 6.
     */
    List<TextView> hpApEffectViewList = new ArrayList<TextView>();
    List<TextView> baseStatsEffectViewList = new ArrayList<TextView>();
    List<TextView> elementalAttackEffectViewList = new ArrayList<TextView>();
    List<TextView> elementalResistEffectViewList = new ArrayList<TextView>();
        
    /**
     * Header letters use titleTextSize and only the weight text uses dataTextSize; the value cells
     * use a fixed size of 16 set in constructEffectTextView.
     */
    private int titleTextSize = 15;
    private int dataTextSize = 17;
    private int leftTextMergin = 2;
    private int rightTextMergin = 2;
        
    /**
     * Slot of the shown item when that item is already equipped, or null for an inventory item.
     * Only toggleEquipButton sets it; both button listeners and toggleDiscardButton read it.
     */
    private EquipSlot equipSlot;
    
    // Constructor
    public EquipInfoView(Context context, AttributeSet attrs) {        
        super(context, attrs);
        this.context = context;
    }
        
    public void init() {
            
        setBackgroundResource(R.drawable.picture_window);
        // Starts hidden; no method in this class makes it visible again, so the caller has to show
        // it.
        setVisibility(View.INVISIBLE);
        // Integer division halves the side margins and quarters the vertical ones; for example, a
        // LEFT_MERGIN of 21 gives a left padding of 10.
        setPadding(GConf.LEFT_MERGIN/2, GConf.TOP_MERGIN/4, GConf.RIGHT_MERGIN/2, GConf.BOTTOM_MERGIN/4); // L T R B
        
        // Icon
        ImageView imageView = new ImageView(context);
            
        iconView = imageView;
        // The icon is a fixed 32 by 32 pixel box, and updateDisplay sets or clears its background.
        addView(iconView, new LinearLayout.LayoutParams(32, 32));        
        
        // Equip Effect Table
        TableLayout effectTable = constructEffectTable();
        effectTable.setPadding(5, 0, 5, 0); // Left Top Right Bottom
        addView(effectTable);
        
        TableLayout elementalEffectTable = constructElementalTable();
        elementalEffectTable.setPadding(5, 0, 10, 0); // Left Top Right Bottom
        addView(elementalEffectTable);
        
        LinearLayout rightPanelLayout = constructRightPanelLayout();
        addView(rightPanelLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void equipItem() {
        EquipActivity ea = ((EquipActivity) context);
        ea.equipSelectedItem();
    }
    
    public void discardItem() {
        EquipActivity ea = ((EquipActivity) context);
        ea.discardItem();
    }

    /**
     * With a slot, the button always reads remove and is visible, whatever enabled says. Without
     * one, it reads equip and is visible only when enabled is true. Call this before
     * toggleDiscardButton, which depends on the slot stored here.
     */
    public void toggleEquipButton(boolean enabled, EquipSlot equipSlot) {
        
        this.equipSlot = equipSlot;
        
        if (equipSlot != null) {
            equipButton.setText(context.getString(R.string.button_remove));
            equipButton.setVisibility(View.VISIBLE);
        } else {
            equipButton.setText(context.getString(R.string.button_equip));
            if (enabled) {
                equipButton.setVisibility(View.VISIBLE);
            } else {
                equipButton.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    /**
     * The discard button is hidden only when enabled is false and no slot is stored. For example,
     * enabled=false with an equipped slot still shows it, so an equipped item can always be
     * discarded.
     */
    public void toggleDiscardButton(boolean enabled) {
        if (!enabled && equipSlot == null) {
            discardButton.setVisibility(View.INVISIBLE);
        } else {
            discardButton.setVisibility(View.VISIBLE);
        }       
    }
    
    private LinearLayout constructRightPanelLayout() {
        
        LinearLayout rightPanelLayout = new LinearLayout(context);
        rightPanelLayout.setOrientation(LinearLayout.VERTICAL);
        rightPanelLayout.setPadding(0, 2, 0, 2);
        rightPanelLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // weight
        TextView wTv = new TextView(context);
        wTv.setTextColor(Color.BLACK);
        wTv.setTextSize(dataTextSize);
        weightTextView = wTv;
        rightPanelLayout.addView(wTv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        // Equip button
        int buttonWidth = 80;
        Button b = new Button(context);
        b.setBackgroundResource(R.drawable.button_background);
        b.setTextSize(16f);
        b.setText(context.getString(R.string.button_equip));
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The click reads equipSlot when it happens, not when the listener is created, so
                // it follows the latest toggleEquipButton call.
                if (equipSlot != null) {
                    removeEquipItem(equipSlot);
                } else {
                    equipItem();  
                }
            }
        });
        equipButton = b;
        
        rightPanelLayout.addView(b, new LinearLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT));
        
        // invisible center
        TextView centerTV = new TextView(context);
        // An empty 5 pixel high text view acts as the vertical gap between the two buttons.
        rightPanelLayout.addView(centerTV, new LinearLayout.LayoutParams(buttonWidth, 5));

        // Discard button
        b = new Button(context);
        b.setBackgroundResource(R.drawable.button_background);
        b.setTextSize(16f);
        // The label comes from DialogUtil.getDiscardButton, which is given both the discard and
        // the recycle strings to choose between.
        b.setText(DialogUtil.getDiscardButton(context, R.string.button_discard, R.string.button_recycle));
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (equipSlot != null) {
                    removeAndDiscardItem(equipSlot);
                } else {
                    discardItem();    
                }                
            }
        });
        discardButton = b;
        
        rightPanelLayout.addView(b, new LinearLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT));
        return rightPanelLayout;
    }
    
    /**
     * Reads the slot's item without taking it out and passes both the item and its slot to the
     * activity's two-argument discardItem. An empty slot does nothing.
     */
    public void removeAndDiscardItem(EquipSlot equipSlot) {
        EquipItem ei = equipSlot.getEquipItem();
        if (ei != null) {
            ((EquipActivity) context).discardItem(ei, equipSlot);
        }
    }
    
    /**
     * The order matters: take the item out of the slot, undo its effect on the player (false
     * reverses it), put it back in the inventory, then refresh, so the screen shows the reverted
     * stats. An empty slot returns null and nothing else happens.
     */
    public void removeEquipItem(EquipSlot equipSlot) {
        EquipItem ei = equipSlot.removeEquipItem();
        // - revert stats        
        if (ei != null) {
            EquipLogic.applyEquipEffect(((EquipActivity) context).getPlayer(), ei, false);
            
            // restore to inventory.
            GameItemLogic.addItemToInventory(ei);
            
            // - refresh display
            ((EquipActivity) context).refreshAfterEquipOrRemove();
        }
    }
    
    private TableLayout constructEffectTable() {
        
        TableLayout effectTable = new TableLayout(context);
        
        TableRow tr = new TableRow(context);   
             
        // The trailing spaces in the header text widen the HP column.
        tr.addView(ViewFactory.generateTextView(context, "HP  ", this.titleTextSize, true, Color.BLACK));
        tr.addView(ViewFactory.generateTextView(context, "AP", this.titleTextSize, true, Color.BLACK));
        effectTable.addView(tr);        
        
        // row 2
        TableRow valueRow = new TableRow(context);
        valueRow.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        // Two calls create two value cells: index 0 under HP and index 1 under AP.
        constructEffectTextView(valueRow, hpApEffectViewList);        
        constructEffectTextView(valueRow, hpApEffectViewList);
        effectTable.addView(valueRow);        
        
        // Base Stats row:                
        TableRow baseStatRow = new TableRow(context);        
        baseStatRow.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        
        // Five header letters; the value row below gets exactly five cells, so header and value
        // columns match.
        baseStatRow.addView(ViewFactory.generateTextView(context, "A ", this.titleTextSize, true, Color.BLACK));
        baseStatRow.addView(ViewFactory.generateTextView(context, "G ", this.titleTextSize, true, Color.BLACK));
        baseStatRow.addView(ViewFactory.generateTextView(context, "S ", this.titleTextSize, true, Color.BLACK));
        baseStatRow.addView(ViewFactory.generateTextView(context, "T ", this.titleTextSize, true, Color.BLACK));
        baseStatRow.addView(ViewFactory.generateTextView(context, "L ", this.titleTextSize, true, Color.BLACK));
        effectTable.addView(baseStatRow);
        
        // row 4
        TableRow baseStatsValueRow = new TableRow(context); 
        baseStatsValueRow.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        constructEffectTextView(baseStatsValueRow, baseStatsEffectViewList); 
        constructEffectTextView(baseStatsValueRow, baseStatsEffectViewList);
        constructEffectTextView(baseStatsValueRow, baseStatsEffectViewList);
        constructEffectTextView(baseStatsValueRow, baseStatsEffectViewList);
        constructEffectTextView(baseStatsValueRow, baseStatsEffectViewList);
        effectTable.addView(baseStatsValueRow);
                
        return effectTable;
        
    }
    
    protected void constructEffectTextView(TableRow tr, List<TextView> effectViewList) {
        // The placeholder "1" is always overwritten by updateDisplay. Adding the cell to both the
        // row and the list keeps list order equal to column order.
        TextView effectTextView = ViewFactory.generateTextView(context, "1", 16, false);
        tr.addView(effectTextView);
        effectViewList.add(effectTextView);
    }
    
    private TableLayout constructElementalTable() {
        TableLayout elementalTable = new TableLayout(context);
        
        // First row - Titles
        TableRow tr = new TableRow(context);        
        
        // These six headers serve both the attack row and the resist row below them, which is why
        // each of those rows has exactly six cells.
        tr.addView(ViewFactory.generateTextView(context, "F ", this.titleTextSize, true, Color.BLACK));
        tr.addView(ViewFactory.generateTextView(context, "I ", this.titleTextSize, true, Color.BLACK));
        tr.addView(ViewFactory.generateTextView(context, "E ", this.titleTextSize, true, Color.BLACK));
        tr.addView(ViewFactory.generateTextView(context, "T ", this.titleTextSize, true, Color.BLACK));
        tr.addView(ViewFactory.generateTextView(context, "D ", this.titleTextSize, true, Color.BLACK));
        tr.addView(ViewFactory.generateTextView(context, "L ", this.titleTextSize, true, Color.BLACK));
        
        elementalTable.addView(tr);
        
        // Second row - Values
        TableRow elementalAttackRow = new TableRow(context);
        elementalAttackRow.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        constructEffectTextView(elementalAttackRow, elementalAttackEffectViewList);
        constructEffectTextView(elementalAttackRow, elementalAttackEffectViewList);
        constructEffectTextView(elementalAttackRow, elementalAttackEffectViewList);
        constructEffectTextView(elementalAttackRow, elementalAttackEffectViewList);
        constructEffectTextView(elementalAttackRow, elementalAttackEffectViewList);
        constructEffectTextView(elementalAttackRow, elementalAttackEffectViewList);
        
        elementalTable.addView(elementalAttackRow);
        
        // Third row - Values
        TableRow elementalResistRow = new TableRow(context); 
        elementalResistRow.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        constructEffectTextView(elementalResistRow, elementalResistEffectViewList);
        constructEffectTextView(elementalResistRow, elementalResistEffectViewList);
        constructEffectTextView(elementalResistRow, elementalResistEffectViewList);
        constructEffectTextView(elementalResistRow, elementalResistEffectViewList);
        constructEffectTextView(elementalResistRow, elementalResistEffectViewList);
        constructEffectTextView(elementalResistRow, elementalResistEffectViewList);
        
        elementalTable.addView(elementalResistRow);
         
        return elementalTable;
    }
    
    /**
     * For an undefined item, background resource 0 clears the icon, the weight text is emptied and
     * every value cell shows "-". Otherwise a weight of 12, for example, shows as "W: 12".
     */
    public void updateDisplay(EquipItem targetItem) {
        
        if (targetItem.isUndefined()) {
            iconView.setBackgroundResource(0);                    
            weightTextView.setText("");      
        } else {
            iconView.setBackgroundResource(targetItem.getImageId());
            weightTextView.setText("W: " + targetItem.getWeight());
        }
        
        updateEffectTable(targetItem);
    }
    
    protected void updateEffectTable(EquipItem targetItem) {
        
        // An undefined item blanks all four tables whatever its arrays hold.
        if (targetItem.isUndefined()) {
            voidEffectTable(targetItem.getHpApEffectArray(), hpApEffectViewList);
            voidEffectTable(targetItem.getBaseEffectArray(), baseStatsEffectViewList);
            voidEffectTable(targetItem.getElementalAttackArray(), elementalAttackEffectViewList);
            voidEffectTable(targetItem.getElementalResistArray(), elementalResistEffectViewList);
        } else {
            updateEffectTable(targetItem.getHpApEffectArray(), hpApEffectViewList);
            updateEffectTable(targetItem.getBaseEffectArray(), baseStatsEffectViewList);
            updateEffectTable(targetItem.getElementalAttackArray(), elementalAttackEffectViewList);
            updateEffectTable(targetItem.getElementalResistArray(), elementalResistEffectViewList);
        }
        
    }
    
    /**
     * Ignores effectArray and writes 0 to every cell; assignDataAndFontColor shows 0 as a black
     * "-".
     */
    protected void voidEffectTable(int[] effectArray, List<TextView> effectViewList) {        
        for (int i = 0; i < effectViewList.size(); ++i) {
            assignDataAndFontColor(effectViewList.get(i), 0);
        }
    }
        
    /**
     * The array length drives the loop, so it must not exceed the list size (2, 5 or 6). A shorter
     * array leaves the remaining cells showing their previous values. A null array shows a "-" in
     * every cell.
     */
    protected void updateEffectTable(int[] effectArray, List<TextView> effectViewList) {
        if (effectArray != null) {
            for (int i = 0; i < effectArray.length; ++i) {
                assignDataAndFontColor(effectViewList.get(i), effectArray[i]);
            }   
        } else {
            for (int i = 0; i < effectViewList.size(); ++i) {
                assignDataAndFontColor(effectViewList.get(i), 0);
            }
        }
        
    }
    
    /**
     * The sign picks the colour: 3 shows as blue "3", -2 as red "-2", and 0 as black "-". For
     * zero, the number text set first is replaced by the dash.
     */
    private void assignDataAndFontColor(TextView targetTextView, int value) {
        targetTextView.setText("" + value);
        
        if (value > 0) {
            targetTextView.setTextColor(Color.BLUE);
        } else if (value < 0) {
            targetTextView.setTextColor(Color.RED);
        } else {
            targetTextView.setTextColor(Color.BLACK);
            targetTextView.setText("-");
        }
    }
}
