/*
 * Shows one tab of the user's coupons in a pull-to-refresh list that pages through the server
 * twenty items at a time. A pull or the first load resets to page one and replaces the list.
 * Scrolling to the end raises the page and appends. Both paths go through refresh, which picks the
 * request type from the tab position and sends a request only while shouldFetch is set. Tapping a
 * coupon's expand control opens that coupon and closes the others. The adapter is built on the
 * coupons list itself, so changes are made to that list in place and then announced with
 * notifyDataSetChanged.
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
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.coupon.adapter.CouponAdapter;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.net.NetCallback;
import com.talrera.view.CouponLoadmoreView;
import com.talrera.view.CusRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.amq)
    RecyclerView mRv;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    private CouponAdapter adapter;

    /**
     * Tab index set by newInstance. refresh maps 0 and 1 to request types 0 and 1, and any other
     * value to type 2.
     */
    private int position;

    /**
     * 1-based page to request next. It is raised before a load-more request, then stepped back or
     * recomputed when that request fails.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Item count above which the end-of-list footer stays visible once the last page arrives;
     * shorter lists hide it.
     */
    private int threshold = 8;
    /**
     * Set just before each request trigger and cleared as the request is sent, so a refresh call
     * with no fresh trigger only redraws.
     */
    private boolean shouldFetch = true;
    /**
     * True when the pending response should replace the list, false when it should be appended to
     * it.
     */
    private boolean refreshing = true;
    private ArrayList<String> typeNames = new ArrayList<>();

    private List<CouponEntity.CouponsInfo> coupons = new ArrayList<>();
    /**
     * Holds the last page received; only its size is read after merging, to tell whether more
     * pages remain.
     */
    private List<CouponEntity.CouponsInfo> newCoupons = new ArrayList<>();

    public static CouponFragment newInstance(int position) {

        CouponFragment fragment = new CouponFragment();
        fragment.setPosition(position);
        return fragment;
    }

    /**
     * Makes sure an adapter exists and returns this for chaining. An existing adapter is only told
     * to redraw. A new one is attached to the RecyclerView only when the view is already bound.
     */
    public CouponFragment clear() {

        if (null != adapter) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new CouponAdapter(R.layout.lo, coupons);
            adapter.setActivity(fragmentActivity);
            if (mRv != null) {
                mRv.setLayoutManager(new LinearLayoutManager(getContext()));
                mRv.setAdapter(adapter);
                adapter.setOnLoadMoreListener(this);
            }
        }
        return this;
    }

    /**
     * Runs once the views are bound. It wires the refresh listener and builds the adapter if none
     * exists yet. It then installs the empty and load-more views and starts the first load.
     * Running it again adds the type names again, which does not change the result of contains.
     */
    @Override
    protected void initData() {
        swipe.setOnRefreshListener(this);

        // coupon types that can be expanded even without a series id
        typeNames.add("buy");
        typeNames.add("charge");
        typeNames.add("wall");
        typeNames.add("wheel");
        typeNames.add("firstdraw");
        typeNames.add("blessbag");
        typeNames.add("putbox");

        if (null == adapter) {
            adapter = new CouponAdapter(R.layout.lo, coupons);
            adapter.setActivity(fragmentActivity);
            mRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mRv.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, mRv);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.abn:
                            // A coupon with no series id can be expanded only when its type is one
                            // of typeNames; any other tap on it is ignored.
                            if (coupons.get(position).getSeriesId() == 0 && !typeNames.contains(coupons.get(position).getType())) {
                                return;
                            }
                            // Logs an analytics event for each tap that passes the check above.
                            MobclickAgent.onEvent(App.mContext, "coupon_bbox");
                            // toggle the clicked coupon, collapse all others
                            for (int i = 0; i < coupons.size(); i++) {
                                // Coupons are matched by id, so every entry that shares the tapped
                                // id flips together. For example, tapping an open coupon closes it
                                // and leaves the whole list closed.
                                if (coupons.get(i).getCouponId().equals(coupons.get(position).getCouponId())) {
                                    coupons.get(i).isExpand = !coupons.get(i).isExpand;
                                } else {
                                    coupons.get(i).isExpand = false;
                                }
                            }
                            CouponFragment.this.adapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }
        // The empty view takes its layout params from the RecyclerView's parent but is not
        // attached there. The adapter shows it only while the list is empty.
        View view = getLayoutInflater().inflate(R.layout.pw, (ViewGroup) mRv.getParent(), false);
        ImageView image = view.findViewById(R.id.a26);
        image.setImageResource(R.drawable.afn);
        TextView title = view.findViewById(R.id.b3f);
        title.setText("暂无优惠券哦～");
        adapter.setEmptyView(view);
        adapter.setLoadMoreView(new CouponLoadmoreView());
        // Loads the first page as a pull would; the layout argument is never read.
        onRefresh(null);
    }


    @OnClick(R.id.b4j)
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    protected int setContentView() {
        return R.layout.jv;
    }


    @Override
    public void onLoadMoreRequested() {
        // The next page is chosen before the request is sent. On failure, page is stepped back so
        // the retry asks for the same page.
        page++;
        refreshing = false;
        shouldFetch = true;
        refresh(position);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        shouldFetch = true;
        refreshing = true;
        // Load-more stays off while a refresh is in flight, so a scroll cannot start an append at
        // the same time. Any response turns it back on.
        adapter.setEnableLoadMore(false);
        refresh(position);
    }

    /**
     * Can also be called from outside to switch tabs. It records the position and sets the
     * adapter's display mode. Then it either sends one request or, with no pending trigger, only
     * redraws. It returns at once if the fragment has no view.
     */
    public void refresh(int position) {
        if (getView() == null) {
            return;
        }
        this.position = position;
        int type;
        if (position == 0) {
            type = 0;
            adapter.setTypeUI(2001);
        } else if (position == 1) {
            type = 1;
            adapter.setTypeUI(2002);
        } else {
            type = 2;
            adapter.setTypeUI(2003);
        }
        if (shouldFetch) {
            shouldFetch = false;
            App.retrofit.create(IActCenterModel.class).getCouponListData(App.myAccount.data.sid, type, page, pageSize).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                @Override
                public void onResult(BaseEntity<CouponEntity> body, int code) {
                    // The spinner is stopped on every response, including failed ones.
                    swipe.finishRefresh();
                    if (body == null || body.data == null) {
                        // A failed refresh keeps the list and recomputes page from its size. For
                        // example, 45 items give page (45+19)/20 = 3, and an empty list gives 1.
                        if (refreshing) {
                            // The old list stays, so paging resumes after its last page.
                            page = Math.max(1, (adapter.getData().size() + pageSize - 1) / pageSize);
                            adapter.setEnableLoadMore(true);
                        } else {
                            // A failed append steps page back, so the next scroll requests the
                            // same page again.
                            page--;
                            adapter.loadMoreFail();
                        }
                        return;
                    }
                    newCoupons = body.data.getCoupons();
                    // A null page is treated as empty so that the size checks below still run.
                    if (newCoupons == null) newCoupons = new ArrayList<>();
                    if (refreshing) {
                        adapter.setEnableLoadMore(true);
                        // A refresh empties and refills the same list object, because the adapter
                        // reads this exact list.
                        coupons.clear();
                        if (newCoupons.size() > 0) {
                            coupons.addAll(newCoupons);
                        }
                        // Only a refresh updates the host's title, and only when the host is a
                        // CouponActivity.
                        if (getActivity() != null && getActivity() instanceof CouponActivity) {
                            ((CouponActivity) getActivity()).refreshTitle(body.data);
                        }

                    } else {
                        coupons.addAll(newCoupons);
                    }
                    // A short page means the server has nothing more. For example, a list that
                    // reaches 45 items with a final page of 5 has more than 8 items, so the end
                    // footer stays; a single page of 6 hides it.
                    if (newCoupons.size() < pageSize) {
                        if (adapter.getData().size() > threshold) {
                            adapter.loadMoreEnd(false);
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        // A full page leaves load-more armed for the next scroll, even if the next
                        // page turns out to be empty.
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }
            }));
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Empties the current list, then makes the given list the one this fragment reads and appends
     * to. Returns this for chaining.
     */
    public CouponFragment setData(List<CouponEntity.CouponsInfo> data) {
        this.coupons.clear();
        this.coupons = data;
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
