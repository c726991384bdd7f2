/*
 * Keeps the party's learned item wisdom in one static list shared by every caller, and builds each
 * entry through ItemWisdomLibrary as a plain item, equipment or accessory. Items enter through
 * addItemWisdom, which looks for an existing match before appending. The random picker skips any
 * library entry the list already holds. persist and load use the same layout: a count, then an id
 * and type pair per entry. initTestData fills the list only while it is empty, so a list restored
 * by load is left alone.
 */
package game.logic;

import android.content.Context;

import game.constant.IW;
import game.data.ItemWisdomLibrary;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.model.material.ItemWisdom;
import game.persist.PersistUtil;
import game.util.V;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameWisdomLogic {

	/**
	 * Static, so every call in the process reads and changes the same list; load replaces it with
	 * a new instance.
	 */
	private static List<ItemWisdom> wisdomList = new ArrayList<>();
	
	public static void initTestData(Context c) {
		
		// Seeding only an empty list means calling this after load, or twice, adds no duplicates.
		if (wisdomList.isEmpty()) {
			
			// debug
			wisdomList.add(ItemWisdomLibrary.getItemWisdom(1));
			wisdomList.add(ItemWisdomLibrary.getItemWisdom(51));
			wisdomList.add(ItemWisdomLibrary.getItemWisdom(52));
			
			wisdomList.add(ItemWisdomLibrary.getEquipItemWisdom(1));
			wisdomList.add(ItemWisdomLibrary.getEquipItemWisdom(3001));
			wisdomList.add(ItemWisdomLibrary.getEquipItemWisdom(5001));
			wisdomList.add(ItemWisdomLibrary.getAccessoryItemWisdom(6001));
		}
		
	}
	
	
	public static List<ItemWisdom> getWisdomList() {
		// Returns the live list rather than a copy, so changes a caller makes to it show up here
		// too.
		return wisdomList;
	}
	
	public static List<ItemWisdom> getWisdomList(int wisdomFilter) {
		
		List<ItemWisdom> filterWisdomList = new ArrayList<>();
		
		// An entry passes when its type equals the filter exactly, or when the filter names the
		// weapon or protective gear group and the entry reports belonging to that group.
		for (ItemWisdom nextItemWisdom : wisdomList) {
			if (nextItemWisdom.getType() == wisdomFilter) {
				filterWisdomList.add(nextItemWisdom);
			} else if (wisdomFilter == IW.TYPE_WEAPON && nextItemWisdom.isWeapon()) {
				filterWisdomList.add(nextItemWisdom);
			} else if (wisdomFilter == IW.TYPE_PROTECTIVE_GEAR && nextItemWisdom.isProtectiveGear()) {
				filterWisdomList.add(nextItemWisdom);
			}
		}
		
		return filterWisdomList;
	}
	
	public static boolean hasItemWisdom(ItemWisdom itemWisdom) {
		
		boolean result = false;
		
		for (ItemWisdom nextItemWisdom : wisdomList) {
			// A match needs both type and item id, so the same id under two types counts as two
			// separate entries.
			if (nextItemWisdom.getType() == itemWisdom.getType() && nextItemWisdom.getItemId() == itemWisdom.getItemId()) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	public static boolean addItemWisdom(Item item) {
		
		// A non-null match means the item is already known and nothing is appended; the return
		// value tells the caller whether the item was new.
		ItemWisdom itemWisdom = findItemWisdom(item);
		boolean result;
		
		if (itemWisdom == null) {
			
			// not found in wisdom lists, we should insert it
			addNewWItemWisdom(item);
			
			result = true;
			
		} else {
			result = false;
		}
		
		return result;
	}
	
	public static ItemWisdom findItemWisdom(Item item) {
		
		ItemWisdom result = null;
		
		for (ItemWisdom nextItemWisdom : wisdomList) {
			
			// An item-kind entry matches only a non-equipment item with the same id. A non-item
			// entry matches only an EquipItem.
			if (nextItemWisdom.getItemId() == item.getItemId() && 
					((nextItemWisdom.isItem() && !(item instanceof EquipItem)) ||
					(!nextItemWisdom.isItem() && item instanceof EquipItem))) {
				
				result = nextItemWisdom;
				break;
			}
			
		}
		
		return result;
	}
	
	public static void addNewWItemWisdom(ItemWisdom newItemWisdom) {
		wisdomList.add(newItemWisdom);
	}
	
	public static ItemWisdom addNewWItemWisdom(Item item) {
		
		ItemWisdom newItemWisdom;
		
		// Accessory is tested before plain equipment because both are EquipItem; this order
		// decides which library getter builds the entry.
		if (item instanceof EquipItem && ((EquipItem) item).isAccessory()) {
			newItemWisdom = ItemWisdomLibrary.getAccessoryItemWisdom(item.getItemId());
		} else if (item instanceof EquipItem) {
			newItemWisdom = ItemWisdomLibrary.getEquipItemWisdom(item.getItemId());
		} else {
			newItemWisdom = ItemWisdomLibrary.getItemWisdom(item.getItemId());
		}
		
		wisdomList.add(newItemWisdom);
		
		return newItemWisdom;
	}
	
	/**
	 * Get a random new learnable item wisdom
	 * @param level not used, the main player's level is taken from the game engine
	 * @return ItemWisdom that learnable by user
	 */
	public static ItemWisdom getRandomNewLearnableWisdom(int level) {
		
		ItemWisdom result = null;
		
		List<ItemWisdom> itemWisdomList = ItemWisdomLibrary.getAllLearnableWisdom(V.gameEngine.getMainPlayerLevel());
		
		if (!itemWisdomList.isEmpty()) {
			
			// Shuffling before the scan makes the first unknown entry a random pick; null comes
			// back when the library list is empty or every entry is already held.
			Collections.shuffle(itemWisdomList);
			
			for (ItemWisdom nextItemWisdom:itemWisdomList) {
				
				if (!hasItemWisdom(nextItemWisdom)) {
					result = nextItemWisdom;
					break;	
				}
			}
			
		}
		
		return result;
	}
	
	public static void persist(FileOutputStream fos) throws Exception {
		
		// Writes one int count, then each entry's item id followed by its type; load reads the
		// ints back in exactly this order.
		fos.write(PersistUtil.intToByteArray(wisdomList.size()));
		
		for (ItemWisdom nextItemWisdom : wisdomList) {
			fos.write(PersistUtil.intToByteArray(nextItemWisdom.getItemId()));
			fos.write(PersistUtil.intToByteArray(nextItemWisdom.getType()));
		}
		
	}
	
	public static void load(DataInputStream dis) throws Exception {
		
		int wisdomListSize = dis.readInt();
		// A fresh list replaces the old one, so loaded entries never mix with those already held.
		wisdomList = new ArrayList<>();
		
		for (int i=0;i<wisdomListSize;i++) {
			
			int nextItemWisdomId = dis.readInt();
			int nextItemWisdomType = dis.readInt();
			
			if (nextItemWisdomType == IW.TYPE_ITEM) {
				wisdomList.add(ItemWisdomLibrary.getItemWisdom(nextItemWisdomId));
			} else if (nextItemWisdomType == IW.TYPE_ACCESSORY) {
				wisdomList.add(ItemWisdomLibrary.getAccessoryItemWisdom(nextItemWisdomId));
			} else {
				// Any type other than the item and accessory types is rebuilt as equipment.
				wisdomList.add(ItemWisdomLibrary.getEquipItemWisdom(nextItemWisdomId));
			}
			
		}
		
	}
	
	
	
}
