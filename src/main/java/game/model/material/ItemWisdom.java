/*
 * Describes a craftable target: an item or equipment id, a type code, a list of MaterialWisdom
 * entries and a minimum level. Type codes fall into four categories: item, weapon, protective
 * gear, and anything else as accessory. The static helpers map those categories to and from the
 * index of a selection list whose labels come from string resources in that same order.
 * getAssociatedItem uses the category to choose which library builds the item.
 */
package game.model.material;

import android.content.Context;

import game.activity.R;
import game.constant.IW;
import game.data.EquipItemLibrary;
import game.data.ItemLibrary;
import game.model.item.Item;

import java.util.ArrayList;
import java.util.List;

public class ItemWisdom {

    private int itemId;

    private int type;

    private List<MaterialWisdom> wisdomList;
    private int minLevel;

    /**
     * Set to false by the constructor; this class offers only a getter for it.
     */
    private boolean isUnlocked;

    public ItemWisdom(int itemId, int type, List<MaterialWisdom> wisdomList, int minLevel) {
        this.itemId = itemId;
        this.type = type;
        this.wisdomList = wisdomList;
        this.minLevel = minLevel;
        this.isUnlocked = false;
    }

    public int getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so changes made through it reach
     * this object.
     */
    public List<MaterialWisdom> getWisdomList() {
        return wisdomList;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public boolean isItem() {
        return this.type == IW.TYPE_ITEM;
    }

    public boolean isWeapon() {
        return this.type == IW.TYPE_WEAPON_AXE || this.type == IW.TYPE_WEAPON_BOW || this.type == IW.TYPE_WEAPON_DAGGER
                || this.type == IW.TYPE_WEAPON_SPEAR || this.type == IW.TYPE_WEAPON_ROD || this.type == IW.TYPE_WEAPON_SWORD
                || this.type == IW.TYPE_WEAPON_BOOK;
    }

    public boolean isProtectiveGear() {
        return this.type == IW.TYPE_PROTECTIVE_GEAR_ARM || this.type == IW.TYPE_PROTECTIVE_GEAR_BODY || this.type == IW.TYPE_PROTECTIVE_GEAR_HEAD
                || this.type == IW.TYPE_PROTECTIVE_GEAR_LEG || this.type == IW.TYPE_PROTECTIVE_GEAR_SHIELD;
    }

    /**
     * Labels are in selection-index order (item 0, weapon 1, protective gear 2, accessory 3), the
     * same order getSelectionIndexFromType and getTypeFromSelectionIndex use.
     */
    public static String[] getAvailableTargetTypeArray(Context c) {
        String[] targetTypeArray = {c.getString(R.string.item_wisdom_type_item),
                c.getString(R.string.item_wisdom_type_weapon),
                c.getString(R.string.item_wisdom_type_protective_gear),
                c.getString(R.string.item_wisdom_type_accessory)};
        return targetTypeArray;
    }

    /**
     * Any type that is not item, weapon or protective gear falls to index 3, so an unknown code
     * shows as accessory.
     */
    public int getSelectionIndexFromType() {

        if (this.type == IW.TYPE_ITEM) {
            return 0;
        } else if (isWeapon()) {
            return 1;
        } else if (isProtectiveGear()) {
            return 2;
        } else {
            return 3;
        }
    }

    public static List<String> getAvailableTargetTypeList(Context c) {
        List<String> targetTypeList = new ArrayList<>();
        targetTypeList.add(c.getString(R.string.item_wisdom_type_item));
        targetTypeList.add(c.getString(R.string.item_wisdom_type_weapon));
        targetTypeList.add(c.getString(R.string.item_wisdom_type_protective_gear));
        targetTypeList.add(c.getString(R.string.item_wisdom_type_accessory));
        return targetTypeList;
    }

    /**
     * Index 0 gives 1, 1 gives 100 and 2 gives 1000; every other value, including negative and
     * out-of-range indices, gives 10000.
     */
    public static int getTypeFromSelectionIndex(int selectionIndex) {
        if (selectionIndex == 0) {
            return 1;
        } else if (selectionIndex == 1) {
            return 100;
        } else if (selectionIndex == 2) {
            return 1000;
        } else {
            return 10000;
        }
    }

    /**
     * Plain items come from ItemLibrary with 1 as the last argument; every other type, whether
     * weapon, gear or accessory, goes to EquipItemLibrary with 0.
     */
    public Item getAssociatedItem(Context context) {
        if (isItem()) {
            return ItemLibrary.getItem(context, this.itemId, 1);
        } else {
            return EquipItemLibrary.getEquipItem(context, this.itemId, 0);
        }
    }

    /**
     * Codes 100 to 107 map to weapon, 1000 to 1005 to protective gear, 10000 to accessory and 1 to
     * item; any other code returns the empty string.
     */
    public String getTypeStringFromType(Context c) {
        String typeString = "";

        switch (type) {
            case 10000:
                typeString = c.getString(R.string.item_wisdom_type_accessory);
                break;
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
                typeString = c.getString(R.string.item_wisdom_type_protective_gear);
                break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
                typeString = c.getString(R.string.item_wisdom_type_weapon);
                break;
            case 1:
                typeString = c.getString(R.string.item_wisdom_type_item);
                break;
            default:
                break;
        }

        return typeString;
    }
}
