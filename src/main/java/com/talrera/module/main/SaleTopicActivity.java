/*
 * Shows one topic's items in a two-column grid, loaded by a single request keyed on the topicId
 * from the launching intent. The response's source decides whether the grid holds goods (1) or
 * series. That value is kept in themeType, which onItemClick reads to open either a goods detail
 * screen or a series room. Pull-to-refresh repeats the same request and replaces all items. Cell
 * spacing comes from the inner decoration, which sets margins by span index.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrera.bean.SaleTopicListEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.ToastUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题商店
 */
public class SaleTopicActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.amq)
    RecyclerView rv;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    public static final String BOX = "home";
    public static final String MALL = "mall";
    public static final int iBOX = 0;
    public static final int iMALL = 1;
    /**
     * When passed as from, initData calls the adapter's setShowMiaoshaEnd(1).
     */
    public static final int showEnd = 1001;

    private SaleTopicAdapter adapter;

    private int pageSize = 10;

    private int pageIndex = 1;

    /**
     * The empty list the adapter starts with; each setNewData call later gives the adapter a
     * different list.
     */
    private List<MainDolls> dolls = new ArrayList<>();

    private String topicId;
    private int from;
    /**
     * Set from each response's source and read by onItemClick: 1 opens goods, any other value
     * opens a series.
     */
    private int themeType;

    /**
     * Puts the "topicId" and "from" extras that initData reads back; from defaults to 0 when it is
     * absent.
     */
    public static void start(Context activity, String topicId, int from) {
        Intent intent = new Intent(activity, SaleTopicActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.dl;
    }

    @Override
    protected void initData() {
        topicId = getIntent().getStringExtra("topicId");
        from = getIntent().getIntExtra("from", 0);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));

        titleBar.setCenterTextBold(true);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.jr));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        adapter = new SaleTopicAdapter(this, R.layout.ja, dolls);

        if (from == showEnd) {
            adapter.setShowMiaoshaEnd(1);
        }

        rv.setLayoutManager(layoutManager);
        // Enabled before setAdapter because RecyclerView throws if stable ids are changed once the
        // adapter has observers.
        adapter.setHasStableIds(true);
        rv.addItemDecoration(new HomeDollsDecoration());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        swipe.setOnRefreshListener(this);
        // The spinner stays until the first response arrives; onResult dismisses it whatever the
        // outcome.
        showLoadingProgress();
        requestData();
    }

    @OnClick({R.id.avl, R.id.amq})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BlindBoxRoomActivity.playClickSong(this, "click.mp3");
        // For goods, a sold-out item shows a toast and opens nothing; otherwise the detail screen
        // gets its name and goods id. For series, the series id goes as a string with "0" as the
        // second argument.
        if (themeType == 1) {
            MainDolls mainDolls = this.adapter.getItem(position);
            if (mainDolls.getIsSoldOut() == 1) {
                ToastUtil.showToast(this, "已售罄，敬请期待下次售卖");
                return;
            }
            MallDetailsActivity.start(this, this.adapter.getItem(position).getGoodsName(), mainDolls.getGoodsId());
        } else {
            BlindBoxRoomActivity.start(this, String.valueOf(this.adapter.getData().get(position).getSeriesId()), String.valueOf(0));
        }

    }

    private void requestData() {
        IMainMVP.Model seriesLatest = App.retrofit.create(IMainMVP.Model.class);
        seriesLatest.getTopicList(topicId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SaleTopicListEntity>>() {
            @Override
            public void onResult(BaseEntity<SaleTopicListEntity> t, int errCode) {
                // Views are null-checked because the binding's unbind sets these fields to null.
                if (swipe != null) {
                    swipe.finishRefresh();
                }
                dismissLoadingProgress();
                if (t != null && titleBar != null && rv != null) {
                    // Only code 200 with data updates the screen. Otherwise the server message is
                    // shown as a toast, but only when errCode is not 200.
                    if (t.code == 200 && t.data != null) {
                        SaleTopicListEntity data = t.data;
                        titleBar.setTitle(data.getTitle());
                        adapter.setmDate(t.date);
                        themeType = data.getSource();
                        adapter.setThemeType(themeType);
                        // Both branches handle an empty or null list the same way, with the shared
                        // empty view and an empty item list.
                        if (data.getSource() == 1) {
                            // An empty list sets the empty view and clears items from an earlier
                            // load before returning.
                            if (t.data.getGoodsList() == null || t.data.getGoodsList().isEmpty()) {
                                // 使用getLayoutInflater()方法获取加载器，只在Activity内才能用
                                View view = getLayoutInflater().inflate(R.layout.ak, (ViewGroup) rv.getParent(), false);
                                TextView tvContent = view.findViewById(R.id.beo);
                                tvContent.setText(getText(R.string.jv));
                                adapter.setEmptyView(view);
                                adapter.setNewData(new ArrayList<>());
                                return;
                            }
                            adapter.setNewData(t.data.getGoodsList());
                        } else {
                            if (t.data.getSeriesList() == null || t.data.getSeriesList().isEmpty()) {
                                // 使用getLayoutInflater()方法获取加载器，只在Activity内才能用
                                View view = getLayoutInflater().inflate(R.layout.ak, (ViewGroup) rv.getParent(), false);
                                TextView tvContent = view.findViewById(R.id.beo);
                                tvContent.setText(getText(R.string.jv));
                                adapter.setEmptyView(view);
                                adapter.setNewData(new ArrayList<>());
                                return;
                            }
                            adapter.setNewData(t.data.getSeriesList());
                        }
                        // Returning here means the error toast below is reached only for a non-200
                        // code or missing data.
                        return;
                    }
                    if (errCode != 200) {
                        ToastUtil.showToast(SaleTopicActivity.this, t.getMsg());
                    }
                }
            }
        }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the whole list; the refresh indicator is stopped in onResult.
        requestData();
    }

    /**
     * Span 0 gets 15dp left and 10dp right, and span 1 the reverse, so in two columns the outer
     * edges get 15dp and the gap is 20dp. Rows are 11dp top plus 5dp bottom, which is 16dp apart.
     */
    private class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        public HomeDollsDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast relies on the GridLayoutManager set in initData; any other manager's params
            // would fail here.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 15.f);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 10.f);
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 15.f);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 10.f);
            }

            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 5.f);

            outRect.top = ALDisplayMetricsManager.dip2px(App.mContext, 11.f);
        }
    }

}
