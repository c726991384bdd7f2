/*
 * Holds one bonus option that can be picked: its id, description, cost in bonus points, whether it
 * is selected, whether it is available and the round it requires.
 */
package game.model;

public class BonusElement {
    private int bonusElementId;
    private String description;
    private int requiredBonus;
    private boolean selected;
    private boolean hasAccess;
    private int requiredRound;

    /**
     * Short form: the option is available and requires round 1; selected starts false.
     */
    public BonusElement(int bonusElementId, String description, int requiredBonus) {
        this.bonusElementId = bonusElementId;
        this.description = description;
        this.requiredBonus = requiredBonus;
        this.hasAccess = true;
        this.requiredRound = 1;
    }

    public BonusElement(int bonusElementId, String description, int requiredBonus,
                        boolean hasAccess, int requiredRound) {
        this.bonusElementId = bonusElementId;
        this.description = description;
        this.requiredBonus = requiredBonus;
        this.hasAccess = hasAccess;
        this.requiredRound = requiredRound;
    }

    public int getBonusElmentId() {
        return bonusElementId;
    }

    public String getDescription() {
        return description;
    }

    public int getRequiredBonus() {
        return requiredBonus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean hasAccess() {
        return hasAccess;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public int getRequiredRound() {
        return requiredRound;
    }

    @Override
    public String toString() {
    	
        // Gives selection, description and cost, so a selected option described as Shield costing
        // 5 prints as true - Shield | 5.
        return selected+ " - " + description + " | " + requiredBonus;
    }
}
