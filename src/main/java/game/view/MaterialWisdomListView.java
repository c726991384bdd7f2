package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import game.logic.GameMaterialLogic;
import game.model.material.ItemWisdom;
import game.model.material.Material;
import game.model.material.MaterialWisdom;

import java.util.ArrayList;
import java.util.List;

/**
 * Listview to display a list of material requirements.
 */
public class MaterialWisdomListView extends LinearLayout {

	private Context context;

	// minimum size of materialWisdomViewList
	private int min;
	
	// maximum size of materialWisdomViewList
	private int max;
	
	/**
	 * Children are added only by initMaterialWisdomListView. The other methods assume it has run
	 * and that every child is a MaterialWisdomView.
	 */
	public MaterialWisdomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// padding all around
        setPadding(7, 7, 7, 7);
	}
	
	/**
	 * Initializes MaterialWisdomListView by generating a specific 
	 * number (min) of MaterialWisdomView to display.
	 * 
	 * Also creates (max - min) more MaterialWisdomViews, initially
	 * invisible.
	 * 
	 * @param min
	 * @param max
	 */
	public void initMaterialWisdomListView(int min, int max) {
		// Expects 0 <= min <= max. For example, min 2 and max 5 give two visible slots and three
		// hidden ones, five children in all.
		this.min = min;
		
		// generate the base list first
		for(int i = 0; i < min; i++) {
			addView(new MaterialWisdomView(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		this.max = max;
		
		// now add the extra ones
		for(int i = min; i < max; i++) {
			MaterialWisdomView materialWisdomView = new MaterialWisdomView(context);
			// INVISIBLE rather than GONE keeps the slot's space in the layout, so the list height
			// stays the same as slots appear.
			materialWisdomView.setVisibility(View.INVISIBLE);
			addView(materialWisdomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
	}
	
    /**
     * Method used to clean the old list of data in the materialWisdomList.
     * 
     * Clears the materials of all visible MaterialWisdomViews.
     */
    public void cleanOldDataAfterItemGeneration(int listSize) {
    	// Only visible slots are cleared. Hidden slots keep their old material.
    	for(int i = 0; i < max; i++) {
    		MaterialWisdomView materialWisdomView = (MaterialWisdomView)this.getChildAt(i);
			
			if(materialWisdomView.getVisibility() == View.VISIBLE) {
				materialWisdomView.clear();
			}
    	}
    }
    
    /**
     * Method used to clean the old list of data in the materialWisdomList 
     * for a successful item generation.
     * 
     * This is used to update the displays of the material count.
     */
    public void cleanOldDataAfterSuccessfulItemGeneration() {
    	// Refreshes each visible slot against current stock and caps its chosen count to what is
    	// left.
    	for(int i = 0; i < max; i++) {
    		MaterialWisdomView materialWisdomView = (MaterialWisdomView)this.getChildAt(i);
			
			if(materialWisdomView.getVisibility() == View.VISIBLE) {
				materialWisdomView.updateMaterialInfo();
			}
    	}
    }
	
	/**
	 * Changes the list size of the MaterialWisdomListView
	 * @param listSize
	 */
	public void changeListSize(int listSize) {
		// make the elements within index [0,listSize) visible
		for(int i = 0; i < listSize; i++) {
			// Expects 0 <= listSize <= max. The first listSize slots become visible and the rest
			// hidden.
			getChildAt(i).setVisibility(View.VISIBLE);
		}

		// make the elements from listSize on invisible
		for(int i = listSize; i < max; i++) {
			getChildAt(i).setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Sets the material list for the given item and displays it.
	 * @param itemWisdom
	 */
	public void setMaterialItemWisdom(ItemWisdom itemWisdom) {
		// One slot per requirement, in list order. If a material is not found, its slot is
		// emptied.
		List<MaterialWisdom> materialWisdomList = itemWisdom.getWisdomList();
		
		// change size of the list used for material generation
		changeListSize(materialWisdomList.size());
		
		for(int i = 0; i < materialWisdomList.size(); i++) {
			MaterialWisdom materialWisdom = materialWisdomList.get(i);
			
			Material material = GameMaterialLogic.findMaterial(context, materialWisdom.getMaterialId());
			
			if(material != null) {
				MaterialWisdomView materialWisdomView = (MaterialWisdomView)getChildAt(i);
				materialWisdomView.setMaterial(material, materialWisdom.getNum());
			} else {
				((MaterialWisdomView) getChildAt(i)).clear();
			}
		}
	}
	
	/**
	 * Returns the list of material requirements for an Item.
	 * Checks through all materialWisdomView and only adds the 
	 * ones that are VISIBLE
	 * @return
	 */
	public List<MaterialWisdom> getMaterialWisdomList() {
		// Only visible slots that have a material add an entry, in slot order. A slot with count 0
		// is still included.
		List<MaterialWisdom> materialWisdomList = new ArrayList<MaterialWisdom>();
		
		for(int i = 0; i < max; i++) {
			MaterialWisdomView materialWisdomView = (MaterialWisdomView)getChildAt(i);
			
			if(materialWisdomView.getVisibility() == View.VISIBLE) {
				MaterialWisdom materialWisdom = materialWisdomView.generateMaterialWisdomFromView();

				if(materialWisdom != null) {
					materialWisdomList.add(materialWisdom);
				}
			}
		}
		
		return materialWisdomList;
	}
	
	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	/**
	 * Changing max adds or removes no children. The loops use it as the number of children to
	 * visit.
	 */
	public void setMax(int max) {
		this.max = max;
	}
}
