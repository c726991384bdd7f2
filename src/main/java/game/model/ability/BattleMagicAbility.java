/*
 * A damaging battle ability aimed at a Monster defender. On the first target of an action, the
 * animation, sound, use count and count spend are applied. Every target then takes magic damage
 * from getMagicDamage using the library base damage. That damage is adjusted by support cards for
 * Player attackers and halved under dark fog. It is then subtracted from the defender's HP, turned
 * into support points and, for Player attackers, checked for damage achievements.
 */
package game.model.ability;

import android.content.Context;

import game.logic.AchievementLogic;
import game.logic.BattleAbilityLogic;
import game.logic.SupportCardLogic;
import game.model.BaseBattleCharacter;
import game.model.Monster;
import game.model.Player;
import game.model.common.LimitedValue;
import game.persist.PersistUtil;
import game.sound.GameMediaPlayer;
import game.util.DV;
import game.util.LanguageUtil;
import game.util.V;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class BattleMagicAbility extends BattleAbility {

	private String executionMessage;
	private LimitedValue count;
	private int effectRange;
	private int effectAnimationId;
	private int effectSoundId;
	private int elementalIndex;

	public BattleMagicAbility(int battleAbilityId, String name, String description,
			int[] levelBoundary, int[] useCountBoundary, String executionMessage,
			int count,
			int effectRange, int effectAnimationId, int effectSoundId,
			int elementalIndex) {
		super(battleAbilityId, name, description, levelBoundary, useCountBoundary);
		this.executionMessage = executionMessage;
		this.count = new LimitedValue(count);
		this.effectRange = effectRange;
		this.effectAnimationId = effectAnimationId;
		this.effectSoundId = effectSoundId;
		this.elementalIndex = elementalIndex;
	}

	@Override
	public String getTypeString() {
		return LanguageUtil.battleMagicAbility;
	}

	@Override
	public String executeAction(Context c, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {
		String executionText = "\n" + executionMessage;

		// The cast requires a Monster defender, whose size and draw position place the animation.
		Monster targetMonster = (Monster) defencer;
		// animation, sound and use count are applied once per action, on the first target
		if (V.battleActivity.getBattleLogic().executedForFirstTarget()) {
			// An id of -1 means no animation, and the sound check below follows the same rule.
			if (effectAnimationId != -1) {
				V.battleActivity.loadAndShowBattleAnimationAt(
						effectAnimationId, -1, targetMonster.getWidth(), targetMonster.getHeight(), targetMonster.getDrawX(),
						targetMonster.getDrawY());
			}
			if (effectSoundId != -1) {
				GameMediaPlayer.setSE(V.battleActivity, effectSoundId);
			}
			this.incrementUseCount(1);
			count.decrease(1, false);
		}

		// The base damage comes from BattleAbilityLogic by ability id. elementalIndex picks which
		// elemental of attacker and defender is compared in getMagicDamage.
		int baseDamage = BattleAbilityLogic.getBaseDamage(getAbilityId());
		int magicDamage = getMagicDamage(attacker, defencer, baseDamage, elementalIndex);

		if (attacker instanceof Player) {
			// Support cards adjust only damage dealt by a Player. Monster attackers keep the raw
			// value.
			magicDamage = SupportCardLogic.calculateFinalDamage((Player) attacker, magicDamage);
		}

		if (V.battleActivity.getBattleLogic().isDarkFogInEffect())
			magicDamage /= 2;

		// Increasing by the negated damage lowers the defender's HP.
		defencer.getHp().increase(-magicDamage);
		increaseSupportPoint(attacker, defencer, magicDamage);
		// Only the damage line for this target is returned.
		String message = LanguageUtil.formatString(LanguageUtil.battleDisplayDamage,
				defencer.getDisplayName(), magicDamage);

		if (V.battleActivity != null) {
			if (attacker instanceof Player) {
				AchievementLogic.checkDamageAchievement(V.battleActivity, magicDamage, attacker.getHp().getMax());
			}
		}

		return message;
	}

	@Override
	public String getActionTakerString(String attackerName, String defencerName) {

		return LanguageUtil.formatString(LanguageUtil.battleGeneralUse, attackerName, getName());
	}

	@Override
	public int getRemainingCount() {
		return count.getValue();
	}

	@Override
	public void persistBattleAbility(FileOutputStream fos) throws Exception {
		count.persist(fos);

		fos.write(PersistUtil.intToByteArray(getUseCount()));
	}

	@Override
	public void loadBattleActivity(Context c, DataInputStream dis, int version) throws Exception {

		// One int ahead of the count is read and dropped. The use count follows only in saves at
		// or past IMPROVE_BATTLE_ABILITY_VERSION.
		dis.readInt();
		count = new LimitedValue();
		count.load(dis);

		if (version >= DV.IMPROVE_BATTLE_ABILITY_VERSION) {
			setUseCount(dis.readInt());
		}
	}

	@Override
	public LimitedValue getCount() {
		return count;
	}

	public int getEffectRange() {
		return effectRange;
	}

	public int getEffectAnimationId() {
		return effectAnimationId;
	}

	public int getEffectSoundId() {
		return effectSoundId;
	}

	public int getElementalIndex() {
		return elementalIndex;
	}
}
