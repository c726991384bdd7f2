/*
 * Pairs a Type with a level. The constructor maps an int code from C through getType(int), and an
 * unmatched code leaves the type null. The static getCategory gives the same category as the
 * matching enum constant for known codes and -1 otherwise. getTypeString hides the UNDEFINED label
 * until a flag is set.
 */
package game.model;

import game.constant.F;
import game.data.FlagLibrary;
import game.util.C;
import game.util.LanguageUtil;

public class TreasureBox {

	private Type type;
	private int level;

	public TreasureBox(int type, int level) {
		this.type = getType(type);
		this.level = level;
	}

	public Type getType() {
		return type;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Reads no fields and returns null for any code not listed.
	 */
	public Type getType(int type) {
		Type treasureType = null;

		switch (type) {
			case C.TRAP_TREASURE:
				treasureType = Type.TRAP_TREASURE;
				break;
			case C.MONSTER_TREASURE:
				treasureType = Type.MONSTER_TREASURE;
				break;
			case C.BAD_TREASURE:
				treasureType = Type.BAD_TREASURE;
				break;
			case C.NORMAL_TREASURE:
				treasureType = Type.NORMAL_TREASURE;
				break;
			case C.UNDEFINED_TREASURE:
				treasureType = Type.UNDEFINED_TREASURE;
				break;
			case C.GOOD_TREASURE:
				treasureType = Type.GOOD_TREASURE;
				break;
			case C.LUCKY_TREASURE:
				treasureType = Type.LUCKY_TREASURE;
				break;
		}

		return treasureType;
	}
	
	/**
	 * Works without an instance, for callers that have only the raw code.
	 */
	public static int getCategory(int type) {
		int category = -1;

		switch (type) {
			case C.TRAP_TREASURE:
			case C.MONSTER_TREASURE:
			case C.BAD_TREASURE:
				category = 2;
				break;
			case C.NORMAL_TREASURE:
			case C.UNDEFINED_TREASURE:
				category = 3;
				break;
			case C.GOOD_TREASURE:
				category = 5;
				break;
			case C.LUCKY_TREASURE:
				category = 6;
				break;
		}

		return category;
	}

	public enum Type {
		TRAP_TREASURE(LanguageUtil.labelTrapTreasure, 2, 0),
		MONSTER_TREASURE(LanguageUtil.labelMonsterTreasure, 2, 0),
		BAD_TREASURE(LanguageUtil.labelBadTreasure, 2, -2),
		NORMAL_TREASURE(LanguageUtil.labelNormalTreasure, 3, 0),
		UNDEFINED_TREASURE(LanguageUtil.labelUndefinedTreasure, 3, 0),
		GOOD_TREASURE(LanguageUtil.labelGoodTreasure, 5, 2),
		LUCKY_TREASURE(LanguageUtil.labelLuckyTreasure, 6, 5);

		private String typeString;
		private int category;
		/**
		 * A signed offset that is negative only for BAD_TREASURE and positive for GOOD_TREASURE
		 * and LUCKY_TREASURE.
		 */
		private int adjustment;

		Type(String typeString, int category, int adjustment) {
			this.typeString = typeString;
			this.category = category;
			this.adjustment = adjustment;
		}

		/**
		 * The check compares the label text, not the enum constant, so it depends on the value of
		 * LanguageUtil.labelUndefinedTreasure.
		 */
		public String getTypeString() {
			// "UNDEFINED" is shown as "NORMAL" until flag 5 is set
			if (typeString.equals("UNDEFINED")) {
				return FlagLibrary.getFlag(F.FLAG_GET_ELEMENTAL)
				 ? typeString
				 : "NORMAL";
			} else {
				return typeString;
			}
		}

		public int getCategory() {
			return category;
		}

		public int getAdjustment() {
			return adjustment;
		}
	}
}
