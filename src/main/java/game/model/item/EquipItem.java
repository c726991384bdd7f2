/*
 * Extends the inventory item with equipment data: an HP/AP effect array, a base effect array and
 * per-element attack and resist values. The persisted form is the base item record followed by
 * three length-prefixed sections; load rebuilds the static item data from EquipItemLibrary and
 * then reads those sections in the order persist wrote them. getPartIndexArrayFromType maps the
 * item type onto the slots it may occupy, and TypeComparator orders items by type with weapons
 * first.
 */
package game.model.item;

import android.content.Context;

import game.constant.E;
import game.data.EquipItemLibrary;
import game.model.Elemental;
import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.util.Comparator;

public class EquipItem extends Item
{
	private boolean isWeapon;
	private int[] hpApEffectArray;
	private int[] baseEffectArray;
	private Elemental[] elementalEffectArray;
	
	public EquipItem(int itemId, int imageId, int type, String name, String description, int remaining, int weight,
			int price, int onSaleAt, int materialId, boolean isWeapon, int[] hpApEffectArray, int[] baseEffectArray, Elemental[] elementalEffectArray)
	{
		super(itemId, imageId, type, name, description, remaining, weight, price, onSaleAt, materialId);
		this.isWeapon = isWeapon;
		this.hpApEffectArray = hpApEffectArray;
		this.baseEffectArray = baseEffectArray;
		this.elementalEffectArray = elementalEffectArray;
	}

	public boolean isWeapon()
	{
		return isWeapon;
	}

	/**
	 * Weapons with an item id of 100 or less count as swords.
	 */
	public boolean isSword()
	{
		return (isWeapon & getItemId() <= 100);
	}

	public boolean isProtectiveGear()
	{
		return (!isWeapon && getType() <= 5);
	}

	public boolean isAccessory()
	{
		return (getType() == E.ACCESSORY);
	}
	
	public void setWeapon(boolean isWeapon)
	{
		this.isWeapon = isWeapon;
	}

	public int[] getHpApEffectArray()
	{
		return hpApEffectArray;
	}

	public void setHpApEffectArray(int[] hpApEffectArray)
	{
		this.hpApEffectArray = hpApEffectArray;
	}

	public int[] getBaseEffectArray()
	{
		return baseEffectArray;
	}
	
	/**
	 * Returns 0 when the array is absent or the index lies past its end, so callers can ask for
	 * any slot without a length check.
	 */
	public int getBaseEffectAt(int index)
	{
		return (baseEffectArray != null && index < baseEffectArray.length ? baseEffectArray[index] : 0);
	}
	
	public int getTotalBaseEffect()
	{
		int totalEffect = 0;
		if (baseEffectArray != null)
		{
			for (Integer nextEffectValue : baseEffectArray)
			{
				totalEffect += nextEffectValue;
			}
		}
		return totalEffect;
	}

	public void setBaseEffectArray(int[] baseEffectArray)
	{
		this.baseEffectArray = baseEffectArray;
	}

	public Elemental[] getElementalEffectArray()
	{
		return elementalEffectArray;
	}

	/**
	 * Builds an array sized by Elemental.getTypeCount, with entry i taken from the elemental at
	 * index i of the effect array, so the effect array follows the same element order; null
	 * entries and an absent array give 0.
	 */
	public int[] getElementalAttackArray()
	{
		int[] elementalAttackArray = new int[Elemental.getTypeCount()];
		if (elementalEffectArray != null)
		{
			for (int i=0; i<elementalEffectArray.length; i++)
			{
				Elemental nextElemental = elementalEffectArray[i];
				elementalAttackArray[i] = (nextElemental != null ? nextElemental.getAttack().getValue() : 0);
			}
		}
		else
		{
			for (int i=0; i<Elemental.getTypeCount(); i++)
			{
				elementalAttackArray[i] = 0;
			}
		}
		return elementalAttackArray;
	}

	/**
	 * Same layout as the attack array but reads each elemental's resist value.
	 */
	public int[] getElementalResistArray()
	{
		int[] elementalResistArray = new int[Elemental.getTypeCount()];
		if (elementalEffectArray != null)
		{
			for (int i=0; i<elementalEffectArray.length; i++)
			{
				Elemental nextElemental = elementalEffectArray[i];
				elementalResistArray[i] = (nextElemental != null ? nextElemental.getResist().getValue() : 0);
			}
		}
		else
		{
			for (int i=0; i<Elemental.getTypeCount(); i++)
			{
				elementalResistArray[i] = 0;
			}
		}
		return elementalResistArray;
	}
	
	public void setElementalEffectArray(Elemental[] elementalEffectArray)
	{
		this.elementalEffectArray = elementalEffectArray;
	}
	
	/**
	 * Both hand types may go in either hand and accessories in any of the four accessory slots;
	 * every other type uses the slot whose index equals the type value.
	 */
	public int[] getPartIndexArrayFromType()
	{
		int[] partIndexArray;
		switch (getType())
		{
			case E.TWO_HAND:
			case E.ONE_HAND:
			{
				partIndexArray = new int[] {E.LEFT_HAND, E.RIGHT_HAND};
				break;
			}
			case E.ACCESSORY:
			{
				partIndexArray = new int[] {E.ACC_1, E.ACC_2,
									E.ACC_3, E.ACC_4};
				break;
			}
			default:
			{
				partIndexArray = new int[] {getType()};
				break;
			}
		}
		return partIndexArray;
	}
	
	/**
	 * Each array follows the base record as a count and then its entries, with a null array
	 * written as count 0; elementals write their own records.
	 */
	@Override
	public void persist(FileOutputStream fos) throws Exception
	{
		super.persist(fos);

		if (hpApEffectArray == null)
		{
			fos.write(PersistUtil.intToByteArray(0));
		}
		else
		{
			fos.write(PersistUtil.intToByteArray(hpApEffectArray.length));
			for (int i=0; i<hpApEffectArray.length; i++)
			{
				fos.write(PersistUtil.intToByteArray(hpApEffectArray[i]));
			}
		}

		if (baseEffectArray == null)
		{
			fos.write(PersistUtil.intToByteArray(0));
		}
		else
		{
			fos.write(PersistUtil.intToByteArray(baseEffectArray.length));
			for (int i=0; i<baseEffectArray.length; i++)
			{
				fos.write(PersistUtil.intToByteArray(baseEffectArray[i]));
			}
		}

		if (elementalEffectArray == null)
		{
			fos.write(PersistUtil.intToByteArray(0));
		}
		else
		{
			fos.write(PersistUtil.intToByteArray(elementalEffectArray.length));
			for (Elemental nextElementalEffect : elementalEffectArray)
			{
				nextElementalEffect.persist(fos);
			}
		}
	}
	
	/**
	 * Reads the three base fields itself instead of calling super.load, pulls the static data for
	 * that id from EquipItemLibrary, and then restores remaining and the undefined flag, which
	 * copyBaseItemData does not carry over.
	 */
	@Override
	public void load(Context c, DataInputStream dis) throws Exception
	{
		int equipItemId = dis.readInt();
		int remaining = dis.readInt();
		boolean isUndefined = PersistUtil.readBoolean(dis);

		EquipItem equipItem = EquipItemLibrary.getEquipItem(c, equipItemId, 0);
		copyBaseItemData(equipItem);
		setRemaining(remaining);
		setUndefined(isUndefined);
		this.isWeapon = EquipItemLibrary.isWeapon(equipItemId);
		int hpApEffectArraySize = dis.readInt();
		// A count of 0 leaves the field as it was, so a fresh instance keeps null, matching what
		// persist writes for a null array.
		if (hpApEffectArraySize > 0)
		{
			this.hpApEffectArray = new int[hpApEffectArraySize];
			for (int i=0; i<hpApEffectArraySize; i++)
			{
				this.hpApEffectArray[i] = dis.readInt();
			}
		}
		int baseEffectArraySize = dis.readInt();
		if (baseEffectArraySize > 0)
		{
			this.baseEffectArray = new int[baseEffectArraySize];
			for (int i=0; i<baseEffectArraySize; i++)
			{
				this.baseEffectArray[i] = dis.readInt();
			}
		}
		int elementalEffectArraySize = dis.readInt();
		// Unlike the two int arrays, a count of 0 yields an empty array rather than null.
		this.elementalEffectArray = new Elemental[elementalEffectArraySize];
		for (int i=0; i<elementalEffectArraySize; i++)
		{
			Elemental nextElementalEffect = new Elemental();
			this.elementalEffectArray[i] = nextElementalEffect.load(dis);
		}
	}

	public static class TypeComparator implements Comparator<Item>
	{
		@Override
		public int compare(Item item1, Item item2)
		{
			Integer itemType1 = item1.getType();
			Integer itemType2 = item2.getType();
			// When both are equipment of the same type, weapons sort ahead of non-weapons;
			// otherwise types compare in ascending order.
			if (itemType1 == itemType2 &&
				item1 instanceof EquipItem && item2 instanceof EquipItem)
			{
				EquipItem equipItem1 = (EquipItem) item1;
				EquipItem equipItem2 = (EquipItem) item2;
				
				if (equipItem1.isWeapon() && !equipItem2.isWeapon())
				{
					return -1;
				}
				if (!equipItem1.isWeapon() && equipItem2.isWeapon())
				{
					return 1;
				}
			}
			return itemType1.compareTo(itemType2);
		}
	}
}
