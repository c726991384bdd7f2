package game.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.model.material.Material;

public class MaterialView extends LinearLayout {

	private Material material;
	
	/**
	 * @param context The context the view is running in, through which it can access the current theme, resources, etc.
	 * @param material the Material whose name and count are displayed
	 */
	public MaterialView(Context context, Material material) {
		super(context);

		this.material = material;
		
		createView(context);
	}

	private void createView(Context context) {
		// Every row is 45 px tall. The name column is 240 px wide and the count column 50 px.
		final int listHeight = 45;
		
		TextView nameView = new TextView(context);
		nameView.setText("  " + material.getName());
		nameView.setTextSize(20);
		addView(nameView, new LinearLayout.LayoutParams(240, listHeight));
		
		TextView countView = new TextView(context);
		// Joining with a String turns the int into text. For example, count 3 shows as "  3".
		countView.setText("  " + material.getCount());       	
		countView.setGravity(Gravity.RIGHT);
		countView.setTextSize(20);
		addView(countView, new LinearLayout.LayoutParams(50, listHeight));
	}
}
