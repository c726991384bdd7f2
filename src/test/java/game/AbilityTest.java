/*
 * Each test starts a new game through Host, then drives the screens with keys and taps and reads
 * back the views and the model. Key A opens the ability screen, and rows are found by their text.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.AbilityActivity;
import game.activity.DungeonActivity;
import game.activity.R;
import game.data.BattleAbilityLibrary;
import game.data.JobAbilityLibrary;
import game.model.Player;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;
import game.model.ability.JobAbility;
import game.util.V;

/** The ability screen: the list, an ability's info, locking battle abilities. */
@RunWith(RobolectricTestRunner.class)
public class AbilityTest {

	@Test
	public void inTownTappingAnAbilityShowsItsInfo() {
		// A new game starts in town, and the A key opens the ability screen.
		Host host = Host.newGame().key(KeyEvent.KEYCODE_A);
		host.top(AbilityActivity.class);
		Ability mark = V.gameEngine.getMainPlayer().getAbilityList().get(0);

		// Ability rows show the name after a leading space, so tapText must match that exact text.
		host.tapText(" " + mark.getName());
		assertEquals(mark.getDescription(), host.text("abilityDescriptionTextId"));
	}

	@Test
	public void theGuideUsedFromTheAbilityScreenInTheDungeonShowsTheWayOut() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		JobAbility guide = JobAbilityLibrary.getJobAbility(host.top(), 130);
		// The familiarity is raised by its next value before the ability is added to the player.
		guide.getFamiliarity().increase(guide.getFamiliarity().getNextValue());
		player.addAbility(guide);
		host.tap("dungeonButton").top(DungeonActivity.class);
		// The charge count is read before use so the check below can expect exactly one charge
		// spent.
		int uses = player.getFieldAbility(130).getCount().getValue();

		host.key(KeyEvent.KEYCODE_A).tapText(" " + guide.getName());
		// describe lists the open screens from bottom to top, so the guide arrow screen opened
		// from the dungeon with the ability screen gone.
		assertEquals("TownActivity DungeonActivity GuideArrowActivity", host.describe());
		assertEquals(uses - 1, player.getFieldAbility(130).getCount().getValue());
	}

	@Test
	public void lockingTakesAFreeSlotAndTappingAgainUnlocks() {
		Host host = Host.newGame();
		Player player = V.gameEngine.getMainPlayer();
		// A technique of 8 gives one lock on the easy level.
		player.getBaseStatsAt(3).increaseBaseValue(3);
		BattleAbility first = BattleAbilityLibrary.getBattleAbility(host.top(), 20);
		BattleAbility second = BattleAbilityLibrary.getBattleAbility(host.top(), 30);
		player.addAbility(first);
		player.addAbility(second);
		Activity screen = host.key(KeyEvent.KEYCODE_A).tap("lockBattleAbilityButtonId").top();

		host.tapText(" " + first.getName());
		assertTrue(first.isLocked());
		// The label reads locks used out of the maximum, here "1/1".
		assertEquals(screen.getString(R.string.screen_label_battle_ability_lock, "1/1"), host.text("maxBattleAbilityCountId"));
		host.tapText(" " + second.getName());
		// With the only slot taken, tapping a second ability leaves it unlocked.
		assertFalse(second.isLocked());
		host.tapText(" " + first.getName());
		assertFalse(first.isLocked());
		// Unlocking frees the slot again, so the count drops back to "0/1".
		assertEquals(screen.getString(R.string.screen_label_battle_ability_lock, "0/1"), host.text("maxBattleAbilityCountId"));
	}
}
