/*
 * Shows the user's bean history as a paged list: `loadBills` asks the server for page `pageIndex`
 * of `pageSize` entries, and the callback either replaces the adapter's data or appends to it.
 * Pull-to-refresh (`onRefresh`) resets to page 1 and sets `refreshing`, and scrolling to the end
 * (`onLoadMoreRequested`) clears it and moves to the next page, so that shared flag decides how
 * each response is applied. The first load from `initData` runs with `refreshing` still false, so
 * page 1 goes through the append path. A failed load-more rolls the page number back so the same
 * page is requested again.
 */
package com.talrera.module.checkIn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BeansEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.IMainMVP;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;
import com.talrera.view.CouponLoadmoreView;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoldenBeanBillsActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.aoq)
    RecyclerView rv_bill;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    /**
     * Created in `initData` over `bills`. Later pages reach it through `setNewData`/`addData`.
     */
    private GoldenBeanBillsAdapter adapter;
    /**
     * Reassigned to each response's page in the callback, so after the first load it holds only
     * the most recent page, not the whole list.
     */
    private List<BeansEntity.History> bills = new ArrayList<>();
    /**
     * Page size sent with every request. It matches the preload threshold set in `initData`.
     */
    private int pageSize = 10;
    /**
     * 1-based page number: refresh resets it to 1, load-more adds 1, and a failed load-more
     * subtracts 1.
     */
    private int pageIndex = 1;
    /**
     * Read by the response callback to choose replace or append. It starts false, so the initial
     * request appends.
     */
    private boolean refreshing = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, GoldenBeanBillsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.cc;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("金豆明细");
        rv_bill.setLayoutManager(new LinearLayoutManager(this));
        rv_bill.setItemAnimator(new DefaultItemAnimator());
        adapter = new GoldenBeanBillsAdapter(R.layout.m7, bills);
        rv_bill.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.is, null);
        TextView tv_empty = emptyView.findViewById(R.id.s8);
        tv_empty.setText("暂无明细哦～");
        ImageView iv_empty = emptyView.findViewById(R.id.s_);
        iv_empty.setImageResource(R.drawable.afg);
        adapter.setEmptyView(emptyView);
        adapter.setPreLoadNumber(10);
        adapter.setLoadMoreView(new CouponLoadmoreView());

        swipe.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rv_bill);

        // Initial request for page 1. It is made after both listeners are attached.
        loadBills();
    }

    @Override
    public void onLoadMoreRequested() {
        // Cleared so the response is appended and the load-more state is updated.
        refreshing = false;
        pageIndex++;
        loadBills();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set so the response replaces the list instead of being appended to it.
        refreshing = true;
        pageIndex = 1;
        loadBills();
    }

    private void loadBills() {
        IMainMVP.Model calendarModel = App.retrofit.create(IMainMVP.Model.class);
        calendarModel.getBeansHistory(App.myAccount.data.sid, pageIndex, pageSize).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<BeansEntity>>() {
            @Override
            public void onResult(BaseEntity<BeansEntity> data, int code) {
                // Called for every response, including load-more and failed ones, so a refresh
                // spinner never stays visible.
                swipe.finishRefresh();
                if (data != null) {
                    if (data.getCode() == 200) {
                        boolean more = data.data.isMore();
                        bills = data.data.getHistory();
                        // The refresh path only swaps in the new page. `more` is applied to the
                        // load-more state only on the append path.
                        if (refreshing) {
                            adapter.setNewData(bills);
                        } else {
                            adapter.addData(bills);
                            // With `more` true the footer goes back to waiting for the next
                            // scroll. With false, `loadMoreEnd` marks the list as fully loaded.
                            if (more) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // Any code other than 200 shows the server's message. A failed page can
                        // be asked for again.
                        ToastUtil.showToast(GoldenBeanBillsActivity.this, data.getMsg());
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                }
            }
        }));
    }

    /**
     * A failed refresh needs nothing beyond the `finishRefresh` already called. For a failed
     * load-more, e.g. page 3, `pageIndex` goes back to 2 so the next scroll asks for page 3 again.
     * The `> 1` guard keeps a failed initial load at page 1.
     */
    private void onLoadFailed() {
        if (!refreshing) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            adapter.loadMoreFail();
        }
    }
}
