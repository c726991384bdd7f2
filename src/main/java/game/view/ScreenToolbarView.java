/*
 * Builds and runs the row of square image buttons that switches between game screens. After
 * inflation, init must be called: it creates each button, wires its click handler, adds only the
 * buttons that fit the current screen and game state, and then sets the visibility of the
 * OpenFeint button. Click handlers read and write the shared globals in V and move between screens
 * through ScreenUtil. The exit handler picks how far to close by checking V.state and V.subState;
 * ScrollableTileView.requestMove sets that subState when the party is over weight.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.openfeint.api.OpenFeint;

import game.activity.R;
import game.util.C;
import game.util.OpenFeintUtil;
import game.util.ScreenUtil;
import game.util.V;

public class ScreenToolbarView extends LinearLayout {
	private Context context;

	private int buttonSize;

	private ImageButton backToTownScreenButton;	
	private ImageButton exitScreenButton;
	private ImageButton abilityScreenButton;
	private ImageButton statusScreenButton;
	private ImageButton itemScreenButton;
	private ImageButton equipScreenButton;
	private ImageButton loadScreenButton;
	private ImageButton openFeintButton;

	/**
	 * Only chains to LinearLayout; the buttons exist only after init(Context) runs.
	 */
	public ScreenToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Context context) {
		// Used as both width and height in every LayoutParams that initDisplay creates.
		this.buttonSize = 50;
		
		// Kept for the click handlers, which pass it to the engine and to the OpenFeint dashboard.
		this.context = context;

		this.backToTownScreenButton = new ImageButton(context);
		// No button takes focus, so keys go to the screen below the toolbar rather than to a
		// button.
		this.backToTownScreenButton.setFocusable(false);
		this.backToTownScreenButton.setBackgroundResource(R.drawable.button_background);
		this.backToTownScreenButton.setImageResource(R.drawable.back_to_town_button);

		this.exitScreenButton = new ImageButton(context);
		this.exitScreenButton.setFocusable(false);
		this.exitScreenButton.setBackgroundResource(R.drawable.button_background);
		this.exitScreenButton.setImageResource(R.drawable.exit_button);
		
		this.abilityScreenButton = new ImageButton(context);
		this.abilityScreenButton.setFocusable(false);
		this.abilityScreenButton.setBackgroundResource(R.drawable.button_background);
		this.abilityScreenButton.setImageResource(R.drawable.ability_button);

		this.statusScreenButton = new ImageButton(context);
		this.statusScreenButton.setFocusable(false);
		this.statusScreenButton.setBackgroundResource(R.drawable.button_background);
		this.statusScreenButton.setImageResource(R.drawable.status_button2);

		this.itemScreenButton = new ImageButton(context);
		this.itemScreenButton.setFocusable(false);
		this.itemScreenButton.setBackgroundResource(R.drawable.button_background);
		this.itemScreenButton.setImageResource(R.drawable.field_item_button);
		
		this.equipScreenButton = new ImageButton(context);
		this.equipScreenButton.setFocusable(false);
		this.equipScreenButton.setBackgroundResource(R.drawable.button_background);
		this.equipScreenButton.setImageResource(R.drawable.weapon_button2);
		
		this.loadScreenButton = new ImageButton(context);
		this.loadScreenButton.setFocusable(false);
		this.loadScreenButton.setBackgroundResource(R.drawable.button_background);
		this.loadScreenButton.setImageResource(R.drawable.load_button);
		
		this.openFeintButton = new ImageButton(context);
		this.openFeintButton.setFocusable(false);
		this.openFeintButton.setBackgroundResource(R.drawable.button_background);
		this.openFeintButton.setImageResource(R.drawable.of_icon2);

		registerListeners();
		initDisplay();
		updateDisplay();
	}

	/**
	 * Adds buttons without clearing existing children, so it runs once per init; adding a button
	 * that already has a parent throws IllegalStateException. The order of the addView calls sets
	 * the order of the buttons.
	 */
	public void initDisplay() {
		int currentScreenIndex = ScreenUtil.getCurrentScreenIndex();

		// Back-to-town appears only in the dungeon, and exit appears on every screen except town
		// and dungeon.
		if(currentScreenIndex == C.DUNGEON_SCREEN) {
			addView(backToTownScreenButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
		}
		if(currentScreenIndex != C.TOWN_SCREEN &&
				currentScreenIndex != C.DUNGEON_SCREEN) {
			addView(exitScreenButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
		}
		
		// In battle only exit and load can appear. In the recycle-item state, item and equip stay
		// but ability and status are left out.
		if(V.state != C.BATTLE_STATE) {
			if(V.state != C.RECYCLE_ITEM_STATE) {
				addView(abilityScreenButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
				addView(statusScreenButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
			}
			
			addView(itemScreenButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
			addView(equipScreenButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
		}
		
		addView(loadScreenButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));

		// The OpenFeint button is added only in town, so on other screens the visibility calls in
		// updateDisplay act on a button that has no parent.
		if(currentScreenIndex == C.TOWN_SCREEN) {
			addView(openFeintButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
		}
	}

	public void updateDisplay() {
		if(ScreenUtil.getCurrentScreenIndex() == C.TOWN_SCREEN) {
			if(OpenFeint.isNetworkConnected()) {
				this.openFeintButton.setVisibility(View.VISIBLE);		
			}
			else {
				this.openFeintButton.setVisibility(View.GONE);
			}
			
			this.openFeintButton.setVisibility(View.GONE);
		}
		else {
			// Outside town the OpenFeint button takes no space.
			this.openFeintButton.setVisibility(View.GONE);				
		}
	}

	/**
	 * Restarts the battle timer when a battle activity exists, then closes screens back down to
	 * the battle screen.
	 */
	public void closeScreenOnBattle() {
		if(V.battleActivity != null) {
			V.battleActivity.startBattleTimer();			
		}
		ScreenUtil.removeUpTo(C.BATTLE_SCREEN);
	}

	public void closeScreenAfterCheckingOverWeight() {
		// OVER_WEIGHTED is set by requestMove when the party cannot move. It is reset to -1 here
		// so only one exit jumps back to the dungeon; later exits close just the current screen.
		if(V.subState == C.OVER_WEIGHTED) {
			V.subState = -1;
			ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
		}
		else {
			ScreenUtil.removeCurrent();
		}
	}
	
	private void registerListeners() {
		this.backToTownScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				V.gameEngine.handleReturnTown(context, true);
			}
		});
		
		this.exitScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(V.state == C.BATTLE_STATE) {
					closeScreenOnBattle();
				}
				else {
					closeScreenAfterCheckingOverWeight();
				}
			}
		});
		
		this.abilityScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleScreenChange(C.ABILITY_SCREEN);
			}
		});
		
		this.statusScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleScreenChange(C.STATUS_SCREEN);
			}
		});
		
		this.itemScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleScreenChange(C.ITEM_SCREEN);
			}
		});
		
		this.equipScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleScreenChange(C.EQUIP_SCREEN);
			}
		});

		this.loadScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The record screen is told it came from town and opens in load mode, whatever
				// screen is current. Both globals must be set before the switch.
				V.recordFrom = C.TOWN_SCREEN;
				V.recordMode = C.LOAD_MODE;
				handleScreenChange(C.RECORD_SCREEN);
			}
		});

		this.openFeintButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenFeintUtil.openDashBoard(context);
			}
		});
	}

	/**
	 * Does nothing when the target is already showing. From town or dungeon it calls
	 * ScreenUtil.show. From any other screen it first stores the current player through
	 * rememberCurrentPlayer, then calls ScreenUtil.change.
	 */
	private void handleScreenChange(int destinationScreenIndex) {
		int currentScreenIndex = ScreenUtil.getCurrentScreenIndex();

		if(currentScreenIndex != destinationScreenIndex) {
			if(currentScreenIndex == C.TOWN_SCREEN ||
					currentScreenIndex == C.DUNGEON_SCREEN) {
				ScreenUtil.show(destinationScreenIndex);
			}
			else {
				ScreenUtil.rememberCurrentPlayer();
				ScreenUtil.change(destinationScreenIndex);
			}
		}
	}
}
