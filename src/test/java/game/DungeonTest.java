/*
 * Plays the dungeon through the host as a user would: enters from a fresh town, rewrites a panel
 * next to the party with nextTo, presses a direction key and waits until the party stops, then
 * checks the screen that opens, the AP count and the panel left behind. The helpers share the host
 * field, so learn must run before dungeon when a test needs an ability: learn starts a new game
 * and dungeon reuses that host instead of making another. Game state is read and changed through
 * the static V.gameEngine, and marked trap and box buttons are found by the drawable resource they
 * were built from.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.BattleActivity;
import game.activity.DungeonActivity;
import game.activity.MessageActivity;
import game.activity.R;
import game.activity.StageClearActivity;
import game.activity.TownActivity;
import game.activity.TrapActivity;
import game.activity.TreasureActivity;
import game.data.FieldAbilityLibrary;
import game.dungeon.FirstDungeon;
import game.data.ItemLibrary;
import game.data.JobAbilityLibrary;
import game.logic.AbilityLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.model.Character;
import game.model.EquipSlot;
import game.model.Player;
import game.model.ability.FieldAbility;
import game.model.ability.JobAbility;
import game.model.cursor.BasicCursor;
import game.model.item.Item;
import game.stage.BasicStage;
import game.util.GConf;
import game.util.V;
import game.view.ScrollableTileView;

/** The dungeon, walked as a player walks it from the town. */
@RunWith(RobolectricTestRunner.class)
public class DungeonTest {

	/**
	 * Each row is a key code, then the row and column offset it stands for; nextTo tries them in
	 * this order, so the panel goes below the party whenever that cell is on the stage and is not
	 * the exit.
	 */
	private static final int[][] MOVES = {
		{KeyEvent.KEYCODE_DPAD_DOWN, 1, 0}, {KeyEvent.KEYCODE_DPAD_UP, -1, 0},
		{KeyEvent.KEYCODE_DPAD_RIGHT, 0, 1}, {KeyEvent.KEYCODE_DPAD_LEFT, 0, -1}};

	/**
	 * Set by town and shared by the helpers; it stays null until a test's first town or learn
	 * call.
	 */
	private Host host;

	@Test
	public void aStageWalkedToItsExitIsClearedAndTheNextStageLoads() {
		town().tap("dungeonButton");
		host.top(DungeonActivity.class);
		assertEquals("Stage: B0 (5 x 5)", host.text("stageTextViewId"));

		// A path of plain panels from the party down or up to the exit's row, then across to it.
		BasicStage stage = V.gameEngine.getCurrentStage();
		Character party = V.gameEngine.getCharacter();
		List<Integer> keys = new ArrayList<>();
		int row = party.getRow();
		int col = party.getCol();
		// Moves vertically first, one cell per key; e.g. from (0, 0) to an exit at (2, 1) the keys
		// are DOWN, DOWN, RIGHT and cells (1, 0) and (2, 0) become plain panels, so the walk meets
		// nothing but plain ground.
		while (row != stage.exitRow || col != stage.exitCol) {
			if (row != stage.exitRow) {
				keys.add(row < stage.exitRow ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
				row += row < stage.exitRow ? 1 : -1;
			} else {
				keys.add(col < stage.exitCol ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
				col += col < stage.exitCol ? 1 : -1;
			}
			// The exit cell itself is not converted, so the last key lands on the exit.
			if (row != stage.exitRow || col != stage.exitCol) {
				stage.convertTo(col, row, 1);
			}
		}

		// Every key but the last lands on a plain, newly visited panel, which must cost exactly
		// one AP and refresh the AP label.
		for (int i = 0; i < keys.size() - 1; i++) {
			int ap = ap();
			step(keys.get(i));
			assertTrue(stage.hasVisisted(party.getRow(), party.getCol()));
			assertEquals(ap - 1, ap());
			assertEquals("AP: " + V.gameEngine.getStageStats().getGroupAp().getData(), host.text("apTextViewId"));
		}
		step(keys.get(keys.size() - 1));

		StageClearActivity clear = host.top(StageClearActivity.class);
		assertEquals(clear.getString(R.string.screen_label_stage_clear_message, 0), host.text("stageClearTextId"));
		// Explored count is the panels visited before the exit over the 5 x 5 stage's 25 cells;
		// the example above would read "  2/25".
		assertEquals("  " + (keys.size() - 1) + "/25", host.text("totalExploredTextId"));
		assertTrue(host.find("nextStageButtonId").isShown());
		host.tap("heyzapCheckButtonId");

		host.tap("nextStageButtonId");
		host.top(DungeonActivity.class);
		assertEquals(1, V.gameEngine.getCurrentStageIndex());
		assertEquals("Stage: B1 (9 x 9)", host.text("stageTextViewId"));
		assertEquals(9, V.gameEngine.getCurrentStage().getRowLimit());
	}

	@Test
	public void aTrapPanelOpensTheTrapScreenAndTheDevilPickedThereGoesOff() {
		// The alarm ability marks the devil among the traps on the left.
		learn(5);
		dungeon(1);
		// move holds the key toward the trap, then the trap's row and column.
		int[] move = nextTo(2);
		int ap = ap();
		step(move[0]);
		host.top(TrapActivity.class);
		assertEquals(ap - 1, ap());

		// Party state is read before the devil is picked, so a changed sum shows the trap went
		// off; the text ending in three exclamation marks is the same sign on screen.
		int party = partyState();
		host.tap("leftTrapId/" + devil());
		assertTrue(host.text("trapTextId").endsWith("!!!"));
		assertNotEquals(party, partyState());

		// Touching the trap text closes the screen; the trap's cell then reads 1, the plain panel
		// the walking test lays down.
		host.touch("trapTextId", 1, 1);
		host.top(DungeonActivity.class);
		assertEquals(1, V.gameEngine.getCurrentStage().getStageToDraw(move[1], move[2]));
	}

	@Test
	public void aTrapThatWentOffEndsAtTheNextTapWithoutGoingOffAgain() {
		learn(5);
		dungeon(1);
		step(nextTo(2)[0]);
		host.top(TrapActivity.class);
		int devil = devil();
		host.tap("leftTrapId/" + devil);
		// Read after the trap went off, so the second tap is compared against the already-hurt
		// party and must change nothing.
		int party = partyState();

		host.tap("leftTrapId/" + devil);
		assertEquals(party, partyState());
		host.top(DungeonActivity.class);
	}

	/** The left trap that the alarm ability marks as the devil. */
	private int devil() {
		ViewGroup left = (ViewGroup) host.find("leftTrapId");
		int devil = 0;
		// Counts left buttons until one built from the fatal background; it relies on learn(5)
		// having run so that one is marked.
		while (shadowOf(((ImageButton) left.getChildAt(devil)).getDrawable()).getCreatedFromResId() != R.drawable.button_background_fatal) {
			devil++;
		}
		return devil;
	}

	@Test
	public void aTreasurePanelOpensTheBoxGridAndABoxGivesItsItem() {
		// The appraise ability marks the boxes holding a trap or a monster.
		learn(8);
		dungeon(1);
		int[] move = nextTo(4);
		step(move[0]);
		host.top(TreasureActivity.class);
		ViewGroup grid = (ViewGroup) host.find("treasureGridId");
		assertTrue(grid.getChildCount() >= 3);

		int box = 0;
		// Skips boxes marked fatal, leaving the first box that holds neither a trap nor a monster.
		while (shadowOf(grid.getChildAt(box).getBackground()).getCreatedFromResId() == R.drawable.button_background_fatal) {
			box++;
		}
		host.tap("treasureGridId/" + box).top(MessageActivity.class);
		// The first tap moves the message on to the found text that the loop below matches against
		// the inventory.
		host.tap("messageViewId");
		String found = host.text("messageViewId");
		boolean inInventory = false;
		for (Item item : V.gameEngine.getMainPlayer().getItemList()) {
			// Any held item whose "Found ...!" text equals the message counts; the message doubles
			// as the assertion's failure text.
			inInventory |= found.equals("Found " + item.getName() + "!");
		}
		assertTrue(found, inInventory);
		host.tap("messageViewId");
		host.top(DungeonActivity.class);
		assertEquals(1, V.gameEngine.getCurrentStage().getStageToDraw(move[1], move[2]));
	}

	@Test
	public void aRecoveryPanelTouchedOnTheStageHealsTheParty() {
		dungeon(1);
		Player player = V.gameEngine.getMainPlayer();
		player.getHp().setValue(1);
		int[] move = nextTo(6);
		// The touch point is the centre of the target tile: margin, plus column or row times tile
		// size, plus the scroll offset, plus half a tile.
		host.touch("scrollableTileViewId", GConf.LEFT_MERGIN + move[2] * GConf.TILESIZE + V.gameEngine.calculateOffSetX() + GConf.TILESIZE / 2,
				GConf.TOP_MERGIN + move[1] * GConf.TILESIZE + V.gameEngine.calculateOffsetY() + GConf.TILESIZE / 2);
		host.until(() -> !V.gameEngine.getCharacter().isMoving());
		assertEquals(move[1], V.gameEngine.getCharacter().getRow());
		assertEquals(move[2], V.gameEngine.getCharacter().getCol());
		host.top(DungeonActivity.class);
		// Healing is a percentage of max HP with integer division, added to the 1 HP set above;
		// e.g. max 50 at a 20% rate gives 1 + 50 * 20 / 100 = 11.
		assertEquals(1 + player.getHp().getMax() * GameLevelLogic.getHPRecoveryRate(AbilityLogic.getEnhanceLevel(player)) / 100, player.getHp().getValue());
		assertEquals(1, V.gameEngine.getCurrentStage().getStageToDraw(move[1], move[2]));
	}

	@Test
	public void anApPanelGivesBackMoreApThanTheStepCosts() {
		dungeon(1);
		int ap = ap();
		int[] move = nextTo(5);
		step(move[0]);
		// AP after the step lies between the old value and two more, so the panel gives back at
		// least the one AP the step spent.
		assertTrue(ap() >= ap && ap() <= ap + 2);
		assertEquals(1, V.gameEngine.getCurrentStage().getStageToDraw(move[1], move[2]));
		assertEquals("AP: " + V.gameEngine.getStageStats().getGroupAp().getData(), host.text("apTextViewId"));
	}

	@Test
	public void aMonsterPanelStartsABattle() {
		dungeon(1);
		step(nextTo(3)[0]);
		host.top(BattleActivity.class);
		assertEquals(1, V.state);
	}

	@Test
	public void aWallAndTheStagesEdgeStopTheParty() {
		dungeon(1);
		Character party = V.gameEngine.getCharacter();
		int[] wall = nextTo(-20);
		int row = party.getRow();
		int col = party.getCol();
		int ap = ap();
		// Stepping into the wall leaves the party's row and column unchanged and the wall panel in
		// place.
		step(wall[0]);
		assertEquals(row, party.getRow());
		assertEquals(col, party.getCol());
		assertEquals(-20, V.gameEngine.getStageToDraw(wall[1], wall[2]));

		// Moved straight to row 0, the up key would leave the stage; the party stays and, as with
		// the wall, no AP is spent.
		party.updateLocation(0, col);
		step(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0, party.getRow());
		assertEquals(col, party.getCol());
		assertEquals(ap, ap());
	}

	@Test
	public void theExitOfStageTwentyEndsTheLiteEditionInsteadOfClearingTheStage() {
		dungeon(20);
		// On stage index 20 the exit panel shows the end message instead of the clear screen, and
		// the host's description must not list the clear activity.
		step(nextTo(100)[0]);
		MessageActivity message = host.top(MessageActivity.class);
		assertEquals(message.getString(R.string.beta1_0), host.text("messageViewId"));
		assertFalse(host.describe().contains("StageClearActivity"));
	}

	/** A stage's monsters grow with its place in its level, from 1 on the level's first stage. */
	@Test
	public void aStagesMonstersGrowWithItsPlaceInItsLevel() {
		// Stage 6 is the sixth of its level, 7 and 16 each start a level at 1, and 15 is the ninth
		// of the level starting at 7.
		FirstDungeon dungeon = new FirstDungeon("First Dungeon", 50);
		assertEquals(6, dungeon.getRemainder(6));
		assertEquals(1, dungeon.getRemainder(7));
		assertEquals(9, dungeon.getRemainder(15));
		assertEquals(1, dungeon.getRemainder(16));
	}

	/** A field ability that picks a tile puts the cursor on the stage. */
	@Test
	public void theDetectCursorMovesDetectsATileAndCancels() {
		learn(60);
		dungeon(1);
		Character party = V.gameEngine.getCharacter();
		FieldAbility detect = V.gameEngine.getMainPlayer().getFieldAbility(60);
		int uses = detect.getCount().getValue();
		int[] move = nextTo(2);
		ScrollableTileView tiles = (ScrollableTileView) host.find("scrollableTileViewId");

		// Clicking the detect button and settling puts a convert cursor on the party's own cell.
		detectButton().performClick();
		host.settle();
		BasicCursor cursor = tiles.getCursor();
		assertNotNull(cursor);
		assertEquals(R.drawable.cursor_ability_convert, cursor.getCursorImageId());
		assertEquals(party.getRow(), cursor.getRow());
		assertEquals(party.getCol(), cursor.getCol());

		// The party's own panel is visited, so detecting there does nothing and the cursor stays.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(cursor, tiles.getCursor());
		assertEquals(uses, detect.getCount().getValue());

		host.key(move[0]);
		assertEquals(move[1], cursor.getRow());
		assertEquals(move[2], cursor.getCol());
		assertFalse(party.isMoving());
		// Confirming on the trap's cell drops the cursor, turns the cell into the detected form of
		// panel 2 and spends one use.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertNull(tiles.getCursor());
		assertEquals(GameLevelLogic.getDetectedPanel(2), V.gameEngine.getStageToDraw(move[1], move[2]));
		assertEquals(uses - 1, detect.getCount().getValue());

		detectButton().performClick();
		host.settle();
		assertNotNull(tiles.getCursor());
		// Back cancels the cursor without spending a use and leaves the dungeon screen on top.
		host.key(KeyEvent.KEYCODE_BACK);
		assertNull(tiles.getCursor());
		assertEquals(uses - 1, detect.getCount().getValue());
		host.top(DungeonActivity.class);
	}

	/** A shortcut on the helper's item page uses the held item it shows, also one found after the first ran out. */
	@Test
	public void anItemShortcutUsesTheHeldItemItShows() {
		dungeon(1);
		Player player = V.gameEngine.getMainPlayer();
		// Page 2 of the helper view is its item page; tapping the shortcut five times at 1 HP
		// spends the potions the new game held, as the next check shows.
		host.tap("helperViewContainerId/2");
		for (int i = 0; i < 5; i++) {
			player.getHp().setValue(1);
			host.tap("helperViewContainerId/1/1/0");
		}
		assertFalse(GameItemLogic.hasItem(1, 1));
		// A potion found in a box; the item page shows it when the pages are turned.
		GameItemLogic.addItemToInventory(ItemLibrary.getItem(host.top(), 1, 1));
		host.tap("helperViewContainerId/0").tap("helperViewContainerId/2");
		// The shortcut must be enabled again, heal from 1 HP, use up this single potion and show a
		// count of 0.
		assertTrue(host.find("helperViewContainerId/1/1/0").isEnabled());
		player.getHp().setValue(1);
		host.tap("helperViewContainerId/1/1/0");
		assertTrue(player.getHp().getValue() > 1);
		assertFalse(GameItemLogic.hasItem(1, 1));
		assertEquals("0", ((TextView) host.find("helperViewContainerId/1/1/1")).getText().toString());
	}

	private Host town() {
		// Starts a new game and stores its host in the field, replacing any earlier one.
		host = Host.newGame();
		host.top(TownActivity.class);
		return host;
	}

	/** From the town into this stage of the dungeon. */
	private void dungeon(int stageIndex) {
		// A host made by learn is kept so the ability it added survives into the dungeon;
		// otherwise a fresh town is made.
		if (host == null) {
			town();
		}
		V.gameEngine.setCurrentStageIndex(stageIndex);
		host.tap("dungeonButton").top(DungeonActivity.class);
	}

	/** Gives the main player a job ability at familiarity level 1; done in the town. */
	private void learn(int abilityId) {
		town();
		Player player = V.gameEngine.getMainPlayer();
		JobAbility ability = JobAbilityLibrary.getJobAbility(host.top(), abilityId);
		// Familiarity is zeroed and raised by exactly its next threshold, so it stands at level 1
		// whatever value the library gave it.
		ability.getFamiliarity().setValue(0);
		ability.getFamiliarity().increase(ability.getFamiliarity().getNextValue());
		player.getAbilityList().add(ability);
		player.setFieldAbilityList(null);
	}

	/** Puts this panel, hidden, next to the party; returns the key that steps onto it, and its row and col. */
	static int[] nextTo(int panel) {
		Character party = V.gameEngine.getCharacter();
		BasicStage stage = V.gameEngine.getCurrentStage();
		for (int[] move : MOVES) {
			int row = party.getRow() + move[1];
			int col = party.getCol() + move[2];
			// A neighbour must be inside the stage and not the exit, so the exit is never
			// overwritten; with no such neighbour the test fails with an assertion error.
			if (row >= 0 && row < stage.getRowLimit() && col >= 0 && col < stage.getColLimit()
					&& (row != stage.exitRow || col != stage.exitCol)) {
				stage.convertTo(col, row, panel);
				return new int[] {move[0], row, col};
			}
		}
		throw new AssertionError("The party has no neighbour");
	}

	/** Presses a direction key and lets the game loop carry the party until it stands still. */
	private void step(int keyCode) {
		host.key(keyCode);
		host.until(() -> !V.gameEngine.getCharacter().isMoving());
	}

	private int ap() {
		// The AP value; the AP label is compared against getData instead.
		return V.gameEngine.getStageStats().getGroupAp().getValue();
	}

	/** HP, statuses and equipment durability of the party in one number. */
	private int partyState() {
		// HP counts 1000 per point, each status 100000, durability 1 per point; tests only compare
		// two sums for equality.
		int state = 0;
		for (Player player : V.gameEngine.getPlayerList()) {
			state += player.getHp().getValue() * 1000;
			state += player.getStatusMap() == null ? 0 : player.getStatusMap().size() * 100000;
			for (EquipSlot slot : player.getEquipSlotList()) {
				state += slot.getEquipItem() == null ? 0 : slot.getEquipItem().getRemaining();
			}
		}
		return state;
	}

	/** The detect button among the field ability buttons of the helper view. */
	private View detectButton() {
		// The button's index is the position of ability 60 in the library's list for the main
		// player; this relies on the helper's image buttons coming in that same order.
		List<FieldAbility> abilities = FieldAbilityLibrary.getFieldAbilityList(V.gameEngine.getMainPlayer());
		int index = 0;
		while (abilities.get(index).getAbilityId() != 60) {
			index++;
		}
		List<View> buttons = new ArrayList<>();
		collectImageButtons(host.find("helperViewContainerId"), buttons);
		return buttons.get(index);
	}

	private static void collectImageButtons(View view, List<View> buttons) {
		// Depth-first with children in index order, so buttons are listed in layout order.
		if (view instanceof ImageButton) {
			buttons.add(view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectImageButtons(((ViewGroup) view).getChildAt(i), buttons);
			}
		}
	}
}
