/*
 * Builds a clickable vertical card for one party member, made of a small spacer, the player's icon
 * and an HP line; a click passes the player to the hosting ItemActivity's useItemOn. Sizes of -1
 * are replaced by defaults of 80 for the icon and 128 for the HP text width. updateView reads the
 * stored player, while refreshPlayerData writes the HP of whichever player it is given.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.ItemActivity;
import game.activity.R;
import game.model.Player;
import game.view.advhelper.AdventureHelperView;

public class PlayerWindowView extends AdventureHelperView {
	private TextView statusView;
	private TextView hpView;
	
	private Player player;
	
	private ImageView iconView;

	private int iconSize;
	private int width;
	
	private Context context;
	
	public PlayerWindowView(Context context, Player player) {
		super(context, LinearLayout.VERTICAL);
		this.context = context;
		init(player);
	}
	
	public PlayerWindowView(Context context, Player player, int iconSize, int width) {
		super(context, LinearLayout.VERTICAL);
		this.context = context;
		
		this.iconSize = iconSize;
		this.width = width;
		
		init(player);
	}
	
	/**
	 * Only the HP text changes and the stored player stays the one passed at construction, so a
	 * later updateView shows that player's HP again.
	 */
	public void refreshPlayerData(Player player) {
		hpView.setText("  HP: " + player.getHp().getData());
	}

	private void init(Player player) {
		this.player = player;
		
		setOrientation(LinearLayout.VERTICAL);
    	setGravity(Gravity.CENTER);
    	setClickable(true);
    	setBackgroundResource(R.drawable.button_background);
    	setFocusable(true);	
    	
    	TextView fillerView = new TextView(context);
        addView(fillerView, new LinearLayout.LayoutParams(10, 10));
        
       	iconView = new ImageView(context);
        if (player.getImageId() > 0) {
        	iconView.setImageResource(player.getImageId());
        }
        
        iconView.setPadding(0, 2, 5, 0);
        
        // -1 asks for the default. Any other value, including 0, is used as given.
        if (iconSize == -1) {
        	iconSize = 80;
        }
        
        addView(iconView, 
        		new LinearLayout.LayoutParams(iconSize, iconSize));
        
    	statusView = new TextView(context);
    	statusView.setText("  Normal");
    	statusView.setTextColor(Color.BLACK);
    	statusView.setTextSize(16);
    	
        hpView = new TextView(context);
        hpView.setText("  HP: " + player.getHp().getData());
        hpView.setTextColor(Color.WHITE);
        hpView.setTextSize(16);
        
        if (width == -1) {
        	width = 128;
        }
        
        int hpViewHeight;
        
        // Orientation was set to VERTICAL above, so this always picks WRAP_CONTENT. The value is
        // used as the HP view's height, not as a layout hpViewHeight.
        if (getOrientation() == LinearLayout.HORIZONTAL) {
        	hpViewHeight = LayoutParams.FILL_PARENT;
        } else {
        	hpViewHeight = LayoutParams.WRAP_CONTENT;
        }
        
        addView(hpView, 
        		new LinearLayout.LayoutParams(width, hpViewHeight));
        
        // The listener captures the player given to init. The context must be an ItemActivity, or
        // the cast fails on click.
        setOnClickListener(new View.OnClickListener() {
     	   @Override
			public void onClick(View arg0) {
     		   ((ItemActivity)context).useItemOn(player);
			}
     	});
        
	}

	@Override
	public void updateView() {
		hpView.setText("  HP: " + player.getHp().getData());		
	}
	
}
