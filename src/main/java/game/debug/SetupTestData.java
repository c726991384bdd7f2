/*
 * Seeds a player and the shared game stores with starting data, which the GConf test switches can
 * widen. setupAll prepares a fresh game: it sets the player's job and abilities, adds starting
 * items and equipment to the inventory behind GameItemLogic, and then resets or seeds the wisdom
 * and material stores. setupAllAfterLoad runs after a saved game is loaded and touches only
 * equipment and materials, passing true so unlocked materials are kept. Items, wisdom and
 * materials go through static logic classes, not through the Player argument.
 */
package game.debug;

import android.content.Context;

import game.data.CharaAbilityLibrary;
import game.data.EquipItemLibrary;
import game.data.ItemLibrary;
import game.data.JobAbilityLibrary;
import game.data.JobLibrary;
import game.logic.GameItemLogic;
import game.logic.GameMaterialLogic;
import game.logic.GameWisdomLogic;
import game.model.Job;
import game.model.Player;
import game.model.ability.Ability;
import game.model.ability.CharaAbility;
import game.model.ability.JobAbility;
import game.util.GConf;

import java.util.ArrayList;
import java.util.List;

public class SetupTestData {

	public static void setupAllAfterLoad(Context c, Player player) {
		addTestEquipItemList(c, player);
		setupMaterial(c, true);
	}
	
	/**
	 * carryOverUnlockedWisdom goes to both the wisdom step and the material step. Outside test
	 * mode, false wipes both lists and true keeps both.
	 */
	public static void setupAll(Context c, Player player, boolean carryOverUnlockedWisdom) {
		setupJob(c, player);
		setupAbility(c, player);
		setupItemList(c, player);
		setupEquipItemList(c, player);
		setupItemWisdom(c, carryOverUnlockedWisdom);
		setupMaterial(c, carryOverUnlockedWisdom);
	}
	
	private static void setupJob(Context c, Player player) {

		// テスト用職業
		Job job = JobLibrary.getJob(c, 211);
		job.setFamiliarityValue(0);
		player.setJob(job);
	}
	
	/**
	 * Replaces the player's whole ability list with one job ability (175) and three character
	 * abilities (2, 7, 9), each starting at familiarity 0.
	 */
	private static void setupAbility(Context c, Player player) {
		
		List<Ability> abilityList = new ArrayList<Ability>();
		abilityList.add(setupJobAbility(c, 175, 0));
		
		abilityList.add(setupCharaAbility(c, 2, 0));
		abilityList.add(setupCharaAbility(c, 7, 0));
		abilityList.add(setupCharaAbility(c, 9, 0));
		
		boolean isTesting = GConf.TEST_MODE;

		player.setAbilityList(abilityList);
	}
	
	private static Ability setupJobAbility(Context c, int abilityId, int familiarityValue) {
		JobAbility ability = JobAbilityLibrary.getJobAbility(c, abilityId);
		ability.getFamiliarity().setValue(familiarityValue);
		return ability;
	}
	
	private static Ability setupCharaAbility(Context c, int abilityId, int familiarityValue) {
		
		CharaAbility ability = CharaAbilityLibrary.getCharaAbility(c, abilityId);
		ability.getFamiliarity().setValue(familiarityValue);
		return ability;
	}
	
	private static void setupItemList(Context c, Player player) {
		
		// Item 1 is added in every mode. The nine extra items below are added only when both
		// TEST_MODE and PRELOAD_EXTRA_ITEM are set.
		GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 1, 5));
		
		boolean isTesting = GConf.TEST_MODE;
		if (isTesting && GConf.PRELOAD_EXTRA_ITEM) {
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 5000, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 5005, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 5011, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 5, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 4001, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 4012, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 4022, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 4031, 5));
			GameItemLogic.addItemToInventory(ItemLibrary.getItem(c, 9000, 5));
		}
	}

	private static void setupEquipItemList(Context c, Player player) {

		GameItemLogic.addItemToInventory(EquipItemLibrary.getEquipItem(c, 1, 0));
		GameItemLogic.addItemToInventory(EquipItemLibrary.getEquipItem(c, 1001, 0));
		GameItemLogic.addItemToInventory(EquipItemLibrary.getEquipItem(c, 3001, 0));
		
		addTestEquipItemList(c, player);
	}
	
	public static void addTestEquipItemList(Context c, Player player) {

		boolean isTesting = GConf.TEST_MODE;
	}
	
	/**
	 * In test mode the carry-over flag is ignored: wisdom is seeded only when PRELOAD_ITEM_WISDOM
	 * is set, and the list is never cleared. Outside test mode the list is cleared unless
	 * carry-over was requested.
	 */
	private static void setupItemWisdom(Context c, boolean carryOverUnlockedWisdom) {
		
		boolean isTesting = GConf.TEST_MODE;
		if (isTesting) {
			if (GConf.PRELOAD_ITEM_WISDOM) {
				GameWisdomLogic.initTestData(c);
			}
		}
		else if (!carryOverUnlockedWisdom) {
			GameWisdomLogic.getWisdomList().clear();
		}
	}
	
	/**
	 * In test mode, material test data is loaded whatever the flag says. Otherwise the list is
	 * cleared only when carry-over is false, which never happens when the call comes from
	 * setupAllAfterLoad.
	 */
	private static void setupMaterial(Context c, boolean carryOverUnlockedMaterial) {
		
		boolean isTesting = GConf.TEST_MODE;
		if (isTesting) {
			GameMaterialLogic.initTestData(c);
		}
		else if (!carryOverUnlockedMaterial) {
			GameMaterialLogic.clearMaterialList();
		}
	}
	
}
