package game.util;

import game.model.StageStats;
import game.stage.BasicStage;

public class StatsUtil {
	/**
	 * Counts every panel of the stage grid by content, plus the explored ones. Each (total, done)
	 * pair is stored in StageStats under its content code.
	 */
	public static StageStats getStageStats(BasicStage stage) {
		int totalPanelCount = 0;
		int totalExploredPanelCount = 0;
		int totalMonsterCount = 0;
		int totalDoneMonsterCount = 0;
		int totalTrapCount = 0;
		int totalDoneTrapCount = 0;
		int totalTreasureCount = 0;
		int totalDoneTreasureCount = 0;
		int totalOthersCount = 0;
		int totalDoneOthersCount = 0;
		int curPanelContent = 0;

		int rowLimit = stage.getRowLimit();
		int colLimit = stage.getColLimit();
		// panel contents: 1 empty, 2 trap, 3 monster, 4 treasure
		for (int row = 0; row < rowLimit; row++) {
			for (int col = 0; col < colLimit; col++) {
				curPanelContent = stage.getStageToDraw(row, col, 2);
				// A panel counts as explored only when layer 0 is -10000 and layer 1 is 1.
				if (stage.getStageToDraw(row, col, 0) == -10000) {
					if (stage.getStageToDraw(row, col, 1) == 1) {
						totalExploredPanelCount++;
						switch (curPanelContent) {
							case 1:
								break;
							case 2:
								totalDoneTrapCount++;
								break;
							case 3:
								totalDoneMonsterCount++;
								break;
							case 4:
								totalDoneTreasureCount++;
								break;
							// An explored panel with any other content adds to the done count for
							// others.
							default:
								totalDoneOthersCount++;
								break;
						}
					}
				}
				switch (curPanelContent) {
					case 1:
						break;
					case 2:
						totalTrapCount++;
						break;
					case 3:
						totalMonsterCount++;
						break;
					case 4:
						totalTreasureCount++;
						break;
					// Content 100 is always counted as done, whether or not the panel is explored.
					case 100:
						totalOthersCount++;
						totalDoneOthersCount++;
						break;
					default:
						totalOthersCount++;
				}
				totalPanelCount++;
			}
		}
		StageStats stageStats = new StageStats();
		stageStats.addStats(3, totalMonsterCount, totalDoneMonsterCount);
		stageStats.addStats(2, totalTrapCount, totalDoneTrapCount);
		stageStats.addStats(4, totalTreasureCount, totalDoneTreasureCount);
		// Other contents go under key 1000.
		stageStats.addStats(1000, totalOthersCount, totalDoneOthersCount);
		// Panel totals go under key 10000, with the explored count as the done value.
		stageStats.addStats(10000, totalPanelCount, totalExploredPanelCount);
		return stageStats;
	}
}
