package com.openfeint.gamefeed;

public final class R {
    public static final class string {
        public static final int equip_item_name_speed_bow=0x7f070354;
        
        
        
        public static final int equip_item_name_speed_pendant=0x7f070388;
        
        
        
        
        
        public static final int equip_item_name_technical_pendant=0x7f070389;
        
        public static final int equip_item_name_technical_amulet=0x7f070390;
        
        
        
        
        public static final int equip_item_name_thunder_ring=0x7f07039c;
        
        
        public static final int equip_item_name_thunder_spear=0x7f070361;
        
        
        
        
        public static final int equip_item_name_white_dgr=0x7f07034e;
        
        
        public static final int equip_item_name_white_pearl=0x7f070398;
        
        
        
        public static final int equip_item_name_wood_rod=0x7f070363;

        public static final int equip_item_name_wood_spear=0x7f07035d;
        
        
        
        

        public static final int equip_item_name_wooden_axe=0x7f070357;
        
        
        
        
        public static final int equip_item_name_yellow_pearl=0x7f070395;
        
        
        
        
        
        
        public static final int equip_item_name_swiss_army=0x7f07034a;
        
        
        
        
        
        
        
        public static final int equip_item_name_thunder_rod=0x7f070367;


        public static final int equip_slot_arm_short_name=0x7f070832;


        public static final int equip_slot_body_short_name=0x7f070831;


        public static final int equip_slot_head_short_name=0x7f070830;


        public static final int equip_slot_left_hand_short_name=0x7f07082e;


        public static final int equip_slot_leg_short_name=0x7f070833;


        public static final int equip_slot_right_hand_short_name=0x7f07082f;


        public static final int equipment=0x7f07081d;

        public static final int exit_message=0x7f070819;


        public static final int exit_title=0x7f070818;



        public static final int g1_0=0x7f070534;


        public static final int g1_1=0x7f070535;


        public static final int g1_2=0x7f070536;


        public static final int g2_0=0x7f070537;


        public static final int g2_1=0x7f070538;


        public static final int g2_2=0x7f070539;


        public static final int g2_3=0x7f07053a;


        public static final int g2_4=0x7f07053b;


        public static final int g2_5=0x7f07053c;


        public static final int g2_6=0x7f07053d;


        public static final int g2_7=0x7f07053e;


        public static final int g2_8=0x7f07053f;


        public static final int guilde_help1_0=0x7f070540;


        public static final int guilde_help1_1=0x7f070541;


        public static final int guilde_help1_2=0x7f070542;


        public static final int guilde_help1_3=0x7f070543;


        public static final int guilde_help1_4=0x7f070544;


        public static final int guilde_help1_5=0x7f070545;


        public static final int guilde_help1_6=0x7f070546;


        public static final int guilde_help2_0=0x7f070547;


        public static final int guilde_help2_1=0x7f070548;


        public static final int guilde_help2_2=0x7f070549;


        public static final int guilde_help2_3=0x7f07054a;


        public static final int guilde_help2_4=0x7f07054b;


        public static final int guilde_help2_5=0x7f07054c;


        public static final int guilde_help_ability_recover_1=0x7f070553;


        public static final int guilde_help_ability_recover_2=0x7f070554;


        public static final int guilde_help_ability_recover_3=0x7f070555;


        public static final int guilde_help_ability_recover_4=0x7f070556;


        public static final int guilde_help_ability_recover_5=0x7f070557;


        public static final int guilde_help_ability_recover_6=0x7f070558;


        public static final int guilde_help_ability_recover_7=0x7f070559;

        public static final int guilde_help_ask_ability_recover=0x7f070800;


        public static final int guilde_help_ask_gold=0x7f070802;


        public static final int guilde_help_ask_item_wisdom=0x7f070804;


        public static final int guilde_help_ask_material=0x7f070803;


        public static final int guilde_help_ask_recover=0x7f0707ff;


        public static final int guilde_help_ask_tp=0x7f070801;


        public static final int guilde_help_ask_weapon=0x7f0707fe;


        public static final int guilde_help_basic_weapon_1=0x7f07054d;


        public static final int guilde_help_basic_weapon_2=0x7f07054e;


        public static final int guilde_help_basic_weapon_3=0x7f07054f;

        public static final int guilde_help_fine_for_now=0x7f070805;


        public static final int guilde_help_fine_for_now_1=0x7f070570;


        public static final int guilde_help_fine_for_now_2=0x7f070571;


        public static final int guilde_help_friendly_battle_1=0x7f07055a;


        public static final int guilde_help_friendly_battle_2=0x7f07055b;


        public static final int guilde_help_friendly_battle_3=0x7f07055c;


        public static final int guilde_help_friendly_battle_4=0x7f07055d;


        public static final int guilde_help_friendly_battle_5=0x7f07055e;


        public static final int guilde_help_gold_1=0x7f07055f;


        public static final int guilde_help_gold_2=0x7f070560;


        public static final int guilde_help_gold_3=0x7f070561;


        public static final int guilde_help_item_wisdom_1=0x7f070565;


        public static final int guilde_help_item_wisdom_2=0x7f070566;


        public static final int guilde_help_item_wisdom_3=0x7f070567;


        public static final int guilde_help_item_wisdom_no_wisdom_1=0x7f070568;


        public static final int guilde_help_item_wisdom_no_wisdom_2=0x7f070569;


        public static final int guilde_help_item_wisdom_no_wisdom_3=0x7f07056a;


        public static final int guilde_help_item_wisdom_no_wisdom_4=0x7f07056b;


        public static final int guilde_help_item_wisdom_no_wisdom_5=0x7f07056c;


        public static final int guilde_help_item_wisdom_no_wisdom_6=0x7f07056d;


        public static final int guilde_help_material_1=0x7f070562;


        public static final int guilde_help_material_2=0x7f070563;


        public static final int guilde_help_material_3=0x7f070564;


        public static final int guilde_help_recover_health_1=0x7f070550;


        public static final int guilde_help_recover_health_2=0x7f070551;


        public static final int guilde_help_recover_health_3=0x7f070552;


        public static final int guilde_help_thanks_1=0x7f07056e;


        public static final int guilde_help_thanks_2=0x7f07056f;


        public static final int hello=0x7f07002c;


        public static final int home1_0=0x7f070572;


        public static final int home1_1=0x7f070573;


        public static final int home1_2=0x7f070574;


        public static final int home1_3=0x7f070575;


        public static final int home1_4=0x7f070576;


        public static final int home1_5=0x7f070577;


        public static final int home1_6=0x7f070578;


        public static final int home2_0=0x7f070579;


        public static final int home2_1=0x7f07057a;


        public static final int home3_0=0x7f07057b;


        public static final int home3_1=0x7f07057c;


        public static final int home3_2=0x7f07057d;


        public static final int home3_3=0x7f07057e;

        
        public static final int invalid=0x7f07081c;


        public static final int item_creation_cannot_assign_same_material_message=0x7f070815;


        public static final int item_creation_cannot_assign_same_material_title=0x7f070814;


        public static final int item_creation_failure=0x7f070812;

        
        
        public static final int item_creation_new_wisdom=0x7f070813;


        public static final int item_creation_success=0x7f070810;


        public static final int item_creation_success_level_too_low=0x7f070811;


        public static final int item_description_angel_egg=0x7f0705dc;


        public static final int item_description_angel_feather=0x7f0705de;


        public static final int item_description_angel_mirror=0x7f0705bc;


        public static final int item_description_angel_mirror2=0x7f0705be;


        public static final int item_description_angel_mirror3=0x7f0705c0;


        public static final int item_description_angel_wing=0x7f0705e0;


        public static final int item_description_antidote=0x7f0705a0;


        public static final int item_description_ap_potion=0x7f070590;


        public static final int item_description_attack_seed=0x7f0705f6;


        public static final int item_description_battle_crystal_m=0x7f070598;


        public static final int item_description_battle_crystal_s=0x7f070596;


        public static final int item_description_battle_orb=0x7f07059a;


        public static final int item_description_bomb=0x7f0705ee;


        public static final int item_description_combine_potion=0x7f070592;


        public static final int item_description_control=0x7f0705a2;


        public static final int item_description_dark_seed=0x7f070608;

        
        
        public static final int item_description_devil_mirror=0x7f0705c2;


        public static final int item_description_devil_mirror2=0x7f0705c4;


        public static final int item_description_devil_mirror3=0x7f0705c6;


        public static final int item_description_dragon_scale=0x7f0705b6;


        public static final int item_description_earth_seed=0x7f070606;


        public static final int item_description_elemental_clear=0x7f07059c;


        public static final int item_description_elemental_water=0x7f070610;


        public static final int item_description_ex_potion=0x7f070588;


        public static final int item_description_exit_bell=0x7f0705da;


        public static final int item_description_eye_drop=0x7f0705a4;


        public static final int item_description_fire_seed=0x7f070600;


        public static final int item_description_flipper=0x7f0705aa;


        public static final int item_description_full_potion=0x7f07058a;


        public static final int item_description_gold_mirror=0x7f0705c8;


        public static final int item_description_gold_mirror2=0x7f0705ca;


        public static final int item_description_gold_mirror3=0x7f0705cc;


        public static final int item_description_guard_seed=0x7f0705f8;


        public static final int item_description_guide_arrow=0x7f0705ae;


        public static final int item_description_hi_potion=0x7f070586;


        public static final int item_description_hp_seed=0x7f0705f4;


        public static final int item_description_hunter_mirror=0x7f0705d4;


        public static final int item_description_hunter_mirror2=0x7f0705d6;


        public static final int item_description_hunter_mirror3=0x7f0705d8;


        public static final int item_description_ice_seed=0x7f070602;


        public static final int item_description_light_seed=0x7f07060a;


        public static final int item_description_luck_seed=0x7f0705fe;


        public static final int item_description_membership_card=0x7f07060c;


        public static final int item_description_monster_bomb=0x7f0705f2;


        public static final int item_description_monster_guard=0x7f0705ea;


        public static final int item_description_monster_seal=0x7f0705ec;


        public static final int item_description_monster_shield=0x7f0705e8;


        public static final int item_description_perfect_medicine=0x7f0705a8;


        public static final int item_description_pieces_of_stone=0x7f07060e;


        public static final int item_description_potion=0x7f070584;


        public static final int item_description_resist_stone=0x7f07059e;


        public static final int item_description_sage_stone=0x7f0705b8;


        public static final int item_description_scale=0x7f0705b4;


        public static final int item_description_sharp_stone=0x7f0705b0;


        public static final int item_description_sharp_stone_plus=0x7f0705b2;


        public static final int item_description_sp_potion=0x7f07058c;


        public static final int item_description_speed_seed=0x7f0705fa;


        public static final int item_description_stabilizer=0x7f0705a6;


        public static final int item_description_technical_seed=0x7f0705fc;


        public static final int item_description_thunder_seed=0x7f070604;


        public static final int item_description_trap_bomb=0x7f0705f0;


        public static final int item_description_trap_guard=0x7f0705e4;


        public static final int item_description_trap_mirror=0x7f0705ce;


        public static final int item_description_trap_mirror2=0x7f0705d0;


        public static final int item_description_trap_mirror3=0x7f0705d2;


        public static final int item_description_trap_seal=0x7f0705e6;


        public static final int item_description_trap_shield=0x7f0705e2;


        public static final int item_description_warp_stone=0x7f0705ac;


        public static final int item_description_wing_of_ikaros=0x7f0705ba;


        public static final int item_description_xcombine_potion=0x7f070594;


        public static final int item_description_xsp_potion=0x7f07058e;


        public static final int item_name_angel_egg=0x7f0705db;


        public static final int item_name_angel_feather=0x7f0705dd;


        public static final int item_name_angel_mirror=0x7f0705bb;


        public static final int item_name_angel_mirror2=0x7f0705bd;


        public static final int item_name_angel_mirror3=0x7f0705bf;


        public static final int item_name_angel_wing=0x7f0705df;


        public static final int item_name_antidote=0x7f07059f;


        public static final int item_name_ap_potion=0x7f07058f;


        public static final int item_name_attack_seed=0x7f0705f5;


        public static final int item_name_battle_crystal_m=0x7f070597;


        public static final int item_name_battle_crystal_s=0x7f070595;


        public static final int item_name_battle_orb=0x7f070599;


        public static final int item_name_bomb=0x7f0705ed;


        public static final int item_name_combine_potion=0x7f070591;


        public static final int item_name_control=0x7f0705a1;


        public static final int item_name_dark_seed=0x7f070607;


        public static final int item_name_devil_mirror=0x7f0705c1;


        public static final int item_name_devil_mirror2=0x7f0705c3;


        public static final int item_name_devil_mirror3=0x7f0705c5;


        public static final int item_name_dragon_scale=0x7f0705b5;


        public static final int item_name_earth_seed=0x7f070605;


        public static final int item_name_elemental_clear=0x7f07059b;


        public static final int item_name_elemental_water=0x7f07060f;


        public static final int item_name_ex_potion=0x7f070587;


        public static final int item_name_exit_bell=0x7f0705d9;


        public static final int item_name_eye_drop=0x7f0705a3;


        public static final int item_name_fire_seed=0x7f0705ff;


        public static final int item_name_flipper=0x7f0705a9;


        public static final int item_name_full_potion=0x7f070589;


        public static final int item_name_gold_mirror=0x7f0705c7;


        public static final int item_name_gold_mirror2=0x7f0705c9;


        public static final int item_name_gold_mirror3=0x7f0705cb;


        public static final int item_name_guard_seed=0x7f0705f7;


        public static final int item_name_guide_arrow=0x7f0705ad;


        public static final int item_name_hi_potion=0x7f070585;


        public static final int item_name_hp_seed=0x7f0705f3;


        public static final int item_name_hunter_mirror=0x7f0705d3;


        public static final int item_name_hunter_mirror2=0x7f0705d5;


        public static final int item_name_hunter_mirror3=0x7f0705d7;


        public static final int item_name_ice_seed=0x7f070601;


        public static final int item_name_light_seed=0x7f070609;


        public static final int item_name_luck_seed=0x7f0705fd;


        public static final int item_name_membership_card=0x7f07060b;


        public static final int item_name_monster_bomb=0x7f0705f1;


        public static final int item_name_monster_guard=0x7f0705e9;


        public static final int item_name_monster_seal=0x7f0705eb;


        public static final int item_name_monster_sheild=0x7f0705e7;


        public static final int item_name_perfect_medicine=0x7f0705a7;


        public static final int item_name_pieces_of_stone=0x7f07060d;


        public static final int item_name_potion=0x7f070583;


        public static final int item_name_resist_stone=0x7f07059d;


        public static final int item_name_sage_stone=0x7f0705b7;


        public static final int item_name_scale=0x7f0705b3;


        public static final int item_name_sharp_stone=0x7f0705af;


        public static final int item_name_sharp_stone_plus=0x7f0705b1;


        public static final int item_name_sp_potion=0x7f07058b;


        public static final int item_name_speed_seed=0x7f0705f9;


        public static final int item_name_stabilizer=0x7f0705a5;


        public static final int item_name_technical_seed=0x7f0705fb;


        public static final int item_name_thunder_seed=0x7f070603;


        public static final int item_name_trap_bomb=0x7f0705ef;


        public static final int item_name_trap_guard=0x7f0705e3;


        public static final int item_name_trap_mirror=0x7f0705cd;


        public static final int item_name_trap_mirror2=0x7f0705cf;


        public static final int item_name_trap_mirror3=0x7f0705d1;


        public static final int item_name_trap_seal=0x7f0705e5;


        public static final int item_name_trap_sheild=0x7f0705e1;


        public static final int item_name_warp_stone=0x7f0705ab;


        public static final int item_name_wing_of_ikaros=0x7f0705b9;


        public static final int item_name_xcombine_potion=0x7f070593;


        public static final int item_name_xsp_potion=0x7f07058d;


        public static final int item_usage_anywhere=0x7f0701a9;


        public static final int item_usage_automatic=0x7f0701a8;


        public static final int item_usage_battle=0x7f0701aa;


        public static final int item_usage_event=0x7f0701ab;


        public static final int item_usage_field=0x7f0701ac;


        public static final int item_usage_undefined=0x7f0701ad;


        public static final int item_wisdom_type_accessory=0x7f070582;


        public static final int item_wisdom_type_item=0x7f07057f;


        public static final int item_wisdom_type_protective_gear=0x7f070581;


        public static final int item_wisdom_type_weapon=0x7f070580;

        public static final int ja_description_alarm=0x7f070612;


        public static final int ja_description_appraise=0x7f070614;


        public static final int ja_description_bomb_guard=0x7f070616;


        public static final int ja_description_bonus_plus=0x7f070618;


        public static final int ja_description_burst=0x7f07061a;


        public static final int ja_description_capture=0x7f07061c;


        public static final int ja_description_convert=0x7f07061e;


        public static final int ja_description_destory=0x7f070622;


        public static final int ja_description_detect=0x7f070620;


        public static final int ja_description_dress=0x7f070624;


        public static final int ja_description_enhance=0x7f070626;


        public static final int ja_description_flip_and_flip=0x7f070628;


        public static final int ja_description_fool_around=0x7f07062a;


        public static final int ja_description_gather=0x7f07062c;


        public static final int ja_description_grab=0x7f07062e;


        public static final int ja_description_guide=0x7f070630;


        public static final int ja_description_heal=0x7f070632;


        public static final int ja_description_hunt=0x7f070634;


        public static final int ja_description_identify=0x7f070636;


        public static final int ja_description_improve=0x7f070638;


        public static final int ja_description_learn=0x7f07063a;


        public static final int ja_description_lock=0x7f07063c;


        public static final int ja_description_mark=0x7f07063e;


        public static final int ja_description_match=0x7f070640;


        public static final int ja_description_persist=0x7f070642;


        public static final int ja_description_reduce=0x7f070644;


        public static final int ja_description_reflect=0x7f070648;


        public static final int ja_description_release=0x7f07064a;


        public static final int ja_description_reset=0x7f07064c;


        public static final int ja_description_return=0x7f070646;


        public static final int ja_description_revisit=0x7f07064e;


        public static final int ja_description_rewind_time=0x7f070650;


        public static final int ja_description_save=0x7f070652;


        public static final int ja_description_sense=0x7f070654;


        public static final int ja_description_shoot=0x7f070656;


        public static final int ja_description_super_earth_resist=0x7f07065c;


        public static final int ja_description_super_fire_resist=0x7f070658;


        public static final int ja_description_super_ice_resist=0x7f07065a;


        public static final int ja_description_super_thunder_resist=0x7f07065e;


        public static final int ja_description_sweep=0x7f070660;


        public static final int ja_description_teleport=0x7f070662;


        public static final int ja_description_wide_vision=0x7f070664;


        public static final int ja_name_alarm=0x7f070611;


        public static final int ja_name_appraise=0x7f070613;


        public static final int ja_name_bomb_guard=0x7f070615;


        public static final int ja_name_bonus_plus=0x7f070617;


        public static final int ja_name_burst=0x7f070619;


        public static final int ja_name_capture=0x7f07061b;


        public static final int ja_name_convert=0x7f07061d;


        public static final int ja_name_destroy=0x7f070621;


        public static final int ja_name_detect=0x7f07061f;


        public static final int ja_name_dress=0x7f070623;


        public static final int ja_name_enhance=0x7f070625;


        public static final int ja_name_flip_and_flip=0x7f070627;


        public static final int ja_name_fool_around=0x7f070629;


        public static final int ja_name_gather=0x7f07062b;


        public static final int ja_name_grab=0x7f07062d;


        public static final int ja_name_guide=0x7f07062f;


        public static final int ja_name_heal=0x7f070631;


        public static final int ja_name_hunt=0x7f070633;


        public static final int ja_name_identify=0x7f070635;


        public static final int ja_name_improve=0x7f070637;


        public static final int ja_name_learn=0x7f070639;


        public static final int ja_name_lock=0x7f07063b;


        public static final int ja_name_mark=0x7f07063d;


        public static final int ja_name_match=0x7f07063f;


        public static final int ja_name_persist=0x7f070641;


        public static final int ja_name_reduce=0x7f070643;


        public static final int ja_name_reflect=0x7f070647;


        public static final int ja_name_release=0x7f070649;


        public static final int ja_name_reset=0x7f07064b;


        public static final int ja_name_return=0x7f070645;


        public static final int ja_name_revisit=0x7f07064d;


        public static final int ja_name_rewind_time=0x7f07064f;


        public static final int ja_name_save=0x7f070651;


        public static final int ja_name_sense=0x7f070653;


        public static final int ja_name_shoot=0x7f070655;


        public static final int ja_name_super_earth_resist=0x7f07065b;


        public static final int ja_name_super_fire_resist=0x7f070657;


        public static final int ja_name_super_ice_resist=0x7f070659;


        public static final int ja_name_super_thunder_resist=0x7f07065d;


        public static final int ja_name_sweep=0x7f07065f;


        public static final int ja_name_teleport=0x7f070661;


        public static final int ja_name_wide_vision=0x7f070663;


        public static final int job_description_ability_locker=0x7f070666;


        public static final int job_description_appraiser=0x7f070668;


        public static final int job_description_archer=0x7f07066a;


        public static final int job_description_banker=0x7f07066c;


        public static final int job_description_bomb_master=0x7f07066e;


        public static final int job_description_coodinator=0x7f070670;


        public static final int job_description_destroyer=0x7f070672;


        public static final int job_description_elemental_earth=0x7f070674;


        public static final int job_description_elemental_fire=0x7f070676;


        public static final int job_description_elemental_ice=0x7f070678;


        public static final int job_description_elemental_thunder=0x7f07067a;


        public static final int job_description_enhancer=0x7f07067e;


        public static final int job_description_escaper=0x7f07067c;


        public static final int job_description_fleelance=0x7f070680;


        public static final int job_description_flipper_master=0x7f070682;


        public static final int job_description_grabber=0x7f070684;


        public static final int job_description_gravity_master=0x7f070686;


        public static final int job_description_healer=0x7f070688;


        public static final int job_description_item_master=0x7f07068a;


        public static final int job_description_jeweller=0x7f07068c;


        public static final int job_description_leader=0x7f07068e;


        public static final int job_description_magician=0x7f070690;


        public static final int job_description_manager=0x7f070692;


        public static final int job_description_master=0x7f070694;


        public static final int job_description_memorizer=0x7f070696;


        public static final int job_description_mine_sweeper=0x7f070698;


        public static final int job_description_monster_hunter=0x7f07069a;


        public static final int job_description_novice=0x7f07069c;


        public static final int job_description_observer=0x7f07069e;


        public static final int job_description_psychic=0x7f0706a0;


        public static final int job_description_reflecter=0x7f0706a2;


        public static final int job_description_returner=0x7f0706a4;


        public static final int job_description_rm_dash_star=0x7f0706a6;


        public static final int job_description_scientist=0x7f0706a8;


        public static final int job_description_security_guard=0x7f0706aa;


        public static final int job_description_striker=0x7f0706ac;


        public static final int job_description_swordman=0x7f0706ae;


        public static final int job_description_time_traveller=0x7f0706b0;


        public static final int job_description_treasure_hunter=0x7f0706b2;


        public static final int job_description_visioner=0x7f0706b4;


        public static final int job_description_warp_master=0x7f0706b6;


        public static final int job_description_wiseman=0x7f0706b8;


        public static final int job_name_ability_locker=0x7f070665;


        public static final int job_name_appraiser=0x7f070667;


        public static final int job_name_archer=0x7f070669;


        public static final int job_name_banker=0x7f07066b;


        public static final int job_name_bomb_master=0x7f07066d;


        public static final int job_name_coordinator=0x7f07066f;


        public static final int job_name_destroyer=0x7f070671;


        public static final int job_name_elemental_earth=0x7f070673;


        public static final int job_name_elemental_fire=0x7f070675;


        public static final int job_name_elemental_ice=0x7f070677;


        public static final int job_name_elemental_thunder=0x7f070679;


        public static final int job_name_enhancer=0x7f07067d;


        public static final int job_name_escaper=0x7f07067b;


        public static final int job_name_fleelance=0x7f07067f;


        public static final int job_name_flipper_master=0x7f070681;


        public static final int job_name_grabber=0x7f070683;


        public static final int job_name_gravity_master=0x7f070685;


        public static final int job_name_healer=0x7f070687;


        public static final int job_name_item_master=0x7f070689;
    }
}
