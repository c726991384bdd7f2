/*
 * An ability used outside battle, with an image id, an enabled flag and a limited use count. For
 * CA.SEARCH the counts come from the current stage stats instead of the stored count, and
 * checkValidity enables it from canPerformSearch. Any other ability is enabled only while its
 * count is above zero.
 */
package game.model.ability;

import game.constant.CA;
import game.model.common.LimitedValue;
import game.util.C;
import game.util.V;

public class FieldAbility {

	private int abilityId;
	private int imageId;
	private boolean enabled;
	private LimitedValue count;

	public FieldAbility(int abilityId, int imageId) {

		this.abilityId = abilityId;
		this.imageId = imageId;
		enabled = true;
		count = new LimitedValue(0);
	}

	public int getAbilityId() {
		return abilityId;
	}

	public int getImageId() {
		return imageId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setCount(LimitedValue count) {
		this.count = count;
	}

	public LimitedValue getCount() {

		LimitedValue value;
		// the search ability (id 9) takes its count from the current stage stats
		if (V.state != C.TOWN_STATE && abilityId == CA.SEARCH) {
			// Outside town a new LimitedValue is built on every call, so changes made to the
			// returned value are not kept.
			int searchRemaining = V.gameEngine.getStageStats().getSearchRemaining();
			int searchTryCount = V.gameEngine.getStageStats().getSearchTryCount();
			value = new LimitedValue(searchRemaining, searchTryCount);
		} else {
			value = count;
		}

		return value;
	}

	public int getRemainingCount() {
		// Unlike getCount, the search ability reads stage stats here even in town.
		if (abilityId == CA.SEARCH) {
			return V.gameEngine.getStageStats().getSearchRemaining();
		} else {
			return count.getValue();
		}

	}

	public void checkValidity() {

		if (abilityId == CA.SEARCH) {
			enabled = V.gameEngine.getStageStats().canPerformSearch();
		} else {
			if (count != null) {
				enabled = count.getValue() > 0;
			} else {
				enabled = false;
			}
		}
	}
}
