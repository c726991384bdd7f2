/*
 * Item constants in several groups, most of which restart at 0. A value such as 1 means different
 * things in different groups, so each value must be read together with the setting it belongs to.
 */
package game.constant;

public class I {
    /**
     * Shares the value -1 with FILTER_NONE, below every non-negative code used in the other
     * groups.
     */
    public static final int NOT_APPLICABLE = -1;
    // filter  constants
    public static final int FILTER_NONE           = -1;
    public static final int FILTER_OBJ_ITEM       = 1;
    public static final int FILTER_OBJ_EQUIP_ITEM = 2;  
    public static final int FILTER_OBJ_MATERIAL_ITEM = 3;
    // info  constants
    // type
    public static final int CONSUMABLE     = 0;
    public static final int BREAKABLE      = 1;
    public static final int NON_BREAKABLE  = 2;
    public static final int EVENT          = 3;
    public static final int AUTOMATIC      = 4;
    // useable time
    public static final int ANYWHERE    = 0;
    public static final int AT_FIELD    = 1;
    public static final int ON_BATTLE   = 2;
    public static final int NOT_USEABLE                 = 3;
    // use  to 
    public static final int SINGLE                 = 0;
    public static final int GROUP                  = 1;
    public static final int ALL_PARTY              = 2;
    public static final int ALL                    = 3;
    // sort constants
    public static final int SORT_BY_NAME         = 0;
    public static final int SORT_BY_TYPE         = 1;
    public static final int SORT_BY_REMAINING     = 2;
    /**
     * Equals the number of sort modes, 0 to 2, so it can bound a loop over them or wrap a mode
     * index with modulo.
     */
    public static final int SORT_TYPE_NUM        = 3;
    // item filter  constants (for shop)
    public static final int FILTER_WEAPON         = 0;
    public static final int FILTER_POTION         = 1;
    public static final int FILTER_MEDICINE       = 2;
    public static final int FILTER_PROTECTIVE_GEAR = 1;
    public static final int FILTER_ACCESSORY       = 2;
    public static final int FILTER_MIRROR          = 3;
    // item filter  constants (for universal machine)
    public static final int FILTER_COMMON_FIELD    = 4;
    public static final int FILTER_UNDEFINED    = 3;
    public static final int FILTER_ETC             = 5;
    
}
