/*
 * Drives the equipment screen through Host from a new game: the S and E keys open the status and
 * equipment screens, taps pick an inventory row and then an action button, and assertions read the
 * shown texts or the engine's static state. Each test builds its own game with Host.newGame, so
 * none relies on what another equipped.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.EquipActivity;
import game.activity.R;
import game.constant.E;
import game.data.EquipItemLibrary;
import game.logic.GameItemLogic;
import game.model.Player;
import game.util.V;

/** The equipment screen: equipping and taking off, with the stats that follow. */
@RunWith(RobolectricTestRunner.class)
public class EquipTest {

	@Test
	public void equippingTheSwordRaisesAttackOnTheStatusScreen() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_S);
		assertTrue(host.visibleTexts().contains("ATK: 10 (10)"));
		host.key(KeyEvent.KEYCODE_E).top(EquipActivity.class);

		// Tapping the row only selects the sword; the Equip button acts on that selection.
		host.tapText("Short Sword").tapText("Equip");
		// visibleTexts compares whole strings, so the equipped row must match exactly, with its
		// leading space and the number in parentheses.
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains(" Short Sword (40)"));
		host.key(KeyEvent.KEYCODE_S);
		// The first attack figure goes from 10 to 13 while the one in parentheses stays 10, so
		// both parts of the text are checked.
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("ATK: 13 (10)"));
	}

	@Test
	public void takingTheSwordOffPutsItBackAndGivesBackTheAttack() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_E);
		host.tapText("Short Sword").tapText("Equip");
		// Read while the sword is worn, so the later check shows that removing it changed the
		// weight.
		String weight = host.text("weightId");

		// The equipped sword is picked by its slot row's text, not by its inventory name.
		host.tapText(" Short Sword (40)").tapText("Remove");
		assertTrue(GameItemLogic.hasItem(2, 1));
		assertEquals("Weight: 0/50", host.text("weightId"));
		assertNotEquals("Weight: 0/50", weight);
		host.key(KeyEvent.KEYCODE_S);
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("ATK: 10 (10)"));
	}

	@Test
	public void aTwoHandedAxeTakesBothHandsAndPutsTheSwordBack() {
		Host host = Host.newGame();
		// Item 801 is built twice: once here for the name to tap, and once as the copy put into
		// the inventory.
		String axe = EquipItemLibrary.getEquipItem(host.top(), 801, 0).getName();
		GameItemLogic.addItemToInventory(EquipItemLibrary.getEquipItem(host.top(), 801, 0));
		host.key(KeyEvent.KEYCODE_E).top(EquipActivity.class);
		host.tapText("Short Sword").tapText("Equip");

		host.tapText(axe).tapText("Equip");
		Player player = V.gameEngine.getMainPlayer();
		// The axe sits in the left-hand slot, and the right hand is emptied rather than keeping
		// the sword.
		assertEquals(801, player.getEquipSlotAt(E.LEFT_HAND).getEquipItem().getItemId());
		assertFalse(player.getEquipSlotAt(E.RIGHT_HAND).hasEquipItem());
		assertTrue(GameItemLogic.hasItem(2, 1));
	}

	@Test
	public void theGarbageButtonOffersOnlyThePickedItem() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_E);
		host.tap("garbageButtonId");
		// With no row picked, the garbage button opens no dialog.
		assertNull(host.dialog());

		EquipActivity equip = host.tapText("Short Sword").top(EquipActivity.class);
		host.tap("garbageButtonId");
		// The confirmation text is the formatted resource with the picked item's name.
		assertEquals(equip.getString(R.string.dialog_message_confirm_discard, "Short Sword"), host.text("messageTextId"));
	}
}
