/*
 * Sets up the read-only wisdom list screen with a filter toolbar above it. The toolbar gets the
 * list view and five icon-to-filter-type pairs, and init(this) activates it. Closing removes only
 * this screen.
 */
package game.activity;

import game.constant.IW;
import game.model.ListFilterItem;
import game.util.C;
import game.util.ScreenUtil;
import game.view.ListFilterToolbarView;
import game.view.WisdomListView;

import java.util.ArrayList;
import java.util.List;

public class WisdomActivity extends BaseActivity {

	private WisdomListView wisdomListView;
	private ListFilterToolbarView listFilterToolbar;
	
	@Override
	protected void init() throws Exception {
		
		setContentView(R.layout.wisdom_layout);
		
		// setup list
		wisdomListView = (WisdomListView) findViewById(R.id.wisdomListViewId);	
		// The list is filled before the toolbar is attached, so the toolbar filters a list that
		// already has its data.
		wisdomListView.initWisdomList();
		
		// setup list filter toolbar
		listFilterToolbar = (ListFilterToolbarView) findViewById(R.id.listFilterToolbarId);
		List<ListFilterItem> listFilterItemList = new ArrayList<ListFilterItem>();
		// The first entry, TYPE_NO_FILTER, is the show-all choice. The order of this list is the
		// order the toolbar receives the entries.
		listFilterItemList.add(new ListFilterItem(R.drawable.icon_all, IW.TYPE_NO_FILTER));
		listFilterItemList.add(new ListFilterItem(R.drawable.field_item_button, IW.TYPE_ITEM));
		listFilterItemList.add(new ListFilterItem(R.drawable.weapon_button2, IW.TYPE_WEAPON));
		listFilterItemList.add(new ListFilterItem(R.drawable.protective_gear_button2, IW.TYPE_PROTECTIVE_GEAR));
		listFilterItemList.add(new ListFilterItem(R.drawable.accessory_button, IW.TYPE_ACCESSORY));
		listFilterToolbar.setParams(wisdomListView, listFilterItemList, false);
		listFilterToolbar.init(this);
	    
	} // init()
	
	@Override
	protected void close() {
		ScreenUtil.removeCurrent();	
	}

	@Override
	public int getScreenIndex() {
		return C.WISDOM_SCREEN;
	}

} // WisdomActivity
