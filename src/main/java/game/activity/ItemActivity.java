/*
 * Shows the party's inventory as a list that can be filtered, sorted and acted on, and lets the
 * player use, inspect, discard or recycle items. init builds the views, registers listeners and
 * applies a starting filter that depends on V.state. The list view reports the touched row through
 * setSelectedItemIndex, and the context menu and every action then read the item at that index.
 * Using an item goes through requestUseItem, and then useItemOn, either at once or after a party
 * member is picked. After each change the list is reloaded with the current filterType and
 * sortType, and updateDipslay refreshes the labels.
 */
package game.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import game.constant.I;
import game.logic.GameItemLogic;
import game.logic.ItemLogic;
import game.logic.RecycleItemLogic;
import game.model.Player;
import game.model.item.Item;
import game.util.C;
import game.util.DialogUtil;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ItemListView;
import game.view.PartyWindowView;
import game.view.ScreenToolbarView;

public class ItemActivity extends BaseActivity {
    private ImageButton anywhereItemButton;
    private ImageButton fieldItemButton;
    private ImageButton battleItemButton;
    private ImageButton eventItemButton;
    private ImageButton sortItemButton;
    PartyWindowView partyWindowView;
    ScreenToolbarView screenToolbarView;

    private TextView capacityTextView;
    private TextView sortTextView;
    private ItemListView itemListView;

    /**
     * Row in itemListView that the context menu and all actions work on. It starts at 0 and
     * changes only through setSelectedItemIndex.
     */
    private int selectedItemIndex;

    private int filterType;
    /**
     * Index into the sort modes. sortItem cycles it from 0 up to I.SORT_TYPE_NUM - 1.
     */
    private int sortType;

    /**
     * Item waiting for a target. It stays set until useItemOn or cancelRequestedItem clears it.
     */
    private Item requestedItem;

    @Override
    protected void init() {
        this.getWindow().setFlags(4, 4);
        setContentView(R.layout.item_layout);

        anywhereItemButton = (ImageButton) findViewById(R.id.anywhereItemButtonId);
        fieldItemButton = (ImageButton) findViewById(R.id.fieldItemButtonId);
        battleItemButton = (ImageButton) findViewById(R.id.battleItemButtonId);
        eventItemButton = (ImageButton) findViewById(R.id.eventItemButtonId);
        sortItemButton = (ImageButton) findViewById(R.id.sortItemButtonId);
        capacityTextView = (TextView) findViewById(R.id.capacityTextId);
        sortTextView = (TextView) findViewById(R.id.sortTextId);

        itemListView = (ItemListView) findViewById(R.id.itemViewId);
        // The list is filled here before any filter exists, and setInitialFilter then reloads it
        // with the chosen filter and sort.
        itemListView.loadItemList();

        partyWindowView = (PartyWindowView) findViewById(R.id.partyWindowViewId);
        // The party window starts unfocused and is focused only while an item waits for the player
        // to pick a target.
        partyWindowView.setPartyFocused(false);

        screenToolbarView = (ScreenToolbarView) findViewById(R.id.screenToolbarID);

        screenToolbarView.init(this);

        // sortType has to be reset before setInitialFilter, because filterItem reloads the list
        // with the current sortType.
        sortType = 0;
        registerListeners();
        setInitialFilter();

        updateDipslay();

        ScreenUtil.displayCapacityBreakdown();
    }

    @Override
    public String getHelpFileName() {
        return "help_item_window.html";
    }

    @Override
    public int getScreenIndex() {
        return C.ITEM_SCREEN;
    }

    @Override
    protected void close() {
        // The battle timer is restarted when leaving during a battle, so that closing this screen
        // resumes the fight.
        if (V.state == C.BATTLE_STATE) {
            V.battleActivity.startBattleTimer();
        }
        ScreenUtil.removeCurrent();
    }

    /**
     * Redraws the capacity and sort labels and marks the active filter button. It runs after every
     * reload so the labels match the list.
     */
    private void updateDipslay() {
        capacityTextView.setTextColor(Color.WHITE);
        capacityTextView.setText(this.getString(R.string.screen_label_capacity, V.gameEngine.getCharacter().getGroupCapacity().getData()));

        sortTextView.setTextColor(Color.WHITE);
        sortTextView.setText(this.getString(R.string.screen_label_item_sort, getSortTypeString()));

        //need to determine which filter button, if any, to show warning
        this.updateFilterIndicator(0, anywhereItemButton);
        this.updateFilterIndicator(1, fieldItemButton);
        this.updateFilterIndicator(2, battleItemButton);
        this.updateFilterIndicator(3, eventItemButton);
    }

    /**
     * Shows the warning background only on the button whose code equals filterType. If filterType
     * matches none of 0 to 3, every button keeps the normal background.
     */
    private void updateFilterIndicator(int filterBy, ImageButton imageButton) {
        if (filterType == filterBy) {
            imageButton.setBackgroundResource(R.drawable.button_background_warning);
        } else {
            imageButton.setBackgroundResource(R.drawable.button_background);
        }
    }

    private String getSortTypeString() {
        String str = "";
        switch (sortType) {
            case I.SORT_BY_NAME:
                str = this.getString(R.string.screen_label_item_sort_by_name);
                break;
            case I.SORT_BY_TYPE:
                str = this.getString(R.string.screen_label_item_sort_by_type);
                break;
            case I.SORT_BY_REMAINING:
                str = this.getString(R.string.screen_label_item_sort_by_remaining);
                break;
            default:
                // A sortType outside the three known modes shows the generic undefined label
                // instead of failing.
                str = LanguageUtil.itemUsageUndefined;
        }
        return str;
    }

    private void registerListeners() {
        // Needed so that a long press on the list opens the menu built in onCreateContextMenu.
        this.registerForContextMenu(itemListView);
        this.registerAnywhereItemButtonListener();
        this.registerFieldItemButtonListener();
        this.registerBattleItemButtonListener();
        this.registerEventItemButtonListener();
        this.registerSortItemButtonListener();
    }

    /**
     * Picks the starting filter from the game state: battle items in a battle, anywhere items in a
     * town, and field items in every other state.
     */
    private void setInitialFilter() {
        if (V.state == C.BATTLE_STATE) {
            filterItem(I.ON_BATTLE);
        } else if (V.state == C.TOWN_STATE) {
            filterItem(I.ANYWHERE);
        } else {
            filterItem(I.AT_FIELD);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Builds the menu for the row at selectedItemIndex. The ids 1 to 4 given here must match
        // the cases in onContextItemSelected. This cast has no instanceof check, unlike the other
        // actions.
        Item selectedItem = (Item) itemListView.getItemAtPosition(selectedItemIndex);
        menu.setHeaderTitle(selectedItem.getName());

        // "Use" is offered only for selectable items, which is the same test requestUseItem makes.
        if (selectedItem.isSelectable()) {
            menu.add(0, 1, 0, this.getString(R.string.option_dialog_label_use));
        }

        menu.add(0, 2, 0, this.getString(R.string.option_dialog_label_info));
        // Items of type 3 get no discard or recycle entries. DialogUtil picks the discard or
        // recycle wording for each entry.
        if (selectedItem.getType() != 3) {
            menu.add(0, 3, 0, DialogUtil.getDiscardOption(this, R.string.option_dialog_label_discard_one, R.string.option_dialog_label_recycle_one));
            menu.add(0, 4, 0, DialogUtil.getDiscardOption(this, R.string.option_dialog_label_discard_all, R.string.option_dialog_label_recycle_all));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Sends each id from onCreateContextMenu to its action: 1 use, 2 info, 3 discard one, 4
        // discard all.
        switch (item.getItemId()) {
            case 2:
                this.showItemInfoInStandardDialog();
                break;
            case 1:
                requestUseItem();
                break;
            case 3:
                this.discardItem(false);
                break;
            case 4:
                this.discardItem(true);
                break;
            default:
        }
        return false;
    }

    private void registerAnywhereItemButtonListener() {
        anywhereItemButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterItem(0);
            }
        });
    }

    private void registerFieldItemButtonListener() {
        fieldItemButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterItem(1);
            }
        });
    }

    private void registerBattleItemButtonListener() {
        battleItemButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterItem(2);
            }
        });
    }

    private void registerEventItemButtonListener() {
        eventItemButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterItem(3);
            }
        });
    }

    private void registerSortItemButtonListener() {
        sortItemButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sortItem();
            }
        });
    }

    /**
     * Stores the new filter, reloads the list with the current sort, and then refreshes the labels
     * so the highlighted button follows the filter.
     */
    private void filterItem(int filterBy) {
        filterType = filterBy;
        itemListView.reloadItemList(I.FILTER_OBJ_ITEM, filterType, sortType);
        updateDipslay();
    }

    /**
     * Moves to the next sort mode and wraps at I.SORT_TYPE_NUM. With three modes, for example, 0
     * becomes 1, then 2, then back to 0.
     */
    private void sortItem() {
        sortType++;
        if (sortType >= I.SORT_TYPE_NUM) {
            sortType = 0;
        }

        itemListView.reloadItemList(I.FILTER_OBJ_ITEM, filterType, sortType);
        updateDipslay();
    }

    public void setSelectedItemIndex(int slcIndex) {
        selectedItemIndex = slcIndex;
    }

    /**
     * Shows an info dialog with the item's use type, its weight and its description. If the row at
     * selectedItemIndex is not an Item, it returns without showing anything.
     */
    private void showItemInfoInStandardDialog() {
        Object obj = itemListView.getItemAtPosition(selectedItemIndex);
        if (!(obj instanceof Item)) return;

        Item targetItem = (Item) obj;
        String itemData = this.getString(R.string.dialog_label_use, targetItem.getTypeString());
        itemData += "\n" + this.getString(R.string.dialog_label_weight, targetItem.getWeight());
        itemData += "\n\n" + targetItem.getDescription();

        DialogUtil.showInfoDialog(this, targetItem.getName(), itemData, "OK");
    }

    public void requestUseItem() {
        Object obj = itemListView.getItemAtPosition(selectedItemIndex);
        if (!(obj instanceof Item)) return;

        Item targetItem = (Item) obj;
        if (!targetItem.isSelectable()) return;

        // A non-zero effect range, or a party of one or fewer players, applies the item to player
        // 0 at once. Otherwise the item is held and the party window is focused so that a target
        // can be chosen.
        if (targetItem.getEffectRange() != 0 || V.gameEngine.getPlayerCount() <= 1) {
            requestedItem = targetItem;
            useItemOn(V.gameEngine.getPlayer(0));
        } else {
            requestedItem = targetItem;
            partyWindowView.setPartyFocused(true);
            partyWindowView.refreshPartyData();
        }
    }

    public void discardItem(final boolean discardAll) {
        // Returns early for -1 or an index past the end of the list, so that the cast below never
        // reads a missing row.
        if (selectedItemIndex == -1 || selectedItemIndex >= itemListView.getCount()) return;

        final Item targetItem = (Item) itemListView.getItemAtPosition(selectedItemIndex);

        final Dialog confirmDialog = new Dialog(this);
        confirmDialog.setContentView(R.layout.confirm_dialog_layout);
        confirmDialog.setTitle(DialogUtil.getDiscardTitle(this, R.string.dialog_title_discard_item, R.string.dialog_title_recycle_item));

        String message = "";
        if (discardAll) {
            message = DialogUtil.getDiscardMessage(this, targetItem.getName(), R.string.discard_all_item, R.string.recycle_all_item);
        } else {
            message = DialogUtil.getDiscardMessage(this, targetItem.getName(), R.string.discard_one_item, R.string.recycle_one_item);
        }

        ((TextView) confirmDialog.findViewById(R.id.messageTextId)).setText(message);
        ((TextView) confirmDialog.findViewById(R.id.messageTextId)).setTextColor(Color.WHITE);

        Button okButton = (Button) confirmDialog.findViewById(R.id.okButtonId);
        // On confirm, the inventory is changed first, and only then is the list reloaded and the
        // labels redrawn, so that they show the new counts.
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleDiscardItem(discardAll, targetItem);
                itemListView.reloadItemList(I.FILTER_OBJ_ITEM, filterType, sortType);

                updateDipslay();

                confirmDialog.dismiss();
            }
        });

        Button cancelButton = (Button) confirmDialog.findViewById(R.id.cancelButtonId);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Removes one item, or all of it, from the inventory. In the recycle state it then recycles
     * the same amount, using 1 or getRemaining().
     */
    public void handleDiscardItem(final boolean discardAll, Item targetItem) {
        if (discardAll) {
            GameItemLogic.removeAllItemFromInventory(targetItem);
        } else {
            GameItemLogic.removeItemFromInventory(targetItem);
        }

        if (V.state == C.RECYCLE_ITEM_STATE) {
            Log.v("ItemActivity.discardItem()", "Should recycle item");
            if (discardAll) {
                RecycleItemLogic.recycleItem(this, targetItem, targetItem.getRemaining());
            } else {
                RecycleItemLogic.recycleItem(this, targetItem, 1);
            }
        }
    }

    /**
     * Drops the pending item and unfocuses the party window without using anything.
     */
    public void cancelRequestedItem() {
        requestedItem = null;
        partyWindowView.setPartyFocused(false);
    }

    /**
     * Applies requestedItem to the player through ItemLogic.useItem and consumes one only when
     * that call succeeds. A failed use or a null requestedItem still refreshes the party, clears
     * the request and unfocuses the window.
     */
    public void useItemOn(Player player) {
        if (requestedItem != null) {
            boolean success = ItemLogic.useItem(this, requestedItem, player);
            if (success) {
                requestedItem.consumeItem();
                // In battle, V.itemUsesLeft counts the uses left. With 2, the first use drops it to
                // 1 and stays here; the next use returns to the battle through
                // handleUseItemOnBattle and skips the refresh below.
                if (V.state == C.BATTLE_STATE) {
                    if (V.itemUsesLeft <= 1) {
                        handleUseItemOnBattle();
                        return;
                    } else {
                        V.itemUsesLeft--;
                    }
                }
                itemListView.reloadItemList(I.FILTER_OBJ_ITEM, filterType, sortType);
            }
        }

        // Reached after a failed use, a missing request or a use that is not the last one in a
        // battle. In every one of these cases the pending target selection ends.
        partyWindowView.refreshPartyData();
        requestedItem = null;
        partyWindowView.setPartyFocused(false);

        updateDipslay();
    }

    /**
     * Restarts the battle timer and removes every screen above the battle screen, sending the
     * player back to the fight.
     */
    public void handleUseItemOnBattle() {
        V.battleActivity.startBattleTimer();
        ScreenUtil.removeUpTo(C.BATTLE_SCREEN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // The A, E and S keys switch to the ability, equip and status screens.
        if (keyCode == KeyEvent.KEYCODE_A) {
            ScreenUtil.change(C.ABILITY_SCREEN);
        } else if (keyCode == KeyEvent.KEYCODE_E) {
            ScreenUtil.change(C.EQUIP_SCREEN);
        } else if (keyCode == KeyEvent.KEYCODE_S) {
            ScreenUtil.change(C.STATUS_SCREEN);
        }
        // The key is passed on in all cases so that the base handling of other keys still runs.
        return super.onKeyDown(keyCode, msg);
    }
}
