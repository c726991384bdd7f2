/*
 * Shows an arrow pointing from the character toward the current stage's exit, optionally with the
 * step count, and returns to the dungeon screen on any touch. getDirectionToExit both chooses the
 * drawable and stores the distance in numStepToExit, so updateDisplay calls it before writing the
 * count. The shared V.showNumStepToExit flag is cleared after each display, so the count appears
 * once per time the flag is set.
 */
package game.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class GuideArrowActivity extends BaseActivity {
    private ImageView guideArrowView;

    private TextView numStepToExitTextView;

    private int numStepToExit;

    @Override
    protected void init() {
        setContentView(R.layout.guide_arrow_layout);

        guideArrowView = (ImageView) findViewById(R.id.guideArrowImageId);
        numStepToExitTextView = (TextView) findViewById(R.id.numStepToExitTextViewId);

        numStepToExit = 0;

        updateDisplay();
    }

    @Override
    public int getScreenIndex() {
        return C.GUIDE_ARROW_SCREEN;
    }

    @Override
    public void close() {
        ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
    }

    private void updateDisplay() {
        guideArrowView.setBackgroundResource(getDirectionToExit());

        if (V.showNumStepToExit) {
            numStepToExitTextView.setText("" + numStepToExit);
        }
        else {
            numStepToExitTextView.setVisibility(View.GONE);
        }

        // Clearing the flag here means the next guide arrow hides the count unless something sets
        // the flag again.
        V.showNumStepToExit = false;
    }

    private int getDirectionToExit() {
        int charaRow = V.gameEngine.getCharacter().getRow();
        int charaCol = V.gameEngine.getCharacter().getCol();

        int exitRow = V.gameEngine.getCurrentStage().exitRow;
        int exitCol = V.gameEngine.getCurrentStage().exitCol;

        int diffRow = exitRow - charaRow;
        int diffCol = exitCol - charaCol;

        // Steps are counted along rows and columns only: exit at (2,5) and character at (4,1)
        // gives 2 + 4 = 6.
        numStepToExit = Math.abs(diffRow) + Math.abs(diffCol);

        // The axis with the larger gap wins and a tie goes to the vertical arrow; positive diffRow
        // means the exit is at a higher row, shown as down. For the example above, 2 < 4 and
        // diffCol is 4, so arrow_right.
        if (Math.abs(diffRow) >= Math.abs(diffCol)) {
            return (diffRow > 0) ? R.drawable.arrow_down : R.drawable.arrow_up;
        }
        else {
            return (diffCol > 0) ? R.drawable.arrow_right : R.drawable.arrow_left;
        }
    }

    @Override
    public void handleTouch(MotionEvent event) {
        close();
    }
}
