/*
 * Shows one category's boxes in a two-column staggered grid, loads them page by page from
 * getBoxList, and opens CapsuleRoomActivity when an item is tapped. newInstance packs the category
 * and the tab position into the fragment's arguments. initData then reads them in setupViews,
 * builds the adapter around the dolls list and, when the network is down, first fills that list
 * from the ACache entry "main_wwj". refresh resets to page 1 and loadNextPage advances the page;
 * both end in requestData. Its callback either replaces or appends the adapter data, mirrors the
 * items into cachedDolls and writes a copy to the cache on a pool thread. While the tab is
 * visible, scroll offsets are summed into tdy and posted on EventBus as FlingBehavior2.
 */
package com.talrera.module.main;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.box.CapsuleRoomActivity;
import com.talrera.module.main.api.MainPresenterContract;
import com.talrera.net.NetCallback;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.ThreadPoolHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own adapter's item-click and load-more listener, so both callbacks land on this
 * instance.
 */
public class CapsuleWawaFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.ab6)
    RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter; after each load it is reassigned to adapter.getData(), so it
     * follows whatever list the adapter currently holds.
     */
    private List<MainDolls> dolls = new ArrayList<>();
    boolean visibleToUser;
    /**
     * Items requested per page; a response with fewer items marks the end of the data, e.g. 7
     * items when 10 were asked for.
     */
    private int pageSize = 10;
    /**
     * Running sum of vertical scroll deltas while the tab is visible; scrolling 30 then -10 leaves
     * 20, which is what gets posted.
     */
    public int tdy;
    private MainAdapter adapter;
    /**
     * One-based page of the latest request; loadNextPage increments it before requesting, and a
     * failed append above page 1 steps it back.
     */
    private int page = 1;
    private DollTypeItemInfo dollType;
    private View emptyView;
    /**
     * True from refresh until the response is handled; it decides whether results replace the list
     * or are appended to it.
     */
    private boolean refreshing;
    /**
     * Tab index from the arguments; refreshIfNeeded skips the automatic first load for index 0.
     */
    private int position;
    private boolean dataLoaded;

    /**
     * Items mirrored into the offline cache; cleared on a refresh or on an empty first page,
     * extended on later pages.
     */
    private List<MainDolls> cachedDolls = new ArrayList<>();

    /**
     * The values travel in arguments rather than through the constructor, so the framework
     * restores them when it recreates the fragment.
     */
    public static CapsuleWawaFragment newInstance(int position, DollTypeItemInfo info) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putInt("position", position);

        CapsuleWawaFragment fragment = new CapsuleWawaFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Expects the arguments that newInstance sets.
     */
    private void setupViews() {
        dollType = (DollTypeItemInfo) getArguments().getSerializable("info");
        this.position = getArguments().getInt("position");

        // The cache is read before the adapter is built, so the adapter starts out showing the
        // cached items.
        loadCacheIfOffline();

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        adapter = new MainAdapter(getActivity(), R.layout.gx, dolls);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter.setOnLoadMoreListener(this);
        adapter.setHasStableIds(true);
        mRecyclerView.addItemDecoration(new GridSpacingDecoration());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Inflated against the RecyclerView's parent only for its layout params and not attached;
        // it appears only once it is passed to adapter.setEmptyView.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.al, (ViewGroup) mRecyclerView.getParent(), false);

        TextView tv = emptyView.findViewById(R.id.asz);
        tv.setText(getString(R.string.eg));
        // Asks for the next page when the list is within 10 items of its end.
        adapter.setPreLoadNumber(10);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the visible tab posts offsets, so the ViewPager's other pages do not send
                // their own scroll deltas.
                if (visibleToUser) {
                    tdy += dy;
                    FlingBehavior2 fb = new FlingBehavior2();
                    fb.dy = tdy;
                    EventBus.getDefault().post(fb);
                }
            }
        });
        adapter.setLoadMoreView(new MyLoadMoreView());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            FlingBehavior2 fb = new FlingBehavior2();
            fb.dy = tdy;
            EventBus.getDefault().post(fb);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Opens the room for the tapped item's series id; any exception here or in the sound
            // playback is only printed, and the tap does nothing further.
            CapsuleRoomActivity.start(getContext(), String.valueOf(((MainDolls) this.adapter.getData().get(position)).getSeriesId()), String.valueOf(0));
            BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNextPage() {
        // Clearing refreshing makes the response append to the list instead of replacing it.
        refreshing = false;
        page++;
        requestData();
    }

    /**
     * @param isAnim true 直接加载数据，false 仅在列表为空时加载
     */
    public void refresh(boolean isAnim) {

        // Page and refreshing are reset even when isAnim is false and the list already has data,
        // in which case no request follows.
        refreshing = true;
        page = 1;
        if (isAnim) {
            requestData();
        } else {
            if (dolls == null || dolls.isEmpty()) {
                requestData();
            }
        }
    }

    private void requestData() {

        // Without a category there is nothing to request, so the empty view is shown instead.
        if (dollType == null) {
            if (adapter != null) {
                if (emptyView == null) {
                    emptyView = getActivity().getLayoutInflater().inflate(R.layout.al, (ViewGroup) mRecyclerView.getParent(), false);
                }
                adapter.setEmptyView(emptyView);
            }
            return;
        }
        // The loading indicator appears only when MyContext.homeRefresh is set and the host is
        // HomeActivity; the response clears the flag.
        if (MyContext.homeRefresh && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showLoadingProgress();
        }
        App.retrofit.create(MainPresenterContract.class).getBoxList(App.myAccount.data.sid
                , page, pageSize, dollType.getGroupId(), "1").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {

            @Override
            public void onResult(BaseEntity<MainBaseDolls> result, int code) {
                if (MyContext.homeRefresh && getActivity() instanceof HomeActivity) {
                    MyContext.homeRefresh = false;
                    ((HomeActivity) getActivity()).dismissLoadingProgress();
                }

                dataLoaded = true;
                // A non-200 code here ends load-more with the footer hidden and returns before the
                // list, the page or the flags change.
                if (code != 200) {
                    adapter.loadMoreEnd(true);
                    return;
                }
                if (result != null) {
                    if (result.code != 200) {
                        // Rolling the page back means the next load-more asks for the same page
                        // again; a failed page 3 leaves page at 2, so the retry requests 3.
                        if (!refreshing && page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        // These two server codes are forwarded on EventBus as ErrorCode for
                        // handling elsewhere.
                        if (result.code == 302 || result.code == 304) {
                            EventBus.getDefault().post(new ErrorCode(result.code));
                        }
                    } else {
                        List<MainDolls> list = result.data.getBoxList();
                        // A null list counts as zero items.
                        int count = list == null ? 0 : list.size();

                        // An empty first page clears the list shown and sets the empty view.
                        if (page == 1 && count == 0) {
                            cachedDolls.clear();
                            adapter.setNewData(new ArrayList<MainDolls>());
                            dolls = adapter.getData();
                            adapter.setEmptyView(emptyView); //为空时
                        } else {
                            dollType.getGroupId();
                            // A refresh replaces both the adapter data and the cache mirror with
                            // this page.
                            if (refreshing) {
                                dolls.clear();
                                cachedDolls.clear();
                                if (list.size() > 0) {
                                    cachedDolls.addAll(list);
                                }
                                adapter.setNewData(list);
                                dolls = adapter.getData();
                            } else {
                                // When appending, an empty later page changes neither the adapter
                                // nor the cache mirror.
                                if (count > 0) {
                                    cachedDolls.addAll(list);
                                    adapter.addData(list);
                                    dolls = adapter.getData();
                                }
                            }
                        }

                        // For each icon in MainWawaFragment.marketInfo, every item whose marketing
                        // icon id equals that icon's parsed icon_id receives its image.
                        if (MainWawaFragment.marketInfo != null && list != null) {
                            for (int j = 0; j < MainWawaFragment.marketInfo.getIcon().size(); j++) {
                                for (int k = 0; k < list.size(); k++) {
                                    if (list.get(k).getMarketingIconId() == Integer.parseInt(MainWawaFragment.marketInfo.getIcon().get(j).getIcon_id())) {
                                        list.get(k).setMarkeIcon(MainWawaFragment.marketInfo.getIcon().get(j).getIcon_image());
                                    }
                                }

                            }
                        }


                        // The copy is taken on the calling thread, so the background write does
                        // not see later changes to cachedDolls.
                        final List<MainDolls> snapshot = new ArrayList<>(cachedDolls);
                        ThreadPoolHolder.getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                ACache.get(App.mContext).put("main_wwj", JSON.toJSONString(snapshot));
                            }
                        });
                        // A short page ends load-more, and the footer is hidden when refreshing.
                        // For example, a refresh returning 4 items calls loadMoreEnd(true); a full
                        // page of 10 allows another load.
                        if (count < pageSize) {
                            adapter.loadMoreEnd(refreshing);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                }
                // Reached after success and after a server error, but not after the early return
                // for a non-200 code.
                refreshing = false;
                BoxMainFragment.isRefresh = false;
            }
        }));
    }

    @Override
    protected void initData() {
        setupViews();
    }

    /**
     * Reads the cache only when the network is unavailable; an absent or empty entry leaves dolls
     * unchanged. The result reports whether the network was available.
     */
    private boolean loadCacheIfOffline() {
        boolean isNetAvailable = APPUtils.isNetworkAvailable(App.mContext);
        if (!isNetAvailable) {
            List<MainDolls> cache = JSON.parseArray(ACache.get(App.mContext).getAsString("main_wwj"), MainDolls.class);
            if (cache != null && !cache.isEmpty()) {
                dolls.clear();
                dolls.addAll(cache);
            }
        }
        return isNetAvailable;
    }

    private void refreshIfNeeded() {
        // Tabs other than the first load once, until any response arrives; otherwise an
        // already-empty adapter just gets the empty view.
        if (!dataLoaded && position != 0) {
            refresh(true);
        } else {
            if (adapter.getData().isEmpty() && emptyView != null) {
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshIfNeeded();
    }

    @Override
    protected int setContentView() {
        return R.layout.gw;
    }


    /**
     * Gives the left column 11dp on the left and 5dp on the right, and the right column 2dp on the
     * left and 11dp on the right. That makes a 7dp gap between the columns, with 15dp below every
     * item.
     */
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) parent.getLayoutManager();
            int totalChild = lm.getChildCount();
            int spanCount = lm.getSpanCount();
            int pos = parent.getChildAdapterPosition(view);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 11);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 2);
            }

            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 11);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);
        }
    }
}
