/*
 * Answers questions about job abilities by id: per-player checks scan the player's job ability
 * list for a matching id, and party checks repeat that for every player from
 * V.gameEngine.getPlayerList(). Each public wrapper binds one id constant, or a JA constant, to
 * one of four lookups: presence (hasJobAbility), one player's familiarity level
 * (getJobAbilityLevel, 0 when absent), the highest level across the party (getLevelForParty), or
 * presence in any party member (canPartyPerform). All state lives on the Player objects and the
 * shared game engine; the class keeps only static final ids.
 */
package game.logic;

import game.constant.JA;
import game.model.Player;
import game.model.ability.CharaAbility;
import game.model.ability.JobAbility;
import game.util.V;

import java.util.List;

public class AbilityLogic {	
	/**
	 * Ids matched against JobAbility.getAbilityId(); a wrapper finds an ability only if a player's
	 * list holds an entry with exactly this value.
	 */
	private static final int GATHERING_ABILITY_ID = 110;

	private static final int HEAL_ABILITY_ID = 140;

	private static final int GUIDE_ABILITY_ID = 130;

	private static final int SENSE_ABILITY_ID = 255;
		
	private static final int SWEEP_ABILITY_ID = 280;

	private static final int REDUCE_ABILITY_ID = 190;
	
	private static final int SAVE_ABILITY_ID = 250;

	private static final int TELEPORT_ABILITY_ID = 290;

	private static final int FOOL_ABILITY_ID = 100;
	
	private static final int DRESS_ABILITY_ID = 80;

	private static final int FLIPANDFLIP_ABILITY_ID = 90;

	private static final int MARK_ABILITY_ID = 175;

	private static final int IMPROVE_ABILITY_ID = 165;
	
	private static final int BONUS_ABILITY_ID = 20;

	private static final int BOMB_GUARD_ABILITY_ID = 10;
	
	private static final int APPRAISE_ABILITY_ID = 8;
	
	private static final int HUNT_ABILITY_ID = 150;
	
	private static final int SHOOT_ABILITY_ID = 260;

	private static final int REFLECT_ABILITY_ID = 210;

	private static final int LEARN_ABILITY_ID = 170;
	
	private static final int RETURN_ABILITY_ID = 200;
	
	private static final int IDENTIFY_ABILITY_ID = 160;

	private static final int ENHANCE_ABILITY_ID = 85;
	
	private static final int REWIND_TIME_ABILITY_ID = 240;

	private static final int RESET_ABILITY_ID = 220;
	
	private static final int CONVERT_ABILITY_ID = 50;
	
	private static final int CAPTURE_ABILITY_ID = 40;
	
	private static final int GRAB_ABILITY_ID = 120;
	
	private static final int PERSIST_ABILITY_ID = 180;
	
	private static final int TRANSPORT_ABILITY_ID = 290;
	
	private static final int FIRE_RESIST_ABILITY_ID = 270;
	
	private static final int ICE_RESIST_ABILITY_ID = 271;
	
	private static final int EARTH_RESIST_ABILITY_ID = 272;
	
	private static final int THUNDER_RESIST_ABILITY_ID = 273;
	
	private static final int DESTROY_ABILITY_ID = 70;
	
	private static final int BURST_ABILITY_ID = 30;
	
	private static final int SEE_WIDE_VISION_ABILITY_ID = 300;
	
	private static final int DETECT_ABILITY_ID = 60;
	
	private static final int ALARM_ABILITY_ID = 5;
	
	/**
	 * Party-wide lookups like this one return the highest familiarity level among all players, so
	 * the ability counts if any one member holds it; 0 means no member holds it or every holder is
	 * at level 0.
	 */
	public static int getSaveLevelForParty() {
		return getLevelForParty(SAVE_ABILITY_ID);
	}
	
	/**
	 * Presence checks such as canHeal ignore familiarity, so an entry at level 0 still gives true,
	 * while getHealLevel would return 0 for it.
	 */
	public static boolean canHeal(Player character) {
		return hasJobAbility(character, HEAL_ABILITY_ID);
	}
	
	public static int getHealLevel(Player character) {
		return getJobAbilityLevel(character, HEAL_ABILITY_ID);
	}
	
	public static int getGatherLevel(Player character) {
		return getJobAbilityLevel(character, GATHERING_ABILITY_ID);
	}
			
	/**
	 * Takes the best level in the party, whereas getGatherLevel reads only the given player.
	 */
	public static int getGatherLevelForParty() {
		return getLevelForParty(GATHERING_ABILITY_ID);
	}
	
	public static int getReturnLevel(Player character) {
		return getJobAbilityLevel(character, RETURN_ABILITY_ID);
	}
	
	public static int getReturnLevelForParty() {
		return getLevelForParty(RETURN_ABILITY_ID);
	}
	
	public static int getReduceLevel(Player character) {
		return getJobAbilityLevel(character, REDUCE_ABILITY_ID);
	}
	
	public static int getReduceLevelForParty() {
		return getLevelForParty(REDUCE_ABILITY_ID);
	}
	
	public static int getFlipAndFlipLevelForParty() {
		return getLevelForParty(FLIPANDFLIP_ABILITY_ID);
	}
	
	public static int getFlipAndFlipLevel(Player character) {
		return getJobAbilityLevel(character, FLIPANDFLIP_ABILITY_ID);
	}
	
	public static int getBombGuardLevel(Player character) {
		return getJobAbilityLevel(character, BOMB_GUARD_ABILITY_ID);
	}
	
	public static int getBombGuardLevelForParty() {
		return getLevelForParty(BOMB_GUARD_ABILITY_ID);
	}
	
	/**
	 * Any familiarity level of the bomb guard ability is enough here.
	 */
	public static boolean takeNoBombDamage(Player character) {
		return hasJobAbility(character, BOMB_GUARD_ABILITY_ID);
	}
	
	/**
	 * Requires bomb guard at familiarity level 2 or higher: a player at level 1 passes
	 * takeNoBombDamage but fails this check, while level 2 or 3 passes both.
	 */
	public static boolean guardTreasureBlowup(Player character) {
		return hasJobAbility(character, BOMB_GUARD_ABILITY_ID, 2);
	}
	
	public static boolean canHunt(Player character) {
		return hasJobAbility(character, HUNT_ABILITY_ID);
	}
	
	public static boolean canShoot(Player character) {
		return hasJobAbility(character, SHOOT_ABILITY_ID);
	}
	
	public static boolean canReflect(Player character) {
		return hasJobAbility(character, REFLECT_ABILITY_ID);
	}
	
	public static boolean canGrab(Player character) {
		return hasJobAbility(character, GRAB_ABILITY_ID);
	}
	
	public static boolean canLearn(Player character) {
		return hasJobAbility(character, LEARN_ABILITY_ID);
	}	
	
	public static boolean canIdentify(Player character) {
		return hasJobAbility(character, IDENTIFY_ABILITY_ID);
	}
	
	public static int getIdentifyLevel(Player character) {
		return getJobAbilityLevel(character, IDENTIFY_ABILITY_ID);
	}
	
	public static int getIdentifyLevelForParty() {
		return getLevelForParty(IDENTIFY_ABILITY_ID);
	}
								
	public static int getResetLevelForParty() {
		return getLevelForParty(RESET_ABILITY_ID);
	}
	
	public static int getSenseLevel(Player character) {
		return getJobAbilityLevel(character, SENSE_ABILITY_ID);
	}
	
	public static int getAppraiseLevel(Player character) {
		return getJobAbilityLevel(character, APPRAISE_ABILITY_ID);
	}
	
	public static int getAppraiseLevelForParty() {
		return getLevelForParty(APPRAISE_ABILITY_ID);
	}
	
	public static int getAlarmLevel(Player character) {
		return getJobAbilityLevel(character, ALARM_ABILITY_ID);
	}
		
	public static int getImproveLevel(Player character) {
		return getJobAbilityLevel(character, IMPROVE_ABILITY_ID);
	}
	
	/**
	 * The ids for match and release come from the shared JA constants rather than from this
	 * class's own fields.
	 */
	public static int getMatchLevelForParty() {
		return getLevelForParty(JA.MATCH);
	}
	
	public static int getReleaseLevelForParty() {
		return getLevelForParty(JA.RELEASE);
	}
	
	public static boolean canReduce(Player character) {
		return hasJobAbility(character, REDUCE_ABILITY_ID);
	}
	
	public static boolean canFoolAround(Player character) {
		return hasJobAbility(character, FOOL_ABILITY_ID);
	}
	
	public static int getFoolAroundLevelForParty() {
		return getLevelForParty(FOOL_ABILITY_ID);
	}
	
	public static boolean canConvert(Player character) {
		return hasJobAbility(character, CONVERT_ABILITY_ID);
	}
	
	public static int getConvertLevelForParty() {
		return getLevelForParty(CONVERT_ABILITY_ID);
	}
	
	public static int getSweepLevel(Player character) {
		return getJobAbilityLevel(character, SWEEP_ABILITY_ID);
	}
	
	public static boolean canGuide(Player character) {
		return hasJobAbility(character, GUIDE_ABILITY_ID);
	}
	
	public static int getGuideLevel(Player character) {
		return getJobAbilityLevel(character, GUIDE_ABILITY_ID);
	}
	
	public static boolean canReturn(Player character) {
		return hasJobAbility(character, RETURN_ABILITY_ID);
	}
	
	public static boolean canSave(Player character) {
		return hasJobAbility(character, SAVE_ABILITY_ID);
	}
	
	public static boolean canBoostBonus(Player character) {
		return hasJobAbility(character, BONUS_ABILITY_ID);
	}
	
	public static int getBonusPlusLevelForParty() {
		return getLevelForParty(BONUS_ABILITY_ID);
	}
	
	public static int getEnhanceLevel(Player character) {
		return getJobAbilityLevel(character, ENHANCE_ABILITY_ID);
	}
	
	public static int getEnhanceLevelForParty() {
		return getLevelForParty(ENHANCE_ABILITY_ID);
	}
	
	public static boolean seeWideVision(Player character) {
		return hasJobAbility(character, SEE_WIDE_VISION_ABILITY_ID);
	}
	
	public static boolean canFlipAndFlip(Player character) {
		return hasJobAbility(character, FLIPANDFLIP_ABILITY_ID);
	}
	
	public static boolean canSweep(Player character) {
		return hasJobAbility(character, SWEEP_ABILITY_ID);
	}
	
	/**
	 * This returns the party maximum, not one player's level.
	 */
	public static int getMarkLevelForParty() {
		return getLevelForParty(MARK_ABILITY_ID);
	}
	
	public static boolean canCapture(Player character) {
		return hasJobAbility(character, CAPTURE_ABILITY_ID);
	}
	
	public static boolean canTransport(Player character) {
		return hasJobAbility(character, TRANSPORT_ABILITY_ID);
	}
	
	public static int getTeleportLevel(Player character) {
		return getJobAbilityLevel(character, TELEPORT_ABILITY_ID);
	}
	
	public static boolean canDetect(Player character) {
		return hasJobAbility(character, DETECT_ABILITY_ID);
	}
	
	public static int getDetectLevelForParty() {
		return getLevelForParty(DETECT_ABILITY_ID);
	}
	
	public static boolean canReset(Player character) {
		return hasJobAbility(character, RESET_ABILITY_ID);
	}	
	
	public static boolean canBurst(Player character) {
		return hasJobAbility(character, BURST_ABILITY_ID);
	}
	
	public static boolean canDestroy(Player character) {
		return hasJobAbility(character, DESTROY_ABILITY_ID);
	}
	
	public static boolean canPersisit(Player character) {
		return hasJobAbility(character, PERSIST_ABILITY_ID);
	}
	
	public static int getDressLevel(Player character) {
		return getJobAbilityLevel(character, DRESS_ABILITY_ID);
	}
	
	public static boolean canRewindTime(Player character) {
		return hasJobAbility(character, REWIND_TIME_ABILITY_ID);
	}
	
	/**
	 * Unlike canRewindTime(Player), this needs some member's familiarity level above 0; a party
	 * whose only holder is at level 0 yields false here.
	 */
	public static boolean canRewindTime() {
		int player3Level = getRewindTimeLevelForParty();
		return player3Level > 0;
	}
	
	public static int getRewindTimeLevelForParty() {
		return getLevelForParty(REWIND_TIME_ABILITY_ID);
	}
	
	/**
	 * The ability id comes from the caller, so this returns the level of whatever id is passed,
	 * not only the four resist ids below.
	 */
	public static int getSuperResistLevel(Player character, int abilityId) {
		return getJobAbilityLevel(character, abilityId);
	}
		
	/**
	 * Checks presence only, so any party member holding fire resist at any level makes this true.
	 */
	public static boolean canPartyPerformSuperFireResist() {
		return canPartyPerform(FIRE_RESIST_ABILITY_ID);
	}
	
	public static int getSuperFireResistLevel(Player character) {
		return getJobAbilityLevel(character, FIRE_RESIST_ABILITY_ID);
	}
	
	public static int getSuperIceResistLevel(Player character) {
		return getJobAbilityLevel(character, ICE_RESIST_ABILITY_ID);
	}
	
	public static int getSuperEarthResistLevel(Player character) {
		return getJobAbilityLevel(character, EARTH_RESIST_ABILITY_ID);
	}
	
	public static int getSuperThunderResistLevel(Player character) {
		return getJobAbilityLevel(character, THUNDER_RESIST_ABILITY_ID);
	}
	
	/**
	 * A required level of 0 turns the level test off, so this reduces to presence of the id.
	 */
	private static boolean hasJobAbility(Player player, int abilityID) {
		return hasJobAbility(player, abilityID, 0);
	}
	
	/**
	 * Scans the whole list: an entry with the right id but too low a level is skipped, not
	 * rejected, so a later entry with the same id and enough level still matches; an empty list or
	 * no match returns false. Example: required level 2 with entries at levels 1 then 3 gives true
	 * on the second.
	 */
	private static boolean hasJobAbility(Player player, int abilityID, int abilityLevel) {
		List<JobAbility> jobAbilityList = player.getJobAbilityList();
		for (JobAbility nextJobAbility : jobAbilityList) {
			if (nextJobAbility.getAbilityId() == abilityID) {
				// a positive abilityLevel also requires that familiarity level
				if (abilityLevel > 0 && nextJobAbility.getFamiliarity().getLevel() < abilityLevel) {
					continue;
				}
				
				return true;
			}
		}
		
		return false;
	}	
		
	/**
	 * Returns on the first player found holding the id; an empty party list returns false.
	 */
	public static boolean canPartyPerform(int abilityId) {
		List<Player> playerList = V.gameEngine.getPlayerList();
		JobAbility targetJobAbility;
		for (Player nextPlayer : playerList) {
			targetJobAbility = getJobAbility(nextPlayer, abilityId);
			if (targetJobAbility != null) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Keeps a running maximum that starts at 0: players at levels 1 and 3 plus one without the
	 * ability (0) return 3, and an empty party returns 0.
	 */
	public static int getLevelForParty(int abilityId) {
		int maxLevel = 0;
		List<Player> playerList = V.gameEngine.getPlayerList();
		
		int nextPlayerLevel;
		for (Player nextPlayer : playerList) {
			nextPlayerLevel = getJobAbilityLevel(nextPlayer, abilityId);
		
			if (nextPlayerLevel > maxLevel) {
				maxLevel = nextPlayerLevel;
			}
		}
		
		return maxLevel;
	}
	
	/**
	 * Returns the first entry with the id, or null when none matches; callers that chain
	 * getFamiliarity() must handle that null, as getJobAbilityLevel does.
	 */
	public static JobAbility getJobAbility(Player player, int jobAbilityId) {
		List<JobAbility> jobAbilityList = player.getJobAbilityList();
		for (JobAbility nextJobAbility : jobAbilityList) {			
			if (nextJobAbility.getAbilityId() == jobAbilityId) {
				return nextJobAbility;
			}
		}
		
		return null;
	}

	/**
	 * When includesInUseOnly is true, entries with the id that are not in use are passed over and
	 * the scan continues; when false it behaves like the two-argument overload.
	 */
	public static JobAbility getJobAbility(Player player, int jobAbilityId, boolean includesInUseOnly) {
		List<JobAbility> jobAbilityList = player.getJobAbilityList();
		for (JobAbility nextJobAbility : jobAbilityList) {			
			if (nextJobAbility.getAbilityId() == jobAbilityId) {
				if (!includesInUseOnly || nextJobAbility.isInUse()) {
					return nextJobAbility;
				}
			}
		}
		
		return null;
	}
		
	/**
	 * Absence and a familiarity level of 0 both give 0, so callers can't tell them apart from this
	 * value alone.
	 */
	private static int getJobAbilityLevel(Player player, int abilityId) {
		JobAbility targetJobAbility = getJobAbility(player, abilityId);
		return targetJobAbility != null ? targetJobAbility.getFamiliarity().getLevel() : 0;
	}
	
	private static boolean hasCharaAbility(Player player, int abilityID) {
		return hasCharaAbility(player, abilityID, 0);
	}
	
	/**
	 * Same rule as hasJobAbility, applied to the player's chara ability list instead of the job
	 * ability list.
	 */
	private static boolean hasCharaAbility(Player player, int abilityID, int abilityLevel) {
		List<CharaAbility> charaAbilityList = player.getCharaAbilityList();
		for (CharaAbility nextCharaAbility : charaAbilityList) {
			if (nextCharaAbility.getAbilityId() == abilityID) {
				// a positive abilityLevel also requires that familiarity level
				if (abilityLevel > 0 && nextCharaAbility.getFamiliarity().getLevel() < abilityLevel) {
					continue;
				}
				
				return true;
			}
		}
		
		return false;
	}	
	
	/**
	 * Only sets the field ability list to null; the job and chara ability lists are left as they
	 * are.
	 */
	public static void handleLevelUp(Player player) {
		// clear the field ability list
		player.setFieldAbilityList(null);
	}
}
