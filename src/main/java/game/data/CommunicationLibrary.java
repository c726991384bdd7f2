/*
 * Builds the scripted dialogue sequences for story scenes, tutorials and event pop-ups, each
 * returned as a List of MessageItem. Every method is static and follows one pattern: create a new
 * MessageBuilder from the given Context, call add once per line, then return getMessageItemList.
 * Because each call makes its own builder, no message state is shared between methods or between
 * calls. The only outside state read is V.gameEngine (main player level, the good-end flag and the
 * overweight flag), GameWisdomLogic and the locale check. Only the wisdom-board method changes
 * game state, so the other methods can be called in any order and any number of times.
 */
package game.data;

import android.content.Context;

import game.activity.R;
import game.logic.GameWisdomLogic;
import game.message.MessageBuilder;
import game.message.MessageItem;
import game.model.item.Item;
import game.model.material.ItemWisdom;
import game.util.LanguageUtil;
import game.util.V;

import java.util.List;

/**
 * Holds only static factory methods and declares no fields, so nothing here carries over between
 * calls. Each method passes its lines to the builder in the order of its add calls. To move,
 * insert or drop a line, move or edit the call itself; the suffixes of the resource names do not
 * set the order. Most lines pass three leading int arguments and then a string resource id. A few
 * pass an already formatted String instead, and some use a three-argument add form.
 */
public class CommunicationLibrary {

  /**
   * Draws a random learnable wisdom for the main player's current level and, when one is returned,
   * records it through GameWisdomLogic.addNewWItemWisdom before any message is built. Every call
   * draws again, so calling this twice for one visit can record more than one wisdom. Use
   * getReadWisdomBoardAgainMessageList for repeat reads, since it reads no state. The result
   * always starts with one opening line, followed by either one line naming the new item or two
   * fallback lines, so it holds two or three items.
   */
  public static List<MessageItem> getWisdomBoardMessageList(final Context context) {
    ItemWisdom newWisdom = GameWisdomLogic.getRandomNewLearnableWisdom(V.gameEngine.getMainPlayerLevel());
    Item newWisdomItem = null;
    MessageBuilder mb = new MessageBuilder(context);
    // The null guard keeps getAssociatedItem from being called on a missing wisdom. The recording
    // call inside this block runs whenever a wisdom was drawn, even if the item lookup then
    // returns null.
    if (newWisdom != null) {
      newWisdomItem = newWisdom.getAssociatedItem(context);
      GameWisdomLogic.addNewWItemWisdom(newWisdom);
    }
    // Added unconditionally, so the list is never empty. It passes -1 in all three leading slots,
    // as the other text-only lines in this class do.
    mb.add(-1, -1, -1, R.string.read_wisdom_board_1);
    if (newWisdom != null && newWisdomItem != null) {
      // Context.getString formats the resource with the item name as its single format argument.
      // The builder therefore receives a finished String here, not a resource id.
      mb.add(-1, -1, -1, context.getString(R.string.read_wisdom_board_2, newWisdomItem.getName()));
    } else {
      // The first fallback line keeps all three leading slots at -1, matching the opening line.
      mb.add(-1, -1, -1, R.string.read_wisdom_board_no_new_wisdom_1);
      // Unlike the line above, this one passes phen_normal in the second slot, so the fallback
      // pair does not use the same arguments for both lines.
      mb.add(-1, R.drawable.phen_normal, -1, R.string.read_wisdom_board_no_new_wisdom_2);
    }
    return mb.getMessageItemList();
  }

  /**
   * Returns the same two fixed lines on every call and touches no game state. It is the call to
   * use when the board is read again without drawing or recording another wisdom.
   */
  public static List<MessageItem> getReadWisdomBoardAgainMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, -1, -1, R.string.read_wisdom_board_read_again_1);
    mb.add(-1, -1, -1, R.string.read_wisdom_board_read_again_2);
    return mb.getMessageItemList();
  }

  /**
   * Seven lines, each with battle_dungeon in the first slot. Only the opening line passes -1 in
   * the third slot; the other six pass guilde2. The second slot moves among phen_normal,
   * guilde_normal and guilde_aseri, and the text ids run guilde_help1_0 through guilde_help1_6 in
   * call order.
   */
  public static List<MessageItem> getFirstGuildeHelpMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.guilde_help1_0);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help1_1);
    mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help1_2);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_aseri, R.drawable.guilde2, R.string.guilde_help1_3);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help1_4);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help1_5);
    mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help1_6);
    return mb.getMessageItemList();
  }

  /**
   * Six lines with the same layout as the first guild help list: battle_dungeon first, -1 in the
   * third slot only on the opening phen_normal line, and guilde2 on the rest. The second slot uses
   * only phen_normal and guilde_normal. The text ids run guilde_help2_0 to guilde_help2_5.
   */
  public static List<MessageItem> getSecondGuildeHelpMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.guilde_help2_0);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help2_1);
    mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help2_2);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help2_3);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help2_4);
    mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help2_5);
    return mb.getMessageItemList();
  }

  /**
   * Two lines, both passing guilde2 in the third slot. This includes the opening phen_normal line,
   * which differs from the two help lists above, where the opening phen_normal line carries -1
   * there.
   */
  public static List<MessageItem> getFineForNowMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.guilde2, R.string.guilde_help_fine_for_now_1);
    mb.add(R.drawable.battle_dungeon, R.drawable.guilde_normal, R.drawable.guilde2, R.string.guilde_help_fine_for_now_2);
    return mb.getMessageItemList();
  }

  /**
   * Twenty-five lines, all with mountain111 first and -1 in the third slot. Only the second slot
   * changes, between phen_egao and phen_normal. Resource m1_10a is placed between m1_10 and m1_11
   * by call order, giving m1_0 through m1_23 plus that extra id.
   */
  public static List<MessageItem> getFirstMountainMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m1_0);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_1);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m1_2);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m1_3);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_4);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_5);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m1_6);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_7);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_8);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_9);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m1_10);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_10a);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_11);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_12);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_13);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_14);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_15);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_16);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_17);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_18);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_19);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_20);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_21);
    mb.add(R.drawable.mountain111, R.drawable.phen_normal, -1, R.string.m1_22);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m1_23);
    return mb.getMessageItemList();
  }

  /**
   * Two fixed lines, m2_0 and m2_1, both with mountain111 first, phen_egao second and -1 third. No
   * game state is read.
   */
  public static List<MessageItem> getSecondMountainMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m2_0);
    mb.add(R.drawable.mountain111, R.drawable.phen_egao, -1, R.string.m2_1);
    return mb.getMessageItemList();
  }

  /**
   * Twenty-one lines, beta1_0 through beta1_20, all with black in the first slot and -1 in the
   * third. The second slot alternates between phen_egao and phen_normal, except beta1_13, which
   * passes -1 there too. Its leading arguments then match the -1 pattern used for text-only lines
   * elsewhere.
   */
  public static List<MessageItem> getBetaReleaseMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.beta1_0);
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.beta1_1);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_2);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_3);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_4);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_5);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_6);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_7);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_8);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_9);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_10);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_11);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_12);
    mb.add(R.drawable.black, -1, -1, R.string.beta1_13);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_14);
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.beta1_15);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_16);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_17);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_18);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.beta1_19);
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.beta1_20);
    return mb.getMessageItemList();
  }
  /**
   * Reads V.gameEngine.hasReachedGoodEnd once to pick the opening line, and adds the same eighteen
   * lines afterwards either way. Both branches therefore return nineteen items, and only the first
   * item's text differs. As in the beta list, one line (end_bonus_8) passes -1 in the second slot
   * while the others pass phen_egao or phen_normal.
   */
  public static List<MessageItem> getEndOfGameBonusMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    // The flag is read at call time. A list built before the ending is reached keeps the end_2
    // opening even if the flag later changes.
    if (V.gameEngine.hasReachedGoodEnd()) {
      mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.end_1_bonus_0);
    } else {
      mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.end_2_bonus_0);
    }
    // From here on the lines are unconditional, so any edit below applies to both endings.
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.end_bonus_1);
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.end_bonus_2);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_3);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_4);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_5);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_6);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_7);
    mb.add(R.drawable.black, -1, -1, R.string.end_bonus_8);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_9);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_10);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_11);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_12);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_13);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_14);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_15);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_16);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.end_bonus_17);
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.end_bonus_18);
    return mb.getMessageItemList();
  }
  /**
   * The caller supplies gameBonus, and it is only placed into the first line's text. For example,
   * gameBonus 3 is boxed to an Integer and fills the format placeholder of bonus_element1_0 with
   * 3. The remaining seven lines are fixed resource ids, the last one using phen_oioi in the
   * second slot, for eight items in all. No range check is made, so zero or negative values are
   * formatted as given.
   */
  public static List<MessageItem> getBonusElementExplanationMessageList(final Context context, final int gameBonus) {
    MessageBuilder mb = new MessageBuilder(context);
    // Because the text is formatted before the call, this line uses the add form that takes a
    // String, while the following lines pass resource ids.
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, context.getString(R.string.bonus_element1_0, new Integer(gameBonus)));
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.bonus_element1_1);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.bonus_element1_2);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.bonus_element1_3);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.bonus_element1_4);
    mb.add(R.drawable.black, R.drawable.phen_normal, -1, R.string.bonus_element1_5);
    mb.add(R.drawable.black, R.drawable.phen_egao, -1, R.string.bonus_element1_6);
    mb.add(R.drawable.black, R.drawable.phen_oioi, -1, R.string.bonus_element1_7);
    return mb.getMessageItemList();
  }

  /**
   * Twenty-four lines, all with -1 in the first and third slots, so only the second slot varies
   * (phen_egao, phen_normal or phen_oioi). The ids come from two series: town_tut01 to town_tut09
   * with town_tut07a, then town_tut1 to town_tut11 with town_tut9_0 to town_tut9_2. Their sequence
   * comes only from call order.
   */
  public static List<MessageItem> getTownTutorialMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.town_tut01);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut02);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut03);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut04);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut05);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut06);
    mb.add(-1, R.drawable.phen_oioi, -1, R.string.town_tut07);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut07a);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut08);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut09);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.town_tut1);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut2);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut3);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut4);
    mb.add(-1, R.drawable.phen_oioi, -1, R.string.town_tut5);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut6);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut7);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.town_tut8);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.town_tut9);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut9_0);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut9_1);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut9_2);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.town_tut10);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.town_tut11);
    return mb.getMessageItemList();
  }

  /**
   * Forty-seven lines, all with -1 in the first and third slots. Five of them (dungeon_tut2, 11,
   * 16, 19 and 30a) also pass -1 in the second slot. Most others pass phen_normal or phen_egao
   * there, but eight pass other drawables: panel_exit, slime, trap_panel, bomb, recovery_panel,
   * recover, warp_panel2 and icon_cat_glove. These sit next to the text ids they go with, so keep
   * each such pair together when reordering.
   */
  public static List<MessageItem> getDungeonTutorialMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut1);
    mb.add(-1, -1, -1, R.string.dungeon_tut2);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut3);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut4);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut4a);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut4b);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut4c);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut5);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut6);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut7);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut8);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut9);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut10);
    mb.add(-1, -1, -1, R.string.dungeon_tut11);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut12);
    mb.add(-1, R.drawable.panel_exit, -1, R.string.dungeon_tut13);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut14);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut15);
    mb.add(-1, -1, -1, R.string.dungeon_tut16);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut17);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut18);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut18a);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut18b);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.dungeon_tut18c);
    mb.add(-1, -1, -1, R.string.dungeon_tut19);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut20);
    mb.add(-1, R.drawable.slime, -1, R.string.dungeon_tut21);
    mb.add(-1, R.drawable.trap_panel, -1, R.string.dungeon_tut22);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut23);
    mb.add(-1, R.drawable.bomb, -1, R.string.dungeon_tut24);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.dungeon_tut25);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut26);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut27);
    mb.add(-1, R.drawable.recovery_panel, -1, R.string.dungeon_tut28);
    mb.add(-1, R.drawable.recover, -1, R.string.dungeon_tut29);
    mb.add(-1, R.drawable.warp_panel2, -1, R.string.dungeon_tut30);
    mb.add(-1, -1, -1, R.string.dungeon_tut30a);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut30b);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut30c);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut30d);
    mb.add(-1, R.drawable.icon_cat_glove, -1, R.string.dungeon_tut30e);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut30f);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.dungeon_tut31);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut31a);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut31b);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut31c);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.dungeon_tut31d);
    return mb.getMessageItemList();
  }

  /**
   * Sixteen fixed lines, return_user_0995_tut1 through tut16, all with -1 in the first and third
   * slots. They open and close with phen_egao and use phen_normal in between. No game state or
   * locale is read.
   */
  public static List<MessageItem> getReturnUserTutorialForV0995MessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.return_user_0995_tut1);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut2);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut3);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut4);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut5);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut6);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut7);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut8);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut9);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut10);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut11);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut12);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut13);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut14);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0995_tut15);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.return_user_0995_tut16);
    return mb.getMessageItemList();
  }

  /**
   * Returns thirteen lines when LanguageUtil.isJapaneseLocale reports true for the given Context,
   * and twelve otherwise. The only difference is return_user_0996_tut11a, inserted between tut11
   * and tut12. Callers that count or index items must allow for either length.
   */
  public static List<MessageItem> getReturnUserTutorialForV0996MessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.return_user_0996_tut1);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut2);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut3);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut4);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.return_user_0996_tut5);
    mb.add(-1, R.drawable.phen_oioi, -1, R.string.return_user_0996_tut6);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut7);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut8);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut9);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut10);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut11);
    // The locale is checked for the Context passed in on each call, so the same method can give
    // different lengths for different Contexts.
    if (LanguageUtil.isJapaneseLocale(context)) {
      mb.add(-1, R.drawable.phen_egao, -1, R.string.return_user_0996_tut11a);
    }
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0996_tut12);
    return mb.getMessageItemList();
  }

  /**
   * Twelve fixed lines, return_user_0997_tut1 through tut12. phen_egao appears on the first and
   * the tenth line, and phen_normal on all others. The first and third slots are -1 throughout.
   */
  public static List<MessageItem> getReturnUserTutorialForV0997MessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.return_user_0997_tut1);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut2);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut3);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut4);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut5);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut6);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut7);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut8);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut9);
    mb.add(-1, R.drawable.phen_egao, -1, R.string.return_user_0997_tut10);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut11);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_0997_tut12);
    return mb.getMessageItemList();
  }

  /**
   * Twenty-five lines, every one with -1, phen_normal, -1. Only the text ids differ, so the order
   * of the calls below is the only thing that sets the order of the tutorial text.
   */
  public static List<MessageItem> getReturnUserTutorialMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut1);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut2);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut3);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut4);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut5);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut6);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut7);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut8);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut9);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut10);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut11);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut12);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut13);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut14);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut16);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut17);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut18);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut19);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut20);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut21);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut22);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut23);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut24);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut25);
    mb.add(-1, R.drawable.phen_normal, -1, R.string.return_user_tut26);
    return mb.getMessageItemList();
  }

  /**
   * Uses the three-argument add form: two -1 values and a String formatted with itemName. It
   * returns one line, or two when V.gameEngine.isOverWeight is true at the time of the call. The
   * itemName is passed straight to getString as a format argument without any check.
   */
  public static List<MessageItem> getBreakableHoleItemMessageList(final Context context, final String itemName) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, -1, context.getString(R.string.breakable_hole_message_found_item, itemName));
    // The weight state is read after the item line is built. If the carried item was already
    // counted, the warning reflects that weight, but this method does not add the item itself.
    if (V.gameEngine.isOverWeight()) {
      mb.add(-1, -1, context.getString(R.string.ow1_0));
    }
    return mb.getMessageItemList();
  }

  /**
   * Builds a two-line opening (tr1_0 and tr1_1 formatted with treasureName) with the
   * three-argument add form, then appends the shared overweight line when isOverWeight is true, so
   * it holds two or three items.
   */
  public static List<MessageItem> getTreasureBoxMessageList(final Context context, final String treasureName) {
    MessageBuilder mb = new MessageBuilder(context);
    // tr1_0 is fetched with getString and passed as a String even though it takes no format
    // argument. This keeps all lines in this method on the same add form.
    mb.add(-1, -1, context.getString(R.string.tr1_0));
    mb.add(-1, -1, context.getString(R.string.tr1_1, treasureName));
    // Same check and same ow1_0 text as in the breakable-hole list. Changing that resource changes
    // the warning here, there and in the standalone overweight list.
    if (V.gameEngine.isOverWeight()) {
      mb.add(-1, -1, context.getString(R.string.ow1_0));
    }
    return mb.getMessageItemList();
  }

  /**
   * Returns only the one ow1_0 line that the two methods above append conditionally. It lets a
   * caller show the warning on its own without reading the weight state itself.
   */
  public static List<MessageItem> getOverWeightMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(-1, -1, context.getString(R.string.ow1_0));
    return mb.getMessageItemList();
  }

  /**
   * Seven lines, all with church111 first and sister3 in the third slot. The second slot switches
   * between sister_egao, sister_nikkori, sister_aryama and the phen_normal or phen_egao drawables.
   * The text ids run c1_0 through c1_6.
   */
  public static List<MessageItem> getChurchMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.church111, R.drawable.sister_egao, R.drawable.sister3, R.string.c1_0);
    mb.add(R.drawable.church111, R.drawable.phen_normal, R.drawable.sister3, R.string.c1_1);
    mb.add(R.drawable.church111, R.drawable.sister_nikkori, R.drawable.sister3, R.string.c1_2);
    mb.add(R.drawable.church111, R.drawable.phen_egao, R.drawable.sister3, R.string.c1_3);
    mb.add(R.drawable.church111, R.drawable.sister_aryama, R.drawable.sister3, R.string.c1_4);
    mb.add(R.drawable.church111, R.drawable.sister_egao, R.drawable.sister3, R.string.c1_5);
    mb.add(R.drawable.church111, R.drawable.phen_normal, R.drawable.sister3, R.string.c1_6);
    return mb.getMessageItemList();
  }

  /**
   * Four lines, all with room_asa first and -1 third. The second slot moves through phen_normal,
   * phen_oioi, phen_normal and phen_egao, and the text ids run home3_0 to home3_3. The method
   * itself checks no HP; the caller decides when this list applies.
   */
  public static List<MessageItem> getSleepAtFullHPMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.home3_0);
    mb.add(R.drawable.room_asa, R.drawable.phen_oioi, -1, R.string.home3_1);
    mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.home3_2);
    mb.add(R.drawable.room_asa, R.drawable.phen_egao, -1, R.string.home3_3);
    return mb.getMessageItemList();
  }

  /**
   * Seven lines whose first slot steps through room_asa, room_yuugata, three times room_yoru, then
   * black, and back to room_asa. The black line (home1_5) also passes -1 in the second slot.
   * Moving a line changes which first-slot drawable it is paired with only if the call's arguments
   * are moved with it.
   */
  public static List<MessageItem> getSleepAtHomeMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.home1_0);
    mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, -1, R.string.home1_1);
    mb.add(R.drawable.room_yoru, R.drawable.phen_egao, -1, R.string.home1_2);
    mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.home1_3);
    mb.add(R.drawable.room_yoru, R.drawable.phen_egao, -1, R.string.home1_4);
    mb.add(R.drawable.black, -1, -1, R.string.home1_5);
    mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.home1_6);
    return mb.getMessageItemList();
  }

  /**
   * Two fixed lines, home2_0 and home2_1, both room_asa, phen_normal, -1. No state is read.
   */
  public static List<MessageItem> getExitFromHomeMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.home2_0);
    mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.home2_1);
    return mb.getMessageItemList();
  }

  /**
   * Eleven lines, all with shop111 first and shopg third. The second slot is shopg_normal except
   * phen_normal on shop1_1 and phen_egao on the closing shop1_5. The sub-ids shop1_2_1 to
   * shop1_2_5 are placed between shop1_2 and shop1_3 by call order.
   */
  public static List<MessageItem> getFirstShopMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_0);
    mb.add(R.drawable.shop111, R.drawable.phen_normal, R.drawable.shopg, R.string.shop1_1);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_2);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_2_1);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_2_2);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_2_3);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_2_4);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_2_5);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_3);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop1_4);
    mb.add(R.drawable.shop111, R.drawable.phen_egao, R.drawable.shopg, R.string.shop1_5);
    return mb.getMessageItemList();
  }

  /**
   * Four lines with shop111 and shopg. The second slot alternates between shopg_normal and
   * phen_egao, starting with shopg_normal, and the text ids run shop2_0 to shop2_3.
   */
  public static List<MessageItem> getSecondShopMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop2_0);
    mb.add(R.drawable.shop111, R.drawable.phen_egao, R.drawable.shopg, R.string.shop2_1);
    mb.add(R.drawable.shop111, R.drawable.shopg_normal, R.drawable.shopg, R.string.shop2_2);
    mb.add(R.drawable.shop111, R.drawable.phen_egao, R.drawable.shopg, R.string.shop2_3);
    return mb.getMessageItemList();
  }

  /**
   * Forty lines, all with opening_guild first and thg third. The ids are train1_0 through
   * train1_38, plus train1_30a placed after train1_30. The second slot cycles through the thg_*
   * and phen_* drawables. Only train1_23 passes -1 there.
   */
  public static List<MessageItem> getFirstTrainingHallMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_0);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train1_1);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_2);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_3);
    mb.add(R.drawable.opening_guild, R.drawable.phen_egao, R.drawable.thg, R.string.train1_4);
    mb.add(R.drawable.opening_guild, R.drawable.thg_akireru, R.drawable.thg, R.string.train1_5);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_6);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_7);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_8);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_9);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_10);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_11);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_12);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_13);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_14);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_15);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_16);
    mb.add(R.drawable.opening_guild, R.drawable.thg_aseri, R.drawable.thg, R.string.train1_17);
    mb.add(R.drawable.opening_guild, R.drawable.phen_zzz, R.drawable.thg, R.string.train1_18);
    mb.add(R.drawable.opening_guild, R.drawable.thg_kougi, R.drawable.thg, R.string.train1_19);
    mb.add(R.drawable.opening_guild, R.drawable.phen_zzz, R.drawable.thg, R.string.train1_20);
    mb.add(R.drawable.opening_guild, R.drawable.thg_kougi, R.drawable.thg, R.string.train1_21);
    mb.add(R.drawable.opening_guild, R.drawable.phen_zzz, R.drawable.thg, R.string.train1_22);
    mb.add(R.drawable.opening_guild, -1, R.drawable.thg, R.string.train1_23);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train1_24);
    mb.add(R.drawable.opening_guild, R.drawable.thg_kougi, R.drawable.thg, R.string.train1_25);
    mb.add(R.drawable.opening_guild, R.drawable.thg_nikkori, R.drawable.thg, R.string.train1_26);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train1_27);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_28);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_29);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_30);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_30a);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_31);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_32);
    mb.add(R.drawable.opening_guild, R.drawable.phen_zzz, R.drawable.thg, R.string.train1_33);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train1_34);
    mb.add(R.drawable.opening_guild, R.drawable.thg_akireru, R.drawable.thg, R.string.train1_35);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train1_36);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train1_37);
    mb.add(R.drawable.opening_guild, R.drawable.thg_akireru, R.drawable.thg, R.string.train1_38);
    return mb.getMessageItemList();
  }

  /**
   * Eight lines with opening_guild and thg, text ids train2_0 to train2_7. As in the first
   * training list, one line (train2_4) passes -1 in the second slot.
   */
  public static List<MessageItem> getSecondTrainingHallMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train2_0);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train2_1);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train2_2);
    mb.add(R.drawable.opening_guild, R.drawable.phen_egao, R.drawable.thg, R.string.train2_3);
    mb.add(R.drawable.opening_guild, -1, R.drawable.thg, R.string.train2_4);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train2_5);
    mb.add(R.drawable.opening_guild, R.drawable.thg_akireru, R.drawable.thg, R.string.train2_6);
    mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.thg, R.string.train2_7);
    return mb.getMessageItemList();
  }

  /**
   * Returns a single line, train_sp0, with the same first and third slots as the training hall
   * lists and thg_egao in the second slot.
   */
  public static List<MessageItem> getLevelUpTrainingHallMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.opening_guild, R.drawable.thg_egao, R.drawable.thg, R.string.train_sp0);
    return mb.getMessageItemList();
  }

  /**
   * Twenty-seven lines, school1_0 through school1_26, all with school first and schg third. The
   * second slot moves among the schg_* drawables and phen_normal, phen_egao and phen_oioi. No line
   * here passes -1.
   */
  public static List<MessageItem> getFirstSchoolMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_0);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_1);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_2);
    mb.add(R.drawable.school, R.drawable.schg_wink, R.drawable.schg, R.string.school1_3);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_4);
    mb.add(R.drawable.school, R.drawable.schg_nikkori, R.drawable.schg, R.string.school1_5);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_6);
    mb.add(R.drawable.school, R.drawable.phen_egao, R.drawable.schg, R.string.school1_7);
    mb.add(R.drawable.school, R.drawable.schg_nikkori, R.drawable.schg, R.string.school1_8);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_9);
    mb.add(R.drawable.school, R.drawable.schg_wink, R.drawable.schg, R.string.school1_10);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_11);
    mb.add(R.drawable.school, R.drawable.phen_oioi, R.drawable.schg, R.string.school1_12);
    mb.add(R.drawable.school, R.drawable.schg_aseri, R.drawable.schg, R.string.school1_13);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_14);
    mb.add(R.drawable.school, R.drawable.schg_aseri, R.drawable.schg, R.string.school1_15);
    mb.add(R.drawable.school, R.drawable.schg_aseri, R.drawable.schg, R.string.school1_16);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_17);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_18);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_19);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_20);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_21);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school1_22);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_23);
    mb.add(R.drawable.school, R.drawable.schg_wink, R.drawable.schg, R.string.school1_24);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_25);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school1_26);
    return mb.getMessageItemList();
  }

  /**
   * Eight lines, school2_0 to school2_7, with the same first and third slots as the first school
   * list. The second slot alternates between schg_* and phen_* drawables.
   */
  public static List<MessageItem> getSecondSchoolMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school2_0);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school2_1);
    mb.add(R.drawable.school, R.drawable.phen_normal, R.drawable.schg, R.string.school2_2);
    mb.add(R.drawable.school, R.drawable.schg_wink, R.drawable.schg, R.string.school2_3);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school2_4);
    mb.add(R.drawable.school, R.drawable.phen_egao, R.drawable.schg, R.string.school2_5);
    mb.add(R.drawable.school, R.drawable.schg_normal, R.drawable.schg, R.string.school2_6);
    mb.add(R.drawable.school, R.drawable.phen_egao, R.drawable.schg, R.string.school2_7);
    return mb.getMessageItemList();
  }

  /**
   * Returns a single line, school_sp0, using school, schg_nikkori and schg.
   */
  public static List<MessageItem> getLevelUpSchoolMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.school, R.drawable.schg_nikkori, R.drawable.schg, R.string.school_sp0);
    return mb.getMessageItemList();
  }

  /**
   * Three lines, g1_0 to g1_2, each passing guild111, clerk_egao and clerk. Only the text id
   * changes.
   */
  public static List<MessageItem> getFirstGuildMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g1_0);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g1_1);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g1_2);
    return mb.getMessageItemList();
  }

  /**
   * Nine lines, g2_0 to g2_8, with guild111 first and clerk third. The second slot is clerk_egao,
   * except phen_egao on g2_1 and phen_normal on g2_3 and g2_6.
   */
  public static List<MessageItem> getSecondGuildMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g2_0);
    mb.add(R.drawable.guild111, R.drawable.phen_egao, R.drawable.clerk, R.string.g2_1);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g2_2);
    mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.clerk, R.string.g2_3);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g2_4);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g2_5);
    mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.clerk, R.string.g2_6);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g2_7);
    mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.g2_8);
    return mb.getMessageItemList();
  }

  /**
   * Forty-one lines, eld1_0 through eld1_40, all with elder_room first. The opening line passes -1
   * in the third slot, and eld1_21 passes -1 in both the second and third slots. Every other line
   * passes elder in the third slot and either elder_normal or a phen_* drawable in the second.
   */
  public static List<MessageItem> getFirstElderMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.elder_room, R.drawable.phen_egao, -1, R.string.eld1_0);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_1);
    mb.add(R.drawable.elder_room, R.drawable.phen_egao, R.drawable.elder, R.string.eld1_2);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_3);
    mb.add(R.drawable.elder_room, R.drawable.phen_ikari, R.drawable.elder, R.string.eld1_4);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_5);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_6);
    mb.add(R.drawable.elder_room, R.drawable.phen_egao, R.drawable.elder, R.string.eld1_7);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_8);
    mb.add(R.drawable.elder_room, R.drawable.phen_oioi, R.drawable.elder, R.string.eld1_9);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_10);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_11);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_12);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_13);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_14);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_15);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_16);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_17);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_18);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_19);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_20);
    mb.add(R.drawable.elder_room, -1, -1, R.string.eld1_21);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_22);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_23);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_24);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_25);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_26);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_27);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_28);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_29);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_30);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_31);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_32);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_33);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_34);
    mb.add(R.drawable.elder_room, R.drawable.phen_egao, R.drawable.elder, R.string.eld1_35);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_36);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_37);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_38);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld1_39);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld1_40);
    return mb.getMessageItemList();
  }

  /**
   * Five lines, eld2_0 to eld2_4. These are also the first five lines of the variant below, with
   * the opening line again passing -1 in the third slot.
   */
  public static List<MessageItem> getSecondElderMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.elder_room, R.drawable.phen_egao, -1, R.string.eld2_0);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_1);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_2);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_3);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld2_4);
    return mb.getMessageItemList();
  }

  /**
   * Repeats the five calls of getSecondElderMessageList word for word and then adds eld2_5 through
   * eld2_8, for nine lines in all. The shared lines are written out twice rather than reused, so
   * an edit to those five calls has to be made in both methods to keep the two lists matching.
   */
  public static List<MessageItem> getSecondElderWithNoUndefinedItemMessageList(final Context context) {
    MessageBuilder mb = new MessageBuilder(context);
    mb.add(R.drawable.elder_room, R.drawable.phen_egao, -1, R.string.eld2_0);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_1);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_2);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_3);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld2_4);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld2_5);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_6);
    mb.add(R.drawable.elder_room, R.drawable.phen_normal, R.drawable.elder, R.string.eld2_7);
    mb.add(R.drawable.elder_room, R.drawable.elder_normal, R.drawable.elder, R.string.eld2_8);
    return mb.getMessageItemList();
  }
}
