/*
 * Maps a numeric material id to a newly built Material whose display name comes from the app's
 * string resources. Callers pass an Android Context, an id and optionally an amount, and the
 * single switch picks the matching name resource plus two fixed integer values for that id. Ids
 * fall into numeric blocks (negative, tens, fifties, thousands and so on), and ids in a block
 * mostly share the fourth constructor argument. An id with no case is logged and yields null, so
 * every caller must check the result before use.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.material.Material;

/**
 * Holds no fields or instances; each lookup is a static call that depends only on its arguments
 * and the resources reached through the given Context.
 */
public class MaterialLibrary {

    /**
     * Delegates to the three-argument form with an amount of 1, so getMaterial(ctx, 3002) gives
     * the same result as getMaterial(ctx, 3002, 1), including null for an unknown id.
     */
    public static Material getMaterial(Context context, int id) {
        return getMaterial(context, id, 1);
    }

    /**
     * Builds a fresh Material on each call, so callers never share an instance through this
     * method. The amount is passed through unchanged and is not checked here, so zero or negative
     * values reach the Material constructor as given.
     */
    public static Material getMaterial(Context context, int id, int amount) {
        // Starts as null so that an id matching no case falls through to the return untouched.
        Material material = null;
        // Lookup is by exact id only; neighbouring or in-between values such as 14 or 2999 hit the
        // default branch rather than the nearest listed id.
        switch (id) {
            // A negative id is valid here; only -10 is listed below zero.
            case -10:
                // The Context is used only inside a matching case, so a null Context throws a
                // NullPointerException for known ids but not for unknown ones.
                material = new Material(id, getString(context, R.string.material_name_junk), 1, 1, amount);
                break;

            case 10:
                material = new Material(id, getString(context, R.string.material_name_water), 1, 1, amount);
                break;

            case 11:
                material = new Material(id, getString(context, R.string.material_name_healing_water), 2, 1, amount);
                break;

            case 12:
                material = new Material(id, getString(context, R.string.material_name_pure_water), 2, 1, amount);
                break;

            case 13:
                material = new Material(id, getString(context, R.string.material_name_capsule), 5, 1, amount);
                break;


            case 50:
                material = new Material(id, getString(context, R.string.material_name_arrow), 2, 1, amount);
                break;

            case 51:
                material = new Material(id, getString(context, R.string.material_name_bell), 4, 1, amount);
                break;

            case 52:
                material = new Material(id, getString(context, R.string.material_name_scroll), 5, 1, amount);
                break;

            case 53:
                material = new Material(id, getString(context, R.string.material_name_stone), 5, 1, amount);
                break;

            case 54:
                material = new Material(id, getString(context, R.string.material_name_mirror), 5, 1, amount);
                break;


            case 1000:
                // From 1000 to 1008 every entry uses 1000 as the fourth argument, unlike the 1
                // used by the 10-series and 50-series ids above.
                material = new Material(id, getString(context, R.string.material_name_devil_nail), 5, 1000, amount);
                break;

            case 1001:
                material = new Material(id, getString(context, R.string.material_name_gold_drop), 5, 1000, amount);
                break;

            case 1002:
                material = new Material(id, getString(context, R.string.material_name_angel_tear), 10, 1000, amount);
                break;

            case 1003:
                material = new Material(id, getString(context, R.string.material_name_orb), 5, 1000, amount);
                break;

            case 1004:
                material = new Material(id, getString(context, R.string.material_name_egg), 5, 1000, amount);
                break;

            case 1005:
                material = new Material(id, getString(context, R.string.material_name_feather), 5, 1000, amount);
                break;

            case 1006:
                material = new Material(id, getString(context, R.string.material_name_wing), 5, 1000, amount);
                break;

            case 1007:
                material = new Material(id, getString(context, R.string.material_name_glass), 5, 1000, amount);
                break;

            case 1008:
                material = new Material(id, getString(context, R.string.material_name_gunpowder), 5, 1000, amount);
                break;


            // The 3000-series ids return to 1 as the fourth argument, while the third argument
            // varies widely, from 1 for id 3001 up to 50 for id 3005.
            case 3000:
                material = new Material(id, getString(context, R.string.material_name_bronze), 7, 1, amount);
                break;

            case 3001:
                material = new Material(id, getString(context, R.string.material_name_cotton), 1, 1, amount);
                break;

            case 3002:
                material = new Material(id, getString(context, R.string.material_name_gold), 20, 1, amount);
                break;

            case 3003:
                material = new Material(id, getString(context, R.string.material_name_iron), 15, 1, amount);
                break;

            case 3004:
                material = new Material(id, getString(context, R.string.material_name_leather), 5, 1, amount);
                break;

            case 3005:
                material = new Material(id, getString(context, R.string.material_name_orihalcum), 50, 1, amount);
                break;

            case 3006:
                material = new Material(id, getString(context, R.string.material_name_platina), 25, 1, amount);
                break;

            case 3007:
                material = new Material(id, getString(context, R.string.material_name_silver), 10, 1, amount);
                break;

            case 3008:
                material = new Material(id, getString(context, R.string.material_name_wood), 3, 1, amount);
                break;


            case 4000:
                material = new Material(id, getString(context, R.string.material_name_wood_rod), 10, 100, amount);
                break;

            case 4001:
                material = new Material(id, getString(context, R.string.material_name_novice_book), 10, 100, amount);
                break;

            case 4002:
                material = new Material(id, getString(context, R.string.material_name_advance_book), 15, 100, amount);
                break;


            case 10000:
                // Id 10000 is the only entry with 100000 as its fourth argument, and id 10010
                // below uses 10000.
                material = new Material(id, getString(context, R.string.material_name_elemental_water), 20, 100000, amount);
                break;

            case 10010:
                material = new Material(id, getString(context, R.string.material_name_pearl), 10, 10000, amount);
                break;


            // Ids 10100 to 10105 all use 20 and 10; 10105 is listed before 10101, which does not
            // change the result because a switch matches by value, not by position.
            case 10100:
                material = new Material(id, getString(context, R.string.material_name_hp_seed), 20, 10, amount);
                break;

            case 10105:
                material = new Material(id, getString(context, R.string.material_name_luck_seed), 20, 10, amount);
                break;

            case 10101:
                material = new Material(id, getString(context, R.string.material_name_attack_seed), 20, 10, amount);
                break;

            case 10102:
                material = new Material(id, getString(context, R.string.material_name_guard_seed), 20, 10, amount);
                break;

            case 10103:
                material = new Material(id, getString(context, R.string.material_name_speed_seed), 20, 10, amount);
                break;

            case 10104:
                material = new Material(id, getString(context, R.string.material_name_technical_seed), 20, 10, amount);
                break;



            // The 11000-series ids repeat the 20 and 10 pair used by the 10100-series block.
            case 11000:
                material = new Material(id, getString(context, R.string.material_name_fire_seed), 20, 10, amount);
                break;

            case 11001:
                material = new Material(id, getString(context, R.string.material_name_ice_seed), 20, 10, amount);
                break;

            case 11002:
                material = new Material(id, getString(context, R.string.material_name_thunder_seed), 20, 10, amount);
                break;

            case 11003:
                material = new Material(id, getString(context, R.string.material_name_earth_seed), 20, 10, amount);
                break;

            case 11004:
                material = new Material(id, getString(context, R.string.material_name_dark_seed), 20, 10, amount);
                break;

            case 11005:
                material = new Material(id, getString(context, R.string.material_name_light_seed), 20, 10, amount);
                break;



            // The 100011 to 100013 ids share 10000 as the fourth argument; only 100013 differs,
            // with 30 as the third.
            case 100011:
                material = new Material(id, getString(context, R.string.material_name_pendant), 10, 10000, amount);
                break;

            case 100012:
                material = new Material(id, getString(context, R.string.material_name_amulet), 10, 10000, amount);
                break;

            case 100013:
                material = new Material(id, getString(context, R.string.material_name_ring), 30, 10000, amount);
                break;


            default:
                // Logs the rejected id under a fixed tag and leaves the material null; no
                // exception is thrown.
                Log.e("MaterialLibary", "Unknown materialId...ID: " + id);
        }

        // Returns either the one Material built by the matching case or null.
        return material;

    }

    private static String getString(Context context, int id) {
        // Resolves the resource through the supplied Context, so the returned name follows that
        // Context's current locale and configuration.
        return context.getString(id);
    }
}
