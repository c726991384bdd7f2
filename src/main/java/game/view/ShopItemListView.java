/*
 * Shows the shop's items for sale as a filterable list of ShopItemView rows. init wires the click
 * and key listeners, then loadItemList fetches the full sale list once into allShopListItem and
 * shows it. Each later reloadList narrows that stored list through filterItem and puts the result
 * in a fresh ShopItemListAdapter. So loadItemList must run before any filtering; until then the
 * source list is empty.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import game.activity.R;
import game.adapter.ShopItemListAdapter;
import game.constant.I;
import game.data.ItemLibrary;
import game.logic.ShopItemLogic;
import game.model.item.Item;
import game.util.DialogUtil;
import game.view.list.FilterListView;

import java.util.ArrayList;
import java.util.List;

public class ShopItemListView extends FilterListView {
	
	private Context context;
	/**
	 * The full sale list from the last loadItemList; filterItem always reads from this, so
	 * repeated filters never narrow an already filtered result.
	 */
	private List<Item> allShopListItem = new ArrayList<Item>();
	/**
	 * Output of the last filterItem call, handed to the adapter by reloadList; with no filter it
	 * is the very same list object as allShopListItem.
	 */
	private List<Item> shopListItem = new ArrayList<Item>();
	
	public ShopItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Listeners are set before the adapter so that rows are clickable as soon as they appear.
	 */
	public void init(){
		registerListener();
		loadItemList();
	}
	
	public void registerListener() {
		this.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(view instanceof ShopItemView) {
					showItemInfo(((ShopItemView) view).getItem());
				}
			}
		});
		
		this.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
            	// Only key-down is handled, so one press changes the count once rather than again
            	// on release.
            	if (event.getAction() == KeyEvent.ACTION_DOWN) {
            		if(v instanceof ShopItemListView) {
           				View selected = ((ShopItemListView) v).getSelectedView();
           				// Left and right change the quantity of the selected row and consume the
           				// key; any other key, or no ShopItemView selected, returns false so normal
           				// list navigation still works.
           				if(selected instanceof ShopItemView){
            				if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
            					((ShopItemView)selected).decreaseCount();
            	    			return true;
	            			} else if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT) {
	            				((ShopItemView)selected).increaseCount();
	        	    			return true;
	            			}
           				}
            		} else if (v != null) {
        				Log.e("V-class", v.getClass().getName());
            		} else {
        				Log.e("V-class", "is NULL");
            		}
            	}
                return false;
            }
        });
	}
	
	private void showItemInfo(Item selectedItem){
		// instanceof is false for null, so this doubles as a null guard for a row without an item.
		if(selectedItem instanceof Item) {
			String itemData = context.getString(R.string.dialog_label_use, selectedItem.getTypeString());
			itemData += "\n" + context.getString(R.string.dialog_label_weight, selectedItem.getWeight());
			itemData += "\n\n" + selectedItem.getDescription();
			DialogUtil.showInfoDialog(context, selectedItem.getName(), itemData, "OK");
		}
	}
	
	public List<Item> getShopItemList() {
		// Assumes an adapter is already set, as loadItemList or reloadList does.
		ShopItemListAdapter sila = (ShopItemListAdapter) this.getAdapter();		
		return sila.getShopItemList();
	}
	
	public void loadItemList() {
		ShopItemListAdapter sila = new ShopItemListAdapter(context);
		allShopListItem = ShopItemLogic.getShopItemForSale(context);
		sila.setShopListItems(allShopListItem);
		this.setAdapter(sila);
	}
	
	public void filterItem(int filterBy) {
		List<Item> tempItemList = new ArrayList<Item>();
		List<Item> shopItemList = allShopListItem;
		
		// -1 means no filter: 1 potion, 2 medicine, 3 mirror, 4 common field, 5 everything else
		if(filterBy!=I.FILTER_NONE) {			
			// isEtc is whatever matches none of the four named groups. An item in two groups
			// appears under either filter. For a given filterBy only its own branch can match, so
			// no item is added twice. A value that is neither FILTER_NONE nor one of the five
			// groups yields an empty list.
			boolean isPotion, isMedicine, isCommonField, isMirror, isEtc;
			for(Item nextShopItem : shopItemList) {
				int nextShopItemId = nextShopItem.getItemId();
				isPotion = ItemLibrary.isPotion(nextShopItemId);
				isMedicine = ItemLibrary.isMedicine(nextShopItemId);
				isCommonField = ItemLibrary.isCommonField(nextShopItemId);
				isMirror = ItemLibrary.isMirror(nextShopItemId);
				isEtc = !(isPotion || isMedicine || isCommonField || isMirror);
				
				if(filterBy==I.FILTER_POTION && isPotion) {
					tempItemList.add(nextShopItem);
				} else if(filterBy==I.FILTER_MEDICINE && isMedicine) {
					tempItemList.add(nextShopItem);
				} else if(filterBy==I.FILTER_COMMON_FIELD && isCommonField) {
					tempItemList.add(nextShopItem);
				} else if(filterBy==I.FILTER_MIRROR && isMirror) {
					tempItemList.add(nextShopItem);
				} else if(filterBy==I.FILTER_ETC && isEtc) {
					tempItemList.add(nextShopItem);
				}
			}
		} else {
			tempItemList = shopItemList;
		}
		
		this.shopListItem = tempItemList;
	}
	
	@Override
	public void reloadList(int objectTypeFilter, int filterBy, int sortBy) {
		Log.i("ShopItemListView", "reloadList() get called with filterBy: " + filterBy);
		// A new adapter is built on each reload instead of updating the old one, so the view
		// always shows exactly the filtered list.
		ShopItemListAdapter sila = new ShopItemListAdapter(context);
		filterItem(filterBy);
		sila.setShopListItems(shopListItem);
		this.setAdapter(sila);
	}

}
