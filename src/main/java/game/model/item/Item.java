/*
 * Represents a stack of one inventory item: catalogue data plus a remaining count, an undefined
 * flag that hides the name, and a selectable flag. Consuming or discarding lowers the count and
 * adjusts the current character's carried weight through V.gameEngine, and consumeItem hands an
 * emptied stack to GameItemLogic for removal. Only id, remaining and the undefined flag are
 * persisted; load restores the rest from ItemLibrary via copyBaseItemData. Nested comparators sort
 * by type, name or count.
 */
package game.model.item;

import android.content.Context;

import game.data.ItemLibrary;
import game.logic.GameItemLogic;
import game.persist.PersistUtil;
import game.util.LanguageUtil;
import game.util.V;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.util.Comparator;

public class Item
{
	private boolean isUndefined;
	private int itemId;
	private int imageId;
	private int type;
	private int usageType;
	private int effectRange;

	private String name;
	private String description;
	private int remaining;
	private int weight;
	private int price;
	private int onSaleAt;
	private int materialId;

	private boolean isSelectable;

	public Item()
	{
	}

	/**
	 * Equipment constructor: usage type and effect range default to 0.
	 */
	public Item(int itemId, int imageId, int type, String name, String description, int remaining, int weight,
			int price, int onSaleAt, int materialId)
	{
		this.itemId = itemId;
		this.imageId = imageId;
		this.type = type;
		this.usageType = 0;
		this.effectRange = 0;
		this.name = name;
		this.description = description;
		this.remaining = remaining;
		this.weight = weight;
		this.price = price;
		this.onSaleAt = onSaleAt;
		this.materialId = materialId;
		this.isSelectable = true;
	}

	/**
	 * Items built without a material get materialId -1.
	 */
	public Item(int itemId, int imageId, int type, int usageType, int effectRange, String name, String description, int remaining, int weight,
			int price, int onSaleAt)
	{
		this.itemId = itemId;
		this.imageId = imageId;
		this.type = type;
		this.usageType = usageType;
		this.effectRange = effectRange;
		this.name = name;
		this.description = description;
		this.remaining = remaining;
		this.weight = weight;
		this.price = price;
		this.onSaleAt = onSaleAt;
		this.materialId = -1;
		this.isSelectable = true;
	}

	public Item(int itemId, int imageId, int type, int usageType, int effectRange, String name, String description, int remaining, int weight,
			int price, int onSaleAt, int materialId)
	{
		this.itemId = itemId;
		this.imageId = imageId;
		this.type = type;
		this.usageType = usageType;
		this.effectRange = effectRange;
		this.name = name;
		this.description = description;
		this.remaining = remaining;
		this.weight = weight;
		this.price = price;
		this.onSaleAt = onSaleAt;
		this.materialId = materialId;
		this.isSelectable = true;
	}

	public int getItemId()
	{
		return itemId;
	}

	public void setItemId(int itemId)
	{
		this.itemId = itemId;
	}

	public int getImageId()
	{
		return imageId;
	}

	public void setImageId(int imageId)
	{
		this.imageId = imageId;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getUsageType()
	{
		return usageType;
	}

	public void setUsageType(int usageType)
	{
		this.usageType = usageType;
	}

	public int getEffectRange()
	{
		return effectRange;
	}

	public void setEffectRange(int effectRange)
	{
		this.effectRange = effectRange;
	}

	public String getName()
	{
		return isUndefined ? "???" : name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public int getRemaining()
	{
		return remaining;
	}

	public void setRemaining(int remaining)
	{
		this.remaining = remaining;
	}

	public boolean decreaseRemaining()
	{
		return decreaseRemainingBy(1);
	}

	/**
	 * Returns true while at least one remains, so false means the stack is empty; the count itself
	 * may reach 0 or below.
	 */
	public boolean decreaseRemainingBy(int amount)
	{
		this.remaining -= amount;
		return (this.remaining > 0);
	}

	public void increaseRemaining(int amount)
	{
		this.remaining += amount;
	}

	/**
	 * Only usage type 0 uses up a unit. When that was the last one the stack is removed from the
	 * inventory; otherwise one unit's weight is taken off the character's carried capacity.
	 */
	public void consumeItem()
	{
		if (usageType == 0)
		{
			if (!decreaseRemaining())
			{
				GameItemLogic.removeItemFromInventory(this);
			}
			else
			{
				V.gameEngine.getCharacter().addToCapacityValue(-this.weight);
			}
		}
	}

	/**
	 * Takes one unit's weight off the carried capacity before decreasing, and returns true when no
	 * units remain.
	 */
	public boolean discardItem()
	{
		V.gameEngine.getCharacter().addToCapacityValue(-this.weight);
		return !decreaseRemaining();
	}

	public int getWeight()
	{
		return weight;
	}

	public void setWeight(int weight)
	{
		this.weight = weight;
	}

	public boolean isSelectable()
	{
		return isSelectable;
	}

	public void setSelectable(boolean isSelectable)
	{
		this.isSelectable = isSelectable;
	}

	public boolean isUndefined()
	{
		return isUndefined;
	}

	public void setUndefined(boolean isUndefined)
	{
		this.isUndefined = isUndefined;
	}

	public int getPrice()
	{
		return price;
	}

	public void setPrice(int price)
	{
		this.price = price;
	}

	public int getOnSaleAt()
	{
		return onSaleAt;
	}

	public void setOnSaleAt(int onSaleAt)
	{
		this.onSaleAt = onSaleAt;
	}

	public int getMaterialId()
	{
		return materialId;
	}
	
	/**
	 * Maps type values 0 to 4 onto the localized usage labels in LanguageUtil; any other value
	 * gets the undefined label.
	 */
	public String getTypeString()
	{
		String itemUsageAnyhere;
		switch (type)
		{
			case 0:
			{
				itemUsageAnyhere = LanguageUtil.itemUsageAnyhere;
				break;
			}
			case 1:
			{
				itemUsageAnyhere = LanguageUtil.itemUsageField;
				break;
			}
			case 2:
			{
				itemUsageAnyhere = LanguageUtil.itemUsageBattle;
				break;
			}
			case 3:
			{
				itemUsageAnyhere = LanguageUtil.itemUsageEvent;
				break;
			}
			case 4:
			{
				itemUsageAnyhere = LanguageUtil.itemUsageAutomatic;
				break;
			}
			default:
			{
				itemUsageAnyhere = LanguageUtil.itemUsageUndefined;
				break;
			}
		}
		return itemUsageAnyhere;
	}

	/**
	 * Copies the catalogue fields but not remaining or isUndefined, which stay as they are on this
	 * instance. The name is read through getName, so a source marked undefined passes on "???".
	 */
	public void copyBaseItemData(Item item)
	{
		this.itemId = item.getItemId();
		this.imageId = item.getImageId();
		this.type = item.getType();
		this.usageType = item.getUsageType();
		this.effectRange = item.getEffectRange();
		this.name = item.getName();
		this.description = item.getDescription();
		this.weight = item.getWeight();
		this.isSelectable = true;
		this.price = item.getPrice();
		this.onSaleAt = item.getOnSaleAt();
		this.materialId = item.getMaterialId();
	}

	/**
	 * Record layout: item id, remaining count, then the undefined flag as one byte; load and
	 * EquipItem.load read it back in this order.
	 */
	public void persist(FileOutputStream fos) throws Exception
	{
		fos.write(PersistUtil.intToByteArray(itemId));
		fos.write(PersistUtil.intToByteArray(remaining));
		fos.write(PersistUtil.booleanToByte(isUndefined));
	}

	/**
	 * remaining and isUndefined are set before copying, and copyBaseItemData leaves them
	 * untouched, so they keep the stored values.
	 */
	public void load(Context c, DataInputStream dis) throws Exception
	{
		this.itemId = dis.readInt();
		this.remaining = dis.readInt();
		this.isUndefined = PersistUtil.readBoolean(dis);

		Item item = ItemLibrary.getItem(c, itemId, remaining);
		this.copyBaseItemData(item);
		item.setRemaining(remaining);
		item.setUndefined(isUndefined);
	}

	public static class TypeComparator implements Comparator<Item>
	{
		@Override
		public int compare(Item item1, Item item2)
		{
			Integer itemType1 = item1.getType();
			Integer itemType2 = item2.getType();
			return itemType1.compareTo(itemType2);
		}
	}

	public static class NameComparator implements Comparator<Item>
	{
		@Override
		public int compare(Item item1, Item item2)
		{
			// Compares displayed names, so undefined items sort under "???".
			return item1.getName().compareTo(item2.getName());
		}
	}

	public static class RemainingComparator implements Comparator<Item>
	{
		@Override
		public int compare(Item item1, Item item2)
		{
			Integer itemRemaining1 = item1.getRemaining();
			Integer itemRemaining2 = item2.getRemaining();
			// Arguments are swapped so larger stacks come first.
			return itemRemaining2.compareTo(itemRemaining1);
		}
	}
}
