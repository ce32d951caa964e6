/*
 * Shows one topic's items in a two-column staggered grid. start puts the title, topic id and theme
 * type into the Intent; initData reads them, styles the title bar, builds SaleTopicOldAdapter with
 * the theme type, and then calls requestData. The response's goods list or blind-box series list
 * replaces the adapter data, depending on whether themeType equals MALL. Item clicks use the same
 * test to open either mall details or a blind-box room, so the loaded list and the click target
 * always agree.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.SaleTopicInfoBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.ToastUtil;
import com.talrera.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SaleTopicOldActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final String BOX = "home";
    /**
     * Only this value selects goods lists and mall details; any other themeType, including null,
     * is treated as blind-box series.
     */
    public static final String MALL = "mall";
    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.amq)
    RecyclerView rv;

    private SaleTopicOldAdapter adapter;

    private int pageSize = 10;
    private int pageNum = 1;
    private List<MainDolls> items = new ArrayList<>();
    private String title;
    private String topicId;
    private String themeType = "";

    public static void start(Context context, String title, String topicId, String themeType) {
        Intent intent = new Intent(context, SaleTopicOldActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("topicId", topicId);
        intent.putExtra("themeType", themeType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        topicId = getIntent().getStringExtra("topicId");
        // A missing extra leaves themeType null; TextUtils.equals then returns false, so such a
        // page behaves as blind-box.
        themeType = getIntent().getStringExtra("themeType");
        // An empty or missing title falls back to "默认".
        if (TextUtils.isEmpty(title)) {
            title = "默认";
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));
        titleBar.setCenterTextBold(true);
        titleBar.setTitle(title);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.jr));
        rv.setLayoutManager(new GridLayoutManager(this, 2));

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL); // 2代表列数
        adapter = new SaleTopicOldAdapter(this, R.layout.ja, items, themeType);
        // This staggered manager is the one that stays in use; HomeDollsDecoration casts the
        // layout manager to StaggeredGridLayoutManager and would fail with any other kind.
        rv.setLayoutManager(staggeredGridLayoutManager);
        // Stable ids come from the adapter's getItemId, which returns the position.
        adapter.setHasStableIds(true);
        rv.addItemDecoration(new HomeDollsDecoration());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The empty view is inflated against the list's parent so it gets layout params, without
        // being attached there.
        View view = getLayoutInflater().inflate(R.layout.ak, ((ViewGroup) rv.getParent()), false);
        adapter.setEmptyView(view);

        requestData();
    }

    private void requestData() {
        // The progress indicator is dismissed first thing in onResult, so every response branch
        // below hides it.
        showLoadingProgress();
        App.retrofit.create(IMainMVP.Model.class)
                .getSalTopicDataForHome(App.myAccount.data.sid, topicId, themeType)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SaleTopicInfoBean>>() {
                    @Override
                    public void onResult(BaseEntity<SaleTopicInfoBean> response, int tag) {
                        dismissLoadingProgress();
                        // A null response does nothing. Code 200 with null data leaves the current
                        // list unchanged. Any other code shows the server message as a toast.
                        if (null != response) {
                            //请求成功：200
                            if (response.code == 200) {
                                if (null == response.data) {
                                    return;
                                }
                                if (TextUtils.equals(themeType, MALL)) {
                                    adapter.setNewData(response.data.getGoodsInfoDtos());
                                } else {
                                    adapter.setNewData(response.data.getBlindBoxSeriesPo());
                                }
                            } else if (response.code != 200) {
                                ToastUtil.showToast(SaleTopicOldActivity.this, response.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BlindBoxRoomActivity.playClickSong(this, "click.mp3");
        if (TextUtils.equals(themeType, MALL)) {
            // The adapter field is used here, not the callback parameter; both refer to the same
            // adapter.
            MallDetailsActivity.start(SaleTopicOldActivity.this, this.adapter.getItem(position).getGoodsName(), this.adapter.getItem(position).getGoodsId());

        } else {
            MainDolls doll = (MainDolls) SaleTopicOldActivity.this.adapter.getData().get(position);
            // The series id is passed as a string, with "0" as the second argument.
            BlindBoxRoomActivity.start(SaleTopicOldActivity.this, String.valueOf(doll.getSeriesId()), String.valueOf(0));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dl;
    }

    @OnClick({R.id.avl, R.id.amq})
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 为瀑布流中的条目设置边距
     */
    private class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) parent.getLayoutManager();

            int itemCount = lm.getChildCount();
            //列数
            int spanCount = lm.getSpanCount();

            int p = parent.getChildAdapterPosition(view);

            // The span index comes from staggered layout params, which depend on the staggered
            // manager set in initData.
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            //左端有空间
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 11);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 2);
            }
            //右侧
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 11);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);
        }
    }
}
