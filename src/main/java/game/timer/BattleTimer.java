/*
 * Runs a background thread that sleeps for the battle activity's interval and then posts a
 * message. The message is handled on the Looper of the thread that built this object, where the
 * handler calls envokeNextAction. The loop ends on stop(), when V.battleActivity is null, or when
 * V.state leaves C.BATTLE_STATE.
 */
package game.timer;

import android.os.Handler;
import android.os.Message;

import game.util.C;
import game.util.V;

public class BattleTimer implements Runnable {

	protected static final int IN_BATTLE = 1;

	private boolean isRunning;
	private Thread battleTimer;

	Handler updateHandler = new Handler() {

		@Override
		public void handleMessage(Message message) {
			if (message.what == IN_BATTLE) {
				V.battleActivity.envokeNextAction();
			}
		}

	};
	
	public void start() {
		if (!isRunning) {
			isRunning = true;
			battleTimer = new Thread(this);
			battleTimer.start();
		}
	}

	public void stop() {
		isRunning = false;
		if (battleTimer != null) {
			// Interrupting wakes the thread from its sleep, so it exits without waiting out the
			// interval.
			battleTimer.interrupt();
		}
	}

	@Override
	public void run() {
		isRunning = true;

		while (isRunning && V.battleActivity != null) {
			try {
				Thread.sleep(V.battleActivity.getBattleTimerInterval());
			} catch (InterruptedException e) {
				// Restores the interrupt flag before the thread ends.
				Thread.currentThread().interrupt();
				return;
			}

			if (isRunning && V.state == C.BATTLE_STATE) {
				Message battleTimerMessage = new Message();
				battleTimerMessage.what = IN_BATTLE;
				updateHandler.sendMessage(battleTimerMessage);

				continue;
			} else {
				break;
			}
		}
	}

}
