/*
 * Crafting screen where supplied materials are turned into an item, either guided by an assigned
 * item wisdom or driven by a chosen target type. A wisdom list panel lives in the same activity.
 * The two layouts are toggled by visibility, and close and getHelpFileName both act on whichever
 * is showing. Picking a wisdom (setItemWisdom) stores it, fills the material list and target type,
 * and returns to crafting. createItem asks RecycleItemLogic for an item. On failure the supplied
 * materials become junk; on success the item is counted and possibly stored. The result is then
 * shown in a dialog, the materials are consumed and the material list is cleaned.
 */
package game.activity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import game.constant.IW;
import game.constant.MAT;
import game.data.MaterialLibrary;
import game.logic.AchievementLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.logic.GameMaterialLogic;
import game.logic.GameWisdomLogic;
import game.logic.RecycleItemLogic;
import game.model.PlayStats;
import game.model.item.Item;
import game.model.material.ItemWisdom;
import game.model.material.Material;
import game.model.material.MaterialWisdom;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.MaterialWisdomListView;
import game.view.WisdomListView;

import java.util.List;

public class RecycleItemActivity extends BaseActivity {

	/**
	 * recycleItemLayout and wisdomLayout are shown one at a time; showWisdomLayout and
	 * showRecycleItemLayout swap them.
	 */
	private LinearLayout recycleItemLayout;
	private ImageButton itemButton;
	private ImageButton equipItemButton;
	private ImageButton wisdomButton;
	
	private Spinner targetTypeSpinner;
	
	/**
	 * Chooses how many material rows the list shows, from the values 2 to 5.
	 */
	private Spinner materialSlotSpinner;
	private TextView assignedWisdomTextView;
	
	private Button clearButton;
	
	private MaterialWisdomListView materialWisdomListView;
	private Button createButton;
	private Button exitButton;
	
	//**************************Wisdom Part************************************
	

	private LinearLayout wisdomLayout;
	private WisdomListView wisdomListView;
	private ImageButton allWisdomButton;
	private ImageButton itemWisdomButton;
	private ImageButton weaponWisdomButton;
	private ImageButton protectiveGearWisdomButton;
	private ImageButton accessoryWisdomButton;
	
	/**
	 * Null means creation by target type. setItemWisdom sets it, and the clear button resets it to
	 * null.
	 */
	private ItemWisdom assignedItemWisdom;
	
	@Override
	protected void init() throws Exception {
		setContentView(R.layout.recycle_item_layout);
		
		recycleItemLayout = (LinearLayout) findViewById(R.id.recycleItemLayoutId);
		
		itemButton = (ImageButton) findViewById(R.id.itemButtonId);
		equipItemButton = (ImageButton) findViewById(R.id.equipItemButtonId);
		wisdomButton = (ImageButton) findViewById(R.id.wisdomButtonId);
		
		targetTypeSpinner = (Spinner) findViewById(R.id.targetTypeSpinnerId);
		materialSlotSpinner = (Spinner) findViewById(R.id.materialSlotSpinnerId);
		assignedWisdomTextView = (TextView) findViewById(R.id.assignedWisdomTextId);
		clearButton = (Button) findViewById(R.id.clearButtonId);
		materialWisdomListView = (MaterialWisdomListView) findViewById(R.id.materialWisdomListViewId);
		// The arguments 2 and 5 match the first and last values offered by the slot spinner built
		// in initData.
		materialWisdomListView.initMaterialWisdomListView(2, 5);
		
		createButton = (Button) findViewById(R.id.createButtonId);
		exitButton = (Button) findViewById(R.id.exitButtonId);
		
		
		initWisdomLayout();
		
		initData();
		
		updateDipslay();
		// Registered last because the listeners are attached to every button and spinner bound
		// above; an unbound field would throw NullPointerException here.
		registerListeners();
		
		AchievementLogic.checkVisitMountain(this);
	}

	private void initWisdomLayout() {
		wisdomLayout = (LinearLayout) findViewById(R.id.wisdomLayoutId);
		
		allWisdomButton = (ImageButton) findViewById(R.id.allWisdomButtonId);
		itemWisdomButton = (ImageButton) findViewById(R.id.itemWisdomButtonId);
		weaponWisdomButton = (ImageButton) findViewById(R.id.weaponWisdomButtonId);
		protectiveGearWisdomButton = (ImageButton) findViewById(R.id.protectiveGearWisdomButtonId);
		accessoryWisdomButton = (ImageButton) findViewById(R.id.accessoryWisdomButtonId);
		
		wisdomListView = (WisdomListView) findViewById(R.id.wisdomListViewId);
		wisdomListView.initWisdomList();
		
		// Hidden at start, so the screen opens on the crafting layout.
		wisdomLayout.setVisibility(View.GONE);
	}

	@Override
	protected void close() {
		// Inside the wisdom panel, close returns to crafting; only a close from crafting unwinds
		// to the town screen.
		if (wisdomLayout.getVisibility() == View.VISIBLE) {
			showRecycleItemLayout();
		} else {
			ScreenUtil.removeUpTo(C.TOWN_SCREEN);
		}
	}

	public int getScreenIndex() {
		return C.RECYCLE_ITEM_SCREEN;
	}

	public String getHelpFileName() {
		return wisdomLayout.getVisibility() == View.VISIBLE ? "help_wisdom_list_window.html" : "help_recycle_item_window.html";
	}


	private void initData() {
		ArrayAdapter<String> targetTypeAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_view,ItemWisdom.getAvailableTargetTypeArray(this));
		targetTypeAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
		targetTypeSpinner.setAdapter(targetTypeAdapter);
		
		ArrayAdapter<Integer> materialSlotAdapter = new ArrayAdapter<Integer>(this,
				R.layout.spinner_view,new Integer[]{2,3,4,5});
		materialSlotAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
		materialSlotSpinner.setAdapter(materialSlotAdapter);
		

	}


	private void updateDipslay() {
	}

	private void registerListeners() {
		itemButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				V.state = C.RECYCLE_ITEM_STATE;
				ScreenUtil.show(C.ITEM_SCREEN);
			}
		});
		equipItemButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				V.state = C.RECYCLE_ITEM_STATE;
				ScreenUtil.show(C.EQUIP_SCREEN);
			}
		});
		wisdomButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				showWisdomLayout();
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Returns creation to the target-type path; the material list itself is left as it
				// is.
				assignedItemWisdom = null;
				assignedWisdomTextView.setText("");
			}
		});
		
		createButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				createItem();
			}
		});
		exitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				close();
			}
		});
		materialSlotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Log.v("materialSlotSpinner", "onItemSelected-POS: " + pos);
            	// Spinner positions start at value 2: position 0 gives 2 rows and position 3 gives
            	// 5.
            	materialWisdomListView.changeListSize(pos+2);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        
        //**********************WISDOM PART****************************
		allWisdomButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				filterWisdom(IW.TYPE_NO_FILTER);
			}
		});
		itemWisdomButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				filterWisdom(IW.TYPE_ITEM);
			}
		});
		weaponWisdomButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				filterWisdom(IW.TYPE_WEAPON);
			}
		});
		protectiveGearWisdomButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				filterWisdom(IW.TYPE_PROTECTIVE_GEAR);
			}
		});
		accessoryWisdomButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				filterWisdom(IW.TYPE_ACCESSORY);
			}
		});
	}
	
	private void createItem() {
		// Read on both paths but used only when no wisdom is assigned.
		int targetType = ItemWisdom.getTypeFromSelectionIndex(targetTypeSpinner.getSelectedItemPosition());
		List<MaterialWisdom> suppliedMaterialWisdomList = materialWisdomListView.getMaterialWisdomList();
		Item newItem = null;
		boolean newItemWisdom = false;
		// Stays false on failure. The wisdom path sets it true up front, so no level check is made
		// there.
		boolean meetsLevelRequirement=false;
		
		if (assignedItemWisdom != null) {
			meetsLevelRequirement = true;
			// On success here the item goes straight to inventory, with no wisdom lookup, level
			// check or item achievement check.
			newItem = RecycleItemLogic.createItem(this, assignedItemWisdom, suppliedMaterialWisdomList);
			if (newItem== null) {
				//Failed to generate item
				Log.v("RecycleItemActivity.createItem()", "FAILED to generate item ....");
				// Junk is the sum of getTotalLevel over the supplied materials, each looked up
				// with its count, scaled by the junk rate and truncated. For example, totals 6 and
				// 4 at rate 0.25 give (int) 2.5 = 2.
				int totalCollectedJunk = 0;
				
				for (MaterialWisdom nextSuppliedMaterialWisdom : suppliedMaterialWisdomList) {
					Material nextSuppliedMaterial = MaterialLibrary.getMaterial(this, 
							nextSuppliedMaterialWisdom.getMaterialId(), 
							nextSuppliedMaterialWisdom.getNum());
					totalCollectedJunk += nextSuppliedMaterial.getTotalLevel();
				}
				totalCollectedJunk = (int)(totalCollectedJunk * GameLevelLogic.getJunkRate());
				// The statistic grows by the junk amount, not by the number of attempts.
				PlayStats.createdJunkNum += totalCollectedJunk;
				// -10 is the junk material
				GameMaterialLogic.addMaterial(this, MAT.JUNK, totalCollectedJunk);
				AchievementLogic.checkCreateJunkAchievement(this);
			}else {
				PlayStats.createdItemNum ++;
				GameItemLogic.addItemToInventory(newItem);
			}
		}else {
			newItem = RecycleItemLogic.createItem(this, targetType, suppliedMaterialWisdomList);
			if (newItem== null) {
				//Failed to generate item
				Log.v("RecycleItemActivity.createItem()", "FAILED to generate item ....");
				int totalCollectedJunk = 0;
				
				for (MaterialWisdom nextSuppliedMaterialWisdom : suppliedMaterialWisdomList) {
					Material nextSuppliedMaterial = MaterialLibrary.getMaterial(this, 
							nextSuppliedMaterialWisdom.getMaterialId(), 
							nextSuppliedMaterialWisdom.getNum());
					totalCollectedJunk += nextSuppliedMaterial.getTotalLevel();
				}
				totalCollectedJunk = (int)(totalCollectedJunk * GameLevelLogic.getJunkRate());
				PlayStats.createdJunkNum += totalCollectedJunk;
				GameMaterialLogic.addMaterial(this, MAT.JUNK, totalCollectedJunk);
				AchievementLogic.checkCreateJunkAchievement(this);
			}else {
				Log.v("RecycleItemActivity.createItem()", "Successfully generated "+newItem.getName());
				PlayStats.createdItemNum ++;
				// If the item has no wisdom yet, one is added and the dialog is told the wisdom is
				// new.
				ItemWisdom targetItemWisdom = GameWisdomLogic.findItemWisdom(newItem);
				if (targetItemWisdom == null) {
					newItemWisdom = true;
					targetItemWisdom = GameWisdomLogic.addNewWItemWisdom(newItem);
				}
				if (targetItemWisdom != null) {
					// The item enters inventory only when the main player's level reaches the
					// wisdom's minimum. Otherwise it is still counted as created, and the dialog
					// reports the level as too low.
					if (V.gameEngine.getMainPlayer().getLevel()>=targetItemWisdom.getMinLevel()) {
						//Player's level meet the requirement
						meetsLevelRequirement = true;
						GameItemLogic.addItemToInventory(newItem);
					}
				}
				AchievementLogic.checkCreateItemAchievement(this);
			}
			
		}
		// The dialog is built before the materials are consumed, and the materials are used up
		// whether creation succeeded or failed.
		displayMessageDialog(newItem, newItemWisdom, meetsLevelRequirement);	
		GameMaterialLogic.useMaterial(this, suppliedMaterialWisdomList);
		if (newItem==null) {
			// Failure and success use different cleanup calls on the material list.
			materialWisdomListView.cleanOldDataAfterItemGeneration(2);
		}else {
			materialWisdomListView.cleanOldDataAfterSuccessfulItemGeneration();
		}
	}
	
	private void createItemFromAssignedWisdom() {
		
	}
	
	private void createItemFromTypeAndSuppliedMaterial() {

	}
	
	/**
	 * Shows the result of an item creation attempt.
	 */
	private void displayMessageDialog(Item newItem, boolean newItemWisdom, boolean meetsLevelRequirement) {
		final Dialog messsageDialog = new Dialog(this);
		messsageDialog.setTitle(getString(R.string.dialog_title_create_item));
		messsageDialog.setContentView(R.layout.message_dialog_layout);
		
		String message = null;
		if (newItem!= null) {
			String itemName = newItem.getName();
			if (meetsLevelRequirement) {
				// A success message picks the normal or level-too-low text; the new-wisdom text is
				// then appended to it.
				message = getString(R.string.item_creation_success, itemName);
			}else {
				message = getString(R.string.item_creation_success_level_too_low, itemName);
			}
			if (newItemWisdom) {
				message += getString(R.string.item_creation_new_wisdom, itemName);
			}
		}else {
			message = getString(R.string.item_creation_failure);
		}
		TextView messageTextView = (TextView) messsageDialog.findViewById(R.id.messageTextId);
		messageTextView.setText(message);
		
		Button okButton = (Button) messsageDialog.findViewById(R.id.okButtonId);
		
		// Focus starts on OK so key navigation can dismiss the dialog at once.
		okButton.requestFocus();
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				messsageDialog.dismiss();
			}
		});
		
		messsageDialog.show();
	}

	
	//******************************WISDOM PART****************************************

	private void filterWisdom(int wisdomFilter) {
		wisdomListView.reloadWisdomList(wisdomFilter);
	}

	public void showWisdomLayout() {
		recycleItemLayout.setVisibility(View.GONE);
		wisdomLayout.setVisibility(View.VISIBLE);
	}

	public void showRecycleItemLayout() {
		// Resetting to no filter makes the wisdom panel reopen showing every entry.
		wisdomListView.reloadWisdomList(IW.TYPE_NO_FILTER);

		recycleItemLayout.setVisibility(View.VISIBLE);
		wisdomLayout.setVisibility(View.GONE);
	}

	public void setItemWisdom(ItemWisdom itemWisdom) {
		assignedItemWisdom = itemWisdom;
		// The assigned wisdom drives three things: the item name shown, the material list contents
		// and the target type spinner. The crafting layout is then shown.
		Item associatedItem = itemWisdom.getAssociatedItem(this);
		assignedWisdomTextView.setText(associatedItem.getName()); 
		materialWisdomListView.setMaterialItemWisdom(itemWisdom);
		targetTypeSpinner.setSelection(itemWisdom.getSelectionIndexFromType());
		
		showRecycleItemLayout();
	}

	public boolean isSameMaterialAlreadyAssigned(Material material) {
		// Linear scan by material id that returns on the first match; an empty list gives false.
		for (MaterialWisdom nextMaterialWisdom : materialWisdomListView.getMaterialWisdomList()) {
			if (nextMaterialWisdom.getMaterialId() == material.getMaterialId()) {
				return true;
			}
		}
		return false;
	}
	
}
