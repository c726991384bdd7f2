/*
 * Base screen for pages that show one player of a party at a time and let the user step between
 * them. On creation it picks the starting player, then calls the subclass hooks registerListeners
 * and updateDisplay in that order, so the index is set before anything is drawn. Left and right
 * touches move backward or forward with wraparound and skip players whose canStillBattle is false.
 * A redraw happens only when the index actually changed. The player list lives in the shared
 * V.gameEngine, and this class holds only the position in it.
 */
package game.activity;

import android.os.Bundle;

import game.model.Player;
import game.util.C;
import game.util.V;

public abstract class BaseMultiPlayerActivity extends BaseActivity {
	/**
	 * Position in V.gameEngine's player list; handlePrev and handleNext wrap it into 0..size-1
	 * through checkIndex after every step.
	 */
	private int currentPlayerIndex;
	private boolean switchPlayerByKeyboard = true;
	private boolean switchPlayerByTouch = true;
	private float prevX;
	
	@Override
	protected abstract void init();
	
	protected abstract void updateDisplay();
	
	protected abstract void registerListeners();
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        initCurrentPlayerIndex();
        registerListeners();
        updateDisplay();
    }
    
    /*
     * Start with the first player who can still battle, unless an index was set on the game engine.
     */
	private void initCurrentPlayerIndex() {
		// set current player index
        if(V.gameEngine.getOverrideCurrentPlayerIndex() == C.OVERRIDE_CURRENT_PLAYER_INDEX) {
            // Stays 0 if no player can still battle, because the loop below then never assigns.
            currentPlayerIndex = 0;
            
            for(int i=0; i<V.gameEngine.getPlayerList().size(); i++) {
                Player nextPlayer = V.gameEngine.getPlayer(i);
                if(nextPlayer.canStillBattle() == true) {
                	currentPlayerIndex = i;
                    break;
                }
            }
        } else {
        	// use the overriding index once, then clear it
        	currentPlayerIndex = V.gameEngine.getOverrideCurrentPlayerIndex();
        	V.gameEngine.setOverrideCurrentPlayerIndex(C.OVERRIDE_CURRENT_PLAYER_INDEX);
        }
	}
    
	@Override
    public void handleLeftMoveTouch() {
		// Subclasses can switch this off through setSwitchPlayerByTouch, and the left and right
		// gestures are then ignored.
		if(switchPlayerByTouch == true) {
			handlePrev(true);
		}
	}
	
	@Override
    public void handleRightMoveTouch() {
		if(switchPlayerByTouch == true) {
			handleNext(true);
		}
	}
	
    private void handlePrev() {
    	handlePrev(true);
    }
	
    protected void handlePrev(boolean updateDisplay) {
        boolean handled = false;
        int prevPlayerIndex = currentPlayerIndex;
        
        // Example with three players at index 0 where player 2 cannot battle: 0 becomes -1, which
        // wraps to 2 and is skipped, and then 1 is chosen. If the current player is the only one
        // who can battle, the loop comes back to it and no redraw happens.
        while(handled == false) {
            currentPlayerIndex--;
            checkIndex();
            
            if(getCurrentPlayer().canStillBattle() == true) {
                // no need to loop
                break;
            }
        }
        
        if(updateDisplay == true) {
	        if(prevPlayerIndex != currentPlayerIndex) {
	        	updateDisplay();
	        }
        }
    }
    
    private void handleNext() {
    	handleNext(true);
    }
    
	protected void handleNext(boolean updateDisplay) {
        boolean handled = false;
        int prevPlayerIndex = currentPlayerIndex;
        
        while(handled == false) {
        	currentPlayerIndex++;
        	checkIndex();
            
            if(getCurrentPlayer().canStillBattle() == true) {
                // no need to loop
                break;
            }
        }
        
        if(updateDisplay == true) {
	        if(prevPlayerIndex != currentPlayerIndex) {
	        	updateDisplay();
	        }
        }
	}
	
	private void checkIndex() {
        if(this.currentPlayerIndex < 0) {
        	this.currentPlayerIndex = V.gameEngine.getPlayerList().size() - 1;
        } else if(this.currentPlayerIndex >= V.gameEngine.getPlayerList().size()) {
        	this.currentPlayerIndex = 0;
        }
	}

	public int getCurrentPlayerIndex() {
		return currentPlayerIndex;
	}

	public Player getCurrentPlayer() {
		return V.gameEngine.getPlayer(currentPlayerIndex);
	}

	protected void setSwitchPlayerByKeyboard(boolean switchPlayerByKeyboard) {
		this.switchPlayerByKeyboard = switchPlayerByKeyboard;
	}

	protected void setSwitchPlayerByTouch(boolean switchPlayerByTouch) {
		this.switchPlayerByTouch = switchPlayerByTouch;
	}

	/**
	 * Stores the index as given, with no wraparound or canStillBattle check, and redraws even when
	 * the value is unchanged.
	 */
	protected void setCurrentPlayerIndex(int currentPlayerIndex) {
		this.currentPlayerIndex = currentPlayerIndex;
		
		// update display
		updateDisplay();

	}
}
