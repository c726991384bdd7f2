/*
 * Writes adventure progress to the Android log. startStage records a start time. returnTown and
 * clearStage log how long has passed since then, as minutes and seconds, followed by a floor
 * message. Every call is gated by recordLog, which the constructor sets to true.
 */
package game.util;

import android.util.Log;

public class AdventureLogUtil {
	private static final String ADVENTURE_LOG_TAG = "Adventure Log";
	private long start;
	
	boolean recordLog = false;
	
	public AdventureLogUtil() {
		recordLog = true;
	}

	public void startStage(int floor) {
		if (recordLog) {
			start = System.currentTimeMillis();
			Log.i(ADVENTURE_LOG_TAG, "Starting BF" + floor + ".");
		}
	}

	public void returnTown(int floor) {
		if (recordLog) {
			logAdventureDuration(floor);

			Log.i(ADVENTURE_LOG_TAG, "Return to town from BF" + floor + ".");
		}
	}

	public void clearStage(int floor) {
		if (recordLog) {
			logAdventureDuration(floor);

			Log.i(ADVENTURE_LOG_TAG, "Cleared BF" + floor + ".");
		}
	}

	public void outputPlayStats() {
		String playStatsData = "";
		
		Log.i(ADVENTURE_LOG_TAG, "Play stats" + playStatsData);
	}

	/**
	 * The elapsed time is truncated to whole seconds and then split. For example, 125000 ms
	 * becomes 125 s, logged as "[2 minute 5 second]".
	 */
	private void logAdventureDuration(int floor) {
		if (recordLog) {
			// A negative start is reported as missing instead of being turned into a duration.
			if (start < 0) {
				Log.e(ADVENTURE_LOG_TAG, "Start time NOT captured for BF" + floor + ".");
				return;
			}
			
			long end = System.currentTimeMillis();
			long adventureDurationInSecond = (end - start) / 1000;

			int minute = (int) (adventureDurationInSecond / 60);
			int second = (int) (adventureDurationInSecond % 60);
			
			String durationData = "[" +  minute + " minute " + second + " second]";

			Log.i(ADVENTURE_LOG_TAG, "Adventure duration of BF" + floor
					+ ": " + durationData);
		}
	}

}
