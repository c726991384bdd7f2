/*
 * Maps a drawable resource id to a Chara entry that carries fixed display metrics: width, height,
 * an alignment code and an adjustment offset. getChara does the lookup, and the enum holds the
 * values.
 */
package game.data;

import game.activity.R;

public class ImageLibrary {
	
	public static Chara getChara(int id) {
		switch (id) {
		case R.drawable.shopg:
			return Chara.SHOPG;
		case R.drawable.elder:
			return Chara.ELDER;
		case R.drawable.jeno:
			return Chara.JENO;
		case R.drawable.schg:
			return Chara.SCHG;
		case R.drawable.thg:
			return Chara.THG;
		case R.drawable.guilde2:
			return Chara.GUILDE;
		case R.drawable.guilde_hyoui111:
			return Chara.GUILDE_HYOUI;
		case R.drawable.clerk:
			return Chara.CLERK;
		case R.drawable.darkness_cloud:
			return Chara.DARKNESS;
		// Two different drawables map to the same LIGHT entry.
		case R.drawable.release_light:
		case R.drawable.release_light2:
			return Chara.LIGHT;
		case R.drawable.item_membership_card:
			return Chara.MEMBERSHIP_CARD;
		// Any id not listed, including ids from outside this set, falls back to SIS rather than
		// null.
		default:
			return Chara.SIS;
		}
	}
	
	public enum Chara {
		CLERK(139, 330, 1, 0),
		GUILDE(300, 330, 0, -70),
		GUILDE_HYOUI(300, 330, 0, -70),
		SIS(154, 330, 2, 0),
		THG(230, 330, 2, 40),
		SCHG(192, 330, 0, 0),
		SHOPG(168, 330, 2, 0),
		JENO(224, 330, 1, 0),
		ELDER(163, 330, 2, 0),
		DARKNESS(320, 330, 1, 0),
		LIGHT(320, 330, 1, 0),
		MEMBERSHIP_CARD(300, 225, 3, 0);
		
		private int alignment;
		private int width;
		private int height;
		private int adjustment;
		
		/**
		 * The arguments run width, height, alignment, adjustment, so THG(230, 330, 2, 40) is 230
		 * wide and 330 high, with alignment 2 and adjustment 40. The field declarations list these
		 * values in a different order.
		 */
		private Chara(int width, int height, int alignment, int adjustment) {
			this.alignment = alignment;
			this.width = width;
			this.height = height;
			this.adjustment = adjustment;
		}
		
		public int getAlignment() {
			return this.alignment;
		}
		
		public int getWidth() {
			return this.width;
		}

		public int getHeight() {
			return this.height;
		}
		
		public int getAdjustment() {
			return this.adjustment;
		}
	}
}
