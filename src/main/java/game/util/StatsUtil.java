/*
 * Counts a stage's panels by content, together with how many of each were explored, and packs the
 * counts into a StageStats. Each cell is read on three layers through getStageToDraw. Layers 0 and
 * 1 decide whether the panel counts as explored, and layer 2 gives its content.
 */
package game.util;

import game.model.StageStats;
import game.stage.BasicStage;

public class StatsUtil {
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
				// A panel is explored only when layer 0 equals C.PANEL_DONE and layer 1 equals
				// C.PANEL_NORMAL; only such panels add to the explored count and to the done
				// counts in this switch.
				if (stage.getStageToDraw(row, col, 0) == C.PANEL_DONE) {
					if (stage.getStageToDraw(row, col, 1) == C.PANEL_NORMAL) {
						totalExploredPanelCount++;
						switch (curPanelContent) {
							case C.PANEL_NORMAL:
								break;
							case C.PANEL_TRAP:
								totalDoneTrapCount++;
								break;
							case C.PANEL_MONSTER:
								totalDoneMonsterCount++;
								break;
							case C.PANEL_TREASURE:
								totalDoneTreasureCount++;
								break;
							default:
								totalDoneOthersCount++;
								break;
						}
					}
				}
				switch (curPanelContent) {
					case C.PANEL_NORMAL:
						break;
					case C.PANEL_TRAP:
						totalTrapCount++;
						break;
					case C.PANEL_MONSTER:
						totalMonsterCount++;
						break;
					case C.PANEL_TREASURE:
						totalTreasureCount++;
						break;
					// Exit panels count as done in the others category whether or not they have
					// been explored.
					case C.PANEL_EXIT:
						totalOthersCount++;
						totalDoneOthersCount++;
						break;
					default:
						totalOthersCount++;
				}
				// Every cell is counted, so a 4 by 5 stage gives a total of 20.
				totalPanelCount++;
			}
		}
		// Each category is stored as a total and a done count, with C.TOTAL holding all panels
		// against the explored ones.
		StageStats stageStats = new StageStats();
		stageStats.addStats(C.PANEL_MONSTER, totalMonsterCount, totalDoneMonsterCount);
		stageStats.addStats(C.PANEL_TRAP, totalTrapCount, totalDoneTrapCount);
		stageStats.addStats(C.PANEL_TREASURE, totalTreasureCount, totalDoneTreasureCount);
		stageStats.addStats(C.OTHERS, totalOthersCount, totalDoneOthersCount);
		stageStats.addStats(C.TOTAL, totalPanelCount, totalExploredPanelCount);
		return stageStats;
	}
}
