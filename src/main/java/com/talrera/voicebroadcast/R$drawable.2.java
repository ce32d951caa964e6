package com.talrera.voicebroadcast;

/**
 * Drawable resource ids, one public static final int per drawable name. Each field is a constant
 * variable in the Java sense, so any class that reads one copies the number into its own bytecode.
 * A changed value reaches a caller only when that caller is rebuilt against this class. The values
 * rise by one per entry in name order, so they identify drawables only within one build and should
 * not be stored or sent elsewhere. Where a lasting key is needed, use the field name.
 */
public final class R$drawable {
    /**
     * The ids follow the platform's package/type/entry layout. For 0x7f080320 that gives package
     * 0x7f, type 0x08 and entry 0x0320. Every field here shares the 0x7f08 prefix, so only the low
     * 16 bits tell two drawables apart.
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
     * State variants such as _disable/_normal sit next to each other only because their names sort
     * together. Pick the variant by field name, not by adding or subtracting one from the other
     * id.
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
    public static final int guaguaqiang_yaoqing_bj1_noshare = 0x7f08033a;
    public static final int guaguaqiang_yaoqing_bj1_noshre = 0x7f08033b;
    public static final int guan = 0x7f08033c;
    /**
     * The twelve frames guang_00000 to guang_00011 run one apart, from 0x7f08033d to 0x7f080348.
     * In this class guang_00000 + n equals frame n for n from 0 to 11; for example 0x7f08033d + 11
     * = 0x7f080348 = guang_00011. Any entry whose name sorts inside this run would break that
     * arithmetic. Listing the twelve fields in an array keeps callers independent of the order.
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
    /**
     * Ids resume after the frame run with no gap: guang_00011 + 1 = 0x7f080349 = guize_bg. A loop
     * that runs past index 11 would therefore hand over an unrelated drawable and raise no error.
     */
    public static final int guize_bg = 0x7f080349;
    public static final int h_buy = 0x7f08034a;
    public static final int heart_off = 0x7f08034b;
    public static final int heart_on = 0x7f08034c;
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
    public static final int home_2_peitu_pic1 = 0x7f08035c;
    public static final int home_2_peitu_pic2 = 0x7f08035d;
    public static final int home_baojia_bj = 0x7f08035e;
    public static final int home_baojia_pic1 = 0x7f08035f;
    public static final int home_baojia_pic2 = 0x7f080360;
    public static final int home_baojia_pic3 = 0x7f080361;
    public static final int home_ct_bj = 0x7f080362;
    public static final int home_doll_bg = 0x7f080363;
    public static final int home_four_bg_1 = 0x7f080364;
    public static final int home_four_bg_2 = 0x7f080365;
    public static final int home_four_bg_3 = 0x7f080366;
    public static final int home_four_bg_4 = 0x7f080367;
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
    public static final int home_title_1 = 0x7f08038c;
    public static final int home_title_2 = 0x7f08038d;
    public static final int home_title_3 = 0x7f08038e;
    public static final int home_title_miaosha_jieshu = 0x7f08038f;
    public static final int home_title_miaosha_kaishi = 0x7f080390;
    public static final int home_top_xiaoxi_icon_bai = 0x7f080391;
    public static final int home_top_xiaoxi_icon_hei = 0x7f080392;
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
    public static final int ic_3star = 0x7f0803a1;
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
    /**
     * _nor and _sel variants of one icon are separate drawables with separate ids. Code that
     * toggles between them needs both fields, and a state-list drawable would be one more separate
     * entry.
     */
    public static final int ic_alert_nor = 0x7f0803b7;
    public static final int ic_alert_sel = 0x7f0803b8;
    public static final int ic_announce = 0x7f0803b9;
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
    /**
     * Entries with a library-style prefix take ids from the same drawable range as the app's own
     * names. They sort and shift exactly like the others.
     */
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
    /**
     * The ic_mtrl_ names also sit in plain alphabetical position among the app's ic_ entries.
     * Their values carry no grouping beyond that.
     */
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
     * Names sort as strings, not as numbers, so icon_10 falls between icon_1 and icon_2. That
     * makes icon_1 + 1 = 0x7f08042a = icon_10, not icon_2. Code that builds icon_n by offset from
     * icon_1 picks the wrong drawable for every n from 2 upward.
     */
    public static final int icon_1 = 0x7f080429;
    public static final int icon_10 = 0x7f08042a;
    public static final int icon_2 = 0x7f08042b;
    public static final int icon_3 = 0x7f08042c;
    public static final int icon_4 = 0x7f08042d;
    /**
     * The icon_404_ block sorts between icon_4 and icon_5 because '0' comes before '5' and after
     * the end of "icon_4". Its twelve entries, 0x7f08042e to 0x7f080439, split the numbered icons
     * into two runs that are not contiguous.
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
     * icon_5 is 0x7f08043a, twelve after icon_404_zhangdan's predecessor run began and not icon_4
     * + 1 (icon_4 is 0x7f08042d). Within 5 to 9 the ids are contiguous: icon_5 + k = icon_(5+k)
     * for k from 0 to 4. For example 0x7f08043a + 4 = 0x7f08043e = icon_9.
     */
    public static final int icon_5 = 0x7f08043a;
    public static final int icon_6 = 0x7f08043b;
    public static final int icon_7 = 0x7f08043c;
    public static final int icon_8 = 0x7f08043d;
    public static final int icon_9 = 0x7f08043e;
    /**
     * All values in this class are non-zero. Callers can therefore keep 0 to mean "no drawable",
     * which is also what the platform's setImageResource and similar calls take 0 to mean.
     */
    public static final int icon_back = 0x7f08043f;
    public static final int icon_bar_kanjiantiao = 0x7f080440;
    public static final int icon_bar_kanjiantiao_tc = 0x7f080441;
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
    /**
     * Names that differ only in a suffix, such as icon_duanhezhiyin, _btn, _btn_ok and _hezi, are
     * four independent drawables. Renaming one changes which field callers must reference, and it
     * can change every id that sorts after the new name.
     */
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
    /**
     * The icon_jia/icon_jia_hui and icon_jian/icon_jian_hui pairs interleave by sort order: jia,
     * jia_hui, jian, jian_hui. Taking id + 2 to step from one pair to the other only holds while
     * no new name sorts between them.
     */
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
    /**
     * The icon_lebi_ entries share a prefix but mix several groups (bg_, ka_ and single names).
     * Each one needs its own reference; no offset ties one group to another.
     */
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
}
