/*
 * Integer attack codes. Codes 0 to 28 form one run with no gaps, while the multi-slash code and
 * the weapon attacks sit apart at 100 and at 1000 to 1002. All values are distinct, so they can
 * share one switch.
 */
package game.constant;

public class BE {
    // basic attack
    public static final int SLASH         = 0;
    public static final int WATER         = 1;
    public static final int WIND          = 2;
    public static final int PUNCH         = 3;
    public static final int FIREBALL      = 4;
    public static final int DANCING_FLAME = 5;
    public static final int EXPLOSION     = 6;
    public static final int FIRE_STORM    = 7;
    public static final int BURNING_BALL  = 8;
    public static final int ICE_PILLER    = 9;
    // poision / invisibility
    public static final int CAMOUFLAGE    = 10;
    public static final int POISON_SMOKE  = 11;
    // crash / stab
    public static final int FANG          = 12;
    public static final int GROUND_SPIKE  = 13;
    public static final int SPINNING_ROCK = 14;
    // thunder / stab
    public static final int THUNDER       = 15;
    public static final int STING          = 16;
    public static final int TRIPLE_STING  = 17;
    // multi hit / slash
    public static final int SCRATCH       = 18;
    public static final int DOUBLE_SCRATCH  = 19;
    public static final int SPLASH        = 20;
    public static final int BUBBLE        = 21;
    public static final int WATER_PILLER  = 22;
    public static final int WIND_CUTTER   = 23;
    public static final int SONIC_WAVE    = 24;
    public static final int POISON_BUBBLE = 25;
    public static final int ILLUSION      = 26;
    // weapon attack
    public static final int KNIFE_ATTACK  = 1000;
    public static final int BOW_ATTACK    = 1001;
    public static final int AXE_ATTACK    = 1002;
    /**
     * WING and MUD_BALL take 28 and 27, closing the 0 to 28 run after ILLUSION at 26; declaring
     * them among the weapon codes doesn't change that.
     */
    public static final int WING          = 28;
    public static final int MUD_BALL      = 27;
    // multiple slash 
    public static final int MULTI_SLASH = 100;
}
