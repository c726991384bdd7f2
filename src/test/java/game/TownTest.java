/*
 * Checks the town: each building's messages and screen, which buildings a new game hides, the
 * tutorial, message skipping, the back-key exit and the error dialog. Tests set flags and player
 * values through FlagLibrary and V.gameEngine, then refresh the town so its buttons follow that
 * state. Buildings show messages first, so taps are followed by readMessages before the screen is
 * checked.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.DungeonActivity;
import game.activity.GuildActivity;
import game.activity.HomeActivity;
import game.activity.MessageActivity;
import game.activity.R;
import game.activity.RecordActivity;
import game.activity.RecycleItemActivity;
import game.activity.SchoolActivity;
import game.activity.ShopActivity;
import game.activity.TownActivity;
import game.activity.TrainingHallActivity;
import game.data.FlagLibrary;
import game.message.MessageContainer;
import game.util.ScreenUtil;
import game.util.V;

/** The town's buildings, its tutorial, its back key and the message screen. */
@RunWith(RobolectricTestRunner.class)
public class TownTest {

	@Test
	public void eachBuildingLeadsThroughItsMessagesToItsScreenAndBack() {
		Host host = Host.newGame();
		// Exp and a training point, with flags 2 and 4 set, make every building in the list below
		// reachable.
		V.gameEngine.getMainPlayer().setExp(100);
		V.gameEngine.getMainPlayer().setTp(1);
		FlagLibrary.setFlag(2, true);
		FlagLibrary.setFlag(4, true);
		host.top(TownActivity.class).updateDisplay();
		// Each building button with the screen it should open; the elder house stays on the town.
		Object[][] visits = {
				{ "schoolButton", SchoolActivity.class },
				{ "shopButton", ShopActivity.class },
				{ "churchButton", RecordActivity.class },
				{ "guildButton", GuildActivity.class },
				{ "trainingHallButton", TrainingHallActivity.class },
				{ "mountainButton", RecycleItemActivity.class },
				{ "elderHouseButton", TownActivity.class },
				{ "homeButton", HomeActivity.class },
		};
		for (Object[] visit : visits) {
			host.tap((String) visit[0]).readMessages();
			host.top((Class<? extends Activity>) visit[1]);
			// Back from a building may show messages too, which are read before the town is
			// checked.
			host.key(KeyEvent.KEYCODE_BACK).readMessages();
			// The button name labels which visit failed.
			assertEquals(visit[0].toString(), "TownActivity", host.describe());
		}
		host.tap("dungeonButton").top(DungeonActivity.class);
	}

	@Test
	public void aNewGameHidesTheBuildingsTheStoryOpensLater() {
		Host host = Host.newGame();
		for (String hidden : new String[] { "schoolButton", "trainingHallButton", "guildButton", "elderHouseButton" }) {
			assertEquals(hidden, View.GONE, host.find(hidden).getVisibility());
		}
		// The mountain shows from the start.
		assertTrue(host.find("mountainButton").isShown());
	}

	@Test
	public void theFirstElderVisitOpensTheGuild() {
		Host host = Host.newGame();
		FlagLibrary.setFlag(4, true);
		host.top(TownActivity.class).updateDisplay();
		// Flag 4 makes the elder house reachable; its first visit ends back in the town.
		host.tap("elderHouseButton").readMessages();
		assertEquals("TownActivity", host.describe());
		assertTrue(host.find("guildButton").isShown());
	}

	@Test
	public void theTownTutorialPlaysOnceThenFirstAndLaterVisitsTakeTheirOwnMessages() {
		// With cancel after the level choice, the town tutorial plays on the first building
		// tapped.
		Host host = Host.launch().tap("startButton").tap("easyButton").tap("cancelButtonId").readMessages();
		Activity town = host.top(TownActivity.class);
		host.tap("shopButton");
		assertEquals(town.getString(R.string.town_tut01), host.text("messageViewId"));
		host.readMessages();
		assertEquals("TownActivity", host.describe());

		host.tap("shopButton");
		// Later taps show the shop's first-visit message, then a different one on the second.
		assertEquals(town.getString(R.string.shop1_0), host.text("messageViewId"));
		host.readMessages().key(KeyEvent.KEYCODE_BACK);
		host.tap("shopButton");
		assertEquals(town.getString(R.string.shop2_0), host.text("messageViewId"));
	}

	@Test
	public void messagesCanBeSkippedOnlyAfterTheFirstRound() {
		Host host = Host.newGame();
		FlagLibrary.setFlag(4, true);
		host.top(TownActivity.class).updateDisplay();
		host.tap("elderHouseButton").top(MessageActivity.class);
		assertEquals(View.GONE, host.find("skipIndicatorId").getVisibility());
		// In the first round back does not skip: the message screen stays on top.
		host.key(KeyEvent.KEYCODE_BACK).top(MessageActivity.class);
		host.readMessages();

		V.gameEngine.getCharacter().setRoundCounter(2);
		// Round 2 allows skipping; clearing flag 5 lets the elder messages play again.
		FlagLibrary.setFlag(5, false);
		host.tap("elderHouseButton");
		assertTrue(host.find("skipIndicatorId").isShown());
		host.tap("skipIndicatorId");
		assertEquals("TownActivity", host.describe());
	}

	@Test
	public void backOnTheTownAsksToConfirmBeforeTheGameEnds() {
		Host host = Host.newGame();
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(host.top().getString(R.string.exit_message), host.text("messageTextId"));
		host.tap("cancelButtonId");
		assertNull(host.dialog());
		assertEquals("TownActivity", host.describe());

		// Confirming exit closes every screen and clears the engine.
		host.key(KeyEvent.KEYCODE_BACK).tap("okButtonId");
		assertEquals("", host.describe());
		assertNull(V.gameEngine);
	}

	@Test
	public void anExceptionInAScreensInitShowsTheErrorDialog() {
		Host host = Host.newGame();
		// A container with no messages makes the next screen's init fail.
		V.nextMessageContainer = new MessageContainer(host.top(), new ArrayList<>());
		ScreenUtil.show(130);
		host.settle();
		// The error dialog names the screen code passed to show.
		assertTrue(host.text("messageTextId").startsWith("Instantiation Error at : 130"));
		host.tap("okButtonId");
		assertEquals("", host.describe());
	}
}
