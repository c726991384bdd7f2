/*
 * A battle ability whose effect is handed to BattleAbilityLogic.executeBattleCardAbility. The
 * attacker is cast to Player, so executing it with any other attacker throws. Each execution adds
 * one use, spends one count and returns the execution message on a new line. Saving writes the
 * count and then the use count. Loading reads and drops one int ahead of the count, and reads the
 * use count only from saves at or past IMPROVE_BATTLE_ABILITY_VERSION.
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

public class BattleCardAbility extends BattleAbility {

	private String executionMessage;
	private LimitedValue count;
	private int maxSelection;

	public BattleCardAbility(int battleAbilityId, String name, String description, int[] levelBoundary,
			int[] useCountBoundary,
			String executionMessage, int count, int maxSelection) {
		super(battleAbilityId, name, description, levelBoundary, useCountBoundary);
		this.executionMessage = executionMessage;
		this.count = new LimitedValue(count);
		this.maxSelection = maxSelection;
	}

	@Override
	public String getTypeString() {
		return LanguageUtil.battleCardAbility;
	}

	@Override
	public String executeAction(Context c, BaseBattleCharacter attacker, BaseBattleCharacter defencer) {

		// The ability id selects the card effect inside BattleAbilityLogic; the defender is not
		// used.
		BattleAbilityLogic.executeBattleCardAbility(getAbilityId(), (Player) attacker);
		incrementUseCount(1);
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

	public int getMaxSelection() {
		return maxSelection;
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
