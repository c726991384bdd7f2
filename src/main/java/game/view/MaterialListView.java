/*
 * Shows the player's materials in a ListView whose adapter is filled from GameMaterialLogic. A
 * click on a row passes the chosen Material to the hosting MaterialActivity, except while V.state
 * equals C.FIELD_STATE. reloadMaterialList swaps in a new adapter built from the full or the
 * filtered material list.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import game.activity.MaterialActivity;
import game.adapter.MaterialListAdapter;
import game.constant.MAT;
import game.logic.GameMaterialLogic;
import game.model.material.Material;
import game.util.C;
import game.util.V;

public class MaterialListView extends ListView {

	/**
	 * Kept both to build adapters and to reach the hosting activity on click; the view must be
	 * inflated inside a MaterialActivity or the cast in the click handler fails with
	 * ClassCastException.
	 */
	private Context context;
	
	public MaterialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// save context for state change
		this.context = context;

		// initialize item list
		initMaterialList();

		// register event handlers
		registerListener();
	}

	public void registerListener() {
		this.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Click handling is the only path that hands a material back to the activity.
		this.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				// ignore clicks while the game state is 0
				if(V.state == C.FIELD_STATE) {
					return;
				}
				
				// get the clicked Material
				Object selectedObject = parent.getAdapter().getItem(position);

				// Rows that are not Material objects are ignored, so the cast below cannot fail.
				if(selectedObject instanceof Material) {
					Material material = (Material)selectedObject;
					
					((MaterialActivity)context).setMaterial(material);
				}
			}
		});
	}
	
	public void initMaterialList() {
		// Called from the constructor, so the list is filled with every material as soon as the
		// view is inflated.
		MaterialListAdapter mla = new MaterialListAdapter(context);
		mla.setListItems(GameMaterialLogic.getMaterialList(context));    		
		this.setAdapter(mla);  
	}
	
	/**
	 * Reload material list with the given materialFilter.
	 * A materialFilter of -1 loads the unfiltered list.
	 */
	public void reloadMaterialList(int materialFilter) {
		// A new adapter is built on every reload instead of updating the old one; setAdapter then
		// replaces the rows wholesale.
		MaterialListAdapter mla = new MaterialListAdapter(context);
		
		// Any other value is passed to GameMaterialLogic as a material filter.
		if(materialFilter == MAT.TYPE_NO_FILTER) {
			mla.setListItems(GameMaterialLogic.getMaterialList(context));       		
		}
		else {
			mla.setListItems(GameMaterialLogic.getMaterialList(context, materialFilter));       			
		}
		
		this.setAdapter(mla);  		
	}
}
