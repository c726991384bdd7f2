package game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.ShopActivity;
import game.activity.TownActivity;
import game.util.V;
import game.view.ShopItemView;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void buyingTwoPotionsTakesTheirPriceAndAddsThem() {
		Host host = toShop();
		assertEquals("300 G", host.text("goldId"));
		// The potion filter leaves only the potion in the list.
		host.tap("listFilterToolbarId/1");
		ListView list = (ListView) host.find("shopListId");
		assertEquals(1, list.getChildCount());

		tap(row(host, "Potion"), ">");
		tap(row(host, "Potion"), ">");
		assertEquals("Total: 100", host.text("totalChargeId"));
		host.tap("buyButtonId");

		assertEquals("200 G", host.text("goldId"));
		assertEquals("Total: 0", host.text("totalChargeId"));
		assertEquals("  (7)", ((TextView) row(host, "Potion").getChildAt(6)).getText().toString());
		host.tap("exitButtonId");
		host.top(TownActivity.class);
		assertEquals("200 G", host.text("goldTextViewId"));
	}

	@Test
	public void aSecondBuyInOneVisitAddsWhatItPaysFor() {
		Host host = toShop();
		tap(row(host, "Bomb"), ">");
		host.tap("buyButtonId");
		tap(row(host, "Bomb"), ">");
		tap(row(host, "Bomb"), ">");
		host.tap("buyButtonId");
		assertEquals("60 G", host.text("goldId"));
		assertEquals("  (3)", ((TextView) row(host, "Bomb").getChildAt(6)).getText().toString());
	}

	@Test
	public void aBombOverTheGoldIsRefused() {
		Host host = toShop();
		ShopItemView bomb = row(host, "Bomb");
		for (int i = 0; i < 4; i++) {
			tap(bomb, ">");
		}
		// 300 G buys three bombs of 80 G; the fourth is not counted.
		assertEquals("3", ((TextView) bomb.getChildAt(4)).getText().toString());
		assertEquals("Total: 240", host.text("totalChargeId"));
		host.tap("buyButtonId");
		assertEquals("60 G", host.text("goldId"));
	}

	@Test
	public void aBombOverTheCapacityIsRefused() {
		Host host = toShop();
		V.gameEngine.increaseGold(1000);
		ShopItemView bomb = row(host, "Bomb");
		for (int i = 0; i < 5; i++) {
			tap(bomb, ">");
		}
		// Four bombs of weight 10 fill the 40 left of the capacity; the fifth is not counted.
		assertEquals("4", ((TextView) bomb.getChildAt(4)).getText().toString());
		assertEquals("Capacity: 100/100", host.text("capacityTextId"));
		assertEquals("Total: 320", host.text("totalChargeId"));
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
		throw new AssertionError("No row " + name + " in " + host.visibleTexts());
	}

	private static void tap(ViewGroup row, String label) {
		for (int i = 0; i < row.getChildCount(); i++) {
			View child = row.getChildAt(i);
			if (child instanceof Button && ((Button) child).getText().toString().equals(label)) {
				child.performClick();
				return;
			}
		}
		throw new AssertionError("No button " + label);
	}
}
