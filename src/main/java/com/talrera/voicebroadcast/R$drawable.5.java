package com.talrera.voicebroadcast;

/**
 * Holds the integer resource IDs for the drawables packaged with the app. Each constant is the
 * value that Android calls like Resources.getDrawable, ImageView.setImageResource or
 * View.setBackgroundResource expect. The fields are compile-time static final ints, so javac
 * copies each value into every class that reads it. If the resource table is rebuilt with
 * different numbering, callers compiled against the old values keep the stale numbers until they
 * are recompiled too. A value that does not match the packaged resource table makes a lookup show
 * a different image or throw Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Every ID here uses the 0xPPTTEEEE layout. The first byte 0x7f is the app's own package, the
     * type byte 0x08 is shared by every field in this class, and the low 16 bits are the entry
     * index. This first entry is 0x0948, which is 2376. From here on each field is exactly one
     * above the previous one.
     */
    public static final int ww_icon_chongzhi=0x7f080948;
    public static final int ww_icon_dizhi=0x7f080949;
    public static final int ww_icon_guanyu=0x7f08094a;
    public static final int ww_icon_hong_bg=0x7f08094b;
    public static final int ww_icon_huodong=0x7f08094c;
    public static final int ww_icon_jiantou=0x7f08094d;
    public static final int ww_icon_jiantou_black=0x7f08094e;
    public static final int ww_icon_lebi=0x7f08094f;
    public static final int ww_icon_paiming1=0x7f080950;
    public static final int ww_icon_paiming2=0x7f080951;
    public static final int ww_icon_paiming3=0x7f080952;
    public static final int ww_icon_paiming4=0x7f080953;
    public static final int ww_icon_renwu=0x7f080954;
    public static final int ww_icon_shezhi=0x7f080955;
    public static final int ww_icon_tongzhi=0x7f080956;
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
    /**
     * Entries are numbered in byte-wise order of their names, not by how a person would sort them.
     * Since '2' (0x32) sorts before '_' (0x5F), ww_tanchuang2_bg gets 0x099f and ww_tanchuang_bg
     * gets 0x09a0. Adding, removing or renaming one drawable shifts the index of every entry that
     * sorts after it.
     */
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
    public static final int xiangqing_dahezi1=0x7f0809e4;
    public static final int xiangqing_dahezi2=0x7f0809e5;
    public static final int xiangqing_dahezi3=0x7f0809e6;
    public static final int xiangqing_daojishibg=0x7f0809e7;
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
    public static final int yaoqing_bj=0x7f080a1c;
    public static final int yaoqing_bj_1=0x7f080a1d;
    public static final int yaoqing_bj_2=0x7f080a1e;
    public static final int yaoqing_bj_3=0x7f080a1f;
    /**
     * Digits in names sort as characters, not as numbers. So yaoqing_bj_3 (0x0a1f) is followed by
     * yaoqing_bj_30 (0x0a20) and yaoqing_bj_40 (0x0a21), and only then by yaoqing_bj_4_shangzhi
     * (0x0a22). yaoqing_bj_50 lands after yaoqing_bj_4_yuan.
     */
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
    public static final int yuanchoujiang_button1=0x7f080a5b;
    public static final int yuanchoujiang_button2=0x7f080a5c;
    public static final int yuanchoujiang_button3=0x7f080a5d;
    public static final int yuanchoujiang_button4=0x7f080a5e;
    public static final int yuanchoujiang_qipao=0x7f080a5f;
    public static final int yuanjia_btn=0x7f080a60;
    public static final int yushou=0x7f080a61;
    /**
     * A name that is a prefix of another sorts first, so yuyin_icon_guanb (0x0a62) comes right
     * before yuyin_icon_guanbi (0x0a63).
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
    public static final int zhibo_paihang_1=0x7f080a8a;
    public static final int zhibo_paihang_2=0x7f080a8b;
    public static final int zhibo_paihang_3=0x7f080a8c;
    /**
     * The same byte order puts zhibo_paiming2_s_text (0x0a8d) ahead of zhibo_paiming_s_bj
     * (0x0a8f). Nearby IDs do not mean related images.
     */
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
    public static final int zhiyin_1=0x7f080aa6;
    public static final int zhiyin_2=0x7f080aa7;
    public static final int zhiyin_3=0x7f080aa8;
    public static final int zhiyin_bj1=0x7f080aa9;
    public static final int zhiyin_bj2=0x7f080aaa;
    public static final int zhuanpan_yincang_icon=0x7f080aab;
    public static final int zhuanti_top_bj_1=0x7f080aac;
    public static final int zi=0x7f080aad;
    /**
     * This last entry is 0x0aae, which is 2734. Since 2734 - 2376 = 358, the fields in this class
     * fill 359 consecutive indexes with no gaps. A missing or repeated number in this run would
     * mean the table is out of step with the resources it names.
     */
    public static final int ziji_bj=0x7f080aae;

    /**
     * The class only holds static constants, so the private constructor keeps any instance from
     * being created.
     */
    private R$drawable() {}
}
