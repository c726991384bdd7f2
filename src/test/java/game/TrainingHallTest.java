/*
 * Robolectric tests that drive the training hall screen the way a player would, through the Host
 * helper, which starts a new game, taps views by their id names and reads back their texts. Each
 * test first sets the main player's TP (and gold when needed) through V.gameEngine, then walks
 * from the town into the training hall with toTrainingHall. row finds one ability's row in the
 * list, so a test can click that row's children directly.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.AbilityActivity;
import game.activity.MessageActivity;
import game.activity.R;
import game.activity.TownActivity;
import game.activity.TrainingHallActivity;
import game.model.Player;
import game.util.V;
import game.view.AbilityProgressView;

@RunWith(RobolectricTestRunner.class)
public class TrainingHallTest {

	@Test
	public void tpGivenToAnAbilityRaisesItsLevel() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		player.setTp(100);
		V.gameEngine.increaseGold(1000);
		toTrainingHall(host);

		// 70 TP at 10 G each take the battle ability to its first level.
		AbilityProgressView battle = row(host, "Battle");
		for (int i = 0; i < 7; i++) {
			// Seven clicks of child 3 give 70 TP in all, so each click spends 10 TP, and 100 TP
			// leaves the 30 checked below.
			battle.getChildAt(3).performClick();
		}
		host.settle();
		assertEquals("70", ((TextView) battle.getChildAt(4)).getText().toString());
		assertEquals("Tp: 30", host.text("tpId"));
		assertEquals("600 G", host.text("goldId"));
		host.tap("okButtonId");

		// Each ability that rose is told before the town.
		List<String> messages = new ArrayList<>();
		// Each message screen is read and then tapped away until another screen is on top, so no
		// message is missed whatever their order.
		while (host.top() instanceof MessageActivity) {
			messages.add(host.text("messageViewId"));
			host.tap("messageViewId");
		}
		host.top(TownActivity.class);
		// messages.toString() is the failure message, so a failing run lists every message that
		// was shown.
		assertTrue(messages.toString(), messages.contains(host.top().getString(R.string.train_sp1, "Battle", 1)));
		assertEquals(30, player.getTp());
		// The ability screen, from the town's toolbar, shows the new level.
		host.tap("screenToolbarID/0").top(AbilityActivity.class);
		List<String> texts = host.visibleTexts();
		// indexOf gives -1 when " Battle" is absent, and subList then throws instead of failing
		// the assertion.
		assertEquals(Arrays.asList(" Battle", "LV: 1", "(70)"), texts.subList(texts.indexOf(" Battle"), texts.indexOf(" Battle") + 3));
	}

	@Test
	public void theFilterNarrowsTheListAndAnAbilityShowsItsInfo() {
		Host host = Host.newGame();
		V.gameEngine.getMainPlayer().setTp(1);
		toTrainingHall(host);
		assertEquals(4, ((ListView) host.find("abilityListId")).getChildCount());
		// The job ability filter leaves the job's one ability.
		host.tap("listFilterToolbarId/1");
		assertEquals(1, ((ListView) host.find("abilityListId")).getChildCount());

		// Child 0 of the row opens the ability's info dialog; tapping OK must close it, so no
		// dialog remains.
		row(host, "Mark").getChildAt(0).performClick();
		host.settle();
		assertEquals("Familiarity: 0", host.text("abilityFamiliarityTextId"));
		host.tap("okButtonId");
		assertNull(host.dialog());
	}

	@Test
	public void theTpStepNeverGoesBelowOne() {
		Host host = Host.newGame();
		V.gameEngine.getMainPlayer().setTp(1);
		toTrainingHall(host);
		// Ten taps are more than enough to reach the bottom; the step must stop at 1 both on
		// screen and in the engine.
		for (int i = 0; i < 10; i++) {
			host.tap("decreaseIntervalButtonId");
		}
		assertEquals("1", host.text("intervalTextViewId"));
		assertEquals(1, V.gameEngine.getCurrentTpInterval());
	}

	private static void toTrainingHall(Host host) {
		host.top(TownActivity.class).updateDisplay();
		// readMessages clears any messages shown on entry, so the hall is on top afterwards.
		host.tap("trainingHallButton").readMessages();
		host.top(TrainingHallActivity.class);
	}

	private static AbilityProgressView row(Host host, String name) {
		ListView list = (ListView) host.find("abilityListId");
		// A ListView's children are only its laid-out rows, so a row scrolled out of view is not
		// found and the error lists what is visible.
		for (int i = 0; i < list.getChildCount(); i++) {
			AbilityProgressView row = (AbilityProgressView) list.getChildAt(i);
			if (row.getAbility().getName().equals(name)) {
				return row;
			}
		}
		throw new AssertionError("No row " + name + " in " + host.visibleTexts());
	}
}
