/*
 * Connects the app to the OpenFeint service without signing the user in, and opens its dashboard
 * on request. Initialization errors of any kind are logged and swallowed, so startup continues
 * even if the service cannot start.
 */
package game.util;

import android.content.Context;
import android.util.Log;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.ui.Dashboard;

public class OpenFeintUtil {
	public static void initializeOpenFeintConnectionOnly(Context context) {
		try {
			OpenFeintSettings securitySettings = 
					new OpenFeintSettings("Dungeon Wonders LITE", 
							"YOUR_PRODUCT_KEY", 
							"YOUR_PRODUCT_SECRET", 
							"YOUR_APP_ID"); 
			OpenFeintDelegate delegate = new OpenFeintDelegate() {};
			OpenFeint.initializeWithoutLoggingIn(context, securitySettings, delegate);
		} catch (Throwable e) {
			Log.e("OpenFeint", "Fatal error occured during initializing OpenFeint instance", e);
		}
		
	}
	public static void openDashBoard(Context context) {
		boolean connected = OpenFeint.isNetworkConnected();
		// Without a network connection the request is dropped with no feedback.
		if (connected) {
			Dashboard.open();
		}
	}
}
