/*
 * Runs the town hub screen, where each building button sends the player to another screen. Most
 * buttons put a MessageContainer into V.nextMessageContainer and open the message screen, and that
 * container names the screen that comes after the dialogue. Game flags pick between first-visit
 * and later dialogue, and several buttons set those flags as they are pressed.
 * updateDisplayElement reads flags and engine state to show or hide buttons and to fill in the
 * gold, level and day labels. It runs from init and again on every resume, so a flag set on
 * another screen shows up when the player returns here.
 */
package game.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import game.constant.F;
import game.data.CommunicationLibrary;
import game.data.EventLibrary;
import game.data.FlagLibrary;
import game.data.ItemLibrary;
import game.logic.GameItemLogic;
import game.message.MessageContainer;
import game.model.PlayStats;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ScreenToolbarView;

public class TownActivity extends BaseActivity {

	// View
	private TextView  dayTextView;
	private TextView  goldTextView;
	private AbsoluteLayout townLayout;
	private TextView  gameLevelTextView;
	private Button    schoolButton;
	private Button    shopButton;
	private Button    churchButton;
	private Button    dungeonButton;
	private Button    guildButton;
	private Button    homeButton;
	private Button    elderHouseButton;
	private Button    trainingHallButton;
	private Button    mountainButton;
	ScreenToolbarView screenToolbarView;

	@Override
	protected void init() {
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.town_layout);

		townLayout         = (AbsoluteLayout) findViewById(R.id.townLayoutID);
		goldTextView       = (TextView)       findViewById(R.id.goldTextViewId);
		gameLevelTextView  = (TextView)       findViewById(R.id.gameLevelTextViewId);
		schoolButton       = (Button)         findViewById(R.id.schoolButton);
		shopButton         = (Button)         findViewById(R.id.shopButton);
		churchButton       = (Button)         findViewById(R.id.churchButton);
		dungeonButton      = (Button)         findViewById(R.id.dungeonButton);
		guildButton        = (Button)         findViewById(R.id.guildButton);
		homeButton         = (Button)         findViewById(R.id.homeButton);
		elderHouseButton   = (Button)         findViewById(R.id.elderHouseButton);
		trainingHallButton = (Button)         findViewById(R.id.trainingHallButton);
		mountainButton     = (Button)         findViewById(R.id.mountainButton);
		dayTextView        = (TextView)       findViewById(R.id.dayTextViewId);
		screenToolbarView  = (ScreenToolbarView)findViewById(R.id.screenToolbarID);

		// common
		screenToolbarView.init(this);

		// Listeners are registered before the first display update, and the buttons already exist
		// by then.
		registerListeners();

		updateDisplay();

	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every return to this screen, so the town music restarts and button visibility
		// picks up flags changed elsewhere, such as FLAG_UNLOCK_GUILD set at the elder's house.
		initDisplay();
	}

	@Override
	public String getHelpFileName() {
		return "help_town_window.html";
	}

	@Override
	public int getScreenIndex() {
		return C.TOWN_SCREEN;
	}

	@Override
	protected void close() {
		ScreenUtil.removeCurrent();
	}

	private void registerListeners() {

		// dungeon button
		dungeonButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the dungeon, home, church and shop buttons go through this tutorial check.
				// The other buttons skip it.
				if (!showTownTutorial()) {
					V.state = C.FIELD_STATE;
					ScreenUtil.show(C.DUNGEON_SCREEN);
				}
			}
		});

		// home button
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!showTownTutorial()) {
					ScreenUtil.show(C.HOME_SCREEN);
				}
			}
		});

		final Activity activity = this;

		// church button
		churchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!showTownTutorial()) {
					GameMediaPlayer.setMusic(activity, R.raw.music_church);

					// The church dialogue goes on to the record screen, and this sets that
					// screen's mode before it opens.
					V.recordMode = C.SAVE_MODE;

					V.nextMessageContainer = new MessageContainer(
							activity,
							C.RECORD_SCREEN,
							false, CommunicationLibrary
									.getChurchMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN);
				}
			}
		});

		// shop button
		shopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!showTownTutorial()) {

					// The flag is set in the same step as the first-visit dialogue is chosen, so
					// every later press gets the second dialogue.
					if (!FlagLibrary.getFlag(F.FLAG_VISIT_SHOP)) {
						FlagLibrary.setFlag(F.FLAG_VISIT_SHOP, true);

						V.nextMessageContainer = new MessageContainer(
								activity,
								C.SHOP_SCREEN,
								false,
								CommunicationLibrary
										.getFirstShopMessageList(activity));
					} else {
						V.nextMessageContainer = new MessageContainer(
								activity,
								C.SHOP_SCREEN,
								false,
								CommunicationLibrary
										.getSecondShopMessageList(activity));
					}

					ScreenUtil.show(C.MESSAGE_SCREEN);
				}
			}
		});

		// training hall button
		trainingHallButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMediaPlayer.setMusic(activity, R.raw.music_training_hall);

				if (!FlagLibrary.getFlag(F.FLAG_VISIT_TRAINING_HALL)) {
					FlagLibrary.setFlag(F.FLAG_VISIT_TRAINING_HALL, true);
					V.nextMessageContainer = new MessageContainer(
							activity,
							C.TRAINING_SCREEN,
							false,
							CommunicationLibrary
									.getFirstTrainingHallMessageList(activity));
				} else {
					V.nextMessageContainer = new MessageContainer(
							activity,
							C.TRAINING_SCREEN,
							false,
							CommunicationLibrary
									.getSecondTrainingHallMessageList(activity));
				}

				ScreenUtil.show(C.MESSAGE_SCREEN);
			}
		});

		// school button
		schoolButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMediaPlayer.setMusic(activity, R.raw.music_school);

				if (!FlagLibrary.getFlag(F.FLAG_VISIT_SCHOOL)) {
					FlagLibrary.setFlag(F.FLAG_VISIT_SCHOOL, true);
					V.nextMessageContainer = new MessageContainer(
							activity,
							C.SCHOOL_SCREEN,
							false, CommunicationLibrary
									.getFirstSchoolMessageList(activity));
				} else {
					V.nextMessageContainer = new MessageContainer(
							activity,
							C.SCHOOL_SCREEN,
							false,
							CommunicationLibrary
									.getSecondSchoolMessageList(activity));
				}
				ScreenUtil.show(C.MESSAGE_SCREEN);
			}
		});

		// guild button
		guildButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMediaPlayer.setMusic(activity, R.raw.music_guild);

				// The order of the branches matters. Until the elder has set FLAG_GET_ELEMENTAL,
				// the first dialogue wins even when FLAG_SIXTH_EVENT is already set. After that,
				// the event branch takes priority over the normal guild dialogue.
				if (!FlagLibrary.getFlag(F.FLAG_GET_ELEMENTAL)) {
					V.nextMessageContainer = new MessageContainer(
							activity, C.GUILD_SCREEN, false,
							CommunicationLibrary.getFirstGuildMessageList(activity));
				}
				else if (FlagLibrary.getFlag(F.FLAG_SIXTH_EVENT)) {
					// This flag changes the mountain button's behaviour, making its next press
					// lead toward the battle screen.
					FlagLibrary.setFlag(F.FLAG_LOOK_FOR_GUILDE, true);

					// This event container goes back to the town screen instead of the guild. The
					// setRemoveUntil(true) call below is also used by the training hall's level-up
					// container, which goes back to town in the same way.
					V.nextMessageContainer = new MessageContainer(
							activity, C.TOWN_SCREEN,
							EventLibrary.getEventGuildMessageList(activity));
					V.nextMessageContainer
							.setAllowSkip(V.gameEngine.afterFirstRound());
					V.nextMessageContainer.setRemoveUntil(true);
				}
				else {
					V.nextMessageContainer = new MessageContainer(
							activity, C.GUILD_SCREEN, false,
							CommunicationLibrary.getSecondGuildMessageList(activity));
				}

				ScreenUtil.show(C.MESSAGE_SCREEN);
			}
		});

		// elder house button
		elderHouseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The first visit sets both FLAG_UNLOCK_GUILD and FLAG_GET_ELEMENTAL and adds an
				// item to the inventory. Because FLAG_GET_ELEMENTAL is now set, later presses take
				// the else branch and never repeat the gift. The guild button only appears once
				// updateDisplayElement runs again on resume.
				if (!FlagLibrary.getFlag(F.FLAG_GET_ELEMENTAL)) {
					V.nextMessageContainer = new MessageContainer(
							activity,
							CommunicationLibrary
									.getFirstElderMessageList(activity));
					V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());

					FlagLibrary.setFlag(F.FLAG_UNLOCK_GUILD, true);
					FlagLibrary.setFlag(F.FLAG_GET_ELEMENTAL, true);

					GameItemLogic.addItemToInventory(ItemLibrary.getItem(activity, C.ELEMENTAL_WATER, 1));
				} else {
					// The identify screen follows only when an undefined item exists. Otherwise
					// the container is built without a next screen.
					if (GameItemLogic.hasUndefinedItem()) {
						V.nextMessageContainer = new MessageContainer(
								activity,
								C.IDENTIFY_ITEM_SCREEN,
								false,
								CommunicationLibrary
										.getSecondElderMessageList(activity));
					} else {
						V.nextMessageContainer = new MessageContainer(
								activity,
								CommunicationLibrary
										.getSecondElderWithNoUndefinedItemMessageList(activity));
					}
				}

				ScreenUtil.show(C.MESSAGE_SCREEN);
			}
		});

		// mountain button
		mountainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// This branch uses ScreenUtil.change instead of ScreenUtil.show, unlike every
				// other button here, and sets V.bossState before the dialogue opens.
				if (FlagLibrary.getFlag(F.FLAG_LOOK_FOR_GUILDE)) {
					V.bossState = 10000;

					V.nextMessageContainer =
							new MessageContainer(activity, C.BATTLE_SCREEN,
									true, EventLibrary.getEventBeforeFinalBattleMessageList(activity));
					V.nextMessageContainer
							.setAllowSkip(V.gameEngine.afterFirstRound());

					ScreenUtil.change(C.MESSAGE_SCREEN);
				} else {
					// The mountain visit flag is checked directly rather than negated, but it
					// still gives the first dialogue once and the second dialogue after that.
					if (FlagLibrary.getFlag(F.FLAG_VISIT_MOUNTAIN)) {
						V.nextMessageContainer = new MessageContainer(
								activity, C.RECYCLE_ITEM_SCREEN,
								false, CommunicationLibrary
										.getSecondMountainMessageList(activity));
					} else {
						FlagLibrary
								.setFlag(F.FLAG_VISIT_MOUNTAIN, true);
						V.nextMessageContainer = new MessageContainer(
								activity, C.RECYCLE_ITEM_SCREEN,
								false, CommunicationLibrary
										.getFirstMountainMessageList(activity));
					}
					ScreenUtil.show(C.MESSAGE_SCREEN);
				}
			}
		});
	}

	public void initDisplay() {
		GameMediaPlayer.setMusic(this, R.raw.music_town);

		updateDisplayElement();
	}

	/**
	 * Returns true only when the tutorial was actually shown, and in that case the caller skips
	 * its own navigation. The persistent flag is set before V.returnUser is checked. So for a
	 * returning user, the first gated press uses up the tutorial, returns false, and goes straight
	 * to its destination. After that, no press shows the tutorial.
	 */
	private boolean showTownTutorial() {
		boolean result = false;

		if (!FlagLibrary.getPFlag(F.P_FLAG_HAD_TOWN_TUTORIAL)) {
			FlagLibrary.setPFlag(F.P_FLAG_HAD_TOWN_TUTORIAL, true);

			if (!V.returnUser) {
				V.nextMessageContainer =
						new MessageContainer(this, CommunicationLibrary
								.getTownTutorialMessageList(this));
				V.nextMessageContainer.setAllowSkip(V.gameEngine.afterFirstRound());
				result = true;
				ScreenUtil.show(C.MESSAGE_SCREEN);
			}

		}
		return result;

	}

	public void updateDisplay() {

		updateDisplayElement();
	}

	/**
	 * The school and training hall buttons depend on engine state, and the guild and elder house
	 * buttons depend on unlock flags. The mountain button is always visible.
	 */
	protected void updateDisplayElement() {

		if (V.gameEngine.anyoneReadyToLevelUp()) {
			schoolButton.setVisibility(View.VISIBLE);
		} else {
			schoolButton.setVisibility(View.GONE);
		}

		if (V.gameEngine.anyoneReadyToTraining()) {
			trainingHallButton.setVisibility(View.VISIBLE);
		} else {
			trainingHallButton.setVisibility(View.GONE);
		}

		if (!FlagLibrary.getFlag(F.FLAG_UNLOCK_GUILD)) {
			guildButton.setVisibility(View.GONE);
		} else {
			guildButton.setVisibility(View.VISIBLE);
		}

		if (!FlagLibrary.getFlag(F.FLAG_UNLOCK_ELDER_HOUSE)) {
			elderHouseButton.setVisibility(View.GONE);
		} else {
			elderHouseButton.setVisibility(View.VISIBLE);
		}

		mountainButton.setVisibility(View.VISIBLE);

		// 0xff000000 is ARGB with full alpha, which is opaque black.
		goldTextView.setTextColor(0xff000000);
		String goldData = getString(R.string.screen_label_gold,
				V.gameEngine.getGold());
		goldTextView.setText(goldData);

		gameLevelTextView.setTextColor(0xff000000);
		String gameLevelString = PlayStats.getGameLevelString(this);
		gameLevelTextView.setText(gameLevelString);

		dayTextView.setTextColor(0xff000000);
		String dayData = getString(R.string.screen_label_day,
				V.gameEngine.getCharacter().getDay());
		dayTextView.setText(dayData);

		screenToolbarView.updateDisplay();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		if (keyCode == KeyEvent.KEYCODE_A) {
			ScreenUtil.show(C.ABILITY_SCREEN);
		} else if (keyCode == KeyEvent.KEYCODE_E) {
			ScreenUtil.show(C.EQUIP_SCREEN);
		} else if (keyCode == KeyEvent.KEYCODE_I) {
			ScreenUtil.show(C.ITEM_SCREEN);
		} else if (keyCode == KeyEvent.KEYCODE_S) {
			ScreenUtil.show(C.STATUS_SCREEN);
		}

		return super.onKeyDown(keyCode, msg);
	}

}
