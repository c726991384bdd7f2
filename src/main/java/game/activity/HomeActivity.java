/*
 * Home screen with sleep and exit buttons. Each button stores a prepared MessageContainer in
 * V.nextMessageContainer and then shows the message screen. Sleeping restores the player through
 * the engine only when they are not already fully recovered; otherwise a different message is
 * queued and nothing is restored. Both message lists are built with the town screen as their
 * target, and close() also returns to town.
 */
package game.activity;

import android.view.View;
import android.widget.Button;

import game.data.CommunicationLibrary;
import game.message.MessageContainer;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class HomeActivity extends BaseActivity {
    private Button sleepButton;
    private Button exitButton;

    @Override
    protected void init() {
        setContentView(R.layout.home_layout);
        GameMediaPlayer.setMusic(this, R.raw.music_home);

        sleepButton = (Button) findViewById(R.id.sleepButtonId);
        exitButton = (Button) findViewById(R.id.exitButtonId);

        registerListeners();

        updateDisplay();
    }

    @Override
    public int getScreenIndex() {
        return C.HOME_SCREEN;
    }

    @Override
    protected void close() {
        ScreenUtil.removeUpTo(C.TOWN_SCREEN);
    }

    private void registerListeners() {
        final HomeActivity activity = this;
        sleepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageContainer mc = null;
                // Checked before sleeping, so the message matches the state the player was in when
                // the button was pressed.
                if (V.gameEngine.fullyRecovered()) {
                    // show message if already fully recovered
                    mc = new MessageContainer(activity,
                            C.TOWN_SCREEN, CommunicationLibrary.
                            getSleepAtFullHPMessageList(activity));
                }
                else {
                    mc = new MessageContainer(activity,
                            C.TOWN_SCREEN, CommunicationLibrary.
                            getSleepAtHomeMessageList(activity));

                    // Recovery takes effect when the button is pressed, before the sleep messages
                    // are displayed.
                    V.gameEngine.handleSleepAtHome();
                }

                // The container has to be stored in the shared field before show(), because the
                // message screen is opened with only a screen index.
                V.nextMessageContainer = mc;
                V.nextMessageContainer.setRemoveUntil(true);

                ScreenUtil.show(C.MESSAGE_SCREEN);
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageContainer mc = new MessageContainer(activity,
                        C.TOWN_SCREEN, CommunicationLibrary.
                        getExitFromHomeMessageList(activity));

                V.nextMessageContainer = mc;
                // Same flag as the sleep path, set before the message screen is shown.
                V.nextMessageContainer.setRemoveUntil(true);

                ScreenUtil.show(C.MESSAGE_SCREEN);
            }
        });
    }

    /**
     * Called from init but has nothing to refresh.
     */
    private void updateDisplay() {
    }

}
