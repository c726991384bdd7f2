package com.openfeint.gamefeed;

/**
 * Class containing resource IDs used by the application.
 */
public final class R {
	public static final class layout {
		/** The ability info dialog layout */
		public static final int ability_info_dialog_layout = 0x7f030000;
		/** The ability layout */
		public static final int ability_layout = 0x7f030001;
		/** The add note layout */
		public static final int add_note_layout = 0x7f030002;
		/** The battle layout */
		public static final int battle_layout = 0x7f030003;
		/** The bonus layout */
		public static final int bonus_layout = 0x7f030004;
		/** The configuration layout */
		public static final int config_layout = 0x7f030005;
		/** The confirm dialog layout */
		public static final int confirm_dialog_layout = 0x7f030006;
		/** The credit layout */
		public static final int credit_layout = 0x7f030007;
		/** The devil help layout */
		public static final int devil_help_layout = 0x7f030008;
		/** The dungeon layout */
		public static final int dungeon_layout = 0x7f030009;
		/** The ending layout */
		public static final int ending_layout = 0x7f03000a;
		/** The equip layout */
		public static final int equip_layout = 0x7f03000b;
		/** The error dialog layout */
		public static final int error_dialog_layout = 0x7f03000c;
		/** The exit bell layout */
		public static final int exit_bell_layout = 0x7f03000d;
		/** The game over layout */
		public static final int gameover_layout = 0x7f03000e;
		/** The guide arrow layout */
		public static final int guide_arrow_layout = 0x7f03000f;
		/** The guild layout */
		public static final int guild_layout = 0x7f030010;
		/** The help layout */
		public static final int help_layout = 0x7f030011;
		/** The home layout */
		public static final int home_layout = 0x7f030012;
		/** The identify item layout */
		public static final int identify_item_layout = 0x7f030013;
		/** The info dialog layout */
		public static final int info_dialog_layout = 0x7f030014;
		/** The item layout */
		public static final int item_layout = 0x7f030015;
		/** The job info layout */
		public static final int job_info_layout = 0x7f030016;
		/** The main layout */
		public static final int main = 0x7f030017;
		/** The material layout  */
		public static final int material_layout = 0x7f030018;
		/** The message dialog layout */
		public static final int message_dialog_layout = 0x7f030019;
		/** The message layout */
		public static final int message_layout = 0x7f03001a;
		/** The open feint achievement notification layout */
		public static final int of_achievement_notification = 0x7f03001b;
		/** The OpenFeint native loader layout */
		public static final int of_native_loader = 0x7f03001c;
		/** The OpenFeint nested window layout */
		public static final int of_nested_window = 0x7f03001d;
		/** The OpenFeint simple notification layout */
		public static final int of_simple_notification = 0x7f03001e;
		/** The OpenFeint two line notification layout */
		public static final int of_two_line_notification = 0x7f03001f;
		/** The record layout */
		public static final int record_layout = 0x7f030020;
		/** The recycle item layout */
		public static final int recycle_item_layout = 0x7f030021;
		/** The school layout */
		public static final int school_layout = 0x7f030022;
		/** The score layout */
		public static final int score_layout = 0x7f030023;
		/** The select card layout */
		public static final int select_card_layout = 0x7f030024;
		/** The select game level layout */
		public static final int select_game_level_layout = 0x7f030025;
		/** The shop layout */
		public static final int shop_layout = 0x7f030026;
		/** The spinner view layout */
		public static final int spinner_view = 0x7f030027;
		/** The dropdown view layout for the spinner view */
		public static final int spinner_view_dropdown = 0x7f030028;
		/** The stage clear layout */
		public static final int stage_clear_layout = 0x7f030029;
		/** The status dialog layout */
		public static final int status_dialog_layout = 0x7f03002a;
		/** The status layout */
		public static final int status_layout = 0x7f03002b;
		/** The story layout */
		public static final int story_layout = 0x7f03002c;
		/** The title layout */
		public static final int title_layout = 0x7f03002d;
		/** The town layout */
		public static final int town_layout = 0x7f03002e;
		/** The training hall layout */
		public static final int training_hall_layout = 0x7f03002f;
		/** The trap layout */
		public static final int trap_layout = 0x7f030030;
		/** The treasure layout */
		public static final int treasure_layout = 0x7f030031;
		/** The win battle layout */
		public static final int win_battle_layout = 0x7f030032;
		/** The wisdom info dialog layout */
		public static final int wisdom_info_dialog_layout = 0x7f030033;
		/** The wisdom layout */
		public static final int wisdom_layout = 0x7f030034;
		}
		
	public static final class menu {
		/** The OpenFeint dashboard menu */
		public static final int of_dashboard = 0x7f0a0000;
		}
	
	public static final class raw {
		public static final int music_before_ending = 0x7f050000;
		/** Music for boss battle */
		public static final int music_boss_battle = 0x7f050001;
		/** The church music */
		public static final int music_church = 0x7f050002;
		/** Music for dungeon */
		public static final int music_dungeon = 0x7f050003;
		public static final int music_ending = 0x7f050004;
		/** Music for final battle */
		public static final int music_final_battle = 0x7f050005;
		/** The guild music */
		public static final int music_guild = 0x7f050006;
		/** The home music */
		public static final int music_home = 0x7f050007;
		/** Music for normal battle */
		public static final int music_normal_battle = 0x7f050008;
		/** The opening music */
		public static final int music_opening = 0x7f050009;
		/** The school music */
		public static final int music_school = 0x7f05000a;
		/** The title music */
		public static final int music_title = 0x7f05000b;
		/** The town music */
		public static final int music_town = 0x7f05000c;
		/** The training hall music */
		public static final int music_training_hall = 0x7f05000d;
		/** The trap music */
		public static final int music_trap = 0x7f05000e;
		/** The treasure music */
		public static final int music_treasure = 0x7f05000f;
		public static final int music_truth = 0x7f050010;
		/** Music for win battle */
		public static final int music_win_battle = 0x7f050011;
		/** Sound Effect for AP recovery */
		public static final int se_ap_recover = 0x7f050012;
		/** Sound Effect for bad status */
		public static final int se_bad_status = 0x7f050013;
		/** Sound Effect for bomb */
		public static final int se_bomb = 0x7f050014;
		/** Sound Effect for 'break block' */
		public static final int se_break_block = 0x7f050015;
		/** Sound Effect for 'break protective gear' */
		public static final int se_break_protective_gear = 0x7f050016;
		/** Sound Effect for 'break weapon' */
		public static final int se_break_weapon = 0x7f050017;
		/** Sound Effect for combine cards */
		public static final int se_combine_cards = 0x7f050018;
		/** Sound Effect for cure bad status */
		public static final int se_cure_bad_status = 0x7f050019;
		/** Sound Effect for executing trap */
		public static final int se_execute_trap = 0x7f05001a;
		/** Sound Effect for 'fireball' */
		public static final int se_fireball = 0x7f05001b;
		/** Sound Effect for finding a special spot */
		public static final int se_found_special_spot = 0x7f05001c;
		/** Sound Effect for learning new battle ability */
		public static final int se_learn_battle_ability = 0x7f05001d;
		public static final int se_mirror = 0x7f05001e;
		/** Sound Effect for monster normal attack */
		public static final int se_monster_normal_attack = 0x7f05001f;
		/** Sound Effect for monster recovery */
		public static final int se_monster_recover = 0x7f050020;
		/** Sound Effect for 'multi slash' */
		public static final int se_multi_slash = 0x7f050021;
		/** Sound Effect for not found */
		public static final int se_not_found = 0x7f050022;
		/** Sound Effect for 'open treasure' */
		public static final int se_open_treasure = 0x7f050023;
		/** Sound Effect for recovery */
		public static final int se_recover = 0x7f050024;
		/** Sound Effect for saving */
		public static final int se_save = 0x7f050025;
		public static final int se_slash = 0x7f050026;
		/** Sound Effect for stage clear */
		public static final int se_stage_clear = 0x7f050027;
		/** Sound Effect for status down */
		public static final int se_status_down = 0x7f050028;
		/** Sound Effect for status up */
		public static final int se_status_up = 0x7f050029;
		/** Sound Effect for unlocking a trap */
		public static final int se_unlock_trap = 0x7f05002a;
		/** Sound Effect for warp */
		public static final int se_warp = 0x7f05002b;
		public static final int stage15 = 0x7f05002c;
		public static final int stage26 = 0x7f05002d;
		public static final int stage35 = 0x7f05002e;
		public static final int stage44 = 0x7f05002f;
		public static final int stage50 = 0x7f050030;
	}
	
	public static final class string {
		/** The app name */
		public static final int app_name = 0x7f07002d;
		public static final int ba_description_all_even = 0x7f07002f;
		public static final int ba_description_all_odd = 0x7f070032;
		public static final int ba_description_attack_plus = 0x7f07008c;
		public static final int ba_description_change = 0x7f070035;
		public static final int ba_description_color_combo = 0x7f070038;
		public static final int ba_description_color_copy = 0x7f07003b;
		public static final int ba_description_combo_up = 0x7f07003e;
		public static final int ba_description_dark_spear = 0x7f070068;
		public static final int ba_description_darkness_cloud = 0x7f07007a;
		public static final int ba_description_discard = 0x7f070041;
		public static final int ba_description_double = 0x7f070044;
		public static final int ba_description_earthquake = 0x7f070089;
		public static final int ba_description_electric_field = 0x7f070086;
		public static final int ba_description_explosion = 0x7f070080;
		public static final int ba_description_fire_storm = 0x7f07006e;
		public static final int ba_description_fireball = 0x7f07005c;
		public static final int ba_description_guard_plus = 0x7f07008f;
		public static final int ba_description_half = 0x7f070047;
		public static final int ba_description_hold = 0x7f07004a;
		public static final int ba_description_ice_pillar = 0x7f070071;
		public static final int ba_description_ice_storm = 0x7f070083;
		public static final int ba_description_icicle = 0x7f07005f;
		public static final int ba_description_light_ball = 0x7f07006b;
		public static final int ba_description_luck_plus = 0x7f070098;
		public static final int ba_description_power_up = 0x7f07004d;
		public static final int ba_description_rabbit_dash = 0x7f07009b;
		public static final int ba_description_replace_all = 0x7f070050;
		public static final int ba_description_reverse = 0x7f070053;
		public static final int ba_description_rock = 0x7f070065;
		public static final int ba_description_spark = 0x7f070074;
		public static final int ba_description_speed_plus = 0x7f070092;
		public static final int ba_description_stone_shower = 0x7f070077;
		public static final int ba_description_technical_plus = 0x7f070095;
		public static final int ba_description_thunder = 0x7f070062;
		public static final int ba_description_triple = 0x7f070056;
		public static final int ba_description_weaken = 0x7f070059;
		public static final int ba_description_white_rain = 0x7f07007d;
		public static final int ba_execution_message_all_even = 0x7f070030;
		public static final int ba_execution_message_all_odd = 0x7f070033;
		public static final int ba_execution_message_attack_plus = 0x7f07008d;
		public static final int ba_execution_message_change = 0x7f070036;
		public static final int ba_execution_message_color_combo = 0x7f070039;
		public static final int ba_execution_message_color_copy = 0x7f07003c;
		public static final int ba_execution_message_combo_up = 0x7f07003f;
		public static final int ba_execution_message_dark_spear = 0x7f070069;
		public static final int ba_execution_message_darkness_cloud = 0x7f07007b;
		public static final int ba_execution_message_discard = 0x7f070042;
		public static final int ba_execution_message_double = 0x7f070045;
		public static final int ba_execution_message_earthquake = 0x7f07008a;
		public static final int ba_execution_message_electric_field = 0x7f070087;
		public static final int ba_execution_message_explosion = 0x7f070081;
		public static final int ba_execution_message_fire_storm = 0x7f07006f;
		public static final int ba_execution_message_fireball = 0x7f07005d;
		public static final int ba_execution_message_guard_plus = 0x7f070090;
		public static final int ba_execution_message_half = 0x7f070048;
		public static final int ba_execution_message_hold = 0x7f07004b;
		public static final int ba_execution_message_ice_pillar = 0x7f070072;
		public static final int ba_execution_message_ice_storm = 0x7f070084;
		public static final int ba_execution_message_icicle = 0x7f070060;
		public static final int ba_execution_message_light_ball = 0x7f07006c;
		public static final int ba_execution_message_luck_plus = 0x7f070099;
		public static final int ba_execution_message_power_up = 0x7f07004e;
		public static final int ba_execution_message_rabbit_dash = 0x7f07009c;
		public static final int ba_execution_message_replace_all = 0x7f070051;
		public static final int ba_execution_message_reverse = 0x7f070054;
		public static final int ba_execution_message_rock = 0x7f070066;
		public static final int ba_execution_message_spark = 0x7f070075;
		public static final int ba_execution_message_speed_plus = 0x7f070093;
		public static final int ba_execution_message_stone_shower = 0x7f070078;
		public static final int ba_execution_message_technical_plus = 0x7f070096;
		public static final int ba_execution_message_thunder = 0x7f070063;
		public static final int ba_execution_message_triple = 0x7f070057;
		public static final int ba_execution_message_weaken = 0x7f07005a;
		public static final int ba_execution_message_white_rain = 0x7f07007e;
		public static final int ba_name_all_even = 0x7f07002e;
		public static final int ba_name_all_odd = 0x7f070031;
		public static final int ba_name_attack_plus = 0x7f07008b;
		public static final int ba_name_change = 0x7f070034;
		public static final int ba_name_color_combo = 0x7f070037;
		public static final int ba_name_color_copy = 0x7f07003a;
		public static final int ba_name_combo_up = 0x7f07003d;
		public static final int ba_name_dark_spear = 0x7f070067;
		public static final int ba_name_darkness_cloud = 0x7f070079;
		public static final int ba_name_discard = 0x7f070040;
		public static final int ba_name_double = 0x7f070043;
		public static final int ba_name_earthquake = 0x7f070088;
		public static final int ba_name_electric_field = 0x7f070085;
		public static final int ba_name_explosion = 0x7f07007f;
		public static final int ba_name_fire_storm = 0x7f07006d;
		public static final int ba_name_fireball = 0x7f07005b;
		public static final int ba_name_guard_plus = 0x7f07008e;
		public static final int ba_name_half = 0x7f070046;
		public static final int ba_name_hold = 0x7f070049;
		public static final int ba_name_ice_pillar = 0x7f070070;
		public static final int ba_name_ice_storm = 0x7f070082;
		public static final int ba_name_icicle = 0x7f07005e;
		public static final int ba_name_light_ball = 0x7f07006a;
		public static final int ba_name_luck_plus = 0x7f070097;
		public static final int ba_name_power_up = 0x7f07004c;
		public static final int ba_name_rabbit_dash = 0x7f07009a;
		public static final int ba_name_replace_all = 0x7f07004f;
		public static final int ba_name_reverse = 0x7f070052;
		public static final int ba_name_rock = 0x7f070064;
		public static final int ba_name_spark = 0x7f070073;
		public static final int ba_name_speed_plus = 0x7f070091;
		public static final int ba_name_stone_shower = 0x7f070076;
		public static final int ba_name_technical_plus = 0x7f070094;
		public static final int ba_name_thunder = 0x7f070061;
		public static final int ba_name_triple = 0x7f070055;
		public static final int ba_name_weaken = 0x7f070058;
		public static final int ba_name_white_rain = 0x7f07007c;
		public static final int battle_area_center = 0x7f07082c;
		public static final int battle_area_left = 0x7f07082b;
		public static final int battle_area_right = 0x7f07082d;
		public static final int battle_armor_break_broken = 0x7f0700b7;
		public static final int battle_attack_target = 0x7f0700ac;
		public static final int battle_attack_zero_boost = 0x7f0700a4;
		public static final int battle_attempt_to_runaway = 0x7f0700ab;
		public static final int battle_bind_card = 0x7f0700c3;
		public static final int battle_book_zero_boost = 0x7f0700aa;
		public static final int battle_card_auto_heal = 0x7f07083b;
		public static final int battle_card_binded = 0x7f07083c;
		public static final int battle_card_counter = 0x7f07083a;
		public static final int battle_card_happening = 0x7f070839;
		public static final int battle_card_normal_attack = 0x7f070834;
		public static final int battle_card_power_blow = 0x7f070835;
		public static final int battle_card_power_guard = 0x7f070836;
		public static final int battle_card_re_equip = 0x7f070837;
		public static final int battle_card_use_item = 0x7f070838;
		public static final int battle_change_status = 0x7f0700be;
		public static final int battle_combo_attack = 0x7f0700af;
		public static final int battle_combo_string = 0x7f0700ae;
		public static final int battle_counter = 0x7f0700b3;
		public static final int battle_damage_zero_boost = 0x7f0700a7;
		public static final int battle_dark_fog_execution = 0x7f0700a0;
		public static final int battle_decrease_stats = 0x7f0700c2;
		public static final int battle_defeated_all_monsters = 0x7f0700ca;
		public static final int battle_defeated_target = 0x7f0700c9;
		public static final int battle_destroy_execution = 0x7f07009f;
		public static final int battle_diffuse_reflection_execution = 0x7f0700a1;
		public static final int battle_display_armor_break_damage = 0x7f0700b6;
		public static final int battle_display_auto_heal_effect = 0x7f0700bd;
		public static final int battle_display_counter_damage = 0x7f0700bc;
		public static final int battle_display_damage = 0x7f0700ba;
		public static final int battle_drop_zero_boost = 0x7f0700a6;
		public static final int battle_executing_counter_hit = 0x7f0700bb;
		public static final int battle_general_use = 0x7f0700b5;
		public static final int battle_happening = 0x7f0700b2;
		public static final int battle_happening_battle_card_shuffled = 0x7f0700cf;
		public static final int battle_happening_decrease_durability = 0x7f0700d4;
		public static final int battle_happening_dropped_money = 0x7f0700cc;
		public static final int battle_happening_found_money = 0x7f0700cb;
		public static final int battle_happening_heal_monster = 0x7f0700ce;
		public static final int battle_happening_increase_durability = 0x7f0700d3;
		public static final int battle_happening_no_effect_on_durability = 0x7f0700d2;
		public static final int battle_happening_recover_hp = 0x7f0700cd;
		public static final int battle_happening_refil_all_cards = 0x7f0700d5;
		public static final int battle_happening_strengthen = 0x7f0700d0;
		public static final int battle_happening_weaken = 0x7f0700d1;
		public static final int battle_increase_stats = 0x7f0700c1;
		public static final int battle_learning_zero_boost = 0x7f0700a5;
		public static final int battle_mirror_of_destruction_execution = 0x7f0700a2;
		public static final int battle_monster_attack_ability = 0x7f0700b8;
		public static final int battle_monster_heal = 0x7f0700c6;
		public static final int battle_on_guard = 0x7f0700ad;
		public static final int battle_order_ability = 0x7f070820;
		public static final int battle_order_attack = 0x7f07081e;
		public static final int battle_order_auto = 0x7f070822;
		public static final int battle_order_auto_heal = 0x7f07082a;
		public static final int battle_order_combo_attack = 0x7f070823;
		public static final int battle_order_counter = 0x7f070829;
		public static final int battle_order_guard = 0x7f07081f;
		public static final int battle_order_happening = 0x7f070828;
		public static final int battle_order_power_attack = 0x7f070827;
		public static final int battle_order_power_guard = 0x7f070826;
		public static final int battle_order_re_equip = 0x7f070825;
		public static final int battle_order_runaway = 0x7f070821;
		public static final int battle_order_use_item = 0x7f070824;
		public static final int battle_player_runaway_failed = 0x7f0700c8;
		public static final int battle_player_runaway_success = 0x7f0700c7;
		public static final int battle_power_blow = 0x7f0700b1;
		public static final int battle_power_guard = 0x7f0700b0;
		public static final int battle_resist_change_status = 0x7f0700c0;
		public static final int battle_resist_change_status_with_resist_stone = 0x7f0700bf;
		public static final int battle_soul_blow_execution = 0x7f07009e;
		public static final int battle_speed_zero_boost = 0x7f0700a8;
		public static final int battle_taunt_execution = 0x7f07009d;
		public static final int battle_technical_hit = 0x7f0700b9;
		public static final int battle_technical_zero_boost = 0x7f0700a9;
		public static final int battle_trigger_zero_boost = 0x7f0700a3;
		public static final int battle_unequip = 0x7f0700c4;
		public static final int battle_unequip_failed = 0x7f0700c5;
		public static final int battle_use_card = 0x7f0700b4;
		public static final int beta1_0 = 0x7f0700d6;
		public static final int beta1_1 = 0x7f0700d7;
		public static final int beta1_10 = 0x7f0700e0;
		public static final int beta1_11 = 0x7f0700e1;
		public static final int beta1_12 = 0x7f0700e2;
		public static final int beta1_13 = 0x7f0700e3;
		public static final int beta1_14 = 0x7f0700e4;
		public static final int beta1_15 = 0x7f0700e5;
		public static final int beta1_16 = 0x7f0700e6;
		public static final int beta1_17 = 0x7f0700e7;
		public static final int beta1_18 = 0x7f0700e8;
		public static final int beta1_19 = 0x7f0700e9;
		public static final int beta1_2 = 0x7f0700d8;
		public static final int beta1_20 = 0x7f0700ea;
		public static final int beta1_3 = 0x7f0700d9;
		public static final int beta1_4 = 0x7f0700da;
		public static final int beta1_5 = 0x7f0700db;
		public static final int beta1_6 = 0x7f0700dc;
		public static final int beta1_7 = 0x7f0700dd;
		public static final int beta1_8 = 0x7f0700de;
		public static final int beta1_9 = 0x7f0700df;
		public static final int bonus_element1_0 = 0x7f0700eb;
		public static final int bonus_element1_1 = 0x7f0700ec;
		public static final int bonus_element1_2 = 0x7f0700ed;
		public static final int bonus_element1_3 = 0x7f0700ee;
		public static final int bonus_element1_4 = 0x7f0700ef;
		public static final int bonus_element1_5 = 0x7f0700f0;
		public static final int bonus_element1_6 = 0x7f0700f1;
		public static final int bonus_element1_7 = 0x7f0700f2;
		public static final int bonus_element_access_guild_from_start = 0x7f07011c;
		public static final int bonus_element_add_1000g = 0x7f0700f4;
		public static final int bonus_element_add_300g = 0x7f0700f3;
		public static final int bonus_element_add_5bomb = 0x7f0700f7;
		public static final int bonus_element_add_5flipper = 0x7f0700f8;
		public static final int bonus_element_add_5guide_arrow = 0x7f0700f6;
		public static final int bonus_element_add_5hi_potion = 0x7f0700fa;
		public static final int bonus_element_add_5potion = 0x7f0700f5;
		public static final int bonus_element_add_5scale = 0x7f0700fc;
		public static final int bonus_element_add_5sharp_stone = 0x7f0700fb;
		public static final int bonus_element_add_5warp_stone = 0x7f0700f9;
		public static final int bonus_element_add_jack_knife = 0x7f0700fd;
		public static final int bonus_element_add_short_swd = 0x7f0700fe;
		public static final int bonus_element_ap_rate_plus_10 = 0x7f070109;
		public static final int bonus_element_ap_rate_plus_5 = 0x7f070108;
		public static final int bonus_element_battle_lv1 = 0x7f07010a;
		public static final int bonus_element_capacity_plus_100 = 0x7f070101;
		public static final int bonus_element_capacity_plus_30 = 0x7f0700ff;
		public static final int bonus_element_capacity_plus_50 = 0x7f070100;
		public static final int bonus_element_expand_dungeon_size = 0x7f07011e;
		public static final int bonus_element_get_darkness_mask = 0x7f070120;
		public static final int bonus_element_get_light_mask = 0x7f070121;
		public static final int bonus_element_hp_plus_100 = 0x7f070107;
		public static final int bonus_element_hp_plus_30 = 0x7f070105;
		public static final int bonus_element_hp_plus_50 = 0x7f070106;
		public static final int bonus_element_learn_1_battle_ability = 0x7f070111;
		public static final int bonus_element_learn_2_battle_ability = 0x7f070112;
		public static final int bonus_element_learn_3_battle_ability = 0x7f070113;
		public static final int bonus_element_mark_lv1 = 0x7f07010c;
		public static final int bonus_element_max_battle_ability_count_plus_1 = 0x7f070114;
		public static final int bonus_element_max_battle_ability_count_plus_2 = 0x7f070115;
		public static final int bonus_element_max_battle_ability_count_plus_3 = 0x7f070116;
		public static final int bonus_element_monster_level_plus_10 = 0x7f070119;
		public static final int bonus_element_monster_level_plus_20 = 0x7f07011a;
		public static final int bonus_element_monster_level_plus_30 = 0x7f07011b;
		public static final int bonus_element_multi_hit_lv1 = 0x7f07010b;
		public static final int bonus_element_purchase_all_item = 0x7f07011d;
		public static final int bonus_element_save_anywhere = 0x7f07011f;
		public static final int bonus_element_treasure_level_plus_10 = 0x7f070117;
		public static final int bonus_element_treasure_level_plus_20 = 0x7f070118;
		public static final int bonus_element_unlock_expert = 0x7f07010e;
		public static final int bonus_element_unlock_hard = 0x7f07010d;
		public static final int bonus_element_unlock_monster_hunter = 0x7f07010f;
		public static final int bonus_element_unlock_treasure_hunter = 0x7f070110;
		public static final int bonus_element_weight_plus_10 = 0x7f070102;
		public static final int bonus_element_weight_plus_30 = 0x7f070103;
		public static final int bonus_element_weight_plus_50 = 0x7f070104;
		public static final int boss_monster_name_chariotte = 0x7f070737;
		public static final int boss_monster_name_chronos = 0x7f07073f;
		public static final int boss_monster_name_dark_dragon = 0x7f070736;
		public static final int boss_monster_name_eight_head_snake_body = 0x7f070739;
		public static final int boss_monster_name_eight_head_snake_heads = 0x7f07073a;
		public static final int boss_monster_name_macvest = 0x7f07073b;
		public static final int boss_monster_name_macvest_2 = 0x7f07073c;
		public static final int boss_monster_name_macvest_3 = 0x7f07073d;
		public static final int boss_monster_name_macvest_final = 0x7f07073e;
		public static final int boss_monster_name_tanatos = 0x7f070738;
		public static final int breakable_hole_message_found_item = 0x7f0707f5;
		public static final int breakable_hole_title = 0x7f0707f4;
		public static final int bring_game_level_help_message = 0x7f0707f3;
		public static final int button_back = 0x7f070122;
		public static final int button_back_to_title = 0x7f070131;
		public static final int button_buy = 0x7f070144;
		public static final int button_call = 0x7f07013d;
		public static final int button_cancel = 0x7f070123;
		public static final int button_cancel_sleep = 0x7f070139;
		public static final int button_church = 0x7f070149;
		public static final int button_clear = 0x7f070124;
		public static final int button_combine = 0x7f07013e;
		public static final int button_configure_game = 0x7f070147;
		public static final int button_create = 0x7f07013a;
		public static final int button_discard = 0x7f070134;
		public static final int button_dungeon = 0x7f07014a;
		public static final int button_easy = 0x7f070140;
		public static final int button_elder_house = 0x7f07014b;
		public static final int button_equip = 0x7f070135;
		public static final int button_exit = 0x7f070125;
		public static final int button_expert = 0x7f070143;
		public static final int button_guild = 0x7f07014c;
		public static final int button_hard = 0x7f070142;
		public static final int button_home = 0x7f07014d;
		public static final int button_identify = 0x7f070126;
		public static final int button_load_game = 0x7f070146;
		public static final int button_load_latest_stage_clear_data = 0x7f07013b;
		public static final int button_lock = 0x7f07012f;
		public static final int button_lv_up = 0x7f07013c;
		public static final int button_mountain = 0x7f07014e;
		public static final int button_new_file = 0x7f070132;
		public static final int button_new_game = 0x7f070145;
		public static final int button_next = 0x7f070127;
		public static final int button_normal = 0x7f070141;
		public static final int button_ok = 0x7f070128;
		public static final int button_only_new = 0x7f070152;
		public static final int button_openfeint = 0x7f070148;
		/** The name on the button to recycle items */
		public static final int button_recycle = 0x7f070136;
		public static final int button_remove = 0x7f070137;
		public static final int button_save = 0x7f070129;
	}
}
