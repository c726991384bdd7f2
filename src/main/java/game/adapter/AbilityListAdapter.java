/*
 * Supplies non-selectable rows for ability lists. The row type depends on the hosting screen:
 * inside AbilityActivity each ability is paired with its FieldAbility, found by ability id, and
 * drawn as an AbilityView; elsewhere it is drawn as a centered progress view. setListItems must be
 * called before the list asks for a count or a row.
 */
package game.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import game.activity.AbilityActivity;
import game.model.ability.Ability;
import game.model.ability.FieldAbility;
import game.view.AbilityProgressView;
import game.view.AbilityView;

import java.util.List;

public class AbilityListAdapter extends BaseAdapter {

	private Context context;
	
	private List<Ability> abilityList;
	
	private List<FieldAbility> fieldAbilityList;

	public AbilityListAdapter(Context context) {
		this.context = context;
	} 
	
	public void setListItems(List<Ability> abilityList) {
		this.abilityList = abilityList;	
	}
	
	public List<Ability> getListItems() {	
		return abilityList;
	}
	
	public void setFieldAbilityList(List<FieldAbility> fieldAbilityList) {	
		this.fieldAbilityList = fieldAbilityList;
	}
	
	public List<FieldAbility> getFieldAbiliyList() {	
		return fieldAbilityList;
	}
		
	public boolean areAllItemsSelectable() {
		return false;
	}

	public boolean isSelectable(int position) {
		return false;
	}
	
	@Override
	public int getCount() {
		// abilityList starts out null, so this fails until setListItems has supplied a list.
		return abilityList.size();
	}

	@Override
	public Object getItem(int index) {
		return abilityList.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is built on every call and convertView is not reused, so each row always
		// reflects the current ability data.
		Ability ability = abilityList.get(position);

		FieldAbility fieldAbility = null;
		
		// Without a field-ability list, every row receives a null FieldAbility.
		if (fieldAbilityList != null) {
			fieldAbility = this.findFieldAbility(ability);
		} 
		
		LinearLayout layout = null;
		
		if (context instanceof AbilityActivity) {
			layout = new AbilityView(this.context, ability, fieldAbility);
		} else {
			AbilityProgressView apv = new AbilityProgressView(context, ability);
			apv.setGravity(Gravity.CENTER);
			layout = apv;
		}

		return layout;		
	} // getView()
	
	/**
	 * A linear search that returns the first field ability whose id matches, or null when there is
	 * none.
	 */
	private FieldAbility findFieldAbility(Ability ability) {
		for (FieldAbility nextFieldAbility : fieldAbilityList) {
			if ( nextFieldAbility.getAbilityId() == ability.getAbilityId() ) {
				// found 
				return nextFieldAbility;
			}
		}
		return null;
	} // findFieldAbility()
	
} // AbilityListAdapter
