/*
 * Builds and caches the list of field abilities a player can trigger, and runs one of them.
 * getFieldAbilityList derives the list from the player's character and job abilities. It gives
 * each entry an icon and, for most job abilities, a use limit that getMaxCount looks up by
 * familiarity level. It then stores the list on the Player, so later calls return that same list.
 * executeFieldAbility takes an entry from that list. It either runs the search directly or hands
 * the matching job ability to UseAbililtyLogic, spending one use only when that call reports
 * success.
 */
package game.data;

import android.content.Context;

import game.activity.R;
import game.logic.UseAbililtyLogic;
import game.model.Player;
import game.model.ability.CharaAbility;
import game.model.ability.FieldAbility;
import game.model.ability.JobAbility;
import game.model.common.LimitedValue;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class FieldAbilityLibrary {

	/**
	 * The list is built only when the player holds none; once stored, later changes to the
	 * player's abilities are not reflected until the stored list is set back to null.
	 */
	public static List<FieldAbility> getFieldAbilityList(Player work) {
		List<FieldAbility> fieldAbilityList = work.getFieldAbilityList();
		if (fieldAbilityList == null) {
			fieldAbilityList = new ArrayList<FieldAbility>();
			// Of the character abilities, only id 9 produces an entry; it gets an icon but no
			// count.
			for (CharaAbility chara : work.getCharaAbilityList()) {
				int abilityId = chara.getAbilityId();
				if (abilityId == 9) {
					// 探す
					FieldAbility newAbility = new FieldAbility(abilityId, R.drawable.icon_cat_glove);
					fieldAbilityList.add(newAbility);
				}
			}
			for (JobAbility ability : work.getJobAbilityList()) {
				int abilityId = ability.getAbilityId();
				
				// newAbility stays null for ids not listed below, and those abilities are skipped.
				// Entries built with image -1 keep maxCount at 0, so they receive a zero-limit
				// count.
				FieldAbility newAbility = null;
				int imageId = 0;
				int maxCount = 0;
				
				// Because newAbility stays null in this branch, the shared add at the end of the
				// loop does not add this entry a second time.
				if (abilityId == 50) {
					// Added directly, without a use count
					fieldAbilityList.add(new FieldAbility(abilityId, -1));
				}
				else if (abilityId == 60) {
					// サイキック
					imageId = R.drawable.job_icon_psychic;

					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					// These arrays are indexed by familiarity level and index 0 is left at 0, so
					// level 0 gives no uses; here level 2 gives 5.
					int[] countList = new int[4];
					countList[1] =3;
					countList[2] =5;
					countList[3] =10;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 70) {
					newAbility = new FieldAbility(abilityId, -1);
				}
				else if (ability.getAbilityId() == 130) {
					// 統率
					imageId = R.drawable.job_icon_leader;

					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					int[] countList = new int[4];
					countList[1] =1;
					countList[2] =2;
					countList[3] =3;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 150) {
					newAbility = new FieldAbility(abilityId, -1);
				}
				else if (ability.getAbilityId() == 160) {
					// ウィズダム
					imageId = R.drawable.job_icon_wiseman;

					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					int[] countList = new int[4];
					countList[1] =2;
					countList[2] =4;
					countList[3] =6;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 178) {
					imageId = R.drawable.job_icon_coordinator;
					
					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					int[] countList = new int[4];
					countList[1] =1;
					countList[2] =1;
					countList[3] =1;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 180) {
					newAbility = new FieldAbility(abilityId, -1);
				}
				else if (ability.getAbilityId() == 195) {
					// 重力操作
					imageId = R.drawable.job_icon_gravity_master;
					
					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					int[] countList = new int[4];
					countList[1] =1;
					countList[2] =1;
					countList[3] =1;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 220) {
					imageId = R.drawable.job_icon_rm;

					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					int[] countList = new int[4];
					countList[1] =1;
					countList[2] =2;
					countList[3] =3;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 255) {
					// 監視
					imageId = R.drawable.job_icon_observer;
					
					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					int[] countList = new int[4];
					countList[1] =1;
					countList[2] =1;
					countList[3] =2;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 280) {
					imageId = R.drawable.job_icon_mine_sweeper;
					
					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					// This array and the one for id 290 have six slots, so they accept levels up
					// to 5, while the four-slot arrays accept only levels 0 to 3.
					int[] countList = new int[6];
					countList[1] =1;
					countList[2] =1;
					countList[3] =1;
					countList[4] =1;
					countList[5] =1;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 290) {
					// ワープ
					imageId = R.drawable.job_icon_warp_master;
					
					newAbility = new FieldAbility(abilityId, imageId);
					
					int familiarityLevel = ability.getFamiliarity().getLevel();
					// For example, level 4 yields countList[4] = 2 uses and level 5 yields 3.
					int[] countList = new int[6];
					countList[1] =1;
					countList[2] =2;
					countList[3] =3;
					countList[4] =2;
					countList[5] =3;
					maxCount = getMaxCount(familiarityLevel, countList);
				}
				else if (ability.getAbilityId() == 300) {
					newAbility = new FieldAbility(abilityId, -1);
				}
				
				// Each built entry gets a new LimitedValue sized by maxCount before it is added.
				if (newAbility != null) {
					newAbility.setCount(new LimitedValue(maxCount));
					fieldAbilityList.add(newAbility);
				}
			}
			
			work.setFieldAbilityList(fieldAbilityList);
		}
		return fieldAbilityList;
	}
	
	/**
	 * Returns the entry at the familiarity level directly, so the level must be a valid index of
	 * countList; a negative or larger level throws ArrayIndexOutOfBoundsException.
	 */
	public static int getMaxCount(int familiarityLevel, int[] countList) {
		int maxCount = countList[familiarityLevel];
		return maxCount;
	}

	public static void executeFieldAbility(Context context, Player player, FieldAbility fieldAbility) {
		int abilityId = fieldAbility.getAbilityId();
		switch (abilityId) {
			// 探索
			case 9:
				// Id 9 returns right after the search call, so it never checks or spends a use
				// count.
				V.gameEngine.search(context, player);
				return;
		}

		// Any other id must match a job ability the player still holds and must have uses left;
		// otherwise the call does nothing.
		JobAbility ability = player.getJobAbilityById(abilityId);
		if (ability != null && fieldAbility.getRemainingCount() > 0) {
			boolean useSuccess = UseAbililtyLogic.useAbility(context, ability, player);
			if (useSuccess) {
				// A use is spent only after useAbility reports success, so a failed attempt keeps
				// the count.
				fieldAbility.getCount().decrease(1, false);
			}
		}
	}
}
