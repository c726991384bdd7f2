/*
 * Models one equipment slot: a part number, an enabled flag and at most one item, with null
 * meaning empty. equipItem will not replace an occupied slot, so callers must call removeEquipItem
 * first; setEquipItem overwrites without that check. The save layout is part, enabled flag, a
 * has-item flag, and then the item's own data only when one is present; load reads it back in the
 * same order. DurabilityComparator orders slots by remaining durability, highest first.
 */
package game.model;

import android.content.Context;

import game.data.EquipItemLibrary;
import game.model.item.EquipItem;
import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.util.Comparator;

public class EquipSlot {
	private int part;
	private boolean isEnable;
	private EquipItem equipItem;

	public EquipSlot(){
	}

	public EquipSlot(int part, boolean isEnable){
		this.part = part;
		this.isEnable = isEnable;
	}

	public int getPart(){
		return part;
	}

	public boolean isEnabled(){
		return isEnable;
	}

	public void setEnabled(boolean isEnabled){
		this.isEnable = isEnabled;
	}

	public boolean hasEquipItem(){
		return equipItem != null;
	}

	public EquipItem getEquipItem(){
		return equipItem;
	}

	public void setEquipItem(EquipItem equipItem){
		this.equipItem = equipItem;
	}

	/**
	 *
	 * @return	以前に装備していたアイテム (このインデックスには装備されていなかった場合はnull)
	 */
	public EquipItem removeEquipItem(){
		EquipItem oldEquippedItem = equipItem;

		equipItem = null;

		return oldEquippedItem;
	}

	/**
	 * Returns false and keeps the current item when the slot is occupied, so equipping into a full
	 * slot changes nothing.
	 */
	public boolean equipItem(EquipItem equipItem){
		boolean result = false;

		if (this.equipItem != null) {
			result = false;
		}
		else {
			this.equipItem = equipItem;

			result = true;
		}

		return result;
	}

	public boolean hasWeaponEquipped(){
		return (equipItem != null && equipItem.isWeapon());
	}

	public boolean hasProtectiveGearEquipped(){
		return (equipItem != null && equipItem.isProtectiveGear());
	}

	// ------------------------------------------------------------
	// セーブ、ロード関連
	// ------------------------------------------------------------
	public void persist(FileOutputStream fos) throws Exception{
		fos.write(PersistUtil.intToByteArray(part));
		fos.write(PersistUtil.booleanToByte(isEnable));
		// This presence flag tells load whether item bytes follow.
		fos.write(PersistUtil.booleanToByte(hasEquipItem()));
		if (hasEquipItem()) {
			equipItem.persist(fos);
		}
	}

	public void load(Context c, DataInputStream dis) throws Exception{
		part = dis.readInt();
		isEnable = PersistUtil.readBoolean(dis);
		boolean hasEquipItem = PersistUtil.readBoolean(dis);
		if (hasEquipItem) {
			// Gets an item from the library with fixed arguments 1 and 0, then has it load its own
			// state from the stream.
			EquipItem equipItem = EquipItemLibrary.getEquipItem(c, 1, 0);
			equipItem.load(c, dis);
			this.equipItem = equipItem;
		}
	}

	/**
	 * 装備品の耐久値でソートするためのコンペア
	 */
	public static class DurabilityComparator implements Comparator<EquipSlot> {

		public DurabilityComparator(){
		}

		/**
		 * Empty slots count as durability 0, so they sort after items with positive durability;
		 * e.g. slots with 5, empty and 12 sort to 12, 5, empty.
		 */
		@Override
		public int compare(EquipSlot equipSlot1, EquipSlot equipSlot2) {
			Integer durability1 = 0;
			if (equipSlot1.getEquipItem() != null) {
				durability1 = equipSlot1.getEquipItem().getRemaining();
			}
			Integer durability2 = 0;
			if (equipSlot2.getEquipItem() != null) {
				durability2 = equipSlot2.getEquipItem().getRemaining();
			}

			// 順番を逆にして耐久値の降順でソートさせる
			return durability2.compareTo(durability1);
		}
	}
}
