package game.activity;

public final class R {
	public static final class string {
		public static final int button_with_tutorial = 0x7f07012e;
		public static final int button_town = 0x7f07012d;

		public static final int button_skip_tutorial = 0x7f07012c;
		public static final int button_skip_ok = 0x7f07012b;

		public static final int button_sell = 0x7f07012a;

		public static final int button_unlock = 0x7f070130;
		public static final int button_set = 0x7f07013f;

		public static final int button_sleep_at_home = 0x7f070138;

		public static final int button_save_changes = 0x7f070133;

		public static final int ca_name_auto_heal = 0x7f070153;
		public static final int ca_description_auto_heal = 0x7f070154;

		public static final int ca_name_battle = 0x7f070155;
		public static final int ca_description_battle = 0x7f070156;

		public static final int ca_name_counter = 0x7f070157;
		public static final int ca_description_counter = 0x7f070158;

		public static final int ca_name_find_money = 0x7f070159;
		public static final int ca_description_find_money = 0x7f07015a;

		public static final int ca_name_happening = 0x7f07015b;
		public static final int ca_description_happening = 0x7f07015c;

		public static final int ca_name_job_knowledge = 0x7f07015d;
		public static final int ca_description_job_knowledge = 0x7f07015e;

		public static final int ca_name_multi_hit = 0x7f07015f;
		public static final int ca_description_multi_hit = 0x7f070160;

		public static final int ca_name_quick_learning = 0x7f070161;
		public static final int ca_description_quick_learning = 0x7f070162;

		public static final int ca_name_search = 0x7f070163;
		public static final int ca_description_search = 0x7f070164;

		public static final int ca_name_status_resistance = 0x7f070165;
		public static final int ca_description_status_resistance = 0x7f070166;

		public static final int button_school = 0x7f07014f;
		public static final int button_shop = 0x7f070150;
		public static final int button_training_hall = 0x7f070151;

		public static final int dialog_title_skip_normal_tutorial = 0x7f0701ae;
		public static final int dialog_title_discard_item = 0x7f0701af;
		public static final int dialog_title_recycle_item = 0x7f0701b0;
		public static final int dialog_title_player_status = 0x7f0701b1;
		public static final int dialog_title_item_effect = 0x7f0701b2;
		public static final int dialog_title_return_to_town = 0x7f0701b3;
		public static final int dialog_title_create_item = 0x7f0701b4;
		public static final int dialog_title_warning = 0x7f0701b5;
		public static final int dialog_title_overwrite_record = 0x7f0701b6;
		public static final int dialog_title_execute_ability = 0x7f0701b7;

		public static final int dialog_label_ability_type = 0x7f0701b8;
		public static final int dialog_label_familiarity = 0x7f0701b9;
		public static final int dialog_label_progress = 0x7f0701ba;
		public static final int dialog_label_use = 0x7f0701bb;
		public static final int dialog_label_weight = 0x7f0701bc;
		public static final int dialog_label_wisdom_type = 0x7f0701bd;
		public static final int dialog_label_required_level = 0x7f0701be;
		public static final int dialog_label_required_material = 0x7f0701bf;
		public static final int dialog_label_obtained_material = 0x7f0701c0;

		public static final int dialog_message_confirm_return_user = 0x7f0701c7;
		public static final int dialog_message_confirm_discard = 0x7f0701c8;
		public static final int dialog_message_confirm_recycle = 0x7f0701c9;
		public static final int dialog_message_confirm_return_to_town = 0x7f0701ca;
		public static final int dialog_message_confirm_return_to_town_when_no_AP = 0x7f0701cb;
		public static final int dialog_message_return_penalty = 0x7f0701cc;
		public static final int dialog_message_warn_enable_sound = 0x7f0701cd;
		public static final int dialog_message_confirm_overwrite_record = 0x7f0701ce;
		public static final int dialog_message_confirm_execute_rabbit_dash = 0x7f0701cf;

		public static final int dialog_message_avoid = 0x7f0701d0;
		public static final int dialog_message_avoid_monster = 0x7f0701d1;
		public static final int dialog_message_avoid_monster_short = 0x7f0701d2;
		public static final int dialog_message_avoid_trap = 0x7f0701d3;
		public static final int dialog_message_avoid_trap_short = 0x7f0701d4;
		public static final int dialog_message_levitate = 0x7f0701d5;
		public static final int dialog_message_levitate_short = 0x7f0701d6;

		public static final int dialog_message_confirm_reset_title = 0x7f0701d9;
		public static final int dialog_message_confirm_reset_message = 0x7f0701da;
		public static final int dialog_message_gameover_retry_title = 0x7f0701d7;
		public static final int dialog_message_gameover_retry_message = 0x7f0701d8;

		public static final int dialog_monster_heal_ability = 0x7f0701a5;
		public static final int dialog_monster_attack_ability = 0x7f0701a4;
		public static final int dialog_monster_armor_break_ability = 0x7f0701a3;
		public static final int dialog_monster_magic_ability = 0x7f0701a6;
		public static final int dialog_monster_ability = 0x7f0701a2;
		public static final int dialog_character_ability = 0x7f0701a0;
		public static final int dialog_job_ability = 0x7f0701a1;
		public static final int dialog_battle_ability = 0x7f07019c;
		public static final int dialog_battle_support_ability = 0x7f07019f;
		public static final int dialog_battle_magic_ability = 0x7f07019e;
		public static final int dialog_battle_card_ability = 0x7f07019d;
		public static final int dialog_monster_special_ability = 0x7f0701a7;
 
		public static final int discard_one_item = 0x7f07080c;
		public static final int discard_all_item = 0x7f07080d;
		public static final int choose_game_level_message = 0x7f0707f2;

		public static final int ct_p = 0x7f070171;
		public static final int ct_p1 = 0x7f070172;
		public static final int ct_0 = 0x7f070174;
		public static final int ct_0a = 0x7f070173;
		public static final int ct_0b = 0x7f070175;
		public static final int ct_1 = 0x7f070176;
		public static final int ct_2 = 0x7f070177;
		public static final int ct_3 = 0x7f070178;
		public static final int ct_4 = 0x7f070179;
		public static final int ct_5 = 0x7f07017a;
		public static final int ct_6 = 0x7f07017b;
		public static final int ct_7 = 0x7f07017c;
		public static final int ct_7a = 0x7f07017d;
		public static final int ct_8 = 0x7f07017e;
		public static final int ct_8a = 0x7f07017f;
		public static final int ct_8b = 0x7f070180;
		public static final int ct_8c = 0x7f070181;
		public static final int ct_9 = 0x7f070182;
		public static final int ct_9a = 0x7f070183;
		public static final int ct_9b = 0x7f070184;
		public static final int ct_9c = 0x7f070185;
		public static final int ct_10 = 0x7f070186;

		public static final int cn_p = 0x7f070187;
		public static final int cn_p1 = 0x7f070188;
		public static final int cn_0 = 0x7f07018a;
		public static final int cn_0a = 0x7f070189;
		public static final int cn_0b = 0x7f07018b;
		public static final int cn_1 = 0x7f07018c;
		public static final int cn_2 = 0x7f07018d;
		public static final int cn_3 = 0x7f07018e;
		public static final int cn_4 = 0x7f07018f;
		public static final int cn_5 = 0x7f070190;
		public static final int cn_6 = 0x7f070191;
		public static final int cn_7 = 0x7f070192;
		public static final int cn_7a = 0x7f070193;
		public static final int cn_8 = 0x7f070194;
		public static final int cn_8a = 0x7f070195;
		public static final int cn_8b = 0x7f070196;
		public static final int cn_8c = 0x7f070197;
		public static final int cn_9 = 0x7f070198;
		public static final int cn_9a = 0x7f070199;
		public static final int cn_9b = 0x7f07019a;
		public static final int cn_10 = 0x7f07019b;

		public static final int c1_0 = 0x7f070167;
		public static final int c1_1 = 0x7f070168;
		public static final int c1_2 = 0x7f070169;
		public static final int c1_3 = 0x7f07016a;
		public static final int c1_4 = 0x7f07016b;
		public static final int c1_5 = 0x7f07016c;
		public static final int c1_6 = 0x7f07016d;
		public static final int c1_7 = 0x7f07016e;
		public static final int c1_8 = 0x7f07016f;
		public static final int c1_9 = 0x7f070170;

		public static final int e1_a1 = 0x7f0703a2;
		public static final int e1_b1 = 0x7f0703a3;

		public static final int e1_0 = 0x7f0703a0;
		public static final int e1_1 = 0x7f0703a1;

		public static final int e1_2 = 0x7f0703a4;
		public static final int e1_3 = 0x7f0703a5;
		public static final int e1_4 = 0x7f0703a6;
		public static final int e1_5 = 0x7f0703a7;
		public static final int e1_6 = 0x7f0703a8;
		public static final int e1_7 = 0x7f0703a9;
		public static final int e1_8 = 0x7f0703aa;
		public static final int e1_9 = 0x7f0703ab;
		public static final int e1_10 = 0x7f0703ac;
		public static final int e1_11 = 0x7f0703ad;
		public static final int e1_12 = 0x7f0703ae;
		public static final int e1_13 = 0x7f0703af;
		public static final int e1_14 = 0x7f0703b0;
		public static final int e1_15 = 0x7f0703b1;
		public static final int e1_16 = 0x7f0703b2;
		public static final int e1_17 = 0x7f0703b3;
		public static final int e1_18 = 0x7f0703b4;
		public static final int e1_19 = 0x7f0703b5;
		public static final int e1_20 = 0x7f0703b6;
		public static final int e1_21 = 0x7f0703b7;
		public static final int e1_22 = 0x7f0703b8;
		public static final int e1_23 = 0x7f0703b9;
		public static final int e1_24 = 0x7f0703ba;
		public static final int e1_25 = 0x7f0703bb;
		public static final int e1_26 = 0x7f0703bc;
		public static final int e1_27 = 0x7f0703bd;
		public static final int e1_28 = 0x7f0703be;
		public static final int e1_29 = 0x7f0703bf;
		public static final int e1_30 = 0x7f0703c0;
		public static final int e1_31 = 0x7f0703c1;
		public static final int e1_32 = 0x7f0703c2;
		public static final int e1_33 = 0x7f0703c3;
		public static final int e1_34 = 0x7f0703c4;
		public static final int e1_35 = 0x7f0703c5;
		public static final int e1_36 = 0x7f0703c6;
		public static final int e1_37 = 0x7f0703c7;
		public static final int e1_38 = 0x7f0703c8;
		public static final int e1_39 = 0x7f0703c9;
		public static final int e1_40 = 0x7f0703ca;
		public static final int e1_41 = 0x7f0703cb;
		public static final int e1_42 = 0x7f0703cc;
		public static final int e1_43 = 0x7f0703cd;
		public static final int e1_44 = 0x7f0703ce;
		public static final int e1_45 = 0x7f0703cf;
		public static final int e1_46 = 0x7f0703d0;
		public static final int e1_47 = 0x7f0703d1;
		public static final int e1_48 = 0x7f0703d2;
		public static final int e1_49 = 0x7f0703d3;
		public static final int e1_50 = 0x7f0703d4;
		public static final int e1_51 = 0x7f0703d5;
		public static final int e1_52 = 0x7f0703d6;
		public static final int e1_53 = 0x7f0703d7;
		public static final int e1_53a = 0x7f0703d8;
		public static final int e1_54 = 0x7f0703d9;
		public static final int e1_55 = 0x7f0703da;
		public static final int e1_55a = 0x7f0703db;
		public static final int e1_56 = 0x7f0703dc;
		public static final int e1_57 = 0x7f0703dd;
		public static final int e1_58 = 0x7f0703de;
		public static final int e1_59 = 0x7f0703df;
		public static final int e1_60 = 0x7f0703e0;
		public static final int e1_61 = 0x7f0703e1;
		public static final int e1_62 = 0x7f0703e2;
		public static final int e1_63 = 0x7f0703e3;
		public static final int e1_64 = 0x7f0703e4;
		public static final int e1_65 = 0x7f0703e5;
		public static final int e1_66 = 0x7f0703e6;
		public static final int e1_67 = 0x7f0703e7;
		public static final int e1_68 = 0x7f0703e8;
		public static final int e1_69 = 0x7f0703e9;
		public static final int e1_70 = 0x7f0703ea;
		public static final int e1_71 = 0x7f0703eb;
		public static final int e1_72 = 0x7f0703ec;
		public static final int e1_73 = 0x7f0703ed;
		public static final int e1_74 = 0x7f0703ee;
		public static final int e1_75 = 0x7f0703ef;
		public static final int e1_76 = 0x7f0703f0;
		public static final int e1_77 = 0x7f0703f1;
		public static final int e1_78 = 0x7f0703f2;
		public static final int e1_79 = 0x7f0703f3;
		public static final int e1_80 = 0x7f0703f4;
		public static final int e1_81 = 0x7f0703f5;
		public static final int e1_82 = 0x7f0703f6;
		public static final int e1_83 = 0x7f0703f7;
		public static final int e1_84 = 0x7f0703f8;
		public static final int e1_85 = 0x7f0703f9;

		public static final int e2_0 = 0x7f0703fa;
		public static final int e2_1 = 0x7f0703fb;
		public static final int e2_2 = 0x7f0703fc;
		public static final int e2_3 = 0x7f0703fd;
		public static final int e2_4 = 0x7f0703fe;
		public static final int e2_5 = 0x7f0703ff;
		public static final int e2_6 = 0x7f070400;
		public static final int e2_7 = 0x7f070401;

		public static final int e3_0 = 0x7f07040a;
		public static final int e3_p0 = 0x7f070402;
		public static final int e3_p1 = 0x7f070403;
		public static final int e3_p2 = 0x7f070404;
		public static final int e3_p3 = 0x7f070405;
		public static final int e3_p4 = 0x7f070406;
		public static final int e3_p5 = 0x7f070407;
		public static final int e3_p6 = 0x7f070408;
		public static final int e3_p7 = 0x7f070409;

		public static final int e3_1 = 0x7f07040b;
		public static final int e3_2 = 0x7f07040c;
		public static final int e3_3 = 0x7f07040d;
		public static final int e3_4 = 0x7f07040e;
		public static final int e3_5 = 0x7f07040f;
		public static final int e3_6 = 0x7f070410;
		public static final int e3_7 = 0x7f070411;
		public static final int e3_8 = 0x7f070412;
		public static final int e3_9 = 0x7f070413;
		public static final int e3_10 = 0x7f070414;
		public static final int e3_11 = 0x7f070415;
		public static final int e3_12 = 0x7f070416;
		public static final int e3_13 = 0x7f070417;
		public static final int e3_14 = 0x7f070418;
		public static final int e3_15 = 0x7f070419;
		public static final int e3_16 = 0x7f07041a;
		public static final int e3_17 = 0x7f07041b;
		public static final int e3_18 = 0x7f07041c;
		public static final int e3_19 = 0x7f07041d;
		public static final int e3_20 = 0x7f07041e;
		public static final int e3_21 = 0x7f07041f;
		public static final int e3_22 = 0x7f070420;
		public static final int e3_23 = 0x7f070421;
		public static final int e3_24 = 0x7f070422;
		public static final int e3_25 = 0x7f070423;
		public static final int e3_26 = 0x7f070424;
		public static final int e3_27 = 0x7f070425;
		public static final int e3_28 = 0x7f070426;
		public static final int e3_29 = 0x7f070427;
		public static final int e3_30 = 0x7f070428;
		public static final int e3_31 = 0x7f070429;
		public static final int e3_32 = 0x7f07042a;
		public static final int e3_33 = 0x7f07042b;
		public static final int e3_34 = 0x7f07042c;
		public static final int e3_35 = 0x7f07042d;
		public static final int e3_36 = 0x7f07042e;
		public static final int e3_37 = 0x7f07042f;
		public static final int e3_38 = 0x7f070430;
		public static final int e3_39 = 0x7f070431;
		public static final int e3_40 = 0x7f070432;
		public static final int e3_41 = 0x7f070433;
		public static final int e3_42 = 0x7f070434;
		public static final int e3_43 = 0x7f070435;
		public static final int e3_44 = 0x7f070436;
		public static final int e3_45 = 0x7f070437;
		public static final int e3_46 = 0x7f070438;
		public static final int e3_47 = 0x7f070439;
		public static final int e3_48 = 0x7f07043a;
		public static final int e3_49 = 0x7f07043b;
		public static final int e3_50 = 0x7f07043c;
		public static final int e3_51 = 0x7f07043d;
		public static final int e3_52 = 0x7f07043e;

		public static final int e4_0 = 0x7f07043f;
		public static final int e4_1 = 0x7f070440;
		public static final int e4_2 = 0x7f070441;
		public static final int e4_3 = 0x7f070442;
		public static final int e4_4 = 0x7f070443;
		public static final int e4_5 = 0x7f070444;
		public static final int e4_6 = 0x7f070445;
		public static final int e4_7 = 0x7f070446;
		public static final int e4_8 = 0x7f070447;
		public static final int e4_9 = 0x7f070448;
		public static final int e4_10 = 0x7f070449;
		public static final int e4_11 = 0x7f07044a;
		public static final int e4_12 = 0x7f07044b;
		public static final int e4_13 = 0x7f07044c;
		public static final int e4_14 = 0x7f07044d;
		public static final int e4_15 = 0x7f07044e;
		public static final int e4_16 = 0x7f07044f;
		public static final int e4_17 = 0x7f070450;
		public static final int e4_18 = 0x7f070451;
		public static final int e4_19 = 0x7f070452;
		public static final int e4_20 = 0x7f070453;
		public static final int e4_21 = 0x7f070454;
		public static final int e4_22 = 0x7f070455;
		public static final int e4_23 = 0x7f070456;
		public static final int e4_24 = 0x7f070457;
		public static final int e4_25 = 0x7f070458;
		public static final int e4_26 = 0x7f070459;
		public static final int e4_27 = 0x7f07045a;
		public static final int e4_28 = 0x7f07045b;
		public static final int e4_29 = 0x7f07045c;
		public static final int e4_30 = 0x7f07045d;
		public static final int e4_31 = 0x7f07045e;
		public static final int e4_32 = 0x7f07045f;
		public static final int e4_33 = 0x7f070460;
		public static final int e4_34 = 0x7f070461;
		public static final int e4_35 = 0x7f070462;
		public static final int e4_36 = 0x7f070463;
		public static final int e4_37 = 0x7f070464;
		public static final int e4_38 = 0x7f070465;
		public static final int e4_39 = 0x7f070466;
		public static final int e4_40 = 0x7f070467;
		public static final int e4_41 = 0x7f070468;
		public static final int e4_42 = 0x7f070469;
		public static final int e4_43 = 0x7f07046a;
		public static final int e4_44 = 0x7f07046b;
		public static final int e4_45 = 0x7f07046c;
		public static final int e4_46 = 0x7f07046d;
		public static final int e4_47 = 0x7f07046e;
		public static final int e4_48 = 0x7f07046f;
		public static final int e4_49 = 0x7f070470;
		public static final int e4_50 = 0x7f070471;
		public static final int e4_51 = 0x7f070472;
		public static final int e4_52 = 0x7f070473;
		public static final int e4_53 = 0x7f070474;
		public static final int e4_54 = 0x7f070475;
		public static final int e4_55 = 0x7f070476;
		public static final int e4_56 = 0x7f070477;
		public static final int e4_57 = 0x7f070478;
		public static final int e4_58 = 0x7f070479;
		public static final int e4_59 = 0x7f07047a;
		public static final int e4_60 = 0x7f07047b;
		public static final int e4_61 = 0x7f07047c;
		public static final int e4_62 = 0x7f07047d;
		public static final int e4_63 = 0x7f07047e;
		public static final int e4_64 = 0x7f07047f;
		public static final int e4_65 = 0x7f070480;
		public static final int e4_66 = 0x7f070481;
		public static final int e4_67 = 0x7f070482;
		public static final int e4_68 = 0x7f070483;
		public static final int e4_69 = 0x7f070484;
		public static final int e4_70 = 0x7f070485;
		public static final int e4_71 = 0x7f070486;

		public static final int e5_0 = 0x7f070487;
		public static final int e5_1 = 0x7f070488;
		public static final int e5_2 = 0x7f070489;
		public static final int e5_3 = 0x7f07048a;
		public static final int e5_4 = 0x7f07048b;
		public static final int e5_5 = 0x7f07048c;
		public static final int e5_6 = 0x7f07048d;
		public static final int e5_7 = 0x7f07048e;
		public static final int e5_8 = 0x7f07048f;
		public static final int e5_9 = 0x7f070490;
		public static final int e5_10 = 0x7f070491;
		public static final int e5_11 = 0x7f070492;
		public static final int e5_12 = 0x7f070493;
		public static final int e5_13 = 0x7f070494;
		public static final int e5_14 = 0x7f070495;
		public static final int e5_15 = 0x7f070496;
		public static final int e5_16 = 0x7f070497;
		public static final int e5_17 = 0x7f070498;
		public static final int e5_18 = 0x7f070499;
		public static final int e5_19 = 0x7f07049a;
		public static final int e5_20 = 0x7f07049b;
		public static final int e5_21 = 0x7f07049c;
		public static final int e5_22 = 0x7f07049d;
		public static final int e5_23 = 0x7f07049e;
		public static final int e5_24 = 0x7f07049f;
		public static final int e5_25 = 0x7f0704a0;
		public static final int e5_26 = 0x7f0704a1;
		public static final int e5_27 = 0x7f0704a2;
		public static final int e5_28 = 0x7f0704a3;
		public static final int e5_29 = 0x7f0704a4;
		public static final int e5_30 = 0x7f0704a5;
		public static final int e5_31 = 0x7f0704a6;
		public static final int e5_32 = 0x7f0704a7;
		public static final int e5_33 = 0x7f0704a8;
		public static final int e5_34 = 0x7f0704a9;
		public static final int e5_35 = 0x7f0704aa;
		public static final int e5_36 = 0x7f0704ab;
		public static final int e5_37 = 0x7f0704ac;
		public static final int e5_38 = 0x7f0704ad;
		public static final int e5_39 = 0x7f0704ae;
		public static final int e5_40 = 0x7f0704af;
		public static final int e5_41 = 0x7f0704b0;
		public static final int e5_42 = 0x7f0704b1;
		public static final int e5_43 = 0x7f0704b2;
		public static final int e5_44 = 0x7f0704b3;
		public static final int e5_45 = 0x7f0704b4;
		public static final int e5_46 = 0x7f0704b5;
		public static final int e5_47 = 0x7f0704b6;
		public static final int e5_48 = 0x7f0704b7;
		public static final int e5_49 = 0x7f0704b8;
		public static final int e5_50 = 0x7f0704b9;
		public static final int e5_51 = 0x7f0704ba;
		public static final int e5_52 = 0x7f0704bb;
		public static final int e5_53 = 0x7f0704bc;
		public static final int e5_54 = 0x7f0704bd;
		public static final int e5_55 = 0x7f0704be;
		public static final int e5_56 = 0x7f0704bf;
		public static final int e5_57 = 0x7f0704c0;
		public static final int e5_58 = 0x7f0704c1;
		public static final int e5_59 = 0x7f0704c2;
		public static final int e5_60 = 0x7f0704c3;
		public static final int e5_61 = 0x7f0704c4;
		public static final int e5_62 = 0x7f0704c5;

		public static final int dungeon_tut1 = 0x7f0708d7;

		public static final int dungeon_tut2 = 0x7f0708d8;

		public static final int dungeon_tut3 = 0x7f0708d9;

		public static final int dungeon_tut4 = 0x7f0708da;
		public static final int dungeon_tut4a = 0x7f0708db;
		public static final int dungeon_tut4b = 0x7f0708dc;
		public static final int dungeon_tut4c = 0x7f0708dd;

		public static final int dungeon_tut5 = 0x7f0708de;

		public static final int dungeon_tut6 = 0x7f0708df;

		public static final int dungeon_tut7 = 0x7f0708e0;

		public static final int dungeon_tut8 = 0x7f0708e1;

		public static final int dungeon_tut9 = 0x7f0708e2;

		public static final int dungeon_tut10 = 0x7f0708e3;

		public static final int dungeon_tut11 = 0x7f0708e4;

		public static final int dungeon_tut12 = 0x7f0708e5;

		public static final int dungeon_tut13 = 0x7f0708e6;

		public static final int dungeon_tut14 = 0x7f0708e7;

		public static final int dungeon_tut15 = 0x7f0708e8;

		public static final int dungeon_tut16 = 0x7f0708e9;

		public static final int dungeon_tut17 = 0x7f0708ea;

		public static final int dungeon_tut18 = 0x7f0708eb;
		public static final int dungeon_tut18a = 0x7f0708ec;
		public static final int dungeon_tut18b = 0x7f0708ed;
		public static final int dungeon_tut18c = 0x7f0708ee;

		public static final int dungeon_tut19 = 0x7f0708ef;

		public static final int dungeon_tut20 = 0x7f0708f0;

		public static final int dungeon_tut21 = 0x7f0708f1;

		public static final int dungeon_tut22 = 0x7f0708f2;

		public static final int dungeon_tut23 = 0x7f0708f3;

		public static final int dungeon_tut24 = 0x7f0708f4;

		public static final int dungeon_tut25 = 0x7f0708f5;

		public static final int dungeon_tut26 = 0x7f0708f6;

		public static final int dungeon_tut27 = 0x7f0708f7;

		public static final int dungeon_tut28 = 0x7f0708f8;

		public static final int dungeon_tut29 = 0x7f0708f9;

		public static final int dungeon_tut30 = 0x7f0708fa;
		public static final int dungeon_tut30a = 0x7f0708fb;
		public static final int dungeon_tut30b = 0x7f0708fc;
		public static final int dungeon_tut30c = 0x7f0708fd;
		public static final int dungeon_tut30d = 0x7f0708fe;
		public static final int dungeon_tut30e = 0x7f0708ff;
		public static final int dungeon_tut30f = 0x7f070900;

		public static final int dungeon_tut31 = 0x7f070901;
		public static final int dungeon_tut31a = 0x7f070902;
		public static final int dungeon_tut31b = 0x7f070903;
		public static final int dungeon_tut31c = 0x7f070904;
		public static final int dungeon_tut31d = 0x7f070905;
	}
}
