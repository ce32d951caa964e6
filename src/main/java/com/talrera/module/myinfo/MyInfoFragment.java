/*
 * Builds and refreshes the signed-in user's profile screen: a header with avatar, ID and name, VIP
 * badge and growth value, order-count badges, asset counters, a four-column menu grid, an ad
 * banner, a newcomer countdown and a ranking card. initData lays out the header and rebuilds the
 * menu list. onStart calls requestUserInfo, whose response goes through bindUserInfo to fill the
 * counters and add or remove menu entries. Other updates arrive as EventBus events, either to this
 * fragment or to two sticky subscriber objects. menuEntries is shared by the adapter and every
 * add, remove and red-dot helper. In guest mode most requests return early and the counters are
 * set to zero.
 */
package com.talrera.module.myinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ActInfo;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.MyRankingEntity;
import com.talrera.bean.MyVipData;
import com.talrera.bean.im.OrderIq;
import com.talrera.bean.im.TaskFinishIq;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.guest.GuestHelper;
import com.talrera.kt.KAppUtils;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.appeal.SwitchInfo;
import com.talrera.module.bargain.MyBargainingActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.QueryProductOrderBean;
import com.talrera.module.common.HomeActivityDialog;
import com.talrera.module.common.IDialogClickListener;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.itemCard.ItemCardActivity;
import com.talrera.module.main.BannerInfo;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.MyGoldActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.myinfo.bean.MyInfo;
import com.talrera.module.myinfo.settings.SettingsActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.rankingList.RankingListActivity;
import com.talrera.module.wawaList.InvitationSwitch;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.BannerViewPager;
import com.talrera.view.ObservableScrollView;
import com.talrera.view.dialog.EasyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoFragment extends BaseFragment {
    /**
     * 用户信息
     */

    @BindView(R.id.pr)
    CircleImageView mCvAvatar;
    @BindView(R.id.b5k)
    TextView mTvId;
    @BindView(R.id.b8_)
    TextView mTvName;

    /**
     * Snapshots of the account taken in initData. They are null in guest mode, which hides the ID
     * text and loads the default avatar.
     */
    private String userId;
    private String avatarUrl;
    private String nickName;
    private String amount;

    /**
     * banner广告
     */
    @BindView(R.id.e0)
    FixedIndicatorView bannerIndicator;
    @BindView(R.id.e1)
    ViewPager bannerViewPager;

    @BindView(R.id.act)
    View lottie_new_hand;
    @BindView(R.id.b8h)
    TextView tv_new_hand_countdown;

    @BindView(R.id.bgm)
    TextView tv_vip_benefit; // 特权说明

    @BindView(R.id.bgo)
    TextView tvVipText; // VIP文字

    @BindView(R.id.a6x)
    ImageView iv_vip_mark; // VIP标识

    @BindView(R.id.b53)
    TextView tv_growth_value; // 本季度累计成长值

    /**
     * 排行榜
     */
    @BindView(R.id.nm)
    View cons_ranking;

    @BindView(R.id.a4z)
    ImageView iv_ranking_bg; // 排名背景

    @BindView(R.id.baj)
    TextView tv_ranking; // 排名

    @BindView(R.id.ban)
    TextView tv_ranking_title; // 排行榜类型

    /**
     * 我的信息
     */
    @BindView(R.id.aze)
    TextView tvBoxCount;//我的盒柜
    @BindView(R.id.b4m)
    TextView tvGoldCount;//金币
    @BindView(R.id.eu)
    TextView bnBindWx;
    @BindView(R.id.b1w)
    TextView tvCouponNum;//优惠券数量
    @BindView(R.id.ays)
    TextView tv_bargain_num; // 砍价道具数量
    @BindView(R.id.ayz)
    TextView tv_bean_count; // 弹力球数量

    /**
     * 我的信息-红点
     */
    @BindView(R.id.az1)
    TextView tv_bean_dot;
    @BindView(R.id.azf)
    TextView tv_box_dot;
    @BindView(R.id.b1u)
    TextView tv_coupon_dot;
    @BindView(R.id.b03)
    TextView tv_card_dot;

    /**
     * 订单条数
     */
    @BindView(R.id.bgq)
    TextView tv_wait_pay_dot;
    @BindView(R.id.b2k)
    TextView tv_delivered_dot;
    @BindView(R.id.bau)
    TextView tv_received_dot;


    /**
     * 菜单
     */
    @BindView(R.id.aoc)
    RecyclerView rv_my;
    private BaseQuickAdapter menuAdapter;
    /**
     * menuIcons, menuNames and menuUrls are parallel arrays: index i in each describes the same
     * menu item. addMenuItem also uses that index to choose where a re-added entry goes.
     */
    private final int menuIcons[] = {R.drawable.agb, R.drawable.a8o, R.drawable.ajt,
            R.drawable.a8q, R.drawable.ai2, R.drawable.a8r, R.drawable.a8u,
            R.drawable.a8n, R.drawable.a8b, R.drawable.a8k, R.drawable.ajp};
    /**
     * Resolved once, when the field is initialised, through App.mContext. Entries are matched by
     * these display strings, not by an id.
     */
    private final String menuNames[] = {App.mContext.getString(R.string.m1), App.mContext.getString(R.string.lz),
            App.mContext.getString(R.string.m7), App.mContext.getString(R.string.m5), App.mContext.getString(R.string.m0),
            App.mContext.getString(R.string.m4), App.mContext.getString(R.string.ly), App.mContext.getString(R.string.m6),
            App.mContext.getString(R.string.m8), App.mContext.getString(R.string.m3), App.mContext.getString(R.string.m2)};
    /**
     * Empty URLs are filled in later: initData sets the URL for one name and bindUserInfo copies
     * welfareUrl into the R.string.m8 entry.
     */
    private final String menuUrls[] = {"app://propCardPage", "app://boxHouse",
            "app://like", "app://invite_user", "app://plotSelectPage", "app://inputInvitationCodeActivity", "app://billsActivity", "app://kefuPage", "", "", ""};
    /**
     * The list passed to menuAdapter. It is edited in place, and each edit is followed by
     * notifyDataSetChanged so the grid matches it.
     */
    private final ArrayList<MyinfoEntity> menuEntries = new ArrayList<>();
    @BindView(R.id.a5e)
    ImageView ivRightQr;


    /**
     * Assigned only when AdStickySubscriber handles event 1015, before the banner adapter is
     * attached. bannerPagerAdapter inflates its pages with it.
     */
    private LayoutInflater inflater;

    /**
     * Cursor over activityList for the chained activity dialogs. maxAdIndex is size - 1, so the
     * chain stops after the last element.
     */
    private int maxAdIndex = 0;
    private int currentAdIndex = 0;
    
    /**
     * 活动列表数据（从MainFragment获取）
     */
    private List<ActInfo> activityList;

    /**
     * Created without a Looper argument, so it posts to the thread that builds the fragment.
     * onDestroyView clears every pending post.
     */
    private Handler handler = new Handler();
    // 自动推荐活动弹窗
    private Runnable showActivityDialogTask = new Runnable() {
        @Override
        public void run() {
            final ActInfo info = activityList.get(currentAdIndex);
            // Stores the activity's last time under user id + activity id. This write happens even
            // when the host activity is gone and no dialog is shown.
            SPUtils.put(App.mContext, App.myAccount.data.user_id + info.getId(), info.getLastTime());

            if (getActivity() == null) {
                return;
            }

            HomeActivityDialog dialog = HomeActivityDialog.newInstance(info.getImage());
            dialog.setOnClickListener(new IDialogClickListener() {
                @Override
                public void onDialogClick(int which, DialogFragment dialog) {
                    if (which == -1) {
                        dialog.dismiss();
                        if (currentAdIndex >= maxAdIndex) {
                            handler.removeCallbacks(showActivityDialogTask);
                            currentAdIndex = 0;
                        } else {
                            currentAdIndex++;
                            handler.postDelayed(showActivityDialogTask, 500);
                        }
                    } else if (which == 2) {
                        String url = info.getUrl();
                        APPUtils.dealUrl(getActivity(), url);
                        dialog.dismiss();
                    }
                }
            });

            dialog.showAllowingLoss(getChildFragmentManager(), "activity_dialog");
        }
    };


    /**
     * 我的界面轮播图
     */
    private BannerViewPager bannerPager;
    private ViewPager.OnPageChangeListener bannerPageChangeListener;
    @BindView(R.id.a98)
    FrameLayout llAd;
    /**
     * The page count comes from the global App.myCenterAdInfos, so the adapter shows whatever list
     * is current when notifyDataSetChanged runs.
     */
    private IndicatorViewPager.IndicatorViewPagerAdapter bannerPagerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {


        @Override
        public int getCount() {
            return App.myCenterAdInfos.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // The indicator tab view is inflated once and reused. It carries no per-position data.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tk, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ky, container, false);
            }
            // Pages are rebuilt on every notify because getItemPosition returns POSITION_NONE, so
            // each call re-reads the banner at this position.
            final BannerInfo bannerInfo = App.myCenterAdInfos.get(position);
            ImageView adImage = convertView.findViewById(R.id.zx);
            ImageUtil.loadImg(adImage, bannerInfo.getFileid());
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner with an empty URL ignores taps. Guests skip the click report but
                    // still navigate.
                    if (!TextUtils.isEmpty(bannerInfo.getUrl())) {
                        if (!GuestHelper.isGuestMode()) {
                            APPUtils.advertisingClick(7, bannerInfo.getId(), App.myAccount.data.user_id);
                        }
                        APPUtils.dealUrl(getActivity(), bannerInfo.getUrl());
                    }
                }
            });
            return convertView;
        }

        // 返回POSITION_NONE，notifyDataSetChanged时重建页面
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    };

    /**
     * Kept as a plain field on the fragment. No method here reads or writes it.
     */
    long lastRefreshTime = 0;

    @BindView(R.id.apg)
    ObservableScrollView mSc;

    /**
     * Set from the user-info response. It becomes the jump URL of the R.string.m8 menu entry.
     */
    private String welfareUrl;

    @Override
    protected int setContentView() {
        return R.layout.an;
    }

    /**
     * 请求红点数据
     */
    private void requestRedDots() {
        if (GuestHelper.isGuestMode()) {
            return;
        }
        IActCenterModel actCenterModel = App.retrofit.create(IActCenterModel.class);
        actCenterModel.getRedDotPrompt(App.myAccount.data.sid).enqueue(new NetCallback<BaseEntity<List<String>>>(new BaseCallBack<BaseEntity<List<String>>>() {
            @Override
            public void onResult(BaseEntity<List<String>> response, int acId) {
                try {
                    tv_coupon_dot.setVisibility(View.GONE);
                    tv_box_dot.setVisibility(View.GONE);
                    tv_bean_dot.setVisibility(View.GONE);
                    tv_card_dot.setVisibility(View.GONE);
                    if (response != null) {
                        if (response.code == 200) {
                            MyContext.questRedDot = false;
                            if (response.data == null || response.data.isEmpty()) {
                                return;
                            }

                            for (int i = 0; i < response.data.size(); i++) {
                                String id = response.data.get(i);
                                // Declared final and local so the second switch can use them as
                                // case labels.
                                final int couponPrompt = 0;
                                final int boxPrompt = 1;
                                final int beansPrompt = 2;
                                final int propPrompt = 3;
                                int red = -1;
                                switch (id) {
                                    case "couponPrompt":
                                        red = couponPrompt;
                                        break;
                                    case "boxPrompt":
                                        red = boxPrompt;
                                        break;
                                    case "beansPrompt":
                                        red = beansPrompt;
                                        break;
                                    case "propPrompt":
                                        red = propPrompt;
                                        break;
                                    default:
                                        break;
                                }
                                switch (red) {
                                    case couponPrompt:
                                        tv_coupon_dot.setVisibility(View.VISIBLE);
                                        break;
                                    case boxPrompt:
                                        tv_box_dot.setVisibility(View.VISIBLE);
                                        break;
                                    case beansPrompt:
                                        break;
                                    case propPrompt:
                                        tv_card_dot.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Any non-200 code shows the server's message. The dots stay hidden
                            // from the reset above.
                            ToastUtil.showToast(getContext(), response.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

    }

    /**
     * Matches by display name and flags only the first match. If no entry has that name, nothing
     * changes and the adapter is not notified.
     */
    private void updateRedDot(String name, boolean visible) {
        if (menuEntries == null) {
            return;
        }
        for (MyinfoEntity entity : menuEntries) {
            if (TextUtils.equals(name, entity.getName())) {
                entity.setRedDot(visible);
                menuAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * 获取MainFragment已请求好的活动列表数据
     */
    private void loadMainActivities() {
        // Reuses the list that MainFragment, found by the tag "main", has already loaded instead
        // of requesting it again. getActivity() must be non-null when this runs.
        MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag("main");
        if (mainFragment == null || mainFragment.myInfoList.isEmpty()) {
            return;
        }
        startActivityDialogs(mainFragment.myInfoList);
    }

    /**
     * 展示活动dailog
     *
     * @param myInfoList 活动数据列表
     */
    private void startActivityDialogs(List<ActInfo> myInfoList) {
        activityList = myInfoList;
        currentAdIndex = 0;
        maxAdIndex = activityList.size() - 1;
        handler.post(showActivityDialogTask);
    }

    /**
     * The customer-service entry stays only when APPUtils.supportKefu() and App.kefuSwitch are
     * both true. In every other case it is removed.
     */
    private void refreshKefuEntry() {
        if (APPUtils.supportKefu()) {
            if (App.kefuSwitch) {
                addMenuItem(App.mContext.getString(R.string.m6));
            } else {
                removeMenuItem(App.mContext.getString(R.string.m6));
            }
        } else {
            removeMenuItem(App.mContext.getString(R.string.m6));
        }
    }


    /**
     * Can run more than once: the Integer events 2032 and 2033 call it again. Everything it builds
     * is therefore reset or replaced, not appended.
     */
    @Override
    protected void initData() {
        if (!GuestHelper.isGuestMode()) {
            userId = App.myAccount.data.user_id;
            avatarUrl = App.myAccount.data.avatar;
            nickName = App.myAccount.data.nick;
            amount = App.myAccount.data.amount;
        } else {
            userId = null;
            avatarUrl = null;
            nickName = null;
            amount = null;

            // Guests get zero counters and hidden badges, because the network calls that would
            // fill them all return early in guest mode.
            tvBoxCount.setText(String.valueOf(0));
            tv_bean_count.setText(String.valueOf(0));
            tvCouponNum.setText(String.valueOf(0));
            tv_wait_pay_dot.setVisibility(View.GONE);
            tv_delivered_dot.setVisibility(View.GONE);
            tv_received_dot.setVisibility(View.GONE);
            tv_bean_dot.setVisibility(View.GONE);
            tv_box_dot.setVisibility(View.GONE);
            tv_coupon_dot.setVisibility(View.GONE);
            tv_card_dot.setVisibility(View.GONE);
            iv_vip_mark.setVisibility(View.GONE);
            tv_growth_value.setVisibility(View.GONE);
            cons_ranking.setVisibility(View.GONE); // 排行榜
        }

        // Stops the pager built by an earlier run before a new BannerViewPager replaces the
        // reference.
        if (bannerPager != null) {
            bannerPager.stopAutoPlay();
        }

        // Falls back to a manual lookup in the fragment's root view when binding left the field
        // null.
        if (bannerIndicator == null) {
            bannerIndicator = getMyView().findViewById(R.id.e0);
        }

        bannerPager = new BannerViewPager(bannerIndicator, bannerViewPager, true);

        try {
            bannerPager.getViewPager().setOffscreenPageLimit(2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing first stops repeated initData runs from duplicating entries. The loop then
        // covers min(11, 11) = 11 items, one for each array index.
        menuEntries.clear();
        int min = Math.min(menuIcons.length, menuNames.length);
        for (int i = 0; i < min; i++) {
            MyinfoEntity entity = new MyinfoEntity();
            entity.setIcon(menuIcons[i]);
            entity.setName(menuNames[i]);
            entity.setJumpUrl(menuUrls[i]);

            // These compare against literal strings, so the hint and the URL are applied only when
            // the resource text equals them exactly.
            if (TextUtils.equals(menuNames[i], "输入邀请码")) {
                entity.setOtherInfo("24小时后失效");
            } else {
                entity.setOtherInfo("");
            }

            if (TextUtils.equals(menuNames[i], "礼包兑换")) {
                // The URL depends on AppConfig.environment: TEST picks the test host, and any
                // other value picks the production host.
                String url = AppConfig.environment == AppConfig.Environment.TEST ? "https://mall-test.example:1443/activity/channel_act_unify_entry/index" :
                        "https://mall.example/activity/channel_act_unify_entry/index";
                entity.setJumpUrl(url);
            }

            if (TextUtils.equals(menuNames[i], App.mContext.getString(R.string.m2))) {
                entity.setJumpUrl("https://mall.example/h5/index?id=85");
            }
            menuEntries.add(entity);
        }
        // A four-column vertical grid. Nested scrolling is turned off so the grid does not run its
        // own nested scroll with its parent.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rv_my.setLayoutManager(manager);
        rv_my.setNestedScrollingEnabled(false);
        rv_my.setHasFixedSize(true);
        menuAdapter = new BaseQuickAdapter<MyinfoEntity, BaseViewHolder>(R.layout.nm, menuEntries) {
            @Override
            protected void convert(BaseViewHolder helper, MyinfoEntity item) {
                // The icon is set as the background. setGone shows the dot view only when
                // isRedDot() is true. The extra label is shown only when otherInfo is a non-empty
                // String, so entries built without it hide the label.
                helper.setBackgroundRes(R.id.a2t, item.getIcon());
                helper.setText(R.id.b8_, item.getName());
                helper.setGone(R.id.b3a, item.isRedDot());
                if (item.getOtherInfo() instanceof String && !TextUtils.isEmpty((String) item.getOtherInfo())) {
                    helper.setVisible(R.id.b9s, true);
                    helper.setText(R.id.b9s, (String) item.getOtherInfo());
                } else {
                    helper.setVisible(R.id.b9s, false);
                }
            }
        };
        rv_my.setAdapter(menuAdapter);
        // Guests are stopped before anything else. Otherwise handleMenuClick does analytics and
        // dot bookkeeping, and dealUrl opens the entry's jumpUrl. position indexes the adapter's
        // data, which is menuEntries.
        menuAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if (GuestHelper.interceptClick(getContext())) { // 游客模式拦截
                return;
            }

            String name = ((MyinfoEntity) ((BaseQuickAdapter) adapter).getData().get(position)).getName();
            handleMenuClick(name);
            APPUtils.dealUrl(getContext(), ((MyinfoEntity) ((BaseQuickAdapter) adapter).getData().get(position)).getJumpUrl());
        });
        // Item animations are turned off for the grid.
        rv_my.setItemAnimator(null);

        if (!TextUtils.isEmpty(userId)) {
            mTvId.setVisibility(View.VISIBLE);
            // The ID line is formatted from R.string.lv with userId and shown only when an ID
            // exists.
            mTvId.setText(getContext().getResources().getString(R.string.lv, userId));
        } else {
            mTvId.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageUtil.loadImg(mCvAvatar, avatarUrl);
        } else {
            ImageUtil.loadImg(mCvAvatar, R.drawable.adv);
        }
        if (GuestHelper.isGuestMode()) {
            mTvName.setText("点击登录/注册");
        } else {
            // A nickname captured by initData wins. Otherwise the account's nick is used, and the
            // phone number is the last fallback.
            if (!TextUtils.isEmpty(nickName)) {
                mTvName.setText(nickName);
            } else {
                mTvName.setText(TextUtils.isEmpty(App.myAccount.data.nick)
                        ? App.myAccount.data.phone : App.myAccount.data.nick);
            }
        }

        // 设置文本颜色
        KAppUtils.INSTANCE.setTextViewColors(tvVipText, Color.parseColor("#FFFFFF"), Color.parseColor("#FFE4AF"), Color.parseColor("#FFBEF0"));

        // A stored unread count above zero under "kefu_m_c30" flags the service entry. This runs
        // before refreshKefuEntry, which may then add or remove that entry.
        if (SPUtils.get(getContext()).getInt("kefu_m_c30", 0) > 0) {
            // 显示未读消息
            updateRedDot(App.mContext.getString(R.string.m6), true);
        } else {
            updateRedDot(App.mContext.getString(R.string.m6), false);
        }

        checkGuestStatusOnResume();

        refreshKefuEntry();

        // The praise prompt is shown at most once per user. Its flag is saved before the dialog
        // opens. Activity dialogs start only after the user picks an option, or at once when the
        // prompt is skipped. The cast assumes the host is HomeActivity.
        if (!GuestHelper.isGuestMode()) {
            int fiveStarCount = (int) SPUtils.get(getActivity(), "five_star_praise_" + App.myAccount.data.user_id, 0);
            boolean praise = (boolean) SPUtils.get(App.mContext, "apppraisedialog" + App.myAccount.data.user_id, false);
            if (((HomeActivity) getActivity()).showPraiseDialog && !praise && fiveStarCount == 0) {
                SPUtils.put(App.mContext, "apppraisedialog" + App.myAccount.data.user_id, true);
                DialogUtils.showPraiseDialog(getActivity(), new DialogUtils.IDialogSelect() {

                    @Override
                    public void onSelected(EasyDialog dialog, int value) {
                        loadMainActivities();
                    }
                });
            } else {
                loadMainActivities();
            }

            // The QR button is visible and clickable only when the account has a fanQRCode.
            if (!TextUtils.isEmpty(App.myAccount.data.fanQRCode)) {
                ivRightQr.setVisibility(View.VISIBLE);
                ivRightQr.setEnabled(true);
                ivRightQr.setImageResource(R.drawable.a8g);
            } else {
                ivRightQr.setEnabled(false);
                ivRightQr.setImageResource(R.drawable.aaw);
                ivRightQr.setVisibility(View.GONE);
            }
        }

        // Copied from the host HomeActivity. The first argument to handleInvite is true when there
        // is no switch data or its icon is empty.
        invitationSwitch = ((HomeActivity) getActivity()).invitationSwitch;
        if (invitationSwitch != null && invitationSwitch.data != null) {
            handleInvite(TextUtils.isEmpty(invitationSwitch.data.icon), invitationSwitch.data.title, invitationSwitch.data.sub_title, invitationSwitch.data.icon);
        } else {
            handleInvite(true, null, null, null);
        }

        refreshOrderCount();

        handleBindWeixin();

        requestVipData();

        checkGuestStatusOnInit();

        // Runs after the menu rebuild above, which always adds these two entries, so guests never
        // see them.
        if (GuestHelper.isGuestMode()) { // 游客模式，移除福利和邀请码入口
            removeMenuItem(App.mContext.getString(R.string.m8));
            removeMenuItem(App.mContext.getString(R.string.m4));
        }

    }

    public void handleInvite(boolean defaultShow, String title, String subtitle, String icon) {
    }

    /**
     * The bind-WeChat button appears only when getIsBindWeixin() returns 0. Guests never see it.
     */
    public void handleBindWeixin() {
        if (!GuestHelper.isGuestMode()) {
            bnBindWx.setVisibility((App.myAccount.data.getIsBindWeixin() == 0) ? View.VISIBLE : View.GONE);
        } else {
            bnBindWx.setVisibility(View.GONE);
        }
    }

    /**
     * A linear scan by display name. addMenuItem and removeMenuItem both call it as a guard.
     */
    public boolean isCheckDataExist(String data) {
        if (menuEntries != null) {
            for (int i = 0; i < menuEntries.size(); i++) {
                if (TextUtils.equals(menuEntries.get(i).getName(), data)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Separate subscriber objects let the same Integer event type be handled both sticky and
     * non-sticky. With sticky registration, EventBus delivers the last sticky Integer as soon as
     * onCreate registers them.
     */
    private Object integerStickySubscriber = new IntegerStickySubscriber();

    // EventBus calls the subscriber's method by reflection, which needs a public class
    public class IntegerStickySubscriber {
        public void onEventMainThread(Integer msg) {
        }
    }

    /**
     * 收到粘性事件来显示我的页面广告
     */
    private Object adStickySubscriber = new AdStickySubscriber();

    /**
     * Reacts only to 1015. It returns early while there is no view or llAd is unbound. It uses the
     * bannerPager that initData created. One ad hides the indicator. The old page listener is
     * removed before a new one is added, so repeated events don't stack listeners. Auto-play is
     * set to 3000 ms.
     */
    public class AdStickySubscriber {
        public void onEventMainThread(Integer msg) {
            if (msg == 1015) {
                if (getView() == null)
                    return;
                if (!App.myCenterAdInfos.isEmpty()) {
                    if (llAd == null) {
                        return;
                    }
                    if (App.myCenterAdInfos.size() == 1) {
                        bannerIndicator.setVisibility(View.GONE);
                    } else {
                        bannerIndicator.setVisibility(View.VISIBLE);
                    }
                    llAd.setVisibility(View.VISIBLE);
                    inflater = LayoutInflater.from(App.mContext);
                    if (bannerPageChangeListener != null) {
                        bannerPager.getViewPager().removeOnPageChangeListener(bannerPageChangeListener);
                    }
                    bannerPageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            bannerPager.getViewPager().requestLayout();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    };
                    bannerPager.getViewPager().addOnPageChangeListener(bannerPageChangeListener);
                    bannerPager.setAdapter(bannerPagerAdapter);
                    bannerPager.setAutoPlayTime(3000);
                    // Together with POSITION_NONE, this notify rebuilds every page from the
                    // current ad list.
                    bannerPagerAdapter.notifyDataSetChanged();
                } else {
                    // An empty ad list hides the whole banner container.
                    llAd.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Asks the server for the "customService" switch. Only the string "1" turns it on. The result
     * is written to the global App.kefuSwitch before the menu entry is refreshed.
     */
    public void reqSwitch() {
        if (GuestHelper.isGuestMode()) {
            return;
        }
        App.retrofit.create(DollService.class).reqSwitch(App.myAccount.data.sid, "customService").enqueue(new Tcallback<BaseEntity<SwitchInfo>>() {
            @Override
            public void onCallback(BaseEntity<SwitchInfo> response, int acId) {
                if (response != null && response.code == 200) {
                    if (response.data != null) {
                        App.kefuSwitch = TextUtils.equals(response.data.customService, "1");
                        refreshKefuEntry();
                    }
                }
            }
        });
    }

    public void onEventMainThread(CouponEntity myCouponEntity) {
    }

    public void onEventMainThread(QueryProductOrderBean product) {
        if (product != null) {
            product.getData().getExpiryTime();
        }
    }

    public void onEventMainThread(MyInfo myInfo) {

    }

    /**
     * 账号信息更新时刷新昵称和头像
     */
    public void onEventMainThread(Account eventBusAccount) {
        if (eventBusAccount != null) {
            mTvName.setText(eventBusAccount.getData().getNick());
            if (!TextUtils.isEmpty(App.myAccount.data.getAvatar())) {
                ImageLoader.getInstance().displayImage(APPUtils.getImgUrl(App.myAccount.data.getAvatar()), mCvAvatar);
            } else {
                mCvAvatar.setImageResource(R.drawable.adv);
            }
        }
    }

    final long baseValue = 1;


    /**
     * When the fragment is shown again, it fetches data only if MyContext.questRedDot is still
     * true. A successful red-dot response clears that flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //Fragment隐藏切回来刷新
            if (MyContext.questRedDot) {
                requestUserInfo();
            }
        }
    }

    /**
     * Ends the analytics page span that onResume started, under the same activity class name, when
     * ENABLE_DATA_DOT is set.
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
        handleBindWeixin();
        String latestVer = (String) SPUtils.get(getContext(), "latest_ver", App.curVersion);

        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }



        // Acts only when the switch bean's on flag is "1". closeInReview runs once for each
        // control entry that equals "all" or "invite", so a list with both entries calls it twice.
        if (App.newSwitchInfoBean != null) {
            if (TextUtils.equals(App.newSwitchInfoBean.getOnSwitch(), "1")) {
                List<String> control = App.newSwitchInfoBean.getControl();
                if (control != null && control.size() > 0) {
                    for (int i = 0; i < control.size(); i++) {
                        if (TextUtils.equals("all", control.get(i)) || TextUtils.equals("invite", control.get(i))) {
                            closeInReview();
                        }
                    }
                }
            }
        }

        checkGuestStatusOnResume();
    }

    public void closeInReview() {

    }

    /**
     * Auto-play resumes only when ads are loaded. User info and the order count are fetched again
     * on every start. 2036 goes out through post, not postSticky. This fragment's own Integer
     * handler checks only for 2032 and 2033.
     */
    @Override
    public void onStart() {
        if (bannerPager != null && !App.myCenterAdInfos.isEmpty()) {
            bannerPager.startAutoPlay();
        }
        requestUserInfo();
        refreshOrderCount();
        EventBus.getDefault().post(2036);
        super.onStart();
    }

    /**
     * Auto-play is stopped before super.onStop, while the pager is still in use.
     */
    @Override
    public void onStop() {
        if (bannerPager != null) {
            bannerPager.stopAutoPlay();
        }
        super.onStop();
    }


    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        if (GuestHelper.isGuestMode()) {
            return;
        }
        IActCenterModel model = App.retrofit.create(IActCenterModel.class);
        model.getUserInfoData(App.myAccount.data.sid).enqueue(new Callback<MyInfo>() {
            @Override
            public void onResponse(Call<MyInfo> call, Response<MyInfo> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (response == null || response.body() == null) {
                    ToastUtil.showToast(getContext(), "请求失败");
                    return;
                }

                if (response.body().getCode() == 200) {
                    myInfo = response.body();
                    bindUserInfo();
                } else {
                    if (response.body().getCode() != 302) {
                        ToastUtil.showToast(getContext(), response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyInfo> call, Throwable t) {
                ToastUtil.showToast(App.mContext, "请求失败");
            }
        });
        requestRedDots();
    }

    /**
     * Skips the update if the fragment is no longer added. On 200 it sets the benefit text, shows
     * the VIP icon only when its URL is non-empty, and writes the growth value into the format
     * string. Other codes show the server message.
     */
    private void requestVipData() {
        if (GuestHelper.isGuestMode()) {
            return;
        }
        IActCenterModel model = App.retrofit.create(IActCenterModel.class);
        model.getUserVipData(App.myAccount.data.sid).enqueue(new NetCallback<BaseEntity<MyVipData>>(new BaseCallBack<BaseEntity<MyVipData>>() {
            @Override
            public void onResult(BaseEntity<MyVipData> response, int id) {
                if (response != null && isAdded()) {
                    if (response.code == 200) {
                        MyVipData data = response.data;
                        // 会员特权
                        if (tv_vip_benefit != null) {
                            tv_vip_benefit.setText(data.getVipDesc());
                        }

                        // grade信息
                        data.getGradeInfo();


                        // 成长值
                        int experience = data.getMyExperience();


                        // 设置VIP标识
                        if (iv_vip_mark != null) {
                            if (!TextUtils.isEmpty(data.getMyVipIcon())) {
                                iv_vip_mark.setVisibility(View.VISIBLE);
                                String vipIcon = data.getMyVipIcon();
                                ImageUtil.loadImg(iv_vip_mark, vipIcon);
                            } else {
                                iv_vip_mark.setVisibility(View.GONE);
                            }
                        }

                        // 本季度累计成长值
                        tv_growth_value.setVisibility(View.VISIBLE);
                        tv_growth_value.setText(String.format("本季度累计成长值%d", experience));
                    } else {
                        ToastUtil.showToast(getContext(), response.msg);
                    }
                }
            }
        }));
    }

    /**
     * The last user-info response that came back with code 200. bindUserInfo reads it.
     */
    private MyInfo myInfo;


    /**
     * The welfare entry is added or removed before its jump URL is set. Because of that order, an
     * entry re-added here also gets the new welfareUrl.
     */
    private void bindUserInfo() {
        MyInfo.DataBean data = myInfo.getData();
        tvBoxCount.setText(data.getBoxNum());
        tvCouponNum.setText(data.getCouponNum());
        tvGoldCount.setText(data.getGold());
        if (TextUtils.equals("1", data.getWelfare())) {
            addMenuItem(App.mContext.getString(R.string.m8));
        } else {
            removeMenuItem(App.mContext.getString(R.string.m8));
        }

        welfareUrl = data.getWelfareUrl();

        if (menuEntries != null) {
            for (MyinfoEntity entity : menuEntries) {
                if (TextUtils.equals(entity.getName(), App.mContext.getString(R.string.m8))) {
                    entity.setJumpUrl(welfareUrl);
                    break;
                }
            }
        }

        // Shows the invitation entry only when isShowInvitation is exactly "1". A null or other
        // value removes it.
        if ("1".equals(data.isShowInvitation)) {
            addMenuItem(App.mContext.getString(R.string.m4));
        } else {
            removeMenuItem(App.mContext.getString(R.string.m4));
        }

        tv_bargain_num.setText(data.bargainNum); // 砍价道具数量
        tv_bean_count.setText(String.valueOf(data.getBeans())); // 弹力球数量

        // Each order badge is hidden at zero and capped in its text. For example, 7 shows "7" and
        // 150 shows "99+".
        if (data.getWaitPayOrderNum() > 0) {
            tv_wait_pay_dot.setVisibility(View.VISIBLE);
            tv_wait_pay_dot.setText(data.getWaitPayOrderNum() <= 99 ? String.valueOf(data.getWaitPayOrderNum()) : String.format("%d+", 99));
        } else {
            tv_wait_pay_dot.setVisibility(View.GONE);
        }

        if (data.getWaitIssuanceOrderNum() > 0) {
            tv_delivered_dot.setVisibility(View.VISIBLE);
            tv_delivered_dot.setText(data.getWaitIssuanceOrderNum() <= 99 ? String.valueOf(data.getWaitIssuanceOrderNum()) : String.format("%d+", 99));
        } else {
            tv_delivered_dot.setVisibility(View.GONE);
        }

        if (data.getWaitReceiveOrderNum() > 0) {
            tv_received_dot.setVisibility(View.VISIBLE);
            tv_received_dot.setText(data.getWaitReceiveOrderNum() <= 99 ? String.valueOf(data.getWaitReceiveOrderNum()) : String.format("%d+", 99));
        } else {
            tv_received_dot.setVisibility(View.GONE);
        }

        // 新手标识
        try {
            // register_time is in seconds, like currentTimeMillis() / 1000, and the badge lasts
            // 604800 s (7 days). Example with 200000 s left: 2 days use 172800, leaving 27200.
            // That gives 7 hours (25200), leaving 2000, which gives 33 minutes: "2 天 7 时 33 分".
            long currentTime = System.currentTimeMillis() / 1000L;
            long endTime = App.myAccount.data.register_time + 7 * 24 * 60 * 60; // 7天后过期
            long remainingTime = endTime - currentTime; // 剩余时间（秒）
            if (remainingTime <= 0) { // 过期
                lottie_new_hand.setVisibility(View.GONE);
                tv_new_hand_countdown.setVisibility(View.GONE);
                // Leaves bindUserInfo. The countdown is its last step, so nothing else is skipped.
                return;
            } else {
                lottie_new_hand.setVisibility(View.VISIBLE);
                // 计算剩余天数、小时和分钟
                // 剩余天数
                long remainingDays = remainingTime / (60 * 60 * 24);
                remainingTime = remainingTime - remainingDays * 3600 * 24;
                // 剩余小时
                long remainingHours = remainingTime / 3600;
                remainingTime -= remainingHours * 3600;
                // 剩余分钟
                long remainingMinutes = remainingTime / 60;
                tv_new_hand_countdown.setVisibility(View.VISIBLE);
                updateNewHandCountdown(remainingDays, remainingHours, remainingMinutes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also called from MsgEvent 2049. When days, hours and minutes are all zero or less, both
     * newcomer views are hidden. For example, 45 s left gives (0, 0, 0), so the badge disappears
     * even though bindUserInfo had just made it visible.
     */
    private void updateNewHandCountdown(long remainingDays, long remainingHours, long remainingMinutes) {
        if (remainingDays <= 0 && remainingHours <= 0 && remainingMinutes <= 0) {
            tv_new_hand_countdown.setVisibility(View.GONE);
            lottie_new_hand.setVisibility(View.GONE);
        } else {
            tv_new_hand_countdown.setText(String.format("%d 天 %d 时 %d 分", remainingDays, remainingHours, remainingMinutes));
        }
    }

    /**
     * Reads the per-user count saved under "my_info_order_count_" + user id. Guests return before
     * the read.
     */
    private void refreshOrderCount() {

        if (GuestHelper.isGuestMode()) {
            return;
        }

        SPUtils.get(App.mContext, "my_info_order_count_" + App.myAccount.data.user_id, 0);
    }

    /**
     * Removes only the first entry with that name and refreshes the grid. A name that isn't in the
     * list returns at the guard.
     */
    private void removeMenuItem(String entryName) {
        if (!isCheckDataExist(entryName) || menuEntries == null) {
            return;
        }

        for (int i = 0; i < menuEntries.size(); i++) {
            MyinfoEntity entity = menuEntries.get(i);
            if (TextUtils.equals(entryName, entity.getName())) {
                menuEntries.remove(entity);
                menuAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Does nothing if the name is already present. Otherwise it rebuilds the entry from the
     * parallel arrays and inserts it at its array index, clamped to the list size. Example: adding
     * menuNames[8] while 7 entries remain puts it at position 7, the end. otherInfo is not set
     * here.
     */
    private void addMenuItem(String entryName) {
        if (!isCheckDataExist(entryName)) {
            for (int i = 0; i < menuNames.length; i++) {
                if (TextUtils.equals(menuNames[i], entryName)) {
                    MyinfoEntity entity = new MyinfoEntity();
                    entity.setName(menuNames[i]);
                    entity.setJumpUrl(menuUrls[i]);
                    entity.setIcon(menuIcons[i]);

                    int index = Math.min(i, menuEntries.size());
                    menuEntries.add(index, entity);
                    // Guarded because this can run before initData has created the adapter.
                    if (menuAdapter != null) {
                        menuAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only analytics and red-dot bookkeeping happen here. The caller opens the entry's URL
     * afterwards. Names are compared with the same resource strings used to build the menu.
     */
    private void handleMenuClick(String name) {
        if (TextUtils.equals(App.mContext.getString(R.string.m1), name)) {

        } else if (TextUtils.equals(App.mContext.getString(R.string.lz), name)) {
            MobclickAgent.onEvent(getContext(), "person_hall");
            SPUtils.put(getContext(), "save_guan_new_dot", false);
            updateRedDot(name, false);
        } else if (TextUtils.equals(App.mContext.getString(R.string.m7), name)) {
        } else if (TextUtils.equals(App.mContext.getString(R.string.m0), name)) {
            APPUtils.userClickReport("我的_0元领盲盒");
        } else if (TextUtils.equals(App.mContext.getString(R.string.m5), name)) {
            MobclickAgent.onEvent(getContext(), "person_friend");
        } else if (TextUtils.equals(App.mContext.getString(R.string.m4), name)) {
        } else if (TextUtils.equals(App.mContext.getString(R.string.ly), name)) {
            MobclickAgent.onEvent(getContext(), "person_bill");
        } else if (TextUtils.equals(App.mContext.getString(R.string.m6), name)) {
            // Opening customer service resets the stored unread count and clears both the menu dot
            // and the HomeActivity dot.
            MobclickAgent.onEvent(getContext(), "person_server");
            // 标记已经自己查看该信息
            SPUtils.put(getContext(), "kefu_m_c30", 0);
            updateRedDot(name, false);
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).showControllableDot(false);
            }
        } else if (TextUtils.equals(App.mContext.getString(R.string.m8), name)) {
            MobclickAgent.onEvent(getContext(), "person_welfare");
            updateRedDot(name, false);
            SPUtils.put(getActivity(), "task_red_count", 1);
        }
    }

    /**
     * Guests are stopped before any navigation. For the bean, box, card and coupon entries, the
     * server-side prompt is cleared only when the matching dot is currently visible, which avoids
     * a request when there is no dot.
     */
    @OnClick({2131298058, 2131296701, 2131297405, 2131296750, 2131296690, 2131296682, 2131296695, 2131296788,
            2131296706, 2131296763, 2131296699, 2131296684, 2131298881, 2131296838, 2131298781, 2131297716, 2131297695,
            2131296517, 2131296761, 2131296716})
    public void onViewClicked(View view) {
        if (GuestHelper.interceptClick(getContext())) {
            return;
        }
        String url = "";

        switch (view.getId()) {
            case R.id.gy: // VIP特权说明
                url = "app://vipBenefitPage";
                APPUtils.dealUrl(getContext(), url);
                break;
            case R.id.ac9:
                WebViewActivity.toWebView(getContext(), AppConfig.VIP_URL);
                break;
            case R.id.nm:
                RankingListActivity.start(getContext(), 0);
                break;
            case R.id.lg:
                // 弹力球商城
                url = "app://beanMallPage";
                APPUtils.dealUrl(getContext(), url);
                MobclickAgent.onEvent(getContext(), "person_bean_mall");

                if (tv_bean_dot.getVisibility() == View.VISIBLE) {
                    clearRedDotPrompt2("beansPrompt");
                }
                break;
            case R.id.am3:
            case R.id.pr:
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                // The settings screen receives the box count as it is currently shown, read from
                // the TextView.
                intent.putExtra("count", tvBoxCount.getText().toString());
                startActivity(intent);
                break;
            case R.id.a5e:
                DialogUtils.showFangroupDialog(getActivity(), App.myAccount.data.fanQRCode, new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int value) {

                    }
                });
                break;
            case R.id.le:
                // 砍价页面
                MyBargainingActivity.start(getActivity());
                break;
            case R.id.mc:
                // 我的金币
                MyGoldActivity.start(getContext());
                break;
            case R.id.no:
                // 已发货
                OrderActivity.start(getContext(), 3);
                MobclickAgent.onEvent(getContext(), "order_shipped");
                break;
            case R.id.lw:
                // 已完成
                OrderActivity.start(getContext(), 4);
                MobclickAgent.onEvent(getContext(), "order_completed");
                break;
            case R.id.ln:
                // 我的盒柜
                MobclickAgent.onEvent(getContext(), "person_box");
                MyDollActivity.start(getActivity());

                if (tv_box_dot.getVisibility() == View.VISIBLE) {
                    clearRedDotPrompt2("boxPrompt");
                }
                break;
            case R.id.m3:
                // 待发货
                OrderActivity.start(getContext(), 2);
                MobclickAgent.onEvent(getContext(), "order_unshipped");
                break;
            case R.id.oc:
                // 待支付
                OrderActivity.start(getContext(), 1);
                MobclickAgent.onEvent(getContext(), "order_obligation");

                // Besides opening the pending-payment tab, this calls HomeActivity's Integer
                // handler directly with 1012 instead of posting it through EventBus.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).onEventMainThread(1012);
                }
                break;
            case R.id.nb:
                // 全部订单
                OrderActivity.start(getContext());
                MobclickAgent.onEvent(getContext(), "person_order");
                break;
            case R.id.ls:
                // 我的卡片
                ItemCardActivity.start(getContext());
                if (tv_card_dot.getVisibility() == View.VISIBLE) {
                    clearRedDotPrompt2("propPrompt");
                }
                break;
            case R.id.ly:
                // 我的优惠券
                Intent mIntent = new Intent(getContext(), CouponActivity.class);
                startActivity(mIntent);
                MobclickAgent.onEvent(getContext(), "person_coupon");
                if (tv_coupon_dot.getVisibility() == View.VISIBLE) {
                    clearRedDotPrompt2("couponPrompt");
                }
                break;
            case R.id.act: // 新手标识
                WebViewActivity.toWebView(getContext(), AppConfig.VIP_URL);
                break;
                default:

        }
    }


    /**
     * Tells the server that a prompt type has been seen. Codes 200 and 302 pass silently, and any
     * other code shows the message. The dot already on screen is not hidden here; the next
     * requestRedDots run resets it.
     */
    private void clearRedDotPrompt2(String dotType) {
        IActCenterModel model = App.retrofit.create(IActCenterModel.class);
        model.clearRedDotPrompt(App.myAccount.data.sid, dotType).enqueue(new NetCallback<BaseEntity>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity response, int id) {
                if (response != null) {
                    if (response.code == 200 ||
                            response.code == 302) {
                    } else {
                        ToastUtil.showToast(getContext(), response.msg);
                    }
                }
            }
        }));
    }

    /**
     * 每日任务完成广播接口
     */
    public void onEventMainThread(TaskFinishIq taskFinish) {

        if (GuestHelper.isGuestMode()) {
            return;
        }

        if (taskFinish == null) {
            return;
        }

        int count = (int) SPUtils.get(App.mContext, "task_red_count_" + App.myAccount.data.user_id, 0);
        SPUtils.put(App.mContext, "task_red_count_" + App.myAccount.data.user_id, count + 1);
        checkGuestStatusOnResume();
    }

    /**
     * 订单消息：保存订单信息并累加订单计数
     */
    public void onEventMainThread(OrderIq orderIq) {

        if (GuestHelper.isGuestMode()) {
            return;
        }

        if (orderIq == null) {
            return;
        }

        SPUtils.put(App.mContext, "history_order_save_" + App.myAccount.data.user_id, orderIq.req);
        int count = (int) SPUtils.get(App.mContext, "my_info_order_count_" + App.myAccount.data.user_id, 0);
        SPUtils.put(App.mContext, "my_info_order_count_" + App.myAccount.data.user_id, count + 1);
        refreshOrderCount();
    }

    /**
     * 2032 reruns the whole setup plus the user-info and switch requests. 2033 hides the newcomer
     * views and reruns initData. Both are posted through mCvAvatar so they run on the view's
     * thread after the current message. Other values are ignored.
     */
    public void onEventMainThread(Integer msg) {
        if (msg == 2032) {
            mCvAvatar.post(new Runnable() {
                @Override
                public void run() {
                    initData();
                    requestUserInfo();
                    checkGuestStatusOnInit();
                    reqSwitch();
                    LogUtil.i("刷新个人界面");
                }
            });
        } else if (msg == 2033) {
            lottie_new_hand.setVisibility(View.GONE);
            tv_new_hand_countdown.setVisibility(View.GONE);
            mCvAvatar.post(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }

    private void checkGuestStatusOnResume() {
        if (GuestHelper.isGuestMode()) {
        }
    }

    private void checkGuestStatusOnInit() {
        if (GuestHelper.isGuestMode()) {
        }
    }

    /**
     * The bind-WeChat flow runs only when the dialog reports value 1 and WeChat is installed. It
     * shows the host's loading progress when the host is a BaseActivity and starts
     * RegisterByWechatActivity with type "bind". The dialog is toggled whatever was chosen.
     */
    @OnClick(2131296453)
    public void onViewClicked() {
        DialogUtils.showTwoBtnSimpleDialog(getActivity(), null, String.format("“%s”想要打开“微信”", getString(R.string.app_name)),
                "取消", "确定", new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int value) {
                        if (value == 1) {
                            if(ShareHelper.isWechatInstalled(getContext(), true)) {
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).showLoadingProgress();
                                }
                                Intent intent = new Intent(getContext(), RegisterByWechatActivity.class);
                                intent.putExtra("type", "bind");
                                startActivity(intent);
                            }
                        }
                        dialog.toggleDialog();
                    }
                });
    }

    /**
     * 2003 adds or removes the service entry by the sign of arg and mirrors the result on the
     * HomeActivity dot, without going through refreshKefuEntry. 2049 expects a Long[] of days,
     * hours and minutes. 2051 reloads VIP data. 2056 passes the payload to showRanking.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 2003) {
            if (event.arg > 0) {
                addMenuItem(App.mContext.getString(R.string.m6));
            } else {
                removeMenuItem(App.mContext.getString(R.string.m6));
            }

            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).showControllableDot(event.arg > 0);
            }
        } else if (event.what == 1010) {
            checkGuestStatusOnResume();
        } else if (event.what == 2049) {
            if (event.obj instanceof Long[]) {
                Long[] params = (Long[]) event.obj;
                updateNewHandCountdown(params[0], params[1], params[2]);
            }
        } else if (event.what == 2051) {
            requestVipData();
        } else if (event.what == 2056) {
            // 排行榜
            showRanking((MyRankingEntity) event.obj);
        }
    }

    /**
     * A null entry hides the card. Types 1 to 3 index into names at type - 1, and other types keep
     * the previous title. Ranks 1, 2 and 3 get their own backgrounds and every other rank gets a
     * shared one. The text shows 1 to 99 as a number and anything else as "99+", for example 0 or
     * 150.
     */
    private void showRanking(MyRankingEntity entity) {
        if (entity == null) {
            cons_ranking.setVisibility(View.GONE);
            return;
        }

        cons_ranking.setVisibility(View.VISIBLE);
        String[] names = {"周", "总", "集"};

        if (entity.getType() > 0 && entity.getType() <= 3) {
            tv_ranking_title.setText(names[entity.getType() - 1]);
        }

        if (entity.getRanking() == 1) {
            iv_ranking_bg.setImageResource(R.drawable.a0t);
        } else if (entity.getRanking() == 2) {
            iv_ranking_bg.setImageResource(R.drawable.a0u);
        } else if (entity.getRanking() == 3) {
            iv_ranking_bg.setImageResource(R.drawable.a0v);
        } else {
            iv_ranking_bg.setImageResource(R.drawable.a0w);
        }

        if (entity.getRanking() >= 1 && entity.getRanking() <= 99) {
            tv_ranking.setText(String.valueOf(entity.getRanking()));
        } else {
            tv_ranking.setText("99+");
        }

    }

    /**
     * Pending dialog runnables are removed before the views are unbound, so showActivityDialogTask
     * cannot run against views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    /**
     * Unregisters the same three subscribers that onCreate registered, so none of them receives
     * events after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(integerStickySubscriber);
        EventBus.getDefault().unregister(adStickySubscriber);
    }

    /**
     * Binds the annotated fields to the view that super inflated. The unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Registers before any view exists. That is why the sticky ad handler checks getView() and
     * llAd before using them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        EventBus.getDefault().registerSticky(integerStickySubscriber);
        EventBus.getDefault().registerSticky(adStickySubscriber);
    }

    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static final String USER_ID = "userid";
    public static final String USER_NICK = "user_nick";
    public static final String USER_AVATAR = "user_avatar";

    /**
     * Set in initData from the host HomeActivity. It may be null when the host has none.
     */
    public InvitationSwitch invitationSwitch;

}
