/*
 * Shows the group-join entries of one entrance node as a flat vertical list that reloads on start,
 * on pull-to-refresh, on load-more and on two EventBus messages. onCreate reads entranceId and
 * nodeId, registers with EventBus and builds the adapter; onCreateView binds the views,
 * onViewCreated attaches the adapter, and onStart sends the first request. Every path ends in
 * request, which fetches the node list and flattens each node's starting entry and joined entries
 * into the adapter. EventBus registration lasts from onCreate to onDestroy, and the view binding
 * from onCreateView to onDestroyView.
 */
package com.talrera.module.joinGroup;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.order.OrderInfo;
import com.talrera.net.Entrance;
import com.talrera.net.ListInfo;
import com.talrera.net.ServerApi;
import com.talrera.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinGroupChildFragment extends RefreshFragment implements OnLoadMoreListener {

    @BindView(R.id.aiz)
    RecyclerView mRecycle;
    @BindView(R.id.atd)
    SmartRefreshLayout mSwipe;
    @BindView(R.id.b18)
    TextView mTvContent;
    @BindView(R.id.bi2)
    RelativeLayout mVEmpty;

    /**
     * Sent with every listinfo request together with entranceId; set in newInstance and read again
     * from the arguments in onCreate.
     */
    private String nodeId;


    //订单列表
    private RecyclerAdapter<Entrance.DataBean.EntranceBean.NodeBean.StartHeadBean> adapter;
    private Unbinder unbinder;
    private List<OrderInfo.OrderlistBean> orders = new ArrayList<>();
    /**
     * Checked when event 2030 arrives; it starts at 4, one of the two values for which that event
     * refreshes.
     */
    private int status = 4;

    public final static int ORDERGRAB = 0;
    public final static int ORDEREXCHANGE = 1;

    /**
     * Chooses the empty state passed to buildEmptySpan; it starts as ORDERGRAB.
     */
    private int orderType = ORDERGRAB;
    private String entranceId;

    /**
     * entranceId and nodeId are stored in fields and in the Bundle passed as arguments.
     */
    public static JoinGroupChildFragment newInstance(String entranceId, String nodeId) {
        Bundle bundle = new Bundle();
        JoinGroupChildFragment fragment = new JoinGroupChildFragment();
        fragment.entranceId = entranceId;
        fragment.nodeId = nodeId;
        bundle.putString("entranceId", entranceId);
        bundle.putString("nodeId", nodeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments survive recreation, while the fields set in newInstance do not, so they
        // are read again here.
        if (getArguments() != null) {
            entranceId = getArguments().getString("entranceId");
            nodeId = getArguments().getString("nodeId");
        }
        // Paired with unregister in onDestroy; this EventBus throws if the same subscriber
        // registers twice, so registration must stay in a callback that runs once per instance.
        EventBus.getDefault().register(this);
        adapter = new RecyclerAdapter<Entrance.DataBean.EntranceBean.NodeBean.StartHeadBean>(getContext(), R.layout.j0) {
            @Override
            protected void convert(BaseViewHolder helper, Entrance.DataBean.EntranceBean.NodeBean.StartHeadBean item) {
                // Row binding is passed to JoinGroupActivity.updateJoinView along with the host
                // activity.
                JoinGroupActivity.updateJoinView(JoinGroupChildFragment.this.getActivity(),helper,item);
            }

            @Override
            protected void convertEmpty(BaseViewHolder helper) {
                buildEmptySpan(orderType == ORDERGRAB, helper);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ju, container, false);
        // The Unbinder is kept for onDestroyView, which clears the bound view fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onEventMainThread(MsgEvent msgEvent) {
        // 2030 refreshes only while status is 4 or 9001, 154145456 always refreshes, and other
        // codes are ignored.
        switch (msgEvent.what) {
            case 2030:
                if (status == 4 || status == 9001) {
                    onRefresh(null);
                }
                break;
            case 154145456:
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the adapter as not refreshing and repeats the same request; listinfo takes no page
        // argument.
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Marks the next result as a refresh before requesting.
        adapter.setRefresh(true);
        request();
        LogUtil.d("onRefresh onRefresh:" + status);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so coming back to it from another screen reloads the
        // list.
        request();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycle.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setEmptyResource(R.layout.iw);
    }

    public void refreshOnTypeChanged() {
        // Goes through onRefresh with RefreshFragment's mRefresh, so it behaves like a
        // pull-to-refresh.
        onRefresh(mRefresh);
        LogUtil.d("onRefresh refreshOnTypeChanged:" + status);
    }

    @Override
    protected void request() {
        int s = status;
        App.mallRetrofit.create(ServerApi.class).listinfo(App.myAccount.data.sid, entranceId, nodeId).enqueue(new Callback<ListInfo>() {
            @Override
            public void onResponse(Call<ListInfo> call, Response<ListInfo> response) {
                // The refresh spinner is stopped first, on success and on failure alike.
                endRefresh();
                // Any exception while reading the body, such as a null body, data or node list,
                // turns into a load error instead of a crash.
                try {
                    List<Entrance.DataBean.EntranceBean.NodeBean.StartHeadBean> list = new ArrayList<>();
                    List<Entrance.DataBean.EntranceBean.NodeBean> nodeBeans = response.body().getData().getNode();
                    // Flattens in node order: each node's startHead, if present, then its
                    // tailJoinList; e.g. nodes {head h1, tail [t1, t2]} and {head null, tail []}
                    // give [h1, t1, t2].
                    for (Entrance.DataBean.EntranceBean.NodeBean nodeBean : nodeBeans) {
                        if (nodeBean.getStartHead() != null) {
                            list.add(nodeBean.getStartHead());
                        }
                        if (nodeBean.getTailJoinList() != null && nodeBean.getTailJoinList().size() != 0) {
                            list.addAll(nodeBean.getTailJoinList());
                        }
                    }
                    adapter.onLoadSuccess(list, false);
                } catch (Exception e) {
                    adapter.onLoadError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ListInfo> call, Throwable t) {
                endRefresh();
                adapter.onLoadError();
            }
        });
    }

    private void buildEmptySpan(boolean buildCenter, BaseViewHolder helper) {
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours the span text with R.color.h5; getContext() needs the fragment to be
                // attached.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.h5));
            }
        };
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
