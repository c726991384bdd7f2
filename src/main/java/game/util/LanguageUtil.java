/*
 * Loads localized labels and message strings from Android resources into public static fields, so
 * other code can read them without a Context. readAllCommonTerms must run with a Context before
 * any field is read; until then every field is null. Each read* helper fills its own disjoint
 * group of fields, and calling it again overwrites that group with strings resolved for the given
 * Context. isJapaneseLocale decides the language from GConf.FORCE_LOCALE_FOR_TESTING when that is
 * set, and otherwise from the device configuration; getHelpFileNameForLanguage builds on it.
 * formatString fills "%s" or "%%s" markers in order.
 */
package game.util;

import java.util.regex.Matcher;

import android.content.Context;

import game.activity.R;

/**
 * All state is static and shared by the whole process. A later read overwrites what an earlier
 * read stored.
 */
public class LanguageUtil {
	
	/**
	 * Filled from the baseStats string-array resource, keeping the element order that resource
	 * defines.
	 */
	public static String[] baseStatsNames;
	
	// screen_label_main_character_name
	public static String mainCharacterName;
	
	// dialog_label_ability_type
	public static String abilityDialogAbilityType;
	// dialog_label_familiarity
	public static String abilityDialogAbilityFamiliarity;
	// dialog_label_progress
	public static String abilityDialogAbilityProgress;
	
	// dialog_battle_ability
	public static String battleAbility;
	// dialog_battle_card_ability
	public static String battleCardAbility;
	// dialog_battle_magic_ability
	public static String battleMagicAbility;
	// dialog_battle_support_ability
	public static String battleSupportAbility;	
	// dialog_character_ability
	public static String characterAbility;
	// dialog_job_ability
	public static String jobAbility;
	// dialog_monster_ability
	public static String monsterAbility;
	// dialog_monster_armor_break_ability
	public static String monsterArmorBreakAbility;
	// dialog_monster_attack_ability
	public static String monsterAttackAbility;
	// dialog_monster_heal_ability
	public static String monsterHealAbility;
	// dialog_monster_magic_ability
	public static String monsterMagicAbility;
	// dialog_monster_special_ability
	public static String monsterSpecialAbility;
	
	
	// item_usage_automatic
	public static String itemUsageAutomatic;
	// item_usage_anywhere
	public static String itemUsageAnyhere;
	// item_usage_battle
	public static String itemUsageBattle;
	// item_usage_event
	public static String itemUsageEvent;
	// item_usage_field
	public static String itemUsageField;
	// item_usage_undefined
	public static String itemUsageUndefined;
	
	
	// battle_
	// タウント
	public static String battleTauntExection;
	// ソウルブロー
	public static String battleSoulBlowExection;
	// デストロイ
	public static String battleDestoryExection;
	// ダークフォグ
	public static String battleDarkFogExection;
	// ディフューズリフレクション
	public static String battleDiffuseReflectionExection;
	// ミラーオブディストラクション
	public static String battleMirrorOfDestructionExection;
	
	/**
	 * The fields from here through battleDefeatedAllMonsters are all set by readAllBattleTerms.
	 */
	public static String battleTriggerZeroBoost;
	
	public static String battleAttackZeroBoost;
	
	public static String battleLearningZeroBoost;
	
	public static String battleDropZeroBoost;
	
	public static String battleDamageZeroBoost;
	
	public static String battleSpeedZeroBoost;
	
	public static String battleTechnicalZeroBoost;
	
	public static String battleBookZeroBoost;
	
	public static String battleAttemptToRunaway;
	
	public static String battleAttackTarget;
	
	public static String battleOnGuard;
	
	public static String battleComboString;
	
	public static String battleComboAttack;
	
	public static String battlePowerGuard;
	
	public static String battlePowerBlow;
	
	public static String battleHappening;
	
	public static String battleCounter;
	
	public static String battleUseCard;
	
	public static String battleGeneralUse;
	
	public static String battleDisplayArmorBreakDamage;
	
	public static String battleArmorBreakBroken;
	
	public static String battleMonsterAttackAbility;
	
	public static String battleTechnicalHit;
	
	public static String battleDisplayDamage;
	
	public static String battleExecutingCounterHit;
	
	public static String battleDisplayCounterDamage;
	
	public static String battleDisplayAutoHealEffect;
	
	public static String battleChangeStatus;
	
	public static String battleResistChangeStatusWithResistStone;
	
	public static String battleResistChangeStatus;
	
	public static String battleIncreaseStats;
	
	public static String battleDecreaseStats;
	
	public static String battleBindCard;
	
	public static String battleUnequip;
	
	public static String battleUnequipFailed;
	
	public static String battleMonsterHeal;
	
	public static String battlePlayerRunawaySuccess;
	
	public static String battlePlayerRunawayFailed;
	
	public static String battleDefeatedTarget;
	
	public static String battleDefeatedAllMonsters;
	
	
	// happening outcome
	public static String battleHappeningFoundMoney;
	
	/**
	 * Set together with battleHappeningFoundMoney by readAllHappeningOutcomeTerms.
	 */
	public static String battleHappeningDroppedMoney;
	
	public static String battleHappeningRecoverHP;
	
	public static String battleHappeningHealMonster;
	
	public static String battleHappeningBattleCardShuffled;
	
	public static String battleHappeningStrengthen;
	
	public static String battleHappeningWeaken;
	
	public static String battleHappeningNoEffectOnDurability;
	
	public static String battleHappeningIncreaseDurability;
	
	public static String battleHappeningDecreaseDurability;
	
	public static String battleHappeningRefilAllCards;
	
	
	// カード選択画面
	public static String selectCardCombinePoint;
	
	/**
	 * Set together with selectCardCombinePoint by readAllCardSelectionTerms from screen_label_*
	 * keys.
	 */
	public static String selectCardMaxCardStrength;
	
	public static String selectCardComboCount;
	
	public static String selectCardCurrentCard;
	
	public static String selectCardSelection;
	
	public static String selectCardWillExecute;
	
	// Treasure
	public static String labelGoodTreasure;
	/**
	 * All seven treasure labels are filled by readAllTrapTerms.
	 */
	public static String labelBadTreasure;
	public static String labelMonsterTreasure;
	public static String labelLuckyTreasure;
	public static String labelTrapTreasure;
	public static String labelNormalTreasure;
	public static String labelUndefinedTreasure;
	
	
	/**
	 * Compared with String.equals, so only the exact lowercase "ja" counts as Japanese.
	 */
	public final static String LANGUAGE_JAPANESE = "ja";
	
	
	/**
	 * Resolves every string against the resources of the Context passed in.
	 * GConf.FORCE_LOCALE_FOR_TESTING does not affect these strings; it only changes what
	 * isJapaneseLocale returns.
	 */
	public static void readAllCommonTerms(Context context) {
		
		// getStringArray throws Resources.NotFoundException if the id does not resolve. If that
		// happens, none of the groups below are read.
		baseStatsNames = context.getResources().getStringArray(R.array.baseStats);
		
		
		readCharacterTerms(context);
		
		readDialogTerms(context);
		
		readAllBattleAbilityTerms(context);
		
		readAllItemUsageTerms(context);
		
		readAllBattleTerms(context);
		
		readAllHappeningOutcomeTerms(context);
		
		readAllCardSelectionTerms(context);
		
		readAllTrapTerms(context);
	}
	
	/**
	 * Can be called alone to refresh just the main character name.
	 */
	public static void readCharacterTerms(Context context) {
		// リソースデータ読み込み
		mainCharacterName = context.getString(R.string.screen_label_main_character_name);
	}
	
	/**
	 * Fills the three ability dialog labels. It does not depend on the other groups, so it can be
	 * called on its own.
	 */
	public static void readDialogTerms(Context context) {
		
		
		abilityDialogAbilityType = context.getString(R.string.dialog_label_ability_type);
		
		
		abilityDialogAbilityFamiliarity = context.getString(R.string.dialog_label_familiarity);
		
		abilityDialogAbilityProgress = context.getString(R.string.dialog_label_progress);
	}
	
	
	/**
	 * Fills the twelve ability-category names, one resource key each.
	 */
	public static void readAllBattleAbilityTerms(Context context) {
		
		
		battleAbility = context.getString(R.string.dialog_battle_ability);
		battleCardAbility = context.getString(R.string.dialog_battle_card_ability);
		battleMagicAbility = context.getString(R.string.dialog_battle_magic_ability);
		battleSupportAbility = context.getString(R.string.dialog_battle_support_ability);
		characterAbility = context.getString(R.string.dialog_character_ability);
		jobAbility = context.getString(R.string.dialog_job_ability);
		monsterAbility = context.getString(R.string.dialog_monster_ability);
		monsterArmorBreakAbility = context.getString(R.string.dialog_monster_armor_break_ability);
		monsterAttackAbility = context.getString(R.string.dialog_monster_attack_ability);
		monsterHealAbility = context.getString(R.string.dialog_monster_heal_ability);
		monsterMagicAbility = context.getString(R.string.dialog_monster_magic_ability);
		monsterSpecialAbility = context.getString(R.string.dialog_monster_special_ability);
	}
	
	
	/**
	 * Fills the six item usage labels. The field itemUsageAnyhere reads the item_usage_anywhere
	 * key.
	 */
	public static void readAllItemUsageTerms(Context context) {
		
		itemUsageAutomatic = context.getString(R.string.item_usage_automatic);
		itemUsageAnyhere = context.getString(R.string.item_usage_anywhere);
		itemUsageBattle = context.getString(R.string.item_usage_battle);
		itemUsageEvent = context.getString(R.string.item_usage_event);
		itemUsageField = context.getString(R.string.item_usage_field);
		itemUsageUndefined = context.getString(R.string.item_usage_undefined);
	}
	
	/**
	 * Fills the largest group of fields, the skill execution messages first and then the remaining
	 * battle messages. No field in this group is read by another method of this class.
	 */
	public static void readAllBattleTerms(Context context) {
		// battle_
		// タウント
		battleTauntExection = context.getString(R.string.battle_taunt_execution);
		// ソウルブロー
		battleSoulBlowExection =context.getString(R.string.battle_soul_blow_execution);
		// デストロイ
		battleDestoryExection = context.getString(R.string.battle_destroy_execution);
		// ダークフォグ
		battleDarkFogExection = context.getString(R.string.battle_dark_fog_execution);
		// ディフューズリフレクション
		battleDiffuseReflectionExection = context.getString(R.string.battle_diffuse_reflection_execution);
		// ミラーオブディストラクション
		battleMirrorOfDestructionExection = context.getString(R.string.battle_mirror_of_destruction_execution);
		
		battleTriggerZeroBoost = context.getString(R.string.battle_trigger_zero_boost);
		
		battleAttackZeroBoost = context.getString(R.string.battle_attack_zero_boost);
		
		battleLearningZeroBoost = context.getString(R.string.battle_learning_zero_boost);
		
		battleDropZeroBoost = context.getString(R.string.battle_drop_zero_boost);
		
		battleDamageZeroBoost = context.getString(R.string.battle_damage_zero_boost);
		
		battleSpeedZeroBoost = context.getString(R.string.battle_speed_zero_boost);
		
		battleTechnicalZeroBoost = context.getString(R.string.battle_technical_zero_boost);
		
		battleBookZeroBoost = context.getString(R.string.battle_book_zero_boost);
		
		battleAttemptToRunaway = context.getString(R.string.battle_attempt_to_runaway);
		
		battleAttackTarget = context.getString(R.string.battle_attack_target);
		
		battleOnGuard = context.getString(R.string.battle_on_guard);
		
		battleComboString = context.getString(R.string.battle_combo_string);
		
		battleComboAttack = context.getString(R.string.battle_combo_attack);
		
		battlePowerGuard = context.getString(R.string.battle_power_guard);
		
		battlePowerBlow = context.getString(R.string.battle_power_blow);
		
		battleHappening = context.getString(R.string.battle_happening);
		
		battleCounter = context.getString(R.string.battle_counter);
		
		battleUseCard = context.getString(R.string.battle_use_card);
		
		battleGeneralUse = context.getString(R.string.battle_general_use);
		
		battleDisplayArmorBreakDamage = context.getString(R.string.battle_display_armor_break_damage);
		
		battleArmorBreakBroken = context.getString(R.string.battle_armor_break_broken);
		
		battleMonsterAttackAbility = context.getString(R.string.battle_monster_attack_ability);
		
		battleTechnicalHit = context.getString(R.string.battle_technical_hit);
		
		battleDisplayDamage = context.getString(R.string.battle_display_damage);
		
		battleExecutingCounterHit = context.getString(R.string.battle_executing_counter_hit);
		
		battleDisplayCounterDamage = context.getString(R.string.battle_display_counter_damage);
		
		battleDisplayAutoHealEffect = context.getString(R.string.battle_display_auto_heal_effect);
		
		battleChangeStatus = context.getString(R.string.battle_change_status);
		
		battleResistChangeStatusWithResistStone = context.getString(R.string.battle_resist_change_status_with_resist_stone);
		
		battleResistChangeStatus = context.getString(R.string.battle_resist_change_status);
		
		battleIncreaseStats = context.getString(R.string.battle_increase_stats);
		
		battleDecreaseStats = context.getString(R.string.battle_decrease_stats);
		
		battleBindCard = context.getString(R.string.battle_bind_card);
		
		battleUnequip = context.getString(R.string.battle_unequip);
		
		battleUnequipFailed = context.getString(R.string.battle_unequip_failed);
		
		battleMonsterHeal = context.getString(R.string.battle_monster_heal);
		
		battlePlayerRunawaySuccess = context.getString(R.string.battle_player_runaway_success);
		
		battlePlayerRunawayFailed = context.getString(R.string.battle_player_runaway_failed);
		
		battleDefeatedTarget = context.getString(R.string.battle_defeated_target);
		
		battleDefeatedAllMonsters = context.getString(R.string.battle_defeated_all_monsters);
	}
	
	/**
	 * Fills the eleven happening outcome messages used alongside battleHappening.
	 */
	public static void readAllHappeningOutcomeTerms(Context context) {
		
		battleHappeningFoundMoney = context.getString(R.string.battle_happening_found_money);
		
		battleHappeningDroppedMoney = context.getString(R.string.battle_happening_dropped_money);
		
		battleHappeningRecoverHP = context.getString(R.string.battle_happening_recover_hp);
		
		battleHappeningHealMonster = context.getString(R.string.battle_happening_heal_monster);
		
		battleHappeningBattleCardShuffled = context.getString(R.string.battle_happening_battle_card_shuffled);
		
		battleHappeningStrengthen = context.getString(R.string.battle_happening_strengthen);
		
		battleHappeningWeaken = context.getString(R.string.battle_happening_weaken);
		
		battleHappeningNoEffectOnDurability = context.getString(R.string.battle_happening_no_effect_on_durability);
		
		battleHappeningIncreaseDurability = context.getString(R.string.battle_happening_increase_durability);
		
		battleHappeningDecreaseDurability = context.getString(R.string.battle_happening_decrease_durability);
		
		battleHappeningRefilAllCards = context.getString(R.string.battle_happening_refil_all_cards);
	}
	
	/**
	 * Fills the card selection screen labels.
	 */
	public static void readAllCardSelectionTerms(Context context) {
		
		selectCardCombinePoint = context.getString(R.string.screen_label_combine_point);
		
		selectCardMaxCardStrength = context.getString(R.string.screen_label_max_strength);
		
		selectCardComboCount = context.getString(R.string.screen_label_combo_count);
		
		selectCardCurrentCard = context.getString(R.string.screen_label_current_card);
		
		selectCardSelection = context.getString(R.string.screen_label_selection);
		
		selectCardWillExecute = context.getString(R.string.screen_label_will_execute);
	}
	
	/**
	 * Fills only the treasure labels, in an order that differs from the field declarations, which
	 * does not matter because each assignment is independent.
	 */
	public static void readAllTrapTerms(Context context) {
		
		labelBadTreasure = context.getString(R.string.screen_label_bad_treasure);
		
		labelGoodTreasure = context.getString(R.string.screen_label_good_treasure);
		
		labelLuckyTreasure = context.getString(R.string.screen_label_lucky_treasure);
		
		labelMonsterTreasure = context.getString(R.string.screen_label_monster_treasure);
		
		labelNormalTreasure = context.getString(R.string.screen_label_normal_treasure);
		
		labelTrapTreasure = context.getString(R.string.screen_label_trap_treasure);
		
		labelUndefinedTreasure = context.getString(R.string.screen_label_undefined_treasure);
	}
	
	/**
	 * Adds the prefix to the whole string. "help.html" becomes "ja_help.html", but
	 * "docs/help.html" becomes "ja_docs/help.html", so callers pass a bare file name when the
	 * prefix must apply to the file itself.
	 */
	public static String getHelpFileNameForLanguage(Context context, String fileName) {
		
		if (isJapaneseLocale(context)) {
			
			return "ja_" + fileName;
		}
		
		return fileName;
	}
	
	public static boolean isJapaneseLocale(Context context) {
		
		boolean isJapanese;

	    // A non-null, non-empty forced value takes precedence over the device. "en" makes a
	    // Japanese device report false, and any non-empty value other than "ja" also gives false.
	    if (GConf.FORCE_LOCALE_FOR_TESTING != null && !"".equals(GConf.FORCE_LOCALE_FOR_TESTING)) {
	    	
			isJapanese = LANGUAGE_JAPANESE.equals(GConf.FORCE_LOCALE_FOR_TESTING);
	    }
		else {

			// Uses the primary locale of the Context's current configuration; getLanguage returns
			// a lowercase ISO 639 code such as "ja".
			String language = context.getResources().getConfiguration().locale.getLanguage();
			isJapanese = LANGUAGE_JAPANESE.equals(language);
		}
		
		return isJapanese;
	}

	/**
	 * Wraps one argument into an array for the general overload.
	 */
	public static String formatString(String baseString, Object data1) {
		
		return formatString(baseString, new Object[] {data1});
	}
	
	/**
	 * Wraps two arguments, which fill the first two markers in order.
	 */
	public static String formatString(String baseString, Object data1, Object data2) {
		
		return formatString(baseString, new Object[] {data1, data2});
	}

	/**
	 * Wraps three arguments for the general overload.
	 */
	public static String formatString(String baseString, Object data1, Object data2, Object data3) {
		
		return formatString(baseString, new Object[] {data1, data2, data3});
	}
	
	// 先頭から順に "%%s" または "%s" を値で置き換える
	public static String formatString(String baseString, Object[] dataArray) {
		
		// baseString itself is never changed because String is immutable; each pass builds a new
		// string.
		String formattedString = baseString;
		
		// Each element uses up at most one marker. Extra elements leave the text unchanged, and
		// missing elements leave later markers in the text as they are. A null array or a null
		// element throws NullPointerException.
		for (Object object: dataArray) {
			
			// At each position the alternation tries "%%s" before "%s", so a double marker is
			// replaced whole. For example, "Hit %s for %%s" with ("Slime", 12) becomes "Hit Slime
			// for 12". quoteReplacement keeps "$" and "\" in values literal. Inserted text is
			// searched again on the next pass, so ("%s and %s", "a%s", "b") yields "ab and %s".
			formattedString = formattedString.replaceFirst("%%s|%s", Matcher.quoteReplacement(object.toString()));
		}
		
		return formattedString;
	}
}
