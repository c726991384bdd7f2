/*
 * Uses the item screen from a new game. A potion is used by tapping its row, and the status screen
 * then shows the healed HP. Long-pressing row 0 opens the item menu, whose Discard and Info
 * entries lead to a confirmation dialog or to the item's details.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.ItemActivity;
import game.logic.GameItemLogic;
import game.model.Player;
import game.util.V;

/** The item screen: using, looking at and discarding items. */
@RunWith(RobolectricTestRunner.class)
public class ItemTest {

	@Test
	public void aPotionRaisesTheHurtPlayersHpOnTheStatusScreen() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		// A drop of 60 from a maximum of 100 leaves 40, so any value above 40 afterwards shows
		// that the potion healed.
		player.getHp().decrease(60, false);
		host.key(KeyEvent.KEYCODE_I).top(ItemActivity.class);

		host.tapText("Potion");
		// One tap uses one potion, taking the stack from 5 to 4.
		assertEquals(4, GameItemLogic.findItemById(1, 1).getRemaining());
		host.key(KeyEvent.KEYCODE_S);
		// Pulls the number out of "HP: x/100"; if the text has another form, replaceAll leaves it
		// whole and parseInt throws.
		int hp = Integer.parseInt(host.text("hpId").replaceAll("HP: (\\d+)/100", "$1"));
		assertTrue(host.text("hpId"), hp > 40 && hp == player.getHp().getValue());
	}

	@Test
	public void discardingAnItemAsksFirst() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_I);
		host.longPressRow("itemViewId", 0).tapText("Discard one");
		assertEquals("Discard one Potion?", host.text("messageTextId"));
		host.tap("cancelButtonId");
		// Cancel keeps all 5 potions.
		assertEquals(5, GameItemLogic.findItemById(1, 1).getRemaining());

		host.longPressRow("itemViewId", 0).tapText("Discard all").tap("okButtonId");
		// Discard all, once confirmed, removes the whole stack.
		assertFalse(GameItemLogic.hasItem(1, 1));
	}

	@Test
	public void theItemMenuShowsAnItemsInfo() {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_I);
		host.longPressRow("itemViewId", 0).tapText("Info");
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("Potion"));
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().stream().anyMatch(t -> t.startsWith("Use: ")));
	}
}
