package game.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List that ListFilterToolbarView reloads when a filter button is pressed. A value of -1 means no
 * filter or sort.
 */
public abstract class FilterListView extends ListView {

	public FilterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void reloadList(int objectTypeFilter, int filterBy, int sortBy);
}
