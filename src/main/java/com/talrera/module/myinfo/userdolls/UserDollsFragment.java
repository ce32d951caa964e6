/*
 * Shows a user's dolls in a two-column grid under a header with avatar, head wear, like count and
 * rank, loading them page by page through the presenter. `refreshDolls` and `loadNextPage` send
 * requests, and the presenter answers through `showUserDollsInfo` or `showLoadFail`; these share
 * the `page` and `isRefreshing` fields. Those two fields keep the page number and the load-more
 * state consistent across refresh, paging and failure. EventBus messages can force a reload
 * (1014), or merge updated doll data into the current list by order ID (1011). For one's own
 * dolls, tapping an item opens a detail screen, and the header's like button is toggled through a
 * direct network call.
 */
package com.talrera.module.myinfo.userdolls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.talrera.bean.UserDollsZanBean;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.customerService.bean.DollsRecordEntity;
import com.talrera.module.myinfo.BigPictureShowActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.BabushkaText;
import com.talrera.view.MainGridLayoutManager;
import com.talrera.view.NewTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the MVP view for the presenter and as the adapter's load-more and item-click listener.
 * It is also the pull-to-refresh listener.
 */
public class UserDollsFragment extends BaseFragment<IUserDollsMVP.Model, UserDollsPresenter>
        implements IUserDollsMVP.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener {

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.aot)
    RecyclerView rvRolls;
    @BindView(R.id.ate)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.b08)
    TextView tvCatch;

    private String nickName;
    private String avatarUrl;
    private String userId;
    /**
     * Stays 0 (neither `MY_DOLLS` nor `TA_DOLLS`) when `userId` is empty, which disables item
     * clicks and leaves the title and catch button at their layout defaults.
     */
    private int viewerType;
    private DollsAdapter dollsAdapter;
    /**
     * Mirrors the adapter's items; `onItemClick`, `findSameOrderDolls` and the 1011 merge read or
     * update it.
     */
    private List<UserDollsEntity.Dolls> dollsList;
    private View headerView;
    ImageView avatarImage;
    ImageView headWearImage;
    BabushkaText rankText;
    LinearLayout rankLayout;
    TextView rankDescText;
    TextView nickText;
    TextView likeCountText;
    TextView dollCountText;
    LikeButton likeButton;

    public static final String USER_ID = "userid";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_NICK = "user_nick";
    public static final int MY_DOLLS = 1; // 查看自己娃娃
    public static final int TA_DOLLS = 2; // 查看别人娃娃

    /**
     * One-based page currently requested or shown; `showLoadFail` decrements it after a failed
     * load-more so the same page is requested again.
     */
    private int page = 1;
    /**
     * A response with fewer items than this marks the end of the list.
     */
    private int pageLimit = 10;
    private int requestPageSize = pageLimit;
    /**
     * True while a page-1 request is pending; it blocks duplicate refreshes and tells
     * `showUserDollsInfo` to replace rather than append.
     */
    private boolean isRefreshing;
    /**
     * Last response received; the like toggle, item click and 1011 event all read or modify it.
     */
    private UserDollsEntity dollsEntity;
    private Integer selectedIndex;    // 最近点击的列表位置

    /**
     * 筛选同订单的娃娃
     *
     * @param dolls item
     * @return 同订单娃娃
     */
    private ArrayList<UserDollsEntity.Dolls> findSameOrderDolls(UserDollsEntity.Dolls dolls) {
        ArrayList<UserDollsEntity.Dolls> entityList = new ArrayList<>();
        if (dolls.is_expire > 0) { // 已过期
            entityList.add(dolls);
            return entityList;
        }
        for (UserDollsEntity.Dolls d : dollsList) {
            if (d.finished == dolls.finished && d.status == dolls.status) {
                if( (dolls.finished > 0) && dolls.submitId.equals(d.submitId)
                        || (dolls.finished == 0 && d.is_expire == dolls.is_expire)){
                    entityList.add(d);
                }
            }
        }
        return entityList;
    }

    /**
     * Uses the header avatar as the shared element of the transition and passes the current
     * `avatarUrl`, which `showUserDollsInfo` may have replaced with the server's avatar.
     */
    private void openBigPicture(View view) {

        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity(), avatarImage, getString(R.string.sd));
        Intent intent = new Intent();
        intent.setClass(getActivity(), BigPictureShowActivity.class);
        intent.putExtra("picture_url", avatarUrl);
        intent.putExtra("show_type", 1);

        ContextCompat.startActivity(getActivity(), intent, optionsCompat.toBundle());
    }

    /**
     * Load-more is disabled first, so a scroll cannot request page 2 while page 1 is reloading;
     * `showUserDollsInfo` re-enables it. `page` is reset even when a refresh is already pending
     * and no new request is sent.
     */
    private void refreshDolls() {
        page = 1;
        dollsAdapter.setEnableLoadMore(false);
        if (!isRefreshing) {
            isRefreshing = true;
            this.mPresenter.requestUserDollsInfo(userId, page, requestPageSize);
        }
    }

    /**
     * Pre-increments `page`, so the response handler sees the page just requested.
     */
    private void loadNextPage() {
        this.mPresenter.requestUserDollsInfo(userId, ++page, requestPageSize);
    }

    public static UserDollsFragment newInstance(String userId, String avatar, String nickName) {
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        args.putString(USER_AVATAR, avatar);
        args.putString(USER_NICK, nickName);

        UserDollsFragment fragment = new UserDollsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.ji;
    }

    @Override
    protected void initData() {
        // When no user ID was passed, the fragment shows the signed-in account's own dolls.
        this.userId = this.getArguments().getString(USER_ID, App.myAccount.data.user_id);
        this.avatarUrl = this.getArguments().getString(USER_AVATAR, "");
        this.nickName = getArguments().getString(USER_NICK, "");

        this.dollsList = new ArrayList<>();

        // The header is inflated with the RecyclerView's parent only for layout parameters, and is
        // not attached, because the adapter adds it as its header row.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.j8, (ViewGroup) rvRolls.getParent(), false);
        avatarImage = headerView.findViewById(R.id.a07);
        headWearImage = headerView.findViewById(R.id.a2p);
        nickText = headerView.findViewById(R.id.bgc);
        dollCountText = headerView.findViewById(R.id.b09);
        likeButton = headerView.findViewById(R.id.gz);
        rankText = headerView.findViewById(R.id.b2g);
        rankLayout = headerView.findViewById(R.id.aaa);
        rankDescText = headerView.findViewById(R.id.b8z);
        likeCountText = headerView.findViewById(R.id.bhb);
        dollsAdapter = new DollsAdapter(dollsList);
        dollsAdapter.addHeaderView(headerView);
        rvRolls.setLayoutManager(new MainGridLayoutManager(getActivity(), 2));
        dollsAdapter.setOnLoadMoreListener(this);
        dollsAdapter.setOnItemClickListener(this);
        rvRolls.setAdapter(dollsAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 自己娃娃才显示状态列表
        if (!TextUtils.isEmpty(userId)) {
            if (TextUtils.equals(App.myAccount.data.user_id, userId)) {
                titleBar.setTitle(getString(R.string.lt));
                this.viewerType = MY_DOLLS;
                dollsAdapter.setStateVisible(true);
                tvCatch.setVisibility(View.VISIBLE);
            } else {
                titleBar.setTitle(getString(R.string.gr));
                this.viewerType = TA_DOLLS;
                dollsAdapter.setStateVisible(false);
                tvCatch.setVisibility(View.GONE);
            }
        }


        // 头像
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageUtil.loadRoundImg(avatarImage, avatarUrl);
        } else {
            ImageUtil.loadRoundImg(avatarImage, R.drawable.adr);
        }

        // 昵称
        if (!TextUtils.isEmpty(nickName)) {
            nickText.setText(nickName);
        }
        avatarImage.setOnClickListener((view) -> this.openBigPicture(view));

        // The first load starts before the like listener is set; `likeButton.setLiked` in the
        // response may run later and does not depend on the listener.
        refreshDolls();

        // Both callbacks do the same thing: the final liked state comes from the local
        // `dollsEntity.isLike` flag in `toggleLike`, not from which callback fired.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                toggleLike();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                toggleLike();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what routes the two `onEventMainThread` methods; `onDestroy` unregisters
        // so the bus drops its reference to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 获取娃娃成功的消息
    @Override
    public void showUserDollsInfo(UserDollsEntity dollsEntity) {
        this.dollsEntity = dollsEntity;
        // The avatar is replaced from the server only for other users, so one's own avatar keeps
        // the value passed in or set by an `Account` event.
        if (!TextUtils.equals(App.myAccount.data.user_id, userId) && !TextUtils.isEmpty(dollsEntity.avatar)) {
            avatarUrl = dollsEntity.avatar;
            ImageUtil.loadRoundImg(avatarImage, avatarUrl);
        }
        // 头饰品
        String wearImgUrl = dollsEntity.headWearImage;
        if (!TextUtils.isEmpty(wearImgUrl)) {
            headWearImage.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(headWearImage, wearImgUrl);
        } else {
            headWearImage.setVisibility(View.INVISIBLE);
        }
        // 刷新 loadingMore 状态
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }

        // Re-enables the load-more that `refreshDolls` turned off.
        if (isRefreshing) {
            dollsAdapter.setEnableLoadMore(true);
        }

        dollCountText.setText(App.mContext.getString(R.string.tg, dollsEntity.count + ""));

        likeButton.setLiked(dollsEntity.isLike);
        // A null `likeNumber` hides both the count and the button; they are not made visible again
        // by later responses.
        if (dollsEntity.isLike) {
            if (dollsEntity.likeNumber != null) {
                likeCountText.setText("已赞" + dollsEntity.likeNumber);
            } else {
                likeCountText.setVisibility(View.GONE);
                likeButton.setVisibility(View.GONE);
            }
        } else {
            if (dollsEntity.likeNumber != null) {
                likeCountText.setText("人气" + dollsEntity.likeNumber);
            } else {
                likeCountText.setVisibility(View.GONE);
                likeButton.setVisibility(View.GONE);
            }
        }

        // Unknown `descType` values leave the rank views as they were.
        if (!TextUtils.isEmpty(dollsEntity.descType)) {
            switch (dollsEntity.descType) {

                case "num_rank":
                    rankLayout.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    rankDescText.setText(dollsEntity.rankDesc);
                    break;
                case "other_rank":
                    rankLayout.setVisibility(View.GONE);
                    rankText.setVisibility(View.VISIBLE);
                    // `getActivity()` can be null once the fragment is detached, so the coloured
                    // rank text is built only while it is added.
                    if (isAdded()) {
                        rankText.reset();
                        rankText.addPiece(new BabushkaText.Piece.Builder("打败")
                                .textColor(getActivity().getResources().getColor(R.color.bu))
                                .build());
                        rankText.addPiece(new BabushkaText.Piece.Builder(dollsEntity.rankDesc)
                                .textColor(getActivity().getResources().getColor(R.color.hz))
                                .build());
                        rankText.addPiece(new BabushkaText.Piece.Builder("用户")
                                .textColor(getActivity().getResources().getColor(R.color.bu))
                                .build());
                        rankText.display();
                    }
                    break;
                case "no_rank":
                    rankLayout.setVisibility(View.GONE);
                    rankText.setVisibility(View.VISIBLE);
                    rankText.setText("未上榜");
                    break;
            }
        }

        // 显示娃娃列表
        ArrayList<UserDollsEntity.Dolls> list = dollsEntity.list;
        int size = list == null ? 0 : list.size();

        // An empty first page changes nothing, so any items shown before stay. A refresh or page 1
        // replaces the items; any later page is appended, and `dollsList` is kept in step with the
        // adapter.
        if (list != null && !(this.page == 1 && size == 0)) {
            if (isRefreshing || this.page == 1) {
                dollsList.clear();
                dollsList.addAll(list);
                dollsAdapter.setNewData(list);
            } else {
                dollsList.addAll(list);
                dollsAdapter.addData(list);
            }
        }

        // 是否全部加载完毕
        if (size < pageLimit) {
            this.dollsAdapter.loadMoreEnd(isRefreshing);
        } else {
            this.dollsAdapter.loadMoreComplete();
        }
        isRefreshing = false;
    }

    //加载失败
    @Override
    public void showLoadFail() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        // A failed refresh only clears the flag; a failed load-more steps `page` back so that
        // retrying asks for the same page.
        if (isRefreshing) {
            isRefreshing = false;
        } else if (page > 1) {
            page--;
        }
        this.dollsAdapter.loadMoreFail();
    }

    @Override
    public void showGetGameRecord(DollsRecordEntity dolls) {
    }

    // 刷新娃娃列表，或用兑换后的数据更新对应娃娃
    public void onEventMainThread(MsgEvent event) {
        final int what = event.what;
        // Clearing the flag first makes the refresh go out even if an earlier page-1 request is
        // still pending.
        if (what == 1014) {
            isRefreshing = false;
            refreshDolls();
        } else if (what == 1011) {
            UserDollsEntity entity = (UserDollsEntity)event.obj;
            // One coupon is consumed from the current entity's list when the update reports
            // coupons.
            if(entity.couponCount > 0 && !APPUtils.isListEmpty(dollsEntity.couponList)) {
                dollsEntity.couponList.remove(0);
            }

            List<UserDollsEntity.Dolls> list = entity.list;
            try {
                // All fields of `Dolls` are public, so the reflective get and set need no
                // accessibility change. The copy includes the local checkbox fields `boxChecked`
                // and `boxEnable`.
                Field[] fields = UserDollsEntity.Dolls.class.getDeclaredFields();
                for (UserDollsEntity.Dolls dolls : dollsList) {
                    // Only unfinished dolls are updated. Each one takes the first new entry with
                    // the same `orderId`, and that entry is removed, so it cannot update a second
                    // doll.
                    if (dolls.finished > 0) {  // 成功单直接跳过
                        continue;
                    }
                    // 复制同订单的新数据，并移出已匹配的项
                    ListIterator<UserDollsEntity.Dolls> iter = list.listIterator();
                    while (iter.hasNext()) {
                        UserDollsEntity.Dolls dolls1 = iter.next();
                        if (TextUtils.equals(dolls.orderId, dolls1.orderId)) {
                            for (Field field : fields) {
                                field.set(dolls, field.get(dolls1));
                            }
                            iter.remove();
                            break;
                        }
                    }
                }
                dollsAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view tracking runs only when the config flag is on; `onPause` ends the same page
        // name that this call starts.
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }

    /**
     * Applied whenever an `Account` event arrives, even while another user's dolls are shown.
     */
    public void onEventMainThread(Account account) {
        if (account != null) {
            this.nickText.setText(account.getData().getNick());
            ImageUtil.loadRoundImg(this.avatarImage, account.data.avatar);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the arguments, with the signed-in account's values as defaults, but does not
        // reload the list or update the header.
        if (!hidden) {
            this.userId = this.getArguments().getString(USER_ID, App.myAccount.data.user_id);
            this.avatarUrl = this.getArguments().getString(USER_AVATAR, App.myAccount.data.avatar);
            this.nickName = getArguments().getString(USER_NICK, App.myAccount.data.nick);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 自己娃娃才跳转到详情页
        selectedIndex = position;
        // Only one's own dolls open the detail screen. Before passing the entity, its `list`
        // reference is replaced with the same-order group; `dollsList` and the adapter keep their
        // own list objects.
        if (viewerType == MY_DOLLS) {
            UserDollsEntity.Dolls dolls = dollsList.get(position);
            Intent intent = new Intent(getActivity(), WawaDetailsActivity.class);
            dollsEntity.list = findSameOrderDolls(dolls);
            intent.putExtra("dolls", dollsEntity);
            intent.putExtra("doll", dolls);
            startActivity(intent);
        }
    }

    @OnClick({R.id.b08})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b08://捕获
                // Opens the catch-record selector for this user, with mode value 1.
                DollsRecordActivity.startDollsSelectorActivity(getActivity(), userId, 1);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshDolls();
    }

    private void toggleLike() {
        // Calls the service directly instead of going through the presenter, with a model created
        // for each toggle.
        IUserDollsMVP.Model model = App.retrofit.create(IUserDollsMVP.Model.class);
        model.requestZan(App.myAccount.data.sid, userId).enqueue(new Callback<UserDollsZanBean>() {
            @Override
            public void onResponse(Call<UserDollsZanBean> call, Response<UserDollsZanBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // 修改点赞数据
                        if (dollsEntity != null) {
                            // The new state is the opposite of the local flag. The server's `data`
                            // is shown as the new count, and the flag is flipped only after a 200
                            // response, so a failed call leaves `isLike` unchanged.
                            if (dollsEntity.isLike) {
                                likeButton.setLiked(false);
                                likeCountText.setText("人气" + response.body().getData());
                            } else {
                                likeButton.setLiked(true);
                                likeCountText.setText("已赞" + response.body().getData());
                            }
                            dollsEntity.isLike = !dollsEntity.isLike;
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast(App.mContext, "请求失败");
                }
            }

            @Override
            public void onFailure(Call<UserDollsZanBean> call, Throwable t) {
                ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
            }
        });
    }

}
