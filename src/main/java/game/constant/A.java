/*
 * Integer filter codes; FILTER_NONE is -1 so it cannot clash with the positive codes 1 to 4.
 */
package game.constant;

public class A {
    public static final int FILTER_NONE = -1;
    public static final int FILTER_JOB_ONLY = 1;
    public static final int FILTER_CHARA_ONLY = 2;
    public static final int FILTER_BATTLE_ONLY = 3;
    public static final int FILTER_BATTLE_ONLY_FOR_LOCK = 4;
}
