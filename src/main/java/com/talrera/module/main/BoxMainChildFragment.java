/*
 * Shows one category of items as a paged two-column grid, fetching from one of two endpoints
 * depending on the category's goods type. newInstance stores the category and tab position as
 * arguments, and setupRecycler reads them, builds the adapter and, when offline, seeds the list
 * from the disk cache. refresh resets to page 1 and replaces the list, while load-more advances
 * the page and appends. Both paths go through loadDolls, whose callback updates dolls,
 * cachedDolls, the paging flags and the disk cache. While the fragment is visible, the accumulated
 * scroll offset is broadcast on EventBus.
 */
package com.talrera.module.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.AppExecutors;
import com.talrera.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's load-more and item-click listener, so the adapter calls back into
 * onLoadMoreRequested and onItemClick.
 */
public class BoxMainChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ao6)
    RecyclerView mRecyclerView;
    /**
     * Null until setupRecycler runs, which is why loadDolls checks it before use.
     */
    public MainAdapter mainAdapter;

    /**
     * Starts as the list handed to the adapter; after each successful load it is re-pointed at
     * mainAdapter.getData(), so it tracks whatever list the adapter currently holds.
     */
    private List<MainDolls> dolls = new ArrayList<>();
    private int pageSize = 10;
    /**
     * One-based page number: refresh sets it to 1, load-more increments it before requesting, and
     * a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Running sum of vertical scroll deltas in pixels, posted inside FlingBehavior2 events.
     */
    public int tdy;
    /**
     * True from refresh() until the response is handled; it selects replace versus append and
     * decides whether a failure rolls the page back.
     */
    private boolean refreshing;
    private View emptyView;
    public DollTypeItemInfo info;
    /**
     * Set as soon as any response arrives, whether it succeeded or failed, so firstRefresh does
     * not request the list again.
     */
    private boolean dataLoaded;
    private int position;
    /**
     * Mirrors setUserVisibleHint; scroll deltas are only summed and posted while it is true.
     */
    boolean userVisible;
    /**
     * Items received since the last refresh, in order; a copy is written to the disk cache after
     * each successful page.
     */
    private List<MainDolls> cachedDolls = new ArrayList<>();

    /**
     * setupRecycler reads info from the arguments and overwrites any value set here before it
     * runs.
     */
    public void setInfo(DollTypeItemInfo info) {
        this.info = info;
    }

    @Override
    protected int setContentView() {
        return R.layout.j_;
    }

    /**
     * Both values travel in the arguments Bundle, so the category object must be Serializable.
     */
    public static BoxMainChildFragment newInstance(int position, DollTypeItemInfo dollTypeItemInfo) {
        Bundle args = new Bundle();
        args.putSerializable("info", dollTypeItemInfo);
        args.putInt("position", position);
        BoxMainChildFragment fragment = new BoxMainChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        setupRecycler();
        subFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstRefresh();
    }

    /**
     * Empty hook, called after the grid is set up.
     */
    protected void subFragment() {

    }

    private void firstRefresh() {
        // Requests page 1 only when no response has been received yet and this is not the tab at
        // position 0. Otherwise, it just shows the empty view if there are no items; the tab at
        // position 0 never starts a load from here.
        if (!dataLoaded && position != 0) {
            refresh(null, true);
        } else {
            if (mainAdapter.getData().isEmpty() && emptyView != null) {
                mainAdapter.setEmptyView(emptyView);
            }
        }

    }

    // Without a network connection, shows the cached list instead
    private boolean loadCacheIfOffline() {
        // setupRecycler ignores the returned flag and relies only on the side effect on dolls.
        boolean net = APPUtils.isNetworkAvailable(App.mContext);
        if (!net) {
            String cacheJob = ACache.get(App.mContext).getAsString("main_box");
            // If the cache yields null or an empty list, dolls is left unchanged.
            List<MainDolls> list = JSON.parseArray(cacheJob, MainDolls.class);
            if (list != null && !list.isEmpty()) {
                // Clearing and refilling the list in place matters because setupRecycler calls
                // this before dolls is handed to the adapter.
                dolls.clear();
                dolls.addAll(list);
            }
        }
        return net;
    }

    private void setupRecycler() {
        info = (DollTypeItemInfo) getArguments().getSerializable("info");
        position = getArguments().getInt("position");
        loadCacheIfOffline();
        // Two spans; HomeDollsDecoration chooses margins by span index 0 or 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mainAdapter = new MainAdapter(getActivity(), R.layout.ja, dolls);
        mainAdapter.setForm(2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mainAdapter.setOnLoadMoreListener(this);
        mainAdapter.setHasStableIds(true);
        mRecyclerView.addItemDecoration(new HomeDollsDecoration(this));
        mRecyclerView.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(this);
        // The parent is passed for layout parameters only; the view is not attached until it is
        // set as the empty view.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.ak, (ViewGroup) mRecyclerView.getParent(), false);
        // The adapter asks for the next page once the user scrolls within 10 items of the end.
        mainAdapter.setPreLoadNumber(10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (userVisible) {
                    // Example: deltas of 30, -10 and 50 post tdy values of 30, 20 and 70 in turn.
                    tdy += dy;
                    FlingBehavior2 flingBehavior = new FlingBehavior2();
                    flingBehavior.dy = tdy;
                    EventBus.getDefault().post(flingBehavior);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mainAdapter.setLoadMoreView(new MyLoadMoreView());
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    private void loadNextPage() {
        // Clearing refreshing makes the response append instead of replace. Example: page goes
        // from 1 to 2, and a business-error reply sets it back to 1 so the next attempt asks for
        // the same page.
        refreshing = false;
        page++;
        loadDolls(null);
    }

    private void loadDolls(SmartRefreshLayout smartRefreshLayout) {
        // Without a category nothing can be requested, so the empty view is shown, inflated here
        // if setupRecycler has not created it.
        if (info == null) {
            if (mainAdapter != null) {
                if (emptyView == null) {
                    emptyView = getActivity().getLayoutInflater().inflate(R.layout.ak, (ViewGroup) mRecyclerView.getParent(), false);
                }
                mainAdapter.setEmptyView(emptyView);
            }
            return;
        }

        // The progress indicator is shown only while MyContext.homeRefresh is set and the host is
        // HomeActivity; the callback clears the flag and dismisses it.
        if (MyContext.homeRefresh && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showLoadingProgress();
        }// 显示进度条

        // Goods type 0 uses the box endpoint; any other value uses the mall endpoint below.
        if (info.getGoodsType() == 0) {
            //盲盒数据
            App.retrofit.create(IMainMVP.Model.class).getWaWaData(App.myAccount.data.getSid(), page, pageSize, info.getGroupId(), "0", String.valueOf(GuestHelper.isGuestMode()), 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
                @Override
                public void onResult(BaseEntity<MainBaseDolls> result, int code) {
                    // Runs before any other check, so the pull-to-refresh indicator stops even on
                    // errors.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (MyContext.homeRefresh && getActivity() instanceof HomeActivity) {
                        MyContext.homeRefresh = false;
                        ((HomeActivity) getActivity()).dismissLoadingProgress();
                    }
                    dataLoaded = true;
                    // A transport-level failure ends paging with the footer hidden and returns
                    // early, without touching the list.
                    if (code != 200) {
                        mainAdapter.loadMoreEnd(true);
                        return;
                    }
                    if (result != null && mainAdapter != null) {
                        // result.code is the server's own status. Only a load-more rolls the page
                        // back, because a refresh is already at page 1. Codes 302 and 304 are also
                        // broadcast as ErrorCode events.
                        if (result.code != 200) {
                            if (!refreshing) page--;
                            mainAdapter.loadMoreFail();
                            if (result.code == 302 || result.code == 304) {
                                EventBus.getDefault().post(new ErrorCode(result.code));
                            }
                        } else {
                            List<MainDolls> newData = result.data.getBoxList();
                            // A null list counts as zero items.
                            int newDataSize = newData == null ? 0 : newData.size();
                            // An empty first page clears the list shown and sets the empty view.
                            if (page == 1 && newDataSize == 0) {
                                cachedDolls.clear();
                                mainAdapter.setNewData(new ArrayList<MainDolls>());
                                dolls = mainAdapter.getData();
                                mainAdapter.setEmptyView(emptyView);
                            } else {
                                info.getGroupId();

                                // refresh always sets page 1, so an empty refresh response takes
                                // the branch above, and newData here is non-null with items.
                                if (refreshing) {
                                    //下拉刷新时需要清除已有数据
                                    dolls.clear();
                                    cachedDolls.clear();
                                    if (newData.size() > 0) {
                                        cachedDolls.addAll(newData);
                                    }
                                    mainAdapter.setNewData(newData);
                                    dolls = mainAdapter.getData();
                                } else {
                                    // Example: on page 2 with 10 new items, cachedDolls grows from
                                    // 10 to 20 and the adapter appends the same 10.
                                    if (newDataSize > 0) {
                                        cachedDolls.addAll(newData);
                                        mainAdapter.addData(newData);
                                        dolls = mainAdapter.getData();
                                    }
                                }
                            }

                            // For each marketing icon, every new item whose marketing icon id
                            // equals the icon's id (parsed as an int) gets that icon's image.
                            if (MainWawaFragment.marketInfo != null && newData != null) {
                                for (int i = 0; i < MainWawaFragment.marketInfo.getIcon().size(); i++) {
                                    for (int j = 0; j < newData.size(); j++) {
                                        if (newData.get(j).getMarketingIconId() == Integer.parseInt(MainWawaFragment.marketInfo.getIcon().get(i).getIcon_id())) {
                                            newData.get(j).setMarkeIcon(MainWawaFragment.marketInfo.getIcon().get(i).getIcon_image());
                                        }
                                    }
                                }
                            }
                            //缓存
                            final List<MainDolls> cacheSnapshot = new ArrayList<>(cachedDolls);
                            AppExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    ACache.get(App.mContext).put("main_box", JSON.toJSONString(cacheSnapshot));
                                }
                            });

                            // isMore is a string, and only the exact value "false" ends paging;
                            // anything else, including null, keeps load-more enabled. After a
                            // refresh the end footer is hidden, but after a load-more it is shown.
                            if (TextUtils.equals("false", result.data.isMore())) {
                                mainAdapter.loadMoreEnd(refreshing);
                            } else {
                                mainAdapter.loadMoreComplete();
                            }
                        }
                    }
                    // Reached after every business response, success or failure, but not after the
                    // transport-failure return above.
                    refreshing = false;
                    BoxMainFragment.isRefresh = false;
                }
            }));
        } else {
            //商品娃娃机数据
            App.retrofit.create(IMainMVP.Model.class).getMallData(App.myAccount.data.sid, page, pageSize, info.getGroupId(), 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
                @Override
                public void onResult(BaseEntity<MainBaseDolls> result, int code) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (MyContext.homeRefresh && getActivity() instanceof HomeActivity) {
                        MyContext.homeRefresh = false;
                        ((HomeActivity) getActivity()).dismissLoadingProgress();
                    }
                    dataLoaded = true;
                    if (code != 200) {
                        mainAdapter.loadMoreEnd(true);
                        return;
                    }
                    if (result != null && mainAdapter != null) {
                        if (result.code != 200) {
                            if (!refreshing) page--;
                            mainAdapter.loadMoreFail();
                            if (result.code == 302 || result.code == 304) {
                                EventBus.getDefault().post(new ErrorCode(result.code));
                            }
                        } else {
                            List<MainDolls> newData = result.data.getMallList();
                            int newDataSize = newData == null ? 0 : newData.size();
                            // Same empty-first-page handling as the box branch.
                            if (page == 1 && newDataSize == 0) {
                                cachedDolls.clear();
                                mainAdapter.setNewData(new ArrayList<MainDolls>());
                                dolls = mainAdapter.getData();
                                mainAdapter.setEmptyView(emptyView);
                            } else {
                                info.getGroupId();
                                if (refreshing) {
                                    //下拉刷新时需要清除已有数据
                                    dolls.clear();
                                    cachedDolls.clear();
                                    if (newData.size() > 0) {
                                        cachedDolls.addAll(newData);
                                    }
                                    mainAdapter.setNewData(newData);
                                    dolls = mainAdapter.getData();
                                } else {
                                    if (newDataSize > 0) {
                                        cachedDolls.addAll(newData);
                                        mainAdapter.addData(newData);
                                        dolls = mainAdapter.getData();
                                    }
                                }
                            }

                            if (MainWawaFragment.marketInfo != null && newData != null) {
                                for (int i = 0; i < MainWawaFragment.marketInfo.getIcon().size(); i++) {
                                    for (int j = 0; j < newData.size(); j++) {
                                        if (newData.get(j).getMarketingIconId() == Integer.parseInt(MainWawaFragment.marketInfo.getIcon().get(i).getIcon_id())) {
                                            newData.get(j).setMarkeIcon(MainWawaFragment.marketInfo.getIcon().get(i).getIcon_image());
                                        }
                                    }
                                }
                            }
                            //缓存
                            final List<MainDolls> cacheSnapshot = new ArrayList<>(cachedDolls);
                            AppExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // This key differs from "main_box", which loadCacheIfOffline
                                    // reads.
                                    ACache.get(App.mContext).put("main_wwj", JSON.toJSONString(cacheSnapshot));
                                }
                            });

                            if (TextUtils.equals("false", result.data.isMore())) {
                                mainAdapter.loadMoreEnd(refreshing);
                            } else {
                                mainAdapter.loadMoreComplete();
                            }
                        }
                    }
                    refreshing = false;
                    BoxMainFragment.isRefresh = false;
                }
            }));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            MainDolls doll = mainAdapter.getData().get(position);
            // A sold-out item of goods type 1 only shows a toast, so no screen opens and no sound
            // plays.
            if (info.getGoodsType() == 1 && doll.getIsSoldOut() == 1) {
                ToastUtil.showToast(getContext(), "已售罄，敬请期待下次售卖");
                return;
            }
            // Type 0 opens the blind-box room by series id; any other type opens mall details by
            // goods name and id.
            if (info.getGoodsType() == 0) {
                BlindBoxRoomActivity.start(getContext(), String.valueOf(doll.getSeriesId()), String.valueOf(0));
            } else {
                MallDetailsActivity.start(getContext(), mainAdapter.getData().get(position).getGoodsName(),
                        mainAdapter.getData().get(position).getGoodsId());
            }
            // The click sound plays only after navigation has started.
            BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
        } catch (Exception e) {
            // Any exception, such as an index past the list or a null info, is printed and the
            // click is ignored.
            e.printStackTrace();
        }
    }

    /**
     * Requires the RecyclerView to use a GridLayoutManager, because it casts the layout manager
     * and the item layout params to the grid types.
     */
    public static class HomeDollsDecoration extends RecyclerView.ItemDecoration {
        private BoxMainChildFragment fragment;

        public HomeDollsDecoration(BoxMainChildFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
            int childCount = layoutManager.getChildCount();
            int spanCount = layoutManager.getSpanCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            int spanIndex =
                    ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // The left column gets 14dp outside and 5dp inside, and the right column mirrors that,
            // so adjacent cards are 10dp apart with 14dp at both screen edges.
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 14);
            } else {
                //右
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 14);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }

            // 10dp above and below each item gives 20dp between rows.
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 10);
            outRect.top = ALDisplayMetricsManager.dip2px(App.mContext, 10);
        }
    }

    public void refresh(SmartRefreshLayout smartRefreshLayout, boolean needRefresh) {
        // refreshing and page are reset even when no request follows.
        refreshing = true;
        page = 1;
        if (needRefresh) {
            loadDolls(smartRefreshLayout);
            return;
        }
        // Example: refresh(layout, false) with 20 items loaded sends no request, while with 0
        // items it loads page 1.
        if (dolls == null || dolls.isEmpty()) {
            loadDolls(smartRefreshLayout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming visible re-posts this tab's own offset. For example, switching from a tab
        // scrolled 300px to one at 0 posts 0.
        if (isVisibleToUser) {
            FlingBehavior2 flingBehavior = new FlingBehavior2();
            flingBehavior.dy = tdy;
            EventBus.getDefault().post(flingBehavior);
        }
    }

    public void togoTop() {
        // The null check covers calls made before the view is bound or after it is unbound.
        if (mRecyclerView != null) mRecyclerView.smoothScrollToPosition(0);
    }
}
