/*
 * Implements a monster ability that strikes a random body part of a Player defender. If the chosen
 * slot holds equipment, that equipment loses durability and is taken off when decreaseRemainingBy
 * returns false. If the slot is empty, the defender loses HP scaled by its level instead.
 * executeAction picks the part first, then uses that same slot index throughout, and returns the
 * battle message built along the way. No use count or battle state is kept.
 */
package game.model.ability;

import android.content.Context;

import game.activity.R;
import game.constant.E;
import game.model.BaseBattleCharacter;
import game.model.EquipSlot;
import game.model.Player;
import game.model.common.LimitedValue;
import game.model.item.EquipItem;
import game.sound.GameMediaPlayer;
import game.util.CalUtil;
import game.util.LanguageUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class MonsterArmorBreakAbility extends MonsterAbility {

	/**
	 * Used two ways: as durability loss on equipped gear, and as HP damage per defender level when
	 * the slot is empty.
	 */
	private int breakDamage;
	private int breakRate;
	/**
	 * Candidate body parts for getTargetBodyPart; null means all four E constants are candidates.
	 */
	private int[] targetBodyParts;

	public MonsterArmorBreakAbility(int monsterAbilityId, String abilityName, String abilityDescription,
			int effectAnimationId, int effectSoundId, int frequencyCount, int breakDamage, int breakRate,
			int[] targetBodyParts) {
		super(monsterAbilityId, abilityName, abilityDescription, effectAnimationId, effectSoundId,
				frequencyCount);
		this.breakDamage = breakDamage;
		this.breakRate = breakRate;
		this.targetBodyParts = targetBodyParts;
	}
	
	public int getBreakDamage() {
		return breakDamage;
	}
	
	public int getBreakRate() {
		return breakRate;
	}
	
	public int[] getTargetBodyParts () {
		return targetBodyParts;
	}

	@Override
	public String getActionTakerString(String attackerName, String defencerName) {
		return LanguageUtil.formatString(LanguageUtil.battleMonsterAttackAbility, attackerName,
				defencerName, getName());
	}

	@Override
	public String executeAction(Context context, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		
		int targetBodyPart = getTargetBodyPart();
		// The defender must be a Player, because slot lookup and item removal are Player methods.
		EquipSlot equipSlot = ((Player) defencer).getEquipSlotAt(targetBodyPart);
		
		String infoMessage = null;
		if (equipSlot.hasEquipItem()) {
			EquipItem equip = equipSlot.getEquipItem();
			infoMessage = LanguageUtil.formatString(LanguageUtil.battleDisplayArmorBreakDamage,
					defencer.getDisplayName(), equip.getName(), breakDamage);
			// The equipment breaks once its remaining durability is used up
			if (!equip.decreaseRemainingBy(breakDamage)) {
				// A false result means the item broke. The break sound is set, the broken text is
				// appended to the damage text, and the item is removed from the same slot that was
				// hit.
				GameMediaPlayer.setSE(context, R.raw.se_break_protective_gear);
				infoMessage += LanguageUtil.formatString(LanguageUtil.battleArmorBreakBroken,
						defencer.getDisplayName(), equip.getName());
				((Player) defencer).removeEquipItemAt(targetBodyPart);
				}
		} else {
			// Example: breakDamage 5 against a level 12 defender gives 60 HP lost.
			int damage = breakDamage * defencer.getLevel();
			defencer.getHp().increase(-damage);
			// Support points are credited only on this branch; damaging equipment awards none.
			increaseSupportPoint(attacker, defencer, damage);
			infoMessage = LanguageUtil.formatString(LanguageUtil.battleDisplayDamage,
					defencer.getDisplayName(), damage);
		}

		return infoMessage;
	}

	@Override
	public int getRemainingCount() {
		// Returns -1 here, and getCount returns null, because this ability tracks no use count.
		return -1;
	}

	@Override
	public int getMaxCount() {
		return -1;
	}

	@Override
	public LimitedValue getCount() {
		return null;
	}

	@Override
	public void loadBattleActivity(Context context, DataInputStream dataInStream, int versionCode)
			throws Exception {

	}

	@Override
	public void persistBattleAbility(FileOutputStream dataOutStream) {

	}
	
	protected int getTargetBodyPart() {
		
		// Works on a local so that a null field stays null and the default array is rebuilt on
		// each call.
		int[] tempTargetBodyParts = targetBodyParts;
		if (tempTargetBodyParts == null) {
			tempTargetBodyParts = new int[] {E.HEAD, E.BODY, E.ARM, E.LEG};
		}

		// The array length is the bound for the random index, so the index always falls within the
		// chosen array.
		int randomIndex = CalUtil.getRandomIntValue(tempTargetBodyParts.length);
		return tempTargetBodyParts[randomIndex];

	}

}
