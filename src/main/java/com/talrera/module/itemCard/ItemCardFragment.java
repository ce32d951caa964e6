/*
 * Shows a paged list of prop cards in a two-column grid, fetched from the mall service for a given
 * position value. initData reads position, builds the adapter, empty view, load-more footer and
 * column spacing, then starts the first load. Pull-to-refresh resets page to 1 and load-more
 * increments it, and both end in loadPropCards. The shared page field changes before each request
 * and is stepped back if a later page fails, so the next attempt asks for the same page again.
 * With position -1 the cards use a dimmed look and ignore taps.
 */
package com.talrera.module.itemCard;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ItemCardEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.CommonLoadmoreView;
import com.talrera.view.CusRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ItemCardFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.amq)
    RecyclerView rv;
    @BindView(R.id.atd)
    CusRefreshLayout swipe;
    /**
     * Page number of the next request, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int page = 1;
    private int pageSize = 20;
    private BaseQuickAdapter adapter;
    /**
     * Sent with each request to select the list; -1 also switches the grid to the dimmed,
     * non-clickable style.
     */
    private int position;
    /**
     * Backing list given to the adapter when it is created and handed back to it on every
     * first-page load.
     */
    private List<ItemCardEntity.PropListBean> propList = new ArrayList<>();

    /**
     * Requests page number page with pageSize cards and applies the answer in the callback; page
     * is read when the answer arrives, not when the call is made, so a refresh that resets page
     * before an older load-more returns changes how that answer is handled.
     */
    private void loadPropCards(int position) {
        App.mallRetrofit.create(IActCenterModel.class).getPropCard(App.myAccount.data.getSid(), position, page, pageSize)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ItemCardEntity>>() {
                    @Override

                    public void onResult(BaseEntity<ItemCardEntity> model, int what) {
                        // Stops the pull-to-refresh spinner on every outcome, errors included,
                        // before anything else.
                        swipe.finishRefresh();
                        if (model != null) {
                            if (model.code == 200 && model.data != null) {
                                List<ItemCardEntity.PropListBean> newList = model.data.getPropList();
                                String tag = model.data.getMore();
                                // First page: the list is emptied and refilled with the new cards,
                                // so a refresh keeps no old items; load-more state is set only on
                                // later pages.
                                if (page == 1) {
                                    adapter.getData().clear();
                                    propList.clear();
                                    propList.addAll(newList);
                                    adapter.setNewData(propList);
                                } else {
                                    // Later pages append, and the server's more flag, compared as
                                    // the exact string "true", decides whether more can be loaded.
                                    adapter.addData(newList);
                                    if (TextUtils.equals(tag, "true")) {
                                        adapter.loadMoreComplete();
                                    } else {
                                        // No more pages: with over 8 cards in total the end footer
                                        // stays visible, otherwise it is hidden; e.g. 20 cards
                                        // from page 1 plus 3 from page 2 give 23, so
                                        // loadMoreEnd(false) keeps the footer shown.
                                        if (adapter.getData().size() > 8) {
                                            adapter.loadMoreEnd(false);
                                        } else {
                                            adapter.loadMoreEnd(true);
                                        }
                                    }
                                }
                            } else {
                                // A non-200 code, or 200 with no data, shows the server message
                                // and leaves the list as it is; a failed load-more is undone.
                                ToastUtil.showToast(getContext(), model.msg);
                                if (page > 1) {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            }
                        } else if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }

                    }
                }));
    }

    /**
     * position is kept in a plain field and also in the arguments Bundle so it survives recreation.
     */
    public static ItemCardFragment newInstance(int position) {
        ItemCardFragment fragment = new ItemCardFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        fragment.setPosition(position);
        return fragment;
    }

    @Override
    protected void initData() {
        // The argument wins over the field set by newInstance; the field value is used only when
        // the key is missing.
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
        }
        swipe.setOnRefreshListener(this);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(adapter = new BaseQuickAdapter<ItemCardEntity.PropListBean, BaseViewHolder>(R.layout.lk, propList) {
            @Override
            protected void convert(BaseViewHolder helper, ItemCardEntity.PropListBean item) {
                TextView tvTip = helper.getView(R.id.bg9);
                ImageView ivIcon = helper.getView(R.id.a0t);
                TextView tvTime = helper.getView(R.id.b2_);
                TextView tvType = helper.getView(R.id.b8_);
                // The tip view gets its text but is then hidden.
                tvTip.setText("立即使用");
                tvTip.setVisibility(View.GONE);
                // Expiry time arrives in seconds and is scaled to milliseconds in long arithmetic;
                // e.g. 1700000000 * 1000 would overflow int, while with 1000L it stays
                // 1700000000000.
                tvTime.setText(String.format("过期时间 %s", FormatUtils.transformToDateYMDHM(item.getExpireTime() * 1000L)));
                // With position -1 the time is drawn in translucent black and another icon set is
                // used for the three card types.
                if (position == -1) {
                    tvTime.setTextColor(Color.parseColor("#33000000"));
                    // Types 1, 2 and 3 each set a label and an icon; any other type leaves both
                    // views unchanged.
                    switch (item.getPropType()) {
                        case 1://抽奖卡
                            tvType.setText("抽奖卡");
                            ivIcon.setImageResource(R.drawable.xz);
                            break;
                        case 2://提示卡
                            tvType.setText("提示卡");
                            ivIcon.setImageResource(R.drawable.yc);
                            break;
                        case 3://透视卡
                            tvType.setText("透视卡");
                            ivIcon.setImageResource(R.drawable.yq);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (item.getPropType()) {
                        case 1:
                            tvType.setText("抽奖卡");
                            ivIcon.setImageResource(R.drawable.xy);
                            break;
                        case 2:
                            tvType.setText("提示卡");
                            ivIcon.setImageResource(R.drawable.yb);
                            break;
                        case 3:
                            tvType.setText("透视卡");
                            ivIcon.setImageResource(R.drawable.yp);
                            break;
                    }
                }
            }
        });
        // Load-more is requested when scrolling comes within 10 items of the end of the data.
        adapter.setPreLoadNumber(10);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int pos) {
                // Cards shown with position -1 are display-only, so taps return at once.
                if (position == -1) {
                    return;
                }
                // Types 2 and 3 post the whole bean on the default EventBus for a subscriber to
                // handle, type 1 opens ZeroLotteryActivity, and other types do nothing.
                switch (((ItemCardEntity.PropListBean) adapter.getData().get(pos)).getPropType()) {
                    case 2:
                    case 3:
                        ItemCardEntity.PropListBean item = (ItemCardEntity.PropListBean) adapter.getData().get(pos);
                        EventBus.getDefault().post(item);
                        break;
                    case 1:
                        ZeroLotteryActivity.start(getActivity());
                        break;
                }
            }
        });
        // Load-more is bound to rv so the adapter can react to its scrolling.
        adapter.setOnLoadMoreListener(this, rv);
        // The empty view is inflated against the list's parent for layout params but not attached;
        // the adapter shows it when there is no data.
        View inflate = getLayoutInflater().inflate(R.layout.pw, (ViewGroup) rv.getParent(), false);
        ImageView viewById = (ImageView) inflate.findViewById(R.id.a26);
        viewById.setImageResource(R.drawable.aff);
        TextView emptyTit = (TextView) inflate.findViewById(R.id.b3f);
        emptyTit.setText("暂无道具卡哦～");
        adapter.setEmptyView(inflate);
        adapter.setLoadMoreView(new CommonLoadmoreView());
        rv.addItemDecoration(new HomeDollsDecoration());
        loadPropCards(position);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before loading; loadPropCards steps it back if this page fails.
        page++;
        loadPropCards(position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Back to page 1 so the answer replaces the list; if the host is an ItemCardActivity, it
        // is also told to run requestCardNum(false).
        page = 1;
        loadPropCards(position);
        if (getActivity() instanceof ItemCardActivity) {
            ((ItemCardActivity) getActivity()).requestCardNum(false);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.k6;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Adds a 10 dp outer margin to the two-column grid: the left cell gets it on its left and the
     * right cell on its right, so the inner gap stays 0.
     */
    public static class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Casts assume a GridLayoutManager whose children carry
            // GridLayoutManager.LayoutParams; any other manager makes these casts throw
            // ClassCastException.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int childCount = layoutManager.getChildCount();
            int spanCount = layoutManager.getSpanCount();
            int i = parent.getChildAdapterPosition(view);
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            // Span index 0 is the left column and 1 the right; dip2px turns the dp values into
            // pixels.
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 10);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 0);
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 10);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 0);
            }

        }

    }

}
