/*
 * Builds one shop row: icon, name, price, a quantity stepper and the count the party already
 * holds. Quantity changes go through decreaseCount and increaseCount. These save the count in the
 * global V.shopCountMap and V.shopViewMap, keyed by item, and push price and weight deltas into
 * the hosting ShopActivity's running charge and capacity. A row built again for the same item
 * takes its count back from V.shopCountMap, so recycled list rows keep their quantities. The
 * context must be a ShopActivity, since every count change casts it.
 */
package game.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.activity.ShopActivity;
import game.logic.GameItemLogic;
import game.model.item.Item;
import game.util.DialogUtil;
import game.util.V;
import game.view.list.BaseListItem;

public class ShopItemView extends BaseListItem {
	private Item item;
	/**
	 * Quantity the player has chosen to buy, never below zero; the purchase total lives in
	 * ShopActivity.
	 */
	private int count = 0;
	private Button decreaseButton, increaseButton;
	private TextView countView, currentCountView;
	private Context context;
	
	public ShopItemView(Context context, Item newItem) {
		super(context);
		setSupportDpadAction(true);
		setFocusable(true);
		this.item = newItem;
		this.context = context;
		// Restores a count chosen earlier for this item, since list rows can be rebuilt while
		// scrolling or refiltering.
		if(V.shopCountMap.get(item)!=null){ 
			this.count = V.shopCountMap.get(item);
		}
		init();
	}

	@Override
	public void handleKeyDpadLeft(){
		Log.i("SIV-hanldeKeyDpadLeft", "LEFT pressed");
	}
	@Override
	public void handleKeyDpadRight() {
		Log.i("SIV-hanldeKeyDpadRight", "RIGHT pressed");
	}
	@Override
	public void handleLeftMoveTouch(){
		decreaseCount();
	}
	@Override
	public void handleRightMoveTouch() {
		increaseCount();
	}
	
	@Override
	public void handleLongClick() {
		showItemInfo();
	}
	
	private void init() {
		this.setOrientation(HORIZONTAL);
		// Row height and the column widths below are raw pixel values passed straight to
		// LayoutParams.
		int listHeight = 60;
		
        ImageView iconView = new ImageView(context);
		if(item.getImageId()>0) iconView.setImageResource(item.getImageId());
		iconView.setPadding(0, 14, 2, 0);
		iconView.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v) {
				showItemInfo();
			}
		});
        addView(iconView, new LinearLayout.LayoutParams(40, 40));
        
		TextView nameView = new TextView(context);
		nameView.setText(item.getName());
		nameView.setGravity(Gravity.CENTER_VERTICAL);
		nameView.setTextSize(12);
		nameView.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v) {
				showItemInfo();
			}
		});
        addView(nameView, new LinearLayout.LayoutParams(110, listHeight));
        
		TextView priceView = new TextView(context);
		priceView.setText(item.getPrice()+"G");
		priceView.setGravity(Gravity.CENTER_VERTICAL);
		priceView.setTextSize(14);
        addView(priceView, new LinearLayout.LayoutParams(50, listHeight));
        
        decreaseButton = new Button(context);
        decreaseButton.setFocusable(true);
        decreaseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { 
				decreaseCount();
			}
		});
        decreaseButton.setBackgroundResource(R.drawable.button_background);
        decreaseButton.setText("<");
        decreaseButton.setFocusable(true);
        addView(decreaseButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, listHeight));
	
        countView = new TextView(context);
		countView.setTextSize(20);
		countView.setGravity(Gravity.CENTER);
		countView.setText(""+count);
        addView(countView, new LinearLayout.LayoutParams(40, listHeight));
        
        increaseButton = new Button(context);
        increaseButton.setFocusable(true);
        increaseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				increaseCount();
			}
		});
        increaseButton.setBackgroundResource(R.drawable.button_background);
        increaseButton.setText(">");
        increaseButton.setFocusable(true);
        addView(increaseButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, listHeight));
        
        currentCountView = new TextView(context);
        currentCountView.setTextSize(14);
        currentCountView.setGravity(Gravity.CENTER);
        // Shows how many of this item the party already has, or 0 if GameItemLogic finds none.
        Item currentItem = GameItemLogic.findItem(item);
        if(currentItem!=null) currentCountView.setText("  (" + currentItem.getRemaining() + ")");
        else currentCountView.setText("  ("+0+")");
        addView(currentCountView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, listHeight));
	}

	public void decreaseCount(){
		// Stops at zero, so the charge and capacity only get back what this row added.
		if(count>0){
			count--;
			V.shopViewMap.put(item, this);
			V.shopCountMap.put(item, count);
			((ShopActivity)context).addToTotalCharge(-item.getPrice());
			((ShopActivity)context).addToCapacity(-item.getWeight());
			updateDisplay();
		}
	}
	
	public void increaseCount(){
		// Both limits must pass. Capacity is checked with the item's weight first. Then the gold
		// left after pending purchases must cover one more. E.g. 500 gold, 420 already charged and
		// price 100 leaves 80, so the press is refused.
		boolean overCapacity = ((ShopActivity)context).getCapacity().isOverLimit(item.getWeight());
		
		if(!overCapacity && V.gameEngine.getGold() - ((ShopActivity)context).getTotalCharge() >= item.getPrice()) {
			count++;
			V.shopViewMap.put(item, this);
			V.shopCountMap.put(item, count);
			((ShopActivity)context).addToTotalCharge(item.getPrice());
			((ShopActivity)context).addToCapacity(item.getWeight());
			updateDisplay();
		}
	}
	private void updateDisplay(){
		countView.setText(""+count);
		Item currentItem = GameItemLogic.findItem(item);
        if(currentItem!=null) currentCountView.setText("  (" + currentItem.getRemaining() + ")");
        else currentCountView.setText("  ("+0+")");
		((ShopActivity)context).updateTotalCharge();
	}
	
	public void resetView() {
		// Zeroes only this row's count and labels. It leaves V.shopCountMap and the activity's
		// charge and capacity unchanged, so those are expected to be reset by the caller.
		count = 0;
		updateDisplay();
	}
	
	private void showItemInfo(){
		String itemData = context.getString(R.string.dialog_label_use, item.getTypeString());
		itemData += "\n" + context.getString(R.string.dialog_label_weight, item.getWeight());
		itemData += "\n\n" + item.getDescription();
		DialogUtil.showInfoDialog(context, item.getName(), itemData, "OK");
	}
	
	public int getCount() {
		return count;
	}
	/**
	 * Sets the label but does not touch the global maps or the activity totals.
	 */
	public void setCount(int count) {
		this.count = count;
		this.countView.setText(""+count);
	}
	public Item getItem() {
		return item;
	}
	
	@Override
	public String toString() {
		return "Item: " + item.getName() + ", count: " + count;
	}
}
