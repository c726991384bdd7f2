/*
 * Shows the main player's window next to a column holding the job name, a row of field ability
 * buttons and a row of use counts under them. The buttons and counts are visible only when V.state
 * equals C.FIELD_STATE. A click runs an enabled ability through FieldAbilityLibrary. updateView
 * refreshes the player window, rebinds each button to the ability at the same position in a
 * freshly fetched ability list, and rewrites the counts. It relies on that list keeping the order
 * and length it had when the view was built.
 */
package game.view.advhelper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.data.FieldAbilityLibrary;
import game.model.ability.FieldAbility;
import game.util.C;
import game.util.V;
import game.view.ExpandablePlayerWindowView;

import java.util.ArrayList;
import java.util.List;

public class SpecialCommandHelperView extends AdventureHelperView {

	private Context context;

	/**
	 * Row of count texts; each cell is ICON_SIZE wide so it lines up under its button.
	 */
	private LinearLayout specialCountLayout;
	private LinearLayout specialButtonLayout;
	/**
	 * One count view per ability, in ability list order; updateView indexes the freshly fetched
	 * list with the same positions.
	 */
	private List<TextView> specialCountTextViewList = new ArrayList<TextView>();

	public SpecialCommandHelperView(Context context, int displayType) {
		super(context, displayType);
		this.context = context;

		initView();
	}

	private void initView() {

		// Width and height of each ability button, and also the width of each count cell.
		final int ICON_SIZE = 45;

		ImageButton button;
		LinearLayout.LayoutParams layoutParameters;

		this.setBackgroundResource(R.drawable.button_background_dead);

		// Added first, so updateView finds it as child 0; its last argument matches the 105-pixel
		// height given to the content column below.
		ExpandablePlayerWindowView playerWindow = new ExpandablePlayerWindowView(context,
				V.gameEngine.getMainPlayer(), 65, 70, 105);
		layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(playerWindow, layoutParameters);

		LinearLayout contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setPadding(5, 5, 5, 5);

		TextView descText = new TextView(context);
		descText.setTextSize(14f);
		descText.setGravity(Gravity.CENTER_HORIZONTAL);
		descText.setText(V.gameEngine.getMainPlayer().getJob().getName());
		layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(descText, layoutParameters);

		specialButtonLayout = new LinearLayout(context);
		specialButtonLayout.setOrientation(LinearLayout.HORIZONTAL);

		specialCountLayout = new LinearLayout(context);
		specialCountLayout.setOrientation(LinearLayout.HORIZONTAL);

		// INVISIBLE hides the rows but keeps their space, so the panel keeps the same layout
		// outside the field state.
		if (V.state == C.FIELD_STATE) {
			specialButtonLayout.setVisibility(View.VISIBLE);
			specialCountLayout.setVisibility(View.VISIBLE);
		} else {
			specialButtonLayout.setVisibility(View.INVISIBLE);
			specialCountLayout.setVisibility(View.INVISIBLE);
		}

		List<FieldAbility> fieldAbilityList = FieldAbilityLibrary.getFieldAbilityList(V.gameEngine
				.getMainPlayer());
		int spaceBetweenButton = 5;

		for (final FieldAbility nextFieldAbility : fieldAbilityList) {

			button = new ImageButton(context);

			// checkValidity runs before isEnabled so the button's background reflects the
			// ability's current state.
			nextFieldAbility.checkValidity();

			if (nextFieldAbility.isEnabled()) {
				button.setBackgroundResource(R.drawable.button_background);
			}
			else {
				button.setBackgroundResource(R.drawable.button_background_dead);
			}

			button.setFocusable(false);

			button.setImageResource(nextFieldAbility.getImageId());

			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Disabled buttons still take clicks, but nothing runs unless the ability was
					// enabled at its last checkValidity.
					if (nextFieldAbility.isEnabled()) {
						FieldAbilityLibrary.executeFieldAbility(context, V.gameEngine.getMainPlayer(),
								nextFieldAbility);
					}
				}
			});

			specialButtonLayout.addView(button, new LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE));

			TextView filler = new TextView(context);
			// fewer abilities get wider spacing
			if (fieldAbilityList.size() <= 2) {
				// The spacing depends only on the list size. With two abilities the button row is
				// 45 + 25 + 45 + 25 pixels wide; with three or more each gap is 5.
				spaceBetweenButton = 25;
			}
			specialButtonLayout.addView(filler, new LinearLayout.LayoutParams(spaceBetweenButton,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		this.setGravity(Gravity.CENTER_VERTICAL);

		TextView filler = new TextView(context);

		layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 10);
		contentLayout.addView(filler, layoutParameters);

		contentLayout.addView(specialButtonLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// A second pass is needed because spaceBetweenButton is only final after the button loop;
		// the count cells reuse that gap so each count sits under its button.
		for (final FieldAbility nextFieldAbility : fieldAbilityList) {

			TextView countTextView = new TextView(context);
			// The count shows getCount().getData() as it stood at build time; updateView rewrites
			// it later.
			countTextView.setText("" + nextFieldAbility.getCount().getData());
			countTextView.setGravity(Gravity.CENTER);
			specialCountLayout.addView(countTextView, new LinearLayout.LayoutParams(ICON_SIZE,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			specialCountTextViewList.add(countTextView);

			TextView fillerForCoount = new TextView(context);
			specialCountLayout.addView(fillerForCoount, new LinearLayout.LayoutParams(spaceBetweenButton,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		contentLayout.addView(specialCountLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// The column fills the remaining width beside the player window and is fixed at 105 pixels
		// high.
		layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 105);
		addView(contentLayout, layoutParameters);
	}

	@Override
	public void updateView() {
		// Child 0 is the player window added first in initView.
		View view = this.getChildAt(0);

		if (view instanceof ExpandablePlayerWindowView) {
			((ExpandablePlayerWindowView) view).updateView();
		}

		final List<FieldAbility> fieldAbilityList = FieldAbilityLibrary.getFieldAbilityList(V.gameEngine
				.getMainPlayer());

		int buttonCounter = 0;
		View v;
		ImageButton nextImageButton;

		if (specialButtonLayout != null) {
			// buttonCounter counts only ImageButtons, skipping the filler text views, so it
			// matches the ability's position in the list.
			for (int i = 0; i < specialButtonLayout.getChildCount(); i++) {
				v = specialButtonLayout.getChildAt(i);
				if (v instanceof ImageButton) {
					nextImageButton = (ImageButton) v;
					// Buttons beyond the current list length keep their old background and
					// listener.
					if (buttonCounter < fieldAbilityList.size()) {
						final FieldAbility targetFieldAbility = fieldAbilityList.get(buttonCounter);
						targetFieldAbility.checkValidity();
						if (targetFieldAbility.isEnabled()) {
							nextImageButton.setBackgroundResource(R.drawable.button_background);
						}
						else {
							nextImageButton.setBackgroundResource(R.drawable.button_background_dead);
						}

						nextImageButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (targetFieldAbility.isEnabled()) {
									FieldAbilityLibrary.executeFieldAbility(context,
											V.gameEngine.getMainPlayer(), targetFieldAbility);
									// After running the ability, the panel is redrawn so
									// backgrounds and counts show its new state.
									updateView();
								}
							}
						});
					}
					buttonCounter += 1;
				}
			}
		}

		FieldAbility nextFieldAbility;
		TextView nextSpecialCountTextView;
		if (specialCountTextViewList != null) {
			// Count view i takes ability i's count from the list fetched at the start of this
			// call.
			for (int i = 0; i < specialCountTextViewList.size(); i++) {
				nextSpecialCountTextView = specialCountTextViewList.get(i);
				nextFieldAbility = fieldAbilityList.get(i);
				if (nextFieldAbility != null) {
					nextSpecialCountTextView.setText("" + nextFieldAbility.getCount().getData());
				}
			}
		}
	}
}
