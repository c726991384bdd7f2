/*
 * Every public static method here builds one fixed scene sequence. It creates a fresh
 * MessageBuilder from the caller's Context, makes a hard-coded run of add calls that each pair
 * drawable resource ids with one string resource id, and returns the builder's
 * getMessageItemList() result. Nothing is stored between calls, so the methods can be called in
 * any order and each call builds its items anew. Two scenes branch on a boolean; their
 * Context-only overloads take it from V.gameEngine.hasReachedGoodEnd(), while the two-argument
 * overloads read only their parameters. Three calls also pass a fifth argument, an R.raw id.
 */
package game.data;

import android.content.Context;

import game.activity.R;
import game.message.MessageBuilder;
import game.message.MessageItem;
import game.util.V;

import java.util.List;

/**
 * The class has no fields and declares no constructor, so every method works only from its
 * arguments and R constants. The one outside read is the hasReachedGoodEnd() call in the two
 * Context-only overloads.
 */
public class EventLibrary {

    /**
     * Opening
     */
    public static List<MessageItem> getOpeningMessageList(Context context) {
        // A new builder on each call means two invocations never add to the same builder. The
        // Context goes only to this constructor, so whatever the builder needs from it is handled
        // inside MessageBuilder.
        MessageBuilder mb = new MessageBuilder(context);

        // This is the only five-argument call in this method: R.raw.music_opening goes with the
        // first entry, and both drawable slots after the background take -1 instead of a drawable
        // id.
        mb.add(R.drawable.black, -1, -1, R.string.o1_0, R.raw.music_opening);

        // From here to the end, every entry keeps R.drawable.opening_guild as background and
        // R.drawable.guilde2 in the third slot, so only the second drawable and the string change.
        // The method makes 25 add calls in all, for o1_0 through o1_24.
        mb.add(R.drawable.opening_guild, R.drawable.guilde_normal, R.drawable.guilde2, R.string.o1_1);
        mb.add(R.drawable.opening_guild, R.drawable.phen_egao, R.drawable.guilde2, R.string.o1_2);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_aseri, R.drawable.guilde2, R.string.o1_3);
        mb.add(R.drawable.opening_guild, R.drawable.phen_egao, R.drawable.guilde2, R.string.o1_4);

        mb.add(R.drawable.opening_guild, R.drawable.guilde_aseri, R.drawable.guilde2, R.string.o1_5);
        mb.add(R.drawable.opening_guild, R.drawable.phen_ikari, R.drawable.guilde2, R.string.o1_6);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_gomakashi, R.drawable.guilde2, R.string.o1_7);

        mb.add(R.drawable.opening_guild, R.drawable.guilde_serious, R.drawable.guilde2, R.string.o1_8);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_serious, R.drawable.guilde2, R.string.o1_9);
        mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.guilde2, R.string.o1_10);

        mb.add(R.drawable.opening_guild, R.drawable.guilde_tokuige, R.drawable.guilde2, R.string.o1_11);
        mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.guilde2, R.string.o1_12);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_gomakashi, R.drawable.guilde2, R.string.o1_13);

        mb.add(R.drawable.opening_guild, R.drawable.phen_oioi, R.drawable.guilde2, R.string.o1_14);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_gomakashi, R.drawable.guilde2, R.string.o1_15);
        mb.add(R.drawable.opening_guild, R.drawable.phen_egao, R.drawable.guilde2, R.string.o1_16);

        mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.guilde2, R.string.o1_17);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.o1_18);


        mb.add(R.drawable.opening_guild, R.drawable.phen_oioi, R.drawable.guilde2, R.string.o1_19);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_aseri, R.drawable.guilde2, R.string.o1_20);
        mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.guilde2, R.string.o1_21);

        mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.guilde2, R.string.o1_22);
        mb.add(R.drawable.opening_guild, R.drawable.guilde_serious, R.drawable.guilde2, R.string.o1_23);
        mb.add(R.drawable.opening_guild, R.drawable.phen_normal, R.drawable.guilde2, R.string.o1_24);

        // The builder is a local variable, so this method keeps no reference to it or to the list
        // once it returns.
        return mb.getMessageItemList();
    }

    /**
     * First_event
     */
    public static List<MessageItem> getFirstEventMessageList(Context context) {
        // The pattern matches the opening: a local builder, fixed calls and one return. Here no
        // call passes a fifth argument, and the third slot is -1 in all 14 calls.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.mud_floor111, R.drawable.phen_oioi, -1, R.string.e1_0);
        mb.add(R.drawable.mud_floor111, R.drawable.phen_oioi, -1, R.string.e1_1);
        // The strings e1_a1 and e1_b1 are placed between e1_1 and e1_2. The position of the calls,
        // not the resource names, decides what the builder receives next, so renaming strings
        // alone would not move them.
        mb.add(R.drawable.mud_floor111, R.drawable.phen_oioi, -1, R.string.e1_a1);
        mb.add(R.drawable.mud_floor111, R.drawable.phen_oioi, -1, R.string.e1_b1);
        mb.add(R.drawable.mud_floor111, R.drawable.phen_muxtu, -1, R.string.e1_2);
        mb.add(R.drawable.mud_floor111, R.drawable.phen_muxtu, -1, R.string.e1_3);
        mb.add(R.drawable.mud_floor111, R.drawable.phen_egao, -1, R.string.e1_4);
        mb.add(R.drawable.mud_floor111, R.drawable.phen_normal, -1, R.string.e1_5);
        mb.add(R.drawable.mud_floor111, R.drawable.phen_oioi, -1, R.string.e1_6);

        // After nine calls on R.drawable.mud_floor111, the background switches to
        // R.drawable.room_yuugata for the next three.
        mb.add(R.drawable.room_yuugata, R.drawable.phen_egao, -1, R.string.e1_7);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_egao, -1, R.string.e1_8);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_egao, -1, R.string.e1_9);
        // The last two calls use R.drawable.black as background but still pass a second drawable,
        // R.drawable.phen_zzz.
        mb.add(R.drawable.black, R.drawable.phen_zzz, -1, R.string.e1_10);
        mb.add(R.drawable.black, R.drawable.phen_zzz, -1, R.string.e1_11);

        return mb.getMessageItemList();
    }

    /**
     * First_Event アニメ後
     */
    public static List<MessageItem> getFirstEventAfterAnimationMessageList(Context context){
        // There are 71 add calls here: e1_17 to e1_85, plus e1_53a after e1_53 and e1_55a after
        // e1_55. This is one of the longer lists in the class.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e1_17);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e1_18);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e1_19);
        // This is the first entry here with -1 for both drawables after the background. e1_23,
        // e1_24, e1_54 and e1_57 pass the same pair.
        mb.add(R.drawable.black,-1,-1,R.string.e1_20);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e1_21);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e1_22);
        mb.add(R.drawable.black,-1,-1,R.string.e1_23);
        mb.add(R.drawable.black,-1,-1,R.string.e1_24);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e1_25);

        // R.drawable.release_light2 enters the third slot here and stays for five calls, e1_26 to
        // e1_30. On the next call the background moves from black to R.drawable.room_yoru.
        mb.add(R.drawable.black,-1,R.drawable.release_light2,R.string.e1_26);
        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,R.drawable.release_light2,R.string.e1_27);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,R.drawable.release_light2,R.string.e1_28);
        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,R.drawable.release_light2,R.string.e1_29);

        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,R.drawable.release_light2,R.string.e1_30);
        // From e1_31 the third slot goes back to -1. It is set again only when the guild111
        // background begins with R.drawable.clerk.
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_31);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_32);

        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e1_33);
        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e1_34);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_35);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_36);

        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e1_37);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_38);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_39);

        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_40);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_41);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_42);

        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_43);
        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e1_44);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e1_45);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e1_46);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e1_47);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e1_48);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e1_49);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e1_50);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e1_51);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e1_52);
        // The background changes three times in a row here: black for e1_53, R.drawable.room_asa
        // for e1_53a, then black again for e1_54, before the guild111 run starts.
        mb.add(R.drawable.black, R.drawable.phen_zzz, -1, R.string.e1_53);
        mb.add(R.drawable.room_asa, R.drawable.phen_egao, -1, R.string.e1_53a);
        mb.add(R.drawable.black, -1, -1, R.string.e1_54);
        // R.drawable.clerk fills the third slot for the first three guild111 entries. e1_57 and
        // e1_58 then pass -1 there, and R.drawable.guilde2 takes over from e1_59.
        mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.e1_55);
        mb.add(R.drawable.guild111, R.drawable.phen_egao, R.drawable.clerk, R.string.e1_55a);
        mb.add(R.drawable.guild111, R.drawable.clerk_egao, R.drawable.clerk, R.string.e1_56);
        mb.add(R.drawable.guild111, -1, -1, R.string.e1_57);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, -1, R.string.e1_58);
        // Twenty-five calls, e1_59 to e1_83, keep R.drawable.guilde2 in the third slot. The second
        // slot moves between the guilde_ and phen_ drawables.
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_59);
        mb.add(R.drawable.guild111, R.drawable.phen_oioi, R.drawable.guilde2, R.string.e1_60);
        mb.add(R.drawable.guild111, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.e1_61);
        mb.add(R.drawable.guild111, R.drawable.phen_egao, R.drawable.guilde2, R.string.e1_62);
        mb.add(R.drawable.guild111, R.drawable.guilde_nikkori, R.drawable.guilde2, R.string.e1_63);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.guilde2, R.string.e1_64);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.guilde2, R.string.e1_65);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_66);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_67);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_68);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.guilde2, R.string.e1_69);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_70);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.guilde2, R.string.e1_71);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_72);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.guilde2, R.string.e1_73);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_74);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_75);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_76);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_77);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.guilde2, R.string.e1_78);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_79);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_80);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_81);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.guilde2, R.string.e1_82);
        mb.add(R.drawable.guild111, R.drawable.guilde_normal, R.drawable.guilde2, R.string.e1_83);
        // The last two entries, e1_84 and e1_85, drop the third drawable again and leave only
        // R.drawable.phen_normal beside the background.
        mb.add(R.drawable.guild111, R.drawable.phen_normal, -1, R.string.e1_84);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, -1, R.string.e1_85);

        return mb.getMessageItemList();
    }

    /**
     * second_event
     */
    public static List<MessageItem> getSecondEventMessageList(Context context) {
        // Eight calls, all on R.drawable.fire_dungeon with -1 in the third slot. Only the second
        // drawable changes from entry to entry.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.fire_dungeon, R.drawable.phen_normal, -1, R.string.e2_0);
        mb.add(R.drawable.fire_dungeon, R.drawable.phen_ikari, -1, R.string.e2_1);
        mb.add(R.drawable.fire_dungeon, R.drawable.phen_muxtu, -1, R.string.e2_2);
        mb.add(R.drawable.fire_dungeon, R.drawable.phen_normal, -1, R.string.e2_3);
        mb.add(R.drawable.fire_dungeon, R.drawable.phen_normal, -1, R.string.e2_4);
        mb.add(R.drawable.fire_dungeon, R.drawable.phen_normal, -1, R.string.e2_5);
        mb.add(R.drawable.fire_dungeon, R.drawable.phen_oioi, -1, R.string.e2_6);
        mb.add(R.drawable.fire_dungeon, R.drawable.phen_normal, -1, R.string.e2_7);

        return mb.getMessageItemList();
    }

    /**
     * third_event, before the battle
     */
    public static List<MessageItem> getThirdEventBeforeBattleMessageList(Context context) {
        // Eight calls for e3_p0 to e3_p7. The p-prefixed strings are distinct from the plain e3_
        // numbers that getThirdEventMessageList uses, so the two lists share no string id.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e3_p0);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e3_p1);
        // The calls with -1 in the second slot are e3_p2, e3_p5 and e3_p7. The rest pass
        // R.drawable.phen_normal.
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e3_p2);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e3_p3);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e3_p4);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e3_p5);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e3_p6);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e3_p7);

        return mb.getMessageItemList();
    }

    /**
     * third_event
     */
    public static List<MessageItem> getThirdEventMessageList(Context context){
        // There are 53 calls over e3_0 to e3_52, grouped by background: battle_dungeon for 20,
        // black for 8, room_yoru for 19, and black again for the last 6.
        MessageBuilder mb = new MessageBuilder(context);

        // e3_0 alone uses R.drawable.phen_ikari. From e3_1 to e3_11 the second slot moves between
        // -1 and R.drawable.phen_tired, and the third slot stays -1.
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_ikari,-1,R.string.e3_0);
        mb.add(R.drawable.battle_dungeon,-1,-1,R.string.e3_1);
        mb.add(R.drawable.battle_dungeon,-1,-1,R.string.e3_2);
        mb.add(R.drawable.battle_dungeon,-1,-1,R.string.e3_3);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,-1,R.string.e3_4);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,-1,R.string.e3_5);
        mb.add(R.drawable.battle_dungeon,-1,-1,R.string.e3_6);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,-1,R.string.e3_7);
        mb.add(R.drawable.battle_dungeon,-1,-1,R.string.e3_8);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,-1,R.string.e3_9);
        mb.add(R.drawable.battle_dungeon,-1,-1,R.string.e3_10);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,-1,R.string.e3_11);

        // For e3_12 to e3_19 the third slot holds R.drawable.darkness_cloud. The second slot
        // alternates strictly, starting with -1 and then R.drawable.phen_tired, so the four -1
        // entries are e3_12, e3_14, e3_16 and e3_18.
        mb.add(R.drawable.battle_dungeon,-1,R.drawable.darkness_cloud,R.string.e3_12);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,R.drawable.darkness_cloud,R.string.e3_13);
        mb.add(R.drawable.battle_dungeon,-1,R.drawable.darkness_cloud,R.string.e3_14);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,R.drawable.darkness_cloud,R.string.e3_15);
        mb.add(R.drawable.battle_dungeon,-1,R.drawable.darkness_cloud,R.string.e3_16);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,R.drawable.darkness_cloud,R.string.e3_17);
        mb.add(R.drawable.battle_dungeon,-1,R.drawable.darkness_cloud,R.string.e3_18);
        mb.add(R.drawable.battle_dungeon,R.drawable.phen_tired,R.drawable.darkness_cloud,R.string.e3_19);

        // The background switches to black and the third slot returns to -1, where it stays for
        // the rest of the method.
        mb.add(R.drawable.black,-1,-1,R.string.e3_20);
        mb.add(R.drawable.black,-1,-1,R.string.e3_21);
        mb.add(R.drawable.black,-1,-1,R.string.e3_22);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e3_23);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e3_24);
        mb.add(R.drawable.black,R.drawable.jeno_sealed,-1,R.string.e3_25);
        mb.add(R.drawable.black,R.drawable.phen_normal,-1,R.string.e3_26);
        mb.add(R.drawable.black,R.drawable.jeno_sealed,-1,R.string.e3_27);



        // Nineteen R.drawable.room_yoru calls follow, e3_28 to e3_46. Their second slot is mostly
        // jeno_sealed or phen_normal, with single uses of phen_egao and phen_muxtu.
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_28);
        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e3_29);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_30);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_31);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_32);
        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e3_33);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_34);
        mb.add(R.drawable.room_yoru,R.drawable.phen_egao,-1,R.string.e3_35);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_36);

        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e3_37);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_38);

        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e3_39);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_40);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_41);

        mb.add(R.drawable.room_yoru,R.drawable.phen_muxtu,-1,R.string.e3_42);
        mb.add(R.drawable.room_yoru,R.drawable.jeno_sealed,-1,R.string.e3_43);

        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e3_44);
        // e3_45 is the only room_yoru entry in this method with -1 in the second slot.
        mb.add(R.drawable.room_yoru,-1,-1,R.string.e3_45);
        mb.add(R.drawable.room_yoru,R.drawable.phen_normal,-1,R.string.e3_46);




        // The last six calls, e3_47 to e3_52, all pair the black background with
        // R.drawable.macvest_unknown. The same pairing appears in the fourth and fifth event
        // lists.
        mb.add(R.drawable.black,R.drawable.macvest_unknown,-1,R.string.e3_47);
        mb.add(R.drawable.black,R.drawable.macvest_unknown,-1,R.string.e3_48);
        mb.add(R.drawable.black,R.drawable.macvest_unknown,-1,R.string.e3_49);
        mb.add(R.drawable.black,R.drawable.macvest_unknown,-1,R.string.e3_50);
        mb.add(R.drawable.black,R.drawable.macvest_unknown,-1,R.string.e3_51);
        mb.add(R.drawable.black,R.drawable.macvest_unknown,-1,R.string.e3_52);

        return mb.getMessageItemList();
    }

    /**
     * fourth_event, before the battle
     */
    public static List<MessageItem> getFourthEventBeforeBattleMessageList(Context context) {
        // Twenty battle_dungeon calls, e4_0 to e4_19, and none has a third drawable. Thirteen pass
        // -1 in the second slot; the other seven use phen_muxtu or phen_normal.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e4_0);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_1);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e4_2);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_3);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_4);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_5);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_6);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_7);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e4_8);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_9);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e4_10);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_11);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e4_12);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_13);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_14);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_15);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e4_16);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e4_17);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_18);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e4_19);

        return mb.getMessageItemList();
    }

    /**
     * This is the only method here without a doc comment. Its strings start at e4_20, the number
     * right after the last one used by getFourthEventBeforeBattleMessageList, and its 52 calls run
     * through e4_71.
     */
    public static List<MessageItem> getFourthEventMessageList(Context context){
        MessageBuilder mb = new MessageBuilder(context);

        // The first two entries, e4_20 and e4_21, use R.drawable.phen_oioi with no third drawable,
        // before the darkness_cloud run begins.
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, -1, R.string.e4_20);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, -1, R.string.e4_21);
        // Eight calls, e4_22 to e4_29, put R.drawable.darkness_cloud in the third slot. The second
        // slot is -1 for e4_22, e4_24, e4_26 and e4_29, and R.drawable.phen_normal otherwise.
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e4_22);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e4_23);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e4_24);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e4_25);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e4_26);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e4_27);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e4_28);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e4_29);
        // Four black entries with R.drawable.macvest_unknown, e4_30 to e4_33, come before the
        // background moves to room_yoru.
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e4_30);
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e4_31);
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e4_32);
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e4_33);
        // The rest of the method, e4_34 to e4_71, stays on R.drawable.room_yoru with -1 as the
        // third drawable. e4_34, e4_65 and e4_71 also pass -1 as the second drawable.
        mb.add(R.drawable.room_yoru, -1, -1, R.string.e4_34);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_35);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_36);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_37);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_38);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_39);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_40);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_41);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_42);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_43);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_44);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_45);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_46);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_47);
        mb.add(R.drawable.room_yoru, R.drawable.phen_egao, -1, R.string.e4_48);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_49);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_50);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_51);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_52);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_53);
        mb.add(R.drawable.room_yoru, R.drawable.phen_egao, -1, R.string.e4_54);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_55);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_56);
        mb.add(R.drawable.room_yoru, R.drawable.phen_egao, -1, R.string.e4_57);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_58);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_59);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_60);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_61);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_62);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_63);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e4_64);
        mb.add(R.drawable.room_yoru, -1, -1, R.string.e4_65);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_66);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_67);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_68);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_69);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e4_70);
        mb.add(R.drawable.room_yoru, -1, -1, R.string.e4_71);

        return mb.getMessageItemList();
    }

    /**
     * fifth_event, before the battle
     */
    public static List<MessageItem> getFifthEventBeforeBattleMessageList(Context context) {
        // Eight calls for e5_0 to e5_7. The first pair both use R.drawable.phen_muxtu; after that
        // the second slot alternates between -1 and phen_muxtu.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e5_0);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e5_1);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_2);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e5_3);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_4);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e5_5);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_6);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_muxtu, -1, R.string.e5_7);

        return mb.getMessageItemList();
    }

    /**
     * fifth_event
     */
    public static List<MessageItem> getFifthEventMessageList(Context context) {
        // Sixty-one calls, e5_8 through e5_68. The background moves from battle_dungeon (22 calls)
        // to black (5), then room_yuugata (3), then room_yoru (31).
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_8);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e5_9);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_10);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e5_11);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_12);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_13);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e5_14);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_15);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e5_16);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e5_17);
        // From e5_18 to e5_29 the third slot is R.drawable.darkness_cloud. e5_21 is the only entry
        // in this method that uses R.drawable.phen_oioi.
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e5_18);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_19);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e5_20);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, R.drawable.darkness_cloud, R.string.e5_21);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_22);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_23);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_24);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e5_25);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_26);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_27);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_28);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e5_29);
        // Five black entries with R.drawable.macvest_unknown, e5_30 to e5_34, one more than the
        // matching block in getFourthEventMessageList.
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e5_30);
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e5_31);
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e5_32);
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e5_33);
        mb.add(R.drawable.black, R.drawable.macvest_unknown, -1, R.string.e5_34);
        // Three room_yuugata calls come first, then room_yoru from e5_38 to the end. All of them
        // pass -1 as the third drawable.
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, -1, R.string.e5_35);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, -1, R.string.e5_36);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, -1, R.string.e5_37);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_38);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_39);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_40);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_41);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_42);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_43);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_44);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_45);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_46);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_47);
        mb.add(R.drawable.room_yoru, R.drawable.phen_egao, -1, R.string.e5_48);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_49);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_50);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_51);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_52);
        // e5_53 and the final e5_68 are the only room_yoru entries here that pass -1 for the
        // second drawable.
        mb.add(R.drawable.room_yoru, -1, -1, R.string.e5_53);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_54);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_55);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_56);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_57);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_58);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_59);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_60);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_61);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_62);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_sealed, -1, R.string.e5_63);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_64);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_65);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_66);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, -1, R.string.e5_67);
        mb.add(R.drawable.room_yoru, -1, -1, R.string.e5_68);

        return mb.getMessageItemList();
    }

    /**
     * sixth_event, before the battle
     */
    public static List<MessageItem> getSixthEventBeforeBattleMessageList(Context context) {
        // Nine battle_dungeon calls, e6_0 to e6_8, none with a third drawable. e6_1 and e6_5 are
        // the ones that pass -1 as the second drawable.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_0);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e6_1);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, -1, R.string.e6_2);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_3);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_4);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e6_5);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_6);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_7);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_8);

        return mb.getMessageItemList();
    }

    /**
     * sixth_event, during the battle
     */
    public static List<MessageItem> getSixthEventDuringBattleMessageList(Context context) {
        // This is the shortest list in the class: three calls, e6_9 to e6_11, all on
        // battle_dungeon with -1 in the third slot.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, -1, R.string.e6_9);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_10);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_11);

        return mb.getMessageItemList();
    }

    /**
     * sixth_event
     */
    public static List<MessageItem> getSixthEventMessageList(Context context) {
        // At 92 calls, from e6_12 to e6_104, this is the largest single list in the class. The
        // background passes through battle_dungeon, light111, battle_dungeon, black, room_yuugata,
        // black, room_yoru, black and room_asa.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_12);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e6_13);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e6_14);
        mb.add(R.drawable.battle_dungeon, -1, -1, R.string.e6_15);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_oioi, -1, R.string.e6_16);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, -1, R.string.e6_17);
        // The third slot moves through three values in turn: R.drawable.darkness_cloud for e6_18
        // to e6_20, R.drawable.release_light2 for e6_21 to e6_31, and then R.drawable.jeno from
        // e6_32 wherever a third drawable is set.
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e6_18);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.darkness_cloud, R.string.e6_19);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.darkness_cloud, R.string.e6_20);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.release_light2, R.string.e6_21);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.release_light2, R.string.e6_22);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.release_light2, R.string.e6_23);
        // The background switches to R.drawable.light111 for nine calls, e6_24 to e6_32.
        // battle_dungeon returns at e6_33.
        mb.add(R.drawable.light111, -1, R.drawable.release_light2, R.string.e6_24);
        mb.add(R.drawable.light111, R.drawable.phen_normal, R.drawable.release_light2, R.string.e6_25);
        mb.add(R.drawable.light111, -1, R.drawable.release_light2, R.string.e6_26);
        mb.add(R.drawable.light111, -1, R.drawable.release_light2, R.string.e6_27);
        mb.add(R.drawable.light111, R.drawable.phen_normal, R.drawable.release_light2, R.string.e6_28);
        mb.add(R.drawable.light111, -1, R.drawable.release_light2, R.string.e6_29);
        mb.add(R.drawable.light111, R.drawable.phen_normal, R.drawable.release_light2, R.string.e6_30);
        mb.add(R.drawable.light111, -1, R.drawable.release_light2, R.string.e6_31);
        // This is the first entry with R.drawable.jeno as third drawable. From here to e6_95, the
        // only entries without it are the black ones, e6_42 to e6_44 and e6_73, which pass -1.
        mb.add(R.drawable.light111, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_32);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_33);
        mb.add(R.drawable.battle_dungeon, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_34);
        mb.add(R.drawable.battle_dungeon, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_35);
        mb.add(R.drawable.battle_dungeon, -1, R.drawable.jeno, R.string.e6_36);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_37);
        mb.add(R.drawable.battle_dungeon, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_38);
        mb.add(R.drawable.battle_dungeon, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_39);
        mb.add(R.drawable.battle_dungeon, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_40);
        mb.add(R.drawable.battle_dungeon, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_41);
        // Three black calls separate the battle_dungeon part from the room_yuugata part, and two
        // of them still show R.drawable.jeno_normal.
        mb.add(R.drawable.black, -1, -1, R.string.e6_42);
        mb.add(R.drawable.black, R.drawable.jeno_normal, -1, R.string.e6_43);
        mb.add(R.drawable.black, R.drawable.jeno_normal, -1, R.string.e6_44);
        mb.add(R.drawable.room_yuugata, -1, R.drawable.jeno, R.string.e6_45);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_46);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_47);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_48);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_49);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_50);
        mb.add(R.drawable.room_yuugata, -1, R.drawable.jeno, R.string.e6_51);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_52);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_53);
        mb.add(R.drawable.room_yuugata, -1, R.drawable.jeno, R.string.e6_54);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_55);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_56);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_57);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_58);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_59);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_60);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_61);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_62);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_63);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_64);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_65);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_66);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_67);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_aseri, R.drawable.jeno, R.string.e6_68);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_69);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_70);
        mb.add(R.drawable.room_yuugata, R.drawable.jeno_aseri, R.drawable.jeno, R.string.e6_71);
        mb.add(R.drawable.room_yuugata, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_72);
        // A single black call, e6_73, with -1 in both drawable slots, sits between the
        // room_yuugata run and the room_yoru run.
        mb.add(R.drawable.black, -1, -1, R.string.e6_73);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_74);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_75);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_76);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_77);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_78);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_80);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_81);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_82);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_83);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_egao, R.drawable.jeno, R.string.e6_84);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_85);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_86);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_87);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_88);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_89);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_90);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_91);
        mb.add(R.drawable.room_yoru, -1, R.drawable.jeno, R.string.e6_92);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_93);
        mb.add(R.drawable.room_yoru, R.drawable.phen_normal, R.drawable.jeno, R.string.e6_94);
        mb.add(R.drawable.room_yoru, R.drawable.jeno_normal, R.drawable.jeno, R.string.e6_95);
        // Three black calls with -1 in both drawable slots, e6_96 to e6_98, come before the six
        // room_asa entries that close the list. All six room_asa entries pass
        // R.drawable.phen_normal and no third drawable.
        mb.add(R.drawable.black, -1, -1, R.string.e6_96);
        mb.add(R.drawable.black, -1, -1, R.string.e6_97);
        mb.add(R.drawable.black, -1, -1, R.string.e6_98);
        mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.e6_99);
        mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.e6_100);
        mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.e6_101);
        mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.e6_102);
        mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.e6_103);
        mb.add(R.drawable.room_asa, R.drawable.phen_normal, -1, R.string.e6_104);

        return mb.getMessageItemList();
    }

    /**
     * Final_Event
     */
    public static List<MessageItem> getFinalEventMessageList(Context context) {
        // The ending branch depends on the game engine's current state
        return getFinalEventMessageList(context, V.gameEngine.hasReachedGoodEnd());
    }

    /**
     * Picks one of two fixed branches by hasReachedGoodEnd. True gives 31 calls over end_1_10 to
     * end_1_39 plus end_1_15a. False gives 78 calls over end_2_12 to end_2_89. Every call in both
     * branches uses R.drawable.mountain111 as background.
     */
    public  static  List<MessageItem> getFinalEventMessageList(Context context, boolean hasReachedGoodEnd){
        // The builder is created before the branch, so whichever arm runs adds to this one builder
        // and the single return at the end serves both.
        MessageBuilder mb = new MessageBuilder(context);
        // Example: with true, the first call adds end_1_10; with false, it adds end_2_12. Nothing
        // from the other arm is added, since the arms are exclusive.
        if (hasReachedGoodEnd){

            // In this branch R.drawable.guilde2 fills the third slot for the first 24 calls, up to
            // end_1_32. The last seven calls pass -1 there.
            mb.add(R.drawable.mountain111, R.drawable.macvest_normal, R.drawable.guilde2, R.string.end_1_10);
            mb.add(R.drawable.mountain111, -1, R.drawable.guilde2, R.string.end_1_11);
            mb.add(R.drawable.mountain111,R.drawable.macvest_normal,R.drawable.guilde2,R.string.end_1_12);
            mb.add(R.drawable.mountain111,R.drawable.macvest_normal,R.drawable.guilde2,R.string.end_1_13);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,R.drawable.guilde2,R.string.end_1_14);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,R.drawable.guilde2,R.string.end_1_15);

            // This is the only five-argument call in this method. R.raw.music_before_ending goes
            // with end_1_15a, placed between end_1_15 and end_1_16, and the false branch has no
            // such call.
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,R.drawable.guilde2,R.string.end_1_15a,R.raw.music_before_ending);

            mb.add(R.drawable.mountain111,R.drawable.jeno_egao,R.drawable.guilde2,R.string.end_1_16);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,R.drawable.guilde2,R.string.end_1_17);
            mb.add(R.drawable.mountain111, R.drawable.guilde_normal, R.drawable.guilde2,R.string.end_1_18);
            mb.add(R.drawable.mountain111,-1,R.drawable.guilde2,R.string.end_1_19);


            mb.add(R.drawable.mountain111,R.drawable.phen_normal,R.drawable.guilde2,R.string.end_1_20);
            mb.add(R.drawable.mountain111, R.drawable.guilde_aseri, R.drawable.guilde2,R.string.end_1_21);
            mb.add(R.drawable.mountain111, R.drawable.phen_normal, R.drawable.guilde2,R.string.end_1_22);
            mb.add(R.drawable.mountain111,-1,R.drawable.guilde2,R.string.end_1_23);
            mb.add(R.drawable.mountain111,R.drawable.phen_egao,R.drawable.guilde2,R.string.end_1_24);

            mb.add(R.drawable.mountain111, R.drawable.guilde_aseri, R.drawable.guilde2,R.string.end_1_25);
            mb.add(R.drawable.mountain111,R.drawable.phen_egao,R.drawable.guilde2,R.string.end_1_26);
            mb.add(R.drawable.mountain111, R.drawable.guilde_normal, R.drawable.guilde2,R.string.end_1_27);

            mb.add(R.drawable.mountain111, R.drawable.guilde_normal, R.drawable.guilde2,R.string.end_1_28);
            mb.add(R.drawable.mountain111, R.drawable.phen_normal, R.drawable.guilde2,R.string.end_1_29);


            mb.add(R.drawable.mountain111, R.drawable.guilde_normal, R.drawable.guilde2,R.string.end_1_30);


            mb.add(R.drawable.mountain111,R.drawable.jeno_bikkuri,R.drawable.guilde2,R.string.end_1_31);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,R.drawable.guilde2,R.string.end_1_32);



            // The third slot drops to -1 for the closing seven calls, end_1_33 to end_1_39. Two of
            // these also pass -1 as the second drawable.
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_1_33);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_1_34);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_1_35);
            mb.add(R.drawable.mountain111,R.drawable.guilde_normal,-1,R.string.end_1_36);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_1_37);
            mb.add(R.drawable.mountain111, R.drawable.jeno_fufun,-1,R.string.end_1_38);
            mb.add(R.drawable.mountain111, R.drawable.jeno_egao,-1,R.string.end_1_39);
        }else {

            // The false branch keeps the third slot at -1 on every call except end_2_80, which
            // passes R.drawable.release_light2 with -1 as the second drawable.
            mb.add(R.drawable.mountain111,R.drawable.macvest_normal,-1,R.string.end_2_12);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_13);
            mb.add(R.drawable.mountain111,R.drawable.macvest_normal,-1,R.string.end_2_14);
            mb.add(R.drawable.mountain111,R.drawable.macvest_normal,-1,R.string.end_2_15);
            mb.add(R.drawable.mountain111,R.drawable.macvest_normal,-1,R.string.end_2_16);
            mb.add(R.drawable.mountain111,R.drawable.macvest_normal,-1,R.string.end_2_17);
            mb.add(R.drawable.mountain111,R.drawable.phen_ikari,-1,R.string.end_2_18);
            // R.drawable.phen_namida first appears here and is used in this branch through
            // end_2_39.
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_19);


            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_20);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_21);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_22);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_23);


            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_24);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_25);
            mb.add(R.drawable.mountain111,R.drawable.jeno_sakebu,-1,R.string.end_2_26);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_27);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_28);


            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_29);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_30);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_31);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_32);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_33);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_34);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_35);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_36);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_37);


            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_38);
            mb.add(R.drawable.mountain111,R.drawable.phen_namida,-1,R.string.end_2_39);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_40);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_41);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_42);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_43);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_44);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_45);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_46);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_47);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_48);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_49);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_50);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_51);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_52);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_53);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_54);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_55);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_56);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_57);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_58);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_59);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_60);
            mb.add(R.drawable.mountain111,R.drawable.jeno_bikkuri,-1,R.string.end_2_61);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_62);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_63);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_64);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_65);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_66);


            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_67);
            mb.add(R.drawable.mountain111,R.drawable.jeno_normal,-1,R.string.end_2_68);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_69);
            // end_2_70 to end_2_75 use R.drawable.jeno_funn, except end_2_73, which passes -1 as
            // the second drawable.
            mb.add(R.drawable.mountain111,R.drawable.jeno_funn,-1,R.string.end_2_70);
            mb.add(R.drawable.mountain111,R.drawable.jeno_funn,-1,R.string.end_2_71);
            mb.add(R.drawable.mountain111,R.drawable.jeno_funn,-1,R.string.end_2_72);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_73);
            mb.add(R.drawable.mountain111,R.drawable.jeno_funn,-1,R.string.end_2_74);
            mb.add(R.drawable.mountain111,R.drawable.jeno_funn,-1,R.string.end_2_75);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_76);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_77);
            mb.add(R.drawable.mountain111,R.drawable.jeno_namida,-1,R.string.end_2_78);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_79);
            mb.add(R.drawable.mountain111,-1,R.drawable.release_light2,R.string.end_2_80);
            // R.drawable.chronos_normal is used nowhere else in this class; it appears here for
            // end_2_81, end_2_83, end_2_84 and end_2_86.
            mb.add(R.drawable.mountain111,R.drawable.chronos_normal,-1,R.string.end_2_81);
            mb.add(R.drawable.mountain111,R.drawable.jeno_namida,-1,R.string.end_2_82);
            mb.add(R.drawable.mountain111,R.drawable.chronos_normal,-1,R.string.end_2_83);
            mb.add(R.drawable.mountain111,R.drawable.chronos_normal,-1,R.string.end_2_84);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_85);
            mb.add(R.drawable.mountain111,R.drawable.chronos_normal,-1,R.string.end_2_86);
            mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_2_87);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_88);
            mb.add(R.drawable.mountain111,-1,-1,R.string.end_2_89);

        }

        // The single return serves both branches. Its list holds entries from only the branch that
        // ran.
        return mb.getMessageItemList();
    }

    /**
     * Guild event after the ending
     */
    public static List<MessageItem> getEventGuildMessageList(Context context) {
        // Thirteen guild111 calls, end_0 to end_12. The third slot is -1 for end_0,
        // R.drawable.clerk for end_6 and end_7, and R.drawable.jeno for all the others.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.guild111, R.drawable.phen_normal, -1, R.string.end_0);

        mb.add(R.drawable.guild111, R.drawable.jeno_egao, R.drawable.jeno,R.string.end_1);
        mb.add(R.drawable.guild111, R.drawable.phen_normal, R.drawable.jeno,R.string.end_2);
        mb.add(R.drawable.guild111, R.drawable.jeno_egao, R.drawable.jeno,R.string.end_3);
        mb.add(R.drawable.guild111, -1, R.drawable.jeno,R.string.end_4);
        mb.add(R.drawable.guild111, R.drawable.jeno_egao, R.drawable.jeno,R.string.end_5);


        mb.add(R.drawable.guild111, R.drawable.clerk_egao,R.drawable.clerk,R.string.end_6);
        // end_7 pairs R.drawable.jeno_egao with R.drawable.clerk in the third slot. This is the
        // only call in the class where clerk goes with a non-clerk second drawable other than
        // phen_egao.
        mb.add(R.drawable.guild111, R.drawable.jeno_egao,R.drawable.clerk,R.string.end_7);
        mb.add(R.drawable.guild111, R.drawable.jeno_egao,R.drawable.jeno,R.string.end_8);
        mb.add(R.drawable.guild111, R.drawable.phen_normal,R.drawable.jeno,R.string.end_9);
        mb.add(R.drawable.guild111, R.drawable.jeno_normal,R.drawable.jeno,R.string.end_10);
        mb.add(R.drawable.guild111, R.drawable.phen_normal,R.drawable.jeno,R.string.end_11);
        mb.add(R.drawable.guild111, R.drawable.jeno_normal,R.drawable.jeno,R.string.end_12);

        return mb.getMessageItemList();
    }

    /**
     * Final_Event_Before_Final_Battle
     */
    public static List<MessageItem> getEventBeforeFinalBattleMessageList(Context context) {
        // There are 52 calls: end_13 to end_63 plus end_22a, which is added just before end_22.
        // R.drawable.mountain111 is the background for the first 13 and
        // R.drawable.dark_mountain111 for the remaining 39.
        MessageBuilder mb = new MessageBuilder(context);

        // end_13 is the only entry here with -1 as the third drawable. From end_14 to end_24 the
        // third slot holds R.drawable.guilde2.
        mb.add(R.drawable.mountain111,R.drawable.phen_normal,-1,R.string.end_13);
        mb.add(R.drawable.mountain111,R.drawable.phen_normal,R.drawable.guilde2,R.string.end_14);
        mb.add(R.drawable.mountain111,R.drawable.guilde_normal,R.drawable.guilde2,R.string.end_15);
        mb.add(R.drawable.mountain111,R.drawable.jeno_ikari,R.drawable.guilde2,R.string.end_16);
        mb.add(R.drawable.mountain111,R.drawable.phen_oioi,R.drawable.guilde2,R.string.end_17);
        mb.add(R.drawable.mountain111,R.drawable.guilde_nikkori,R.drawable.guilde2,R.string.end_18);
        mb.add(R.drawable.mountain111,-1,R.drawable.guilde2,R.string.end_19);
        mb.add(R.drawable.mountain111,R.drawable.jeno_ikari,R.drawable.guilde2,R.string.end_20);
        mb.add(R.drawable.mountain111,R.drawable.phen_oioi,R.drawable.guilde2,R.string.end_21);
        // end_22a is added before end_22, so the suffixes on the string names do not show the
        // order of the calls.
        mb.add(R.drawable.mountain111,R.drawable.guilde_aseri,R.drawable.guilde2,R.string.end_22a);

        mb.add(R.drawable.mountain111,R.drawable.jeno_ikari,R.drawable.guilde2,R.string.end_22);

        mb.add(R.drawable.mountain111,R.drawable.guilde_normal,R.drawable.guilde2,R.string.end_23);
        mb.add(R.drawable.mountain111,R.drawable.guilde_normal,R.drawable.guilde2,R.string.end_24);



        // This is the only five-argument call in this method. It attaches R.raw.music_truth to
        // end_25, on the same call where the background becomes dark_mountain111 and the third
        // slot becomes R.drawable.guilde_hyoui111; both stay that way to the end.
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_25,R.raw.music_truth);
        mb.add(R.drawable.dark_mountain111,-1,R.drawable.guilde_hyoui111,R.string.end_26);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_sakebu,R.drawable.guilde_hyoui111,R.string.end_27);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_28);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_29);


        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_30);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_31);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_32);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_33);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_34);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_35);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_36);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_37);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_38);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_39);


        // From end_40 to end_53 the jeno_ drawables take most entries, switching between
        // jeno_funn, jeno_ikari and jeno_normal, with guilde_hyoui in between.
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_funn,R.drawable.guilde_hyoui111,R.string.end_40);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_ikari,R.drawable.guilde_hyoui111,R.string.end_41);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_ikari,R.drawable.guilde_hyoui111,R.string.end_42);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_ikari,R.drawable.guilde_hyoui111,R.string.end_43);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_44);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_ikari,R.drawable.guilde_hyoui111,R.string.end_45);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_ikari,R.drawable.guilde_hyoui111,R.string.end_46);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_47);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_48);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_49);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_ikari,R.drawable.guilde_hyoui111,R.string.end_50);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_51);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_52);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_53);

        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_54);
        mb.add(R.drawable.dark_mountain111,-1,R.drawable.guilde_hyoui111,R.string.end_55);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_56);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_57);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_58);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_59);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_60);


        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_61);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_62);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_sakebu,R.drawable.guilde_hyoui111,R.string.end_63);

        return mb.getMessageItemList();
    }

    /**
     * Final_Event_During_Final_Battle
     */
    public static List<MessageItem> getEventDuringFinalBattleMessageList(Context context) {
        // Six dark_mountain111 calls, end_64 to end_69, all with R.drawable.guilde_hyoui111 as the
        // third drawable. Their strings continue from end_63, the last one in
        // getEventBeforeFinalBattleMessageList.
        MessageBuilder mb = new MessageBuilder(context);

        mb.add(R.drawable.dark_mountain111,R.drawable.phen_ikari,R.drawable.guilde_hyoui111,R.string.end_64);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_ikari,R.drawable.guilde_hyoui111,R.string.end_65);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_66);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_67);
        mb.add(R.drawable.dark_mountain111,R.drawable.jeno_normal,R.drawable.guilde_hyoui111,R.string.end_68);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_69);

        return mb.getMessageItemList();
    }

    /**
     * Final_Event_During_2_Final_Battle
     */
    public static List<MessageItem> getEventDuringSecondFinalBattleMessageList(Context context) {
        // The ending branch depends on the game engine's current state
        return getEventDuringSecondFinalBattleMessageList(context, V.gameEngine.hasReachedGoodEnd());
    }

    /**
     * Unlike getFinalEventMessageList, this method makes four calls before branching, so the flag
     * changes only what follows them. The true branch ends at end_1_9 and the false branch at
     * end_2_11, and getFinalEventMessageList starts its branches at the next numbers, end_1_10 and
     * end_2_12.
     */
    public static List<MessageItem> getEventDuringSecondFinalBattleMessageList(Context context, boolean hasReachedGoodEnd){
        MessageBuilder mb = new MessageBuilder(context);


        // These four calls, end_70 to end_73, run whatever the flag is.
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_70);
        mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_71);
        mb.add(R.drawable.dark_mountain111,-1,R.drawable.guilde_hyoui111,R.string.end_72);
        mb.add(R.drawable.dark_mountain111,R.drawable.guilde_hyoui,R.drawable.guilde_hyoui111,R.string.end_73);

        // Worked count: true gives 4 + 9 = 13 add calls, and false gives 4 + 11 = 15.
        if (hasReachedGoodEnd) {

            mb.add(R.drawable.dark_mountain111,R.drawable.guilde_normal,R.drawable.guilde_hyoui111,R.string.end_1_1);
            mb.add(R.drawable.dark_mountain111,R.drawable.guilde_ikari,R.drawable.guilde_hyoui111,R.string.end_1_2);
            mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde_hyoui111,R.string.end_1_3);
            mb.add(R.drawable.dark_mountain111,R.drawable.guilde_normal,R.drawable.guilde_hyoui111,R.string.end_1_4);
            // From end_1_5 the third slot switches from R.drawable.guilde_hyoui111 to
            // R.drawable.guilde2 for the rest of this branch. end_1_5 also passes -1 as the second
            // drawable.
            mb.add(R.drawable.dark_mountain111,-1,R.drawable.guilde2,R.string.end_1_5);
            mb.add(R.drawable.dark_mountain111,R.drawable.phen_normal,R.drawable.guilde2,R.string.end_1_6);
            mb.add(R.drawable.dark_mountain111,R.drawable.macvest_normal,R.drawable.guilde2,R.string.end_1_7);
            mb.add(R.drawable.dark_mountain111,R.drawable.macvest_normal,R.drawable.guilde2,R.string.end_1_8);
            mb.add(R.drawable.dark_mountain111,R.drawable.phen_ikari,R.drawable.guilde2,R.string.end_1_9);

        }else {

            mb.add(R.drawable.dark_mountain111, R.drawable.guilde_normal, R.drawable.guilde_hyoui111, R.string.end_2_1);
            mb.add(R.drawable.dark_mountain111,R.drawable.phen_ikari,R.drawable.guilde_hyoui111,R.string.end_2_2);
            mb.add(R.drawable.dark_mountain111,R.drawable.guilde_serious,R.drawable.guilde_hyoui111,R.string.end_2_3);
            mb.add(R.drawable.dark_mountain111,R.drawable.guilde_ikari,R.drawable.guilde_hyoui111,R.string.end_2_4);
            // end_2_5 is the one call in this method whose background is R.drawable.black rather
            // than dark_mountain111.
            mb.add(R.drawable.black,-1,R.drawable.guilde_hyoui111,R.string.end_2_5);
            mb.add(R.drawable.dark_mountain111,R.drawable.macvest_normal,R.drawable.guilde_hyoui111,R.string.end_2_6);
            mb.add(R.drawable.dark_mountain111,R.drawable.macvest_normal,R.drawable.guilde_hyoui111,R.string.end_2_7);
            // The false branch makes the same switch from guilde_hyoui111 to guilde2 in the third
            // slot, but later, at end_2_8, and keeps it for the last four calls.
            mb.add(R.drawable.dark_mountain111,R.drawable.phen_ikari,R.drawable.guilde2,R.string.end_2_8);
            mb.add(R.drawable.dark_mountain111,R.drawable.jeno_ikari,R.drawable.guilde2,R.string.end_2_9);
            mb.add(R.drawable.dark_mountain111,R.drawable.phen_ikari,R.drawable.guilde2,R.string.end_2_10);
            mb.add(R.drawable.dark_mountain111,R.drawable.macvest_normal,R.drawable.guilde2,R.string.end_2_11);
        }


        // One return serves both branches, after the shared calls and exactly one arm have been
        // added.
        return mb.getMessageItemList();
    }

}
