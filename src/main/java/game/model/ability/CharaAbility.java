/*
 * A character ability that adds a learn level to the shared ability data. load reads an id and a
 * familiarity value, fetches the library ability for that id, copies its base data with the saved
 * familiarity, and takes its learn level.
 */
package game.model.ability;

import android.content.Context;

import game.data.CharaAbilityLibrary;
import game.model.common.LevelValue;
import game.util.LanguageUtil;

import java.io.DataInputStream;

public class CharaAbility extends Ability {

	private int learnLevel;

	public CharaAbility(int charaAbilityId, String name, String description,
			int learnLevel, int[] levelBoundary) {

		super(charaAbilityId, name, description, new LevelValue(levelBoundary));
		this.learnLevel = learnLevel;
	}

	public int getLearnLevel() {
		return learnLevel;
	}

	@Override
	public String getTypeString() {
		return LanguageUtil.characterAbility;
	}

	public void load(Context c, DataInputStream dis) throws Exception {

		// The reads follow the order Ability.persist writes: the id first, then the familiarity
		// value.
		int charaAbilityId = dis.readInt();
		int familiarityValue = dis.readInt();

		CharaAbility charaAbility = CharaAbilityLibrary.getCharaAbility(c, charaAbilityId);
		copyBaseAbilityData(charaAbility, familiarityValue);
		learnLevel = charaAbility.getLearnLevel();
	}
}
