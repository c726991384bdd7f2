/*
 * Reads a raw resource completely into memory, 4096 bytes at a time, and returns its bytes as a
 * string decoded with the platform default charset.
 */
package game.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ResourcesUtil {
	private static final int END_OF_FILE = -1;

	public static String loadHelpResources(int helpFileId, Context context) {
		InputStream is = context.getResources().openRawResource(helpFileId);
		byte[] buffer = new byte[4096];
		int size = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			while (true) {
				size = is.read(buffer);
				if (size == END_OF_FILE) {
					break;
				}
				baos.write(buffer, 0, size);
			}
			baos.close();
			is.close();
		} catch (Exception e) {
			Log.e("loadHelpResources", "Error occured during reading: " + helpFileId, e);
		}
		return baos.toString();
	}
	

}
