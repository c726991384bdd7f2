/*
 * Applies the effect of an item chosen from the item menu by dispatching on its numeric id to
 * helpers that heal, raise stats, cure status, change dungeon state or open another screen. Most
 * effects finish at once, and useItem's return value reports whether the item was used. The
 * flipper, durability and ability items instead record the item as the engine's triggered item and
 * wait. A later tap or screen choice then calls executeItemAt, executeItemOnEquipItem or
 * executeItemOnBattleAbility, which apply the effect, consume the item and reset the shared use
 * state. canUseItem checks beforehand whether a healing or curing item has any target in the
 * party.
 */
package game.logic;

import android.content.Context;

import game.activity.R;
import game.constant.S;
import game.model.Elemental;
import game.model.PlayStats;
import game.model.Player;
import game.model.ability.BattleAbility;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.CalUtil;
import game.util.ScreenUtil;
import game.util.V;

public class ItemLogic {
	
	/**
	 * Only the healing and curing ids can be refused; every other id falls to the default and
	 * counts as usable.
	 */
	public static boolean canUseItem(int itemId) {
		boolean result = false;
		
		switch(itemId) {
		case C.POTION:
		case C.HI_POTION:
		case C.EX_POTION:
		case C.FULL_POTION:
			// restore hp
			
			for (Player player : V.gameEngine.getPlayerList()) {
				if (!player.getHp().isFull()) {
					result = true;
					break;
				}
			}
			
			break;
		case C.ANTIDOTE:
		case C.CONTROL:
		case C.EYE_DROP:
		case C.STABILIZER:
		case C.PERFECT_MEDICINE:
			// recover status
			
			int targetStatus = -1;
			if (itemId == C.ANTIDOTE) {
				targetStatus = S.STATUS_POISON;
			} else if (itemId == C.CONTROL) {
				targetStatus = S.STATUS_BERSERK;
			} else if (itemId == C.EYE_DROP) {
				targetStatus = S.STATUS_DARKNESS;
			} else if (itemId == C.STABILIZER) {
				targetStatus = S.STATUS_DIZZY;
			} else if (itemId == C.PERFECT_MEDICINE) {
				// STATUS_ANY makes isAnyoneAbnormal accept any player who is not in normal status
				// instead of one specific status.
				targetStatus = S.STATUS_ANY;
			}
			
			result = isAnyoneAbnormal(targetStatus);
			
			break;
		default:
			result = true;
		}
		
		return result;
	}
	
	public static boolean isAnyoneAbnormal(int targetStatus) {
		boolean result = false;
		
		for (Player player : V.gameEngine.getPlayerList()) {
			// The STATUS_ANY test comes first so that any abnormal status counts for the catch-all
			// medicine.
			if (targetStatus == S.STATUS_ANY && !player.isNormalStatus()) {
				result = true;
				break;
			} else if (player.hasStatus(targetStatus)) {
				result = true;
				break;
			}
		}
		
		return result;
	}

	public static boolean useItem(Context context, Item item, Player player) {
		
		boolean used = false;
		
		int itemId = item.getItemId();
		
		// Cases match raw ids; an id with no case leaves used false.
		switch (itemId) {
		case 1:
			// potion
			int[] potionPower = {30, 10};
			used = usePotion(context, potionPower, player);
			
			break;
			
		case 2:
			// high potion
			int[] highPotionPower = {100, 20};
			used = usePotion(context, highPotionPower, player);
			
			break;

		case 201:
			// dou potion
			int[] douPotionPower = {300, 30};
			used = usePotion(context, douPotionPower, player);
			
			break;
		case 1001:
			// full potion
			used = usePotion(context, null, player);
			
			break;
		case 5001:
		case 5002:
		case 5003:
		case 5004:
		case 5005:
			// seed
			int targetParam = itemId - 5001;
			used = useBaseStatsSeed(context, player, targetParam, 1);
			
			break;
			
		case 5000:

			// Raises max HP by 5 in one use, through the index 0 branch of useBaseStatsSeed.
			used = useBaseStatsSeed(context, player, 0, 5);
			
			break;
			
		case 5010:
		case 5011:
		case 5014:
		case 5015:
			// Elemental Seed
			int targetElemental = itemId - 5010;
			used = useElementalSeed(context, player, targetElemental, 1);
			
			break;
		case 5012:
			used = useElementalSeed(context, player, Elemental.THUNDER_INDEX, 1);
			
			break;
		case 5013:
			used = useElementalSeed(context, player, Elemental.EARTH_INDEX, 1);
			
			break;
			
		case 9000:
			// AP Powder
			used = useSpPotion(context, player, new int[]{50, player.getBaseStatsValueAt(S.LUCK_INDEX) / 4});
			
			break;
		case 9001:
			// Meged Fossils
			used = useSpPotion(context, player, new int[]{150, player.getBaseStatsValueAt(S.LUCK_INDEX) / 3});
			
			break;
		case 9500:
			// Magic Water
			used = useCombinePoition(context, player, new int[] {4, player.getBaseStatsValueAt(S.LUCK_INDEX) / 10 });
			
			break;
		case 9501:
			// Pray Water
			used = useCombinePoition(context, player, new int[] {10, player.getBaseStatsValueAt(S.LUCK_INDEX) / 10 });
			
			break;
		case 10000:
			// AP Potion
			
			int[] apPotionPower = {1, 2};
			used = useApPotion(apPotionPower, player);
			break;
		case 3:
			// scroll - warp stone
			
			used = warp(context, C.WARP_ANY);
			
			break;
		case 4:
			// scroll - compass scroll
			showGuideArrow();
			used = true;
			
			break;
			
		case 5:
			// scroll - exit bell
			
			useExitBell();
			used = true;
			
			break;
		case 6:
			// scroll - wing of ikaros
			
			used = useWingOfIkaros(15);
			
			break;
		case 51:
			// holy water
			
			used = useToCureStatus(context, player, S.STATUS_POISON);
			
			break;
		case 52:
			// antidote
			
			used = useToCureStatus(context, player, S.STATUS_BERSERK);
			break;
		case 53:
			// syrup
			
			used = useToCureStatus(context, player, S.STATUS_DARKNESS);
			break;
			
		case 54:
			// brain pill
			
			used = useToCureStatus(context, player, S.STATUS_DIZZY);
			break;
		case 60:
			// panacea
			
			used = useToCureStatus(context, player, null);
			break;
		case 1000:
			// flipper
			
			// shift the screen
			shiftView(item);
			
			break;
		case 1003:
			// bomb
			
			useBomb(4);
			used = true;
			
			break;
		case 1004:
			// large bomb
			
			useBomb(C.PANEL_TRAP);
			used = true;
			break;
		case 1005:
			// dynamite
			
			useBomb(C.PANEL_MONSTER);
			used = true;
			break;
		case 2000:
			// life drink
			
			used = useAngel(player, 0.25);
			break;
		case 2001:
			// strength drink
			
			used = useAngel(player, 0.5);
			break;
		case 2002:
			// magical drink
			
			used = useAngel(player, 1);
			
			break;
		case 3000:
			// monster's defense powder
			
			used = useAvoidMonster(10);
			
			break;
		case 3001:
			// scary perfume
			
			used = useAvoidMonster(15);
			break;
		case 3002:
			// evil dog
			
			used = useAvoidMonster(20);
			break;
		case 3100:
			// trap jammer
			
			used = useAvoidTrap(10);
			break;
		case 3101:
			// trap jam
			
			used = useAvoidTrap(15);
			break;
		case 3102:
			// trap jammer max
			
			used = useAvoidTrap(20);
			break;
			
		// mirrors: reveal panels of a given type
		case 4000:
			used = useMirror(context, C.PANEL_GAIN_AP, 1);
			break;
		case 4001:
			used = useMirror(context, C.PANEL_GAIN_AP, 2);
			break;
		case 4002:
			used = useMirror(context, C.PANEL_GAIN_AP, 3);
			break;
			
		case 4010:
			used = useMirror(context, C.PANEL_MONSTER, 1);
			break;
		case 4011:
			used = useMirror(context, C.PANEL_MONSTER, 2);
			break;
		case 4012:
			used = useMirror(context, C.PANEL_MONSTER, 3);
			break;
			
		case 4020:
			used = useMirror(context, C.PANEL_TREASURE, 1);
			break;
		case 4021:
			used = useMirror(context, C.PANEL_TREASURE, 2);
			break;
		case 4022:
			used = useMirror(context, C.PANEL_TREASURE, 3);
			break;
			
		case 4030:
			used = useMirror(context, C.PANEL_TRAP, 1);
			break;
		case 4031:
			used = useMirror(context, C.PANEL_TRAP, 2);
			break;
		case 4032:
			used = useMirror(context, C.PANEL_TRAP, 3);
			break;
		case 4040:
			used = useMirror(context, C.PANEL_SPECIAL, 1);
			break;
		case 4041:
			used = useMirror(context, C.PANEL_SPECIAL, 2);
			break;
		case 4042:
			used = useMirror(context, C.PANEL_SPECIAL, 3);
			break;
		// attack promotion
		case 100:
		case 101:
			// used stays false here; executeItemOnEquipItem consumes the item later, after a piece
			// of equipment is picked on the equip screen.
			openWeaponView(player, item, C.RECOVER_WEAPON_DURABILITY);
			
			break;
		// defense promotion
		case 110:
		case 111:
			openWeaponView(player, item, C.RECOVER_PROTECT_GEAR_DURABILITY);
			
			break;
			
		case 20000:
			// mug of pure water
			used = true;
			
			useElementalClear();
			break;
		case 11000:
		case 11001:
		case 11002:
			// conserve pristic
			
			openAbilityView(player, item, C.RECOVER_BATTLE_ABILITY);
			
			break;
		}
		
		return used;
		
	}
	
	private static boolean usePotion(Context context, int[] parameters, Player player) {
		
		GameMediaPlayer.setSE(context, R.raw.se_recover);
		
		// A null parameter array, passed for the full potion, restores HP to full without a random
		// roll or improve rate.
		if (parameters == null) {
			player.getHp().fullRecover();
			
		} else {
			int recoverValue = CalUtil.getRandomIntValue(parameters);
			
			int improveRate = GameLevelLogic.getImproveRate(AbilityLogic.getImproveLevel(player));
			
			// improveRate acts as a percentage with integer division: a roll of 35 at rate 120
			// heals 35 * 120 / 100 = 42.
			int recoverValueWithImproveRate = (recoverValue * improveRate) / 100;
			
			player.getHp().increase(recoverValueWithImproveRate, true);	
		}
		
		return true;
		
	}
	
	private static boolean useBaseStatsSeed(Context context, Player player, int index, int amount) {
		
		GameMediaPlayer.setSE(context, R.raw.se_ap_recover);
		
		boolean used = false;
		
		// Index 0 is reserved for max HP, so base stats are touched only for indexes 1 and above.
		if (index == 0) {
			player.getHp().increaseMax(amount);
			used = true;
		} else {
			player.getBaseStatsAt(index).increaseBaseValue(amount);
			used = true;
		}
		
		return used;
	}
	
	private static boolean useElementalSeed(Context context, Player player, int elementalIndex, int amount) {
		
		GameMediaPlayer.setSE(context, R.raw.se_ap_recover);
		// Each elemental seed raises both the attack and the resist of the same element by the
		// given amount.
		player.getElementalAt(elementalIndex).getAttack().increaseBaseValue(amount);
		player.getElementalAt(elementalIndex).getResist().increaseBaseValue(amount);
		return true;
	}
	
	private static boolean useSpPotion(Context context, Player player, int[] parameters) {
		
		GameMediaPlayer.setSE(context, R.raw.se_ap_recover);
		
		int amount = CalUtil.getRandomIntValue(parameters);
		
		int improveRate = GameLevelLogic.getImproveRate(AbilityLogic.getImproveLevel(player));
		
		int amountWithImproveRate = (amount * improveRate) / 100;
		
		// Uses the same roll and percentage scaling as usePotion, applied to support points
		// instead of HP.
		player.increaseSupportPoint(amountWithImproveRate);
		
		return true;
	}
	
	private static boolean useCombinePoition(Context context, Player player, int[] parameters) {
		GameMediaPlayer.setSE(context, R.raw.se_ap_recover);
		
		int amount = CalUtil.getRandomIntValue(parameters);
		int improveRate = GameLevelLogic.getImproveRate(AbilityLogic.getImproveLevel(player));
		int amountWithImproveRate = (amount * improveRate) / 100;
		
		// Uses the same scaling as useSpPotion, applied to combine points.
		player.increaseCombinePoint(amountWithImproveRate);
		
		return true;
	}
	
	private static boolean useApPotion(int[] parameters, Player player) {
		
		int amount = CalUtil.getRandomIntValue(parameters);
		
		int improveRate = GameLevelLogic.getImproveRate(AbilityLogic.getImproveLevel(player));
		
		int amountWithImproveRate = (amount * improveRate) / 100;
		
		// The scaled amount goes into the stage's group AP rather than to the player passed in.
		V.gameEngine.getStageStats().getGroupAp().increase(amountWithImproveRate, true);
		
		return true;
		
	}
	
	private static boolean warp(Context context, int warpFilter) {
	
		boolean doneWarp = false;
		int warpAttemptCount = 0;
		int maxWarpAttemt = 100;
		
		boolean result = false;
		
		// retry the warp up to [maxWarpAttemt] times
		while (!doneWarp && warpAttemptCount < maxWarpAttemt) {
			// Each pass asks the engine for a warp again; false comes back only if all 100
			// attempts fail.
			if (V.gameEngine.warp(context, warpFilter, false, true)) {
				PlayStats.useWarpStoneNum++;
				
				// need to remove the item menu views from the stack
				ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
				result = true;
				break;
			}
			warpAttemptCount++;
		}
		
		return result;
		
	}
	
	private static void showGuideArrow() {
		
		PlayStats.useGuideArrowNum++;
		
		// From the dungeon screen the guide arrow opens with show; from any other screen it uses
		// change.
		if (ScreenUtil.getCurrentScreenIndex() == C.DUNGEON_SCREEN) {
			ScreenUtil.show(C.GUIDE_ARROW_SCREEN);
		} else {
			ScreenUtil.change(C.GUIDE_ARROW_SCREEN);
		}
		
	}
	
	private static void useElementalClear() {
		// With no battle activity the item has no effect, though useItem has already marked it as
		// used.
		if (V.battleActivity != null) {
			V.battleActivity.getBattleLogic().setElementalBaseId(-1);
		}
	}
	
	private static void useExitBell() {
		
		if (ScreenUtil.getCurrentScreenIndex() == C.DUNGEON_SCREEN) {
			ScreenUtil.show(C.EXIT_BELL_SCREEN);
		} else {
			ScreenUtil.change(C.EXIT_BELL_SCREEN);
		}
		
	}
	
	private static void useBomb(int blowType) {
		V.gameEngine.bomb(blowType);
		PlayStats.useBombNum++;
	}
	
	private static boolean useAngel(Player player, double recoverRate) {
		// Heals a fraction of max HP, truncated by the cast: 0.25 of 203 max HP gives 50.
		int recoverAmount = (int) (player.getHp().getMax() * recoverRate);
		player.getHp().increase(recoverAmount, true);
		
		return true;
	}
	
	private static boolean useAvoidMonster(int duration) {
		V.gameEngine.getCharacter().setAvoidMonsterStepCount(duration);
		return true;
	}
	
	private static boolean useWingOfIkaros(int duration) {
		
		V.gameEngine.getCharacter().setLevitateStepCount(duration);
		
		return true;
	}
	
	private static boolean useAvoidTrap(int duration) {
		V.gameEngine.getCharacter().setAvoidTrapStepCount(duration);
		return true;
	}
	
	private static boolean useMirror(Context context, int panelType, int revealCount) {
		
		// The sound plays once for each pass in which the engine reports a reveal; the item counts
		// as used even when nothing is revealed.
		for (int i=0;i<revealCount;i++) {
			if (V.gameEngine.useMirror(panelType, revealCount)) {
				GameMediaPlayer.setSE(context, R.raw.se_mirror);
			}
		}
		
		return true;
	}
	
	private static boolean useToCureStatus(Context context, Player player, Integer targetStatusId) {
		boolean cureStatus;
		
		// A null status, passed for the panacea, cures every status; the result, and so whether
		// the item counts as used, depends on something actually being cured.
		if (targetStatusId == null) {
			cureStatus = player.cureAll();
		} else {
			cureStatus = player.cureStatus(targetStatusId);
		}
		
		if (cureStatus) {
			GameMediaPlayer.setSE(context, R.raw.se_cure_bad_status);
		}
		
		return cureStatus;
	}
	
	/**
	 * Shift the screen to use the item
	 * @param item
	 */
	private static void shiftView(Item item) {
		// Leaves the item menu when it is on top, so the dungeon is showing while the flipper
		// cursor waits for a tap.
		if (ScreenUtil.getCurrentScreenIndex() != C.DUNGEON_SCREEN) {
			ScreenUtil.removeCurrent();
		}
		
		V.gameEngine.setCursor(C.CURSOR_FLIPPER, item);
	}
	
	/**
	 * Cancel the using item
	 */
	public static void cancelItem() {
		// Clears everything set while an item waits for a target: the cursor, both sub-states and
		// the triggered item.
		V.gameEngine.removeCursor();
		V.subState = -1;
		V.useItemState = -1;
		V.gameEngine.setTriggeredItem(null);
	}
	
	/**
	 * execute the flipper item on particular position
	 * @param row
	 * @param col
	 * @return always false
	 */
	public static boolean executeItemAt(Item triggerItem, int row, int col) {
		
		boolean result = false;
		
		if (triggerItem != null) {
			
			int itemId = triggerItem.getItemId();
			
			switch (itemId) {
			case C.FLIPPER:
				// Flipper
				if (V.gameEngine.revealPanelAt(col, row)) {
					executeFlipper(triggerItem, row, col);
				}
				
				break;
			}
			
		}
		
		return result;
	}
	
	/**
	 * Use item on battle ability
	 * @param context
	 * @param targetAbility
	 * @return true(used successfully), false(cannot use)
	 */
	public static boolean executeItemOnBattleAbility(Context context, BattleAbility targetAbility) {
		boolean result = false;
		
		Item item = V.gameEngine.getTriggeredItem();
		
		if (item != null && targetAbility != null) {
			
			int amount = 0;
			
			switch (item.getItemId()) {
			case C.BATTLE_CRYSTAL_S:
				amount = CalUtil.getRandomIntValue(new int[]{2, 2});
				break;
			case C.BATTLE_CRYSTAL_M:
				amount = CalUtil.getRandomIntValue(new int[]{4, 3});
				break;
			case C.BATTLE_ORB:
				amount = CalUtil.getRandomIntValue(new int[]{8, 4});
				break;
			}
			
			GameMediaPlayer.setSE(context, R.raw.se_mirror);
			
			// The ability's maximum count grows by the amount rolled for the matching case; the
			// item is then used up, and the ability screen closes when it is the current one.
			targetAbility.increaseMaxCountWithLevel(amount);
			
			item.consumeItem();
			cancelItem();
			
			ScreenUtil.removeCurrentIfScreenIndexEqualsTo(C.ABILITY_SCREEN);
			
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Use item on EquipItem (weapon or protective gear)
	 * @param context
	 * @param targetEquipItem
	 * @return true(used successfully), false(cannot use it)
	 */
	public static boolean executeItemOnEquipItem(Context context, EquipItem targetEquipItem) {
		
		boolean result = false;
		
		Item item = V.gameEngine.getTriggeredItem();
		
		if (item != null && targetEquipItem != null) {
			
			int amount = 0;
			
			switch (item.getItemId()) {
			case C.SHARP_STONE:
				amount = CalUtil.getRandomIntValue(new int[]{10, 5});
				break;
			case C.SHARP_STONE_PLUS:
				amount = CalUtil.getRandomIntValue(new int[]{20, 5});
				break;
			case C.SCALE:
				amount = CalUtil.getRandomIntValue(new int[]{10, 5});
				break;
			case C.DRAGON_SCALE:
				amount = CalUtil.getRandomIntValue(new int[]{20, 5});
				break;
			}
			
			GameMediaPlayer.setSE(context, R.raw.se_mirror);
			
			targetEquipItem.increaseRemaining(amount);
			
			item.consumeItem();
			
			// Only the durability sub-state is reset here; the triggered item and the equip screen
			// stay as they are.
			V.useItemState = -1;
			
			result = true;
		}
		
		return result;
		
	}

	private static void executeFlipper(Item triggerItem, int row, int col) {
		
		PlayStats.useFlipperNum++;
		
		// The party's flip-and-flip level sets how many extra panels the chain tries to reveal
		// after the tapped one.
		int flipAndFlipLevel = AbilityLogic.getFlipAndFlipLevelForParty();
		
		int nextRow = row;
		int nextCol = col;
		
		for (int i=0;i<flipAndFlipLevel;i++) {
			
			// Each step starts from a random direction and tries up to four, so every neighbour
			// gets one chance before the step gives up.
			int nextDir = CalUtil.getRandomIntValue(4);
			
			for (int j=0;j<4;j++) {
				
				int tempRow = nextRow;
				int tempCol = nextCol;
				
				if (nextDir == C.DIR_UP) {
					tempRow--;
				} else if (nextDir == C.DIR_LEFT) {
					tempCol--;
				} else if (nextDir == C.DIR_DOWN) {
					tempRow++;
				} else if (nextDir == C.DIR_RIGHT) {
					tempCol++;
				}
				
				// A successful reveal moves the chain's origin to that panel; if all four fail,
				// the next step retries from the same panel.
				if (V.gameEngine.revealPanelAt(tempCol, tempRow)) {
					// continue flipping from the revealed panel
					nextRow = tempRow;
					nextCol = tempCol;
					break;
				}
				
				nextDir++;
				// Once the direction passes C.DIR_UP the rotation wraps back to C.DIR_DOWN.
				if (nextDir > C.DIR_UP) {
					nextDir = C.DIR_DOWN;
				}
			}
			
		}
		
		// The flipper is consumed whether or not the chain revealed any extra panels.
		triggerItem.consumeItem();
		cancelItem();
		
	}
	
	private static void openWeaponView(Player player, Item item, int subState) {
		// The triggered item and the sub-state are set before the screen change, so the equip
		// screen can hand its choice to executeItemOnEquipItem.
		V.gameEngine.setTriggeredItem(item);
		V.useItemState = subState;
		
		int playerIndex = V.gameEngine.findPlayerIndex(player);
		// Points the engine's current player at the one using the item while the equip screen is
		// open.
		V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
		
		ScreenUtil.change(C.EQUIP_SCREEN);
	}
	
	private static void openAbilityView(Player player, Item item, int subState) {
		// Same setup as openWeaponView, but it sets V.subState and opens the ability screen for
		// executeItemOnBattleAbility.
		V.gameEngine.setTriggeredItem(item);
		V.subState = subState;
		
		int playerIndex = V.gameEngine.findPlayerIndex(player);
		V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
		
		ScreenUtil.change(C.ABILITY_SCREEN);
	}

}
