package game.logic;

import game.constant.E;
import game.constant.J;
import game.model.Elemental;
import game.model.EquipSlot;
import game.model.Player;
import game.model.common.LimitedValue;
import game.model.common.VariableValue;
import game.model.item.EquipItem;

import java.util.ArrayList;
import java.util.List;

public class EquipLogic {
	
	// @param targetItem - equip item from type: weapon
	public static int getEquipWeaponType(EquipItem targetItem) {
		if (targetItem != null && targetItem.isWeapon()) {
			int type = E.NO_WEAPON;
			
			int itemId = targetItem.getItemId();
			
			if (withinRange(itemId, 1, 100)) {
				type = E.EQUIP_SWORD;
			} else if (withinRange(itemId, 101, 200)) {
				type = E.EQUIP_KNIFE;
			} else if (withinRange(itemId, 201, 300)) {
				type = E.EQUIP_BOW;
			} else if (withinRange(itemId, 801, 900)) {
				type = E.EQUIP_AXE;
			} else if (withinRange(itemId, 301, 400)) {
				type = E.EQUIP_SPEAR;
			} else if (withinRange(itemId, 401, 500)) {
				type = E.EQUIP_ROD;
			} else if (withinRange(itemId, 501, 600)) {
				type = E.EQUIP_BOOK;
			}
			
			return type;
		}
		
		return E.NO_WEAPON;
	}
	
	
	/**
	 * Both ends are inclusive.
	 */
	private static boolean withinRange(int i, int start, int end) {
		return  (i >= start && i<= end);
	}
	
	
	// initializes and returns new equip slot list depending on character's job
	public static List<EquipSlot> getEquipSlotList(Player player) {
		List<EquipSlot> equipSlotList = new ArrayList<EquipSlot>();
		
		if (player.getJob().getJobId() == J.BOMB_MASTER) {
			equipSlotList.add(new EquipSlot(E.LEFT_HAND, false));
			equipSlotList.add(new EquipSlot(E.RIGHT_HAND, false));
			equipSlotList.add(new EquipSlot(E.HEAD, true));
			equipSlotList.add(new EquipSlot(E.BODY, true));
			equipSlotList.add(new EquipSlot(E.ARM, true));
			equipSlotList.add(new EquipSlot(E.LEG, false));
			equipSlotList.add(new EquipSlot(E.ACC_1, true));
			equipSlotList.add(new EquipSlot(E.ACC_2, false));
			equipSlotList.add(new EquipSlot(E.ACC_3, false));
			equipSlotList.add(new EquipSlot(E.ACC_4, false));
		} else if (player.getJob().getJobId() == J.ARCHER) {
			equipSlotList.add(new EquipSlot(E.LEFT_HAND, true));
			equipSlotList.add(new EquipSlot(E.RIGHT_HAND, true));
			equipSlotList.add(new EquipSlot(E.HEAD, true));
			equipSlotList.add(new EquipSlot(E.BODY, true));
			equipSlotList.add(new EquipSlot(E.ARM, true));
			equipSlotList.add(new EquipSlot(E.LEG, true));
			equipSlotList.add(new EquipSlot(E.ACC_1, true));
			equipSlotList.add(new EquipSlot(E.ACC_2, true));
			equipSlotList.add(new EquipSlot(E.ACC_3, false));
			equipSlotList.add(new EquipSlot(E.ACC_4, false));
		} else {
			equipSlotList.add(new EquipSlot(E.LEFT_HAND, true));
			equipSlotList.add(new EquipSlot(E.RIGHT_HAND, true));
			equipSlotList.add(new EquipSlot(E.HEAD, true));
			equipSlotList.add(new EquipSlot(E.BODY, true));
			equipSlotList.add(new EquipSlot(E.ARM, true));
			equipSlotList.add(new EquipSlot(E.LEG, true));
			equipSlotList.add(new EquipSlot(E.ACC_1, true));
			equipSlotList.add(new EquipSlot(E.ACC_2, true));
			equipSlotList.add(new EquipSlot(E.ACC_3, false));
			equipSlotList.add(new EquipSlot(E.ACC_4, false));
		}
		
		return equipSlotList;
	}
	
	
	// checks if the given equip item can be equipped by player
	public static boolean isEquippable(Player player, EquipItem targetItem) {
		// Undefined items and items of no known kind are never equippable. The weight limit is
		// checked only after a slot check passes.
		boolean result = false;
		
		if (!targetItem.isUndefined()) {
			if (targetItem.isWeapon()) {
				result = isWeaponEquippable(player, targetItem);
			} else if (targetItem.isProtectiveGear()) {
				result = isProtectiveGearEquippable(player, targetItem);
			} else if (targetItem.isAccessory()) {
				result = isAccessoryEquippable(player, targetItem);
			}
		}
		
		if (result && player.getWeight().isOverLimit(targetItem.getWeight())) {
			result = false;
		}
		
		return result;
	}
	
	
	private static boolean isWeaponEquippable(Player player, EquipItem targetItem) {
		// Type -2 needs every listed slot enabled; all other types need only one.
		if (targetItem.getType() == E.TWO_HAND) {
			return (allSlotEnabled(player, targetItem.getPartIndexArrayFromType()));
		} else {
			// a one hand weapon can be placed in any enabled slot
			return (anySlotEnabled(player, targetItem.getPartIndexArrayFromType()));
		}
	}
	
	private static boolean isProtectiveGearEquippable(Player player, EquipItem targetItem) {
		// Both branches apply the same check.
		if (targetItem.getType() == E.ONE_HAND) {
			return (anySlotEnabled(player, targetItem.getPartIndexArrayFromType()));
		} else {
			return (anySlotEnabled(player, targetItem.getPartIndexArrayFromType()));
		}
	}
	
	private static boolean isAccessoryEquippable(Player player, EquipItem targetItem) {
		return (anySlotEnabled(player, targetItem.getPartIndexArrayFromType()));
	}
	
	/**
	 * An empty array yields false here but true in allSlotEnabled.
	 */
	private static boolean anySlotEnabled(Player player, int[] equippablePartIndexArray) {
		// iterate through equippable slots and see if any of the slots are enabled
		for (int nextPartIndex : equippablePartIndexArray) {
			EquipSlot nextTargetSlot = player.getEquipSlotAt(nextPartIndex);
			if (nextTargetSlot.isEnabled()) {
				return true;
			}
		}
		
		return false;
	}
	
	private static boolean allSlotEnabled(Player player, int[] equippablePartIndexArray) {
		// iterate through equippable slots and see if all of the slots are enabled
		for (int nextPartIndex : equippablePartIndexArray) {
			EquipSlot nextTargetSlot = player.getEquipSlotAt(nextPartIndex);
			if (!nextTargetSlot.isEnabled()) {
				return false;
			}
		}
		
		return true;
	}
	
	
	// actually equips the item to given slot
	public static void equipItem(Player player, EquipItem targetItem) {
		// iterate through equippable slots and find suitable candidate
		boolean foundAlreadyEquipped = false;
		int targetPartIndex = -1;
		int noEquipTargetPartIndex = -1;
		
		int[] equippablePartIndexArray = targetItem.getPartIndexArrayFromType();
		for (int nextPartIndex : equippablePartIndexArray) {
			EquipSlot nextTargetSlot = player.getEquipSlotAt(nextPartIndex);
			if (!nextTargetSlot.hasEquipItem() && !foundAlreadyEquipped && targetPartIndex == -1) {
				// there is no equip item in this slot
				targetPartIndex = nextPartIndex;
			} else if (targetItem.getType() == E.ONE_HAND 
					&& nextTargetSlot.hasEquipItem() && targetItem.isWeapon() == nextTargetSlot.getEquipItem().isWeapon()) {
				// same type item is currently in the slot
				// give highest priority to this candidate
				// replace the item in this slot 
				targetPartIndex = -1;
				foundAlreadyEquipped = true;
				noEquipTargetPartIndex = nextPartIndex;
			}
			
			// fall back to the first slot if no replace target is chosen yet
			if (noEquipTargetPartIndex == -1) {
				noEquipTargetPartIndex = nextPartIndex;
			}
		}
		
		if (targetPartIndex == -1 || targetItem.getType() == E.TWO_HAND) {
			targetPartIndex = noEquipTargetPartIndex;
			
			// remove the currently equipped item(s)
			if (targetItem.getType() == E.TWO_HAND) {
				int[] allPartIndex = targetItem.getPartIndexArrayFromType();
				removeEquipItemAt(player, allPartIndex);
			} else {
				removeEquipItemAt(player, new int[]{noEquipTargetPartIndex});
			}
		}
		
		// now that slot is determined, perform the actual equipment
		player.equipItemAt(targetPartIndex, targetItem);
	}
	
	
	// removes any equip items loaded in the given part indexes.
	// @param equippablePartIndexArray - all part index related to given item
	public static void removeEquipItemAt(Player player, int[] equippablePartIndexArray) {
		for (int nextPartIndex : equippablePartIndexArray) {
			EquipItem removedItem = player.removeEquipItemAt(nextPartIndex);
			if (removedItem != null) {
				GameItemLogic.addItemToInventory(removedItem);
			}
		}
	}
	
	
	// apply equipment effect
	public static void applyEquipEffect(Player player, EquipItem targetItem, boolean forEquip) {
		// The same method undoes its own effect: -1 on unequip subtracts exactly what +1 added on
		// equip.
		int effectSign = -1;		// switches plus and minus equipment effects during equip/unequip
		if (forEquip) {
			effectSign = 1;
		}
		
		// weight
		player.getWeight().increase(targetItem.getWeight() * effectSign);
		
		// max hp
		int[] hpApEffectArray = targetItem.getHpApEffectArray();
		if (hpApEffectArray != null) {
			// Only element 0 of the HP/AP array is applied, and it raises the HP maximum.
			applyEachEffect(player.getHp(), hpApEffectArray[0] * effectSign);
		}
		
		// target stats
		int[] baseStatsEffectArray = targetItem.getBaseEffectArray();
		VariableValue[] variableValueArray = player.getBaseStats();
		if (baseStatsEffectArray != null) {
			// Index i maps to the player's base stat i, so the effect array must not be longer
			// than the base stats.
			for (int i = 0; i < baseStatsEffectArray.length; i++) {
				int effectValue = baseStatsEffectArray[i];
				if (effectValue != 0) {
					applyEachEffect(variableValueArray[i], effectValue * effectSign);
				}
			}
		}
		
		Elemental[] elementArray = player.getElementStats();
		
		// element stats - attack
		int[] elementalAttackArray = targetItem.getElementalAttackArray();
		// Unlike the HP and base arrays, the elemental arrays are not null-checked.
		for (int i = 0; i < elementalAttackArray.length; i++) {
			int effectValue = elementalAttackArray[i];
			if (effectValue != 0) {
				applyEachEffect(elementArray[i].getAttack(), effectValue * effectSign);
			}
		}
		
		// element stats - resistance
		int[] elementalResistArray = targetItem.getElementalResistArray();
		for (int i = 0; i < elementalResistArray.length; i++) {
			int effectValue = elementalResistArray[i];
			if (effectValue != 0) {
				applyEachEffect(elementArray[i].getResist(), effectValue * effectSign);
			}
		}
		
		player.setElementStats(elementArray);
	}
	
	
	// increases limitedValue's maximum value by increaseValue
	private static void applyEachEffect(LimitedValue limitedValue, int increaseValue) {
		// A LimitedValue gets its maximum raised, while a VariableValue below is added to
		// directly.
		limitedValue.increaseMax(increaseValue);
	}
	
	private static void applyEachEffect(VariableValue variableValue, int increaseValue) {
		variableValue.add(increaseValue);
	}
}
