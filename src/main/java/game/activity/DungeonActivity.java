/*
 * Runs the dungeon screen. init lays out the stage view, hands the ScrollableTileView to
 * V.gameEngine and initialises the current stage, wires the helper, toolbar, ad and tip views, and
 * turns on sensor movement if the saved config asks for it. A GameLoop is created and started on
 * every resume and stopped on pause and destroy. V.ignoreInput is cleared on resume and set on
 * pause, so key input is dropped while the screen is not in front. Each resume alternates between
 * the ad view and a tip, then refreshes the stage, AP and gold labels.
 */
package game.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import game.constant.F;
import game.data.CommunicationLibrary;
import game.data.FlagLibrary;
import game.data.TipLibrary;
import game.engine.GameLoop;
import game.message.MessageContainer;
import game.model.Tip;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ScreenToolbarView;
import game.view.ScrollableTileView;
import game.view.advhelper.AdventureHelperViewContainer;

public class DungeonActivity  extends BaseActivity {
	private GameLoop gameLoop;
	/**
	 * Counts calls to shouldShowAds; its parity picks ads or tips.
	 */
	private int viewCount;

	private ScrollableTileView scrollableTileView;
	private TextView debugTextView;
	private TextView stageTextView;
	private TextView apTextView;
	private TextView goldTextView;
	private TextView tipTextView;
	private AdView adView;

	private AdventureHelperViewContainer helperViewContainer;
	private ScreenToolbarView screenToolbarView;
	private AbsoluteLayout stageLayout;

	@Override
	protected void init() { 
		setContentView(R.layout.dungeon_layout);					
		updateMusic();

		stageLayout = (AbsoluteLayout) findViewById(R.id.absStageLayoutId);
		scrollableTileView = (ScrollableTileView) findViewById(R.id.scrollableTileViewId);
		// The tile view is registered with V.gameEngine before initCurrentStage runs, and both
		// happen before updateDisplay reads the current stage.
		V.gameEngine.setScrollableTileView(scrollableTileView);		
		V.gameEngine.initCurrentStage(this, true, true);

		debugTextView = (TextView) findViewById(R.id.debugTextViewId);
		if(GConf.DEBUG_MODE){
			debugTextView.setVisibility(View.VISIBLE);
		}else{
			debugTextView.setVisibility(View.GONE);
		}

		// Adventure Helper
		stageTextView = (TextView) findViewById(R.id.stageTextViewId);
		apTextView = (TextView) findViewById(R.id.apTextViewId);
		goldTextView = (TextView) findViewById(R.id.goldTextViewId);
		helperViewContainer = (AdventureHelperViewContainer) findViewById(R.id.helperViewContainerId);
		screenToolbarView = (ScreenToolbarView) findViewById(R.id.screenToolbarID);
		screenToolbarView.init(this);
		// The toolbar starts hidden; toggleScreenToolbarView switches it and resizes the helper
		// container to match.
		screenToolbarView.setVisibility(View.GONE);
		
		adView = (AdView)findViewById(R.id.ad);
		tipTextView = (TextView)findViewById(R.id.tipTextViewId);
		// The tip view may be absent from the layout, so it is only padded when found.
		if(tipTextView != null){
			tipTextView.setPadding(3, 3, 3, 3);
		}

		registerListeners(); 

		// Sensor movement is read from the private "config" preferences and defaults to off; when
		// on, the left/right and top/bottom thresholds come from GConf before the sensor is
		// registered.
		SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		boolean sensorOnCharacterMovement = preferences.getBoolean("sensorOnCharacterMovement", false);  		
		if(sensorOnCharacterMovement){
			setSupportSensor(true, GConf.MIN_MOVEMENT_FOR_SENSOR_LEFT_OR_RIGHT, GConf.MIN_MOVEMENT_FOR_SENSOR_TOP_OR_BOTTOM);
			registerSensor();
		} 

		updateDisplay(); 		
	} 

	public void loseFocusOnAds(){
		if(adView != null){			
			adView.setFocusable(false);
			adView.setFocusableInTouchMode(false);
		}						
	} 	

	/**
	 * A fresh GameLoop is built on each resume, since onPause stops the previous one. Any battle
	 * timer held by V.battleActivity is stopped here.
	 */
	public void onResume() {   
		super.onResume();
		
		toggleAdView();
		updateDisplay();
		if(V.battleActivity != null){
			V.battleActivity.stopBattleTimer();			
		}
		V.ignoreInput = false;

		gameLoop = new GameLoop();
		gameLoop.start(this);
	}

	@Override
	public void onPause(){ 
		super.onPause();
		V.ignoreInput = true;
		
		if(gameLoop != null){
			gameLoop.stop();
		}			
	} 

	@Override
	public void onDestroy(){ 
		super.onDestroy();	
		if(gameLoop != null){
			gameLoop.stop(); 
		} 
	} 

	/**
	 * Returns true only when the tutorial message screen was shown. The flag is set before the
	 * return-user check, so the tutorial is offered at most once, and a return user skips it for
	 * good.
	 */
	public boolean showDungeonTutorial(){

		if(!FlagLibrary.getPFlag(F.P_FLAG_HAD_DUNGEON_TUTORIAL)){
			FlagLibrary.setPFlag(F.P_FLAG_HAD_DUNGEON_TUTORIAL, true); 
			
			if(!V.returnUser){
				V.nextMessageContainer = new MessageContainer(this, CommunicationLibrary.getDungeonTutorialMessageList(this));
				V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
				ScreenUtil.show(C.MESSAGE_SCREEN);
				return true; 				
			}			
		}  
		return false;		
	} 

	@Override
	public String getHelpFileName() {
		return "help_dungeon_window.html";
	} 

	public int getScreenIndex(){
		return C.DUNGEON_SCREEN;
	} 

	/**
	 * Closing does not leave the dungeon; it only shows or hides the toolbar.
	 */
	protected void close() {
		toggleScreenToolbarView();
	} 

	/**
	 * The helper container gets height 105 with the toolbar hidden and 55 with it shown, so
	 * opening the toolbar shrinks the helper by 50.
	 */
	public void toggleScreenToolbarView(){
		if(screenToolbarView.getVisibility() == View.VISIBLE){
			helperViewContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 105));			
			screenToolbarView.setVisibility(View.GONE);
		}else{
			helperViewContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 55));			
			screenToolbarView.setVisibility(View.VISIBLE);
		}
	}

	private void registerListeners() {				
		stageTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {  				
				// Peek toggles only when GConf.ALLOW_STAGE_PEEK is set; invalidate makes the tile
				// view redraw with the new state.
				if(GConf.ALLOW_STAGE_PEEK){
					V.gameEngine.getCurrentStage().togglePeak();

					scrollableTileView.invalidate();
				}			
			}
		});		
	} 

	public void updateMusic(){
		GameMediaPlayer.setMusic(this, R.raw.music_dungeon);		
	}


	public void updateDisplay() {		
		V.ignoreInput = false;		
		// For example, stage index 3 gives "Stage: B3 " followed by the stage dimension string.
		stageTextView.setText("Stage: B" + V.gameEngine.getCurrentStageIndex() + " " + V.gameEngine.getCurrentStage().getStageDimensionString()); 
		// AP is written only when both the stage stats and their group AP exist; otherwise the
		// label keeps its previous text.
		if(V.gameEngine.getStageStats() != null){
			if(V.gameEngine.getStageStats().getGroupAp() != null){
				apTextView.setText("AP: " + V.gameEngine.getStageStats().getGroupAp().getData());
			}
		} 
		if(V.gameEngine.getCharacter() != null){
			goldTextView.setText("G: " + V.gameEngine.getCharacter().getGold());			
		}
		helperViewContainer.updateView(false);		
	}


	/**
	 * With no ad view, neither ads nor tips change and viewCount is not advanced.
	 */
	private void toggleAdView(){
		if(adView == null){
			Log.v("Ads", "toggleAdView() detected NO adView ... aborting");				
		}else{
			boolean shouldShowAds = shouldShowAds();
			if(shouldShowAds){
				showAds();
			}else{
				showTip();						
			}
		}
	}

	/**
	 * viewCount is raised before the test, so the first call sees 1 and shows ads, the second sees
	 * 2 and shows a tip, and so on.
	 */
	private boolean shouldShowAds(){
		viewCount++;
		Log.v("Ads", "shouldShowAds() called with viewCount: " + viewCount); 
		
		// odd values show ads
		return viewCount % 2 == 0 ? false : true;
	}

	private void showAds(){	
		Log.v("Ads", "showing ADS!");
		
		loseFocusOnAds();
		tipTextView.setVisibility(View.GONE);
		adView.setVisibility(View.VISIBLE);
	}

	/**
	 * When TipLibrary returns no tip, the tip view is hidden as well, leaving neither ad nor tip
	 * visible.
	 */
	private void showTip(){
		Log.v("Ads", "showing TIPS!");
		adView.setVisibility(View.GONE);
		Tip tip = TipLibrary.getTip(this);
		if(tip != null){
			Log.v("Ads", "Valid tip. Message: " + tip.getMessage());
			tipTextView.setText(tip.getMessage());	
			tipTextView.setVisibility(View.VISIBLE);
		}else{
			Log.v("Ads", "Not valid Tip ... check logic");
			tipTextView.setVisibility(View.GONE);
		}
	}  

	public void handleLeftMoveTouch() {  
		if(helperViewContainer != null){
			helperViewContainer.moveAndCheckIndex(false);
		}
	}

	public void handleRightMoveTouch() {				
		if(helperViewContainer != null){			
			helperViewContainer.moveAndCheckIndex(true);
		} 
	} 

	/**
	 * Each sensor action becomes a move request on the tile view, and the method returns false for
	 * every action.
	 */
	protected boolean handleSensorAction(int action){
		scrollableTileView.requestMove(action);
		return false;	
	} 

	public void requestMove(int keyCode) {
		if(scrollableTileView != null){
			scrollableTileView.requestMove(keyCode);
		} 
	} 
	
	public boolean onKeyDown(int keyCode, KeyEvent msg) {   		
		if(V.ignoreInput){
			return false; 
		} 
		if(keyCode == KeyEvent.KEYCODE_P && GConf.ALLOW_STAGE_PEEK){
			V.gameEngine.getCurrentStage().togglePeak();
			scrollableTileView.invalidate();		
			return true; 
		}
		if(scrollableTileView.onKeyDown(keyCode, msg)){ 			
			return true;
		}else{
			if(keyCode == KeyEvent.KEYCODE_A){		
				ScreenUtil.show(C.ABILITY_SCREEN);
			}else if(keyCode == KeyEvent.KEYCODE_E){
				ScreenUtil.show(C.EQUIP_SCREEN);
			}else if(keyCode == KeyEvent.KEYCODE_I){
				ScreenUtil.show(C.ITEM_SCREEN);
			}else if(keyCode == KeyEvent.KEYCODE_S){
				ScreenUtil.show(C.STATUS_SCREEN);
			}else if(keyCode == KeyEvent.KEYCODE_T){		
				V.gameEngine.handleReturnTown(this, true); 
			}	
			return super.onKeyDown(keyCode, msg);
		}  
	} 		

	/**
	 * For example, a character at row 2, col 5 and pixel 64, 160 gives "C(2, 5)  Cp(64, 160) "
	 * followed by the tile view's debug data.
	 */
	public void updateDebugText() {		
		String tmpText = "C(" + V.gameEngine.getCharacter().getRow() + ", " +
		V.gameEngine.getCharacter().getCol() + ") ";
		tmpText += " Cp(" + V.gameEngine.getCharacter().getPx() + ", " +
		V.gameEngine.getCharacter().getPy() + ") ";
		tmpText += scrollableTileView.getDebugData();
		debugTextView.setText(tmpText);
	}  	
	
}
