/*
 * Holds one frame of an animation sequence: an image resource id or a text, plus optional in and
 * out animation ids and a display delay. Numbers that are not set stay -1 and text that is not set
 * stays null. SequentialImageAnimationView checks the image id first and falls back to the text.
 */
package game.animation;

public class AnimationItem {

	private int imageId = -1;
	private String text;
	private int inAnimationId = -1;
	private int outAnimationId = -1;
	private long delay = -1;
	
	public AnimationItem(int imageId) {
		this.imageId = imageId;
	}

	public AnimationItem(int imageId, int inAnimationId,
			int outAnimationId, long delay) {
		this.imageId = imageId;
		this.inAnimationId = inAnimationId;
		this.outAnimationId = outAnimationId;
		this.delay = delay;
	}
	
	public AnimationItem(int imageId, long delay) {
		this.imageId = imageId;
		this.delay = delay;
	}

	public AnimationItem(String text) {
		this.text = text;
	}
	
	public AnimationItem(String text, long delay) {
		this.text = text;
		this.delay = delay;
	}
	
	public int getImageId() {
		return imageId;
	}

	public String getText() {
		return text;
	}
	
	public int getInAnimationId() {
		return inAnimationId;
	}

	public int getOutAnimationId() {
		return outAnimationId;
	}
	
	public long getDelay() {
		return delay;
	}
	
}
