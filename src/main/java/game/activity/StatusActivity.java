/*
 * Shows the current player's numbers and opens dialogs about them. init binds the two stats views
 * to the current player once, and updateDisplay refreshes every text and both views from that same
 * player. The two buttons build plain text and pass it to one shared dialog helper. Leaving the
 * screen depends on the global state in V: it can resume a battle, go back to the dungeon, or pop
 * just this screen. Letter keys jump to the ability, equip and item screens.
 */
package game.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.model.Character;
import game.model.Player;
import game.model.Status;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.DisplayBaseStatsView;
import game.view.DisplayElementalStatsView;

/**
 * Status of the current player: name, HP, AP, exp, TP, base and elemental stats, with dialogs for
 * the player's statuses and the party's running item effects.
 */
public class StatusActivity extends BaseMultiPlayerActivity {
	private Button statusButton;
	private Button itemEffectButton;
	private DisplayBaseStatsView displayBaseStatsView;
	private DisplayElementalStatsView displayElementalStatsView;

	@Override
	protected void init() {
		setContentView(R.layout.status_layout);

		statusButton = (Button) findViewById(R.id.statusButtonId);
		itemEffectButton = (Button) findViewById(R.id.itemEffectButtonId);

		displayBaseStatsView = (DisplayBaseStatsView) findViewById(R.id.displayBaseStatsViewId);
		// Each stats view gets its label array here; later refreshes only pass the player, so init
		// must run before updateDisplay.
		displayBaseStatsView.init(this, getCurrentPlayer(), getResources().getStringArray(R.array.shortBaseStats));
		displayElementalStatsView = (DisplayElementalStatsView) findViewById(R.id.displayElementalStatsViewId);
		displayElementalStatsView.init(this, getCurrentPlayer(), getResources().getStringArray(R.array.elementalStats));
	}

	@Override
	public int getScreenIndex() {
		return C.STATUS_SCREEN;
	}

	@Override
	protected void close() {
		// During a battle the timer is restarted before the screens above the battle are removed,
		// so the fight resumes when this screen closes.
		if (V.state == C.BATTLE_STATE) {
			// Resume battle and close this screen
			V.battleActivity.startBattleTimer();
			ScreenUtil.removeUpTo(C.BATTLE_SCREEN);
		} else if (V.subState == C.OVER_WEIGHTED) {
			// subState is cleared so that the overweight return to the dungeon happens only once
			// and a later close pops just this screen.
			V.subState = -1;
			ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
		} else {
			ScreenUtil.removeCurrent();
		}
	}

	@Override
	protected void registerListeners() {
		statusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showStatusDialog();
			}
		});
		itemEffectButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showItemEffectDialog();
			}
		});
	}

	/**
	 * One line per status with its remaining effect count, or the normal label without any.
	 */
	private void showStatusDialog() {
		String statusText = getString(R.string.status_normal);
		// For each status one line is added, as "name (count)". For example, a status with 3
		// effects left gives "Poison (3)" and a newline.
		if (!getCurrentPlayer().isNormalStatus()) {
			statusText = "";
			for (Status status : getCurrentPlayer().getStatusMap().values()) {
				statusText += status.getName() + " (" + status.getEffectCount() + ")\n";
			}
		}
		showDialog(R.string.dialog_title_player_status, statusText);
	}

	/**
	 * The item effects belong to the party, so they are read from the character.
	 */
	private void showItemEffectDialog() {
		Character character = V.gameEngine.getCharacter();
		// Each step count is formatted into its own resource string, and the three lines are
		// joined with newlines.
		String effectText = getString(R.string.dialog_message_avoid_monster, character.getAvoidMonsterStepCount());
		effectText += "\n" + getString(R.string.dialog_message_avoid_trap, character.getAvoidTrapStepCount());
		effectText += "\n" + getString(R.string.dialog_message_levitate, character.getLevitateStepCount());
		showDialog(R.string.dialog_title_item_effect, effectText);
	}

	private void showDialog(int titleId, String text) {
		// A new Dialog is built on every call, so each tap shows fresh text in the statusTextId
		// view.
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.status_dialog_layout);
		dialog.setTitle(getString(titleId));
		((TextView) dialog.findViewById(R.id.statusTextId)).setText(text);
		dialog.show();
	}

	@Override
	protected void updateDisplay() {
		Player player = getCurrentPlayer();
		((TextView) findViewById(R.id.nameId)).setText(player.getName());
		((TextView) findViewById(R.id.hpId)).setText("HP: " + player.getHp().getData());
		((TextView) findViewById(R.id.apId)).setText("AP: " + player.getAp().getData());
		((TextView) findViewById(R.id.expId)).setText("Exp: " + player.getExp());
		((TextView) findViewById(R.id.tpId)).setText("Tp: " + player.getTp());
		// The status button shows the player's status string, so the label changes as statuses are
		// added or removed.
		statusButton.setText(player.getStatusString(this));

		displayBaseStatsView.updateView(player);
		displayElementalStatsView.updateView(player);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// The index is looked up from the shown player so the ability and equip screens open on
		// that same player. The item screen does not set it.
		int playerIndex = V.gameEngine.findPlayerIndex(getCurrentPlayer());
		if (keyCode == KeyEvent.KEYCODE_A) {
			V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
			ScreenUtil.change(C.ABILITY_SCREEN);
		} else if (keyCode == KeyEvent.KEYCODE_E) {
			V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
			ScreenUtil.change(C.EQUIP_SCREEN);
		} else if (keyCode == KeyEvent.KEYCODE_I) {
			ScreenUtil.change(C.ITEM_SCREEN);
		}
		// The key is passed on to the superclass even after a screen change.
		return super.onKeyDown(keyCode, msg);
	}
}
