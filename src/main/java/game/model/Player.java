/*
 * Holds one playable character's state and rules for a card-based battle game: equipment, job and
 * job-ability familiarity, the hand of battle cards, support card slots, TP, combo and combine
 * limits, and saving and loading. A battle round picks cards with setSelectedBattleCards, then
 * setBattleOrderFromSelectedCardList turns them into a BattleOrder, and updateBattleCard and
 * checkCardCleared remove and refill the hand. clearBattleVariables resets per-battle state, and
 * applyBattleBonus folds the battle's TP into the total and raises job familiarity. switchJob
 * moves familiarity between the live job and the master lists so it survives job changes. persist
 * and load write and read the same fields in the same order, so the two must change together.
 */
package game.model;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.constant.A;
import game.constant.CA;
import game.constant.E;
import game.constant.I;
import game.constant.S;
import game.data.BattleAbilityLibrary;
import game.data.CharaAbilityLibrary;
import game.data.EquipItemLibrary;
import game.data.FieldAbilityLibrary;
import game.data.JobAbilityLibrary;
import game.data.JobLibrary;
import game.logic.BattleAbilityLogic;
import game.logic.BattleCardLogic;
import game.logic.CharaAbilityLogic;
import game.logic.EquipLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.logic.SupportCardLogic;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;
import game.model.ability.BattleCardAbility;
import game.model.ability.BattleMagicAbility;
import game.model.ability.CharaAbility;
import game.model.ability.FieldAbility;
import game.model.ability.JobAbility;
import game.model.common.LevelValue;
import game.model.common.LimitedValue;
import game.model.common.VariableValue;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.persist.PersistUtil;
import game.util.C;
import game.util.CalUtil;
import game.util.DV;
import game.util.GConf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Player extends BaseBattleCharacter {

	/**
	 * Drawable resource id shown as the battle icon; loadPlayer discards the stored value and sets
	 * a fixed drawable.
	 */
	private int imageId;
	private Job job;
	private List<JobMaster> jobMasterList = new ArrayList<JobMaster>();	//familiarity of jobs not currently in use
	private List<JobAbilityMaster> jobAbilityMasterList = new ArrayList<JobAbilityMaster>();	//familiarity of job abilities not currently in use
	private int maxCardSlot = 15;	// max num of cards in hand
	private int maxComboCount = 8; // base combo limit, comboAddOn is added on top
	private int maxCombineCount = 2; // Maximum number of cards that can be combined
	private int combinePoint = 5; // Points available for combining cards
	private List<EquipSlot> equipSlotList = new ArrayList<EquipSlot>();
	private List<BattleCard> battleCardList; // cards in hand
	private List<SupportCardSlot> supportCardSlotList;
	private List<BattleCard> selectedBattleCardList; // hand cards picked for attack
	private int targetMonsterGroupIndex;
	/**
	 * Total TP kept across battles and saved; applyBattleBonus adds bonusTp into it.
	 */
	private int tp;
	/**
	 * Extra combo allowance added to maxComboCount; clearBattleVariables resets it to 0.
	 */
	private int comboAddOn;
	private int bonusTp; // tp gained during the current battle
	private boolean triggerDamageBoost = false;
	private int learningZeroBoostCount = 0;
	/**
	 * Built lazily by getFieldAbility; switchJob sets it back to null so the next lookup rebuilds
	 * it for the new job.
	 */
	private List<FieldAbility> fieldAbilityList;
	/**
	 * Once the number of battle abilities reaches this value, addOrReplaceBattleAbility must evict
	 * an unlocked one before adding.
	 */
	private int maxBattleAbilitySlot;
	private boolean isMainPlayer = false; // main player persists the item list
	private int exp;
	/**
	 * Filled by loadItemList only for the main player; persistItemList writes items from
	 * GameItemLogic rather than from this field.
	 */
	private List<Item> itemList = new ArrayList<Item>();
	
	private boolean cardCleared;	// bonus TP for clearing cards is granted once per battle
	private boolean allowAllEven;
	private boolean allowAllOdd;
	
	/**
	 * Support points and their level; created lazily by getSupportLevel and persistPlayer, and
	 * raised by increaseSupportPoint as cards are played.
	 */
	private LevelValue supportLevel;
	/**
	 * Sum of request levels computed by recomputeAvailableSupportLevel and subtracted in
	 * getAvailableSupportLevel.
	 */
	private int supportLevelAllocated;

	
	/**
	 * Saved and loaded with the player; persistPlayer calls persist on it, so it must be set
	 * before saving.
	 */
	private LimitedValue weight;

	/**
	 * Result of the last familiarity increase done by applyBattleBonus.
	 */
	private boolean jobLevlUp;

	
	/**
	 * Leaves job, weight, stats and abilities unset; load or the setters must fill them, since
	 * persist calls methods on job and weight.
	 */
	public Player() {
	}


	/**
	 * Starts at level 1; job, weight and equip slots still have to be set separately.
	 */
	public Player(int imageId, String name, LimitedValue hp, VariableValue ap) {
		this.imageId = imageId;
		this.setName(name);
		this.setHp(hp);
		this.setAp(ap);
		this.setLevel(1);
	}

	
	@Override
	public int getImageIdAsBattleIconView() {
			return imageId;
	}

	/**
	 * Returns the text before the first space, or the whole name when it has none; "Red Knight"
	 * gives "Red".
	 */
	public String getFirstName(){
		return this.getName().split(" ")[0];
	}
	public int getImageId() {
		return imageId;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public Job getJob() {
		return job;
	}
	public void setJob(Job job) {
		this.job = job;
	}
	/**
	 * Needs a current job; there is no null check here.
	 */
	public void setJobFamiliarity(int value) {
		job.setFamiliarityValue(value);
	}
	
	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}
	public List<Item> getItemList() {
		return itemList;
	}
	
	public void setEquipSlotList(List<EquipSlot> equipSlotList) {
		this.equipSlotList = equipSlotList;
	}
	public List<EquipSlot> getEquipSlotList() {
		return equipSlotList;
	}
	// index takes the location of equip slot list to pick only those equip slot with equip items
	public List<EquipSlot> getEquippedEquipSlotList(int firstSlotIndex, int lastSlotIndex){
		EquipSlot nextEquipSlot;
		List<EquipSlot> targetEquipSlotList = new ArrayList<EquipSlot>();
		for(int i = firstSlotIndex ; i <= lastSlotIndex ; i++){
			nextEquipSlot = getEquipSlotAt(i);
			if(nextEquipSlot != null && nextEquipSlot.hasEquipItem()){
				targetEquipSlotList.add(nextEquipSlot);
			}
		}
		return targetEquipSlotList;
	}

	public LimitedValue getWeight() {
		return weight;
	}
	public void setWeight(LimitedValue weight) {
		this.weight = weight;
	}
	/**
	 * Plain List.get, so an index outside the list throws IndexOutOfBoundsException.
	 */
	public EquipSlot getEquipSlotAt(int index) {
		return equipSlotList.get(index);
	}
	/**
	 * Takes the item out of the slot and reverses its stat effect through applyEquipEffect with
	 * false; an empty slot returns null and leaves stats alone.
	 */
	public EquipItem removeEquipItemAt(int index) {
		EquipItem removedItem = equipSlotList.get(index).removeEquipItem();
		if(removedItem != null){
			EquipLogic.applyEquipEffect(this, removedItem, false);
		}
		return removedItem;
	}
	/**
	 * The item's stat effect is applied with true before the slot's equipItem call, whose result
	 * is returned; a null item skips the effect step.
	 */
	public boolean equipItemAt(int index, EquipItem equipItem) {
		if(equipItem != null){
			EquipLogic.applyEquipEffect(this, equipItem, true);
		}
		return equipSlotList.get(index).equipItem(equipItem);
	}
	
	public boolean isMainPlayer() {
		return isMainPlayer;
	}
	public void setMainPlayer(boolean isMainPlayer) {
		this.isMainPlayer = isMainPlayer;
	}
	public int getTp() {
		return tp;
	}
	public void setTp(int tp) {
		this.tp = tp;
	}
	public int getExp() {
		return exp;
	}
	public void increaseExp(int value) {
		this.exp += value;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public List<JobMaster> getJobMasterList() {
		return jobMasterList;
	}

	public void setJobMasterList(List<JobMaster> jobMasterList) {
		this.jobMasterList = jobMasterList;
	}
	
	// the current job is reported from its live familiarity, others from the master list
	public JobMaster findJobMasterByJobId(int jobId) {
		if(job == null || job.getJobId() != jobId){
			for(JobMaster nextJobMaster : jobMasterList){
				if(nextJobMaster.getJobId() == jobId){
					return nextJobMaster;
				}
			}
			return null;
		}else{
			JobMaster nextJobMaster = new JobMaster(jobId, job.getFamiliarity().getValue(), true, true);
			return nextJobMaster;
		}
	}
	
	// Update job ability info with current job ability value
	public void updateAllJobAbilityMasterInfo(){
		List<Ability> currentJobAbilityList = getAbilityList(A.FILTER_JOB_ONLY);
		JobAbilityMaster nextJobAbilityMaster;
		for(Ability nextJobAbility : currentJobAbilityList){
			nextJobAbilityMaster = findJobAbilityMasterById(nextJobAbility.getAbilityId());
			if(nextJobAbilityMaster != null){
				nextJobAbilityMaster.setFamiliarity(nextJobAbility.getFamiliarity().getValue());
			}
		}
	}

	public List<JobAbilityMaster> getJobAbilityMasterList() {
		return jobAbilityMasterList;
	}

	public void setJobAbilityMasterList(List<JobAbilityMaster> jobAbilityMasterList) {
		this.jobAbilityMasterList = jobAbilityMasterList;
	}
	/**
	 * Linear search returning the first master with this id, or null.
	 */
	public JobAbilityMaster findJobAbilityMasterById(int jobAbilityId) {
		for(JobAbilityMaster nextJobAbilityMaster : jobAbilityMasterList){
			if(nextJobAbilityMaster.getJobAbilityId() == jobAbilityId){
				return nextJobAbilityMaster;
			}
		}
		return null;
	}
	
	/**
	 * Builds a new list on each call by filtering getAbilityList with instanceof, so removing from
	 * the result does not change the character's ability list.
	 */
	public List<JobAbility> getJobAbilityList(){
		List<JobAbility> jobAbilityList = new ArrayList<JobAbility>();
		List<Ability> ablityList = getAbilityList();
		for(Ability nextAbility : ablityList){
			if(nextAbility instanceof JobAbility){
				jobAbilityList.add((JobAbility) nextAbility);
			}
		}
		return jobAbilityList;
	}
	/**
	 * Null when no job ability with this id is held.
	 */
	public JobAbility getJobAbilityById(int targetJobAbility){
		List<JobAbility> jobAbilityList = getJobAbilityList();
		for(JobAbility nextJobAbility : jobAbilityList){
			if(nextJobAbility.getAbilityId() == targetJobAbility){
				return nextJobAbility;
			}
		}
		return null;
	} 
	
	// player can have many chara ability
	public List<CharaAbility> getCharaAbilityList(){
		List<CharaAbility> charaAbilityList = new ArrayList<CharaAbility>();
		List<Ability> ablityList = getAbilityList();
		for(Ability nextAbility : ablityList){
			if(nextAbility instanceof CharaAbility){
				charaAbilityList.add((CharaAbility) nextAbility);
			}
		}
		return charaAbilityList;
	}
	
	// Max card strength grows with level and is capped at 9
	public int getMaxCardStrength(){
		int maxStrength = GameLevelLogic.getInitialMaxStrength() + (getLevel() / 5);
		
		if(hasStatus(S.STATUS_WEAKEN)){
			maxStrength--;
		}
		if(maxStrength > 9){
			maxStrength = 9;
		}
		
		return maxStrength;
	}
	public int getMaxCardSlot(){
		return maxCardSlot;
	}
	
	public void setMaxCardSlot(int maxCardSlot) {
		this.maxCardSlot = maxCardSlot;
	}

	public void setComboAddOn(int newValue){
		comboAddOn = newValue;
	}
	public void increaseComboAddOn(int value){
		comboAddOn += value;
	}

	/**
	 * Base plus the per-battle add-on, e.g. 8 + 2 = 10.
	 */
	public int getMaxComboCount(){
		return maxComboCount + comboAddOn;
	}

	public void setMaxComboCount(int maxComboCount) {
		this.maxComboCount = maxComboCount;
	}
	
	public int getMaxCombineCount(){
		return maxCombineCount;
	}
	public void setMaxCombineCount(int maxCombineCount) {
		this.maxCombineCount = maxCombineCount;
	}

	public int getCombinePoint() {
		return combinePoint;
	}
	// Capped at the level based maximum combine point
	public void increaseCombinePoint(int tp) {
		int maxCombinePoint = GameLevelLogic.getCombinePoint(this);
		this.combinePoint += tp;
		if(this.combinePoint > maxCombinePoint){
			this.combinePoint = maxCombinePoint;
		}
	}
	
	/**
	 * Floors at zero, e.g. 3 - 5 gives 0.
	 */
	public void decreaseCombinePoint(int value) {
		this.combinePoint -= value;
		if(this.combinePoint < 0){
			this.combinePoint = 0;
		}
	}
	
	public void setCombinePoint(int combinePoint) {
		this.combinePoint = combinePoint;
	}

	public List<BattleCard> getBattleCardList() {
		return battleCardList;
	}
	
	public void setBattleCardList(List<BattleCard> battleCardList) {
		this.battleCardList = battleCardList;
	}
	
	/**
	 * Number of selected cards, 0 before any selection list exists.
	 */
	public int getComboCount(){
		return ((selectedBattleCardList == null) ? 0 : selectedBattleCardList.size());
	}
	
	// Left hand weapon takes priority, -100 when no slot
	public int getEquippedWeaponType(){
		
		int equippedWeaponType = -100;
		
		EquipSlot leftHandEquipSlot = getEquipSlotAt(E.LEFT_HAND);
		if(leftHandEquipSlot != null){
			equippedWeaponType = EquipLogic.getEquipWeaponType(leftHandEquipSlot.getEquipItem());
		}else{
			EquipSlot rightHandEquipSlot = getEquipSlotAt(E.RIGHT_HAND);
			if(rightHandEquipSlot != null){
				equippedWeaponType = EquipLogic.getEquipWeaponType(rightHandEquipSlot.getEquipItem());
			}
		}
		return equippedWeaponType;
	}
	// Check combo cards are multiple attack or not
	public boolean isMultiHitCombo() {
		boolean multiHit = false;
		if(selectedBattleCardList != null) {
			if(getBattleOrder().getBattleOrderType() == BattleOrder.Type.COMBO_ATTACK){
				if(selectedBattleCardList.size() > 1){
					multiHit = true;
				}
			}
		}
		return multiHit;
	}

	// Adding up selected card strength
	public int getTotalStrength() {
		if(selectedBattleCardList != null) {
			BattleCard nextSelectedCard;
			int totalStrength = 0;
			Iterator<BattleCard> selectedBattleCardIterator = selectedBattleCardList.iterator() ;
			while(selectedBattleCardIterator.hasNext()) {
				nextSelectedCard = selectedBattleCardIterator.next();
				totalStrength += nextSelectedCard.getStrength();
			}
			return totalStrength;
		}else{
			return 0;
		}
	}
	
	public List<BattleCard> getSelectedBattleCardList() {
		return selectedBattleCardList;
	}

	public void setSelectedBattleCardList(List<BattleCard> selectedBattleCardList) {
		this.selectedBattleCardList = selectedBattleCardList;
	}
	
	// Collect selected battle cards into one list, so that the battle order type can be identified (Attack or Combo-attack)
	public void setSelectedBattleCards() {
		BattleCard nextBattleCard;
		selectedBattleCardList = new ArrayList<BattleCard>();
		if(battleCardList != null){
			Iterator<BattleCard> battleCardIerator = battleCardList.iterator();
			while(battleCardIerator.hasNext()){
				nextBattleCard = battleCardIerator.next();
				if(nextBattleCard.getSelected() == true){
					selectedBattleCardList.add(nextBattleCard);
				}
			}
		}
	}
	
		// Create BattleOrder object from selected card list 
		public void setBattleOrderFromSelectedCardList() {
			if(selectedBattleCardList.size() == 0) {
				setBattleOrder(new BattleOrder(BattleOrder.Type.ATTACK));
			}else {
				BattleCard firstCard = selectedBattleCardList.get(0);
				BattleCard.Type battleOrderType = firstCard.getType();
				if(battleOrderType == BattleCard.Type.NORMAL_ATTACK && selectedBattleCardList.size() > 1) {
					battleOrderType = BattleCard.Type.COMBO_ATTACK;
				}
				BattleOrder battleOrder = new BattleOrder(battleOrderType);
				setBattleOrder(battleOrder);
			}
		}

	public int getTargetMonsterGroupIndex() {
		return targetMonsterGroupIndex;
	}

	public void setTargetMonsterGroupIndex(int targetMonsterGroupIndex) {
		this.targetMonsterGroupIndex = targetMonsterGroupIndex;
	}
	
	
	// Technical stat adds a scaled down bonus to the attack value
	@Override
	public int getDamagePoint(int bonusValue) {
		int experienceValue = this.getBaseStatsBaseValueAt(S.TECHNICAL_INDEX) / GameLevelLogic.getTechnicalInvolvementInAttack();
		return getBaseStatsValueAt(S.ATTACK_INDEX) + experienceValue + bonusValue;
	}
	@Override
	public int getDefencePoint(int bonusValue) {
		return getBaseStatsValueAt(S.GUARD_INDEX) + bonusValue;
	}
	
	public void setBonusTp(int value) {
		this.bonusTp = value;
	}
	public void increaseBonusTp(int value) {
		this.bonusTp += value;
	}
	public int getBonusTp() {
		return bonusTp;
	}
	public void increaseTp(int value) {
		this.tp += value;
	}

	public void setCardCleared(boolean value) {
		this.cardCleared = value;
	}
	public boolean isCardCleared(){
		return this.cardCleared;
	}
	public void setAllowAllEven(boolean allowAllEven) {
		this.allowAllEven = allowAllEven;
	}

	public boolean isAllowAllEven() {
		return allowAllEven;
	}

	public void setAllowAllOdd(boolean allowAllOdd) {
		this.allowAllOdd = allowAllOdd;
	}

	public boolean isAllowAllOdd() {
		return allowAllOdd;
	}
	
	// Cards are cleared when every card in hand was selected
	public void checkCardCleared() {
		if(selectedBattleCardList.size() == battleCardList.size()){
			handleCardCleared();
		}
	}

	/**
	 * The bonus is granted once per battle because cardCleared is reset only by
	 * clearBattleVariables; after clear() the hand is empty, so addOrReplaceCards(maxCardSlot)
	 * adds a full hand of new cards without replacing.
	 */
	private void handleCardCleared() {
		// First card clear gains bonus TP
		if(!cardCleared){
			cardCleared = true;
			bonusTp += GameLevelLogic.getCardClearTpBonus(this);
		}
		
		// Clear all current cards and deal a full hand
		battleCardList.clear();
		addOrReplaceCards(maxCardSlot);
	}
	

	


	//clear battle related variables
	public void clearBattleVariables(){
	
		
		comboAddOn = 0;
		
		cardCleared = false;
		
		bonusTp = 0;
		
		battleCardList = null;

		selectedBattleCardList = new ArrayList<BattleCard>();
		
	}


	// need to be run after fight with monster
	public boolean applyBattleBonus(int noOfFight){
		// Add bonus TP gained in this battle
		tp += bonusTp;
		int noOfAttack = noOfFight;
		
		// Chara ability may add extra TP
		int bonusTpFromCharaAbility = CharaAbilityLogic.getAbilityBonus(this, CA.QUICK_LEARNING);
		if(tp > 0 && bonusTpFromCharaAbility > 0){
			Log.v("Player.applyBattleBonus()", "extraTP: " + bonusTpFromCharaAbility);
			tp += bonusTpFromCharaAbility;
			bonusTp += bonusTpFromCharaAbility;
		}
		// Job Familiarity
		if(job != null){
			jobLevlUp = job.getFamiliarity().increase(noOfAttack);
			return jobLevlUp;
		}

		return false;
	}
	
	public boolean getJobLevlUp(){
		return this.jobLevlUp;
	}

	/**
	 * bonusTp grows by the combo count only when at least one hand held a weapon, e.g. a 3-card
	 * combo with a weapon adds 3.
	 */
	public void handleComboAttack(int comboCount) {
		boolean reduceDurability = reduceWeaponDurability(comboCount);
		if(reduceDurability){
			bonusTp += comboCount;
		}
	}
	/**
	 * Each weapon in the LEFT_HAND and RIGHT_HAND slots loses comboCount plus the level
	 * adjustment; when decreaseRemainingBy returns false the weapon is removed through
	 * removeEquipItemAt so its effect is reversed. Returns true if any weapon was found, even one
	 * that broke.
	 */
	public boolean reduceWeaponDurability(int comboCount){
		// reduce weapon durability for left hand first
		boolean reducedDurability = false;
		
		EquipItem equipItem = equipSlotList.get(E.LEFT_HAND).getEquipItem();
		if(equipItem != null && equipItem.isWeapon()){
			reducedDurability= true;
			if(!equipItem.decreaseRemainingBy(comboCount + (GameLevelLogic.getReduceDurabilityAdjustment()))){
				// weapon broken, unequip weapon
				removeEquipItemAt(E.LEFT_HAND);
			}
		}
		equipItem = equipSlotList.get(E.RIGHT_HAND).getEquipItem();
		if(equipItem != null && equipItem.isWeapon()){
			reducedDurability= true;
			if(!equipItem.decreaseRemainingBy(comboCount +GameLevelLogic.getReduceDurabilityAdjustment())){
				// weapon broken, unequip weapon
				removeEquipItemAt(E.RIGHT_HAND);
			}
		}
		return reducedDurability;
	}// End of reduceWeaponDurability

	
	// return most durable equip item
	public EquipItem getMostDurableEquipItem(){
		EquipItem targetEquipItem = null;
		EquipItem nextEquipItem;
		
		Iterator<EquipSlot> equipSlotIterator = equipSlotList.iterator() ;		
		while(equipSlotIterator.hasNext() ) {
			nextEquipItem = equipSlotIterator.next().getEquipItem();
			// empty slots are skipped
			if(nextEquipItem != null && (targetEquipItem == null || nextEquipItem.getRemaining() > targetEquipItem.getRemaining())){
				targetEquipItem = nextEquipItem;
			}
		}// end of while
		return targetEquipItem;
	}
	
	// return least durable equip item
	public EquipItem getLeastDurableEquipItem(){
		EquipItem targetEquipItem = null;
		EquipItem nextEquipItem;
		
		Iterator<EquipSlot> equipSlotIterator = equipSlotList.iterator() ;		
		while(equipSlotIterator.hasNext() ) {
			nextEquipItem = equipSlotIterator.next().getEquipItem();
			// empty slots are skipped
			if(nextEquipItem != null && (targetEquipItem == null || nextEquipItem.getRemaining() < targetEquipItem.getRemaining())){
				targetEquipItem = nextEquipItem;
			}
		}// end of while
		return targetEquipItem;
	}
	

	
	/**
	 * Only the selection list is emptied; nothing is called on the cards themselves.
	 */
	public void deselectAllBattleCard() {
		if(selectedBattleCardList.size() > 0 ){
			selectedBattleCardList.clear();
		}
	}
	
	// Max card selection of the current card ability, 0 for any other ability
	public int getMaxSelection() {
		int result = 0;
		if(battleAbility == null || !(battleAbility instanceof BattleCardAbility)) {
			result = 0;
		}else {
			result = ((BattleCardAbility) battleAbility).getMaxSelection();
		}
		return result;
	}
	
	// Selected cards are removed from the hand and replaced by new cards
	public void updateBattleCard() {
		// selected cards raise support points
		if(getComboCount() > 0){
			increaseSupportPoint(getComboCount());
		}
		
		if(selectedBattleCardList.size() > 0 ){
			for(BattleCard nextSelectedCard : selectedBattleCardList){
				battleCardList.remove(nextSelectedCard);
			}
		}
		int extraCardRefil = SupportCardLogic.getExtraCardRefil(this);
		// support cards may add extra refills
		addOrReplaceCards(extraCardRefil + 1);
	}
	
	/**
	 * Selected support cards are treated as used and removed, leaving their slots empty;
	 * resetBattleTurnBaseVariables calls this each turn.
	 */
	public void updateSupportCard() {
		if(supportCardSlotList != null ){
			SupportCard nextSupportCard;
			for(SupportCardSlot nextSupportCardSlot : supportCardSlotList){
				nextSupportCard = nextSupportCardSlot.getSupportCard();
				if(nextSupportCard != null && nextSupportCard.getSelected()){
					nextSupportCardSlot.setSupportCard(null);
				}
			}
		}
	}
	
	/**
	 * Discards every card, held ones included, and deals the same number of new cards.
	 */
	public void replaceAll() {
		int cardSize = battleCardList.size();
		battleCardList.clear();
		addNewCards(cardSize);
	}
	/**
	 * Decides per card: below maxCardSlot a card is added, otherwise a random unheld card is
	 * replaced. Hand 14 of 15 with 3 adds 1, then replaces 2.
	 */
	public void addOrReplaceCards(int cardCount) {
		for(int i = 0 ; i < cardCount ; i++){
			if(battleCardList.size() >= maxCardSlot){
				replaceCards(1);
			}else{
				addNewCards(1);
			}
		}
	}

		/**
		 * Fills up to maxCardSlot; a hand at or above the limit is left as is.
		 */
		public void refilAll() {
			int filCount = maxCardSlot - battleCardList.size();
			if(filCount > 0){
				addOrReplaceCards(filCount);
			}
	}
	/**
	 * Adds without checking maxCardSlot.
	 */
	public void addNewCards(int newCardCount) {
		for(int i = 0 ; i < newCardCount ; i++){
			battleCardList.add(BattleCardLogic.getBattleCard(this));
		}
	}

	/**
	 * Up to 100 random picks look for an unheld card to remove; if all picks hit held cards none
	 * is removed, yet a new card is still added, so the hand can go past maxCardSlot.
	 */
	private void replaceCards(int cardCount) {
		boolean discarded = false;
		for(int i = 0 ; i < cardCount ; i++){
			for(int loopCounter = 0 ; !discarded && loopCounter < 100 ; loopCounter++){
				// Remove cards permanently from deck card
				int discardCardIndex= CalUtil.getRandomIntValue(battleCardList.size());
				// discard only cards that are not held
				if(!battleCardList.get(discardCardIndex).isHold()){
					battleCardList.remove(discardCardIndex);
					discarded = true;
				}
			}
			addNewCards(1);
		}
	}

	// ----- Battle Ability ----//
	private BattleAbility battleAbility;
	public BattleAbility getBattleAbility() {
		return battleAbility;
	}
	public void setBattleAbility(BattleAbility battleAbility) {
		this.battleAbility = battleAbility;
	}

	// Returns -1 when no target needs to be chosen
	@Override
	public int needToChooseAbilityTarget(){
		int targetChoosingType = -1;
		if(battleAbility == null) {
			targetChoosingType = C.ABILITY_TARGET_NONE;
		}else {
			if(battleAbility instanceof BattleCardAbility){
				int maxSelection = ((BattleCardAbility)battleAbility).getMaxSelection();

					if(maxSelection != -1){
						targetChoosingType = C.ABILITY_SELECT_CARD;
					}
			}else if (battleAbility instanceof BattleMagicAbility){
				targetChoosingType = ((BattleMagicAbility)battleAbility).getEffectRange();
			}
		}
		return targetChoosingType;
	}
	@Override
	public int getTargetType(){
		int targetType = C.ABILITY_TARGET_SINGLE;
			//only battle magic has its own effect range, while it is the order
			if(battleAbility instanceof BattleMagicAbility && getBattleOrder() != null && getBattleOrder().getBattleOrderType() == BattleOrder.Type.ABILITY){
				targetType = ((BattleMagicAbility)battleAbility).getEffectRange();
			}

		return targetType;
	}
	
	/**
	 * Order matters: the old job's familiarity is saved and its abilities removed while job still
	 * points at it, and only then is the new job assigned. The field ability list is cleared so it
	 * is rebuilt for the new job. Needs a current job.
	 */
	public void switchJob(Context c, Job newJob) {
		updateJobMasterList();
		removeCurrentJobAbility(c);
		addNewJobAbility(c, newJob);
		job = newJob;
		fieldAbilityList = null;
	}
	
	/**
	 * Only held abilities whose id appears in the old job's library list are removed, each saved
	 * to its master first so its familiarity is kept.
	 */
	private void removeCurrentJobAbility(Context c){
		List<JobAbility> oldJobAbilityList = JobLibrary.getJobAbilityList(c, job.getJobId());
		// Iterate a copy so abilities can be removed from the original list
		List<JobAbility> tempJobAbilityList = new ArrayList<JobAbility>(getJobAbilityList());
		
		for(JobAbility nextJobAbility: tempJobAbilityList){
			for(JobAbility nextOldJobAbility : oldJobAbilityList){
				if(nextOldJobAbility.getAbilityId() == nextJobAbility.getAbilityId()){
					//Remove job ability
					updateJobAbilityMasterInfo(nextJobAbility);
					getAbilityList().remove(nextJobAbility);
				}
			}
		}
	}
	
	/**
	 * Creates a master from the ability when none exists, otherwise copies the ability's current
	 * state into it.
	 */
	private void updateJobAbilityMasterInfo(JobAbility nextJobAbility){
		// Update job ability master
		JobAbilityMaster targetJobAbilityMaster = findJobAbilityMasterById(nextJobAbility.getAbilityId());

		if(targetJobAbilityMaster == null){
			// add if no master yet
			targetJobAbilityMaster = new JobAbilityMaster(nextJobAbility);
			jobAbilityMasterList.add(targetJobAbilityMaster);
		}else{
			targetJobAbilityMaster.update(nextJobAbility);	//assign with the latest familiarity score
		}
	}
	
	/**
	 * Each library ability of the new job gets its familiarity from its master; when no master
	 * exists one is made from the ability, so its default familiarity is used.
	 */
	private void addNewJobAbility(Context c, Job newJob){
		// Add new job abilities with familiarity taken from the job ability master
		JobAbilityMaster nextJobAbilityMaster;
		List<JobAbility> newJobAbilityList = JobLibrary.getJobAbilityList(c, newJob.getJobId());
		for(JobAbility newJobAbility: newJobAbilityList){
			// Get existing job ability value if any
			nextJobAbilityMaster = findJobAbilityMasterById(newJobAbility.getAbilityId());
			if(nextJobAbilityMaster == null){
				// add if no master yet
				nextJobAbilityMaster = new JobAbilityMaster(newJobAbility);
				jobAbilityMasterList.add(nextJobAbilityMaster);
			}
			newJobAbility.getFamiliarity().setValue(nextJobAbilityMaster.getFamiliarity());
			getAbilityList().add(newJobAbility);

		}
	}
	

	// Store the current job in the job master list, adding an entry if none exists
	private void updateJobMasterList(){
		for(JobMaster nextJobMasterInfo: jobMasterList){
			Log.v("updateJobMasterList()", "Job Master: " + nextJobMasterInfo);
			if(nextJobMasterInfo.getJobId() == job.getJobId()){
				nextJobMasterInfo.update(job);
				return;
			}
		}
		JobMaster oldJobMasterInfo = new JobMaster(job);
		Log.v("updateJobMasterList()", "Doesn't have associated job master ... oldJobMasterInfo: " + oldJobMasterInfo);
		jobMasterList.add(oldJobMasterInfo);
	}
	
	/**
	 * Learning a number of random battle abilities from the learnable list
	 * @param c : Context
	 * @param count
	 */
	public void learnBattleAbilityAsBonus(Context c, int count){
		int nextBattleAbilityId;
		BattleAbility newAbility;
		
		int[] learnableBattleAbilityIdList = BattleAbilityLogic.getLearnableBattleAbilityList();
		int nextBattleAbilityIndex;
		
		for(int i = 0 ; i < count ; i++){
			nextBattleAbilityIndex = CalUtil.getRandomIntValue(learnableBattleAbilityIdList.length);
			nextBattleAbilityId = learnableBattleAbilityIdList[nextBattleAbilityIndex];
			newAbility = BattleAbilityLibrary.getBattleAbility(c, nextBattleAbilityId);
			
			addOrReplaceBattleAbility(newAbility);
		}
		
	}
		
	public int getMaxBattleAbilitySlot() {
		return maxBattleAbilitySlot;
	}
	public void increaseMaxBattleAbilitySlot(int value) {
		this.maxBattleAbilitySlot += value;
	}
	public void setMaxBattleAbilitySlot(int maxBattleAbilitySlot) {
		this.maxBattleAbilitySlot = maxBattleAbilitySlot;
	}
	
	/**
	 * When the count reaches the slot limit, one random unlocked ability is removed and the new
	 * one added: limit 4, with 4 held and 1 locked, one of the 3 unlocked goes and the total stays
	 * 4. Only one is removed even if the count is over the limit by more; if all are locked,
	 * nothing is added.
	 */
	public void addOrReplaceBattleAbility(BattleAbility newBattleAbility) {
		List<Ability> battleAbilityList = getAbilityList(A.FILTER_BATTLE_ONLY);
		List<Ability> nonLockedBattleAbilityList = new ArrayList<Ability>();
		int randomIndex;
		Ability removingAbility;
		
		for(Ability battleAbility : battleAbilityList){
			if(battleAbility instanceof BattleAbility && !((BattleAbility)battleAbility).isLocked()){
				nonLockedBattleAbilityList.add(battleAbility);
			}
		}
		if(battleAbilityList.size() >= maxBattleAbilitySlot){
			// randomly replace old battle ability except locked ability
			if(nonLockedBattleAbilityList.size() > 0){
				randomIndex = CalUtil.getRandomIntValue(nonLockedBattleAbilityList.size());
				removingAbility = nonLockedBattleAbilityList.get(randomIndex);
				getAbilityList().remove(removingAbility);		
			}else{
				Log.e("addOrReplaceBattleAbility", "Logical Error!!! No space to learn new battle ability");
				return;	//do nothing
			}
		}
		// add new battle ability
		getAbilityList().add(newBattleAbility);
	}
	
	
// ============================ persist point here ==================================	
	public void persist(FileOutputStream fos, DataOutputStream dos) throws Exception{
		persistBaseBattleCharacter(fos, dos);
		persistPlayer(fos);
		// Save job master list
		persistJobMasterList(fos);
		// Save job ability master list
		persistJobAbilityMasterList(fos);
		
		persistItemList(fos);
		
		persistEquipSlotList(fos);
	}
	
	/**
	 * Each array or list is written as its count followed by its entries; abilities go in job,
	 * chara, battle order, and loadBaseCharacter reads a battle ability id before loading each
	 * battle ability. The name is written with writeUTF on the data stream.
	 */
	private void persistBaseBattleCharacter(FileOutputStream fos, DataOutputStream dos) throws Exception {
		// Save hp
		getHp().persist(fos);

		// Save ap
		getAp().persist(fos);
		
		//Save Level
		fos.write(PersistUtil.intToByteArray(getLevel()));
		
		// Name is written through the data stream
		dos.writeUTF(getName());
		// Base stats
		VariableValue[] baseStats = getBaseStats();
		fos.write(PersistUtil.intToByteArray(baseStats.length));
		for(VariableValue nextBaseStats: baseStats){
			nextBaseStats.persist(fos);
		}
		// Element stats
		Elemental[] elementalStats = getElementStats();
		fos.write(PersistUtil.intToByteArray(elementalStats.length));
		for(Elemental nextElemental: elementalStats){
			nextElemental.persist(fos);
		}
		
		// Save job ability list
		List<Ability> jobAbilityList = getAbilityList(A.FILTER_JOB_ONLY);
		fos.write(PersistUtil.intToByteArray(jobAbilityList.size()));
		for(Ability nextJobAbility: jobAbilityList){
			((JobAbility)nextJobAbility).persist(fos);
		}
		// Save chara ability list
		List<Ability> charaAbilityList = getAbilityList(A.FILTER_CHARA_ONLY);
		fos.write(PersistUtil.intToByteArray(charaAbilityList.size()));
		for(Ability nextCharaAbility: charaAbilityList){
			((CharaAbility)nextCharaAbility).persist(fos);
		}
		// Save battle ability list
		List<Ability> battleAbilityList = getAbilityList(A.FILTER_BATTLE_ONLY);
		fos.write(PersistUtil.intToByteArray(battleAbilityList.size()));
		for(Ability nextBattleAbility: battleAbilityList){
			nextBattleAbility.persist(fos);
		}
	}
	
	
	/**
	 * Write order: image id, job, card slot limit, combo limit, battle ability slot limit,
	 * main-player flag, tp, exp, weight, support level. loadPlayer reads the job as id then
	 * familiarity, and reads the support level only for saves at SUPPORT_CARD_DATA_VERSION or
	 * later, so it is always written here. job and weight must be set.
	 */
	private void persistPlayer(FileOutputStream fos) throws Exception{
		//Image Icon
		fos.write(PersistUtil.intToByteArray(imageId));
		// Save job
		job.persist(fos);

		// Save card slot
		fos.write(PersistUtil.intToByteArray(maxCardSlot));

		// combo count
		fos.write(PersistUtil.intToByteArray(maxComboCount));

		// Battle Ability slot
		fos.write(PersistUtil.intToByteArray(maxBattleAbilitySlot));

		// Boolean
		fos.write(PersistUtil.booleanToByte(isMainPlayer));

		// save tp
		fos.write(PersistUtil.intToByteArray(tp));

		// save exp
		fos.write(PersistUtil.intToByteArray(exp));
		// Save weight
		weight.persist(fos);
		// Save support level, initializing it if missing
		if(supportLevel == null){
			initializeSupportLevel();
		}
		supportLevel.persist(fos);

	}
	
	/**
	 * Count first, then each master.
	 */
	private void persistJobMasterList(FileOutputStream fos) throws Exception{	// Save job master list
		fos.write(PersistUtil.intToByteArray(jobMasterList.size()));
		for(JobMaster jobMaster: jobMasterList){
			jobMaster.persist(fos);
		}
	}
	
	/**
	 * Count first, then each master.
	 */
	private void persistJobAbilityMasterList(FileOutputStream fos) throws Exception{	// Save job ability master list
		fos.write(PersistUtil.intToByteArray(jobAbilityMasterList.size()));
		for(JobAbilityMaster jobAbilityMaster: jobAbilityMasterList){
			jobAbilityMaster.persist(fos);
		}
	}
	
	/**
	 * Writes the shared item lists from GameItemLogic, normal items then equip items, each with a
	 * count; for other players nothing is written, and loadItemList reads nothing for them.
	 */
	private void persistItemList(FileOutputStream fos) throws Exception{		// Save item list
		List<Item> tempItemList;
	
		if(isMainPlayer){
			tempItemList = GameItemLogic.getItemList(I.FILTER_OBJ_ITEM);
			fos.write(PersistUtil.intToByteArray(tempItemList.size()));
			for(Item nextItem: tempItemList){
				nextItem.persist(fos);
			}

			tempItemList = GameItemLogic.getItemList(I.FILTER_OBJ_EQUIP_ITEM);
			fos.write(PersistUtil.intToByteArray(tempItemList.size()));
			for(Item nextItem: tempItemList){
				nextItem.persist(fos);
			}
		}
	}
	
	/**
	 * Count first, then each slot.
	 */
	private void persistEquipSlotList(FileOutputStream fos) throws Exception{	// Save equip slot list
		fos.write(PersistUtil.intToByteArray(equipSlotList.size()));
		for(EquipSlot nextEquipSlot: equipSlotList){
			nextEquipSlot.persist(fos);
		}
	}
	
	// ======================================================
	public void load(Context c, DataInputStream dis, int version) throws Exception {
		loadBaseCharacter(c, dis, version);
		loadPlayer(c, dis, version);
		loadJobMasterList(dis);
		loadJobAbilityMasterList(dis);
		loadItemList(c, dis);
		loadEquipSlotList(c, dis);
	}
	
	/**
	 * Replaces the whole ability list. Job and chara abilities are fetched from their libraries by
	 * a fixed id and then overwritten by their own load; battle abilities are fetched by the id
	 * stored just before each entry.
	 */
	public void loadBaseCharacter(Context c, DataInputStream dis, int version) throws Exception {
		// Load hp
		VariableValue nextVariableValue;
		LimitedValue hp = new LimitedValue();
		setHp(hp.load(dis));

		// Load ap
		VariableValue ap = new VariableValue();
		setAp(ap.load(dis));
		
		//Load Level
		setLevel(dis.readInt());
		
		// Load name
		setName(PersistUtil.readUTFString(dis));
		// Base stats
		int baseStatsSize = dis.readInt();
		VariableValue[] baseStats = new VariableValue[baseStatsSize];
		for(int i = 0 ; i < baseStatsSize ; i++){
			nextVariableValue = new VariableValue();
			baseStats[i] = nextVariableValue.load(dis);
		}
		setBaseStats(baseStats);
		// Elemental stats
		int elementalStatsSize = dis.readInt();
		Elemental nextElemental;
		Elemental[] elementalStats = new Elemental[elementalStatsSize];
		for(int i = 0 ; i < elementalStatsSize ; i++){
			nextElemental = new Elemental();
			elementalStats[i] = nextElemental.load(dis);
		}
		setElementStats(elementalStats);

		List<Ability> abilityList = new ArrayList<Ability>();
		JobAbility jobAbility;
		// Job abilities, created from a placeholder and filled by load
		int jobAbilitySize = dis.readInt();
		for(int j = 0 ; j < jobAbilitySize ; j++){
			jobAbility = JobAbilityLibrary.getJobAbility(c, 50);
			jobAbility.load(c, dis);
			abilityList.add(jobAbility);
		}
		// Chara ability
		CharaAbility charaAbility;
		int charaAbilitySize = dis.readInt();
		for(int j = 0 ; j < charaAbilitySize ; j++){
			charaAbility = CharaAbilityLibrary.getCharaAbility(c, 2);
			charaAbility.load(c, dis);
			abilityList.add(charaAbility);
		}
		
		// Battle ability
		BattleAbility battleAbility;
		int nextBattleAbilityId;
		int battleAbilitySize = dis.readInt();
		for(int j = 0 ; j < battleAbilitySize ; j++){
			nextBattleAbilityId = dis.readInt();
			battleAbility = BattleAbilityLibrary.getBattleAbility(c, nextBattleAbilityId);
			battleAbility.load(c, dis, version);
			abilityList.add(battleAbility);
		}
		setAbilityList(abilityList);
		
	}
	
	/**
	 * The job comes from JobLibrary by the stored id, and its familiarity is set from the next
	 * int.
	 */
	public void loadPlayer(Context c,DataInputStream dis, int version) throws Exception {
		// Image ID
		imageId = dis.readInt();
		
		// stored image id is replaced with the fixed player image
		imageId = R.drawable.phen_normal;
		
		// Load job
		int jobId = dis.readInt();
		job = JobLibrary.getJob(c, jobId);
		int famirialityValue = dis.readInt();
		job.setFamiliarityValue(famirialityValue);
		// Load card slot
		maxCardSlot = dis.readInt();
		// Load combo count
		maxComboCount = dis.readInt();
		
		// Battle ability slot
		maxBattleAbilitySlot = dis.readInt();
		
		// Load boolean
		isMainPlayer = PersistUtil.readBoolean(dis);
				
		// load tp
		tp = dis.readInt();
		
		// load exp
		exp = dis.readInt();
		
		// Load weight
		LimitedValue weight = new LimitedValue();
		this.weight = weight.load(dis);
		
		// Load support level, older saves have none
		if(version >= DV.SUPPORT_CARD_DATA_VERSION){
			supportLevel = new LevelValue(0, GameLevelLogic.getSupportLevelBoundary(), 0);
			supportLevel.setValue(dis.readInt());
		}else{
			initializeSupportLevel();
		}
		
	}
	
	/**
	 * Replaces the list, reading a count then that many masters.
	 */
	public void loadJobMasterList(DataInputStream dis) throws Exception {	// Load job master list
		int jobMasterListSize = dis.readInt();
		JobMaster nextJobMaster;
		jobMasterList = new ArrayList<JobMaster>();
		for(int i = 0 ; i < jobMasterListSize ; i++){
			nextJobMaster = new JobMaster();
			nextJobMaster.load(dis);
			jobMasterList.add(nextJobMaster);
		}
	}
	
	/**
	 * Replaces the list, reading a count then that many masters.
	 */
	public void loadJobAbilityMasterList(DataInputStream dis) throws Exception {	// Load job ability master list
		int jobAbilityMasterListSize = dis.readInt();
		JobAbilityMaster nextJobAbilityMaster;
		jobAbilityMasterList = new ArrayList<JobAbilityMaster>();
		for(int i = 0 ; i < jobAbilityMasterListSize ; i++){
			nextJobAbilityMaster = new JobAbilityMaster();
			nextJobAbilityMaster.load(dis);
			jobAbilityMasterList.add(nextJobAbilityMaster);
		}
	}
	
	
	/**
	 * Reads normal items then equip items only for the main player; other players get an empty
	 * list. Each equip item is fetched from the library and then overwritten by its load.
	 */
	public void loadItemList(Context c, DataInputStream dis) throws Exception{		// Load item list
		Item item;
		EquipItem equipItem;

		itemList = new ArrayList<Item>();
		if(isMainPlayer){
			// Load normal item
			int itemListSize = dis.readInt();
			for(int i = 0 ; i < itemListSize ; i++){
				item = new Item();
				item.load(c, dis);
				itemList.add(item);
			}
			// Load equip item
			int equipItemListSize = dis.readInt();
			for(int i = 0 ; i < equipItemListSize ; i++){
				equipItem = EquipItemLibrary.getEquipItem(c, 1, 0);
				equipItem.load(c, dis);
				itemList.add(equipItem);
			}
		}
	}
	
	/**
	 * Replaces the slot list, reading a count then that many slots.
	 */
	public void loadEquipSlotList(Context c, DataInputStream dis) throws Exception{		// Load Equip Slot list
		int equipSlotSize = dis.readInt();
		EquipSlot nextEquipSlot;
		equipSlotList = new ArrayList<EquipSlot>();
		for(int i = 0 ; i < equipSlotSize ; i++){
			nextEquipSlot = new EquipSlot();
			nextEquipSlot.load(c, dis);
			equipSlotList.add(nextEquipSlot);
		}
	}

	@Override
	public void resetBattleTurnBaseVariables() {
		super.resetBattleTurnBaseVariables();
		// used support cards are removed
		updateSupportCard();
		// battle ability is consumed each turn
		battleAbility = null;
	}
	
	// =====================================================================================
	// ================================ Support Card Operation =============================
	// =====================================================================================
	public List<SupportCardSlot> getSupportCardSlotList() {
		if(supportCardSlotList == null){
			initializeSupportCardList();
		}else{
			int newSupportCardSlotCount = getSupportSlotCount() - supportCardSlotList.size();
			// Add slots gained since the list was created
			if(newSupportCardSlotCount > 0){
				addSupportCard(newSupportCardSlotCount);
			}
		}
		return supportCardSlotList;
	}
	// Getting all selected cards from the support list, optionally of one type
	public List<SupportCard> getSelectedSupportCardList(SupportCard.Type targetType){
		SupportCard nextSupportCard;
		List<SupportCard> selectedSupportCardList = new ArrayList<SupportCard>();
		if(supportCardSlotList != null ){
			for(SupportCardSlot nextSupportCardSlot : supportCardSlotList){
				nextSupportCard = nextSupportCardSlot.getSupportCard();
				
				if(nextSupportCard != null && nextSupportCard.getSelected()){
					// If no specific type or target type is matching to type, add to the list
					if(targetType == null || targetType == nextSupportCard.getType()){
						selectedSupportCardList.add(nextSupportCard);
					}
				}
			}
		}
		return selectedSupportCardList;
	}
	
	// initialize support card list
	public void initializeSupportCardList(){
		if(supportCardSlotList == null){
			SupportCardSlot nextSupportCardSlot;
			supportCardSlotList = new ArrayList<SupportCardSlot>();
			for(int i = 0 ; i < getSupportSlotCount() ; i++){
				nextSupportCardSlot = new SupportCardSlot();
				supportCardSlotList.add(nextSupportCardSlot);
			}
		}
	}
	
	/**
	 * Appends empty slots; the list must already exist.
	 */
	public void addSupportCard(int newSupportCardSlotCount) {
			for(int i = 0 ; i < newSupportCardSlotCount ; i++){
				SupportCardSlot nextSupportCardSlot = new SupportCardSlot();
				supportCardSlotList.add(nextSupportCardSlot);
			}
	}
	
	// number of available levels depends on total point and number of allocated levels
	public int getAvailableSupportLevel(){
		int availableSupportLevel;
		if(GConf.LIMIT_SUPPORT_CARD_LEVEL){
			availableSupportLevel = getSupportLevel().getLevel() - supportLevelAllocated;
		}else{
			int maxSupportLevel = getSupportLevel().getValue() / GameLevelLogic.getRequiredSupportPointForOneLevel();
			availableSupportLevel = maxSupportLevel - supportLevelAllocated;
		}
		return availableSupportLevel;
	}
	
	/**
	 * Equals the slot count; the slot list must already exist.
	 */
	public int getMaxSupportLevel(){
		return supportCardSlotList.size();
	}

	// Sum the request levels of slots without a support card
	public void recomputeAvailableSupportLevel(){
		SupportCard nextSupportCard;
		int totalAllocatedSupportLevel = 0;
		for(SupportCardSlot nextSupportCardSlot : supportCardSlotList){
			nextSupportCard = nextSupportCardSlot.getSupportCard();
			if(nextSupportCard == null){
				// no support card
				totalAllocatedSupportLevel += nextSupportCardSlot.getRequestLevel();
			}
		}
		
		supportLevelAllocated = totalAllocatedSupportLevel;
		
	}
	
	
	/**
	 * A positive test setting wins; otherwise the count is the remaining amount of the
	 * PIECES_OF_STONE item, and 0 when the player has none.
	 */
	public int getSupportSlotCount(){
		int supportSlot;
		// For test purpose
		if(GConf.TEST_SUPPORT_CARD_SLOT_COUNT > 0){
			supportSlot = GConf.TEST_SUPPORT_CARD_SLOT_COUNT;
		}else{
			// For actual game, slot count comes from the remaining count of an item
			Item eventItem = GameItemLogic.findItemById(I.FILTER_OBJ_ITEM, C.PIECES_OF_STONE);
			supportSlot = (eventItem != null) ? eventItem.getRemaining() : 0;
		}
		return supportSlot;
	}
	
	/**
	 * Bounds come from GameLevelLogic; the value starts at the test setting when positive, else at
	 * 0.
	 */
	public void initializeSupportLevel() {
		supportLevel = new LevelValue(0, GameLevelLogic.getSupportLevelBoundary(), 0);
		
		// Test purpose
		if(GConf.TEST_SUPPORT_POINT > 0){
			supportLevel.setValue(GConf.TEST_SUPPORT_POINT);
		}else{
			supportLevel.setValue(0);	// no support point when starting
		}
	}

	/**
	 * Creates the support level on first access.
	 */
	public LevelValue getSupportLevel() {
		if(supportLevel == null){
			initializeSupportLevel();
		}
		return supportLevel;
	}
	// support point is capped at the max support point
	public void increaseSupportPoint(int value) {
		if(supportLevel != null ){
			supportLevel.increase(value);
			if(supportLevel.getValue() > GameLevelLogic.getMaxSupportPoint()){
				supportLevel.setValue(GameLevelLogic.getMaxSupportPoint());
			}
		}
	}
	
	// ============================================================================
	public List<FieldAbility> getFieldAbilityList() {
		return fieldAbilityList;
	}

	public void setFieldAbilityList(List<FieldAbility> fieldAbilityList) {
		this.fieldAbilityList = fieldAbilityList;
	}
	/**
	 * Builds the list for this player on first use; null when no field ability has this id.
	 */
	public FieldAbility getFieldAbility(int fieldAbilityId){
		if(fieldAbilityList == null){
			fieldAbilityList = FieldAbilityLibrary.getFieldAbilityList(this);
		}
		
		for(FieldAbility nextFieldAbility : fieldAbilityList){
			if(nextFieldAbility.getAbilityId() == fieldAbilityId){
				return nextFieldAbility;
			}
		}
		return null;
	}

	/**
	 * Counts held battle abilities that are locked; these are the ones addOrReplaceBattleAbility
	 * never evicts.
	 */
	public int getBattleAbilityLockInUse() {
		List<Ability> battleAbilityList = getAbilityList(A.FILTER_BATTLE_ONLY);
		int battleAbilityLockInUse = 0;
		for(Ability nextBattleAbility : battleAbilityList){
			if(nextBattleAbility instanceof BattleAbility && ((BattleAbility)nextBattleAbility).isLocked()){
				battleAbilityLockInUse++;
			}
		}
		return battleAbilityLockInUse;

	}

	public boolean isTriggerDamageBoost() {
		return triggerDamageBoost;
	}

	public void setTriggerDamageBoost(boolean triggerDamageBoost) {
		this.triggerDamageBoost = triggerDamageBoost;
	}

	public int getLearningZeroBoostCount() {
		return learningZeroBoostCount;
	}

	public void setLearningZeroBoostCount(int learningZeroBoostCount) {
		this.learningZeroBoostCount = learningZeroBoostCount;
	}
	public void increaseLearningZeroBoostCount(int learningZeroBoostCount) {
		this.learningZeroBoostCount += learningZeroBoostCount;
	}

	
}
