/*
 * Plays a character's walk cycle from one sprite sheet cut into a 4 by 4 grid of equal cells.
 * setNextAnimationItem steps to the next column, wrapping back to the first. It takes the row from
 * the game character's current direction and cuts that cell out as the next frame, which onDraw
 * then shows as the view background. deallocate recycles both the sheet and the frame and drops
 * the references to them.
 */
package game.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import game.constant.M;
import game.util.GConf;
import game.util.MemoryUtil;
import game.util.V;

public class WalkAnimationView extends AnimationView {
    private Context context;

    private Bitmap walkBitmap;
    private Bitmap nextFrameBitmap;
    private int oldCharacterRow;
    private int oldCharacterCol;
    private int numRow;
    private int numCol;
    private int currentRow;
    private int currentCol;
    private int width;
    private int height;

    // animation parameter
    private int currentStep = 0;
    private int numStep = 4;

    // character walking parameter
    private boolean isWalking;
    private boolean isScroll;
    // walking direction
    private int walkingDirection;
    private int direction;

    private int resId;

    public WalkAnimationView(Context context, int resId) {
        super(context);
        this.context = context;
        this.resId = resId;

        walkBitmap = MemoryUtil.decodeBitmap(context.getResources(), resId);

        numRow = 4;
        numCol = 4;

        // Cell size uses integer division, so a 130 by 192 sheet gives 32 by 48 cells and the
        // leftover 2 pixels of width are never shown.
        width = walkBitmap.getWidth() / numCol;
        height = walkBitmap.getHeight() / numRow;

        currentRow = 0;
        currentCol = 0;
        direction = M.NORMAL_INDEX;
    }

    public void setWalking(boolean isWalking, boolean isScroll, int walkingDirection) {
    }

    public boolean isWalking() {
        return isWalking;
    }

    public void setParamForWalkAnimation(long delay, long repeatDelay, int maxLoopCount) {
        // Sizes the view to one sheet cell before handing the timing values to setParam, passing
        // -1 for its first two arguments.
        setWidth(width);
        setHeight(height);
        setParam(-1, -1,
                 delay, repeatDelay, maxLoopCount);
    }

    @Override
    public void deallocate() {
        if (walkBitmap != null) {
            walkBitmap.recycle();
        }
        if (nextFrameBitmap != null) {
            nextFrameBitmap.recycle();
        }
        walkBitmap = null;
        nextFrameBitmap = null;
    }

    @Override
    public int getAnimationHeight() {
        return GConf.CHARA_HEIGHT;
    }

    @Override
    public int getAnimationSize() {
        // One frame per column, so a full walk cycle is 4 frames.
        return numCol;
    }

    @Override
    public int getAnimationWidth() {
        return GConf.CHARA_WIDTH;
    }

    private void setAnimationLocation() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            setAnimationLocation();
            setBackgroundDrawable(new BitmapDrawable(nextFrameBitmap));
        } catch (NullPointerException np) {
            // the animation will be stopped
            stop();
        }
    }

    @Override
    public void setNextAnimationItem() {
        try {
            // The column moves before the cut, so the first call shows column 1, not 0.
            currentCol++;
            if (currentCol >= numCol) {
                currentCol = 0;
            }
            direction    = V.gameEngine.getCharacter().getDirection();
            // The cell's top-left corner is (column times width, direction times height); with 32
            // by 48 cells, column 2 facing direction 1 starts at (64, 48). If the cut throws
            // IllegalArgumentException, it is logged and nextFrameBitmap keeps the previous frame.
            nextFrameBitmap = MemoryUtil.createBitmap(walkBitmap, currentCol * width, direction * height, width, height);  
        } catch (IllegalArgumentException iae) {
            Log.e("SingleImageAnimationView", "Bitmap size error. Height: " + height + ", current col: " + currentCol, iae);
        }
    }
}
