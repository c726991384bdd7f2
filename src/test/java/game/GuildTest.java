package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.AbilityActivity;
import game.activity.GuildActivity;
import game.activity.JobInfoActivity;
import game.activity.TownActivity;
import game.data.FlagLibrary;
import game.util.V;

@RunWith(RobolectricTestRunner.class)
public class GuildTest {

	@Test
	public void changingTheJobShowsTheNewJob() {
		Host host = Host.newGame();
		FlagLibrary.setFlag(2, true);
		host.top(TownActivity.class).updateDisplay();
		host.tap("guildButton").readMessages();
		host.top(GuildActivity.class);
		assertEquals("Novice", host.text("jobNameTextId"));

		// Cancel on the job info keeps the job.
		host.tap("abilityGridId/0").top(JobInfoActivity.class);
		assertEquals("Swordsman", host.text("jobNameTextId"));
		host.tap("cancelButtonId");
		assertEquals("Novice", host.top(GuildActivity.class).getCurrentPlayer().getJob().getName());

		host.tap("abilityGridId/0").tap("okButtonId");
		host.top(GuildActivity.class);
		assertEquals("Swordsman", host.text("jobNameTextId"));
		assertEquals("Swordsman", V.gameEngine.getMainPlayer().getJob().getName());
		host.tap("exitButtonId").top(TownActivity.class);
		// The ability screen, from the town's toolbar, names the player's job.
		host.tap("screenToolbarID/0").top(AbilityActivity.class);
		assertEquals("Swordsman", host.text("jobNameId"));
	}
}
