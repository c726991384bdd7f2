/*
 * Covers the guild's job change and one job's ability. Each test sets flag 2, the flag the first
 * event leaves set, and refreshes the town so that the guild can be entered, then taps through its
 * greeting. Choices on the job grid open JobInfoActivity, where OK takes the job and Cancel keeps
 * the old one. The second test then takes the new job into the dungeon and counts the hidden
 * panels before and after one flip.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.GridView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.AbilityActivity;
import game.activity.DungeonActivity;
import game.activity.GuildActivity;
import game.activity.JobInfoActivity;
import game.activity.TownActivity;
import game.adapter.JobGridAdapter;
import game.data.FlagLibrary;
import game.data.ItemLibrary;
import game.logic.GameItemLogic;
import game.model.Job;
import game.model.PlayStats;
import game.model.ability.JobAbility;
import game.util.V;

/**
 * The guild screen: changing the job, and what a job's ability does in the dungeon.
 */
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
		// The job is read from the guild's current player, so Cancel must leave the model
		// unchanged and not only the label.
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

	/** Five Flippers unlock Flipper Master; its info names Flip and Flip, and a level of it flips one more panel. */
	@Test
	public void flipperMastersFlipAndFlipShowsAndFlipsOneMorePanel() {
		Host host = Host.newGame();
		FlagLibrary.setFlag(2, true);
		// Five uses of the Flipper is the count that unlocks Flipper Master, as the test's own
		// comment states.
		PlayStats.useFlipperNum = 5;
		host.top(TownActivity.class).updateDisplay();
		host.tap("guildButton").readMessages();
		int position = 0;
		// The grid's adapter gives the job order; the loop walks it to the first job with id 110
		// and would throw if no job has that id.
		List<Job> jobs = ((JobGridAdapter) ((GridView) host.find("abilityGridId")).getAdapter()).getJobList();
		while (jobs.get(position).getJobId() != 110) {
			position++;
		}
		host.tap("abilityGridId/" + position).top(JobInfoActivity.class);
		assertEquals("Flipper Master", host.text("jobNameTextId"));
		assertTrue(host.visibleTexts().contains("Flip and Flip"));
		host.tap("cancelButtonId").top(GuildActivity.class);
		host.tap("abilityGridId/" + position).tap("okButtonId").top(GuildActivity.class);
		assertEquals("Flipper Master", V.gameEngine.getMainPlayer().getJob().getName());

		// One level of the ability, as SP from battles would give it.
		JobAbility flipAndFlip = V.gameEngine.getMainPlayer().getJobAbilityById(90);
		// Adding exactly the amount still needed for the next value gives one level of the
		// ability.
		flipAndFlip.getFamiliarity().increase(flipAndFlip.getFamiliarity().getNextValue());
		host.tap("exitButtonId").top(TownActivity.class);
		V.gameEngine.setCurrentStageIndex(1);
		host.tap("dungeonButton").top(DungeonActivity.class);
		// The item added here is the one the helper taps below use; the count of 6 at the end
		// shows that its use was counted.
		GameItemLogic.addItemToInventory(ItemLibrary.getItem(host.top(), 1000, 1));
		int hidden = hiddenPanels();
		int[] move = DungeonTest.nextTo(1);
		host.tap("helperViewContainerId/2").tap("helperViewContainerId/1/1/6");
		host.key(move[0]).key(KeyEvent.KEYCODE_DPAD_CENTER);
		// One flip plus the ability's extra one hides two fewer panels: for example, 30 hidden
		// panels become 28.
		assertEquals(hidden - 2, hiddenPanels());
		assertEquals(6, PlayStats.useFlipperNum);
	}

	/**
	 * Counts every cell of the current stage whose draw value is -100, the value these tests count
	 * as hidden, walking rows and then columns up to the stage's limits.
	 */
	private static int hiddenPanels() {
		int hidden = 0;
		for (int row = 0; row < V.gameEngine.getCurrentStage().getRowLimit(); row++) {
			for (int col = 0; col < V.gameEngine.getCurrentStage().getColLimit(); col++) {
				hidden += V.gameEngine.getStageToDraw(row, col) == -100 ? 1 : 0;
			}
		}
		return hidden;
	}
}
