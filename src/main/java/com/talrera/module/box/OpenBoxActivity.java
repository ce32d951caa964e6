/*
 * Runs the screen for one chosen blind box in one of two modes. In shopping mode the user can
 * shake, use cue or perspective cards and swap boxes, and a buy click leads through
 * requestPriceComparison to a PayDialogFragment. In unpacking mode a countdown clicks the open
 * button automatically. initData copies the OpenBoxParameter extra into fields, wires every button
 * and starts the Retrofit loads that fill myProp, couponList, beans, gold and resultComparison for
 * the pay dialog. The dialog answers through gotoPay, which creates a coupon order or starts a
 * payment. Handler messages, EventBus events and the delayed order callbacks all meet in
 * queryOrder, which checks orderId and then leaves or moves to the box cabinet.
 */
package com.talrera.module.box;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BeansExchangeEntity;
import com.talrera.bean.BoxGameInfoEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.FreeOderEntity;
import com.talrera.bean.FreeShippingEntity;
import com.talrera.bean.LimitTimeActEntity;
import com.talrera.bean.MyPropEntity;
import com.talrera.bean.OpenBoxParameter;
import com.talrera.bean.PaySuccessRewardEntity;
import com.talrera.bean.PriceComparison;
import com.talrera.bean.ReceiveCueDialogEntity;
import com.talrera.bean.RedPackageEntity;
import com.talrera.bean.SelectBoxData;
import com.talrera.bean.ShakeOrCutPropmtEntity;
import com.talrera.bean.WxConfigurationEntity;
import com.talrera.bean.im.QueueChanger;
import com.talrera.bean.live.OpenResult;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.flavor.FlavorHelper;
import com.talrera.lib.http.TalreraDownloadListener;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.FlushRoom;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.SelectBoxDialog;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.cueCard.ReceiveCueCardDialog;
import com.talrera.module.cueCard.ReceiveCueCardFragment_1;
import com.talrera.module.main.DollGoalNoticeFragment;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.TopicHomeFragment;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CircleClockByBlind;
import com.talrera.view.CustomRotateAnim;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RoundTextView;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.handledialog.PayDialogFragment;
import com.squareup.seismic.ShakeDetector;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ShakeDetector.Listener so the sensor-driven detector built in initData can report
 * shakes. Implements PayDialogFragment.OnGoToPay so the dialog built in showPayDialog hands its
 * choice back through gotoPay.
 */
public class OpenBoxActivity extends BaseActivity implements ShakeDetector.Listener, PayDialogFragment.OnGoToPay {

    /**
     * Pay type codes that the pay dialog passes to gotoPay and that requestPayInfo branches on.
     * Any other value falls through all three branches of requestPayInfo, and no request is sent.
     */
    public static final int PAY_WEIXIN  = 100;  //微信
    public static final int PAY_HUAWEI  = 300;  //华为
    public static final int PAY_ALIPAY  = 200;  //支付宝

    /**
     * The message "what" that FlavorHelper.payByAli is given together with handler. handleMessage
     * reads the payment outcome under this code.
     */
    public static final int SDK_PAY_FLAG = 21;

    @BindView(R.id.aw9)
    TextView         toushi_tv;
    @BindView(R.id.aib)
    ImageView        qingqing_er;
    @BindView(R.id.d4)
    ImageView        another;//换一换
    @BindView(R.id.aqj)
    ImageView        shake;
    @BindView(R.id.a3l)
    ImageView        iv_limit_time;
    @BindView(R.id.b75)
    TextView         tv_limit_time;
    @BindView(R.id.ta)
    TextView         expected;//预期发货
    @BindView(R.id.aqk)
    TextView         shake_tv;//摇一摇
    @BindView(R.id.avs)
    NewTitleBar      titlebar;
    @BindView(R.id.aos)
    RecyclerView     rv_reward;
    @BindView(R.id.g7)
    ImageView        box_mongolian_layer;
    @BindView(R.id.gr)
    Button           btnGobox;
    @BindView(R.id.xb)
    View             i_card;
    @BindView(R.id.v6)
    TextView         frequency;
    @BindView(R.id.v3)
    TextView         free_tip1;
    @BindView(R.id.av8)
    ImageView        time_bg_round;
    @BindView(R.id.bfd)
    TextView         tv_tip;
    //已收集
    @BindView(R.id.k8)
    TextView         collected;
    @BindView(R.id.avb)
    TextView         time_num;
    @BindView(R.id.avc)
    CircleClockByBlind time_pro;
    @BindView(R.id.b3j)
    TextView         tvExchangeGold;
    @BindView(R.id.fz)
    ImageView        boxView;
    @BindView(R.id.wg)
    ImageView        guang;
    @BindView(R.id.w0)
    ImageView        goumai_wutai;
    @BindView(R.id.hf)
    ImageView        card;
    @BindView(R.id.ne)
    ConstraintLayout cons_pay;
    @BindView(R.id.aho)
    ProgressBar      progress_bar;
    @BindView(R.id.wf)
    ImageView        guan;
    @BindView(R.id.u6)
    Button           final_pay;
    @BindView(R.id.td)
    FrameLayout      f1;
    @BindView(R.id.va)
    TextView         get_good;
    @BindView(R.id.a92)
    LinearLayout     ll;


    /**
     * Set in only one place: the response to the swap ("another") request. Until the first swap it
     * stays null, which is why requestShakePrompt and loadBoxGameInfo check it before reading
     * goods.
     */
    SelectBoxData selectBoxData;
    private IWXAPI wxApi;
    RotateAnimation   rotateAnimation;
    AnimationDrawable animationDrawable;

    @BindView(R.id.gh)
    Button         btnAgain;
    @BindView(R.id.bl7)
    View           yincang;
    @BindView(R.id.b46)
    TextView       tv_free;
    @BindView(R.id.bg5)
    TextView       tv_unfree;
    @BindView(R.id.agw)
    ImageView      perspectiveCard;
    @BindView(R.id.agx)
    TextView       perspectiveCardCount;
    @BindView(R.id.acs)
    LottieAnimationView lottie_limit;
    @BindView(R.id.acu)
    ImageView      lottie_red;
    @BindView(R.id.a7o)
    Button         justBuyIt;
    @BindView(R.id.kb)
    RecyclerView   collectedRv;
    @BindView(R.id.ami)
    View           root;
    @BindView(R.id.aa0)
    View           ll_limit_time;

    /**
     * Holds the PaySuccessRewardEntity rows that loadAwardInfo fetches. rv_reward stays hidden
     * until a successful load.
     */
    private BaseQuickAdapter rewardAdapter;

    /**
     * Sent as the cell id when i_card opens OpenBoxShareActivity. It starts at "0".
     */
    public String curCellId = "0";

    /**
     * Filled in initData from the app cache directory. It is used to find the cached first frame
     * of a series' open animation and as the download folder for card images.
     */
    String cacheDir = "";
    /**
     * Gold balance from loadGold, which is called only for try play. The pay dialog receives
     * whatever value has arrived by the time it opens, so it can still be 0.
     */
    private int     gold;

    /**
     * 连开标志位
     */
    boolean continueOpen = false;

    /**
     * 是否是多盒开一盒 类型的界面
     */
    boolean multiGoods = false;

    long animDuration = 250;
    // 摇一摇的总次数
    int shakeCount = 1;
    // 提示卡的卡张数
    int cueCardCount = 0;
    // 透视卡的卡张数
    int perspectiveCount = 0;
    /**
     * Once true, a perspective click just shows goodsName again instead of spending a card or
     * beans. useProp2, exchangeBeansForCard and the swap response set it.
     */
    boolean hasPerspective = false;
    private String  goodsName;

    private String  boxPic;

    MyCollectData myCollectData;

    long maxTimeMillis = 10 * 60 * 1000;
    /**
     * Taken from the parameter in initData, which finishes at once if it is null. Nearly every
     * request below reads box.seriesId or box.boxId, and box.price is rewritten to the server
     * price in requestPriceComparison.
     */
    public EnterBoxData.Box box;
    /**
     * Passed unchanged to OpenBoxShareActivity when i_card is clicked.
     */
    public String isHide = "0";
    private OpenBoxParameter parameter;

    /**
     * The message "what" that makes handler stop and release mediaPlayer.
     */
    public static final int SHAKE_DEAL_FLAG = 11;
    SensorManager sensorManager;
    ShakeDetector shakeDetector;
    private int beans;

    /**
     * Filled by requestPriceComparison, where it can be null or hold a failed response. The
     * new-person tail-pay click in initData also replaces it with an empty PriceComparison.
     * showPayDialog and requestPayInfo read its data.isBargain and bargainPrice, so data must be
     * non-null before either runs.
     */
    public BaseEntity<PriceComparison> resultComparison;

    /**
     * 是否是一次性开购买盒子过来的
     */
    boolean buyAll = false;

    /**
     * Handler() with no Looper binds to the looper of the creating thread, here the UI thread. So
     * the payment result posted from the pay thread, and the delayed order queries, run where
     * views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHAKE_DEAL_FLAG:
                    // The player is released and the field cleared, so onDestroy finds null and
                    // does not release it a second time.
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // payByAli is handed handler and SDK_PAY_FLAG, and the message's obj is cast to a
                // Map of result fields. A failing cast or constructor is only printed here.
                case SDK_PAY_FLAG: { //支付宝返回
                    PayResult payResult = null;
                    try {
                        Map<String, String> map = (Map<String, String>) msg.obj;
                        payResult = new PayResult(map);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    String resultStatus = payResult.getResultStatus();
                    // Only a resultStatus of exactly "9000" goes on to queryOrder, which asks the
                    // server about orderId. Any other status, including an empty one, posts
                    // MsgEvent 2001 instead.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        queryOrder();
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Copied from myProp by loadMyProp.
     */
    int nowadaysCueCount;

    /**
     * Filled by loadWxConfiguration. When it is still null, the "receive" choice in the tip dialog
     * tries the JSON copy saved under "save_wxConfiguration".
     */
    private WxConfigurationEntity wxConfiguration;

    /**
     * Mode flag copied from the parameter. It picks the initData branch, changes what a justBuyIt
     * click does, and makes exitPage post refresh events first.
     */
    boolean unpacking;
    /**
     * Static, so the remaining milliseconds of the showTime countdown outlive this instance. For
     * example, leaving with 95000 ms left makes the next instance count down from 95000 and set
     * the progress maximum to 95 instead of 180.
     */
    public static long time;

    /**
     * Whole seconds left on the unpacking countdown, updated on every tick.
     */
    long secondsLeft;

    MediaPlayer mediaPlayer;

    /**
     * Starts as parameter.mOrderId. Internal, coupon, Ali, Huawei and WeChat orders each overwrite
     * it, and queryOrder, cancelTryPlay and loadLimitTimeWindow read whatever it holds at that
     * moment.
     */
    String orderId = "";
    /**
     * 选择的那个盒子的cellId
     */
    String cellId;

    /**
     * 道具卡列表
     */
    private MyPropEntity myProp;

    /**
     * Tips already revealed for the current box, as loadBoxGameInfo reports them. The shake button
     * merges both lists into its tip dialog, and a size of 2 or more in cueCardList blocks another
     * cue card.
     */
    private List<String> cueCardList = new ArrayList<>();
    private List<String> shakeList = new ArrayList<>();

    /**
     * Coupons that APPUtils.getAppropriateCoupon kept for this box. The initData response appends
     * to this list, and the new-person tail-pay path clears it.
     */
    private List<CouponEntity.CouponsInfo> couponList = new ArrayList<CouponEntity.CouponsInfo>();
    /**
     * Set from the access-token response in initData.
     */
    private String appletExtra;                                                           // 小程序参数
    private String shareCoverPic;                                                                // 分享封面图

    /**
     * 营销红包的Dialog
     */
    EasyDialog redPackageDialog;
    /**
     * Copied from parameter.flow and sent with every order and payment request.
     */
    private String flow;
    private boolean showTime;

    /**
     * Sent in place of orderId as the order reference in requestPayInfo while tryPlay is true.
     */
    String tryOrderId;

    PayDialogFragment payDialog;

    /**
     * 商品清单
     */
    List<SelectBoxData.Goods> goodsList;

    /**
     * 是否是试玩盒子
     */
    boolean tryPlay = false;
    /**
     * Countdown length in milliseconds for the unpacking auto-open when tryPlay is true (10 s).
     * Other unpacking visits use parameter.millisInFuture.
     */
    private long tryPlayDuration = 10000;

    // 限时活动倒计时
    CountDownTimer limitTimer;

    // 是否点击了支付尾款
    private boolean tailPay = false;

    /**
     * Static. initData sets it to 125 dp in pixels, and it becomes the box image's bottom margin.
     */
    public static int BOX_BOTTOM_HEIGHT;

    /**
     * 开盒倒计时
     */
    CountDownTimer pickTimer;

    /**
     * Used instead of the payment SDKs when requestPriceComparison sees isSpreadUser == 1. It asks
     * the server to create the order with the given price and index. When an order number comes
     * back, it waits 2 s and then runs queryOrder and shows the success toast.
     */
    private void createInternalOrder(String couponId, String price, int index) {
        String userAgent = getString(R.string.ll);
        showLoadingProgress();
        // Besides ids and device info, the request carries the current millisecond time as a
        // string and buyAll as "1"/"0".
        Call<BaseEntity<FreeOderEntity>> call = App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestInternalUserOrder(App.myAccount.data.sid, selectBoxData.goods.goodsId,
                App.downLoadUrl, App.platForm, "" + System.currentTimeMillis(), userAgent, "",
                flow, box.boxId, box.seriesId, cellId, couponId, price, index, buyAll ? "1" : "0");
        call.enqueue(new Callback<BaseEntity<FreeOderEntity>>() {
            @Override
            public void onFailure(Call<BaseEntity<FreeOderEntity>> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, "无法连接，请检查网络");

            }

            @Override
            public void onResponse(Call<BaseEntity<FreeOderEntity>> call, Response<BaseEntity<FreeOderEntity>> response) {

                // Only a non-empty order number goes on. orderId is replaced before the delayed
                // query, so queryOrder checks this new order.
                if (!TextUtils.isEmpty(response.body().data.getOrderNo())) {
                    orderId = response.body().data.getOrderNo();
                    // The 2-second delay comes before polling. The loading indicator stays up
                    // through it and is dismissed inside the Runnable.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingProgress();
                            queryOrder();
                            ToastUtil.showToast(OpenBoxActivity.this, "支付成功");
                        }
                    }, 2000);


                }
            }
        });
    }

    /**
     * The free path from gotoPay: the coupon pays the whole price, so no payment SDK is involved.
     * A 200 reply with an order number stores it and runs queryOrder 2 s later. Any other code
     * shows the server message.
     */
    private void createCouponOrder(String couponId) {
        showLoadingProgress();
        Call<BaseEntity<FreeOderEntity>> call = App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestCouponorder(App.myAccount.data.sid, App.downLoadUrl, App.platForm,
                System.currentTimeMillis() + "", getString(R.string.ll), "", flow, box.boxId, box.seriesId, cellId, couponId);
        call.enqueue(new Callback<BaseEntity<FreeOderEntity>>() {
            @Override
            public void onFailure(Call<BaseEntity<FreeOderEntity>> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(OpenBoxActivity.this, "连接服务器异常");
            }

            @Override
            public void onResponse(Call<BaseEntity<FreeOderEntity>> call, Response<BaseEntity<FreeOderEntity>> response) {
                // A missing body ends with a toast and hides the loading indicator, which would
                // otherwise stay up because no query is scheduled.
                if (response == null || response.body() == null) {
                    dismissLoadingProgress();
                    ToastUtil.showToast(App.mContext, "请求失败");
                    return;
                }
                if (response.body().getCode() == 200) {
                    if (!TextUtils.isEmpty(response.body().data.getOrderNo())) {
                        orderId = response.body().data.getOrderNo();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingProgress();
                                queryOrder();


                            }
                        }, 2000);


                    }
                } else {
                    dismissLoadingProgress();
                    ToastUtil.showToast(App.mContext, response.body().getMsg());
                }

            }

        });

    }

    /**
     * Requests a signed payment for one of three channels and hands it to that channel. couponId
     * must parse as an int: "0" means no coupon.
     */
    private void requestPayInfo(int payType, String couponId, String price, int index, int expressFree, int expressOrder) {
        String userAgent = getString(R.string.ll);
        // The bargain price replaces the caller's price only when no coupon is used and the server
        // flags isBargain. Example: couponId "0", isBargain 1, bargainPrice 19.9 sends "19.9" and
        // isBargain "1". couponId "12" sends the caller's price and "0".
        boolean isBargain = Integer.parseInt(couponId) == 0 && resultComparison.data.isBargain != 0;
        // The last request field becomes 1 only for a positive newPrice on a new-person account.
        // gotoPay adds 0.01 to the price in the same case.
        boolean isNewBuy = parameter.newPrice > 0 && App.myAccount.data.isNewPeople();
        if (payType == PAY_WEIXIN) {
            showLoadingProgress();
            // The tail-pay flag goes out as 2 after the final_pay click and 0 otherwise. The order
            // reference is tryOrderId for try play and orderId otherwise.
            Call<WeiXinPayInfoBean> call = App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestWXpayInfo(App.myAccount.data.sid, box.seriesId,
                    App.downLoadUrl, App.platForm, "" + System.currentTimeMillis(), userAgent, "", flow,
                    box.boxId, box.seriesId, cellId, couponId, !isBargain ? price : resultComparison.data.bargainPrice + ""
                    , index, expressFree, buyAll ? "1" : "0",
                    (Integer.parseInt(couponId) == 0 ? resultComparison.data.isBargain +"" : "0"),
                    expressOrder + "", "",
                    tailPay ? 2 : 0, tryPlay ? tryOrderId : orderId, 1, isNewBuy ? 1 : 0);
            call.enqueue(new Callback<WeiXinPayInfoBean>() {
                @Override
                public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                    dismissLoadingProgress();
                    if (response == null || response.body() == null) {
                        ToastUtil.showToast(App.mContext, "请求失败");
                        return;
                    }
                    // A 200 reply hands the payment data to weiXinPay. The result returns later as
                    // an EventTypes.WeiXinPaySuccess event.
                    if (response.body().getCode() == 200) {
                        weiXinPay(response.body().getData());
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());


                    }
                }

                @Override
                public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                    ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                }

            });

        } else if (payType == PAY_ALIPAY) {
            showLoadingProgress();
            // Same fields as the WeChat request, sent to the Ali endpoint.
            Call<AliPayBean> call = App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestAliPayInfo(App.myAccount.data.sid, box.seriesId,
                    App.downLoadUrl, App.platForm, "" + System.currentTimeMillis(), userAgent, "", flow,
                    box.boxId, box.seriesId, cellId, couponId, !isBargain ? price : resultComparison.data.bargainPrice + ""
                    , index, expressFree, buyAll ? "1" : "0",
                    (Integer.parseInt(couponId) == 0 ? resultComparison.data.isBargain +"" : "0"),
                    expressOrder + "", "", tailPay ? 2 : 0, tryPlay ? tryOrderId : orderId, 1, isNewBuy ? 1 : 0);
            call.enqueue(new Callback<AliPayBean>() {
                @Override
                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                    dismissLoadingProgress();
                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getCode() == 200) {
                        if (response.body().getData() != null) {
                            // The signed order string is kept for the pay thread. orderId becomes
                            // the returned out_trade_no, so the later queryOrder checks this
                            // order.
                            final String orderSign = response.body().getData().getOrdersign();
                            orderId = response.body().getData().getOut_trade_no();
                            // payByAli runs on a new thread, which keeps the call off the UI
                            // thread. Its outcome comes back to handler as SDK_PAY_FLAG.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Every single quote in the sign string is turned into a
                                    // double quote before it is handed over.
                                    String orderInfo = orderSign.replace("'", "\"");
                                    FlavorHelper.payByAli(OpenBoxActivity.this, orderInfo, handler, SDK_PAY_FLAG);

                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<AliPayBean> call, Throwable t) {

                }
            });

        } else if (payType == PAY_HUAWEI) {

            showLoadingProgress();
            // The Huawei request carries the same fields as the other two, except expressFree.
            Call<AliPayBean> call = App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestHwpayInfo(App.myAccount.data.sid, box.seriesId,
                    App.downLoadUrl, App.platForm, "" + System.currentTimeMillis(), userAgent, "", flow,
                    box.boxId, box.seriesId, cellId, couponId, !isBargain ? price : resultComparison.data.bargainPrice + ""
                    , index, buyAll ? "1" : "0",
                    (Integer.parseInt(couponId) == 0 ? resultComparison.data.isBargain +"" : "0"),
                    expressOrder + "", "", tailPay ? 2 : 0, tryPlay ? tryOrderId : orderId, 1, isNewBuy ? 1 : 0);
            call.enqueue(new Callback<AliPayBean>() {
                @Override
                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                    dismissLoadingProgress();
                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getCode() == 200) {
                        if (response.body().getData() != null) {
                            // The returned trade number is stored as orderId and also written into
                            // the pay request. HuaweiDataCallbackActivity is then started with
                            // request code 8002. The EventTypes.HuaweiPaySuccess handler below
                            // queries this orderId.
                            orderId = response.body().getData().getOut_trade_no();
                            response.body().getData().getPayreq().setOriderId(orderId);
                            HuaweiDataCallbackActivity.start(OpenBoxActivity.this, 8002, response.body().getData().getPayreq());
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());

                    }

                }

                @Override
                public void onFailure(Call<AliPayBean> call, Throwable t) {

                }
            });

        }

    }

    /**
     * Puts the parameter under "boxParameter", the key initData reads back with
     * getSerializableExtra. The parameter must therefore come back as Serializable.
     */
    public static void start(Context context, OpenBoxParameter parameter) {

        Intent intent = new Intent(context, OpenBoxActivity.class);
        intent.putExtra("boxParameter", parameter);
        context.startActivity(intent);
    }

    /*
     *价格对比
     */
    final void requestPriceComparison() {
        // Asks the server for the current price of box.seriesId, sending 2 for try play and 0
        // otherwise. The reply decides which purchase path follows. The result is stored in
        // resultComparison even when it is null or failed.
        showLoadingProgress();
        IWawaMVP.Model model = App.economicRetrofit.create(IWawaMVP.Model.class);
        model.requestPriceComparison(box.seriesId, box.seriesId, App.myAccount.data.getSid(), 1, tryPlay ? 2 : 0).enqueue(new NetCallback<BaseEntity<PriceComparison>>(new BaseCallBack<BaseEntity<PriceComparison>>() {
            @Override
            public void onResult(BaseEntity<PriceComparison> result, int tag) {
                dismissLoadingProgress();
                resultComparison = result;
                // With no result no dialog will open. In buyAll mode the screen is hidden, so the
                // activity closes instead of waiting.
                if (result == null) {
                    if (buyAll) {
                        finish();
                    }
                    return;
                }
                if (result.code == 200 && result.data != null) {
                    // Accounts with isSpreadUser == 1 skip the pay dialog. The order is created
                    // internally at the server's original price, with index 0.
                    if (App.myAccount.data.isSpreadUser == 1) {
                        createInternalOrder("0", result.data.getOriginalPrice(), 0);
                        return;
                    }
                    double realPrice = Double.parseDouble(result.data.getOriginalPrice());
                    int isSpecialOffer = result.data.getIsSpecialOffer();
                    // If the local price is below the server price, the offer has ended. Example:
                    // box.price "9.9" and originalPrice "19.9" show the toast, and 2 s later the
                    // dialog opens at "19.9" without the special-price flag.
                    if (Double.parseDouble(box.price) < realPrice) {
                        //价格已恢复原价 延迟后按原价弹出支付
                        ToastUtil.showToastOnCenter(OpenBoxActivity.this, "特价结束，商品已恢复原价");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                box.price = String.valueOf(realPrice);
                                showPayDialog(String.valueOf(realPrice), false);
                            }
                        }, 2000);
                        return;
                    }
                    // Otherwise the dialog opens at the server price, marked special when
                    // isSpecialOffer is 1. box.price is updated afterwards so gotoPay compares
                    // against the latest price.
                    showPayDialog(String.valueOf(realPrice), isSpecialOffer == 1);
                    box.price = String.valueOf(realPrice);
                } else {
                    if (buyAll) {
                        finish();
                    }
                    ToastUtil.showToast(OpenBoxActivity.this, result.getMsg());
                }
            }

        }));
    }

    /**
     * 请求摇一摇的提示信息
     *
     * @param type
     */
    private void requestShakePrompt(String type) {
        // type "-1" takes the shake branch below. Any other value is a cue-card id, as passed by
        // the tip dialog.
        if (selectBoxData != null && selectBoxData.goods != null) {
            showLoadingProgress();
            IWawaMVP.Model model = App.retrofit.create((IWawaMVP.Model.class));
            model.getShakeOrCutPropmt(App.myAccount.data.sid, selectBoxData.goods.boxId, selectBoxData.goods.cellId, type, selectBoxData.goods.serialId)
                    .enqueue(new NetCallback<BaseEntity<ShakeOrCutPropmtEntity>>(
                            new BaseCallBack<BaseEntity<ShakeOrCutPropmtEntity>>() {
                                @Override
                                public void onResult(BaseEntity<ShakeOrCutPropmtEntity> entity, int tag) {
                                    dismissLoadingProgress();
                                    if (entity != null) {
                                        if (entity.data != null && entity.code == 200) {
                                            // A shake result uses up one shake and shows the
                                            // excluded item. A cue-card result goes to
                                            // showPerspectiveTip.
                                            if (TextUtils.equals("-1", type)) {
                                                shakeCount--;
                                                ToastUtil.showToastOnCenterThreeSecond(OpenBoxActivity.this,
                                                        "根据本少女多年的经验，该盲盒应该不会是\"" + entity.data.getPrompt() + "\"",
                                                        true);
                                            } else {
                                                showPerspectiveTip(entity.data.getPrompt());
                                            }
                                            // After any success, game info and props are reloaded,
                                            // so shakeCount, the tip lists and the card counts
                                            // match the server.
                                            loadBoxGameInfo(selectBoxData);
                                            loadMyProp();
                                        } else {
                                            ToastUtil.showToast(OpenBoxActivity.this, entity.msg);
                                        }
                                    }
                                }
                            }));
        } else {
            // With no box selected yet nothing is sent, and the user is only asked to shake again.
            ToastUtil.showToastOnCenterThreeSecond(OpenBoxActivity.this,
                    "换个姿势再摇一次～", false);
        }
    }

    /**
     * 显示提示卡摇一摇后的提示语
     */
    private void showPerspectiveTip(String data) {
        // The same formatted tip text is written to the log and then shown as a centred
        // three-second toast.
        LogService.writeLog(OpenBoxActivity.this, "透视内容：" + getString(R.string.dp, data));
        ToastUtil.showToastOnCenterThreeSecond(OpenBoxActivity.this,
                getString(R.string.dp, data), true);
    }

    /**
     * 显示购买的确认信息
     */
    private void showPayDialog(String pid, boolean isSpecialPrice) {
        // In buyAll mode the unit price is multiplied by getDetachableNum(). For example, "20.0"
        // with 6 pieces gives "120.0". A price that does not parse is passed on unchanged.
        try {
            if (buyAll) {
                pid = String.valueOf(Double.parseDouble(pid) * box.getDetachableNum());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        MobclickAgent.onEvent(this, "purchase_buy");
        // Reads resultComparison.data, so a price result or its substitute must already be stored.
        // beans, gold and couponList are passed as they are at this moment, so responses still
        // pending are not included.
        payDialog = new PayDialogFragment(box.name, pid, flow, box.boxId, box.seriesId, resultComparison.data.isBargain, resultComparison.data.bargainPrice, box.firstDiscount, box.isSpecialOffer == 1, String.valueOf(box.preSaleTime), box);
        payDialog.setSpecialPrice(isSpecialPrice);
        payDialog.setBuyType(PayDialogFragment.TYPE.BOX);
        payDialog.setAllBuy(buyAll);
        payDialog.setBeans(beans);
        payDialog.setGold(gold);
        payDialog.setCouponList(couponList);
        // The dialog reports the user's choice back through gotoPay on this activity.
        payDialog.setOnGoToPay(this);

        payDialog.show(getSupportFragmentManager(), "payDialogFragment");

    }

    /**
     * 抽中透视的dialog
     */
    private void showGoodsGetDialog(String goodsName) {
        // Logs and shows the perspective result. The only action button just closes the dialog.
        LogService.writeLog(OpenBoxActivity.this, "透视内容：" + getString(R.string.nq, goodsName));
        DialogUtils.showCommonUseDialog(this, getString(R.string.nr),
                getString(R.string.nq, goodsName), true, null, true, null,
                getString(R.string.vp), 0, null, new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int which) {
                        dialog.dismissDialog();
                    }
                });
    }

    /**
     * 检查视图摇一摇
     */
    private void updateShakeView() {
        // At zero shakes the button label becomes the tip entry (at most 2 ems) and the counter is
        // hidden. Otherwise the counter shows the remaining count, e.g. "×1" for 1.
        if (shakeCount <= 0) {
            shake_tv.setVisibility(View.VISIBLE);
            shake_tv.setText("查看提示");
            shake_tv.setMaxEms(2);
            frequency.setVisibility(View.GONE);
        } else {
            frequency.setText("×" + shakeCount);
            frequency.setVisibility(View.VISIBLE);
            shake_tv.setMaxEms(5);
            shake_tv.setText("摇一摇");
        }
    }

    /**
     * 通知服务器使用道具卡
     *
     * @param propId
     * @param propType
     */
    private void useProp2(String propId, String propType, String boxId, String cellId) {
        // Tells the server to spend one prop on this box cell. The log text spells out the
        // propType codes.
        LogService.writeLog(this, "通知服务器使用道具卡：" + "propId" + propId + "-boxId:" + boxId + "-cellId:" + cellId + "-propType:" + propType +
                "（1 抽奖卡 2 提示卡 3 透视卡）");
        showLoadingProgress();
        App.economicRetrofit.create(IWawaMVP.Model.class).useProp(App.myAccount.data.sid, propId, propType, boxId, cellId)
                .enqueue(new NetCallback<BaseEntity<BeansExchangeEntity>>(
                        new BaseCallBack<BaseEntity<BeansExchangeEntity>>() {
                            @Override
                            public void onResult(BaseEntity<BeansExchangeEntity> tempEntity, int tag) {
                                dismissLoadingProgress();
                                if (tempEntity != null) {
                                    if (tempEntity.code == 200 && tempEntity.data != null) {
                                        // Only propType "3" reveals the goods: it sets
                                        // hasPerspective and shows the returned name. Every
                                        // success reloads props so the counts drop.
                                        if (TextUtils.equals("3", propType)) {
                                            hasPerspective = true;
                                            goodsName = tempEntity.data.getGoodsName();
                                            showGoodsGetDialog(goodsName);
                                        }
                                        loadMyProp();
                                    } else {
                                        ToastUtil.showToast(OpenBoxActivity.this, tempEntity.msg);
                                    }
                                }
                            }
                        }));
    }

    private void cancelTryPlay(String order) {
        // EventBus event 2047 is posted before the cancel request, whatever its outcome.
        EventBus.getDefault().post(2047);
        Call<BaseEntity> call = App.economicRetrofit.create(IBuyCoinMVP.Model.class).cancelTryPlay(order);
        call.enqueue(new NetCallback<BaseEntity>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity entity, int tag) {
                if (entity != null) {
                    if (entity.code == 200) {
                        LogUtil.i("开盒界面-试玩：取消支付尾款成功，清除试玩数据", true);
                        // On success, this clears the "save_box_try_data" preference that
                        // startTailPayCountdown wrote.
                        SPUtils.put(App.mContext, "save_box_try_data", "");
                    } else {
                        ToastUtil.showToast(OpenBoxActivity.this, entity.msg);
                    }
                }
            }
        }));
    }

    /**
     * 关闭页面，拆盒时先通知刷新列表
     */
    final void exitPage() {
        // Only in unpacking mode are the list refresh (FlushRoom with multiGoods) and MsgEvent
        // 1014 posted before the activity closes.
        if (unpacking) {
            //发送刷新列表
            EventBus.getDefault().post(new FlushRoom(multiGoods));
            EventBus.getDefault().post(MsgEvent.obtain(1014));
        }
        finish();
    }

    /**
     * The justBuyIt click passes orderId as the argument. The request itself uses box.seriesId,
     * and the argument is only forwarded when there is no window, going to loadLimitActPrompt and
     * then possibly loadRedPackage.
     */
    final void loadLimitTimeWindow(String goodsSeriesId) {
        IMainMVP.Model model = App.economicRetrofit.create(IMainMVP.Model.class);
        model.getSeriesLimitActWindow(App.myAccount.data.sid, box.seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<LimitTimeActEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<LimitTimeActEntity> entity, int tag) {
                        if (entity != null && entity.code == 200) {
                            if (entity.data != null) {
                                LimitTimeActEntity actEntity = entity.data;
                                DialogUtils.showOpenLimitTime(OpenBoxActivity.this, actEntity, new DialogUtils.IDialogSelect() {
                                    @Override
                                    public void onSelected(EasyDialog dialog, int which) {
                                        // Choice 1 looks at the second-to-last entry in
                                        // App.myActivities. If that is BlindBoxRoomActivity the
                                        // page just closes. Otherwise the myBoxes route opens
                                        // first and then the page closes.
                                        if (which == 1 && !App.myActivities.isEmpty()) {
                                            if (TextUtils.equals(App.myActivities.get(App.myActivities.size() - 2).getClass().getSimpleName(), "BlindBoxRoomActivity")) {
                                                exitPage();
                                            } else {
                                                APPUtils.dealUrl(OpenBoxActivity.this,"app://myBoxes");
                                                exitPage();
                                            }
                                        }
                                        dialog.dismissDialog();
                                    }
                                });

                                ll_limit_time.setVisibility(View.VISIBLE);
                                playLimitAnimation();
                                // effectTime is in seconds and the timer needs milliseconds, so it
                                // is multiplied by 1000. A value of 0 or less hides the banner
                                // straight away.
                                if (actEntity.getEffectTime() > 0) {
                                    limitTimer = new CountDownTimer(actEntity.getEffectTime() * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Splits the remaining time into fields. For example,
                                            // 3725000 ms is 3725 s: 1 hour, 125 s % 3600 / 60 = 2
                                            // minutes and 5 seconds, shown as "01:02:05". That
                                            // time span is drawn in #FF6198 at 12 sp.
                                            long seconds = millisUntilFinished / 1000;
                                            long hours = seconds / 3600;
                                            long minutes = seconds % 3600 / 60;
                                            long mSeconds = seconds % 3600 % 60 % 60;
                                            String time = String.format("%02d:%02d:%02d", hours, minutes, mSeconds);
                                            String content = String.format("限时立减%.2f元，%s后消失", actEntity.getReducesRmb(), time);
                                            FormatUtils.formatTextViewStyle(tv_limit_time, content, "#FF6198", 12.0F,
                                                    new String[]{time});
                                        }

                                        @Override
                                        public void onFinish() {
                                            ll_limit_time.setVisibility(View.GONE);
                                        }
                                    };
                                    limitTimer.start();
                                } else {
                                    ll_limit_time.setVisibility(View.GONE);
                                }
                            } else {
                                // With no window data, or a failed reply below, this falls back to
                                // the prompt banner, which in turn may fall back to the red
                                // packet.
                                loadLimitActPrompt(goodsSeriesId);
                            }
                        } else {
                            loadLimitActPrompt(goodsSeriesId);
                        }
                    }

                }));
    }

    private void exchangeGold2(String id) {
        IMainMVP.Model model = App.economicRetrofit.create(IMainMVP.Model.class);
        // exchangeGold sends the id through to the server, and handleExchangeResult handles the
        // reply.
        model.exchangeGold(id).enqueue(new NetCallback<>(this::handleExchangeResult));
    }

    /**
     * A 200 reply shows a toast and closes the activity. Other codes show the server message and
     * the page stays.
     */
    private void handleExchangeResult(BaseEntity entity, int tag) {
        if (entity != null) {
            if (entity.code == 200) {
                ToastUtil.showToast(this, "兑换成功");
                finish();
            } else {
                ToastUtil.showToast(this, entity.msg);
            }
        }
    }

    /**
     * Spends beans on a card of cardType for this box cell. The perspective click passes 1. The
     * offer dialog is closed only on success, so after a failure it stays open with the error
     * toast.
     */
    private void exchangeBeansForCard(EasyDialog dialog, int cardType, String boxId, String cellId) {
        IWawaMVP.Model model = App.economicRetrofit.create((IWawaMVP.Model.class));
        model.requestBeansExchange(App.myAccount.data.sid, cardType, boxId, cellId).enqueue(new NetCallback<BaseEntity<BeansExchangeEntity>>(new BaseCallBack<BaseEntity<BeansExchangeEntity>>() {
            @Override
            public void onResult(BaseEntity<BeansExchangeEntity> entity, int tag) {
                if (entity != null) {
                    if (entity.code == 200 && entity.data != null) {
                        hasPerspective = true;
                        dialog.dismissDialog();
                        goodsName = entity.data.getGoodsName();
                        showGoodsGetDialog(goodsName);
                    } else {
                        ToastUtil.showToast(OpenBoxActivity.this, entity.msg);
                    }
                }
            }

        }));
    }

    /*
     *加载盒子开盒信息
     *抽卡和摇一摇
     * 使用道具卡 则重新请求
     */
    private void loadBoxGameInfo(SelectBoxData selectBoxData) {
        if (selectBoxData != null) {
            IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
            model.getBoxGameInfo(App.myAccount.data.sid, selectBoxData.goods.boxId, selectBoxData.goods.cellId, selectBoxData.goods.serialId).enqueue(new NetCallback<BaseEntity<BoxGameInfoEntity>>(new BaseCallBack<BaseEntity<BoxGameInfoEntity>>() {
                @Override
                public void onResult(BaseEntity<BoxGameInfoEntity> entity, int tag) {
                    if (entity != null) {
                        // A missing body or a non-200 code shows the server message and leaves
                        // shakeCount and the tip lists unchanged.
                        if (entity.data == null || entity.code != 200) {
                            ToastUtil.showToast(OpenBoxActivity.this, entity.msg);
                            return;
                        }
                        BoxGameInfoEntity data = entity.data;
                        // If the server has already recorded at least shakeCount shakes, none
                        // remain. For example, shakeCount 1 with one entry in shakeList sets 0 and
                        // switches the button to the tip entry.
                        if (data != null && data.getShakeList() != null
                                && data.getShakeList().size() >= data.getShakeCount()) {
                            // 已摇晃完成, 直接点击查看提示语
                            shakeCount = 0;
                            updateShakeView();
                        } else {
                            shakeCount = data.getShakeCount();
                        }
                        // Both lists are replaced by the server's lists, which may be null. The
                        // shake click checks for null before merging them.
                        cueCardList = data.getCueCardList();
                        shakeList = data.getShakeList();
                    }
                }

            }));

        }
    }


    private void queryOrder() {
        showLoadingProgress();
        // APPUtils.queryOrder checks the current orderId with the -100 argument and titlebar. Only
        // a success moves on. A failure shows a toast, and an error code just hides the loading
        // indicator.
        APPUtils.queryOrder(orderId, -100, titlebar, new APPUtils.QueryOrderListener() {
            @Override
            public void queryFail(String msg) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, msg);
            }

            @Override
            public void querySuccess(QueryOrderBean data) {
                dismissLoadingProgress();
                LogUtil.i(String.format("统计-订单：开盒界面-%s,支付完成", this.getClass().getSimpleName()), true);

                APPUtils.advertisingOrderStatistics(orderId);

                // The refresh event carries buyAll. Try play then stays on the page: the btnGobox
                // click is triggered, event 2048 is posted and the stored try data is cleared.
                // Normal purchases leave through exitPage.
                EventBus.getDefault().post(new FlushRoom(buyAll));
                if (tryPlay) {
                    ToastUtil.showToast(OpenBoxActivity.this, "支付成功，已存入盒柜");
                    btnGobox.performClick();
                    EventBus.getDefault().post(MsgEvent.obtain(2048));
                    LogUtil.i("开盒界面-试玩：支付尾款成功,清除试玩缓存数据", true);
                    SPUtils.put(App.mContext, "save_box_try_data", "");
                } else {
                    exitPage();
                }
            }

            @Override
            public void queryErrorCode(int code, String msg) {
                dismissLoadingProgress();
            }
        });

    }

    /**
     * 换盒后刷新盒子信息
     */
    private void updateGoodsView() {
        // Applies a newly swapped box. cellId follows the new goods, so later orders and prop
        // requests target it.
        SelectBoxData.Goods goods = selectBoxData.goods;
        cellId = goods.cellId;
        // presaleTime "0" means no shipping date. Any other value is read as epoch seconds and
        // multiplied by 1000 before being formatted as month and day.
        if (goods.presaleTime.equals("0")) {
            expected.setText("此为盲盒，拆盒后（含在线拆盒）不支持无理由退货！");
        } else {
            String date = new SimpleDateFormat("MM月dd日").format(Long.parseLong(selectBoxData.goods.presaleTime) * 1000L);
            expected.setText("预计" + date + "可发货\n此为盲盒，拆盒后（含在线拆盒）不支持无理由退货！");
        }
        ImageUtil.loadImg(boxView, selectBoxData.goods.pic);
        // The margins are set 100 ms later, when the layout params exist. The last assignment
        // leaves the box at 95 dp, and the pedestal goumai_wutai sits 55 dp lower, at 40 dp.
        boxView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams markParams = (ViewGroup.MarginLayoutParams) boxView.getLayoutParams();
                if (APPUtils.checkPhoneRatio()) {
                    markParams.bottomMargin = App.dip2px(95);
                } else {
                    markParams.bottomMargin = App.dip2px(25);
                }
                markParams.bottomMargin = App.dip2px(95);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) goumai_wutai.getLayoutParams();
                lp.bottomMargin = markParams.bottomMargin - App.dip2px(55);
                goumai_wutai.setLayoutParams(lp);
                boxView.setLayoutParams(markParams);
            }
        }, 100);
        // The shake budget is rebuilt from a JSON array cached under boxId + cellId. Any entry
        // means this box was already shaken, which gives 0. Otherwise it is 1.
        JSONArray shakeCache = ACache.get(this).getAsJSONArray(box.boxId + cellId);
        if ((shakeCache == null ? new JSONArray() : shakeCache).length() >= 1) {
            shakeCount = 0;
        } else {
            shakeCount = 1;
        }
        updateShakeView();
    }

    /**
     * 试玩：显示支付尾款倒计时
     */
    final void startTailPayCountdown() {
        // The first-payment discount is shown only when there is no new-person price and the
        // discount is positive.
        if (parameter.newPrice <= 0.0 && parameter.firstDiscount > 0.0) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(String.format("付款立减%s元", FormatUtils.getTwoDecimal(parameter.firstDiscount)));
        } else {
            tv_tip.setVisibility(View.GONE);
        }
        cons_pay.setVisibility(View.VISIBLE);
        // The user has 180000 ms (180 s) to pay the balance. When time runs out, any open pay
        // dialog is dropped, the try order is cancelled and the finish dialog shows.
        pickTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onFinish() {
                if (payDialog != null) {
                    payDialog.dismissAllowingStateLoss();
                }
                cancelTryPlay(orderId);
                showTryFinishDialog();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long secs = millisUntilFinished / 1000;
                final_pay.setText(String.format("支付尾款(%ds)", secs));
                // The dialog's title follows the same seconds, but only while the fragment is
                // attached.
                if (payDialog != null && payDialog.isAdded()) {
                    payDialog.setTvTitle(secs);
                }
            }
        };
        pickTimer.start();
        // Saves "box_try," plus the current milliseconds under "save_box_try_data". cancelTryPlay
        // and queryOrder clear it again.
        String tryData = String.format("box_try,%d", System.currentTimeMillis());
        LogUtil.i(String.format("开盒界面-试玩：支付尾款，保存试玩信息：%s", tryData), true);
        SPUtils.put(App.mContext, "save_box_try_data", tryData);
    }

    private void weiXinPay(WeiXinPayInfoBean.Data data) {
        ShareCofig config = ShareManager.getInstance().getConfig("wechat");
        // The app id comes from the "wechat" share config. orderId is replaced by the returned
        // order number before sendReq, so the WeiXinPaySuccess handler queries that order.
        wxApi = WXAPIFactory.createWXAPI(this, config.getAppid());
        System.out.println("---mWxApi-->>" + config.getAppid());
        if (wxApi != null) {
            PayReq req = new PayReq();
            req.appId = config.getAppid();
            req.partnerId = data.getPartnerid();
            orderId = data.getOrderNum();
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageValue();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();
            wxApi.sendReq(req);
        }
    }


    @Override
    protected int getContentView() {
        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.d8;
    }

    @Override
    public void gotoPay(int payType, String couponId, boolean free, String price, int index, int expressFree, int expressOrder) {
        // The chosen channel, coupon id and free flag are written to the log before anything is
        // sent.
        String skipInfo = (payType == PAY_ALIPAY) ? "支付方式：支付宝" : (payType == PAY_WEIXIN) ? "支付方式：微信" : (payType == PAY_HUAWEI) ? "支付方式：华为" : "";
        LogService.writeLog(this, new StringBuffer().append(skipInfo).append("-优惠券id:" + couponId)
                .append(free ? "-免费提交" : "-不是免费提交").toString());
        // A free choice skips the payment SDKs and creates a coupon order.
        if (free) {
            createCouponOrder(couponId);
        } else {
            try {
                // The price from the dialog is capped at box.price. For example, "29.9" against
                // "19.9" sends "19.9".
                if (Double.parseDouble(price) > Double.parseDouble(box.getPrice())) {
                    price = box.price;
                }
                // New-person accounts with a positive newPrice get 0.01 added back. The final_pay
                // path shows newPrice - 0.01, so newPrice 1.0 appears as "0.99" and is sent as
                // "1.0". A price that does not parse is sent unchanged.
                if (parameter.newPrice > 0.0 && App.myAccount.data.isNewPeople()) {
                    price = String.valueOf(Double.parseDouble(price) + 0.01);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            requestPayInfo(payType, couponId, price, index, expressFree, expressOrder);
        }
    }

    @Override
    protected void initData() {
        // Runs on creation and again from onNewIntent. It rereads the intent, resets the views and
        // every listener, and starts all loads again.
        cacheDir = this.getCacheDir().getAbsolutePath();
        parameter = (OpenBoxParameter) getIntent().getSerializableExtra("boxParameter");
        BOX_BOTTOM_HEIGHT = App.dip2px(125);
        buyAll = parameter.isBuyAll;
        tryPlay = parameter.isTryPlay;
        if (buyAll) {
            root.setVisibility(View.GONE);
        }
        // The buy button is placed 8% of the screen height above the bottom. For example, a 2000
        // px screen gives 160 px.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) justBuyIt.getLayoutParams();
        mlp.bottomMargin = (int) (App.screen_height * 0.08);
        justBuyIt.setLayoutParams(mlp);
        ImageUtil.loadImg(goumai_wutai, parameter.openPedestalPic);
        expected.setText("此为盲盒，拆盒后（含在线拆盒）不支持无理由退货！");

        // The countdown ring and label stay hidden unless showTime is set further down.
        time_bg_round.setVisibility(View.GONE);
        time_pro.setVisibility(View.GONE);
        time_num.setVisibility(View.GONE);
        box = parameter.box;
        cellId = parameter.cellId;
        flow = parameter.flow;
        orderId = parameter.mOrderId;
        showTime = parameter.isShowTime;
        unpacking = parameter.isUnpacking;
        boxPic = parameter.boxpic;
        // Order data, when present, lists the goods that were bought. It is used for the card
        // downloads and the cabinet buttons below.
        QueryOrderBean.Data data = parameter.data;
        if (data != null) {
            goodsList = data.orderNumList;
        }
        // The detector is started with sensorManager in onResume and stopped in onPause, in
        // onDestroy and in unpacking mode.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setSensitivity(11);
        i_card.setOnClickListener(v -> {
            MobclickAgent.onEvent(OpenBoxActivity.this, "open_picture");
            OpenBoxShareActivity.start(OpenBoxActivity.this, box.seriesId, box.boxId, curCellId, isHide);
        });

        titlebar.setBackgroundColor(Color.parseColor("#00000000"));
        titlebar.setCenterTextBold(true);
        // This check comes before any line that reads box directly. The i_card listener above
        // reads it only when clicked.
        if (box == null) {
            finish();
            return;
        }
        titlebar.setTitle(box.name);
        IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
        // A cached access token for this user sends "1", and its reply also supplies the share
        // cover. Without one "0" is sent, and only the extra is kept.
        String access_token = (String) SPUtils.get(this, "save_access_token_" + App.myAccount.data.user_id, "");
        // 获取缓存的access_token值
        if (!TextUtils.isEmpty(access_token)) {
            model.requestAccess_token(App.myAccount.data.sid, box.seriesId, "1").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                @Override
                public void onResult(BaseEntity<AppletSharingEntity> obj, int tag) {
                    dismissLoadingProgress();
                    if (obj != null) {
                        if (obj.getCode() == 200 && obj.data != null) {
                            appletExtra = obj.data.getExtra();
                            shareCoverPic = obj.data.getSeriesPrc();
                        } else {
                            ToastUtil.showToast(OpenBoxActivity.this, obj.getMsg());
                        }
                    }
                }
            }));
        } else {
            model.requestAccess_token(App.myAccount.data.sid, box.seriesId, "0").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {

                @Override
                public void onResult(BaseEntity<AppletSharingEntity> obj, int tag) {
                    dismissLoadingProgress();
                    if (obj != null) {
                        if (obj.getCode() == 200 && obj.data != null) {
                            appletExtra = obj.data.getExtra();
                        } else {
                            ToastUtil.showToast(OpenBoxActivity.this, obj.getMsg());
                        }
                    }
                }
            }));
        }

        collectedRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Tries the first frame of the series' cached open animation, then falls back to loading
        // boxPic over the network when the file is missing or decoding throws.
        if (!TextUtils.isEmpty(boxPic)) {
            try {
                Bitmap formFile = BitmapFactory.decodeFile(cacheDir + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00000.png");
                if (formFile != null) {
                    boxView.setImageBitmap(formFile);
                } else {
                    ImageUtil.loadImg(boxView, boxPic);
                }
            } catch (Exception e) {
                ImageUtil.loadImg(boxView, boxPic);
            }

            // As in updateGoodsView, the margins are set after 100 ms. The last assignment leaves
            // BOX_BOTTOM_HEIGHT (125 dp), which puts the pedestal at 70 dp.
            boxView.postDelayed(new Runnable() {

                @Override
                public void run() {

                    ViewGroup.MarginLayoutParams markParams = (ViewGroup.MarginLayoutParams) boxView
                            .getLayoutParams();

                    if (APPUtils.checkPhoneRatio()) {
                        markParams.bottomMargin = App.dip2px(125);
                    } else {
                        markParams.bottomMargin = App.dip2px(22);
                    }
                    markParams.bottomMargin = BOX_BOTTOM_HEIGHT;
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) goumai_wutai.getLayoutParams();
                    lp.bottomMargin = markParams.bottomMargin - App.dip2px(55);
                    goumai_wutai.setLayoutParams(lp);
                    boxView.setLayoutParams(markParams);
                }
            }, 100);
        }
        // Unpacking hides every shopping control and shows the collection area instead.
        if (unpacking) {
            justBuyIt.setText("立即拆盒");
            shake.setVisibility(View.GONE);
            another.setVisibility(View.GONE);
            frequency.setVisibility(View.GONE);
            perspectiveCard.setVisibility(View.GONE);
            toushi_tv.setVisibility(View.GONE);
            shake_tv.setVisibility(View.GONE);
            f1.setVisibility(View.VISIBLE);
            collected.setVisibility(View.VISIBLE);

            // After 100 ms the box turns once for 500 ms. Then the auto-open countdown starts.
            boxView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //旋转动画
                    Animation customRotateAnim = CustomRotateAnim.getCustomRotateAnim();
                    customRotateAnim.setDuration(500);
                    customRotateAnim.setRepeatCount(0); //设置重复次数
                    customRotateAnim.setInterpolator(new LinearInterpolator());   //不停顿
                    boxView.startAnimation(customRotateAnim);

                    long millisInFuture = parameter.millisInFuture;
                    long countTime = tryPlay ? tryPlayDuration : millisInFuture;
                    pickTimer = new CountDownTimer(countTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick shows the label with the remaining seconds, e.g. "(7s)" at
                            // 7 s left. When the count finishes, justBuyIt is clicked, so the box
                            // opens with no user action.
                            String content = continueOpen ? "继续拆盒" : "立即拆盒";
                            long secs = millisUntilFinished / 1000;
                            justBuyIt.setText(content + "(" + secs + "s)");
                            secondsLeft = secs;
                        }

                        @Override
                        public void onFinish() {
                            justBuyIt.performClick();
                        }
                    };
                    pickTimer.start();
                }
            }, 100);
            shakeDetector.stop();
        } else {
            justBuyIt.setText("就买它");
            // The pick-time limit resumes from the static time, or 180000 ms on first use. Each
            // tick stores what is left. When it runs out the page closes.
            if (showTime) {
                time_bg_round.setVisibility(View.VISIBLE);
                time_pro.setVisibility(View.VISIBLE);
                time_num.setVisibility(View.VISIBLE);
                if (pickTimer != null) {
                    pickTimer.cancel();
                }
                // maxTime is fixed when the timer starts, so the ring measures against the
                // starting amount, not a full 180 s.
                final int maxTime = (int) (OpenBoxActivity.time == 0 ? 180000 : OpenBoxActivity.time);
                pickTimer = new CountDownTimer(OpenBoxActivity.time == 0 ? 180000 : OpenBoxActivity.time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        OpenBoxActivity.time = millisUntilFinished;
                        time_pro.setMax(maxTime / 1000);
                        time_pro.setLeftSecs((int) (millisUntilFinished / 1000));
                        time_pro.start();
                        time_num.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        OpenBoxActivity.this.finish();
                    }
                };
                pickTimer.start();
            }
            // Props and WeChat configuration are loaded only in shopping mode, because the card
            // and tip dialogs need them.
            loadMyProp();
            loadWxConfiguration();
        }

        // While unpacking, a click opens the box (OpenBoxClickListener), stops the countdown, starts tail pay
        // for try play, and loads the limited-time window. Otherwise it starts the price check
        // that leads to the pay dialog.
        justBuyIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unpacking) {
                    new OpenBoxClickListener(OpenBoxActivity.this).onClick(v);
                    if (pickTimer != null) {
                        pickTimer.cancel();
                    }
                    if (tryPlay) {
                        startTailPayCountdown();
                    }
                    // orderId goes in as the argument, which is later used as the series id for
                    // the red packet.
                    loadLimitTimeWindow(orderId);
                } else {
                    requestPriceComparison();
                }
            }

        });
        //加载我的收集
        loadMyCollect("");
        // The box's own share picture wins. Otherwise the global cover is used only if no value is
        // set yet. The access-token replies above are asynchronous, so they may overwrite this
        // value later.
        if (!TextUtils.isEmpty(box.shareAppletsPic)) {
            shareCoverPic = box.shareAppletsPic;
        } else if (TextUtils.isEmpty(shareCoverPic)) {
            shareCoverPic = MyContext.boxCoverImage;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // box.backcolor must be a valid colour.
        root.setBackgroundColor(Color.parseColor(box.backcolor));
        perspectiveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(OpenBoxActivity.this, "purchase_perspective");
                BlindBoxRoomActivity.playClickSong(OpenBoxActivity.this, "click.mp3");
                // Three cases. Goods already revealed are shown again. Owned perspective cards can
                // be used after a confirmation. With no card, beans can be exchanged for one.
                if (hasPerspective) {
                    showGoodsGetDialog(goodsName);
                } else if (perspectiveCount > 0) {
                    DialogUtils.showCommonUseDialog(OpenBoxActivity.this, getString(R.string.ey),
                            getString(R.string.f0), true, null, true, null,
                            getString(R.string.ez), 0, null, new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int which) {
                                    dialog.dismissDialog();
                                    if (which == 1) {
                                        if (myProp != null && !myProp.getPerspectiveCard().isEmpty()) {
                                            // The first card in the owned list is the one spent.
                                            int propId = myProp.getPerspectiveCard().get(0).getId();
                                            int propType = myProp.getPerspectiveCard().get(0).getPropType();
                                            SelectBoxData.Goods goods = selectBoxData.goods;
                                            useProp2(String.valueOf(propId), String.valueOf(propType), goods.boxId, goods.cellId);
                                        } else {
                                            ToastUtil.showToast(OpenBoxActivity.this, "用户道具卡为空，无法使用");
                                        }
                                    }
                                }
                            });
                } else {
                    // The bean price is 1000 unless the "FixValue_BeansExchangePerspectiveCard"
                    // preference holds a non-zero value. For example, a stored 800 makes the
                    // dialog show and mean 800.
                    int beansCost = 1000;
                    int fixValue = (Integer) SPUtils.get(App.mContext, "FixValue_BeansExchangePerspectiveCard", Integer.valueOf(0));
                    if (fixValue != 0) {
                        beansCost = fixValue;
                    }
                    DialogUtils.showCommonUseDialog(OpenBoxActivity.this, getString(R.string.em),
                            getString(R.string.en, String.valueOf(beansCost)), true,
                            getString(R.string.eo), true, null,
                            getString(R.string.ex, String.valueOf(beansCost)),
                            R.drawable.ate, null, new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int which) {
                                    if (which == 1) {
                                        SelectBoxData.Goods goods = selectBoxData.goods;
                                        exchangeBeansForCard(dialog, 1, goods.boxId, goods.cellId);
                                    } else {
                                        dialog.dismissDialog();
                                    }
                                }
                            });
                }
            }
        });
        shake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While shakes remain, a click acts like a shake. Otherwise the tip dialog lists
                // what has been excluded so far.
                if (shakeCount >= 1) {
                    hearShake();
                } else {
                    MobclickAgent.onEvent(OpenBoxActivity.this, "purchase_tips");
                    StringBuffer tipsBuffer = new StringBuffer("");
                    List<String> tips = new ArrayList<>();
                    // Shake tips come first and cue tips after. The loop then runs backwards, so
                    // the newest appears first with the highest number. For example, shakeList [A]
                    // and cueCardList [B, C] give "3…C", "2…B", "1…A".
                    if (cueCardList != null && shakeList != null && !cueCardList.isEmpty() && !shakeList.isEmpty()) {
                        tips.addAll(shakeList);
                        tips.addAll(cueCardList);
                    } else if (cueCardList != null && !cueCardList.isEmpty()) {
                        tips.addAll(cueCardList);
                    } else if (shakeList != null && !shakeList.isEmpty()) {
                        tips.addAll(shakeList);
                    }
                    for (int i = tips.size() - 1; i >= 0; i--) {
                        tipsBuffer.append(i + 1 + "、该盲盒应该不会是");
                        tipsBuffer.append("\"" + tips.get(i) + "\"");
                        tipsBuffer.append("\n");
                    }
                    // myProp comes from loadMyProp. The use button is offered only when at least
                    // one cue card is owned.
                    List<MyPropEntity.Card> cueCard = myProp.getCueCard();
                    boolean hasCueCard = cueCard != null && !cueCard.isEmpty();
                    String title = String.format("提示卡：%s", String.valueOf(cueCardCount));
                    DialogUtils.showCueCardUseDialog(OpenBoxActivity.this, title, getString(R.string.ew),
                            getString(R.string.es), getString(R.string.on), true, tipsBuffer.toString(), true,
                            hasCueCard, new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int which) {
                                    if (which == 0) {
                                        MobclickAgent.onEvent(OpenBoxActivity.this, "purchase_tips_use");
                                        // At most two cue cards per box. The check uses the tips
                                        // the server has already returned, not the cards owned.
                                        if (cueCardList.size() >= 2) {
                                            ToastUtil.showToast(OpenBoxActivity.this, "该盲盒最多使用2次提示卡");
                                            return;
                                        }
                                        List<MyPropEntity.Card> cards = myProp.getCueCard();
                                        if (cards == null || cards.isEmpty()) {
                                            ToastUtil.showToast(OpenBoxActivity.this, "当前没有提示卡，快去领取吧~");
                                            return;
                                        }
                                        // The first owned cue card's id is sent as the prompt
                                        // type, which requestShakePrompt treats as a card use.
                                        requestShakePrompt(String.valueOf(cards.get(0).getId()));
                                        dialog.dismissDialog();
                                    } else if (which == 1) {
                                        MobclickAgent.onEvent(OpenBoxActivity.this, "purchase_tips_receive");
                                        // Falls back to the copy loadWxConfiguration saved when no
                                        // configuration has arrived this time. With no copy either,
                                        // receiving is not offered.
                                        if (wxConfiguration == null) {
                                            String cached = (String) SPUtils.get(App.mContext, "save_wxConfiguration", "");
                                            wxConfiguration = JSON.parseObject(cached, WxConfigurationEntity.class);
                                            if (wxConfiguration == null) {
                                                Toast.makeText(OpenBoxActivity.this, "当前不支持领取，敬请期待", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        ReceiveCueDialogEntity cueEntity = new ReceiveCueDialogEntity();
                                        // The newcomer reward comes from the
                                        // "FixValue_NewcomerReward" preference, or 0. The rest is
                                        // taken from the box and the WeChat configuration.
                                        int newcomerReward = (Integer) SPUtils.get(App.mContext, "FixValue_NewcomerReward", Integer.valueOf(0));
                                        cueEntity.setName(box.name);
                                        cueEntity.setNewcomerReward(newcomerReward);
                                        cueEntity.setQrCodeUrl(wxConfiguration.getWxPic());
                                        cueEntity.setStep1(wxConfiguration.getStep1());
                                        cueEntity.setStep2(wxConfiguration.getStep2());
                                        cueEntity.setSeriesPic(box.seriesPic);
                                        cueEntity.setWxName(wxConfiguration.getWxId());
                                        cueEntity.setSeriesId(box.seriesId);
                                        cueEntity.setPrice(box.price);
                                        dialog.dismissDialog();
                                        ReceiveCueCardDialog.newInstance(cueEntity, ReceiveCueCardFragment_1.From.OpenBox)
                                                .showAllowingLoss(getSupportFragmentManager(), "receiveCueCardDialog");
                                    }
                                }
                            });
                }
            }
        });
        another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(OpenBoxActivity.this, "purchase_change");
                BlindBoxRoomActivity.playClickSong(OpenBoxActivity.this, "click.mp3");
                // Asks the server for another box in the same flow, with 1 and an empty id.
                App.retrofit.create(IWawaMVP.Model.class)
                        .changeGoods(App.myAccount.data.getSid(), parameter.flow, 1, "", box.boxId)
                        .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SelectBoxData>>() {
                            @Override
                            public void onResult(BaseEntity<SelectBoxData> entity, int tag) {
                                if (entity == null) {
                                    return;
                                }
                                if (entity.code != 200) {
                                    Toast.makeText(OpenBoxActivity.this, entity.msg, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The new box replaces selectBoxData, and its game info reload
                                // starts before the view is updated. hasPerspective follows the
                                // new goods' isPerspective.
                                selectBoxData = entity.data;
                                loadBoxGameInfo(selectBoxData);
                                hasPerspective = selectBoxData.goods.isPerspective == 1;
                                updateGoodsView();
                                // The box slides out to the left by one screen width in 300 ms,
                                // jumps to two thirds of the screen width on the right and slides
                                // back in 300 ms. For example, 1080 px gives a start of 1080 / 3 *
                                // 2 = 720 px.
                                boxView.animate().translationX(-App.screen_width).setDuration(300)
                                        .setListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                boxView.setTranslationX(App.screen_width / 3 * 2);
                                                boxView.animate().translationX(0).setDuration(300)
                                                        .setListener(new Animator.AnimatorListener() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                // A box that already comes revealed shows its name
                                                                // once it has settled.
                                                                if (hasPerspective) {
                                                                    goodsName = selectBoxData.goods.goodsName;
                                                                    showGoodsGetDialog(goodsName);
                                                                }
                                                            }

                                                            @Override
                                                            public void onAnimationCancel(Animator animation) {
                                                            }

                                                            @Override
                                                            public void onAnimationRepeat(Animator animation) {
                                                            }

                                                            @Override
                                                            public void onAnimationStart(Animator animation) {
                                                            }
                                                        }).start();
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {
                                            }

                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                            }
                                        });
                            }
                        }));
            }
        });


        // Loads unused coupons with "charge" and "0", keeps only those that suit this box and adds
        // them to couponList. The same reply supplies the beans balance passed to the pay dialog.
        App.retrofit.create(DollService.class).getCouponNouseList(App.myAccount.data.sid, "charge", "0").enqueue(new NetCallback<BaseEntity<CouponEntity>>(new BaseCallBack<BaseEntity<CouponEntity>>() {
            @Override
            public void onResult(BaseEntity<CouponEntity> obj, int tag) {
                if (obj != null && obj.getCode() == 200) {
                    if (obj.data != null && obj.data.getCouponList() != null) {
                        List<CouponEntity.CouponsInfo> appropriateCoupon = APPUtils.getAppropriateCoupon(obj.data.getCouponList(), parameter.box.boxId);
                        couponList.addAll(appropriateCoupon);
                        beans = obj.data.getBeans();
                    }
                } else {
                    ToastUtil.showToast(OpenBoxActivity.this, "请求失败");
                }
            }

        }));

        // The global cover is fetched only while MyContext.boxCoverImage is null, so one
        // successful reply serves later visits.
        if (MyContext.boxCoverImage == null) {
            IWawaMVP.Model model3 = App.retrofit.create(IWawaMVP.Model.class);
            model3.requestAccess_token(App.myAccount.data.sid, box.seriesId, "1").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {

                @Override
                public void onResult(BaseEntity<AppletSharingEntity> obj, int tag) {
                    dismissLoadingProgress();
                    if (obj != null) {
                        if (obj.getCode() == 200 && obj.data != null) {
                            MyContext.boxCoverImage = obj.data.getSeriesPrc();
                        } else {
                            ToastUtil.showToast(OpenBoxActivity.this, obj.getMsg());
                        }
                    }
                }
            }));
        }

        // In buyAll mode the screen is hidden, and after 1 s the buy button is clicked for the
        // user. The loading indicator covers the wait.
        if (buyAll) {
            showLoadingProgress();
            justBuyIt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingProgress();
                    justBuyIt.performClick();
                }
            }, 1000);
        }

        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // More than one ordered item marks multiGoods, which exitPage passes to FlushRoom. Each
        // item's card picture is downloaded into cacheDir as boxId + cellId + "_card".
        if (goodsList != null && !goodsList.isEmpty()) {
            if (goodsList.size() > 1) multiGoods = true;
            for (SelectBoxData.Goods goods : goodsList) {
                TalreraHttp.createHttp().download(App.LOADIMAGE_URL + goods.cardpic, cacheDir, goods.boxId + goods.cellId + "_card", true, true
                        , new TalreraDownloadListener() {
                            @Override
                            public void onFinish(String savePath) {
                                LogService.writeLog(OpenBoxActivity.this, "一次性卖完：下载图片完成-" + savePath);
                            }

                            @Override
                            public void onProgress(int progress, long networkSpeed) {
                            }

                            @Override
                            public void onDownloadError(Exception e) {
                            }

                            @Override
                            public void onStart(boolean breakPoint, long allLength, TalreraHeaders headers, long storageSpace) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }
        btnGobox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the button's current text. "去盒柜" goes to the cabinet route
                // when order data exists and otherwise just leaves. "兑换" asks for confirmation
                // before exchanging.
                if (TextUtils.equals("去盒柜", btnGobox.getText())) {
                    if (data != null) {
                        APPUtils.dealUrl(OpenBoxActivity.this, "app://myBoxes");
                        exitPage();
                    } else {
                        exitPage();
                    }
                } else if (TextUtils.equals("兑换", btnGobox.getText())) {
                    String content = App.mContext.getString(R.string.ek, tvExchangeGold.getText());
                    MessageDialog.newIns(1).setTitle("确认兑换？").setMsg(content).setButton("确认兑换", "点错了")
                            .setOnCancelListener(v1 -> exchangeGold(v1))
                            .showAllowingLoss(getSupportFragmentManager(), "");
                }
            }

            private void exchangeGold(View view) {
                // The exchange id is read from tvExchangeGold's tag, so the tag must be set before
                // this click, or toString fails on null.
                String id = tvExchangeGold.getTag().toString();
                exchangeGold2(id);

            }
        });

        btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order data causes a refresh event with buyAll before leaving.
                if (data != null) {
                    EventBus.getDefault().post(new FlushRoom(buyAll));
                }
                exitPage();
            }

        });

        free_tip1.setVisibility(View.GONE);
        if (tryPlay) {
            final_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tailPay makes requestPayInfo send the tail-pay flag 2 from now on.
                    tailPay = true;
                    // New-person accounts with a positive newPrice skip the price request. Coupons
                    // are cleared and an empty PriceComparison is stored, so that showPayDialog
                    // and requestPayInfo can read data. The dialog then opens at newPrice - 0.01.
                    if (App.myAccount.data.isNewPeople() && parameter.newPrice > 0) {
                        couponList.clear();
                        resultComparison = new BaseEntity<PriceComparison>();
                        PriceComparison comparison = new PriceComparison();
                        resultComparison.data = comparison;
                        showPayDialog(String.valueOf(parameter.newPrice - 0.01), false);
                    } else {
                        requestPriceComparison();
                    }
                }
            });
            free_tip1.setVisibility(View.VISIBLE);
            // The tip moves 15 px left and back over 800 ms, repeating forever in reverse mode.
            ObjectAnimator translationXn = ObjectAnimator.ofFloat(free_tip1, "translationX", 0, -15, 0);
            translationXn.setRepeatCount(ObjectAnimator.INFINITE);
            translationXn.setRepeatMode(ObjectAnimator.REVERSE);
            translationXn.setDuration(800);
            translationXn.start();
            // Gold is loaded only for try play, the only mode that pays from this screen after
            // opening.
            loadGold();
        } else {
            cons_pay.setVisibility(View.GONE);
        }
        // 一次性卖完奖励列表
        rv_reward.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the icon, "+num desc" and the row's button text. Tapping a row opens its
        // url.
        rewardAdapter = new BaseQuickAdapter<PaySuccessRewardEntity, BaseViewHolder>(R.layout.ns, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PaySuccessRewardEntity item) {
                ImageView iv_award = helper.getView(R.id.a4f);
                TextView tv_num = helper.getView(R.id.bgh);
                TextView tv_btn = helper.getView(R.id.azs);
                ImageUtil.loadImg(iv_award, item.getIcon());
                tv_num.setText(String.format("+%s %s", item.getNum(), item.getDesc()));
                tv_btn.setText(item.getBtn_name());
            }
        };
        rv_reward.setAdapter(rewardAdapter);
        rv_reward.setVisibility(View.GONE);
        rewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PaySuccessRewardEntity item = (PaySuccessRewardEntity) adapter.getData().get(position);
                APPUtils.dealUrl(OpenBoxActivity.this, item.getUrl());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In try play, leaving asks first. Only choice 1 cancels the try order and exits, and the
        // dialog closes either way.
        if (tryPlay) {
            DialogUtils.showTowBtnFixDialog(OpenBoxActivity.this, true, null, "只差一步，这个盲盒就是你的了，确定放弃吗？", "取消", "狠心离开", new DialogUtils.IDialogSelect() {
                @Override
                public void onSelected(EasyDialog dialog, int which) {
                    if (which == 1) {
                        cancelTryPlay(orderId);
                        exitPage();
                    }
                    dialog.dismissDialog();
                }
            });
        } else {
            exitPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release step sits in its own try, so a failure in one does not skip the others.
        try {
            if (pickTimer != null) {
                pickTimer.cancel();
            }
            if (limitTimer != null) {
                limitTimer.cancel();
            }
            if (lottie_limit != null) {
                lottie_limit.pauseAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            shakeDetector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * greenrobot EventBus sends events of a method's parameter type to onEventMainThread methods
     * on the main thread while this object is registered. In buyAll mode, a posted
     * PayDialogFragment closes the hidden screen.
     */
    public void onEventMainThread(PayDialogFragment payDialog) {
        if (buyAll) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first, so that initData reads its "boxParameter".
        setIntent(intent);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shake detection runs only while visible. The matching event tells listeners to pause or
        // resume music.
        shakeDetector.stop();


        EventTypes.PlaySongIsPauseOrResume msg = new EventTypes.PlaySongIsPauseOrResume();
        msg.isPause = true;
        EventBus.getDefault().post(msg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        shakeDetector.start(sensorManager);

        EventTypes.PlaySongIsPauseOrResume msg = new EventTypes.PlaySongIsPauseOrResume();
        msg.isPause = false;
        EventBus.getDefault().post(msg);


    }

    /**
     * Both payment-success events lead to queryOrder, which checks whatever orderId the last order
     * request stored.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess tag) {
        queryOrder();

    }

    public void onEventMainThread(EventTypes.HuaweiPaySuccess tag) {
        queryOrder();

    }

    // 分享后的回调
    public void onEventMainThread(ShareRespond response) {
        if (response != null) {
            // Codes 1 to 5 get toasts. Only success (1) also closes the red packet dialog. Other
            // codes are ignored.
            switch (response.code) {
                case 1:
                    ToastUtil.showToast(OpenBoxActivity.this, "分享成功");
                    if (redPackageDialog != null) {
                        redPackageDialog.dismissDialog();
                    }
                    break;
                case 2:
                    ToastUtil.showToast(OpenBoxActivity.this, "分享取消");
                    break;
                case 3:
                    ToastUtil.showToast(OpenBoxActivity.this, "分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtil.showToast(OpenBoxActivity.this, "分享出现错误");
                    break;
            }

        }

    }

    @Override
    public void onEventMainThread(OpenResult result) {
        // Only handled while this activity is on top. handleWallResult may consume the result
        // first.
        if (result != null && checkActivityIsOnTop(this)) {
            OpenResult.Open open = result.open;
            if (open != null) {
                if (handleWallResult(open)) {
                    return;
                }
                // The notice shows when nothing is queued in bayWindowList, or when a fragment
                // sent the result. Results not sent by a fragment are queued.
                if (BaseActivity.bayWindowList.size() == 0 || result.isFragmentSend) {
                    DollGoalNoticeFragment.newInstance(open, false, result.seriesType).show(this);
                }
                if (!result.isFragmentSend) {
                    BaseActivity.bayWindowList.add(result);
                }
            }
        }
    }

    public void onEventMainThread(QueueChanger tag) {
    }

    @Override
    public void hearShake() {

    }

    /**
     * 加载支付成功奖励列表
     */
    final void loadAwardInfo(String seriesId) {
        ServerApi api = App.bbmRetrofit.create(ServerApi.class);
        api.getAwardInfo(1, seriesId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<PaySuccessRewardEntity>>>() {
            @Override
            public void onResult(@Nullable BaseEntity<List<PaySuccessRewardEntity>> entity, int tag) {
                if (entity != null) {
                    // This service reports success as code 1. Code 302 is ignored silently, and
                    // any other code shows the message.
                    if (entity.code == 1) {
                        rewardAdapter.setNewData(entity.data);
                        rv_reward.setVisibility(View.VISIBLE);
                    } else if (entity.code != 302) {
                        ToastUtil.showToast(OpenBoxActivity.this, entity.msg);
                    }
                }
            }
        }));
    }

    private void shareMiniProgram(String title, String feedtail, String shareCoverPic) {
        // Hands title, path and cover to ShareMiniProgramUtitls to share with WeChat friends.
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriendAll(this, title, feedtail, shareCoverPic);
    }

    private void showTryFinishDialog() {
        DialogUtils.showTowBtnFixDialog(OpenBoxActivity.this, true, null, "您的试玩旅程已完成~", null,
                "去发现", new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int which) {
                        // Only choice 1 is handled. It exits and clears the stack back to the home
                        // topic screen, leaving the dialog open on any other choice.
                        if (which == 1) {
                            dialog.dismissDialog();
                            exitPage();
                            App.cleanActivityToHome(OpenBoxActivity.this, TopicHomeFragment.class, null);
                        }
                    }
                });
    }

    /**
     * 开盒界面包邮信息
     */
    final void loadFreeShipping(int unShowMon) {
        IMainMVP.Model model = App.retrofit.create(IMainMVP.Model.class);
        model.freeShippingConfig(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<FreeShippingEntity>>() {
            @Override
            public void onResult(@Nullable BaseEntity<FreeShippingEntity> entity, int tag) {
                if (entity != null) {
                    FreeShippingEntity shipping = entity.data;
                    if (entity.code == 200 && shipping != null) {
                        // Once the user's count reaches the threshold, the free label shows unless
                        // unShowMon is positive. Otherwise the shortfall is shown, e.g. threshold
                        // 3 and count 1 give "满3件包邮，还差2件".
                        if (shipping.getMyFreeShippingNum() >= shipping.getFreeShippingNum()) {
                            tv_free.setVisibility(View.VISIBLE);
                            if (unShowMon > 0) {
                                tv_free.setVisibility(View.GONE);
                            }
                            tv_unfree.setVisibility(View.GONE);
                        } else {
                            tv_free.setVisibility(View.GONE);
                            tv_unfree.setVisibility(View.VISIBLE);
                            tv_unfree.setText(String.format("满%d件包邮，还差%d件", shipping.getFreeShippingNum(), (shipping.getFreeShippingNum() - shipping.getMyFreeShippingNum())));
                        }
                    }
                }
            }
        }));
    }

    private void loadGold() {
        App.economicRetrofit.create(DollService.class).getMyGold()
                .enqueue(new NetCallback<BaseEntity<CouponEntity>>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<CouponEntity> entity, int tag) {
                        if (entity != null && entity.code == 200 && entity.data != null) {
                            // Updated only on a 200 reply with data, so gold keeps its last value
                            // otherwise.
                            gold = entity.data.getGold();
                        }
                    }
                }));
    }

    /**
     * 根据限时活动有无 控制是否加载营销红包
     */
    private void loadLimitActPrompt(String goodsSeriesId) {
        IMainMVP.Model model = App.economicRetrofit.create(IMainMVP.Model.class);
        model.getSeriesLimitActPrompt(App.myAccount.data.sid, box.seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<LimitTimeActEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<LimitTimeActEntity> entity, int tag) {
                        if (entity != null && entity.code == 200) {
                            if (entity.data != null) {
                                //限时活动有 显示提示语
                                LimitTimeActEntity actEntity = entity.data;
                                // The remaining effect time in seconds is rounded down to a unit.
                                // For example, 7300 gives "2小时", 125 gives "2分钟", and 60 or less
                                // always shows "1分钟".
                                long delay = actEntity.getEffectTime();
                                String time;
                                if (delay >= 3600) {
                                    time = String.format("%s小时", String.valueOf(actEntity.getEffectTime() / 3600));
                                } else if (delay < 3600 && delay > 60) {
                                    time = String.format("%s分钟", String.valueOf(actEntity.getEffectTime() / 60));
                                } else {
                                    time = "1分钟";
                                }
                                String content = String.format("%s内，再购买%d盒，可减%s元", time,
                                        actEntity.getNum(), FormatUtils.getTwoDecimal(actEntity.getReducesRmb()));
                                tv_limit_time.setText(content);
                                ll_limit_time.setVisibility(View.VISIBLE);
                                playLimitAnimation();
                            } else {
                                //没有限时活动 显示营销红包
                                ll_limit_time.setVisibility(View.GONE);
                                loadRedPackage(goodsSeriesId);
                            }
                        } else {
                            loadRedPackage(goodsSeriesId);
                        }
                    }
                }));
    }

    private void loadMyProp() {
        IWawaMVP.Model model = App.economicRetrofit.create(IWawaMVP.Model.class);
        model.requestMyProp(App.myAccount.data.sid).enqueue(new NetCallback<BaseEntity<MyPropEntity>>(new BaseCallBack<BaseEntity<MyPropEntity>>() {
            @Override
            public void onResult(BaseEntity<MyPropEntity> entity, int tag) {
                if (entity != null) {
                    if (entity.code == 200) {
                        // Replaces myProp and recomputes the cue and perspective counts from its
                        // lists. The perspective count label is updated right away.
                        myProp = entity.data;
                        nowadaysCueCount = myProp.getNowadaysCueCount();
                        cueCardCount = myProp.getCueCard().size();
                        perspectiveCount = myProp.getPerspectiveCard().size();
                        perspectiveCardCount.setText(getString(R.string.y, String.valueOf(perspectiveCount)));
                    } else {
                        ToastUtil.showToast(OpenBoxActivity.this, entity.msg);
                    }
                }
            }
        }));
    }


    /**
     * 加载微信配置信息
     */
    private void loadWxConfiguration() {
        IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
        model.requestWxConfiguration(App.myAccount.data.sid, "2").enqueue(new NetCallback<BaseEntity<WxConfigurationEntity>>(new BaseCallBack<BaseEntity<WxConfigurationEntity>>() {
            @Override
            public void onResult(BaseEntity<WxConfigurationEntity> entity, int tag) {
                if (entity != null) {
                    if (entity.code == 200) {
                        // A 200 reply without data stores an empty configuration, which is not
                        // cached. Real data is also saved as JSON under "save_wxConfiguration",
                        // for the fallback in the tip dialog.
                        if (entity.data == null) {
                            wxConfiguration = new WxConfigurationEntity();
                        } else {
                            wxConfiguration = entity.data;
                            //缓存获取到的
                            SPUtils.put(App.mContext, "save_wxConfiguration", JSON.toJSONString(wxConfiguration));
                        }

                    } else {
                        ToastUtil.showToast(OpenBoxActivity.this, entity.msg);
                    }
                }
            }

        }));
    }

    final void loadMyCollect(String goodsId) {

        IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
        model.myCollect(App.myAccount.getData().getSid(), box.seriesId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyCollectData>>() {
            @Override
            public void onResult(BaseEntity<MyCollectData> entity, int tag) {
                // Everything runs inside one try, so a null reply or a count that does not parse
                // just skips the update.
                try {
                    collected.setText("已收集" + entity.data.collectNum + "/" + entity.data.goodsNum);
                    // The bar's maximum is the total goods count and its progress is the collected
                    // count. For example, "3"/"12" fills a quarter.
                    progress_bar.setMax(Integer.parseInt(entity.data.goodsNum));
                    progress_bar.setProgress(Integer.parseInt(entity.data.collectNum));
                    myCollectData = entity.data;
                    collectedRv.setLayoutManager(new LinearLayoutManager(OpenBoxActivity.this, RecyclerView.HORIZONTAL, false));
                    BaseQuickAdapter adapter = new BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder>(R.layout.er, entity.data.collect) {

                        @Override
                        protected void convert(BaseViewHolder helper, MyCollectData.Collect item) {
                            // The first and last items get 18 dp on their outer side and 7 dp
                            // elsewhere, so the row has wider edges.
                            if (helper.getAdapterPosition() == 0) {
                                helper.itemView.setPadding(App.dip2px(18), 0, App.dip2px(7), 0);
                            } else if (getData().size() - 1 == helper.getAdapterPosition()) {
                                helper.itemView.setPadding(App.dip2px(7), 0, App.dip2px(18), 0);
                            } else {
                                helper.itemView.setPadding(App.dip2px(7), 0, App.dip2px(7), 0);
                            }

                            ImageView pic = helper.getView(R.id.dm);
                            RoundTextView name = helper.getView(R.id.ed);
                            View maskView = helper.getView(R.id.b56);
                            ImageUtil.loadRoundImg(pic, item.pic);
                            if (TextUtils.equals(item.isCollect, "1")) {
                                //普通状态
                                maskView.setVisibility(View.GONE);
                                pic.setColorFilter(null);
                                name.setBackgroungColor(Color.parseColor("#FFF3F7"));
                            } else {
                                //黑白蒙层
                                maskView.setVisibility(View.GONE);
                                // Uncollected items are drawn in greyscale through a
                                // zero-saturation colour matrix.
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                pic.setColorFilter(new ColorMatrixColorFilter(cm));
                                name.setBackgroungColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    };
                    adapter.bindToRecyclerView(collectedRv);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            SelectBoxDialog.newInstance((MyCollectData.Collect) adapter.getData().get(position)).show(getSupportFragmentManager(), "");

                        }
                    });
                    // After 1 s the list scrolls so the matching goods item sits at the start. 300
                    // ms later, once that view exists, the "dianliang.json" Lottie animation plays
                    // there once.
                    collectedRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(goodsId)) {
                                int findPositionByMatchGoodsID = entity.data.findPositionByMatchGoodsID(goodsId);
                                collectedRv.scrollToPosition(findPositionByMatchGoodsID);
                                ((LinearLayoutManager) collectedRv.getLayoutManager()).scrollToPositionWithOffset(findPositionByMatchGoodsID, 0);
                                collectedRv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            LottieAnimationView animatorView = (LottieAnimationView) adapter.getViewByPosition(findPositionByMatchGoodsID, R.id.a7w);
                                            animatorView.setAnimation("dianliang.json");
                                            animatorView.loop(false);
                                            animatorView.playAnimation();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }, 300);

                            }
                        }
                    }, 1000);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void playLimitAnimation() {
        // Each time the animation ends, it is replayed 3000 ms later, so it loops with pauses.
        lottie_limit.playAnimation();
        lottie_limit.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lottie_limit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lottie_limit.playAnimation();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Shows the red-packet icon and builds the share dialog, then opens it automatically 2 s
     * later. The icon can toggle it again afterwards.
     */
    private void loadRedPackage(String goodsSeriesId) {
        LogUtil.i("开盒红包-红包弹窗：显示红包弹窗", true);
        IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
        model.getRedPackage(App.myAccount.data.sid, goodsSeriesId, 0, null, 0)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RedPackageEntity>>() {
                    @Override
                    public void onResult(BaseEntity<RedPackageEntity> entity, int tag) {
                        if (entity != null) {
                            if (entity.code == 200 && entity.data != null && entity.data.getShareRed() != null) {
                                lottie_red.setVisibility(View.VISIBLE);
                                RedPackageEntity.ShareRedBean shareRed = entity.data.getShareRed();
                                redPackageDialog = DialogUtils.showOpenRedPackage(OpenBoxActivity.this, shareRed.getSharePopPic(),
                                        new DialogUtils.IDialogSelect() {
                                            @Override
                                            public void onSelected(EasyDialog dialog, int which) {
                                                // Choice 0 shares. A server title has every "#"
                                                // replaced by the best-packet position, e.g. "第#个"
                                                // with 3 gives "第3个". Otherwise a default title with
                                                // that position is used.
                                                if (which == 0) {
                                                    String shareTitle;
                                                    if (TextUtils.isEmpty(shareRed.getShareTitle())) {
                                                        shareTitle = String.format("快来抢！第%s个人领取的红包最大！", shareRed.getMaxRedPacketPosition());
                                                    } else {
                                                        shareTitle = shareRed.getShareTitle().replace("#", String.valueOf(shareRed.getMaxRedPacketPosition()));
                                                    }
                                                    // The goodsSeriesId argument goes into the orderId
                                                    // query field, next to version, platform and user
                                                    // id.
                                                    String path = String.format("/pages/shareRedPackage/main?redType=0&invitorType=7&version=%s&os=%s&orderId=%s&shareFrom=%s",
                                                            App.curVersion, App.platForm, goodsSeriesId, App.myAccount.data.user_id);
                                                    // The share picture is used when set, and the
                                                    // activity header picture otherwise.
                                                    if (TextUtils.isEmpty(shareRed.getSharePic())) {
                                                        shareMiniProgram(shareTitle, path, shareRed.getActHeadPic());
                                                    } else {
                                                        shareMiniProgram(shareTitle, path, shareRed.getSharePic());
                                                    }
                                                    LogUtil.d(shareTitle + "\n" + path);
                                                } else if (which == 1) {
                                                    dialog.dismissDialog();
                                                }
                                            }
                                        });
                                // The loading indicator covers the 2-second wait and is dismissed
                                // just before the dialog toggles.
                                showLoadingProgress();
                                expected.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoadingProgress();
                                        redPackageDialog.toggleDialog();
                                    }
                                }, 2000L);
                                lottie_red.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogService.writeLog(App.mContext, "开盒结束：点击gif红包 redPackageDialog=" + redPackageDialog);
                                        if (redPackageDialog != null) {
                                            redPackageDialog.toggleDialog();
                                        }
                                    }
                                });
                            } else {
                                // Without a red packet, any loading indicator left from earlier
                                // steps is dismissed.
                                dismissLoadingProgress();
                            }
                        } else {
                            dismissLoadingProgress();
                        }
                    }
                }));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
