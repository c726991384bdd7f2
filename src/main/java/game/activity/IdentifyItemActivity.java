/*
 * Lists unidentified equipment and identifies it. In field state this spends a charge of the main
 * player's IDENTIFY field ability; otherwise it costs gold. It can also sell an item for gold.
 * init sets V.subState to the identify-service value, and close() resets it to -1 only on the path
 * back to town. The item list view drives the actions through setSelectedItemIndex,
 * identifySelectedItem and the item-taking methods. updateDisplay refreshes the gold or charge
 * label and reloads the list after each successful action.
 */
package game.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.constant.I;
import game.constant.JA;
import game.logic.AchievementLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.model.ability.FieldAbility;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ItemListView;

public class IdentifyItemActivity extends BaseActivity {
	private TextView goldTextView;
	private TextView identifiedItemText;

    private ItemListView undefinedItemListView;

	private Button doneButton;

	/**
	 * List position used when identifySelectedItem() is called without an item; it stays 0 until
	 * setSelectedItemIndex is called.
	 */
	private int selectedItemIndex;

	@Override
	protected void init() {
		setContentView(R.layout.identify_item_layout);

		goldTextView = (TextView) findViewById(R.id.goldTextId);

		doneButton = (Button) findViewById(R.id.doneButtonId);

		identifiedItemText = (TextView) findViewById(R.id.identifiedItemTextId);

        undefinedItemListView = (ItemListView) findViewById(R.id.undefinedItemListId);
        // The list is loaded here and then reloaded with the undefined-item filter and name sort
        // by updateDisplay at the end of init.
        undefinedItemListView.loadEquipItemList();

        // set the sub-state to identify item
        V.subState = C.IDENTIFY_ITEM_AS_SERVICE;

		registerListeners();

		updateDisplay();

		// check visit elder house achievements
		AchievementLogic.checkVisitElderHouse(this);
	}

	@Override
	public String getHelpFileName() {
		return "help_elder_house_window.html";
	}

	@Override
	public int getScreenIndex() {
		return C.IDENTIFY_ITEM_SCREEN;
	}

	@Override
	protected void close() {
		// In field state, closing returns to the dungeon and leaves V.subState as it is; otherwise
		// the sub-state is cleared and the stack unwinds to town.
		if(V.state == C.FIELD_STATE) {
            ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
        } else {
            // reset the sub-state
            V.subState = -1;

            ScreenUtil.removeUpTo(C.TOWN_SCREEN);
        }
	}

    public void updateDisplay() {
		if(V.state == C.FIELD_STATE) {
            FieldAbility identifyAbility = V.gameEngine.
                    getMainPlayer().getFieldAbility(JA.IDENTIFY);
            if (identifyAbility != null) {
                // In field state the label shows the ability's remaining charges instead of gold,
                // and is blank when the main player lacks the ability.
                goldTextView.setText(identifyAbility.getCount().getData());
            }
            else {
                goldTextView.setText("");
            }
        } else {
            goldTextView.setText(V.gameEngine.getCharacter().getGold() + " G");
        }

        // Only equipment that is still undefined is listed, so an identified or sold item drops
        // out of the list on this reload.
        undefinedItemListView.reloadItemList(I.FILTER_OBJ_EQUIP_ITEM, I.FILTER_UNDEFINED, I.SORT_BY_NAME);
    }

	private void registerListeners() {
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				close();
			}
		});
	}

	public void setSelectedItemIndex(int index) {
		selectedItemIndex = index;
	}

	public int getSelectedItemIndex() {
		return selectedItemIndex;
	}

    public void sellItem(Item targetItem) {
        if (targetItem != null) {
            // identify cost = number of charges * cost each charge

            int identifyCost = targetItem.getRemaining() * GameLevelLogic.getIdentifyCost();

            // user receives a reduced amount of gold

            int priceToAdd = identifyCost / GameLevelLogic.getSellingItemPriceReductionFactor();
            // Integer division rounds down: with 3 remaining charges, an identify cost of 50 and a
            // reduction factor of 2, the player gets 150 / 2 = 75 gold.
            V.gameEngine.getCharacter().increaseGold(priceToAdd);

            // remove the sold item from inventory
            GameItemLogic.removeItemFromInventory(targetItem);

            // update display
            updateDisplay();

            identifiedItemText.setText(getString(
                    R.string.screen_label_sell_item, priceToAdd));
        }
    }

	public void identifyItem(Item targetItem) {
		if (targetItem != null) {
			// A null item is ignored here, so only the no-argument identifySelectedItem() reaches
			// the list-position path.
			identifySelectedItem(targetItem);
		}
	}

	public void identifySelectedItem() {
		identifySelectedItem(null);
	}

	public void identifySelectedItem(Item targetItem) {
		EquipItem selectedEquipItem = null;

		if (targetItem == null) {
			// With no item given, the item at the stored position is taken from the list, which
			// holds equipment only.
			selectedEquipItem = (EquipItem) undefinedItemListView.
					getItemAtPosition(selectedItemIndex);
		}
		else if (targetItem instanceof EquipItem) {
			selectedEquipItem = (EquipItem) targetItem;
		}
		else {
			// A non-equipment item is only logged; selectedEquipItem stays null, so nothing below
			// runs.
			Log.e("identifySelectedItem", "Logical error!!! " +
					 "passed non-EquipItem item: " + targetItem.getClass().getName());
		}

		// Items that are already identified are ignored without any message.
		if (selectedEquipItem != null && selectedEquipItem.isUndefined()) {
			if (V.state == C.FIELD_STATE) {
				FieldAbility ability = V.gameEngine.
                        getMainPlayer().getFieldAbility(JA.IDENTIFY);
				// At least one charge is needed; with a count of 0 nothing changes and no message
				// is shown.
				if (ability != null && ability.getCount().getValue() > 0) {
					// reset the undefined flag
					selectedEquipItem.setUndefined(false);

					// one time use
					ability.getCount().decrease(1, false);

					updateDisplay();
				}
			}
			else { // identify for gold
				// identify cost = number of charges * cost each charge

				int identifyCost = selectedEquipItem.getRemaining() *
						GameLevelLogic.getIdentifyCost();

				// check whether player has enough money

				if (V.gameEngine.getCharacter().
						getGold() >= identifyCost) {
					// reset the undefined flag
					selectedEquipItem.setUndefined(false);

					// deduct the gold for identification
					V.gameEngine.increaseGold(-identifyCost);

                    // Refreshed after the gold is taken, so the label shows the new balance: gold
                    // 100 and cost 100 identifies the item and leaves 0 G.
                    updateDisplay();

                    identifiedItemText.setText(getString(
							R.string.screen_label_item_identified, selectedEquipItem.getName()));
				}
				else {
					// Reached when gold is below the cost: with gold 99 and cost 100, nothing
					// is identified.
					identifiedItemText.setText(
							getString(R.string.screen_label_not_enough_money));
				}
			}
		}
	}
}
