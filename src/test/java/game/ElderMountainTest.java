/*
 * Runs the elder's house, the mountain workshop, the material screen and the wisdom screens from a
 * fresh town through the host, setting up gold, items, materials and recipes by calling the game's
 * logic classes directly, then checking screen texts and held counts. The @Before step empties the
 * wisdom record before every test, and town starts a new game with the elder's flags set. Mixes
 * are set up on the mountain's slot rows: a name tap picks the material and each extra tap on a
 * slot's count control raises its amount by one.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.Spinner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import game.activity.IdentifyItemActivity;
import game.activity.MaterialActivity;
import game.activity.R;
import game.activity.RecycleItemActivity;
import game.activity.TownActivity;
import game.activity.WisdomActivity;
import game.constant.IW;
import game.data.CommunicationLibrary;
import game.data.EquipItemLibrary;
import game.data.FlagLibrary;
import game.data.ItemLibrary;
import game.data.ItemWisdomLibrary;
import game.logic.GameItemLogic;
import game.logic.GameLevelLogic;
import game.logic.GameMaterialLogic;
import game.logic.GameWisdomLogic;
import game.model.ability.FieldAbility;
import game.model.common.LimitedValue;
import game.model.item.EquipItem;
import game.model.material.Material;
import game.util.ScreenUtil;
import game.util.V;

/** The elder's house (identify, sell), the mountain workshop, materials and wisdom. */
@RunWith(RobolectricTestRunner.class)
public class ElderMountainTest {

	@Before
	public void noWisdomYet() throws Exception {
		// Wisdom lives in a static list; start each test from an empty record.
		GameWisdomLogic.load(new DataInputStream(new ByteArrayInputStream(new byte[4])));
	}

	@Test
	public void theElderIdentifiesForItsPriceAndRefusesTooLittleGold() {
		Host host = town();
		EquipItem sword = undefinedSword();
		// The price scales with the sword's remaining count; e.g. 3 remaining at an identify cost
		// of 10 is 30 G, and gold is set one short at 29.
		int cost = sword.getRemaining() * GameLevelLogic.getIdentifyCost();
		V.gameEngine.getCharacter().setGold(cost - 1);
		IdentifyItemActivity elder = elder(host);
		assertEquals((cost - 1) + " G", host.text("goldTextId"));
		// Unidentified, the sword is listed as ??? next to its price.
		assertTrue(host.visibleTexts().contains("???"));
		assertTrue(host.visibleTexts().contains(cost + " G"));

		// one gold short of the price is too little
		host.tapText(elder.getString(R.string.button_identify));
		assertEquals(elder.getString(R.string.screen_label_not_enough_money), host.text("identifiedItemTextId"));
		assertTrue(sword.isUndefined());
		host.tap("doneButtonId").top(TownActivity.class);

		// With exactly the price the identify goes through, names the sword, leaves 0 G and
		// empties the unidentified list.
		V.gameEngine.getCharacter().setGold(cost);
		elder = elder(host);
		host.tapText(elder.getString(R.string.button_identify));
		assertEquals(elder.getString(R.string.screen_label_item_identified, sword.getName()), host.text("identifiedItemTextId"));
		assertFalse(sword.isUndefined());
		assertEquals("0 G", host.text("goldTextId"));
		assertEquals(0, ((AdapterView<?>) host.find("undefinedItemListId")).getCount());
	}

	@Test
	public void sellingAnUnidentifiedItemPaysHalfItsIdentifyPriceAndRemovesIt() {
		Host host = town();
		EquipItem sword = undefinedSword();
		int gold = V.gameEngine.getCharacter().getGold();
		// Integer division by the reduction factor; e.g. 30 G with a factor of 2 sells for 15 G.
		int price = sword.getRemaining() * GameLevelLogic.getIdentifyCost() / GameLevelLogic.getSellingItemPriceReductionFactor();
		IdentifyItemActivity elder = elder(host);

		host.tapText(elder.getString(R.string.button_sell));
		assertEquals(elder.getString(R.string.screen_label_sell_item, price), host.text("identifiedItemTextId"));
		assertEquals(gold + price, V.gameEngine.getCharacter().getGold());
		assertFalse(V.gameEngine.getMainPlayer().getItemList().contains(sword));
		assertEquals(0, ((AdapterView<?>) host.find("undefinedItemListId")).getCount());
	}

	@Test
	public void inTheDungeonIdentifyingTakesACharge() {
		Host host = town();
		EquipItem sword = undefinedSword();
		int gold = V.gameEngine.getCharacter().getGold();
		// A dungeon identify ability with two charges replaces the main player's field abilities;
		// the charge count is shown where the gold was.
		FieldAbility identify = new FieldAbility(160, R.drawable.job_icon_wiseman);
		identify.setCount(new LimitedValue(2));
		V.gameEngine.getMainPlayer().setFieldAbilityList(new ArrayList<FieldAbility>(Arrays.asList(identify)));
		// the identify ability opens this screen in the dungeon's state
		V.state = 0;
		ScreenUtil.show(100);
		IdentifyItemActivity elder = host.settle().top(IdentifyItemActivity.class);
		assertEquals("2/2", host.text("goldTextId"));

		host.tapText(elder.getString(R.string.button_identify));
		assertFalse(sword.isUndefined());
		assertEquals("1/2", host.text("goldTextId"));
		// Spending a charge instead of gold leaves the gold unchanged.
		assertEquals(gold, V.gameEngine.getCharacter().getGold());
	}

	@Test
	public void theMountainMakesAnItemFromHeldMaterials() {
		Host host = town();
		// Five water and two healing water, of which the potion's mix uses three and one.
		RecycleItemActivity mountain = potionMix(host, 5, 2);
		String potion = ItemLibrary.getItem(mountain, 1, 1).getName();

		host.tap("createButtonId");
		// With the wisdom record empty at the start, the success text carries the new-wisdom text
		// as well, and one recipe is recorded.
		assertEquals(mountain.getString(R.string.item_creation_success, potion)
				+ mountain.getString(R.string.item_creation_new_wisdom, potion), host.text("messageTextId"));
		host.tap("okButtonId");
		assertTrue(GameItemLogic.hasItem(1, 1));
		// 5 - 3 = 2 water and 2 - 1 = 1 healing water remain, and the slots show those counts in
		// brackets.
		assertEquals(2, material(10).getCount());
		assertEquals(1, material(11).getCount());
		assertTrue(host.visibleTexts().contains("(2)"));
		assertTrue(host.visibleTexts().contains("(1)"));
		assertEquals(1, GameWisdomLogic.getWisdomList().size());
	}

	@Test
	public void aFailedMixGivesJunkWorthHalfTheMaterialsLevels() {
		Host host = town();
		GameMaterialLogic.addMaterial(host.top(), 10, 5);
		GameMaterialLogic.addMaterial(host.top(), 11, 2);
		RecycleItemActivity mountain = mountain(host);
		// no accessory is made of water and healing water
		((Spinner) host.find("targetTypeSpinnerId")).setSelection(3);
		choose(host, 0, material(10).getName());
		// Three taps after picking water raise it to four in the slot.
		host.tap("materialWisdomListViewId/0/3").tap("materialWisdomListViewId/0/3").tap("materialWisdomListViewId/0/3");
		choose(host, 1, material(11).getName());

		host.tap("createButtonId");
		assertEquals(mountain.getString(R.string.item_creation_failure), host.text("messageTextId"));
		// water: level 1 x 4, healing water: level 2 x 1, so (4 + 2) * 0.5 = 3 junk
		assertEquals(3, material(-10).getCount());
		// Water 5 - 4 = 1 and healing water 2 - 1 = 1 are left, so a failed mix still uses its
		// materials.
		assertEquals(1, material(10).getCount());
		assertEquals(1, material(11).getCount());
	}

	/** The last unit of a material used in a mix leaves its slot showing none held. */
	@Test
	public void usingUpAMaterialLeavesItsSlotAtNone() {
		Host host = town();
		// Three water and one healing water: the mix uses every unit held.
		potionMix(host, 3, 1);

		host.tap("createButtonId").tap("okButtonId").top(RecycleItemActivity.class);
		// Slot 1 is the healing water slot; its bracketed count reads (0) after the mix.
		assertEquals("(0)", host.text("materialWisdomListViewId/1/4"));
	}

	/** A mixed accessory (the pearl, level 8) is learnt as an accessory's recipe and kept. */
	@Test
	public void aMixedAccessoryIsLearntAndKept() {
		Host host = town();
		// The player is raised to the pearl's level 8 before the mix.
		V.gameEngine.getMainPlayer().setLevel(8);
		GameMaterialLogic.addMaterial(host.top(), -10, 10);
		for (int id = 50; id <= 53; id++) {
			GameMaterialLogic.addMaterial(host.top(), id, 1);
		}
		RecycleItemActivity mountain = mountain(host);
		((Spinner) host.find("targetTypeSpinnerId")).setSelection(3);
		((Spinner) host.find("materialSlotSpinnerId")).setSelection(3);
		choose(host, 0, material(-10).getName());
		// Nine more taps bring slot 0 to ten units, all of the -10 material held.
		for (int i = 1; i < 10; i++) {
			host.tap("materialWisdomListViewId/0/3");
		}
		for (int id = 50; id <= 53; id++) {
			// Materials 50 to 53 go into slots 1 to 4, one each.
			choose(host, id - 49, material(id).getName());
		}
		String pearl = EquipItemLibrary.getEquipItem(mountain, 6101, 0).getName();

		host.tap("createButtonId");
		assertEquals(mountain.getString(R.string.item_creation_success, pearl)
				+ mountain.getString(R.string.item_creation_new_wisdom, pearl), host.text("messageTextId"));
		assertTrue(GameItemLogic.hasItem(2, 6101));
	}

	/** An inventory item put into a mix is used up as a stored material is. */
	@Test
	public void anItemPutIntoAMixIsUsedUp() {
		Host host = town();
		// An item stack of two is held; picking material 10100 by name puts it into slot 0, and
		// making the mix leaves one in the stack.
		GameItemLogic.addItemToInventory(ItemLibrary.getItem(host.top(), 5000, 2));
		mountain(host);
		choose(host, 0, material(10100).getName());

		host.tap("createButtonId");
		assertEquals(1, GameItemLogic.findItemById(1, 5000).getRemaining());
	}

	/** A new game's material screen lists none of the last game's materials. */
	@Test
	public void aNewGameStartsWithoutTheLastGamesMaterials() {
		// Material is added in one new game; the second town call starts another, whose material
		// list must be empty.
		GameMaterialLogic.addMaterial(town().top(), 10, 5);
		Host host = town();
		mountain(host);
		host.tap("materialWisdomListViewId/0/0").top(MaterialActivity.class);
		assertEquals(0, ((AdapterView<?>) host.find("materialListViewId")).getCount());
	}

	@Test
	public void theMaterialScreenListsTheGatheredMaterialsByType() {
		Host host = town();
		GameMaterialLogic.addMaterial(host.top(), 10, 5);
		GameMaterialLogic.addMaterial(host.top(), 1000, 2);
		mountain(host);
		host.tap("materialWisdomListViewId/0/0").top(MaterialActivity.class);

		host.tap("normalMaterialButtonId");
		// The material list prefixes names and counts with two spaces; water appears under normal
		// materials, material 1000 only under monster materials.
		assertTrue(host.visibleTexts().contains("  " + material(10).getName()));
		assertTrue(host.visibleTexts().contains("  5"));
		assertFalse(host.visibleTexts().contains("  " + material(1000).getName()));
		host.tap("monsterMaterialButtonId");
		assertTrue(host.visibleTexts().contains("  " + material(1000).getName()));
		assertTrue(host.visibleTexts().contains("  2"));

		// Picking a material from the list returns to the mountain, where slots show names with
		// one leading space.
		host.tapText("  " + material(1000).getName()).top(RecycleItemActivity.class);
		assertTrue(host.visibleTexts().contains(" " + material(1000).getName()));
	}

	/** Read often enough at a high level, the wisdom board teaches every recipe, the beast spear's too. */
	@Test
	public void theWisdomBoardTeachesEveryRecipeInTime() {
		Host host = town();
		V.gameEngine.getMainPlayer().setLevel(25);
		// The board is read once for each recipe learnable at level 25, and the spear recipe with
		// item id 320 must be among those learnt.
		for (int i = ItemWisdomLibrary.getAllLearnableWisdom(25).size(); i > 0; i--) {
			CommunicationLibrary.getWisdomBoardMessageList(host.top());
		}
		assertTrue(GameWisdomLogic.getWisdomList().stream().anyMatch(wisdom -> wisdom.getItemId() == 320 && wisdom.getType() == IW.TYPE_WEAPON_SPEAR));
	}

	@Test
	public void theWisdomPanelFiltersByTypeAndAssignsARecipe() {
		Host host = town();
		// One item recipe and one equipment recipe are recorded, and water and healing water are
		// held.
		GameWisdomLogic.addNewWItemWisdom(ItemWisdomLibrary.getItemWisdom(1));
		GameWisdomLogic.addNewWItemWisdom(ItemWisdomLibrary.getEquipItemWisdom(1));
		GameMaterialLogic.addMaterial(host.top(), 10, 5);
		GameMaterialLogic.addMaterial(host.top(), 11, 2);
		RecycleItemActivity mountain = mountain(host);
		String potion = ItemLibrary.getItem(mountain, 1, 1).getName();
		String sword = EquipItemLibrary.getEquipItem(mountain, 1, 0).getName();

		// The weapon filter shows the sword recipe only; the item filter then lists the potion,
		// and tapping it assigns it and returns to the mix layout with water in a slot.
		host.tap("wisdomButtonId").tap("weaponWisdomButtonId");
		assertTrue(host.visibleTexts().contains(sword));
		assertFalse(host.visibleTexts().contains(potion));
		host.tap("itemWisdomButtonId").tapText(potion);
		assertTrue(host.find("recycleItemLayoutId").isShown());
		assertEquals(potion, host.text("assignedWisdomTextId"));
		assertTrue(host.visibleTexts().contains(" " + material(10).getName()));

		// Clearing empties the assigned recipe's label.
		host.tap("clearButtonId");
		assertEquals("", host.text("assignedWisdomTextId"));
	}

	/** The dungeon's menu page of the helper view opens the wisdom list; there a tap on a row shows the recipe. */
	@Test
	public void theWisdomListOpensFromTheDungeonMenuAndFiltersThroughItsToolbar() {
		Host host = town();
		GameWisdomLogic.addNewWItemWisdom(ItemWisdomLibrary.getItemWisdom(1));
		GameWisdomLogic.addNewWItemWisdom(ItemWisdomLibrary.getEquipItemWisdom(1));
		// In the dungeon, page 2 of the helper view is tapped twice to reach its menu page, whose
		// wisdom entry opens the list of both recipes.
		host.tap("dungeonButton").tap("helperViewContainerId/2").tap("helperViewContainerId/2");
		WisdomActivity wisdom = host.tap("helperViewContainerId/1/1/0/2").top(WisdomActivity.class);
		String potion = ItemLibrary.getItem(wisdom, 1, 1).getName();
		String sword = EquipItemLibrary.getEquipItem(wisdom, 1, 0).getName();
		assertTrue(host.visibleTexts().contains(potion));
		assertTrue(host.visibleTexts().contains(sword));

		// Toolbar entry 2 leaves only weapon recipes; tapping the sword shows its type as weapon.
		host.tap("listFilterToolbarId/2");
		assertTrue(host.visibleTexts().contains(sword));
		assertFalse(host.visibleTexts().contains(potion));

		host.tapText(sword);
		assertEquals(wisdom.getString(R.string.dialog_label_wisdom_type, wisdom.getString(R.string.item_wisdom_type_weapon)), host.text("wisdomTypeTextId"));
	}

	/** A new game in the town, with the elder's house open and the first visit there made. */
	private static Host town() {
		Host host = Host.newGame();
		// Flags 4 and 5 are set before the town redraws so its buttons reflect them.
		FlagLibrary.setFlag(4, true);
		FlagLibrary.setFlag(5, true);
		host.top(TownActivity.class).updateDisplay();
		return host;
	}

	private static IdentifyItemActivity elder(Host host) {
		// Messages shown on entering are read through first.
		return host.tap("elderHouseButton").readMessages().top(IdentifyItemActivity.class);
	}

	private static RecycleItemActivity mountain(Host host) {
		return host.tap("mountainButton").readMessages().top(RecycleItemActivity.class);
	}

	/** Holds water and healing water, goes to the mountain and sets a potion's mix: water x3, healing water x1. */
	private static RecycleItemActivity potionMix(Host host, int water, int healingWater) {
		GameMaterialLogic.addMaterial(host.top(), 10, water);
		GameMaterialLogic.addMaterial(host.top(), 11, healingWater);
		RecycleItemActivity mountain = mountain(host);
		choose(host, 0, material(10).getName());
		host.tap("materialWisdomListViewId/0/3").tap("materialWisdomListViewId/0/3");
		choose(host, 1, material(11).getName());
		return mountain;
	}

	private static EquipItem undefinedSword() {
		// Sword with id 1, marked unidentified before it joins the inventory.
		EquipItem sword = EquipItemLibrary.getEquipItem(RuntimeEnvironment.getApplication(), 1, 0);
		sword.setUndefined(true);
		GameItemLogic.addItemToInventory(sword);
		return sword;
	}

	private static Material material(int id) {
		return GameMaterialLogic.findMaterial(RuntimeEnvironment.getApplication(), id);
	}

	/** Taps material slot i's name, picks the material by name on the material screen. */
	private static void choose(Host host, int slot, String name) {
		// Column 0 of a slot row opens the material screen, whose entries carry two leading
		// spaces; picking one must return to the mountain.
		host.tap("materialWisdomListViewId/" + slot + "/0").tapText("  " + name).top(RecycleItemActivity.class);
	}
}
