/*
 * Loads and assigns bitmap images with retries: each public method repeats its call up to
 * MAX_RETRY_COUNT times, requesting a garbage collection after an OutOfMemoryError and logging any
 * throwable before the next attempt. A successful call returns at once; when every attempt fails,
 * the bitmap methods return null and the background setters return false. decodeBitmap builds
 * fresh decoding options from getBitmapOptions on each attempt.
 */
package game.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import game.view.BgPictureView;

import java.lang.reflect.Field;

public class MemoryUtil {
	/**
	 * Upper bound on attempts per call; with 10, a call that keeps failing logs up to ten errors
	 * before giving up.
	 */
	public static final int MAX_RETRY_COUNT = 10;

	public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height) {
		Bitmap bmp = null;
		for (int i = 0; i < MAX_RETRY_COUNT; i++) {
			try {
				bmp = Bitmap.createBitmap(source, x, y, width, height);
			} catch (Throwable e) {
				if (e instanceof OutOfMemoryError) {
					System.gc();
				}
				Log.e("createBitmap()", "", e);
			}
			// A null result without any throwable also counts as a failed attempt and is retried.
			if (bmp != null) {
				return bmp;
			}
		}
		return null;
	}
	public static Bitmap decodeBitmap(Resources resources, int id) {
		Bitmap bmp = null;
		for (int i = 0; i < MAX_RETRY_COUNT; i++) {
			try {
				bmp = BitmapFactory.decodeResource(resources, id, getBitmapOptions());
			} catch (Throwable e) {
				if (e instanceof OutOfMemoryError) {
					System.gc();
				}
				Log.e("decodeBitmap()", "", e);
			}
			if (bmp != null) {
				return bmp;
			}
		}
		return null;
	}
	private static BitmapFactory.Options getBitmapOptions() {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		try {
			// set through reflection so that platforms without the field still work
			Field fld = BitmapFactory.Options.class.getField("inPurgeable");
			fld.set(opt, true);
		} catch (Exception e) {
			//Do nothing
		}
		// When the field lookup or assignment fails, the default options are returned unchanged.
		return opt;
	}
	
	public static boolean setBackgroundResource(ImageView imgView, int id) {
		for (int i = 0; i < MAX_RETRY_COUNT; i++) {
			try {
				imgView.setBackgroundResource(id);
				return true;
			} catch (Throwable e) {
				if (e instanceof OutOfMemoryError) {
					System.gc();
				}
				Log.e("setBackgroundResource()", "", e);
			}
		}
		return false;
	}
	/**
	 * Same retry loop as the ImageView overload, for BgPictureView targets.
	 */
	public static boolean setBackgroundResource(BgPictureView imgView, int id) {
		for (int i = 0; i < MAX_RETRY_COUNT; i++) {
			try {
				imgView.setBackgroundResource(id);
				return true;
			} catch (Throwable e) {
				if (e instanceof OutOfMemoryError) {
					System.gc();
				}
				Log.e("setBackgroundResource()", "", e);
			}
		}
		return false;
	}
	
}
