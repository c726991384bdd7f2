/*
 * Builds equipment items from numeric ids. getEquipItem maps each known id to a fixed set of
 * stats: a drawable, a localized name, remaining, an optional hpAp array, a five-slot base array,
 * a six-slot Elemental array, weight and, for a few accessories, a material id. It hands these to
 * generateItem, which takes the item's type and weapon flag from the id's numeric band through
 * getType and isWeapon, then spends the caller's saveBonus at random. The small array builders
 * create a fresh array on every call, which matters because generateItem increments base slots in
 * place.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.constant.E;
import game.logic.GameLevelLogic;
import game.model.Elemental;
import game.model.item.EquipItem;
import game.util.CalUtil;

/**
 * Static factory with no fields. Every call works only on its arguments, the arrays it builds
 * itself, and the values it gets from GameLevelLogic and CalUtil.
 */
public class EquipItemLibrary {


    /**
     * Function for retrieving equip item
     */
    public static EquipItem getEquipItem(Context context, int id, int saveBonus, int remaining) {

        // Builds the item with the catalogue's own remaining value first, so the saveBonus
        // spending in generateItem has already run. The caller's value is then handed to
        // setRemaining afterwards. Any saveBonus points that generateItem put into remaining are
        // therefore followed by this explicit value, while points spent on base slots or weight
        // stay on the item.
        EquipItem result = getEquipItem(context, id, saveBonus);
        // An unknown id comes back as null from the lookup overload. This guard stops the call
        // from throwing in that case, and null is passed straight through to the caller.
        if (result != null) {
            result.setRemaining(remaining);
        }
        return result;
    }

    /**
     * Returns a newly generated item for one catalogue id, or null when no case matches. The ids
     * sit in numeric bands that getType and isWeapon rely on: weapons up to 805 (axes from 801),
     * shields 1001–1005, head 2001–2005, armour 3001–3005, arm 4001–4005, leg 5001–5005, and
     * accessories 6001–6207. Each call re-runs the random spending, so two calls with the same id
     * and a positive saveBonus can give different stats.
     */
    public static EquipItem getEquipItem(Context context, int id, int saveBonus) {

        // Stays null when no case matches, and that null is the only not-found signal either
        // overload gives.
        EquipItem result = null;

        // Every case passes generateItem's arguments in the same positional order: id, drawable,
        // saveBonus, localized name, an empty description, remaining, hpAp array, base array,
        // Elemental array, weight, and for four accessories a trailing material id. A case that
        // omits the material id goes through the ten-argument overload and gets -1.
        switch (id) {
            //---------------------------------------------------------------------
            // Sword
            case 1:
                // aOnly(3) yields {3,0,0,0,0}. Only slot 0 is set, so the other four slots become
                // non-zero only if whole saveBonus steps happen to land on them.
                result = generateItem(id, R.drawable.icon_sword,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_short_swd),
                        "",
                        40,
                        null,
                        aOnly(3),
                        null,
                        10);
                break;
            case 2:
                // Same drawable and remaining as the case above. Only the slot 0 value of the
                // aOnly array and the weight change between these first three swords.
                result = generateItem(id, R.drawable.icon_sword,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_long_swd),
                        "",
                        40,
                        null,
                        aOnly(5),
                        null,
                        20);
                break;
            case 3:
                // aOnly(9) gives this entry the largest slot 0 of the three aOnly swords, with a
                // weight of 30.
                result = generateItem(id, R.drawable.icon_sword,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_iron_swd),
                        "",
                        40,
                        null,
                        aOnly(9),
                        null,
                        30);
                break;
            case 4:
                // base(15, 0, -1, 1, 0) gives slot 2 a negative value. A random saveBonus step
                // that lands on slot 2 moves it from -1 to 0, because generateItem's increments
                // are plain ++ with no clamp in either direction.
                result = generateItem(id, R.drawable.icon_sword,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_broad_swd),
                        "",
                        45,
                        null,
                        base(15, 0, -1, 1, 0),
                        null,
                        40);
                break;
            case 5:
                // Same slot pattern as the case above, with a larger slot 0 (20 instead of 15),
                // remaining 50 and weight 50.
                result = generateItem(id, R.drawable.icon_sword,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_great_swd),
                        "",
                        50,
                        null,
                        base(20, 0, -1, 1, 0),
                        null,
                        50);
                break;
            //---------------------------------------------------------------------
            // Dagger
            case 101:
                // Daggers use ids 101–106. Being at or below 800, getType returns -1 for them just
                // as for swords, and isWeapon returns true.
                result = generateItem(id, 0,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_jack_knife),
                        "",
                        30,
                        null,
                        base(2, 0, 1, 0, 0),
                        null,
                        5);
                break;
            case 102:
                // Slot 2 is raised alongside slot 0 in every dagger entry, here base(4, 0, 1, 0,
                // 0).
                result = generateItem(id, 0,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_dagger),
                        "",
                        35,
                        null,
                        base(4, 0, 1, 0, 0),
                        null,
                        15);
                break;
            case 103:
                // base(7, 0, 3, 0, 0) has remaining 35, like the case above, but a heavier weight
                // of 25.
                result = generateItem(id, 0,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_swiss_army),
                        "",
                        35,
                        null,
                        base(7, 0, 3, 0, 0),
                        null,
                        25);
                break;
            case 104:
                // The only dagger with a non-zero slot 3. Its remaining of 30 matches the first
                // dagger entry.
                result = generateItem(id, 0,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_assasin_dgr),
                        "",
                        30,
                        null,
                        base(9, 0, 2, 4, 0),
                        null,
                        35);
                break;
            case 105:
                // lightOnly(10, 5) puts Elemental(10, 5) in slot 5 and Elemental(0, 0) in slots
                // 0–4. generateItem hands this Elemental array to EquipItem without changing it;
                // saveBonus only ever raises the base array.
                result = generateItem(id, 0,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_moon_dgr),
                        "",
                        40,
                        null,
                        base(14, 0, 5, 0, 0),
                        lightOnly(10, 5),
                        40);
                break;
            case 106:
                // darkOnly(10, 5) fills slot 4 of the six Elemental entries. base(16, 2, 5, 3, 0)
                // sets four of the five base slots.
                result = generateItem(id, 0,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_sashimi_kf),
                        "",
                        45,
                        null,
                        base(16, 2, 5, 3, 0),
                        darkOnly(10, 5),
                        25);
                break;
            //---------------------------------------------------------------------
            // Bow
            case 201:
                // Bows use ids 201–205 and 280. Entries 202 and 280 use their own drawables, while
                // the rest share icon_bow.
                result = generateItem(id, R.drawable.icon_bow,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_short_bow),
                        "",
                        30,
                        null,
                        base(2, 0, 2, 0, 0),
                        null,
                        15);
                break;
            case 202:
                // Same remaining as the other bows. Only the base slots and weight grow from the
                // entry above.
                result = generateItem(id, R.drawable.icon_long_bow,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_long_bow),
                        "",
                        30,
                        null,
                        base(6, 0, 4, 0, 0),
                        null,
                        25);
                break;
            case 203:
                // fireOnly(10, 0) sets only the first value of slot 0 and leaves its second value
                // at zero, unlike the dagger elementals above, which set both.
                result = generateItem(id, R.drawable.icon_bow,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_flame_bow),
                        "",
                        30,
                        null,
                        base(12, 0, 3, 0, 0),
                        fireOnly(10, 0),
                        35);
                break;
            case 204:
                // thunderOnly(10, 0) fills Elemental slot 3 with the same (10, 0) shape as the
                // fire bow.
                result = generateItem(id, R.drawable.icon_bow,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_burst_bow),
                        "",
                        30,
                        null,
                        base(15, 0, 4, 0, 0),
                        thunderOnly(10, 0),
                        45);
                break;
            case 205:
                // darkOnly(10, 0) uses Elemental slot 4. base(17, 0, 8, 0, 0) gives the largest
                // slot 2 among the 201–205 bows.
                result = generateItem(id, R.drawable.icon_bow,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_speed_bow),
                        "",
                        30,
                        null,
                        base(17, 0, 8, 0, 0),
                        darkOnly(10, 0),
                        55);
                break;
            case 280:
                // darkOnly(0, 20) sets the second value instead of the first, the reverse of the
                // other bows. All but slot 1 of the base array are non-zero, yet the weight is
                // lower than the speed bow's.
                result = generateItem(id, R.drawable.icon_elfin_bow,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_elfin_bow),
                        "",
                        30,
                        null,
                        base(25, 0, 7, 10, 15),
                        darkOnly(0, 20),
                        35);
                break;
            //---------------------------------------------------------------------
            // Spear
            case 301:
                // Spears use ids 301–320, which fall in getType's first band (id ≤ 800 gives -1)
                // and count as weapons.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_spear),
                        "",
                        25,
                        null,
                        base(3, 0, 1, 0, 0),
                        null,
                        15);
                break;
            case 302:
                // base(7, 0, 2, 0, 1) is the first weapon entry with a non-zero slot 4.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_long_spear),
                        "",
                        30,
                        null,
                        base(7, 0, 2, 0, 1),
                        null,
                        20);
                break;
            case 303:
                // Same remaining and weight as the long spear, with a larger slot 0 and a smaller
                // slot 2.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_wood_spear),
                        "",
                        30,
                        null,
                        base(10, 0, 1, 0, 1),
                        null,
                        20);
                break;

            case 310:
                // Cases 310–313 share base(8, 0, 0, 0, 0), remaining 30 and weight 20. They differ
                // only in which single-element builder fills the Elemental array: fireOnly for
                // slot 0, iceOnly for slot 1, earthOnly for slot 2 and thunderOnly for slot 3.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_fire_spear),
                        "",
                        30,
                        null,
                        base(8, 0, 0, 0, 0),
                        fireOnly(10, 0),
                        20);
                break;
            case 311:
                // iceOnly(10, 0) places the values in Elemental slot 1; all else matches case 310.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_ice_spear),
                        "",
                        30,
                        null,
                        base(8, 0, 0, 0, 0),
                        iceOnly(10, 0),
                        20);
                break;
            case 312:
                // earthOnly(10, 0) places the values in Elemental slot 2, which is the index that
                // the pearl and ring entries also use for earth.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_earth_spear),
                        "",
                        30,
                        null,
                        base(8, 0, 0, 0, 0),
                        earthOnly(10, 0),
                        20);
                break;
            case 313:
                // thunderOnly(10, 0) places the values in Elemental slot 3.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_thunder_spear),
                        "",
                        30,
                        null,
                        base(8, 0, 0, 0, 0),
                        thunderOnly(10, 0),
                        20);
                break;
            case 320:
                // The only spear with a non-zero slot 1. It also has the largest remaining and
                // weight in the spear band.
                result = generateItem(id, R.drawable.icon_spear,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_beast_spear),
                        "",
                        40,
                        null,
                        base(15, 5, 2, 0, 5),
                        null,
                        30);
                break;
            //---------------------------------------------------------------------
            // Rod
            case 401:
                // Rods put their base value only in slot 3, here 10, with slot 0 left at zero.
                result = generateItem(id, R.drawable.icon_rod,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_wood_rod),
                        "",
                        25,
                        null,
                        base(0, 0, 0, 10, 0),
                        null,
                        20);
                break;
            case 410:
                // Cases 410–413 mirror the 310–313 spears: the same base(0, 0, 0, 15, 0) each
                // time, with fire, ice, earth or thunder chosen by the builder, but with (10, 5)
                // so both Elemental values are set.
                result = generateItem(id, R.drawable.icon_rod,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_fire_rod),
                        "",
                        25,
                        null,
                        base(0, 0, 0, 15, 0),
                        fireOnly(10, 5),
                        20);
                break;
            case 411:
                // Uses Elemental slot 1 through iceOnly; the base array, remaining and weight
                // match case 410.
                result = generateItem(id, R.drawable.icon_rod,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_ice_rod),
                        "",
                        25,
                        null,
                        base(0, 0, 0, 15, 0),
                        iceOnly(10, 5),
                        20);
                break;
            case 412:
                // Uses Elemental slot 2 through earthOnly; otherwise identical to 410.
                result = generateItem(id, R.drawable.icon_rod,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_earth_rod),
                        "",
                        25,
                        null,
                        base(0, 0, 0, 15, 0),
                        earthOnly(10, 5),
                        20);
                break;
            case 413:
                // Uses Elemental slot 3 through thunderOnly; otherwise identical to 410.
                result = generateItem(id, R.drawable.icon_rod,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_thunder_rod),
                        "",
                        25,
                        null,
                        base(0, 0, 0, 15, 0),
                        thunderOnly(10, 5),
                        20);
                break;
            //---------------------------------------------------------------------
            // Book
            case 501:
                // Books use ids 501–503. They have the lowest remaining of any weapon band (10)
                // and still count as weapons for isWeapon.
                result = generateItem(id, R.drawable.icon_book,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_novice_book),
                        "",
                        10,
                        null,
                        base(0, 0, 0, 5, 0),
                        null,
                        10);
                break;
            case 502:
                // Adds slot 4 on top of slot 3: base(0, 0, 0, 10, 5).
                result = generateItem(id, R.drawable.icon_book,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_advance_book),
                        "",
                        10,
                        null,
                        base(0, 0, 0, 10, 5),
                        null,
                        10);
                break;
            case 503:
                // base(0, 0, 0, 15, 10) keeps the book pattern with larger values. The weight
                // stays at 10 across all three books.
                result = generateItem(id, R.drawable.icon_book,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_master_book),
                        "",
                        10,
                        null,
                        base(0, 0, 0, 15, 10),
                        null,
                        10);
                break;
            //---------------------------------------------------------------------
            // Axe
            case 801:
                // Axes use ids 801–805, above 800, so getType returns -2 for them instead of the
                // -1 given to the other weapons. isWeapon still returns true because they are at
                // or below 1000.
                result = generateItem(id, R.drawable.icon_chopper,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_chopper),
                        "",
                        55,
                        null,
                        base(6, 0, -1, 0, 0),
                        null,
                        20);
                break;
            case 802:
                // Each axe step raises slot 0 and drives slot 2 further negative, here -2.
                result = generateItem(id, R.drawable.icon_wooden_axe,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_wooden_axe),
                        "",
                        55,
                        null,
                        base(15, 0, -2, 0, 0),
                        null,
                        40);
                break;
            case 803:
                // base(22, 0, -3, 0, 0) with weight 60.
                result = generateItem(id, R.drawable.icon_bronze_axe,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_bronze_axe),
                        "",
                        55,
                        null,
                        base(22, 0, -3, 0, 0),
                        null,
                        60);
                break;
            case 804:
                // Remaining rises to 65 from 55 for the last two axes.
                result = generateItem(id, R.drawable.icon_silver_axe,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_silver_axe),
                        "",
                        65,
                        null,
                        base(30, 0, -5, 0, 0),
                        null,
                        80);
                break;
            case 805:
                // base(40, 0, -8, -2, -2) is the only entry with three negative slots. Random
                // saveBonus steps can raise them toward zero but not beyond what the increments
                // add.
                result = generateItem(id, R.drawable.icon_silver_axe,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_iron_axe),
                        "",
                        65,
                        null,
                        base(40, 0, -8, -2, -2),
                        null,
                        100);
                break;
            //---------------------------------------------------------------------
            // Shield
            case 1001:
                // Shields use ids 1001–1005. getType returns -1 for them, the same value as
                // weapons up to 800, and isWeapon returns false. Code that tells a shield from
                // such a weapon must therefore use isWeapon, not the type alone.
                result = generateItem(id,
                        R.drawable.item_icon_shield,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_shield),
                        "",
                        20,
                        null,
                        gOnly(2),
                        null,
                        15);
                break;
            case 1002:
                // gOnly(4) puts the value only in slot 1, like every shield and body-part entry.
                result = generateItem(id,
                        R.drawable.item_icon_shield,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_small_shield),
                        "",
                        25,
                        null,
                        gOnly(4),
                        null,
                        15);
                break;
            case 1003:
                // gOnly(5) with remaining 35 and weight 25.
                result = generateItem(id,
                        R.drawable.item_icon_shield,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_large_shield),
                        "",
                        35,
                        null,
                        gOnly(5),
                        null,
                        25);
                break;
            case 1004:
                // gOnly(7) with weight 45.
                result = generateItem(id,
                        R.drawable.item_icon_shield,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_bronze_shield),
                        "",
                        35,
                        null,
                        gOnly(7),
                        null,
                        45);
                break;
            case 1005:
                // gOnly(10) is the largest shield slot 1, with remaining 40.
                result = generateItem(id,
                        R.drawable.item_icon_shield,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_iron_shield),
                        "",
                        40,
                        null,
                        gOnly(10),
                        null,
                        55);
                break;
            //---------------------------------------------------------------------
            // Head
            case 2001:
                // Head pieces use ids 2001–3000, which getType maps to E.HEAD.
                result = generateItem(id, R.drawable.icon_bandana,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_bandana),
                        "",
                        20,
                        null,
                        gOnly(1),
                        null,
                        5);
                break;
            case 2002:
                // gOnly(3) for this helmet.
                result = generateItem(id, R.drawable.icon_helmet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_leather_helmet),
                        "",
                        25,
                        null,
                        gOnly(3),
                        null,
                        15);
                break;
            case 2003:
                // gOnly(5) with weight 30.
                result = generateItem(id, R.drawable.icon_helmet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_bronze_helmet),
                        "",
                        25,
                        null,
                        gOnly(5),
                        null,
                        30);
                break;
            case 2004:
                // gOnly(7) with weight 40.
                result = generateItem(id, R.drawable.icon_helmet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_silver_helmet),
                        "",
                        25,
                        null,
                        gOnly(7),
                        null,
                        40);
                break;
            case 2005:
                // gOnly(10) with remaining 30, the only helmet above 25.
                result = generateItem(id, R.drawable.icon_helmet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_iron_helmet),
                        "",
                        30,
                        null,
                        gOnly(10),
                        null,
                        50);
                break;
            //---------------------------------------------------------------------
            // Armor
            case 3001:
                // Armour uses ids 3001–4000, which getType maps to E.BODY.
                result = generateItem(id, R.drawable.icon_armor,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_jacket),
                        "",
                        30,
                        null,
                        gOnly(2),
                        null,
                        10);
                break;
            case 3002:
                // gOnly(5) for this entry.
                result = generateItem(id, R.drawable.icon_armor,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_leather_armor),
                        "",
                        30,
                        null,
                        gOnly(5),
                        null,
                        20);
                break;
            case 3003:
                // gOnly(7) with weight 30.
                result = generateItem(id, R.drawable.icon_armor,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_bronze_armor),
                        "",
                        30,
                        null,
                        gOnly(7),
                        null,
                        30);
                break;
            case 3004:
                // gOnly(9) with weight 40.
                result = generateItem(id, R.drawable.icon_armor,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_silver_armor),
                        "",
                        30,
                        null,
                        gOnly(9),
                        null,
                        40);
                break;
            case 3005:
                // gOnly(15) is the largest slot 1 value in the whole catalogue.
                result = generateItem(id, R.drawable.icon_armor,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_iron_armor),
                        "",
                        35,
                        null,
                        gOnly(15),
                        null,
                        50);
                break;
            //---------------------------------------------------------------------
            // Arm
            case 4001:
                // Arm pieces use ids 4001–5000, which getType maps to E.ARM.
                result = generateItem(id, R.drawable.icon_gauntlet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_gauntlet),
                        "",
                        20,
                        null,
                        gOnly(2),
                        null,
                        10);
                break;
            case 4002:
                // gOnly(3) with remaining 30.
                result = generateItem(id, R.drawable.icon_gauntlet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_leather_gauntlet),
                        "",
                        30,
                        null,
                        gOnly(3),
                        null,
                        20);
                break;
            case 4003:
                // gOnly(5) with weight 30.
                result = generateItem(id, R.drawable.icon_gauntlet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_bronze_gauntlet),
                        "",
                        30,
                        null,
                        gOnly(5),
                        null,
                        30);
                break;
            case 4004:
                // gOnly(7) with weight 40.
                result = generateItem(id, R.drawable.icon_gauntlet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_silver_gauntlet),
                        "",
                        30,
                        null,
                        gOnly(7),
                        null,
                        40);
                break;
            case 4005:
                // The only non-weapon, non-accessory entry with an Elemental array. fireOnly(0,
                // 10) sets just the second value of slot 0, alongside gOnly(9).
                result =
                        generateItem(id, R.drawable.icon_gauntlet,
                                saveBonus,
                                loadString(context, R.string.equip_item_name_oven_mitten),
                                "",
                                30,
                                null,
                                gOnly(9),
                                fireOnly(0, 10),
                                50);
                break;
            //---------------------------------------------------------------------
            // Leg
            case 5001:
                // Leg pieces use ids 5001–6000, which getType maps to E.LEG.
                result = generateItem(id, R.drawable.icon_boots,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_shoes),
                        "",
                        20,
                        null,
                        gOnly(1),
                        null,
                        10);
                break;
            case 5002:
                // gOnly(3) with remaining 25.
                result = generateItem(id, R.drawable.icon_boots,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_boots),
                        "",
                        25,
                        null,
                        gOnly(3),
                        null,
                        15);
                break;
            case 5003:
                // gOnly(4) with remaining 30.
                result = generateItem(id, R.drawable.icon_boots,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_leather_boots),
                        "",
                        30,
                        null,
                        gOnly(4),
                        null,
                        25);
                break;
            case 5004:
                // gOnly(7) with weight 35.
                result = generateItem(id, R.drawable.icon_boots,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_bronze_boots),
                        "",
                        30,
                        null,
                        gOnly(7),
                        null,
                        35);
                break;
            case 5005:
                // gOnly(9) with remaining 35 and weight 50.
                result = generateItem(id, R.drawable.icon_boots,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_silver_boots),
                        "",
                        35,
                        null,
                        gOnly(9),
                        null,
                        50);
                break;
            //---------------------------------------------------------------------
            // Accessory(Pendant)
            case 6001:
                // Pendants use ids 6001–6007, which getType maps to 6. This entry alone among the
                // pendants passes a material id, 100011, and so reaches the eleven-argument
                // generateItem directly; the other pendants get -1.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_pendant),
                        "",
                        10,
                        null,
                        baseAll(1),
                        null,
                        15,
                        100011);
                break;
            case 6002:
                // The hpAp array {25, 0} is passed straight through. generateItem never reads or
                // changes it, and only cases 6002 and 6012 pass a non-null hpAp array.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_hp_pendant),
                        "",
                        10,
                        new int[]{25,0},
                        baseAll(1),
                        null,
                        15);
                break;
            case 6003:
                // Cases 6003–6007 each put 6 in one base slot and 1 in the other four, with the 6
                // moving from slot 0 to slot 4 as the id rises by one.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_attack_pendant),
                        "",
                        10,
                        null,
                        base(6, 1, 1, 1, 1),
                        null,
                        15);
                break;
            case 6004:
                // The 6 sits in slot 1 here.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_guard_pendant),
                        "",
                        10,
                        null,
                        base(1, 6, 1, 1, 1),
                        null,
                        15);
                break;
            case 6005:
                // The 6 sits in slot 2 here.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_speed_pendant),
                        "",
                        10,
                        null,
                        base(1, 1, 6, 1, 1),
                        null,
                        15);
                break;
            case 6006:
                // The 6 sits in slot 3 here.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_technical_pendant),
                        "",
                        10,
                        null,
                        base(1, 1, 1, 6, 1),
                        null,
                        15);
                break;
            case 6007:
                // The 6 sits in slot 4 here, the last of the 6003–6007 run.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_luck_pendant),
                        "",
                        10,
                        null,
                        base(1, 1, 1, 1, 6),
                        null,
                        15);
                break;
            //---------------------------------------------------------------------
            // Accessory(Amulet)
            case 6011:
                // Amulets use ids 6011–6017. This entry passes material id 100012 and baseAll(3),
                // which is {3,3,3,3,3}.
                result = generateItem(id, R.drawable.item_icon_amulet,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_amulet),
                        "",
                        10,
                        null,
                        baseAll(3),
                        null,
                        15,
                        100012);
                break;
            case 6012:
                // hpAp {50, 0} doubles the first value of the 6002 pendant, on top of baseAll(3).
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_hp_amulet),
                        "",
                        10,
                        new int[]{50,0},
                        baseAll(3),
                        null,
                        15);
                break;
            case 6013:
                // Cases 6013–6017 repeat the pendant layout one tier up: 8 in one slot and 3
                // elsewhere, moving from slot 0 to slot 4.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_attack_amulet),
                        "",
                        10,
                        null,
                        base(8, 3, 3, 3, 3),
                        null,
                        15);
                break;
            case 6014:
                // The 8 sits in slot 1 here.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_guard_amulet),
                        "",
                        10,
                        null,
                        base(3, 8, 3, 3, 3),
                        null,
                        15);
                break;
            case 6015:
                // The 8 sits in slot 2 here.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_speed_amulet),
                        "",
                        10,
                        null,
                        base(3, 3, 8, 3, 3),
                        null,
                        15);
                break;
            case 6016:
                // The 8 sits in slot 3 here.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_technical_amulet),
                        "",
                        10,
                        null,
                        base(3, 3, 3, 8, 3),
                        null,
                        15);
                break;
            case 6017:
                // The 8 sits in slot 4 here.
                result = generateItem(id, R.drawable.item_icon_pendant,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_luck_amulet),
                        "",
                        10,
                        null,
                        base(3, 3, 3, 3, 8),
                        null,
                        15);
                break;

            //---------------------------------------------------------------------
            //Pearl

            case 6101:
                // Pearls pass a null base array. In generateItem, each whole saveBonus step is
                // therefore subtracted without raising anything, and only the leftover points
                // below one step reach remaining or weight. elementalAll(3) gives six Elemental(3,
                // 3). This entry passes material id 10010.
                result = generateItem(id, R.drawable.item_icon_pearl,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_pearl),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(3),
                        15,
                        10010);
                break;
            case 6102:
                // elementalAll(0, 10, 3) gives slot 0 Elemental(13, 13) and the other five
                // Elemental(3, 3). The pearl colours pick slots 0 red, 1 blue, 2 brown, 3 yellow,
                // 4 black and 5 white, matching the slot order of fireOnly through lightOnly.
                result = generateItem(id, R.drawable.item_icon_pearl,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_red_pearl),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(0,10,3),
                        15);
                break;
            case 6103:
                // Slot 1 is raised to (13, 13).
                result = generateItem(id, R.drawable.item_icon_pearl,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_blue_pearl),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(1,10,3),
                        15);
                break;
            case 6104:
                // Slot 3 is raised here, so this case comes before the slot 2 pearl in id order
                // but not in slot order.
                result = generateItem(id, R.drawable.item_icon_pearl,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_yellow_pearl),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(3,10,3),
                        15);
                break;
            case 6105:
                // Slot 2 is raised here.
                result = generateItem(id, R.drawable.item_icon_pearl,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_brown_pearl),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(2,10,3),
                        15);
                break;
            case 6106:
                // Slot 4 is raised here.
                result = generateItem(id, R.drawable.item_icon_pearl,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_black_pearl),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(4,10,3),
                        15);
                break;
            case 6107:
                // Slot 5 is raised here.
                result = generateItem(id, R.drawable.item_icon_pearl,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_white_pearl),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(5,10,3),
                        15);
                break;
            //---------------------------------------------------------------------
            //Ring
            case 6201:
                // Rings use ids 6201–6207 and, like pearls, pass a null base array.
                // elementalAll(5) gives six Elemental(5, 5), and this entry passes material id
                // 100013.
                result = generateItem(id, R.drawable.item_icon_ring,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_ring),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(5),
                        15,
                        100013);
                break;
            case 6202:
                // elementalAll(0, 20, 5) gives slot 0 Elemental(25, 25) and the rest Elemental(5,
                // 5). The named rings follow the same slots as fireOnly through lightOnly.
                result = generateItem(id, R.drawable.item_icon_ring,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_fire_ring),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(0,20,5),
                        15);
                break;
            case 6203:
                // Slot 1 becomes (25, 25).
                result = generateItem(id, R.drawable.item_icon_ring,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_ice_ring),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(1,20,5),
                        15);
                break;
            case 6204:
                // Slot 3 becomes (25, 25), matching thunderOnly's slot.
                result = generateItem(id, R.drawable.item_icon_ring,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_thunder_ring),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(3,20,5),
                        15);
                break;
            case 6205:
                // Slot 2 becomes (25, 25), matching earthOnly's slot.
                result = generateItem(id, R.drawable.item_icon_ring,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_earth_ring),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(2,20,5),
                        15);
                break;
            case 6206:
                // Slot 4 becomes (25, 25).
                result = generateItem(id, R.drawable.item_icon_ring,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_dark_ring),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(4,20,5),
                        15);
                break;
            case 6207:
                // Slot 5 becomes (25, 25).
                result = generateItem(id, R.drawable.item_icon_ring,
                        saveBonus,
                        loadString(context, R.string.equip_item_name_light_ring),
                        "",
                        10,
                        null,
                        null,
                        elementalAll(5,20,5),
                        15);
                break;
            default:
                // An unmatched id is only logged at error level. No exception is thrown, and
                // result stays null for the caller to check.
                Log.e("EquipItemLibary", "Unknown itemId...ID: " + id);

        }

        return result;
    }

    /**
     * Ten-argument form for entries without a material. It forwards -1 as materialId.
     */
    public static EquipItem generateItem(int itemId,
                                         int image,
                                         int saveBonus,
                                         String name,
                                         String description,
                                         int remaining,
                                         int[] hpApEffect, int[] baseEffect,
                                         Elemental[] elementalEffect,
                                         int weight) {
        return generateItem(itemId,image,saveBonus,name,description,remaining,hpApEffect,baseEffect,elementalEffect,weight, -1);
    }

    /**
     * Turns fixed catalogue stats into an EquipItem, after spending saveBonus in two passes. Whole
     * steps of GameLevelLogic's per-step cost go to random base slots, then the leftover points
     * each go to remaining or weight. For example, with a step cost of 3, a saveBonus of 7 spends
     * two steps (7 → 4 → 1) on base increments, and the last point is rolled for remaining or
     * weight.
     */
    public static EquipItem generateItem(int itemId,
                                         int image,
                                         int saveBonus,
                                         String name,
                                         String description,
                                         int remaining,
                                         int[] hpApEffect, int[] baseEffect,
                                         Elemental[] elementalEffect,
                                         int weight,
                                         int materialId) {


        int type;
        boolean isWeapon;

        // Both values come only from the id's numeric band, never from the stat arrays passed in.
        type = getType(itemId);
        isWeapon = isWeapon(itemId);

        // Fetched once, so every step in the first loop uses the same cost.
        int bonusPerUp = GameLevelLogic.getRequiredBonusPerBaseEffectUp();

        // spend whole bonus steps on random base effect increases
        for (; saveBonus >= bonusPerUp; ) {
            // Increments a random slot of the array it was given, in place. Each catalogue case
            // builds a fresh array, so no two items share slots. A caller passing its own array
            // will find it changed after the call.
            if (baseEffect != null) {
                // The random value is used directly as an index into the five-slot array, so the
                // same slot can be hit more than once.
                int r = CalUtil.getRandomIntValue(baseEffect.length);
                baseEffect[r]++;
                saveBonus -= bonusPerUp;
            } else if (elementalEffect != null) {
                // With no base array, each step is still subtracted so the loop ends. The
                // Elemental array is never raised here; the points are used up without any stat
                // change.
                saveBonus -= bonusPerUp;
            } else {
                // Null base and null Elemental arrays take the same path as the branch above: the
                // step is used up with no effect.
                saveBonus -= bonusPerUp;
            }

        }

        // spend the rest randomly on remaining or weight
        for (; saveBonus > 0; saveBonus--) {

            boolean increaseRemaining = false;

            // Only rolls above 50 choose remaining. Any roll of 50 or below lowers weight instead.
            if (CalUtil.getRandomIntValue(100) > 50) {
                increaseRemaining = true;
            }

            if (increaseRemaining) {
                // The increase per point comes from GameLevelLogic, not from the item.
                remaining += GameLevelLogic.getIncreaseAmountOnRemaining();
            } else {
                // Weight is reduced without a lower bound here, so many leftover points on a light
                // item can push weight to zero or below.
                weight -= GameLevelLogic.getReducingAmountOnWeight();
            }
        }


        // The two fixed arguments after weight are the same for every item built here. materialId,
        // the weapon flag and the three effect arrays, with base possibly incremented, follow
        // them.
        EquipItem result = new EquipItem(
                itemId,
                image, type, name, description, remaining, weight, 0, -1, materialId, isWeapon, hpApEffect,
                baseEffect, elementalEffect);

        return result;
    }

    /**
     * Maps an id to a slot type by fixed numeric bands, using inclusive upper limits.
     */
    public static int getType(int itemId) {

        int result = -1;

        // The checks run from the lowest band up, and the first match wins. For example, 800 gives
        // -1, 1000 gives -2, 1001 gives -1 (shield), 6000 gives E.LEG and 6001 gives 6. Ids of
        // zero or below fall into the first branch and get -1. Ids above 10000 match no branch and
        // keep the initial -1.
        if (itemId <= 1000) {
            // WEAPON
            result = (itemId <= 800) ? -1 : -2;
        } else if (itemId <= 2000) {
            // SHIELD
            result = -1;
        } else if (itemId <= 3000) {
            // HEAD
            result = E.HEAD;
        } else if (itemId <= 4000) {
            // BODY
            result = E.BODY;
        } else if (itemId <= 5000) {
            // ARM
            result = E.ARM;
        } else if (itemId <= 6000) {
            // LEG
            result = E.LEG;
        } else if (itemId <= 10000) {
            // ACCESSORY
            result = 6;
        }

        return result;
    }

    public static boolean isWeapon(int itemId) {

        // Uses the same 1000 threshold as getType's first branch, so every id that getType treats
        // as weapon-band, including zero and negative ids, returns true.
        boolean result = (itemId <= 1000 ? true : false);

        return result;
    }


    /**
     * Every base builder returns a new five-element array. Java zero-fills int arrays, so any slot
     * not named stays 0; aOnly(3) is {3,0,0,0,0}.
     */
    public static int[] aOnly(int a) {

        int[] base = new int[5];
        base[0] = a;
        return base;
    }

    /**
     * Sets slot 1 only. This is the builder used by every shield and body-part entry.
     */
    public static int[] gOnly(int g) {

        int[] base = new int[5];
        base[1] = g;
        return base;
    }

    /**
     * Sets slot 2 only.
     */
    public static int[] sOnly(int s) {

        int[] base = new int[5];
        base[2] = s;
        return base;
    }

    /**
     * Sets slot 3 only.
     */
    public static int[] tOnly(int t) {

        int[] base = new int[5];
        base[3] = t;
        return base;
    }

    /**
     * Sets slot 4 only.
     */
    public static int[] lOnly(int l) {

        int[] base = new int[5];
        base[4] = l;
        return base;
    }

    /**
     * Fills all five slots with the same value; baseAll(1) gives {1,1,1,1,1}.
     */
    public static int[] baseAll(int l) {

        int[] base = new int[5];
        base[0] = l;
        base[1] = l;
        base[2] = l;
        base[3] = l;
        base[4] = l;
        return base;
    }

    /**
     * The parameters a, g, s, t, l map positionally to slots 0–4. Negative values are stored as
     * given, as in the axe entries.
     */
    public static int[] base(int a, int g, int s, int t, int l) {

        int[] base = new int[5];
        base[0] = a;
        base[1] = g;
        base[2] = s;
        base[3] = t;
        base[4] = l;

        return base;
    }

    /**
     * Every Elemental builder returns six entries with none left null: the chosen slot gets (a, g)
     * and the others get new Elemental(0, 0). Slot 0 is the one fireOnly fills.
     */
    public static Elemental[] fireOnly(int a, int g) {

        Elemental[] base = new Elemental[6];
        base[0] = new Elemental(a, g);
        base[1] = new Elemental(0, 0);
        base[2] = new Elemental(0, 0);
        base[3] = new Elemental(0, 0);
        base[4] = new Elemental(0, 0);
        base[5] = new Elemental(0, 0);

        return base;
    }

    /**
     * Fills slot 1.
     */
    public static Elemental[] iceOnly(int a, int g) {

        Elemental[] base = new Elemental[6];
        base[0] = new Elemental(0, 0);
        base[1] = new Elemental(a, g);
        base[2] = new Elemental(0, 0);
        base[3] = new Elemental(0, 0);
        base[4] = new Elemental(0, 0);
        base[5] = new Elemental(0, 0);

        return base;
    }

    /**
     * Fills slot 2.
     */
    public static Elemental[] earthOnly(int a, int g) {

        Elemental[] base = new Elemental[6];
        base[0] = new Elemental(0, 0);
        base[1] = new Elemental(0, 0);
        base[2] = new Elemental(a, g);
        base[3] = new Elemental(0, 0);
        base[4] = new Elemental(0, 0);
        base[5] = new Elemental(0, 0);

        return base;
    }

    /**
     * Fills slot 3.
     */
    public static Elemental[] thunderOnly(int a, int g) {

        Elemental[] base = new Elemental[6];
        base[0] = new Elemental(0, 0);
        base[1] = new Elemental(0, 0);
        base[2] = new Elemental(0, 0);
        base[3] = new Elemental(a, g);
        base[4] = new Elemental(0, 0);
        base[5] = new Elemental(0, 0);

        return base;
    }

    /**
     * Fills slot 4.
     */
    public static Elemental[] darkOnly(int a, int g) {

        Elemental[] base = new Elemental[6];
        base[0] = new Elemental(0, 0);
        base[1] = new Elemental(0, 0);
        base[2] = new Elemental(0, 0);
        base[3] = new Elemental(0, 0);
        base[4] = new Elemental(a, g);
        base[5] = new Elemental(0, 0);

        return base;
    }

    /**
     * Fills slot 5.
     */
    public static Elemental[] lightOnly(int a, int g) {

        Elemental[] base = new Elemental[6];
        base[0] = new Elemental(0, 0);
        base[1] = new Elemental(0, 0);
        base[2] = new Elemental(0, 0);
        base[3] = new Elemental(0, 0);
        base[4] = new Elemental(0, 0);
        base[5] = new Elemental(a, g);

        return base;
    }

    public static Elemental[] elementalAll(int p) {

        // Passes the single value as both arguments, so elementalAll(3) gives six Elemental(3, 3).
        return elementalAll(p,p);
    }


    public static Elemental[] elementalAll(int a, int g) {

        // Creates a separate Elemental for each of the six slots rather than sharing one instance
        // across them.
        Elemental[] base = new Elemental[6];
        base[0] = new Elemental(a, g);
        base[1] = new Elemental(a, g);
        base[2] = new Elemental(a, g);
        base[3] = new Elemental(a, g);
        base[4] = new Elemental(a, g);
        base[5] = new Elemental(a, g);

        return base;
    }

    /**
     * i selects the boosted slot, b is the boost, and e is the base given to every slot. For
     * example, elementalAll(1, 20, 5) gives slot 1 Elemental(25, 25) and the others Elemental(5,
     * 5). If i is outside 0–5, no slot matches and all six get (e, e).
     */
    public static Elemental[] elementalAll(int i, int b, int e) {

        Elemental[] base = new Elemental[6];
        for ( int j = 0 ;j < 6 ; j++){

            if ( j == i){
                base[j] = new Elemental(e+b, e+b);
            }
            else {
                base[j] = new Elemental(e, e);
            }
        }
        return base;
    }

    private static String loadString(Context context, int stringId) {
        // Resolves the localized text through Android resources. The context must be non-null, and
        // an id with no matching string resource makes getString throw instead of returning a
        // value.
        return context.getString(stringId);
    }
}
