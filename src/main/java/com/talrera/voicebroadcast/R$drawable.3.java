package com.talrera.voicebroadcast;

/**
 * Maps each drawable resource name to its integer ID. Every ID is laid out as 0xPPTTEEEE: package
 * byte 0x7f, type byte 0x08 (shared by every field in this class) and a 16-bit entry index. The
 * fields are static final int constants, so the Java compiler copies their values into each class
 * that reads them. A changed value reaches only callers that are recompiled. The IDs must agree
 * with the resource table packaged alongside this class. If a value changes here but not there,
 * lookups resolve to a different drawable or throw Resources.NotFoundException.
 */
public final class R$drawable {

    /**
     * Lowest entry in this class: 0x0648 = 1608. From here each field is exactly one above the
     * previous, with no gaps, up to 0x07c7 = 1991 on the last field. That makes 1991 - 1608 + 1 =
     * 384 entries, one per field. Because IDs follow name order, a new drawable whose name sorts
     * between two existing ones pushes every later ID up by one when the table is regenerated.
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
    /**
     * Order is plain character order of the whole name, not grouping by prefix. "setting_" follows
     * every "selector_" name because 't' sorts after 'l'.
     */
    public static final int setting_navi_bar_button_normal=0x7f08067d;
    public static final int shangcheng_fengmian_icon_zhigou=0x7f08067e;
    public static final int shangcheng_piaoping_icon_zhigou=0x7f08067f;
    /**
     * When one name is a prefix of another, the shorter one sorts first. So the "_hide" variant
     * takes the next ID after its base name (0x7f08067f, then 0x7f080680).
     */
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
     * Digits sort before letters, so names whose suffix starts with a digit open the "shape_" run
     * at 0x7f08068b.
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
     * The doubled underscore is kept as is. '_' (0x5F) sorts after the digits and before the
     * lowercase letters. That places this name between shape_99ffffff_14 (0x7f080695) and
     * shape_a_reward_negetive (0x7f080697).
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
    public static final int shape_baji_1=0x7f0806a0;
    public static final int shape_baji_2=0x7f0806a1;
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
    /**
     * "conner" sorts ahead of "corner" ('n' before 'r'), so these two spellings form separate runs
     * of IDs and do not interleave.
     */
    public static final int shape_conner_0e0f12=0x7f0806c8;
    public static final int shape_conner_e8e8e8_16dp=0x7f0806c9;
    public static final int shape_conner_ff9f00_2dp=0x7f0806ca;
    public static final int shape_conner_wawaroom_coin=0x7f0806cb;
    public static final int shape_corner_13_my_info_bg=0x7f0806cc;
    public static final int shape_corner_13_stroke_ff5e5e=0x7f0806cd;
    public static final int shape_corner_16_stroke_ff4747=0x7f0806ce;
    /**
     * Numbers inside names compare as characters, not values. "_2_" sorts after "_16_" because '1'
     * comes before '2'. So 0x7f0806cf follows shape_corner_16_stroke_ff4747 at 0x7f0806ce, while
     * shape_corner_3_stroke_ff5e5e comes next at 0x7f0806d0.
     */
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
    public static final int shape_pple_doll_1_bg=0x7f080757;
    public static final int shape_pple_doll_2_bg=0x7f080758;
    public static final int shape_pple_doll_3_bg=0x7f080759;
    public static final int shape_pple_doll_4_bg=0x7f08075a;
    public static final int shape_pple_doll_5_bg=0x7f08075b;
    public static final int shape_pple_list_bg=0x7f08075c;
    public static final int shape_presell_avatar_frame=0x7f08075d;
    public static final int shape_qrcode_line=0x7f08075e;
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
     * The same character ordering governs the numbered "shape_white_" names. _10, _12, _16, _17,
     * _18 and _20 take 0x7f0807b0 to 0x7f0807b5, and only after them come _4, _6 and _8 at
     * 0x7f0807b6 to 0x7f0807b8.
     */
    public static final int shape_white_10=0x7f0807b0;
    public static final int shape_white_12=0x7f0807b1;
    public static final int shape_white_16=0x7f0807b2;
    public static final int shape_white_17=0x7f0807b3;
    public static final int shape_white_18=0x7f0807b4;
    public static final int shape_white_20=0x7f0807b5;
    /**
     * Comes directly after shape_white_20 (0x7f0807b5), not before shape_white_10, because '4'
     * sorts after '2'.
     */
    public static final int shape_white_4=0x7f0807b6;
    public static final int shape_white_6=0x7f0807b7;
    public static final int shape_white_8=0x7f0807b8;
    /**
     * "ange" sorts after every digit-suffixed "shape_white_" name, so the letter-suffixed names
     * start at 0x7f0807b9.
     */
    public static final int shape_white_ange=0x7f0807b9;
    public static final int shape_white_bottom_30=0x7f0807ba;
    /**
     * "buttom" sorts after "bottom" ('u' after 'o'), so shape_white_bottom_30 (0x7f0807ba)
     * precedes this run of four IDs ending at 0x7f0807be.
     */
    public static final int shape_white_buttom_10=0x7f0807bb;
    public static final int shape_white_buttom_17=0x7f0807bc;
    public static final int shape_white_buttom_18=0x7f0807bd;
    public static final int shape_white_buttom_20=0x7f0807be;
    /**
     * "conner" again precedes "corner". shape_white_conner_15 takes 0x7f0807bf, ahead of the
     * "corner" names at 0x7f0807c0 to 0x7f0807c2.
     */
    public static final int shape_white_conner_15=0x7f0807bf;
    public static final int shape_white_corner_10=0x7f0807c0;
    public static final int shape_white_corner_17=0x7f0807c1;
    /**
     * By character order "_2" lands after "_17". That puts shape_white_corner_2 at 0x7f0807c2, the
     * last of the "corner" names.
     */
    public static final int shape_white_corner_2=0x7f0807c2;
    public static final int shape_white_hh_10=0x7f0807c3;
    public static final int shape_white_left_bottom_30=0x7f0807c4;
    public static final int shape_white_stroke_50=0x7f0807c5;
    public static final int shape_white_top_10=0x7f0807c6;
    /**
     * Highest ID in this class, entry 0x07c7 = 1991. Any drawable name sorting after this one
     * would take 0x7f0807c8 onward.
     */
    public static final int shape_white_top_12=0x7f0807c7;

}
