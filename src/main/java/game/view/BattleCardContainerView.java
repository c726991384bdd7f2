/*
 * Control strip for choosing battle cards, holding labels for the selected card, the combo count
 * and validity, plus Cancel and Set buttons, all in one inner row. The buttons cast the host
 * context to BattleActivity when clicked and call its cancel or set method. updateView refreshes
 * the labels and, after it runs, the Set button is visible only when the selection is valid.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.BattleActivity;
import game.activity.R;

public class BattleCardContainerView extends LinearLayout
{
	private Context context;
	private BattleCardView battleCardView;
	
	private TextView selectedCardTextView;
	private TextView comboTextView;
	private TextView validatorTextView; 
	
	private Button setButton;
	private Button cancelButton;
	
	public BattleCardContainerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.createView();
	}
	
	public void createView()
	{
		// Horizontal padding of 5 pixels keeps the labels and buttons off the screen edges.
		this.setPadding(5, 0, 5, 0);
		
		LinearLayout battleCardInfoView = new LinearLayout(context);
		
		selectedCardTextView = new TextView(context);
		// These texts are placeholders shown until updateView is first called.
		selectedCardTextView.setText("[Attack] ");
		battleCardInfoView.addView(selectedCardTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		comboTextView = new TextView(context);
		comboTextView.setText(" C: 1/3 ");
		battleCardInfoView.addView(comboTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		validatorTextView = new TextView(context);
		validatorTextView.setText(" VALID ");
		battleCardInfoView.addView(validatorTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		cancelButton = new Button(context);
		cancelButton.setBackgroundResource(R.drawable.button_background);
		cancelButton.setText(context.getString(R.string.button_cancel));
		cancelButton.setOnClickListener(new OnClickListener()
		{ 
			public void onClick(View arg0)
			{
				((BattleActivity)context).cancelBattleCardView();
			}
		});
		battleCardInfoView.addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		setButton = new Button(context);
		setButton.setBackgroundResource(R.drawable.button_background);
		setButton.setText(context.getString(R.string.button_set));
		setButton.setOnClickListener(new OnClickListener()
		{ 
			public void onClick(View arg0)
			{
				((BattleActivity)context).setSelectedCards();
			}
		});
		battleCardInfoView.addView(setButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// The inner row fills the parent's width so the strip spans the screen.
		this.addView(battleCardInfoView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void updateView(String selectedCardName, String comboData, boolean isValid)
	{
		// Example: updateView("Attack", "2/3", true) shows "[Attack] ", " C: 2/3" and the valid
		// text with Set visible.
		selectedCardTextView.setText("[" + selectedCardName + "] ");	
		comboTextView.setText(" C: " + comboData);
		
		if(isValid)
		{
			validatorTextView.setText(" " + context.getString(R.string.valid) + " ");
			setButton.setVisibility(View.VISIBLE);
		}
		else
		{
			validatorTextView.setText(" " + context.getString(R.string.invalid) + " ");			
			// INVISIBLE keeps the button's space, so the row does not shift when validity changes,
			// and a hidden button cannot be clicked.
			setButton.setVisibility(View.INVISIBLE);
		}
	}
}
