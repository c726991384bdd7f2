/*
 * Runs field abilities in two steps. useAbility either acts at once (guide, identify, sense, the
 * reset confirmation, low-level teleport) or, for abilities that need a target panel, backs out of
 * an overlay screen and hands the ability to the engine's cursor. executeAbilityAt is then called
 * with the chosen row and column and forwards to the matching engine method. All work goes through
 * the shared V.gameEngine and the ScreenUtil screen stack.
 */
package game.logic;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.activity.R;
import game.constant.JA;
import game.model.Player;
import game.model.ability.Ability;
import game.model.ability.FieldAbility;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class UseAbililtyLogic {

	//TODO check this for ability release and player+monster?
	public static boolean useAbility(final Context context, Ability ability, final Player player) {
		// Only three paths set this to true: guide with a level above 0, sense, and a successful
		// warp. The cursor, identify and reset paths leave it false, because their outcome comes
		// later.
		boolean executed = false;
		
		int abilityId = ability.getAbilityId();
		switch(abilityId) {
		case JA.CONVERT:
			// convert
			shiftView(ability, C.CURSOR_CONVERT);
			break;
		case JA.DETECT:
			// detect
			shiftView(ability, C.CURSOR_DETECT);
			break;
		case JA.GUIDE:
			// guide
			int guideLevel = AbilityLogic.getGuideLevel(player);
			if (guideLevel > 0)
			{
				useGuideAbility(guideLevel);
				executed = true;
			}
			break;
		case JA.IDENTIFY:
			// identify
			int identifyLevel = AbilityLogic.getIdentifyLevel(player);
			if (identifyLevel > 0)
				useIdentifyAbility(identifyLevel);
			break;
		case JA.MATCH:
			// match
			shiftView(ability, 7);
			break;
		case JA.RELEASE:
			// release
			shiftView(ability, C.CURSOR_RELEASE);
			break;
		case JA.RESET:
			// reset
			int resetLevelForParty = AbilityLogic.getResetLevelForParty();
			// The reset itself waits on the confirm dialog, so this case returns false whatever
			// the dialog call returns.
			useResetAbility(context, player, resetLevelForParty);
			break;
		case JA.SENSE:
			// sense
			int senseLevel = AbilityLogic.getSenseLevel(player);
			V.gameEngine.senseSpecialSpot(senseLevel);
			executed = true;
			break;
		case JA.SWEEP:
			// sweep
			shiftView(ability, C.CURSOR_SWEEP);
			break;
		case JA.TELEPORT:
			// teleport
			int teleportLevel = AbilityLogic.getTeleportLevel(player);
			// Level 4 and up picks the destination panel through the cursor; lower levels warp at
			// once using C.WARP_ANY.
			if (teleportLevel >= 4)
			{
				// Let player select the panel to teleport to
				shiftView(ability, C.CURSOR_TELEPORT);
			}
			else
			{
				// Lower level just warps
				executed = warp(context, C.WARP_ANY);
			}
			break;
		default:
			// Nothing
			break;
		}
	
		return executed;
	}

	private static boolean warp(Context context, final int warpFilter) {
		boolean doneWarp = false;
		int count = 0;
		// A single engine warp can fail, so it is retried up to 100 times; if every try fails,
		// false is returned and the screens are left as they are.
		while (doneWarp == false && count < 100)	// Prevent infinite loop!
		{
			doneWarp = V.gameEngine.warp(context, warpFilter, false, true);
			count++;
		}
		
		if (doneWarp)
		{
			ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
		}
		
		return doneWarp;
	}

	/**
	 * Removes just one screen when the dungeon screen is not current, then passes the cursor type
	 * and the ability to the engine.
	 */
	private static void shiftView(Ability ability, int abilityType) {
		// Change view for use of ability
		if (ScreenUtil.getCurrentScreenIndex() != C.DUNGEON_SCREEN)
			ScreenUtil.removeCurrent();
		
		V.gameEngine.setCursor(abilityType, ability);
	}
	
	/**
	 * Handles the cursor-based abilities only; any other ID returns false without calling the
	 * engine.
	 */
	public static boolean executeAbilityAt(Ability ability, int row, int column) {
		boolean done = false;
		
		int abilityId = ability.getAbilityId();
		switch(abilityId) {
		case JA.CONVERT:
			done = useConvertAbility(ability, row, column);
			break;
		case JA.DETECT:
			done = useDetectAbility(ability, row, column);
			break;
		case JA.MATCH:
			done = useMatchAbility(ability, row, column);
			break;
		case JA.RELEASE:
			done = useReleaseAbility(ability, row, column);
			break;
		case JA.SWEEP:
			done = useSweepAbility(ability, row, column);
			break;
		case JA.TELEPORT:
			done = useTeleportAbility(ability, row, column);
			break;
		default:
			// Nothing
			break;
		}
		
		return done;
	}

	public static void useGuideAbility(int level) {
		int currentScreenIndex = ScreenUtil.getCurrentScreenIndex();
		// Levels above 1 also set the global step-count flag, which this class never clears.
		if (level > 1)
			V.showNumStepToExit = true;
			
		// Over the dungeon screen the arrow screen is shown on top; from any other screen the
		// current one is changed instead.
		if (currentScreenIndex == C.DUNGEON_SCREEN)
		{
			ScreenUtil.show(C.GUIDE_ARROW_SCREEN);
		}
		else
		{
			ScreenUtil.change(C.GUIDE_ARROW_SCREEN);
		}
	}

	public static void useIdentifyAbility(int level) {
		//TODO impl level 1-3
		//TODO can only use this outside game screen!
		if (ScreenUtil.getCurrentScreenIndex() == C.DUNGEON_SCREEN)
		{
			ScreenUtil.show(C.IDENTIFY_ITEM_SCREEN);
		}
		else
		{
			ScreenUtil.change(C.IDENTIFY_ITEM_SCREEN);
		}
	}

	/**
	 * Returns true as soon as the dialog is shown, before the player answers. The stage is reset
	 * only if OK is pressed; Cancel just closes the dialog.
	 */
	public static boolean useResetAbility(final Context context, final Player player, int level) {
		// Confirm first
		final Dialog confirmResetDialog = new Dialog(context);
		confirmResetDialog.setContentView(R.layout.confirm_dialog_layout);
		confirmResetDialog.setTitle(context.getString(R.string.dialog_message_confirm_reset_title));
		String message = context.getString(R.string.dialog_message_confirm_reset_message);
		
		TextView messageTextView = (TextView) confirmResetDialog.findViewById(R.id.messageTextId);
		messageTextView.setText(message);
		
		Button okButton = (Button) confirmResetDialog.findViewById(R.id.okButtonId);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmResetDialog.dismiss();
				handleResetStage(context, player);
			}
		});
		
		Button cancelButton = (Button) confirmResetDialog.findViewById(R.id.cancelButtonId);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmResetDialog.dismiss();
			}
		});
		
		confirmResetDialog.show();
		
		return true;
	}

	/**
	 * Clears screens down to the dungeon and rebuilds the current stage. It then spends one reset
	 * use, but only if the player has the reset field ability.
	 */
	public static void handleResetStage(Context context, final Player player) {
		//XXX how to allow player to gather info without exploring?
		//TODO remove map?
		ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
		
		V.gameEngine.initCurrentStage(context, false, false);
	
		// Now decrease ability use count
		FieldAbility resetAbility = player.getFieldAbility(JA.RESET);
		if (resetAbility != null)
		{
			resetAbility.getCount().decrease(1, false);
		}
	}

	/**
	 * Each of these panel helpers passes the coordinates straight to the engine and returns its
	 * success flag.
	 */
	public static boolean useConvertAbility(Ability ability, int row, int column) {
		return V.gameEngine.convertPanelAt(row, column);
	}

	public static boolean useDetectAbility(Ability ability, int row, int column) {
		return V.gameEngine.detectPanelAt(row, column);
	}

	public static boolean useMatchAbility(Ability ability, int row, int column) {
		return V.gameEngine.matchAt(row, column);
	}

	public static boolean useReleaseAbility(Ability ability, int row, int column) {
		return V.gameEngine.releaseAt(row, column);
	}

	public static boolean useSweepAbility(Ability ability, int row, int column) {
		//TODO also check if there is sweep_up instead?
		boolean sweeped = V.gameEngine.sweepPanelAt(row, column);
		V.gameEngine.getCurrentStage().getSweepCount();
		
		return sweeped;
	}

	public static boolean useTeleportAbility(Ability ability, int row, int column) {
		return V.gameEngine.teleportAt(row, column);
	}

}
