/*
 * Runs the training hall screen, where TP changes are kept per player and only committed when the
 * player leaves. init takes a snapshot of every player's ability levels and TP. Code outside this
 * file reads and writes the working TP through getTempTp and setTempTp. The back button and OK
 * both run handleExit, which writes the working TP back to each player and then compares current
 * ability levels against the snapshot. If any ability rose, a level-up dialogue is queued that
 * returns to town. Otherwise the screen stack is unwound to the town screen.
 */
package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import game.constant.A;
import game.data.CommunicationLibrary;
import game.logic.AbilityLogic;
import game.logic.AchievementLogic;
import game.logic.CharaAbilityLogic;
import game.message.BgMessageItem;
import game.message.MessageContainer;
import game.message.MessageItem;
import game.model.ListFilterItem;
import game.model.Player;
import game.model.ability.Ability;
import game.model.ability.CharaAbility;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.AbilityListView;
import game.view.ListFilterToolbarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingHallActivity extends BaseMultiPlayerActivity {

	// Model
	private Map<String, Integer> initialLevelMap = new HashMap<String, Integer>();
	/**
	 * Keyed by player first name. initialLevelMap is keyed by player first name and ability name
	 * together.
	 */
	private Map<String, Integer> tempTpMap       = new HashMap<String, Integer>();
	/**
	 * Starts as the current player's TP and is updated by setTempTp. Per-player values live in
	 * tempTpMap.
	 */
	private int tempTp;
	/**
	 * A local copy of the engine's TP interval. Every change is written back to the engine
	 * straight away, so the value lasts beyond this screen.
	 */
	private int tpInterval;

	// View
	private AbilityListView        abilityListView;
	private ListFilterToolbarView  listFilterToolbar;
	private TextView               tpTextView;
	private TextView               goldTextView;
	private Button                 increaseIntervalButton;
	private Button                 decreaseIntervalButton;
	private TextView               intervalTextView;
	private Button                 okButton;

	@Override
	protected void init() {
		super.setSwitchPlayerByKeyboard(false);

		setContentView(R.layout.training_hall_layout);

		tpTextView     = (TextView)findViewById(R.id.tpId);
		goldTextView   = (TextView)findViewById(R.id.goldId);

		// For temporarily increase of tp
		tempTp = getCurrentPlayer().getTp();
		// tempTp is read before saveInitialData runs, but both read the same unchanged player TP
		// at this point.
		tpInterval = V.gameEngine.getCurrentTpInterval();

		abilityListView        = (AbilityListView)       findViewById(R.id.abilityListId);
		decreaseIntervalButton = (Button)                findViewById(R.id.decreaseIntervalButtonId);
		intervalTextView       = (TextView)              findViewById(R.id.intervalTextViewId);
		increaseIntervalButton = (Button)                findViewById(R.id.increaseIntervalButtonId);
		okButton               = (Button)                findViewById(R.id.okButtonId);
		listFilterToolbar      = (ListFilterToolbarView) findViewById(R.id.listFilterToolbarId);

        List<ListFilterItem> listFilterItemList = new ArrayList<ListFilterItem>();
        listFilterItemList.add(new ListFilterItem(R.drawable.icon_all,             A.FILTER_NONE));
        listFilterItemList.add(new ListFilterItem(R.drawable.icon_job_ability,  A.FILTER_JOB_ONLY));
        listFilterItemList.add(new ListFilterItem(R.drawable.icon_chara_ability, A.FILTER_CHARA_ONLY));
        listFilterToolbar.setParams(abilityListView, listFilterItemList, false);


        listFilterToolbar.init(this);

		updateTpTextView(tempTp);

		updateGoldTextView(V.gameEngine.getGold());

		updateIntervalTextView();

		// This snapshot must be taken before any training happens, because handleLvChange compares
		// against it. Its keys join the first name, a newline and the ability name, so different
		// players with the same ability do not collide.
		saveInitialData();

		AchievementLogic.checkVisitTrainingHall(this);
	}

	@Override
	public String getHelpFileName() {
		return "help_training_hall_window.html";
	}

	@Override
	public int getScreenIndex() {
		return C.TRAINING_SCREEN;
	}

	@Override
	protected void close() {

		handleExit();
	}

	private void closeScreen() {
		ScreenUtil.removeUpTo(C.TOWN_SCREEN);
	}

	private void saveInitialData() {
		List<Player> playerList = V.gameEngine.getPlayerList();

		for (Player nextPlayer : playerList) {
			List<Ability> abilityList = nextPlayer.getAbilityList();

			for (Ability nextAbility : abilityList) {
				initialLevelMap.put(nextPlayer.getFirstName() + "\n" + nextAbility.getName(), Integer.valueOf(nextAbility.getFamiliarity().getLevel()));
			}

			tempTpMap.put(nextPlayer.getFirstName(), Integer.valueOf(nextPlayer.getTp()));
		}
	}

	@Override
	protected void registerListeners() {

		// Decrease interval button
		decreaseIntervalButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The interval cannot go below 1, and the increase button sets no upper limit.
				if (tpInterval > 1) {
					tpInterval--;
					V.gameEngine.setCurrentTpInterval(tpInterval);
					updateIntervalTextView();
				}
			}
		});

		// Increase interval button
		increaseIntervalButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				tpInterval++;
				V.gameEngine.setCurrentTpInterval(tpInterval);
				updateIntervalTextView();
			}
		});

		// OK button
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				handleExit();
			}
		});
	}

	private void handleExit() {

		List<Player> playerList = V.gameEngine.getPlayerList();

		for (Player nextPlayer : playerList) {
			// Writes back the working TP for each player. If nothing was changed, the map still
			// holds the values taken at init, so each player's TP stays the same.
			nextPlayer.setTp(tempTpMap.get(nextPlayer.getFirstName()).intValue());
		}

		// TP is committed before level changes are handled, so both happen in one exit path
		// whether it came from OK or from close().
		handleLvChange();
	}

	private void handleLvChange() {

		List<MessageItem> messageItemList = new ArrayList<MessageItem>();
		List<Player> playerList = V.gameEngine.getPlayerList();
		boolean levelUp = false;

		for (Player nextPlayer : playerList) {
			List<Ability> abilityList = nextPlayer.getAbilityList();

			for (Ability nextAbility : abilityList) {
				Integer oldLevel = initialLevelMap.get(nextPlayer.getFirstName() + "\n" + nextAbility.getName());
				Integer newLevel = Integer.valueOf(nextAbility.getFamiliarity().getLevel());

				// Only levels higher than the snapshot count. Character abilities also get their
				// own level-up handling, and AbilityLogic.handleLevelUp below runs once for every
				// player whether or not any ability rose.
				if (newLevel.intValue() > oldLevel.intValue()) {
					if (nextAbility instanceof CharaAbility) {
						CharaAbilityLogic.handleLevelUp(nextPlayer, (CharaAbility)nextAbility);
					}

					levelUp = true;

					String message = getString(R.string.train_sp1, nextAbility.getName(), newLevel);
					messageItemList.add(new BgMessageItem(R.drawable.opening_guild,
							R.drawable.thg_egao, R.drawable.thg, message));
				}
			}

			// Level up abilities
			AbilityLogic.handleLevelUp(nextPlayer);
		}

		// Show train level up message
		if (levelUp) {
			messageItemList.add(new BgMessageItem(R.drawable.opening_guild,
					R.drawable.thg_egao, R.drawable.thg, getString(R.string.train_sp2)));

			V.nextMessageContainer = new MessageContainer(
					this, C.TOWN_SCREEN, false, CommunicationLibrary.getLevelUpTrainingHallMessageList(this));
			// The base training-hall dialogue comes first. Then comes one message for each raised
			// ability, then the closing train_sp2 message. For example, two raised abilities give
			// the base list plus three added items.
			V.nextMessageContainer.getMessageItemList().addAll(messageItemList);
			V.nextMessageContainer.setRemoveUntil(true);

			ScreenUtil.show(C.MESSAGE_SCREEN);

		} else {
			closeScreen();
		}
	}

	@Override
	protected void updateDisplay() {
		ImageView imageView = (ImageView)findViewById(R.id.playerIconId);
		imageView.setBackgroundResource(getCurrentPlayer().getImageId());

		// Shows the current player's working TP rather than the player's stored TP. This value is
		// only written back to the player in handleExit.
		int currentPlayerTempTp = getTempTp();
		TextView tpText = (TextView)findViewById(R.id.tpId);
		tpText.setText("Tp: " + currentPlayerTempTp);

		abilityListView.reloadTrainableAbilityList(getCurrentPlayerIndex());
	}

	public void updateGoldTextView(int value) {
		String goldData = getString(R.string.screen_label_gold,
				Integer.valueOf(value));
		goldTextView.setText(goldData);
	}

	public void updateTpTextView(int value) {
		tpTextView.setText("Tp: " + value);
	}

	public void updateIntervalTextView() {
		intervalTextView.setText("" + tpInterval);
	}

	public int getTempTp() {

		// Looked up by the current player's first name, using the entry saveInitialData created
		// for every player.
		return tempTpMap.get(getCurrentPlayer().getFirstName()).intValue();
	}

	/**
	 * Writes to the map entry for the current player, which is what handleExit commits, and
	 * mirrors the value into tempTp.
	 */
	public void setTempTp(int tempTp) {

		tempTpMap.put(getCurrentPlayer().getFirstName(), Integer.valueOf(tempTp));

		this.tempTp = tempTp;
	}

}
