/*
 * Checks buying at the shop: the total, the gold paid, the held count per row, and the limits set
 * by gold and by capacity. Each test opens the shop from a new game with 300 G, clicks a row's ">"
 * through increase, then Buy. The row helper finds a row by item name among the list's children;
 * child 4 is the count to buy, 5 the ">" and 6 the held count.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.ItemActivity;
import game.activity.ShopActivity;
import game.activity.TownActivity;
import game.util.V;
import game.view.ShopItemView;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void buyingTwoPotionsTakesTheirPriceAndAddsThem() {
		Host host = toShop();
		// A new game opens the shop with 300 G.
		assertEquals("300 G", host.text("goldId"));
		// The potion filter leaves only the potion in the list.
		host.tap("listFilterToolbarId/1");
		ListView list = (ListView) host.find("shopListId");
		assertEquals(1, list.getChildCount());

		// Potions cost 50 each, so two make a total of 100.
		increase(host, "Potion", 2);
		assertEquals("Total: 100", host.text("totalChargeId"));
		host.tap("buyButtonId");

		assertEquals("200 G", host.text("goldId"));
		assertEquals("Total: 0", host.text("totalChargeId"));
		// Five potions were held before, seven after the buy.
		assertEquals("  (7)", ((TextView) row(host, "Potion").getChildAt(6)).getText().toString());
		host.tap("exitButtonId");
		host.top(TownActivity.class);
		// The town shows the gold left after the purchase.
		assertEquals("200 G", host.text("goldTextViewId"));
		// The item screen, from the town's toolbar, holds them.
		host.tap("screenToolbarID/2").top(ItemActivity.class);
		assertTrue(host.visibleTexts().containsAll(Arrays.asList("Potion", " 7")));
	}

	@Test
	public void aSecondBuyInOneVisitAddsWhatItPaysFor() {
		Host host = toShop();
		// Bombs cost 80: one, then two more, take 240 of the 300 G.
		increase(host, "Bomb", 1);
		host.tap("buyButtonId");
		increase(host, "Bomb", 2);
		host.tap("buyButtonId");
		assertEquals("60 G", host.text("goldId"));
		// The held count shows all three bombs from the two buys.
		assertEquals("  (3)", ((TextView) row(host, "Bomb").getChildAt(6)).getText().toString());
	}

	@Test
	public void aBombOverTheGoldIsRefused() {
		Host host = toShop();
		increase(host, "Bomb", 4);
		// 300 G buys three bombs of 80 G; the fourth is not counted.
		assertEquals("3", ((TextView) row(host, "Bomb").getChildAt(4)).getText().toString());
		assertEquals("Total: 240", host.text("totalChargeId"));
		host.tap("buyButtonId");
		// Only the three counted bombs are paid for: 300 - 240 = 60.
		assertEquals("60 G", host.text("goldId"));
	}

	@Test
	public void aBombOverTheCapacityIsRefused() {
		Host host = toShop();
		// Extra gold makes the capacity, not the gold, the limit.
		V.gameEngine.increaseGold(1000);
		increase(host, "Bomb", 5);
		// Four bombs of weight 10 fill the 40 left of the capacity; the fifth is not counted.
		assertEquals("4", ((TextView) row(host, "Bomb").getChildAt(4)).getText().toString());
		assertEquals("Capacity: 100/100", host.text("capacityTextId"));
		assertEquals("Total: 320", host.text("totalChargeId"));
	}

	/** The rows a filter change builds anew are zeroed by Buy too. */
	@Test
	public void buyAfterAFilterChangeZeroesTheRowsOnScreen() {
		Host host = toShop();
		increase(host, "Potion", 1);
		increase(host, "Bomb", 1);
		// Switching the filter away and back rebuilds the rows before Buy: 50 + 80 = 130 paid.
		host.tap("listFilterToolbarId/1").tap("listFilterToolbarId/0").tap("buyButtonId");
		assertEquals("170 G", host.text("goldId"));
		// The rebuilt bomb row was zeroed too.
		assertEquals("0", ((TextView) row(host, "Bomb").getChildAt(4)).getText().toString());
		increase(host, "Bomb", 1);
		host.tap("buyButtonId");
		assertEquals("90 G", host.text("goldId"));
		// One more bomb costs 80, leaving 90 G with two held.
		assertEquals("  (2)", ((TextView) row(host, "Bomb").getChildAt(6)).getText().toString());
	}

	private static Host toShop() {
		Host host = Host.newGame().tap("shopButton").readMessages();
		host.top(ShopActivity.class);
		return host;
	}

	private static ShopItemView row(Host host, String name) {
		ListView list = (ListView) host.find("shopListId");
		for (int i = 0; i < list.getChildCount(); i++) {
			ShopItemView row = (ShopItemView) list.getChildAt(i);
			if (row.getItem().getName().equals(name)) {
				return row;
			}
		}
		// The visible texts make a wrong name easy to see in the failure.
		throw new AssertionError("No row " + name + " in " + host.visibleTexts());
	}

	/** Taps the row's ">" this many times. */
	private static void increase(Host host, String name, int times) {
		View increase = row(host, name).getChildAt(5);
		for (int i = 0; i < times; i++) {
			increase.performClick();
		}
		host.settle();
	}
}
