/*
 * Tracks one stage: action points, monster counts, clear streak, a search budget and exploration
 * stats keyed by an int type. The search budget is searchTryCount allowed against
 * searchPerformCount used, and canPerformSearch and getSearchRemaining are derived from the two.
 * The constructor leaves groupAp null, so setGroupAp must run before getGroupApScore.
 */
package game.model;

import game.logic.GameLevelLogic;
import game.model.common.LimitedValue;

import java.util.HashMap;
import java.util.Map;

public class StageStats {
	private int carryOverAp;
	private LimitedValue groupAp;
	private int defeatedMonsterCount;
	private int runawayMonsterCount;
	private int consecutiveClearCount;
	private int searchPerformCount;
	private int searchTryCount;
	private Map<Integer, StageStatsItem> stageStatsMap = new HashMap<Integer, StageStatsItem>();

	public StageStats() {
		reset();
	}

	/**
	 * Clears only the per-stage counters. consecutiveClearCount, searchTryCount, groupAp and
	 * stageStatsMap survive a reset.
	 */
	public void reset() {
		defeatedMonsterCount = 0;
		runawayMonsterCount = 0;
		carryOverAp = 0;
		searchPerformCount = 0;
	}

	public LimitedValue getGroupAp() {
		return groupAp;
	}

	public void setGroupAp(LimitedValue groupApLimit) {
		groupAp = groupApLimit;
	}

	public int getDefeatedMonsterCount() {
		return defeatedMonsterCount;
	}

	public int getRunawayMonsterCount() {
		return runawayMonsterCount;
	}

	/**
	 * An AP value of exactly 0 is replaced by GameLevelLogic.getZeroApBonus(); any other value is
	 * returned as is.
	 */
	public int getGroupApScore() {
		int groupApScore = groupAp.getValue();
		if (groupApScore == 0) {
			groupApScore = GameLevelLogic.getZeroApBonus();
		}
		return groupApScore;
	}
	
	public void increaseDefeatedMonsterCount(int delta) {
		defeatedMonsterCount += delta;
	}
	
	public void increaseRunawayMonsterCount(int delta) {
		runawayMonsterCount += delta;
	}
	
	public int getConsecutiveClearCount() {
		return consecutiveClearCount;
	}

	public void setConsecutiveClearCount(int consecutiveClearCount) {
		this.consecutiveClearCount = consecutiveClearCount;
	}
	
	public void increaseConsecutiveClearCount(int delta) {
		consecutiveClearCount += delta;
	}
	
	public int getCarryOverAp() {
		return carryOverAp;
	}

	public void setCarryOverAp(int carryOverAp) {
		this.carryOverAp = carryOverAp;
	}

	public int getSearchPerformCount() {
		return searchPerformCount;
	}

	public void setSearchPerformCount(int count) {
		this.searchPerformCount = count;
	}
	
	public void increaseSearchPerformCount(int delta) {
		searchPerformCount += delta;
	}
	
	/**
	 * With 5 tries and 2 performed, this gives 3. It goes negative if searchPerformCount passes
	 * searchTryCount.
	 */
	public int getSearchRemaining() {
		return searchTryCount - searchPerformCount;
	}

	public int getSearchTryCount() {
		return searchTryCount;
	}

	public void setSearchTryCount(int count) {
		this.searchTryCount = count;
	}

	public boolean canPerformSearch() {
		return searchPerformCount < searchTryCount;
	}
	
	public String getSearchDebugString() {
		return "search:(" + searchPerformCount + "/" + searchTryCount + ")";
	}
	
	/**
	 * A second call with the same type replaces the earlier entry.
	 */
	public void addStats(int type, int total, int explored) {
		stageStatsMap.put(type, new StageStatsItem(total, explored));
	}
	
	public Map<Integer, StageStatsItem> getStageStatsMap() {
		return stageStatsMap;
	}	
	
	public StageStatsItem getStageStatsItem(int type) {
		return stageStatsMap.get(type);
	}

	/**
	 * percent is computed once in the constructor, so setTotal and setExplored do not change it.
	 */
	public class StageStatsItem {
		private int total;
		private int explored;
		private int percent;
				
		public StageStatsItem(int total, int explored) {
			this.total = total;
			this.explored = explored;
			if (total > 0) {
				// Truncates toward zero: 2 of 3 gives 66. If explored exceeds total, the result
				// passes 100.
				percent = (int)((double) explored / total * 100);
			} else {
				percent = 0;
			}
		}
		public int getTotal() {
			return total;
		}
		public void setTotal(int total) {
			this.total = total;
		}
		public int getExplored() {
			return explored;
		}
		public void setExplored(int explored) {
			this.explored = explored;
		}
		public int getPercent() {
			return percent;
		}
	}
}
