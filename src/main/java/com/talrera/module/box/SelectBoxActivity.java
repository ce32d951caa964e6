/*
 * Runs one blind-box cell screen in one of two modes, chosen by SelectBoxParameter.isUnpacking:
 * picking and buying a cell, or opening one already bought. In buying mode, initData loads the
 * cell with selectBox. After that, the hint tools (shake, cue card, perspective card), the goods
 * swap and the buy button all work on the shared selectBoxData, box and cellId fields. A purchase
 * runs fetchLimitTimeAct, then fetchPriceComparison, showPayDialog, gotoPay and requestPayOrder,
 * and every successful payment route ends in queryOrder, which hands the order to OpenBoxActivity.
 * In opening mode, the button calls openBox and plays a rotation and then a frame animation
 * decoded from files the buying page cached in the series folder. Network callbacks write most
 * fields, so shakeCount, cueCardList or orderId hold whichever response arrived last, and the pay
 * flow expects selectBoxData and resultComparison to be filled already.
 */
package com.talrera.module.box;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BeansExchangeEntity;
import com.talrera.bean.BoxGameInfoEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.FreeOderEntity;
import com.talrera.bean.LimitTimeActEntity;
import com.talrera.bean.MyPropEntity;
import com.talrera.bean.OpenBoxParameter;
import com.talrera.bean.PriceComparison;
import com.talrera.bean.ReceiveCueDialogEntity;
import com.talrera.bean.SelectBoxData;
import com.talrera.bean.SelectBoxParameter;
import com.talrera.bean.ShakeOrCutPropmtEntity;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.bean.WxConfigurationEntity;
import com.talrera.bean.im.QueueChanger;
import com.talrera.bean.live.OpenResult;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.lib.http.TalreraDownloadListener;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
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
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.module.wawajiLive.OpenBoxData;
import com.talrera.net.CouponExchangeList;
import com.talrera.net.DollService;
import com.talrera.net.MiniShareConf;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CustomRotateAnim;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.handledialog.PayDialogFragment;
import com.squareup.seismic.ShakeDetector;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing ShakeDetector.Listener makes hearShake the target of physical shakes while the
 * detector runs between onResume and onPause. Implementing PayDialogFragment.OnGoToPay makes
 * gotoPay receive the payment method, coupon and price the user chose in the pay dialog that
 * showPayDialog opens.
 */
public class SelectBoxActivity extends BaseActivity implements ShakeDetector.Listener, PayDialogFragment.OnGoToPay {

    /**
     * 微信支付
     */
    public static final int PAY_WEIXIN = 100;
    /**
     * 支付宝支付
     */
    public static final int PAY_ALIPAY = 200;
    /**
     * 华为支付
     */
    public static final int PAY_HUAWEI = 300;
    /**
     * Passed with the handler to FlavorHelper.payByAli, so the Alipay result comes back as a
     * message with this what and a Map as obj. The handler's matching case turns that Map into a
     * PayResult.
     */
    public static final int SDK_PAY_FLAG = 21;
    /**
     * 摇一摇处理的消息
     */
    public static final int SHAKE_DEAL_FLAG = 11;

    @BindView(R.id.ami)
    View root;

    @BindView(R.id.aq7)
    View select_box_shape;

    @BindView(R.id.e9)
    ImageView base;
    @BindView(R.id.fz)
    ImageView boxView;
    @BindView(R.id.av8)
    ImageView time_bg_round;
    @BindView(R.id.p4)
    View countdown_bg;
    @BindView(R.id.p6)
    TextView countdown_second;
    @BindView(R.id.p5)
    View countdown_icon;
    @BindView(R.id.pb)
    TextView cueCardCount;
    @BindView(R.id.agx)
    TextView perspectiveCardCount;
    @BindView(R.id.avs)
    NewTitleBar titlebar;

    @BindView(R.id.a7n)
    View just;
    @BindView(R.id.pa)
    ImageView cueCard;
    @BindView(R.id.aqj)
    ImageView shake;
    @BindView(R.id.d4)
    ImageView another; // 换款ImageView

    @BindView(R.id.v6)
    TextView frequency;
    @BindView(R.id.agw)
    ImageView perspectiveCard;

    //进入动画时间
    long animDuration = 250L;

    /**
     * Free shakes left for the current cell. refreshGoodsView sets it to 1 or 0 from the ACache
     * history, fetchBoxGameInfo overwrites it from the server, and a successful shake prompt
     * lowers it by one. While it is above zero, the cue-card button refuses to open and the shake
     * button shakes instead of listing hints.
     */
    int shakeCount = 1;
    /**
     * Both card counts are the sizes of the card lists from the last fetchMyProp response. They
     * decide whether a use dialog or a receive or exchange dialog opens.
     */
    int cueCardNum = 0;
    int perspectiveCardNum = 0;
    /**
     * True once the goods in the current cell has been revealed: from goods.isPerspective, a
     * successful type-3 card use or a bean exchange. The collection list reads it together with
     * perspectiveGoodsName to tag the matching item.
     */
    boolean perspective = false;

    //拆内盒界面控件
    @BindView(R.id.g0)
    View box_1;
    @BindView(R.id.td)
    FrameLayout rl_outer_layer;
    @BindView(R.id.g7)
    ImageView box_mongolian_layer;

    @BindView(R.id.aw9)
    TextView toushi_tv;
    @BindView(R.id.aqk)
    TextView shake_tv; // 摇一摇

    @BindView(R.id.k8)
    TextView collected;
    @BindView(R.id.kb)
    RecyclerView collectedRv; // 收集RecyclerView
    @BindView(R.id.xb)
    View i_card;

    @BindView(R.id.d5)
    TextView another_h;

    @BindView(R.id.en)
    ImageView big_card;

    @BindView(R.id.va)
    TextView get_good;

    @BindView(R.id.hf)
    ImageView card;

    @BindView(R.id.wf)
    ImageView guan;
    @BindView(R.id.wg)
    ImageView guang;
    @BindView(R.id.bj9)
    View view_dismiss;
    @BindView(R.id.lj)
    ConstraintLayout consBigImage;

    @BindView(R.id.b_w)
    TextView tv_price;
    @BindView(R.id.a07)
    ImageView ivAvatar;
    @BindView(R.id.b8j)
    TextView tv_nick;
    @BindView(R.id.azg)
    TextView tvBoxName;
    @BindView(R.id.a33)
    ImageView ivImage;
    @BindView(R.id.bl7)
    View yincang;
    @BindView(R.id.ta)
    TextView expected;
    @BindView(R.id.acu)
    LottieAnimationView lottie_red;

    public BaseEntity<PriceComparison> resultComparison;

    @BindView(R.id.bfo)
    TextView tvTopTip;

    @BindView(R.id.mt)
    ConstraintLayout consLijianjin;
    @BindView(R.id.b70)
    TextView tvLijianjinText;
    @BindView(R.id.w0)
    View goumai_wutai;

    EasyDialog shareDialog; // 分享对话框

    /**
     * Built on a worker thread when the open rotation ends, and then set on boxView and started
     * through boxView.post, so the drawable is only touched by the UI thread once it is complete.
     */
    private AnimationDrawable openAnimation; // 开盒动画

    /**
     * beans comes from getCouponNouseList and fetchCoupons, and gold from fetchGold. Both are read
     * only when showPayDialog builds the dialog, so a dialog opened before those responses arrive
     * shows zero.
     */
    private int beans;
    private int gold;

    @BindView(R.id.vz)
    View goumai_qipao_tishika; // 购买Tips
    @BindView(R.id.aqd)
    View seriesstyle;
    String consumeTipCache;
    @BindView(R.id.y1)
    TextView icon_tishi_toast;
    @BindView(R.id.a7h)
    View jieyiwupai;

    MyCollectData myCollect;
    private String perspectiveGoodsName;

    @BindView(R.id.aj_)
    Button redeem_now;//优惠兑换

    /**
     * Starts as the cell passed in. refreshGoodsView replaces it with goods.cellId after every
     * selectBox or changeGoods response, so later swaps, hint lookups and orders use the cell
     * currently shown.
     */
    String cellId;
    @BindView(R.id.a7o)
    Button justBuyIt;
    CountDownTimer countDownTimer;

    // 摇一摇传感器
    ShakeDetector shakeDetector;
    SensorManager sensorManager;

    RotateAnimation rotateAnimation;

    @BindView(R.id.ba2)
    TextView tv_probability;
    /**
     * 拆封面聚合接口
     */
    SelectBoxData selectBoxData;
    /**
     * 页面入参
     */
    SelectBoxParameter parameter;
    /**
     * 网络请求标识
     */
    String flow;
    /**
     * 订单号
     */
    private String orderId = "";
    /**
     * 盒子
     */
    public EnterBoxData.Box box;
    /**
     * 是否显示计时
     */
    private boolean showTime;
    /**
     * 是否拆内盒
     */
    private boolean unpacking;
    /**
     * 剩余时间
     */
    private long remainingTime;

    /**
     * Orders delivered with the parameter. In unpacking mode the first entry's orderId is opened.
     * Every entry's card picture is downloaded when the page starts, and more than one entry sets
     * multiBox.
     */
    private List<SelectBoxData.Goods> goodsList;
    private String actId;
    /**
     * 是否试玩
     */
    private boolean tryPlay;
    /**
     * Exchange records returned by couponExchangeList. The redeem button orders with the first
     * record, so it only becomes visible when the list is non-empty.
     */
    List<String> couponRecord;
    /**
     * 试玩价格
     */
    private double tryPlayPrice;
    /**
     * 任务id
     */
    private String taskId;
    private String cachePath;

    /**
     * Names already ruled out for this cell by cue cards and by shakes. fetchBoxGameInfo replaces
     * both lists. The hint dialog lists them and the collection adapter marks matching goods. They
     * start empty so those readers work before game info arrives.
     */
    private List<String> cueCardList = new ArrayList<>();
    private List<String> shakeList = new ArrayList<>();

    /**
     * 分享内容图片
     */
    private String shareImageUrl;

    private MyPropEntity myProp;
    private int nowadaysCueCount;

    private IWXAPI wxApi;
    private WxConfigurationEntity wxConfig;
    private String shareExtra;

    /**
     * 摇一摇音效
     */
    private MediaPlayer mediaPlayer;

    boolean animateCard = false;
    boolean multiBox = false;
    /**
     * Three minutes. With showTime, each one-second tick writes the remaining whole seconds into
     * the buy button, for example 179000 ms left gives "就买它(179s)".
     */
    private long countdownMillis = 180000L;
    private boolean buyAll = false;
    private String boxPic;
    // 已下载完成的开盒动画帧数
    int downloadedCount = 0;
    /**
     * Set only by fetchWxConfig: true when the configuration request returned data, false on a
     * non-200 code or empty data. The hint dialog uses it to enable and guard the receive-card
     * action.
     */
    boolean receiveEnabled = false;
    /**
     * Coupons for the pay dialog. getCouponNouseList appends the ones
     * APPUtils.getAppropriateCoupon keeps for this box, and the new-user price path clears the
     * list before opening the dialog.
     */
    private List<CouponEntity.CouponsInfo> coupons = new ArrayList<>();
    int offset = 0;
    int limit = 5;

    /**
     * Created during construction on the UI thread, so the no-argument Handler posts to the main
     * looper. The Alipay thread and hearShake both reach UI work through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // payByAli sends its result Map as msg.obj. The cast sits in a try so that an
                    // unexpected object only prints a trace.
                    PayResult payResult = null;
                    try {
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        queryOrder();
                        ToastUtil.showToast(SelectBoxActivity.this, "支付成功");
                    } else {
                        //取消支付
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                    break;
                }
                case SHAKE_DEAL_FLAG:
                    // Releases the shake sound before the animation so the next playSound builds a
                    // fresh MediaPlayer. stop() can throw in some player states, which is why the
                    // release is wrapped.
                    try {
                        if (null != mediaPlayer) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playShakeAnimation();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fills the share panel text from a string resource formatted with shareExtra and parsed as
     * HTML, then shows the panel. The panel's buttons are handled by onViewClicked.
     */
    private void showRedeemTip(String access_token, String preUrl) {
        MobclickAgent.onEvent(SelectBoxActivity.this, "choice_share");
        this.tvLijianjinText.setText(Html.fromHtml(getString(R.string.iv, shareExtra)));
        this.consLijianjin.setVisibility(View.VISIBLE);
    }

    /**
     * Click handler for the share panel. Each share branch picks the image in the same order:
     * box.shareAppletsPic if present, otherwise the shareImageUrl already held, otherwise the
     * process-wide MyContext.boxCoverImage.
     */
    @OnClick({2131299242, 2131298995, 2131298833, 2131298831, 2131298832, 2131297267, 2131296732})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a1o:
                this.consLijianjin.setVisibility(View.GONE);
                break;
            case R.id.b6x:
                if (!TextUtils.isEmpty(this.box.shareAppletsPic)) {
                    this.shareImageUrl = box.shareAppletsPic;
                } else {
                    if (TextUtils.isEmpty(shareImageUrl)) {
                        shareImageUrl = MyContext.boxCoverImage;
                    }
                }

                // The mini-program access token is cached per user under "save_access_token_"
                // followed by the user id. An empty string means none is stored.
                String access_token = (String) SPUtils.get(this, "save_access_token_" + App.myAccount.data.user_id, "");
                shareMiniCode(access_token, shareImageUrl, false);
                consLijianjin.setVisibility(View.GONE);
                break;
            case R.id.b6y:
                // Saving the code image needs READ_MEDIA_IMAGES. Without it, a dialog asks first
                // and its confirm button calls requestStoragePermission through
                // onPermissionDialogConfirm. With it, the request runs at once and its granted
                // callback performs the save.
                if (!XXPermissions.isGranted(App.mContext, Permission.READ_MEDIA_IMAGES)) {
                    MessageDialog.newIns(1)
                            .setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是")
                            .setOnClickListener(this::onPermissionDialogConfirm)
                            .showAllowingLoss(getSupportFragmentManager(), "");
                } else {
                    requestStoragePermission();
                }
                break;
            case R.id.b6z:
                if (!TextUtils.isEmpty(box.shareAppletsPic)) {
                    this.shareImageUrl = box.shareAppletsPic;
                } else {
                    if (TextUtils.isEmpty(shareImageUrl)) {
                        shareImageUrl = MyContext.boxCoverImage;
                    }
                }
                shareMiniProgramToFriend(shareImageUrl);
                consLijianjin.setVisibility(View.GONE);
                break;
            case R.id.bac:
                if (!TextUtils.isEmpty(box.shareAppletsPic)) {
                    this.shareImageUrl = box.shareAppletsPic;
                } else {
                    if (TextUtils.isEmpty(shareImageUrl)) {
                        shareImageUrl = MyContext.boxCoverImage;
                    }
                }
                String access_token_ = (String) SPUtils.get(this, "save_access_token_" + App.myAccount.data.user_id, "");
                shareMiniCode(access_token_, shareImageUrl, false);
                break;
            case R.id.bh2:
                if (!TextUtils.isEmpty(box.shareAppletsPic)) {
                    this.shareImageUrl = box.shareAppletsPic;
                } else {
                    if (TextUtils.isEmpty(shareImageUrl)) {
                        shareImageUrl = MyContext.boxCoverImage;
                    }
                }
                shareMiniProgramToFriend(shareImageUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the 2001 event that the handler posts when an Alipay payment does not succeed. Only
     * a trial purchase needs its pending order cancelled; other orders are left as they are.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 2001 && tryPlay) {
            cancelTryPlay(orderId);
        }
    }

    /**
     * Opens the mini program's buy page for this series with the current user as inviter and
     * inviter type 3. For example, series "12" and user "34" give
     * "/pages/buyBlindBox/main?openType=appShare&seriesId=12&invitor=34&invitorType=3".
     */
    private void shareMiniProgramToFriend(String url) {
        String path = String.format(Locale.US, "/pages/buyBlindBox/main?openType=appShare&seriesId=%s&invitor=%s&invitorType=%d",
                box.seriesId, App.myAccount.data.user_id, 3);
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(this, box.name, path, url);
    }

    /**
     * The scene and the page path are sent wrapped in double quotes. For series "12" and user "34"
     * the scene is "appShare&12&34&3" with quotes around it. isSaveToPhone is true only on the
     * path from requestStoragePermission's granted callback.
     */
    private void shareMiniCode(String access_token, String shareImageUrl, boolean isSaveToPhone) {
        String isDoubleBox = "\"appShare&" + box.seriesId + "&" + App.myAccount.data.user_id + "&" + 3 + "\"";
        ShareMiniProgramUtitls.requestMiniCode(SelectBoxActivity.this, access_token, box.name, box.seriesId, shareImageUrl, isSaveToPhone, box.price, false
                , isDoubleBox, "\"pages/buyBlindBox/main\"");
    }

    /**
     * 提示卡结果提示
     */
    private void showPerspectiveToast(String goodsName) {
        LogService.writeLog(this, "透视内容：" + getString(R.string.dp, goodsName));
        ToastUtil.showToastOnCenterThreeSecond(this, getString(R.string.dp, goodsName), true);
    }

    /**
     * With buyAll, the unit price is multiplied by the box's detachable count, for example "59.0"
     * × 12 gives "708.0". The dialog reads resultComparison and selectBoxData, so both must be
     * set. Any exception, such as a price that does not parse, is printed and no dialog appears.
     */
    private void showPayDialog(String price, boolean specialOffer, double limitTimePrice) {
        try {
            if (buyAll) {
                price = String.valueOf(Double.parseDouble(price) * box.getDetachableNum());
            }
            MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_buy");
            // 盒子填充支付方式打点
            List<Integer> list = MyConstants.boxBuy;
            // Adds 3 to the shared MyConstants.boxBuy list once. queryOrder sends its combined
            // statistics event only when the list holds 1, 2 and 3 together, and then clears it.
            if (!list.contains(3)) {
                list.add(3);
            }
            PayDialogFragment dialogFragment = new PayDialogFragment(box.name, price, flow,
                    box.boxId, box.seriesId,
                    resultComparison.data.isBargain, resultComparison.data.bargainPrice,
                    box.firstDiscount, box.isSpecialOffer == 1, selectBoxData.goods.presaleTime, box);
            dialogFragment.setLimitTimePrice(limitTimePrice);
            dialogFragment.setTryPlay(tryPlay);
            dialogFragment.setTryPlayPrice(tryPlayPrice);
            dialogFragment.setSpecialPrice(specialOffer);
            dialogFragment.setBuyType(PayDialogFragment.TYPE.BOX);
            dialogFragment.setAllBuy(buyAll);
            dialogFragment.setBeans(beans);
            dialogFragment.setGold(gold);
            dialogFragment.setRecovery(parameter.recovery);
            dialogFragment.setCouponList(coupons);
            dialogFragment.setOnGoToPay(this);
            dialogFragment.show(getSupportFragmentManager(), "payDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 透视界面
     */
    private void showPerspectiveDialog(String goodsName) {
        LogService.writeLog(this, "透视内容：" + getString(R.string.nq, goodsName));

        fetchCollectList(goodsName);
        DialogUtils.showPerspectiveDialog(this,
                getString(R.string.nr),
                getString(R.string.nq, goodsName),
                true,
                null,
                true,
                null,
                getString(R.string.vp),
                0,
                null,
                null,
                (dialog, index) -> dialog.dismissDialog());
    }

    @Override
    protected int getContentView() {
        // On API 26 the orientation request is skipped. On every other level the screen is fixed
        // to portrait before the layout is returned.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 2131493026;
    }

    @Override
    protected void initData() {
        cachePath = getCacheDir().getAbsolutePath();
        parameter = (SelectBoxParameter) getIntent().getSerializableExtra("parameter");

        consumeTipCache = (String) SPUtils.get(SelectBoxActivity.this, "consumeTip_cache", "");

        buyAll = parameter.isBuyAll;
        actId = parameter.actid;
        tryPlay = parameter.isTryPlay;
        tryPlayPrice = parameter.tryPlayPrice;
        taskId = parameter.taskId;

        // In buy-all mode the content is hidden and the buy button is clicked automatically after
        // one second. The page then only hosts the pay dialog and closes when that dialog posts
        // itself.
        if (buyAll) {
            root.setVisibility(View.GONE);
        }

        // The text label under the swap icon forwards its click, so both trigger the same
        // changeGoods request.
        this.another_h.setOnClickListener(v -> another.performClick());

        countdown_second.setVisibility(View.GONE);
        countdown_bg.setVisibility(View.GONE);
        countdown_icon.setVisibility(View.GONE);
        time_bg_round.setVisibility(View.GONE);

        box = parameter.box;
        cellId = parameter.cellId;
        flow = TextUtils.isEmpty(parameter.flow) ? "0" : parameter.flow;
        orderId = parameter.mOrderId;
        showTime = parameter.isShowTime;
        unpacking = parameter.isUnpacking;
        boxPic = parameter.boxpic;
        if (parameter.data != null) {
            goodsList = parameter.data.orderNumList;
        }

        // On large phones the collection list is made 150dp tall and the margins of the shape and
        // series views are raised, so the stage keeps its proportions.
        if (APPUtils.isLargePhone(this)) {
            ViewGroup.LayoutParams layoutParams = collectedRv.getLayoutParams();
            layoutParams.height = App.dip2px(150);
            collectedRv.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParamsSelectBoxShape = (ViewGroup.MarginLayoutParams) select_box_shape.getLayoutParams();
            layoutParamsSelectBoxShape.bottomMargin = App.dip2px(32);
            select_box_shape.setLayoutParams(layoutParamsSelectBoxShape);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) seriesstyle.getLayoutParams();
            layoutParams2.bottomMargin = App.dip2px(134);
            seriesstyle.setLayoutParams(layoutParams2);
        }

        // The detector is only created here. onResume starts it with sensorManager and onPause
        // stops it, so shakes are heard only while the page is in front.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setSensitivity(11);

        // Draws the card view into a bitmap of the same size and shows it in the full-screen
        // overlay. layout() is called first so the draw uses the view's current width and height
        // from position 0,0.
        i_card.setOnClickListener(v -> {
            MobclickAgent.onEvent(SelectBoxActivity.this, "open_picture");
            Bitmap viewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(viewBitmap);
            i_card.layout(0, 0, v.getWidth(), v.getHeight());
            i_card.draw(canvas);
            big_card.setImageBitmap(viewBitmap);
            consBigImage.setVisibility(View.VISIBLE);
        });

        view_dismiss.setOnClickListener(v -> consBigImage.setVisibility(View.GONE));
        titlebar.setBackgroundColor(Color.parseColor("#00000000"));
        titlebar.setCenterTextBold(true);
        // Without a box the page cannot build any request, so it closes here before the title or
        // any network call uses box.
        if (box == null) {
            finish();
            return;
        }
        titlebar.setTitle(box.name);

        // When the series has exchange records, the "just" view is widened to 224dp and the redeem
        // button is shown. Any exception while reading the response, such as a missing body, hides
        // the button instead.
        App.retrofit.create(ServerApi.class).couponExchangeList(App.myAccount.data.sid, box.seriesId)
                .enqueue(new Callback<CouponExchangeList>() {
                    @Override
                    public void onResponse(Call<CouponExchangeList> call, Response<CouponExchangeList> response) {
                        try {
                            if (response.body().getData().getCouponRecord().size() != 0) {
                                couponRecord = response.body().getData().getCouponRecord();
                                ViewGroup.LayoutParams layoutParams4 = just.getLayoutParams();
                                if (layoutParams4 != null) {
                                    layoutParams4.width = App.dip2px(224);
                                    just.setLayoutParams(layoutParams4);
                                }
                                redeem_now.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            redeem_now.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponExchangeList> call, Throwable t) {
                        redeem_now.setVisibility(View.GONE);
                    }
                });

        // Orders with the first exchange record and replaceCard "1". gotoPay sends "0" for coupons
        // chosen in the pay dialog.
        redeem_now.setOnClickListener(v -> {
            try {
                requestCouponOrder(couponRecord.get(0), "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The share action exists only in buying mode. With a cached token it requests with flag
        // "1" and keeps the cached token. With none it requests with "0" and uses the token
        // returned. Only the cached-token path stores the returned series picture in
        // shareImageUrl.
        if (!unpacking) {
            NewTitleBar.ImageAction imageAction = new NewTitleBar.ImageAction(R.drawable.b3n) {
                @Override
                public void performAction(View view) {
                    MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_share");
                    showLoadingProgress();
                    String access_token = (String) SPUtils.get(SelectBoxActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                    if (!TextUtils.isEmpty(access_token)) {
                        App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, box.seriesId, "1").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                            @Override
                            public void onResult(BaseEntity<AppletSharingEntity> result, int id) {
                                dismissLoadingProgress();
                                if (result != null) {
                                    if (result.getCode() == 200 && result.data != null) {
                                        shareExtra = result.data.getExtra();
                                        shareImageUrl = result.data.getSeriesPrc();
                                        showRedeemTip(access_token, result.data.getSeriesPrc());
                                        return;
                                    }
                                    ToastUtil.showToast(SelectBoxActivity.this, result.getMsg());
                                }
                            }
                        }));
                    } else {
                        App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, box.seriesId, "0").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                            @Override
                            public void onResult(BaseEntity<AppletSharingEntity> result, int id) {
                                dismissLoadingProgress();
                                if (result != null) {
                                    if (result.getCode() == 200 && result.data != null) {
                                        shareExtra = result.data.getExtra();
                                        showRedeemTip(result.data.getAccess_token(), result.data.getSeriesPrc());
                                        return;
                                    }
                                    ToastUtil.showToast(SelectBoxActivity.this, result.getMsg());
                                }
                            }
                        }));
                    }
                }
            };
            titlebar.addAction(imageAction);
            titlebar.getViewByAction(imageAction);
        }

        // Runs after 6 ms, once select_box_shape has a measured height, and places four views at
        // fixed fractions of it. For a height of 1000 px the top margins become 47, 171, 559 and
        // 90 px.
        select_box_shape.postDelayed(() -> {
            int shape_height = select_box_shape.getHeight();

            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) jieyiwupai.getLayoutParams();
            margin.topMargin = (int) (shape_height * 0.047);
            jieyiwupai.setLayoutParams(margin);

            ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) box_1.getLayoutParams();
            margin2.topMargin = (int) (shape_height * 0.171);
            box_1.setLayoutParams(margin2);

            ViewGroup.MarginLayoutParams margin3 = (ViewGroup.MarginLayoutParams) perspectiveCard.getLayoutParams();
            margin3.topMargin = (int) (shape_height * 0.559);
            perspectiveCard.setLayoutParams(margin3);

            ViewGroup.MarginLayoutParams marginJustBuyIt = (ViewGroup.MarginLayoutParams) just.getLayoutParams();
            marginJustBuyIt.topMargin = (int) (shape_height * 0.09);
            just.setLayoutParams(marginJustBuyIt);
        }, 6);

        collectedRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        if (!TextUtils.isEmpty(boxPic)) {
            ImageUtil.loadImg(boxView, boxPic);
        }

        // Unpacking hides all hint and swap tools and shows the outer box layer and the collection
        // count. The buy button now reads "立即拆盒".
        if (unpacking) {
            justBuyIt.setText("立即拆盒");

            cueCard.setVisibility(View.GONE);
            shake.setVisibility(View.GONE);
            another.setVisibility(View.GONE);
            frequency.setVisibility(View.GONE);
            perspectiveCard.setVisibility(View.GONE);
            toushi_tv.setVisibility(View.GONE);
            shake_tv.setVisibility(View.GONE);
            another_h.setVisibility(View.GONE);
            jieyiwupai.setVisibility(View.GONE);

            rl_outer_layer.setVisibility(View.VISIBLE);
            collected.setVisibility(View.VISIBLE);

            shakeDetector.stop();
        } else {
            String btnMsg = tryPlay ? "试一试" : "就买它";
            justBuyIt.setText((btnMsg));

            //计时控件，只影响入口是从盒柜点拆盒的
            if (showTime) {
                countdown_second.setVisibility(View.INVISIBLE);
                countdown_bg.setVisibility(View.INVISIBLE);
                countdown_icon.setVisibility(View.INVISIBLE);
                time_bg_round.setVisibility(View.GONE);

                // A timer from an earlier initData run (through onNewIntent) is cancelled before a
                // new one is made, so only one countdown updates the button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String btnMsg = tryPlay ? "试一试" : "就买它";
                        justBuyIt.setText((btnMsg + "(" + (millisUntilFinished / 1000) + "s" + ")"));
                    }

                    @Override
                    public void onFinish() {
                        try {
                            EventBus.getDefault().post(2047);
                            // When the time runs out, a one-button dialog explains it. A result
                            // index of 1 or -1 dismisses it, posts FlushRoom and closes the page.
                            DialogUtils.showTowBtnFixDialog(SelectBoxActivity.this, true, null,
                                    "拆盒时间已结束\n请下次在规定的时间内完成拆盒", "", "知道了",
                                    (dia, index) -> {
                                        if (index == 1 || index == -1) {
                                            dia.dismissDialog();
                                            EventBus.getDefault().post(new FlushRoom());
                                            SelectBoxActivity.this.finish();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                countDownTimer.start();
            }

            // Props and the WeChat configuration matter only to the hint tools, so they are
            // fetched in buying mode only.
            fetchMyProp();
            fetchWxConfig();
        }

        // Every tap plays a click sound and disables the button for one second to block double
        // taps. The unpacking branch opens the box and the buying branch starts the payment chain.
        justBuyIt.setOnClickListener(v -> {
            BlindBoxRoomActivity.playClickSong(SelectBoxActivity.this, "click.mp3");
            justBuyIt.setEnabled(false);
            justBuyIt.postDelayed(() -> justBuyIt.setEnabled(true), 1000);
            if (unpacking) {
                // Stays unclickable after a successful open. Only the error path sets it clickable
                // again, after one second.
                justBuyIt.setClickable(false);
                //点击拆盒的时候将动画停止
                try {
                    if (null != rotateAnimation) {
                        rotateAnimation.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                guan.setVisibility(View.GONE);
                long delayDuration = 0;
                // When animateCard is set, the card fades and shrinks to its centre over
                // animDuration, and the open request waits twice that long, 500 ms with the
                // default.
                if (animateCard) {
                    AnimationSet animationSet = new AnimationSet(false);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.setDuration(animDuration);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            AnimationSet animationSet = new AnimationSet(false);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animationSet.addAnimation(alphaAnimation);
                            animationSet.addAnimation(scaleAnimation);
                            animationSet.setDuration(animDuration);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    i_card.startAnimation(animationSet); // 卡片动画
                    i_card.setVisibility(View.GONE);
                    delayDuration = animDuration;
                }

                // The first delivered order is the one opened. Without goodsList the orderId from
                // the parameter is used.
                if (goodsList != null && !goodsList.isEmpty()) {
                    orderId = goodsList.get(0).orderId;

                    // A remaining time of at most one second counts as the automatic unpack window
                    // having passed. The countdown stops and a dialog follows instead of calling
                    // openBox. Both buttons refresh the cabinet through FlushRoom(multiBox) and
                    // event 1014, and index 1 also opens the user's box cabinet before the page
                    // closes.
                    if (remainingTime <= 1) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        String content = "盲盒自动拆盒时间已到，请在我的盒柜中查看已拆开的盲盒";
                        // 盲盒拆盒时间到了弹窗
                        DialogUtils.showTwoBtnSimpleDialog(SelectBoxActivity.this, "拆盒提示", content, "继续购买", "我的盒柜", true, (dialog, index) -> {
                            dialog.dismissDialog();
                            EventBus.getDefault().post(new FlushRoom(multiBox));
                            //刷新拆盒后的盒柜房间
                            EventBus.getDefault().post(MsgEvent.obtain(1014));

                            if (index == 1) {
                                APPUtils.dealUrl(SelectBoxActivity.this, "app://myBoxes");
                            }
                            SelectBoxActivity.this.finish();
                        });
                        return;
                    }
                }

                // Waits 0 ms, or twice animDuration when the card animation ran, so the request
                // starts after the fade.
                handler.postDelayed(() -> {
                    showLoadingProgress();
                    App.retrofit.create(IWawaMVP.Model.class).openBox(App.myAccount.getData().getSid(), orderId, 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<OpenBoxData>>() {
                        @Override
                        public void onResult(BaseEntity<OpenBoxData> result, int id) {
                            dismissLoadingProgress();
                            if (result != null && result.code == 200 && result.data != null) {
                                //根据规则判断是否隐藏
                                if ("0".equals(result.data.goods.isHide)) {
                                    yincang.setVisibility(View.INVISIBLE);
                                } else {
                                    yincang.setVisibility(View.VISIBLE);
                                }
                                BlindBoxRoomActivity.playClickSong(SelectBoxActivity.this, "box_unpack.mp3");

                                // The result card shows the goods name in corner brackets on a
                                // second line.
                                get_good.setText("恭喜你获得\n" + "「" + result.data.goods.goodsName + "」");

                                // The card image is the file that selectBox or the goodsList loop
                                // downloaded as boxId + cellId + "_card", for example box "7" and
                                // cell "3" give "73_card". If the file is missing, decodeFile
                                // returns null and the card stays blank; the log records which
                                // case happened.
                                File file = new File(cachePath + "/" + result.data.goods.boxId + result.data.goods.cellId + "_card");

                                if (file.exists()) {
                                    LogService.writeLog(SelectBoxActivity.this, "文件：" + cachePath + "/" + result.data.goods.boxId + result.data.goods.cellId + "_card-存在");
                                } else {
                                    LogService.writeLog(SelectBoxActivity.this, "文件：" + cachePath + "/" + result.data.goods.boxId + result.data.goods.cellId + "_card-不存在");
                                }

                                card.setImageBitmap(BitmapFactory.decodeFile(cachePath + "/" + result.data.goods.boxId + result.data.goods.cellId + "_card"));

                                // The cover frame "fenmian.png" is the first file of the series'
                                // frame folder.
                                box_mongolian_layer.setImageBitmap(BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/fenmian.png"));

                                ViewGroup.MarginLayoutParams box_layoutParams = (ViewGroup.MarginLayoutParams) box_mongolian_layer.getLayoutParams();
                                ViewGroup.MarginLayoutParams i_card_layoutParams = (ViewGroup.MarginLayoutParams) i_card.getLayoutParams();
                                boolean hasGoods = goodsList != null && goodsList.size() >= 1;
                                // On screens matched by checkPhoneRatio, the cover is scaled so
                                // its height reaches about 55% of the screen, capped at 3.4. A
                                // 2400 px screen and a 400 px layer give 3.3; a 200 px layer would
                                // give 6.6 and is capped. A zero height gives infinity, which the
                                // cap also limits.
                                if (APPUtils.checkPhoneRatio()) {
                                    float maxscale = (float) (App.screen_height * 1.0f * 0.55 / box_mongolian_layer.getHeight() * 1.0);
                                    Log.i("TAG_onResult", "App.screen_height:" + App.screen_height + "box_mongolian_layer.getHeight():" + box_mongolian_layer.getHeight());
                                    if (maxscale > 3.4) {
                                        maxscale = 3.4f;
                                    }
                                    box_mongolian_layer.setScaleX(maxscale);
                                    box_mongolian_layer.setScaleY(maxscale);
                                    box_layoutParams.bottomMargin = App.dip2px(hasGoods ? 125 : 95);
                                    i_card_layoutParams.bottomMargin = App.dip2px(95);
                                } else {
                                    box_layoutParams.bottomMargin = App.dip2px(hasGoods ? 35 : 25);
                                    i_card_layoutParams.bottomMargin = App.dip2px(95);
                                }
                                box_mongolian_layer.setLayoutParams(box_layoutParams);

                                // A 500 ms linear rotation played once. When it ends, the 13
                                // frames 00000 to 00012 are decoded on a new thread and played
                                // once at 25 ms each, about 325 ms in total.
                                Animation ra = CustomRotateAnim.getCustomRotateAnim();

                                ra.setDuration(0x1f4);
                                ra.setRepeatCount(0);
                                ra.setInterpolator(new LinearInterpolator());
                                ra.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();

                                                openAnimation = new AnimationDrawable();
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00000.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00001.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00002.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00003.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00004.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00005.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00006.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00007.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00008.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00009.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00010.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00011.png")), 25);
                                                openAnimation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(cachePath + "/." + box.seriesId + "/kaihedonghua/kaihedonghua_00012.png")), 25);

                                                openAnimation.setOneShot(true);
                                                boxView.post(() -> {
                                                    boxView.setImageDrawable(openAnimation);
                                                    openAnimation.start();
                                                });
                                            }
                                        }.start();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                boxView.startAnimation(ra);
                                Toast.makeText(SelectBoxActivity.this, "拆盒成功", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Failure path: a null result, a non-200 code or missing data. The
                            // button becomes clickable again after one second so the user can
                            // retry.
                            handler.postDelayed(() -> justBuyIt.setClickable(true), 1000);

                            ToastUtil.showToast(SelectBoxActivity.this, "拆盒出错，请重新拆盒");
                        }
                    }));
                }, delayDuration * 2);

            } else {
                // 新人专享价格
                if (App.myAccount.data.isNewPeople() && parameter.newPrice > 0) {
                    coupons.clear();

                    resultComparison = new BaseEntity<>();
                    PriceComparison priceComparison = new PriceComparison();
                    resultComparison.data = priceComparison;

                    // 试玩价格
                    showPayDialog(tryPlay ? box.price : String.valueOf(parameter.newPrice), false, 0);
                    return;
                }
                // Normal purchase: the limit-time reduction is fetched first, then the price
                // comparison, and only then the pay dialog.
                fetchLimitTimeAct();
            }
        });

        // The buy button stays disabled until the cell is loaded. A null result leaves it
        // disabled. A non-200 code shows the message and closes the page.
        if (!unpacking) {
            justBuyIt.setEnabled(false);
            showLoadingProgress();
            App.retrofit.create(IWawaMVP.Model.class).selectBox(App.myAccount.data.getSid(), flow, box.boxId, cellId, 1).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SelectBoxData>>() {
                @Override
                public void onResult(BaseEntity<SelectBoxData> result, int id) {
                    dismissLoadingProgress();
                    if (result == null) {
                        return;
                    }

                    if (result.code == 200) {

                        selectBoxData = result.data;
                        fetchBoxGameInfo(selectBoxData, "");

                        SelectBoxData.Goods goods = selectBoxData.goods;
                        perspective = goods.isPerspective == 1;

                        // The automatic reveal dialog is skipped in buy-all mode, where the page
                        // is hidden.
                        if (!buyAll && perspective) {
                            perspectiveGoodsName = goods.goodsName;
                            showPerspectiveDialog(perspectiveGoodsName);
                        }
                        // An isSale of 0 means the box is not on sale yet, so buying and redeeming
                        // are disabled and greyed.
                        if (box.getIsSale() == 0) {
                            justBuyIt.setEnabled(false);
                            justBuyIt.setTextColor(Color.parseColor("#787D84"));
                            redeem_now.setEnabled(false);
                            redeem_now.setTextColor(Color.parseColor("#FFFFFF"));
                            redeem_now.setBackgroundResource(R.drawable.m5);
                        } else {
                            justBuyIt.setEnabled(true);
                        }

                        // Frames live in cachePath/.<seriesId>/kaihedonghua. The set counts as
                        // complete when the folder holds at least 14 entries. Otherwise every
                        // frame is downloaded again, and a missing folder is created first.
                        File cacheDir = new File(String.format("%s/.%s", cachePath, box.seriesId));
                        LogUtil.i("购买盒子界面：下载开盒动画前，检查是否存:exists = %s,path=%s", String.valueOf(cacheDir.exists()), cacheDir.getAbsoluteFile());
                        boolean isExistAllFrame = false;
                        final File go = new File(cacheDir.getAbsolutePath() + "/kaihedonghua");
                        if (go.exists()) {
                            if (go.list().length >= 14) {
                                isExistAllFrame = true;
                            } else {
                                LogUtil.i("购买盒子界面：开盒动画不完整，进行下载补充完整。");
                            }
                        } else {
                            File kaihedonghua = new File(cacheDir.getAbsolutePath() + "/kaihedonghua");
                            if (!kaihedonghua.exists()) {
                                kaihedonghua.mkdirs();
                            }
                        }
                        if (!isExistAllFrame) {
                            // Fourteen downloads: index 0 is the cover saved as "fenmian.png", and
                            // index n saves frame n−1. For example, series "88" in production at
                            // index 5 fetches "production-88-00004.png" as
                            // "kaihedonghua_00004.png".
                            for (int index = 0; index < 14; index++) {
                                String environmentText = (AppConfig.environment == AppConfig.Environment.OPERATION)
                                        ? "production"
                                        : "development";
                                String fileName = String.format("%s-%s-%05d.png", environmentText,
                                        box.seriesId, (index - 1));
                                String url = String.format("%s%s", App.LOADIMAGE_URL, fileName);
                                String downloadFileName = String.format("kaihedonghua_%05d.png", index - 1);
                                // 第一帧是封面
                                if (index == 0) {
                                    url = String.format("%s%s-%s-fenmian.png", App.LOADIMAGE_URL, environmentText,
                                            box.seriesId);
                                    downloadFileName = "fenmian.png";
                                }
                                LogUtil.i("购买盒子界面：开始下载动画- url=%s fileName = %s", url, downloadFileName);
                                downloadAnimationFrames(14, url, downloadFileName);
                            }
                        }

                        // Caches the card picture under the name the opening page decodes later.
                        // The listener reacts to no events.
                        if (!TextUtils.isEmpty(selectBoxData.goods.cardpic)) {
                            TalreraHttp.createHttp().download(App.LOADIMAGE_URL + selectBoxData.goods.cardpic, cachePath, selectBoxData.goods.boxId + selectBoxData.goods.cellId + "_card", true, true, new TalreraDownloadListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onDownloadError(Exception e) {

                                }

                                @Override
                                public void onFinish(String filePath) {

                                }

                                @Override
                                public void onProgress(int progress, long netSpeed) {

                                }

                                @Override
                                public void onStart(boolean isSupportBreakpoint, long finished, TalreraHeaders headers, long fileLength) {

                                }
                            });
                        }

                        // 刷新商品信息
                        refreshGoodsView();

                    } else {
                        ToastUtil.showToast(SelectBoxActivity.this, result.msg);
                        finish();
                    }
                }
            }));
        }

        // The stage background comes from the box's own colour string.
        root.setBackgroundColor(Color.parseColor(box.backcolor));

        // Cue-card button. A trial refuses it. It also refuses while free shakes remain, or when
        // the ACache history under "cue_" + boxId + cellId already holds 2 entries. Otherwise it
        // shows a use dialog if the user owns cards, or else a dialog for receiving more.
        cueCard.setOnClickListener(v -> {
            if (tryPlay) {
                ToastUtil.showToastLong(SelectBoxActivity.this, "1分试玩不可使用道具卡哦~");
            } else {

                BlindBoxRoomActivity.playClickSong(SelectBoxActivity.this, "click.mp3");

                JSONArray promptList = ACache.get(SelectBoxActivity.this).getAsJSONArray("cue_" + box.boxId + cellId);
                if (promptList == null) {
                    promptList = new JSONArray();
                }

                if (shakeCount > 0) {
                    ToastUtil.showToast(SelectBoxActivity.this, "还有摇一摇提示次数未用完");
                } else if (promptList.length() >= 2) {
                    ToastUtil.showToast(SelectBoxActivity.this, "该盲盒最多使用2次提示卡");
                } else {
                    if (cueCardNum > 0) {
                        DialogUtils.showCommonUseDialog(SelectBoxActivity.this,
                                getString(R.string.er),
                                getString(R.string.et),
                                true,
                                getString(R.string.eu),
                                true,
                                null,
                                getString(R.string.es),
                                0,
                                null,
                                (dialog, index0) -> {
                                    dialog.dismissDialog();
                                    if (index0 == 1) {
                                        List<MyPropEntity.Card> cueCard = myProp.getCueCard();
                                        if (cueCard != null && !cueCard.isEmpty()) {
                                            useCueCard(cueCard);
                                        }
                                    }
                                });
                    } else {
                        DialogUtils.showCommonUseDialog(SelectBoxActivity.this,
                                getString(R.string.on),
                                getString(R.string.oo),
                                true,
                                String.format("注：每次最多可持有提示卡 ×%s\n每天最多可获得提示卡 ×%s，今天已获得 ×%s"
                                        , String.valueOf(SPUtils.get(App.mContext, "FixValue_CueCardLimit", 0)),
                                        String.valueOf(SPUtils.get(App.mContext, "FixValue_CueCardLimit", 0)),
                                        String.valueOf(nowadaysCueCount)),
                                true,
                                null,
                                getString(R.string.ok),
                                R.drawable.atd,
                                null,
                                (dialog, index) -> {
                                    dialog.dismissDialog();
                                    if (index == 1) {
                                        if (wxConfig == null) {
                                            // If the config request has not answered or failed,
                                            // the copy that fetchWxConfig cached as JSON is used.
                                            // With no copy either, receiving is not offered.
                                            String s = (String) SPUtils.get(App.mContext, "save_wxConfiguration", "");
                                            wxConfig = JSON.parseObject(s, WxConfigurationEntity.class);
                                            if (wxConfig == null) {
                                                Toast.makeText(SelectBoxActivity.this, "当前不支持领取，敬请期待", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        ReceiveCueDialogEntity receiveCueDialogEntity = new ReceiveCueDialogEntity();
                                        receiveCueDialogEntity.setName(box.name);
                                        receiveCueDialogEntity.setNewcomerReward((Integer) SPUtils.get(App.mContext, "FixValue_NewcomerReward", 0));
                                        receiveCueDialogEntity.setQrCodeUrl(wxConfig.getWxPic());
                                        receiveCueDialogEntity.setStep1(wxConfig.getStep1());
                                        receiveCueDialogEntity.setStep2(wxConfig.getStep2());
                                        receiveCueDialogEntity.setSeriesPic(box.seriesPic);
                                        receiveCueDialogEntity.setWxName(wxConfig.getWxId());
                                        receiveCueDialogEntity.setSeriesId(box.seriesId);
                                        receiveCueDialogEntity.setPrice(box.price);

                                        ReceiveCueCardDialog.newInstance(receiveCueDialogEntity, ReceiveCueCardFragment_1.From.OpenBox).showAllowingLoss(getSupportFragmentManager(), "receiveCueCardDialog");
                                    }
                                });
                    }
                }
            }
        });

        // Disabled for two seconds against repeated taps. Checks run in order: trial, not on sale,
        // already revealed (the reveal is shown again), a card owned (the first card is used), and
        // finally an exchange for beans.
        perspectiveCard.setOnClickListener(v -> {
            v.setEnabled(false);
            v.postDelayed(() -> v.setEnabled(true), 2000);
            if (tryPlay) {
                ToastUtil.showToastLong(SelectBoxActivity.this, "1分试玩不可使用道具卡哦~");
            } else if (box.getIsSale() == 0) {
                ToastUtil.showToast(SelectBoxActivity.this, "未到开售时间");
            } else {
                MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_perspective");
                BlindBoxRoomActivity.playClickSong(this, "click.mp3");
                if (perspective) {
                    showPerspectiveDialog(perspectiveGoodsName);
                } else {
                    if (perspectiveCardNum > 0) {
                        DialogUtils.showPerspectiveDialog(SelectBoxActivity.this,
                                getString(R.string.ey),
                                getString(R.string.f0),
                                true,
                                null,
                                true,
                                null,
                                getString(R.string.ez),
                                0,
                                null,
                                String.valueOf(perspectiveCardNum),
                                (dialog, index) -> {
                                    dialog.dismissDialog();
                                    if (index == 1) {
                                        if (myProp == null || myProp.getPerspectiveCard().isEmpty()) {
                                            ToastUtil.showToast(SelectBoxActivity.this, "用户道具卡为空，无法使用");
                                        } else {
                                            usePerspectiveCard(String.valueOf(myProp.getPerspectiveCard().get(0).getId()), String.valueOf(myProp.getPerspectiveCard().get(0).getPropType()),
                                                    selectBoxData.goods.boxId, selectBoxData.goods.cellId);
                                        }
                                    }
                                });
                    } else {
                        // A stored value of 0, including a value never stored, falls back to 1000
                        // beans per perspective card.
                        int beansExchangePerspectiveCard = (int) SPUtils.get(App.mContext, "FixValue_BeansExchangePerspectiveCard", 0);
                        if (beansExchangePerspectiveCard == 0) {
                            beansExchangePerspectiveCard = 1000;
                        }
                        DialogUtils.showPerspectiveDialog(SelectBoxActivity.this,
                                getString(R.string.em),
                                getString(R.string.en, String.valueOf(beansExchangePerspectiveCard)),
                                true,
                                getString(R.string.eo),
                                true,
                                null,
                                getString(R.string.ex, String.valueOf(beansExchangePerspectiveCard)),
                                R.drawable.ate,
                                null,
                                String.valueOf(beans),
                                (dialog, index) -> {
                                    // The exchange needs the loaded cell. Until selectBox has
                                    // answered, the user is asked to retry.
                                    if (index == 1) {
                                        if (selectBoxData != null) {
                                            exchangeForBeans(dialog, 1,
                                                    selectBoxData.goods.boxId, selectBoxData.goods.cellId);
                                        } else {
                                            ToastUtil.showToast(SelectBoxActivity.this, "请重试");
                                            dialog.dismissDialog();
                                        }
                                    } else {
                                        dialog.dismissDialog();
                                    }
                                });
                    }
                }
            }
        });

        // Disabled for three seconds. While a free shake remains, the tap acts exactly like a
        // physical shake. After that it opens the list of past hints with use and receive actions.
        shake.setOnClickListener(v -> {
            v.setEnabled(false);
            v.postDelayed(() -> v.setEnabled(true), 3000);
            if (tryPlay) {
                ToastUtil.showToastLong(SelectBoxActivity.this, "1分试玩不可使用道具卡哦~");
            } else if (shakeCount >= 1) {
                hearShake();
            } else {
                if (box.getIsSale() == 0) {
                    ToastUtil.showToast(SelectBoxActivity.this, "未到开售时间");
                    return;
                }

                MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_tips");

                StringBuffer stringBuffer = new StringBuffer("");
                List<String> listAll = new ArrayList<>();
                // Shake hints come first and cue-card hints after. The loop numbers them from the
                // end backwards: shakes ["A"] and cues ["B"] give "2、…\"B\"" and then "1、…\"A\"".
                if (cueCardList != null && shakeList != null && !cueCardList.isEmpty() && !shakeList.isEmpty()) {
                    listAll.addAll(shakeList);
                    listAll.addAll(cueCardList);
                } else if (cueCardList != null && !cueCardList.isEmpty()) {
                    listAll.addAll(cueCardList);
                } else if (shakeList != null && !shakeList.isEmpty()) {
                    listAll.addAll(shakeList);
                }

                for (int i = listAll.size() - 1; i >= 0; i--) {
                    stringBuffer.append("" + (i + 1) + "、该盲盒应该不会是");
                    stringBuffer.append("\"" + listAll.get(i) + "\"");
                    stringBuffer.append("\n");
                }

                List<MyPropEntity.Card> cueCards = myProp == null ? new ArrayList<>() : myProp.getCueCard();

                // The use action is offered only while fewer than two cue-card hints exist and the
                // user owns at least one card.
                boolean useCueCard = (cueCardList == null || cueCardList.size() < 2) && (cueCards != null && !cueCards.isEmpty());

                DialogUtils.showCueCardUseDialog(SelectBoxActivity.this,
                        String.format("提示卡：%s", String.valueOf(cueCardNum)),
                        getString(R.string.ev),
                        getString(R.string.es),
                        getString(R.string.on),
                        true,
                        stringBuffer.toString(),
                        receiveEnabled, useCueCard,
                        (dialog, index1) -> {
                            if (index1 == 0) { // 使用提示卡
                                MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_tips_use");
                                if (cueCardList.size() >= 2) {
                                    ToastUtil.showToast(SelectBoxActivity.this, "该盲盒最多使用2次提示卡");
                                    return;
                                }
                                List<MyPropEntity.Card> cueCard = myProp.getCueCard();
                                if (cueCard == null || cueCard.isEmpty()) {
                                    ToastUtil.showToastOnCenterThreeSecond(SelectBoxActivity.this, "当前没有提示卡，快去领取吧~", true);
                                    return;
                                }
                                // The card's id goes to requestShakePrompt. Any value other than
                                // "-1" makes it a cue-card prompt.
                                requestShakePrompt(String.valueOf(cueCard.get(0).getId()));
                                dialog.dismissDialog();
                            } else if (index1 == 1) { // 领取提示卡
                                if (!receiveEnabled) {
                                    Toast.makeText(SelectBoxActivity.this, "当前不支持领取，敬请期待", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_tips_receive");

                                // Falls back to the configuration that fetchWxConfig cached as
                                // JSON when no response has been kept.
                                if (wxConfig == null) {
                                    String s = (String) SPUtils.get(App.mContext, "save_wxConfiguration", "");
                                    wxConfig = JSON.parseObject(s, WxConfigurationEntity.class);
                                }

                                int newcomerRewardCount = (int) SPUtils.get(App.mContext, "FixValue_NewcomerReward", 0);

                                ReceiveCueDialogEntity receiveCueDialogEntity = new ReceiveCueDialogEntity();
                                receiveCueDialogEntity.setName(box.name);
                                receiveCueDialogEntity.setNewcomerReward(newcomerRewardCount);
                                receiveCueDialogEntity.setQrCodeUrl(wxConfig.getWxPic());
                                receiveCueDialogEntity.setStep1(wxConfig.getStep1());
                                receiveCueDialogEntity.setStep2(wxConfig.getStep2());
                                receiveCueDialogEntity.setSeriesPic(box.seriesPic);
                                receiveCueDialogEntity.setWxName(wxConfig.getWxId());
                                receiveCueDialogEntity.setSeriesId(box.seriesId);
                                receiveCueDialogEntity.setPrice(box.price);

                                dialog.dismissDialog();

                                ReceiveCueCardDialog.newInstance(receiveCueDialogEntity, ReceiveCueCardFragment_1.From.OpenBox).showAllowingLoss(getSupportFragmentManager(), "receiveCueCardDialog");
                            }
                        });
            }
        });

        // Asks the server for another goods in the current cell. On success it updates the shared
        // cell data and slides the box out and back. A null result is ignored, and a non-200 code
        // shows its message.
        another.setOnClickListener(v -> {
            MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_change");
            BlindBoxRoomActivity.playClickSong(SelectBoxActivity.this, "click.mp3");
            IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
            model.changeGoods(App.myAccount.data.getSid(), "0", 1, cellId, box.boxId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SelectBoxData>>() {
                @Override
                public void onResult(BaseEntity<SelectBoxData> entity, int id) {
                    if (entity == null) {
                        return;
                    }
                    if (entity.code != 200) {
                        ToastUtil.showToastLong(SelectBoxActivity.this, entity.msg);
                        return;
                    }

                    selectBoxData = entity.data;
                    fetchBoxGameInfo(selectBoxData, "");

                    SelectBoxData.Goods anotherGoods = selectBoxData.goods;
                    perspective = anotherGoods.isPerspective == 1;
                    refreshGoodsView();

                    // Slides out to minus one screen width in 300 ms, jumps to two thirds of the
                    // width, then slides back to 0. For a 1080 px screen that is −1080, then 720
                    // (integer division), then 0. The reveal dialog waits until the box is back in
                    // place.
                    boxView.animate().translationX(-App.screen_width).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            boxView.setTranslationX(App.screen_width / 3 * 2);
                            boxView.animate().translationX(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (perspective) {
                                        perspectiveGoodsName = selectBoxData.goods.goodsName;
                                        showPerspectiveDialog(perspectiveGoodsName);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
            }));
        });

        // Loads "charge" coupons for the series. Only those APPUtils.getAppropriateCoupon keeps
        // for this box are appended to coupons, and the bean balance from the same response is
        // stored.
        App.retrofit.create(DollService.class).getCouponNouseList(App.myAccount.data.sid,
                        "charge", box.seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onResult(BaseEntity<CouponEntity> result, int requestCode) {
                        if (result != null && result.getCode() == 200) {
                            if (result.data != null && result.data.getCouponList() != null) {
                                coupons.addAll(APPUtils.getAppropriateCoupon(result.data.getCouponList(), parameter.box.boxId));
                                beans = result.data.getBeans();
                            }
                        } else {
                            ToastUtil.showToast(SelectBoxActivity.this, "请求失败");
                        }
                    }
                }));

        // Despite its name, fetchCoupons only refreshes the bean balance.
        fetchCoupons();

        fetchGold();

        // The cover image is kept in a process-wide field and fetched only while it is still null.
        // It is the last fallback for share images.
        if (MyContext.boxCoverImage == null) {
            App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, box.seriesId, "1").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                @Override
                public void onResult(BaseEntity<AppletSharingEntity> result, int id) {
                    dismissLoadingProgress();
                    if (result != null) {
                        if (result.getCode() == 200 && result.data != null) {
                            MyContext.boxCoverImage = result.data.getSeriesPrc();
                            return;
                        }
                        ToastUtil.showToast(SelectBoxActivity.this, result.getMsg());
                    }
                }
            }));
        }

        // Buy-all mode clicks the buy button itself after one second, with the loading spinner
        // shown meanwhile.
        if (buyAll) {
            showLoadingProgress();
            justBuyIt.postDelayed(() -> {
                dismissLoadingProgress();
                justBuyIt.performClick();
            }, 1000);
        }

        titlebar.setLeftClickListener(v -> {
            exitPage();
        });

        // In unpacking mode every delivered order's card picture is cached ahead of time, so the
        // card is on disk by the time openBox answers.
        if (goodsList != null && !goodsList.isEmpty()) {
            if (goodsList.size() > 1) {
                multiBox = true;
            }

            for (SelectBoxData.Goods goods : goodsList) {
                TalreraHttp.createHttp().download(App.LOADIMAGE_URL + goods.cardpic, cachePath, goods.boxId + goods.cellId + "_card", true, true, new TalreraDownloadListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDownloadError(Exception e) {

                    }

                    @Override
                    public void onFinish(String filePath) {
                        LogService.writeLog(SelectBoxActivity.this, "一次性卖完：下载图片完成-" + filePath);
                    }

                    @Override
                    public void onProgress(int progress, long netSpeed) {

                    }

                    @Override
                    public void onStart(boolean isSupportBreakpoint, long finished, TalreraHeaders headers, long fileLength) {

                    }
                });
            }
        }

        if (tryPlay) {
            tvTopTip.setText("1分试玩抽盒仅供体验，支付尾款购买后才发货哦~");
            tvTopTip.setTextColor(getResources().getColor(R.color.i2));
        } else {
            tvTopTip.setText("此盲盒可能需要拆盒拆袋售卖，拆盒后（含在线拆盒），不支持退款");
            tvTopTip.setTextColor(getResources().getColor(R.color.di));
        }

        //概率文字显示
        if (!TextUtils.isEmpty(parameter.probabilityText)) {
            tv_probability.setVisibility(View.VISIBLE);
            tv_probability.setText(parameter.probabilityText);
        } else {
            tv_probability.setVisibility(View.GONE);
        }

    }

    /**
     * 下载开盒动画帧
     */
    private void downloadAnimationFrames(int total, String url, String fileName) {
        TalreraHttp.createHttp().download(url, String.format("%s/.%s/kaihedonghua", cachePath, box.seriesId), fileName, true, false, new TalreraDownloadListener() {
            @Override
            public void onDownloadError(Exception e) {
                LogUtil.i("购买盒子界面：下载出错：%s", e.getMessage());
            }

            @Override
            public void onFinish(String filePath) {
                LogUtil.i("购买盒子界面：当前:%s 下载完成 (%d/%d)", filePath, ++downloadedCount, total);
                if (downloadedCount == total) {
                    LogUtil.i("购买盒子界面：动画全部下载完成");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onProgress(int progress, long netSpeed) {

            }

            @Override
            public void onStart(boolean isSupportBreakpoint, long finished, TalreraHeaders headers, long fileLength) {

            }
        });
    }

    /**
     * Uses the economic service. The gold value is read only when the pay dialog opens.
     */
    private void fetchGold() {
        App.economicRetrofit.create(DollService.class).getMyGold()
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<CouponEntity> result, int requestId) {
                        if (result != null) {
                            if (result.code == 200 && result.data != null) {
                                gold = result.data.getGold();
                            }
                        }
                    }
                }));

    }

    /**
     * Used as the click listener of the permission prompt, which calls it only from the confirm
     * button.
     */
    private void onPermissionDialogConfirm(View view) {
        requestStoragePermission();
    }

    /**
     * In unpacking mode the cabinet room is refreshed through FlushRoom(multiBox) and event 1014
     * before leaving. Event 2047 is posted on every exit.
     */
    private void exitPage() {
        if (unpacking) {
            EventBus.getDefault().post(new FlushRoom(multiBox));
            //刷新拆盒后的盒柜房间
            EventBus.getDefault().post(MsgEvent.obtain(1014));
        }
        EventBus.getDefault().post(2047);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    /**
     * On a denial with the quick-denied flag set, a dialog offers the system permission screen
     * (index 1) and then toggles itself. On a grant, the mini-program code is requested with the
     * save flag set, using the same image order as onViewClicked.
     */
    private void requestStoragePermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean arePermissionsQuicklyDenied) {
                        if (arePermissionsQuicklyDenied) {
                            DialogUtils.showTwoBtnSimpleDialog(
                                    SelectBoxActivity.this,
                                    String.format("无法启动保存"),
                                    String.format("请到设置中为%s开放存储权限(打开)", getString(R.string.app_name),
                                            getString(R.string.app_name)),
                                    null,
                                    "知道了",
                                    (commondialog, index) -> {
                                        if (index == 1) {
                                            XXPermissions.startPermissionActivity(SelectBoxActivity.this, new String[]{Permission.READ_MEDIA_IMAGES});
                                        }
                                        commondialog.toggleDialog();
                                    });
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!TextUtils.isEmpty(box.shareAppletsPic)) {
                            shareImageUrl = box.shareAppletsPic;
                        } else {
                            if (TextUtils.isEmpty(shareImageUrl)) {
                                shareImageUrl = MyContext.boxCoverImage;
                            }
                        }
                        String access_token = (String) SPUtils.get(SelectBoxActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                        shareMiniCode(access_token, shareImageUrl, true);
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        goumai_qipao_tishika.setVisibility(View.GONE);
        return super.dispatchTouchEvent(ev);
    }

    //华为支付回调
    public void onEventMainThread(EventTypes.HuaweiPaySuccess event) {
        ToastUtil.showToast(App.mContext, "支付成功");
        queryOrder();
    }

    /**
     * 微信支付回调
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        ToastUtil.showToast(App.mContext, "支付成功");
        queryOrder();
    }

    /**
     * Receives the pay dialog posted as an event. In buy-all mode the page has no visible content
     * of its own, so it closes.
     */
    public void onEventMainThread(PayDialogFragment fragment) {
        if (buyAll) {
            finish();
        }
    }

    /**
     * Codes 1 to 5 map to success, cancel, failure and two error cases. Only success closes the
     * share dialog.
     */
    public void onEventMainThread(ShareRespond respond) {
        if (respond != null) {
            int code = respond.code;
            if (code == 1) {
                ToastUtil.showToast(this, "分享成功");
                if (shareDialog != null) {
                    shareDialog.dismissDialog();
                }
            } else if (code == 2) {
                ToastUtil.showToast(this, "分享取消");
            } else if (code == 3) {
                ToastUtil.showToast(this, "分享失败");
            } else if (code == 4 || code == 5) {
                ToastUtil.showToast(this, "分享出现错误");
            }
        }
    }

    public void onEventMainThread(QueueChanger changer) {
    }

    /**
     * Confirms the order with APPUtils.queryOrder. An error code means no stock and a refund
     * notice, after which index 1 closes the page. On success it opens OpenBoxActivity in
     * unpacking mode with the order data and finishes this page.
     */
    private void queryOrder() {

        showLoadingProgress();
        APPUtils.queryOrder(orderId, 204, titlebar, new APPUtils.QueryOrderListener() {
            @Override
            public void queryErrorCode(int result, String mess) {
                dismissLoadingProgress();

                DialogUtils.showTowBtnFixDialog(SelectBoxActivity.this, true, null,
                        "库存不足，钱款将原路返回到您的账户，请注意查收", null, "好的",
                        (dialog, index) -> {
                            dialog.dismissDialog();
                            if (index == 1) {
                                SelectBoxActivity.this.finish();
                            }
                        });
            }

            @Override
            public void queryFail(String mess) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, mess);
            }

            @Override
            public void querySuccess(QueryOrderBean result) {
                dismissLoadingProgress();

                // The statistics event fires only when the page ids 1, 2 and 3 are all in boxBuy,
                // and the list is then cleared for the next purchase.
                List<Integer> list = MyConstants.boxBuy;
                boolean boxMachine = list.contains(1);
                boolean banner = list.contains(2);
                boolean selection = list.contains(3); // 选盒子
                if (boxMachine && banner && selection) {
                    MobclickAgent.onEvent(SelectBoxActivity.this, "openpage_pick_box_buy");
                    LogUtil.i("抽盒购买打点：成功");
                    list.clear();
                }
                LogUtil.i(String.format("统计-订单：选盒购买界面-%s,支付完成", getClass().getSimpleName()), true);
                APPUtils.advertisingOrderStatistics(orderId);

                OpenBoxParameter boxParameter = new OpenBoxParameter();
                boxParameter.flow = flow;
                boxParameter.box = box;
                boxParameter.cellId = cellId;
                boxParameter.mOrderId = orderId;
                boxParameter.isShowTime = false;
                boxParameter.isUnpacking = true;
                boxParameter.boxpic = selectBoxData.goods.pic;
                boxParameter.isBuyAll = false;
                boxParameter.data = result.getData();
                boxParameter.openPedestalPic = selectBoxData.goods.openPedestalPic;
                boxParameter.isTryPlay = tryPlay;
                boxParameter.newPrice = parameter.newPrice;
                boxParameter.firstDiscount = box.firstDiscount;
                // leftTime is in seconds, for example 180 becomes 180000 ms for the opening page's
                // timer.
                boxParameter.millisInFuture = result.getData().leftTime * 1000L;
                OpenBoxActivity.start(SelectBoxActivity.this, boxParameter);
                if (tryPlay) {
                    EventBus.getDefault().post(MsgEvent.obtain(2053));
                }

                // 领取专属福利
                String isPopUp = result.getData().isPopUp;
                LogService.writeLog(SelectBoxActivity.this, "领取专属福利：" + isPopUp);
                // Only the value "1" creates the welfare object.
                if (TextUtils.equals("1", isPopUp)) {
                    MyContext.welfareWxNumber = new WelfareWxNumber();
                }
                // vip任务上报
                if (!TextUtils.isEmpty(taskId)) {
                    LogUtil.i(String.format("vip浏览任务id:%s 使用购买盲盒支付成功-开始上报", taskId), true);
                    APPUtils.reportVipTaskOrder(taskId, orderId);
                }
                if (App.myAccount.data.isNewPeople()) {
                    EventBus.getDefault().post(MsgEvent.obtain(2059));
                }
                finish();
            }
        });
    }

    /**
     * Does nothing when the app sound switch is off or a sound is already playing. The player
     * starts at 30% volume once prepared and releases itself on completion. An asset that cannot
     * be opened leaves the descriptor null, so setDataSource throws into the catch and nothing
     * plays.
     */
    private void playSound(String assetName) {
        if (!APPUtils.getSoundControlSwitchStatus(this)) {
            return;
        }
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = getAssets().openFd(assetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        try {
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(mediaPlayerIn -> {
                mediaPlayer.start();
                mediaPlayer.setVolume(0.3f, 0.3f);
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(player -> {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity进入入口
     */
    public static void start(Context context, SelectBoxParameter parameter) {
        Intent intent = new Intent(context, SelectBoxActivity.class);
        intent.putExtra("parameter", parameter);
        context.startActivity(intent);
    }

    /**
     * 内部用户的订单
     */
    private void requestInternalOrder(String payPrice, String originalPrice, int pType) {
        final String ch = getString(R.string.ll);
        showLoadingProgress();
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestInternalUserOrder(
                        App.myAccount.data.sid, selectBoxData.goods.goodsId, App.downLoadUrl, App.platForm, String.valueOf(System.currentTimeMillis()), ch, "", flow,
                        box.boxId, box.seriesId, cellId, payPrice, originalPrice, pType, buyAll ? "1" : "0"
                )
                .enqueue(new Callback<BaseEntity<FreeOderEntity>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<FreeOderEntity>> call, Response<BaseEntity<FreeOderEntity>> response) {
                        if (!TextUtils.isEmpty(response.body().data.getOrderNo())) {
                            orderId = response.body().data.getOrderNo();
                            handler.postDelayed(() -> {
                                dismissLoadingProgress();
                                queryOrder();
                                ToastUtil.showToast(SelectBoxActivity.this, "支付成功");
                            }, 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<FreeOderEntity>> call, Throwable t) {
                        dismissLoadingProgress();
                        ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                    }
                });
    }

    /**
     * 优惠券兑换接口
     */
    private void requestCouponOrder(String couponId, String replaceCard) {
        showLoadingProgress();
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestCouponorder(
                        App.myAccount.data.sid, selectBoxData.goods.goodsId, App.downLoadUrl, App.platForm, String.valueOf(System.currentTimeMillis()), getString(R.string.ll), "", flow,
                        box.boxId, box.seriesId, cellId, couponId, replaceCard
                )
                .enqueue(new Callback<BaseEntity<FreeOderEntity>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<FreeOderEntity>> call, Response<BaseEntity<FreeOderEntity>> response) {
                        if (response == null || response.body() == null) {
                            dismissLoadingProgress();
                            ToastUtil.showToast(App.mContext, "请求失败");
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            if (!TextUtils.isEmpty(response.body().data.getOrderNo())) {
                                Toast.makeText(SelectBoxActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                orderId = response.body().data.getOrderNo();
                                handler.postDelayed(() -> {
                                    dismissLoadingProgress();
                                    queryOrder();
                                }, 2000);
                                EventBus.getDefault().post(MsgEvent.obtain(2038));
                            }
                        } else {
                            dismissLoadingProgress();
                            ToastUtil.showToast(App.mContext, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<FreeOderEntity>> call, Throwable t) {
                        dismissLoadingProgress();
                        ToastUtil.showToast(SelectBoxActivity.this, "连接服务器异常");
                    }
                });
    }

    /**
     * 支付接口
     */
    @Override
    public void gotoPay(int payWay, String couponId, boolean replaceCard, String price, int beans, int gold, int beansX) {

        String wxLog;
        if (payWay == 200) {
            wxLog = "支付方式：支付宝";
        } else if (payWay == 100) {
            wxLog = "支付方式：微信";
        } else if (payWay == 300) {
            wxLog = "支付方式：华为";
        } else {
            wxLog = "";
        }
        LogService.writeLog(this, wxLog + "-" + "优惠券id:" + couponId + (replaceCard ? "-免费提交" : "-不是免费提交"));

        // replaceCard true 为可通过优惠券兑换
        if (replaceCard) {
            requestCouponOrder(couponId, "0");
        } else {
            try {
                if (Double.parseDouble(price) > Double.parseDouble(box.getPrice())) {
                    price = box.price;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String couponId_ = couponId;
            int goldX = beans;
            int goldZ = beansX;
            if (tryPlay) {
                couponId_ = "0";
                goldX = 0;
                goldZ = 0;
            }
            requestPayOrder(payWay, couponId_, price, goldX, gold, goldZ);

        }

    }

    /**
     * @param payWay    PAY_WEIXIN,PAY_ALIPAY,PAY_HUAWEI
     * @param couponId  优惠券id
     * @param priceFull 支付价格
     */
    private void requestPayOrder(int payWay, String couponId, final String priceFull, int goldX, int goldZ, int goldY) {

        final String ch = getString(R.string.ll);

        String isBargain;

        if (Integer.parseInt(couponId) == 0) {
            isBargain = resultComparison.data.isBargain + "";
        } else {
            isBargain = "0";
        }

        // 新人专享价格
        int isNewPeople = App.myAccount.data.isNewPeople() && parameter.newPrice > 0 ? 1 : 0;

        if (payWay == PAY_WEIXIN) {
            showLoadingProgress();
            App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                    .requestWXpayInfo(App.myAccount.data.sid, selectBoxData.goods.goodsId, App.downLoadUrl, App.platForm, String.valueOf(System.currentTimeMillis()), ch, "",
                            flow, box.boxId, box.seriesId, cellId, couponId,
                            "0".equals(isBargain) ? priceFull : (resultComparison.data.bargainPrice + ""),
                            goldX, goldZ, buyAll ? "1" : "0", Integer.parseInt(couponId) == 0 ? (resultComparison.data.isBargain + "") : "0",
                            goldY + "", actId, tryPlay ? 1 : 0,
                            "",
                            1,
                            isNewPeople)
                    .enqueue(new Callback<WeiXinPayInfoBean>() {
                        @Override
                        public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                            dismissLoadingProgress();
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            // An errMsg from the server is shown as a confirm dialog, and payment
                            // proceeds only on the second button. An empty errMsg pays at once.
                            if (response.body().getCode() == 200) {
                                if (TextUtils.isEmpty(response.body().getData().errMsg)) {
                                    weiXinPay(response.body().getData());
                                } else {
                                    DialogUtils.showTwoBtnSimpleDialog(SelectBoxActivity.this,
                                            null,
                                            response.body().getData().errMsg,
                                            "取消",
                                            "确定",
                                            (dialog, index) -> {
                                                if (index == 0) {
                                                    dialog.dismissDialog();
                                                } else {
                                                    weiXinPay(response.body().getData());
                                                    dialog.dismissDialog();
                                                }
                                            }).showDialog();
                                }
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                            ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                        }
                    });
        } else if (payWay == PAY_ALIPAY) {
            showLoadingProgress();
            App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestAliPayInfo(App.myAccount.data.sid, selectBoxData.goods.goodsId, App.downLoadUrl, App.platForm, String.valueOf(System.currentTimeMillis()), ch, "", flow, box.boxId, box.seriesId, cellId, couponId,
                            "0".equals(isBargain) ? priceFull : (resultComparison.data.bargainPrice + ""), goldX, goldZ, buyAll ? "1" : "0", Integer.parseInt(couponId) == 0 ? (resultComparison.data.isBargain + "") : "0",
                            goldY + "", actId, tryPlay ? 1 : 0, "", 1, isNewPeople)
                    .enqueue(new Callback<AliPayBean>() {
                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            dismissLoadingProgress();
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                if (response.body().getData() != null) {
                                    // Single quotes in the signed order string are turned into
                                    // double quotes, and the SDK is called on a new thread. The
                                    // result returns through the handler as SDK_PAY_FLAG. The
                                    // order number is stored before paying, so queryOrder can use
                                    // it.
                                    final String orderInfo = response.body().getData().getOrdersign();
                                    orderId = response.body().getData().getOut_trade_no();
                                    if (TextUtils.isEmpty(response.body().getData().errMsg)) {
                                        Thread payThread = new Thread() {
                                            @Override
                                            public void run() {
                                                final String sign = orderInfo.replace("'", "\"");
                                                FlavorHelper.payByAli(SelectBoxActivity.this, sign, handler, SDK_PAY_FLAG);
                                            }
                                        };
                                        payThread.start();
                                    } else {
                                        DialogUtils.showTwoBtnSimpleDialog(SelectBoxActivity.this,
                                                null,
                                                response.body().getData().errMsg,
                                                "取消",
                                                "确定",
                                                (dialog, index) -> {
                                                    if (index == 0) {
                                                        dialog.dismissDialog();
                                                    } else {
                                                        Thread payThread = new Thread() {
                                                            @Override
                                                            public void run() {
                                                                final String sign = orderInfo.replace("'", "\"");
                                                                FlavorHelper.payByAli(SelectBoxActivity.this, sign, handler, SDK_PAY_FLAG);
                                                            }
                                                        };
                                                        payThread.start();
                                                        dialog.dismissDialog();
                                                    }
                                                }
                                        ).showDialog();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }
                    });
        } else if (payWay == PAY_HUAWEI) {
            showLoadingProgress();
            App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestHwpayInfo(App.myAccount.data.sid, selectBoxData.goods.goodsId, App.downLoadUrl, App.platForm, String.valueOf(System.currentTimeMillis()), ch, "", flow, box.boxId, box.seriesId, cellId, couponId,
                    "0".equals(isBargain) ? priceFull : (resultComparison.data.bargainPrice + ""), goldX, buyAll ? "1" : "0", Integer.parseInt(couponId) == 0 ? (resultComparison.data.isBargain + "") : "0"
                    , goldY + "", actId, tryPlay ? 1 : 0, "", 1, isNewPeople).enqueue(new Callback<AliPayBean>() {
                @Override
                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                    dismissLoadingProgress();
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getCode() == 200) {
                        if (response.body().getData() != null) {
                            // The Huawei request is handed to HuaweiDataCallbackActivity with code
                            // 8002. Success comes back as EventTypes.HuaweiPaySuccess.
                            orderId = response.body().getData().getOut_trade_no();
                            response.body().getData().getPayreq().setOriderId(orderId);
                            HuaweiDataCallbackActivity.start(SelectBoxActivity.this, 8002, response.body().getData().getPayreq());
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
     * The app id comes from the "wechat" share configuration. The order number from the pay data
     * becomes orderId before the request is sent, so the success event's queryOrder targets this
     * order.
     */
    private void weiXinPay(WeiXinPayInfoBean.Data data) {
        ShareCofig wxConfig = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(SelectBoxActivity.this, wxConfig.getAppid());
        System.out.println("---mWxApi-->>" + wxConfig.getAppid());
        if (null != wxApi) {
            final PayReq req = new PayReq();
            req.appId = wxConfig.getAppid();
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

    /**
     * 获取系列限时活动减免金额
     */
    private void fetchLimitTimeAct() {
        showLoadingProgress();

        IMainMVP.Model model = App.economicRetrofit.create(IMainMVP.Model.class);
        model.getSeriesLimitActWindow(App.myAccount.data.sid, box.seriesId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<LimitTimeActEntity>>() {
            @Override
            public void onResult(@Nullable BaseEntity<LimitTimeActEntity> result, int requestId) {
                dismissLoadingProgress();
                if (result != null) {
                    if (result.code == 200 && result.data != null) {
                        fetchPriceComparison(result.data.getReducesRmb());
                        return;
                    }
                    fetchPriceComparison(0);
                } else {
                    fetchPriceComparison(0);
                }
            }
        }));
    }

    /**
     * 获取价格比较接口
     */
    private void fetchPriceComparison(double reduceRmb) {
        showLoadingProgress();

        IWawaMVP.Model model = App.economicRetrofit.create(IWawaMVP.Model.class);
        model.requestPriceComparison(box.seriesId, box.seriesId, App.myAccount.data.getSid(), buyAll ? box.getDetachableNum() : 1, tryPlay ? 1 : 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<PriceComparison>>() {
            @Override
            public void onResult(final BaseEntity<PriceComparison> result, int id) {
                dismissLoadingProgress();
                resultComparison = result;
                if (resultComparison != null) {
                    if (result.code == 200 && result.data != null) {
                        if (App.myAccount.data.isSpreadUser == 1) {
                            requestInternalOrder("0", result.data.getOriginalPrice(), 0);
                            return;
                        }

                        final double parseDouble = Double.parseDouble(result.data.getOriginalPrice());

                        int isSpecialOffer = result.data.getIsSpecialOffer();
                        if (!TextUtils.isEmpty(result.data.getErrorDesc())) {
                            ToastUtil.showToastOnCenter(SelectBoxActivity.this, result.data.getErrorDesc());
                        } else if (Double.parseDouble(box.price) < parseDouble) {
                            ToastUtil.showToastOnCenter(SelectBoxActivity.this, "特价结束，商品已恢复原价");
                            handler.postDelayed(() -> {
                                box.price = String.valueOf(parseDouble);
                                showPayDialog(String.valueOf(parseDouble), false, reduceRmb);
                            }, 2000);
                            return;
                        }
                        showPayDialog(String.valueOf(parseDouble), isSpecialOffer == 1, reduceRmb);
                        box.price = String.valueOf(parseDouble);
                        return;

                    }
                    // A failed comparison closes the hidden buy-all page and shows the server
                    // message.
                    if (buyAll) {
                        finish();
                    }
                    ToastUtil.showToast(SelectBoxActivity.this, result.getMsg());
                } else {
                    if (buyAll) {
                        finish();
                    }
                }
            }
        }));
    }

    @Override
    public void hearShake() {
        playSound("yaoyiyao.mp3");
        if (handler != null) {
            handler.removeMessages(SHAKE_DEAL_FLAG);
            Message message = new Message();
            message.what = SHAKE_DEAL_FLAG;
            handler.sendMessageDelayed(message, 500);
        }
    }

    /**
     * On the first shake ever, stored as "0" under "goumai_qipao_tishika", the purchase tip bubble
     * appears after 2.5 s and the flag becomes "1". A 500 ms rotation then plays.
     */
    private void playShakeAnimation() {
        MobclickAgent.onEvent(SelectBoxActivity.this, "purchase_shake");

        String isGuide = (String) SPUtils.get(this, "goumai_qipao_tishika", "0");
        if (isGuide.equals("0")) {
            goumai_qipao_tishika.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SPUtils.put(SelectBoxActivity.this, "goumai_qipao_tishika", "1");
                    goumai_qipao_tishika.setVisibility(View.VISIBLE);
                }
            }, 2500);
        }

        CustomRotateAnim anim = CustomRotateAnim.getCustomRotateAnim();
        anim.setDuration(0x1f4);
        anim.setRepeatCount(0);
        anim.setInterpolator(new LinearInterpolator());
        boxView.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // nextInt(10) gives 0 to 9. Values 1 and 2, two chances in ten, only ask the user
                // to shake again and use no shake. All other values remove the listener and
                // request a shake prompt.
                int i = new Random().nextInt(10);
                // 随机让用户再摇一次
                if (i == 1 || i == 2) {
                    icon_tishi_toast.setText("换个姿势再摇一次～");
                    icon_tishi_toast.setVisibility(View.VISIBLE);
                    icon_tishi_toast.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            icon_tishi_toast.setVisibility(View.GONE);
                        }
                    }, 2000);
                } else {
                    anim.setAnimationListener(null);
                    requestShakePrompt("-1");
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 获取盒子游戏信息
     */
    private void fetchBoxGameInfo(SelectBoxData data, String goodsName) {

        if (null == data) {
            return;
        }
        App.retrofit.create(IWawaMVP.Model.class).getBoxGameInfo(App.myAccount.data.sid, data.goods.boxId, data.goods.cellId, data.goods.serialId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<BoxGameInfoEntity>>() {

            @Override
            public void onResult(BaseEntity<BoxGameInfoEntity> result, int requestCode) {
                if (result == null) {
                    return;
                }
                if (result.data == null || result.code != 200) {
                    ToastUtil.showToast(SelectBoxActivity.this, result.msg);
                    return;
                }
                BoxGameInfoEntity entity = result.data;

                if (entity == null || entity.getShakeList() == null || entity.getShakeList().size() < entity.getShakeCount()) {
                    shakeCount = entity.getShakeCount();
                } else {
                    shakeCount = 0;
                    refreshShakeButton();
                }

                cueCardList = entity.getCueCardList();
                shakeList = entity.getShakeList();
                fetchCollectList(goodsName);
            }
        }));
    }

    /**
     * Shows the goods now in selectBoxData and takes its cellId as the current cell. presaleTime
     * is in seconds and is multiplied by 1000 before formatting; "0" hides the arrival notice.
     */
    private void refreshGoodsView() {

        SelectBoxData.Goods goods = selectBoxData.goods;
        cellId = goods.cellId;
        if ("0".equals(goods.presaleTime)) {
            expected.setVisibility(View.GONE);
        } else {
            String s = new SimpleDateFormat("MM月dd日").format(Long.parseLong(selectBoxData.goods.presaleTime) * 1000);
            if (TextUtils.isEmpty(box.preSaleDesc)) {
                expected.setText(String.format("预计%s可到货,到货后方可提交订单", s));
            } else {
                expected.setText(String.format("%s,到货后方可提交订单", box.preSaleDesc));
            }
        }
        ImageUtil.loadImg(base, selectBoxData.goods.pedestalPic);
        ImageUtil.loadImg(boxView, selectBoxData.goods.pic);
        try {

            SelectBoxData.Goods goods1 = selectBoxData.goods;
            tvBoxName.setText(box.name);
            tv_nick.setText(App.myAccount.data.nick);
            tv_price.setText(getString(R.string.mt, goods1.price));
            ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);

            // The share card picture comes from miniShareConf and falls back to the series picture
            // when empty. Exceptions from a missing body are only printed.
            App.retrofit.create(ServerApi.class).miniShareConf(App.myAccount.data.sid, selectBoxData.goods.serialId, "1", "0").enqueue(new Callback<MiniShareConf>() {
                @Override
                public void onResponse(Call<MiniShareConf> call, Response<MiniShareConf> response) {
                    try {
                        if (TextUtils.isEmpty(response.body().getData().getPic())) {
                            ImageUtil.loadImg(ivImage, box.seriesPic);
                        } else {
                            ImageUtil.loadImg(ivImage, response.body().getData().getPic());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MiniShareConf> call, Throwable t) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any ACache history under boxId + cellId means the free shake is used. fetchBoxGameInfo
        // may also set shakeCount, and whichever runs last decides.
        JSONArray jsonArray = ACache.get(this).getAsJSONArray(box.boxId + cellId);
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        if (jsonArray.length() >= 1) {
            shakeCount = 0;
        } else {
            shakeCount = 1;
        }
        refreshShakeButton();

    }

    /**
     * 获取用户道具信息
     */
    private void fetchMyProp() {
        App.economicRetrofit.create(IWawaMVP.Model.class).requestMyProp(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyPropEntity>>() {
            @Override
            public void onResult(BaseEntity<MyPropEntity> result, int id) {
                if (result == null) {
                    return;
                }
                if (result.code != 200) {
                    ToastUtil.showToast(SelectBoxActivity.this, result.msg);
                    return;
                }
                myProp = result.data;
                nowadaysCueCount = myProp.getNowadaysCueCount();
                cueCardNum = myProp.getCueCard().size();
                perspectiveCardNum = myProp.getPerspectiveCard().size();

                cueCardCount.setText(getString(R.string.y, String.valueOf(cueCardNum)));
                perspectiveCardCount.setText(getString(R.string.y, String.valueOf(perspectiveCardNum)));
            }
        }));
    }

    /**
     * A non-200 code disables receiving. Empty data disables it too, but leaves an empty
     * configuration. Only real data enables it and is cached as JSON under "save_wxConfiguration",
     * which the receive actions read back when no configuration is held.
     */
    private void fetchWxConfig() {
        App.retrofit.create(IWawaMVP.Model.class).requestWxConfiguration(App.myAccount.data.sid, "2").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<WxConfigurationEntity>>() {
            @Override
            public void onResult(BaseEntity<WxConfigurationEntity> result, int id) {
                if (result == null) {
                    return;
                }
                if (result.code != 200) {
                    receiveEnabled = false;
                    ToastUtil.showToast(SelectBoxActivity.this, result.msg);
                } else if (result.data == null) {
                    receiveEnabled = false;
                    wxConfig = new WxConfigurationEntity();
                } else {
                    receiveEnabled = true;
                    wxConfig = result.data;
                    // 缓存一下配置
                    SPUtils.put(App.mContext, "save_wxConfiguration", JSON.toJSONString(wxConfig));
                }
            }
        }));
    }

    /**
     * 通知服务器使用道具卡
     */
    private void usePerspectiveCard(String propId, String propType, String boxId, String cellId) {
        LogService.writeLog(this, "通知服务器使用道具卡：propId" + propId + "-boxId:" + boxId + "-cellId:" + cellId + "-propType:" + propType + "（1 抽奖卡 2 提示卡 3 透视卡）");
        showLoadingProgress();
        App.economicRetrofit.create(IWawaMVP.Model.class).useProp(App.myAccount.data.sid, propId, propType, boxId, cellId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<BeansExchangeEntity>>() {
            @Override
            public void onResult(BaseEntity<BeansExchangeEntity> result, int id) {
                dismissLoadingProgress();
                if (result == null) {
                    return;
                }
                if (result.code == 200 && result.data != null) {
                    if (TextUtils.equals("3", propType)) {
                        perspective = true;
                        perspectiveGoodsName = result.data.getGoodsName();
                        showPerspectiveDialog(perspectiveGoodsName);
                    }
                    fetchMyProp();
                    return;
                }
                ToastUtil.showToast(SelectBoxActivity.this, result.msg);
            }
        }));
    }

    /**
     * 通知服务器扣掉能量，换取透视结果
     */
    private void exchangeForBeans(EasyDialog dialog, int propId, String boxId, String cellId) {

        App.economicRetrofit.create(IWawaMVP.Model.class).requestBeansExchange(App.myAccount.data.sid, propId, boxId, cellId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<BeansExchangeEntity>>() {
            @Override
            public void onResult(BaseEntity<BeansExchangeEntity> result, int id) {

                if (result == null) {
                    return;
                }
                if (result.code == 200 && result.data != null) {
                    perspective = true;
                    dialog.dismissDialog();
                    perspectiveGoodsName = result.data.getGoodsName();
                    showPerspectiveDialog(perspectiveGoodsName);
                    fetchCoupons();
                    return;
                }
                ToastUtil.showToast(SelectBoxActivity.this, result.msg);
            }
        }));
    }

    /**
     * Skipped in buy-all mode. A successful response updates beans only when it also holds a
     * coupon list.
     */
    private void fetchCoupons() {
        if (buyAll) {
            return;
        }
        App.retrofit.create(DollService.class).getBean(App.myAccount.data.sid)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onResult(BaseEntity<CouponEntity> result, int requestCode) {
                        if (result != null && result.getCode() == 200) {
                            if (result.data != null && result.data.getCouponList() != null) {
                                beans = result.data.getBeans();
                            }
                        } else {
                            ToastUtil.showToast(SelectBoxActivity.this, "请求失败");
                        }
                    }
                }));
    }

    private void useCueCard(List<MyPropEntity.Card> cardArray) {
    }

    /**
     * 刷新摇一摇按钮
     */
    private void refreshShakeButton() {
        if (shakeCount <= 0) { // 没有摇一摇次数了
            shake_tv.setVisibility(View.VISIBLE);
            shake_tv.setText("查看提示");
            frequency.setVisibility(View.GONE);
        } else {
            frequency.setText("×" + shakeCount);
            frequency.setVisibility(View.VISIBLE);
            shake_tv.setText("摇一摇");
        }
    }

    @Override
    public void onEventMainThread(OpenResult openResult) {
        if (openResult == null) {
            return;
        }

        if (!checkActivityIsOnTop(this)) {
            return;
        }
        OpenResult.Open result = openResult.open;
        if (result == null) {
            return;
        }
        if (handleWallResult(result)) {
            return;
        }

        if (BaseActivity.bayWindowList.size() == 0 || openResult.isFragmentSend) {
            DollGoalNoticeFragment.newInstance(result, false, openResult.seriesType).show(this);
        }

        if (!openResult.isFragmentSend) {
            BaseActivity.bayWindowList.add(openResult);
        }

    }

    // 摇一摇或提示卡获取提示，shakeId 为 -1 时表示摇一摇
    private void requestShakePrompt(String shakeId) {

        // Needs the loaded cell; before that, the user is asked to shake again. A shake success
        // lowers shakeCount and shows the prompt for two seconds, while a card success shows a
        // toast. Both then refetch game info with the prompt name and refresh props.
        if (selectBoxData != null && selectBoxData.goods != null) {
            showLoadingProgress();
            IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
            model.getShakeOrCutPropmt(App.myAccount.data.sid, selectBoxData.goods.boxId, selectBoxData.goods.cellId, shakeId, selectBoxData.goods.serialId)
                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ShakeOrCutPropmtEntity>>() {
                        @Override
                        public void onResult(BaseEntity<ShakeOrCutPropmtEntity> result, int id) {
                            dismissLoadingProgress();
                            if (result == null) {
                                return;
                            }
                            if (result.data == null || result.code != 200) {
                                ToastUtil.showToast(SelectBoxActivity.this, result.msg);
                                return;
                            }
                            if (TextUtils.equals("-1", shakeId)) {
                                shakeCount--;
                                icon_tishi_toast.setText("根据本少女多年的经验，该盲盒应该不会是\"" + result.data.getPrompt() + "\"");
                                icon_tishi_toast.setVisibility(View.VISIBLE);
                                icon_tishi_toast.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        icon_tishi_toast.setVisibility(View.GONE);
                                    }
                                }, 2000);
                            } else {
                                // 使用提示卡后提示结果
                                showPerspectiveToast(result.data.getPrompt());
                            }
                            fetchBoxGameInfo(selectBoxData, result.data.getPrompt());
                            fetchMyProp();
                        }
                    }));
        } else {
            icon_tishi_toast.setText("换个姿势再摇一次～");
            icon_tishi_toast.setVisibility(View.VISIBLE);
            icon_tishi_toast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    icon_tishi_toast.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    /**
     * 查询我的收集数据
     */
    private void fetchCollectList(String goodsName) {
        App.retrofit.create(IWawaMVP.Model.class).myCollect(App.myAccount.getData().getSid(), box.seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyCollectData>>() {
                    @Override
                    public void onResult(BaseEntity<MyCollectData> entity, int id) {

                        try {
                            collected.setText("已收集\n" + entity.data.collectNum + "/" +
                                    entity.data.goodsNum);
                            myCollect = entity.data;

                            collectedRv.setLayoutManager(new LinearLayoutManager(SelectBoxActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder> adapter = new BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder>(R.layout.eu,
                                    entity.data.collect) {
                                @Override
                                protected void convert(BaseViewHolder baseViewHolder, MyCollectData.Collect item) {

                                    ImageView view = baseViewHolder.getView(R.id.dm);
                                    ImageView type = baseViewHolder.getView(R.id.a7d);
                                    View isView = baseViewHolder.getView(R.id.bko);
                                    TextView lvName = baseViewHolder.getView(R.id.b56);
                                    TextView contrast = baseViewHolder.getView(R.id.y2);
                                    ImageUtil.loadRoundImg(view, item.pic);
                                    contrast.setVisibility(View.INVISIBLE);
                                    if (TextUtils.equals(item.isCollect, "1")) { // 已收集
                                        lvName.setVisibility(View.GONE);
                                        view.setColorFilter(null);
                                        isView.setBackgroundResource(R.drawable.rg);
                                    } else {
                                        lvName.setVisibility(View.GONE);
                                        ColorMatrix matrix = new ColorMatrix();
                                        matrix.setSaturation(0);
                                        ColorMatrixColorFilter leftFilter = new ColorMatrixColorFilter(matrix);
                                        view.setColorFilter(leftFilter);
                                        isView.setBackgroundResource(R.drawable.re);
                                    }
                                    if (item.isSpecial == 1) {
                                        type.setImageResource(R.drawable.aew);
                                    } else {
                                        type.setImageResource(R.drawable.aev);
                                    }
                                    // A revealed name takes priority and is tagged "透视是我".
                                    // Otherwise the first match in the cue-card list, then in the
                                    // shake list, is tagged "不是我" and binding returns.
                                    if (perspective && TextUtils.equals(perspectiveGoodsName, item.goodsName)) {
                                        contrast.setBackgroundResource(R.drawable.aje);
                                        contrast.setText("透视是我");

                                        contrast.setVisibility(View.VISIBLE);
                                    } else {
                                        for (String vipTip : cueCardList) {
                                            if (TextUtils.equals(vipTip, item.goodsName)) {
                                                contrast.setBackgroundResource(R.drawable.ajb);
                                                contrast.setText("不是我");
                                                contrast.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                        }
                                        for (String tip : shakeList) {
                                            if (TextUtils.equals(tip, item.goodsName)) {
                                                contrast.setBackgroundResource(R.drawable.ajb);
                                                contrast.setText("不是我");
                                                contrast.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                        }
                                    }
                                }
                            };
                            adapter.bindToRecyclerView(collectedRv);

                            // 滚动到提示的商品位置
                            collectedRv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (TextUtils.isEmpty(goodsName)) {
                                        return;
                                    }

                                    // One second after binding, the hinted goods is scrolled to
                                    // only if it lies outside the visible range.
                                    // scrollToPositionWithOffset with offset 0 puts it at the left
                                    // edge.
                                    int matchGoodsId = entity.data.findPositionByMatchGoodsID(goodsName);
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) collectedRv.getLayoutManager();
                                    int last = layoutManager.findLastVisibleItemPosition();
                                    int first = layoutManager.findFirstVisibleItemPosition();
                                    if (matchGoodsId >= first && matchGoodsId <= last) {
                                        return;
                                    }
                                    collectedRv.scrollToPosition(matchGoodsId);
                                    layoutManager.scrollToPositionWithOffset(matchGoodsId, 0);
                                    collectedRv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }, 300);
                                }
                            }, 1000);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                                    SelectBoxDialog.newInstance((MyCollectData.Collect) ada.getData().get(position)).show(SelectBoxActivity.this.getSupportFragmentManager(), "");
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }));
    }

    /**
     * A non-200 answer shows the server message. Success is silent.
     */
    public void cancelTryPlay(String orderId) {
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).cancelTryPlay(orderId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity result, int id) {
                        if (result != null && result.code != 200) {
                            ToastUtil.showToast(SelectBoxActivity.this, result.msg);
                        }
                    }
                }));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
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
            if (null != mediaPlayer) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (lottie_red != null) {
                lottie_red.pauseAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shakeDetector.start(sensorManager);
        EventTypes.PlaySongIsPauseOrResume event2 = new EventTypes.PlaySongIsPauseOrResume();
        event2.isPause = false;
        EventBus.getDefault().post(event2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        shakeDetector.stop();
        EventTypes.PlaySongIsPauseOrResume event2 = new EventTypes.PlaySongIsPauseOrResume();
        event2.isPause = true;
        EventBus.getDefault().post(event2);
    }
}
