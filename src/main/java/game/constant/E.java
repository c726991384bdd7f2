/*
 * Equipment constants in two groups: type codes, which are final, and slot location indices 0 to
 * 9.
 */
package game.constant;

public class E {
    // equipment type
    public static final int NO_WEAPON    = -100;
    public static final int ONE_HAND     = -1;
    public static final int TWO_HAND     = -2;
    public static final int EQUIP_WEAPON = 100;
    /**
     * EQUIP_WEAPON times 10 is 1000, so weapon kinds run from 1000 for sword to 1006 for book.
     */
    public static final int EQUIP_SWORD  = EQUIP_WEAPON*10; 
    public static final int EQUIP_KNIFE  = EQUIP_WEAPON*10 + 1;
    public static final int EQUIP_BOW    = EQUIP_WEAPON*10 + 2;
    public static final int EQUIP_AXE    = EQUIP_WEAPON*10 + 3;
    public static final int EQUIP_SPEAR  = EQUIP_WEAPON*10 + 4;
    public static final int EQUIP_ROD    = EQUIP_WEAPON*10 + 5;
    public static final int EQUIP_BOOK   = EQUIP_WEAPON*10 + 6;
    public static final int ACCESSORY    = 6;
    // equipment location
    public static int LEFT_HAND   = 0;
    public static int RIGHT_HAND  = 1;
    public static int HEAD     = 2;
    public static int BODY     = 3;
    public static int ARM      = 4;
    public static int LEG      = 5;
    public static int ACC_1      = 6;
    public static int ACC_2      = 7;
    public static int ACC_3      = 8;
    public static int ACC_4      = 9;
}
