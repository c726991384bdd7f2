/*
 * Supplies score elements to an Android list widget and creates a ScoreElementView for each row.
 * The adapter starts with an empty list, so it can be counted before setListItems replaces it with
 * the caller's list. That list is then held by reference and returned unchanged by getListItems.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.model.ScoreElement;
import game.view.ScoreElementView;

import java.util.ArrayList;
import java.util.List;

public class ScoreElementListAdapter extends BaseAdapter {

	private Context context;
	private List<ScoreElement> scoreElementList = new ArrayList<ScoreElement>();
	
	public ScoreElementListAdapter(Context context) {
		this.context = context;
	}
	
	public void setListItems(List<ScoreElement> scoreElementList) {
		this.scoreElementList = scoreElementList;
	}
	
	public List<ScoreElement> getListItems() {
		return scoreElementList;
	}

    /**
     * This method and isSelectable answer false for every position.
     */
    public boolean areAllItemsSelectable() {
        return false;
    }

    public boolean isSelectable(int position) {
    	return false;
    }
    
	@Override
	public int getCount() {
		return scoreElementList.size();
	}

	@Override
	public Object getItem(int location) {
		return scoreElementList.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		// convertView is unused, so each call builds a new ScoreElementView.
		return new ScoreElementView(context, scoreElementList.get(location));
	}

}
