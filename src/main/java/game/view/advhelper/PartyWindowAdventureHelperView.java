/*
 * Shows one ExpandablePlayerWindowView for each player in V.gameEngine.getPlayerList(), added in
 * list order over a dungeon background. updateView passes the refresh on to every player window
 * among its children. The player list is read only at construction, so players added later get no
 * window.
 */
package game.view.advhelper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import game.activity.R;
import game.model.Player;
import game.util.V;
import game.view.ExpandablePlayerWindowView;

public class PartyWindowAdventureHelperView extends AdventureHelperView {

	private Context context;

	public PartyWindowAdventureHelperView(Context context, int iconSize, int width, int height) {
		super(context, 1);
		this.context = context;

		initView(iconSize, width, height);
	}

	private void initView(int iconSize, int width, int height) {
		LayoutParams LLParameter;

		this.setBackgroundResource(R.drawable.battle_dungeon);

		for (Player player : V.gameEngine.getPlayerList()) {
			ExpandablePlayerWindowView playerWindow = new ExpandablePlayerWindowView(context, player, iconSize,
					width, height);
			LLParameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			this.addView(playerWindow, LLParameter);
		}
	}

	@Override
	public void updateView() {

		View view;

		// Only children that are player windows are refreshed; any other children are skipped.
		for (int i = 0; i < this.getChildCount(); i++) {
			view = this.getChildAt(i);

			if (view instanceof ExpandablePlayerWindowView) {
				((ExpandablePlayerWindowView) view).updateView();
			}
		}
	}
}
