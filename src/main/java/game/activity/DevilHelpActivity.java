/*
 * Shows the devil help layout, initialises its DevilHelpView, and on close removes only the
 * current screen from the screen stack.
 */
package game.activity;

import game.util.C;
import game.util.ScreenUtil;
import game.view.DevilHelpView;

public class DevilHelpActivity extends BaseActivity { 	
	private DevilHelpView devilHelpView;
	
	@Override
	protected void init()throws Exception{	
		setContentView(R.layout.devil_help_layout); 	
		devilHelpView = (DevilHelpView) findViewById(R.id.devilHelpViewId);
		devilHelpView.initView();
	}	
	
	@Override
	public void close() {
		ScreenUtil.removeCurrent(); 		
	}
	public int getScreenIndex(){
		return C.DEVIL_HELP_SCREEN; 
	}
}
