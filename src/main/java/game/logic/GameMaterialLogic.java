/*
 * Tracks crafting materials from two sources: a static list of Material objects held here, and
 * inventory items whose material id is positive. getMaterialList merges both into a new list on
 * each call, and findMaterial and hasRequiredMaterial search that merged view. useMaterial and
 * addMaterial check the static list with contains to choose between changing a stored entry and
 * working through inventory. persist writes and load reads only the static list.
 */
package game.logic;

import android.content.Context;

import game.constant.I;
import game.data.MaterialLibrary;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.model.material.Material;
import game.model.material.MaterialWisdom;
import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GameMaterialLogic {

	/**
	 * Shared by every method here, and replaced with a new list by load.
	 */
	private static List<Material> materialList;
	static {
		materialList = new ArrayList<Material>();
	}

	public static void initTestData(Context context) {

	}

	public static void clearMaterialList() {
		materialList.clear();
	}

	public static List<Material> getMaterialList(Context context) {
		// Stored materials come first, so findMaterial returns a stored entry ahead of an
		// inventory-built one with the same id. Inventory entries are rebuilt on each call, with
		// equipment counting as 1 unit and other items as their remaining count.
		List<Material> allMaterialList = new ArrayList<Material>(materialList);
		List<Item> itemMaterialList = GameItemLogic.getItemList(I.FILTER_OBJ_MATERIAL_ITEM);
		for (Item nextItem : itemMaterialList) {
			int amount = nextItem.getRemaining();
			if (nextItem instanceof EquipItem) {
				amount = 1;
			}
			allMaterialList.add(MaterialLibrary.getMaterial(context, nextItem.getMaterialId(), amount));
		}

		return allMaterialList;
	}

	public static void useMaterial(Context context, List<MaterialWisdom> materialWisdomList) {
		for (MaterialWisdom nextMaterialWisdom : materialWisdomList) {
			Material targetMaterial = findMaterial(context, nextMaterialWisdom.getMaterialId());
			// A Material that was found but is not in the stored list came from the inventory part
			// of getMaterialList.
			if (targetMaterial != null && !materialList.contains(targetMaterial)) {
				// A copy of an inventory item, the first with this material id: the item itself
				// gives up the units used, one at a time, and goes at 0.
				for (Item nextItem : GameItemLogic.getItemList(I.FILTER_OBJ_MATERIAL_ITEM)) {
					if (nextItem.getMaterialId() == nextMaterialWisdom.getMaterialId()) {
						for (int i = 0; i < nextMaterialWisdom.getNum(); i++) {
							GameItemLogic.removeItemFromInventory(nextItem);
						}
						break;
					}
				}
			} else if (targetMaterial != null) {
				// A stored material is decremented in place and removed once its count reaches 0
				// or less.
				targetMaterial.increaseCount(-nextMaterialWisdom.getNum());
				if (targetMaterial.getCount() <= 0) {
					materialList.remove(targetMaterial);
				}
			}
		}
	}

	public static void addMaterial(Context context, int materialId, int amount) {
		Material targetMaterial = findMaterial(context, materialId);
		// If the id is found only in inventory, or not at all, a new stored entry is created, and
		// inventory items are left as they are.
		if (targetMaterial == null || !materialList.contains(targetMaterial)) {
			targetMaterial = MaterialLibrary.getMaterial(context, materialId, amount);
			materialList.add(targetMaterial);
		} else {
			targetMaterial.increaseCount(amount);
		}
	}

	public static void addMaterial(Context context, Material material) {
		Material targetMaterial = findMaterial(context, material.getMaterialId());
		if (targetMaterial != null && materialList.contains(targetMaterial)) {
			targetMaterial.increaseCount(material.getCount());
		} else {
			// The caller's object itself is stored, so later count changes made here also show
			// through the caller's reference.
			materialList.add(material);
		}
	}

	public static List<Material> getMaterialList(Context context, int materialType) {
		List<Material> filterMaterialList = new ArrayList<Material>();
		List<Material> allMaterialList = getMaterialList(context);
		for (Material nextMaterial : allMaterialList) {
			if (nextMaterial.getType() == materialType) {
				filterMaterialList.add(nextMaterial);
			}
		}
		return filterMaterialList;
	}

	public static Material findMaterial(Context context, int materialId) {
		List<Material> allMaterialList = getMaterialList(context);
		for (Material nextMaterial : allMaterialList) {
			if (nextMaterial.getMaterialId() == materialId) {
				return nextMaterial;
			}
		}
		return null;
	}

	/**
	 * Each requirement is checked against a single Material, so units split between a stored entry
	 * and inventory items are not added together. It returns true as soon as every requirement is
	 * met, for example needing 2 of A and 1 of B while holding 3 A and 1 B. An empty list returns
	 * false.
	 */
	public static boolean hasRequiredMaterial(Context context, List<MaterialWisdom> materialWisdomList) {
		int meetRequirementCount = 0;
		for (MaterialWisdom nextMaterialWisdom : materialWisdomList) {
			Material targetMaterial = findMaterial(context, nextMaterialWisdom.getMaterialId());
			if (targetMaterial != null && targetMaterial.getCount() >= nextMaterialWisdom.getNum()) {
				meetRequirementCount++;
			}

			if (meetRequirementCount == materialWisdomList.size()) {
				return true;
			}
		}
		return false;
	}

	public static void persist(FileOutputStream fos) throws Exception {
		// The layout is the entry count followed by the material id and count of each entry, each
		// one an int from PersistUtil.intToByteArray. load must read them back with readInt in the
		// same order.
		fos.write(PersistUtil.intToByteArray(materialList.size()));
		for (Material nextMaterial : materialList) {
			fos.write(PersistUtil.intToByteArray(nextMaterial.getMaterialId()));
			fos.write(PersistUtil.intToByteArray(nextMaterial.getCount()));
		}
	}

	public static void load(Context context, DataInputStream dis) throws Exception {
		int materialListSize = dis.readInt();
		// Replaces any current list instead of adding to it.
		materialList = new ArrayList<Material>();
		for (int i = 0; i < materialListSize; i++) {
			int materialId = dis.readInt();
			int count = dis.readInt();
			materialList.add(MaterialLibrary.getMaterial(context, materialId, count));
		}
	}

}
