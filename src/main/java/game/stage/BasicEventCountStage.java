/*
 * Builds a stage from an event layout file read as text lines. Cells the file marks normal are
 * filled with panels drawn at random, without reuse, from a list built from the count map and
 * randomPanelCount. Other cells keep the file's panel, with these cases: a returner cell becomes
 * the visited start location; an exit sets the exit coordinates except in stage50, where it
 * becomes a normal panel; boss panels turn normal once their event flag is set. The two superclass
 * constructors each call this override before the fields are set, so only the call in this
 * constructor builds the stage.
 */
package game.stage;

import android.content.Context;

import game.activity.R;
import game.constant.F;
import game.data.FlagLibrary;
import game.util.C;
import game.util.CalUtil;
import game.util.FileUtil;

import java.util.List;
import java.util.Map;

public class BasicEventCountStage extends BasicCountStage {
	/**
	 * Used only to read the event file.
	 */
	private Context context;
	private int eventFileId;		
	private int randomPanelCount;
	
	public BasicEventCountStage(
			int rowLimit, 
			int colLimit, 
			Context context, 
			int eventFileId, 
			int randomPanelCount, 
			Map<Integer, Integer> panelCountMap) {
		super(rowLimit, colLimit, panelCountMap);
		this.eventFileId = eventFileId;
		this.randomPanelCount = randomPanelCount;
		this.context = context;
		constructStageInfo();
	}
	
	@Override
	protected void constructStageInfo() {
		// eventFileId is still 0 when BasicCountStage's constructor makes its call, so this check
		// makes that call return early.
		if (panelCountMap == null || eventFileId <= 0) {
			return;
		}
		
		List<Integer> panelList = StageUtil.constructPanelListFromCountMap(randomPanelCount, panelCountMap);
		
		int[][][] stageInfoArray = new int[getRowLimit()][getColLimit()][3];
		List<String> stageDataList = FileUtil.readFile(context, eventFileId);
		int[][] eventStageArray = new int[getRowLimit()][getColLimit()];
		StageUtil.populateStageArrayFromDataList(stageDataList, eventStageArray);
		for (int row = 0; row < getRowLimit(); row++) {
			for (int col = 0; col < getColLimit(); col++) {
				stageInfoArray[row][col][0] = C.PANEL_NOT_VISITED;

				int nextPanelInfo = eventStageArray[row][col];
				stageInfoArray[row][col][1] = nextPanelInfo;
				stageInfoArray[row][col][2] = nextPanelInfo;
				if (nextPanelInfo == C.PANEL_NORMAL) {
					// Removing the drawn panel means each list entry is used at most once; when
					// the drawn index is not below the list size, the cell keeps the file's normal
					// panel.
					int targetIndex = CalUtil.getRandomIntValue(panelList.size());
					if (targetIndex < panelList.size()) {
						Integer nextRandomPanel = panelList.remove(targetIndex);
						stageInfoArray[row][col][1] = nextRandomPanel;
						stageInfoArray[row][col][2] = nextRandomPanel;
					}
				} else if (nextPanelInfo == C.PANEL_RETURNER) {
					// The start cell is marked visited and isStartLocationSet is raised, so
					// setStartLocation moves the character here instead of converting the cell it
					// stands on.
					stageInfoArray[row][col][0] = C.PANEL_DONE;
					startRow = row;
					startCol = col;
					isStartLocationSet = true;
				} else if (nextPanelInfo == C.PANEL_EXIT) {
					// In stage50 the exit cell is shown as a normal panel and exitRow/exitCol are
					// not set from the file.
					if (eventFileId == R.raw.stage50) {
						stageInfoArray[row][col][1] = C.PANEL_NORMAL;
						stageInfoArray[row][col][2] = C.PANEL_NORMAL;
					} else {
						exitRow = row;
						exitCol = col;
					}					
				} else if (nextPanelInfo == C.PANEL_DARK_DRAGON) {
					// Once this event flag is set, the boss cell is loaded as a plain normal
					// panel.
					if (FlagLibrary.getFlag(F.FLAG_THIRD_EVENT)) {
						stageInfoArray[row][col][1] = C.PANEL_NORMAL;
						stageInfoArray[row][col][2] = C.PANEL_NORMAL;
					}
				} else if (nextPanelInfo == C.PANEL_CHARIOTTE) {
					if (FlagLibrary.getFlag(F.FLAG_FOURTH_EVENT)) {
						stageInfoArray[row][col][1] = C.PANEL_NORMAL;
						stageInfoArray[row][col][2] = C.PANEL_NORMAL;
					}
				} else if (nextPanelInfo == C.PANEL_TANATOS) {
					if (FlagLibrary.getFlag(F.FLAG_FIFTH_EVENT)) {
						stageInfoArray[row][col][1] = C.PANEL_NORMAL;
						stageInfoArray[row][col][2] = C.PANEL_NORMAL;
					}
				} else if (nextPanelInfo == C.PANEL_EIGHT_HEAD_DRAGON) {
					if (FlagLibrary.getFlag(F.FLAG_SIXTH_EVENT)) {
						stageInfoArray[row][col][1] = C.PANEL_NORMAL;
						stageInfoArray[row][col][2] = C.PANEL_NORMAL;
					}
				}
			}
		}
		
		setStageInfoArray(stageInfoArray);
	}	
	
	
}
