/*
 * Lets the current player browse equip items in the inventory, equip or discard them, and inspect
 * what is already equipped. init wires the list, slot and info views. The filter and sort buttons
 * reload the list with the current filterType and sortType. Every reload clears selectedItemIndex
 * and hides the info panel, because the old index may point at a different item.
 * setSelectedItemIndex and showEquipInfoView(EquipSlot) are the entry points for selecting a
 * listed item or an equipped slot. Equipping or discarding updates the inventory through the logic
 * classes and then calls refreshAfterEquipOrRemove. close returns to the battle screen, the
 * dungeon screen or the previous screen, depending on shared state in V.
 */
package game.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import game.constant.I;
import game.logic.EquipLogic;
import game.logic.GameItemLogic;
import game.logic.RecycleItemLogic;
import game.model.EquipSlot;
import game.model.Player;
import game.model.item.EquipItem;
import game.util.C;
import game.util.DialogUtil;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;
import game.view.DisplayEquipItemView;
import game.view.EquipInfoView;
import game.view.ItemListView;
import game.view.ScreenToolbarView;

public class EquipActivity extends BaseMultiPlayerActivity {
	DisplayEquipItemView displayEquipItemView;
	ItemListView equipItemListView;
	EquipInfoView equipInfoView;
	private ImageButton showAllButton;
	private ImageButton weaponButton;
	private ImageButton protectiveGearButton;
	private ImageButton accessoryButton;
	private ImageButton sortButton;
	private ImageButton garbageButton;
	
	TextView capacityTextView;
	TextView sortTextView;
	
	/**
	 * Position of the selected item in equipItemListView, or -1 for none; reset to -1 on every
	 * reload.
	 */
	private int selectedItemIndex;
	/**
	 * -1 is the value the show-all button passes; the other buttons pass FILTER_ constants from I.
	 */
	private int filterType;
	/**
	 * Index of the current sort order, cycled by sortItem from 0 up to I.SORT_TYPE_NUM - 1.
	 */
	private int sortType;
	
	ScreenToolbarView screenToolbarView;

	protected void init() {
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
						WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		// Keyboard player switching is turned off; onKeyDown below handles letter keys itself.
		super.setSwitchPlayerByKeyboard(false);
		setContentView(R.layout.equip_layout);
		
		filterType = -1;
		selectedItemIndex = -1;
		
		showAllButton = (ImageButton) findViewById(R.id.showAllButtonId);
		weaponButton = (ImageButton) findViewById(R.id.weaponButtonId);
		protectiveGearButton = (ImageButton) findViewById(R.id.protectiveGearButtonId);
		accessoryButton = (ImageButton) findViewById(R.id.accessoryButtonId);
		sortButton = (ImageButton) findViewById(R.id.sortButtonId);
		garbageButton = (ImageButton) findViewById(R.id.garbageButtonId);
		
		capacityTextView = (TextView) findViewById(R.id.capacityTextId);
		sortTextView = (TextView) findViewById(R.id.sortTextId);

		equipItemListView = (ItemListView) findViewById(R.id.equipItemViewId);
		equipItemListView.loadEquipItemList();

		displayEquipItemView = (DisplayEquipItemView) findViewById(R.id.displayEquipItemViewId);
		displayEquipItemView.init(this, getCurrentPlayer(), getResources()
				.getStringArray(R.array.equipSlots));

		equipInfoView = (EquipInfoView) findViewById(R.id.equipInfoID);
		equipInfoView.init();

		screenToolbarView = (ScreenToolbarView) findViewById(R.id.screenToolbarID);
		screenToolbarView.init(this);
		
		sortType = 0;
	}

	@Override
	public String getHelpFileName() {
		return "help_equip_window.html";
	}

	@Override
	public int getScreenIndex() {
		return C.EQUIP_SCREEN;
	}

	public void closeScreenOnBattle() {
		// The battle timer is restarted before the screen stack is unwound back to the battle
		// screen.
		V.battleActivity.startBattleTimer();
		ScreenUtil.removeUpTo(C.BATTLE_SCREEN);
	}

	public void closeScreenAfterCheckingOverWeight() {
		// An over-weighted sub-state is cleared and the stack unwound to the dungeon screen;
		// otherwise only this screen is removed.
		if (V.subState == C.OVER_WEIGHTED) {
			V.subState = -1;
			ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
		} else {
			ScreenUtil.removeCurrent();
		}
	}

	protected void close() {
		// Clears any pending item-use state before leaving, whichever path close takes.
		V.useItemState = -1;
		if (V.state == C.BATTLE_STATE) {
			// Resume battle and close this screen
			closeScreenOnBattle();
		} else {
			closeScreenAfterCheckingOverWeight();
		}
	}

	protected void registerListeners() {
		registerShowAllButtonListener();
		registerWeaponButtonListener();
		registerProtectiveGearButtonListener();
		registerAccessoryButtonListener();
		registerSortButtonListener();
		registerGarbageButtonListener();
	}
	
	private void registerShowAllButtonListener() {
		showAllButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filterItem(-1);
			}
		});
	}
	
	private void registerWeaponButtonListener() {
		weaponButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filterItem(I.FILTER_WEAPON);
			}
		});
	}
	
	private void registerProtectiveGearButtonListener() {
		protectiveGearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filterItem(I.FILTER_PROTECTIVE_GEAR);
			}
		});
	}
	
	private void registerAccessoryButtonListener() {
		accessoryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filterItem(I.FILTER_ACCESSORY);
			}
		});
	}
	
	private void filterItem(int filterBy) {
		filterType = filterBy;
		selectedItemIndex = -1;
		equipItemListView.reloadItemList(I.FILTER_OBJ_EQUIP_ITEM, filterType,
				sortType);
		// The info panel is hidden and the selection cleared because the old index may point at a
		// different item in the reloaded list.
		equipInfoView.setVisibility(View.INVISIBLE);
		updateDisplay();
	}

	private void registerSortButtonListener() {
		sortButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sortItem();
			}
		});
	}

	private void registerGarbageButtonListener() {
		garbageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				discardItem();
			}
		});
	}
	
	private void sortItem() {
		// Steps to the next order and wraps from I.SORT_TYPE_NUM - 1 back to 0, then reloads the
		// list the same way filterItem does.
		sortType++;
		if(sortType >= I.SORT_TYPE_NUM) {
			sortType = 0;
		}
		selectedItemIndex = -1;
		equipItemListView.reloadItemList(I.FILTER_OBJ_EQUIP_ITEM, filterType,
				sortType);
		equipInfoView.setVisibility(View.INVISIBLE);
		updateDisplay();
	}
	
	public void setSelectedItemIndex(int i) {
		selectedItemIndex = i;
		showEquipInfoView();
	}

	public int getSelectedItemIndex() {
		return selectedItemIndex;
	}
	
	public void equipOrDiscardItem() {

		// Equips the selected item when the player can use it; otherwise it opens the discard
		// confirmation for the same index.
		EquipItem targetEquipItem = (EquipItem) equipItemListView
				.getItemAtPosition(selectedItemIndex);
		if(targetEquipItem == null) {
			return;
		}
		if (EquipLogic.isEquippable(getCurrentPlayer(), targetEquipItem)) {
			equipSelectedItem();
		} else {
			discardItem();
		}		
		
	}
	
	public void equipSelectedItem() {

		EquipItem targetEquipItem = (EquipItem) equipItemListView
				.getItemAtPosition(selectedItemIndex);
		if(targetEquipItem == null) {
			return;
		}
		// Equippability is checked again here because this method is public and can be called
		// without going through equipOrDiscardItem.
		if (EquipLogic.isEquippable(getCurrentPlayer(), targetEquipItem)) {
			EquipLogic.equipItem(getCurrentPlayer(), targetEquipItem);
			//After equip item, remove it from inventory too
			GameItemLogic.removeItemFromInventory(targetEquipItem);
			
			// Reloading resets the selection, so the index of the item just moved out of the list
			// is not reused.
			refreshAfterEquipOrRemove();
		}

	}

	public void discardItem() {	
		// -1 means nothing is selected; the upper bound catches an index left over from a longer
		// list.
		if (selectedItemIndex == -1 || selectedItemIndex >= equipItemListView.getCount()) {
			return;
		}
		EquipItem targetEquipItem = (EquipItem) equipItemListView
				.getItemAtPosition(selectedItemIndex);
		discardItem(targetEquipItem, null);
	}

	/**
	 * equipSlot is null when discarding from the list; when it holds an equipped item, OK unequips
	 * that item first.
	 */
	public void discardItem(final EquipItem targetEquipItem,
			final EquipSlot equipSlot) {
		final Dialog confirmDialog = new Dialog(this);
		confirmDialog.setContentView(R.layout.confirm_dialog_layout);
		confirmDialog.setTitle(DialogUtil.getDiscardTitle(this, R.string.dialog_title_discard_item, R.string.dialog_title_recycle_item));
		String message = DialogUtil.getDiscardMessage(this, targetEquipItem.getName(), R.string.dialog_message_confirm_discard, R.string.dialog_message_confirm_recycle);
		((TextView) confirmDialog.findViewById(R.id.messageTextId)).setText(message);

		Button okButton = (Button) confirmDialog.findViewById(R.id.okButtonId);
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// For an equipped item, the slot is emptied, its effect reversed by passing false,
				// and the item put back in the inventory, so that handleDiscardEquipItem can
				// remove it from there like any listed item.
				if (equipSlot != null && equipSlot.getEquipItem() != null) {
					equipSlot.removeEquipItem();
					EquipLogic.applyEquipEffect(getPlayer(), targetEquipItem, false);
					
					//Also add back to inventory
					GameItemLogic.addItemToInventory(targetEquipItem);
				}
				
				handleDiscardEquipItem(targetEquipItem);
				
				refreshAfterEquipOrRemove();
				confirmDialog.dismiss();
			}
		});

		Button cancelButton = (Button) confirmDialog
				.findViewById(R.id.cancelButtonId);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				confirmDialog.dismiss();
			}
		});

		confirmDialog.show();
	}

	/**
	 * Removes the item from the inventory and, only while V.state is the recycle state, recycles
	 * it using its remaining count.
	 */
	public void handleDiscardEquipItem(EquipItem targetEquipItem) {
		GameItemLogic.removeItemFromInventory(targetEquipItem);		
		if(V.state == C.RECYCLE_ITEM_STATE) {
			Log.v("EquipActivity.discardItem()", "Should recycle equip item");

			RecycleItemLogic.recycleItem(this, targetEquipItem, targetEquipItem.getRemaining());
		}
	}

	public void showEquipInfoView(EquipSlot targetEquipSlot) {

		// Shows an equipped slot's item on the currently-equipped background; an empty slot hides
		// the panel instead.
		EquipItem targetItem = targetEquipSlot.getEquipItem();
		if (targetItem != null) {
			equipInfoView.setVisibility(View.VISIBLE);
			equipInfoView.setBackgroundResource(R.drawable.currently_equip_window);
			if (!targetItem.isUndefined()) {
				// The slot is passed along with the equip flag so the info view can act on that
				// slot.
				equipInfoView.toggleEquipButton(
						EquipLogic.isEquippable(getCurrentPlayer(), targetItem), targetEquipSlot);
				
				// Discard is offered only while a list index is selected and still lies inside the
				// list.
				equipInfoView.toggleDiscardButton(selectedItemIndex >= 0 && selectedItemIndex < equipItemListView.getCount());

				equipInfoView.updateDisplay(targetItem);
			} else {
				//When undefined
				equipInfoView.setBackgroundResource(R.drawable.undefined_equip_window);
				equipInfoView.toggleEquipButton(false, null);
				
				equipInfoView.toggleDiscardButton(selectedItemIndex >= 0 && selectedItemIndex < equipItemListView.getCount());

				equipInfoView.updateDisplay(targetItem);
			}
		} else {
			equipInfoView.setVisibility(View.INVISIBLE);
		}
	}

	private void showEquipInfoView() {
		// Handles list selections: it uses the picture background and clears the slot view's
		// selection, so only one selection shows at a time.
		if (selectedItemIndex >= 0) {
			equipInfoView.setBackgroundResource(R.drawable.picture_window);
			equipInfoView.setVisibility(View.VISIBLE);
			
			Object targetItem = equipItemListView
				.getItemAtPosition(selectedItemIndex);
			if (targetItem != null && targetItem instanceof EquipItem) {
				if (!((EquipItem) targetItem)
						.isUndefined()) {
					equipInfoView.toggleEquipButton(EquipLogic.isEquippable(
							getCurrentPlayer(), (EquipItem) targetItem), null);
					
					equipInfoView
							.updateDisplay((EquipItem) targetItem);
				}
				else {
					//When undefined
					equipInfoView.setBackgroundResource(R.drawable.undefined_equip_window);
					equipInfoView.toggleEquipButton(false, null);
					
					equipInfoView.toggleDiscardButton(selectedItemIndex >= 0 && selectedItemIndex < equipItemListView.getCount());

					equipInfoView.updateDisplay((EquipItem) targetItem);					
				}
			}			
			displayEquipItemView.clearAllSelection(); // Reset old selection
		} else {
			equipInfoView.setVisibility(View.INVISIBLE);
		}
	}

	public void hideEquipInfoView() {
		equipInfoView.setVisibility(View.INVISIBLE);
	}

	public void refreshAfterEquipOrRemove() {
		// Same reset as filterItem: clear the selection, reload with the current filter and sort,
		// hide the panel and redraw.
		selectedItemIndex = -1;
		equipItemListView.reloadItemList(I.FILTER_OBJ_EQUIP_ITEM, filterType,
				sortType);
		equipInfoView.setVisibility(View.INVISIBLE);
		updateDisplay();
	}

	public Player getPlayer() {
		return getCurrentPlayer();
	}

	protected void updateDisplay() {
		// Redraws everything that depends on the current player, so it must run after any change
		// of player, equipment, filter or sort.
		ImageView player1Icon = (ImageView) findViewById(R.id.playerIconId);
		player1Icon.setBackgroundResource(getPlayer().getImageId());

		displayEquipItemView.updateView(getPlayer());
		
		// Capacity comes from the engine's character group, while weight comes from the current
		// player.
		String capacityData = getString(R.string.screen_label_capacity, V.gameEngine.getCharacter().getGroupCapacity().getData());
		capacityTextView.setText(capacityData);

		sortTextView.setTextColor(Color.WHITE);
		sortTextView.setText(getString(R.string.screen_label_item_sort,
				getSortTypeString()));
		
		String weightData = getString(R.string.screen_label_weight, getPlayer().getWeight().getData());		
		TextView weightTextView = (TextView) findViewById(R.id.weightId);
		weightTextView.setText(weightData);
		
		// The button whose filter equals filterType gets the warning background; all the others
		// get the plain one.
		updateFilterIndicator(I.FILTER_NONE, showAllButton);
		updateFilterIndicator(I.FILTER_WEAPON, weaponButton);
		updateFilterIndicator(I.FILTER_PROTECTIVE_GEAR, protectiveGearButton);
		updateFilterIndicator(I.FILTER_ACCESSORY, accessoryButton);
	}
	
	private void updateFilterIndicator(int filterBy, ImageButton imageButton) {
		if(filterType == filterBy) {
			imageButton.setBackgroundResource(R.drawable.button_background_warning);
		} else {
			imageButton.setBackgroundResource(R.drawable.button_background);
		}		
	}
	
	private String getSortTypeString() {
		String sortTypeStr;
		switch(sortType) {
		case I.SORT_BY_NAME:
			sortTypeStr = getString(R.string.screen_label_item_sort_by_name);
			break;	
		case I.SORT_BY_TYPE:
			sortTypeStr = getString(R.string.screen_label_item_sort_by_type);
			break;
		case I.SORT_BY_REMAINING:
			sortTypeStr = getString(R.string.screen_label_item_sort_by_durability);
			break;		
		default:
			// A sort index outside the known orders falls back to the shared undefined label.
			sortTypeStr = LanguageUtil.itemUsageUndefined;
			break;
		}
		return sortTypeStr;
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {	
		int playerIndex = V.gameEngine.findPlayerIndex(getCurrentPlayer());
		if (keyCode == KeyEvent.KEYCODE_A) {
			V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
			ScreenUtil.change(C.ABILITY_SCREEN);
		} else if (keyCode == KeyEvent.KEYCODE_I) {
			ScreenUtil.change(C.ITEM_SCREEN);
		} else if (keyCode == KeyEvent.KEYCODE_S) {
			V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
			ScreenUtil.change(C.STATUS_SCREEN);
		}
		return super.onKeyDown(keyCode, msg);
	}
}
