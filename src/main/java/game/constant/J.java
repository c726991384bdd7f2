/*
 * Job ids are declared in alphabetical order of name, and their values rise strictly in that same
 * order. Sorting jobs by id therefore also sorts them by name. Most ids are multiples of 10, and
 * ids in between fill gaps so that this order holds.
 */
package game.constant;

public class J {

    // job ids
    public final static int ABILITY_LOCKER = 3;
    public final static int APPRAISER  = 8;
    public final static int ARCHER = 10;
    public final static int BANKER = 20;
    public final static int BOMB_MASTER = 30;
    /**
     * Ids such as 35, 85, 125, 135, 215 and 265 sit between two multiples of 10 to fit a name into
     * the alphabetical sequence.
     */
    public final static int COORDINATOR = 35;
    public final static int DESTROYER = 40;
    public final static int ELEMENTAL_EARTH = 50;
    public final static int ELEMENTAL_FIRE =  60;
    public final static int ELEMENTAL_ICE = 70;
    public final static int ELEMENTAL_THUNDER = 80;
    public final static int ENHANCER = 85;
    public final static int ESCAPER  = 90;
    public final static int FLEELANCE = 100;
    public final static int FLIPPER_MASTER = 110;
    public final static int GRABBER = 120;
    public final static int GRAVITY_MASTER = 125;
    public final static int HEALER = 130;
    public final static int ITEM_MASTER = 135;
    public final static int JEWELLER  = 140;
    public final static int LEADER = 150;
    public final static int MAGICIAN = 160;
    public final static int MANAGER = 170;
    public final static int MASTER  = 180;
    public final static int MEMORIZER = 190;
    public final static int MINE_SWEEPER = 200;
    public final static int MONSTER_HUNTER = 210;
    /**
     * NOVICE at 211 is one above MONSTER_HUNTER at 210, so between these two no further id can be
     * added without renumbering.
     */
    public final static int NOVICE = 211;
    public final static int OBSERVER = 215;
    public final static int PSYCHIC = 220;
    public final static int REFLECTER = 230;
    public final static int RETURNER = 240;
    public final static int RM_DASH_R_STAR = 250;
    public final static int SCIENTIST = 260;
    public final static int SECURITY_GUARD = 265;
    public final static int STRIKER = 270;
    public final static int SWORDMAN = 280;
    public final static int TIME_TRAVELLER = 290;
    public final static int TREASURE_HUNTER = 300;
    public final static int VISONER = 310;
    public final static int WARP_MASTER = 320;
    public final static int WISEMAN = 330;
}
