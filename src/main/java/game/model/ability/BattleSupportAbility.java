/*
 * A battle ability that applies a status effect. executeAction passes the ability id and
 * statusIndex to BattleAbilityLogic.executeBattleSupportAbility for the attacker, which must be a
 * Player because of the cast. The defender is ignored. Each use adds one to the use count, spends
 * one count and returns the execution message on a new line. Saving writes the count and the use
 * count. Loading skips one leading int, loads the count, and reads the use count only for saves at
 * or past IMPROVE_BATTLE_ABILITY_VERSION.
 */
package game.model.ability;

import android.content.Context;

import game.logic.BattleAbilityLogic;
import game.model.BaseBattleCharacter;
import game.model.Player;
import game.model.common.LimitedValue;
import game.persist.PersistUtil;
import game.util.DV;
import game.util.LanguageUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class BattleSupportAbility extends BattleAbility {

	private String executionMessage;
	private LimitedValue count;
	/**
	 * This is the status index handed unchanged to BattleAbilityLogic on each execution.
	 */
	private int statusIndex;

	public BattleSupportAbility(int battleAbilityId, String name, String description,
			int[] levelBoundary, int[] useCountBoundary, String executionMessage,
			int count,
			int statusIndex
	) {
		super(battleAbilityId, name, description, levelBoundary, useCountBoundary);
		this.executionMessage = executionMessage;
		this.count = new LimitedValue(count);
		this.statusIndex = statusIndex;
	}

	@Override
	public String getTypeString() {
		return LanguageUtil.battleSupportAbility;
	}

	@Override
	public String executeAction(Context c, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {

		BattleAbilityLogic.executeBattleSupportAbility(getAbilityId(), statusIndex, (Player) attacker);
		incrementUseCount(1);
		// The count is spent on every execution; this class never checks whether any count
		// remains.
		count.decrease(1, false);
		return "\n" + executionMessage;
	}

	@Override
	public String getActionTakerString(String attackerName, String defencerName) {

		return LanguageUtil.formatString(LanguageUtil.battleGeneralUse, attackerName, getName());
	}

	public String getExecutionMessage() {
		return executionMessage;
	}

	@Override
	public LimitedValue getCount() {
		return count;
	}

	public int getStatusIndex() {
		return statusIndex;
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

		dis.readInt();
		count = new LimitedValue();
		count.load(dis);

		if (version >= DV.IMPROVE_BATTLE_ABILITY_VERSION) {
			setUseCount(dis.readInt());
		}
	}

}
