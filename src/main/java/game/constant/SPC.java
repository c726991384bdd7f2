/*
 * Holds only int constants in four groups, each in its own decade: fixed damage 10–14, rated
 * damage 20–24, combo up 30–33 and card refill 40–44.
 */
package game.constant;

public class SPC {
	//固定ダメージ
	public static final int FIXED_DAMAGE_LV1 = 10;
	/**
	 * Within a group the value is the decade base plus the level minus one, e.g. LV2 here is 10 +
	 * 2 − 1 = 11.
	 */
	public static final int FIXED_DAMAGE_LV2 = 11;
	public static final int FIXED_DAMAGE_LV3 = 12;
	public static final int FIXED_DAMAGE_LV4 = 13;
	public static final int FIXED_DAMAGE_LV5 = 14;
	//割合ダメージ
	public static final int RATED_DAMAGE_LV1 = 20;
	public static final int RATED_DAMAGE_LV2 = 21;
	public static final int RATED_DAMAGE_LV3 = 22;
	public static final int RATED_DAMAGE_LV4 = 23;
	public static final int RATED_DAMAGE_LV5 = 24;
	//コンボアップ
	public static final int COMBO_UP_LV1 = 30;
	public static final int COMBO_UP_LV2 = 31;
	public static final int COMBO_UP_LV3 = 32;
	public static final int COMBO_UP_LV4 = 33;
	//カード回復
	public static final int REFIL_CARD_LV1 = 40;
	public static final int REFIL_CARD_LV2 = 41;
	public static final int REFIL_CARD_LV3 = 42;
	public static final int REFIL_CARD_LV4 = 43;
	public static final int REFIL_CARD_LV5 = 44;
}
