/*
 * Runs the app's home tab as a fragment. `initData` builds one recommendation grid whose header
 * holds a looping banner pager, two icon grids, task entries and a list of topic groups that start
 * as placeholders. `refresh` asks the presenter for banners and then fetches hot search words,
 * home icons and the free-shipping config; the second icon reply rebuilds the groups, loads each
 * group's items by its show style and then fetches recommendation page 1. For a signed-in account,
 * `initLoggedInState` pushes pending home dialogs into a `HomeDialogManager`, fills or clears each
 * one when its request returns, and starts several side requests; in guest mode clicks are routed
 * through `interceptGuestClick` instead. Work from other screens arrives as EventBus events
 * handled by the `onEventMainThread` overloads, registered in `onCreate` and unregistered in
 * `onDestroy`. Timing lives in `bannerHandler`, `mainHandler` and several `CountDownTimer`s, and
 * `onDestroy` cancels them.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Range;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.leyi.manghe.R;
import com.lljjcoder.bean.City;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.talrera.bean.ARewardEntity;
import com.talrera.bean.ActInfo;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.CatchHistory;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.FreeShippingAndAmountEntity;
import com.talrera.bean.HomeGridEntity;
import com.talrera.bean.HomeIcon;
import com.talrera.bean.HomoTabPostion;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.InviteFriendInfoBean;
import com.talrera.bean.ItemCardEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.LimitTimeActEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.NewcomerRewardEntity;
import com.talrera.bean.NewcomerRewardGuestEntity;
import com.talrera.bean.RecentOrdersEntity;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.bean.RecommendEnity;
import com.talrera.bean.SearchHotEntity;
import com.talrera.bean.SensitiveWorldBean;
import com.talrera.bean.TopicHomeDataEntity;
import com.talrera.bean.TryPlayData;
import com.talrera.bean.TurnDiscEntity;
import com.talrera.bean.im.ChanelIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.OpenResult;
import com.talrera.bugly.BuglyManager;
import com.talrera.constant.MyConstants;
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
import com.talrera.module.common.ARewardRecoverDialog;
import com.talrera.module.common.BanDialog;
import com.talrera.module.common.CommonItemDecoration;
import com.talrera.module.common.CouponDialog;
import com.talrera.module.common.HomeActivityPagerDialog;
import com.talrera.module.common.HomeDialogManager;
import com.talrera.module.common.IDialogClickListener;
import com.talrera.module.common.NewcomerDialog;
import com.talrera.module.common.NewcomerGuestDialog;
import com.talrera.module.common.PennyTryDialog;
import com.talrera.module.common.adapter.GridDivider;
import com.talrera.module.myinfo.act.ExpireCoupon;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.myinfo.act.MainActBaseInfo;
import com.talrera.module.myinfo.personalinfo.IPersonalInfoMVP;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.module.search.SearchActivity;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MallModel;
import com.talrera.net.BargainPasswordInfo;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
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
import com.talrera.view.DisplayShareRedPackageView;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.UPMarqueeView;
import com.talrera.view.dialog.EasyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorsavik.push.MixPushManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicHomeFragment extends BaseFragment<IMainMVP.Model, MainPresenter> implements IMainMVP.View {

    /**
     * Static, so it is shared by every instance. It is set true 300 ms after `initData` for a
     * signed-in account and set back to false in `onDestroy`.
     */
    public static boolean isShow = false;
    public String signId;
    public static DollTypeInfo typeInfodata;
    /**
     * Holds the last channel id delivered by a `ChanelIq` event. Because it is static, it outlives
     * this fragment.
     */
    public static String channelId;
    /**
     * Seven days in seconds (604800), because `register_time` and the current time are both
     * compared in seconds before the result is turned into milliseconds for a `CountDownTimer`.
     */
    public static final long DAY_7 = 86400 * 7;
    public NewcomerDialog newcomerDialog;
    @BindView(R.id.al1)
    RelativeLayoutDoubleClick rlHead;
    @BindView(R.id.b8h)
    TextView tv_new_hand_countdown;
    @BindView(R.id.act)
    View lottie_new_hand;
    @BindView(R.id.b8_)
    TextView tvName;
    @BindView(R.id.b3a)
    TextView tvDot;
    @BindView(R.id.q7)
    DisplayShareRedPackageView dav;
    @BindView(R.id.bdf)
    TextView tv_sign_dot;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.atf)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ap2)
    RecyclerView rvTab;
    @BindView(R.id.bhm)
    UPMarqueeView upmarqueeview;
    @BindView(R.id.ans)
    RecyclerView rvHome;
    /**
     * The last hot-search reply. It is null until `loadSearchHot` succeeds, and its words are
     * handed to `SearchActivity` when the marquee or title is tapped.
     */
    private SearchHotEntity searchHotEntity;
    private HomeActivity homeActivity;
    private BaseQuickAdapter tabAdapter;
    /**
     * The group icons from the second home-icon request (last argument 1).
     * `rebuildGroupsFromIcons` turns them into topic groups.
     */
    private List<HomeIcon.Data.HomeIcons> homeIcons;
    private TopicHomeRecommendAdapter recommendAdapter;
    private NewcomerGuestDialog guestDialog;
    /**
     * The result of the frequency check for the guest activity. `interceptGuestClick` shows the
     * guest image dialog only while this is true.
     */
    private boolean guestActShown;
    /**
     * Set when the newcomer reward reply succeeds. While it is true, `showActivityDialog` releases
     * the list entry without filling it, and `activityDialogRunnable` takes the other branch once
     * and resets it.
     */
    private boolean hasNewcomerReward;
    private ImageView explainToggleIcon;
    private View explainPanel;
    private View icoContainer;
    private TextView freeShippingText;
    /**
     * The first entry of the guest visitor window reply. Its id keys the saved last-show time, and
     * its image feeds the guest dialog.
     */
    private ActInfo guestAct;
    private ViewPager bannerPager;
    private PagerAdapter bannerAdapter;
    private RecyclerView iconGrid;
    private View iconGridContainer;
    private View taskView1;
    private View taskView0;
    private RecyclerView entryGrid;
    /**
     * Starts as seven placeholder groups from `createHeaderView` and is replaced by
     * `rebuildGroupsFromIcons`. A group's index in this list is the position passed to the
     * `load*Group` methods, which read `topicAdapter.getData()` at that index when the reply comes
     * back.
     */
    private List<TopicHomeDataEntity.GroupListBean> groups;
    private TopicHomeAdapter topicAdapter;
    /**
     * Created in `initData`, so no dialog method may run before it. Each pending dialog is pushed
     * as a `DialogModel` with a number. It is later filled with data by `fillToken` or released by
     * `clearToken`, which is given that entry's data class, and `runNext` starts showing them.
     */
    private HomeDialogManager dialogManager;
    /**
     * Activities from the last main-activity reply. `showActivityDialog` sorts them into
     * `popupActs` and `myInfoList`.
     */
    private List<ActInfo> activityList = new ArrayList<>();
    private final int offset = 0;
    public List<ActInfo> myInfoList = new ArrayList<>();
    @BindView(R.id.mw)
    View cons_limit_time;
    @BindView(R.id.a3m)
    View iv_limit_time_close;
    /**
     * True while the limit-time card is slid aside. A tap on the close icon sets it, and a tap on
     * the card while it is set slides the card back instead of opening it.
     */
    boolean limitTimeCollapsed = false;
    @BindView(R.id.b76)
    TextView tv_limit_time_price;
    @BindView(R.id.a8_)
    TextView limit_time_hour;
    @BindView(R.id.a8a)
    TextView limit_time_minute;
    @BindView(R.id.a8b)
    TextView limit_time_second;
    @BindView(R.id.a6z)
    ImageView ivWawa;
    @BindView(R.id.bjc)
    View view_guest;

    private TextView taskStatusText;
    private TextView taskTitleText;
    private CountDownTimer newHandTimer;
    /**
     * Running sum of vertical scroll `dy` in `rvHome`. It drives the back-to-top button, the
     * banner loop and the explain-panel collapse, and only the top button resets it to 0.
     */
    int scrollY;
    /**
     * Vertical page ranges of the topic-group views, measured two seconds after the groups are
     * rebuilt.
     */
    List<HomoTabPostion> tabPositions = new ArrayList<>();
    int selectedTab = 0;
    /**
     * Read by `requestLike` when a reply arrives: true replaces the recommendation list, false
     * appends to it. `refresh` sets it true and `loadMoreRecommend` sets it false.
     */
    public boolean isRefresh;
    /**
     * When true, the next visible call of `onHiddenChanged` runs `refreshDialog`, which clears
     * this flag again.
     */
    public boolean isRefreshPop;
    /**
     * Read from the `from_welcome_activity` argument. When it is true, `initData` skips the direct
     * signed-in setup and starts `autoLogin` instead.
     */
    private boolean fromWelcome = false;
    private List<BannerInfo> banners = new ArrayList<>();
    private List<RecommendEnity.RecommendListBean> recommendList = new ArrayList<>();
    /**
     * One inflated page view per recommendation entry. Auto-paging starts only when there are at
     * least three.
     */
    private List<View> bannerViews = new ArrayList<>();
    /**
     * Bound to the looper of the thread that builds the fragment. It carries the delayed
     * `loggingIn` reset and the sticky 1015 post, and is cleared in `onDestroy`.
     */
    private Handler mainHandler = new Handler();
    /**
     * Activities due now whose position is "first". They feed the pager dialog and the list entry
     * of the dialog manager.
     */
    private List<ActInfo> popupActs = new ArrayList<>();
    /**
     * Set by `showActivityDialog` to the last index of `popupActs`, and copied into
     * `lastPopupIndex` when the pager dialog reports -1.
     */
    private int popupIndex = 0;
    private int lastPopupIndex = 0;
    private List<ExpireCoupon> coupons = new ArrayList<>();
    /**
     * Grows by one entry for each successful catch result received over EventBus.
     */
    private List<CatchHistory.Data> catchHistory = new ArrayList<>();
    private List<ActInfo> nextActs;
    /**
     * Current recommendation page. `refresh` resets it to 1 and `loadMoreRecommend` pre-increments
     * it, so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Kept as a field so `loadHomeGrid` can remove it before adding it. This leaves exactly one
     * decoration on `iconGrid` however often the grid reloads.
     */
    private CommonItemDecoration itemDecoration = new CommonItemDecoration(App.dip2px(10), App.dip2px(14));
    GridDivider gridDivider = new GridDivider(0, App.dip2px(8), 0, 0);
    int spanOffset = 0;
    /**
     * The window Y of the icon grid minus the grid's height, sampled 1500 ms after the grid loads.
     * Once `scrollY` passes it, the scroll listener collapses the explain panel.
     */
    public int rvJiuPostsionY = 0;
    /**
     * The explain panel's height, sampled at the same moment. The scroll correction after
     * collapsing uses half of it.
     */
    public int consDetailsHeight = 0;

    // 轮播自动翻页，每 2 秒翻到下一页
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 advances one page and re-posts itself every 2000 ms. The removeMessages(0)
            // first keeps at most one tick pending when several starts overlap. The same handler
            // also carries the refresh runs. Every removeCallbacksAndMessages(null) on it drops
            // those as well, and so does removeMessages(0): a posted Runnable is a message 0.
            if (msg.what == 0) {
                bannerHandler.removeMessages(0);
                int next = bannerPager.getCurrentItem() + 1;
                // The pager position only ever grows, and the adapter maps it back with `position
                // % bannerViews.size()`. For example, with 3 banners, page 7 shows banner 1.
                bannerPager.setCurrentItem(next % Integer.MAX_VALUE, true);
                bannerHandler.sendEmptyMessageDelayed(0, 2000L);
            }
        }
    };
    /**
     * Lets the scroll listener restart the banner loop only once per return to the upper half of
     * the page. It becomes true when the loop restarts and false after scrolling past half a
     * screen.
     */
    private boolean bannerScrolling = false;

    /**
     * Shows every "first" activity except those with `pop_type` 2 in one pager dialog. A newcomer
     * reward flag diverts the call to `showNextActivityDialog` once and is then reset.
     */
    private Runnable activityDialogRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only while the fragment has an activity and `popupActs` holds more entries than
            // `lastPopupIndex`.
            if (getActivity() != null && popupActs != null && popupActs.size() > lastPopupIndex) {
                if (hasNewcomerReward) {
                    showNextActivityDialog(nextActs);
                    hasNewcomerReward = false;
                    return;
                }
                ArrayList<ActInfo> list = new ArrayList<>();
                if (popupActs != null && popupActs.size() > 0) {
                    for (int i = 0; i < popupActs.size(); i++) {
                        if (popupActs.get(i).pop_type != 2) {
                            list.add(popupActs.get(i));
                        }
                    }
                }
                HomeActivityPagerDialog dialog = HomeActivityPagerDialog.newInstance(list);
                dialog.setOnClickListener(new IDialogClickListener() {
                    @Override
                    public void onDialogClick(int which, DialogFragment fragment) {
                        // On result -1 the dialog is dismissed, any queued run of this Runnable is
                        // removed from `bannerHandler`, and the index is advanced so the same
                        // popups are not shown again.
                        if (which == -1) {
                            fragment.dismissAllowingStateLoss();
                            bannerHandler.removeCallbacks(activityDialogRunnable);
                            showNextActivityDialog(nextActs);
                            lastPopupIndex = popupIndex;
                        }
                    }
                });
                // `showAllowingLoss` lets the dialog be shown even after the host state is saved,
                // at the cost of it not being restored.
                dialog.showAllowingLoss(getChildFragmentManager(), "activity_dialog");
                dialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface di) {
                        if ((Boolean) SPUtils.get(App.app, App.myAccount.data.user_id + "_save_sign_tips", Boolean.TRUE) && coupons != null) {
                            coupons.isEmpty();
                        }
                    }
                });
            }
        }
    };

    /**
     * Sets the status bar colour through the host only when the host is a `HomeActivity`, then
     * returns the fragment's layout.
     */
    @Override
    protected int setContentView() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setStatusBarBgColor(ContextCompat.getColor(App.mContext, R.color.jr));
        }
        return R.layout.kb;
    }

    /**
     * Needs `App.myAccount.data` to be non-null, since the later steps read it directly. It is
     * called from `initData`, after a successful `autoLogin` and on event 2032.
     */
    private void initLoggedInState() {
        LogUtil.i(String.format("初始化数据库：服务器版本：%s,发布版本:%s", App.curVersion, "4.3.0"), true);

        // The per-user database and the crash-report user info are set up before the requests
        // below.
        if (App.myAccount != null && App.myAccount.data != null) {
            AppConfig.initDataBase(App.myAccount.data.user_id);
            BuglyManager.getInstance().setUserInfo(App.app, MyConstants.IMEI, App.myAccount.data.user_id);
        }
        requestSelfCenterBanner();
        handleAddress();
        // These steps run in order inside one try. A throw in any of them skips the rest of the
        // block, but the sign-dot and recent-order steps after it still run.
        try {
            showHomeDialogs();
            fetchInviteInfo();
            requestAccessToken();
            loadLimitTimeAct();
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).updateStrip();
                ((HomeActivity) getActivity()).reqFloatingUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sign dot is shown unless `isSign` is 1, and it is only touched once the view is
        // bound.
        if (!GuestHelper.isGuestMode()) {
            if (App.myAccount.data.isSign == 1) {
                if (tv_sign_dot != null) {
                    tv_sign_dot.setVisibility(View.GONE);
                }
            } else {
                if (tv_sign_dot != null) {
                    tv_sign_dot.setVisibility(View.VISIBLE);
                }
            }
            loadRecentOrders();
            // Only newcomer accounts whose `loginType` equals the fixed login-type string copy
            // their avatar to the upload host.
            if (App.myAccount.data.isNewcomer == 1 && TextUtils.equals("weixin", App.myAccount.data.loginType)) {
                syncAvatarToCloud();
            }
        }
    }

    /**
     * 将最新头像上传云端
     */
    private void syncAvatarToCloud() {
        // Downloads the account avatar into the package output folder as `<user_id>_avatar.png`.
        // `onFinish` then uploads the file, and `DeletFileCallback` deletes it and saves the new
        // URL.
        final String avatarUrl = App.myAccount.data.avatar;
        TalreraHttp.createHttp()
                .download(avatarUrl, FileUtil.getOutputPackagePath(App.mContext, null).getAbsolutePath(), App.myAccount.data.getUser_id() + "_avatar.png", true, true, new TalreraDownloadListener() {
                    @Override
                    public void onStart(boolean isHasFileLength, long downloaded, TalreraHeaders headers, long fileLength) {
                    }

                    @Override
                    public void onFinish(String absolutePath) {
                        String message = String.format("下载头像完成，开始上传头像到七牛。头像路径：%s", absolutePath);
                        LogUtil.i(message, true);
                        // The upload type names the servlet, the file extension and a third value.
                        // They are passed through exactly as given.
                        Type type = new Type("PhotoServlet", "jpg", "imeach");
                        final String uploadUrl = App.qiNiuUploadUrl;
                        File file = new File(absolutePath);
                        // Skips the upload when the download path is missing or not a regular
                        // file.
                        if (file.isFile()) {
                            TalreraUploadManager.createQiniuUpload(uploadUrl, type).upload(null, file.getAbsolutePath(), new DeletFileCallback(file, file.getName()));
                        }
                    }

                    @Override
                    public void onCancel() {

                        LogUtil.i("下载头像取消", true);
                    }

                    @Override
                    public void onProgress(int progress, long downloadId) {

                    }

                    @Override
                    public void onDownloadError(Exception errorInfo) {
                        String message = "下载头像出错：" + errorInfo.getMessage();
                        LogUtil.i(message, true);
                    }
                });
    }

    /**
     * 上传到七牛的回调
     */
    private static class DeletFileCallback implements IUploadCallback {

        /**
         * Static nested class, so it keeps no reference to the fragment. It only uses `App`'s
         * static state, the file and its name for the log.
         */
        private final File file;
        private final String fileName;

        DeletFileCallback(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }

        @Override
        public void onComplete(final String key) {
            // Once the key is known the file is not needed; only its address on the image host goes to changeHead.
            file.delete();
            LogUtil.i(String.format("----上传头像 %s 图片onComplete---- 得到的key是：%s", fileName, key));
            // The new avatar address is `App.LOADIMAGE_URL` followed by the upload key. The local
            // account avatar changes only if the server answers 200.
            App.retrofit.create(IPersonalInfoMVP.Model.class).changeHead(App.myAccount.data.sid, App.LOADIMAGE_URL + key).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                    try {
                        // A null body makes the code check throw. The catch below logs that as an
                        // update error.
                        BaseBean bean = response.body();
                        if (bean.code == 200) {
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
                public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                    LogUtil.i("更新头像网络出错！", true);
                }
            });
        }

        @Override
        public void onUploadFail(int code) {
            LogUtil.i("上传头像图片失败：" + code, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops only the pending page tick here. `onDestroy` later clears every message and
        // callback on this handler.
        bannerHandler.removeMessages(0);
    }

    /**
     * Loads one box-type group with fixed arguments: page 1, 20 items, room type 9, filter "0",
     * plus the guest flag as a string. The result goes into the group at `position` of
     * `topicAdapter`'s data.
     */
    private void loadWaWaGroup(String mDollsTypeID, int position) {
        final int pageSize = 20;
        final int page = 1;
        final int roomType = 9;
        final String filter = "0";
        App.retrofit.create(IMainMVP.Model.class).getWaWaData(App.myAccount.data.getSid(), page, pageSize, mDollsTypeID, filter, String.valueOf(GuestHelper.isGuestMode()), roomType).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
            @Override
            public void onResult(@Nullable BaseEntity<MainBaseDolls> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        TopicHomeDataEntity.GroupListBean bean = topicAdapter.getData().get(position);
                        // A missing or empty box list is stored as null, not as an empty list.
                        if (entity.data != null && !entity.data.getBoxList().isEmpty()) {
                            bean.setList(entity.data.getBoxList());
                            notifyGroupChanged(position);
                        } else {
                            bean.setList(null);
                            notifyGroupChanged(position);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }
        }));
    }

    /**
     * 请求邀请码信息
     */
    private void fetchInviteInfo() {

        // Both the invite URL and the per-user invite code must be cached to skip the request. If
        // either is empty, it is fetched again.
        String inviteUrl = (String) SPUtils.get(getContext(), "ivt_qrcd_url", "");
        String inviteCode = (String) SPUtils.get(getContext(), "ivt_cd_" + App.myAccount.data.user_id, "");
        if (TextUtils.isEmpty(inviteUrl) || TextUtils.isEmpty(inviteCode)) {
            App.retrofit.create(DollService.class).getInviteInfo(App.myAccount.data.sid, App.mContext.getString(R.string.ll)).enqueue(new Callback<InviteFriendInfoBean>() {
                @Override
                public void onResponse(Call<InviteFriendInfoBean> call, Response<InviteFriendInfoBean> response) {
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 200) {
                            InviteFriendInfoBean.Data data = response.body().getData();
                            // On success both values are cached, so later calls make no request
                            // until one of them is cleared.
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

    /**
     * Builds the limit-time card from the server reply. An effect time of zero or less hides the
     * card and its close icon. A positive one shows both and starts a one-second countdown that
     * reloads the card when it ends.
     */
    private void loadLimitTimeAct() {
        if (GuestHelper.isGuestMode()) return;  // 游客模式下不显示限时立减
        App.economicRetrofit.create(IMainMVP.Model.class).getSeriesLimitAct(App.myAccount.data.sid).enqueue(new NetCallback<BaseEntity<LimitTimeActEntity>>(new BaseCallBack<BaseEntity<LimitTimeActEntity>>() {
            @Override
            public void onResult(@Nullable BaseEntity<LimitTimeActEntity> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200 && entity.data != null) {
                        final LimitTimeActEntity limitTimeActInfo = entity.data;
                        if (limitTimeActInfo.getEffectTime() <= 0) {
                            cons_limit_time.setVisibility(View.GONE);
                            iv_limit_time_close.setVisibility(View.GONE);
                            return;
                        }
                        // The reply is kept as the card's tag so that a later tap can read its
                        // series id.
                        cons_limit_time.setTag(limitTimeActInfo);
                        cons_limit_time.setVisibility(View.VISIBLE);
                        iv_limit_time_close.setVisibility(View.VISIBLE);
                        // The server gives seconds. For example, 3725 becomes 3725000 ms, and the
                        // first tick shows 01:02:05.
                        final long limitEffectTime = limitTimeActInfo.getEffectTime() * 1000L;
                        String priceText = "-" + APPUtils.subZeroAndDot(String.valueOf(limitTimeActInfo.getReducesRmb())) + "元";
                        FormatUtils.formatTextViewStyle(tv_limit_time_price, priceText, "#0E0F12", 9, new String[]{"元"});
                        // Only one countdown runs at a time. The previous one is kept as the price
                        // view's tag and is cancelled here, in onDestroy and on event 2067.
                        if (tv_limit_time_price.getTag() instanceof CountDownTimer) {
                            ((CountDownTimer) tv_limit_time_price.getTag()).cancel();
                        }
                        CountDownTimer countDownTimer = new CountDownTimer(limitEffectTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining time into hours, minutes and seconds. Hours
                                // are not limited to 24, so 90000 s shows as 25:00:00.
                                final long timeSecond = millisUntilFinished / 1000;
                                long hours = timeSecond / 3600;
                                final long timeMinute = timeSecond % 3600;
                                final long minute = timeMinute / 60;
                                final long allSecond = timeMinute % 60;
                                final long second = allSecond % 60;
                                limit_time_hour.setText(String.format("%02d", hours));
                                limit_time_minute.setText(String.format("%02d", minute));
                                limit_time_second.setText(String.format("%02d", second));
                            }

                            @Override
                            public void onFinish() {
                                LogUtil.i("限时立减超时-刷新新的数据", true);
                                // Finishing triggers a fresh request. If that request returns
                                // another positive time, a new countdown replaces this one.
                                loadLimitTimeAct();
                            }
                        };
                        countDownTimer.start();
                        // Stored as a tag so that a later reload, `onDestroy` and event 2067 can
                        // find and cancel it.
                        tv_limit_time_price.setTag(countDownTimer);
                    } else {
                        cons_limit_time.setVisibility(View.GONE);
                    }
                }
            }
        }));
    }

    /**
     * Loads one mall group, page 1 with the field `pageSize` and room type 9, and stores its mall
     * list at `position`.
     */
    private void loadMallGroup(String topicId, int position) {
        final int roomType = 9;
        App.retrofit.create(IMainMVP.Model.class).getMallData(App.myAccount.data.sid, 1, pageSize, topicId, roomType).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
            @Override
            public void onResult(@Nullable BaseEntity<MainBaseDolls> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        TopicHomeDataEntity.GroupListBean bean = topicAdapter.getData().get(position);
                        // Marks the group as type 1 on any 200 reply, even an empty one.
                        // `loadGroupData` then routes it to the mall request again.
                        bean.setGroupType(1);
                        if (entity.data != null && !entity.data.getMallList().isEmpty()) {
                            bean.setList(entity.data.getMallList());
                            notifyGroupChanged(position);
                        } else {
                            bean.setList(null);
                            notifyGroupChanged(position);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }
        }));
    }

    private void loadSearchHot() {
        // Sends an empty sid when no account is loaded, so the call can also run before sign-in.
        App.mallRetrofit.create(MallModel.class).getSearchHotValue(App.myAccount == null ? "" : App.myAccount.data.sid, 1).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SearchHotEntity>>() {
            @Override
            public void onResult(BaseEntity<SearchHotEntity> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        searchHotEntity = entity.data;
                        // With no hot words the title shows the app name and the marquee is
                        // hidden. Otherwise the title is cleared and the marquee cycles the words.
                        if (searchHotEntity == null || searchHotEntity.getHotValue() == null || searchHotEntity.getHotValue().isEmpty()) {
                            tvName.setText(App.mContext.getString(R.string.app_name));
                            upmarqueeview.setVisibility(View.GONE);
                        } else {
                            tvName.setText("");
                            upmarqueeview.setVisibility(View.VISIBLE);
                            setMarqueeTexts(searchHotEntity.getHotValue());
                            upmarqueeview.flushView();
                            upmarqueeview.startFlipping();
                        }
                    } else {
                        ToastUtil.showToast(App.app, entity.msg);
                    }
                }
            }
        }));
    }

    /**
     * Downloads the sensitive-word list only when the version saved for this user differs from the
     * account's `st_word_version`. Guest mode skips it.
     */
    private void syncSensitiveWords() {
        if (GuestHelper.isGuestMode()) return;
        String sensitiveWordVersion = (String) SPUtils.get(getActivity(), "sensitive_words_version_" + App.myAccount.data.getUser_id(), "");
        if (!TextUtils.equals(sensitiveWordVersion, App.myAccount.data.st_word_version)) {
            ((HomeActivity) getActivity()).showLoadingProgress();
            App.retrofit.create(IMainMVP.Model.class).getSensitiveWorld().enqueue(new NetCallback<>(new BaseCallBack<SensitiveWorldBean>() {
                @Override
                public void onResult(SensitiveWorldBean sensitiveWorldBean, int state) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).dismissLoadingProgress();
                    }
                    if (sensitiveWorldBean == null) {
                        return;
                    }
                    if (sensitiveWorldBean.getCode() == 200) {
                        try {
                            // The payload is Base64-decoded before it is cached. The version is
                            // saved only after the cache write, so a failure here leaves the old
                            // version and the download is retried next time.
                            ACache.get(App.mContext).put("save_sensitive_world", Base64.decode(sensitiveWorldBean.getData()));
                            SPUtils.put(App.mContext, "sensitive_words_version_" + App.myAccount.data.getUser_id(), App.myAccount.data.st_word_version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }));
        }
    }

    /**
     * Sends two home-icon requests that differ only in the last argument. The reply for 3 fills
     * the tab strip, and the reply for 1 rebuilds the topic groups; the two replies may arrive in
     * either order.
     */
    private void loadHomeIcons(boolean showLoading) {
        if (showLoading) {
            showLoadingProgress();
        }
        App.retrofit.create(DollService.class).getHomeIcons(App.myAccount.data.sid, "mall", String.valueOf(GuestHelper.isGuestMode()), 3).enqueue(new NetCallback<>(new BaseCallBack<HomeIcon>() {
            @Override
            public void onResult(@Nullable HomeIcon homeIcon, int state) {
                if (homeIcon != null) {
                    if (homeIcon.getCode() == 200) {
                        tabAdapter.setNewData(homeIcon.getData().getHomeIcons());
                    } else {
                        ToastUtil.showToast(getContext(), homeIcon.getMsg());
                    }
                }
            }
        }));
        App.retrofit.create(DollService.class).getHomeIcons(App.myAccount.data.sid, "mall", String.valueOf(GuestHelper.isGuestMode()), 1).enqueue(new NetCallback<>(new BaseCallBack<HomeIcon>() {
            @Override
            public void onResult(@Nullable HomeIcon homeIcon, int state) {
                // Whatever the reply, this callback ends the loading indicator, reloads the icon
                // grid and stops the pull-to-refresh spinner. Only a 200 reply rebuilds the
                // groups.
                if (showLoading) {
                    dismissLoadingProgress();
                }
                loadHomeGrid();
                if (swipeRefreshLayout != null) swipeRefreshLayout.finishRefresh();
                if (homeIcon != null) {
                    if (homeIcon.getCode() == 200) {
                        homeIcons = homeIcon.getData().getHomeIcons();
                        rebuildGroupsFromIcons();
                    } else {
                        ToastUtil.showToast(getContext(), homeIcon.getMsg());
                    }
                }
            }
        }));
    }


    private void loadTryPlayOrder() {
        // In guest mode the try-play entry is released straight away, so the dialog manager does
        // not wait for data that will never be requested.
        if (GuestHelper.isGuestMode()) {
            dialogManager.clearToken(TryPlayData.class);
            return;
        }
        App.economicRetrofit.create(IActCenterModel.class).getTryProductOrder(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<TryPlayData>>() {
            @Override
            public void onResult(@Nullable BaseEntity<TryPlayData> entity, int state) {
                if (entity != null && entity.code == 200 && entity.data != null) {
                    final TryPlayData tryPlayData = entity.data;
                    // Only a 200 reply with data fills the try-play entry.
                    dialogManager.fillToken(tryPlayData);
                }
            }
        }));
    }

    private void showCouponDialog() {

        // Only the first coupon in the list is shown.
        if (coupons != null && !coupons.isEmpty()) {
            final ExposedDialogFragment couponDialog = CouponDialog.newInstance(coupons.get(0));
            couponDialog.showAllowingLoss(getFragmentManager(), "");
            couponDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((Boolean) SPUtils.get(App.mContext, App.myAccount.data.user_id + "_save_sign_tips", Boolean.TRUE)).booleanValue();
                }
            });
        }
    }

    private boolean interceptGuestClick() {
        // In guest mode this always returns true, so callers stop handling the click. Signed-in
        // users get false and nothing is shown.
        if (GuestHelper.isGuestMode()) {
            if (guestAct == null) {
                GuestHelper.interceptClick(getActivity());
            } else {
                // The guest image dialog appears only when the frequency check allowed it and an
                // image URL exists. Otherwise the default guest interception runs.
                if (guestActShown && !TextUtils.isEmpty(guestAct.getImage())) {
                    guestDialog = NewcomerGuestDialog.newInstance(guestAct.getImage());
                    guestDialog.showAllowingLoss(getFragmentManager(), "guestDialog");
                    // Saves the act's last-show time under the user id followed by the act id. The
                    // next frequency check in `loadGuestVisitorWindow` reads this key.
                    SPUtils.put(App.mContext, App.myAccount.data.user_id + guestAct.getId(), guestAct.getLastTime());
                    guestDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            view_guest.setVisibility(View.GONE);
                        }
                    });
                } else {
                    GuestHelper.interceptClick(getActivity());
                }
            }

            return true;
        } else {
            return false;
        }
    }

    private void showNextActivityDialog(List<ActInfo> nextActs) {
        // With no next activity, the flow falls through to the coupon dialog.
        if (nextActs == null || nextActs.isEmpty()) {
            showCouponDialog();
            return;
        }
        ActInfo info = nextActs.get(0);
        // This act's last-show time is kept under the key of user id, act id and "share", separate
        // from the key used by `showActivityDialog`.
        final String lastShowTime = (String) SPUtils.get(App.mContext, App.myAccount.data.user_id + info.getId() + "share", "");
        final String frequency = info.getFrequency();
        // Now in whole seconds as a string, the same unit `showActivityDialog` and the guest
        // window use.
        info.setLastTime(System.currentTimeMillis() / 1000 + "");
        TransitionTime.needShowAct(lastShowTime, frequency, 1);
        SPUtils.put(App.mContext, App.myAccount.data.user_id + info.getId() + "share", info.getLastTime());
    }


    /**
     * 显示未读消息红点 用托盘的角标
     */
    private void updateMessageBadge() {
        // The unread count is stored per user. A launcher badge is set only when the count is
        // above zero; at zero only the dot is hidden.
        int reddot_count = (Integer) SPUtils.get(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
        if (reddot_count > 0) {
            tvDot.setVisibility(View.VISIBLE);
            ShortcutBadger.applyCount(fragmentActivity, reddot_count);
        } else {
            tvDot.setVisibility(View.GONE);
        }
    }


    private void reconnectIM() {
        // Disconnect and reconnect run off the main thread. The lock on the fragment keeps this
        // and the reconnect in `autoLogin`'s failure path from overlapping.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (TopicHomeFragment.this) {
                    try {
                        IMClient.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogService.writeLog(App.mContext, "TopicHomeFragment-login() connectSSL");
                    IMClient.connectSSL();
                }
            }
        }).start();
    }


    private void setMarqueeTexts(List<String> sss) {
        List<View> views = new ArrayList<>();
        // One single-line, end-ellipsized 12dp `TextView` per hot word, in list order.
        for (int i = 0; i < sss.size(); i++) {
            TextView textView = new TextView(App.mContext);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(sss.get(i));
            textView.setSingleLine();
            textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.el));
            textView.setTypeface(Typeface.SERIF);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            views.add(textView);
        }
        upmarqueeview.setViews(views);
    }


    @Override
    protected void initData() {
        // The host is cast to `HomeActivity` unconditionally, so this fragment expects that host
        // here.
        homeActivity = (HomeActivity) getActivity();
        // `getArguments()` must be non-null, since the flag is read straight from it.
        fromWelcome = getArguments().getBoolean("from_welcome_activity", false);
        // Must run first, because it builds the header, the banner pager and the placeholder
        // groups that the later steps and replies use.
        setupRecommendList();
        setupRefreshAndTop();
        // Created before any path below can push or fill dialog entries.
        dialogManager = new HomeDialogManager(this);
        // Three paths follow: guest mode refreshes and loads the guest window; a signed-in account
        // with an sid, not coming from the welcome screen, refreshes and sets up directly;
        // anything else signs in again through `autoLogin`.
        if (GuestHelper.isGuestMode()) {
            refresh(true);
            loadGuestVisitorWindow();
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).reqFloatingUrl();
            }
        } else {
            if (!fromWelcome && !TextUtils.isEmpty(App.myAccount.data.sid)) {
                refresh(true);
                initLoggedInState();
                LogService.writeLog(App.mContext, "TopicHomeFragment-connectSSL");
                reconnectIM();

                // The unread-dot flag is stored per user. When it is set, the badge count is
                // applied as well.
                boolean hasNewMsg = (boolean) SPUtils.get(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false);
                if (hasNewMsg && tvDot != null) {
                    tvDot.setVisibility(View.VISIBLE);
                    updateMessageBadge();
                } else {
                    if (tvDot != null) tvDot.setVisibility(View.GONE);
                }
            } else {
                // Posting to the list view defers `autoLogin` until the current initialisation has
                // finished.
                rvHome.post(new Runnable() {
                    @Override
                    public void run() {
                        autoLogin();
                    }
                });
            }
        }
        // Runs on every path. It returns early in guest mode, and `loadSearchHot` sends an empty
        // sid when there is no account.
        syncSensitiveWords();
        loadSearchHot();
        if (!GuestHelper.isGuestMode()) { // 根据签到状态显示小红点提醒
            if (App.myAccount.data.isSign == 1) {
                tv_sign_dot.setVisibility(View.GONE);
            } else {
                tv_sign_dot.setVisibility(View.VISIBLE);
            }
            tv_sign_dot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShow = true;
                }
            }, 300);
        }
    }

    /**
     * Loads the two-column icon grid. Each reply also reloads the limit-time card, so the card is
     * refreshed on every icon refresh.
     */
    private void loadHomeGrid() {
        App.retrofit.create(IMainMVP.Model.class).getHomeGrid().enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<HomeGridEntity>>() {
            @Override
            public void onResult(BaseEntity<HomeGridEntity> entity, int state) {
                loadLimitTimeAct();
                if (entity != null) {
                    if (entity.code == 200 && entity.data != null) {
                        // An empty list hides the grid's container. A non-empty one gets a fresh
                        // adapter whose items open their URLs through `APPUtils.dealUrl`.
                        if (!entity.data.getList().isEmpty()) {
                            iconGridContainer.setVisibility(View.VISIBLE);
                            iconGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            BaseQuickAdapter<HomeGridEntity.HomeGridListEntity, BaseViewHolder> iconAdapter = new HomeGridAdapter(R.layout.mf, entity.data.getList());
                            iconGrid.setAdapter(iconAdapter);
                            iconGrid.removeItemDecoration(itemDecoration);
                            iconGrid.addItemDecoration(itemDecoration);
                            iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    HomeGridEntity.HomeGridListEntity tAdapter = (HomeGridEntity.HomeGridListEntity) adapter.getData().get(position);
                                    String url = tAdapter.getUrl();
                                    APPUtils.dealUrl(getContext(), url);
                                }
                            });
                        } else {
                            iconGridContainer.setVisibility(View.GONE);
                        }
                        // Samples positions after 1500 ms, once layout has settled. For example, a
                        // grid with top at 900 px and height 300 px gives `rvJiuPostsionY` = 600.
                        iconGrid.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int[] locations = new int[2];
                                iconGrid.getLocationInWindow(locations);
                                rvJiuPostsionY = locations[1] - iconGrid.getHeight();
                                consDetailsHeight = explainPanel.getHeight();
                            }
                        }, 1500);
                    } else {
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }
        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in `onDestroy`, so events also reach this fragment
        // while its view is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShow = false;
        LogService.writeLog(App.mContext, "TopicHomeFragment onDestroy disconnect 界面销毁");
        // Ends the messaging connection together with the fragment.
        IMClient.disconnect();
        // Removes the pending banner ticks together with any refresh runs posted on this handler
        // by events 1000 and 2032.
        bannerHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);

        isRefresh = false;
        EventBus.getDefault().unregister(this);
        if (newHandTimer != null) {
            newHandTimer.cancel();
        }
        // Each reward group keeps a countdown `Handler`. Its message 3001 is removed so nothing
        // ticks after the fragment is gone.
        if (topicAdapter != null && !topicAdapter.getaRewardList().isEmpty()) {
            for (final Handler countdown : topicAdapter.getaRewardList()) {
                countdown.removeMessages(3001);
            }
        }
        // Cancels the limit-time countdown kept as the price view's tag.
        if (tv_limit_time_price != null && tv_limit_time_price.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) tv_limit_time_price.getTag()).cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guest mode returns before the sign dot and the visibility call.
        if (GuestHelper.isGuestMode()) return;
        if (App.myAccount.data.isSign == 1) {
            tv_sign_dot.setVisibility(View.GONE);
        } else {
            tv_sign_dot.setVisibility(View.VISIBLE);
        }
        LogUtil.i("测试界面可见，onStart");
        // Passing true runs the hidden branch of `onHiddenChanged`. That stops the banner loop,
        // the marquee and the turn discs, which restart on the next visible call.
        onHiddenChanged(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("测试界面可见，onHiddenChanged：" + hidden);
        // While hidden, every message and callback on `bannerHandler` is dropped, which also drops
        // refresh runs posted by events 1000 and 2032.
        if (hidden) {
            // 当界面不可见时，清除待执行的任务
            bannerHandler.removeCallbacksAndMessages(null);
            if (upmarqueeview != null) upmarqueeview.stopFlipping();
            if (topicAdapter != null) topicAdapter.turnDiscStop();
        } else {
            // The loop is restarted with a 2-second delay only when there are at least three
            // banner pages.
            if (bannerViews.size() >= 3) {
                bannerHandler.sendEmptyMessageDelayed(0, 2000L);
            }
            if (upmarqueeview != null) upmarqueeview.startFlipping();
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onPageStart(getActivity().getLocalClassName());
            }
            // A pending popup refresh set by event 2032 is consumed the first time the page
            // becomes visible.
            if (isRefreshPop) {
                refreshDialog();
            }
            if (topicAdapter != null) topicAdapter.turnDiscStart();
        }
    }

    /**
     * Analytics page end is paired with the page start sent in `onResume`, and only when data dots
     * are enabled.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
    }


    /**
     * The guest check runs first, so no case below runs in guest mode.
     */
    @OnClick({2131298881, 2131297463, 2131297428, 2131299263, 2131297716, 2131296735, 2131297339, 2131298558})
    public void onViewClicked(View view) {
        if (interceptGuestClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.azj:
                // Opens the cached box-help page. An http URL opens directly; any other non-empty
                // value opens with a fixed title and an extra flag. With nothing cached, the tap
                // does nothing.
                final String boxHelpPageUrl = (String) SPUtils.get(getContext(), "homeBoxDescRule_cache", "");
                if (!TextUtils.isEmpty(boxHelpPageUrl)) {
                    if (boxHelpPageUrl.startsWith("http")) {
                        WebViewActivity.toWebView(getContext(), boxHelpPageUrl);
                    } else {
                        WebViewActivity.toWebView(getContext(), boxHelpPageUrl, "抽盒说明", true);
                    }
                }
                break;
            // `animateLimitTimeCard` reads `limitTimeCollapsed` before it is flipped. A false flag
            // here slides the card 50dp aside.
            case R.id.a3m:
                animateLimitTimeCard();
                limitTimeCollapsed = true;
                break;
            case R.id.mw:
                if (limitTimeCollapsed) {
                    animateLimitTimeCard();
                    limitTimeCollapsed = false;
                } else {
                    // The tag set by `loadLimitTimeAct` decides the target: no series id opens the
                    // limit-time list, otherwise that series' room.
                    if (cons_limit_time.getTag() instanceof LimitTimeActEntity) {
                        final LimitTimeActEntity limitTimeActInfo = (LimitTimeActEntity) cons_limit_time.getTag();
                        if (TextUtils.isEmpty(limitTimeActInfo.getSeriesId())) {
                            LimitTimeListActivity.start(getContext());
                        } else {
                            BlindBoxRoomActivity.start(getContext(), limitTimeActInfo.getSeriesId(), "");
                        }
                        APPUtils.userClickReport("首页_限时立减按钮");
                    }
                }
                break;
            case R.id.a61:

                CheckInActivity.start(getContext());
                MobclickAgent.onEvent(getContext(), "home_sign");
                String statisticeMark = "签到_签到";
                APPUtils.userClickReport(statisticeMark);
                MyConstants.Advertising_Statistice_mark = statisticeMark;
                break;
            case R.id.a6z:
                startActivity(new Intent(getActivity(), NoticeActivtiy.class));
                tvDot.setVisibility(View.GONE);
                // Opening notices clears both the unread flag and the count, then sets the badge
                // again from the zeroed count.
                SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false);
                SPUtils.put(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
                updateMessageBadge();
                MobclickAgent.onEvent(getContext(), "home_news");
                String statisticeMarkNews = "消息_消息";
                APPUtils.userClickReport(statisticeMarkNews);
                MyConstants.Advertising_Statistice_mark = statisticeMarkNews;
                break;
            case R.id.act:
                final String VipWebUrl = AppConfig.VIP_URL;
                WebViewActivity.toWebView(getContext(), VipWebUrl);
                break;

            // The marquee and the title both open search, passing the current hot words or null.
            case R.id.bhm:
            case R.id.b8_:
                SearchActivity.start(getContext(), -1, searchHotEntity == null ? null : searchHotEntity.getHotValue());
                MobclickAgent.onEvent(getContext(), "home_search");
                break;
            default:
                break;
        }
    }


    /**
     * 清空pop
     */
    public void refreshDialog() {

        // Clears the pending-popup flag on both this fragment and the host activity, so
        // `onHiddenChanged` does not call this again.
        LogUtil.i("不绑手机号，需要刷新弹窗");
        isRefreshPop = false;
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).isRefreshPop = false;
        }
    }

    /**
     * 刷新单个区块数据
     */
    public void refreshOneBlock(int position, int showStyle) {
        // Style 5 reloads the reward group and style 7 reloads the turn-disc group, both with page
        // 1 and an explicit item refresh. Other styles are ignored.
        if (showStyle == 5) {
            loadARewardGroup("", position, 1, true);
        } else if (showStyle == 7) {
            loadTurnDiscGroup(position, true, 1);
        }
    }


    /**
     * 请求推荐盲盒列表
     */
    public void requestLike(int page) {
        // isRefresh chooses between replacing and appending. Either way, a "false" more flag ends
        // loading.
        App.retrofit.create(DollService.class).reqRecommendBox(App.myAccount.data.sid, 0, "", page, pageSize).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RecommendBoxBean>>() {
            @Override
            public void onResult(@Nullable BaseEntity<RecommendBoxBean> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200 && entity.data != null) {
                        List<RecommendBoxBean.BoxList> recommendList = entity.data.getBoxList();
                        // `isRefresh` is read when the reply arrives, not when the request is
                        // sent.
                        if (isRefresh) {
                            recommendAdapter.setNewData(recommendList);
                            recommendAdapter.loadMoreComplete();
                            if (TextUtils.equals("false", entity.data.getMore())) {
                                recommendAdapter.loadMoreEnd();
                            }
                        } else {
                            recommendAdapter.addData(recommendList);
                            recommendAdapter.loadMoreComplete();
                            if (TextUtils.equals("false", entity.data.getMore())) {
                                recommendAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }
        }));
    }

    /**
     * Hands the floating-window data and the current activity to the share view, which renders it.
     */
    public void setShareFloatWin(FloatingModel data) {
        dav.setContext(getActivity());
        dav.handlerData(data);
    }

    /**
     * Picks the first entry of the guest visitor window and decides from its frequency and saved
     * last-show time whether the guest overlay appears.
     */
    private void loadGuestVisitorWindow() {
        App.retrofit.create(IActCenterModel.class).getGuestVisitorWindow().enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<NewcomerRewardGuestEntity>>() {
            @Override
            public void onResult(BaseEntity<NewcomerRewardGuestEntity> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        final NewcomerRewardGuestEntity data = entity.data;
                        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                            // Uses the server's date when the reply carries one, and the device
                            // time otherwise.
                            final Date date = entity.date != null ? entity.date : new Date();
                            guestAct = data.getList().get(0);
                            guestAct.setDate(date);
                            final String frequency = guestAct.getFrequency();
                            // The current time in seconds, as a string. `interceptGuestClick`
                            // saves it as the last-show time when the guest dialog opens.
                            guestAct.setLastTime(date.getTime() / 1000 + "");
                            final String lastTime = (String) SPUtils.get(App.mContext, App.myAccount.data.user_id + guestAct.getId(), "");
                            guestActShown = TransitionTime.needShowAct(lastTime, frequency, 0);
                            if (guestActShown) {
                                view_guest.setVisibility(View.VISIBLE);
                                // The overlay consumes only `ACTION_DOWN`, which triggers the
                                // guest interception. Other actions return false, so a gesture is
                                // handled once.
                                view_guest.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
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
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }
        }));
    }

    /**
     * Loads turn-disc items for one group. A 200 reply first stops and drops every existing disc
     * adapter, so old discs stop spinning before the new list is set.
     */
    private void loadTurnDiscGroup(int position, boolean notify, int showPage) {
        App.mallRetrofit.create(IMainMVP.Model.class).turnDiscList(3, showPage).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<TurnDiscEntity>>>() {
            @Override
            public void onResult(@Nullable BaseEntity<List<TurnDiscEntity>> entity, int state) {
                if (entity == null) return;
                if (entity.code == 200) {
                    // Stopping comes before `clear`, since cleared adapters could no longer be
                    // reached to stop them.
                    if (!topicAdapter.turnDiscAdapters.isEmpty()) {
                        for (int i = 0; i < topicAdapter.turnDiscAdapters.size(); i++) {
                            topicAdapter.turnDiscAdapters.get(i).stop();
                        }
                        topicAdapter.turnDiscAdapters.clear();
                    }
                    TopicHomeDataEntity.GroupListBean bean = topicAdapter.getData().get(position);
                    if (entity.data != null && entity.data != null && !entity.data.isEmpty()) {
                        bean.setList(entity.data);
                        notifyGroupChanged(position);
                    } else {
                        bean.setList(null);
                        notifyGroupChanged(position);
                    }
                    if (notify) {
                        topicAdapter.notifyItemChanged(position);
                    }
                } else {
                    ToastUtil.showToast(getContext(), entity.msg);
                }
            }
        }));
    }

    /**
     * Keeps a reference to the shown newcomer dialog in the public field.
     */
    public void showNewcomerRewardDialog(String amount) {
        newcomerDialog = NewcomerDialog.newInstance(amount);
        newcomerDialog.showAllowingLoss(getFragmentManager(), "NewcomerDialog");
    }

    public void showPennyTryDialog(TryPlayData data) {
        PennyTryDialog.newInstance(data).showAllowingLoss(getChildFragmentManager(), "");
    }


    private void setupRefreshAndTop() {
        // A pull refresh also schedules `finishRefresh` after 5 seconds, so the spinner stops even
        // if the icon reply is late or lost.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh(false);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.finishRefresh();
                    }
                }, 5000L);
            }
        });
        setupHeadDoubleClick();
        top.setVisibility(View.GONE);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(App.mContext, "home_return_top");
                // `scrollToPosition` jumps without adding the distance to `onScrolled`'s `dy`, so
                // the running sum is reset here to match the top of the list.
                scrollY = 0;
                rvHome.scrollToPosition(0);
                top.setVisibility(View.GONE);
            }
        });
    }

    private void setupRecommendList() {
        // Three columns for recommendation boxes, with the header above them. Load-more starts
        // when 10 items remain.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        rvHome.setLayoutManager(mLayoutManager);
        recommendAdapter = new TopicHomeRecommendAdapter(getContext(), R.layout.jb, new ArrayList<>());
        recommendAdapter.setSpanCount(mLayoutManager.getSpanCount());
        recommendAdapter.setPreLoadNumber(10);
        recommendAdapter.setLoadMoreView(new MyLoadMoreView());
        // `createHeaderView` must run before the tab placeholders below, because it creates
        // `groups`.
        View headerView = createHeaderView();
        recommendAdapter.setHeaderView(headerView);
        rvHome.setAdapter(recommendAdapter);
        CommonItemDecoration itemDecoration = new CommonItemDecoration(App.dip2px(9), App.dip2px(24), App.dip2px(12));
        rvHome.addItemDecoration(itemDecoration);
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                if (scrollY > App.screen_height) { // 滑动超过一屏时显示回到顶部
                    top.setVisibility(View.VISIBLE);
                } else {
                    top.setVisibility(View.GONE);
                }
                // Past half a screen the banner loop is stopped; back in the upper half it
                // restarts once. For example, on a 2000 px screen, `scrollY` 1200 stops it and 800
                // restarts it.
                int bannerVisibleDistance = App.screen_height / 2;
                if (scrollY > bannerVisibleDistance) {
                    bannerHandler.removeCallbacksAndMessages(null);
                    if (bannerScrolling) bannerScrolling = false;
                } else {
                    if (!bannerScrolling && bannerViews.size() >= 3) {
                        bannerScrolling = true;
                        bannerHandler.sendEmptyMessage(0);
                    }
                }
                // 滑过九宫格时收起抽盒说明并调整位置
                if (scrollY > rvJiuPostsionY && explainPanel.getVisibility() == View.VISIBLE) {
                    // `performClick` runs `toggleBoxExplain`, which hides the panel and saves
                    // false as the preference. That is why this runs only while the panel is
                    // visible.
                    explainToggleIcon.performClick();
                    // After 5 ms the list is scrolled by the grid's window Y minus half the
                    // panel's height, to make up for the collapsed panel.
                    explainToggleIcon.postDelayed(() -> {
                        final int[] locations = new int[2];
                        iconGrid.getLocationInWindow(locations);
                        rvHome.scrollBy(0, locations[1] - consDetailsHeight / 2);
                    }, 5);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreRecommend();
            }
        }, rvHome);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String seriesId = ((RecommendBoxBean.BoxList) adapter.getData().get(position)).getSeriesId();
                BlindBoxRoomActivity.start(getContext(), seriesId, "");
                final String statisticeMark = "首页_猜你喜欢";
                APPUtils.userClickReport(statisticeMark);
                MyConstants.Advertising_Statistice_mark = statisticeMark;
            }
        });
        // One "--" placeholder tab per placeholder group (seven) until the icon reply replaces
        // them.
        List<HomeIcon.Data.HomeIcons> tagList = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            HomeIcon.Data.HomeIcons icon = new HomeIcon.Data.HomeIcons();
            icon.setIconName("--");
            tagList.add(icon);
        }
        rvTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new BaseQuickAdapter<HomeIcon.Data.HomeIcons, BaseViewHolder>(R.layout.mp, tagList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomeIcon.Data.HomeIcons e) {
                ImageUtil.loadImg((ImageView) baseViewHolder.getView(R.id.a2t), e.getIconPic());
                baseViewHolder.setText(R.id.b8_, e.getIconName());
            }
        };
        rvTab.setAdapter(tabAdapter);
        // A tab tap opens its URL through `APPUtils.dealUrl`.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIcon.Data.HomeIcons tAdapter = (HomeIcon.Data.HomeIcons) adapter.getData().get(position);
                String url = tAdapter.getUrl();
                APPUtils.dealUrl(getContext(), url);
            }
        });
    }

    private void loadARewardGroup(final String mDollTypeId, final int position, final int showPage, final boolean notify) {
        // Loads one page of reward items with fixed further arguments 1 and 3, from the activity
        // service.
        App.actRetrofit.create(IMainMVP.Model.class).firstRewardList(App.myAccount.data.sid, showPage, 1, 3).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ARewardEntity>>() {
            @Override
            public void onResult(@Nullable BaseEntity<ARewardEntity> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        TopicHomeDataEntity.GroupListBean bean = topicAdapter.getData().get(position);
                        // Every reward countdown handler is cleared of all messages and dropped
                        // before the new data is stored, so no old timer keeps running.
                        if (topicAdapter != null && !topicAdapter.getaRewardList().isEmpty()) {
                            for (int i = 0; i < topicAdapter.getaRewardList().size(); i++) {
                                Handler handler = topicAdapter.getaRewardList().get(i);
                                handler.removeCallbacksAndMessages(null);
                            }
                            topicAdapter.getaRewardList().clear();
                        }
                        // A missing or empty list stores null. Otherwise the whole reply entity is
                        // stored as the group's list, not just its inner list.
                        if (entity.data != null && entity.data.getList() != null && !entity.data.getList().isEmpty()) {
                            bean.setList(entity.data);
                            notifyGroupChanged(position);
                        } else {
                            bean.setList(null);
                            notifyGroupChanged(position);
                        }
                        if (notify) {
                            topicAdapter.notifyItemChanged(position);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }
        }));
    }

    private void notifyGroupChanged(int position) {
    }


    @Override
    public void showRecommendedBanner(BaseEntity<RecommendEnity> entity, int state) {
        if (entity != null) {
            // The presenter passes the status as `state`, so 200 here means success.
            if (state == 200) {
                List<RecommendEnity.RecommendListBean> recommendList = entity.data.getRecommendList();
                if (recommendList == null || recommendList.isEmpty()) {
                    bannerPager.setVisibility(View.GONE);
                } else {
                    bannerPager.setVisibility(View.VISIBLE);
                    this.recommendList.clear();
                    this.recommendList.addAll(recommendList);
                    // Builds one new page view per entry. The adapter's pages are all rebuilt
                    // because `getItemPosition` returns `POSITION_NONE`.
                    bannerViews.clear();
                    for (int i = 0; i < recommendList.size(); i++) {
                        View view = LayoutInflater.from(App.mContext).inflate(R.layout.e9, null);
                        bannerViews.add(view);
                    }
                    // 刷新轮播图
                    if (bannerAdapter != null && bannerViews.size() > 0) {
                        bannerAdapter.notifyDataSetChanged();
                        // Restarts the loop 150 ms later with an immediate tick. The earlier
                        // messages on the handler are removed first, so only one loop runs.
                        bannerPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (bannerPager != null && bannerViews.size() >= 3) {
                                    bannerHandler.removeCallbacksAndMessages(null);
                                    bannerHandler.sendEmptyMessageDelayed(0, 0);
                                }
                            }
                        }, 150);
                    }
                }
            } else {
                ToastUtil.showToast(getActivity(), entity.getMsg());
            }
        }
    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> entity, int state) {
    }


    @Override
    public void showSelfCenterBanner(BaseEntity<BannerBaseInfo> entity, int state) {
        // Ends the loading indicator started by `requestSelfCenterBanner`, whatever the reply.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).dismissLoadingProgress();
        }
        if (entity == null) {
            return;
        }
        if (entity.code == 200) {
            if (entity.data.getList() != null) {
                // Replaces the shared ad list, then posts sticky event 1015 after 500 ms. As a
                // sticky event it also reaches subscribers that register later.
                App.myCenterAdInfos.clear();
                App.myCenterAdInfos.addAll(entity.data.getList());
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(1015);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void showHotIP(BaseEntity<List<HotIpEntity>> entity, int position) {
    }

    @Override
    public void showWaWaType(BaseEntity<DollTypeInfo> entity, int state) {
    }

    @Override
    public void showWaWaData(BaseEntity<MainBaseDolls> entity, int state) {
    }

    @Override
    public void showLoginSignInfo(LoginSignBaseInfo entity, int state) {
    }

    @Override
    public void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> entity) {
    }

    @Override
    public void showJiuGongGe(BaseEntity<JiuGongGeEntity> entity, int state) {
    }

    @Override
    public void showSignReward(BaseEntity<LoginSignInfo> entity) {

    }

    @Override
    public void showNewSignReward(BaseEntity<SignCompleteInfo> entity) {
    }

    @Override
    public void showGoodsBanner(BaseEntity<BannerBaseInfo> entity, int position) {
    }

    @Override
    public void showMidBanner(BaseEntity<BannerBaseInfo> entity, int state) {
    }

    @Override
    public void showThematicData(List<ThematicItemEntity> listBaseInfo) {
    }

    @Override
    public void showOpenRedPacket(BaseEntity<String> entity) {
    }

    @Override
    public void showMallTopic(BaseEntity<MallTopicEntity> entity, int state) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onEventMainThread(GameResultIq data) {
        if (data == null) {
            return;
        }
        // Only successful hits are recorded, with avatar, name, icon, nickname and room copied
        // from the hit.
        if (data.hit != null && data.hit.ret) {
            final CatchHistory.Data historyData = new CatchHistory.Data();

            historyData.avatar = data.hit.avatar;
            historyData.doll_name = data.hit.dollname;
            historyData.icon = data.hit.dollicon;
            historyData.nick = data.hit.nick;
            historyData.roomId = data.hit.roomid;
            catchHistory.add(historyData);
        }
    }


    public void onEventMainThread(final ChanelIq iq) {
        channelId = iq.channelId;
    }

    /**
     * Opens a random box room chosen among all items of group type 0 whose lists hold `MainDolls`.
     * With no candidates it shows a toast.
     */
    public void onEventMainThread(ItemCardEntity.PropListBean bean) {
        final Random random = new Random();
        List<MainDolls> list = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            final TopicHomeDataEntity.GroupListBean groupListBean = groups.get(i);
            // A list is taken only if its first item is a `MainDolls`, so placeholder or mall
            // lists are skipped.
            if (groupListBean.getGroupType() == 0 && groupListBean.getList() instanceof List) {
                if (!((List<?>) groupListBean.getList()).isEmpty() && ((List<?>) groupListBean.getList()).get(0) instanceof MainDolls) {
                    list.addAll((List<MainDolls>) groupListBean.getList());
                }
            }
        }
        if (!list.isEmpty()) {
            // For example, two groups with 9 and 4 items give 13 candidates, and `nextInt(13)`
            // picks one.
            final MainDolls mainDolls = list.get(random.nextInt(list.size()));
            BlindBoxRoomActivity.start(getActivity(), String.valueOf(mainDolls.getSeriesId()), "0");
        } else {
            ToastUtil.showToastLong(getContext(), "没有找到抽盒");
        }
    }

    public void onEventMainThread(AutoReLogin info) {
        final long now = System.currentTimeMillis();
        // 5 秒内只允许一次自动登录
        if (now - lastReLoginTime > 5000) {
            // A re-login is attempted only while the host activity is on top. The time is recorded
            // only when an attempt is made.
            if (BaseActivity.isTopActivity(getActivity())) {
                autoLogin();
                lastReLoginTime = now;
            }
        } else {
            LogUtil.i(String.format("拦截自动登录 url：%s", info.getUrl()), true);
        }
    }

    private void loadMoreRecommend() {
        isRefresh = false;
        // Pre-incrementing means page 1 is never requested here; `refresh` and
        // `rebuildGroupsFromIcons` load it.
        requestLike(++pageNum);
    }

    private void autoLogin() {
        // `loggingIn` stops overlapping logins. It is reset one second after any reply, or at once
        // if building the call throws.
        if (loggingIn) return;
        // Without a stored token no login is tried and the flag is left untouched.
        if (!TextUtils.isEmpty(App.myAccount.data.token)) {
            try {
                LogService.writeLog(App.mContext, "TopicHomeFragment login disconnect 确保之前的已经断流了");
                // Any earlier messaging connection is closed before logging in. A new one is
                // opened after success or after failure with an sid.
                IMClient.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String pushToken = (String) SPUtils.get(App.mContext, "push_token", "");
            final String freshToken = MixPushManager.getInstance().getPushToken();
            final String pushType = MixPushManager.getInstance().getPushType();
            TelephonyManager tm = (TelephonyManager) App.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            loggingIn = true;
            try {
                String downLoadUrl = APPUtils.getPromoteDownFrom();
                LogUtil.i("TopicHomeFragment-登录前进获取剪切板downLoad:" + downLoadUrl, true);
                App.retrofit.create(LoginModel.class).login("", SystemUtil.getIMEI(App.mContext), SystemUtil.getSystemModel(), pushToken, App.myAccount.data.token, downLoadUrl, "", "", App.myAccount.data.nick, "", App.myAccount.data.avatar, App.mContext.getString(R.string.ll), App.curVersion, SystemUtil.getLocalMacAddressFromWifiInfo(App.mContext), "", "", "", "", null, null, pushType, freshToken).enqueue(new Callback<Account>() {
                    @Override
                    public void onResponse(@NonNull Call<Account> call, @NonNull Response<Account> response) {
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loggingIn = false;
                            }
                        }, 1000);
                        LogUtil.i(response.toString());
                        // A reply without a body is reported as event 302.
                        if (response.body() == null) {
                            EventBus.getDefault().post(302);
                        } else if (response.body().getCode() == 200) {
                            // The new account replaces the old one before anything else, so the
                            // refresh below already uses the new sid.
                            App.myAccount = response.body();
                            refresh(true);

                            if (getActivity() != null) {
                                // If quick login takes over, the rest of the setup below is
                                // skipped, including caching the account.
                                if (QuickLogin.newInstance().goNext(getActivity())) {
                                    return;
                                }
                            }
                            // The account is cached as JSON under `save_my_account_data`, then
                            // event 2023 is posted.
                            ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount));
                            EventBus.getDefault().post(2023);
                            LogService.uploadLog(getContext());
                            initLoggedInState();
                            reconnectIM();
                            // 更新消息红点
                            boolean hasNewMsg = (boolean) SPUtils.get(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false);
                            if (hasNewMsg && tvDot != null) {
                                tvDot.setVisibility(View.VISIBLE);
                                updateMessageBadge();
                            } else {
                                if (tvDot != null) tvDot.setVisibility(View.GONE);
                            }
                            // Quiet-login work runs on the disk executor with the new sid, off the
                            // main thread.
                            AppExecutors.diskIO().execute(new QuietLoginRunner(App.myAccount.data.getSid()));
                            APPUtils.userDurationReport();
                            startNewHandCountdown();
                        } else {
                            // For code 1401 the ban dialog names the device; for 1400 it names the
                            // account. Either way the returned account is stored first.
                            if (response.body().code == 1400 || response.body().code == 1401) {
                                App.myAccount = response.body();
                                BanDialog.newInstance(response.body().code == 1401 ? "设备" : "账号").showAllowingLoss(getChildFragmentManager(), null);
                            } else if (response.body().getCode() == 302 || response.body().getCode() == 304) {
                                EventBus.getDefault().post(new ErrorCode(response.body().getCode()));
                            } else {
                                ToastUtil.showToast(App.mContext, response.message());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Account> call, @NonNull Throwable t) {
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loggingIn = false;
                            }
                        }, 1000);
                        ToastUtil.showToast(App.mContext, "登录失败");
                        // After a failure, messaging is reconnected only if an sid is already
                        // known.
                        if (TextUtils.isEmpty(App.myAccount.data.sid)) {
                            return;
                        }
                        // 登录失败但已有 sid，重连 IM
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (TopicHomeFragment.this) {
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
                loggingIn = false;
                e.printStackTrace();
            }
        }
    }


    private void requestSelfCenterBanner() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showLoadingProgress();
        }
        // The reply arrives in `showSelfCenterBanner`, which ends the loading indicator.
        mPresenter.getBanner("selfCenter");
    }

    private void requestAccessToken() {
        App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, null, "1").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
            @Override
            public void onResult(BaseEntity<AppletSharingEntity> entity, int state) {
                if (entity != null) {
                    if (entity.getCode() == 200 && entity.data != null) {
                        // Stores the reward number and access token in `MyContext`'s static fields
                        // only on a 200 reply with data.
                        MyContext.rewardNum = entity.data.getRewardNum();
                        MyContext.Access_token = entity.data.getAccess_token();
                        return;
                    }
                    ToastUtil.showToast(getContext(), entity.getMsg());
                }
            }
        }));
    }

    /**
     * Decides whether the reward-recovery dialog entry is filled or released. Every branch ends in
     * exactly one `fillToken` or `clearToken` for it.
     */
    private void checkInProgressReward() {
        App.actRetrofit.create(IMainMVP.Model.class).requestInProgressPlay(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ARewardRecoverDialog.Parameter>>() {
            @Override
            public void onResult(BaseEntity<ARewardRecoverDialog.Parameter> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        if (entity.data != null) {
                            final ARewardRecoverDialog.Parameter parameter = entity.data;
                            final int ttl = parameter.getTtl();
                            // A ttl of 5 or more is filled with ttl capped at 5. For example, ttl
                            // 12 becomes 5, while ttl 3 releases the entry.
                            if (ttl >= 5) {
                                parameter.setTtl(5);
                                dialogManager.fillToken(parameter);
                            } else {
                                LogUtil.i("一番赏恢复现场：时间不足5s不让上场，需求规定", true);
                                dialogManager.clearToken(ARewardRecoverDialog.Parameter.class);
                            }
                        } else {
                            dialogManager.clearToken(ARewardRecoverDialog.Parameter.class);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), entity.getMsg());
                        dialogManager.clearToken(ARewardRecoverDialog.Parameter.class);
                    }
                } else {
                    dialogManager.clearToken(ARewardRecoverDialog.Parameter.class);
                }
            }
        }));
    }

    private View createHeaderView() {
        // Inflated without a parent, so the view gets its layout params when it is set as the
        // recommendation adapter's header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.qc, null);
        // 初始化广告轮播控件
        bannerPager = headerView.findViewById(R.id.bk2);
        // Pages are 8dp apart, and with child clipping off the neighbouring pages may draw beyond
        // the page bounds.
        bannerPager.setPageMargin(App.dip2px(8));
        bannerPager.setClipChildren(false);

        bannerPager.setAdapter(bannerAdapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns null only while there are no pages. `getCount` is 0 then, so the pager
                // asks for none.
                if (bannerViews.size() == 0) return null;
                // For example, with 4 banners, position 9 reuses view 1 and shows `recommendList`
                // entry 1.
                final int index = position % bannerViews.size();
                final View view = bannerViews.get(index);

                ImageUtil.loadImg((ImageView) view.findViewById(R.id.yy), recommendList.get(index).getImage());

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index was captured when the page was built. If the list has since
                        // shrunk, the tap is ignored.
                        if (index >= recommendList.size()) return;
                        final RecommendEnity.RecommendListBean data = recommendList.get(index);
                        String link = data.getLink();

                        if (!TextUtils.isEmpty(link)) {

                            // Ad clicks are reported only for signed-in accounts. Analytics and
                            // click reports run for everyone.
                            if (!GuestHelper.isGuestMode()) {
                                APPUtils.advertisingClick(1, data.getId(), App.myAccount.data.user_id);
                            }
                            MobclickAgent.onEvent(getContext(), "home_banner");

                            String statisticeMark = "首页推荐位_首页推荐位";
                            APPUtils.userClickReport(statisticeMark);
                            MyConstants.Advertising_Statistice_mark = statisticeMark;

                            // Links containing one of these markers go straight to `dealUrl`.
                            // Other links pass the guest check before `jump`.
                            if (link.contains("myBoxDetail") || link.contains("openBox") || link.contains("goodsBuy") || link.contains("specialTopic") || link.contains("boxPage") || link.contains("mall")) {
                                APPUtils.dealUrl(getContext(), link);
                            } else {
                                if (!interceptGuestClick()) {
                                    ((BaseActivity) getActivity()).jump(link);
                                }
                            }
                        }
                    }
                });
                // Each index reuses one view object. Adding a view that already has a parent
                // throws, and that is caught here so the pager keeps the existing page.
                try {
                    container.addView(view);
                } catch (Exception e) {

                }
                return bannerViews.get(index);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            // 页数取大值，实现循环轮播
            @Override
            public int getCount() {
                // A large fixed count lets the pager keep moving forward while `instantiateItem`
                // wraps positions onto the real pages.
                return bannerViews.size() == 0 ? 0 : 100000;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return (view == object);
            }

            @Override
            public int getItemPosition(Object object) {
                // `POSITION_NONE` makes the pager recreate every page after
                // `notifyDataSetChanged`, so a new banner list shows up.
                return PagerAdapter.POSITION_NONE;
            }
        });

        iconGrid = headerView.findViewById(R.id.ao2);
        iconGridContainer = headerView.findViewById(R.id.mp);
        entryGrid = headerView.findViewById(R.id.and);
        taskView0 = headerView.findViewById(R.id.n7);
        taskStatusText = headerView.findViewById(R.id.b8i);
        taskTitleText = headerView.findViewById(R.id.b1m);
        taskView1 = headerView.findViewById(R.id.aa8);
        taskStatusText = headerView.findViewById(R.id.b8i);
        taskView1 = headerView.findViewById(R.id.aa8);
        explainToggleIcon = headerView.findViewById(R.id.a3c);
        explainPanel = headerView.findViewById(R.id.m5);
        icoContainer = headerView.findViewById(R.id.lp);
        freeShippingText = headerView.findViewById(R.id.b49);
        // The explain area appears only when the audit flag is set. The panel then follows the
        // saved preference, which defaults to shown, and its icon toggles it.
        if (APPUtils.isHuaweiAudit) {
            icoContainer.setVisibility(View.VISIBLE);
            if ((boolean) SPUtils.get(getContext(), "home_box_explain_show", true)) {
                explainPanel.setVisibility(View.VISIBLE);
                explainToggleIcon.setImageResource(R.drawable.aay);
            } else {
                explainPanel.setVisibility(View.GONE);
                explainToggleIcon.setImageResource(R.drawable.aaz);
            }
            explainToggleIcon.setOnClickListener(view -> toggleBoxExplain(view));
        } else {
            explainPanel.setVisibility(View.GONE);
            icoContainer.setVisibility(View.GONE);
        }
        iconGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        List<String> tagList = new ArrayList<>();
        // Two "--" placeholders fill the icon grid until `loadHomeGrid` replaces its adapter. The
        // entry grid reuses the same list.
        for (int i = 0; i < 2; i++) {
            tagList.add("--");
        }
        iconGrid.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.no, tagList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        });
        taskView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both task links use the same URL pattern: this one fills it with "0" and the
                // other with "1".
                String webViewUrl = String.format(AppConfig.newPeopleTask, "0");
                WebViewActivity.toWebView(getContext(), webViewUrl);
            }
        });
        taskView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webViewUrl = String.format(AppConfig.newPeopleTask, "1");
                WebViewActivity.toWebView(getContext(), webViewUrl);
            }
        });
        int spanCount4 = 4;
        entryGrid.setLayoutManager(new GridLayoutManager(getContext(), spanCount4));
        entryGrid.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.nj, tagList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        });
        // 占位分组，数据返回前先显示
        groups = new ArrayList<>();
        // Seven placeholder groups with fixed titles and show styles give the header its shape
        // before data arrives.
        for (int i = 0; i < 7; i++) {
            TopicHomeDataEntity.GroupListBean bean = new TopicHomeDataEntity.GroupListBean();
            if (i == 0) {
                bean.setTitle("今日推荐");
                bean.setShowStyle(1);
            } else if (i == 1) {
                bean.setTitle("在线抽盒");
                bean.setShowStyle(2);
            } else if (i == 2) {
                bean.setTitle("大体专区");
                bean.setShowStyle(3);
            } else if (i == 3) {
                bean.setTitle("一番赏");
                bean.setShowStyle(5);
            } else if (i == 4) {
                bean.setTitle("BJD");
                bean.setShowStyle(4);
            } else if (i == 5) {
                bean.setTitle("福袋");
                bean.setShowStyle(4);
            } else if (i == 6) {
                bean.setTitle("展会门票");
                bean.setShowStyle(6);
            }
            List<TopicHomeDataEntity.GroupListBean.CommodityListBean> list = new ArrayList<>();
            // The group at index 3 gets 2 placeholder items; every other group gets 9.
            for (int k = 0; k < (i == 3 ? 2 : 9); k++) {
                TopicHomeDataEntity.GroupListBean.CommodityListBean data = new TopicHomeDataEntity.GroupListBean.CommodityListBean();
                data.setImage("--");
                data.setPrice("--");
                data.setTitle("--");
                list.add(data);
            }
            bean.setList(list);
            groups.add(bean);
        }
        groupRecycler = headerView.findViewById(R.id.ao8);
        groupRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment through `setHome`, and `loadTurnDiscGroup` and
        // `loadARewardGroup` use its disc adapters and reward handlers.
        topicAdapter = new TopicHomeAdapter(groups, new Date());
        topicAdapter.setHome(this);
        groupRecycler.setAdapter(topicAdapter);
        loadCachedBanners();
        return headerView;
    }

    private RecyclerView groupRecycler;

    private void loadCachedBanners() {
        // The cache is read only when there is no network. It parses the cached mid-banner JSON.
        if (!APPUtils.isNetworkAvailable(App.mContext)) {
            final String saveMidBannerCache = ACache.get(App.mContext).getAsString("box_mid_banner");
            final List<BannerInfo> mList = JSON.parseArray(saveMidBannerCache, BannerInfo.class);
            if (mList != null) {
                mList.isEmpty();
            }
        }
    }

    private void loadMainActivityData() {
        // Runs 500 ms later on the refresh layout's queue. It sends the last request time, which
        // defaults to "0", and on success saves the current time in seconds.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                final String lastSaveActTime = (String) SPUtils.get(App.mContext, "main_wwj_act_request_time" + App.myAccount.data.user_id, "0");
                App.retrofit.create(IActCenterModel.class).getMainActData(App.myAccount.data.sid, App.curVersion, App.platForm, App.downLoadUrl, lastSaveActTime).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainActBaseInfo>>() {
                    @Override
                    public void onResult(BaseEntity<MainActBaseInfo> entity, int state) {
                        if (entity != null) {
                            if (entity.code == 200) {
                                final MainActBaseInfo mainActInfo = entity.data;
                                if (mainActInfo != null) {
                                    SPUtils.put(App.mContext, "main_wwj_act_request_time" + App.myAccount.data.user_id, System.currentTimeMillis() / 1000 + "");
                                    // A positive `hasnew` posts sticky event 1010.
                                    if (Integer.parseInt(mainActInfo.getHasnew()) > 0) { // 显示活动角标
                                        EventBus.getDefault().postSticky(1010);
                                    }
                                    // The activity, coupon, popup and home lists are all cleared,
                                    // so a second reply does not keep the first reply's entries.
                                    activityList.clear();
                                    if (!mainActInfo.getActivity().isEmpty()) {
                                        activityList.addAll(mainActInfo.getActivity());
                                    }
                                    coupons.clear();
                                    coupons.addAll(mainActInfo.getCoupon());
                                    popupActs.clear();
                                    myInfoList.clear();
                                    // The activity-list entry is pushed before
                                    // `showActivityDialog` fills or releases it. The coupon entry
                                    // is pushed and filled only when a coupon exists.
                                    dialogManager.push(new HomeDialogManager.DialogModel(new ArrayList(), true, true, 6));
                                    if (!coupons.isEmpty()) {
                                        dialogManager.push(new HomeDialogManager.DialogModel(new ExpireCoupon(), true, true, 7));
                                        dialogManager.fillToken(coupons.get(0));
                                    }
                                    showActivityDialog();
                                    // `runNext` starts the queue only when no update dialog is
                                    // pending.
                                    if (!isUpdateDialog) {
                                        dialogManager.runNext();
                                    }
                                }
                            } else {
                                if (getActivity() != null) {
                                    ToastUtil.showToast(getActivity(), entity.msg);
                                }
                            }
                        }
                    }
                }));
            }
        }, 500l);
    }

    public void showActivityDialog() {
        if (activityList != null && !activityList.isEmpty()) {
            Iterator<ActInfo> iterator = activityList.iterator();
            while (iterator.hasNext()) {
                ActInfo info = iterator.next();
                // Last-show times are kept under the user id followed by the act id.
                String lastShowTime = (String) SPUtils.get(App.mContext, App.myAccount.data.user_id + info.getId(), "");
                String frequency = info.getFrequency();
                info.setLastTime(System.currentTimeMillis() / 1000 + "");
                // A due act with position "first" is queued as a popup and its time saved. A due
                // "home" act goes to `myInfoList` without saving a time. An act that is not due
                // only has its time saved.
                if (TransitionTime.needShowAct(lastShowTime, frequency, 0)) {
                    if (TextUtils.equals(info.getPosition(), "first")) {
                        popupActs.add(info);
                        SPUtils.put(App.mContext, App.myAccount.data.user_id + info.getId(), info.getLastTime());
                    } else if (TextUtils.equals(info.getPosition(), "home")) {
                        myInfoList.add(info);
                    }
                } else {
                    SPUtils.put(App.mContext, App.myAccount.data.user_id + info.getId(), info.getLastTime());
                }
            }
            if (popupActs != null && popupActs.size() > 0) {
                popupIndex = popupActs.size() - 1;
                // When a newcomer reward is pending, the list entry is released and no popup list
                // is filled.
                if (hasNewcomerReward) {
                    dialogManager.clearToken(ArrayList.class);
                    return;
                }
                // Acts with `pop_type` 2 are left out of the list handed to the dialog manager.
                List<ActInfo> list = new ArrayList<>();
                for (int i = 0; i < popupActs.size(); i++) {
                    if (popupActs.get(i).pop_type != 2) {
                        list.add(popupActs.get(i));
                    }
                }
                dialogManager.fillToken(list);
            }
        }
        // With no popup due the list slot is let go; after fillToken there is no slot left to let go.
        dialogManager.clearToken(ArrayList.class);
    }

    private void animateLimitTimeCard() {
        // Called before the flag flips. When not collapsed, the card slides 50dp; when collapsed,
        // it slides back to 0, over 500 ms.
        int offset = App.dip2px(50);
        if (limitTimeCollapsed) offset = 0;
        cons_limit_time.animate().translationX(offset).setDuration(500).start();
    }

    private void loadGroupData(int start, int end) {
        // `end` is clamped to the group count, so a larger bound loads only what exists.
        end = Math.min(end, groups.size());
        for (int loadIndex = start; loadIndex < end; loadIndex++) {
            TopicHomeDataEntity.GroupListBean dataBean = groups.get(loadIndex);
            // Style 0, 1, 2 or 4 loads a mall or box group by group type; 3 loads rewards with
            // page 0; 5 always loads a mall group; 6 loads turn discs with page 0. Other styles
            // load nothing.
            switch (dataBean.getShowStyle()) {
                case 0:
                case 1:
                    if (dataBean.getGroupType() == 1) {
                        loadMallGroup(dataBean.getTopicId(), loadIndex);
                    } else {
                        loadWaWaGroup(dataBean.getTopicId(), loadIndex);
                    }
                    break;
                case 2:
                    if (dataBean.getGroupType() == 1) {
                        loadMallGroup(dataBean.getTopicId(), loadIndex);
                    } else {
                        loadWaWaGroup(dataBean.getTopicId(), loadIndex);
                    }
                    break;
                case 3:
                    loadARewardGroup(dataBean.getTopicId(), loadIndex, 0, false);
                    break;
                case 4:
                    if (dataBean.getGroupType() == 1) {
                        loadMallGroup(dataBean.getTopicId(), loadIndex);
                    } else {
                        loadWaWaGroup(dataBean.getTopicId(), loadIndex);
                    }
                    break;
                case 5:
                    loadMallGroup(dataBean.getTopicId(), loadIndex);
                    break;
                case 6:
                    loadTurnDiscGroup(loadIndex, false, 0);
                    break;
                default:
                    break;
            }
        }
    }

    private void refresh(boolean showLoading) {
        try {
            // Setting `isRefresh` and resetting `pageNum` first makes the recommendation reply
            // that follows replace the list from page 1.
            isRefresh = true;
            pageNum = 1;
            mPresenter.getRecommendedBanner();
            loadSearchHot();
            loadHomeIcons(showLoading);
            // The try catches only failures while sending the requests; their replies are handled
            // in their own callbacks.
            freeShippingConfig(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBargainPasswordDialog() {
        // Without an activity there is no token page, so the activity data is loaded at once.
        if (getActivity() == null) {
            loadMainActivityData();
        } else {
            // The bargain entry stays pushed until the token page reports a selection. Only then
            // is it released and the activity data loaded, so the activity popups come after it.
            dialogManager.push(new HomeDialogManager.DialogModel(new BargainPasswordInfo(), true, true, 5));
            ((BaseActivity) getActivity()).gotoTokenPage(new DialogUtils.IDialogSelect() {
                @Override
                public void onSelected(EasyDialog dialog, int tag) {
                    dialogManager.clearToken(BargainPasswordInfo.class);
                    loadMainActivityData();
                }
            });
        }
    }

    private void showHomeDialogs() {
        try {
            // Entry 9 is pushed before its request so the queue keeps its place.
            // `checkInProgressReward` then fills or releases it.
            dialogManager.push(new HomeDialogManager.DialogModel(new ARewardRecoverDialog.Parameter(0, 0, 0, "", "", 0), true, true, 9));
            checkInProgressReward();
            LogUtil.i(String.format("首页弹窗显示：新人弹窗 isNewcomer=%d", App.myAccount.data.isNewcomer), true);
            // Only newcomer accounts queue entry 0 and request the reward.
            if (App.myAccount.data.isNewcomer == 1) {
                dialogManager.push(new HomeDialogManager.DialogModel(new NewcomerRewardEntity(), true, true, 0));
                LogService.writeLog(getContext(), "请求新人奖励：" + App.myAccount.data.isNewcomer);
                loadNewcomerReward();
            }
            String tryData = (String) SPUtils.get(App.mContext, "save_box_try_data", "");
            LogUtil.i(String.format("首页弹窗显示：试玩 tryData=%s", tryData), true);
            // Entry 1 is queued only when try data is saved. `loadTryPlayOrder` then fills or
            // releases it.
            if (!TextUtils.isEmpty(tryData)) {
                dialogManager.push(new HomeDialogManager.DialogModel(new TryPlayData(), true, true, 1));
                loadTryPlayOrder();
            }
            // The new-area entry 2 is shown at most once per day. The current time in seconds is
            // saved as soon as it is queued.
            long save_new_area_today = (long) SPUtils.get(App.mContext, String.format("%s_%s", App.myAccount.data.user_id, "save_new_area_today"), Long.valueOf("0"));
            LogUtil.i(String.format("首页弹窗显示：新人专区，新人：%s, 是否是今天：%s", App.myAccount.data.isNewPeople(), !FormatUtils.isToday(save_new_area_today)), true);
            if (App.myAccount.data.isNewPeople() && !FormatUtils.isToday(save_new_area_today)) {
                dialogManager.push(new HomeDialogManager.DialogModel(null, 2));
                SPUtils.put(App.mContext, String.format("%s_%s", App.myAccount.data.user_id, "save_new_area_today"), System.currentTimeMillis() / 1000);
            }
            LogUtil.i(String.format("首页弹窗显示：签到，%d", App.myAccount.data.isSign), true);
            // Entry 3 is queued only when `isSign` is 0.
            if (App.myAccount.data.isSign == 0) {
                dialogManager.push(new HomeDialogManager.DialogModel(null, 3));
            }
            long save_first_order_today = (long) SPUtils.get(App.mContext, String.format("%s_%s", App.myAccount.data.user_id, "save_first_order_today"), Long.valueOf("0"));
            LogUtil.i(String.format("首页弹窗显示：首单，新人：%s, 付费：%d,是否是今天：%s", !App.myAccount.data.isNewPeople(), App.myAccount.data.isCostUser, !FormatUtils.isToday(save_first_order_today)), true);
            // Entry 4 is queued once per day for non-new accounts with `isCostUser` 0, using the
            // same daily time key scheme.
            if (!App.myAccount.data.isNewPeople() && App.myAccount.data.isCostUser == 0 && !FormatUtils.isToday(save_first_order_today)) {
                dialogManager.push(new HomeDialogManager.DialogModel(null, 4));
                SPUtils.put(App.mContext, String.format("%s_%s", App.myAccount.data.user_id, "save_first_order_today"), System.currentTimeMillis() / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In `finally`, so the bargain step and the activity data that follows it run even
            // when a step above throws.
            showBargainPasswordDialog();
        }
    }

    private void loadNewcomerReward() {
        App.retrofit.create(IActCenterModel.class).getNewcomerReward(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<NewcomerRewardEntity>>() {
            @Override
            public void onResult(BaseEntity<NewcomerRewardEntity> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        // Marks the reward as pending before filling the entry.
                        // `showActivityDialog` and `activityDialogRunnable` read the flag.
                        hasNewcomerReward = true;
                        dialogManager.fillToken(entity.data);
                    } else {
                        ToastUtil.showToast(getContext(), entity.getMsg());
                        dialogManager.clearToken(NewcomerRewardEntity.class);
                    }
                } else {
                    dialogManager.clearToken(NewcomerRewardEntity.class);
                }
            }
        }));
    }

    /**
     * Replaces the groups with one per group icon, copying title, URL, id, picture, show style and
     * group type. Then it loads every group, hands the list to the adapter after one second, and
     * measures the group views one second after that.
     */
    private void rebuildGroupsFromIcons() {
        if (homeIcons != null && homeIcons.size() > 0) {
            groups.clear();
            for (int i = 0; i < homeIcons.size(); i++) {
                final HomeIcon.Data.HomeIcons iconData = homeIcons.get(i);
                TopicHomeDataEntity.GroupListBean bean = new TopicHomeDataEntity.GroupListBean();
                bean.setTitle(iconData.getGroupName());
                bean.setUrl(iconData.getUrl());
                bean.setTopicId(iconData.getGroupId());
                bean.setIcon(iconData.getIconPic());
                bean.setShowStyle(iconData.getShowStyle());
                bean.setGroupType(iconData.getGroupType());
                // A non-list value stands in until the group's load replaces it.
                bean.setList(new String());
                groups.add(bean);
            }
            // Loads are sent before the adapter gets the new list. Each reply looks up its group
            // by index in `topicAdapter.getData()` when it arrives.
            loadGroupData(0, groups.size());
            groupRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The adapter's helpers are cleared before the new groups are set.
                    topicAdapter.helpers.clear();
                    topicAdapter.setNewData(groups);
                    // 记录各分组在页面中的纵向范围
                    groupRecycler.postDelayed(new Runnable() {
                        @RequiresApi(api = 21)
                        @Override
                        public void run() {
                            tabPositions.clear();
                            for (int i = 0; i < tabAdapter.getData().size(); i++) {
                                final View groupView = groupRecycler.getLayoutManager().findViewByPosition(i);
                                if (groupView != null) {
                                    HomoTabPostion tabPostion = new HomoTabPostion();
                                    // The offset adds 30dp and the heights of the banner pager,
                                    // icon grid and entry grid to each group view's Y, giving its
                                    // range on the page.
                                    final int offsetX = App.dip2px(30) + bannerPager.getHeight() + iconGrid.getHeight() + entryGrid.getHeight();
                                    tabPostion.setRange(new Range<>(groupView.getY() + offsetX, groupView.getY() + offsetX + groupView.getHeight()));
                                    tabPostion.setPosition(i);
                                    tabPositions.add(tabPostion);
                                }
                            }
                        }
                    }, 1000);
                }
            }, 1000);
            // Page 1 of recommendations follows the rebuild. `refresh` has already set
            // `isRefresh`, so the reply replaces the list.
            requestLike(1);
        }
    }

    private void startNewHandCountdown() {
        try {
            long currentTime = System.currentTimeMillis() / 1000;
            final long registerTime = App.myAccount.data.register_time;
            // Seconds left in the first seven days after registration. For example, an account
            // registered 2 days ago has 432000 s left.
            final long changeTime = DAY_7 - (currentTime - registerTime); // 单位秒
            if (changeTime > 0) {
                lottie_new_hand.setVisibility(View.GONE);
                tv_new_hand_countdown.setVisibility(View.GONE);
                // Ticks once a minute. From 432000 s the first tick computes 5 days, 0 hours, 0
                // minutes.
                newHandTimer = new CountDownTimer(changeTime * 1000, 1000 * 60) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long second = millisUntilFinished / 1000;
                        long sDay = second / (60 * 60 * 24);
                        long sHour = (second - sDay * 3600 * 24) / (60 * 60);
                        long sMinute = (second - sDay * 3600 * 24 - sHour * 3600) / 60;
                        tv_new_hand_countdown.setText(String.format("%d 天 %d 时 %d 分", sDay, sHour, sMinute));
                        final Long[] days = new Long[3];
                        days[0] = sDay;
                        days[1] = sHour;
                        days[2] = sMinute;
                        // Each tick posts event 2049 with a three-item array of days, hours and
                        // minutes.
                        EventBus.getDefault().post(MsgEvent.obtain(2049, days));
                    }

                    @Override
                    public void onFinish() {
                        lottie_new_hand.setVisibility(View.GONE);
                        tv_new_hand_countdown.setVisibility(View.GONE);
                        // On finish, event 2049 carries a three-item array of zeros.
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
    }

    /**
     * Event 2067 hides the limit-time card and stops its timer. Event 2040 reloads the grid
     * through the presenter.
     */
    public void onEventMainThread(final MsgEvent event) {
        // Other event ids are ignored.
        final int eventId = event.what;
        if (eventId == 2067) {
            // 修改限时立减
            cons_limit_time.setVisibility(View.GONE);
            // Cancels the running countdown through the same tag that `loadLimitTimeAct` uses.
            if (tv_limit_time_price.getTag() instanceof CountDownTimer) {
                ((CountDownTimer) tv_limit_time_price.getTag()).cancel();
            }
        } else if (eventId == 2040) {
            LogUtil.i("flutter 发送刷新 九宫格 消息");
            mPresenter.getJiuGongGe("");
        }
    }

    public void onEventMainThread(Integer postId) {
        // Event 2033 hides the dots, the new-hand views, the task entry and the share view, and
        // cancels a countdown kept as the entry grid's tag.
        if (postId == 2033) {
            isRefreshPop = false;
            tv_sign_dot.setVisibility(View.GONE);
            tvDot.setVisibility(View.GONE);
            lottie_new_hand.setVisibility(View.GONE);
            tv_new_hand_countdown.setVisibility(View.GONE);
            taskView0.setVisibility(View.GONE);
            dav.setVisibility(View.GONE);
            if (entryGrid != null && entryGrid.getTag() instanceof CountDownTimer) {
                ((CountDownTimer) entryGrid.getTag()).cancel();
            }
        } else if (postId == 1000) {
            // The refresh runs on `bannerHandler`, so a clear of that handler before it runs drops
            // it.
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Setting `isRefresh` false is undone straight away by `refresh`, which sets
                    // it true again.
                    isRefresh = false;
                    refresh(false);
                }
            });
        } else if (postId == 2032) {
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    isRefresh = false;
                    if (getActivity() instanceof HomeActivity) {
                        isRefreshPop = true;
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).isRefreshPop = true;
                            ((HomeActivity) getActivity()).reqSwitch();
                        }

                        // Inside an activity, event 2032 flags a popup refresh on both sides, asks
                        // the host to switch, re-creates the MVP parts, refreshes and redoes the
                        // signed-in setup.
                        initMVP();
                        refresh(false);
                        initLoggedInState();
                        if (view_guest.getVisibility() == View.VISIBLE) view_guest.setVisibility(View.GONE);
                    }
                    // A guest dialog still on screen is dismissed whether or not the setup above
                    // ran.
                    if (guestDialog != null) {
                        guestDialog.dismissAllowingStateLoss();
                    }


                    try {
                        long currentTime = System.currentTimeMillis() / 1000;
                        final long registerTime = App.myAccount.data.register_time;
                        final long changeTime = DAY_7 - (currentTime - registerTime); // 单位秒
                        if (changeTime > 0) {
                            lottie_new_hand.setVisibility(View.GONE);
                            tv_new_hand_countdown.setVisibility(View.GONE);
                            // Restarts the new-hand countdown with the same computation as
                            // `startNewHandCountdown`. A new timer is assigned to `newHandTimer`.
                            newHandTimer = new CountDownTimer(changeTime * 1000, 1000 * 60) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long second = millisUntilFinished / 1000;
                                    long sDay = second / (60 * 60 * 24);
                                    long sHour = (second - sDay * 3600 * 24) / (60 * 60);
                                    long sMinute = (second - sDay * 3600 * 24 - sHour * 3600) / 60;
                                    tv_new_hand_countdown.setText(String.format("%d 天 %d 时 %d 分", sDay, sHour, sMinute));
                                    final Long[] days = new Long[3];
                                    days[0] = sDay;
                                    days[1] = sHour;
                                    days[2] = sMinute;
                                    EventBus.getDefault().post(MsgEvent.obtain(2049, days));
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
        } else if (postId == 1001) { // 有新的红点消息
            tvDot.setVisibility(View.VISIBLE);
            SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, true);
            // 更新小红点计数
            int reddot_count = (Integer) SPUtils.get(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
            // Each 1001 event adds one to the stored unread count, so three events give a badge of
            // 3.
            SPUtils.put(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, reddot_count + 1);
            // 更新托盘角标
            updateMessageBadge();
        } else if (postId == 2027) { // 更新托盘角标
            updateMessageBadge();
        } else if (postId == 2035) {
            interceptGuestClick();
        } else if (postId == 2036) {
            mPresenter.getBanner("selfCenter");
        }
    }

    public void onEventMainThread(FlingBehavior2 event) {
        // A fling distance over one screen shows the top button and hides the host's coin
        // animation. A shorter one does the reverse.
        if (event.dy > App.screen_height) {
            top.setVisibility(View.VISIBLE);
            HomeActivity m = (HomeActivity) getActivity();
            m.dav.hideGetCoinAnimation();
        } else {
            top.setVisibility(View.GONE);
            HomeActivity m = (HomeActivity) getActivity();
            m.dav.showGetCoinAnimation();
        }
    }


    private void setupHeadDoubleClick() {
        rlHead.setOnDoubleClickListener(new RelativeLayoutDoubleClick.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {

            }
        });
    }

    private void loadRecentOrders() {
        // Each recent order becomes an `OpenResult` event, posted in reply order.
        App.retrofit.create(DollService.class).getRecentOrders(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<RecentOrdersEntity>>() {
            @Override
            public void onCallback(BaseEntity<RecentOrdersEntity> entity, int state) {
                if (entity != null) {
                    if (entity.code == 200) {
                        List<RecentOrdersEntity.Barrage> barrageList = entity.data.getBarrage();
                        if (barrageList != null) {
                            // 每条最近订单转成开盒弹幕事件
                            for (RecentOrdersEntity.Barrage barrage : barrageList) {
                                OpenResult result = new OpenResult();
                                OpenResult.Open open = new OpenResult.Open();
                                open.special = barrage.getSpecial();
                                open.avatar = barrage.getAvatar();
                                open.boxid = barrage.getSeriesId();
                                open.nick = barrage.getNick();
                                open.actId = barrage.getActId();
                                open.boxName = barrage.getBoxName();
                                open.orderType = barrage.getOrderType();
                                result.open = open;
                                EventBus.getDefault().post(result);
                            }
                        }
                    } else {
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }
        });
    }


    public void freeShippingConfig(Context context) {
        // The reply is handed to `handleFreeShippingConfig` together with the context passed in
        // here.
        App.retrofit.create(IMainMVP.Model.class).freeShippingAndAmountConfig(App.curVersion).enqueue(new NetCallback<>((entity, state) -> handleFreeShippingConfig(context, entity, state)));
    }

    private void handleFreeShippingConfig(Context context, BaseEntity<List<FreeShippingAndAmountEntity>> result, int resultStatus) {
        // With no reply at all, nothing is written and the label is not updated.
        if (result == null) return;
        final List<FreeShippingAndAmountEntity> data = result.data;
        // The default "3##100" is stored only when the reply is not a 200 with data. Otherwise the
        // buffer is rebuilt from the entries.
        StringBuffer buffer = new StringBuffer("3##100");
        if (result.code == 200 && data != null) {
            buffer.delete(0, buffer.length());
            int num = 3;
            double amount = 100;
            // An entry with a positive `num` sets the count; otherwise a positive `orderRmb` sets
            // the amount. Later entries override earlier ones.
            for (int i = 0; i < data.size(); i++) {
                FreeShippingAndAmountEntity entity = data.get(i);
                if (entity.getNum() > 0) {
                    num = entity.getNum();
                } else if (entity.getOrderRmb() > 0) {
                    amount = entity.getOrderRmb();
                }
            }
            // For example, entries {num 5} and {orderRmb 88} give "5##88.0", because the amount is
            // a double.
            buffer.append(String.format("%s##%s", String.valueOf(num), String.valueOf(amount)));
        }
        SPUtils.put(context, "free_post_text", buffer);
        // The label is updated from the value just stored.
        APPUtils.freeShippingConfig(App.mContext, freeShippingText);
    }

    /**
     * Guards `autoLogin` against overlapping calls, and is reset one second after each reply.
     */
    boolean loggingIn;
    /**
     * Time of the last re-login attempt accepted from an `AutoReLogin` event, in milliseconds. It
     * starts at 0, so the first event always passes the 5-second check.
     */
    long lastReLoginTime = 0;


    public void handleAddress() {
        // 地区版本未变时读缓存，否则重新拉取地区数据
        if (!TextUtils.isEmpty(ACache.get(App.mContext).getAsString("region_version")) && App.myAccount.data.getRegion_version().equals(ACache.get(App.mContext).getAsString("region_version"))) {
            // The cached city data is used only when the cached version is non-empty and equals
            // the account's region version.
            CityPicker.citys = new Gson().fromJson(ACache.get(App.mContext).getAsString("citys"), City.class);
        } else {
            // Otherwise the regions are fetched. A 200 reply replaces the city data and caches
            // both the data and its version.
            App.retrofit.create(DollService.class).region(App.myAccount.data.sid).enqueue(new Callback<City>() {
                @Override
                public void onResponse(Call<City> call, Response<City> response) {
                    if (response == null || response.body() == null || response.body().code != 200) {
                        return;
                    }
                    CityPicker.citys = response.body();
                    // A null version is cached as an empty string. An empty cached version never
                    // passes the check above, so the next call fetches again.
                    ACache.get(App.mContext).put("region_version", CityPicker.citys.data.version == null ? "" : CityPicker.citys.data.version);
                    ACache.get(App.mContext).put("citys", new Gson().toJson(CityPicker.citys));
                }

                @Override
                public void onFailure(Call<City> call, Throwable t) {
                    System.out.println("throw:" + t.getMessage());
                }
            });
        }
    }

    /**
     * 切换抽盒说明隐藏/显示
     */
    private void toggleBoxExplain(View view) {
        // Each tap flips the panel and its icon and saves the new state as the preference that
        // `createHeaderView` reads.
        if (explainPanel.getVisibility() == View.GONE) {
            explainPanel.setVisibility(View.VISIBLE);
            explainToggleIcon.setImageResource(R.drawable.aay);
            SPUtils.put(getContext(), "home_box_explain_show", true);
        } else {
            explainPanel.setVisibility(View.GONE);
            explainToggleIcon.setImageResource(R.drawable.aaz);
            SPUtils.put(getContext(), "home_box_explain_show", false);
        }
    }
}
