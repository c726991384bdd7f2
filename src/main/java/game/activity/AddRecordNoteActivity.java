/*
 * Edits the note of the record held in V.targetRecord. init copies that record's note into the
 * text box. Save writes the text back and removes screens back to the record screen, clear only
 * empties the box, and cancel removes just this screen without saving.
 */
package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class AddRecordNoteActivity extends BaseActivity{
	private Button saveButton;
	private Button clearButton;
	private Button cancelButton;
	private EditText recordNote;
			
	@Override
	protected void init() throws Exception{
		setContentView(R.layout.add_note_layout);
		
		recordNote = (EditText) findViewById(R.id.recordNoteId);
		if(V.targetRecord != null){
			recordNote.setText(V.targetRecord.getNote());
		}

		saveButton = (Button) findViewById(R.id.saveButtonId);
		clearButton = (Button) findViewById(R.id.clearButtonId);
		cancelButton = (Button) findViewById(R.id.cancelButtonId);
		
		// This registerListeners is private to this class and is wired up directly by init.
		registerListeners();
	}
	
	private void registerListeners() {
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				saveNote();
				ScreenUtil.removeUpTo(C.RECORD_SCREEN);
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				clearNote();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				close();
			}
		});
	}
	
	private void clearNote() {
		recordNote.setText("");
	}

	@Override
	protected void close() {
		ScreenUtil.removeCurrent();
	}

	private void saveNote() {
		if(V.targetRecord != null){
			// With no target record the text is dropped, yet the save button still leaves the
			// screen.
			V.targetRecord.setNote(recordNote.getText().toString());
		}
	}

	@Override
	public int getScreenIndex() {
		return C.ADD_RECORD_NOTE_SCREEN;
	}
}
