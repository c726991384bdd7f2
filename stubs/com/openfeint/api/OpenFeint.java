// Stand-in for the OpenFeint SDK's entry class (sign-in, achievements, leaderboards).
// Not the real SDK: nobody can sign in here and there is no network.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	public static void initializeWithoutLoggingIn(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
	}

	public static boolean isUserLoggedIn() {
		return false;
	}

	public static boolean isNetworkConnected() {
		return false;
	}
}
