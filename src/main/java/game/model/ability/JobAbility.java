/*
 * A job ability with an AP consumption and an in-use flag. apConsumption stays -1 when the
 * constructor is given none. load reads an id and a familiarity value, copies base data from the
 * JobAbilityLibrary entry with that familiarity, and takes the entry's AP consumption. inUse is
 * left untouched by loading.
 */
package game.model.ability;

import android.content.Context;

import game.data.JobAbilityLibrary;
import game.model.common.LevelValue;
import game.util.LanguageUtil;

import java.io.DataInputStream;

public class JobAbility extends Ability {

	boolean inUse = false;
	int apConsumption = -1;

	public JobAbility(int jobAbilityId, String name, String description, int apConsumption,
			int[] levelBoundary) {

		super(jobAbilityId, name, description, new LevelValue(levelBoundary));
		this.apConsumption = apConsumption;
	}

	public JobAbility(int jobAbilityId, String name, String description, int[] levelBoundary) {

		super(jobAbilityId, name, description, new LevelValue(levelBoundary));
		apConsumption = -1;
	}

	public boolean isInUse() {
		return inUse;
	}

	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}

	public int getLevelFromFamiliarity(int tempFamiliarity) {
		// The level that a given familiarity would reach is worked out by the familiarity level
		// value, using its boundaries.
		return getFamiliarity().getLevelFromFamiliarity(tempFamiliarity);
	}

	@Override
	public String getTypeString() {
		return LanguageUtil.jobAbility;
	}

	public int getApConsumption() {
		return apConsumption;
	}

	public void load(Context c, DataInputStream dis) throws Exception {

		int jobAbilityId = dis.readInt();
		int familiarityValue = dis.readInt();

		JobAbility jobAbility = JobAbilityLibrary.getJobAbility(c, jobAbilityId);
		copyBaseAbilityData(jobAbility, familiarityValue);
		apConsumption = jobAbility.getApConsumption();
	}
}
