/*
 * Checks the music setting of the config screen, reached from the title through the host: a saved
 * change survives a reopen, exiting without saving discards it, and with music off no media player
 * is made on the way to the town and the title's player is left stopped.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import game.activity.TitleActivity;
import game.activity.TownActivity;

/** The config screen's settings, saved and put to use. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

	@Test
	public void musicTurnedOffStaysOffWhenReopenedAndTheNextScreensMakeNoPlayer() {
		Host host = Host.launch().tap("configButton");
		CheckBox music = (CheckBox) host.find("allowMusicId");
		assertTrue(music.isChecked());
		music.setChecked(false);
		host.tap("saveConfigButton").tap("exitButton").tap("configButton");
		assertFalse(((CheckBox) host.find("allowMusicId")).isChecked());

		// The create listener goes in only after the reopen, so the title's earlier player is not
		// counted; zero means none of the screens from the title through the new-game choices and
		// messages to the town made one.
		List<ShadowMediaPlayer> created = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
		host.tap("exitButton").tap("startButton").tap("easyButton").tap("okButtonId").readMessages();
		host.top(TownActivity.class);
		assertEquals(0, created.size());
	}

	/** The title's track, paused under the config screen, stays off once music is turned off. */
	@Test
	public void musicTurnedOffStopsTheTrackOfTheScreenBeneath() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Set before launch so the title screen's own player is collected, which the non-empty
		// check below needs.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Host host = Host.launch().tap("configButton");
		((CheckBox) host.find("allowMusicId")).setChecked(false);
		host.tap("saveConfigButton").tap("exitButton").top(TitleActivity.class);
		assertFalse(players.isEmpty());
		assertTrue(players.stream().noneMatch(MediaPlayer::isPlaying));
	}

	@Test
	public void exitLeavesWithoutSaving() {
		Host host = Host.launch().tap("configButton");
		((CheckBox) host.find("allowMusicId")).setChecked(false);
		host.tap("exitButton").tap("configButton");
		assertTrue(((CheckBox) host.find("allowMusicId")).isChecked());
	}
}
