/*
 * Shows one of two icons depending on whether the game engine reports the exit within visible
 * range, and any touch closes back to the dungeon screen.
 */
package game.activity;

import android.view.MotionEvent;
import android.widget.ImageView;

import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class ExitBellActivity extends BaseActivity {
	private ImageView exitBellImageView;
	
	@Override
	protected void init() throws Exception {
		setContentView(R.layout.exit_bell_layout);
		
		exitBellImageView = (ImageView) findViewById(R.id.exitBellImageId);
		
		updateDisplay();
	}

	protected void close() {
		// Unwinds the screen stack to the dungeon screen rather than removing only this screen.
		ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
	}

	@Override
	public int getScreenIndex() {
		return C.EXIT_BELL_SCREEN;
	}

	@Override
	public void handleTouch(MotionEvent event) {
		close();
	}
	
	private void updateDisplay() {
		int imageResId;
		if(isExitWithinVisbleRange()) {
			imageResId = R.drawable.icon_trap_removed;
		} else {
			imageResId = R.drawable.icon_trap_executed;
		}
		
		exitBellImageView.setBackgroundResource(imageResId);
		
	}
	
	private boolean isExitWithinVisbleRange() {
		return V.gameEngine.isExitWithinVisbleRange();		
	}
}
