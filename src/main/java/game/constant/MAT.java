/*
 * Holds only int constants: item and material IDs, and a TYPE_ set whose values are the six powers
 * of ten from 1 to 100000 plus -1. Some item values equal TYPE_ values (WATER and
 * TYPE_ITEM_MATERIAL are both 10, DEVIL_NAIL and TYPE_MONSTER_MATERIAL both 1000, ELEMENTAL_WATER
 * and TYPE_ACCESSORY_MATERIAL both 10000). So one switch cannot list both groups, and an int alone
 * doesn't tell which group it came from.
 */
package game.constant;

public class MAT {
	/**
	 * JUNK is the only negative item ID, so it never equals TYPE_NO_FILTER's -1.
	 */
	public static final int JUNK = -10; // ゴミ
	
	public static final int DEVIL_NAIL = 1000;
	public static final int ANGEL_TEAR = 1002;
	public static final int ORB = 1003;
	public static final int EGG = 1004;
	public static final int FEATHER = 1005;
	public static final int GLASS = 1007;
	public static final int WING = 1006;
	public static final int GUNPOWDER = 1008;
	/**
	 * ARROW and BELL start the 50–54 run that SCROLL, STONE and MIRROR complete further down.
	 */
	public static final int ARROW = 50;
	public static final int BELL = 51;
	
	
	public static final int ELEMENTAL_WATER = 10000;
	public static final int FIRE_SEED = 11000;
	public static final int ICE_SEED = 11001;
	public static final int THUNDER_SEED = 11002;
	public static final int EARTH_SEED = 11003;
	public static final int DARK_SEED = 11004;
	public static final int LIGHT_SEED = 11005;
	public static final int PENDANT = 100011;
	public static final int AMULET = 100012;
	public static final int RING = 100013;
	
	public static final int HP_SEED = 10100;
	public static final int ATTACK_SEED = 10101;
	public static final int GUARD_SEED = 10102;
	public static final int SPEED_SEED = 10103;
	public static final int TECHNICAL_SEED = 10104;
	public static final int LUCK_SEED = 10105;
	
	public static final int BRONZE = 3000;
	public static final int COTTON = 3001;
	public static final int GOLD = 3002;
	public static final int IRON = 3003;
	public static final int LEATHER = 3004;
	public static final int ORIHALCUM = 3005;
	public static final int PLATINA = 3006;
	public static final int SILVER = 3007;
	public static final int WOOD = 3008;
	
	public static final int WOOD_ROD = 4000;
	public static final int NOVICE_BOOK = 4001;
	public static final int ADVANCE_BOOK = 4002;
	
	public static final int GOLD_DROP = 1001;
	
	public static final int MIRROR = 54;
	public static final int STONE = 53;
	public static final int SCROLL = 52;
	
	public static final int WATER = 10;
	public static final int HEALING_WATER = 11;
	public static final int PURE_WATER = 12;
	
	public static final int PEARL = 10010;
	public static final int CAPSULE = 13;
	
	/**
	 * Each TYPE_ value is ten times the next one down, from TYPE_NORMAL_MATERIAL (1) up to
	 * TYPE_SPECIAL_MATERIAL (100000).
	 */
	public static final int TYPE_ACCESSORY_MATERIAL = 10000;
	public static final int TYPE_SPECIAL_MATERIAL = 100000;
	public static final int TYPE_MONSTER_MATERIAL = 1000;
	public static final int TYPE_EQUIP_MATERIAL = 100;
	public static final int TYPE_ITEM_MATERIAL = 10;
	public static final int TYPE_NORMAL_MATERIAL = 1;
	
	public static final int TYPE_NO_FILTER = -1;
}
