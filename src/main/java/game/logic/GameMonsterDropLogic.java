/*
 * Keeps two running totals, one for material drops and one for item drops, fed by one random roll
 * per monster and by direct increases. A drop is due once a total reaches its threshold from
 * GameLevelLogic, and any surplus carries over to later calls.
 */
package game.logic;

import game.util.CalUtil;

public class GameMonsterDropLogic {

	private static int materialDropTotal = 0;
	private static int itemDropTotal = 0;

	public static boolean checkMonsterMaterialDrop(int monsterCount) {
		int maxAmount = GameLevelLogic.getRollMaxAmountForMaterialDrop();
		int amountRequiredForMaterialDrop = GameLevelLogic.getAmountRequiredForMaterialDrop();
		for (int i = 0; i < monsterCount; i++) {
			int nextRandomIntValue = CalUtil.getRandomIntValue(maxAmount);
			materialDropTotal += nextRandomIntValue;
		}

		boolean result = false;

		// The threshold is subtracted once, so a total of 130 against a threshold of 100 returns
		// true and keeps 30. At most one material drop is reported per call.
		if (materialDropTotal >= amountRequiredForMaterialDrop) {
			result = true;
			materialDropTotal -= amountRequiredForMaterialDrop;
		}

		return result;
	}

	// check if player can get item drop
	public static boolean checkMonsterItemDrop(int monsterCount) {
		int maxAmount = GameLevelLogic.getRollMaxAmountForItemDrop();
		int amountRequiredForItemDrop = GameLevelLogic.getAmountRequiredForItemDrop();
		for (int i = 0; i < monsterCount; i++) {
			int nextRandomIntValue = CalUtil.getRandomIntValue(maxAmount);
			itemDropTotal += nextRandomIntValue;
		}

		// The total is not lowered here. decreaseItemDropTotal has to be called once the drop is
		// granted, or every later check keeps returning true.
		return itemDropTotal >= amountRequiredForItemDrop;
	}

	public static void decreaseItemDropTotal() {
		int amountRequiredForItemDrop = GameLevelLogic.getAmountRequiredForItemDrop();
		itemDropTotal -= amountRequiredForItemDrop;
	}

	public static void increaseMaterialDrop(int amount) {
		materialDropTotal += amount;
	}

	public static void increaseItemDrop(int amount) {
		itemDropTotal += amount;
	}

}
