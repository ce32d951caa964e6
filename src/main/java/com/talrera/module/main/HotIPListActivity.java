/*
 * Shows one hot IP's blind-box series in a two-column grid that supports pull-to-refresh and paged
 * load-more. The hot IP id arrives as an intent extra, and every page request sends it together
 * with the account sid, the current page and a page size of 20. One shared callback handles all
 * responses. isRefreshing decides whether the result replaces the list or is appended to it, and
 * on a failed load-more the page counter is moved back. The title bar takes the IP name from each
 * successful response.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.ToastUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 热门ip列表
 */
public class HotIPListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    final int pageSize = 20;
    /**
     * page is 1-based; load-more raises it before the request, and a failed load-more lowers it
     * again, never below initialPage.
     */
    int page = 1;
    private int initialPage = 1;
    /**
     * Set true only by pull-to-refresh and false by load-more; it stays false for the first
     * request from initData, so that first page is appended rather than replacing the list.
     */
    private boolean isRefreshing;

    private SaleTopicAdapter saleTopicAdapter;

    private List<MainDolls> dataList = new ArrayList<>();
    private String hotIpId;

    public static void start(Context context, String hotIpId) {
        Intent mIntent = new Intent(context, HotIPListActivity.class);
        mIntent.putExtra("hotIpId", hotIpId);
        context.startActivity(mIntent);
    }

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.amq)
    RecyclerView rv;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    @Override
    protected void initData() {
        hotIpId = getIntent().getStringExtra("hotIpId");
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));
        titleBar.setCenterTextBold(true);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.jr));//设置背景色
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        saleTopicAdapter = new SaleTopicAdapter(this, R.layout.ja, dataList);
        rv.setLayoutManager(layoutManager);
        saleTopicAdapter.setHasStableIds(true);
        rv.addItemDecoration(new HomeDollsDecoration());
        rv.setAdapter(saleTopicAdapter);

        saleTopicAdapter.setOnItemClickListener(this);
        View empty = getLayoutInflater().inflate(R.layout.ak, (ViewGroup) rv.getParent(), false);

        saleTopicAdapter.setEmptyView(empty);

        // Replaces the listener set above, but still calls the activity's onItemClick for the
        // click sound before opening the series room for a MainDolls item.
        saleTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = adapter.getData().get(position);
                HotIPListActivity.this.onItemClick(adapter, view, position);
                if (obj instanceof MainDolls) {
                    MainDolls dolls = (MainDolls) adapter.getData().get(position);
                    BlindBoxRoomActivity.start(HotIPListActivity.this, String.valueOf(dolls.getSeriesId()), "0");
                }

            }
        });

        // Load-more fires once the user scrolls to within 10 items of the end of the list.
        saleTopicAdapter.setPreLoadNumber(10);
        saleTopicAdapter.setOnLoadMoreListener(this, rv);

        View emptyLy = View.inflate(this, R.layout.is, null);
        ImageView emptyIcon = emptyLy.findViewById(R.id.s_);
        TextView emptyTv = emptyLy.findViewById(R.id.s8);
        emptyIcon.setImageResource(R.drawable.aff);
        emptyTv.setText("还没有商品哦～");
        // This icon-and-text layout replaces the empty view set just above, so it is what shows
        // when the list has no items.
        saleTopicAdapter.setEmptyView(emptyLy);

        swipe.setOnRefreshListener(this);//刷新
        showLoadingProgress();
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more and refresh can both lead into requestData, so each sets its mode before the
        // request goes out.
        isRefreshing = false;
        page++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefreshing = true;
        page = 1;//重置翻页数
        requestData();
    }

    private void requestData() {
        // Reads App.myAccount.data, so an account must be loaded before this screen requests data.
        Call<BaseEntity<MainBaseDolls>> call = App.retrofit.create(IMainMVP.Model.class).getHotIpList(App.myAccount.data.getSid(), hotIpId, page, pageSize);
        call.enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {

            @Override
            public void onResult(BaseEntity<MainBaseDolls> result, int errorCode) {
                // swipe is null-checked because the response can arrive after the views are
                // unbound.
                if (swipe != null) {
                    swipe.finishRefresh();
                }
                dismissLoadingProgress();
                // A load-more that fails, with a null result, a non-200 code or no data, steps the
                // page back so the next attempt asks for the same page. For example, page 3 fails
                // and becomes 2, so the next load-more requests 3 again. A failed refresh skips
                // this block.
                if (!isRefreshing && (result == null || result.code != 200 || result.data == null)) {
                    if (page > initialPage) {
                        page--;
                    }
                    saleTopicAdapter.loadMoreFail();
                }
                if (result != null) {
                    if (result.code == 200 && result.data != null) {
                        MainBaseDolls mainDollsBase = result.data;
                        titleBar.setTitle(mainDollsBase.getIpName());
                        saleTopicAdapter.setmDate(result.date);
                        saleTopicAdapter.setThemeType(0);
                        // A refresh replaces the list and does not touch the load-more footer
                        // state; only appended pages update it.
                        if (isRefreshing) {
                            saleTopicAdapter.setNewData(mainDollsBase.getBoxList());
                        } else {
                            saleTopicAdapter.addData(mainDollsBase.getBoxList());//添加数据
                            // The server sends more as the string "true"; any other value ends
                            // paging.
                            if (TextUtils.equals("true", mainDollsBase.getMore())) {//是否有下一页
                                saleTopicAdapter.loadMoreComplete();
                            } else {
                                // With more than 6 items the end-of-list footer is shown. With 6
                                // or fewer it is hidden, so a short list such as 4 items shows no
                                // footer.
                                if (saleTopicAdapter.getData().size() > 6) {
                                    saleTopicAdapter.loadMoreEnd();
                                } else {
                                    saleTopicAdapter.loadMoreEnd(true);
                                }
                            }
                        }

                    } else if (errorCode != 200) {
                        // Only shown when the body reports failure and errorCode is also not 200.
                        ToastUtil.showToast(HotIPListActivity.this, result.getMsg());
                    }

                }
            }
        }));

    }

    @Override
    protected int getContentView() {
        return R.layout.ce;
    }

    @OnClick({R.id.avl, R.id.amq})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only plays the click sound; navigation happens in the listener registered in initData.
        BlindBoxRoomActivity.playClickSong(this, "click.mp3");
    }

    private class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Grid spacing is set by span index. Span 0 gets 14dp left and 5dp right, span 1 gets
            // 5dp left and 14dp right, so each outer edge is 14dp and the centre gap is 10dp.
            // Every cell gets 15dp below.
            int index = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (index == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 14);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }

            if (index == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 14);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);
        }

    }
}
