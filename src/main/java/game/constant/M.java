/*
 * Its 0 value is WalkAnimationView's starting direction, the sheet's first row.
 */
package game.constant;

public class M {
    public static final int NORMAL_INDEX = 0;
}
