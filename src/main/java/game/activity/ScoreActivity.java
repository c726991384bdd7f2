/*
 * Shows the end-of-game score screen and turns the final score into a game bonus. init stops all
 * audio, loads the score element list, wires the OK button and draws the player icon with the
 * final score. The score list must be loaded before initDisplay and close read getFinalScore.
 * Pressing OK replaces this screen with a message sequence that explains the bonus and then leads
 * to the bonus screen.
 */
package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import game.data.CommunicationLibrary;
import game.message.MessageContainer;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ScoreElementListView;

public class ScoreActivity extends BaseActivity {

	private ScoreElementListView scoreElementListView;
	private TextView finalScoreTextView;
	private Button okButton;
	
	@Override
	protected void init() {
		setContentView(R.layout.score_layout);
		GameMediaPlayer.stopAll();

		scoreElementListView = (ScoreElementListView)findViewById(R.id.scoreElementListViewId);
		scoreElementListView.loadScoreElementList();
		finalScoreTextView = (TextView)findViewById(R.id.finalScoreTextViewId);
		okButton = (Button)findViewById(R.id.okButtonId);
		registerListener();
		initDisplay();
	}

	@Override
	public int getScreenIndex() {
		return C.SCORE_SCREEN;
	}

	@Override
	protected void close() {
		// Integer division truncates, so a final score of 257 gives a bonus of 25 and any score
		// below 10 gives 0.
		int gameBonus = scoreElementListView.getFinalScore() / 10;
		V.gameEngine.setGameBonus(gameBonus);
		
		V.nextMessageContainer = new MessageContainer(this, C.BONUS_SCREEN, false,
				CommunicationLibrary.getBonusElementExplanationMessageList(this, gameBonus));
		// Skipping the explanation is allowed only when the engine reports it is after the first
		// round.
		V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
		
		// change is used rather than show, so the score screen is replaced instead of kept
		// underneath.
		ScreenUtil.change(C.MESSAGE_SCREEN);
	}

	private void registerListener() {
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
	}
	
	private void initDisplay() {
		ImageView iconImageView = (ImageView)findViewById(R.id.playerIconId);
		iconImageView.setBackgroundResource(V.gameEngine.getMainPlayer().getImageId());
		String s = getString(R.string.screen_label_score, scoreElementListView.getFinalScore());
		finalScoreTextView.setText(s);
	}
	
}
