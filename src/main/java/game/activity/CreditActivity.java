/*
 * Plays the credit sequence: two ViewFlippers, one for titles and one for names, are filled from
 * paired string resources and flipped in step every 5000 ms while a title image fades in. The
 * title list is handed over through V.nextFlipperItemList and the name list stays in a field.
 * Because of that, init must call prepareTestData before initDisplay so both lists are filled
 * before they are read. A listener on the title flipper's in-animation counts flips and calls
 * close() once the count reaches the title list size. close() then either calls
 * ScreenUtil.removeUpTo with the config screen index or queues a town-bound message screen.
 */
package game.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import game.animation.FlipperItem;
import game.data.EventLibrary;
import game.message.MessageContainer;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class CreditActivity extends BaseActivity {	
	
	private ImageView titleImageView;
	private ViewFlipper creditTitleViewFlipper;
	private ViewFlipper creditNameViewFlipper;
	/**
	 * Name entries, added in the same order as the title entries, so position i of each flipper
	 * shows a matching title and name; both lists hold 18 items.
	 */
	List<FlipperItem> creditNameFlipperItemList = new ArrayList<FlipperItem>();
	
	
	@Override
	protected void init(){
		setContentView(R.layout.credit_layout);
		GameMediaPlayer.setMusic(this, R.raw.music_opening, false);
		
		titleImageView = (ImageView) findViewById(R.id.titleImageViewId);	
		creditTitleViewFlipper = (ViewFlipper) findViewById(R.id.creditTitleFlipperId);
		creditNameViewFlipper = (ViewFlipper) findViewById(R.id.creditNameFlipperId);
		
		// Closing is allowed only once V.gameEngine reports afterFirstRound(), and this value is
		// read once, when the screen is built.
		setAllowClose(V.gameEngine.afterFirstRound());
		prepareTestData();
		initDisplay();
	}
	
	public int getScreenIndex(){
		return C.CREDIT_SCREEN;
	}
	
	/**
	 * Two exits. When V.fromEventViewer is set, the screen stack is unwound with removeUpTo and
	 * the config screen index. Otherwise the title flipper is stopped so no further flips, and so
	 * no further counter checks, run. A MessageContainer aimed at the town screen, carrying the
	 * first post-animation events, is then put in V.nextMessageContainer before all audio stops
	 * and the screen changes to the message screen.
	 */
	public void close() {
		if(V.fromEventViewer){			
			ScreenUtil.removeUpTo(C.CONFIG_SCREEN);
		}else{
			creditTitleViewFlipper.stopFlipping();
			V.nextMessageContainer = new MessageContainer(this, C.TOWN_SCREEN, true, EventLibrary.getFirstEventAfterAnimationMessageList(this));
			V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
			V.nextMessageContainer.setRemoveUntil(true);
			GameMediaPlayer.stopAll();    
			ScreenUtil.change(C.MESSAGE_SCREEN);			
		}			
	}
	
	/**
	 * Each title key ct_X is paired with the value key cn_X of the same suffix. Adding, removing
	 * or reordering an entry in one list without the other shifts every later name against its
	 * title. The title list is published through V.nextFlipperItemList, which initDisplay iterates
	 * and whose size decides when the credits end.
	 */
	private void prepareTestData() {			
		// Title Key
		List<FlipperItem> flipperItemList = new ArrayList<FlipperItem>();	
		flipperItemList.add(new FlipperItem(getString(R.string.ct_p), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_p1), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_0), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_0b), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_1), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_2), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_3), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_4), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_5), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_6), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_7), 20, true));		
		flipperItemList.add(new FlipperItem(getString(R.string.ct_7a), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_8), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_8a), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_8b), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_8c), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_9), 20, true));
		flipperItemList.add(new FlipperItem(getString(R.string.ct_10), 20, true));
		
		V.nextFlipperItemList = flipperItemList;
	
		// Value Key
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_p), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_p1), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_0), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_0b), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_1), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_2), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_3), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_4), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_5), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_6), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_7), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_7a), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_8), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_8a), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_8b), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_8c), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_9), 20, true));
		creditNameFlipperItemList.add(new FlipperItem(getString(R.string.cn_10), 20, true));
	}
	
	/**
	 * Number of completed title in-animations; it is never reset, so with 18 titles the listener's
	 * size check first passes on the 18th end.
	 */
	private int animationCounter = 0;
	private void initDisplay(){					
		titleImageView.startAnimation(AnimationUtils.loadAnimation(CreditActivity.this,
				R.anim.fade_in));
		
		Animation inAnimation = AnimationUtils.loadAnimation(CreditActivity.this,
				R.anim.push_left_in);
		creditTitleViewFlipper.setInAnimation(inAnimation); 
		// ViewFlipper plays the in-animation on each flip, so each onAnimationEnd marks one more
		// title shown; at a 5000 ms interval, 18 titles end the credits after 18 flips, roughly 90
		// seconds.
		inAnimation.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationEnd(Animation animation) {						
				animationCounter++;
				// close once every title has been shown
				if(animationCounter >= V.nextFlipperItemList.size()){	
					close();
				}
			}	
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationStart(Animation animation) {
			}
		});
		creditTitleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(CreditActivity.this,
		        R.anim.push_left_out));
		creditTitleViewFlipper.setFlipInterval(5000);
		for(FlipperItem flipperItem : V.nextFlipperItemList){
			flipperItem.addToFlipper(this, creditTitleViewFlipper);
		}
		creditTitleViewFlipper.setFocusableInTouchMode(true);	
		creditTitleViewFlipper.startFlipping();
		
		
		creditNameViewFlipper.setInAnimation(AnimationUtils.loadAnimation(CreditActivity.this,
				R.anim.push_right_in)); 
		creditNameViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(CreditActivity.this,
		        R.anim.push_right_out));
		// Both flippers use the same 5000 ms interval and start in the same call, which keeps
		// titles and names advancing together.
		creditNameViewFlipper.setFlipInterval(5000);
		for(FlipperItem flipperItem : creditNameFlipperItemList){
			flipperItem.addToFlipper(this, creditNameViewFlipper);
		}
		creditNameViewFlipper.setFocusableInTouchMode(true);	
		creditNameViewFlipper.startFlipping();
	}	
}
