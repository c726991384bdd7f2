/*
 * Checks the screen toolbar, which is built in code and tapped by its place in the bar. In town,
 * slots 0 to 4 open five screens; on those screens slot 0 leaves, and in the dungeon it returns to
 * town after a confirm.
 */
package game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.AbilityActivity;
import game.activity.EquipActivity;
import game.activity.ItemActivity;
import game.activity.R;
import game.activity.RecordActivity;
import game.activity.StatusActivity;
import game.util.C;
import game.util.V;

/** The screen toolbar's buttons (built in code, tapped by their place in the bar). */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

	@Test
	public void theTownsToolbarOpensEachScreenItNames() {
		Host host = Host.newGame();
		// The screens in the order of the town bar's slots.
		Object[] screens = { AbilityActivity.class, StatusActivity.class, ItemActivity.class, EquipActivity.class, RecordActivity.class };
		for (int i = 0; i < screens.length; i++) {
			host.tap("screenToolbarID/" + i).top((Class<? extends Activity>) screens[i]);
			host.key(KeyEvent.KEYCODE_BACK);
			assertEquals("TownActivity", host.describe());
		}
		// After opening the record screen from the town, the record mode is left as load.
		assertEquals(C.LOAD_MODE, V.recordMode);
	}

	@Test
	public void fromAScreenTheToolbarOpensTheNextInItsPlace() {
		Host host = Host.newGame().tap("screenToolbarID/0");
		host.top(AbilityActivity.class);
		// On the ability screen, slot 4 opens the equip screen in its place.
		host.tap("screenToolbarID/4");
		assertEquals("TownActivity EquipActivity", host.describe());
	}

	@Test
	public void theDungeonsToolbarGoesBackToTownAfterAConfirm() {
		Host host = Host.newGame().tap("dungeonButton").key(KeyEvent.KEYCODE_BACK);
		// Back on the dungeon screen brings up its toolbar; slot 0 asks before returning.
		host.tap("screenToolbarID/0");
		assertEquals(host.top().getString(R.string.dialog_message_confirm_return_to_town), host.text("messageTextId"));
		host.tap("okButtonId");
		assertEquals("TownActivity", host.describe());
	}

	@Test
	public void theToolbarsExitButtonLeavesTheScreen() {
		Host host = Host.newGame().tap("screenToolbarID/2");
		host.top(ItemActivity.class);
		// On the item screen, slot 0 leaves it for the town.
		host.tap("screenToolbarID/0");
		assertEquals("TownActivity", host.describe());
	}
}
