/*
 * Applies the effects of battle abilities to a player's hand of battle cards and to the player's
 * stats. Card abilities mostly act on the cards the player has selected, then clear that selection
 * through deselectAllBattleCard. A selection must therefore be made before a selection-based
 * ability runs. Support abilities either raise a temporary stat or end the battle through the
 * shared battle activity, and the magic damage lookup and the learnable id list are plain tables.
 */
package game.logic;

import game.activity.R;
import game.constant.BA;
import game.constant.S;
import game.model.BattleCard;
import game.model.Player;
import game.sound.GameMediaPlayer;
import game.util.V;

import java.util.Collections;
import java.util.List;

public class BattleAbilityLogic {

	/**
	 * Builds a new array on every call, so a caller may change the returned array without
	 * affecting later calls.
	 */
	public static int[] getLearnableBattleAbilityList(){
		int[] battleAbilityArr = { 140, 150, 10, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 1000, 1010, 1020, 1030, 1040, 1050, 10000, 10010, 10030, 10020, 10040, 10050 };
		return battleAbilityArr;
	}

	/**
	 * Only the first selected card matters to CHANGE and COLOR_COPY, and with nothing selected
	 * both do nothing. The selection size is read once here, before any case changes the hand.
	 */
	public static void executeBattleCardAbility(int battleCardAbilityId, Player player) {
		int selectedCardSize = player.getSelectedBattleCardList().size();
		switch (battleCardAbilityId) {
		case BA.ALL_EVEN: // even
			player.setAllowAllEven(true);
			break;
		case BA.ALL_ODD: // odd
			player.setAllowAllOdd(true);
			break;
		case BA.CHANGE: // change type
			if (selectedCardSize > 0) {
				BattleCard baseBattleCard = player.getSelectedBattleCardList().get(0);
				for (BattleCard nextBattleCard : player.getBattleCardList()) {
					// The replacement type is drawn again for each card, so the hand can end up
					// with mixed types, none of them equal to the first selected card's type.
					BattleCard.Type newType = BattleCardLogic.getBattleCardTypeExcept(player, baseBattleCard.getType());
					nextBattleCard.setBattleCardType(newType);
				}
				player.deselectAllBattleCard();
			}
			break;
		case BA.COLOR_COPY: // fix type
			if (selectedCardSize > 0) {
				BattleCard baseBattleCard = player.getSelectedBattleCardList().get(0);
				for (BattleCard nextBattleCard : player.getBattleCardList()) {
					nextBattleCard.setBattleCardType(baseBattleCard.getType());
				}
				player.deselectAllBattleCard();
			}
			break;
		case BA.COMBO_UP: // add combo
			player.increaseComboAddOn(1);
			break;
		case BA.REPLACE_ALL: // replace battle cards
			player.replaceAll();
			break;
		case BA.REVERSE: // reverse battle card sequence
			Collections.reverse(player.getBattleCardList());
			break;
		case BA.DISCARD: // add new cards
			player.updateBattleCard();
			// Uses the count taken before updateBattleCard ran, minus one: three selected cards
			// give two new cards.
			player.addNewCards(selectedCardSize - 1);
			break;
		case BA.DOUBLE: // increase strength x2 (selected)
			changeStrengthBy(player, 2.0);
			player.deselectAllBattleCard();
			break;
		case BA.HALF: // decrease strength 50% (selected)
			changeStrengthBy(player, 0.5);
			player.deselectAllBattleCard();
			break;
		case BA.HOLD: // hold battle cards (selected)
			List<BattleCard> selectedCardList = player.getSelectedBattleCardList();
			for (BattleCard nextSelectedCard : selectedCardList) {
				nextSelectedCard.setHold(true);
			}
			player.deselectAllBattleCard();
			break;
		case BA.POWER_UP: // increase strength +1 (selected)
			// The int literal picks the additive overload, so unlike the multiplying cases the
			// result is not capped at the maximum strength.
			changeStrengthBy(player, 1);
			player.deselectAllBattleCard();
			break;
		case BA.TRIPLE: // increase strength x3 (selected)
			changeStrengthBy(player, 3.0);
			player.deselectAllBattleCard();
			break;
		case BA.WEAKEN: // decrease strength -1 (selected)
			changeStrengthBy(player, -1);
			player.deselectAllBattleCard();
			break;
		default:
			break;
		}
	}

	public static void executeBattleSupportAbility(int battleSupportAbilityId, int statIndex, Player player) {
		switch (battleSupportAbilityId) {
		case BA.ATTACK_PLUS: // increase the given stat
		case BA.GUARD_PLUS:
		case BA.SPEED_PLUS:
		case BA.TECHNICAL_PLUS:
		case BA.LUCK_PLUS:
			// The raise grows with the technical stat, whichever stat is being raised: technical
			// 25 gives 25 / 10 + 1 = 3. The target stat comes from statIndex, not from which of
			// the five ids was used.
			int increaseAmount = (player.getBaseStatsValueAt(S.TECHNICAL_INDEX) / 10) + 1;
			player.increaseTempBaseStatsAt(statIndex, increaseAmount);

			// setup feedback
			GameMediaPlayer.setSE(V.battleActivity, R.raw.se_status_up);
			break;
		case BA.RABBIT_DASH: // runaway from battle
			V.battleActivity.forceToRunawayFromBattle();
			break;
		}
	}

	/**
	 * Every listed magic id yields 10, and any other id yields 0.
	 */
	public static int getBaseDamage(int battleMagicAbilityId) {
		int baseDamage = 0;
		switch (battleMagicAbilityId) {
		case BA.FIREBALL:
		case BA.FIRE_STORM:
		case BA.ICE_PILLAR:
		case BA.SPARK:
		case BA.STONE_SHOWER:
		case BA.DARKNESS_CLOUD:
		case BA.WHITE_RAIN:
			baseDamage = 10;
			break;
		case BA.EXPLOSION:
		case BA.ICICLE:
			baseDamage = 10;
			break;
		case BA.ICE_STORM:
		case BA.THUNDER:
			baseDamage = 10;
			break;
		case BA.ELECTRIC_FIELD:
		case BA.ROCK:
			baseDamage = 10;
			break;
		case BA.EARTHQUAKE:
		case BA.DARK_SPEAR:
			baseDamage = 10;
			break;
		case BA.LIGHT_BALL:
			baseDamage = 10;
			break;
		}
		return baseDamage;
	}

	/**
	 * Multiplies each selected card's strength, truncates toward zero and caps at the player's
	 * maximum: with a maximum of 9, strength 5 halved gives 2 and strength 4 tripled gives 9.
	 */
	public static void changeStrengthBy(Player player, double multipleBy) {
		List<BattleCard> selectedCardList = player.getSelectedBattleCardList();
		for (BattleCard nextSelectedCard : selectedCardList) {
			int currentStrength = nextSelectedCard.getStrength();
			int newStrength = (int) (currentStrength * multipleBy);
			if (newStrength > player.getMaxCardStrength()) {
				newStrength = player.getMaxCardStrength();
			}
			nextSelectedCard.setStrength(newStrength);
		}
	}

	/**
	 * Adds plus to each selected card, with no bound applied to the result.
	 */
	public static void changeStrengthBy(Player player, int plus) {
		List<BattleCard> selectedCardList = player.getSelectedBattleCardList();
		for (BattleCard nextSelectedCard : selectedCardList) {
			int currentStrength = nextSelectedCard.getStrength();
			nextSelectedCard.setStrength(currentStrength + plus);
		}
	}

	/**
	 * Same as the additive change, but over the whole hand regardless of selection.
	 */
	public static void changeAllStrengthBy(Player player, int plus) {
		List<BattleCard> battleCardList = player.getBattleCardList();
		for (BattleCard nextBattleCard : battleCardList) {
			int currentStrength = nextBattleCard.getStrength();
			nextBattleCard.setStrength(currentStrength + plus);
		}
	}

	public static void shuffleAllCard(Player player) {
		List<BattleCard> battleCardList = player.getBattleCardList();
		// Returns early on a null or empty hand; otherwise shuffles the player's list in place.
		if (battleCardList == null || battleCardList.size() <= 0) {
			return;
		}
		Collections.shuffle(battleCardList);
	}

}
