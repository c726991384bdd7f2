/*
 * Seven codes numbered 0 to 6 without gaps, so each value can serve directly as an index into a
 * seven-slot array.
 */
package game.constant;

public class DH {
    public static final int DEVIL_HELP_WEAPON = 0;
    public static final int DEVIL_HELP_FULL_RECOVER = 1;
    public static final int DEVIL_HELP_ABILITY_RECOVER = 2;
    public static final int DEVIL_HELP_TP = 3;
    public static final int DEVIL_HELP_GOLD = 4;
    public static final int DEVIL_HELP_MATERIAL = 5;
    public static final int DEVIL_HELP_ITEM_WISDOM = 6;
}
