/*
 * Checks the status screen: the main player's name and values, the status and item-effect dialogs,
 * and the keys that switch between the party screens. The screen opens with the S key from the
 * town; the dialogs are shown over it and read through the host.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.R;
import game.activity.StatusActivity;
import game.data.StatusLibrary;
import game.model.Player;
import game.util.V;

/** The status screen, its dialogs and its keys. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

	@Test
	public void theStatusScreenShowsTheMainPlayerAndOpensItsDialogs() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		// Set so the item-effect dialog has a line to show.
		V.gameEngine.getCharacter().setAvoidMonsterStepCount(10);
		// The S key opens the status screen from the town.
		Activity status = host.key(KeyEvent.KEYCODE_S).top(StatusActivity.class);

		assertEquals(player.getName(), host.text("nameId"));
		assertEquals("HP: 100/100", host.text("hpId"));
		assertEquals("AP: " + player.getAp().getData(), host.text("apId"));
		assertEquals("Exp: 0", host.text("expId"));
		assertEquals("Tp: 0", host.text("tpId"));
		List<String> texts = host.visibleTexts();
		assertTrue(texts.toString(), texts.contains("ATK: 10 (10)") && texts.contains("LUK: 8 (8)"));
		assertTrue(texts.toString(), texts.contains("Fire: 2 [5]") && texts.contains("Light: 0 [0]"));

		host.tap("statusButtonId");
		assertEquals(status.getString(R.string.status_normal), host.text("statusTextId"));
		// Back closes the first dialog before the second is opened.
		host.dialog().onBackPressed();
		host.tap("itemEffectButtonId");
		// The avoid-monster steps set above come first in the item effects.
		assertTrue(host.text("statusTextId"), host.text("statusTextId").startsWith("Avoid monsters: 10 steps\n"));
	}

	@Test
	public void theStatusDialogListsEachStatusWithTheTurnsLeft() {
		Host host = Host.newGame();
		// The status is added for 3 turns; its name is looked up, not written in the test.
		V.gameEngine.getMainPlayer().addStatus(StatusLibrary.getStatus(host.top(), -5, 3));
		host.key(KeyEvent.KEYCODE_S);
		String poison = StatusLibrary.getStatus(host.top(), -5).getName();
		assertEquals(poison, host.text("statusButtonId"));

		host.tap("statusButtonId");
		// Each status shows its name and turns left on its own line.
		assertEquals(poison + " (3)\n", host.text("statusTextId"));
	}

	@Test
	public void theKeysSwitchBetweenThePartyScreensAndBackReturnsToTown() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_S);
		// A from status replaces it with the ability screen, so only town and ability remain.
		host.key(KeyEvent.KEYCODE_A);
		assertEquals("TownActivity AbilityActivity", host.describe());
		host.key(KeyEvent.KEYCODE_S).key(KeyEvent.KEYCODE_E);
		assertEquals("TownActivity EquipActivity", host.describe());
		host.key(KeyEvent.KEYCODE_S).key(KeyEvent.KEYCODE_I);
		assertEquals("TownActivity ItemActivity", host.describe());
		// Back from status goes to the town.
		host.key(KeyEvent.KEYCODE_S).key(KeyEvent.KEYCODE_BACK);
		assertEquals("TownActivity", host.describe());
	}
}
