/*
 * Lists the item ids that can be crafted for each item-wisdom type, and builds items from supplied
 * materials whose amounts meet a recipe's requirements. In the other direction, it breaks items
 * back down into materials. Crafting first checks the candidate recipes against the supplied
 * amounts. When more than one recipe fits, it prefers one whose wisdom the player does not have
 * yet. Recycling adds materials through GameMaterialLogic and shows the amounts obtained in an
 * info dialog.
 */
package game.logic;

import android.content.Context;

import game.activity.R;
import game.constant.IW;
import game.data.EquipItemLibrary;
import game.data.ItemLibrary;
import game.data.ItemWisdomLibrary;
import game.data.MaterialLibrary;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.model.material.ItemWisdom;
import game.model.material.Material;
import game.model.material.MaterialWisdom;
import game.util.CalUtil;
import game.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class RecycleItemLogic {

	public static int[] ALL_CREATABLE_ITEM_LIST = new int[]{
	    1, 2, 201, 1001, 9000, 9001, 9500, 9501, 55, 51, 52, 53, 54, 60, 1000, 3, 4, 5, 100, 101
    };
	
	public static int[] ALL_CREATABLE_WEAPON_LIST = new int[]{
		1, 2, 3, 4, 5, 101, 102, 103, 104, 105, 106, 
		201, 202, 203, 204, 205, 801, 802, 803, 804, 805, 
		301, 302, 303, 310, 311, 312, 313, 320, 401, 410, 411, 412, 413, 501, 502, 503
	};
	
	public static int[] ALL_CREATABLE_PROTECTIVE_GEAR_LIST = new int[]{
		1001, 1002, 1003, 1004, 1005,
		2001, 2002, 2003, 2004, 2005,
		3001, 3002, 3003, 3004, 3005,
		4001, 4002, 4003, 4004, 4005,
		5001, 5002, 5003, 5004, 5005	
	};
	
	public static int[] ALL_CREATABLE_ACCESSORY_LIST = new int[]{
		6001, 6002, 6003, 6004, 6005, 6006, 6007, 
		6011, 6012, 6013, 6014, 6015, 6016, 6017, 
		6101, 6102, 6103, 6104, 6105, 6106, 6107, 
		6201, 6202, 6203, 6204, 6205, 6206, 6207, 
	};
	
	/**
	 * An unknown type gives an empty array, so no item can be created for it.
	 */
	public static int[] getCreatableItemList(int type) {
		return type == IW.TYPE_ITEM ? ALL_CREATABLE_ITEM_LIST : 
			   type == IW.TYPE_WEAPON ? ALL_CREATABLE_WEAPON_LIST :
			   type == IW.TYPE_PROTECTIVE_GEAR ? ALL_CREATABLE_PROTECTIVE_GEAR_LIST : 
			   type == IW.TYPE_ACCESSORY ? ALL_CREATABLE_ACCESSORY_LIST : new int[0]; 
	}
	
	public static List<ItemWisdom> getCreatableItemWisdomList(int[] creatableItemList, int type, List<MaterialWisdom> suppliedMaterialWisdomList) {
		List<ItemWisdom> creatableItemWisdomList = new ArrayList<ItemWisdom>();
		for (int nextItemId : creatableItemList) {
			ItemWisdom nextItemWisdom = null;
			if (type == IW.TYPE_ITEM) {
				nextItemWisdom = ItemWisdomLibrary.getItemWisdom(nextItemId);
			} else if (type == IW.TYPE_WEAPON) {
				// Weapons and protective gear both use the equip-item wisdom lookup. Accessories
				// use a lookup of their own.
				nextItemWisdom = ItemWisdomLibrary.getEquipItemWisdom(nextItemId);
			} else if (type == IW.TYPE_PROTECTIVE_GEAR) {
				nextItemWisdom = ItemWisdomLibrary.getEquipItemWisdom(nextItemId);
			} else if (type == IW.TYPE_ACCESSORY) {
				nextItemWisdom = ItemWisdomLibrary.getAccessoryItemWisdom(nextItemId);
			}
			// Ids with no wisdom entry are skipped, so they never become candidates.
			if (nextItemWisdom != null && satisfyRequiredMaterial(nextItemWisdom, suppliedMaterialWisdomList)) {
				creatableItemWisdomList.add(nextItemWisdom);
			}
		}
		return creatableItemWisdomList;
	}
	
	private static boolean satisfyRequiredMaterial(ItemWisdom itemWisdom, List<MaterialWisdom> suppliedMaterialWisdomList) {
		List<MaterialWisdom> requiredMaterialList = itemWisdom.getWisdomList();
		int satisfyRequirementCount = 0;
		// Each requirement is checked against the first supplied entry with the same material id,
		// and only that entry. A later duplicate entry is never looked at, even if the first one
		// is short.
		for (MaterialWisdom nextRequiredMaterial : requiredMaterialList) {
			for (MaterialWisdom nextSuppliedMaterial : suppliedMaterialWisdomList) {
				if (nextSuppliedMaterial.getMaterialId() == nextRequiredMaterial.getMaterialId()) {
					if (nextSuppliedMaterial.getNum() >= nextRequiredMaterial.getNum()) {
						satisfyRequirementCount++;
					}
					break;
				}
			}
		}
		// A recipe with no required materials always passes, because a count of 0 equals a size of
		// 0.
		return satisfyRequirementCount == requiredMaterialList.size();
	}

	public static Item createItem(Context c, ItemWisdom itemWisdom, List<MaterialWisdom> suppliedMaterialWisdomList) {
		// An empty supply list returns null before the recipe is checked.
		if (suppliedMaterialWisdomList.isEmpty()) {
			return null;
		} else {
			if (satisfyRequiredMaterial(itemWisdom, suppliedMaterialWisdomList)) {
				return generateItem(c, itemWisdom.getType(), itemWisdom.getItemId());
			}
			return null;
		}
	}
	
	public static Item createItem(Context c, int type, List<MaterialWisdom> suppliedMaterialWisdomList) {
		if (suppliedMaterialWisdomList.isEmpty()) {
			return null;
		} else {
			int[] creatableItemList = getCreatableItemList(type);
			List<ItemWisdom> creatableItemWisdomList = getCreatableItemWisdomList(creatableItemList, type, suppliedMaterialWisdomList);

			if (!creatableItemWisdomList.isEmpty()) {
				int newItemId = 0;
				// With several candidates the loop does not stop early, so the last one whose
				// wisdom is unknown wins. The pick is random only when every wisdom is already
				// known.
				if (creatableItemWisdomList.size() != 1) {
					// prefer an item whose wisdom is not known yet
					for (ItemWisdom nextItemWisdom : creatableItemWisdomList) {
						if (!GameWisdomLogic.hasItemWisdom(nextItemWisdom)) {
							newItemId = nextItemWisdom.getItemId();
						}
					}
					if (newItemId == 0) {
						int index = CalUtil.getRandomIntValue(creatableItemWisdomList.size());
						newItemId = creatableItemWisdomList.get(index).getItemId();
					}
				} else {
					newItemId = creatableItemWisdomList.get(0).getItemId();
				}

				// 0 stands for "nothing chosen"; none of the creatable id lists contain 0.
				if (newItemId != 0) {
					return generateItem(c, type, newItemId);
				}
			}
		}

		return null;
	}
	
	public static Item generateItem(Context c, int type, int itemId) {
		// Plain items are made with a quantity of 1. Every other type, accessories included, goes
		// through EquipItemLibrary.
		return type == IW.TYPE_ITEM ? ItemLibrary.getItem(c, itemId, 1) : 
			   EquipItemLibrary.getEquipItem(c, itemId, 0);
	}

	public static void recycleItem(Context c, Item item, int amount) {
		ItemWisdom itemWisdom;
		// An equip item is broken down based on how worn it is, and `amount` is ignored. A plain
		// item is broken down `amount` times. An item with no wisdom entry is left alone.
		if (item instanceof EquipItem) {
			itemWisdom = ItemWisdomLibrary.getEquipItemWisdom(item.getItemId());
			if (itemWisdom != null) {
				decomposeEquipItem(c, (EquipItem)item, itemWisdom.getWisdomList());
			}
		} else {
			itemWisdom = ItemWisdomLibrary.getItemWisdom(item.getItemId());
			if (itemWisdom != null) {
				decomposeItem(c, item, amount, itemWisdom.getWisdomList());
			}
		}
	}
	
	public static void decomposeItem(Context c, Item item, int amount, List<MaterialWisdom> materialWisdomList) {
		String message = "";
		for (MaterialWisdom nextMaterialWisdom : materialWisdomList) {
			// Yield is the recipe amount times the number recycled. For example, 3 per item with
			// amount 4 gives 12.
			int numMaterial = nextMaterialWisdom.getNum() * amount; 
			GameMaterialLogic.addMaterial(c, nextMaterialWisdom.getMaterialId(), numMaterial);
			Material nextMaterial = MaterialLibrary.getMaterial(c, nextMaterialWisdom.getMaterialId());
			// The material is added even when its Material lookup returns null; only its line in
			// the dialog is skipped.
			if (nextMaterial != null) {
				message += "     " + nextMaterial.getName() + " x " + numMaterial + "\n";
			}
		}
		if (!"".equals(message)) {
			displayRecycleDialog(c, message);
		}
	}
	
	public static void decomposeEquipItem(Context c, EquipItem equipItem, List<MaterialWisdom> materialWisdomList) {
		EquipItem baseEquipItem = EquipItemLibrary.getEquipItem(c, equipItem.getItemId(), 0);
		// Wear is the remaining uses compared with a new copy of the same item. For example, 30 of
		// 60 gives 0.5.
		double usageRate = (double) equipItem.getRemaining() / baseEquipItem.getRemaining();
		double decompositionRate = GameLevelLogic.equipItemDecompositionRate() * usageRate; 
		
		String message = "";
		for (MaterialWisdom nextMaterialWisdom : materialWisdomList) {
			// The result is truncated. For example, a rate of 0.4 on a recipe amount of 5 gives
			// (int)2.0 = 2, and a rate of 0.3 gives (int)1.5 = 1.
			int numMaterial = (int)(nextMaterialWisdom.getNum() * decompositionRate); 
			GameMaterialLogic.addMaterial(c, nextMaterialWisdom.getMaterialId(), numMaterial);
			Material nextMaterial = MaterialLibrary.getMaterial(c, nextMaterialWisdom.getMaterialId());
			if (nextMaterial != null) {
				message += "     " + nextMaterial.getName() + " x " + numMaterial + "\n";
			}
		}
		if (!"".equals(message)) {
			displayRecycleDialog(c, message);
		}
	}	
	
	public static void displayRecycleDialog(Context context, String message) {
		// The "obtained material" label is put before the list of lines built by the decompose
		// methods.
		message = context.getString(R.string.dialog_label_obtained_material) + message;
		DialogUtil.showInfoDialog(context, context.getString(R.string.dialog_title_recycle_item), message, "OK");
	}
}
