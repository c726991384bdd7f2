/*
 * Base class for the pages cycled in the adventure helper strip. Subclasses refresh their content
 * in updateView, and the display type sets the game state in which a page may be chosen.
 */
package game.view.advhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class AdventureHelperView extends LinearLayout {
	public static final int DISPLAY_ANYTIME = 1;
	public static final int DISPLAY_ON_FIELD_ONLY = 2;
	public static final int DISPLAY_ON_BATTLE_ONLY = 3;
	
	private int displayType;
	
	public AdventureHelperView(Context context, int displayType) {
		super(context);
		this.displayType = displayType;
	}
	
	/**
	 * Leaves displayType at 0, which matches no DISPLAY_ constant.
	 */
	public AdventureHelperView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public abstract void updateView();
	
	public LinearLayout createPartyStatusView() {
		return null;
	}
	
	public int getDisplayType() {
		return displayType;
	} 
}
