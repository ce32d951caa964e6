/*
 * Runs the home screen: a header with a looping banner pager, a recommended pager, mid banners, a
 * five-icon row, a hot-IP strip and a grid section, above a ViewPager of category child fragments
 * whose tabs come from the server or, when offline, from ACache. initData sets things up in a
 * fixed order, then either logs in again through autoLogin or refreshes and loads user data
 * directly. refreshHomeData issues presenter requests and the IMainMVP.View show* callbacks apply
 * their results, while the static isRefresh flag blocks overlapping refreshes. For a logged-in
 * user, dialogs run one after another: the update dialog, the newcomer reward, the host's token
 * page, then loadActData, then a red packet or the queued activity dialogs, and finally share and
 * coupon handling. bannerHandler advances the banner every 3 seconds and also carries delayed
 * steps of that dialog chain. EventBus events from the rest of the app refresh the screen, update
 * message dots, restart login or open a random box room.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.leyi.manghe.R;
import com.lljjcoder.bean.City;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.talrera.bean.ActInfo;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.CatchHistory;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.EventTypes;
import com.talrera.bean.HomeAcOrTopicInfoBean;
import com.talrera.bean.HomeIcon;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.InviteFriendInfoBean;
import com.talrera.bean.ItemCardEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.NewcomerRewardEntity;
import com.talrera.bean.NewcomerRewardGuestEntity;
import com.talrera.bean.RecentOrdersEntity;
import com.talrera.bean.RecommendEnity;
import com.talrera.bean.SearchHotEntity;
import com.talrera.bean.SensitiveWorldBean;
import com.talrera.bean.im.ChanelIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.OpenResult;
import com.talrera.bean.xml.Version;
import com.talrera.guest.GuestHelper;
import com.talrera.lib.http.TalreraDownloadListener;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.app.QuietLoginRunner;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.checkIn.CheckInActivity;
import com.talrera.module.coin.buycoin.PurchaseEntity;
import com.talrera.module.common.BanDialog;
import com.talrera.module.common.BuyPurchaseDialog;
import com.talrera.module.common.CouponDialog;
import com.talrera.module.common.HomeActivityPagerDialog;
import com.talrera.module.common.HotIPAllDialog;
import com.talrera.module.common.IDialogClickListener;
import com.talrera.module.common.NewcomerDialog;
import com.talrera.module.common.NewcomerGuestDialog;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.myinfo.act.ExpireCoupon;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.myinfo.act.MainActBaseInfo;
import com.talrera.module.myinfo.personalinfo.IPersonalInfoMVP;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.module.search.SearchActivity;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MallModel;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.AppExecutors;
import com.talrera.util.Base64;
import com.talrera.util.DialogUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.QuickLogin;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CommonLoadmoreView;
import com.talrera.view.CommonPagerIndicator;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.ImageToast;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.UPMarqueeView;
import com.talrera.view.dialog.EasyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorsavik.push.MixPushManager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxMainFragment extends BaseFragment<IMainMVP.Model, MainPresenter> implements IMainMVP.View {

    /**
     * Seven days in seconds (7 × 86400). The newcomer countdown subtracts the seconds since
     * register_time from it, and a positive remainder keeps the card and its timer visible; for
     * example, 100000 s after registering leaves 504800 s.
     */
    public static final long DAY_7 = 604800L;//7天时间

    /**
     * Static, so it outlives this fragment; every ChanelIq event received on the main thread
     * overwrites it.
     */
    public static String channelId;

    /**
     * Static guard for refreshHomeData. It is set true when a refresh starts and cleared by
     * showWaWaType, loadMoreDolls and the 1000 and 2032 events, so a second pull-to-refresh during
     * a running one is ignored. Being static, it is shared by every instance of this class.
     */
    public static boolean isRefresh;

    /**
     * Set true 300 ms after initData for a logged-in user, and false in onDestroy.
     */
    public static boolean isShow;

    /**
     * Last category info from a successful showWaWaType reply, stored statically even when that
     * reply's data was null.
     */
    public static DollTypeInfo typeInfodata;

    private final int defaultType = 0;

    /**
     * Activities positioned "home" that passed the frequency check in showActivityDialog;
     * loadActData clears this list before each new batch.
     */
    public List<ActInfo> myInfoList = new ArrayList<>();

    public String signId;

    /**
     * 是否从欢迎页进入
     */
    private boolean fromWelcomeActivity = false;

    /**
     * Top banner data. With two or more real banners it also holds a copy of the last banner at
     * index 0 and a copy of the first at the end, so its size is bannerCount + 2; for example,
     * [A,B,C] becomes [C,A,B,C,A].
     */
    private List<BannerInfo> bannerList = new ArrayList<>();
    private List<RecommendEnity.RecommendListBean> recommendList = new ArrayList<>();

    /**
     * Holds one inflated page per bannerList entry, loop copies included. GuidePageAdapter takes
     * its page count from this list, not from bannerList.
     */
    private List<View> bannerViews = new ArrayList<>();
    /**
     * Recommended pages, one inflated view per recommendList entry, rebuilt in
     * showRecommendedBanner.
     */
    private List<View> recommendViews = new ArrayList<>();

    private GuidePageAdapter guidePageAdapter;
    private PagerAdapter recommendPagerAdapter;

    private Handler handler = new Handler();

    /**
     * Category tabs. MyWaWaPagerAdapter takes its page count and titles from this list, the
     * navigator reads it for padding, and setDollTypes keeps frgs the same length.
     */
    private List<DollTypeItemInfo> dollTypes = new ArrayList<>();
    /**
     * Queue of activities positioned "first" that activityDialogRunnable shows in order. actIndex
     * is the entry being shown and lastActIndex is the index of the final one.
     */
    private List<ActInfo> firstActList = new ArrayList<>();
    private int lastActIndex = 0;
    private int actIndex = 0;

    /**
     * True from the moment the update dialog opens until it is dismissed. loadUserData skips the
     * newcomer reward while it is set, and the dialog's dismiss listener starts the reward
     * instead, so the reward waits for the update dialog.
     */
    private boolean isUpdateDialogShowing = false;
    private EasyDialog signDialog;//签到弹窗
    private EasyDialog redPacketDialog;//红包弹窗
    public NewcomerDialog newcomerDialog;//新人专享卡弹窗

    /**
     * Passed to showShareCoupon; a null or empty value makes that method go on to the coupon
     * dialog.
     */
    private List<ActInfo> shareActList;
    /**
     * Coupons from the last getMainActData reply; showCouponDialog shows only the first one.
     */
    private List<ExpireCoupon> expireCoupons;
    private List<View> goodsViews = new ArrayList<>();
    /**
     * Successful catches reported by GameResultIq events, appended in arrival order.
     */
    private List<CatchHistory.Data> catchHistoryList = new ArrayList<>();
    /**
     * Activities from the last successful getMainActData reply, replaced as a whole each time.
     */
    private List<ActInfo> activityList = new ArrayList<>();
    /**
     * Products that activityDialogRunnable compares with each activity's amount_price_id to decide
     * whether to show the purchase dialog.
     */
    private List<PurchaseEntity> purchaseList = new ArrayList<>();
    /**
     * restoreStatusBar does its work only while this is false, and then sets it true.
     */
    private boolean isStatusBarRestored = true;
    /**
     * Fallback for parseColor and for the header color when no banner background is configured.
     */
    private int defaultColor = Color.parseColor("#DADADA");
    private int bannerColor = defaultColor;

    /**
     * Guest-mode activity, and whether its frequency check allowed showing it; interceptGuestClick
     * reads both.
     */
    private ActInfo guestActInfo;
    private boolean guestActNeedShow;
    /**
     * activityDialogRunnable reads this once: when true, it skips the activity pager, runs
     * showShareCoupon and resets the flag to false.
     */
    private boolean newcomerDialogShown;//新人专享卡弹出后，不再弹活动弹窗

    private String headHeight = "80";//头部高度 单位dp

    /**
     * Page number for the doll list. refreshHomeData resets it to 1 and loadMoreDolls increments
     * it.
     */
    private int page = 1;

    private int pageSize = 20;

    /**
     * Backing list of homeAdapter. initFromCache fills it from the "main_dolls" cache before the
     * adapter is built around it.
     */
    private List<MainDolls> dollList = new ArrayList<>();

    private MainAdapter homeAdapter;

    @BindView(R.id.d7)
    AppBarLayout appBarLayout;

    @BindView(R.id.ou)
    CoordinatorLayout coordinatorLayoutHome;

    @BindView(R.id.al1)
    RelativeLayoutDoubleClick rlHead;

    @BindView(R.id.al3)
    RelativeLayoutDoubleClick rlHeadAlpha;

    @BindView(R.id.a70)
    ImageView ivWawaAlpha;

    @BindView(R.id.b8_)
    TextView tvName;

    @BindView(R.id.b8b)
    TextView tvNameAlpha;

    @BindView(R.id.b3a)
    TextView tvDot;

    @BindView(R.id.b3b)
    TextView tvDotAlpha;

    @BindView(R.id.a6z)
    ImageView ivWawa;

    @BindView(R.id.bjc)
    View view_guest;//游客模式下的弹窗触发层

    @BindView(R.id.ans)
    RecyclerView rvHome;

    //分类指示器
    @BindView(R.id.yl)
    MagicIndicator cateIndicator;
    private CommonNavigator commonNavigator;

    @BindView(R.id.top)
    TextView top;

    @BindView(R.id.atf)
    SmartRefreshLayout swipeRefreshLayout;//刷新控件

    @BindView(R.id.act)
    View lottie_new_hand;//新人专享卡

    @BindView(R.id.b8h)
    TextView tv_new_hand_countdown;//新人专享卡 倒计时

    @BindView(R.id.bdf)
    TextView tv_sign_dot;
    /**
     * Set by the 2032 event and cleared by refreshDialog or the 2033 event. When the fragment
     * becomes visible while it is true, refreshDialog runs.
     */
    public boolean isRefreshPop;

    @BindView(R.id.xc)
    ImageView icCoinAlpha;

    @BindView(R.id.a5g)
    RelativeLayout ivRightwawaAlpha;

    private HomeActivity homeActivity;
    @BindView(R.id.bk1)
    ViewPager vp;

    private View gameRuleLayout;//游戏规则
    private TextView tvGameRuleTitle;
    private TextView tvGameRuleContent;
    private RecyclerView rvGameRule;//游戏规则

    private ViewPager headPager;//头部Banner

    private LinearLayout llBannerIndicator;
    private CardView cvBanner;

    private ViewPager recommendPager;//头部推荐Banner
    private View jiuGongGeLayout;
    private View hotIpLayout;
    private TextView tvHotIpMore;//热门IP 更多

    private FrameLayout flMidContainer;
    private RecyclerView rvJiuGongGe;//九宫格

    private HomeButtonAdapter homeButtonAdapter;

    private RecyclerView rvHomeIcons;
    private HomeAcRecommendAdapter acRecommendAdapter;
    private RecyclerView rvAcRecommend;
    private RecyclerView rvHorizontalFirst;
    private RecyclerView rvHorizontalSecond;
    private RecyclerView rvHotIp;
    private HotIpAdapter hotIpAdapter;
    private TextView tvHeaderTitle;
    private TextView tvZeroLottery;
    private TextView tvHeaderSubTitle;
    private TextView tvHeaderExtra;

    private List<MainDolls> acRecommendList = new ArrayList<>();

    private List<HomeAcOrTopicInfoBean.Data.HomeGoodsList> homeGoodsList = new ArrayList<>();

    private ConstraintLayout clMidFour, clMidTwo, clHeaderBlock, clHeaderBlockSecond, clHeaderBlockThird;
    private ImageView ivMidFirst, ivMidSecond, ivMidThird, ivMidFourth, ivMidTwoFirst, ivMidTwoSecond;
    /**
     * The four mid-banner images in a fixed order: banner index i is drawn into element i, and a
     * reply with exactly this many entries (4) selects the four-image layout.
     */
    List<ImageView> midBannerImages = new ArrayList<>();
    private List<BannerEntity> bannerEntities = new ArrayList<>();//轮播图对应的背景配置
    private List<View> bannerEntityViews = new ArrayList<>();

    /**
     * Number of real top banners before the loop copies are added; buildBannerIndicator creates
     * this many dots.
     */
    private int bannerCount;
    /**
     * Result of initFromCache. When false, initHeadBanner builds the loop from the cached banners
     * straight away.
     */
    private boolean networkAvailable;

    Random random;

    String[] stringArray;

    /**
     * Main-thread handler for the banner loop: message what 0 moves headPager to arg1. The same
     * handler carries the delayed dialog-chain steps and the login flag reset, so removing its
     * callbacks on hide, pause or destroy drops those pending steps too.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int arg1 = msg.arg1;
                    headPager.setCurrentItem(arg1);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * scrollDistance sums every dy the home list reports. headerOffset is computed on the first
     * scroll while it is still 0.
     */
    int scrollDistance;
    int headerOffset = 0;

    private MyWaWaPagerAdapter mMyWaWaPagerAdapter;

    /**
     * One child fragment per tab, created lazily in MyWaWaPagerAdapter.getItem. setDollTypes
     * reallocates the array whenever the tab count changes, and it must be allocated before the
     * pager asks for items.
     */
    private BoxMainChildFragment[] frgs;

    private List<HomeIcon.Data.HomeIcons> homeIconList = new ArrayList<>();

    HomeIcon homeIcon;

    Unbinder unbinder;
    @BindView(R.id.bhm)
    UPMarqueeView upmarqueeview;

    /**
     * Newcomer countdown; onDestroy cancels it.
     */
    private CountDownTimer newHandTimer;//新手 倒计时

    private String userName;
    private String nick;
    private String avatar;

    private SearchHotEntity searchHotEntity;

    private NewcomerGuestDialog guestDialog;

    /**
     * Blocks a second autoLogin while one is in flight. It is set just before the request, and
     * cleared 1 s after a reply or failure, or at once if building the request throws.
     */
    boolean isLogging;

    /**
     * Full hot-IP list. The strip shows at most the first 10 entries, and the "more" dialog gets
     * all of them.
     */
    private List<HotIpEntity> hotIpList = new ArrayList<>();//IP列表

    /**
     * Runs setup in an order the later steps depend on. The pager adapter exists before cached
     * tabs are applied, cached dolls are loaded before the home adapter is built around dollList,
     * and createHeaderView (called inside initHomeRecycler) assigns headPager before
     * initHeadBanner checks it. Guests refresh right away; logged-in users either log in again, or
     * refresh, connect IM and load user data.
     */
    @Override
    protected void initData() {
        homeActivity = ((HomeActivity) getActivity());

        // Must come before initFromCache, because cached tabs reach setDollTypes, which notifies
        // the mMyWaWaPagerAdapter and the navigator created here.
        initWaWaPager();

        random = new Random();

        stringArray = getResources().getStringArray(R.array.a);
        // Arguments are required: a null getArguments() would throw here. The keys read are
        // from_welcome_activity (false when absent), Username, nick and avatar.
        fromWelcomeActivity = getArguments().getBoolean("from_welcome_activity", false);
        userName = getArguments().getString("Username");
        nick = getArguments().getString("nick");
        avatar = getArguments().getString("avatar");
        networkAvailable = initFromCache();

        // initDataBase is called with the user id only when both the account and its data are
        // present.
        if (App.myAccount != null && App.myAccount.data != null) {
            AppConfig.initDataBase(App.myAccount.data.user_id);
        }

        initHomeRecycler();

        initHeadBanner();

        initRefreshAndTop();

        // Guest path, with no login. The visitor-window request sets up the touch overlay that
        // routes taps into interceptGuestClick.
        if (GuestHelper.isGuestMode()) {//游客模式
            refreshHomeData();
            loadGuestVisitorWindow();
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).reqFloatingUrl();
            }

        } else {
            // Coming from the welcome screen, or having no session id, means logging in again
            // first. Posting to rvHome defers autoLogin until the view's message queue runs; on
            // success, autoLogin refreshes and loads user data itself.
            if (fromWelcomeActivity || TextUtils.isEmpty(App.myAccount.data.sid)) {
                rvHome.post(new Runnable() {
                    @Override
                    public void run() {
                        autoLogin();
                    }
                });
            } else {
                refreshHomeData();
                // Sticky registration delivers an upgrade event that was already posted at once.
                // The isRegistered check keeps a single registration, and registration is skipped
                // while App.isSwicthAccount is set.
                if (!App.isSwicthAccount && !EventBus.getDefault().isRegistered(updateEventReceiver)) {//保证只有一个监听
                    EventBus.getDefault().registerSticky(updateEventReceiver);
                }

                loadUserData();

                LogService.writeLog(App.mContext, "BoxMainFragment-connectSSL");
                IMClient.connectSSL();

                // The red-dot flag is stored per user through SPUtils under "message_red_dot" +
                // user_id. When it is set, updateMessageDot then decides from the stored count.
                if ((Boolean) SPUtils.get(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false) && tvDot != null) {
                    tvDot.setVisibility(View.VISIBLE);
                    tvDotAlpha.setVisibility(View.VISIBLE);
                    updateMessageDot();
                } else {
                    if (tvDot != null) {
                        tvDot.setVisibility(View.GONE);
                    }
                }

            }
        }

        // Sensitive words and the hot-search list are loaded on every path; loadSensitiveWords
        // itself returns at once for guests.
        loadSensitiveWords();//请求敏感词库

        loadSearchHot();
        if (!GuestHelper.isGuestMode()) {
            if (App.myAccount.data.isSign == 1) {//已签到
                tv_sign_dot.setVisibility(View.GONE);
            } else {
                tv_sign_dot.setVisibility(View.VISIBLE);
            }

            // isShow becomes true only after a 300 ms delay, posted on the sign-dot view.
            tv_sign_dot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShow = true;
                }
            }, 300);

        }
    }

    /**
     * Time the last autoLogin started by an AutoReLogin event; such events within 5000 ms of it
     * are dropped.
     */
    private long lastAutoLoginTime = 0L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment's onEventMainThread handlers, which greenrobot EventBus calls on
        // the main thread; onDestroy unregisters them. The upgrade receiver is registered
        // separately.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields and @OnClick handler to the view the base class
        // inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors setup. isShow and the static isRefresh are cleared, IM disconnects,
        // both handlers drop all queued work, both EventBus subscribers unregister and the
        // newcomer countdown stops.
        isShow = false;

        LogService.writeLog(App.mContext, "BoxMainFragment onDestroy disconnect 界面销毁");
        IMClient.disconnect();

        bannerHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

        isRefresh = false;

        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(updateEventReceiver);

        if (newHandTimer != null) {
            newHandTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bannerHandler.removeMessages(0);
    }

    public void onEventMainThread(GameResultIq entity) {
        // Only a hit with ret true is kept; a null entity, a null hit or a failed hit returns
        // without changing anything.
        if (entity == null) return;
        if (entity.hit == null) return;
        if (!entity.hit.ret) return;

        CatchHistory.Data data = new CatchHistory.Data();
        data.avatar = entity.hit.avatar;
        data.doll_name = entity.hit.dollname;
        data.icon = entity.hit.dollicon;
        data.nick = entity.hit.nick;
        data.roomId = entity.hit.roomid;
        catchHistoryList.add(data);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("测试界面可见，onHiddenChanged：" + hidden);
        // When hidden, the banner loop stops (which also drops any pending dialog-chain steps on
        // bannerHandler) and so does the marquee. When shown, both restart, the page start is
        // reported if analytics is enabled, and refreshDialog runs if a phone login flagged it.
        if (hidden) {
            bannerHandler.removeCallbacksAndMessages(null);
            if (upmarqueeview != null) {
                upmarqueeview.stopFlipping();
            }
        } else {
            if (upmarqueeview != null) {
                upmarqueeview.startFlipping();

            }
            // startTimer returns without posting anything when there are fewer than two banners.
            startTimer();
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onPageStart(getActivity().getLocalClassName());
            }
            if (isRefreshPop) {
                refreshDialog();
            }
        }
    }

    public void refreshDialog() {
        LogUtil.i("不绑手机号，需要刷新弹窗");
        // Clears the flag on both this fragment and the host, so the check in onHiddenChanged does
        // not run it again.
        isRefreshPop = false;

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).isRefreshPop = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
        // Pausing stops the banner loop; onResume restarts it only for the home tab.
        setTimerActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
        setTimerActive(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (GuestHelper.isGuestMode()) {//游客模式
            return;
        }

        if (App.myAccount.data.isSign == 1) {//已签到
            tv_sign_dot.setVisibility(View.GONE);
        } else {
            tv_sign_dot.setVisibility(View.VISIBLE);
        }

        LogUtil.i("测试界面可见，onStart");
        // Calling the hidden branch stops the banner loop and the marquee. onResume, which follows
        // onStart, restarts the loop through setTimerActive. The marquee restarts on the next
        // onHiddenChanged(false) or on a successful loadSearchHot.
        onHiddenChanged(true);
    }

    private void setTimerActive(boolean isActive) {
        if (isActive) {
            // Casts the host to HomeActivity and starts the loop only when its position check
            // passes for the home tab.
            if (((HomeActivity) getActivity()).position != "home") {
                return;
            }

            startTimer();
        } else {
            bannerHandler.removeCallbacksAndMessages(null);
        }

    }

    private void selectPage(int page, View view) {
        // The clicked view is ignored; only the index chooses the page.
        vp.setCurrentItem(page);
    }

    @OnClick({R.id.b8_, R.id.a6z, R.id.a61, R.id.a70, R.id.bhm, R.id.act})
    public void onViewClicked(View view) {

        // Guests never reach the switch: interceptGuestClick returns true in guest mode, consumes
        // the click, and may show the guest dialog.
        if (interceptGuestClick()) return;

        switch (view.getId()) {
            case R.id.a61://签到
                CheckInActivity.start(getContext());
                MobclickAgent.onEvent(getContext(), "home_sign");
                break;
            case R.id.a6z:
            case R.id.a70:
                startActivity(new Intent(getActivity(), NoticeActivtiy.class));
                // Opening notices clears the dot. Both stored values are reset, so
                // updateMessageDot reads a count of 0 and hides both dots.
                tvDot.setVisibility(View.GONE);
                tvDotAlpha.setVisibility(View.GONE);
                SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false);
                SPUtils.put(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
                updateMessageDot();
                MobclickAgent.onEvent(getContext(), "home_news");
                break;
            case R.id.act: {
                String url = AppConfig.VIP_URL;
                WebViewActivity.toWebView(getContext(), url);
                break;
            }
            case R.id.b8_:
            case R.id.bhm://热搜
                // Both the title and the marquee open search with request code 1001 and the
                // current hot words, or with null before those have loaded.
                SearchActivity.start(getContext(), 1001, searchHotEntity != null ? searchHotEntity.getHotValue() : null);
                MobclickAgent.onEvent(getContext(), "home_search");
                break;
            default:
                break;
        }
    }

    /**
     * Returns the parsed color, or defaultColor on failure. "#ff3366" gives 0xFFFF3366, while an
     * unparsable string such as "red1", or null, throws inside Color.parseColor and falls back to
     * 0xFFDADADA.
     */
    public int parseColor(String colorStr) {
        int p;
        try {
            p = Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
            p = defaultColor;
        }

        return p;
    }

    @Override
    protected int setContentView() {
        // Besides naming the layout, tints the host's status bar when the host is a HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setStatusBarBgColor(ContextCompat.getColor(App.mContext, R.color.jr));
        }
        return R.layout.k_;
    }

    /**
     * Sorts the current activities by position after a per-user frequency check. Each activity's
     * time is set to now, in seconds. "first" entries that pass are queued and their time saved;
     * "home" entries that pass go to myInfoList without saving; entries that fail still have their
     * time saved. A non-empty queue sets lastActIndex to size − 1 and posts
     * activityDialogRunnable; otherwise share-coupon handling runs.
     */
    public void showActivityDialog() {
        if (activityList != null && !activityList.isEmpty()) {
            //按频率筛选需要显示的活动
            for (int i = 0; i < activityList.size(); i++) {
                ActInfo actInfo = activityList.get(i);

                // The key is user_id followed by the activity id, so each user has a separate
                // last-shown time per activity; the default is "" when nothing is stored.
                String lastTime = (String) SPUtils.get(App.mContext, App.myAccount.data.user_id + actInfo.getId(), "");
                String frequency = activityList.get(i).getFrequency();
                actInfo.setLastTime((System.currentTimeMillis() / 1000) + "");
                // Mode 0 is the argument used for activity dialogs here; showRedPacket and
                // showShareCoupon pass 1.
                boolean showActivity = TransitionTime.needShowAct(lastTime, frequency, 0);
                if (showActivity) {
                    String position = actInfo.getPosition();
                    if (TextUtils.equals(position, "first")) {
                        firstActList.add(actInfo);
                        SPUtils.put(App.mContext, App.myAccount.data.user_id + actInfo.getId(), actInfo.getLastTime());
                    } else {
                        if (TextUtils.equals(position, "home")) {
                            myInfoList.add(actInfo);
                        }
                    }
                } else {
                    SPUtils.put(App.mContext, App.myAccount.data.user_id + actInfo.getId(), actInfo.getLastTime());
                }
            }

            if (firstActList != null && firstActList.size() > 0) {
                lastActIndex = firstActList.size() - 1;
                bannerHandler.post(activityDialogRunnable);
            } else {
                showShareCoupon(shareActList);
            }
        } else {
            showShareCoupon(shareActList);
        }
    }

    /**
     * A separate subscriber object, so it can be registered sticky and unregistered independently
     * of this fragment's own registration.
     */
    private Object updateEventReceiver = new UpdateEventReceiver();

    // EventBus calls the subscriber's method by reflection, which needs a public class
    public class UpdateEventReceiver {
        /**
         * Handles only event 1008, whose obj is a Version. The sticky event is removed first, and
         * an empty ver returns early. The dialog opens when APPUtils.needUpdate agrees and the
         * user has not chosen to skip, and its dismissal continues with showNewcomerReward.
         * Separately, a ver that differs from the saved latest_ver stores the version, url,
         * content and a versionDot flag.
         */
        public void onEventMainThread(MsgEvent event) {
            if (event.what == 1008) {//升级
                EventBus.getDefault().removeStickyEvent(MsgEvent.obtain(1008));

                Version version = (Version) event.obj;

                if (TextUtils.isEmpty(version.ver)) {
                    return;
                }

                String latest_ver = (String) SPUtils.get(App.mContext, "latest_ver", "");

                Boolean pass_update = (Boolean) SPUtils.get(App.mContext, "pass_update", false);//是否跳过更新

                if (APPUtils.needUpdate(version.ver) && !pass_update) {
                    isUpdateDialogShowing = true;
                    LogService.writeLog(getContext(), "更新弹窗：显示");
                    ExposedDialogFragment dialog = UpdateDialog.newInstance(version);
                    dialog.showAllowingLoss(getFragmentManager(), null);
                    dialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isUpdateDialogShowing = false;
                            showNewcomerReward();
                            LogService.writeLog(getContext(), "更新弹窗：关闭");

                        }
                    });
                }

                if (!version.ver.equals(latest_ver)) {//有新版本，保存版本信息
                    SPUtils.put(App.mContext, "latest_ver", version.ver);
                    SPUtils.put(App.mContext, "apk_url", version.url);
                    SPUtils.put(App.mContext, "alwefjinfo", version.content);
                    SPUtils.put(App.mContext, "versionDot", true);
                }

            }
        }
    }

    /**
     * Shows firstActList[actIndex]. If its amount_price_id matches a product and pop_type is 2, a
     * purchase dialog opens; its dismissal either advances actIndex and reposts this runnable
     * after 500 ms or, at lastActIndex, ends with showShareCoupon. Example: three queued entries
     * that all match products give dialogs at indexes 0, 1 and 2, then share-coupon handling.
     */
    private Runnable activityDialogRunnable = new Runnable() {

        @Override
        public void run() {//依次弹出活动弹窗
            // Returns quietly if the fragment is detached or if actIndex has run past the queue.
            if (getActivity() == null) return;
            if (firstActList == null || firstActList.size() <= actIndex) return;

            ActInfo actInfo = firstActList.get(actIndex);

            //判断是否为商品弹窗
            boolean match = false;
            for (PurchaseEntity purchase : purchaseList) {
                if (TextUtils.equals(purchase.getProductId(), actInfo.amount_price_id)) {
                    match = true;
                    int chargeType = purchase.getChargeType();
                    if (TextUtils.isEmpty(actInfo.goodsType)) {
                        // goodsType is derived from the product's charge type only when the
                        // activity arrived without one.
                        actInfo.goodsType = FormatUtils.getPurchaseItemType(chargeType);
                    }
                    break;
                }
            }
            if (match && actInfo.pop_type == 2) {
                ExposedDialogFragment dialog = BuyPurchaseDialog.newInstance(actInfo);
                dialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (actIndex >= lastActIndex) {
                            bannerHandler.removeCallbacks(activityDialogRunnable);
                            showShareCoupon(shareActList);
                        } else {//弹下一个活动弹窗
                            actIndex++;
                            bannerHandler.postDelayed(activityDialogRunnable, 500);
                        }
                    }
                });
                dialog.showAllowingLoss(getChildFragmentManager(), "buyPurchaseDialog");

            } else {//活动弹窗
                // Returns before the pager is built, so after a newcomer reward the activity pager
                // is skipped for this round.
                if (newcomerDialogShown) {
                    showShareCoupon(shareActList);
                    newcomerDialogShown = false;
                    return;
                }
                // The pager gets every queued activity whose pop_type is not 2 at once, not just
                // the current one.
                ArrayList<ActInfo> activityInfos = new ArrayList<>();
                if (firstActList != null && firstActList.size() > 0) {
                    for (int i = 0; i < firstActList.size(); i++) {
                        if (firstActList.get(i).pop_type != 2) {
                            activityInfos.add(firstActList.get(i));
                        }
                    }
                }

                HomeActivityPagerDialog aDialog = HomeActivityPagerDialog.newInstance(activityInfos);
                aDialog.setOnClickListener(new IDialogClickListener() {
                    @Override
                    public void onDialogClick(int which, DialogFragment fragment) {
                        // On -1 the dialog dismisses, pending steps are cancelled, share-coupon
                        // handling runs, and actIndex jumps to lastActIndex, marking the queue as
                        // finished.
                        if (which == -1) {//用户关闭
                            fragment.dismissAllowingStateLoss();

                            bannerHandler.removeCallbacks(activityDialogRunnable);
                            showShareCoupon(shareActList);
                            actIndex = lastActIndex;
                        }
                    }
                });
                aDialog.showAllowingLoss(getChildFragmentManager(), "activity_dialog");

                aDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Boolean showSignTips = (Boolean) SPUtils.get(App.app, App.myAccount.data.user_id + "_save_sign_tips", true);
                        if (showSignTips && expireCoupons != null) {
                            expireCoupons.isEmpty();
                        }
                    }
                });
            }
        }
    };

    private void showCouponDialog() {//显示优惠卡
        // Shows only expireCoupons.get(0), and does nothing when the list is null or empty.
        if (expireCoupons != null && !expireCoupons.isEmpty()) {
            ExposedDialogFragment frg = CouponDialog.newInstance(expireCoupons.get(0));
            frg.showAllowingLoss(getFragmentManager(), "");

            frg.setOnDismissListening(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((Boolean) SPUtils.get(App.mContext, App.myAccount.data.user_id + "_save_sign_tips", true)).booleanValue();
                }
            });
        }
    }

    /**
     * 检测活动是否显示
     */
    private void checkActivityPopup() {
        // Reads the per-user, per-day flag that the sign-reward callbacks write, then always goes
        // on to showActivityDialog.
        String timer = TransitionTime.formartTime(System.currentTimeMillis());
        ((Boolean) SPUtils.get(App.mContext, "activity_dialog" + App.myAccount.data.user_id + timer, false)).booleanValue();

        showActivityDialog();
    }

    //游客模式下拦截点击事件
    private boolean interceptGuestClick() {
        // Returns true exactly in guest mode, which callers treat as "click consumed". A pending
        // guest activity with an image shows the guest dialog and records its time, so the
        // frequency check applies from then on; otherwise GuestHelper.interceptClick handles the
        // click.
        if (GuestHelper.isGuestMode()) {
            if (guestActInfo != null) {
                if (guestActNeedShow && !TextUtils.isEmpty(guestActInfo.getImage())) {
                    guestDialog = NewcomerGuestDialog.newInstance(guestActInfo.getImage());
                    guestDialog.showAllowingLoss(getFragmentManager(), "guestDialog");

                    SPUtils.put(App.mContext, App.myAccount.data.user_id + guestActInfo.getId(), guestActInfo.getLastTime());
                } else {
                    GuestHelper.interceptClick(getActivity());
                }
            } else {
                GuestHelper.interceptClick(getActivity());
            }
            return true;
        }

        return false;
    }

    /**
     * 显示红包弹窗
     *
     * @param redPacket
     */
    private void showRedPacket(List<ActInfo> redPacket) {
        // Uses only the first red packet, whose frequency check (mode 1) reads the key user_id +
        // id + "redPacket". Dialog result 0 closes and continues with checkActivityPopup; 1 asks
        // the presenter to open the packet, with the reply arriving in showOpenRedPacket; 2 opens
        // the host's invitation page and continues. When the check fails, no dialog opens here.
        ActInfo bean = redPacket.get(0);
        String lastTime = (String) SPUtils.get(App.mContext, App.myAccount.data.user_id + bean.getId() + "redPacket", "");

        String frequency = bean.getFrequency();
        bean.setLastTime((System.currentTimeMillis() / 1000) + "");
        boolean show = TransitionTime.needShowAct(lastTime, frequency, 1);

        if (show) {
            redPacketDialog = DialogUtils.showRedPacketDialog(getActivity(), bean.getImage(), new DialogUtils.IDialogSelect() {
                @Override
                public void onSelected(EasyDialog dialog, int result) {
                    switch (result) {
                        case 0:
                            dialog.dismissDialog();
                            checkActivityPopup();
                            break;
                        case 1:
                            //拆红包
                            mPresenter.openRedPacket(App.myAccount.data.sid);
                            break;
                        case 2:
                            dialog.dismissDialog();
                            WebViewActivity.toWebView(getActivity(), ((HomeActivity) getActivity()).invitationSwitch.data.url);
                            checkActivityPopup();
                            break;
                    }
                }
            });
        }
        // The current time is stored under the key ending in "share", which showShareCoupon reads.
        SPUtils.put(App.mContext, App.myAccount.data.user_id + bean.getId() + "share", bean.getLastTime());
    }

    private void showShareCoupon(List<ActInfo> activities) {
        // For a non-empty list, only the first activity's time bookkeeping is done, under its
        // "share" key; a null or empty list goes on to showCouponDialog.
        if (activities != null && !activities.isEmpty()) {
            ActInfo bean = activities.get(0);
            String lastTime = (String) SPUtils.get(App.mContext, App.myAccount.data.user_id + bean.getId() + "share", "");
            String frequency = bean.getFrequency();
            bean.setLastTime((System.currentTimeMillis() / 1000) + "");
            TransitionTime.needShowAct(lastTime, frequency, 1);

            SPUtils.put(App.mContext, App.myAccount.data.user_id + bean.getId() + "share", bean.getLastTime());
        } else {
            showCouponDialog();
        }
    }

    private void updateMessageDot() {
        // When the stored count is above 0, both dots are shown and the launcher badge is set to
        // that count (a count of 3 gives a badge of 3). A count of 0 hides both dots and leaves
        // the badge unchanged.
        int count = (Integer) SPUtils.get(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
        if (count > 0) {
            tvDot.setVisibility(View.VISIBLE);
            tvDotAlpha.setVisibility(View.VISIBLE);

            ShortcutBadger.applyCount(fragmentActivity, count);
        } else {
            tvDot.setVisibility(View.GONE);
            tvDotAlpha.setVisibility(View.GONE);
        }
    }

    private void showSearchMarquee(List<String> hotValue) {
        // Builds one single-line, end-ellipsized, 12 dp TextView per hot word, in list order;
        // setViews replaces whatever the marquee held before.
        List<View> marqueeshow = new ArrayList<>();
        for (int i = 0; i < hotValue.size(); i++) {
            TextView mv = new TextView(App.mContext);
            mv.setGravity(Gravity.CENTER_VERTICAL);
            mv.setText(hotValue.get(i));
            mv.setSingleLine();
            mv.setTextColor(ContextCompat.getColor(App.mContext, R.color.el));
            mv.setTypeface(Typeface.SERIF);
            mv.setEllipsize(TextUtils.TruncateAt.END);
            mv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            marqueeshow.add(mv);
        }

        upmarqueeview.setViews(marqueeshow);
    }

    /**
     * Newcomers (isNewcomer 1) first fetch the reward image, and a 200 reply shows the reward
     * dialog and sets newcomerDialogShown. Then, given an attached BaseActivity host, each branch
     * opens the host's token page, whose callback runs loadActData. These branches are: the dialog
     * dismissed while the fragment is still added, another code after a toast, a null reply, and a
     * non-newcomer.
     */
    private void showNewcomerReward() {//首页新人专享卡弹窗
        LogService.writeLog(getContext(), "请求新人奖励：" + App.myAccount.data.isNewcomer);
        if (App.myAccount.data.isNewcomer == 1) {//1表示新人
            App.retrofit.create(IActCenterModel.class).getNewcomerReward(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<NewcomerRewardEntity>>() {
                @Override
                public void onResult(BaseEntity<NewcomerRewardEntity> data, int i) {
                    if (data != null) {
                        if (data.code == 200) {
                            LogService.writeLog(getContext(), "新人奖励弹窗：显示");
                            newcomerDialogShown = true;
                            String rewardImage = data.data.getRewardImage();
                            newcomerDialog = NewcomerDialog.newInstance(rewardImage);
                            newcomerDialog.showAllowingLoss(getFragmentManager(), "NewcomerDialog");
                            newcomerDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    LogService.writeLog(getContext(), "新人奖励弹窗：关闭");

                                    // isAdded stops the token page from opening if the fragment
                                    // was detached while the dialog was up.
                                    if (isAdded())
                                        ((BaseActivity) getActivity()).gotoTokenPage(new DialogUtils.IDialogSelect() {
                                            @Override
                                            public void onSelected(EasyDialog dialog, int result) {
                                                loadActData();

                                            }
                                        });
                                }
                            });

                        } else {

                            ToastUtil.showToast(getContext(), data.getMsg());
                            if (getActivity() == null) return;
                            ((BaseActivity) getActivity()).gotoTokenPage(new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int result) {
                                    loadActData();
                                }
                            });

                        }
                    } else {
                        if (getActivity() == null) return;

                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).gotoTokenPage(new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int result) {
                                    loadActData();

                                }
                            });
                        }
                    }
                }
            }));
        } else {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).gotoTokenPage(new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int result) {
                        loadActData();
                    }
                });
            }
        }

    }

    /**
     * 请求首页活动数据（活动、优惠卡、红包）
     */
    private void loadActData() {
        // Guests return at once.
        if (GuestHelper.isGuestMode()) return;

        // The request is deferred by 500 ms through vp's queue. It sends the time of the last
        // successful request in seconds, or "0" before the first one.
        vp.postDelayed(new Runnable() {
            @Override
            public void run() {
                String requestTime = (String) SPUtils.get(App.mContext, "main_wwj_act_request_time" + App.myAccount.data.user_id, "0");
                App.retrofit.create(IActCenterModel.class).getMainActData(App.myAccount.data.sid, App.curVersion, App.platForm, App.downLoadUrl, requestTime).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainActBaseInfo>>() {
                    @Override
                    public void onResult(BaseEntity<MainActBaseInfo> t, int id) {
                        if (t != null) {
                            if (t.code == 200) {
                                MainActBaseInfo data = t.data;
                                if (data != null) {
                                    SPUtils.put(App.mContext, "main_wwj_act_request_time" + App.myAccount.data.user_id, "" + System.currentTimeMillis() / 1000L);
                                    // hasnew must be a decimal integer string: "2" posts the
                                    // sticky integer 1010, while "0" posts nothing.
                                    if (Integer.parseInt(data.getHasnew()) > 0) {
                                        EventBus.getDefault().postSticky(1010);
                                    }
                                    // Both queues are emptied here, so showActivityDialog starts
                                    // each batch from scratch. Red packets take priority over the
                                    // activity dialogs.
                                    activityList.clear();
                                    if (!data.getActivity().isEmpty()) {
                                        activityList.addAll(data.getActivity());
                                    }
                                    expireCoupons = data.getCoupon();
                                    firstActList.clear();
                                    myInfoList.clear();
                                    List<ActInfo> redPacket = data.getRedPacket();
                                    if (redPacket != null && !redPacket.isEmpty()) {
                                        showRedPacket(redPacket);
                                    } else {
                                        checkActivityPopup();
                                    }
                                }
                            } else if (getActivity() != null) {
                                ToastUtil.showToast(getActivity(), t.msg);
                            }
                        }
                    }
                }));
            }
        }, 500L);
    }

    private void downloadAvatar() {
        TalreraHttp http = TalreraHttp.createHttp();
        // Saves the account avatar as <user_id>_avatar.png under the package output path. onFinish
        // uploads it, and DeletFileCallback removes the local file afterwards.
        http.download(App.myAccount.data.avatar, FileUtil.getOutputPackagePath(App.mContext, null).getAbsolutePath(), App.myAccount.data.getUser_id() + "_avatar.png", true, true, new TalreraDownloadListener() {
            @Override
            public void onProgress(int progress, long total) {

            }

            @Override
            public void onStart(boolean isSupportBreakpointDownload, long total, TalreraHeaders headers, long oldLength) {

            }

            @Override
            public void onFinish(String file) {
                LogUtil.i(String.format("下载头像完成，开始上传头像到七牛。头像路径：%s", file), true);
                Type type = new Type("PhotoServlet", "jpg", "imeach");
                String qnPath = App.qiNiuUploadUrl;

                File temp = new File(file);
                // Uploads only when the path is an existing regular file; otherwise nothing else
                // happens.
                if (temp.isFile()) {
                    TalreraUploadManager.createQiniuUpload(qnPath, type).upload(null, temp.getAbsolutePath(), new DeletFileCallback(temp, temp.getName()));
                }

            }

            @Override
            public void onCancel() {
                LogUtil.i("下载头像取消", true);
            }

            @Override
            public void onDownloadError(Exception e) {
                LogUtil.i("下载头像出错：" + e.getMessage(), true);
            }
        });
    }

    /**
     * 开始轮播
     */
    private void startTimer() {
        // A single banner has no loop copies and no loop. Otherwise bannerLoopRunnable is posted;
        // it removes its own queued copies first, so repeated calls do not stack extra loops.
        if (bannerList == null || bannerList.size() < 2) {//不用轮播
            return;
        }

        bannerHandler.post(bannerLoopRunnable);

    }

    /**
     * 无网络时读取缓存的轮播图和分类
     *
     * @return 网络是否可用
     */
    private boolean initFromCache() {
        // Only when offline are cached banners and tabs applied: one page view is inflated per
        // cached banner, bannerCount is set to their number, and the tabs go through setDollTypes.
        // A null or empty parse result leaves the lists untouched.
        boolean available = APPUtils.isNetworkAvailable(App.mContext);
        if (!available) {
            List<BannerInfo> banners = JSON.parseArray(ACache.get(App.mContext).getAsString("box_banner"), BannerInfo.class);
            if (banners != null && !banners.isEmpty()) {
                bannerList.clear();
                bannerList.addAll(banners);
                bannerCount = bannerList.size();
                bannerViews.clear();
                for (int i = 0; i < bannerList.size(); i++) {
                    View view = LayoutInflater.from(App.mContext).inflate(R.layout.al, null);
                    bannerViews.add(view);
                }
            }
            List<DollTypeItemInfo> types = JSON.parseArray(ACache.get(App.mContext).getAsString("main_box_type"), DollTypeItemInfo.class);
            if (types != null && !types.isEmpty()) {
                setDollTypes(types);
            }
        }
        // Cached dolls are loaded whether or not the network is up, so the list has content before
        // the first reply.
        List<MainDolls> dolls = JSON.parseArray(ACache.get(App.mContext).getAsString("main_dolls"), MainDolls.class);
        if (dolls != null && !dolls.isEmpty()) {
            dollList.clear();
            dollList.addAll(dolls);
        }
        return available;
    }

    public void handleAddress() {//获取地址库
        Call<City> message = null;
        // The cached city list is reused only when a cached region_version exists and equals the
        // account's. Otherwise the region list is fetched, kept in CityPicker.citys, and cached
        // together with its version ("" when the version is null).
        if (!TextUtils.isEmpty(ACache.get(App.mContext).getAsString("region_version")) && App.myAccount.data.getRegion_version().equals(ACache.get(App.mContext).getAsString("region_version"))) {
            CityPicker.citys = new Gson().fromJson(ACache.get(App.mContext).getAsString("citys"), City.class);
        } else {
            message = App.retrofit.create(DollService.class).region(App.myAccount.data.sid);

            message.enqueue(new Callback<City>() {

                @Override
                public void onResponse(Call<City> call, Response<City> response) {

                    if (response != null && response.body() != null) {//获取到地址库并保存

                        City citys = response.body();
                        if (citys != null && citys.code == 200) {
                            CityPicker.citys = response.body();
                            ACache.get(App.mContext).put("region_version", CityPicker.citys.data.version != null ? CityPicker.citys.data.version : "");
                            ACache.get(App.mContext).put("citys", new Gson().toJson(CityPicker.citys));
                        }
                    }
                }

                @Override
                public void onFailure(Call<City> call, Throwable t) {
                    System.out.println("throw:" + t.getMessage());
                }
            });
        }

    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Runs only when no login is in flight and a token exists. Any previous IM connection is
        // dropped first.
        if (!isLogging && !TextUtils.isEmpty(App.myAccount.data.token)) {
            try {
                LogService.writeLog(App.mContext, "BoxMainFragment login disconnect 确保之前的已经断流了");
                IMClient.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String tokenCache = (String) SPUtils.get(App.mContext, "push_token", "");
            String pushToken = MixPushManager.getInstance().getPushToken();
            String pushType = MixPushManager.getInstance().getPushType();
            TelephonyManager tm = (TelephonyManager) App.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Set before the request is built; the catch at the end resets it if building or
            // enqueueing throws.
            isLogging = true;
            try {
                String downLoad = APPUtils.getPromoteDownFrom();
                LogUtil.i("BoxMainFragment-登录前进获取剪切板downLoad:" + downLoad, true);
                retrofit2.Call<Account> message = App.retrofit.create(LoginModel.class).
                        login(
                                "",
                                SystemUtil.getIMEI(App.mContext),
                                SystemUtil.getSystemModel(),
                                tokenCache,
                                App.myAccount.data.token,
                                downLoad,
                                "",
                                "",
                                App.myAccount.data.nick,
                                "",
                                App.myAccount.data.avatar,
                                App.mContext.getString(R.string.ll),
                                App.curVersion,
                                SystemUtil.getLocalMacAddressFromWifiInfo(App.mContext),
                                "",
                                "",
                                "",
                                "",
                                null,
                                null, pushType, pushToken);
                message.enqueue(new Callback<Account>() {
                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        // The flag is released 1 s after a reply, so AutoReLogin events arriving
                        // right afterwards cannot start another login at once.
                        bannerHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLogging = false;
                            }
                        }, 1000);
                        LogUtil.i(response.toString());
                        // A reply with no body posts the integer 302 to the bus.
                        if (response.body() == null) {
                            EventBus.getDefault().post(302);
                        } else {
                            if (response.body().getCode() == 200) {
                                // A 200 reply replaces the global account and refreshes the home
                                // data. If QuickLogin navigates to another screen, everything
                                // after it is skipped.
                                App.myAccount = response.body();//保存最新的用户信息

                                refreshHomeData();

                                if (getActivity() != null) {
                                    QuickLogin quickLogin = QuickLogin.newInstance();
                                    if (quickLogin.goNext(getActivity()))//已经跳转了界面
                                        return;
                                }

                                // Mirrors the direct path in initData: sticky upgrade receiver,
                                // cached account JSON, event 2023, log upload, then loadUserData.
                                if (!EventBus.getDefault().isRegistered(updateEventReceiver)) {
                                    EventBus.getDefault().registerSticky(updateEventReceiver);
                                }
                                ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount));
                                EventBus.getDefault().post(2023);

                                //上传日志
                                LogService.uploadLog(getContext());

                                loadUserData();

                                // Reconnection runs off the main thread, synchronized on this
                                // fragment, so two reconnect threads cannot interleave their
                                // disconnect and connect calls.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (BoxMainFragment.this) {
                                            try {
                                                IMClient.disconnect();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            LogService.writeLog(App.mContext, "BoxMainFragment-login() connectSSL");

                                            IMClient.connectSSL();
                                        }
                                    }
                                }).start();

                                if ((Boolean) SPUtils.get(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false) && tvDot != null) {
                                    tvDot.setVisibility(View.VISIBLE);
                                    tvDotAlpha.setVisibility(View.VISIBLE);
                                    updateMessageDot();
                                } else {
                                    if (tvDot != null) {
                                        tvDot.setVisibility(View.GONE);
                                    }
                                }

                                // QuietLoginRunner runs on the disk executor with the new session
                                // id.
                                AppExecutors.diskIO().execute(new QuietLoginRunner(App.myAccount.data.getSid()));

                                try {
                                    // Worked example: 100000 s since registering leaves 504800 s.
                                    // The timer ticks every 60000 ms, and a tick at 504800 s shows
                                    // 5 天 20 时 13 分: 432000 s make 5 days, the remaining 72800 s
                                    // give 20 hours, and the last 800 s give 13 minutes. Each tick
                                    // also posts MsgEvent 2049 with {day, hour, minute}.
                                    long totalSecond = System.currentTimeMillis() / 1000 - App.myAccount.data.register_time;
                                    long countdown = DAY_7 - totalSecond;
                                    if (countdown > 0) {
                                        lottie_new_hand.setVisibility(View.VISIBLE);//显示新手专享卡
                                        tv_new_hand_countdown.setVisibility(View.VISIBLE);

                                        newHandTimer = new CountDownTimer(countdown * 1000, 1000 * 60) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                long millis2Seconds = millisUntilFinished / 1000;
                                                long day = millis2Seconds / (24 * 60 * 60);
                                                long hour = (millis2Seconds - day * 60 * 60 * 24) / (60 * 60);
                                                long minute = (millis2Seconds - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                                                tv_new_hand_countdown.setText(String.format("%d 天 %d 时 %d 分", day, hour, minute));

                                                Long[] d = new Long[3];
                                                d[0] = day;
                                                d[1] = hour;
                                                d[2] = minute;

                                                EventBus.getDefault().post(MsgEvent.obtain(2049, d));
                                            }

                                            @Override
                                            public void onFinish() {
                                                lottie_new_hand.setVisibility(View.GONE);
                                                tv_new_hand_countdown.setVisibility(View.GONE);
                                                // On finish, both views hide and 2049 is posted with
                                                // a zeroed array.
                                                EventBus.getDefault().post(MsgEvent.obtain(2049, new long[3]));
                                            }
                                        };
                                        newHandTimer.start();
                                    } else {
                                        lottie_new_hand.setVisibility(View.GONE);
                                        tv_new_hand_countdown.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (response.body().code != 1400 && response.body().code != 1401) {
                                // For codes other than 200, 1400 and 1401, codes 302 and 304 go
                                // out as ErrorCode events; anything else shows the HTTP status
                                // message from Retrofit's Response.message().
                                if (response.body().getCode() == 302 || response.body().getCode() == 304) {
                                    EventBus.getDefault().post(new ErrorCode(response.body().getCode()));
                                } else {
                                    ToastUtil.showToast(App.mContext, response.message());

                                }
                            } else {
                                // Codes 1400 and 1401 store the returned account and show the ban
                                // dialog, labelled 设备 for 1401 and 账号 for 1400.
                                App.myAccount = response.body();

                                BanDialog.newInstance(response.body().code == 1401 ? "设备" : "账号").showAllowingLoss(getChildFragmentManager(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        // Failure also releases the flag after 1 s and shows a toast; if a session
                        // id is still present, IM reconnects on a background thread.
                        bannerHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLogging = false;
                            }
                        }, 1000);
                        ToastUtil.showToast(App.mContext, "登录失败");
                        if (TextUtils.isEmpty(App.myAccount.data.sid)) {
                            return;
                        }

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (BoxMainFragment.this) {
                                    try {
                                        IMClient.disconnect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    IMClient.connectSSL();
                                }
                            }
                        }).start();
                    }
                });
            } catch (Exception e) {
                isLogging = false;
                e.printStackTrace();
            }

        }

    }

    private void loadUserData() {

        // The self-center banner request shows the loading progress, and the newcomer reward
        // starts only if no update dialog is up. Exceptions in the middle block are caught, so the
        // sign dot, recent orders and avatar upload still run.
        requestSelfCenterBanner();

        handleAddress();

        try {
            if (!isUpdateDialogShowing) {//更新弹窗没有显示时才弹新人专享卡
                showNewcomerReward();
            }

            loadInviteInfo();

            loadAccessToken();

            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).updateStrip();
                ((HomeActivity) getActivity()).reqFloatingUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!GuestHelper.isGuestMode()) {
            if (App.myAccount.data.isSign == 1) {//已签到
                if (tv_sign_dot != null) {
                    tv_sign_dot.setVisibility(View.GONE);
                }
            } else {
                if (tv_sign_dot != null) {
                    tv_sign_dot.setVisibility(View.VISIBLE);
                }
            }

            loadRecentOrders();

            //微信登录的新用户：下载微信头像并上传到七牛
            if (App.myAccount.data.isNewcomer == 1 && TextUtils.equals("weixin", App.myAccount.data.loginType)) {
                downloadAvatar();
            }
        }

    }

    /**
     * 获取最近订单并以弹幕事件发出
     */
    private void loadRecentOrders() {
        // Each barrage entry in a 200 reply becomes an OpenResult posted on the bus, one event per
        // order in list order; any other code shows its message.
        App.retrofit.create(DollService.class).getRecentOrders(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<RecentOrdersEntity>>() {
            @Override
            public void onCallback(BaseEntity<RecentOrdersEntity> t, int id) {
                if (t == null) {
                    return;
                }

                if (t.code == 200) {
                    List<RecentOrdersEntity.Barrage> barrage = t.data.getBarrage();
                    if (barrage != null) {
                        for (RecentOrdersEntity.Barrage b : barrage) {
                            OpenResult entity = new OpenResult();
                            OpenResult.Open open = new OpenResult.Open();
                            open.special = b.getSpecial();
                            open.avatar = b.getAvatar();
                            open.boxid = b.getSeriesId();
                            open.nick = b.getNick();
                            open.boxName = b.getBoxName();
                            open.orderType = b.getOrderType();

                            entity.open = open;

                            EventBus.getDefault().post(entity);
                        }
                    }
                } else {
                    ToastUtil.showToast(getContext(), t.msg);
                }
            }
        });
    }

    private void loadGuestVisitorWindow() {
        // Uses the first window entry, with the reply's date (or now, when absent) as its time. If
        // the per-user frequency check (mode 0) allows it, the trigger layer becomes visible;
        // otherwise it is hidden.
        App.retrofit.create(IActCenterModel.class).getGuestVisitorWindow().enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<NewcomerRewardGuestEntity>>() {
            @Override
            public void onResult(BaseEntity<NewcomerRewardGuestEntity> t, int id) {
                if (t != null) {
                    if (t.code == 200) {
                        NewcomerRewardGuestEntity data = t.data;
                        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                            Date date = t.date;
                            if (date == null) {
                                date = new Date();
                            }
                            // The list item is cast to ActInfo; its last time is stored in seconds
                            // from that date.
                            guestActInfo = (ActInfo) data.getList().get(0);
                            guestActInfo.setDate(date);
                            String frequency = guestActInfo.getFrequency();
                            guestActInfo.setLastTime("" + date.getTime() / 1000L);
                            String lastTime = (String) SPUtils.get(App.mContext, App.myAccount.data.user_id + guestActInfo.getId(), "");
                            guestActNeedShow = TransitionTime.needShowAct(lastTime, frequency, 0);
                            if (guestActNeedShow) {
                                view_guest.setVisibility(View.VISIBLE);
                                view_guest.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // Consuming ACTION_DOWN claims the whole gesture for the
                                        // overlay, so the views beneath do not receive this tap;
                                        // other actions return false.
                                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                            interceptGuestClick();
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                            } else {
                                view_guest.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtil.showToast(getContext(), t.msg);
                    }
                }
            }
        }));
    }

    private void loadAccessToken() {
        // On success, stores the reward count and the access token in MyContext's static fields; a
        // non-200 reply or missing data shows the message instead.
        App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, null, "1").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
            @Override
            public void onResult(BaseEntity<AppletSharingEntity> t, int id) {
                if (t != null) {
                    if (t.getCode() == 200 && t.data != null) {
                        MyContext.rewardNum = t.data.getRewardNum();
                        MyContext.Access_token = t.data.getAccess_token();
                        return;
                    }
                    ToastUtil.showToast(getContext(), t.getMsg());
                }
            }
        }));
    }

    @Override
    public void showRecommendedBanner(BaseEntity<RecommendEnity> t, int id) {
        if (t != null) {
            // Here id carries the reply code. A non-empty list rebuilds one view per entry, then
            // after 150 ms selects page 1 when there are three or more pages, or the last page
            // otherwise: 2 pages → page 1, 1 page → page 0. An empty list hides the pager.
            if (id == 200) {
                List<RecommendEnity.RecommendListBean> data = t.data.getRecommendList();
                if (data != null && !data.isEmpty()) {
                    recommendPager.setVisibility(View.VISIBLE);
                    recommendList.clear();
                    recommendList.addAll(data);
                    recommendViews.clear();
                    for (int i = 0; i < data.size(); i++) {
                        View view = LayoutInflater.from(App.mContext).inflate(R.layout.e9, null);
                        recommendViews.add(view);
                    }
                    if (recommendPagerAdapter != null && recommendViews.size() > 0) {
                        recommendPagerAdapter.notifyDataSetChanged();

                        //延迟等待界面刷新完成
                        recommendPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recommendPager != null && recommendViews.size() >= 3) {
                                    recommendPager.setCurrentItem(1);
                                } else {
                                    recommendPager.setCurrentItem(recommendViews.size() - 1);
                                }
                            }
                        }, 150);

                    }

                } else {
                    recommendPager.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(getActivity(), t.getMsg());
            }

        }
    }

    private void initJiuGongGeRecycler(View view) {
        rvJiuGongGe = view.findViewById(R.id.ao3);
        // Two-column vertical staggered grid for the grid section.
        rvJiuGongGe.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * 初始化刷新和回到顶部控件
     */
    private void initRefreshAndTop() {
        // Pull-to-refresh calls refreshHomeData, which does nothing while isRefresh is still set
        // by an earlier refresh.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshHomeData();
            }
        });

        initHeadDoubleClick();

        top.setVisibility(View.GONE);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(App.mContext, "home_return_top");
                top.setVisibility(View.GONE);
                // Only a child that exists for the current tab is scrolled to the top; an empty
                // slot fails the instanceof check and is skipped.
                if (frgs != null && frgs[vp.getCurrentItem()] instanceof BoxMainChildFragment) {
                    frgs[vp.getCurrentItem()].togoTop();
                }
            }
        });
    }

    private void initWaWaPager() {
        EventTypes.ChangeStatusBarColor colorMsg = new EventTypes.ChangeStatusBarColor(ContextCompat.getColor(App.mContext, R.color.f8));
        // Requests the status bar color through an event before the pager adapter and tab
        // navigator are built.
        EventBus.getDefault().post(colorMsg);

        mMyWaWaPagerAdapter = new MyWaWaPagerAdapter(getChildFragmentManager());
        initCategoryNavigator();
    }

    private void initHomeRecycler() {
        // Two-column staggered grid over dollList. The whole upper screen is a single header view,
        // added before the adapter is attached.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layoutManager);
        homeAdapter = new MainAdapter(getActivity(), R.layout.ja, dollList);
        homeAdapter.addHeaderView(createHeaderView());

        homeAdapter.setLoadMoreView(new CommonLoadmoreView());

        rvHome.setAdapter(homeAdapter);

        rvHome.addItemDecoration(new HomeDollsDecoration());

        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // scrollDistance accumulates signed dy, so scrolling back lowers it.
                scrollDistance += dy;
                if (headerOffset == 0) {
                    // location2 keeps its zero defaults, so headerOffset becomes minus rlHead's
                    // measured height, e.g. -240 for a 240 px head. While that height is 0, the
                    // value stays 0 and is computed again on the next scroll.
                    int[] location2 = new int[2];
                    headerOffset = location2[1] - rlHead.getMeasuredHeight();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Load-more requests call loadMoreDolls, which only advances page and clears isRefresh.
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreDolls();
            }
        }, rvHome);

        // Binds vp to the pager adapter created in initWaWaPager.
        initTabPager();

    }

    private void onHomeIconClick(BaseQuickAdapter adapter, View itemView, int position) {

        MobclickAgent.onEvent(getActivity(), "home_activity_icon");

        HomeIcon.Data.HomeIcons homeIcons = (HomeIcon.Data.HomeIcons) adapter.getData().get(position);
        String url = homeIcons.getUrl();
        // Analytics counts the tap even when the icon has no URL.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!GuestHelper.isGuestMode()) {
            // Taps by logged-in users are reported as ad type 5.
            APPUtils.advertisingClick(5, homeIcons.getId(), App.myAccount.data.user_id);
        }

        // URLs containing any of six keywords (myBoxDetail, openBox, goodsBuy, specialTopic,
        // boxPage, mall) jump even for guests; all others go through interceptGuestClick first.
        // contains is a substring test, so a URL ending in /mall/list takes the first branch.
        if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {

            ((BaseActivity) getActivity()).jump(url);
        } else {

            if (interceptGuestClick()) return;

            ((BaseActivity) getActivity()).jump(url);
        }
    }

    private void onZeroLotteryClick(View it) {
        // A true result from GuestHelper.interceptClick stops the lottery screen from opening.
        if (GuestHelper.interceptClick(getActivity())) {
            return;
        }

        ZeroLotteryActivity.start(getActivity());
    }

    private void onBottomBannerFirstClick(List<BannerInfo> list, View it) {
        // Handler for the first cached two-image mid banner. Keyword URLs go to APPUtils.dealUrl,
        // and others jump unless the guest check consumes the click; the click sound plays unless
        // that check returned early.
        BannerInfo bannerInfo = list.get(0);
        String url = bannerInfo.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                    url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {
                APPUtils.dealUrl(getContext(), url);
            } else {
                if (interceptGuestClick()) return;
                ((BaseActivity) getActivity()).jump(url);
            }
        }

        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
    }

    private void onBottomBannerSecondClick(List<BannerInfo> list, View it) {
        // Same keyword handling for the second banner, except that a non-keyword URL only runs the
        // guest check and no jump follows; the click sound always plays here.
        BannerInfo bannerInfo = list.get(1);
        String url = bannerInfo.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                    url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {
                APPUtils.dealUrl(getContext(), url);
            } else {
                interceptGuestClick();
            }
        }
        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
    }

    private void onMidBannerFirstClick(BaseEntity<BannerBaseInfo> t, View it) {
        // Mid banners from a live reply: taps by logged-in users are reported as ad type 4 before
        // routing.
        BannerInfo bannerInfo = t.data.getList().get(0);
        String url = bannerInfo.getUrl();
        if (!GuestHelper.isGuestMode()) {
            APPUtils.advertisingClick(4, bannerInfo.getId(), App.myAccount.data.user_id);
        }

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                    url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {
                APPUtils.dealUrl(getContext(), url);
            } else {
                if (interceptGuestClick()) return;
                ((BaseActivity) getActivity()).jump(url);
            }
        }

        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");

    }

    private void onMidBannerSecondClick(BaseEntity<BannerBaseInfo> t, View it) {
        BannerInfo bannerInfo = t.data.getList().get(1);
        String url = bannerInfo.getUrl();
        if (!GuestHelper.isGuestMode()) {
            APPUtils.advertisingClick(4, bannerInfo.getId(), App.myAccount.data.user_id);
        }

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                    url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {
                APPUtils.dealUrl(getContext(), url);
            } else {
                if (interceptGuestClick()) return;
                ((BaseActivity) getActivity()).jump(url);
            }
        }

        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
    }

    private void setDollTypes(List<DollTypeItemInfo> types) {
        dollTypes.clear();
        dollTypes.addAll(types);//接口返回的分类tab
        // frgs is reallocated only when its length differs. With the same count, the existing
        // children are kept and receive their new info through setInfo: 4 tabs to 4 keeps them,
        // while 4 to 5 starts with an empty array that getItem fills lazily.
        if (frgs == null || frgs.length != dollTypes.size()) {
            frgs = new BoxMainChildFragment[dollTypes.size()];
        }

        mMyWaWaPagerAdapter.notifyDataSetChanged();

        if (cateIndicator.getNavigator() != null) {
            cateIndicator.getNavigator().notifyDataSetChanged();
        }

        // One tab or none hides the indicator.
        if (types.size() <= 1) {
            cateIndicator.setVisibility(View.GONE);//隐藏
        } else {
            cateIndicator.setVisibility(View.VISIBLE);//显示
        }

        // setInfo reaches only children that already exist; empty slots get their info when
        // getItem builds them.
        for (int i = 0; i < dollTypes.size(); i++) {

            BoxMainChildFragment ww = frgs[i];
            if (ww instanceof BoxMainChildFragment) {
                ww.setInfo(dollTypes.get(i));
            }
        }
    }

    private void setHeaderBackground(final int center) {
        if (getActivity() != null) {
            // -1 is opaque white as an int color (0xFFFFFFFF); only in that case is the host's
            // status bar text color switched with false.
            if (center == -1) {
                ((BaseActivity) getActivity()).setStatusBarWordColor(false);
            }
        }
        int[] colors = new int[]{center, parseColor("#ffffff")};
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    private void initCategoryNavigator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows the pager adapter, which follows dollTypes.
                return mMyWaWaPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                dollTypes.get(index).getGropIcon();

                HomePagerTitleView pagerTitleView = new HomePagerTitleView(context);
                TextView textView = pagerTitleView.getTextView();
                textView.setText(mMyWaWaPagerAdapter.getPageTitle(index));

                int left_right = context.getResources().getDimensionPixelSize(R.dimen.lf);
                // Padding: the first tab gets kv on the left and the others get lf, and only the
                // last tab gets kv on the right. With 3 tabs: tab 0 is (kv, 0), tab 1 is (lf, 0)
                // and tab 2 is (lf, kv).
                if (index == 0) {//第一个tab
                    left_right = context.getResources().getDimensionPixelSize(R.dimen.kv);
                }

                if (index == dollTypes.size() - 1) {//最后一个tab
                    context.getResources().getDimensionPixelSize(R.dimen.jq);
                }

                pagerTitleView.setPadding(left_right, 0, index == dollTypes.size() - 1 ? context.getResources().getDimensionPixelSize(R.dimen.kv) : 0, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                pagerTitleView.setSelectedColor(App.mContext.getResources().getColor(R.color.b5));
                pagerTitleView.setNormalColor(App.mContext.getResources().getColor(R.color.el));
                pagerTitleView.setManScale(0.8125f);//13 ÷16
                // Tapping a title switches vp, and ViewPagerHelper.bind below keeps the indicator
                // in step whenever the pager moves.
                textView.setOnClickListener(it -> selectPage(index, it));

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setIndicatorDrawable(context.getResources().getDrawable(R.drawable.ajw));//下划线
                indicator.setMode(CommonPagerIndicator.MODE_EXACTLY);
                indicator.setDrawableHeight(App.dip2px(7f));
                indicator.setDrawableWidth(App.dip2px(27f));
                indicator.setX(App.dip2px(10f));
                indicator.setYOffset(App.dip2px(5f));

                return indicator;
            }
        });
        cateIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(cateIndicator, vp);
    }

    private void adjustHeadPagerHeight() {
        if (headPager == null) return;
        ViewGroup.LayoutParams params = headPager.getLayoutParams();
        // Keeps a 58:25 aspect ratio: a 1080 px wide pager gets 1080 × 25 / 58 = 465 px with
        // integer division. It needs a laid-out width, which is why initHeadBanner posts the call.
        params.height = headPager.getWidth() * 25 / 58;
        headPager.setLayoutParams(params);
    }

    public static class MyOnTransitionTextListener extends OnTransitionTextListener {

        @Override
        public TextView getTextView(View tabItemView, int index) {
            // Finds each tab item's title through R.id.text.
            return (TextView) tabItemView.findViewById(R.id.text);
        }
    }

    private void loadCachedMidBanner() {
        // Used only offline, with the "box_mid_banner" cache that showMidBanner writes. Two
        // entries select the two-image layout, exactly four select the four-image layout, and any
        // other number hides both.
        if (APPUtils.isNetworkAvailable(App.mContext)) {
            return;
        }

        String cache = ACache.get(App.mContext).getAsString("box_mid_banner");
        List<BannerInfo> banners = JSON.parseArray(cache, BannerInfo.class);

        if (banners == null || banners.isEmpty()) {
            return;
        }

        if (banners.size() == 2) {
            clMidFour.setVisibility(View.GONE);
            clMidTwo.setVisibility(View.VISIBLE);
            Glide.with(fragmentActivity).load(APPUtils.getImgUrl(banners.get(0).getFileid())).apply(ImageUtil.glideOption3).into(ivMidTwoFirst);
            Glide.with(fragmentActivity).load(APPUtils.getImgUrl(banners.get(1).getFileid())).apply(ImageUtil.glideOption3).into(ivMidTwoSecond);

            ivMidTwoFirst.setOnClickListener(it -> onBottomBannerFirstClick(banners, it));
            ivMidTwoSecond.setOnClickListener(it -> onBottomBannerSecondClick(banners, it));

        } else if (banners.size() == midBannerImages.size()) {
            clMidFour.setVisibility(View.VISIBLE);
            clMidTwo.setVisibility(View.GONE);
            for (int i = 0; i < midBannerImages.size(); i++) {
                final BannerInfo info = banners.get(i);
                Glide.with(fragmentActivity).load(APPUtils.getImgUrl(info.getFileid())).apply(ImageUtil.glideOption3).into(midBannerImages.get(i));

                midBannerImages.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MobclickAgent.onEvent(getContext(), "home_ad");
                        String url = info.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                                    url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {
                                APPUtils.dealUrl(getContext(), url);
                            } else {
                                // A non-keyword URL only runs the guest check; this listener makes
                                // no jump.
                                interceptGuestClick();
                            }
                        }

                    }
                });
            }

        } else {
            clMidFour.setVisibility(View.GONE);
            clMidTwo.setVisibility(View.GONE);
        }
    }

    private void initHeadBanner() {//轮播图
        // Needs headPager from createHeaderView, so initHomeRecycler must run first.
        if (headPager == null) return;
        //banner自适应大小
        headPager.post(() -> adjustHeadPagerHeight());

        // 13 dp between pages, and two offscreen pages on each side stay attached.
        headPager.setPageMargin(ALDisplayMetricsManager.dip2px(getActivity(), 13f));
        headPager.setOffscreenPageLimit(2);

        HeadViewPagerListener headViewPagerListener = new HeadViewPagerListener(llBannerIndicator);
        if (!networkAvailable) {

            // Offline, the loop is built from the cached list right away. bannerCount takes the
            // real count before the copies are added: [A,B,C] becomes [C,A,B,C,A] with bannerCount
            // 3.
            bannerCount = bannerList.size();

            //复制首尾两页,实现无限轮播
            if (bannerList.size() >= 2) {
                bannerList.add(0, bannerList.get(bannerList.size() - 1));
                bannerList.add(bannerList.get(1));
            }

            bannerEntities.clear();
            buildBannerIndicator();
            startTimer();
        }

        // The adapter is attached in both cases; when online, showBanner fills the lists and
        // notifies it.
        guidePageAdapter = new GuidePageAdapter();
        headPager.setAdapter(guidePageAdapter);

        headPager.addOnPageChangeListener(headViewPagerListener);
    }

    private void initTabPager() {
        new DrawableBar(getActivity(), R.drawable.j4).setGravity(ScrollBar.Gravity.BOTTOM);
        // Three offscreen tabs stay alive on each side.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(mMyWaWaPagerAdapter);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (swipeRefreshLayout == null) {
                    return;
                }

                // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0);
                // any collapse disables it.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

                // The indicator background switches to jr exactly when the collapse equals the
                // header layout's height, and to q0 otherwise.
                if (Math.abs(verticalOffset) == homeAdapter.getHeaderLayout().getHeight()) {
                    cateIndicator.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.jr));
                } else {
                    cateIndicator.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.q0));
                }

                int c = Math.abs(verticalOffset);
                int height = headerOffset;

            }

        });
    }

    private void buildBannerIndicator() {
        if (headPager != null) {
            View view = null;
            // Dots are spaced 10 px apart; the first uses the hk drawable and the rest use hh.
            // Nothing is rebuilt when bannerCount is 0, so the old dots stay.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 10;
            if (bannerCount > 0) {
                llBannerIndicator.removeAllViews();
                for (int i = 0; i < bannerCount; i++) {
                    view = new ImageView(llBannerIndicator.getContext());
                    view.setLayoutParams(layoutParams);
                    view.setBackgroundResource(i == 0 ? R.drawable.hk : R.drawable.hh);
                    llBannerIndicator.addView(view);
                }
            }
        }
    }

    public void gotoIndexPager(int position) {
        // Collapses the app bar with animation, then picks the tab whose groupId equals position
        // as a string. The last match wins, and no match means tab 0: position 7 with groupIds
        // "3", "7", "9" selects tab 1. The tab change is posted, so it runs after this call
        // returns.
        appBarLayout.setExpanded(false, true);

        int index = 0;
        if (dollTypes != null && dollTypes.size() > 0) {
            for (int i = 0; i < dollTypes.size(); i++) {
                String groupId = dollTypes.get(i).getGroupId();
                if (TextUtils.equals(String.valueOf(position), groupId)) {
                    index = i;
                }
            }
        }

        int finalIndex = index;
        vp.post(() -> setCurrentTab(finalIndex));

    }

    private void setCurrentTab(int currentItem) {
        vp.setCurrentItem(currentItem);

    }

    private void initHeadDoubleClick() {
        rlHead.setOnDoubleClickListener(new RelativeLayoutDoubleClick.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    // A nonzero offset means the bar is collapsed; setting it to 0 expands the bar
                    // at once, and the current child scrolls to the top. The status bar is
                    // restored either way.
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        if (frgs != null && frgs[vp.getCurrentItem()] instanceof BoxMainChildFragment) {
                            frgs[vp.getCurrentItem()].togoTop();
                        }
                    }
                    restoreStatusBar();
                }

            }
        });
    }

    private void restoreStatusBar() {
        // bannerColor falls back to defaultColor when there are no banner background entries, and
        // the color is sent out as an event.
        if (!isStatusBarRestored) {
            rlHeadAlpha.setVisibility(View.GONE);
            if (bannerEntities.isEmpty()) {
                bannerColor = defaultColor;
            }

            EventTypes.ChangeStatusBarColor colorMsg = new EventTypes.ChangeStatusBarColor(bannerColor);
            EventBus.getDefault().post(colorMsg);

            isStatusBarRestored = true;
        }
    }

    @Override
    public void showJiuGongGe(BaseEntity<JiuGongGeEntity> t, int id) {
        // The loading progress is dismissed here only when no refresh is running.
        if (!isRefresh) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).dismissLoadingProgress();
            }
        }

        if (t != null) {
            if (id == 200 && t.data != null) {
                //只要有数据，直接显示
                List<JiuGongGeEntity.GridListBean> list = t.data.getGridList();

                // The section is shown whenever a 200 reply has a non-empty list; the adapter also
                // receives the reply's date.
                if (list == null || list.isEmpty()) {
                    jiuGongGeLayout.setVisibility(View.GONE);
                } else {
                    jiuGongGeLayout.setVisibility(View.VISIBLE);

                    JiuGongGeAdapter adapter = new JiuGongGeAdapter(list, t.date);
                    rvJiuGongGe.setAdapter(adapter);
                }
                return;
            }
            jiuGongGeLayout.setVisibility(View.GONE);
            // A code-200 reply without data hides the section silently; other codes also show a
            // toast.
            if (id != 200) {
                ToastUtil.showToast(App.app, t.msg);
            }
        } else {
            jiuGongGeLayout.setVisibility(View.GONE);
        }
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Adds only left and bottom spacing; top and right are forced to 0.
            outRect.left = spacing;
            outRect.right = 0;
            outRect.bottom = spacing;
            outRect.top = 0;
        }
    }

    public class HomeDollsDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            layoutManager.getChildCount();
            layoutManager.getSpanCount();
            // Position 0 is the header view and gets no offsets.
            if (parent.getChildAdapterPosition(view) == 0) {//头部不加间距
                return;
            }
            // Column 0 gets 9 dp on the left and 3.5 dp on the right, and column 1 gets the
            // reverse. That gives 9 dp outer margins and a 7 dp gap between the columns, plus 7 dp
            // below every item.
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 9.0F);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 3.5F);
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 9.0F);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 3.5F);
            }
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 7.0F);
        }
    }

    private View createHeaderView() {
        // Inflates the header, binds its views by id, and sets up adapters and listeners.
        // loadCachedMidBanner runs last because it needs midBannerImages to be filled.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.px, null);
        headPager = view.findViewById(R.id.e1);
        llBannerIndicator = view.findViewById(R.id.a_g);
        cvBanner = view.findViewById(R.id.agy);

        tvHotIpMore = view.findViewById(R.id.b67);
        flMidContainer = view.findViewById(R.id.ue);
        jiuGongGeLayout = view.findViewById(R.id.l3);
        initJiuGongGeRecycler(view);

        recommendPager = view.findViewById(R.id.bk2);

        recommendPager.setAdapter(recommendPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return recommendViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Pages come from recommendViews, with one view per position, so each view is in
                // the container at most once at a time.
                View itemView = recommendViews.get(position);

                ImageUtil.loadImg((ImageView) itemView.findViewById(R.id.yy), recommendList.get(position).getImage());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is checked against the current list, which a later reply
                        // may have shortened.
                        if (position < recommendList.size()) {
                            RecommendEnity.RecommendListBean bean = recommendList.get(position);
                            String link = bean.getLink();

                            if (!TextUtils.isEmpty(link)) {

                                if (!GuestHelper.isGuestMode()) {
                                    // Taps by logged-in users are reported as ad type 1.
                                    APPUtils.advertisingClick(1, bean.getId(), App.myAccount.data.user_id);
                                }

                                MobclickAgent.onEvent(getContext(), "home_banner");

                                if (link.contains("myBoxDetail") || link.contains("openBox") || link.contains("goodsBuy") ||
                                        link.contains("specialTopic") || link.contains("boxPage") || link.contains("mall")) {
                                    APPUtils.dealUrl(getContext(), link);
                                } else {
                                    if (interceptGuestClick()) return;
                                    ((BaseActivity) getActivity()).jump(link);
                                }
                            }
                        }
                    }
                });
                container.addView(itemView);
                return itemView;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, which picks up the
                // newly inflated views.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        clMidFour = view.findViewById(R.id.mj);
        ivMidFirst = view.findViewById(R.id.a2w);
        ivMidSecond = view.findViewById(R.id.a2y);
        ivMidThird = view.findViewById(R.id.a30);
        ivMidFourth = view.findViewById(R.id.a31);

        clMidTwo = view.findViewById(R.id.mk);
        clHeaderBlock = view.findViewById(R.id.l2);

        clHeaderBlockSecond = view.findViewById(R.id.o3);
        clHeaderBlockThird = view.findViewById(R.id.o4);
        ivMidTwoFirst = view.findViewById(R.id.a2x);
        ivMidTwoSecond = view.findViewById(R.id.a2z);

        rvHomeIcons = view.findViewById(R.id.an4);
        rvAcRecommend = view.findViewById(R.id.amu);
        rvHorizontalFirst = view.findViewById(R.id.amv);
        rvHorizontalSecond = view.findViewById(R.id.amw);

        hotIpLayout = view.findViewById(R.id.mi);
        rvHotIp = view.findViewById(R.id.ant);

        tvHeaderTitle = view.findViewById(R.id.ax_);
        tvZeroLottery = view.findViewById(R.id.ax5);
        tvHeaderSubTitle = view.findViewById(R.id.axa);
        tvHeaderExtra = view.findViewById(R.id.axb);

        //游戏规则
        gameRuleLayout = view.findViewById(R.id.l1);
        tvGameRuleTitle = view.findViewById(R.id.ax3);
        tvGameRuleContent = view.findViewById(R.id.ax6);
        rvGameRule = view.findViewById(R.id.amr);

        // The order decides which banner index is drawn into which image.
        midBannerImages.add(ivMidFirst);
        midBannerImages.add(ivMidSecond);
        midBannerImages.add(ivMidThird);
        midBannerImages.add(ivMidFourth);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 5); //每行显示5个
        rvHomeIcons.setLayoutManager(gridLayoutManager2);

        homeButtonAdapter = new HomeButtonAdapter(R.layout.md, homeIconList);
        rvHomeIcons.setAdapter(homeButtonAdapter);

        homeButtonAdapter.setOnItemClickListener((adapter, itemView, position) -> onHomeIconClick(adapter, itemView, position));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAcRecommend.setLayoutManager(layoutManager1);
        acRecommendAdapter = new HomeAcRecommendAdapter(getActivity(), R.layout.mc, acRecommendList);

        rvAcRecommend.setAdapter(acRecommendAdapter);

        tvZeroLottery.setOnClickListener(v -> onZeroLotteryClick(v));

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGameRule.setLayoutManager(layoutManager2);

        rvHorizontalFirst.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvHorizontalSecond.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotIp.setLayoutManager(layoutManager3);
        hotIpAdapter = new HotIpAdapter(getActivity(), R.layout.mw, hotIpList);
        rvHotIp.setAdapter(hotIpAdapter);
        tvHotIpMore.setOnClickListener(new View.OnClickListener() {//全部热门IP
            @Override
            public void onClick(View v) {
                // The dialog gets the whole list, not just the ten entries shown in the strip.
                HotIPAllDialog.newInstance(hotIpList).show(getFragmentManager(), "hotIPAllDialog");
            }
        });

        hotIpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                if (item instanceof HotIpEntity) {
                    HotIpEntity ipEntity = (HotIpEntity) item;

                    HotIPListActivity.start(getActivity(), ipEntity.getHotIpId());
                }
            }
        });

        // Shows cached mid banners immediately when offline; online, this call returns without
        // doing anything.
        loadCachedMidBanner();
        return view;
    }

    private void refreshHomeData() {
        try {
            // Ignored while a refresh is already running. Load-more is disabled, page returns to
            // 1, and the top banner, recommended banner, mid banner, icons, tabs and hot search
            // are requested. The grid section and hot IPs follow from showBanner, and showWaWaType
            // clears isRefresh.
            if (!isRefresh) {
                isRefresh = true;
                homeAdapter.setEnableLoadMore(false);

                mPresenter.getBanner("homeTop");
                mPresenter.getRecommendedBanner();
                mPresenter.getBanner("homeMid");

                loadHomeIcons();
                page = 1;

                mPresenter.getWaWaType(0);
                loadSearchHot();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求个人中心的轮播图信息
     */
    private void requestSelfCenterBanner() {
        // Shows the host's loading progress; showSelfCenterBanner dismisses it.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showLoadingProgress();
        }
        mPresenter.getBanner("selfCenter");

    }

    private class MyWaWaPagerAdapter extends FragmentPagerAdapter {

        public MyWaWaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates and stores a child for the slot on first use; frgs must already hold
            // dollTypes.size() slots.
            if (frgs[position] == null) {
                frgs[position] = BoxMainChildFragment.newInstance(position, dollTypes.get(position));
            }
            return frgs[position];
        }

        @Override
        public int getCount() {
            return dollTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dollTypes.get(position).getGroupName();
        }

    }

    private class HeadViewPagerListener implements ViewPager.OnPageChangeListener {
        LinearLayout indicatorLayout;

        public HeadViewPagerListener(LinearLayout indicatorLayout) {
            this.indicatorLayout = indicatorLayout;
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // The header color follows the selected page's configured background when entries
                // exist; a bad color string falls back through parseColor.
                if (bannerEntities != null && !bannerEntities.isEmpty()) {
                    String bannerBgColor = bannerEntities.get(position).bannerBgColor;
                    String bannerBorderColor = bannerEntities.get(position).bannerBorderColor;
                    bannerColor = parseColor(bannerBgColor);
                    setHeaderBackground(bannerColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Loop jumps: landing on index 0 (copy of the last) moves without animation to size −
            // 2, and landing on the last index (copy of the first) moves to 1. Each jump selects a
            // real page, which lights dot position − 1. With [C,A,B,C,A]: index 4 → 1 → dot 0, and
            // index 0 → 3 → dot 2.
            if (bannerList != null && bannerList.size() >= 2) {
                //首尾为复制页，跳到对应的真实页
                if (position == 0) {
                    headPager.setCurrentItem(bannerList.size() - 2, false);
                } else if (position == bannerList.size() - 1) {
                    headPager.setCurrentItem(1, false);
                } else {
                    for (int i = 0; i < bannerCount; i++) {
                        if (i == position - 1) {
                            indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.hg);
                        } else {
                            indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.hh);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    private void loadInviteInfo() {
        String qrCode = (String) SPUtils.get(getContext(), "ivt_qrcd_url", "");
        String inviteCode = (String) SPUtils.get(getContext(), "ivt_cd_" + App.myAccount.data.user_id, "");
        // Requests invite data only when the cached QR url or this user's invite code is missing;
        // the reply fills both.
        if (TextUtils.isEmpty(qrCode) || TextUtils.isEmpty(inviteCode)) {
            App.retrofit.create(DollService.class).getInviteInfo(App.myAccount.data.sid, App.mContext.getString(R.string.ll)).enqueue(new Callback<InviteFriendInfoBean>() {
                @Override
                public void onResponse(Call<InviteFriendInfoBean> call, Response<InviteFriendInfoBean> response) {
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 200) {
                            InviteFriendInfoBean.Data data = response.body().getData();
                            SPUtils.put(App.mContext, "ivt_qrcd_url", data.getUrl());
                            SPUtils.put(App.mContext, "ivt_cd_" + App.myAccount.data.user_id, data.getInviteCode());

                        } else {
                            ToastUtil.showToast(App.mContext, response.body().getMsg());
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg));
                    }
                }

                @Override
                public void onFailure(Call<InviteFriendInfoBean> call, Throwable t) {
                    ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg));
                }
            });
        }
    }

    private void loadHomeIcons() {
        // Guest mode is sent as the string "true" or "false".
        App.retrofit.create(DollService.class).getHomeIcons(App.myAccount.data.sid, "home", String.valueOf(GuestHelper.isGuestMode()), 0).
                enqueue(new Callback<HomeIcon>() {
                    @Override
                    public void onResponse(Call<HomeIcon> call, Response<HomeIcon> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                homeIcon = response.body();
                                if (homeIcon == null || homeIcon.getData() == null || homeIcon.getData().getHomeIcons().size() <= 0) {
                                    rvHomeIcons.setVisibility(View.GONE);
                                } else {
                                    List<HomeIcon.Data.HomeIcons> homeIconsList = homeIcon.getData().getHomeIcons();
                                    // Needs at least five icons, and only the first five fill the
                                    // five-column row: 7 icons show the first 5, while 4 icons
                                    // hide the row.
                                    if (homeIconsList != null && homeIconsList.size() >= 5) {
                                        List<HomeIcon.Data.HomeIcons> topFive = homeIconsList.subList(0, 5);
                                        homeButtonAdapter.setNewData(topFive);
                                        rvHomeIcons.setVisibility(View.VISIBLE);
                                    } else {
                                        rvHomeIcons.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        } else {
                            ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg));
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeIcon> call, Throwable t) {
                        ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg));
                    }
                });
    }

    private void loadMoreDolls() {
        isRefresh = false;
        // Advances page and clears isRefresh.
        page++;
    }

    private void loadSearchHot() {
        MallModel model = App.mallRetrofit.create(MallModel.class);
        // Works without an account by sending an empty session id.
        String sid = App.myAccount == null ? "" : App.myAccount.data.sid;
        model.getSearchHotValue(sid, 1).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SearchHotEntity>>() {
            @Override
            public void onResult(BaseEntity<SearchHotEntity> t, int id) {
                if (t != null) {
                    if (t.code == 200) {
                        searchHotEntity = t.data;

                        // With no hot words, the app name is shown and the marquee hidden;
                        // otherwise the title text is cleared and the marquee is filled and
                        // started.
                        if (searchHotEntity == null || searchHotEntity.getHotValue() == null || searchHotEntity.getHotValue().isEmpty()) {
                            tvName.setText(App.mContext.getString(R.string.app_name));
                            upmarqueeview.setVisibility(View.GONE);
                        } else {
                            tvName.setText("");
                            upmarqueeview.setVisibility(View.VISIBLE);

                            showSearchMarquee(searchHotEntity.getHotValue());
                            upmarqueeview.flushView();
                            upmarqueeview.startFlipping();
                        }
                    } else {
                        ToastUtil.showToast(App.app, t.msg);
                    }
                }
            }
        }));
    }

    private void loadSensitiveWords() {
        if (GuestHelper.isGuestMode()) return;//游客模式
        //请求敏感词库版本
        String version = (String) SPUtils.get(getActivity(), "sensitive_words_version_" + App.myAccount.data.getUser_id(), "");

        // Fetched only when the version saved for this user differs from the account's
        // st_word_version. The data is Base64-decoded and cached before the version is saved, so a
        // decode failure keeps the old version and the fetch repeats next time.
        if (!TextUtils.equals(version, App.myAccount.data.st_word_version)) {
            ((HomeActivity) getActivity()).showLoadingProgress();
            App.retrofit.create(IMainMVP.Model.class).getSensitiveWorld().enqueue(new NetCallback<>(new BaseCallBack<SensitiveWorldBean>() {
                @Override
                public void onResult(SensitiveWorldBean t, int id) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).dismissLoadingProgress();
                    }

                    if (t == null) return;
                    if (t.getCode() == 200) {
                        try {
                            //缓存数据
                            ACache.get(App.mContext).put("save_sensitive_world", Base64.decode(t.getData()));
                            SPUtils.put(App.mContext, "sensitive_words_version_" + App.myAccount.data.getUser_id(), App.myAccount.data.st_word_version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }));
        }

    }

    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count comes from bannerViews, which showBanner keeps the same size as
            // bannerList.
            return bannerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = bannerViews.get(position);
            // Loop copies share their source's data, so a copy page shows the same image as its
            // real page.
            ImageUtil.loadImg((ImageView) view.findViewById(R.id.yy), bannerList.get(position).getFileid());
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps by logged-in users report ad type 2. Keyword URLs go through
                    // APPUtils.dealUrl, and others need the guest check to pass.
                    if (position < bannerList.size()) {
                        BannerInfo info = bannerList.get(position);
                        String url = info.getUrl();
                        if (!GuestHelper.isGuestMode()) {
                            APPUtils.advertisingClick(2, info.getId(), App.myAccount.data.user_id);
                        }
                        if (!TextUtils.isEmpty(url)) {
                            MobclickAgent.onEvent(getContext(), "home_banner");
                            if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                                    url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {
                                APPUtils.dealUrl(getContext(), url);
                            } else {
                                if (interceptGuestClick()) return;
                                ((BaseActivity) getActivity()).jump(url);
                            }
                        }
                    }
                }
            });
            container.addView(view);
            return view;
        }
    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> t, int id) {
        // A non-200 or null reply leaves the banner unchanged, but the grid and hot-IP requests
        // below are still made.
        if (t != null && t.code == 200) {
            ArrayList<BannerInfo> list = t.data.getList();
            if (list != null && !list.isEmpty()) {
                cvBanner.setVisibility(View.VISIBLE);
                headPager.setVisibility(View.VISIBLE);
                bannerList.clear();
                bannerList.addAll(list);
                bannerViews.clear();

                // bannerCount is taken before the copies are added, and the running loop is
                // stopped while the list is rebuilt.
                bannerCount = bannerList.size();

                bannerHandler.removeCallbacks(bannerLoopRunnable);

                // A single banner hides the dots and gets no copies, so startTimer will not loop
                // it.
                if (bannerList.size() == 1) {
                    llBannerIndicator.setVisibility(View.GONE);
                } else {
                    llBannerIndicator.setVisibility(View.VISIBLE);
                }

                //复制首尾两页,实现无限轮播
                if (bannerList.size() >= 2) {
                    // For example, [A,B,C] becomes [C,A,B,C,A], and five views are inflated below.
                    bannerList.add(0, bannerList.get(bannerList.size() - 1));
                    bannerList.add(bannerList.get(1));
                }

                bannerEntities.clear();
                bannerViews.clear();

                for (int i = 0; i < bannerList.size(); i++) {
                    View view = LayoutInflater.from(App.mContext).inflate(R.layout.al, null);
                    bannerViews.add(view);
                }

                buildBannerIndicator();

                startTimer();
                if (guidePageAdapter != null)
                    guidePageAdapter.notifyDataSetChanged();

                // The list is serialized to ACache on the disk executor; initFromCache reads it
                // back under "box_banner".
                AppExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("缓存 banner");
                        ACache.get(App.mContext).put("box_banner", JSON.toJSONString(bannerList));
                    }
                });

            } else {
                headPager.setVisibility(View.GONE);
                cvBanner.setVisibility(View.GONE);
            }
        }

        // Always requested after the banner reply, whatever its outcome.
        mPresenter.getJiuGongGe("");

        // The session id is "" when the account has no data; the guest flag is sent along with it.
        mPresenter.getHotIp(App.myAccount.data != null ? App.myAccount.data.getSid() : "", -1, GuestHelper.isGuestMode());

    }

    @Override
    public void showGoodsBanner(BaseEntity<BannerBaseInfo> t, int id) {
    }

    @Override
    public void showMallTopic(BaseEntity<MallTopicEntity> t, int id) {
    }

    @Override
    public void showThematicData(List<ThematicItemEntity> list) {
    }

    @Override
    public void showMidBanner(BaseEntity<BannerBaseInfo> t, int id) {
        // Does nothing once the fragment is detached or its activity destroyed, since Glide
        // rejects loads for a destroyed activity.
        if (t != null && isAdded() && !fragmentActivity.isDestroyed()) {
            if (t.code == 200 && t.data != null) {
                int count = t.data.getList().size();
                // Exactly two entries use the two-image layout and are cached; the click handlers
                // keep the whole reply.
                if (count == 2) {
                    clMidFour.setVisibility(View.GONE);
                    clMidTwo.setVisibility(View.VISIBLE);
                    Glide.with(fragmentActivity).load(APPUtils.getImgUrl(t.data.getList().get(0).getFileid())).apply(ImageUtil.glideOption3).into(ivMidTwoFirst);
                    Glide.with(fragmentActivity).load(APPUtils.getImgUrl(t.data.getList().get(1).getFileid())).apply(ImageUtil.glideOption3).into(ivMidTwoSecond);

                    ivMidTwoFirst.setOnClickListener(it -> onMidBannerFirstClick(t, it));
                    ivMidTwoSecond.setOnClickListener(it -> onMidBannerSecondClick(t, it));

                    AppExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("缓存 MidBanner");
                            ACache.get(App.mContext).put("box_mid_banner", JSON.toJSONString(t.data.getList()));
                        }
                    });
                    return;
                }

                //超过4个只保留前4个
                if (t.data.getList().size() > midBannerImages.size()) {
                    // Lists longer than four are cut to the first four by removing index 4
                    // repeatedly: 6 entries need two removals to leave 4.
                    for (int i = 4; i < count; i++) {
                        t.data.getList().remove(4);
                    }
                }

                // Exactly four entries fill the four images in order and are cached. Any other
                // size (0, 1 or 3) hides both layouts below.
                if (t.data.getList().size() == midBannerImages.size()) {
                    clMidFour.setVisibility(View.VISIBLE);
                    clMidTwo.setVisibility(View.GONE);
                    for (int i = 0; i < midBannerImages.size(); i++) {
                        final BannerInfo info = t.data.getList().get(i);
                        Glide.with(fragmentActivity).load(APPUtils.getImgUrl(info.getFileid())).apply(ImageUtil.glideOption3).into(midBannerImages.get(i));

                        midBannerImages.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = info.getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    if (url.contains("myBoxDetail") || url.contains("openBox") || url.contains("goodsBuy") ||
                                            url.contains("specialTopic") || url.contains("boxPage") || url.contains("mall")) {
                                        APPUtils.dealUrl(getContext(), url);
                                    } else {
                                        // A non-keyword URL jumps when the guest check lets it
                                        // through.
                                        if (!interceptGuestClick()) {
                                            ((BaseActivity) getActivity()).jump(url);
                                        }
                                    }
                                }

                                BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
                            }
                        });
                    }

                    AppExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("缓存 MidBanner");
                            ACache.get(App.mContext).put("box_mid_banner", JSON.toJSONString(t.data.getList()));
                        }
                    });
                    return;
                }

                clMidFour.setVisibility(View.GONE);
                clMidTwo.setVisibility(View.GONE);
                return;
            }
            clMidFour.setVisibility(View.GONE);
            clMidTwo.setVisibility(View.GONE);

        }
    }

    @Override
    public void showHotIP(BaseEntity<List<HotIpEntity>> t, int id) {
        if (t != null) {
            if (id == 200) {
                List<HotIpEntity> data = t.data;
                // Shown only with more than three entries, and the strip gets at most the first
                // 10: 12 entries show 10, while 3 entries hide the strip.
                if (data != null && !data.isEmpty() && data.size() > 3) {
                    hotIpLayout.setVisibility(View.VISIBLE);
                    hotIpList.clear();
                    hotIpList.addAll(data);
                    hotIpAdapter.setNewData(hotIpList.subList(0, Math.min(10, hotIpList.size())));
                } else {
                    hotIpLayout.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(getActivity(), t.getMsg());
            }
        }
    }

    @Override
    public void showLoginSignInfo(LoginSignBaseInfo t, int id) {
        if (t != null) {
            // A 200 reply with data and an attached activity, and code 24001, both lead to
            // showActivityDialog. Codes 302 and 304 post ErrorCode; any other code does nothing.
            switch (t.code) {
                case 200:
                    LoginSignInfo data = t.getData();
                    if (data == null) return;
                    data.getDays();
                    data.getSignDesc();
                    if (getActivity() == null) return;
                    if (TextUtils.equals("0", data.hasSign)) {
                        showActivityDialog();
                        return;
                    }
                    showActivityDialog();
                    break;

                case 24001:
                    showActivityDialog();
                    break;

                default:
                    if (t.code == 302 || t.code == 304) {
                        EventBus.getDefault().post(new ErrorCode(t.code));
                    }
                    break;
            }
        }
    }

    @Override
    public void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> t) {
        if (t != null) {
            switch (t.code) {
                case 200:
                    NewLoginSignBean data = t.data;
                    if (data == null) break;
                    List<NewLoginSignInfo> signList = data.getSignList();
                    // An empty sign list, an unsigned day and a signed day all end in
                    // showActivityDialog; the signed case also requires an attached activity.
                    if (signList == null || signList.isEmpty()) {
                        showActivityDialog();
                    } else {
                        if (TextUtils.equals("0", t.data.hasSign)) {//没有签到
                            showActivityDialog();
                        } else {
                            if (getActivity() != null) {
                                showActivityDialog();
                            }
                        }
                    }

                    break;

                case 24001://不符合签到参与规则
                    showActivityDialog();
                    break;

                default:
                    if (t.code == 302 || t.code == 304) {
                        EventBus.getDefault().post(new ErrorCode(t.code));
                    }
                    break;
            }
        }
    }

    @Override
    public void showNewSignReward(BaseEntity<SignCompleteInfo> t) {
        // Sets today's per-user activity_dialog flag, which checkActivityPopup reads, before
        // looking at the reply.
        String timer = TransitionTime.formartTime(System.currentTimeMillis());
        SPUtils.put(App.mContext, "activity_dialog" + App.myAccount.data.user_id + timer, true);

        if (t != null) {
            switch (t.code) {
                case 200:
                    if (signDialog != null) {
                        signDialog.dismissDialog();
                    }

                    SignCompleteInfo info = t.data;
                    if (info == null) break;
                    //显示签到结果
                    DialogUtils.showNewSignDialog(getActivity(), info);
                    break;
                default:
                    if (t.code == 302 || t.code == 304) {
                        EventBus.getDefault().post(new ErrorCode(t.code));
                    }
                    // On failure, signDialogRunnable runs after 2 s to close the sign dialog and
                    // then call showActivityDialog.
                    bannerHandler.postDelayed(signDialogRunnable, 2000);
                    break;
            }
        }
    }

    @Override
    public void showOpenRedPacket(BaseEntity<String> t) {
        // Expects a non-null reply, and on success an open redPacketDialog whose two views swap
        // before the reward text is shown. Any other code closes the dialog and continues with
        // checkActivityPopup.
        if (t.code == 200) {
            redPacketDialog.getView(R.id.amb).setVisibility(View.INVISIBLE);
            redPacketDialog.getView(R.id.alj).setVisibility(View.VISIBLE);
            TextView tvDesc = (TextView) redPacketDialog.getView(R.id.b7y);
            tvDesc.setText(t.data);
        } else {
            if (redPacketDialog != null) {
                redPacketDialog.dismissDialog();
            }
            checkActivityPopup();
        }

    }

    private Runnable signDialogRunnable = new Runnable() {
        @Override
        public void run() {
            // Shared by both sign-reward callbacks: dismisses the sign dialog if there is one,
            // then continues to the activity dialogs.
            if (signDialog != null) {
                signDialog.dismissDialog();
            }

            showActivityDialog();
        }
    };

    @Override
    public void showSignReward(BaseEntity<LoginSignInfo> t) {
        String timer = TransitionTime.formartTime(System.currentTimeMillis());
        SPUtils.put(App.mContext, "activity_dialog" + App.myAccount.data.user_id + timer, true);

        if (t != null) {
            switch (t.code) {
                case 200:
                    LoginSignInfo info = t.data;
                    if (info == null) return;

                    String lebeiSign = info.getLebei();
                    String vipLeBeiSign = info.getVipLebei();

                    // Only while the dialog is showing do the animations run, the sign button get
                    // tag true, and the global amount take the new total.
                    if (signDialog != null && signDialog.isShowing()) {
                        TextView btnSign = (TextView) signDialog.getView(R.id.bdb);
                        ImageView iconGold = (ImageView) signDialog.getView(R.id.a05);
                        ImageView light = (ImageView) signDialog.getView(R.id.a1l);
                        light.setImageResource(R.drawable.c8);
                        ((AnimationDrawable) light.getDrawable()).start();
                        iconGold.setImageResource(R.drawable.ep);
                        ((AnimationDrawable) iconGold.getDrawable()).start();
                        ((TextView) signDialog.getView(R.id.a4q)).setText("签到成功");
                        btnSign.setTag(true);
                        //签到成功，更新全局数据
                        App.myAccount.data.amount = info.getTotalLebei();
                    }

                    // A vipLebei that is empty or parses to 0 or less gives the plain toast; "5"
                    // adds the VIP amount to the toast.
                    if (TextUtils.isEmpty(info.getVipLebei()) || Integer.parseInt(info.getVipLebei()) <= 0) {//会员奖励不存在或为0
                        ImageToast.makeText(App.mContext, lebeiSign, 3000);
                    } else {
                        ImageToast.makeText(App.mContext, lebeiSign, vipLeBeiSign, 3000);
                    }
                    break;

                default:
                    if (t.code == 302 || t.code == 304) {
                        EventBus.getDefault().post(new ErrorCode(t.code));
                    }
                    if (signDialog != null) {
                        signDialog.getView(R.id.bdb).setEnabled(true);
                    }
                    break;
            }
        }
        // Posted for every reply, null included, so the chain continues 2 s later.
        bannerHandler.postDelayed(signDialogRunnable, 2000);
    }

    @Override
    public void showWaWaType(BaseEntity<DollTypeInfo> t, int id) {
        // The pull-to-refresh indicator stops as soon as any reply arrives.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
        }

        if (t != null) {
            switch (t.code) {
                case 200: {
                    DollTypeInfo info = t.data;
                    typeInfodata = info;

                    if (info != null) {
                        final List<DollTypeItemInfo> types = info.getDollTypes();

                        setDollTypes(types);

                        // isRefresh is still set here only for a refresh started by
                        // refreshHomeData, so only then is the visible child refreshed. The page
                        // that APPUtils.shownPage returns is written back into frgs at the current
                        // index.
                        if (isRefresh && getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Guards against the current index being past the new tab
                                    // count.
                                    if (types != null && types.size() > vp.getCurrentItem()) {
                                        int position = vp.getCurrentItem();
                                        BoxMainChildFragment fragment = (BoxMainChildFragment) APPUtils.shownPage(mMyWaWaPagerAdapter, vp);
                                        frgs[position] = fragment;
                                        if (fragment.isAdded()) {
                                            fragment.refresh(swipeRefreshLayout, true);
                                        }
                                    }
                                }
                            });
                        }

                        //缓存数据
                        AppExecutors.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.i("缓存 tab");
                                ACache.get(App.mContext).put("main_box_type", JSON.toJSONString(types));
                            }
                        });

                    }
                }
                default:
                    break;
            }
            // Cleared after any reply, so the next refreshHomeData can proceed; code 200 falls
            // through to the default case's break.
            isRefresh = false;
        } else {
            isRefresh = false;
        }
    }

    @Override
    public void showWaWaData(BaseEntity<MainBaseDolls> t, int id) {

    }

    @Override
    public void showSelfCenterBanner(BaseEntity<BannerBaseInfo> t, int id) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).dismissLoadingProgress();
        }

        // Replaces the global self-center ad list, then posts the sticky integer 1015 after 500
        // ms.
        if (t != null && t.code == 200 && t.data.getList() != null) {
            App.myCenterAdInfos.clear();
            App.myCenterAdInfos.addAll(t.data.getList());

            bannerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(1015);
                }
            }, 500);
        }
    }

    public void onEventMainThread(ChanelIq msg) {
        channelId = msg.channelId;
    }

    public void onEventMainThread(ItemCardEntity.PropListBean msg) {//使用道具后随机进入一个抽盒
        Random random = new Random();
        //只从包含抽盒的分类中选取
        List<BoxMainChildFragment> boxMainChildFragments = new ArrayList<>();
        for (int i = 0; frgs != null && i < frgs.length; i++) {
            // Only existing children whose goodsType is 0 are candidates. One is picked at random,
            // then a random doll from its adapter opens in BlindBoxRoomActivity by its series id.
            // If there is no candidate, or the candidate has no dolls, a toast is shown.
            if (frgs[i] != null && frgs[i].info.getGoodsType() == 0) {
                boxMainChildFragments.add(frgs[i]);
            }
        }

        BoxMainChildFragment fragment = boxMainChildFragments.isEmpty() ? null : boxMainChildFragments.get(random.nextInt(boxMainChildFragments.size()));
        if (fragment != null) {
            List<MainDolls> dolls = fragment.mainAdapter.getData();
            if (dolls == null || dolls.isEmpty()) {
                ToastUtil.showToastLong(getContext(), "没有找到抽盒");
            } else {
                MainDolls mainDolls = dolls.get(random.nextInt(dolls.size()));
                BlindBoxRoomActivity.start(getActivity(), String.valueOf(mainDolls.getSeriesId()), "0");
            }

        } else {
            ToastUtil.showToastLong(getContext(), "没有找到抽盒");
        }
    }

    private Runnable bannerLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (headPager != null) {
                // Removes queued copies of itself so only one loop runs, moves to the next index
                // through message 0, and reschedules itself in 3000 ms. From index 3 of
                // [C,A,B,C,A] it goes to 4, which the page listener turns into 1.
                bannerHandler.removeCallbacks(this);
                Message msg = Message.obtain();
                msg.what = 0;
                int arg1 = headPager.getCurrentItem() + 1;
                msg.arg1 = arg1;
                bannerHandler.sendMessage(msg);

                bannerHandler.postDelayed(this, 3000);
            }
        }
    };

    public void onEventMainThread(MsgEvent event) {
        // Event 2040 reloads the grid section.
        if (event.what == 2040) {
            LogUtil.i("flutter 发送刷新 九宫格 消息");
            mPresenter.getJiuGongGe("");
        }
    }

    public void onEventMainThread(Integer msg) {
        // Integer events: 2033 hides the sign dot, the message dot and the newcomer views; 1000
        // forces a refresh; 2032 reinitialises after a phone login; 1001 increments the stored
        // message count; 2027 redraws the dot; 2035 runs the guest check; 2036 reloads the
        // self-center banner.
        if (msg.intValue() == 2033) {
            isRefreshPop = false;
            tv_sign_dot.setVisibility(View.GONE);
            tvDot.setVisibility(View.GONE);
            lottie_new_hand.setVisibility(View.GONE);
            tv_new_hand_countdown.setVisibility(View.GONE);
            return;
        }

        if (msg.intValue() == 1000) {//通知刷新界面
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // isRefresh is cleared first, so refreshHomeData cannot be blocked by a
                    // refresh still marked as running.
                    isRefresh = false;
                    refreshHomeData();
                }
            });
            return;
        }

        if (msg.intValue() == 2032) {//手机登录，界面刷新
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Inside a HomeActivity: flags the host to refresh its dialogs and calls
                    // reqSwitch, calls initMVP, refreshes, loads user data and hides the guest
                    // trigger layer.
                    isRefresh = false;
                    if (getActivity() instanceof HomeActivity) {
                        isRefreshPop = true;
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).isRefreshPop = true;
                            ((HomeActivity) getActivity()).reqSwitch();
                        }
                        initMVP();
                        refreshHomeData();
                        loadUserData();

                        if (view_guest.getVisibility() == View.VISIBLE) {
                            view_guest.setVisibility(View.GONE);
                        }
                    }

                    //登录成功后关闭游客弹窗
                    if (guestDialog != null) {
                        // Any open guest dialog closes, whatever the host type.
                        guestDialog.dismissAllowingStateLoss();
                    }

                    try {
                        // The same seven-day countdown as after autoLogin, started again here.
                        long totalSecond = System.currentTimeMillis() / 1000 - App.myAccount.data.register_time;
                        long countdown = DAY_7 - totalSecond;
                        if (countdown > 0) {
                            lottie_new_hand.setVisibility(View.VISIBLE);//显示新手专享卡
                            tv_new_hand_countdown.setVisibility(View.VISIBLE);

                            newHandTimer = new CountDownTimer(countdown * 1000, 1000 * 60) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long millis2Seconds = millisUntilFinished / 1000;
                                    long day = millis2Seconds / (24 * 60 * 60);
                                    long hour = (millis2Seconds - day * 60 * 60 * 24) / (60 * 60);
                                    long minute = (millis2Seconds - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                                    tv_new_hand_countdown.setText(String.format("%d 天 %d 时 %d 分", day, hour, minute));

                                    Long[] d = new Long[3];
                                    d[0] = day;
                                    d[1] = hour;
                                    d[2] = minute;

                                    EventBus.getDefault().post(MsgEvent.obtain(2049, d));
                                }

                                @Override
                                public void onFinish() {
                                    lottie_new_hand.setVisibility(View.GONE);
                                    tv_new_hand_countdown.setVisibility(View.GONE);
                                    EventBus.getDefault().post(MsgEvent.obtain(2049, new Long[3]));
                                }
                            };
                            newHandTimer.start();
                        } else {
                            lottie_new_hand.setVisibility(View.GONE);
                            tv_new_hand_countdown.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }

        if (msg.intValue() == 1001) {
            tvDot.setVisibility(View.VISIBLE);//显示红点
            tvDotAlpha.setVisibility(View.VISIBLE);
            SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, true);

            int count = (Integer) SPUtils.get(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);

            // For example, a stored count of 2 becomes 3, and updateMessageDot then shows a badge
            // of 3.
            SPUtils.put(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, ++count);
            updateMessageDot();
            return;
        }

        if (msg.intValue() == 2027) {
            updateMessageDot();
            return;
        }

        if (msg.intValue() == 2035) {
            interceptGuestClick();
            return;
        }

        if (msg.intValue() == 2036) {
            mPresenter.getBanner("selfCenter");
            return;
        }
    }

    public void onEventMainThread(AutoReLogin url) {
        long curMillTime = System.currentTimeMillis();
        // Debounce: events within 5000 ms of the last started login are logged and dropped. The
        // time is updated only when a login actually starts, which requires the host to be the top
        // activity. Example: a login at 0 ms, an event at 3000 ms dropped, an event at 6000 ms
        // allowed.
        if (curMillTime - lastAutoLoginTime > 5000) {

            boolean topActivity = BaseActivity.isTopActivity(getActivity());

            if (topActivity) {//当前界面在最上层时才自动登录
                autoLogin();
                lastAutoLoginTime = curMillTime;
            }
        } else {//拦截
            LogUtil.i(String.format("拦截自动登录 url：%s", url.getUrl()), true);
        }
    }

    public void onEventMainThread(FlingBehavior2 msg) {//滑动距离超过一屏时显示回到顶部
        homeAdapter.getHeaderLayout().getHeight();
        // A dy beyond one screen height shows the back-to-top button and hides the host's coin
        // animation; anything less does the reverse.
        if (msg.dy > App.screen_height) {
            top.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).dav.hideGetCoinAnimation();
        } else {
            top.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).dav.showGetCoinAnimation();
        }
    }

    private static class DeletFileCallback implements IUploadCallback {
        /**
         * The file to delete once the upload completes; fileName is used only in the log line.
         */
        private final File file;
        private final String fileName;

        /**
         * @param file 上传完成后要删除的文件
         */
        DeletFileCallback(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }

        /**
         * After the local file is deleted, the uploaded key's address becomes the account's avatar on the
         * server and, after a 200 reply, in App.myAccount. A null body is caught and logged.
         */
        @Override
        public void onComplete(String key) {
            //上传成功后删除本地图片
            file.delete();
            LogUtil.i(String.format("----上传头像 %s 图片onComplete---- 得到的key是：%s", fileName, key));
            App.retrofit.create(IPersonalInfoMVP.Model.class).changeHead(App.myAccount.data.sid, App.LOADIMAGE_URL + key).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    try {
                        if (response.body().code == 200) {
                            //更新头像全局参数
                            App.myAccount.data.setAvatar(App.LOADIMAGE_URL + key);
                            LogUtil.i("更新头像成功！", true);
                        } else {
                            LogUtil.i("更新头像出错！", true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.i("更新头像出错：" + e.getMessage(), true);
                    }

                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    LogUtil.i("更新头像网络出错！", true);
                }
            });
        }

        @Override
        public void onUploadFail(int code) {
            LogUtil.i("上传头像图片失败：" + code, true);
        }
    }
}
