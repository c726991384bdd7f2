/*
 * Holds the data every ability shares: an id, a name, a description and a familiarity level value.
 * Subclasses restore saved state by copying these fields from a library ability through
 * copyBaseAbilityData, and persist writes only the id and the familiarity value as two ints.
 */
package game.model.ability;

import game.model.common.LevelValue;
import game.persist.PersistUtil;

import java.io.FileOutputStream;

public abstract class Ability {

	private int abilityId;
	private String name;
	private String description;
	private LevelValue familiarity;

	public Ability(int abilityId, String name, String description, LevelValue familiarity) {
		this.abilityId = abilityId;
		this.name = name;
		this.description = description;
		this.familiarity = familiarity;
	}

	/**
	 * The familiarity object of the source ability is shared, not copied, so setting the value
	 * here also changes it on the source ability.
	 */
	public void copyBaseAbilityData(Ability ability, int familiarityValue) {
		abilityId = ability.getAbilityId();
		name = ability.getName();
		description = ability.getDescription();
		familiarity = ability.getFamiliarity();
		familiarity.setValue(familiarityValue);
	}

	public int getAbilityId() {
		return abilityId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public LevelValue getFamiliarity() {
		return familiarity;
	}

	public abstract String getTypeString();

	public void persist(FileOutputStream fos) throws Exception {
		fos.write(PersistUtil.intToByteArray(abilityId));
		fos.write(PersistUtil.intToByteArray(familiarity.getValue()));
	}

}
