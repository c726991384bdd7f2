/*
 * Turns a list of battle cards into CardView rows, building a new view for each position. The list
 * starts empty, so zero rows are shown until setListItems is called.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.model.BattleCard;
import game.view.CardView;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends BaseAdapter {

	public CardListAdapter(Context context) {
		this.context = context;
	}
	
    List<BattleCard> battleCardList = new ArrayList<BattleCard>();

    private Context context;

	public void setListItems(List<BattleCard> battleCardList) {
		this.battleCardList = battleCardList;
	}
	
	public List<BattleCard> getListItems() {
		return battleCardList;
	}

	@Override
	public int getCount() {
		return battleCardList.size();
	}

	@Override
	public Object getItem(int position) {
		return battleCardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call creates a fresh CardView.
		return new CardView(this.context, battleCardList.get(position));
	}
} // CardListAdapter
