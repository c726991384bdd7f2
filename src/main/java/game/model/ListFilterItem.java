/*
 * Holds one list filter entry: image id, filter type, visibility and an ImageButton that neither
 * constructor sets. The two-argument constructor makes the entry visible.
 */
package game.model;

import android.widget.ImageButton;

public class ListFilterItem {

	public int imageId;
	public ImageButton imageButton;
	public int filterType;

	public boolean isVisible;

	public ListFilterItem(int imageId, int filterType){
		this.imageId = imageId;
		this.filterType = filterType;

		isVisible = true;

	}

	public ListFilterItem(int imageId, int filterType, boolean isVisible){
		this.imageId = imageId;
		this.filterType = filterType;
		this.isVisible = isVisible;
	}

}
