/*
 * Walks the launcher's title screen into a new game and the config screen, and checks that
 * repeated starts do not pile up threads. It checks the labels on the title buttons, the town's
 * day, gold and level labels after choosing easy, and the screen stack after Back. The last test
 * counts live threads whose stack holds the character's walk animation.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.R;
import game.activity.SelectGameLevelActivity;
import game.activity.TitleActivity;
import game.activity.TownActivity;
import game.logic.GameLevelLogic;
import game.model.PlayStats;
import game.util.V;

/** From the launcher's title screen through a new game to the town. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	@Test
	public void newGameReachesTheTownOnDayOne() {
		Host host = Host.launch();
		Activity title = host.top(TitleActivity.class);
		assertEquals(title.getString(R.string.button_new_game), host.text("startButton"));
		assertEquals(title.getString(R.string.button_load_game), host.text("loadButton"));
		assertEquals(title.getString(R.string.button_configure_game), host.text("configButton"));
		assertEquals(title.getString(R.string.button_openfeint), host.text("openfeintButton"));

		host.tap("startButton").top(SelectGameLevelActivity.class);
		// Cancel is chosen here, where Host.newGame chooses OK; readMessages taps through whatever
		// messages follow, up to the town.
		host.tap("easyButton").tap("cancelButtonId").readMessages();

		TownActivity town = host.top(TownActivity.class);
		assertEquals("TownActivity", host.describe());
		// Choosing easy leaves a game level of 1 and a party of one player.
		assertEquals(1, PlayStats.gameLevel);
		assertEquals(1, V.gameEngine.getPlayerList().size());
		assertEquals(town.getString(R.string.screen_label_day, 1), host.text("dayTextViewId"));
		// The gold label is the formatted resource with the start gold that GameLevelLogic gives.
		assertEquals(town.getString(R.string.screen_label_gold, GameLevelLogic.getStartGold()), host.text("goldTextViewId"));
		assertEquals(PlayStats.getGameLevelString(town), host.text("gameLevelTextViewId"));
	}

	@Test
	public void configOpensFromTheTitleAndBackReturns() {
		Host host = Host.launch().tap("configButton");
		assertEquals("TitleActivity ConfigActivity", host.describe());
		// Back on the config screen finishes it, leaving the title alone on the stack.
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals("TitleActivity", host.describe());
		assertTrue(host.find("startButton").isShown());
	}

	/** New Game and Load Game each build a new engine; only the last one's character keeps walking in place. */
	@Test
	public void startingAgainLeavesOneWalkAnimationRunning() {
		// Start, Back, Load, Back and Start again build three engines in a row.
		Host host = Host.launch().tap("startButton").key(android.view.KeyEvent.KEYCODE_BACK)
				.tap("loadButton").key(android.view.KeyEvent.KEYCODE_BACK).tap("startButton");
		// until polls for up to 30 s, so each earlier walk thread has that long to end before the
		// count must fall to exactly one.
		host.until(() -> Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().equals("game.model.Character$AnimationThread"))).count() == 1);
	}
}
