/*
 * Maps numeric item ids to category flags and to ready-made Item objects for an Android game. The
 * four boolean predicates each test an id against a fixed set of case labels. getItem builds a
 * fresh Item for a known id, pairing a drawable with a name and description that resolveString
 * looks up through the given Context. Every id accepted by isPotion, isMedicine, isCommonField or
 * isMirror has its own case in getItem, but getItem also knows ids that no predicate accepts, such
 * as 6, 55 and the 5000-range ids. No state is kept between calls, so the methods can be called in
 * any order.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.item.Item;

/**
 * All members are static and the class has no fields, so callers use it as a lookup table and
 * never need an instance. The id sets of the four predicates are disjoint, so any id satisfies at
 * most one of them.
 */
public class ItemLibrary {
	/**
	 * ポーション系アイテムかどうかを判定する。
	 *
	 * @param itemId アイテムID
	 * @return ポーション系アイテムならtrue
	 */
	public static boolean isPotion(int itemId) {
		// Fall-through sends all nine listed ids to one true branch. For example, isPotion(9500)
		// returns true, while isPotion(3) and negative ids such as -100 reach default and return
		// false.
		switch (itemId) {
		case     1 : // ポーション
		case     2 : // ハイポーション
		case   201 : // エクスポーション
		case  1001 : // フルポーション
		case  9000 : // ＳＰポーション
		case  9001 : // ＸＳＰポーション
		case  9500 : // コンバインポーション
		case  9501 : // Ｘコンバインポーション
		case 10000 : // ＡＰポーション
			return true;
		default :
			return false;
		}
	}

	/**
	 * 薬系アイテムかどうかを判定する。
	 *
	 * @param itemId アイテムID
	 * @return 薬系アイテムならtrue
	 */
	public static boolean isMedicine(int itemId) {
		// Ids 51 to 54 and 60 share one return. Id 55 sits between them numerically but is not
		// listed, so it returns false even though getItem builds an Item for it.
		switch (itemId) {
		case  51 : // 毒消し
		case  52 :
		case  53 : // 目薬
		case  54 :
		case  60 :
			return true;
		default :
			return false;
		}
	}

	/**
	 * フィールド共通アイテムかどうかを判定する。
	 *
	 * @param itemId アイテムID
	 * @return フィールド共通アイテムならtrue
	 */
	public static boolean isCommonField(int itemId) {
		// Only these seven ids count. Id 6, which getItem handles next to 3 to 5, is not listed
		// and returns false. Likewise 1004 and 1005 return false although 1003 returns true.
		switch (itemId) {
		case    3 : // ワープストーン
		case    4 : // ガイドアロー
		case    5 :
		case  100 : // シャープストーン
		case  110 : // スケール
		case 1000 : // フリッパー
		case 1003 : // ボム
			return true;
		default :
			return false;
		}
	}

	/**
	 * ミラー系アイテムかどうかを判定する。
	 *
	 * @param itemId アイテムID
	 * @return ミラー系アイテムならtrue
	 */
	public static boolean isMirror(int itemId) {
		// The fifteen accepted ids form five groups of three, 40x0 to 40x2 for x from 0 to 4. An
		// id such as 4003 or 4050 falls to default and returns false.
		switch (itemId) {
		case 4000 :
		case 4001 :
		case 4002 :
		case 4010 :
		case 4011 :
		case 4012 :
		case 4020 :
		case 4021 :
		case 4022 :
		case 4030 :
		case 4031 :
		case 4032 :
		case 4040 :
		case 4041 :
		case 4042 :
			return true;
		default :
			return false;
		}
	}

	/**
	 * アイテムIDをもとにItemオブジェクトを生成して返す。
	 * 未知のIDの場合はnullを返す。
	 *
	 * @param itemId アイテムID
	 * @param amount 所持数
	 * @return 生成したItemオブジェクト、または未知IDの場合null
	 */
	public static Item getItem(Context ctx, int itemId, int amount) {
	    // Starts as null because the default branch assigns nothing, which makes the method return
	    // null for an unknown id.
	    Item item = null;

	    // Each matching case constructs a new Item, so two calls with the same id yield distinct
	    // objects. The amount is forwarded unchanged; nothing here checks it, so zero or negative
	    // values pass straight into the Item. Every known case calls resolveString twice, so ctx
	    // must be non-null for those ids. For an unknown id ctx is never touched.
	    switch (itemId) {
	        // The three negative ids share the pattern 3, 3, -1 before the strings and 0, -1, -1
	        // after the amount. No positive id passes anything but 0 as its fourth argument.
	        case -1000: item = new Item(itemId, R.drawable.item_icon_elemental_water, 3, 3, -1,
	            resolveString(ctx, R.string.item_name_elemental_water),
	            resolveString(ctx, R.string.item_description_elemental_water),
	            amount, 0, -1, -1); break;
	        case -200: item = new Item(itemId, R.drawable.item_icon_pieces_of_stone, 3, 3, -1,
	            resolveString(ctx, R.string.item_name_pieces_of_stone),
	            resolveString(ctx, R.string.item_description_pieces_of_stone),
	            amount, 0, -1, -1); break;
	        case -100: item = new Item(itemId, R.drawable.item_icon_membership_card, 3, 3, -1,
	            resolveString(ctx, R.string.item_name_membership_card),
	            resolveString(ctx, R.string.item_description_membership_card),
	            amount, 0, -1, -1); break;

	        // For these potions the last two arguments grow with the tier: 50 and 1 for id 1, 200
	        // and 3 for id 2, and 700 and 15 for id 201. Id 1001 passes -1 for both.
	        case 1: item = new Item(itemId, R.drawable.item_icon_potion, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_potion),
	            resolveString(ctx, R.string.item_description_potion),
	            amount, 5, 50, 1); break;
	        case 2: item = new Item(itemId, R.drawable.item_icon_hi_potion, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_hi_potion),
	            resolveString(ctx, R.string.item_description_hi_potion),
	            amount, 5, 200, 3); break;
	        case 201: item = new Item(itemId, R.drawable.item_icon_ex_potion, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_ex_potion),
	            resolveString(ctx, R.string.item_description_ex_potion),
	            amount, 5, 700, 15); break;
	        case 1001: item = new Item(itemId, R.drawable.item_icon_full_potion, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_full_potion),
	            resolveString(ctx, R.string.item_description_full_potion),
	            amount, 5, -1, -1); break;

	        // Ids 3 to 6 pass 1, 0, -1 as the third to fifth arguments, as do the flipper, bombs,
	        // shields and mirrors below. Potions and medicines pass 0, 0, 0 instead.
	        case 3: item = new Item(itemId, R.drawable.item_icon_warp_stone, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_warp_stone),
	            resolveString(ctx, R.string.item_description_warp_stone),
	            amount, 10, 80, 3); break;
	        case 4: item = new Item(itemId, R.drawable.job_icon_leader, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_guide_arrow),
	            resolveString(ctx, R.string.item_description_guide_arrow),
	            amount, 10, 80, 2); break;
	        case 5: item = new Item(itemId, R.drawable.bell, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_exit_bell),
	            resolveString(ctx, R.string.item_description_exit_bell),
	            amount, 10, -1, -1); break;
	        case 6: item = new Item(itemId, R.drawable.item_icon_wing_of_ikaros, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_wing_of_ikaros),
	            resolveString(ctx, R.string.item_description_wing_of_ikaros),
	            amount, 10, 300, 4); break;
	        // Id 55 is the only case in the switch that passes 4 as its third argument.
	        case 55: item = new Item(itemId, R.drawable.item_icon_resist_stone, 4, 0, -1,
	            resolveString(ctx, R.string.item_name_resist_stone),
	            resolveString(ctx, R.string.item_description_resist_stone),
	            amount, 10, 100, 5); break;

	        // The medicines pass 5 right after the amount, except id 60, which passes 10 and ends
	        // in -1, -1.
	        case 51: item = new Item(itemId, R.drawable.item_icon_antidote, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_antidote),
	            resolveString(ctx, R.string.item_description_antidote),
	            amount, 5, 30, 2); break;
	        case 52: item = new Item(itemId, R.drawable.item_icon_control, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_control),
	            resolveString(ctx, R.string.item_description_control),
	            amount, 5, 50, 8); break;
	        case 53: item = new Item(itemId, R.drawable.item_icon_eye_drop, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_eye_drop),
	            resolveString(ctx, R.string.item_description_eye_drop),
	            amount, 5, 70, 4); break;
	        case 54: item = new Item(itemId, R.drawable.item_icon_stabilizer, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_stabilizer),
	            resolveString(ctx, R.string.item_description_stabilizer),
	            amount, 5, 80, 4); break;
	        case 60: item = new Item(itemId, R.drawable.item_icon_perfect_medicine, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_perfect_medicine),
	            resolveString(ctx, R.string.item_description_perfect_medicine),
	            amount, 10, -1, -1); break;

	        // Ids 101 and 111 follow 100 and 110 with their own drawables, but they end in -1, -1
	        // instead of 150 and 5.
	        case 100: item = new Item(itemId, R.drawable.item_icon_sharp_stone, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_sharp_stone),
	            resolveString(ctx, R.string.item_description_sharp_stone),
	            amount, 10, 150, 5); break;
	        case 101: item = new Item(itemId, R.drawable.item_icon_sharp_stone_plus, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_sharp_stone),
	            resolveString(ctx, R.string.item_description_sharp_stone),
	            amount, 10, -1, -1); break;
	        case 110: item = new Item(itemId, R.drawable.item_icon_scale, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_scale),
	            resolveString(ctx, R.string.item_description_scale),
	            amount, 10, 150, 5); break;
	        case 111: item = new Item(itemId, R.drawable.item_icon_dragon_scale, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_dragon_scale),
	            resolveString(ctx, R.string.item_description_dragon_scale),
	            amount, 10, -1, -1); break;

	        // Id 1002 uses the 0, 0, 0 pattern of the healing items but passes 10 after the amount
	        // and -1 for both final values.
	        case 1002: item = new Item(itemId, R.drawable.item_icon_sage_stone, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_sage_stone),
	            resolveString(ctx, R.string.item_description_sage_stone),
	            amount, 10, -1, -1); break;
	        // Switch labels are matched by value, not by order, so 20000 can sit before 2000 and
	        // 1000 after 2002. New cases can go anywhere as long as no id repeats, since a
	        // duplicate label fails to compile. Ids 20000 and 2000 to 2002 pass 2, 0, -1 as the
	        // third to fifth arguments. Of these, only 20000 ends in values other than -1, namely
	        // 200 and 10.
	        case 20000: item = new Item(itemId, R.drawable.item_icon_elemental_water, 2, 0, -1,
	            resolveString(ctx, R.string.item_name_elemental_clear),
	            resolveString(ctx, R.string.item_description_elemental_clear),
	            amount, 10, 200, 10); break;
	        case 2000: item = new Item(itemId, R.drawable.item_icon_angel_egg, 2, 0, -1,
	            resolveString(ctx, R.string.item_name_angel_egg),
	            resolveString(ctx, R.string.item_description_angel_egg),
	            amount, 10, -1, -1); break;
	        case 2001: item = new Item(itemId, R.drawable.item_icon_angel_feather, 2, 0, -1,
	            resolveString(ctx, R.string.item_name_angel_feather),
	            resolveString(ctx, R.string.item_description_angel_feather),
	            amount, 10, -1, -1); break;
	        case 2002: item = new Item(itemId, R.drawable.item_icon_angel_wing, 2, 0, -1,
	            resolveString(ctx, R.string.item_name_angel_wing),
	            resolveString(ctx, R.string.item_description_angel_wing),
	            amount, 10, -1, -1); break;

	        // Id 1000 is the only case that passes 3 right after the amount; every other case
	        // passes 0, 5 or 10 there.
	        case 1000: item = new Item(itemId, R.drawable.item_icon_flipper, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_flipper),
	            resolveString(ctx, R.string.item_description_flipper),
	            amount, 3, 80, 2); break;

	        // ボム系アイテム
	        case 1003: item = new Item(itemId, R.drawable.bomb, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_bomb),
	            resolveString(ctx, R.string.item_description_bomb),
	            amount, 10, 80, 1); break;
	        // The final two values of the bomb cases rise from 80 and 1 for 1003, to 200 and 5 for
	        // 1004, to 300 and 8 for 1005.
	        case 1004: item = new Item(itemId, R.drawable.item_icon_trap_bomb, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_trap_bomb),
	            resolveString(ctx, R.string.item_description_trap_bomb),
	            amount, 10, 200, 5); break;
	        case 1005: item = new Item(itemId, R.drawable.item_icon_monster_bomb, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_monster_bomb),
	            resolveString(ctx, R.string.item_description_monster_bomb),
	            amount, 10, 300, 8); break;

	        // Ids 3000 to 3002 and 3100 to 3102 form two triples, and the final values rise within
	        // each. The first triple runs 100/10, 150/15, 200/20. The second runs 100/4, 150/8,
	        // 200/12.
	        case 3000: item = new Item(itemId, R.drawable.item_icon_monster_bomb, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_monster_sheild),
	            resolveString(ctx, R.string.item_description_monster_shield),
	            amount, 10, 100, 10); break;
	        case 3001: item = new Item(itemId, R.drawable.item_icon_monster_bomb, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_monster_guard),
	            resolveString(ctx, R.string.item_description_monster_guard),
	            amount, 10, 150, 15); break;
	        case 3002: item = new Item(itemId, R.drawable.item_icon_monster_bomb, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_monster_seal),
	            resolveString(ctx, R.string.item_description_monster_seal),
	            amount, 10, 200, 20); break;
	        case 3100: item = new Item(itemId, R.drawable.item_icon_trap_shield, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_trap_sheild),
	            resolveString(ctx, R.string.item_description_trap_shield),
	            amount, 10, 100, 4); break;
	        case 3101: item = new Item(itemId, R.drawable.item_icon_trap_guard, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_trap_guard),
	            resolveString(ctx, R.string.item_description_trap_guard),
	            amount, 10, 150, 8); break;
	        case 3102: item = new Item(itemId, R.drawable.item_icon_trap_seal, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_trap_seal),
	            resolveString(ctx, R.string.item_description_trap_seal),
	            amount, 10, 200, 12); break;

	        // ミラー系アイテム
	        case 4000: item = new Item(itemId, R.drawable.item_icon_angel_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_angel_mirror),
	            resolveString(ctx, R.string.item_description_angel_mirror),
	            amount, 10, 100, 6); break;
	        // In each mirror group only the x0 id carries positive final values: 100 and 6, or 200
	        // and 6 for 4020. The x1 and x2 ids pass -1 for both.
	        case 4001: item = new Item(itemId, R.drawable.item_icon_angel_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_angel_mirror2),
	            resolveString(ctx, R.string.item_description_angel_mirror2),
	            amount, 10, -1, -1); break;
	        case 4002: item = new Item(itemId, R.drawable.item_icon_angel_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_angel_mirror3),
	            resolveString(ctx, R.string.item_description_angel_mirror3),
	            amount, 10, -1, -1); break;
	        case 4010: item = new Item(itemId, R.drawable.item_icon_devil_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_devil_mirror),
	            resolveString(ctx, R.string.item_description_devil_mirror),
	            amount, 10, 100, 6); break;
	        case 4011: item = new Item(itemId, R.drawable.item_icon_devil_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_devil_mirror2),
	            resolveString(ctx, R.string.item_description_devil_mirror2),
	            amount, 10, -1, -1); break;
	        case 4012: item = new Item(itemId, R.drawable.item_icon_devil_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_devil_mirror3),
	            resolveString(ctx, R.string.item_description_devil_mirror3),
	            amount, 10, -1, -1); break;
	        case 4020: item = new Item(itemId, R.drawable.item_icon_gold_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_gold_mirror),
	            resolveString(ctx, R.string.item_description_gold_mirror),
	            amount, 10, 200, 6); break;
	        case 4021: item = new Item(itemId, R.drawable.item_icon_gold_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_gold_mirror2),
	            resolveString(ctx, R.string.item_description_gold_mirror2),
	            amount, 10, -1, -1); break;
	        case 4022: item = new Item(itemId, R.drawable.item_icon_gold_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_gold_mirror3),
	            resolveString(ctx, R.string.item_description_gold_mirror3),
	            amount, 10, -1, -1); break;
	        case 4030: item = new Item(itemId, R.drawable.item_icon_trap_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_trap_mirror),
	            resolveString(ctx, R.string.item_description_trap_mirror),
	            amount, 10, 100, 6); break;
	        case 4031: item = new Item(itemId, R.drawable.item_icon_trap_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_trap_mirror2),
	            resolveString(ctx, R.string.item_description_trap_mirror2),
	            amount, 10, -1, -1); break;
	        case 4032: item = new Item(itemId, R.drawable.item_icon_trap_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_trap_mirror3),
	            resolveString(ctx, R.string.item_description_trap_mirror3),
	            amount, 10, -1, -1); break;
	        case 4040: item = new Item(itemId, R.drawable.item_icon_hunter_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_hunter_mirror),
	            resolveString(ctx, R.string.item_description_hunter_mirror),
	            amount, 10, 100, 6); break;
	        case 4041: item = new Item(itemId, R.drawable.item_icon_hunter_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_hunter_mirror2),
	            resolveString(ctx, R.string.item_description_hunter_mirror2),
	            amount, 10, -1, -1); break;
	        case 4042: item = new Item(itemId, R.drawable.item_icon_hunter_mirror, 1, 0, -1,
	            resolveString(ctx, R.string.item_name_hunter_mirror3),
	            resolveString(ctx, R.string.item_description_hunter_mirror3),
	            amount, 10, -1, -1); break;

	        // シード系アイテム
	        case 5000: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_hp_seed),
	            resolveString(ctx, R.string.item_description_hp_seed),
	            amount, 5, -1, -1, 10100); break;
	        // The seed cases call a twelve-argument Item constructor whose extra last value
	        // follows the id. Id 5000 + n passes 10100 + n for n from 0 to 5, and id 5010 + n
	        // passes 11000 + n. For example, 5003 passes 10103 and 5012 passes 11002.
	        case 5001: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_attack_seed),
	            resolveString(ctx, R.string.item_description_attack_seed),
	            amount, 5, -1, -1, 10101); break;
	        case 5002: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_guard_seed),
	            resolveString(ctx, R.string.item_description_guard_seed),
	            amount, 5, -1, -1, 10102); break;
	        case 5003: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_speed_seed),
	            resolveString(ctx, R.string.item_description_speed_seed),
	            amount, 5, -1, -1, 10103); break;
	        case 5004: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_technical_seed),
	            resolveString(ctx, R.string.item_description_technical_seed),
	            amount, 5, -1, -1, 10104); break;
	        case 5005: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_luck_seed),
	            resolveString(ctx, R.string.item_description_luck_seed),
	            amount, 5, -1, -1, 10105); break;
	        case 5010: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_fire_seed),
	            resolveString(ctx, R.string.item_description_fire_seed),
	            amount, 5, -1, -1, 11000); break;
	        case 5011: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_ice_seed),
	            resolveString(ctx, R.string.item_description_ice_seed),
	            amount, 5, -1, -1, 11001); break;
	        case 5012: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_thunder_seed),
	            resolveString(ctx, R.string.item_description_thunder_seed),
	            amount, 5, -1, -1, 11002); break;
	        case 5013: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_earth_seed),
	            resolveString(ctx, R.string.item_description_earth_seed),
	            amount, 5, -1, -1, 11003); break;
	        case 5014: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_dark_seed),
	            resolveString(ctx, R.string.item_description_dark_seed),
	            amount, 5, -1, -1, 11004); break;
	        case 5015: item = new Item(itemId, R.drawable.item_icon_seed, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_light_seed),
	            resolveString(ctx, R.string.item_description_light_seed),
	            amount, 5, -1, -1, 11005); break;

	        // The two SP potions differ only in icon, strings and final values: 100 and 5 for
	        // 9000, and 400 and 10 for 9001.
	        case 9000: item = new Item(itemId, R.drawable.item_icon_sp_potion, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_sp_potion),
	            resolveString(ctx, R.string.item_description_sp_potion),
	            amount, 5, 100, 5); break;
	        case 9001: item = new Item(itemId, R.drawable.item_icon_xsp_potion, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_xsp_potion),
	            resolveString(ctx, R.string.item_description_xsp_potion),
	            amount, 5, 400, 10); break;
	        // The combine potions are the only isPotion ids that pass 2 as the third argument; the
	        // other potions pass 0.
	        case 9500: item = new Item(itemId, R.drawable.item_icon_combine_potion, 2, 0, 0,
	            resolveString(ctx, R.string.item_name_combine_potion),
	            resolveString(ctx, R.string.item_description_combine_potion),
	            amount, 5, 200, 5); break;
	        case 9501: item = new Item(itemId, R.drawable.item_icon_xcombine_potion, 2, 0, 0,
	            resolveString(ctx, R.string.item_name_xcombine_potion),
	            resolveString(ctx, R.string.item_description_xcombine_potion),
	            amount, 5, 400, 10); break;

	        // Id 10000 is the only isPotion id that passes 10 right after the amount; the other
	        // eight pass 5.
	        case 10000: item = new Item(itemId, R.drawable.item_icon_ap_potion, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_ap_potion),
	            resolveString(ctx, R.string.item_description_ap_potion),
	            amount, 10, 500, 6); break;

	        // バトルクリスタル・オーブ
	        case 11000: item = new Item(itemId, R.drawable.item_icon_battle_crystal_s, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_battle_crystal_s),
	            resolveString(ctx, R.string.item_description_battle_crystal_s),
	            amount, 10, 100, 8); break;
	        // The crystal and orb cases rise in both final values: 100 and 8 for 11000, 300 and 12
	        // for 11001, and 700 and 16 for 11002.
	        case 11001: item = new Item(itemId, R.drawable.item_icon_battle_crystal_m, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_battle_crystal_m),
	            resolveString(ctx, R.string.item_description_battle_crystal_m),
	            amount, 10, 300, 12); break;
	        case 11002: item = new Item(itemId, R.drawable.item_icon_battle_orb, 0, 0, 0,
	            resolveString(ctx, R.string.item_name_battle_orb),
	            resolveString(ctx, R.string.item_description_battle_orb),
	            amount, 10, 700, 16); break;

	        // Any id without a case lands here and nothing is assigned, so item stays null and
	        // callers must check the result. For example, getItem(ctx, 7, 1) logs one line and
	        // returns null.
	        default:
	            // Log.e writes an error-level logcat entry that includes the id. No exception is
	            // thrown, so the failure shows only in the log and in the null return.
	            Log.e("ItemLibary", "Unknown itemId...ID: " + itemId);
	    }
		// Returns the single Item built by the matching case, or null when no case matched.
		return item;
	}
	    /**
	     * Gives every case the same one-call way to turn a string resource id into text.
	     */
	    private static String resolveString(Context ctx, int resId) {
	        // Context.getString throws Resources.NotFoundException when the id has no string
	        // resource, so a missing entry makes getItem throw rather than return null. The text
	        // comes from ctx's current resources at call time, so the same id can give different
	        // text under a different locale.
	        return ctx.getString(resId);
	    }

	}
