/*
 * Runs a mall tab with a pull-to-refresh, two-column product list. The list header holds a looping
 * auto-scrolling banner, a marquee and an activity section, and a ViewPager of category child
 * fragments sits under a MagicIndicator tab bar. initData builds everything in a fixed order:
 * pager adapter and navigator, cache load (whose network result decides whether the banner is
 * built from cache), list and header, banner, listeners, and then refreshData. The presenter
 * callbacks showGoodsBanner and showWaWaType rebuild the banner and tabs and write their lists to
 * ACache for the offline path. The static isRefresh flag and the bannerHandler auto-scroll loop
 * are state shared across these methods and lifecycle callbacks.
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
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.EventTypes;
import com.talrera.bean.HomeAcOrTopicInfoBean;
import com.talrera.bean.HomeIcon;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.RecommendEnity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.AppExecutors;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CommonLoadmoreView;
import com.talrera.view.HalfIndicator;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the View callbacks implemented here, only showGoodsBanner, showMidBanner and showWaWaType
 * change anything; the rest have empty bodies.
 */
public class MallFragment extends BaseFragment<IMainMVP.Model, MainPresenter> implements IMainMVP.View {

    /**
     * Guards refreshData against overlapping refreshes: set there, and cleared by showWaWaType,
     * loadNextPage, onDestroy and the EventBus code 1000. Being static, it is shared by every
     * MallFragment instance in the process.
     */
    public static boolean isRefresh = false;
    public static final String TURN_SIGN_FIRST = "ifOpenSign";
    Unbinder unbinder;
    /**
     * Its double-click listener expands the app bar, and the top button reuses that same listener
     * to scroll back up.
     */
    @BindView(R.id.al1)
    RelativeLayoutDoubleClick rlHead;
    @BindView(R.id.a70)
    ImageView ivWawaAlpha;
    /**
     * Hidden again by restoreStatusBar.
     */
    @BindView(R.id.al3)
    RelativeLayoutDoubleClick rlHeadAlpha;
    @BindView(R.id.a0f)
    ImageView iv_back;
    @BindView(R.id.b3b)
    TextView tvDotAlpha;
    /**
     * Shown and hidden together with tvDotAlpha by updateRedDot and onViewClicked.
     */
    @BindView(R.id.b3a)
    TextView tvDot;
    @BindView(R.id.a5g)
    RelativeLayout ivRightwawaAlpha;
    @BindView(R.id.atf)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bk1)
    ViewPager vp;
    @BindView(R.id.b8b)
    TextView tvNameAlpha;
    @BindView(R.id.xc)
    ImageView icCoinAlpha;
    @BindView(R.id.b85)
    TextView tvMyCoinAlpha;
    @BindView(R.id.ans)
    RecyclerView rvHome;
    /**
     * Starts hidden in initListeners and hides itself again when clicked.
     */
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.o1)
    ConstraintLayout cons_sign_tips;
    /**
     * Holds the last successful category response from showWaWaType.
     */
    private DollTypeInfo dollTypeInfo;
    private MallPagerAdapter pagerAdapter;
    /**
     * Filled lazily by MallPagerAdapter.getItem, so an entry stays null until its page is first
     * requested. setDollTypes sizes it to the category count.
     */
    private MallChildFragment[] childFragments;
    @BindView(R.id.yl)
    MagicIndicator cateIndicator;
    private CommonNavigator navigator;
    @BindView(R.id.d7)
    AppBarLayout appBarLayout;
    private MainAdapter mainAdapter;
    private ImageView headerImage;
    private final int initialPosition = 0;
    private ViewPager bannerPager;
    /**
     * Holds the four header icons, in order one to four, as added by createHeaderView.
     */
    List<ImageView> iconList = new ArrayList<>();
    //首页banner下小圆点
    private LinearLayout bannerDots;
    //广告轮播栏
    private UPMarqueeView marqueeView;
    /**
     * A value of 0 means not measured yet. The first scroll event sets it to the marquee's screen
     * top minus the header height, e.g. 600 − 150 = 450 px.
     */
    int scrollThreshold = 0;
    @BindView(R.id.ou)
    CoordinatorLayout coordinatorLayoutHome;
    /**
     * When there are two or more real banners, this list also holds loop copies: index 0 repeats
     * the last banner and the final index repeats the first, so its size is the real count plus 2.
     */
    private List<BannerInfo> bannerList = new ArrayList<>();
    /**
     * The number of real banners, without the loop copies. It sets how many indicator dots exist.
     */
    private int bannerCount;
    /**
     * Holds one inflated page view per bannerList entry, loop copies included. GuidePageAdapter
     * indexes it by pager position, so it must match bannerList in size.
     */
    private List<View> bannerViews = new ArrayList<>();
    private GuidePageAdapter bannerAdapter;
    private Handler delayHandler = new Handler();
    private List<DollTypeItemInfo> dollTypes = new ArrayList<>();
    /**
     * restoreStatusBar acts only while this is false and sets it back to true.
     */
    private boolean statusBarReset = true;
    /**
     * Six hex digits with no '#'. It is prefixed with '#' to form defaultColor and the fallback
     * banner colors.
     */
    private String color = "DADADA";
    private int defaultColor = Color.parseColor("#" + color);
    /**
     * Updated from the selected banner's background on each page selection. restoreStatusBar falls
     * back to defaultColor when no banner colors exist.
     */
    private int currentColor = defaultColor;
    /**
     * Two hex digits that addBannerEntity inserts after '#' to turn a banner color into an ARGB
     * border color.
     */
    private String alpha = "80";
    /**
     * Reset to 1 by refreshData and advanced by loadNextPage.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The data list behind mainAdapter. loadCachedData seeds it from the "mall_list" cache entry.
     */
    private List<MainDolls> dollList = new ArrayList<>();
    private HomeAcRecommendAdapter recommendAdapter;
    /**
     * Bound to the looper of the thread that constructs the fragment. A message with what 0 moves
     * the banner pager to the page in arg1; autoScrollTask also runs on this handler.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int index = msg.arg1;
                bannerPager.setCurrentItem(index);
            }
        }
    };
    /**
     * Seeded from the "main_button" cache entry in loadCachedData.
     */
    private List<HomeIcon.Data> iconDataList = new ArrayList<>();
    private List<MainDolls> recommendDolls = new ArrayList<>();
    private List<HomeAcOrTopicInfoBean.Data.HomeSalesList> salesList = new ArrayList<>();
    private List<HomeAcOrTopicInfoBean.Data.HomeGoodsList> goodsList = new ArrayList<>();

    /**
     * Holds one color pair per bannerList entry, loop copies included, so a pager position indexes
     * both lists alike.
     */
    private List<BannerEntity> bannerEntities = new ArrayList<>();
    private List<View> extraViews = new ArrayList<>();



    /*
     * 活动推荐区域
     */
    private ConstraintLayout secondSectionLayout;
    private ImageView iconOne, iconTwo, iconThree, iconFour;
    private RecyclerView recommendList;
    private RecyclerView sideListOne, sideListTwo;
    private TextView titleText, subtitleText, countText;
    private TextView priceText;
    private TextView zeroLotteryText;
    private TextView timeText;
    private ConstraintLayout midBannerLayout;

    private ConstraintLayout bottomBannerLayout;


    private ConstraintLayout recommendLayout;

    /**
     * Network state captured by loadCachedData during initData. When false, initBanner builds the
     * banner pages from the cached list.
     */
    private boolean networkAvailable;

    /**
     * A pull gesture calls refreshData. initHeadDoubleClick has to run before the top button
     * listener below, because that button calls rlHead's double-click listener when clicked.
     */
    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        initHeadDoubleClick();
        top.setVisibility(View.GONE);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(App.mContext, "home_return_top");
                top.setVisibility(View.GONE);
                rlHead.onDoubleClickListener.onDoubleClick(top);
            }
        });
    }

    /**
     * Running total of rvHome's vertical scroll deltas: it grows while scrolling down and shrinks
     * while scrolling up.
     */
    int totalScrollY;

    /**
     * pagerAdapter must exist before initCategoryNavigator, because the navigator adapter reads
     * its count and titles. initViewPager, reached later through initHomeList, also sets it on vp.
     */
    private void initPager() {
        EventTypes.ChangeStatusBarColor changeStatusBarColor = new EventTypes.ChangeStatusBarColor(ContextCompat.getColor(App.mContext, R.color.f8));
        EventBus.getDefault().post(changeStatusBarColor);
        pagerAdapter = new MallPagerAdapter(getChildFragmentManager());
        initCategoryNavigator();
    }

    /**
     * Sets up two columns in a vertical staggered grid.
     */
    private void initHomeList() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layoutManager);
        mainAdapter = new MainAdapter(getActivity(), R.layout.ja, dollList);
        // createHeaderView assigns midBannerLayout and marqueeView, so the header must be built
        // before the next line hides midBannerLayout and before any scroll event reads
        // marqueeView.
        mainAdapter.addHeaderView(createHeaderView());
        midBannerLayout.setVisibility(View.GONE);
        mainAdapter.setLoadMoreView(new CommonLoadmoreView());
        rvHome.setAdapter(mainAdapter);
        rvHome.addItemDecoration(new HomeDollsDecoration());
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalScrollY += dy;

                // Measured lazily because screen positions are only valid after layout. If the
                // difference comes out as 0, the measurement simply repeats on the next scroll.
                if (scrollThreshold == 0) {
                    // 跑马灯距顶部的距离 - 标题栏高度
                    int[] location = new int[2];
                    marqueeView.getLocationOnScreen(location);
                    int marqueeTop = location[1];
                    int headerHeight = rlHead.getMeasuredHeight();
                    scrollThreshold = marqueeTop - headerHeight;
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }
        });

        // Bound to rvHome so the adapter fires once the list nears its end; loadNextPage only
        // updates the paging counters.
        mainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvHome);
        // Runs last because it needs the pagerAdapter created in initPager.
        initViewPager();
    }

    /**
     * Starting is gated on the host being a HomeActivity and on its position field check. Stopping
     * always clears every pending bannerHandler message and callback, which also ends the
     * autoScrollTask chain. Marquee errors are printed and swallowed so a lifecycle callback still
     * completes.
     */
    private void setMarqueeActive(boolean active) {
        if (active) {
            if (getActivity() instanceof HomeActivity && ((HomeActivity)
                    getActivity()).position == "home") {
                startTimer();
                try {
                    marqueeView.startFlipping();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            bannerHandler.removeCallbacksAndMessages(null);
            try {
                marqueeView.stopFlipping();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives the banner a 58:25 width-to-height shape using integer math. For example, a width of
     * 1080 gives 1080 × 25 / 58 = 465. It is posted from initBanner so that getWidth returns a
     * measured size.
     */
    private void resizeBanner() {
        if (bannerPager == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
        layoutParams.height = bannerPager.getWidth() * 25 / 58;
        bannerPager.setLayoutParams(layoutParams);
    }
    /**
     * Clears isRefresh so a later pull can refresh, and moves pageNum forward by one.
     */
    private void loadNextPage() {
        isRefresh = false;
        pageNum += 1;
    }

    /**
     * Collapses the alpha header and posts the current banner color, or the default color when
     * there are no banner entities, as the status bar color.
     */
    private void restoreStatusBar() {
        if (!statusBarReset) {
            rlHeadAlpha.setVisibility(View.GONE);
            if (bannerEntities.isEmpty()) {
                currentColor = defaultColor;
            }
            EventTypes.ChangeStatusBarColor changeStatusBarColor = new EventTypes.ChangeStatusBarColor(currentColor);
            EventBus.getDefault().post(changeStatusBarColor);
            statusBarReset = true;
        }
    }

    /**
     * Does nothing while a refresh is in flight. isRefresh stays true until showWaWaType handles
     * the category response, so a second pull before then is ignored. Load-more is disabled while
     * the banner, activity/topic info and category list are requested. Any exception, such as an
     * absent presenter, is printed and dropped.
     */
    private void refreshData() {
        try {
            if (!isRefresh) {
                isRefresh = true;
                mainAdapter.setEnableLoadMore(false);
                mPresenter.getBanner("goods");
                requestAcOrTopicInfo();
                pageNum = 1;
                mPresenter.getWaWaType(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the session id with the "mall" scope. A code-200 reply only logs the response Date
     * header, while any other code shows the server message.
     */
    private void requestAcOrTopicInfo(){
        DollService dollService = App.retrofit.create(DollService.class);
        Call<HomeAcOrTopicInfoBean> acOrTopicInfo = dollService.getAcOrTopicInfo(App.myAccount.data.sid,"mall");
        acOrTopicInfo.enqueue(new Callback<HomeAcOrTopicInfoBean>() {
            @Override
            public void onResponse(Call<HomeAcOrTopicInfoBean> call, Response<HomeAcOrTopicInfoBean> response) {
                if(response == null || response.body() == null){
                    // getResources needs an attached fragment, so the generic error toast is
                    // skipped once the fragment is detached.
                    if (isAdded()) {
                        ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
                    }
                    return;
                }
                HomeAcOrTopicInfoBean body = response.body();
                if(body.getCode() == 200){
                    LogUtil.i("retrofit--响应时间："+String.valueOf(response.headers().getDate("Date")));
                }else{
                    ToastUtil.showToast(App.mContext,body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<HomeAcOrTopicInfoBean> call, Throwable t) {
                if (isAdded()) {
                    ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
                }
            }
        });
    }

    /**
     * Copies the categories into the field. The child fragment array is reallocated only when the
     * count changes; with the same count, the existing array and any fragments already in it are
     * kept. The tab bar is hidden when there are zero or one categories.
     */
    private void setDollTypes(List<DollTypeItemInfo> dollTypes) {
        this.dollTypes.clear();
        this.dollTypes.addAll(dollTypes);

        // 这里先创建出Fragment的数组
        if (childFragments == null || childFragments.length != this.dollTypes.size()) {
            childFragments = new MallChildFragment[this.dollTypes.size()];
        }
        pagerAdapter.notifyDataSetChanged();

        if (cateIndicator.getNavigator() != null) {
            cateIndicator.getNavigator().notifyDataSetChanged();
        }

        if (dollTypes.size() <= 1) {
            cateIndicator.setVisibility(View.GONE);
        } else {
            cateIndicator.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 生成上下渐变背景，白色时切换状态栏文字颜色
     *
     * @param topColor    渐变色
     */
    private void applyGradientBackground(int topColor) {
        if(getActivity()!=null && topColor == Color.WHITE){
            ((BaseActivity)getActivity()).setStatusBarWordColor(false);
        }
        // The gradient runs from topColor at the top to white at the bottom.
        int[] colors = new int[]{
                topColor,
                parseColor("#ffffff"),
        };
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }



    ///添加导航栏下得 指针
    private void initCategoryNavigator() {
        // With adjust mode off, each tab takes its own width and the bar can scroll instead of
        // stretching tabs to fill the space.
        navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfIndicator wrapPagerIndicator = new HalfIndicator(context);

                wrapPagerIndicator.setColors(getResources().getColor(R.color.h5));
                wrapPagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                wrapPagerIndicator.setXOffset(0);
                wrapPagerIndicator.setYOffset(App.dip2px(0));
                float dimension = getResources().getDimension(R.dimen.kc);
                wrapPagerIndicator.setLineWidth(dimension);
                wrapPagerIndicator.setRoundRadius(App.dip2px(2));
                // This second setLineHeight call, at 3 dp, replaces the 2.5 dp value set above.
                wrapPagerIndicator.setLineHeight(App.dip2px(3));

                return wrapPagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //*********** 添加到导航栏上
                DollTypeItemInfo itemTypeInfo = dollTypes.get(index);
                // 获取图标
                String grop_icon = itemTypeInfo.getGropIcon();

                HomePagerTitleView titleView = new HomePagerTitleView(context);
                final TextView tv = titleView.getTextView();
                tv.setText(pagerAdapter.getPageTitle(index));

                int pagerTitlePadding =context.getResources().getDimensionPixelSize(R.dimen.lf);


                int left = 0;
                int right = 0;

                // When there is a single category, index 0 is also the last index, so that tab
                // gets R.dimen.jq on both sides.
                if (index == 0) {
                    left = context.getResources().getDimensionPixelSize(R.dimen.jq);
                }
                // The last tab gets R.dimen.jq on its right and every other tab R.dimen.lf; the
                // first tab gets R.dimen.jq on its left.
                if (index == dollTypes.size() - 1) {
                    right = context.getResources().getDimensionPixelSize(R.dimen.jq);
                }else{
                    right = pagerTitlePadding;
                }
                titleView.setPadding(left,0,right,0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.kr));

                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.an));
                titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.d6));
                titleView.setManScale(0.88235295f);
                // Tapping a tab selects the matching page in vp.
                tv.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int index, View v) {
                vp.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                // Delegating to pagerAdapter keeps the number of tabs equal to the number of
                // pages.
                return pagerAdapter.getCount();
            }
        });
        cateIndicator.setNavigator(navigator);
        // Binding after setNavigator lets vp's scroll and selection events move the indicator.
        ViewPagerHelper.bind(cateIndicator, vp);
    }

    /**
     * The count is stored per user, keyed with the user id. Both dots follow it, and the launcher
     * badge is updated only when the count is positive.
     */
    private void updateRedDot() {
        int count = (int) SPUtils.get(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
        if (count > 0) {
            tvDot.setVisibility(View.VISIBLE);
            tvDotAlpha.setVisibility(View.VISIBLE);
            ShortcutBadger.applyCount(fragmentActivity, count);
        } else {
            tvDot.setVisibility(View.GONE);
            tvDotAlpha.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches an empty Bundle, so no arguments are passed.
     */
    public static MallFragment newInstance(){
        Bundle bundle = new Bundle();
        MallFragment homeFragment = new MallFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    //轮播图广告发送延时，让其自动滑动。
    private void startTimer() {
        // A single banner gets no loop copies and no auto-scroll. Two or more real banners make
        // the list size at least 4.
        if (bannerList == null || bannerList.size() < 2) {
            return;
        }
        // Each call replaces any running autoScrollTask chain with a new one.
        bannerHandler.removeCallbacks(autoScrollTask);
        // post runs the task on the next loop pass, so the first page advance happens right away
        // and later ones every 3000 ms.
        bannerHandler.post(autoScrollTask);
    }

    /**
     * Any parse error, such as a malformed string, returns defaultColor instead of throwing.
     */
    public int parseColor(String bannerColor) {
        int color = defaultColor;
        try {
            color = Color.parseColor(bannerColor);
        } catch (Exception e) {
            e.printStackTrace();
            color = defaultColor;
        }
        return color;
    }

    /**
     * An empty source color falls back to '#' plus the given color. The border color is the
     * background string with alpha inserted after its first character, e.g. "#FF6600" with "80"
     * gives "#80FF6600", and the default gives "#80DADADA". This assumes the string starts with
     * '#'. Each call appends one entry to bannerEntities.
     */
    private void addBannerEntity(String bannerColor1, String color,
                                 String alpha, int position) {
        String bannerBgColor = "";
        String bannerBorderColor = "";

        // 没有背景色时使用默认色
        if (TextUtils.isEmpty(bannerColor1)) {
            bannerColor1 = "#" + color;
        }

        StringBuilder bannerColorBuilder = new StringBuilder(bannerColor1);

        bannerBgColor = bannerColorBuilder.toString();

        if (!TextUtils.isEmpty(bannerBgColor)) {
            bannerColorBuilder.insert(1, alpha);
            bannerBorderColor = bannerColorBuilder.toString();
        } else {
            bannerBgColor = "#" + color;
            bannerBorderColor = "#" + alpha + color;
        }

        BannerEntity bannerEntity = new BannerEntity();
        bannerEntity.bannerBgColor = bannerBgColor;
        bannerEntity.bannerBorderColor = bannerBorderColor;
        bannerEntities.add(bannerEntity);
    }

    /**
     * 无网络时加载缓存
     *
     * @return true 有网络， false 无网络
     */
    private boolean loadCachedData() {
        // When offline, the cached banner list and category list replace the current data.
        boolean net = APPUtils.isNetworkAvailable(App.mContext);
        if (!net) {
            List<BannerInfo> bannerInfos = JSON.parseArray(ACache.get(App.mContext).getAsString("mall_banner"), BannerInfo.class);
            if (bannerInfos != null && !bannerInfos.isEmpty()) {
                bannerList.clear();
                bannerList.addAll(bannerInfos);
                bannerCount = bannerList.size();
            }
            List<DollTypeItemInfo> dollTypes = JSON.parseArray(ACache.get(App.mContext).getAsString("mall_wwj_type"), DollTypeItemInfo.class);
            if (dollTypes != null && !dollTypes.isEmpty()) {
                setDollTypes(dollTypes);
            }
        }
        // The icon and product lists load from cache whether or not a network is available. Bad
        // cache content is printed and ignored inside this try.
        try {
            List<HomeIcon.Data> data = JSON.parseArray(ACache.get(App.mContext).getAsString("main_button"),
                    HomeIcon.Data.class);
            if (data != null && !data.isEmpty()) {
                iconDataList.clear();
                iconDataList.addAll(data);
            }
            List<MainDolls> dolls = JSON.parseArray(ACache.get(App.mContext).getAsString("mall_list"),
                    MainDolls.class);
            if (dolls != null && !dolls.isEmpty()) {
                dollList.clear();
                dollList.addAll(dolls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return net;
    }

    /**
     * Inflates the list header without a parent and stores its child views in fields. Later setup
     * (initHomeList, initBanner, the scroll listener) depends on these fields being set. The
     * recommend row scrolls horizontally; its item clicks only log an analytics event, and the
     * zero-lottery text opens ZeroLotteryActivity.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.q4, null);
        headerImage = headerView.findViewById(R.id.a0o);
        bannerPager = headerView.findViewById(R.id.e1);

        bannerDots = headerView.findViewById(R.id.a_g);
        marqueeView = headerView.findViewById(R.id.bhm);

        bannerCard = headerView.findViewById(R.id.agy);

        midBannerLayout = headerView.findViewById(R.id.mj);
        bottomBannerLayout = headerView.findViewById(R.id.o3);
        secondSectionLayout = headerView.findViewById(R.id.o4);

        iconOne = headerView.findViewById(R.id.a2w);
        iconTwo = headerView.findViewById(R.id.a2y);
        iconThree = headerView.findViewById(R.id.a30);
        iconFour = headerView.findViewById(R.id.a31);
        recommendList = headerView.findViewById(R.id.amu);
        sideListOne = headerView.findViewById(R.id.amv);
        sideListTwo = headerView.findViewById(R.id.amw);
        titleText = headerView.findViewById(R.id.ax_);
        subtitleText = headerView.findViewById(R.id.axa);
        countText = headerView.findViewById(R.id.axb);
        zeroLotteryText = headerView.findViewById(R.id.ax5);
        timeText = headerView.findViewById(R.id.ax8);
        priceText = headerView.findViewById(R.id.ax9);

        recommendLayout = headerView.findViewById(R.id.l2);

        //LayoutManager
        LinearLayoutManager recommendListLayoutManger = new LinearLayoutManager(getActivity());
        recommendListLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(recommendListLayoutManger);

        recommendAdapter = new HomeAcRecommendAdapter(getActivity(), R.layout.mc,recommendDolls);
        recommendList.setAdapter(recommendAdapter);

        sideListOne.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        sideListTwo.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));

        iconList.add(iconOne);
        iconList.add(iconTwo);
        iconList.add(iconThree);
        iconList.add(iconFour);

        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRecommendItemClick(adapter, view, position);
        });
        zeroLotteryText.setOnClickListener(v -> {
            onZeroLotteryClick(v);
        });
        return headerView;
    }



    /**
     * Each run asks bannerHandler to move to the next page, then schedules itself again after 3000
     * ms. The chain stops rescheduling only when bannerPager is null or the handler's callbacks
     * are removed. Wrapping at the end is handled by HeadViewPagerListener's jumps.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // 轮播切换
            if (bannerPager != null) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.arg1 = bannerPager.getCurrentItem() + 1;
                bannerHandler.sendMessage(msg);
                bannerHandler.postDelayed(this, 3000);
            }
        }
    };

    private void initBanner() {
        if (bannerPager == null) {
            return;
        }
        // Resizing is posted so it happens after bannerPager has been measured.
        bannerPager.post(() -> resizeBanner());

        bannerPager.setPageMargin(ALDisplayMetricsManager.dip2px(getActivity(), 13));
        // Keeps two pages on each side alive, which includes the loop copies next to the current
        // page.
        bannerPager.setOffscreenPageLimit(2);
        HeadViewPagerListener pagerListener = new HeadViewPagerListener(bannerDots);

        // The online path leaves the lists empty here and fills them in showGoodsBanner. The
        // adapter is attached either way.
        if (!networkAvailable) {
            bannerCount = bannerList.size();
            if (bannerList.size() >= 2) {
                // 添加头尾指示标志 往前滑的时候显示的是后一个，往后滑的时候显示的是前一个
                bannerList.add(0, bannerList.get(bannerList.size() - 1));
                bannerList.add(bannerList.get(1));
            }

            bannerEntities.clear(); // 清空原有数据
            for (int i = 0; i < bannerList.size(); i++) {
                LayoutInflater inflater = getActivity()
                        .getLayoutInflater();
                View view = inflater.inflate(R.layout.al, null);
                String bannerColor1 = bannerList.get(i).getBgColor1();
                addBannerEntity(bannerColor1, color, alpha, i);

                bannerViews.add(view);
            }
            //更新指示器的点
            updateIndicatorDots();
            startTimer();
        }

        // One adapter instance is kept so showGoodsBanner can later notify it of a rebuilt list.
        bannerAdapter = new GuidePageAdapter();
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(pagerListener);
    }

    private void initViewPager() {
        new DrawableBar(getActivity(), R.drawable.j4).setGravity(ScrollBar.Gravity.BOTTOM);

        // Keeps up to three category pages on each side of the current one alive.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(pagerAdapter);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                // A vertical offset of 0 means the app bar is fully expanded; any negative offset
                // means it has collapsed, and the pull-to-refresh gesture is then disabled so it
                // does not fight scrolling.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

                int abOffset = Math.abs(verticalOffset);
                int showTimeThrehold = scrollThreshold;
            }
        });
    }

    /**
     * Builds one dot per real banner with the first highlighted, using a raw 10 px right margin.
     * When bannerCount is 0, nothing is removed and the old dots stay.
     */
    private void updateIndicatorDots() {
        if (bannerPager != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mParams.rightMargin = 10;
            if (bannerCount > 0) {
                bannerDots.removeAllViews();
                for (int i = 0; i < bannerCount; i++) {
                    ImageView dotImageView = new ImageView(bannerDots.getContext());
                    dotImageView.setLayoutParams(mParams);
                    int bgRes = (i == 0 ? R.drawable.hg : R.drawable.hh);
                    dotImageView.setBackgroundResource(bgRes);
                    bannerDots.addView(dotImageView);
                }
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.kc;
    }

    /**
     * setup order matters: the pager adapter precedes the list (which sets it on vp), the cache
     * result precedes initBanner, and the header views exist before the banner and listeners use
     * them.
     */
    @Override
    protected void initData() {
        initPager();
        networkAvailable = loadCachedData();
        initHomeList();
        initBanner();
        initListeners();
        refreshData();

        // The back icon appears only when hosted outside HomeActivity; onViewClicked then finishes
        // that activity.
        if (getActivity() instanceof HomeActivity) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so Integer events keep arriving while the
        // view is destroyed and recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife can bind the @BindView fields only after the base class has inflated the
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both handlers so no banner advance or delayed task runs after destruction. The
        // static isRefresh is also reset so a later instance can refresh.
        bannerHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        isRefresh = false;
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops only pending page-advance messages (what 0) when the view goes away.
        bannerHandler.removeMessages(0);
    }

    /**
     * EventBus 2 delivers onEventMainThread calls on the main thread. Code 1000 clears isRefresh
     * through bannerHandler, and other codes are ignored.
     */
    public void onEventMainThread(Integer code) {
        switch (code) {
            case 1000:
                bannerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                    }
                });
                break;
        }
    }

    /**
     * Hiding stops the banner loop and the marquee. Showing restarts them, refreshes the coin text
     * and requests the coupon reminder, which opens a dialog when the server returns a coupon.
     * onStart calls this with false, so the reminder is requested on every start.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("MainFragment", "onHiddenChanged: " + hidden);
        if (hidden) {
            bannerHandler.removeCallbacksAndMessages(null);
            try {
                marqueeView.stopFlipping();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startTimer();
            if (AppConfig.ENABLE_DATA_DOT){
                MobclickAgent.onPageStart(getActivity().getLocalClassName());
            }
            String amount = FormatUtils.transformToLeBi(App.myAccount.data.amount);
            tvMyCoinAlpha.setText(amount);
            try {
                marqueeView.startFlipping();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!hidden) {
            IMainMVP.Model model = App.retrofit.create(IMainMVP.Model.class);
            Call<BaseEntity<CouponEntity>> couponList = model.getCouponReminder(App.myAccount.data.sid, "buy");
            couponList.enqueue(new NetCallback<BaseEntity<CouponEntity>>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                @Override
                public void onResult(BaseEntity<CouponEntity> info, int requestCode) {
                    if (info != null) {
                        if (info.code == 200) {
                            if (info.data != null) {
                                CouponEntity.CouponsInfo damaiCouponInfo = info.data.getCoupon();
                                if (damaiCouponInfo != null && getActivity() != null) {
                                    DialogUtils.showMallCouponPromptActDialog(getActivity(), null, APPUtils.subZeroAndDot(damaiCouponInfo.getExtra()), damaiCouponInfo.getCondition(), null);
                                }
                            }
                        } else {
                            ToastUtil.showToast(getContext(), info.msg);
                        }
                    }
                }
            }));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT){
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
        setMarqueeActive(false);
    }

    @Override
    public void onResume() {
        // Restarting is still subject to setMarqueeActive's HomeActivity check.
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT){
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
        setMarqueeActive(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        onHiddenChanged(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("MainFragment", "onStop: ");
    }

    /**
     * Counts every bannerList entry, loop copies included. instantiateItem reuses the view
     * pre-inflated in bannerViews at the same position instead of inflating a new one.
     */
    class GuidePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return (view == obj);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = bannerViews.get(position);
            ImageView headImage = ((ImageView) view.findViewById(R.id.yy));

            ImageUtil.loadImg(headImage, bannerList.get(position).getFileid());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bounds check at click time, because showGoodsBanner may have rebuilt the
                    // list since this page was created.
                    if (position >= bannerList.size()) {
                        return;
                    }
                    String link = bannerList.get(position).getUrl();
                    if (!TextUtils.isEmpty(link)) {
                        MobclickAgent.onEvent(getContext(), "home_banner");
                        APPUtils.dealUrl(getContext(), link);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and recreate every page on
            // notifyDataSetChanged, so a rebuilt bannerViews list is picked up.
            return POSITION_NONE;
        }
    }

    /**
     * Keeps the status color and indicator dots in step with the banner pager and turns the loop
     * copies into a seamless wrap.
     */
    private class HeadViewPagerListener implements ViewPager.OnPageChangeListener {

        LinearLayout dotsLayout;

        public HeadViewPagerListener(LinearLayout dotsLayout) {
            this.dotsLayout = dotsLayout;
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float v, int j) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // 获取当前数据
                List<BannerEntity> bannerEntities = MallFragment.this.bannerEntities;
                // The selected banner's background becomes currentColor. Errors such as an
                // out-of-range index are printed and skipped so the wrap logic below still runs.
                if (bannerEntities != null && !bannerEntities.isEmpty()) {
                    BannerEntity currentBanner = bannerEntities.get(position);
                    String bannerBgColor = currentBanner.bannerBgColor;
                    String bannerBorderColor = MallFragment.this.bannerEntities.get(position).bannerBorderColor;

                    currentColor = parseColor(bannerBgColor);
                    applyGradientBackground(currentColor);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bannerList == null || bannerList.size() < 2) {
                return;
            }

            // For C, A, B, C, A (size 5), landing on position 0 jumps without animation to 3, the
            // real C, and landing on 4 jumps to 1, the real A. The jump selects a real page, whose
            // own onPageSelected call then updates the dots.
            if (position == 0) {
                // 第一个广告，显示的是头的后一个
                int curItem = bannerList.size() - 2;
                // 显示倒数第2个，不保留，不出现
                bannerPager.setCurrentItem(curItem, false);

            } else if (position == (bannerList.size() - 1)) {
                // 最后一个广告，显示的是尾的前一个
                // 显示第二个，不保留，不出现
                bannerPager.setCurrentItem(1, false);

            } else {
                // Real pages sit one index after their dot, e.g. position 2 (B) highlights dot 1.
                for (int i = 0; i < bannerCount; i++) {
                    int bgRes = 0;
                    if (i == position - 1) {
                        bgRes = R.drawable.hg;
                    } else {
                        bgRes = R.drawable.hh;
                    }
                    dotsLayout.getChildAt(i).setBackgroundResource(bgRes);
                }
            }
        }
    }

    /**
     * 头指针布局效果
     */
    public static class MyOnTransitionTextListener extends OnTransitionTextListener {
        @Override
        public TextView getTextView(View tabItemView, int index) {
            return (TextView) tabItemView.findViewById(R.id.text);
        }
    }

    /**
     * Pages and titles come from dollTypes.
     */
    private class MallPagerAdapter extends FragmentPagerAdapter {

        public MallPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when there are no categories. Otherwise each position's child fragment
            // is created once with its category and then served from childFragments.
            if (childFragments.length == 0) {
                return null;
            }
            if (childFragments[position] == null) {
                childFragments[position] = MallChildFragment.newInstance(position, dollTypes.get(position));
            }
            return childFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dollTypes.get(position).getGroupName();
        }

        @Override
        public int getCount() {
            return dollTypes.size();
        }
    }

    /**
     * Adds spacing only on the left and bottom of each item.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = 0;
            outRect.bottom = spacing;
            outRect.top = 0;
        }
    }

    @OnClick({2131297463, 2131297221, 2131296776, 2131297464})
    public void onViewClicked(View view) {
        // The back icon finishes the activity only outside HomeActivity. Both notice ids open
        // NoticeActivtiy and clear the per-user dot flag and count; updateRedDot then reads the
        // zero count and keeps the dots hidden.
        switch (view.getId()) {
            case R.id.a0f:
                if (!(getActivity() instanceof HomeActivity)) {
                    getActivity().finish();
                }
                break;
            case R.id.a6z:
            case R.id.a70:
                Intent intent = new Intent(getActivity(), NoticeActivtiy.class);
                startActivity(intent);
                tvDot.setVisibility(View.GONE);
                tvDotAlpha.setVisibility(View.GONE);
                SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false);
                SPUtils.put(App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0);
                updateRedDot();
                MobclickAgent.onEvent(getContext(), "home_news");
                break;
            default:
                break;
        }
    }

    /**
     * Adds staggered-grid spacing for the product list while leaving the header untouched.
     */
    private class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        public HomeDollsDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();

            int lp = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

            int childCount = layoutManager.getChildCount();
            // 获取列数
            int spanCount = layoutManager.getSpanCount();
            // 获取当前item位置
            int itemPosition = parent.getChildAdapterPosition(view);
            // Adapter position 0 is the list header, which gets no offsets.
            if (itemPosition == 0){
                return;
            }
            // 左偏移
            if (lp == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 9f);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }
            // 右偏移
            if (lp == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 9f);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }
            // 底偏移
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext,7f);

            LogUtil.d("MainFragment"+"position : "+itemPosition+", spanIndex : "+lp);
        }

    }

    @Override
    public void showWaWaData(BaseEntity<MainBaseDolls> info, int requestCode) {
    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> info, int requestCode) {
    }

    @Override
    public void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> info) {
    }

    @Override
    public void showNewSignReward(BaseEntity<SignCompleteInfo> info) {
    }

    @Override
    public void showLoginSignInfo(LoginSignBaseInfo info, int requestCode) {
    }

    @Override
    public void showSignReward(BaseEntity<LoginSignInfo> info) {
    }

    @Override
    public void showThematicData(List<ThematicItemEntity> list) {
    }

    /**
     * Expects non-null data whenever the code is 200. An empty list hides the banner card.
     * Otherwise the method rebuilds the pages, colors and dots, restarts auto-scroll, refreshes
     * the adapter and caches the list for offline use.
     */
    @Override
    public void showGoodsBanner(BaseEntity<BannerBaseInfo> info, int requestCode) {
        if (info == null || info.code != 200) {return;}
        ArrayList<BannerInfo> list = info.data.getList();

        if (list == null || list.isEmpty()) {
            bannerPager.setVisibility(View.GONE);
            bannerCard.setVisibility(View.GONE);
            return;
        }
        bannerCard.setVisibility(View.VISIBLE);
        bannerPager.setVisibility(View.VISIBLE);

        bannerList.clear();
        bannerList.addAll(list);
        bannerViews.clear();

        bannerCount = bannerList.size();

        // Stops the running chain before the list changes; startTimer below starts a new one only
        // if the new list loops.
        bannerHandler.removeCallbacks(autoScrollTask);
        if (bannerList.size() == 1) {
            bannerDots.setVisibility(View.GONE);
        } else {
            bannerDots.setVisibility(View.VISIBLE);
        }

        // 添加头尾 标志
        if (bannerList.size() >= 2) {
            // Same wrap layout as in initBanner: C, A, B becomes C, A, B, C, A.
            bannerList.add(0, bannerList.get(bannerList.size() - 1));
            bannerList.add(bannerList.get(1));
        }

        bannerEntities.clear(); // 清空原有数据
        for (int i = 0; i < bannerList.size(); i++) {
            View view = LayoutInflater.from(App.mContext).inflate(R.layout.al, null);
            String bannerColor1 = bannerList.get(i).getBgColor1();
            addBannerEntity(bannerColor1, color, alpha, i);

            bannerViews.add(view);
        }
        //更新指示器的点
        updateIndicatorDots();
        startTimer();

        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
        // The cache gets the list as the server sent it, without loop copies, because initBanner
        // adds its own copies when reading it back. The write runs on the disk executor to keep
        // file IO off this thread.
        List<BannerInfo> bannerInfos = new ArrayList<>(list);
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ACache.get(App.mContext).put("mall_banner", JSON.toJSONString(bannerInfos));
            }
        });
    }
    @Override
    public void showRecommendedBanner(BaseEntity<RecommendEnity> info, int requestCode) {
    }
    @Override
    public void showHotIP(BaseEntity<List<HotIpEntity>> info, int requestCode) {
    }
    @Override
    public void showJiuGongGe(BaseEntity<JiuGongGeEntity> info, int requestCode) {
    }
    @Override
    public void showOpenRedPacket(BaseEntity<String> info) {
    }
    @Override
    public void showSelfCenterBanner(BaseEntity<BannerBaseInfo> info, int requestCode) {
    }
    @Override
    public void showMallTopic(BaseEntity<MallTopicEntity> info, int requestCode) {
    }
    /**
     * Only toggles the mid banner's visibility; the banner items themselves are not bound here.
     */
    @Override
    public void showMidBanner(BaseEntity<BannerBaseInfo> info, int requestCode) {
        if (info == null) {return;}
        if (info.code != 200) {
            ToastUtil.showToast(getContext(), info.msg);
            return;
        }
        ArrayList<BannerInfo> list = info.data.getList();
        if (list == null || list.isEmpty()) {
            midBannerLayout.setVisibility(View.GONE);
        } else {
            midBannerLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showWaWaType(BaseEntity<DollTypeInfo> info, int requestCode) {
        // The refresh spinner is finished before any checks, so it stops even on a null or failed
        // response.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
        }
        if (info == null) {
            isRefresh = false;
            return;
        }
        if (info.code == 200) {
            DollTypeInfo data = info.data;
            dollTypeInfo = data;
            if (data != null) {
              final List<DollTypeItemInfo> dollTypes = data.getDollTypes();
                setDollTypes(dollTypes);
                /*
                 * 用户选中的 Fragment，不在自动刷新数据
                 * 只刷新当前 Fragment
                 */
                if (isRefresh && getActivity() != null && childFragments.length != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int position = vp.getCurrentItem();
                            MallChildFragment childFragment = (MallChildFragment) APPUtils.shownPage(pagerAdapter, vp);
                            childFragments[position] = childFragment;
                            if (childFragment.isAdded()) {
                                childFragment.refresh(true);
                            }
                        }
                    });
                }
                // Caches the category list under "mall_wwj_type" for loadCachedData's offline
                // path.
                AppExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        ACache.get(App.mContext).put("mall_wwj_type", JSON.toJSONString(dollTypes));
                    }
                });
            }
        }
        // Cleared on every non-null response, success or not, so the next pull is accepted.
        isRefresh = false;
    }

    /**
     * Assigned in createHeaderView and shown or hidden together with bannerPager.
     */
    private CardView bannerCard;

    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        MobclickAgent.onEvent(getActivity(),"home_activity_icon");
    }

    private void onZeroLotteryClick(View v) {
      ZeroLotteryActivity.start(getActivity());
    }
    /**
     * Resets the app bar behavior's offset to 0, which is fully expanded, when it is not already
     * there, and then restores the status bar. Nothing happens unless the app bar uses an
     * AppBarLayout.Behavior.
     */
    private void initHeadDoubleClick() {
        rlHead.setOnDoubleClickListener(new RelativeLayoutDoubleClick.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout
                        .getLayoutParams();
                Object behavior = lp.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                    restoreStatusBar();
                }
            }
        });
    }
}
