/*
 * Lists a player's base stats as one bold text line per stat, "label: value". During battle each
 * value is shown through the player's temporary battle modifier for that stat index; otherwise the
 * plain stat data is shown. updateView rebuilds the list from scratch for another player or
 * changed values.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.model.Player;
import game.model.common.VariableValue;
import game.util.C;
import game.util.V;

public class DisplayBaseStatsView extends LinearLayout {

    private Context context;

    private Player displayPlayer;

    private String[] labels;

    public DisplayBaseStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, Player player, String[] labels) {
        this.context = context;
        this.displayPlayer = player;
        this.labels = labels;
        createView();
    }

    private void createView() {
        VariableValue[] baseStatsArray = displayPlayer.getBaseStats();
        int index = 0;
        for (VariableValue nextVariableValue : baseStatsArray) {
            TextView nextTextView = new TextView(context);
            nextTextView.setTextAppearance(context, R.style.normalBoldText);

            // In battle state the temporary value at the same index is passed into getData, so
            // battle boosts show without changing the stored base value.
            if (V.state == C.BATTLE_STATE) {
                int tempBattleStatsValue = displayPlayer.getTempBaseStatsValueAt(index);
                nextTextView.setText(getLabel(index) + ": " + nextVariableValue.getData(tempBattleStatsValue));
            }
            else {
                nextTextView.setText(getLabel(index) + ": " + nextVariableValue.getData());
            }
            addView(nextTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            index++;
        }
    }

    /**
     * Falls back to the first label when there are fewer labels than stats, e.g. 6 stats with 5
     * labels shows labels[0] for the sixth; an empty labels array still fails.
     */
    private String getLabel(int index) {
        if (index >= labels.length) {
            index = 0;
        }

        return labels[index];
    }

    public void updateView(Player displayPlayer) {
        this.displayPlayer = displayPlayer;
        // Old rows are removed first, otherwise the new ones would be appended below them.
        removeAllViews();
        createView();
    }

}
