/*
 * Builds one horizontal row for a battle reward: the player's icon, a fixed 20-pixel gap and the
 * player's bonus TP. A player who can no longer battle gets a different background.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.model.Player;

public class PlayerBattleRewardView extends LinearLayout {
	private int iconSize;
	private TextView bonusTpView;
	private int width;
	private int height;
	
	private ImageView iconView;

	private Context context;

	public PlayerBattleRewardView(Context context, Player player, 
			int iconSize, int width, int height) {
		super(context);
		this.context = context;
		this.iconSize = iconSize;
		this.width = width;
		this.height = height;
		initView(player);		
	}
	
	private void initView(Player player) {
    	setOrientation(LinearLayout.HORIZONTAL);
    	setGravity(Gravity.CENTER_VERTICAL);
    	setClickable(false);
    	// A player who cannot still battle gets the dead background here and, further down, no TP
    	// text at all.
    	if (!player.canStillBattle()) {
    		setBackgroundResource(R.drawable.button_background_dead);
    	} else {
    		setBackgroundResource(R.drawable.button_background);	
    	}
    	setFocusable(false);
    	
       	iconView = new ImageView(context);
        // An image id of 0 or less leaves the icon empty, but the icon is still added, so the row
        // keeps its layout.
        if (player.getImageId() > 0) {
        	iconView.setImageResource(player.getImageId());
        }
        addView(iconView, 
        		new LinearLayout.LayoutParams(iconSize, iconSize));
    	
    	TextView fillerView = new TextView(context);
        addView(fillerView, new LinearLayout.LayoutParams(20, height));
        
        bonusTpView = new TextView(context);
        // The 3-pixel top padding moves the TP text down within a cell of the given height.
        bonusTpView.setPadding(0, 3, 0, 0);
        bonusTpView.setText("TP: " + player.getBonusTp());
        bonusTpView.setTextColor(Color.WHITE);
        bonusTpView.setTextSize(20);
        
        if (player.canStillBattle()) {
	        addView(bonusTpView, 
	        		new LinearLayout.LayoutParams(width, height));
        }
	}

}
