package game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.SchoolActivity;
import game.data.FlagLibrary;
import game.model.GameEngine;
import game.model.Player;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

	@Test
	public void levellingUpSpendsTheExpAndRaisesTheStats() {
		Host host = Host.launch();
		if (host.dialog() != null) {
			host.dialog().dismiss();
		}
		Activity title = host.top();
		LanguageUtil.readAllCommonTerms(title);
		V.gameEngine = new GameEngine(title);
		FlagLibrary.initAllFlag();
		V.gameEngine.initPlayers(title, false);
		Player player = V.gameEngine.getMainPlayer();
		player.increaseExp(120);
		ScreenUtil.show(150);
		host.settle();
		host.top(SchoolActivity.class);

		host.tap("lvUpButtonId");
		// Rows: HP and weight at 1 point a step, then the five base stats at 5.
		ViewGroup rows = (ViewGroup) host.find("configureLevelUpViewId");
		plus(rows, 6, 2);
		assertEquals("BP: 20", host.text("bonusPointViewId"));
		host.tap("clearButtonId");
		assertEquals("BP: 30", host.text("bonusPointViewId"));
		plus(rows, 2, 3);
		plus(rows, 3, 2);
		plus(rows, 0, 5);
		assertEquals("BP: 0", host.text("bonusPointViewId"));
		host.tap("okButtonId");

		assertEquals("2", host.text("lvTextViewId"));
		assertEquals("20", host.text("expTextViewId"));
		assertEquals(View.INVISIBLE, host.find("lvUpButtonId").getVisibility());
		assertEquals(13, player.getBaseStats()[0].getBaseValue());
		assertEquals(8, player.getBaseStats()[1].getBaseValue());
	}

	private static void plus(ViewGroup rows, int row, int times) {
		View plus = ((ViewGroup) rows.getChildAt(row)).getChildAt(3);
		for (int i = 0; i < times; i++) {
			plus.performClick();
		}
	}
}
