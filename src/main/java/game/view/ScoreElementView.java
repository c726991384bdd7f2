/*
 * Lays out one row of the score breakdown: the caption, the raw score, a literal " X ", the
 * multiplier and the calculated score. Each sits in a fixed-width cell 30 pixels high, so the rows
 * line up as columns.
 */
package game.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.model.ScoreElement;
import game.util.LanguageUtil;

public class ScoreElementView extends LinearLayout {
	private ScoreElement scoreElement;
	
	private TextView captionTextView;
	private TextView scoreTextView;
	private TextView multiplierTextView;
	private TextView calculatedScoreView;
	
	private TextView formulaTextView; // Not used
	
	public ScoreElementView(Context context, ScoreElement scoreElement) {
		super(context);
		this.scoreElement = scoreElement;
		
		setOrientation(LinearLayout.HORIZONTAL);
		
		init(context);
	}
	
	private void init(Context context) {
		int h = 30;
		
		captionTextView = new TextView(context);
		
		// Japanese captions get text size 12 and all others get 14; the cell stays 120 pixels wide
		// either way.
		if (LanguageUtil.isJapaneseLocale(context)) {
			captionTextView.setTextSize(12);
		} else {
			captionTextView.setTextSize(14);
		}
		
		captionTextView.setText(" " + scoreElement.getCaption());
		addView(captionTextView, new LinearLayout.LayoutParams(120, h));
		
		scoreTextView = new TextView(context);
		scoreTextView.setTextSize(14);
		scoreTextView.setGravity(Gravity.CENTER);
		// The "" + prefix turns the numeric score into text for setText.
		scoreTextView.setText("" + scoreElement.getScore());
		addView(scoreTextView, new LinearLayout.LayoutParams(60, h));
		
		TextView xTextView = new TextView(context);
		xTextView.setTextSize(14);
		xTextView.setText(" X ");
		addView(xTextView, new LinearLayout.LayoutParams(20, h));
		
		multiplierTextView = new TextView(context);
		multiplierTextView.setTextSize(14);
		// The multiplier and the calculated score are right-aligned, so their digits line up
		// across rows. The calculated score uses the larger size 20.
		multiplierTextView.setGravity(Gravity.RIGHT);
		multiplierTextView.setText("" + scoreElement.getMultiplier());
		addView(multiplierTextView, new LinearLayout.LayoutParams(50, h));
		
		calculatedScoreView = new TextView(context);
		calculatedScoreView.setTextSize(20);
		calculatedScoreView.setGravity(Gravity.RIGHT);
		calculatedScoreView.setText(scoreElement.getCalculatedScore() + " ");
		addView(calculatedScoreView, new LinearLayout.LayoutParams(70, h));
	}
	
}
