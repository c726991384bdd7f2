/*
 * Ten codes numbered 1 to 10 with no gaps and none at 0, assigned in alphabetical order of their
 * names.
 */
package game.constant;

public class CA {
    public static final int AUTO_HEAL         = 1;
    public static final int BATTLE            = 2;
    public static final int COUNTER           = 3;
    public static final int FIND_MONEY        = 4;
    public static final int HAPPENING         = 5;
    public static final int JOB_KNOWLEDGE     = 6;
    public static final int MULTI_HIT         = 7;
    public static final int QUICK_LEARNING    = 8;
    public static final int SEARCH            = 9;
    public static final int STATUS_RESISTANCE = 10;
}
