/*
 * Shows one mall product: it reads a goods id from the launching Intent, loads the detail entity,
 * and binds banner pages, detail images, price labels, flash-sale and deposit countdowns,
 * shipping, reservation and cart state, then loads recommended goods once the user scrolls far
 * enough down. Buying and adding to the cart both pass a server check in verifyGoods2, which then
 * either adds to the cart with a flying-image animation or wraps the item as a one-line cart and
 * opens the confirm-order screen. BeforePayDialog handles goods with variants and reports quantity
 * and variant changes back. Payment starts when PayDialogFragment calls gotoPay, which takes a
 * free-order or a WeChat/Alipay route; each route records orderNo so queryOrder can confirm the
 * result, and the Alipay result arrives as a message to the handler. Most handlers read the entity
 * stored in goodsDetail, so they depend on a successful loadDetails, and EventBus messages trigger
 * silent reloads.
 */
package com.talrera.module.mall;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.AddCardInfo;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.FreeOderEntity;
import com.talrera.bean.MallDetailsEntity;
import com.talrera.bean.MallParameter;
import com.talrera.bean.RecommendGoodsEntity;
import com.talrera.bean.RuleEntity;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.BeforePayDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.dolls.dollsdetails.DollsDetailsAdapter;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.MainDolls;
import com.talrera.module.main.OnlineBoxAdapter;
import com.talrera.module.main.RecommendGoodsAdapter;
import com.talrera.module.main.ShoppingCartActivity;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MallModel;
import com.talrera.net.DollService;
import com.talrera.net.MyShoppingCoartInf;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.MainGridLayoutManager;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.handledialog.PayDialogFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements PayDialogFragment.OnGoToPay so the payment dialog can hand the chosen pay type,
 * coupon and flags back through gotoPay.
 */
public class MallDetailsActivity extends BaseActivity implements PayDialogFragment.OnGoToPay {
    /**
     * PAY_WEIXIN, PAY_ALIPAY and PAY_HUAWEI are the pay-type codes compared in gotoPay;
     * payByGateway sends a request only for the first two.
     */
    public static final int PAY_WEIXIN = 100;
    public static final int PAY_ALIPAY = 200;
    /**
     * Message "what" value that payByGateway passes to FlavorHelper.payByAli together with the
     * handler; handleMessage matches on it to read the Alipay result.
     */
    public static final int SDK_PAY_FLAG = 21;
    public static final int PAY_HUAWEI = 300;

    /**
     * ButterKnife fills these package-private fields from the view ids once the view is bound;
     * they are null before binding, which is why initGuideDots checks vp_iv.
     */
    @BindView(R.id.anf)
    RecyclerView rvDetails;
    /**
     * The banner pager's measured height drives both the tab bar fade and the tab-selection bands
     * in the scroll listener.
     */
    @BindView(R.id.bk9)
    ViewPager vp_iv;

    @BindView(R.id.ln)
    ConstraintLayout cons_box;
    @BindView(R.id.baw)
    TextView tv_recommend;
    @BindView(R.id.ao7)
    RecyclerView rv_look;
    @BindView(R.id.an3)
    RecyclerView rv_box;


    @BindView(R.id.b8_)
    TextView tv_name;
    @BindView(R.id.b_w)
    TextView tv_price;
    @BindView(R.id.azw)
    TextView tvBuyOld;
    @BindView(R.id.azu)
    RMBTextView tvBuy;
    @BindView(R.id.axh)
    TextView tv_add_card;
    @BindView(R.id.bjq)
    TextView viewSubmit;
    @BindView(R.id.bjl)
    TextView viewReserve;

    //预售Item_View
    @BindView(R.id.aao)
    View ll_pre_sale;
    //预售Item_View
    @BindView(R.id.b_p)
    TextView tv_pre_sale_desc;


    @BindView(R.id.azh)
    TextView tv_box_name_share;

    @BindView(R.id.b5m)
    TextView tv_in_hand;

    @BindView(R.id.b2v)
    TextView tv_details;
    @BindView(R.id.b4u)
    TextView tv_goods;
    @BindView(R.id.b8j)
    TextView tv_nick;

    @BindView(R.id.zy)
    ImageView iv_add_card1;
    @BindView(R.id.zz)
    ImageView iv_add_card2;
    @BindView(R.id.a1i)
    ImageView iv_card;

    @BindView(R.id.a0g)
    ImageView iv_back2;

    @BindView(R.id.a0f)
    ImageView iv_back;

    @BindView(R.id.ud)
    View fl;
    @BindView(R.id.a07)
    ImageView iv_avatar;

    @BindView(R.id.a33)
    ImageView iv_image;

    @BindView(R.id.bj8)
    View view_details;
    @BindView(R.id.bjb)
    View view_goods;
    @BindView(R.id.bjk)
    View view_recommend;
    @BindView(R.id.at8)
    NestedScrollView sv;
    /**
     * Tab bar whose alpha goes from 0 to 1 as the page scrolls through the banner height.
     */
    @BindView(R.id.o5)
    ConstraintLayout cons_tab;
    /**
     * Share panel; it is shown by showSharePanel and hidden again after each share action or the
     * close button.
     */
    @BindView(R.id.ny)
    View cons_share;
    /**
     * cons_iv_details and cons_look are the scroll targets for the details and recommend tabs,
     * each reached 50dp above its top.
     */
    @BindView(R.id.mo)
    ConstraintLayout cons_iv_details;
    @BindView(R.id.mx)
    ConstraintLayout cons_look;

    @BindView(R.id.a_4)
    View ll_ding;
    @BindView(R.id.b2x)
    TextView tv_ding_countdown;//预订倒计时
    @BindView(R.id.b2z)
    TextView tv_ding_date;//尾款支付时间
    @BindView(R.id.b31)
    TextView tv_ding_process;//定金规则说明
    @BindView(R.id.b2l)
    TextView tv_deposit_count;//已定件数
    @BindView(R.id.b70)
    TextView tv_lijianjin_text;
    /**
     * hour, minute and second show the flash-sale countdown as two-digit fields, updated every
     * second by spikeTimer.
     */
    @BindView(R.id.ads)
    TextView minute;
    @BindView(R.id.a0)
    TextView Numberofspikes;

    @BindView(R.id.x9)
    TextView hour;
    @BindView(R.id.aq3)
    TextView second;
    @BindView(R.id.o9)
    ConstraintLayout consTip;
    @BindView(R.id.b2q)
    TextView tv_description;
    @BindView(R.id.auf)
    TextView text1;
    @BindView(R.id.m4)
    View cons_deposit;//定金
    @BindView(R.id.b30)
    RMBTextView tv_ding_price;//定金金额
    @BindView(R.id.b9p)
    TextView tv_origin_ding;//预售价

    /**
     * Cart badge; bindDetailEntity sets it from the server count, and the add-to-cart animation
     * parses its text back to an int to increment it.
     */
    @BindView(R.id.b04)
    TextView tv_card_num;

    @BindView(R.id.b06)
    TextView tv_card_tip;

    @BindView(R.id.b_0)
    View tv_pay_luck_bag;

    @BindView(R.id.nz)
    View cons_shipping;

    @BindView(R.id.o3)
    View cons_spike;

    @BindView(R.id.bdu)
    TextView tv_status_name;
    @BindView(R.id.text)
    TextView text;
    /**
     * cons_name gets a 50dp top margin whenever the flash-sale or deposit panel is shown above it,
     * and 0 otherwise.
     */
    @BindView(R.id.n6)
    View cons_name;
    @BindView(R.id.b2d)
    TextView tv_decrease;

    @BindView(R.id.b44)
    TextView tv_first_reward;

    @BindView(R.id.a5r)
    View iv_select_arrow;
    @BindView(R.id.bd2)
    TextView tv_shipping_name;


    /**
     * Duration in milliseconds shared by the flying-image animation set and the cart icon wobble,
     * so both end together.
     */
    public static final int ADD_CARD_ANMITION_TIME = 1000;
    /**
     * Order number of the current payment, set by the free-order response, the Alipay response or
     * weiXinPay, and read later by queryOrder; it stays empty until one of those runs.
     */
    private String orderNo = "";
    /**
     * Each timer is cancelled before it is replaced and again in onDestroy, so only one countdown
     * of each kind ticks at a time.
     */
    CountDownTimer spikeTimer;
    CountDownTimer depositTimer;
    /**
     * Purchase quantity, 1 by default; BeforePayDialog.switchChange updates it, payByGateway sends
     * it as a string, and queryOrder subtracts it from the local inventory after a confirmed
     * payment.
     */
    private int quantity = 1;

    private PayDialogFragment payDialog;
    private BeforePayDialog beforePayDialog;
    /**
     * Backing list for recommendAdapter; loadRecommendGoods replaces the adapter data with
     * setNewData instead of editing this list.
     */
    List<RecommendGoodsEntity> recommendGoods = new ArrayList<>();
    private RecommendGoodsAdapter recommendAdapter;
    private DollsDetailsAdapter detailsAdapter;
    /**
     * Starts empty and is only the initial data of detailsAdapter; loadDetails swaps in a freshly
     * built picture list.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Goods id from the Intent; every reload and the recommendation request use it, even after the
     * user picks another variant.
     */
    private String goodsId;
    private IWXAPI wxApi;
    /**
     * Built lazily on first click; holds the two back-button ids that skip the second guest check
     * in onClick.
     */
    private List<Integer> interceptViewIds;
    /**
     * Window coordinates of rvDetails, captured after the first layout; index 1 (the y value) is
     * halved to get the scroll depth that triggers the recommendation load.
     */
    private int[] detailsLocation = new int[2];
    /**
     * Extra text returned with the mini-program access token; showSharePanel formats it into the
     * share panel.
     */
    private String shareExtra;

    /**
     * Latest entity returned by loadDetails; null until the first successful load, and
     * dereferenced directly by most click and payment handlers.
     */
    private MallDetailsEntity goodsDetail;
    /**
     * Id of the goods or variant currently selected; reset by each loadDetails and changed by
     * BeforePayDialog.switchChange, and passed to BeforePayDialog so it can preselect that
     * variant.
     */
    private String currentGoodsId;


    private static String TAG = MallDetailsActivity.class.getCanonicalName();

    private OnlineBoxAdapter onlineBoxAdapter;

    /**
     * Launches this screen with the goods id in the "goodsId" extra, which initData reads back as
     * a String.
     */
    public static void start(Context context, String goodsName, String goodsId) {
        Intent intent = new Intent(context, MallDetailsActivity.class);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * Item spacing for a two-span StaggeredGridLayoutManager; it casts the layout manager, so it
     * only works on a RecyclerView that uses one. Example: an item in span 0 gets 12dp on the left
     * and 5dp on the right, an item in span 1 gets 5dp left and 12dp right, and every item gets
     * 15dp below, which keeps a 12dp outer margin and a 10dp gap between the columns.
     */
    public class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent
                    .getLayoutManager();
            int childCount = layoutManager.getChildCount();
            int spanCount = layoutManager.getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 12);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 12);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5);
            }
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);
            LogUtil.d(TAG + "position : " + position + ", spanIndex : " + spanIndex);
        }
    }

    @Override
    protected int getContentView() {
        // Layout resource for this activity; the bound view ids above must exist in it.
        return R.layout.d0;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Backing list for onlineBoxAdapter; the horizontal box list shows whatever it holds.
     */
    private List<MainDolls> boxList = new ArrayList<>();

    @Override
    protected void initData() {
        // start() stores a String under "goodsId", so the cast from getSerializableExtra holds for
        // screens opened through it.
        goodsId = (String) getIntent().getSerializableExtra("goodsId");
        // Posted so it runs after the first layout pass; reading the location earlier would give
        // 0, which would make the recommendation threshold 0 and load recommendations on the first
        // downward scroll. text1 stays hidden until recommendations arrive.
        text1.post(new Runnable() {
            @Override
            public void run() {
                text1.setVisibility(View.INVISIBLE);
                rvDetails.getLocationInWindow(detailsLocation);
            }
        });
        // Both back buttons just finish the activity; their ids are the ones exempt from the
        // second guest check in onClick.
        iv_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods tab always scrolls back to the top of the page.
                switchTab(0, 0, true);
            }
        });
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scroll so the details block sits 50dp below the top of the viewport. Example:
                // getY() of 900px with 50dp = 150px at 3x density scrolls to y 750.
                float y = cons_iv_details.getY();
                int infoY = (int) (y - App.dip2px(50));
                switchTab(1, infoY, true);
            }
        });
        tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float y = cons_look.getY();
                int recommendY = (int) (y - App.dip2px(50));
                switchTab(2, recommendY, true);
            }
        });

        // With nested scrolling off, the inner list does not consume scroll gestures and sv does
        // all the scrolling, which the scroll-position logic below depends on.
        rvDetails.setNestedScrollingEnabled(false);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty picUrls list; loadDetails later replaces its data with
        // the parsed picture URLs.
        detailsAdapter = new DollsDetailsAdapter(R.layout.lu, picUrls, this);
        rvDetails.setAdapter(detailsAdapter);

        // Shows the loading spinner, because this is the first load.
        loadDetails(goodsId, true);

        //机器列表
        rv_box.setNestedScrollingEnabled(false);
        // Horizontal list of boxes; tapping an item opens the blind box room for that item's
        // series id with "0" as the second argument.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_box.setLayoutManager(mLinearLayoutManager);
        onlineBoxAdapter = new OnlineBoxAdapter(this, R.layout.nr, boxList);
        rv_box.setAdapter(onlineBoxAdapter);

        onlineBoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int seriesId = ((MainDolls) adapter.getData().get(position)).getSeriesId();
                BlindBoxRoomActivity.start(MallDetailsActivity.this, String.valueOf(seriesId), String.valueOf(0));
            }
        });

        //推荐商品
        rv_look.setNestedScrollingEnabled(false);
        // Two-column grid for recommended goods.
        rv_look.setLayoutManager(new MainGridLayoutManager(this, 2));
        recommendAdapter = new RecommendGoodsAdapter(R.layout.ja, recommendGoods);
        rv_look.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击商品进入新详情
                String goodsName = recommendAdapter.getData().get(position).getGoodsName();
                String goodsId1 = ((RecommendGoodsEntity) adapter.getData().get(position)).getGoodsId();
                // Opens another instance of this activity on top of the current one; the current
                // screen stays in the back stack.
                MallDetailsActivity.start(MallDetailsActivity.this, goodsName, goodsId1);

            }
        });

        //滚动监听
        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha example: with a banner height of 900 and scrollY 300, the tab bar alpha is
                // 0.333. If the banner has height 0, scrollY < 0 is never true for a non-negative
                // scroll, so the else branch runs and no division by zero happens.
                int bannerHeight = vp_iv.getHeight();
                if (scrollY < bannerHeight) { //由透明变为不透明
                    float alpha = (float) scrollY / bannerHeight;
                    cons_tab.setAlpha(alpha);
                } else {
                    cons_tab.setAlpha(1.0f);
                }
                // Tab bands for a 900px banner: scrollY below 300 selects goods; above 600 and
                // above the recommend top minus 50dp selects recommend, otherwise details; between
                // 300 and 600 nothing is restyled and the previous tab stays highlighted. These
                // calls pass needScroll false, so they only restyle and never move the view.
                if (scrollY < bannerHeight / 3) {
                    switchTab(0, 0, false);
                } else if (scrollY > (bannerHeight * 2 / 3) && scrollY < cons_look.getTop() - App.dip2px(50)) {
                    switchTab(1, 0, false);
                } else if (scrollY > cons_look.getTop() - App.dip2px(50)) {
                    switchTab(2, 0, false);
                }
                //上滑 需要刷新推荐商品
                if (scrollY > detailsLocation[1] / 2 && scrollY > oldScrollY && needLoadRecommend) {

                    loadRecommendGoods();
                }
            }
        });
        // Guests never see the recommend tab, and loadRecommendGoods hides the list for them as
        // well.
        if(GuestHelper.isGuestMode()){
            tv_recommend.setVisibility(View.GONE);
        }
        // Marks the goods tab as selected and scrolls to y 0 on entry.
        switchTab(0, 0, true);

    }

    /**
     * Restyles the three tab labels: the selected one gets color an, 20sp and fake bold, the
     * others color el, 16sp and no bold. A tab value outside 0–2 changes no style, but needScroll
     * still scrolls to the absolute y given.
     */
    private void switchTab(int tab, int scrollY, boolean needScroll) {
        if (tab == 0) {
            tv_goods.setTextColor(ContextCompat.getColor(this, R.color.an));
            tv_details.setTextColor(ContextCompat.getColor(this, R.color.el));
            tv_recommend.setTextColor(ContextCompat.getColor(this, R.color.el));
            tv_goods.setTextSize(20);
            tv_details.setTextSize(16);
            tv_recommend.setTextSize(16);
            tv_goods.getPaint().setFakeBoldText(true);
            tv_details.getPaint().setFakeBoldText(false);
            tv_recommend.getPaint().setFakeBoldText(false);
        } else if (tab == 1) {
            tv_goods.setTextColor(ContextCompat.getColor(this, R.color.el));
            tv_details.setTextColor(ContextCompat.getColor(this, R.color.an));
            tv_recommend.setTextColor(ContextCompat.getColor(this, R.color.el));
            tv_goods.setTextSize(16);
            tv_details.setTextSize(20);
            tv_recommend.setTextSize(16);
            tv_goods.getPaint().setFakeBoldText(false);
            tv_details.getPaint().setFakeBoldText(true);
            tv_recommend.getPaint().setFakeBoldText(false);
        } else if (tab == 2) {
            tv_goods.setTextColor(ContextCompat.getColor(this, R.color.el));
            tv_details.setTextColor(ContextCompat.getColor(this, R.color.el));
            tv_recommend.setTextColor(ContextCompat.getColor(this, R.color.an));
            tv_goods.setTextSize(16);
            tv_details.setTextSize(16);
            tv_recommend.setTextSize(20);
            tv_goods.getPaint().setFakeBoldText(false);
            tv_details.getPaint().setFakeBoldText(false);
            tv_recommend.getPaint().setFakeBoldText(true);
        }
        if (needScroll) {
            sv.scrollTo(0, scrollY);
        }
    }

    /**
     * Fetches the goods detail by id with the account sid. isLoading controls only the spinner:
     * user-started loads pass true, while timer and event reloads pass false so they refresh
     * silently. A null result does nothing beyond hiding the spinner.
     */
    private void loadDetails(String goodsId, boolean isLoading) {
        if (isLoading) {

            showLoadingProgress();
        }
        App.mallRetrofit.create(IMainMVP.Model.class)
                .getMallDetailsData(App.myAccount.data.sid, goodsId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MallDetailsEntity>>() {
                    @Override
                    public void onResult(BaseEntity<MallDetailsEntity> t, int code) {
                        // The spinner is dismissed before any check, so a null or failed response
                        // does not leave it on screen.
                        if (isLoading) {
                            dismissLoadingProgress();
                        }
                        if (t != null) {
                            if (t.getCode() == 200) {
                                MallDetailsEntity data = t.data;
                                goodsDetail = data;
                                // Each load resets currentGoodsId to the loaded goods, which drops
                                // any variant the user picked through BeforePayDialog.
                                currentGoodsId = goodsDetail.getGoodsId();
                                String subPic = goodsDetail.getPic();
                                // A rule image cached in SharedPreferences under
                                // "mallDetailsRule_cache" is added last to the detail pictures
                                // whenever it is non-empty.
                                String cacheString = (String) SPUtils.get(MallDetailsActivity.this, "mallDetailsRule_cache", "");
                                // pic holds comma-separated URLs. Example: "a.jpg,b.jpg" with
                                // cache "r.jpg" gives [a.jpg, b.jpg, r.jpg]; a single "a.jpg"
                                // gives [a.jpg, r.jpg]. An empty pic leaves the adapter's previous
                                // data in place and does not show the cached image.
                                if (!TextUtils.isEmpty(subPic) && subPic.contains(",")) {
                                    String[] picArray = subPic.split(",");
                                    List<String> picList = new ArrayList<>();
                                    picList.addAll(Arrays.asList(picArray));
                                    if (!TextUtils.isEmpty(cacheString)) {
                                        picList.add(cacheString);
                                    }
                                    detailsAdapter.setNewData(picList);
                                } else {
                                    if (!TextUtils.isEmpty(subPic)) {
                                        List<String> picList = new ArrayList<>();
                                        picList.add(subPic);
                                        if (!TextUtils.isEmpty(cacheString)) {
                                            picList.add(cacheString);
                                        }
                                        detailsAdapter.setNewData(picList);
                                    }
                                }
                                // Binding runs only after goodsDetail and currentGoodsId are set,
                                // because the bind helpers read goodsDetail directly.
                                bindDetailEntity(goodsDetail);

                            } else if (t.getCode() == 540) {
                                ToastUtil.showToast(MallDetailsActivity.this, t.getMsg());
                                finish();
                            }  else if (t.getCode() == 539) {
                                ToastUtil.showToast(MallDetailsActivity.this, t.getMsg());
                                finish();
                            }else {
                                ToastUtil.showToast(MallDetailsActivity.this, t.getMsg());
                                finish();
                            }
                        }
                    }
                }));
    }

    /*
    轮播
     */
    private void setupBanner(MallDetailsEntity goodsDetail) {
        // Fills the banner pager from coverPic, a comma-separated list capped at five entries;
        // subList(0, 5) throws when there are fewer than five, and the catch then takes them all.
        // Example: "a,b,c" gives three pages and "a,b,c,d,e,f,g" gives five. An empty coverPic
        // falls back to the single title picture.
        String coverPic = goodsDetail.getCoverPic();
        List<String> pics = new ArrayList<>();
        List<View> views = new ArrayList<>();
        if (!TextUtils.isEmpty(coverPic)) {
            vp_iv.setVisibility(View.VISIBLE);
            try {
                pics.addAll(Arrays.asList(coverPic.split(",")).subList(0, 5));
            } catch (Exception e) {
                pics.addAll(Arrays.asList(coverPic.split(",")));
            }

        } else {
            LogService.writeLog(this, "封面图coverPic为null:使用主商品图片");
            pics.add(goodsDetail.getTitlePic());
        }
        // One ImageView per picture is created up front; instantiateItem reuses them by position,
        // so getCount and the dot count both equal pics.size().
        for (String pic : pics) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
        }
        // Dots are rebuilt to match the page count, and the dot row is hidden when there is only
        // one page.
        initGuideDots(views.size());
        if (views.size() == 1) {
            llGuideGroup.setVisibility(View.GONE);
        } else {
            llGuideGroup.setVisibility(View.VISIBLE);
        }
        // A new adapter is set on each bind. getItemPosition returning POSITION_NONE makes the
        // ViewPager drop and recreate every page when the data set changes, and instantiateItem
        // starts the image load for a page each time that page is created.
        vp_iv.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = (ImageView) views.get(position);
                ImageUtil.loadImg(image, pics.get(position));
                LogUtil.i("vp_iv:" + pics.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        // Old listeners are cleared first, so repeated binds do not stack listeners that still
        // hold earlier views lists.
        vp_iv.clearOnPageChangeListeners();
        vp_iv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot at the selected position and resets the rest; this relies on
                // llGuideGroup having exactly views.size() children, which initGuideDots
                // guarantees.
                for (int i = 0; i < views.size(); i++) {
                    if (i == position) {
                        llGuideGroup.getChildAt(i).setBackgroundResource(R.drawable.hk);
                    } else {
                        llGuideGroup.getChildAt(i).setBackgroundResource(R.drawable.hh);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @BindView(R.id.a_g)
    LinearLayout llGuideGroup;

    //初始化轮播图小圆点
    private void initGuideDots(int size) {
        // Returns early while the views are unbound. A size of 0 keeps any existing dots.
        // Otherwise it rebuilds the row with the first dot highlighted; all dots share one
        // LayoutParams with a 10-pixel (not dp) right margin.
        if (vp_iv == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 10;
        if (size > 0) {
            llGuideGroup.removeAllViews();
            for (int i = 0; i < size; i++) {
                ImageView guideCircle = new ImageView(llGuideGroup.getContext());
                guideCircle.setLayoutParams(params);
                if (i == 0) {
                    guideCircle.setBackgroundResource(R.drawable.hk);
                } else {
                    guideCircle.setBackgroundResource(R.drawable.hh);
                }
                llGuideGroup.addView(guideCircle);
            }
        }
    }

    //加入购物车 或者 购买
    private void verifyGoods2(int shoppingGoodsNum, MallDetailsEntity goodsDetail, String goodsId, String type, int shoppingCartId) {
        // Asks the server to validate goods and quantity before acting. On 200, type "1" continues
        // to addToShoppingCart and type "2" to submitCartOrder; any other type does nothing, and a
        // non-200 code shows the server message. shoppingCartId matters only for type "1".
        showLoadingProgress();
        App.mallRetrofit.create(IMainMVP.Model.class)
                .verifyGoods(App.myAccount.data.getSid(), goodsId, type, shoppingGoodsNum)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MallDetailsEntity>>() {
                    @Override
                    public void onResult(BaseEntity<MallDetailsEntity> t, int code) {
                        dismissLoadingProgress();
                        if (t != null) {
                            if (t.code == 200) {
                                if (TextUtils.equals("1", type)) {
                                    //加购
                                    addToShoppingCart(goodsId, shoppingGoodsNum, shoppingCartId);
                                } else if (TextUtils.equals("2", type)) {
                                    //提交订单
                                    submitCartOrder(shoppingGoodsNum, goodsDetail);
                                }
                            } else {
                                ToastUtil.showToast(MallDetailsActivity.this, t.msg);
                            }
                        }
                    }
                }));
    }

    //提交购物车订单
    private void submitCartOrder(int shoppingGoodsNum, MallDetailsEntity goodsDetail) {

        // Wraps a single item as a one-line cart so the confirm-order screen can treat a direct
        // purchase like a cart checkout; cart id "0" and isSelected 1 mark it as a new, selected
        // line. mainGoodsId comes from the activity's loaded goods, while every other field comes
        // from the parameter, which may be a variant chosen in BeforePayDialog.
        MyShoppingCoartInf shoppingCoartInf = new MyShoppingCoartInf();
        MyShoppingCoartInf.Data data = new MyShoppingCoartInf.Data();
        MyShoppingCoartInf.Data.ShoppingCartGoods shoppingCartGoods = new MyShoppingCoartInf.Data.ShoppingCartGoods();
        shoppingCartGoods.mainGoodsId = this.goodsDetail.getGoodsId();
        shoppingCartGoods.format = goodsDetail.getFormat();
        shoppingCartGoods.goodsId = goodsDetail.getGoodsId();
        shoppingCartGoods.goodsName = goodsDetail.getGoodsName();
        shoppingCartGoods.goodsPic = goodsDetail.getTitlePic();
        shoppingCartGoods.inventory = goodsDetail.getInventory();
        shoppingCartGoods.shoppingGoodsNum = shoppingGoodsNum;

        shoppingCartGoods.shoppingCartId = "0";
        shoppingCartGoods.isSelected = 1;

        shoppingCartGoods.isDiscount = goodsDetail.getIsDiscount();

        // Flash-sale price rule: a negative userSpecialNum compares the quantity with the overall
        // specialNum, otherwise with the user's own limit, and going over falls back to the full
        // price with a long toast. Example: userSpecialNum 2 and quantity 3 gives the full price,
        // quantity 2 the special price; userSpecialNum -1, specialNum 5 and quantity 6 gives the
        // full price.
        if (goodsDetail.isSpecialOffer == 1) {

            if((goodsDetail.getUserSpecialNum()<0&&goodsDetail.specialNum<shoppingGoodsNum)||(goodsDetail.getUserSpecialNum()>=0&&goodsDetail.getUserSpecialNum()<shoppingGoodsNum)){
                shoppingCartGoods.price = goodsDetail.getPrice();
                ToastUtil.showToastLong(this, "购买数量超过限量数量，可以进行原价购买");
            }else{
                shoppingCartGoods.price = goodsDetail.getSpecialPrice();
            }

        } else {
            shoppingCartGoods.price = goodsDetail.getSpecialPrice();
        }


        shoppingCartGoods.goodsType = goodsDetail.getGoodsType();
        shoppingCartGoods.firstDiscount = goodsDetail.getFirstDiscount();
        shoppingCartGoods.isAbleUseBeans = goodsDetail.getIsAbleUseBeans();
        shoppingCartGoods.setIsPreSale(goodsDetail.getIsPreSale());
        shoppingCartGoods.setPreSaleDesc(goodsDetail.getPreSaleDesc());

        List<MyShoppingCoartInf.Data.ShoppingCartGoods> shoppingCartGoodsList = new ArrayList<>();
        shoppingCartGoodsList.add(shoppingCartGoods);

        data.ShoppingCartGoods = shoppingCartGoodsList;
        shoppingCoartInf.data = data;
        // Marks a purchase path in the shared MyConstants.mallBuy list; the contains check keeps 3
        // from being added twice, and onDestroy removes it again.
        List<Integer> mallBuy = MyConstants.mallBuy;
        if (!mallBuy.contains(3)) {
            mallBuy.add(3);
        }
        // The confirm screen opens first, then the variant dialog is dismissed if one is showing.
        startConfirmOrder(shoppingCoartInf);
        if (beforePayDialog != null) {
            beforePayDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * Builds the extra order parameters. Deposit and final payment are multiplied by the first
     * line's quantity, e.g. a deposit of 10.0 with 3 items sends 30.0; an empty list counts as 1.
     * The deposit values are read from goodsDetail, not from the line, so the activity's goods
     * must already be loaded.
     */
    private void startConfirmOrder(MyShoppingCoartInf shoppingCoartInf) {
        MallParameter mallParameter = new MallParameter();
        int shoppingGoodsNum = 1;
        if (!shoppingCoartInf.data.ShoppingCartGoods.isEmpty()) {
            shoppingGoodsNum = shoppingCoartInf.data.ShoppingCartGoods.get(0).shoppingGoodsNum;
        }
        mallParameter.setEndBox(false);
        mallParameter.setDeposit(goodsDetail.getDeposit() * shoppingGoodsNum);
        mallParameter.setFinalPayment(goodsDetail.getFinalPayment() * shoppingGoodsNum);
        mallParameter.setFinalPaymentStartTime(goodsDetail.getFinalPaymentStartTime());
        mallParameter.setFinalPaymentEndTime(goodsDetail.getFinalPaymentEndTime());
        mallParameter.setIsDeposit(goodsDetail.getIsDeposit());
        mallParameter.setGoodsType(goodsDetail.getGoodsType());
        MallConfirmOrderActivity.start(this, shoppingCoartInf, mallParameter, task_id);
    }

    //加入购物车
    private void addToShoppingCart(String goodsId, int shoppingGoodsNum, int shoppingCartId) {
        // Sends an analytics event, then adds the goods or updates the given cart line. On success
        // it plays the flying-image animation, posts Integer 2034 on EventBus and shows any errMsg
        // the server attached; a non-200 code shows the server message.
        MobclickAgent.onEvent(MallDetailsActivity.this, "goods_shopbag");
        showLoadingProgress();
        App.mallRetrofit.create(DollService.class)
                .addOrUpdateToShoppingCart(App.myAccount.data.sid, goodsId, shoppingGoodsNum,
                        shoppingCartId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AddCardInfo>>() {
                    @Override
                    public void onResult(BaseEntity<AddCardInfo> t, int code) {
                        dismissLoadingProgress();
                        if (t != null) {
                            if (t.code == 200) {
                                loadAddCardImage();
                                EventBus.getDefault().post(2034);

                                AddCardInfo data = t.data;
                                if (data != null) {
                                    String errMsg = data.getErrMsg();
                                    if (!TextUtils.isEmpty(errMsg)) {
                                        ToastUtil.showToast(MallDetailsActivity.this, data.getErrMsg());
                                    }
                                }

                            } else {
                                ToastUtil.showToast(MallDetailsActivity.this, t.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * Created on the main thread, so messages posted to it run there. It receives the Alipay
     * result message from payByAli and also runs the delayed and posted reload tasks; onDestroy
     * clears all of them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = null;
                    try {
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On the success status it dismisses the pay dialog and confirms the order via
                    // queryOrder; any other status posts MsgEvent 2001, which this activity turns
                    // into a cancel toast when it is on top.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (payDialog != null) {
                            payDialog.dismissAllowingStateLoss();
                        }
                        queryOrder();
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                }
                break;
                default:
                    break;
            }
        }
    };


    //加载推荐商品
    private volatile boolean needLoadRecommend = true;

    /**
     * Guests get the recommendation section hidden and no request is sent. Otherwise the flag is
     * cleared first, and the response replaces the adapter data; text1 is shown only for a
     * non-empty list. Tcallback codes greater than -1 count as success, and any other code re-arms
     * the flag.
     */
    private void loadRecommendGoods() {
        if (GuestHelper.isGuestMode()) {
            text1.setVisibility(View.GONE);
            rv_look.setVisibility(View.GONE);
            return;
        }
        needLoadRecommend = false;
        App.mallRetrofit.create(MallModel.class)
                .getRecommendGoods(App.myAccount.data.sid, goodsId, 0)
                .enqueue(new Tcallback<BaseEntity<List<RecommendGoodsEntity>>>() {
                    @Override
                    public void onCallback(BaseEntity<List<RecommendGoodsEntity>> t, int code) {
                        if (code > -1) {
                            List<RecommendGoodsEntity> recomendData = t.data;

                            recommendAdapter.setNewData(recomendData);
                            if (recomendData.size() == 0) {
                                text1.setVisibility(View.GONE);
                            } else {
                                text1.setVisibility(View.VISIBLE);
                            }
                            rv_look.setVisibility(View.VISIBLE);
                            tv_details.setVisibility(View.VISIBLE);
                        } else {
                            needLoadRecommend = true;
                        }

                    }
                });
    }


    /**
     * Places an order paid entirely by coupon, with an empty cash info and a fresh request id and
     * timestamp. On 200 with an order number it keeps the spinner up, waits 2000 ms on the handler
     * and then runs queryOrder; every other outcome hides the spinner and shows a toast.
     */
    private void requestFreeOrder(String couponId) {
        String goodsId = goodsDetail.getGoodsId();
        String cashInfo = "";
        retrofit2.Callback<BaseEntity<FreeOderEntity>> mCallback;
        mCallback = new retrofit2.Callback<BaseEntity<FreeOderEntity>>() {

            @Override
            public void onFailure(Call<BaseEntity<FreeOderEntity>> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(MallDetailsActivity.this, "连接服务器异常");
            }

            @Override
            public void onResponse(Call<BaseEntity<FreeOderEntity>> call, Response<BaseEntity<FreeOderEntity>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (!TextUtils.isEmpty(response.body().data.getOrderNo())) {
                            orderNo = response.body().data.getOrderNo();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingProgress();
                                    queryOrder();
                                }
                            }, 2000);
                        } else {
                            dismissLoadingProgress();
                            ToastUtil.showToast(App.mContext, response.body().getMsg());
                        }
                    } else {
                        dismissLoadingProgress();
                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                    }
                } else {
                    dismissLoadingProgress();
                    ToastUtil.showToast(App.mContext, "请求失败");
                }
            }
        };

        showLoadingProgress();
        App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                .requestCouponorder(APPUtils.getRequestId(),
                        App.myAccount.data.sid,
                        goodsId,
                        App.downLoadUrl,
                        App.platForm,
                        "" + (System.currentTimeMillis()),
                        getString(R.string.ll),
                        cashInfo, "", "", "", "", couponId).enqueue(mCallback);
    }

    /**
     * Requests payment parameters for the loaded goods, using goodsDetail's id rather than
     * currentGoodsId, with the current time as a string and quantity as text. It shows no spinner
     * of its own; failures only toast.
     */
    private void payByGateway(final int payType, String couponId, String compensate, int needVerify, int turnBackBean) {
        String itemId = goodsDetail.getGoodsId();
        String sname = getString(R.string.ll);
        if (payType == PAY_WEIXIN) {
            App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                    .requestWXpayGoodsInfo(App.myAccount.data.sid,
                            itemId,
                            "" + (System.currentTimeMillis()),
                            sname,
                            couponId,
                            compensate,
                            needVerify,
                            turnBackBean,
                            String.valueOf(quantity))
                    .enqueue(new retrofit2.Callback<WeiXinPayInfoBean>() {
                        @Override
                        public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                            if (response != null && response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    weiXinPay(response.body().getData());
                                } else {
                                    // Code 1508 reloads this page with the spinner and closes the
                                    // pay dialog before the server message is shown.
                                    if (response.body().getCode() == 1508) {
                                        //刷新本页面数据
                                        loadDetails(goodsId, true);
                                        if (payDialog != null && payDialog.isAdded()) {
                                            payDialog.dismissAllowingStateLoss();
                                        }
                                    }
                                    ToastUtil.showToast(App.mContext, response.body().getMsg());
                                }
                            } else {
                                ToastUtil.showToast(App.mContext, "请求失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                            ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                        }
                    });
        } else if (payType == PAY_ALIPAY) {
            App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                    .requestAliPayGoodsInfo(App.myAccount.data.sid,
                            itemId,
                            "" + (System.currentTimeMillis()),
                            sname,
                            couponId,
                            compensate,
                            needVerify,
                            turnBackBean,
                            String.valueOf(quantity))
                    .enqueue(new retrofit2.Callback<AliPayBean>() {
                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            // A null body returns silently, with no toast.
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                if (response.body().getData() != null) {
                                    // The out_trade_no is kept for queryOrder, and the signed
                                    // order string has its single quotes replaced by double quotes
                                    // before it goes to the payment call.
                                    final String orderSign = response.body().getData().getOrdersign();
                                    orderNo = response.body().getData().getOut_trade_no();
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            String orderInfo = orderSign.replace("\'", "\"");
                                            FlavorHelper.payByAli(MallDetailsActivity.this, orderInfo, handler, SDK_PAY_FLAG);
                                        }
                                    };

                                    // The payment call runs on a separate thread; its outcome
                                    // comes back to the handler under SDK_PAY_FLAG.
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else {
                                // As on the WeChat path, 1508 reloads the page, but here the pay
                                // dialog is not closed.
                                if (response.body().getCode() == 1508) {
                                    //刷新本页面数据
                                    loadDetails(goodsId, true);
                                }
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                            ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                        }
                    });
        }
    }

    /**
     * Loads the title picture into the flying image and animates it into the cart icon; nothing
     * happens before goodsDetail is loaded.
     */
    private void loadAddCardImage() {
        if (goodsDetail != null) {
            String itemSubPic = goodsDetail.getTitlePic();
            ImageUtil.loadImg(iv_add_card1, itemSubPic);
            playAddCardAnimation(iv_add_card1, iv_card);
        }
    }

    /**
     * True from the start of the flying animation until it ends; playAddCardAnimation returns at
     * once while it is set, so two animations never overlap.
     */
    private boolean cardAnimating = false;

    /**
     * @param start ，需要移动的View
     * @param end   ，目标位置View
     */
    private void playAddCardAnimation(final ImageView start, View end) {
        // A second add-to-cart that finishes during a running animation gets no animation and no
        // badge increment from this path.
        if (cardAnimating) {
            return;
        }
        iv_add_card1.setVisibility(View.VISIBLE);
        int[] start_location = new int[2];
        int[] end_location = new int[2];
        // Travel distance to the horizontal center of the target. Example: start at (100, 1500),
        // target at (900, 1800) with width 80 gives centerTX 940, xDelta 840 and yDelta 300. The
        // start uses window coordinates and the end screen coordinates.
        start.getLocationInWindow(start_location);  //获取需要移动的View的位置
        end.getLocationOnScreen(end_location);       //动画停止View的位置
        int centerTX = end_location[0] + end.getWidth() / 2;
        int xDelta = centerTX - start_location[0];
        int yDelta = end_location[1] - start_location[1];

        // X moves linearly while Y accelerates, so together they trace a curved drop into the
        // cart.
        TranslateAnimation toX = new TranslateAnimation(0, xDelta, 0, 0);
        toX.setInterpolator(new LinearInterpolator());
        toX.setRepeatCount(0);
        toX.setFillAfter(true);

        TranslateAnimation toY = new TranslateAnimation(0, 0, 0, yDelta);
        toY.setInterpolator(new AccelerateInterpolator());
        toY.setRepeatCount(0);
        toX.setFillAfter(true);

        // Shrinks from 0.6 to 0.1 around the view's top-left corner, because no pivot is given.
        ScaleAnimation scale = new ScaleAnimation(0.6f, 0.1f, 0.6f, 0.1f);
        scale.setInterpolator(new AccelerateInterpolator());
        scale.setRepeatCount(0);
        scale.setFillAfter(true);

        // false means the set does not share one interpolator, so each child keeps its own linear
        // or accelerating curve.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);

        set.addAnimation(scale);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(toY);
        set.addAnimation(toX);
        set.setDuration(ADD_CARD_ANMITION_TIME);
        start.startAnimation(set);

        // Wobbles the cart icon through -22.5 and +22.5 degrees while the image flies in.
        ValueAnimator animator1 = ObjectAnimator.ofFloat(iv_card, "rotation", 0, -22.5f, 22.5f, 0);
        animator1.setRepeatCount(1);
        ValueAnimator animator2 = ObjectAnimator.ofFloat(iv_card, "rotation", 0, 0);
        animator1.setRepeatCount(1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.play(animator1).with(animator2);
        animSet.setDuration(ADD_CARD_ANMITION_TIME);
        animSet.start();

        cardAnimating = true;

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_add_card1.setVisibility(View.GONE);
                cardAnimating = false;
                // Only the first add for the loaded entity bumps the badge: isAddCar1 is set to 1
                // here, so later adds leave the count alone until a reload brings a new value.
                LogUtil.i("card1:" + goodsDetail.getIsAddCar1() + "  card2：" + goodsDetail.getIsAddCar2());
                boolean needAdd = false;
                if (goodsDetail.getIsAddCar1() != 1) {
                    goodsDetail.setIsAddCar1(1);
                    needAdd = true;
                }
                LogUtil.i("card1:" + goodsDetail.getIsAddCar1() + "  card2：" + goodsDetail.getIsAddCar2());
                if (needAdd) {
                    if (tv_card_num.getVisibility() == View.GONE) {
                        tv_card_num.setVisibility(View.VISIBLE);
                    }
                    String cardNum = tv_card_num.getText().toString();
                    // Strips any "+" and increments the shown count, e.g. "3" becomes "4".
                    int num = Integer.parseInt(cardNum.replace("+", ""));
                    tv_card_num.setText("" + (num + 1));
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * Handles the page's bound buttons. Each clicked view is disabled for 1500 ms to block repeat
     * taps, and guest users are stopped before any action.
     */
    @OnClick({R.id.bjq, R.id.a5w, R.id.a5x, 2131296697, R.id.a1o, R.id.bh2, R.id.baa, R.id.bc4,
            R.id.a1i, R.id.bjl, 2131296773, R.id.b31, R.id.a_4, R.id.b_0})
    public void onClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1500);

        if (GuestHelper.interceptClick(this)) return;
        // The two back-button ids are excluded from the second guest check; all other ids go
        // through it.
        if (interceptViewIds == null) {
            interceptViewIds = Arrays.asList(R.id.a0f, R.id.a0g);

        }
        if (!interceptViewIds.contains(view.getId()) && GuestHelper.interceptClick(this)) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.lu:
                // Lucky-bag goods (type 10) ignore this button. Otherwise it opens the variant
                // dialog in add mode, or reloads the page if the details are not loaded yet.
                if (goodsDetail != null && goodsDetail.getGoodsType() == 10) {
                    return;
                }
                if (goodsDetail != null) {
                    showBeforePayDialog(goodsDetail, true, false);
                } else {
                    loadDetails(goodsId, true);
                }
                break;
            case R.id.a1i: //购物车
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.baa:
                // Reads the cached mini-program access token for this user and requests the share
                // code without saving it to the album, then closes the share panel.
                accessToken = (String) SPUtils.get(MallDetailsActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                shareMiniCode(accessToken, goodsDetail.getTitlePic(), false);
                cons_share.setVisibility(View.GONE);
                break;
            case R.id.bc4:
                // Saving the share image needs READ_MEDIA_IMAGES. Without it, a confirm dialog
                // asks first and then requests the permission. Granted leads to the same share
                // call with saving enabled; a permanent denial shows a dialog whose button 1 opens
                // the app's permission settings; any other denial only toasts.
                if (!XXPermissions.isGranted(this, "android.permission.READ_MEDIA_IMAGES")) {
                    MessageDialog messageDialog = MessageDialog.newIns(1)
                            .setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是")
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    XXPermissions.with(MallDetailsActivity.this)
                                            .permission("android.permission.READ_MEDIA_IMAGES")
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    accessToken = (String) SPUtils.get(MallDetailsActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                                                    shareMiniCode(accessToken, goodsDetail.getTitlePic(), true);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                                                    if (doNotAskAgain) {
                                                        DialogUtils.showTwoBtnSimpleDialog(MallDetailsActivity.this, String.format("无法启动保存"),
                                                                String.format("请到设置中为%s开放存储权限(打开)",
                                                                        MallDetailsActivity.this.getString(R.string.app_name),
                                                                        MallDetailsActivity.this.getString(R.string.app_name)),
                                                                null, "知道了",
                                                                new DialogUtils.IDialogSelect() {
                                                                    @Override
                                                                    public void onSelected(EasyDialog dialog, int button) {
                                                                        if (button == 1) {
                                                                            XXPermissions.startPermissionActivity(MallDetailsActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"});
                                                                        }
                                                                        dialog.toggleDialog();
                                                                    }

                                                                });
                                                    } else {
                                                        ToastUtil.showToast(MallDetailsActivity.this, "没有存储权限，无法进行保存操作");
                                                    }
                                                }

                                            });
                                }

                            });
                    messageDialog.showAllowingLoss(getSupportFragmentManager(), "");
                } else {
                    accessToken = (String) SPUtils.get(MallDetailsActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                    shareMiniCode(accessToken, goodsDetail.getTitlePic(), true);
                }
                break;
            case R.id.bjq://马上购买按钮
                //点击购买 需要校验商品
                if (goodsDetail != null) {
                    if (goodsDetail.getMallGoodsRelevance() == null) {
                        if (goodsDetail.getInventory() <= 0) {
                            ToastUtil.showToast(this, "商品已售罄");
                            return;
                        }
                        verifyGoods2(1, goodsDetail, goodsDetail.getGoodsId(), "2", 0);
                    } else {
                        showBeforePayDialog(goodsDetail, false, false);
                    }
                }
                break;
            case R.id.a5w://分享
            case R.id.a5x:
                // Records an analytics event; sharing starts only once the details are loaded,
                // because the token request needs the goods id.
                MobclickAgent.onEvent(MallDetailsActivity.this, "goods_share");
                if (goodsDetail != null) {
                    fetchAccessTokenAndShare();
                }
                break;
            case R.id.bh2:  //分享给微信好友
                shareMiniProgramToWx(goodsDetail.getTitlePic());
                cons_share.setVisibility(View.GONE);
                break;
            case R.id.a1o:
                cons_share.setVisibility(View.GONE);
                break;
            case R.id.a_4:
                // Goes straight to order confirmation with quantity 1, skipping verifyGoods2.
                if (goodsDetail != null) {
                    submitCartOrder(1, goodsDetail);
                }
                break;
            case R.id.bjl:
                // A 500 ms fast-click guard runs on top of the shared 1500 ms disable.
                if (NoFastClickUtils.isFastClick(500)) {
                    return;
                }
                // The reserve button is deselected while the request is pending; reserveSale
                // reselects it on failure, and a missing entity reselects it at once.
                viewReserve.setSelected(false);
                if (goodsDetail != null) {
                    long date = goodsDetail.saleTime;
                    String goodsId = goodsDetail.getGoodsId();
                    if (goodsDetail.isSaleRemind == 1) {
                        ToastUtil.showToast(this, "已预约，请耐心等候");
                        return;
                    }
                    reserveSale(date, goodsId, 0);
                } else {
                    viewReserve.setSelected(true);
                }
                break;
            case R.id.b_0:
                if (goodsDetail != null) {
                    // Opens the lucky-bag pay dialog for one item; the special price must be a
                    // numeric string or parseDouble throws.
                    LuckBagPayDialog.newInstance(new LuckBagPayDialog.LuckBagPayEntity(goodsDetail.getGoodsId(),
                                    goodsDetail.getGoodsName(),
                                    Double.parseDouble(goodsDetail.getSpecialPrice()),
                                    1,
                                    goodsDetail.getIsDiscount(),
                                    goodsDetail.getIsAbleUseBeans()))
                            .showAllowingLoss(getSupportFragmentManager(), "");
                }
                break;
            case R.id.b31://定金规则
                // Fetches the deposit rule text and shows it in a one-button dialog, or the server
                // message on a non-200 code.
                showLoadingProgress();
                App.mallRetrofit.create(IMainMVP.Model.class).getDepositRule(0, "")
                        .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RuleEntity>>() {
                            @Override
                            public void onResult(@Nullable BaseEntity<RuleEntity> t, int code) {
                                dismissLoadingProgress();
                                if (t != null) {
                                    if (t.code == 200) {
                                        String rule = t.data.getRule();
                                        DialogUtils.showOneBtnSimpleLRDialog(MallDetailsActivity.this, "定金支付规则", rule, "知道了", true, null);
                                    } else {
                                        ToastUtil.showToast(MallDetailsActivity.this, t.msg);
                                    }
                                }
                            }
                        }));
                break;
            default:
        }
    }

    /**
     * Registers a sale-start reminder. On 200 the button shows the sale time, converted from
     * seconds to milliseconds for the formatter, and goodsDetail.isSaleRemind is set to 1 so the
     * next tap only toasts; any other code reselects the button and shows the server message. The
     * request goes through App.retrofit, not the mall client.
     */
    private void reserveSale(long date, String goodsId, int type) {
        showLoadingProgress();
        App.retrofit.create(IMainMVP.Model.class)
                .seriesSaleMsg(date, goodsId, type, 0)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity t, int code) {
                        dismissLoadingProgress();

                        if (t != null) {
                            if (t.code == 200) {
                                viewReserve.setSelected(false);
                                viewReserve.setText("已预约\n" + FormatUtils.transformToDateM_DHM(goodsDetail.saleTime * 1000L) + "开售");
                                goodsDetail.isSaleRemind = 1;
                                ToastUtil.showToast(MallDetailsActivity.this, "预约成功，开售时将会发送提醒");
                            } else {
                                viewReserve.setSelected(true);
                                ToastUtil.showToast(MallDetailsActivity.this, t.msg);
                            }

                        }
                    }
                }));
    }


    /**
     * Token last read from SharedPreferences, per user, under "save_access_token_" plus the user
     * id.
     */
    private String accessToken = "";

    private void fetchAccessTokenAndShare() {
        showLoadingProgress();
        // With a cached token the request is sent with "1" and the cached token is used. Without
        // one it is sent with "0", and the token in the response is used and stored for next time.
        // Both paths store the share extra text and open the share panel.
        String token = (String) SPUtils.get(MallDetailsActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
        if (!TextUtils.isEmpty(token)) {
            App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, goodsDetail.getGoodsId(), "1")
                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                        @Override
                        public void onResult(BaseEntity<AppletSharingEntity> t, int code) {
                            dismissLoadingProgress();
                            if (t != null) {
                                if (t.getCode() == 200 && t.data != null) {
                                    shareExtra = t.data.getExtra();
                                    showSharePanel(token, t.data.getSeriesPrc());
                                } else {
                                    ToastUtil.showToast(MallDetailsActivity.this, t.getMsg());
                                }
                            }
                        }
                    }));
        } else {
            App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, goodsDetail.getGoodsId(), "0")
                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                        @Override
                        public void onResult(BaseEntity<AppletSharingEntity> t, int code) {
                            dismissLoadingProgress();
                            if (t != null) {
                                if (t.getCode() == 200 && t.data != null) {
                                    shareExtra = t.data.getExtra();
                                    showSharePanel(t.data.getAccess_token(), t.data.getSeriesPrc());
                                    SPUtils.put(MallDetailsActivity.this, "save_access_token_" + App.myAccount.data.user_id, t.data.getAccess_token());
                                } else {
                                    ToastUtil.showToast(MallDetailsActivity.this, t.getMsg());
                                }

                            }

                        }
                    }));
        }
    }

    /**
     * Formats shareExtra into an HTML string resource for the discount line, then shows the panel.
     */
    private void showSharePanel(String token, String seriesPrc) {
        MobclickAgent.onEvent(this, "choice_share");
        tv_lijianjin_text.setText(Html.fromHtml(getString(R.string.iv, shareExtra)));
        cons_share.setVisibility(View.VISIBLE);
    }


    /**
     * Opens the variant and quantity dialog. Both prices must parse as doubles, or a
     * NumberFormatException is thrown before the dialog is built.
     */
    private void showBeforePayDialog(MallDetailsEntity entity, boolean isAdd, boolean isAddCard) {
        double specialPrice = Double.parseDouble(entity.getSpecialPrice());
        double price = Double.parseDouble(entity.getPrice());
        beforePayDialog = BeforePayDialog.newInstance(entity, entity.getMallGoodsRelevances(), isAdd, isAddCard, currentGoodsId);
        beforePayDialog.setRequestPay(new BeforePayDialog.RequestPay() {
            @Override
            public void pay(MallDetailsEntity detailsEntity, int num) {
                String goodsId = detailsEntity.getGoodsId();
                int count = num;
                verifyGoods2(count, detailsEntity, goodsId, "2", 0);

            }

            @Override
            public void addCard(MallDetailsEntity entity, int count) {
                // The cart line id comes from isAddCar2 when the entity has no variant list and
                // from isAddCar1 otherwise, then the add goes through the type "1" check.
                int shoppingCartId = 0;
                if (entity.getMallGoodsRelevances() == null) {
                    shoppingCartId = entity.getIsAddCar2();
                } else {
                    shoppingCartId = entity.getIsAddCar1();
                }
                String goodsId = entity.getGoodsId();
                verifyGoods2(count, entity, goodsId, "1", shoppingCartId);
            }

            @Override
            public void switchChange(MallDetailsEntity entity, int count) {
                // Picking another variant updates the quantity used by the gateway request and
                // currentGoodsId, then rebinds the price, status and sale state for that variant
                // without reloading.
                MallDetailsActivity.this.quantity = count;
                currentGoodsId = entity.getGoodsId();
                setStatusName(entity.getFormat());
                bindGoodsState(entity);

            }

            @Override
            public void goReserve(long date, String saleGoodsId, int isSaleRemind) {
                // The dialog's remind flag is passed through as the reserve request type.
                reserveSale(date, saleGoodsId, isSaleRemind);
            }
        });

        beforePayDialog.showAllowingLoss(getSupportFragmentManager(), "beforePayDialog");
    }


    private void shareMiniProgramToWx(String url) {
        // Example with goods "123" and user "45":
        // "/pages/mallDetail/main?openType=appShare&goodsId=123&invitor=45&invitorType=8".
        // Locale.US keeps %d as ASCII digits.
        String shareParam = String.format(Locale.US, "/pages/mallDetail/main?openType=appShare&goodsId=%s&invitor=%s&invitorType=%d", goodsDetail.getGoodsId(), App.myAccount.data.user_id, 8);
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(MallDetailsActivity.this, goodsDetail.getGoodsName(), shareParam, url);
    }

    private void shareMiniCode(String accessToken, String url, boolean toQrcode) {
        // Builds a quoted, ampersand-joined scene value, e.g. "\"appShare&123&45&8\"", and passes
        // the page path quoted the same way; toQrcode selects saving the image to the album.
        String shareParam = "\"appShare" + "&" + goodsDetail.getGoodsId() + "&" + App.myAccount.data.user_id + "&8\"";
        ShareMiniProgramUtitls.requestMiniCode(MallDetailsActivity.this, accessToken, goodsDetail.getGoodsName(), goodsDetail.getGoodsId(), url, toQrcode, goodsDetail.getSpecialPrice(), false, shareParam, "\"pages/mallDetail/main\"");
    }

    private void bindShareInfo(MallDetailsEntity entity) {
        // Fills the shareable card with the goods name, special price, title image and the current
        // user's nickname and avatar.
        tv_box_name_share.setText(entity.getGoodsName());
        tv_nick.setText(App.myAccount.data.nick);
        tv_price.setText(getString(R.string.mt, entity.getSpecialPrice()));
        ImageUtil.loadImg(iv_avatar, App.myAccount.data.avatar);
        ImageUtil.loadImg(iv_image, entity.getTitlePic());
    }

    //详情
    private void bindDetailEntity(MallDetailsEntity entity) {

        // Full bind after a successful load. Later checks overwrite viewSubmit's enabled state, so
        // the inventory check decides its final value. A null entity toasts and closes the screen.
        if (entity != null) {

            setupBanner(entity);
            tv_name.setText(entity.getGoodsName());
            long currentTime = System.currentTimeMillis() / 1000;
            if (currentTime < entity.saleTime) {
                viewSubmit.setEnabled(false);
            } else {
                viewSubmit.setEnabled(true);
            }
            if (!TextUtils.isEmpty(entity.getCustomerDesc())) {
                tv_description.setVisibility(View.VISIBLE);
                tv_description.setText(entity.getCustomerDesc());
            } else {
                tv_description.setVisibility(View.GONE);
            }

            // The optimal price wins when it is positive, otherwise the special price;
            // String.valueOf(59.9) gives "59.9", which updatePriceLabels later shows as 59.90.
            double optimalPrice = entity.getOptimalPrice();
            String showPrice = "";

            if (optimalPrice > 0) {
                showPrice = String.valueOf(entity.getOptimalPrice());
            } else {
                showPrice = String.valueOf(entity.getSpecialPrice());
            }

            // bindGoodsState runs right after this and repeats the same price and label logic, so
            // its result is what stays on screen.
            if (entity.getDiscountType() == 1) {
                tv_in_hand.setVisibility(View.VISIBLE);
                tv_in_hand.setText("到手价");
                tv_decrease.setVisibility(View.VISIBLE);
                tv_decrease.setText(getString(R.string.fg,String.valueOf(entity.getFirstDiscount())));
                updatePriceLabels(showPrice, entity.getPrice());

            } else if (entity.getDiscountType() == 2) {
                tv_in_hand.setVisibility(View.VISIBLE);
                tv_in_hand.setText("到手价");
                updatePriceLabels(showPrice, entity.getPrice());

            } else {
                tv_in_hand.setVisibility(View.GONE);
                updatePriceLabels(entity.getSpecialPrice(), entity.getPrice());
            }

            bindGoodsState(entity);
            setStatusName(entity.getFormat());


            // Lucky-bag goods never show shipping. Type 0 shows condition divided by 100 with two
            // decimals, e.g. 9900 becomes 99.00; type 1 shows an item count.
            if (entity.getGoodsType()!=10 && entity.getFreeShippingInfo() != null) {
                MallDetailsEntity.FreeShipping freeShipping = entity.getFreeShippingInfo();
                cons_shipping.setVisibility(View.VISIBLE);
                //0满额包邮1满件包邮
                if (freeShipping.getIsFreeShipping() == 1) {
                    tv_shipping_name.setText("快递：免运费");
                } else {
                    if (freeShipping.getType() == 0) {
                        tv_shipping_name.setText(String.format("快递：满%s包邮", FormatUtils.getTwoDecimal(freeShipping.getCondition() / 100.)));
                    } else if (freeShipping.getType() == 1) {
                        tv_shipping_name.setText(String.format("快递：满%d件包邮", freeShipping.getCondition()));
                    }
                }

            } else {
                cons_shipping.setVisibility(View.GONE);
            }

            if (entity.getIsAsh() == 1) {
                consTip.setVisibility(View.VISIBLE);
                viewSubmit.setEnabled(false);
            } else {
                consTip.setVisibility(View.GONE);
                viewSubmit.setEnabled(true);
            }

            if (entity.getInventory() <= 0) {
                viewSubmit.setEnabled(false);
                viewSubmit.setText("已售罄");
            } else {
                viewSubmit.setEnabled(true);
                viewSubmit.setText("立即购买");
            }


            // The badge is hidden at zero and otherwise shows the server's cart count.
            if (entity.getShoppingCartNum() == 0) {
                tv_card_num.setVisibility(View.GONE);
            } else {
                tv_card_num.setVisibility(View.VISIBLE);
                tv_card_num.setText(String.valueOf(entity.getShoppingCartNum()));
            }

            setupAddCardButton(entity);

            bindShareInfo(entity);

            // Lucky-bag goods hide every cart control and show the lucky-bag pay button instead.
            if (entity.getGoodsType() == 10) {

                //展示支付福袋
                iv_card.setVisibility(View.GONE);
                tv_card_tip.setVisibility(View.GONE);
                tv_card_num.setVisibility(View.GONE);
                tv_add_card.setVisibility(View.GONE);
                fl.setVisibility(View.GONE);
                iv_select_arrow.setVisibility(View.GONE);
                tv_pay_luck_bag.setVisibility(View.VISIBLE);
            } else {
                tv_pay_luck_bag.setVisibility(View.GONE);
                iv_select_arrow.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtil.showToast(this, "进入商品详情失败！");
            finish();
        }
    }

    private void setupAddCardButton(MallDetailsEntity entity) {
        // haveBox 0 makes the button add to the cart; any other value turns it into a link to that
        // series' blind box room. The listener is replaced on each bind and keeps the entity it
        // was created with.
        boolean isNormalGoods = entity.getHaveBox() == 0;//正常商品
        if (isNormalGoods) {
            tv_add_card.setText("加入购物车");
            tv_add_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (GuestHelper.interceptClick(MallDetailsActivity.this)) return;

                    // With variants the dialog opens in cart mode; without variants one item is
                    // verified with isAddCar1 as the cart line id.
                    if (entity.getMallGoodsRelevance() != null) {
                        showBeforePayDialog(entity, false, true);
                    } else {
                        int shoppingCartId = entity.getIsAddCar1();
                        String goodsId = entity.getGoodsId();
                        verifyGoods2(1, entity, goodsId, "1", shoppingCartId);
                    }
                }
            });
        } else {
            tv_add_card.setText("去抽盒");
            tv_add_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GuestHelper.interceptClick(MallDetailsActivity.this)) return;
                    BlindBoxRoomActivity.start(MallDetailsActivity.this, entity.getSeriesId(), String.valueOf(0));
                }
            });
        }
    }

    private void bindGoodsState(MallDetailsEntity entity) {
        // Also called from the variant dialog with the chosen variant, so it may only change views
        // that depend on the selected goods.
        tv_name.setText(entity.getGoodsName());
        double optimalPrice = entity.getOptimalPrice();
        String showPrice;
        if (optimalPrice > 0) {
            showPrice = String.valueOf(entity.getOptimalPrice());
        } else {
            showPrice = String.valueOf(entity.getSpecialPrice());
        }
        if (entity.getDiscountType() == 1) {
            tv_in_hand.setVisibility(View.VISIBLE);
            tv_in_hand.setText("到手价");
            tv_decrease.setVisibility(View.VISIBLE);
            tv_decrease.setText(getString(R.string.fg, String.valueOf(entity.getFirstDiscount())));
            updatePriceLabels(showPrice, entity.getPrice());
            // Lucky-bag goods keep the in-hand label but never show the first-order decrease.
            if (entity.getGoodsType() == 10) {
                tv_decrease.setVisibility(View.GONE);
            }
        } else if (entity.getDiscountType() == 2) {
            tv_in_hand.setVisibility(View.VISIBLE);
            updatePriceLabels(showPrice, entity.getPrice());
        } else {
            tv_in_hand.setVisibility(View.GONE);
            updatePriceLabels(entity.getSpecialPrice(), entity.getPrice());
        }
        // Flash sale shows the panel and pushes the name block down 50dp. A positive
        // userSpecialNum shows both limits, 0 shows the limit-reached text, and a negative value
        // shows specialNum, or the inventory when specialNum is also negative; e.g. specialNum -1
        // with inventory 20 shows 20.
        if (entity.isSpecialOffer == 1) {
            cons_spike.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cons_name.getLayoutParams();
            layoutParams.topMargin = App.dip2px(50);
            cons_name.setLayoutParams(layoutParams);
            if (entity.getUserSpecialNum() > 0) {
                Numberofspikes.setText(String.format("限量%d  |  限购%d", entity.specialNum, entity.getUserSpecialNum()));
            } else if (entity.getUserSpecialNum() == 0) {
                Numberofspikes.setText(String.format("秒杀已限购"));
            } else {
                int specialNum = entity.specialNum;
                Numberofspikes.setText("秒杀数量：" + (specialNum < 0 ? entity.getInventory() : specialNum));
            }
            if (spikeTimer != null) {
                spikeTimer.cancel();
            }
            long current = System.currentTimeMillis();
            // specialEndTime is in seconds. Example: 3700 s left gives h 1, min 1, s 40 at the
            // first tick; hours are not capped at 24, so 90000 s shows 25. No timer starts once
            // the end has passed.
            long millisInFuture = entity.specialEndTime * 1000L - current;
            if (millisInFuture > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                spikeTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onFinish() {
                        hour.setText("00");
                        minute.setText("00");
                        second.setText("00");
                        //刷新界面
                        loadDetails(goodsId, false);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        long day = millisUntilFinished / 1000;
                        long h = day / 3600;
                        long min = day % 3600 / 60;
                        long s = day % 3600 % 60 % 60;
                        String[] timeStr = sdf.format(millisUntilFinished).split(":");
                        hour.setText(String.format("%02d", h));
                        minute.setText(String.format("%02d", min));
                        second.setText(String.format("%02d", s));
                    }
                };
                spikeTimer.start();
            }
        } else {
            cons_spike.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cons_name.getLayoutParams();
            layoutParams.topMargin = App.dip2px(0);
            cons_name.setLayoutParams(layoutParams);
        }
        // Selection state reflects isAsh, which enables or disables the button's highlighted look.
        viewSubmit.setSelected(true);
        if (entity.getIsAsh() == 1) {
            consTip.setVisibility(View.VISIBLE);
            viewSubmit.setSelected(false);
        } else {
            consTip.setVisibility(View.GONE);
            viewSubmit.setSelected(true);
        }
        // 预约显示
        if (entity.saleTime > System.currentTimeMillis() / 1000) {
            viewReserve.setVisibility(View.VISIBLE);
            viewSubmit.setVisibility(View.GONE);
            if (entity.isSaleRemind == 1) {
                viewReserve.setText("已预约\n" + FormatUtils.transformToDateM_DHM(entity.saleTime * 1000L) + "开售");
                viewReserve.setSelected(false);
            } else {
                viewReserve.setText("预约开售提醒\n" + FormatUtils.transformToDateM_DHM(entity.saleTime * 1000L) + "开售");
                viewReserve.setSelected(true);
            }
        } else {
            viewReserve.setVisibility(View.GONE);
            viewSubmit.setVisibility(View.VISIBLE);
        }
        // The first four characters of "logo " are replaced by the presale icon through an
        // ImageSpan; the space after them remains as a gap before the name.
        if (entity.getIsPreSale() == 1 && !TextUtils.isEmpty(entity.getPreSaleDesc())) {
            ll_pre_sale.setVisibility(View.VISIBLE);
            tv_pre_sale_desc.setText(entity.getPreSaleDesc());
            //给预售商品名称前加图标
            String temp = "logo " + entity.getGoodsName();
            SpannableString spannableString = new SpannableString(temp);
            Drawable drawable = getResources().getDrawable(R.drawable.a3z);
            // 设置图标显示的位置和尺寸
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // 设置图标
            spannableString.setSpan(new ImageSpan(drawable), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_name.setText(spannableString);
        } else {
            ll_pre_sale.setVisibility(View.GONE);
        }
        // Called last because a deposit item overrides the buy button visibility, the in-hand
        // label and the name margin set above.
        updateDepositView(entity.getIsDeposit());
    }

    /**
     * Reads the activity's goodsDetail, not the variant passed to bindGoodsState. Deposit goods
     * show the final-payment label, a date range formatted from finalPaymentStartTime then
     * finalPaymentEndTime (seconds converted to ms), the deposit and presale prices, and the final
     * payment in the main price; the buy and cart buttons are hidden.
     */
    private void updateDepositView(int isDeposit) {//是否定金商品
        if (isDeposit == 1) {
            double bondPrice = goodsDetail.getDeposit();
            long bondStopTime = goodsDetail.getDepositPayEndTime();
            double paid_money = goodsDetail.getFinalPayment();
            long end_time = goodsDetail.getFinalPaymentStartTime();
            long start_time = goodsDetail.getFinalPaymentEndTime();
            int orderCount = goodsDetail.getDepositNum();
            String isFullPrice = goodsDetail.getPrice();

            tv_in_hand.setVisibility(View.VISIBLE);
            tv_in_hand.setText("尾款：");
            tv_ding_date.setVisibility(View.VISIBLE);
            tv_ding_date.setText(String.format("(%s-%s)", FormatUtils.transformToDateMDHMWord(end_time * 1000), FormatUtils.transformToDateMDHMWord(start_time * 1000)));
            viewSubmit.setVisibility(View.GONE);

            cons_deposit.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cons_name.getLayoutParams();
            layoutParams.topMargin = App.dip2px(50);
            cons_name.setLayoutParams(layoutParams);
            tv_ding_price.setCustomizeText(FormatUtils.getTwoDecimal(bondPrice));
            tv_origin_ding.setText(String.format("预售价:%s", getString(R.string.mt, isFullPrice)));
            tvBuy.setCustomizeText(FormatUtils.getTwoDecimal(paid_money));
            tv_ding_process.setVisibility(View.VISIBLE);
            ll_ding.setVisibility(View.VISIBLE);
            // The deposit count appears only from 10 orders upward.
            if (orderCount >= 10) {
                tv_deposit_count.setVisibility(View.VISIBLE);
                tv_deposit_count.setText(String.format("%d件已定", orderCount));
            } else {
                tv_deposit_count.setVisibility(View.GONE);
            }
            tv_add_card.setVisibility(View.GONE);
            final long currentTime = System.currentTimeMillis();
            // Countdown to the deposit deadline in seconds. Example: 90061 s gives 01 days 01 h 01
            // min 01 s. The timer is only started while time remains, and onFinish takes no
            // action.
            long countTime = bondStopTime * 1000 - currentTime;

            if (depositTimer != null) {
                depositTimer.cancel();
                depositTimer = null;
            }
            if (countTime > 0) {
                depositTimer = new CountDownTimer(countTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long time = millisUntilFinished / 1000;
                        long d = time / 86400;
                        long h = time % 86400 / 3600;
                        long min = time % 3600 / 60;
                        long s = time % 60 % 60;
                        tv_ding_countdown.setText(String.format("%02d天%02d时%02d分%02d秒", d, h, min, s));
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();
            }
        } else {
            // Non-deposit goods get the buy button back unless the reserve button is showing, and
            // the name margin follows the flash-sale state.
            tv_in_hand.setText("到手价");
            tv_ding_date.setVisibility(View.GONE);
            viewSubmit.setVisibility(viewReserve.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            cons_deposit.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cons_name.getLayoutParams();
            layoutParams.topMargin = App.dip2px(goodsDetail.isSpecialOffer == 1 ? 50 : 0);
            cons_name.setLayoutParams(layoutParams);
            tv_ding_process.setVisibility(View.GONE);
            ll_ding.setVisibility(View.GONE);
            tv_add_card.setVisibility(View.VISIBLE);
            fl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows showPrice with two decimals and, when it is below the list price, the list price
     * struck through; e.g. "59.9" against "99" shows 59.90 and a struck 99.00. Otherwise a virtual
     * price other than "0" is struck through instead. Deposit goods never show the old price. Both
     * strings must parse as doubles, and goodsDetail must be loaded.
     */
    private void updatePriceLabels(String showPrice, String price) {
        String price_str = showPrice;
        if (price_str != null) {
            price_str = FormatUtils.getTwoDecimal(Double.parseDouble(price_str));
        }
        tvBuy.setCustomizeText(getString(R.string.mt, price_str));

        if (Double.parseDouble(showPrice) < Double.parseDouble(price)) {
            tvBuyOld.setVisibility(View.VISIBLE);
            tvBuyOld.getPaint().setAntiAlias(true);
            tvBuyOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price = "" + FormatUtils.getTwoDecimal(Double.parseDouble(price));
            tvBuyOld.setText(getString(R.string.mt, price));
        } else {
            if (goodsDetail != null && goodsDetail.getVirtualPrice() != null && !TextUtils.equals("0", goodsDetail.getVirtualPrice())) {
                tvBuyOld.setVisibility(View.VISIBLE);
                tvBuyOld.getPaint().setAntiAlias(true);
                tvBuyOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvBuyOld.setText(getString(R.string.mt, goodsDetail.getVirtualPrice()));

            } else{
                tvBuyOld.setVisibility(View.GONE);
            }
        }

        if(goodsDetail.getIsDeposit()==1) {
            tvBuyOld.setVisibility(View.GONE);
        }
    }

    //订单查询
    private void queryOrder() {
        showLoadingProgress();
        APPUtils.queryOrder(orderNo, -100, tv_in_hand, new APPUtils.QueryOrderListener() {
            @Override
            public void querySuccess(QueryOrderBean queryOrderBean) {
                dismissLoadingProgress();
                EventBus.getDefault().post(MsgEvent.obtain(1014));

                String popupWindows = queryOrderBean.getData().isPopUp;
                LogService.writeLog(MallDetailsActivity.this, "领取专属福利：" + popupWindows);
                if (TextUtils.equals("1", popupWindows)) {
                    MyContext.welfareWxNumber = new WelfareWxNumber();
                }
                goodsDetail.setInventory(goodsDetail.getInventory() - quantity);
                ToastUtil.showToast(MallDetailsActivity.this, "支付成功");
                DialogUtils.showCommonUseDialog(MallDetailsActivity.this, getString(R.string.nm), getString(R.string.nn), true, null, true, getString(R.string.da), getString(R.string.pf),
                        R.drawable.atg, null, new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog dialog, int button) {
                                dialog.dismissDialog();
                                if (button == 1) {
                                    APPUtils.dealUrl(MallDetailsActivity.this, "app://myBoxes");
                                }
                            }
                        });

                if (payDialog != null && payDialog.isVisible()) {
                    payDialog.dismiss();
                }
                if (beforePayDialog != null && beforePayDialog.isVisible()) {
                    beforePayDialog.dismiss();
                }

            }

            @Override
            public void queryFail(String error) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, error);
            }

            @Override
            public void queryErrorCode(int code, String error) {
                dismissLoadingProgress();
            }
        });
    }

    private void setStatusName(String format) {
        // Shows the format text of the selected goods or variant.
        tv_status_name.setText(format);
    }

    /*
     * 微信支付
     */
    private void weiXinPay(WeiXinPayInfoBean.Data mAppResult) {
        // Builds a WeChat pay request from the server's signed fields with the app id from the
        // "wechat" share config. orderNo is stored here so a later queryOrder can use it.
        ShareCofig cofig = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(this, cofig.getAppid());// 初始化wxapi获取和发起智能支付的实例对象
        System.out.println("---mWxApi-->>" + cofig.getAppid());
        if (null != wxApi) {

            PayReq request = new PayReq();

            request.appId = cofig.getAppid(); // 微信appID
            request.partnerId = mAppResult.getPartnerid(); // 商户号
            orderNo = mAppResult.getOrderNum(); // 订单编号
            request.prepayId = mAppResult.getPrepayid();
            request.packageValue = mAppResult.getPackageValue(); // 数据包
            request.nonceStr = mAppResult.getNoncestr(); // 随机串
            request.timeStamp = mAppResult.getTimestamp(); // 时间戳
            request.sign = mAppResult.getSign(); // 签名
            wxApi.sendReq(request);// 向微信发送支付请求
        }

    }

    @Override
    protected void onDestroy() {
        // Removes pending handler work, such as the delayed free-order query or a queued Alipay
        // result, stops all countdowns including those held by the recommendation adapter, and
        // drops the purchase marker from mallBuy. Exceptions are caught so super.onDestroy still
        // runs.
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (spikeTimer != null) {
                spikeTimer.cancel();
                spikeTimer = null;
            }
            if (depositTimer != null) {
                depositTimer.cancel();
                depositTimer = null;
            }
            if (recommendAdapter != null && recommendAdapter.getCountDownTimers().size() > 0) {
                List<CountDownTimer> countDownTimers = recommendAdapter.getCountDownTimers();
                for (CountDownTimer timer : countDownTimers) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
                countDownTimers.clear();
            }
            List<Integer> mallBuy = MyConstants.mallBuy;
            if (mallBuy.contains(3)) {
                mallBuy.remove(Integer.valueOf(3));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * EventBus delivers to onEventMainThread methods on the main thread. 1000 reloads silently;
     * 2032 also reloads the recommendations. Both are posted to the handler, so they run after the
     * current dispatch and are cancelled by onDestroy.
     */
    public void onEventMainThread(Integer type) {
        if (type == 1000) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadDetails(goodsId, false);
                }
            });
        } else if (type == 2032) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadDetails(goodsId, false);
                    loadRecommendGoods();
                }
            });
        }
    }

    @Override
    public void gotoPay(int PayType, final String couponId, boolean flag, String compensate, int needVerify, int turnBackBean, int sex) {
        // The label is only for the log line; routing depends on flag and on payByGateway's own
        // type checks.
        String type = "";
        if (PayType == PAY_ALIPAY) {
            type = "支付方式：支付宝";
        } else if (PayType == PAY_WEIXIN) {
            type = "支付方式：微信";
        } else if (PayType == PAY_HUAWEI) {
            type = "支付方式：华为";
        }
        LogService.writeLog(this, new StringBuffer().append(type).append("-优惠券id:" + couponId).append(flag ? "-免费提交" : "-不是免费提交").toString());

        //免费提交
        if (flag) {
            requestFreeOrder(couponId);
        } else { //选择支付方式
            payByGateway(PayType, couponId, compensate, needVerify, turnBackBean);
        }
    }

    public void showTimeOutDialog(int payType) {
        // One-button dialog telling the user the payment time ran out; the button only dismisses
        // it.
        LogUtil.i("商城详情-购买福袋：显示倒计时超时弹窗", true);
        DialogUtils.showTowBtnFixDialog(this,
                true, "",
                "支付超出时间啦，请重新下单吧~",
                "", "好的",
                new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int button) {
                        dialog.dismissDialog();
                    }
                });
    }

    @Override
    public void onEventMainThread(ThirdPartyRespond respond) {
        // Delegates third-party responses to the base class unchanged.
        super.onEventMainThread(respond);
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // 2001, posted on a non-success Alipay result, shows the cancel toast only when this
        // activity is on top; 2039 reloads the details silently.
        int type = event.what;
        if (type == 2001) {
            if (BaseActivity.isTopActivity(this)) {
                ToastUtil.showToast(App.mContext, "支付取消");
            }
        } else if (type == 2039) {
            loadDetails(goodsId, false);
        }
    }


}
