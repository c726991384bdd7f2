/*
 * Collects the rewards of one finished battle: bonus FP, gold, the turn count and lists of dropped
 * materials, dropped items and turn bonuses. calculateBattleRewards clears the previous result,
 * lets each monster group report its rewards, adds bonuses from character abilities, then calls
 * checkMonsterDrop to roll one material and one item drop and gather turn bonuses. Each reward
 * granted there also goes straight into the inventory or material store. A reward list stays null
 * when nothing of its kind was earned.
 */
package game.model;

import android.content.Context;

import game.data.EquipItemLibrary;
import game.data.ItemLibrary;
import game.data.MaterialLibrary;
import game.logic.CharaAbilityLogic;
import game.logic.GameItemLogic;
import game.logic.GameMaterialLogic;
import game.logic.GameMonsterDropLogic;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.model.material.Material;
import game.util.CalUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class BattleStats {
    private int bonusFp;
    private int gold;
    private int turnCount;
    private List<Material> materialRewardList;
    private List<Item> itemRewardList;
    private List<TurnBonus> turnBonusRewardList;

    /**
     * Null, not an empty list, is how the getters report that no reward of a kind was earned.
     */
    public void resetOldRewards(){
    	bonusFp = 0;
    	gold = 0;
    	turnCount = 0;
    	materialRewardList = null;
    	itemRewardList = null;
    	turnBonusRewardList = null;
    }

    public void calculateBattleRewards(int defeatedMonsterCount, List<MonsterGroup> monsterGroupList,
                                       int turnCount) {
    	// Must run before the groups report anything, because addRewards only adds onto the
    	// current totals.
    	resetOldRewards();
    	
        // calculate rewards
        setTurnCount(turnCount);
        List<Monster> defeatedMonsterList = new ArrayList<Monster>();
        for (MonsterGroup nextMonsterGroup : monsterGroupList) {
            nextMonsterGroup.updateBattleRewards(this);
            // Every monster of every group is taken as defeated and becomes a candidate for drops
            // and turn bonuses.
            defeatedMonsterList.addAll(nextMonsterGroup.getMonsterList());
        }

        // check for extra rewards from character abilities
        int extraFpFromCharaAbility = CharaAbilityLogic
                .getAbilityBonus(6);
        int extraGoldFromCharaAbility = CharaAbilityLogic
                .getAbilityBonus(4);
        // Goes through the engine's BattleStats rather than this, so the ability bonus lands here
        // only when this object is the engine's instance.
        V.gameEngine.getBattleStats().addRewards(extraFpFromCharaAbility,
                extraGoldFromCharaAbility);

        checkMonsterDrop(V.battleActivity,
                defeatedMonsterList, turnCount);
    }

    /**
     * At most one material and one item drop per call, each from a monster picked at random,
     * followed by a turn-bonus check on every defeated monster.
     */
    public void checkMonsterDrop(Context c,
                                 List<Monster> defeatedMonsterList,
                                 int turnCount) {

        // check for monster material dropping
        if (GameMonsterDropLogic.checkMonsterMaterialDrop(defeatedMonsterList
                .size())) {
            // The random value is used as a list index, so it must lie in 0 to size - 1.
            int targetIndex = CalUtil.getRandomIntValue(defeatedMonsterList
                    .size());
            Monster targetMonster = defeatedMonsterList.get(targetIndex);
            Material droppedMaterial = targetMonster.getDropMaterial(c);
            if (droppedMaterial != null) {
                // A fresh one-element list, so a battle never reports more than one dropped
                // material.
                materialRewardList = new ArrayList<Material>();
                materialRewardList.add(droppedMaterial);
                GameMaterialLogic.addMaterial(c, droppedMaterial);
            }
        }

        // check for item drop
        if (GameMonsterDropLogic.checkMonsterItemDrop(defeatedMonsterList.size())) {
            int targetIndex = CalUtil.getRandomIntValue(defeatedMonsterList.size());
            Monster targetMonster = defeatedMonsterList.get(targetIndex);
            Item droppedItem = targetMonster.getDropItem(c);
            if (droppedItem != null) {
                itemRewardList = new ArrayList<Item>();
                itemRewardList.add(droppedItem);
                GameItemLogic.addItemToInventory(droppedItem);
                // Lowered only when an item was actually obtained, not when the roll succeeded but
                // the monster gave no item.
                GameMonsterDropLogic.decreaseItemDropTotal();
            }
        }

        // check for bonus
        for (Monster nextDefeatedMonster : defeatedMonsterList) {
            TurnBonus turnBonus = nextDefeatedMonster.getTurnBonus(turnCount);
            if (turnBonus != null) {

                // Created on the first bonus, so the list stays null when no monster grants one.
                if (turnBonusRewardList == null) {
                    turnBonusRewardList = new ArrayList<TurnBonus>();
                }
                // The bonus is listed before its reward is looked up; if the lookup below returns
                // null it stays listed without a name and nothing is added. A bonus type outside 1
                // to 4 is likewise only listed.
                turnBonusRewardList.add(turnBonus);

                // bonus types: 1 item, 2 equip item, 3 accessory, 4 material
                if (turnBonus.getBonusType() == 1) {
                    Item bonusItem = ItemLibrary.getItem(c,
                            turnBonus.getBonusId(), turnBonus.getCount());
                    if (bonusItem != null) {
                        GameItemLogic.addItemToInventory(bonusItem);
                        turnBonus.setBonusName(bonusItem.getName());
                    }
                } else if (turnBonus.getBonusType() == 2) {
                    // Types 2 and 3 take the same path through the equip item library, using the
                    // bonus level rather than a count.
                    EquipItem bonusEquipItem = EquipItemLibrary.getEquipItem(c,
                            turnBonus.getBonusId(), turnBonus.getBonusLevel());
                    if (bonusEquipItem != null) {
                        GameItemLogic.addItemToInventory(bonusEquipItem);
                        turnBonus.setBonusName(bonusEquipItem.getName());
                    }
                } else if (turnBonus.getBonusType() == 3) {
                    EquipItem bonusAccessory = EquipItemLibrary.getEquipItem(c,
                            turnBonus.getBonusId(), turnBonus.getBonusLevel());
                    if (bonusAccessory != null) {
                        GameItemLogic.addItemToInventory(bonusAccessory);
                        turnBonus.setBonusName(bonusAccessory.getName());
                    }
                } else if (turnBonus.getBonusType() == 4) {
                    Material bonusMaterial = MaterialLibrary.getMaterial(c, turnBonus.getBonusId(),
                            turnBonus.getCount());
                    if (bonusMaterial != null) {
                        GameMaterialLogic.addMaterial(c, bonusMaterial);
                        turnBonus.setBonusName(bonusMaterial.getName());
                    }
                }

            }
        }
    }

    /**
     * Adds onto the running totals without clearing them, so resetOldRewards decides where a
     * battle's sums start.
     */
    public void addRewards(int bonusFp, int gold) {
        this.bonusFp += bonusFp;
        this.gold += gold;
    }

    public int getBonusFp() {
        return bonusFp;
    }

    public int getGold() {
        return gold;
    }

    public int getTurnCount() {
        return turnCount;
    }

    public void setTurnCount(int turnCount) {
        this.turnCount = turnCount;
    }

    /**
     * May return null, as may getItemRewardList and getTurnBonusList, when nothing of that kind
     * was earned.
     */
    public List<Material> getMaterialRewardList() {
        return materialRewardList;
    }

    public List<Item> getItemRewardList() {
        return itemRewardList;
    }

    public List<TurnBonus> getTurnBonusList() {
        return turnBonusRewardList;
    }

}
