/*
 * Builds and shows the game's dialogs and picks the text for item-discard prompts. showAbilityInfo
 * fills a custom layout from an ability and closes it through its OK button. showInfoDialog shows
 * a one-button alert. The four getDiscard helpers each test V.state == C.RECYCLE_ITEM_STATE when
 * called and return the recycle or discard string resource, so labels fetched under the same state
 * agree.
 */
package game.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.activity.R;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;

public class DialogUtil {

	/**
	 * The layout must contain the type, description, familiarity, progress and OK button ids,
	 * because every lookup result is used without a null check.
	 */
	public static void showAbilityInfo(Context parentContext, Ability targetAbility){
		final Dialog abilityInfoDialog = new Dialog(parentContext);
		// setContentView has to come before the findViewById calls below, or they find no views.
		abilityInfoDialog.setContentView(R.layout.ability_info_dialog_layout);
		abilityInfoDialog.setTitle(targetAbility.getName());
		String iconData = LanguageUtil.formatString(LanguageUtil.abilityDialogAbilityType, targetAbility.getTypeString());
		((TextView)abilityInfoDialog.findViewById(R.id.abilityTypeTextId)).setText(iconData);
		((TextView)abilityInfoDialog.findViewById(R.id.abilityDescriptionTextId)).setText(targetAbility.getDescription());
		String progressData = null;
		// A BattleAbility shows use counts and level; any other ability shows its familiarity
		// value and level boundary.
		if(!(targetAbility instanceof BattleAbility)){
			String familiarityData = LanguageUtil.formatString(LanguageUtil.abilityDialogAbilityFamiliarity, targetAbility.getFamiliarity().getValue());
			progressData = LanguageUtil.formatString(LanguageUtil.abilityDialogAbilityProgress, targetAbility.getFamiliarity().getLevelBoudaryAsString());
			((TextView)abilityInfoDialog.findViewById(R.id.abilityFamiliarityTextId)).setText(familiarityData);
			((TextView)abilityInfoDialog.findViewById(R.id.abilityProgressTextId)).setText(progressData);
		}else{
			// The resource string's format argument is filled with the use count.
			String stringUseCount = parentContext.getString(R.string.screen_label_battle_ability_use_count, ((BattleAbility)targetAbility).getUseCount());
			String stringUseCountBoundary = ((BattleAbility)targetAbility).getUseCountBoundaryData();
			// The progress line is the use count label, two spaces, then the boundary text.
			progressData = stringUseCount + "  " + stringUseCountBoundary;

			// stringUseCount is reused for the level label, which goes into the familiarity text
			// view.
			stringUseCount = parentContext.getString(R.string.screen_label_battle_ability_level, ((BattleAbility)targetAbility).getBattleAbilityLevel());
			((TextView)abilityInfoDialog.findViewById(R.id.abilityProgressTextId)).setText(progressData);
			((TextView)abilityInfoDialog.findViewById(R.id.abilityFamiliarityTextId)).setText(stringUseCount);
		}
		final Button okButton = (Button) abilityInfoDialog.findViewById(R.id.okButtonId);
		okButton.requestFocus();
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				abilityInfoDialog.dismiss();
			}
		});
		abilityInfoDialog.show();
	}
	
	/**
	 * The neutral button's listener does nothing; AlertDialog dismisses itself when one of its
	 * buttons is clicked.
	 */
	public static void showInfoDialog(Context parentContext, String tileText, String mesage, String buttonLabel){
		new AlertDialog.Builder(parentContext)
		.setTitle(tileText)
		.setNeutralButton(buttonLabel , new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				; 
			}
		})
		.setMessage(mesage)
		.show(); 
	}
	
	/**
	 * Returns the recycle resource when V.state equals C.RECYCLE_ITEM_STATE and the discard
	 * resource otherwise; the same test drives the three helpers below.
	 */
	public static String getDiscardButton(Context context,  int discardButtonId, int recycleButtonId){
		String discardButtonText = null;
		if(V.state == C.RECYCLE_ITEM_STATE){
			discardButtonText = context.getString(recycleButtonId);
		}else{
			discardButtonText = context.getString(discardButtonId);
		}
		return discardButtonText;
	}
	public static String getDiscardOption(Context context, int discardOptionId, int recycleOptionId){
		String discardOption = null;
		if(V.state == C.RECYCLE_ITEM_STATE){
			discardOption = context.getString(recycleOptionId);
		}else{
			discardOption = context.getString(discardOptionId);
		}
		return discardOption;
	}
	
	public static String getDiscardTitle(Context context, int discardTitleId, int recycleTitleId){
		String discardTitle = null;
		if(V.state == C.RECYCLE_ITEM_STATE){
			discardTitle = context.getString(recycleTitleId);
		}else{ 
			discardTitle = context.getString(discardTitleId);
		}
		return discardTitle;
	}
	
	/**
	 * targetText fills the format argument of whichever message resource is chosen.
	 */
	public static String getDiscardMessage(Context context, String targetText, int discardMsgId, int recycleMsgId){
		String discardMessage = null;
		if(V.state == C.RECYCLE_ITEM_STATE){
			discardMessage = context.getString(recycleMsgId, targetText);
		}else{ 
			discardMessage = context.getString(discardMsgId, targetText);
		}
		return discardMessage;
	}
}
