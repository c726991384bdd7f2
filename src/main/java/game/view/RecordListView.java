/*
 * Lists saved game records and handles loading, overwriting and annotating them. The list is
 * backed by a RecordSummaryListAdapter filled from the summaries PersistUtil has stored. A tap
 * loads the slot when V.recordMode is C.LOAD_MODE and otherwise overwrites it, optionally after a
 * confirmation dialog; a long tap opens the note screen for that record. Adding or overwriting a
 * record first saves the game data to the slot, then saves the adapter's whole summary list.
 */
package game.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import game.activity.R;
import game.activity.RecordActivity;
import game.adapter.RecordSummaryListAdapter;
import game.persist.PersistUtil;
import game.persist.RecordSummary;
import game.util.C;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class RecordListView extends ListView {

	private Context context;
	
	public RecordListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		setFocusable(true);
		setFocusableInTouchMode(true);
		
		// The adapter must be set before the getAdapter-based methods below are used, because each
		// of them casts it to RecordSummaryListAdapter.
		reloadRecordList();
		
		registerListener();
	}
	
	public void registerListener() {
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
		   public void onItemClick(AdapterView parent, View v, int position, long id) {
			   if (V.recordMode == C.LOAD_MODE) {
				   int version = GConf.DATA_VERSION;
				   
				   RecordSummary targetRecordSummary = getRecordSummaryAt(position);
				   
				   // Records past stage 20 are refused while GConf.TRIGGER_BETA_END is set;
				   // RecordSummaryView disables the same rows.
				   if (GConf.TRIGGER_BETA_END && targetRecordSummary.getStageReached() > 20) {
					   Log.i("BETA", "Abort loading data due to saved record is beyond BETA range");
				   } else {
					   Log.i("BETA", "Loading data ... stageReached: " + targetRecordSummary.getStageReached());
					   
					   // The record's own data version is passed to loadAll, with the current
					   // GConf.DATA_VERSION used when no summary exists at that position.
					   if (targetRecordSummary != null) {
						   version = targetRecordSummary.getVersion();
					   }
					   
					   PersistUtil.loadAll(context, position, version);
						
					   ScreenUtil.removeUpTo(C.TOWN_SCREEN);
				   }
			   } else {
				   confirmUpdateRecord(position);
			   }
		   }
		});
		
		setOnItemLongClickListener(new OnItemLongClickListener() {
	        @Override
	        public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
	                int position, long id) {
	        	RecordSummary targetRecordSummary = getRecordSummaryAt(position);
	        	if (targetRecordSummary != null) {
	        		// A null summary leaves V.targetRecord as it was before the note screen opens.
	        		// Returning true consumes the long press, so the item click does not also
	        		// fire.
	        		V.targetRecord = targetRecordSummary;
	        	}
	        	ScreenUtil.show(C.ADD_RECORD_NOTE_SCREEN);
	            return true;
	        }
	    });
	}
	
	public void confirmUpdateRecord(final int position) {
    	SharedPreferences gameConfig = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		// The preference defaults to true, so the dialog appears unless the player has turned it
		// off.
		boolean confirmOnOverwriteRecord = gameConfig.getBoolean("confirmOnOverwriteRecord", true);
		
		if (!confirmOnOverwriteRecord) {
			handleUpdateRecord(position);
		} else {
			final Dialog confirmDialog = new Dialog(context);
			confirmDialog.setContentView(R.layout.confirm_dialog_layout);
			confirmDialog.setTitle(context.getString(R.string.dialog_title_overwrite_record));
			
			String message = context.getString(R.string.dialog_message_confirm_overwrite_record);
			
			TextView tv = (TextView)confirmDialog.findViewById(R.id.messageTextId);
			tv.setText(message);
			
			Button okButton = (Button)confirmDialog.findViewById(R.id.okButtonId);
			okButton.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// OK does not dismiss the dialog itself: handleUpdateRecord writes the record
					// and then calls the RecordActivity's closeAfterLoadOrSave.
					handleUpdateRecord(position);
				}			
			});
			
			Button cancelButton = (Button)confirmDialog.findViewById(R.id.cancelButtonId);
			cancelButton.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					confirmDialog.dismiss();
				}
			});
			
			confirmDialog.show();
		}
	}
	
	public void handleUpdateRecord(int position) {
		updateRecordSummary(position);
		((RecordActivity)context).closeAfterLoadOrSave();
	}
	
	public int getLatestRecordIndex() {
		RecordSummaryListAdapter rsla = (RecordSummaryListAdapter)getAdapter();
		// The adapter decides which record is latest, in setLatestRecord during reloadRecordList.
		return rsla.getLatestRecordIndex();
	}
	
	public void reloadRecordList() {
		RecordSummaryListAdapter rsla = new RecordSummaryListAdapter(context);
		rsla.setListItems(PersistUtil.loadRecordSummaryList(context));
		rsla.setLatestRecord();
		
		setAdapter(rsla);
	}
	
	public void addNewRecordSummary() {
		RecordSummaryListAdapter rsla = (RecordSummaryListAdapter)getAdapter();
		
		// The new record is appended: with 3 records it gets index 3, and persistAll writes the
		// slot with that same index.
		int newRecordIndex = rsla.getCount();
		
		rsla.addRecordSummary(createCurrentRecordSummary(newRecordIndex));
		
		PersistUtil.persistAll(context, newRecordIndex);
        PersistUtil.persistRecordSummaryList(context, rsla.getRecordSummaryList());
	}
	
	public RecordSummary getRecordSummaryAt(int index) {
		RecordSummaryListAdapter rsla = (RecordSummaryListAdapter)getAdapter();
		
		return rsla.getRecordSummaryAt(index);
	}
	
	public void updateRecordSummary(int index) {
		RecordSummaryListAdapter rsla = (RecordSummaryListAdapter)getAdapter();
		
		// The adapter is updated before the list is persisted, so the saved list already holds the
		// new summary.
		rsla.updateRecordSummary(index, createCurrentRecordSummary(index));
		
		PersistUtil.persistAll(context, index);
        PersistUtil.persistRecordSummaryList(context, rsla.getRecordSummaryList());
	}
	
	public void updateRecordSummaryList() {
		RecordSummaryListAdapter rsla = (RecordSummaryListAdapter)getAdapter();
		
        // Saves only the summary list and leaves the game data of every slot untouched.
        PersistUtil.persistRecordSummaryList(context, rsla.getRecordSummaryList());
	}
	
	private RecordSummary createCurrentRecordSummary(int recordIndex) {
		RecordSummaryListAdapter rsla = (RecordSummaryListAdapter)getAdapter();
		
		RecordSummary recordSummary = new RecordSummary();
		recordSummary.setVersion(GConf.DATA_VERSION);
		recordSummary.setIndex(recordIndex);
		recordSummary.setLevel(V.gameEngine.getMainPlayer().getLevel());
		recordSummary.setRecordCounter(rsla.getNextRecordCounter());
		recordSummary.setRoundCounter(V.gameEngine.getCharacter().getRoundCounter());
		recordSummary.setStageReached(V.gameEngine.getCharacter().getStageReached());
		
		// Copy old record summary note
		if (recordIndex >= 0) {
			RecordSummary oldRecordSummary = rsla.getRecordSummaryAt(recordIndex);
			if (oldRecordSummary != null) {
				recordSummary.setNote(oldRecordSummary.getNote());
			}
		}
		
		return recordSummary;
	}
	
	// Sample record summaries for testing
	@SuppressWarnings({ "unused", "serial" })
	private List<RecordSummary> getTestRecordSummaryList() {
		List<RecordSummary> testRecordSummaryList = new ArrayList<RecordSummary>();
		
		testRecordSummaryList.add(new RecordSummary(1, 3, 1, 6, 1));
		testRecordSummaryList.add(new RecordSummary(2, 14, 23, 82, 2));
		testRecordSummaryList.add(new RecordSummary(3, 25, 35, 150, 3));
		
		return testRecordSummaryList;
	}

}
