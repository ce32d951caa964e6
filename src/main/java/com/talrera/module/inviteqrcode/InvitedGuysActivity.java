/*
 * Activity listing invited friends page by page through the adapter's own paging. initData builds
 * the adapter, starts the refresh indicator and calls onRefresh itself for the first page. Refresh
 * and load-more send the same request with the adapter's next page number and share one callback,
 * which feeds the reply to the adapter and then stops the indicator.
 */
package com.talrera.module.inviteqrcode;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseView;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.NetCallback;
import com.talrera.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InvitedGuysActivity extends BaseActivity<IInviteQRCodeMVP.Model, InviteQRCodePresenter> implements BaseView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

	@BindView(R.id.avl)
	TitleBar titleBar;
	@BindView(R.id.amq)
	RecyclerView rvInvited;
	@BindView(R.id.ate)
	SwipeRefreshLayout swipeLayout;

	private RecyclerAdapter<InvitedGuysBean.FriendsBean> adapter;
	/**
	 * Turns a registration time into the text shown on each row.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  @Override
  protected int getContentView() {
    return R.layout.bg;
  }

  @Override
  protected void initData() {
  	titleBar.setTitle("已邀请好友列表");

  	adapter = new RecyclerAdapter<InvitedGuysBean.FriendsBean>(this, R.layout.qo) {
		@Override
		protected void convert(BaseViewHolder helper, InvitedGuysBean.FriendsBean item) {
			helper.setCircleImage(R.id.wp, item.getAvatar());
			helper.setText(R.id.af4, item.getNick());
			// registerTime is in seconds and Date expects milliseconds; the 1000L keeps the
			// product in long arithmetic.
			helper.setText(R.id.time, dateFormat.format(new Date(item.getRegisterTime() * 1000L)));
		}
	};
  	// Matches the "20" page size sent with each request.
  	adapter.setPageSize(20);
	adapter.setOnLoadMoreListener(this);
	rvInvited.setLayoutManager(new LinearLayoutManager(this));
	rvInvited.setAdapter(adapter);

	swipeLayout.setOnRefreshListener(this);
	// onRefresh is called directly here, which does not show the indicator by itself, so the
	// indicator is turned on by hand.
	swipeLayout.setRefreshing(true);
	onRefresh();
  }

	@Override
	public void onLoadMoreRequested() {
  		// The request is the same as in onRefresh; the two differ only in the flag set on the
  		// adapter before it is sent.
  		adapter.setRefresh(false);
		mModel.getFriends("" + adapter.getNextPage(),"20",App.myAccount.data.getSid()).enqueue(callback);
	}

	@Override
	public void onRefresh() {
  		adapter.setRefresh(true);
		mModel.getFriends("" + adapter.getNextPage(),"20",App.myAccount.data.getSid()).enqueue(callback);
	}

	/**
	 * Shared by both requests, so the reply is handled according to whichever refresh flag was set
	 * last.
	 */
	private NetCallback callback = new NetCallback<>(new BaseCallBack<BaseEntity<InvitedGuysBean>>() {
		@Override
		public void onResult(BaseEntity<InvitedGuysBean> result, int retCode) {
			// A non-negative retCode counts as success; missing data or a missing friend list is
			// passed on as an empty page.
			if (retCode > -1){
				if (result.data != null && result.data.getFriends() != null){
					adapter.onLoadSuccess(result.data.getFriends());
				}else {
					adapter.onLoadSuccess(new ArrayList<>());
				}
			}else {
				adapter.onLoadError();
			}
			// Runs on both success and failure, so the indicator never stays on.
			swipeLayout.setRefreshing(false);
		}
	});
}
