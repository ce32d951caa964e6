/*
 * Shows the full list of one kind of search hit in a two-column staggered grid. start packs a
 * serializable SearchData and a type string into the intent, and initData reads them back. For
 * Goods or Series, initData builds the matching adapter, sends item taps to the detail screen and
 * sets the title. All items arrive with the intent, so load-more is switched on and then marked
 * ended right away, and no further pages are requested. Any other type leaves the list with no
 * adapter.
 */
package com.talrera.module.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.SearchData;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.main.MyLoadMoreView;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.view.NewTitleBar;

public class MoreSearchActivity extends BaseActivity {

    /**
     * The type extra must equal one of these constants exactly; TextUtils.equals also handles a
     * null type.
     */
    public static final String Goods = "Goods";
    public static final String Series = "Series";
    @BindView(R.id.avo)
    NewTitleBar titleBar;

    @BindView(R.id.amq)
    RecyclerView rv;

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * This is the expected way to open the screen; without the searchSeriesList extra, initData
     * gets a null SearchData and fails while building the adapter.
     */
    public static void start(Context context, SearchData searchSeriesList, String type) {
        Intent intent = new Intent(context, MoreSearchActivity.class);
        intent.putExtra("searchSeriesList", searchSeriesList);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        SearchData searchData = (SearchData) getIntent().getSerializableExtra("searchSeriesList");
        // Two spans match HomeSeriesDecoration, which styles only span 0 and span 1 as the outer
        // columns.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.addItemDecoration(new HomeSeriesDecoration());
        if (TextUtils.equals(type, Goods)) {
            GoodsAdapter adapter = new GoodsAdapter(R.layout.ja, searchData.getSearchGoodsList());
            rv.setAdapter(adapter);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the same list that was given to the adapter, so the
                    // tapped cell and the looked-up goods match.
                    String goodsId = searchData.getSearchGoodsList().get(position).getGoodsId();
                    String goodsName = searchData.getSearchGoodsList().get(position).getGoodsName();
                    MallDetailsActivity.start(MoreSearchActivity.this, goodsName, goodsId);
                }
            });
            // Marks loading as finished before anything is requested, so the footer shows its end
            // state instead of calling the empty load-more listener.
            adapter.loadMoreEnd();
            adapter.setLoadMoreView(new MyLoadMoreView());
            titleBar.setTitle("更多直购商品");
        } else if (TextUtils.equals(type, Series)) {
            SeriesAdapter adapter = new SeriesAdapter(R.layout.ja, searchData.getSearchSeriesList());
            rv.setAdapter(adapter);
            adapter.setEnableLoadMore(true);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Series ids are ints and are passed on as strings.
                    int seriesId = searchData.getSearchSeriesList().get(position).getSeriesId();
                    BlindBoxRoomActivity.start(MoreSearchActivity.this, String.valueOf(seriesId), String.valueOf(0));
                }
            });

            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                }
            });
            adapter.loadMoreEnd();
            adapter.setLoadMoreView(new MyLoadMoreView());
            titleBar.setTitle("更多抽盒");
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.d2;
    }
}
