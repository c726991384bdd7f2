/*
 * Builds fully configured Monster objects from a numeric index: getMonster covers the regular
 * monsters 1 to 53 and scales them by a difficulty value, while getBossMonster covers boss and
 * test indices with fixed values. Each case creates a Monster from its index, drawable, localized
 * name and HP, then sets base stats, damage ranges, rewards and an ordered run of abilities, plus
 * elemental stats, materials, items or turn bonuses where given. Random values come from i, which
 * hands a base and a random spread to CalUtil; l, v and allV wrap that roll into LimitedValue and
 * VariableValue. Abilities are fetched from MonsterAbilityLibrary through private wrappers, and
 * static GConf flags can force the monster index or weaken a boss.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.logic.GameLevelLogic;
import game.model.Monster;
import game.model.PlayStats;
import game.model.TurnBonus;
import game.model.ability.MonsterArmorBreakAbility;
import game.model.ability.MonsterAttackAbility;
import game.model.ability.MonsterHealingAbility;
import game.model.ability.MonsterMagicAbility;
import game.model.ability.MonsterSpecialAbility;
import game.model.common.LimitedValue;
import game.model.common.VariableValue;
import game.util.CalUtil;
import game.util.GConf;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and no fields. Each successful call builds a new Monster, so callers get
 * separate instances whose HP, stats and rewards are rolled again on every call.
 */
public class MonsterLibrary {

	/**
	 * Returns a new regular monster for monsterIndex, or logs an error and returns null when no
	 * case matches. gameDiff sets the random spread of HP (times a per-monster factor) and of all
	 * five base stats, and in most cases it is added to the base of the experience reward; the
	 * money rewards never use it. Context resolves the localized name and is also passed to
	 * MonsterAbilityLibrary for each ability.
	 */
	public static Monster getMonster(Context context, int monsterIndex, int gameDiff) {
		// GConf で対象モンスターが指定されていれば、そのモンスターに固定する
		if (GConf.TARGET_MONSTER_INDEX != -1) {
			// The override replaces the caller's index before the switch, so every call yields the
			// same kind of monster whatever was asked for; an override outside 1 to 53 sends every
			// call to the default branch and null. The value -1 turns it off.
			monsterIndex = GConf.TARGET_MONSTER_INDEX;
		}
		
		// Stays null until a case assigns it; the default branch returns null itself rather than
		// reaching the final return.
		Monster monster = null;
		
		// Each case builds in the same order: construct, set base stats, damage ranges and
		// rewards, add abilities, then the optional elemental stats, materials and items. Every
		// case ends in break, so only a fully built monster reaches the return below.
		switch (monsterIndex) {
			// ここから、雑魚モンスターです
			// Index 1: Bat
			case 1:
				// Bat: HP is l(20, 2 * gameDiff), so at gameDiff 3 the value comes from i(20, 6),
				// a base of 20 with a random spread of 6 handed to CalUtil.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_bat,
						getString(context, R.string.monster_name_bat),
						l(20, 2 * gameDiff));
				
				// allV uses gameDiff as the spread for each stat, here attack 7, guard 5, speed
				// 10, technique 8 and luck 11, each rolled on its own.
				monster.setBaseStats(
						allV(7, 5, 10, 8, 11, gameDiff));
				// 攻撃のダメージレンジ:基準値=4、ランダム値=4
				monster.setDamageRanges(4, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(10 + gameDiff, 10), i(2, 1));
				
				// Every regular monster starts with an attack of baseId 1 and then the armor break
				// of baseId 10000; only frequency and chargeTime change between cases. Here the
				// attack has frequency 5 and chargeTime 2.
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				// The armor break is always given defaultHitRate 100 in this file; for all regular
				// monsters its frequency is 1.
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// A second attack, baseId 100 with frequency 1 and chargeTime 2, follows the
				// common pair; abilities reach Monster in the order of these calls.
				monster.addAbility(createAttackAbility(context, 100, 1, 2));
				
				// Several materials are written as an inline int array; the materials helper is
				// used only when there is a single id.
				monster.setMaterials(new int[] {3001, 10});
				
				break;
				
			// Index 2: Cat
			case 2:
				// Cat: HP base 30 with spread 2 * gameDiff; at gameDiff 1 that is i(30, 2).
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_cat,
						getString(context, R.string.monster_name_cat),
						l(30, 2 * gameDiff));

				monster.setBaseStats(
						allV(7, 6, 6, 5, 7, gameDiff));
				// 攻撃のダメージレンジ:基準値=5、ランダム値=3
				monster.setDamageRanges(5, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(15 + gameDiff, 10), i(2, 2));
				
				// The basic attack here has frequency 4 rather than the usual 5.
				monster.addAbility(createAttackAbility(context, 1, 4, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack baseId 101 is shared with monsters 8, 12, 24 and 38, each with its own
				// frequency and chargeTime.
				monster.addAbility(createAttackAbility(context, 101, 2, 2));
				
				monster.setMaterials(new int[] {3001, 10});
				
				break;
				
			// Index 3: Flower Orb
			case 3:
				// Flower Orb: same HP formula as the Cat, base 30 with spread 2 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_flower_orb,
						getString(context, R.string.monster_name_flower_orb),
						l(30, 2 * gameDiff));

				monster.setBaseStats(
						allV(8, 7, 7, 7, 4, gameDiff));
				// 攻撃のダメージレンジ:基準値=4、ランダム値=2
				monster.setDamageRanges(4, 2);
				// 獲得経験値とお金を設定
				monster.setRewards(i(25 + gameDiff, 10), i(2, 1));
				
				// The basic attack gets frequency 6, the highest given to it among the regular
				// monsters.
				monster.addAbility(createAttackAbility(context, 1, 6, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// In place of a second attack it gets a healing ability, baseId 1001 with
				// frequency 1 and chargeTime 10.
				monster.addAbility(createHealingAbility(context, 1001, 1, 10));
				
				// Drop table of two material ids and no items.
				monster.setMaterials(new int[] {11, 10});

				break;
				
			// Index 4: Scorpion
			case 4:
				// Scorpion: HP spread grows at 5 * gameDiff, so at gameDiff 2 it rolls i(30, 10)
				// where the Cat rolls i(30, 4).
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_scorpion,
						getString(context, R.string.monster_name_scorpion),
						l(30, 5 * gameDiff));
				
				monster.setBaseStats(
						allV(9, 9, 6, 6, 5, gameDiff));
				// 攻撃のダメージレンジ:基準値=2、ランダム値=3
				monster.setDamageRanges(2, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(30 + gameDiff, 10), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack baseId 102 with frequency 2 and chargeTime 3.
				monster.addAbility(createAttackAbility(context, 102, 2, 3));
				
				monster.setMaterials(new int[] {3008, 12});
				// items(51) wraps the single id 51 into a one-element array.
				monster.setItems(items(51));

				break;
				
			// Index 5: Slime
			case 5:
				// Slime: HP base 30 with spread 2 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_slime,
						getString(context, R.string.monster_name_slime),
						l(30, 2 * gameDiff));

				monster.setBaseStats(
						allV( 6, 5, 5, 5, 8, gameDiff));
				// 攻撃のダメージレンジ:基準値=2、ランダム値=3
				monster.setDamageRanges(2, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(15 + gameDiff, 10), i(2, 1));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// A second armor break of baseId 10001 with frequency 9, well above the frequency
				// 1 of the common armor break, and chargeTime 3.
				monster.addAbility(createArmorBreakAbility(context, 10001, 9, 3, 100));
				
				// 属性耐性をセットする
				int[] sta5 = new int[13];
				// The array has 13 slots and Java fills new int arrays with zeros, so only slots
				// 1, 3, 5 and 7 differ from 0, each set to -5; indices go to initElementalStats as
				// they are.
				sta5[1] = -5;
				sta5[3] = -5;
				sta5[5] = -5;
				sta5[7] = -5;
				// Runs after the abilities are added; every slot not written above stays 0.
				monster.initElementalStats(sta5);
				
				// materials(3001) and items(1) each wrap one id, giving {3001} and {1}.
				monster.setMaterials(materials(3001));
				monster.setItems(items(1));

				break;
				
			// Index 6: Wasp
			case 6:
				// Wasp: uses the bee drawable and bee name resource; HP base 40 with spread 2 *
				// gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_bee,
						getString(context, R.string.monster_name_bee),
						l(40, 2 * gameDiff));

				monster.setBaseStats(
						allV(18, 8, 9, 10, 8, gameDiff));
				// 攻撃のダメージレンジ:基準値=5、ランダム値=4
				monster.setDamageRanges(5, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack baseId 103 with frequency 1 and chargeTime 4.
				monster.addAbility(createAttackAbility(context, 103, 1, 4));
				// This special ability gets chargeTime -1; the value is passed to
				// MonsterAbilityLibrary unchanged, as are the -1 and 0 used by other monsters
				// below.
				monster.addAbility(createSpecialAbility(context, 200021, 1, -1));
				
				// Three material ids and no items.
				monster.setMaterials(new int[] {53, 3001, 3008});

				break;

			// Index 7: Bubble
			case 7:
				// Bubble: HP base 50 with spread 3 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_bubble,
						getString(context, R.string.monster_name_bubble),
						l(50, 3 * gameDiff));
				
				monster.setBaseStats(
						allV(17, 7, 10, 9, 10, gameDiff));
				// 攻撃のダメージレンジ:基準値=5、ランダム値=4
				monster.setDamageRanges(5, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(2, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				// The only regular monster whose common armor break has chargeTime 3 instead of 2.
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 3, 100));
				// Special ability baseId 200002 with frequency 1 and chargeTime 2.
				monster.addAbility(createSpecialAbility(context, 200002, 1, 2));
				
				monster.setMaterials(new int[] {50, 3008});
				monster.setItems(items(51));

				break;
				
			// Index 8: Cat Tail
			case 8:
				// Cat Tail: HP base 30 with spread 3 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_cat_tail,
						getString(context, R.string.monster_name_cat_tail),
						l(30, 3 * gameDiff));
				
				monster.setBaseStats(
						allV(16, 7, 10, 11, 10, gameDiff));
				// 攻撃のダメージレンジ:基準値=5、ランダム値=5
				monster.setDamageRanges(5, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(50 + gameDiff, 10), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special baseId 200001 comes before the attack baseId 101, so it is the third
				// ability handed to Monster.
				monster.addAbility(createSpecialAbility(context, 200001, 1, 2));
				monster.addAbility(createAttackAbility(context, 101, 3, 5));
				
				monster.setMaterials(new int[] {53, 3008, 1003});
				// items(1000) gives the one-element array {1000}.
				monster.setItems(items(1000));

				break;
				
			// Index 9: Druid
			case 9:
				// Druid: HP base 60 with spread 3 * gameDiff; luck is the highest of its five
				// stats at 20.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_druid,
						getString(context, R.string.monster_name_druid),
						l(60, 3 * gameDiff));
				
				monster.setBaseStats(
						allV(15, 6, 6, 11, 20, gameDiff));
				// 攻撃のダメージレンジ:基準値=5、ランダム値=6
				monster.setDamageRanges(5, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(50 + gameDiff, 10), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Magic baseId 100001 with frequency 2 and chargeTime 10, then healing baseId 1002
				// with chargeTime 20.
				monster.addAbility(createMagicAbility(context, 100001, 2, 10));
				monster.addAbility(createHealingAbility(context, 1002, 1, 20));
				
				// 属性耐性をセットする
				int[] sta9 = new int[13];
				// Only slots 6 and 7 are set, both to +5, the opposite sign of the Slime's -5; the
				// other 11 slots stay 0.
				sta9[6] = 5;
				sta9[7] = 5;
				monster.initElementalStats(sta9);
			
				monster.setMaterials(new int[] {50, 3008});

				break;
			
			// Index 10: Mini-Wyvern
			case 10:
				// Mini-Wyvern: HP base 55 with spread 3 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_mini_wyvern,
						getString(context, R.string.monster_name_mini_wyvern),
						l(55, 3 * gameDiff));
				
				monster.setBaseStats(
						allV(16, 7, 11, 11, 10, gameDiff));
				// 攻撃のダメージレンジ:基準値=8、ランダム値=3
				monster.setDamageRanges(8, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(55 + gameDiff, 10), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack baseId 104, which the Beast King, Gruda, Tiger and the Dark Dragon also
				// use.
				monster.addAbility(createAttackAbility(context, 104, 3, 5));
				
				// 属性耐性をセットする
				int[] sta10 = new int[13];
				// Only slot 5 is set, to -5; the rest of the 13 slots stay 0.
				sta10[5] = -5;
				monster.initElementalStats(sta10);
				
				monster.setMaterials(new int[] {52, 3008, 11});

				break;
			
			// Index 11: Jack-o-lantern
			case 11:
				// Jack-o-lantern: uses the pumpkin drawable and name; HP base 50 with spread 3 *
				// gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_pumpkin,
						getString(context, R.string.monster_name_pumpkin),
						l(50, 3 * gameDiff));
				
				monster.setBaseStats(
						allV(21, 11, 7, 8, 11, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=6
				monster.setDamageRanges(7, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special baseId 200003 with frequency 2, followed by magic baseId 100002 with
				// chargeTime 8.
				monster.addAbility(createSpecialAbility(context, 200003, 2, 2));
				monster.addAbility(createMagicAbility(context, 100002, 2, 8));
				
				monster.setMaterials(new int[] {50, 3008, 1003});
				// materials(1) yields the same array {1} that items(1) would, since both helpers
				// wrap their argument the same way.
				monster.setItems(materials(1));

				break;

			// Index 12: Squirrel
			case 12:
				// Squirrel: HP base 40 with spread 5 * gameDiff; the Mushroom and Racoon below use
				// these same HP, stat, reward and material values.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_squirrel,
						getString(context, R.string.monster_name_squirrel),
						l(40, 5 * gameDiff));
				
				monster.setBaseStats(
						allV(18, 7, 11, 12, 5, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=4
				monster.setDamageRanges(7, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(3, 3));
				
				// Basic attack frequency is 3 here instead of the usual 5.
				monster.addAbility(createAttackAbility(context, 1, 3, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 101, 3, 3));
				// Attack baseId 109 with frequency 2 and chargeTime 6.
				monster.addAbility(createAttackAbility(context, 109, 2, 6));
				
				monster.setMaterials(new int[] {52, 3004, 12});

				break;

			// Index 13: Cat Illusion
			case 13:
				// Cat Illusion: HP base 80 with spread 4 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_cat_illusion,
						getString(context, R.string.monster_name_cat_illusion),
						l(80, 4 * gameDiff));
				
				monster.setBaseStats(
						allV(23, 10, 13, 18, 24, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=5
				monster.setDamageRanges(7, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(50 + gameDiff, 10), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Two special abilities: 200005 with chargeTime -1 and 200006 with chargeTime 4.
				monster.addAbility(createSpecialAbility(context, 200005, 1, -1));
				monster.addAbility(createSpecialAbility(context, 200006, 1, 4));
				
				monster.setMaterials(new int[] {51, 3004});
				// items(4) gives the one-element array {4}.
				monster.setItems(items(4));

				break;
				
			// Index 14: Cursed Doll
			case 14:
				// Cursed Doll: HP base 90 with spread 5 * gameDiff; experience base 70 + gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_cursed_doll,
						getString(context, R.string.monster_name_cursed_doll),
						l(90, 5 * gameDiff));

				monster.setBaseStats(
						allV(22, 13, 9, 19, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=8、ランダム値=6
				monster.setDamageRanges(8, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(70 + gameDiff, 10), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Three special abilities in a row, 200007, 200003 and 200008, with chargeTimes 2,
				// 2 and 4.
				monster.addAbility(createSpecialAbility(context, 200007, 1, 2));
				monster.addAbility(createSpecialAbility(context, 200003, 1, 2));
				monster.addAbility(createSpecialAbility(context, 200008, 1, 4));
				
				// Four material ids and no items.
				monster.setMaterials(new int[] {3004, 12, 1008, 1003});

				break;

			// Index 15: Cursed Spirit
			case 15:
				// Cursed Spirit: HP base 80 with spread 5 * gameDiff; money spread 4 is wider than
				// its base 2.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_cursed_spirit,
						getString(context, R.string.monster_name_cursed_spirit),
						l(80, 5 * gameDiff));

				monster.setBaseStats(
						allV(22, 9, 8, 12, 17, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=5
				monster.setDamageRanges(7, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(2, 4));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200003 with chargeTime 3, then magic 100003 with chargeTime 15.
				monster.addAbility(createSpecialAbility(context, 200003, 1, 3));
				monster.addAbility(createMagicAbility(context, 100003, 1, 15));
				
				monster.setMaterials(new int[] {50, 3004, 12, 1003});

				break;
				
			// Index 16: Fire Elemental
			case 16:
				// Fire Elemental: the drawable is monster_fire_elemental while the name comes from
				// the monster_name_woody_fire resource.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_fire_elemental,
						getString(context, R.string.monster_name_woody_fire),
						l(100, 5 * gameDiff));

				monster.setBaseStats(
						allV(18, 9, 12, 24, 17, gameDiff));
				// 攻撃のダメージレンジ:基準値=8、ランダム値=4
				monster.setDamageRanges(8, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(2, 4));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Two magic abilities, 100003 and 100014, with chargeTimes 15 and 20.
				monster.addAbility(createMagicAbility(context, 100003, 1, 15));
				monster.addAbility(createMagicAbility(context, 100014, 1, 20));
				
				monster.setMaterials(new int[] {51, 3004});

				break;
				
			// Index 17: Fox
			case 17:
				// Fox: HP base 95 with spread 5 * gameDiff; experience base 80 + gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_fox,
						getString(context, R.string.monster_name_fox),
						l(95, 5 * gameDiff));

				monster.setBaseStats(
						allV(27, 9, 19, 22, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=2
				monster.setDamageRanges(9, 2);
				// 獲得経験値とお金を設定
				monster.setRewards(i(80 + gameDiff, 10), i(4, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attacks 105 and 106 with chargeTimes 3 and 2.
				monster.addAbility(createAttackAbility(context, 105, 1, 3));
				monster.addAbility(createAttackAbility(context, 106, 1, 2));
				
				monster.setMaterials(new int[] {13, 3004, 3000});

				break;
				
			// Index 18: Mud Melt
			case 18:
				// Mud Melt: the drawable resource is monster_mad_melt and the name resource
				// monster_name_mud_melt.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_mad_melt,
						getString(context, R.string.monster_name_mud_melt),
						l(70, 5 * gameDiff));

				monster.setBaseStats(
						allV(25, 14, 10, 28, 23, gameDiff));
				// 攻撃のダメージレンジ:基準値=8、ランダム値=3
				monster.setDamageRanges(8, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(90 + gameDiff, 10), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// A second armor break, baseId 10001 with chargeTime 4.
				monster.addAbility(createArmorBreakAbility(context, 10001, 1, 4, 100));
				// baseId 100006 is requested through the special-ability helper.
				monster.addAbility(createSpecialAbility(context, 100006, 1, 2));
				
				monster.setMaterials(new int[] {53, 3000});
				monster.setItems(items(51));
				
				break;
				
			// Index 19: Man-Eator Plant
			case 19:
				// Man-Eator Plant: HP base 120 with spread 3 * gameDiff; experience spread 40 is
				// wider than the 10 most early monsters use.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_man_eator,
						getString(context, R.string.monster_name_man_eator),
						l(120, 3 * gameDiff));

				monster.setBaseStats(
						allV(25, 10, 15, 21, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=5
				monster.setDamageRanges(9, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(80 + gameDiff, 40), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Healing 1001 with chargeTime 15, then special 200012 with chargeTime -1.
				monster.addAbility(createHealingAbility(context, 1001, 1, 15));
				monster.addAbility(createSpecialAbility(context, 200012, 1, -1));
				
				monster.setMaterials(new int[] {51, 3000, 1008});
				// items(2) gives the one-element array {2}.
				monster.setItems(items(2));

				break;

			// Index 20: Mole
			case 20:
				// Mole: HP base 200 with spread 5 * gameDiff; it is the only regular monster whose
				// experience base doubles gameDiff, so at gameDiff 3 it rolls i(306, 100).
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_mole,
						getString(context, R.string.monster_name_mole),
						l(200, 5 * gameDiff));
				
				monster.setBaseStats(
						allV(15, 11, 23, 21, 29, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=5
				monster.setDamageRanges(7, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(300 + 2 * gameDiff, 100), i(5, 5));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200013 with chargeTime 2, then magic 100005 with chargeTime 25.
				monster.addAbility(createSpecialAbility(context, 200013, 1, 2));
				monster.addAbility(createMagicAbility(context, 100005, 1, 25));
				
				monster.setMaterials(new int[] {13, 3000, 3007});

				break;
				
			// Index 21: Ninjya Tail
			case 21:
				// Ninjya Tail: HP base 110 with spread 5 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_ninja_tail,
						getString(context, R.string.monster_name_ninjya_tail),
						l(110, 5 * gameDiff));

				monster.setBaseStats(
						allV(25, 10, 14, 13, 12, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=4
				monster.setDamageRanges(7, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(110 + gameDiff, 10), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200015 with chargeTime 2, then magic 100008 with chargeTime 20.
				monster.addAbility(createSpecialAbility(context, 200015, 1, 2));
				monster.addAbility(createMagicAbility(context, 100008, 1, 20));
				
				monster.setMaterials(new int[] {50, 3007});
				monster.setItems(items(53));

				break;
				
			// Index 22: Woody Orb
			case 22:
				// Woody Orb: HP base 120 with spread 4 * gameDiff; the Spike Rabbit and Wolf below
				// share its HP, stats and rewards.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_woody_orb,
						getString(context, R.string.monster_name_woody_orb),
						l(120, 4 * gameDiff));

				monster.setBaseStats(
						allV(23, 9, 13, 25, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=3
				monster.setDamageRanges(9, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(130 + gameDiff, 10), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Healing 1002 with chargeTime 20, then magic 100001 with chargeTime 30.
				monster.addAbility(createHealingAbility(context, 1002, 1, 20));
				monster.addAbility(createMagicAbility(context, 100001, 1, 30));
				
				monster.setMaterials(new int[] {51, 3008});
				monster.setItems(items(54));

				break;
				
			// Index 23: Fake Angel
			case 23:
				// Fake Angel: HP base 150 with spread 5 * gameDiff; experience i(150 + gameDiff,
				// 20).
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_fake_angel,
						getString(context, R.string.monster_name_fake_angel),
						l(150, 5 * gameDiff));

				monster.setBaseStats(
						allV(30, 14, 15, 24, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=10、ランダム値=3
				monster.setDamageRanges(10, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(150 + gameDiff, 20), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200005 with chargeTime 20.
				monster.addAbility(createSpecialAbility(context, 200005, 1, 20));
				// baseId 200017 is requested through the magic-ability helper with chargeTime 2.
				monster.addAbility(createMagicAbility(context, 200017, 1, 2));
				
				monster.setMaterials(new int[] {3008, 3000, 1003});
				monster.setItems(items(4000));

				break;

			// Index 24: Fox Illusion
			case 24:
				// Fox Illusion: HP base 160 with spread 3 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_fox_illusion,
						getString(context, R.string.monster_name_fox_illusion),
						l(160, 3 * gameDiff));

				monster.setBaseStats(
						allV(29, 13, 17, 20, 20, gameDiff));
				// 攻撃のダメージレンジ:基準値=10、ランダム値=4
				monster.setDamageRanges(10, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(140 + gameDiff, 20), i(2, 4));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack 101 with chargeTime 6, then specials 200005 and 200018.
				monster.addAbility(createAttackAbility(context, 101, 1, 6));
				monster.addAbility(createSpecialAbility(context, 200005, 1, 2));
				monster.addAbility(createSpecialAbility(context, 200018, 1, 2));
				
				monster.setMaterials(new int[] {3007, 3000, 50, 1008});
				// Items are an inline two-id array, {1, 4030}.
				monster.setItems(new int[] {1, 4030});

				break;
				
			// Index 25: Ghost
			case 25:
				// Ghost: HP base 155 with spread 5 * gameDiff; experience spread 30.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_ghost,
						getString(context, R.string.monster_name_ghost),
						l(155, 5 * gameDiff));

				monster.setBaseStats(
						allV(30, 13, 16, 16, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=2
				monster.setDamageRanges(7, 2);
				// 獲得経験値とお金を設定
				monster.setRewards(i(120 + gameDiff, 30), i(2, 4));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createSpecialAbility(context, 200005, 1, 2));
				// Attack baseId 107 with chargeTime 7.
				monster.addAbility(createAttackAbility(context, 107, 1, 7));
				
				monster.setMaterials(new int[] {3001, 3000, 12});
				// Items are {1, 52}.
				monster.setItems(new int[] {1, 52});

				break;

			// Index 26: Ghost Tail
			case 26:
				// Ghost Tail: HP base 180 with spread 5 * gameDiff; experience spread 50.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_ghost_tail,
						getString(context, R.string.monster_name_ghost_tail),
						l(180, 5 * gameDiff));

				monster.setBaseStats(
						allV(34, 17, 18, 21, 26, gameDiff));
				// 攻撃のダメージレンジ:基準値=6、ランダム値=4
				monster.setDamageRanges(6, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(110 + gameDiff, 50), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200019 gets chargeTime 0, passed through unchanged like the -1 values
				// elsewhere.
				monster.addAbility(createSpecialAbility(context, 200019, 1, 0));
				monster.addAbility(createSpecialAbility(context, 200020, 1, 3));
				
				monster.setMaterials(new int[] {10, 11, 53});
				// Three item ids, {1000, 4, 53}.
				monster.setItems(new int[] {1000, 4, 53});

				break;
				
			// Index 27: Illusion
			case 27:
				// Illusion: HP base 175 with spread 5 * gameDiff; experience spread 60, the widest
				// among regular monsters apart from the Mole's 100.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_illusion,
						getString(context, R.string.monster_name_illusion),
						l(175, 5 * gameDiff));

				monster.setBaseStats(
						allV(32, 17, 17, 21, 27, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=3
				monster.setDamageRanges(7, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(110 + gameDiff, 60), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createSpecialAbility(context, 200005, 1, 2));
				// Special 200019 with chargeTime 0, the same setting the Ghost Tail uses.
				monster.addAbility(createSpecialAbility(context, 200019, 1, 0));
				
				monster.setMaterials(new int[] {3007, 3000, 50, 1004});
				monster.setItems(new int[] {1, 4030});

				break;
				
			// Index 28: Nightmare
			case 28:
				// Nightmare: HP base 200 with spread 5 * gameDiff; attack 38 is high while
				// technique 11 and luck 12 are low.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_nightmare,
						getString(context, R.string.monster_name_nightmare),
						l(200, 5 * gameDiff));

				monster.setBaseStats(
						allV(38, 17, 17, 11, 12, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=5
				monster.setDamageRanges(7, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(200 + gameDiff, 50), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Five abilities: attacks 108 and 106 with chargeTimes 4 and 8, then magic 100007
				// with chargeTime 20.
				monster.addAbility(createAttackAbility(context, 108, 1, 4));
				monster.addAbility(createAttackAbility(context, 106, 1, 8));
				monster.addAbility(createMagicAbility(context, 100007, 1, 20));
				
				monster.setMaterials(new int[] {3007, 3004, 52, 1002});
				// Three item ids, {1, 1005, 4020}.
				monster.setItems(new int[] {1, 1005, 4020});

				break;
				
			// Index 29: Unicorn
			case 29:
				// Unicorn: HP base 150 with spread 7 * gameDiff; experience i(170 + gameDiff, 40).
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_unicorn,
						getString(context, R.string.monster_name_unicorn),
						l(150, 7 * gameDiff));

				monster.setBaseStats(
						allV(29, 18, 20, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=4
				monster.setDamageRanges(9, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(170 + gameDiff, 40), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 108, 1, 6));
				// Healing 1003 with chargeTime 20.
				monster.addAbility(createHealingAbility(context, 1003, 1, 20));
				
				monster.setMaterials(new int[] {3007, 3003, 3008, 1008});
				monster.setItems(new int[] {2, 4040, 51});

				break;

			// Index 30: Beast King
			case 30:
				// Beast King: HP base 200 with spread 7 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_beast_king,
						getString(context, R.string.monster_name_beast_king),
						l(200, 7 * gameDiff));

				monster.setBaseStats(
						allV(36, 22, 27, 30, 35, gameDiff));
				// 攻撃のダメージレンジ:基準値=8、ランダム値=4
				monster.setDamageRanges(8, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(190 + gameDiff, 50), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Three extra attacks, 104, 106 and 105, with chargeTimes 4, 6 and 8.
				monster.addAbility(createAttackAbility(context, 104, 2, 4));
				monster.addAbility(createAttackAbility(context, 106, 1, 6));
				monster.addAbility(createAttackAbility(context, 105, 1, 8));
				// PlayStats.gameLevel is read only here at build time, so the extra magic 100008
				// is added only to Beast Kings built while the level is 2 or higher.
				if (PlayStats.gameLevel >= 2) {
					monster.addAbility(createMagicAbility(context, 100008, 1, 15));
				}
				
				monster.setMaterials(new int[] {3000, 3004, 3003, 3002});
				monster.setItems(new int[] {2, 100, 9000});

				break;
				
			// Index 31: Fake Venus
			case 31:
				// Fake Venus: HP base 180 with spread 7 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_fake_venus,
						getString(context, R.string.monster_name_fake_venus),
						l(180, 7 * gameDiff));

				monster.setBaseStats(
						allV(33, 15, 26, 34, 32, gameDiff));
				// 攻撃のダメージレンジ:基準値=6、ランダム値=4
				monster.setDamageRanges(6, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(200 + gameDiff, 20), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// baseIds 200005 and 200017 are requested through the attack-ability helper.
				monster.addAbility(createAttackAbility(context, 200005, 1, 3));
				monster.addAbility(createAttackAbility(context, 200017, 2, 2));
				monster.addAbility(createHealingAbility(context, 1003, 1, 30));
				// Same level gate as the Beast King: at gameLevel 2 or higher a sixth ability,
				// baseId 200017 through the magic helper, is added.
				if (PlayStats.gameLevel >= 2) {
					monster.addAbility(createMagicAbility(context, 200017, 1, 15));
				}
				
				// Six material ids, including 1000 and 1005.
				monster.setMaterials(new int[] {3000, 3004, 3003, 3002, 1000, 1005});
				monster.setItems(new int[] {2, 9000, 9500});

				break;

			// Index 32: Gruda
			case 32:
				// Gruda: HP base 160 with spread 5 * gameDiff; money spread 5 above its base 2.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_gruda,
						getString(context, R.string.monster_name_gruda),
						l(160, 5 * gameDiff));

				monster.setBaseStats(
						allV(32, 16, 28, 21, 23, gameDiff));
				// 攻撃のダメージレンジ:基準値=10、ランダム値=2
				monster.setDamageRanges(10, 2);
				// 獲得経験値とお金を設定
				monster.setRewards(i(190 + gameDiff, 30), i(2, 5));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 100, 1, 6));
				monster.addAbility(createAttackAbility(context, 104, 1, 8));
				// At gameLevel 2 or higher magic 100005 with chargeTime 15 is added after the two
				// attacks.
				if (PlayStats.gameLevel >= 2) {
					monster.addAbility(createMagicAbility(context, 100005, 1, 15));
				}
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 1001});
				monster.setItems(new int[] {2, 51, 3});

				break;
				
			// Index 33: Mad Horn
			case 33:
				// Mad Horn: HP base 200 with spread 7 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_mad_horn,
						getString(context, R.string.monster_name_mad_horn),
						l(200, 7 * gameDiff));

				monster.setBaseStats(
						allV(34, 10, 28, 22, 25, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=5
				monster.setDamageRanges(7, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(210 + gameDiff, 30), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 108, 1, 7));
				// Special 200006 with chargeTime 5.
				monster.addAbility(createSpecialAbility(context, 200006, 1, 5));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 54});
				monster.setItems(new int[] {2, 53, 4030});

				break;
				
			// Index 34: Saccubas
			case 34:
				// Saccubas: HP base 150 with spread 7 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_saccubas,
						getString(context, R.string.monster_name_saccubas),
						l(150, 7 * gameDiff));

				monster.setBaseStats(
						allV(27, 16, 20, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=4
				monster.setDamageRanges(7, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(170 + gameDiff, 40), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200025 comes before attack 108 and healing 1003.
				monster.addAbility(createSpecialAbility(context, 200025, 1, 2));
				monster.addAbility(createAttackAbility(context, 108, 1, 4));
				monster.addAbility(createHealingAbility(context, 1003, 1, 25));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 1000});
				// Items are {2, 10000, 52}.
				monster.setItems(new int[] {2, 10000, 52});

				break;

			// Index 35: Tiger
			case 35:
				// Tiger: HP base 250 with spread 7 * gameDiff; damage ranges 10 and 6.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_tiger,
						getString(context, R.string.monster_name_tiger),
						l(250, 7 * gameDiff));

				monster.setBaseStats(
						allV(38, 18, 26, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=10、ランダム値=6
				monster.setDamageRanges(10, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(250 + gameDiff, 20), i(4, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Three extra attacks, 106, 104 and 111, with chargeTimes 9, 3 and 5.
				monster.addAbility(createAttackAbility(context, 106, 1, 9));
				monster.addAbility(createAttackAbility(context, 104, 1, 3));
				monster.addAbility(createAttackAbility(context, 111, 1, 5));
				
				monster.setMaterials(new int[] {3004, 3003, 3002, 1003});
				monster.setItems(new int[] {2, 4, 1000});
				
				break;
				
			// Index 36: Hell
			case 36:
				// Hell: HP spread is 10 * gameDiff, the largest factor among regular monsters, so
				// at gameDiff 2 it rolls i(300, 20).
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_hell,
						getString(context, R.string.monster_name_hell),
						l(300, 10 * gameDiff));
				
				monster.setBaseStats(
						allV(46, 22, 27, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=12、ランダム値=3
				monster.setDamageRanges(12, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(280 + gameDiff, 30), i(4, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Two magic abilities, 100007 and 100008, with long chargeTimes of 40 and 35.
				monster.addAbility(createMagicAbility(context, 100007, 1, 40));
				monster.addAbility(createMagicAbility(context, 100008, 1, 35));
				
				monster.setMaterials(new int[] {3004, 3003, 3002, 51, 3006, 1002});
				monster.setItems(new int[] {2, 53, 4010});
				
				break;

			// Index 37: Kelbeross
			case 37:
				// Kelbeross: HP base 350 is the highest of the regular monsters, and so is its
				// experience base of 400 + gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_kelbeross,
						getString(context, R.string.monster_name_kelbeross),
						l(350, 7 * gameDiff));

				monster.setBaseStats(
						allV(57, 23, 25, 34, 28, gameDiff));
				// 攻撃のダメージレンジ:基準値=15、ランダム値=6
				monster.setDamageRanges(15, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(400 + gameDiff, 50), i(5, 6));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200006 with chargeTime 10, then attack 108 and healing 1003.
				monster.addAbility(createSpecialAbility(context, 200006, 1, 10));
				monster.addAbility(createAttackAbility(context, 108, 1, 8));
				monster.addAbility(createHealingAbility(context, 1003, 1, 20));
				
				monster.setMaterials(new int[] {3006, 3004, 3003, 3002, 51, 1004});
				// Items are {201, 100, 4010}.
				monster.setItems(new int[] {201, 100, 4010});
				
				break;

			// Index 38: Mummy
			case 38:
				// Mummy: HP base 250 with spread 7 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_mummy,
						getString(context, R.string.monster_name_mummy),
						l(250, 7 * gameDiff));

				monster.setBaseStats(
						allV(43, 20, 20, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=6、ランダム値=4
				monster.setDamageRanges(6, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(240 + gameDiff, 20), i(3, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack 101 with chargeTime 6, then special 200003.
				monster.addAbility(createAttackAbility(context, 101, 1, 6));
				monster.addAbility(createSpecialAbility(context, 200003, 1, 2));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 12, 13});
				monster.setItems(new int[] {2, 51, 4040});
				
				break;

			// Index 39: Rainbow Slime
			case 39:
				// Rainbow Slime: HP base 230 with spread 7 * gameDiff; technique 38 and luck 43.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_rainbow_slime,
						getString(context, R.string.monster_name_rainbow_slime),
						l(230, 7 * gameDiff));

				monster.setBaseStats(
						allV(40, 22, 28, 38, 43, gameDiff));
				// 攻撃のダメージレンジ:基準値=8、ランダム値=3
				monster.setDamageRanges(8, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(310 + gameDiff, 30), i(3, 4));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Like the Slime and Mud Melt it gets the second armor break 10001, here with
				// chargeTime 6, plus two magic abilities.
				monster.addAbility(createArmorBreakAbility(context, 10001, 1, 6, 100));
				monster.addAbility(createMagicAbility(context, 100003, 1, 20));
				monster.addAbility(createMagicAbility(context, 100007, 1, 20));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 51, 1008});
				monster.setItems(new int[] {2, 53, 4000});
				
				break;
				
			// Index 40: Treasure Eator
			case 40:
				// Treasure Eator: luck 53 is the highest of the regular monsters, and the money
				// spread of 10 is the widest.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_treasure_eator,
						getString(context, R.string.monster_name_treasure_eator),
						l(250, 7 * gameDiff));

				monster.setBaseStats(
						allV(44, 20, 30, 31, 53, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=4
				monster.setDamageRanges(7, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(120 + gameDiff, 30), i(2, 10));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 109, 1, 5));
				// Magic 100007 with chargeTime 50.
				monster.addAbility(createMagicAbility(context, 100007, 1, 50));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 13, 1001});
				monster.setItems(new int[] {2, 1000, 4020});
				
				break;
				
			// Index 41: White Spider
			case 41:
				// White Spider: small values on the Bat's scale, HP base 20 with spread 2 *
				// gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_white_spider,
						getString(context, R.string.monster_name_white_spider),
						l(20, 2 * gameDiff));

				monster.setBaseStats(
						allV(7, 3, 5, 5, 8, gameDiff));
				// 攻撃のダメージレンジ:基準値=2、ランダム値=3
				monster.setDamageRanges(2, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(18 + gameDiff, 10), i(2, 1));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack 109 with frequency 2 and chargeTime 3.
				monster.addAbility(createAttackAbility(context, 109, 2, 3));
				
				monster.setMaterials(new int[] {3001, 10});
				
				break;
			
			// Index 42: Nukky
			case 42:
				// Nukky: uses the monkey drawable and name resources.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_monkey,
						getString(context, R.string.monster_name_monkey),
						l(35, 2 * gameDiff));

				monster.setBaseStats(
						allV(6, 4, 7, 5, 8, gameDiff));
				// 攻撃のダメージレンジ:基準値=3、ランダム値=2
				monster.setDamageRanges(3, 2);
				// 獲得経験値とお金を設定
				monster.setRewards(i(25 + gameDiff, 10), i(2, 1));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack 110 with frequency 2 and chargeTime 3.
				monster.addAbility(createAttackAbility(context, 110, 2, 3));
				
				// Same single-id drop as the Slime: materials {3001} and items {1}.
				monster.setMaterials(materials(3001));
				monster.setItems(items(1));
				
				break;

			// Index 43: Mushroom
			case 43:
				// Mushroom: HP, stats, damage ranges, rewards and materials match the Squirrel;
				// only the abilities differ.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_mushroom,
						getString(context, R.string.monster_name_mushroom),
						l(40, 5 * gameDiff));

				monster.setBaseStats(
						allV(18, 7, 11, 12, 5, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=4
				monster.setDamageRanges(7, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 4, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// baseId 200022 is requested through the attack helper with chargeTime 0.
				monster.addAbility(createAttackAbility(context, 200022, 1, 0));
				monster.addAbility(createAttackAbility(context, 111, 2, 5));
				
				monster.setMaterials(new int[] {52, 3004, 12});
				
				break;
			
			// Index 44: Racoon
			case 44:
				// Racoon: uses the raccoon drawable and name resources, with the same numbers as
				// the Squirrel and Mushroom.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_raccoon,
						getString(context, R.string.monster_name_raccoon),
						l(40, 5 * gameDiff));

				monster.setBaseStats(
						allV(18, 7, 11, 12, 5, gameDiff));
				// 攻撃のダメージレンジ:基準値=7、ランダム値=4
				monster.setDamageRanges(7, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(40 + gameDiff, 10), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 3, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attacks 109 and 110 with chargeTimes 7 and 4.
				monster.addAbility(createAttackAbility(context, 109, 2, 7));
				monster.addAbility(createAttackAbility(context, 110, 3, 4));

				monster.setMaterials(new int[] {52, 3004, 12});
				
				break;
			
			// Index 45: Spike Rabbit
			case 45:
				// Spike Rabbit: HP, stats and rewards match the Woody Orb, but the first damage
				// range value is 8 instead of 9.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_spike_rabbit,
						getString(context, R.string.monster_name_spike_rabbit),
						l(120, 4 * gameDiff));

				monster.setBaseStats(
						allV(23, 9, 13, 25, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=8、ランダム値=3
				monster.setDamageRanges(8, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(130 + gameDiff, 10), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attack 112 with chargeTime 6, then special 200006 with frequency 2.
				monster.addAbility(createAttackAbility(context, 112, 2, 6));
				monster.addAbility(createSpecialAbility(context, 200006, 2, 3));
				
				monster.setMaterials(new int[] {51, 3008});
				monster.setItems(items(54));
				
				break;
				
			// Index 46: Wolf
			case 46:
				// Wolf: same HP, stats, damage ranges and rewards as the Woody Orb.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_wolf,
						getString(context, R.string.monster_name_wolf),
						l(120, 4 * gameDiff));

				monster.setBaseStats(
						allV(23, 9, 13, 25, 22, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=3
				monster.setDamageRanges(9, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(130 + gameDiff, 10), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Special 200023 with chargeTime -1, then attack 106 with chargeTime 5.
				monster.addAbility(createSpecialAbility(context, 200023, 1, -1));
				monster.addAbility(createAttackAbility(context, 106, 1, 5));
				
				monster.setMaterials(new int[] {51, 3008, 1008});
				monster.setItems(items(54));
				
				break;
				
			// Index 47: Mad Bore
			case 47:
				// Mad Bore: HP, stats and damage ranges match the Unicorn, but the experience base
				// is a flat 170 with no gameDiff term, so its rewards stay the same at every
				// difficulty.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_mad_bore,
						getString(context, R.string.monster_name_mad_bore),
						l(150, 7 * gameDiff));

				monster.setBaseStats(
						allV(29, 18, 20, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=4
				monster.setDamageRanges(9, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(170, 40), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Attacks 111 and 106 with chargeTimes 5 and 7.
				monster.addAbility(createAttackAbility(context, 111, 1, 5));
				monster.addAbility(createAttackAbility(context, 106, 1, 7));
				
				monster.setMaterials(new int[] {3008, 3004, 1007});
				monster.setItems(new int[] {1, 110, 1005});
				
				break;
				
			// Index 48: Green Gorilla
			case 48:
				// Green Gorilla: same numbers as the Mad Bore, including the flat experience
				// i(170, 40).
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_green_gorilla,
						getString(context, R.string.monster_name_green_gorilla),
						l(150, 7 * gameDiff));

				monster.setBaseStats(
						allV(29, 18, 20, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=4
				monster.setDamageRanges(9, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(170, 40), i(4, 2));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 113, 1, 5));
				// Attack 113 with chargeTime 5, then special 200024 with chargeTime 3.
				monster.addAbility(createSpecialAbility(context, 200024, 1, 3));
				
				monster.setMaterials(new int[] {3000, 3004, 3003});
				monster.setItems(new int[] {1, 100, 3000});
				
				break;
				
			// Index 49: Giant Mantis
			case 49:
				// Giant Mantis: HP base 230 with spread 5 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_giant_mantis,
						getString(context, R.string.monster_name_giant_mantis),
						l(230, 5 * gameDiff));

				monster.setBaseStats(
						allV(38, 17, 26, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=10、ランダム値=6
				monster.setDamageRanges(10, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(230 + gameDiff, 20), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 114, 1, 6));
				// baseId 200015 is requested through the attack helper, followed by magic 100009
				// with chargeTime 30.
				monster.addAbility(createAttackAbility(context, 200015, 1, 2));
				monster.addAbility(createMagicAbility(context, 100009, 1, 30));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 54});
				monster.setItems(new int[] {2, 53, 4030});
				
				break;
				
			// Index 50: Fire-Moth
			case 50:
				// Fire-Moth: HP base 250 with spread 7 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_fire_moth,
						getString(context, R.string.monster_name_fire_moth),
						l(250, 7 * gameDiff));

				monster.setBaseStats(
						allV(38, 15, 26, 31, 33, gameDiff));
				// 攻撃のダメージレンジ:基準値=9、ランダム値=6
				monster.setDamageRanges(9, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(210 + gameDiff, 10), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createMagicAbility(context, 100003, 1, 30));
				monster.addAbility(createAttackAbility(context, 100, 1, 4));
				// Special 200026 with chargeTime 3 is its fifth ability.
				monster.addAbility(createSpecialAbility(context, 200026, 1, 3));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 51, 1008});
				monster.setItems(new int[] {2, 53, 4010});
				
				break;
				
			// Index 51: Dragon-fly
			case 51:
				// Dragon-fly: HP base 200 with spread 7 * gameDiff.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_dragon_fly,
						getString(context, R.string.monster_name_dragon_fly),
						l(200, 7 * gameDiff));

				monster.setBaseStats(
						allV(42, 20, 30, 25, 29, gameDiff));
				// Damage ranges 7 and 4, in the same base-then-random order as the commented calls
				// above.
				monster.setDamageRanges(7, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(270 + gameDiff, 30), i(2, 4));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// Magic 100010 with frequency 3 and chargeTime 40.
				monster.addAbility(createMagicAbility(context, 100010, 3, 40));
				monster.addAbility(createAttackAbility(context, 100, 1, 5));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 13, 1006});
				monster.setItems(new int[] {2, 4, 4010});
				
				break;

			// Index 52: Dark Mage
			case 52:
				// Dark Mage: HP spread 8 * gameDiff; technique 41 is its highest stat.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_dark_mage,
						getString(context, R.string.monster_name_dark_mage),
						l(210, 8 * gameDiff));

				monster.setBaseStats(
						allV(43, 20, 30, 41, 31, gameDiff));
				// Damage ranges 6 and 2.
				monster.setDamageRanges(6, 2);
				// 獲得経験値とお金を設定
				monster.setRewards(i(220 + gameDiff, 20), i(2, 4));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				// baseId 100007 is requested through the attack helper with chargeTime 45,
				// followed by two magic abilities with chargeTime 50.
				monster.addAbility(createAttackAbility(context, 100007, 1, 45));
				monster.addAbility(createMagicAbility(context, 100011, 1, 50));
				monster.addAbility(createMagicAbility(context, 100014, 1, 50));
				
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 13});
				// Four item ids, {2, 53, 4030, 10000}.
				monster.setItems(new int[] {2, 53, 4030, 10000});
				
				break;

			// Index 53: Blue Demon
			case 53:
				// Blue Demon: HP base 300 with spread 4 * gameDiff; experience spread 50.
				monster = new Monster(
						monsterIndex,
						R.drawable.monster_blue_demon,
						getString(context, R.string.monster_name_blue_demon),
						l(300, 4 * gameDiff));

				monster.setBaseStats(
						allV(42, 21, 20, 32, 19, gameDiff));
				// Damage ranges 7 and 3.
				monster.setDamageRanges(7, 3);
				// 獲得経験値とお金を設定
				monster.setRewards(i(290 + gameDiff, 50), i(3, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createArmorBreakAbility(context, 10000, 1, 2, 100));
				monster.addAbility(createAttackAbility(context, 111, 1, 5));
				monster.addAbility(createAttackAbility(context, 115, 1, 10));
				// Special 200027 with chargeTime 0.
				monster.addAbility(createSpecialAbility(context, 200027, 1, 0));
				
				// Eight material ids, the longest drop list of the regular monsters.
				monster.setMaterials(new int[] {3008, 3004, 3003, 3002, 51, 10, 11, 1000});
				monster.setItems(new int[] {2, 110, 4010});
				
				break;
				
			default:
				// Logs under the tag MonsterLibrary with the index after any GConf override, then
				// returns null, so callers must check the result.
				Log.e("MonsterLibrary", "got unknown monsterIndex: " + monsterIndex);
				return null;
		}

		return monster;
	}
	
	/**
	 * Returns a new boss or test monster for monsterIndex, or logs an error and returns null for
	 * an unknown index. It takes no difficulty value and does not read GConf.TARGET_MONSTER_INDEX;
	 * every base stat here gets a random spread of 0 and HP spreads are fixed numbers. Most bosses
	 * also get a list of TurnBonus entries, and every boss except the test monster 10100 can be
	 * weakened by its own GConf flag.
	 */
	public static Monster getBossMonster(Context context, int monsterIndex) {

		Monster monster = null;
		
		switch (monsterIndex) {
			/**********************************************************************************
			 * Boss Monster
			 **********************************************************************************/
			// Index 10001: Dark Dragon
			case 10001:
				// Dark Dragon: HP is l(500, 50), so the roll is i(500, 50) whatever the
				// difficulty.
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_dark_dragon,
						getString(context, R.string.boss_monster_name_dark_dragon),
						l(500, 50));

				// ベースとなるステータス
				monster.setBaseStats(
						allV(25, 10, 23, 22, 29, 0));
				// 攻撃のダメージレンジ:基準値=16、ランダム値=6
				monster.setDamageRanges(16, 6);
				// 獲得経験値とお金を設定
				monster.setRewards(i(1000, 100), i(20, 10));
				
				// 固有能力のセット
				monster.addAbility(createAttackAbility(context, 1, 1, 8));
				// Bosses that have an armor break use baseId 10001 rather than the 10000 of
				// regular monsters; here frequency 2 and chargeTime 5.
				monster.addAbility(createArmorBreakAbility(context, 10001, 2, 5, 100));
				// Attacks 104 and 110 with chargeTimes 10 and 15, then magic 100010 and 100012
				// both with frequency 3.
				monster.addAbility(createAttackAbility(context, 104, 2, 10));
				monster.addAbility(createAttackAbility(context, 110, 2, 15));
				monster.addAbility(createMagicAbility(context, 100010, 3, 20));
				monster.addAbility(createMagicAbility(context, 100012, 3, 20));

				// ボス専用のパワーアップ
				List<TurnBonus> lst41 = new ArrayList<TurnBonus>();
				// Each TurnBonus takes five int values; the list is filled in this order and then
				// handed over whole through setTurnBonusList.
				lst41.add(new TurnBonus(410,  2, 5, 5, 1));
				lst41.add(new TurnBonus(6202, 3, 10, 5, 1));
				// The fourth value is -1 here, where the other entries use 5; it is passed through
				// unchanged.
				lst41.add(new TurnBonus(2000, 1, 12, -1, 1));
				lst41.add(new TurnBonus(6102, 3, 15, 5, 1));
				monster.setTurnBonusList(lst41);

				// With the flag set, 10000 is subtracted from HP right after creation, more than
				// the 500 base and 50 spread given above; the true argument goes to
				// LimitedValue.decrease as it is.
				if (GConf.WEAKEN_DARK_DRAGON) {
					monster.getHp().decrease(10000, true);
				}
				
				break;

			// Index 10002: Chariotte
			case 10002:
				// Chariotte: HP l(1000, 100); attack 50 and luck 30 with guard 10.
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_chariotte,
						getString(context, R.string.boss_monster_name_chariotte),
						l(1000, 100));

				// ベースとなるステータス
				monster.setBaseStats(
						allV(50, 10, 24, 10, 30, 0));
				// 攻撃のダメージレンジ:基準値=16、ランダム値=4
				monster.setDamageRanges(16, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(1000, 100), i(20, 10));
				
				// 固有能力のセット
				monster.addAbility(createAttackAbility(context, 1, 3, 7));
				// Attack 200 with chargeTime 10, placed before the armor break.
				monster.addAbility(createAttackAbility(context, 200, 1, 10));
				monster.addAbility(createArmorBreakAbility(context, 10001, 1, 5, 100));
				
				monster.addAbility(createAttackAbility(context, 108, 1, 15));
				// Attack 300 with chargeTime 20, then special 200200 with chargeTime -1.
				monster.addAbility(createAttackAbility(context, 300, 1, 20));
				monster.addAbility(createSpecialAbility(context, 200200, 1, -1));

				// ボス専用のパワーアップ
				List<TurnBonus> lst42 = new ArrayList<TurnBonus>();
				// Three turn bonuses; the last has -1 as its fourth value.
				lst42.add(new TurnBonus(6015, 3, 10, 5, 1));
				lst42.add(new TurnBonus(2000, 1, 12, 5, 1));
				lst42.add(new TurnBonus(6005, 3, 15, -1, 1));
				monster.setTurnBonusList(lst42);

				// Same weakening as the Dark Dragon: 10000 is well above this boss's 1000 base HP.
				if (GConf.WEAKEN_CHARIOTTE) {
					monster.getHp().decrease(10000, true);
				}

				break;
				
			// Index 10003: Tanatos
			case 10003:
				// Tanatos: HP l(1500, 100) and the largest damage base here, 30 with a random part
				// of 5.
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_tanatos,
						getString(context, R.string.boss_monster_name_tanatos),
						l(1500, 100));

				// ベースとなるステータス
				monster.setBaseStats(
						allV(60, 10, 29, 36, 44, 0));
				// 攻撃のダメージレンジ:基準値=30、ランダム値=5
				monster.setDamageRanges(30, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(1000, 100), i(50, 10));
				
				// 固有能力のセット
				monster.addAbility(createAttackAbility(context, 1, 3, 20));
				// Attack 114 with frequency 2 and chargeTime 30.
				monster.addAbility(createAttackAbility(context, 114, 2, 30));
				monster.addAbility(createArmorBreakAbility(context, 10001, 1, 5, 100));
				
				monster.addAbility(createMagicAbility(context, 100007, 1, 40));
				// Two specials, 200300 and 200301, both with chargeTime -1.
				monster.addAbility(createSpecialAbility(context, 200300, 1, -1));
				monster.addAbility(createSpecialAbility(context, 200301, 1, -1));

				// ボス専用のパワーアップ
				List<TurnBonus> lst43 = new ArrayList<TurnBonus>();
				// Three turn bonuses; the last has -1 as its fourth value.
				lst43.add(new TurnBonus(6206, 3, 10, 5, 1));
				lst43.add(new TurnBonus(2000, 3, 12, 5, 1));
				lst43.add(new TurnBonus(6106, 1, 15, -1, 1));
				monster.setTurnBonusList(lst43);

				if (GConf.WEAKEN_TANATOS) {
					monster.getHp().decrease(10000, true);
				}

				break;
				
			// Index 10004: 8 Head Dragon
			case 10004:
				// Eight Head Dragon body: HP l(1500, 50), name from
				// boss_monster_name_eight_head_snake_body; 10005 supplies the heads.
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_eight_head_dragon,
						getString(context, R.string.boss_monster_name_eight_head_snake_body),
						l(1500, 50));

				// ベースとなるステータス
				monster.setBaseStats(
						allV(60, 10, 32, 40, 55, 0));
				// 攻撃のダメージレンジ:基準値=20、ランダム値=4
				monster.setDamageRanges(20, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(1000, 100), i(100, 10));
				
				// 固有能力のセット
				monster.addAbility(createAttackAbility(context, 1, 2, 10));
				// Armor break 10001 with frequency 1, then attacks 110 and 111 and magic 100010.
				monster.addAbility(createArmorBreakAbility(context, 10001, 1, 5, 100));				
				monster.addAbility(createAttackAbility(context, 110, 1, 15));
				monster.addAbility(createAttackAbility(context, 111, 1, 20));
				monster.addAbility(createMagicAbility(context, 100010, 1, 30));

				// ボス専用のパワーアップ
				List<TurnBonus> lst44 = new ArrayList<TurnBonus>();
				// Bonus ids 2002, 2001 and 2000 are queued in that order with rising third values
				// 10, 12 and 15.
				lst44.add(new TurnBonus(2002, 1, 10, 5, 1));
				lst44.add(new TurnBonus(2001, 1, 12, 5, 1));
				lst44.add(new TurnBonus(2000, 1, 15, -1, 1));
				monster.setTurnBonusList(lst44);
				
				if (GConf.WEAKEN_EIGHT_HEAD_SNAKE_BODY) {
					monster.getHp().decrease(10000, true);
				}

				break;

			// Index 10005: Eight-headed Dragon Head
			case 10005:
				// The heads pass -1 as the drawable instead of an R.drawable id, the only monster
				// here built without one; there is no armor break or turn bonus list.
				monster = new Monster(
						monsterIndex,
						-1,
						getString(context, R.string.boss_monster_name_eight_head_snake_heads),
						l(150, 15));

				// ベースとなるステータス
				monster.setBaseStats(
						allV(50, 10, 20, 30, 30, 0));
				// 攻撃のダメージレンジ:基準値=10、ランダム値=4
				monster.setDamageRanges(10, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(100, 10), i(20, 2));
				
				// 固有能力のセット
				monster.addAbility(createAttackAbility(context, 1, 1, 5));
				// Four specials, 200400 to 200403, with chargeTimes rising 8, 15, 20 and 30 and
				// frequencies 3, 4, 3 and 2.
				monster.addAbility(createSpecialAbility(context, 200400, 3, 8));
				monster.addAbility(createSpecialAbility(context, 200401, 4, 15));
				monster.addAbility(createSpecialAbility(context, 200402, 3, 20));
				monster.addAbility(createSpecialAbility(context, 200403, 2, 30));
				
				// 10000 is subtracted from HP when the heads' own flag is set; it exceeds the base
				// of 150.
				if (GConf.WEAKEN_EIGHT_HEAD_SNAKE_HEAD) {
					monster.getHp().decrease(10000, true);
				}

				break;
				
			// Index 10006: Macvest's First form
			case 10006:
				// Macvest first form: HP base is whatever GameLevelLogic.getExtraHPForMacvest1()
				// returns at build time plus 750, so if it returned 250, l would get 1000 and 75.
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_guilde,
						getString(context, R.string.boss_monster_name_macvest),
						l(GameLevelLogic.getExtraHPForMacvest1() + 750, 75));

				// ベースとなるステータス
				monster.setBaseStats(
						allV(60, 10, 35, 50, 50, 0));
				// 攻撃のダメージレンジ:基準値=20、ランダム値=5
				monster.setDamageRanges(20, 5);
				// 獲得経験値とお金を設定
				monster.setRewards(i(100, 10), i(10, 1));
				
				// 固有能力のセット
				monster.addAbility(createAttackAbility(context, 1, 4, 10));
				monster.addAbility(createArmorBreakAbility(context, 10001, 2, 5, 100));
				// Special 200500 with frequency 2 and chargeTime -1.
				monster.addAbility(createSpecialAbility(context, 200500, 2, -1));

				// ボス専用のパワーアップ
				List<TurnBonus> lst45 = new ArrayList<TurnBonus>();
				// Two turn bonuses, 2001 then 2000, with third values 3 and 5.
				lst45.add(new TurnBonus(2001, 1, 3, 5, 1));
				lst45.add(new TurnBonus(2000, 1, 5, 5, 1));
				monster.setTurnBonusList(lst45);

				if (GConf.WEAKEN_MACVEST1) {
					monster.getHp().decrease(10000, true);
				}
				
				break;
				
			// Index 10007: Macvest's Second form
			case 10007:
				// Macvest second form: same stats, damage and rewards as the first form; it
				// differs in name resource, extra-HP source and its special ability.
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_guilde,
						getString(context, R.string.boss_monster_name_macvest_2),
						l(GameLevelLogic.getExtraHPForMacvest2() + 750, 75));

				monster.setBaseStats(
						allV(60, 10, 35, 50, 50, 0));
				monster.setDamageRanges(20, 5);
				monster.setRewards(i(100, 10), i(10, 1));
				
				monster.addAbility(createAttackAbility(context, 1, 4, 10));
				monster.addAbility(createArmorBreakAbility(context, 10001, 2, 5, 100));
				// Special 200510 takes the place of the first form's 200500.
				monster.addAbility(createSpecialAbility(context, 200510, 2, -1));

				// ボス専用のパワーアップ
				List<TurnBonus> lst46 = new ArrayList<TurnBonus>();
				// Same two turn bonuses as the first form.
				lst46.add(new TurnBonus(2001, 1, 3, 5, 1));
				lst46.add(new TurnBonus(2000, 1, 5, 5, 1));
				monster.setTurnBonusList(lst46);

				if (GConf.WEAKEN_MACVEST2) {
					monster.getHp().decrease(10000, true);
				}
				
				break;
		
			// Index 10008: Macvest's Third form
			case 10008:
				// Macvest third form: HP base is getExtraHPForMacvest3() plus 2500 with spread
				// 200, and experience is i(2500, 200).
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_guilde,
						getString(context, R.string.boss_monster_name_macvest_3),
						l(GameLevelLogic.getExtraHPForMacvest3()  + 2500, 200));

				monster.setBaseStats(
						allV(60, 10, 35, 50, 50, 0));
				monster.setDamageRanges(20, 5);
				monster.setRewards(i(2500, 200), i(30, 3));
				
				monster.addAbility(createAttackAbility(context, 1, 3, 10));
				monster.addAbility(createArmorBreakAbility(context, 10001, 2, 5, 100));
				// baseId 200520 via the attack helper, 200521 and 200522 via magic, then specials
				// 200523 and 200540.
				monster.addAbility(createAttackAbility(context, 200520, 1, 20));
				monster.addAbility(createMagicAbility(context, 200521, 1, 30));
				monster.addAbility(createMagicAbility(context, 200522, 1, 40));
				monster.addAbility(createSpecialAbility(context, 200523, 1, 20));
				monster.addAbility(createSpecialAbility(context, 200540, 1, -1));
				
				// ボス専用のパワーアップ
				List<TurnBonus> lst47 = new ArrayList<TurnBonus>();
				// Two entries share id 2001 and differ only in the third value, 15 and 20; the
				// ArrayList keeps both.
				lst47.add(new TurnBonus(2002, 1, 10, 5, 1));
				lst47.add(new TurnBonus(2001, 1, 15, 5, 1));
				lst47.add(new TurnBonus(2001, 1, 20, 5, 1));
				lst47.add(new TurnBonus(2000, 1, 25, 5, 1));
				monster.setTurnBonusList(lst47);

				if (GConf.WEAKEN_MACVEST3) {
					monster.getHp().decrease(10000, true);
				}
				
				break;
			
			// Macvest final form: HP base is getExtraHPForMacvestFinal() plus 3000 with spread
			// 500, the largest base and spread in this file; experience is i(3000, 1000).
			case 10009:
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_macvest_final,
						getString(context, R.string.boss_monster_name_macvest_final),
						l(GameLevelLogic.getExtraHPForMacvestFinal() + 3000, 500));

				monster.setBaseStats(
						allV(60, 10, 35, 50, 50, 0));
				monster.setDamageRanges(20, 5);
				monster.setRewards(i(3000, 1000), i(50, 5));
				
				monster.addAbility(createAttackAbility(context, 1, 1, 10));
				monster.addAbility(createArmorBreakAbility(context, 10001, 1, 5, 100));
				monster.addAbility(createMagicAbility(context, 200530, 1, 40));
				monster.addAbility(createMagicAbility(context, 200531, 1, 40));
				// Four specials with chargeTime -1; 200540 also appears on the third form.
				monster.addAbility(createSpecialAbility(context, 200532, 1, -1));
				monster.addAbility(createSpecialAbility(context, 200533, 1, -1));
				monster.addAbility(createSpecialAbility(context, 200534, 1, -1));
				monster.addAbility(createSpecialAbility(context, 200540, 1, -1));
				
				// ボス専用のパワーアップ
				List<TurnBonus> lst48 = new ArrayList<TurnBonus>();
				// Same pattern as the third form, with third values shifted to 15, 20, 25 and 30.
				lst48.add(new TurnBonus(2002, 1, 15, 5, 1));
				lst48.add(new TurnBonus(2001, 1, 20, 5, 1));
				lst48.add(new TurnBonus(2001, 1, 25, 5, 1));
				lst48.add(new TurnBonus(2000, 1, 30, 5, 1));
				monster.setTurnBonusList(lst48);

				if (GConf.WEAKEN_MACVEST_FINAL) {
					monster.getHp().decrease(10000, true);
				}
					
				break;
				

		// ここから、お試しモンスターです
		// Index 10100: Test Monster
			case 10100:
				// Test monster 10100 reuses the Dark Dragon drawable and name with HP l(5, 5) and
				// every base stat at 10; it has no armor break, turn bonuses or weaken flag.
				monster = new Monster(
						monsterIndex,
						R.drawable.boss_dark_dragon,
						getString(context, R.string.boss_monster_name_dark_dragon),
						l(5, 5));
				
				// ベースとなるステータス
				monster.setBaseStats(
						allV(10, 10, 10, 10, 10, 0));
				// 攻撃のダメージレンジ:基準値=4、ランダム値=4
				monster.setDamageRanges(4, 4);
				// 獲得経験値とお金を設定
				monster.setRewards(i(10, 10), i(2, 1));

				// 固有能力のセット
				monster.addAbility(createAttackAbility(context, 1, 5, 2));
				monster.addAbility(createAttackAbility(context, 100, 1, 2));
				break;

			default:
				// Logs under the same tag with a boss-specific message and returns null.
				Log.e("MonsterLibrary", "got unknown boss monsterIndex: " + monsterIndex);
				return null;
		}
		return monster;
	}
	
	/**
	 * Forwards to MonsterAbilityLibrary.getMonsterAttackAbility with null as the last argument;
	 * every attack in this file goes through here, so that null is the same for all of them.
	 */
	private static MonsterAttackAbility createAttackAbility(
			Context context,
			int baseId,
			int frequency,
			int chargeTime) {
		
		return MonsterAbilityLibrary.getMonsterAttackAbility(
				context, baseId, frequency, chargeTime, null);
	}
	
	/**
	 * Same pattern with the extra defaultHitRate, which every call in this file sets to 100, and a
	 * trailing null.
	 */
	private static MonsterArmorBreakAbility createArmorBreakAbility(
			Context context,
			int baseId,
			int frequency,
			int chargeTime,
			int defaultHitRate) {
		
		return MonsterAbilityLibrary.getMonsterArmorBreakAbility(
				context, baseId, frequency, chargeTime, defaultHitRate, null);
	}
	
	/**
	 * Forwards to getMonsterHealingAbility; unlike the attack, armor break and special wrappers it
	 * passes no trailing argument.
	 */
	private static  MonsterHealingAbility createHealingAbility(
			Context context,
			int baseId,
			int frequency,
			int chargeTime) {
		
		return MonsterAbilityLibrary.getMonsterHealingAbility(
				context, baseId, frequency, chargeTime);
	}
	
	/**
	 * Forwards to getMonsterMagicAbility with the same four values and no trailing argument.
	 */
	private static  MonsterMagicAbility createMagicAbility(
			Context context,
			int baseId,
			int frequency,
			int chargeTime) {
		
		return MonsterAbilityLibrary.getMonsterMagicAbility(
				context, baseId, frequency, chargeTime);
	}
	
	/**
	 * Forwards to getMonsterSpecialAbility with null as the last argument.
	 */
	private static  MonsterSpecialAbility createSpecialAbility(
			Context context,
			int baseId,
			int frequency,
			int chargeTime) {
		
		return MonsterAbilityLibrary.getMonsterSpecialAbility(
				context, baseId, frequency, chargeTime, null);
	}


	private static String getString(Context context, int baseId) {
		// Resolves an R.string id through the Context; every monster name is localized here.
		return context.getString(baseId);
	}
	
	/**
	 * Hands the pair {baseValue, randValue} to CalUtil.getRandomIntValue and returns its int. Each
	 * call rolls again, so two monsters built from the same case can differ; boss stats pass
	 * randValue 0.
	 */
	public static int i(int baseValue, int randValue) {
		return CalUtil.getRandomIntValue(new int[] { baseValue, randValue });
	}
	
	public static LimitedValue l(int baseValue, int randValue) {
		// Rolls once through i and wraps the result in a LimitedValue; used for each monster's HP,
		// for example l(500, 50) passes {500, 50} for the Dark Dragon.
		return new LimitedValue(i(baseValue, randValue));
	}
	
	public static VariableValue v(int baseValue, int randValue) {
		// Rolls once through i and wraps the result in a VariableValue; allV uses it for each base
		// stat.
		return new VariableValue(i(baseValue, randValue));
	}
	
	public static VariableValue[] allV(
			int attackValue,
			int guardValue,
			int speedValue,
			int techniqueValue,
			int luckValue,
			int randValue) {
		
		// Builds the five-stat array in the fixed order attack, guard, speed, technique, luck,
		// each rolled on its own with the shared randValue; allV(7, 5, 10, 8, 11, 2) makes v(7,
		// 2), v(5, 2), v(10, 2), v(8, 2) and v(11, 2). Callers must pass values in this order.
		return new VariableValue[] {
				v(attackValue,		randValue),
				v(guardValue,		randValue),
				v(speedValue,		randValue),
				v(techniqueValue,	randValue),
				v(luckValue,		randValue)
		};
	}

	public static int[] items(int item1) {
		// Wraps one item id in a one-element array.
		return new int[] {item1};
	}
	
	public static int[] materials(int material1) {
		// Wraps one material id in a one-element array, built the same way as items.
		return new int[] {material1};
	}
	
}
