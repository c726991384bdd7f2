/*
 * Runs one battle screen in two phases tracked by battleState: a select phase, where each living
 * player picks an order through the four direction buttons, swipes or taps on the monster view,
 * sensor tilts, or the card and ability screens, and a going-on phase, where battleLogic steps
 * through the characters. moveToNextPlayer switches to the going-on phase once no living player is
 * left without an order. nextBattleAction switches back once battleLogic reports no more
 * characters. In the going-on phase, steps are driven by BattleTimer when a timer speed is set, or
 * by taps and keys when the speed is NO_TIMER. The button lock, timer speed, sensor and animation
 * choices are kept in the "config" shared preferences.
 */
package game.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import game.animation.SingleImageAnimationView;
import game.constant.E;
import game.constant.S;
import game.data.BattleEffectLibrary;
import game.logic.BaseBattleLogic;
import game.logic.BaseCardBattleLogic;
import game.logic.BattleCardLogic;
import game.logic.GameLevelLogic;
import game.model.BattleCard;
import game.model.BattleEffect;
import game.model.BattleOrder;
import game.model.EquipSlot;
import game.model.Monster;
import game.model.MonsterGroup;
import game.model.Player;
import game.model.ability.BattleAbility;
import game.model.ability.BattleCardAbility;
import game.model.ability.BattleMagicAbility;
import game.model.ability.BattleSupportAbility;
import game.sound.GameMediaPlayer;
import game.timer.BattleTimer;
import game.util.C;
import game.util.CalUtil;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.V;
import game.view.MonsterGroupListView;
import game.view.advhelper.AdventureHelperViewContainer;
import game.view.battle.DisplayMonsterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BattleActivity extends BaseMultiPlayerActivity
{
	/**
	 * Action codes stored as the values of actionPrefMap and switched on by invokeAction,
	 * getActionImageResId and getActionButtonText.
	 */
	public static final int ATTACK_ACTION = 1;
	public static final int GUARD_ACTION = 2;
	public static final int ABILITY_ACTION = 3;
	public static final int RUNAWAY_ACTION = 4;
	
	/**
	 * Timer speed levels, saved under "battleTimerSpeed" and cycled in this order by
	 * changeBattleTimerInterval; getBattleTimerInterval also uses the level as a multiplier.
	 */
	public static final int NO_TIMER = 0;
	public static final int FAST_TIMER = 1;
	public static final int NORMAL_TIMER = 2;
	public static final int SLOW_TIMER = 3;
	
	/**
	 * Holds every group of the battle, including groups whose monsters are all dead, so its
	 * indices can differ from positions in getAliveMonsterGroupList.
	 */
	private List<MonsterGroup> monsterGroupList;
	
	private BattleTimer battleTimer;
	/**
	 * Either C.BATTLE_ON_SELECT or C.BATTLE_GOING_ON; most input handlers check it before acting.
	 */
	private int battleState;
	/**
	 * Holds a speed level (NO_TIMER to SLOW_TIMER), not a duration; getBattleTimerInterval turns
	 * it into one.
	 */
	private int battleTimerInterval;
	/**
	 * Coordinates of the last ACTION_DOWN on the monster view, compared with the ACTION_UP
	 * position to detect a swipe.
	 */
	private float prevX;
	private float prevY;
	
	// button direction (0 down, 1 left, 2 right, 3 up) -> action
	private Map<Integer, Integer> actionPrefMap = new HashMap<Integer, Integer>();

	/**
	 * Created in init after the views, and driven by moveToNextPlayer (construct and start) and
	 * nextBattleAction (phase steps and postBattle).
	 */
	private BaseBattleLogic battleLogic;
	
	private ImageButton upActionButton;
	private ImageButton downActionButton;
	private ImageButton rightActionButton;
	private ImageButton leftActionButton;
	private Button lockButton;
	private ImageButton battleTimerButton;
	
	private TextView battleActionTextView;
	private TextView equipmentInfoTextView;
	private ImageView battleCharacterIconView;
	private ScrollView battleMessageScrollView;
	private TextView battleMessageView;
	private TextView battleActionEffectCountTextView;
	private DisplayMonsterView displayMonsterView;
	private MonsterGroupListView monsterGroupListView;
	private Button cancelButton;
	private LinearLayout preBattleActionView;
	private LinearLayout decideBattleActionView;
	private LinearLayout confirmBattleActionView;
	private LinearLayout battleActionView;
	private ImageView playerImageView;
	
	private AbsoluteLayout animationLayoutView;
	private SingleImageAnimationView battleEffectAnimationView;
	/**
	 * Makes sure the effect view is added to animationLayoutView only once, however many effects
	 * are shown.
	 */
	private boolean animationViewAdded = false;
	
	private AdventureHelperViewContainer helperViewContainer;

	/**************************************************************************
	 * initialize
	 *************************************************************************/
	@Override
	protected void init()
	{
		// The steps below depend on their order: the map must be filled before the buttons read
		// it, and views must be found before the lock, timer image and monster list are applied to
		// them.
		V.ignoreInput = true;

		super.setSwitchPlayerByKeyboard(false);

		setContentView(R.layout.battle_layout);

		battleState = C.BATTLE_ON_SELECT;
		// Runs before initializePreBattleActionView because initDecideAcitonView reads this map to
		// choose each direction button's image.
		loadActionPrefMap();
		
		initializeCommonView();
		initializePreBattleActionView();
		initializeBattleActionView();

		battleLogic = new BaseCardBattleLogic(this);
		
		initPlayerBattleVariables();
		// Needs monsterGroupListView, which initializePreBattleActionView assigns.
		initMonsterGroupList();

		// set last action settings
		SharedPreferences settings = getSharedPreferences("config", 0);
		// Only restyles the buttons; the click listeners re-read this same preference to decide
		// whether to act.
		boolean buttonLocked = settings.getBoolean("lockBattleButton", false);
		applyButtonLock(buttonLocked);

		battleTimer = new BattleTimer();
		initOrLoadBattleTimerInterval();

		// When enabled, tilt directions arrive in handleSensorAction.
		boolean sensorOnBattleAction = settings.getBoolean("sensorOnBattleAction", false);
		if (sensorOnBattleAction)
		{
			setResetCenterPointAfterGesture(true);
			setSupportSensor(true, GConf.MIN_MOVEMENT_FOR_SENSOR_DURING_BATTLE);
			registerSensor();
		}
	}

	/**
	 * Treats the stored preference as the lock state. It reads the flag, flips it, commits it and
	 * then restyles the buttons, so each click on lockButton alternates between locked and
	 * unlocked.
	 */
	private void toggleButtonLock()
	{
		SharedPreferences settings = getSharedPreferences("config", 0);
		SharedPreferences.Editor editor = settings.edit();
		boolean buttonLocked = settings.getBoolean("lockBattleButton", false);
		
		buttonLocked = !buttonLocked;
		editor.putBoolean("lockBattleButton", buttonLocked);
		editor.commit();
		
		applyButtonLock(buttonLocked);
	}
	
	/**
	 * Long press toggles between the timer being off and on: NO_TIMER (0) becomes FAST_TIMER (1),
	 * and any set speed becomes NO_TIMER.
	 */
	private void toggleBattleTimerInterval()
	{
		if (battleTimerInterval == NO_TIMER)
			battleTimerInterval++;
		else
			battleTimerInterval = NO_TIMER;
		
		storeBattleTimerInterval();
	}
	
	/**
	 * Single click cycles the levels in order: 0, 1, 2, 3, then back to 0 once the value passes
	 * SLOW_TIMER.
	 */
	private void changeBattleTimerInterval()
	{
		battleTimerInterval++;
		
		if (battleTimerInterval > SLOW_TIMER)
			battleTimerInterval = NO_TIMER;


		storeBattleTimerInterval();
	}
	
	/**
	 * Converts the level to a duration of 500 per level plus 500: FAST gives 1000, NORMAL 1500 and
	 * SLOW 2000. NO_TIMER would give 500, but the timer is never started at that level.
	 */
	public int getBattleTimerInterval()
	{
		return (battleTimerInterval*500) + 500;
	}

	/**
	 * Falls back to NORMAL_TIMER when no speed has been saved, then shows the matching icon.
	 */
	private void initOrLoadBattleTimerInterval()
	{
		SharedPreferences settings = getSharedPreferences("config", 0);
		settings.edit();
		battleTimerInterval = settings.getInt("battleTimerSpeed", NORMAL_TIMER);
		
		setBattleTimerImage();
	}
	
	/**
	 * Commits the level, then refreshes the icon so the button shows the new speed.
	 */
	private void storeBattleTimerInterval()
	{
		SharedPreferences settings = getSharedPreferences("config", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("battleTimerSpeed", battleTimerInterval);
		editor.commit();
		
		setBattleTimerImage();
	}
	
	/**
	 * Changes only the label and backgrounds; input is blocked separately by the listeners'
	 * preference check.
	 */
	private void applyButtonLock(boolean newButtonLocked)
	{
		if (newButtonLocked)
		{
			lockButton.setText(getString(R.string.button_unlock));
			upActionButton.setBackgroundResource(R.drawable.button_background_dead);
			downActionButton.setBackgroundResource(R.drawable.button_background_dead);
			leftActionButton.setBackgroundResource(R.drawable.button_background_dead);
			rightActionButton.setBackgroundResource(R.drawable.button_background_dead);
		}
		else
		{
			lockButton.setText(getString(R.string.button_lock));
			upActionButton.setBackgroundResource(R.drawable.button_background);
			downActionButton.setBackgroundResource(R.drawable.button_background);
			leftActionButton.setBackgroundResource(R.drawable.button_background);
			rightActionButton.setBackgroundResource(R.drawable.button_background);
		}
	}
	
	/**
	 * Chooses one icon per level; a value outside 0 to 3 leaves the current icon unchanged.
	 */
	private void setBattleTimerImage()
	{
		if (battleTimerInterval == NO_TIMER)
			battleTimerButton.setImageResource(R.drawable.icon_no_timer);
		else if (battleTimerInterval == FAST_TIMER)
			battleTimerButton.setImageResource(R.drawable.icon_timer_fast);
		else if (battleTimerInterval == NORMAL_TIMER)
			battleTimerButton.setImageResource(R.drawable.icon_timer_normal);
		else if (battleTimerInterval == SLOW_TIMER)
			battleTimerButton.setImageResource(R.drawable.icon_timer_slow);
	}
	
	/**
	 * Relies on the view fields assigned during init, since every listener below is attached to
	 * one of them.
	 */
	@Override
	protected void registerListeners()
	{
		battleTimerButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				changeBattleTimerInterval();
			}
		});

		battleTimerButton.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				toggleBattleTimerInterval();
				// The long click is reported as consumed.
				return true;
			}
		});
		
		lockButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				toggleButtonLock();
			}
		});
		
		// Each direction button reads the lock flag from preferences at click time, then runs the
		// action mapped to its direction.
		upActionButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				boolean buttonLocked = getSharedPreferences("config", 0).getBoolean("lockBattleButton", false);
				
				if (!buttonLocked)
					invokeAction(actionPrefMap.get(C.DIR_UP));
			}
		});
		
		downActionButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				boolean buttonLocked = getSharedPreferences("config", 0).getBoolean("lockBattleButton", false);
				
				if (!buttonLocked)
					invokeAction(actionPrefMap.get(C.DIR_DOWN));
			}
		});
		
		leftActionButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				boolean buttonLocked = getSharedPreferences("config", 0).getBoolean("lockBattleButton", false);
				
				if (!buttonLocked)
					invokeAction(actionPrefMap.get(C.DIR_LEFT));
			}
		});
		
		rightActionButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				boolean buttonLocked = getSharedPreferences("config", 0).getBoolean("lockBattleButton", false);
				
				if (!buttonLocked)
					invokeAction(actionPrefMap.get(C.DIR_RIGHT));
			}
		});

		// Tapping the message area advances one step only in manual mode (NO_TIMER) while the
		// battle runs.
		battleMessageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (isBattleGoingOn() && battleTimerInterval == NO_TIMER)
					nextBattleAction();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				cancelBattleOrder();
			}
		});
		
		// Classifies a touch by comparing the ACTION_UP point with the stored ACTION_DOWN point.
		// Vertical movement is checked first, so a diagonal swipe that passes the threshold on
		// both axes counts as up or down. For example, down at (100,100) and up at (130,400) calls
		// the DIR_DOWN action. A touch below the threshold on both axes steps the battle in manual
		// mode, or selects a target during selection.
		displayMonsterView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() != MotionEvent.ACTION_MOVE)
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						prevX = event.getX();
						prevY = event.getY();
					}

					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						if (Math.abs(prevY - event.getY()) > GConf.MIN_MOVEMENT_FOR_BATTLE_ACTION)
						{
							if (prevY < event.getY())
								invokeAction(actionPrefMap.get(C.DIR_DOWN));
							else if (prevY > event.getY())
								invokeAction(actionPrefMap.get(C.DIR_UP));
						}
						else if (Math.abs(prevX - event.getX()) > GConf.MIN_MOVEMENT_FOR_BATTLE_ACTION)
						{
							if (prevX < event.getX())
								invokeAction(actionPrefMap.get(C.DIR_RIGHT));
							else if (prevX > event.getX())
								invokeAction(actionPrefMap.get(C.DIR_LEFT));
						}
						else if (isBattleGoingOn() && battleTimerInterval == NO_TIMER)
							nextBattleAction();
						else if (!isBattleGoingOn())
							checkMonsterDisplayTap((int) event.getX(), (int) event.getY());
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * Clears the current player's order and card picks; updateDisplay then shows the decide view
	 * again because the order is now null.
	 */
	public void cancelBattleOrder()
	{
		getCurrentPlayer().setBattleOrder(null);
		getCurrentPlayer().deselectAllBattleCard();
		updateDisplay();
	}
	
	public boolean isBattleGoingOn()
	{
		return battleState == C.BATTLE_GOING_ON;
	}
	
	public boolean isBattleOnSelect()
	{
		return battleState == C.BATTLE_ON_SELECT;
	}
	
	/**
	 * Each call advances battleLogic by one phase. When no characters remain, the round ends:
	 * selection moves to the next living player, the list shows only living groups, postBattle
	 * runs, the timer stops and old orders are cleared. The state is reset before updateDisplay
	 * because updateDisplay draws nothing outside the select phase.
	 */
	public void nextBattleAction()
	{
		if (battleState == C.BATTLE_GOING_ON)
		{
			battleLogic.nextBattlePhase();

			if (!battleLogic.hasMoreBattleCharacter())
			{
				preBattleActionView.setVisibility(View.VISIBLE);
				battleActionView.setVisibility(View.GONE);
				setCurrentPlayerIndex(V.gameEngine.getNextAlivePlayerIndex());
				monsterGroupListView.setMonsterGroupList(getAliveMonsterGroupList());
				battleLogic.postBattle();
	
				if (battleTimerInterval != NO_TIMER)
				{
					if (battleTimer != null)
						battleTimer.stop();
				}
				
				V.gameEngine.clearOldBattleOrders();
				battleState = C.BATTLE_ON_SELECT;
				updateDisplay();
			}
		}
	}
	
	/**
	 * Keeps the order of monsterGroupList. Target indices from checkMonsterDisplayTap and
	 * forceAttackMonsterOnBerserk refer to positions in this filtered list.
	 */
	public List<MonsterGroup> getAliveMonsterGroupList()
	{
		List<MonsterGroup> aliveMonsterGroupList = new ArrayList<MonsterGroup>();
		
		for (MonsterGroup nextMonsterGroup : monsterGroupList)
		{
			if (nextMonsterGroup.hasAliveMonster())
				aliveMonsterGroupList.add(nextMonsterGroup);
		}
		
		return aliveMonsterGroupList;
	}
	
	/**
	 * Acts only during selection. It shows the decide view while the current player has no order,
	 * or the confirm view with the order's name once one is set.
	 */
	@Override
	public void updateDisplay()
	{
		if (battleState == C.BATTLE_ON_SELECT)
		{
			updateEquipmentInfo();
			updateBattleActionEffectCount();

			((ImageView) findViewById(R.id.playerIconId)).setBackgroundResource(getCurrentPlayer().getImageId());
			((ImageView) findViewById(R.id.playerIconId2)).setBackgroundResource(getCurrentPlayer().getImageId());
			
			BattleOrder battleOrder = getCurrentPlayer().getBattleOrder();
			
			if (battleOrder == null)
			{
				decideBattleActionView.setVisibility(View.VISIBLE);
				confirmBattleActionView.setVisibility(View.GONE);
			}
			else
			{
				decideBattleActionView.setVisibility(View.GONE);
				confirmBattleActionView.setVisibility(View.VISIBLE);
				battleActionTextView.setText(getString(battleOrder.getBattleOrderType().getResId()));
			}
		}
	}
	
	/**
	 * Refreshes the helper view only while the battle is running.
	 */
	public void updateDisplayFromOtherScreen()
	{
		if (battleState == C.BATTLE_GOING_ON)
			helperViewContainer.updateView(false);
	}

	@Override
	public String getHelpFileName()
	{
		return "help_battle_window.html";
	}

	@Override
	public int getScreenIndex()
	{
		return C.BATTLE_SCREEN;
	}

	/**
	 * Leaves the battle only when GConf.ALLOW_TERMINATE_BATTLE allows it; otherwise closing does
	 * nothing.
	 */
	@Override
	protected void close()
	{
		if (GConf.ALLOW_TERMINATE_BATTLE)
		{
			V.state = C.FIELD_STATE;
			V.ignoreInput = false;
			ScreenUtil.removeCurrent();
		}
	}
	
	/**************************************************************************
	 * loadActionPrefMap
	 *************************************************************************/
	private void loadActionPrefMap()
	{
		actionPrefMap.put(C.DIR_UP, ATTACK_ACTION);
		actionPrefMap.put(C.DIR_DOWN, GUARD_ACTION);
		actionPrefMap.put(C.DIR_LEFT, ABILITY_ACTION);
		actionPrefMap.put(C.DIR_RIGHT, RUNAWAY_ACTION);
	}
	
	private void initializeCommonView()
	{
		battleEffectAnimationView = new SingleImageAnimationView(this, 0);
		
		animationLayoutView = (AbsoluteLayout)findViewById(R.id.absbattleLayoutId);
		displayMonsterView = (DisplayMonsterView) findViewById(R.id.displayMonsterViewId);
	}
	
	/**
	 * Resets each player's battle values. A card list is built only when the player has none, so
	 * an existing list carries over between battles.
	 */
	private void initPlayerBattleVariables()
	{
		for (Player nextPlayer : V.gameEngine.getPlayerList())
		{
			nextPlayer.resetBattleBaseVariables();
			nextPlayer.clearBattleVariables();
			
			if (nextPlayer.getBattleCardList() == null)
				nextPlayer.setBattleCardList(BattleCardLogic.getBattleCardList(nextPlayer, nextPlayer.getMaxCardSlot()));

			nextPlayer.setCombinePoint(GameLevelLogic.getCombinePoint(nextPlayer));
		}
	}

	/**
	 * Boss battles take their groups from getBossMonsterGroupList and play boss or final music.
	 * Other battles build random groups sized by GameLevelLogic's limits.
	 */
	private void initMonsterGroupList()
	{
		monsterGroupList = new ArrayList<MonsterGroup>();
		
		if (V.bossState >= C.BATTLE_WITH_BOSS)
		{
			if (V.bossState == C.BATTLE_WITH_FINAL_MACVEST)
				GameMediaPlayer.setMusic(this, R.raw.music_final_battle);
			else
				GameMediaPlayer.setMusic(this, R.raw.music_boss_battle);
			
			monsterGroupList = V.gameEngine.getBossMonsterGroupList(this);
		}
		else
		{
			GameMediaPlayer.setMusic(this, R.raw.music_normal_battle);
			
			int numGroup = GameLevelLogic.getMaxNumMonsterGroup();
			int maxNumPerGroup = GameLevelLogic.getMaxMonsterCount();
			monsterGroupList = V.gameEngine.getMonsterGroupList(this, numGroup, maxNumPerGroup);
		}
		
		monsterGroupListView.setMonsterGroupList(monsterGroupList);
	}

	private void initializePreBattleActionView()
	{
		preBattleActionView = (LinearLayout) findViewById(R.id.preBattleActionViewId);
		monsterGroupListView = (MonsterGroupListView) findViewById(R.id.monsterGroupListViewId);
		equipmentInfoTextView = (TextView) findViewById(R.id.equipmentInfoTextViewId);
		battleActionEffectCountTextView = (TextView) findViewById(R.id.battleActionEffectCountTextViewId);
		
		playerImageView = (ImageView) findViewById(R.id.playerIconId);
		
		playerImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				ScreenUtil.show(C.STATUS_SCREEN);
			}
		});
		
		initDecideAcitonView();
		initConfirmActionView();
	}
	
	private void initDecideAcitonView()
	{
		decideBattleActionView = (LinearLayout) findViewById(R.id.decideActionViewId);
		lockButton = (Button) findViewById(R.id.lockButtonId);
		upActionButton = (ImageButton) findViewById(R.id.upActionButtonId);
		leftActionButton = (ImageButton) findViewById(R.id.leftActionButtonId);
		rightActionButton = (ImageButton) findViewById(R.id.rightActionButtonId);
		downActionButton = (ImageButton) findViewById(R.id.downActionButtonId);
		
		upActionButton.setImageResource(getActionImageResId(actionPrefMap.get(C.DIR_UP)));
		leftActionButton.setImageResource(getActionImageResId(actionPrefMap.get(C.DIR_LEFT)));
		rightActionButton.setImageResource(getActionImageResId(actionPrefMap.get(C.DIR_RIGHT)));
		downActionButton.setImageResource(getActionImageResId(actionPrefMap.get(C.DIR_DOWN)));
		
		battleTimerButton = (ImageButton) findViewById(R.id.battleTimerButtonId);
	}
	
	private void initConfirmActionView()
	{
		confirmBattleActionView = (LinearLayout) findViewById(R.id.confirmActionViewId);
		battleActionTextView = (TextView) findViewById(R.id.battleActionTextViewId);
		cancelButton = (Button) findViewById(R.id.cancelButtonId);
		confirmBattleActionView.setVisibility(View.GONE);
	}
	
	/**
	 * Returns "Unknown" for a key that matches no action code.
	 */
	private String getActionButtonText(int key)
	{
		String buttonText = "Unknown";
		
		switch (key)
		{
		case ATTACK_ACTION:
			buttonText = getString(R.string.battle_order_attack);
			break;
			
		case GUARD_ACTION:
			buttonText = getString(R.string.battle_order_guard);
			break;
			
		case ABILITY_ACTION:
			buttonText = getString(R.string.battle_order_ability);
			break;
		
		case RUNAWAY_ACTION:
			buttonText = getString(R.string.battle_order_runaway);
			break;
		}
		
		return buttonText;
	}
	
	/**
	 * Returns 0 for a key that matches no action code, which leaves that button without a matching
	 * image.
	 */
	private int getActionImageResId(int key)
	{
		int imageResId = 0;
		
		switch (key)
		{
		case ATTACK_ACTION:
			imageResId = R.drawable.attack_button3;
			break;
			
		case GUARD_ACTION:
			imageResId = R.drawable.guard_button3;
			break;
			
		case ABILITY_ACTION:
			imageResId = R.drawable.ability_button;
			break;
		
		case RUNAWAY_ACTION:
			imageResId = R.drawable.runaway_button3;
			break;
		}
		
		return imageResId;
	}
	
	/**
	 * The map value is an Integer unboxed into key; codes outside the four actions are only
	 * logged.
	 */
	private void invokeAction(int key)
	{
		switch (key)
		{
		case ATTACK_ACTION:
			handleAttackAction();
			break;
			
		case GUARD_ACTION:
			handleGuardAction();
			break;
			
		case ABILITY_ACTION:
			handleAbilityAction();
			break;
		
		case RUNAWAY_ACTION:
			handleRunawayAction();
			break;
			
		default:
			Log.e("BattleActivity", "getInvokeAction recevied unknown key: " + key);
		}
	}
	
	/**
	 * Acts only during selection. While the party has S.STATUS_BERSERK, attack skips card
	 * selection and picks a random target.
	 */
	private void handleAttackAction()
	{
		if (isBattleOnSelect())
		{
			if (V.gameEngine.partyHasStatus(S.STATUS_BERSERK))
				forceAttackMonsterOnBerserk();
			else
			{
				V.battleActivity = this;
				ScreenUtil.show(C.SELECT_CARD_SCREEN);
			}
		}
	}
	
	/**
	 * Guard needs no target or cards, so the order is set and selection moves straight on.
	 */
	private void handleGuardAction()
	{
		if (isBattleOnSelect())
		{
			V.battleActivity = this;
			getCurrentPlayer().setBattleOrder(new BattleOrder(BattleOrder.Type.GUARD));
			moveToNextPlayer();
		}
	}
	
	/**
	 * Also forced into a random attack while the party has S.STATUS_BERSERK; otherwise it opens
	 * the ability screen with V.abilityState set to 1.
	 */
	private void handleAbilityAction()
	{
		if (isBattleOnSelect())
		{
			if (V.gameEngine.partyHasStatus(S.STATUS_BERSERK))
				forceAttackMonsterOnBerserk();
			else
			{
				V.battleActivity = this;
				V.abilityState = 1;
				ScreenUtil.show(C.ABILITY_SCREEN);
			}
		}
	}
	
	/**
	 * Like guard, runaway needs no target and moves straight to the next player.
	 */
	private void handleRunawayAction()
	{
		if (isBattleOnSelect())
		{
			V.battleActivity = this;
			getCurrentPlayer().setBattleOrder(new BattleOrder(BattleOrder.Type.RUNAWAY));
			moveToNextPlayer();
		}
	}
	
	/**************************************************************************
	 * initializeBattleActionView
	 *************************************************************************/
	private void initializeBattleActionView()
	{
		battleActionView = (LinearLayout) findViewById(R.id.battleActionViewId);
		battleActionView.setVisibility(View.GONE);
		
		battleCharacterIconView = (ImageView) findViewById(R.id.faceIconViewId);
		battleMessageScrollView = (ScrollView) findViewById(R.id.battleMessageScrollViewId);
		battleMessageView = (TextView) findViewById(R.id.battleMessageViewId);
		helperViewContainer = (AdventureHelperViewContainer) findViewById(R.id.helperViewContainerId);
	}
	
	/**
	 * Counts only groups with living monsters, so index matches the position in
	 * getAliveMonsterGroupList. For example, with groups [A all dead, B, C], a tap on C's image
	 * gives index 1. Groups are tested in list order, and the first hit wins.
	 */
	public void checkMonsterDisplayTap(int x, int y)
	{
		int index = 0;
		
		for (MonsterGroup nextMonsterGroup : monsterGroupList)
		{
			if (nextMonsterGroup.hasAliveMonster())
			{
				Monster displayMonster = nextMonsterGroup.getMonsterForDisplay();
				
				// Only the first hit group calls setBattleOrder, so overlapping monster images
				// trigger it once.
				if (displayMonster.tappedOnMonster(x, y))
				{
					setBattleOrder(index);
					return;
				}
				
				index++;
			}
		}
	}
	
	/**
	 * Starts at a random group and walks forward, wrapping past the end, until it reaches a group
	 * with a living monster. For example, with 3 groups, a start at 2 and group 2 dead, it checks
	 * group 0 next. The chosen group is then converted to its index in the living-groups list.
	 */
	public void forceAttackMonsterOnBerserk()
	{
		int targetMonsterGroupIndex = CalUtil.getRandomIntValue(monsterGroupList.size());
		boolean foundTarget = false;
		
		while (!foundTarget)
		{
			if (monsterGroupList.get(targetMonsterGroupIndex).getAliveMonsterCount() > 0)
				foundTarget = true;
			else
			{
				targetMonsterGroupIndex++;
				
				if (targetMonsterGroupIndex >= monsterGroupList.size())
					targetMonsterGroupIndex = 0;
			}
		}
		
		getCurrentPlayer().setTargetMonsterGroupIndex(getAliveMonsterGroupList().indexOf(monsterGroupList.get(targetMonsterGroupIndex)));
		getCurrentPlayer().setBattleOrder(new BattleOrder(BattleOrder.Type.ATTACK));
		moveToNextPlayer();
	}
	
	/**
	 * Keeps an order already chosen, such as from cards or magic, and falls back to ATTACK only
	 * when the player has none.
	 */
	public void setBattleOrder(int targetMonsterGroupIndex)
	{
		getCurrentPlayer().setTargetMonsterGroupIndex(targetMonsterGroupIndex);
		
		if (getCurrentPlayer().getBattleOrder() == null)
			getCurrentPlayer().setBattleOrder(new BattleOrder(BattleOrder.Type.ATTACK));
		
		moveToNextPlayer();
	}
	
	/**
	 * Calls handleNext up to player count minus one times and stops at the first player who can
	 * still battle and has no order. For example, with 3 players, the two others are checked. If
	 * none qualifies, every order is set, so the timer starts in timed mode, the state switches
	 * and battleLogic builds and starts the round.
	 */
	private void moveToNextPlayer()
	{
		int maxCount = V.gameEngine.getPlayerList().size() - 1;
		boolean foundNonDecidedPalyer = false;
		
		for (int count=0; count<maxCount; count++)
		{
			handleNext(false);
			
			if (getCurrentPlayer().canStillBattle() && getCurrentPlayer().getBattleOrder() == null)
			{
				foundNonDecidedPalyer = true;
				break;
			}
		}
		
		if (foundNonDecidedPalyer)
			updateDisplay();
		else
		{
			V.battleActivity = this;
			
			if (battleTimerInterval != NO_TIMER)
			{
				if (battleTimer != null)
					battleTimer.start();
			}
				
			battleState = C.BATTLE_GOING_ON;
			
			preBattleActionView.setVisibility(View.GONE);
			battleActionView.setVisibility(View.VISIBLE);
			
			battleLogic.constructBattleCharacterList(monsterGroupList);
			battleLogic.startBattle();
		}
	}
	
	/**
	 * Path used for timer-driven steps, working only in timed mode. The manual handlers test the
	 * opposite timer condition, so the two never both advance the same battle.
	 */
	public void envokeNextAction()
	{
		if (isBattleGoingOn() && battleTimerInterval != NO_TIMER)
			nextBattleAction();
	}
	
	/**
	 * Starts the timer only when a speed other than NO_TIMER is selected.
	 */
	public void startBattleTimer()
	{
		if (battleTimerInterval != NO_TIMER)
		{
			if (battleTimer != null)
				battleTimer.start();
		}
	}
	
	public void stopBattleTimer()
	{
		if (battleTimer != null)
			battleTimer.stop();
	}

	/**************************************************************************
	 * updateEquipmentInfo
	 *************************************************************************/
	private void updateEquipmentInfo()
	{
		String equipmentInfo = "";
		
		equipmentInfo += getString(R.string.equipment) + "   ";
		
		equipmentInfo += getEquipmentInfoString(getString(R.string.equip_slot_left_hand_short_name), E.LEFT_HAND);
		equipmentInfo += getEquipmentInfoString(getString(R.string.equip_slot_right_hand_short_name), E.RIGHT_HAND);
		equipmentInfo += getEquipmentInfoString(getString(R.string.equip_slot_head_short_name), E.HEAD);
		equipmentInfo += getEquipmentInfoString(getString(R.string.equip_slot_body_short_name), E.BODY);
		equipmentInfo += getEquipmentInfoString(getString(R.string.equip_slot_arm_short_name), E.ARM);
		equipmentInfo += getEquipmentInfoString(getString(R.string.equip_slot_leg_short_name), E.LEG);
		
		equipmentInfoTextView.setText(equipmentInfo);
	}

	/**************************************************************************
	 * updateBattleActionEffectCount
	 *************************************************************************/
	private void updateBattleActionEffectCount()
	{
		String battleActionEffectInfo = "";
		int guardCount = getCurrentPlayer().getGuardCount();
		int counterCount = getCurrentPlayer().getCounterCount();
		int autoHealCount = getCurrentPlayer().getAutoHealCount();
		int nameResId = 0;
		
		if (guardCount <= 0 && counterCount <= 0 && autoHealCount <= 0)
			battleActionEffectCountTextView.setVisibility(View.GONE);
		else
		{
			battleActionEffectInfo += getString(R.string.screen_label_battle_effect) + "   ";
			
			if (guardCount > 0)
			{
				nameResId = BattleCard.Type.POWER_GUARD.getNameResId();
				battleActionEffectInfo += getString(nameResId) + " : " + guardCount + " ";
			}
			
			if (counterCount > 0)
			{
				nameResId = BattleCard.Type.COUNTER.getNameResId();
				battleActionEffectInfo += getString(nameResId) + " : " + counterCount + " ";
			}
			
			if (autoHealCount > 0)
			{
				nameResId = BattleCard.Type.AUTO_HEAL.getNameResId();
				battleActionEffectInfo += getString(nameResId) + " : " + autoHealCount;
			}
			
			battleActionEffectCountTextView.setText(battleActionEffectInfo);
			battleActionEffectCountTextView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Appends "- " for an empty slot, or the item's remaining count followed by a space.
	 */
	private String getEquipmentInfoString(String partString, int partIndex)
	{
		String infoString = partString + ": ";
		EquipSlot equipSlot = getCurrentPlayer().getEquipSlotAt(partIndex);
		
		if (!equipSlot.hasEquipItem())
			infoString += "- ";
		else
			infoString += (equipSlot.getEquipItem().getRemaining() + " ");
		
		return infoString;
	}

	public void cancelBattleCardView()
	{
	}

	/**
	 * Stays on this screen to let the player tap a target only when more than one group is listed
	 * and the cards need a target. Otherwise it moves to the next player.
	 */
	public void setSelectedCards()
	{
		getCurrentPlayer().setSelectedBattleCards();
		getCurrentPlayer().setBattleOrderFromSelectedCardList();
		
		if (monsterGroupListView.getCount() != 1 && getCurrentPlayer().needToChooseTarget())
			updateDisplay();
		else
			moveToNextPlayer();
	}

	public void setSelectedCardsForAbility()
	{
		getCurrentPlayer().setSelectedBattleCards();
		moveToNextPlayer();
	}

	/**
	 * Sets the order first, then branches on the ability type. Card abilities needing a target
	 * open the card screen. Support abilities move on only when they need no target. Magic moves
	 * on when there is one group, no target or every target; otherwise it shows the confirm view
	 * so a tap can pick the group.
	 */
	public void setSelectedAbility(BattleAbility battleAbility)
	{
		getCurrentPlayer().setBattleOrder(new BattleOrder(BattleOrder.Type.ABILITY));
		getCurrentPlayer().setBattleAbility(battleAbility);
		
		int selectionTarget = getCurrentPlayer().needToChooseAbilityTarget();
		
		if (battleAbility instanceof BattleCardAbility)
		{
			if (selectionTarget == C.ABILITY_TARGET_NONE)
				moveToNextPlayer();
			else
			{
				V.battleActivity = this;
				V.selectCardState = C.ABILITY_SELECT_CARD;
				ScreenUtil.show(C.SELECT_CARD_SCREEN);
			}
		}
		else if (battleAbility instanceof BattleSupportAbility)
		{
			if (selectionTarget == C.ABILITY_TARGET_NONE)
				moveToNextPlayer();
		}
		else if (battleAbility instanceof BattleMagicAbility)
		{
			if (monsterGroupListView.getCount() == 1 ||
					selectionTarget == C.ABILITY_TARGET_NONE ||
					selectionTarget == C.ABILITY_TARGET_ALL)
				moveToNextPlayer();
			else
				updateDisplay();
		}
	}

	public Player getCurrentBattleCardPlayer()
	{
		return getCurrentPlayer();
	}

	public void updateHelperView()
	{
		helperViewContainer.updateView(false);
	}

	/**
	 * A non-positive icon id keeps the previous icon and replaces only the text.
	 */
	public void updateBattleMessageWindow(int battleCharacterIconId,
			String message)
	{
		if (battleCharacterIconId > 0)
		{
			battleCharacterIconView.setBackgroundResource(battleCharacterIconId);
			battleCharacterIconView.setAdjustViewBounds(true);
		}
		
		battleMessageView.setText(message);
	}
	
	/**
	 * Appends rather than replaces, then scrolls so the newest text is visible.
	 */
	public void addMessageToBattleMessageWindow(String message)
	{
		battleMessageView.append(message);
		battleMessageScrollView.smoothScrollTo(0, battleMessageScrollView.getMaxScrollAmount());
	}

	public void updateDisplayMonsterView()
	{
		displayMonsterView.invalidate();
	}

	public List<MonsterGroup> getMonsterGroupList()
	{
		return monsterGroupList;
	}

	public void updateCardIndexTextView(String data)
	{
	}

	public void updateBattleContainer(String selectedCardName, String comboData,
			boolean isValid)
	{
	}

	public void updatePrevNextCardButtons(boolean showPrevCardButton,
			boolean showNextCardButton)
	{
	}

	/**
	 * When the effect is known, targetY is capped so the effect fits inside the layout. For
	 * example, a layout height of 800 and an effect height of 300 give 500, so a targetY of 600
	 * becomes 500. If the effect is at least as tall as the layout, targetY is left as given.
	 */
	public void loadAndShowBattleAnimationAt(int effectAnimationId,
			int soundEffectId, int targetWidth, int targetHeight, int targetX, int targetY)
	{
		SharedPreferences settings = getSharedPreferences("config", 0);
		boolean allowBattleAnimation = settings.getBoolean("allowBattleAnimation", true);
		
		if (allowBattleAnimation)
		{
			if (soundEffectId > 0)
				GameMediaPlayer.setSE(this, soundEffectId);
			
			battleEffectAnimationView.setAnimationBitmap(effectAnimationId);
			BattleEffect battleEffect = BattleEffectLibrary.getBattleEffect(effectAnimationId);
			
			if (battleEffect != null)
			{
				int effectStartY = (animationLayoutView.getHeight() - battleEffect.getHeight());
	
				if (effectStartY > 0)
				{
					targetY = Math.min(targetY, effectStartY);
				}
			}
			
			showBattleEffectAnimationAt(targetWidth, targetHeight, targetX, targetY);
		}
	}

	/**
	 * Reuses a single view for every effect: it sets the geometry, adds the view on first use
	 * only, then makes it visible and starts it.
	 */
	public void showBattleEffectAnimationAt(int targetWidth, int targetHeight, int targetX, int targetY)
	{
		battleEffectAnimationView.setParamForSingleImageAnimation(
				targetWidth,
				targetHeight,
				targetX,
				targetY,
				80L, 0L, 0);
			battleEffectAnimationView.setLayoutParam();
			battleEffectAnimationView.setBackgroundDrawable(null);
			
			if (!animationViewAdded)
			{
				animationLayoutView.addView(battleEffectAnimationView);
				animationViewAdded = true;
			}
	
			battleEffectAnimationView.setVisibility(View.VISIBLE);
			battleEffectAnimationView.start();
	}

	/**
	 * In timed mode, pressing down pauses automatic steps, and handleActionUp resumes them on
	 * release.
	 */
	@Override
	public void handleActionDown()
	{
		if (isBattleGoingOn() && battleTimerInterval != NO_TIMER)
		{
			if (battleTimer != null)
				battleTimer.stop();
		}
	}

	@Override
	public void handleActionUp()
	{
		if (isBattleGoingOn() && battleTimerInterval != NO_TIMER)
		{
			if (battleTimer != null)
				battleTimer.start();
		}
	}

	/**
	 * Touch and down-move both give one manual step, and only when no timer is set.
	 */
	@Override
	public void handleTouch(MotionEvent event)
	{
		if (isBattleGoingOn() && battleTimerInterval == NO_TIMER)
			nextBattleAction();
	}

	@Override
	public void handleDownMoveTouch()
	{
		if (isBattleGoingOn() && battleTimerInterval == NO_TIMER)
			nextBattleAction();
	}

	/**
	 * Maps tilt directions to the same actions as loadActionPrefMap, without checking the button
	 * lock.
	 */
	@Override
	protected boolean handleSensorAction(int direction)
	{
		switch (direction)
		{
		case C.DIR_DOWN:
			handleGuardAction();
			break;
			
		case C.DIR_LEFT:
			handleAbilityAction();
			break;
			
		case C.DIR_RIGHT:
			handleRunawayAction();
			break;
			
		case C.DIR_UP:
			handleAttackAction();
			break;
			
		default:
			Log.e("BattleActivity", "getInvokeAction recevied unknown key: " + direction);
		}
		
		return false;
	}
	
	public void forceToRunawayFromBattle()
	{
		battleLogic.forceToRunawayFromBattle();
	}
	
	/**
	 * Center, space and D-pad down each give one manual step when no timer is set; the key is
	 * always passed on to the superclass as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
				keyCode == KeyEvent.KEYCODE_SPACE ||
				keyCode == KeyEvent.KEYCODE_DPAD_DOWN) &&
				isBattleGoingOn() && 
				battleTimerInterval == NO_TIMER)
			nextBattleAction();
		
		return super.onKeyDown(keyCode, event);
	}

	public BaseBattleLogic getBattleLogic()
	{
		return battleLogic;
	}
}
