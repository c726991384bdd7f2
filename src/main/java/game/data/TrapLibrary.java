/*
 * Builds traps from a fixed id table, pairing each id with a drawable and a name string read
 * through the Context. getTraps maps an id array through getTrap, keeping the order.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.Trap;

public class TrapLibrary {
	
	/**
	 * Known ids are the multiples of ten from 10 to 80; any other id is logged and returns null.
	 */
	public static Trap getTrap(Context c, int id) {
		Trap trap = null;
		
		switch(id) {
		case 10:
			trap = new Trap(id, R.drawable.trap_acid_rain, getString(c, R.string.trap_name_arid_rain));
			break;
		case 20:
			trap = new Trap(id, R.drawable.bomb, getString(c, R.string.trap_name_bomb));
			break;
		case 30:
			trap = new Trap(id, R.drawable.trap_fallen_rock, getString(c, R.string.trap_name_fallen_rock));
			break;
		case 40:
			trap = new Trap(id, R.drawable.trap_ink, getString(c, R.string.trap_name_ink));
			break;
		case 50:
			trap = new Trap(id, R.drawable.trap_poison_gas, getString(c, R.string.trap_name_poison_gas));
			break;
		case 60:
			trap = new Trap(id, R.drawable.trap_spider_bite, getString(c, R.string.trap_name_spider_bite));
			break;
		case 70:
			trap = new Trap(id, R.drawable.trap_spinner, getString(c, R.string.trap_name_spinner));
			break;
		case 80:
			trap = new Trap(id, R.drawable.trap_virus, getString(c, R.string.trap_name_virus));
			break;
		default:
			Log.e("TrapLibary", "Unknown trapId...ID: " + id);
			break;
		}
		return trap;
	}
	
	private static String getString(Context c, int stringId) {
		return c.getString(stringId);
	}
	
	/**
	 * The result has the same length and order as trapIds, with a null slot for each unknown id.
	 * Duplicate ids give separate Trap objects.
	 */
	public static Trap[] getTraps(Context c, int trapIds[]) {
		Trap[] traps = new Trap[trapIds.length];

		for(int i=0; i<trapIds.length; i++){
			traps[i] = getTrap(c, trapIds[i]);
		}
		return traps;
	}
}
