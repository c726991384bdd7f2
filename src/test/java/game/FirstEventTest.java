/*
 * Plays the first event end to end. It takes a party into the sixth stage with one AP, walks until
 * the AP runs out, then reads the event, lets the story and credits run on the main looper's
 * clock, and checks the flags, items, stage and day left afterwards. The round counter decides
 * whether Back can leave the story and credits, so one test runs the first round and the other the
 * second. Both rely on the private helper leaving the event's first message on top.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.CreditActivity;
import game.activity.DungeonActivity;
import game.activity.MessageActivity;
import game.activity.R;
import game.activity.StoryActivity;
import game.activity.TownActivity;
import game.data.FlagLibrary;
import game.logic.GameItemLogic;
import game.model.Character;
import game.util.V;

/** The first event, from running out of AP on the sixth stage back to the town. */
@RunWith(RobolectricTestRunner.class)
public class FirstEventTest {

	/**
	 * The story's lines in the order they show; the loop below expects each one while advancing
	 * the clock by one step per line.
	 */
	private static final int[] STORY_LINES = {R.string.e1_12, R.string.e1_13, R.string.e1_14, R.string.e1_15, R.string.e1_16};

	private Host host;

	@Test
	public void runningOutOfApOnTheSixthStagePlaysTheEventTheStoryAndTheCreditsThenReturnsToTown() {
		host = Host.newGame();
		// Kept so the end can check that the event moved the day on by exactly one.
		int day = V.gameEngine.getCharacter().getDay();
		runOutOfApOnTheSixthStage();
		MessageActivity event = host.top(MessageActivity.class);
		// The event opens with its first message before any tap.
		assertEquals(event.getString(R.string.e1_0), host.text("messageViewId"));
		host.readMessages();

		// The story lines flip by every 5 s and the screens close themselves; in the first round
		// back leaves neither.
		StoryActivity story = host.top(StoryActivity.class);
		host.key(KeyEvent.KEYCODE_BACK);
		for (int line : STORY_LINES) {
			assertTrue(host.visibleTexts().contains(story.getString(line)));
			host.wait(5000);
		}
		CreditActivity credits = host.top(CreditActivity.class);
		assertTrue(host.visibleTexts().contains(credits.getString(R.string.ct_p)));
		host.key(KeyEvent.KEYCODE_BACK);
		// 18 steps of 5 s each, or 90 s, lets the credits run to their end on their own, since
		// Back did not leave them.
		host.wait(18 * 5000);

		MessageActivity after = host.top(MessageActivity.class);
		assertEquals(after.getString(R.string.e1_17), host.text("messageViewId"));
		host.readMessages().top(TownActivity.class);
		assertEquals("TownActivity", host.describe());
		// Flags 0 and 2 are both set once the event ends; GuildTest sets flag 2 to stand for this
		// state.
		assertTrue(FlagLibrary.getFlag(0));
		assertTrue(FlagLibrary.getFlag(2));
		assertNotNull(GameItemLogic.findItemById(1, -100));
		assertNotNull(GameItemLogic.findItemById(1, -200));
		// The stage reached is 6, the stage the event happened on.
		assertEquals(6, V.gameEngine.getCharacter().getStageReached());
		assertEquals(day + 1, V.gameEngine.getCharacter().getDay());
	}

	@Test
	public void afterTheFirstRoundBackLeavesTheStoryAndTheCreditsEachOnce() {
		host = Host.newGame();
		// A round counter of 2 puts the game past its first round, where Back does leave the story
		// and credits.
		V.gameEngine.getCharacter().setRoundCounter(2);
		runOutOfApOnTheSixthStage();
		// The skip indicator jumps from the event's messages straight to the story.
		host.tap("skipIndicatorId").top(StoryActivity.class);

		host.key(KeyEvent.KEYCODE_BACK).wait(30000);
		// After 30 s the story has closed and the credits are on top.
		assertEquals("TownActivity CreditActivity", host.describe());
		host.key(KeyEvent.KEYCODE_BACK).wait(90000);
		// Back closes the credits and 90 s brings the closing message; skipping it returns to the
		// town alone.
		assertEquals("TownActivity MessageActivity", host.describe());
		host.tap("skipIndicatorId");
		assertEquals("TownActivity", host.describe());
	}

	/**
	 * Into the sixth stage from the town with one AP left: a step onto a plain panel uses it up,
	 * and the next step finds none.
	 */
	private void runOutOfApOnTheSixthStage() {
		V.gameEngine.setCurrentStageIndex(6);
		host.tap("dungeonButton").top(DungeonActivity.class);
		// The party is left with exactly one AP, so one step uses it all up.
		V.gameEngine.getStageStats().getGroupAp().update(1, 10);
		Character party = V.gameEngine.getCharacter();
		// Steps down when a row lies below the party, else up; for example, a party on the last
		// row (row limit minus one) steps up.
		boolean down = party.getRow() + 1 < V.gameEngine.getCurrentStage().getRowLimit();
		// The target panel is converted so that the step lands on a plain panel and nothing but
		// the AP changes.
		V.gameEngine.getCurrentStage().convertTo(party.getCol(), party.getRow() + (down ? 1 : -1), 1);
		int key = down ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP;
		// The walk runs on the game's own thread, so the looper is polled until the party stops
		// before the AP is read.
		host.key(key).until(() -> !party.isMoving());
		assertEquals(0, V.gameEngine.getStageStats().getGroupAp().getValue());
		// The second step, with no AP left, is what starts the event.
		host.key(key);
	}
}
