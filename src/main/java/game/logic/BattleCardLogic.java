/*
 * Builds hands of battle cards and checks whether a player's selected cards form a legal combo or
 * combination. Card generation draws types from a pool in which each usable type appears as many
 * times as its frequency rate. Whether the higher-level types are usable depends on chara ability
 * levels read through CharaAbilityLogic. Validation reads the selected flag on each card, plus the
 * combo limits and the even or odd permissions stored on Player, which battle abilities set.
 */
package game.logic;

import android.util.Log;

import game.constant.CA;
import game.model.BattleCard;
import game.model.BattleCard.Type;
import game.model.Player;
import game.util.CalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BattleCardLogic {

	/**
	 * Combining needs from two up to getCombinePoint cards, all of one type, whose strengths sum
	 * to no more than the maximum: with a maximum of 9, strengths 3 and 4 pass and 5 and 6 fail.
	 */
	public static boolean isValidCombineSelection(Player player) {
		List<BattleCard> selectedBattleCardList = getSelectedBattleCardList(player);
		if (selectedBattleCardList.size() < 2) {
			return false;
		}
		if (selectedBattleCardList.size() > player.getCombinePoint()) {
			return false;
		}
		Type selectedCardType = selectedBattleCardList.get(0).getType();
		int totalCardStrength = 0;
		for (BattleCard nextSelectedBattleCard : selectedBattleCardList) {
			if (nextSelectedBattleCard.getType() != selectedCardType) {
				return false;
			}
			totalCardStrength += nextSelectedBattleCard.getStrength();
		}
		int maxStrength = player.getMaxCardStrength();
		return totalCardStrength <= maxStrength;
	}

	/**
	 * Builds a fresh list from each card's selected flag instead of using the player's own
	 * selected list.
	 */
	private static List<BattleCard> getSelectedBattleCardList(Player player) {
		List<BattleCard> selectedCardList = new ArrayList<BattleCard>();
		for (BattleCard nextBattleCard : player.getBattleCardList()) {
			if (nextBattleCard.getSelected()) {
				selectedCardList.add(nextBattleCard);
			}
		}
		return selectedCardList;
	}

	/**
	 * A selection counts as a combo if it has no more cards than the combo limit plus the support
	 * card bonus, and it either spans several types with one card each of equal strength, or is a
	 * single type whose strengths form a consecutive run. An empty or one-card selection within
	 * the limit passes.
	 */
	public static boolean isValidSelection(Player player, List<BattleCard> battleCardList) {
		int selectedCount = 0;
		Map<Type, List<BattleCard>> cardTypeMap = new HashMap<Type, List<BattleCard>>();
		List<BattleCard> selectedCardList = new ArrayList<BattleCard>();
		for (BattleCard nextBattleCard : battleCardList) {
			if (nextBattleCard.getSelected()) {
				// add into selected card list
				selectedCardList.add(nextBattleCard);

				// add into map by card type
				List<BattleCard> tempCardList = cardTypeMap.get(nextBattleCard.getType());
				if (tempCardList == null) {
					tempCardList = new ArrayList<BattleCard>();
				}
				tempCardList.add(nextBattleCard);
				cardTypeMap.put(nextBattleCard.getType(), tempCardList);

				// count
				selectedCount++;
			}
		}

		// check if selected card is one of combo type possible
		int extraComboFromSupportCard = SupportCardLogic.getExtraComboCount(player);
		if (extraComboFromSupportCard + player.getMaxComboCount() < selectedCount) {
			Log.e("BattleCardLogic", "Not valid selection. Reason: too many cards are selected");
			return false;
		}

		// check types of combo
		int size = cardTypeMap.keySet().size();
		// Two types, each with one card of strength 5, pass; two cards of one type plus a third
		// card of another type fail even at equal strength.
		if (size > 1) {
			// for strength combo, combine specific card type with same strength
			int previousStrength = -1;
			for (BattleCard nextBattleCard : selectedCardList) {
				if (previousStrength != -1 && nextBattleCard.getStrength() != previousStrength) {
					Log.e("BattleCardLogic", "Not valid selection. Reason: strength are not same");
					return false;
				}
				previousStrength = nextBattleCard.getStrength();
			}
			for (Type nextBattleCardType : cardTypeMap.keySet()) {
				List<BattleCard> nextBattleCardList = cardTypeMap.get(nextBattleCardType);
				if (nextBattleCardList == null || nextBattleCardList.size() != 1) {
					Log.e("BattleCardLogic", "Not valid selection. Reason: too many selected card type");
					return false;
				}
			}
		} else if (cardTypeMap.keySet().size() == 1) {
			// for strength combo, combine only sequence strength and same
			// battle type
			Type keyType = cardTypeMap.keySet().iterator().next();
			List<BattleCard> tempCardList = cardTypeMap.get(keyType);
			// Sorting changes only the list built in the map, not the player's hand.
			Collections.sort(tempCardList, new BattleCard.StrengthComparator());
			int previousStrength = -1;
			for (BattleCard nextBattleCard : tempCardList) {
				// Each strength must be one above the previous, so 3, 4, 5 pass. A gap such as 2,
				// 4, 6 falls back to the parity rules: it passes if all-even is allowed and all
				// cards are even, otherwise the all-odd rule decides if it is allowed, and
				// otherwise it fails.
				if (previousStrength != -1 && nextBattleCard.getStrength() != ++previousStrength) {
					if (player.isAllowAllEven() && checkAllCardStrength(tempCardList, true)) {
						return true;
					} else if (player.isAllowAllOdd()) {
						return checkAllCardStrength(tempCardList, false);
					} else {
						Log.e("BattleCardLogic", "Not valid selection. Reason: strength combo does not seem to trigger right");
						return false;
					}
				}
				previousStrength = nextBattleCard.getStrength();
			}
		}

		return true;
	}

	/**
	 * Zero counts as even, and a single card of the wrong parity rejects the whole list.
	 */
	private static boolean checkAllCardStrength(List<BattleCard> battleCardList, boolean checkAllEven) {
		for (BattleCard nextBattleCard : battleCardList) {
			int cardStrength = nextBattleCard.getStrength();
			boolean isEven = cardStrength % 2 == 0;
			if ((checkAllEven && !isEven) || (!checkAllEven && isEven)) {
				Log.e("BattleCardLogic", "Not valid selection. Reason: strength combo does not seem to trigger right after checking checkAllCardStrength() with checkAllEven: " + checkAllEven);
				return false;
			}
		}
		return true;
	}

	public static int getComboTypeResId(List<BattleCard> battleCardList) {
		// The type of the first card names the whole combo.
		return battleCardList.get(0).getType().getNameResId();
	}

	/**
	 * Types are taken without replacement, so the weighted pool must hold at least amount entries.
	 * Each removed type is paired with the strength at the same index of a separately shuffled
	 * list, which is never shrunk. The level is passed on, but the four-argument builder ignores
	 * it.
	 */
	public static List<BattleCard> getBattleCardList(Player player, int amount) {
		int level = player.getLevel();
		List<BattleCard> battleCardList = new ArrayList<BattleCard>();
		List<BattleCard.Type> allTypeList = putBattleCardTypeIntoList(player);
		// The strength list is sized to the pool, so every index into the shrinking type pool is
		// also valid here.
		List<Integer> allStrengthList = putBattleCardStrengthIntoList(player, allTypeList.size());

		Collections.shuffle(allTypeList);
		Collections.shuffle(allStrengthList);
		for (int i = 0; i < amount; i++) {
			int nextCardIndex = CalUtil.getRandomIntValue(allTypeList.size());
			Type nextCardType = allTypeList.remove(nextCardIndex);
			BattleCard nextBattleCard = getBattleCard(player, level, nextCardType, allStrengthList.get(nextCardIndex));
			battleCardList.add(nextBattleCard);
		}
		return battleCardList;
	}

	public static BattleCard.Type getBattleCardTypeExcept(Player player, Type type) {
		List<BattleCard.Type> allTypeList = new ArrayList<BattleCard.Type>();
		for (BattleCard.Type nextType : BattleCard.Type.getAvailableTypes()) {
			if (nextType != type && canUse(player, nextType)) {
				int nextCardFrequencyRate = nextType.getFrequencyRate();
				for (int i = 0; i < nextCardFrequencyRate; i++) {
					allTypeList.add(nextType);
				}
			}
		}
		// The draw is weighted by frequency rate like the main pool, minus every copy of the given
		// type.
		int randomIndex = CalUtil.getRandomIntValue(allTypeList.size());
		return allTypeList.get(randomIndex);
	}

	/**
	 * The weighting comes from the repeated entries in the pool; the shuffle and the random index
	 * both randomize the pick.
	 */
	public static BattleCard getBattleCard(Player player) {
		int level = player.getLevel();
		List<BattleCard.Type> allTypeList = putBattleCardTypeIntoList(player);
		Collections.shuffle(allTypeList);
		BattleCard.Type nextCardType = allTypeList.get(CalUtil.getRandomIntValue(allTypeList.size()));

		return getBattleCard(player, level, nextCardType);
	}

	/**
	 * Strength is random and does not depend on level, while the four-argument overload below
	 * takes a fixed strength instead.
	 */
	public static BattleCard getBattleCard(Player player, int level, BattleCard.Type nextType) {
		int maxStrength = player.getMaxCardStrength();
		int strength = CalUtil.getRandomIntValue(maxStrength) + 1;
		BattleCard nextBattleCard = new BattleCard(strength, nextType);
		return nextBattleCard;
	}

	public static BattleCard getBattleCard(Player player, int level, BattleCard.Type nextType, int cardStrength) {
		BattleCard nextBattleCard = new BattleCard(cardStrength, nextType);
		return nextBattleCard;
	}

	private static List<BattleCard.Type> putBattleCardTypeIntoList(Player player) {
		List<BattleCard.Type> allTypeList = new ArrayList<BattleCard.Type>();
		for (BattleCard.Type nextType : BattleCard.Type.getAvailableTypes()) {
			if (canUse(player, nextType)) {
				int nextCardFrequencyRate = nextType.getFrequencyRate();
				for (int i = 0; i < nextCardFrequencyRate; i++) {
					allTypeList.add(nextType);
				}
			}
		}
		return allTypeList;
	}

	/**
	 * Produces consecutive strengths from a random start, wrapping to 1 after the maximum: with a
	 * maximum of 9, a start of 8 and a size of 4 give 8, 9, 1, 2.
	 */
	private static List<Integer> putBattleCardStrengthIntoList(Player player, int size) {
		List<Integer> allStrengthList = new ArrayList<Integer>();
		int maxStrength = player.getMaxCardStrength();
		int tempStrength = CalUtil.getRandomIntValue(maxStrength) + 1;
		for (int i = 0; i < size; i++) {
			allStrengthList.add(tempStrength);
			tempStrength++;
			if (tempStrength > maxStrength) {
				tempStrength = 1;
			}
		}
		return allStrengthList;
	}

	/**
	 * Level-1 types are always usable. The three named higher types need at least one level in the
	 * matching chara ability, and any other type is never drawn.
	 */
	private static boolean canUse(Player player, Type nextType) {
		if (nextType.getCardLevel() == 1) {
			return true;
		} else if (nextType == BattleCard.Type.HAPPENING) {
			int happeningAbilityLevel = CharaAbilityLogic.getCharaAbilityLevel(player, CA.HAPPENING);
			return happeningAbilityLevel > 0;
		} else if (nextType == BattleCard.Type.COUNTER) {
			int counterAbilityLevel = CharaAbilityLogic.getCharaAbilityLevel(player, CA.COUNTER);
			return counterAbilityLevel > 0;
		} else if (nextType == BattleCard.Type.AUTO_HEAL) {
			int autoHealAbilityLevel = CharaAbilityLogic.getCharaAbilityLevel(player, CA.AUTO_HEAL);
			return autoHealAbilityLevel > 0;
		} else {
			return false;
		}
	}

}
