/*
 * Shows a paged list of news items in which the first item of every refresh is taken out and shown
 * in a fixed header view, while the rest fill a RecyclerView adapter. initData sets up the layout,
 * header and listeners, then starts a refresh. onRefresh resets to page 1 and onLoadMoreRequested
 * moves to the next page; both go through request(), which replaces or appends rows depending on
 * the isRefreshing flag it captures. Tapping the header or a row opens a web detail page and sets
 * pendingReload, so the next onStart fetches that one item again through loadIntelligenceInfo and
 * updates either the header or the matching row in place.
 */
package com.talrera.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.IntelligenceOneEntity;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.net.IntelligenceList;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntelligenceListFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.a0f)
    ImageView ivBack;
    @BindView(R.id.bhx)
    View vBg1;
    @BindView(R.id.azl)
    TextView tvBoxTitle;
    @BindView(R.id.aj9)
    RecyclerView recyleview;
    @BindView(R.id.biu)
    View view_bar;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;

    /**
     * List handed to the adapter when it is built; after setNewData the adapter holds the
     * response's list instead, so rows should be read through adapter.getData(), as
     * loadIntelligenceInfo does.
     */
    private List<IntelligenceList.Data.IntelligenceDtoList> items = new ArrayList<>();
    private Adapter adapter;
    View headerView;
    /**
     * Page number sent to the server, starting at 1; refresh resets it to 1, load-more adds one,
     * and a failed load-more takes that one back.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Tells request() whether to replace the rows (true) or append to them (false); request copies
     * it into a final local so a later change can't affect a response already in flight.
     */
    private boolean isRefreshing;
    /**
     * Adapter position of the last tapped row; the header view takes position 0, so the first data
     * row is 1.
     */
    private int clickedPosition = 0;
    /**
     * Set by any tap that opens a detail page and cleared when loadIntelligenceInfo starts, so
     * returning to the fragment fetches that item only once.
     */
    private boolean pendingReload = false;
    /**
     * Item whose detail page was opened last; onStart reloads it by its titleId.
     */
    private IntelligenceList.Data.IntelligenceDtoList selectedItem;
    private ImageView coverImage;
    private TextView dateText;
    private ImageView iconImage;
    private TextView commentText;
    private TextView clickText;
    private TextView titleText;
    /**
     * titleId of the item shown in the header; loadIntelligenceInfo compares against it to choose
     * between updating the header and updating a row.
     */
    private String topTitleId;

    /**
     * Inflates the header once and caches its child views for bindTopItem, so it must run before
     * the first bindTopItem call.
     */
    private View createHeaderView() {
        headerView = View.inflate(getActivity(), R.layout.l2, null);
        coverImage = headerView.findViewById(R.id.aql);
        dateText = headerView.findViewById(R.id.adt);
        iconImage = headerView.findViewById(R.id.a7p);
        commentText = headerView.findViewById(R.id.kg);
        clickText = headerView.findViewById(R.id.ais);
        titleText = headerView.findViewById(R.id.info);

        return headerView;
    }

    /**
     * Fetches the current state of one item after the user comes back from its detail page. If its
     * titleId matches the header, the header is bound again; otherwise the first row with that
     * titleId is replaced, and if no row matches, nothing changes. A non-200 code shows the server
     * message as a toast, and any exception is printed and dropped.
     */
    private void loadIntelligenceInfo(final String titleId) {
        // Cleared before the call is sent, so repeated onStart calls don't send it again, and a
        // failed fetch isn't retried later.
        pendingReload = false;
        App.mallRetrofit.create(ServerApi.class)
                .intelligenceInfo(App.myAccount.data.getSid(), titleId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<IntelligenceOneEntity>>() {
            @Override
            public void onResult(final BaseEntity<IntelligenceOneEntity> entity, int pos) {
                if (entity != null) {
                    try {
                        if (entity.code == 200) {
                            final IntelligenceList.Data.IntelligenceDtoList item = entity.data.getIntelligenceInfo();
                            if (TextUtils.equals(item.titleId, topTitleId)) {
                                bindTopItem(item);
                                return;
                            }

                            // Linear scan by titleId; break stops at the first match, so any later
                            // duplicates keep their old data.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                IntelligenceList.Data.IntelligenceDtoList existing = adapter.getData().get(i);
                                if (TextUtils.equals(item.titleId, existing.titleId)) {
                                    adapter.setData(i, item);
                                    break;
                                }
                            }
                        } else {
                            ToastUtil.showToast(getContext(), entity.msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * Writes an item into the cached header views and records its titleId as topTitleId. The date
     * text is the distance from now, worked out from item.duration.
     */
    private void bindTopItem(IntelligenceList.Data.IntelligenceDtoList item) {
        topTitleId = item.titleId;
        ImageUtil.loadImg(coverImage, item.cover);
        TransitionTime time = new TransitionTime(System.currentTimeMillis());
        String string = time.dateDistanceOfDay(item.duration);
        dateText.setText(string);
        // The header always shows the comment count, while rows show whichever of comments and
        // likes is larger.
        commentText.setText("评论 " + item.commentNum);
        clickText.setText("阅读 " + item.clickNum);
        titleText.setText(item.titleHead);
        if (TextUtils.isEmpty(item.icon)) {
            // INVISIBLE rather than GONE, so the icon's space in the header layout is kept.
            iconImage.setVisibility(View.INVISIBLE);
        } else {
            iconImage.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(iconImage, item.icon);
        }
    }

    public static IntelligenceListFragment newInstance() {
        Bundle args = new Bundle();
        IntelligenceListFragment fragment = new IntelligenceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: the adapter and header must exist before onRefresh(null), because the
     * first refresh response binds the top item into the header.
     */
    @Override
    protected void initData() {

        /***更新状态栏 的高度**/
        if (view_bar != null) {
            // Gives the spacer view the status bar's height, so the content starts below the
            // status bar.
            ViewGroup.LayoutParams params = view_bar.getLayoutParams();
            params.height = APPUtils.getStatusBarHeight(getContext());
            view_bar.setLayoutParams(params);
        }

        // The back button shows only when the host is IntelligenceListActivity; any other host
        // hides it with GONE.
        if (getActivity() instanceof IntelligenceListActivity) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((IntelligenceListActivity) getActivity()).finish();
                }
            });
        } else {
            ivBack.setVisibility(View.GONE);
        }

        recyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipe.setOnRefreshListener(this);
        adapter = new Adapter(R.layout.l3, items);
        recyleview.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
        adapter.setOnLoadMoreListener(this, recyleview);
        // Starts the first load; null is fine here because onRefresh never reads its argument.
        onRefresh(null);
    }

    /**
     * Only the value 2032 starts a full refresh. The refresh is posted to tvBoxTitle's message
     * queue, so it runs on the UI thread.
     */
    public void onEventMainThread(Integer integer) {
        if (integer == 2032) {
            tvBoxTitle.post(new Runnable() {
                @Override
                public void run() {
                    isRefreshing = false;
                    onRefresh(null);
                    LogUtil.i("刷新情报");
                }
            });

        }
    }

    /**
     * Moves the page forward before the request; onFailure moves it back, so a retry asks for the
     * same page. Example: loading page 3 fails, page drops back to 2, and the next load-more asks
     * for 3 again.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefreshing = false;
        page = page + 1;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefreshing = true;
        page = 1;
        request();
    }

    /**
     * Reloads the tapped item only if a detail page was opened since the last reload and an item
     * was recorded.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (pendingReload && selectedItem != null) {
            loadIntelligenceInfo(selectedItem.titleId);
        }
    }

    /**
     * Asks for the current page at pageSize rows, sending the guest-mode flag as a string. On a
     * refresh, element 0 goes into the header and is removed from the list, the header's click
     * handler is bound to it, and the remaining rows replace the adapter data. On a load-more, the
     * whole list is appended.
     */
    private void request() {
        final boolean refreshing = isRefreshing;
        App.mallRetrofit.create(ServerApi.class)
                .intelligenceList(App.myAccount.data.getSid(), "0", String.valueOf(page), String.valueOf(pageSize), String.valueOf(GuestHelper.isGuestMode()))
                .enqueue(new Callback<IntelligenceList>() {
                    @Override
                    public void onResponse(Call<IntelligenceList> call, Response<IntelligenceList> response) {
                        // The refresh spinner is stopped for every response, including load-more
                        // responses.
                        swipe.finishRefresh();
                        if (response != null) {
                            try {
                                // Both the HTTP status and the body code must be 200; otherwise
                                // the rows stay as they are.
                                if (response.code() == 200) {
                                    if (response.body().code == 200) {

                                        IntelligenceList item = response.body();
                                        if (refreshing) {
                                            // On a refresh, get(0) throws if the list is empty;
                                            // the catch below then leaves the previous rows in
                                            // place.
                                            final IntelligenceList.Data.IntelligenceDtoList topItem = item.data.intelligenceDtoList.get(0);

                                            bindTopItem(topItem);
                                            // Removing the item keeps it from showing both in the
                                            // header and as the first row.
                                            item.data.intelligenceDtoList.remove(0);
                                            // The handler is replaced on each refresh, so it
                                            // always opens the current top item; only header taps
                                            // log the analytics event.
                                            headerView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (GuestHelper.interceptClick(getContext())) {
                                                        return;
                                                    }
                                                    selectedItem = topItem;
                                                    pendingReload = true;
                                                    if (AppConfig.environment == AppConfig.Environment.TEST) {
                                                        WebViewActivity.toWebView(getActivity(), "https://test.news.example:1443/information/detail?titleId=" + topItem.titleId);
                                                    } else {
                                                        WebViewActivity.toWebView(getActivity(), "https://news.example/information/detail?titleId=" + topItem.titleId);
                                                    }

                                                    MobclickAgent.onEvent(getContext(), "news_details");
                                                }
                                            });
                                            adapter.setNewData(item.data.intelligenceDtoList);
                                        } else {
                                            adapter.addData(response.body().data.intelligenceDtoList);
                                        }
                                        // The server sends "more" as a string, and only "false"
                                        // ends paging. With fewer than 10 rows, loadMoreEnd(true)
                                        // hides the end footer, and otherwise the footer for no
                                        // more items is shown. Example: 7 rows gives a hidden
                                        // footer, 25 rows a visible one.
                                        if (TextUtils.equals("false", item.data.more)) {
                                            if (adapter.getData().size() < 10) {
                                                adapter.loadMoreEnd(true);
                                            } else {
                                                adapter.loadMoreEnd();
                                            }
                                        } else {
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<IntelligenceList> call, Throwable t) {
                        // A failed refresh only stops the spinner and keeps the current rows; a
                        // failed load-more rolls the page back and puts the footer into its failed
                        // state.
                        swipe.finishRefresh();
                        if (!refreshing) {
                            page = page - 1;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.i("onHiddenChanged " + hidden);
    }

    @Override
    protected int setContentView() {
        return R.layout.l4;
    }

    /**
     * Binds one list row per item and sets a new click handler on each bind.
     */
    public class Adapter extends BaseQuickAdapter<IntelligenceList.Data.IntelligenceDtoList, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<IntelligenceList.Data.IntelligenceDtoList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final IntelligenceList.Data.IntelligenceDtoList item) {
            // The relative date is recomputed against the current time every time a row is bound.
            TransitionTime time = new TransitionTime(System.currentTimeMillis());
            String string = time.dateDistanceOfDay(item.duration);
            ImageView ivCover = helper.getView(R.id.ah4);
            // An empty cover falls back to a bundled placeholder drawable; the header instead
            // passes item.cover through unchanged.
            if (TextUtils.isEmpty(item.cover)) {
                ImageUtil.loadImg(ivCover, R.drawable.aq_);
            } else {
                ImageUtil.loadImg(ivCover, item.cover);
            }
            if (TextUtils.isEmpty(item.icon)) {
                helper.setVisible(R.id.a7p, false);
            } else {
                helper.setVisible(R.id.a7p, true);
                ImageUtil.loadImg((ImageView) helper.getView(R.id.a7p), item.icon);
            }
            // The third text shows whichever count is larger, and a tie goes to comments. Example:
            // 5 comments and 8 likes shows the like label with 8; 5 and 5 shows the comment label
            // with 5.
            helper.setText(R.id.af4, item.titleHead)
                    .setText(R.id.adt, string)
                    .setText(R.id.kg, (item.commentNum >= item.favorNum ? "评论 " + item.commentNum : "喜欢 " + item.favorNum))
                    .setText(R.id.ais, "阅读 " + item.clickNum);
            // The guest check runs first and can stop the tap; after it, the item is recorded for
            // onStart and its detail page opens, without the analytics event that header taps log.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GuestHelper.interceptClick(IntelligenceListFragment.this.getContext())) {
                        return;
                    }
                    clickedPosition = helper.getAdapterPosition();
                    selectedItem = item;
                    pendingReload = true;
                    // The test environment and any other environment open different detail hosts,
                    // each with the item's titleId as the query parameter.
                    if (AppConfig.environment == AppConfig.Environment.TEST) {
                        WebViewActivity.toWebView(getActivity(), "https://test.news.example:1443/information/detail?titleId=" + item.titleId);
                    } else {
                        WebViewActivity.toWebView(getActivity(), "https://news.example/information/detail?titleId=" + item.titleId);
                    }
                }
            });
        }
    }
}
