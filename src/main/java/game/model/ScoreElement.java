/*
 * Holds one scoring line: a caption, an optional formula text, a base score and a multiplier.
 * getCalculatedScore returns their product, so score 150 with multiplier 3 gives 450. formula
 * stays null when the three-argument constructor is used.
 */
package game.model;

public class ScoreElement {
	
	private String caption;
	private int score;
	private int multiplier;
	private String formula;
	
	public ScoreElement(String caption, int score, int multiplier) {
		this.caption = caption;
		this.score = score;
		this.multiplier = multiplier;
	}
	
	public ScoreElement(String caption, String formula, int score, int multiplier) {
		this.caption = caption;
		this.formula = formula;
		this.score = score;
		this.multiplier = multiplier;		
	}
	
	public String getCaption() {
		return caption;
	}
	
	public String getFormula() {
		return formula;
	}
	
	public int getScore() {
		return score;
	}
	
	public int getMultiplier() {
		return multiplier;
	}
	
	public int getCalculatedScore() {
		return score * multiplier;
	}

}
