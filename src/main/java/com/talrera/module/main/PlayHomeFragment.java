/*
 * Shows a scrolling page of six activity groups, one row per group, in a single RecyclerView; each
 * row is filled by its own network request. initViews builds placeholder rows from the paired
 * groupTitles and gridTypes arrays, installs PlayHomeAdapter, wires the listeners, and then calls
 * loadAllGroups, which picks a loader for each grid type. Each loader writes its result, or null
 * when empty, into the shared groups list at its index and calls refreshItem. Pull-to-refresh,
 * EventBus integer events and the static tagRefresh trigger reloads, while lifecycle callbacks
 * start and stop the adapter's turntable and disc animations.
 */
package com.talrera.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ARewardEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.FineSelectionEntity;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.PlayHomeDataEntity;
import com.talrera.bean.RecommendEnity;
import com.talrera.bean.TurnDiscEntity;
import com.talrera.bean.TurntableEntity;
import com.talrera.bean.ZeroLotteryListBean;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PlayHomeFragment extends BaseFragment<IMainMVP.Model, MainPresenter> implements IMainMVP.View {
    /**
     * Static, so another screen can set it to one of the groupTitles before this page starts
     * again; onStart acts on it only for the fine-selection and free titles and then clears it.
     */
    public static String tagRefresh = "";
    @BindView(R.id.apk)
    NestedScrollView scroll;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.avo)
    NewTitleBar title_bar;
    @BindView(R.id.atf)
    CusRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ans)
    RecyclerView rvHome;
    /**
     * Unlike the views above, it has no binding annotation; HomeIconCallback reads it directly, so
     * it must be assigned before that callback runs.
     */
    RecyclerView homeIconList;
    /**
     * Index i here pairs with index i of gridTypes, and loadAllGroups dispatches on the type:
     * index 2 pairs with type 4 and is loaded by loadFineSelection, and index 5 pairs with type 5
     * and is loaded by loadZeroLotteryList. Both arrays must keep the same length and order.
     */
    String[] groupTitles = {"一番赏", "转盘活动", "精品抽选", "转转星球", "拼箱拆拆乐", "免费获得"};
    int[] gridTypes = {3, 6, 4, 1, 2, 5};

    private PlayHomeAdapter adapter;
    /**
     * Shared with the adapter as its data. Loaders replace a row's payload at a fixed index, so
     * the order built in initViews must not change while requests are pending.
     */
    private List<PlayHomeDataEntity.GroupListBean> groups;

    private boolean refreshPending;

    private void initListeners() {
        // Pulling down reloads every group; of the loaders below, only loadRewardList ends the
        // refresh animation.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadAll();
            }
        });
        top.setVisibility(View.GONE);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(App.mContext, "home_return_top");
                // Jumps straight to the top without animation; the scroll listener then hides this
                // button again because scrollY drops to 0.
                scroll.scrollTo(0, 0);
            }
        });
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears only after the user has scrolled more than one
                // screen height.
                if (scrollY > App.screen_height) {
                    top.setVisibility(View.VISIBLE);
                } else {
                    top.setVisibility(View.GONE);
                }
                // The title bar fades in with scrolling. Example: with a bar 100 px tall, scrollY
                // 50 gives alpha 0.5, and scrollY 250 gives 2.5, which is capped at 1.
                float ratio = scrollY * 1.0f / title_bar.getHeight();
                if (ratio > 1) {
                    title_bar.setAlpha(1);
                } else{
                    title_bar.setAlpha(ratio);
                }

                // once scrolled past half of the fine-selection item's position, refresh its people count
                if (pendingPeopleUpdate && scrollY > locationInWindow[1] / 2) {
                    pendingPeopleUpdate = false;
                    adapter.updatePeopleNumber();
                }
            }
        });
    }

    private void initViews() {
        title_bar.setTitle("好玩");
        title_bar.setTitleSize(18);
        title_bar.setLeftImageResource(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvHome.setLayoutManager(linearLayoutManager);

        // Each group starts as a placeholder row with an empty-string payload, so the adapter has
        // six rows to draw before any response arrives.
        groups = new ArrayList<>();
        for (int i = 0; i < groupTitles.length; i++) {
            PlayHomeDataEntity.GroupListBean items = new PlayHomeDataEntity.GroupListBean();
            items.setGridType(gridTypes[i]);
            items.setTitle(groupTitles[i]);
            items.setList("");
            groups.add(items);
        }

        adapter = new PlayHomeAdapter(groups);
        // Asks the adapter to start preloading when 5 items are left before the end.
        adapter.setPreLoadNumber(5);

        rvHome.setAdapter(adapter);
        // A plain 20 dp TextView serves as blank spacing after the last group.
        TextView tv = new TextView(getContext());
        tv.setHeight(App.dip2px(20));
        adapter.addFooterView(tv);

        // Listeners are wired after the adapter is created because the scroll listener calls into
        // it, and loading comes last because every loader writes into groups and the adapter.
        initListeners();

        loadAllGroups();
    }

    private void refreshItem(int position) {
        // When the adapter has a header, the header takes adapter position 0, so group i sits at i
        // + 1. Example: group 2 with a header becomes adapter position 3.
        position = adapter != null && adapter.getHeaderLayout() != null ? position + 1 : position;
        int endIndex = ((LinearLayoutManager) rvHome.getLayoutManager()).findLastVisibleItemPosition();
        int startIndex = ((LinearLayoutManager) rvHome.getLayoutManager()).findFirstVisibleItemPosition();
        // Only a row that is on screen is notified; off-screen rows pick up the new payload from
        // groups when they are bound again while scrolling.
        if (startIndex <= position && position <= endIndex) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Fills the free group at the given index. An empty or missing lottery list stores null, so
     * the adapter gets no items for that row.
     */
    private void loadZeroLotteryList(final int adapterPisition) {
        App.retrofit.create(DollService.class)
                .requestZeroLotteryList(App.myAccount.data.sid, "1", "20", "0")
                .enqueue(new NetCallback<>(new BaseCallBack<ZeroLotteryListBean>() {
                    @Override
                    public void onResult(@Nullable ZeroLotteryListBean data, int index) {
                        if (data != null) {
                            if (data.getCode() == 200) {
                                if (data.getData() != null) {
                                    List<ZeroLotteryListBean.Data.LotteryList> lotteryLists = data.getData().getLotteryList();
                                    if (lotteryLists == null || lotteryLists.isEmpty()) {
                                        refreshItem(adapterPisition);
                                        groups.get(adapterPisition).setList(null);
                                        refreshItem(adapterPisition);
                                    } else {
                                        groups.get(adapterPisition).setList(lotteryLists);
                                        refreshItem(adapterPisition);
                                    }
                                } else {
                                    groups.get(adapterPisition).setList(null);
                                    refreshItem(adapterPisition);
                                }
                            } else {
                                // A non-200 code only shows a toast; the row keeps whatever
                                // payload it had before.
                                ToastUtil.showToast(getContext(), data.getMsg());
                            }
                        }
                    }
                }));

    }

    /**
     * Every request is sent at once, and responses may come back in any order; each callback
     * touches only its own index, so the order of arrival does not matter.
     */
    private void loadAllGroups() {
        for (int i = 0; i < groups.size(); i++) {
            switch (groups.get(i).getGridType()) {
                case 3:
                    loadRewardList(i);
                    break;
                case 6:
                    loadTurnDiscList(i);
                    break;
                case 4:
                    // While App.playSwitch is on, the fine-selection and free groups are cleared
                    // to null without any request.
                    if (!App.playSwitch) {
                        loadFineSelection(i);
                    } else {
                        groups.get(i).setList(null);
                        refreshItem(i);
                    }
                    break;
                case 5:
                    if (!App.playSwitch) {
                        loadZeroLotteryList(i);
                    } else {
                        groups.get(i).setList(null);
                        refreshItem(i);
                    }
                    break;
                case 1:
                    loadTurntableList(i);
                    break;
                case 2:
                    loadWallList(i);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the integer events handled in onEventMainThread; onDestroy unregisters, so
        // events stop after this fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected int setContentView() {
        return R.layout.kg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes pending messages with what 3001 from each handler the adapter keeps for the
        // reward group.
        if (adapter != null && !adapter.getaRewardList().isEmpty()) {
            for (Handler handler : adapter.getaRewardList()) {
                handler.removeMessages(3001);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() instanceof BaseActivity) {
            ((HomeActivity) getActivity()).dismissLoadingProgress();
        }
    }

    /**
     * Under the EventBus naming convention used here, this runs on the main thread. Only 1000 and
     * 2032 are handled; other values are ignored. Each reload is posted to the refresh layout, so
     * it runs on a later turn of the main looper.
     */
    public void onEventMainThread(Integer which) {
        if (which == 1000) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshPending = false;
                    reloadAll();
                    LogUtil.i("刷新首页");
                }
            });
        } else if (which == 2032) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshPending = false;
                    // For 2032, initMVP runs again before the groups reload.
                    initMVP();
                    reloadAll();
                    LogUtil.i("刷新首页");
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops both the disc and turntable animations, and showing it again
        // restarts both.
        if (hidden) {
            if (adapter != null) {
                adapter.turnDiscStop();
                adapter.turntableStop();
            }
        } else {
            if (adapter != null) {
                adapter.turnDiscStart();
                adapter.turntableStart();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
        // Only the turntable is stopped, and only when the fragment is visible; when it is hidden,
        // onHiddenChanged has already stopped it.
        if (adapter != null && !isHidden()) {
            adapter.turntableStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts the integer 2034 to EventBus each time the fragment starts.
        EventBus.getDefault().post(2034);
        if (!TextUtils.isEmpty(tagRefresh)) {
            // If no title matches, a stays 0, but nothing is loaded in that case because only the
            // two titles below are acted on.
            int a = 0;
            for (int i = 0; i < groupTitles.length; i++) {
                if (TextUtils.equals(groupTitles[i], tagRefresh)) {
                    a = i;
                    break;
                }
            }
            // Example: tagRefresh "免费获得" matches index 5, so loadZeroLotteryList(5) runs and the
            // tag is cleared. Any other title leaves tagRefresh set.
            if (TextUtils.equals(tagRefresh, "精品抽选")) {
                loadFineSelection(a);
                tagRefresh = "";
            } else if (TextUtils.equals(tagRefresh, "免费获得")) {
                loadZeroLotteryList(a);
                tagRefresh = "";
            }
        }
        if (adapter != null && !isHidden()) {
            adapter.turntableStart();
        }
    }

    /**
     * Shared entry point for pull-to-refresh and the 1000 and 2032 events.
     */
    private void reloadAll() {
        loadAllGroups();
    }

    private void loadRewardList(final int adapterPosition) {
        // Fills the reward group; the arguments are passed to firstRewardList unchanged.
        App.actRetrofit.create(IMainMVP.Model.class).firstRewardList(App.myAccount.data.sid, 0, 1, 3).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ARewardEntity>>() {
            @Override
            public void onResult(@Nullable BaseEntity<ARewardEntity> data, int index) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.finishRefresh();
                }
                if (data != null) {
                    if (data.code == 200) {
                        if (data.data != null) {
                            List<ARewardEntity.ListData> dataList = data.data.getList();
                            // Before new data is stored, each handler's callbacks and messages are
                            // removed and both the handler and text view lists are emptied. This
                            // runs even when the new list is empty, so no handler from the
                            // previous data stays scheduled.
                            if (adapter != null && !adapter.getaRewardList().isEmpty()) {
                                for (int i = 0; i < adapter.getaRewardList().size(); i++) {
                                    adapter.getaRewardList().get(i).removeCallbacksAndMessages(null);
                                }
                                adapter.getaRewardList().clear();
                                adapter.getTextViews().clear();
                            }
                            if (dataList == null || dataList.isEmpty()) {
                                groups.get(adapterPosition).setList(null);
                                refreshItem(adapterPosition);
                            } else {
                                // The row gets the reward list itself, not the wrapping entity.
                                groups.get(adapterPosition).setList(data.data.getList());
                                refreshItem(adapterPosition);
                            }
                        } else {
                            groups.get(adapterPosition).setList(null);
                            refreshItem(adapterPosition);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), data.msg);
                    }
                }
            }

        }));
    }

    /**
     * Shared between loadFineSelection, which arms the flag and records the row's window position,
     * and the scroll listener, which uses locationInWindow[1] as its threshold and then disarms
     * the flag.
     */
    boolean pendingPeopleUpdate = false;
    int[] locationInWindow = new int[2];

    private void loadFineSelection(final int adapterPosition) {
        App.retrofit.create(IMainMVP.Model.class).fineLotteryList(App.myAccount.data.sid, 1, 1, 20).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<FineSelectionEntity>>() {
            @Override
            public void onResult(@Nullable BaseEntity<FineSelectionEntity> data, int index) {
                if (data != null) {
                    if (data.code == 200) {
                        if (data.data != null) {
                            List<FineSelectionEntity.ListBean> listBeanList = data.data.getList();
                            if (listBeanList == null || listBeanList.isEmpty()) {
                                groups.get(adapterPosition).setList(null);
                                refreshItem(adapterPosition);
                            } else {
                                // Unlike the other loaders, this stores the whole
                                // FineSelectionEntity rather than just its list.
                                groups.get(adapterPosition).setList(data.data);
                                refreshItem(adapterPosition);
                                // After a 500 ms delay, the row is looked up by the index of its
                                // title in groupTitles. If a holder is found, the window position
                                // of its view b51 is recorded and the one-shot update is armed; if
                                // the row is not laid out, nothing is armed.
                                rvHome.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int count = 0;
                                        for (int i = 0; i < groupTitles.length; i++) {
                                            if (TextUtils.equals(groupTitles[i], "精品抽选")) {
                                                count = i;
                                                break;
                                            }
                                        }
                                        RecyclerView.ViewHolder viewHolder = rvHome.findViewHolderForLayoutPosition(count);
                                        if (viewHolder instanceof BaseViewHolder) {
                                            View view = ((BaseViewHolder) viewHolder).getView(R.id.b51);
                                            view.getLocationInWindow(locationInWindow);
                                            pendingPeopleUpdate = true;
                                        }
                                    }
                                }, 500);
                            }
                        } else {
                            groups.get(adapterPosition).setList(null);
                            refreshItem(adapterPosition);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), data.msg);
                    }

                }
            }

        }));
    }

    private void loadTurnDiscList(final int adapterPosition) {
        // Fills the disc group. This response's data is the list itself, so only a null or empty
        // check is needed before it is stored.
        App.mallRetrofit.create(IMainMVP.Model.class).turnDiscList(3, 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<TurnDiscEntity>>>() {
            @Override
            public void onResult(@Nullable BaseEntity<List<TurnDiscEntity>> data, int index) {
                if (data != null) {
                    if (data.code == 200) {
                        List<TurnDiscEntity> list = data.data;
                        if (list == null || list.isEmpty()) {
                            groups.get(adapterPosition).setList(null);
                            refreshItem(adapterPosition);
                        } else {
                            groups.get(adapterPosition).setList(data.data);
                            refreshItem(adapterPosition);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), data.msg);
                    }

                }
            }

        }));
    }

    private void loadTurntableList(final int adapterPosition) {
        // Fills the turntable group through ServerApi on the mall Retrofit instance; as with the
        // disc group, the data is the list itself.
        App.mallRetrofit.create(ServerApi.class).turntableList(App.myAccount.data.sid, 3)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<TurntableEntity>>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<List<TurntableEntity>> data, int index) {
                        if (data != null) {
                            if (data.code == 200) {
                                List<TurntableEntity> list = data.data;
                                if (list == null || list.isEmpty()) {
                                    groups.get(adapterPosition).setList(null);
                                    refreshItem(adapterPosition);
                                } else {
                                    groups.get(adapterPosition).setList(data.data);
                                    refreshItem(adapterPosition);
                                }
                            } else {
                                ToastUtil.showToast(getContext(), data.msg);
                            }

                        }
                    }

                }));
    }


    private void loadWallList(final int adapterPosition) {
        // Fills the wall group at the given index. A missing data object and an empty list both
        // store null.
        App.mallRetrofit.create(IMainMVP.Model.class).wallList(1,
                20).enqueue(new NetCallback<>(new BaseCallBack<WallList>() {
            @Override
            public void onResult(@Nullable WallList data, int index) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        if (data.getData() != null) {
                            List<WallList.DataBean.ListBean> wallList = data.getData().getList();
                            if (wallList == null || wallList.isEmpty()) {
                                groups.get(adapterPosition).setList(null);
                                refreshItem(adapterPosition);
                            } else {
                                groups.get(adapterPosition).setList(data.getData().getList());
                                refreshItem(adapterPosition);
                            }
                        } else {
                            groups.get(adapterPosition).setList(null);
                            refreshItem(adapterPosition);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), data.getMsg());
                    }
                }
            }

        }));
    }

    /**
     * This page loads its rows through the direct Retrofit calls above, so the View callbacks from
     * here to the end have empty bodies.
     */
    @Override
    public void showWaWaData(BaseEntity<MainBaseDolls> data, int which) {

    }

    @Override
    public void showBanner(BaseEntity<BannerBaseInfo> bannerBaseInfoBaseEntity, int i) {

    }

    @Override
    public void showMidBanner(BaseEntity<BannerBaseInfo> data, int i) {

    }

    @Override
    public void showMallTopic(BaseEntity<MallTopicEntity> data, int i) {

    }

    @Override
    public void showGoodsBanner(BaseEntity<BannerBaseInfo> bannerBaseInfoBaseEntity, int i) {

    }

    @Override
    public void showJiuGongGe(BaseEntity<JiuGongGeEntity> data, int i) {

    }

    @Override
    public void showSelfCenterBanner(BaseEntity<BannerBaseInfo> bannerBaseInfoBaseEntity, int i) {

    }

    @Override
    public void showWaWaType(BaseEntity<DollTypeInfo> data, int i) {

    }

    @Override
    public void showLoginSignInfo(LoginSignBaseInfo bean, int whichPage) {

    }

    @Override
    public void showRecommendedBanner(BaseEntity<RecommendEnity> baseEntity, int topicType) {

    }

    @Override
    public void showSignReward(BaseEntity<LoginSignInfo> signRewardBaseInfoBaseEntity) {

    }

    @Override
    public void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> bean) {

    }

    @Override
    public void showNewSignReward(BaseEntity<SignCompleteInfo> bean) {

    }

    @Override
    public void showThematicData(List<ThematicItemEntity> data) {

    }

    @Override
    public void showHotIP(BaseEntity<List<HotIpEntity>> data, int whichPage) {

    }

    @Override
    public void showOpenRedPacket(BaseEntity<String> stringBaseEntity) {

    }
}
