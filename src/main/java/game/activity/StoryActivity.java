package game.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import game.animation.FlipperItem;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the first event's story lines pushing up one by one every 5000 ms, then goes on to the
 * credits.
 */
public class StoryActivity extends BaseActivity {
	
	private ViewFlipper storyViewFlipper;
	List<FlipperItem> storyFlipperItemList = new ArrayList<FlipperItem>();
	
	@Override
	protected void init(){
		setContentView(R.layout.story_layout);
		
		storyViewFlipper = (ViewFlipper) findViewById(R.id.storyFlipperId);
		
		// Leaving the story early is allowed only after the first round, as for the credits.
		setAllowClose(V.gameEngine.afterFirstRound());
		prepareStoryData();
		initDisplay();
	}
	
	public int getScreenIndex(){
		return C.STORY_SCREEN;
	}
	
	public void close() {
		// Stopping the flipper halts further in-animations, so the listener does not call close
		// again.
		storyViewFlipper.stopFlipping();
		ScreenUtil.change(C.CREDIT_SCREEN);
	}
	
	private void prepareStoryData() {
		storyFlipperItemList.add(new FlipperItem(getString(R.string.e1_12), 20, true));
		storyFlipperItemList.add(new FlipperItem(getString(R.string.e1_13), 20, true));
		storyFlipperItemList.add(new FlipperItem(getString(R.string.e1_14), 20, true));
		storyFlipperItemList.add(new FlipperItem(getString(R.string.e1_15), 20, true));
		storyFlipperItemList.add(new FlipperItem(getString(R.string.e1_16), 20, true));
	}
	
	/**
	 * Counts finished in-animations. The first line shows without one, so the count reaches the
	 * list size on the flip after the last line, which has then stayed a full interval.
	 */
	private int animationCounter = 0;
	private void initDisplay(){
		Animation inAnimation = AnimationUtils.loadAnimation(StoryActivity.this,
				R.anim.push_up_in);
		storyViewFlipper.setInAnimation(inAnimation);
		inAnimation.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationEnd(Animation animation) {
				animationCounter++;
				// go on to the credits once every line has been shown
				if(animationCounter >= storyFlipperItemList.size()){
					close();
				}
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
			}
		});
		storyViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(StoryActivity.this,
				R.anim.push_up_out));
		storyViewFlipper.setFlipInterval(5000);
		for(FlipperItem flipperItem : storyFlipperItemList){
			flipperItem.addToFlipper(this, storyViewFlipper);
		}
		storyViewFlipper.setFocusableInTouchMode(true);
		storyViewFlipper.startFlipping();
	}
}
