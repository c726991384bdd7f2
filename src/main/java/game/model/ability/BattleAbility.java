/*
 * Base for battle abilities, adding a lock flag, a use counter and a use-count level on top of
 * Ability. Subclasses supply the limited count of remaining uses through getCount, and the maximum
 * of that count grows with the level useCount reaches within useCountLevel's boundaries. Protected
 * helpers compute physical damage, magic damage, technical-hit rolls and support-point gains for
 * the subclasses' executeAction. persist writes the base fields, then the lock, then the subclass
 * data. load reads the lock only for saves at or past DV.ADD_BATTLE_LOCK_VERSION, then calls
 * loadBattleActivity.
 */
package game.model.ability;

import android.content.Context;

import game.constant.S;
import game.logic.GameLevelLogic;
import game.model.BaseBattleCharacter;
import game.model.Elemental;
import game.model.Monster;
import game.model.Player;
import game.model.common.LevelValue;
import game.model.common.LimitedValue;
import game.persist.PersistUtil;
import game.util.CalUtil;
import game.util.DV;
import game.util.LanguageUtil;
import game.util.V;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public abstract class BattleAbility extends Ability {

	private boolean isLocked;
	private int useCount;
	private LevelValue useCountLevel;

	public BattleAbility(int battleAbilityId, String name, String description, int[] levelBoundary,
			int[] useCountBoundary) {

		super(battleAbilityId, name, description, new LevelValue(levelBoundary));
		useCountLevel = new LevelValue(useCountBoundary);
	}

	@Override
	public String getName() {
		// A locked ability shows its name between asterisks, so Fire is displayed as *Fire*.
		String name = super.getName();
		if (isLocked)
			name = "*" + name + "*";

		return name;
	}

	@Override
	public String getTypeString() {
		return LanguageUtil.battleAbility;
	}

	/**
	 * Support points go to whichever side is a Player, the attacker checked first. Damage is
	 * divided by the GameLevelLogic factor for that side, and a result of zero or less becomes 1.
	 * Guarding multiplies it by the guard multiplier. The HP checks run from tightest to loosest,
	 * so the smallest matching share picks the multiplier: 8, 4 or 2. Example with a factor of 10:
	 * 50 damage gives 5, and an HP match at a fifth gives 20. Points are added only when the
	 * player has a support slot.
	 */
	protected void increaseSupportPoint(BaseBattleCharacter attacker, BaseBattleCharacter defencer, int damage) {

		Player targetPlayer = null;
		int spToIncrease = 0;
		if (attacker instanceof Player) {
			targetPlayer = (Player) attacker;
			spToIncrease = damage / GameLevelLogic.getFactorForEnermyDamageToSupportPoint();
		} else if (defencer instanceof Player) {
			targetPlayer = (Player) defencer;
			spToIncrease = damage / GameLevelLogic.getFactorForPlayerDamageToSupportPoint();
		}

		if (spToIncrease <= 0)
			spToIncrease = 1;

		if (targetPlayer != null) {
			int multiplier = 1;
			if (targetPlayer.getGuardRate() > 0) {
				spToIncrease *= GameLevelLogic.getMultiplierForGuardToSupportPoint();
			}

			// desperate point multiplier
			if (targetPlayer.getHp().isValueAtMostMaxDividedBy(10)) {
				multiplier = 8;
			} else if (targetPlayer.getHp().isValueAtMostMaxDividedBy(5)) {
				multiplier = 4;
			} else if (targetPlayer.getHp().isValueAtMostMaxDividedBy(3)) {
				multiplier = 2;
			}

			if (targetPlayer.getSupportSlotCount() > 0)
				targetPlayer.increaseSupportPoint(spToIncrease * multiplier);
		}
	}

	/**
	 * Reduction is half the attacker's technical plus a fifth of its luck. Monsters keep only its
	 * last digit, which holds their denominator between 91 and 100. The hit happens when
	 * CalUtil.getRandomIntValue(denominator) equals luckyNumber, a value below the denominator
	 * derived from gold, stage index and base attack. Example: technical 40 and luck 25 give a
	 * reduction of 25 and a denominator of 75 for a player.
	 */
	protected boolean isTechnicalHit(BaseBattleCharacter attacker) {

		int reductionFactor = attacker.getBaseStatsValueAt(S.TECHNICAL_INDEX) / 2 +
				attacker.getBaseStatsValueAt(S.LUCK_INDEX) / 5;

		if (attacker instanceof Monster) {
			reductionFactor = reductionFactor % 10;
		}

		int demonimator = 100 - reductionFactor;

		int luckyNumber = (V.gameEngine.getGold() +
				V.gameEngine.getCurrentStageIndex() +
				attacker.getBaseStatsBaseValueAt(S.ATTACK_INDEX)) % demonimator;

		return (CalUtil.getRandomIntValue(demonimator) == luckyNumber);
	}

	/**
	 * Damage is the attacker's damage point minus the defender's defence point, raised by
	 * attackDamageAdjustmentRate percent and then lowered by guardDamageAdjustmentRate percent,
	 * both using integer division. Rates of zero or less are skipped, and the result is at least
	 * 1. Example: 60 - 20 = 40, +25% gives 50, then a 50% guard gives 25.
	 */
	protected int getDamage(BaseBattleCharacter attacker,
			int attackAdjustment,
			int attackDamageAdjustmentRate,
			BaseBattleCharacter defencer,
			int defenceAdjustment,
			int guardDamageAdjustmentRate) {

		int damage = attacker.getDamagePoint(attackAdjustment)
				- defencer.getDefencePoint(defenceAdjustment);

		if (attackDamageAdjustmentRate > 0) {
			int extraDamage = damage * attackDamageAdjustmentRate / 100;
			damage += extraDamage;
		}

		if (guardDamageAdjustmentRate > 0) {
			int damageReduction = damage * guardDamageAdjustmentRate / 100;
			damage -= damageReduction;
		}

		if (damage <= 0)
			damage = 1;
		return damage;
	}

	/**
	 * The result is half the attacker's technical, minus a third of the defender's technical (zero
	 * for Monster defenders), plus baseDamage and a random part. A missing elemental counts as 0.
	 * No floor is applied here. Example: attacker technical 40, level 10, elemental attack 5
	 * against resist 15, player defender with technical 30, base 50: variable is 30 - 10 = 20, so
	 * the result is 20 - 10 + 50 + random(20).
	 */
	protected int getMagicDamage(BaseBattleCharacter attacker,
			BaseBattleCharacter defencer, int baseDamage, int elementalIndex) {

		int techAddition = attacker.getBaseStatsValueAt(S.TECHNICAL_INDEX) / 2;
		int levelAddition = attacker.getLevel() * 3;
		Elemental attackerElemental = attacker.getElementalAt(elementalIndex);
		Elemental defencerElemental = defencer.getElementalAt(elementalIndex);
		int defencerElementalResist = 0, defencerTechAddition = 0;

		defencerTechAddition = defencer.getBaseStatsValueAt(S.TECHNICAL_INDEX) / 3;

		if (defencer instanceof Monster) {
			defencerTechAddition = 0;
		}

		if (defencerElemental != null) {
			defencerElementalResist = defencerElemental.getResist().getValue();
		}

		int attackerElementalAttack = 0;
		if (attackerElemental != null) {
			attackerElementalAttack = attackerElemental.getAttack().getValue();
		}
		int elementalDifference = attackerElementalAttack - defencerElementalResist;

		int variableDamage = levelAddition + elementalDifference;

		int magicDamage = 0;

		// When level plus elemental difference is positive, the random part is drawn from that
		// sum. Otherwise it is drawn from a quarter of the technical value.
		if (variableDamage > 0) {
			variableDamage = CalUtil.getRandomIntValue(levelAddition + elementalDifference);
			magicDamage = techAddition - defencerTechAddition + baseDamage + variableDamage;
		} else {
			variableDamage = CalUtil.getRandomIntValue(techAddition / 2);

			magicDamage = techAddition - defencerTechAddition + baseDamage + variableDamage;
		}

		return magicDamage;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public boolean isLocked() {
		return isLocked;
	}

	@Override
	public void persist(FileOutputStream fos) throws Exception {
		super.persist(fos);

		// The lock is written twice: first as a boolean byte, then as an int 1 or 0. load reads
		// both and keeps the int's value.
		fos.write(PersistUtil.booleanToByte(isLocked));
		if (isLocked) {
			fos.write(PersistUtil.intToByteArray(1));
		} else {
			fos.write(PersistUtil.intToByteArray(0));
		}

		persistBattleAbility(fos);
	}

	public void load(Context c, DataInputStream dis, int version) throws Exception {

		// Older saves carry no lock fields, so isLocked keeps its current value for them.
		if (version >= DV.ADD_BATTLE_LOCK_VERSION) {
			isLocked = PersistUtil.readBoolean(dis);

			int lockIndicator = dis.readInt();
			if (lockIndicator == 1) {
				isLocked = true;
			} else {
				isLocked = false;
			}
		}

		loadBattleActivity(c, dis, version);
	}

	public abstract String executeAction(Context c, BaseBattleCharacter attacker, BaseBattleCharacter defencer);

	public abstract String getActionTakerString(String attackerName, String defencerName);

	public abstract LimitedValue getCount();

	public abstract int getRemainingCount();

	public abstract void persistBattleAbility(FileOutputStream fos) throws Exception;

	public abstract void loadBattleActivity(Context c, DataInputStream dis, int version) throws Exception;

	/**
	 * The check happens before adding, so one call can pass the top of useCountLevel by up to
	 * amount - 1.
	 */
	public void incrementUseCount(int amount) {
		if (useCount < getMaxUseCount())
			useCount += amount;

	}

	public int getUseCount() {
		// A negative stored count is reset to 0 as a side effect of reading it.
		if (useCount < 0)
			useCount = 0;

		return useCount;
	}

	public void setUseCount(int useCount) {
		this.useCount = useCount;
	}

	public int getBattleAbilityLevel() {
		int level = 0;
		if (useCountLevel == null) {
			level = 0;
		} else {

			// useCount is written into useCountLevel before its level is read, so the level always
			// reflects the current use count.
			useCountLevel.setValue(useCount);
			level = useCountLevel.getLevel();
		}

		return level;
	}

	public int getMaxUseCount() {
		return useCountLevel != null ? useCountLevel.getMaxValue() : 0;
	}

	public void increaseMaxCountWithLevel(int amount) {
		// getMaxCount is passed as the bound for the increase, so the level bonus counts toward
		// the cap.
		getCount().increase(amount, getMaxCount());
	}

	/**
	 * The count's own max plus the use-count level; for example, max 5 at level 2 gives 7.
	 */
	public int getMaxCount() {
		return getCount().getMax() + getBattleAbilityLevel();
	}

	public String getUseCountBoundaryData() {
		return useCountLevel.getLevelBoudaryAsString();
	}

	public String getCountData() {

		// Level 0 adds no suffix; level 2 appends "+2" to the count data.
		String levelData = "";
		int useCountLevel = getBattleAbilityLevel();
		if (useCountLevel > 0)
			levelData = "+" + useCountLevel;

		return getCount().getData() + levelData;
	}

	public void fullRecoverUseCount() {
		// Refilling goes to getMaxCount, so the level bonus is refilled too.
		getCount().setValue(getMaxCount());
	}

}
