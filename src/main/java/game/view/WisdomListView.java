/*
 * Shows the game's item wisdoms in a list and lets the user pick one or inspect it; each wisdom
 * names an item, a type, a minimum level and a set of required materials. Every reload builds a
 * new WisdomListAdapter from GameWisdomLogic, holding either the full list or the list for one
 * filter type, and installs it with setAdapter. A tap hands the wisdom to the hosting
 * RecycleItemActivity, or opens an info dialog when V.state is the field state. A long tap opens
 * the same dialog, which compares each required material with the player's stock from
 * GameMaterialLogic.
 */
package game.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import game.activity.R;
import game.activity.RecycleItemActivity;
import game.adapter.WisdomListAdapter;
import game.constant.IW;
import game.data.MaterialLibrary;
import game.logic.GameMaterialLogic;
import game.logic.GameWisdomLogic;
import game.model.item.Item;
import game.model.material.ItemWisdom;
import game.model.material.Material;
import game.model.material.MaterialWisdom;
import game.util.C;
import game.util.V;
import game.view.list.FilterListView;

import java.util.ArrayList;
import java.util.List;

public class WisdomListView extends FilterListView {
	
	public List<ItemWisdom> wisdomListView = new ArrayList<ItemWisdom>();
	
	private List<ItemWisdom> allItemWisdomList = new ArrayList<ItemWisdom>();
	/**
	 * Filtered list last built by filterItem; reloadList passes it to the adapter, so filterItem
	 * has to run before setListItems.
	 */
	private List<ItemWisdom> itemWisdomList = new ArrayList<ItemWisdom>();
	
	private Context context;
	
	public WisdomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		// Fills the list with every wisdom so it has content before the first reloadList call.
		initWisdomList();
		registerListener();
	}

	/**
	 * Rebuilds the adapter from scratch on each call, choosing its content from filterBy through
	 * filterItem.
	 */
	@Override
	public void reloadList(int objectTypeFilter, int filterBy, int sortBy) {
		Log.i("WisdomListView", "reloadList() get called with filterBy: " + filterBy);
		WisdomListAdapter wla = new WisdomListAdapter(context);
		
		filterItem(filterBy);
		
		wla.setListItems(itemWisdomList);
		setAdapter(wla);
	}

	/**
	 * The local itemWisdomList shadows the field. The full list is fetched on every call but is
	 * kept only when filterBy is IW.TYPE_NO_FILTER; otherwise GameWisdomLogic supplies the list
	 * for that type. The chosen list is stored in the field at the end.
	 */
	public void filterItem(int filterBy) {
		List<ItemWisdom> tempWisdomList = new ArrayList<ItemWisdom>();
		List<ItemWisdom> itemWisdomList = GameWisdomLogic.getWisdomList();
		
		if (filterBy != IW.TYPE_NO_FILTER) {
			tempWisdomList = GameWisdomLogic.getWisdomList(filterBy);
		} else {
			tempWisdomList = itemWisdomList;
		}
		
		this.itemWisdomList = tempWisdomList;
	}

	public void initWisdomList() {
		WisdomListAdapter wla = new WisdomListAdapter(context);
		wla.setListItems(GameWisdomLogic.getWisdomList());
		setAdapter(wla);
	}

	/**
	 * Makes the same filter choice as filterItem but passes the result straight to the adapter, so
	 * the itemWisdomList field is left unchanged.
	 */
	public void reloadWisdomList(int wisdomFilter) {
		WisdomListAdapter wla = new WisdomListAdapter(context);
		if (wisdomFilter == IW.TYPE_NO_FILTER) {
			wla.setListItems(GameWisdomLogic.getWisdomList());
		} else {
			wla.setListItems(GameWisdomLogic.getWisdomList(wisdomFilter));
		}
		setAdapter(wla);
	}


	public void registerListener() {
		this.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}          
		});

		this.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v,
					int position, long id) {
				// outside state 0 a click selects the wisdom, otherwise it shows its info
				if (V.state != C.FIELD_STATE) {
					handleWisdomViewClick(parent, v, position);
				} else {
					showWisdomInfo(parent, v, position);
				}
			}
		});

		// Returns true, so the long click is consumed and no click follows.
		this.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int position, long id) {
				showWisdomInfo(parent, v, position);
				return true;
			}
		});
	}

	/**
	 * Only enabled row views count. The selection goes to the host activity, so the context this
	 * view was built with must be a RecycleItemActivity, or the cast throws ClassCastException.
	 */
	public void handleWisdomViewClick(AdapterView parent, View v,
			int position) {
		if (v.isEnabled()) {
			Object selectedObject = parent.getAdapter().getItem(position);
			if (selectedObject instanceof ItemWisdom) {
				((RecycleItemActivity)context).setItemWisdom((ItemWisdom)selectedObject);
			}
		}
	}
	

	/**
	 * Builds a new dialog on every call, titled with the associated item's name.
	 */
	public void showWisdomInfo(AdapterView parent, View v, int position) {
		Object selectedObject = parent.getAdapter().getItem(position);
		if (selectedObject instanceof ItemWisdom) {
			final ItemWisdom itemWisdom = (ItemWisdom)selectedObject;
			final Item itemForNewWisdom = itemWisdom.getAssociatedItem(context);
			final Dialog wisdomInfoDialog = new Dialog(context);

			wisdomInfoDialog.setContentView(R.layout.wisdom_info_dialog_layout);
			wisdomInfoDialog.setTitle(itemForNewWisdom.getName());

			String wisdomTypeData = context.getString(R.string.dialog_label_wisdom_type, itemWisdom.getTypeStringFromType(context));
			TextView wisdomTypeTextView = (TextView)wisdomInfoDialog.findViewById(R.id.wisdomTypeTextId);
			wisdomTypeTextView.setText(wisdomTypeData);
			
			String requiredLevelData = context.getString(R.string.dialog_label_required_level, itemWisdom.getMinLevel());
			TextView requiredLevelTextView = (TextView)wisdomInfoDialog.findViewById(R.id.minLevelTextId);
			requiredLevelTextView.setText(requiredLevelData);
			
			// Each required material adds a line with its name and needed count, then the stock in
			// parentheses. Needing 3 while holding 5 adds the line "name x 3 (5)", indented four
			// spaces. A material that is absent from the inventory, or held with a count of zero,
			// gets " (-)" instead.
			String materialData = context.getString(R.string.dialog_label_required_material);
			for (MaterialWisdom nextMaterialWisdom : itemWisdom.getWisdomList()) {
				Material nextMaterial = MaterialLibrary.getMaterial(context, nextMaterialWisdom.getMaterialId());
				materialData += "\n    " + nextMaterial.getName() + " x " + nextMaterialWisdom.getNum();
				Material nextMaterialInventory = GameMaterialLogic.findMaterial(context, nextMaterial.getMaterialId());
				if (nextMaterialInventory != null && nextMaterialInventory.getCount() > 0) {
					materialData += " (" + nextMaterialInventory.getCount() + ")";
				} else {
					materialData += " (-)";
				}
			}
			TextView materialInventoryTextView = (TextView)wisdomInfoDialog.findViewById(R.id.materialListTextId);
			// The trailing newline leaves an empty line below the last material.
			materialInventoryTextView.setText(materialData + "\n");
			
			final Button okButton = (Button)wisdomInfoDialog.findViewById(R.id.okButtonId);
			okButton.requestFocus();
			okButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					wisdomInfoDialog.dismiss();
				}
			});
			
			wisdomInfoDialog.show();
		}
	}
}
