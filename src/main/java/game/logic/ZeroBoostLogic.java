package game.logic;

import game.constant.E;
import game.constant.S;
import game.model.Player;
import game.model.item.EquipItem;
import game.util.CalUtil;
import game.util.LanguageUtil;

public class ZeroBoostLogic {

	//TODO do special zero boost for SPECIAL items
	public static String getZeroBoostFor(Player player, EquipItem equipItem, int count) {
		String message = getSpecialZeroBoostFor(equipItem);
		if (message != null)
			return message;
		
		int weaponType = EquipLogic.getEquipWeaponType(equipItem);
		
		switch(weaponType)
		{
		case E.EQUIP_SWORD:
			message = getAttackZeroBoost(player, equipItem);
			break;
		case E.EQUIP_KNIFE:
			message = getLearningZeroBoost(player);
			break;
		case E.EQUIP_BOW:
			message = getDropZeroBoost(count);
			break;
		case E.EQUIP_AXE:
			message = getDamageZeroBoost(player);
			break;
		case E.EQUIP_SPEAR:
			message = getSpeedZeroBoost(player, equipItem);
			break;
		case E.EQUIP_ROD:
			message = getTechnicalZeroBoost(player, equipItem);
			break;
		case E.EQUIP_BOOK:
			message = getBookZeroBoost(player, equipItem);
			break;
		default:
			message = "";
			break;
		}
		
		return message;
	}

	public static String getAttackZeroBoost(Player player, EquipItem equipItem) {
		String message = LanguageUtil.battleAttackZeroBoost;
		// Boost attack by half of the item's attack effect, at least 5
		int incEffect = equipItem.getBaseEffectAt(S.ATTACK_INDEX) / 2;
		if (incEffect < 5)
			incEffect = 5;
		player.increaseTempBaseStatsAt(S.ATTACK_INDEX, incEffect);
		return message;
	}

	public static String getLearningZeroBoost(Player player) {
		String message = LanguageUtil.battleLearningZeroBoost;
		player.increaseLearningZeroBoostCount(1);
		return message;
	}

	//TODO review the message!
	public static String getDropZeroBoost(int count) {
		String message = LanguageUtil.battleDropZeroBoost;
		// Half of the time boost material drop, otherwise item drop
		if (CalUtil.getRandomIntValue(100) % 2 == 0)
		{
			// Material drop enhance
			GameMonsterDropLogic.increaseMaterialDrop(GameLevelLogic.getZeroBoostAmountForMaterialDrop(count));
		}
		else
		{
			// Item drop enhance
			GameMonsterDropLogic.increaseItemDrop(GameLevelLogic.getZeroBoostAmountForItemDrop(count));
		}
		return message;
	}

	public static String getDamageZeroBoost(Player player) {
		player.setTriggerDamageBoost(true);
		String message = LanguageUtil.battleDamageZeroBoost;
		return message;
	}

	public static String getSpeedZeroBoost(Player player, EquipItem equipItem) {
		String message = LanguageUtil.battleSpeedZeroBoost;
		// Boost speed by half of the item's total effect, at least 5
		int incEffect = equipItem.getTotalBaseEffect() / 2;
		if (incEffect < 5)
			incEffect = 5;
		player.increaseTempBaseStatsAt(S.SPEED_INDEX, incEffect, false);
		return message;
	}

	public static String getTechnicalZeroBoost(Player player, EquipItem equipItem) {
		String message = LanguageUtil.battleTechnicalZeroBoost;
		// Boost technical by the item's technical effect, at least 5
		int incEffect = equipItem.getBaseEffectAt(S.TECHNICAL_INDEX);
		if (incEffect < 5)
			incEffect = 5;
		player.increaseTempBaseStatsAt(S.TECHNICAL_INDEX, incEffect, false);
		return message;
	}

	public static String getBookZeroBoost(Player player, EquipItem equipItem) {
		String message = LanguageUtil.battleBookZeroBoost;
		// This boost has no minimum of 5. A total effect below 2 adds 0 to every stat.
		int incEffect = equipItem.getTotalBaseEffect() / 2;
		player.increaseAllBaseStats(incEffect);
		return message;
	}
	
	/**
	 * Always returns null, so getZeroBoostFor always falls through to the weapon-type boost.
	 */
	public static String getSpecialZeroBoostFor(EquipItem equipItem) {
		String message = null;
		
		//TODO others might be special-ish as well...
		
		return message;
	}

}
