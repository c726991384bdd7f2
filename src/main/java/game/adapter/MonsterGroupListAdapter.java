/*
 * Maps monster groups to MonsterGroupItemView rows that cannot be selected, creating one view per
 * position. The list starts null, so setListItems must come before the list asks for a count.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.model.MonsterGroup;
import game.view.MonsterGroupItemView;

import java.util.List;

public class MonsterGroupListAdapter extends BaseAdapter {

	private Context context;

	private List<MonsterGroup> monsterGroupList;

	public MonsterGroupListAdapter(Context context) {
		this.context = context;
	}

	public void setListItems(List<MonsterGroup> monsterGroupList) {
		this.monsterGroupList = monsterGroupList;
	}

	public List<MonsterGroup> getMonsterGroupList() {
		return monsterGroupList;
	}

	public boolean areAllItemsSelectable() {
		return false;
	}

	public boolean isSelectable(int position) {
		return false;
	}

	@Override
	public int getCount() {
		// This fails while monsterGroupList is still null, meaning before setListItems.
		return monsterGroupList.size();
	}

	@Override
	public Object getItem(int position) {
		return monsterGroupList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is created on every call, and convertView is ignored.
		MonsterGroupItemView mgiv = new MonsterGroupItemView(this.context, monsterGroupList.get(position));
		return mgiv;
	}

} // MonsterGroupListAdapter
