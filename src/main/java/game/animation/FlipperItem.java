/*
 * Describes one page for a ViewFlipper, either text or an image resource, and turns it into a view
 * when the page is added. addToFlipper builds the view, keeps it for getView, and adds it with a
 * width of TEXT_VIEW_WIDTH and a height that wraps its content. Text takes priority over an image,
 * and images are shown with most of their colour removed. The duration is only stored and returned
 * here.
 */
package game.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class FlipperItem {

	/**
	 * Public, static and mutable, so a change affects the width of every item added afterwards.
	 */
	public static int TEXT_VIEW_WIDTH = 240;
	/**
	 * The text constructors leave this at 0, but the image branch is never reached for them
	 * because text is checked first.
	 */
	private int imageId;
	private String text;
	private int textSize = -1;
	private int textColor = Color.WHITE;
	private boolean isBold;
	private int duration = -1;
	private Context context;
	
	public FlipperItem(int imageId) {
		this.imageId = imageId;
	}
	
	public FlipperItem(String text) {
		this.text = text;
	}
	
	public FlipperItem(String text, int textSize, boolean isBold) {
		this.text = text;
		this.textSize = textSize;
		this.isBold = isBold;
	}
	
	public FlipperItem(String text, int textSize, boolean isBold, int textColor) {
		this.text = text;
		this.textSize = textSize;
		this.isBold = isBold;
		this.textColor = textColor;
	}

    private View convertedView;

	public void addToFlipper(Context context, ViewFlipper flipper) {
		this.context = context;
        convertedView = convertToView(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
    			TEXT_VIEW_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
		flipper.addView(convertedView, params);
	}

    /**
     * Null until addToFlipper has been called.
     */
    public View getView(){
        return convertedView;
    }
	
	private View convertToView(Context context) {
	    View view = null;
	    if (text != null) {
	    	TextView tv = new TextView(context);
	    	// White is applied first as a default, and the textColor block below may override it.
	    	tv.setTextColor(Color.WHITE);
    		tv.setText(text);
	    	// Gravity is centred only when an explicit size was given.
	    	if (textSize != -1) {
	    		tv.setTextSize(textSize);
                tv.setGravity(Gravity.CENTER);
	    	}
	    	if (isBold) {
	    		tv.setTypeface(Typeface.DEFAULT_BOLD);
	    	}
	    	// Color.WHITE is 0xFFFFFFFF, which as an int equals -1, so a white textColor skips
	    	// this call; the view is already white from the earlier call.
	    	if (textColor != -1) {
	    		tv.setTextColor(textColor);
	    	}
	    	view = tv;
	    } else if (imageId != -1) {
	   	    ImageView iv = new ImageView(context);
	   	    iv.setImageResource(imageId);
		    // Convert image to gray
	   	    ColorMatrix cm = new ColorMatrix();
	   	    // Saturation 0 is greyscale and 1 leaves colours unchanged, so 0.2 keeps a fifth of
	   	    // the original saturation.
	   	    cm.setSaturation(0.2f);
	   	    iv.setColorFilter(new ColorMatrixColorFilter(cm));
            view = iv;
	    }
	    return view;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
	
}
