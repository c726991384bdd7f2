/*
 * Shows one row of a monster list: the name of the group's display monster and, when more than one
 * is alive, an " x  N" count next to it. For example, three living monsters show " x  3", while
 * one or none show only the name. The count is read once at construction, so a new view is needed
 * when it changes.
 */
package game.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.model.Monster;
import game.model.MonsterGroup;

public class MonsterGroupItemView extends LinearLayout {

	private Context context;
	private MonsterGroup monsterGroup;
	
	// Monster name for display
	private TextView monsterNameTextView;
	
	// number of Monster in MonsterGroup
	private TextView monsterCountTextView;
	
	public MonsterGroupItemView(Context context, MonsterGroup monsterGroup) {
		super(context);
	
		this.context = context;
		this.monsterGroup = monsterGroup;

		// init the view
		initView();
	}
	
	private void initView() {
		final int listHeight = 25;
		
		// The name comes from the single monster the group picks for display, not from a list of
		// all its members.
		Monster monster = monsterGroup.getMonsterForDisplay();

		// add the Monster name to the view
		monsterNameTextView = new TextView(context);
		monsterNameTextView.setText(monster.getName());
		monsterNameTextView.setTextSize(14);
		addView(monsterNameTextView, new LinearLayout.LayoutParams(250, listHeight));
		
		monsterCountTextView = new TextView(context);
		// Counts only living monsters.
		int monsterCount = monsterGroup.getAliveMonsterCount();
		
		// only add monsterCountTextView if count > 1
		if(monsterCount > 1) {
			monsterCountTextView.setText(" x  " + monsterCount);
			monsterCountTextView.setTextSize(14);
			addView(monsterCountTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, listHeight));
		}
	}
}
