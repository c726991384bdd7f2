/*
 * Maps material wisdom entries to MaterialWisdomView rows that cannot be selected. A new view is
 * built for each position. The list starts empty, so nothing is shown until setListItems is
 * called.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.model.material.MaterialWisdom;
import game.view.MaterialWisdomView;

import java.util.ArrayList;
import java.util.List;

public class MaterialWisdomListAdapter extends BaseAdapter {

	/**
	 * The empty default keeps getCount at 0 rather than failing before data arrives.
	 */
	private List<MaterialWisdom> materialWisdomList = new ArrayList<MaterialWisdom>();

	private Context context;
	
	public MaterialWisdomListAdapter(Context context) {
		this.context = context;
	}

	public void setListItems(List<MaterialWisdom> materialWisdomList) {
		this.materialWisdomList = materialWisdomList;	
	} 
	
	public List<MaterialWisdom> getMaterialWisdomList() {	
		return materialWisdomList;
	}
		
	public boolean areAllItemsSelectable() {
		return false;
	}

	public boolean isSelectable(int position) {
		return false;
	}
	
	@Override
	public int getCount() {
		return materialWisdomList.size();
	}

	@Override
	public Object getItem(int position) {
		return materialWisdomList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MaterialWisdom materialWisdom = materialWisdomList.get(position);
		
		// convertView is not reused, so each call builds a fresh view from the entry.
		return new MaterialWisdomView(this.context, materialWisdom);		
	} // getView()
	
} // MaterialWisdomListAdapter
