/*
 * Holds an attack value and a resist value as VariableValue objects, next to the six element
 * indices and their enum. Bonuses change the held VariableValue in place, and getData formats both
 * current values. persist writes attack and then resist. load reads them in the same order into
 * new objects and returns a new Elemental, leaving this one unchanged.
 */
package game.model;

import game.model.common.VariableValue;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class Elemental
{
	// 属性の種類
	public enum type{
		FIRE,
		ICE,
		EARTH,
		THUNDER,
		DARK,
		LIGHT
	}
	// 属性数
	public static final int ELEMENT_COUNT = 6;
	// 属性のインデックス
	public static final int FIRE_INDEX = 0;
	public static final int ICE_INDEX = 1;
	public static final int EARTH_INDEX = 2;
	public static final int THUNDER_INDEX = 3;
	public static final int DARK_INDEX = 4;
	public static final int LIGHT_INDEX = 5;

	// 攻撃属性耐性のデータ本体
	private VariableValue attack;
	private VariableValue resist;

	/**
	 * Counts the enum constants at run time, which gives six, the same as ELEMENT_COUNT.
	 */
	public static int getTypeCount(){
		return type.values().length;
	}

	public Elemental(){
		attack = new VariableValue(0);
		resist = new VariableValue(0);
	}

	public Elemental(int attack, int resist){
		this.attack = new VariableValue(attack);
		this.resist = new VariableValue(resist);
	}

	/**
	 * Keeps the given references, so later bonuses added here also show through any other holder
	 * of the same objects.
	 */
	public Elemental(VariableValue attack, VariableValue resist){
		this.attack = attack;
		this.resist = resist;
	}

	public VariableValue getAttack(){
		return attack;
	}

	public void setAttack(VariableValue attack){
		this.attack = attack;
	}

	public void addAttackBonus(int amount){
		this.attack.add(amount);
	}

	public VariableValue getResist(){
		return resist;
	}

	public void setResist(VariableValue resist){
		this.resist = resist;
	}

	public void addResistBonus(int amount){
		this.resist.add(amount);
	}

	public String getData(){
		String data = attack.getValue() + " [" + resist.getValue() + "]";
		return data;
	}

	// ------------------------------------------------------------
	// セーブ、ロード関連
	// ------------------------------------------------------------
	public void persist(FileOutputStream fos) throws Exception{
		attack.persist(fos);
		resist.persist(fos);
	}

	/**
	 * Callers must use the returned Elemental, because this instance's fields are not assigned.
	 */
	public Elemental load(DataInputStream dis) throws Exception{
		VariableValue attack = new VariableValue();
		attack.load(dis);
		VariableValue resist = new VariableValue();
		resist.load(dis);

		return new Elemental(attack, resist);
	}
}
