/*
 * A horizontal row showing an ability's name followed by one detail column chosen by type. Card,
 * support and magic battle abilities show their count data. Otherwise, a non-null field ability
 * shows its count, and anything else shows its level and familiarity value.
 */
package game.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.model.ability.Ability;
import game.model.ability.BattleCardAbility;
import game.model.ability.BattleMagicAbility;
import game.model.ability.BattleSupportAbility;
import game.model.ability.FieldAbility;

public class AbilityView extends LinearLayout
{
	private Ability ability;
	private FieldAbility fieldAbility; // For displaying field abilties in list.
			
	/**
	 * fieldAbility may be null, and it is only consulted when the ability is none of the three
	 * battle types checked first.
	 */
	public AbilityView(Context context, Ability ability, FieldAbility fieldAbility)
	{
		super(context);
		this.ability = ability;
		this.fieldAbility = fieldAbility;
		init(context);
	}

	private void init(Context context)
	{
		TextView nameView = new TextView(context);
		// The leading space pads the name inside its fixed 200-pixel column.
		nameView.setText(" " + ability.getName());
		nameView.setTextSize(20.0F);
		addView(nameView, new LayoutParams(200, LayoutParams.WRAP_CONTENT));
		
		// Display count or level info attached to the ability.
		// Battle card, support, and magic abilities have their count info displayed.
		if(ability instanceof BattleCardAbility)
		{
			TextView countView = new TextView(context);
			countView.setText(((BattleCardAbility)ability).getCountData());
			countView.setTextSize(20.0F);
			addView(countView, new LayoutParams(100, LayoutParams.WRAP_CONTENT));
		}
		else if(ability instanceof BattleSupportAbility)
		{
			TextView countView = new TextView(context);
			countView.setText(((BattleSupportAbility)ability).getCountData());
			countView.setTextSize(20.0F);
			addView(countView, new LayoutParams(100, LayoutParams.WRAP_CONTENT));
		}
		else if(ability instanceof BattleMagicAbility)
		{
			TextView countView = new TextView(context);
			countView.setText(((BattleMagicAbility)ability).getCountData());
			countView.setTextSize(20.0F);
			addView(countView, new LayoutParams(100, LayoutParams.WRAP_CONTENT));
		}
			else if(fieldAbility != null)
		{
			// Field ability counts use a narrower 60-pixel column than the 100-pixel battle count
			// column.
			TextView countView = new TextView(context);
			countView.setText(fieldAbility.getCount().getData());
			countView.setTextSize(20.0F);
			addView(countView, new LayoutParams(60, LayoutParams.WRAP_CONTENT));
		}
		else 
		{
			// Level
			TextView levelView = new TextView(context);
			// Example: level 3 and value 120 give the columns "LV: 3" and "(120)".
			levelView.setText("LV: " + ability.getFamiliarity().getLevel());
			levelView.setTextSize(20.0F);
			addView(levelView, new LayoutParams(60, LayoutParams.WRAP_CONTENT));
			
			// Familiarity
			TextView familiarityView = new TextView(context);
			familiarityView.setText("(" + ability.getFamiliarity().getValue() + ")");
			familiarityView.setTextSize(20.0F);
			addView(familiarityView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
