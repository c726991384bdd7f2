/*
 * Shows the victory screen after a battle and decides where play goes when the player taps it. On
 * entry it switches to win music, stops the battle timer held in the shared V state, and fills
 * labels with turn count, bonus familiarity points and gold from the engine's battle stats. A tap
 * runs close(). In a boss battle, close() picks the next boss state and message screen from story
 * flags. Otherwise it gathers job level-up and at most one newly learned battle ability into a
 * MessageBuilder. It shows them before going back to the dungeon, or goes straight back when there
 * is nothing to say.
 */
package game.activity;

import android.view.MotionEvent;
import android.widget.TextView;

import game.constant.F;
import game.constant.S;
import game.data.FlagLibrary;
import game.logic.GameLevelLogic;
import game.message.MessageBuilder;
import game.message.MessageContainer;
import game.model.PlayStats;
import game.model.Player;
import game.model.ability.BattleAbility;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class WinBattleActivity extends BaseActivity {

	@Override
	protected void init() {
		getWindow().setFlags(4, 4);

		setContentView(R.layout.win_battle_layout);
		
		// play win battle music
		GameMediaPlayer.setMusic(this, R.raw.music_win_battle);
		
		// stop battle timer
		if (V.battleActivity != null) {
			// The battle screen is reached through the shared V reference, which may be null, so
			// the timer is stopped only when that screen still exists.
			V.battleActivity.stopBattleTimer();
		}
		
		// setup listeners
		registerListeners();
		
		// update data label
		updateDisplay();
		
	} // init()

	@Override
	public int getScreenIndex() {
		return C.WIN_BATTLE_SCREEN;
	}
	
	@Override
	protected void close() {
	
		// The flags are tested from the latest story point down, and the first that is set wins.
		// Each boss branch queues the engine's after-boss messages with the chosen destination,
		// and allows skipping them only when the engine reports afterFirstRound().
		if (V.bossState >= C.BATTLE_WITH_BOSS) {
			
			if (FlagLibrary.getFlag(F.FLAG_WIN_AGAINST_MACVEST_2) == true) {
				
				// The second win leads to the ending screen, not to another battle.
				V.bossState = C.BATTLE_WITH_FINAL_MACVEST;
				V.nextMessageContainer = new MessageContainer(this, 
						C.ENDING_SCREEN, true, V.gameEngine.getAfterBossBattleMessageList(this));
				V.nextMessageContainer.setAllowSkip(V.gameEngine.
						afterFirstRound());
				ScreenUtil.change(C.MESSAGE_SCREEN);
														
			} else if (FlagLibrary.getFlag(F.FLAG_WIN_AGAINST_MACVEST_1) == true) {
				
				V.bossState = C.BATTLE_WITH_FINAL_MACVEST;
				V.nextMessageContainer = new MessageContainer(this, 
						C.BATTLE_SCREEN, true, V.gameEngine.getAfterBossBattleMessageList(this));
				V.nextMessageContainer.setAllowSkip(V.gameEngine.
						afterFirstRound());
				ScreenUtil.change(C.MESSAGE_SCREEN);
														
			} else if (FlagLibrary.getFlag(F.FLAG_LOOK_FOR_GUILDE) == true) {
				
				// With only the search flag set, the next fight is still the boss, so bossState
				// stays at BATTLE_WITH_BOSS.
				V.bossState = C.BATTLE_WITH_BOSS;
				V.nextMessageContainer = new MessageContainer(this, 
						C.BATTLE_SCREEN, true, V.gameEngine.getAfterBossBattleMessageList(this));
				V.nextMessageContainer.setAllowSkip(V.gameEngine.
						afterFirstRound());
				ScreenUtil.change(C.MESSAGE_SCREEN);

			} else {
				
				// No story flag applies, so the boss state is cleared to -1 and the messages end
				// at the town. With setRemoveUntil(true), the message screen is shown instead of
				// replacing the current one.
				V.bossState = -1;
				V.nextMessageContainer = new MessageContainer(this, 
						C.TOWN_SCREEN, true, V.gameEngine.getAfterBossBattleMessageList(this));
				V.nextMessageContainer.setAllowSkip(V.gameEngine.
						afterFirstRound());
				V.nextMessageContainer.setRemoveUntil(true);
				ScreenUtil.show(C.MESSAGE_SCREEN);
			}		
		} else {
			
			MessageBuilder mb = new MessageBuilder(this); 
			
			// Level-up messages are added before the ability check, so they appear first in the
			// combined message list.
			checkJobLevelUp(mb);
			
			checkNewBattleAbilityLearned(mb);
			
			// An empty builder means no level-up and no new ability, so the win screen unwinds
			// directly back to the dungeon screen.
			if (mb.getMessageItemList().size() > 0) {
				// show messages
				MessageContainer mc = new MessageContainer(this, mb.getMessageItemList());
				mc.setDestinationScreenIndex(C.DUNGEON_SCREEN);
				mc.setRemoveUntil(true);
				V.nextMessageContainer = mc;
				
				// change sound
				GameMediaPlayer.setSE(this, R.raw.se_learn_battle_ability);
				
				// change screen
				ScreenUtil.show(C.MESSAGE_SCREEN);
			} else {
				ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);	
			}
					
		} // if-else
	} // close()	
	
	/**
	 * Adds one message per party member whose job-level-up flag is set, quoting the job's current
	 * familiarity level.
	 */
	private void checkJobLevelUp(MessageBuilder mb) {
		
		for (Player player : V.gameEngine.getPlayerList()) {
			
			if (player.getJobLevlUp() == true) {
				String jobLevelUpMessage = getString(R.string.screen_label_job_level_up, 
						player.getFirstName(), player.getJob().getFamiliarity().getLevel());
				mb.add(-1, -1, jobLevelUpMessage);
			}	
		}		
	} // checkJobLevelUp()
	
	/**
	 * Each player gets either the zero-boost path, when their zero-boost count is above 0, or the
	 * normal technical-based path. The loop breaks after the first ability actually learned, so at
	 * most one player learns one ability per win.
	 */
	private void checkNewBattleAbilityLearned(MessageBuilder mb) {
		
		for (Player player : V.gameEngine.getPlayerList()) {
			
			BattleAbility newBattleAbility;

			if (player.getLearningZeroBoostCount() > 0) {
				newBattleAbility = handleBattleAbilityLearningWithZeroBoost(player, mb);
			} else {
				newBattleAbility = handleBattleAbilityLearning(player, mb);
			}
			
			if (newBattleAbility != null) {
				// The helpers already check slot space before returning an ability, and this
				// second check guards the actual learning step.
				if (hasSpaceToLearn(player)) {
					// learn Battle Ability
					
					PlayStats.learnedBattleAbilityNum++;
					
					String newBattleAbilityMessage = getString(R.string.screen_label_learned_new_battle_ability, 
							player.getFirstName(), newBattleAbility.getName());
					mb.add(-1, -1, newBattleAbilityMessage);
							
					player.addOrReplaceBattleAbility(newBattleAbility);		
					
					// show	one at a time	
					break;			
				} 
			}
			
		} // for()		
	} // checkNewBattleAbilityLearned(()
	
	/**
	 * Gives one engine roll per zero-boost count, for example 3 counts give up to 3 rolls. It
	 * returns the first ability rolled while a slot is free, or null when every roll fails.
	 */
	private BattleAbility handleBattleAbilityLearningWithZeroBoost(Player player, MessageBuilder mb) {
		int numTry = player.getLearningZeroBoostCount();
		
		BattleAbility newBattleAbility;
		
		// zero boost chance to learn Battle Ability
		for (int i = 0; i < numTry; i++) {
			
			newBattleAbility = V.gameEngine.
					checkNewBattleAbilityWithZeroBoost(this, player);
			if (newBattleAbility != null) {
				
				// check available slot
				if (hasSpaceToLearn(player)) {
					return newBattleAbility;
				}			
			} 	
		} // for()
		
		return null;
	} // handleBattleAbilityLearningWithZeroBoost()
	
	/**
	 * The number of rolls comes from the technical base stat divided by the level's divider. For
	 * example, technical 25 with divider 10 gives 2 rolls, while technical 5 gives 0, which is
	 * raised to 1.
	 */
	private BattleAbility handleBattleAbilityLearning(Player player, MessageBuilder mb) {
		
		// check learning technical
		int numTry = player.getBaseStatsValueAt(S.TECHNICAL_INDEX) / 
				GameLevelLogic.getBattleLearningTechnicalDivider();	
		
		if (numTry == 0) {
			// at least one try
			numTry = 1;
		}			

		BattleAbility newBattleAbility;
		
		// chance to learn Battle Ability
		for (int i = 0; i < numTry; i++) {
			
			newBattleAbility = V.gameEngine.checkNewBattleAbility(this, player);
			if (newBattleAbility != null) {
				
				// check available slot
				if (hasSpaceToLearn(player)) {
					return newBattleAbility;
				}
			}
		}
		
		return null;
	} // handleBattleAbilityLearning()
	
	/**
	 * Space exists when the maximum slots exceed the locked abilities in use. For example, 4 slots
	 * with 3 locked gives true, and 4 with 4 gives false.
	 */
	private boolean hasSpaceToLearn(Player player) {	
		// check available equipment slot
		int maxBattleAbilitySlot = player.getMaxBattleAbilitySlot(); 
		int lockedBattleAbilityInUse = player.getBattleAbilityLockInUse();
		return ( maxBattleAbilitySlot - lockedBattleAbilityInUse > 0 );
	}
	
	private void registerListeners() {
	} // registerListeners()
	
	private void updateDisplay() {
		
		String youWinText = getString(R.string.screen_label_you_win);
		// The displayed headline is the turn-count version of the win text.
		youWinText = getString(R.string.screen_label_you_win_with_turns, 
				V.gameEngine.getBattleStats().getTurnCount());
		((TextView) findViewById(R.id.youWinTextId)).setText(youWinText);
		
		// update bonus fp label
		int totalBonusFp = V.gameEngine.getBattleStats().getBonusFp();

		String bonusFpData = getString(R.string.screen_label_job_familiarity, totalBonusFp);
		((TextView) findViewById(R.id.bonusFpTextViewId)).setText(bonusFpData);
		
		// update gold label
		int totalBonusGold = V.gameEngine.getBattleStats().getGold();
		
		String bonusGoldData = getString(R.string.screen_label_gold, totalBonusGold);
		((TextView) findViewById(R.id.bonusGoldTextViewId)).setText(bonusGoldData);
	} // updateDisplay()
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
        // Only the initial press closes the screen. Other touch actions go to the default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	close();
        	result = true;
        } else {
        	result = super.onTouchEvent(event);
        }
        return result;
    } // onTouchEvent()

} // WinBattleActivity
