/*
 * Shows the party as PlayerWindowView cards, one per player in the game engine's player list,
 * followed by a cancel button whose click calls cancelRequestedItem on the hosting ItemActivity.
 * setPartyFocused switches the cards between an active and a greyed state. refreshPartyData pushes
 * current player data into the cards by child position, which relies on the cards being added in
 * player-list order with the cancel button last.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import game.activity.ItemActivity;
import game.activity.R;
import game.model.Player;
import game.util.V;
import game.view.advhelper.AdventureHelperView;

public class PartyWindowView extends AdventureHelperView {
	Button cancelButton;
	private boolean hasCancelButton = true;
	
	private Context context;
	
	public PartyWindowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Passing -1 for both sizes makes each card fall back to its own default icon size and
		// width.
		initView(-1, -1);
	}

	public void setHasCancelButton(boolean hasCancelButton) {
		this.hasCancelButton = hasCancelButton;
	}
	
	public void setPartyFocused(boolean focused) {
		int n = getChildCount();
		
		if (focused) {
			// Only the first card becomes focusable and takes focus, but every child, the cancel
			// button included, gets the active background.
			for (int i = 0; i < n; i++) {
				if (i == 0) {
					getChildAt(i).setFocusable(true);
					getChildAt(i).requestFocus();
				}
				getChildAt(i).setBackgroundResource(R.drawable.button_background);
			}
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			for (int i = 0; i < n; i++) {
				getChildAt(i).setBackgroundResource(R.drawable.grey_translucent_background);
			}
			cancelButton.setVisibility(View.INVISIBLE);
		}
		
		setClickable(focused);
		setFocusable(focused);
	}

	public void refreshPartyData() {
		int n = getChildCount();
		for (int i = 0; i < n; i++) {
			// The last child is taken to be the cancel button and skipped: 3 players give 4
			// children, and only indices 0 to 2 are refreshed.
			if (i == n -1) {
				continue;
			} else {
				View child = getChildAt(i);
				if (child instanceof PlayerWindowView) {
					((PlayerWindowView) child).refreshPlayerData(V.gameEngine.getPlayer(i));
				}
			}
		}
	}
	
	private void initView(int iconSize, int width) {
		for (Player nextPlayer : V.gameEngine.getPlayerList()) {
			addView(new PlayerWindowView(context, nextPlayer, iconSize, width), 
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));	
		}
		
		// Built even when not added, because setPartyFocused sets its visibility either way.
		cancelButton = new Button(context);
		cancelButton.setText("Cancel");
    	cancelButton.setBackgroundResource(R.drawable.button_background);
    	
    	cancelButton.setOnClickListener(new View.OnClickListener() {
	    	   @Override
			public void onClick(View arg0) {
	    		   ((ItemActivity)context).cancelRequestedItem();
			}
	    });
    	
    	if (hasCancelButton) {
    		addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	}
	}

	@Override
	public void updateView() {

	}
	
}
