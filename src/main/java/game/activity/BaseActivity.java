/*
 * Base for the game's screens. onCreate pushes the activity on ScreenUtil's stack and runs the
 * subclass init, showing an error dialog if init throws; onDestroy removes the activity from the
 * stack. Raw input becomes simple callbacks: touch down/up pairs become swipe or tap handlers,
 * move events become left/right drags, accelerometer tilt becomes direction events, and menu, back
 * and D-pad keys are routed, each gated by flags a subclass sets. The sensor is registered on
 * resume when enabled and unregistered on pause, stop and destroy. Media is resumed on resume and
 * paused on stop unless the screen is marked as closing.
 */
package game.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.openfeint.api.OpenFeint;

import game.data.AchievementLibrary;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.GConf;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;

public abstract class BaseActivity extends Activity {
	/**
	 * When false, the back key is consumed without calling close.
	 */
	private boolean allowClose = true;
	/**
	 * When true, onStop skips pausing media.
	 */
	private boolean markedAsClose = false;
	private boolean supportSensor = false;
	private boolean resetCenterPointAfterGesture = false;
	private SensorManager sensorManager = null;
	/**
	 * Time of the last sensor evaluation, used to evaluate tilt at most once every 500 ms.
	 */
	private long lastGestureTime;
	/**
	 * Baseline accelerometer reading that tilt is measured against; null until the first event
	 * after registering.
	 */
	private float[] centerPoints;
	
	private float[] prevSensors = new float[3];
	private final float[] adjustmentScale = new float[]{2.0f,2.5f,0.5f};
	private float prevX,prevY;
	/**
	 * Set to -1 on every touch up, so the first move of the next touch cannot count as a drag.
	 */
	private int prevMoveX;
	private boolean supportMoveAction = false;
	private boolean supportDpadAction = false;
	
	private float sensorTolerenceX;
	private float sensorTolerenceY;
	
	private final SensorListener sensorListener = new SensorListener() {
		@Override
		public void onSensorChanged(int sensor, float[] values) {
			// The first reading after registering becomes the baseline, so its own differences are
			// zero.
			if(centerPoints == null){
				setCenterPoints(values);
			}
			long now = SystemClock.uptimeMillis();
			// lastGestureTime is updated whenever this block runs, gesture or not, so readings in
			// between are skipped; its reset value of 0 lets the first reading through.
			if (now - lastGestureTime > 500) {
				float[] diff = new float[3];
				boolean gestureDetected = false;
				
				for(int i=0;i<3;i++){
					diff[i] = (values[i] - centerPoints[i]);
				}
				
				float gestureX = Math.abs(diff[0]);
				float gestureY = Math.abs(diff[1]);
				// Directions passed on: 0 and 3 for the Y axis, 1 and 2 for the X axis
				if(gestureX > sensorTolerenceX){
					if (diff[0] < 0) {
						handleSensorAction(C.DIR_LEFT);
						gestureDetected = true;
					} else {
						handleSensorAction(C.DIR_RIGHT);
						gestureDetected = true;
					}
				}else if(gestureY > sensorTolerenceY){
					if (diff[1] < 0) {
						handleSensorAction(C.DIR_DOWN);
						gestureDetected = true;
					} else {
						handleSensorAction(C.DIR_UP);
						gestureDetected = true;
					}
				}
				
				// Without the reset the baseline stays fixed, so a held tilt fires again every 500
				// ms.
				if(gestureDetected && resetCenterPointAfterGesture){
					setCenterPoints(values);
				}	
				
				lastGestureTime = now;
			}
		}

		@Override
		public void onAccuracyChanged(int arg0, int arg1) {			
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenUtil.addActivityOnStack(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		allowClose = true;
		// Any exception from init is caught and turned into the error dialog instead of ending the
		// activity.
		try{
			init();
			// Achievements load only when an OpenFeint user is logged in and init has finished
			// without throwing.
			if (OpenFeint.isUserLoggedIn()) {
				AchievementLibrary.loadAllAchievement();
		    }
		}catch(Exception e){
			Log.e("Exception on init()","ScreenIndex: "+getScreenIndex(),e);
			Throwable cause = e;
			// Follows the cause chain to the root exception and reports its top stack frame as the
			// problem line.
			while(cause.getCause() != null){
				cause = cause.getCause();
			}
			StackTraceElement[] stackTraceElementArray = cause.getStackTrace();
			String causedBy = "";
			if(stackTraceElementArray != null && stackTraceElementArray.length > 0){
				causedBy = stackTraceElementArray[0].toString();
			}
			onException("Instantiation Error at : "+getScreenIndex(),causedBy);
		}
	}
	
	protected abstract void init() throws Exception;
	
	public void onException(String message,String problemLine){
		final Dialog errorDialog = new Dialog(this);
		errorDialog.setContentView(R.layout.error_dialog_layout);
		errorDialog.setTitle(getString(R.string.exit_title)); 
	
		TextView messageText = ((TextView)errorDialog.findViewById(R.id.messageTextId));
		messageText.setText(message+"\nCaused by\n"+problemLine);
		
		Button okButton = (Button)errorDialog.findViewById(R.id.okButtonId);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				errorDialog.dismiss();
				GameMediaPlayer.stopAll();
				// Confirming the error stops all media and closes the screens through ScreenUtil.
				ScreenUtil.closeOnError();
			}
		});
		errorDialog.show();
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		unregisterSensor();
		super.onPause();
	}
	
	@Override
	public void onStop() {
		if(!markedAsClose){
			GameMediaPlayer.pauseMedia(this);
		}
		unregisterSensor();
		super.onStop();
	}
	
	@Override
	public void onResume() {
		GameMediaPlayer.resumeMedia();			
		// registerSensor does nothing unless supportSensor is true, so a subclass must call
		// setSupportSensor before resume, for example in init.
		if(sensorManager == null){
			registerSensor();
		}
		super.onResume();
	}

	@Override
	public void onDestroy(){
		ScreenUtil.removeActivityFromStack(this);
		unregisterSensor();
		super.onDestroy();
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	protected void setAllowClose(boolean allowClose) {
		this.allowClose = allowClose;
	}
	
	protected boolean getAllowClose(){
		return allowClose;
	}
	
	/**
	 *  Set to true if supports complex sensor operation
	 * @param isSensorGesture
	 */
	public void setSupportSensor(boolean isSensorGesture){
		// Uses the GConf minimum movements as the X and Y tolerances.
		setSupportSensor(isSensorGesture,GConf.MIN_MOVEMENT_FOR_SENSOR_LEFT_OR_RIGHT,GConf.MIN_MOVEMENT_FOR_SENSOR_TOP_OR_BOTTOM);
	}
	/**
	 *  Set to true if supports complex sensor operation
	 * @param isSensorGesture
	 */
	public void setSupportSensor(boolean isSensorGesture,float sensorTolerence){
		setSupportSensor(isSensorGesture,sensorTolerence,sensorTolerence);
	}
	/**
	 *  Set to true if supports complex sensor operation
	 * @param isSensorGesture
	 */
	public void setSupportSensor(boolean isSensorGesture,float sensorTolerenceX,float sensorTolerenceY){		
		this.supportSensor = isSensorGesture;
		this.sensorTolerenceX = sensorTolerenceX;
		this.sensorTolerenceY = sensorTolerenceY;
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Move events go only to onMoveAction and never reach the base Activity handler.
		if(event.getAction() == MotionEvent.ACTION_MOVE){
			return onMoveAction(event);
		}else{
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				handleActionDown();
				prevX = event.getX();
				prevY = event.getY();
			}
			if(event.getAction() == MotionEvent.ACTION_UP){
				handleActionUp();
				prevMoveX = -1;
				// Vertical movement is tested before horizontal, so a diagonal swipe that passes
				// both thresholds counts as up or down. Y grows downward: down at y=100 and up at
				// y=300 calls handleDownMoveTouch when the threshold is below 200. Smaller
				// movement counts as a tap.
				if(Math.abs(prevY - event.getY()) > GConf.MIN_MOVEMENT_FOR_MOVE_UP_OR_DOWN){
					if(prevY < event.getY()){
						handleDownMoveTouch();
					}else if(prevY > event.getY()){
						handleUpMoveTouch();
					}
				}else if(Math.abs(prevX - event.getX()) > GConf.MIN_MOVEMENT_FOR_MOVE_LEFT_OR_RIGHT){
					if(prevX < event.getX()){
						handleRightMoveTouch();
					}else if(prevX > event.getX()){
						handleLeftMoveTouch();
					}
				}else{
					handleTouch(event);
				}
			}
			return super.onTouchEvent(event);
		}
	}
	
	public void handleActionDown(){}
	public void handleActionUp(){}
	public void handleLeftMoveTouch(){}
	public void handleRightMoveTouch(){}
	public void handleUpMoveTouch(){}
	public void handleDownMoveTouch(){}
	public void handleTouch(MotionEvent event){}
	
	public String getHelpFileName(){
		return "help_index.html";
	}
	
	protected abstract void close();
	public abstract int getScreenIndex();



	
	
	public boolean onMoveAction(MotionEvent event){
		if(supportMoveAction){
			// 1 for a move to the left, 2 to the right, -1 when too small to tell
			int moveDirection = 1;
			// Example: previous x 50 and new x 70 differ by 20, more than 10, and 50 is less than
			// 70, so direction is 2. New x 45 differs by 5, giving -1. prevMoveX is updated on
			// every move, so each step is compared with the last one.
			int moveX = Math.abs(prevMoveX - (int)event.getX());
			if(prevMoveX > 0 && moveX > 10){
				if(prevMoveX < event.getX()){
					moveDirection = 2;
				}
			}else{
				moveDirection = -1;
			}
			prevMoveX = (int)event.getX();
			return handleMoveAction(event,moveDirection);
		}
		return false;
	}
	
	protected boolean handleMoveAction(MotionEvent event,int direction){
		return false;
	}

	public void setMarkedAsClose(boolean markedAsClose) {
		this.markedAsClose = markedAsClose;
	}

	public void setSupportMoveAction(boolean supportMoveAction) {
		this.supportMoveAction = supportMoveAction;
	}

	public void setSupportDpadAction(boolean supportDpadAction) {
		this.supportDpadAction = supportDpadAction;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Menu opens help for this screen unless help is already showing; the screen index and
		// language-specific file name are passed through V, and the key still goes through the
		// checks below.
		if (keyCode == KeyEvent.KEYCODE_MENU
				&& getScreenIndex() != C.HELP_SCREEN) {
			V.helpFor = getScreenIndex();
			String helpFileName = LanguageUtil.getHelpFileNameForLanguage(this,getHelpFileName());
			V.helpFileName = helpFileName;
			ScreenUtil.show(C.HELP_SCREEN);
		}
		// Back is always consumed, but close runs only while closing is allowed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(allowClose){
				close();
			}
			return true;
		}
		// H and Z are consumed with no action.
		if (keyCode == KeyEvent.KEYCODE_H) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_Z) {
			return true;
		}
		
		// D-pad keys reach the handlers only when supportDpadAction is set; otherwise they go to
		// the base handler.
		if(supportDpadAction){
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				handleKeyDpadUp();
				return true;
			}else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				handleKeyDpadDown();
				return true;
			}else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				handleKeyDpadLeft();
				return true;
			}else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				handleKeyDpadRight();
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, msg);
	}
	
	public void handleKeyDpadUp(){	
	}
	
	public void handleKeyDpadDown(){
	}
	
	public void handleKeyDpadLeft(){
	}
	
	public void handleKeyDpadRight(){
	}

	public void setResetCenterPointAfterGesture(
			boolean resetCenterPointAfterGesture) {
		this.resetCenterPointAfterGesture = resetCenterPointAfterGesture;
	}
	
	public void registerSensor() {
		// The listener is registered at most once, at normal delay. Clearing centerPoints and
		// lastGestureTime makes the next reading the new baseline.
		if(supportSensor && sensorManager == null){
			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			sensorManager.registerListener(sensorListener, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_NORMAL);
		}
		centerPoints = null;
		lastGestureTime = 0;
	}
	
	public void unregisterSensor() {
		// The fields are cleared even when nothing was registered, so the next onResume registers
		// again.
		if(supportSensor && sensorManager != null){
			sensorManager.unregisterListener(sensorListener);
		}
		sensorManager = null;
		centerPoints = null;
		lastGestureTime = 0;
	}
	
	public void setCenterPoints(float[] values){
		// Copies the three axes into a new array instead of keeping a reference to the caller's
		// array.
		centerPoints = new float[3];
		centerPoints[0] = values[0];
		centerPoints[1] = values[1];
		centerPoints[2] = values[2];
	}
	
	protected boolean handleSensorAction(int direction){
		return false;
	}
}
