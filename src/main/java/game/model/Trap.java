/*
 * Describes a trap by id, image and name; toString gives "id, name".
 */
package game.model;

public class Trap {
	private int trapId;
	private int imageId;
	private String name;

	public Trap(int trapId, int imageId, String name) {
		this.trapId = trapId;
		this.imageId = imageId;
		this.name = name;
	}

	public int getTrapId() {
		return trapId;
	}

	public int getImageId() {
		return imageId;
	}

	public String getName() {
		return name;
	}
	
	@Override
	public String toString() {
		return trapId + ", " + name;
	}
}
