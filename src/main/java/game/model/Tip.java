/*
 * Holds one message set at construction and returns it unchanged.
 */
package game.model;

public class Tip {

	private String message;

	public Tip(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

}
