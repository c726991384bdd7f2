/*
 * Draws the visible stage grid from V.gameEngine, one tile per row and column within the display
 * limits. Each cell's image index decides whether anything is drawn. Some indices also get
 * background tile 1 drawn beneath them first. Subclasses can change this through the protected
 * drawBgTile flag and the overridable check methods.
 */
package game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import game.constant.S;
import game.util.C;
import game.util.DrawUtil;
import game.util.GConf;
import game.util.V;

public class TileView extends View {

	/**
	 * Subclasses can switch off the background layer; drawCharacter is not read here.
	 */
	protected boolean drawBgTile = true, drawCharacter = true;
	private Context context;
	
	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawStage(canvas);
	}
	
	private void drawStage(Canvas canvas) {
		for(int row=0; row<GConf.DISPLAY_ROW_LIMIT; row++){
			for(int col=0; col<GConf.DISPLAY_COL_LIMIT; col++){
				int nextImageIndex = V.gameEngine.getStageToDraw(row, col);
				if(needToDrawTile(nextImageIndex)){
					// Background tile index 1 is drawn first, so the cell's own image overlays it.
					if(needToDrawBgTile(nextImageIndex)) drawTileAt(canvas, 1, row, col);
					drawTileAt(canvas, nextImageIndex, row, col);
				}
			}
		}
	}
	
	protected boolean needToDrawTile(int nextImageIndex) {
		// While the party has darkness status no tile is drawn at all, and cells not yet visited
		// stay blank.
		return !V.gameEngine.partyHasStatus(S.STATUS_DARKNESS) && nextImageIndex!=C.PANEL_NOT_VISITED;
	}
	
	protected boolean needToDrawBgTile(int nextImageIndex) {
		boolean detectedTile = (nextImageIndex==C.PANEL_BAD || nextImageIndex==C.PANEL_NEUTRAL || nextImageIndex==C.PANEL_GOOD);
		// The detected bad, neutral and good panels and the normal panel get no background tile.
		return !detectedTile && drawBgTile && nextImageIndex!=C.PANEL_NORMAL;
	}
	
	/**
	 * Pixel variant: converts the cell to pixels and adds the given offsets, e.g. with a 32 px
	 * TILESIZE col 3 and offsetX 5 put the left edge at 101.
	 */
	protected void drawTileAt(Canvas canvas, int nextImageIndex, int offsetX, int offsetY, int row, int col) {
		Drawable nextTileImage = getImageFor(nextImageIndex);
		if(nextTileImage!=null) {
			int left = tilesToPixels(col) + offsetX;
			int top = tilesToPixels(row) + offsetY;
			DrawUtil.drawImageAt(canvas, nextTileImage, left, top);
		}
	}
	
	public static int tilesToPixels(int tiles){ return GConf.TILESIZE * tiles;}

	protected void drawTileAt(Canvas canvas, int nextImageIndex, int row, int col) {
		Drawable nextTileImage = getImageFor(nextImageIndex);
		if(nextTileImage!=null) {
			DrawUtil.drawAt(canvas, nextTileImage, col, row);
		}
	}
	
	protected Drawable getImageFor(int image_index) {
		int imageId = V.gameEngine.getImageIdFor(image_index);
		// The drawable is loaded again on each call, once for every drawn tile on every frame.
		return context.getResources().getDrawable(imageId);
	}
}
