/*
 * Groups the monsters of one encounter and answers battle queries over them: alive counts, the
 * first alive or drawable monster, reward totals and average stats. The constructors fill the list
 * from MonsterLibrary with either repeated boss copies or regular monsters. Later duplicates get a
 * numeric name suffix so they can be told apart on screen. The last constructor counts names in a
 * map supplied by the caller, so reusing one map for several groups keeps the numbering going
 * across them.
 */
package game.model;

import android.content.Context;

import game.data.MonsterLibrary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MonsterGroup {

	private List<Monster> monsterList = new ArrayList<Monster>();

	public MonsterGroup(Monster monster){
		this.monsterList.add(monster);
	}

	/**
	 * The first boss keeps its plain name and each later one gets its position plus one; e.g. num
	 * 3 gives X, X2, X3.
	 */
	public MonsterGroup(Context c, int monsterId, int num){
		for (int i = 0; i < num; i++) {
			Monster bossMonster = MonsterLibrary.getBossMonster(c, monsterId);
			bossMonster.resetBattleBaseVariables();
			if (i > 0) {	// 0以外はユニークな名前をつける
				bossMonster.appendUniqueIdentifierToName("" + (i + 1));
			}
			monsterList.add(bossMonster);
		}
	}

	/**
	 * Adds monsters without resetting their battle variables or numbering duplicate names.
	 */
	public MonsterGroup(Context c, int monsterId, int remainder, int num){
		for (int i = 0; i < num; i++) {
			monsterList.add(MonsterLibrary.getMonster(c, monsterId, remainder));
		}
	}

	public MonsterGroup(Context c, int monsterId, int remainder, int num, Map<String, Integer> monsterMap){
		for (int i = 0; i < num; i++) {
			// With a null map no monster is added, so the group stays empty.
			if (monsterMap != null) {
				Monster nextMonster = MonsterLibrary.getMonster(c, monsterId, remainder);
				nextMonster.resetBattleBaseVariables();
				// e.g. if the map already holds Bat with 1 from an earlier group, this Bat becomes
				// 2 and is shown as Bat2; the first Bat seen keeps its plain name.
				Integer nextMonsterGroupNum = monsterMap.get(nextMonster.getName());
				if (nextMonsterGroupNum == null) {
					nextMonsterGroupNum = 1;
				}
				else {
					nextMonsterGroupNum = nextMonsterGroupNum + 1;
				}
				monsterMap.put(nextMonster.getName(), nextMonsterGroupNum);
				if (nextMonsterGroupNum > 1) {
					nextMonster.appendUniqueIdentifierToName("" + nextMonsterGroupNum);
				}
				monsterList.add(nextMonster);
			}
		}
	}

	/**
	 * Reads element 0, so an empty group throws IndexOutOfBoundsException.
	 */
	public Monster getMonsterForDisplay(){
		return monsterList.get(0);
	}

	public int getMonsterCount(){
		return monsterList.size();
	}

	public List<Monster> getMonsterList(){
		return monsterList;
	}

	public int getAliveMonsterCount(){
		int aliveMonsterCount = 0;
		for (Monster monster : monsterList) {
			if (monster.canStillBattle()) {
				++aliveMonsterCount;
			}
		}
		return aliveMonsterCount;
	}

	public List<Monster> getAliveMonsterList(){
		List<Monster> aliveMonsterList = new ArrayList<Monster>();
		for (Monster monster : monsterList) {
			if (monster.canStillBattle()) {
				aliveMonsterList.add(monster);
			}
		}
		return aliveMonsterList;
	}

	public Monster nextAliveMonster(){
		Monster aliveMonster = null;
		for (Monster monster : monsterList) {
			if (monster.canStillBattle()) {
				aliveMonster = monster;
				break;
			}
		}
		return aliveMonster;
	}

	public Monster nextDrawableMonster(){
		Monster monster = null;
		for (Monster nextMonster : monsterList) {
			if (!nextMonster.isEraseImage()) {
				monster = nextMonster;
				break;
			}
		}
		return monster;
	}

	public boolean hasDrawableMonster(){
		return nextDrawableMonster() != null;
	}

	public boolean hasAliveMonster(){
		return nextAliveMonster() != null;
	}

	/**
	 * Adds the rewards of every monster in the group, whether it is alive or not.
	 */
	public void updateBattleRewards(BattleStats battleStats){
		for (Monster monster : monsterList) {
			battleStats.addRewards(monster.getBonusFp(), monster.getGold());
		}
	}

	/**
	 * 各ステータスの平均値を取得する(種族値などに使用される)
	 */
	public int getAverageBaseStatsValueAt(int index){
		int totalBaseStats = 0;
		for (Monster nextMonster : monsterList) {
			if (nextMonster.canStillBattle()) {
				totalBaseStats += nextMonster.getBaseStatsBaseValueAt(index);
			}
		}
		// Sums only alive monsters and divides as integers, dropping the fraction; e.g. 10 and 15
		// give 12. With no alive monster the division by zero throws ArithmeticException.
		return (totalBaseStats / getAliveMonsterCount());
	}

}
