/*
 * Holds the game's shared codes as public static final fields of one class that has no methods and
 * no changing state. The codes cover file names and config keys, screen and state ids, map panel
 * and cursor kinds, item ids with the boundaries that group them, battle results and display
 * sizes. Every field has a constant initializer, so Java copies its value into each class that
 * reads it when that class is compiled. After editing a value, recompile every user, or the old
 * copies stay in force. The same number recurs across groups, so an int alone cannot be traced
 * back to one name.
 */
package game.util;

/**
 * Every member is static, so callers reach the values through the class name, for example
 * C.BATTLE_SCREEN, and no instance is involved.
 */
public class C {


    // ----------------------------------
    // Storage Constants
    // ----------------------------------
    /** for general */
    public static final int LOAD_MODE = 0;
    public static final int SAVE_MODE = 1;
    /** for jobList */
    public static final String JOB_MASTER_FILE = "jobmaster.txt";
    public static final int JOB_MASTER_DAO = 1;
    /** for recordList */
    public static final String RECORD_FILE = "recordfile.txt";
    public static final String SAVE_FILE = "savefile.txt";
    public static final String MASTER_RECORD_FILE = "datafile";
    public static final String DW_ROOT_DIRECTORY = "dungeonwonders";
    public static final String ABILITY_MASTER_FILE = "abilitymaster.txt";
    public static final String CONFIG_NAME = "config";

    public static final String STAGE_CLEAR_FILE = "stageClear.txt";

    // ----------------------------------
    // Common Constants
    // ----------------------------------
    public static final int NONE = 0;
    /**
     * NOT_FOUND, NO_STATE and NO_SUB_STATE share -1, a value that no zero-based index can take, so
     * a result of -1 never collides with slot 0.
     */
    public static final int NOT_FOUND = -1;
    public static final int NO_STATE = -1;
    public static final int NO_SUB_STATE = -1;

    /**
     * The three damage rates are doubles. The normal rate is 1.0, the power blow rate is one and a
     * half times it, and the power guard rate is half of it. Multiplying a value of 40 by each
     * gives 40, 60 and 20.
     */
    public static final int TOTAL = 10000;
    public static final double NORMAL_DAMAGE_RATE = 1.0;
    public static final double POWER_BLOW_DAMAGE_RATE = 1.5;
    public static final double POWER_GUARD_DAMAGE_RATE = 0.5;
    public static final int BASE = 0;

    public static final String STAGE_CLEAR_SUMMARY = "stageClearSummary.txt";


    /**
     * The four directions take 0 to 3 in the order down, left, right, up, so they fit an array of
     * length four. DIR_NOTHING is -1 and lies outside that range, so it has to be ruled out before
     * a direction is used as an index.
     */
    public static final int DIR_DOWN = 0;
    public static final int DIR_LEFT = 1;
    public static final int DIR_RIGHT = 2;
    public static final int DIR_UP =3;
    public static final int DIR_NOTHING = -1;

    /**
     * Base stats ask five times the BP that weight or HP ask. If each step costs its constant, 10
     * BP buys two base-stat steps or ten HP steps.
     */
    public static final int REQUIRED_BP_FOR_WEIGHT = 1;
    public static final int REQUIRED_BP_FOR_HP = 1;
    public static final int REQUIRED_BP_FOR_BASE_STATS = 5;

    /**
     * Levels rise from EASY at 1 to EXPERT at 4 with no gaps. An ordered test such as level >=
     * GAME_LEVEL_HARD therefore matches HARD and EXPERT and nothing else.
     */
    public static final int GAME_LEVEL_EASY = 1;
    public static final int GAME_LEVEL_NORMAL = 2;
    public static final int GAME_LEVEL_HARD = 3;
    public static final int GAME_LEVEL_EXPERT = 4;

    // ----------------------------------
    // Screen Constants
    // ----------------------------------
    public static final int ITEM_SCREEN = 110;
    public static final int TITLE_SCREEN = 210;
    public static final int RECORD_SCREEN = 140;
    public static final int HOME_SCREEN = 90;
    public static final int SELECT_GAME_LEVEL_SCREEN = 156;
    public static final int TOWN_SCREEN = 220;
    public static final int STATUS_SCREEN=180;
    public static final int CREDIT_SCREEN = 30;
    public static final int EQUIP_SCREEN = 260;
    public static final int GUILD_SCREEN = 200;
    public static final int TREASURE_SCREEN = 250;
    public static final int BATTLE_SCREEN = 20;
    public static final int SHOP_SCREEN = 160;
    public static final int SCORE_SCREEN = 153;
    public static final int SCHOOL_SCREEN = 150;
    public static final int WISDOM_SCREEN = 290;
    public static final int WIN_BATTLE_SCREEN = 280;
    public static final int BONUS_SCREEN = 25;
    public static final int GUIDE_ARROW_SCREEN = 80;

    public static final int DEVIL_HELP_SCREEN = 45;
    public static final int DUNGEON_SCREEN = 60;
    public static final int STORY_SCREEN = 190;
    public static final int HELP_SCREEN = 85;
    public static final int MESSAGE_SCREEN = 130;

    public static final int SELECT_CARD_SCREEN = 155;

    public static final int ADD_RECORD_NOTE_SCREEN = 5;

    public static final int STAGE_CLEAR_SCREEN = 170;

    public static final int CONFIG_SCREEN = 40;
    public static final int ENDING_SCREEN = 50;
    public static final int EXIT_BELL_SCREEN = 55;
    public static final int GAME_OVER_SCREEN = 70;
    public static final int IDENTIFY_ITEM_SCREEN = 100;
    public static final int JOB_INFO_SCREEN = 120;
    public static final int RECYCLE_ITEM_SCREEN = 145;
    public static final int TRAINING_SCREEN = 230;
    public static final int TRAP_SCREEN = 240;
    public static final int WEAPON_INFO_SCREEN = 270;
    // ----------------------------------
    // Map Constants
    // ----------------------------------
    public static final int PANEL_NORMAL = 1;
    public static final int PANEL_TRAP = 2;
    public static final int PANEL_MONSTER = 3;
    public static final int PANEL_TREASURE = 4;
    public static final int PANEL_RECOVERY = 6;
    public static final int PANEL_WARP = 7;
    public static final int PANEL_BOMB = 8;
    public static final int PANEL_WISDOM = 9;
    public static final int PANEL_BREAKABLE = 10;
    public static final int PANEL_HOLE = 11;
    public static final int PANEL_HOLE_ITEM = 12;
    public static final int PANEL_HOLE_MATERIAL = 13;
    public static final int PANEL_GAIN_AP = 5;
    public static final int PANEL_EXIT = 100;
    public static final int PANEL_RETURNER = 101;
    public static final int PANEL_DONE = -10000;
    public static final int PANEL_FIRE_WALL = -10;
    public static final int PANEL_DARK_DRAGON = -200;
    public static final int PANEL_EIGHT_HEAD_DRAGON = -500;
    public static final int PANEL_CHARIOTTE = -300;
    public static final int PANEL_TANATOS = -400;
    public static final int PANEL_WALL = -20;
    public static final int PANEL_FLIPPED = -500;



    /**
     * The good, neutral, bad and special grades sit at 111 to 444. The three fountains take 1001
     * to 1003, above every other positive panel code in the class.
     */
    public static final int PANEL_PEEKED = -1000;
    public static final int PANEL_SEARCHED = -200;
    public static final int PANEL_HUNTED = -300;
    public static final int PANEL_NOT_VISITED = -100;
    public static final int PANEL_GOOD = 111;
    public static final int PANEL_NEUTRAL = 222;
    public static final int PANEL_BAD = 333;
    public static final int PANEL_SPECIAL = 444;

    public static final int PANEL_BLUE_FOUNTAIN = 1001;
    public static final int PANEL_YELLOW_FOUNTAIN = 1002;
    public static final int PANEL_RED_FOUNTAIN = 1003;

    /**
     * The cursor modes from CURSOR_NONE at 0 up to CURSOR_RELEASE at 7 are consecutive, one per
     * step.
     */
    public static final int CURSOR_NONE = 0;
    public static final int CURSOR_BASIC = 1;
    public static final int CURSOR_CONVERT = 2;
    public static final int CURSOR_DETECT = 3;
    public static final int CURSOR_TELEPORT = 4;
    public static final int CURSOR_SWEEP = 5;
    public static final int CURSOR_MATCH = 6;
    public static final int CURSOR_RELEASE = 7;
    public static final int CURSOR_FLIPPER = 1;


    /**
     * The four warp choices take 0 to 3, with WARP_ANY first at 0.
     */
    public static final int WARP_ANY = 0;
    public static final int WARP_NON_VISITED = 1;
    public static final int WARP_VISITED = 2;
    public static final int WARP_STONE = 3;

    /** Dungeon */
    public static final int NUM_STAGE = 50;

    /**
     * The five event levels are 1 to 5 with no gap, so level n is simply the value n.
     */
    public static final int HAPPENING_EVENT_LV1 = 1;
    public static final int HAPPENING_EVENT_LV2 = 2;
    public static final int HAPPENING_EVENT_LV3 = 3;
    public static final int HAPPENING_EVENT_LV4 = 4;
    public static final int HAPPENING_EVENT_LV5 = 5;

    /** Panel Item Constant */
    public static final int BOMB = 1003;

    // ----------------------------------
    // Item Constants
    // ----------------------------------

    public static final int WEAPON_INDEX_BOUNDARY = 1000;
    public static final int SHIELD_INDEX_BOUNDARY = 2000;
    public static final int ARM_INDEX_BOUNDARY = 5000;
    public static final int BODY_INDEX_BOUNDARY = 4000;
    public static final int HEAD_INDEX_BOUNDARY = 3000;
    public static final int LEG_INDEX_BOUNDARY = 6000;

    public static final int LEG = 5;
    public static final int BODY = 3;
    public static final int HEAD = 2;
    public static final int ARM = 4;

    /**
     * At 800 this boundary falls between the book ids 501 to 503 and the axe ids 801 to 805. Among
     * the weapon ids in this class, only the axes lie above it.
     */
    public static final int ONE_HAND_WEAPON_INDEX_BOUNDARY = 800;

    /** ConsumableItem */
    public static final int AP_POTION = 10000;
    public static final int SP_POTION = 9000;
    public static final int XCOMBINE_POTION = 9501;

    /** Weapon */
    public static final int KNIFE_BOUNDARY = 200;
    public static final int SWORD_BOUNDARY = 100;
    public static final int BOW_BOUNDARY = 300;
    public static final int SPEAR_BOUNDARY = 400;
    public static final int ROD_BOUNDARY = 500;
    public static final int BOOK_BOUNDARY = 600;
    public static final int AXE_BOUNDARY = 900;
    public static final int OTHERS = 1000;
    /**
     * Counting GOOD_TREASURE at 5 and UNDEFINED_TREASURE at 4, both declared lower down, the
     * treasure kinds fill 0 to 5 without gaps: trap 0, monster 1, bad 2 and normal 3.
     */
    public static final int BAD_TREASURE = 2;
    public static final int NORMAL_TREASURE = 3;
    public static final int MONSTER_TREASURE = 1;
    public static final int TRAP_TREASURE = 0;


    // ----------------------------------
    // State Constants
    // ----------------------------------
    public static final int TOWN_STATE = 500;
    public static final int BATTLE_STATE = 1;
    public static final int RECYCLE_ITEM_STATE = 2;
    public static final int FIELD_STATE = 0;


    // ----------------------------------
    // Specific Item Constants
    // ----------------------------------

    public static final int DRAGON_SWORD = 80;
    public static final int CHAOS_SWORD = 82;
    public static final int BLOOD_SWORD = 81;
    public static final int ANGEL_FEATHER = 2001;

    /**
     * Mirrors come in families of three spaced ten apart: angel 4000 to 4002, devil 4010 to 4012,
     * gold 4020 to 4022, trap 4030 to 4032 and hunter 4040 to 4042. In each family the last digit
     * is 0, 1 and 2 for the first, second and third version.
     */
    public static final int ANGEL_EGG = 2000;
    public static final int ANGEL_MIRROR = 4000;
    public static final int ANGEL_MIRROR2 = 4001;
    public static final int ANGEL_MIRROR3 = 4002;
    public static final int BRONZE_SHIELD = 1004;
    public static final int BRONZE_HELMET = 2003;

    public static final int ELFIN_BOW = 280;

    public static final int GAUNTLET = 4001;
    public static final int LEATHER_GAUNTLET = 4002;
    public static final int BRONZE_GAUNTLET = 4003;
    public static final int SILVER_GAUNTLET = 4004;
    public static final int OVEN_MITTEN = 4005;
    public static final int GOLD_MIRROR = 4020;
    public static final int GOLD_MIRROR2 = 4021;
    public static final int GOLD_MIRROR3 = 4022;
    public static final int DEVIL_MIRROR = 4010;
    public static final int DEVIL_MIRROR2 = 4011;
    public static final int DEVIL_MIRROR3 = 4012;

    public static final int TRAP_MIRROR = 4030;
    public static final int TRAP_MIRROR2 = 4031;
    public static final int TRAP_MIRROR3 = 4032;

    public static final int HUNTER_MIRROR = 4040;
    public static final int HUNTER_MIRROR2 = 4041;
    public static final int HUNTER_MIRROR3 = 4042;
    public static final int ANGEL_WING = 2002;
    /**
     * The battle crystal and orb ids, 11000 to 11002, lie above ACCESSORY_INDEX_BOUNDARY 10000.
     */
    public static final int BATTLE_CRYSTAL_S = 11000;
    public static final int BATTLE_CRYSTAL_M = 11001;
    public static final int BATTLE_ORB = 11002;

    public static final int TRAP_BOMB = 1004;

    public static final int ASSASIN_DAGGER = 104;
    public static final int BEAST_SPEAR = 320;
    public static final int BRONZE_AXE = 803;
    public static final int BRONZE_BOOTS = 5004;
    public static final int BRONZE_ARMOR = 3003;

    public static final int SILVER_AXE =804;
    public static final int IRON_AXE =805;
    public static final int COMBINE_POTION = 9500;
    public static final int EARTH_SPEAR = 312;
    public static final int EXCALIBUR = 83;
    public static final int FIRE_SPEAR = 310;
    public static final int ICE_SPEAR = 311;
    public static final int THUNDER_SPEAR = 313;
    public static final int BURST_BOW = 204;
    public static final int DAGGER = 102;

    /**
     * Accessory ids come in runs between 6000 and 10000: pendants 6001 to 6007, amulets 6011 to
     * 6017, pearls 6101 to 6107 and rings 6201 to 6207.
     */
    public static final int ATTACK_PENDANT = 6003;
    public static final int DARK_RING = 6206;
    public static final int DARK_SEED = 5014;

    public static final int DRAGON_SCALE = 111;
    public static final int EARTH_EFFECT = 2;
    public static final int EARTH_RING = 6205;
    public static final int EARTH_ROD = 412;
    public static final int EARTH_SEED = 5013;
    public static final int BLACK_PEARL = 6106;

    public static final int EX_POTION = 201;
    public static final int BLUE_PEARL = 6103;
    /**
     * The elemental effect codes run fire 0, ice 1, earth 2, thunder 3, dark 4 and light 5.
     * ELEMENTAL_* uses fire 1, ice 2, thunder 3 and earth 4, so adding one converts fire, ice,
     * dark and light but not earth or thunder.
     */
    public static final int FIRE_EFFECT = 0;
    public static final int FIRE_RING = 6202;
    public static final int FIRE_ROD = 410;
    public static final int FIRE_SEED = 5010;
    public static final int FLAME_BOW = 203;
    public static final int GREAT_SWORD = 5;
    public static final int GUARD_PENDANT = 6004;
    public static final int BROWN_PEARL = 6105;

    public static final int HI_POTION = 2;
    public static final int HP_PENDANT = 6002;
    public static final int ICE_EFFECT = 1;
    public static final int ICE_RING = 6203;
    public static final int ICE_ROD = 411;
    public static final int ICE_SEED = 5011;
    public static final int IRON_SWORD = 3;

    public static final int JACK_KNIFE = 101;
    public static final int LARGE_SHIELD = 1003;
    public static final int LEATHER_ARMOR = 3002;
    public static final int LEATHER_BOOTS = 5003;
    public static final int LEATHER_HELMET = 2002;
    public static final int LIGHT_EFFECT = 5;
    public static final int LIGHT_RING = 6207;
    public static final int LIGHT_SEED = 5015;
    public static final int LONG_BOW = 202;
    public static final int LONG_SPEAR = 302;
    public static final int LONG_SWORD = 2;
    public static final int LUCKY_TREASURE = 6;
    public static final int LUCK_PENDANT = 6007;
    public static final int LUCK_SEED = 5005;
    public static final int MAGIC_KNIFE = 181;
    public static final int MHP_EFFECT = 0;
    public static final int MONSTER_BOMB = 1005;
    public static final int MONSTER_GUARD = 3001;
    public static final int MONSTER_SHIELD = 3000;
    public static final int MONSTER_SEAL = 3002;
    public static final int MOON_DAGGER = 105;
    public static final int EYE_DROP = 53; 
    /**
     * Amulets and pendants share last digits by kind. For example, HP_PENDANT is 6002 and
     * HP_AMULET is 6012, and LUCK_PENDANT is 6007 and LUCK_AMULET is 6017.
     */
    public static final int LUCK_AMULET = 6017;
    public static final int GUARD_AMULET = 6014;
    public static final int SPEED_AMULET = 6015;
    public static final int TECHNICAL_AMULET = 6016;
    public static final int AMULET = 6011;
    public static final int HP_AMULET = 6012;
    public static final int ATTACK_AMULET = 6013;
    /**
     * At -1 this index value lies below any valid zero-based index, so it cannot be taken for a
     * real player slot.
     */
    public static final int OVERRIDE_CURRENT_PLAYER_INDEX = -1;
    public static final int PENDANT = 6001;
    public static final int PERFECT_MEDICINE = 60;
    public static final int PIECES_OF_STONE = -200;
    public static final int POTION = 1;
    public static final int FULL_POTION = 1001;
    public static final int PEARL = 6101;
    public static final int RED_PEARL = 6102;
    /**
     * LEFT_HAND and RIGHT_HAND are 0 and 1, which fits a two-slot index. ONE_HAND and TWO_HAND,
     * declared lower down, are -1 and -2, so they cannot be mistaken for a slot.
     */
    public static final int LEFT_HAND = 0;
    public static final int RIGHT_HAND = 1;
    public static final int RESIST_STONE = 55;
    public static final int RING = 6201;
    public static final int RUNAWAY_LUCK_RATE = 5;
    public static final int RUNAWAY_PENALTY_RATE = 25;

    public static final int RUNAWAY_PENALTY_MAX = 5;

    public static final int SASHIMI_KNIFE = 106;
    public static final int SAGE_STONE = 1002;
    public static final int SCALE = 110;
    public static final int SHARP_STONE = 100;
    public static final int IDENTIFY_ITEM = 3;
    public static final int STABILIZER = 54;
    public static final int ANTIDOTE = 51;
    public static final int CONTROL = 52;
    public static final int SHARP_STONE_PLUS = 101;
    public static final int SHIELD = 1001;
    public static final int IDENTIFY_ITEM_AS_SERVICE = 100;
    public static final int EXIT_BELL = 5;
    public static final int GUIDE_ARROW = 4;
    public static final int FLIPPER = 1000;

    public static final int IRON_ARMOR = 3005;
    public static final int SILVER_ARMOR = 3004;
    public static final int IRON_HELMET = 2005;
    public static final int SILVER_HELMET = 2004;
    public static final int IRON_SHIELD = 1005;
    public static final int SILVER_BOOTS = 5005;
    public static final int SMALL_SHIELD = 1002;
    public static final int SPEAR = 301;
    public static final int SHORT_BOW = 201;
    public static final int SPEED_BOW = 205;
    public static final int SPEED_EFFECT = 2;
    public static final int SPEED_PENDANT = 6005;
    public static final int SPEED_SEED = 5003;
    /**
     * The status codes split by sign around STATUS_NORMAL at 0. Berserk, darkness and dizzy are
     * -10 to -12, while drain, poison, poison plus and weaken are 13 to 16, so a sign test alone
     * tells the two groups apart.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_BERSERK = -10;
    public static final int STATUS_DARKNESS = -11;
    public static final int STATUS_DIZZY = -12;
    public static final int STATUS_DRAIN = 13;
    public static final int STATUS_POISON = 14;
    public static final int STATUS_POISON_PLUS = 15;
    public static final int STATUS_WEAKEN = 16;
    public static final int SWISS_ARMY = 103;
    public static final int SHORT_SWORD = 1;
    public static final int TECHNICAL_PENDANT = 6006;
    public static final int TECHNICAL_SEED = 5004;
    public static final int TECHNICAL_EFFECT = 3;
    public static final int THUNDER_EFFECT = 3;
    public static final int THUNDER_RING = 6204;
    public static final int THUNDER_ROD = 413;
    public static final int THUNDER_SEED = 5012;
    public static final int YELLOW_PEARL = 6104;
    public static final int WHITE_DAGGER = 180;
    public static final int WHITE_PEARL = 6107;
    public static final int WING_OF_IKAROS = 6;
    public static final int WOOD_ROD = 401;
    public static final int WOOD_SPEAR = 303;
    public static final int WOODEN_AXE = 802;
    public static final int XSP_POTION = 9001;

    public static final int BROAD_SWORD = 4;
    public static final int JACKET = 3001;
    public static final int MEMBERSHIP_CARD = -100;

    public static final int TRAP_SHIELD = 3100;
    public static final int TRAP_GUARD = 3101;
    public static final int TRAP_SEAL = 3102;

    //Boss
    public static final int BOSS_DARK_DRAGON = 10001;
    public static final int BOSS_CHARIOTTE = 10002;
    public static final int BOSS_TANATOS = 10003;
    public static final int BOSS_CHRONOS = 10100;
    public static final int BOSS_EIGHT_HEAD_SNAKE_BODY = 10004;
    public static final int BOSS_EIGHT_HEAD_SNAKE_HEADS = 10005;
    public static final int BOSS_MACVEST = 10006;
    public static final int BOSS_MACVEST_2 = 10007;
    public static final int BOSS_MACVEST_3 = 10008;
    public static final int BOSS_MACVEST_FINAL = 10009;


    /** Dungeon Level **/
    //battle with boss
    public static final int BATTLE_WITH_BOSS=10000;

    public static final int ATTACK_SEED = 5001;
    public static final int GUARD_SEED = 5002;
    public static final int HP_SEED = 5000;
    public static final int SHOES = 5001;
    public static final int MATERIAL_SCREEN = 125;
    public static final int MASTER_BOOK = 503;

    public static final int BATTLE_WITH_FINAL_MACVEST = 10001;
    public static final int BOOTS = 5002;
    public static final int CENTER = 1;
    public static final int CENTER_AND_V_CENTER = 3;
    public static final int CHOPPER = 801;
    public static final int GUARD_EFFECT = 1;
    public static final int LUCK_EFFECT = 4;
    public static final int DARK_EFFECT = 4;
    public static final int LEVEL_UP_BONUS = 30;
    public static final int LEVEL_UP_BOUNDARY = 100;
    public static final int ZERO_AP_BONUS = 30;

    /**
     * These are key strings. Renaming a Java constant only requires recompiling its callers, but
     * editing the quoted text changes the key itself.
     */
    public static final String CONFIG_ALLOW_MUSIC = "allowMusic";
    public static final String CONFIG_ALLOW_SE = "allowSE";
    public static final String CONFIG_ALLOW_BATTLE_ANIMATION = "allowBattleAnimation";
    public static final String CONFIG_ALLOW_WALKING_ANIMATION = "allowWalkingAnimation";
    public static final String CONFIG_CONFIRM_ON_DISCARD = "confirmOnDiscard";
    public static final String CONFIG_CONFIRM_ON_RETURN = "confirmOnReturn";
    public static final String CONFIG_CONFIRM_ON_EXECUTE_RABBIT_DASH = "confirmOnExecuteRabbitDash";
    public static final String CONFIG_BATTLE_TIMER_SPEED = "battleTimerSpeed";
    public static final String CONFIG_AUTO_BACKUP_WHEN_CLEAR_STAGE = "autoBackupWhenClearStage";
    public static final String CONFIG_AUTO_BACKUP_WHEN_RETURN_TOWN = "autoBackupWhenReturnTown";
    public static final String CONFIG_SAVE_DATA_ON_DEVICE = "saveDataOnDevice";
    public static final String CONFIG_CONFIRM_ON_OVERWIRTE_RECORD = "confirmOnOverwriteRecord";
    public static final String CONFIG_SENSOR_ON_CHARACTER_MOVEMENT = "sensorOnCharacterMovement";
    public static final String CONFIG_SENSOR_ON_BATTLE_ACTION = "sensorOnBattleAction";
    public static final String CONFIG_LOCK_BATTLE_BUTTON = "lockBattleButton";

    /**
     * The battle codes are distinct: select 0, request 1, going on 2, no more action 3, then
     * runaway 10, win 100 and lose 200. The three end results sit above every in-progress value,
     * so a test such as result >= BATTLE_RUNAWAY matches just those three.
     */
    public static final int BATTLE_GOING_ON = 2;
    public static final int BATTLE_RUNAWAY = 10;
    public static final int BATTLE_LOSE = 200;
    public static final int BATTLE_WIN = 100;
    public static final int BATTLE_REQUEST_BATTLE = 1;
    public static final int BATTLE_ON_SELECT = 0;
    public static final int BATTLE_NO_MORE_ACTION = 3;


    /**
     * Together with CHARACTER_ATTACK at 0 and MONSTER_ATTACK at 1, NOT_ATTACK at 2 completes a set
     * running 0 to 2.
     */
    public static final int GOOD_TREASURE = 5;
    public static final int NOT_ATTACK = 2;
    public static final int CHARACTER_ATTACK = 0;
    public static final int MONSTER_ATTACK = 1;

    public static final int UNDEFINED_TREASURE = 4;


    /**
     * NEW_RECORD is -1, below any valid index, so it cannot be mistaken for an existing record
     * position.
     */
    public static final int NEW_RECORD = -1;
    public static final int OVER_WEIGHTED = 4;

    /**
     * The font sizes ascend as VERY_SMALL 12, SMALL 13, NORMAL 14, MIDL 16 and LARGE 20, although
     * they are declared in a different order.
     */
    public static final int MIDL_FONT_SIZE = 16;
    public static final int SMALL_FONT_SIZE = 13;
    public static final int VERY_SMALL_FONT_SIZE = 12;
    public static final int NORMAL_FONT_SIZE = 14;
    public static final int LARGE_FONT_SIZE = 20;

    /**
     * The four orientations take 0 to 3 with no gaps.
     */
    public static final int ORIENTATION_FRONT = 0;
    public static final int ORIENTATION_BACK = 1;
    public static final int ORIENTATION_EAST = 2;
    public static final int ORIENTATION_WEST = 3;

    public static final int FOCUS_LFET = 0;
    public static final int FOCUS_RIGHT = 1;
    public static final int MAP_EFFECT = 1;
    /**
     * LEFT at 0 and RIGHT at 2, together with CENTER at 1 and CENTER_AND_V_CENTER at 3 declared
     * higher up, form four distinct values from 0 to 3.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 2;
    public static final int NO_EFFECT = -1;

    public static final int RECOVER_WEAPON_DURABILITY = 1;
    public static final int RECOVER_PROTECT_GEAR_DURABILITY = 2;
    public static final int RECOVER_BATTLE_ABILITY = 2;
    public static final int CHOOSE_BATTLE_ABILITY = 1;
    public static final int ATTACK_EFFECT = 0;

    public static final int ACCESSORY_INDEX_BOUNDARY = 10000;
    public static final int ACCESSORY = 10;
    /**
     * The elements from fire at 1 to light at 6 are consecutive, while WATER at -1000 and CLEAR at
     * 20000 lie far outside. A range test over 1 to 6 therefore leaves those two out.
     */
    public static final int ELEMENTAL_EARTH = 4;
    public static final int ELEMENTAL_WATER = -1000;
    public static final int ELEMENTAL_DARK = 5;
    public static final int ELEMENTAL_FIRE = 1;
    public static final int ELEMENTAL_ICE = 2;
    public static final int ELEMENTAL_THUNDER = 3;
    public static final int ELEMENTAL_LIGHT = 6;
    public static final int ELEMENTAL_CLEAR = 20000;

    public static final int BANDANA = 2001;
    /**
     * The ability target codes are distinct: NONE is -1 and the others run 1 to 4, with
     * SELECT_CARD at 4.
     */
    public static final int ABILITY_TARGET_GROUP = 2;
    public static final int ABILITY_TARGET_SINGLE = 1;
    public static final int ABILITY_TARGET_ALL = 3;
    public static final int ABILITY_TARGET_NONE = -1;
    public static final int ABILITY_SELECT_CARD = 4;

    public static final int ABILITY_SCREEN = 10;
    public static final int ONE_HAND = -1;
    public static final int TWO_HAND = -2;

    public static final int RANGE = 1;

    /**
     * NOVICE_BOOK 501, ADVANCE_BOOK 502 and MASTER_BOOK 503, declared higher up, all fall between
     * 500 and BOOK_BOUNDARY 600.
     */
    public static final int NOVICE_BOOK = 501;
    public static final int ADVANCE_BOOK = 502;

    /**
     * The two "only" codes sit at 1 and 2, so neither of them uses 0.
     */
    public static final int CHARACTER_ONLY = 2;
    public static final int MONSTER_ONLY = 1;
}
