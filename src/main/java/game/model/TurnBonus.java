/*
 * Holds a turn bonus by id, type, max turn, level and count, with an optional display name set
 * after construction. toString puts "[name] " in front only when a name is set, as in "[name]
 * Bonus_ID: 4, Bonus_Type: 1".
 */
package game.model;

public class TurnBonus {
	private int bonusId;
	private int bonusType;
	private int maxTurn;
	private int bonusLevel;
	private int count;
	private String bonusName;
	
	public TurnBonus(int bonusId, int bonusType, int maxTurn, int bonusLevel,
			int count) {
		this.bonusId = bonusId;
		this.bonusType = bonusType;
		this.maxTurn = maxTurn;
		this.bonusLevel = bonusLevel;
		this.count = count;
	}

	public int getBonusId() {
		return bonusId;
	}

	public int getBonusType() {
		return bonusType;
	}

	public int getMaxTurn() {
		return maxTurn;
	}

	public int getBonusLevel() {
		return bonusLevel;
	}

	public int getCount() {
		return count;
	}

	public String getBonusName() {
		return bonusName;
	}
	
	public void setBonusName(String name) {
		this.bonusName = name;
	}	
	
	@Override
	public String toString() {
		if (bonusName != null) {
			return "[" + bonusName + "] Bonus_ID: " + bonusId + ", Bonus_Type: " + bonusType;
		} else {
			return "Bonus_ID: " + bonusId + ", Bonus_Type: " + bonusType;
		}
	}
	
}
