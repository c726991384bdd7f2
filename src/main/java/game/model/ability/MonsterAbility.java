/*
 * Base for monster abilities: a BattleAbility built with null level and use-count boundaries. It
 * adds a frequency count, an animation id and a sound id, which are stored at construction and
 * only read back through getters here.
 */
package game.model.ability;

import game.util.LanguageUtil;

public abstract class MonsterAbility extends BattleAbility {

	private int frequencyCount;
	private int effectAnimationId;
	private int effectSoundId;

	public MonsterAbility(int monsterAbilityId, String name, String description,
			int effectAnimationId, int effectSoundId, int frequencyCount) {

		super(monsterAbilityId, name, description, null, null);
		this.frequencyCount = frequencyCount;
		this.effectAnimationId = effectAnimationId;
		this.effectSoundId = effectSoundId;
	}

	public int getFrequencyCount() {
		return frequencyCount;
	}

	public int getEffectAnimationId() {
		return effectAnimationId;
	}

	public int getEffectSoundId() {
		return effectSoundId;
	}

	@Override
	public String getTypeString() {
		return LanguageUtil.monsterAbility;
	}

}
