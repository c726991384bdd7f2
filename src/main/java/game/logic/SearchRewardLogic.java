/*
 * Works out the rewards for searching a panel: gold scaled by stage and luck, a random material,
 * or turning panels into a fountain. Each reward changes the shared game engine in V.gameEngine
 * and returns the text to display.
 */
package game.logic;

import android.content.Context;

import game.activity.R;
import game.constant.S;
import game.data.MaterialLibrary;
import game.model.material.Material;
import game.util.C;
import game.util.CalUtil;
import game.util.V;

public class SearchRewardLogic {

	public static String getGoldReward(Context context) {
		// Luck counts double. For example, luck 5 with stage index 3 and 20 gold per stage gives
		// {70, 10} to the random call.
		int luckValue = V.gameEngine.getMainPlayer().getBaseStatsBaseValueAt(S.LUCK_INDEX) * 2;
		int baseAmount =  V.gameEngine.getCurrentStageIndex() * GameLevelLogic.getBaseSearchGoldRewardPerStage();
		int goldAmount = CalUtil.getRandomIntValue(new int[]{baseAmount + luckValue , luckValue});

		V.gameEngine.increaseGold(goldAmount);
		return context.getString(R.string.search_found_gold_message, String.valueOf(goldAmount));
	}

	public static String getMaterialReward(Context context) {
		String obtainedMaterialNames = "";
		int materialTypeCount = 1;
		int[] materialIds = V.gameEngine.getMaterialIds();
		// The loop runs once, because materialTypeCount is 1.
		for (int i = 0; i < materialTypeCount; i++) {
			final int targetIndex = CalUtil.getRandomIntValue(materialIds.length);
			final int targetMaterialId = materialIds[targetIndex];
			// The count is the random value plus one, so a found material never reports 0.
			final int targetMaterialCount = CalUtil.getRandomIntValue(GameLevelLogic.getMaxMaterialCountPerSearch()) + 1;
			GameMaterialLogic.addMaterial(context, targetMaterialId, targetMaterialCount);
			Material tempMaterial = MaterialLibrary.getMaterial(context, targetMaterialId);
			obtainedMaterialNames += "\n" + tempMaterial.getName() + " x " + targetMaterialCount;
		}
		return context.getString(R.string.search_found_material_message, obtainedMaterialNames);
	}

	public static String getFountainReward(Context context, int fountainType) {
		String message;
		switch (fountainType) {
		case C.PANEL_BLUE_FOUNTAIN:
			message = context.getString(R.string.search_found_fountain_blue_message);
			break;
		case C.PANEL_YELLOW_FOUNTAIN:
			message = context.getString(R.string.search_found_fountain_yellow_message);
			break;
		case C.PANEL_RED_FOUNTAIN:
			message = context.getString(R.string.search_found_fountain_red_message);
			break;
		default:
			// An unknown type returns the error text straight away, without converting any panels.
			message = "Logical Error!!! Unknown founain type: " + fountainType;
			return message;
		}
		
		// The number 2 is passed to the engine along with the fountain type.
		int count = 2;
		V.gameEngine.convertPanelIntoFountain(fountainType, count);

		return message;
	}
}
