package game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.GuildActivity;
import game.activity.JobInfoActivity;
import game.data.FlagLibrary;
import game.model.GameEngine;
import game.util.ScreenUtil;
import game.util.V;

@RunWith(RobolectricTestRunner.class)
public class GuildTest {

	@Test
	public void changingTheJobShowsTheNewJob() {
		Host host = Host.launch();
		if (host.dialog() != null) {
			host.dialog().dismiss();
		}
		Activity title = host.top();
		V.gameEngine = new GameEngine(title);
		FlagLibrary.initAllFlag();
		V.gameEngine.initPlayers(title, false);
		ScreenUtil.show(200);
		host.settle();
		assertEquals("Novice", host.text("jobNameTextId"));

		// Cancel on the job info keeps the job.
		((ViewGroup) host.find("abilityGridId")).getChildAt(0).performClick();
		host.settle();
		host.top(JobInfoActivity.class);
		assertEquals("Swordsman", host.text("jobNameTextId"));
		host.tap("cancelButtonId");
		assertEquals("Novice", host.top(GuildActivity.class).getCurrentPlayer().getJob().getName());

		((ViewGroup) host.find("abilityGridId")).getChildAt(0).performClick();
		host.settle();
		host.tap("okButtonId");
		host.top(GuildActivity.class);
		assertEquals("Swordsman", host.text("jobNameTextId"));
		assertEquals("Swordsman", V.gameEngine.getMainPlayer().getJob().getName());
	}
}
