/*
 * Holds game-wide state as public static fields that screens read and write directly to pass
 * values between activities. initializeAll resets the integer state fields to -1 and clears the
 * help settings. clearAllReferences drops object references, including gameEngine, so they can be
 * collected. Both methods clear helpFileName, and some fields, such as returnUser and recordMode,
 * are reset by neither. ScreenUtil sets state when opening the battle and town screens and calls
 * clearAllReferences when the app exits or closes on error.
 */
package game.util;

import game.activity.BattleActivity;
import game.activity.RecycleItemActivity;
import game.animation.FlipperItem;
import game.message.MessageContainer;
import game.model.GameEngine;
import game.model.Job;
import game.model.Player;
import game.model.item.Item;
import game.persist.RecordSummary;
import game.view.MaterialWisdomView;
import game.view.ShopItemView;

import java.util.List;
import java.util.Map;

public class V {
	public static BattleActivity battleActivity = null;
	public static GameEngine gameEngine = null;
	public static boolean showNumStepToExit = false;
	public static boolean returnUser = false;
	public static boolean fromEventViewer = false;
	public static List<FlipperItem> nextFlipperItemList; 
	public static RecordSummary targetRecord;
	public static MessageContainer nextMessageContainer;
	public static int selectCardState;
	public static int bossState;
	public static int battleState;
	public static int abilityState;
	public static int state;
	public static int helpFor;
	public static int subState;
	public static int useItemState;
	public static int recordMode;
	public static int recordFrom;
	public static int itemUsesLeft;
	public static String helpFileName;
	public static RecycleItemActivity recycleItemActivity;
	public static MaterialWisdomView materialWisdomView;
	public static boolean ignoreInput;
	public static Job selectedJob;
	public static Player selectedPlayer;
	public static Map<Item, Integer> shopCountMap;
	public static Map<Item, ShopItemView> shopViewMap;
	public static void initializeAll() {
		showNumStepToExit = false;
		helpFor = -1;
		helpFileName = null;
		state = -1;
		subState = -1;
		useItemState = -1;
		bossState = -1;
		battleState = -1;
		abilityState = -1;
		selectCardState = -1;
	}

	/**
	 * Memory usage is logged before and after, so the log shows how much clearing these references
	 * and requesting a collection freed.
	 */
	public static void clearAllReferences() {
		ScreenUtil.displayMemoryUsage();
		helpFileName = null;
		battleActivity = null;
		recycleItemActivity = null;
		materialWisdomView = null;
		selectedJob = null;
		selectedPlayer = null;
		nextMessageContainer = null;
		nextFlipperItemList = null;
		shopViewMap = null;
		shopCountMap = null;
		targetRecord = null;
		gameEngine = null;
		// System.gc only requests a collection, so the second log may not yet reflect the freed
		// memory.
		System.gc();
		ScreenUtil.displayMemoryUsage();
	}
	
}
