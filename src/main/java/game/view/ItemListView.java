/*
 * A list of inventory items or equipment shared by three screens. Each listener checks the
 * concrete type of the hosting context and forwards the selection, click or long press to the
 * matching activity, so the same gesture does different things per screen and nothing under any
 * other host. loadItemList and loadEquipItemList always build a fresh adapter with filter -1.
 * reloadItemList reuses the current adapter, applies the filter and the sort, and then attaches it
 * again.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import game.activity.EquipActivity;
import game.activity.IdentifyItemActivity;
import game.activity.ItemActivity;
import game.adapter.ItemListAdapter;
import game.constant.I;
import game.logic.GameItemLogic;
import game.model.item.EquipItem;
import game.model.item.Item;

import java.util.Collections;

public class ItemListView extends ListView { 
	
	private Context context;
	ItemListAdapter adapter;
	
	/**
	 * Stays -1 until the first select or click; it is updated after forwarding and is not reset
	 * when the list reloads.
	 */
	private int lastSelectedIndex = -1;
	
	public ItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	
		setFocusable(true);
	    setFocusableInTouchMode(true);
	    
	    registerListener();
	}
	
	public void registerListener() {
	    // On item select
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                
            	// Selecting only records the index. When selection is lost, only the equip screen
            	// reacts, by hiding its info view.
            	if (context instanceof ItemActivity) {
            		((ItemActivity) context).setSelectedItemIndex(position);
            	} else if (context instanceof EquipActivity) {
            		((EquipActivity) context).setSelectedItemIndex(position);
            	} else if (context instanceof IdentifyItemActivity) {
            		((IdentifyItemActivity) context).setSelectedItemIndex(position);
            	}
            	lastSelectedIndex = position;
            }
            public void onNothingSelected(AdapterView<?> adapter) {
            	if (context instanceof ItemActivity) {
            		// nothing to hide on the item screen
            	} else if (context instanceof EquipActivity) {
            		((EquipActivity) context).hideEquipInfoView();
            	}
            }
        });
        
        // On click
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// A tap selects on every screen. On the item screen it also requests using the
				// item, and on the identify screen it identifies at once; the equip screen only
				// selects.
				if (context instanceof ItemActivity) {
            		((ItemActivity) context).setSelectedItemIndex(position);
            		((ItemActivity) context).requestUseItem();
            	} else if (context instanceof EquipActivity) {
            		((EquipActivity) context).setSelectedItemIndex(position);
            	} else if (context instanceof IdentifyItemActivity) {
            		((IdentifyItemActivity) context).setSelectedItemIndex(position);
            		((IdentifyItemActivity) context).identifySelectedItem();
            	}
				lastSelectedIndex = position;
			}
		});
                
        // On hold & press (item)
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
            	if (context instanceof ItemActivity) {
            		((ItemActivity) context).setSelectedItemIndex(position);
            	} else if (context instanceof EquipActivity) {
            		((EquipActivity) context).setSelectedItemIndex(position);
            		((EquipActivity) context).equipOrDiscardItem();
            	}            	
                // Returning false reports the long press as not consumed, after equipOrDiscardItem
                // has already run on the equip screen.
                return false;
            }
        });
	}
		
	public void loadItemList() {
		ItemListAdapter ila = new ItemListAdapter(context);
		// Both loaders pass -1 as the filter, unlike reloadItemList, which applies the caller's
		// filterBy.
		ila.setItemFilter(-1);		
		ila.setAndCacheListItem(GameItemLogic.getItemList(I.FILTER_OBJ_ITEM));
		
        setAdapter(ila);
	}
	
	public void loadEquipItemList() {
		ItemListAdapter ila = new ItemListAdapter(context);
		ila.setItemFilter(-1);		
		ila.setAndCacheListEquipItem(GameItemLogic.getItemList(I.FILTER_OBJ_EQUIP_ITEM));
		
        setAdapter(ila);
	}
	
	public void reloadItemList(int objectTypeFilter, int filterBy, int sortType) {
		ItemListAdapter ila = null;
		// An existing adapter is reused, which assumes the one attached is an ItemListAdapter;
		// otherwise the cast throws.
		if (getAdapter() == null) {
			ila = new ItemListAdapter(context);
		} else {
			ila = (ItemListAdapter) getAdapter();
		}
		
		ila.setItemFilter(filterBy);
		
		// 1: items, 2: equipment
		if (objectTypeFilter == I.FILTER_OBJ_ITEM) {
			ila.setListItems(GameItemLogic.getItemList(I.FILTER_OBJ_ITEM));
		} else {
			ila.setListEquipItems(GameItemLogic.getItemList(I.FILTER_OBJ_EQUIP_ITEM));
		}
		
		// 0: by name, 1: by type, 2: by remaining
		if (sortType == I.SORT_BY_NAME) {
			// Sorts the list returned by getItemList in place. Type sorting uses the equipment
			// comparator only for FILTER_OBJ_EQUIP_ITEM, and an unknown sortType keeps the load
			// order.
			Collections.sort(ila.getItemList(), new Item.NameComparator());
		} else if (sortType == I.SORT_BY_TYPE) {
			if (objectTypeFilter == I.FILTER_OBJ_EQUIP_ITEM) {
				Collections.sort(ila.getItemList(), new EquipItem.TypeComparator());
			} else {
				Collections.sort(ila.getItemList(), new Item.TypeComparator());
			}			
        } else if (sortType == I.SORT_BY_REMAINING) {
        	Collections.sort(ila.getItemList(), new Item.RemainingComparator());
        }
		
        // Setting the adapter again, even when it is the same object, makes the list rebuild its
        // rows from the filtered and sorted data.
        setAdapter(ila);		
	}
	
}
