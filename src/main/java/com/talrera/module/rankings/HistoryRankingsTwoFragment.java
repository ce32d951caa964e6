/*
 * Shows a list of ranking periods in a pull-to-refresh RecyclerView, and HistoryRankingsTwoAdapter
 * draws the rows. onCreateView binds the views, and onViewCreated then builds the adapter, starts
 * the first load and attaches the refresh listener. The first load and each pull call loadHisData,
 * which sends the account sid through Retrofit and either replaces the adapter's data or shows a
 * toast. Every outcome ends the refresh while the layout is still bound.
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

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatFragment;
import com.talrera.net.DollService;
import com.talrera.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryRankingsTwoFragment extends CompatFragment implements OnRefreshListener {
    @BindView(R.id.wk)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ahq)
    RecyclerView recyc_two;

    /**
     * The adapter starts on this empty list; a successful load gives the adapter the response's
     * list instead.
     */
    private List<HistoryRankingsTwoBean.HisData> hisDataList = new ArrayList<>();

    private HistoryRankingsTwoAdapter adapter;

    private Unbinder unbinder;

    private void setRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecycler() {
        adapter = new HistoryRankingsTwoAdapter(R.layout.nt, hisDataList);
        recyc_two.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc_two.setAdapter(adapter);
    }

    private void initData() {
        loadHisData();
    }

    public static HistoryRankingsTwoFragment newInstance() {
        return new HistoryRankingsTwoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.js, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind stops a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadHisData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecycler must come before initData, because the response callback writes into the
        // adapter.
        setupRecycler();
        initData();
        setRefreshListener();
    }

    private void loadHisData() {
        // A service proxy is created from App.retrofit on each load, and App.myAccount must
        // already hold the sid.
        DollService dollService = App.retrofit.create(DollService.class);
        Call<HistoryRankingsTwoBean> twoFragmentCall = dollService.getHisTwoList(App.myAccount.data.sid);
        twoFragmentCall.enqueue(new Callback<HistoryRankingsTwoBean>() {
            @Override
            public void onResponse(Call<HistoryRankingsTwoBean> call, Response<HistoryRankingsTwoBean> response) {
                // A missing body, as Retrofit gives for a non-2xx HTTP status, is handled like a
                // network failure.
                if (response == null || response.body() == null) {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.finishRefresh();
                    // The string is read through the application context, so the fragment may be detached.
                    ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.t1));
                    return;
                }

                // Only code 200 in the body counts as success; any other code shows the server's
                // msg as a toast.
                if (response.body().code == 200) {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.finishRefresh();
                    adapter.setNewData(response.body().data);
                } else {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.finishRefresh();
                    ToastUtil.showToast(App.mContext, response.body().msg);
                }
            }

            @Override
            public void onFailure(Call<HistoryRankingsTwoBean> call, Throwable t) {
                // Runs on transport errors such as a lost connection, and shows the same string
                // resource as the empty-body case.
                ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.t1));
                if (swipeRefreshLayout != null) swipeRefreshLayout.finishRefresh();
            }
        });

    }
}
