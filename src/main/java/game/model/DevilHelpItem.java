/*
 * Immutable pair of a devil help item id and its caption, set once in the constructor and read
 * through getters.
 */
package game.model;

/**
 * デビルヘルプアイテムクラス
 */
public class DevilHelpItem {
	private int devilHelpItemId;
	private String devilHelpCaption;

	public DevilHelpItem(int devilHelpItemId, String devilHelpCaption){
		this.devilHelpItemId = devilHelpItemId;
		this.devilHelpCaption = devilHelpCaption;
	}

	public int getDevilHelpItemId(){
		return devilHelpItemId;
	}

	public String getDevilHelpCaption(){
		return devilHelpCaption;
	}
}
