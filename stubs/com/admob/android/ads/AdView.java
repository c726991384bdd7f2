// Stand-in for AdMob's banner view (com.admob.android.ads.AdView). Not the real SDK; no network:
// a plain View that layouts can declare, showing no ad.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
