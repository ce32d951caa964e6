/*
 * Shows a row of category tabs above a ViewPager whose pages are OnlineBoxChildFragment instances,
 * one per DollTypeItemInfo. initData builds the pager adapter and the tab navigator, fills the
 * tabs from the disk cache when the device is offline, wires pull-to-refresh and header
 * double-tap, then asks the presenter for the category list. The presenter answers through
 * showWaWaType, which replaces dollTypeItems, resizes the child page array, refreshes the visible
 * page and writes the list back to the cache. dollTypeItems is read by both the pager adapter and
 * the navigator adapter, so each change to it is followed by notifying both. The isRefresh flag
 * lets only one category request be pending at a time.
 */
package com.talrera.module.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.EventTypes;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.RecommendEnity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseFragment;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.AppExecutors;
import com.talrera.view.HalfIndicator;
import com.talrera.view.HomePagerTitleView2;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 线上抽盒页面
 */
public class OnlineBoxTabFragment extends BaseFragment<IMainMVP.Model, MainPresenter> implements IMainMVP.View {

    @BindView(R.id.yl)
    MagicIndicator cateIndicator;

    @BindView(R.id.bk1)
    ViewPager vp;

    @BindView(R.id.d7)
    AppBarLayout appBarLayout;

    @BindView(R.id.ou)
    CoordinatorLayout coordinatorLayoutHome;

    @BindView(R.id.al1)
    RelativeLayoutDoubleClick rlHead;  // 双击监听

    @BindView(R.id.atf)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.b8_)
    TextView tv_name;

    @BindView(R.id.a0f)
    ImageView iv_back;

    int scrollOffset = 0;
    private Handler handler = new Handler();

    /**
     * Set by requestRefresh just before calling the presenter and cleared in showWaWaType, so a
     * pull during the initial load does not send a second request; showWaWaType also reads it to
     * decide whether to refresh the visible child page.
     */
    public boolean isRefresh;
    private DollTypeInfo dollTypeInfo;
    /**
     * The same list object stays in place for the fragment's life: updateTypes clears and refills
     * it instead of replacing it, so both adapters, which read it directly, always see the current
     * categories.
     */
    private List<DollTypeItemInfo> dollTypeItems = new ArrayList<>();

    private CommonNavigator commonNavigator;

    // 顶栏标题
    String title;

    // 子 Fragment 数组
    private OnlineBoxChildFragment[] childFragments;
    /**
     * Created in initAdapter before initIndicator runs, because the navigator adapter takes its
     * count from this pager adapter.
     */
    private OnlineBoxPagerAdapter pagerAdapter;

    /**
     * The title is also kept in the arguments bundle, so an instance the system recreates keeps
     * its title.
     */
    public static OnlineBoxTabFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        OnlineBoxTabFragment popularFragment = new OnlineBoxTabFragment();
        popularFragment.setArguments(bundle);
        // The title is also set directly, so onCreate's fallback to the arguments only runs when
        // this field is still null, as in an instance the system recreated.
        popularFragment.setTitle(title);
        return popularFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.kd;
    }

    /**
     * Order matters: initAdapter must come first because checkNetworkAndLoadCache may call
     * updateTypes, which notifies pagerAdapter and the navigator; initViews then attaches the
     * adapter to the pager.
     */
    @Override
    protected void initData() {
        // 初始化适配器
        initAdapter();

        // 尝试从缓存加载数据
        checkNetworkAndLoadCache();

        initViews();
        setupRefreshLayout();
        // Runs whether or not the cache was loaded, so offline cached tabs are shown first and a
        // later successful response replaces them.
        requestRefresh();

        //如果是从Home过去的
        if (getActivity() instanceof HomeActivity) {
            // When hosted by HomeActivity the back arrow is hidden, matching onViewClicked, which
            // also ignores the back click there.
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_name.setText(title);
        } else {
            // TextUtils.isEmpty covers both a null and an empty title, so either falls back to
            // this default name.
            tv_name.setText("在线抽盒");
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title passed through setTitle takes precedence; the bundle copy is used only when the
        // field is still null.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
        }
        // Paired with the unregister call in onDestroy, so events reach this instance for its
        // whole lifetime; onEventMainThread below is the subscriber method EventBus finds when
        // registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any runnables still queued on this fragment's handler so none run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // isRefresh belongs to this instance. Clearing it drops its in-flight state.
        isRefresh = false;

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化适配器和状态栏
     */
    private void initAdapter() {
        final EventTypes.ChangeStatusBarColor changeStatusBarColor = new EventTypes.ChangeStatusBarColor(ContextCompat.getColor(App.mContext, R.color.f8));
        // Any subscriber of ChangeStatusBarColor receives this page's color, which is read from
        // the application context, so it does not depend on the fragment being attached.
        EventBus.getDefault().post(changeStatusBarColor);

        pagerAdapter = new OnlineBoxPagerAdapter(getChildFragmentManager());
        initIndicator();
    }

    /**
     * ViewPager 适配器
     */
    private class OnlineBoxPagerAdapter extends FragmentPagerAdapter {
        public OnlineBoxPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // An empty array matches an empty category list, since updateTypes sizes the array to
            // dollTypeItems.
            if (childFragments.length == 0) {
                return null;
            }
            // 懒加载子 Fragment
            if (childFragments[position] == null) {
                // Each page is created on first request and cached in its slot, so later calls for
                // the same position reuse it; the position indexes both childFragments and
                // dollTypeItems, which updateTypes keeps the same length.
                childFragments[position] = OnlineBoxChildFragment.newInstance(position, dollTypeItems.get(position));
            }
            return childFragments[position];
        }

        @Override
        public int getCount() {
            return dollTypeItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dollTypeItems.get(position).getGroupName();
        }
    }

    /**
     * 检查网络并加载缓存
     */
    private boolean checkNetworkAndLoadCache() {
        boolean networkAvailable = APPUtils.isNetworkAvailable(App.mContext);

        // The cache is read only when offline; when online the tabs stay empty until showWaWaType
        // delivers the list.
        if (!networkAvailable) {
            // 离线时加载缓存
            String typesJson = ACache.get(App.mContext).getAsString("mall_online_box_type");
            if (typesJson != null) {
                List<DollTypeItemInfo> cachedTypes = JSON.parseArray(typesJson, DollTypeItemInfo.class);
                // A cache entry that parses to null or to an empty list leaves the current tabs
                // untouched; the key matches the one showWaWaType writes.
                if (cachedTypes != null && !cachedTypes.isEmpty()) {
                    updateTypes(cachedTypes);
                }
            }
        }

        return networkAvailable;
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        final DrawableBar indicator = new DrawableBar(getActivity(), R.drawable.j4);
        indicator.setGravity(ScrollBar.Gravity.BOTTOM);
        // ViewPager keeps up to three pages on each side of the current one alive, so switching
        // between nearby tabs does not recreate their views.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(pagerAdapter);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (swipeRefreshLayout == null) {
                    return;
                }

                // The offset is 0 when the app bar is fully expanded and negative as it collapses,
                // so pull-to-refresh is enabled only while the header is fully shown and a
                // downward drag first expands the header.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * 双击头部滚动到顶部
     */
    private void setupHeadDoubleClick() {
        rlHead.setOnDoubleClickListener(new RelativeLayoutDoubleClick.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                // Works only because the app bar is a direct child of a CoordinatorLayout; any
                // other parent's layout params would fail this cast.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        // Offset 0 snaps the app bar back to fully expanded; it does not move the
                        // lists inside the child pages.
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        initViewPager();
    }

    /**
     * 设置下拉刷新
     */
    private void setupRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull goes through the same guard as the initial load, so it is ignored while a
                // request is pending, and finishRefresh is still called when that request's result
                // arrives.
                requestRefresh();
            }
        });
        setupHeadDoubleClick();
    }

    /**
     * 请求刷新
     */
    private void requestRefresh() {
        try {
            if (!isRefresh) {
                isRefresh = true;
                // The presenter answers through showWaWaType, which clears isRefresh on every path
                // once a response arrives.
                mPresenter.getWaWaType(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新分类数据
     */
    private void updateTypes(List<DollTypeItemInfo> dollTypes) {
        dollTypeItems.clear();
        dollTypeItems.addAll(dollTypes);

        // 确保 childFragments 数组大小正确
        if (childFragments == null || childFragments.length != dollTypeItems.size()) {
            // A new array is made only when the count changes, so with an equal count the old
            // pages stay in their slots even if the categories differ. Example: 4 cached
            // categories, then 4 from the network, keeps the array; 4 then 5 gives a new array of
            // 5 empty slots that getItem fills lazily.
            childFragments = new OnlineBoxChildFragment[dollTypeItems.size()];
        }

        // 通知适配器数据变化
        pagerAdapter.notifyDataSetChanged();

        if (cateIndicator.getNavigator() != null) {
            // Rebuilds the tab titles, since the navigator adapter takes its count from
            // pagerAdapter and its titles from dollTypeItems.
            cateIndicator.getNavigator().notifyDataSetChanged();
        }

        // 如果只有一个分类，隐藏指示器
        if (dollTypes.size() <= 1) {
            // Example: 0 or 1 categories hide the tab row; 2 or more show it.
            cateIndicator.setVisibility(View.GONE);
        } else {
            cateIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化导航指示器
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, tabs keep their own width and the row scrolls horizontally instead
        // of stretching tabs to fill it.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                final String catePic = dollTypeItems.get(index).getGropIcon();

                HomePagerTitleView2 commonPagerTitleView = new HomePagerTitleView2(context);
                final TextView textView = commonPagerTitleView.getTextView();
                textView.setText(pagerAdapter.getPageTitle(index));

                int padding = context.getResources().getDimensionPixelSize(R.dimen.lf);
                int firstLeftMargin = padding;

                if (index == 0) {
                    firstLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.jq);
                }

                // Left padding is 0 for every tab; the last tab gets the jq dimension as right
                // padding and the rest get lf. Example with 3 tabs: indexes 0 and 1 use lf, index
                // 2 uses jq.
                commonPagerTitleView.setPadding(0, 0, (index == dollTypeItems.size() - 1) ?
                        context.getResources().getDimensionPixelSize(R.dimen.jq) : padding, 0);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c0));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.kr));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.c0));
                // Selected and normal colors are the same, so the text color does not change on
                // selection and the indicator marks the current tab.
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.c0));
                commonPagerTitleView.setManScale(0.88235295f);

                // Tapping a title only changes the pager page; the indicator follows through the
                // binding made at the end of initIndicator.
                textView.setOnClickListener(v -> selectTab(index, v));

                return commonPagerTitleView;
            }

            private void selectTab(int index, View v) {
                vp.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfIndicator indicator = new HalfIndicator(context);
                indicator.setColors(App.mContext.getResources().getColor(R.color.i_));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));

                indicator.setXOffset(0);
                indicator.setYOffset(App.dip2px(0));
                indicator.setLineWidth(getResources().getDimension(R.dimen.kc));
                indicator.setRoundRadius(App.dip2px(2));
                indicator.setLineHeight(App.dip2px(3));

                return indicator;
            }
        });

        cateIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tab row tracks
        // swipes.
        ViewPagerHelper.bind(cateIndicator, vp);
    }

    /**
     * EventBus 事件处理
     */
    public void onEventMainThread(Integer value) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, keyed by the host activity's local class
        // name; both calls happen only while ENABLE_DATA_DOT is set.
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

    @Override
    public void onStart() {
        super.onStart();
        // Each start is treated as the fragment becoming visible by running onHiddenChanged with
        // false.
        onHiddenChanged(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("MainFragment", "onStop: ");
    }

    @OnClick({R.id.a6z, R.id.a0f})
    public void onViewClicked(View v) {
        // The a6z view is routed here as well but has no branch, so its clicks do nothing; the
        // back image finishes the host activity unless that is HomeActivity.
        if (v.getId() == R.id.a0f) {
            if (getActivity() instanceof HomeActivity) return;
            getActivity().finish();
        }
    }

    /**
     * 显示抽娃机分类（网络回调）
     */
    @Override
    public void showWaWaType(BaseEntity<DollTypeInfo> data, int action) {
        // The spinner is stopped before any checks, so a null or failed response still ends a
        // pull.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.finishRefresh();

        if(data != null) {
            // Only code 200 updates the tabs; any other code leaves the current, possibly cached,
            // tabs in place.
            if (data.code == 200) {
                dollTypeInfo = data.data;

                if (dollTypeInfo != null) {
                    List<DollTypeItemInfo> dollTypes = dollTypeInfo.getDollTypes();
                    updateTypes(dollTypes);

                    // Only the page currently shown is refreshed, and only when there is at least
                    // one page.
                    if (isRefresh && getActivity() != null &&
                            (childFragments.length != 0))
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int position = vp.getCurrentItem();
                                OnlineBoxChildFragment fragment = (OnlineBoxChildFragment) APPUtils.shownPage(pagerAdapter, vp);
                                // The page on screen for the current position is stored back in
                                // its slot, so the array refers to it even after updateTypes made
                                // a new array.
                                childFragments[position] = fragment;
                                // Skips a page that is not yet attached to an activity.
                                if (fragment.isAdded()) {
                                    fragment.refresh(true);
                                }
                            }
                        });

                    // 缓存分类数据
                    final List<DollTypeItemInfo> finalDollTypes = dollTypes;
                    // The list from the response is written under the same key
                    // checkNetworkAndLoadCache reads, on a disk thread so the I/O stays off the UI
                    // thread.
                    AppExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            ACache.get(App.mContext).put("mall_online_box_type", JSON.toJSONString(finalDollTypes));
                        }
                    });
                }
            }
            // Cleared on every path once a response arrives, including non-200 codes and null
            // data, so the next pull can send a new request.
            isRefresh = false;
        } else {
            isRefresh = false;
        }
    }

    // 接口空实现
    @Override
    public void showMallTopic(BaseEntity<MallTopicEntity> data, int action) {
    }

    @Override
    public void showJiuGongGe(BaseEntity<JiuGongGeEntity> data, int action) {
    }

    @Override
    public void showHotIP(BaseEntity<List<HotIpEntity>> data, int action) {
    }

    @Override
    public void showThematicData(List<ThematicItemEntity> thematicList) {
    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> data, int action) {
    }

    @Override
    public void showMidBanner(BaseEntity<BannerBaseInfo> data, int action) {
    }

    @Override
    public void showRecommendedBanner(BaseEntity<RecommendEnity> data, int action) {
    }

    @Override
    public void showGoodsBanner(BaseEntity<BannerBaseInfo> data, int action) {
    }

    @Override
    public void showWaWaData(BaseEntity<MainBaseDolls> data, int action) {
    }

    @Override
    public void showLoginSignInfo(LoginSignBaseInfo data, int action) {
    }

    @Override
    public void showOpenRedPacket(BaseEntity<String> data) {
    }

    @Override
    public void showSignReward(BaseEntity<LoginSignInfo> data) {
    }

    @Override
    public void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> data) {
    }

    @Override
    public void showNewSignReward(BaseEntity<SignCompleteInfo> data) {
    }

    @Override
    public void showSelfCenterBanner(BaseEntity<BannerBaseInfo> data, int action) {
    }
}
