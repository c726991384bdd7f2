/*
 * Supplies localized tip texts, either for a chosen id or for one drawn from CalUtil. The no-id
 * getTip asks getNextAvailableTipId for an id and passes it to the id-based getTip, which reads
 * the matching tip_text string through the Context and wraps it in a new Tip. Only ids 1 to 46 are
 * known; any other id logs an error and yields null. The class holds no state, so each draw is
 * independent of earlier calls.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.Tip;
import game.util.CalUtil;

public class TipLibrary {
	
	/**
	 * The result depends on CalUtil: if the drawn id falls outside 1 to 46, the returned Tip is
	 * null.
	 */
	public static Tip getTip(Context c) {
		return getTip(c, getNextAvailableTipId());
	}
	
	/**
	 * The Context must be non-null, because every known id reads a string through it. An unknown
	 * id only logs and returns null, without touching the Context.
	 */
	public static Tip getTip(Context c, int id) {
		
		Tip tip = null;
		
		switch (id) {
			case 1: tip = new Tip(getString(c, R.string.tip_text_1)); break;
			case 2: tip = new Tip(getString(c, R.string.tip_text_2)); break;
			case 3: tip = new Tip(getString(c, R.string.tip_text_3)); break;
			case 4: tip = new Tip(getString(c, R.string.tip_text_4)); break;
			case 5: tip = new Tip(getString(c, R.string.tip_text_5)); break;
			case 6: tip = new Tip(getString(c, R.string.tip_text_6)); break;
			case 7: tip = new Tip(getString(c, R.string.tip_text_7)); break;
			case 8: tip = new Tip(getString(c, R.string.tip_text_8)); break;
			case 9: tip = new Tip(getString(c, R.string.tip_text_9)); break;
			case 10: tip = new Tip(getString(c, R.string.tip_text_10)); break;
			case 11: tip = new Tip(getString(c, R.string.tip_text_11)); break;
			case 12: tip = new Tip(getString(c, R.string.tip_text_12)); break;
			case 13: tip = new Tip(getString(c, R.string.tip_text_13)); break;
			case 14: tip = new Tip(getString(c, R.string.tip_text_14)); break;
			case 15: tip = new Tip(getString(c, R.string.tip_text_15)); break;
			case 16: tip = new Tip(getString(c, R.string.tip_text_16)); break;
			case 17: tip = new Tip(getString(c, R.string.tip_text_17)); break;
			case 18: tip = new Tip(getString(c, R.string.tip_text_18)); break;
			case 19: tip = new Tip(getString(c, R.string.tip_text_19)); break;
			case 20: tip = new Tip(getString(c, R.string.tip_text_20)); break;
			case 21: tip = new Tip(getString(c, R.string.tip_text_21)); break;
			case 22: tip = new Tip(getString(c, R.string.tip_text_22)); break;
			case 23: tip = new Tip(getString(c, R.string.tip_text_23)); break;
			case 24: tip = new Tip(getString(c, R.string.tip_text_24)); break;
			case 25: tip = new Tip(getString(c, R.string.tip_text_25)); break;
			case 26: tip = new Tip(getString(c, R.string.tip_text_26)); break;
			case 27: tip = new Tip(getString(c, R.string.tip_text_27)); break;
			case 28: tip = new Tip(getString(c, R.string.tip_text_28)); break;
			case 29: tip = new Tip(getString(c, R.string.tip_text_29)); break;
			case 30: tip = new Tip(getString(c, R.string.tip_text_30)); break;
			case 31: tip = new Tip(getString(c, R.string.tip_text_31)); break;
			case 32: tip = new Tip(getString(c, R.string.tip_text_32)); break;
			case 33: tip = new Tip(getString(c, R.string.tip_text_33)); break;
			case 34: tip = new Tip(getString(c, R.string.tip_text_34)); break;
			case 35: tip = new Tip(getString(c, R.string.tip_text_35)); break;
			case 36: tip = new Tip(getString(c, R.string.tip_text_36)); break;
			case 37: tip = new Tip(getString(c, R.string.tip_text_37)); break;
			case 38: tip = new Tip(getString(c, R.string.tip_text_38)); break;
			case 39: tip = new Tip(getString(c, R.string.tip_text_39)); break;
			case 40: tip = new Tip(getString(c, R.string.tip_text_40)); break;
			case 41: tip = new Tip(getString(c, R.string.tip_text_41)); break;
			case 42: tip = new Tip(getString(c, R.string.tip_text_42)); break;
			case 43: tip = new Tip(getString(c, R.string.tip_text_43)); break;
			case 44: tip = new Tip(getString(c, R.string.tip_text_44)); break;
			case 45: tip = new Tip(getString(c, R.string.tip_text_45)); break;
			case 46: tip = new Tip(getString(c, R.string.tip_text_46)); break;

			default: Log.e("TipLibary", "Unknown tipId...ID: " + id);
		}
		
		return tip;
	}
	
	/**
	 * Context.getString resolves the resource against the current configuration, so the text
	 * follows the device language.
	 */
	private static String getString(Context c, int tipStringId) {
		return c.getString(tipStringId);
	}
	
	/**
	 * Keeps no record of ids already shown; it just adds one to CalUtil's value for 46. max must
	 * match the highest case in getTip. Raising it without adding a case makes the new ids return
	 * null, and lowering it leaves the top tips unreachable.
	 */
	public static int getNextAvailableTipId() {
		int max = 46;
		return CalUtil.getRandomIntValue(max) + 1;
	}
}
