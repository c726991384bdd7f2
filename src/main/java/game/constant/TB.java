/*
 * Holds only four int type codes, 1 to 4, declared unordered.
 */
package game.constant;

public class TB {
	public static final int TYPE_EQUIP_ITEM = 2;
	public static final int TYPE_ITEM = 1;
	public static final int TYPE_MATERIAL = 4;
	public static final int TYPE_ACCESSORY = 3;
}
