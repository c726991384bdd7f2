/*
 * Draws the dungeon stage, the character and an optional cursor, and turns touches and D-pad keys
 * into moves or cursor actions. The map scrolls by the pixel offsets passed to redraw. Every draw
 * and every hit test converts between screen tiles and map tiles with those offsets, through
 * getFirstTileX/Y and getLastTileX/Y. When a cursor is set, input moves or fires the cursor;
 * otherwise it becomes one of four direction codes (0 down, 1 left, 2 right, 3 up) handed to
 * requestMove. The view must be hosted in a DungeonActivity, because several methods cast the
 * context to that type.
 */
package game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import game.activity.DungeonActivity;
import game.activity.R;
import game.constant.S;
import game.data.CommunicationLibrary;
import game.message.MessageContainer;
import game.model.PlayStats;
import game.model.cursor.BasicCursor;
import game.util.C;
import game.util.CalUtil;
import game.util.DrawUtil;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.V;

public class ScrollableTileView extends TileView {
	/**
	 * Cast to DungeonActivity to refresh its display and used to load drawables.
	 */
	private Context context;
	private BasicCursor cursor;
	/**
	 * Scroll offsets in pixels, added to map positions when drawing. They are negative when the
	 * map is scrolled right or down.
	 */
	private int offsetX;
	private int offsetY;
	
	public ScrollableTileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setBackgroundResource(R.drawable.stage_e_320x320);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// DOWN returns true so Android delivers the rest of the gesture. The tap is acted on at
		// UP; MOVE and CANCEL are ignored.
		if(event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) return false;
		if(event.getAction() == MotionEvent.ACTION_DOWN) return true;
		
		// Screen tile under the finger, counted from the top-left margins.
		int row = (int)(event.getY() - GConf.TOP_MERGIN) / GConf.TILESIZE;
		int col = (int)(event.getX() - GConf.LEFT_MERGIN) / GConf.TILESIZE;
		
		if(this.cursor != null) {
			// The cursor holds map coordinates, so adding the offset in tiles gives its screen
			// tile. A tap on the cursor's own tile executes it; a tap elsewhere moves the cursor
			// there.
			if(this.cursor.getRow() + pixelsToTiles(offsetY) == row &&
					this.cursor.getCol() + pixelsToTiles(offsetX) == col) {
				this.cursor.executeAt(this.cursor.getRow(), this.cursor.getCol());
				((DungeonActivity)this.context).updateDisplay();
			} else {
				this.cursor.updateCursor(row - pixelsToTiles(offsetY), col - pixelsToTiles(offsetX));
			}
			invalidate();
			
			return true;
		}
		else {
			// Example, with TILESIZE 32 and offsetY -64: pixelsToTiles gives -2, so a character on
			// map row 5 is on screen row 3. A tap on screen row 6 gives rowDifference 3.
			int rowDifference = row - (V.gameEngine.getCharacter().getRow() + pixelsToTiles(offsetY));
			int colDifference = col - (V.gameEngine.getCharacter().getCol() + pixelsToTiles(offsetX));
			int absRowDifference = Math.abs(rowDifference);
			int absColDifference = Math.abs(colDifference);
			
			// directions: 0 = down, 1 = left, 2 = right, 3 = up
			int direction;
			
			// The larger axis wins. With rowDifference 3 and colDifference -1 the move is down
			// (0). A tie, including a tap on the character itself, keeps the current facing.
			if(absRowDifference > absColDifference) {
				if(rowDifference < 0) {
					direction = 3;
				}
				else {
					direction = 0;
				}
			}
			else if(absRowDifference < absColDifference) {
				if(colDifference < 0) {
					direction = 1;
				}
				else {
					direction = 2;
				}
			}
			else {
				direction = V.gameEngine.getCharacter().getDirection();
			}
			
			return requestMove(direction);
		}
	}
	
	public void updateDungeonDisplay() {
		( (DungeonActivity)this.context ).updateDisplay();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		int direction;
		boolean result = false;
		
		// While input is ignored, keys are still consumed so nothing else reacts to them.
		if(V.ignoreInput == true) return true;

		if(this.cursor != null) {
			result = onKeyDownForCursor(keyCode, event);
		}
		else {
			if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				direction = 2;
			} else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				direction = 1;
			} else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				direction = 0;
			} else if(keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				direction = 3;
			} else {
				// Non-direction keys return false so Android can still handle them, for example
				// BACK.
				return false;
			}
			
			requestMove(direction);
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
	
	private boolean onKeyDownForCursor(int keyCode, KeyEvent event) {
		
		boolean result = false;
		// BACK cancels the cursor instead of leaving the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			this.cursor.cancelCursor();
			invalidate();
			result = true;
		}
		else {
			int tempRow = this.cursor.getRow();
			int tempCol = this.cursor.getCol();
			
			if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_SPACE) {
				this.cursor.executeAt(tempRow, tempCol);
				invalidate();
				((DungeonActivity)this.context).updateDisplay();
				return true;
			}
			else if(keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				tempRow--;
			}
			else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				tempRow++;
			}
			else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				tempCol--;
			}
			else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				tempCol++;
			}
			
			// A step that would leave the stage returns false and leaves the cursor where it was.
			if(tempRow < 0 || tempRow >= V.gameEngine.getCurrentStage().getRowLimit()) return false;
			if(tempCol < 0 || tempCol >= V.gameEngine.getCurrentStage().getColLimit()) return false;
				
			this.cursor.updateCursor(tempRow, tempCol);
			invalidate();
		}

		return result;
	}
	
	public boolean requestMove(int direction) {
		// A new move is refused while the character is still moving, so taps and keys do not queue
		// extra steps.
		if(V.gameEngine.getCharacter().isMoving()) return false;
		if(V.gameEngine.inTutorialStage()) {
			if(((DungeonActivity)this.context).showDungeonTutorial()) return false;
		}

		int moveDirection = direction;
		
		if(V.gameEngine.isOverWeight()) {
			// Over weight blocks the move. A message about the equip screen is queued and shown,
			// and OVER_WEIGHTED is set so that ScreenToolbarView's exit returns to the dungeon.
			MessageContainer messageContainer = new MessageContainer(this.context, C.EQUIP_SCREEN, false, CommunicationLibrary.getOverWeightMessageList(this.context));
			V.nextMessageContainer = messageContainer;
			V.subState = C.OVER_WEIGHTED;
			PlayStats.overWeightNum++;
			ScreenUtil.show(C.MESSAGE_SCREEN);
			return false;
		} else if(V.gameEngine.partyHasStatus(S.STATUS_DIZZY)) {
			// the party moves in a random direction
			moveDirection = CalUtil.getRandomIntValue(4);
		}
		return V.gameEngine.moveCharacter(this.context, moveDirection);
	}
	
	/**
	 * Stores the scroll offsets for the next onDraw.
	 */
	public void redraw(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Stage first, then character, then cursor, so each layer is drawn over the one before.
		drawStageForSmoothScroll(canvas);
		drawCharacter(canvas);
		if(this.cursor != null) drawCursor(canvas);
	}

	public void drawStageForSmoothScroll(Canvas canvas) {
		int firstTileX = getFirstTileX();
		int lastTileX = getLastTileX(firstTileX);
		int firstTileY = getFirstTileY();
		int lastTileY = getLastTileY(firstTileY);
		
		// The last tile values are exclusive bounds, so only the tiles in the visible window are
		// drawn.
		for(int row = firstTileY; row < lastTileY; row++) {
			for(int col = firstTileX; col < lastTileX; col++) {
				int targetRow = pixelsToTiles(tilesToPixels(row));
				int targetCol = pixelsToTiles(tilesToPixels(col));
				
				try {
					int nextImageIndex = V.gameEngine.getStageToDraw(targetRow, targetCol);

					if(needToDrawTile(nextImageIndex)) {
						// Some tiles get tile index 1 drawn underneath first as a background.
						if(needToDrawBgTile(nextImageIndex)) {
							drawTileAt(
									canvas, 
									1,
									offsetX,
									offsetY,
									row,
									col);
						}

						drawTileAt(
								canvas, 
								nextImageIndex,
								offsetX,
								offsetY,
								row,
								col);

					}
				}
				catch(IndexOutOfBoundsException ioe) {
					// Logs the offsets and the character's pixel position, then rethrows, so an
					// out-of-range tile still stops the game.
					Log.e("drawStageForSmoothScroll","offsetX: " + offsetX + ", offsetY: " + offsetY + ", row: " + row + ", targetRow: " + targetRow + ", col: " + col + ", targetCol: " + targetCol);
					
					Log.e("drawStageForSmoothScroll","characterPx: " + V.gameEngine.getCharacter().getPx() + ", characterPy: " + V.gameEngine.getCharacter().getPy());
					
					throw ioe;
				}
			}
		}
		drawArrowIndicator(canvas);
	}

	public void drawCharacter(Canvas canvas) {
		V.gameEngine.getCharacter().drawCharacter(canvas, offsetX, offsetY);
	}

	/**
	 * Caps the window at the display limit in GConf for stages larger than the screen.
	 */
	private int getVisibleRowLimit(int max) {
		return Math.min(GConf.DISPLAY_ROW_LIMIT, max);
	}
	
	private int getVisibleColLimit(int max) {
		return Math.min(GConf.DISPLAY_COL_LIMIT, max);
	}
	
	private void drawArrowIndicator(Canvas canvas) {
		int firstTileX = getFirstTileX();
		int lastTileX = getLastTileX(firstTileX);
		int firstTileY = getFirstTileY();
		int lastTileY = getLastTileY(firstTileY);
		
		//Draw Up Indicator
		if(firstTileY > 0) {
			DrawUtil.drawArrowIndicator(
					canvas,
					context.getResources().getDrawable(R.drawable.stage_arrow_up),
					3);
		}
		
		//Draw Down Indicator
		if(lastTileY < V.gameEngine.getStageRowLimit()) {
			DrawUtil.drawArrowIndicator(
					canvas,
					context.getResources().getDrawable(R.drawable.stage_arrow_down),
					0);
		}
		
		//Draw LEFT Indicator
		if(firstTileX > 0) {
			DrawUtil.drawArrowIndicator(
					canvas,
					context.getResources().getDrawable(R.drawable.stage_arrow_left),
					1);
		}
		
		//Draw RIGHT Indicator
		if(lastTileX < V.gameEngine.getStageColLimit()) {
			DrawUtil.drawArrowIndicator(
					canvas,
					context.getResources().getDrawable(R.drawable.stage_arrow_right),
					2);
		}
	}
	
	private void drawCursor(Canvas canvas) {
		Drawable cursorImage = this.context.getResources().getDrawable(this.cursor.getCursorImageId());

		// Converts the cursor's map tile to screen pixels by adding the scroll offset.
		int left = tilesToPixels(this.cursor.getCol()) + this.offsetX;
		int top = tilesToPixels(this.cursor.getRow()) + this.offsetY;

		DrawUtil.drawImageAt(canvas, cursorImage, left, top);
	}
	
	public BasicCursor getCursor() {
		return cursor;
	}

	public void setCursor(BasicCursor cursor) {
		this.cursor = cursor;
	}
	
	public boolean revealPanelType(int targetPanelType) {
		int visibleRowLimit = getVisibleRowLimit(V.gameEngine.getCurrentStage().getRowLimit());
		int visibleColLimit = getVisibleColLimit(V.gameEngine.getCurrentStage().getColLimit());
		
		int firstTileX = getFirstTileX();
		int firstTileY = getFirstTileY();

		// Starts the scan at a random tile in the window so repeated reveals do not favour the
		// top-left corner.
		int row = firstTileY + CalUtil.getRandomIntValue(visibleRowLimit);
		int col = firstTileX + CalUtil.getRandomIntValue(visibleColLimit);
		
		Log.v("revealPanelType()", "starting row: " + row + ", starting col: " + col);
		
		// One try per visible tile. The scan wraps in row-major order, so each window tile is
		// checked once. Example: in a 3x3 window at column 0, after (1,2) comes (2,0), and after
		// (2,2) it wraps to (0,0).
		int maxTry = visibleRowLimit * visibleColLimit; 
		for(int tryCounter = 0; tryCounter < maxTry; tryCounter++) {
			// Only unvisited panels are candidates; layer 1 of the stage holds the panel type that
			// is compared.
			if(V.gameEngine.getStageToDraw(row, col) == C.PANEL_NOT_VISITED) {
				int panelType = V.gameEngine.getStageToDraw(row, col, 1);
				if(panelType == targetPanelType) {
					V.gameEngine.flipAt(row, col);
					invalidate();
					return true;
				}
			}
			
			col++;
			
			// wrap around within the visible area
			if(col >= firstTileX + visibleColLimit) {
				col = firstTileX;
				row++;
				if(row >= firstTileY + visibleRowLimit) {
					row = firstTileY;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns true on the first window tile where foundExit reports an exit.
	 */
	public boolean isExitWithinVisbleRange() {
		
		int visibleRowLimit = getVisibleRowLimit(V.gameEngine.getCurrentStage().getRowLimit());
		int visibleColLimit = getVisibleColLimit(V.gameEngine.getCurrentStage().getColLimit());
		
		int firstTileX = getFirstTileX();
		int firstTileY = getFirstTileY();
		
		for(int row = firstTileY; row < firstTileY + visibleRowLimit; row++) {
			for(int col = firstTileX; col < firstTileX + visibleColLimit; col++) {
				if(V.gameEngine.foundExit(row, col)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static int tilesToPixels(int tiles) {
		return tiles * GConf.TILESIZE;
	}

	/**
	 * Uses floor rather than integer division so negative pixels round down. With TILESIZE 32, -40
	 * gives -2 where int division would give -1.
	 */
	public static int pixelsToTiles(double pixels) {
		return (int)Math.floor(pixels / GConf.TILESIZE);
	}
	
	/**
	 * A stage no wider than the character's visible column count always starts at column 0.
	 * Otherwise offsetX -40 (TILESIZE 32) gives first column 1.
	 */
	public int getFirstTileX() {
		return 
			((V.gameEngine.getCurrentStage().getColLimit() <= V.gameEngine.getCharacter().getVisibleColSize())) ?
					0 :
					pixelsToTiles(-offsetX);
	}
	
    /**
     * Exclusive end column: the first column plus the visible width, never past the stage's column
     * limit.
     */
    public int getLastTileX(int firstTileX) {
    	int visibleColLimit = Math.min(
    			V.gameEngine.getCurrentStage().getColLimit(),
    			V.gameEngine.getCharacter().getVisibleColSize());
    	
    	int lastTileX = firstTileX + (visibleColLimit);
    	return Math.min(lastTileX, V.gameEngine.getStageColLimit());
	}

	public int getFirstTileY() {
		return 
			((V.gameEngine.getCurrentStage().getRowLimit() <= V.gameEngine.getCharacter().getVisibleRowSize())) ?
					0 :
					pixelsToTiles(-offsetY);
	}
	
	public int getLastTileY(int firstTileY) {
		int visibleRowLimit = Math.min(
    			V.gameEngine.getCurrentStage().getRowLimit(),
    			V.gameEngine.getCharacter().getVisibleRowSize());
		
		int lastTileY = firstTileY + (visibleRowLimit);
    	return Math.min(lastTileY, V.gameEngine.getStageRowLimit());
	}
	
	public String getDebugData() {
		// Formatted as O(offsetX, offsetY) (firstRow, firstCol) - (lastRow, lastCol), where the
		// last values are exclusive.
		String debugData = "O(" + offsetX + ", " + offsetY + ") ";
		int firstTileX = getFirstTileX();
		int lastTileX = getLastTileX(firstTileX);
		int firstTileY = getFirstTileY();
		int lastTileY = getLastTileY(firstTileY);
		
		
		debugData = debugData + "(" + firstTileY + ", " + firstTileX + ") - (" + lastTileY + ", " + lastTileX + ")";
		return debugData;
	}
}
