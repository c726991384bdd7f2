/*
 * Builds CharaAbility objects on demand. Each ID 1–10 gets a localized name and description read
 * from the Context, one int, and an ascending int array that starts at 0 and holds four to eight
 * values. getAllLearnableCharaAbilityList builds IDs 1–8 and keeps those whose getLearnLevel() is
 * at or below the player's level, so IDs 9 and 10, though defined, never appear in that list.
 * Nothing is cached: each call allocates new objects and rereads the strings.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.Player;
import game.model.ability.CharaAbility;

import java.util.ArrayList;
import java.util.List;

public class CharaAbilityLibrary{

	public static List<CharaAbility> getAllLearnableCharaAbilityList(Context context, Player player) {
		List<CharaAbility> learnableCharaAbilityList  = new ArrayList<CharaAbility>();
		
		// This fixed list sets the order of the returned list, and every ID in it has a case
		// below, so getCharaAbility never returns null inside this loop.
		int[] learnableCharaAbilityIdList = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
		
		for (int nextId: learnableCharaAbilityIdList) {
			CharaAbility nextLeanableCharaAbility = getCharaAbility(context, nextId);
			
			// The >= lets a player exactly at the learn level qualify; the result is an empty list
			// when no learn level is reached.
			if (player.getLevel() >= nextLeanableCharaAbility.getLearnLevel()) {
				learnableCharaAbilityList.add(nextLeanableCharaAbility);
			}
		}
		
		return learnableCharaAbilityList;
	}
	
	
	/**
	 * The switch fixes each ID's data; to add an ability, add a case here and, for it to be
	 * offered, add its ID to the list in getAllLearnableCharaAbilityList.
	 */
	public static CharaAbility getCharaAbility(Context context, int charaAbilityId) {
		CharaAbility charaAbility = null;
		
		switch(charaAbilityId) {
		case 1:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_auto_heal), 
					getStringResource(context, R.string.ca_description_auto_heal),
					9,
					new int[]{0, 110, 340, 600});
			break;
		case 2:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_battle), 
					getStringResource(context, R.string.ca_description_battle),
					1,
					new int[]{0, 70, 180, 400, 700, 999});
			break;
		case 3:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_counter), 
					getStringResource(context, R.string.ca_description_counter),
					7,
					new int[]{0, 100, 220, 450});
			break;
		case 4:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_find_money), 
					getStringResource(context, R.string.ca_description_find_money),
					8,
					new int[]{0, 100, 200, 300});
			break;
		case 5:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_happening), 
					getStringResource(context, R.string.ca_description_happening),
					6,
					new int[]{0, 120, 220, 400});
			break;
		case 6:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_job_knowledge), 
					getStringResource(context, R.string.ca_description_job_knowledge),
					12,
					new int[]{0, 120, 220, 400});
			break;
		case 7:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_multi_hit), 
					getStringResource(context, R.string.ca_description_multi_hit),
					1,
					new int[]{0, 80, 160, 260, 450, 700, 999});
			break;
		case 8:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_quick_learning), 
					getStringResource(context, R.string.ca_description_quick_learning),
					17,
					new int[]{0, 120, 220, 400});
			break;
		case 9:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_search), 
					getStringResource(context, R.string.ca_description_search),
					1,
					new int[]{0, 80, 160, 240, 320, 400, 480, 560});
			break;
		case 10:
			charaAbility = new CharaAbility(charaAbilityId, getStringResource(context, R.string.ca_name_status_resistance), 
					getStringResource(context, R.string.ca_description_status_resistance),
					10,
					new int[]{0, 50, 120, 220, 350, 500, 650, 800});
			break;
		// Any other ID, including 0 or negatives, logs an error and returns null.
		default:
			Log.e("getCharaAbility()", "unknown character ability ID: " + charaAbilityId);
			break;
		}
		
		return charaAbility;
	}
	
	
	/**
	 * Context.getString resolves the ID against the current resources, so the text follows the
	 * active locale.
	 */
	private static String getStringResource(Context context, int resourceId) {
		return context.getString(resourceId);
	}
}
