/*
 * Implements a monster's basic physical attack on a Player. Damage comes from the inherited
 * getDamage, using the base damage, the attacker's critical rate plus any technical-hit bonus, and
 * the defender's guard rate. If the defending Player has a positive counter count, the hit is
 * turned back on the attacker and scaled by the base counter factor; otherwise the defender loses
 * HP. Support points are then credited, and the joined battle message is returned.
 */
package game.model.ability;

import android.content.Context;

import game.logic.GameLevelLogic;
import game.model.BaseBattleCharacter;
import game.model.Player;
import game.model.common.LimitedValue;
import game.util.LanguageUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class MonsterAttackAbility extends MonsterAbility {
	
	/**
	 * Base damage passed into getDamage before critical and guard rates apply.
	 */
	private int attackDamage;
	private int[] targetBodyParts;

	public MonsterAttackAbility(int monsterAbilityId, String abilityName, String abilityDescription,
			int effectAnimationId, int effectSoundId, int frequencyCount, int attackDamage, int[] targetBodyParts) {
		super(monsterAbilityId, abilityName, abilityDescription, effectAnimationId, effectSoundId, frequencyCount);
		this.attackDamage = attackDamage;
		this.targetBodyParts = targetBodyParts;
	}
	
	public int getAttackDamage() {
		return attackDamage;
	}
	
	public int[] getTargetBodyParts() {
		return targetBodyParts;
	}

	@Override
	public void loadBattleActivity(Context context, DataInputStream dataInStream, int versionCode) throws Exception {

	}

	@Override
	public void persistBattleAbility(FileOutputStream dataOutStream) {

	}

	@Override
	public String getActionTakerString(String attackerName, String defencerName) {
		return LanguageUtil.formatString(LanguageUtil.battleMonsterAttackAbility, attackerName,
				defencerName, getName());
	}

	@Override
	public int getRemainingCount() {
		// always -1 for attack ability
		return -1;
	}

	@Override
	public int getMaxCount() {
		// always -1 for attack ability
		return -1;
	}

	@Override
	public LimitedValue getCount() {
		// always null for attack ability
		return null;
	}

	@Override
	public String executeAction(Context context, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		// Extra critical rate, which stays zero unless a technical hit is rolled.
		int critialRate = 0;
		String infoMessage = "";
		if (isTechnicalHit(attacker)) {
			critialRate = GameLevelLogic.getTechnicalHitExtraRate(attacker);
			infoMessage += LanguageUtil.battleTechnicalHit;
		}
		
		int damage = getDamage(attacker, attackDamage, attacker.getCritialRate() + critialRate, defencer, 0, defencer.getGuardRate());
		// The defender must be a Player to read its counter count. Example: damage 40 with a
		// factor of 1.5 becomes 60 to the attacker, and the int cast drops any fraction.
		if (((Player) defencer).getCounterCount() > 0) {
			damage = (int) (damage * GameLevelLogic.getBaseCounterDamageFactor());
			attacker.getHp().increase(-damage);
			infoMessage += LanguageUtil.battleExecutingCounterHit;
			infoMessage += LanguageUtil.formatString(LanguageUtil.battleDisplayCounterDamage, damage, attacker.getDisplayName());
		} else {
			defencer.getHp().increase(-damage);
			infoMessage += LanguageUtil.formatString(LanguageUtil.battleDisplayDamage,
					defencer.getDisplayName(), damage);
		}
		// Credited in both branches with the final damage, including counter damage taken by the
		// attacker.
		increaseSupportPoint(attacker, defencer, damage);
		
		return infoMessage;
	}

}
