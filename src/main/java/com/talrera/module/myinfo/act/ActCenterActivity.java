/*
 * Shows a paged list of activities fetched by IActCenterModel.getActData and rendered by
 * ActAdapter. refresh(), reached from either pull-to-refresh listener, resets to page 1 and
 * replaces the list; load-more raises pageIndex and appends. One callback in requestData handles
 * both cases, steered by the shared fields pageIndex, refreshing and requestSeq. Tapping a row
 * opens its url through APPUtils.dealUrl unless the activity has expired.
 */
package com.talrera.module.myinfo.act;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.ActInfo;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ErrorCode;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {


    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.amt)
    RecyclerView mRecyclerView;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;


    private List<ActInfo> items = new ArrayList<>();
    private ActAdapter adapter;
    /**
     * True from refresh() until a non-stale response arrives. It blocks a second refresh, makes
     * the result replace rather than append, and stops the page rollback.
     */
    private boolean refreshing;

    private View emptyView;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Each callback keeps its own number and ignores its result if a newer request has been sent
     * since.
     */
    private int requestSeq;

    private void loadMore() {
        // Raised before the request, so after page 1 the next call asks for page 2; a server error
        // code rolls it back.
        pageIndex++;
        requestData();
    }

    /**
     * 获取活动数据
     */
    private void requestData() {
        Call<BaseEntity<List<ActInfo>>> actData = App.retrofit.create(IActCenterModel.class).getActData(App.myAccount.data.sid, pageIndex, pageSize, App.curVersion, App.platForm, App.downLoadUrl);
        final int seq = ++requestSeq;
        actData.enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<ActInfo>>>() {
            @Override
            public void onResult(BaseEntity<List<ActInfo>> response, int code) {
                if (seq != requestSeq) return;
                dismissProgress_gif();
                swipe.finishRefresh();

                if (refreshing) adapter.setEnableLoadMore(true);

                if (code != 200) {
                    // 加载失败
                    adapter.loadMoreEnd(true);
                    refreshing = false;
                    return;
                }
                if (response != null) {
                    if (response.code != 200) {
                        // On a load-more the raised page is undone so the next attempt repeats it;
                        // on a refresh pageIndex is already 1.
                        if (!refreshing) pageIndex--;
                        adapter.loadMoreFail();
                        // 302 and 304 are also posted as ErrorCode events to EventBus subscribers;
                        // other codes only fail the load-more.
                        switch (response.code) {
                            case 302:
                            case 304:
                                EventBus.getDefault().post(new ErrorCode(response.code));
                                break;
                        }
                    } else {
                        List<ActInfo> data = response.data;
                        // The check below skips an empty first page, so a refresh that returns
                        // nothing keeps the rows already shown.
                        int size = data == null ? 0 : data.size();
                        // 第一页没有数据时不更新列表
                        if (pageIndex != 1 || size != 0) {
                            if (refreshing) {
                                adapter.setNewData(data);
                            } else {
                                if (size > 0) {
                                    adapter.addData(data);
                                }
                            }
                        }
                        // A short page ends paging: with pageSize 10, 7 items call loadMoreEnd
                        // while 10 call loadMoreComplete. Passing refreshing hides the end view
                        // when the first page is already short.
                        if (size < pageSize) {
                            adapter.loadMoreEnd(refreshing);//第一页如果不够一页就不显示没有更多数据布局
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                }
                refreshing = false;
            }
        }));

    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ActCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.a4;
    }

    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        titleBar.setCenterTextBold(true);
        titleBar.setTitle("活动中心");

        adapter = new ActAdapter(R.layout.a3, items);

        swipe.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setPreLoadNumber(10);

        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // whenever it has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.af, (ViewGroup) mRecyclerView.getParent(), false);
        showLoadingClearBlack_gif_minus();
        refresh();
        adapter.setEmptyView(emptyView);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        ActInfo actInfo = (ActInfo) adapter.getItem(position);
        if (actInfo != null) {
            String url = actInfo.getUrl();
            // Expired items (expire 1) only show a toast; an empty url or any other expire value
            // does nothing.
            if (!TextUtils.isEmpty(url) && actInfo.getExpire() == 0) {
                APPUtils.dealUrl(this, url);
            } else if (actInfo.getExpire() == 1) {
                ToastUtil.showToast(this, getString(R.string.as));
            }
        }

    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    public void refresh() {
        // Load-more stays off even if a refresh is already running; onResult turns it back on.
        adapter.setEnableLoadMore(false);
        if (!refreshing) {
            refreshing = true;
            pageIndex = 1;
            requestData();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }
}
