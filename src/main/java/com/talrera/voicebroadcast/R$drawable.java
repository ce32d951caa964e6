/*
 * Declares named int constants as public static final fields of a final class whose private
 * constructor rules out instances, so nothing here runs or holds state. Other code reads a field
 * by name and gets back a fixed number. Because each field is a compile-time constant, Java copies
 * that number into any class that reads it, so an edited value only reaches classes compiled again
 * afterwards. Names are listed in character-code order, values rise by one per line within each
 * run of lines, and the values are written partly in hexadecimal and partly in decimal.
 */
package com.talrera.voicebroadcast;

/**
 * Reached only through static access such as R$drawable.close, which yields 0x7f0800f9. Since
 * every field is a constant expression, these names can be used as case labels in a switch
 * statement. Where such a value is passed to an Android resource lookup such as
 * Resources.getDrawable, a number with no matching packaged resource makes that call throw
 * Resources.NotFoundException, so values must not be edited by hand.
 */
public final class R$drawable {
    /**
     * Smallest value in the class and first in sort order. It precedes the abc_ names because the
     * second characters compare as '_' (95) against 'b' (98), so a_reward_dui sorts first even
     * though it is shorter.
     */
    public static final int a_reward_dui=0x7f080006;
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
    public static final int abc_action_bar_item_background_material=0x7f080008;
    public static final int abc_btn_borderless_material=0x7f080009;
    public static final int abc_btn_check_material=0x7f08000a;
    public static final int abc_btn_check_material_anim=0x7f08000b;
    /**
     * The 000 and 015 suffixes are only part of the names; the two ids differ by one (0x7f08000c
     * and 0x7f08000d), not by fifteen, so no frame number can be derived from these values.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
    public static final int abc_btn_colored_material=0x7f08000e;
    public static final int abc_btn_default_mtrl_shape=0x7f08000f;
    public static final int abc_btn_radio_material=0x7f080010;
    public static final int abc_btn_radio_material_anim=0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
    /**
     * The same holds for these two: the suffixes 00001 and 00012 sit on ids 0x7f080014 and
     * 0x7f080015, one apart.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
    public static final int abc_cab_background_internal_bg=0x7f080016;
    public static final int abc_cab_background_top_material=0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
    public static final int abc_control_background_material=0x7f080019;
    public static final int abc_dialog_material_background=0x7f08001a;
    public static final int abc_edit_text_material=0x7f08001b;
    public static final int abc_ic_ab_back_material=0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
    public static final int abc_ic_clear_material=0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
    public static final int abc_ic_go_search_api_material=0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
    public static final int abc_ic_menu_overflow_material=0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
    public static final int abc_ic_search_api_material=0x7f080027;
    public static final int abc_ic_voice_search_api_material=0x7f080028;
    public static final int abc_item_background_holo_dark=0x7f080029;
    public static final int abc_item_background_holo_light=0x7f08002a;
    public static final int abc_list_divider_material=0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha=0x7f08002c;
    public static final int abc_list_focused_holo=0x7f08002d;
    public static final int abc_list_longpressed_holo=0x7f08002e;
    public static final int abc_list_pressed_holo_dark=0x7f08002f;
    public static final int abc_list_pressed_holo_light=0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080033;
    public static final int abc_list_selector_disabled_holo_light=0x7f080034;
    public static final int abc_list_selector_holo_dark=0x7f080035;
    public static final int abc_list_selector_holo_light=0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;
    public static final int abc_popup_background_mtrl_mult=0x7f080038;
    public static final int abc_ratingbar_indicator_material=0x7f080039;
    public static final int abc_ratingbar_material=0x7f08003a;
    public static final int abc_ratingbar_small_material=0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;
    public static final int abc_seekbar_thumb_material=0x7f080041;
    public static final int abc_seekbar_tick_mark_material=0x7f080042;
    public static final int abc_seekbar_track_material=0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080044;
    public static final int abc_spinner_textfield_background_material=0x7f080045;
    public static final int abc_star_black_48dp=0x7f080046;
    public static final int abc_star_half_black_48dp=0x7f080047;
    public static final int abc_switch_thumb_material=0x7f080048;
    public static final int abc_switch_track_mtrl_alpha=0x7f080049;
    public static final int abc_tab_indicator_material=0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
    public static final int abc_text_cursor_material=0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl=0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl=0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;
    public static final int abc_textfield_search_material=0x7f080054;
    public static final int abc_vector_test=0x7f080055;
    public static final int addr_check=0x7f080056;
    public static final int app_launcher=0x7f080057;
    public static final int appointment_expression_botton=0x7f080058;
    public static final int arch_gold=0x7f080059;
    public static final int arch_stroke=0x7f08005a;
    public static final int arch_stroke_red=0x7f08005b;
    public static final int avd_hide_password=0x7f08005c;
    public static final int avd_show_password=0x7f08005d;
    public static final int award_queue_time=0x7f08005e;
    /**
     * overtime, shibai and xuanzhong are sorted by their first differing letter (o < s < x), which
     * gives them ids 0x7f08005f, 0x7f080060 and 0x7f080061.
     */
    public static final int baji_tanchuang_overtime=0x7f08005f;
    public static final int baji_tanchuang_shibai=0x7f080060;
    public static final int baji_tanchuang_xuanzhong=0x7f080061;
    public static final int bangdan_icon_shuoming=0x7f080062;
    public static final int bangdan_lishi_icon=0x7f080063;
    public static final int bangdan_shuoming_icon=0x7f080064;
    public static final int bangdingshouji_icon_anquan=0x7f080065;
    public static final int bangdingshouji_icon_shouji=0x7f080066;
    public static final int bangdingshouji_icon_yanzhengma=0x7f080067;
    public static final int baojia_progress=0x7f080068;
    public static final int bar_back=0x7f080069;
    public static final int bar_qie=0x7f08006a;
    public static final int bargain_room_gradient=0x7f08006b;
    public static final int bargain_time=0x7f08006c;
    public static final int bean_white=0x7f08006d;
    public static final int bg_add_experience=0x7f08006e;
    public static final int bg_ban=0x7f08006f;
    public static final int bg_button_left=0x7f080070;
    public static final int bg_button_right=0x7f080071;
    public static final int bg_card_green=0x7f080072;
    public static final int bg_card_pink=0x7f080073;
    public static final int bg_card_purple=0x7f080074;
    public static final int bg_card_yellow=0x7f080075;
    public static final int bg_convert=0x7f080076;
    /**
     * A name that is a prefix of another sorts first, and digits compare character by character:
     * bg_draw1, bg_draw13, bg_draw15 take 0x7f080077, 0x7f080078, 0x7f080079. So bg_draw13 is
     * bg_draw1 plus one, not plus twelve.
     */
    public static final int bg_draw1=0x7f080077;
    public static final int bg_draw13=0x7f080078;
    public static final int bg_draw15=0x7f080079;
    public static final int bg_edit=0x7f08007a;
    public static final int bg_gold=0x7f08007b;
    public static final int bg_home=0x7f08007c;
    public static final int bg_kefu_eval=0x7f08007d;
    public static final int bg_maintain=0x7f08007e;
    public static final int bg_number_button=0x7f08007f;
    public static final int bg_order=0x7f080080;
    public static final int bg_report=0x7f080081;
    public static final int bg_shadow_white=0x7f080082;
    public static final int bg_shape_game_qrcode=0x7f080083;
    public static final int bg_sign=0x7f080084;
    public static final int bg_sign_item=0x7f080085;
    public static final int bg_withdraw=0x7f080086;
    public static final int biaoqian_tejia_big=0x7f080087;
    public static final int biaoqian_tejia_small=0x7f080088;
    public static final int bitmap_repeat_strip=0x7f080089;
    public static final int bitmap_walls_left=0x7f08008a;
    public static final int bitmap_walls_wangge=0x7f08008b;
    public static final int bitmap_y_luck_bg=0x7f08008c;
    public static final int bitmap_y_luck_bg_1=0x7f08008d;
    /**
     * bj sorts ahead of every bj_ name because it is their prefix, which places it at 0x7f08008e,
     * just before bj_banyuan_yaoqing at 0x7f08008f.
     */
    public static final int bj=0x7f08008e;
    public static final int bj_banyuan_yaoqing=0x7f08008f;
    public static final int bj_chenggong_pintuan=0x7f080090;
    public static final int bj_choujiang_daoju=0x7f080091;
    public static final int bj_choujiang_hui_daoju=0x7f080092;
    public static final int bj_denglu_top=0x7f080093;
    public static final int bj_home_title=0x7f080094;
    public static final int bj_manghe_fenge=0x7f080095;
    public static final int bj_manghe_fenge_you=0x7f080096;
    public static final int bj_manghe_fenge_zuo=0x7f080097;
    public static final int bj_manghe_title=0x7f080098;
    public static final int bj_me_top=0x7f080099;
    public static final int bj_pic_yaoqing=0x7f08009a;
    public static final int bj_shadow=0x7f08009b;
    public static final int bj_shibai_pintuan=0x7f08009c;
    public static final int bj_shijian_pintuan=0x7f08009d;
    public static final int bj_time_title=0x7f08009e;
    public static final int bj_tips=0x7f08009f;
    public static final int bj_tishi_daoju=0x7f0800a0;
    public static final int bj_tishi_hui_daoju=0x7f0800a1;
    /**
     * The suffixes skip 3, but the ids do not: bj_title_2 is 0x7f0800a3 and bj_title_4 is
     * 0x7f0800a4. Code that adds an offset to bj_title_1 to reach a numbered title would be off by
     * one past bj_title_2.
     */
    public static final int bj_title_1=0x7f0800a2;
    public static final int bj_title_2=0x7f0800a3;
    public static final int bj_title_4=0x7f0800a4;
    public static final int bj_title_5=0x7f0800a5;
    public static final int bj_title_gray=0x7f0800a6;
    public static final int bj_title_hei=0x7f0800a7;
    public static final int bj_title_home=0x7f0800a8;
    public static final int bj_title_you=0x7f0800a9;
    public static final int bj_title_zuo=0x7f0800aa;
    public static final int bj_top_pintuan=0x7f0800ab;
    public static final int bj_top_shibai_pintuan=0x7f0800ac;
    public static final int bj_top_yaoqing2=0x7f0800ad;
    public static final int bj_toushi_daoju=0x7f0800ae;
    public static final int bj_toushi_hui_daoju=0x7f0800af;
    public static final int bj_yaoqing_shuru=0x7f0800b0;
    public static final int bj_yhq_dingdan=0x7f0800b1;
    public static final int bj_youhuiquan=0x7f0800b2;
    public static final int bj_zhengzai_pintuan=0x7f0800b3;
    public static final int black=0x7f0800b4;
    public static final int bomb_bg=0x7f0800b5;
    public static final int border_hei=0x7f0800b6;
    public static final int box_money=0x7f0800b7;
    public static final int box_share_card_bg=0x7f0800b8;
    public static final int brvah_sample_footer_loading=0x7f0800b9;
    public static final int brvah_sample_footer_loading_progress=0x7f0800ba;
    /**
     * btn comes before btn_1 to btn_3 because it is their prefix; btn_1 at 0x7f0800bc is btn plus
     * one.
     */
    public static final int btn=0x7f0800bb;
    public static final int btn_1=0x7f0800bc;
    public static final int btn_2=0x7f0800bd;
    public static final int btn_3=0x7f0800be;
    public static final int btn_checkbox_checked_mtrl=0x7f0800bf;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800c0;
    public static final int btn_checkbox_unchecked_mtrl=0x7f0800c1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800c2;
    public static final int btn_dialog_shape=0x7f0800c3;
    public static final int btn_emoji_delete_nor=0x7f0800c4;
    public static final int btn_radio_off_mtrl=0x7f0800c5;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800c6;
    public static final int btn_radio_on_mtrl=0x7f0800c7;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800c8;
    public static final int btn_z=0x7f0800c9;
    public static final int button_lijigoumai=0x7f0800ca;
    public static final int button_lijigoumai_disable=0x7f0800cb;
    public static final int button_weixinzhifu=0x7f0800cc;
    public static final int button_zhifubao=0x7f0800cd;
    public static final int buy_top_bg=0x7f0800ce;
    public static final int bwb_shape=0x7f0800cf;
    /**
     * Seventeen names, cai_00000 to cai_00016, with five-digit zero-padded suffixes, so character
     * order matches numeric order here. Each suffix n maps to 0x7f0800d0 plus n; for example
     * cai_00016 is 0x7f0800d0 + 16 = 0x7f0800e0. That arithmetic holds only while nothing else
     * sorts into this run.
     */
    public static final int cai_00000=0x7f0800d0;
    public static final int cai_00001=0x7f0800d1;
    public static final int cai_00002=0x7f0800d2;
    public static final int cai_00003=0x7f0800d3;
    public static final int cai_00004=0x7f0800d4;
    public static final int cai_00005=0x7f0800d5;
    public static final int cai_00006=0x7f0800d6;
    public static final int cai_00007=0x7f0800d7;
    public static final int cai_00008=0x7f0800d8;
    public static final int cai_00009=0x7f0800d9;
    public static final int cai_00010=0x7f0800da;
    public static final int cai_00011=0x7f0800db;
    public static final int cai_00012=0x7f0800dc;
    public static final int cai_00013=0x7f0800dd;
    public static final int cai_00014=0x7f0800de;
    public static final int cai_00015=0x7f0800df;
    public static final int cai_00016=0x7f0800e0;
    public static final int camera_crop_height=0x7f0800e1;
    public static final int camera_crop_width=0x7f0800e2;
    public static final int car_delete=0x7f0800e3;
    public static final int cash_item=0x7f0800e4;
    public static final int catch_success=0x7f0800e5;
    /**
     * ccoin1 to ccoin3 take consecutive ids 0x7f0800e6 to 0x7f0800e8, so ccoin3 is ccoin1 plus
     * two.
     */
    public static final int ccoin1=0x7f0800e6;
    public static final int ccoin2=0x7f0800e7;
    public static final int ccoin3=0x7f0800e8;
    public static final int chage_box__shape=0x7f0800e9;
    public static final int check=0x7f0800ea;
    public static final int checkbox_car=0x7f0800eb;
    public static final int checkbox_normal=0x7f0800ec;
    public static final int checkbox_normal2=0x7f0800ed;
    public static final int checkbox_selected=0x7f0800ee;
    public static final int checkbox_selected2=0x7f0800ef;
    public static final int chenghao_bg1=0x7f0800f0;
    public static final int chenghao_bg_chenghao=0x7f0800f1;
    public static final int chenghao_bg_dianzhui=0x7f0800f2;
    public static final int chenghao_bg_erweima=0x7f0800f3;
    public static final int chenghao_bg_wawa=0x7f0800f4;
    public static final int chouhe_suoding_icon=0x7f0800f5;
    public static final int circle_text=0x7f0800f6;
    public static final int cityitem_click=0x7f0800f7;
    public static final int clip_walls_left=0x7f0800f8;
    public static final int close=0x7f0800f9;
    public static final int club_chengzhang_icon=0x7f0800fa;
    public static final int club_chouhe_buhe=0x7f0800fb;
    public static final int club_dainzan1_icon=0x7f0800fc;
    public static final int club_dainzan_icon=0x7f0800fd;
    public static final int club_haowan_zhuanpan_bj=0x7f0800fe;
    public static final int club_home_dingjin_bj=0x7f0800ff;
    public static final int club_home_miaosha_icon=0x7f080100;
    public static final int club_home_miaosha_title=0x7f080101;
    public static final int club_home_xihuan_icon=0x7f080102;
    public static final int club_hw_jieshu_bj=0x7f080103;
    public static final int club_hw_jingpinchouxuan_icon=0x7f080104;
    public static final int club_hw_kaishi_bj=0x7f080105;
    public static final int club_hw_pingxiang_bj=0x7f080106;
    public static final int club_hw_shang_pic=0x7f080107;
    public static final int club_hw_top_bj=0x7f080108;
    public static final int club_hw_turn_disc_bj=0x7f080109;
    public static final int club_hw_xiaolian_icon=0x7f08010a;
    public static final int club_hw_xingqiu_bj=0x7f08010b;
    public static final int club_hw_yifanshang_bj=0x7f08010c;
    public static final int club_icon_shiwan=0x7f08010d;
    public static final int club_jindou_icon=0x7f08010e;
    public static final int club_jingyan_bj=0x7f08010f;
    public static final int club_jingyan_icon=0x7f080110;
    public static final int club_lihe_da=0x7f080111;
    public static final int club_lihe_xiao=0x7f080112;
    public static final int club_list_baodi_bj=0x7f080113;
    /**
     * The four club_me_paiming names run 0x7f080114 to 0x7f080117; suffix k maps to 0x7f080113
     * plus k within this run.
     */
    public static final int club_me_paiming1=0x7f080114;
    public static final int club_me_paiming2=0x7f080115;
    public static final int club_me_paiming3=0x7f080116;
    public static final int club_me_paiming4=0x7f080117;
    /**
     * Digits (49 to 51) sort before letters, so club_paihang_1 to club_paihang_3 come before
     * club_paihang_heibj. The numbered entries take 0x7f080118 to 0x7f08011a.
     */
    public static final int club_paihang_1=0x7f080118;
    public static final int club_paihang_2=0x7f080119;
    public static final int club_paihang_3=0x7f08011a;
    public static final int club_paihang_heibj=0x7f08011b;
    public static final int club_paihang_lanbj=0x7f08011c;
    public static final int club_paihang_topbj=0x7f08011d;
    public static final int club_shang_btn=0x7f08011e;
    public static final int club_shang_bttom_yuan=0x7f08011f;
    public static final int club_shang_guize=0x7f080120;
    public static final int club_shang_huan=0x7f080121;
    public static final int club_shang_ka1=0x7f080122;
    public static final int club_shang_ka2=0x7f080123;
    public static final int club_shang_list_firstbjx=0x7f080124;
    public static final int club_shang_list_morenbj=0x7f080125;
    public static final int club_shang_top_bj=0x7f080126;
    public static final int club_shang_xing=0x7f080127;
    public static final int club_shang_xing2=0x7f080128;
    public static final int club_shang_xingxing=0x7f080129;
    public static final int club_tc_bj=0x7f08012a;
    public static final int club_tc_btn=0x7f08012b;
    public static final int club_tc_btn_chaihe=0x7f08012c;
    public static final int club_tc_btn_hegui=0x7f08012d;
    public static final int club_tc_btn_luck_bag=0x7f08012e;
    public static final int club_tc_btn_quhegui=0x7f08012f;
    public static final int club_tc_btn_zailaiyici=0x7f080130;
    public static final int club_tc_close=0x7f080131;
    public static final int club_tc_qiu_bj=0x7f080132;
    public static final int club_tc_qiu_bj2=0x7f080133;
    public static final int club_tc_shuzi_bj=0x7f080134;
    public static final int club_tc_xuanzhong_bj=0x7f080135;
    public static final int club_text_honglan_bj=0x7f080136;
    public static final int club_text_lan_bj=0x7f080137;
    public static final int club_wangge_bj=0x7f080138;
    public static final int club_xianshi_icon=0x7f080139;
    public static final int club_xianshi_tc_bj=0x7f08013a;
    public static final int club_xianshi_tc_bj2=0x7f08013b;
    public static final int club_xianshi_tc_xiao=0x7f08013c;
    public static final int club_xianshi_text=0x7f08013d;
    public static final int club_xianshi_text1=0x7f08013e;
    public static final int club_xianshi_top_bj=0x7f08013f;
    public static final int club_zhuanpan_btn=0x7f080140;
    /**
     * club_zhuanpan_qiu1 to club_zhuanpan_qiu4 take 0x7f080141 to 0x7f080144, one apart in suffix
     * order.
     */
    public static final int club_zhuanpan_qiu1=0x7f080141;
    public static final int club_zhuanpan_qiu2=0x7f080142;
    public static final int club_zhuanpan_qiu3=0x7f080143;
    public static final int club_zhuanpan_qiu4=0x7f080144;
    public static final int club_zhuanzhuan_baodi_bj=0x7f080145;
    public static final int club_zhuanzhuan_tc_bj=0x7f080146;
    public static final int club_zp01_bj_l=0x7f080147;
    public static final int club_zp_activityrule=0x7f080148;
    public static final int club_zp_bj=0x7f080149;
    public static final int club_zp_bj2=0x7f08014a;
    public static final int club_zp_bj2_data_bg=0x7f08014b;
    public static final int club_zp_bj_l=0x7f08014c;
    public static final int club_zp_btn_gou=0x7f08014d;
    public static final int club_zp_dibu_bj=0x7f08014e;
    public static final int club_zp_fenxiang_icon=0x7f08014f;
    public static final int club_zp_piaofu_bj1=0x7f080150;
    public static final int club_zp_piaofu_bj2=0x7f080151;
    public static final int club_zp_pic_bj=0x7f080152;
    /**
     * Two numbered runs live side by side. club_zp_qiu_01 to _05 come first (0x7f080153 to
     * 0x7f080157) because '0' sorts before '1'. Then club_zp_qiu_1 to _5 follow (0x7f080158 to
     * 0x7f08015c).
     */
    public static final int club_zp_qiu_01=0x7f080153;
    public static final int club_zp_qiu_02=0x7f080154;
    public static final int club_zp_qiu_03=0x7f080155;
    public static final int club_zp_qiu_04=0x7f080156;
    public static final int club_zp_qiu_05=0x7f080157;
    public static final int club_zp_qiu_1=0x7f080158;
    public static final int club_zp_qiu_2=0x7f080159;
    public static final int club_zp_qiu_3=0x7f08015a;
    public static final int club_zp_qiu_4=0x7f08015b;
    public static final int club_zp_qiu_5=0x7f08015c;
    /**
     * Next after club_zp_qiu_5 (0x7f08015c), so club_zp_qiu_5 plus one is club_zp_qiu_8, not a
     * sixth numbered entry.
     */
    public static final int club_zp_qiu_8=0x7f08015d;
    /**
     * A letter suffix sorts after the digit suffixes, so this sits last in the club_zp_qiu_ group
     * at 0x7f08015e.
     */
    public static final int club_zp_qiu_luck=0x7f08015e;
    public static final int club_zp_shuzi_bj=0x7f08015f;
    public static final int club_zp_shuzirekuan_bj=0x7f080160;
    public static final int com_sina_weibo_sdk_button_blue=0x7f080161;
    public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f080162;
    public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f080163;
    public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f080164;
    public static final int commit_order_bottom_shadow=0x7f080165;
    public static final int conver_pure_kefu=0x7f080166;
    public static final int conver_pure_user=0x7f080167;
    public static final int corner_w8=0x7f080168;
    public static final int ct_bj=0x7f080169;
    public static final int ct_bj_01=0x7f08016a;
    public static final int cue_card_fenxiang_qipao=0x7f08016b;
    public static final int cw_chouhe_pinxiang_bj=0x7f08016c;
    public static final int cw_home_xinren_icon=0x7f08016d;
    public static final int cw_icon_shaixuan=0x7f08016e;
    public static final int cw_jiangpin_shaixuan_bg=0x7f08016f;
    public static final int cw_jindou_duihuan_icon=0x7f080170;
    public static final int cw_jindou_fenxiang_icon=0x7f080171;
    public static final int cw_jindou_mingxi_icon=0x7f080172;
    public static final int cw_jindou_title_bj=0x7f080173;
    public static final int cw_jindou_top_bj=0x7f080174;
    public static final int cw_jindou_yhq_bj=0x7f080175;
    public static final int cw_jindou_yhq_you=0x7f080176;
    public static final int cw_jindou_yhq_zuo=0x7f080177;
    public static final int cw_jingyan_bj=0x7f080178;
    public static final int cw_me_vip1_title=0x7f080179;
    public static final int cw_me_vip_icon=0x7f08017a;
    /**
     * cw_micoo_1_pic1 to pic3 take 0x7f08017b to 0x7f08017d in suffix order.
     */
    public static final int cw_micoo_1_pic1=0x7f08017b;
    public static final int cw_micoo_1_pic2=0x7f08017c;
    public static final int cw_micoo_1_pic3=0x7f08017d;
    public static final int cw_micoo_gonglue=0x7f08017e;
    public static final int cw_ppl_icon_sq=0x7f08017f;
    public static final int cw_sc_dingjin_bj=0x7f080180;
    public static final int cw_shang_fenxiang_icon=0x7f080181;
    public static final int cw_shang_first_bj=0x7f080182;
    public static final int cw_shang_guaka_bj=0x7f080183;
    public static final int cw_shang_guaka_moren=0x7f080184;
    public static final int cw_shang_guaka_text=0x7f080185;
    public static final int cw_shang_guize_icon=0x7f080186;
    public static final int cw_shang_guize_icon_hui=0x7f080187;
    public static final int cw_shang_huan_icon=0x7f080188;
    public static final int cw_shang_last_bj=0x7f080189;
    /**
     * Each extended name follows its prefix: cw_shang_list_baibj (0x7f08018a) precedes baibj1
     * (0x7f08018b), and morenbj (0x7f08018e) precedes morenbj_abcd (0x7f08018f).
     */
    public static final int cw_shang_list_baibj=0x7f08018a;
    public static final int cw_shang_list_baibj1=0x7f08018b;
    public static final int cw_shang_list_firstbj=0x7f08018c;
    public static final int cw_shang_list_lastbj=0x7f08018d;
    public static final int cw_shang_list_morenbj=0x7f08018e;
    /**
     * Largest value of the first run; the next run starts with ggq_ names, which sort after cw_
     * and so carry the larger value 0x7f080320.
     */
    public static final int cw_shang_list_morenbj_abcd=0x7f08018f;

    /**
     * From here to the end of this run the fields are written with spaces around the equals sign.
     * That is only formatting and leaves the constant unchanged.
     */
    public static final int ggq_top_jiage_bj = 0x7f080320;
    public static final int ggq_top_jiesu_bj1 = 0x7f080321;
    public static final int ggq_top_jiesu_bj2 = 0x7f080322;
    public static final int ggq_xingxiang_icon = 0x7f080323;
    public static final int ggq_yaoqing_btn = 0x7f080324;
    public static final int ggq_yincang_tc = 0x7f080325;
    public static final int ggq_zhangui_dibu_bj = 0x7f080326;
    public static final int ggq_ziji_dibu_bj = 0x7f080327;
    public static final int ggq_ziji_yincang_icon = 0x7f080328;
    public static final int ggq_ziji_yise_icon = 0x7f080329;
    public static final int goto_details_shape = 0x7f08032a;
    public static final int goumai_icon_toushika = 0x7f08032b;
    public static final int goumai_icon_yaoyiyao = 0x7f08032c;
    public static final int goumai_qipao_tishika = 0x7f08032d;
    public static final int goumai_tishi_chaihe = 0x7f08032e;
    public static final int goumai_wutai = 0x7f08032f;
    /**
     * gouwuche_button_jia_ sorts before gouwuche_button_jian_ because '_' (95) is smaller than 'n'
     * (110). This yields 0x7f080330 and 0x7f080331 for jia and 0x7f080332 and 0x7f080333 for jian.
     */
    public static final int gouwuche_button_jia_disable = 0x7f080330;
    public static final int gouwuche_button_jia_normal = 0x7f080331;
    public static final int gouwuche_button_jian_disable = 0x7f080332;
    public static final int gouwuche_button_jian_normal = 0x7f080333;
    public static final int gouwuche_icon_delete = 0x7f080334;
    public static final int gouwuche_icon_guanbi = 0x7f080335;
    public static final int gouwuche_icon_tongzhi = 0x7f080336;
    public static final int gouwuche_tittle_cainixihuan = 0x7f080337;
    public static final int group_23 = 0x7f080338;
    public static final int growth_value_progress = 0x7f080339;
    /**
     * These two names differ by one letter and are separate fields, 0x7f08033a and 0x7f08033b. A
     * reference compiles against whichever spelling it uses and receives that field's own id.
     */
    public static final int guaguaqiang_yaoqing_bj1_noshare = 0x7f08033a;
    public static final int guaguaqiang_yaoqing_bj1_noshre = 0x7f08033b;
    public static final int guan = 0x7f08033c;
    /**
     * Twelve zero-padded frames, guang_00000 to guang_00011, run from 0x7f08033d to 0x7f080348.
     * guang_00011 is 0x7f08033d + 11, so suffix n maps to the first value plus n within this run.
     */
    public static final int guang_00000 = 0x7f08033d;
    public static final int guang_00001 = 0x7f08033e;
    public static final int guang_00002 = 0x7f08033f;
    public static final int guang_00003 = 0x7f080340;
    public static final int guang_00004 = 0x7f080341;
    public static final int guang_00005 = 0x7f080342;
    public static final int guang_00006 = 0x7f080343;
    public static final int guang_00007 = 0x7f080344;
    public static final int guang_00008 = 0x7f080345;
    public static final int guang_00009 = 0x7f080346;
    public static final int guang_00010 = 0x7f080347;
    public static final int guang_00011 = 0x7f080348;
    public static final int guize_bg = 0x7f080349;
    public static final int h_buy = 0x7f08034a;
    public static final int heart_off = 0x7f08034b;
    public static final int heart_on = 0x7f08034c;
    /**
     * Each _yiguoqi name sorts directly after its shorter prefix, so for manghe, niudan, qita and
     * zhigou the _yiguoqi variant is the base id plus one. For example hegui_biaoqian_manghe is
     * 0x7f08034d and its variant is 0x7f08034e.
     */
    public static final int hegui_biaoqian_manghe = 0x7f08034d;
    public static final int hegui_biaoqian_manghe_yiguoqi = 0x7f08034e;
    public static final int hegui_biaoqian_niudan = 0x7f08034f;
    public static final int hegui_biaoqian_niudan_yiguoqi = 0x7f080350;
    public static final int hegui_biaoqian_qita = 0x7f080351;
    public static final int hegui_biaoqian_qita_yiguoqi = 0x7f080352;
    public static final int hegui_biaoqian_weichaihe = 0x7f080353;
    public static final int hegui_biaoqian_weitijiao = 0x7f080354;
    public static final int hegui_biaoqian_yiguoqi = 0x7f080355;
    public static final int hegui_biaoqian_yincang = 0x7f080356;
    public static final int hegui_biaoqian_yizuofei = 0x7f080357;
    public static final int hegui_biaoqian_zhigou = 0x7f080358;
    public static final int hegui_biaoqian_zhigou_yiguoqi = 0x7f080359;
    public static final int hegui_pic_blank = 0x7f08035a;
    public static final int hegui_pic_kong = 0x7f08035b;
    /**
     * home_2_peitu_ sorts ahead of home_baojia_ because the digit '2' (50) is below the letter 'b'
     * (98).
     */
    public static final int home_2_peitu_pic1 = 0x7f08035c;
    public static final int home_2_peitu_pic2 = 0x7f08035d;
    public static final int home_baojia_bj = 0x7f08035e;
    public static final int home_baojia_pic1 = 0x7f08035f;
    public static final int home_baojia_pic2 = 0x7f080360;
    public static final int home_baojia_pic3 = 0x7f080361;
    public static final int home_ct_bj = 0x7f080362;
    public static final int home_doll_bg = 0x7f080363;
    /**
     * home_four_bg_1 to _4 take 0x7f080364 to 0x7f080367, in suffix order.
     */
    public static final int home_four_bg_1 = 0x7f080364;
    public static final int home_four_bg_2 = 0x7f080365;
    public static final int home_four_bg_3 = 0x7f080366;
    public static final int home_four_bg_4 = 0x7f080367;
    /**
     * home_icon1 to home_icon4 precede home_icon_jifen because digits 49 to 52 are below '_' (95).
     * They take 0x7f080368 to 0x7f08036b.
     */
    public static final int home_icon1 = 0x7f080368;
    public static final int home_icon2 = 0x7f080369;
    public static final int home_icon3 = 0x7f08036a;
    public static final int home_icon4 = 0x7f08036b;
    public static final int home_icon_jifen = 0x7f08036c;
    public static final int home_icon_monchhichi = 0x7f08036d;
    public static final int home_icon_shoucang = 0x7f08036e;
    public static final int home_icon_shouchong = 0x7f08036f;
    public static final int home_icon_yaoqing = 0x7f080370;
    public static final int home_icon_youhuiquan = 0x7f080371;
    public static final int home_icon_yunying_bj = 0x7f080372;
    public static final int home_jiantou_bai_da = 0x7f080373;
    public static final int home_jiantou_bai_xiao = 0x7f080374;
    public static final int home_jiantou_hei = 0x7f080375;
    public static final int home_jiantou_icon_shang = 0x7f080376;
    public static final int home_jiantou_icon_xia = 0x7f080377;
    public static final int home_jiazhi_title = 0x7f080378;
    public static final int home_lebi_bg = 0x7f080379;
    public static final int home_list_shoucang_icon = 0x7f08037a;
    public static final int home_list_vip_icon = 0x7f08037b;
    public static final int home_loading = 0x7f08037c;
    public static final int home_miaosha_bj = 0x7f08037d;
    public static final int home_miaosha_pic = 0x7f08037e;
    public static final int home_new_bj = 0x7f08037f;
    public static final int home_new_pic = 0x7f080380;
    public static final int home_new_pic2 = 0x7f080381;
    public static final int home_peitu_pic2 = 0x7f080382;
    public static final int home_peitu_pic3 = 0x7f080383;
    public static final int home_peitu_pic4 = 0x7f080384;
    public static final int home_peitu_pic5 = 0x7f080385;
    public static final int home_peitu_pic6 = 0x7f080386;
    public static final int home_search_icon = 0x7f080387;
    public static final int home_shuoming_bj = 0x7f080388;
    public static final int home_tab_title_bg = 0x7f080389;
    public static final int home_tab_title_xing1 = 0x7f08038a;
    public static final int home_tab_title_xing2 = 0x7f08038b;
    /**
     * home_title_1 to _3 (0x7f08038c to 0x7f08038e) precede home_title_miaosha_ for the same
     * digit-before-letter reason.
     */
    public static final int home_title_1 = 0x7f08038c;
    public static final int home_title_2 = 0x7f08038d;
    public static final int home_title_3 = 0x7f08038e;
    public static final int home_title_miaosha_jieshu = 0x7f08038f;
    public static final int home_title_miaosha_kaishi = 0x7f080390;
    public static final int home_top_xiaoxi_icon_bai = 0x7f080391;
    public static final int home_top_xiaoxi_icon_hei = 0x7f080392;
    /**
     * home_wawa_pic1 to pic3 run 0x7f080393 to 0x7f080395.
     */
    public static final int home_wawa_pic1 = 0x7f080393;
    public static final int home_wawa_pic2 = 0x7f080394;
    public static final int home_wawa_pic3 = 0x7f080395;
    public static final int home_ww_title_bj = 0x7f080396;
    public static final int hong = 0x7f080397;
    public static final int hongbao = 0x7f080398;
    public static final int hongbao_tanchuang = 0x7f080399;
    public static final int hongbao_tanchuang_pic1 = 0x7f08039a;
    public static final int hot = 0x7f08039b;
    public static final int house_shape = 0x7f08039c;
    public static final int huang = 0x7f08039d;
    public static final int hui = 0x7f08039e;
    public static final int huodong_biaoqian_jinxingzhong = 0x7f08039f;
    public static final int huodong_biaoqian_yiguoqi = 0x7f0803a0;
    /**
     * ic_3star precedes ic_a_reward_ because '3' (51) is below 'a' (97).
     */
    public static final int ic_3star = 0x7f0803a1;
    /**
     * The five reward buttons run 0x7f0803a2 to 0x7f0803a6, so ic_a_reward_btn_k is 0x7f0803a1
     * plus k in this run.
     */
    public static final int ic_a_reward_btn_1 = 0x7f0803a2;
    public static final int ic_a_reward_btn_2 = 0x7f0803a3;
    public static final int ic_a_reward_btn_3 = 0x7f0803a4;
    public static final int ic_a_reward_btn_4 = 0x7f0803a5;
    public static final int ic_a_reward_btn_5 = 0x7f0803a6;
    public static final int ic_a_reward_card_bg = 0x7f0803a7;
    public static final int ic_a_reward_change = 0x7f0803a8;
    public static final int ic_a_reward_fanhui = 0x7f0803a9;
    public static final int ic_a_reward_fenxiang = 0x7f0803aa;
    public static final int ic_a_reward_jiage_bj = 0x7f0803ab;
    public static final int ic_a_reward_jinbi = 0x7f0803ac;
    public static final int ic_a_reward_paoma_bj = 0x7f0803ad;
    public static final int ic_a_reward_rule = 0x7f0803ae;
    public static final int ic_a_reward_tiaofu = 0x7f0803af;
    public static final int ic_a_reward_tiele = 0x7f0803b0;
    public static final int ic_a_reward_top_bj = 0x7f0803b1;
    public static final int ic_a_reward_xian1 = 0x7f0803b2;
    public static final int ic_a_reward_xian2 = 0x7f0803b3;
    public static final int ic_a_reward_xing = 0x7f0803b4;
    public static final int ic_a_reward_zeng = 0x7f0803b5;
    public static final int ic_alert = 0x7f0803b6;
    public static final int ic_alert_nor = 0x7f0803b7;
    public static final int ic_alert_sel = 0x7f0803b8;
    public static final int ic_announce = 0x7f0803b9;
    /**
     * ic_areward_ follows ic_announce because the third characters compare as 'r' after 'n'. It
     * also follows all ic_a_reward_ names because '_' (95) sorts before 'r' (114).
     */
    public static final int ic_areward_btn_bj = 0x7f0803ba;
    public static final int ic_areward_queue_cancel = 0x7f0803bb;
    public static final int ic_areward_queue_text = 0x7f0803bc;
    public static final int ic_arrow_right = 0x7f0803bd;
    public static final int ic_build_black_24dp = 0x7f0803be;
    public static final int ic_card_back = 0x7f0803bf;
    public static final int ic_card_bg = 0x7f0803c0;
    public static final int ic_check_dis = 0x7f0803c1;
    public static final int ic_check_nor = 0x7f0803c2;
    public static final int ic_choose_nor = 0x7f0803c3;
    public static final int ic_choose_photo = 0x7f0803c4;
    public static final int ic_choose_sel = 0x7f0803c5;
    public static final int ic_choose_shipin = 0x7f0803c6;
    public static final int ic_close = 0x7f0803c7;
    public static final int ic_close2 = 0x7f0803c8;
    public static final int ic_code_wrap = 0x7f0803c9;
    public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f0803ca;
    public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f0803cb;
    public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f0803cc;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f0803cd;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f0803ce;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f0803cf;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f0803d0;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f0803d1;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f0803d2;
    public static final int ic_com_sina_weibo_sdk_logo = 0x7f0803d3;
    public static final int ic_completed = 0x7f0803d4;
    public static final int ic_congra = 0x7f0803d5;
    public static final int ic_control_point_black_24dp = 0x7f0803d6;
    public static final int ic_convert_n = 0x7f0803d7;
    public static final int ic_convert_s = 0x7f0803d8;
    public static final int ic_coupon_bg = 0x7f0803d9;
    public static final int ic_empty_coupon = 0x7f0803da;
    public static final int ic_eval_star_n = 0x7f0803db;
    public static final int ic_eval_star_s = 0x7f0803dc;
    public static final int ic_experience_guan = 0x7f0803dd;
    public static final int ic_expired_express = 0x7f0803de;
    public static final int ic_express_nor = 0x7f0803df;
    public static final int ic_express_sel = 0x7f0803e0;
    public static final int ic_eye_nor = 0x7f0803e1;
    public static final int ic_eye_pre = 0x7f0803e2;
    public static final int ic_gold_select = 0x7f0803e3;
    public static final int ic_gold_unselect = 0x7f0803e4;
    public static final int ic_home_add_coin = 0x7f0803e5;
    public static final int ic_home_add_coin_hei = 0x7f0803e6;
    public static final int ic_home_gride_price_bg = 0x7f0803e7;
    public static final int ic_hot_doll = 0x7f0803e8;
    public static final int ic_indelivery = 0x7f0803e9;
    public static final int ic_invite_gold = 0x7f0803ea;
    public static final int ic_kapian_card_bg = 0x7f0803eb;
    public static final int ic_kefu = 0x7f0803ec;
    public static final int ic_kefu_avatar = 0x7f0803ed;
    public static final int ic_kefu_bubble_receive = 0x7f0803ee;
    public static final int ic_kefu_bubble_send = 0x7f0803ef;
    public static final int ic_login = 0x7f0803f0;
    public static final int ic_me_avatar = 0x7f0803f1;
    public static final int ic_mtrl_checked_circle = 0x7f0803f2;
    public static final int ic_mtrl_chip_checked_black = 0x7f0803f3;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0803f4;
    public static final int ic_mtrl_chip_close_circle = 0x7f0803f5;
    public static final int ic_my_gold_jinbi_bj = 0x7f0803f6;
    public static final int ic_new_version = 0x7f0803f7;
    public static final int ic_no_nor = 0x7f0803f8;
    public static final int ic_no_sel = 0x7f0803f9;
    public static final int ic_not_sign = 0x7f0803fa;
    public static final int ic_ppl_bottnm_bj = 0x7f0803fb;
    public static final int ic_ppl_btn_bj = 0x7f0803fc;
    public static final int ic_ppl_changgui_big = 0x7f0803fd;
    public static final int ic_ppl_chaoshen = 0x7f0803fe;
    public static final int ic_ppl_chaoshen_big = 0x7f0803ff;
    public static final int ic_ppl_chuangui = 0x7f080400;
    public static final int ic_ppl_chuanshuo = 0x7f080401;
    public static final int ic_ppl_chuanshuo_big = 0x7f080402;
    public static final int ic_ppl_chuchuang = 0x7f080403;
    public static final int ic_ppl_chuchuang_bj1 = 0x7f080404;
    public static final int ic_ppl_chuchuang_bj2 = 0x7f080405;
    public static final int ic_ppl_chuchuang_bj3 = 0x7f080406;
    public static final int ic_ppl_daojishi_bj = 0x7f080407;
    public static final int ic_ppl_fenxiang = 0x7f080408;
    public static final int ic_ppl_guize = 0x7f080409;
    public static final int ic_ppl_hezi_box = 0x7f08040a;
    public static final int ic_ppl_indicator = 0x7f08040b;
    public static final int ic_ppl_jiage_bj = 0x7f08040c;
    public static final int ic_ppl_jieguo_bj = 0x7f08040d;
    public static final int ic_ppl_kaihe = 0x7f08040e;
    public static final int ic_ppl_last = 0x7f08040f;
    public static final int ic_ppl_last_big = 0x7f080410;
    public static final int ic_ppl_ouhuang = 0x7f080411;
    public static final int ic_ppl_ouhuang_big = 0x7f080412;
    public static final int ic_ppl_text_bg = 0x7f080413;
    public static final int ic_ppl_top_bj = 0x7f080414;
    public static final int ic_ppl_top_neirong = 0x7f080415;
    public static final int ic_ppl_wz_bj = 0x7f080416;
    public static final int ic_ppl_xuanfu_bj = 0x7f080417;
    public static final int ic_ppl_xuanze_bj = 0x7f080418;
    public static final int ic_qq = 0x7f080419;
    public static final int ic_select_changgui = 0x7f08041a;
    public static final int ic_select_yincang = 0x7f08041b;
    public static final int ic_share_cat = 0x7f08041c;
    public static final int ic_share_claw = 0x7f08041d;
    public static final int ic_share_dot = 0x7f08041e;
    public static final int ic_share_search = 0x7f08041f;
    public static final int ic_share_star = 0x7f080420;
    public static final int ic_spike_banner_top = 0x7f080421;
    public static final int ic_take_picture = 0x7f080422;
    public static final int ic_turn_disc_guang = 0x7f080423;
    public static final int ic_uncomplte = 0x7f080424;
    public static final int ic_undelivery = 0x7f080425;
    public static final int ic_unorder = 0x7f080426;
    public static final int ic_update = 0x7f080427;
    public static final int ic_xiaomi_first = 0x7f080428;
    /**
     * Plain character order applies: icon_1 is 0x7f080429 and the next value, 0x7f08042a, belongs
     * to icon_10, not icon_2. Adding one to icon_1 therefore does not reach icon_2.
     */
    public static final int icon_1 = 0x7f080429;
    public static final int icon_10 = 0x7f08042a;
    /**
     * icon_2 is 0x7f08042b, two above icon_1, because icon_10 sorts between them.
     */
    public static final int icon_2 = 0x7f08042b;
    public static final int icon_3 = 0x7f08042c;
    public static final int icon_4 = 0x7f08042d;
    /**
     * The twelve icon_404_ names sort after icon_4 (0x7f08042d) and before icon_5, since '0' (48)
     * is below any end of name and below '5'. They occupy 0x7f08042e to 0x7f080439.
     */
    public static final int icon_404_dingdan = 0x7f08042e;
    public static final int icon_404_dizhi = 0x7f08042f;
    public static final int icon_404_gouwuche = 0x7f080430;
    public static final int icon_404_jindou = 0x7f080431;
    public static final int icon_404_kanjia = 0x7f080432;
    public static final int icon_404_pintuan = 0x7f080433;
    public static final int icon_404_ranking = 0x7f080434;
    public static final int icon_404_sousuo = 0x7f080435;
    public static final int icon_404_xiaoxi = 0x7f080436;
    public static final int icon_404_xihuan = 0x7f080437;
    public static final int icon_404_youhuiquan = 0x7f080438;
    public static final int icon_404_zhangdan = 0x7f080439;
    /**
     * icon_5 lands at 0x7f08043a, thirteen above icon_4, because the icon_404_ entries come in
     * between. icon_5 to icon_9 then run one apart up to 0x7f08043e.
     */
    public static final int icon_5 = 0x7f08043a;
    public static final int icon_6 = 0x7f08043b;
    public static final int icon_7 = 0x7f08043c;
    public static final int icon_8 = 0x7f08043d;
    public static final int icon_9 = 0x7f08043e;
    public static final int icon_back = 0x7f08043f;
    public static final int icon_bar_kanjiantiao = 0x7f080440;
    public static final int icon_bar_kanjiantiao_tc = 0x7f080441;
    /**
     * Two-digit padded suffixes keep icon_buzhou01 to 04 in numeric order at 0x7f080442 to
     * 0x7f080445.
     */
    public static final int icon_buzhou01 = 0x7f080442;
    public static final int icon_buzhou02 = 0x7f080443;
    public static final int icon_buzhou03 = 0x7f080444;
    public static final int icon_buzhou04 = 0x7f080445;
    public static final int icon_chaihe_dizuo = 0x7f080446;
    public static final int icon_chenggong1_pintuan = 0x7f080447;
    public static final int icon_chouhe_dizuo = 0x7f080448;
    public static final int icon_choujiang_jia = 0x7f080449;
    public static final int icon_choujiang_xuwei = 0x7f08044a;
    public static final int icon_cj_jia = 0x7f08044b;
    public static final int icon_close = 0x7f08044c;
    public static final int icon_daichong_bg_goumaixiang = 0x7f08044d;
    public static final int icon_daichong_bg_goumaixiang_select = 0x7f08044e;
    public static final int icon_daichong_kongbaiye = 0x7f08044f;
    public static final int icon_daichong_pyq = 0x7f080450;
    public static final int icon_daizhifu_tag = 0x7f080451;
    public static final int icon_daoju = 0x7f080452;
    public static final int icon_defalut_avatar = 0x7f080453;
    public static final int icon_denglu_guanbi = 0x7f080454;
    public static final int icon_dian_pintuan = 0x7f080455;
    public static final int icon_dingdan = 0x7f080456;
    public static final int icon_dizhi = 0x7f080457;
    public static final int icon_dizhi_bianji = 0x7f080458;
    public static final int icon_djs_bg = 0x7f080459;
    public static final int icon_duanhe_sale_label = 0x7f08045a;
    public static final int icon_duanhezhiyin = 0x7f08045b;
    public static final int icon_duanhezhiyin_btn = 0x7f08045c;
    public static final int icon_duanhezhiyin_btn_ok = 0x7f08045d;
    public static final int icon_duanhezhiyin_hezi = 0x7f08045e;
    public static final int icon_duigou = 0x7f08045f;
    public static final int icon_duihuantoushika = 0x7f080460;
    public static final int icon_erweima = 0x7f080461;
    public static final int icon_fahongbao = 0x7f080462;
    public static final int icon_fahongbao_tanc = 0x7f080463;
    public static final int icon_fenghao = 0x7f080464;
    public static final int icon_fenxiang = 0x7f080465;
    public static final int icon_fenxiang_bai = 0x7f080466;
    public static final int icon_fenxiang_hongbao = 0x7f080467;
    public static final int icon_fenxiang_weixin = 0x7f080468;
    public static final int icon_fuli_normal = 0x7f080469;
    public static final int icon_fuli_selected = 0x7f08046a;
    public static final int icon_fx_pengyouquan = 0x7f08046b;
    public static final int icon_fx_weixin = 0x7f08046c;
    public static final int icon_geban = 0x7f08046d;
    public static final int icon_gengduo = 0x7f08046e;
    public static final int icon_gengduo_pintuan = 0x7f08046f;
    public static final int icon_geren_normal = 0x7f080470;
    public static final int icon_geren_selected = 0x7f080471;
    public static final int icon_geren_yqhy = 0x7f080472;
    public static final int icon_gonggao = 0x7f080473;
    public static final int icon_goumai_dizuo = 0x7f080474;
    public static final int icon_goumai_manghe = 0x7f080475;
    public static final int icon_gouwuche = 0x7f080476;
    public static final int icon_gouwuche_normal = 0x7f080477;
    public static final int icon_gouwuche_selected = 0x7f080478;
    public static final int icon_guanbi = 0x7f080479;
    public static final int icon_guize_chouhe = 0x7f08047a;
    public static final int icon_hegui_normal = 0x7f08047b;
    public static final int icon_hegui_selected = 0x7f08047c;
    public static final int icon_hezi = 0x7f08047d;
    public static final int icon_home_guanbi = 0x7f08047e;
    public static final int icon_home_title1 = 0x7f08047f;
    public static final int icon_home_title2 = 0x7f080480;
    public static final int icon_hongbao1_yaoqing = 0x7f080481;
    public static final int icon_hongbao_fuli = 0x7f080482;
    public static final int icon_hot = 0x7f080483;
    public static final int icon_huanyihe = 0x7f080484;
    public static final int icon_huanyihuan = 0x7f080485;
    public static final int icon_huawei = 0x7f080486;
    public static final int icon_huawei_l = 0x7f080487;
    public static final int icon_huodong = 0x7f080488;
    public static final int icon_jia = 0x7f080489;
    public static final int icon_jia_hui = 0x7f08048a;
    public static final int icon_jian = 0x7f08048b;
    public static final int icon_jian_hui = 0x7f08048c;
    public static final int icon_jiantou = 0x7f08048d;
    public static final int icon_jiantou_big = 0x7f08048e;
    public static final int icon_jiguang_weixin = 0x7f08048f;
    public static final int icon_kanjia_label = 0x7f080490;
    public static final int icon_kanjiachenggong_label = 0x7f080491;
    public static final int icon_kapian = 0x7f080492;
    public static final int icon_kjb_kinfe = 0x7f080493;
    public static final int icon_lebi_bg_tehui = 0x7f080494;
    public static final int icon_lebi_bg_xiangou = 0x7f080495;
    public static final int icon_lebi_bg_youhui1 = 0x7f080496;
    public static final int icon_lebi_bg_youhui2 = 0x7f080497;
    public static final int icon_lebi_daichong = 0x7f080498;
    public static final int icon_lebi_ka_biaoqian = 0x7f080499;
    public static final int icon_lebi_ka_tanchuang_lebi = 0x7f08049a;
    public static final int icon_lebi_ka_xuanzhong = 0x7f08049b;
    public static final int icon_lebi_yueka = 0x7f08049c;
    public static final int icon_lebi_zhouka = 0x7f08049d;
    public static final int icon_lingmanghe = 0x7f08049e;
    public static final int icon_logo = 0x7f08049f;
    public static final int icon_manghe = 0x7f0804a0;
    public static final int icon_manghe_title_you = 0x7f0804a1;
    public static final int icon_manghe_title_zuo = 0x7f0804a2;
    public static final int icon_mianduimian_yaoqing = 0x7f0804a3;
    public static final int icon_miaosha = 0x7f0804a4;
    public static final int icon_miaosha_bar = 0x7f0804a5;
    public static final int icon_new = 0x7f0804a6;
    public static final int icon_niudan_normal = 0x7f0804a7;
    public static final int icon_niudan_selected = 0x7f0804a8;
    public static final int icon_paiduitanchuang = 0x7f0804a9;
    public static final int icon_piaoping_kinfe = 0x7f0804aa;
    public static final int icon_process = 0x7f0804ab;
    public static final int icon_process01 = 0x7f0804ac;
    public static final int icon_pyq_yaoqing = 0x7f0804ad;
    public static final int icon_qiandao_lihe = 0x7f0804ae;
    public static final int icon_qiangguang = 0x7f0804af;
    public static final int icon_qingbao_normal = 0x7f0804b0;
    public static final int icon_qingbao_selected = 0x7f0804b1;
    public static final int icon_qq_yaoqing = 0x7f0804b2;
    public static final int icon_quanxuan = 0x7f0804b3;


    /**
     * This run begins at 0x7f080648, above the icon_ values before it, as sorting demands, since
     * selector_ sorts after icon_.
     */
    public static final int selector_accent_c3=0x7f080648;
    public static final int selector_anniu_bangdan=0x7f080649;
    public static final int selector_anniu_detail=0x7f08064a;
    public static final int selector_anniu_setting=0x7f08064b;
    public static final int selector_appeal_item=0x7f08064c;
    public static final int selector_bg_thumb=0x7f08064d;
    public static final int selector_bg_thumb_check_in=0x7f08064e;
    public static final int selector_bg_track=0x7f08064f;
    public static final int selector_bg_track_check_in=0x7f080650;
    public static final int selector_check_coupon=0x7f080651;
    public static final int selector_check_in_button_bg=0x7f080652;
    public static final int selector_collect_button_status=0x7f080653;
    public static final int selector_collection_check=0x7f080654;
    public static final int selector_coupon_item_left=0x7f080655;
    public static final int selector_coupon_item_right=0x7f080656;
    public static final int selector_dialog_btn_lanse_bg=0x7f080657;
    public static final int selector_dialog_btn_lvse_bg=0x7f080658;
    public static final int selector_fenxiang_tanc_close=0x7f080659;
    public static final int selector_hot_word=0x7f08065a;
    public static final int selector_main_bg=0x7f08065b;
    public static final int selector_main_button=0x7f08065c;
    public static final int selector_mall_details_add=0x7f08065d;
    public static final int selector_mall_details_less=0x7f08065e;
    public static final int selector_mall_details_switch=0x7f08065f;
    public static final int selector_normal=0x7f080660;
    public static final int selector_pickerview_btn=0x7f080661;
    public static final int selector_receice_cue_card_1=0x7f080662;
    public static final int selector_receice_cue_card_2=0x7f080663;
    public static final int selector_shape_button_dialog=0x7f080664;
    public static final int selector_shape_theme_color=0x7f080665;
    public static final int selector_sign_bg=0x7f080666;
    public static final int selector_stroke_select=0x7f080667;
    public static final int selector_substitute_purchase_bg=0x7f080668;
    public static final int selector_tag_goods=0x7f080669;
    public static final int selector_update_top_gradient=0x7f08066a;
    public static final int selector_ww_anniu_canlcel_kaishi=0x7f08066b;
    public static final int selector_ww_anniu_close=0x7f08066c;
    public static final int selector_ww_anniu_detail=0x7f08066d;
    public static final int selector_ww_anniu_go=0x7f08066e;
    public static final int selector_ww_anniu_goumai=0x7f08066f;
    public static final int selector_ww_anniu_kaishi=0x7f080670;
    public static final int selector_ww_anniu_music_close=0x7f080671;
    public static final int selector_ww_anniu_music_open=0x7f080672;
    public static final int selector_ww_anniu_recharge=0x7f080673;
    public static final int selector_ww_anniu_send_msg=0x7f080674;
    public static final int selector_ww_anniu_shang=0x7f080675;
    public static final int selector_ww_anniu_xia=0x7f080676;
    public static final int selector_ww_anniu_you=0x7f080677;
    public static final int selector_ww_anniu_yuyue=0x7f080678;
    public static final int selector_ww_anniu_zuo=0x7f080679;
    public static final int selector_ww_camera=0x7f08067a;
    public static final int selector_ww_chat=0x7f08067b;
    public static final int selector_ww_lebi=0x7f08067c;
    public static final int setting_navi_bar_button_normal=0x7f08067d;
    public static final int shangcheng_fengmian_icon_zhigou=0x7f08067e;
    public static final int shangcheng_piaoping_icon_zhigou=0x7f08067f;
    public static final int shangcheng_piaoping_icon_zhigou_hide=0x7f080680;
    public static final int shangchengxiangqing_button_jia_disable=0x7f080681;
    public static final int shangchengxiangqing_button_jia_normal=0x7f080682;
    public static final int shangchengxiangqing_button_jian_disable=0x7f080683;
    public static final int shangchengxiangqing_button_jian_normal=0x7f080684;
    public static final int shangchuangjietu_biaoti1=0x7f080685;
    public static final int shangchuangjietu_biaoti2=0x7f080686;
    public static final int shangchuangjietu_button1_disable=0x7f080687;
    public static final int shangchuangjietu_button1_normal=0x7f080688;
    public static final int shangchuangjietu_button2_disable=0x7f080689;
    public static final int shangchuangjietu_button2_normal=0x7f08068a;
    /**
     * Names with hex-like digit groups right after shape_ sort before lettered ones, since digits
     * are below letters. shape_000000_15 leads this group at 0x7f08068b.
     */
    public static final int shape_000000_15=0x7f08068b;
    public static final int shape_000000_corner_17=0x7f08068c;
    public static final int shape_0e0f12_corner_4=0x7f08068d;
    public static final int shape_0e0f12_corner_6=0x7f08068e;
    public static final int shape_0e0f12_corner_8=0x7f08068f;
    public static final int shape_333333_corner_7=0x7f080690;
    public static final int shape_4dffffff_corner_7=0x7f080691;
    public static final int shape_6e70ff_corner_4=0x7f080692;
    public static final int shape_8357df_8=0x7f080693;
    public static final int shape_909090_corner_50=0x7f080694;
    public static final int shape_99ffffff_14=0x7f080695;
    /**
     * shape__line_ff5e5e, with two underscores, sorts between shape_99ffffff_14 and
     * shape_a_reward_negetive. '_' (95) is above '9' (57) and below 'a' (97), which gives it
     * 0x7f080696.
     */
    public static final int shape__line_ff5e5e=0x7f080696;
    public static final int shape_a_reward_negetive=0x7f080697;
    public static final int shape_a_reward_positive=0x7f080698;
    public static final int shape_act_expire=0x7f080699;
    public static final int shape_act_processing=0x7f08069a;
    public static final int shape_act_statu=0x7f08069b;
    public static final int shape_add_wx_audit=0x7f08069c;
    public static final int shape_awreward_a=0x7f08069d;
    public static final int shape_awreward_fl=0x7f08069e;
    public static final int shape_b9bdc3_corners_3=0x7f08069f;
    /**
     * shape_baji_1 and _2 are 0x7f0806a0 and 0x7f0806a1.
     */
    public static final int shape_baji_1=0x7f0806a0;
    public static final int shape_baji_2=0x7f0806a1;
    /**
     * Prefixes and digits interleave: tab1 (0x7f0806a2), tab2 (0x7f0806a3), tab2_wall
     * (0x7f0806a4), tab3 (0x7f0806a5), then tab_long1 (0x7f0806a6). tab2_wall follows its prefix
     * tab2, and the digits 1 to 3 sort before '_'.
     */
    public static final int shape_banner_tab1=0x7f0806a2;
    public static final int shape_banner_tab2=0x7f0806a3;
    public static final int shape_banner_tab2_wall=0x7f0806a4;
    public static final int shape_banner_tab3=0x7f0806a5;
    public static final int shape_banner_tab_long1=0x7f0806a6;
    public static final int shape_banner_tab_long1_wall=0x7f0806a7;
    public static final int shape_baojia_bj=0x7f0806a8;
    public static final int shape_bargaining=0x7f0806a9;
    public static final int shape_bay_window_hide=0x7f0806aa;
    public static final int shape_bay_window_normal=0x7f0806ab;
    public static final int shape_bean_mall_card_bg_1=0x7f0806ac;
    public static final int shape_bean_mall_card_bg_2=0x7f0806ad;
    public static final int shape_bean_mall_card_bg_3=0x7f0806ae;
    public static final int shape_benifit_copy=0x7f0806af;
    public static final int shape_bg=0x7f0806b0;
    public static final int shape_bg_4e4e4e=0x7f0806b1;
    public static final int shape_bg_7dp=0x7f0806b2;
    public static final int shape_bg_enable=0x7f0806b3;
    public static final int shape_bg_select=0x7f0806b4;
    public static final int shape_bg_select_leary=0x7f0806b5;
    public static final int shape_bills_avatar_frame=0x7f0806b6;
    public static final int shape_bills_not_removed_box=0x7f0806b7;
    public static final int shape_blue_corner_50=0x7f0806b8;
    /**
     * shape_bottom_solid_ffffff (0x7f0806ba) comes first as the prefix. Then ffffff20 (0x7f0806bb)
     * precedes ffffff8 (0x7f0806bc) because '2' is below '8', whatever the numbers 20 and 8 might
     * suggest.
     */
    public static final int shape_bottom_arc_50=0x7f0806b9;
    public static final int shape_bottom_solid_ffffff=0x7f0806ba;
    public static final int shape_bottom_solid_ffffff20=0x7f0806bb;
    public static final int shape_bottom_solid_ffffff8=0x7f0806bc;
    public static final int shape_box_button_bg=0x7f0806bd;
    public static final int shape_button=0x7f0806be;
    public static final int shape_buy_coin_amount=0x7f0806bf;
    public static final int shape_buycoin=0x7f0806c0;
    public static final int shape_car=0x7f0806c1;
    public static final int shape_change_goods=0x7f0806c2;
    public static final int shape_check_in_titlebar_bg=0x7f0806c3;
    public static final int shape_coin_black_dot=0x7f0806c4;
    public static final int shape_coin_stroke_corners_20_ff8888=0x7f0806c5;
    public static final int shape_collect_bg=0x7f0806c6;
    public static final int shape_color=0x7f0806c7;
    public static final int shape_conner_0e0f12=0x7f0806c8;
    public static final int shape_conner_e8e8e8_16dp=0x7f0806c9;
    public static final int shape_conner_ff9f00_2dp=0x7f0806ca;
    public static final int shape_conner_wawaroom_coin=0x7f0806cb;
    public static final int shape_corner_13_my_info_bg=0x7f0806cc;
    public static final int shape_corner_13_stroke_ff5e5e=0x7f0806cd;
    public static final int shape_corner_16_stroke_ff4747=0x7f0806ce;
    public static final int shape_corner_2_ff624d=0x7f0806cf;
    public static final int shape_corner_3_stroke_ff5e5e=0x7f0806d0;
    public static final int shape_corner_50_gradient_ff8e72_ff3e3e=0x7f0806d1;
    public static final int shape_corner_f7f9fb_16=0x7f0806d2;
    public static final int shape_corner_ff4747_left_lottery_detail=0x7f0806d3;
    public static final int shape_corner_ff4747_right_lottery_detail=0x7f0806d4;
    public static final int shape_corner_ff7733_left_lottery_detail=0x7f0806d5;
    public static final int shape_corner_ff7733_right_lottery_detail=0x7f0806d6;
    public static final int shape_corner_white_ta_wawa_bg=0x7f0806d7;
    public static final int shape_coupon_tip_valid=0x7f0806d8;
    public static final int shape_cv_bg=0x7f0806d9;
    public static final int shape_dash_line=0x7f0806da;
    public static final int shape_dashed=0x7f0806db;
    public static final int shape_dashed_vertical=0x7f0806dc;
    public static final int shape_default=0x7f0806dd;
    public static final int shape_default_tu=0x7f0806de;
    public static final int shape_dialog=0x7f0806df;
    public static final int shape_doll_rank_scroll_bar=0x7f0806e0;
    public static final int shape_dotted_line_white=0x7f0806e1;
    public static final int shape_e5e5e5_corner_16dp=0x7f0806e2;
    public static final int shape_e6e6e6_8_corner=0x7f0806e3;
    public static final int shape_e6e6e6_corner_16=0x7f0806e4;
    public static final int shape_e6e6e6_corner_20=0x7f0806e5;
    public static final int shape_express_bg=0x7f0806e6;
    public static final int shape_f4c4ee_2=0x7f0806e7;
    public static final int shape_f5f4f2_corner_14=0x7f0806e8;
    public static final int shape_f6f9fb_8=0x7f0806e9;
    public static final int shape_f6f9fb_top_20=0x7f0806ea;
    public static final int shape_f7f7f7_corner_4=0x7f0806eb;
    public static final int shape_f7f7f7_corner_50=0x7f0806ec;
    public static final int shape_f7f9fb_2=0x7f0806ed;
    public static final int shape_f7f9fb_6=0x7f0806ee;
    public static final int shape_f7f9fb_8=0x7f0806ef;
    public static final int shape_f7f9fb_ange_bottom=0x7f0806f0;
    public static final int shape_f7f9fb_ange_top=0x7f0806f1;
    public static final int shape_f7f9fb_corner_20=0x7f0806f2;
    public static final int shape_f7f9fb_top_18=0x7f0806f3;
    public static final int shape_ff4747_corner_16=0x7f0806f4;
    public static final int shape_ff4747_right_8=0x7f0806f5;
    public static final int shape_ff6198_corner_4=0x7f0806f6;
    public static final int shape_ff6198_corner_6=0x7f0806f7;
    public static final int shape_ff7733_corner_16=0x7f0806f8;
    public static final int shape_ff7733_corner_16_stroke_1=0x7f0806f9;
    public static final int shape_ff8547_8=0x7f0806fa;
    public static final int shape_ffe66b_corner_14=0x7f0806fb;
    public static final int shape_ffe66b_corner_17=0x7f0806fc;
    public static final int shape_ffe66b_corner_20=0x7f0806fd;
    public static final int shape_ffeff4_corners_8=0x7f0806fe;
    public static final int shape_ffffff_corner_10_lottery_bottom_dialog=0x7f0806ff;
    public static final int shape_ffffff_corner_10_lottery_detail=0x7f080700;
    public static final int shape_ffffff_corner_14=0x7f080701;
    public static final int shape_ffffff_corner_4_coupon=0x7f080702;
    public static final int shape_ffffff_corner_8=0x7f080703;
    public static final int shape_fillet_bg=0x7f080704;
    public static final int shape_fillet_f4=0x7f080705;
    public static final int shape_first_reward_bg=0x7f080706;
    public static final int shape_float_banner_tab1=0x7f080707;
    public static final int shape_float_banner_tab2=0x7f080708;
    public static final int shape_frame_buttom=0x7f080709;
    public static final int shape_frame_choice=0x7f08070a;
    public static final int shape_frame_unchoice=0x7f08070b;
    public static final int shape_free_play_frame=0x7f08070c;
    public static final int shape_go_to_vip_bg=0x7f08070d;
    public static final int shape_gold_change_orange_corner_5=0x7f08070e;
    public static final int shape_goods_details_tab=0x7f08070f;
    public static final int shape_gradient_33ff8e72_33ff3e3e=0x7f080710;
    public static final int shape_gradient_dadada_ffffff_vertical=0x7f080711;
    public static final int shape_gradient_ff3e3e_ffffff_vertical=0x7f080712;
    public static final int shape_gradient_ff8e72_ff3e3e=0x7f080713;
    public static final int shape_gradient_line=0x7f080714;
    public static final int shape_gradient_walls_spell_box=0x7f080715;
    public static final int shape_gray=0x7f080716;
    public static final int shape_green_corner_50=0x7f080717;
    public static final int shape_halo=0x7f080718;
    public static final int shape_halo_12=0x7f080719;
    public static final int shape_hei_line_frame=0x7f08071a;
    public static final int shape_hh_corner_8=0x7f08071b;
    public static final int shape_home_box_name_bg=0x7f08071c;
    public static final int shape_home_box_presale=0x7f08071d;
    public static final int shape_home_buy=0x7f08071e;
    public static final int shape_home_buy_left=0x7f08071f;
    public static final int shape_home_buy_left_jijaing=0x7f080720;
    public static final int shape_home_buy_left_qiangguang=0x7f080721;
    public static final int shape_home_page_baojia_bg=0x7f080722;
    public static final int shape_home_page_doll_price_bg=0x7f080723;
    public static final int shape_home_presale=0x7f080724;
    public static final int shape_home_presale_left=0x7f080725;
    public static final int shape_home_tag_lucky_ball=0x7f080726;
    public static final int shape_hotword_selected=0x7f080727;
    public static final int shape_hotword_unselected=0x7f080728;
    public static final int shape_image_preview_e6=0x7f080729;
    public static final int shape_input=0x7f08072a;
    public static final int shape_invite_num=0x7f08072b;
    public static final int shape_jg=0x7f08072c;
    public static final int shape_join_round_ms=0x7f08072d;
    public static final int shape_join_round_ms_15=0x7f08072e;
    public static final int shape_k=0x7f08072f;
    public static final int shape_lebi_go_recharge=0x7f080730;
    public static final int shape_lebi_pay_bg=0x7f080731;
    public static final int shape_lebi_weixin=0x7f080732;
    public static final int shape_lebi_zhifubao=0x7f080733;
    public static final int shape_line_direct_box=0x7f080734;
    public static final int shape_line_direct_mall=0x7f080735;
    public static final int shape_list_point=0x7f080736;
    public static final int shape_loadding_corners_8=0x7f080737;
    public static final int shape_login_sign_toast=0x7f080738;
    public static final int shape_machine_list_top_bg=0x7f080739;
    public static final int shape_machine_num_bg=0x7f08073a;
    public static final int shape_main_banner_bg=0x7f08073b;
    public static final int shape_main_bg=0x7f08073c;
    public static final int shape_main_cancel=0x7f08073d;
    public static final int shape_main_oval_gray=0x7f08073e;
    public static final int shape_main_oval_green=0x7f08073f;
    public static final int shape_main_oval_red=0x7f080740;
    public static final int shape_main_start=0x7f080741;
    public static final int shape_main_weixiu=0x7f080742;
    public static final int shape_main_yuyue=0x7f080743;
    public static final int shape_mb=0x7f080744;
    public static final int shape_mb_hide=0x7f080745;
    public static final int shape_more=0x7f080746;
    public static final int shape_my_info_gradient=0x7f080747;
    public static final int shape_my_info_gradient_corners_45dp=0x7f080748;
    public static final int shape_new_sign_button=0x7f080749;
    public static final int shape_newcomer_package=0x7f08074a;
    public static final int shape_ok_order=0x7f08074b;
    public static final int shape_order_bg=0x7f08074c;
    public static final int shape_order_bg_ff4747=0x7f08074d;
    public static final int shape_order_express_bg=0x7f08074e;
    public static final int shape_order_express_bg_10=0x7f08074f;
    public static final int shape_order_express_bg_gray=0x7f080750;
    public static final int shape_order_express_bg_hui=0x7f080751;
    public static final int shape_order_express_bg_tra=0x7f080752;
    public static final int shape_order_kefu_bg=0x7f080753;
    public static final int shape_oval_ff7733=0x7f080754;
    public static final int shape_oval_red=0x7f080755;
    public static final int shape_pink_corner_10=0x7f080756;
    /**
     * shape_pple_doll_1_bg to _5_bg are consecutive, 0x7f080757 to 0x7f08075b.
     */
    public static final int shape_pple_doll_1_bg=0x7f080757;
    public static final int shape_pple_doll_2_bg=0x7f080758;
    public static final int shape_pple_doll_3_bg=0x7f080759;
    public static final int shape_pple_doll_4_bg=0x7f08075a;
    public static final int shape_pple_doll_5_bg=0x7f08075b;
    public static final int shape_pple_list_bg=0x7f08075c;
    public static final int shape_presell_avatar_frame=0x7f08075d;
    public static final int shape_qrcode_line=0x7f08075e;
    /**
     * 1st, 2nd and 3rd sort by their leading digit, at 0x7f08075f to 0x7f080761.
     */
    public static final int shape_rank_1st_bg=0x7f08075f;
    public static final int shape_rank_2nd_bg=0x7f080760;
    public static final int shape_rank_3rd_bg=0x7f080761;
    public static final int shape_receive=0x7f080762;
    public static final int shape_red_5dp=0x7f080763;
    public static final int shape_red_corner_50=0x7f080764;
    public static final int shape_root_bg=0x7f080765;
    public static final int shape_round_44dp_f3f3f3=0x7f080766;
    public static final int shape_round_50_zhibojian=0x7f080767;
    public static final int shape_round_5dp=0x7f080768;
    public static final int shape_round_f7f9fb=0x7f080769;
    public static final int shape_round_frame=0x7f08076a;
    public static final int shape_round_ms=0x7f08076b;
    public static final int shape_round_ms_10dp=0x7f08076c;
    public static final int shape_round_ms_2=0x7f08076d;
    public static final int shape_round_white_10dp=0x7f08076e;
    public static final int shape_sale_black_ba=0x7f08076f;
    public static final int shape_sale_black_ba_s=0x7f080770;
    public static final int shape_sale_lottery_countdown_bg=0x7f080771;
    public static final int shape_scroll_v_color=0x7f080772;
    public static final int shape_shape_pyq_bg=0x7f080773;
    public static final int shape_shop_enable=0x7f080774;
    public static final int shape_shop_select=0x7f080775;
    /**
     * shape_sign_1 to _3 take 0x7f080776 to 0x7f080778.
     */
    public static final int shape_sign_1=0x7f080776;
    public static final int shape_sign_2=0x7f080777;
    public static final int shape_sign_3=0x7f080778;
    public static final int shape_sold_0e0f12=0x7f080779;
    public static final int shape_solid_33ffffff_16dp=0x7f08077a;
    public static final int shape_solid_corner_4=0x7f08077b;
    public static final int shape_solid_empty_bg=0x7f08077c;
    public static final int shape_solid_empty_bg_10=0x7f08077d;
    public static final int shape_solid_f7f9fb_19dp=0x7f08077e;
    public static final int shape_solid_ffe66b_50=0x7f08077f;
    public static final int shape_solid_round_3_fff2f2=0x7f080780;
    public static final int shape_stroke_0e0f12_corner_4=0x7f080781;
    public static final int shape_stroke_0e0f12_corner_6=0x7f080782;
    public static final int shape_stroke_13_0e0f12=0x7f080783;
    public static final int shape_stroke_13_e3e8f1=0x7f080784;
    public static final int shape_stroke_corners_12_cdcdcd=0x7f080785;
    public static final int shape_stroke_corners_12_ef371f=0x7f080786;
    public static final int shape_stroke_white_19dp=0x7f080787;
    public static final int shape_switch_bg_f=0x7f080788;
    public static final int shape_switch_bg_t=0x7f080789;
    public static final int shape_switch_bg_t_22d530=0x7f08078a;
    public static final int shape_switch_bg_trach_f=0x7f08078b;
    public static final int shape_switch_bg_trach_t=0x7f08078c;
    public static final int shape_switch_bg_trach_t_22d530=0x7f08078d;
    public static final int shape_text_bg=0x7f08078e;
    public static final int shape_text_bg_66000000=0x7f08078f;
    public static final int shape_theme_color=0x7f080790;
    public static final int shape_title_line_h=0x7f080791;
    public static final int shape_top_bottom_line_e5e7e9=0x7f080792;
    public static final int shape_top_bottom_line_e5e7e9_3dp=0x7f080793;
    public static final int shape_top_left_bottom_right_30=0x7f080794;
    public static final int shape_topic_gray_bg=0x7f080795;
    public static final int shape_trans=0x7f080796;
    public static final int shape_trans_8=0x7f080797;
    public static final int shape_transparent=0x7f080798;
    public static final int shape_transport=0x7f080799;
    public static final int shape_turntable_detail_bg=0x7f08079a;
    public static final int shape_update_bg=0x7f08079b;
    public static final int shape_update_top_gradient=0x7f08079c;
    public static final int shape_update_top_gradient_white=0x7f08079d;
    /**
     * shape_vip_benefit_bg_1 to _6 take 0x7f08079e to 0x7f0807a3, so suffix k maps to 0x7f08079d
     * plus k.
     */
    public static final int shape_vip_benefit_bg_1=0x7f08079e;
    public static final int shape_vip_benefit_bg_2=0x7f08079f;
    public static final int shape_vip_benefit_bg_3=0x7f0807a0;
    public static final int shape_vip_benefit_bg_4=0x7f0807a1;
    public static final int shape_vip_benefit_bg_5=0x7f0807a2;
    public static final int shape_vip_benefit_bg_6=0x7f0807a3;
    public static final int shape_vip_pay=0x7f0807a4;
    public static final int shape_vip_round_normal=0x7f0807a5;
    public static final int shape_vip_round_select=0x7f0807a6;
    public static final int shape_w20=0x7f0807a7;
    public static final int shape_walls_share_bg=0x7f0807a8;
    public static final int shape_walls_share_bg_left_right=0x7f0807a9;
    public static final int shape_web_invite_1=0x7f0807aa;
    public static final int shape_web_invite_2=0x7f0807ab;
    public static final int shape_web_invite_3=0x7f0807ac;
    public static final int shape_welcome_ad_jump=0x7f0807ad;
    public static final int shape_welfare_copy=0x7f0807ae;
    public static final int shape_wh_corner_10=0x7f0807af;
    /**
     * Character order is not numeric order: shape_white_10, 12, 16, 17, 18, 20 come first
     * (0x7f0807b0 to 0x7f0807b5). After them come shape_white_4 (0x7f0807b6), 6 (0x7f0807b7) and 8
     * (0x7f0807b8), because '4' sorts above '2'.
     */
    public static final int shape_white_10=0x7f0807b0;
    public static final int shape_white_12=0x7f0807b1;
    public static final int shape_white_16=0x7f0807b2;
    public static final int shape_white_17=0x7f0807b3;
    public static final int shape_white_18=0x7f0807b4;
    public static final int shape_white_20=0x7f0807b5;
    public static final int shape_white_4=0x7f0807b6;
    public static final int shape_white_6=0x7f0807b7;
    public static final int shape_white_8=0x7f0807b8;
    public static final int shape_white_ange=0x7f0807b9;
    /**
     * shape_white_bottom_30 and the shape_white_buttom_ names are distinct fields with their own
     * ids. bottom (0x7f0807ba) sorts before buttom (0x7f0807bb onward) because 'o' is below 'u'.
     */
    public static final int shape_white_bottom_30=0x7f0807ba;
    public static final int shape_white_buttom_10=0x7f0807bb;
    public static final int shape_white_buttom_17=0x7f0807bc;
    public static final int shape_white_buttom_18=0x7f0807bd;
    public static final int shape_white_buttom_20=0x7f0807be;
    public static final int shape_white_conner_15=0x7f0807bf;
    public static final int shape_white_corner_10=0x7f0807c0;
    public static final int shape_white_corner_17=0x7f0807c1;
    public static final int shape_white_corner_2=0x7f0807c2;
    public static final int shape_white_hh_10=0x7f0807c3;
    public static final int shape_white_left_bottom_30=0x7f0807c4;
    public static final int shape_white_stroke_50=0x7f0807c5;
    /**
     * shape_white_top_10 and _12 close the hexadecimal run. The same top_ family continues with
     * top_15 in decimal, one value higher.
     */
    public static final int shape_white_top_10=0x7f0807c6;
    public static final int shape_white_top_12=0x7f0807c7;


    // Drawable resource ids.
    public static final int shape_white_top_15 = 2131232712;
    /**
     * The decimal literals continue the same sequence. 0x7f000000 is 2130706432 and 0x0807c9 is
     * 524288 + 1993 = 526281, so this value, 2131232713, equals 0x7f0807c9. That makes
     * shape_white_top_15 (2131232712) equal to 0x7f0807c8, one above shape_white_top_12 at
     * 0x7f0807c7.
     */
    public static final int shape_white_top_15_bottom_30 = 2131232713;
    public static final int shape_white_top_18 = 2131232714;
    public static final int shape_white_top_20 = 2131232715;
    public static final int shape_white_top_30 = 2131232716;
    /**
     * shape_white_top_8 sorts after top_30 because '8' is above '3', so it takes 2131232717, the
     * last of the top_ values.
     */
    public static final int shape_white_top_8 = 2131232717;
    public static final int shape_ww_bg = 2131232718;
    public static final int shape_ww_black_corner_5 = 2131232719;
    public static final int shape_ww_chat_1 = 2131232720;
    public static final int shape_ww_chat_2 = 2131232721;
    public static final int shape_ww_gray_corner_5 = 2131232722;
    public static final int shape_ww_graydc_corner_5 = 2131232723;
    public static final int shape_ww_green_corner_5 = 2131232724;
    public static final int shape_ww_main_bg = 2131232725;
    public static final int shape_ww_orange_corner_5 = 2131232726;
    /**
     * shape_ww_oval_alpha_38, 43, 50 are consecutive, 2131232727 to 2131232729, whatever the gaps
     * between the suffixes.
     */
    public static final int shape_ww_oval_alpha_38 = 2131232727;
    public static final int shape_ww_oval_alpha_43 = 2131232728;
    public static final int shape_ww_oval_alpha_50 = 2131232729;
    public static final int shape_ww_time_down = 2131232730;
    public static final int shape_ww_white_corner_10 = 2131232731;
    public static final int shape_ww_white_corner_5 = 2131232732;
    public static final int shape_ww_white_l_b_corner_5 = 2131232733;
    public static final int shape_wx_denglu_corners_45 = 2131232734;
    public static final int shape_wx_login_bg = 2131232735;
    public static final int shape_yellow_corner_5 = 2131232736;
    public static final int shape_zi = 2131232737;
    public static final int share_arch = 2131232738;
    public static final int share_invite_status = 2131232739;
    public static final int share_item_rect = 2131232740;
    public static final int share_qrcode_bg = 2131232741;
    public static final int share_rect_stroke = 2131232742;
    public static final int share_round_solid = 2131232743;
    public static final int shenqingfahuo_icon_shoujianren = 2131232744;
    public static final int shenqingfahuo_icon_yunfei = 2131232745;
    public static final int shenqingfahuo_icon_yunfei1 = 2131232746;
    public static final int shenqingfahuo_icon_yunfei2 = 2131232747;
    public static final int shoucang_404_bj = 2131232748;
    public static final int shoucang_meixuanzhong_bj = 2131232749;
    public static final int shoucang_top_bj = 2131232750;
    public static final int shoucang_xuanzhong_bj = 2131232751;
    public static final int shouji_w = 2131232752;
    public static final int shouye_biaoqian_dijia = 2131232753;
    public static final int shouye_biaoqian_kanjia = 2131232754;
    public static final int shouye_biaoqian_kanjia2 = 2131232755;
    public static final int shouye_fengmian_icon_manghe = 2131232756;
    public static final int shouye_fubiao_icon_guanbi = 2131232757;
    public static final int shouye_icon_biaoqian_baojia = 2131232758;
    public static final int shouye_icon_dingdan = 2131232759;
    public static final int shouye_icon_fenxiang_guan = 2131232760;
    public static final int shouye_icon_haopin = 2131232761;
    public static final int shouye_icon_hegui = 2131232762;
    public static final int shouye_icon_huodong = 2131232763;
    public static final int shouye_icon_jiantou = 2131232764;
    public static final int shouye_icon_jiantou_small = 2131232765;
    public static final int shouye_icon_kefu = 2131232766;
    public static final int shouye_icon_lebi_xiao = 2131232767;
    /**
     * The unnumbered name precedes its numbered forms: shouye_icon_qiandao is 2131232768, qiandao2
     * is 2131232769 and qiandao3 is 2131232770.
     */
    public static final int shouye_icon_qiandao = 2131232768;
    public static final int shouye_icon_qiandao2 = 2131232769;
    public static final int shouye_icon_qiandao3 = 2131232770;
    public static final int shouye_icon_shangcheng = 2131232771;
    public static final int shouye_icon_sousuo = 2131232772;
    public static final int shouye_icon_sousuo2 = 2131232773;
    public static final int shouye_icon_tejia = 2131232774;
    public static final int shouye_icon_vip = 2131232775;
    /**
     * The same prefix rule gives shouye_icon_xiaoxi, 2 and 3 the values 2131232776 to 2131232778.
     */
    public static final int shouye_icon_xiaoxi = 2131232776;
    public static final int shouye_icon_xiaoxi2 = 2131232777;
    public static final int shouye_icon_xiaoxi3 = 2131232778;
    public static final int shouye_jiage = 2131232779;
    public static final int shouye_jiage2 = 2131232780;
    public static final int shouye_jianbian = 2131232781;
    public static final int shouye_piaoping_icon_manghe = 2131232782;
    public static final int shouye_piaoping_icon_manghe_hide = 2131232783;
    public static final int shouye_qiandao_tishi = 2131232784;
    public static final int shuoming = 2131232785;
    public static final int sidebar_background = 2131232786;
    public static final int sign_bean = 2131232787;
    public static final int sign_bean_gray = 2131232788;
    public static final int sign_checked = 2131232789;
    public static final int simple_splitter = 2131232790;
    public static final int simple_splitter_black = 2131232791;
    public static final int simple_splitter_e2e2e2 = 2131232792;
    public static final int skip_ads = 2131232793;
    public static final int solid_arch_accent = 2131232794;
    public static final int solid_arch_gray = 2131232795;
    public static final int sousuo_icon_delete = 2131232796;
    public static final int sousuo_icon_guanbi = 2131232797;
    public static final int sousuo_icon_sousuo = 2131232798;
    public static final int sousuo_pic_blank = 2131232799;
    public static final int sousuo_shanchu_icon = 2131232800;
    public static final int sp_shape = 2131232801;
    public static final int sp_shape_1 = 2131232802;
    public static final int srect = 2131232803;
    public static final int ss_icon_meixuanzhong = 2131232804;
    public static final int ss_icon_meixuanzhong_accent = 2131232805;
    public static final int ss_icon_xuanzhong = 2131232806;
    public static final int ss_icon_yixuanzhong = 2131232807;
    public static final int star_off = 2131232808;
    public static final int star_on = 2131232809;
    public static final int stat_sys_third_app_notify = 2131232810;
    public static final int switch_camera = 2131232811;
    public static final int sys = 2131232812;
    /**
     * The tab_ names run in letter order from tab_ad_selector (2131232813) to tab_zhuayizhua
     * (2131232826), fourteen consecutive values.
     */
    public static final int tab_ad_selector = 2131232813;
    public static final int tab_box = 2131232814;
    public static final int tab_capsule = 2131232815;
    public static final int tab_fuli = 2131232816;
    public static final int tab_intelligence = 2131232817;
    public static final int tab_jifen = 2131232818;
    public static final int tab_lebi = 2131232819;
    public static final int tab_main = 2131232820;
    public static final int tab_mall = 2131232821;
    public static final int tab_me = 2131232822;
    public static final int tab_rank = 2131232823;
    public static final int tab_shoppingcard = 2131232824;
    public static final int tab_wawa = 2131232825;
    public static final int tab_zhuayizhua = 2131232826;
    public static final int tanchuang_bg = 2131232827;
    public static final int tanchuang_guan = 2131232828;
    public static final int tanchuang_guanbi = 2131232829;
    public static final int tanchuang_icon_guanbi = 2131232830;
    public static final int tanchuang_icon_guanbi2 = 2131232831;
    public static final int tanchuang_icon_guanbi_wuquan = 2131232832;
    public static final int tanchuang_pic_hongbao2 = 2131232833;
    /**
     * tanchuang_pic_jiangpin1 to 4 take 2131232834 to 2131232837.
     */
    public static final int tanchuang_pic_jiangpin1 = 2131232834;
    public static final int tanchuang_pic_jiangpin2 = 2131232835;
    public static final int tanchuang_pic_jiangpin3 = 2131232836;
    public static final int tanchuang_pic_jiangpin4 = 2131232837;
    public static final int tanchuang_pic_tishika = 2131232838;
    public static final int tanchuang_pic_toushika = 2131232839;
    public static final int tanchuang_pic_weizhongjiang = 2131232840;
    public static final int tanchuang_pic_zhifuchenggong = 2131232841;
    public static final int tanchuang_tianjiangfuli = 2131232842;
    public static final int tanchuang_xinshoulibao_anniu_bg = 2131232843;
    public static final int tanchuang_xinshoulibao_bg = 2131232844;
    public static final int tanchuang_xinshoulibao_biaoti = 2131232845;
    public static final int tanchuang_xinshoulibao_piaofuwu = 2131232846;
    /**
     * The plain piaofuwu name (2131232846) precedes piaofuwu_1 to _3 (2131232847 to 2131232849).
     */
    public static final int tanchuang_xinshoulibao_piaofuwu_1 = 2131232847;
    public static final int tanchuang_xinshoulibao_piaofuwu_2 = 2131232848;
    public static final int tanchuang_xinshoulibao_piaofuwu_3 = 2131232849;
    public static final int tanchuang_xinshoulibao_quan1 = 2131232850;
    public static final int tanchuang_xinshoulibao_quan2 = 2131232851;
    /**
     * xiangqing_bg, xiangqing_bg2, bg2_1 and bg2_2 follow prefix order, at 2131232852 to
     * 2131232855.
     */
    public static final int tanchuang_xinshoulibao_xiangqing_bg = 2131232852;
    public static final int tanchuang_xinshoulibao_xiangqing_bg2 = 2131232853;
    public static final int tanchuang_xinshoulibao_xiangqing_bg2_1 = 2131232854;
    public static final int tanchuang_xinshoulibao_xiangqing_bg2_2 = 2131232855;
    public static final int tanchuang_youhuiquan = 2131232856;
    public static final int tanchuang_youhuiquan1 = 2131232857;
    public static final int tanchuang_youhuiquan2 = 2131232858;
    public static final int tanchuang_youhuiquan_kapian1 = 2131232859;
    public static final int tanchuang_youhuiquan_kapian2 = 2131232860;
    public static final int taren_bj = 2131232861;
    public static final int taren_xuhao = 2131232862;
    public static final int tc_bj = 2131232863;
    public static final int tc_guangsu = 2131232864;
    public static final int tc_guangyun = 2131232865;
    public static final int tc_qiandao_bj = 2131232866;
    public static final int tc_qiandao_jiangli2 = 2131232867;
    public static final int tc_shoudan_bj = 2131232868;
    public static final int tc_xinren_bj = 2131232869;
    public static final int test_custom_background = 2131232870;
    public static final int test_wheel_bg = 2131232871;
    public static final int text_bj = 2131232872;
    public static final int text_top_pintuan = 2131232873;
    public static final int thumb_off = 2131232874;
    public static final int thumb_on = 2131232875;
    public static final int tiehe_xuhao = 2131232876;
    public static final int titel_moren = 2131232877;
    public static final int title = 2131232878;
    public static final int title_bj = 2131232879;
    public static final int title_bj2 = 2131232880;
    public static final int title_bj9 = 2131232881;
    public static final int title_bj_choujiang = 2131232882;
    public static final int title_jiesu = 2131232883;
    public static final int title_youhui_bai = 2131232884;
    public static final int title_yushou = 2131232885;
    public static final int tixing_btn = 2131232886;
    public static final int tongzhi_tanchuan_bj = 2131232887;
    public static final int toolbar_icon_close_max = 2131232888;
    public static final int tooltip_frame_dark = 2131232889;
    public static final int tooltip_frame_light = 2131232890;
    public static final int top_bj = 2131232891;
    public static final int top_corner = 2131232892;
    public static final int top_qiu = 2131232893;
    public static final int top_xiaoxi_bj = 2131232894;
    public static final int toushe = 2131232895;
    /**
     * toushi_da_1 to 3 (2131232896 to 2131232898) come before toushi_xiao_1 (2131232899) because
     * 'd' is below 'x'.
     */
    public static final int toushi_da_1 = 2131232896;
    public static final int toushi_da_2 = 2131232897;
    public static final int toushi_da_3 = 2131232898;
    public static final int toushi_xiao_1 = 2131232899;
    public static final int transparent = 2131232900;
    public static final int tur_btn = 2131232901;
    public static final int turn_disc_data_bg = 2131232902;
    public static final int turn_disc_title_bj2 = 2131232903;
    public static final int turntable_guide = 2131232904;
    public static final int turntable_guidex = 2131232905;
    public static final int umcsdk_check_image = 2131232906;
    public static final int umcsdk_dialog_loading = 2131232907;
    public static final int umcsdk_exception_bg = 2131232908;
    public static final int umcsdk_exception_icon = 2131232909;
    public static final int umcsdk_get_smscode_btn_bg = 2131232910;
    public static final int umcsdk_load_complete_w = 2131232911;
    public static final int umcsdk_load_dot_white = 2131232912;
    public static final int umcsdk_loading = 2131232913;
    /**
     * The four login button names sort as bg, normal, press, unable, at 2131232914 to 2131232917.
     */
    public static final int umcsdk_login_btn_bg = 2131232914;
    public static final int umcsdk_login_btn_normal = 2131232915;
    public static final int umcsdk_login_btn_press = 2131232916;
    public static final int umcsdk_login_btn_unable = 2131232917;
    public static final int umcsdk_mobile_logo = 2131232918;
    public static final int umcsdk_return_bg = 2131232919;
    public static final int umcsdk_shape_input = 2131232920;
    public static final int umcsdk_sms_normal = 2131232921;
    public static final int umcsdk_sms_press = 2131232922;
    public static final int umcsdk_sms_unable = 2131232923;
    public static final int umcsdk_toast_bg = 2131232924;
    public static final int umcsdk_uncheck_image = 2131232925;
    public static final int upsdk_cancel_bg = 2131232926;
    public static final int upsdk_cancel_normal = 2131232927;
    public static final int upsdk_cancel_pressed_bg = 2131232928;
    public static final int upsdk_third_download_bg = 2131232929;
    public static final int utils_toast_bg = 2131232930;
    public static final int vip_quanyi_baiyin1 = 2131232931;
    public static final int vip_quanyi_dengji_bj = 2131232932;
    public static final int vip_quanyi_huangjin = 2131232933;
    public static final int vip_quanyi_huangjin1 = 2131232934;
    /**
     * A _hui variant sits between numbered icons: icon4 is 2131232938, icon4_hui is 2131232939 and
     * icon5 is 2131232940. Stepping from icon4 to icon5 therefore adds two, not one.
     */
    public static final int vip_quanyi_icon1 = 2131232935;
    public static final int vip_quanyi_icon2 = 2131232936;
    public static final int vip_quanyi_icon3 = 2131232937;
    public static final int vip_quanyi_icon4 = 2131232938;
    public static final int vip_quanyi_icon4_hui = 2131232939;
    public static final int vip_quanyi_icon5 = 2131232940;
    public static final int vip_quanyi_icon5_hui = 2131232941;
    public static final int vip_quanyi_icon6 = 2131232942;
    public static final int vip_quanyi_wangge = 2131232943;
    public static final int w_bargain = 2131232944;
    public static final int w_s_shape = 2131232945;
    public static final int walls_title = 2131232946;
    public static final int walls_title_bj = 2131232947;
    public static final int walls_top_bj = 2131232948;
    public static final int walls_xing = 2131232949;
    public static final int walls_yaoqing_bj = 2131232950;
    public static final int wangge = 2131232951;
    public static final int wawa_icon_duihuan = 2131232952;
    public static final int wawa_icon_fahuo = 2131232953;
    public static final int wawa_public_num = 2131232954;
    public static final int web_share = 2131232955;
    public static final int welcome_button_logo = 2131232956;
    public static final int welcome_button_logo_small = 2131232957;
    public static final int welcome_shape = 2131232958;
    public static final int wheel_bg = 2131232959;
    public static final int wheel_val = 2131232960;
    public static final int white_c = 2131232961;
    public static final int white_ccc = 2131232962;
    public static final int white_shape = 2131232963;
    public static final int white_shape_30 = 2131232964;
    public static final int white_shape_6 = 2131232965;
    public static final int white_shape_fff3f7_30 = 2131232966;
    public static final int wode_icon_hongbao = 2131232967;
    public static final int wode_icon_xianjinhongbao = 2131232968;
    public static final int wodekanjia_biaoqian_daizhifu = 2131232969;
    public static final int wodekanjia_biaoqian_kanjiazhong = 2131232970;
    public static final int wodekanjia_biaoqian_yiwancheng = 2131232971;
    public static final int wodekanjia_biaoti_kanjiabang = 2131232972;
    public static final int wodekanjia_button = 2131232973;
    public static final int wodekanjia_icon_dao1 = 2131232974;
    public static final int wodekanjia_icon_dao2 = 2131232975;
    public static final int wodekanjia_icon_dao3 = 2131232976;
    /**
     * Where a name and its _press form are both present and nothing sorts between them, the _press
     * value is the base plus one. For example ww_anniu_chongzhi is 2131232978 and
     * ww_anniu_chongzhi_press is 2131232979.
     */
    public static final int ww_anniu_baojia_wenhao = 2131232977;
    public static final int ww_anniu_chongzhi = 2131232978;
    public static final int ww_anniu_chongzhi_press = 2131232979;
    /**
     * This _press name stands alone, with no plain ww_anniu_fanhui field, so the plus-one pairing
     * described above does not apply to it.
     */
    public static final int ww_anniu_fanhui_press = 2131232980;
    public static final int ww_anniu_go = 2131232981;
    public static final int ww_anniu_go_press = 2131232982;
    /**
     * ww_anniu_guanbi (2131232983) is followed by ww_anniu_guanbi_x (2131232984), a separate name
     * rather than a pressed form.
     */
    public static final int ww_anniu_guanbi = 2131232983;
    public static final int ww_anniu_guanbi_x = 2131232984;
    public static final int ww_anniu_kaishi = 2131232985;
    public static final int ww_anniu_kaishi_press = 2131232986;
    public static final int ww_anniu_kefu = 2131232987;
    public static final int ww_anniu_kefu_press = 2131232988;
    public static final int ww_anniu_liaotian = 2131232989;
    public static final int ww_anniu_liaotian_press = 2131232990;
    public static final int ww_anniu_paihang = 2131232991;
    public static final int ww_anniu_paihang_press = 2131232992;
    public static final int ww_anniu_qiehuan = 2131232993;
    public static final int ww_anniu_qiehuan_press = 2131232994;
    public static final int ww_anniu_quxiao = 2131232995;
    public static final int ww_anniu_quxiao_press = 2131232996;
    public static final int ww_anniu_shang = 2131232997;
    public static final int ww_anniu_shang_press = 2131232998;
    public static final int ww_anniu_shezhi = 2131232999;
    public static final int ww_anniu_shezhi_press = 2131233000;
    public static final int ww_anniu_tanchuang_lanse = 2131233001;
    public static final int ww_anniu_tanchuang_lanse_press = 2131233002;
    public static final int ww_anniu_tanchuang_lvse = 2131233003;
    public static final int ww_anniu_tanchuang_lvse_press = 2131233004;
    /**
     * ww_anniu_tijiao (2131233005) and ww_anniu_tijiao_2 (2131233006) follow the prefix rule and
     * have no _press form.
     */
    public static final int ww_anniu_tijiao = 2131233005;
    public static final int ww_anniu_tijiao_2 = 2131233006;
    public static final int ww_anniu_wawa = 2131233007;
    public static final int ww_anniu_wawa_press = 2131233008;
    public static final int ww_anniu_xia = 2131233009;
    public static final int ww_anniu_xia_press = 2131233010;
    public static final int ww_anniu_yinyue = 2131233011;
    public static final int ww_anniu_yinyue_press = 2131233012;
    public static final int ww_anniu_you = 2131233013;
    public static final int ww_anniu_you_press = 2131233014;
    public static final int ww_anniu_yuyue = 2131233015;
    public static final int ww_anniu_yuyue_press = 2131233016;
    public static final int ww_anniu_zuo = 2131233017;
    public static final int ww_anniu_zuo_press = 2131233018;
    public static final int ww_baoyouquan = 2131233019;
    public static final int ww_bg = 2131233020;
    public static final int ww_bg1 = 2131233021;
    public static final int ww_bg_jiantou_xiangshang = 2131233022;
    public static final int ww_bg_jiantou_xiangxia = 2131233023;
    public static final int ww_bg_login = 2131233024;
    public static final int ww_bi_le_give = 2131233025;
    public static final int ww_btn_bj = 2131233026;
    public static final int ww_changwanka = 2131233027;
    public static final int ww_chenggong_bg = 2131233028;
    /**
     * Character order splits the numbered frames: ww_chenggong_gif_1 is 2131233029, then _10 and
     * _11, so _2 is 2131233032, three above _1. The frames _2 to _9 then run one apart up to
     * 2131233039.
     */
    public static final int ww_chenggong_gif_1 = 2131233029;
    public static final int ww_chenggong_gif_10 = 2131233030;
    public static final int ww_chenggong_gif_11 = 2131233031;
    public static final int ww_chenggong_gif_2 = 2131233032;
    public static final int ww_chenggong_gif_3 = 2131233033;
    public static final int ww_chenggong_gif_4 = 2131233034;
    public static final int ww_chenggong_gif_5 = 2131233035;
    public static final int ww_chenggong_gif_6 = 2131233036;
    public static final int ww_chenggong_gif_7 = 2131233037;
    public static final int ww_chenggong_gif_8 = 2131233038;
    public static final int ww_chenggong_gif_9 = 2131233039;
    /**
     * Lettered suffixes follow the digit ones: _aixin is 2131233040, and _guang1 to _guang5 take
     * 2131233041 to 2131233045.
     */
    public static final int ww_chenggong_gif_aixin = 2131233040;
    public static final int ww_chenggong_gif_guang1 = 2131233041;
    public static final int ww_chenggong_gif_guang2 = 2131233042;
    public static final int ww_chenggong_gif_guang3 = 2131233043;
    public static final int ww_chenggong_gif_guang4 = 2131233044;
    public static final int ww_chenggong_gif_guang5 = 2131233045;
    public static final int ww_chenggong_guang = 2131233046;
    public static final int ww_chongzhi_bg = 2131233047;
    public static final int ww_daojishi_bg = 2131233048;
    public static final int ww_denglu_anniu_bg = 2131233049;
    public static final int ww_denglu_anniu_shouji_bg = 2131233050;
    public static final int ww_dianka_bg = 2131233051;
    public static final int ww_dianka_bg_press = 2131233052;
    public static final int ww_dianka_tupian = 2131233053;
    /**
     * The dianka names sort as x10, x100, x50, x500, x5000, x50000 (2131233054 to 2131233059). In
     * this order x100 comes before x50.
     */
    public static final int ww_dianka_x10 = 2131233054;
    public static final int ww_dianka_x100 = 2131233055;
    public static final int ww_dianka_x50 = 2131233056;
    public static final int ww_dianka_x500 = 2131233057;
    public static final int ww_dianka_x5000 = 2131233058;
    public static final int ww_dianka_x50000 = 2131233059;
    public static final int ww_dianzan_hui_icon = 2131233060;
    public static final int ww_dianzan_icon = 2131233061;
    public static final int ww_dingdan_by = 2131233062;
    public static final int ww_dingdan_cw = 2131233063;
    public static final int ww_dingdan_huanhuo_jiantou = 2131233064;
    public static final int ww_dingdan_icon_yiwancheng = 2131233065;
    public static final int ww_dingdan_jc = 2131233066;
    public static final int ww_dingdan_jf = 2131233067;
    public static final int ww_dingdan_lb = 2131233068;
    public static final int ww_dingdan_vip = 2131233069;
    public static final int ww_dizhi_icon_bianji = 2131233070;
    public static final int ww_dizhi_icon_shanchu = 2131233071;
    public static final int ww_dizhi_icon_xuanzhong = 2131233072;
    public static final int ww_dizhi_kongbaitu = 2131233073;
    public static final int ww_fenxiang_anniu_tijiao = 2131233074;
    public static final int ww_fenxiang_anniu_yaoqinghaoyou = 2131233075;
    public static final int ww_fenxiang_icon_pyq = 2131233076;
    public static final int ww_fenxiang_icon_pyq_big = 2131233077;
    public static final int ww_fenxiang_icon_qq = 2131233078;
    public static final int ww_fenxiang_icon_qqkj = 2131233079;
    public static final int ww_fenxiang_icon_wxhy = 2131233080;
    public static final int ww_fenxiang_icon_wxhy_big = 2131233081;
    public static final int ww_fenxiang_icon_xinlangweibo = 2131233082;
    public static final int ww_fenxiang_lingquchenggong_bg = 2131233083;
    public static final int ww_fenxiang_yaoqingma_kongbaiye = 2131233084;
    public static final int ww_fenxiang_yaoqingma_shurukuang = 2131233085;
    public static final int ww_fenxiang_yaoqingma_shurukuang_bg = 2131233086;
    public static final int ww_guanbi_icon = 2131233087;
    public static final int ww_huiyuan = 2131233088;
    public static final int ww_huiyuan_explain = 2131233089;
    public static final int ww_huiyuan_icon_xianshi = 2131233090;
    public static final int ww_huiyuan_top_bg = 2131233091;
    public static final int ww_huiyuan_top_bg_vip = 2131233092;
    public static final int ww_huodong_guoqi_bg = 2131233093;
    public static final int ww_huodong_tanchuang_bg = 2131233094;
    /**
     * Last decimal literal. 2131233095 minus 2130706432 is 526663, and minus 524288 that leaves
     * 2375, which is 0x947. So this is 0x7f080947, one below the hexadecimal ww_icon_chongzhi that
     * follows.
     */
    public static final int ww_icon_biaoti_xuanzhong = 2131233095;

    /**
     * The hexadecimal run resumes at 0x7f080948, directly continuing the decimal values above.
     */
    public static final int ww_icon_chongzhi=0x7f080948;
    public static final int ww_icon_dizhi=0x7f080949;
    public static final int ww_icon_guanyu=0x7f08094a;
    public static final int ww_icon_hong_bg=0x7f08094b;
    public static final int ww_icon_huodong=0x7f08094c;
    public static final int ww_icon_jiantou=0x7f08094d;
    public static final int ww_icon_jiantou_black=0x7f08094e;
    public static final int ww_icon_lebi=0x7f08094f;
    /**
     * ww_icon_paiming1 to 4 take 0x7f080950 to 0x7f080953.
     */
    public static final int ww_icon_paiming1=0x7f080950;
    public static final int ww_icon_paiming2=0x7f080951;
    public static final int ww_icon_paiming3=0x7f080952;
    public static final int ww_icon_paiming4=0x7f080953;
    public static final int ww_icon_renwu=0x7f080954;
    public static final int ww_icon_shezhi=0x7f080955;
    public static final int ww_icon_tongzhi=0x7f080956;
    /**
     * hui sorts before liang by first letter, at 0x7f080957 and 0x7f080958.
     */
    public static final int ww_icon_vip_hui=0x7f080957;
    public static final int ww_icon_vip_liang=0x7f080958;
    public static final int ww_icon_w=0x7f080959;
    public static final int ww_icon_wawa=0x7f08095a;
    public static final int ww_icon_wawabi=0x7f08095b;
    public static final int ww_icon_yaoqing=0x7f08095c;
    public static final int ww_icon_youhuijuan=0x7f08095d;
    public static final int ww_icon_zhangdan=0x7f08095e;
    public static final int ww_icon_zhuaqujilu=0x7f08095f;
    public static final int ww_kongbaitu_myww=0x7f080960;
    public static final int ww_kongbaitu_myww_msg=0x7f080961;
    public static final int ww_le_bi_pay_bg=0x7f080962;
    public static final int ww_le_bi_pay_bg_press=0x7f080963;
    public static final int ww_le_bi_tehui=0x7f080964;
    public static final int ww_lebi_guanbi=0x7f080965;
    public static final int ww_lebi_icon_zhifubao=0x7f080966;
    public static final int ww_lingqu_lebi=0x7f080967;
    public static final int ww_paiming_icon=0x7f080968;
    public static final int ww_qiandao_anniu=0x7f080969;
    public static final int ww_qiandao_bg=0x7f08096a;
    public static final int ww_qiandao_biaoti=0x7f08096b;
    public static final int ww_qiandao_biaoti_chenggong=0x7f08096c;
    public static final int ww_qiandao_jiangli=0x7f08096d;
    public static final int ww_qiandao_jinbi=0x7f08096e;
    public static final int ww_qiandao_jinbi_small=0x7f08096f;
    public static final int ww_qiandaojiangli_bg=0x7f080970;
    public static final int ww_qidong_bg=0x7f080971;
    public static final int ww_queding_anniu=0x7f080972;
    public static final int ww_readygo_bg=0x7f080973;
    public static final int ww_room_bottom_bg=0x7f080974;
    public static final int ww_share_changan=0x7f080975;
    public static final int ww_shibai_bg=0x7f080976;
    public static final int ww_shipin_bg=0x7f080977;
    public static final int ww_shoujidenglu_icon_shouji=0x7f080978;
    public static final int ww_shoujidenglu_icon_yanzhengma=0x7f080979;
    /**
     * Base and _press names pair up through the ww_shouye_ group. For example ww_shouye_icon_cz is
     * 0x7f08097f and ww_shouye_icon_cz_press is 0x7f080980. Names such as ww_shouye_icon_czzx have
     * no _press form.
     */
    public static final int ww_shouye_bottom_icon_rank=0x7f08097a;
    public static final int ww_shouye_bottom_icon_rank_press=0x7f08097b;
    public static final int ww_shouye_icon_bzfk=0x7f08097c;
    public static final int ww_shouye_icon_chongzhi=0x7f08097d;
    public static final int ww_shouye_icon_chongzhi_press=0x7f08097e;
    public static final int ww_shouye_icon_cz=0x7f08097f;
    public static final int ww_shouye_icon_cz_press=0x7f080980;
    public static final int ww_shouye_icon_czzx=0x7f080981;
    public static final int ww_shouye_icon_dd=0x7f080982;
    public static final int ww_shouye_icon_dingbu=0x7f080983;
    public static final int ww_shouye_icon_gr=0x7f080984;
    public static final int ww_shouye_icon_gr_press=0x7f080985;
    public static final int ww_shouye_icon_jf=0x7f080986;
    public static final int ww_shouye_icon_jf_press=0x7f080987;
    public static final int ww_shouye_icon_jfsc=0x7f080988;
    public static final int ww_shouye_icon_lebi=0x7f080989;
    public static final int ww_shouye_icon_lebi_press=0x7f08098a;
    public static final int ww_shouye_icon_rank=0x7f08098b;
    public static final int ww_shouye_icon_scsb=0x7f08098c;
    public static final int ww_shouye_icon_shouye=0x7f08098d;
    public static final int ww_shouye_icon_shouye_press=0x7f08098e;
    public static final int ww_shouye_icon_sy=0x7f08098f;
    public static final int ww_shouye_icon_sy_press=0x7f080990;
    public static final int ww_shouye_icon_w=0x7f080991;
    public static final int ww_shouye_icon_w_press=0x7f080992;
    public static final int ww_shouye_icon_wawa_activity=0x7f080993;
    public static final int ww_shouye_icon_ww=0x7f080994;
    public static final int ww_shouye_icon_ww_press=0x7f080995;
    public static final int ww_shouye_icon_yhq=0x7f080996;
    public static final int ww_shouye_icon_yqyl=0x7f080997;
    public static final int ww_shouye_pic_loading=0x7f080998;
    public static final int ww_shouye_yuandian_hong=0x7f080999;
    public static final int ww_shouye_yuandian_hui=0x7f08099a;
    public static final int ww_tab_zhua_icon=0x7f08099b;
    public static final int ww_tab_zhua_icon_p=0x7f08099c;
    public static final int ww_tanchuan_guanbi=0x7f08099d;
    public static final int ww_tanchuan_guanbi_p=0x7f08099e;
    public static final int ww_tanchuang2_bg=0x7f08099f;
    public static final int ww_tanchuang_bg=0x7f0809a0;
    public static final int ww_tanchuang_bg_2=0x7f0809a1;
    public static final int ww_tanchuang_bg_normal=0x7f0809a2;
    public static final int ww_tanchuang_bg_normal_new=0x7f0809a3;
    public static final int ww_tanchuang_biaoti_bugou=0x7f0809a4;
    public static final int ww_tanchuang_biaoti_chenggong=0x7f0809a5;
    public static final int ww_tanchuang_biaoti_shangchang=0x7f0809a6;
    public static final int ww_tanchuang_biaoti_shibai=0x7f0809a7;
    public static final int ww_tanchuang_normalbg=0x7f0809a8;
    public static final int ww_tanchuang_normalbg9=0x7f0809a9;
    public static final int ww_tongzhibg=0x7f0809aa;
    public static final int ww_w_hongbao=0x7f0809ab;
    public static final int ww_w_icon_bianji=0x7f0809ac;
    public static final int ww_w_nicheng_genggai=0x7f0809ad;
    public static final int ww_wawa_biaoqian_kefubudan=0x7f0809ae;
    public static final int ww_wawa_biaoqian_xieshanghuanhuo=0x7f0809af;
    public static final int ww_wawa_icon_fenxiang=0x7f0809b0;
    public static final int ww_wawa_icon_search=0x7f0809b1;
    public static final int ww_wawa_icon_ww=0x7f0809b2;
    public static final int ww_wawa_search_icon_close=0x7f0809b3;
    public static final int ww_wawa_search_icon_search=0x7f0809b4;
    public static final int ww_wawa_searchbar_icon_close=0x7f0809b5;
    public static final int ww_wawaji_kongbaiye=0x7f0809b6;
    public static final int ww_wo_anniu_jiantou=0x7f0809b7;
    public static final int ww_wo_anniu_jiantou2=0x7f0809b8;
    public static final int ww_wo_bg=0x7f0809b9;
    public static final int ww_ww_bt=0x7f0809ba;
    public static final int ww_ww_kongbaiye_bg=0x7f0809bb;
    public static final int ww_yaoqingma_anniu_fenxiang=0x7f0809bc;
    public static final int ww_yaoqingma_biaoti_zhuangshi=0x7f0809bd;
    public static final int ww_yaoqingma_erweima_bg=0x7f0809be;
    /**
     * The ww_youhuijuan_bg_ names sort as 1, center, effective, invalid, left, left_hui, right,
     * taking 0x7f0809bf to 0x7f0809c5. The digit suffix comes first.
     */
    public static final int ww_youhuijuan_bg_1=0x7f0809bf;
    public static final int ww_youhuijuan_bg_center=0x7f0809c0;
    public static final int ww_youhuijuan_bg_effective=0x7f0809c1;
    public static final int ww_youhuijuan_bg_invalid=0x7f0809c2;
    public static final int ww_youhuijuan_bg_left=0x7f0809c3;
    public static final int ww_youhuijuan_bg_left_hui=0x7f0809c4;
    public static final int ww_youhuijuan_bg_right=0x7f0809c5;
    public static final int ww_youhuijuan_data_comple=0x7f0809c6;
    public static final int ww_youhuijuan_empty=0x7f0809c7;
    public static final int ww_youhuijuan_icon_juan=0x7f0809c8;
    public static final int ww_youhuijuan_icon_weixin=0x7f0809c9;
    public static final int ww_youhuijuan_icon_zhifubao=0x7f0809ca;
    public static final int ww_zhibojian_anniu_goumai=0x7f0809cb;
    public static final int ww_zhibojian_anniu_goumai_press=0x7f0809cc;
    public static final int ww_zhibojian_bangdan_bg=0x7f0809cd;
    public static final int ww_zhibojian_bangzhu=0x7f0809ce;
    public static final int ww_zhibojian_bg2=0x7f0809cf;
    public static final int ww_zhibojian_bg_lebi=0x7f0809d0;
    public static final int ww_zhibojian_icon_bww=0x7f0809d1;
    public static final int ww_zhibojian_icon_fanhui=0x7f0809d2;
    public static final int ww_zhibojian_icon_jinbi=0x7f0809d3;
    public static final int ww_zhibojian_icon_lingbi=0x7f0809d4;
    public static final int ww_zhibojian_lingbi_guanbi=0x7f0809d5;
    public static final int ww_zhibojian_tanchuang_hongbao_pic_zhuazhong=0x7f0809d6;
    public static final int ww_zhibojian_tanchuang_pic_bachong=0x7f0809d7;
    public static final int ww_zhibojian_yue=0x7f0809d8;
    public static final int ww_zhibojian_yue_press=0x7f0809d9;
    public static final int ww_zhuawawa_cishu_bg=0x7f0809da;
    public static final int xiangqing_biaoqian_yingcangkuan=0x7f0809db;
    public static final int xiangqing_button_huanyihe=0x7f0809dc;
    public static final int xiangqing_button_huanyihe1=0x7f0809dd;
    public static final int xiangqing_button_huanyihe2=0x7f0809de;
    public static final int xiangqing_button_huanyihe_disable=0x7f0809df;
    public static final int xiangqing_button_lijipaidui=0x7f0809e0;
    public static final int xiangqing_button_quxiaopaidui=0x7f0809e1;
    public static final int xiangqing_button_yicimaiwan=0x7f0809e2;
    public static final int xiangqing_button_yicimaiwan_disable=0x7f0809e3;
    /**
     * xiangqing_dahezi1 to 3 take 0x7f0809e4 to 0x7f0809e6.
     */
    public static final int xiangqing_dahezi1=0x7f0809e4;
    public static final int xiangqing_dahezi2=0x7f0809e5;
    public static final int xiangqing_dahezi3=0x7f0809e6;
    public static final int xiangqing_daojishibg=0x7f0809e7;
    /**
     * The unnumbered xiangqing_hezi (0x7f0809e8) precedes hezi1 and hezi2 (0x7f0809e9 and
     * 0x7f0809ea).
     */
    public static final int xiangqing_hezi=0x7f0809e8;
    public static final int xiangqing_hezi1=0x7f0809e9;
    public static final int xiangqing_hezi2=0x7f0809ea;
    public static final int xiangqing_icon_back1=0x7f0809eb;
    public static final int xiangqing_icon_daojishi=0x7f0809ec;
    public static final int xiangqing_icon_down=0x7f0809ed;
    public static final int xiangqing_icon_gouwuche=0x7f0809ee;
    public static final int xiangqing_icon_huanyige=0x7f0809ef;
    public static final int xiangqing_icon_kanjia1=0x7f0809f0;
    public static final int xiangqing_icon_kanjia2=0x7f0809f1;
    public static final int xiangqing_icon_lijianjin=0x7f0809f2;
    public static final int xiangqing_icon_share1=0x7f0809f3;
    public static final int xiangqing_icon_tishi=0x7f0809f4;
    public static final int xiangqing_icon_tishi_xianshi=0x7f0809f5;
    public static final int xiangqing_icon_toushika=0x7f0809f6;
    public static final int xiangqing_icon_yaoyiyao=0x7f0809f7;
    public static final int xiangqing_icon_yaoyiyao_look=0x7f0809f8;
    public static final int xiangqing_kapian=0x7f0809f9;
    public static final int xiangqing_qipao_lijianjin=0x7f0809fa;
    public static final int xiangqing_shangpinxiangqing=0x7f0809fb;
    public static final int xiangqing_shangpinxiangqingbg=0x7f0809fc;
    public static final int xiangqing_yinzhang1=0x7f0809fd;
    public static final int xiangqing_yinzhang2=0x7f0809fe;
    public static final int xiangqing_yishouji=0x7f0809ff;
    public static final int xiangqing_yishouji_click=0x7f080a00;
    public static final int xiangqing_yishouji_yinying=0x7f080a01;
    /**
     * Each _select name is its base plus one: hongbao1 is 0x7f080a02 and hongbao1_select is
     * 0x7f080a03, and so on up to hongbao3_select at 0x7f080a07. Between consecutive bases the
     * step is two.
     */
    public static final int xianjin_bg_hongbao1=0x7f080a02;
    public static final int xianjin_bg_hongbao1_select=0x7f080a03;
    public static final int xianjin_bg_hongbao2=0x7f080a04;
    public static final int xianjin_bg_hongbao2_select=0x7f080a05;
    public static final int xianjin_bg_hongbao3=0x7f080a06;
    public static final int xianjin_bg_hongbao3_select=0x7f080a07;
    public static final int xianjin_icon_hongbao=0x7f080a08;
    public static final int xianjin_tanchuang_lingqu=0x7f080a09;
    public static final int xianjin_tixian_kongbai=0x7f080a0a;
    public static final int xiaoxi_icon_hot=0x7f080a0b;
    public static final int xiaoxi_icon_keyboard=0x7f080a0c;
    public static final int xiaoxi_pic_blank=0x7f080a0d;
    public static final int xihuan_pic_blank=0x7f080a0e;
    public static final int xingqiu=0x7f080a0f;
    public static final int xuanhe_biaoqian_daoshoujia=0x7f080a10;
    public static final int xuanhe_icon_huanyihe=0x7f080a11;
    public static final int xuanhe_icon_kanjia1=0x7f080a12;
    public static final int xuanhe_icon_yicimaiwan=0x7f080a13;
    public static final int xuanhe_qipao_kanjia1=0x7f080a14;
    public static final int xuanhe_qipao_kanjia2=0x7f080a15;
    public static final int xuanhe_shangpinxiangqing=0x7f080a16;
    public static final int xuanzhong=0x7f080a17;
    public static final int yaoqing_bg_erweima=0x7f080a18;
    public static final int yaoqing_biaoqian_jiangli1=0x7f080a19;
    public static final int yaoqing_biaoti1=0x7f080a1a;
    public static final int yaoqing_biaoti2=0x7f080a1b;
    /**
     * Mixed suffixes follow character order: yaoqing_bj_3 is 0x7f080a1f, then bj_30 and bj_40 come
     * before the bj_4_ names because '0' (48) is below '_' (95). bj_50 lands last at 0x7f080a25.
     */
    public static final int yaoqing_bj=0x7f080a1c;
    public static final int yaoqing_bj_1=0x7f080a1d;
    public static final int yaoqing_bj_2=0x7f080a1e;
    public static final int yaoqing_bj_3=0x7f080a1f;
    public static final int yaoqing_bj_30=0x7f080a20;
    public static final int yaoqing_bj_40=0x7f080a21;
    public static final int yaoqing_bj_4_shangzhi=0x7f080a22;
    public static final int yaoqing_bj_4_xiazhi=0x7f080a23;
    public static final int yaoqing_bj_4_yuan=0x7f080a24;
    public static final int yaoqing_bj_50=0x7f080a25;
    public static final int yaoqing_cwk_icon=0x7f080a26;
    public static final int yaoqing_icon_baocun=0x7f080a27;
    public static final int yaoqing_icon_cwk=0x7f080a28;
    public static final int yaoqing_icon_erweima=0x7f080a29;
    public static final int yaoqing_icon_jiangli=0x7f080a2a;
    public static final int yaoqing_icon_pengyouquan_big=0x7f080a2b;
    public static final int yaoqing_icon_weixinhaoyou_big=0x7f080a2c;
    public static final int yaoqing_icon_xiazai=0x7f080a2d;
    public static final int yaoqing_jiantou=0x7f080a2e;
    public static final int yaoqing_pengyouq_icon=0x7f080a2f;
    public static final int yaoqing_pic_youhuiquan1=0x7f080a30;
    public static final int yaoqing_pic_youhuiquan2=0x7f080a31;
    public static final int yaoqing_pic_youhuiquan3=0x7f080a32;
    public static final int yaoqing_qq_icon=0x7f080a33;
    public static final int yaoqing_qq_icon1=0x7f080a34;
    public static final int yaoqing_saoma_icon=0x7f080a35;
    public static final int yaoqing_tanchu_bj_1=0x7f080a36;
    public static final int yaoqing_tanchu_bj_2=0x7f080a37;
    public static final int yaoqing_tanchu_bj_3=0x7f080a38;
    public static final int yaoqing_tanchu_qq_bj=0x7f080a39;
    public static final int yaoqing_text_bj_4=0x7f080a3a;
    public static final int yaoqing_text_bj_511=0x7f080a3b;
    public static final int yaoqing_tiete_bj=0x7f080a3c;
    public static final int yaoqing_web_icon=0x7f080a3d;
    /**
     * The numbered weixin names (30, 40, 50 at 0x7f080a3e to 0x7f080a40) precede
     * yaoqing_weixin_icon (0x7f080a41) because digits sort before 'i'.
     */
    public static final int yaoqing_weixin_30_icon=0x7f080a3e;
    public static final int yaoqing_weixin_40_icon=0x7f080a3f;
    public static final int yaoqing_weixin_50_icon=0x7f080a40;
    public static final int yaoqing_weixin_icon=0x7f080a41;
    public static final int yaoqing_weixin_icon1=0x7f080a42;
    public static final int yaoqing_youxia_text=0x7f080a43;
    public static final int yaoqing_zuoshang_text=0x7f080a44;
    public static final int yc_zhiyin_jiantou=0x7f080a45;
    public static final int yclub_zp_uandian=0x7f080a46;
    public static final int yincang_piaoping=0x7f080a47;
    public static final int yiqiandao_icon_lebi=0x7f080a48;
    public static final int youhuiquan_icon_jiantou1=0x7f080a49;
    public static final int youhuiquan_icon_jiantou2=0x7f080a4a;
    public static final int youhuiquan_icon_jiantou3=0x7f080a4b;
    public static final int youhuiquan_icon_jiantou4=0x7f080a4c;
    /**
     * youhuiquan_kapian1 is 0x7f080a4d, followed by kapian11 to 14. So kapian2 is 0x7f080a52, five
     * above kapian1, and kapian3 is 0x7f080a53.
     */
    public static final int youhuiquan_kapian1=0x7f080a4d;
    public static final int youhuiquan_kapian11=0x7f080a4e;
    public static final int youhuiquan_kapian12=0x7f080a4f;
    public static final int youhuiquan_kapian13=0x7f080a50;
    public static final int youhuiquan_kapian14=0x7f080a51;
    public static final int youhuiquan_kapian2=0x7f080a52;
    public static final int youhuiquan_kapian3=0x7f080a53;
    public static final int youhuiquan_pic_blank=0x7f080a54;
    public static final int youhuiquan_pic_kong=0x7f080a55;
    public static final int youhuiquan_xindao=0x7f080a56;
    public static final int youhuiquan_yiguoqi=0x7f080a57;
    public static final int youhuiquan_yilingqu=0x7f080a58;
    public static final int youhuiquan_yishixiao=0x7f080a59;
    public static final int youhuiquan_yishiyong=0x7f080a5a;
    /**
     * yuanchoujiang_button1 to 4 take 0x7f080a5b to 0x7f080a5e.
     */
    public static final int yuanchoujiang_button1=0x7f080a5b;
    public static final int yuanchoujiang_button2=0x7f080a5c;
    public static final int yuanchoujiang_button3=0x7f080a5d;
    public static final int yuanchoujiang_button4=0x7f080a5e;
    public static final int yuanchoujiang_qipao=0x7f080a5f;
    public static final int yuanjia_btn=0x7f080a60;
    public static final int yushou=0x7f080a61;
    /**
     * yuyin_icon_guanb and yuyin_icon_guanbi are separate fields. The shorter name sorts first as
     * a prefix, at 0x7f080a62 and 0x7f080a63.
     */
    public static final int yuyin_icon_guanb=0x7f080a62;
    public static final int yuyin_icon_guanbi=0x7f080a63;
    public static final int yuyin_icon_jiantou=0x7f080a64;
    public static final int yuyin_icon_jiantou_da=0x7f080a65;
    public static final int yuyin_icon_jiantou_da_left=0x7f080a66;
    public static final int zediekapian=0x7f080a67;
    public static final int zh_text_bj=0x7f080a68;
    public static final int zh_title_bj=0x7f080a69;
    public static final int zhangdan_pic_blank=0x7f080a6a;
    public static final int zhangdan_yunfeituihui=0x7f080a6b;
    public static final int zhangdan_yunfeizhifu=0x7f080a6c;
    public static final int zhibo_bottom_bai_bj=0x7f080a6d;
    public static final int zhibo_btn_ksyx=0x7f080a6e;
    public static final int zhibo_btn_youxi=0x7f080a6f;
    public static final int zhibo_buxihuan_icon=0x7f080a70;
    public static final int zhibo_chongzhi_bj=0x7f080a71;
    public static final int zhibo_chongzhi_xiao=0x7f080a72;
    public static final int zhibo_icon_baojia=0x7f080a73;
    public static final int zhibo_icon_chongzhi=0x7f080a74;
    public static final int zhibo_icon_chongzhi3=0x7f080a75;
    public static final int zhibo_icon_chongzhi_p=0x7f080a76;
    public static final int zhibo_icon_fayan=0x7f080a77;
    public static final int zhibo_icon_fayan_p=0x7f080a78;
    public static final int zhibo_icon_guanbi=0x7f080a79;
    public static final int zhibo_icon_guanbi_bai=0x7f080a7a;
    public static final int zhibo_icon_guanyinyue=0x7f080a7b;
    public static final int zhibo_icon_ka=0x7f080a7c;
    public static final int zhibo_icon_kefu=0x7f080a7d;
    public static final int zhibo_icon_meiyinyue_p=0x7f080a7e;
    public static final int zhibo_icon_shensu=0x7f080a7f;
    public static final int zhibo_icon_shipin=0x7f080a80;
    public static final int zhibo_icon_toubi=0x7f080a81;
    public static final int zhibo_icon_wawa=0x7f080a82;
    public static final int zhibo_icon_ww=0x7f080a83;
    public static final int zhibo_icon_xianqing=0x7f080a84;
    public static final int zhibo_icon_xianqing_p=0x7f080a85;
    public static final int zhibo_icon_yinyue=0x7f080a86;
    public static final int zhibo_icon_yinyue_guan=0x7f080a87;
    public static final int zhibo_icon_yinyue_p=0x7f080a88;
    public static final int zhibo_icon_youxi=0x7f080a89;
    /**
     * zhibo_paihang_1 to 3 take 0x7f080a8a to 0x7f080a8c.
     */
    public static final int zhibo_paihang_1=0x7f080a8a;
    public static final int zhibo_paihang_2=0x7f080a8b;
    public static final int zhibo_paihang_3=0x7f080a8c;
    public static final int zhibo_paiming2_s_text=0x7f080a8d;
    public static final int zhibo_paiming2_x_text=0x7f080a8e;
    public static final int zhibo_paiming_s_bj=0x7f080a8f;
    public static final int zhibo_paiming_s_text=0x7f080a90;
    public static final int zhibo_paiming_x_bj=0x7f080a91;
    public static final int zhibo_paiming_x_gs=0x7f080a92;
    public static final int zhibo_paiming_x_text=0x7f080a93;
    public static final int zhibo_shoucang_icon=0x7f080a94;
    public static final int zhibo_shoucang_p_icon=0x7f080a95;
    public static final int zhibo_shuangbei_icon=0x7f080a96;
    public static final int zhibo_tanchu_bj_shang=0x7f080a97;
    public static final int zhibo_tanchu_bj_xia=0x7f080a98;
    public static final int zhibo_tanchu_paiming_bj=0x7f080a99;
    /**
     * zhibo_tanchu_title_1 to 3 take 0x7f080a9a to 0x7f080a9c.
     */
    public static final int zhibo_tanchu_title_1=0x7f080a9a;
    public static final int zhibo_tanchu_title_2=0x7f080a9b;
    public static final int zhibo_tanchu_title_3=0x7f080a9c;
    public static final int zhibo_top_hei_bj=0x7f080a9d;
    public static final int zhibo_wi_fi_cha=0x7f080a9e;
    public static final int zhibo_wi_fi_hao=0x7f080a9f;
    public static final int zhibo_wi_fi_yiban=0x7f080aa0;
    public static final int zhibojian_guodu=0x7f080aa1;
    public static final int zhibojian_tanchuang_baojia=0x7f080aa2;
    public static final int zhibojian_tanchuang_baojiaman=0x7f080aa3;
    public static final int zhibojian_wawa_daizou=0x7f080aa4;
    public static final int zhibojian_wawa_yun=0x7f080aa5;
    /**
     * zhiyin_1 to 3 (0x7f080aa6 to 0x7f080aa8) precede zhiyin_bj1 and bj2 (0x7f080aa9 and
     * 0x7f080aaa) because digits sort before 'b'.
     */
    public static final int zhiyin_1=0x7f080aa6;
    public static final int zhiyin_2=0x7f080aa7;
    public static final int zhiyin_3=0x7f080aa8;
    public static final int zhiyin_bj1=0x7f080aa9;
    public static final int zhiyin_bj2=0x7f080aaa;
    public static final int zhuanpan_yincang_icon=0x7f080aab;
    public static final int zhuanti_top_bj_1=0x7f080aac;
    public static final int zi=0x7f080aad;
    /**
     * Largest value in the class. 0x7f080aae is 2130706432 + 524288 + 2734 = 2131233454, still
     * below Integer.MAX_VALUE (2147483647), so it fits as a positive int like every value before
     * it.
     */
    public static final int ziji_bj=0x7f080aae;

    /**
     * With the class final and this constructor private, no other class can create or extend it.
     * All use goes through the static fields.
     */
    private R$drawable() {}
}
