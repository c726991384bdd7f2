/*
 * Implements a monster ability that restores the user's own HP by healingRate percent of its
 * maximum, without touching the defender, and reports the amount healed. No use count or battle
 * state is kept.
 */
package game.model.ability;

import android.content.Context;

import game.model.BaseBattleCharacter;
import game.model.common.LimitedValue;
import game.util.LanguageUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class MonsterHealingAbility extends MonsterAbility {
	
	/**
	 * Percent of the user's maximum HP restored per use, passed to percentMaxOf.
	 */
	private int healingRate;

	public MonsterHealingAbility(int monsterAbilityId, String abilityName, String abilityDescription,
			int effectAnimationId, int effectSoundId, int frequencyCount, int healingRate) {
		super(monsterAbilityId, abilityName, abilityDescription, effectAnimationId, effectSoundId, frequencyCount);
		this.healingRate = healingRate;
	}
	
	public int getHealingRate() {
		return healingRate;
	}

	@Override
	public void loadBattleActivity(Context context, DataInputStream dataInStream, int versionCode) throws Exception {

	}

	@Override
	public void persistBattleAbility(FileOutputStream dataOutStream) {

	}

	@Override
	public String getActionTakerString(String attackerName, String defencerName) {
		// Names only the user and the ability, with no target, since the heal applies to the user
		// itself.
		return LanguageUtil.formatString(LanguageUtil.battleGeneralUse, attackerName, getName());
	}

	@Override
	public int getRemainingCount() {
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
	public String executeAction(Context context, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		// Heals the attacker by a percentage of its max HP
		int healingPoint = attacker.getHp().percentMaxOf(healingRate);
		
		// The same healingPoint value is both applied and shown in the message.
		attacker.getHp().increase(healingPoint, true);
		String infoMessage = LanguageUtil.formatString(LanguageUtil.battleMonsterHeal,
				attacker.getDisplayName(), healingPoint);

		return infoMessage;
	}

}
