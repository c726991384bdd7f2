/*
 * Holds one stack of a material: its id, name, level, type and how many are held.
 */
package game.model.material;

public class Material {

	private int materialId;
	private String name;
	private int level;
	private int type;
	private int count;

	public Material (int materialId, String name, int level, int type, int count) {
		this.materialId = materialId;
		this.name = name;
		this.level = level;
		this.type = type;
		this.count = count;
	}

	public int getMaterialId() {
		return materialId;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Level times count; for example, level 3 with count 4 gives 12.
	 */
	public int getTotalLevel() {
	    return this.level * this.count;
    }

	public int getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Adds amount with no bound check, so a negative amount lowers the count.
	 */
	public void increaseCount(int amount) {
		this.count += amount;
	}

	@Override
	public String toString() {
		return this.name + " x " + this.count;
	}
}
