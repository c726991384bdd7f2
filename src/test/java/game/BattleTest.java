package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.activity.BattleActivity;
import game.activity.BonusActivity;
import game.activity.DungeonActivity;
import game.activity.GameOverActivity;
import game.activity.R;
import game.activity.SelectCardActivity;
import game.activity.SelectGameLevelActivity;
import game.activity.StatusActivity;
import game.activity.WinBattleActivity;
import game.data.BattleAbilityLibrary;
import game.data.CommunicationLibrary;
import game.data.FlagLibrary;
import game.data.ItemLibrary;
import game.data.MonsterAbilityLibrary;
import game.logic.BaseCardBattleLogic;
import game.logic.BattleCardLogic;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.message.MessageContainer;
import game.model.BaseBattleCharacter;
import game.model.BattleCard;
import game.model.BattleOrder;
import game.model.Character;
import game.model.MonsterGroup;
import game.model.Player;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.V;

/** Card battles against monster groups, won, lost and run from. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

	private Host host;

	@Test
	public void attackingWithCardsEachTurnWinsTheBattle() {
		battle(false);
		Player player = V.gameEngine.getMainPlayer();
		player.getBaseStats()[0].add(500);
		player.getHp().increaseMax(1000, true);
		int gold = V.gameEngine.getGold();
		int tp = player.getTp();

		// The first turn's combo plays the whole hand, and clearing the hand earns bonus TP.
		player.setBattleCardList(new ArrayList<>(Arrays.asList(
				BattleCardLogic.getBattleCard(player, 1, BattleCard.Type.NORMAL_ATTACK, 1),
				BattleCardLogic.getBattleCard(player, 1, BattleCard.Type.NORMAL_ATTACK, 2))));
		host.tap("upActionButtonId");
		touchCard(0);
		touchCard(1);
		setCards();
		playRound();
		for (int turn = 1; host.top() instanceof BattleActivity; turn++) {
			assertTrue("still fighting after 20 turns", turn < 20);
			attackWithCard();
			playRound();
		}

		host.top(WinBattleActivity.class);
		int won = V.gameEngine.getBattleStats().getGold();
		assertTrue(won > 0);
		assertEquals(won + " G", host.text("bonusGoldTextViewId"));
		assertEquals(gold + won, V.gameEngine.getGold());
		assertTrue(player.getBonusTp() > 0);
		assertTrue(host.visibleTexts().contains("TP: " + player.getBonusTp()));
		assertEquals(tp + player.getBonusTp(), player.getTp());

		// Back in the dungeon the party stands on the monster's panel, now a plain one.
		host.touchScreen().readMessages().top(DungeonActivity.class);
		Character party = V.gameEngine.getCharacter();
		assertEquals(1, V.gameEngine.getCurrentStage().getStageToDraw(party.getRow(), party.getCol(), 1));
		assertEquals("G: " + (gold + won), host.text("goldTextViewId"));
		host.key(KeyEvent.KEYCODE_BACK).tap("screenToolbarID/2").top(StatusActivity.class);
		assertEquals("Tp: " + (tp + player.getBonusTp()), host.text("tpId"));
	}

	/** On the select card screen, cards of a type combine into one for combine points, a run of strengths is a combo, and support points call a support card. */
	@Test
	public void selectedCardsCombineARunMakesAComboAndSupportPointsCallACard() {
		battle(false);
		Player player = V.gameEngine.getMainPlayer();
		// The event item whose count gives the support card slots.
		GameItemLogic.addItemToInventory(ItemLibrary.getItem(host.top(), -200, 1));
		player.getSupportLevel().setValue(500);
		List<BattleCard> hand = player.getBattleCardList();
		hand.set(0, BattleCardLogic.getBattleCard(player, 1, BattleCard.Type.NORMAL_ATTACK, 1));
		hand.set(1, BattleCardLogic.getBattleCard(player, 1, BattleCard.Type.NORMAL_ATTACK, 2));
		hand.set(2, BattleCardLogic.getBattleCard(player, 1, BattleCard.Type.NORMAL_ATTACK, 4));

		host.tap("upActionButtonId").top(SelectCardActivity.class);
		assertEquals("Combine points: 5", host.text("combinePointTextId"));
		touchCard(0);
		touchCard(1);
		host.tap("combineButtonId");
		assertEquals("Combine points: 3", host.text("combinePointTextId"));
		assertEquals(3, hand.get(0).getStrength());
		assertEquals(4, hand.get(1).getStrength());

		touchCard(1);
		assertEquals("Combo: 2 / 3", host.text("comboTextId"));
		assertEquals("2 cards: Attack", host.text("comboInfoTextId"));

		assertEquals("500", host.text("spValueTextId"));
		host.touch("supportCardViewId", GConf.LEFT_MERGIN + GConf.SUPPORT_CARD_WIDTH / 2, GConf.SUPPORT_CARD_HEIGHT / 2);
		host.tap("callButtonId");
		assertEquals("400", host.text("spValueTextId"));

		host.tap("setButtonId").top(BattleActivity.class);
		assertEquals(BattleOrder.Type.COMBO_ATTACK, player.getBattleOrder().getBattleOrderType());
	}

	@Test
	public void aFallenPartyReachesGameOverAndGoesBackToTheTitle() {
		battle(false);
		loseTheBattle();

		host.touchScreen();
		assertEquals("TitleActivity", host.describe());
	}

	/** The game over screen of a boss battle asks whether to retry; yes fights again, no goes to the title. */
	@Test
	public void aLostBossBattleOffersARetryAndTheTitle() {
		battle(true);
		loseTheBattle();

		host.touchScreen();
		assertTrue(host.visibleTexts().contains("Try again? This will be retry 1."));
		host.tap("okButtonId").top(BattleActivity.class);
		assertEquals(V.gameEngine.getMainPlayer().getHp().getMax(), V.gameEngine.getMainPlayer().getHp().getValue());

		loseTheBattle();
		host.touchScreen();
		assertTrue(host.visibleTexts().contains("Try again? This will be retry 2."));
		host.tap("cancelButtonId");
		assertEquals("TitleActivity", host.describe());
	}

	/** A hit is attack minus defence, raised by the critical rate of a power blow, then cut by the guard rate; at least 1. */
	@Test
	public void damageRisesByTheCriticalRateThenFallsByTheGuardRate() {
		class Logic extends BaseCardBattleLogic {
			Logic() {
				super(null);
			}

			int hit(BaseBattleCharacter attacker, int criticalRate, BaseBattleCharacter defender, int guardRate) {
				return getDamage(attacker, 0, criticalRate, defender, 0, guardRate);
			}
		}
		Logic logic = new Logic();
		Player attacker = fighter(30, 0);

		assertEquals(30, logic.hit(attacker, 0, fighter(0, 0), 0));
		assertEquals(45, logic.hit(attacker, 50, fighter(0, 0), 0));
		assertEquals(15, logic.hit(attacker, 0, fighter(0, 0), 50));
		assertEquals(23, logic.hit(attacker, 50, fighter(0, 0), 50));
		assertEquals(1, logic.hit(attacker, 50, fighter(0, 100), 0));
	}

	/** Guard holds for the round it is chosen in; a power guard of two cards holds its higher rate for two rounds. */
	@Test
	public void guardHoldsForItsRoundAndAPowerGuardForEachOfItsCards() {
		battle(false);
		Player player = V.gameEngine.getMainPlayer();
		player.getHp().increaseMax(1000, true);

		host.tap("downActionButtonId");
		assertTrue(player.getGuardRate() >= 45 && player.getGuardRate() < 55);
		playRound();
		assertEquals(0, player.getGuardRate());

		List<BattleCard> hand = player.getBattleCardList();
		hand.set(0, BattleCardLogic.getBattleCard(player, 1, BattleCard.Type.POWER_GUARD, 3));
		hand.set(1, BattleCardLogic.getBattleCard(player, 1, BattleCard.Type.POWER_GUARD, 4));
		host.tap("upActionButtonId");
		touchCard(0);
		touchCard(1);
		host.tap("setButtonId").top(BattleActivity.class);
		int rate = player.getGuardRate();
		assertTrue(rate >= 3 + 4 + 55 && rate < 3 + 4 + 65);
		playRound();
		assertEquals(rate, player.getGuardRate());
		assertEquals("Effect   Power Guard : 1 ", host.text("battleActionEffectCountTextViewId"));

		host.tap("downActionButtonId");
		assertEquals(rate, player.getGuardRate());
		playRound();
		assertEquals(0, player.getGuardRate());
		assertFalse(host.find("battleActionEffectCountTextViewId").isShown());
	}

	/** The round plays out fastest first: a quick party acts before the monsters, a slow one after them. */
	@Test
	public void theFasterSideActsFirst() {
		battle(false);
		Player player = V.gameEngine.getMainPlayer();
		player.getHp().increaseMax(1000, true);
		String guard = player.getFirstName() + " is on guard.";

		player.getBaseStats()[2].increaseBaseValue(1000);
		host.tap("downActionButtonId");
		List<String> round = playRound();
		assertEquals(guard, round.get(0));

		player.getBaseStats()[2].increaseBaseValue(-2000);
		host.tap("downActionButtonId");
		round = playRound();
		assertFalse(round.get(0).startsWith(player.getFirstName()));
		assertEquals(guard, round.get(round.size() - 1));
	}

	/** Running away fails against the odds (many escapes already this stage, a slow party) and succeeds for a quick party. */
	@Test
	public void runningAwayFailsOrSucceedsByTheOdds() {
		battle(false);
		Player player = V.gameEngine.getMainPlayer();
		player.getHp().increaseMax(1000, true);
		V.gameEngine.getStageStats().increaseRunawayMonsterCount(10);
		player.getBaseStats()[2].increaseBaseValue(-1000);

		host.tap("rightActionButtonId");
		List<String> round = playRound();
		assertTrue(round.toString(), round.contains(player.getFirstName() + " tries to run away!\n" + player.getFirstName() + " could not get away!"));
		host.top(BattleActivity.class);

		player.getBaseStats()[2].increaseBaseValue(2000);
		host.tap("rightActionButtonId");
		round = playRound();
		assertEquals(player.getFirstName() + " tries to run away!\n" + player.getFirstName() + " got away!", round.get(round.size() - 1));
		assertEquals(11, V.gameEngine.getStageStats().getRunawayMonsterCount());
		host.top(DungeonActivity.class);
	}

	/** With the battle timer on, its thread steps the round without taps: here a quick party's escape plays out by itself. */
	@Test
	public void theBattleTimerStepsTheRoundByItself() {
		battle(false);
		V.gameEngine.getMainPlayer().getBaseStats()[2].increaseBaseValue(1000);
		host.tap("battleTimerButtonId");
		assertEquals(R.drawable.icon_timer_fast, shadowOf(((ImageButton) host.find("battleTimerButtonId")).getDrawable()).getCreatedFromResId());

		host.tap("rightActionButtonId");
		String name = V.gameEngine.getMainPlayer().getFirstName();
		assertEquals(name + " tries to run away!", host.text("battleMessageViewId"));
		host.tap("battleMessageViewId");
		assertEquals(name + " tries to run away!", host.text("battleMessageViewId"));

		host.until(() -> !(host.top() instanceof BattleActivity));
		host.top(DungeonActivity.class);
		assertEquals(0, V.state);
	}

	/** Fire Storm against two groups waits for its target, with its name and Cancel; its group range ends with its order. */
	@Test
	public void aGroupMagicWaitsForItsTargetAndItsRangeEndsWithItsOrder() {
		GConf.TARGET_MONSTER_GROUP_COUNT = 2;
		battle(false);
		GConf.TARGET_MONSTER_GROUP_COUNT = -1;
		Player player = V.gameEngine.getMainPlayer();
		player.getHp().increaseMax(1000, true);
		player.addAbility(BattleAbilityLibrary.getBattleAbility(host.top(), 10100));

		host.tap("leftActionButtonId").tapText(" Fire Storm").top(BattleActivity.class);
		assertTrue(host.find("cancelButtonId").isShown());
		assertEquals("Ability", host.text("battleActionTextViewId"));
		host.tap("cancelButtonId").tap("downActionButtonId");
		playRound();

		// A round after the magic was used: a guard, then an attack on one group.
		host.tap("leftActionButtonId").tapText(" Fire Storm");
		target();
		playRound();
		host.tap("downActionButtonId");
		playRound();
		attackWithCard();
		playRound();
	}

	/** A monster's Temptation (a Succubus's, here each monster's next action) confuses the one it hits. */
	@Test
	public void aMonstersTemptationConfuses() {
		battle(false);
		Player player = V.gameEngine.getMainPlayer();
		player.getHp().increaseMax(1000, true);
		for (MonsterGroup group : ((BattleActivity) host.top()).getAliveMonsterGroupList()) {
			group.getMonsterForDisplay().setNextAction(MonsterAbilityLibrary.getMonsterSpecialAbility(host.top(), 200025, 1, 2, null));
		}

		List<String> round = new ArrayList<>();
		for (int turn = 0; !round.toString().contains(" suffers from "); turn++) {
			assertTrue(round.toString(), turn < 20);
			host.tap("downActionButtonId");
			round = playRound();
		}
		assertTrue(round.toString(), round.toString().contains(player.getFirstName() + " suffers from Confusion!"));
		assertTrue(player.hasStatus(-3));
	}

	/** At the lite end a tenth of the score is bonus to spend: 300 gold and the weight limit's +10 bought with it are in hand when the next round starts. */
	@Test
	public void theLiteEndsBonusBuysAHeadStartForTheNextRound() {
		host = Host.newGame();
		Activity town = host.top();
		// Stage 20 cleared: the way GameEngine.handleFoundExit ends this edition.
		V.gameEngine.setCurrentStageIndex(20);
		V.nextMessageContainer = new MessageContainer(town, 153, true, CommunicationLibrary.getBetaReleaseMessageList(town));
		ScreenUtil.show(130);
		host.settle().readMessages().tap("okButtonId").readMessages().top(BonusActivity.class);
		int bonus = V.gameEngine.getGameBonus();
		assertEquals("Bonus: " + bonus + " Pts", host.text("remainingBonusTextViewId"));
		assertFalse(host.find("listFilterToolbarId").isShown());

		int weight = V.gameEngine.getMainPlayer().getWeight().getMax();
		host.tapText(" Get 300 gold").tapText(" Weight limit +10");
		assertEquals("Bonus: " + (bonus - 60) + " Pts", host.text("remainingBonusTextViewId"));
		host.tap("okButtonId").top(SelectGameLevelActivity.class);
		assertEquals(2, V.gameEngine.getCharacter().getRoundCounter());
		assertEquals(GameLevelLogic.getStartGold() + 300, V.gameEngine.getGold());
		assertEquals(weight + 10, V.gameEngine.getMainPlayer().getWeight().getMax());
	}

	private void loseTheBattle() {
		V.gameEngine.getMainPlayer().getHp().setValue(1);
		while (host.top() instanceof BattleActivity) {
			host.tap("downActionButtonId");
			playRound();
		}
		host.top(GameOverActivity.class);
	}

	private static Player fighter(int strength, int defence) {
		Player player = GameLevelLogic.getInitialPlayer();
		player.initBaseStats(new int[] {strength, defence, 0, 0, 0});
		return player;
	}

	private void touchCard(int index) {
		host.touch("battleCardViewId", GConf.LEFT_MERGIN + index * GConf.CARD_WIDTH + GConf.CARD_WIDTH / 2, GConf.CARD_HEIGHT / 2);
	}

	/** Orders an attack with the first attack card in the hand, on the first monster group. */
	private void attackWithCard() {
		List<BattleCard> hand = ((BattleActivity) host.top()).getCurrentBattleCardPlayer().getBattleCardList();
		host.tap("upActionButtonId").top(SelectCardActivity.class);
		for (int i = 0; i < hand.size(); i++) {
			if (hand.get(i).getType() == BattleCard.Type.NORMAL_ATTACK) {
				touchCard(i);
				break;
			}
		}
		setCards();
	}

	/** Sets the chosen cards and picks their target. */
	private void setCards() {
		host.tap("setButtonId");
		target();
	}

	/** When there is more than one monster group, picks the first as target. */
	private void target() {
		host.top(BattleActivity.class);
		if (host.find("confirmActionViewId").isShown()) {
			host.tapText(((BattleActivity) host.top()).getAliveMonsterGroupList().get(0).getMonsterForDisplay().getName());
		}
	}

	/** Taps the messages until the round is over; returns what they said. */
	private List<String> playRound() {
		List<String> messages = new ArrayList<>();
		while (host.top() instanceof BattleActivity && host.find("battleActionViewId").isShown()) {
			assertTrue("the round never ends: " + messages, messages.size() < 200);
			messages.add(host.text("battleMessageViewId"));
			host.tap("battleMessageViewId");
		}
		return messages;
	}

	/**
	 * From a new game into stage 1 of the dungeon, onto a monster panel next to the party (or, for
	 * the boss, up the mountain once the guild's event has set flag 10); the battle timer is turned
	 * off so that taps step the round.
	 */
	private void battle(boolean boss) {
		host = Host.newGame();
		if (boss) {
			FlagLibrary.setFlag(10, true);
			host.tap("mountainButton").readMessages();
		} else {
			V.gameEngine.setCurrentStageIndex(1);
			host.tap("dungeonButton").top(DungeonActivity.class);
			host.key(DungeonTest.nextTo(3)[0]);
			host.until(() -> host.top() instanceof BattleActivity);
		}
		host.top(BattleActivity.class);
		host.tap("battleTimerButtonId").tap("battleTimerButtonId");
	}
}
