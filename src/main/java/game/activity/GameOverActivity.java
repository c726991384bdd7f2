/*
 * Shows the game-over screen and, on the first press, either offers a retry ("mercy") dialog or
 * unwinds the screen stack back to the title screen. close() picks the path from the shared
 * V.bossState value. Accepting the retry increments the mercy counters in PlayStats, has the
 * engine put the player to sleep at home, and switches to the battle screen with the global state
 * set to battle. Cancelling the dialog unwinds to the title screen, the same as when no retry is
 * offered.
 */
package game.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.model.PlayStats;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class GameOverActivity extends BaseActivity {
    @Override
    protected void init() {
        setContentView(R.layout.gameover_layout);

        // there is no other widgets/buttons in this screen

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is acted on, so the move and up events of the same tap go straight to the
        // superclass without calling close() again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            close();
        }

        // ** DO NOT call updateDisplay after this **

        return super.onTouchEvent(event);
    }

    @Override
    public int getScreenIndex() {
        return C.GAME_OVER_SCREEN;
    }

    @Override
    protected void close() {
        // check whether we can do mercy so check the boss progress
        if (V.bossState >= 10000) {
            displayRetryDialog();
        }
        else {
            ScreenUtil.removeUpTo(C.TITLE_SCREEN);
        }
    }

    private void displayRetryDialog() {
        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.confirm_dialog_layout);

        dialog.setTitle(getString(R.string.dialog_message_gameover_retry_title));

        // The message shows the mercy number the player would reach: with currentMercyNum 0 it
        // reads 1, because the counter is only incremented in handleMercy after OK is pressed.
        String message = getString(R.string.dialog_message_gameover_retry_message, (PlayStats.currentMercyNum + 1));
        TextView messageTextView = (TextView) dialog.findViewById(R.id.messageTextId);
        messageTextView.setText(message);

        Button okButton = (Button) dialog.findViewById(R.id.okButtonId);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                handleMercy();
            }
        });

        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButtonId);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ScreenUtil.removeUpTo(C.TITLE_SCREEN);
            }
        });

        dialog.show();
    }

    private void handleMercy() {
        // increase the mercy variables
        PlayStats.currentMercyNum++;
        // Each accepted retry adds one to both counters; declining changes neither.
        PlayStats.useMercyNum++;

        // make the player sleep at home
        V.gameEngine.handleSleepAtHome();

        // change the screen and the game state
        ScreenUtil.change(C.BATTLE_SCREEN);
        V.state = C.BATTLE_STATE;
    }
}
