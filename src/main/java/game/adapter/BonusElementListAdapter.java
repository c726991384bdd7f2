/*
 * Adapts bonus elements into rows that show how much bonus is left. Each row is enabled only when
 * the remaining bonus covers that element's cost. setRemainingBonus must be called before rows are
 * built, because getView reads it.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.model.BonusElement;
import game.view.BonusElementView;

import java.util.ArrayList;
import java.util.List;

public class BonusElementListAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list, so the adapter reports zero rows before setListItems is called.
	 */
	private List<BonusElement> bonusElementList = new ArrayList<BonusElement>();
	private int remainingBonus;
	
	private Context context;
	
	public BonusElementListAdapter(Context context) {
		this.context = context;
	}
	
	public void setListItems(List<BonusElement> bonusElementList) {
		this.bonusElementList = bonusElementList;	
	} 
	
	public List<BonusElement> getListItems() {	
		return bonusElementList;
	}
		
	public boolean areAllItemsSelectable() {
		return false;
	}

	public boolean isSelectable(int position) {
		return false;
	}
	
	public void setRemainingBonus(int remainingBonus) {
		this.remainingBonus = remainingBonus;
	}
	
	@Override
	public int getCount() {
		return bonusElementList.size();
	}

	@Override
	public Object getItem(int position) {
		return bonusElementList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BonusElement bonusElement = bonusElementList.get(position);
		
		BonusElementView bonusElementView = new BonusElementView(this.context, bonusElement, remainingBonus);
		
		// For example, 3 remaining against a cost of 5 disables the row, while 5 against 5 enables
		// it.
		if (remainingBonus < bonusElement.getRequiredBonus()) {
			bonusElementView.setEnabled(false);
		} else {
			bonusElementView.setEnabled(true);
		}

		return bonusElementView;		
	} // getView()
	
} // BonusElementListAdapter
