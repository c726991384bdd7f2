package game.logic;

import android.content.Context;

import game.constant.I;
import game.constant.J;
import game.data.JobLibrary;
import game.model.Job;
import game.model.JobMaster;
import game.model.PlayStats;
import game.model.Player;
import game.util.C;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

/**
 * Logic class for {@link JobMaster} model.
 */
public class JobMasterLogic {
	
	/**
	 * The static job id list which should not be dynamically obtained.
	 */
	private static List<Integer> staticJobIdList;
	
	/**
	 * Gets the {@link JobMaster} list.
	 * @param context the application context
	 * @param player the player
	 * @return the {@link JobMaster} list
	 */
	public static List<JobMaster> getJobMasterList(Context context, Player player) {
		
		// 今の時点でアンロックされているJobMasterリストを取得。
		List<JobMaster> jobMasterList = player.getJobMasterList();
		
		// 動的にアンロック状態をチェックしなくてはならないJobId。
		int[] dynamicJobIdList = getDynamicJobIdList();
		// These ids are re-checked on every call, whether or not they already have an entry. A
		// passing check only ever sets unlocked to true, and a failing check leaves any existing
		// entry as it is, so this loop never locks a job again.
		for(Integer nextDynamicJobId: dynamicJobIdList) {
			boolean shouldUnlockJob = shouldUnlockJob(context, player, nextDynamicJobId);
			if(shouldUnlockJob) {
				// The first entry with this id wins. Null means the id has no entry yet, so a new
				// one is appended instead.
				JobMaster targetJobMaster = findJobMasterByJobId(jobMasterList, nextDynamicJobId);
				if(targetJobMaster != null) {
					// 既に存在するJobの場合。
					targetJobMaster.setUnlocked(true);
					
				} else {
					// まだ存在しないJobの場合。
					jobMasterList.add(new JobMaster(nextDynamicJobId, 0, true, true));
				}
			}
		}
		
		// 既にアンロックされているのに、データに現れていない静的なJobをもチェックしなくてはならない。
		List<Integer> neverUnlockedJobIdList = neverUnlockedJobMasterIdList(jobMasterList);
		for(Integer nextJobId: neverUnlockedJobIdList) {
			if(shouldUnlockJob(context, player, nextJobId)) {
				jobMasterList.add(new JobMaster(nextJobId, 0, true, true));
			}
		}
		
		// This is the same list object that player.getJobMasterList() returned, with any new
		// entries appended to it.
		return jobMasterList;
	}
	
	/**
	 * Finds a {@link JobMaster} having the JobId from the JobMaster list.
	 * @param jobMasterList the job master list
	 * @param jobId the JobId
	 *
	 * @return the found {@link JobMaster}. Returns null if cannot find the {@link JobMaster} corresponding to the given JobId.
	 */
	public static JobMaster findJobMasterByJobId(List<JobMaster> jobMasterList, int jobId) {
		for(JobMaster nextJobMaster: jobMasterList) {
			if(nextJobMaster.getJobId() == jobId) {
				return nextJobMaster;
			}
		}
		return null;
	}
	
	/**
	 * Determines whether the job having the given jobId should be unlocked.
	 * @param context the application context
	 * @param player the player information
	 * @param jobId the JobId to be checked
	 * @return whether the Job having the given JobId should be unlocked.
	 */
	public static boolean shouldUnlockJob(Context context, Player player, int jobId) {
		
		// Ids with no matching case fall through to this default and are never unlocked.
		boolean shouldUnlock = false;
		
		switch(jobId) {
			case 3: // Ability locker
				if(PlayStats.learnedBattleAbilityNum >= GameLevelLogic.getRequiredBattleAbilityLearningCountForUnlockAbilityLocker()) {
					shouldUnlock = true;
				}
				break;
				
			case 8: // Appraiser
			{
				int bombMasterLevel = getJobLevelFor(context, player, J.BOMB_MASTER);
				if(bombMasterLevel >= GameLevelLogic.getRequiredBombMasterLevelForUnlockAppraiser()
					&& player.getLevel() >= GameLevelLogic.getRequiredLevelForUnlockAppraiser()) {
					shouldUnlock = true;
				}
				break;
			}
			
			// These cases always return false, so their condition is never met here.
			case 10:
				shouldUnlock = false;
				break;
				
			case 20: // Banker: ゴールドを一定額以上貯めると開放。
			{
				if(V.gameEngine.getGold() >= GameLevelLogic.getRequiredGoldToUnlockBanker()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 30: // Bomb master
			{
				int useBombNum = PlayStats.useBombNum;
				if(useBombNum >= GameLevelLogic.getMinBombUseToUnlockBombMaster()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 35: // Coordinator
			{
				int jewellerLevel = getJobLevelFor(context, player, J.JEWELLER);
				int fleelanceLevel = getJobLevelFor(context, player, J.FLEELANCE);
				if(jewellerLevel >= GameLevelLogic.getRequiredJewellerLevelForUnlockCoordinator()
					&& fleelanceLevel >= GameLevelLogic.getRequiredFleelanceLevelForUnlockCoordinator()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 40:
				shouldUnlock = false;
				break;
				
			case 50:
			case 60:
			case 70:
			case 80:
				if(GameItemLogic.hasItem(I.FILTER_OBJ_ITEM, C.ELEMENTAL_WATER)) {
					shouldUnlock = true;
				}
				break;
				
			case 85: // Enhancer
			{
				int bombMasterLevel = getJobLevelFor(context, player, J.BOMB_MASTER);
				int wisemanLevel = getJobLevelFor(context, player, J.WISEMAN);
				if(bombMasterLevel >= GameLevelLogic.getRequiredBombMasterLevelForUnlockEnhancer()
					&& wisemanLevel >= GameLevelLogic.getRequiredWisemanLevelForUnlockEnhancer()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 90: // Escaper
				// This uses at-least, like the other level checks. A player level
				// equal to the requirement unlocks this job.
				if(player.getLevel() >= GameLevelLogic.getRequiredLevelForUnlockEscaper()) {
					shouldUnlock = true;
				}
				break;
				
			case 100: // Fleelance
			{
				int escaperLevel = getJobLevelFor(context, player, J.ESCAPER);
				int psychicLevel = getJobLevelFor(context, player, J.PSYCHIC);
				if(escaperLevel >= GameLevelLogic.getRequiredEscaperLevelForUnlockFleelance()
					&& psychicLevel >= GameLevelLogic.getRequiredPsychicLevelForUnlockFleelance()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 110: // Flipper master
			{
				int useFlipperNum = PlayStats.useFlipperNum;
				if(useFlipperNum >= GameLevelLogic.getMinFlipperUseToUnlockFlipperMaster()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 120:
				shouldUnlock = false;
				break;

			case 125: // Gravity master
			{
				int flipperMasterLevel = getJobLevelFor(context, player, J.FLIPPER_MASTER);
				int scientistLevel = getJobLevelFor(context, player, J.SCIENTIST);
				if(flipperMasterLevel >= GameLevelLogic.getRequiredFlipperMasterLevelForUnlockGravityMaster()
					&& scientistLevel >= GameLevelLogic.getRequiredScientistLevelForUnlockGravityMaster()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 130: // Healer
				if(player.getLevel() >= GameLevelLogic.getRequiredLevelForUnlockHealer()) {
					shouldUnlock = true;
				}
				break;
				
			case 135: // Item master
			{
				int itemPurchasedNum = PlayStats.itemPurchasedNum;
				if(itemPurchasedNum >= GameLevelLogic.getRequiredItemPurchaseCountForUnlockItemMaster()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 140: // Jeweller
			{
				int accessoryCount = GameItemLogic.getAccessoryCount(player);
				if(accessoryCount >= GameLevelLogic.getAccessoryCountForUnlockJeweller()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 150: // Leader
			{
				int useGuideArrowNum = PlayStats.useGuideArrowNum;
				if(useGuideArrowNum >= GameLevelLogic.getMinGuideArrowUseToUnlockLeader()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 160: // Magician
				if(player.getLevel() >= GameLevelLogic.getRequiredLevelForUnlockMagician()
					&& V.gameEngine.getCharacter().getStageReached() >= GameLevelLogic.getRequiredStageForUnlockMagician()) {
					shouldUnlock = true;
				}
				break;
				
			case 170:
				shouldUnlock = false;
				break;
				
			case 180:
				shouldUnlock = false;
				break;
				
			case 190:
				shouldUnlock = false;
				break;
			
			case 200: // Mine sweeper
			{
				int flipperMasterLevel = getJobLevelFor(context, player, J.FLIPPER_MASTER);
				int leaderLevel = getJobLevelFor(context, player, J.LEADER);
				if(flipperMasterLevel >= GameLevelLogic.getRequiredFlipperMasterLevelForUnlockMineSweeper()
					&& leaderLevel >= GameLevelLogic.getRequiredLeaderLevelForUnlockMineSweeper()
					&& player.getLevel() >= GameLevelLogic.getRequiredLevelForUnlockMineSweeper()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 210:
				shouldUnlock = false;
				break;
				
			// This case always unlocks. The static loop adds an entry for it on the first call
			// where it has none.
			case 211:
				shouldUnlock = true;
				break;
			
			case 215: // Observer
			{
				int wisemanLevel = getJobLevelFor(context, player, J.WISEMAN);
				int warpMasterLevel = getJobLevelFor(context, player, J.WARP_MASTER);
				if(wisemanLevel >= GameLevelLogic.getRequiredWisemanLevelForUnlockObserver()
					&& warpMasterLevel >= GameLevelLogic.getRequiredWarpMasterLevelForUnlockObserver()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 220: // Psychic
				if(player.getLevel() >= GameLevelLogic.getRequiredLevelForUnlockPsychic()) {
					shouldUnlock = true;
				}
				break;
				
			case 230:
				shouldUnlock = false;
				break;
				
			case 240:
				shouldUnlock = false;
				break;
			
			case 250: // RM
			{
				int observerLevel = getJobLevelFor(context, player, J.OBSERVER);
				int securityGuardLevel = getJobLevelFor(context, player, J.SECURITY_GUARD);
				if(observerLevel >= GameLevelLogic.getRequiredObserverLevelForUnlockRm()
					&& securityGuardLevel >= GameLevelLogic.getRequiredSecurityGuardLevelForUnlockRm()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 260: // Scientist
			{
				int overWeightNum = PlayStats.overWeightNum;
				if(overWeightNum >= GameLevelLogic.getMinOverWeightToUnlockScientist()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 265: // Security guard
			{
				int psychicLevel = getJobLevelFor(context, player, J.PSYCHIC);
				int warpMasterLevel = getJobLevelFor(context, player, J.WARP_MASTER);
				if(psychicLevel >= GameLevelLogic.getRequiredPsychicLevelForUnlockSecurityGuard()
					&& warpMasterLevel >= GameLevelLogic.getRequiredWarpMasterLevelForUnlockSecurityGuard()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 270:
				shouldUnlock = false;
				break;
			
			case 280:
				// This is in the dynamic list, so it is re-checked on every call.
				if(GameItemLogic.hasSword(player)) {
					shouldUnlock = true;
				}
				break;

			case 290: // Time traveller
			{
				int fleelanceLevel = getJobLevelFor(context, player, J.FLEELANCE);
				int wisemanLevel = getJobLevelFor(context, player, J.WISEMAN);
				int stageReached = V.gameEngine.getCharacter().getStageReached();
				if(fleelanceLevel >= GameLevelLogic.getRequiredFleelanceLevelForUnlockTimeTraveller()
					&& wisemanLevel >= GameLevelLogic.getRequiredWisemanLevelForUnlockTimeTraveller()
					&& stageReached >= GameLevelLogic.getRequiredStageForUnlockTimeTraveller()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 300:
				shouldUnlock = false;
				break;
				
			case 310:
				shouldUnlock = false;
				break;
				
			case 320: // Warp master
			{
				int useWarpstoneNum = PlayStats.useWarpStoneNum;
				if(useWarpstoneNum >= GameLevelLogic.getMinWarpStoneUseToUnlockWarpMaster()) {
					shouldUnlock = true;
				}
				break;
			}
			
			case 330: // Wiseman
			{
				int useSageStoneNum = PlayStats.useSageStoneNum;
				if(useSageStoneNum >= GameLevelLogic.getMinSageStoneUseToUnlockWiseman()) {
					shouldUnlock = true;
				}
				break;
			}

		}
		
		return shouldUnlock;
	}
	
	/**
	 * Gets the {@link Job} level corresponding to the given JobId.
	 * @param context the application context
	 * @param player the player
	 * @param jobId the JobId
	 * @return the level.
	 */
	private static int getJobLevelFor(Context context, Player player, int jobId) {
		// A job the player neither holds nor has an entry for reports level 0. Any positive level
		// requirement on it then fails.
		int level = 0;
		
		// For the job the player currently holds, the level is read from its live familiarity, not
		// from the stored entry.
		if(player.getJob().getJobId() == jobId) {
			// 人が同じジョブの場合は簡単。
			level = player.getJob().getFamiliarity().getLevel();
			
		} else {
			// 人が同じジョブじゃない場合は実力値から逆算。
			List<JobMaster> jobMasterList = player.getJobMasterList();
			for(JobMaster nextJobMaster: jobMasterList) {
				if(nextJobMaster.getJobId() == jobId) {
					// If the library returns null, the loop keeps looking for a later entry with
					// the same id. If none resolves, the level stays 0.
					Job targetJob = JobLibrary.getJob(context, jobId);
					if(targetJob != null) {
						level = targetJob.getLevelFromFamiliarity(nextJobMaster.getFamiliarity());
						break;
					}
				}
			}
		}
		
		return level;
	}
	
	/**
	 * Determines whether the JobId corresponds to one of {@link Job}s whose unlocking condition should be constantly evaluated.
	 * @param dynamicJobMasterIdList the dynamic job master id list
	 * @param jobId the {@link JobMaster} id to be compared
	 * @return whether the JobId corresponds to one of {@link Job}s whose unlocking condition should be constantly evaluated.
	 */
	public static boolean isDynamic(int[] dynamicJobMasterIdList, int jobId) {
		// This returns false for an empty array.
		for(int nextDynamicJobId: dynamicJobMasterIdList) {
			if(nextDynamicJobId == jobId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the {@link JobMaster} id which has never been unlocked.
	 * @param jobMasterList unlocked {@link JobMaster} list
	 * @return the {@link JobMaster} id list which has never been unlocked.
	 */
	public static List<Integer> neverUnlockedJobMasterIdList(List<JobMaster> jobMasterList) {
		// The static id list is built on the first call and reused after that.
		if(staticJobIdList == null) {
			staticJobIdList = getStaticJobIdAsList();
		}

		// This works on a copy, so removeAll below cannot shrink the cached list for later calls.
		List<Integer> tempStaticJobIdList = new ArrayList<>(staticJobIdList);
		List<Integer> unlockedJobIdList = getUnlockedJobIdAsList(jobMasterList);
		// removeAll drops every occurrence, so duplicate ids in the job master list do no harm.
		// For example, static ids 10, 30 and 40 against entries 30 and 30 leave 10 and 40.
		tempStaticJobIdList.removeAll(unlockedJobIdList);
		return tempStaticJobIdList;
	}


	/**
	 * Gets the unlocked {@link JobMaster}'s jobId as a ArrayList.
	 * @param jobMasterList the {@link JobMaster} list to be searched
	 * @return the unlocked {@link JobMaster}'s jobId as a ArrayList.
	 */
	public static List<Integer> getUnlockedJobIdAsList(List<JobMaster> jobMasterList) {
		// Every entry's id is collected, whatever its unlocked flag. Any id that already has an
		// entry is therefore left out of the static re-check.
		List<Integer> unlockedJobIdList = new ArrayList<>();

		for(JobMaster nextJobMaster: jobMasterList) {
			unlockedJobIdList.add(nextJobMaster.getJobId());
		}
		return unlockedJobIdList;
	}

	/**
	 * Gets the static job id as list.
	 * @return the static job id as list
	 */
	public static List<Integer> getStaticJobIdAsList() {
		List<Integer> staticJobIdList = new ArrayList<Integer>();

		int[] staticJobIdArray = getStaticJobIdArray();
		for(Integer staticJobId: staticJobIdArray) {
			staticJobIdList.add(staticJobId);
		}

		return staticJobIdList;
	}

	/**
	 * Gets the {@link Job} id list which you would not basically have to dynamically obtain.
	 * @return the {@link Job} id list which you would not basically have to dynamically obtain.
	 */
	public static int[] getStaticJobIdArray() {
		// A new array is built on each call, so a caller changing it does not affect later calls.
		// Ids here are only evaluated while they have no entry. An id should not also appear in
		// the dynamic list.
		int[] staticJobIdArray = new int[] {
			10, 30, 40, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 211, 220, 230, 240,
			250, 260, 270, 290, 300, 310, 320, 330
		};
		return staticJobIdArray;
	}
	
	/**
	 * Gets the {@link Job} list which should be constantly evaluated whether they should be unlocked.
	 * @return the {@link Job} id list of which the unlocking condition should be constantly evaluated.
	 */
	public static int[] getDynamicJobIdList() {
		// A new array is built on each call. Ids here are evaluated on every getJobMasterList
		// call, even after they are unlocked.
		int[] dynamicJobIdList = new int[] {
			20, 50, 60, 70, 80, 280
		};
		return dynamicJobIdList;
	}
}
