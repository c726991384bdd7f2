// Stand-in for the Heyzap SDK's check-in call. Not the real SDK; no network: checkin does nothing.
package com.heyzap.sdk;

import android.content.Context;

public class HeyzapLib {
	public static void checkin(Context context, String message) {
	}
}
