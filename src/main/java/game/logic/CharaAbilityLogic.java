/*
 * Reads and applies chara abilities held on a Player. Level changes feed the card slot and combo
 * limits, and a level lookup gates which battle card types can be drawn. Bonus lookups turn a
 * familiarity level into a game value, either for one player or as the best value across all
 * players of the running game engine.
 */
package game.logic;

import android.content.Context;

import game.constant.CA;
import game.data.CharaAbilityLibrary;
import game.model.Player;
import game.model.ability.CharaAbility;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class CharaAbilityLogic {
	
	/**
	 * Limits are recomputed from the initial value plus the familiarity level rather than
	 * incremented, so calling this twice at the same level gives the same result. Other ability
	 * ids change nothing.
	 */
	public static void handleLevelUp(Player player, CharaAbility charaAbility) {
		if(charaAbility.getAbilityId() == CA.BATTLE){
			player.setMaxCardSlot(GameLevelLogic.getInitialMaxCardSlot() + charaAbility.getFamiliarity().getLevel());
		} else if(charaAbility.getAbilityId() == CA.MULTI_HIT){
			player.setMaxComboCount(GameLevelLogic.getInitialMaxComboCount() + charaAbility.getFamiliarity().getLevel());
		}
	}
	
	/**
	 * Returns the level of the first ability with this id, or 0 when the player has not learned
	 * it.
	 */
	public static int getCharaAbilityLevel(Player player, int charaAbilityId){
		List<CharaAbility> charaAbilityList = player.getCharaAbilityList();
		for(CharaAbility nextCharaAbility : charaAbilityList){
			if(nextCharaAbility.getAbilityId() == charaAbilityId){
				return nextCharaAbility.getFamiliarity().getLevel();
			}
		}
		return 0;
	}

	public static int getAbilityBonus(int charaAbilityId){
		int targetAbilityBonus = 0;
		// Starts from 0 and keeps the highest bonus among all players, so an empty player list
		// gives 0.
		for(Player nextPlayer : V.gameEngine.getPlayerList()){
			int nextPlayerAbilityBonus = getAbilityBonus(nextPlayer, charaAbilityId);
			if(nextPlayerAbilityBonus > targetAbilityBonus){
				targetAbilityBonus = nextPlayerAbilityBonus; 
			}
		}
		return targetAbilityBonus;
	}
	
	public static int getAbilityBonus(Player player, int charaAbilityId){
		List<CharaAbility> charaAbilityList = player.getCharaAbilityList();
		for(CharaAbility nextCharaAbility : charaAbilityList){
			if(nextCharaAbility.getAbilityId() == charaAbilityId){
				if(charaAbilityId == CA.AUTO_HEAL){
					return nextCharaAbility.getFamiliarity().getLevel();
				} else if(charaAbilityId == CA.COUNTER){
					return nextCharaAbility.getFamiliarity().getLevel();
				} else if(charaAbilityId == CA.FIND_MONEY){
					// Money and status resistance scale by 10, so level 3 gives 30. The other
					// listed ids return the level itself, and an unlisted id returns 0 even when
					// learned.
					return nextCharaAbility.getFamiliarity().getLevel() * 10;
				} else if(charaAbilityId == CA.HAPPENING){
					return nextCharaAbility.getFamiliarity().getLevel();
				} else if(charaAbilityId == CA.JOB_KNOWLEDGE){
					return nextCharaAbility.getFamiliarity().getLevel();
				} else if(charaAbilityId == CA.QUICK_LEARNING){
					return nextCharaAbility.getFamiliarity().getLevel();
				} else if(charaAbilityId == CA.STATUS_RESISTANCE){
					return nextCharaAbility.getFamiliarity().getLevel() * 10;
				} else if(charaAbilityId == CA.SEARCH){
					return nextCharaAbility.getFamiliarity().getLevel();
				}
			}
		}
		return 0;
	}
	
	/**
	 * Returns only the learnable abilities not yet held, matched by id; it does not add them to
	 * the player.
	 */
	public static List<CharaAbility> getNewlyLearnedCharaAbilityList(Context context, Player player){
		List<CharaAbility> newlyLearnedCharaAbilityList = new ArrayList<CharaAbility>();
		List<CharaAbility> learnableCharaAbilityList = CharaAbilityLibrary.getAllLearnableCharaAbilityList(context, player);
		List<CharaAbility> currentCharaAbilityList = player.getCharaAbilityList();
		
		for(CharaAbility nextLearnableAbility : learnableCharaAbilityList){
			if(!alreadyLearned(currentCharaAbilityList, nextLearnableAbility)){
				newlyLearnedCharaAbilityList.add(nextLearnableAbility);
			}
		}
		return newlyLearnedCharaAbilityList;
	}

	public static boolean alreadyLearned(List<CharaAbility> learnedCharaAbilityList, CharaAbility targetCharaAbility) {
		for (CharaAbility nextLearnedCharaAbility : learnedCharaAbilityList) {
			if (nextLearnedCharaAbility.getAbilityId() == targetCharaAbility.getAbilityId()) {
				return true;
			}
		}
		return false;
	}

}
