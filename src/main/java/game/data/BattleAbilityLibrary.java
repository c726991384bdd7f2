/*
 * Builds battle ability objects from integer ability ids, and maps selected integer values to
 * abilities that can be learned. getBattleAbility is the one factory: a switch picks the concrete
 * class and its fixed numeric settings, and pulls the name, description and execution message text
 * from Android string resources through the given Context. Both learning methods are lookup tables
 * that turn a value into an ability id and hand it to getBattleAbility, returning null for values
 * they do not list. No state is kept between calls, so each successful call returns a newly built
 * object.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.ability.BattleAbility;
import game.model.ability.BattleCardAbility;
import game.model.ability.BattleMagicAbility;
import game.model.ability.BattleSupportAbility;

/**
 * Holds no fields, and every method is static, so callers use it through the class name.
 */
public class BattleAbilityLibrary {
	/**
	 * Returns a new ability for abilityId, or null after logging an error when the id has no case.
	 * The id band decides the subclass: 10 through 150 in steps of 10 give BattleCardAbility, 1000
	 * through 1050 give BattleSupportAbility, and 10000 through 10050, 10100 through 10150 and
	 * 10500 through 10530 give BattleMagicAbility. Callers must handle the null result, since
	 * nothing here throws for an unknown id.
	 */
	public static BattleAbility getBattleAbility(Context context, int abilityId) {
		// Starts as null so that the default branch, which assigns nothing, makes the method
		// return null.
		BattleAbility battleAbility = null;
		// Case order does not matter to the switch; id 10 sits after 150 but is matched the same
		// way. A duplicate case value would not compile, so each id maps to exactly one ability.
		switch(abilityId) {
		case 20:
			// Card abilities take the id, three resource strings, two int arrays and two trailing
			// ints. The first array is {0, 100} in every case of this method. The second is one of
			// three tables: {0, 20, 50, 100}, {0, 10, 25, 45, 70, 100} or {0, 15, 40, 75, 120,
			// 180}. Among card cases, the first trailing int is 3 exactly when the short
			// four-entry table is used, as in ids 20, 30 and 100; keep that pairing when adding a
			// card.
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_color_combo),
					getResourceString(context, R.string.ba_description_color_combo),
					new int[] {0, 100}, new int[] {0, 20, 50, 100},
					getResourceString(context, R.string.ba_execution_message_color_combo),
					3, 1);
			break;
		case 30:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_color_copy),
					getResourceString(context, R.string.ba_description_color_copy),
					new int[] {0, 100}, new int[] {0, 20, 50, 100},
					getResourceString(context, R.string.ba_execution_message_color_copy),
					3, 1);
			break;
		// From here the longer six-entry table appears, paired with a first trailing int of 5 or
		// 10 rather than 3.
		case 40:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_combo_up),
					getResourceString(context, R.string.ba_description_combo_up),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_combo_up),
					5, -1);
			break;
		case 50:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_discard),
					getResourceString(context, R.string.ba_description_discard),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_discard),
					5, 2);
			break;
		case 60:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_double),
					getResourceString(context, R.string.ba_description_double),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_double),
					5, 1);
			break;
		case 70:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_half),
					getResourceString(context, R.string.ba_description_half),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_half),
					5, 1);
			break;
		case 80:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_hold),
					getResourceString(context, R.string.ba_description_hold),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_hold),
					10, 1);
			break;
		case 90:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_power_up),
					getResourceString(context, R.string.ba_description_power_up),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_power_up),
					10, 1);
			break;
		// Like 20 and 30, this case pairs the short table with 3, but its last int is -1 instead
		// of 1.
		case 100:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_replace_all),
					getResourceString(context, R.string.ba_description_replace_all),
					new int[] {0, 100}, new int[] {0, 20, 50, 100},
					getResourceString(context, R.string.ba_execution_message_replace_all),
					3, -1);
			break;
		case 110:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_reverse),
					getResourceString(context, R.string.ba_description_reverse),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_reverse),
					5, -1);
			break;
		case 120:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_triple),
					getResourceString(context, R.string.ba_description_triple),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_triple),
					5, 1);
			break;
		case 130:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_weaken),
					getResourceString(context, R.string.ba_description_weaken),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_weaken),
					10, 1);
			break;
		case 140:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_all_even),
					getResourceString(context, R.string.ba_description_all_even),
					new int[] {0, 100}, new int[] {0, 15, 40, 75, 120, 180},
					getResourceString(context, R.string.ba_execution_message_all_even),
					5, -1);
			break;
		case 150:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_all_odd),
					getResourceString(context, R.string.ba_description_all_odd),
					new int[] {0, 100}, new int[] {0, 15, 40, 75, 120, 180},
					getResourceString(context, R.string.ba_execution_message_all_odd),
					5, -1);
			break;
		// Id 10 uses the longest second table, {0, 15, 40, 75, 120, 180}, which only ids 140 and
		// 150 share.
		case 10:
			battleAbility = new BattleCardAbility(abilityId,
					getResourceString(context, R.string.ba_name_change),
					getResourceString(context, R.string.ba_description_change),
					new int[] {0, 100}, new int[] {0, 15, 40, 75, 120, 180},
					getResourceString(context, R.string.ba_execution_message_change),
					5, 1);
			break;
		// Support abilities take the same leading arguments as card abilities. Their last int runs
		// 0 to 4 across ids 1000 to 1040, and id 1050 repeats 0, the same value as 1000.
		case 1000:
			battleAbility = new BattleSupportAbility(abilityId,
					getResourceString(context, R.string.ba_name_attack_plus),
					getResourceString(context, R.string.ba_description_attack_plus),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_attack_plus),
					10, 0);
			break;
		case 1010:
			battleAbility = new BattleSupportAbility(abilityId,
					getResourceString(context, R.string.ba_name_guard_plus),
					getResourceString(context, R.string.ba_description_guard_plus),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_guard_plus),
					10, 1);
			break;
		case 1020:
			battleAbility = new BattleSupportAbility(abilityId,
					getResourceString(context, R.string.ba_name_speed_plus),
					getResourceString(context, R.string.ba_description_speed_plus),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_speed_plus),
					10, 2);
			break;
		case 1030:
			battleAbility = new BattleSupportAbility(abilityId,
					getResourceString(context, R.string.ba_name_technical_plus),
					getResourceString(context, R.string.ba_description_technical_plus),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_technical_plus),
					10, 3);
			break;
		case 1040:
			battleAbility = new BattleSupportAbility(abilityId,
					getResourceString(context, R.string.ba_name_luck_plus),
					getResourceString(context, R.string.ba_description_luck_plus),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_luck_plus),
					10, 4);
			break;
		case 1050:
			battleAbility = new BattleSupportAbility(abilityId,
					getResourceString(context, R.string.ba_name_rabbit_dash),
					getResourceString(context, R.string.ba_description_rabbit_dash),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_rabbit_dash),
					10, 0);
			break;
		// Magic abilities add three ints after the card-style arguments. The middle one is either
		// a raw resource id, here R.raw.se_fireball, or -1. Among the magic cases, only those
		// whose last int is 0 (ids 10000, 10100 and 10500) pass a raw resource.
		case 10000:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_fireball),
					getResourceString(context, R.string.ba_description_fireball),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_fireball),
					10, 1,
					4, R.raw.se_fireball, 0);
			break;
		case 10010:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_icicle),
					getResourceString(context, R.string.ba_description_icicle),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_icicle),
					10, 1,
					9, -1, 1);
			break;
		case 10020:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_thunder),
					getResourceString(context, R.string.ba_description_thunder),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_thunder),
					10, 1,
					15, -1, 3);
			break;
		case 10030:
			// The first extra int is -1 here and in 10040 and 10050, while 10000, 10010 and 10020
			// give 4, 9 and 15.
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_rock),
					getResourceString(context, R.string.ba_description_rock),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_rock),
					10, 1,
					-1, -1, 2);
			break;
		case 10040:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_dark_spear),
					getResourceString(context, R.string.ba_description_dark_spear),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_dark_spear),
					10, 1,
					-1, -1, 4);
			break;
		case 10050:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_light_ball),
					getResourceString(context, R.string.ba_description_light_ball),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_light_ball),
					10, 1,
					-1, -1, 5);
			break;
		// The pair before the three extra ints marks the band: 10 and 1 for 10000 to 10050, 5 and
		// 2 from here to 10150, and 3 and 3 for 10500 to 10530.
		case 10100:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_fire_storm),
					getResourceString(context, R.string.ba_description_fire_storm),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_fire_storm),
					5, 2,
					7, R.raw.se_fireball, 0);
			break;
		case 10110:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_ice_pillar),
					getResourceString(context, R.string.ba_description_ice_pillar),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_ice_pillar),
					5, 2,
					9, -1, 1);
			break;
		case 10120:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_spark),
					getResourceString(context, R.string.ba_description_spark),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_spark),
					5, 2,
					15, -1, 3);
			break;
		case 10130:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_stone_shower),
					getResourceString(context, R.string.ba_description_stone_shower),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_stone_shower),
					5, 2,
					-1, -1, 2);
			break;
		case 10140:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_darkness_cloud),
					getResourceString(context, R.string.ba_description_darkness_cloud),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_darkness_cloud),
					5, 2,
					-1, -1, 4);
			break;
		case 10150:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_white_rain),
					getResourceString(context, R.string.ba_description_white_rain),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_white_rain),
					5, 2,
					-1, -1, 5);
			break;
		// This band has four entries; its last ints are 0, 1, 3 and 2, with no 4 or 5 as in the
		// other two magic bands.
		case 10500:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_explosion),
					getResourceString(context, R.string.ba_description_explosion),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_explosion),
					3, 3,
					6, R.raw.se_fireball, 0);
			break;
		case 10510:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_ice_storm),
					getResourceString(context, R.string.ba_description_ice_storm),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_ice_storm),
					3, 3,
					-1, -1, 1);
			break;
		case 10520:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_electric_field),
					getResourceString(context, R.string.ba_description_electric_field),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_electric_field),
					3, 3,
					-1, -1, 3);
			break;
		case 10530:
			battleAbility = new BattleMagicAbility(abilityId,
					getResourceString(context, R.string.ba_name_earthquake),
					getResourceString(context, R.string.ba_description_earthquake),
					new int[] {0, 100}, new int[] {0, 10, 25, 45, 70, 100},
					getResourceString(context, R.string.ba_execution_message_earthquake),
					3, 3,
					-1, -1, 2);
			break;
		// An unknown id ends up here; the log tag names this method, and battleAbility stays null.
		default:
			Log.e("getBattleAbility()", "unknown battle ability ID: " + abilityId);
		}
		return battleAbility;
	}
	
	/**
	 * Turns randomValue into a learned ability through a fixed table of values, hands the build to
	 * getBattleAbility, and returns null for any value not listed. Listed values reach 999. For
	 * example, 909 gives id 90, built with the power_up strings, while 500 matches nothing and
	 * yields null. The method does not produce the value itself, so its range and odds come from
	 * the caller.
	 */
	public static BattleAbility checkForBattleAbilityLearning(Context context, int randomValue) {
		switch(randomValue) {
		// Several values share one ability. If the caller draws values uniformly, an ability's
		// chance grows with its count: id 90 has seven values (9, 29, 39, 89, 219, 669, 909), id
		// 1050 has five, ids 80 and 110 have four, ids 10050 and 10040 have two, and the rest have
		// three.
		case 0:
		case 100:
		case 300:
			return getBattleAbility(context, 130);
		case 3:
		case 47:
		case 293:
			return getBattleAbility(context, 10);
		case 9:
		case 29:
		case 39:
		case 89:
		case 219:
		case 669:
		case 909:
			return getBattleAbility(context, 90);
		case 17:
		case 258:
		case 450:
			return getBattleAbility(context, 100);
		case 23:
		case 90:
			return getBattleAbility(context, 10050);
		case 30:
		case 158:
		case 490:
			return getBattleAbility(context, 140);
		case 31:
		case 159:
		case 491:
			return getBattleAbility(context, 150);
		case 38:
		case 77:
		case 983:
			return getBattleAbility(context, 40);
		case 42:
		case 309:
		case 558:
			return getBattleAbility(context, 70);
		case 56:
		case 499:
		case 732:
			return getBattleAbility(context, 50);
		case 61:
		case 121:
		case 652:
			return getBattleAbility(context, 120);
		case 78:
		case 129:
		case 308:
			return getBattleAbility(context, 30);
		case 88:
		case 99:
		case 111:
		case 999:
			return getBattleAbility(context, 80);
		case 119:
		case 411:
		case 591:
		case 719:
		case 911:
			return getBattleAbility(context, 1050);
		case 122:
		case 289:
		case 894:
			return getBattleAbility(context, 10020);
		case 198:
		case 890:
		case 948:
			return getBattleAbility(context, 1040);
		case 229:
		case 338:
		case 904:
			return getBattleAbility(context, 10010);
		case 273:
		case 349:
		case 849:
			return getBattleAbility(context, 1010);
		case 283:
		case 398:
		case 930:
			return getBattleAbility(context, 10000);
		case 331:
		case 448:
		case 662:
		case 772:
			return getBattleAbility(context, 110);
		case 332:
		case 668:
		case 992:
			return getBattleAbility(context, 60);
		case 369:
		case 903:
		case 927:
			return getBattleAbility(context, 1020);
		case 389:
		case 583:
		case 879:
			return getBattleAbility(context, 1000);
		case 444:
		case 555:
			return getBattleAbility(context, 10040);
		case 682:
		case 716:
		case 842:
			return getBattleAbility(context, 1030);
		case 839:
		case 980:
		case 993:
			return getBattleAbility(context, 10030);
		// Neither this table nor the one in checkForBattleAbilityLearningWithZeroBoost returns
		// card id 20 or any magic id from 10100 upward.
		default:
			return null;
		}
	}
	
	/**
	 * Follows the same contract as checkForBattleAbilityLearning but with a different table. Every
	 * listed value here is below 500, so any value of 500 or more returns null. Many entries match
	 * the other table, but some differ: 909 gives id 90 there and null here, while 109 gives 90
	 * here and nothing there.
	 */
	public static BattleAbility checkForBattleAbilityLearningWithZeroBoost(Context context, int randomValue) {
		switch(randomValue) {
		case 0:
		case 100:
		case 300:
			return getBattleAbility(context, 130);
		case 3:
		case 47:
		case 293:
			return getBattleAbility(context, 10);
		case 9:
		case 29:
		case 39:
		case 89:
		// Id 90 again has the most entries, seven, with 109 and 269 taking the place of 669 and
		// 909.
		case 109:
		case 219:
		case 269:
			return getBattleAbility(context, 90);
		// Id 1050 keeps 119 and 411 from the other table and gains 11, 19 and 91 in place of 591,
		// 719 and 911.
		case 11:
		case 19:
		case 91:
		case 119:
		case 411:
			return getBattleAbility(context, 1050);
		case 16:
		case 82:
		case 442:
			return getBattleAbility(context, 1030);
		case 17:
		case 258:
		case 450:
			return getBattleAbility(context, 100);
		case 23:
		case 90:
			return getBattleAbility(context, 10050);
		case 27:
		case 203:
		case 369:
			return getBattleAbility(context, 1020);
		case 30:
		case 158:
		case 390:
			return getBattleAbility(context, 140);
		case 31:
		case 159:
		case 391:
			return getBattleAbility(context, 150);
		case 38:
		case 77:
		case 483:
			return getBattleAbility(context, 40);
		case 42:
		case 58:
		case 309:
			return getBattleAbility(context, 70);
		case 49:
		case 88:
		case 99:
		case 111:
			return getBattleAbility(context, 80);
		case 52:
		case 61:
		case 121:
			return getBattleAbility(context, 120);
		case 55:
		case 444:
			return getBattleAbility(context, 10040);
		case 56:
		case 232:
		case 499:
			return getBattleAbility(context, 50);
		case 72:
		case 331:
		case 362:
		case 448:
			return getBattleAbility(context, 110);
		case 78:
		case 129:
		case 308:
			return getBattleAbility(context, 30);
		case 79:
		case 383:
		case 389:
			return getBattleAbility(context, 1000);
		case 80:
		case 139:
		case 493:
			return getBattleAbility(context, 10030);
		case 104:
		case 229:
		case 338:
			return getBattleAbility(context, 10010);
		case 122:
		case 289:
		case 494:
			return getBattleAbility(context, 10020);
		case 168:
		case 192:
		case 332:
			return getBattleAbility(context, 60);
		case 198:
		case 248:
		case 490:
			return getBattleAbility(context, 1040);
		case 230:
		case 283:
		case 398:
			return getBattleAbility(context, 10000);
		case 273:
		case 349:
		case 449:
			return getBattleAbility(context, 1010);
		// Unlisted values, including every negative value, return null without logging, unlike an
		// unknown id in getBattleAbility.
		default:
			return null;
		}
	}
	
	/**
	 * A thin wrapper over Context.getString. An id missing from the resources makes Android throw
	 * Resources.NotFoundException, which propagates out of getBattleAbility and both learning
	 * methods.
	 */
	private static String getResourceString(Context context, int resId) {
		return context.getString(resId);
	}
}
