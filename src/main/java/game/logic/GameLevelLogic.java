/*
 * Holds the game's tuning numbers and small balance formulas as static methods, with no state of
 * their own. Values that depend on difficulty branch on PlayStats.gameLevel, read at each call, so
 * changing that field changes later results without any reset. Several formulas also read live
 * state through V.gameEngine, such as the stage index, stage statistics, party luck average, main
 * player and character day, so the engine must be set up before they are called. Others take a
 * Player or an ability level and map it through if-chains in which an unmatched value falls into
 * the last branch. Random parts are drawn through CalUtil.
 */
package game.logic;

import game.activity.R;
import game.constant.CA;
import game.constant.I;
import game.constant.S;
import game.model.BaseBattleCharacter;
import game.model.Elemental;
import game.model.PlayStats;
import game.model.Player;
import game.model.common.LimitedValue;
import game.model.common.VariableValue;
import game.model.item.Item;
import game.util.C;
import game.util.CalUtil;
import game.util.GConf;
import game.util.LanguageUtil;
import game.util.V;

public class GameLevelLogic {

	public static int gameLevel = 2;
	
	/**
	 * Starts from the id used for any difficulty that is neither easy nor normal, then swaps in
	 * the easy or normal id, so hard and any other level value share the default string.
	 */
	public static String getLeaderboardId() {
        String leaderBoardId = "560524";
        
        if (PlayStats.gameLevel == C.GAME_LEVEL_EASY) {
        	leaderBoardId = "560504";
        } else if (PlayStats.gameLevel == C.GAME_LEVEL_NORMAL) {
        	leaderBoardId = "560514";
        }
		
		return leaderBoardId;
	}
	
	/**
	 * Builds a new Player on each call from the main character name in LanguageUtil, a
	 * LimitedValue of 100 and a VariableValue of 50, so callers never share an instance.
	 */
	public static Player getInitialPlayer() {
		
		final Player player = new Player(R.drawable.phen_normal, LanguageUtil.mainCharacterName,
				new LimitedValue(100), new VariableValue(50));
		
		return player;
	}
	
	public static int getExplorationScore() {
		return 1;
	}
	
	/**
	 * 레벨 점수
	 */
	public static int getPlayerLevelScore() {
		// Maps difficulty to 70 for easy, 100 for normal, 120 for hard and 150 for anything else.
		// The next four score getters repeat the same mapping, so a change here must be copied to
		// keep them in step.
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 70 
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 100 
				: PlayStats.gameLevel == C.GAME_LEVEL_HARD ? 120 : 150;
	}
	
	public static int getUnlockedJobScore() {
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 70 
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 100 
				: PlayStats.gameLevel == C.GAME_LEVEL_HARD ? 120 : 150;
	}
	
	public static int getTotalJobLevelScore() {
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 70 
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 100 
				: PlayStats.gameLevel == C.GAME_LEVEL_HARD ? 120 : 150;
	}
	
	public static int getTotalAbilityScore() {
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 70 
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 100 
				: PlayStats.gameLevel == C.GAME_LEVEL_HARD ? 120 : 150;
	}
	
	/**
	 * 시간 점수
	 */	
	public static int getTimeScore() {
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 70 
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 100 
				: PlayStats.gameLevel == C.GAME_LEVEL_HARD ? 120 : 150;
	}
	
	/**
	 * 돈 점수
	 */
	public static int getGoldScore() {
		return 1;
	}
	
	/**
	 * 도중 포기시 점수
	 */
	public static int getForceReturnScore() {
		return -10;
	}
	
	/**
	 * 제한 시간 설정
	 */
	public static int getAllocatedTime() {
		// Same cascade as the score getters but with 10, 12, 15 and 20, so any level value beyond
		// hard gets the largest allotment of 20.
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 10 
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 12 
				: PlayStats.gameLevel == C.GAME_LEVEL_HARD ? 15 : 20;
	}

	public static int getRunawayCountScore() {
		return -10;
	}

	public static double getMaxRateToIncreaseStatusInBattle() {
		return 0.2d;
	}
	
	public static double getMaxRateToDecreaseStatusInBattle() {
		return -0.2d;
	}
	
	public static int getStartingMaxBattleAbilitySlot() {
		return 3;
	}
	
	public static int getStartGold() {
		return 300;
	}
	
	/**
	 * 카드를 한번 깰 때마다 주어지는 TP양
	 */
	public static int getCardClearTpBonus(Player player) {
		
		int base = 10;
		// Integer division drops the remainder, so luck 23 adds 4 for a bonus of 14, and luck
		// below 5 adds nothing.
		int luckBonus = player.getBaseStatsValueAt(S.LUCK_INDEX) / 5;
		
		return base + luckBonus;
	}
	
	public static int getMonsterScore()
	{
		// Reads live stage statistics from V.gameEngine, so it needs a running stage. With the
		// fixed multiplier of 1, 12 defeated and 4 fled monsters score 8, and more flights than
		// kills give a negative score.
		int monsterCount = V.gameEngine.getStageStats().getDefeatedMonsterCount();
		int runawayCount = V.gameEngine.getStageStats().getRunawayMonsterCount();
		int stageLevel = 1;
		
		return ( monsterCount - runawayCount ) * stageLevel;
	}
	
	public static int getZeroApBonus() {
		return 30;
	}
	
	public static int getExplorationScoreLimit() {
		// Only easy and normal are singled out, so hard and every other level share 45.
		// getApScoreLimit uses the same mapping.
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 35
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 40 : 45;
	}
	
	public static int getApScoreLimit() {
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 35
				: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 40 : 45;
	}
	
	public static int getHpIncreasePerLvUp(Player player) {
		// Adds one point per 5 luck to a base of 20, so luck 12 gives 22.
		// getMaxCapacityIncreasePerLvUp uses the same formula.
		int luckBonus = player.getBaseStatsValueAt(S.LUCK_INDEX) / 5;
		return luckBonus + 20; 
	}
	
	public static int getReducingAmountOnWeight() {
		// Uses the party's average luck from the engine rather than a single player's value.
		int luck = V.gameEngine.getAverageBaseStatsValueAt(S.LUCK_INDEX);
		int modifiedLuck = luck / 10;
		// Clamps a tenth of luck into 1 to 3: luck 5 gives 0, raised to 1; luck 25 gives 2; luck
		// 47 gives 4, capped to 3. Only an exact zero is raised, so a negative average such as -15
		// passes through as -1.
		if (modifiedLuck == 0) {
			modifiedLuck = 1;
		} else if (modifiedLuck > 3) {
			modifiedLuck = 3;
		}
		
		return modifiedLuck;
	}
	
	public static int getIncreaseAmountOnRemaining() {
		int luck = V.gameEngine.getAverageBaseStatsValueAt(S.LUCK_INDEX);
		// The added one makes luck below 10 yield 1. Luck 15 gives 2, and luck 40 gives 5, which
		// is capped to 3.
		int modifiedLuck = (luck / 10) + 1;
		if (modifiedLuck > 3) {
			modifiedLuck = 3;
		}
		
		return modifiedLuck;
	}
	
	public static int getRequiredBonusPerBaseEffectUp() {
		int luck = V.gameEngine.getAverageBaseStatsValueAt(S.LUCK_INDEX);
		// Falls as luck rises: luck 0 gives 6, luck 35 gives 3 and luck 59 gives 1. From luck 60
		// on, the value reaches 0 or less and is set to 3, so the result steps back up at that
		// point.
		int modifiedLuck = 6 - luck / 10;
		if (modifiedLuck <= 0) {
			modifiedLuck = 3;
		} 
		return modifiedLuck;
	}
	
	public static int getMaxCapacityIncreasePerLvUp(Player player) {
		int luckBonus = player.getBaseStatsValueAt(S.LUCK_INDEX) / 5;
		return luckBonus + 20; 
	}
	
	public static int getMaxBattleAbilitySlotMod() {
		return 4;
	}
	

	
	/** in +- */
	public static int getCriticalRateOnPowerBlow(int comboTotal) {
		// Adds the combo total to a random value that CalUtil draws from the two-element array;
		// the spread of that draw is decided by the helper.
		return comboTotal + CalUtil.getRandomIntValue(new int[] { 25, 10 });
	}
	/** in +- */
	public static int getGuardRateOnPowerGuard(int guardComboTotal) {
		return guardComboTotal + CalUtil.getRandomIntValue(new int[] { 55, 10 });
	}

	public static int getTechnicalHitExtraRate(BaseBattleCharacter attacker) {
		// Uses the base value of the technical stat: technical 30 gives 30/3 + 25 = 35, which
		// becomes the first array element handed to CalUtil.
		final int technical = attacker.getBaseStatsBaseValueAt(S.TECHNICAL_INDEX);
        final int extraRate = (technical / 3) + 25;
        int randomRate = CalUtil.getRandomIntValue(new int[] { extraRate, 10 });

		return randomRate;
	}

	/** in +- */
	public static int getGuardRateOnGuard() {
		return CalUtil.getRandomIntValue(new int[] { 45, 10 });
	}

	
	
	public static int getMaxMonsterCount() {
		int maxMonsterCount = 1;
		
		// Relies on equalOrHigherThan, a numeric comparison, so the result depends on how the
		// difficulty constants are ordered numerically.
		if(GameLevelLogic.equalOrHigherThan(3))
		{
			maxMonsterCount = 2;
		}
		
		return maxMonsterCount;
	}
	
	public static int getMaxNumMonsterGroup() {
		int numGroup;

		// A positive GConf.TARGET_MONSTER_GROUP_COUNT overrides everything else, including the
		// first-stage rule below.
		if(GConf.TARGET_MONSTER_GROUP_COUNT > 0)
		{
			numGroup = GConf.TARGET_MONSTER_GROUP_COUNT;
		}
		else if(V.gameEngine.getCurrentStageIndex() == 0)
		{
			numGroup = 1;
		}
		else
		{
			int maxMonsterGroupNum = 3;
			
			if(PlayStats.gameLevel == C.GAME_LEVEL_EASY) {
				maxMonsterGroupNum = 2;
		    } 
		    // Adds one to the random value CalUtil returns for a bound of 3, or 2 on easy, so that
		    // bound controls the spread of group counts.
		    numGroup = CalUtil.getRandomIntValue(maxMonsterGroupNum) + 1;		
		}
		return numGroup;	
	}

	public static int getInitialBackpackCapacity() {
		return 100;
	}
	
	public static int getInitialApRate() {
		return 50;
	}

	public static int getDetectedPanel(int originalPanelType) {
		// Reveals more panel kinds as the party's detect level rises. Level 0 tells only traps, as
		// bad, and recovery, as good. Level 1 adds monsters and AP gain, and level 2 adds
		// treasure. Any other level, including negatives, also marks bombs as bad. Every panel not
		// listed reads as neutral.
		final int abilityLevel = AbilityLogic.getDetectLevelForParty();

		if (abilityLevel == 0) {
			return originalPanelType == C.PANEL_TRAP ? C.PANEL_BAD
					: originalPanelType == C.PANEL_RECOVERY ? C.PANEL_GOOD : C.PANEL_NEUTRAL;
		} else if (abilityLevel == 1) {
			return originalPanelType == C.PANEL_TRAP || originalPanelType == C.PANEL_MONSTER ? C.PANEL_BAD
					: originalPanelType == C.PANEL_RECOVERY || originalPanelType == C.PANEL_GAIN_AP ? C.PANEL_GOOD
							: C.PANEL_NEUTRAL;
		} else if (abilityLevel == 2) {
			return originalPanelType == C.PANEL_TRAP || originalPanelType == C.PANEL_MONSTER ? C.PANEL_BAD
					: originalPanelType == C.PANEL_RECOVERY || originalPanelType == C.PANEL_GAIN_AP || originalPanelType == C.PANEL_TREASURE ? C.PANEL_GOOD
							: C.PANEL_NEUTRAL;
		} else {
			return originalPanelType == C.PANEL_TRAP || originalPanelType == C.PANEL_MONSTER || originalPanelType == C.PANEL_BOMB ? C.PANEL_BAD
					: originalPanelType == C.PANEL_RECOVERY || originalPanelType == C.PANEL_GAIN_AP || originalPanelType == C.PANEL_TREASURE ? C.PANEL_GOOD
							: C.PANEL_NEUTRAL;
		}
	}

	public static int[] getPanelListForConvertAbility() {
		// Returns a new array on every call, so callers can change it freely. Higher convert
		// levels shorten the list, and any level above 2 or below 0 gets the shortest one.
		final int abilityLevel = AbilityLogic.getConvertLevelForParty();

		if (abilityLevel == 0)
			return new int[] { 1, 8, 3, 6, 2, 4, 7 };
		else if (abilityLevel == 1)
			return new int[] { 8, 3, 6, 4, 7 };
		else if (abilityLevel == 2)
			return new int[] { 6, 4, 7 };
		else
			return new int[] { 6, 4 };
	}

	public static int getExtraBonusFromBonusPlusAbility() {
		// Level times 10, so level 3 gives 30; the zero branch gives the same 0 the formula would.
		final int abilityLevel = AbilityLogic.getBonusPlusLevelForParty();

		if (abilityLevel == 0)
			return 0;
		else
			return abilityLevel * 10;
	}

	/**
	 * 0,3,5,7,10
	 */
	public static int getExtraApForFoolAroundAbility() {
		// Level 4 and above, and any negative level, fall to the last branch and get 10.
		final int abilityLevel = AbilityLogic.getFoolAroundLevelForParty();

		if (abilityLevel == 0)
			return 0;
		else if (abilityLevel == 1)
			return 3;
		else if (abilityLevel == 2)
			return 5;
		else if (abilityLevel == 3)
			return 7;
		else
			return 10;
	}
	
	public static int getMaxSweepCount() {
		// Reads the sweep level of the main player only. Level 0 gives 5, levels 1 to 4 give 10 to
		// 40, and level 5 and above returns -1, which differs from every count the other branches
		// give for non-negative levels.
		final int abilityLevel = AbilityLogic.getSweepLevel(V.gameEngine.getMainPlayer());

		if (abilityLevel == 0)
			return 5;
		else if (abilityLevel >= 5)
			return -1;
		else
			return abilityLevel * 10;
	}
	
	/**
	 * 5회 이상 폭탄을 사용하면 직업 폭탄마스터 해금
	 */
	public static int getMinBombUseToUnlockBombMaster() {
		return 5;
	}
	
	/**
	 * 5회 이상 뒤집기도구를 사용하면 직업 뒤집기마스터 해금
	 */
	public static int getMinFlipperUseToUnlockFlipperMaster() {
		return 5;
	}
	
	/**
	 * 5회 이상 워프스톤을 사용하면 직업 워프마스터 해금
	 */
	public static int getMinWarpStoneUseToUnlockWarpMaster() {
		return 5;
	}
	
	/**
	 * 5회 이상 인도화살을 사용하면 직업 리더 해금
	 */
	public static int getMinGuideArrowUseToUnlockLeader() {
		return 5;
	}
	
	/**
	 * 레벨 3 이상이면 직업 힐러 해금
	 */
	public static int getRequiredLevelForUnlockHealer() {
		return 3;
	}
	
	/**
	 * 레벨 6 이상이면 직업 사이킥 해금
	 */
	public static int getRequiredLevelForUnlockPsychic() {
		return 6;
	}
	
	/**
	 * 레벨 8 이상이면 직업 이스케이퍼 해금
	 */
	public static int getRequiredLevelForUnlockEscaper() {
		return 8;
	}
	
	/**
	 * 5회 이상 현자의 돌을 사용하면 직업 와이즈맨 해금
	 */
	public static int getMinSageStoneUseToUnlockWiseman() {
		return 5;
	}
	
	/**
	 * 5회 이상 오버웨이트가 발생하면 직업 사이언티스트 해금
	 */
	public static int getMinOverWeightToUnlockScientist() {
		return 5;
	}
	
	/**
	 * 이스케이퍼 레벨 1 이상이면 직업 방랑자 해금
	 */
	public static int getRequiredEscaperLevelForUnlockFleelance() {
		return 1;
	}
	
	/**
	 * 사이킥 레벨 1 이상이면 직업 방랑자 해금
	 */
	public static int getRequiredPsychicLevelForUnlockFleelance() {
		return 1;
	}
	
	/**
	 * 레벨 10 이상이면 직업 마법사 해금
	 */
	public static int getRequiredLevelForUnlockMagician() {
		return 10;
	}
	
	/**
	 * 스테이지 25 이상 클리어 한 상태이면 직업 마법사 해금
	 */
	public static int getRequiredStageForUnlockMagician() {
		return 25;
	}
	
	/**
	 * 사이킥 레벨 1 이상이면 직업 시큐리티가드 해금
	 */
	public static int getRequiredPsychicLevelForUnlockSecurityGuard() {
		return 1;
	}
	
	/**
	 * 워프마스터 레벨 1 이상이면 직업 시큐리티가드 해금
	 */
	public static int getRequiredWarpMasterLevelForUnlockSecurityGuard() {
		return 1;
	}
	
	/**
	 * 리더 레벨 1 이상이면 직업 매니저 해금
	 */
	public static int getRequiredLeaderLevelForUnlockManager() {
		return 1;
	}
	
	/**
	 * 힐러 레벨 1 이상이면 직업 매니저 해금
	 */
	public static int getRequiredHealerLevelForUnlockManager() {
		return 1;
	}
	
	/**
	 * 검병 레벨 1 이상이면 직업 매니저 해금
	 */
	public static int getRequiredSwordmanLevelForUnlockManager() {
		return 1;
	}
	
	/**
	 * 총 배틀 어빌리티 학습 갯수가 5개 이상이면 직업 능력사물함 해금
	 */
	public static int getRequiredBattleAbilityLearningCountForUnlockAbilityLocker() {
		return 5;
	}
	
	/**
	 * 액세서리 5개 이상이면 직업 제우라 해금
	 */
	public static int getAccessoryCountForUnlockJeweller() {
		return 5;
	}
	
	/**
	 * 100개의 아이템을 구입하면 직업 아이템 마스터 해금
	 */
	public static int getRequiredItemPurchaseCountForUnlockItemMaster() {
		return 100;
	}
	
	/**
	 * 폭탄마스터 레벨 1 이상이면 직업 엔하서 해금
	 */
	public static int getRequiredBombMasterLevelForUnlockEnhancer() {
		return 1;
	}
	
	/**
	 * 와이즈맨 레벨 1 이상이면 직업 엔하서 해금
	 */
	public static int getRequiredWisemanLevelForUnlockEnhancer() {
		return 1;
	}
	
	/**
	 * 와이즈맨 레벨 1 이상이면 직업 옵저버 해금
	 */
	public static int getRequiredWisemanLevelForUnlockObserver() {
		return 1;
	}
	
	/**
	 * 워프마스터 레벨 1 이상이면 직업 옵저버 해금
	 */
	public static int getRequiredWarpMasterLevelForUnlockObserver() {
		return 1;
	}
	
	/**
	 * 폭탄마스터 레벨 1 이상이면 직업 감정가 해금
	 */
	public static int getRequiredBombMasterLevelForUnlockAppraiser() {
		return 1;
	}

	/**
	 * 레벨 10 이상이면 직업 감정가 해금
	 */
	public static int getRequiredLevelForUnlockAppraiser() {
		return 10;
	}

	
	/**
	 * 뒤집기마스터 레벨 1 이상이면 직업 마인스위퍼 해금
	 */
	public static int getRequiredFlipperMasterLevelForUnlockMineSweeper() {
		return 1;
	}
	
	/**
	 * 리더 레벨 1 이상이면 직업 마인스위퍼 해금
	 */
	public static int getRequiredLeaderLevelForUnlockMineSweeper() {
		return 1;
	}
	
	/**
	 * 레벨 12이상이면 직업 마인스위퍼 해금
	 */
	public static int getRequiredLevelForUnlockMineSweeper() {
		return 12;
	}
	
	/**
	 * 뒤집기마스터 레벨 1 이상이면 직업 그래비티마스터 해금
	 */
	public static int getRequiredFlipperMasterLevelForUnlockGravityMaster() {
		return 1;
	}
	
	/**
	 * 사이언티스트 레벨 1 이상이면 직업 그래비티마스터 해금
	 */
	public static int getRequiredScientistLevelForUnlockGravityMaster() {
		return 1;
	}
	
	/**
	 * 제우라 레벨 1 이상이면 직업 중개인 해금
	 */
	public static int getRequiredJewellerLevelForUnlockCoordinator() {
		return 1;
	}
	
	/**
	 * 방랑자 레벨 1 이상이면 직업 중개인 해금
	 */
	public static int getRequiredFleelanceLevelForUnlockCoordinator() {
		return 1;
	}
	
	/**
	 * 방랑자 레벨 2 이상이면 직업 타임트래블러 해금
	 */
	public static int getRequiredFleelanceLevelForUnlockTimeTraveller() {
		return 2;
	}
	
	/**
	 * 와이즈맨 레벨 1 이상이면 직업 타임트래블러 해금
	 */
	public static int getRequiredWisemanLevelForUnlockTimeTraveller() {
		return 1;
	}
	
	/**
	 * 스테이지 40 이상 클리어 한 상태이면 직업 타임트래블러 해금
	 */
	public static int getRequiredStageForUnlockTimeTraveller() {
		return 40;
	}
	
	/**
	 * 옵저버 레벨 1 이상이면 직업 리모트컨트롤 해금
	 */
	public static int getRequiredObserverLevelForUnlockRm() {
		return 1;
	}
	
	/**
	 * 시큐리티가드 레벨 1 이상이면 직업 리모트컨트롤 해금
	 */
	public static int getRequiredSecurityGuardLevelForUnlockRm() {
		return 1;
	}
	
	/**
	 * 골드 1000 이상 획득 했다면 직업 뱅커 해금
	 */
	public static int getRequiredGoldToUnlockBanker() {
		return 1000;
	}
	
	

	public static int getImproveRate(int improveLevel) {

		// Unmatched levels, including 0 and anything above 3, keep the base rate of 100.
		if(improveLevel==1)
		{
			return 150;
		}
		else if (improveLevel==2)
		{
			return 200;
		}
		else if (improveLevel==3)
		{
			return 300;
		}
		else
		{
			return 100;
		}
	}
	
	public static int getHPRecoveryRate(int enhanceLevel) {
		// Ten per level, so level 3 gives 30; level 1 and any level of 0 or below both give 10.
		if(enhanceLevel > 0)
		{
			return 10*enhanceLevel;
		}
		else
		{
			return 10;
		}
	}

	/**
	 * 어빌리티 레벨별 캐리오버 가능한 수치
	 */
	public static int getSaveApCarryOverRate(int abilityLevel) {

		// Levels 1 to 3 give 5, 10 and 15; every other value, including 0 and negatives, gets the
		// top value of 20.
		if(abilityLevel == 1)
		{
			return 5;
		}
		else if(abilityLevel == 2)
		{
			return 10;
		}
		else if(abilityLevel == 3)
		{
			return 15;
		}
		else
		{
			return 20;
		}


	}
	/**
	 * return level에 따른 reduce factor
	 */
	public static int getReduceFactorForReturn(int returnLevel) {
		// Levels of 1 or below, including 0 and negatives, get 4; levels 4 and above keep the
		// initial 1.
		int reduceFactor = 1;
				
		if (returnLevel <= 1) {
			reduceFactor = 4; // 25%
		} else if (returnLevel == 2) {
			reduceFactor = 3; // 33%
		} else if (returnLevel == 3) {
			reduceFactor = 2; // 50%
		} 
		
		return reduceFactor;
	}

	
	/**
	 * 기본 폭탄 피해 데미지
	 */
	public static int getBombDamageRate(){
		return 10;
	}

	/**
	 * 슈퍼레지스트 레벨에 따른 속성 공격/저항 보너스
	 */
	 public static Elemental getElementalBonusFromSuperResist(Player player, int jobAbilityId){
        // Scales both bonuses linearly with the super-resist level for the given job ability,
        // using the constants from the two getters below: level 3 gives 15 attack and 30 resist.
        int abilityLevel = AbilityLogic.getSuperResistLevel(player,jobAbilityId);
		 
		int elenmentalAttackBonus = abilityLevel * getElementalAttackBonusFromSuperResist();
		int elenmentalResistBonus = abilityLevel * getElementalResistBonusFromSuperResist();
		
        Elemental elementalBonus = new Elemental(elenmentalAttackBonus, elenmentalResistBonus);
    
		 return elementalBonus;
	}

	public static int getElementalAttackBonusFromSuperResist() {
		return 5;
	}

	public static int getElementalResistBonusFromSuperResist() {
		return 10;
	}

	/**
	 * reduce level에 따른 reduce factor
	 */
	public static int getReduceFactorForReduce(int reduceLevel) {
		
		// Every branch replaces the initial 10: level 1 or below gives 10, then 20 and 30, and
		// level 4 and above gives 40.
		int reduceFactor = 10;
		
		if (reduceLevel <= 1) {
			reduceFactor = 10;
		} else if (reduceLevel == 2) {
			reduceFactor = 20;
		} else if (reduceLevel == 3) {
			reduceFactor = 30;
		} else {
			reduceFactor = 40;
		}
		
		return reduceFactor;
	}	
	

	
	/**
	 * 폭탄 가드 레벨에 따른 폭탄 데미지 보정 (0: 0%, 1: 25%, 2: 50%, 그 외: 100%)
	 */
	public static int getBombDamageReductionFactor(int bombGuardLevel) {
		// Negative levels also fall to the last branch and get the full 100.
		int bombDamageReductionFactor = 0;

		if (bombGuardLevel == 0) {
			bombDamageReductionFactor = 0;
		} else if (bombGuardLevel == 1) {
			bombDamageReductionFactor = 25;
		} else if (bombGuardLevel == 2) {
			bombDamageReductionFactor = 50;
		} else {
			bombDamageReductionFactor = 100;
		}
		
		return bombDamageReductionFactor;
	}
	
	
	
	
	
	public static double  getCounterDamageRate(int counterLevel) {
		
		// Levels outside 0 to 4 match no branch and return 0, the same as level 0.
		double counterFactor = 0;
		
		if (counterLevel ==0) {
			counterFactor = 0;
		} else if (counterLevel == 1) {
			counterFactor = 1.2; // 20% 증
		} else if (counterLevel == 2) {
			counterFactor = 1.5; // 50% 증 
		} else if (counterLevel == 3) {
			counterFactor = 2.0; // 100%증 
		} else if (counterLevel ==4){
			counterFactor = 3.0; // 200% 증 
		}
		
		return counterFactor;
	}

	public static boolean blowupTreasure(int bombGuardLevel) {
		// True through level 3; only level 4 and above returns false.
		return bombGuardLevel <= 3;
	}
	

	public static int getAdditionalMaxWeightOnLevelUp() {
		return 15;
	}
	
	public static int getAdditionalMaxHpOnLevelUp()
	{
		return 30;
	}

	public static int getHPDecreaseAmountFromReducedStamina()
	{
		return 5;
	}

	/**
	 * 이지 레벨일 경우 감소 시키는 내구도 -1
	 */
	public static int getReduceDurabilityAdjustment() {
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? -1 : 0;
	}

	public static int getMinDistanceFromExit() {
		return 5; 
	}
	
	public static int getTrainingCost() {
		return 10;
	}

	public static int getIdentifyCost() {
		return 10;
	}

	public static int getInitialMaxWeight() {
		return 60;
	}

	public static int getInitialMaxStrength() {
		return 3;
	}

	public static int[] getScoreArray() {
		
		// Returns a new seven-entry array on each call; getMonsterScoreArray likewise returns a
		// fresh array of eight entries.
		return new int[] { 10, 25, 40, 60, 80, 105, 120 };

	}

	public static int[] getMonsterScoreArray() {
		
		return new int[] { 10, 30, 50, 70, 100, 130, 160, 200 };

	}

	public static int getLuckInfluenceForTreasureScore() {
		return 2;
	}

	public static int getInitialMaxCardSlot() {
		return 5;
	}

	/**
	 * 초기 최대 콤보 수
	 */
	public static int getInitialMaxComboCount() {
		int comboCount = 3;
		
		return comboCount;
	}

	/**
	 * 통찰력이 기본 공격력 데미지 비율에 공헌하는 정도 (예: 1/2)
	 */
	public static int getTechnicalInvolvementInAttack() {
		return 2;
	}

	public static int getBonusTpForUnlockingTrap(int numTrapUnlocked, boolean pickAngel) {
		
		int baseBonus;
		// Zero and one unlocked traps both give 3, two give 8, and three or more give 15. Negative
		// counts also hit the default of 15.
		switch (numTrapUnlocked) {
		case 0:
		case 1:
			baseBonus = 3;
			break;
		case 2:
			baseBonus = 8;
			break;
		default:
			baseBonus = 15;
			break;
		}

		// Doubling needs both three or more traps and pickAngel false, so three traps without the
		// angel pick give 30, while a negative count keeps 15.
		if (numTrapUnlocked >= 3 && !pickAngel) {
			// double the bonus
			baseBonus = baseBonus * 2;
		}

		return baseBonus;
	}

	public static int getAcidRainBaseDamage() {
		return 5;
	}
	
	public static int getPoisonDamagePerMovement() {
		int damage = 2;
		
		// On easy, each of the three per-move damages drops by one: 1 instead of 2 here, and 3
		// instead of 4 for the plus variant and the sickle.
		if(PlayStats.gameLevel == C.GAME_LEVEL_EASY)
		{
			damage = 1;
		}
		
		return damage;
	}

	public static int getPoisonPlusDamagePerMovement() {
		int damage = 4;
		if(PlayStats.gameLevel == C.GAME_LEVEL_EASY)
		{
			damage = 3;
		}
		
		return damage;
	}
	
	public static int getDestinySickleDamagePerMovement() {
		
		int damage = 4;
		if(PlayStats.gameLevel == C.GAME_LEVEL_EASY)
		{
			damage = 3;
		}
		
		return damage;
	}
	
	public static int getMaxDaysForGoodEnding() {
		// Reads GConf at each call, so it follows whatever GConf holds at that moment.
		return GConf.MAX_DAY_FOR_GOOD_END;
	}

	public static int getDarknessDuration() {
		return 20;
	}
	
	public static int getPoisonDuration() {
		return 15;
	}
	
	public static int getPoisonPlusDuration() {
		return 15;
	}

	public static int getDizzyDuration() {
		return 15;
	}
	
	public static int getWeakenDuration() {
		return 20;
	}
	
	public static int getBerserkDuration() {
		return 10;
	}


	public static int getBaseResistanceRate() {
		return 25;
	}
	
	public static int getMarkEffectiveLevel() {
		return 1;
	}

	public static boolean equalOrHigherThan(int level)
	{
		// Compares PlayStats.gameLevel numerically, so callers must pass a value on the same
		// numeric scale as the C difficulty constants.
		return PlayStats.gameLevel >= level;
	}

	public static double equipItemDecompositionRate() {
		return 0.5d;
	}

	public static double getJunkRate() {
		return 0.5d;
	}
	
	/**
	 * 재료 물건 하나를 획득하는 데 필요한 판매금액 필요 
	 */
	public static int getAmountRequiredForMaterialDrop() {
		int amount = 100;
		
		// The condition sets the same 100 as the initial value, so every difficulty gets 100.
		if(PlayStats.gameLevel == C.GAME_LEVEL_EASY || PlayStats.gameLevel == C.GAME_LEVEL_NORMAL || PlayStats.gameLevel == C.GAME_LEVEL_HARD)
		{
			amount = 100;
		}
		
		return amount;
	}
	
	/**
	 * 추가 수익 보정 치 
	 */
	public static int getZeroBoostAmountForMaterialDrop(int amount) {
		// Divides before multiplying: 100/4 = 25, so an amount of 3 gives 75.
		return getAmountRequiredForMaterialDrop()/4 * amount;
	}
	
	public static int getRollMaxAmountForMaterialDrop() {
		int amount = 60;
		return amount;
	}
	
	/**
	 * 아이템 하나를 획득하는 데 필요한 판매금액 필요 
	 */
	public static int getAmountRequiredForItemDrop() {
		// The initial 500 also covers any level outside easy, normal and hard.
		int amount = 500;
		if(PlayStats.gameLevel == C.GAME_LEVEL_EASY)
		{
			amount = 300;
		}
		else if(PlayStats.gameLevel == C.GAME_LEVEL_NORMAL)
		{
			amount = 400;
		}
		else if(PlayStats.gameLevel == C.GAME_LEVEL_HARD) {
			amount = 500;
		}
		
		return amount;
	}
	
	public static int getZeroBoostAmountForItemDrop(int amount) {
		// Easy gives 300/4 = 75 per unit, normal 100 and hard 125, so an amount of 2 on hard gives
		// 250.
		return getAmountRequiredForItemDrop()/4 * amount;
	}
	
	public static int getRollMaxAmountForItemDrop() {
		int amount = 50;
		
		return amount;
	}
	
	/**
	 * 악마가 돕기위한 스텝 수 계산
	 */
	public static int getRequiredStepForDevilHelp(int stepCountInDungeon) {
		int requiredStep = stepCountInDungeon;
		
		if(PlayStats.gameLevel == C.GAME_LEVEL_EASY)
		{
			// Multiplying before dividing keeps the fraction longer: 200 steps give 180 on easy,
			// and 15 steps give 135/10 = 13. Every level above normal, not only hard, takes the
			// 12/10 branch, so 200 steps become 240.
			requiredStep = stepCountInDungeon * 9/10;
		}
		else if(PlayStats.gameLevel == C.GAME_LEVEL_NORMAL)
		{
			requiredStep = stepCountInDungeon;
		}
		else 
		{
			requiredStep = stepCountInDungeon * 12/10;
		}
		
		return requiredStep;
	}

	/**
	 * 스테이지당 기본 골드 양
	 */
    public static int getBaseGoldAmountPerStage() {
        return 12;
    }

    public static int getMaterialTypeCountPerHelp() {
        return 2;
    }

	/**
	 * 악마의 도움 1회당 최대 재료 수
	 */
    public static int getMaxMaterialCountPerHelp() {
        return 5;
    }

	/**
	 * 지지포인트 최대치 (돌 조각 수 * 1000 - 1)
	 */
    public static int getMaxSupportPoint() {
    	// Looks up the stone pieces among the object items; if that item is not found, the maximum
    	// stays 0.
    	Item item = GameItemLogic.findItemById(I.FILTER_OBJ_ITEM, C.PIECES_OF_STONE);
    	int max = 0;
    	
    	if (item != null) {
    		// Each piece is worth 1000 points, less one overall, so 3 pieces cap at 2999, and a
    		// found item with 0 remaining gives -1.
    		max = item.getRemaining() * 1000 - 1;
    	}
    	return max;
    }

    public static int getRequiredSupportPointForOneLevel() {
        return 100;
    }

    public static int getFactorForEnermyDamageToSupportPoint() {
        return 10;
    }

    public static int getFactorForPlayerDamageToSupportPoint() {
        return 10;
    }

	/**
	 * 지지 포인트 계산 시 플레이어의 힘 스텟에 곱해지는 값
	 */
    public static int getFactorForPlayerStrengthToSupportPoint() {
        return 3;
    }

	/**
	 * 지지 포인트 계산 시 플레이어의 테크니컬 스텟에 곱해지는 값
	 */
    public static int getFactorForPlayerTechnicalToSupportPoint() {
        return 3;
    }

	/**
	 * 지지 포인트 계산 시 플레이어의 운 스텟에 곱해지는 값
	 */
    public static int getFactorForPlayerLuckToSupportPoint() {
        return 5;
    }

	/**
	 * 가드 시에 얻는 지지 포인트 양에 곱해지는 값
	 */
    public static int getMultiplierForGuardToSupportPoint() {
        return 2;
    }

	/**
	 * 레벨별 지지 포인트 기준 수치
	 */
    public static int[] getSupportLevelBoundary() {
        final int[] supPerLv = new int[6];
        // The loop starts at 1, leaving index 0 at Java's default of 0, so the result is 0, 100,
        // 200, 300, 400, 500.
        for (int i = 1; i < supPerLv.length; i++) {
            supPerLv[i] = i * 100;
        }
        return supPerLv;
    }

	/**
	 * 기본 카운터 데미지 계수
	 */
	public static double getBaseCounterDamageFactor() {
		return 1.5;
	}
	/**
	 * 몬스터 공격에 대한 기본 카운터 데미지 계수
	 */
	public static double getBaseCounterDamageFactorForMonsterAttack() {
		// Starts at the value for hard and above; easy lowers it to 1.0 and normal to 1.2, while
		// getBaseCounterDamageFactor stays 1.5 for every level.
		double result = 1.5;
		if(PlayStats.gameLevel == C.GAME_LEVEL_EASY)
		{
			result = 1.0;
		}
		else if(PlayStats.gameLevel == C.GAME_LEVEL_NORMAL)
		{
			result = 1.2;
		}
		return result;
	}
	

	public static int getHealRateForAutoHeal(Player player) {
		final int luck = player.getBaseStatsValueAt(S.LUCK_INDEX);
		// Luck 30 gives 30/10 + 5 = 8. An auto-heal ability bonus of 2 adds 10 more, and CalUtil
		// adds a random amount drawn with a bound of 3.
		final int healRate = luck / 10 + 5;
		final int healRateFromHealAbility = CharaAbilityLogic.getAbilityBonus(player, CA.AUTO_HEAL) * 5;

		return healRate + healRateFromHealAbility + CalUtil.getRandomIntValue(3);
	}

    public static int getSpecialSpotCount(int rowLimit, Player player) {

        // A row limit of 8 gives a base of 3; with a search bonus of 1 and luck 45 (45/20 = 2),
        // the total is 6. Row limits under 5 make the base negative.
        final int baseSpotCount = rowLimit - 5;
        final int sweepBonusSpotCount = CharaAbilityLogic.getAbilityBonus(player, CA.SEARCH);
        final int psychicBonusSpotCount = player.getBaseStatsValueAt(S.LUCK_INDEX) / 20;

        return baseSpotCount + sweepBonusSpotCount + psychicBonusSpotCount;
        
    }

    public static int getSearchTryCount(int rowLimit, Player player) {

    	// Multiplies the special spot count, so luck and the search ability also raise the try
    	// count: 6 spots give 18 tries on normal, and any level other than easy or normal uses 4.
    	final int tryCountMultiplier = 
    			PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 2
    			: PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 3
    			: 4;

        return (getSpecialSpotCount(rowLimit, player) * tryCountMultiplier) ;
    }

	/**
	 * 탐색을 할 때 필요한 최소 체력 (5 + 스테이지 인덱스 / 2)
	 */
	public static int getMinHPRequiredForSearch() {
		// Stage index 7 gives 5 + 3 = 8; integer division raises the requirement by one every two
		// stages.
		return 5 + V.gameEngine.getCurrentStageIndex() / 2;
	}


	/**
	 * 탐색 시 체력 페널티
	 */
	public static int getSearchPenalty() {
		final int minBaseHP = 5;

		// The array handed to CalUtil holds 0 and the current stage index, and the base of 5 is
		// added to whatever the helper draws from it.
		final int minimumPenalty = V.gameEngine.getCurrentStageIndex() * 0;
		final int variablePenalty = V.gameEngine.getCurrentStageIndex() - minimumPenalty;

		return minBaseHP + CalUtil.getRandomIntValue(new int[] { minimumPenalty, variablePenalty });
	}

	/**
	 * 탐색 시 받는 기본 금액 보수
	 */
	public static int getBaseSearchGoldRewardPerStage() {
		return 5;
	}

	public static int getMaxMaterialCountPerSearch() {
		return 2;
	}

	public static int getCardBindingDuration() {
		// Each of these three durations goes up by one turn from easy to normal and again for
		// every level above normal: binding 3, 4, 5; slot destruction 2, 3, 4; support disable 3,
		// 4, 5.
		int numTurns = 3;
		if(PlayStats.gameLevel ==C.GAME_LEVEL_EASY) { numTurns = 3; }
		else if(PlayStats.gameLevel ==C.GAME_LEVEL_NORMAL) { numTurns = 4; }
		else  { numTurns = 5; }
		
		return numTurns;
	}
	
	public static int getCardSlotDestoryDuration() {
		int numTurns = 2;
		if(PlayStats.gameLevel ==C.GAME_LEVEL_EASY) { numTurns = 2; }
		else if(PlayStats.gameLevel ==C.GAME_LEVEL_NORMAL) { numTurns = 3; }
		else  { numTurns = 4; }
		
		return numTurns;
	}
	
	public static int getSupportCardDisableDuration() {
		int numTurns = 3;
		if(PlayStats.gameLevel ==C.GAME_LEVEL_EASY) { numTurns = 3; }
		else if(PlayStats.gameLevel ==C.GAME_LEVEL_NORMAL) { numTurns = 4; }
		else  { numTurns = 5; }

		return numTurns;
	}

	/**
	 * 캐릭터 레벨에 따른 카드조합 기회 5 + 레벨 / 4
	 */
    public static int getCombinePoint(Player player) {
        final int baseCombinePoint = 5;
        // Level 9 gives 5 + 9/4 = 7.
        return baseCombinePoint + player.getLevel() / 4;
    }

	/**
	 * 아이템 판매 가격 감소 계수
	 */
    public static int getSellingItemPriceReductionFactor() {
        return 2;
    }

    public static int getBattleLearningTechnicalDivider() {
        return 15;
	}

    public static int getMaxBattleAbilityLockCount(Player player) {

        // Reads the base technical value rather than the value the luck formulas read; technical
        // 25 allows 3 locks on easy and 2 on other levels.
        if(PlayStats.gameLevel == C.GAME_LEVEL_EASY)
      	{
      		return player.getBaseStatsBaseValueAt(S.TECHNICAL_INDEX) / 8;
      	}
    	else 
        {
    	    return player.getBaseStatsBaseValueAt(S.TECHNICAL_INDEX) / 10;
        }
    }

	/**
	 * 배틀 어빌리티를 10회 사용하면 레벨 업
	 */
    public static int getRequiredUseCountPerBattleAbilityLevelUp() {
        return 10;
	}



	/**
	 * Macvest1 추가 HP (악마 도움 포인트 + (진행 일수 - 30) * 10, 단 50일 이후는 추가 안됨)
	 */
	public static int getExtraHPForMacvest1() {

		// Combines the engine's character day with the devil-help points from PlayStats. The other
		// three Macvest getters repeat this calculation exactly, so all four return the same value
		// for the same state.
		int extraHp = PlayStats.useDevilHelpPoint;
		int day = V.gameEngine.getCharacter().getDay()-30;
		
		// Caps the counted days at 20, so day 45 adds 150 and day 60 adds 200 on top of the
		// points. Before day 30 the count is negative, so day 25 subtracts 50 from the points.
		if(day > 20)
		{
			day = 20;
		}
		
		extraHp = (day)*10 + extraHp;
        return extraHp;
    }
	
	/**
	 * Macvest2 추가 HP (악마 도움 포인트 + (진행 일수 - 30) * 10, 단 50일 이후는 추가 안됨)
	 */
	public static int getExtraHPForMacvest2() {
		int extraHp = PlayStats.useDevilHelpPoint;
		int day = V.gameEngine.getCharacter().getDay()-30;
		
		if(day > 20)
		{
			day = 20;
		}
		extraHp = (day)*10 + extraHp;

        return extraHp;
    }
	
	/**
	 * Macvest3 추가 HP (악마 도움 포인트 + (진행 일수 - 30) * 10, 단 50일 이후는 추가 안됨)
	 */
	public static int getExtraHPForMacvest3() {
		int extraHp = PlayStats.useDevilHelpPoint;
		int day = V.gameEngine.getCharacter().getDay()-30;
		
		if(day > 20)
		{
			day = 20;
		}
		extraHp = (day)*10 + extraHp;

        return extraHp;
    }
	
	/**
	 * MacvestFinal 추가 HP (악마 도움 포인트 + (진행 일수 - 30) * 10, 단 50일 이후는 추가 안됨)
	 */
	public static int getExtraHPForMacvestFinal() {
		int extraHp = PlayStats.useDevilHelpPoint;
		int day = V.gameEngine.getCharacter().getDay()-30;
		
		if(day > 20)
		{
			day = 20;
		}
		extraHp = (day)*10 + extraHp;

        return extraHp;
    }
	
	public static int getMaxDestoryIndexSize() {
		// Easy gives 1, normal 2, and any other level 3.
		return PlayStats.gameLevel == C.GAME_LEVEL_EASY ? 1 : 
			PlayStats.gameLevel == C.GAME_LEVEL_NORMAL ? 2 : 
			3;
	}

}
