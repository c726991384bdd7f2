package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import game.activity.BattleActivity;
import game.adapter.MonsterGroupListAdapter;
import game.model.MonsterGroup;

import java.util.List;

/**
 * Class used to display a list of Monsters inside MonsterGroups.
 * Consists of MonsterGroupItemView. To display the list, we need 
 * a List of MonsterGroup.
 * 
 */
public class MonsterGroupListView extends ListView {

	private Context context;
	
	public MonsterGroupListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;

		// register any listeners
		registerListeners();
	}
	
	/**
	 * Each call puts in a new adapter, so the rows follow the last list passed in.
	 */
	public void setMonsterGroupList(List<MonsterGroup> monsterGroupList) {
		// create new MonsterGroupListAdapter
		MonsterGroupListAdapter mgla = new MonsterGroupListAdapter(context);
		
		// bind list to mgla
		mgla.setListItems(monsterGroupList);
		
		// set mgla
		this.setAdapter(mgla);
	}
	
	/**
	 * This method is used to register onClick handlers for the
	 * MonsterGroupItemViews
	 */
	private void registerListeners() {
        this.setOnItemClickListener(new OnItemClickListener() {

            // position is the row index in the adapter and is passed on as the battle order. The
            // context must be a BattleActivity or the cast fails.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	((BattleActivity)context).setBattleOrder(position);
            }
        });
	}
}
