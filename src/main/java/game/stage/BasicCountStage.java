/*
 * Builds a stage from a panel count map, which StageUtil spreads over every cell of the grid, and
 * then places the exit on a random panel. The BasicStage constructor calls the overridden
 * constructStageInfo before panelCountMap is assigned. That first call returns at the null check,
 * and this constructor calls it again once the map is set. The parent's random layout is therefore
 * never built for this class.
 */
package game.stage;

import android.graphics.Point;

import game.util.C;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BasicCountStage extends BasicStage {

	protected Map<Integer, Integer> panelCountMap;
	
	public BasicCountStage(int rowLimit, int colLimit, Map<Integer, Integer> panelCountMap) {
		super(rowLimit, colLimit);
		this.panelCountMap = panelCountMap;		
		constructStageInfo();
	}
	
	@Override
	protected void constructStageInfo() {
		if (panelCountMap == null) {
			return;
		}
		
		// Cells that StageUtil leaves at zero are turned into normal panels in the loop below.
		int[][] countPopulatedArray = new int[getRowLimit()][getColLimit()];
		List<Coordinate> coordinateList = constructList();		
		StageUtil.populateStageArrayFromCountMap(panelCountMap, countPopulatedArray, coordinateList);		
		int[][][] stageInfoArray = new int[getRowLimit()][getColLimit()][3];
		for (int row = 0; row < getRowLimit(); row++) {
			for (int col = 0; col < getColLimit(); col++) {
				stageInfoArray[row][col][0] = C.PANEL_NOT_VISITED;
				// Positive counts become the panel value in both the current layer [1] and the
				// initial layer [2].
				if (countPopulatedArray[row][col] > 0) {
					stageInfoArray[row][col][1] = countPopulatedArray[row][col];
					stageInfoArray[row][col][2] = countPopulatedArray[row][col];
				} else {
					stageInfoArray[row][col][1] = C.PANEL_NORMAL;
					stageInfoArray[row][col][2] = C.PANEL_NORMAL;
				}
			}
		}
		setStageInfoArray(stageInfoArray);
		// The exit is placed after setStageInfoArray, so special spots are chosen before it
		// exists; the Point's x is used as the row and y as the column.
		Point exitPoint = StageUtil.placePanelRandom(this, new int[0], C.PANEL_EXIT);
		exitRow = exitPoint.x;
		exitCol = exitPoint.y;
	}
	
	/**
	 * Lists every cell in row-major order, e.g. a 2 x 2 grid gives (0,0), (0,1), (1,0), (1,1).
	 */
	protected List<Coordinate> constructList() {
		List<Coordinate> resultList = new ArrayList<Coordinate>();
		for (int row = 0; row < getRowLimit(); row++) {
			for (int col = 0; col < getColLimit(); col++) {
				resultList.add(new Coordinate(row, col));
			}
		}
		
		return resultList;
	}


}
