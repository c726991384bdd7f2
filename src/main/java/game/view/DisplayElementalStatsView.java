/*
 * Lists a player's elemental stats as one bold text line each, "label: data", in the order the
 * player returns them. updateView swaps in a player and rebuilds all rows.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.model.Elemental;
import game.model.Player;

public class DisplayElementalStatsView extends LinearLayout {

    private Context context;

    private Player displayPlayer;

    private String[] labels;

    public DisplayElementalStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, Player player, String[] labels) {
        this.context = context;
        this.displayPlayer = player;
        this.labels = labels;
        createView();
    }

    private void createView() {
        Elemental[] elementalStats = displayPlayer.getElementStats();
        int index = 0;
        for (Elemental nextElmental : elementalStats) {
            TextView nextTextView = new TextView(context);
            nextTextView.setTextAppearance(context, R.style.normalBoldText);
            nextTextView.setText(getLabel(index) + ": " + nextElmental.getData());
            addView(nextTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            index++;
        }
    }

    /**
     * With fewer labels than elements, the extra elements reuse the first label, e.g. index 4 with
     * 4 labels uses labels[0].
     */
    private String getLabel(int index) {
        if (index >= labels.length) {
            index = 0;
        }

        return labels[index];
    }

    /**
     * All rows are cleared and rebuilt rather than updated in place.
     */
    public void updateView(Player displayPlayer) {
        this.displayPlayer = displayPlayer;
        removeAllViews();
        createView();
    }

}
