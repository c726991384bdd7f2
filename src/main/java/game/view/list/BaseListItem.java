/*
 * Base list row that turns key and touch input into empty hook methods for subclasses to override.
 * D-pad arrows go to four direction hooks while D-pad support is on. A touch compares the X of the
 * down and up events: a horizontal move beyond slideSensitivity calls the left or right hook, and
 * a shorter one calls handleTouch. Move events reach handleMoveAction only when supportMoveAction
 * is set. A long press calls handleLongClick.
 */
package game.view.list;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class BaseListItem extends LinearLayout {
	protected boolean supportMoveAction;
	protected int slideSensitivity;

	private float prevX;

	// key event
	private boolean supportDpadAction;

	public BaseListItem(Context context) {
		super(context);
		supportMoveAction = false;

		// The threshold is in pixels: a down at x=100 and up at x=140 moves 40 > 30 and counts as
		// a right swipe, while an up at x=120 moves 20 and counts as a tap.
		slideSensitivity = 30;

		supportDpadAction = true;
		registerListeners();
	}

	protected void registerListeners() {
		setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				handleLongClick();
				return true;
			}
		});
	}
	
	public void setSupportDpadAction(boolean supportDpadAction) {
		this.supportDpadAction = supportDpadAction;
	}

	//
	// Key event actions
	//
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// With D-pad support off, or for any other key, the event goes to the default LinearLayout
		// handling.
		if (supportDpadAction) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				handleKeyDpadUp();
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				handleKeyDpadDown();
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				handleKeyDpadLeft();
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				handleKeyDpadRight();
				return true;
			}
		}

		return super.onKeyDown(keyCode, msg);
	}

	public void handleKeyDpadUp() {
	}

	public void handleKeyDpadDown() {
	}

	public void handleKeyDpadLeft() {
	}

	public void handleKeyDpadRight() {
	}

	//
	// Move & touch actions
	//
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean flag;
		// Move events never reach the superclass; the result is false unless move support is on
		// and the hook returns true.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) flag = onMoveAction();
		else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			prevX = ev.getX();
			// The down event goes to the superclass so pressed state and long-press detection
			// start. Returning true keeps the rest of the gesture coming to this view.
			super.onTouchEvent(ev);
			flag = true;
		} else {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				if (Math.abs(prevX - ev.getX()) > slideSensitivity) {
					if (prevX < ev.getX()) handleRightMoveTouch();
					else if (prevX > ev.getX()) handleLeftMoveTouch();
				} else handleTouch(ev);
			}
			// Up and other events still reach the superclass after the swipe or tap hooks, so
			// click handling runs after them.
			flag = super.onTouchEvent(ev);
		}

		return flag;
	}

	public boolean onMoveAction() {
		boolean flag;
		if (supportMoveAction) flag = handleMoveAction();
		else flag = false;
		return flag;
	}

	public boolean handleMoveAction() {
		return false;
	}

	public void handleLeftMoveTouch() {
	}

	public void handleRightMoveTouch() {
	}

	public void handleTouch(MotionEvent ev) {
	}

	public void handleLongClick() {
	}

}
