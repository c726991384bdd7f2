/*
 * Builds the list of game bonuses on offer and applies a chosen one to the shared game state in
 * V.gameEngine. getBonusElmentList creates BonusElement entries that pair a numeric id with a
 * localized label and further values, some of which depend on the current round. applyGameBonus
 * takes one of those ids and changes gold, inventory, stat maxima, abilities, boosts or flags. The
 * ids are the only link between the two methods, so an entry added to one needs a matching case in
 * the other. Both methods assume V.gameEngine, its character and its main player are already set
 * up.
 */
package game.logic;

import android.content.Context;

import game.activity.R;
import game.constant.A;
import game.constant.CA;
import game.constant.F;
import game.constant.JA;
import game.data.EquipItemLibrary;
import game.data.FlagLibrary;
import game.data.ItemLibrary;
import game.model.BonusElement;
import game.model.ability.Ability;
import game.model.ability.CharaAbility;
import game.util.C;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class GameBonusLogic {

	/**
	 * A new list is built on each call, so the entries reflect the round at call time and whatever
	 * strings the context resolves for its current configuration. The ids fall into ranges: 1-2
	 * gold, 100-107 stacks of items, 200-201 equipment, 500-552 stat raises, 1000-1101 ability
	 * levels, and 10000 and up for unlocks and boosts. applyGameBonus switches on these same
	 * numbers.
	 */
	public static List<BonusElement> getBonusElmentList(Context context) {
		// The round is read once, so every entry below sees the same value.
		int round = V.gameEngine.getCharacter().getRoundCounter();

		List<BonusElement> bonusElementList = new ArrayList<BonusElement>();
		bonusElementList.add(new BonusElement(1, getResString(context, R.string.bonus_element_add_300g), 30));
		bonusElementList.add(new BonusElement(2, getResString(context, R.string.bonus_element_add_1000g), 100));

		bonusElementList.add(new BonusElement(100, getResString(context, R.string.bonus_element_add_5potion), 50));
		bonusElementList.add(new BonusElement(101, getResString(context, R.string.bonus_element_add_5guide_arrow), 50));
		bonusElementList.add(new BonusElement(102, getResString(context, R.string.bonus_element_add_5bomb), 50));
		bonusElementList.add(new BonusElement(103, getResString(context, R.string.bonus_element_add_5flipper), 50));
		bonusElementList.add(new BonusElement(104, getResString(context, R.string.bonus_element_add_5warp_stone), 50));
		// Entries built with five arguments add a flag computed from the round and an integer, and
		// that integer always equals the first round in which the flag is true. For example, in
		// round 2 round > 1 is true and round > 2 is false, so this entry gets (true, 2) while the
		// entries built with round > 2 get (false, 3).
		bonusElementList.add(new BonusElement(105, getResString(context, R.string.bonus_element_add_5hi_potion), 100,
				round > 1, 2));
		bonusElementList.add(new BonusElement(106, getResString(context, R.string.bonus_element_add_5sharp_stone), 100,
				round > 1, 2));
		bonusElementList.add(new BonusElement(107, getResString(context, R.string.bonus_element_add_5scale), 100,
				round > 1, 2));

		bonusElementList.add(new BonusElement(200, getResString(context, R.string.bonus_element_add_jack_knife), 20,
				round > 1, 2));
		bonusElementList.add(new BonusElement(201, getResString(context, R.string.bonus_element_add_short_swd), 30,
				round > 1, 2));

		bonusElementList.add(new BonusElement(500, getResString(context, R.string.bonus_element_capacity_plus_30), 30));
		bonusElementList.add(new BonusElement(501, getResString(context, R.string.bonus_element_capacity_plus_50), 50));
		bonusElementList.add(new BonusElement(502, getResString(context, R.string.bonus_element_capacity_plus_100),
				100, round > 1, 2));

		bonusElementList.add(new BonusElement(510, getResString(context, R.string.bonus_element_weight_plus_10), 30));
		bonusElementList.add(new BonusElement(511, getResString(context, R.string.bonus_element_weight_plus_30), 50));
		bonusElementList.add(new BonusElement(512, getResString(context, R.string.bonus_element_weight_plus_50), 100,
				round > 1, 2));

		bonusElementList.add(new BonusElement(520, getResString(context, R.string.bonus_element_hp_plus_30), 30));
		bonusElementList.add(new BonusElement(521, getResString(context, R.string.bonus_element_hp_plus_50), 50));
		bonusElementList.add(new BonusElement(522, getResString(context, R.string.bonus_element_hp_plus_100), 100,
				round > 1, 2));

		bonusElementList.add(new BonusElement(551, getResString(context, R.string.bonus_element_ap_rate_plus_5), 100,
				round > 1, 2));
		bonusElementList.add(new BonusElement(552, getResString(context, R.string.bonus_element_ap_rate_plus_10), 300,
				round > 2, 3));

		bonusElementList.add(new BonusElement(1000, getResString(context, R.string.bonus_element_battle_lv1), 100));
		bonusElementList.add(new BonusElement(1001, getResString(context, R.string.bonus_element_multi_hit_lv1), 100));
		bonusElementList.add(new BonusElement(1101, getResString(context, R.string.bonus_element_mark_lv1), 300,
				round > 1, 2));

		// From here on the ids are in the 10000 range. applyGameBonus also accepts 10001 and 10511
		// to 10513, which this list does not build.
		bonusElementList.add(new BonusElement(10000, getResString(context, R.string.bonus_element_unlock_hard), 100));
		bonusElementList.add(new BonusElement(10201, getResString(context, R.string.bonus_element_learn_1_battle_ability), 100));
		bonusElementList.add(new BonusElement(10202, getResString(context, R.string.bonus_element_learn_2_battle_ability), 200,
				round > 1, 2));
		bonusElementList.add(new BonusElement(10203, getResString(context, R.string.bonus_element_learn_3_battle_ability), 300,
				round > 2, 3));

		bonusElementList.add(new BonusElement(10211, getResString(context, R.string.bonus_element_max_battle_ability_count_plus_1), 100));
		bonusElementList.add(new BonusElement(10212, getResString(context, R.string.bonus_element_max_battle_ability_count_plus_2), 200,
				round > 1, 2));
		bonusElementList.add(new BonusElement(10213, getResString(context, R.string.bonus_element_max_battle_ability_count_plus_3), 300,
				round > 2, 3));

		bonusElementList.add(new BonusElement(10501, getResString(context, R.string.bonus_element_treasure_level_plus_10),
				100, round > 1, 2));
		bonusElementList.add(new BonusElement(10502, getResString(context, R.string.bonus_element_treasure_level_plus_20),
				200, round > 2, 3));

		bonusElementList.add(new BonusElement(10601, getResString(context, R.string.bonus_element_access_guild_from_start),
				100, round > 1, 2));

		return bonusElementList;
	}

	/**
	 * Delegates to Context.getString, which throws Resources.NotFoundException for an id missing
	 * from the app's resources rather than returning null.
	 */
	private static String getResString(Context context, int resId) {
		return context.getString(resId);
	}

	/**
	 * Switches on the ids built by getBonusElmentList, and an id with no case, such as any unknown
	 * or negative number, changes nothing. No case checks whether its bonus was applied before, so
	 * applying the same id twice repeats the change, for example two calls with id 1 make two
	 * increaseGold(300) calls.
	 */
	public static void applyGameBonus(Context context, int gameBonusId) {
		switch (gameBonusId) {
		case 1:
			V.gameEngine.increaseGold(300);
			break;
		case 2:
			V.gameEngine.increaseGold(1000);
			break;
		case 100:
			// Item bonuses ask ItemLibrary for a stack of five. addItemToInventory adds the item
			// even when the carried weight goes over capacity, so the bonus is granted whatever
			// its over-capacity result is.
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.POTION, 5));
			break;
		case 101:
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.GUIDE_ARROW, 5));
			break;
		case 102:
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.BOMB, 5));
			break;
		case 103:
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.FLIPPER, 5));
			break;
		case 104:
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, 3, 5));
			break;
		case 105:
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.HI_POTION, 5));
			break;
		case 106:
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.SHARP_STONE, 5));
			break;
		case 107:
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(context, C.SCALE, 5));
			break;
		case 200:
			// Equipment bonuses pass 0 as the library's third argument. If the library returns an
			// EquipItem, addItemToInventory appends it as its own entry instead of merging it with
			// an item of the same id.
			GameItemLogic.addItemToInventory(EquipItemLibrary.getEquipItem(context, C.JACK_KNIFE, 0));
			break;
		case 201:
			GameItemLogic.addItemToInventory(EquipItemLibrary.getEquipItem(context, C.SHORT_SWORD, 0));
			break;
		case 500:
			// Group capacity is raised on the character, while the weight and HP maxima below
			// belong to the main player alone.
			V.gameEngine.getCharacter().getGroupCapacity().increaseMax(30);
			break;
		case 501:
			V.gameEngine.getCharacter().getGroupCapacity().increaseMax(50);
			break;
		case 502:
			V.gameEngine.getCharacter().getGroupCapacity().increaseMax(100);
			break;
		case 510:
			V.gameEngine.getMainPlayer().getWeight().increaseMax(10);
			break;
		case 511:
			V.gameEngine.getMainPlayer().getWeight().increaseMax(30);
			break;
		case 512:
			V.gameEngine.getMainPlayer().getWeight().increaseMax(50);
			break;
		case 520:
			V.gameEngine.getMainPlayer().getHp().increaseMax(30);
			break;
		case 521:
			V.gameEngine.getMainPlayer().getHp().increaseMax(50);
			break;
		case 522:
			V.gameEngine.getMainPlayer().getHp().increaseMax(100);
			break;
		case 551:
			V.gameEngine.getMainPlayer().getAp().increaseBaseValue(5);
			break;
		case 552:
			V.gameEngine.getMainPlayer().getAp().increaseBaseValue(10);
			break;
		case 1000:
			// The lookup is restricted to character abilities, and if the player lacks the ability
			// the bonus has no effect. Familiarity is moved to level 1 and
			// CharaAbilityLogic.handleLevelUp is then called for that ability.
			CharaAbility battleAbility = (CharaAbility) V.gameEngine.getMainPlayer().findAbility(CA.BATTLE, A.FILTER_CHARA_ONLY);
			if (battleAbility != null) {
				battleAbility.getFamiliarity().setToLevel(1);
				CharaAbilityLogic.handleLevelUp(V.gameEngine.getMainPlayer(), battleAbility);
			}
			break;
		case 1001:
			CharaAbility multiHitAbility = (CharaAbility) V.gameEngine.getMainPlayer().findAbility(CA.MULTI_HIT, A.FILTER_CHARA_ONLY);
			if (multiHitAbility != null) {
				multiHitAbility.getFamiliarity().setToLevel(1);
				CharaAbilityLogic.handleLevelUp(V.gameEngine.getMainPlayer(), multiHitAbility);
			}
			break;
		case 1101:
			// The job ability gets only the familiarity change, and unlike the two
			// character-ability cases above no handleLevelUp call follows.
			Ability markAbility = V.gameEngine.getMainPlayer().findAbility(JA.MARK, A.FILTER_JOB_ONLY);
			if (markAbility != null) {
				markAbility.getFamiliarity().setToLevel(1);
			}
			break;
		case 10000:
			// The hard and expert unlocks go through FlagLibrary.setPFlag, while case 10601 uses
			// setFlag.
			FlagLibrary.setPFlag(F.P_FLAG_UNLOCK_HARD_LEVEL, true);
			break;
		case 10001:
			FlagLibrary.setPFlag(F.P_FLAG_UNLOCK_EXPERT_LEVEL, true);
			break;
		case 10201:
			// The number passed is how many battle abilities learnBattleAbilityAsBonus is asked to
			// grant, and the context is handed on to it.
			V.gameEngine.getMainPlayer().learnBattleAbilityAsBonus(context, 1);
			break;
		case 10202:
			V.gameEngine.getMainPlayer().learnBattleAbilityAsBonus(context, 2);
			break;
		case 10203:
			V.gameEngine.getMainPlayer().learnBattleAbilityAsBonus(context, 3);
			break;
		case 10211:
			V.gameEngine.getMainPlayer().increaseMaxBattleAbilitySlot(1);
			break;
		case 10212:
			V.gameEngine.getMainPlayer().increaseMaxBattleAbilitySlot(2);
			break;
		case 10213:
			V.gameEngine.getMainPlayer().increaseMaxBattleAbilitySlot(3);
			break;
		case 10501:
			// The level boosts use set methods, unlike the increase methods in the cases above, so
			// what a repeated boost does depends on those setters and not on any adding done here.
			V.gameEngine.getCharacter().setTreasureLevelBoost(10);
			break;
		case 10502:
			V.gameEngine.getCharacter().setTreasureLevelBoost(20);
			break;
		case 10511:
			V.gameEngine.getCharacter().setMonsterLevelBoost(10);
			break;
		case 10512:
			V.gameEngine.getCharacter().setMonsterLevelBoost(20);
			break;
		case 10513:
			V.gameEngine.getCharacter().setMonsterLevelBoost(30);
			break;
		case 10601:
			FlagLibrary.setFlag(F.FLAG_UNLOCK_GUILD, true);
			break;
		}
	}

}
