/*
 * Runs a trap-disarming screen in which four traps per side are drawn at random, one left slot is
 * a devil that fires at once, and the right slot whose name matches the devil is the angel. The
 * player alternates between sides: a left pick opens a TrapPair in removedTrapList, a right pick
 * closes it, and a matching pair unlocks it while a mismatch fires the right trap. After a trap
 * fires or three pairs match, isDone is set, and the next button click or touch release calls
 * endTrap once to award TP and leave the screen.
 */
package game.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.logic.AbilityLogic;
import game.logic.AchievementLogic;
import game.logic.GameLevelLogic;
import game.logic.TrapLogic;
import game.message.MessageBuilder;
import game.message.MessageContainer;
import game.model.PlayStats;
import game.model.Trap;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.CalUtil;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.StringUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class TrapActivity extends BaseMultiPlayerActivity {
	
	/**
	 * Side indices, shared by focusSide and TrapPair.getTrap.
	 */
	private static int LEFT = 0;
	private static int RIGHT = 1;
	
	/**
	 * Pair opened by the latest left pick; it is always the last element of removedTrapList, so
	 * the right-click handler and addRightTrap act on the same pair.
	 */
	private TrapPair currentTrapPair;
	
	private TextView trapTextView;
	private LinearLayout leftPane;
	private LinearLayout rightPane;
	
	private Trap[] leftTraps;
	private Trap[] rightTraps;
	/**
	 * Sets both array sizes and the button count per pane, and through numTrapPerSide - 1 the
	 * number of recorded pairs (3) that finishes the screen.
	 */
	private int numTrapPerSide = 4;
	
	private int focusSide = LEFT;
	private boolean pickDevil = false;
	private boolean pickAngel = false;
	/**
	 * Stay -1 until initTraps runs; angelIndex stays -1 if no right trap shares the devil's name,
	 * and then no right button is the angel.
	 */
	private int devilIndex = -1;
	private int angelIndex = -1;
	/**
	 * Holds every left pick in order, including a mismatched pair and the pair still waiting for a
	 * right pick; only pairs where isSame holds count as unlocked.
	 */
	private List<TrapPair> removedTrapList = new ArrayList<TrapActivity.TrapPair>();
	
	/**
	 * isDone makes the next input end the screen, and isEnded keeps endTrap from running twice
	 * when a click and a touch release both arrive.
	 */
	private boolean isDone = false;
	private boolean isEnded = false;
	
	@Override
	protected void init() {
		V.ignoreInput = true;
		super.setSwitchPlayerByKeyboard(false);
		setContentView(R.layout.trap_layout);
		GameMediaPlayer.setMusic(this, R.raw.music_trap);
		
		trapTextView = (TextView) findViewById(R.id.trapTextId);
		leftPane = (LinearLayout) findViewById(R.id.leftTrapId);
		rightPane = (LinearLayout) findViewById(R.id.rightTrapId);
		
		leftTraps = new Trap[numTrapPerSide];
		rightTraps = new Trap[numTrapPerSide];
		
		// Must come before initDisplay, which reads devilIndex and angelIndex to place the alarm
		// highlights.
		initTraps();
		initDisplay();
	}
	
	@Override
	protected void registerListeners() {

	}
	
    @Override
	public String getHelpFileName() {
		return "help_trap_window.html";
	}

	@Override
	public int getScreenIndex() {
		return C.TRAP_SCREEN;
	}
	
	@Override
	protected void close() {
		
	}
	
	private void initTraps() {
		populateTrapsRandomly(leftTraps);
		populateTrapsRandomly(rightTraps);
		
		// The angel is found by name, not by index, so it can sit at any right slot, or at none.
		devilIndex = CalUtil.getRandomIntValue(numTrapPerSide);
		Trap devilTrap = leftTraps[devilIndex];
		int i;
		for (i = 0; i < rightTraps.length; i++) {
			Trap nextRightTraps = rightTraps[i];
			if (StringUtil.match(nextRightTraps.getName(), devilTrap.getName(), false)) {
				angelIndex = i;
				break;
			}
		}//for
		
		if (GConf.DEBUG_MODE) {
			for (i = 0; i < numTrapPerSide; i++) {
				Log.v("Trap", "Left Trap " + i + ": " + leftTraps[i]);
				Log.v("Trap", "Right Trap " + i + ": " + rightTraps[i]);
			}
			Log.v("Trap", "Devil: " + devilIndex + ", Angel: " + angelIndex);
		}//DEBUG_MODE
	}
	
	private void initDisplay() {
		// Alarm level above 0 marks the devil on the left, and above 1 also marks the angel on the
		// right.
		int alarmLevel = AbilityLogic.getAlarmLevel(getCurrentPlayer());
		
		for (int i = 0; i < numTrapPerSide; i++) {
			ImageButton leftButton = new ImageButton(this);
			leftButton.setImageResource(R.drawable.transparent);
			if (alarmLevel > 0 && i == devilIndex) {
				leftButton.setImageResource(R.drawable.button_background_fatal);
			}
			leftButton.setLayoutParams(new LinearLayout.LayoutParams(64, 64));
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// endTrap runs, and the click is not handled further.
					if (isDone) {
						endTrap();
						return;
					}
					if (focusSide == LEFT) {
						// The child index equals the trap array index because each button is added
						// in loop order.
						int leftTrapIndex = leftPane.indexOfChild(v);
						if (leftTrapIndex == devilIndex) {// pick devil trap
							pickDevil = true;
							((ImageButton)v).setImageResource(R.drawable.icon_devil_trap);
							((ImageButton)v).setBackgroundResource(leftTraps[leftTrapIndex].getImageId());
							executeTrap(leftTraps[leftTrapIndex]);
						} else {
							focusSide = RIGHT;
							// Opens a new pair with only a left trap, so hasRemoved now reports
							// this left trap as removed and its button shows the removed icon
							// while the right side has focus.
							addLeftTrap(leftTraps[leftTrapIndex]);
							updateDisplay(true);
						}
					}
				}
			});
			leftPane.addView(leftButton);
			
			ImageButton rightButton = new ImageButton(this);
			rightButton.setImageResource(R.drawable.transparent);
			if (alarmLevel > 1 && i == angelIndex) {
				rightButton.setImageResource(R.drawable.button_background_warning);
			}
			rightButton.setLayoutParams(new LinearLayout.LayoutParams(64, 64));
			// Right buttons start disabled and almost transparent (alpha 20 of 255) until a left
			// pick moves focus to the right.
			rightButton.setEnabled(false);
			rightButton.setAlpha(20);
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isDone) {
						endTrap();
						return;
					}
					if (focusSide == RIGHT) {
						int rightTrapIndex = rightPane.indexOfChild(v);
						// Choosing the angel only marks pickAngel and sets its icon; focus stays
						// on the right and the open pair keeps no right trap.
						if (rightTrapIndex == angelIndex) {// pick angel trap
							((ImageButton)v).setImageResource(R.drawable.icon_angel_trap);
							pickAngel = true;
						} else {
							// The right trap is stored before isSame so that the pair records the
							// choice whether it matches or not.
							currentTrapPair.setRightTrap(rightTraps[rightTrapIndex]);
							if(currentTrapPair.isSame()) {// remove trap
								handleUnlockTrap();
								focusSide = LEFT;
								String removedTrapData = getString(R.string.screen_label_removed_trap, rightTraps[rightTrapIndex].getName());
								trapTextView.setText(removedTrapData);
								addRightTrap(rightTraps[rightTrapIndex]);
							} else {// mismatched pair sets off the trap
								((ImageButton)v).setBackgroundResource(rightTraps[rightTrapIndex].getImageId());
								executeTrap(rightTraps[rightTrapIndex]);
								// Returning here skips the display refresh and the completion
								// check; isDone is already set, so the next click ends the screen.
								return;
							}
						}//else
						updateDisplay(true);
						// For example, after the third matching pair the list holds 3 pairs, which
						// equals 4 - 1, so the screen finishes without a fourth pick.
						if (removedTrapList.size() == (numTrapPerSide - 1)) {
							removedAll();
						}
					}
				}
			});
			rightPane.addView(rightButton);
		}//for
	}
	
	@Override
	public void updateDisplay() {
		((ImageView) findViewById(R.id.playerIconId)).setBackgroundResource(getCurrentPlayer().getImageId());
	}
	
	/**
	 * Refreshes every button pair by index, then updates the player icon.
	 */
	public void updateDisplay(boolean updateTrap) {
		if (updateTrap) {
			for (int i = 0; i < numTrapPerSide; i++) {
				ImageButton leftButton = (ImageButton) leftPane.getChildAt(i);					
				ImageButton rightButton = (ImageButton) rightPane.getChildAt(i);
				updateButtonDisplay(i, leftButton, rightButton);
			}//for
		}//if
		updateDisplay();
	}//updateDisplay()
	
	private void populateTrapsRandomly(Trap[] traps) {
    	List<Trap> trapList = V.gameEngine.getTrapList(this);
    	// Each draw removes its trap from the list returned by getTrapList, so one side cannot
    	// hold the same list entry twice.
    	for(int i = 0; i < numTrapPerSide; i++) {
    		int randomIndex = CalUtil.getRandomIntValue(trapList.size());
    		Trap nextTrap = trapList.remove(randomIndex);
    		traps[i] = nextTrap;
    	}
    }
	
	private void updateButtonDisplay(final int index, final ImageButton leftButton, final ImageButton rightButton) {
		if (focusSide == LEFT) {
			// Removed traps on the active side are disabled; the inactive side stays disabled and
			// faint unless its trap is removed, in which case it is drawn opaque with the removed
			// icon.
			leftButton.setEnabled(!hasRemoved(LEFT, leftTraps[index]));
			// Removed traps on the active side are disabled and lose focus, so key navigation
			// skips them.
			leftButton.setFocusable(!hasRemoved(LEFT, leftTraps[index]));
			leftButton.setAlpha(255);//opaque
			if (!hasRemoved(RIGHT, rightTraps[index])) {
				rightButton.setAlpha(20);
			} else {
				rightButton.setAlpha(255);	
				rightButton.setBackgroundResource(rightTraps[index].getImageId());
				rightButton.setImageResource(R.drawable.icon_trap_removed);
			}
			rightButton.setFocusable(false);
			rightButton.setEnabled(false);
		} else {//RIGHT
			leftButton.setFocusable(false);
			leftButton.setEnabled(false);
			if (!hasRemoved(LEFT, leftTraps[index])) {
				leftButton.setAlpha(20);				
			} else {
				leftButton.setAlpha(255);
				leftButton.setBackgroundResource(leftTraps[index].getImageId());
				leftButton.setImageResource(R.drawable.icon_trap_removed);
			}
			rightButton.setFocusable(!hasRemoved(RIGHT, rightTraps[index]));
			rightButton.setEnabled(!hasRemoved(RIGHT, rightTraps[index]));
			rightButton.setAlpha(255);
		}//else
	}
	
	private void handleUnlockTrap() {
		GameMediaPlayer.setSE(this, R.raw.se_unlock_trap);
	}
	
	private void executeTrap(Trap trap) {
		trapTextView.setText(trap.getName() + "!!!");
		GameMediaPlayer.setSE(this, R.raw.se_execute_trap);
		TrapLogic.executeTrap(this, getCurrentPlayer(), trap);
		// Setting isDone leaves ending to the next click or touch release, so the trap's name
		// stays readable until then.
		isDone = true;
	}
	
	private void removedAll() {
		trapTextView.setText(getString(R.string.screen_label_removed_all_traps));
		isDone = true;
	}
	
	/**
	 * For example, two matched pairs with the angel picked and no devil are counted as 3, so the
	 * bonus matches clearing all traps; with zero unlocked, no message is shown and the screens
	 * are removed back to the dungeon.
	 */
	private void endTrap() {
		if (isEnded) {
			return;
		}
		isEnded = true;
		V.gameEngine.removeTrap();
		int numUnlockedTrap = getUnlockedTrapCount();
		PlayStats.unlockedTrapNum += numUnlockedTrap;
		AchievementLogic.checkTrapAchievement(this);
		if (numUnlockedTrap == 2 && pickAngel && !pickDevil) {//there is no irrelevant trap
			numUnlockedTrap = 3;
		}
    	if (numUnlockedTrap > 0) {
    		// The bonus depends on the (possibly raised) count and on pickAngel, and the message
    		// screen is then set to remove screens back to the dungeon.
    		int gainedTp = GameLevelLogic.getBonusTpForUnlockingTrap(numUnlockedTrap, pickAngel);
    		getCurrentPlayer().increaseTp(gainedTp);
    		
    		MessageBuilder mb = new MessageBuilder(this);
    		mb.add(-1, -1, getString(R.string.trap_removed_message_0, numUnlockedTrap));
    		mb.add(-1, -1, getString(R.string.trap_removed_message_1, gainedTp));
			MessageContainer mc = new MessageContainer(this, mb.getMessageItemList());
			mc.setDestinationScreenIndex(C.DUNGEON_SCREEN);
			mc.setRemoveUntil(true);
			V.nextMessageContainer = mc;
			ScreenUtil.show(C.MESSAGE_SCREEN);
    	} else {
    		ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
    	}
	}
	
	private int getUnlockedTrapCount() {
		int unlockedTrapCount = 0;
		for (TrapPair nextTrapPair : removedTrapList) {
			if(nextTrapPair.isSame()) {
				unlockedTrapCount++;
			}
		}
		return unlockedTrapCount;
	}
	
	/**
	 * Only the newest pair can lack a right trap, because focus returns to the left only after a
	 * match, so stopping the scan at a null loses no earlier pairs.
	 */
	private boolean hasRemoved(int which, Trap targetTrap) {
		for (TrapPair nextTrapPair : removedTrapList) {
			Trap nextTrap = nextTrapPair.getTrap(which);
			if (nextTrap == null) {
				return false;
			} else if (StringUtil.match(nextTrap.getName(), targetTrap.getName(), false)) {
				return true;
			}
		}
		return false;
	}
	
	private void addLeftTrap(Trap trap) {
		currentTrapPair = new TrapPair(trap);
		removedTrapList.add(currentTrapPair);
	}
	
	private void addRightTrap(Trap trap) {
		removedTrapList.get(removedTrapList.size() - 1).setRightTrap(trap);
	}

	/**
	 * Any touch release ends the trap once it is done
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = true;
		// A move is passed on unconsumed and a press is consumed; any other action (release or
		// cancel) ends the screen once it is done.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			//do nothing
			consumed = false;
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			//do nothing, just consume
		} else {
			if (isDone) {
				endTrap();
			}
			consumed = super.onTouchEvent(event);
		}
		return consumed;
	}
	
	/**
	 * One left pick and the right pick answering it.
	 */
	public class TrapPair {
		public Trap leftTrap;
		public Trap rightTrap;
		
		public TrapPair(Trap leftTrap) {
			this.leftTrap = leftTrap;
		}
		
		public void setRightTrap(Trap rightTrap) {
			this.rightTrap = rightTrap;
		}
		
		public Trap getTrap(int which) {
			return which == LEFT ? leftTrap : rightTrap;
		}
		
		/**
		 * Two traps match by name through StringUtil.match; a pair with both traps missing counts
		 * as the same and a pair with one missing does not, so an open pair is never counted as
		 * unlocked.
		 */
		public boolean isSame() {
			if (leftTrap != null && rightTrap != null) {
				return StringUtil.match(leftTrap.getName(), rightTrap.getName(), false);
			} else if (leftTrap == null && rightTrap == null) {
				return true;
			} else {
				return false;
			}
		}
	}

}
