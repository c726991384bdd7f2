package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import game.data.FlagLibrary;
import game.model.GameEngine;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.GConf;
import game.util.LanguageUtil;
import game.util.OpenFeintUtil;
import game.util.ScreenUtil;
import game.util.V;

/**
 * Title screen and launcher. It sets up what every other screen reads: OpenFeint, the common
 * terms, the display parameters, the shared values and the sound effect player.
 */
public class TitleActivity extends BaseActivity {

	private Button startButton;
	private Button loadButton;
	private Button configButton;
	private Button openfeintButton;
	private ImageButton ratingSymbolButton;

	@Override
	protected void init() {
		setContentView(R.layout.title_layout);
		startButton        = (Button) findViewById(R.id.startButton);
		loadButton         = (Button) findViewById(R.id.loadButton);
		configButton       = (Button) findViewById(R.id.configButton);
		openfeintButton    = (Button) findViewById(R.id.openfeintButton);
		ratingSymbolButton = (ImageButton) findViewById(R.id.ratingSymbolButton);

		// BaseActivity asks OpenFeint whether a user is signed in right after init.
		OpenFeintUtil.initializeOpenFeintConnectionOnly(this);
		LanguageUtil.readAllCommonTerms(this);
		GConf.configureParamters(GConf.TILESIZE, getWindowManager().getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight());
		V.initializeAll();
		GameMediaPlayer.initSEPlayer(this);
		GameMediaPlayer.setMusic(this, R.raw.music_title);

		ratingSymbolButton.setVisibility(GConf.SHOW_RATING_SYMBOL ? View.VISIBLE : View.GONE);
		registerListeners();
	}

	@Override
	public int getScreenIndex() {
		return C.TITLE_SCREEN;
	}

	@Override
	protected void close() {
		ScreenUtil.removeCurrent();
	}

	private void registerListeners() {
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// initPlayers adds to V.gameEngine, so the new engine is assigned first.
				V.gameEngine = new GameEngine(TitleActivity.this);
				FlagLibrary.initAllFlag();
				V.gameEngine.initPlayers(TitleActivity.this, false);
				ScreenUtil.show(C.SELECT_GAME_LEVEL_SCREEN);
			}
		});
		loadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The record is loaded into this engine. Loading a player's equipment reads the party,
				// so the engine gets its players first.
				V.gameEngine = new GameEngine(TitleActivity.this);
				V.gameEngine.initPlayers(TitleActivity.this, false);
				V.recordMode = C.LOAD_MODE;
				V.recordFrom = C.TITLE_SCREEN;
				ScreenUtil.show(C.RECORD_SCREEN);
			}
		});
		configButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScreenUtil.show(C.CONFIG_SCREEN);
			}
		});
		openfeintButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenFeintUtil.openDashBoard(TitleActivity.this);
			}
		});
	}
}
