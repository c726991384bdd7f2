/*
 * Opens the help screen from the town with MENU, follows its index and FAQ buttons, checks the URL
 * each one loads and that the asset files exist, then closes back to the town.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.HelpActivity;

/** The help pages, opened by the MENU key. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void menuOnTheTownOpensItsPageAndIndexAndFaqLoad() throws Exception {
		Host host = Host.newGame().key(KeyEvent.KEYCODE_MENU);
		HelpActivity help = host.top(HelpActivity.class);
		WebView page = (WebView) host.find("helpContextWebViewId");
		// The first page is read from the shadow's last loaded URL; after that, each button's page
		// is read with getUrl.
		assertEquals("file:///android_asset/help_town_window.html", shadowOf(page).getLastLoadedUrl());

		host.tap("indexButtonId");
		assertEquals("file:///android_asset/help_index.html", page.getUrl());
		host.tap("faqButtonId");
		assertEquals("file:///android_asset/help_faq.html", page.getUrl());
		// Opening each asset throws IOException if the file is missing; the stream is closed at
		// once.
		help.getAssets().open("help_index.html").close();
		help.getAssets().open("help_faq.html").close();

		host.tap("closeButtonId");
		assertEquals("TownActivity", host.describe());
	}
}
