/*
 * Helper page that shows the main player's expandable window beside a grid of shortcut buttons.
 * The first row opens the material, wisdom and config screens through ScreenUtil.show. The second
 * row holds disabled placeholders, built with -1 for both image and target. updateView refreshes
 * only the player window, which must stay the first child.
 */
package game.view.advhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ExpandablePlayerWindowView;

public class ExtraMenuAdventureHelperView extends AdventureHelperView {
	private Context context;
	private int buttonSize = 45;
	
	public ExtraMenuAdventureHelperView(Context context, int displayType) {
		super(context, displayType);
		this.context = context;
		initView();
	}

	private void initView() {
		final int spaceBetweenButton = 10;
		this.setBackgroundResource(R.drawable.button_background_dead);
		
		// Added first so that it is child 0, the position updateView reads.
		ExpandablePlayerWindowView mainPlayerWindow = new ExpandablePlayerWindowView(context, 
				V.gameEngine.getMainPlayer(), 65, 
				70, 105);
		this.addView(mainPlayerWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout extraMenuListLayout = new LinearLayout(context);
		extraMenuListLayout.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout extraMenuButtonLayout = new LinearLayout(context);
		extraMenuButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		extraMenuButtonLayout.setPadding(2, 2, 2, 2);
		extraMenuButtonLayout.addView(createExtraMenuButton(R.drawable.icon_material, C.MATERIAL_SCREEN),
				new LinearLayout.LayoutParams(buttonSize, buttonSize));
		// Empty TextViews 10 pixels wide act as spacers, and each row also ends with one.
		extraMenuButtonLayout.addView(new TextView(context), new LinearLayout.LayoutParams(spaceBetweenButton, LayoutParams.WRAP_CONTENT));
		extraMenuButtonLayout.addView(createExtraMenuButton(R.drawable.info_button, C.WISDOM_SCREEN),
				new LinearLayout.LayoutParams(buttonSize, buttonSize));
		extraMenuButtonLayout.addView(new TextView(context), new LinearLayout.LayoutParams(spaceBetweenButton, LayoutParams.WRAP_CONTENT));
		extraMenuButtonLayout.addView(createExtraMenuButton(R.drawable.config_button, C.CONFIG_SCREEN),
				new LinearLayout.LayoutParams(buttonSize, buttonSize));
		extraMenuButtonLayout.addView(new TextView(context), new LinearLayout.LayoutParams(spaceBetweenButton, LayoutParams.WRAP_CONTENT));

		
		// Each button row fills the width of the column, and the column fills the rest of the
		// page.
		extraMenuListLayout.addView(extraMenuButtonLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// second row of disabled placeholder buttons
		extraMenuButtonLayout = new LinearLayout(context);
		extraMenuButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		extraMenuButtonLayout.setPadding(2, 2, 2, 2);
		// Passing -1 for both arguments gives a button with no image that ignores taps.
		extraMenuButtonLayout.addView(createExtraMenuButton(-1, -1), new LinearLayout.LayoutParams(buttonSize, buttonSize));
		extraMenuButtonLayout.addView(new TextView(context), new LinearLayout.LayoutParams(spaceBetweenButton, LayoutParams.WRAP_CONTENT));
		extraMenuButtonLayout.addView(createExtraMenuButton(-1, -1),
				new LinearLayout.LayoutParams(buttonSize, buttonSize));
		extraMenuButtonLayout.addView(new TextView(context), new LinearLayout.LayoutParams(spaceBetweenButton, LayoutParams.WRAP_CONTENT));
		extraMenuButtonLayout.addView(createExtraMenuButton(-1, -1),
				new LinearLayout.LayoutParams(buttonSize, buttonSize));
		extraMenuButtonLayout.addView(new TextView(context), new LinearLayout.LayoutParams(spaceBetweenButton, LayoutParams.WRAP_CONTENT));

		extraMenuListLayout.addView(extraMenuButtonLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		this.addView(extraMenuListLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	/**
	 * Both arguments use -1 as a marker, and the two are checked separately. An imageResId of -1
	 * gives the dead background and clears the image with resource 0. A targetScreenIndex of -1
	 * disables the button and makes its click do nothing. A real image with target -1 therefore
	 * looks live but stays disabled.
	 */
	protected ImageButton createExtraMenuButton(int imageResId, final int targetScreenIndex) {
		ImageButton extraMenuButton = new ImageButton(context);
		if (imageResId == -1) {
			extraMenuButton.setBackgroundResource(R.drawable.button_background_dead);
			extraMenuButton.setImageResource(0);
		} else {
			extraMenuButton.setBackgroundResource(R.drawable.button_background);
			extraMenuButton.setImageResource(imageResId);			
		}
		// The buttons never take focus; taps still reach the click listener.
		extraMenuButton.setFocusable(false);
		extraMenuButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (targetScreenIndex != -1) {
					ScreenUtil.show(targetScreenIndex);
				}
			}
		});
		if (targetScreenIndex == -1) {
			extraMenuButton.setEnabled(false);
		}
		return extraMenuButton;
	}
	
	/**
	 * Only child 0 is checked, so if another view is inserted before the player window, the
	 * refresh is skipped without any error.
	 */
	@Override
	public void updateView() {
		View nextView = this.getChildAt(0);
		if (nextView instanceof ExpandablePlayerWindowView) {
			((ExpandablePlayerWindowView)nextView).updateView();
		}
	}
}
