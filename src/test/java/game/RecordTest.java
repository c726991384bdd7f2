/*
 * Drives the game through the Host helper under Robolectric to check saving at the church, adding
 * notes to records, loading from the title, and the backup made on returning to town. Each test
 * sets game state through the static V.gameEngine, taps views by their id names and reads the
 * screens back. Loads are checked from a freshly launched title, so they see only what reached the
 * save files, in the files dir or on external storage. The config tests first turn one box off
 * through newGameWithConfigOff. The row helper reduces a record row to its texts plus latest and
 * note marks, so a whole row is compared as one string.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.AddRecordNoteActivity;
import game.activity.R;
import game.activity.RecordActivity;
import game.activity.SelectGameLevelActivity;
import game.activity.TownActivity;
import game.data.FlagLibrary;
import game.data.ItemLibrary;
import game.logic.GameItemLogic;
import game.model.PlayStats;
import game.model.Player;
import game.model.item.Item;
import game.persist.PersistUtil;
import game.persist.RecordSummary;
import game.util.V;
import game.view.RecordListView;

/** Saving at the church, notes, loading from the title, and the backups. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

	@Test
	public void aGameSavedAtTheChurchWithANoteComesBackOnAFreshStart() {
		Host host = Host.newGame();
		V.gameEngine.getCharacter().setDay(12);
		V.gameEngine.getCharacter().setGold(345);
		V.gameEngine.getMainPlayer().setLevel(4);
		// Adds an item so the loaded inventory is compared on more than the starting items.
		GameItemLogic.addItemToInventory(ItemLibrary.getItem(host.top(), 2, 3));
		// The church shows its messages first; readMessages passes them before RecordActivity is
		// on top.
		host.tap("churchButton").readMessages().top(RecordActivity.class);
		// Save as new writes the first record as "0savefile.txt" in the files dir and goes back to
		// town, as the next two asserts check.
		host.tap("saveAsNewButtonId");
		assertEquals("TownActivity", host.describe());
		assertTrue(new File(host.top().getFilesDir(), "0savefile.txt").exists());
		// Taken after the save, so the load is compared with exactly what was written.
		List<String> items = itemNames(V.gameEngine.getMainPlayer());

		// Holding a row's text, rather than tapping it, opens the note editor for that record.
		host.tap("churchButton").readMessages().holdText(" 1. ").top(AddRecordNoteActivity.class);
		((EditText) host.find("recordNoteId")).setText("before the boss");
		host.tap("saveButtonId").top(RecordActivity.class);

		// A newly launched title loads from the stored files, not from the state still in memory.
		host = Host.launch().tap("loadButton");
		RecordListView list = (RecordListView) host.find("recordListId");
		assertEquals(1, list.getCount());
		// The row holds index, round, record counter in brackets, level and stage; " latest" marks
		// the last record saved and " note" that the record has a note.
		assertEquals("[ 1. ,  R1 , [1],  Lv: 4 ,  Stage: 0] latest note", row(host, 0));
		assertEquals("before the boss", list.getRecordSummaryAt(0).getNote());
		// Tapping the row loads the record and opens the town with the saved day and gold.
		host.tapText(" 1. ");
		Activity town = host.top(TownActivity.class);
		assertEquals("TownActivity", host.describe());
		assertEquals(town.getString(R.string.screen_label_day, 12), host.text("dayTextViewId"));
		assertEquals(town.getString(R.string.screen_label_gold, 345), host.text("goldTextViewId"));
		assertEquals(1, V.gameEngine.getPlayerCount());
		assertEquals(4, V.gameEngine.getMainPlayer().getLevel());
		assertEquals(items, itemNames(V.gameEngine.getMainPlayer()));
	}

	@Test
	public void twoRecordsAreToldApartAndOverwritingOneAsksFirstAndKeepsItsNote() {
		Host host = Host.newGame();
		// The first save, at level 1, gets counter [1]; the second, at level 3, gets [2] and
		// becomes the latest.
		host.tap("churchButton").readMessages().tap("saveAsNewButtonId");
		V.gameEngine.getMainPlayer().setLevel(3);
		host.tap("churchButton").readMessages().tap("saveAsNewButtonId");
		host.tap("churchButton").readMessages();
		assertEquals("[ 1. ,  R1 , [1],  Lv: 1 ,  Stage: 0]", row(host, 0));
		assertEquals("[ 2. ,  R1 , [2],  Lv: 3 ,  Stage: 0] latest", row(host, 1));

		host.holdText(" 1. ");
		((EditText) host.find("recordNoteId")).setText("first");
		host.tap("saveButtonId");
		V.gameEngine.getMainPlayer().setLevel(5);
		// With the confirm box on, tapping an existing record asks before overwriting it.
		host.tapText(" 1. ");
		assertEquals(host.top().getString(R.string.dialog_message_confirm_overwrite_record), host.text("messageTextId"));
		host.tap("okButtonId");
		assertEquals("TownActivity", host.describe());

		host.tap("churchButton").readMessages();
		// Overwriting raises the counter to [3], takes level 5 and the latest mark, and keeps the
		// note saved before.
		assertEquals("[ 1. ,  R1 , [3],  Lv: 5 ,  Stage: 0] latest note", row(host, 0));
		assertEquals("first", ((RecordListView) host.find("recordListId")).getRecordSummaryAt(0).getNote());
	}

	@Test
	public void returningToTownWritesTheBackupThatTheTitleLoads() {
		Host host = Host.newGame();
		V.gameEngine.getCharacter().setGold(999);
		// The gold is set before the return so the backup carries 999.
		returnToTown(host);
		host = Host.launch().tap("loadButton");
		// The backup button shows only when a backup was written; the next test sees it GONE.
		assertEquals(View.VISIBLE, host.find("loadLatestStageClearDataButtonId").getVisibility());
		host.tap("loadLatestStageClearDataButtonId");
		assertEquals("TownActivity", host.describe());
		assertEquals(host.top().getString(R.string.screen_label_gold, 999), host.text("goldTextViewId"));
	}

	@Test
	public void withTheReturnBackupTurnedOffInConfigNoBackupIsWritten() {
		Host host = newGameWithConfigOff("autoBackupWhenReturnTownId");
		returnToTown(host);
		host = Host.launch().tap("loadButton");
		assertEquals(View.GONE, host.find("loadLatestStageClearDataButtonId").getVisibility());
	}

	@Test
	public void withOverwriteConfirmationOffInConfigARecordIsOverwrittenWithoutAsking() {
		Host host = newGameWithConfigOff("confirmOnOverwriteRecordId");
		host.tap("churchButton").readMessages().tap("saveAsNewButtonId");
		V.gameEngine.getMainPlayer().setLevel(2);
		host.tap("churchButton").readMessages().tapText(" 1. ");
		// No confirm dialog: the tap overwrites and goes straight back to town.
		assertNull(host.dialog());
		assertEquals("TownActivity", host.describe());
		host.tap("churchButton").readMessages();
		assertEquals("[ 1. ,  R1 , [2],  Lv: 2 ,  Stage: 0] latest", row(host, 0));
	}

	@Test
	public void loadingWithNoRecordShowsAnEmptyListAndBackReturnsToTheTitle() {
		Host host = Host.launch().tap("loadButton");
		host.top(RecordActivity.class);
		assertEquals(0, ((RecordListView) host.find("recordListId")).getCount());
		// Opened from the title, the screen can only load, so Save as new is hidden.
		assertEquals(View.GONE, host.find("saveAsNewButtonId").getVisibility());
		assertEquals(View.GONE, host.find("loadLatestStageClearDataButtonId").getVisibility());
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("TitleActivity", host.describe());
		// The start button still works, so back left a working title.
		host.tap("startButton").top(SelectGameLevelActivity.class);
	}

	@Test
	public void aRecordRoundTripsThroughPersistUtil() {
		Host host = Host.newGame();
		Activity town = host.top();
		V.gameEngine.getCharacter().setGold(4321);
		V.gameEngine.getCharacter().setStageReached(7);
		V.gameEngine.getMainPlayer().setExp(55);
		V.gameEngine.getDevilHelp().setTotalStep(88);
		FlagLibrary.setFlag(13, true);
		// PlayStats is static and not part of the engine, yet it goes through the save too.
		PlayStats.runawayCount = 6;
		// Arguments in the order index, level, stage reached, record counter, round counter, as
		// the assert below reads them back.
		RecordSummary summary = new RecordSummary(2, 9, 7, 4, 1);
		summary.setNote("line one\nline two");
		RecordSummary blank = new RecordSummary(3, 1, 1, 1, 1);
		// A note of only spaces comes back as null.
		blank.setNote("  ");
		// Game state goes to slot 2 and the summaries to their own list; loadAll needs the slot
		// and the version read from the summary.
		PersistUtil.persistAll(town, 2);
		PersistUtil.persistRecordSummaryList(town, Arrays.asList(summary, blank));

		// Zeroing everything first proves the values checked below came from the files.
		V.gameEngine.getCharacter().setGold(0);
		V.gameEngine.getCharacter().setStageReached(0);
		V.gameEngine.getMainPlayer().setExp(0);
		V.gameEngine.getDevilHelp().setTotalStep(0);
		FlagLibrary.setFlag(13, false);
		PlayStats.runawayCount = 0;
		RecordSummary loaded = PersistUtil.loadRecordSummaryList(town).get(0);
		PersistUtil.loadAll(town, 2, loaded.getVersion());

		assertEquals(4321, V.gameEngine.getGold());
		assertEquals(7, V.gameEngine.getCharacter().getStageReached());
		assertEquals(55, V.gameEngine.getMainPlayer().getExp());
		assertEquals(88, V.gameEngine.getDevilHelp().getTotalStep());
		assertTrue(FlagLibrary.getFlag(13));
		assertEquals(6, PlayStats.runawayCount);
		assertEquals(6, loaded.getVersion());
		assertEquals(Arrays.asList(2, 9, 7, 4, 1), Arrays.asList(loaded.getIndex(), loaded.getLevel(),
				loaded.getStageReached(), loaded.getRecordCounter(), loaded.getRoundCounter()));
		// The newline in the note is stored and read back as a space.
		assertEquals("line one line two", loaded.getNote());
		assertNull(PersistUtil.loadRecordSummaryList(town).get(1).getNote());
	}

	@Test
	public void withSaveDataOnDeviceOffRecordsGoToExternalStorage() {
		Host host = newGameWithConfigOff("saveDataOnDeviceId");
		V.gameEngine.getCharacter().setGold(777);
		host.tap("churchButton").readMessages().tap("saveAsNewButtonId");
		// The game's own folder is the one folder on the external storage.
		File external = Environment.getExternalStorageDirectory().listFiles()[0];
		// The save file is only in the external folder, not in the files dir.
		assertTrue(new File(external, "0savefile.txt").exists());
		assertFalse(new File(host.top().getFilesDir(), "0savefile.txt").exists());

		// Loading from the title reads the external file back.
		host = Host.launch().tap("loadButton").tapText(" 1. ");
		assertEquals(host.top().getString(R.string.screen_label_gold, 777), host.text("goldTextViewId"));
	}

	/** Turns one config box off from the title, saves, and plays a new game to the town. */
	private static Host newGameWithConfigOff(String box) {
		// saveConfigButton keeps the unchecked box before the new game starts.
		Host host = Host.launch().tap("configButton");
		((CheckBox) host.find(box)).setChecked(false);
		return host.tap("saveConfigButton").tap("exitButton").tap("startButton").tap("easyButton").tap("okButtonId")
				.readMessages();
	}

	/** From the town into the dungeon, and back by the toolbar's return button. */
	private static void returnToTown(Host host) {
		// Back on the dungeon screen brings up the toolbar; its slot 0 asks to return to town and
		// ok confirms, which writes the backup when its box is on.
		host.tap("dungeonButton").key(KeyEvent.KEYCODE_BACK).tap("screenToolbarID/0").tap("okButtonId");
		assertEquals("TownActivity", host.describe());
	}

	/** The texts of a record row, then its latest and note marks where it shows them. */
	private static String row(Host host, int position) {
		RecordListView list = (RecordListView) host.find("recordListId");
		// Builds each row fresh from the adapter, so a position works whether or not it is on
		// screen.
		ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < row.getChildCount(); i++) {
			if (row.getChildAt(i) instanceof TextView) {
				texts.add(((TextView) row.getChildAt(i)).getText().toString());
			}
		}
		// The list's toString gives the texts bracketed and comma separated; a background on the
		// first child marks the latest record, on the second a note.
		return texts + (row.getChildAt(0).getBackground() != null ? " latest" : "")
				+ (row.getChildAt(1).getBackground() != null ? " note" : "");
	}

	private static List<String> itemNames(Player player) {
		List<String> names = new ArrayList<String>();
		for (Item item : player.getItemList()) {
			// The remaining count is part of each entry, so stack sizes are compared too.
			names.add(item.getName() + " x" + item.getRemaining());
		}
		// Items come back before equipment, as the record stores them.
		Collections.sort(names);
		return names;
	}
}
