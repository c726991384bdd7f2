/*
 * Helper page that builds no content: initView and updateView are empty, so only its display type
 * takes effect.
 */
package game.view.advhelper;

import android.content.Context;

public class ConfigAdventureHelperView extends AdventureHelperView {

	public ConfigAdventureHelperView(Context context, int displayType) {
		super(context, displayType);
		initView();
	}

	private void initView() {
	}

	@Override
	public void updateView() {
		
	}
}
