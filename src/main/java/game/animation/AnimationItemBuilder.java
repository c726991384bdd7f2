/*
 * Collects AnimationItem frames in the order they are added, each overload wrapping the matching
 * AnimationItem constructor. getAnimationItemList returns the live list, so items added later also
 * appear in a list already handed out.
 */
package game.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationItemBuilder {

	private List<AnimationItem> animationItemList;
	
	public AnimationItemBuilder() {
		animationItemList = new ArrayList<AnimationItem>();
	}
	
	public void add(int imageId) {
		animationItemList.add(new AnimationItem(imageId));
	}

	public void add(int imageId, long delay) {
		animationItemList.add(new AnimationItem(imageId, delay));
	}
	
	public void add(String text) {
		animationItemList.add(new AnimationItem(text));
	}

	public void add(String text, long delay) {
		animationItemList.add(new AnimationItem(text, delay));
	}
	
	
	public List<AnimationItem> getAnimationItemList() {
		return animationItemList;
	}
	
}
