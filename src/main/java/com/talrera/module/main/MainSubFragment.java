/*
 * Builds and drives the header of a home-page list: an auto-looping banner pager, a five-icon
 * grid, a two- or four-image middle ad block, and horizontal doll lists. Network callbacks fill
 * these views, and while the device is offline the banner and ad blocks are restored from ACache
 * entries that the same code writes after each successful load. The banner state is shared by the
 * pager adapter, the page listener, the indicator dots and the timer. That state is the `banners`
 * list padded with one copy at each end, the parallel `bannerViews`, and `bannerCount`, the real
 * item count. The timer is `bannerRunnable` posted on `mHandler`; it runs only while the parent
 * `MainFragment` shows its first page and the list is scrolled near the top. `createHeaderView`
 * must run before `initBanner`, since it is what assigns `bannerPager`.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.HomeAcOrTopicInfoBean;
import com.talrera.bean.HomeIcon;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.net.DollService;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.AppExecutors;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.UPMarqueeView;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses `mAdapter`, `mRecyclerView` and `fragmentActivity`, which it inherits from
 * `MainWawaFragment`; the header built here is attached to that adapter.
 */
public class MainSubFragment extends MainWawaFragment {
    /**
     * Opaque white; used when a banner's first colour is invalid, when the banner list is empty,
     * and once the list is scrolled past the banner.
     */
    public static final String DEFAULT_BG_COLOR_STRING = "#FFFFFFFF";
    /**
     * The order is the index mapping: item j of a served or cached four-item list is drawn into
     * image j, and this list's size (4) is what the ad lists are compared against.
     */
    List<ImageView> midAdImages = new ArrayList<>();
    /**
     * Milliseconds between automatic page advances of the banner pager.
     */
    public final long BANNER_DELAYED_TIME = 3000;
    private RecyclerView homeButtonRecycler, acRecommendRecycler, secondaryRecycler1, secondaryRecycler2, onlineBoxRecycler;

    private ViewPager bannerPager;
    private LinearLayout indicatorLayout;  // 底部小圆点
    private CardView bannerCardView;
    private GuidePageAdapter guidePageAdapter;
    /**
     * Number of real banners, not counting the two wrap-around copies; for a1,a2,a3 it is 3 while
     * `banners` holds 5 entries.
     */
    private int bannerCount;
    private HomeButtonAdapter homeButtonAdapter;
    private HomeAcRecommendAdapter homeAcRecommendAdapter;
    private OnlineBoxAdapter onlineBoxAdapter;
    /**
     * Running sum of vertical scroll in pixels since the list was created; it is compared with the
     * banner pager's height.
     */
    public int offset = 0;
    /**
     * Transparent white, the fallback for a banner's second gradient colour.
     */
    private String defaultBgColor = "#00FFFFFF";

    private DateFormat dfHms = new SimpleDateFormat("HH:mm:ss");

    private final int DEFAULT_BG_COLOR = Color.parseColor("#DADADA");

    /**
     * Packs the item info under "info" and the type under "position" into the fragment arguments,
     * so they survive fragment re-creation.
     */
    public static MainSubFragment newInstance(int type, DollTypeItemInfo dollTypeItemInfo) {
        Bundle args = new Bundle();
        args.putSerializable("info", dollTypeItemInfo);
        args.putInt("position", type);
        MainSubFragment fragment = new MainSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // The header is created first because it assigns `bannerPager`; `initBanner` returns at
        // once while that field is still null.
        mAdapter.setHeaderView(createHeaderView());
        initBanner();
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.v1));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with a 400 px banner pager, scrolling down 450 px makes offset 450 >
                // 400, so the timer stops and the parent background turns opaque white; scrolling
                // back under 400 restarts it.
                offset += dy;
                if (offset > bannerPager.getHeight()) {
                    // `timerActive` makes each switch happen once per crossing instead of on every
                    // scroll event; it also stops `onPageSelected` from recolouring the parent
                    // while the banner is out of view.
                    if (timerActive) {
                        timerActive = false;
                        stopTimer();
                        // 远离顶部修改背景色
                        int parentColor = Color.parseColor(DEFAULT_BG_COLOR_STRING);
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment instanceof MainFragment) {
                            ((MainFragment) parentFragment).bannerBg(parentColor, parentColor, parentColor);
                        }
                        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.il));
                    }
                } else {
                    if (!timerActive) {
                        timerActive = true;
                        startTimer();
                    }
                    mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.v1));
                }
            }
        });
    }

    private RecyclerView topicRecyclerView;

    private ConstraintLayout midBannerLayout, midBannerTwoLayout;

    private ImageView midAdImage1, midAdImage2, midAdImage3, midAdImage4, midBannerImage1, midBannerImage2;
    private TextView zeroLotteryEntry;

    private View createHeaderView() {
        // Inflated without a parent because the adapter attaches it as its header view.
        View headView = LayoutInflater.from(App.mContext).inflate(R.layout.ov, null);
        bannerPager = (ViewPager) headView.findViewById(R.id.dk);
        ViewPager loopPager = (ViewPager) headView.findViewById(R.id.bi9);
        loopPager.setVisibility(View.GONE);
        indicatorLayout = (LinearLayout) headView.findViewById(R.id.a9y);
        UPMarqueeView notice = (UPMarqueeView) headView.findViewById(R.id.bfv);
        bannerCardView = (CardView) headView.findViewById(R.id.ah4);
        midBannerLayout = (ConstraintLayout) headView.findViewById(R.id.lt);
        midAdImage1 = (ImageView) headView.findViewById(R.id.a2g);
        midAdImage2 = (ImageView) headView.findViewById(R.id.a2i);
        midAdImage3 = (ImageView) headView.findViewById(R.id.a2k);
        midAdImage4 = (ImageView) headView.findViewById(R.id.a2l);
        midBannerTwoLayout = (ConstraintLayout) headView.findViewById(R.id.lu);
        ConstraintLayout zeroLotteryLayout = (ConstraintLayout) headView.findViewById(R.id.ki);
        ConstraintLayout secondaryLayout1 = (ConstraintLayout) headView.findViewById(R.id.n7);
        ConstraintLayout secondaryLayout2 = (ConstraintLayout) headView.findViewById(R.id.n8);
        ConstraintLayout onlineBoxLayout = (ConstraintLayout) headView.findViewById(R.id.kz);
        midBannerImage1 = (ImageView) headView.findViewById(R.id.a2h);
        midBannerImage2 = (ImageView) headView.findViewById(R.id.a2j);
        homeButtonRecycler = (RecyclerView) headView.findViewById(R.id.an7);
        acRecommendRecycler = (RecyclerView) headView.findViewById(R.id.amx);
        secondaryRecycler1 = (RecyclerView) headView.findViewById(R.id.amy);
        secondaryRecycler2 = (RecyclerView) headView.findViewById(R.id.amz);
        onlineBoxRecycler = (RecyclerView) headView.findViewById(R.id.amv);
        TextView zeroLotteryMore = (TextView) headView.findViewById(R.id.ax8);
        zeroLotteryEntry = (TextView) headView.findViewById(R.id.ax3);
        TextView zeroCorner = (TextView) headView.findViewById(R.id.ax5);
        TextView noshipping = (TextView) headView.findViewById(R.id.ax6);
        TextView noshippingTitle = (TextView) headView.findViewById(R.id.ax7);
        TextView noshippingText = (TextView) headView.findViewById(R.id.ax9);
        TextView noshippingTime = (TextView) headView.findViewById(R.id.ax_);
        View newNoshipping = headView.findViewById(R.id.kh);
        TextView hotNoshipping = headView.findViewById(R.id.ax1);
        TextView hotNoshippingCornerText = headView.findViewById(R.id.ax2);
        TextView ideaNoshipping = headView.findViewById(R.id.b3o);
        TextView unboxNoshipping = headView.findViewById(R.id.ax4);

        topicRecyclerView = (RecyclerView) headView.findViewById(R.id.amu);
        midAdImages.add(midAdImage1);
        midAdImages.add(midAdImage2);
        midAdImages.add(midAdImage3);
        midAdImages.add(midAdImage4);

        // Five columns, matching `requestHomeIcons`, which shows the grid only with exactly five
        // icons.
        GridLayoutManager homeButtonLayoutManager = new GridLayoutManager(getActivity(), 5);
        homeButtonRecycler.setLayoutManager(homeButtonLayoutManager);
        // Starts bound to the empty `homeIcons` list; `requestHomeIcons` later swaps the data in
        // with `setNewData`.
        homeButtonAdapter = new HomeButtonAdapter(R.layout.ln, homeIcons);
        homeButtonRecycler.setAdapter(homeButtonAdapter);
        homeButtonAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHomeIconClick(adapter, view, position);
        });

        LinearLayoutManager acRecommendLayoutManager = new LinearLayoutManager(getActivity());
        acRecommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        acRecommendRecycler.setLayoutManager(acRecommendLayoutManager);
        homeAcRecommendAdapter = new HomeAcRecommendAdapter(getActivity(), R.layout.lm, acRecommendDolls);
        acRecommendRecycler.setAdapter(homeAcRecommendAdapter);

        zeroLotteryEntry.setOnClickListener(v -> {
            onZeroLotteryClick(v);
        });

        LinearLayoutManager topicLayoutManager = new LinearLayoutManager(getActivity());
        topicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecyclerView.setLayoutManager(topicLayoutManager);

        secondaryRecycler1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        secondaryRecycler2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        onlineBoxRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        onlineBoxAdapter = new OnlineBoxAdapter(getActivity(), R.layout.my, onlineBoxDolls);
        onlineBoxRecycler.setAdapter(onlineBoxAdapter);

        onlineBoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click reads the item from the adapter's current data, so it follows any data
                // replaced after binding.
                MainDolls mainDolls = (MainDolls) adapter.getData().get(position);
                // Opens the blind-box room for the clicked series, passing "0" as the second
                // argument.
                BlindBoxRoomActivity.start(getContext(), String.valueOf(mainDolls.getSeriesId()), String.valueOf(0));
            }

        });
        // Called last, because it draws into the middle banner image views found above.
        loadCachedMidBanner();
        return headView;
    }

    /**
     * Only acts when there is no network: it restores the middle ads saved by `showMidBanner`
     * under "mid_banner". Two items use the two-image layout, four use the four-image layout, and
     * any other non-empty count hides both. A null parse result or an empty list leaves the
     * layouts untouched.
     */
    private void loadCachedMidBanner() {
        Context context = App.mContext;
        if (!APPUtils.isNetworkAvailable(context)) {
            String cacheMidBanner = ACache.get(context).getAsString("mid_banner");
            List<BannerInfo> list = JSON.parseArray(cacheMidBanner, BannerInfo.class);
            if (list != null) {
                if (list.isEmpty()) {
                    return;
                }
                int size = list.size();
                // Two ads: the four-image block is hidden and its padding removed, and the 10 dp
                // bottom padding moves to the two-image block so the spacing below stays the same.
                if (size == 2) {
                    midBannerLayout.setVisibility(View.GONE);
                    midBannerTwoLayout.setVisibility(View.VISIBLE);
                    midBannerLayout.setPadding(0, 0, 0, 0);
                    midBannerTwoLayout.setPadding(0, 0, 0, App.dip2px(10f));
                    Glide.with((Activity) fragmentActivity)
                            .load(APPUtils.getImgUrl(list.get(0).getFileid()))
                            .apply(ImageUtil.glideOption3)
                            .into(midBannerImage1);
                    Glide.with((Activity) fragmentActivity)
                            .load(APPUtils.getImgUrl(list.get(1).getFileid()))
                            .apply(ImageUtil.glideOption3)
                            .into(midBannerImage2);
                    // The listeners capture the cached list, so each click opens the URL of item 0
                    // or item 1 of that list.
                    midBannerImage1.setOnClickListener(v -> onBannerOneClick(list, v));
                    midBannerImage2.setOnClickListener(v -> onBannerTwoClick(list, v));
                } else if (list.size() == midAdImages.size()) {
                    midBannerLayout.setVisibility(View.VISIBLE);
                    midBannerLayout.setPadding(0, 0, 0, App.dip2px(10f));
                    midBannerTwoLayout.setVisibility(View.GONE);
                    midBannerTwoLayout.setPadding(0, 0, 0, 0);
                    for (int j = 0; j < midAdImages.size(); j++) {
                        BannerInfo bannerInfo = list.get(j);
                        Glide.with((Activity) fragmentActivity)
                                .load(APPUtils.getImgUrl(bannerInfo.getFileid()))
                                .apply(ImageUtil.glideOption3)
                                .into(midAdImages.get(j));
                        // Each listener captures its own `bannerInfo`, so image j always opens the
                        // URL of item j.
                        midAdImages.get(j).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(getContext(), "home_ad");
                                APPUtils.dealUrl(getContext(), bannerInfo.getUrl());
                            }
                        });
                    }
                } else {
                    midBannerLayout.setVisibility(View.GONE);
                    midBannerTwoLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Configures the pager, then builds pages from the cache only when offline. When online, the
     * pages come later from `showBanner`, and the adapter is set here with whatever views exist
     * (none at first).
     */
    private void initBanner() {
        if (bannerPager == null) {
            return;
        }
        bannerPager.setPageMargin(ALDisplayMetricsManager.dip2px(getActivity(), 0));
        bannerPager.setOffscreenPageLimit(2);
        // Returns whether the network is available; true means the cached path below is skipped.
        boolean networkAvailable = loadBannerCacheIfOffline();
        if (!networkAvailable) {
           /*
           首尾各补一项，实现循环滚动：
           a1,a2,a3 -> a3,a1,a2,a3,a1 */
            bannerCount = banners.size();

            // Two or more banners get wrap-around copies. Example: cached a1,a2 become
            // a2,a1,a2,a1, and `bannerCount` stays 2.
            if (banners.size() >= 2) {
                banners.add(0, banners.get(banners.size() - 1));
                banners.add(banners.get(1));
            }
            bannerEntities.clear();
            // One page view per padded entry, so `bannerViews` and `banners` stay the same length
            // and share indexes.
            for (int i = 0; i < banners.size(); i++) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.al, null);
                bannerViews.add(view);
            }
            // Dots are drawn for `bannerCount` real items, which was set before padding.
            refreshIndicators();
            Log.i("startTimer", "MainSubFragment - initBanner");
            startTimer();
        }
        // Passes the dot container so the listener can highlight the dot for the selected page.
        HeadViewPagerListener InnerOnpageChangeListener = new HeadViewPagerListener(indicatorLayout);
        guidePageAdapter = new GuidePageAdapter();
        bannerPager.setAdapter(guidePageAdapter);
        bannerPager.addOnPageChangeListener(InnerOnpageChangeListener);
    }

    /**
     * Reads the icon at the clicked index from the adapter's data. Icons with an empty URL are
     * ignored; others are handed to the hosting `BaseActivity`'s `jump`.
     */
    private void onHomeIconClick(BaseQuickAdapter adapter, View view, int position) {
        MobclickAgent.onEvent(getActivity(), "home_activity_icon");
        HomeIcon.Data.HomeIcons homeIcons = (HomeIcon.Data.HomeIcons) adapter.getData().get(position);
        String url = homeIcons.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ((BaseActivity) getActivity()).jump(url);
    }

    private void onZeroLotteryClick(View v) {
        ZeroLotteryActivity.start(getActivity());
    }

    /**
     * Uses the list captured from the offline cache; opens item 0's URL and plays the click sound.
     */
    private void onBannerOneClick(List<BannerInfo> list, View view) {
        APPUtils.dealUrl(getContext(), list.get(0).getUrl());
        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
    }

    private void onBannerTwoClick(List<BannerInfo> list, View view) {
        APPUtils.dealUrl(getContext(), list.get(1).getUrl());
        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
    }

    /**
     * Reads the list from the response entity at click time, so it sees the list as
     * `showMidBanner` left it.
     */
    private void onMidBannerOneClick(BaseEntity bannerEntity, View view) {
        BannerBaseInfo data = (BannerBaseInfo) bannerEntity.data;
        BannerInfo bannerInfo1 = data.getList().get(0);
        APPUtils.dealUrl(getContext(), bannerInfo1.getUrl());
        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
    }

    private void onMidBannerTwoClick(BaseEntity bannerEntity, View view) {
        BannerBaseInfo data = (BannerBaseInfo) bannerEntity.data;
        BannerInfo bannerInfo2 = data.getList().get(1);
        APPUtils.dealUrl(getContext(), bannerInfo2.getUrl());
        BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
    }

    /**
     * Offline only: replaces `banners` with the "main_banner" cache written by `showBanner` and
     * sets `bannerCount` to its size. An empty or unparseable cache leaves `banners` unchanged,
     * and the method still returns the network state.
     */
    private boolean loadBannerCacheIfOffline() {
        Context context = App.mContext;
        boolean networkAvailable = APPUtils.isNetworkAvailable(context);
        if (!networkAvailable) {
            String cacheBanner = ACache.get(context).getAsString("main_banner");

            List<BannerInfo> list = JSON.parseArray(cacheBanner, BannerInfo.class);
            if (list != null) {
                if (list.isEmpty()) {
                    return networkAvailable;
                }
                banners.clear();
                banners.addAll(list);
                bannerCount = banners.size();
            }
        }
        return networkAvailable;
    }

    /**
     * Handles the wrap-around jumps, the indicator dots, and the parent background gradient each
     * time a page settles.
     */
    private class HeadViewPagerListener implements ViewPager.OnPageChangeListener {
        LinearLayout indicatorLayout;


        public HeadViewPagerListener(LinearLayout indicatorLayout) {
            this.indicatorLayout = indicatorLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Colours come from the padded list at the pager position, so a wrap-around copy shows
            // the same colours as the real item it copies.
            if (banners != null && !banners.isEmpty()) {
                String bgColor1 = banners.get(position).getBgColor1();
                String bgColor2 = banners.get(position).getBgColor2();
                // Only "#RRGGBB" strings are accepted. For example, "#FF8800" passes, while "#F80"
                // or "FF8800" fall back to opaque white for the first colour or to transparent
                // white for the second.
                if (TextUtils.isEmpty(bgColor1) || !bgColor1.startsWith("#") || bgColor1.length() != 7) {
                    bgColor1 = DEFAULT_BG_COLOR_STRING;
                }
                if (TextUtils.isEmpty(bgColor2) || !bgColor2.startsWith("#") || bgColor2.length() != 7) {
                    bgColor2 = defaultBgColor;
                }
                if (TextUtils.isEmpty(bgColor1) && !TextUtils.isEmpty(bgColor2)) {
                    bgColor2 = defaultBgColor;
                } else if (!TextUtils.isEmpty(bgColor1) && TextUtils.isEmpty(bgColor2)) {
                    bgColor2 = "#00FFFFFF";
                }
                // `Color.parseColor` throws `IllegalArgumentException` on text it cannot parse;
                // that is caught here, so a bad colour only skips the background update.
                try {
                    int color1 = Color.parseColor(bgColor1);
                    int color2 = Color.parseColor(bgColor2);

                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof MainFragment) {
                        // The first colour is passed twice and the second once to the parent's
                        // `bannerBg`. Nothing is sent while the list is scrolled past the banner.
                        if (timerActive) {
                            ((MainFragment) parentFragment).bannerBg(color1, color1, color2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Landing on a copy jumps without animation to the real item. With a3,a1,a2,a3,a1,
            // position 0 jumps to 3 (the real a3), and position 4 jumps to 1 (the real a1); the
            // jump fires this callback again for the real page.
            if (banners != null && banners.size() >= 2) {
                // 循环
                if (position == 0) {
                    int nextPosition = banners.size() - 2;
                    bannerPager.setCurrentItem(nextPosition, false);
                } else if (position == banners.size() - 1) {
                    bannerPager.setCurrentItem(1, false);
                } else {
                    // Real pages map to dot position-1. For example, position 2 (a2) highlights
                    // dot 1 and clears dots 0 and 2; null children are skipped when there are
                    // fewer dots than pages.
                    for (int i = 0; i < bannerCount; i++) {
                        if (i == position - 1) {
                            if (indicatorLayout.getChildAt(i) != null) {
                                indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.hv);
                            }
                        } else {
                            if (indicatorLayout.getChildAt(i) != null) {
                                indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.hw);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 底部小圆点
     */
    private void refreshIndicators() {
        // Rebuilds one dot per real banner with the first one highlighted; the pager listener
        // moves the highlight afterwards.
        int innerCount = bannerCount;
        if (bannerPager == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);     //定义LayoutParams
        // Right margin is in raw pixels, not dp.
        params.rightMargin = 10;
        // With a count of zero the old dots are left in place instead of being cleared.
        if (innerCount > 0) {
            indicatorLayout.removeAllViews();
            for (int i = 0; i < innerCount; i++) {
                ImageView image = new ImageView(indicatorLayout.getContext());
                image.setLayoutParams(params);
                //设置图片的初始背景
                if (i == 0) {
                    image.setBackgroundResource(R.drawable.hv);
                } else {
                    image.setBackgroundResource(R.drawable.hw);
                }
                indicatorLayout.addView(image);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int setContentView() {
        return super.setContentView();
    }

    /**
     * True while the list is near the top; it gates both the background colour updates and the
     * restart of the timer on scroll.
     */
    private boolean timerActive = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("startTimer", "MainSubFragment - onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("startTimer", "onHiddenChanged :" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("MainSubFragment", "onPause :");
        // Auto-scroll stops whenever the fragment pauses; onResume starts it again.
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts only if the parent fragment is visible; `startTimer` further requires
        // the parent's pager to be on page 0.
        if (getParentFragment() != null && getParentFragment().isVisible()) {
            startTimer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("MainSubFragment", "onStart :  ");
        // On each start while the parent is visible, the timer resumes and the icons, activity
        // info and banner are fetched again. The banner request goes through the parent
        // `MainFragment`.
        if (getParentFragment() != null && getParentFragment().isVisible()) {
            Log.i("startTimer", "MainSubFragment - onStart");
            startTimer();
            requestAcOrTopicInfo();
            requestHomeIcons();
            if (getParentFragment() instanceof MainFragment) {
                ((MainFragment) getParentFragment()).requestBanner();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("MainSubFragment", "onStop :");
    }

    private List<HomeIcon.Data.HomeIcons> homeIcons = new ArrayList<>();
    private List<BannerInfo> banners = new ArrayList<>();
    private List<View> bannerViews = new ArrayList<>();
    private List<MainDolls> acRecommendDolls = new ArrayList<>();
    private List<MainDolls> secondaryDolls1 = new ArrayList<>();
    private List<MainDolls> secondaryDolls2 = new ArrayList<>();
    private List<MainDolls> onlineBoxDolls = new ArrayList<>();

    private List<BannerEntity> bannerEntities = new ArrayList<>();  // 主页banner

    /**
     * Fetches activity/topic info for the "mall" scene with the current account's sid. Failures
     * and non-200 codes show a toast.
     */
    public void requestAcOrTopicInfo() {
        DollService dollService = App.retrofit.create(DollService.class);
        Call<HomeAcOrTopicInfoBean> call = dollService.getAcOrTopicInfo(App.myAccount.data.sid, "mall");
        call.enqueue(new Callback<HomeAcOrTopicInfoBean>() {
            @Override
            public void onFailure(Call<HomeAcOrTopicInfoBean> call, Throwable t) {
                ToastUtil.showToast(App.mContext, getResources().getString(R.string.ta));
            }

            @Override
            public void onResponse(Call<HomeAcOrTopicInfoBean> call, Response<HomeAcOrTopicInfoBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // On success only the server's Date response header is logged; nothing is
                        // drawn from this response here.
                        LogUtil.i("retrofit--响应时间：" + String.valueOf(response.headers().getDate("Date")));
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast(App.mContext, getResources().getString(R.string.ta));
                }
            }
        });
    }

    /**
     * Fetches the home icons for the "mall" scene; guest mode is sent as the string "true" or
     * "false", with a final argument of 0.
     */
    public void requestHomeIcons() {
        DollService dollService = App.retrofit.create(DollService.class);
        String openGuideMode = String.valueOf(GuestHelper.isGuestMode());
        Call<HomeIcon> call = dollService.getHomeIcons(App.myAccount.data.sid, "mall", openGuideMode, 0);
        call.enqueue(new Callback<HomeIcon>() {
            @Override
            public void onFailure(Call<HomeIcon> call, Throwable t) {
                ToastUtil.showToast(App.mContext, getResources().getString(R.string.ta));
            }

            @Override
            public void onResponse(Call<HomeIcon> call, Response<HomeIcon> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        HomeIcon body = response.body();
                        // A missing data block or an empty icon list hides the whole grid.
                        if (body == null || body.getData() == null || body.getData().getHomeIcons().size() <= 0) {
                            homeButtonRecycler.setVisibility(View.GONE);
                        } else {
                            List<HomeIcon.Data.HomeIcons> homeIcons = body.getData().getHomeIcons();
                            // Fewer than five icons also hides the grid, so a partly filled row of
                            // the five-column grid is never shown.
                            if (homeIcons == null || homeIcons.size() < 5) {
                                homeButtonRecycler.setVisibility(View.GONE);
                            } else {
                                // Exactly the first five icons are used; any beyond five are
                                // dropped. `subList` is a view backed by the response list.
                                List<HomeIcon.Data.HomeIcons> icons = homeIcons.subList(0, 5);
                                homeButtonAdapter.setNewData(icons);
                                homeButtonRecycler.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast(App.mContext, getResources().getString(R.string.ta));
                }
            }
        });
    }

    public void showAcOrTopicInfo(HomeAcOrTopicInfoBean.Data data, Date date) {
    }

    /**
     * Applies a banner response. A 200 with an empty list hides the banner and paints the parent
     * opaque white. A non-empty list rebuilds the pages, restarts the timer and caches the raw
     * list for offline use. Responses without code 200 change nothing, and any exception is only
     * printed.
     */
    public void showBanner(BaseEntity<BannerBaseInfo> homeBanner, int code) {
        try {
            if (homeBanner != null && homeBanner.code == 200) {
                ArrayList<BannerInfo> list = homeBanner.data.getList();
                // With no banners the timer is stopped and the shared list cleared, so a later
                // `startTimer` returns at its size check.
                if (list == null || list.isEmpty()) {
                    bannerPager.setVisibility(View.GONE);
                    bannerCardView.setVisibility(View.GONE);
                    stopTimer();
                    banners.clear();
                    int default_bg_color = Color.parseColor(DEFAULT_BG_COLOR_STRING);
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof MainFragment) {
                        ((MainFragment) parentFragment).bannerBg(default_bg_color, default_bg_color, default_bg_color);
                    }
                } else {
                    bannerCardView.setVisibility(View.VISIBLE);
                    bannerPager.setVisibility(View.VISIBLE);
                    banners.clear();
                    banners.addAll(list);
                    bannerViews.clear();
                    bannerCount = banners.size();
                    // Pending advances are dropped before the list is rebuilt, so no scheduled
                    // advance acts on the old page set.
                    mHandler.removeCallbacks(bannerRunnable);

                    // A single banner gets no dots and, because padding needs two items, no
                    // wrap-around copies either.
                    if (banners.size() == 1) {
                        indicatorLayout.setVisibility(View.GONE);
                    } else {
                        indicatorLayout.setVisibility(View.VISIBLE);
                    }

                    // Same padding as `initBanner`: for example, a1,a2,a3 become a3,a1,a2,a3,a1,
                    // while `bannerCount` was already set to 3.
                    if (banners.size() >= 2) {
                        banners.add(0, banners.get(banners.size() - 1));
                        banners.add(banners.get(1));
                    }
                    bannerEntities.clear();
                    for (int i = 0; i < banners.size(); i++) {
                        View view = LayoutInflater.from(App.mContext).inflate(R.layout.al, null);
                        bannerViews.add(view);
                    }
                    refreshIndicators();
                    Log.i("startTimer", "MainSubFragment - showBanner");
                    startTimer();

                    // The adapter answers `POSITION_NONE` for every page, so this makes the pager
                    // rebuild all pages from the new views.
                    if (guidePageAdapter != null) {
                        guidePageAdapter.notifyDataSetChanged();
                    }
                    // The unpadded response list is serialized on this thread, and only the disk
                    // write runs on the IO executor; `loadBannerCacheIfOffline` pads it again when
                    // it is read.
                    final String bannerJson = JSON.toJSONString(list);
                    AppExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            // 缓存 main_banner
                            ACache.get(App.mContext).put("main_banner", bannerJson);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Applies the middle-ad response. Two items use the two-image block, four use the four-image
     * block, and longer lists are cut to four. Any other count, a non-200 code or missing data
     * hides both blocks, and a null entity leaves them as they are. Shown lists are cached under
     * "mid_banner" for `loadCachedMidBanner`.
     */
    public void showMidBanner(BaseEntity<BannerBaseInfo> bannerEntity, int code) {
        if (bannerEntity != null) {
            if (bannerEntity.code == 200 && bannerEntity.data != null) {
                int size = bannerEntity.data.getList().size();
                // `size` is read before trimming, and the two-item case returns early so it never
                // reaches the four-image path.
                if (size == 2) {
                    if (midBannerLayout != null) {
                        midBannerLayout.setVisibility(View.GONE);
                    }
                    midBannerTwoLayout.setVisibility(View.VISIBLE);
                    Glide.with((Activity) fragmentActivity)
                            .load(APPUtils.getImgUrl(bannerEntity.data.getList().get(0).getFileid()))
                            .apply(ImageUtil.glideOption3)
                            .into(midBannerImage1);
                    Glide.with((Activity) fragmentActivity)
                            .load(APPUtils.getImgUrl(bannerEntity.data.getList().get(1).getFileid()))
                            .apply(ImageUtil.glideOption3)
                            .into(midBannerImage2);
                    midBannerImage1.setOnClickListener(v -> onMidBannerOneClick(bannerEntity, v));
                    midBannerImage2.setOnClickListener(v -> onMidBannerTwoClick(bannerEntity, v));
                    AppExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            ACache.get(App.mContext).put("mid_banner", JSON.toJSONString(bannerEntity.data.getList()));
                        }
                    });
                    return;
                }
                // Removes index 4 once per extra item. For example, with 6 items the loop runs for
                // i = 4 and 5, and each pass removes the current fifth item, leaving 4. This
                // changes the response's own list, which the click handlers and the cache then
                // see.
                if (bannerEntity.data.getList().size() > midAdImages.size()) {
                    for (int i = 4; i < size; i++) {
                        bannerEntity.data.getList().remove(4);
                    }
                }
                // Exactly four items: image j shows item j and opens its URL with the click sound.
                if (bannerEntity.data.getList().size() == midAdImages.size()) {
                    if (midBannerLayout != null) {
                        midBannerLayout.setVisibility(View.VISIBLE);
                    }
                    if (midBannerTwoLayout != null) {
                        midBannerTwoLayout.setVisibility(View.GONE);
                    }
                    for (int j = 0; j < midAdImages.size(); j++) {
                        BannerInfo bannerInfo = bannerEntity.data.getList().get(j);
                        Glide.with((Activity) fragmentActivity)
                                .load(APPUtils.getImgUrl(bannerInfo.getFileid()))
                                .apply(ImageUtil.glideOption3)
                                .into(midAdImages.get(j));
                        midAdImages.get(j).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                APPUtils.dealUrl(getContext(), bannerInfo.getUrl());
                                BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
                            }
                        });
                    }
                    AppExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            ACache.get(App.mContext).put("mid_banner", JSON.toJSONString(bannerEntity.data.getList()));
                        }
                    });
                } else {
                    // One or three items match neither block, so both are hidden.
                    if (midBannerLayout != null) {
                        midBannerLayout.setVisibility(View.GONE);
                    }
                    if (midBannerTwoLayout != null) {
                        midBannerTwoLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (midBannerLayout != null) {
                    midBannerLayout.setVisibility(View.GONE);
                }
                if (midBannerTwoLayout != null) {
                    midBannerTwoLayout.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Serves the prebuilt views in `bannerViews`, one per padded banner at the same index, and
     * loads each image from the matching `banners` entry.
     */
    class GuidePageAdapter extends PagerAdapter {
        @Override
        public int getItemPosition(Object object) {
            // `POSITION_NONE` forces every page to be destroyed and rebuilt on
            // `notifyDataSetChanged`, which the rebuild in `showBanner` relies on.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return bannerViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            // Views are not recycled; each page position always gets its own view from
            // `bannerViews`.
            final View ImageLayout = bannerViews.get(position);
            try {
                final ImageView innerImageView = (ImageView) ImageLayout.findViewById(R.id.yg);
                // Any exception while binding the page is swallowed, and the view is still
                // returned.
                ImageUtil.loadImg(innerImageView, banners.get(position).getFileid());
                ImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bounds check guards against a click after `banners` has shrunk;
                        // empty URLs are ignored.
                        if (position < banners.size()) {
                            String bannerUrlStr = banners.get(position).getUrl();
                            if (!TextUtils.isEmpty(bannerUrlStr)) {
                                MobclickAgent.onEvent(getContext(), "home_banner");
                                APPUtils.dealUrl(getContext(), bannerUrlStr);
                            }
                        }
                    }
                });

                // A view can have only one parent, so it is detached before being added to the
                // container.
                bannerPager.removeView(ImageLayout);
                view.addView(ImageLayout);
            } catch (Exception e) {

            }
            return ImageLayout;
        }
    }


    /**
     * Message 0 moves the pager to the page in `arg1` with the default animation; the posts from
     * `bannerRunnable` also run on this handler.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int index = msg.arg1;
                bannerPager.setCurrentItem(index);
            }
        }

    };

    /**
     * Starts auto-advance only when there are at least two banners and the parent `MainFragment`'s
     * pager is on page 0. The runnable is posted with no delay, so the first advance happens at
     * once and the next ones every 3000 ms.
     */
    public void startTimer() {
        try {
            if (banners == null || banners.size() < 2) {
                return;
            }
            if (!(getParentFragment() instanceof MainFragment)) {
                return;
            }
            if (((MainFragment) getParentFragment()).vp.getCurrentItem() != 0) {
                return;
            }
            mHandler.post(bannerRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending advance; a message already sent to the handler can still move the pager
     * once.
     */
    public void stopTimer() {
        try {
            mHandler.removeCallbacks(bannerRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the advance loop. It sends a message for the next page, then reposts itself after
     * `BANNER_DELAYED_TIME`.
     */
    private Runnable bannerRunnable = new Runnable() {

        @Override
        public void run() {
            if (bannerPager != null) {
                // Removing pending copies of itself first means repeated `startTimer` calls still
                // leave only one scheduled chain.
                mHandler.removeCallbacks(this);
                Message msg = Message.obtain();
                msg.what = 0;
                // Always current+1. Reaching the end copy lets `onPageSelected` jump back to page
                // 1, so the loop never runs past the last page.
                msg.arg1 = bannerPager.getCurrentItem() + 1;
                mHandler.sendMessage(msg);
                mHandler.postDelayed(this, BANNER_DELAYED_TIME);
            }
        }
    };
}
