/*
 * Drives the home from the town: sleep with a hurt party, sleep with a full party, and exit. Each
 * ends by reading the home's message through to the town, then checks HP, the day label or the
 * town's buttons.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.HomeActivity;
import game.activity.R;
import game.model.Player;
import game.util.V;

/** The home's sleep and exit, back to the town. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void sleepingHealsAHurtPartyAndShowsTheNextDay() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		// HP set to 1, so that sleep has something to heal.
		player.getHp().setValue(1);
		host.tap("homeButton").top(HomeActivity.class);
		host.tap("sleepButtonId");
		assertEquals(host.top().getString(R.string.home1_0), host.text("messageViewId"));
		host.readMessages();

		assertEquals("TownActivity", host.describe());
		assertEquals(player.getHp().getMax(), player.getHp().getValue());
		// Sleeping moves the day label from 1 to 2.
		assertEquals(host.top().getString(R.string.screen_label_day, 2), host.text("dayTextViewId"));
	}

	@Test
	public void sleepingWhenRecoveredSaysSoAndKeepsTheDay() {
		// A new game's player is at full HP, so this sleep takes the other message branch.
		Host host = Host.newGame().tap("homeButton").tap("sleepButtonId");
		Activity message = host.top();
		assertEquals(message.getString(R.string.home3_0), host.text("messageViewId"));
		host.readMessages();
		assertEquals("TownActivity", host.describe());
		// With nothing to heal, the day stays at 1.
		assertEquals(host.top().getString(R.string.screen_label_day, 1), host.text("dayTextViewId"));
	}

	@Test
	public void exitLeavesWithItsMessage() {
		Host host = Host.newGame().tap("homeButton").tap("exitButtonId");
		assertEquals(host.top().getString(R.string.home2_0), host.text("messageViewId"));
		host.readMessages();
		assertEquals("TownActivity", host.describe());
		// isShown confirms that the town's view is really visible again, not only on the stack.
		assertTrue(host.find("homeButton").isShown());
	}
}
