/*
 * Integer ability codes split into numeric bands: property changes and patterns from 10 to 150,
 * boosts from 1000 to 1050, damage abilities from 10000 and from 10100, and the group at 10500.
 * Every value is distinct, so all of them can be case labels in one switch.
 */
package game.constant;

public class BA {
    // property change
    public static final int CHANGE             = 10;
    public static final int COLOR_COMBO        = 20;
    public static final int COLOR_COPY         = 30;
    public static final int COMBO_UP           = 40;
    public static final int DISCARD            = 50;
    public static final int DOUBLE             = 60;
    public static final int HALF               = 70;
    public static final int HOLD               = 80;
    public static final int POWER_UP           = 90;
    public static final int REPLACE_ALL        = 100;
    public static final int REVERSE            = 110;
    public static final int TRIPLE             = 120;
    public static final int WEAKEN             = 130;
    // diamond patterns
    public static final int ALL_EVEN           = 140;
    public static final int ALL_ODD            = 150;
    // basic damage ability
    public static final int FIREBALL           = 10000;
    public static final int ICICLE             = 10010;
    public static final int THUNDER            = 10020;
    public static final int ROCK               = 10030;
    public static final int DARK_SPEAR         = 10040;
    public static final int LIGHT_BALL         = 10050;
    // advanced damage ability
    public static final int FIRE_STORM         = 10100;
    public static final int ICE_PILLAR         = 10110;
    public static final int SPARK              = 10120;
    public static final int DARKNESS_CLOUD     = 10140;
    public static final int WHITE_RAIN         = 10150;
    /**
     * Declared last in its group, but the value 10130 sits between SPARK and DARKNESS_CLOUD; only
     * the value matters.
     */
    public static final int STONE_SHOWER       = 10130;
    // special recovery ability
    public static final int EXPLOSION          = 10500;
    public static final int ICE_STORM          = 10510;
    public static final int ELECTRIC_FIELD     = 10520;
    public static final int EARTHQUAKE         = 10530;
    /**
     * At 1050, this value sits outside the 10500 band of its group, just above the boost codes.
     */
    public static final int RABBIT_DASH        = 1050;
    // boosting ability
    public static final int GUARD_PLUS         = 1010; 
    public static final int SPEED_PLUS         = 1020; 
    public static final int TECHNICAL_PLUS     = 1030; 
    public static final int LUCK_PLUS          = 1040; 
    public static final int ATTACK_PLUS        = 1000; 
}
