package game.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.model.TurnBonus;
import game.model.item.Item;
import game.model.material.Material;
import game.util.V;

public class PartyDropRewardView extends LinearLayout {
	
	private Context context;
	
	// true if there is a drop
	private boolean hasDropReward;

	/**
	 * hasDropReward must be false before initView, which sets it when any of the three reward
	 * lists is non-null.
	 */
	public PartyDropRewardView(Context context) {
		super(context);
		this.context = context;
		this.hasDropReward = false;

		initView();
	}

	private void initView() {
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setPadding(0, 5, 0, 0);
		// Not clickable, since the panel only shows rewards.
		this.setClickable(false);
		this.setBackgroundResource(R.drawable.button_background);

		String nextString;
		
		// first part: show turn bonus if any
		if(V.gameEngine.getBattleStats().getTurnBonusList() != null) {
			hasDropReward = true;
			
			// create new TextView
			TextView turnBonusTextView = new TextView(context);

			// Beginning text
			String turnBonusRewardText = context.getString(R.string.screen_label_win_turn_bonus);
			
			// iterate through list of TurnBonuses
			for(TurnBonus nextTurnBonus : V.gameEngine.getBattleStats().getTurnBonusList()) {
				nextString = nextTurnBonus.getBonusName();
	
				// Names follow the label, each after one space. For example, two bonuses A and B
				// give "label A B".
				turnBonusRewardText += " " + nextString;
			}

			// set text for TextView
			turnBonusTextView.setText(turnBonusRewardText);

			// set hardcoded size and color for now
			turnBonusTextView.setTextColor(Color.WHITE);
			turnBonusTextView.setTextSize(20);

			// highlight background for turn bonus
			this.setBackgroundResource(R.drawable.button_background_fatal);

			// add TextView to layout
			addView(turnBonusTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		// second part: show material drops if any
		
		// create new TextView
		TextView materialRewardTextView = new TextView(context);

		// Beginning text
		String materialRewardText = context.getString(R.string.screen_label_win_material);

		// iterate through list of Materials
		if(V.gameEngine.getBattleStats().getMaterialRewardList() != null) {
			// The sections always come in this order: turn bonus, materials, items. Each one's
			// TextView is added only when its list is non-null.
			hasDropReward = true;
			
			for(Material nextMaterial : V.gameEngine.getBattleStats().getMaterialRewardList()) {
				
				nextString = nextMaterial.getName();
				
				materialRewardText += " " + nextString;
			}

			// set text for TextView
			materialRewardTextView.setText(materialRewardText);

			// set hardcoded size and color for now
			materialRewardTextView.setTextColor(Color.WHITE);
			materialRewardTextView.setTextSize(20);

			// add TextView to layout
			addView(materialRewardTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		// third part: show item drops if any
	
		// create new TextView
		TextView itemRewardTextView = new TextView(context);

		// Beginning text
		String itemRewardText = context.getString(R.string.screen_label_win_item);

		// iterate through list of Items
		if(V.gameEngine.getBattleStats().getItemRewardList() != null) {
			hasDropReward = true;
			
			for(Item nextItem : V.gameEngine.getBattleStats().getItemRewardList()) {
				
				nextString = nextItem.getName();
				
				itemRewardText += " " + nextString;
			}

			// set text for TextView
			itemRewardTextView.setText(itemRewardText);

			// set hardcoded size and color for now
			itemRewardTextView.setTextColor(Color.WHITE);
			itemRewardTextView.setTextSize(20);

			// add TextView to layout
			addView(itemRewardTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * True when any reward list is non-null, even an empty one.
	 */
	public boolean hasDropReward() {
		return hasDropReward;
	}
}
