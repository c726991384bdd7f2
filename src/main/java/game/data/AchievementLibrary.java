/*
 * Caches the OpenFeint achievement list in static fields shared by all callers, and
 * loadAllAchievement must succeed before any lookup finds anything. Loading returns early when the
 * list is already loaded, the user is logged out or the device is offline. Otherwise it fetches
 * the list asynchronously and stores it, setting loaded only in onSuccess, so a failed or pending
 * fetch leaves loaded false and a later call tries again.
 */
package game.data;

import android.util.Log;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;

import java.util.List;

public class AchievementLibrary {

	private static List<Achievement> achievementList;
	
	private static boolean loaded = false;
	
	public static void loadAllAchievement() {
		
		if (loaded) {
			Log.i("OpenFeint", "achievement data is already loaded");
			return;
		}
		
		if (!OpenFeint.isUserLoggedIn()) {
			Log.i("OpenFeint", "user is not logged in yet");
			return;
		}
		
		if (!OpenFeint.isNetworkConnected()) {
			Log.i("OpenFeint", "no network");
			return;
		}
		
		Achievement.list(new Achievement.ListCB() {
			
			@Override
			public void onSuccess(List<Achievement> achievements) {
				AchievementLibrary.achievementList = achievements;
				AchievementLibrary.loaded = true;
			}
		});
	}
	
	public static boolean isUnlocked(String achievementId){
		Achievement targetAchievement = findAchievement(achievementId);
		// Until the list has loaded, and for an ID not in it, this answers true.
		return targetAchievement != null ? targetAchievement.isUnlocked : true;
	}
	
	public static void markAchievementAsUnlocked(String achievementId){
		Achievement targetAchievement = findAchievement(achievementId);
		
		if (targetAchievement != null) {
			// Only the cached object's field changes; nothing is sent from here.
			targetAchievement.isUnlocked = true;
		}
	}
	
	public static Achievement findAchievement(String achievementId) {
		if (achievementList != null) {
			for (Achievement nextAchievement : achievementList) {
				if (achievementId.equals(nextAchievement.resourceID())) {
					return nextAchievement;
				}
			}
		}
		
		return null;
	}
	
	public static void printAchievementList() {
		if (achievementList != null) {
			for (Achievement nextAchievement : achievementList) {
				Log.i("OpenFeint", "nextAchievement ID: " + nextAchievement.resourceID() + ", unlocked? " + nextAchievement.isUnlocked);
			}
		}
	}
}
