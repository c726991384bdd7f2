package game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README), not a test: launches the game under Robolectric, taps the
 * views named in -Dtaps (comma separated id names; "back" and "menu" press those keys), then
 * prints the texts on screen and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Host host = Host.launch();
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isBlank()) {
				continue;
			} else if (tap.trim().equals("back")) {
				host.key(android.view.KeyEvent.KEYCODE_BACK);
			} else if (tap.trim().equals("menu")) {
				host.key(android.view.KeyEvent.KEYCODE_MENU);
			} else {
				host.tap(tap.trim());
			}
		}
		System.out.println("Screens: " + host.describe());
		for (String text : host.visibleTexts()) {
			System.out.println("  " + text);
		}
		View window = host.dialog() != null ? host.dialog().getWindow().getDecorView() : host.top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + file.getAbsolutePath());
	}
}
