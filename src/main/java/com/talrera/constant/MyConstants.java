/*
 * Holds app-wide values in static fields: int codes and fixed string identifiers that other code
 * compares against, plus public mutable fields that act as process-wide shared state. The
 * non-final fields can be reassigned from anywhere and are read without synchronization, so each
 * holds whatever was written last. Several codes share a number, so a number alone does not always
 * show which constant produced it. The two lists and vipTaskParameter hold runtime data rather
 * than fixed values.
 */
package com.talrera.constant;

import com.talrera.bean.VipTaskParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class is used through its name and needs no instance.
 */
public class MyConstants {

    /**
     * These fields start as empty strings, not null; they are public and non-final, so any code
     * can replace a value and every reader sees the latest write.
     */
    public static String MY_YUYUE_MACHINE_SID = "";     //我的预约机器sid
    public static String MY_YUYUE_DOLL_ID = "";     //我的预约拟人ID
    public static String MY_YUYUE_ROOMID_SID = "";     //我的预约房间ID
    public static String MY_YUYUE_ROOMID_SID2 = "";     //我的二次预约房间ID
    public static String MY_YUYUE_ROOMID_SID_GAME = "";     //报价预约房间ID
    /**
     * Holds a fixed identifier but is not final, so code can reassign it and every later reader
     * gets the new string.
     */
    public static String MODIFY_UPDATE_ORDER = "modify_update_order"; //是否开启修改收货地址功能
    public static String MY_ENTER_ROOMID = "";     //进入房间ID
    public static String MY_START_FLOW = "";      //流程开始
    public static String Postage = "postage";      //邮费模板
    /**
     * 1000 is also the value of EVENT_MAIN_FLUSH and ReqDollRecord, so a handler that checks only
     * the number cannot tell these codes apart.
     */
    public static int PERMISSION_GROUP_STORAGE_RESULT_CODE = 1000; //请求备份联系人权限
    /**
     * Has no initializer, so it starts null, unlike IMEI and the other empty-string fields.
     */
    public static String outIP;
    public static String IMEI = ""; //机器ID
    public static String Advertising_Statistice_mark = "";

    /**
     * Shares the value 1010 with EVENT_ACT_DOT.
     */
    public static int ReqBuyCoin = 1010;

    /**
     * java.lang.String is the same type as the plain String used elsewhere; these keys are final
     * and cannot be reassigned.
     */
    public static final java.lang.String APPPRAISEDIALOG_APP_SUM = "apppraisedialog_app_sum";   //启动次数后弹窗
    public static final java.lang.String ACTIVITY_DIALOG = "activity_dialog";   //是否显示了今日不在弹出
    public static final java.lang.String APPPRAISEDIALOG = "apppraisedialog";   //是否显示了今日不在弹出
    public static final java.lang.String CHECK_STATEMENT_DIALOG = "check_statement_dialog";
    public static final java.lang.String PUSH_TOKEN = "push_token";   //推送token,用来传给后台
    public static final java.lang.String CHANNEL_PUSH_TOKEN = "channel_push_token";   //手机推送token,根据领斯具体渠道返回的渠道
    /**
     * All brand values are lowercase; String.equals is case-sensitive, so a value compared with
     * them must already be lowercase to match.
     */
    public static final java.lang.String BRAND_XIAOMI = "xiaomi";   //手机品牌
    public static final java.lang.String BRAND_HUAWEI = "huawei";
    public static final java.lang.String BRAND_MEIZU = "meizu";
    public static final java.lang.String BRAND_OPPO = "oppo";
    public static final java.lang.String BRAND_VIVO = "vivo";
    public static final java.lang.String ENVIRONMENT_SELECET = "environment_selecet";
    /**
     * From here keys are declared final static rather than static final; in Java both orders mean
     * the same.
     */
    public final static String SAVE_TODAY_STOP_ANIM = "save_today_stop_anim";
    public final static String SAVE_Turn_Disc_Dialog = "save_turn_disc_dialog";
    public final static String SAVE_GET_ALL_WAWA_NICK_LIST_TIME = "save_get_all_wawa_nick_list_time";       //请求全部娃娃昵称时间缓存
    public final static String SAVE_GUAN_NEW_DOT = "save_guan_new_dot";
    public final static String SAVE_SENSITIVE_WORLD = "save_sensitive_world";       //敏感词汇文本
    public final static String SAVE_MY_ACCOUNT_DATA = "save_my_account_data";       //我的界面数据缓存,目前台上娃娃
    public final static String SAVE_MY_ACCOUNT_ChaoTing_DATA = "save_my_account_chaoting_data";       //我的界面数据缓存,直播房间娃娃
    public final static String SAVE_SHARE_TIP = "save_share_tip";                   //分享有礼提示语
    public final static String SAVE_SIGN_TIPS = "save_sign_tips";                   //签到提示语
    public final static String SAVE_HOME_TYPE_TAB = "save_home_type_tab";           //首页tab
    public final static String SAVE_A_REWARD_ID = "save_a_reward_id";
    public final static String SAVE_WXCONFIGURATION = "save_wxConfiguration";           //微信配置
    public final static String SAVE_BIND_PHONE_SHOW = "save_bind_phone_show";           //绑定手机弹窗
    public final static String SAVE_duration = "save_duration";                         //刮刮乐时长
    public final static String SAVE_Box_Try_Data = "save_box_try_data";                    //盲盒试玩列表数据
    public final static String SAVE_MAC = "save_mac";                    //mac
    public final static String SAVE_TODAY = "save_taday";                    //当前启动日期
    public final static String SAVE_First_order_today = "save_first_order_today";
    public final static String SAVE_FIRST_PAY_BUY_PROTOCOL = "save_first_pay_buy_protocol";                    //第一次支付协议
    public final static String SAVE_ACCESS_TOKEN = "save_access_token";                    //口令
    public final static String SAVE_FIRST_ENTER_MY_GOLD = "save_first_enter_my_gold";                    //第一次账变提醒和兑换自动回复
    /**
     * Unlike its neighbours, this value keeps the uppercase prefix and mixed case of the field
     * name; any comparison matches the exact string, case included.
     */
    public final static String SAVE_First_Phone_Status_Permission = "SAVE_First_phone_status_Permission";                    //请求获取imei是否第一次
    public final static String SAVE_SEARCH_HISTORY = "save_search_history";                    //搜索历史记录
    public final static String SAVE_SEARCH_DOLLS_RECORD_LIST = "save_search_dolls_record_list";                    //夹娃娃记录
    public final static String SAVE_SEARCH_DOLLS_Recommend_LIST = "save_search_dolls_recommend_list";
    public final static String SAVE_New_area_today = "save_new_area_today";
    /**
     * These three, and PERSONALIZED_RECOMMENDATION below, are not final, so their strings can be
     * changed at runtime.
     */
    public static String NEW_FIRST_USE_SHOW_GUIDE = "new_first_use_show_guide";
    public static String NEW_FIRST_USE_SHOW_ROOM_CATCH_GUIDE = "new_first_use_show_room_catch_guide";
    public static String NEW_FIRST_USE_GET_CONTACTS = "new_first_use_get_contacts";

    public static String PERSONALIZED_RECOMMENDATION = "personalized_recommendation";

    /**
     * Codes in this block run from 1000 to 1015 with gaps; 1000 and 1010 are also used by request
     * codes in this class.
     */
    public static final int EVENT_MAIN_FLUSH = 1000;   //上方grid刷新
    public static final int EVENT_MAIN_FLUSH_DOT = 1001;
    public static final int EVENT_WWJ_LIST_FLUSH = 1003;
    public static final int EVENT_ENTERROOM_AGAIN = 1004;
    public static final int EVENT_SHOW_WW_DETAIL = 1007;
    public static final int EVENT_APP_UPDATE = 1008;
    public static final int EVENT_APP_IGNORE_UPDATE = 1009;
    public static final int EVENT_ACT_DOT = 1010;
    public static final int EVENT_ORDER_COMMIt = 1011;
    public static final int EVENT_ACT_DOT_MYINFO_REMOVE = 1012;
    public static final int EVENT_SHARED = 1013;
    public static final int EVENT_ORDER_FLUSH = 1014;
    public static final int EVENT_INFO_AD = 1015;

    /**
     * 2001 is used by both ReqBindAlipay and EVENT_CANCEL_WXPAY, so code that switches on the
     * number handles them as one case.
     */
    public static final int ReqDollRecord = 1000;
    public static final int ReqBindAlipay = 2001;
    public static final int EVENT_CANCEL_WXPAY = 2001;
    public static final int EVENT_LOGIN = 2002;
    public static final int EVENT_KEFU_MSG = 2003;
    public static final int EVENT_BIND_CLOSE = 2004;
    public static final int EVENT_FLUSH_CATCH_RECORD = 2005;
    public static final int EVENT_WEB_CLOSE = 2006;
    public static final int EVENT_DOLL_COUNT = 2007;
    public static final int EVENT_HUAWEI_PAY = 2008;
    public static final int EVENT_HUAWEI_PAY2 = 2009;
    public static final int EVENT_ALIPAY_CANCEL = 2010;
    public static final int EVENT_ALIPAY_SUCCESS = 2011;
    public static final int EVENT_FLUSH_PURCHASE = 2012;
    public static final int EVENT_HUAWEI_PAY_POSTAGE = 2013; //华为渠道邮费购买
    public static final int EVENT_ZHIBOJIAN_GUIDE_FINISH = 2014; //直播间引导结束返回首页
    public static final int EVENT_MAINTAIN = 2015; //维护公告
    public static final int EVENT_REFRESH_COUPON = 2016; //刷新优惠券数量
    public static final int EVENT_REFRESH_COIN = 2017;
    public static final int EVENT_BAJI_MONGOLIAN = 2018; //巴基登入蒙版
    public static final int EVENT_AL_PAY = 2019;
    /**
     * The codes from 2000 up are not declared in numeric order: 2021, 2023, 2022, 2066 and 2024
     * follow one another here, and 2067 comes before 2057 further down. A new code must therefore
     * be checked against the whole list, not just the last line.
     */
    public static final int EVENT_NetWork_Change = 2021; //网络变化
    public static final int EVENT_REFRESH_WEB = 2023; //刷新网页数据 支付成功换取某些东西
    public static final int EVENT_FLUSH_ORDER_DETAIL = 2022; //刷新订单u
    public static final int EVENT_OPERATDOLL_ERROR = 2066;
    public static final int EVENT_BIND_CLOSE_LAST = 2024; //主动关闭绑定手机号（第二次通知刷新订单列表）
    public static final int EVENT_REFRESH_invite = 2025;
    public static final int EVENT_CHECK_NOTIFITY_MYDOLLS = 2026; //点击通知栏跳转
    public static final int EVENT_MAIN_FLUSH_DOT_REFRESH = 2027; //刷新带红点
    public static final int EVENT_LOTTERY_LIST_REFRESH = 2028; //刷新抽奖
    public static final int EVENT_VIVO_JUMP = 2029; //vivo推送跳转

    public static final int EVENT_REFRESH_WAIT_ORDER_LIST = 2030; //待发货商品不足七天更新

    public static final int EVENT_DELETE_DEFAULT_ADDR = 2031; //设置默认地址回调
    public static final int EVENT_LOGIN_SUCCESS_REFRESH = 2032;
    public static final int EVENT_LOGIN_OUT_REFRESH = 2033; //退出登录oaid删除
    public static final int EVENT_SHOPPING_CAR_REFRESH = 2034; //购物车数目刷新
    public static final int EVENT_jiugongge_login = 2035; //登录成功刷新九宫格

    public static final int EVENT_MYINFO_BANNER = 2036; //我的界面banner刷新
    public static final int EVENT_JOIN_GROUP_ORDER_PAY = 2037; //邮费不足进群
    public static final int EVENT_JOIN_GROUP_EXCHANGE = 2038; //商城直接兑换进群
    public static final int EVENT_REFRESH_MALL_DETAILS = 2039; //刷新商品详情数据
    public static final int EVENT_REFRESH_JIUGONGGE = 2040; //刷新九宫格
    public static final int EVENT_SHOW_TABHOST = 2041; //显示tabhost
    public static final int EVENT_HIDE_TABHOST = 2042; //隐藏tabhost
    public static final int EVENT_RED = 2043; //购买后出现小红点


    public static final int EVENT_TURNTABLE_REFRESH = 2044; //转盘事件统一处理
    public static final int EVENT_TURNTABLE_TIME = 2045; //大转盘状态倒计时之后关闭对话框
    public static final int EVENT_Close_BlindBox = 2046; //关闭盲盒弹窗
    public static final int EVENT_BLINDBOX_UNSELECT = 2047;

    public static final int EVENT_TRY_PLAY_DATA = 2048;
    public static final int EVENT_UPDATE_NEW_HAND_COUNDOWN = 2049;
    public static final int EVENT_UPDATE_BEAN_MALL_REFRESH = 2050; //刷新 商城兑换列表
    public static final int EVENT_UPDATE_MYINFO_VIP = 2051; //刷新 个人中心vip
    public static final int EVENT_UPDATE_ORDER_ITEM = 2052;
    public static final int EVENT_BOX_TRY_PLAY = 2053; //盲盒
    public static final int EVENT_REFRESH_A_REWARD = 2054;
    public static final int EVENT_REFRESH_A_REWARD_LIST = 2055;
    public static final int EVENT_REFRESH_SET_RANKING = 2056; //首页刷新设置排行
    public static final int EVENT_REFRESH_Limit_Time_Home_Icom = 2067; //首页刷新限时活动状态
    public static final int EVENT_BINGWX_SUCCESS = 2057; //绑定微信
    public static final int EVENT_LIKE = 2058; //全局点赞事件
    public static final int EVENT_Refresh_Room_For_New_people_Buy = 2059; //刷新房间新人购买按钮的状态
    public static final int EVENT_PUSH_JUMP = 2060; //推送跳转
    public static final int EVENT_REFRESH_PPL = 2061; //刷新拟人
    public static final int EVENT_PPL_BUY_COUNTDOWN = 2062; //拟人首充倒计时
    public static final int EVENT_REFRESH_HOME = 2063; //刷新首页
    public static final int EVENT_WAWA_EXCHARGE_REFRESH = 2064; //刷新娃娃兑换
    public static final int EVENT_CLOSE_PERMISSION = 2065; //关闭贴纸权限弹窗


    /**
     * These values are host-like strings, not the bare brand names held by the BRAND_ keys above.
     */
    public static final String CHANNEL_XIAOMI = "xiaomi.com";
    public static final String CHANNEL_HUAWEI = "huaweidevice.com";
    public static final String CHANNEL_MEIZU = "meizu.com";
    public static final String CHANNEL_OPPO = "oppo.com";
    public static final String CHANNEL_VIVO = "apk.vivo.com";
    /**
     * Both fields hold the same string, so they are equal and interchangeable wherever the string
     * is compared.
     */
    public static final String WELFARE_RED_COUNT = "task_red_count";
    public static final String TASK_RED_COUNT = "task_red_count";


    /**
     * 微信支付
     */
    public static final int PAY_WEIXIN = 100;
    /**
     * 支付宝支付
     */
    public static final int PAY_ALIPAY = 200;
    /**
     * 华为
     */
    public static final int PAY_HUAWEI = 300;

    public static final String SENSITIVE_WORDS_VERSION = "sensitive_words_version";

    public static final String COUNT_DOWN_TYPE_MIAOSHA = "miaosha";

    public static final String WWJ_MUSIC = "wwj_music";                       //娃娃机首页BGM
    /**
     * The value does not spell the field name, so search for the field rather than the string when
     * tracing where it is used.
     */
    public static final String VersionInfo = "alwefjinfo";                       //获取版本信息

    public static final String InviteCode = "ivt_cd";
    public static final String InviteReward = "InviteReward";
    public static final String InviteQrCodeUrl = "ivt_qrcd_url";
    public static final String InviteQrCode_NoId = "inviteqrcode_noid";   ///所有设备唯一标识
    public static final String InviteQrCodeLocal = "invite_qrCode_local";  ///本地二维码路径
    public static final String SoundControl = "sound_control";  ///音效控制
    public static final String ORDER_ID = "order_id";
    public static final String MAIN_WWJ = "main_wwj";
    public static final String MAIN_WWJ_TYPE = "main_wawa_type";
    public static final String MAIN_WWJ_ACT_REQUEST_TIME = "main_wwj_act_request_time";
    public static final String MALL_WWJ_TYPE = "mall_wwj_type";
    public static final String MALL_ONLINE_BOX_TYPE = "mall_online_box_type";
    public static final String MALL_BANNER = "mall_banner";
    public static final String MALL_LIST = "mall_list";
    public static final String MAIN_BOX = "main_box";//首页盲盒数据
    public static final String MAIN_BOX_TYPE = "main_box_type";
    public static final String MAIN_BANNER = "main_banner";
    public static final String MAIN_MID_BANNER = "mid_banner";
    public static final String MAIN_BUTTON = "main_button";
    public static final String BOX_BANNER = "box_banner";
    public static final String BOX_MID_BANNER = "box_mid_banner";
    public static final String BOX_LIST = "box_list";
    public static final String MESSAGE_RED_DOT = "message_red_dot";  ///红点时候亮
    public static final String MESSAGE_RED_DOT_COUNT = "message_red_dot_count";  ///消息红点数量
    public static final String TASK_RED_DOT = "task_red_dot";  ///任务红点
    public static final String KefuMsg = "kefu_m_c30";
    public static final String MY_INFO_ORDER_COUNT = "my_info_order_count";
    public static final String HISTORY_ORDER_SAVE = "history_order_save";
    public static final String Free_Post_Text = "free_post_text";
    public static final String IS_SHOW_GUIDE = "is_show_guide";
    public static final String IS_SHOW_BAOJIA_GUIDE = "is_show_baojia_guide";
    public static final String ACTION_RET = "action_rreett";

    public static final String LastVerison = "latest_ver";
    public static final String PassUpdate = "pass_update";
    public static final String ApkUrl = "apk_url";
    public static final String MAIN_DOLLS = "main_dolls";
    public static final String FlutterEngineID = "my_engine_id";


    public static final String MAIN_NOW_VERSION = "main_now_version";
    public static final String VersionDot = "versionDot";
    public static final String FIVE_STAR_PRAISE = "five_star_praise";

    /**
     * These three values keep the field name's capitalisation exactly, while the
     * FixValue_LotteryCardLimit value below starts lowercase; string comparison is case-sensitive.
     */
    public static final String FixValue_BeansExchangePerspectiveCard = "FixValue_BeansExchangePerspectiveCard";
    public static final String FixValue_CueCardLimit = "FixValue_CueCardLimit";
    public static final String FixValue_PerspectiveCardLimit = "FixValue_PerspectiveCardLimit";
    public static final String FixValue_NewcomerReward = "FixValue_NewcomerReward";

    public static final String FixValue_LotteryCardLimit = "fixValue_lotteryCardLimit";

    /**
     * 盲盒详情玩法介绍
     */
    public static final String box_details_explain = "box_details_explain";

    public static final String home_box_explain_show = "home_box_explain_show";

    public static final String storyGuide = "storyGuide";      //强制剧情弹窗

    /************************ 盲盒接口缓存****************************************/
    public static final String homeBoxDescRule_cache = "homeBoxDescRule_cache";
    public static final String reqRecommendBox_cache = "reqRecommendBox_cache";
    public static final String consumeTip_cache = "consumeTip_cache";
    public static final String boxRandomCell_cache = "boxRandomCell_cache";
    public static final String boxDetailsRule_cache = "boxDetailsRule_cache";
    public static final String mallDetailsRule_cache = "mallDetailsRule_cache";

    /**
     * Both have no initializer and start null, so they must be assigned before anything reads
     * them.
     */
    public static String DISPATCH_1;
    public static String DISPATCH_2;
    /**
     * Copies DISPATCH_1 once, at class initialization, while DISPATCH_1 is still null. Later
     * assignments to DISPATCH_1 do not change this field, so it stays null until assigned
     * directly.
     */
    public static String DISPATCH_ADDRESS = DISPATCH_1;


    /**
     * FloatButtonMall and FloatScoreMall below both hold "mall", so a value of "mall" matches
     * either constant.
     */
    public static final String FloatButtonHome = "home";
    public static final String FloatButtonMall = "mall";
    public static final String FloatButtonBox = "box";
    public static final String FloatButtonRank = "rank";
    public static final String FloatButtonCapsule = "capsule";
    public static final String FloatButtonWawa = "doll";
    public static final String FloatButtonWawaLive = "live";
    public static final String FloatButtonPersonalCenter = "user";
    public static final String FloatScoreMall = "mall";


    public static final String turntGuide = "turntGuide";      //强制第一次转盘

    /**
     * Not final, so the address can be replaced at runtime and readers get the latest value.
     */
    public static String AutoSendProtocolUrl = "https://app.example/h5DeliveryAgreement.html";   //自动发货协议


    /**
     * The reference is final, but the list itself is an ordinary mutable ArrayList without
     * synchronization; it starts empty and all code reads and changes the same instance.
     */
    public static final List<Integer> mallBuy = new ArrayList<>();

    /**
     * Same rules as mallBuy: a fixed reference to one shared, initially empty, unsynchronized
     * list.
     */
    public static final List<Integer> boxBuy = new ArrayList<>();

    /**
     * Starts null, so readers must handle the case where nothing has assigned it yet.
     */
    public static VipTaskParameter vipTaskParameter = null;


}
