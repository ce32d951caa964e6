/*
 * Shows a paged ranking list whose first three places go into a header card, plus the current
 * user's own rank and count. initData builds the list and header and asks the presenter for page
 * 1. The presenter answers through showRankingList, and each load-more call raises page and asks
 * again. Both the fragment and the adapter hold the same rankings list; addData appends to it.
 */
package com.talrera.module.dolls.dollsrankinglist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CommonLoadmoreView;

import java.util.ArrayList;
import java.util.List;

public class DollsRankingListFragment extends BaseFragment<IDollsRankingListMVP.Model, DollsRankingListPresenter>
        implements IDollsRankingListMVP.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.aol)
    RecyclerView rvRankingList;
    @BindView(R.id.af1)
    TextView my_catch_count;
    @BindView(R.id.af3)
    TextView my_rank;
    @BindView(R.id.q0)
    View cv_my;


    private LinearLayoutManager layoutManager;
    private DollsRankingListAdapter adapter;
    private List<DollsRankingListEntity.Ranking> rankings;
    /**
     * The page is 1-based and only ever grows. Page 1 is the only page whose leading entries fill
     * the header.
     */
    private int page = 1;
    /**
     * The page size also acts as the end-of-list test: a reply shorter than this stops further
     * load-more calls.
     */
    private int pageSize = 20;
    private View emptyView;

    private ImageView firstRankAvatar;
    private TextView firstRankNick;
    private TextView firstRankCount;
    private ImageView secondRankAvatar;
    private TextView secondRankNick;
    private TextView secondRankCount;
    private ImageView thirdRankAvatar;
    private TextView thirdRankNick;
    private TextView thirdRankCount;




    @Override
    protected void initData() {
        rankings = new ArrayList<>();
        // Passing the parent gives the empty view correct layout params without attaching it; the
        // adapter attaches it only if page 1 leaves no rows.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.az, (ViewGroup) rvRankingList.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.b18)).setText(getString(R.string.vc));

        layoutManager = new LinearLayoutManager(getActivity());
        rvRankingList.setLayoutManager(layoutManager);
        rvRankingList.setHasFixedSize(true);

        adapter = new DollsRankingListAdapter(R.layout.oo, rankings);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreView(new CommonLoadmoreView());
        adapter.setOnLoadMoreListener(this);


        View headerView = View.inflate(getActivity(), R.layout.sy, null);

        firstRankAvatar = headerView.findViewById(R.id.afr);
        firstRankNick = headerView.findViewById(R.id.aft);
        firstRankCount = headerView.findViewById(R.id.afs);
        secondRankAvatar = headerView.findViewById(R.id.bhc);
        secondRankNick = headerView.findViewById(R.id.bhe);
        secondRankCount = headerView.findViewById(R.id.bhd);
        thirdRankAvatar = headerView.findViewById(R.id.av3);
        thirdRankNick = headerView.findViewById(R.id.av5);
        thirdRankCount = headerView.findViewById(R.id.av4);


        adapter.addHeaderView(headerView);
        // Without this flag the adapter would hide the header while the empty view is shown, and a
        // page 1 with one to three entries would lose its podium.
        adapter.setHeaderAndEmpty(true);

        rvRankingList.setAdapter(adapter);

        mPresenter.requestDollsRankingList(page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //用username进入个人娃娃机界面
        DollsRankingListEntity.Ranking item = (DollsRankingListEntity.Ranking) adapter.getData().get(position);
        UserDollsActivity.startUserDollsActivity(getActivity(), item.username,item.avatar,item.nick);

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the reply's page check sees the page that was
        // asked for.
        mPresenter.requestDollsRankingList(++page, pageSize);
    }

    @Override
    public void showRankingList(DollsRankingListEntity entity) {
        try {
            // An empty rank or "-1" means the user has no place, and the personal card is hidden.
            if (TextUtils.isEmpty(entity.myRank) || entity.myRank.equals("-1")) {
                cv_my.setVisibility(View.GONE);

            }
            my_catch_count.setText(entity.dolls);
            my_rank.setText(entity.myRank);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity.list != null && entity.list.size() > 0) {
            // The size is taken before the top three are removed, so a full page of 20 still
            // counts as full.
            int received = entity.list.size();
            if (page == 1) {
                // Page 1 fills the header with up to three entries; places without an entry are
                // left unset.
                DollsRankingListEntity.Ranking firstRankUser = entity.list.remove(0);
                // The top three are taken off the front of the list, so they never show up again
                // as ordinary rows.
                DollsRankingListEntity.Ranking secondRankUser = entity.list.isEmpty() ? null : entity.list.remove(0);
                DollsRankingListEntity.Ranking thirdRankUser = entity.list.isEmpty() ? null : entity.list.remove(0);

                ImageUtil.loadImg(firstRankAvatar, firstRankUser.avatar);
                firstRankNick.setText(firstRankUser.nick);
                firstRankCount.setText(firstRankUser.count);
                if (secondRankUser != null) {
                ImageUtil.loadImg(secondRankAvatar, secondRankUser.avatar);
                secondRankNick.setText(secondRankUser.nick);
                // Only the second place's count goes through a string resource; the first and
                // third are set as given.
                secondRankCount.setText(App.mContext.getString(R.string.t_,secondRankUser.count));
                }
                if (thirdRankUser != null) {
                ImageUtil.loadImg(thirdRankAvatar, thirdRankUser.avatar);
                thirdRankNick.setText(thirdRankUser.nick);
                thirdRankCount.setText(thirdRankUser.count);
                }
            }

            // Counted after the top three were removed; the end-of-list check uses the received
            // count instead.
            int size = entity.list.size();
            // Page 1 with three or fewer entries shows the empty view under the header.
            if (page == 1 && size == 0) {
                adapter.setEmptyView(emptyView);
            } else if (entity.list != null && size > 0) {
                adapter.addData(entity.list);
                adapter.loadMoreComplete();
            }
            // With page 1 holding 20 entries, 17 rows are added and received equals pageSize, so
            // more pages can still load.
            if (received < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A missing or empty list on any page ends paging, and on page 1 the header is left
            // unfilled.
            adapter.loadMoreEnd(false);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        return R.layout.jy;
    }


}
