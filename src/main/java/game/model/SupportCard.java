/*
 * Holds a selectable support card with its description resource, level and Type. Each Type binds a
 * drawable, a name string resource and a frequency rate, set to 10 for all four. The enum setters
 * change the single shared constant, so a change is seen by every card of that type.
 */
package game.model;

import game.activity.R;

public class SupportCard {
	private boolean selected;
	private int cardId;
	private int descriptionId;
	private Type type;
	private int cardLevel;

	public SupportCard(int cardId, int descriptionId, Type type, int cardLevel) {
		this.cardId = cardId;
		this.descriptionId = descriptionId;
		this.type = type;
		this.cardLevel = cardLevel;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean getSelected() {
		return selected;
	}

	/**
	 * SupportCardSlot.handleTouch calls this on each touch of a filled slot.
	 */
	public void toggleSelected() {
		selected = !selected;
	}

	public int getCardId() {
		return cardId;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public int getDescriptionId() {
		return descriptionId;
	}

	public void setDescriptionId(int descriptionId) {
		this.descriptionId = descriptionId;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public int getCardLevel() {
		return cardLevel;
	}

	public void setCardLevel(int cardLevel) {
		this.cardLevel = cardLevel;
	}

	/**
	 * Java allows only one instance of each constant, so every SupportCard with the same Type
	 * shares these fields.
	 */
	public enum Type {
		FIXED_DAMAGE(R.drawable.support_card_fix_damage,
		 R.string.support_card_fixed_damage, 10),

		RATED_DAMAGE(R.drawable.support_card_rate_damage,
		 R.string.support_card_rated_damage, 10),

		COMBO_UP(R.drawable.support_card_combo_up,
		 R.string.support_card_combo_up, 10),

		REFIL_CARD(R.drawable.support_card_refil_card,
		 R.string.support_card_refil_card, 10);

		private int nameResId;
		private int imageId;
		private int frequencyRate;

		Type(int imageId, int nameResId, int frequencyRate) {
			this.nameResId = nameResId;
			this.imageId = imageId;
			this.frequencyRate = frequencyRate;
		}

		public int getImageId() {
			return imageId;
		}

		public void setImageId(int imageId) {
			this.imageId = imageId;
		}

		public int getNameResId() {
			return nameResId;
		}

		public void setNameResId(int nameResId) {
			this.nameResId = nameResId;
		}

		public int getFrequencyRate() {
			return frequencyRate;
		}

		public void setFrequencyRate(int frequencyRate) {
			this.frequencyRate = frequencyRate;
		}
	}
}
