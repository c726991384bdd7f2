/*
 * Describes the action a party member takes in a battle turn as one of a fixed set of kinds, each
 * tied to the string resource that labels it. An order is built either straight from a kind or by
 * translating a battle card's type, and it can report whether its kind needs a target.
 */
package game.model;

import android.util.Log;

import game.activity.R;

public class BattleOrder {
	public enum Type {
        /**
         * Each constant keeps the string resource id of its label, which getResId hands back
         * unchanged.
         */
        ATTACK(R.string.battle_order_attack), GUARD(R.string.battle_order_guard), ABILITY(
                R.string.battle_order_ability), RUNAWAY(
                R.string.battle_order_runaway), AUTO(R.string.battle_order_auto), COMBO_ATTACK(
                R.string.battle_order_combo_attack), POWER_ATTACK(
                R.string.battle_order_power_attack), POWER_GUARD(
                R.string.battle_order_power_guard), USE_ITEM(
                R.string.battle_order_use_item), RE_EQUIP(
                R.string.battle_order_re_equip), HAPPENING(
                R.string.battle_order_happening), COUNTER(
                R.string.battle_order_counter), AUTO_HEAL(
                R.string.battle_order_auto_heal);
        int resId;

        Type(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    private Type battleOrderType;

    public BattleOrder(Type battleOrderType) {
        this.battleOrderType = battleOrderType;
    }

    /**
     * Translates a card type into the matching order kind; no card type yields GUARD, ABILITY,
     * RUNAWAY or AUTO here. Any other card type, null included, is logged and leaves
     * battleOrderType null.
     */
    public BattleOrder(BattleCard.Type selectedType) {
        if (selectedType == BattleCard.Type.AUTO_HEAL) {
        	battleOrderType = BattleOrder.Type.AUTO_HEAL;
        } else if (selectedType == BattleCard.Type.COMBO_ATTACK) {
        	battleOrderType = BattleOrder.Type.COMBO_ATTACK;
        } else if (selectedType == BattleCard.Type.COUNTER) {
        	battleOrderType = BattleOrder.Type.COUNTER;
        } else if (selectedType == BattleCard.Type.HAPPENING) {
        	battleOrderType = BattleOrder.Type.HAPPENING;
        } else if (selectedType == BattleCard.Type.NORMAL_ATTACK) {
        	// The two enums name some kinds differently: NORMAL_ATTACK becomes ATTACK and
        	// POWER_BLOW becomes POWER_ATTACK.
        	battleOrderType = BattleOrder.Type.ATTACK;
        } else if (selectedType == BattleCard.Type.POWER_BLOW) {
        	battleOrderType = BattleOrder.Type.POWER_ATTACK;
        } else if (selectedType == BattleCard.Type.POWER_GUARD) {
        	battleOrderType = BattleOrder.Type.POWER_GUARD;
        } else if (selectedType == BattleCard.Type.RE_EQUIP) {
        	battleOrderType = BattleOrder.Type.RE_EQUIP;
        } else if (selectedType == BattleCard.Type.USE_ITEM) {
        	battleOrderType = BattleOrder.Type.USE_ITEM;
        } else {
        	Log.e("BattleOrder()", "Constractor receive unknown selectedType: " + selectedType);
        }
    }

    public Type getBattleOrderType() {
        return battleOrderType;
    }

	public void setBattleOrderType(Type battleOrderType) {
		this.battleOrderType = battleOrderType;
	}
	
	/**
	 * True only for ATTACK, COMBO_ATTACK and POWER_ATTACK; every other kind, and a null type,
	 * gives false.
	 */
	public boolean needToChooseTarget() {
		return (battleOrderType == Type.ATTACK || 
				battleOrderType == Type.COMBO_ATTACK ||
				battleOrderType == Type.POWER_ATTACK);
	}
}
