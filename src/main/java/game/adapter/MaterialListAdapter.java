/*
 * Supplies one row per material to a list view, reading from whatever list setListItems last gave
 * it.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.model.material.Material;
import game.view.MaterialView;

import java.util.ArrayList;
import java.util.List;

/**
 * One new view per row. The list starts empty.
 */
public class MaterialListAdapter extends BaseAdapter {

	private List<Material> materialList = new ArrayList<Material>();

	private Context context;
	
	public MaterialListAdapter(Context context) {
		this.context = context;
	}

	public void setListItems(List<Material> materialList) {
		// The caller's list is kept as the same reference, not copied. Later changes to it appear
		// the next time the rows are built.
		this.materialList = materialList;	
	} 
	
	@Override
	public int getCount() {
		return materialList.size();
	}

	@Override
	public Object getItem(int position) {
		return materialList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Material material = materialList.get(position);
		
		// convertView is ignored, so each row gets a newly built MaterialView.
		return new MaterialView(this.context, material);		
	} // getView()
	
} // MaterialListAdapter
