/*
 * Shows a paged, pull-to-refresh list of past lottery activities and opens a detail screen for the
 * tapped row. initData builds the list and its listeners, then loads page 1. Pulling to refresh
 * resets to page 1, and scrolling to the end advances the page; both go through loadData. The
 * shared isRefresh flag decides whether a response replaces or appends rows, and it blocks a
 * second refresh while one is pending.
 */
package com.talrera.module.zerolottery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.MiniCommonShareConf;
import com.talrera.bean.ZeroLotteryListBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AgoAcActivity extends BaseActivity{

	@BindView(R.id.avl)
	NewTitleBar titleBar;
	@BindView(R.id.aj0)
	RecyclerView recycleView;
	@BindView(R.id.atf)
	CusRefreshLayout swipeRefreshLayout;

	private AgoAcRvAdapter adapter;
	private ArrayList<ZeroLotteryListBean.Data.LotteryList> lotteryList = new ArrayList<>();
	private MiniCommonShareConf shareConf;

	/**
	 * 1-based page index sent to the server; loadMore raises it before a request and a failed
	 * append lowers it back.
	 */
	private int page = 1;
	private int pageSize = 20;
	private View emptyView;
	/**
	 * Starts true so the first load from initData replaces the adapter data like a
	 * pull-to-refresh; each response that reaches the callback resets it to false.
	 */
	private boolean isRefresh = true;

	/**
	 * Returns before any UI change when there is no account data, since the request needs its sid.
	 */
	private void loadData() {
		if (App.myAccount == null || App.myAccount.data == null) {
			return;
		}
		showLoadingProgress();
		App.retrofit.create(DollService.class)
				.requestZeroLotteryList(App.myAccount.data.sid, page+"", pageSize+"", "1")
				.enqueue(new NetCallback<>(new BaseCallBack<ZeroLotteryListBean>() {
					@Override
					public void onResult(ZeroLotteryListBean response, int code) {

						dismissLoadingProgress();
						swipeRefreshLayout.finishRefresh();
						// A refresh disables load-more in onRefresh; it is re-enabled here once
						// that response arrives.
						if (isRefresh) {adapter.setEnableLoadMore(true);}

						// A non-200 transport code ends paging with the end footer hidden. It
						// clears isRefresh before returning.
						if (code != 200) {
							adapter.loadMoreEnd(true);
							isRefresh = false;
							return;
						}

						if (response != null) {

							if (response.getCode() == 200) {
								List<ZeroLotteryListBean.Data.LotteryList> lotteryList = response.getData().getLotteryList();
								int size = lotteryList == null ? 0 : lotteryList.size();
								// An empty refreshed page clears the adapter's data. The
								// empty view shows only while that data is empty.
								if (isRefresh || size != 0) {
									if (isRefresh) {
										adapter.setNewData(lotteryList);
									} else {
										if (size > 0) {
											adapter.addData(lotteryList);
										}
									}
								}
								// On the first page loadMoreEnd(true) hides the end footer; on
								// later pages the footer is shown to mark that no more rows exist.
								if (!response.getData().isMore()) {adapter.loadMoreEnd(isRefresh);} else {adapter.loadMoreComplete();}
							} else {
								// Undoing the increment makes the next load-more retry the same
								// page: page 2 fails, page drops to 1, and the retry raises it to
								// 2 again.
								if (!isRefresh) {page--;}
								adapter.loadMoreFail();
							}
						}
						// Reached also when the body is null, so a later pull can still start a
						// new refresh.
						isRefresh = false;
					}
				}));
	}

	private void init() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recycleView.setLayoutManager(manager);
		recycleView.setHasFixedSize(true);
		// The adapter starts on the empty lotteryList field; setNewData later swaps in the
		// server's list.
		adapter = new AgoAcRvAdapter(this, R.layout.l_,lotteryList);
		recycleView.setAdapter(adapter);

		emptyView = LayoutInflater.from(App.mContext).inflate(R.layout.b8, null);
		adapter.setEmptyView(emptyView);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the adapter's current data, so positions match whatever the last refresh
				// or append left there.
				ArrayList<ZeroLotteryListBean.Data.LotteryList> list = (ArrayList<ZeroLotteryListBean.Data.LotteryList>) adapter.getData();
				LotteryDetailActivity.start(AgoAcActivity.this, list.get(position).getId(), shareConf);
			}
		});

	}

	private void initListener() {
		swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				adapter.setEnableLoadMore(false);
				// Skips the request while a refresh is already pending, since isRefresh stays true
				// until its response is handled.
				if (!isRefresh) {
					isRefresh = true;
					page = 1;
					loadData();
				}
			}
		});

		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMore();
			}
		}, recycleView);
	}

	private void loadMore() {
		page++;
		loadData();
	}

	@Override
	protected int getContentView() {
		return R.layout.a6;
	}

	@Override
	protected void initData() {
		getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.q2));
		shareConf = (MiniCommonShareConf) getIntent().getSerializableExtra("miniCommonInfo");
		setStatusBarWordColor(false);
		titleBar.setCenterTextBold(true);
		titleBar.setTitle("往期活动");

		// init must run before initListener, which attaches the load-more listener to the adapter
		// that init creates.
		init();

		initListener();

		loadData();
	}

	/**
	 * Stores the share config under the same key that initData reads it back from.
	 */
	public static void start(Context context, MiniCommonShareConf shareConf) {
		Intent intent = new Intent(context, AgoAcActivity.class);
		intent.putExtra("miniCommonInfo", shareConf);
		context.startActivity(intent);
	}
}
