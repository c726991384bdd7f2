/*
 * Feeds a list of saved-record summaries to an Android list widget and builds a new
 * RecordSummaryView for each row. The list is never created here, so setListItems must be called
 * before any other method; until then every list access throws NullPointerException. The caller's
 * list is held by reference, so additions and updates made through this adapter change that same
 * list. setLatestRecord flags the summary with the highest record counter, getLatestRecordIndex
 * finds its position, and getNextRecordCounter gives the counter for a new record.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.persist.RecordSummary;
import game.view.RecordSummaryView;

import java.util.List;

public class RecordSummaryListAdapter extends BaseAdapter {

	private Context context;
	private List<RecordSummary> recordSummaryList;
	
	public RecordSummaryListAdapter(Context context) {
		this.context = context;
	}
	
	public void addRecordSummary(RecordSummary recordSummary) {
		recordSummaryList.add(recordSummary);
	}
	
	public void updateRecordSummary(int index, RecordSummary recordSummary) {
		recordSummaryList.set(index, recordSummary);
	}
	
	public List<RecordSummary> getRecordSummaryList() {
		return recordSummaryList;
	}
	
	public void setListItems(List<RecordSummary> recordSummaryList) {
		this.recordSummaryList = recordSummaryList;
	}
	
	public RecordSummary getRecordSummaryAt(int i) {
		// An index past the end returns null instead of throwing, but a negative index still
		// reaches get and throws.
		if (i < recordSummaryList.size()) {
			return recordSummaryList.get(i);
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the position of the first summary flagged latest. If none is flagged, the loop runs
	 * to the end and the list size comes back, for example 3 for a three-item list.
	 */
	public int getLatestRecordIndex() {
		int recordIndex = 0;
		for (RecordSummary recordSummary : recordSummaryList) {
			if (recordSummary.isLatest()) {
				break;
			} else {
				recordIndex = recordIndex + 1;
			}
		}
		return recordIndex;
	}
	
	public void setLatestRecord() {
		int latestRecordCounter = 0;
		RecordSummary latestRecord = null;
		for (RecordSummary recordSummary : recordSummaryList) {
			// Strict greater-than keeps the first of several tied counters. Counters of zero or
			// below never win, so a list holding only such counters ends with no summary flagged.
			if (recordSummary.getRecordCounter() > latestRecordCounter) {
				latestRecordCounter = recordSummary.getRecordCounter();
				latestRecord = recordSummary;
			}
			// Every summary is cleared, including the current winner, which is flagged again after
			// the loop.
			recordSummary.setLatest(false);
		}
		if (latestRecord != null) {
			latestRecord.setLatest(true);
		}
	}
	
	public int getNextRecordCounter() {
		int nextRecordCounter = 0;
		for (RecordSummary nextRecordSummary : recordSummaryList) {
			if (nextRecordSummary.getRecordCounter() > nextRecordCounter) {
				nextRecordCounter = nextRecordSummary.getRecordCounter();
			}
		}
		// Gives one above the highest counter: counters 2, 5 and 3 give 6, and an empty list gives
		// 1.
		return (nextRecordCounter + 1);
	}
	
	@Override
	public int getCount() {
		return recordSummaryList.size();
	}

	@Override
	public Object getItem(int location) {
		return recordSummaryList.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call builds a new row view.
		return new RecordSummaryView(context, recordSummaryList.get(location));
	}
	
}
