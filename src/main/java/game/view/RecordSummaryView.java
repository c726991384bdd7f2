/*
 * Renders one saved-record row: an icon marking the latest record and an icon shown when the
 * record has a non-blank note. These are followed by the slot number, round counter, record
 * counter, level and stage reached as fixed-width text cells.
 */
package game.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.persist.RecordSummary;
import game.util.GConf;

public class RecordSummaryView extends LinearLayout {

	private TextView indexTextView;

	private RecordSummary recordSummary;
	
	private TextView roundCounterView;
	private TextView recordCounterTextView;
	private TextView levelTextView;
	private TextView stageReachedTextView;
	private ImageView latestPlayImageView;
	private ImageView noteImageView;
	
	public RecordSummaryView(Context context, RecordSummary recordSummary) {
		super(context);
		
		setOrientation(LinearLayout.HORIZONTAL);
		this.recordSummary = recordSummary;
		
		initView(context);
	}	

	private void initView(Context context) {
		latestPlayImageView = new ImageView(context);
		if (recordSummary.isLatest()) {
			latestPlayImageView.setBackgroundResource(R.drawable.icon_latest_record);
		} else {
			// Resource 0 clears the background but keeps an empty 22x22 cell, so the columns line
			// up across rows.
			latestPlayImageView.setBackgroundResource(0);
		}
		addView(latestPlayImageView, new LinearLayout.LayoutParams(22, 22));
		
		noteImageView = new ImageView(context);
		// A null note and a note that is empty after trimming, such as one of only spaces, both
		// count as no note.
		if (recordSummary.getNote() == null || "".equals(recordSummary.getNote().trim())) {
			noteImageView.setBackgroundResource(0);
		} else {
			noteImageView.setBackgroundResource(R.drawable.icon_record_note);
		}
		addView(noteImageView, new LinearLayout.LayoutParams(22, 22));
		
		indexTextView = new TextView(context);
		indexTextView.setTextSize(20);

		// The stored index is zero-based, so index 0 is shown as " 1. ".
		indexTextView.setText(" " + (recordSummary.getIndex() + 1) + ". ");
		addView(indexTextView, new LinearLayout.LayoutParams(45, LayoutParams.WRAP_CONTENT));
		
		roundCounterView = new TextView(context);
		roundCounterView.setText(" R" + recordSummary.getRoundCounter() + " ");
		addView(roundCounterView, new LinearLayout.LayoutParams(40, LayoutParams.WRAP_CONTENT));
		
		recordCounterTextView = new TextView(context);
		// The record counter is shown in brackets, e.g. "[7]", next to a round counter such as "
		// R12 ".
		recordCounterTextView.setText("[" + recordSummary.getRecordCounter() + "]");
		addView(recordCounterTextView, new LinearLayout.LayoutParams(40, LayoutParams.WRAP_CONTENT));
		
		levelTextView = new TextView(context);
		levelTextView.setText(" Lv: " + recordSummary.getLevel() + " ");
		addView(levelTextView, new LinearLayout.LayoutParams(70, LayoutParams.WRAP_CONTENT));
		
		stageReachedTextView = new TextView(context);
		stageReachedTextView.setText(" Stage: " + recordSummary.getStageReached());
		addView(stageReachedTextView, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// Mirrors the load guard in RecordListView: while GConf.TRIGGER_BETA_END is set, a record
		// past stage 20, e.g. stage 21, is shown disabled.
		if (GConf.TRIGGER_BETA_END && recordSummary.getStageReached() > 20) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}
	}
	
}
