/*
 * Carries out a devil help chosen by id, and runs one of seven private handlers for it. Each
 * handler changes the shared game engine in V: it grants a weapon, gold, materials or an item
 * wisdom, or it recovers the party. The TP handler changes nothing. Each handler then builds a
 * dialogue with MessageBuilder and queues it for the dungeon screen through
 * V.nextMessageContainer. After the handler, the engine is told the help was used, and the penalty
 * for the id is applied.
 */
package game.logic;

import android.content.Context;

import game.activity.R;
import game.constant.DH;
import game.constant.S;
import game.data.MaterialLibrary;
import game.message.MessageBuilder;
import game.message.MessageContainer;
import game.model.TreasureBox;
import game.model.item.Item;
import game.model.material.ItemWisdom;
import game.model.material.Material;
import game.util.C;
import game.util.CalUtil;
import game.util.ScreenUtil;
import game.util.V;

/**
 * Has only static methods and keeps no fields, so all state it reads or changes lives in
 * V.gameEngine and V.nextMessageContainer.
 */
public class DevilHelpLogic {

	/**
	 * The handler runs first, then executedDevilHelp, then the penalty. An id that matches no case
	 * skips both the handler and executedDevilHelp, but it still reaches addDevilHelpPenalty below
	 * the switch.
	 */
	public static void executeDevilHelp(Context c, int devilHelpItemId) {
		switch (devilHelpItemId) {
		case DH.DEVIL_HELP_WEAPON:
			executeWeaponHelp(c);
			V.gameEngine.executedDevilHelp(1);
			break;
		case DH.DEVIL_HELP_FULL_RECOVER:
			executeFullRecoverHelp(c);
			V.gameEngine.executedDevilHelp(1);
			break;
		case DH.DEVIL_HELP_ABILITY_RECOVER:
			executeAbilityRecoverHelp(c);
			V.gameEngine.executedDevilHelp(1);
			break;
		case DH.DEVIL_HELP_TP:
			executeTpHelp(c);
			// TP is the only case that reports -1 instead of 1 to executedDevilHelp. Its handler
			// changes no engine state.
			V.gameEngine.executedDevilHelp(-1);
			break;
		case DH.DEVIL_HELP_GOLD:
			executeGoldHelp(c);
			V.gameEngine.executedDevilHelp(1);
			break;
		case DH.DEVIL_HELP_MATERIAL:
			executeMaterialHelp(c);
			V.gameEngine.executedDevilHelp(1);
			break;
		case DH.DEVIL_HELP_ITEM_WISDOM:
			executeItemWisdomHelp(c);
			V.gameEngine.executedDevilHelp(1);
			break;
		}
		
		// apply the penalty for the used help
		V.gameEngine.addDevilHelpPenalty(devilHelpItemId);
	}
	
	
	// executes basic weapon help
	private static void executeWeaponHelp(Context c) {
		// first select which weapon to give
		int treasureScore = V.gameEngine.getTreasureScore(new TreasureBox(C.NORMAL_TREASURE, 1));
		// The weapon comes from the score the engine computes for a new normal-type TreasureBox
		// built with 1. The score, not the box, is passed to getWeapon.
		Item weapon = V.gameEngine.getWeapon(c, treasureScore);
		// add item to inventory
		GameItemLogic.addItemToInventory(weapon);
		
		// display appropriate messages
		MessageBuilder mb = new MessageBuilder(c);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_basic_weapon_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_basic_weapon_2);
		// This line passes -1 where other lines pass a second drawable. It also passes a formatted
		// String instead of a resource id, so the weapon's name can be filled into the text.
		mb.add(R.drawable.battle_dungeon, -1, R.drawable.guilde2, c.getString(R.string.guilde_help_basic_weapon_3, weapon.getName()));
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_thanks_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_thanks_2);
		
		// The container is built for C.DUNGEON_SCREEN from the finished message list. It replaces
		// whatever V.nextMessageContainer held before.
		V.nextMessageContainer = new MessageContainer(c, C.DUNGEON_SCREEN, true, mb.getMessageItemList());
		
		// Every handler ends with the same three steps: it assigns the container, calls
		// setRemoveUntil(true) on it, and calls ScreenUtil.reassignMessageItemList.
		V.nextMessageContainer.setRemoveUntil(true);
		ScreenUtil.reassignMessageItemList();
	}
	
	
	// recover HP to full and remove all status abnormalities
	private static void executeFullRecoverHelp(Context c) {
		// HP is refilled first and status is cleared second. The two calls touch separate parts of
		// the party.
		V.gameEngine.recoverFullParty();
		V.gameEngine.recoverPartyStatus();
		
		MessageBuilder mb = new MessageBuilder(c);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_recover_health_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_recover_health_2);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_recover_health_3);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_thanks_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_thanks_2);
		
		V.nextMessageContainer = new MessageContainer(c, C.DUNGEON_SCREEN, true, mb.getMessageItemList());
		
		V.nextMessageContainer.setRemoveUntil(true);
		ScreenUtil.reassignMessageItemList();
	}
	
	
	// recover ability count to full
	private static void executeAbilityRecoverHelp(Context c) {
		// Only ability counts are restored here. HP and status are left as they are.
		V.gameEngine.recoverPartyAbilityCount();
		
		MessageBuilder mb = new MessageBuilder(c);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_ability_recover_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_ability_recover_2);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, R.drawable.guilde2, R.string.guilde_help_ability_recover_3);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_ability_recover_4);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_ability_recover_5);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, R.drawable.guilde2, R.string.guilde_help_ability_recover_6);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_ability_recover_7);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_thanks_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_thanks_2);
		
		V.nextMessageContainer = new MessageContainer(c, C.DUNGEON_SCREEN, true, mb.getMessageItemList());
		
		V.nextMessageContainer.setRemoveUntil(true);
		ScreenUtil.reassignMessageItemList();
	}
	
	
	// TP help
	private static void executeTpHelp(Context c) {
		// Nothing is granted here. The help consists only of the dialogue.
		MessageBuilder mb = new MessageBuilder(c);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_friendly_battle_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_friendly_battle_2);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, R.drawable.guilde2, R.string.guilde_help_friendly_battle_3);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_friendly_battle_4);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_friendly_battle_5);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_thanks_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_thanks_2);
		
		V.nextMessageContainer = new MessageContainer(c, C.DUNGEON_SCREEN, true, mb.getMessageItemList());
		
		V.nextMessageContainer.setRemoveUntil(true);
		ScreenUtil.reassignMessageItemList();
	}
	
	
	// gold help
	private static void executeGoldHelp(Context c) {
		// The gold amount starts from five times the main player's base luck value.
		int initial = 5 * V.gameEngine.getMainPlayer().getBaseStatsBaseValueAt(S.LUCK_INDEX);
		// The upper bound adds the base amount per stage, multiplied by the current stage index.
		// For example, luck 10 gives initial 50, and stage index 3 with 100 per stage gives upper
		// 350. At stage index 0, upper equals initial.
		int upper = initial + (V.gameEngine.getCurrentStageIndex() * GameLevelLogic.getBaseGoldAmountPerStage());
		// The two bounds go to CalUtil.getRandomIntValue in the order {upper, initial}. The drawn
		// amount is what gets added to the gold and shown in the message.
		int goldAmount = CalUtil.getRandomIntValue(new int[]{upper, initial});
		V.gameEngine.increaseGold(goldAmount);
		
		MessageBuilder mb = new MessageBuilder(c);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_gold_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_gold_2);
		// goldAmount is boxed so it can fill the format argument of the string resource.
		mb.add(R.drawable.battle_dungeon, -1, R.drawable.guilde2, c.getString(R.string.guilde_help_gold_3, new Integer(goldAmount)));
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_thanks_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_thanks_2);
		
		V.nextMessageContainer = new MessageContainer(c, C.DUNGEON_SCREEN, true, mb.getMessageItemList());
		
		V.nextMessageContainer.setRemoveUntil(true);
		ScreenUtil.reassignMessageItemList();
	}
	
	
	// material help
	private static void executeMaterialHelp(Context c) {
		// Collects one line per draw. Each line starts with a newline, so the finished text begins
		// with a line break.
		String materialCountText = "";
		
		int[] availableMaterialIds = V.gameEngine.getMaterialIds();
		// The number of draws comes from GameLevelLogic on every call, not from the size of the
		// material array.
		for (int i = 0; i < GameLevelLogic.getMaterialTypeCountPerHelp(); i++) {
			// The index is read straight from availableMaterialIds, so that array must not be empty. The
			// same id can be drawn more than once and then gets its own line.
			int index = CalUtil.getRandomIntValue(availableMaterialIds.length);
			int materialId = availableMaterialIds[index];
			// One is added to the random value. If getRandomIntValue(n) yields 0 to n-1, a maximum
			// of 3 gives counts of 1 to 3.
			int count = 1 + CalUtil.getRandomIntValue(GameLevelLogic.getMaxMaterialCountPerHelp());
			
			// The material is added to the player before its name is looked up. The message
			// therefore lists only what was actually granted.
			GameMaterialLogic.addMaterial(c, materialId, count);
			
			Material m = MaterialLibrary.getMaterial(c, materialId);
			// A draw of count 2 adds a new line with the material's name followed by " x 2".
			materialCountText = materialCountText + "\n" + m.getName() + " x " + count;
		}
		
		MessageBuilder mb = new MessageBuilder(c);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_material_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_material_2);
		mb.add(R.drawable.battle_dungeon, -1, R.drawable.guilde2, c.getString(R.string.guilde_help_material_3, materialCountText));
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_thanks_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_thanks_2);
		
		V.nextMessageContainer = new MessageContainer(c, C.DUNGEON_SCREEN, true, mb.getMessageItemList());
		
		V.nextMessageContainer.setRemoveUntil(true);
		ScreenUtil.reassignMessageItemList();
	}
	
	
	// item wisdom
	private static void executeItemWisdomHelp(Context c) {
		// The result can be null. Both branches below handle that case.
		ItemWisdom wisdom = GameWisdomLogic.getRandomNewLearnableWisdom(V.gameEngine.getMainPlayerLevel());
		Item item = null;
		
		// display appropriate message
		MessageBuilder mb = new MessageBuilder(c);
		mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_item_wisdom_1);
		mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_item_wisdom_2);
		
		// A found wisdom is recorded through addNewWItemWisdom even when its associated item turns
		// out to be null.
		if (wisdom != null) {
			item = wisdom.getAssociatedItem(c);
			GameWisdomLogic.addNewWItemWisdom(wisdom);
		}
		// A success message needs both a wisdom and an item name. Otherwise the six-line no-wisdom
		// dialogue is shown, including the case where a wisdom was just recorded but has no item.
		if (wisdom != null && item != null) {
			mb.add(R.drawable.battle_dungeon, -1, R.drawable.guilde2, c.getString(R.string.guilde_help_item_wisdom_3, item.getName()));
			mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_thanks_1);
			mb.add(R.drawable.battle_dungeon, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.guilde_help_thanks_2);
		} else {
			mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_item_wisdom_no_wisdom_1);
			mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_item_wisdom_no_wisdom_2);
			mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_item_wisdom_no_wisdom_3);
			mb.add(R.drawable.battle_dungeon, R.drawable.guilde_reisei, R.drawable.guilde2, R.string.guilde_help_item_wisdom_no_wisdom_4);
			mb.add(R.drawable.battle_dungeon, R.drawable.phen_egao, R.drawable.guilde2, R.string.guilde_help_item_wisdom_no_wisdom_5);
			mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_item_wisdom_no_wisdom_6);
		}
		
		// The container is built only after the branch has chosen its lines, so it holds either
		// the success dialogue or the fallback dialogue, never both.
		V.nextMessageContainer = new MessageContainer(c, C.DUNGEON_SCREEN, true, mb.getMessageItemList());
		
		V.nextMessageContainer.setRemoveUntil(true);
		ScreenUtil.reassignMessageItemList();
	}
}
