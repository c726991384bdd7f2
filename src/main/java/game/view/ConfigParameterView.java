/*
 * Provides a "label, minus, value, plus" control for one numeric stat that is paid for with bonus
 * points held by the hosting school activity. The value starts at an original value and can only
 * rise above it: each plus spends the cost from the activity's points if enough remain, and each
 * minus refunds the cost down to the original value. The display turns bold white once the value
 * differs from the original and grey when it matches. The context must be a SchoolActivity,
 * because both buttons cast it to reach the point pool.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.activity.SchoolActivity;

public class ConfigParameterView extends LinearLayout {
    
    Context context;
    
    int textSize;
    String label;
    /**
     * Floor of the control; currentValue never goes below it through the buttons.
     */
    int originalValue;
    int currentValue;
    /**
     * Bonus points spent per step up and refunded per step down.
     */
    int cost;
    
    TextView currentValueTextView;
    Button decreaseButton;
    Button increaseButton;
    
    
    public ConfigParameterView(Context context, int textSize, String label, int originalValue, int cost) {
        super(context);
        
        this.context = context;
        this.textSize = textSize;
        this.label = label;
        this.originalValue = originalValue;
        this.cost = cost;
        
        init();
    }
    
    /**
     * Resets the value to the original and builds the child views; calling it again would add a
     * second set of children, since nothing is removed first.
     */
    public void init() {
        currentValue = originalValue;
        createView();
        updateDisplay();
    }
    
    
    private void createView() {
        
        setPadding(10, 3, 10, 3);
        
        /* Create the parameter label */
        TextView labelTextView = new TextView(context);
        labelTextView.setTextSize(textSize);
        labelTextView.setText(label);
        addView(labelTextView, new LinearLayout.LayoutParams(100, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        /* Create the decrease button */
        decreaseButton = new Button(context);
        decreaseButton.setText("-");
        decreaseButton.setTextSize(textSize);
        decreaseButton.setBackgroundResource(R.drawable.button_background);
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only steps that were bought can be undone, so the refund can never exceed what
                // was spent on this control.
                if (currentValue > originalValue) {
                    currentValue--;
                    ((SchoolActivity) context).increaseBonusPoint(cost);
                    updateDisplay();
                }
            }
        });
        addView(decreaseButton, new LinearLayout.LayoutParams(35, 35));
        
        /* Create the current value text view */
        currentValueTextView = new TextView(context);
        currentValueTextView.setGravity(Gravity.CENTER);
        currentValueTextView.setTextSize(textSize);
        currentValueTextView.setText("" + currentValue);
        addView(currentValueTextView, new LinearLayout.LayoutParams(80, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        /* Create the increase button */
        increaseButton = new Button(context);
        increaseButton.setText("+");
        increaseButton.setTextSize(textSize);
        increaseButton.setBackgroundResource(R.drawable.button_background);
        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Example with cost 3 and 7 points: two presses raise the value by 2 and leave 1
                // point; a third press is ignored because 1 < 3.
                if (((SchoolActivity) context).getBonusPoint() >= cost) {
                    currentValue++;
                    ((SchoolActivity) context).increaseBonusPoint(-cost);
                    updateDisplay();
                }
            }
        });
        addView(increaseButton, new LinearLayout.LayoutParams(35, 35));
        
    }
    
    public void updateDisplay() {
        currentValueTextView.setText("" + currentValue);
        // Grey plain text marks an unchanged stat, bold white marks a stat the player has raised.
        if (currentValue == originalValue) {
            currentValueTextView.setTypeface(Typeface.DEFAULT);
            currentValueTextView.setTextColor(Color.GRAY);
        }
        else {
            currentValueTextView.setTypeface(Typeface.DEFAULT_BOLD);
            currentValueTextView.setTextColor(Color.WHITE);
        }
    }
    
    /**
     * Moves the floor and discards pending steps without refunding their points to the activity.
     */
    public void setOriginalValue(int originalValue) {
        this.originalValue = originalValue;
        this.currentValue = originalValue;
        updateDisplay();
    }
    
    /**
     * Drops pending steps back to the original value; like setOriginalValue, it leaves the
     * activity's point count untouched.
     */
    public void clear() {
        currentValue = originalValue;
        updateDisplay();
    }
    
    public int getCurrentValue() {
        return currentValue;
    }
    
}
