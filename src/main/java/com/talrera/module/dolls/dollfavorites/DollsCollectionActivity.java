/*
 * Shows the user's collected dolls in a paged two-column grid, with a second grid of recommended
 * dolls and a manage mode for removing collections. onResume calls reload, which resets to page 1
 * and calls refresh; reaching the list end calls loadMore, which advances page and calls the same
 * refresh. The shared fields page, isRefresh and manageMode decide how each reply is shown: a
 * refresh replaces the list or shows the empty view, and a load-more appends. In manage mode, taps
 * mark items, and the confirmation dialog sends the marked dollIds before the list reloads.
 */
package com.talrera.module.dolls.dollfavorites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.RrcommedDollEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.MainAdapter;
import com.talrera.module.main.MainDolls;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.module.wawaList.WaWaListBaseData;
import com.talrera.module.wawaList.WaWaListInfo;
import com.talrera.module.wawaList.WaWaListMVP;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.CommonLoadmoreView;
import com.talrera.view.RelativeLayoutDoubleClick;
import com.talrera.view.dialog.EasyDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用户收藏的娃娃
 */
public class DollsCollectionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.a6l)
    ImageView ivTopBg;
    @BindView(R.id.a0f)
    ImageView ivBack;
    @BindView(R.id.b40)
    TextView tvFavoritesManage;
    @BindView(R.id.al1)
    RelativeLayoutDoubleClick rlHead;
    @BindView(R.id.b3z)
    TextView tvFavoritesDesc;
    @BindView(R.id.ano)
    RecyclerView rvFavorites;
    @BindView(R.id.b00)
    TextView tvCancelCollect;
    // 收藏
    private CollectionAdapter collectionAdapter;
    /**
     * Handed to the adapter at creation, but setNewData later swaps in each refreshed reply list,
     * so read current items through collectionAdapter.getData().
     */
    private List<DollsCollectionEntity.Collection> collections = new ArrayList<>();
    /**
     * One-based number of the last requested page; loadMore raises it before the request, and
     * refresh lowers it again when a load-more fails.
     */
    private int page = 1;
    /**
     * Serves both as the request size and as the end-of-data test: a reply with fewer than 20
     * items stops further load-more.
     */
    private int pageSize = 20;
    /**
     * True for a page-1 request, whose reply replaces the list, and false for load-more, whose
     * reply is appended; the reply handlers read it when the response arrives.
     */
    private boolean isRefresh = true;
    /**
     * 管理模式
     */
    private int manageMode = 0;

    @Override
    protected int getContentView() {
        return R.layout.ad;
    }

    @BindView(R.id.atd)
    SwipeRefreshLayout swipe;
    @BindView(R.id.a26)
    ImageView ivEmpty;
    @BindView(R.id.b18)
    TextView tvContent;
    @BindView(R.id.fh)
    TextView bnJump;
    @BindView(R.id.a53)
    ImageView ivRecommend;
    @BindView(R.id.aoo)
    RecyclerView rvRecommendDolls;
    // 推荐
    private MainAdapter recommendAdapter;
    private View emptyView;
    private List<MainDolls> recommendDolls = new ArrayList<>();
    /**
     * Main-thread handler used to post recommended data; onDestroy drops its pending callbacks.
     */
    private Handler handler = new Handler();

    @BindView(R.id.bi2)
    NestedScrollView vEmpty;
    // 选择的id
    private List<String> selectedIds = new ArrayList<>();


    @Override
    protected void initData() {
        // The favorites adapter must exist before initListener, which attaches the refresh and
        // load-more listeners to it.
        initFavoritesList();
        initListener();
        initRecommendList();

        // The pull gesture is off, so the first page comes from the reload in onResume.
        swipe.setEnabled(false);
    }


    private void initListener() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is paused while page 1 reloads so the two requests cannot interleave;
                // showCollections turns it back on.
                collectionAdapter.setEnableLoadMore(false);
                reload();
            }
        });
        collectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvFavorites);
    }

    private void loadMore() {
        // If this page fails, refresh steps page back. For example, page 3 fails, page returns to
        // 2, and the next scroll asks for 3 again.
        page++;
        isRefresh = false;
        refresh();
    }

    /**
     * Copies the dollId of every checked item into selectedIds and removes those items from the
     * adapter at once. It then sends the comma-joined ids to collectDolls with "0", and after the
     * reply clears the ids, leaves manage mode and reloads page 1.
     */
    private void deleteSelectedCollections() {
        List<DollsCollectionEntity.Collection> data = collectionAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            DollsCollectionEntity.Collection collection = data.get(i);
            if (collection.checked) {
                selectedIds.add(collection.dollId);
            }
        }

        for (int i = 0; i < selectedIds.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (TextUtils.equals(selectedIds.get(i), data.get(j).dollId)) {
                    collectionAdapter.remove(j);
                }
            }
        }

        // For example, selected ids "12" and "40" become "12,40".
        String join = TextUtils.join(",", selectedIds);
        // 请求接口
        showLoadingProgress();
        DollService dollService = App.retrofit.create(DollService.class);
        dollService.collectDolls(App.myAccount.data.sid, join, "0").enqueue(new Tcallback<BaseEntity>() {
            @Override
            public void onCallback(BaseEntity entity, int position) {
                dismissLoadingProgress();
                selectedIds.clear();
                // Setting 1 first makes toggleManageMode take its exit branch, which restores the
                // 管理 label, hides the cancel button and selectors, and sets manageMode back to 0.
                manageMode = 1;
                toggleManageMode();
                reload();
            }
        });
    }

    /**
     * Sets showSelector, not checked, on every loaded item, then rebinds every row so the selector
     * icons appear or disappear together.
     */
    private void setItemsChecked(boolean isChecked) {
        if (collectionAdapter != null) {
            List<DollsCollectionEntity.Collection> data = collectionAdapter.getData();
            Iterator<DollsCollectionEntity.Collection> iterator = data.iterator();
            while (iterator.hasNext()) {
                iterator.next().showSelector = isChecked;
            }
            collectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置管理模式
     */
    private void toggleManageMode() {
        // Going from 0 to 1 shows 完成, the cancel button and the selectors; going from 1 to 0
        // reverses all three. Checked flags keep their values either way.
        if (manageMode == 0) {
            tvFavoritesManage.setText("完成");
            tvCancelCollect.setVisibility(View.VISIBLE);

            setItemsChecked(true);
            manageMode = 1;
        } else {
            tvFavoritesManage.setText("管理");
            tvCancelCollect.setVisibility(View.GONE);

            setItemsChecked(false);
            manageMode = 0;
        }
    }

    /**
     * True when at least one item is checked; a null or empty list gives false.
     */
    private boolean hasSelected(List<DollsCollectionEntity.Collection> data) {
        boolean hasSelected = false;
        if (data == null || data.isEmpty()) {
            return false;
        }

        Iterator<DollsCollectionEntity.Collection> iterator = data.iterator();
        while (iterator.hasNext()) {
            boolean current = iterator.next().checked;
            if (current) {
                hasSelected = current;
            }
        }

        return hasSelected;
    }

    /**
     * Requests page 1, 10 rooms per page, for this rid. When exactly one room comes back and it has
     * status 2, a toast says it is under maintenance. Otherwise the room list opens.
     */
    private void openRoom(String rid) {
        try {
            //动态请求房间状态
            showLoadingProgress();
            WaWaListMVP.Model model1 = App.retrofit.create(WaWaListMVP.Model.class);
            model1.getWaWaData(App.myAccount.data.sid, 1, 10, rid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<WaWaListBaseData>>() {
                @Override
                public void onResult(BaseEntity<WaWaListBaseData> data, int position) {
                    try {
                        dismissLoadingProgress();
                        // Only a single-room reply is checked for status 2; zero rooms or several
                        // rooms open the list directly.
                        if (data.data.getRooms().size() == 1) {
                            if (((WaWaListInfo) data.data.getRooms().get(0)).getStatus() == 2) {
                                ToastUtil.showToast(DollsCollectionActivity.this, getString(R.string.vj));
                            } else {
                                WaWaListActivity.start(DollsCollectionActivity.this, rid);
                            }
                        } else {
                            WaWaListActivity.start(DollsCollectionActivity.this, rid);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply, such as missing data, is printed,
                        // and the room is not opened; the progress indicator was already
                        // dismissed.
                        e.printStackTrace();
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DollsCollectionActivity.class);
        context.startActivity(starter);
    }


    /**
     * Spacing for both grids: the outer column edge gets 9dp and each inner side gets 3.5dp,
     * making a 7dp gap between columns, and every item has 7dp below it.
     */
    private class HomeDollsDecoration extends RecyclerView.ItemDecoration {
        public HomeDollsDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // 左列为0，右列为1
            int paramLeft = lp.getSpanIndex();
            gridLayoutManager.getChildCount();
            gridLayoutManager.getSpanCount();
            parent.getChildAdapterPosition(view);
            if (paramLeft == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 9.0f);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }
            if (paramLeft == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 9.0f);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }

            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 7.0f);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position equal to the item count lies past the last collection, so it is ignored
        // before get() could fail.
        if (adapter.getData().size() == position) {
            return;
        }
        DollsCollectionEntity.Collection collection = (DollsCollectionEntity.Collection) adapter.getData().get(position);
        // 如果不是管理模式
        if (manageMode == 0) {
            // Only status "1" opens the room, using dollId as the room id; every other status
            // shows a toast instead.
            if (TextUtils.equals(collection.status, "1")) {
                openRoom(collection.dollId);
            } else {
                ToastUtil.showToast(DollsCollectionActivity.this, getString(R.string.e5));
            }
        } else {
            // 选择模式
            collection.checked = !collection.checked;
            // Updates the tapped row's selector icon in place instead of rebinding the whole list.
            ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.a1m);
            imageView.setSelected(collection.checked);
            // The cancel button is enabled only while at least one item remains checked.
            boolean hasChecked = hasSelected(collectionAdapter.getData());
            setCancelEnabled(hasChecked);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a loading animation that refresh's reply handler dismisses; reloading here
        // refreshes the list each time the screen resumes.
        this.showLoadingClearBlack_gif_minus();
        reload();
    }

    /**
     * The ViewBinding class wires this handler to the back, cancel and manage views.
     */
    @OnClick({R.id.a0f, R.id.b00, R.id.b40})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a0f:
                finish();
                break;
            case R.id.b00:
                showCancelConfirmDialog();
                break;
            case R.id.b40:
                // 切换管理模式
                toggleManageMode();
                break;
        }
    }

    private void setCancelEnabled(boolean enable) {
        tvCancelCollect.setEnabled(enable);
    }


    /**
     * Requests the first page again as a refresh.
     */
    private void reload() {
        page = 1;
        isRefresh = true;
        refresh();
    }

    /**
     * Requests the current page. The reply is shown only when the callback's position is 200;
     * otherwise a failed load-more steps page back and marks load-more failed, and a failed
     * refresh leaves the list as it was.
     */
    private void refresh() {
        DollService service = App.retrofit.create(DollService.class);
        service.reqUserDollsCollections(App.myAccount.data.sid, page, pageSize).enqueue(new Tcallback<BaseEntity<DollsCollectionEntity>>() {
            @Override
            public void onCallback(BaseEntity<DollsCollectionEntity> entity, int position) {
                ivTopBg.setImageResource(R.drawable.arp);
                dismissProgress_gif();
                if (position == 200) {
                    // Stops the swipe spinner only if a pull refresh started it.
                    if (swipe != null && swipe.isRefreshing()) {
                        swipe.setRefreshing(false);
                    }
                    if (entity != null && entity.data != null) {
                        List<DollsCollectionEntity.Collection> collections = entity.data.collectionDolls;
                        showCollections(collections);
                    }
                } else if (!isRefresh) {
                    page--;
                    collectionAdapter.loadMoreFail();
                }
            }
        });
    }


    private void initRecommendList() {
        ivEmpty.setImageResource(R.drawable.arn);
        // Vertical scrolling is turned off in this layout manager, so the recommend RecyclerView
        // never scrolls by itself.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvRecommendDolls.setLayoutManager(gridLayoutManager);
        recommendAdapter = new MainAdapter(this, R.layout.ja, recommendDolls);
        rvRecommendDolls.setAdapter(recommendAdapter);
        rvRecommendDolls.addItemDecoration(new HomeDollsDecoration());

        // Inflated once; loadRecommend shows it when the recommendation list is empty.
        emptyView = LayoutInflater.from(App.mContext).inflate(R.layout.ak, null);
        // Taps on recommended dolls do nothing.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        loadRecommend();
    }

    private void initFavoritesList() {
        sm.setStatusBarAlpha(0.0f);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvFavorites.setLayoutManager(gridLayoutManager);
        collectionAdapter = new CollectionAdapter(R.layout.lt, collections);
        collectionAdapter.setLoadMoreView(new CommonLoadmoreView());
        rvFavorites.addItemDecoration(new HomeDollsDecoration());
        collectionAdapter.setOnItemClickListener(this);
        rvFavorites.setAdapter(collectionAdapter);
    }

    /**
     * A null list is ignored without touching load-more state. On refresh, a non-empty page
     * replaces the data; an empty page shows the empty view and leaves the old data in the hidden
     * adapter. On load-more, a non-empty page is appended.
     */
    private void showCollections(List<DollsCollectionEntity.Collection> list) {
        if (list == null) {
            return;
        }
        int size = list.size();
        if (isRefresh) {
            if (size > 0) {
                collectionAdapter.setNewData(list);
                setEmptyState(false);
            } else {
                setEmptyState(true);
            }
        } else {
            if (size > 0) {
                // 管理模式下新加载的项也显示选择框
                if (manageMode == 1) {
                    Iterator<DollsCollectionEntity.Collection> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        DollsCollectionEntity.Collection next = iterator.next();
                        next.showSelector = true;
                    }
                }
                collectionAdapter.addData(list);
            }
        }
        // With pageSize 20, a page of 7 ends paging, while exactly 20 keeps it open.
        // loadMoreEnd(true) after a refresh hides the end footer; loadMoreEnd(false) after a
        // load-more shows it.
        if (size < pageSize) {
            collectionAdapter.loadMoreEnd(isRefresh);
        } else {
            collectionAdapter.loadMoreComplete();
        }
        // Re-enables load-more, which the swipe listener turned off.
        collectionAdapter.setEnableLoadMore(true);
    }

    private void showCancelConfirmDialog() {
        DialogUtils.IDialogSelect selector = new DialogUtils.IDialogSelect() {
            @Override
            public void onSelected(EasyDialog easyDialog, int index) {
                // Index 0 is the 取消 button and only closes the dialog; any other index deletes the
                // checked items first.
                if (index == 0) {
                    easyDialog.dismissDialog();
                } else {

                    deleteSelectedCollections();
                    easyDialog.dismissDialog();
                }
            }
        };
        EasyDialog dialog = DialogUtils.showTwoBtnSimpleDialog(this, null, "确定取消收藏？",
                "取消", "确定", selector);
        dialog.showDialog();
    }

    /**
     * Swaps between the favorites grid with its manage text and the empty view.
     */
    private void setEmptyState(boolean empty) {
        if (empty) {
            rvFavorites.setVisibility(View.GONE);
            tvFavoritesManage.setVisibility(View.GONE);

            vEmpty.setVisibility(View.VISIBLE);
        } else {
            rvFavorites.setVisibility(View.VISIBLE);
            tvFavoritesManage.setVisibility(View.VISIBLE);

            vEmpty.setVisibility(View.GONE);
        }
    }


    private void loadRecommend() {
        getApi().reqRecommend().enqueue(new Tcallback<BaseEntity<RrcommedDollEntity>>() {
            @Override
            public void onCallback(BaseEntity<RrcommedDollEntity> entity, int position) {
                // Only a non-negative callback position counts as a reply to read.
                if (position > -1) {
                    final List<MainDolls> dolls = entity.data.getDolls();
                    if (dolls == null || dolls.isEmpty()) {
                        recommendAdapter.setEmptyView(emptyView);
                    } else {
                        // The data is posted to the main-thread handler and applied on a later
                        // pass; onDestroy drops the post if the activity is already gone.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                recommendAdapter.setNewData(dolls);
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires onViewClicked through
        // DollsCollectionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes any posted recommend update so it cannot touch views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
