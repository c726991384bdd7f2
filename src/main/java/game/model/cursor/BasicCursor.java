package game.model.cursor;

import game.logic.ItemLogic;
import game.logic.UseAbililtyLogic;
import game.model.ability.Ability;
import game.model.ability.FieldAbility;
import game.model.item.Item;
import game.util.V;

/**
 * Tile-picking cursor for an item or a field ability. The stage view moves, executes and cancels
 * it; row and col are stage tiles.
 */
public class BasicCursor {

	private int cursorImageId;
	private int row;
	private int col;

	private Item item;
	private Ability ability;
	private FieldAbility fieldAbility;

	public BasicCursor(int cursorImageId, int row, int col) {
		this.cursorImageId = cursorImageId;
		this.row = row;
		this.col = col;
	}

	public int getCursorImageId() {
		return cursorImageId;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public void setAbility(Ability ability) {
		this.ability = ability;
	}

	public void setFieldAbility(FieldAbility fieldAbility) {
		this.fieldAbility = fieldAbility;
	}

	/**
	 * A tile outside the current stage leaves the cursor where it is.
	 */
	public void updateCursor(int row, int col) {
		if (row < 0 || row >= V.gameEngine.getCurrentStage().getRowLimit()) return;
		if (col < 0 || col >= V.gameEngine.getCurrentStage().getColLimit()) return;

		this.row = row;
		this.col = col;
	}

	/**
	 * An item is used through ItemLogic, which removes the cursor once the item is spent. An
	 * ability that takes effect uses one charge of its field ability, since the ability screens
	 * leave that to the cursor, and removes the cursor. On a tile that cannot take either, the
	 * cursor stays.
	 */
	public void executeAt(int row, int col) {
		if (item != null) {
			ItemLogic.executeItemAt(item, row, col);
		} else if (UseAbililtyLogic.executeAbilityAt(ability, row, col)) {
			if (fieldAbility != null) {
				fieldAbility.getCount().decrease(1, false);
			}
			V.gameEngine.removeCursor();
		}
	}

	public void cancelCursor() {
		if (item != null) {
			ItemLogic.cancelItem();
		} else {
			V.gameEngine.removeCursor();
		}
	}
}
