/*
 * Shows the user's billing history as a paged list with pull-to-refresh and load-more. loadBills
 * requests page number page, of pageSize entries, for the signed-in account. Its callback then
 * replaces the list for page 1, appends to it for later pages, or rolls back the page on failure.
 * onRefresh resets page to 1 and onLoadMoreRequested advances it before each call, so page names
 * the page being fetched.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;

public class BillsActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.aa_)
    LinearLayout llNoContent;
    @BindView(R.id.aj0)
    RecyclerView recycleView;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    /**
     * 1-based page index shared by refresh, load-more and the response handler.
     */
    int page = 1;
    int pageSize = 15;

    private BillsRvAdapter adapter;

    /**
     * Backing list handed to the adapter in init.
     */
    private ArrayList<BillsBean.Data.History> history = new ArrayList<>();


    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, BillsActivity.class));
    }

    private void loadBills() {
        // Without an account or its data there is no sid to send, so nothing is requested.
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }
        Call<BillsBean> billsBeanCall = App.retrofit.create(BillsModel.class).requestList(App.myAccount.data.sid, page + "", pageSize + "");
        billsBeanCall.enqueue(new NetCallback<BillsBean>(new BaseCallBack<BillsBean>() {
            @Override
            public void onResult(BillsBean response, int code) {
                // The refresh indicator is stopped first, so it ends whatever the callback
                // receives.
                swipe.finishRefresh();
                if (response == null || response.getData() == null) {
                    // A failed load-more undoes the earlier increment, so the next attempt asks
                    // for the same page again; a failed first page leaves the list as it was.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    return;
                }
                if (page == 1) {
                    history.clear();
                    // An empty first page swaps the list out for the no-content view.
                    if (response.getData().getHistory() == null || response.getData().getHistory().isEmpty()) {
                        llNoContent.setVisibility(View.VISIBLE);
                        swipe.setVisibility(View.GONE);
                        return;
                    }
                    // setNewData replaces the adapter's list with the list from the response.
                    adapter.setNewData(response.getData().getHistory());
                    llNoContent.setVisibility(View.GONE);
                    swipe.setVisibility(View.VISIBLE);
                } else {
                    boolean more = response.getData().isMore();
                    if (response.getData().getHistory() != null) {
                        adapter.addData(response.getData().getHistory());
                    }
                    if (more) {
                        adapter.loadMoreComplete();
                    } else {
                        // With no more pages, loadMoreEnd() keeps the end-of-list footer when
                        // fewer than 7 rows are loaded, and loadMoreEnd(true) hides it from 7 rows
                        // on.
                        if (adapter.getData().size() < 7) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                }
            }
        }));
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setHasFixedSize(true);

        // setOnLoadMoreListener ties load-more requests to this RecyclerView's scrolling.
        adapter = new BillsRvAdapter(R.layout.le, history);
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        LinearLayout footLayout = new LinearLayout(this);
        swipe.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        titleBar.setCenterTextBold(true);
        titleBar.setTitle("消费账单");
        // init has to run before loadBills, because the callback uses adapter.
        init();
        loadBills();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; loadBills steps it back if the response holds no data.
        ++page;
        loadBills();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadBills();
    }

    @Override
    protected int getContentView() {
        return R.layout.bv;
    }
}
