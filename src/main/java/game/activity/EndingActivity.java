/*
 * Plays the ending credits when the game engine reports a good end, and otherwise closes at once.
 * init fills three ViewFlippers from lists of FlipperItem entries built in prepareTestData and
 * starts them flipping every ten seconds. It also counts fade-ins on the image flipper; when that
 * count reaches the number of images, all three flippers stop and the score button appears. close
 * is reached either straight from init or from the score button. It returns to the config screen
 * when the ending was opened from the event viewer, or else queues the end-of-game bonus messages
 * for the score screen and shows the message screen.
 */
package game.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import game.animation.FlipperItem;
import game.data.CommunicationLibrary;
import game.message.MessageContainer;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class EndingActivity extends BaseActivity {
	private ViewFlipper creditTitleViewFlipper;
	private ViewFlipper creditNameViewFlipper;
	private ViewFlipper imageViewFlipper;
	private LinearLayout imageFlipperPane;
	private Button scoreButton;
	/**
	 * Title and name lists hold fourteen entries each and flip at the same interval, so the title
	 * at index n is on screen together with the name at index n.
	 */
	List<FlipperItem> creditTitleFlipperItemList = new ArrayList<FlipperItem>();
	List<FlipperItem> creditNameFlipperItemList = new ArrayList<FlipperItem>();
	/**
	 * Images shown in the third flipper; its size also sets when the credits end, see initDisplay.
	 */
	List<FlipperItem> imageFlipperItemList = new ArrayList<FlipperItem>();	
	
@Override
	protected void init() {
		// Without a good end no layout is inflated: music is stopped and close() runs straight
		// away, so the view fields below stay null on this path.
		if(!V.gameEngine.hasReachedGoodEnd()) {
			GameMediaPlayer.stopAll();
			close();
		} else {
			// The layout must be set before the findViewById calls, and prepareTestData must fill
			// the lists before initDisplay copies them into the flippers.
			setContentView(R.layout.ending_layout);
			initImages();
			
			creditTitleViewFlipper = (ViewFlipper) findViewById(R.id.creditTitleFlipperId);
			creditNameViewFlipper = (ViewFlipper) findViewById(R.id.creditNameFlipperId);
			imageViewFlipper = (ViewFlipper) findViewById(R.id.imageFlipperId);
			imageFlipperPane = (LinearLayout) findViewById(R.id.imageFlipperPane);
			scoreButton = (Button) findViewById(R.id.scoreButtonId);
					
			prepareTestData();
	
			registerListeners();
			initDisplay();
			
			// Music starts only after the flippers are running, on the good-end path alone.
			GameMediaPlayer.setMusic(this, R.raw.music_ending);
		}
			
	}

	public int getScreenIndex() {
		return C.ENDING_SCREEN;
	}

	protected void close() {
		// Opened from the event viewer: unwind straight back to the config screen and skip the
		// bonus messages.
		if(V.fromEventViewer) {
			ScreenUtil.removeUpTo(C.CONFIG_SCREEN);		
		} else {
			V.nextMessageContainer = new MessageContainer(
					this,
					C.SCORE_SCREEN,
					true,
					CommunicationLibrary.getEndOfGameBonusMessageList(this)
					);
			// Skipping the bonus messages is allowed only once the engine reports it is past its
			// first round.
			boolean allowSkip = V.gameEngine.afterFirstRound();
			V.nextMessageContainer.setAllowSkip(allowSkip);
			ScreenUtil.show(C.MESSAGE_SCREEN);		
		}
	}

	private void prepareTestData() {
		// The first pair differs from the rest: its title uses 24 rather than 20, and its name has
		// no custom colour.
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_p), 24, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_0), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_2), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_3), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_4), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_5), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_6), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_7), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_7a), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_8), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_8a), 20, true));
		// ct_10 is added three times, matching the three cn_10 entries below, so the two lists
		// stay aligned to the end.
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_10), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_10), 20, true));
		creditTitleFlipperItemList.add(new FlipperItem(getString(R.string.ct_10), 20, true));
		
		// Opaque light-blue text colour, applied to every name except the first.
		int textColor = Color.argb(255, 128, 178, 226);
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_p), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_0), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_2), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_3), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_4), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_5), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_6), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_7), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_7a), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_8), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_8a), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_10), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_10), 20, true, textColor));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_10), 20, true, textColor));
		
		// Thirteen entries; initDisplay uses this count as the stop threshold, so adding or
		// removing an entry changes how long the credits run.
		imageFlipperItemList.add(new FlipperItem(R.drawable.title111));
		imageFlipperItemList.add(new FlipperItem(0));
		imageFlipperItemList.add(new FlipperItem(R.drawable.field_sample));
		imageFlipperItemList.add(new FlipperItem(R.drawable.thg));
		imageFlipperItemList.add(new FlipperItem(R.drawable.phen));
		imageFlipperItemList.add(new FlipperItem(R.drawable.town111));
		imageFlipperItemList.add(new FlipperItem(R.drawable.church111));
		imageFlipperItemList.add(new FlipperItem(R.drawable.monster_kelbeross));		
		imageFlipperItemList.add(new FlipperItem(R.drawable.bomb));		
		imageFlipperItemList.add(new FlipperItem(R.drawable.boss_dark_dragon));		
		imageFlipperItemList.add(new FlipperItem(R.drawable.anim_wind));	
		imageFlipperItemList.add(new FlipperItem(getString(R.string.ct_9a), 32, true));	
		// Three strings joined with newlines become a single text entry, shown as one frame.
		imageFlipperItemList.add(new FlipperItem(getString(R.string.ct_9b) + "\n" + getString(R.string.ct_9c) + "\n" + getString(R.string.cn_9b), 32, true));	
	}

	/**
	 * Counts completed fade-ins on the image flipper; only the listener in initDisplay changes it.
	 */
	private int animationCounter = 0;
	
	private void initDisplay() {
		Animation imageFlipperInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slow_fade_in);
		imageViewFlipper.setInAnimation(imageFlipperInAnimation);
		// Only the image flipper's in-animation has a listener, so the image flipper alone decides
		// when the credits end.
		imageFlipperInAnimation.setAnimationListener(new Animation.AnimationListener() { 
			
		    public void onAnimationEnd(Animation animation) {
		    	animationCounter++;
		    	// Once every image has been shown, stop all flippers and reveal the score button
		    	if(animationCounter >= imageFlipperItemList.size()) {		    	
		    		creditTitleViewFlipper.stopFlipping();
		    		creditNameViewFlipper.stopFlipping();
		    		imageViewFlipper.stopFlipping();
		    		scoreButton.setVisibility(View.VISIBLE);
		    	}
		    }
		    
		    public void onAnimationRepeat(Animation animation) {
		    }
		    
		    public void onAnimationStart(Animation animation) {
	        }
		});

		creditTitleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.slow_fade_in));
		creditTitleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.slow_fade_out));
		// Ten seconds between flips; all three flippers use the same value, so titles, names and
		// images change together.
		creditTitleViewFlipper.setFlipInterval(1000 * 10);

		for (FlipperItem nextFlipperItem : creditTitleFlipperItemList) {
			nextFlipperItem.addToFlipper(this, creditTitleViewFlipper);
		}

		creditTitleViewFlipper.setFocusableInTouchMode(true);
		creditTitleViewFlipper.startFlipping();
		
		
		creditNameViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.slow_fade_in));
		creditNameViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.slow_fade_out));
		creditNameViewFlipper.setFlipInterval(1000 * 10);

		for (FlipperItem nextFlipperItem : creditNameFlipperItemList) {
			nextFlipperItem.addToFlipper(this, creditNameViewFlipper);
		}

		creditNameViewFlipper.setFocusableInTouchMode(true);
		creditNameViewFlipper.startFlipping();

		imageViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.slow_fade_out));
		imageViewFlipper.setFlipInterval(1000 * 10);

		for (FlipperItem nextFlipperItem : imageFlipperItemList) {
			nextFlipperItem.addToFlipper(this, imageViewFlipper);
		}

		imageViewFlipper.setFocusableInTouchMode(true);
		imageViewFlipper.startFlipping();
		
		scoreButton.setTextColor(Color.BLACK);
		// GONE rather than INVISIBLE, so the button takes no layout space until the last image has
		// faded in.
		scoreButton.setVisibility(View.GONE);
	}
	
	private void initImages() {
		
	}

	private void registerListeners() {
		// Clicking takes the same close() path that init uses when there is no good end.
		scoreButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
	}
}
