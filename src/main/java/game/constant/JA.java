/*
 * Job action ids, mostly multiples of 10, with in-between values such as 5, 8, 165 and 173 added.
 * Declaration order is only roughly numeric, so the values alone decide ordering. Every value is
 * distinct, so all of them can be case labels in one switch.
 */
package game.constant;

public class JA {
    // job action ids
    public static final int ALARM = 5;
    public static final int APPRAISE = 8;
    public static final int BOMB_GUARD = 10;
    public static final int BONUS_PLUS = 20;
    public static final int BURST = 30;
    public static final int CAPTURE = 40;
    public static final int CONVERT = 50;
    /**
     * DESTROY at 70 is declared before DETECT at 60; only the values matter.
     */
    public static final int DESTROY = 70;
    public static final int DETECT = 60;
    public static final int DRESS = 80;
    public static final int ENHANCE = 85;
    public static final int FLIP_AND_FLIP = 90;
    public static final int FOOL_AROUND = 100;
    public static final int GATHER = 110;
    public static final int GRAB = 120;
    public static final int GUIDE = 130;
    public static final int HEAL = 140;
    public static final int HUNT = 150;
    public static final int IDENTIFY = 160;
    public static final int IMPROVE = 165;
    public static final int LEARN = 170;
    /**
     * LOCK, MARK and MATCH take 173, 175 and 178, between LEARN at 170 and PERSIST at 180.
     */
    public static final int LOCK = 173;
    public static final int MARK = 175;
    public static final int MATCH = 178;
    public static final int PERSIST = 180;
    public static final int REDUCE = 190;
    public static final int RELEASE = 195;
    public static final int REFLECT = 210;
    public static final int RESET = 220;
    /**
     * RETURN at 200 is declared after RESET at 220 but sits between RELEASE at 195 and REFLECT at
     * 210.
     */
    public static final int RETURN = 200;
    public static final int REVISIT = 230;
    public static final int REWIND_TIME = 240;
    public static final int SAVE = 250;
    public static final int SENSE = 255;
    /**
     * The four resistance actions are consecutive, 270 to 273, so a single range test picks all of
     * them; SHOOT at 260 lies below that range.
     */
    public static final int SUPER_FIRE_RESIST = 270;
    public static final int SUPER_ICE_RESIST =  271;
    public static final int SUPER_EARTH_RESIST = 272;
    public static final int SUPER_THUNDER_RESIST = 273;
    public static final int SHOOT = 260;
    public static final int SWEEP = 280;
    public static final int TELEPORT = 290;
    public static final int WIDE_VISION = 300;
    
}
