/*
 * A slot holds either a support card or, when empty, a requested support level. handleTouch
 * toggles the card's selection and shows its description, or cycles the requested level and then
 * has the Player recompute its available support level.
 */
package game.model;

import game.activity.SelectCardActivity;

public class SupportCardSlot {
	private SupportCard supportCard;
	private int requestLevel = 0;

	public void handleTouch(Player player, SelectCardActivity selectCardActivity) {
		if (supportCard != null) {
			supportCard.toggleSelected();
			selectCardActivity.setSupportCardDescriptionTextView(
			 supportCard.getDescriptionId(), supportCard.getCardLevel());
		} else { // Change request card level
			// Passing -1, -1 to the description view marks that no card is shown.
			selectCardActivity.setSupportCardDescriptionTextView(-1, -1);
			int maxSupportLevel = player.getMaxSupportLevel();
			int availableSuportLevel = player.getAvailableSupportLevel();
			
			// With a max of 3, a request of 3 steps to 4 and wraps back to 0. If the available
			// level read before the increment is 0 or below, any touch resets the request to 0.
			requestLevel++;
			if (requestLevel > maxSupportLevel || availableSuportLevel <= 0) {
				requestLevel = 0;
			}
			
			// Runs after requestLevel changes, so the player's available level reflects the new
			// request.
			player.recomputeAvailableSupportLevel();
		}
	}

	public int getRequestLevel() {
		return requestLevel;
	}

	public void setRequestLevel(int requestLevel) {
		this.requestLevel = requestLevel;
	}

	public SupportCard getSupportCard() {
		return supportCard;
	}

	public void setSupportCard(SupportCard supportCard) {
		this.supportCard = supportCard;
	}
}
