package game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host part: Robolectric's activity manager drops what startActivityIfNeeded asks for, so the
 * request goes through startActivityForResult, which Robolectric records for Host to start.
 */
@Implements(Activity.class)
public class ActivityHostShadow extends ShadowActivity {

	@Implementation
	protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
		realActivity.startActivityForResult(intent, requestCode, options);
		return true;
	}
}
