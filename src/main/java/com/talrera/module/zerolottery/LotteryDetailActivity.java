/*
 * Shows the detail page of one free lottery draw and drives the actions a user can take on it.
 * initData reads the lottery id and an optional share config from the intent, builds every list
 * adapter, then fetches purchasable goods before the lottery detail, so goodsInfos is filled by
 * the time bindDetail decides which buttons to show. bindDetail picks a layout from three server
 * flags (started, drawn, participation) and then loads either a sale topic or recommended boxes.
 * Joining, sharing and share callbacks all lead back to loadLotteryDetail, directly or through the
 * EventBus integer 2028. Clicks depend on detailData and wxConfig, which stay null until their
 * requests succeed.
 */
package com.talrera.module.zerolottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.GetLotteryDialogInfo;
import com.talrera.bean.LotteryDetailDataBean;
import com.talrera.bean.LotteryInfoBean;
import com.talrera.bean.MiniCommonShareConf;
import com.talrera.bean.ReceiveCueDialogEntity;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.bean.SaleTopicListEntity;
import com.talrera.bean.WxConfigurationEntity;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.module.app.App;
import com.talrera.module.bargain.BargainingActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.common.DirectBuyDialog;
import com.talrera.module.cueCard.ReceiveCueCardDialog;
import com.talrera.module.cueCard.ReceiveCueCardFragment_1;
import com.talrera.module.main.CaughtDollRecommendAdapter;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.MainDolls;
import com.talrera.module.main.PlayHomeFragment;
import com.talrera.module.main.SaleTopicActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.DollService;
import com.talrera.net.LotteryCardPopConf;
import com.talrera.net.LotteryGoodsInfo;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single lottery, with its views bound by ButterKnife from the layout returned by
 * getContentView. The fields after the bound views hold the last server answers and the lists
 * backing each RecyclerView adapter.
 */
public class LotteryDetailActivity extends BaseActivity {

    @BindView(R.id.jh)
    ConstraintLayout clHotRecommend;
    @BindView(R.id.jm)
    ConstraintLayout clLayout3;
    @BindView(R.id.jv)
    ConstraintLayout clSpecial;
    @BindView(R.id.ap0)
    RecyclerView rvSpecial;
    @BindView(R.id.bdo)
    TextView tvSpecialName;
    @BindView(R.id.arz)
    TextView special_more;
    @BindView(R.id.anu)
    RecyclerView rvHotRecommend;
    @BindView(R.id.je)
    ConstraintLayout clBtnBottom;
    @BindView(R.id.azo)
    TextView tvBtnBottom;
    @BindView(R.id.b5f)
    TextView tvHotTip;
    /**
     * Shown only while the user has joined a running draw and the goods request returned at least
     * one item. A click opens DirectBuyDialog with goodsInfos.
     */
    @BindView(R.id.rb)
    View direct_purchase; // 直接购买
    /**
     * Shares the same click branch as the bottom button, so in the joined state it starts the
     * share invite.
     */
    @BindView(R.id.ahu)
    View promote_luck;  // 提升幸运值

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    /**
     * Its scroll position sets the alpha of tv_bg and the title colours in the listener set up in
     * initData.
     */
    @BindView(R.id.apq)
    NestedScrollView scv;
    @BindView(R.id.akm)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.akv)
    RelativeLayout rlDetailTitle;
    @BindView(R.id.axj)
    TextView tvAddWx;
    @BindView(R.id.a6n)
    ImageView ivTopPic;
    @BindView(R.id.aj5)
    RecyclerView recycleViewPic;
    @BindView(R.id.aj4)
    RecyclerView recycleViewMd;

    /**
     * Switched between inset and full-width mode by bindDetail, depending on whether the draw is
     * finished.
     */
    private LotteryDetailPicAdapter picAdapter;
    @BindView(R.id.b87)
    TextView tvMyLuckyNum;
    @BindView(R.id.bh0)
    TextView tvWinRate;
    @BindView(R.id.bcy)
    TextView tvShareFriendTip;
    @BindView(R.id.bcx)
    TextView tvShareFriendNum;
    @BindView(R.id.b61)
    TextView tvInviteNewUserTip;
    @BindView(R.id.b63)
    TextView tvInviteOldUserJoinNum;
    @BindView(R.id.b5z)
    TextView tvInviteNewUserJoinNum;
    @BindView(R.id.b60)
    TextView tvInviteNewUserNum;
    @BindView(R.id.b64)
    TextView tvInviteOldUserNum;
    @BindView(R.id.b65)
    TextView tvInviteOldUserTip;
    @BindView(R.id.ju)
    ConstraintLayout cl_share_update;
    @BindView(R.id.jn)
    ConstraintLayout clLuckyLayout;
    @BindView(R.id.jk)
    ConstraintLayout clLayout1;
    @BindView(R.id.jl)
    ConstraintLayout clLayout2;
    @BindView(R.id.aj1)
    RecyclerView recycleViewHead;
    @BindView(R.id.ayd)
    TextView tvAward1;
    @BindView(R.id.aye)
    TextView tvAward2;
    @BindView(R.id.ayf)
    TextView tvAward3;
    @BindView(R.id.ayg)
    TextView tvAward4;
    @BindView(R.id.ayh)
    TextView tvAward5;
    @BindView(R.id.ayj)
    TextView tvAwardList;
    @BindView(R.id.b2s)
    TextView tvDetail2;
    @BindView(R.id.b2t)
    TextView tvDetailText;
    @BindView(R.id.b04)
    TextView tvCardNum;
    @BindView(R.id.bdx)
    TextView tvStep1;
    @BindView(R.id.bdy)
    TextView tvStep1Tip;
    @BindView(R.id.bdz)
    TextView tvStep2;
    @BindView(R.id.be0)
    TextView tvStep2Tip;
    @BindView(R.id.aby)
    LinearLayout llTitle;
    @BindView(R.id.b23)
    TextView tvCreatePoster;
    @BindView(R.id.jg)
    ConstraintLayout clContentLayout;
    @BindView(R.id.bjh)
    View viewLineInvite;
    @BindView(R.id.akh)
    RelativeLayout rlAwardLayout;
    @BindView(R.id.a9f)
    LinearLayout llAwrardLayout;
    @BindView(R.id.bit)
    View viewAwardTitleBg;
    @BindView(R.id.afu)
    ImageView openAwardTimeBg;
    @BindView(R.id.b3h)
    TextView tvEndTimeTip;
    @BindView(R.id.b6_)
    TextView tvJoinNum;
    @BindView(R.id.b6a)
    TextView tvJoinNumTip;
    @BindView(R.id.aj3)
    RecyclerView recycleViewInviteOldUser;
    @BindView(R.id.aj2)
    RecyclerView recycleViewInviteNewUser;
    @BindView(R.id.b9c)
    TextView tvOpenDate;
    @BindView(R.id.a9k)
    LinearLayout llBottom;
    @BindView(R.id.aqr)
    TextView share_first_time; // 首次分享提示
    @BindView(R.id.aqs)
    TextView share_first_time_1; // 首次分享提示
    /**
     * Title bar background. It starts fully transparent and becomes opaque as the page scrolls
     * past the top picture.
     */
    @BindView(R.id.az6)
    View tv_bg;

    /**
     * Null until the first successful detail response. onClick returns early while it is null.
     */
    private LotteryDetailDataBean.Data detailData;
    /**
     * Set by loadWxConfig. showCueCard does nothing while it is null.
     */
    private WxConfigurationEntity wxConfig;
    private String lotteryId;
    /**
     * Filled once, before the detail request, and never cleared. Whether it is empty decides if
     * the direct-purchase button appears.
     */
    List<LotteryGoodsInfo.Data> goodsInfos = new ArrayList<>();
    /**
     * Last topic returned by loadSaleTopic. The topic item click and the "more" link both read its
     * source, type and id.
     */
    private SaleTopicListEntity topicEntity;
    private LotterySaleTopicAdapter saleTopicAdapter;// 专题
    private List<MainDolls> specialGoods = new ArrayList<>(); // 专题
    private CaughtDollRecommendAdapter recommendAdapter; // 热门推荐
    private List<RecommendBoxBean.BoxList> recommendBoxes = new ArrayList<>();

    /**
     * Initial backing list for picAdapter. Later picture lists are passed in with setNewData
     * instead of being added here.
     */
    private ArrayList<String> detailPics = new ArrayList<>();
    private MiniCommonShareConf shareConf;
    private LotteryInviteUserHeadAdapter oldUserHeadAdapter;
    private LotteryInviteUserHeadAdapter newUserHeadAdapter;

    /**
     * Replaced with the server list when the draw is finished. The adapter only gets new data when
     * that list is non-empty.
     */
    private ArrayList<LotteryDetailDataBean.Data.PrizeUser> prizeUsers = new ArrayList<>();
    private LotteryMdContentAdapter mdContentAdapter;
    private ArrayList<String> joinAvatars = new ArrayList<>();
    private LotteryJoinHeadAdapter joinHeadAdapter;
    /**
     * Both lists are replaced on each showLuckyValue call, either by the server list or by a new
     * list of empty placeholder slots.
     */
    private List<String> oldAvatars = new LinkedList<>();
    private List<String> newAvatars = new LinkedList<>();

    /**
     * The extra keys "lotteryId" and "miniCommonInfo" must match the ones initData reads back.
     */
    public static void start(Context context, String lotteryId, MiniCommonShareConf miniCommonShareConf) {
        Intent intent = new Intent(context, LotteryDetailActivity.class);
        intent.putExtra("lotteryId", lotteryId);
        intent.putExtra("miniCommonInfo", miniCommonShareConf);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        setStatusBarWordColor(false);

        lotteryId = getIntent().getStringExtra("lotteryId");
        // May be null. shareInvite then builds its own title and picture from the account nick and
        // the lottery data.
        shareConf = (MiniCommonShareConf) getIntent().getSerializableExtra("miniCommonInfo");
        titleBar.setTitle("抽奖详情");
        titleBar.setBackgroundColor(getResources().getColor(R.color.q0));
        titleBar.setTitleColor(getResources().getColor(R.color.q2));//标题颜色
        titleBar.setLeftImageResource(R.drawable.aja);//返回键
        // The title background starts invisible and fades in through the scroll listener below.
        tv_bg.setAlpha(0);
        TextView leftTextView = titleBar.getLeftText();
        TextView centerTextView = titleBar.getCenterText();

        // Adapters are created before any request so that every response callback can call
        // setNewData on them.
        initRecyclerViews();
        showLoadingProgress();
        // The goods request runs first. Both the failure and success paths go on to load the
        // detail, so the page loads even without goods, only without the direct-purchase option.
        App.retrofit.create(ServerApi.class).lotteryGoodsInfo(App.myAccount.data.getSid(), lotteryId).enqueue(
                new Callback<LotteryGoodsInfo>() {
                    @Override
                    public void onFailure(Call<LotteryGoodsInfo> call, Throwable t) {
                        dismissLoadingProgress();
                        loadLotteryDetail(lotteryId);
                    }

                    @Override
                    public void onResponse(Call<LotteryGoodsInfo> call, Response<LotteryGoodsInfo> response) {
                        dismissLoadingProgress();
                        // A missing body or data list leaves goodsInfos empty rather than failing.
                        if (response != null && response.body() != null && response.body().data != null) {
                            goodsInfos.addAll(response.body().data);
                        }
                        loadLotteryDetail(lotteryId);
                    }
                }
        );

        scv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int topPicHeight = ivTopPic.getHeight();
                // Fade progress is the scroll offset divided by the top picture height. For
                // example, scrolling 120 px over a 480 px picture gives 0.25, and anything at or
                // past the height is clamped to fully opaque.
                float alpha = (float) scrollY / topPicHeight;
                if (alpha >= 1) {
                    tv_bg.setAlpha(1);
                } else {
                    tv_bg.setAlpha(alpha);
                }
                // Once the top picture has scrolled out of view, the back arrow and title switch
                // to the variants meant for the opaque background. Scrolling back above it
                // restores the originals.
                if (scrollY > topPicHeight) {
                    titleBar.setLeftImageResource(R.drawable.ww_icon_jiantou_black);
                    centerTextView.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
                } else {
                    titleBar.setLeftImageResource(R.drawable.aja);
                    centerTextView.setTextColor(ContextCompat.getColor(App.mContext, R.color.jr));
                }

            }
        });

    }

    private void initRecyclerViews() {
        // Nested scrolling is turned off so the picture list scrolls with the outer
        // NestedScrollView instead of on its own.
        recycleViewPic.setNestedScrollingEnabled(false);	//禁止recyclerView滑动
        recycleViewPic.setLayoutManager(new LinearLayoutManager(this));
        picAdapter = new LotteryDetailPicAdapter(R.layout.nd, detailPics, this);
        recycleViewPic.setAdapter(picAdapter);

        recycleViewHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        joinHeadAdapter = new LotteryJoinHeadAdapter(R.layout.n_, joinAvatars);
        recycleViewHead.setAdapter(joinHeadAdapter);

        recycleViewInviteOldUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        oldUserHeadAdapter = new LotteryInviteUserHeadAdapter(R.layout.n_, oldAvatars);
        recycleViewInviteOldUser.setAdapter(oldUserHeadAdapter);
        // Both invite rows send any item click, including the empty placeholder slots, to
        // shareInvite.
        oldUserHeadAdapter.setOnItemClickListener((adapter, view, position) -> onOldUserItemClick(adapter, view, position));

        recycleViewInviteNewUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        newUserHeadAdapter = new LotteryInviteUserHeadAdapter(R.layout.n_, newAvatars);
        recycleViewInviteNewUser.setAdapter(newUserHeadAdapter);
        newUserHeadAdapter.setOnItemClickListener((adapter, view, position) -> onNewUserItemClick(adapter, view, position));

        // 中奖者
        recycleViewMd.setLayoutManager(new LinearLayoutManager(this));
        recycleViewMd.setHasFixedSize(true);
        mdContentAdapter = new LotteryMdContentAdapter(this, R.layout.na, prizeUsers);
        recycleViewMd.setAdapter(mdContentAdapter);
        // 专题
        saleTopicAdapter = new LotterySaleTopicAdapter(this, R.layout.jc, specialGoods, "home");
        rvSpecial.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        saleTopicAdapter.setHasStableIds(true);
        rvSpecial.setAdapter(saleTopicAdapter);
        // Topic item clicks do nothing until loadSaleTopic has set topicEntity.
        saleTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (topicEntity == null) {
                    return;
                }
                // Source 1 opens the mall detail by goods name and id. Any other source opens the
                // blind box room by series id, with "0" as its second argument.
                if (topicEntity.getSource() == 1) {
                    MallDetailsActivity.start(LotteryDetailActivity.this, ((MainDolls) saleTopicAdapter.getItem(position)).getGoodsName(),
                            ((MainDolls) saleTopicAdapter.getItem(position)).getGoodsId());
                } else {
                    BlindBoxRoomActivity.start(LotteryDetailActivity.this, String.valueOf(((MainDolls) saleTopicAdapter.getData().get(position)).getSeriesId()), String.valueOf(0));
                }
            }
        });
        //热门推荐
        rvHotRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        // Two-column grid of recommended boxes. A click opens the blind box room for that item's
        // series id.
        recommendAdapter = new CaughtDollRecommendAdapter(this, R.layout.ja, recommendBoxes);
        recommendAdapter.setSearch(true);
        rvHotRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BlindBoxRoomActivity.start(LotteryDetailActivity.this, String.valueOf(recommendAdapter.getData().get(position).getSeriesId()), String.valueOf(0));
            }
        });

    }

    // 请求详情数据
    private void loadLotteryDetail(String lotteryId) {
        // Without a logged-in account nothing is requested, so the page stays unbound.
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }

        App.retrofit.create(DollService.class).requestLotteryDetail(App.myAccount.data.sid, lotteryId)
                .enqueue(new NetCallback<>(new BaseCallBack<LotteryDetailDataBean>() {
                    @Override
                    public void onResult(LotteryDetailDataBean entity, int position) {
                        if (entity != null) {
                            if (entity.getCode() == 200) {
                                bindDetail(entity.getData());
                                // A topicId of 0 means there is no sale topic, so recommended
                                // boxes load instead. Each of the two loaders hides the other
                                // section when it shows its own.
                                if (entity.getData().topicId == 0) {
                                    loadRecommendBox();
                                } else {
                                    loadSaleTopic(entity.getData().topicId + "");
                                }
                            } else {
                                ToastUtil.showToast(LotteryDetailActivity.this, entity.getMsg());
                            }
                        }
                    }
                }));
    }

    // 更新数据
    private void bindDetail(LotteryDetailDataBean.Data data) {
        if (data == null) return;
        detailData = data;
        // 顶部图片
        ImageUtil.loadImg(ivTopPic, data.getPic());
        // Review status 0 leaves the add-WeChat button active. Any other value disables it and
        // marks it as approved.
        if (detailData.getReviewStatus() == 0) {
            tvAddWx.setEnabled(true);
        } else {
            tvAddWx.setEnabled(false);
            tvAddWx.setText("已审核通过");
        }

        // Each prize is routed to a fixed text view by its grade. Grades outside 1 to 5 are
        // skipped, and the views for grades that are not present keep their layout visibility.
        if (data.getPrizeList() != null && !data.getPrizeList().isEmpty()) {
            for (int i = 0; i < data.getPrizeList().size(); i++) {
                LotteryDetailDataBean.Data.PrizeList prize = data.getPrizeList().get(i);
                int grade = prize.getGrade();
                switch (grade) {
                    case 1:
                        tvAward1.setVisibility(View.VISIBLE);
                        tvAward1.setText("一等奖：" + prize.getDesc() + "×" + prize.getCount());
                        break;
                    case 2:
                        tvAward2.setVisibility(View.VISIBLE);
                        tvAward2.setText("二等奖：" + prize.getDesc() + "×" + prize.getCount());
                        break;
                    case 3:
                        tvAward3.setVisibility(View.VISIBLE);
                        tvAward3.setText("三等奖：" + prize.getDesc() + "×" + prize.getCount());
                        break;
                    case 4:
                        tvAward4.setVisibility(View.VISIBLE);
                        tvAward4.setText("四等奖：" + prize.getDesc() + "×" + prize.getCount());
                        break;
                    case 5:
                        tvAward5.setVisibility(View.VISIBLE);
                        tvAward5.setText("五等奖：" + prize.getDesc() + "×" + prize.getCount());
                        break;
                }
            }
        }
        int myJoinNum = data.getLotteryCardNum();
        // Type 0 treats the condition as a timestamp in seconds and multiplies it by 1000 to get
        // milliseconds for formatting. Any other type treats it as a participant count; 50 becomes
        // "满50人自动开奖".
        if (data.getLotteryType() == 0) {
            tvOpenDate.setText(FormatUtils.transformToDateY_M_DHm(data.getLotteryCondition() * 1000L));
        } else {
            tvOpenDate.setText("满" + data.getLotteryCondition() + "人自动开奖");
        }
        // These layout params are changed in place and reapplied below to switch the picture list
        // between inset margins and no margins.
        ConstraintLayout.LayoutParams paramsR = (ConstraintLayout.LayoutParams) recycleViewPic.getLayoutParams();
        int isParticipate = data.getIsParticipate();
        // isStart 0 means not started. Only the disabled bottom button and the plain detail text
        // are shown, and participation and winning flags are not checked.
        if (data.getIsStart() == 0) {  // 0未开始
            showView(clBtnBottom);
            tvBtnBottom.setEnabled(false);
            tvBtnBottom.setText("未开始，尽情期待");
            tvDetailText.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.GONE);
            tvCardNum.setVisibility(View.GONE);
        } else {
            tvBtnBottom.setEnabled(true);
            // isWinning 0 means the draw is still running. The picture list is inset and the
            // prize-detail view is shown instead of the tabbed winner list.
            if (data.getIsWinning() == 0) {  // 未开奖
                tvDetailText.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                viewAwardTitleBg.setBackgroundResource(0);
                paramsR.setMargins(getResources().getDimensionPixelSize(R.dimen.nb), 0, getResources().getDimensionPixelSize(R.dimen.nb), 0);
                recycleViewPic.setLayoutParams(paramsR);
                picAdapter.setIsscreenWidth(false);
                // Not yet joined: the bottom button offers to join and the card count line shows
                // the user's lottery card number.
                if (isParticipate == 0) {
                    showView(clBtnBottom);
                    clLuckyLayout.setVisibility(View.GONE);
                    tvCardNum.setVisibility(View.VISIBLE);
                    tvBtnBottom.setText(getString(R.string.ji));
                    tvCardNum.setText(getString(R.string.jj, String.valueOf(data.getLotteryCardNum())));
                } else if (isParticipate == 1) { // 进行中已参与
                    hideView(clBtnBottom);
                    showLuckyValue(data);
                    tvCardNum.setVisibility(View.GONE);
                    tvBtnBottom.setText("提高幸运值");
                    // With no purchasable goods, only the luck button is shown. The first-share
                    // hint is shown when firstShareNum is non-zero, and each layout has its own
                    // hint view.
                    if (goodsInfos.size() == 0) {
                        direct_purchase.setVisibility(View.GONE);
                        promote_luck.setVisibility(View.VISIBLE);
                        if (detailData.firstShareNum == 0) {
                            share_first_time.setVisibility(View.GONE);
                        } else {
                            share_first_time.setText("分享好友参与可提升幸运值");
                            share_first_time.setVisibility(View.VISIBLE);
                        }
                    } else {
                        direct_purchase.setVisibility(View.VISIBLE);
                        promote_luck.setVisibility(View.VISIBLE);
                        if (detailData.firstShareNum == 0) {
                            share_first_time_1.setVisibility(View.GONE);
                        } else {
                            share_first_time_1.setText("分享好友参与可提升幸运值");
                            share_first_time_1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else { // 已开奖
                // Drawn: the picture list goes full width, the tab header appears, and the winner
                // list tab is selected by default.
                paramsR.setMargins(0, 0, 0, 0);
                recycleViewPic.setLayoutParams(paramsR);
                picAdapter.setIsscreenWidth(true);
                tvDetailText.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                viewAwardTitleBg.setBackgroundResource(R.drawable.jx);
                tvAwardList.setTextColor(getResources().getColor(R.color.i2));
                tvAwardList.setBackgroundResource(R.drawable.yl);
                tvDetail2.setTextColor(getResources().getColor(R.color.b5));
                tvDetail2.setBackgroundResource(0);
                recycleViewPic.setVisibility(View.GONE);
                recycleViewMd.setVisibility(View.VISIBLE);
                if (prizeUsers != null) prizeUsers.clear();
                // The server list replaces the field. mdContentAdapter only receives it when it is
                // non-empty, so an empty result leaves the adapter's previous rows.
                prizeUsers = (ArrayList<LotteryDetailDataBean.Data.PrizeUser>) data.getPrizeUser();
                if (prizeUsers != null && !prizeUsers.isEmpty()) {
                    mdContentAdapter.setNewData(prizeUsers);
                }
                showView(clBtnBottom);
                hideView(tvCardNum);
                // Participation codes once drawn: 0 missed the draw, 1 leaves the button text
                // untouched, 2 joined and lost, 3 joined and won. Only code 3 makes a later click
                // request the prize dialog.
                switch (isParticipate) {
                    case 0://已结束未参与
                        tvBtnBottom.setText("已结束，下次早点来哦");
                        break;
                    case 1:// 已参与
                        break;
                    case 2:// 已参与未中奖
                        showLuckyValue(data);
                        tvBtnBottom.setText("很遗憾，没有中奖哦");
                        clBtnBottom.setEnabled(false);
                        clLuckyLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3://已参与已中奖
                        showLuckyValue(data);
                        tvBtnBottom.setText("恭喜你，中奖啦");
                        break;
                }
            }

        }


        // The detail pictures arrive as one comma-separated string. For example, "a.jpg,b.jpg"
        // becomes two rows, and an empty or null string keeps the current rows.
        if (!TextUtils.isEmpty(data.getDetailPicList())) {
            String detailPicList = data.getDetailPicList();
            String[] picArray = detailPicList.split(",");
            List<String> picList = Arrays.asList(picArray);
            picAdapter.setNewData(picList);
        }

        if (joinAvatars != null) joinAvatars.clear();
        // The join count text and the first three avatars are shown only when the server returns
        // at least one avatar. With five avatars the row shows positions 0 to 2.
        joinAvatars = (ArrayList<String>) data.getAvatars();
        if (joinAvatars != null && !joinAvatars.isEmpty() && joinAvatars.size() > 0) {
            tvJoinNum.setText(data.getLotteryNum());
            joinHeadAdapter.setNewData(joinAvatars.subList(0, Math.min(3, joinAvatars.size())));
        }

    }

    // 专题数据
    private void loadSaleTopic(String topic) {
        // Only called when the detail carries a non-zero topicId. On code 200 the topic section
        // replaces the hot-recommend section.
        App.retrofit.create(IMainMVP.Model.class).getTopicList(topic)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SaleTopicListEntity>>() {
                    @Override
                    public void onResult(BaseEntity<SaleTopicListEntity> entity, int position) {
                        if (entity != null) {
                            if ((entity.code == 200)) {
                                showView(clSpecial);
                                hideView(clHotRecommend);
                                topicEntity = entity.data;
                                tvSpecialName.setText(entity.data.getTitle());
                                // Passes the response's date field to the adapter together with
                                // the topic's series list.
                                saleTopicAdapter.setDate(entity.date);
                                saleTopicAdapter.setNewData(entity.data.getSeriesList());
                                special_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Topic type 2 opens SaleTopicActivity with 1001, type 1
                                        // opens the bargaining page, and any other type opens
                                        // SaleTopicActivity with 0.
                                        int type = topicEntity.getType();
                                        String topicId = topicEntity.getTopicId();
                                        if (type == 2) {
                                            SaleTopicActivity.start(LotteryDetailActivity.this, topicId, 1001);
                                        } else if (type == 1) {
                                            BargainingActivity.start(LotteryDetailActivity.this, topicId);
                                        } else {
                                            SaleTopicActivity.start(LotteryDetailActivity.this, topicId, 0);
                                        }
                                    }
                                });
                            } else {
                                ToastUtil.showToast(LotteryDetailActivity.this, entity.getMsg());
                            }
                        }
                    }
                }));
    }

    // 加载热门盲盒
    private void loadRecommendBox() {
        // Recommended boxes for this lottery, requested with the fixed argument 2. This runs only
        // when the detail has no topic.
        getApi().reqRecommendBox(App.myAccount.data.sid, 2,
                lotteryId).enqueue(new Tcallback<BaseEntity<RecommendBoxBean>>() {
            @Override
            public void onCallback(BaseEntity<RecommendBoxBean> entity, int code) {
                // Any non-negative code counts as success. An empty box list hides the section,
                // otherwise it replaces the topic section.
                if (code > -1) {
                    recommendBoxes = entity.data.getBoxList();
                    if (recommendBoxes == null || recommendBoxes.isEmpty()) {
                        hideView(clHotRecommend);
                    } else {
                        showView(clHotRecommend);
                        hideView(clSpecial);
                        recommendAdapter.setNewData(recommendBoxes);
                    }
                }
            }
        });
    }

    /**
     * One handler for the bottom bar, luck button, add-WeChat, poster, the two tabs and direct
     * purchase. Which ids are routed here is fixed by this annotation.
     */
    @OnClick({R.id.je, R.id.ahu, R.id.axj, R.id.b23, R.id.ayj, R.id.b2s, R.id.rb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.je:
            case R.id.ahu:// 底部参与抽奖按钮
                // Quick repeated taps are dropped, and nothing happens before detail data exists.
                if (APPUtils.isFastClick()) return;
                if (detailData == null) return;
                int topBtnStatus = detailData.getIsParticipate();
                // While the draw is running, not joined means join, and joined means share to
                // raise the lucky value. After the draw only a winner (code 3) gets an action, the
                // prize dialog.
                if (detailData.getIsWinning() == 0) { // 没开奖
                    switch (topBtnStatus) {
                        case 0:// 未参与
                            joinLottery(lotteryId);
                            // Sets PlayHomeFragment.tagRefresh right after starting the join
                            // request, not after it succeeds.
                            PlayHomeFragment.tagRefresh = "免费获得"; // 更新一下状态
                            break;
                        case 1:// 已参与
                            shareInvite();
                            break;
                    }
                } else { // 已开奖
                    if (topBtnStatus == 3) { //3已参与已中奖
                        requestLotteryDialog(lotteryId);
                    }
                }
                break;

            case R.id.rb:// 直接购买
                // Without goods, the tap only writes a log entry.
                if (goodsInfos == null || goodsInfos.isEmpty()) {
                    LogService.writeLog(App.mContext, "goodsInfos：没数据");
                    return;
                }
                DirectBuyDialog directBuyDialog = DirectBuyDialog.newInstance(this, goodsInfos);
                directBuyDialog.showAllowingLoss(getSupportFragmentManager(), "DirectBuyDialog");
                break;
            case R.id.axj: // 加微信添加好友
                // Flag 1 opens the cue-card dialog for adding WeChat, flag 0 for saving the
                // poster.
                showCueCard(1);
                break;
            case R.id.ayj:// 中奖名单
                // Selects the winner-list tab: it highlights that tab, clears the other, and swaps
                // which RecyclerView is visible.
                tvAwardList.setTextColor(getResources().getColor(R.color.i2));
                tvAwardList.setBackgroundResource(R.drawable.yl);
                tvDetail2.setTextColor(getResources().getColor(R.color.b5));
                tvDetail2.setBackgroundResource(0);
                recycleViewPic.setVisibility(View.GONE);
                recycleViewMd.setVisibility(View.VISIBLE);
                break;
            case R.id.b2s: // 奖品详情
                // Selects the prize-detail tab, the mirror image of the winner-list branch above.
                tvAwardList.setTextColor(getResources().getColor(R.color.b5));
                tvAwardList.setBackgroundResource(0);
                tvDetail2.setTextColor(getResources().getColor(R.color.i2));
                tvDetail2.setBackgroundResource(R.drawable.yk);
                recycleViewPic.setVisibility(View.VISIBLE);
                recycleViewMd.setVisibility(View.GONE);
                break;
            case R.id.b23: // 生成海报
                showCueCard(0);
                break;
        }
    }

    private void shareInvite() {
        // The default title combines the user's nick and the series name. A share config passed in
        // at start overrides both the title and the picture.
        String title = App.myAccount.getData().nick + "诚邀您参与【0元领取 " + detailData.getSeriesName() + "】";
        String logo = detailData.getPic();
        if (shareConf != null) {
            title = shareConf.getTitle();
            logo = shareConf.getPic();
        }
        // Mini-program path carrying the lottery id, the inviting user id and fixed share markers.
        String shareUrl = "/pages/freeDraw/main?lotteryId=" + lotteryId +
                "&username=" + App.myAccount.data.user_id + "&openType=appShare&invitorType=2";
        shareMiniProgram(title, shareUrl, logo);
    }

    /**
     * Needs both wxConfig and detailData. The dialog text is built from the WeChat config steps
     * and QR code plus the lottery's name, picture and draw condition.
     */
    private void showCueCard(int flag) {// 0，保存，1加群
        if (wxConfig == null) {
            return;
        }

        String luckStr = wxConfig.getLuckyValue();
        ReceiveCueDialogEntity dialogEntity = new ReceiveCueDialogEntity();
        dialogEntity.setName(detailData.getSeriesName());
        dialogEntity.setStep1(wxConfig.getStep1());
        dialogEntity.setStep2(wxConfig.getStep2());
        dialogEntity.setQrCodeUrl(wxConfig.getWxPic());
        dialogEntity.setSeriesPic(detailData.getPic());
        dialogEntity.setWxName(wxConfig.getWxId());
        dialogEntity.setLotteryId(lotteryId);
        // Same draw condition rule as bindDetail: type 0 is a seconds timestamp shown as a date
        // with the auto-draw suffix, otherwise it is a participant count.
        dialogEntity.setLotteryTime(detailData.getLotteryType() == 0 ?
                FormatUtils.transformToDateMDHMWord(detailData.getLotteryCondition() * 1000L)
                        + "自动开奖" : "满" + detailData.getLotteryCondition() + "人自动开奖");
        StringBuffer buffer = new StringBuffer();
        // Prize lines are numbered by list position, not by their grade field. The first entry is
        // always labelled first prize and each line ends with a newline.
        for (int i = 0, size = detailData.getPrizeList().size(); i < size; i++) {
            LotteryDetailDataBean.Data.PrizeList p = detailData.getPrizeList().get(i);
            buffer.append(APPUtils.charNumber2Chinese(i + 1) + "等奖：" + p.getDesc());
            buffer.append("\n");
        }
        dialogEntity.setRewardInfo(buffer.toString());
        ReceiveCueCardDialog.newInstance(dialogEntity, ReceiveCueCardFragment_1.From.LotteryDetail, flag).show(getSupportFragmentManager(), "ReceiveCueCardDialog");
    }

    // 已经参与显示对应的状态
    private void showLuckyValue(LotteryDetailDataBean.Data data) {
        // Fills the lucky-value panel, used for joined users both during and after the draw.
        clLuckyLayout.setVisibility(View.VISIBLE);

        tvMyLuckyNum.setText("我的幸运值：" + data.getLuckyValue());
        // A lucky value of exactly "1" shows the "very low" text. Any other value is formatted
        // into the win-rate string resource.
        if (TextUtils.equals("1", data.getLuckyValue())) {
            tvWinRate.setText("中奖率：超低哦");
        } else {
            tvWinRate.setText(getString(R.string.jd, data.getLuckyValue()));
        }
        // Starts from firstShareNum. loadWxConfig later overwrites this text with the configured
        // lucky value when its request succeeds.
        tvShareFriendNum.setText("+" + data.firstShareNum);

        oldAvatars.clear();
        oldAvatars = (ArrayList<String>) data.getOldAvatars();
        if (oldAvatars != null && !oldAvatars.isEmpty() && oldAvatars.size() > 0) {

            int inviteOldUserNum = data.getInviteOldUserNum();
            // Counts of 10000 or more are capped to the "9999+" text.
            if (inviteOldUserNum >= 10000) {
                tvInviteOldUserJoinNum.setText("9999+人参与");
            } else {
                tvInviteOldUserJoinNum.setText(Integer.toString(inviteOldUserNum) + "人参与");
            }
            // Keeps at most the first three avatars and appends one empty entry as an extra slot
            // after them. Three server avatars give four cells.
            oldAvatars = oldAvatars.subList(0, Math.min(3, oldAvatars.size()));
            oldAvatars.add(oldAvatars.size(), "");
            oldUserHeadAdapter.setNewData(oldAvatars);
        } else {
            // With no inviter avatars, the row shows four empty placeholder slots under the
            // "waiting" text.
            tvInviteOldUserJoinNum.setText("虚位以待");
            if (oldAvatars == null) {
                oldAvatars = new LinkedList<>();
            }
            oldAvatars.add("");
            oldAvatars.add("");
            oldAvatars.add("");
            oldAvatars.add("");
            oldUserHeadAdapter.setNewData(oldAvatars);
        }

        newAvatars.clear();
        newAvatars = (ArrayList<String>) data.getNewAvatars();
        if (newAvatars != null && !newAvatars.isEmpty() && newAvatars.size() > 0) {

            // Same capping and three-plus-one slot rule as the old-user row above.
            int inviteNewUserNum = data.getInviteNewUserNum();
            if (inviteNewUserNum >= 10000) {
                tvInviteNewUserJoinNum.setText("9999+人参与");
            } else {
                tvInviteNewUserJoinNum.setText(Integer.toString(inviteNewUserNum) + "人参与");
            }
            newAvatars = newAvatars.subList(0, Math.min(3, newAvatars.size()));
            newAvatars.add(newAvatars.size(), "");
            newUserHeadAdapter.setNewData(newAvatars);
        } else {
            tvInviteNewUserJoinNum.setText("虚位以待");
            if (newAvatars == null) {
                newAvatars = new LinkedList<>();
            }
            newAvatars.add("");
            newAvatars.add("");
            newAvatars.add("");
            newAvatars.add("");
            newUserHeadAdapter.setNewData(newAvatars);
        }

        // Every showLuckyValue call refreshes the WeChat config, which controls the share-update
        // row and the share bonus text.
        loadWxConfig();

    }

    private void shareMiniProgram(String title, String shareUrl, String logo) {
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend2(this, title, shareUrl, logo);
    }

    /**
     * Code 200 refreshes the WeChat config and the detail, then posts 2028 on EventBus. Code 190
     * means not enough lottery cards, and any other code shows the server message.
     */
    private void joinLottery(String lotteryId) {
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }
        showLoadingProgress();
        App.retrofit.create(DollService.class).requestLottery(App.myAccount.data.sid, lotteryId)
                .enqueue(new NetCallback<>(new BaseCallBack<LotteryInfoBean>() {

                    @Override
                    public void onResult(LotteryInfoBean entity, int position) {
                        dismissLoadingProgress();
                        if (entity != null) {
                            // 190 抽奖卡不足弹窗
                            if (entity.getCode() == 200) {
                                loadWxConfig();
                                loadLotteryDetail(lotteryId);
                                ToastUtil.showToast(LotteryDetailActivity.this, "参与成功，邀请好友，可提升幸运值哦~");
                                // The Integer handler in this class reloads the detail when it
                                // gets 2028, and other subscribers can react to the same value.
                                EventBus.getDefault().post(2028);
                            } else if (entity.getCode() == 190) {
                                ToastUtil.showToast(LotteryDetailActivity.this, "抽奖卡不足");

                                // After the card shortage toast, fetches the popup text. Choosing
                                // the dialog action shares the same mini-program link as
                                // shareInvite, but always with the default title and picture.
                                App.retrofit.create(DollService.class).lotteryCardPopConf(App.myAccount.data.sid)
                                        .enqueue(new Callback<LotteryCardPopConf>() {
                                            @Override
                                            public void onResponse(Call<LotteryCardPopConf> call, Response<LotteryCardPopConf> response) {
                                                LotteryCardPopConf body = response.body();
                                                // A missing body shows no popup. Request failures
                                                // are ignored.
                                                if (body == null) return;
                                                DialogUtils.showRaffleCardDialog(LotteryDetailActivity.this, getString(R.string.je),
                                                        body.data.content, false, null, true,
                                                        null, "领取抽奖卡", 0, null, new DialogUtils.IDialogSelect() {
                                                            @Override
                                                            public void onSelected(EasyDialog dialog, int pos) {
                                                                dialog.dismissDialog();
                                                                String shareUrl = "/pages/freeDraw/main?lotteryId=" + lotteryId +
                                                                        "&username=" + App.myAccount.data.user_id + "&openType=appShare&invitorType=2";
                                                                shareMiniProgram(App.myAccount.getData().nick
                                                                                + "诚邀您参与【0元领取 " + detailData.getSeriesName() + "】",
                                                                        shareUrl, detailData.getPic());
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onFailure(Call<LotteryCardPopConf> call, Throwable t) {

                                            }
                                        });

                            } else {
                                ToastUtil.showToast(LotteryDetailActivity.this, entity.getMsg());
                            }
                        }
                    }

                }));
    }

    @Override
    protected int getContentView() {
        // Layout resource inflated for this screen, whose ids the @BindView fields refer to.
        return R.layout.ai;
    }

    //--------event--------
    public void onEventMainThread(Integer integer) {
        // Only 2028 is handled here, and it reloads the detail of the current lottery.
        switch (integer) {
            case 2028:
                loadLotteryDetail(lotteryId);
                break;
        }
    }

    // 分享结果回调
    public void onEventMainThread(ShareRespond shareRespond) {
        boolean isVisible = false;
        try {
            // Reacts only when this class is the last entry in App.myActivities. If that lookup
            // throws, isVisible stays false and the event is ignored.
            ArrayList<Activity> list = App.myActivities;
            String currentName = list.get(list.size() - 1).getClass().getSimpleName();
            String className = LotteryDetailActivity.class.getSimpleName();
            isVisible = TextUtils.equals(currentName, className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isVisible) return;

        if (shareRespond == null) return;
        // Code 1 is success, 2 cancelled, 3 failed, and 4 or 5 are errors. Only success reports
        // back to the server.
        switch (shareRespond.code) {
            case 1:
                ToastUtil.showToast(LotteryDetailActivity.this, "分享成功");

                // The tag is "2" when a first-share hint was showing and "1" otherwise. Sending it
                // also hides both hints, so only one share per screen can carry tag 2.
                String shareTag = "1";
                if (share_first_time_1.getVisibility() == View.VISIBLE || share_first_time.getVisibility() == View.VISIBLE) {
                    shareTag = "2";
                    share_first_time_1.setVisibility(View.GONE);
                    share_first_time.setVisibility(View.GONE);
                }
                App.retrofit.create(DollService.class).getShareCallback(App.myAccount.data.sid, shareTag, lotteryId)
                        .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {

                            @Override
                            public void onResult(BaseEntity entity, int position) {
                                dismissLoadingProgress();
                                if (entity != null) {
                                    // On code 200 the 2028 event triggers a detail reload. The
                                    // server message is shown whatever the code.
                                    if (entity.code == 200) {
                                        EventBus.getDefault().post(2028);
                                    }
                                    ToastUtil.showToast(LotteryDetailActivity.this, entity.msg);
                                }
                            }
                        }));
                break;
            case 2:
                ToastUtil.showToast(LotteryDetailActivity.this, "分享取消");
                break;
            case 3:
                ToastUtil.showToast(LotteryDetailActivity.this, "分享失败");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(LotteryDetailActivity.this, "分享出现错误");
                break;
        }
    }

    private void loadWxConfig() {
        // Requests the WeChat configuration with the fixed argument "1". A 200 reply with no data
        // hides the share-update row and its divider line.
        App.retrofit.create(IWawaMVP.Model.class).requestWxConfiguration(App.myAccount.data.sid, "1")
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<WxConfigurationEntity>>() {
                    @Override
                    public void onResult(BaseEntity<WxConfigurationEntity> entity, int position) {
                        if (entity != null) {
                            if (entity.code == 200) {
                                wxConfig = entity.data;
                                if (wxConfig == null) {
                                    hideView(cl_share_update, viewLineInvite);
                                    return;
                                }
                                // Shows the configured lucky value as the share bonus, replacing
                                // the firstShareNum text set in showLuckyValue.
                                tvShareFriendNum.setText("+" + wxConfig.getLuckyValue());
                                showView(cl_share_update, viewLineInvite);
                            } else {
                                ToastUtil.showToast(LotteryDetailActivity.this, entity.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * Called only for winners of a finished draw. On code 200 it opens the prize dialog with the
     * returned data.
     */
    private void requestLotteryDialog(String lotteryId) {
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }

        showLoadingProgress();
        App.retrofit.create(DollService.class).getLotteryInfo(App.myAccount.data.sid, lotteryId)
                .enqueue(new NetCallback<>(new BaseCallBack<GetLotteryDialogInfo>() {
                    @Override
                    public void onResult(GetLotteryDialogInfo entity, int position) {
                        dismissLoadingProgress();
                        if (entity != null) {
                            if (entity.getCode() == 200) {
                                DialogUtils.showGetLotteryDialog(LotteryDetailActivity.this, entity.getData());
                            } else {
                                ToastUtil.showToast(LotteryDetailActivity.this, entity.getMsg());
                            }
                        }
                    }
                }));
    }

    // 邀请新人
    private void onNewUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any tap on a new-user invite slot starts the same share flow as the luck button.
        shareInvite();
    }

    // 邀请老人
    private void onOldUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Old-user invite slots share the same way as the new-user slots.
        shareInvite();
    }

}
