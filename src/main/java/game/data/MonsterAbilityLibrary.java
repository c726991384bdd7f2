/*
 * Builds the ability object a monster uses in battle from a numeric ability id, with one static
 * lookup for each ability family: attack, healing, armor break, magic and special. Each lookup
 * switches on the id and gets the display name from string resources through the given Context. It
 * then passes the caller's per-use values (turn frequency, damage, healing rate, break values,
 * lost body parts) unchanged into the matching constructor, together with constants fixed for that
 * id. An id only has meaning within the method it is passed to, so the caller must choose the
 * family first. An id a method does not list is logged as an error and yields null, and no state
 * is kept between calls.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.ability.MonsterArmorBreakAbility;
import game.model.ability.MonsterAttackAbility;
import game.model.ability.MonsterHealingAbility;
import game.model.ability.MonsterMagicAbility;
import game.model.ability.MonsterSpecialAbility;

/**
 * 敵の特殊攻撃クラス
 */
public class MonsterAbilityLibrary {

    //行動タイプ：通常攻撃
    public static MonsterAttackAbility getMonsterAttackAbility(Context context, int monsterAbilityId, int frequencyCount) {

        // Shortcut for attacks that need no preset damage or lost body parts. It forwards damage 0
        // and a null lostTargetBodyPart array, so asking for id 109 here gives the same result as
        // calling the five-argument form with (context, 109, frequencyCount, 0, null).
        return MonsterAbilityLibrary.getMonsterAttackAbility(context, monsterAbilityId, frequencyCount, 0, null);
    }

    /**
     * 行動の取得(攻撃系)
     *
     * @param context            コンテキスト
     * @param monsterAbilityId   行動ID
     * @param frequencyCount     最低の自分のターン数
     * @param damage             ダメージ
     * @param lostTargetBodyPart 消失対象部位
     * @return 行動Instance
     */
    public static MonsterAttackAbility getMonsterAttackAbility(Context context, int monsterAbilityId, int frequencyCount, int damage, int[] lostTargetBodyPart) {

        // Stays null unless a case below matches, so the caller gets null for any id other than 1,
        // 100 to 115, 200 and 300.
        MonsterAttackAbility resultAbility = null;

        // The cases differ only in the name resource and in the fourth and fifth constructor
        // arguments. Damage, frequencyCount and lostTargetBodyPart are always passed through from
        // the caller as given.
        switch (monsterAbilityId) {

            case 1: {
                // Id 1 is the only attack entry that passes a raw sound resource as the fifth
                // argument; every other attack entry passes -1 there. The description argument is
                // an empty string here and in every entry of every lookup in this class.
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_normal_attack), "", 3, R.raw.se_monster_normal_attack, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 100: { //通常攻撃系
                // Ids 100 to 115 form one unbroken block. A new entry needs an id not already
                // listed in this switch, because a repeated case label is a compile error.
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_wing), "", 28, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 101: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_scratch), "", 18, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 102: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_sting), "", 16, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 103: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_needle), "", 16, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 104: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_nail), "", 18, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 105: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_spear), "", 18, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 106: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_fang), "", 12, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 107: { //通常攻撃系
                // Knife is the only attack entry whose fourth argument is 0. Entries 110 to 115
                // share the value 3 with id 1.
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_knife), "", 0, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 108: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_horn), "", 16, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 109: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_bite), "", 12, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 110: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_tail), "", 3, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 111: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_body_attack), "", 3, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 112: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_spike), "", 3, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 113: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_punch), "", 3, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 114: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_sickle), "", 3, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 115: { //通常攻撃系
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_demonic_claw), "", 3, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200: {
                // Id 200 belongs to this attack lookup only. It is unrelated to the 200000-range
                // ids, which resolve through getMonsterMagicAbility or getMonsterSpecialAbility.
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_first_attack), "", 15, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 300: { //通常攻撃系
                // Rapier passes 1000 as its fourth argument. The next highest value among attack
                // entries is 28, for id 100.
                resultAbility = new MonsterAttackAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_rapier), "", 1000, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            default: {
                // An unknown id is logged with the class name as tag and then falls through to
                // return null. No exception is thrown, so the caller has to check the result.
                Log.e("MonsterAbilityLibrary", "got unknown monsterAbilityId: " + monsterAbilityId);
            }
            break;
        }

        return resultAbility;
    }

    //行動タイプ：回復
    public static MonsterHealingAbility getMonsterHealingAbility(Context context, int monsterAbilityId, int frequencyCount, int healingRate) {

        // Healing abilities take a healingRate from the caller instead of damage. All three
        // entries share the fourth argument 21 and the recover sound, and differ only in their
        // name string.
        MonsterHealingAbility resultAbility = null;

        // Only ids 1001 to 1003 resolve here; any other id, including the attack ids, reaches the
        // default branch.
        switch (monsterAbilityId) {

            case 1001: {
                resultAbility = new MonsterHealingAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_sun_shine), "", 21, R.raw.se_monster_recover, frequencyCount, healingRate);
            }
            break;

            case 1002: {
                resultAbility = new MonsterHealingAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_earth_heal), "", 21, R.raw.se_monster_recover, frequencyCount, healingRate);
            }
            break;

            case 1003: {
                resultAbility = new MonsterHealingAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_heal), "", 21, R.raw.se_monster_recover, frequencyCount, healingRate);
            }
            break;

            default: {
                // Logged with the method name as tag, unlike the attack lookup, so a log filter
                // has to match "getMonsterHealingAbility()" to catch it.
                Log.e("getMonsterHealingAbility()", "got unknown monsterAbilityId: " + monsterAbilityId);
            }
            break;
        }

        // Null when the id was not listed; otherwise a new instance that carries the caller's
        // frequencyCount and healingRate.
        return resultAbility;
    }

    /**
     * 行動の取得(部位破壊系)
     */
    public static MonsterArmorBreakAbility getMonsterArmorBreakAbility(Context context, int monsterAbilityId, int frequencyCount, int breakDamage, int breakRate, int[] lostTargetBodyPart) {

        // Armor-break lookups take both a break damage and a break rate, plus the lost body part
        // array, and pass all three through unchanged. Only ids 10000 and 10001 resolve.
        MonsterArmorBreakAbility resultAbility = null;

        switch (monsterAbilityId) {

            case 10000: {
                resultAbility = new MonsterArmorBreakAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_armor_break), "", 5, -1, frequencyCount, breakDamage, breakRate, lostTargetBodyPart);
            }
            break;

            case 10001: {
                // Same constructor arguments as 10000. Melt differs only in its name and in its
                // fourth argument, which is 8 instead of 5.
                resultAbility = new MonsterArmorBreakAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_armor_melt), "", 8, -1, frequencyCount, breakDamage, breakRate, lostTargetBodyPart);
            }
            break;

            default: {
                // The tag here is the ability class name, not this class's name or the method
                // name, which matters when filtering logs.
                Log.e("MonsterArmorBreakAbility", "got unknown monsterAbilityId: " + monsterAbilityId);
            }
            break;
        }

        // Returns null for any id other than the two listed above.
        return resultAbility;
    }

    //行動タイプ：魔法攻撃
    public static MonsterMagicAbility getMonsterMagicAbility(Context context, int monsterAbilityId, int frequencyCount, int damage) {

        // Magic lookups take damage but no body-part array. Each entry passes two more fixed
        // constants to the constructor after damage.
        MonsterMagicAbility resultAbility = null;

        // The first magic cases have no braces because they declare no locals. A new case that
        // declares a variable needs its own braces so the name stays scoped to that case.
        switch (monsterAbilityId) {

            case 100001:
                // The second-to-last argument is 1 in every magic entry, while the last one varies
                // from 0 to 5 by id. For example, it is 2 here and for ground spike and mud ball,
                // and 0 for the dancing flame, fireball, fire breath and explosion entries.
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_twig), "", 13, -1, frequencyCount, damage, 1, 2);
                break;

            case 100002:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_dancing_flame), "", 5, -1, frequencyCount, damage, 1, 0);
                break;

            case 100003:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_fireball), "", 4, -1, frequencyCount, damage, 1, 0);
                break;

            // Ids 100004 and 100013 are not listed, so they reach the default branch and return
            // null like any other unknown value.
            case 100005:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_ground_spike), "", 13, -1, frequencyCount, damage, 1, 2);
                break;

            case 100006:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_mud_ball), "", 27, -1, frequencyCount, damage, 1, 2);
                break;

            case 100007:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_dark_cloud), "", 25, -1, frequencyCount, damage, 1, 4);
                break;

            case 100008:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_shooting_star), "", 23, -1, frequencyCount, damage, 1, 5);
                break;

            case 100009:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_wind_cutter), "", 23, -1, frequencyCount, damage, 1, 3);
                break;

            case 100010:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_fire_breath), "", 6, -1, frequencyCount, damage, 1, 0);
                break;

            case 100011:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_thunder_bolt), "", 23, -1, frequencyCount, damage, 1, 3);
                break;

            case 100012:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_dark_fang), "", 12, -1, frequencyCount, damage, 1, 4);
                break;

            case 100014:
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_explosion), "", 6, -1, frequencyCount, damage, 1, 0);
                break;

            case 200017: {
                // Id 200017 reuses the thunder bolt name string of 100011 but with different
                // constants: 12 and 5 instead of 23 and 3. The same number also resolves in
                // getMonsterSpecialAbility, to ring cutter, so the object returned for 200017
                // depends on which method is called.
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_thunder_bolt), "", 12, -1, frequencyCount, damage, 1, 5);
            }
            break;

            case 200530: {
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_black_scream), "", 22, -1, frequencyCount, damage, 1, 4);
            }
            break;

            case 200531: {
                resultAbility = new MonsterMagicAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_monochrome), "", 22, -1, frequencyCount, damage, 1, 4);
            }
            break;

            default: {
                // Logged with the method name as tag, and resultAbility stays null.
                Log.e("getMonsterMagicAbility()", "got unknown monsterAbilityId: " + monsterAbilityId);
            }
            break;
        }

        return resultAbility;
    }


    /**
     * Special abilities take the same arguments as the full attack lookup but build a
     * MonsterSpecialAbility. Ids run from 200001 to 200540 with gaps; for example, 200004, 200009
     * to 200011, 200014 and 200016 are not listed and return null.
     */
    public static MonsterSpecialAbility getMonsterSpecialAbility(Context context, int monsterAbilityId, int frequencyCount, int damage, int[] lostTargetBodyPart) {

        MonsterSpecialAbility resultAbility = null;

        // Each id can appear only once in this switch, but an id may also be listed in another
        // lookup, because the switches are independent.
        switch (monsterAbilityId) {

            case 200001: {
                // Most special entries pass 24 as the fourth argument. The exceptions are ring
                // cutter (23), counter (27), the destiny pair (11 and 8), the 2004xx entries (12,
                // 18, 13 and 23) and the 2005xx entries (22).
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_sonic_wave), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200002: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_poison_bubble), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200003: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_curse), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200005: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_illusion), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200006: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_dash), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200007: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_hold), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200008: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_long_hair), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200012: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_mad_powder), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200013: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_dig), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200015: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_jump), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200017: {
                // 200017 is also listed in getMonsterMagicAbility, with a different name and
                // class. Changing one entry leaves the other as it is.
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_ring_cutter), "", 23, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200018: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_camouflage), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200019: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_hide), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200020: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_plastic_bag), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200021: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_honey_pot), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200022: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_sleep_powder), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200023: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_howl), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200024: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_dance), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200025: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_temptation), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200026: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_burn), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200027: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_power_up), "", 24, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200200: {
                // Counter takes 27, which is used by no other special entry.
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_counter), "", 27, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200300: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_destiny_bind), "", 11, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200301: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_destiny_roulette), "", 8, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200400: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_basic_attack), "", 12, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200401: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_twin_attack), "", 18, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200402: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_triple_heads), "", 13, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200403: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_quattuor_cross), "", 23, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200500: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_taunt), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200510: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_soul_blow), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200520: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_gale_sword), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200521: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_phoenix_sword), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200522: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_devil_cloud_sword), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200523: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_ignite_sword), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200532: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_dark_fog), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200533: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_diffuse_reflection), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200534: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_mirror_of_destruction), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            case 200540: {
                resultAbility = new MonsterSpecialAbility(monsterAbilityId, getResourceString(context, R.string.ma_name_destroy), "", 22, -1, frequencyCount, damage, lostTargetBodyPart);
            }
            break;

            default: {
                // Unknown special ids are logged with the method name as tag and leave
                // resultAbility null.
                Log.e("getMonsterSpecialAbility()", "got unknown monsterAbilityId: " + monsterAbilityId);
            }
            break;
        }

        // A new object is built on every matching call, so holding the result does not tie it to
        // later lookups.
        return resultAbility;
    }

    /**
     * Shared by every lookup to turn an R.string id into text through the given Context, so
     * ability names follow the app's current locale. The context must not be null, and an id
     * missing from the resources makes Context.getString throw Resources.NotFoundException.
     */
    private static String getResourceString(Context context, int stringId) {

        return context.getString(stringId);
    }
}
