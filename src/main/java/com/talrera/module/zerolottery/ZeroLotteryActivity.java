/*
 * Shows the zero-cost lottery home screen. It has a vertically paged list of lottery activities, a
 * horizontal strip of activities the user has joined, and a lottery-card button that offers a
 * WeChat mini program share to claim cards. initData sets the title, builds both lists and fetches
 * the share config through init, wires refresh and load-more in initListener, and then requests
 * the first page and the joined list. The paging state, pageNo and isFirstPage, is shared by
 * refresh, load-more and the integer event 2028, and each page response reads isFirstPage before
 * clearing it. A successful share, reported through a ShareRespond event, calls the share callback
 * endpoint and, on code 200, reloads both lists through the same 2028 path.
 */
package com.talrera.module.zerolottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.MiniCommonShareConf;
import com.talrera.bean.ZeroLotteryListBean;
import com.talrera.bean.ZeroLotteryListInJoinBean;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.DollService;
import com.talrera.net.LotteryCardPopConf;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新0元抽奖首页
 */
public class ZeroLotteryActivity extends BaseActivity {

    /**
     * Container of the joined-activities strip; it is hidden when the joined list comes back empty
     * or the response body is null.
     */
    @BindView(R.id.a9l)
    LinearLayout ll_bottom_join;
    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.an0)
    RecyclerView rvApply;
    @BindView(R.id.aj0)
    RecyclerView recycleView;
    @BindView(R.id.atf)
    CusRefreshLayout swipeRefreshLayout;
    /**
     * Shows the lottery card count taken from the latest successful page response.
     */
    @BindView(R.id.b04)
    TextView tv_card_num;
    /**
     * Past-activities link text, underlined and anti-aliased in init.
     */
    @BindView(R.id.axo)
    TextView tv_ago_ac_text;

    private ZeroLotteryRvAdapter lotteryAdapter;
    /**
     * Backing list given to the adapter at construction; setNewData later swaps the adapter's data
     * for the response list, so clicks read items through adapter.getData() rather than this
     * field.
     */
    private ArrayList<ZeroLotteryListBean.Data.LotteryList> lotteryList = new ArrayList<>();
    private BaseQuickAdapter joinAdapter;
    private List<ZeroLotteryListInJoinBean.LotteryList> joinLotteryList = new ArrayList<>();
    /**
     * One-based page index: loadMore increments it, refresh and the 2028 event reset it to 1, and
     * a later page answered with a non-200 body code rolls it back.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size with every list request.
     */
    private int pageSize = 20;
    /**
     * True while the next page response should replace the list rather than append to it; it is
     * cleared after each response that gets past the transport-code check.
     */
    private boolean isFirstPage = true;
    private View emptyView;
    /**
     * Data of the latest successful page, null until then; the lottery-card dialog compares its
     * card count with the stored limit.
     */
    ZeroLotteryListBean.Data lotteryData;
    /**
     * Null until requestShareConf succeeds; it is passed to the detail and past-activity screens
     * and decides which share path the card dialog takes.
     */
    MiniCommonShareConf shareConf; //活动分享配置信息

    /**
     * Builds both lists and their click handling, then starts the share-config request; it must
     * run before initListener, which attaches load-more to the lotteryAdapter created here.
     */
    private void init() {
        //设置下划线
        tv_ago_ac_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        tv_ago_ac_text.getPaint().setAntiAlias(true);

        // 主列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setHasFixedSize(true);
        //创建并设置Adapter
        lotteryAdapter = new ZeroLotteryRvAdapter(this, R.layout.pq, lotteryList);
        recycleView.setAdapter(lotteryAdapter);
        recycleView.setNestedScrollingEnabled(false);
        // The adapter shows this view whenever its data is empty, for example after a first page
        // with no items.
        emptyView = LayoutInflater.from(App.mContext).inflate(R.layout.b8, null);
        lotteryAdapter.setEmptyView(emptyView);
        lotteryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from the adapter's current data, which after setNewData
                // is the response list and not lotteryList.
                LotteryDetailActivity.start(ZeroLotteryActivity.this,
                        ((ZeroLotteryListBean.Data.LotteryList) adapter.getData().get(position)).getId(), shareConf);
            }
        });


        // 底部已报名列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvApply.setLayoutManager(linearLayoutManager2);
        // Each joined item shows only its picture; the click is registered as a child click on the
        // image, so the child-click listener below handles it instead of an item click.
        joinAdapter = new BaseQuickAdapter<ZeroLotteryListInJoinBean.LotteryList, BaseViewHolder>(R.layout.pr, joinLotteryList) {
            @Override
            protected void convert(BaseViewHolder helper, ZeroLotteryListInJoinBean.LotteryList item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.a38), item.getPic());
                helper.addOnClickListener(R.id.a38);
            }
        };
        rvApply.setAdapter(joinAdapter);
        //使用BaseQuickAdapter的addOnClickListener给item中的控件设置监听事件
        joinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LotteryDetailActivity.start(ZeroLotteryActivity.this,
                        ((ZeroLotteryListInJoinBean.LotteryList) joinAdapter.getData().get(position)).getId(), shareConf);
            }
        });

        // Share config is fetched once per screen here; refresh and the 2028 event do not fetch it
        // again.
        requestShareConf();
    }

    private void initListener() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off while page 1 is in flight so a scroll cannot ask for page 2
                // meanwhile; the response turns it back on because isFirstPage is true.
                lotteryAdapter.setEnableLoadMore(false);
                // Every refresh requests the first page, and its response ends the refresh.
                isFirstPage = true;
                pageNo = 1;
                requestLotteryList();
            }
        });

        //上拉加载
        lotteryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recycleView);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // 分页：页数
        pageNo++;
        requestLotteryList();
    }

    /**
     * 获取抽奖活动list
     */
    private void requestLotteryList() {
        // With no signed-in account data the request is skipped and no paging state changes.
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }
        showLoadingProgress();
        // Requests page pageNo holding pageSize items; both numbers are sent as strings along with
        // a fixed "0".
        App.retrofit.create(DollService.class)
                .requestZeroLotteryList(App.myAccount.data.sid, pageNo + "", pageSize + "", "0")
                .enqueue(new NetCallback<>(new BaseCallBack<ZeroLotteryListBean>() {
                    @Override
                    public void onResult(ZeroLotteryListBean t, int code) {
                        dismissLoadingProgress();
                        // Runs on every response, whether it came from refresh, load-more or the
                        // initial load.
                        swipeRefreshLayout.finishRefresh();
                        if (isFirstPage) {
                            // Turns load-more back on after onRefresh disabled it.
                            lotteryAdapter.setEnableLoadMore(true);
                        }
                        if (code != 200) {
                            // A non-200 transport code ends load-more with the footer gone, and
                            // the early return leaves isFirstPage unchanged.
                            lotteryAdapter.loadMoreEnd(true);
                            return;
                        }
                        if (null != t) {
                            if (t.getCode() == 200) {
                                lotteryData = t.getData();
                                String lotteryCardNum = t.getData().getLotteryCardNum();
                                // The limit is read from SharedPreferences, with default 0, on
                                // each response.
                                int lotteryCardLimit = (int) SPUtils.get(ZeroLotteryActivity.this, "fixValue_lotteryCardLimit", 0);
                                tv_card_num.setText(lotteryCardLimit == 0 ? String.format("%s", lotteryCardNum) : String.format("%s", lotteryCardNum));
                                List<ZeroLotteryListBean.Data.LotteryList> items = t.getData().getLotteryList();
                                // A null list counts as size 0, so nothing is appended for it.
                                int size = items == null ? 0 : items.size();
                                if (isFirstPage) {
                                    // The first page replaces the adapter data outright, so an
                                    // empty page leaves the empty view showing.
                                    lotteryAdapter.setNewData(items);
                                } else {
                                    if (size > 0) {
                                        lotteryAdapter.addData(items);
                                    }
                                }
                                if (!t.getData().isMore()) {
                                    // When no more pages exist, paging ends: on the first page the
                                    // end footer is hidden, and on later pages it is shown.
                                    lotteryAdapter.loadMoreEnd(isFirstPage);
                                } else {
                                    lotteryAdapter.loadMoreComplete();
                                }
                            } else {
                                if (!isFirstPage) {
                                    // Undoes loadMore's increment so the next load-more asks for
                                    // the same page; a first page keeps pageNo at 1.
                                    pageNo--;
                                }
                                lotteryAdapter.loadMoreFail();
                            }
                        }
                        // Reached for any 200 transport code, with or without a body, so the next
                        // response appends unless refresh or the 2028 event sets it back to true.
                        isFirstPage = false;
                    }
                }));
    }

    /**
     * 获取活动分享信息
     */
    private void requestShareConf() {
        // Stores the share title and picture silently on success; otherwise it shows the server
        // message as a toast.
        showLoadingProgress();
        App.retrofit.create(IWawaMVP.Model.class).getMiniCommonShareConf(App.myAccount.data.sid, 0)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MiniCommonShareConf>>() {
                    @Override
                    public void onResult(BaseEntity<MiniCommonShareConf> t, int code) {
                        dismissLoadingProgress();
                        if (null != t) {
                            if (t.getCode() == 200 && null != t.data) {
                                shareConf = t.data;
                                return;
                            }
                            ToastUtil.showToast(ZeroLotteryActivity.this, t.getMsg());
                        }
                    }
                }));
    }

    /**
     * Launches with no extras, because the screen loads everything itself in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZeroLotteryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.b7;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("0元抽奖");
        init();
        initListener();
        requestLotteryList();
        requestJoinLotteryList();
    }

    /**
     * Integer event 2028 reloads the first page and the joined list, and other integers are
     * ignored; the share callback below also calls this method directly.
     */
    public void onEventMainThread(Integer integer) {
        if (integer == 2028) {
            isFirstPage = true;
            pageNo = 1;
            requestLotteryList();
            requestJoinLotteryList();
        }
    }

    /**
     * Handles the past-activities and lottery-card buttons, dropping taps that
     * APPUtils.isFastClick reports as too fast.
     */
    @OnClick({R.id.a9a, R.id.a9p})
    public void onViewClicked(View view) {
        if (APPUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.a9a:
                //往期活动
                MobclickAgent.onEvent(ZeroLotteryActivity.this, "reward_before");
                AgoAcActivity.start(ZeroLotteryActivity.this, shareConf);
                break;
            case R.id.a9p:
                //抽奖卡
                MobclickAgent.onEvent(ZeroLotteryActivity.this, "reward_card");

                // The limit is read before the network call and captured by the dialog callback,
                // so it is the value from the moment of the tap.
                int lotteryCardLimit = (int) SPUtils.get(ZeroLotteryActivity.this, "fixValue_lotteryCardLimit", 0);

                App.retrofit.create(DollService.class)
                        .lotteryCardPopConf(App.myAccount.data.sid)
                        .enqueue(new Callback<LotteryCardPopConf>() {
                            @Override
                            public void onResponse(Call<LotteryCardPopConf> call, Response<LotteryCardPopConf> response) {
                                LotteryCardPopConf popConf = response.body();
                                // A null body or null data, such as from a non-2xx response, shows
                                // no dialog.
                                if (popConf == null || popConf.data == null) {
                                    return;
                                }
                                // Shows the card dialog with the server's content; the select
                                // callback below runs the claim checks before any share.
                                DialogUtils.showRaffleCardDialog(ZeroLotteryActivity.this, getString(R.string.je), popConf.data.content, false, null, true, null, "领取抽奖卡", 0, null, new DialogUtils.IDialogSelect() {
                                    @Override
                                    public void onSelected(EasyDialog dialog, int id) {
                                        if (null != lotteryData) {
                                            // Once page data exists, claiming is refused when the
                                            // card count reaches the stored limit: a count of 3
                                            // with limit 3 is refused, and 2 proceeds. With the
                                            // default limit 0, any non-negative count is refused,
                                            // and without page data the check is skipped.
                                            int lotteryCardNum = Integer.parseInt(lotteryData.getLotteryCardNum());
                                            if (lotteryCardNum >= lotteryCardLimit) {
                                                ToastUtil.showToast(ZeroLotteryActivity.this, "使用抽奖卡后再来领取哦~");
                                                return;
                                            }
                                        }

                                        // Stops here unless WeChat is installed.
                                        if (!ShareHelper.isWechatInstalled(ZeroLotteryActivity.this, true))
                                            return;

                                        // With share config, the share uses its title and picture;
                                        // otherwise it uses a built-in title containing
                                        // MyContext.rewardNum and a local drawable. Both paths
                                        // send the same invite path carrying the user id.
                                        if (null != shareConf) {
                                            dialog.dismissDialog();
                                            String url;
                                            String imagePath = shareConf.getPic();
                                            String shareTitle = shareConf.getTitle();
                                            url = "/pages/home/main?openType=appShare&invitorType=2&invitor=" + App.myAccount.data.user_id;
                                            ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(ZeroLotteryActivity.this, shareTitle, url, imagePath);
                                        } else {
                                            dialog.dismissDialog();
                                            String shareTitle = "【新用户进入可领取" + MyContext.rewardNum + "元】" + getString(R.string.app_name) + "-在线拆盲盒";
                                            String url = "/pages/home/main?openType=appShare&invitorType=2&invitor=" + App.myAccount.data.user_id;
                                            ShareMiniProgramUtitls.ShareMiniProgramToWxFriendNativeImage(ZeroLotteryActivity.this, shareTitle, url, R.drawable.a58);
                                        }
                                    }
                                });
                            }

                            // Network failures are ignored, so no dialog appears.
                            @Override
                            public void onFailure(Call<LotteryCardPopConf> call, Throwable t) {

                            }
                        });

                break;
        }
    }

    /**
     * 接收分享回调结果的通知 {@link ShareRespond}
     *
     * @param event
     */
    public void onEventMainThread(ShareRespond event) {
        // Only the activity on top of App.myActivities reacts, so other open screens receiving the
        // same event skip it; an empty activity list throws inside the try and counts as not
        // shown.
        boolean currentPageIsShown = false;
        try {
            currentPageIsShown = TextUtils
                    .equals(App.myActivities.get(App.myActivities.size() - 1).getClass().getSimpleName(),
                            ZeroLotteryActivity.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!currentPageIsShown) {
            return;
        }
        if (event == null) {
            return;
        }

        // Codes 1 to 3 are success, cancel and failure, 4 and 5 both show a generic error, and any
        // other code does nothing.
        switch (event.code) {
            case 1: // 成功
                ToastUtil.showToast(this, "分享成功");
                // 成功之后调用回调接口
                App.retrofit.create(DollService.class).getShareCallback(App.myAccount.data.sid, "1", "").enqueue(new NetCallback<BaseEntity>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity t, int code) {
                        if (t != null) {
                            if (t.code == 200) {
                                onEventMainThread(2028);
                            }
                            ToastUtil.showToast(ZeroLotteryActivity.this, t.msg);
                        }
                    }
                }));
                break;
            case 2: // 取消
                ToastUtil.showToast(this, "分享取消");
                break;
            case 3: // 失败
                ToastUtil.showToast(this, "分享失败");
                break;
            case 4:
                ToastUtil.showToast(this, "分享出现错误");
                break;
            case 5:
                ToastUtil.showToast(this, "分享出现错误");
                break;
        }
    }

    /**
     * 获取报名列表
     */
    private void requestJoinLotteryList() {
        // Fetches the joined activities for the bottom strip, sending a fixed "1" with the session
        // id.
        App.retrofit.create(DollService.class)
                .getJoinLotteryList(App.myAccount.data.sid, "1")
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ZeroLotteryListInJoinBean>>() {
                    @Override
                    public void onResult(BaseEntity<ZeroLotteryListInJoinBean> t, int code) {
                        if (t != null) {
                            if (t.code == 200 && t.data != null) {
                                List<ZeroLotteryListInJoinBean.LotteryList> items = t.data.getJoinLotteryList();
                                // An empty or missing list hides the strip container and gives
                                // rvApply 10dp of bottom padding.
                                if (items == null || items.isEmpty()) {
                                    ll_bottom_join.setVisibility(View.GONE);
                                    rvApply.setPadding(0, 0, 0, App.dip2px(10));
                                } else {
                                    ll_bottom_join.setVisibility(View.VISIBLE);
                                    joinAdapter.setNewData(items);
                                }
                            } else {
                                // A non-200 code or missing data leaves the strip as it was and
                                // shows the server message.
                                ToastUtil.showToast(ZeroLotteryActivity.this, t.msg);
                            }
                        } else {
                            // A null body hides the strip the same way an empty list does.
                            ll_bottom_join.setVisibility(View.GONE);
                            rvApply.setPadding(0, 0, 0, App.dip2px(10));
                        }
                    }
                }));
    }

}
