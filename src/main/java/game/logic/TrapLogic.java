package game.logic;

import android.content.Context;

import game.constant.S;
import game.constant.T;
import game.data.StatusLibrary;
import game.model.EquipSlot;
import game.model.Player;
import game.model.Trap;
import game.model.item.EquipItem;
import game.util.CalUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrapLogic {

	//TODO review! balance this!
	//TODO should have player related resistance!
	public static void executeTrap(Context context, Player player, Trap trap) {
		int trapId = trap.getTrapId();
		switch(trapId) {
		case T.ACID_RAIN:
			// acid rain
			handleAcidRain(context, player);
			break;
		case T.BOMB:
			// bomb
			handleBomb(player);
			break;
		case T.FALLEN_ROCK:
			// falling rock
			handleFallenRock(context, player);
			break;
		case T.INK:
			// ink
			handleInk(context, player);
			break;
		case T.POISON_GAS:
			// poison gas
			handlePoisonGas(context, player);
			break;
		case T.SPIDER_BITE:
			// spider bites
			handleSpiderBite(context, player);
			break;
		case T.SPINNER:
			// spinner
			handleSpinner(context, player);
			break;
		case T.VIRUS:
			// virus
			handleVirus(context, player);
			break;
		default:
			//Do nothing
			break;
		}
	}

	//Damage durability of the first equipped item by durability order
	private static void handleAcidRain(Context context, Player player) {
		//XXX sort by defense instead
		List<EquipSlot> equipSlotList = new ArrayList<EquipSlot>(player.getEquipSlotList());
		// The sort works on a copy, so the player's own slot order is left alone. At least one
		// equip slot is required, since slot 0 is read.
		Collections.sort(equipSlotList, new EquipSlot.DurabilityComparator());
		EquipSlot strongestArmorSlot = equipSlotList.get(0);
		EquipItem strongestEquipItem = strongestArmorSlot.getEquipItem();
		if (strongestEquipItem != null)
		{
			// Reduce durability of the selected item
			int currentRemaining = strongestEquipItem.getRemaining();
			int damage = CalUtil.getRandomIntValue(GameLevelLogic.getAcidRainBaseDamage()) + 1;
			// Keeps at least 1 durability. An item already at 1 takes no damage.
			if (currentRemaining <= damage)
				damage = currentRemaining - 1;	// Avoid reducing durability to 0
			strongestEquipItem.decreaseRemainingBy(damage);
		}
		else
		{
			// Nothing equipped there, apply falling rock trap instead
			handleFallenRock(context, player);
		}
	}

	private static void handleBomb(Player player) {
		V.gameEngine.bomb(4);
	}

	// damage HP by 20% but modified by luck
	private static void handleFallenRock(Context context, Player player) {
		// Luck is stat 4 divided by 5, truncated. Each luck point lowers the 20% rate by 3 points, down to 0.
		// Example: stat 20 gives luck 4 and a rate of 0.08. At 100 HP that is 8 damage, plus 0-9.
		int luck = player.getBaseStatsValueAt(S.LUCK_INDEX) / 5;
		int damage = (int)(player.getHp().getValue() * Math.max(0.0, 0.2 - luck * 0.03));
		// Add a small random damage (0-9 points)
		damage += CalUtil.getRandomIntValue(10);
		// At 1 HP the damage becomes 0.
		if (damage >= player.getHp().getValue())
			damage = player.getHp().getValue() - 1;	// Never reduce HP to 0
		player.getHp().increase(-damage);
	}

	//Darkened
	private static void handleInk(Context context, Player player) {
		player.addStatus(StatusLibrary.getStatus(context, S.STATUS_DARKNESS, GameLevelLogic.getDarknessDuration()));
	}

	//Poisoned
	private static void handlePoisonGas(Context context, Player player) {
		player.addStatus(StatusLibrary.getStatus(context, S.STATUS_POISON, GameLevelLogic.getPoisonDuration()));
	}

	//Poisoned plus
	private static void handleSpiderBite(Context context, Player player) {
		player.addStatus(StatusLibrary.getStatus(context, S.STATUS_POISON_PLUS, GameLevelLogic.getPoisonPlusDuration()));
	}

	//Dizzied
	private static void handleSpinner(Context context, Player player) {
		player.addStatus(StatusLibrary.getStatus(context, S.STATUS_DIZZY, GameLevelLogic.getDizzyDuration()));
	}

	//Weakened
	private static void handleVirus(Context context, Player player) {
		player.addStatus(StatusLibrary.getStatus(context, S.STATUS_WEAKEN, GameLevelLogic.getWeakenDuration()));
	}
	
}
