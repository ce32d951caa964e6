/*
 * Shows one category of items as a paged grid, opened through start() with a title, group id, tab
 * type and description passed as Intent extras. initData reads those extras, sets up the title
 * bar, the refresh layout and two adapters, then makes the first request. requestData calls the
 * mall endpoint or the box endpoint depending on tabType, using the current page. Page 1 results
 * replace the shared dollList and later pages are appended to it. A text button swaps between a
 * 2-column grid and a 4-column grid, and each grid has its own adapter and item decoration.
 * Refresh, load-more and failure handling all move the single page counter, so only one request
 * should be in flight at a time.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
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
import com.talrera.bean.Data;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.common.CommonItemDecoration;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the item click, load-more and refresh listener for both
 * adapters and the refresh layout.
 */
public class MainSortActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * These fields are assigned in MainSortActivity_ViewBinding's constructor and set back to null
     * by its unbind().
     */
    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.amq)
    RecyclerView rv;
    @BindView(R.id.beh)
    TextView tvSwich;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;
    private MainAdapter adapter;
    private MainAdapterMini miniAdapter;
    /**
     * This is sent as the page size with every request.
     */
    private int pageSize = 20;
    /**
     * The page index starts at 1. onRefresh sets it back to 1, loadMore increments it, and
     * onLoadFailed decrements it again when a later page fails.
     */
    private int page = 1;
    /**
     * Both adapters are built over this one list object, so the two grid modes always show the
     * same items at the same positions.
     */
    private List<MainDolls> dollList = new ArrayList<>();

    /**
     * homeDecoration belongs to the 2-column grid and commonDecoration to the 4-column grid. The
     * toggle removes one before adding the other, so exactly one is attached at a time.
     */
    private HomeDollsDecoration homeDecoration;
    private CommonItemDecoration commonDecoration;
    private String title, groupId, desc;
    /**
     * tabType chooses the endpoint, the fallback title and the screen an item click opens. Any
     * value other than MALL takes the box branches.
     */
    private int tabType = BOX;

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_GROUP_ID = "groupId";
    private static final String EXTRA_DESC = "desc";
    private static final String EXTRA_TABTYPE = "tabType";

    public static final int BOX = 1002;
    public static final int MALL = 1003;

    /**
     * The groupId passed here must be non-empty, otherwise initData shows a toast and finishes the
     * screen.
     */
    public static void start(Context context, String title, String groupId, int tabType, String desc) {
        Intent intent = new Intent(context, MainSortActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_TABTYPE, tabType);
        intent.putExtra(EXTRA_DESC, desc);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.cz;
    }

    @OnClick({R.id.avl, R.id.amq})
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void initData() {
        // When the extra is missing, tabType falls back to BOX.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        tabType = getIntent().getIntExtra(EXTRA_TABTYPE, BOX);
        desc = getIntent().getStringExtra(EXTRA_DESC);
        // A missing title is replaced by a label that depends on tabType, or by an empty string
        // for an unknown type.
        if (TextUtils.isEmpty(title)) {
            if (tabType == BOX) {
                title = "盲盒";
            } else if (tabType == MALL) {
                title = "商品";
            } else {
                title = "";
            }
        }
        // The screen stops here, before any view setup or network call, because every request
        // needs the group id.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.showToast(MainSortActivity.this, "分类id不存在");
            finish();
            return;
        }
        titleBar.setCenterTextBold(true);
        titleBar.setTitle(title);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.jr));
        // The button's selected state means the 4-column small grid is showing. The screen starts
        // unselected on the 2-column grid, so the first click takes the else branch, switches to 4
        // columns with miniAdapter, and then becomes selected.
        tvSwich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSwich.isSelected()) {
                    tvSwich.setText("切换小图");
                    rv.setLayoutManager(new GridLayoutManager(MainSortActivity.this, 2));
                    rv.setAdapter(adapter);
                    rv.removeItemDecoration(commonDecoration);
                    rv.addItemDecoration(homeDecoration);
                } else {
                    tvSwich.setText("切换大图");
                    rv.setLayoutManager(new GridLayoutManager(MainSortActivity.this, 4));
                    rv.setAdapter(miniAdapter);
                    rv.removeItemDecoration(homeDecoration);
                    rv.addItemDecoration(commonDecoration);
                }
                tvSwich.setSelected(!tvSwich.isSelected());
            }
        });
        swipe.setOnRefreshListener(this);
        // Both adapters get the same dollList reference, so switching adapters keeps the loaded
        // data.
        adapter = new MainAdapter(this, R.layout.ja, dollList);
        miniAdapter = new MainAdapterMini(this, R.layout.jd, dollList);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnLoadMoreListener(this);
        // Stable ids come from getItemId, which on the sibling adapters in this package returns
        // the position.
        adapter.setHasStableIds(true);
        homeDecoration = new HomeDollsDecoration();
        commonDecoration = new CommonItemDecoration(App.dip2px(11), App.dip2px(15), App.dip2px(7));
        rv.addItemDecoration(homeDecoration);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        miniAdapter.setOnItemClickListener(this);

        // The empty view is inflated against the RecyclerView's parent for layout params but is
        // not attached to it. Only the large-grid adapter receives it.
        View empty = (View) getLayoutInflater().inflate(R.layout.ak, (ViewGroup) rv.getParent(), false);
        // The next page is requested once the user scrolls within 10 items of the end of the list.
        adapter.setPreLoadNumber(10);
        miniAdapter.setPreLoadNumber(10);
        adapter.setLoadMoreView(new MyLoadMoreView());
        miniAdapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setEmptyView(empty);
        // This replaces the listener set above with one tied to rv. miniAdapter gets the same
        // binding, so whichever adapter is showing can trigger loadMore.
        adapter.setOnLoadMoreListener(this, rv);
        miniAdapter.setOnLoadMoreListener(this, rv);
        // Only this first load passes true, which shows the blocking progress indicator. Refresh
        // and load-more rely on their own indicators.
        requestData(true);
    }

    /**
     * The mall and box branches handle results identically. They differ only in the endpoint, its
     * arguments, and which list getter is read from the response.
     */
    private void requestData(boolean load) {
        if(load){
            showLoadingProgress();
        }
        if(tabType == MALL){//商品分类
            // A placeholder Data object is created when the account has none, so reading sid
            // cannot fail on a null account data.
            if (App.myAccount.data == null) App.myAccount.data = new Data();
            App.retrofit.create(IMainMVP.Model.class).getMallData(App.myAccount.data.sid, page, pageSize, groupId, 0).enqueue(new NetCallback<BaseEntity<MainBaseDolls>>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
                @Override
                public void onResult(BaseEntity<MainBaseDolls> bean, int id) {
                    if(load){
                        dismissLoadingProgress();
                    }
                    // The refresh animation is stopped on every result, whether it succeeded or
                    // failed.
                    swipe.finishRefresh();
                    if (bean != null) {
                        if (bean.code == 200) {
                            // A page-1 result comes from the first load or from a refresh, so it
                            // replaces the old items instead of adding to them.
                            if (page == 1) {
                                dollList.clear();
                            }
                            dollList.addAll(bean.data.getMallList());
                            // Both adapters are handed the same list so they stay in step
                            // whichever one is currently attached.
                            adapter.setNewData(dollList);
                            miniAdapter.setNewData(dollList);

                            // isMore is a string, and only the exact text "true" keeps loading
                            // enabled. Otherwise loading ends: with more than 8 items the end
                            // footer stays visible, and with 8 or fewer, for example 5,
                            // loadMoreEnd(true) hides the footer entirely.
                            if (TextUtils.equals("true", bean.data.isMore())) {
                                adapter.loadMoreComplete();
                                miniAdapter.loadMoreComplete();
                            } else {
                                if (adapter.getData().size() > 8) {
                                    adapter.loadMoreEnd();
                                    miniAdapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreEnd(true);
                                    miniAdapter.loadMoreEnd(true);
                                }
                            }
                            LogUtil.i(String.format("retrofit: mainAdapter=%s , mainAdapterMini=%s", adapter.getData().size(), miniAdapter.getData().size()));
                        } else {
                            // A non-200 code shows the server message and rolls the page back
                            // through onLoadFailed.
                            ToastUtil.showToast(MainSortActivity.this, bean.getMsg());
                            onLoadFailed();
                        }
                    } else {
                        onLoadFailed();
                    }
                }
            }));
        }else{
            if (App.myAccount.data == null) App.myAccount.data = new Data();
            // Besides the fields the mall call sends, this call passes the string "0" and the
            // guest-mode flag converted to the text "true" or "false".
            App.retrofit.create(IMainMVP.Model.class).getWaWaData(App.myAccount.data.sid, page, pageSize, groupId, "0", String.valueOf(GuestHelper.isGuestMode()), 0).enqueue(new NetCallback<BaseEntity<MainBaseDolls>>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
                @Override
                public void onResult(BaseEntity<MainBaseDolls> bean, int id) {
                    if(load){
                        dismissLoadingProgress();
                    }
                    swipe.finishRefresh();
                    if (bean != null) {
                        if (bean.code == 200) {
                            if (page == 1) {
                                dollList.clear();
                            }
                            dollList.addAll(bean.data.getBoxList());
                            adapter.setNewData(dollList);
                            miniAdapter.setNewData(dollList);

                            if (TextUtils.equals("true", bean.data.isMore())) {
                                adapter.loadMoreComplete();
                                miniAdapter.loadMoreComplete();
                            } else {
                                if (adapter.getData().size() > 8) {
                                    adapter.loadMoreEnd();
                                    miniAdapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreEnd(true);
                                    miniAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            ToastUtil.showToast(MainSortActivity.this, bean.getMsg());
                            onLoadFailed();
                        }
                    } else {
                        onLoadFailed();
                    }
                }
            }));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click sound plays before navigation for both tab types.
        BlindBoxRoomActivity.playClickSong(MainSortActivity.this, "click.mp3");
        // The item is always read from the large-grid adapter, even when the click comes from
        // miniAdapter. This works because both adapters share dollList, so positions match.
        if(tabType == MALL){
            MallDetailsActivity.start(MainSortActivity.this, this.adapter.getItem(position).getGoodsName(), this.adapter.getItem(position).getGoodsId());
        }else{
            BlindBoxRoomActivity.start(MainSortActivity.this, String.valueOf(((MainDolls)this.adapter.getData().get(position)).getSeriesId()), String.valueOf(0));
        }

        // When a description was passed in, each click reports it and stores it in a static field
        // shared across the app.
        if (!TextUtils.isEmpty(desc)) {
            APPUtils.userClickReport(desc);
            MyConstants.Advertising_Statistice_mark = desc;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With page back at 1, the next successful result clears dollList before adding the new
        // items.
        page = 1;
        requestData(false);
    }

    private void loadMore() {
        // The page is advanced before the request. onLoadFailed undoes this step if the request
        // fails.
        page++;
        requestData(false);
    }

    /**
     * A failure on page 1 leaves the page and the load-more state unchanged. For a later page, if
     * page 3 fails, page returns to 2 and the next load-more asks for page 3 again.
     */
    private void onLoadFailed() {
        // A failed later page is requested again on the next load-more.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
            miniAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    /**
     * Spaces items in the 2-column grid. The left column gets 11dp on its left and 5dp on its
     * right, and the right column gets 2dp on its left and 11dp on its right, so the two columns
     * sit 7dp apart. Every item gets 15dp at the bottom.
     */
    private class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        /**
         * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
         * the number of pixels that the item view should be inset by, similar to padding or margin.
         *
         * @param outRect Rect to receive the output.
         * @param view    The child view to decorate
         * @param parent  RecyclerView this ItemDecoration is decorating
         * @param state   The current state of RecyclerView.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast depends on the RecyclerView using a GridLayoutManager, which is true
            // whenever this decoration is attached.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();

            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 11);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 2);
            }

            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 11);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }

            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);
        }
    }


}
