/*
 * Inventory helpers over the shared state in V.gameEngine. Adding and removing items keeps the
 * character's capacity value in step with the main player's item list, while lookups and the
 * equipment checks read every player's items through getItemList. Equipment is kept as one entry
 * per object, whereas other items stack by item id and carry a remaining count.
 */
package game.logic;

import game.constant.E;
import game.constant.I;
import game.model.EquipSlot;
import game.model.Player;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class GameItemLogic {

	/**
	 * When this flag is true, getItemList reads from cachedItemList instead of rebuilding from the
	 * players and writes its result back there. It starts out false.
	 */
	private static boolean cacheItemList = false;
	private static List<Item> cachedItemList;

	/**
	 * Removes one unit. An equipment item leaves the list and its weight is taken off the capacity
	 * value. For any other item discardItem decides, and the entry is dropped only when it returns
	 * true; this branch makes no capacity change here.
	 */
	public static void removeItemFromInventory(Item item) {
		List<Item> itemList = V.gameEngine.getMainPlayer().getItemList();
		if (item instanceof EquipItem) {
			V.gameEngine.getCharacter().addToCapacityValue(-item.getWeight());
			itemList.remove(item);
		} else {
			boolean shouldRemoveFromItemList = item.discardItem();
			if (shouldRemoveFromItemList) {
				itemList.remove(item);
			}
		}
	}

	/**
	 * Drops the whole stack at once, and the capacity value falls by weight times remaining, so
	 * five items of weight 2 free 10.
	 */
	public static void removeAllItemFromInventory(Item item) {
		List<Item> itemList = V.gameEngine.getMainPlayer().getItemList();
		itemList.remove(item);
		V.gameEngine.getCharacter().addToCapacityValue(-item.getWeight() * item.getRemaining());
	}

	/**
	 * Returns what addToCapacityValue reports, but the item is added either way, so handling an
	 * overloaded inventory is left to the caller. For non-equipment the whole incoming stack is
	 * charged before any merge.
	 */
	public static boolean addItemToInventory(Item item) {
		List<Item> itemList = V.gameEngine.getMainPlayer().getItemList();
		boolean isOverCapacity = false;
		if (item instanceof EquipItem) {
			isOverCapacity = V.gameEngine.getCharacter().addToCapacityValue(item.getWeight());
			itemList.add(item);
		} else {
			isOverCapacity = V.gameEngine.getCharacter().addToCapacityValue(item.getWeight() * item.getRemaining());

			Item targetItem = findItem(item);
			if (targetItem != null) {
				// The existing stack absorbs the count, and the passed item object itself is not
				// stored.
				targetItem.increaseRemaining(item.getRemaining());
			} else {
				itemList.add(item);
			}
		}
		return isOverCapacity;
	}

	/**
	 * Only the main player's list is checked, unlike the lookups below, which cover all players.
	 */
	public static boolean hasUndefinedItem() {
		List<Item> itemList = V.gameEngine.getMainPlayer().getItemList();
		for (Item nextItem : itemList) {
			if (nextItem.isUndefined()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @param type
	 *            valid value: 1, 2, 3
	 */
	public static boolean hasItem(int type, int id) {
		return findItemById(type, id) != null;
	}

	/**
	 * Returns the first entry with that id among all players' items of the given type, or null if
	 * there is none.
	 */
	public static Item findItemById(int type, int id) {
		List<Item> itemList = getItemList(type);
		for (Item nextItem : itemList) {
			if (nextItem.getItemId() == id) {
				return nextItem;
			}
		}
		return null;
	}

	public static Item findItem(Item item) {
		List<Item> itemList = V.gameEngine.getMainPlayer().getItemList();
		for (Item nextItem : itemList) {
			// Equipment entries are skipped when the probe is not equipment, so a stackable item
			// never merges into equipment that has the same id. An equipment probe, on the other
			// hand, can match any entry.
			if (!((nextItem instanceof EquipItem) && !(item instanceof EquipItem))) {
				if (nextItem.getItemId() == item.getItemId()) {
					return nextItem;
				}
			}
		}
		return null;
	}

	/**
	 * 
	 * @param type
	 *            1-regular item, 2-equip item, 3-material item; any other value gives an empty list
	 */
	public static List<Item> getItemList(int type) {
		List<Item> itemList = new ArrayList<Item>();

		List<Item> tempItemList;
		if (cacheItemList && cachedItemList != null) {
			tempItemList = cachedItemList;
		} else {
			tempItemList = loadItemListFromPlayers();
		}

		if (type == I.FILTER_OBJ_ITEM) {
			for (Item nextItem : tempItemList) {
				if (!(nextItem instanceof EquipItem)) {
					itemList.add(nextItem);
				}
			}
		} else if (type == I.FILTER_OBJ_EQUIP_ITEM) {
			for (Item nextItem : tempItemList) {
				if (nextItem instanceof EquipItem) {
					itemList.add(nextItem);
				}
			}
		} else if (type == I.FILTER_OBJ_MATERIAL_ITEM) {
			for (Item nextItem : tempItemList) {
				// Any item with a positive material id qualifies, whether or not it is equipment,
				// so an item can appear both here and in one of the two lists above.
				if (nextItem.getMaterialId() > 0) {
					itemList.add(nextItem);
				}
			}
		}

		if (cacheItemList) {
			cachedItemList = itemList;
		}

		return itemList;
	}

	private static List<Item> loadItemListFromPlayers() {
		List<Item> itemList = new ArrayList<Item>();
		// The list is new, but ArrayList.addAll puts the players' own item objects into it, so
		// changing an item found through it changes that player's inventory. Players whose list is
		// null are skipped.
		for (Player nextPlayer : V.gameEngine.getPlayerList()) {
			if (nextPlayer.getItemList() != null) {
				itemList.addAll(nextPlayer.getItemList());
			}
		}
		return itemList;
	}

	public static int getAccessoryCount(Player player) {
		int result = 0;
		List<EquipSlot> equipSlotList = player.getEquipSlotList();
		// Counts worn accessories by slot index from E.ACC_1 to E.ACC_4 inclusive, then adds the
		// carried accessories of every player, so one worn and two carried give 3.
		for (int i = E.ACC_1; i <= E.ACC_4; i++) {
			EquipItem equipItem = equipSlotList.get(i).getEquipItem();
			if (equipItem != null) {
				if (equipItem.isAccessory()) {
					result++;
				}
			}
		}

		List<Item> equipItemList = getItemList(I.FILTER_OBJ_EQUIP_ITEM);
		for (Item nextEquipItem : equipItemList) {
			if (nextEquipItem instanceof EquipItem) {
				EquipItem equipItem = (EquipItem) nextEquipItem;
				if (equipItem.isAccessory()) {
					result++;
				}
			}
		}

		return result;
	}

	public static boolean hasSword(Player player) {
		// The hand slots are checked first and then every player's carried equipment, so a sword
		// that is carried but not held also counts.
		if (hasSwordAt(player, E.LEFT_HAND) || hasSwordAt(player, E.RIGHT_HAND)) {
			return true;
		}

		List<Item> equipItemList = getItemList(I.FILTER_OBJ_EQUIP_ITEM);
		for (Item nextEquipItem : equipItemList) {
			if (nextEquipItem instanceof EquipItem) {
				EquipItem equipItem = (EquipItem) nextEquipItem;
				if (equipItem.isSword()) {
					return true;
				}
			}
		}

		return false;
	}

	private static boolean hasSwordAt(Player player, int location) {
		EquipItem targetEquipItem = player.getEquipSlotAt(location).getEquipItem();
		// An empty slot counts as no sword, but getEquipSlotAt must return a slot for the
		// location.
		return targetEquipItem != null ? targetEquipItem.isSword() : false;
	}

}
