package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.TrainingHallActivity;
import game.data.FlagLibrary;
import game.model.GameEngine;
import game.model.Player;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;
import game.view.AbilityProgressView;

@RunWith(RobolectricTestRunner.class)
public class TrainingHallTest {

	@Test
	public void tpGivenToAnAbilityRaisesItsLevel() {
		Host host = Host.launch();
		Player player = startGame(host);
		player.setTp(100);
		V.gameEngine.increaseGold(1000);
		toTrainingHall(host);

		// 70 TP at 10 G each take the battle ability to its first level.
		AbilityProgressView battle = row(host, "Battle");
		for (int i = 0; i < 7; i++) {
			battle.getChildAt(3).performClick();
		}
		assertEquals("70", ((android.widget.TextView) battle.getChildAt(4)).getText().toString());
		assertEquals("Tp: 30", host.text("tpId"));
		assertEquals("600 G", host.text("goldId"));
		host.tap("okButtonId");

		assertEquals(30, player.getTp());
		assertEquals(1, battle.getAbility().getFamiliarity().getLevel());
	}

	@Test
	public void theFilterNarrowsTheListAndAnAbilityShowsItsInfo() {
		Host host = Host.launch();
		startGame(host);
		toTrainingHall(host);
		assertEquals(4, ((ListView) host.find("abilityListId")).getChildCount());
		// The job ability filter leaves the job's one ability.
		((ViewGroup) host.find("listFilterToolbarId")).getChildAt(1).performClick();
		host.settle();
		assertEquals(1, ((ListView) host.find("abilityListId")).getChildCount());

		row(host, "Mark").getChildAt(0).performClick();
		host.settle();
		assertEquals("Familiarity: 0", host.text("abilityFamiliarityTextId"));
		host.tap("okButtonId");
		assertNull(host.dialog());
	}

	@Test
	public void theTpStepNeverGoesBelowOne() {
		Host host = Host.launch();
		startGame(host);
		toTrainingHall(host);
		for (int i = 0; i < 10; i++) {
			host.tap("decreaseIntervalButtonId");
		}
		assertEquals("1", host.text("intervalTextViewId"));
		assertEquals(1, V.gameEngine.getCurrentTpInterval());
	}

	private static Player startGame(Host host) {
		if (host.dialog() != null) {
			host.dialog().dismiss();
		}
		Activity title = host.top();
		LanguageUtil.readAllCommonTerms(title);
		V.gameEngine = new GameEngine(title);
		FlagLibrary.initAllFlag();
		V.gameEngine.initPlayers(title, false);
		return V.gameEngine.getMainPlayer();
	}

	private static void toTrainingHall(Host host) {
		ScreenUtil.show(230);
		host.settle();
		host.top(TrainingHallActivity.class);
	}

	private static AbilityProgressView row(Host host, String name) {
		ListView list = (ListView) host.find("abilityListId");
		for (int i = 0; i < list.getChildCount(); i++) {
			AbilityProgressView row = (AbilityProgressView) list.getChildAt(i);
			if (row.getAbility().getName().equals(name)) {
				return row;
			}
		}
		throw new AssertionError("No row " + name + " in " + host.visibleTexts());
	}
}
