// Stand-in for the OpenFeint SDK's score. Not the real SDK; no network: submitTo answers through
// the callback's onFailure.
package com.openfeint.api.resource;

public class Score {
	public Score(long score, String displayText) {
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		cb.onFailure(Achievement.UNAVAILABLE);
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public void onFailure(String exceptionMessage) {
		}
	}
}
