/*
 * Runs the school screen, where the current player spends experience to level up and hands out
 * bonus points. It has two modes: the normal mode shows the level-up and exit buttons, and the
 * bonus mode shows the bonus pane and the ConfigureLevelUpView. updateDisplayForMode switches
 * between them, and the bonusPoint counter is shared with whatever calls increaseBonusPoint.
 * Leaving the screen first checks for newly learned abilities. If there are any, a message
 * sequence is queued that ends back in town; otherwise the screen unwinds straight to the town
 * screen.
 */
package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.data.CommunicationLibrary;
import game.logic.AchievementLogic;
import game.logic.CharaAbilityLogic;
import game.message.BgMessageItem;
import game.message.MessageContainer;
import game.message.MessageItem;
import game.model.ability.CharaAbility;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ConfigureLevelUpView;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends BaseMultiPlayerActivity {

	private static int NORMAL_MODE = 0;
	private static int CONFIG_BONUS_MODE = 1;
	/**
	 * Points still left to hand out while in bonus mode. It is reset to C.LEVEL_UP_BONUS on each
	 * level-up click and on each clear click.
	 */
	int bonusPoint;
	/**
	 * Either NORMAL_MODE or CONFIG_BONUS_MODE. It decides which controls updateDisplayForMode
	 * shows and whether switching players is allowed.
	 */
	int mode = NORMAL_MODE;
	Button levelUpButton;
	Button exitButton;
	TextView bonusPointView;
	Button okButton;
	Button clearButton;
	Button cancelButton;
	LinearLayout bonusPane;
	ConfigureLevelUpView configureLevelUpView;
	
	@Override
	protected void init() {
		setContentView(R.layout.school_layout);

		levelUpButton = (Button)findViewById(R.id.lvUpButtonId);
		exitButton = (Button)findViewById(R.id.exitButtonId);
		
		bonusPointView = (TextView)findViewById(R.id.bonusPointViewId);
		// This label is written before bonusPoint is assigned below. It is written again whenever
		// bonus mode is entered.
		bonusPointView.setText("BP: " + bonusPoint);
		
		okButton = (Button)findViewById(R.id.okButtonId);
		clearButton = (Button)findViewById(R.id.clearButtonId);
		cancelButton = (Button)findViewById(R.id.cancelButtonId);
		bonusPane = (LinearLayout)findViewById(R.id.bonusPaneId);
		bonusPane.setVisibility(View.INVISIBLE);
		configureLevelUpView = (ConfigureLevelUpView)findViewById(R.id.configureLevelUpViewId);
		// The configure view is set up for the player who is current at init time.
		// updateDisplayForMode refreshes it with updateView on each entry into bonus mode.
		configureLevelUpView.init(this, getCurrentPlayer(), getResources().getStringArray(R.array.baseStats));
		configureLevelUpView.setVisibility(View.INVISIBLE);
		
		bonusPoint = C.LEVEL_UP_BONUS;
		AchievementLogic.checkVisitSchool(this);
		
	}

	@Override
	public String getHelpFileName() {
		return "help_school_window.html";
	}

	@Override
	public int getScreenIndex() {
		return C.SCHOOL_SCREEN;
	}

	@Override
	protected void close() {
		// An empty list means nothing new was learned, so the screen goes straight back to town.
		List<CharaAbility> newCharaAbilityList = CharaAbilityLogic.getNewlyLearnedCharaAbilityList(this, getCurrentPlayer());
		if (newCharaAbilityList.size() > 0) {
			handleNewCharaAbilityLearned(newCharaAbilityList);
		} else {
			ScreenUtil.removeUpTo(C.TOWN_SCREEN);
		}
	}

	@Override
	protected void registerListeners() {
		levelUpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The points and the label are reset before the mode switch, so each level-up
				// attempt starts from the full bonus.
				bonusPoint = C.LEVEL_UP_BONUS;
				bonusPointView.setText("BP: " + bonusPoint);
				mode = CONFIG_BONUS_MODE;
				updateDisplayForMode();
			}
		});
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleLevelUp();
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bonusPoint = C.LEVEL_UP_BONUS;
				bonusPointView.setText("BP: " + bonusPoint);
				configureLevelUpView.clear();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mode = NORMAL_MODE;
				updateDisplayForMode();
			}
		});
	}

	/**
	 * Each learned ability is added to the current player here, before its announcement is queued.
	 * A closing line is added after the loop, so the message count is the number of abilities plus
	 * one. The school level-up messages from CommunicationLibrary play first and these items are
	 * appended after them. The sequence returns to the town screen.
	 */
	public void handleNewCharaAbilityLearned(List<CharaAbility> learnedAbilityList) {

		List<MessageItem> itemList = new ArrayList<MessageItem>();
		for (CharaAbility chara : learnedAbilityList) {
			getCurrentPlayer().addAbility(chara);
			String s = getString(R.string.school_sp1, chara.getName());
			itemList.add(new BgMessageItem(R.drawable.school, R.drawable.schg_nikkori, R.drawable.schg, s));
		}
		itemList.add(new BgMessageItem(R.drawable.school, R.drawable.schg_nikkori, R.drawable.schg, getString(R.string.school_sp2)));

		V.nextMessageContainer = new MessageContainer(this, C.TOWN_SCREEN, true,
				CommunicationLibrary.getLevelUpSchoolMessageList(this));
		V.nextMessageContainer.setRemoveUntil(true);
		V.nextMessageContainer.addMessageList(itemList);
		ScreenUtil.show(C.MESSAGE_SCREEN);
	
	}

	public void handleLevelUp() {
		// The level-up cost is removed by adding the negative of C.LEVEL_UP_BOUNDARY to the
		// current experience.
		getCurrentPlayer().increaseExp(-C.LEVEL_UP_BOUNDARY);
		configureLevelUpView.handleLevelUp(getCurrentPlayer());
		mode = NORMAL_MODE;
		updateDisplayForMode();
		// updateDisplay runs after updateDisplayForMode because normal mode always makes
		// levelUpButton visible. updateDisplay then hides it again unless the remaining experience
		// still reaches the boundary. For example, a player holding twice the boundary keeps the
		// button after one level-up.
		updateDisplay();
	}
	
	@Override
	protected void updateDisplay() {
		ImageView iconImageView = (ImageView)findViewById(R.id.playerIconId);
		iconImageView.setBackgroundResource(getCurrentPlayer().getImageId());
		TextView levelTextView = (TextView)findViewById(R.id.lvTextViewId);
		levelTextView.setText((getCurrentPlayer().getLevel() + ""));
		TextView expTextView = (TextView)findViewById(R.id.expTextViewId);
		expTextView.setText(getCurrentPlayer().getExp() + "");
		if (getCurrentPlayer().getExp() >= C.LEVEL_UP_BOUNDARY) {
			levelUpButton.setVisibility(View.VISIBLE);
		} else {
			levelUpButton.setVisibility(View.INVISIBLE);
		}
	}
	
	public void updateDisplayForMode() {
		if (mode == NORMAL_MODE) {
			setSwitchPlayerByKeyboard(true);
			setSwitchPlayerByTouch(true);
			levelUpButton.setVisibility(View.VISIBLE);
			exitButton.setVisibility(View.VISIBLE);
			bonusPane.setVisibility(View.INVISIBLE);
			configureLevelUpView.setVisibility(View.INVISIBLE);
		} else if (mode == CONFIG_BONUS_MODE) {
			// The configure view is refreshed from the current player before it is shown. Player
			// switching is turned off while bonus mode is on, so the player cannot change during
			// the edit.
			configureLevelUpView.updateView(getCurrentPlayer());
			setSwitchPlayerByKeyboard(false);
			setSwitchPlayerByTouch(false);
			levelUpButton.setVisibility(View.INVISIBLE);
			exitButton.setVisibility(View.INVISIBLE);
			bonusPane.setVisibility(View.VISIBLE);
			configureLevelUpView.setVisibility(View.VISIBLE);
		}
	}
	
	public int getBonusPoint() {
		return bonusPoint;
	}
	
	/**
	 * diff may be negative to take points back. The label is updated in the same call so it never
	 * lags behind the counter.
	 */
	public void increaseBonusPoint(int diff) {
		bonusPoint += diff;
		bonusPointView.setText("BP: " + bonusPoint);
	}
}
