/*
 * Lets the player choose a difficulty and then starts the game's opening message sequence. The
 * hard and expert buttons appear only when their P flags are set. Before the first round has been
 * completed, choosing any level first asks whether to skip the tutorial. Both dialog answers
 * record V.returnUser and continue to setGameLevel, which resets play stats, stores the level and
 * picks the message list.
 */
package game.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.constant.F;
import game.data.CommunicationLibrary;
import game.data.EventLibrary;
import game.data.FlagLibrary;
import game.message.MessageContainer;
import game.model.PlayStats;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class SelectGameLevelActivity extends BaseActivity {

	private Button easyButton;
	private Button normalButton;
	private Button hardButton;
	private Button expertButton;
	
	@Override
	protected void init() {
		setContentView(R.layout.select_game_level_layout);
		easyButton = ((Button)findViewById(R.id.easyButton));
		normalButton = ((Button)findViewById(R.id.normalButton));
		hardButton = ((Button)findViewById(R.id.hardButton));
		expertButton = ((Button)findViewById(R.id.expertButton));
		registerListeners();
		initDisplay();
	}

	@Override
	public String getHelpFileName() {
		return "help_select_game_level_window.html";
	}
	
	@Override
	public int getScreenIndex() {
		return C.SELECT_GAME_LEVEL_SCREEN;
	}

	@Override
	protected void close() {
		ScreenUtil.removeCurrent();
	}
	
	private void registerListeners() {
		easyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnUserDialog(C.GAME_LEVEL_EASY);
			}
		});
		normalButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnUserDialog(C.GAME_LEVEL_NORMAL);
			}
		});
		hardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnUserDialog(C.GAME_LEVEL_HARD);
			}
		});
		expertButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnUserDialog(C.GAME_LEVEL_EXPERT);
			}
		});
	}

	private void showReturnUserDialog(final int gameLevel) {
		// After the first round no dialog is shown, and V.returnUser keeps whatever value it
		// already had.
		if (V.gameEngine.afterFirstRound()) {
			setGameLevel(gameLevel);
		} else {
			final Dialog confirmDialog = new Dialog(this);
			confirmDialog.setContentView(R.layout.confirm_dialog_layout);
			confirmDialog.setTitle(getString(R.string.dialog_title_skip_normal_tutorial));
			String s = getString(R.string.dialog_message_confirm_return_user);
			((TextView)confirmDialog.findViewById(R.id.messageTextId)).setText(s);
			Button okButton = (Button)confirmDialog.findViewById(R.id.okButtonId);
			okButton.setText(R.string.button_skip_tutorial);
			okButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					confirmDialog.dismiss();
					V.returnUser = true;
					setGameLevel(gameLevel);
				}
			});
			Button cancelButton = (Button)confirmDialog.findViewById(R.id.cancelButtonId);
			cancelButton.setText(R.string.button_with_tutorial);
			// The cancel button does not abort the choice. It continues with the tutorial by
			// setting V.returnUser to false.
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					confirmDialog.dismiss();
					V.returnUser = false;
					setGameLevel(gameLevel);
				}
			});
			confirmDialog.show();
		}
	}
	
	private void setGameLevel(int gameLevel) {
		// The reset comes before the assignment so that it cannot overwrite the chosen level.
		PlayStats.resetPlayStats();
		PlayStats.gameLevel = gameLevel;
		MessageContainer mc;
		// A return user gets the return-user tutorial messages instead of the opening event. Both
		// sequences end at the town screen.
		if (V.returnUser) {
			mc = new MessageContainer(this, C.TOWN_SCREEN, CommunicationLibrary.getReturnUserTutorialForV0997MessageList(this)); 
		} else {
			mc = new MessageContainer(this, C.TOWN_SCREEN, EventLibrary.getOpeningMessageList(this));
		}
		V.nextMessageContainer = mc;
		// Skipping the sequence is allowed only after the first round. change replaces this screen
		// rather than stacking on top of it.
		mc.setAllowSkip(V.gameEngine.afterFirstRound());
		mc.setRemoveUntil(true);
		ScreenUtil.change(C.MESSAGE_SCREEN);
	}
	
	private void initDisplay() {
		// Hidden buttons keep their layout space, so the easy and normal buttons stay in place
		// whichever levels are unlocked.
		if (FlagLibrary.getPFlag(F.P_FLAG_UNLOCK_HARD_LEVEL)) {
			hardButton.setVisibility(View.VISIBLE);
		} else {
			hardButton.setVisibility(View.INVISIBLE);
		}
		if (FlagLibrary.getPFlag(F.P_FLAG_UNLOCK_EXPERT_LEVEL)) {
			expertButton.setVisibility(View.VISIBLE);
		} else {
			expertButton.setVisibility(View.INVISIBLE);
		}
	}
	
}
