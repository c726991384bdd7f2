/*
 * Models one battle card: a strength and a type, plus selected and hold flags. Selection changes
 * made through the overloads that take a Type are ignored for a card of that bound type, so such
 * cards keep their selection state. The nested Type enum gives each kind its image, name resource,
 * level and frequency rate, and StrengthComparator orders cards weakest first.
 */
package game.model;

import game.activity.R;

import java.util.Comparator;

public class BattleCard {

    private Type type;

    private int strength;

    private boolean selected = false;

    private boolean isHold = false;

    public BattleCard(int strength, Type type){
        this.strength = strength;
        this.type = type;
    }

    public void setBattleCardType(Type type) {
        this.type = type;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    /**
     * Does nothing when this card's type equals bindedCardType; otherwise sets the flag.
     */
    public void setSelected(boolean selected, Type bindedCardType){
        if(this.type != bindedCardType){
            this.selected = selected;
        }
    }

    public boolean getSelected(){
        return this.selected;
    }

    /**
     * Flips the flag only when the card's type differs from bindedCardType.
     */
    public void toggleSelected(Type bindedCardType){
        if(this.type != bindedCardType){
            this.selected = !selected;
        }
    }

    public boolean isHold() {
        return this.isHold;
    }

    public void setHold(boolean hold) {
        this.isHold = hold;
    }

    /**
     * Keeps strength within 1 to 9 after the adjustment. Example: 8 adjusted by +3 becomes 11 and
     * is capped to 9, and 2 adjusted by -5 becomes 1. setStrength applies no such clamp.
     */
    public void adjustStrength(int adjustment){
        this.strength += adjustment;
        if(this.strength < 1){
            this.strength = 1;
        }
        if(this.strength > 9){
            this.strength = 9;
        }
    }

    public int getStrength(){
        return this.strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public Type getType() {
        return this.type;
    }

    @Override
    public String toString(){
        return "[(" + this.strength + ") - " + this.type + "]";
    }

    /**
     * Cards of equal strength compare as 0, so a stable sort keeps them in their incoming order.
     */
    public static class StrengthComparator implements Comparator<BattleCard> {

        @Override
        public int compare(BattleCard object1, BattleCard object2) {

            // 強さの昇順で比較
            Integer strengthInteger1 = object1.getStrength();
            Integer strengthInteger2 = object2.getStrength();
            return strengthInteger1.compareTo(strengthInteger2);
        }

    }

    //------------------------------------------------------------------------------------------------------------------
    //
    // 各戦闘カードクラス
    //
    //------------------------------------------------------------------------------------------------------------------

    public enum Type {

        /**
         * Constant arguments are image, name resource, card level and frequency rate, in the
         * constructor's order. COMBO_ATTACK reuses the normal attack image and name, with level
         * and rate 0.
         */
        COMBO_ATTACK(R.drawable.card_normal_attack, R.string.battle_card_normal_attack, 0, 0),
        NORMAL_ATTACK(R.drawable.card_normal_attack, R.string.battle_card_normal_attack, 1, 75),
        POWER_BLOW(R.drawable.card_power_blow, R.string.battle_card_power_blow, 1, 5),
        POWER_GUARD(R.drawable.card_power_guard, R.string.battle_card_power_guard, 1, 10),
        RE_EQUIP(R.drawable.card_re_equip, R.string.battle_card_re_equip, 1, 5),
        USE_ITEM(R.drawable.card_item, R.string.battle_card_use_item, 1, 15),
        HAPPENING(R.drawable.card_happening, R.string.battle_card_happening, 2, 3),
        COUNTER(R.drawable.card_counter, R.string.battle_card_counter, 2, 3),
        AUTO_HEAL(R.drawable.card_auto_heal, R.string.battle_card_auto_heal, 2, 3),
        BINDED(R.drawable.card_binded, R.string.battle_card_binded, 100, 0),
        ;

        private int nameResId;
        private int imageId;
        private int cardLevel;
        private int frequencyRate;

        Type(int imageId, int nameResId, int cardLevel, int frequencyRate) {
            this.nameResId = nameResId;
            this.imageId = imageId;
            this.cardLevel = cardLevel;
            this.frequencyRate = frequencyRate;
        }

        public int getImageId() {
            return this.imageId;
        }

        public int getNameResId() {
            return this.nameResId;
        }

        public int getCardLevel() {
            return this.cardLevel;
        }

        public int getFrequencyRate() {
            return this.frequencyRate;
        }

        /**
         * Returns every constant, including COMBO_ATTACK and BINDED; values() builds a new array
         * on each call.
         */
        public static Type[] getAvailableTypes() {
            return Type.values();
        }

    }
}
