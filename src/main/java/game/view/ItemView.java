/*
 * Builds one list row for an item: the remaining count, an icon (or a 3 pixel spacer for
 * equipment) and the name. Only while V.subState equals IDENTIFY_ITEM_AS_SERVICE, it also adds a
 * price and identify and sell buttons. The sub-state is read once in init, so a row keeps the
 * layout it was built with. The buttons forward the row's item to the host only when the host is
 * an IdentifyItemActivity.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.IdentifyItemActivity;
import game.activity.R;
import game.logic.GameLevelLogic;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.util.C;
import game.util.LanguageUtil;
import game.util.V;

public class ItemView extends LinearLayout { 
	
	private Item item;
	
	private TextView remainingView;
	private ImageView iconView;
	private TextView nameView;
	
	public ItemView(Context context, Item item) {
		super(context);
		
		this.item = item;		
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		init(context);
	}
	
	private void init(final Context context) {
		
		remainingView = new TextView(context);		
		remainingView.setTextSize(20);
		remainingView.setTextColor(Color.WHITE);
		// The leading space sets the count off from the edge; setRemaining later writes the number
		// without it.
		remainingView.setText(" " + item.getRemaining());
		addView(remainingView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// IconView:
		if (item instanceof EquipItem) {
			// no icon, spacer only
			TextView t = new TextView(context);
			addView(t, new LinearLayout.LayoutParams(3, LayoutParams.WRAP_CONTENT));
		} else {
			iconView = new ImageView(context);
			if (item.getImageId() > 0) {
				iconView.setImageResource(item.getImageId());
			}
			        
			iconView.setPadding(0, 2, 5, 0);
			addView(iconView, new LinearLayout.LayoutParams(32, 32));	
		}
		
		nameView = new TextView(context);
		nameView.setText(item.getName());
		nameView.setTextColor(Color.WHITE);
		nameView.setTextSize(14);
		
		// A Japanese locale shrinks the name from 14 to 11.
		if (LanguageUtil.isJapaneseLocale(context)) {
        	nameView.setTextSize(11);
        }
		
		addView(nameView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		
		// Only shown on the identify item screen
		if (V.subState == C.IDENTIFY_ITEM_AS_SERVICE) {
			int identifyButtonListHeight = 45;
			
			TextView priceView = new TextView(context);
			
			// The price is the remaining count times the identify cost; for example, 3 remaining
			// at a cost of 50 shows "150 G".
			int basePrice = item.getRemaining() * GameLevelLogic.getIdentifyCost();
					
			priceView.setText(basePrice + " G");
			priceView.setPadding(10, 0, 10, 0);
			priceView.setTextColor(Color.WHITE);
			priceView.setTextSize(20);
			
			addView(priceView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			/*
			 * Block Identify Button
			 */
			
			TextView t = new TextView(context);
			// The 25 by 45 pixel spacers separate the buttons and give this row a height of at
			// least 45 pixels.
			addView(t, new LinearLayout.LayoutParams(25, identifyButtonListHeight));
			
			Button entryView_blockIdentify = new Button(context);
			entryView_blockIdentify.setBackgroundResource(R.drawable.button_background);
			entryView_blockIdentify.setText(context.getString(R.string.button_identify));
			entryView_blockIdentify.setTextSize(20);
			entryView_blockIdentify.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					handleIdentifyItem(context);					
				}
			});
			addView(entryView_blockIdentify, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			/*
			 * Block SELL Button
			 */
			
			t = new TextView(context);
			addView(t, new LinearLayout.LayoutParams(25, identifyButtonListHeight));
			
			Button entryView_blockSell = new Button(context);
			entryView_blockSell.setBackgroundResource(R.drawable.button_background);
			entryView_blockSell.setText(context.getString(R.string.button_sell));
			entryView_blockSell.setTextSize(20);
			entryView_blockSell.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					handleSellItem(context);
				}
			});
			addView(entryView_blockSell, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
		}
	}
	
	/**
	 * Does nothing when the host is not an IdentifyItemActivity; the same holds for
	 * handleSellItem.
	 */
	private void handleIdentifyItem(Context context) {
		if (context instanceof IdentifyItemActivity) {
			((IdentifyItemActivity) context).identifyItem(item);
		}
	}
	
	private void handleSellItem(Context context) {
		if (context instanceof IdentifyItemActivity) {
			((IdentifyItemActivity) context).sellItem(item);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	public void handleUseItem(int index) {
	}
		
	/**
	 * True when at least one unit is left; a count of zero or less gives false.
	 */
	public boolean isItemRemain() {
		return this.item.getRemaining() > 0;
	}
        
    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }
 
    public void setText(String text) {
        nameView.setText(text);
    }
    
    public void setRemaining(int remaining) {
        remainingView.setText("" + remaining);
    }
    
    public Item getItem() {
    	return this.item;
    }
}
