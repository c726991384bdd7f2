/*
 * Utility routines for building stage grids of integer panel types. Some turn configuration arrays
 * into rate and cumulative-probability maps and pick a panel type by a random draw against those
 * maps. Others fill a grid from text rows, from a count map over a list of free coordinates, or
 * build a shuffled list padded with panel type 1. The last one writes a chosen panel into a random
 * cell of a BasicStage, avoiding cells whose current type is in a filter.
 */
package game.stage;

import android.graphics.Point;
import android.util.Log;

import game.util.CalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StageUtil {

	/**
	 * Picks random cells until one has a type outside panelFilter. Attempts made while tryCount is
	 * 0 through 10 honour the filter, so at most eleven cells are refused and the twelfth draw is
	 * used whatever its type. Returns the cell as a Point whose x is the row and y is the column.
	 */
	public static Point placePanelRandom(BasicStage stage,
			int[] panelFilter, int desiredPanel) {
		Log.e("StageUtil", "placePanelRandom() start....");

		Random generator = new Random();
		Point placedAt = null;
		
		// Avoid endless loop in looking for stage with filter
		int tryCount = 0;
		int maxTryCount = 10;
		
		boolean placed = false;
		while (!placed) {
			int randomRow = generator.nextInt(stage.getRowLimit());
			int randomCol = generator.nextInt(stage.getColLimit());

			int tempNextPanel = stage.getStageToDraw(randomRow, randomCol, 1);
			if (!contains(panelFilter, tempNextPanel)
					|| tryCount > maxTryCount) {

				stage.convertTo(randomCol, randomRow, desiredPanel);
				placedAt = new Point(randomRow, randomCol);

				placed = true;
			}
			
			tryCount++;
		}
		
		Log.e("StageUtil", "end of placePanelRandom(): placeAt: " + placedAt);
		return placedAt;
	}

	/**
	 * Draws a value in 0.00 to 0.99 and returns the first key, in the map's iteration order, whose
	 * cumulative value is at least that draw. For example, with {1:0.5, 2:1.0} iterated in that
	 * order, a draw of 0.73 skips 0.5 and returns 2.
	 */
	public static int pickRandomPanelWithMap(Map<Integer, Double> probMap) {
		int pickedPanelType = 0;
		Random generator = new Random();

		double nextValue = (generator.nextInt(100) % 100) / (double) 100;
		
		for (Integer nextPanelType : probMap.keySet()) {
			double nextProb = probMap.get(nextPanelType).doubleValue();
			if (nextValue <= nextProb) {
				
				pickedPanelType = nextPanelType.intValue();
				return pickedPanelType;
			}
		}
		
		// this should never happen, just return first type if it does
		Log.e("TEST", "Logical Error!!!!!!!!!: " + nextValue);
		// Reached only when every cumulative value is below the draw; an empty map makes next()
		// throw NoSuchElementException.
		pickedPanelType = probMap.keySet().iterator().next();
		
		return pickedPanelType;
	}

	private static boolean contains(int[] intArray, int targetInt) {
		boolean contains = false;

		for (int nextInt : intArray) {
			if (nextInt == targetInt) {
				contains = true;
				break;
			}
		}

		return contains;
	}

	/**
	 * Stores a running total per key in the rate map's iteration order. For example, rates 0.2,
	 * 0.3 and 0.5 become 0.2, 0.5 and 1.0.
	 */
	public static Map<Integer, Double> convertRateMapToProbMap(Map<Integer, Double> rateMap) {
		Map<Integer, Double> probMap = new HashMap<Integer, Double>();
		
		Double totalSoFar = Double.valueOf(0.0);
		for (Integer nextPanelType : rateMap.keySet()) {
			Double nextRate = rateMap.get(nextPanelType);
			
			totalSoFar += nextRate;

			probMap.put(nextPanelType, totalSoFar);
		}
		
		return probMap;
	}

	/**
	 * Keys are one-based, so {0.7, 0.3} becomes {1:0.7, 2:0.3}.
	 */
	public static Map<Integer, Double> constructRateMap(double[] rateArray) {
		Map<Integer, Double> rateMap = new HashMap<Integer, Double>();

		int nextIndex = 1;
		for (double rate : rateArray) {
			Double nextRate = Double.valueOf(rate);
			rateMap.put(nextIndex, nextRate);
			nextIndex++;
		}
		
		return rateMap;
	}

	/**
	 * Each string fills one row. Runs of spaces yield empty tokens that are skipped, so "1  2 3"
	 * gives 1, 2, 3. The array must be large enough for every row and token.
	 */
	public static void populateStageArrayFromDataList(List<String> dataList, int[][] stageArray) {
		int row = 0, col = 0;
		for (String nextData : dataList) {
			col = 0;
			String[] tokenList = nextData.split(" ");
			for (String nextToken : tokenList) {
				if (!"".equals(nextToken)) {
					stageArray[row][col] = Integer.parseInt(nextToken);
					col++;
	            }
			}
			row++;
		}		
	}

	public static void populateStageArrayFromCountMap(Map<Integer, Integer> panelCountMap, 
			int[][] stageArray, List<Coordinate> coordinateList) {

		for (Integer nextPanelType : panelCountMap.keySet()) {
			int nextCount = panelCountMap.get(nextPanelType).intValue();

			for (int i = 0; i < nextCount; i++) {
				
				// Removing the chosen coordinate from the caller's list means no cell is filled
				// twice in one call. The list shrinks by the sum of all counts, which must not
				// exceed its size.
				int targetIndex = CalUtil.getRandomIntValue(coordinateList.size());
				Coordinate targetCoordinate = coordinateList.remove(targetIndex);

				stageArray[targetCoordinate.row][targetCoordinate.col] = nextPanelType.intValue(); 
			}
		}
	}

	public static List<Integer> constructPanelListFromCountMap(int size,
			Map<Integer, Integer> panelCountMap) {
		List<Integer> panelList = new ArrayList<Integer>();

		for (Integer nextPanelType : panelCountMap.keySet()) {
			int nextCount = panelCountMap.get(nextPanelType).intValue();
			
			for (int i = 0; i < nextCount; i++) {
				panelList.add(nextPanelType);
			}
		}
		
		// fill the rest of the slot with floor
		int floorCount = size - panelList.size();
		for (int i = 0; i < floorCount; i++) {
			panelList.add(Integer.valueOf(1));
		}
		
		Collections.shuffle(panelList);

		return panelList;
	}

	public static Map<Integer, Integer> convertArraysToMap(
			int[] panelTypeArray, int[] countArray) {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();

		for (int i = 0; i < panelTypeArray.length; i++) {
			int nextPanel = panelTypeArray[i];
			int nextCount = countArray[i];
			
			// A repeated panel type keeps only its last count. countArray must be at least as long
			// as panelTypeArray.
			map.put(nextPanel, nextCount);
		}
		
		return map;
	}

}
