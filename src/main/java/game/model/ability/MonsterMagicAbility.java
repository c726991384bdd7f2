/*
 * Implements a monster spell. Damage comes from the inherited getMagicDamage using the spell's
 * element, then rises to 150 percent when that element matches the battle's current elemental
 * base, read from the BattleActivity's battle logic. Only after the defender's HP drops do certain
 * ability ids set a new elemental base, so the boost check always sees the base in effect before
 * this spell. Support points are credited with the final damage.
 */
package game.model.ability;

import android.content.Context;

import game.activity.BattleActivity;
import game.model.BaseBattleCharacter;
import game.model.common.LimitedValue;
import game.util.LanguageUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class MonsterMagicAbility extends MonsterAbility {
	
	private int baseDamage;
	private int effectRange;
	/**
	 * Compared with the battle's elemental base to decide the boost, and also passed to
	 * getMagicDamage.
	 */
	private int elementalIndex;
	
	public MonsterMagicAbility(int monsterAbilityId, String abilityName, String abilityDescription, 
			int effectAnimationId, int effectSoundId, int frequencyCount, int baseDamage, int effectRange, int elementalIndex) {
		super(monsterAbilityId, abilityName, abilityDescription, effectAnimationId, effectSoundId, frequencyCount);
		
		this.baseDamage = baseDamage;
		this.effectRange = effectRange;
		this.elementalIndex = elementalIndex;
	}

	@Override
	public String executeAction(Context context, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		int magicDamage = getMagicDamage(attacker, defencer, baseDamage, elementalIndex);
		
		int multiplierRate = getElementalMultiplier(context);
		// Example: 81 damage at rate 150 gives 81 * 150 / 100 = 121, truncated by integer
		// division. At 100 the value is left unchanged.
		if (multiplierRate != 100) {
			magicDamage = magicDamage * multiplierRate / 100;
		}
		defencer.getHp().increase(-magicDamage);
		String infoMessage = LanguageUtil.formatString(LanguageUtil.battleDisplayDamage,
				defencer.getDisplayName(), magicDamage);
		
		handleElementalBaseChange(context);
		increaseSupportPoint(attacker, defencer, magicDamage);
		
		return infoMessage;
	}
	
	// Some abilities switch the battle's elemental base
	private void handleElementalBaseChange(Context context) {
		BattleActivity battleActivity = null;
		if (context instanceof BattleActivity) {
			battleActivity = (BattleActivity) context;
		}
		// Only the listed ability ids change the base; any other id leaves it as it was.
		switch (this.getAbilityId()) {
		case 100007:
			battleActivity.getBattleLogic().setElementalBaseId(4);
			break;
		case 100010:
			battleActivity.getBattleLogic().setElementalBaseId(0);
			break;
		case 100011:
			battleActivity.getBattleLogic().setElementalBaseId(3);
			break;
		case 200521:
			battleActivity.getBattleLogic().setElementalBaseId(0);
			break;
		case 200531:
			battleActivity.getBattleLogic().setElementalBaseId(4);
			break;
		default:
			break;
		}
	}
	
	private int getElementalMultiplier(Context context) {
		// A context that is not a BattleActivity makes this cast throw ClassCastException.
		BattleActivity battleActivity = (BattleActivity) context;
		int playerElementalBase = battleActivity.getBattleLogic().getElementalBaseId();
		// Returns a percent rate: 150 on an element match, otherwise 100.
		return this.elementalIndex == playerElementalBase ? 150 : 100;
	}

	@Override
	public void loadBattleActivity(Context context, DataInputStream dataInStream, int versionCode) throws Exception {

	}

	@Override
	public void persistBattleAbility(FileOutputStream dataOutStream) throws Exception {

	}

	@Override
	public String getActionTakerString(String attackerName, String defencerName) {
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

}
