/*
 * Renders a battle card as a vertical layout whose background is the image of the card's type,
 * with the strength number drawn on top. A selected card gets an asterisk after its strength, e.g.
 * strength 7 shows "7*".
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.model.BattleCard;
import game.util.GConf;

public class CardView extends LinearLayout {

    private Context context;
    private TextView strengthTextView;

    public CardView(Context context, BattleCard card) {
        super(context);
        this.context = context;
        init(card);
    }

    private void init(BattleCard card) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The card type supplies the drawable id, so each type has its own face image.
        setBackgroundResource(card.getType().getImageId());

        String selectedString = "";
        if (card.getSelected()) {
            selectedString = selectedString + "*";
        }

        strengthTextView = new TextView(context);
        strengthTextView.setGravity(Gravity.BOTTOM);
        strengthTextView.setTextColor(Color.BLACK);
        strengthTextView.setTextSize(30.0f);
        strengthTextView.setText(card.getStrength() + selectedString);
        // The text view fills the whole card area from the shared card width and height constants
        // and sits at the bottom of it.
        addView(strengthTextView, new LinearLayout.LayoutParams(GConf.CARD_WIDTH, GConf.CARD_HEIGHT));

    }

}
