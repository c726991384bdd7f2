/*
 * Draws the current player's support card slots in a row and lets a touch pick and act on one
 * slot. The constructor needs a SelectCardActivity as context and V.battleActivity already set,
 * because it reads the current battle player from it. onDraw lays the slots out from left to
 * right. An empty slot shows the level it requests, and a filled slot shows the card, raised when
 * selected, with a focus cursor on the touched index. callSupport fills each empty slot that has a
 * requested level and pays for it from the player's support points.
 */
package game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import game.activity.BattleActivity;
import game.activity.R;
import game.activity.SelectCardActivity;
import game.logic.GameLevelLogic;
import game.logic.SupportCardLogic;
import game.model.Player;
import game.model.SupportCard;
import game.model.SupportCardSlot;
import game.util.GConf;
import game.util.V;

import java.util.List;

public class SupportCardView extends View {

	private Paint paintForStrength;
	private List<SupportCardSlot> supportCardSlotList;
	private Drawable selectImage, focusImage;
	/**
	 * startIndex is added to touch positions to map them to slots; it is reset to 0 in initView
	 * and set nowhere else here.
	 */
	private int startIndex = 0, focusCardIndex = 0;
	private SelectCardActivity selectCardActivity;
	private Player currentPlayer;
	private BattleActivity battleActivity;
	
	public SupportCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		selectCardActivity = (SelectCardActivity)context;
		battleActivity = V.battleActivity;
		currentPlayer = battleActivity.getCurrentBattleCardPlayer();
		init();
	}
	
	private void init() {
		initImages();
		initSupportCardSlotList();
	}
	
	private void initImages() {
		selectImage = getResources().getDrawable(R.drawable.basic_cursor);
		focusImage = getResources().getDrawable(R.drawable.basic_cursor2);
		paintForStrength = new Paint();
		paintForStrength.setAntiAlias(true);
		// Gray level numbers signal that support lock is active, which also blocks touches in
		// onTouchEvent.
		if(battleActivity!=null && battleActivity.getBattleLogic().isSupportLockInEffect()){
			paintForStrength.setColor(Color.GRAY);
		} else {
			paintForStrength.setColor(Color.WHITE);
		}
		paintForStrength.setFakeBoldText(true);
		paintForStrength.setTextSize(30.0F);
	}

	/**
	 * Re-reads the battle player and resets focus, for when the view is reused for another player.
	 */
	public void initView() {
		currentPlayer = battleActivity.getCurrentBattleCardPlayer();
		startIndex = 0;
		focusCardIndex = 0;
		initSupportCardSlotList();
	}
	
	private void initSupportCardSlotList(){
		// Holds the player's own slot list, so changes through handleTouch or callSupport show up
		// on the next draw.
		supportCardSlotList = currentPlayer.getSupportCardSlotList();
	}	

	@Override
	protected void onDraw(Canvas canvas) {
		// Refreshes the activity's support level readout on every redraw, so it follows point
		// changes made by callSupport.
		selectCardActivity.updateSpLevelInfo(currentPlayer.getSupportLevel());
		drawCards(canvas);
	}

	private void drawCards(Canvas canvas) {
		int index = 0;
		int cardLeft = GConf.LEFT_MERGIN;
		for(SupportCardSlot nextSupportCardSlot : supportCardSlotList) {
			int tempCardTop = GConf.TOP_MERGIN;
			SupportCard nextSupportCard = nextSupportCardSlot.getSupportCard();
			if(nextSupportCard==null) {
				selectImage.setBounds(cardLeft, tempCardTop, cardLeft + GConf.SUPPORT_CARD_WIDTH, tempCardTop + GConf.SUPPORT_CARD_HEIGHT);
				selectImage.draw(canvas);
				String cardStrengthString = "" + nextSupportCardSlot.getRequestLevel();
				// Shifts the requested-level text left as it gets longer: 14 px for one digit, 7
				// for two, 2 for three, to keep it roughly centered on the card.
				int adjustLeft = 14;
				if(cardStrengthString.length()==2) {
					adjustLeft = 7;
				} else if (cardStrengthString.length()==3) {
					adjustLeft = 2;
				}
				canvas.drawText(cardStrengthString, cardLeft + adjustLeft, tempCardTop + 50, paintForStrength);
			} else {
				// A selected card moves up by the top margin, to y = 0, so it stands out above the
				// others.
				if(nextSupportCard.getSelected()) tempCardTop -= GConf.TOP_MERGIN;
				Drawable cardImage = getResources().getDrawable(nextSupportCard.getType().getImageId());
				cardImage.setBounds(cardLeft, tempCardTop, cardLeft + GConf.SUPPORT_CARD_WIDTH, tempCardTop + GConf.SUPPORT_CARD_HEIGHT);
				cardImage.draw(canvas);
				if(nextSupportCard.getSelected()) {
					selectImage.setBounds(cardLeft, tempCardTop, cardLeft + GConf.SUPPORT_CARD_WIDTH, tempCardTop + GConf.SUPPORT_CARD_HEIGHT);
					selectImage.draw(canvas);
				}
				if (index==focusCardIndex) {
					focusImage.setBounds(cardLeft, tempCardTop, cardLeft + GConf.SUPPORT_CARD_WIDTH, tempCardTop + GConf.SUPPORT_CARD_HEIGHT);
					focusImage.draw(canvas);
				}
			}
			cardLeft += GConf.SUPPORT_CARD_WIDTH;
			index++;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Move events are ignored so that a drag does not retarget on every step, and no touch
		// acts while support lock is active.
		if(event.getAction()==MotionEvent.ACTION_MOVE || (battleActivity!=null && battleActivity.getBattleLogic().isSupportLockInEffect())) return false;
		
		// The cast truncates toward zero before the integer division, so x from the left margin up
		// to one card width maps to slot 0 (plus startIndex). E.g. 2.5 card widths past the margin
		// gives slot 2. A touch less than one card width left of the margin also gives 0, not -1.
		int targetIndex = (int)(event.getX() - GConf.LEFT_MERGIN) / GConf.SUPPORT_CARD_WIDTH + startIndex;
		if(targetIndex<0 || targetIndex>=supportCardSlotList.size()) {return false;}
		
		focusCardIndex = targetIndex;
		supportCardSlotList.get(focusCardIndex).handleTouch(currentPlayer, selectCardActivity);
		this.invalidate();
		
		// Returns false even after handling, so this view receives no further events of the
		// gesture.
		return false;
	}

	public void callSupport() {
		for(SupportCardSlot nextSupportCardSlot : supportCardSlotList) {
			// Only empty slots with a pending request are filled; each slot's request is set to 0
			// afterwards, so a second call does not fill it again.
			if(nextSupportCardSlot.getSupportCard()==null && nextSupportCardSlot.getRequestLevel() > 0) {
				SupportCard newSupportCard = SupportCardLogic.getSupportCardFor(nextSupportCardSlot.getRequestLevel());
				// Cost is card level times points per level, e.g. a level-2 card when one level
				// takes 100 points removes 200 from the player's support value.
				int newSpValue = currentPlayer.getSupportLevel().getValue() - (newSupportCard.getCardLevel() *GameLevelLogic.getRequiredSupportPointForOneLevel());
				currentPlayer.getSupportLevel().setValue(newSpValue);
				nextSupportCardSlot.setSupportCard(newSupportCard);
				nextSupportCardSlot.setRequestLevel(0);
			}
		}
		this.invalidate();
	}
}
