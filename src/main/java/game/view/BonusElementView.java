/*
 * Draws one row of a bonus-choice list: a 30-pixel marker icon, the bonus description and its
 * point cost. The row is built once in the constructor from the bonus element and the points still
 * available, and nothing updates it afterwards. Text is grey when the bonus is neither selected
 * nor affordable.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.model.BonusElement;

/**
 * Single horizontal row whose contents are fixed at construction; to show a changed selection or
 * budget, build a new instance.
 */
public class BonusElementView extends LinearLayout {

    private BonusElement bonusElement;
    private ImageView selectedImageView;
    private TextView descriptionTextView;
    private TextView requiredBonusTextView;

    public BonusElementView(Context context, BonusElement bonusElement, int remainingBonus) {
        super(context);
        this.bonusElement = bonusElement;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        init(context, remainingBonus);
    }

    private void init(Context context, int remainingBonus) {
        int iconSize = 30;
        // A selected bonus always stays enabled, whatever remains; an unselected one needs enough
        // points, e.g. remaining 5 with required 8 is disabled, while remaining 8 with required 8
        // is enabled.
        boolean enabled = bonusElement.isSelected() || (!bonusElement.isSelected() && remainingBonus >= bonusElement.getRequiredBonus());

        selectedImageView = new ImageView(context);
        if (bonusElement.isSelected()) {
            selectedImageView.setBackgroundResource(R.drawable.icon_trap_removed);
        }
        else {
            // Resource id 0 gives no background, so unselected rows keep an empty 30x30 slot and
            // the text columns stay aligned with selected rows.
            selectedImageView.setBackgroundResource(0);
        }
        addView(selectedImageView, new LinearLayout.LayoutParams(iconSize, iconSize));

        int textColor = Color.WHITE;
        if (!enabled) {
            textColor = Color.GRAY;
        }

        descriptionTextView = new TextView(context);
        descriptionTextView.setTextSize(13.0f);
        descriptionTextView.setGravity(Gravity.LEFT);
        descriptionTextView.setTextColor(textColor);
        descriptionTextView.setText(" " + bonusElement.getDescription());
        // Fixed 190 by 40 pixel box, so long descriptions are clipped rather than widening the
        // row.
        addView(descriptionTextView, new LinearLayout.LayoutParams(190, 40));

        requiredBonusTextView = new TextView(context);
        requiredBonusTextView.setTextSize(14.0f);
        requiredBonusTextView.setTextColor(textColor);
        requiredBonusTextView.setGravity(Gravity.RIGHT);
        // Shows the cost even when the bonus is already selected, e.g. " 12 pt".
        requiredBonusTextView.setText(" " + bonusElement.getRequiredBonus() + " pt");
        addView(requiredBonusTextView, new LinearLayout.LayoutParams(80, 40));

    }

}
