/*
 * Lists the user's game records in pages and lets the user pick one row, with pull-to-refresh and
 * load-more. refresh and the load-more listener both call the presenter with the current page. The
 * presenter answers through showGetGameRecord or showLoadFail, which fill the adapter, set the
 * load-more state and update the header count. page is shared by all of these: it is reset to 1 on
 * refresh, increased before each load-more and rolled back on failure. A row tap checks the
 * record's fields and either returns the record, posts its id on the EventBus, or shows a message.
 */
package com.talrera.module.customerService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.customerService.adpater.DollsRecordAdapter;
import com.talrera.module.customerService.bean.DollsRecordEntity;
import com.talrera.module.myinfo.userdolls.IUserDollsMVP;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.util.MyLinearLayoutManager;
import com.talrera.util.ToastUtil;
import com.talrera.view.NewTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 抓取记录  选择娃娃列表
 */
public class DollsRecordActivity extends BaseActivity<IUserDollsMVP.Model, DollsListPresenter> implements
        IUserDollsMVP.View, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    public static final int FROM_OTHERS = 0;
    public static final int FROM_APPEAL = 1;

    public static final String USER_ID = "userid";
    public static final String FROM = "from";
    public static final String ITEMFROM = "itemFrom";

    private String userId;  //用户id
    private int from;
    private int itemFrom;

    @BindView(R.id.amq)
    RecyclerView mRv;
    @BindView(R.id.avl)
    NewTitleBar mTitleBar;
    @BindView(R.id.ate)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private DollsRecordAdapter adapter;
    private List<DollsRecordEntity.PlayListBean> dataList;
    private View emptyView;
    private TextView headerCountText;
    /**
     * The adapter asks for the next page when this many rows remain below the last visible one.
     */
    private int preLoadNumber = 10;
    private int page = 1;
    /**
     * pageSize also serves as the end-of-data test: a page shorter than 20 rows marks the list as
     * finished.
     */
    private int pageSize = 20;
    private boolean isFirstLoad = true; //第一次不显示footerview

    /**
     * 创建头部view
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(App.mContext).inflate(R.layout.pv, null);
        headerCountText = headerView.findViewById(R.id.ay3);
        headerView.findViewById(R.id.ay4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return headerView;
    }

    @Override
    protected int getContentView() {
        return R.layout.c8;
    }

    /**
     * page is reset before the request because showGetGameRecord and showLoadFail both read page
     * to tell a first-page reply from a load-more reply.
     */
    private void refresh() {
        page = 1;
        // The request uses the sid of App.myAccount; userId only decides in initData whether a
        // request is made at all.
        mPresenter.requestGetGameRecord(App.myAccount.data.sid, page, pageSize);
    }


    public static void startDollsSelectorActivity(Context context, String userid, int from) {
        Intent intent = new Intent(context, DollsRecordActivity.class);
        intent.putExtra(USER_ID, userid);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    public static void startDollsSelectorActivity(Context context, String userid, int from, int itemFrom) {
        Intent intent = new Intent(context, DollsRecordActivity.class);
        intent.putExtra(USER_ID, userid);
        intent.putExtra(FROM, from);
        intent.putExtra(ITEMFROM, itemFrom);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);

        Intent intent = getIntent();
        userId = intent.getStringExtra(USER_ID);
        // Both extras default to FROM_OTHERS, so a launch through the three-argument starter has
        // itemFrom 0 and never takes the FROM_APPEAL branch in onItemClick.
        from = intent.getIntExtra(FROM, FROM_OTHERS);
        itemFrom = intent.getIntExtra(ITEMFROM, FROM_OTHERS);
        if (from == FROM_APPEAL) {
            mTitleBar.setTitle("抓取记录");

        } else {
            mTitleBar.setTitle("选择娃娃");
        }
        emptyView = getLayoutInflater().inflate(R.layout.az, (ViewGroup) mRv.getParent(), false);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new DollsRecordAdapter(this, R.layout.pp, dataList);
        adapter.addHeaderView(createHeaderView());
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);

        adapter.setPreLoadNumber(preLoadNumber);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              page++;
                                              mPresenter.requestGetGameRecord(App.myAccount.data.sid, page, pageSize);
                                          }
                                      },
                mRv);
        // Called after the adapter and listener are set, this keeps load-more from firing while
        // the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is turned on unconditionally; it is turned off only by showGetGameRecord or
        // showLoadFail, so it stays on when userId is empty and no request is sent.
        mSwipeRefreshLayout.setRefreshing(true);

        if (!TextUtils.isEmpty(userId)) {
            showLoadingProgress();
            refresh();
        }
    }

    private Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks drops any pending background reset from
        // resetItemBackgroundDelayed, so its Runnable does not run against a destroyed activity's
        // views.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onEventMainThread(Integer type) {
        // Only the event value 2005 triggers a reload of page 1; any other Integer posted on the
        // bus is ignored here.
        if (type == 2005) {
            refresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DollsRecordEntity.PlayListBean doll = dataList.get(position);
        String result = doll.getResult();
        int appealState = doll.getAppeal_state();
        // Only a record whose result is "0" and whose appeal_state is 0 can be chosen; any other
        // row is simply painted with the normal background.
        if (TextUtils.equals(result, "0") && appealState == 0) {
            String unCatchState = doll.getUnCatchState();
            view.setBackgroundColor(getResources().getColor(R.color.od));
            if (TextUtils.equals(unCatchState, "0")) {
                // from == 2 returns the record to the caller through setResult; otherwise, if
                // itemFrom is FROM_APPEAL, only the record id is posted on the EventBus. If
                // neither holds, the tap just flashes the row.
                if (from == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("doll", doll);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (itemFrom == FROM_APPEAL) {
                    EventBus.getDefault().post(doll.getId());
                  finish();
                }

            } else {

                ToastUtil.showToast(this, getString(R.string.bg));
            }
            // The highlight set above lasts 500 ms before this puts the normal color back, unless
            // finish has already closed the screen.
            resetItemBackgroundDelayed(view);
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.q2));
        }
    }

    private void resetItemBackgroundDelayed(final View view) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setBackgroundColor(getResources().getColor(R.color.q2));
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void showUserDollsInfo(UserDollsEntity responce) {
        // do nothing
    }

    @Override
    public void showGetGameRecord(DollsRecordEntity resp) {
        dismissLoadingProgress();
        mSwipeRefreshLayout.setRefreshing(false);
        List<DollsRecordEntity.PlayListBean> list = resp.getPlayList();
        int size = list == null ? 0 : list.size();
        // An empty first page clears the rows and sets emptyView.
        if (page == 1 && size == 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(emptyView);
        } else {
            // On page 1 the old rows are dropped and the adapter gets the new list in one
            // setNewData call; later pages append to what is already there.
            if (page == 1) {
                dataList.clear();
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }

            // dataList is pointed at the adapter's own list, so onItemClick indexes the same rows
            // the adapter shows after setNewData or addData.
            dataList = adapter.getData();
        }

        // For example, with pageSize 20, a reply of 20 rows calls loadMoreComplete so another page
        // can be requested, while 7 rows calls loadMoreEnd. On the very first reply isFirstLoad is
        // true, which hides the end footer.
        if (size < pageSize) {
            adapter.loadMoreEnd(isFirstLoad);//第一次不显示footerview
        } else {
            adapter.loadMoreComplete();//代表本次成功但还有下一页
        }

        isFirstLoad = false;

        int leftNum = resp.getLeftNum();
        int totalNum = resp.getTotalNum();
        // The string gets totalNum and totalNum minus leftNum as text; for totalNum 10 and leftNum
        // 3 the second value is 7.
        headerCountText.setText(Html.fromHtml(getString(R.string.bd, totalNum + "", (totalNum - leftNum) + "")));
    }

    @Override
    public void showLoadFail() {
        dismissLoadingProgress();
        mSwipeRefreshLayout.setRefreshing(false);
        // This undoes the page++ from the load-more listener: a failed page 3 goes back to 2, so
        // the next load-more asks for page 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
        adapter.setEmptyView(emptyView);
    }
}
