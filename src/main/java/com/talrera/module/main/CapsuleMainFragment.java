/*
 * Builds a home screen from three linked parts: an app bar with a looping banner carousel, a
 * category tab strip bound to a ViewPager of CapsuleWawaFragment pages, and a two-column staggered
 * list whose header holds the banner, a marquee and a mid banner area. initData wires these in a
 * fixed order, fills lists from ACache when offline, and then asks the presenter for banners and
 * doll types. The presenter answers through showBanner and showWaWaType. These replace the shared
 * lists in place, rebuild banner pages and colours, and write the raw server lists back to ACache
 * as JSON on a pool thread. The static isRefresh flag lets only one refresh start until a
 * response, loadMore, event 1000 or onDestroy clears it. bannerHandler drives auto-flip every 3000
 * ms and is cleared whenever the fragment is hidden, paused or destroyed.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.EventTypes;
import com.talrera.bean.HomeIcon;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.checkIn.CheckInActivity;
import com.talrera.module.coin.buycoin.BuyActivity;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.net.im.IMClient;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ThreadPoolHolder;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.HalfIndicator;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Generic parameters tie the fragment to MainPresenter, reached as mPresenter; results come back
 * through the show* callbacks below, which run against the views bound here.
 */
public class CapsuleMainFragment extends BaseFragment<MainContract.Model, MainPresenter> implements MainContract.View {

    Unbinder unbinder;
    @BindView(R.id.b_)
    AppBarLayout appBarLayout;
    @BindView(R.id.ax2)
    ViewPager vp;
    /**
     * Found inside the list header by createHeaderView, not bound, so it stays null until
     * setupRecyclerView runs; setupBanner and adjustBannerHeight check for that.
     */
    private ViewPager bannerPager;
    @BindView(R.id.ab2)
    RecyclerView rvHome;
    @BindView(R.id.aer)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.qk)
    MagicIndicator cateIndicator;
    @BindView(R.id.a9h)
    RelativeLayoutDoubleClick rlHead;
    @BindView(R.id.wn)
    RelativeLayout ivRightwawaAlpha;
    @BindView(R.id.a9j)
    RelativeLayoutDoubleClick rlHeadAlpha;
    @BindView(R.id.xs)
    ImageView ivWawaAlpha;
    @BindView(R.id.alo)
    TextView tvDot;
    @BindView(R.id.alp)
    TextView tvDotAlpha;
    @BindView(R.id.px)
    ImageView icCoinAlpha;
    @BindView(R.id.ja)
    CoordinatorLayout coordinatorLayoutHome;
    @BindView(R.id.it)
    ConstraintLayout cons_sign_tips;
    @BindView(R.id.as_)
    TextView tv_sign_dot;
    @BindView(R.id.aop)
    TextView tvMyCoinAlpha;
    @BindView(R.id.aor)
    TextView tvNameAlpha;
    @BindView(R.id.top)
    TextView top;

    private ImageView headerImage;
    private LinearLayout bannerIndicator;
    private UPMarqueeView marqueeView;
    private CardView bannerCard;
    private ConstraintLayout midBannerLayout;
    private ImageView midBannerImage1;
    private ImageView midBannerImage2;
    private ImageView midBannerImage3;
    private ImageView midBannerImage4;
    /**
     * Shared backing list for WawaTypePagerAdapter and the tab navigator; setDollTypes refills it
     * in place so both keep reading the same reference.
     */
    private List<DollTypeItemInfo> dollTypeItems = new ArrayList<>();

    /**
     * Holds the four mid banner images in layout order; loadMidBanner uses only a cache whose size
     * equals this list's size.
     */
    List<ImageView> midBannerImages = new ArrayList<>();

    /**
     * After a load with two or more entries, this holds bannerCount + 2 items: a copy of the last
     * real banner at index 0 and a copy of the first at the end. For example A,B,C becomes
     * C,A,B,C,A.
     */
    private List<BannerInfo> banners = new ArrayList<>();
    /**
     * Parallel to banners, with one pre-inflated page per padded index; instantiateItem reads it
     * by position, so both lists must be rebuilt together.
     */
    private List<View> bannerViews = new ArrayList<>();
    private BannerPagerAdapter bannerAdapter;
    /**
     * Number of real banners before loop padding; it drives the dot count and the dot loop in
     * onPageSelected.
     */
    private int bannerCount;

    private List<View> spareViews = new ArrayList<>();

    private final int initialIndex = 0;

    public static final String TURN_SIGN_FIRST = "ifOpenSign";

    private Handler mainHandler = new Handler();

    private HomeActivity homeActivity;
    private MainAdapter mainAdapter;

    /**
     * Message what 0 carries the target page in arg1, sent by autoFlipTask. Runnables are also
     * posted here, so removeCallbacksAndMessages(null) drops both the flip chain and any pending
     * posts.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int nextItem = msg.arg1;
                bannerPager.setCurrentItem(nextItem);
            }
        }
    };
    private TopicAdapter topicAdapter;
    /**
     * collapseHead acts only while this is false and sets it back to true.
     */
    private boolean isHeadExpanded = true;
    private DollTypeInfo dollTypeInfo;
    private String defaultColorHex = "DADADA"; // 默认背景颜色
    /**
     * Parsed once from "#" plus defaultColorHex; parseColor falls back to it and collapseHead uses
     * it when no banner colours exist.
     */
    private int defaultColor = Color.parseColor("#" + defaultColorHex);
    private int currentColor = defaultColor;
    /**
     * Two hex digits inserted right after '#' to build the border colour; "#FF0000" becomes
     * "#80FF0000".
     */
    private String alphaHex = "80"; //两位透明度

    /**
     * Reset to 1 by refreshData and incremented by loadMore; pageSize stays 20.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Result of loadCachedData; when false, setupBanner builds banner pages from the cached list
     * instead of waiting for the server.
     */
    private boolean networkAvailable;
    private List<MainDolls> mainDolls = new ArrayList<MainDolls>();
    /**
     * Holds one slot per category; it is reallocated only when the category count changes, and
     * WawaTypePagerAdapter.getItem fills slots lazily.
     */
    private CapsuleWawaFragment[] wawaFragments;

    /**
     * Zero means not yet measured; the first onScrolled call sets it from the marquee's screen
     * position.
     */
    int headerOffset = 0;
    int scrollOffset;
    /**
     * Static, so the flag is shared by every instance. refreshData starts work only while it is
     * false, and onDestroy resets it so a later instance can refresh.
     */
    public static boolean isRefresh;
    private List<HomeIcon.Data> homeIcons = new ArrayList<>();
    /**
     * One entry per padded banner index, appended in order by buildBannerColors; onPageSelected
     * reads it with the ViewPager index.
     */
    private List<BannerEntity> bannerColors = new ArrayList<>();
    private WawaTypePagerAdapter wawaTypePagerAdapter;
    private CommonNavigator cateNavigator;

    /**
     * The order matters. The pager adapter must exist before setupCateIndicator, whose navigator
     * counts through it. loadCachedData may call setDollTypes, which touches both the adapter and
     * the indicator. setupRecyclerView creates the header views that setupBanner uses, and
     * refreshData needs mainAdapter.
     */
    @Override
    protected void initData() {
        // The cast throws ClassCastException if the host is not a HomeActivity.
        homeActivity = (HomeActivity) getActivity();
        //顶部状态栏背景颜色
        EventTypes.ChangeStatusBarColor event = new EventTypes.ChangeStatusBarColor(ContextCompat.getColor(App.mContext, R.color.dq));
        EventBus.getDefault().post(event);
        wawaTypePagerAdapter = new WawaTypePagerAdapter(getChildFragmentManager());
        setupCateIndicator();
        // Runs before setupRecyclerView, so cached dolls are already in mainDolls when MainAdapter
        // is built on that list.
        networkAvailable = loadCachedData();
        setupRecyclerView();
        setupBanner();
        setupListeners();
        refreshData();
    }

    private void setupListeners() {
        // Pull-to-refresh goes through refreshData, so a pull while isRefresh is set does nothing.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        setupDoubleClick();
        top.setVisibility(View.GONE);
        // The button hides itself and reuses rlHead's double-click handler; that handler ignores
        // its view argument, so passing top is enough to reset the app bar.
        top.setOnClickListener(v -> {
            MobclickAgent.onEvent(App.mContext, "home_return_top");
            top.setVisibility(View.GONE);
            // 回顶
            rlHead.onDoubleClickListener.onDoubleClick(top);
        });
    }

    private void setupDoubleClick() {
        // Moves the AppBarLayout behaviour offset back to 0, the fully expanded position, and then
        // restores the status bar colour through collapseHead. Nothing happens if the behaviour is
        // not an AppBarLayout.Behavior.
        rlHead.setOnDoubleClickListener(view -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
                collapseHead();
            }
        });
    }

    private void setupRecyclerView() {
        // Two columns, stacked vertically; GridSpacingDecoration relies on span indexes 0 and 1
        // only.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(staggeredGridLayoutManager);
        mainAdapter = new MainAdapter(getActivity(),R.layout.gx, mainDolls);
        // The header is added before midBannerLayout is used, because that view exists only after
        // createHeaderView has inflated it.
        mainAdapter.addHeaderView(createHeaderView());
        midBannerLayout.setVisibility(View.GONE);
        mainAdapter.setLoadMoreView(new MyLoadMoreView());
        rvHome.setAdapter(mainAdapter);
        rvHome.addItemDecoration(new GridSpacingDecoration());
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running total of vertical scroll in pixels; positive dy means content moved up.
                scrollOffset += dy;
                // Measured lazily because screen positions are valid only after layout. A marquee
                // at y=600 with a 150 px head gives headerOffset 450. A result of 0 is measured
                // again on the next scroll.
                if (headerOffset == 0) {
                    int[] infoPos = new int[2];
                    marqueeView.getLocationOnScreen(infoPos);
                    int y = infoPos[1] - rlHead.getMeasuredHeight();
                    headerOffset = y;
                }
            }
        });
        // The listener is bound to rvHome, so the adapter requests another page when the list
        // nears its end.
        mainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }

        }, rvHome);
        setupOffsetListener();
    }

    private View createHeaderView() {
        // Inflated with a null parent, so the header is attached only when the adapter adds it.
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.li, null);
        headerImage = view.findViewById(R.id.se);
        bannerPager = view.findViewById(R.id.c3);
        bannerIndicator = view.findViewById(R.id.a09);
        marqueeView = view.findViewById(R.id.auz);
        bannerCard = view.findViewById(R.id.a4w);
        midBannerLayout = view.findViewById(R.id.i6);
        midBannerImage1 = view.findViewById(R.id.um);
        midBannerImage2 = view.findViewById(R.id.uo);
        midBannerImage3 = view.findViewById(R.id.ur);
        midBannerImage4 = view.findViewById(R.id.us);
        // The images are added in layout order before loadMidBanner, which pairs cached banners
        // with them by index.
        midBannerImages.add(midBannerImage1);
        midBannerImages.add(midBannerImage2);
        midBannerImages.add(midBannerImage3);
        midBannerImages.add(midBannerImage4);
        loadMidBanner();
        return view;
    }

    private void setupOffsetListener() {
        new com.shizhefei.view.indicator.slidebar.b(getActivity(), R.drawable.h9).a(ScrollBar.Gravity.BOTTOM);
        // Keeps up to three category pages on each side of the current one alive, so nearby
        // CapsuleWawaFragment instances are not recreated while swiping.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(wawaTypePagerAdapter);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                // A negative offset means the app bar is scrolled up; refresh is turned off there
                // so the pull gesture only works at the top.
                if (verticalOffset < 0) {
                    swipeRefreshLayout.setEnabled(false); // 列表展开，不能刷新
                } else {
                    swipeRefreshLayout.setEnabled(true); // 列表收起能刷新
                }
            }
        });
    }

    private void setupCateIndicator() {
        CommonNavigator commonNavigator2 = new CommonNavigator(getContext());
        cateNavigator = commonNavigator2;
        commonNavigator2.setAdjustMode(false);
        // getCount goes through wawaTypePagerAdapter, which reads dollTypeItems, so the titles and
        // the pages come from the same list.
        cateNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return wawaTypePagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                dollTypeItems.get(index).getGropIcon();
                HomePagerTitleView  commonPagerTitleView = new HomePagerTitleView(context);
                final TextView textView = commonPagerTitleView.getTextView();
                textView.setText(wawaTypePagerAdapter.getPageTitle(index));
                // titleview 右侧间距，最后一个使用单独的间距
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.i_);
                // Only the last tab gets the alternate right padding; with four categories that is
                // index 3.
                if (index == dollTypeItems.size() - 1) {
                    dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.hu);
                }
                commonPagerTitleView.setPadding(0, 0, dimensionPixelSize, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.i2));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.az));
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.cf));
                // 缩放大小
                commonPagerTitleView.setManScale(0.88235295f);
                // Tapping a title switches the pager; ViewPagerHelper.bind below moves the
                // indicator to follow page changes.
                textView.setOnClickListener(view -> selectTab(index, view));

                return commonPagerTitleView;
            }

            private void selectTab(int index, View view) {
                vp.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfIndicator indicator = new HalfIndicator(context);
                indicator.setColors(getResources().getColor(R.color.f1));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setXOffset(0.0f);
                indicator.setYOffset(App.dip2px(0));
                indicator.setLineWidth(getResources().getDimension(R.dimen.hz));
                indicator.setRoundRadius(App.dip2px(2));
                indicator.setLineHeight(App.dip2px(3));
                return indicator;
            }
        });
        cateIndicator.setNavigator(cateNavigator);
        // Binds the indicator to the pager's scroll and selection callbacks.
        ViewPagerHelper.bind(cateIndicator, vp);
    }


    private void collapseHead() {
        //顶部状态栏背景颜色
        if (!isHeadExpanded) {
            rlHeadAlpha.setVisibility(View.GONE);
            // With no banner colours there is no page colour to restore, so the default grey is
            // used.
            if (bannerColors.isEmpty()) {
                currentColor = defaultColor;
            }
            EventTypes.ChangeStatusBarColor event = new EventTypes.ChangeStatusBarColor(currentColor);
            EventBus.getDefault().post(event);
            isHeadExpanded = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onEventMainThread receives Integer events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void setupBanner() {
        if (bannerPager == null) return;
        // Posted so the pager has a real width when the height is computed; during this call it
        // may not be laid out yet.
        bannerPager.post(() -> adjustBannerHeight());
        // Page margin of 13 dp converted to pixels.
        bannerPager.setPageMargin(ALDisplayMetricsManager.dip2px(getActivity(), 13));
        bannerPager.setOffscreenPageLimit(2);
        BannerPageListener bannerPageListener = new BannerPageListener(bannerIndicator);
        // Offline path: repeats showBanner's loop padding on the cached list. Two cached banners
        // A,B become B,A,B,A, while bannerCount stays 2.
        if (!networkAvailable) {
            bannerCount = banners.size();
            if (banners.size() >= 2) {
                banners.add(0, banners.get(banners.size() - 1));
                banners.add(banners.get(1));
            }
            bannerColors.clear();
            for (int i = 0; i < banners.size(); i++) {
                View pagerview = getActivity().getLayoutInflater().inflate(R.layout.am, null);
                // Uses the activity's inflater here; showBanner uses App.mContext, and both give
                // detached pages stored in bannerViews.
                buildBannerColors(banners.get(i).getBgColor1(), defaultColorHex, alphaHex, i);
                bannerViews.add(pagerview);
            }
            // 创建轮播点
            updateDots();
            startAutoFlip();
        }

        // The adapter is attached after the pages and colours exist, because instantiateItem
        // indexes both lists by position.
        bannerAdapter = new BannerPagerAdapter();
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(bannerPageListener);
    }

    private void adjustBannerHeight() {
        if (bannerPager == null) return;
        ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
        // Keeps a 58:25 aspect ratio using integer maths, multiplying first to keep precision. A
        // width of 1044 px gives 26100 / 58 = 450 px.
        params.height = bannerPager.getWidth() * 25 / 58;
        bannerPager.setLayoutParams(params);
    }

    private void updateDots() {
        if (bannerPager != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Ten raw pixels, not dp; all dots share this one LayoutParams instance.
            params.rightMargin = 10;
            // Makes one dot per real banner, not per padded page, with the first dot selected.
            // With no banners, the old dots are left in place.
            if (bannerCount > 0) {
                bannerIndicator.removeAllViews();
                for (int i = 0; i < bannerCount; i++) {
                    ImageView dot = new ImageView(bannerIndicator.getContext());
                    dot.setLayoutParams(params);
                    dot.setBackgroundResource(i == 0 ? R.drawable.g6 : R.drawable.g7);
                    bannerIndicator.addView(dot);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Clears every pending flip message and runnable so the carousel stops while hidden;
            // startAutoFlip below restarts it when shown.
            bannerHandler.removeCallbacksAndMessages(null);
            try {
                marqueeView.stopFlipping();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startAutoFlip();
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onPageStart(this.getActivity().getLocalClassName());
            }
            // Refreshes the coin text from App.myAccount each time the fragment becomes visible
            // again.
            String coin = DateUtils.formatAmount(App.myAccount.data.amount);
            tvMyCoinAlpha.setText(coin);
            try {
                marqueeView.startFlipping();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view, which fills every @BindView
        // field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setContentView() {
        return R.layout.ha;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued page-change messages with what 0.
        bannerHandler.removeMessages(0);
    }

    public void showSignReward(BaseEntity<LoginSignInfo> data) {

    }

    public void showNewSignReward(BaseEntity<SignCompleteInfo> data) {

    }

    public void showLoginSignInfo(LoginSignBaseInfo data, int type) {

    }

    public void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> data) {

    }

    private void refreshData() {
        try {
            if (!isRefresh) {
                isRefresh = true;
                // Load-more is switched off while a refresh is running; the banner request uses
                // "capsule", and the doll type request uses 2.
                mainAdapter.setEnableLoadMore(false);
                mPresenter.getBanner("capsule");
                currentPage = 1;
                mPresenter.getWaWaType(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadMore() {
        // Clears the refresh gate and advances the page counter.
        isRefresh = false;
        currentPage++;
    }

    @Override
    public void showGoodsBanner(BaseEntity<BannerBaseInfo> data, int bannerType) {

    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> data, int bannerType) {
        if (data != null) {
            // Only a 200 code with a non-empty list changes the carousel; an empty or null list
            // hides the card and pager.
            if (data.code == 200) {
                ArrayList<BannerInfo> bannerList = data.data.getList();
                if (bannerList != null && !bannerList.isEmpty()) {
                    bannerCard.setVisibility(View.VISIBLE);
                    bannerPager.setVisibility(View.VISIBLE);
                    banners.clear();
                    banners.addAll(bannerList);
                    bannerViews.clear();  // 清空旧的视图
                    bannerCount = banners.size();  // 更新轮播图数量
                    // startAutoFlip below posts autoFlipTask again, so the old chain is removed
                    // first; otherwise two chains would each advance the page every 3000 ms.
                    bannerHandler.removeCallbacks(autoFlipTask);
                    if (banners.size() == 1) {
                        bannerIndicator.setVisibility(View.GONE);
                    } else {
                        bannerIndicator.setVisibility(View.VISIBLE);
                    }
                    // Loop padding. Server A,B,C becomes C,A,B,C,A, and onPageSelected uses these
                    // copies to jump without animation.
                    if (banners.size() >= 2) {
                        banners.add(0, banners.get(banners.size() - 1));  // 倒数最后一个坐第一个
                        banners.add(banners.get(1));  // 第一个放到最后
                    }
                    bannerColors.clear();
                    for (int i = 0; i < banners.size(); i++) {
                        View pagerview = LayoutInflater.from(App.mContext).inflate(R.layout.am, null);
                        buildBannerColors(banners.get(i).getBgColor1(), defaultColorHex, alphaHex, i);
                        bannerViews.add(pagerview);
                    }
                    updateDots();  // 更新轮播点
                    startAutoFlip();
                    if (bannerAdapter != null) {
                        // getItemPosition returns POSITION_NONE, so this makes the pager destroy
                        // and re-create every page from the new bannerViews.
                        bannerAdapter.notifyDataSetChanged();
                    }
                    // Caches a copy of the unpadded server list, so loadCachedData and setupBanner
                    // add the padding only once.
                    final List<BannerInfo> bannersToCache = new ArrayList<>(bannerList);
                    ThreadPoolHolder.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            ACache.get(App.mContext).put("main_banner", JSON.toJSONString(bannersToCache));
                        }
                    });
                } else {
                    bannerPager.setVisibility(View.GONE);
                    bannerCard.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides clearing both handlers, this closes the IM connection and resets the static
        // refresh gate for the next instance.
        IMClient.disconnect();
        bannerHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        isRefresh = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showWaWaType(BaseEntity<DollTypeInfo> data, int msgWhat) {
        // Every response, even a failed one, reaches this and the isRefresh reset at the end, so a
        // failed request does not block later refreshes.
        if (swipeRefreshLayout != null) swipeRefreshLayout.a();
        if (data != null) {
            if (data.code == 200) {
                dollTypeInfo = data.data;
                if (dollTypeInfo != null) {
                    List<DollTypeItemInfo> dollTypes = dollTypeInfo.getDollTypes();
                    setDollTypes(dollTypes);
                    // During a refresh, once categories exist, the page on screen is found through
                    // APPUtils.shownPage, stored in its slot and told to refresh, but only if it
                    // is attached.
                    if (isRefresh && getActivity() != null && wawaFragments.length != 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int position = vp.getCurrentItem();
                                CapsuleWawaFragment fragment = (CapsuleWawaFragment) APPUtils.shownPage(wawaTypePagerAdapter, vp);
                                wawaFragments[position] = fragment;
                                if (fragment.isAdded()) {
                                    fragment.refresh(true);
                                }
                            }
                        });
                    }
                    // Caches the server's category list under the key that loadCachedData reads
                    // when offline.
                    ThreadPoolHolder.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            ACache.get(App.mContext).put("main_wawa_type", JSON.toJSONString(dollTypes));
                        }
                    });
                }
            }
        }
        isRefresh = false;
    }

    private void setDollTypes(List<DollTypeItemInfo> dollTypes) {
        dollTypeItems.clear();
        dollTypeItems.addAll(dollTypes);
        // Keeps the existing fragment array when the count is unchanged and allocates empty slots
        // when it changes.
        if (wawaFragments == null || wawaFragments.length != dollTypeItems.size()) {
            wawaFragments = new CapsuleWawaFragment[dollTypeItems.size()];
        }
        wawaTypePagerAdapter.notifyDataSetChanged();
        if (cateIndicator.getNavigator() != null) {
            cateIndicator.getNavigator().c();
        }
        // With zero or one category the tab strip is hidden; two or more show it.
        if (dollTypes.size() <=1) {
            cateIndicator.setVisibility(View.GONE);
        } else {
            cateIndicator.setVisibility(View.VISIBLE);
        }

    }

    private boolean loadCachedData() {
        // Banners and categories come from cache only when offline; buttons and dolls are read
        // from cache in both cases. A missing or empty cache entry leaves the list unchanged.
        boolean networkAvailable = APPUtils.isNetworkAvailable(App.mContext);
        if (!networkAvailable) {
            List<BannerInfo> _banners = JSON.parseArray(ACache.get(App.mContext).getAsString("main_banner"),
                    BannerInfo.class);
            if (_banners != null && !_banners.isEmpty()) {
                banners.clear();
                banners.addAll(_banners);
                bannerCount = banners.size();
            }
            List<DollTypeItemInfo> _wawaTypeInfo = JSON.parseArray(ACache.get(App.mContext).getAsString("main_wawa_type"),
                    DollTypeItemInfo.class);
            if (_wawaTypeInfo != null && !_wawaTypeInfo.isEmpty()) {
                setDollTypes(_wawaTypeInfo);
            }
        }
        List<HomeIcon.Data> _homeIcons = JSON.parseArray(ACache.get(App.mContext).getAsString("main_button"),
                HomeIcon.Data.class);
        if (_homeIcons != null && !_homeIcons.isEmpty()) {
            homeIcons.clear();
            homeIcons.addAll(_homeIcons);
        }
        List<MainDolls> _mainDolls = JSON.parseArray(ACache.get(App.mContext).getAsString("main_dolls"),
                MainDolls.class);
        if (_mainDolls != null && !_mainDolls.isEmpty()) {
            mainDolls.clear();
            mainDolls.addAll(_mainDolls);
        }
        return networkAvailable;
    }

    @Override
    public void showOpenRedPacket(BaseEntity<String> data) {

    }

    /**
     * Serves the padded banner list; each page is a pre-inflated view from bannerViews at the same
     * index.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View pagerView = bannerViews.get(position);
            ImageView imageView = pagerView.findViewById(R.id.r2);
            ImageUtil.loadImg(imageView, banners.get(position).getFileid());
            pagerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time because banners may have been replaced since the
                    // page was built; an empty URL is ignored.
                    if (position < banners.size()) {
                        String clickUrl = banners.get(position).getUrl();
                        if (!TextUtils.isEmpty(clickUrl)) {
                            MobclickAgent.onEvent(getContext(), "home_banner");
                            APPUtils.dealUrl(getContext(), clickUrl);
                        }
                    }
                }
            });

            container.addView(pagerView);
            return pagerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes every page count as changed, so notifyDataSetChanged rebuilds all of them.
            return POSITION_NONE;
        }
    }

    @Override
    public void showMidBanner(BaseEntity<BannerBaseInfo> data, int bannerType) {
        if (data != null) {
            if (data.code == 200) {
                ArrayList<BannerInfo> bannerList = data.data.getList();
                if (bannerList != null && !bannerList.isEmpty()) {
                    midBannerLayout.setVisibility(View.GONE);
                } else {
                    midBannerLayout.setVisibility(View.GONE);
                }
            } else {
                // A non-200 response shows the server message as a toast.
                ToastUtil.show(getContext(), data.msg);
            }
        }
    }

    public void showWaWaData(BaseEntity<MainBaseDolls> data, int msgWhatType) {

    }

    public void showThematicData(List<ThematicItemEntity> data) {

    }

    @Override
    public void showSelfCenterBanner(BaseEntity<BannerBaseInfo> data, int bannerType) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).dismissLoadingProgress();
        }
        if (data != null && data.code == 200 && !data.data.getList().isEmpty()) {
            // Replaces the shared ad list in App. After 500 ms it posts the sticky Integer 1015 on
            // bannerHandler, so pausing or hiding before then removes that post.
            App.myCenterAdInfos.clear();
            App.myCenterAdInfos.addAll(data.data.getList());
            bannerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(1015);
                }
            }, 500);
        }
    }

    public int parseColor(String bannerColor) {
        // Any parse failure keeps the default grey; for example "#12" throws and yields #DADADA.
        int color = defaultColor;
        try {
            // 尝试解析颜色
            color = Color.parseColor(bannerColor);
        } catch (Exception e) {
            // 解析失败，可能是颜色格式化错误，使用默认颜色
            e.printStackTrace(); // 打印异常信息，便于调试
        }
        return color;
    }

    /**
     * The background colour is the given string, or "#" plus the default hex when it is empty. The
     * border colour inserts alphaHex after '#', so "#FF0000" gives "#80FF0000". Entries are
     * appended, so calls must run in page order.
     */
    private void buildBannerColors(String color1, String defaultColorHex, String alphaHex, int position) {
        // 如果颜色字符串为空，则拼接默认
        if (TextUtils.isEmpty(color1)) color1 = "#" + defaultColorHex;
        StringBuilder sb1 = new StringBuilder(color1);

        String backgroundColorString = sb1.toString();

        String borderColorString;
        if (!TextUtils.isEmpty(backgroundColorString)) {
            borderColorString = sb1.insert(1, alphaHex).toString();
        } else {
            backgroundColorString = "#" + defaultColorHex;
            borderColorString = "#" + alphaHex + defaultColorHex;
        }

        BannerEntity bannerEntity = new BannerEntity();
        bannerEntity.bannerBgColor = backgroundColorString;
        bannerEntity.bannerBorderColor = borderColorString;
        bannerColors.add(bannerEntity);
    }

    @OnClick({R.id.wn, R.id.x4, R.id.xr, 2131296594, R.id.xs})
    public void onViewClicked(View view) {
        // The click handler dispatches on the clicked view's resource id.
        switch (view.getId()) {
            case R.id.wn:
                startActivity(new Intent(getActivity(), BuyActivity.class));
                break;
            case R.id.x4:
                CheckInActivity.start(getContext());
                break;
            case R.id.xr:
            case R.id.xs:
                // 点击进入消息中心
                startActivity(new Intent(getActivity(), NoticeActivtiy.class));
                tvDot.setVisibility(View.GONE);
                tvDotAlpha.setVisibility(View.GONE);
                SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false);
                SPUtils.put(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
                updateMessageDot();
                MobclickAgent.onEvent(getContext(), "home_news");
                break;
            default:
                break;
        }
    }

    /**
     * Each run asks for the next page and reschedules itself after 3000 ms, so the chain continues
     * until bannerHandler's callbacks are removed.
     */
    private Runnable autoFlipTask = new Runnable() {
        @Override
        public void run() {
            if (bannerPager != null) {
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = bannerPager.getCurrentItem() + 1;
                bannerHandler.sendMessage(message);
                bannerHandler.postDelayed(this, 3000);
            }
        }
    };

    private void applyStatusBarColor(int color) {
        if (getActivity() != null) {
            // Only a color of -1 triggers the status bar word colour call.
            if (color == -1) {
                //设置状态栏文字颜色
                ((BaseActivity) getActivity()).setStatusBarWordColor(false);
            }
        }
        int[] colors = {
                color,
                parseColor("#ffffff")
        };
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    private void startAutoFlip() {
        // Flipping needs at least two real banners, meaning four or more padded pages. Posting
        // runs the task promptly, so the first advance happens at once and then every 3000 ms.
        if (banners == null || banners.size() < 2) {
            return; // 如果banners为空或者只有一个元素，不执行自动播放
        }
        bannerHandler.post(autoFlipTask);
    }

    private class BannerPageListener implements ViewPager.OnPageChangeListener {
        LinearLayout indicatorLayout;


        public BannerPageListener(LinearLayout indicatorLayout) {
            this.indicatorLayout = indicatorLayout;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int currentIndex) {
            // 根据索引获取当前页面的背景颜色
            try {
                if (bannerColors != null && !bannerColors.isEmpty()) {
                    // Looks up the colour by padded index, which is why bannerColors is built from
                    // the padded list.
                    String backgroundColorString = bannerColors.get(currentIndex).bannerBgColor;
                    String borderColorString = bannerColors.get(currentIndex).bannerBorderColor;
                    currentColor = parseColor(backgroundColorString);
                    applyStatusBarColor(currentColor); // 应用预设的颜色
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (banners == null || banners.size() < 2) {
                return;
            }
            // Loop jumps, using C,A,B,C,A (size 5) as an example. Index 0 jumps to 3, the real C,
            // and index 4 jumps to 1, the real A, both without animation. Each jump selects the
            // page again, and that second call updates the dots.
            switch (currentIndex) {
                case 0:
                    int nextIndex = banners.size() - 2;
                    bannerPager.setCurrentItem(nextIndex, false);
                    break;
                default:
                    if (currentIndex == banners.size() - 1) {
                        bannerPager.setCurrentItem(1, false);
                    } else {
                        for (int i = 0; i < bannerCount; i++) {
                            View view = indicatorLayout.getChildAt(i);
                            // Padded index i maps to dot i-1; index 2, which shows B, selects dot
                            // 1.
                            if (i == currentIndex - 1) {
                                // 如果是当前页面对应的指示点，设置为选中样式
                                view.setBackgroundResource(R.drawable.g6);
                            } else {
                                // 如果是其他页面对应的指示点，设置为未选中样式
                                view.setBackgroundResource(R.drawable.g7);
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    }

    /**
     * EventBus delivers Integer posts here on the main thread, and the comparisons unbox type.
     * Code 1000 clears the refresh gate through bannerHandler. Code 1001 stores the red-dot flag
     * and adds one to the stored count. Code 2027 only re-reads the stored count.
     */
    public void onEventMainThread(Integer type) {
        if (type == 1000) {
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    isRefresh = false;
                }
            });
        } else if (type == 1001) {
            tvDot.setVisibility(View.GONE);
            tvDotAlpha.setVisibility(View.VISIBLE);
            SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, true);
            int dot_count = (int) SPUtils.get(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
            SPUtils.put(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, dot_count + 1);
            updateMessageDot();
        } else if (type == 2027) {
            updateMessageDot();
        }
    }

    private void updateMessageDot() {
        int dot_count = (int) SPUtils.get(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
        // A positive stored count shows the alpha dot and sets the launcher badge to that count;
        // zero hides both dots. tvDot is hidden in both cases.
        if (dot_count > 0) {
            tvDot.setVisibility(View.GONE);
            tvDotAlpha.setVisibility(View.VISIBLE);
            ShortcutBadger.applyCount(fragmentActivity, dot_count);
        } else {
            tvDot.setVisibility(View.GONE);
            tvDotAlpha.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start here is paired with onPageEnd in onPause.
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(this.getActivity().getLocalClassName());
        }
        if (topicAdapter != null) topicAdapter.resume();
        setFlipping(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(this.getActivity().getLocalClassName());
        }
        if (topicAdapter != null) topicAdapter.pause();
        setFlipping(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Resuming restarts only while the host's position is "home". Pausing clears every
     * bannerHandler post, including runnables from event 1000 and showSelfCenterBanner.
     */
    private void setFlipping(boolean requestFlipping) {
        if (requestFlipping) {
            // 仅在首页标签时恢复轮播
            if (((HomeActivity) getActivity()).position == "home") {
                startAutoFlip();
                try {
                    marqueeView.startFlipping();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 清除与banner相关的所有待处理Runnable任务
            bannerHandler.removeCallbacksAndMessages(null);
            try {
                marqueeView.stopFlipping();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 无网络时从缓存加载中部活动栏广告
     */

    private void loadMidBanner() {
        // Runs only when offline, and only a cached list with exactly as many entries as there are
        // images (four) is used. Each image loads through Glide and opens its banner URL on click.
        if (!APPUtils.isNetworkAvailable(App.mContext)) {
            List<BannerInfo> _midBanners = JSON.parseArray(ACache.get(App.mContext).getAsString("mid_banner"),
                    BannerInfo.class);
            if (_midBanners != null && !_midBanners.isEmpty()) {
                if (_midBanners.size() == midBannerImages.size()) {
                    midBannerLayout.setVisibility(View.GONE);
                    for (int i = 0; i < midBannerImages.size(); i++) {
                        BannerInfo banner = _midBanners.get(i);
                        Glide.with(fragmentActivity).load(APPUtils.getImgUrl(banner.getFileid())).apply(ImageUtil.glideOption3).into(midBannerImages.get(i));
                        midBannerImages.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(getContext(), "home_ad");
                                APPUtils.dealUrl(getContext(), banner.getUrl());
                            }
                        });
                    }
                } else {
                    midBannerLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public GridSpacingDecoration() {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 is the list header and gets no spacing. The left column uses 9 dp left
            // and 3.5 dp right, and the right column mirrors it, so the gap between columns is 7
            // dp, the same as the bottom gap.
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) return;
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 9);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 9);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 7);
            LogUtil.debug("MainFragmentposition : " + position + ", spanIndex : " + spanIndex);
        }
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Puts spacing only on the left and bottom edges.
            outRect.left = spacing;
            outRect.right = 0;
            outRect.bottom = spacing;
            outRect.top = 0;
        }
    }

    private class WawaTypePagerAdapter extends FragmentPagerAdapter {
        public WawaTypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dollTypeItems.get(position).getGroupName();
        }

        /**
         * Returns null when there are no categories; otherwise it creates a fragment for the slot
         * once and then returns the cached one.
         */
        @Override
        public Fragment getItem(int position) {
            if (wawaFragments.length == 0) return null;
            if (wawaFragments[position] != null) {
                return wawaFragments[position];
            } else {
                CapsuleWawaFragment partyItemFragment = CapsuleWawaFragment.newInstance(position, dollTypeItems.get(position));
                wawaFragments[position] = partyItemFragment;
            }
            return wawaFragments[position];
        }

        @Override
        public int getCount() {
            // Counts the shared category list, so setDollTypes must update it before
            // notifyDataSetChanged.
            return dollTypeItems.size();
        }
    }
}
