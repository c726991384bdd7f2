/*
 * Builds support cards from a fixed id table, either one at a time by id or as the set offered at
 * a given level. getSupportCardList picks the ids for a level and hands each one to
 * getSupportCard, which maps the id to a new SupportCard holding that id, a string resource, a
 * Type and a number. The tens digit of an id selects the type (1 fixed damage, 2 rated damage, 3
 * combo up, 4 refil card) and the units digit selects the tier. No state is kept, so every call
 * returns fresh objects.
 */
package game.data;

import android.util.Log;

import game.activity.R;
import game.model.SupportCard;
import game.model.SupportCard.Type;

import java.util.ArrayList;
import java.util.List;

public class SupportCardLibrary {

	/**
	 * Level 1 yields three cards and has no combo-up card, while levels 2 to 5 yield four cards,
	 * one of each type. Any other level, including 0 or a negative value, returns an empty list
	 * rather than null. Combo-up ids lag one step behind the other types, so level 2 gets 30 and
	 * level 5 gets 33.
	 */
	public static List<SupportCard> getSupportCardList(int level) {
		
		List<SupportCard> supportCardList = new ArrayList<SupportCard>();
		
		if (level == 1) {
			supportCardList.add(getSupportCard(10));
			supportCardList.add(getSupportCard(20));
			supportCardList.add(getSupportCard(40));
		}
		else if (level == 2) {
			supportCardList.add(getSupportCard(11));
			supportCardList.add(getSupportCard(21));
			supportCardList.add(getSupportCard(30));
			supportCardList.add(getSupportCard(41));
		}
		else if (level == 3) {
			supportCardList.add(getSupportCard(12));
			supportCardList.add(getSupportCard(22));
			supportCardList.add(getSupportCard(31));
			supportCardList.add(getSupportCard(42));
		}
		else if (level == 4) {
			supportCardList.add(getSupportCard(13));
			supportCardList.add(getSupportCard(23));
			supportCardList.add(getSupportCard(32));
			supportCardList.add(getSupportCard(43));
		}
		else if (level == 5) {
			supportCardList.add(getSupportCard(14));
			supportCardList.add(getSupportCard(24));
			supportCardList.add(getSupportCard(33));
			supportCardList.add(getSupportCard(44));
		}
		return supportCardList;
	}
	
	/**
	 * Nineteen ids are known, namely 10-14, 20-24, 30-33 and 40-44. Any other id, for example 15
	 * or 34, is logged and returns null, so callers must check the result.
	 */
	public static SupportCard getSupportCard(int id) {
		
		SupportCard supportCard = null;
		
		switch (id) {
		case 10: supportCard = new SupportCard(id, R.string.support_card_fixed_damage_lv1, Type.FIXED_DAMAGE, 1); break;
		case 11: supportCard = new SupportCard(id, R.string.support_card_fixed_damage_lv2, Type.FIXED_DAMAGE, 2); break;
		case 12: supportCard = new SupportCard(id, R.string.support_card_fixed_damage_lv3, Type.FIXED_DAMAGE, 3); break;
		case 13: supportCard = new SupportCard(id, R.string.support_card_fixed_damage_lv4, Type.FIXED_DAMAGE, 4); break;
		case 14: supportCard = new SupportCard(id, R.string.support_card_fixed_damage_lv5, Type.FIXED_DAMAGE, 5); break;
		case 20: supportCard = new SupportCard(id, R.string.support_card_rated_damage_lv1, Type.RATED_DAMAGE, 1); break;
		case 21: supportCard = new SupportCard(id, R.string.support_card_rated_damage_lv2, Type.RATED_DAMAGE, 2); break;
		case 22: supportCard = new SupportCard(id, R.string.support_card_rated_damage_lv3, Type.RATED_DAMAGE, 3); break;
		case 23: supportCard = new SupportCard(id, R.string.support_card_rated_damage_lv4, Type.RATED_DAMAGE, 4); break;
		case 24: supportCard = new SupportCard(id, R.string.support_card_rated_damage_lv5, Type.RATED_DAMAGE, 5); break;
		// Combo-up tiers start at 2, unlike the other types, whose last argument equals their lv
		// suffix. So id 30 (lv1) carries 2 and id 33 (lv4) carries 5.
		case 30: supportCard = new SupportCard(id, R.string.support_card_combo_up_lv1, Type.COMBO_UP, 2); break;
		case 31: supportCard = new SupportCard(id, R.string.support_card_combo_up_lv2, Type.COMBO_UP, 3); break;
		case 32: supportCard = new SupportCard(id, R.string.support_card_combo_up_lv3, Type.COMBO_UP, 4); break;
		case 33: supportCard = new SupportCard(id, R.string.support_card_combo_up_lv4, Type.COMBO_UP, 5); break;
		case 40: supportCard = new SupportCard(id, R.string.support_card_refil_card_lv1, Type.REFIL_CARD, 1); break;
		case 41: supportCard = new SupportCard(id, R.string.support_card_refil_card_lv2, Type.REFIL_CARD, 2); break;
		case 42: supportCard = new SupportCard(id, R.string.support_card_refil_card_lv3, Type.REFIL_CARD, 3); break;
		case 43: supportCard = new SupportCard(id, R.string.support_card_refil_card_lv4, Type.REFIL_CARD, 4); break;
		case 44: supportCard = new SupportCard(id, R.string.support_card_refil_card_lv5, Type.REFIL_CARD, 5); break;
		default: Log.e("SupportCardLibrary", "Unknown supportCardId...ID: " + id);
		}
		
		return supportCard;
	}

}
