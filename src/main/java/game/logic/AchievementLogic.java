/*
 * Unlocks OpenFeint achievements when play values cross fixed thresholds. Each check method
 * compares a value (a passed count, a damage percentage or a static PlayStats counter) against a
 * rising list of thresholds and calls unlockAchievement for every one it meets. unlockAchievement
 * acts only while a user is logged in, looks the id up in AchievementLibrary, and sends an unlock
 * request unless the entry is missing, already unlocked or already pending. pendingUnlocks is the
 * shared state that blocks duplicate requests until the request's callback removes the id.
 */
package game.logic;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;

import game.data.AchievementLibrary;
import game.model.PlayStats;

public class AchievementLogic {
	/**
	 * Ids passed to AchievementLibrary.findAchievement; within each group they are listed in order
	 * of rising threshold.
	 */
	private static final String VISIT_MOUNAIN_ID = "708252";	
	private static final String VISIT_TRAINING_HALL_ID = "708262";
	private static final String VISIT_SCHOOL_ID = "708272";
	private static final String VISIT_GUILD_ID = "708282";
	private static final String VISIT_ELDER_HOUSE_ID = "708292";
	
	private static final String COMBO_3_ID = "707692";
	private static final String COMBO_4_ID = "707612";
	private static final String COMBO_5_ID = "707702";
	
	private static final String DAMAGE_20_ID = "707622";
	private static final String DAMAGE_33_ID = "707632";
	private static final String DAMAGE_50_ID = "707642";
	private static final String DAMAGE_100_ID = "707652";
	
	private static final String MONSTER_10_ID = "707982";
	private static final String MONSTER_35_ID = "707662";
	private static final String MONSTER_70_ID = "707672";
	private static final String MONSTER_100_ID = "707682";
	
	private static final String BUY_10_ITEM_ID = "707762";
	private static final String BUY_30_ITEM_ID = "707732";
	private static final String BUY_50_ITEM_ID = "707742";
	
	private static final String JUNK_10_ID = "708212";
	private static final String JUNK_25_ID = "707832";
	private static final String JUNK_50_ID = "707842";
	private static final String JUNK_100_ID = "707852";
	
	private static final String CREATE_3_ID = "707862";
	private static final String CREATE_7_ID = "707872";
	private static final String CREATE_12_ID = "707882";
	private static final String CREATE_20_ID = "707892";
	
	private static final String TRAP_5_ID = "707912";
	private static final String TRAP_15_ID = "707952";
	private static final String TRAP_30_ID = "707962";
	
	/**
	 * Ids with an unlock request in flight; the synchronized wrapper keeps add and remove atomic
	 * if callbacks and checks run on different threads.
	 */
	private static final Set<String> pendingUnlocks = Collections.synchronizedSet(new HashSet<String>());
	
	/**
	 * Visit checks have no threshold and request the unlock on every call; repeat calls are
	 * stopped by the already-unlocked or pending checks in unlockAchievement.
	 */
	public static void checkVisitMountain(Context context) {
		unlockAchievement(context, VISIT_MOUNAIN_ID);
	}
	
	public static void checkVisitTrainingHall(Context context) {
		unlockAchievement(context, VISIT_TRAINING_HALL_ID);
	}
	
	public static void checkVisitSchool(Context context) {
		unlockAchievement(context, VISIT_SCHOOL_ID);
	}
	
	public static void checkVisitGuild(Context context) {
		unlockAchievement(context, VISIT_GUILD_ID);
	}
	
	public static void checkVisitElderHouse(Context context) {
		unlockAchievement(context, VISIT_ELDER_HOUSE_ID);
	}
	
	/**
	 * Thresholds are checked independently, not as else-if: a combo of 5 requests all three ids,
	 * each filtered again in unlockAchievement.
	 */
	public static void checkComboAchievement(Context context, int comboCount) {
		Log.i("OpenFeint", "checkComboAchievement() get called with comboCount: " + comboCount);
		
		checkAchievement(context, comboCount, 3, COMBO_3_ID);
		checkAchievement(context, comboCount, 4, COMBO_4_ID);
		checkAchievement(context, comboCount, 5, COMBO_5_ID);		
	}
	
	public static void checkDamageAchievement(Context context, int damageTaken, int currentMaxHP) {
		// Integer division truncates: 1 damage against 3 max HP gives 100 / 3 = 33, which meets
		// the 33 threshold, and 3 of 5 gives 60, meeting 20, 33 and 50. currentMaxHP must be
		// non-zero, since dividing by zero throws ArithmeticException.
		int percentageDamage = (damageTaken * 100) / currentMaxHP; 
		Log.i("OpenFeint", "checkDamageAchievement() get called with damage: " + damageTaken + ", maxHP: " + currentMaxHP + ", damageRatio: " + percentageDamage);
		
		checkAchievement(context, percentageDamage, 20, DAMAGE_20_ID);
		checkAchievement(context, percentageDamage, 33, DAMAGE_33_ID);
		checkAchievement(context, percentageDamage, 50, DAMAGE_50_ID);
		checkAchievement(context, percentageDamage, 100, DAMAGE_100_ID);
	}
	
	/**
	 * Reads the static PlayStats counter, so the caller must update it before calling; the same
	 * holds for the other PlayStats-based checks below.
	 */
	public static void checkMonsterAchievement(Context context) {
		Log.i("OpenFeint", "checkMonsterAchievement() get called with defeatedMonsterNum: " + PlayStats.defeatedMonsterNum);		

		checkAchievement(context, PlayStats.defeatedMonsterNum, 10, MONSTER_10_ID);
		checkAchievement(context, PlayStats.defeatedMonsterNum, 35, MONSTER_35_ID);
		checkAchievement(context, PlayStats.defeatedMonsterNum, 70, MONSTER_70_ID);
		checkAchievement(context, PlayStats.defeatedMonsterNum, 100, MONSTER_100_ID);	
	}
	
	public static void checkBuyItemAchievement(Context context) {
		Log.i("OpenFeint", "checkBuyItemAchievement() get called with itemPurchasedNum: " + PlayStats.itemPurchasedNum);
		
		checkAchievement(context, PlayStats.itemPurchasedNum, 10, BUY_10_ITEM_ID);
		checkAchievement(context, PlayStats.itemPurchasedNum, 30, BUY_30_ITEM_ID);
		checkAchievement(context, PlayStats.itemPurchasedNum, 50, BUY_50_ITEM_ID);
	}
	
	public static void checkCreateJunkAchievement(Context context) {
		Log.i("OpenFeint", "checkCreateJunkAchievement() get called with createdJunkNum: " + PlayStats.createdJunkNum);
		
		checkAchievement(context, PlayStats.createdJunkNum, 10, JUNK_10_ID);
		checkAchievement(context, PlayStats.createdJunkNum, 25, JUNK_25_ID);
		checkAchievement(context, PlayStats.createdJunkNum, 50, JUNK_50_ID);
		checkAchievement(context, PlayStats.createdJunkNum, 100, JUNK_100_ID);
	}
	
	public static void checkCreateItemAchievement(Context context) {
		Log.i("OpenFeint", "checkCreateItemAchievement() get called with createdItemNum: " + PlayStats.createdItemNum);
		
		checkAchievement(context, PlayStats.createdItemNum, 3, CREATE_3_ID);
		checkAchievement(context, PlayStats.createdItemNum, 7, CREATE_7_ID);
		checkAchievement(context, PlayStats.createdItemNum, 12, CREATE_12_ID);
		checkAchievement(context, PlayStats.createdItemNum, 20, CREATE_20_ID);
	}
	
	public static void checkTrapAchievement(Context context) {
		Log.i("OpenFeint", "checkTrapAchievement() get called with unlockedTrapNum: " + PlayStats.unlockedTrapNum);
		
		checkAchievement(context, PlayStats.unlockedTrapNum, 5, TRAP_5_ID);
		checkAchievement(context, PlayStats.unlockedTrapNum, 15, TRAP_15_ID);
		checkAchievement(context, PlayStats.unlockedTrapNum, 30, TRAP_30_ID);
	}
	
	/**
	 * The threshold is inclusive, so a combo of exactly 3 unlocks COMBO_3_ID.
	 */
	private static void checkAchievement(Context context, int currentValue, int threshold, String achievementId) {
		if (currentValue >= threshold) {
			unlockAchievement(context, achievementId);
		}
	}
	
	/**
	 * Returns silently when no user is logged in, so nothing is kept for later; the branches are
	 * tested in order, and only the last one sends a request.
	 */
	private static void unlockAchievement(final Context context, final String achievementId) {
		if (OpenFeint.isUserLoggedIn()) {
			Log.i("OpenFeint", "Attempting to unlock achievement with ID:" + achievementId);
			
			Achievement targetAchievement = AchievementLibrary.findAchievement(achievementId);
			if (targetAchievement == null) {
				Log.e("OpenFeint", "Achievement not found with given ID:" + achievementId);
			} else if (targetAchievement.isUnlocked) {
				Log.i("OpenFeint", "Already unlocked achievement with ID:" + achievementId);
			} else if (!pendingUnlocks.add(achievementId)) {
				Log.i("OpenFeint", "Unlock already pending for achievement with ID:" + achievementId);
			} else {			
				targetAchievement.unlock(new Achievement.UnlockCB() {			
					@Override
					public void onSuccess(boolean isNewUnlock) {
						// The library entry is marked unlocked whether or not this was a new
						// unlock; only the toast depends on isNewUnlock.
						if (isNewUnlock) {
							Toast.makeText(context, "You've just unlock new archievement!", Toast.LENGTH_SHORT).show();
						}
						
						AchievementLibrary.markAchievementAsUnlocked(achievementId);
						pendingUnlocks.remove(achievementId);
					}
					
					@Override
					public void onFailure(String exceptionMessage) {
						Toast.makeText(context, "Error (" + exceptionMessage + ") unlocking achievement.", Toast.LENGTH_SHORT).show();
						// Failure leaves the library entry unmarked and releases the pending id,
						// so a later check can send the request again.
						pendingUnlocks.remove(achievementId);
					}
				});
			}
		}
	}
	
	/**
	 * The callbacks only log, so the returned object carries no sign of whether the load
	 * succeeded.
	 */
	private static Achievement loadAchievement(final String achievementId) {
		Achievement targetAchievement = new Achievement(achievementId);
		targetAchievement.load(new Achievement.LoadCB() {
			@Override
			public void onSuccess() {
				Log.i("OpenFeint", "Successfully load achievement information for ID: " + achievementId);
			}
			@Override
			public void onFailure(String exceptionMessage) {
			    Log.e("OpenFeint", "Error occured loading achievement with given ID:" + achievementId + ", message: " + exceptionMessage);
			}
		});
		
		return targetAchievement;
	}
}
