/*
 * Holds what every combatant shares in battle: base stats with a per-battle temporary offset,
 * elemental attack and resist pairs, hp and ap, abilities, status effects, per-turn modifiers and
 * a queue of messages with sounds. Stat reads add the offset only while V.state equals
 * C.BATTLE_STATE, and Player instances get super-resist bonuses layered onto fresh copies of their
 * elemental stats. Turn counters decay in resetBattleTurnBaseVariables unless a message-only pass
 * was prepared. The message fields are filled by prepareForMessage or prepareForActionMessage and
 * read with getNextMessage, getNextSoundResId and incrementMessageIndex. Subclasses supply damage,
 * defence, icon, target type and ability-target choice.
 */
package game.model;

import android.content.Context;

import game.activity.R;
import game.constant.A;
import game.constant.JA;
import game.constant.S;
import game.logic.GameLevelLogic;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;
import game.model.ability.CharaAbility;
import game.model.ability.JobAbility;
import game.model.common.LimitedValue;
import game.model.common.VariableValue;
import game.util.C;
import game.util.CalUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseBattleCharacter {

    private BattleOrder battleOrder;

    private String name;

    private VariableValue[] baseStats;

    private Elemental[] elementStats;

    private int level;

    private LimitedValue hp;

    private VariableValue ap;

    private List<Ability> abilityList;

    private Map<Integer, Status> statusMap;

    /**
     * Per-battle offsets added to the baseStats values, indexed like baseStats; null until
     * clearTempBaseStats or resetBattleBaseVariables allocates it.
     */
    private int[] tempBaseStats;

    /**
     * Cleared to 0 on every normal turn reset.
     */
    private int critialRate;

    private int guardRate;

    /**
     * Turns left for the guard; guardRate stays in effect until this reaches 0.
     */
    private int guardCount;

    /**
     * Counter and auto-heal counts each drop by one per normal turn reset and stop at 0.
     */
    private int counterCount;

    private int autoHealCount;

    private boolean eraseImage;

    /**
     * True during a message-only pass, which makes the next turn reset skip the counter decay.
     */
    private boolean forMessage;

    private List<String> messageList;

    private List<Integer> soundResIdList;

    /**
     * Position in messageList: -1 after a turn reset, 0 once a list is prepared.
     */
    private int currentMessageIndex;

    private boolean forActionMessage;

    public LimitedValue getHp() {
        return hp;
    }
    public void setHp(LimitedValue hp) {
        this.hp = hp;
    }

    public VariableValue getAp() {
        return ap;
    }
    public void setAp(VariableValue ap) {
        this.ap = ap;
    }

    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void increaseLevel(int increaseAmount) {
        this.level += increaseAmount;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public abstract int getDamagePoint(int attackAdjustment);
    public abstract int getDefencePoint(int defenceAdjustment);

    public VariableValue[] getBaseStats() {
        return this.baseStats;
    }
    public VariableValue getBaseStatsAt(int index) {
        return this.baseStats[index];
    }
    public int getBaseStatsBaseValueAt(int index) {
        return this.baseStats[index].getBaseValue();
    }
    /**
     * Example: a stat value of 20 with a temp offset of +5 reads 25 during battle and 20 outside
     * it. If the offset array was never allocated, only the VariableValue is used.
     */
    public int getBaseStatsValueAt(int index) {
        if(V.state == C.BATTLE_STATE && this.tempBaseStats != null) {
            return this.baseStats[index].getValue() + this.tempBaseStats[index];
        } else {
            return this.baseStats[index].getValue();
        }
    }
    /**
     * Gives 0 for every index until the offset array exists.
     */
    public int getTempBaseStatsValueAt(int index) {
        return this.tempBaseStats == null ? 0 : this.tempBaseStats[index];
    }
    /**
     * Wraps each raw parameter in its own VariableValue in input order, so stat indices such as
     * S.SPEED_INDEX line up with the array passed in.
     */
    public void initBaseStats(int[] baseParams) {
        this.baseStats = new VariableValue[baseParams.length];
        int index = 0;
        for(int param : baseParams) {
            this.baseStats[index] = new VariableValue(param);
            index++;
        }
    }

    public void setBaseStats(VariableValue[] baseStats) {
        this.baseStats = baseStats;
    }


    /**
     * Players get a newly built array on each call with the super-resist bonuses added, so the
     * bonuses never accumulate on the stored stats. Other characters get the stored array itself.
     */
    public Elemental[] getElementStats() {
        Elemental[] elementStats;
        if(this instanceof Player) {
            elementStats = this.cloneBaseElementalStats();
            this.addBonusElemental(elementStats[Elemental.FIRE_INDEX], JA.SUPER_FIRE_RESIST);
            this.addBonusElemental(elementStats[Elemental.ICE_INDEX], JA.SUPER_ICE_RESIST);
            this.addBonusElemental(elementStats[Elemental.EARTH_INDEX], JA.SUPER_EARTH_RESIST);
            this.addBonusElemental(elementStats[Elemental.THUNDER_INDEX], JA.SUPER_THUNDER_RESIST);
        } else {
            elementStats =  this.elementStats;
        }
        return elementStats;
    }

    /**
     * Builds new Elemental objects from the current attack and resist values, so that
     * addBonusElemental can change the copies without touching this.elementStats.
     */
    private Elemental[] cloneBaseElementalStats() {
        Elemental[] clonedElementStats = new Elemental[this.elementStats.length];

        for(int i = 0; i < this.elementStats.length; i++) {
            Elemental element = this.elementStats[i];
            clonedElementStats[i] = new Elemental(element.getAttack().getValue(), element.getResist().getValue());
        }

        return clonedElementStats;
    }

    /**
     * The bonus comes from GameLevelLogic for the given job ability id, and its attack and resist
     * values are added onto the passed copy.
     */
    private void addBonusElemental(Elemental elemental, int jobAbiliyId) {
        if(this instanceof Player) {
            Player player = (Player) this;
            Elemental bonusElemental = GameLevelLogic.getElementalBonusFromSuperResist(player, jobAbiliyId);
            elemental.addAttackBonus(bonusElemental.getAttack().getValue());
            elemental.addResistBonus(bonusElemental.getResist().getValue());
        }
    }

    /**
     * The input must have odd length: attack and resist pairs followed by one extra value, which
     * is read into baseValue but never stored. Example: {3, 5, 7, 9, 1} gives (5 - 1) / 2 = 2
     * elements, (3,5) and (7,9).
     */
    public void initElementalStats(int[] elementalParams) {
        this.elementStats = new Elemental[(elementalParams.length - 1) / 2];
        int index = 0;
        int elementalIndex = 0;
        int baseValue = 0;
        for(int param : elementalParams) {
            if(index % 2 == 1) {
                this.elementStats[elementalIndex] = new Elemental(baseValue, param);
                elementalIndex++;
            } else {
                baseValue = param;
            }
            index++;
        }
    }
    public void setElementStats(Elemental[] elementStats) {
        this.elementStats = elementStats;
    }
    /**
     * Returns null when no elemental stats were set, instead of indexing into a null array.
     */
    public Elemental getElementalAt(int index) {
        return elementStats == null ? null : this.elementStats[index];
    }

    /**
     * Creates the list on the first add; until then, or until setAbilityList is called,
     * abilityList is null.
     */
    public void addAbility(Ability ability) {
        if(this.abilityList == null) {
            this.abilityList = new ArrayList<Ability>();
        }
        this.abilityList.add(ability);
    }

    public void setAbilityList(List<Ability> abilityList) {
        this.abilityList = abilityList;
    }

    public List<Ability> getAbilityList() {
        return this.abilityList;
    }

    /**
     * Keeps only JobAbility and CharaAbility entries, in their original order, in a new list.
     */
    public List<Ability> getTrainableAbilityList() {
        List<Ability> trainableAbilityList = new ArrayList<>();
        for(Ability ability : this.abilityList) {
            if(ability instanceof JobAbility || ability instanceof CharaAbility) {
                trainableAbilityList.add(ability);
            }
        }
        return trainableAbilityList;
    }

    /**
     * A.FILTER_NONE returns the stored list itself, so changes to it affect the character; other
     * filters build a new list by type. FILTER_BATTLE_ONLY and FILTER_BATTLE_ONLY_FOR_LOCK select
     * the same BattleAbility entries, and an unknown filter gives an empty list.
     */
    public List<Ability> getAbilityList(int index) {
        if(index == A.FILTER_NONE) {
            return this.abilityList;
        } else {
            List<Ability> abilityList = new ArrayList<Ability>();
            for(Ability ability : this.abilityList) {
                if(index == A.FILTER_JOB_ONLY && ability instanceof JobAbility) {
                    abilityList.add(ability);
                } else if(index == A.FILTER_CHARA_ONLY && ability instanceof CharaAbility) {
                    abilityList.add(ability);
                } else if(index == A.FILTER_BATTLE_ONLY && ability instanceof BattleAbility) {
                    abilityList.add(ability);
                } else if(index == A.FILTER_BATTLE_ONLY_FOR_LOCK && ability instanceof BattleAbility) {
                    abilityList.add(ability);
                }
            }
            return abilityList;
        }
    }

    /**
     * Searches the filtered list in order and returns the first ability with a matching id, or
     * null when none matches.
     */
    public Ability findAbility(int abilityId, int abilityIndex) {
        List<Ability> abilityList = this.getAbilityList(abilityIndex);
        for(Ability ability : abilityList) {
            if(ability.getAbilityId() == abilityId) {
                return ability;
            }
        }
        return null;
    }


    /**
     * A character counts as alive only while its hp value is strictly above 0.
     */
    public boolean canStillBattle() {return this.hp.getValue() > 0;}

    public abstract int getImageIdAsBattleIconView();

    public abstract int getTargetType();

    public BattleOrder getBattleOrder() {
        return battleOrder;
    }

    public void setBattleOrder(BattleOrder battleOrder) {
        this.battleOrder = battleOrder;
    }

    /**
     * needToChooseTarget reads -1 from this as no target needed.
     */
    public abstract int needToChooseAbilityTarget();

    /**
     * Any non-Player subclass is cast to Monster here, so it must be one.
     */
    public String getDisplayName() {
        return this instanceof Player ? ((Player) this).getFirstName() : ((Monster) this).getNameWithUniqueIdentifier();
    }

    /**
     * Each comparison recomputes both speeds with a fresh CalUtil.getRandomIntValue(6) term, so
     * the resulting order is partly random.
     */
    public static class SpeedComparator implements Comparator<BaseBattleCharacter> {

        @Override
        public int compare(BaseBattleCharacter object1, BaseBattleCharacter object2) {
            Integer speed1 = this.getSpeed(object1);
            Integer speed2 = this.getSpeed(object2);

            // 降順のため、逆順に比較
            return speed2.compareTo(speed1);
        }

        private int getSpeed(BaseBattleCharacter object) {

            if(object instanceof Player) {
                // Players also add a fifth of their luck by integer division: luck 14 adds 2, and
                // luck 4 adds 0.
                return object.getBaseStatsValueAt(S.SPEED_INDEX) + CalUtil.getRandomIntValue(6) + object.getBaseStatsValueAt(S.LUCK_INDEX)/5;
            } else {
                return object.getBaseStatsValueAt(S.SPEED_INDEX) + CalUtil.getRandomIntValue(6);
            }
        }

    }


    /**
     * Statuses are keyed by status id, so adding an id that is already present replaces the old
     * entry.
     */
    public void addStatus(Status status) {
        if(this.statusMap == null) {
            this.statusMap = new HashMap<Integer, Status>();
        }

        // On the easy game level a character holds at most one status: an existing one is cleared
        // before the new one is stored.
        if(PlayStats.gameLevel == C.GAME_LEVEL_EASY && this.statusMap.size() == 1) {
            this.statusMap.clear();
        }

        this.statusMap.put(status.getStatusId(), status);
    }

    public Map<Integer, Status> getStatusMap() {
        return statusMap;
    }

    public boolean isNormalStatus() {
        return this.statusMap == null || this.statusMap.size() == 0;
    }

    public boolean hasStatus(int statusId) {
        return this.statusMap != null && this.statusMap.get(statusId) != null;
    }

    public void setStatusMap(Map<Integer, Status> statusMap) {
        this.statusMap = statusMap;
    }

    /**
     * Shows only one name, the first in HashMap iteration order, so which status appears is not
     * fixed. " ... " is appended when more than one status is present.
     */
    public String getStatusString(Context context) {
        String statusString = "";

        if (this.statusMap == null || this.statusMap.size() == 0) {
            statusString = context.getString(R.string.status_normal);
        } else {
            for (Integer statusId : this.statusMap.keySet()) {
                Status status = this.statusMap.get(statusId);
                statusString = this.statusMap.size() == 1 ? status.getName() : status.getName() + " ... ";
                break;
            }
        }

        return statusString;
    }

    /**
     * Iterates a copy of the key set so entries can be removed from the map mid-loop. A status is
     * dropped when its decreaseEffectCountBy returns true.
     */
    public void decreaseEffectCountBy(int effectCount) {
        if(this.statusMap != null) {
            Set<Integer> statusKeySet = new HashSet<Integer>(this.statusMap.keySet());
            for(Integer statusId : statusKeySet) {
                Status status = this.statusMap.get(statusId);
                if(status.decreaseEffectCountBy(effectCount)) {
                    // 残存エフェクト数が0になった状態異常はMapから削除
                    this.statusMap.remove(statusId);
                }
            }
        }
    }

    /**
     * Removes only statuses whose isBadStatus is true and keeps the others. Returns whether any
     * status was removed.
     */
    public boolean cureAll() {
        boolean hasStatusCured = false;
        if(this.statusMap != null) {
            Set<Integer> keySet = new HashSet<Integer>(this.statusMap.keySet());
            for(Integer statusId : keySet) {
                Status status = this.statusMap.get(statusId);
                if(status.isBadStatus()) {
                    // 状態異常の回復処理
                    cureStatus(statusId);
                    hasStatusCured = true;
                }
            }
        }
        return hasStatusCured;
    }

    /**
     * Returns false when the map is missing or the id is absent, and true after removing the
     * entry.
     */
    public boolean cureStatus(int statusId) {
        if(this.statusMap == null) {
            return false;
        } else if(this.statusMap.get(statusId) == null) {
            return false;
        } else {
            this.statusMap.remove(statusId);
        }
        return true;
    }


    /**
     * A missing battle order counts as needing a target. For an ability order the subclass's
     * needToChooseAbilityTarget decides, and any other order needs none.
     */
    public boolean needToChooseTarget() {

        // 戦闘順番が未設定、または戦闘順番がターゲット指定を必要とする場合
        if(this.battleOrder == null || this.battleOrder.needToChooseTarget()) {
            return true;
        }

        // 戦闘順番がアビリティの場合、対象アビリティがターゲット指定を必要とするかで判断する
        if(this.battleOrder.getBattleOrderType() == BattleOrder.Type.ABILITY) {
            return this.needToChooseAbilityTarget() != -1;
        }

        return false;
    }

    /**
     * On a normal turn the critical rate resets, and the guard, counter and auto-heal counts each
     * drop by one. Example: guardCount 2 becomes 1 and keeps guardRate; on the next turn it
     * becomes 0 and guardRate is cleared. The message state is cleared afterward in either case.
     */
    public void resetBattleTurnBaseVariables() {

        if(this.forMessage == false) {
            this.critialRate = 0;
            if(this.guardCount > 0) {
                this.guardCount--;
            }
            if(this.guardCount <= 0) {
                this.guardRate = 0;
            }
            if(this.counterCount > 0) {
                this.counterCount--;
            }
            if(this.autoHealCount > 0) {
                this.autoHealCount--;
            }
        }

        this.forMessage = false;
        this.forActionMessage = false;
        this.messageList = null;
        this.currentMessageIndex = -1;
    }

    /**
     * Must run before any increaseTempBaseStatsAt call, which indexes tempBaseStats directly.
     */
    public void clearTempBaseStats() {
        this.tempBaseStats = new int[this.baseStats.length];
        for(int i = 0; i < this.tempBaseStats.length; i++) {
            this.tempBaseStats[i] = 0;
        }
    }

    /**
     * Applies the amount to every stat without the upper cap; the lower bound still applies.
     */
    public void increaseAllBaseStats(int amount) {
        for(int i = 0; i < this.tempBaseStats.length; i++) {
            this.increaseTempBaseStatsAt(i, amount, false);
        }
    }

    public void increaseTempBaseStatsAt(int index, int amount) {
        this.increaseTempBaseStatsAt(index, amount, true);
    }

    /**
     * Clamps the new offset between fractions of the stat's base value taken from GameLevelLogic.
     * Example: with base 40 and rates 0.5 and -0.5 the bounds are 20 and -20, so an offset of 15
     * plus 10 is stored as 20 when checkForMax is true.
     */
    public void increaseTempBaseStatsAt(int index, int amount, boolean checkForMax) {
        int tempStats = this.tempBaseStats[index];
        int baseStats = this.baseStats[index].getBaseValue();

        // The int cast truncates toward zero: a base of 25 with a rate of 1.5 gives 37.
        int maxStats = (int) (baseStats * GameLevelLogic.getMaxRateToIncreaseStatusInBattle());
        int minStats = (int) (baseStats * GameLevelLogic.getMaxRateToDecreaseStatusInBattle());


        int increaseAmount = tempStats + amount;

        // 最大値を超える場合
        if(checkForMax && increaseAmount > maxStats) {
            this.tempBaseStats[index] = maxStats;
        // 最少値未満の場合
        } else if(increaseAmount < minStats) {
            this.tempBaseStats[index] = minStats;
        // 最大値以下の場合、そのまま処理を行う
        } else {
            this.tempBaseStats[index] = increaseAmount;
        }
    }

    /**
     * Discards all battle offsets, giving the same zeroed array as clearTempBaseStats.
     */
    public void resetBattleBaseVariables() {
        this.tempBaseStats = new int[this.baseStats.length];
        for(int i = 0; i < this.tempBaseStats.length; i++) {
            this.tempBaseStats[i] = 0;
        }
    }

    public int getCritialRate() {
        return critialRate;
    }

    public void setCritialRate(int critialRate) {
        this.critialRate = critialRate;
    }

    public int getGuardRate() {
        return guardRate;
    }

    public void setGuardRate(int guardRate) {
        this.guardRate = guardRate;
    }

    public int getGuardCount() {
        return guardCount;
    }

    public void setGuardCount(int guardCount) {
        this.guardCount = guardCount;
    }

    public int getCounterCount() {
        return counterCount;
    }

    public void setCounterCount(int counterCount) {
        this.counterCount = counterCount;
    }

    public int getAutoHealCount() {
        return autoHealCount;
    }

    public void setAutoHealCount(int autoHealCount) {
        this.autoHealCount = autoHealCount;
    }

    public boolean isEraseImage() {
        return eraseImage;
    }

    public void setEraseImage(boolean eraseImage) {
        this.eraseImage = eraseImage;
    }

    public boolean isForMessage() {
        return forMessage;
    }

    public void setForMessage(boolean forMessage) {
        this.forMessage = forMessage;
    }

    public List<String> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    public List<Integer> getSoundResIdList() {
        return soundResIdList;
    }

    public void setSoundResIdList(List<Integer> soundResIdList) {
        this.soundResIdList = soundResIdList;
    }

    public int getCurrentMessageIndex() {
        return currentMessageIndex;
    }

    public void setCurrentMessageIndex(int currentMessageIndex) {
        this.currentMessageIndex = currentMessageIndex;
    }

    /**
     * Marks a message-only pass, so the next turn reset does not decay the counters, and starts
     * reading at index 0. Both lists are stored as given.
     */
    public void prepareForMessage(List<String> messageList, List<Integer> soundResIdList) {
        this.forMessage = true;
        this.messageList = messageList;
        this.soundResIdList = soundResIdList;
        this.currentMessageIndex = 0;
    }

    public boolean isForActionMessage() {
        return forActionMessage;
    }

    /**
     * Like prepareForMessage, but sets forActionMessage instead, so the turn counters still decay
     * on the next reset.
     */
    public void prepareForActionMessage(List<String> messageList, List<Integer> soundResIdList) {
        this.forActionMessage = true;
        this.messageList = messageList;
        this.soundResIdList = soundResIdList;
        this.currentMessageIndex = 0;
    }

    /**
     * Returns null when no list is set, when the list is empty, or when the index is negative or
     * past the end. Callers advance with incrementMessageIndex.
     */
    public String getNextMessage() {
        return this.messageList != null && this.messageList.size() > 0 && this.currentMessageIndex >= 0 && this.currentMessageIndex < this.messageList.size() ?
                this.messageList.get(this.currentMessageIndex) : null;
    }

    /**
     * Checks only that the sound list is present and non-empty, not the index, so the list needs
     * an entry for every message index read.
     */
    public Integer getNextSoundResId() {
        return this.soundResIdList != null && this.soundResIdList.size() > 0 ? this.soundResIdList.get(this.currentMessageIndex) : null;
    }

    public void incrementMessageIndex() {
        this.currentMessageIndex++;
    }

    @Override
    public String toString() {
        return this.getDisplayName();
    }
}
