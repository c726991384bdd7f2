/*
 * Runs card-based battle turns on top of the base battle logic: guard setup before each round, the
 * announcement and execution of each card order, and the countdown of timed field effects after
 * each round. Before a round, performPreBattleOrder sets guard rates. For the acting character,
 * handleSpecialActionTaker builds the announcement, then handleSpecialAttackExecution performs the
 * order and returns whether the battle phase index should advance. After the round, postBattle
 * refreshes each active player's cards and counts down card binding, support lock, dark fog and
 * destroyed-index locks before the base class finishes. zeroBoostCount is shared state: weapon
 * breaks raise it and it scales boosted combo damage.
 */
package game.logic;

import android.util.Log;

import game.activity.BattleActivity;
import game.activity.R;
import game.constant.CA;
import game.constant.E;
import game.constant.S;
import game.model.BaseBattleCharacter;
import game.model.BattleCard;
import game.model.BattleOrder;
import game.model.IndexLock;
import game.model.Player;
import game.model.common.LimitedValue;
import game.model.item.EquipItem;
import game.util.C;
import game.util.CalUtil;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseCardBattleLogic extends BaseBattleLogic {
	// card binding
	private BattleCard.Type bindedCardType;
	/**
	 * Counts down once per postBattle only while bindedCardType is set; handleCardBinding clears
	 * the type when this reaches zero or below.
	 */
	private int bindedDuration;

	// support lock
	private int supportLockDuration;
	// dark fog
	private int darkFogDuration;

	// destroy index
	private List<IndexLock> destroyIndexLockList;

	// zero boost
	private int zeroBoostCount = 0;

	public BaseCardBattleLogic(BattleActivity battleActivity) {
		super(battleActivity);
	}

	@Override
	protected void performPreBattleOrder() {
		// Iterates a snapshot copy of battleCharacterList rather than the list itself.
		List<BaseBattleCharacter> tempBattleCharacterList = new ArrayList<BaseBattleCharacter>(battleCharacterList);
		for (BaseBattleCharacter nextBattleCharacter : tempBattleCharacterList) {
			if (nextBattleCharacter.getBattleOrder() != null) {
				if (nextBattleCharacter.getBattleOrder().getBattleOrderType() == BattleOrder.Type.GUARD) {
					int normalGuardRate = GameLevelLogic.getGuardRateOnGuard();
					// A plain guard sets the normal rate only when no guard count is left, so a
					// positive count keeps the rate it already has.
					if (nextBattleCharacter.getGuardCount() <= 0) {
						nextBattleCharacter.setGuardRate(normalGuardRate);
					}
				} else if (nextBattleCharacter.getBattleOrder().getBattleOrderType() == BattleOrder.Type.POWER_GUARD) {
					// Power guard applies only to Player instances; its rate is derived from the
					// player's total strength.
					if (nextBattleCharacter instanceof Player) {
						int totalStrength = ((Player) nextBattleCharacter).getTotalStrength();
						setGuardCountAndRate(((Player) nextBattleCharacter), GameLevelLogic.getGuardRateOnPowerGuard(totalStrength));
					}
				}
			}
		}
	}

	/**
	 * Guard count follows the combo count when it is above 1 and is otherwise 1. For example,
	 * combo 3 gives count 3, while combo 0 or 1 gives count 1, so every guard lasts at least one
	 * use.
	 */
	public void setGuardCountAndRate(Player player, int guardRate) {
		int comboCount = player.getComboCount();
		if (comboCount > 1) {
			player.setGuardCount(comboCount);
		} else {
			player.setGuardCount(1);
		}
		player.setGuardRate(guardRate);
	}

	@Override
	public void postBattle() {
		// Only players that can still battle get their battle cards updated; the timed effects
		// below tick afterwards in a fixed order, before the base post-battle step.
		for (Player nextPlayer : V.gameEngine.getPlayerList()) {
			if (nextPlayer.canStillBattle()) {
				nextPlayer.updateBattleCard();
			}
		}

		handleCardBinding();
		handleSupportLock();
		handleDarkFog();
		handleDestroy();
		super.postBattle();
	}

	/**
	 * With duration 2, the first postBattle leaves 1 and the second leaves 0 and clears the
	 * binding. A type set with duration 0 clears after one turn because the value drops to -1.
	 */
	protected void handleCardBinding() {
		if (bindedCardType != null) {
			bindedDuration--;
			if (bindedDuration <= 0) {
				bindedCardType = null;
			}
		}
	}

	/**
	 * Stops at zero, so isSupportLockInEffect turns false once the count has run down.
	 */
	protected void handleSupportLock() {
		if (supportLockDuration > 0) {
			supportLockDuration--;
		}
	}

	/**
	 * Same countdown as the support lock; isDarkFogInEffect reads the same value.
	 */
	protected void handleDarkFog() {
		if (darkFogDuration > 0) {
			darkFogDuration--;
		}
	}

	/**
	 * Each lock loses one turn of duration; positions of expired locks are collected first and
	 * removed afterwards, so the list is not changed while it is being iterated.
	 */
	protected void handleDestroy() {
		List<Integer> removeIndexList = new ArrayList<Integer>();
		if (destroyIndexLockList != null) {
			int index = 0;
			for (IndexLock nextIndexLock : destroyIndexLockList) {
				nextIndexLock.duration.decrease(1, false);

				if (nextIndexLock.duration.getValue() <= 0) {
					removeIndexList.add(index);
				}

				index++;
			}

			// remove
			if (destroyIndexLockList.size() > 0) {
				// Removing from the highest position down keeps lower positions valid. For
				// example, expired positions [0, 2] are removed as 2 and then 0; removing 0 first
				// would shift the old position 2 to 1.
				Collections.reverse(removeIndexList);

				for (Integer nextRemoveIndex : removeIndexList) {
					// intValue() selects List.remove(int), which removes by position, rather than
					// remove(Object), which would look for an equal Integer element.
					destroyIndexLockList.remove(nextRemoveIndex.intValue());
				}
			}
		}
	}

	@Override
	protected String handleSpecialActionTaker() {
		String message;

		// Assumes the attacker is a Player. The combo suffix is added only when the combo count is
		// above 1, so a single card reads without it.
		BattleOrder.Type battleOrderType = attacker.getBattleOrder().getBattleOrderType();
		String comboString = "";
		int comboCount = ((Player) attacker).getComboCount();
		if (comboCount > 1) {
			comboString = LanguageUtil.formatString(LanguageUtil.battleComboString, comboCount);
		}

		if (battleOrderType == BattleOrder.Type.COMBO_ATTACK) {
			message = LanguageUtil.formatString(LanguageUtil.battleComboAttack, attackerName, defencerName, comboString);
		} else if (battleOrderType == BattleOrder.Type.POWER_GUARD) {
			message = LanguageUtil.formatString(LanguageUtil.battlePowerGuard, attackerName);
		} else if (battleOrderType == BattleOrder.Type.POWER_ATTACK) {
			message = LanguageUtil.formatString(LanguageUtil.battlePowerBlow, attackerName, defencerName, comboString);
		} else if (battleOrderType == BattleOrder.Type.HAPPENING) {
			message = LanguageUtil.formatString(LanguageUtil.battleHappening, attackerName);
		} else if (battleOrderType == BattleOrder.Type.COUNTER) {
			message = LanguageUtil.formatString(LanguageUtil.battleCounter, attackerName);
		} else {
			// Any other order type is announced with the localized name taken from its resource
			// id.
			message = LanguageUtil.formatString(LanguageUtil.battleUseCard, attackerName, battleActivity.getString(battleOrderType.getResId()));
		}

		// check whether the player's cards have been cleared
		((Player) attacker).checkCardCleared();

		return message;
	}

	@Override
	protected boolean handleSpecialAttackExecution() {
		// Power guard, counter and auto heal pass the turn through setNextActionTaker and return
		// false, so the phase index is not advanced twice. Unlisted order types leave the message
		// empty and return true.
		boolean incrementBattlePhaseIndex = true;

		String message = "";

		BattleOrder.Type battleOrderType = attacker.getBattleOrder().getBattleOrderType();
		if (battleOrderType == BattleOrder.Type.COMBO_ATTACK) {
			handleEffectAnimation();

			message = handleComboAttackExecution();
		} else if (battleOrderType == BattleOrder.Type.POWER_ATTACK) {
			handleEffectAnimation();

			message = handlePowerBlowExecution();
		} else if (battleOrderType == BattleOrder.Type.POWER_GUARD) {
			setNextActionTaker();
			incrementBattlePhaseIndex = false;
		} else if (battleOrderType == BattleOrder.Type.USE_ITEM) {
			message = handleUseItemExecution();
		} else if (battleOrderType == BattleOrder.Type.RE_EQUIP) {
			message = handleReEquipExecution();
		} else if (battleOrderType == BattleOrder.Type.HAPPENING) {
			message = handleHappeningExecution();
		} else if (battleOrderType == BattleOrder.Type.COUNTER) {
			message = handleCounterExecution();
			incrementBattlePhaseIndex = false;
		} else if (battleOrderType == BattleOrder.Type.AUTO_HEAL) {
			message = handleAutoHealExecution();
			incrementBattlePhaseIndex = false;
		}

		// The message is added even when it is empty, as it is for power guard, counter, auto
		// heal, item use and re-equip.
		battleActivity.addMessageToBattleMessageWindow(message);

		return incrementBattlePhaseIndex;
	}

	protected String handleComboAttackExecution() {
		List<BattleCard> selectedBattleCardList = ((Player) attacker).getSelectedBattleCardList();

		// calculate total attack
		int totalAttackAdjustment = ((Player) attacker).getTotalStrength();
		// The combo size is the number of selected cards, not getComboCount.
		int comboCount = selectedBattleCardList.size();

		// The break check runs before handleComboAttack reduces durability, so it compares each
		// weapon's remaining value before the reduction with the amount about to be taken.
		handleWeaponBreakMessage(GameLevelLogic.getReduceDurabilityAdjustment() + comboCount);

		if (battleActivity != null && attacker instanceof Player) {
			// Requires a non-null battleActivity to record combo achievements.
			AchievementLogic.checkComboAchievement(battleActivity, comboCount);
		}

		// reduce durability
		((Player) attacker).handleComboAttack(comboCount);

		// handle card multiplier
		totalAttackAdjustment = totalAttackAdjustment * comboCount;

		String message = "";

		// technical hit
		int technicalHitRate = 0;
		// A technical hit adds an extra critical rate for this hit only and prefixes the message.
		if (isTechnicalHit()) {
			technicalHitRate = GameLevelLogic.getTechnicalHitExtraRate(attacker);
			message += LanguageUtil.battleTechnicalHit;
		}
		int damage = getDamage(attacker, totalAttackAdjustment, attacker.getCritialRate() + technicalHitRate, defencer, 0, defencer.getGuardRate());

		// The boost multiplies damage by zeroBoostCount + 1, so 40 damage with two zero boosts
		// becomes 120. The flag is cleared so the boost applies to one attack only.
		if (((Player) attacker).isTriggerDamageBoost()) {
			damage = (zeroBoostCount + 1) * damage;
			((Player) attacker).setTriggerDamageBoost(false);
		}

		message += handlePhysicalAttackDamageDisplay(damage);

		return message;
	}

	/**
	 * A weapon in either hand is reported broken when its remaining durability is at or below the
	 * amount. An exact match also triggers a zero boost: with amount 5, remaining 5 breaks and
	 * boosts, while remaining 3 only breaks.
	 */
	protected void handleWeaponBreakMessage(int reduceDurabilityAmount) {
		// weapon break event
		String weaponBreakMessage = "";
		String playerName = ((Player) attacker).getDisplayName();

		// left hand weapon
		EquipItem leftHandEquipment = ((Player) attacker).getEquipSlotList().get(E.LEFT_HAND).getEquipItem();
		if (leftHandEquipment != null && leftHandEquipment.isWeapon() && leftHandEquipment.getRemaining() <= reduceDurabilityAmount) {
			weaponBreakMessage += LanguageUtil.formatString(LanguageUtil.battleArmorBreakBroken, playerName, leftHandEquipment.getName()) + "\n";

			// checking zero boost
			if (leftHandEquipment.getRemaining() == reduceDurabilityAmount) {
				weaponBreakMessage = weaponBreakMessage + handleZeroBoostMessage(leftHandEquipment);
			}

			handleWeaponBreakMessage(weaponBreakMessage);
		}

		// right hand equipment
		EquipItem rightHandEquipment = ((Player) attacker).getEquipSlotList().get(E.RIGHT_HAND).getEquipItem();
		if (rightHandEquipment != null && rightHandEquipment.isWeapon() && rightHandEquipment.getRemaining() <= reduceDurabilityAmount) {
			weaponBreakMessage += LanguageUtil.formatString(LanguageUtil.battleArmorBreakBroken, playerName, rightHandEquipment.getName()) + "\n";

			// checking zero boost
			if (rightHandEquipment.getRemaining() == reduceDurabilityAmount) {
				weaponBreakMessage = weaponBreakMessage + handleZeroBoostMessage(rightHandEquipment);
			}

			handleWeaponBreakMessage(weaponBreakMessage);
		}
	}

	/**
	 * The counter is incremented before the lookup, so the first zero boost is requested with
	 * count 1.
	 */
	protected String handleZeroBoostMessage(EquipItem targetEquipItem) {
		zeroBoostCount++;
		String message = LanguageUtil.battleTriggerZeroBoost + ZeroBoostLogic.getZeroBoostFor(((Player) attacker), targetEquipItem, zeroBoostCount);

		return message;
	}

	/**
	 * Queues the text with the weapon break sound on the attacker's pending action messages.
	 */
	protected void handleWeaponBreakMessage(String weaponBreakMessage) {
		List<String> messageList = new ArrayList<String>();
		List<Integer> soundResIdList = new ArrayList<Integer>();
		messageList.add(weaponBreakMessage);
		soundResIdList.add(R.raw.se_break_weapon);
		attacker.prepareForActionMessage(messageList, soundResIdList);
	}

	/**
	 * Raises the critical rate from total strength and then follows the combo attack path, whose
	 * getDamage call reads that rate.
	 */
	protected String handlePowerBlowExecution() {
		int comboTotal = ((Player) attacker).getTotalStrength();
		attacker.setCritialRate(GameLevelLogic.getCriticalRateOnPowerBlow(comboTotal));

		return handleComboAttackExecution();
	}

	protected String handleCounterExecution() {
		String message = "";

		// Like guard, the counter count is the combo count when above 1 and otherwise 1; no
		// message is produced.
		int comboCount = ((Player) attacker).getComboCount();
		if (comboCount > 1) {
			((Player) attacker).setCounterCount(comboCount);
		} else {
			((Player) attacker).setCounterCount(1);
		}

		setNextActionTaker();

		return message;
	}

	protected String handleAutoHealExecution() {
		String message = "";

		// Auto heal count uses the same combo-or-1 rule as counter.
		int comboCount = ((Player) attacker).getComboCount();
		if (comboCount > 1) {
			((Player) attacker).setAutoHealCount(comboCount);
		} else {
			((Player) attacker).setAutoHealCount(1);
		}

		setNextActionTaker();

		return message;
	}

	protected String handleUseItemExecution() {
		String message = "";
		// pause battle timer
		V.battleActivity.stopBattleTimer();

		// The number of selected cards sets how many item uses the item screen allows, after the
		// battle timer is paused.
		V.itemUsesLeft = ((Player) attacker).getSelectedBattleCardList().size();

		// invoke item window
		ScreenUtil.show(C.ITEM_SCREEN);

		return message;
	}

	/**
	 * Pauses the battle timer and opens the equip screen; the message stays empty.
	 */
	protected String handleReEquipExecution() {
		String message = "";
		// pause battle timer
		V.battleActivity.stopBattleTimer();

		// invoke reequip window
		ScreenUtil.show(C.EQUIP_SCREEN);

		return message;
	}

	protected String handleHappeningExecution() {
		String message = "";

		int happeningAbilityLevel = CharaAbilityLogic.getCharaAbilityLevel(((Player) attacker), CA.HAPPENING);
		int happeningEvent = getHappeningEvent(happeningAbilityLevel);
		// The range widens as the ability level exceeds the event level, and a zero draw from it
		// makes the event bad. Level 5 with event 5 gives range 2, while level 5 with event 1
		// gives range 6.
		int happeningRange = happeningAbilityLevel - happeningEvent + 2;
		boolean goodHappeningEvent = true;
		if (CalUtil.getRandomIntValue(happeningRange) == 0) {
			goodHappeningEvent = false;
		}

		// Level 1 events pick money or heal with a two-value draw. The shuffle and refill handlers
		// do not use the good/bad flag.
		if (happeningEvent == C.HAPPENING_EVENT_LV1) {
			int randomNum = CalUtil.getRandomIntValue(2);
			if (randomNum == 0) {
				message = handleHappeningMoney(goodHappeningEvent);
			} else {
				message = handleHappeningHeal(goodHappeningEvent);
			}
		} else if (happeningEvent == C.HAPPENING_EVENT_LV2) {
			message = handleHappeningShuffle(goodHappeningEvent);
		} else if (happeningEvent == C.HAPPENING_EVENT_LV3) {
			message = handleHappeningStrength(goodHappeningEvent);
		} else if (happeningEvent == C.HAPPENING_EVENT_LV4) {
			message = handleHappeningDurability(goodHappeningEvent);
		} else if (happeningEvent == C.HAPPENING_EVENT_LV5) {
			message = handleHappeningRefil();
		}

		return message;
	}

	protected String handleHappeningMoney(boolean goodHappeningEvent) {
		String happeningMessage;

		int goldToGetOrLose = getGoldToGetOrLose();
		if (goodHappeningEvent) {
			happeningMessage = LanguageUtil.formatString(LanguageUtil.battleHappeningFoundMoney, goldToGetOrLose);
			V.gameEngine.increaseGold(goldToGetOrLose);
		} else {
			happeningMessage = LanguageUtil.formatString(LanguageUtil.battleHappeningDroppedMoney, goldToGetOrLose);
			V.gameEngine.increaseGold(-goldToGetOrLose);
		}

		return happeningMessage;
	}

	protected int getGoldToGetOrLose() {
		// The bounds are luck/4 and stage/2 + luck/4; for example, luck 8 at stage 6 gives bounds
		// 2 and 5.
		int luckFactor = attacker.getBaseStatsValueAt(S.LUCK_INDEX) / 4;
		int potentialAmount = V.gameEngine.getCurrentStageIndex() / 2 + luckFactor;
		// random value between luck factor and potential amount
		return CalUtil.getRandomIntValue(new int[]{luckFactor, potentialAmount});
	}

	/**
	 * A good event heals the attacker, and a bad one heals the defender, each by a percentage of
	 * its own maximum HP. For example, max 200 at rate 15 heals 30 points.
	 */
	protected String handleHappeningHeal(boolean goodHappeningEvent) {
		String happeningMessage;

		if (goodHappeningEvent) {
			int healingRate = getHealRate();
			int healAmount = (attacker.getHp().getMax() * healingRate) / 100;
			happeningMessage = LanguageUtil.formatString(LanguageUtil.battleHappeningRecoverHP, healAmount);
			attacker.getHp().increase(healAmount, true);
		} else {
			int healingRate = getMonsterHealRate();
			int healAmount = (defencer.getHp().getMax() * healingRate) / 100;
			happeningMessage = LanguageUtil.formatString(LanguageUtil.battleHappeningHealMonster, healAmount);
			defencer.getHp().increase(healAmount, true);
		}

		return happeningMessage;
	}

	/**
	 * A random luck/5 draw is scaled in steps of 5 with a floor of 5; luck 20 gives a factor of 4.
	 */
	protected int getHealRate() {
		int luckFactor = attacker.getBaseStatsValueAt(S.LUCK_INDEX) / 5;
		int healingRate = CalUtil.getRandomIntValue(luckFactor) * 5;
		if (healingRate < 5) {
			healingRate = 5;
		}
		return healingRate;
	}

	protected int getMonsterHealRate() {
		// The monster heal factor shrinks as luck grows and is clamped to at least 1. Luck 10
		// gives 3, while luck 30 gives 5 - 6 = -1, which is raised to 1.
		int luckFactor = 5 - (attacker.getBaseStatsValueAt(S.LUCK_INDEX) / 5);
		if (luckFactor < 1) {
			luckFactor = 1;
		}

		int healingRate = CalUtil.getRandomIntValue(luckFactor) * 5;
		if (healingRate < 5) {
			healingRate = 5;
		}
		return healingRate;
	}

	protected String handleHappeningShuffle(boolean goodHappeningEvent) {
		String happeningMessage;

		happeningMessage = LanguageUtil.battleHappeningBattleCardShuffled;
		BattleAbilityLogic.shuffleAllCard((Player) attacker);

		return happeningMessage;
	}

	protected String handleHappeningStrength(boolean goodHappeningEvent) {
		String happeningMessage;

		if (goodHappeningEvent) {
			BattleAbilityLogic.changeAllStrengthBy((Player) attacker, 1);
			happeningMessage = LanguageUtil.battleHappeningStrengthen;
		} else {
			BattleAbilityLogic.changeAllStrengthBy((Player) attacker, -1);
			happeningMessage = LanguageUtil.battleHappeningWeaken;
		}

		return happeningMessage;
	}

	/**
	 * A good event repairs the least durable item, and a bad one wears down the most durable item.
	 * With no item, the message reports no effect and nothing changes.
	 */
	protected String handleHappeningDurability(boolean goodHappeningEvent) {
		int durabilityChangeValue = getDurabilityChangeValue(goodHappeningEvent);
		String happeningMessage;
		EquipItem targetItem;
		if (goodHappeningEvent) {
			targetItem = ((Player) attacker).getLeastDurableEquipItem();
			if (targetItem == null) {
				happeningMessage = LanguageUtil.battleHappeningNoEffectOnDurability;
			} else {
				happeningMessage = LanguageUtil.formatString(LanguageUtil.battleHappeningIncreaseDurability, targetItem.getName(), durabilityChangeValue);
				targetItem.increaseRemaining(durabilityChangeValue);
			}
		} else {
			targetItem = ((Player) attacker).getMostDurableEquipItem();
			if (targetItem == null) {
				happeningMessage = LanguageUtil.battleHappeningNoEffectOnDurability;
			} else {
				happeningMessage = LanguageUtil.formatString(LanguageUtil.battleHappeningDecreaseDurability, targetItem.getName(), durabilityChangeValue);
				targetItem.decreaseRemainingBy(durabilityChangeValue);
			}
		}

		return happeningMessage;
	}

	/**
	 * The lower bound is 2. The upper bound is luck/2 for good events and 7 - luck/3 for bad ones,
	 * so luck 9 gives 4.
	 */
	protected int getDurabilityChangeValue(boolean goodHappeningEvent) {
		int luckFactor;
		if (goodHappeningEvent) {
			luckFactor = attacker.getBaseStatsValueAt(S.LUCK_INDEX) / 2;
		} else {
			luckFactor = 7 - ((attacker.getBaseStatsValueAt(S.LUCK_INDEX) / 3));
		}
		return CalUtil.getRandomIntValue(new int[]{2, luckFactor});
	}

	protected String handleHappeningRefil() {
		String happeningMessage;

		happeningMessage = LanguageUtil.battleHappeningRefilAllCards;
		((Player) attacker).refilAll();

		return happeningMessage;
	}

	/**
	 * Builds a weighted list: event 1 once, then each unlocked event n appears n times. At level 5
	 * the list holds 15 entries and event 5 has 5 of them; at level 1 or below only event 1 is
	 * possible.
	 */
	protected int getHappeningEvent(int happeningAbilityLevel) {
		List<Integer> happeningList = new ArrayList<Integer>();

		// always have money and heal
		happeningList.add(1);
		if (happeningAbilityLevel > 1) {
			addToHappeningList(happeningList, 2, 2);
		}
		if (happeningAbilityLevel > 2) {
			addToHappeningList(happeningList, 3, 3);
		}
		if (happeningAbilityLevel > 3) {
			addToHappeningList(happeningList, 4, 4);
		}
		if (happeningAbilityLevel > 4) {
			addToHappeningList(happeningList, 5, 5);
		}

		Collections.shuffle(happeningList);
		// The list is shuffled and then one entry is picked at a random position.
		return happeningList.get(CalUtil.getRandomIntValue(happeningList.size()));
	}

	protected void addToHappeningList(List<Integer> list, int count, Integer value) {
		for (int i = 0; i < count; i++) {
			list.add(value);
		}
	}

	// getter and setter
	@Override
	public BattleCard.Type getBindedCardType() {
		return bindedCardType;
	}

	@Override
	public void setBindedCardType(BattleCard.Type bindedCardType) {
		this.bindedCardType = bindedCardType;
	}

	@Override
	public int getBindedDuration() {
		return bindedDuration;
	}

	@Override
	public void setBindedDuration(int bindedDuration) {
		this.bindedDuration = bindedDuration;
	}

	@Override
	public boolean isSupportLockInEffect() {
		return supportLockDuration > 0;
	}

	@Override
	public int getSupportLockDuration() {
		return supportLockDuration;
	}

	@Override
	public void setSupportLockDuration(int supportLockDuration) {
		this.supportLockDuration = supportLockDuration;
	}

	@Override
	public List<IndexLock> getDestroyIndexLockList() {
		return destroyIndexLockList;
	}

	/**
	 * Creates the list on first use. Each request is logged before the duplicate check.
	 */
	@Override
	public void addDestroyIndex(int newIndex, int duration) {
		if (destroyIndexLockList == null) {
			destroyIndexLockList = new ArrayList<IndexLock>();
		}

		// log the list for debug
		logDestoryIndexLockList(newIndex, duration);

		// check and update duration
		for (IndexLock nextIndexLock : destroyIndexLockList) {
			// An index that is already locked has its duration refreshed by fullRecover, and no
			// second entry is added; the requested duration is not applied to it.
			if (nextIndexLock.index == newIndex) {
				nextIndexLock.duration.fullRecover();
				return;
			}
		}

		// remove one
		if (destroyIndexLockList.size() >= GameLevelLogic.getMaxDestoryIndexSize()) {
			int removeIndex = CalUtil.getRandomIntValue(destroyIndexLockList.size());
			destroyIndexLockList.remove(removeIndex);
		}

		// add to destroy
		destroyIndexLockList.add(new IndexLock(newIndex, new LimitedValue(duration)));
	}

	/**
	 * Unlike isDestroyed, this does not check for a null list, so call it only after
	 * addDestroyIndex has created the list.
	 */
	@Override
	public IndexLock getDestroyIndexLock(int index) {
		for (IndexLock nextIndexLock : destroyIndexLockList) {
			if (nextIndexLock.index == index) {
				return nextIndexLock;
			}
		}

		return null;
	}

	private void logDestoryIndexLockList(int newIndex, int duration) {
		Log.i("addDestroyIndex", "Requested to destory index: " + newIndex + ", duration: " + duration);

		for (IndexLock lock : destroyIndexLockList) {
			Log.i("addDestroyIndex", lock.toString());
		}
	}

	@Override
	public boolean isDestroyed(int index) {
		// Returns false while no destroy lock has ever been added.
		if (destroyIndexLockList != null) {
			for (IndexLock nextIndexLock : destroyIndexLockList) {
				if (nextIndexLock.index == index) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean isDarkFogInEffect() {
		return darkFogDuration > 0;
	}

	@Override
	public int getDarkFogDuration() {
		return darkFogDuration;
	}

	@Override
	public void setDarkFogDuration(int darkFogDuration) {
		this.darkFogDuration = darkFogDuration;
	}
}
