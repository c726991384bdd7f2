/*
 * Tracks the app's open activities on a static stack and drives navigation between game screens
 * identified by integer screen codes. Activities register and unregister through
 * addActivityOnStack and removeActivityFromStack. show launches the activity for a code from the
 * top of the stack, and change also finishes the caller. removeUpTo finishes activities above a
 * target screen and refreshes it through reinitializeScreen. Removing the last activity asks for
 * confirmation instead, and the exit and error paths clear the shared state in V. Other helpers
 * reach into the top activity to update game data or log weight and memory diagnostics.
 */
package game.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.activity.AbilityActivity;
import game.activity.AddRecordNoteActivity;
import game.activity.BaseActivity;
import game.activity.BaseMultiPlayerActivity;
import game.activity.BattleActivity;
import game.activity.BonusActivity;
import game.activity.ConfigActivity;
import game.activity.CreditActivity;
import game.activity.DevilHelpActivity;
import game.activity.DungeonActivity;
import game.activity.EndingActivity;
import game.activity.EquipActivity;
import game.activity.ExitBellActivity;
import game.activity.GameOverActivity;
import game.activity.GuideArrowActivity;
import game.activity.GuildActivity;
import game.activity.HelpActivity;
import game.activity.HomeActivity;
import game.activity.IdentifyItemActivity;
import game.activity.ItemActivity;
import game.activity.JobInfoActivity;
import game.activity.MaterialActivity;
import game.activity.MessageActivity;
import game.activity.R;
import game.activity.RecordActivity;
import game.activity.RecycleItemActivity;
import game.activity.SchoolActivity;
import game.activity.ScoreActivity;
import game.activity.SelectCardActivity;
import game.activity.SelectGameLevelActivity;
import game.activity.ShopActivity;
import game.activity.StageClearActivity;
import game.activity.StatusActivity;
import game.activity.StoryActivity;
import game.activity.TitleActivity;
import game.activity.TownActivity;
import game.activity.TrainingHallActivity;
import game.activity.TrapActivity;
import game.activity.TreasureActivity;
import game.activity.WinBattleActivity;
import game.activity.WisdomActivity;
import game.model.GameEngine;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.sound.GameMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class ScreenUtil {
	/**
	 * Chooses how removeUpTo unwinds the stack: true delegates to reverseCloseUpTo, false pops
	 * from the top.
	 */
	private static boolean reverseCloseActivity = true;
	/**
	 * Open activities in launch order, most recent on top; shared by every method here, and each
	 * entry must be a BaseActivity wherever screen indexes are read.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>(); 
	public static void addActivityOnStack(Activity activity) {
		activityStack.push(activity);
	}
	/**
	 * Stack.remove drops only the first matching entry and leaves the stack unchanged if the
	 * activity is absent.
	 */
	public static void removeActivityFromStack(Activity activity) {
		activityStack.remove(activity);
	}
	public static void change(int screenCode) {
		// The activity is finished only after show, so it is still available as the Intent's
		// context when the new screen is requested.
		Activity currentActivity = getCurrentActivity();
		show(screenCode);
		currentActivity.finish();
	}
	/**
	 * screenCode is also the request code passed to startActivityIfNeeded.
	 * Unknown codes open TitleActivity.
	 */
	public static void show(int screenCode) {
		// Only the battle and town codes also update V.state, to C.BATTLE_STATE and C.TOWN_STATE;
		// every other code only selects the target activity class.
		Activity currentActivity = getCurrentActivity();
		Intent intent = null;
		switch (screenCode) {
			case C.ADD_RECORD_NOTE_SCREEN: {
				intent = new Intent(currentActivity, AddRecordNoteActivity.class);
				break;
			}
			case C.ABILITY_SCREEN: {
				intent = new Intent(currentActivity, AbilityActivity.class);
				break;
			}
			case C.BATTLE_SCREEN: {
				V.state = C.BATTLE_STATE;
				intent = new Intent(currentActivity, BattleActivity.class);
				break;
			}
			case C.BONUS_SCREEN: {
				intent = new Intent(currentActivity, BonusActivity.class);
				break;
			}
			case C.CREDIT_SCREEN: {
				intent = new Intent(currentActivity, CreditActivity.class);
				break;
			}
			case C.CONFIG_SCREEN: {
				intent = new Intent(currentActivity, ConfigActivity.class);
				break;
			}
			case C.DEVIL_HELP_SCREEN: {
				intent = new Intent(currentActivity, DevilHelpActivity.class);
				break;
			}
			case C.ENDING_SCREEN: {
				intent = new Intent(currentActivity, EndingActivity.class);
				break;
			}
			case C.EXIT_BELL_SCREEN: {
				intent = new Intent(currentActivity, ExitBellActivity.class);
				break;
			}
			case C.DUNGEON_SCREEN: {
				intent = new Intent(currentActivity, DungeonActivity.class);
				break;
			}
			case C.GAME_OVER_SCREEN: {
				intent = new Intent(currentActivity, GameOverActivity.class);
				break;
			}
			case C.GUIDE_ARROW_SCREEN: {
				intent = new Intent(currentActivity, GuideArrowActivity.class);
				break;
			}
			case C.HELP_SCREEN: {
				intent = new Intent(currentActivity, HelpActivity.class);
				break;
			}
			case C.HOME_SCREEN: {
				intent = new Intent(currentActivity, HomeActivity.class);
				break;
			}
			case C.IDENTIFY_ITEM_SCREEN: {
				intent = new Intent(currentActivity, IdentifyItemActivity.class);
				break;
			}
			case C.ITEM_SCREEN: {
				intent = new Intent(currentActivity, ItemActivity.class);
				break;
			}
			case C.JOB_INFO_SCREEN: {
				intent = new Intent(currentActivity, JobInfoActivity.class);
				break;
			}
			case C.MATERIAL_SCREEN: {
				intent = new Intent(currentActivity, MaterialActivity.class);
				break;
			}
			case C.MESSAGE_SCREEN: {
				intent = new Intent(currentActivity, MessageActivity.class);
				break;
			}
			case C.RECORD_SCREEN: {
				intent = new Intent(currentActivity, RecordActivity.class);
				break;
			}
			case C.RECYCLE_ITEM_SCREEN: {
				intent = new Intent(currentActivity, RecycleItemActivity.class);
				break;
			}
			case C.SCHOOL_SCREEN: {
				intent = new Intent(currentActivity, SchoolActivity.class);
				break;
			}
			case C.SCORE_SCREEN: {
				intent = new Intent(currentActivity, ScoreActivity.class);
				break;
			}
			case C.SELECT_CARD_SCREEN: {
				intent = new Intent(currentActivity, SelectCardActivity.class);
				break;
			}
			case C.SELECT_GAME_LEVEL_SCREEN: {
				intent = new Intent(currentActivity, SelectGameLevelActivity.class);
				break;
			}
			case C.SHOP_SCREEN: {
				intent = new Intent(currentActivity, ShopActivity.class);
				break;
			}
			case C.STAGE_CLEAR_SCREEN: {
				intent = new Intent(currentActivity, StageClearActivity.class);
				break;
			}
			case C.STATUS_SCREEN: {
				intent = new Intent(currentActivity, StatusActivity.class);
				break;
			}
			case C.STORY_SCREEN: {
				intent = new Intent(currentActivity, StoryActivity.class);
				break;
			}
			case C.GUILD_SCREEN: {
				intent = new Intent(currentActivity, GuildActivity.class);
				break;
			}
			case C.TITLE_SCREEN: {
				intent = new Intent(currentActivity, TitleActivity.class);
				break;
			}
			case C.TOWN_SCREEN: {
				intent = new Intent(currentActivity, TownActivity.class);
				V.state = C.TOWN_STATE;
				break;
			}
			case C.TRAINING_SCREEN: {
				intent = new Intent(currentActivity, TrainingHallActivity.class);
				break;
			}
			case C.TRAP_SCREEN: {
				intent = new Intent(currentActivity, TrapActivity.class);
				break;
			}
			case C.TREASURE_SCREEN: {
				intent = new Intent(currentActivity, TreasureActivity.class);
				break;
			}
			case C.EQUIP_SCREEN: {
				intent = new Intent(currentActivity, EquipActivity.class);
				break;
			}
			case C.WIN_BATTLE_SCREEN: {
				intent = new Intent(currentActivity, WinBattleActivity.class);
				break;
			}
			case C.WISDOM_SCREEN: {
				intent = new Intent(currentActivity, WisdomActivity.class);
				break;
			}
			default: {
				intent = new Intent(currentActivity, TitleActivity.class);
				break;
			}
		}
		currentActivity.startActivityIfNeeded(intent, screenCode);
	}
	/**
	 * Acts only when the top activity is a MessageActivity; otherwise nothing happens.
	 */
	public static void reassignMessageItemList() {
		MessageActivity messageActivity;
		Activity currentActivity = activityStack.peek();
		if (currentActivity instanceof MessageActivity) {
			messageActivity = (MessageActivity)currentActivity;
			messageActivity.reassignMessageItemList();
		}
	}
	/**
	 * Copies the player index shown by the top activity into V.gameEngine through
	 * setOverrideCurrentPlayerIndex; nothing happens when the top activity is not a
	 * BaseMultiPlayerActivity.
	 */
	public static void rememberCurrentPlayer() {
		BaseMultiPlayerActivity baseMultiPlayerActivity;
		Activity currentActivity = activityStack.peek();
		if (currentActivity instanceof BaseMultiPlayerActivity) {
			baseMultiPlayerActivity = (BaseMultiPlayerActivity)currentActivity;
			int curPlayerIndex = baseMultiPlayerActivity.getCurrentPlayerIndex();
			V.gameEngine.setOverrideCurrentPlayerIndex(curPlayerIndex);
		}
	}	
	/**
	 * An empty stack is ignored, a lone activity triggers the exit confirmation instead of being
	 * finished, and otherwise the top activity is popped and finished.
	 */
	public static void removeCurrent() {
		Activity current = null;
		if (activityStack.size() > 0) {
			if (activityStack.size() == 1) {
				confirmExitGame(activityStack.get(0));
			} else {
				current = activityStack.pop();
				current.finish();
			}
		}
	}	
	/**
	 * Finishes every tracked activity from the top down, emptying the stack, then drops the shared
	 * references in V.
	 */
	public static void closeOnError() {
		while (activityStack.size() > 0) {
			activityStack.pop().finish();
		}
		V.clearAllReferences();
	}
	/**
	 * Builds the exit dialog on the bottom activity, with context supplying the strings; the same
	 * exit_message string serves as title and body. OK pops and finishes the top activity, stops
	 * all game audio and clears V, while Cancel only closes the dialog. removeCurrent calls this
	 * when exactly one activity is tracked, so that pop takes that activity.
	 */
	private static void confirmExitGame(Context context) {
		final Dialog builder = new Dialog(activityStack.get(0));
		builder.setContentView(R.layout.confirm_dialog_layout);
		builder.setTitle(context.getString(R.string.exit_message));
		String message = context.getString(R.string.exit_message);
		TextView textView = (TextView)builder.findViewById(R.id.messageTextId);
		textView.setText(message);
		Button okButton = (Button)builder.findViewById(R.id.okButtonId);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
				GameMediaPlayer.stopAll();
				activityStack.pop().finish();
				V.clearAllReferences();
			}
		});
		Button cancelButton = (Button)builder.findViewById(R.id.cancelButtonId);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
		builder.show();
	}
	/**
	 * Finishes every activity above the newest one showing screenCode, then refreshes that screen.
	 * Example with the stack Title, Town, Shop, Item and target TOWN: the scan from the top
	 * collects Item and Shop and stops at Town. The list is reversed to Shop, Item, both are
	 * marked and finished, and then reinitializeScreen runs for TOWN. When nothing matches, every
	 * activity is collected and change launches the target screen instead.
	 */
	public static void reverseCloseUpTo(int screenCode) {
		List<Activity> removeActivityList = new ArrayList<Activity>();
		boolean foundTargetActivity = false;
		Activity curActivity = null;
		// Walks from the top toward the bottom, so the target found is the most recent instance of
		// that screen.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			curActivity = activityStack.get(i);
			if (getCurrentScreenIndex(curActivity) == screenCode) {
				foundTargetActivity = true;
				break;
			}
			removeActivityList.add(curActivity);
		}
		// Reversing finishes the activities in launch order, lower ones first.
		Collections.reverse(removeActivityList);
		for (Activity curRemoveActivity : removeActivityList) {
			// Nothing is popped in this loop; with a single tracked activity no activity is
			// finished, so the last screen is kept.
			if (activityStack.size() > 1) {
				if (curRemoveActivity instanceof BaseActivity) {
					((BaseActivity)curRemoveActivity).setMarkedAsClose(true);
				}
				curRemoveActivity.finish();
			}
		}
		if (foundTargetActivity) {
			reinitializeScreen(screenCode);
		} else {
			Log.e("ScreenUtil.removeUpTo", "No such screen found - adding onto stack: " + screenCode);
			change(screenCode);
		}
	}
	/**
	 * Unwinds to the screen with screenCode, refreshing it if found or launching it with change if
	 * not. With the flag false, activities are popped and finished from the top until the top
	 * matches, but the last remaining activity is never popped.
	 */
	public static void removeUpTo(int screenCode) {
		if (!reverseCloseActivity) {
			while (activityStack.size() > 0) {
				if (getCurrentScreenIndex() == screenCode) {
					reinitializeScreen(screenCode);
					return;
				} else if (activityStack.size() == 1) {
					break;
				}
				activityStack.pop().finish();
			}
			Log.e("ScreenUtil.removeUpTo", "No such screen found - adding onto stack: " + screenCode);
			change(screenCode);
		} else {
			reverseCloseUpTo(screenCode);
		}
	}
	/**
	 * Returns the most recently pushed activity without removing it; the launch methods use it as
	 * the Intent context.
	 */
	public static Activity getCurrentActivity() {
		Activity current = activityStack.peek();
		if (current == null) {
			Log.e("ScreenUtil", "No current activity found!");
		}
		return current;
	}
	/**
	 * Lists class names from bottom to top, each prefixed by a newline; an empty stack yields an
	 * empty string.
	 */
	public static String getScreenStackData() {
		String result = "";
		for (Activity curActivity : activityStack) {
			result += "\n[" + curActivity.getClass().getName() + "]";
		}
		return result;
	}
	/**
	 * Compares only against the top activity; on a match it goes through removeCurrent, so a lone
	 * activity still raises the exit confirmation.
	 */
	public static void removeCurrentIfScreenIndexEqualsTo(int screenCode) {
		int currentScreenCode = getCurrentScreenIndex();
		if (currentScreenCode == screenCode) {
			removeCurrent();
		}
	}
	public static int getCurrentScreenIndex() {
		// An empty stack reports 0 as the current index.
		return (activityStack.isEmpty() ? 0 : getCurrentScreenIndex(activityStack.peek()));
	}
	public static int getCurrentScreenIndex(Activity activity) {
		// Returns -1 for null; a non-null activity that is not a BaseActivity makes the cast throw
		// ClassCastException.
		return (activity != null ? ((BaseActivity)activity).getScreenIndex() : -1);
	}
	/**
	 * Refreshes the tracked activities matching screenCode after the stack has been unwound to
	 * them. Only the town, dungeon, battle, guild and record codes are handled; other codes change
	 * nothing. The scan runs bottom to top: for town it stops after the first TownActivity and
	 * resets V.state, while the other codes refresh every matching instance.
	 */
	public static void reinitializeScreen(int screenCode) {
		TownActivity townActivity;
		DungeonActivity dungeonActivity;
		BattleActivity battleActivity;
		GuildActivity guildActivity;
		RecordActivity recordActivity;
		for (Activity activity : activityStack) {
			if (activity instanceof TownActivity && screenCode == C.TOWN_SCREEN) {
				townActivity = (TownActivity)activity;
				townActivity.initDisplay();				
				V.state = C.TOWN_STATE;
				break;
			} else if (activity instanceof DungeonActivity && screenCode == C.DUNGEON_SCREEN) {
				dungeonActivity = (DungeonActivity)activity;
				dungeonActivity.updateMusic();				
				dungeonActivity.updateDisplay();
			} else if (activity instanceof BattleActivity && screenCode == C.BATTLE_SCREEN) {
				battleActivity = (BattleActivity)activity;
				battleActivity.updateDisplayFromOtherScreen();
			} else if (activity instanceof GuildActivity && screenCode == C.GUILD_SCREEN) {
				guildActivity = (GuildActivity)activity;
				guildActivity.updateDisplay();
			} else if (activity instanceof RecordActivity && screenCode == C.RECORD_SCREEN) {
				recordActivity = (RecordActivity)activity;
				recordActivity.updateDisplay();
			}
		}
	}
	/**
	 * removeBottomActivity does not pop, so this loop pops each finished activity from
	 * activityStack itself.
	 */
	public static void removeAllExceptFirstActivity() {
		// Example: with four tracked activities this runs three times, finishing and popping the
		// top three and leaving the first.
		while (activityStack.size() > 1) {
			removeBottomActivity();
			activityStack.pop();
		}
	}
	/**
	 * Finishes the activity returned by peek, the most recently pushed one, without popping it; an
	 * empty stack is ignored.
	 */
	public static void removeBottomActivity() {
		if (activityStack.size() > 0) {
			Activity bottomActivity = activityStack.peek();
			if (bottomActivity != null) {
				bottomActivity.finish();
			}
		}
	}
	/**
	 * Logs the main player's carried weight, split into equipment and other items. Equipment
	 * counts its weight once, while other items count weight times remaining quantity. For
	 * example, a weight-2 item with 3 remaining adds 6 and a weight-10 equipment adds 10, for a
	 * total of 16.
	 */
	public static void displayCapacityBreakdown() {
		GameEngine engine = V.gameEngine;
		List<Item> mItemList = engine.getMainPlayer().getItemList();
		int weight = 0;
		int equipWeight = 0;
		for (Item item : mItemList) {
			if (item instanceof EquipItem) {
				equipWeight += item.getWeight();
			} else {
				weight += item.getRemaining() * item.getWeight();
			}
		}
		int totalWeight = weight + equipWeight;
		Log.e("Weight Summary", "Total weight: " + totalWeight);
		Log.e("Weight Summary", "Total Item weight: " + weight + ", equip item weight: " + equipWeight);
	}
	/**
	 * Logs heap use: usage is total minus free, and rate is its percentage of total. With a total
	 * of 8,000,000 and 2,000,000 free bytes, usage is 6,000,000 and the rate is 75.0.
	 */
	public static void displayMemoryUsage() {
		final long total = Runtime.getRuntime().totalMemory();
		final long free = Runtime.getRuntime().freeMemory();
		final long usage = total - free;
		final double rate = usage / (double) total * 100;
		Log.e("Rutime Memory", usage+"/"+total+" "+rate+"%   FREE: "+free);
	}
}
