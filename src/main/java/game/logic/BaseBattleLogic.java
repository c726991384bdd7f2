/*
 * Runs one round of a turn-based battle as a phase machine that advances one step per call to
 * nextBattlePhase. constructBattleCharacterList gathers every player and monster that can still
 * battle. startBattle then sorts them by speed, lets a boss jump the queue, applies guard rates
 * and picks the first action taker. Each following nextBattlePhase call either shows the current
 * attacker's next queued message or dispatches on currentBattlePhaseIndex to announce, execute,
 * resolve defeats, run away or end the battle. The current attacker, defencer, names, ability and
 * multi-target list are held in fields between calls, and postBattle clears the per-round flags.
 */
package game.logic;

import android.util.Log;

import game.activity.BattleActivity;
import game.activity.R;
import game.constant.BE;
import game.constant.E;
import game.constant.MA;
import game.constant.S;
import game.model.BaseBattleCharacter;
import game.model.BattleCard;
import game.model.BattleOrder;
import game.model.IndexLock;
import game.model.Monster;
import game.model.MonsterGroup;
import game.model.PlayStats;
import game.model.Player;
import game.model.ability.BattleAbility;
import game.model.ability.MonsterAbility;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.CalUtil;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseBattleLogic {

	/**
	 * The three action phases are consecutive, so currentBattlePhaseIndex++ steps from announce
	 * (1) to execute (2) to defeat handling (3); the 4 produced after defeat handling matches no
	 * constant and falls to the else branch of nextBattlePhase, which picks the next taker.
	 */
	public static final int BATTLE_PHASE_INITIAL = -1;
	public static final int BATTLE_PHASE_INDICATE_ACTION_TAKER = 1;
	public static final int BATTLE_PHASE_EXECUTE_ACTION = 2;
	public static final int BATTLE_PHASE_HANDLE_DEFEATED = 3;

	/**
	 * These sit far above 1..3, so incrementing an action phase never reaches them; a failed
	 * runaway becomes 201, which also falls to the else branch and moves on to the next taker.
	 */
	public static final int BATTLE_PHASE_RUNAWAY_SUCCESS = 100;
	public static final int BATTLE_PHASE_RUNAWAY_FAILED = 200;
	public static final int BATTLE_PHASE_TERMINATE_BATTLE = 300;
	public static final int BATTLE_PHASE_WIN_BATTLE = 500;

	protected int currentBattlePhaseIndex;
	/**
	 * Index into battleCharacterList of the current attacker; preBattle sets it to -1 so the first
	 * increment gives 0, and once it equals the list size the round's regular turns are used up.
	 */
	protected int currentBattlePlayerIndex;
	protected BattleActivity battleActivity;
	protected List<MonsterGroup> monsterGroupList;
	/**
	 * Snapshot taken at construction; players in it may fall later, so every use rechecks
	 * canStillBattle.
	 */
	protected List<Player> alivePlayerList;
	/**
	 * Non-null only while a group or all-target ability is being applied monster by monster;
	 * currentTargetMonsterIndex is advanced in battlePhaseHandleDefeated and null means a single
	 * target.
	 */
	protected List<Monster> targetMonsterList;
	protected int currentTargetMonsterIndex;

	/**
	 * Each failed runaway adds one, which lowers the next failure rate by 25 in runawayFromBattle.
	 */
	protected int runawayAttemptCount = 0;

	protected int elementalBaseId = -1;
	protected List<BaseBattleCharacter> battleCharacterList;
	protected BaseBattleCharacter attacker;
	protected BaseBattleCharacter defencer;
	/**
	 * Ability used for ABILITY orders: the player's chosen ability, or for a monster its planned
	 * next action or a random one.
	 */
	protected BattleAbility attackerBattleActivity;
	protected String attackerName;
	protected String defencerName;

	/**
	 * Set only by forceToRunawayFromBattle; it makes battlePhaseExecuteAction return after an
	 * ability runs without advancing the phase.
	 */
	private boolean forceRunaway = false;

	/**
	 * Lets the heads monster act once per round even though several entries carry its id;
	 * postBattle resets it.
	 */
	protected boolean hasExecutedHeadsAction = false;

	/**
	 * Makes the post-round auto-heal pass run at most once per round, so the players it appends
	 * are not appended again when the index reaches the new end.
	 */
	protected boolean checkedPostBattleRoundAction;

	/**
	 * After an attacker's queued messages run out, the first time triggers a defeat check and
	 * later times go straight to the next taker; only preBattle resets it.
	 */
	protected boolean checkEndOfBattleForActionMessage = false;

	/**
	 * Incremented once per startBattle and passed to calcAndApplyBattleRewards on victory.
	 */
	protected int turnCount = 0;

	/**
	 * battleActivity may be null; getDamage and handleWinBattle check for that before achievement
	 * calls.
	 */
	public BaseBattleLogic(BattleActivity battleActivity) {
		this.battleActivity = battleActivity;
	}

	/**
	 * Players are added first, then monsters in group order, skipping anyone who cannot battle;
	 * preBattle re-sorts this list by speed.
	 */
	public void constructBattleCharacterList(List<MonsterGroup> monsterGroupList) {

		this.monsterGroupList = monsterGroupList;
		// add player
		battleCharacterList = new ArrayList<BaseBattleCharacter>();
		alivePlayerList = new ArrayList<Player>();
		for (Player nextPlayer : V.gameEngine.getPlayerList()) {
			if (nextPlayer.canStillBattle()) {
				battleCharacterList.add(nextPlayer);
				alivePlayerList.add(nextPlayer);
			}
		}

		// add monster
		for (MonsterGroup nextMonsterGroup : monsterGroupList) {
			List<Monster> monsterList = nextMonsterGroup.getMonsterList();
			for (Monster nextMonster : monsterList) {
				if (nextMonster.canStillBattle()) {
					battleCharacterList.add(nextMonster);
				}
			}
		}
	}

	/**
	 * turnCount is raised between preBattle and battle, so code run during the first action of a
	 * round already sees the new round number.
	 */
	public void startBattle() {

		preBattle();

		turnCount++;

		battle();
	}

	/**
	 * Resetting the index and the message flag here is what lets the same instance run another
	 * round after postBattle.
	 */
	protected void preBattle() {
		currentBattlePlayerIndex = -1;
		currentBattlePhaseIndex = BATTLE_PHASE_INITIAL;
		checkEndOfBattleForActionMessage = false;

		// sort by speed
		Collections.sort(battleCharacterList, new BaseBattleCharacter.SpeedComparator());

		// Must follow the speed sort, because moving the boss to the front would be undone by
		// sorting afterwards.
		handleSpecialBossLogic();

		performPreBattleOrder();
	}

	/**
	 * Rolls the boss's ability before any turn is taken so the ability can decide turn order;
	 * setNextAction stores it, and setSingleAttackerAndSingleDefencer then uses it instead of
	 * rolling again.
	 */
	protected void handleSpecialBossLogic() {

		if (V.bossState < C.BATTLE_WITH_BOSS) {
			// not boss case
			return;
		}

		// This is simply the first Monster in the freshly sorted list.
		Monster bossMonster = findBossMonster();

		if (bossMonster.getMonsterId() == C.BOSS_CHARIOTTE) {
			MonsterAbility nextMonsterAbility = bossMonster.getRandomMonsterAbility();

			// these abilities make the boss act first
			if (nextMonsterAbility.getAbilityId() == MA.FIRST_ATTACK || nextMonsterAbility.getAbilityId() == MA.COUNTER) {
				sortBattleCharacterList(bossMonster);
			}

			bossMonster.setNextAction(nextMonsterAbility);
		}

		if (bossMonster.getMonsterId() == C.BOSS_MACVEST_3) {
			MonsterAbility nextMonsterAbility = bossMonster.getRandomMonsterAbility();

			// this ability makes the boss act first
			if (nextMonsterAbility.getAbilityId() == MA.GALE_SWORD) {
				sortBattleCharacterList(bossMonster);
			}

			bossMonster.setNextAction(nextMonsterAbility);
		}
	}

	/**
	 * Builds a new list with the target first and everyone else in their existing order, e.g. [P1,
	 * M1, Boss, P2] becomes [Boss, P1, M1, P2]; the field is replaced, so earlier references still
	 * see the old order.
	 */
	protected void sortBattleCharacterList(BaseBattleCharacter targetCharacter) {
		// 讓指定的targetCharacter做為第一順序
		List<BaseBattleCharacter> tempBattleCharacterList = new ArrayList<BaseBattleCharacter>();
		tempBattleCharacterList.add(targetCharacter);
		for (BaseBattleCharacter nextBattleCharacter : battleCharacterList) {
			if (nextBattleCharacter != targetCharacter) {
				tempBattleCharacterList.add(nextBattleCharacter);
			}
		}
		battleCharacterList = tempBattleCharacterList;
	}

	/**
	 * Assume we only have single boss for now.
	 */
	protected Monster findBossMonster() {
		List<BaseBattleCharacter> tempBattleCharacterList = new ArrayList<BaseBattleCharacter>(battleCharacterList);
		Monster result = null;
		for (BaseBattleCharacter nextBattleCharacter : tempBattleCharacterList) {
			if (nextBattleCharacter instanceof Monster) {
				result = (Monster) nextBattleCharacter;
				break;
			}
		}
		return result;
	}

	/**
	 * Runs over a copy of the list and sets the guard rate at the start of the round, so a
	 * guarding character who acts late is already protected from attackers who act before them.
	 */
	protected void performPreBattleOrder() {
		List<BaseBattleCharacter> tempBattleCharacterList = new ArrayList<BaseBattleCharacter>(battleCharacterList);
		for (BaseBattleCharacter nextBattleCharacter : tempBattleCharacterList) {
			// 下次攻擊指令為Guard時在戰鬥開始時就指定受到傷害減輕的效果
			// 之後受到的傷害都會被扣除對應的百分比數值
			if (nextBattleCharacter.getBattleOrder() != null
					&& nextBattleCharacter.getBattleOrder().getBattleOrderType() == BattleOrder.Type.GUARD) {
				nextBattleCharacter.setGuardRate(GameLevelLogic.getGuardRateOnGuard());
			}
		}
	}

	protected void battle() {
		setNextActionTaker();
	}

	/**
	 * Two modes: while a multi-target list still has unhit monsters, the turn index stays put and
	 * execution repeats for the next monster. Otherwise the list is cleared and the next character
	 * takes a turn. Example: a group ability on 3 monsters runs execute and defeat handling three
	 * times; after the third the target index is 3, so the else branch runs.
	 */
	protected void setNextActionTaker() {

		if (targetMonsterList != null && currentTargetMonsterIndex < targetMonsterList.size()) {
			// multi targets
			currentBattlePhaseIndex = BATTLE_PHASE_EXECUTE_ACTION;
			nextBattlePhase();
		} else {
			// single target
			targetMonsterList = null;
			currentBattlePhaseIndex = BATTLE_PHASE_INDICATE_ACTION_TAKER;
			currentBattlePlayerIndex++;
			// When the regular turns are over, this returns true only if the post-round pass
			// appended auto-heal players, and the appended player sits exactly at
			// currentBattlePlayerIndex; if it returns false, nothing further is scheduled and the
			// round stops here.
			if (canExecuteNextBattleAction()) {
				BaseBattleCharacter nextBattleCharacter = battleCharacterList.get(currentBattlePlayerIndex);
				attacker = nextBattleCharacter;

				if (attacker instanceof Monster) {
					Monster nextMonster = (Monster) attacker;
					// Every heads entry after the first in a round is skipped by recursion, as is
					// any heads entry that can no longer battle.
					if (nextMonster.getMonsterId() == C.BOSS_EIGHT_HEAD_SNAKE_HEADS) {
						if (hasExecutedHeadsAction) {
							// HEADS had only one toal action ... skip it
							setNextActionTaker();
							return;
						} else if (!nextMonster.canStillBattle()) {
							// All heads are eliminated...
							setNextActionTaker();
							return;
						} else {
							hasExecutedHeadsAction = true;
						}
					}
				}

				// Fallen characters are skipped by recursing to the next index.
				if (attacker.canStillBattle() == false) {
					setNextActionTaker();
				} else {
					// A target type matching none of the three constants sets nothing up, but
					// nextBattlePhase is still called with the previous action's names and target.
					if (attacker.getTargetType() == C.ABILITY_TARGET_SINGLE) {
						setSingleAttackerAndSingleDefencer(nextBattleCharacter);
					} else if (attacker.getTargetType() == C.ABILITY_TARGET_GROUP) {
						setSingleAttackerAndGroupDefencer(nextBattleCharacter);
					} else if (attacker.getTargetType() == C.ABILITY_TARGET_ALL) {
						setSingleAttackerAndAllDefencer(nextBattleCharacter);
					}
					nextBattlePhase();
				}
			}
		}
	}

	/**
	 * The casts assume players only target monsters and monsters only target players. For a
	 * monster, a stored planned action wins over a random roll, and the heads check below may
	 * still replace it.
	 */
	private void setSingleAttackerAndSingleDefencer(BaseBattleCharacter nextBattleCharacter) {
		defencer = findSingleTarget(attacker);

		if (nextBattleCharacter instanceof Player) {
			attackerName = ((Player) attacker).getFirstName();
			defencerName = ((Monster) defencer).getNameWithUniqueIdentifier();
			attackerBattleActivity = ((Player) attacker).getBattleAbility();
		} else if (nextBattleCharacter instanceof Monster) {
			attackerName = ((Monster) attacker).getNameWithUniqueIdentifier();
			defencerName = ((Player) defencer).getFirstName();
			attackerBattleActivity = ((Monster) attacker).getNextAction();

			if (attackerBattleActivity == null) {
				attackerBattleActivity = ((Monster) attacker).getRandomMonsterAbility();
			}

			handleEightHeadedSnakeCase((Monster) attacker);

			// Forcing an ABILITY order makes the announce phase use the ability's own action text
			// and the execute phase run the ability.
			if (attackerBattleActivity != null) {
				// special order for monster
				attacker.setBattleOrder(new BattleOrder(BattleOrder.Type.ABILITY));
			}
		}
	}

	/**
	 * Sets a minimum number of living heads for three abilities; every other ability has a minimum
	 * of 0 and is never replaced. Example: TRIPLE_HEADS with 2 heads alive gives 2 < 3, so the
	 * action becomes BASIC_ATTACK. With no heads group, the count is 0, so any of these three
	 * abilities falls back.
	 */
	private void handleEightHeadedSnakeCase(Monster monster) {

		if (attackerBattleActivity == null) {
			// nothing to check
			return;
		}

		int minHeads = 0;

		switch (attackerBattleActivity.getAbilityId()) {
		case MA.TWIN_ATTACK:
			minHeads = 2;
			break;
		case MA.TRIPLE_HEADS:
			minHeads = 3;
			break;
		case MA.QUATTUOR_CROSS:
			minHeads = 4;
			break;
		default:
			break;
		}

		int remainingHeads = getRemainingHeads();
		if (remainingHeads < minHeads) {
			// convert chosen action to BASIC on case of HEADS not enough
			Log.i("handleEightHeadedSnakeCase()", "Originally choosen [" + attackerBattleActivity.getName() + "] but converted to BASIC ATTACK due to not have enough heads. Heads: " + remainingHeads);
			attackerBattleActivity = monster.findMonsterAbility(MA.BASIC_ATTACK);
			return;
		}
	}

	/**
	 * Uses the first group whose display monster has the heads id, or returns 0 if no group
	 * matches.
	 */
	private int getRemainingHeads() {
		int remainingHeads = 0;
		for (MonsterGroup nextMonsterGroup : monsterGroupList) {
			if (nextMonsterGroup.getMonsterForDisplay().getMonsterId() == C.BOSS_EIGHT_HEAD_SNAKE_HEADS) {
				remainingHeads = nextMonsterGroup.getAliveMonsterCount();
				break;
			}
		}
		return remainingHeads;
	}

	/**
	 * Only players get group setup; defencer is the group's display monster and is used just for
	 * naming, while the real hits come from targetMonsterList.
	 */
	private void setSingleAttackerAndGroupDefencer(BaseBattleCharacter nextBattleCharacter) {
		if (nextBattleCharacter instanceof Player) {
			currentTargetMonsterIndex = 0;
			MonsterGroup targetMonsterGroup = findTargetMonsterGroup();
			targetMonsterList = targetMonsterGroup.getAliveMonsterList();
			attackerName = ((Player) attacker).getFirstName();
			defencer = targetMonsterGroup.getMonsterForDisplay();
			defencerName = ((Monster) defencer).getNameWithUniqueIdentifier();
			attackerBattleActivity = ((Player) attacker).getBattleAbility();
		}
	}

	/**
	 * Relies on setNextActionTaker having set targetMonsterList to null, so the first alive
	 * group's list starts it and the others are appended; defencer ends as the display monster of
	 * the last group, which feeds the announcement text.
	 */
	private void setSingleAttackerAndAllDefencer(BaseBattleCharacter nextBattleCharacter) {
		if (nextBattleCharacter instanceof Player) {
			currentTargetMonsterIndex = 0;
			List<MonsterGroup> aliveMonsterGroupList = findAllAliveMonsterGroup();
			for (MonsterGroup nextTargetMonsterGroup : aliveMonsterGroupList) {
				defencer = nextTargetMonsterGroup.getMonsterForDisplay();
				if (targetMonsterList == null) {
					targetMonsterList = nextTargetMonsterGroup.getAliveMonsterList();
				} else {
					targetMonsterList.addAll(nextTargetMonsterGroup.getAliveMonsterList());
				}
			}

			attackerName = ((Player) attacker).getFirstName();
			defencerName = ((Monster) defencer).getNameWithUniqueIdentifier();
			attackerBattleActivity = ((Player) attacker).getBattleAbility();
		}
	}

	/**
	 * Jumps straight to the success phase, so this call shows the runaway message (unless the
	 * attacker is in message mode) and the next call ends the battle.
	 */
	public void forceToRunawayFromBattle() {
		forceRunaway = true;
		currentBattlePhaseIndex = BATTLE_PHASE_RUNAWAY_SUCCESS;
		nextBattlePhase();
	}

	/**
	 * Message mode comes first: each call shows one queued message. Once the queue returns null,
	 * the phase decides what follows, whether win handling, a single defeat check or the next
	 * taker. Otherwise it dispatches on the phase constant.
	 */
	public void nextBattlePhase() {

		if (attacker.isForMessage() || attacker.isForActionMessage()) {
			String nextMessage = attacker.getNextMessage();

			if (nextMessage == null) {

				if (currentBattlePhaseIndex == BATTLE_PHASE_WIN_BATTLE) {
					handleWinBattle();
				} else if (!checkEndOfBattleForActionMessage) {
					checkEndOfBattleForActionMessage = true;
					battlePhaseHandleDefeated();
				} else {
					setNextActionTaker();
				}

			} else {
				Integer nextSoundResId = attacker.getNextSoundResId();
				if (nextSoundResId != null) {
					// has new resId for sound to play...
					GameMediaPlayer.setSE(battleActivity, nextSoundResId);
				}
				battleActivity.updateBattleMessageWindow(attacker.getImageIdAsBattleIconView(), nextMessage);
				// Advancing the message index after showing it is what makes the next call fetch
				// the following message and, eventually, null.
				attacker.incrementMessageIndex();
			}

			return;
		}

		if (currentBattlePhaseIndex == BATTLE_PHASE_INDICATE_ACTION_TAKER) {
			battlePhaseIndicateActionTaker();
		} else if (currentBattlePhaseIndex == BATTLE_PHASE_EXECUTE_ACTION) {
			battlePhaseExecuteAction();
		} else if (currentBattlePhaseIndex == BATTLE_PHASE_HANDLE_DEFEATED) {
			battlePhaseHandleDefeated();
		} else if (currentBattlePhaseIndex == BATTLE_PHASE_RUNAWAY_SUCCESS) {
			String message = LanguageUtil.formatString(LanguageUtil.battlePlayerRunawaySuccess, attackerName);
			battleActivity.addMessageToBattleMessageWindow(message);
			// Success goes directly to the terminate phase, so the next call runs
			// handleEndOfBattle.
			currentBattlePhaseIndex = BATTLE_PHASE_TERMINATE_BATTLE;
		} else if (currentBattlePhaseIndex == BATTLE_PHASE_RUNAWAY_FAILED) {
			String message = LanguageUtil.formatString(LanguageUtil.battlePlayerRunawayFailed, attackerName);
			battleActivity.addMessageToBattleMessageWindow(message);
			currentBattlePhaseIndex++;
		} else if (currentBattlePhaseIndex == BATTLE_PHASE_TERMINATE_BATTLE) {
			handleEndOfBattle();
		} else if (currentBattlePhaseIndex == BATTLE_PHASE_WIN_BATTLE) {
			handleWinBattle();
		} else {
			setNextActionTaker();
		}

	}

	/**
	 * Builds the announcement and advances to the execute phase. A runaway instead lets
	 * handleRunaway set the success or failed phase, and a null order is announced as a plain
	 * attack.
	 */
	protected void battlePhaseIndicateActionTaker() {

		BattleOrder battleOrder = attacker.getBattleOrder();
		String message;
		if (battleOrder != null) {
			if (battleOrder.getBattleOrderType() == BattleOrder.Type.ATTACK) {
				message = LanguageUtil.formatString(LanguageUtil.battleAttackTarget, attackerName, defencerName);
				currentBattlePhaseIndex++;
			} else if (battleOrder.getBattleOrderType() == BattleOrder.Type.GUARD) {
				message = LanguageUtil.formatString(LanguageUtil.battleOnGuard, attackerName);
				currentBattlePhaseIndex++;
			} else if (battleOrder.getBattleOrderType() == BattleOrder.Type.ABILITY) {
				message = attackerBattleActivity.getActionTakerString(attackerName, defencerName);
				currentBattlePhaseIndex++;
			} else if (battleOrder.getBattleOrderType() == BattleOrder.Type.RUNAWAY) {
				message = LanguageUtil.formatString(LanguageUtil.battleAttemptToRunaway, attackerName);
				handleRunaway();
			} else {
				message = handleSpecialActionTaker();
				currentBattlePhaseIndex++;
			}
		} else {
			message = LanguageUtil.formatString(LanguageUtil.battleAttackTarget, attackerName, defencerName);
			currentBattlePhaseIndex++;
		}

		// An empty announcement, for example from a subclass hook, leaves the message window
		// untouched.
		if (!"".equals(message)) {
			battleActivity.updateBattleMessageWindow(attacker.getImageIdAsBattleIconView(), message);
		}
	}

	/**
	 * Guarding does no work here, because its damage reduction was applied in preBattle, and
	 * control moves straight to the next taker. Ability and attack orders play an animation, then
	 * apply the effect. Any other order, including null, goes to the subclass hook, which decides
	 * whether the phase advances.
	 */
	protected void battlePhaseExecuteAction() {
		boolean incrementBattlePhaseIndex = true;

		BattleOrder battleOrder = attacker.getBattleOrder();
		if (battleOrder != null && battleOrder.getBattleOrderType() == BattleOrder.Type.GUARD) {
			// do nothing...
			setNextActionTaker();

		} else {
			if (battleOrder != null && battleOrder.getBattleOrderType() == BattleOrder.Type.ABILITY) {
				handleEffectAnimation();

				handleAbilityExecution();

				// On a forced runaway the phase is already RUNAWAY_SUCCESS, so returning here
				// keeps it from being incremented.
				if (forceRunaway == true) {
					// do nothing...
					return;
				}

			} else if (battleOrder != null && battleOrder.getBattleOrderType() == BattleOrder.Type.ATTACK) {
				handleEffectAnimation();

				handleNormalAttackExecution();
			} else {
				incrementBattlePhaseIndex = handleSpecialAttackExecution();
			}

			battleActivity.updateHelperView();

			if (incrementBattlePhaseIndex) {
				// Normally moves to HANDLE_DEFEATED, so the next call resolves any defeat caused
				// by this action.
				currentBattlePhaseIndex++;
			}
		}
	}

	/**
	 * A technical hit adds its extra rate on top of the critical rate, and the sum is applied as a
	 * percentage bonus in getDamage; the defencer's guard rate becomes the percentage reduction.
	 */
	protected void handleNormalAttackExecution() {

		int technicalHitRate = 0;
		String message = "";

		if (isTechnicalHit()) {
			technicalHitRate = GameLevelLogic.getTechnicalHitExtraRate(attacker);
			message += LanguageUtil.battleTechnicalHit;
		}

		int damage = getDamage(attacker, 0, attacker.getCritialRate() + technicalHitRate, defencer, 0, defencer.getGuardRate());

		message += handlePhysicalAttackDamageDisplay(damage);

		battleActivity.addMessageToBattleMessageWindow(message);
	}

	/**
	 * Casts defencer to Monster, so it only serves attacks on monsters. With a counter attack the
	 * scaled damage hits the attacker instead, and that scaled value is what feeds support points.
	 */
	protected String handlePhysicalAttackDamageDisplay(int damage) {
		String message = "";
		if (((Monster) defencer).isCounterAttack()) {
			damage = (int) (damage * GameLevelLogic.getBaseCounterDamageFactorForMonsterAttack());
			attacker.getHp().increase(-damage);
			message += LanguageUtil.battleExecutingCounterHit;
			message += LanguageUtil.formatString(LanguageUtil.battleDisplayCounterDamage, damage, attacker.getDisplayName());
		} else {
			defencer.getHp().increase(-damage);
			message += LanguageUtil.formatString(LanguageUtil.battleDisplayDamage, defencerName, damage);
		}

		increaseSupportPoint(damage);
		return message;
	}

	/**
	 * A technical hit happens when a random number below the denominator
	 * matches a number derived from gold, stage index and base stats.
	 */
	protected boolean isTechnicalHit() {
		// Example: technical 40 and luck 25 give 20 + 5 = 25, so a player's denominator is 75; for
		// a monster 25 % 10 = 5 gives 95, keeping monster denominators near 100.
		int reductionFactor = (attacker.getBaseStatsValueAt(S.TECHNICAL_INDEX) / 2) + (attacker.getBaseStatsValueAt(S.LUCK_INDEX) / 5);
		if (attacker instanceof Monster) {
			// monster for highrate
			reductionFactor = reductionFactor % 10;
		}
		int demonimator = (100 - reductionFactor);

		// A reduction of 100 or more would make the range zero or negative, so it is pinned to 50.
		if (demonimator <= 0) {
			// keep a positive range
			demonimator = 50;
		}
		// Example with denominator 75: gold 1000, stage 3 and base attack 30 give 1033 % 75 = 58,
		// and the hit happens only if the random draw is exactly 58.
		int luckyNumber = (V.gameEngine.getGold() + V.gameEngine.getCurrentStageIndex() + attacker.getBaseStatsBaseValueAt(S.ATTACK_INDEX)) % demonimator;
		boolean isLucky = CalUtil.getRandomIntValue(demonimator) == luckyNumber;

		boolean result = isLucky;

		return result;
	}

	/**
	 * For multi-target abilities, the current monster from the list becomes the defencer before
	 * the ability runs, and the ability returns the text to show.
	 */
	protected void handleAbilityExecution() {
		if (targetMonsterList != null) {
			defencer = targetMonsterList.get(currentTargetMonsterIndex);
			defencerName = ((Monster) defencer).getNameWithUniqueIdentifier();
		}

		String message = attackerBattleActivity.executeAction(battleActivity, attacker, defencer);

		battleActivity.addMessageToBattleMessageWindow(message);
	}

	/**
	 * True for single-target actions and for the first monster of a multi-target sequence.
	 */
	public boolean executedForFirstTarget() {
		return (targetMonsterList == null || currentTargetMonsterIndex == 0);
	}

	/**
	 * Players get a weapon animation only for non-ability orders. Monsters always show their
	 * ability's animation, drawn at the attacking monster's own position.
	 */
	protected void handleEffectAnimation() {
		if (attacker instanceof Player) {
			if (attacker.getBattleOrder() != null && attacker.getBattleOrder().getBattleOrderType() != BattleOrder.Type.ABILITY) {

				// Show animation for normal attac
				setAttackAnimation();
			}
		} else if (attacker instanceof Monster) {

			// Show animation for attacking
			Monster targetMonster = (Monster) attacker;
			MonsterAbility monsterAbility = (MonsterAbility) attackerBattleActivity;
			battleActivity.loadAndShowBattleAnimationAt(monsterAbility.getEffectAnimationId(), monsterAbility.getEffectSoundId(), targetMonster.getWidth(), targetMonster.getHeight(), targetMonster.getDrawX(),
				targetMonster.getDrawY());
		}
	}

	/**
	 * Picks an effect and sound by the player's weapon type; swords switch to the multi-slash pair
	 * on a multi-hit combo, and unknown types fall back to a punch. The animation is drawn over
	 * the defending monster.
	 */
	protected void setAttackAnimation() {
		Monster targetMonster = (Monster) defencer;

		int equippedWeaponType = ((Player) attacker).getEquippedWeaponType();
		int battleEffectId;
		int soundEffectId;
		switch (equippedWeaponType) {
		case E.EQUIP_SWORD:
			if (((Player) attacker).isMultiHitCombo()) {
				battleEffectId = BE.MULTI_SLASH;
				soundEffectId = R.raw.se_multi_slash;
			} else {
				battleEffectId = BE.SLASH;
				soundEffectId = R.raw.se_slash;
			}
			break;
		case E.EQUIP_KNIFE:
			battleEffectId = BE.KNIFE_ATTACK;
			soundEffectId = R.raw.se_slash;
			break;
		case E.EQUIP_BOW:
			battleEffectId = BE.BOW_ATTACK;
			soundEffectId = R.raw.se_slash;
			break;
		case E.EQUIP_AXE:
			battleEffectId = BE.AXE_ATTACK;
			soundEffectId = R.raw.se_slash;
			break;
		default:
			battleEffectId = BE.PUNCH;
			soundEffectId = R.raw.se_monster_normal_attack;
			break;
		}

		battleActivity.loadAndShowBattleAnimationAt(battleEffectId, soundEffectId, targetMonster.getWidth(), targetMonster.getHeight(), targetMonster.getDrawX(), targetMonster.getDrawY());
	}

	/**
	 * For multi-target actions, the current monster is resolved and the index moves on, so the
	 * next setNextActionTaker targets the following monster. The attacker's defeat, for example
	 * from a counter, is checked before the defencer's. If both still stand, play continues at
	 * once.
	 */
	protected void battlePhaseHandleDefeated() {

		if (targetMonsterList != null) {
			defencer = targetMonsterList.get(currentTargetMonsterIndex);
			defencerName = ((Monster) defencer).getNameWithUniqueIdentifier();
			currentTargetMonsterIndex++;
		}

		if (attacker.canStillBattle() == false) {
			attacker.setEraseImage(true);
			String message = LanguageUtil.formatString(LanguageUtil.battleDefeatedTarget, attackerName);
			battleActivity.addMessageToBattleMessageWindow(message);
			battleActivity.updateDisplayMonsterView();

			// attacker is dead.
			// check if game should be over now...
			checkForEndOfBattle(defencer);

		} else if (defencer.canStillBattle() == false) {
			defencer.setEraseImage(true);
			String message = LanguageUtil.formatString(LanguageUtil.battleDefeatedTarget, defencerName);
			battleActivity.addMessageToBattleMessageWindow(message);
			battleActivity.updateDisplayMonsterView();

			// defencer is dead.
			// check if game should be over now...
			checkForEndOfBattle(attacker);

		} else {
			setNextActionTaker();
		}
	}

	/**
	 * The initiator is the surviving side. A player initiator wins once no group has a living
	 * monster, and a monster initiator triggers game over once no player from alivePlayerList can
	 * battle. Otherwise the phase is incremented past defeat handling.
	 */
	protected void checkForEndOfBattle(BaseBattleCharacter initiator) {
		if (initiator instanceof Player) {

			boolean hasAliveMonsterGroup = false;
			for (MonsterGroup nextMonsterGroup : monsterGroupList) {
				if (nextMonsterGroup.hasAliveMonster()) {
					hasAliveMonsterGroup = true;
					break;
				}
			}

			if (hasAliveMonsterGroup == false) {
				// no active monster group left.... game victory
				battleActivity.updateBattleMessageWindow(-1, LanguageUtil.battleDefeatedAllMonsters);
				currentBattlePhaseIndex = BATTLE_PHASE_WIN_BATTLE;
			} else {
				currentBattlePhaseIndex++;
			}

		} else if (initiator instanceof Monster) {

			boolean hasAlivePlayer = false;
			for (Player nextPlayer : alivePlayerList) {
				if (nextPlayer.canStillBattle()) {
					hasAlivePlayer = true;
					break;
				}
			}

			if (hasAlivePlayer == false) {
				// no active player left... game over
				handleGameover();
			} else {
				currentBattlePhaseIndex++;
			}

		}
	}

	/**
	 * Default announcement for orders that none of the built-in types match.
	 */
	protected String handleSpecialActionTaker() {
		// per subclass implementation
		return attackerName + " is trying special action...";
	}

	/**
	 * Default execution does nothing but lets the phase advance.
	 */
	protected boolean handleSpecialAttackExecution() {
		boolean incrementBattlePhaseIndex = true;
		// per subclass implementation
		return incrementBattlePhaseIndex;
	}

	/**
	 * A success is counted in the game engine's runaway tally, and a failure raises the attempt
	 * count that eases the next try.
	 */
	protected void handleRunaway() {
		boolean success = runawayFromBattle();
		if (success) {
			currentBattlePhaseIndex = BATTLE_PHASE_RUNAWAY_SUCCESS;
			V.gameEngine.increaseRunawayMonsterCount(1);
		} else {
			currentBattlePhaseIndex = BATTLE_PHASE_RUNAWAY_FAILED;
			runawayAttemptCount++;
		}
	}

	/**
	 * Example: alive groups with average speeds 30 and 50 give 40, against player speed 45 and
	 * luck 20. With a stage runaway count of 2 and no failed attempts, failure = 50 - 5 - 4 = 41,
	 * and the escape succeeds when the 0..99 style draw exceeds 41.
	 */
	private boolean runawayFromBattle() {
		int totalSpeed = 0;
		int totalGroupCount = 0;
		for (MonsterGroup nextMonsterGroup : monsterGroupList) {
			if (nextMonsterGroup.getAliveMonsterCount() > 0) {
				totalGroupCount++;
				totalSpeed += nextMonsterGroup.getAverageBaseStatsValueAt(S.SPEED_INDEX);
			}
		}
		int avgMonsterSpeed = totalSpeed / totalGroupCount;
		int avgPlayerSpeed = V.gameEngine.getAverageBaseStatsValueAt(S.SPEED_INDEX);
		int avgPlayerLuck = V.gameEngine.getAverageBaseStatsValueAt(S.LUCK_INDEX);

		int speedDiff = avgPlayerSpeed - avgMonsterSpeed;

		int failureRate = ((V.gameEngine.getStageStats().getRunawayMonsterCount() - this.runawayAttemptCount) * 25) - speedDiff - (avgPlayerLuck / 5);
		return CalUtil.getRandomIntValue(100) > failureRate;
	}

	/**
	 * Reached after a runaway; old battle orders are cleared and screens are unwound back to the
	 * dungeon screen.
	 */
	protected void handleEndOfBattle() {
		V.gameEngine.clearOldBattleOrders();
		V.state = C.FIELD_STATE;
		ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
	}

	protected void handleGameover() {
		V.gameEngine.clearOldBattleOrders();
		V.state = C.NO_STATE;
		ScreenUtil.change(C.GAME_OVER_SCREEN);
	}

	/**
	 * The block runs only while the state is BATTLE_STATE and switches it to FIELD_STATE, so a
	 * second call, from both the message path and the phase path, applies rewards only once.
	 */
	protected void handleWinBattle() {
		if (V.state == C.BATTLE_STATE) {
			PlayStats.currentMercyNum = 0;
			V.gameEngine.clearOldBattleOrders();
			V.gameEngine.removeMonster();
			V.gameEngine.calcAndApplyBattleRewards(monsterGroupList, turnCount);
			if (battleActivity != null) {
				AchievementLogic.checkMonsterAchievement(battleActivity);
			}
			V.state = C.FIELD_STATE;
			ScreenUtil.show(C.WIN_BATTLE_SCREEN);
		}
	}

	/**
	 * For a player, the chosen group index is mapped to alive groups only, then the group supplies
	 * its next living monster. For a monster, the scan starts at a random player and wraps around;
	 * e.g. 3 players starting at 2 with player 2 down tries 0 next. If no one can battle, game
	 * over is triggered and null is returned.
	 */
	protected BaseBattleCharacter findSingleTarget(BaseBattleCharacter attacker) {
		BaseBattleCharacter defencer = null;
		if (attacker instanceof Player) {
			Player attackPlayer = (Player) attacker;
			MonsterGroup targetMonsterGroup = findAliveMonsterGroup(attackPlayer.getTargetMonsterGroupIndex());

			defencer = targetMonsterGroup.nextAliveMonster();
		} else if (attacker instanceof Monster) {
			int targetIndex = CalUtil.getRandomIntValue(alivePlayerList.size());
			for (int tryCount = 0; tryCount < alivePlayerList.size(); tryCount++) {
				Player targetPlayer = alivePlayerList.get(targetIndex);
				if (targetPlayer.canStillBattle()) {
					return targetPlayer;
				}
				targetIndex++;
				if (targetIndex >= alivePlayerList.size()) {
					targetIndex = 0;
				}
			}

			Log.e("findSingleTarget()", "Alive player is not found ... gameover then?");
			handleGameover();
		} else {
			Log.e("findSingleTarget()", "Attacker is NOT player or monster... Class: " + attacker.getClass().getName());
		}
		return defencer;
	}

	/**
	 * Returns null whenever the current attacker is not a Player.
	 */
	public MonsterGroup findTargetMonsterGroup() {
		MonsterGroup targetMonsterGroup = null;

		if (attacker instanceof Player) {
			Player attackPlayer = (Player) attacker;
			targetMonsterGroup = findAliveMonsterGroup(attackPlayer.getTargetMonsterGroupIndex());
		}
		return targetMonsterGroup;
	}

	/**
	 * Should be use to find all MonsterGroups that are alive for player case only.
	 */
	public List<MonsterGroup> findAllAliveMonsterGroup() {
		List<MonsterGroup> aliveMonsterGroupList = null;
		if (attacker instanceof Player) {
			aliveMonsterGroupList = new ArrayList<MonsterGroup>();
			for (MonsterGroup nextMonsterGroup : monsterGroupList) {
				if (nextMonsterGroup.hasAliveMonster()) {
					aliveMonsterGroupList.add(nextMonsterGroup);
				}
			}
		}
		return aliveMonsterGroupList;
	}

	/**
	 * The index counts only groups with living monsters, and out-of-range values fall back to 0;
	 * e.g. with groups A (wiped out), B and C, index 1 picks C.
	 */
	protected MonsterGroup findAliveMonsterGroup(int targetMonsterGroupIndex) {
		List<MonsterGroup> aliveMonsterGroupList = new ArrayList<MonsterGroup>();
		for (MonsterGroup nextMonsterGroup : monsterGroupList) {
			if (nextMonsterGroup.hasAliveMonster()) {
				aliveMonsterGroupList.add(nextMonsterGroup);
			}
		}

		return aliveMonsterGroupList.get(targetMonsterGroupIndex < 0 || targetMonsterGroupIndex >= aliveMonsterGroupList.size() ? 0 : targetMonsterGroupIndex);
	}

	/**
	 * Combines the attack, damage and optional defeat texts into one message, refreshing the
	 * monster view only when something was defeated.
	 */
	protected void updateBattleMessage(int imageId, String attackerName, String defencerName, int damage, boolean defeated) {

		String message = LanguageUtil.formatString(LanguageUtil.battleAttackTarget, attackerName, defencerName);
		message += LanguageUtil.formatString(LanguageUtil.battleDisplayDamage, defencerName, damage);

		if (defeated) {
			message += LanguageUtil.formatString(LanguageUtil.battleDefeatedTarget, defencerName);
			battleActivity.updateDisplayMonsterView();
		}

		battleActivity.updateHelperView();
		battleActivity.updateBattleMessageWindow(imageId, message);
	}

	/**
	 * Returns true while regular turns remain. After that it runs the post-round pass once, and
	 * afterwards returns false.
	 */
	protected boolean canExecuteNextBattleAction() {
		boolean result = true;
		if (!hasMoreBattleCharacter()) {

			result = checkedPostBattleRoundAction ? false : checkPostBattleRoundAction();

		}
		return result;
	}

	/**
	 * Walks the game engine's full player list rather than alivePlayerList. Each player with an
	 * active auto heal is healed, queued with a message, and appended as an extra turn so the
	 * message is shown through the normal turn loop.
	 */
	protected boolean checkPostBattleRoundAction() {
		boolean needToDisplayMessage = false;
		// 戦闘員を追加する処理

		for (Player nextPlayer : V.gameEngine.getPlayerList()) {

			// オートヒール
			if (nextPlayer.getAutoHealCount() > 0) {
				needToDisplayMessage = true;
				handleAutoHealEffect(nextPlayer);
				battleCharacterList.add(nextPlayer);
			}

		}

		checkedPostBattleRoundAction = true;
		return needToDisplayMessage;
	}

	/**
	 * Heals a percentage of max HP with integer math, e.g. max 200 at rate 15 gives 30. The text
	 * and recovery sound are queued on the player rather than shown immediately.
	 */
	protected void handleAutoHealEffect(Player nextPlayer) {
		List<String> messageList = new ArrayList<String>();
		int nameResId = BattleCard.Type.AUTO_HEAL.getNameResId();

		int healingRate = GameLevelLogic.getHealRateForAutoHeal(nextPlayer);
		int healAmount = nextPlayer.getHp().getMax() * healingRate / 100;
		nextPlayer.getHp().increase(healAmount, true);
		messageList.add(LanguageUtil.formatString(LanguageUtil.battleDisplayAutoHealEffect, nextPlayer.getFirstName(), healAmount, battleActivity.getString(nameResId)));

		List<Integer> soundResIdList = new ArrayList<Integer>();
		soundResIdList.add(R.raw.se_recover);
		nextPlayer.prepareForMessage(messageList, soundResIdList);
	}

	/**
	 * Shorthand with no adjustments and no critical or guard percentages.
	 */
	protected int getDamage(BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		return getDamage(attacker, 0, 0, defencer, 0, 0);
	}

	/**
	 * Example: damage point 50 minus defence 20 is 30; a 50% critical rate adds 15 to give 45; a
	 * 40% guard takes off 18 to give 27. Support cards then adjust a player's damage, and the
	 * result is raised to at least 1. Integer division truncates each percentage.
	 */
	protected int getDamage(BaseBattleCharacter attacker, int attackAdjustment, int attackDamageAdjustmentRate, BaseBattleCharacter defencer, int defenceAdjustment, int guardDamageAdjustmentRate) {
		int damage = attacker.getDamagePoint(attackAdjustment) - defencer.getDefencePoint(defenceAdjustment);
		if (attackDamageAdjustmentRate > 0) {
			// Critical hit...
			int extraDamage = (damage * attackDamageAdjustmentRate) / 100;
			damage += extraDamage;
		}
		if (guardDamageAdjustmentRate > 0) {
			// guard rate percent down
			int damageReduction = (damage * guardDamageAdjustmentRate) / 100;
			damage -= damageReduction;
		}

		if (attacker instanceof Player) {
			damage = SupportCardLogic.calculateFinalDamage((Player) attacker, damage);
		}

		// at least 1 damage
		if (damage <= 0) {
			damage = 1;
		}

		if (battleActivity != null && attacker instanceof Player) {
			AchievementLogic.checkDamageAchievement(battleActivity, damage, attacker.getHp().getMax());
		}

		return damage;
	}

	/**
	 * Turns appended by the post-round pass extend the list, so this can become true again after
	 * the regular turns.
	 */
	public boolean hasMoreBattleCharacter() {
		return (currentBattlePlayerIndex < battleCharacterList.size());
	}

	/**
	 * Clears the once-per-round flags and each character's turn-based values so the next
	 * startBattle begins fresh.
	 */
	public void postBattle() {
		hasExecutedHeadsAction = false;
		checkedPostBattleRoundAction = false;
		for (BaseBattleCharacter nextBattleCharacter : battleCharacterList) {
			nextBattleCharacter.resetBattleTurnBaseVariables();
		}
	}

	/**
	 * Player damage to enemies and damage taken by a player use different divisors. The base gain
	 * is raised to at least 1, and bonus points come from strength, technical and luck. Points are
	 * granted only when the player has support slots.
	 */
	public void increaseSupportPoint(int damage) {
		Player targetPlayer = null;
		int spToIncrease = 0;
		if (attacker instanceof Player) {
			targetPlayer = (Player) attacker;
			spToIncrease = damage / GameLevelLogic.getFactorForEnermyDamageToSupportPoint();
		} else if (defencer instanceof Player) {
			targetPlayer = (Player) defencer;
			spToIncrease = damage / GameLevelLogic.getFactorForPlayerDamageToSupportPoint();
		}

		int bonusSpToIncrease = targetPlayer.getTotalStrength() / GameLevelLogic.getFactorForPlayerStrengthToSupportPoint();
		bonusSpToIncrease += targetPlayer.getBaseStatsValueAt(S.TECHNICAL_INDEX) / GameLevelLogic.getFactorForPlayerTechnicalToSupportPoint();
		bonusSpToIncrease += targetPlayer.getBaseStatsValueAt(S.LUCK_INDEX) / GameLevelLogic.getFactorForPlayerLuckToSupportPoint();

		if (spToIncrease <= 0) {
			// in case it should be less than 1...
			spToIncrease = 1;
		}

		if (targetPlayer != null && targetPlayer.getSupportSlotCount() > 0) {
			// only increase point if slot is not 0
			targetPlayer.increaseSupportPoint(spToIncrease + bonusSpToIncrease);
		}
	}

	public int getElementalBaseId() {
		return elementalBaseId;
	}

	/**
	 * The monster view is redrawn only when the value actually changes.
	 */
	public void setElementalBaseId(int elementalBaseId) {
		if (this.elementalBaseId != elementalBaseId) {
			this.elementalBaseId = elementalBaseId;
			battleActivity.updateDisplayMonsterView();
		}
	}

	/**
	 * default 0 for initial.... Player's first turn is "1".
	 */
	public int getTurnCount() {
		return turnCount;
	}

	public void setTurnCount(int turnCount) {
		this.turnCount = turnCount;
	}

	/**
	 * Here and below, the base class keeps no binding, lock, destroy or fog state: getters return
	 * null, -1 or false and setters ignore their input.
	 */
	public BattleCard.Type getBindedCardType() {
		return null;
	}

	public void setBindedCardType(BattleCard.Type bindedCardType) {

	}

	public int getBindedDuration() {
		return -1;
	}

	public void setBindedDuration(int bindedDuration) {

	}

	public boolean isSupportLockInEffect() {
		return false;
	}

	public int getSupportLockDuration() {
		return -1;
	}

	public void setSupportLockDuration(int supportLockDuration) {

	}

	public boolean isDestroyed(int index) {
		return false;
	}

	public IndexLock getDestroyIndexLock(int index) {
		return null;
	}

	public List<IndexLock> getDestroyIndexLockList() {
		return null;
	}

	public void addDestroyIndex(int newIndex, int duration) {

	}

	public boolean isDarkFogInEffect() {
		return false;
	}

	public int getDarkFogDuration() {
		return -1;
	}

	public void setDarkFogDuration(int darkFogDuration) {
	}
}
