/*
 * Lists the items the user has liked, a page at a time, with pull-to-refresh and load-more.
 * initData sets up the adapter over dataList and requests page 1 behind a loading dialog.
 * onLoadMoreRequested moves to the next page, while onRefresh, and onStart when needRefresh is
 * set, go back to page 1. Every request goes through requestData, whose callback either replaces
 * the list when needRefresh is true or appends the page and updates the load-more footer, so page
 * and needRefresh are the state these paths share.
 */
package com.talrera.module.like;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.LikeDataEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LikeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.amq)
    RecyclerView rv;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    private BaseQuickAdapter<LikeDataEntity.Data, BaseViewHolder> adapter;
    /**
     * This is the 1-based page sent with each request, advanced before a load-more and stepped
     * back if that load fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private List<LikeDataEntity.Data> dataList = new ArrayList<>();
    /**
     * When true, the next response replaces the list instead of appending. A refresh leaves it
     * true until a load-more clears it, so every onStart in between reloads page 1.
     */
    private boolean needRefresh = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, LikeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.cs;
    }

    @Override
    protected void initData() {
        titleBar.setCenterTextBold(true);
        titleBar.setTitle("喜欢");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<LikeDataEntity.Data, BaseViewHolder>(R.layout.l3, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, LikeDataEntity.Data item) {
                // Passing false sets both views to GONE in every row.
                helper.setGone(R.id.kg, false);
                helper.setGone(R.id.ais, false);
                ImageUtil.loadImg((ImageView) helper.getView(R.id.ah4), item.cover);
                helper.setText(R.id.af4, item.titleHead);
                // The text is the day distance between now and likeDuration, as computed by
                // TransitionTime.
                helper.setText(R.id.adt, new TransitionTime(System.currentTimeMillis())
                        .dateDistanceOfDay(item.likeDuration));
                // Both branches set visibility, so a recycled row never keeps the icon state of an
                // earlier item.
                if (TextUtils.isEmpty(item.icon)) {
                    helper.setVisible(R.id.a7p, false);
                } else {
                    helper.setVisible(R.id.a7p, true);
                    ImageUtil.loadImg((ImageView) helper.getView(R.id.a7p), item.icon);
                }
                helper.itemView.setBackgroundColor(ContextCompat.getColor(LikeActivity.this,
                        R.color.jr));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.state == 1) {
                            // titleId is read from the adapter's data at the holder's current
                            // position, so it follows the list as it stands at click time.
                            String titleId =
                                    adapter.getData().get(helper.getAdapterPosition()).titleId;
                            // Only the TEST environment uses the test host, and every other
                            // environment uses the other host, with titleId as the query value.
                            if (AppConfig.environment == AppConfig.Environment.TEST) {
                                WebViewActivity.toWebView(LikeActivity.this, "https://test.host"
                                        + ".example/information/detail?titleId=" + titleId);
                            } else {
                                WebViewActivity.toWebView(LikeActivity.this, "https://host"
                                        + ".example/information/detail?titleId=" + titleId);
                            }
                        } else {
                            // Any state other than 1 only shows a toast saying the item has been
                            // taken down.
                            ToastUtil.showToast(LikeActivity.this, "该情报已下架");
                        }
                    }
                });
            }
        };
        rv.setAdapter(adapter);
        // Load-more fires once the list scrolls to within 10 items of its end.
        adapter.setPreLoadNumber(10);
        adapter.setOnLoadMoreListener(this, rv);
        requestData(true);

        View emptyView = View.inflate(this, R.layout.is, null);
        TextView tvDesc = emptyView.findViewById(R.id.s8);
        tvDesc.setText("暂无相关的喜欢记录");
        ImageView ivEmpty = emptyView.findViewById(R.id.s_);
        ivEmpty.setImageResource(R.drawable.afm);
        adapter.setEmptyView(emptyView);

        swipe.setOnRefreshListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing needRefresh makes the response append, so from page 2 this requests page 3.
        needRefresh = false;
        page += 1;
        requestData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset without the dialog, and the callback stops the swipe spinner.
        needRefresh = true;
        page = 1;
        requestData(false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (needRefresh) {
            page = 1;
            requestData(false);
        }
    }

    /**
     * Receiving a like item only flags a reload for the next onStart.
     */
    public void onEventMainThread(LikeDataEntity.Data data) {
        needRefresh = true;
    }

    /**
     * @param isFirstLoad 是否第一次请求数据
     */
    public void requestData(boolean isFirstLoad) {
        if (isFirstLoad) {
            showLoadingProgress();
        }
        // Requires App.myAccount and its data to be loaded, because the session id is read from
        // them.
        Call<BaseEntity<LikeDataEntity>> call = App.mallRetrofit.create(ILikeModel.class)
                .getLikeData(App.myAccount.data.sid, 1, page, pageSize);
        call.enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<LikeDataEntity>>() {

            @Override
            public void onResult(BaseEntity<LikeDataEntity> response, int code) {
                if (isFirstLoad) {
                    dismissLoadingProgress();
                }
                // unbind sets swipe to null, so a response that arrives after the views are
                // released skips the spinner.
                if (swipe != null) {
                    swipe.finishRefresh();
                }

                // A null response leaves the list as it is; the dialog and refresh spinner are
                // already stopped, and a failed load-more is marked failed with its page undone.
                if (response == null) {
                    if (!isFirstLoad && !needRefresh) {
                        page -= 1;
                        adapter.loadMoreFail();
                    }
                    return;
                }
                // A non-200 code or an empty payload shows the server message and, for a
                // load-more, undoes its page step as in the null case.
                if (response.code != 200 || response.data == null) {
                    ToastUtil.showToast(LikeActivity.this, response.msg);
                    if (!isFirstLoad && !needRefresh) {
                        page -= 1;
                        adapter.loadMoreFail();
                    }
                    return;
                }
                LikeDataEntity likeData = response.data;

                String more = likeData.getMore();
                // A refresh replaces the whole list and leaves the load-more footer as it was.
                if (needRefresh) {
                    adapter.getData().clear();
                    adapter.setNewData(likeData.getIntelligenceDtoList());
                }else {
                    // more is compared as text, and only the exact string "true" keeps load-more
                    // open.
                    if (TextUtils.equals(more, "true")) {
                        adapter.loadMoreComplete();
                    } else {
                        // The size is checked before this page is added, against half the page
                        // size (10). With 25 rows already shown, the end footer appears; with 8
                        // rows, loadMoreEnd(true) hides it.
                        if (adapter.getData().size() > pageSize / 2) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                    adapter.addData(response.data.getIntelligenceDtoList());
                }
            }
        }));
    }
}
