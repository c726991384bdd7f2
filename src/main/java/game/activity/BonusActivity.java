/*
 * Shows the bonus points earned, lets the player spend them on bonus elements, and starts the next
 * round with the chosen ones. init reads the points from V.gameEngine, fills the list and a filter
 * toolbar, and wires the buttons. Each tap on an element goes through toggleBonusElementSelection,
 * which moves points between remainingBonus and that element and then refreshes the list's
 * validity. Pressing OK replaces V.gameEngine with a new engine for the next round, applies every
 * selected element, and moves to level selection.
 */
package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.adapter.BonusElementListAdapter;
import game.constant.GB;
import game.data.FlagLibrary;
import game.logic.GameBonusLogic;
import game.model.BonusElement;
import game.model.GameEngine;
import game.model.ListFilterItem;
import game.model.PlayStats;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.BonusElementListView;
import game.view.ListFilterToolbarView;

import java.util.ArrayList;
import java.util.List;

public class BonusActivity extends BaseActivity {
	private TextView remainingBonusTextView;
	private BonusElementListView bonusElementListView;
	private ListFilterToolbarView listFilterToolbar;
	private Button okButton;
	private Button backToTitleButton;
	
	/**
	 * Points not yet spent. It starts at the engine's game bonus, and toggleBonusElementSelection
	 * never lets it drop below zero.
	 */
	private int remainingBonus;
	
	@Override
	protected void init() {
		setContentView(R.layout.bonus_layout);
        
		// stop all sounds
		GameMediaPlayer.stopAll();
		
		// init the remaining bonus
		remainingBonus = V.gameEngine.getGameBonus();
		
		// init bonus list
		bonusElementListView = (BonusElementListView)findViewById(R.id.bonusElementListViewId);
		bonusElementListView.loadBonusElementList(remainingBonus);
		
		remainingBonusTextView = (TextView)findViewById(R.id.remainingBonusTextViewId);
		
		// Read once to build the filters. The third argument below is true from round 2 for R2,
		// from round 3 for R3 and from round 4 for the last filter; the first two filters take no
		// such argument.
		int roundCounter = V.gameEngine.getCharacter().getRoundCounter();
		
		// init the list filter toolbar
		listFilterToolbar = (ListFilterToolbarView)findViewById(R.id.listFilterToolbarId);
		List<ListFilterItem> listFilterItemList = new ArrayList<ListFilterItem>();
		
		listFilterItemList.add(new ListFilterItem(R.drawable.icon_all_bonus, GB.FILTER_NONE));
		listFilterItemList.add(new ListFilterItem(R.drawable.icon_r1_bonus, GB.FILTER_R1_BONUS));
		listFilterItemList.add(new ListFilterItem(R.drawable.icon_r2_bonus, GB.FILTER_R2_BONUS, roundCounter > 1));
		listFilterItemList.add(new ListFilterItem(R.drawable.icon_r3_bonus, GB.FILTER_R3_BONUS, roundCounter > 2));
		listFilterItemList.add(new ListFilterItem(R.drawable.icon_etc_bonus, GB.FILTER_ETC_BONUS, roundCounter > 3));
		
		listFilterToolbar.setParams(bonusElementListView, listFilterItemList, true);
		listFilterToolbar.init(this);
		
		okButton = (Button)findViewById(R.id.okButtonId);
		backToTitleButton = (Button)findViewById(R.id.backToTitleButtonId);
		
		registerListeners();
		updateDisplay();
	}
	
	@Override
	public int getScreenIndex() {
		return C.BONUS_SCREEN;
	}

	@Override
	protected void close() {
        // Do nothing.
    }
    
    private void registerListeners() {
    	
    	// when player taps on the OK Button
    	okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	
            	// reset game state
            	prepareForNextRound();
            	
            	// apply the selected bonus
				applySelectedBonus();
            	
            	ScreenUtil.change(C.SELECT_GAME_LEVEL_SCREEN);
            }
        });
    	
    	// when player taps on the Back to Title Button
    	backToTitleButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			ScreenUtil.removeUpTo(C.TITLE_SCREEN);
    		}
    	});
    }
    
    /*
     * update item selection when a bonus item is tapped
     */
    public void toggleBonusElementSelection(int itemIndex) {    	
    	BonusElement bonusElement = bonusElementListView.getBonusElementAt(itemIndex);
    	int multiplier = 1;
    	
    	// An unselected element is being bought, so its cost is subtracted; a selected one is
    	// being returned, so its cost is added back. Example: with 10 points left and a cost of 4,
    	// selecting leaves 6 and deselecting returns to 10. With a cost of 12, selecting would
    	// give -2, so nothing changes.
    	if(bonusElement.isSelected() == false) {
    		multiplier = -1;
    	}
    	
    	int newBonusAmount = remainingBonus + (bonusElement.getRequiredBonus() * multiplier);
    	
    	if(newBonusAmount < 0) {
    		// not enough bonus
    	} else {
    		increaseRemainingBonus(bonusElement.getRequiredBonus() * multiplier);
    		bonusElement.setSelected(!bonusElement.isSelected());
    		
    		// update number of required bonus for each item
    		updateValidity();
    	}
    }
    
    /*
     * Update items
     */
	public void updateDisplay() {
    	bonusElementListView.setLastSelection();
    	remainingBonusTextView.setText("Bonus: " + remainingBonus + " Pts");
		
		// Hidden in the first round and shown from round 2 on.
		if(V.gameEngine.getCharacter().getRoundCounter() < 2) {
			listFilterToolbar.setVisibility(View.GONE);
		} else {
			listFilterToolbar.setVisibility(View.VISIBLE);
		}
    }
    
	public void updateValidity() {
		bonusElementListView.updateValidity(remainingBonus);
	}
	
	public int getRemainingBonus() {
		return remainingBonus;
	}
	
	public void increaseRemainingBonus(int add) {
		this.remainingBonus = this.remainingBonus + add;
		
		updateDisplay();
		updateValidity();
	}
	
	/*
	 * Instantiate a GameEngine again.
	 */
	private void prepareForNextRound() {
		
		// increase round counter
		int nextRoundCounter = V.gameEngine.getCharacter().getRoundCounter() + 1;
		
		// Instantiate GameEngine
		V.gameEngine = new GameEngine(this);
    			
		// init event flags
		FlagLibrary.initEventFlag();
		
		// Set up game state
		V.gameEngine.initPlayers(this, true);
		V.gameEngine.setCurrentStageIndex(1);
		
		// set round counter
		V.gameEngine.getCharacter().setRoundCounter(nextRoundCounter);
		
		// reset play stats
    	PlayStats.resetPlayStats();
	}
	
	private void applySelectedBonus() {
		BonusElementListAdapter bonusElementListAdapter = (BonusElementListAdapter)bonusElementListView.getAdapter();
    	List<BonusElement> bonusElementList = bonusElementListAdapter.getListItems();
    	
		// Each selected element is applied once by its id, and unselected ones are ignored.
		for(BonusElement nextBonusElement : bonusElementList) {
			if(nextBonusElement.isSelected() == true) {
				GameBonusLogic.applyGameBonus(this, nextBonusElement.getBonusElmentId());
			}
		}
	}
}
