/*
 * Keeps game-wide play counters and per-stage experience scores in static fields, so every caller
 * reads and writes one shared set of values. There are two save paths. toSaveFormat and loadData
 * exchange a pipe-delimited text form that holds the score history and seven item and return
 * counters. persist and load write and read a binary stream of ints that also carries gameLevel
 * and every other counter except currentMercyNum. persist and load must stay in the same field
 * order, and load uses the save version to decide whether the later counters are present.
 * resetPlayStats clears the counters but leaves gameLevel and currentMercyNum as they are.
 */
package game.model;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.persist.PersistUtil;
import game.util.C;
import game.util.DV;
import game.util.StringUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PlayStats {
	/**
	 * Compared against the C.GAME_LEVEL_* constants in getGameLevelString; only the binary
	 * persist/load path saves it.
	 */
	public static int gameLevel;
	/**
	 * One slot per stage, indexed by stage - 1, so stage 1 uses slot 0. load may replace this with
	 * an array of the saved length rather than C.NUM_STAGE.
	 */
	public static int[] expScoreHistory = new int[C.NUM_STAGE];

	public static int useBombNum = 0;
	public static int useFlipperNum = 0;
	public static int useGuideArrowNum = 0;
	public static int useSageStoneNum = 0;
	public static int useWarpStoneNum = 0;

	public static int overWeightNum = 0;
	

	public static int defeatedMonsterNum = 0;
	public static int openedTreasureBoxNum = 0;
	public static int unlockedTrapNum = 0;
	public static int specialSpotDiscoveryNum = 0;
	public static int learnedBattleAbilityNum = 0;
	public static int itemPurchasedNum = 0;
	public static int createdItemNum = 0;
	public static int createdJunkNum = 0;
	
	public static int forcedReturnTownCount = 0;
	public static int runawayCount = 0;
	public static int useMercyNum = 0;
	/**
	 * load zeroes this, and neither save path writes it.
	 */
	public static int currentMercyNum = 0;
	public static int useDevilHelpPoint = 0;
	
	/**
	 * Number of tokens the second text line must have; it matches the seven values toSaveFormat
	 * joins. If that line changes and this does not, loadData silently skips the counters.
	 */
	private static int NUM_PARAMS = 7;
	
	/**
	 * Logs the counters at info level in three bracketed groups; useSageStoneNum, overWeightNum
	 * and currentMercyNum are not included.
	 */
	public static void displayParameters() {
		String itemUseStatsData = "[B:" + useBombNum + ",F:" + useFlipperNum + ",G:" + useGuideArrowNum + ",W:" + useWarpStoneNum + "]";

		String battleStatsData =
		 "[mon:" + defeatedMonsterNum + ",tre:" + openedTreasureBoxNum + ",trap:" + unlockedTrapNum + ",spot:" + specialSpotDiscoveryNum;
		battleStatsData += ",learn:" + learnedBattleAbilityNum + ",item:" + itemPurchasedNum + ",createdItem:" + createdItemNum + ",createdJunk:" + createdJunkNum + "]";
		String otherStatsData = "[return:" + forcedReturnTownCount + ",run:" + runawayCount + ",mercy:" + useMercyNum + ",devilHelp:" +  useDevilHelpPoint + "]";

		Log.i("PlayStatsData-itemUseStatsData", itemUseStatsData);
		Log.i("PlayStatsData-battleStatsData", battleStatsData);
		Log.i("PlayStatsData-otherStatsData", otherStatsData);
	}

	public static void resetPlayStats() {
		expScoreHistory = new int[C.NUM_STAGE];
		useBombNum = 0;
		useFlipperNum = 0;
		useGuideArrowNum = 0;
		useSageStoneNum = 0;
		useWarpStoneNum = 0;
		overWeightNum = 0;

		forcedReturnTownCount = 0;
		runawayCount = 0;
		useMercyNum = 0;
		useDevilHelpPoint = 0;

		defeatedMonsterNum = 0;
		openedTreasureBoxNum = 0;
		unlockedTrapNum = 0;
		specialSpotDiscoveryNum = 0;
		learnedBattleAbilityNum = 0;
		itemPurchasedNum = 0;
		createdItemNum = 0;
		createdJunkNum = 0;
	}

	/**
	 * Stage numbers are 1-based, and stage 0 returns false without reading the array. Stage 3
	 * checks expScoreHistory[2]. A stored 0 counts as not recorded, since only positive scores do.
	 */
	public static boolean hasExpScoreRecorded(int stage) {
		boolean hasScore = false;
		if (stage != 0) {
			hasScore = (expScoreHistory[stage - 1] > 0);
		}

		return hasScore;
	}

	/**
	 * Overwrites the slot rather than adding to it; stage 0 is ignored.
	 */
	public static void updateExpScoreHistory(int stage, int expScoreValueEarned) {
		if (stage != 0) {
			expScoreHistory[stage - 1] = expScoreValueEarned;

		}
	}

	/**
	 * Line one is every score followed by "|", passed to StringUtil.stripOff with "|". Scores {10,
	 * 0, 25} give "10|0|25|" before that call. Line two is the seven counters, in the order
	 * loadData reads them by index.
	 */
	public static List<String> toSaveFormat() {
		List<String> dataList = new ArrayList<String>();
		String data = "";
		for (int nextScore : expScoreHistory) {
			data += nextScore + "|";
		}
		data = StringUtil.stripOff(data, "|");
		dataList.add(data);

		data = useBombNum + "|" + useFlipperNum + "|" + useGuideArrowNum + "|" + useSageStoneNum + "|" + useWarpStoneNum
		 + "|" + overWeightNum + "|" + forcedReturnTownCount;

		dataList.add(data);
		return dataList;
	}
	
	/**
	 * Entries equal to "-" are skipped without advancing dataIndex, so the first other entry is
	 * read as scores and the second as counters; any later entries are ignored. Integer.parseInt
	 * throws NumberFormatException on a non-numeric token.
	 */
	public static void loadData(List<String> dataList) {
		int dataIndex = 0;
		for (String nextData : dataList) {
			if ("-".equals(nextData))
				continue;
			++dataIndex;

			if (dataIndex == 1) {
				String[] tokenList = nextData.split("\\|");
				// A fresh zeroed array, so stages that are missing from the line load as 0.
				expScoreHistory = new int[C.NUM_STAGE];
				int index = 0;
				for (String nextToken : tokenList) {
					expScoreHistory[index] = Integer.parseInt(nextToken);
					++index;
				}
			}
			else if (dataIndex == 2) {
				String[] tokenList = nextData.split("\\|");
				// If the token count is wrong, the whole line is ignored and the counters keep
				// their previous values.
				if (tokenList.length == NUM_PARAMS) {
					useBombNum = Integer.parseInt(tokenList[0]);
					useFlipperNum = Integer.parseInt(tokenList[1]);
					useGuideArrowNum = Integer.parseInt(tokenList[2]);
					useSageStoneNum = Integer.parseInt(tokenList[3]);
					useWarpStoneNum = Integer.parseInt(tokenList[4]);
					overWeightNum = Integer.parseInt(tokenList[5]);
					forcedReturnTownCount = Integer.parseInt(tokenList[6]);
				}
			}
		}
	}
		
	/**
	 * Turns gameLevel into a localized button label; any value outside the four levels yields the
	 * literal "Unknown".
	 */
	public static String getGameLevelString(Context context) {
		String levelString = "";
		
		switch (gameLevel) {
			case C.GAME_LEVEL_EASY:
				levelString = context.getString(R.string.button_easy);
				break;
			case C.GAME_LEVEL_NORMAL:
				levelString = context.getString(R.string.button_normal);
				break;
			case C.GAME_LEVEL_HARD:
				levelString = context.getString(R.string.button_hard);
				break;
			case C.GAME_LEVEL_EXPERT:
				levelString = context.getString(R.string.button_expert);
				break;
			default:
				levelString = "Unknown";
				break;
		}
		
		return levelString;
	}
	
	/**
	 * Writes each value through PersistUtil.intToByteArray in this order: level, score count,
	 * scores, ten item and return counters, then eight exploration counters. load must read them
	 * in the same order. persist always writes the later counters, while load reads them only for
	 * newer versions.
	 */
	public static void persist(FileOutputStream fos) throws Exception {
		fos.write(PersistUtil.intToByteArray(gameLevel));
		// The length prefix lets load rebuild the array at its saved size.
		fos.write(PersistUtil.intToByteArray(expScoreHistory.length));
		for (int nextScore : expScoreHistory) {
			fos.write(PersistUtil.intToByteArray(nextScore));
		}
		fos.write(PersistUtil.intToByteArray(useBombNum));
		fos.write(PersistUtil.intToByteArray(useFlipperNum));
		fos.write(PersistUtil.intToByteArray(useGuideArrowNum));
		fos.write(PersistUtil.intToByteArray(useSageStoneNum));
		fos.write(PersistUtil.intToByteArray(useWarpStoneNum));
		fos.write(PersistUtil.intToByteArray(overWeightNum));
		fos.write(PersistUtil.intToByteArray(forcedReturnTownCount));
		fos.write(PersistUtil.intToByteArray(runawayCount));
		fos.write(PersistUtil.intToByteArray(useMercyNum));
		fos.write(PersistUtil.intToByteArray(useDevilHelpPoint));
		
		fos.write(PersistUtil.intToByteArray(defeatedMonsterNum));
		fos.write(PersistUtil.intToByteArray(openedTreasureBoxNum));
		fos.write(PersistUtil.intToByteArray(unlockedTrapNum));
		fos.write(PersistUtil.intToByteArray(specialSpotDiscoveryNum));
		fos.write(PersistUtil.intToByteArray(learnedBattleAbilityNum));
		fos.write(PersistUtil.intToByteArray(itemPurchasedNum));
		fos.write(PersistUtil.intToByteArray(createdItemNum));
		fos.write(PersistUtil.intToByteArray(createdJunkNum));
	}

	/**
	 * Reads with DataInputStream.readInt in the order persist writes. On versions below
	 * DV.EXPAND_PLAY_STATS_DATA_VERSION, the mercy, devil help and exploration counters keep
	 * whatever values they already had. If the stream fails midway, the fields read before the
	 * failure stay assigned.
	 */
	public static void load(DataInputStream dis, int version) throws Exception {
		currentMercyNum = 0;
		
		gameLevel = dis.readInt();
		
		int scoreSize = dis.readInt();
		expScoreHistory = new int[scoreSize];
		for (int i = 0; i < scoreSize; ++i) {
			expScoreHistory[i] = dis.readInt();
		}
		
		useBombNum = dis.readInt();
		useFlipperNum = dis.readInt();
		useGuideArrowNum = dis.readInt();
		useSageStoneNum = dis.readInt();
		useWarpStoneNum = dis.readInt();
		overWeightNum = dis.readInt();
		forcedReturnTownCount = dis.readInt();
		runawayCount = dis.readInt();
		
		// Newer save versions also carry the mercy, devil help and exploration counters
		if (version >= DV.EXPAND_PLAY_STATS_DATA_VERSION) {
			useMercyNum = dis.readInt();
			useDevilHelpPoint = dis.readInt();
			
			defeatedMonsterNum = dis.readInt();
			openedTreasureBoxNum = dis.readInt();
			unlockedTrapNum = dis.readInt();
			specialSpotDiscoveryNum = dis.readInt();
			learnedBattleAbilityNum = dis.readInt();
			itemPurchasedNum = dis.readInt();
			createdItemNum = dis.readInt();
			createdJunkNum = dis.readInt();
		}
	}

}
