/*
 * Shows a ranking list in a pull-to-refresh RecyclerView and opens a user's dolls screen when a
 * row is tapped. onCreateView binds the views, and onViewCreated then builds the adapter and empty
 * view, starts the first load and attaches the refresh listener. The first load and each pull send
 * the account sid, and the callback either swaps the adapter's rows for the response's
 * lastWeekRank list or shows an error toast. Views are unbound in onDestroyView, so callbacks
 * check the refresh layout for null.
 */
package com.talrera.module.rankings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.LastRankingsEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.net.Tcallback;
import com.talrera.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HistoryRankingsFragment extends CompatFragment implements OnRefreshListener {
    /**
     * 上期榜单
     */
    public static final int TYPE_SHANGQIBANG = 0;
    /**
     * 往期榜单
     */
    public static final int TYPE_WANGQIBANG = 1;
    @BindView(R.id.wk)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * Starts empty as the adapter's first data; loads pass a different list to setNewData instead
     * of filling this one.
     */
    private List<LastRankingsEntity.Rankings> rankingList = new ArrayList<>();
    @BindView(R.id.aok)
    RecyclerView rvRankingList;

    private LastRankingsListAdapter adapter;
    /**
     * Inflated once in setupViews and reused whenever a load returns no rows.
     */
    private View emptyView;
    private Unbinder unbinder;

    private void loadLastRankings() {
        // App.myAccount must already hold account data, because its sid is read before the request
        // is sent.
        getApi().reqLastRakingsList(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<LastRankingsEntity>>() {
            @Override
            public void onCallback(BaseEntity<LastRankingsEntity> t, int id) {
                // A non-null body with a positive id counts as success; anything else ends the
                // refresh and shows a network error toast.
                if (t != null && id > 0) {
                    if (id > -1) {
                        // The refresh layout is null once the view is destroyed, so it is checked
                        // before the refresh is ended.
                        SmartRefreshLayout smartRefreshLayout = swipeRefreshLayout;
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    // Held as final so the click listener below reads rows from the same list the
                    // adapter was given.
                    final List<LastRankingsEntity.Rankings> list = t.data.lastWeekRank;
                    // A null or empty list clears the rows and click listener, shows the empty view
                    // and returns.
                    if (list == null || list.isEmpty()) {
                        adapter.setNewData(new ArrayList<LastRankingsEntity.Rankings>());
                        adapter.setOnItemClickListener(null);
                        adapter.setEmptyView(emptyView);
                        return;
                    }
                    adapter.setNewData(list);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped position indexes that list, and its username, avatar and
                            // nick go to the user dolls screen.
                            LastRankingsEntity.Rankings rankings = list.get(position);
                            UserDollsActivity.startUserDollsActivity(getActivity(), rankings.username, rankings.avatar, rankings.nick);
                        }
                    });
                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.finishRefresh();
                    }
                    ToastUtil.showToast(getActivity(), "网络错误");
                }
            }
        });
    }

    private void initData() {
        loadLastRankings();
    }

    public static HistoryRankingsFragment newInstance(int type, int weekNum) {
        HistoryRankingsFragment fragment = new HistoryRankingsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jr, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to null after unbinding keeps a later onDestroyView from calling unbind again,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull sends the same request again, and the callback ends the refresh on both success
        // and failure.
        loadLastRankings();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run before initData, because the load callback uses the adapter and
        // empty view it creates.
        setupViews();
        initData();
        setRefreshListener();
    }

    private void setRefreshListener(){
        swipeRefreshLayout.setOnRefreshListener(this);
    }
    private void setupViews() {
        // The RecyclerView's parent is passed only for layout params; attachToRoot is false, so
        // the view is not added there.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.pb,
                (ViewGroup) rvRankingList.getParent(), false);
        View emptyTv = emptyView.findViewById(R.id.b3c);
        // Tapping the empty view's text switches to tab 0 when the host activity is a
        // HomeActivity.
        emptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setTab(0);
                }
            }
        });
        // The adapter shows the empty rankingList until the first load returns.
        adapter = new LastRankingsListAdapter(R.layout.mm, rankingList);
        rvRankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRankingList.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    public void showRankChangeWindow() {

    }

}
