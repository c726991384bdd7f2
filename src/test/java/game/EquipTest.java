package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.EquipActivity;
import game.logic.GameItemLogic;

/** Issue 12: the equipment screen: equipping and taking off, with the stats that follow. */
@RunWith(RobolectricTestRunner.class)
public class EquipTest {

	@Test
	public void equippingTheSwordRaisesAttackOnTheStatusScreen() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_S);
		assertTrue(host.visibleTexts().contains("ATK: 10 (10)"));
		host.key(KeyEvent.KEYCODE_E).top(EquipActivity.class);

		host.tapText("Short Sword").tapText("Equip");
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains(" Short Sword (40)"));
		host.key(KeyEvent.KEYCODE_S);
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("ATK: 13 (10)"));
	}

	@Test
	public void takingTheSwordOffPutsItBackAndGivesBackTheAttack() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_E);
		host.tapText("Short Sword").tapText("Equip");
		String weight = host.text("weightId");

		host.tapText(" Short Sword (40)").tapText("Remove");
		assertTrue(GameItemLogic.hasItem(2, 1));
		assertEquals("Weight: 0/50", host.text("weightId"));
		assertNotEquals("Weight: 0/50", weight);
		host.key(KeyEvent.KEYCODE_S);
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("ATK: 10 (10)"));
	}
}
