/*
 * Type codes where the hundreds mark the category: integer division by 100 gives 1 for weapons, 10
 * for protective gear and 100 for accessories. The remainder gives the kind. TYPE_ITEM at 1
 * divides to 0, and -1 means no filter.
 */
package game.constant;

public class IW {
    public static final int TYPE_NO_FILTER               = -1;
    public static final int TYPE_ITEM                    = 1;
    public static final int TYPE_PROTECTIVE_GEAR         = 10*100;
    /**
     * The gear offsets 2 to 5 for head, body, arm and leg equal the E.HEAD to E.LEG location
     * values as declared there.
     */
    public static final int TYPE_PROTECTIVE_GEAR_HEAD    = 10*100 + 2;
    public static final int TYPE_PROTECTIVE_GEAR_BODY    = 10*100 + 3;
    public static final int TYPE_PROTECTIVE_GEAR_ARM     = 10*100 + 4;
    public static final int TYPE_PROTECTIVE_GEAR_LEG     = 10*100 + 5;
    public static final int TYPE_PROTECTIVE_GEAR_SHIELD  = 10*100 + 1;
    public static final int TYPE_ACCESSORY               = 100*100;
    public static final int TYPE_WEAPON               = 1*100;
    /**
     * Weapon kinds are offsets 1 to 7 above the base of 100.
     */
    public static final int TYPE_WEAPON_SWORD         = 1*100 + 1;
    public static final int TYPE_WEAPON_DAGGER        = 1*100 + 2;
    public static final int TYPE_WEAPON_BOW           = 1*100 + 3;
    public static final int TYPE_WEAPON_AXE           = 1*100 + 4;
    public static final int TYPE_WEAPON_SPEAR         = 1*100 + 5;
    public static final int TYPE_WEAPON_ROD           = 1*100 + 6;
    public static final int TYPE_WEAPON_BOOK          = 1*100 + 7;
}
