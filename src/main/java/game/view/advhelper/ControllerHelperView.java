/*
 * Helper page that turns touches into move requests on the hosting DungeonActivity and holds a
 * search button. A touch anywhere on the page is compared with a fixed center point and mapped to
 * one of four directions. The search button asks the game engine's stage stats whether a search is
 * possible, both to pick its background and before searching.
 */
package game.view.advhelper;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableRow;

import game.activity.DungeonActivity;
import game.activity.R;
import game.stage.Coordinate;
import game.util.C;
import game.util.V;

public class ControllerHelperView extends AdventureHelperView {
	private Coordinate UP = new Coordinate(140, 15);
	private Coordinate DOWN = new Coordinate(140, 90);
	private Coordinate LEFT = new Coordinate(80, 50);
	private Coordinate RIGHT = new Coordinate(200, 50);
	private int horizontalMargin = 30;
	private int verticalMargin = 20;
	private int horizontalCenter = 160;
	private int verticalCenter = 50;
	
	private Context context;
	private int buttonSize;
	
	public ControllerHelperView(Context context, int displayType) {
		super(context, displayType);
		this.context = context;
		this.buttonSize = 32;
		initView();
	}

	/**
	 * Returning false leaves the gesture unclaimed, so after the down event the rest of the
	 * gesture is not delivered here and each touch gives one move request. The context must be a
	 * DungeonActivity.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handleTouchEventWithCenterPoint(event);
		return false;
	}

	// moves in the direction of the touch relative to the view's center point
	private void handleTouchEventWithCenterPoint(MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		Log.i("CHV", "x-center: " + horizontalCenter + ", y-center: " + verticalCenter);
		Log.i("CHV", "x: " + x + ", y: " + y);
		// The vertical distance is multiplied by 160 / 50, which integer division makes 3, before
		// the two axes are compared. A touch at (200, 40) gives 40 against 10 * 3 = 30, so the
		// move is right. A touch at (170, 80) gives 10 against 90, so the move is down. Equal
		// distances take the vertical branch.
		int horizontalDifference = Math.abs(horizontalCenter - x);
		int verticalDifference = Math.abs(verticalCenter - y) * (horizontalCenter / verticalCenter);
		if (horizontalDifference > verticalDifference) {
			if (x < horizontalCenter) {
				((DungeonActivity)context).requestMove(C.DIR_LEFT);
			} else {
				((DungeonActivity)context).requestMove(C.DIR_RIGHT);
			}
		} else {
			if (y < verticalCenter) {
				((DungeonActivity)context).requestMove(C.DIR_UP);
			} else {
				((DungeonActivity)context).requestMove(C.DIR_DOWN);
			}
		}				
	}
	
	// moves only when the touch is near one of the fixed pad points
	private void handleTouchEventWithFixPoint(MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		Log.i("CHV", "x: " + x + ", y: " + y);
		if (Math.abs(UP.row - x) < horizontalMargin && 
				(Math.abs(UP.col - y) < verticalMargin)) {
			((DungeonActivity)context).requestMove(C.DIR_UP);
		} else if (Math.abs(DOWN.row - x) < horizontalMargin && 
				(Math.abs(DOWN.col - y) < verticalMargin)) {
			((DungeonActivity)context).requestMove(C.DIR_DOWN);
		} else if (Math.abs(LEFT.row - x) < horizontalMargin && 
				(Math.abs(LEFT.col - y) < verticalMargin)) {
			((DungeonActivity)context).requestMove(C.DIR_LEFT);
		} else if (Math.abs(RIGHT.row - x) < horizontalMargin && 
				(Math.abs(RIGHT.col - y) < verticalMargin)) {
			((DungeonActivity)context).requestMove(C.DIR_RIGHT);
		}
	}

	private void initView() {
		setGravity(Gravity.CENTER);
		
		final ImageButton searchButton = new ImageButton(context);
		// The background shows whether a search is possible at the time the page is built.
		if (V.gameEngine.getStageStats().canPerformSearch()) {
			searchButton.setBackgroundResource(R.drawable.button_background);
		} else {
			searchButton.setBackgroundResource(R.drawable.button_background_dead);
		}
		searchButton.setFocusable(false);
		searchButton.setImageResource(R.drawable.icon_cat_glove);
		searchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checked again on click, and the background is refreshed after the search because
				// searching can change what canPerformSearch reports.
				if (V.gameEngine.getStageStats().canPerformSearch()) {
					V.gameEngine.search(context, V.gameEngine.getMainPlayer());
					if (V.gameEngine.getStageStats().canPerformSearch()) {
						searchButton.setBackgroundResource(R.drawable.button_background);
					} else {
						searchButton.setBackgroundResource(R.drawable.button_background_dead);
					}
				}
			}
		});
		// A fixed 45 by 45 pixel button, centered by the gravity set above.
		addView(searchButton, new LayoutParams(45, 45));
	}

	private void initDirectionButton(final int direction, TableRow tr) {
		final Button downButton = new Button(context);
		downButton.setBackgroundResource(R.drawable.button_background);
		downButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (context instanceof DungeonActivity) {
					((DungeonActivity)context).requestMove(direction);
				}
			}
			
		});
		tr.addView(downButton, new TableRow.LayoutParams(buttonSize, buttonSize));
	}

	@Override
	public void updateView() {
		
	}
}
