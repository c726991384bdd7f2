/*
 * Static lookup tables for learnable recipes in three categories: general items, equipment and
 * accessories. Each category has an id array, a switch that builds an ItemWisdom for one id, and a
 * switch that builds that id's list of MaterialWisdom pairs. The getAllLearnable methods walk
 * their id array in order, build each entry through the matching switch, and keep those whose
 * getMinLevel() is at most the given level; getAllLearnableWisdom joins the three results. No
 * state is kept between calls, because every array, list and object is created anew on each call,
 * so call order does not matter and callers may modify what they get back. The same number can
 * name different entries in different categories, so an id only means something together with the
 * method it is passed to.
 */
package game.data;

import android.util.Log;

import game.model.material.ItemWisdom;
import game.model.material.MaterialWisdom;

import java.util.ArrayList;
import java.util.List;

/**
 * Wisdom으로 배울 수 있는 아이템과 필요한 재료 정보를 관리한다.
 */
public class ItemWisdomLibrary {

    // 주어진 레벨에서 배울 수 있는 모든 Wisdom (아이템, 장비, 장신구)
    public static List<ItemWisdom> getAllLearnableWisdom(int level) {
        // Builds a new list on every call and fills it from the three category filters using the
        // same level. When no entry in any category passes its filter, the result is an empty
        // list, not null.
        List<ItemWisdom> allLearnableWisdomList = new ArrayList<>();
        // Appends in a fixed order: all general items first, then equipment, then accessories,
        // each block in its id-array order. Entries are not sorted by id or level, and the same id
        // can occur in more than one block; for example, 1 is both a general-item id and an
        // equipment id.
        allLearnableWisdomList.addAll(getAllLearnableItemWisdom(level));
        allLearnableWisdomList.addAll(getAllLearnableEquipItemWisdom(level));
        allLearnableWisdomList.addAll(getAllLearnableAccessoryItemWisdom(level));
        // Nothing in this class keeps a reference to the returned list, so the caller owns it.
        return allLearnableWisdomList;
    }

    // 아이템 Wisdom
    public static int[] getItemIdsForWisdomLearning() {
        // Returns a newly allocated array on each call, so a caller may change it without
        // affecting later calls. The 55 ids are not sorted, and their order becomes the order of
        // the filtered result. Each id here has a case in getItemWisdom, so adding an id means
        // adding a case there too, and also one in getMaterialWisdomList if the recipe should not
        // be empty.
        return new int[] {
                1, 2, 201, 1001, 9000, 9001, 9500, 9501, 55, 51, 52, 53, 54,
                60, 1000, 3, 4, 5, 1002, 100, 101, 110, 111, 4000, 4001, 4002,
                4010, 4011, 4012, 4020, 4021, 4022, 4030, 4031, 4032, 4040, 4041, 4042,
                2000, 2001, 2002, 3000, 3001, 3002, 3100, 3101, 3102, 11000, 11001, 11002, 1003, 1004, 1005, 20000, 6
        };
    }
    /**
     * Filters the general-item table by level. It visits the ids in array order, builds each entry
     * through getItemWisdom and keeps it when level >= getMinLevel(). There is no range check on
     * level, so any int is accepted and only the comparison decides.
     */
    public static List<ItemWisdom> getAllLearnableItemWisdom(int level) {
        List<ItemWisdom> allLearnableItemWisdomList = new ArrayList<>();
        // Taken from the accessor rather than from a shared constant, so this local copy belongs
        // to this call alone.
        final int[] ITEM_IDS_FOR_WISDOM = getItemIdsForWisdomLearning();
        for (int id : ITEM_IDS_FOR_WISDOM) {
            // Each iteration builds a new ItemWisdom and a new material list. Nothing is cached,
            // so the work repeats in full on every call.
            ItemWisdom item = getItemWisdom(id);
            // The bound is inclusive: with level 5, an entry whose getMinLevel() returns 5 is kept
            // and one returning 6 is dropped. The lookup result is used without a null check, so
            // every id in the array must have a case in getItemWisdom.
            if (level >= item.getMinLevel()) {
                allLearnableItemWisdomList.add(item);
            }
        }
        return allLearnableItemWisdomList;
    }
    /**
     * Maps a general-item id to a newly built ItemWisdom. Each case passes that same id to
     * getMaterialWisdomList, so an item's recipe is always looked up under its own id. Unknown ids
     * are logged and give null instead of throwing.
     */
    public static ItemWisdom getItemWisdom(int itemId) {
        ItemWisdom item;
        // Every case passes 1 as the second constructor argument. The fourth argument is the only
        // number that varies per id, ranging from 1 to 25 in this table.
        switch (itemId) {
            case 1: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 1); break;
            case 2: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 3); break;
            case 3: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 3); break;
            case 4: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 2); break;
            case 5: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 6); break;
            case 6: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 4); break;
            case 51: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 1); break;
            case 52: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 8); break;
            case 53: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 4); break;
            case 54: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 4); break;
            case 55: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 5); break;
            case 60: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 12); break;
            case 100: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 5); break;
            case 101: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 15); break;
            case 110: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 5); break;
            case 111: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 15); break;
            case 201: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 12); break;
            case 1000: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 2); break;
            case 1001: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 15); break;
            case 1002: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 8); break;
            case 1003: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 1); break;
            case 1004: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 5); break;
            case 1005: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 8); break;
            // Ids 2000 to 2002 have no case in getMaterialWisdomList, so their entries are built
            // with an empty material list and no log is written for that.
            case 2000: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 15); break;
            case 2001: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 20); break;
            case 2002: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 25); break;
            case 3000: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 10); break;
            case 3001: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 15); break;
            case 3002: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 20); break;
            case 3100: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 5); break;
            case 3101: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 10); break;
            case 3102: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 15); break;
            case 4000: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 5); break;
            case 4001: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 10); break;
            case 4002: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 15); break;
            case 4010: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 4); break;
            case 4011: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 9); break;
            case 4012: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 14); break;
            case 4020: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 6); break;
            case 4021: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 11); break;
            case 4022: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 16); break;
            case 4030: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 7); break;
            case 4031: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 12); break;
            case 4032: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 17); break;
            case 4040: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 5); break;
            case 4041: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 8); break;
            case 4042: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 12); break;
            case 9000: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 6); break;
            case 9001: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 12); break;
            case 9500: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 6); break;
            case 9501: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 12); break;
            case 11000: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 8); break;
            case 11001: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 12); break;
            case 11002: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 16); break;
            case 20000: item = new ItemWisdom(itemId, 1, getMaterialWisdomList(itemId), 11); break;
            // Unlisted ids are reported through Log.e with the method name as tag. The early
            // return of null is also what keeps item definitely assigned at the final return, as
            // Java requires.
            default:
                Log.e("getItemWisdom", "Unknown ID: " + itemId);
                return null;
        }
        return item;
    }

    // 장비 Wisdom
    public static int[] getEquipItemIdsForWisdomLearning() {
        // Returns a new array of 62 equipment ids on each call, not sorted (the 801 series sits
        // between 205 and 301). These numbers are also general-item ids: 1 to 5, 101, 201, 1001 to
        // 1005, 2001, 2002, 3001, 3002, 4001 and 4002. They must therefore be passed only to the
        // equipment lookups to get equipment entries.
        return new int[] {
                1, 2, 3, 4, 5, 101, 102, 103, 104, 105, 106, 201, 202, 203, 204, 205, 801, 802, 803, 804, 805, 301, 302, 303, 310, 311, 312, 313, 320, 401, 410, 411, 412, 413,
                501, 502, 503, 1001, 1002, 1003, 1004, 1005, 2001, 2002, 2003, 2004, 2005, 3001, 3002, 3003, 3004, 3005, 4001, 4002, 4003, 4004, 4005, 5001, 5002, 5003, 5004, 5005
        };
    }
    /**
     * Applies the same level filter as the general-item version, but walks the equipment ids
     * through getEquipItemWisdom. The resulting list keeps array order.
     */
    public static List<ItemWisdom> getAllLearnableEquipItemWisdom(int level) {
        List<ItemWisdom> allLearnableItemWisdomList = new ArrayList<>();
        final int[] ITEM_IDS_FOR_WISDOM = getEquipItemIdsForWisdomLearning();
        for (int id : ITEM_IDS_FOR_WISDOM) {
            ItemWisdom item = getEquipItemWisdom(id);
            // 정의되지 않은 ID는 null이므로 건너뛴다.
            if (item != null) {
                // The bound is inclusive: at level 10, an entry whose getMinLevel() returns 10 is
                // included and one returning 11 is not.
                if (level >= item.getMinLevel()) {
                    allLearnableItemWisdomList.add(item);
                }
            }
        }
        return allLearnableItemWisdomList;
    }
    /**
     * Maps an equipment id to a new ItemWisdom whose materials come from
     * getEquipMaterialWisdomList under the same id. The cases are grouped by id series, and the
     * second constructor argument is shared within each series.
     */
    public static ItemWisdom getEquipItemWisdom(int itemId) {
        ItemWisdom item;
        switch (itemId) {
            // Ids 1 to 5, 101 to 106, 201 to 205 and 801 to 805 all pass 101 as the second
            // argument, so four series share one value. Within each series the fourth argument
            // rises with the id; for ids 1 to 5 it is 3, 6, 10, 14, 20.
            case 1: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 3); break;
            case 2: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 6); break;
            case 3: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 10); break;
            case 4: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 14); break;
            case 5: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 20); break;

            case 101: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 1); break;
            case 102: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 3); break;
            case 103: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 5); break;
            case 104: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 9); break;
            case 105: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 14); break;
            case 106: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 18); break;

            case 201: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 10); break;
            case 202: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 14); break;
            case 203: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 17); break;
            case 204: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 22); break;
            case 205: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 25); break;

            case 801: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 4); break;
            case 802: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 8); break;
            case 803: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 12); break;
            case 804: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 17); break;
            case 805: item = new ItemWisdom(itemId, 101, getEquipMaterialWisdomList(itemId), 22); break;

            // The 300 series passes 105. Ids 310, 311 and 312 share the fourth argument 15 and
            // differ only in their material lists.
            case 301: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 4); break;
            case 302: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 8); break;
            case 303: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 12); break;
            case 310: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 15); break;
            case 311: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 15); break;
            case 312: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 15); break;
            case 313: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 20); break;
            case 320: item = new ItemWisdom(itemId, 105, getEquipMaterialWisdomList(itemId), 25); break;

            // The 400 series passes 106. Ids 410 to 413 all use 16 and, like 310 to 313, differ
            // only by one material pair.
            case 401: item = new ItemWisdom(itemId, 106, getEquipMaterialWisdomList(itemId), 13); break;
            case 410: item = new ItemWisdom(itemId, 106, getEquipMaterialWisdomList(itemId), 16); break;
            case 411: item = new ItemWisdom(itemId, 106, getEquipMaterialWisdomList(itemId), 16); break;
            case 412: item = new ItemWisdom(itemId, 106, getEquipMaterialWisdomList(itemId), 16); break;
            case 413: item = new ItemWisdom(itemId, 106, getEquipMaterialWisdomList(itemId), 16); break;

            // The 500 series passes 107, with fourth arguments 10, 15 and 20.
            case 501: item = new ItemWisdom(itemId, 107, getEquipMaterialWisdomList(itemId), 10); break;
            case 502: item = new ItemWisdom(itemId, 107, getEquipMaterialWisdomList(itemId), 15); break;
            case 503: item = new ItemWisdom(itemId, 107, getEquipMaterialWisdomList(itemId), 20); break;

            // From here on, the second argument follows the thousands digit of the id: 1001–1005
            // pass 1001, 2001–2005 pass 1002, 3001–3005 pass 1003, 4001–4005 pass 1004 and
            // 5001–5005 pass 1005.
            case 1001: item = new ItemWisdom(itemId, 1001, getEquipMaterialWisdomList(itemId), 2); break;
            case 1002: item = new ItemWisdom(itemId, 1001, getEquipMaterialWisdomList(itemId), 5); break;
            case 1003: item = new ItemWisdom(itemId, 1001, getEquipMaterialWisdomList(itemId), 8); break;
            case 1004: item = new ItemWisdom(itemId, 1001, getEquipMaterialWisdomList(itemId), 14); break;
            case 1005: item = new ItemWisdom(itemId, 1001, getEquipMaterialWisdomList(itemId), 18); break;

            case 2001: item = new ItemWisdom(itemId, 1002, getEquipMaterialWisdomList(itemId), 1); break;
            case 2002: item = new ItemWisdom(itemId, 1002, getEquipMaterialWisdomList(itemId), 4); break;
            case 2003: item = new ItemWisdom(itemId, 1002, getEquipMaterialWisdomList(itemId), 8); break;
            case 2004: item = new ItemWisdom(itemId, 1002, getEquipMaterialWisdomList(itemId), 13); break;
            case 2005: item = new ItemWisdom(itemId, 1002, getEquipMaterialWisdomList(itemId), 20); break;

            case 3001: item = new ItemWisdom(itemId, 1003, getEquipMaterialWisdomList(itemId), 1); break;
            case 3002: item = new ItemWisdom(itemId, 1003, getEquipMaterialWisdomList(itemId), 4); break;
            case 3003: item = new ItemWisdom(itemId, 1003, getEquipMaterialWisdomList(itemId), 9); break;
            case 3004: item = new ItemWisdom(itemId, 1003, getEquipMaterialWisdomList(itemId), 14); break;
            case 3005: item = new ItemWisdom(itemId, 1003, getEquipMaterialWisdomList(itemId), 19); break;

            case 4001: item = new ItemWisdom(itemId, 1004, getEquipMaterialWisdomList(itemId), 3); break;
            case 4002: item = new ItemWisdom(itemId, 1004, getEquipMaterialWisdomList(itemId), 6); break;
            case 4003: item = new ItemWisdom(itemId, 1004, getEquipMaterialWisdomList(itemId), 10); break;
            case 4004: item = new ItemWisdom(itemId, 1004, getEquipMaterialWisdomList(itemId), 15); break;
            case 4005: item = new ItemWisdom(itemId, 1004, getEquipMaterialWisdomList(itemId), 23); break;

            case 5001: item = new ItemWisdom(itemId, 1005, getEquipMaterialWisdomList(itemId), 2); break;
            case 5002: item = new ItemWisdom(itemId, 1005, getEquipMaterialWisdomList(itemId), 4); break;
            case 5003: item = new ItemWisdom(itemId, 1005, getEquipMaterialWisdomList(itemId), 9); break;
            case 5004: item = new ItemWisdom(itemId, 1005, getEquipMaterialWisdomList(itemId), 14); break;
            case 5005: item = new ItemWisdom(itemId, 1005, getEquipMaterialWisdomList(itemId), 22); break;
            // Unknown ids are logged under the method name and yield null, which
            // getAllLearnableEquipItemWisdom skips. Every id in the equipment array has a case
            // above, so that path is reached only by direct callers passing other ids.
            default:
                Log.e("getEquipItemWisdom", "Unknown ID: " + itemId);
                return null;
        }
        return item;
    }

    // 장신구 Wisdom
    public static int[] getAccessoryItemIdsForWisdomLearning() {
        // Returns a new array of 28 accessory ids in four series of seven: 6001–6007, 6011–6017,
        // 6101–6107 and 6201–6207. The trailing comma is allowed in a Java array initialiser and
        // adds no element.
        return new int[] {
                6001, 6002, 6003, 6004, 6005, 6006, 6007, 6011, 6012, 6013, 6014, 6015, 6016, 6017,
                6101, 6102, 6103, 6104, 6105, 6106, 6107, 6201, 6202, 6203, 6204, 6205, 6206, 6207,
        };
    }
    /**
     * Level filter for accessories, in array order. Like the general-item version, it calls
     * getMinLevel() without a null check, so each accessory id needs a case in
     * getAccessoryItemWisdom; all 28 ids have one.
     */
    public static List<ItemWisdom> getAllLearnableAccessoryItemWisdom(int level) {
        List<ItemWisdom> allLearnableItemWisdomList = new ArrayList<>();
        final int[] ITEM_IDS_FOR_WISDOM = getAccessoryItemIdsForWisdomLearning();
        for (int id : ITEM_IDS_FOR_WISDOM) {
            ItemWisdom item = getAccessoryItemWisdom(id);
            // The bound is inclusive: an entry whose getMinLevel() equals level counts as
            // learnable.
            if (level >= item.getMinLevel()) {
                allLearnableItemWisdomList.add(item);
            }
        }
        return allLearnableItemWisdomList;
    }
    /**
     * Maps an accessory id to a new ItemWisdom with materials from getAccessoryMaterialWisdomList
     * under the same id. Every case passes 10000 as the second argument, so only the fourth
     * argument and the material list vary.
     */
    public static ItemWisdom getAccessoryItemWisdom(int itemId) {
        ItemWisdom item;
        switch (itemId) {
            // Ids 6003 to 6007 share the fourth argument 7 and differ only in the second material
            // pair of their lists.
            case 6001: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 3); break;
            case 6002: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 5); break;
            case 6003: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 7); break;
            case 6004: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 7); break;
            case 6005: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 7); break;
            case 6006: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 7); break;
            case 6007: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 7); break;

            // In 6011–6017 the fourth argument rises to 10, 12 and 15. Their material lists use
            // 100012 where 6002–6007 use 100011, and give the 10100–10105 ids the value 5 instead
            // of 3.
            case 6011: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 10); break;
            case 6012: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 12); break;
            case 6013: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 15); break;
            case 6014: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 15); break;
            case 6015: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 15); break;
            case 6016: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 15); break;
            case 6017: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 15); break;


            // 6101 has exactly the same material list as 6001 but a different fourth argument (8
            // against 3). Ids 6102–6107 draw on the 11000–11005 ids instead of 10100–10105.
            case 6101: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 8); break;
            case 6102: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 10); break;
            case 6103: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 10); break;
            case 6104: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 10); break;
            case 6105: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 10); break;
            case 6106: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 13); break;
            case 6107: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 13); break;

            // 6201 repeats 6011's material list with fourth argument 14. Ids 6202–6207 use 17 or
            // 20 and pair 100013 with the 11000–11005 ids.
            case 6201: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 14); break;
            case 6202: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 17); break;
            case 6203: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 17); break;
            case 6204: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 17); break;
            case 6205: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 17); break;
            case 6206: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 20); break;
            case 6207: item = new ItemWisdom(itemId, 10000, getAccessoryMaterialWisdomList(itemId), 20); break;

            // As in the other two lookups, an unknown id is logged with the method name as tag and
            // returns null.
            default:
                Log.e("getAccessoryItemWisdom", "Unknown ID: " + itemId);
                return null;
        }
        return item;
    }

    /**
     * Returns a new list of MaterialWisdom pairs for a general-item id, in the order written,
     * which is the order a caller sees when iterating. Unlike getItemWisdom, an id with no case is
     * not logged: the switch has no default and the list comes back empty, as happens for 2000,
     * 2001 and 2002.
     */
    public static List<MaterialWisdom> getMaterialWisdomList(int itemId) {
        List<MaterialWisdom> list = new ArrayList<>();
        switch (itemId) {
            // Each MaterialWisdom is built from two ints. First values such as 10–13, 50–54,
            // 1000–1008 and 3000–3008 recur across many recipes, but each case builds its own
            // objects, so editing one case changes only that recipe.
            case 1:
                list.add(new MaterialWisdom(10, 3));
                list.add(new MaterialWisdom(11, 1));
                break;
            // Case 2 uses the same first values as case 1 with larger second values: 5 and 2
            // against 3 and 1.
            case 2:
                list.add(new MaterialWisdom(10, 5));
                list.add(new MaterialWisdom(11, 2));
                break;
            case 3:
                // The negative first value -10 appears in many recipes from here on. This method
                // passes it to MaterialWisdom like any other number and checks no sign.
                list.add(new MaterialWisdom(-10, 2));
                list.add(new MaterialWisdom(53, 3));
                break;
            case 4:
                list.add(new MaterialWisdom(-10, 3));
                list.add(new MaterialWisdom(50, 2));
                break;
            case 5:
                list.add(new MaterialWisdom(-10, 3));
                list.add(new MaterialWisdom(51, 2));
                break;
            // Case 6 has three pairs, with -10 at 6. The first value 1006 appears only in this
            // recipe within this method.
            case 6:
                list.add(new MaterialWisdom(-10, 6));
                list.add(new MaterialWisdom(1006, 2));
                list.add(new MaterialWisdom(50, 1));
                break;

            // Cases 51–54 all start with 10 at 1 or 2 and include 12. Case 53 adds 11 and case 54
            // adds 13, while 55 widens this to five pairs, one of the three longest lists here.
            case 51:
                list.add(new MaterialWisdom(10, 1));
                list.add(new MaterialWisdom(12, 3));
                break;
            case 52:
                list.add(new MaterialWisdom(10, 2));
                list.add(new MaterialWisdom(12, 4));
                break;
            case 53:
                list.add(new MaterialWisdom(10, 2));
                list.add(new MaterialWisdom(11, 1));
                list.add(new MaterialWisdom(12, 2));
                break;
            case 54:
                list.add(new MaterialWisdom(10, 2));
                list.add(new MaterialWisdom(12, 3));
                list.add(new MaterialWisdom(13, 5));
                break;
            case 55:
                list.add(new MaterialWisdom(-10, 2));
                list.add(new MaterialWisdom(10, 2));
                list.add(new MaterialWisdom(12, 2));
                list.add(new MaterialWisdom(13, 1));
                list.add(new MaterialWisdom(53, 1));
                break;
            // Case 60 has the largest second values of the 50–60 group, reaching (12, 10).
            case 60:
                list.add(new MaterialWisdom(10, 5));
                list.add(new MaterialWisdom(11, 5));
                list.add(new MaterialWisdom(12, 10));
                list.add(new MaterialWisdom(13, 5));
                break;

            // In both two-step tiers, -10 goes from 8 to 15. 110 and 111 keep the same first
            // values and only raise the others (3 to 5, 2 to 4), while 100 and 101 switch from 53
            // to 50.
            case 100:
                list.add(new MaterialWisdom(-10, 8));
                list.add(new MaterialWisdom(53, 3));
                break;
            case 101:
                list.add(new MaterialWisdom(-10, 15));
                list.add(new MaterialWisdom(50, 5));
                break;
            case 110:
                list.add(new MaterialWisdom(-10, 8));
                list.add(new MaterialWisdom(1007, 3));
                list.add(new MaterialWisdom(52, 2));
                break;
            case 111:
                list.add(new MaterialWisdom(-10, 15));
                list.add(new MaterialWisdom(1007, 5));
                list.add(new MaterialWisdom(52, 4));
                break;

            // Case 201 reuses 10 and 11 from cases 1 and 2, with second values 8 and 5.
            case 201:
                list.add(new MaterialWisdom(10, 8));
                list.add(new MaterialWisdom(11, 5));
                break;

            case 1000:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(50, 1));
                break;
            // 1001 is the only recipe in this method that lists 1002, which is itself an id of
            // this table. The lookups stay independent, so 1002's own recipe is not expanded into
            // 1001's.
            case 1001:
                list.add(new MaterialWisdom(10, 10));
                list.add(new MaterialWisdom(11, 10));
                list.add(new MaterialWisdom(1002, 1));
                break;
            case 1002:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(53, 2));
                break;
            // Cases 1003–1005 share (-10, 5) and (1008, 3). 1004 adds (1000, 2) and 1005 adds
            // (1003, 2), numbers that are also ids 1000 and 1003 of this table.
            case 1003:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(1008, 3));
                break;
            case 1004:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(1008, 3));
                list.add(new MaterialWisdom(1000, 2));
                break;
            case 1005:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(1008, 3));
                list.add(new MaterialWisdom(1003, 2));
                break;

            // 3000–3002 form a three-step tier. -10 and 1000 scale with the step (3, 6, 9 and 2,
            // 4, 6), while the third pair changes its first value at a constant 2: 3000, then
            // 3007, then 3003. For 3001 this gives (-10, 6), (1000, 4), (3007, 2).
            case 3000:
                list.add(new MaterialWisdom(-10, 3));
                list.add(new MaterialWisdom(1000, 2));
                list.add(new MaterialWisdom(3000, 2));
                break;
            case 3001:
                list.add(new MaterialWisdom(-10, 6));
                list.add(new MaterialWisdom(1000, 4));
                list.add(new MaterialWisdom(3007, 2));
                break;
            case 3002:
                list.add(new MaterialWisdom(-10, 9));
                list.add(new MaterialWisdom(1000, 6));
                list.add(new MaterialWisdom(3003, 2));
                break;

            // 3100–3102 follow the same scaling as 3000–3002, with 1003 in place of 1000 and third
            // first values 3008, 3004 and 3000.
            case 3100:
                list.add(new MaterialWisdom(-10, 3));
                list.add(new MaterialWisdom(1003, 2));
                list.add(new MaterialWisdom(3008, 2));
                break;
            case 3101:
                list.add(new MaterialWisdom(-10, 6));
                list.add(new MaterialWisdom(1003, 4));
                list.add(new MaterialWisdom(3004, 2));
                break;
            case 3102:
                list.add(new MaterialWisdom(-10, 9));
                list.add(new MaterialWisdom(1003, 6));
                list.add(new MaterialWisdom(3000, 2));
                break;

            // 4000–4042 are five families of three tiers. In each family -10 goes 5, 10, 15 and
            // (54, 3) stays fixed, while a family-specific third value (1007, 1000, 1001, 1003,
            // 52) takes the tier number 1, 2, 3. For 4021 the list is (-10, 10), (54, 3), (1001,
            // 2).
            case 4000:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1007, 1));
                break;
            case 4001:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1007, 2));
                break;
            case 4002:
                list.add(new MaterialWisdom(-10, 15));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1007, 3));
                break;

            case 4010:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1000, 1));
                break;
            case 4011:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1000, 2));
                break;
            case 4012:
                list.add(new MaterialWisdom(-10, 15));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1000, 3));
                break;

            case 4020:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1001, 1));
                break;
            case 4021:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1001, 2));
                break;
            case 4022:
                list.add(new MaterialWisdom(-10, 15));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1001, 3));
                break;

            case 4030:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1003, 1));
                break;
            case 4031:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1003, 2));
                break;
            case 4032:
                list.add(new MaterialWisdom(-10, 15));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(1003, 3));
                break;

            // The 4040 family uses 52 as its third first value, the same number that appears in
            // cases 110 and 111.
            case 4040:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(52, 1));
                break;
            case 4041:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(52, 2));
                break;
            case 4042:
                list.add(new MaterialWisdom(-10, 15));
                list.add(new MaterialWisdom(54, 3));
                list.add(new MaterialWisdom(52, 3));
                break;

            // 9000 and 9001 have five pairs each, the longest lists here alongside case 55. 9001
            // raises -10, 10 and 12 from 2 to 5 and doubles the 3008 and 3000 values (1 to 2, 2 to
            // 4).
            case 9000:
                list.add(new MaterialWisdom(-10, 2));
                list.add(new MaterialWisdom(10, 2));
                list.add(new MaterialWisdom(12, 2));
                list.add(new MaterialWisdom(3008, 1));
                list.add(new MaterialWisdom(3000, 2));
                break;
            case 9001:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(10, 5));
                list.add(new MaterialWisdom(12, 5));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3000, 4));
                break;
            // 9500 and 9501 use the same three first values, each at 2 in 9500 and at 5 in 9501.
            case 9500:
                list.add(new MaterialWisdom(-10, 2));
                list.add(new MaterialWisdom(10, 2));
                list.add(new MaterialWisdom(13, 2));
                break;
            case 9501:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(10, 5));
                list.add(new MaterialWisdom(13, 5));
                break;

            // 11000–11002 do not scale as one tier: 11002 has four pairs and a lower -10 value (3)
            // than 11001 (5).
            case 11000:
                list.add(new MaterialWisdom(-10, 3));
                list.add(new MaterialWisdom(3008, 1));
                list.add(new MaterialWisdom(13, 1));
                break;
            case 11001:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(13, 2));
                break;
            case 11002:
                list.add(new MaterialWisdom(-10, 3));
                list.add(new MaterialWisdom(3000, 1));
                list.add(new MaterialWisdom(3003, 3));
                list.add(new MaterialWisdom(1003, 3));
                break;

            // 20000 combines first values that appear in several groups above: -10, 3008, 1007 and
            // 11.
            case 20000:
                list.add(new MaterialWisdom(-10, 5));
                list.add(new MaterialWisdom(3008, 1));
                list.add(new MaterialWisdom(1007, 1));
                list.add(new MaterialWisdom(11, 2));
                break;
        }
        // Always a new list, possibly empty and never null, so callers can iterate over it without
        // checking.
        return list;
    }
    /**
     * Equipment counterpart of getMaterialWisdomList with the same rules: the result is a new list
     * in written order, and an id without a case gives an empty list with no log. Its first values
     * come mainly from 3000–3008, plus a few others such as 10, 52, 4000–4002, 10010 and
     * 11000–11003.
     */
    public static List<MaterialWisdom> getEquipMaterialWisdomList(int itemId) {
        List<MaterialWisdom> list = new ArrayList<>();
        switch (itemId) {
            // Among ids 1 to 5, ids 1 and 2 start with 3001. Ids 3, 4 and 5 are (3008, 2) plus one
            // other first value at 10: 3003, 3002 and 3006.
            case 1:
                list.add(new MaterialWisdom(3001, 5));
                list.add(new MaterialWisdom(3008, 2));
                break;
            case 2:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3004, 3));
                break;
            case 3:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3003, 10));
                break;
            case 4:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3002, 10));
                break;
            case 5:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3006, 10));
                break;

            // 101–106 grow in list length and values. 105 is the only equipment recipe that uses
            // 10010, which the 6102–6107 accessory recipes also use.
            case 101:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 2));
                break;
            case 102:
                list.add(new MaterialWisdom(3001, 4));
                list.add(new MaterialWisdom(3008, 4));
                break;
            case 103:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3004, 2));
                list.add(new MaterialWisdom(3000, 2));
                break;
            case 104:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3004, 4));
                list.add(new MaterialWisdom(3000, 4));
                break;
            case 105:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3007, 3));
                list.add(new MaterialWisdom(10010, 2));
                break;
            case 106:
                list.add(new MaterialWisdom(3008, 5));
                list.add(new MaterialWisdom(3007, 5));
                list.add(new MaterialWisdom(3003, 5));
                break;

            // Among 201–205, only 201 uses 3008 and none uses 3001. 204 and 205 have four pairs
            // each.
            case 201:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3004, 3));
                list.add(new MaterialWisdom(3000, 3));
                break;
            case 202:
                list.add(new MaterialWisdom(3004, 4));
                list.add(new MaterialWisdom(3000, 4));
                list.add(new MaterialWisdom(3007, 5));
                break;
            case 203:
                list.add(new MaterialWisdom(3000, 4));
                list.add(new MaterialWisdom(3007, 5));
                list.add(new MaterialWisdom(3003, 2));
                break;
            case 204:
                list.add(new MaterialWisdom(3004, 3));
                list.add(new MaterialWisdom(3000, 5));
                list.add(new MaterialWisdom(3003, 3));
                list.add(new MaterialWisdom(3002, 3));
                break;
            case 205:
                list.add(new MaterialWisdom(3007, 5));
                list.add(new MaterialWisdom(3003, 5));
                list.add(new MaterialWisdom(3002, 3));
                list.add(new MaterialWisdom(3006, 3));
                break;


            // 301–303 shift from 3001 and 3004 toward 3000 and 3003 as the id grows.
            case 301:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3004, 1));
                break;
            case 302:
                list.add(new MaterialWisdom(3008, 3));
                list.add(new MaterialWisdom(3004, 2));
                list.add(new MaterialWisdom(3000, 1));
                break;
            case 303:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(3003, 1));
                break;
            // 310–313 share (3008, 4) and (3000, 2) and differ only in the third pair. 312 takes
            // 11003 and 313 takes 11002, so the third first values are not in id order.
            case 310:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11000, 1));
                break;
            case 311:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11001, 1));
                break;
            case 312:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11003, 1));
                break;
            case 313:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11002, 1));
                break;
            // 320 uses four different first values, each at 2.
            case 320:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(3003, 2));
                list.add(new MaterialWisdom(3006, 2));
                break;

            // 401 has (3008, 3), (3000, 2), (3007, 1). The 410–413 lists below swap the first pair
            // for (4000, 1) and end with the same 11000, 11001, 11003, 11002 sequence as 310–313.
            case 401:
                list.add(new MaterialWisdom(3008, 3));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(3007, 1));
                break;
            case 410:
                list.add(new MaterialWisdom(4000, 1));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11000, 1));
                break;
            case 411:
                list.add(new MaterialWisdom(4000, 1));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11001, 1));
                break;
            case 412:
                list.add(new MaterialWisdom(4000, 1));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11003, 1));
                break;
            case 413:
                list.add(new MaterialWisdom(4000, 1));
                list.add(new MaterialWisdom(3000, 2));
                list.add(new MaterialWisdom(11002, 1));
                break;

            // 501–503 build on one another through general-item numbers: 502 needs (4001, 1), and
            // 503 needs both (4001, 1) and (4002, 1). 4001 and 4002 are also ids in the
            // general-item table.
            case 501:
                list.add(new MaterialWisdom(52, 3));
                list.add(new MaterialWisdom(10, 2));
                list.add(new MaterialWisdom(3000, 1));
                break;
            case 502:
                list.add(new MaterialWisdom(4001, 1));
                list.add(new MaterialWisdom(52, 5));
                list.add(new MaterialWisdom(3003, 2));
                break;
            case 503:
                list.add(new MaterialWisdom(4001, 1));
                list.add(new MaterialWisdom(4002, 1));
                list.add(new MaterialWisdom(52, 5));
                list.add(new MaterialWisdom(3006, 2));
                break;

            // 801–805 have two pairs each. From 802 on, the first pair is 3008 and the second
            // changes its first value (3004, 3000, 3007, 3003) as its second value rises.
            case 801:
                list.add(new MaterialWisdom(3001, 5));
                list.add(new MaterialWisdom(3008, 3));
                break;
            case 802:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3004, 3));
                break;
            case 803:
                list.add(new MaterialWisdom(3008, 3));
                list.add(new MaterialWisdom(3000, 5));
                break;
            case 804:
                list.add(new MaterialWisdom(3008, 3));
                list.add(new MaterialWisdom(3007, 7));
                break;
            case 805:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3003, 10));
                break;

            // 1001–1005 follow the 801–805 shape until 1005, which has three pairs ending in
            // (3003, 7).
            case 1001:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3008, 3));
                break;
            case 1002:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3004, 3));
                break;
            case 1003:
                list.add(new MaterialWisdom(3008, 4));
                list.add(new MaterialWisdom(3004, 9));
                break;
            case 1004:
                list.add(new MaterialWisdom(3008, 3));
                list.add(new MaterialWisdom(3000, 5));
                break;
            case 1005:
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3004, 2));
                list.add(new MaterialWisdom(3003, 7));
                break;

            // Each of 2001–2005 starts with 3001 at 3 or 2 and pairs it with one other first
            // value: 3008, 3004, 3000, 3007 and 3003 in turn.
            case 2001:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3008, 1));
                break;
            case 2002:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3004, 5));
                break;
            case 2003:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3000, 6));
                break;
            case 2004:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3007, 4));
                break;
            case 2005:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3003, 7));
                break;

            // Each of 3001–3005 starts with 3001. 3004 and 3005 add a third pair, with 3007 at 8
            // and 3003 at 10.
            case 3001:
                list.add(new MaterialWisdom(3001, 6));
                list.add(new MaterialWisdom(3008, 3));
                break;
            case 3002:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3004, 8));
                break;
            case 3003:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3000, 6));
                break;
            case 3004:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 1));
                list.add(new MaterialWisdom(3007, 8));
                break;
            case 3005:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3003, 10));
                break;


            // In 4001–4005, only 4003 has no 3001 pair. 4005, whose fourth argument in
            // getEquipItemWisdom is 23, is (3001, 8), (3008, 4).
            case 4001:
                list.add(new MaterialWisdom(3001, 4));
                list.add(new MaterialWisdom(3008, 4));
                break;
            case 4002:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3004, 5));
                break;
            case 4003:
                list.add(new MaterialWisdom(3008, 3));
                list.add(new MaterialWisdom(3000, 4));
                break;
            case 4004:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3007, 5));
                break;
            case 4005:
                list.add(new MaterialWisdom(3001, 8));
                list.add(new MaterialWisdom(3008, 4));
                break;


            // All of 5001–5005 begin with 3001, and 5003–5005 have three pairs.
            case 5001:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 2));
                break;
            case 5002:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3004, 2));
                break;
            case 5003:
                list.add(new MaterialWisdom(3001, 3));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3004, 4));
                break;
            case 5004:
                list.add(new MaterialWisdom(3001, 1));
                list.add(new MaterialWisdom(3008, 3));
                list.add(new MaterialWisdom(3000, 5));
                break;
            case 5005:
                list.add(new MaterialWisdom(3001, 2));
                list.add(new MaterialWisdom(3008, 2));
                list.add(new MaterialWisdom(3007, 7));
                break;
        }
        // The list is rebuilt on every call, so editing a returned list does not change what the
        // next call returns.
        return list;
    }
    /**
     * Accessory counterpart of the material lookups; it too returns a new list, and an empty one
     * for ids without a case. Four recipes (6001, 6011, 6101, 6201) use -10 and 50–53. Every other
     * case is one pair with value 1 followed by a series-specific first value with value 3 or 5.
     */
    public static List<MaterialWisdom> getAccessoryMaterialWisdomList(int itemId) {
        List<MaterialWisdom> list = new ArrayList<>();
        switch (itemId) {
            // 6001 and 6101 are written out as separate, identical lists, so changing one does not
            // change the other.
            case 6001:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(50, 1));
                list.add(new MaterialWisdom(51, 1));
                list.add(new MaterialWisdom(52, 1));
                list.add(new MaterialWisdom(53, 1));
                break;
            // 6002–6007 share (100011, 1) and step their second first value with the item id as
            // 10100 + (id − 6002). So 6005 takes (10103, 3).
            case 6002:
                list.add(new MaterialWisdom(100011, 1));
                list.add(new MaterialWisdom(10100, 3));
                break;
            case 6003:
                list.add(new MaterialWisdom(100011, 1));
                list.add(new MaterialWisdom(10101, 3));
                break;
            case 6004:
                list.add(new MaterialWisdom(100011, 1));
                list.add(new MaterialWisdom(10102, 3));
                break;
            case 6005:
                list.add(new MaterialWisdom(100011, 1));
                list.add(new MaterialWisdom(10103, 3));
                break;
            case 6006:
                list.add(new MaterialWisdom(100011, 1));
                list.add(new MaterialWisdom(10104, 3));
                break;
            case 6007:
                list.add(new MaterialWisdom(100011, 1));
                list.add(new MaterialWisdom(10105, 3));
                break;

            // 6011 is 6001 with every second value doubled: -10 at 20 and 50–53 at 2.
            case 6011:
                list.add(new MaterialWisdom(-10, 20));
                list.add(new MaterialWisdom(50, 2));
                list.add(new MaterialWisdom(51, 2));
                list.add(new MaterialWisdom(52, 2));
                list.add(new MaterialWisdom(53, 2));
                break;
            // 6012–6017 use 100012 and the same step, 10100 + (id − 6012), at value 5; 6014
            // therefore takes (10102, 5).
            case 6012:
                list.add(new MaterialWisdom(100012, 1));
                list.add(new MaterialWisdom(10100, 5));
                break;
            case 6013:
                list.add(new MaterialWisdom(100012, 1));
                list.add(new MaterialWisdom(10101, 5));
                break;
            case 6014:
                list.add(new MaterialWisdom(100012, 1));
                list.add(new MaterialWisdom(10102, 5));
                break;
            case 6015:
                list.add(new MaterialWisdom(100012, 1));
                list.add(new MaterialWisdom(10103, 5));
                break;
            case 6016:
                list.add(new MaterialWisdom(100012, 1));
                list.add(new MaterialWisdom(10104, 5));
                break;
            case 6017:
                list.add(new MaterialWisdom(100012, 1));
                list.add(new MaterialWisdom(10105, 5));
                break;


            case 6101:
                list.add(new MaterialWisdom(-10, 10));
                list.add(new MaterialWisdom(50, 1));
                list.add(new MaterialWisdom(51, 1));
                list.add(new MaterialWisdom(52, 1));
                list.add(new MaterialWisdom(53, 1));
                break;
            // 6102–6107 share (10010, 1) and take 11000 + (id − 6102) at 3. For example, 6106
            // gives (11004, 3).
            case 6102:
                list.add(new MaterialWisdom(10010, 1));
                list.add(new MaterialWisdom(11000, 3));
                break;
            case 6103:
                list.add(new MaterialWisdom(10010, 1));
                list.add(new MaterialWisdom(11001, 3));
                break;
            case 6104:
                list.add(new MaterialWisdom(10010, 1));
                list.add(new MaterialWisdom(11002, 3));
                break;
            case 6105:
                list.add(new MaterialWisdom(10010, 1));
                list.add(new MaterialWisdom(11003, 3));
                break;
            case 6106:
                list.add(new MaterialWisdom(10010, 1));
                list.add(new MaterialWisdom(11004, 3));
                break;
            case 6107:
                list.add(new MaterialWisdom(10010, 1));
                list.add(new MaterialWisdom(11005, 3));
                break;
            // 6201 repeats 6011's list exactly.
            case 6201:
                list.add(new MaterialWisdom(-10, 20));
                list.add(new MaterialWisdom(50, 2));
                list.add(new MaterialWisdom(51, 2));
                list.add(new MaterialWisdom(52, 2));
                list.add(new MaterialWisdom(53, 2));
                break;
            // 6202–6207 share (100013, 1) and take 11000 + (id − 6202) at 5, so 6207 gives (11005,
            // 5).
            case 6202:
                list.add(new MaterialWisdom(100013, 1));
                list.add(new MaterialWisdom(11000, 5));
                break;
            case 6203:
                list.add(new MaterialWisdom(100013, 1));
                list.add(new MaterialWisdom(11001, 5));
                break;
            case 6204:
                list.add(new MaterialWisdom(100013, 1));
                list.add(new MaterialWisdom(11002, 5));
                break;
            case 6205:
                list.add(new MaterialWisdom(100013, 1));
                list.add(new MaterialWisdom(11003, 5));
                break;
            case 6206:
                list.add(new MaterialWisdom(100013, 1));
                list.add(new MaterialWisdom(11004, 5));
                break;
            case 6207:
                list.add(new MaterialWisdom(100013, 1));
                list.add(new MaterialWisdom(11005, 5));
                break;
        }
        // An id outside these 28 cases, including any general-item or equipment id, gets an empty
        // list.
        return list;
    }
}
