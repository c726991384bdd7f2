/*
 * Draws a random support card for a player level and turns the player's selected support cards
 * into battle bonuses. Each bonus method fetches the player's selected cards of one type and sums
 * a value derived from each card's level. The class keeps no state of its own.
 */
package game.logic;

import game.data.SupportCardLibrary;
import game.model.Player;
import game.model.SupportCard;
import game.util.CalUtil;

import java.util.List;

public class SupportCardLogic {
	public static SupportCard getSupportCardFor(int playerLevel) {
		List<SupportCard> supportCardList = SupportCardLibrary.getSupportCardList(playerLevel);
		int index = CalUtil.getRandomIntValue(supportCardList.size());
		// List.get throws if the library returns an empty list for this level.
		SupportCard selectedSupportCard = supportCardList.get(index);
		return selectedSupportCard;
	}

	public static int calculateFinalDamage(Player player, int baseDamage) {
		
		// Fixed boosts are added before the rate is applied, so the rate also scales them.
		// Example: base 50 with one fixed card at level 2 gives 70; one rated card at level 1
		// gives rate 30, adding 70 * 30 / 100 = 21 for a total of 91.
		int finalDamage = baseDamage;
		
		// First apply fixed damage boost based on the selected card by player
		List<SupportCard> fixedDamageSupportCardList = player.getSelectedSupportCardList(SupportCard.Type.FIXED_DAMAGE);
		for (SupportCard nextFixedDamageSupportCard : fixedDamageSupportCardList)
		{
			int extraDamage = 10 * nextFixedDamageSupportCard.getCardLevel();
			finalDamage += extraDamage;
		}
		
		// Then Apply rated damage boost base on the selected card by player
		List<SupportCard> ratedDamageSupportCardList = player.getSelectedSupportCardList(SupportCard.Type.RATED_DAMAGE);
		int totalExtraDamageRate = 0;
		for (SupportCard nextRatedDamageSupportCard : ratedDamageSupportCardList)
		{
			totalExtraDamageRate += 30 * nextRatedDamageSupportCard.getCardLevel();
		}
		if (totalExtraDamageRate > 0)
		{
			// Integer division drops the fraction: 15 at rate 30 adds 4, not 4.5.
			int extraDamage = finalDamage * totalExtraDamageRate / 100;
			finalDamage += extraDamage;
		}
		
		return finalDamage;
	}

	public static int getExtraComboCount(Player player) {
		int extraComboCount = 0;
		List<SupportCard> comboUpSupportCardList = player.getSelectedSupportCardList(SupportCard.Type.COMBO_UP);
		for (SupportCard nextComboUpSupportCard : comboUpSupportCardList)
		{
			// A level 1 card adds no combos; each level above 1 adds one.
			extraComboCount += nextComboUpSupportCard.getCardLevel() - 1;
		}
		return extraComboCount;
	}

	public static int getExtraCardRefil(Player player) {
		int extraCardRefil = 0;
		List<SupportCard> refilSupportCardList = player.getSelectedSupportCardList(SupportCard.Type.REFIL_CARD);
		for (SupportCard nextRefilSupportCard : refilSupportCardList)
		{
			extraCardRefil += nextRefilSupportCard.getCardLevel();
		}
		return extraCardRefil;
	}
}
