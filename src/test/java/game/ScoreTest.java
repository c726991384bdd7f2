/*
 * Checks the score screen reached at the lite end: each score row with its value and multiplier,
 * the final score, the failed leaderboard post shown as a toast, and ok passing a tenth of the
 * score on as game bonus. The test sets stats on the engine and in PlayStats, queues the end
 * messages, and opens the screen, then compares every row with strings built by row in the same
 * layout the list uses.
 */
package game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import game.activity.MessageActivity;
import game.activity.R;
import game.activity.ScoreActivity;
import game.data.CommunicationLibrary;
import game.message.MessageContainer;
import game.model.PlayStats;
import game.util.ScreenUtil;
import game.util.V;

/** The score screen at the lite end, its leaderboard post and its bonus. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	@Test
	public void theLiteEndScoresTheGameAndOkPassesATenthAsBonus() {
		Host host = Host.newGame();
		Activity town = host.top();
		// Twenty entries of 50 give the exploration value 1000.
		Arrays.fill(PlayStats.expScoreHistory, 0, 20, 50);
		V.gameEngine.getMainPlayer().setLevel(6);
		V.gameEngine.getCharacter().setDay(8);
		// A tenth of 1234 scores 123 by integer division.
		V.gameEngine.getCharacter().setGold(1234);
		PlayStats.forcedReturnTownCount = 1;
		PlayStats.runawayCount = 2;
		// These are read from the engine, as the test leaves them at their new-game values.
		int jobs = V.gameEngine.getUnlockedJobCount();
		int jobLevels = V.gameEngine.getTotalJobLevel(town);
		int abilityLevels = V.gameEngine.getTotalJobAbilityLevel(town);
		// Stage 20 cleared: the way GameEngine.handleFoundExit ends this edition.
		V.gameEngine.setCurrentStageIndex(20);
		// The end messages are queued for the next screen; reading them leads to ScoreActivity.
		V.nextMessageContainer = new MessageContainer(town, 153, true, CommunicationLibrary.getBetaReleaseMessageList(town));
		ScreenUtil.show(130);
		host.settle().readMessages().top(ScoreActivity.class);

		// Easy game: exploration x1, level, jobs, job levels, ability levels and days left x70,
		// a tenth of the gold x1, forced returns and run-aways x-10.
		assertEquals(Arrays.asList(
				row(town, R.string.score_element_exploration, 1000, 1, 1000),
				row(town, R.string.score_element_level, 6, 70, 420),
				row(town, R.string.score_element_unlocked_job, jobs, 70, jobs * 70),
				row(town, R.string.score_element_total_job_level, jobLevels, 70, jobLevels * 70),
				row(town, R.string.score_element_total_job_ability_level, abilityLevels, 70, abilityLevels * 70),
				row(town, R.string.score_element_time, 2, 70, 140),
				row(town, R.string.score_element_gold, 123, 1, 123),
				row(town, R.string.score_element_force_return, 1, -10, -10),
				row(town, R.string.score_element_runaway_count, 2, -10, -20)), rows(host));
		// With the rows above: 1000 + 420 + the three job rows x 70 + 140 + 123 - 10 - 20.
		int score = 1000 + 420 + (jobs + jobLevels + abilityLevels) * 70 + 140 + 123 - 10 - 20;
		assertEquals(town.getString(R.string.screen_label_score, score), host.text("finalScoreTextViewId"));
		// No leaderboard service runs under the test, so the post fails and says so in a toast.
		assertEquals("Error (OpenFeint is not available) posting score.", ShadowToast.getTextOfLatestToast());

		host.tap("okButtonId").top(MessageActivity.class);
		// The bonus is the score divided by 10, rounded down.
		assertEquals(score / 10, V.gameEngine.getGameBonus());
		assertEquals(town.getString(R.string.bonus_element1_0, score / 10), host.text("messageViewId"));
	}

	private static String row(Activity activity, int caption, int value, int multiplier, int points) {
		// Caption with a leading space, value, " X ", multiplier, points with a trailing space, as
		// the row's texts read.
		return Arrays.asList(" " + activity.getString(caption), "" + value, " X ", "" + multiplier, points + " ").toString();
	}

	private static List<String> rows(Host host) {
		ListView list = (ListView) host.find("scoreElementListViewId");
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Fresh views from the adapter, so every row is read, not only those on screen.
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			List<String> texts = new ArrayList<String>();
			for (int j = 0; j < row.getChildCount(); j++) {
				texts.add(((TextView) row.getChildAt(j)).getText().toString());
			}
			rows.add(texts.toString());
		}
		return rows;
	}
}
