/*
 * Builds DevilHelpItem objects pairing an ID with a localized string from the Context.
 * getAllDevilHelpItem walks the IDs from getAllDevilHelpItemIds in order and builds one item per
 * ID, so it returns six items. ID 3 has a case in getDevilHelpItem but is left out of that list,
 * so it is reachable only by direct lookup.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.DevilHelpItem;

import java.util.ArrayList;
import java.util.List;

public class DevilHelpLibrary {

	public static DevilHelpItem getDevilHelpItem(Context context, int devilHelpItemId){
		DevilHelpItem devilHelpItem = null;
		
		switch(devilHelpItemId){
		case 0: 
			devilHelpItem = new DevilHelpItem(devilHelpItemId, getStringResource(context, R.string.guilde_help_ask_weapon)); break;
		case 1:
			devilHelpItem = new DevilHelpItem(devilHelpItemId, getStringResource(context, R.string.guilde_help_ask_recover)); break;
		case 2:
			devilHelpItem = new DevilHelpItem(devilHelpItemId, getStringResource(context, R.string.guilde_help_ask_ability_recover)); break;
		case 3:
			devilHelpItem = new DevilHelpItem(devilHelpItemId, getStringResource(context, R.string.guilde_help_ask_tp)); break;
		case 4:
			devilHelpItem = new DevilHelpItem(devilHelpItemId, getStringResource(context, R.string.guilde_help_ask_gold)); break;
		case 5:
			devilHelpItem = new DevilHelpItem(devilHelpItemId, getStringResource(context, R.string.guilde_help_ask_material)); break;
		case 6:
			devilHelpItem = new DevilHelpItem(devilHelpItemId, getStringResource(context, R.string.guilde_help_ask_item_wisdom)); break;
		
		// Unknown IDs log an error and yield null.
		default: 
			Log.e("DevilHelpLibary", "Unknown devilHelpItemId...ID: " + devilHelpItemId);
			break;
		}
		
		return devilHelpItem;
	}
	
	
	private static String getStringResource(Context context, int resourceId) {
		return context.getString(resourceId);
	}
	
	
	public static int[] getAllDevilHelpItemIds(){
		// A new array is returned on each call, so a caller changing it doesn't affect later
		// calls.
		return new int[]{0, 1, 2, 4, 5, 6};
	}
	
	
	public static List<DevilHelpItem> getAllDevilHelpItem(Context context) {
		
		List<DevilHelpItem> allDevilHelpItemList = new ArrayList<DevilHelpItem>();
		
		int[] allDevilHelpItemIds = getAllDevilHelpItemIds();
		
		for(int nextDevilHelpItemId : allDevilHelpItemIds) {
			// Every ID in that list has a case, so no null is added.
			allDevilHelpItemList.add(getDevilHelpItem(context, nextDevilHelpItemId));
		}
		
		return allDevilHelpItemList;
	}
}
