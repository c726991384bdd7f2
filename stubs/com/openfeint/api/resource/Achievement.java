// Stand-in for the OpenFeint SDK's achievement. Not the real SDK; no network: every request
// answers through its callback's onFailure.
package com.openfeint.api.resource;

import java.util.List;

public class Achievement {
	static final String UNAVAILABLE = "OpenFeint is not available";

	public boolean isUnlocked;

	private String resourceID;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public String resourceID() {
		return resourceID;
	}

	/**
	 * Every request here fails at once through onFailure, where OpenFeint would ask its server
	 * first.
	 */
	public static void list(ListCB cb) {
		cb.onFailure(UNAVAILABLE);
	}

	public void unlock(UnlockCB cb) {
		cb.onFailure(UNAVAILABLE);
	}

	public void load(LoadCB cb) {
		cb.onFailure(UNAVAILABLE);
	}

	public static abstract class ListCB {
		public abstract void onSuccess(List<Achievement> achievements);

		public void onFailure(String exceptionMessage) {
		}
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean isNewUnlock);

		public void onFailure(String exceptionMessage) {
		}
	}

	public static abstract class LoadCB {
		public abstract void onSuccess();

		public void onFailure(String exceptionMessage) {
		}
	}
}
