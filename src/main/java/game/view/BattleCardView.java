/*
 * Custom view that draws the current player's hand of battle cards in one horizontal row and lets
 * the player pick cards with D-pad keys or taps. The constructor needs its Context to be a
 * SelectCardActivity and takes the battle activity from V.battleActivity. It then loads the
 * player's hand, creating one and storing it on the player when none exists yet. Every redraw
 * first pushes text about the focused card and the current selection back to the select-card
 * activity, then paints the cards and the scroll arrows. Combine, shuffle, refill and strength
 * changes edit the view's card list in place.
 */
package game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import game.activity.BattleActivity;
import game.activity.R;
import game.activity.SelectCardActivity;
import game.logic.BattleCardLogic;
import game.logic.SupportCardLogic;
import game.model.BattleCard;
import game.model.IndexLock;
import game.model.Player;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.CalUtil;
import game.util.GConf;
import game.util.LanguageUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BattleCardView extends View {
  /**
   * Index of the first visible card. It is added to the tapped column in onTouchEvent and reset to
   * 0 by initView.
   */
  private int startIndex = 0;
  /**
   * Horizontal scroll in pixels, added to every card's left edge. It is negative once the row has
   * been shifted left, and it is subtracted again when a tap is mapped to a card.
   */
  private int drawingOffsetX = 0;
  private Drawable focusImage;

  /**
   * Position in battleCardList of the card under the focus cursor. onKeyDown wraps it back into
   * 0..size-1.
   */
  private int focusCardIndex = 0;
  private List<BattleCard> battleCardList = new ArrayList<BattleCard>();

  private Drawable selectImage;

  /**
   * Filled only by discardUsedCards with the cards it took out of the hand.
   */
  private List<BattleCard> selectedBattleCardList = new ArrayList<BattleCard>();

  private Paint paintForStrength;

  private SelectCardActivity selectCardActivity;
  private BattleActivity battleActivity;
  private Player currentPlayer;

  public BattleCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Throws ClassCastException if the view is inflated by any activity other than
    // SelectCardActivity.
    this.selectCardActivity = (SelectCardActivity) context;
    this.battleActivity = V.battleActivity;
    // The player must be set before init, because initCards reads its hand.
    this.currentPlayer = this.battleActivity.getCurrentBattleCardPlayer();
    init();
  }

  // initialize

  private void init() {
    initImages();
    initCards();
  }

  private void initImages() {
    selectImage = getResources().getDrawable(R.drawable.basic_cursor);
    focusImage = getResources().getDrawable(R.drawable.basic_cursor2);
    paintForStrength = new Paint();
    paintForStrength.setAntiAlias(true);
    // Opaque black; drawCards overwrites the colour before each text it paints.
    paintForStrength.setARGB(255, 0, 0, 0);
    paintForStrength.setFakeBoldText(true);
    paintForStrength.setTextSize(30);
  }

  /**
   * Re-reads the current battle-card player, which may differ from the one read at construction,
   * and moves focus back to the first card.
   */
  public void initView() {
    this.currentPlayer = this.battleActivity.getCurrentBattleCardPlayer();
    startIndex = 0;
    focusCardIndex = 0;
    initCards();
  }

  private void initCards() {
    // On the player's first showing, a full hand of getMaxCardSlot cards is generated and stored
    // on the player.
    if (currentPlayer.getBattleCardList() == null) {
      battleCardList = BattleCardLogic.getBattleCardList(currentPlayer,
          currentPlayer.getMaxCardSlot());
      currentPlayer.setBattleCardList(battleCardList);
    } else {
      battleCardList = currentPlayer.getBattleCardList();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Info text is refreshed before painting, so the activity's labels match the cards drawn in
    // the same frame.
    updateBattleCardInfo();
    updatePrevNextButtons();
    drawCards(canvas);
    drawCardCursors(canvas);
  }

  public List<BattleCard> getBattleCardList() {
    return battleCardList;
  }

  /**
   * Builds a new list on each call, in hand order, holding only the cards flagged selected.
   */
  private List<BattleCard> getCurrentlySelectedBattleCardList() {
    List<BattleCard> currentlySelectedBattleCardList = new ArrayList<BattleCard>();
    for (BattleCard nextBattleCard : battleCardList) {
      if (nextBattleCard.getSelected()) {
        currentlySelectedBattleCardList.add(nextBattleCard);
      }
    }
    return currentlySelectedBattleCardList;
  }

  private void updateBattleCardInfo() {
    // Requires focusCardIndex to be a valid position; an empty hand throws
    // IndexOutOfBoundsException here.
    BattleCard focusedCard = battleCardList.get(focusCardIndex);

    int cardNameResId = focusedCard.getType().getNameResId();
    String selectedCardName = LanguageUtil.formatString(
        LanguageUtil.selectCardCurrentCard, this.battleActivity
            .getString(cardNameResId));
    // A card of the currently bound type is named as the bound type instead of its own name.
    if (focusedCard.getType() == getBindedCardType()) {
      selectedCardName = LanguageUtil.formatString(
          LanguageUtil.selectCardCurrentCard, this.battleActivity
              .getString(BattleCard.Type.BINDED.getNameResId()));
    }

    List<BattleCard> currentlySelectedBattleCardList = getCurrentlySelectedBattleCardList();

    // Ability selection reports only a count against the maximum; any other state reports combine
    // points, max strength and combo details.
    if (V.selectCardState == C.ABILITY_SELECT_CARD) {
      boolean isCombineValid = BattleCardLogic
          .isValidCombineSelection(currentPlayer);

      int maxSelection = currentPlayer.getMaxSelection();
      String selectionData = LanguageUtil.formatString(
          LanguageUtil.selectCardSelection, currentlySelectedBattleCardList
              .size(), maxSelection);

      // Valid means one to maxSelection cards are chosen. For example, with a maximum of 3,
      // selecting 0 or 4 cards is invalid and 2 is valid.
      boolean isValid = false;
      if (currentlySelectedBattleCardList.size() > 0
          && currentlySelectedBattleCardList.size() <= maxSelection) {
        isValid = true;
      }

      selectCardActivity.updateSelectionInfo(isCombineValid,
          selectedCardName, selectionData, isValid);
    } else {

      String combinePointData = LanguageUtil.formatString(
          LanguageUtil.selectCardCombinePoint, currentPlayer
              .getCombinePoint());

      String maxCardStrengthData = LanguageUtil.formatString(
          LanguageUtil.selectCardMaxCardStrength, currentPlayer
              .getMaxCardStrength());

      boolean isCombineValid = BattleCardLogic
          .isValidCombineSelection(currentPlayer);

      String comboData = LanguageUtil.formatString(
          LanguageUtil.selectCardComboCount, currentlySelectedBattleCardList
              .size(), currentPlayer.getMaxComboCount());

      int extraComboFromSupportCard = SupportCardLogic
          .getExtraComboCount(currentPlayer);
      // A support-card bonus is shown as a suffix rather than added in. An extra count of 1
      // appends " + 1" to the combo text.
      if (extraComboFromSupportCard > 0) {
        comboData = comboData + " + " + extraComboFromSupportCard;
      }

      boolean isValid = BattleCardLogic.isValidSelection(currentPlayer,
          currentlySelectedBattleCardList);

      String comboInfoText = "";

      // The combo preview stays empty unless the selection is both valid and non-empty.
      if (isValid && currentlySelectedBattleCardList.size() > 0) {
        int comboNameResId = BattleCardLogic.getComboTypeResId(currentlySelectedBattleCardList);

        comboInfoText = LanguageUtil.formatString(
            LanguageUtil.selectCardWillExecute,
            currentlySelectedBattleCardList.size(), this.battleActivity.getString(comboNameResId));
      }

      selectCardActivity.updateInfo(isCombineValid, combinePointData,
          maxCardStrengthData, selectedCardName, comboData, comboInfoText,
          isValid);
    }
    
  }

  private void updatePrevNextButtons() {
  }

  private void updateCardsIndex() {
  }

  private void drawCardCursors(Canvas canvas) {
    int left;
    int top;
    Drawable prevCardCursorImage;
    Drawable nextCardCursorImage;

    // Both arrows are drawn semi-transparent (alpha 120 of 255) and placed 7 px above half the
    // card height.
    if (shouldShowPrevArrowOverlay()) {
      prevCardCursorImage = getResources().getDrawable(
          R.drawable.prev_card_cursor);
      prevCardCursorImage.setAlpha(120);
      left = GConf.LEFT_MERGIN;
      top = GConf.CARD_HEIGHT / 2 - 7;
      prevCardCursorImage.setBounds(left, top, left + GConf.CARD_CURSOR_WIDTH,
          top + GConf.CARD_CURSOR_HEIGHT);
      prevCardCursorImage.draw(canvas);
    }

    if (shouldShowNextArrowOverlay()) {
      nextCardCursorImage = getResources().getDrawable(
          R.drawable.next_card_cursor);
      nextCardCursorImage.setAlpha(120);
      // The next arrow sits flush against the right margin of the display width.
      left = GConf.DUNGEON_IMAGE_DISPLAY_WIDTH - GConf.RIGHT_MERGIN
          - GConf.CARD_CURSOR_WIDTH;
      top = GConf.CARD_HEIGHT / 2 - 7;
      nextCardCursorImage.setBounds(left, top, left + GConf.CARD_CURSOR_WIDTH,
          top + GConf.CARD_CURSOR_HEIGHT);
      nextCardCursorImage.draw(canvas);
    }
  }

  private void drawCards(Canvas canvas) {

    int index = 0;
    int topMargin = GConf.TOP_MERGIN;

    int cardLeft = GConf.LEFT_MERGIN;
    int tempCardTop = topMargin;
    Drawable cardImage;
    int lastIndex = Math.min(startIndex + GConf.VISIBLE_CARD_MAX, battleCardList.size());

    // Every card is painted at consecutive positions. drawingOffsetX decides which of them land
    // inside the view.
    for (int cardPos = 0; cardPos < battleCardList.size(); cardPos++) {
      BattleCard nextBattleCard = battleCardList.get(cardPos);

        tempCardTop = topMargin;
        // A selected card is raised by TOP_MERGIN, so its top edge moves up to 0.
        if (nextBattleCard.getSelected()) {
          tempCardTop = tempCardTop - GConf.TOP_MERGIN;
        }
        int drawLeft = cardLeft + drawingOffsetX;

        // Precedence is destroyed, then bound, then a normal card. Only normal cards show strength
        // and the selection cursor.
        if (battleActivity.getBattleLogic().isDestroyed(cardPos)) {
          cardImage = getResources().getDrawable(R.drawable.card_destroyed);

          cardImage.setBounds(drawLeft, tempCardTop, 
              drawLeft + GConf.CARD_WIDTH, tempCardTop + GConf.CARD_HEIGHT);
          cardImage.draw(canvas);
          IndexLock targetIndexLock = battleActivity.getBattleLogic().getDestroyIndexLock(cardPos);
          if (targetIndexLock != null) {
            // Shows the destroy lock's remaining duration on the destroyed card.
            String remainingDestoryDurationString = ""
                + targetIndexLock.duration.getValue();
            // The text is shifted right less as it grows: 1 character → 14 px, 2 → 7, 3 → 2.
            // Longer text keeps 14.
            int adjustLeft = 14;
            if (remainingDestoryDurationString.length() == 2) {
              adjustLeft = 7;
            } else if (remainingDestoryDurationString.length() == 3) {
              adjustLeft = 2;
            }
            paintForStrength.setColor(Color.WHITE);
            canvas.drawText(remainingDestoryDurationString, drawLeft + adjustLeft, tempCardTop + 85,
                paintForStrength);
          }
        }

        else if (battleActivity.getBattleLogic().getBindedCardType() == nextBattleCard
            .getType()) {
          cardImage = getResources().getDrawable(R.drawable.card_binded);
          cardImage.setBounds(drawLeft, tempCardTop, 
              drawLeft + GConf.CARD_WIDTH, tempCardTop + GConf.CARD_HEIGHT);
          cardImage.draw(canvas);
        }

        else {
          cardImage = getResources().getDrawable(
              nextBattleCard.getType().getImageId());
          cardImage.setBounds(drawLeft, tempCardTop, 
              drawLeft + GConf.CARD_WIDTH, tempCardTop + GConf.CARD_HEIGHT);
          cardImage.draw(canvas);

          String cardStrengthString;
          if (nextBattleCard.isHold()) {
            // A leading "*" marks a held card. A held strength 5 becomes "*5", which has length 2
            // and gets an offset of 7.
            cardStrengthString = "*" + nextBattleCard.getStrength();
          } else {
            cardStrengthString = nextBattleCard.getStrength() + "";
          }
          // Align strength 1 letter to the middle of the card image
          // Align strength 2 letter to the middle of the card image
          int adjustLeft = 14;
          if (cardStrengthString.length() == 2) {
            adjustLeft = 7;
          } else if (cardStrengthString.length() == 3) {
            adjustLeft = 2;
          }
          paintForStrength.setColor(Color.BLACK);
          canvas.drawText(cardStrengthString, drawLeft + adjustLeft, tempCardTop + 85,
              paintForStrength);

          if (nextBattleCard.getSelected()) {
            selectImage.setBounds(drawLeft, tempCardTop, drawLeft + GConf.CARD_WIDTH, tempCardTop + GConf.CARD_HEIGHT);
            selectImage.draw(canvas);
          }
        }

        // Only one can be focused.
        if (index == focusCardIndex) {
          focusImage.setBounds(drawLeft, tempCardTop, 
              drawLeft + GConf.CARD_WIDTH, tempCardTop + GConf.CARD_HEIGHT);
          focusImage.draw(canvas);
        }

        cardLeft += GConf.CARD_WIDTH;
        index++;
      
    }
  }

  private void updateFocusCardInfo(String comboInfo) {
  }

  /**
   * Also scrolls the row back to its start.
   */
  public void deselectAllCards() {
    for (BattleCard nextBattleCard : battleCardList) {
      nextBattleCard.setSelected(false);
    }
    drawingOffsetX = 0;
    invalidate();
  }

  /**
   * Merges every selected card into the first selected one. For example, with positions 0, 2 and 3
   * selected at strengths 3, 4 and 2, the card at 0 gets strength 9 and positions 3 then 2 are
   * removed. Focus moves to the base card, and combine points drop by the full count of 3.
   */
  public void combineSelectedCards() {
    int totalStrength = 0;
    BattleCard baseBattleCard = null;
    List<Integer> removeCardIndexList = new ArrayList<Integer>();
    int cardIndex = 0;
    int cardCount = 0;
    for (BattleCard nextBattleCard : battleCardList) {
      if (nextBattleCard.getSelected()) {
        cardCount++;
        totalStrength += nextBattleCard.getStrength();
        if (baseBattleCard == null) {
          focusCardIndex = cardIndex;
          baseBattleCard = nextBattleCard;
        } else {
          removeCardIndexList.add(cardIndex);
        }
      }
      cardIndex++;
    }

    if (baseBattleCard != null) {
      baseBattleCard.setStrength(totalStrength);
    } else {
      Log
          .e("combineSelectedCards()",
              "Logical error!!! Not be able to find a base card to combine into");
    }

    // Removing from the highest index down keeps the earlier indices valid. Ascending removal
    // would shift later cards left.
    Collections.reverse(removeCardIndexList);

    for (Integer nextRemoveIndex : removeCardIndexList) {
      if (battleCardList.size() > nextRemoveIndex) {
        // The int cast picks List.remove(int index) rather than remove(Object).
        battleCardList.remove((int) nextRemoveIndex);
      } else {
        Log.e("combineSelectedCards()",
            "Logical error!!! try to remove index: " + nextRemoveIndex
                + ", which is larger than list size: "
                + battleCardList.size());
      }
    }
    if (currentPlayer != null) {
      currentPlayer.decreaseCombinePoint(cardCount);
    }

    if (selectCardActivity != null) {
      GameMediaPlayer.setSE(selectCardActivity, R.raw.se_combine_cards);
    }
    
    invalidate();
  }
  
  /**
   * Moves the selected cards into selectedBattleCardList and makes battleCardList a new list
   * without them. remove(Object) drops the first element equal to each selected card.
   */
  private void discardUsedCards() {
    List<BattleCard> tempCardList = new ArrayList<BattleCard>(battleCardList);
    selectedBattleCardList.clear();
    // remove all the picks from the current card
    for (BattleCard nextBattleCard : battleCardList) {
      if (nextBattleCard.getSelected()) {
        selectedBattleCardList.add(nextBattleCard);
        tempCardList.remove(nextBattleCard);
      }
    }
    battleCardList = tempCardList;
  }

  public List<BattleCard> getSelectedBattleCardList() {
    return selectedBattleCardList;
  }

  public void shuffle() {
    int cardSize = battleCardList.size();
    // With the list emptied, each draw in addOrReplaceCards adds a new card, so the hand keeps its
    // size with fresh cards.
    battleCardList.clear();
    addOrReplaceCards(cardSize);
  }

  public void refil() {
    int cardSize = battleCardList.size();
    int maxSlot = currentPlayer.getMaxCardSlot();
    // Tops the hand up to the player's maximum slot count. When the hand is already full or
    // larger, the amount is zero or negative and nothing happens.
    addOrReplaceCards(maxSlot - cardSize);
  }

  public void modifyStrength(int adjustment) {
    for (BattleCard nextCard : battleCardList) {
      nextCard.adjustStrength(adjustment);
    }
  }

  /**
   * Draws one card per step. When the hand is at the slot limit, a random card is discarded first.
   * For example, with a limit of 5, a hand of 5 and an amount of 2, two random cards are replaced.
   */
  public void addOrReplaceCards(int amount) {
    for (int i = 0; i < amount; i++) {
      if (battleCardList.size() >= currentPlayer.getMaxCardSlot()) {
        replaceCards(1);
      } else {
        addNewCards(1);
      }
    }
  }

  private void addNewCards(int amount) {
    for (int i = 0; i < amount; i++) {
      battleCardList.add(BattleCardLogic.getBattleCard(currentPlayer));
    }
  }

  private void replaceCards(int amount) {
    for (int i = 0; i < amount; i++) {
      int discardCardIndex = CalUtil.getRandomIntValue(battleCardList.size());
      battleCardList.remove(discardCardIndex);
      addNewCards(1);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent msg) {

    // UP and DOWN select or deselect the focused card, LEFT and RIGHT move focus, CENTER or SPACE
    // toggle it. Destroyed cards are never changed.
    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
      if (!battleActivity.getBattleLogic().isDestroyed(focusCardIndex)) {
        battleCardList.get(focusCardIndex).setSelected(true, getBindedCardType());
      }
    }

    else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
      if (!battleActivity.getBattleLogic().isDestroyed(focusCardIndex)) {
        battleCardList.get(focusCardIndex).setSelected(false);
      }
    }

    else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
      focusCardIndex--;
    }

    else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
      focusCardIndex++;
    }

    else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
        || keyCode == KeyEvent.KEYCODE_SPACE) {
      // This bounds check is needed here because the wrap-around below runs only after this
      // branch.
      if (focusCardIndex < 0
          || focusCardIndex >= battleCardList.size()
          || battleActivity.getBattleLogic()
              .isDestroyed(focusCardIndex)) {
        return false;
      }
      battleCardList.get(focusCardIndex).toggleSelected(getBindedCardType());
    }

    // Focus wraps around: LEFT from the first card goes to the last, and RIGHT from the last goes
    // to the first.
    if (focusCardIndex < 0) {
      focusCardIndex = battleCardList.size() - 1;
    }

    if (focusCardIndex >= battleCardList.size()) {
      focusCardIndex = 0;
    }
    invalidate();
    // Returns false, so the key is still passed to other handlers.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only the initial press acts. Returning false on ACTION_DOWN also means Android sends this
    // view no further events for that gesture.
    if (event.getAction() == MotionEvent.ACTION_MOVE
        || event.getAction() == MotionEvent.ACTION_UP) {
      return false;
    }

    // Maps the tap to a column with integer division. For example, with a margin of 10, an offset
    // of -60 and a card width of 50, a tap at x=250 gives (250-10+60)/50 = 6.
    int targetIndex = (int) (event.getX() - GConf.LEFT_MERGIN - drawingOffsetX)
        / GConf.CARD_WIDTH + startIndex;
    if (targetIndex >= 0 && targetIndex < battleCardList.size()) {
      focusCardIndex = targetIndex;
      if (!battleActivity.getBattleLogic().isDestroyed(focusCardIndex)) {
        battleCardList.get(focusCardIndex).toggleSelected(getBindedCardType());
        invalidate();
      }
    }

    return false;
  }

  public void showPrevCard() {
  }

  public void showNextCard() {
  }

  public boolean needToScrollRight() {
    return drawingOffsetX < 0;
  }

  public boolean shouldShowPrevArrowOverlay() {
    // The prev arrow shows once the row is scrolled by at least one card width and the hand holds
    // more cards than fit.
    return ((drawingOffsetX <= -GConf.CARD_WIDTH) && battleCardList.size() > GConf.VISIBLE_CARD_MAX);
  }

  public boolean shouldShowNextArrowOverlay() {
    int numNonVisibleCard = battleCardList.size() - GConf.VISIBLE_CARD_MAX;

    // The next arrow shows until the offset reaches the width of the hidden cards. With 8 cards, 5
    // visible and a width of 50, it shows while the offset is above -150.
    return ((drawingOffsetX > -(GConf.CARD_WIDTH * numNonVisibleCard)) && battleCardList
        .size() >= GConf.VISIBLE_CARD_MAX);
  }

  public void adjustDrawingOffsetX(int amount) {
    // A positive (rightward) amount is applied only while scrolled left, and a negative one only
    // while the next arrow is shown. A hand that fits on screen snaps the offset back to 0.
    if ((amount <= 0 || needToScrollRight())
        && (amount >= 0 || shouldShowNextArrowOverlay())) {

      if (battleCardList != null
          && battleCardList.size() > GConf.VISIBLE_CARD_MAX) {
        drawingOffsetX += amount;
        invalidate();
      } else if (drawingOffsetX != 0) {
        drawingOffsetX = 0;
        invalidate();
      }
    }
  }

  public BattleCard.Type getBindedCardType() {
    // Without a battle activity there is no bound type, and null is returned.
    if (battleActivity != null) {
      return battleActivity.getBattleLogic().getBindedCardType();
    } else {
      return null;
    }
  }
}
