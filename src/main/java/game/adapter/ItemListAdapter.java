/*
 * Supplies item rows for item and equipment lists, with an optional type filter. When itemFilter
 * is -1, the supplied list is used as given. Any other value makes the setters ignore their
 * argument and rebuild the list from GameItemLogic. getView decides whether each item can be used
 * in the current game state, and stores that on the item so that isSelectable can report it later.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.constant.I;
import game.logic.GameItemLogic;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.util.C;
import game.util.V;
import game.view.ItemView;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends BaseAdapter {

	private Context context;
	
	private List<Item> itemList = new ArrayList<Item>();
	
	/**
	 * -1 means no filtering in setListItems and setListEquipItems.
	 */
	private int itemFilter = -1;

	public ItemListAdapter(Context context) {
		this.context = context;
	}

	public void addItem(Item item) {
		itemList.add(item);
	}
	
	/**
	 * These simply delegate to the filtering setters.
	 */
	public void setAndCacheListItem(List<Item> itemList) {	
		setListItems(itemList);
	}

	public void setAndCacheListEquipItem(List<Item> itemList) {	
		setListEquipItems(itemList);
	}
	
	public List<Item> getItemList() {	
		return this.itemList;
	}
	
	public void setSortedItems(List<Item> itemList) {	
		this.itemList = itemList;
	}
	
	public void setListItems(List<Item> itemList) {
		
		if (itemFilter == -1) {
			// set all
			this.itemList = itemList;
		} else {
			this.filterItem();
		}
	}
	
	/**
	 * Filters 0 and 3 keep only items of exactly that type. Any other filter keeps that type plus
	 * type 0, and filter 2 also keeps type 4. The field gets the filtered list, but the returned
	 * value is the local, unfiltered source list from GameItemLogic.
	 */
	public List<Item> filterItem() {

		List<Item> tempItemList = new ArrayList<Item>();

		List<Item> itemList = GameItemLogic.getItemList(I.FILTER_OBJ_ITEM);

		for (Item nextItem : itemList) {
			
			if ((itemFilter == 0) 
					|| (itemFilter == 3)) {

				if (nextItem.getType() == itemFilter) {
					tempItemList.add(nextItem);
				}
			} else if (nextItem.getType() == 0
					|| nextItem.getType() == itemFilter) {
				tempItemList.add(nextItem);
			} else if ((nextItem.getType() == 4)
					&& itemFilter == 2) {
				tempItemList.add(nextItem);
			}
		} // for()

		this.itemList = tempItemList;
		
		return itemList;
	}
	
	public void setListEquipItems(List<Item> itemList) {
		
		if (itemFilter == -1) {
			// set all
			this.itemList = itemList;
		} else {
			this.filterEquipItem();
		}
	}	
	
	/**
	 * Only EquipItem entries are kept. Undefined items appear only under FILTER_UNDEFINED, and
	 * defined ones are matched as weapon, protective gear or accessory. FILTER_NONE keeps the
	 * whole source list. The filtered field is what gets returned.
	 */
	public List<Item> filterEquipItem() {
		List<Item> tempItemList = new ArrayList<Item>();
		List<Item> equipItemList = GameItemLogic.getItemList(I.FILTER_OBJ_EQUIP_ITEM);

		if (itemFilter != I.FILTER_NONE) {
			for (Item nextItem : equipItemList) {			
				if (nextItem instanceof EquipItem) {
					EquipItem nextEquipItem = (EquipItem) nextItem;

					if (nextItem.isUndefined() == true) {
						if (itemFilter == I.FILTER_UNDEFINED) {
							tempItemList.add(nextItem);	
						}	
					} else {
						if (itemFilter == I.FILTER_WEAPON
								&& nextEquipItem.isWeapon() == true) {
							tempItemList.add(nextItem);
						} else if (itemFilter == I.FILTER_PROTECTIVE_GEAR
								&& nextEquipItem.isProtectiveGear() == true) {
							tempItemList.add(nextItem);
						} else if (itemFilter == I.FILTER_ACCESSORY
								&& nextEquipItem.isAccessory() == true) {
							tempItemList.add(nextItem);
						}
					}
				}
			}
		} else {
			// no filter
			tempItemList = equipItemList;						
		}

		this.itemList = tempItemList;
		
		return itemList;
	}

	public int getItemFilter() {
		return itemFilter;
	}

	public void setItemFilter(int itemFilter) {
		this.itemFilter = itemFilter;
	} 
	
	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	public boolean areAllItemsSelectable() {
		return false;
	}

	/**
	 * An out-of-range position yields false instead of throwing. The flag read here is the one the
	 * last getView call set.
	 */
	public boolean isSelectable(int position) {
		
		boolean result = false;
		
		try {
			result = itemList.get(position).isSelectable();
		} catch (IndexOutOfBoundsException e) {}
		
		return result;	
	}
	
	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new ItemView is created each time, and the item itself is updated as a side effect.
		ItemView iv = new ItemView(this.context, itemList.get(position));
	
		Item nextItem = itemList.get(position);
		
		// ANYWHERE items are always usable. AT_FIELD items are usable only in the field state, and
		// ON_BATTLE items only in the battle state. Any other case is disabled.
		if (nextItem.getType() == I.ANYWHERE) {
			nextItem.setSelectable(true);
			iv.setEnabled(true);
		} else if (nextItem.getType() == I.AT_FIELD 
				&& V.state == C.FIELD_STATE) {

			// Item id 3 stays disabled while the current stage index is 15, even in the field.
			if (nextItem.getItemId() == 3 
					&& V.gameEngine.getCurrentStageIndex() == 15) {

				nextItem.setSelectable(false);
				iv.setEnabled(false);
			} else {
				nextItem.setSelectable(true);
				iv.setEnabled(true);
			}
		} else if (nextItem.getType() == I.ON_BATTLE 
				&& V.state == C.BATTLE_STATE ) {
			
			nextItem.setSelectable(true);
			iv.setEnabled(true);
		} else {		
			nextItem.setSelectable(false);
			iv.setEnabled(false);
		}
		
		return iv;		
	} // getView()
	
} // ItemListAdapter
