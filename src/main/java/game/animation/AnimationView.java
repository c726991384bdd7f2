/*
 * Base TextView that plays a sequence of frames on a background thread and passes visual changes
 * to the UI side through a Handler. start launches run, which repeats the same steps: advance the
 * index with checkNextAnimationItem, have the subclass load the frame with setNextAnimationItem,
 * post IN_ANIMATION, sleep for delay, and post OUT_ANIMATION when an out animation is set. When
 * the loop ends it posts END_ANIMATION, which hides the view unless the view loops forever.
 * Subclasses supply the frames, their count, their size and the drawing. Position, timing and loop
 * count are set before start through setParam or the setters.
 */
package game.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

public abstract class AnimationView extends TextView implements Runnable {

	private static final int RUNNING = 1;
	private static final int STOPPED = 2;
	private static final int REPEAT_DELAY = 3;
	private static final int IDLE = -1;
	/**
	 * Sentinel returned by checkNextAnimationItem when the allowed loops are used up; any other
	 * value means keep playing.
	 */
	private static final int NO_MORE = -1000;
	/**
	 * A maxLoopCount equal to this value removes the loop limit.
	 */
	private static final int LOOP_FOREVER = -1;
	protected static final int IN_ANIMATION = 1;
	protected static final int OUT_ANIMATION = 2;
	protected static final int END_ANIMATION = 100;
	
	private long delay;
	private long repeatDelay;
	private int maxLoopCount;
	private int animationX;
	private int animationY;
	private int endAnimation;
	/**
	 * Starts at -1 so the first increment in checkNextAnimationItem lands on frame 0.
	 */
	private int currentIndex = -1;
	private int inAnimationId = -1;
	private int outAnimationId = -1;
	private int state = IDLE;
	/**
	 * Volatile because stop writes it from the calling thread while the worker loop reads it.
	 */
	private volatile boolean isRunning;
	private int currentLoopCount;
	protected Context context;

    /**
     * Created with the constructing thread's Looper, so messages sent by the worker thread are
     * handled on that thread, where view calls are made.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == IN_ANIMATION) {
        		preAnimate();
            	// preAnimate and invalidate run for every frame; the in animation loads only when
            	// an id is set.
            	if (inAnimationId != -1) {
	        		Animation inAnimation = AnimationUtils.loadAnimation(context, inAnimationId);
	        		startAnimation(inAnimation);
            	}
            } else if (msg.what == OUT_ANIMATION && outAnimationId != -1) {
        		Animation outAnimation = AnimationUtils.loadAnimation(context, outAnimationId);
        		startAnimation(outAnimation);
            } else if (msg.what == END_ANIMATION) {
            	postAnimate();
            }
            // Each message forces a redraw so the subclass's onDraw shows the frame prepared by
            // setNextAnimationItem.
            invalidate();
            super.handleMessage(msg);
        }
    };

	public AnimationView(Context context) {
		super(context);
		this.context = context;
	}

	public AnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public abstract void setNextAnimationItem();
	public abstract void deallocate();
	public abstract int getAnimationSize();
    public abstract int getAnimationWidth();
    public abstract int getAnimationHeight();

    @Override
    protected abstract void onDraw(Canvas canvas);
	
	public int getCurrentIndex() {
		return currentIndex;
	}
	
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

    /**
     * Does nothing here; SingleImageAnimationView overrides it to load a new sprite sheet.
     */
    public void setAnimationBitmap(int effectId) {

    }

    public void setAnimationLocation(int animationX, int animationY) {
        this.animationX = animationX;
        this.animationY = animationY;
        // The layout size comes from the subclass's getAnimationWidth and getAnimationHeight, so
        // those values must be set before this call.
        setLayoutParam();
    }

    /**
     * Only stores the values; the position takes effect once setLayoutParam or
     * setAnimationLocation runs.
     */
    public void setParam(int animationX, int animationY, long delay, long repeatDelay, int maxLoopCount) {
        this.animationX = animationX;
        this.animationY = animationY;
        this.delay = delay;
        this.repeatDelay = repeatDelay;
        this.maxLoopCount = maxLoopCount;
    }
	
	public void setLayoutParam() {
		this.setLayoutParams(new AbsoluteLayout.LayoutParams(getAnimationWidth(),
				getAnimationHeight(), animationX, animationY));
	}
	
	public void setMaxLoopCount(int maxLoopCount) {
		this.maxLoopCount = maxLoopCount;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public void setRepeatDelay(long repeatDelay) {
		this.repeatDelay = repeatDelay;
	}
	
    public void setInAnimationId(int inAnimationId) {
    	this.inAnimationId = inAnimationId;
    }
    
    public void setOutAnimationId(int outAnimationId) {
    	this.outAnimationId = outAnimationId;
    }
	
	public void preAnimate() {
	}
	
	public void start() {
		// isRunning is set before the thread starts, so a second start while the animation is
		// playing does nothing.
		if (!isRunning) {
			this.setVisibility(View.VISIBLE);
			isRunning = true;
			Thread t = new Thread(this);
			t.start();
		}
	}
	
	public void postAnimate() {
		// With a finite loop count the view is hidden at the end. When looping forever, the run
		// only ends through stop and the view stays visible.
		if (maxLoopCount != LOOP_FOREVER) {
			this.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only clears the flags. The worker finishes its current step, including any sleep, before it
	 * leaves the loop and posts END_ANIMATION. Index and loop count are not reset here, so a later
	 * start resumes where play stopped.
	 */
	public void stop() {
		state = STOPPED;
		isRunning = false;
	}

	/**
	 * Plays maxLoopCount + 1 passes. Example with 4 frames and maxLoopCount 1: indices 0 to 3 play
	 * with loop count 0. Index 4 wraps to 0 with loop count 1 and a repeat delay. At the next
	 * wrap, 1 >= 1 returns NO_MORE, so the sequence plays twice.
	 */
	public int checkNextAnimationItem() {
		currentIndex = currentIndex + 1;
		if (currentIndex >= getAnimationSize()) {
			if (currentLoopCount >= maxLoopCount && maxLoopCount != LOOP_FOREVER) {
				return NO_MORE;
			} else {
				currentIndex = 0;
				currentLoopCount = currentLoopCount + 1;
				state = REPEAT_DELAY;
			}
		}
		return 1;
	}

	@Override
	public void run() {
		isRunning = true;
		while (isRunning) {

			// Check for next animation item and repetition
			int result = checkNextAnimationItem();
			
			// The repeat pause happens after the wrap and before the first frame of the new pass
			// is loaded.
			if (state == REPEAT_DELAY && repeatDelay > 0) {				
				try {
					Thread.sleep(repeatDelay);
					state = RUNNING;
				} catch (InterruptedException e) {
					// Sets the interrupt flag again and keeps looping. With the flag set, each
					// later sleep throws at once, so the remaining delays are skipped.
					Thread.currentThread().interrupt();
				}				
			}
			
			if (result == NO_MORE) {
				state = STOPPED;
				isRunning = false;
				// Object cleanup
				currentIndex = -1;
				currentLoopCount = 0;
				break;
			} else {

				// Set text or image to show
				setNextAnimationItem();
				
				// Show animation in-view start
                Message inAnimationMessage = new Message();
                inAnimationMessage.what = IN_ANIMATION;
                updateHandler.sendMessage(inAnimationMessage);

                // Keep the animation showing
                if (delay > 0) {
                    try {
	                    Thread.sleep(delay);
                    } catch (InterruptedException e) {
	                    Thread.currentThread().interrupt();
                    }
                }

                // End of in-view, start out-view if required
                if (outAnimationId != -1) {
                    Message outAnimationMessage = new Message();
                    outAnimationMessage.what = OUT_ANIMATION;
                    updateHandler.sendMessage(outAnimationMessage);
                }
			}

		}
		
		// End current animation to set it invisible

		Message endAnimationMessage = new Message();
		endAnimationMessage.what = END_ANIMATION;
		updateHandler.sendMessage(endAnimationMessage);
		
		
	}

}
