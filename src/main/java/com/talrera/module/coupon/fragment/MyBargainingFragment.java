/*
 * Shows the user's bargain history in a pull-to-refresh list that pages through the server five
 * items at a time, filtered by a type chosen from outside. Nothing is fetched until refresh is
 * called with a real type. That type is kept in currentType and reused by pulls, scroll-to-end and
 * each onStart, which reset or advance page and then call refresh. Page one replaces the list and
 * later pages append to it. Every failure goes through onLoadFailed to restore the page counter,
 * and the list is always changed in place because the adapter holds that same list.
 */
package com.talrera.module.coupon.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.coupon.adapter.MyBargainingAdapter;
import com.talrera.net.HistoryBargain;
import com.talrera.net.ServerApi;
import com.talrera.util.ToastUtil;
import com.talrera.view.CouponLoadmoreView;
import com.talrera.view.CusRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBargainingFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.amq)
    RecyclerView mRv;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    private MyBargainingAdapter adapter;

    private int position;

    private int page = 1;
    /**
     * Page size for each request. It is also the item count above which the end-of-list footer
     * stays visible.
     */
    private int pageSize = 5;

    /**
     * Set before each request trigger and cleared once the request is sent, so refresh calls with
     * no fresh trigger only redraw.
     */
    private boolean shouldFetch = true;
    private boolean refreshing = true;


    private List<HistoryBargain.Data.BargainList> bargains = new ArrayList<>();


    public static MyBargainingFragment newInstance(int position) {
        MyBargainingFragment fragment = new MyBargainingFragment();
        fragment.setPosition(position);
        return fragment;
    }

    /**
     * The value -1 means no type has been chosen yet. refresh ignores -1, so pulls, scrolls and
     * onStart do nothing until an outside call sets a type.
     */
    private int currentType = -1;

    /**
     * Makes sure an adapter exists and returns this for chaining. A new adapter is attached to the
     * RecyclerView only when the view is already bound.
     */
    public MyBargainingFragment clear() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MyBargainingAdapter(R.layout.rv, bargains);
            adapter.setActivity(fragmentActivity);
            if (mRv != null) {
                mRv.setLayoutManager(new LinearLayoutManager(getContext()));
                mRv.setAdapter(adapter);
                adapter.setOnLoadMoreListener(this);
            }
        }

        return this;
    }


    @Override
    protected void initData() {
        swipe.setOnRefreshListener(this);
        if (null == adapter) {
            adapter = new MyBargainingAdapter(R.layout.rv, bargains);
            adapter.setActivity(fragmentActivity);
            mRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mRv.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this);
        }
        // The empty view borrows layout params from the RecyclerView's parent without being
        // attached there. The adapter shows it only while the list is empty.
        View view = getLayoutInflater().inflate(R.layout.pw, (ViewGroup) mRv.getParent(), false);
        TextView title = view.findViewById(R.id.b3f);
        ImageView image = view.findViewById(R.id.a26);

        title.setText("暂无砍价哦～");
        image.setImageResource(R.drawable.afh);
        adapter.setEmptyView(view);
        adapter.setLoadMoreView(new CouponLoadmoreView());
    }


    @OnClick(R.id.b4j)
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    protected int setContentView() {
        return R.layout.js;
    }

    /**
     * Display modes given to the adapter by refresh: All for type 0, PROCESSING for 1 and End for
     * anything else.
     */
    public static final int All = 2001;
    public static final int PROCESSING = 2002;
    public static final int End = 2003;


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent; onLoadFailed steps it back if the request
        // fails.
        page++;
        refreshing = false;
        shouldFetch = true;
        refresh(currentType);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        shouldFetch = true;
        refreshing = true;
        // Load-more stays off during a refresh so a scroll cannot start an append at the same
        // time; any outcome turns it back on.
        adapter.setEnableLoadMore(false);
        refresh(currentType);
    }

    @Override
    public void onStart() {
        super.onStart();
        page = 1;
        shouldFetch = true;
        refreshing = true;
        adapter.setEnableLoadMore(false);
        refresh(currentType);
    }

    private List<HistoryBargain.Data.BargainList> newBargains = new ArrayList<>();

    /**
     * Records the type and picks the adapter mode, mapping any value other than 0 or 1 to request
     * type 2. It then sends one request if a trigger is pending, or otherwise only redraws. It
     * returns at once if there is no view or no type yet.
     */
    public void refresh(int currentType) {
        if (getView() == null) {
            return;
        }
        if (currentType == -1) return;

        this.currentType = currentType;
        int type;
        if (currentType == 0) {
            type = 0;
            adapter.setTypeUI(All);
        } else if (currentType == 1) {
            type = 1;
            adapter.setTypeUI(PROCESSING);
        } else {
            type = 2;
            adapter.setTypeUI(End);
        }
        if (shouldFetch) {
            shouldFetch = false;

            App.retrofit.create(ServerApi.class).historyBargain(App.myAccount.data.sid, type, page, pageSize, "")
                    .enqueue(new Callback<HistoryBargain>() {
                        @Override
                        public void onResponse(Call<HistoryBargain> call, Response<HistoryBargain> response) {
                            // The spinner is stopped on every response, whether it is accepted or
                            // not.
                            swipe.finishRefresh();
                            // With no body, no data or a non-200 code the list stays as it was.
                            // The server message is shown only for a non-200 code with data.
                            if (response.body() == null || response.body().data == null || response.body().code != 200) {
                                if (response.body() != null && response.body().data != null) {
                                    ToastUtil.showToastOnCenter(getActivity(), response.body().msg);
                                }
                                onLoadFailed();
                                return;
                            }

                            newBargains = response.body().data.bargainList;
                            // A null page is treated as empty so that the size checks below still
                            // run.
                            if (newBargains == null) newBargains = new ArrayList<>();
                            if (refreshing) {
                                adapter.setEnableLoadMore(true);
                                // The list is emptied and refilled in place, because the adapter
                                // reads this exact list.
                                bargains.clear();
                                if (newBargains.size() > 0) {
                                    bargains.addAll(newBargains);
                                }
                            } else {
                                bargains.addAll(newBargains);
                            }
                            // Example: a first page of 3 leaves 3 items, not more than 5, so the
                            // end footer is hidden. A third page of 2 after two full pages leaves
                            // 12 items, so the footer shows.
                            if (newBargains.size() < pageSize) {
                                if (adapter.getData().size() > pageSize) {
                                    adapter.loadMoreEnd(false);
                                } else {
                                    adapter.loadMoreEnd(true);
                                }
                            } else {
                                // A full page keeps load-more armed, even if the next page comes
                                // back empty.
                                adapter.loadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // On network failure the list stays as it was.
                        @Override
                        public void onFailure(Call<HistoryBargain> call, Throwable t) {
                            swipe.finishRefresh();
                            onLoadFailed();
                        }
                    });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the current list, then makes the given list the one this fragment reads and appends
     * to. Returns this for chaining.
     */
    public MyBargainingFragment setData(List<HistoryBargain.Data.BargainList> data) {
        this.bargains.clear();
        this.bargains = data;
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Handles both rejected responses and network failures. A failed refresh keeps the list and
     * recomputes page from its size; for example, 12 items give (12+4)/5 = 3, and an empty list
     * gives 1. A failed append steps page back so the next scroll asks again.
     */
    private void onLoadFailed() {
        if (refreshing) {
            // The old list stays, so paging resumes after its last page.
            page = Math.max(1, (adapter.getData().size() + pageSize - 1) / pageSize);
            adapter.setEnableLoadMore(true);
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }

}
