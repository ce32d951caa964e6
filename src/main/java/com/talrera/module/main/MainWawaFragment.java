package com.talrera.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.common.CommonItemDecoration;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类页：一个分类（DollTypeItemInfo）的盲盒或商品两列列表，分页加载（每页 10 个）。
 * goodsType 0 loads blind-box series, any other value mall goods. Items get their marketing icon
 * from {@link #marketInfo}.
 */
public class MainWawaFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * 营销角标配置，各列表共用（首次进入分类页时加载）
     */
    public static MarketInfo marketInfo;

    RecyclerView mRecyclerView;
    protected MainAdapter mAdapter;
    protected DollTypeItemInfo info;
    protected int position;

    private final List<MainDolls> dolls = new ArrayList<>();
    private final int pageSize = 10;
    private int page = 1;
    private boolean refreshing;
    private int generation;
    private SmartRefreshLayout refreshLayout;

    public static MainWawaFragment newInstance(int position, DollTypeItemInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        args.putInt("position", position);
        MainWawaFragment fragment = new MainWawaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    /**
     * The page is a single RecyclerView (id ao7, bound by MainWawaFragment_ViewBinding).
     */
    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.ao7);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            info = (DollTypeItemInfo) getArguments().getSerializable("info");
            position = getArguments().getInt("position");
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new MainAdapter(getActivity(), R.layout.ja, dolls);
        mAdapter.setForm(2);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setPreLoadNumber(pageSize);
        mRecyclerView.addItemDecoration(new CommonItemDecoration(App.dip2px(10), App.dip2px(10), App.dip2px(14)));
        mRecyclerView.setAdapter(mAdapter);
        initViews();
        loadMarketInfo();
        refresh(null, info == null ? null : info.getGroupId());
    }

    /**
     * 子类在列表建好后补充头部等视图
     */
    protected void initViews() {
    }

    private void loadMarketInfo() {
        if (marketInfo != null || App.retrofit == null) {
            return;
        }
        App.retrofit.create(IMainMVP.Model.class).getMarketIcon(App.curVersion, App.platForm)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MarketInfo>>() {
                    @Override
                    public void onResult(BaseEntity<MarketInfo> result, int code) {
                        if (result != null && result.code == 200 && result.data != null) {
                            marketInfo = result.data;
                            if (mAdapter != null) {
                                applyMarketIcons(mAdapter.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }));
    }

    /**
     * 下拉刷新：从第一页重新加载该分类
     *
     * @param swipe   下拉刷新控件，加载完成后结束刷新（可为 null）
     * @param groupId 分类 id
     */
    public void refresh(SmartRefreshLayout swipe, String groupId) {
        refreshLayout = swipe;
        if (info != null && !TextUtils.isEmpty(groupId)) {
            info.setGroupId(groupId);
        }
        refreshing = true;
        page = 1;
        generation++;
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        page++;
        load();
    }

    private void load() {
        if (info == null || App.retrofit == null || mAdapter == null) {
            finishRefresh();
            return;
        }
        IMainMVP.Model model = App.retrofit.create(IMainMVP.Model.class);
        final int gen = generation;
        BaseCallBack<BaseEntity<MainBaseDolls>> callBack = (result, code) -> {
            if (gen == generation) {
                onPage(result, code);
            }
        };
        if (info.getGoodsType() == 0) {
            model.getWaWaData(App.myAccount.data.sid, page, pageSize, info.getGroupId(), "0",
                    String.valueOf(GuestHelper.isGuestMode()), 0).enqueue(new NetCallback<>(callBack));
        } else {
            model.getMallData(App.myAccount.data.sid, page, pageSize, info.getGroupId(), 0)
                    .enqueue(new NetCallback<>(callBack));
        }
    }

    private void onPage(BaseEntity<MainBaseDolls> result, int code) {
        finishRefresh();
        if (mAdapter == null) {
            return;
        }
        if (code != 200 || result == null) {
            if (!refreshing) {
                page--;
            }
            mAdapter.loadMoreFail();
            return;
        }
        if (result.code != 200) {
            if (!refreshing) {
                page--;
            }
            mAdapter.loadMoreFail();
            if (result.code == 302 || result.code == 304) {
                EventBus.getDefault().post(new ErrorCode(result.code));
            }
            return;
        }
        List<MainDolls> newData = result.data == null ? null
                : (info.getGoodsType() == 0 ? result.data.getBoxList() : result.data.getMallList());
        if (newData == null) {
            newData = new ArrayList<>();
        }
        applyMarketIcons(newData);
        if (refreshing) {
            mAdapter.setNewData(newData);
        } else {
            mAdapter.addData(newData);
        }
        if (result.data == null || TextUtils.equals("false", result.data.isMore())) {
            mAdapter.loadMoreEnd(refreshing);
        } else {
            mAdapter.loadMoreComplete();
        }
        refreshing = false;
    }

    /**
     * Gives each item the image of the marketing icon whose id matches its marketingIconId.
     */
    private void applyMarketIcons(List<MainDolls> items) {
        if (marketInfo == null || marketInfo.getIcon() == null || items == null) {
            return;
        }
        for (MarketInfo.Icon icon : marketInfo.getIcon()) {
            for (MainDolls doll : items) {
                if (TextUtils.equals(String.valueOf(doll.getMarketingIconId()), icon.getIcon_id())) {
                    doll.setMarkeIcon(icon.getIcon_image());
                }
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        MainDolls doll = mAdapter.getData().get(position);
        if (info != null && info.getGoodsType() != 0) {
            if (doll.getIsSoldOut() == 1) {
                ToastUtil.showToast(getContext(), "已售罄，敬请期待下次售卖");
                return;
            }
            MallDetailsActivity.start(getContext(), doll.getGoodsName(), doll.getGoodsId());
        } else {
            BlindBoxRoomActivity.start(getContext(), String.valueOf(doll.getSeriesId()), String.valueOf(0));
        }
    }
}
