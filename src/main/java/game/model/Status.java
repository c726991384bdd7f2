/*
 * Describes a status effect by id, image and name, with a remaining effect count.
 * decreaseEffectCountBy subtracts from that count and reports expiry. A negative statusId marks a
 * bad status.
 */
package game.model;

public class Status {
	private int effectCount;
	private int statusId;
	private int imageId;
	private String name;

	public Status(int statusId, int imageId, String name) {
		this.statusId = statusId;
		this.imageId = imageId;
		this.name = name;
	}

	public int getEffectCount() {
		return effectCount;
	}
	
	/**
	 * The count is not clamped: 2 minus 3 leaves -1, and the method returns true.
	 */
	public boolean decreaseEffectCountBy(int delta) {
		effectCount -= delta;

		return effectCount <= 0;
	}

	public void setEffectCount(int effectCount) {
		this.effectCount = effectCount;
	}

	public int getStatusId() {
		return statusId;
	}

	public int getImageId() {
		return imageId;
	}

	public String getName() {
		return name;
	}

	public boolean isBadStatus() {
		return statusId < 0;
	}
}
