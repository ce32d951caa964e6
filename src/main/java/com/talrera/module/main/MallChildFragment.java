/*
 * Shows one category tab of a mall as a two-column staggered grid. It pages items from the server
 * and keeps a disk copy for offline use. newInstance stores the category and tab position.
 * initData builds the list, first filling it from the "mall_list" cache when the network is down.
 * onActivityCreated starts the first load for tabs other than position 0. requestData calls the
 * box endpoint when the category's group type is 2 and the mall endpoint otherwise. Both callbacks
 * replace or append the adapter data depending on refreshing and pageIndex, then write cachedDolls
 * to disk. While the tab is visible, scrolling posts its running offset on EventBus.
 */
package com.talrera.module.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MallChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ao6)
    RecyclerView mRecyclerView;
    private MallChildAdapter adapter;
    /**
     * The list the adapter starts with. After each successful load it is reassigned to
     * adapter.getData(), so it follows whatever list the adapter currently shows.
     */
    private List<MainDolls> dolls = new ArrayList<>();
    private int pageSize = 10;
    /**
     * One-based page number of the next request. refresh sets it to 1, loadNextPage increments it,
     * and a failed append steps it back.
     */
    private int pageIndex = 1;
    private DollTypeItemInfo dollTypeInfo;
    /**
     * Items received since the last refresh, across all pages appended since. This is what gets
     * serialized under "mall_list" for offline display.
     */
    private List<MainDolls> cachedDolls = new ArrayList<>();
    private int position;
    private View emptyView;
    /**
     * True from refresh() until a response is handled. It decides whether results replace the list
     * or are appended, and it is passed to loadMoreEnd.
     */
    private boolean refreshing;
    /**
     * Sum of vertical scroll deltas received while the tab was visible. It is sent as
     * FlingBehavior2.dy.
     */
    public int tdy;
    /**
     * Mirrors the last setUserVisibleHint value. Scroll deltas are only counted while it is true.
     */
    boolean userVisible;
    /**
     * Set when any response arrives, successful or not. firstRefresh then skips its request.
     */
    private boolean loaded;

    public MallChildFragment() {
    }

    /**
     * Returns whether the network is reachable. Only when it is not does the JSON list stored
     * under "mall_list" replace dolls. A null or empty parsed list leaves dolls as it was.
     */
    private boolean loadCacheIfOffline() {
        boolean isNetworkReachable = APPUtils.isNetworkAvailable(App.mContext);
        if (!isNetworkReachable) {
            String str = ACache.get(App.mContext).getAsString("mall_list");
            List<MainDolls> catchedList = JSON.parseArray(str, MainDolls.class);
            if (catchedList != null && !catchedList.isEmpty()) {
                dolls.clear();
                dolls.addAll(catchedList);
            }
        }
        return isNetworkReachable;
    }

    private void initRecyclerView() {
        // Reads the keys written by newInstance. Without those arguments getArguments() is null
        // and this line throws.
        dollTypeInfo = (DollTypeItemInfo) getArguments().getSerializable("info");
        position = getArguments().getInt("position");
        // Runs before the adapter is created, so cached items are already in the list the adapter
        // wraps. The reachability result is not used here.
        loadCacheIfOffline();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        adapter = new MallChildAdapter(getActivity(), R.layout.ja, dolls);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter.setOnLoadMoreListener(this);
        adapter.setHasStableIds(true);
        mRecyclerView.addItemDecoration(new HomeDollsDecoration());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        // Inflated with the RecyclerView's parent only for layout parameters and not attached. It
        // appears through setEmptyView when the first page comes back empty.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.ak, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.beo);
        tvEmpty.setText(getString(R.string.jv));

        // Load-more fires when the user is within 10 items of the end, the same as pageSize. The
        // next page is therefore requested before the bottom is reached.
        adapter.setPreLoadNumber(10);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the visible tab accumulates and posts, so off-screen tabs in the pager stay
                // silent. Example: deltas of 30 then -10 post dy=30, then dy=20.
                if (userVisible) {
                    tdy += dy;
                    FlingBehavior2 flingBehavior2 = new FlingBehavior2();
                    flingBehavior2.dy = tdy;
                    EventBus.getDefault().post(flingBehavior2);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter.setLoadMoreView(new MyLoadMoreView());
    }

    /**
     * Spaces items by column rather than adapter position. The first column gets 14dp on the left
     * and 5dp on the right, and the second gets 5dp and 14dp. That gives 14dp outer margins, a
     * 10dp gap between columns, and 15dp below every item.
     */
    private class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        public HomeDollsDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            layoutManager.getChildCount();
            layoutManager.getSpanCount();
            parent.getChildAdapterPosition(view);
            final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The span index comes from the view's StaggeredGridLayoutManager layout params. It is
            // 0 or 1 because the manager has two spans.
            final int spanIndex = layoutParams.getSpanIndex();

            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 14f);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5f);
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 14f);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5f);
            }

            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15f);
        }
    }

    /**
     * Clearing refreshing makes the response append instead of replace. If the server answers with
     * a non-200 body code, the callback steps pageIndex back.
     */
    private void loadNextPage() {
        refreshing = false;
        pageIndex++;
        requestData();
    }

    /**
     * Packs the tab position and category under the "position" and "info" keys that
     * initRecyclerView reads.
     */
    public static MallChildFragment newInstance(int position, DollTypeItemInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        args.putInt("position", position);
        MallChildFragment fragment = new MallChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.j_;
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    /**
     * The tab at position 0 does not request here. Any other tab requests page 1 once, unless a
     * response already arrived. When no request is made and the adapter holds nothing, the empty
     * view is shown. The adapter must already exist, so initRecyclerView has to have run.
     */
    private void firstRefresh() {
        if (!loaded && position != 0) {
            refresh(true);
        } else {
            if (adapter.getData().isEmpty()) {
                if (emptyView != null) {
                    adapter.setEmptyView(emptyView);
                }
            }
        }
    }

    private void requestData() {
        if (dollTypeInfo != null) {
            // MyContext.homeRefresh is shared. While it is set, HomeActivity shows its progress,
            // and the first response clears the flag and dismisses the progress.
            if (MyContext.homeRefresh) {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).showLoadingProgress();
                }
            }
            // Group type 2 fetches box data and reads getBoxList. Any other type fetches mall data
            // and reads getMallList. The two callbacks are otherwise the same.
            if (dollTypeInfo.getGroupType() == 2) {
                App.retrofit.create(IMainMVP.Model.class).getWaWaData(App.myAccount.data.sid, pageIndex, pageSize, dollTypeInfo.getGroupId(), "0", String.valueOf(GuestHelper.isGuestMode()), 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<MainBaseDolls> response, int code) {
                        if (MyContext.homeRefresh) {
                            if (getActivity() instanceof HomeActivity) {
                                MyContext.homeRefresh = false;
                                ((HomeActivity) getActivity()).dismissLoadingProgress();
                            }
                        }
                        loaded = true;
                        // A transport-level failure hides the load-more footer and returns early.
                        // refreshing and pageIndex keep their values.
                        if (code != 200) {
                            adapter.loadMoreEnd(true);
                            return;
                        }

                        if (response != null) {
                            if (response.code == 200) {
                                List<MainDolls> catchListDataList = response.data.getBoxList();
                                int size = catchListDataList == null ? 0 : catchListDataList.size();
                                // An empty first page clears the disk copy's source and shows the
                                // empty view. setNewData accepts a null list, and the adapter then
                                // holds an empty one.
                                if (pageIndex == 1 && size == 0) {
                                    adapter.setEmptyView(emptyView);
                                    cachedDolls.clear();
                                    adapter.setNewData(catchListDataList);
                                    // setNewData swaps the adapter's list. Re-pointing dolls keeps
                                    // refresh(false) and later clear() calls acting on the list
                                    // actually shown.
                                    dolls = adapter.getData();
                                } else {
                                    // A refresh replaces both the shown list and cachedDolls.
                                    // Example: a refresh returns 10 items, so the list holds 10.
                                    // The next page of 10 is appended, so it holds 20, and so does
                                    // cachedDolls.
                                    if (refreshing) {
                                        dolls.clear();
                                        cachedDolls.clear();
                                        if (catchListDataList.size() > 0) {
                                            cachedDolls.addAll(catchListDataList);
                                        }
                                        adapter.setNewData(catchListDataList);
                                        dolls = adapter.getData();
                                    } else {
                                        // Appends skip empty pages, so the list and cachedDolls
                                        // stay unchanged.
                                        if (size > 0) {
                                            cachedDolls.addAll(catchListDataList);
                                            adapter.addData(catchListDataList);
                                            dolls = adapter.getData();
                                        }
                                    }
                                }
                                //更新缓存
                                final List<MainDolls> snapshot = new ArrayList<>(cachedDolls);
                                AppExecutors.diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ACache.get(App.mContext).put("mall_list", JSON.toJSONString(snapshot));
                                    }
                                });
                                // isMore is a string, and only the exact value "false" ends
                                // paging. After a refresh the footer is hidden, and after an
                                // append the end-of-list footer is shown.
                                if (TextUtils.equals("false", response.data.isMore())) {
                                    adapter.loadMoreEnd(refreshing);
                                } else {
                                    adapter.loadMoreComplete();
                                }


                            } else {
                                // A failed append undoes the increment so the next load-more
                                // retries the same page. Example: pageIndex 3 drops to 2, then
                                // loadNextPage asks for 3 again.
                                if (!refreshing && pageIndex > 1) {
                                    pageIndex--;
                                }
                                adapter.loadMoreFail();
                                // Codes 302 and 304 are also broadcast as ErrorCode on EventBus
                                // for other subscribers to handle.
                                if (response.code == 302 || response.code == 304) {
                                    EventBus.getDefault().post(new ErrorCode(response.code));
                                }
                            }

                        }

                        // Reached after any response that passed the transport check, so the next
                        // load-more appends.
                        refreshing = false;
                    }
                }));
            } else {
                // This call, unlike the box request, passes neither the "0" string nor the
                // guest-mode flag.
                App.retrofit.create(IMainMVP.Model.class).getMallData(App.myAccount.data.sid, pageIndex, pageSize, dollTypeInfo.getGroupId(), 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<MainBaseDolls> response, int code) {
                        if (MyContext.homeRefresh) {
                            if (getActivity() instanceof HomeActivity) {
                                MyContext.homeRefresh = false;
                                ((HomeActivity) getActivity()).dismissLoadingProgress();
                            }
                        }
                        loaded = true;
                        if (code != 200) {
                            adapter.loadMoreEnd(true);
                            return;
                        }

                        if (response != null) {

                            if (response.code == 200) {
                                List<MainDolls> catchListDataList = response.data.getMallList();
                                int size = catchListDataList == null ? 0 : catchListDataList.size();
                                if (pageIndex == 1 && size == 0) {
                                    adapter.setEmptyView(emptyView);
                                    cachedDolls.clear();
                                    adapter.setNewData(catchListDataList);
                                    dolls = adapter.getData();
                                } else {
                                    if (refreshing) {
                                        dolls.clear();
                                        cachedDolls.clear();
                                        if (catchListDataList.size() > 0) {
                                            cachedDolls.addAll(catchListDataList);
                                        }
                                        adapter.setNewData(catchListDataList);
                                        dolls = adapter.getData();
                                    } else {
                                        if (size > 0) {
                                            cachedDolls.addAll(catchListDataList);
                                            adapter.addData(catchListDataList);
                                            dolls = adapter.getData();
                                        }
                                    }
                                }
                                //更新缓存
                                final List<MainDolls> snapshot = new ArrayList<>(cachedDolls);
                                AppExecutors.diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ACache.get(App.mContext).put("mall_list", JSON.toJSONString(snapshot));
                                    }
                                });
                                if (TextUtils.equals("false", response.data.isMore())) {
                                    adapter.loadMoreEnd(refreshing);
                                } else {
                                    adapter.loadMoreComplete();
                                }


                            } else {
                                if (!refreshing && pageIndex > 1) {
                                    pageIndex--;
                                }
                                adapter.loadMoreFail();
                                if (response.code == 302 || response.code == 304) {
                                    EventBus.getDefault().post(new ErrorCode(response.code));
                                }
                            }

                        }

                        refreshing = false;
                    }
                }));
            }
        } else {
            // Without a category no request is made; the grid only shows the empty view, inflating
            // it if needed.
            if (adapter != null) {

                if (emptyView == null) {
                    emptyView = getActivity().getLayoutInflater().inflate(R.layout.ak, (ViewGroup) mRecyclerView.getParent(), false);
                }

                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers the initial load once the host activity exists.
        firstRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    /**
     * Reads the item from the adapter field, not the parameter. Group type 2 opens the box room
     * with the series id, and any other type opens goods details with name and id. A click sound
     * follows. Any exception, such as a stale position or a missing category, is printed and
     * swallowed.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (dollTypeInfo.getGroupType() == 2) {
                BlindBoxRoomActivity.start(getContext(), String.valueOf(((MainDolls) this.adapter.getData().get(position)).getSeriesId()), String.valueOf(0));
            } else {
                MallDetailsActivity.start(getContext(), ((MainDolls) this.adapter.getData().get(position)).getGoodsName(), ((MainDolls) this.adapter.getData().get(position)).getGoodsId());
            }
            BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paths mark the next response as a refresh of page 1. With refresh false, the request is
     * made only if the list is null or empty; otherwise refreshing stays set until a later
     * response.
     */
    public void refresh(boolean refresh) {
        refreshing = true;
        pageIndex = 1;
        if (refresh) {
            requestData();
        } else {
            if (dolls == null || dolls.isEmpty()) {
                requestData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming visible re-posts this tab's stored offset, so listeners get it without waiting
        // for a scroll.
        if (isVisibleToUser) {
            FlingBehavior2 flingBehavior2 = new FlingBehavior2();
            flingBehavior2.dy = tdy;
            EventBus.getDefault().post(flingBehavior2);
        }
    }
}
