/*
 * One row of the training hall list, showing an ability's name, decrease and increase buttons, a
 * familiarity progress bar and the familiarity number. Buying familiarity spends the activity's
 * temporary training points and the game's gold. Swipes, the two buttons and the D-pad keys
 * forwarded by AbilityListView all lead to increaseTpAllocation or decreaseTpAllocation. These
 * step by the engine's current TP interval through updateFamiliality, which updates the ability,
 * bar, label, temporary TP and gold together. The host context must be a TrainingHallActivity
 * because the constructor casts it.
 */
package game.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import game.activity.R;
import game.activity.TrainingHallActivity;
import game.logic.GameLevelLogic;
import game.model.ability.Ability;
import game.util.DialogUtil;
import game.util.GConf;
import game.util.V;
import game.view.list.BaseListItem;

public class AbilityProgressView extends BaseListItem
{
	private Ability ability;
	private TextView abilityNameTextView; 
	private Button decreaseButton;
	private ProgressBar tpProgressBar;
	private Button increaseButton;
	private TextView abilityFaimiliarityTextView;
	private ImageButton okButton;
	/**
	 * Familiarity when the row was built; decreaseTpAllocation will not go below it, so only
	 * points added through this row can be taken back.
	 */
	private int initialFamiliarity;
	
	private TrainingHallActivity trainingHallActivity;
	
	@Override
	public void handleLeftMoveTouch()
	{
		decreaseTpAllocation();
	}
	
	@Override
	public void handleRightMoveTouch()
	{
		increaseTpAllocation();
	}
	
	@Override
	public void handleLongClick()
	{
	}
	
	public AbilityProgressView(Context context, Ability ability)
	{
		super(context);
		this.trainingHallActivity = (TrainingHallActivity) context;
		this.ability = ability;
		
		// init must come first, since initDisplay uses the views and initialFamiliarity it sets
		// up.
		this.init(context);
		this.initDisplay(context);
	}
	
	private void init(Context context)
	{
		abilityNameTextView = new TextView(context);
		decreaseButton = new Button(context);
		tpProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		increaseButton = new Button(context);
		abilityFaimiliarityTextView = new TextView(context);
		
		initialFamiliarity = ability.getFamiliarity().getValue();	
	}
	
	public void initDisplay(final Context context)
	{
		int listHeight = GConf.ABILITY_PROGRESS_LIST_HEIGHT;
		
		// Name
		abilityNameTextView.setText(" " + ability.getName());
		abilityNameTextView.setGravity(Gravity.CENTER_VERTICAL);
		abilityNameTextView.setTextSize(16.0F);
		abilityNameTextView.setOnClickListener(new OnClickListener()
		{ 
			public void onClick(View arg0)
			{
				DialogUtil.showAbilityInfo(context, ability);
			}
		});		
		addView(abilityNameTextView, new LinearLayout.LayoutParams(120, listHeight));
		
		// Decrease TP Button		
		decreaseButton.setOnClickListener(new OnClickListener()
		{ 
			public void onClick(View arg0)
			{
				decreaseTpAllocation();
			}
		});
		decreaseButton.setBackgroundResource(R.drawable.button_background);
		decreaseButton.setText("<"); 
		decreaseButton.setTextSize(20.0F);
		decreaseButton.setFocusable(true);
		addView(decreaseButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, listHeight));

		// TP Progress Bar 
		tpProgressBar.setMax(ability.getFamiliarity().getMaxValue());
		// The bar starts at the saved familiarity and is capped by the ability's maximum value.
		tpProgressBar.setProgress(initialFamiliarity);
		addView(tpProgressBar, new LinearLayout.LayoutParams(110, 50));
		
		// Increase TP Button
		increaseButton.setOnClickListener(new OnClickListener()
		{ 
			public void onClick(View arg0)
			{
				increaseTpAllocation();
			}
		});
		increaseButton.setBackgroundResource(R.drawable.button_background);
		increaseButton.setText(">"); 
		increaseButton.setTextSize(20.0F);
		increaseButton.setFocusable(true);
		addView(increaseButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, listHeight));
	
		// Familiarity
		abilityFaimiliarityTextView.setText("" + ability.getFamiliarity().getValue());		
		abilityFaimiliarityTextView.setTextSize(20.0F);
		abilityFaimiliarityTextView.setGravity(Gravity.CENTER);
		addView(abilityFaimiliarityTextView, new LinearLayout.LayoutParams(40, listHeight));
	}
	
	public void increaseTpAllocation()
	{	
		// The step is the current interval, limited by the temporary TP left: with an interval of
		// 10 and 4 TP left the step is 4, and with 0 left it is 0.
		int currentInterval = V.gameEngine.getCurrentTpInterval();
		int tempTp = trainingHallActivity.getTempTp();
		
		if(tempTp >= currentInterval)
		{
			updateFamiliality(currentInterval);
		}
		else
		{
			updateFamiliality(tempTp);
		}
	}
	
	public void decreaseTpAllocation()
	{
		int currentInterval = V.gameEngine.getCurrentTpInterval();
		
		// Example: initial 20, current 30, interval 10 gives 30-10=20, which is at least 20, so 10
		// is removed; at current 25 the result is 15, below 20, so nothing changes.
		if((ability.getFamiliarity().getValue()-currentInterval) >= initialFamiliarity)
		{
			updateFamiliality(-currentInterval);
		}
	}
	
	/**
	 * A negative amount is a refund: the cost comes out negative, so gold rises and temporary TP
	 * grows by the same step.
	 */
	public void updateFamiliality(int amount)
	{
		int currentFamiriality = ability.getFamiliarity().getValue();
		int max = ability.getFamiliarity().getMaxValue();
		
		// Make sure TP to increase doesn't go over max.
		if(currentFamiriality < max || amount <= 0)
		{
			// Calculate the amount that won't go above max.
			if((currentFamiriality+amount) > max)
			{
				// Example: current 95, max 100, amount 10 gives 105, so amount becomes 10-5=5 and
				// familiarity ends exactly at max.
				amount -= (currentFamiriality+amount)-max;
			}
			
			// Then calculate cost.
			int totalCost = amount * GameLevelLogic.getTrainingCost();
					
			// Check if player can afford.
			if(totalCost <= V.gameEngine.getGold())
			{
				// Increase the TP and update any relative textsViews.
				tpProgressBar.incrementProgressBy(amount);
				ability.getFamiliarity().increase(amount);
				abilityFaimiliarityTextView.setText("" + ability.getFamiliarity().getValue());
	
				// Get updated TP and update the TextView.
				int tempTp = trainingHallActivity.getTempTp() - amount;
				trainingHallActivity.updateTpTextView(tempTp);
				trainingHallActivity.setTempTp(tempTp);
				
				// Deduct the cost from gold and update the TextView.
				V.gameEngine.increaseGold(totalCost * -1);
				trainingHallActivity.updateGoldTextView(V.gameEngine.getGold());
	
			}
		}
	}
	
	public Ability getAbility()
	{
		return ability;
	}
}
