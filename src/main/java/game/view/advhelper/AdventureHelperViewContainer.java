/*
 * Hosts a strip of helper pages between a "<" button and a ">" button and shows one page at a
 * time. The constructor builds the page list once and adds three children in order: previous
 * button, page, next button. The buttons then step through the list, skipping pages whose display
 * type does not fit V.state. updateView swaps the shown page in place and refreshes every page.
 */
package game.view.advhelper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import game.activity.R;
import game.util.C;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class AdventureHelperViewContainer extends LinearLayout {
	private Context context;
	
	private List<AdventureHelperView> helperViewList;
	private LinearLayout helperViewLayout;
	private Button nextHelperViewButton;
	private Button prevHelperViewButton;
	
	private int currentHelperIndex;
	
	/**
	 * Position of the page among this layout's children: the previous button is child 0 and the
	 * next button is child 2.
	 */
	private int mainHelperViewChildIndex = 1;
	
	public AdventureHelperViewContainer(Context context, AttributeSet attrs) {		
		super(context, attrs);
		this.context = context;
		
		initHelperViewList();
		createView();
		registerListeners();
	}

	/**
	 * Index 0 holds the DISPLAY_ANYTIME page, which createView shows first in any state.
	 */
	protected void initHelperViewList() {
		currentHelperIndex = 0;
		helperViewList = new ArrayList<AdventureHelperView>();
		
		AdventureHelperView partyStatusView = new PartyWindowAdventureHelperView(context,
				65, 70, 105);
		partyStatusView.setOrientation(HORIZONTAL);
		helperViewList.add(new SpecialCommandHelperView(context, 
				AdventureHelperView.DISPLAY_ANYTIME));
		
		helperViewList.add(new ItemShortcutAdventureHelperView(context,
				AdventureHelperView.DISPLAY_ON_FIELD_ONLY));
		helperViewList.add(new ExtraMenuAdventureHelperView(context,
				AdventureHelperView.DISPLAY_ON_FIELD_ONLY));
	}
	
	/**
	 * Uses fixed widths of 30, 260 and 30 pixels; a page swapped in by updateView gets the same
	 * width of 260.
	 */
	protected void createView() {
		prevHelperViewButton = new Button(context);
		prevHelperViewButton.setText("<");
		prevHelperViewButton.setFocusable(false);
		prevHelperViewButton.setTextColor(Color.WHITE);
		prevHelperViewButton.setBackgroundResource(R.drawable.button_background);
		this.addView(prevHelperViewButton, 
				new LayoutParams(30, LayoutParams.FILL_PARENT));

		this.addView(helperViewList.get(currentHelperIndex), 
				new LayoutParams(260, LayoutParams.FILL_PARENT));

		nextHelperViewButton = new Button(context);
		nextHelperViewButton.setText(">");
		nextHelperViewButton.setFocusable(false);
		nextHelperViewButton.setTextColor(Color.WHITE);
		nextHelperViewButton.setBackgroundResource(R.drawable.button_background);
		this.addView(nextHelperViewButton, 
				new LayoutParams(30, LayoutParams.FILL_PARENT));
	}

	protected void registerListeners() {
		prevHelperViewButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				moveAndCheckIndex(false);
			}
		});
		
		nextHelperViewButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				moveAndCheckIndex(true);
			}
		});
	}

	/**
	 * Example with three pages outside the field state: going back from 0 wraps -1 to 2, skips the
	 * field-only pages 2 and 1, and lands on 0 again, so nothing is redrawn. At least one
	 * DISPLAY_ANYTIME page must stay in the list, because the loop stops only on a page that fits
	 * the state.
	 */
	public void moveAndCheckIndex(boolean moveToNext) {
		int prevIndex = currentHelperIndex;
		boolean indexFound = false;
		// step with wrap-around until a helper view that may be shown in the current state is found
		while (!indexFound) {
			if (moveToNext) {
				currentHelperIndex++;
			} else {
				currentHelperIndex--;
			}

			if (currentHelperIndex < 0) {
				currentHelperIndex = helperViewList.size() - 1;
			} else if (currentHelperIndex >= helperViewList.size()) {
				currentHelperIndex = 0;
			}
			
			AdventureHelperView targetHelperView = helperViewList.get(currentHelperIndex);
			int displayType = targetHelperView.getDisplayType();
			if (displayType == AdventureHelperView.DISPLAY_ANYTIME) {
				indexFound = true;
			} else if (displayType == AdventureHelperView.DISPLAY_ON_FIELD_ONLY
					&& V.state == C.FIELD_STATE) {
				indexFound = true;
			} else if (displayType == AdventureHelperView.DISPLAY_ON_BATTLE_ONLY
					&& V.state == C.BATTLE_STATE) {
				indexFound = true;
			}
		}
		
		if (prevIndex != currentHelperIndex) {
			updateView(true);
		}
	}
	
	public void updateView(boolean changeView) {
		if (changeView) {
			// Removing before adding keeps the page at child index 1, between the two buttons.
			this.removeViewAt(mainHelperViewChildIndex);
			this.addView(helperViewList.get(currentHelperIndex), mainHelperViewChildIndex, 
					new LayoutParams(260, LayoutParams.FILL_PARENT));
		}
		
		// Every page, shown or not, is refreshed, so hidden pages are current when the user steps
		// to them.
		for (AdventureHelperView nextAdventureHelperView : helperViewList) {
			nextAdventureHelperView.updateView();
		}
	}
}
