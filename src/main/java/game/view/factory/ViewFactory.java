/*
 * Static helpers that build a TextView or Button from text, size, optional bold, text colour or
 * background resource, and return it for the caller to add to a layout.
 */
package game.view.factory;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

public class ViewFactory {

	public static TextView generateTextView(Context context, String text, int textSize, boolean isBold) {
		TextView newTextView = new TextView(context);
		newTextView.setText(text);
		// setTextSize with a plain number uses scaled pixels (sp).
		newTextView.setTextSize(textSize);
		if (isBold) newTextView.setTypeface(Typeface.DEFAULT_BOLD);

		return newTextView;
	}

	public static TextView generateTextView(Context context, String text, int textSize, boolean isBold, int textColor) {
		TextView newTextView = new TextView(context);
		newTextView.setText(text);
		newTextView.setTextSize(textSize);
		// This overload differs from the one above only by setting the text colour.
		newTextView.setTextColor(textColor);
		if (isBold) newTextView.setTypeface(Typeface.DEFAULT_BOLD);

		return newTextView;
	}
	
	public static Button generateButton(Context context, String text, int buttonBgId) {
		Button newButton = new Button(context);
		newButton.setText(text);
		// The resource replaces the button's default background.
		newButton.setBackgroundResource(buttonBgId);
		
		return newButton;
	}
}
