/*
 * Shows a paged list of catch records for one room and opens a user's page when a row is tapped.
 * The room id comes from the fragment arguments set by newInstance. initData builds the list and
 * asks the presenter for page 1; each load-more raises the page and requests again. The presenter
 * answers through showCatchRecordsList or showLoadFail, which add rows and set the adapter's
 * load-more state.
 */
package com.talrera.module.dolls.dollscatchrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.view.CommonLoadmoreView;

import java.util.ArrayList;
import java.util.List;

public class DollsCatchRecordFragment
        extends BaseFragment<IDollsCatchRecordMVP.Model, DollsCatchRecordPresenter>
        implements IDollsCatchRecordMVP.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String ROOM_ID = "roomId";

    private String roomId;

    @BindView(R.id.an8)
    RecyclerView rvCatchRecord;
    @BindView(R.id.alf) RelativeLayout rl_loading;

    private DollsCatchRecordAdpater adapter;
    private List<DollsCatchRecordEntity.CatchRecords> records;
    private LinearLayoutManager layoutManager;
    /**
     * 1-based page number; loadNextPage raises it before each request and showLoadFail lowers it
     * again, so it matches the last page asked for.
     */
    private int page = 1;
    /**
     * Rows per request, also the threshold for deciding that the last page has arrived.
     */
    private int pageSize = 20;
    private View emptyView;

    @Override
    protected int setContentView() {
        return R.layout.jw;
    }

    @Override
    protected void initData() {
        roomId = getArguments().getString(ROOM_ID);

        records = new ArrayList<>();
        // Inflated against the RecyclerView's parent for layout params but not attached (false);
        // the adapter attaches it only when the first page is empty.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.az, (ViewGroup) rvCatchRecord.getParent(), false);
        TextView empty = emptyView.findViewById(R.id.b18);
        empty.setText(getString(R.string.vb));
        layoutManager = new LinearLayoutManager(getContext());
        rvCatchRecord.setLayoutManager(layoutManager);
        rvCatchRecord.setHasFixedSize(true);
        adapter = new DollsCatchRecordAdpater(R.layout.lv, records);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreView(new CommonLoadmoreView());
        adapter.setOnLoadMoreListener(this);
        rvCatchRecord.setAdapter(adapter);

        // With an empty room id no request is made, so the overlay stays as the layout sets it and
        // the list stays empty.
        if (!TextUtils.isEmpty(roomId)) {
            rl_loading.setVisibility(View.VISIBLE);
            mPresenter.requestCatchRecords(roomId, "" + page, "" + pageSize);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, so the tapped record supplies the
        // username, avatar and nickname passed to UserDollsActivity.
        DollsCatchRecordEntity.CatchRecords item = (DollsCatchRecordEntity.CatchRecords) adapter.getData().get(position);
        UserDollsActivity.startUserDollsActivity(getActivity(), item.username, item.avatar, item.nick);
    }

    private void loadNextPage() {
        page += 1;
        mPresenter.requestCatchRecords(roomId, "" + page, "" + pageSize);
    }

    /**
     * The room id travels in the arguments bundle so initData can read it back under ROOM_ID.
     */
    public static DollsCatchRecordFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString(ROOM_ID, roomId);
        DollsCatchRecordFragment fragment = new DollsCatchRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCatchRecordsList(DollsCatchRecordEntity data) {
        rl_loading.setVisibility(View.GONE);
        int length = 0;
        if (data.list != null) {
            length = data.list.size();
        }
        // An empty first page shows the empty view; an empty later page adds nothing and only ends
        // load-more below.
        if (page == 1 && length == 0) {
            adapter.setEmptyView(emptyView);
        } else if (data.list != null && length > 0) {
            adapter.addData(data.list);
        }
        // A short page means no more data. With pageSize 20, 13 rows call loadMoreEnd(false);
        // exactly 20 rows call loadMoreComplete, so scrolling can ask for the next page.
        if (length < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadFail() {
        // Hides the loading overlay and steps the page back, so a retried load-more asks for the
        // same page; marks the pending load-more as failed rather than touching rows already shown.
        rl_loading.setVisibility(View.GONE);
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }
}
