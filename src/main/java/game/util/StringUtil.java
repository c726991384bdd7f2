/*
 * Suffix removal, null-tolerant comparison and left padding for strings.
 */
package game.util;

public class StringUtil {
	/**
	 * Strips str only when data is strictly longer: stripOff("file.txt", ".txt") gives "file", but
	 * ".txt" alone stays unchanged.
	 */
	public static String stripOff(String data, String str) {
		int len = str.length();
		if (data.length() > len) {
			int startIndex = data.length() - len;
			String strippedValue = data.substring(startIndex);
			if (str.equals(strippedValue)) {
				return data.substring(0, startIndex);
			}
		}
		return data;
	}
	public static boolean match(String str1, String str2, boolean caseSensitive) {
		// Returns false if either argument is null, even when both are.
		if (str1 != null && str2 != null) {
			if (caseSensitive) {
				return str1.equals(str2);
			} else {
				return str1.toUpperCase().equals(str2.toUpperCase());
			}
		}
		return false;
	}
	public static String fillWith(int amount, int maxLength, String filler) {
		return fillWith(String.valueOf(amount), maxLength, filler);
	}
	public static String fillWith(String str, int maxLength, String filler) {
		// Prepends filler until maxLength is reached, so fillWith(7, 3, "0") gives "007"; filler
		// must be non-empty or the loop never ends.
		while (str.length() < maxLength) {
			str = filler + str;
		}
		return str;
	}
}
