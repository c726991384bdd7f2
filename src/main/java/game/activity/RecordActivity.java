/*
 * Save and load screen built on a RecordListView of record summaries. V.recordMode picks the mode.
 * In load mode the save-as-new button is hidden, and the stage-clear load button appears only when
 * a stage-clear summary exists. Otherwise the screen offers to overwrite a record or save a new
 * one. Where the screen stack unwinds on exit depends on V.recordFrom and the mode.
 */
package game.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.persist.PersistUtil;
import game.persist.RecordSummary;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.RecordListView;

public class RecordActivity extends BaseActivity {

	// Reference to the RecordListView
	private RecordListView recordListView;
	private TextView recordTypeText;
	private Button saveAsNewButton;
	private Button loadLatestStageClearDataButton;

	@Override
	protected void init() {
		getWindow().setFlags(4, 4);
		setContentView(R.layout.record_layout);
		recordListView = (RecordListView) findViewById(R.id.recordListId);
		recordTypeText = (TextView) findViewById(R.id.recordTypeTextId);
		saveAsNewButton = (Button) findViewById(R.id.saveAsNewButtonId);
		loadLatestStageClearDataButton = (Button) findViewById(R.id.loadLatestStageClearDataButtonId);
		
		registerListeners();
		initDisplay();
	}

	public int getScreenIndex() {
		return C.RECORD_SCREEN;
	}

	public String getHelpFileName() {
		return "help_record_window.html";
	}

	@Override
	public void close() {
		// In load mode with a positive V.recordFrom, only this screen is removed; every other case
		// unwinds to the town screen.
		if (V.recordFrom > 0 && V.recordMode == C.LOAD_MODE) {
			ScreenUtil.removeCurrent();
		}else {
			ScreenUtil.removeUpTo(C.TOWN_SCREEN);
		}
	}
	

	/**
	 * After a load begun from another screen, unwinds to that screen, V.recordFrom; saves and
	 * other loads return to the town screen.
	 */
	public void closeAfterLoadOrSave() {
		if (V.recordFrom > 0 && V.recordMode == C.LOAD_MODE) {
			ScreenUtil.removeUpTo(V.recordFrom);
		}else {
			ScreenUtil.removeUpTo(C.TOWN_SCREEN);
		}
	}

	private void initDisplay() {
		// The latest record is preselected only when the list holds more than one entry.
		if (recordListView.getCount() > 1) {
			recordListView.setSelection(recordListView.getLatestRecordIndex());
		}
		if (V.recordMode == C.LOAD_MODE) {
			recordTypeText.setText(getString(R.string.screen_label_record_message));
			saveAsNewButton.setVisibility(View.GONE);
			// The stage-clear button is shown only when a stage-clear summary can be loaded.
			RecordSummary stageClearSummary = PersistUtil.loadStageClearRecordSumary(this);
			if (stageClearSummary != null) {
				loadLatestStageClearDataButton.setVisibility(View.VISIBLE);
			}else {
				loadLatestStageClearDataButton.setVisibility(View.GONE);
			}
		}else {
			recordTypeText.setText(getString(R.string.screen_label_override_existing_or));
			saveAsNewButton.setVisibility(View.VISIBLE);
			loadLatestStageClearDataButton.setVisibility(View.GONE);
		}
	}

	public void updateDisplay() {
		// Refreshes the summary list before reloading the view from it.
		recordListView.updateRecordSummaryList();
		recordListView.reloadRecordList();
	}

	private void registerListeners() {
		saveAsNewButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Appends a new summary, then leaves as after any save.
				recordListView.addNewRecordSummary();
				closeAfterLoadOrSave();
			}
		});
		final RecordActivity activity = this;
		loadLatestStageClearDataButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The summary is read again at click time; data loads only if it still exists,
				// using its version. The town screen is shown either way.
				RecordSummary stageClearSummary = PersistUtil.loadStageClearRecordSumary((Context) activity);
				if (stageClearSummary != null) {
					PersistUtil.loadStageClearData((Context) activity,
							stageClearSummary.getVersion());
				}		
				ScreenUtil.removeUpTo(C.TOWN_SCREEN);
			}
		});
		
	}

}
