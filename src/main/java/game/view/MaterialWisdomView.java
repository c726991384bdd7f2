/*
 * Shows one material slot as a row: the material name, a "<" button, the chosen usage count, a ">"
 * button and the stock held in parentheses. Each constructor runs init, registerButtonListeners
 * and initDisplay in that order, because the listeners and the layout both need the child views
 * that init creates. The buttons and left/right touches keep usageCount between 0 and the
 * material's count, and generateMaterialWisdomFromView turns the row into a MaterialWisdom of
 * material id and usageCount. Tapping the name stores this row in V.materialWisdomView and opens
 * the material screen, and setMaterial fills the slot with the material chosen there.
 */
package game.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.activity.RecycleItemActivity;
import game.data.MaterialLibrary;
import game.logic.GameMaterialLogic;
import game.model.material.Material;
import game.model.material.MaterialWisdom;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.list.BaseListItem;

/**
 * View used to display the materials used to generate items.
 * 
 */
public class MaterialWisdomView extends BaseListItem {

	private Context context;
	/**
	 * Null means an empty slot: increase does nothing and generateMaterialWisdomFromView returns
	 * null.
	 */
	private Material material;

	// number of required materials
	private int usageCount;
	
	// data view elements
	private MaterialWisdom materialWisdom;
	/**
	 * Shows the material's stock in parentheses, for example "(4)".
	 */
	private TextView currentCountView;

	// button elements
	private TextView materialTextView;
	
	/**
	 * The two buttons keep listeners even when dimmed; their look is swapped between normal and
	 * dead backgrounds, not enabled or disabled.
	 */
	private Button increaseMaterialCountButton;
	private TextView materialCountView;
	
	private Button decreaseMaterialCountButton;

	/**
	 * With no materialWisdom, initDisplay gives both buttons the dead background and hides both
	 * counts until setMaterial is called.
	 */
	public MaterialWisdomView(Context context) {
		super(context);
		this.context = context;

		init(context);

		registerButtonListeners();

		initDisplay();
	}
	
	/**
	 * A null wisdom or a material id of -1 is treated as an empty slot, the same as the
	 * one-argument constructor.
	 */
	public MaterialWisdomView(Context context, MaterialWisdom materialWisdom) {
		super(context);
		this.context = context;
		
		if(materialWisdom == null || materialWisdom.getMaterialId() == -1) {
			this.materialWisdom = null;
			this.material = null;
		}
		else {
			this.materialWisdom = materialWisdom;
			// Only this constructor fills material before initDisplay, so only it shows a name at
			// first; usageCount still starts at 0, not at the wisdom's number.
			this.material = MaterialLibrary.getMaterial(context, materialWisdom.getMaterialId());
		}

		init(context);

		registerButtonListeners();

		initDisplay();
	}
	
	/**
	 * Re-reads the stock and lowers usageCount when it now exceeds it; for example usageCount 3
	 * and a new stock of 1 give a count of 1 and "(1)". An empty slot is left alone.
	 */
	public void updateMaterialInfo() {
		if(material != null) {
			// Reloads the material by id to get its current stock. A material used up is gone from
			// the list, so the slot keeps it with none held.
			Material currentMaterial = GameMaterialLogic.findMaterial(context, material.getMaterialId());
			this.material = currentMaterial != null ? currentMaterial : MaterialLibrary.getMaterial(context, material.getMaterialId(), 0);
			
			// if usageCount > material.getCount, cap it
			if(material.getCount() < usageCount) {
				usageCount = material.getCount();
			}
			
			materialCountView.setText("" + usageCount);
			currentCountView.setText("(" + material.getCount() + ")");
		}
	}

	// initialize Views
	private void init(Context context) {
		// Must run before registerButtonListeners and initDisplay, which both use these fields.
		materialTextView = new TextView(context);
		
		increaseMaterialCountButton = new Button(context);
		materialCountView = new TextView(context);
		decreaseMaterialCountButton = new Button(context);
		
		currentCountView = new TextView(context);
		
		// Counts always start at 0; a count is set only by setMaterial or the buttons.
		this.usageCount = 0;
	}

	// add listeners to buttons
	private void registerButtonListeners() {
		// register onClick handlers
		 increaseMaterialCountButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				increaseMaterialCount();
			}
		});

		decreaseMaterialCountButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				decreaseMaterialCount();
			}
		});

		materialTextView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The activity is stored only when this row is hosted by a RecycleItemActivity;
				// otherwise V.recycleItemActivity keeps its old value.
				if(context instanceof RecycleItemActivity) {
					V.recycleItemActivity = (RecycleItemActivity)context;
				}
				
				showMaterialScreen();
			}
		});
	}

	private void showMaterialScreen() {
		// save current MaterialWisdomView so we know which slot it is
		V.materialWisdomView = this;
		
		ScreenUtil.show(C.MATERIAL_SCREEN);
	}

	/**
	 * Restores the normal button backgrounds and shows both counts, undoing clear; the usage count
	 * restarts at 1.
	 */
	public void setMaterial(Material material) {
		this.material = material;

		materialTextView.setText(" " + material.getName());
		
		decreaseMaterialCountButton.setBackgroundResource(R.drawable.button_background);
		usageCount = 1;
		materialCountView.setText("" + usageCount);
		materialCountView.setVisibility(View.VISIBLE);
		
		increaseMaterialCountButton.setBackgroundResource(R.drawable.button_background);
		currentCountView.setText("(" + material.getCount() + ")");
		currentCountView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Takes requiredCount as given, without checking it against the stock; only updateMaterialInfo
	 * later lowers it to the stock.
	 */
	public void setMaterial(Material material, int requiredCount) {
		this.material = material;

		materialTextView.setText(" " + material.getName());
		
		decreaseMaterialCountButton.setBackgroundResource(R.drawable.button_background);
		usageCount = requiredCount;
		materialCountView.setText("" + usageCount);
		materialCountView.setVisibility(View.VISIBLE);
		
		increaseMaterialCountButton.setBackgroundResource(R.drawable.button_background);
		currentCountView.setText("(" + material.getCount() + ")");
		currentCountView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * usageCount is not reset here, but generateMaterialWisdomFromView returns null while material
	 * is null, so a cleared slot is left out of the result.
	 */
	public void clear() {
		this.material = null;
		materialTextView.setText("");
		
		decreaseMaterialCountButton.setBackgroundResource(R.drawable.button_background_dead);
		materialCountView.setVisibility(View.INVISIBLE);
		
		increaseMaterialCountButton.setBackgroundResource(R.drawable.button_background_dead);
		currentCountView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Adds the five children in a fixed order with widths of 160, wrap, 30, wrap and 40 pixels at
	 * a height of 40; it must run only once, since adding a view that already has a parent throws
	 * IllegalStateException.
	 */
	public void initDisplay() {
		final int listHeight = 40;
		
		// setup material name view
		if(material != null) {
			materialTextView.setText(" " + material.getName());
		}
		
		materialTextView.setPadding(3, 3, 3, 3);
		materialTextView.setBackgroundResource(R.drawable.highlight_equip_slot_background);
		materialTextView.setGravity(Gravity.CENTER_VERTICAL);
		materialTextView.setTextSize(18);
		addView(materialTextView, new LinearLayout.LayoutParams(160, listHeight));

		// setup decrease button
		decreaseMaterialCountButton.setBackgroundResource(R.drawable.button_background);
		decreaseMaterialCountButton.setText(" < ");
		decreaseMaterialCountButton.setTextSize(20);
		decreaseMaterialCountButton.setFocusable(true);

		// set it as selectable/dead based on whether there is a material available
		if(materialWisdom == null) {
			// The look depends on materialWisdom, not on material, so the one-argument constructor
			// always starts with dead buttons.
			decreaseMaterialCountButton.setBackgroundResource(R.drawable.button_background_dead);
		}
		else {
			decreaseMaterialCountButton.setVisibility(View.VISIBLE);
		}
		
		addView(decreaseMaterialCountButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, listHeight));
		
		// setup material count view
		materialCountView.setText(" " + usageCount);
		materialCountView.setGravity(Gravity.CENTER);
		materialCountView.setTextSize(18);
		
		if(materialWisdom == null) {
			materialCountView.setVisibility(View.INVISIBLE);
		}
		else {
			materialCountView.setVisibility(View.VISIBLE);
		}
		addView(materialCountView, new LinearLayout.LayoutParams(30, listHeight));
		
		// setup increase button
		increaseMaterialCountButton.setBackgroundResource(R.drawable.button_background);
		increaseMaterialCountButton.setText(" > ");
		increaseMaterialCountButton.setTextSize(20);
		increaseMaterialCountButton.setFocusable(true);
		
		// set it as selectable/dead based on whether there is material selected 
		if(materialWisdom == null) {
			increaseMaterialCountButton.setBackgroundResource(R.drawable.button_background_dead);
		}
		else {
			increaseMaterialCountButton.setVisibility(View.VISIBLE);
		}
		addView(increaseMaterialCountButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, listHeight));
		
		// setup current material count view
		currentCountView.setText("(0)");
		// The "(0)" text set just above stays until setMaterial or updateMaterialInfo writes the
		// real stock.
		currentCountView.setGravity(Gravity.CENTER);
		currentCountView.setTextSize(18);
		
		if(materialWisdom == null) {
			currentCountView.setVisibility(View.INVISIBLE);
		}
		else {
			currentCountView.setVisibility(View.VISIBLE);
		}
		
		addView(currentCountView, new LinearLayout.LayoutParams(40, listHeight));
	}

	/**
	 * Horizontal swipes handled by BaseListItem map to the same steps as the "<" and ">" buttons.
	 */
	@Override
	public void handleLeftMoveTouch() {
		decreaseMaterialCount();
	}

	@Override
	public void handleRightMoveTouch() {
		increaseMaterialCount();
	}
	
	/**
	 * The count never drops below 0; at 0 the display is not redrawn.
	 */
	private void decreaseMaterialCount() {
		if(usageCount > 0) {
			usageCount--;
			updateDisplay();
		}
	}
	
	private void increaseMaterialCount() {
		// For example, with a stock of 2 and usageCount 2 nothing changes; with no material the
		// button does nothing.
		if(material != null && usageCount < material.getCount()) {
			usageCount++;
			updateDisplay();
		}
	}

	public void updateDisplay() {
		materialCountView.setText(" " + usageCount);
	}
	
	/**
	 * Generates the MaterialWisdom represented by the material count in view.
	 * @return MaterialWisdom holding the material and usage count; null if no material is set
	 */
	public MaterialWisdom generateMaterialWisdomFromView() {
		// Returns null for an empty slot, so callers must skip null results.
		if(material == null) {
			return null;
		}
		else {
			return new MaterialWisdom(material.getMaterialId(), usageCount);
		}
	}
}
