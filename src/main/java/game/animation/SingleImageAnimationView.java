/*
 * Animates a sprite sheet: one bitmap split into numRow by numCol frames, each width by height
 * pixels, read left to right and then top to bottom. The sheet comes from a BattleEffect looked up
 * by effect id or from explicit values, and is decoded through MemoryUtil. On the worker thread
 * setNextAnimationItem cuts the current frame into nextFrameBitmap, and onDraw sets it as the
 * background. setParamForSingleImageAnimation centres the animation over a target rectangle, and
 * deallocate recycles both bitmaps.
 */
package game.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;

import game.data.BattleEffectLibrary;
import game.model.BattleEffect;
import game.util.MemoryUtil;

public class SingleImageAnimationView extends AnimationView {

	private Bitmap animationBitmap;
    private int singleImageId;
    private int numRow;
    private int numCol;
    private int width;
    private int height;
    private Bitmap nextFrameBitmap;
    private int currentRow;
    private int currentCol;

    /**
     * Afterwards the sheet is null, so setAnimationBitmap must load a new one before the view
     * plays again.
     */
    public void deallocate() {
        if (animationBitmap != null) {
            animationBitmap.recycle();
        }
        if (nextFrameBitmap != null) {
            nextFrameBitmap.recycle();
        }

        animationBitmap = null;
        nextFrameBitmap = null;
    }
    
	public SingleImageAnimationView(Context context, int effectId) {
		super(context);

        BattleEffect bf = BattleEffectLibrary.getBattleEffect(effectId);
        singleImageId = bf.getImageId();
        numRow = bf.getNumRow();
        numCol = bf.getNumCol();
        width = bf.getWidth();
        height = bf.getHeight();
        setWidth(width);
        setHeight(height);
        currentRow = 0;
        currentCol = 0;
        animationBitmap = MemoryUtil.decodeBitmap(context.getResources(), singleImageId);
	}
	
	public SingleImageAnimationView(Context context, int singleImageId, int numRow, int numCol,
			int width, int height) {
		super(context);
        this.singleImageId = singleImageId;
        this.numRow = numRow;
        this.numCol = numCol;
        this.width = width;
        this.height = height;
        setWidth(width);
        setHeight(height);
        currentRow = 0;
        currentCol = 0;
        animationBitmap = MemoryUtil.decodeBitmap(context.getResources(), singleImageId);
	}

    public void setAnimationBitmap(int effectId) {
        BattleEffect bf = BattleEffectLibrary.getBattleEffect(effectId);
        this.singleImageId = bf.getImageId();
        this.numRow = bf.getNumRow();
        this.numCol = bf.getNumCol();
        this.width = bf.getWidth();
        this.height = bf.getHeight();
        // Resetting to -1 makes the next play start at frame 0 of the new sheet.
        this.setCurrentIndex(-1);
        setWidth(width);
        setHeight(height);
        currentRow = 0;
        currentCol = 0;
        animationBitmap = MemoryUtil.decodeBitmap(context.getResources(), singleImageId);
    }

    public void setParamForSingleImageAnimation(int targetWidth, int targetHeight, int targetX, int targetY,
    		long delay, long repeatDelay, int maxLoopCount) {
        // Centres the frame on the target. Example: a 100x80 target at (10,20) with a 40x40 frame
        // gives x = 50+10-20 = 40 and y = 40+20-20 = 40. Integer division drops the half pixel for
        // odd sizes.
        int animationX = (targetWidth/2) + targetX - (width/2);
        int animationY = (targetHeight/2) + targetY - (height/2);
        this.setParam(animationX, animationY, delay, repeatDelay, maxLoopCount);
    }
    
	/**
	 * Leaves the sheet and the grid unset, so getAnimationSize is 0 until setAnimationBitmap
	 * supplies an effect.
	 */
	public SingleImageAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		singleImageId = -1;
	}

	
	public int getAnimationSize() {
		// Total frame count, for example 2 rows by 4 columns gives 8.
		return (numRow * numCol);
	}
	
    public void setNextAnimationItem(){
    	try
    	{
	    	// currentRow holds the horizontal frame offset and currentCol the vertical one.
	    	// Example with numCol 4 and 64x64 frames: index 6 gives currentRow 2 and currentCol 1,
	    	// so the cut starts at x 128, y 64.
	    	currentRow = getCurrentIndex() % ( numCol );
	    	currentCol = getCurrentIndex() / ( numCol );
            nextFrameBitmap = MemoryUtil.createBitmap(animationBitmap, currentRow*width, currentCol*height,
    				width, height);
    	}catch(Exception e){
    		// On failure the error is logged and nextFrameBitmap keeps the previous frame, so the
    		// last good frame stays on screen.
    		Log.e("SingleImageAnimationView", "Bitmap size error. Height: " + height + ", current col: "+currentCol, e);
    	}
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	// Wraps the latest cut frame in a new drawable on every draw pass.
    	this.setBackgroundDrawable(new BitmapDrawable(nextFrameBitmap));
    }

    public int getAnimationWidth() {
    	return width;
    }
    
    public int getAnimationHeight() {
    	return height;
    }

}
