/*
 * Plays an AnimationItem list frame by frame on top of AnimationView, each frame setting either a
 * background image resource or the text. setNextAnimationItem copies the current item's image id
 * or text into fields on the worker thread, and onDraw applies them during the drawing pass. Width
 * and height come from the list constructor. The attribute-set constructor leaves them at 0 and
 * starts with an empty list.
 */
package game.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SequentialImageAnimationView extends AnimationView {

	private List<AnimationItem> animationItemList;
	private int currentAnimationId = -1;
	private String currentAnimationText = null;
    private int animationWidth;
    private int animationHeight;

    public SequentialImageAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationItemList = new ArrayList<AnimationItem>();
    }
	
    public SequentialImageAnimationView(Context context,
    		List<AnimationItem> animationItemList, int animationWidth, int animationHeight) {
        super(context);
        this.animationItemList = animationItemList;
        this.animationWidth = animationWidth;
        this.animationHeight = animationHeight;
    }

    public void deallocate() {
        // After this call getAnimationSize throws NullPointerException, so the view must not be
        // started again.
        animationItemList = null;
    }
	
	public int getAnimationSize() {
		return animationItemList.size();
	}
	
    /**
     * Once an image id is set it is never cleared. A later text item only updates the text field
     * while onDraw keeps showing the image, so text is shown only until the first image item
     * arrives.
     */
    public void setNextAnimationItem(){
    	AnimationItem nextAnimationItem = animationItemList.get(getCurrentIndex());
    	if (nextAnimationItem.getImageId() != -1) {
    		currentAnimationId = nextAnimationItem.getImageId();
    	} else if (nextAnimationItem.getText() != null) {
    		currentAnimationText = nextAnimationItem.getText();
    	}
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	if (currentAnimationId != -1) {
            setBackgroundResource(currentAnimationId);
    	} else if (currentAnimationText != null) {
    		setText(currentAnimationText);
    	}
    }

    public int getAnimationWidth() {
    	return animationWidth;
    }
    
    public int getAnimationHeight() {
    	return animationHeight;
    }

}
