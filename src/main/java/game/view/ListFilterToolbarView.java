/*
 * Builds a row of image buttons, one per ListFilterItem, and keeps one of them marked as the
 * active filter. setParams or addListFilter must fill the item list before init, which creates
 * each button, stores it back on its item and selects the first item's filterType. A click goes to
 * applyFilter, which records the new filterType, asks the FilterListView to reload with it, and
 * then repaints every button so only the matching one has the warning background.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import game.activity.R;
import game.model.ListFilterItem;
import game.view.list.FilterListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the listFilterItemList to build the toolbar and display its image.
 * Handles all display and reloading of list when clicked
 */
public class ListFilterToolbarView extends LinearLayout {

	/**
	 * Copied onto each button inside init, so changing it afterwards has no effect on buttons
	 * already built.
	 */
	public boolean focusable = true;
	/**
	 * Used as both width and height of every button's layout params, in pixels; it must be set
	 * before init to matter.
	 */
	public int buttonSize = 50;
	
	// determines which filter to apply to the ListView
	public int filterType;
	public int sortType;

	/**
	 * May stay null, in which case applyFilter only updates filterType and the highlight without
	 * reloading any list.
	 */
	FilterListView filterListView;
	List<ListFilterItem> listFilterItemList;

	public ListFilterToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Replaces the whole item list, so items added earlier through addListFilter are dropped; it
	 * must be called before init.
	 */
	public void setParams(FilterListView filterListView, List<ListFilterItem> listFilterItemList, boolean focusable) {
		this.filterListView = filterListView;
		this.listFilterItemList = listFilterItemList;
		this.focusable = focusable;
	}
	

	/**
	 * The list must hold at least one item: after the loop the first item's filterType becomes the
	 * initial filter, and an empty list makes get(0) throw IndexOutOfBoundsException.
	 */
	public void init(Context context) {
		if(listFilterItemList == null) {
			listFilterItemList = new ArrayList<ListFilterItem>();
		}
		
		// The loop variable is final so the click listener can capture its own item's filterType.
		for(final ListFilterItem nextListFilterItem : listFilterItemList) {
			ImageButton nextImageButton = new ImageButton(context);
			nextImageButton.setFocusable(focusable);
			nextImageButton.setBackgroundResource(R.drawable.button_background);

			nextImageButton.setImageResource(nextListFilterItem.imageId);
			nextImageButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// Each button passes the filterType of the item it was built from, not an
					// index.
					applyFilter(nextListFilterItem.filterType);
				}

			});

			// add imageButton to view
			addView(nextImageButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
			
			// update list item with imageButton reference
			nextListFilterItem.imageButton = nextImageButton;
			
			// check if it is visible
			if(!nextListFilterItem.isVisible) {
				// A GONE button takes no space in the row, but it keeps its imageButton reference
				// and still gets highlight updates.
				nextImageButton.setVisibility(View.GONE);
			}
		}
		
		// initialize filter type
		filterType = listFilterItemList.get(0).filterType;
		// Runs after filterType is set so the first item's button starts highlighted.
		this.updateDisplay();
	}
	

	public void applyFilter(int filterBy) {
		filterType = filterBy;
		
		if(filterListView != null) {
			filterListView.reloadList(-1, filterType, -1);
		}

		updateDisplay();
	}

	public void updateDisplay() {
		// Relies on init having stored each item's imageButton; items added after init have no
		// button to update.
		for(ListFilterItem nextListFilterItem : listFilterItemList) {
			updateFilterIndicator(nextListFilterItem.filterType, nextListFilterItem.imageButton);
		}
	}

	private void updateFilterIndicator(int filterBy, ImageButton imageButton) {
		// For example, with filterType 2 the item whose filterType is 2 gets the warning
		// background and every other item gets the plain one.
		if(this.filterType == filterBy) {

			imageButton.setBackgroundResource(R.drawable.button_background_warning);
		}
		else {
			imageButton.setBackgroundResource(R.drawable.button_background);
		}

	}
	
	/**
	 * Only appends to the list and builds no button, so it must come before init for the item to
	 * appear.
	 */
	public void addListFilter(ListFilterItem listFilterItem) {
		if(listFilterItemList == null) {
			listFilterItemList = new ArrayList<ListFilterItem>();
		}
		
		listFilterItemList.add(listFilterItem);
	}
}
