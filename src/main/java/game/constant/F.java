/*
 * Index constants for two boolean flag sets, each paired with its size. The FLAG_ indices run 0 to
 * 29 under FLAG_SIZE 30, and the P_FLAG_ indices run 0 to 9 under P_FLAG_SIZE 10. Every index is
 * below its size, so the size can be used as an array length and each index as a position in it.
 */
package game.constant;

public class F {
    /**
     * Must stay one more than the highest FLAG_ index; adding a flag at 30 means raising this to
     * 31, or the new index falls outside an array of this length.
     */
    public static final int FLAG_SIZE                    = 30;
    public static final int FLAG_FIRST_EVENT             = 0;
    public static final int FLAG_MEET_JENO               = 1;
    public static final int FLAG_UNLOCK_GUILD            = 2;
    public static final int FLAG_SECOND_EVENT            = 3;
    public static final int FLAG_UNLOCK_ELDER_HOUSE      = 4;
    public static final int FLAG_GET_ELEMENTAL           = 5;
    public static final int FLAG_THIRD_EVENT             = 6;
    public static final int FLAG_FOURTH_EVENT            = 7;
    public static final int FLAG_FIFTH_EVENT             = 8;
    public static final int FLAG_SIXTH_EVENT             = 9;
    public static final int FLAG_LOOK_FOR_GUILDE         = 10;
    public static final int FLAG_VISIT_TRAINING_HALL     = 11;
    public static final int FLAG_VISIT_SCHOOL            = 12;
    public static final int FLAG_VISIT_SHOP              = 13;
    public static final int FLAG_VISIT_MOUNTAIN          = 14;
    public static final int FLAG_MEET_GUILDE_IN_DUNGEON  = 15;
    public static final int FLAG_WIN_AGAINST_MACVEST_1   = 16;
    public static final int FLAG_WIN_AGAINST_MACVEST_2   = 17;
    public static final int FLAG_WIN_AGAINST_MACVEST_3   = 18;
    public static final int FLAG_REDUCED_STAMINA         = 19;
    /**
     * FLAG_EXTRA_1 to FLAG_EXTRA_10 fill indices 20 to 29, so a new named flag can take one of
     * these slots without changing FLAG_SIZE.
     */
    public static final int FLAG_EXTRA_1                 = 20;
    public static final int FLAG_EXTRA_2                 = 21;
    public static final int FLAG_EXTRA_3                 = 22;
    public static final int FLAG_EXTRA_4                 = 23;
    public static final int FLAG_EXTRA_5                 = 24;
    public static final int FLAG_EXTRA_6                 = 25;
    public static final int FLAG_EXTRA_7                 = 26;
    public static final int FLAG_EXTRA_8                 = 27;
    public static final int FLAG_EXTRA_9                 = 28;
    public static final int FLAG_EXTRA_10                = 29;

    /**
     * Separate index space from the FLAG_ set: P_FLAG_ indices restart at 0, so index 3 here is a
     * different flag from FLAG_SECOND_EVENT.
     */
    public static final int P_FLAG_SIZE                    = 10;
    public static final int P_FLAG_HAD_TOWN_TUTORIAL       = 0;
    public static final int P_FLAG_HAD_DUNGEON_TUTORIAL    = 1;
    public static final int P_FLAG_HAD_BATTLE_TUTORIAL     = 2;
    public static final int P_FLAG_UNLOCK_HARD_LEVEL       = 3;
    public static final int P_FLAG_UNLOCK_EXPERT_LEVEL     = 4;
    /**
     * P_FLAG_EXTRA_1 to P_FLAG_EXTRA_5 fill indices 5 to 9, using the whole P_FLAG_SIZE of 10.
     */
    public static final int P_FLAG_EXTRA_1                 = 5;
    public static final int P_FLAG_EXTRA_2                 = 6;
    public static final int P_FLAG_EXTRA_3                 = 7;
    public static final int P_FLAG_EXTRA_4                 = 8;
    public static final int P_FLAG_EXTRA_5                 = 9;
}
