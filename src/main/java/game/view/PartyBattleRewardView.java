/*
 * Stacks a battle reward panel for each player of V.gameEngine and then, if the battle produced
 * any drop, one panel for turn bonuses, materials and items. Everything is built once in the
 * constructor, so V.gameEngine and its battle stats must be ready before the view is inflated.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import game.model.Player;
import game.util.V;

public class PartyBattleRewardView extends LinearLayout {

	private Context context;
	
	public PartyBattleRewardView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		
		initView();
	}
	
	private void initView() {
		PlayerBattleRewardView nextPlayerBattleRewardView;
		
		// iterate through player list and add their battle reward info
		for(Player nextPlayer : V.gameEngine.getPlayerList()) {
			nextPlayerBattleRewardView = new PlayerBattleRewardView(context, nextPlayer, 80, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			addView(nextPlayerBattleRewardView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		// finally, lets add the Turn bonus, Material rewards, and item rewards
		PartyDropRewardView partyDropView = new PartyDropRewardView(context);

		// The drop panel is built in any case but added only when at least one drop list was
		// present.
		if(partyDropView.hasDropReward()) {
			addView(partyDropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}
}
