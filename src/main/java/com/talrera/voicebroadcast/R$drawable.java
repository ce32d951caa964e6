package com.talrera.voicebroadcast;

/**
 * Each constant is a packed 32-bit resource ID in the usual Android layout 0xPPTTEEEE: package
 * byte, type byte, then a 16-bit entry index. Every value here shares the prefix 0x7f08, so only
 * the low 16 bits tell the drawables apart. The fields are static final ints, so any class
 * compiled against them copies the number into its own bytecode. If an ID is edited here, the
 * dependent classes must be recompiled too, or they will resolve a different drawable, or none.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006. Each
     * following name takes the next entry, so abc_ab_share_pack_mtrl_alpha is 0x0007.
     */
    public static final int a_reward_dui=0x7f080006;
    /**
     * Names are in ascending character order and entries rise by exactly one per line. Adding,
     * removing or renaming a drawable therefore shifts every ID that sorts after it. No caller
     * should store these numbers outside the running build, for example in preferences or over the
     * network.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
    public static final int abc_action_bar_item_background_material=0x7f080008;
    public static final int abc_btn_borderless_material=0x7f080009;
    public static final int abc_btn_check_material=0x7f08000a;
    public static final int abc_btn_check_material_anim=0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
    public static final int abc_btn_colored_material=0x7f08000e;
    public static final int abc_btn_default_mtrl_shape=0x7f08000f;
    public static final int abc_btn_radio_material=0x7f080010;
    public static final int abc_btn_radio_material_anim=0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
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
    /**
     * The abc_ block ends here at entry 0x0055. The next name, addr_check, sorts after it only
     * because comparison is by character, and it takes 0x0056.
     */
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
     * Ordering is by character, not by number. That puts bg_draw1, bg_draw13 and bg_draw15 at
     * 0x0077, 0x0078 and 0x0079. A new bg_draw2 would sort after bg_draw15 and push every later ID
     * up by one.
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
     * The seventeen cai_ frames are zero-padded to five digits, so character order matches numeric
     * order. They occupy the unbroken run 0x7f0800d0 through 0x7f0800e0. Code may step through
     * them by adding an offset to cai_00000, but that holds only while no other name sorts between
     * cai_00000 and cai_00016.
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
    /**
     * These two entries are drawable IDs like every other field in this class, not pixel sizes.
     * The int is a resource reference and must be resolved through the resources before any
     * dimension can be read.
     */
    public static final int camera_crop_height=0x7f0800e1;
    public static final int camera_crop_width=0x7f0800e2;
    public static final int car_delete=0x7f0800e3;
    public static final int cash_item=0x7f0800e4;
    public static final int catch_success=0x7f0800e5;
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
    /**
     * chenghao_bg1 sorts before chenghao_bg_chenghao because '1' (0x31) is lower than '_' (0x5f).
     * Likewise a_reward_dui sorts ahead of every abc_ name.
     */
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
    public static final int club_me_paiming1=0x7f080114;
    public static final int club_me_paiming2=0x7f080115;
    public static final int club_me_paiming3=0x7f080116;
    public static final int club_me_paiming4=0x7f080117;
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
     * Two numbering schemes share this prefix: the padded club_zp_qiu_01 to _05 come first, then
     * the unpadded club_zp_qiu_1 to _5 and _8. The run skips 6 and 7, so arithmetic on these IDs
     * across the gap lands on club_zp_qiu_luck or another drawable instead of a missing frame.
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
    public static final int club_zp_qiu_8=0x7f08015d;
    public static final int club_zp_qiu_luck=0x7f08015e;
    public static final int club_zp_shuzi_bj=0x7f08015f;
    public static final int club_zp_shuzirekuan_bj=0x7f080160;
    /**
     * The four com_sina_weibo_sdk_ entries interleave with the app's own names purely by sort
     * order. They carry the same 0x7f08 prefix and behave like any other drawable ID here.
     */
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
    public static final int cw_shang_list_baibj=0x7f08018a;
    public static final int cw_shang_list_baibj1=0x7f08018b;
    public static final int cw_shang_list_firstbj=0x7f08018c;
    public static final int cw_shang_list_lastbj=0x7f08018d;
    public static final int cw_shang_list_morenbj=0x7f08018e;
    /**
     * This is the highest entry shown, 0x018f, which is 399 decimal. The 16-bit entry field tops
     * out at 0xffff, leaving plenty of room before the type byte would be affected.
     */
    public static final int cw_shang_list_morenbj_abcd=0x7f08018f;
}
