/*
 * Shows the user's blind-box collection as a vertical list of series rows, each holding a
 * horizontal strip of that series' items. initData wires the buttons and the scroll-driven title
 * bar, attaches the shared adapter with a header row, then fetches the collection once with
 * Retrofit. The response fills the adapter and switches between the list and the empty view. The
 * adapter is built in a field initializer, so it already exists when initData runs; each series
 * row builds its own inner adapter.
 */
package com.talrera.module.blindboxhouse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.wawajiLive.BoxHouse;
import com.talrera.module.wawajiLive.WawajiLiveApi;
import com.talrera.util.image.ImageUtil;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:  盲盒仓库
 */
public class BlindBoxHouseActivity extends BaseActivity {

    @BindView(R.id.q0)
    ImageView iconBack;
    @BindView(R.id.adc)
    ImageView shouyeIconFenxiang;
    @BindView(R.id.aa8)
    RecyclerView rv;
    @BindView(R.id.gc)
    ConstraintLayout cl;
    @BindView(R.id.a1z)
    View ll_user_empty;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.agl)
    View to_collect;
    /**
     * Holds the last response body; it is assigned in onResponse and read nowhere else in this
     * class.
     */
    private BoxHouse boxHouse;
    @Override
    protected int getContentView() {
        return R.layout.bu;
    }


    @Override
    protected void initData() {
        // Both the success and failure callbacks dismiss this loader, so it never stays up after
        // the request ends.
        showLoadingProgress();
        // Opens HomeActivity with the int extra "pos" set to 0; this activity stays on the back
        // stack.
        to_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlindBoxHouseActivity.this, HomeActivity.class);
                intent.putExtra("pos",0);
                startActivity(intent);
            }
        });
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shouyeIconFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records the "hall_share" analytics event; no share screen is started here.
                MobclickAgent.onEvent(BlindBoxHouseActivity.this, "hall_share");
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this) {
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of negated vertical deltas; it starts at 0, which is taken to mean the
            // list sits at its top.
            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 40px gives -40 and shows the coloured bar; scrolling
                // back up 40px returns it to 0 and hides the title again.
                totalDy -= dy;
                if(totalDy == 0){
                    cl.setBackgroundColor(Color.TRANSPARENT);
                    title.setVisibility(View.GONE);
                }else {
                    cl.setBackgroundColor(Color.parseColor("#FFE66B"));
                    title.setVisibility(View.VISIBLE);
                }
            }
        });

        //如果没有数据则显示去大厅盲盒收藏   为其添加一个空数据
        //如果有数据要隐藏null数据
        adapter.addHeaderView(View.inflate(BlindBoxHouseActivity.this,R.layout.db,null));
        rv.setAdapter(adapter);

        WawajiLiveApi.BoxHouseService boxHouseService = App.retrofit.create(WawajiLiveApi.BoxHouseService.class);
        // The request is keyed by the logged-in account's sid, and Retrofit delivers these
        // callbacks on the main thread, so they may touch views directly.
        boxHouseService.getBoxHouse(App.myAccount.data.getSid()).enqueue(new Callback<BoxHouse>() {
            @Override
            public void onResponse(Call<BoxHouse> call, Response<BoxHouse> response) {
                dismissLoadingProgress();
                // Any exception here, a null body included, falls to the catch branch. That branch
                // shows the same empty state but leaves the share icon visible.
                try {
                    boxHouse = response.body();
                    if(response.body().data.list.size() == 0)
                    {
                        // Adds a single placeholder item so the adapter has one row beside the
                        // header; bindSeries hides any row whose collect list is null.
                        adapter.addData(new BoxHouse.Data.List());
                        ll_user_empty.setVisibility(View.VISIBLE);
                        shouyeIconFenxiang.setVisibility(View.INVISIBLE);
                    }else {
                        adapter.addData(response.body().data.list);
                        ll_user_empty.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    adapter.addData(new BoxHouse.Data.List());
                    ll_user_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BoxHouse> call, Throwable t) {
                // On failure only the loader is hidden, so the list shows just the header and the
                // empty view keeps its layout state.
                dismissLoadingProgress();
            }
        });
    }

    /**
     * Outer adapter with one row per series; each row nests a horizontal RecyclerView of that
     * series' items.
     */
    BaseQuickAdapter adapter = new BaseQuickAdapter<BoxHouse.Data.List,BaseViewHolder>(R.layout.bv) {
        @Override
        protected void convert(BaseViewHolder helper, BoxHouse.Data.List item) {
            bindSeries(helper,item);
        }

        protected void bindSeries(BaseViewHolder helper,BoxHouse.Data.List item) {
            // A row with no collect list is set to GONE and skips all binding below.
            if(item.collect==null){
                helper.itemView.setVisibility(View.GONE);
                return;
            }
            RecyclerView rv = helper.getView(R.id.h5);
            ImageUtil.loadImg((ImageView) helper.getView(R.id.r2),item.seriesPic);
            helper.setText(R.id.a3_,item.seriesName);
            // Counts are zero-padded to two digits: goodsNum 5 and collectNum 3 display as "03"
            // and "/05".
            helper.setText(R.id.jg,"/"+String.format("%02d",item.goodsNum));
            helper.setText(R.id.jp,""+String.format("%02d",item.collectNum));
            ProgressBar progressBar = helper.getView(R.id.a5j);
            // The bar is scaled to the series size, so 3 collected of 5 fills 60%.
            progressBar.setMax(item.goodsNum);
            progressBar.setProgress(item.collectNum);
            // The inner layout manager and adapter are replaced on every bind, so a recycled row
            // never keeps the previous series' items.
            rv.setLayoutManager(new LinearLayoutManager(BlindBoxHouseActivity.this,
                    LinearLayoutManager.HORIZONTAL,false));
            rv.setAdapter(new BaseQuickAdapter<BoxHouse.Data.List.Collect,BaseViewHolder>(R.layout.scrc_collect_item,item.collect) {
                @Override
                protected void convert(BaseViewHolder helper, BoxHouse.Data.List.Collect item) {
                    bindCollect(helper,item);
                }

                protected void bindCollect(BaseViewHolder helper,BoxHouse.Data.List.Collect item) {
                    // isCollect is compared as the string "1". Both badge views follow the same
                    // test, collected and isSpecial equal to 1, and titles of uncollected items
                    // use the lighter grey.
                    helper.setText(R.id.title, item.goodsName)
                            .setGone(R.id.yk, item.isCollect.equals("1") && item.isSpecial == 1)
                            .setGone(R.id.ag_, item.isCollect.equals("1") && item.isSpecial == 1)
                            .setTextColor(R.id.title, Color.parseColor(item.isCollect.equals("1") ? "#000000" : "#666666"))
                            .setVisible(R.id.acj, false);

                    ImageView img = helper.getView(R.id.bp);

                    ImageUtil.loadRoundImg(img, item.pic);
                    // A zero-saturation matrix draws uncollected items in greyscale. The filter is
                    // cleared for collected items because a recycled view may still carry the grey
                    // filter.
                    if(item.isCollect.equals("1")){
                        img.setColorFilter(null);
                    }else {
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0f);
                        img.setColorFilter(new ColorMatrixColorFilter(cm));
                    }
                }
            });
        }
    };

}
