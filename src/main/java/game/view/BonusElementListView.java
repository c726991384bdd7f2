/*
 * List view of game bonus elements, filled through a BonusElementListAdapter. loadBonusElementList
 * keeps only the elements the player has access to and stores them as both the full list and the
 * shown list. reloadList narrows the shown list by required round and rebinds the adapter. An item
 * click stores its position and passes it to the BonusActivity, which must be the Context.
 * updateValidity rebinds with a new remaining bonus and restores that stored position.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import game.activity.BonusActivity;
import game.adapter.BonusElementListAdapter;
import game.constant.GB;
import game.logic.GameBonusLogic;
import game.model.BonusElement;
import game.util.V;
import game.view.list.FilterListView;

import java.util.ArrayList;
import java.util.List;

public class BonusElementListView extends FilterListView {

  private Context context;
  /**
   * Unfiltered accessible elements, used as the source for every filter.
   */
  private List<BonusElement> allBonusListItem = new ArrayList<BonusElement>();
  private List<BonusElement> bonusListItem    = new ArrayList<BonusElement>();
  private int lastSelectedIndex;

  public BonusElementListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.setFocusable(true);
    this.setFocusableInTouchMode(true);

    registerListener();
  }

  public void loadBonusElementList(int remainingBonus) {
    BonusElementListAdapter bela = new BonusElementListAdapter(context);
    bela.setRemainingBonus(remainingBonus);
    List<BonusElement> bonusElementList = GameBonusLogic.getBonusElmentList(context);
    List<BonusElement> accessibleBonusElementList = new ArrayList<BonusElement>();
    
    for (BonusElement nextBonusElement : bonusElementList) {
      if (nextBonusElement.hasAccess()) {
        accessibleBonusElementList.add(nextBonusElement);
      }
    }
    
    bela.setListItems(accessibleBonusElementList);
    bonusListItem = accessibleBonusElementList;
    // Both fields refer to the same list until filterBonusItem assigns a new one to bonusListItem.
    allBonusListItem = accessibleBonusElementList;
    this.setAdapter(bela);
  }

  public void registerListener() {
    this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position,
          long id) {
        lastSelectedIndex = position;
        ((BonusActivity) context).toggleBonusElementSelection(position);
      }
    });
  }

  public BonusElement getBonusElementAt(int position) {
    BonusElementListAdapter bela = (BonusElementListAdapter) this.getAdapter();
    return (BonusElement) bela.getItem(position);
  }

  public void updateValidity(int remainingBonus) {
    BonusElementListAdapter bela = (BonusElementListAdapter) this.getAdapter();
    bela.setRemainingBonus(remainingBonus);
    // Re-setting the same adapter rebuilds the rows with the new remaining bonus but resets the
    // scroll, so the last selection is restored afterwards.
    this.setAdapter(bela);
    this.setLastSelection();
  }
  
  public void filterBonusItem(int filterBy) {
    List<BonusElement> tempBonusList = new ArrayList<BonusElement>();
    List<BonusElement> bonusElementList = allBonusListItem;    
    
    int roundCounter = V.gameEngine.getCharacter().getRoundCounter();
    
    for (BonusElement nextBonusElement : bonusElementList) {
      // An element is listed only once the character's round counter reaches its required round.
      // FILTER_NONE keeps all of these, FILTER_ETC_BONUS keeps those needing more than round 3,
      // and any other value keeps exactly that round. At round 4, a filter of 2 lists elements
      // needing round 2.
      if (roundCounter >= nextBonusElement.getRequiredRound()) {
        if (filterBy == GB.FILTER_NONE) {
          tempBonusList.add(nextBonusElement);
        } else if (nextBonusElement.getRequiredRound() > 3 && filterBy == GB.FILTER_ETC_BONUS) {
          tempBonusList.add(nextBonusElement);
        } else if (nextBonusElement.getRequiredRound() == filterBy) {
          tempBonusList.add(nextBonusElement);
        }   
      }
    }
    // The stored position referred to the old list, so it restarts at 0.
    lastSelectedIndex = 0;
    bonusListItem = tempBonusList;
  }

  public void setLastSelection() {
    Log.i("BonusElementListView", "setLastSelection() lastSelectedIndex:  " + lastSelectedIndex + ", size: " + bonusListItem.size());
    
    // Position 0 and any index past the end of the filtered list leave the selection untouched.
    if ((lastSelectedIndex > 0) && (lastSelectedIndex < bonusListItem.size())) {
      this.setSelection(lastSelectedIndex);
    }
  }

  @Override
  public void reloadList(int objectTypeFilter, int filterBy, int sortBy) {
    BonusElementListAdapter bela = (BonusElementListAdapter) this.getAdapter();
    this.filterBonusItem(filterBy);
    bela.setListItems(bonusListItem);
    this.setAdapter(bela);
  }
}
