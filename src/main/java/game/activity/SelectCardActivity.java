/*
 * Card-selection screen opened during a battle. BattleCardView handles choosing and combining
 * cards, and SupportCardView handles calling support. The public update methods refresh labels and
 * button visibility from values passed in by their callers. Pressing Set passes the chosen cards
 * to V.battleActivity, and V.selectCardState decides whether they go to an ability or to the
 * normal order. Set and Cancel both close the screen by removing it from the screen stack.
 */
package game.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.model.common.LevelValue;
import game.util.C;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.V;
import game.view.BattleCardView;
import game.view.SupportCardView;

public class SelectCardActivity extends BaseActivity {

	private TextView selectedCardTextView;
	private TextView comboTextView;
	private TextView comboInfoTextView;
	private TextView validityTextView;
	private BattleCardView battleCardView;
	private Button callButton;
	private TextView spValueTextView;
	private TextView spLevelTextView;
	private TextView supportCardDescriptionTextView;
	private LinearLayout supportCardLayout;
	private SupportCardView supportCardView;
	private Button setButton;
	private Button combineButton;
	private Button clearButton;
	private Button cancelButton;
	private TextView combinePointTextView;
	private TextView maxCardStrengthTextView;
	
	@Override
	protected void init() {
		getWindow().setFlags(4, 4);
		
		setContentView(R.layout.select_card_layout);
		
		combinePointTextView = (TextView)findViewById(R.id.combinePointTextId);
		maxCardStrengthTextView = (TextView)findViewById(R.id.maxCardStrengthTextId);
		
		comboTextView = (TextView)findViewById(R.id.comboTextId);
		validityTextView = (TextView)findViewById(R.id.validityTextId);
		comboInfoTextView = (TextView)findViewById(R.id.comboInfoTextId);
		selectedCardTextView = (TextView)findViewById(R.id.selectedCardTextId);
		battleCardView = (BattleCardView)findViewById(R.id.battleCardViewId);
		supportCardLayout = (LinearLayout)findViewById(R.id.supportCardLayoutId);
		supportCardView = (SupportCardView)findViewById(R.id.supportCardViewId);
		// The support area is hidden when the main player has no support slots. It stays in the
		// layout, so the positions of the other views do not change.
		if (V.gameEngine.getMainPlayer().getSupportSlotCount() <= 0) {
			supportCardLayout.setVisibility(View.INVISIBLE);			
		} else {
			supportCardLayout.setVisibility(View.VISIBLE);
		}
		
		spValueTextView = (TextView)findViewById(R.id.spValueTextId);
		spLevelTextView = (TextView)findViewById(R.id.spLevelTextId);
		callButton = (Button)(findViewById(R.id.callButtonId));
		// The buttons are made non-focusable, so key presses are not taken by them. onKeyDown
		// forwards those presses to battleCardView.
		callButton.setFocusable(false);
		supportCardDescriptionTextView = (TextView)(findViewById(R.id.spCardDescriptionTextId));

		setButton = (Button)findViewById(R.id.setButtonId);
		setButton.setFocusable(false);
		combineButton = (Button)findViewById(R.id.combineButtonId);
		combineButton.setFocusable(false);
		clearButton = (Button)findViewById(R.id.clearButtonId);
		clearButton.setFocusable(false);
		cancelButton = (Button)findViewById(R.id.cancelButtonId);
		cancelButton.setFocusable(false);
		
		registerListener();
		// Enables the horizontal move gestures handled by handleMoveAction and the left/right
		// touch handlers below.
		setSupportMoveAction(true);
	}

	private void registerListener() {
		callButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				supportCardView.callSupport();
			}
		});
		
		setButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handleSetButtonClick();
			}
		});
		combineButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				battleCardView.combineSelectedCards();
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				battleCardView.deselectAllCards();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The battle order is cancelled only for an ability selection. The state is reset
				// to -1 first, so later selections use the normal Set path.
				if (V.selectCardState == C.ABILITY_SELECT_CARD) {
					V.selectCardState = -1;
					V.battleActivity.cancelBattleOrder();
				}
				close();
			}
		});
	}
	
	private void handleSetButtonClick() {
		// In ability selection the cards go to the ability, and only afterwards is the state
		// cleared to -1. Otherwise they become the normal selected cards.
		if (V.selectCardState == C.ABILITY_SELECT_CARD) {
			V.battleActivity.setSelectedCardsForAbility();
			V.selectCardState = -1;
		} else {
			V.battleActivity.setSelectedCards();
		}
		close();
	}
	
	/**
	 * A reduced refresh that hides the combine point, max strength and combo info labels with
	 * GONE, so they also give up their layout space. Set is shown only when the selection is
	 * valid, and combine only when enableCombine is true.
	 */
	public void updateSelectionInfo(boolean enableCombine, String selectedCardsText, String comboText, boolean isValid) {
		combinePointTextView.setVisibility(View.GONE);
		maxCardStrengthTextView.setVisibility(View.GONE);
		comboInfoTextView.setVisibility(View.GONE);
		comboTextView.setText(comboText);
		if (enableCombine) {
			combineButton.setVisibility(View.VISIBLE);
		} else {
			combineButton.setVisibility(View.INVISIBLE);
		}
		if (isValid) {
			setButton.setVisibility(View.VISIBLE);
			validityTextView.setText(getString(R.string.screen_label_valid));
		} else {
			setButton.setVisibility(View.INVISIBLE);
			validityTextView.setText(getString(R.string.screen_label_invalid));
		}
		selectedCardTextView.setText(selectedCardsText);
	}
	
	/**
	 * A full refresh that fills in every label and ends by updating the support-card appearance.
	 * It sets the texts of the three labels that updateSelectionInfo hides but does not change
	 * their visibility.
	 */
	public void updateInfo(boolean enableCombine, String point, String maxSp, String selectedCardsText, String comboText, String comboInfoText, boolean isValid) {
		combinePointTextView.setText(point);
		maxCardStrengthTextView.setText(maxSp);
		if (enableCombine) {
			combineButton.setVisibility(View.VISIBLE);
		} else {
			combineButton.setVisibility(View.INVISIBLE);
		}
		comboInfoTextView.setText(comboInfoText);
		comboTextView.setText(comboText);
		if (isValid) {
			setButton.setVisibility(View.VISIBLE);
			validityTextView.setText(getString(R.string.screen_label_valid));
		} else {
			setButton.setVisibility(View.INVISIBLE);
			validityTextView.setText(getString(R.string.screen_label_invalid));
		}

		selectedCardTextView.setText(selectedCardsText);
		
		updateSupportCardInfo();
	}

	public void updateSupportCardInfo() {
		// When no battle activity is set, the call button and the SP labels keep their current
		// look.
		if (V.battleActivity != null) {
			// While the support lock is in effect the call button and the SP texts are greyed out.
			// This changes only their appearance; the click listener is still attached.
			if (V.battleActivity.getBattleLogic().isSupportLockInEffect()) {
				callButton.setBackgroundResource(R.drawable.button_background_dead);
				spValueTextView.setTextColor(Color.GRAY);
				spLevelTextView.setTextColor(Color.GRAY);
			} else {
				callButton.setBackgroundResource(R.drawable.button_background);
				spValueTextView.setTextColor(Color.WHITE);
				spLevelTextView.setTextColor(Color.WHITE);
			}
		}
	}
	
	public void updateSpLevelInfo(LevelValue lv) {
		spValueTextView.setText("" + lv.getValue());
		// With the limit on, the level appears as level over max, for example "(2/5)". With it
		// off, the level label is emptied and only the value is shown.
		if (GConf.LIMIT_SUPPORT_CARD_LEVEL) {
			spLevelTextView.setText("(" + lv.getLevel() + "/" + lv.getMaxLevel() + ")");
		} else {
			spLevelTextView.setText("");
		}
	}
	
	public void setSupportCardDescriptionTextView(int descriptionResourceId, int spLevel) {
		// A resource id of zero or below means there is no description, so the text is cleared.
		// Otherwise it reads like "(Level: 3) " followed by the description string.
		if (descriptionResourceId <= 0) {
			supportCardDescriptionTextView.setText("");
		} else {
			supportCardDescriptionTextView.setText("(Level: " + spLevel + ") " + getString(descriptionResourceId));
			battleCardView.invalidate();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		battleCardView.onKeyDown(keyCode, msg);
		// The card view's return value is ignored, so the key always reaches the base handling as
		// well.
		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public boolean handleMoveAction(MotionEvent ev, int move){
		// The offset is half a card width. Move 1 shifts it left (negative), move -1 resets it to
		// 0, and any other value shifts it right. With a card width of 80 these give -40, 0 and
		// 40.
		int offset = GConf.CARD_WIDTH / 2;

		if (move == 1) {
			offset *= -1;
		} else if (move == -1) {
			offset = 0;
		}

		battleCardView.adjustDrawingOffsetX(offset);
		return false;
	}

	@Override
	public void handleLeftMoveTouch() {
		battleCardView.showPrevCard();
	}

	@Override
	public void handleRightMoveTouch() {
		battleCardView.showNextCard();
	}

	@Override
	public String getHelpFileName() {
		return "help_select_card_window.html";
	}
	
	@Override
	public int getScreenIndex() {
		return C.SELECT_CARD_SCREEN;
	}

	@Override
	protected void close() {
		ScreenUtil.removeCurrent();
	}

}
