/*
 * Abstract base for a dungeon: it holds a name and a stage limit, and subclasses supply all
 * per-stage data, such as stages, traps, items, monsters, bosses and rewards, keyed by stage
 * index. getNextStage chooses between the event stage and the regular stage by checking whether
 * the index appears in getEventStages. hasReachedEventAt compares progress against one entry of
 * that same array.
 */
package game.dungeon;

import android.content.Context;

import game.message.MessageItem;
import game.model.Monster;
import game.model.Trap;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.stage.BasicStage;

import java.util.List;

public abstract class BaseDungeon {
	private String name;
	private int stageLimit;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStageLimit() {
		return stageLimit;
	}

	public void setStageLimit(int stageLimit) {
		this.stageLimit = stageLimit;
	}

	/**
	 * Scans the event array in order: with events {5, 10}, index 10 returns getEventStage(context,
	 * 10) and index 7 falls through to getStage(7); an empty array always gives getStage.
	 */
	public BasicStage getNextStage(Context context, int stageIndex) {
		BasicStage nextStage;		
		int[] eventStages = getEventStages();		
		int nextEventStageIndex;
		for (int i = 0; i < eventStages.length; i++) {
			nextEventStageIndex = eventStages[i];
			if (nextEventStageIndex == stageIndex) {
				nextStage = getEventStage(context, stageIndex);
				return nextStage;
			}
		}
		
		nextStage = getStage(stageIndex);				
		return nextStage;	
	}
	
	// Whether stageIndex has reached eventStages[index]
	public boolean hasReachedEventAt(int index, int stageIndex) {
		// An index past the end returns false instead of throwing: with {5, 10}, (1, 12) is true,
		// (1, 9) is false and (2, anything) is false; index must not be negative.
		int[] eventStages = getEventStages();
		if (index < eventStages.length) {
			return stageIndex >= eventStages[index];
		}
		return false;
	}
	
	public abstract boolean checkEvents(Context context, int stageIndex);
	
	/**
	 * Both getNextStage and hasReachedEventAt call this on every use and read its length, so it
	 * must return a non-null array.
	 */
	public abstract int[] getEventStages();
	
	public abstract BasicStage getEventStage(Context context, int stageIndex);
	
	public abstract Trap[] getTraps(Context context, int stageIndex);
	
	public abstract List<Trap> getTrapList(Context context, int stageIndex);
		
	public abstract BasicStage getStage(int stageIndex);
	
	public abstract int[] getItems(int stageIndex);
	
	public abstract int[] getEquipItems(int stageIndex);
	
	public abstract int[] getMaterialIds(int stageIndex);
	
	public abstract int getImageIdFor(int stageIndex, int imageIndex);
	
	public abstract int getRemainder(int stageIndex, int layerNum);
	
	public abstract int getRemainder(int stageIndex);

	public abstract boolean notifyZeroAp(Context context, int stageIndex);
	
	public abstract int[] getMonsters(int stageIndex);
	
	public abstract int getMonster(int stageIndex);
	
	public abstract Monster getBossMonster(Context context, int stageIndex); 
	
	public abstract Item getTreasureItem(Context context);
	
	public abstract Item getTreasureItem(Context context, int stageIndex);

	public abstract EquipItem getTreasureEquipItem(Context context, int stageIndex);
	
	public abstract void handleBeforeBossBattle(Context context, int stageIndex);
	
	public abstract List<MessageItem> getAfterBossBattleMessageList(Context context, int stageIndex);
	
	public abstract String handleSearchReward(Context context);
	
	public abstract int getLevel(int stageIndex);	
	
	public abstract EquipItem getWeapon(Context context, int stageIndex);
	
	public abstract int[] getBonus(int stageIndex, int bonusIndex);
	
	public abstract boolean canMove(Context context, int stageIndex);
}
