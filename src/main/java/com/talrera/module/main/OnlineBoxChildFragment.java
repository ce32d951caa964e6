/*
 * Shows one group's box series as a two-column staggered grid, fetched page by page with
 * getWaWaData and extended through the adapter's load-more callback. newInstance stores the group
 * info and tab position as arguments. setupRecyclerView reads them and builds the adapter, so it
 * has to run before requestData or firstRefresh. Each successful response updates loadedDolls,
 * which is written to ACache under "box_list_" plus the group id; loadCacheIfOffline reads that
 * entry back when there is no network. In the callback, the refreshing and page fields decide
 * whether a response replaces or extends the list.
 */
package com.talrera.module.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.AppExecutors;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OnlineBoxChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
	BaseQuickAdapter.OnItemClickListener {


	@BindView(R.id.ao6)
	RecyclerView mRecyclerView;

	boolean visibleToUser;

	private DollTypeItemInfo typeInfo;
	private int position;

	private MainAdapter adapter;
	private List<MainDolls> dolls = new ArrayList<>();
	/**
	 * Holds only network items from this session, apart from the adapter's list; this is what the
	 * cache stores.
	 */
	private List<MainDolls> loadedDolls = new ArrayList<>();
	private int pageSize = 10;
	private int page = 1;

	private boolean refreshing;
	private View emptyView;
	private boolean dataLoaded;

	public int tdy;

	//无网络时加载缓存数据，返回网络是否可用
	private boolean loadCacheIfOffline() {
		// Cached data replaces dolls only when offline and the cache parses to a non-empty list. A
		// parse failure is printed and leaves dolls unchanged. Returns whether the network was
		// available.
		boolean isNetworkAvailable = APPUtils.isNetworkAvailable(App.mContext);
		if (!isNetworkAvailable) {
			//没有网络，读取缓存
			try {
				List<MainDolls> cacheDolls = JSON.parseArray(ACache.get(App.mContext).getAsString("box_list_" + typeInfo.getGroupId()), MainDolls.class);
				if (cacheDolls != null && !cacheDolls.isEmpty()) {
					dolls.clear();
					dolls.addAll(cacheDolls);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isNetworkAvailable;
	}

	private void setupRecyclerView() {
		typeInfo = (DollTypeItemInfo) getArguments().getSerializable("info");
		position = getArguments().getInt("position");
		loadCacheIfOffline();
		StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		adapter = new MainAdapter(getActivity(), R.layout.ja, dolls);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		adapter.setOnLoadMoreListener(this);
		adapter.setHasStableIds(true);
		mRecyclerView.addItemDecoration(new HomeDollsDecoration());
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);

		emptyView = getActivity().getLayoutInflater().inflate(
			R.layout.ak, (ViewGroup) mRecyclerView.getParent(), false);

		TextView emptyText = emptyView.findViewById(R.id.beo);
		emptyText.setText(getString(R.string.jv));

		adapter.setPreLoadNumber(10);


		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				if (visibleToUser) {
					// dy is signed, so scrolling back lowers tdy. The running total is posted, not
					// the delta.
					tdy += dy;
					FlingBehavior2 flingBehavior = new FlingBehavior2();
					flingBehavior.dy = tdy;
					EventBus.getDefault().post(flingBehavior);
				}
			}

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
		});

		adapter.setLoadMoreView(new MyLoadMoreView());
	}

	private void loadNextPage() {
		// A load-more request must not be handled as a refresh, so the flag is cleared before
		// advancing the page. The callback undoes the increment if the server rejects the request.
		refreshing = false;
		page++;
		requestData();
	}

	public static OnlineBoxChildFragment newInstance(int position, DollTypeItemInfo info) {

		Bundle args = new Bundle();
		args.putSerializable("info", info);
		args.putInt("position", position);
		OnlineBoxChildFragment fragment = new OnlineBoxChildFragment();
		fragment.setArguments(args);
		return fragment;
	}


	private class HomeDollsDecoration extends RecyclerView.ItemDecoration {

		public HomeDollsDecoration() {
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

			StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
			//获取当前显示的子项数量
			int count = layoutManager.getChildCount();
			//获取列数
			int spanCount = layoutManager.getSpanCount();
			//获取下标
			int position = parent.getChildAdapterPosition(view);


			//获取所在的列
			int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

			// The left column gets 14dp outside and 5dp inside, and the right column the mirror,
			// so the gap between columns is 10dp. Every cell gets 15dp below it.
			if (spanIndex == 0) {
				outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 14);

			} else {
				outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5);
			}

			if (spanIndex == 1) {
				outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 14);
			} else {
				outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5);
			}

			outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);
		}
	}

	@Override
	protected int setContentView() {
		return R.layout.j_;
	}

	@Override
	protected void initData() {
		setupRecyclerView();
	}

	private void requestData() {

		// Without group info no request can be built, so the empty view is shown instead. It is
		// inflated here if setupRecyclerView has not done so yet.
		if (typeInfo == null) {
			if (adapter != null) {
				if (emptyView == null) {
					emptyView = getActivity().getLayoutInflater().inflate(
						R.layout.ak, (ViewGroup) mRecyclerView.getParent(), false);
				}
				adapter.setEmptyView(emptyView);
			}
			return;
		}

		// The global homeRefresh flag shows the host's loading progress. The response handler
		// clears the flag, so later requests do not show it again.
		if (MyContext.homeRefresh && getActivity() instanceof HomeActivity) {
			((HomeActivity) getActivity()).showLoadingProgress();
		}

		IMainMVP.Model mainModel = App.retrofit.create(IMainMVP.Model.class);

		Call<BaseEntity<MainBaseDolls>> call = mainModel.getWaWaData(
			App.myAccount.data.sid, page, pageSize, typeInfo.getGroupId(), "0",
			String.valueOf(GuestHelper.isGuestMode()), 0);

		call.enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {

			@Override
			public void onResult(BaseEntity<MainBaseDolls> entity, int code) {
				if (MyContext.homeRefresh && getActivity() instanceof HomeActivity) {
					MyContext.homeRefresh = false;
					((HomeActivity) getActivity()).dismissLoadingProgress();
				}

				dataLoaded = true;
				// A non-200 transport code ends load-more and returns at once, leaving page and
				// refreshing as they were.
				if (code != 200) {
					adapter.loadMoreEnd(true);
					return;
				}

				if (entity != null) {
					if (entity.code != 200) {
						// Rolls back the increment from loadNextPage so that the next load-more
						// asks for the same page. For example, a failed request for page 3 leaves
						// page at 2.
						if (!refreshing && page > 1) {
							page--;
						}
						adapter.loadMoreFail();

						// Only codes 302 and 304 are broadcast as ErrorCode. Other failures just
						// mark load-more as failed.
						if (entity.code == 302 || entity.code == 304) {
							EventBus.getDefault().post(new ErrorCode(entity.code));
						}
					} else {
						List<MainDolls> newData = entity.data.getBoxList();
						int size = newData == null ? 0 : newData.size();

						if (page == 1 && size == 0) {
							loadedDolls.clear();
							adapter.setEmptyView(emptyView);
							adapter.setNewData(newData);
							dolls = adapter.getData();
						} else {
							// A refresh replaces both the adapter data and loadedDolls. A
							// load-more appends only non-empty pages. After each change, dolls is
							// pointed at the adapter's list so that refresh checks current data.
							if (refreshing) {
								dolls.clear();
								loadedDolls.clear();
								if (newData.size() > 0) {
									loadedDolls.addAll(newData);
								}
								adapter.setNewData(newData);
								dolls = adapter.getData();
							} else {
								if (size > 0) {
									loadedDolls.addAll(newData);
									adapter.addData(newData);
									dolls = adapter.getData();
								}
							}
						}

						try {
							// The copy fixes the contents for the disk thread, since loadedDolls
							// keeps changing as later pages arrive.
							final List<MainDolls> snapshot = new ArrayList<>(loadedDolls);
							AppExecutors.diskIO().execute(new Runnable() {
								@Override
								public void run() {
									ACache.get(App.mContext).put(
										"box_list_" + typeInfo.getGroupId(), JSON.toJSONString(snapshot));
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						// A short page means no more data. With pageSize 10, a page of 7 calls
						// loadMoreEnd, while exactly 10 keeps load-more on even if the next page
						// is empty.
						if (size < pageSize) {
							adapter.loadMoreEnd(refreshing);
						} else {
							adapter.loadMoreComplete();
						}
					}
				}
				refreshing = false;
			}
		}));

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		firstRefresh();
	}

	private void firstRefresh() {
		// Only tabs other than the first request data on creation, and the first when the parent
		// asked it to refresh before it was set up. The rest only get the empty view if they have
		// no data.
		if (!dataLoaded && (position != 0 || refreshing)) {
			refresh(true);
		} else {
			if (adapter.getData().isEmpty() && emptyView != null) {
				adapter.setEmptyView(emptyView);
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		try {
			// Looks the item up through this fragment's adapter field, not the parameter. Any
			// exception, such as an out-of-range position, is printed and ignored.
			BlindBoxRoomActivity.start(getContext(), String.valueOf(((MainDolls) this.adapter.getData().get(position)).getSeriesId()), String.valueOf(0));
			BlindBoxRoomActivity.playClickSong(getContext(), "click.mp3");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refresh(boolean needRequest) {
		// Resets to page 1 before any request so the callback replaces the list rather than
		// appending to it. With needRequest false, a request is made only when dolls is empty.
		// refreshing still stays true, and firstRefresh reads it to decide whether the first tab
		// loads.
		refreshing = true;
		page = 1;
		if (needRequest) {
			requestData();
		} else {
			if (dolls == null || dolls.isEmpty()) {
				requestData();
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.visibleToUser = isVisibleToUser;

		// Lets listeners pick up this tab's own scroll total after a tab switch.
		if (visibleToUser) {
			FlingBehavior2 flingBehavior = new FlingBehavior2();
			flingBehavior.dy = tdy;
			EventBus.getDefault().post(flingBehavior);
		}
	}

	@Override
	public void onLoadMoreRequested() {
		loadNextPage();
	}
}
