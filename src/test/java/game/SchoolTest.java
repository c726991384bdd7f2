/*
 * Checks the school's level-up: exp spent, bonus points shared over the stat rows, the new level
 * shown, and a character ability learned at the new level told on leaving. Both tests set exp on
 * the main player and refresh the town so the school opens with a level-up offered. The plus
 * helper clicks a row's "+" child directly and then settles the host so the bonus points are read
 * after the clicks take effect.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.MessageActivity;
import game.activity.R;
import game.activity.SchoolActivity;
import game.activity.StatusActivity;
import game.activity.TownActivity;
import game.logic.CharaAbilityLogic;
import game.model.Player;
import game.util.V;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

	@Test
	public void levellingUpSpendsTheExpAndRaisesTheStats() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		// 120 exp pays for one level-up; 20 is left after it, so it costs 100.
		player.increaseExp(120);
		host.top(TownActivity.class).updateDisplay();
		host.tap("schoolButton").readMessages();
		host.top(SchoolActivity.class);

		host.tap("lvUpButtonId");
		// Rows: HP and weight at 1 point a step, then the five base stats at 5.
		plus(host, 6, 2);
		// Two steps at 5 points use 10 of the 30 bonus points.
		assertEquals("BP: 20", host.text("bonusPointViewId"));
		host.tap("clearButtonId");
		// Clear gives back the points spent.
		assertEquals("BP: 30", host.text("bonusPointViewId"));
		plus(host, 2, 3);
		plus(host, 3, 2);
		// 3 x 5 + 2 x 5 + 5 x 1 = 30, spending every point.
		plus(host, 0, 5);
		assertEquals("BP: 0", host.text("bonusPointViewId"));
		host.tap("okButtonId");

		assertEquals("2", host.text("lvTextViewId"));
		assertEquals("20", host.text("expTextViewId"));
		// The 20 left is not enough for another level, so the button hides.
		assertEquals(View.INVISIBLE, host.find("lvUpButtonId").getVisibility());
		host.tap("exitButtonId").top(TownActivity.class);
		// The status screen, from the town's toolbar, shows the raised stats.
		host.tap("screenToolbarID/1").top(StatusActivity.class);
		// ATK goes from 10 to 13 by the three steps on row 2.
		assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("HP: 100/126", "ATK: 13 (13)", "DEF: 8 (8)")));
	}

	@Test
	public void aCharacterAbilityLearntAtTheNewLevelIsToldOnLeaving() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		player.setLevel(5);
		player.increaseExp(100);
		host.top(TownActivity.class).updateDisplay();
		host.tap("schoolButton").readMessages();
		// The level-up is taken with no points spent; only leaving matters here.
		host.tap("lvUpButtonId").tap("okButtonId").tap("exitButtonId");

		List<String> messages = new ArrayList<>();
		// Reads every message until the message screen closes, since the ability message sits
		// among others.
		while (host.top() instanceof MessageActivity) {
			messages.add(host.text("messageViewId"));
			host.tap("messageViewId");
		}
		host.top(TownActivity.class);
		assertTrue(messages.toString(), messages.contains(host.top().getString(R.string.school_sp1, "Happening")));
		// Once told, the ability is no longer listed as newly learned, so it is not told again.
		assertTrue(CharaAbilityLogic.getNewlyLearnedCharaAbilityList(host.top(), player).isEmpty());
	}

	/** Taps the "+" of this row of the level-up view this many times. */
	private static void plus(Host host, int row, int times) {
		// Child 3 of a row is its "+".
		View plus = ((ViewGroup) host.find("configureLevelUpViewId/" + row)).getChildAt(3);
		for (int i = 0; i < times; i++) {
			plus.performClick();
		}
		host.settle();
	}
}
