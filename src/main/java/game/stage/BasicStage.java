/*
 * Stores a stage as a grid of three-int cells and implements the actions that read and change it:
 * visiting, flipping, peeking, detecting and converting single cells, plus releasing, matching and
 * sweeping that recurse over the four neighbours. setStageInfoArray also picks hidden special
 * spots among normal panels and sets the search try count on the global game engine.
 * isSpecialSpot, handleRevealSpecialSpot and handleSenseSpecialSpotFrom then move those spots
 * through Coordinate's states. Several methods take (col, row) instead of (row, col), so the
 * argument order must be checked at each call.
 */
package game.stage;

import android.util.Log;

import game.logic.GameLevelLogic;
import game.util.C;
import game.util.CalUtil;
import game.util.GConf;
import game.util.V;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//Default data model
public class BasicStage {
	/**
	 * Indexed [row][col][layer]; subclasses replace it through setStageInfoArray.
	 */
	private int[][][] stageInfoArray;
	private int rowLimit;
	private int colLimit;
	/**
	 * Public and written by subclasses and setStartLocation.
	 */
	public int startRow;
	public int startCol;
	public int exitRow;
	public int exitCol;	
	
	private boolean peeked = false;
	/**
	 * Set by subclasses whose layout fixes the start cell; it switches setStartLocation from
	 * converting the character's cell to moving the character.
	 */
	protected boolean isStartLocationSet = false;
	
	/**
	 * Null until generateSpecialSpot runs with an engine and a main player; the methods that read
	 * it then do nothing.
	 */
	private Coordinate[] specialSpots;
	
	/**
	 * -1 means not set; getFountainRemaing also returns -1 for an unknown type.
	 */
	protected int blueFountainRemaining = -1;
	protected int yellowFountainRemaining = -1;
	protected int redFountainRemaining = -1;
	
	private int sweepCount;
	/**
	 * Until setMaxSweepCount is called this is 0, so sweepAt refuses at once; -1 removes the
	 * limit.
	 */
	private int maxSweepCount;
	
	public BasicStage(int rowLimit, int colLimit) {
		this.rowLimit = rowLimit;
		this.colLimit = colLimit;
		// Overridable and called from the constructor, so a subclass override runs before that
		// subclass's own fields are assigned.
		constructStageInfo();
	}	
	
	/**
	 * nextInt(5) + 1 gives panel values 1 to 5. The exit is written only to layer 1, so layer 2
	 * keeps the random panel. setStageInfoArray is not called here, so no special spots are chosen
	 * for this default layout.
	 */
	protected void constructStageInfo() {
		stageInfoArray = new int[rowLimit][colLimit][3];		
		Random generator = new Random();
		for (int row = 0; row < rowLimit; row++) {
			for (int col = 0; col < colLimit; col++) {
				stageInfoArray[row][col][0] = C.PANEL_NOT_VISITED;
				int nextStageInfo =  generator.nextInt(5) + 1;
				stageInfoArray[row][col][1] = nextStageInfo;				
				stageInfoArray[row][col][2] = nextStageInfo;
			}
		}
		// These locals shadow the fields and are copied into them below.
		int exitRow = generator.nextInt(rowLimit);
		int exitCol = generator.nextInt(colLimit);
		
		this.exitRow = exitRow;
		this.exitCol = exitCol;
		stageInfoArray[exitRow][exitCol][1] = C.PANEL_EXIT;
	}
	
	public int getRowLimit() {
		return rowLimit;
	}
	
	public int getColLimit() {
		return colLimit;
	}
	
	/**
	 * Overwrites the exit cell's current panel, so foundExit no longer matches there; with hide
	 * false nothing changes.
	 */
	public void hideExit(boolean hide, int hiddenExitPanel) {
		if (hide)
		this.stageInfoArray[exitRow][exitCol][1] = hiddenExitPanel;
	}
	
	public int[][][] getStageInfoArray() {
		return stageInfoArray;
	}

	public void setStageInfoArray(int[][][] stageInfoArray) {
		this.stageInfoArray = stageInfoArray;
		generateSpecialSpot();
	}

	/**
	 * Picks are removed from the candidate list, so no cell is chosen twice. For example, 10
	 * normal panels with a count of 3 give 3 distinct random cells, while 2 normal panels with a
	 * count of 3 give both. Without an engine or main player, both specialSpots and the search try
	 * count are left unchanged.
	 */
	private void generateSpecialSpot() {
		if (V.gameEngine != null && V.gameEngine.getMainPlayer() != null) {
			int specialSpotCount = GameLevelLogic.getSpecialSpotCount(rowLimit, V.gameEngine.getMainPlayer()); 
			specialSpots = new Coordinate[specialSpotCount];
			int index = 0;
			List<Coordinate> normalPanelList = getCoordinateListFor(C.PANEL_NORMAL);
			if (normalPanelList.size() <= specialSpotCount) {
				// Too few normal panels: every one of them becomes a special spot, leaving no empty slots
				specialSpots = new Coordinate[normalPanelList.size()];
				for (int row = 0; row < normalPanelList.size(); row++) {
					specialSpots[row] = normalPanelList.get(row);
				}
			} else {
				while (index < specialSpotCount) {
					int nextTargetIndex = CalUtil.getRandomIntValue(normalPanelList.size());
					specialSpots[index] = normalPanelList.remove(nextTargetIndex);
					index++;
				}
			}
			
			
			int searchTryCount = GameLevelLogic.getSearchTryCount(rowLimit, V.gameEngine.getMainPlayer());
			V.gameEngine.setSearchTryCount(searchTryCount);
		}
	}
	
	public List<Coordinate> getCoordinateListFor(int targetPanelType) {
		return getCoordinateListFor(targetPanelType, null);
 	}
	
	/**
	 * Matches on the current panel layer in row-major order and leaves out the single cell equal
	 * to ignoreCoordinate.
	 */
	public List<Coordinate> getCoordinateListFor(int targetPanelType, Coordinate ignoreCoordinate) {
		List<Coordinate> coordinateList = new ArrayList<Coordinate>();
		for (int row = 0; row < rowLimit; row++) {
			for (int col = 0; col < colLimit; col++) {
				if (stageInfoArray[row][col][1] == targetPanelType) {
					if (ignoreCoordinate == null || 
							(ignoreCoordinate.row != row || ignoreCoordinate.col != col)) {
						coordinateList.add(new Coordinate(row, col));											
					}					
				}
			}
		}
		return coordinateList;
	}
	
	private boolean hasNoDuplicateEntry(int currentAssignedCount, int nextRow, int nextCol) {
		if (nextRow == nextCol) {
			return false;
		}
		
		for (int index = 0; index < currentAssignedCount; index++) {
			Coordinate nextAssignedSpecialSpot = specialSpots[index];
			if ((nextAssignedSpecialSpot.row == nextRow) || (nextAssignedSpecialSpot.col == nextCol)) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * A hit resets the cell's current panel to normal and marks the spot found, so a second call
	 * at the same cell returns false. Revealed spots can still be hit.
	 */
	public boolean isSpecialSpot(int row, int col) {
		if (specialSpots != null) {
			for (Coordinate nextSpecialSpot : specialSpots) {
				if (GConf.DEBUG_MODE) {
					Log.e("BasicStage", "isSecialSpot: nextSpecialSpot | " + nextSpecialSpot);
				}
				if (nextSpecialSpot.state != Coordinate.STATE_FOUND) {
					if (nextSpecialSpot.row == row && nextSpecialSpot.col == col) {						
						stageInfoArray[nextSpecialSpot.row][nextSpecialSpot.col][1] = C.PANEL_NORMAL;
						nextSpecialSpot.state = Coordinate.STATE_FOUND;
						return true;
					}
				}
			}
		}
		
		return false;
	}	

	/**
	 * Reveals only the first spot still in the normal state on each call; returns false once none
	 * are left in that state, or when no spots exist.
	 */
	public boolean handleRevealSpecialSpot() {
		if (specialSpots == null)
			return false;
		for (Coordinate nextSpecialSpot : specialSpots) {
			if (nextSpecialSpot.state == Coordinate.STATE_NORMAL) {
				stageInfoArray[nextSpecialSpot.row][nextSpecialSpot.col][0] = C.PANEL_DONE;
				stageInfoArray[nextSpecialSpot.row][nextSpecialSpot.col][1] = C.PANEL_SPECIAL;
				nextSpecialSpot.state = Coordinate.STATE_REVEALED;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Uses Manhattan distance: from (2,3) with distance 2, a spot at (3,4) is 1 + 1 = 2 away and
	 * is revealed, while (4,4) is 3 away and is not.
	 */
	public void handleSenseSpecialSpotFrom(int senseDistance, int fromRow, int fromCol) {
		if (specialSpots != null) {
			for (Coordinate nextSpecialSpot : specialSpots) {
				int rowDiff = Math.abs(fromRow - nextSpecialSpot.row);
				int colDiff = Math.abs(fromCol - nextSpecialSpot.col);
				if (nextSpecialSpot.state == Coordinate.STATE_NORMAL) {
					if (rowDiff + colDiff <= senseDistance) {
						stageInfoArray[nextSpecialSpot.row][nextSpecialSpot.col][0] = C.PANEL_DONE;
						stageInfoArray[nextSpecialSpot.row][nextSpecialSpot.col][1] = C.PANEL_SPECIAL;
						nextSpecialSpot.state = Coordinate.STATE_REVEALED;						
					}
				}
			}
		}
	}

	
	
	/**
	 * A detection result stored in layer 0 is drawn in place of the panel; any other visited,
	 * peeked or flipped cell shows its current panel. Bad indices are logged with the grid size
	 * and rethrown.
	 */
	public int getStageToDraw(int row, int col) {
		try {
			if (stageInfoArray[row][col][0] == C.PANEL_NOT_VISITED) {
				return C.PANEL_NOT_VISITED;
			}
			
			if (isDetectedPanel(row, col)) {
				return stageInfoArray[row][col][0];
			}
			
			return stageInfoArray[row][col][1];
		} catch (IndexOutOfBoundsException e) {
			Log.e("BasicStage", "row: " + row + ", col: " + col + ", rowLimit: "+ rowLimit + ", colLimit: " + colLimit, e);
			throw e;	
		}	
	}
	
	/**
	 * These values are written to layer 0 only by detectAt, replacing the visibility state.
	 */
	public boolean isDetectedPanel(int row, int col) {
		int panel = stageInfoArray[row][col][0];		
		return (panel == C.PANEL_BAD
				|| panel == C.PANEL_NEUTRAL
				|| panel == C.PANEL_GOOD); 
	}
	
	public int getStageToDraw(int row, int col, int depth) {
		return stageInfoArray[row][col][depth]; //0 for visibility state, 1 for current panel, 2 for initial panel
	}
	
	public boolean hasVisisted(int row, int col) {
		return stageInfoArray[row][col][0] == C.PANEL_DONE;
	}
	
	/**
	 * Done and flipped cells are left alone, so peeking never hides a panel already shown.
	 */
	public void peekAt(int row, int col) {		
		if (stageInfoArray[row][col][0] != C.PANEL_DONE
				&& stageInfoArray[row][col][0] != C.PANEL_FLIPPED) {
			stageInfoArray[row][col][0] = C.PANEL_PEEKED;
		}
	}
	
	/**
	 * Takes the column first.
	 */
	public int visitAt(int col, int row) {
		stageInfoArray[row][col][0] = C.PANEL_DONE; 
		return stageInfoArray[row][col][1];
	}
	
	public int flipAt(int col, int row) {
		stageInfoArray[row][col][0] = C.PANEL_FLIPPED; 
		return stageInfoArray[row][col][1];
	}	
	
	public void searchAt(int col, int row) {
	}

	public void breakPanel(int row, int col, int targetPanelType) {
		stageInfoArray[row][col][1] = targetPanelType;		
	}	
	
	/**
	 * Needs V.gameEngine and its character. Without a preset start, the character's cell becomes a
	 * visited returner; convertTo and visitAt take the column first, hence getCol() is passed
	 * first.
	 */
	public void setStartLocation() {
		if (!isStartLocationSet) {
			convertTo(V.gameEngine.getCharacter().getCol(), V.gameEngine.getCharacter().getRow(), C.PANEL_RETURNER);
			visitAt(V.gameEngine.getCharacter().getCol(), V.gameEngine.getCharacter().getRow());			
			startRow = V.gameEngine.getCharacter().getRow();
			startCol = V.gameEngine.getCharacter().getCol();
		} else {
			V.gameEngine.getCharacter().updateLocation(startRow, startCol);
		}
	}
	
	/**
	 * Manhattan distance from the character to the start cell.
	 */
	public int getDistanceFromStartLocation() {
		int rowDiff = Math.abs(V.gameEngine.getCharacter().getRow() - startRow);
		int colDiff = Math.abs(V.gameEngine.getCharacter().getCol() - startCol);
		return rowDiff + colDiff;
	}
	
	/**
	 * Works on any cell whose layer 0 is not the unvisited state. It redraws from the ability's
	 * panel list until the result differs from the old panel. Layer 2 keeps the initial panel.
	 */
	public boolean convertAt(int row, int col) {
		if (stageInfoArray[row][col][0] != C.PANEL_NOT_VISITED) {
			int oldPanel = stageInfoArray[row][col][1];
			int[] panels = GameLevelLogic.getPanelListForConvertAbility();
			int newPanel = oldPanel;
			while (newPanel == oldPanel) {
				newPanel = panels[CalUtil.getRandomIntValue(panels.length)];
			}
			stageInfoArray[row][col][1] = newPanel;
			return true;
		}
		return false;
	}
	
	/**
	 * Skips visited cells and normal panels; a detected result replaces the cell's visibility
	 * state in layer 0.
	 */
	public boolean detectAt(int row, int col) {
		if (stageInfoArray[row][col][0] != C.PANEL_DONE) {
			int currentPanelType = stageInfoArray[row][col][1];
			if (currentPanelType == C.PANEL_NORMAL)
				return false;
			int detectedPanelType = GameLevelLogic.getDetectedPanel(currentPanelType);
			stageInfoArray[row][col][0] = detectedPanelType;
			return true;
		}
		return false;
	}
	
	/**
	 * Flips the cell, then recurses with level - 1 to the four neighbours, covering a diamond of
	 * Manhattan radius level. For example, level 1 flips the centre and up to four neighbours.
	 * Cells outside the grid end that branch, and cells reached by several paths are visited
	 * again. The result is true whenever the starting cell is inside the grid.
	 */
	public boolean releaseAt(int level, int row, int col) {
		if (level < 0)
			return false;
		
		if (row < 0 || row >= rowLimit)
			return false;

		if (col < 0 || col >= colLimit)
			return false;

			if (stageInfoArray[row][col][0] != C.PANEL_FLIPPED) {
				stageInfoArray[row][col][0] = C.PANEL_FLIPPED;
			}

			if (level > 0) {
				releaseAt(level - 1, row-1, col);
				releaseAt(level - 1, row+1, col);
				releaseAt(level - 1, row, col-1);
				releaseAt(level - 1, row, col+1);
			}
			
			return true;
	}

	public int getSweepCount() {
		return sweepCount;
	}

	public void setSweepCount(int sweepCount) {
		this.sweepCount = sweepCount;
	}

	public void setMaxSweepCount(int maxSweepCount) {
		this.maxSweepCount = maxSweepCount;
	}

	
	/**
	 * Same diamond walk as releaseAt, but a cell is flipped only when its current panel equals the
	 * panel argument; cells that do not match still pass the walk on.
	 */
	public boolean matchAt(int panel, int level, int row, int col) {
		if (level < 0)
			return false;
		
		if (row < 0 || row >= rowLimit)
			return false;

		if (col < 0 || col >= colLimit)
			return false;

		if (stageInfoArray[row][col][0] != C.PANEL_FLIPPED)
			if (stageInfoArray[row][col][1] == panel) {
				stageInfoArray[row][col][0] = C.PANEL_FLIPPED;
			}

		if (level > 0) {
			matchAt(panel, level - 1, row-1, col);
			matchAt(panel, level - 1, row+1, col);
			matchAt(panel, level - 1, row, col-1);
			matchAt(panel, level - 1, row, col+1);
		}
		
		return true;
	}

	/**
	 * sweepCount grows with each flipped normal panel and is checked on entry, so with a max of 3
	 * and a count of 0 at most 3 panels flip before every further call returns false. The count is
	 * not reset here; callers do that through setSweepCount.
	 */
	public boolean sweepAt(int row, int col) {
		if (maxSweepCount != -1 && sweepCount >= maxSweepCount)
			return false;
		
		if (row < 0 || row >= rowLimit)
			return false;

		if (col < 0 || col >= colLimit)
			return false;

		// Flood-fills over connected normal panels
		if (stageInfoArray[row][col][0] != C.PANEL_FLIPPED)
			if (stageInfoArray[row][col][1] == C.PANEL_NORMAL) {
					stageInfoArray[row][col][0] = C.PANEL_FLIPPED;
					sweepCount++;
					sweepAt(row-1, col);
					sweepAt(row+1, col);
					sweepAt(row, col-1);
					sweepAt(row, col+1);
			}
		return true;
	}

	/**
	 * Only moves the character; the grid is unchanged.
	 */
	public boolean teleportAt(int row, int col) {
		V.gameEngine.getCharacter().updateLocation(row, col);
		return true;
	}

	/**
	 * hideAll returns every cell that is neither done nor flipped to unvisited, which also clears
	 * cells peeked one at a time and detection results.
	 */
	public void togglePeak() {
		if (peeked) {
			hideAll();
		} else {
			peekAll();
		}
		
		peeked = !peeked;
		
	}
	
	public void peekAll() {
		for (int row = 0; row < rowLimit; row++) {
			for (int col = 0; col < colLimit; col++) {
				if (stageInfoArray[row][col][0] != C.PANEL_DONE
						&& stageInfoArray[row][col][0] != C.PANEL_FLIPPED) {
					stageInfoArray[row][col][0] = C.PANEL_PEEKED;				
				}
			}
		}
	}	
	
	public void hideAll() {
		for (int row = 0; row < rowLimit; row++) {
			for (int col = 0; col < colLimit; col++) {
				if (stageInfoArray[row][col][0] != C.PANEL_DONE
						&& stageInfoArray[row][col][0] != C.PANEL_FLIPPED) {
					stageInfoArray[row][col][0] = C.PANEL_NOT_VISITED;				
				}
			}
		}
	}	
	
	/**
	 * Checks the current layer, so an exit covered by hideExit is not found.
	 */
	public boolean foundExit(int row, int col) {
		return stageInfoArray[row][col][1] == C.PANEL_EXIT;
	}
	
	public boolean returnTown(int row, int col) {
		return stageInfoArray[row][col][1] == C.PANEL_RETURNER;
	}
	
	/**
	 * Takes the column first.
	 */
	public void convertTo(int col, int row, int targetIndex) {
		stageInfoArray[row][col][1] = targetIndex;
	}
	
	/**
	 * An unrecognised token changes nothing.
	 */
	public void setFountainRemaining(int count, int token) {
		if (token == C.PANEL_BLUE_FOUNTAIN) {
			blueFountainRemaining = count; 
		} else if (token == C.PANEL_YELLOW_FOUNTAIN) {
			yellowFountainRemaining = count; 
		} else if (token == C.PANEL_RED_FOUNTAIN) {
			redFountainRemaining = count; 
		}
	}
	
	public int getFountainRemaing(int type) {
		return type == C.PANEL_BLUE_FOUNTAIN ? blueFountainRemaining : type == C.PANEL_YELLOW_FOUNTAIN ? yellowFountainRemaining : type == C.PANEL_RED_FOUNTAIN ? redFountainRemaining : -1; 
	}
	
	/**
	 * Returns true once the count reaches zero or below: 1 becomes 0 and returns true. An unset
	 * count of -1 becomes -2 and also returns true. An unknown type returns true without any
	 * change.
	 */
	public boolean decreaseFountainRemaining(int type) {
		if (type == C.PANEL_BLUE_FOUNTAIN) {
			blueFountainRemaining -= 1; 
			return blueFountainRemaining <= 0;
		} else if (type == C.PANEL_YELLOW_FOUNTAIN) {
			yellowFountainRemaining -= 1; 
			return yellowFountainRemaining <= 0;
		} else if (type == C.PANEL_RED_FOUNTAIN) {
			redFountainRemaining -= 1; 
			return redFountainRemaining <= 0;
		}
		
		return true;
	}	

	/**
	 * A 5 by 7 stage gives "(5 x 7)".
	 */
	public String getStageDimensionString() {
		return "(" + rowLimit + " x " + colLimit + ")";
	}

}
