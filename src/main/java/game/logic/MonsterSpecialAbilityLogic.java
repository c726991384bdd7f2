/*
 * Turns a monster's special-ability id into its battle effect and returns the line of battle text
 * for it. The dispatcher routes each id to one of three kinds of helper. One kind changes a
 * temporary base stat on the defender or the attacker. One tries an abnormal status on the
 * defender, which resistance or a resist stone can block. One casts a spell on a Player defender,
 * which edits equipment, abilities, HP or the BattleActivity's battle logic. Several spell helpers
 * cast the Context to BattleActivity, so they must run inside that activity.
 */
package game.logic;

import android.content.Context;

import game.activity.BattleActivity;
import game.activity.R;
import game.constant.A;
import game.constant.CA;
import game.constant.E;
import game.constant.I;
import game.constant.S;
import game.data.StatusLibrary;
import game.model.BaseBattleCharacter;
import game.model.BattleCard;
import game.model.EquipSlot;
import game.model.Monster;
import game.model.Player;
import game.model.Status;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.CalUtil;
import game.util.LanguageUtil;

import java.util.List;

public class MonsterSpecialAbilityLogic {

	/**
	 * Returns null when the id is unknown, or when a spell id targets a defender that is not a
	 * Player. The caller gets no message and nothing changes.
	 */
	public static String executeMonsterSpecialAbility(Context c, int monsterSpecialAbilityId, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		switch (monsterSpecialAbilityId) {
		case 200200: // Use Counter Attack
			// The counter flag is set only on Monster attackers, but the counter message is
			// returned for any attacker.
			if (attacker instanceof Monster) {
				((Monster)attacker).setCounterAttack(true);
			}
			return LanguageUtil.formatString(LanguageUtil.battleCounter, attacker.getDisplayName());

			// only change other's status
		case 200001:
			// A negative amount makes executeStatusChange take its decrease branch, which plays
			// the status-down sound.
			return executeStatusChange(c, defencer, S.TECHNICAL_INDEX, -(CalUtil.getRandomIntValue(2) + 1));
		case 200003:
			return executeStatusChange(c, defencer, S.ATTACK_INDEX, -(CalUtil.getRandomIntValue(2) + 1));
		case 200007:
			return executeStatusChange(c, defencer, S.GUARD_INDEX, -(CalUtil.getRandomIntValue(2) + 1));
		case 200021:
		case 200522:
			return executeStatusChange(c, defencer, S.SPEED_INDEX, -(CalUtil.getRandomIntValue(2) + 1));
		case 200022:
			return executeAbnormalStatusAttack(c, defencer, S.STATUS_WEAKEN);
		case 200025:
			return executeAbnormalStatusAttack(c, defencer, S.STATUS_DIZZY);
		case 200012:
			return executeAbnormalStatusAttack(c, defencer, S.STATUS_BERSERK);
		case 200002:
			return executeAbnormalStatusAttack(c, defencer, S.STATUS_POISON);
		case 200008:
			return executeStatusChange(c, defencer, S.LUCK_INDEX, -(CalUtil.getRandomIntValue(2) + 1));

			// only change own status	
		case 200023:
		case 200523:
			// Each own-stat buff adds a fixed offset to CalUtil's random value, so 200027 always
			// gets one more point of attack than 200023 for the same roll.
			return executeStatusChange(c, attacker, S.ATTACK_INDEX, (CalUtil.getRandomIntValue(2) + 2));
		case 200027:
			return executeStatusChange(c, attacker, S.ATTACK_INDEX, (CalUtil.getRandomIntValue(2) + 3));
		case 200005:
			return executeStatusChange(c, attacker, S.SPEED_INDEX, (CalUtil.getRandomIntValue(2) + 1));
		case 200006:
			return executeStatusChange(c, attacker, S.SPEED_INDEX, (CalUtil.getRandomIntValue(2) + 2));
		case 200013:
			return executeStatusChange(c, attacker, S.GUARD_INDEX, (CalUtil.getRandomIntValue(2) + 1));
		case 200015: {
			// the same amount is applied to both stats
			int amount = CalUtil.getRandomIntValue(2) + 1;
			// Both results are joined with a newline so that one battle message reports both
			// stats.
			return executeStatusChange(c, attacker, S.SPEED_INDEX, amount) + "\n"
			+ executeStatusChange(c, attacker, S.TECHNICAL_INDEX, amount);
		}

			// use spell
		case 200300: // Destiny Bind
			if (defencer instanceof Player) {
				return executeDestinyBind(c, (Player)defencer);
			}
			break;
		case 200301: // Destiny Roulette
			if (defencer instanceof Player) {
				return executeDestinyRoulette(c, (Player)defencer);
			}
			break;
		case 200500: // Taunt	
			if (defencer instanceof Player) {
				return executeTaunt(c, (Player)defencer);
			}
			break;
		case 200510: // Soul Blow
			if (defencer instanceof Player) {
				return executeSoulBlow(c, (Player)defencer);
			}
			break;
		case 200532: // Dark Fog
			if (defencer instanceof Player) {
				return executeDarkFog(c, (Player)defencer);
			}
			break;
		case 200533: // Diffuse Reflection
			if (defencer instanceof Player) {
				return executeDiffuseReflection(c, (Player)defencer);
			}
			break;
		case 200534: // Mirror Of Destruction
			if (defencer instanceof Player) {
				return executeMirrorOfDestruction(c, (Player)defencer);
			}
			break;
		case 200540: // Destory
			if (defencer instanceof Player) {
				return executeDestory(c, (Player)defencer);
			}
			break;
		}
		return null;
	}

	/**
	 * Returns an empty string when the status index is not poison, dizzy or berserk, because no
	 * Status is built for any other index.
	 */
	private static String executeAbnormalStatusAttack(Context c, BaseBattleCharacter target, int statusIndex) {
		final int baseResistanceRate = GameLevelLogic.getBaseResistanceRate();
		final int abilityResistanceRate = CharaAbilityLogic.getAbilityBonus((Player)target, CA.STATUS_RESISTANCE);
		// Luck adds a random share of up to a fifth of the target's luck. For example, a luck of
		// 12 passes 12 / 5 = 2 to the random call.
		final int totalResistanceRate = baseResistanceRate + abilityResistanceRate + CalUtil.getRandomIntValue(target.getBaseStatsValueAt(S.LUCK_INDEX) / 5);
		// The status lands only when the roll out of 100 is strictly greater than the total
		// resistance, so a higher total makes the status less likely.
		boolean applyStatusChange = CalUtil.getRandomIntValue(100) > totalResistanceRate;
		String message = "";

		if (applyStatusChange) {
			Status targetStatus = null;
			switch (statusIndex) {
			case S.STATUS_POISON:
				targetStatus = StatusLibrary.getStatus(c, S.STATUS_POISON, GameLevelLogic.getPoisonDuration());
				break;
			case S.STATUS_DIZZY:
				targetStatus = StatusLibrary.getStatus(c, S.STATUS_DIZZY, GameLevelLogic.getDizzyDuration());
				break;
			case S.STATUS_BERSERK:
				targetStatus = StatusLibrary.getStatus(c, S.STATUS_BERSERK, GameLevelLogic.getBerserkDuration());
				break;
			}

			if (targetStatus != null) {
				// resist by resist stone
				Item resistStone = GameItemLogic.findItemById(I.FILTER_OBJ_ITEM, C.RESIST_STONE);
				// A resist stone with uses left blocks a status that already got past resistance,
				// and it uses up one charge.
				if (resistStone != null && resistStone.getRemaining() > 0) {
					message = LanguageUtil.battleResistChangeStatusWithResistStone;
					resistStone.consumeItem();
				} else {
					GameMediaPlayer.setSE(c, R.raw.se_bad_status);
					target.addStatus(targetStatus);
					message = LanguageUtil.formatString(LanguageUtil.battleChangeStatus, target.getDisplayName(), targetStatus.getName());
				}
			}
		} else {
			message = LanguageUtil.formatString(LanguageUtil.battleResistChangeStatus, target.getDisplayName()); 
		}

		return message;
	}

	private static String executeStatusChange(Context c, BaseBattleCharacter target, int statsIndex, int changeAmount) {
		// The change goes to the temporary base stats, which executeDiffuseReflection clears for a
		// player.
		target.increaseTempBaseStatsAt(statsIndex, changeAmount);
		String message;
		// A zero amount falls into the decrease branch. Both branches show the absolute value,
		// because the wording already says whether the stat went up or down.
		if (changeAmount > 0) {
			message = LanguageUtil.formatString(LanguageUtil.battleIncreaseStats, target.getDisplayName(), 
					   LanguageUtil.baseStatsNames[statsIndex], Math.abs(changeAmount));
		} else {
			GameMediaPlayer.setSE(c, R.raw.se_status_down);
			message = LanguageUtil.formatString(LanguageUtil.battleDecreaseStats, target.getDisplayName(), 
					   LanguageUtil.baseStatsNames[statsIndex], Math.abs(changeAmount));
		}
		return message;
	}

	private static String executeDestinyBind(Context c, Player player) {
		// The bound card type is taken with NORMAL_ATTACK passed as the excluded type.
		BattleCard.Type bindedCardType = BattleCardLogic.getBattleCardTypeExcept(player, BattleCard.Type.NORMAL_ATTACK);
		((BattleActivity)c).getBattleLogic().setBindedCardType(bindedCardType);
		// The type and the duration are both stored on the activity's battle logic, which holds
		// the binding between turns. The message reports the same duration.
		final int bindedDuration = GameLevelLogic.getCardBindingDuration();
		((BattleActivity)c).getBattleLogic().setBindedDuration(bindedDuration);
		final String bindedCardTypeName = ((BattleActivity) c).getString(bindedCardType.getNameResId());
		
		return LanguageUtil.formatString(LanguageUtil.battleBindCard, bindedCardTypeName, bindedDuration);
	}
	
	private static String executeDestinyRoulette(Context c, Player player) {
		// Candidates are the player's equipped slots for the range HEAD to LEG. If there are none,
		// nothing is removed and a failure message is returned.
		List<EquipSlot> equipSlotList = player.getEquippedEquipSlotList(E.HEAD, E.LEG);
		String message;
		if (equipSlotList.size() > 0) {
			int targetIndex = CalUtil.getRandomIntValue(equipSlotList.size());
			EquipSlot targetEquipSlot = equipSlotList.get(targetIndex);
			// The item is read before removeEquipItemAt empties the slot, so it can still be moved
			// to the inventory and named in the message.
			EquipItem targetEquipItem = targetEquipSlot.getEquipItem();

			player.removeEquipItemAt(targetEquipSlot.getPart());
			GameItemLogic.addItemToInventory(targetEquipItem);
			message = LanguageUtil.formatString(LanguageUtil.battleUnequip, targetEquipItem.getName(), player.getDisplayName());
		} else {
			message = LanguageUtil.formatString(LanguageUtil.battleUnequipFailed, player.getDisplayName());
		}

		return message;
	}

	private static String executeTaunt(Context c, Player player) {
		String message = "";
		// The status-down sound plays whether or not an ability is hit.
		GameMediaPlayer.setSE(c, R.raw.se_status_down);
		List<Ability> battleAbilityList = player.getAbilityList(A.FILTER_BATTLE_ONLY);
		if (battleAbilityList.size() > 0) {
			int targetIndex = CalUtil.getRandomIntValue(battleAbilityList.size());
			Ability targetAbility = battleAbilityList.get(targetIndex);
			// If the chosen ability is not a BattleAbility, no count is reduced and the message
			// stays empty.
			if (targetAbility instanceof BattleAbility) {
				BattleAbility targetBattleAbility = (BattleAbility)targetAbility;
				// At most a quarter of the ability's maximum uses is removed, plus one. For
				// example, a maximum of 10 passes 10 / 4 = 2 to the random call.
				final int baseReductionCount = targetBattleAbility.getMaxCount() / 4;
				final int totalReductionCount = CalUtil.getRandomIntValue(baseReductionCount) + 1;
				targetBattleAbility.getCount().decrease(totalReductionCount, true);
				message = LanguageUtil.formatString(LanguageUtil.battleTauntExection, targetBattleAbility.getName(), totalReductionCount);
			}

		} else {
			// A player with no battle abilities takes HP damage instead, scaled by ability slots.
			// For example, 4 slots give a base of 40, and the array passed is {40, 20}.
			int totalDamageBase = player.getMaxBattleAbilitySlot() * 10;
			int damage = CalUtil.getRandomIntValue(new int[]{totalDamageBase, totalDamageBase/2});
			player.getHp().increase(-damage);
			message = LanguageUtil.formatString(LanguageUtil.battleDisplayDamage, player.getDisplayName(), damage);
		}
		return message;
	}
	
	private static String executeSoulBlow(Context c, Player player) {
		String message ;
		EquipItem targetEquipItem = findEquippedWeapon(player);

		if (targetEquipItem != null) {
			int breakDamage = CalUtil.getRandomIntValue(3) + 2;
			// The damage message is built before the weapon is worn down. A broken-weapon line is
			// appended only when decreaseRemainingBy reports the item is no longer usable.
			message = LanguageUtil.formatString(LanguageUtil.battleDisplayArmorBreakDamage, 
					   player.getDisplayName(), targetEquipItem.getName(), breakDamage);
			boolean stillUsable = targetEquipItem.decreaseRemainingBy(breakDamage);

			if (!stillUsable) {
				GameMediaPlayer.setSE(c, R.raw.se_break_weapon);
				message += LanguageUtil.formatString(LanguageUtil.battleArmorBreakBroken, player.getDisplayName(), targetEquipItem.getName()) + "\n";
			}
		} else {
			// A player with no weapon takes damage scaled by level. For example, level 5 passes
			// {15, 5}.
			int baseDamage = player.getLevel() * 3;
			int damage = CalUtil.getRandomIntValue(new int[]{baseDamage, player.getLevel()});
			player.getHp().increase(-damage);
			message = LanguageUtil.formatString(LanguageUtil.battleDisplayDamage, player.getDisplayName(), damage);
		}
		return message;
	}
	
	private static EquipItem findEquippedWeapon(Player player) {
		// The left hand is checked first. The right hand is used only when the left holds no
		// weapon, and null is returned when neither does.
		EquipSlot leftEquipSlot = player.getEquipSlotAt(E.LEFT_HAND);
		EquipItem targetEquipItem = null;
		if (leftEquipSlot.hasWeaponEquipped()) {
			targetEquipItem = leftEquipSlot.getEquipItem();
		} else {
			EquipSlot rightEquipSlot = player.getEquipSlotAt(E.RIGHT_HAND);
			if (rightEquipSlot.hasWeaponEquipped()) {
				targetEquipItem = rightEquipSlot.getEquipItem();
			}
		}
		return targetEquipItem;
	}
	
	private static String executeDestory(Context c, Player player) {
		// A random card slot index is marked as destroyed in the battle logic. The stored duration
		// is one more than the one shown in the message.
		int targetIndex = CalUtil.getRandomIntValue(player.getBattleCardList().size());
		final int destroyDuration = GameLevelLogic.getCardSlotDestoryDuration();
		((BattleActivity)c).getBattleLogic().addDestroyIndex(targetIndex, destroyDuration + 1);
		
		return LanguageUtil.formatString(LanguageUtil.battleDestoryExection, destroyDuration);
	}

	private static String executeDarkFog(Context c, Player player) {
		// Only returns the fog message and changes no game state.
		String message = LanguageUtil.battleDarkFogExection;
		return message;
	}

	private static String executeDiffuseReflection(Context c, Player player) {
		String message = LanguageUtil.battleDiffuseReflectionExection; 
		// Wipes every temporary stat change on the player, including buffs and debuffs applied
		// through executeStatusChange.
		player.clearTempBaseStats();
		return message;
	}

	private static String executeMirrorOfDestruction(Context c, Player player) {
		// The lock duration is stored in the activity's battle logic, and the same number is
		// reported in the message.
		final int supportCardDisableDuration = GameLevelLogic.getSupportCardDisableDuration();
		((BattleActivity)c).getBattleLogic().setSupportLockDuration(supportCardDisableDuration);
		return LanguageUtil.formatString(LanguageUtil.battleMirrorOfDestructionExection, supportCardDisableDuration);
	}
}
