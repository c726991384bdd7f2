/*
 * A battle character with a monster id, battle icon images, rewards, drop tables, damage ranges, a
 * draw rectangle and per-battle counter flags. The drop methods pick one random id from the
 * material or item array and look it up in the matching library. They return null when that array
 * is null or empty. getRandomMonsterAbility weights its choice by each ability's frequency count.
 * getTurnBonus returns the first bonus whose max turn covers the given turn.
 * resetBattleTurnBaseVariables also clears the counter flags.
 */
package game.model;

import android.content.Context;
import android.graphics.Bitmap;

import game.constant.S;
import game.data.ItemLibrary;
import game.data.MaterialLibrary;
import game.model.ability.Ability;
import game.model.ability.MonsterAbility;
import game.model.common.LimitedValue;
import game.model.item.Item;
import game.model.material.Material;
import game.util.CalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Monster extends BaseBattleCharacter
{

	private int monsterId;
	private int[] imageIds;	// 帯域指定によるランダムモンスター出現の時のバトルアイコン用画像リスト
	private Bitmap loadedMonsterImage;

	public Monster(int monsterId, int imageId, String name, LimitedValue hp){
		this.monsterId = monsterId;
		// Wraps the single id in a one-element array, so both image getters read index 0 here as
		// they do with the array constructor.
		imageIds = new int[]{imageId};
		setName(name);
		setHp(hp);
	}

	/**
	 * The array needs at least one id, because both image getters read element 0.
	 */
	public Monster(int monsterId, int[] imageIds, String name, LimitedValue hp){
		this.monsterId = monsterId;
		this.imageIds = imageIds;
		setName(name);
		setHp(hp);
	}

	public int getMonsterId(){
		return monsterId;
	}

	@Override
	public int getImageIdAsBattleIconView(){
		return imageIds[0];
	}

	// 通常の敵かボス敵の場合のデータ
	private int gold;
	private int bonusFp;
	private int[] materials;
	private int[] items;

	// 攻撃、防御時の変動ダメージ幅
	private int attackDamageRange;
	private int guardDamageRange;

	public void setRewards(int gold, int bonusFp){
		this.gold = gold;
		this.bonusFp = bonusFp;
	}

	public void setDamageRanges(int attackDamageRange, int guardDamageRange){
		this.attackDamageRange = attackDamageRange;
		this.guardDamageRange = guardDamageRange;
	}

	public int getImageId(){
		return imageIds[0];
	}

	public void setLoadedMonsterImage(Bitmap loadedMonsterImage){
		this.loadedMonsterImage = loadedMonsterImage;
	}

	public Bitmap getLoadedMonsterImage(){
		return loadedMonsterImage;
	}

	//モンスターの描画位置と幅
	private int drawX;
	private int drawY;
	private int width;
	private int height;

	public int getDrawX(){
		return drawX;
	}

	public int getDrawY(){
		return drawY;
	}

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}

	public void setDrawXY(int width, int height, int drawX, int drawY){
		this.width = width;
		this.height = height;
		this.drawX = drawX;
		this.drawY = drawY;
	}

	/**
	 * 同名のモンスターが複数出現するときの名前の変更に利用するユニークな名前
	 */
	private String nameWithUniqueIdentifier;

	/**
	 * バトル画面でモンスターの名前を表示する場合に使用する
	 */
	public void appendUniqueIdentifierToName(String uniqueIdentifier){
		// Stores a separate display name and leaves getName unchanged; e.g. Slime with identifier
		// 2 is shown as Slime2.
		this.nameWithUniqueIdentifier = getName() + uniqueIdentifier;
	}

	public String getNameWithUniqueIdentifier(){

		// Falls back to the plain name until an identifier has been added.
		return nameWithUniqueIdentifier == null ? getName() : nameWithUniqueIdentifier;
	}

	@Override
	public int getDamagePoint(int adjustment){
		Random generator = new Random();

		// The random spread comes from CalUtil.getRandomIntValue, given half the attack range
		// twice; e.g. a range of 10 passes {5, 5}.
		int attackDamage = CalUtil.getRandomIntValue(new int[]{attackDamageRange/2, attackDamageRange/2});

		// Adds the base attack stat, the random spread and the caller's adjustment.
		return getBaseStatsValueAt(S.ATTACK_INDEX) + attackDamage + adjustment;
	}

	@Override
	public int getDefencePoint(int adjustment){
		Random generator = new Random();
		// Adds the base guard stat, a Random value from 0 to attackDamageRange minus 1, and the
		// adjustment; nextInt throws IllegalArgumentException when that range is 0 or negative.
		return getBaseStatsValueAt(S.GUARD_INDEX) + generator.nextInt(attackDamageRange) + adjustment;
	}

	public int getGold(){
		return gold;
	}

	public int getBonusFp(){
		return bonusFp;
	}

	public MonsterAbility getRandomMonsterAbility(){
		MonsterAbility monsterAbility = null;

		// 選択可能な行動の種類をつくる
		List<MonsterAbility> monsterAbilityList = new ArrayList<MonsterAbility>();
		for (Ability nextAbility : getAbilityList()) {
			if (nextAbility instanceof MonsterAbility) {
				MonsterAbility nextMonsterAbility = (MonsterAbility)nextAbility;
				// Adds each ability once per frequency count to weight the draw, so an ability
				// with count 3 fills three of four entries next to one with count 1.
				for (int i = 0; i < nextMonsterAbility.getFrequencyCount(); i++) {
					monsterAbilityList.add(nextMonsterAbility);
				}
			}
		}
		// そこからランダムで1つ選択する
		if (monsterAbilityList.isEmpty()) {
		}
		else {
			Collections.shuffle(monsterAbilityList);
			// Shuffles the list first and then takes the entry at a random index from CalUtil.
			monsterAbility = monsterAbilityList.get(CalUtil.getRandomIntValue(monsterAbilityList.size()));
		}

		return monsterAbility;
	}

	/**
	 * Skips abilities that are not MonsterAbility and returns the first one with a matching id, or
	 * null if there is none.
	 */
	public MonsterAbility findMonsterAbility(int monsterAbilityId){
		MonsterAbility targetMonsterAbility = null;

		for (Ability nextAbility : getAbilityList()) {
			if (nextAbility instanceof MonsterAbility) {
				MonsterAbility nextMonsterAbility = (MonsterAbility)nextAbility;
				if (nextMonsterAbility.getAbilityId() == monsterAbilityId) {
					targetMonsterAbility = nextMonsterAbility;
					break;
				}
			}
		}

		return targetMonsterAbility;
	}

	public int[] getMaterials(){
		return materials;
	}

	public void setMaterials(int[] materials){
		this.materials = materials;
	}

	public Material getDropMaterial(Context c){
		Material material;
		if (materials != null && materials.length > 0) {
			// e.g. materials {7, 9} drops material 7 or 9, depending on the index CalUtil returns.
			int targetIndex = CalUtil.getRandomIntValue(materials.length);
			int targetMaterialId = materials[targetIndex];
			material = MaterialLibrary.getMaterial(c, targetMaterialId);
		}
		else {
			material = null;
		}
		return material;
	}

	public int[] getItems(){
		return items;
	}

	public void setItems(int[] items){
		this.items = items;
	}

	public Item getDropItem(Context c){
		Item item;
		if (items != null && items.length > 0) {
			int targetIndex = CalUtil.getRandomIntValue(items.length);
			int targetItemId = items[targetIndex];
			item = ItemLibrary.getItem(c, targetItemId, 1);
		}
		else {
			item = null;
		}
		return item;
	}

	public boolean tappedOnMonster(int x, int y){
		// All four edges are inclusive; e.g. drawX 100 with width 50 accepts x from 100 to 150.
		return drawX <= x && x <= (drawX + width) && drawY <= y && y <= (drawY + height);
	}

	@Override
	public int needToChooseAbilityTarget(){
		return -1;
	}

	@Override
	public int getTargetType(){
		return 1;
	}

	// ------------------------------------------------------------
	// 敵のバトル中に使用するデータ
	// ------------------------------------------------------------
	private MonsterAbility nextAction;
	public MonsterAbility getNextAction() {
		return nextAction;
	}

	public void setNextAction(MonsterAbility nextAction) {
		this.nextAction = nextAction;
	}

	private boolean isCounterAttack;
	private boolean isCounterMagic;

	public boolean isCounterAttack(){
		return isCounterAttack;
	}

	public void setCounterAttack(boolean isCounterAttack){
		this.isCounterAttack = isCounterAttack;
	}

	public boolean isCounterMagic(){
		return isCounterMagic;
	}

	public void setCounterMagic(boolean isCounterMagic){
		this.isCounterMagic = isCounterMagic;
	}

	// ターンボーナス
	private List<TurnBonus> turnBonusList;

	public void setTurnBonusList(List<TurnBonus> turnBonusList){
		this.turnBonusList = turnBonusList;
	}

	/**
	 * Checks bonuses in list order and returns the first whose max turn is at least turnCount, so
	 * earlier entries take priority; e.g. max turns 3 and 6 give the first bonus for turn 2 and
	 * the second for turn 5. Returns null if no list is set or turnCount is above every max turn.
	 */
	public TurnBonus getTurnBonus(int turnCount){
		if (turnBonusList != null) {
			for (TurnBonus nextTurnBonus : turnBonusList) {
				if (turnCount <= nextTurnBonus.getMaxTurn()) {
					return nextTurnBonus;
				}
			}
		}

		return null;
	}

	@Override
	public void resetBattleTurnBaseVariables(){
		// Runs the base reset first, then clears the counter flags that only monsters hold.
		super.resetBattleTurnBaseVariables();
		isCounterAttack = false;
		isCounterMagic = false;
	}

}
