/*
 * Shows a paged list of invited friends with pull-to-refresh and load-more. The field page tracks
 * the last page asked for: onRefresh resets it to 1, onLoadMoreRequested increments it, and
 * loadInvitedList fills the adapter from the reply. The first page replaces the adapter data and
 * later pages are appended. onViewCreated builds the adapter before the first request, because the
 * reply callback uses it.
 */
package com.talrera.module.inviteqrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatFragment;
import com.talrera.net.Tcallback;
import com.talrera.util.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvitedFragment extends CompatFragment implements BaseQuickAdapter.OnItemClickListener,
		BaseQuickAdapter.RequestLoadMoreListener,
		OnRefreshListener,
		View.OnClickListener
{
	@BindView(R.id.a0f)
	ImageView ivBack;
	@BindView(R.id.aol)
	RecyclerView recyclerView;
	@BindView(R.id.atf)
	SmartRefreshLayout swipeRefreshLayout;

	public static InvitedFragment newInstace() {
		return new InvitedFragment();
	}
	/**
	 * Runs before initData, so adapter exists by the time the first reply arrives.
	 */
	private void initViews() {
		adapter = new invitedAdapter(R.layout.n1, friends, this);
		adapter.setOnLoadMoreListener(this);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button finishes the hosting activity rather than popping the fragment.
				getActivity().finish();
			}
		});

		recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.k5, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * One-based page counter shared by refresh, load-more and the failure rollback in the
	 * callback.
	 */
	private int page = 1;
	/**
	 * A reply shorter than this many items is taken as the last page.
	 */
	private int pageSize = 20;
	private invitedAdapter adapter;


	@Override
	public void onLoadMoreRequested() {
		// Bumped before the request; a failed reply rolls it back.
		page++;
		loadInvitedList(page);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		page = 1;
		loadInvitedList(page);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		initData();
		initRefresh();
	}

	private void initRefresh() {
		swipeRefreshLayout.setOnRefreshListener(this);
	}

	/**
	 * The page parameter shadows the field; the callback reads the parameter and writes the field
	 * through InvitedFragment.this.page.
	 */
	private void loadInvitedList(int page){
		getApi().reqInvitedList(page + "", pageSize + "", App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<InvitedGuysBean>>() {
			@Override
			public void onCallback(BaseEntity<InvitedGuysBean> item, int retCode) {
				// The refresh indicator is finished whatever retCode is; a negative retCode ends here.
				if (swipeRefreshLayout != null){
					swipeRefreshLayout.finishRefresh();
				}
				// On a failed load-more, page drops back so the next load-more asks for the same
				// page again, for example page 3 failing returns the field to 2.
				if (retCode < 0){
					if (page != 1){
						InvitedFragment.this.page = page - 1;
						adapter.loadMoreFail();
					}
					return;
				}
				// On success the reply's data is read without a null check.
				List<InvitedGuysBean.FriendsBean> dataList = item.data.getFriends();
				item.data.isMore();
				// An empty first page leaves whatever the adapter already shows; an empty later
				// page ends load-more without the end footer.
				if (dataList == null || dataList.isEmpty() || dataList.size() == 0){
					if (page != 1){
						adapter.loadMoreEnd(false);
					}
				}else {
					if (page == 1){
						adapter.setNewData(dataList);
					}else {
						adapter.addData(dataList);

					}
					// Example with pageSize 20: a page of 12 items is added and load-more ends,
					// while a full page of 20 allows another request.
					if (dataList.size() < pageSize) {
						adapter.loadMoreEnd(true);
					} else {
						adapter.loadMoreComplete();
					}
				}


			}
		});
	}

	private void initData() {
		loadInvitedList(page);
	}



	/**
	 * Created with the fragment, so initViews can hand this list to the adapter.
	 */
	List<InvitedGuysBean.FriendsBean> friends = new ArrayList<>();

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	@Override
	public void onClick(View v) {

	}
}
