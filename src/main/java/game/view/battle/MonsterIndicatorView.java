/*
 * Shows a horizontal row of three equal-width coloured bars inside the margins, with the centre
 * bar in the focus colour and the two sides in the non-focus colour.
 */
package game.view.battle;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import game.util.GConf;

public class MonsterIndicatorView extends LinearLayout {
	private Context context;
	// instances
	private ImageView leftIndicatorView;
	private ImageView centerIndicatorView;
	private ImageView rightIndicatorView;
	// colors
	private int focusColor;
	private int nonFocusColor;

	public MonsterIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		focusColor = Color.BLUE;
		nonFocusColor = Color.GRAY;

		init();
	}

	/**
	 * The constructor calls this once; each call appends three more bars.
	 */
	public void init() {
		setPadding(GConf.LEFT_MERGIN, GConf.TOP_MERGIN, GConf.RIGHT_MERGIN, 0);

		// Integer division drops the remainder; for example a width of 480 with margins of 20 and
		// 20 gives 440 / 3 = 146 px per bar, leaving 2 px unused.
		int indicatorWidth = (GConf.WINDOW_WIDTH - GConf.LEFT_MERGIN - GConf.RIGHT_MERGIN) / 3;
		int indicatorHeight = 20;
		// status bar
		leftIndicatorView = new ImageView(context);
		leftIndicatorView.setBackgroundColor(nonFocusColor);
		addView(leftIndicatorView, new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight));
		centerIndicatorView = new ImageView(context);
		centerIndicatorView.setBackgroundColor(focusColor);
		addView(centerIndicatorView, new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight));
		rightIndicatorView = new ImageView(context);
		rightIndicatorView.setBackgroundColor(nonFocusColor);
		addView(rightIndicatorView, new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight));
	}

	public void updateIndicatorFocus(int currentAreaIndex) {

	}
}
