/*
 * Holds only int constants, each an ID for an attack or skill, with no methods or state. Because
 * they are static final compile-time constants, they are inlined into any class that reads them
 * and can serve as switch case labels, so a changed value takes effect only after those users are
 * recompiled. Values fall in bands (1, 100–115, 200, 300, 1001–1003, 10000–10001, 100001–100014,
 * 200001–200540), and every value here is distinct, so one switch can list all of them.
 */
package game.constant;

public class MA {
	/**
	 * The only value below 100.
	 */
	public static final int NORMAL_ATTACK = 1;
	
	public static final int SCRATCH = 101;
	public static final int STING = 102;
	public static final int NEEDLE = 103;
	public static final int NAIL = 104;
	public static final int SPEAR = 105;
	public static final int FANG = 106;
	public static final int KNIFE = 107;
	public static final int HORN = 108;
	public static final int BITE = 109;
	public static final int TAIL = 110;
	public static final int BODY_ATTACK = 111;
	public static final int SPIKE = 112;
	public static final int PUNCH = 113;
	public static final int SICKLE = 114;
	public static final int DEMONIC_CLAW = 115;
	
	/**
	 * WING is 100, one below SCRATCH's 101, though it is declared with the 100001-and-up group
	 * that follows.
	 */
	public static final int WING = 100;
	public static final int TWIG = 100001;
	public static final int DANCING_FLAME = 100002;
	public static final int FIREBALL = 100003;
	public static final int GROUND_SPIKE = 100005;
	public static final int MUD_BALL = 100006;
	public static final int DARK_CLOUD = 100007;
	public static final int SHOOTING_STAR = 100008;
	
	public static final int WIND_CUTTER = 100009;
	public static final int FIRE_BREATH = 100010;
	public static final int THUNDER_BOLT = 100011;
	public static final int DARK_FANG = 100012;
	public static final int EXPLOSION = 100014;
	
	/**
	 * Declaration order here does not track value: ILLUSION (200005) follows DASH (200006), and
	 * JUMP (200015) is declared after POWER_UP (200027), so find an ID by its number.
	 */
	public static final int SONIC_WAVE = 200001;
	public static final int POISON_BUBBLE = 200002;
	public static final int CURSE = 200003;
	public static final int DASH = 200006;
	public static final int ILLUSION = 200005;
	public static final int HOLD = 200007;
	public static final int LONG_HAIR = 200008;
	public static final int DIG = 200013;
	public static final int MAD_POWDER = 200012;
	public static final int RING_CUTTER = 200017;
	public static final int CAMOUFLAGE = 200018;
	public static final int HIDE = 200019;
	public static final int PLASTIC_BAG = 200020;
	public static final int HONEY_POT = 200021;
	public static final int SLEEP_POWDER = 200022;
	public static final int DANCE = 200024;
	public static final int HOWL = 200023;
	public static final int BURN = 200026;
	public static final int TEMPTATION = 200025;
	public static final int POWER_UP = 200027;	
	public static final int JUMP = 200015;
	public static final int COUNTER = 200200;
	
	public static final int ARMOR_BREAK = 10000;
	public static final int ARMOR_MELT = 10001;
	
	public static final int RAPIER = 300;
	
	/**
	 * FIRST_ATTACK is 200, far from the 200400–200403 values declared with it.
	 */
	public static final int FIRST_ATTACK = 200;
	public static final int TRIPLE_HEADS = 200402;
	public static final int TWIN_ATTACK = 200401;
	public static final int BASIC_ATTACK = 200400;
	public static final int QUATTUOR_CROSS = 200403;
	
	public static final int DESTINY_BIND = 200300;
	public static final int DESTINY_ROULETTE = 200301;
	public static final int DESTINY_SHUFFLE = 200302;
	
	/**
	 * SUN_SHINE holds 1001, the lowest of these three, though it is declared last.
	 */
	public static final int EARTH_HEAL = 1002;
	public static final int HEAL = 1003;
	public static final int SUN_SHINE = 1001;
	
	public static final int TAUNT = 200500;
	public static final int SOUL_BLOW = 200510;
	
	public static final int GALE_SWORD = 200520;
	public static final int PHOENIX_SWORD = 200521;
	public static final int IGNITE_SWORD = 200523;
	public static final int DEVIL_CLOUD_SWORD = 200522;
	
	public static final int MONOCHROME = 200531;
	public static final int BLACK_SCREAM = 200530;
	public static final int DARK_FOG = 200532;
	
	public static final int DIFFUSE_REFLECTION = 200533;
	public static final int MIRROR_OF_DESTRUCTION = 200534;
	
	public static final int DESTROY = 200540;
}
