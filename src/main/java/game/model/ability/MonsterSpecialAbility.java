/*
 * Implements a monster special ability that first applies an id-specific status change through
 * MonsterSpecialAbilityLogic. Then, unless attackDamage is -1, it deals a physical hit computed
 * like the basic monster attack, including the technical-hit bonus. The status text comes first in
 * the result, led by a newline, followed by any technical-hit text and the damage line. There is
 * no counter branch, and no use count or battle state is kept.
 */
package game.model.ability;

import android.content.Context;

import game.logic.GameLevelLogic;
import game.logic.MonsterSpecialAbilityLogic;
import game.model.BaseBattleCharacter;
import game.model.common.LimitedValue;
import game.util.LanguageUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class MonsterSpecialAbility extends MonsterAbility {
	
	private int attackDamage;
	private int[] targetBodyParts;

	public MonsterSpecialAbility(int monsterAbilityId, String abilityName, String abilityDescription,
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
	public String executeAction(Context context, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		String infoMessage = "";
		
		// The status change runs before any damage. A null result adds nothing to the message.
		String statusChangeInfo = applyStatusChange(context, attacker, defencer);
        if(statusChangeInfo != null) {
        	// The newline goes in even though the message is still empty, so a status-only result
        	// begins with a line break.
        	infoMessage += "\n" + statusChangeInfo;
        }

		// An attack damage of -1 means the ability deals no damage
		if (attackDamage != -1) {
			int critialRate = 0;
			if (isTechnicalHit(attacker)) {
				critialRate = GameLevelLogic.getTechnicalHitExtraRate(attacker);
				infoMessage += LanguageUtil.battleTechnicalHit;
			}
			
			int damage = getDamage(attacker, attackDamage, attacker.getCritialRate() + critialRate, defencer, 0, defencer.getGuardRate());
			defencer.getHp().increase(-damage);
			// Support points are credited only when damage is dealt; an attackDamage of -1 awards
			// none.
			increaseSupportPoint(attacker, defencer, damage);
			
			infoMessage += LanguageUtil.formatString(LanguageUtil.battleDisplayDamage, defencer.getDisplayName(), damage);
		}
		
		return infoMessage;
	}
	
	public String applyStatusChange(Context context, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
        // The ability id selects the behaviour in MonsterSpecialAbilityLogic, and its text,
        // possibly null, is returned unchanged.
        String infoMessage = MonsterSpecialAbilityLogic.executeMonsterSpecialAbility(context, getAbilityId(), attacker, defencer);
		return infoMessage;
	}

	@Override
	public String getActionTakerString(String attackerName, String defencerName) {
		String infoMessage = LanguageUtil.formatString(LanguageUtil.battleGeneralUse, attackerName, getName());
		return infoMessage;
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
	public void loadBattleActivity(Context context, DataInputStream dataInStream, int versionCode) throws Exception {
		
	}

	@Override
	public void persistBattleAbility(FileOutputStream dataOutStream) throws Exception {
		
	}

}
