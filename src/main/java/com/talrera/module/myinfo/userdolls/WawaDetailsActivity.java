/*
 * Shows the details of one prize from a blind box order and lets the user exchange it for gold,
 * submit it for shipping, share a red packet or, for a box not yet opened, go straight to the
 * opening screen. initData reads an order id, or serialized beans, from the intent and calls
 * loadOrderDetail. That method queries the order and stores the detail in boxInfo, the shared
 * state nearly every other method reads. For status 1 it fetches the card image and the opening
 * animation into the cache directory, and the cardLoaded and animationLoaded flags hold back
 * openBox until both have settled. Otherwise updateDetailView maps the status, presale, source
 * type and red packet fields onto the views.
 */
package com.talrera.module.myinfo.userdolls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxDetailInfoBean;
import com.talrera.bean.BoxMainInfoBean;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.bean.OpenBoxParameter;
import com.talrera.bean.RedPackageEntity;
import com.talrera.emotion.ZipUtils;
import com.talrera.lib.http.TalreraDownloadListener;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.OpenBoxActivity;
import com.talrera.module.box.OpenBoxShareActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.dolls.dollsorder.DollsOrderActivity;
import com.talrera.module.dolls.dollsorder.IDollsOrderMVP;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.myinfo.BigPictureShowActivity;
import com.talrera.module.order.OrderInfo;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.QuickShare;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;
import java.util.Locale;

/**
 * 娃娃详情
 */

public class WawaDetailsActivity extends BaseActivity {

    /**
     * Title bar whose share action is removed and re-added by loadOrderDetail, depending on
     * whether the box has a card picture.
     */
    @BindView(R.id.af_)
    NewTitleBar titlebar;
    @BindView(R.id.a6z)
    ImageView mIvWawa;
    /**
     * Submit button handled by the R.id.abs click case. updateDetailView shows it for statuses 2,
     * 5 and 6, but later branches of the same method can disable it again.
     */
    @BindView(R.id.abs)
    View mLlSubmit;
    @BindView(R.id.bgv)
    TextView mTvWawaState;
    @BindView(R.id.ako)
    RelativeLayout rlCatchtimeFrame;
    @BindView(R.id.al0)
    View rl_freeze_frame;
    @BindView(R.id.bf_)
    TextView mTvTimeEnd;
    @BindView(R.id.bfb)
    TextView mTvTimeShow;
    /**
     * Tip line that holds a clickable "联系客服" span. Several branches of updateDetailView write it
     * in turn, so the last matching branch decides its text and visibility.
     */
    @BindView(R.id.bh_)
    TextView tv_yuji_tip;
    @BindView(R.id.bfa)
    TextView tv_time_freeze;
    @BindView(R.id.bgt)
    TextView mTvWawaName;
    @BindView(R.id.bgu)
    TextView mTvWawaNo;
    @BindView(R.id.b4z)
    TextView mTvGrabTime;
    @BindView(R.id.alz)
    RelativeLayout rlScrapDesc;
    @BindView(R.id.bc7)
    TextView tvScrapDescText;
    @BindView(R.id.bc6)
    TextView tvScrapDesc;
    @BindView(R.id.bcn)
    TextView tvSeriesName;
    @BindView(R.id.bee)
    TextView tvSupplement;
    /**
     * Exchange button, visible only while the box has a gold value above zero; onExchangeResult
     * disables it after a successful exchange.
     */
    @BindView(R.id.fa)
    TextView bnExchangeGold;
    @BindView(R.id.a_e)
    View ll_gold;
    @BindView(R.id.be7)
    TextView tv_submit_tip;
    @BindView(R.id.a9o)
    View llBuyNumber;
    @BindView(R.id.apq)
    View scv;
    @BindView(R.id.abd)
    View llSeries;
    @BindView(R.id.b4k)
    TextView tvGold;
    @BindView(R.id.lq)
    View cons_button;
    @BindView(R.id.b4r)
    TextView tvGoldTip;
    @BindView(R.id.a54)
    ImageView iv_red_packet;
    /**
     * Red packet share area. It is shown only while a red packet countdown is running and is
     * hidden when the timer finishes.
     */
    @BindView(R.id.ny)
    View cons_share;
    /**
     * Receives the red packet countdown as HH:MM:SS on every tick.
     */
    @BindView(R.id.bf9)
    TextView tv_time;

    /**
     * Detail of the box on screen. It is seeded from the intent's "doll" extra when no order id is
     * given, then replaced by the detail of each successful order query.
     */
    private BoxMainInfoBean boxInfo;//大盒子信息
    /**
     * Order id from the intent extra; it may be empty, in which case loadOrderDetail falls back to
     * boxInfo's own order id.
     */
    private String orderId;
    /**
     * Absolute path of the app cache directory. initData sets it before the first query because
     * the card and animation file paths are built from it.
     */
    private String cacheDirPath;
    /**
     * Read from the intent only when no order id is passed; it is forwarded to DollsOrderActivity
     * as the "dolls" extra on submit.
     */
    private MyBoxInfoBean myBoxInfo;

    /**
     * 1000 × 60 × 60 × 24 × 15 = 1,296,000,000 ms. The long literal keeps the product in long
     * arithmetic.
     */
    private final long expireDuration = 1000L * 60 * 60 * 24 * 15;//15 天的毫秒数
    /**
     * Set to true once the card image is ready or has failed to download. It is half of the gate
     * checked by openBox.
     */
    private boolean cardLoaded = false;//是否加载卡片图完成
    /**
     * Set to true once the opening animation is extracted, has failed, or is not needed. It is the
     * other half of the openBox gate.
     */
    private boolean animationLoaded = false;//是否拆盒动画加载完成

    /**
     * Red packet countdown. It is cancelled before a replacement is created and again in
     * onDestroy, so a detail reload does not leave two timers writing to tv_time.
     */
    CountDownTimer countDownTimer;

    /**
     * Called when the order query callback reports a non-positive id, so the screen closes instead
     * of showing empty views.
     */
    private void showNoBoxAndFinish() {
        ToastUtil.showToast(this, "没有盲盒对象");
        this.finish();
    }

    /**
     * 兑换抓包
     *
     * @param catchId 包裹id
     */
    private void exchangeGold4(String catchId) {
        // Goes through economicRetrofit rather than the retrofit used for the order query; the
        // response is handled by onExchangeResult.
        App.economicRetrofit.create(IMainMVP.Model.class).exchangeGold(catchId)
                .enqueue(new NetCallback<>(this::onExchangeResult));
    }

    /**
     * Reached from each place where the card or animation load settles. It does nothing until both
     * flags are true, so whichever side finishes second triggers it. For example, a cached card
     * sets cardLoaded and returns early here; the later animation finish then passes the check.
     */
    private void openBox(EnterBoxData.Box box) {
        if (cardLoaded && animationLoaded) {
            // The server countdown is in seconds, so 90 becomes 90000 ms for the opening screen's
            // timer.
            long countdown = boxInfo.getCountdownTime() * 1000L;
            // Source types 0, 13, 17 and 20 open OpenBoxActivity, type 5 only logs, and any other
            // type shows a toast.
            switch (boxInfo.original) {
                case 0:
                case 13:
                case 17:
                case 20:
                    OpenBoxParameter parameter = new OpenBoxParameter();
                    // With time left, the remaining milliseconds are passed on. Without it, the
                    // buy-all, data and try-play fields are set explicitly and millisInFuture
                    // keeps its default.
                    if (countdown > 0) {
                        parameter.flow = boxInfo.flow;
                        parameter.box = box;
                        parameter.cellId = "";
                        parameter.mOrderId = boxInfo.getOrderId();
                        parameter.isShowTime = false;
                        parameter.isUnpacking = true;
                        parameter.boxpic = box.boxPic;
                        parameter.millisInFuture = countdown;
                        parameter.openPedestalPic = boxInfo.openPedestalPic;
                        OpenBoxActivity.start(this, parameter);
                    } else {
                        parameter.flow = boxInfo.flow;
                        parameter.box = box;
                        parameter.cellId = "";
                        parameter.mOrderId = boxInfo.getOrderId();
                        parameter.isShowTime = false;
                        parameter.isUnpacking = true;
                        parameter.boxpic = box.boxPic;
                        parameter.isBuyAll = false;
                        parameter.data = null;
                        parameter.openPedestalPic = boxInfo.openPedestalPic;
                        parameter.isTryPlay = false;
                        OpenBoxActivity.start(this, parameter);
                    }
                    break;
                case 5://扭蛋
                    LogUtil.i("盲盒详情：扭蛋类型，关闭界面", true);
                    break;
                default:
                    ToastUtil.showToast(this, "类型" + boxInfo.original + "待处理");
                    break;
            }
            // Runs for every source type once both loads have settled, so the detail screen closes
            // even when no opening screen was started.
            this.finish();
        }
    }


    /**
     * A null entity is ignored. Code 200 disables the button, reloads the details and posts
     * MsgEvent 2064 on the EventBus; any other code shows the server's message.
     */
    private void onExchangeResult(BaseEntity baseEntity, int id) {
        if (baseEntity != null) {
            if (baseEntity.code == 200) {
                bnExchangeGold.setText("已兑换");
                bnExchangeGold.setEnabled(false);
                ToastUtil.showToast(this, "兑换成功");
                // Passes the field orderId; when it is empty, loadOrderDetail uses boxInfo's order
                // id instead.
                loadOrderDetail(orderId);
                EventBus.getDefault().post(MsgEvent.obtain(2064));
            } else {
                ToastUtil.showToast(this, baseEntity.msg);
            }
        }

    }

    /**
     * 显示大图界面
     *
     * @param view 点击的控件
     */
    private void showBigPicture(View view) {
        // Shared-element transition from the prize image, using the transition name taken from the
        // string resource.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, mIvWawa, getString(R.string.sd));
        Intent intent = new Intent();
        intent.setClass(this, BigPictureShowActivity.class);
        // The big picture screen receives the prize picture URL together with display type 1.
        intent.putExtra("picture_url", boxInfo.getPic());
        intent.putExtra("show_type", 1);
        ContextCompat.startActivity(this, intent, options.toBundle());
    }

    /**
     * Puts only the order id into the intent, so initData takes the query path and never reads the
     * serialized bean extras.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WawaDetailsActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    /**
     * Builds a share view from the q9 layout on the first layout change of the view it is attached
     * to, then removes itself so the work runs once.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int[] layouts = new int[]{R.layout.q9};
            shareView = QuickShare.newInstance().creatShareView(WawaDetailsActivity.this, "others", layouts, null);
            v.removeOnLayoutChangeListener(this);
        }
    };

    /**
     * Holds the view created most recently by either layoutChangeListener or shareViewTask.
     */
    private View shareView;
    /**
     * Builds a share view from the share card layout under the "wawa_details" key.
     */
    private Runnable shareViewTask = new Runnable() {
        @Override
        public void run() {
            int[] layouts = new int[]{R.layout.scrc_share_card};
            shareView = QuickShare.newInstance().creatShareView(WawaDetailsActivity.this,
                    "wawa_details", layouts, null);
        }
    };

    /**
     * 请求红包并显示红包弹框
     *
     * @param orderId 红包订单 id
     * @param type    盒子来源类型，为 13 时按红包类型 1 请求
     */
    private void requestRedPackage(String orderId, int type) {
        // Box source type 13 maps to red packet type 1 and every other source maps to 0. The share
        // URL below repeats the same mapping for redType.
        LogUtil.i("流星雨-红包弹窗：显示红包弹窗", true);
        App.retrofit.create(IWawaMVP.Model.class).getRedPackage(App.myAccount.data.sid, orderId, type == 13 ? 1 : 0, null, 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RedPackageEntity>>() {
            @Override
            public void onResult(BaseEntity<RedPackageEntity> entity, int id) {
                if (entity != null) {
                    // A null entity does nothing. A non-200 code, missing data or a missing
                    // shareRed all show the expired toast and stop before the dialog opens.
                    if (entity.code != 200 || entity.data == null || entity.data.getShareRed() == null) {
                        ToastUtil.showToast(WawaDetailsActivity.this,"红包已过期");
                        return;
                    }
                    RedPackageEntity.ShareRedBean shareRed = entity.data.getShareRed();
                    DialogUtils.showOpenRedPackage(WawaDetailsActivity.this, shareRed.getSharePopPic(), new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog dialog, int id) {
                            // Choice 0 shares the red packet as a mini-program card and choice 1
                            // closes the dialog; other ids are ignored.
                            if (id == 0) {
                                String shareTitle;
                                // With no server title, a default text is built from the max
                                // packet position. Otherwise each "#" in the server title becomes
                                // that position, so with position 3 "第#个" turns into "第3个".
                                if (TextUtils.isEmpty(shareRed.getShareTitle())) {
                                    shareTitle = String.format("快来抢！第%s个人领取的红包最大！", shareRed.getMaxRedPacketPosition());
                                } else {
                                    shareTitle = shareRed.getShareTitle().replace("#", String.valueOf(shareRed.getMaxRedPacketPosition()));
                                }

                                // Locale.US fixes how the %d field is formatted. The URL carries
                                // the app version, platform, order id, sharing user id and red
                                // packet type.
                                String url = String.format(Locale.US, "/pages/shareRedPackage/main?version=%s&os=%s&orderId=%s&shareFrom=%s&redType=%d&invitorType=7", App.curVersion, App.platForm, orderId, App.myAccount.data.user_id, type == 13 ? 1 : 0);
                                // Uses the activity head picture as the card image when no
                                // dedicated share picture is set.
                                if (TextUtils.isEmpty(shareRed.getSharePic())) {
                                    ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(WawaDetailsActivity.this, shareTitle, url, shareRed.getActHeadPic());
                                } else {
                                    ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(WawaDetailsActivity.this, shareTitle, url, shareRed.getSharePic());
                                }
                                LogUtil.d(shareTitle + "\n" + url);
                            } else if (id == 1) {
                                dialog.dismissDialog();
                            }
                        }
                    }).toggleDialog();
                }
            }
        }));
    }

    /**
     * Opens the share screen for this prize's series, box, cell and special flag. loadOrderDetail
     * adds it only when a card picture exists.
     */
    NewTitleBar.ImageAction shareAction = new NewTitleBar.ImageAction(R.drawable.ags) {
        @Override
        public void performAction(View view) {
            OpenBoxShareActivity.start(WawaDetailsActivity.this, boxInfo.getSeriesId(), boxInfo.boxId, boxInfo.cellId, boxInfo.getSpecial() + "");
        }
    };

    /**
     * 加载订单详情
     *
     * @param orderId 订单 id
     */
    private void loadOrderDetail(String orderId) {
        // Paired with the dismiss call at the start of the query callback.
        showLoadingProgress();
        // When orderId is empty, boxInfo must already be set, because its order id is used
        // instead.
        App.retrofit.create(IDollsOrderMVP.Model.class).queryOrderInfo(
                App.myAccount.data.sid,
                TextUtils.isEmpty(orderId) ? this.boxInfo.getOrderId() : orderId)
                .enqueue(new Tcallback<BaseEntity<BoxDetailInfoBean>>() {
                    @Override
                    public void onCallback(BaseEntity<BoxDetailInfoBean> entity, int id) {
                        dismissLoadingProgress();
                        // A positive id counts as success; anything else closes the screen through
                        // showNoBoxAndFinish.
                        if (id > 0) {
                            boxInfo = entity.data.getDetail();
                            if (boxInfo == null) {
                                return;
                            }
                            // A status 1 box is never shown here. Its data goes into an
                            // EnterBoxData.Box, and both downloads are started so that openBox can
                            // run once they settle.
                            if (boxInfo.getStatus() == 1) {//未拆盒

                                EnterBoxData.Box box = new EnterBoxData.Box();
                                box.preSaleTime = boxInfo.getPredictTime();
                                box.backcolor = boxInfo.backColor;
                                box.shareAppletsPic = boxInfo.shareAppletsPic;
                                box.name = boxInfo.getName();
                                box.original = boxInfo.original;
                                box.boxPic = boxInfo.getPic();
                                box.seriesId = boxInfo.getSeriesId();
                                box.boxId = boxInfo.boxId;

                                // The cache file name joins boxId, cellId and "_card". The
                                // download below uses the same name, so a later visit finds the
                                // file and skips the request.
                                final String cardStr = boxInfo.boxId + boxInfo.cellId + "_card";
                                File cardFile = new File(String.format("%s/%s", cacheDirPath, cardStr));
                                LogUtil.i("盲盒详情（未拆盒）:下载卡片，本地存在" + cardFile.exists(), true);
                                // The error path still sets cardLoaded so the box opens without a
                                // card. Cancel only hides the progress, which leaves cardLoaded
                                // false and keeps openBox waiting.
                                if (cardFile.exists() == false) {
                                    //如果卡片已经下载过（分享功能有下载卡片），则直接使用不再下载。
                                    showLoadingProgress();
                                    TalreraDownloadListener cardDownloadListener = new TalreraDownloadListener() {
                                        @Override
                                        public void onDownloadError(Exception e) {
                                            dismissLoadingProgress();
                                            LogUtil.i("下载出错：" + e.getMessage(), true);
                                            cardLoaded = true;
                                            openBox(box);
                                        }

                                        @Override
                                        public void onProgress(int progress, long totalBytes) {

                                        }

                                        @Override
                                        public void onFinish(String filePath) {
                                            dismissLoadingProgress();
                                            cardLoaded = true;
                                            openBox(box);
                                        }

                                        @Override
                                        public void onCancel() {
                                            dismissLoadingProgress();
                                        }

                                        @Override
                                        public void onStart(boolean isStop, long startPosition, TalreraHeaders headers, long totalBytes) {

                                        }
                                    };
                                    TalreraHttp.createHttp().download(APPUtils.getImgUrl(boxInfo.cardpic), cacheDirPath + "/",
                                            boxInfo.boxId + boxInfo.cellId + "_card",
                                            true, true, cardDownloadListener);
                                } else {//已经下载过卡片
                                    cardLoaded = true;//修改卡片下载状态
                                    openBox(box);
                                }

                                // The animation is extracted into a hidden folder named "." plus
                                // the series id under the cache directory; if that folder exists,
                                // it counts as already extracted.
                                File animationDir = new File(cacheDirPath + "/." + box.seriesId);
                                // When the server sets no animation, the else branch marks it as
                                // loaded at once.
                                if (animationDir.exists() == false && TextUtils.isEmpty(boxInfo.boxAnimation) == false) {//开盒动画未下载且服务器配置了开盒动画时，才开始下载
                                    LogUtil.i("盲盒详情（未拆盒）：开始下载开盒动画", true);
                                    TalreraDownloadListener animationDownloadListener = new TalreraDownloadListener() {
                                        @Override
                                        public void onDownloadError(Exception e) {
                                            LogUtil.i("盲盒详情（未拆盒）：下载开盒动画异常：" + e.getMessage(), true);
                                            animationLoaded = true;
                                            openBox(box);
                                        }

                                        @Override
                                        public void onProgress(int progress, long totalBytes) {

                                        }

                                        @Override
                                        public void onFinish(String filePath) {
                                            try {
                                                LogUtil.i("盲盒详情（未拆盒）：下载开盒动画完成，解压开始", true);
                                                // animationLoaded is set only after unzip returns
                                                // or fails, so OpenBoxActivity never starts while
                                                // the folder is still being extracted.
                                                ZipUtils.unzip(filePath, cacheDirPath + "/." + box.seriesId, false);
                                                LogUtil.i("盲盒详情（未拆盒）：下载开盒动画完成，解压解压完成", true);
                                                animationLoaded = true;
                                                openBox(box);
                                            } catch (Exception e) {
                                                LogUtil.i("盲盒详情（未拆盒）：解压开盒动画异常：" + e.getMessage(), true);
                                                animationLoaded = true;
                                                openBox(box);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onStart(boolean isStop, long startPosition, TalreraHeaders headers, long totalBytes) {

                                        }
                                    };
                                    // The zip is saved under cacheDirPath/zip with the series id
                                    // as its file name, then extracted into the hidden series
                                    // folder in onFinish.
                                    TalreraHttp.createHttp().download(boxInfo.boxAnimation, cacheDirPath + "/zip", box.seriesId,
                                            true, false, animationDownloadListener);
                                } else {//如果已经下载过开盒动画，则直接可以打开盒子
                                    animationLoaded = true;
                                    openBox(box);
                                }

                                // Returns before the detail views are filled, so the scroll view
                                // stays invisible while the opening screen is prepared.
                                return;
                            }

                            // A box with no card picture offers no share action.
                            if (TextUtils.isEmpty(boxInfo.cardpic)) {
                                titlebar.removeAction(shareAction);
                            } else {
                                // Removing before adding keeps a reload, such as the one after an
                                // exchange, from putting the share icon on the bar twice.
                                titlebar.removeAction(shareAction);
                                titlebar.addAction(shareAction);
                                //判断本地是否存在
                                final String cardStr = boxInfo.boxId + boxInfo.cellId + "_card";
                                // Same cache name as the unopened path. Here the card is only
                                // prefetched for sharing, so a failure just shows a toast.
                                File cardFile = new File(cacheDirPath + "/", cardStr);
                                if (cardFile.exists() == false) {
                                    //如果卡片已经下载过（分享功能有下载卡片），则直接使用不再下载。
                                    showLoadingProgress();
                                    TalreraDownloadListener cardDownloadListener = new TalreraDownloadListener() {
                                        @Override
                                        public void onDownloadError(Exception e) {
                                            dismissLoadingProgress();
                                            ToastUtil.showToastLong(WawaDetailsActivity.this, "下载出错：" + e.getMessage());
                                        }

                                        @Override
                                        public void onProgress(int progress, long totalBytes) {

                                        }

                                        @Override
                                        public void onFinish(String filePath) {
                                            dismissLoadingProgress();
                                        }

                                        @Override
                                        public void onCancel() {
                                            dismissLoadingProgress();
                                        }

                                        @Override
                                        public void onStart(boolean isStop, long startPosition, TalreraHeaders headers, long totalBytes) {

                                        }
                                    };
                                    TalreraHttp.createHttp().download(APPUtils.getImgUrl(boxInfo.cardpic), cacheDirPath + "/",
                                            boxInfo.boxId + boxInfo.cellId + "_card",
                                            true, true, cardDownloadListener);
                                }
                            }
                            // Shows the content hidden in initData, then fills it using the server
                            // date from the response as the current time for day counts.
                            scv.setVisibility(View.VISIBLE);
                            updateDetailView(entity.date);
                        } else {
                            showNoBoxAndFinish();
                        }
                    }
                });
    }

    /**
     * 更新详情布局
     */
    private void updateDetailView(Date curDate) {
        // Storage (2, 5) and frozen (6) states show the submit button. Later checks may still
        // disable it or hide its container.
        if (boxInfo.getStatus() == 2 || boxInfo.getStatus() == 5 || boxInfo.getStatus() == 6) {
            showView(mLlSubmit);
            mLlSubmit.setEnabled(true);
        } else {
            hideView(mLlSubmit);
        }

        tvGold.setText(String.valueOf(boxInfo.getGold()));
        tvGoldTip.setText(String.valueOf(boxInfo.getGold()));
        mTvWawaName.setText(boxInfo.getName());
        rl_freeze_frame.setVisibility(View.VISIBLE);
        // The expiry timestamp is in seconds, so it is multiplied by 1000 before being formatted
        // as a date-time.
        tv_time_freeze.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getExprieTime() * 1000L));

        mTvWawaNo.setText(boxInfo.prize_number);
        tvSeriesName.setText(boxInfo.getSeriesName());
        // Presale prizes hide the freeze row. Until a presale order is submitted, shipping cannot
        // be requested, so the button is greyed out and disabled.
        if (boxInfo.getPresale() == 1) {//预售
            rl_freeze_frame.setVisibility(View.GONE);
            //预售中未提交订单时，不能申请发货
            if (boxInfo.isSubmit == 0) {
                showView(tv_yuji_tip);
                mLlSubmit.setBackgroundResource(R.drawable.j7);
                mLlSubmit.setEnabled(false);
                String preSaleTip = null;
                // FormatUtils.isAfterToday on the predicted ship time chooses between the two tip
                // texts; both end with "联系客服".
                if (FormatUtils.isAfterToday(boxInfo.getPredictTime() * 1000L)) {
                    preSaleTip = "到预计发货时间，可申请发货，联系客服";
                } else {
                    preSaleTip = "还未到货，请耐心等待，联系客服";
                }
                tv_yuji_tip.setVisibility(View.VISIBLE);
                mLlSubmit.setEnabled(false);
                SpannableString spannableString = new SpannableString(preSaleTip);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        OrderInfo.OrderlistBean orderlistBean = new OrderInfo.OrderlistBean();
                        orderlistBean.setIsFreezeInfo(1);
                        orderlistBean.setSubmitId(boxInfo.getOrderId());
                        orderlistBean.setStatusStr("预售");
                        orderlistBean.setStatus(boxInfo.getStatus());
                        orderlistBean.setCreateTime(boxInfo.getGotTime());
                        bundle.putSerializable("order", orderlistBean);
                        // Customer service is opened through the in-app kefuPage route, with the
                        // order id as submitId.
                        APPUtils.dealUrl(WawaDetailsActivity.this, "app://kefuPage?submitId=" + boxInfo.getOrderId());
                        Log.i("TAG_onClick", "联系客服");
                        LogService.writeLog(App.mContext, String.format("娃娃详情--预售点击联系客服"));
                    }

                    /**
                     * 设置文字颜色并去掉下划线
                     */
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(WawaDetailsActivity.this, R.color.dd));//设置文字颜色
                        ds.setUnderlineText(false);
                    }
                };
                // The span covers the four characters of "联系客服" found by indexOf, so the tip text
                // must contain that phrase; otherwise the start would be -1 and setSpan would
                // throw.
                spannableString.setSpan(clickableSpan, preSaleTip.indexOf("联系客服"), preSaleTip.indexOf("联系客服") + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_yuji_tip.setMovementMethod(LinkMovementMethod.getInstance());
                tv_yuji_tip.setText(spannableString);
            } else {//已经提交过订单
                showView(mLlSubmit);
                mLlSubmit.setEnabled(true);
                hideView(tv_yuji_tip);
            }
            // Inside presale, statuses 3, 4 and 7 show their own end-time label; every other
            // status shows the presale shipping text.
            if (boxInfo.getStatus() == 3) {
                mTvTimeShow.setText("过期时间");
                mTvTimeEnd.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getTheEndTime() * 1000L));
            } else if (boxInfo.getStatus() == 4) {
                mTvTimeShow.setText("作废时间");
                mTvTimeEnd.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getTheEndTime() * 1000L));
            } else if (boxInfo.getStatus() == 7) {
                mTvTimeShow.setText("兑换时间");
                mTvTimeEnd.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getExchangeTime() * 1000L));
            } else {
                mTvTimeShow.setText("预售时间");
                // 有预计发货时间  展示 [预售] xx月xx日陆续发货
                //无预计发货时间 有预售描述字段 直接展示 [预售] xxx

                if (boxInfo.getPredictTime() > 0) {
                    mTvTimeEnd.setText(String.format("[预售]%s陆续发货", FormatUtils.transformToDateMD2(boxInfo.getPredictTime())));
                } else if (!TextUtils.isEmpty(boxInfo.getPreSaleDesc())) {
                    mTvTimeEnd.setText(String.format("[预售]%s", boxInfo.getPreSaleDesc()));
                } else {
                    hideView(rlCatchtimeFrame);
                }
            }
        } else {
            // Outside presale, an exchanged prize shows its exchange time and every other status
            // shows its expiry time.
            if (boxInfo.getStatus() == 7) {
                mTvTimeShow.setText("兑换时间");
                mTvTimeEnd.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getExchangeTime() * 1000L));
            } else {
                mTvTimeShow.setText("过期时间");
                mTvTimeEnd.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getTheEndTime() * 1000L));
            }
        }

        // Runs after the presale branch, so a voided prize always shows its void time, even during
        // presale.
        if (boxInfo.getStatus() == 4) {
            mTvTimeShow.setText("作废时间");
            mTvTimeEnd.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getObsolete_time() * 1000L));
        } else if (boxInfo.getStatus() == 6) {
            // A frozen prize can be submitted only when the server allows it. Otherwise the tip
            // from R.string.iy is shown, and that text must contain "联系客服" for the span offsets to
            // be valid.
            if (boxInfo.getIsApplySubmit() == 1) {//可以申请提交
                mLlSubmit.setEnabled(true);
                tv_yuji_tip.setVisibility(View.GONE);
            } else {
                tv_yuji_tip.setVisibility(View.VISIBLE);
                mLlSubmit.setEnabled(false);
                String preSaleTip = getString(R.string.iy);
                SpannableString spannableString = new SpannableString(preSaleTip);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        OrderInfo.OrderlistBean orderlistBean = new OrderInfo.OrderlistBean();
                        orderlistBean.setIsFreezeInfo(1);
                        orderlistBean.setSubmitId(boxInfo.getOrderId());
                        orderlistBean.setCreateTime(boxInfo.getExprieTime());
                        orderlistBean.setStatus(boxInfo.getStatus());
                        orderlistBean.setStatusStr(getStatusText(boxInfo.getStatus()));
                        bundle.putSerializable("order", orderlistBean);
                        APPUtils.dealUrl(WawaDetailsActivity.this, "app://kefuPage?submitId=" + boxInfo.getOrderId());
                        Log.i("TAG_onClick", "联系客服");
                        LogService.writeLog(App.mContext, "娃娃详情--冻结点击联系客服");
                    }

                    /**
                     * 设置文字颜色并去掉下划线
                     */
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(WawaDetailsActivity.this, R.color.dd));//设置文字颜色
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan, preSaleTip.indexOf("联系客服"), preSaleTip.indexOf("联系客服") + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_yuji_tip.setMovementMethod(LinkMovementMethod.getInstance());
                tv_yuji_tip.setText(spannableString);
            }
        }

        if (!TextUtils.isEmpty(boxInfo.getPic())) {
            ImageUtil.loadImg(mIvWawa, boxInfo.getPic());
        } else {
            ImageUtil.loadImg(mIvWawa, R.drawable.app_launcher);
        }

        // Tapping the prize image opens it full screen.
        mIvWawa.setOnClickListener(view -> showBigPicture(view));

        // The time the prize was won is in seconds and is shown as a full date-time.
        mTvGrabTime.setText(FormatUtils.transformToDateY_M_D_H_M_S(boxInfo.getGotTime() * 1000L));
        switch (boxInfo.getStatus()) {
            case 1:
                mTvWawaState.setText("未拆盒");
                break;
            case 2:
            case 5:
                // The submit tip appears only when the prize has a gold value.
                if (boxInfo.getGold() > 0) {
                    tv_submit_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_submit_tip.setVisibility(View.GONE);
                }
                if (boxInfo.getPresale() == 1) {
                    mTvWawaState.setText("预定");
                } else {
                    // The day count comes from FormatUtils.countdownDay, given the expiry time and
                    // the server's current time in milliseconds.
                    mTvWawaState.setText(String.format("寄存：%s天，到期后进入冻结，需联系人工客服授权发货", FormatUtils.countdownDay(boxInfo.getExprieTime(), curDate.getTime())));
                    tv_yuji_tip.setVisibility(View.VISIBLE);
                    // The whole four-character text is the link, so the span runs from 0 to 4.
                    SpannableString spannableString = new SpannableString("联系客服");
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            OrderInfo.OrderlistBean orderlistBean = new OrderInfo.OrderlistBean();
                            orderlistBean.setIsFreezeInfo(1);
                            orderlistBean.setSubmitId(boxInfo.getOrderId());
                            orderlistBean.setStatusStr(getStatusText(boxInfo.getStatus()));
                            orderlistBean.setStatus(boxInfo.getStatus());
                            orderlistBean.setCreateTime(boxInfo.getGotTime());
                            bundle.putSerializable("order", orderlistBean);
                            APPUtils.dealUrl(WawaDetailsActivity.this, "app://kefuPage?submitId=" + boxInfo.getOrderId());
                            Log.i("TAG_onClick", "联系客服");
                            LogService.writeLog(App.mContext, String.format("娃娃详情--5 %s点击联系客服", getStatusText(boxInfo
                                    .getStatus())));
                        }

                        /**
                         * 设置文字颜色并去掉下划线
                         */
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(WawaDetailsActivity.this, R.color.dd));//设置文字颜色
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(clickableSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_yuji_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_yuji_tip.setText(spannableString);
                }
                break;
            case 3:
                mTvWawaState.setText("已过期");
                hideView(tv_yuji_tip, ll_gold);
                mTvWawaState.setTextColor(getResources().getColor(R.color.di));
                break;
            case 4:
                mTvWawaState.setText("已作废");
                showView(rlScrapDesc);
                tvScrapDesc.setText(boxInfo.getRemark());
                mTvWawaState.setTextColor(getResources().getColor(R.color.di));
                break;
            case 6:
                // The frozen day count is measured from the end time against the server's current
                // time.
                mTvWawaState.setText(String.format("冻结：%s天，请联系人工客服授权发货", FormatUtils.countdownDay(boxInfo.getTheEndTime(), curDate.getTime())));
                break;
            case 7://已兑换
                // Exchange value 2 marks an automatic exchange at expiry; every other value reads
                // as a plain exchange.
                if (boxInfo.getExchange() == 1) {
                    mTvWawaState.setText("已兑换");
                } else if (boxInfo.getExchange() == 2) {
                    mTvWawaState.setText("已兑换/过期自动兑换");
                } else {
                    mTvWawaState.setText("已兑换");
                }
                break;
            case 8://过期自动兑换
                mTvWawaState.setText("已兑换/过期自动兑换");
                break;

            default:
                break;
        }
        // Runs after the status switch, so for status 2 this contact link replaces the tip set
        // above and disables the submit button that was enabled earlier.
        if (boxInfo.getStatus() == 2 || boxInfo.getStatus() == 3 || boxInfo.getStatus() == 4) {
            tv_yuji_tip.setVisibility(View.VISIBLE);
            mLlSubmit.setEnabled(false);
            SpannableString spannableString = new SpannableString("联系客服");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    OrderInfo.OrderlistBean orderlistBean = new OrderInfo.OrderlistBean();
                    orderlistBean.setIsFreezeInfo(1);
                    orderlistBean.setSubmitId(boxInfo.getOrderId());
                    orderlistBean.setStatusStr(getStatusText(boxInfo.getStatus()));
                    orderlistBean.setStatus(boxInfo.getStatus());
                    // The time passed to customer service follows the status: win time, end time
                    // or void time, with expiry time as the fallback.
                    if (boxInfo.getStatus() == 2) {
                        orderlistBean.setCreateTime(boxInfo.getGotTime());
                    } else if (boxInfo.getStatus() == 3) {
                        orderlistBean.setCreateTime(boxInfo.getTheEndTime());
                    } else if (boxInfo.getStatus() == 4) {
                        orderlistBean.setCreateTime(boxInfo.getObsolete_time());
                    } else {
                        orderlistBean.setCreateTime(boxInfo.getExprieTime());
                    }
                    bundle.putSerializable("order", orderlistBean);
                    APPUtils.dealUrl(WawaDetailsActivity.this, "app://kefuPage?submitId=" + boxInfo.getOrderId());
                    Log.i("TAG_onClick", "联系客服");
                    LogService.writeLog(App.mContext, String.format("娃娃详情--%s点击联系客服", getStatusText(boxInfo.getStatus())));
                }

                /**
                 * 设置文字颜色并去掉下划线
                 */
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(WawaDetailsActivity.this, R.color.dd));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_yuji_tip.setMovementMethod(LinkMovementMethod.getInstance());
            tv_yuji_tip.setText(spannableString);
        }

        // Maps the source type to a label. Types 14 and 16 always hide the buy-number row. Most
        // other types, including the default, hide the buy-number and series rows only when their
        // values are empty.
        switch (boxInfo.original) {
            case 0://抽盒
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("抽盒");
                break;
            case 13://扭蛋
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("转转星球");
                break;
            case 2://补单
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("补单赠送");
                break;
            case 14:
                llBuyNumber.setVisibility(View.GONE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("拼箱拆拆乐");
                break;
            case 15:
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("其他");
                break;
            case 16://金豆商城兑换
                llBuyNumber.setVisibility(View.GONE);
                llSeries.setVisibility(View.GONE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("金豆商城兑换");
                break;
            case 17:
                llBuyNumber.setVisibility(TextUtils.isEmpty(boxInfo.prize_number) ? View.GONE : View.VISIBLE);
                llSeries.setVisibility(TextUtils.isEmpty(boxInfo.getSeriesName()) ? View.GONE : View.VISIBLE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("养成获得");
                break;
            case 30:
                llBuyNumber.setVisibility(TextUtils.isEmpty(boxInfo.prize_number) ? View.GONE : View.VISIBLE);
                llSeries.setVisibility(TextUtils.isEmpty(boxInfo.getSeriesName()) ? View.GONE : View.VISIBLE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("拼拼乐");
                break;
            case 18:
                llBuyNumber.setVisibility(TextUtils.isEmpty(boxInfo.prize_number) ? View.GONE : View.VISIBLE);
                llSeries.setVisibility(TextUtils.isEmpty(boxInfo.getSeriesName()) ? View.GONE : View.VISIBLE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("一番赏");
                break;
            case 19:
                llBuyNumber.setVisibility(TextUtils.isEmpty(boxInfo.prize_number) ? View.GONE : View.VISIBLE);
                llSeries.setVisibility(TextUtils.isEmpty(boxInfo.getSeriesName()) ? View.GONE : View.VISIBLE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("福袋");
                break;
            case 20:
                llBuyNumber.setVisibility(TextUtils.isEmpty(boxInfo.prize_number) ? View.GONE : View.VISIBLE);
                llSeries.setVisibility(TextUtils.isEmpty(boxInfo.getSeriesName()) ? View.GONE : View.VISIBLE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("转盘活动");
                break;
            case 21:
                llBuyNumber.setVisibility(TextUtils.isEmpty(boxInfo.prize_number) ? View.GONE : View.VISIBLE);
                llSeries.setVisibility(TextUtils.isEmpty(boxInfo.getSeriesName()) ? View.GONE : View.VISIBLE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("福袋");
                break;
            default:
                llBuyNumber.setVisibility(TextUtils.isEmpty(boxInfo.prize_number) ? View.GONE : View.VISIBLE);
                llSeries.setVisibility(TextUtils.isEmpty(boxInfo.getSeriesName()) ? View.GONE : View.VISIBLE);
                tvSupplement.setVisibility(View.VISIBLE);
                tvSupplement.setText("活动赠送");
                break;
        }

        // The red packet area appears only for source types 0 and 13 that have a red packet order
        // id; each type gets its own icon.
        if (!TextUtils.isEmpty(boxInfo.getRedPackOrderId()) && (boxInfo.original == 13 || boxInfo.original == 0)) {
            cons_share.setVisibility(View.VISIBLE);
            if (boxInfo.original == 13) {
                iv_red_packet.setImageResource(R.drawable.a4u);
            } else {
                iv_red_packet.setImageResource(R.drawable.agp);
            }
            // The countdown is given in seconds. A value of zero or less hides the area instead of
            // starting a timer.
            long redPackCountdown = boxInfo.getRedPackCountdown() * 1000L;
            if (redPackCountdown > 0) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Ticks every second. For example, 3725000 ms gives 3725 s, which shows as
                // 01:02:05. Hours are not wrapped at 24, so 90000 s shows as 25:00:00.
                countDownTimer = new CountDownTimer(redPackCountdown, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 计算总秒数
                        long totalSeconds = millisUntilFinished / 1000;

                        // 计算小时数
                        long hours = totalSeconds / 3600;

                        // 计算分钟数
                        long minutes = (totalSeconds % 3600) / 60;

                        // 计算秒数
                        long seconds = totalSeconds % 60;

                        // 使用 String.format 格式化时间并设置到 TextView 上
                        tv_time.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                    }

                    @Override
                    public void onFinish() {
                        cons_share.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                cons_share.setVisibility(View.GONE );
            }
        } else {
            cons_share.setVisibility(View.GONE);
        }
        //如果商品盒子拥有金豆价值，则显示兑换栏
        bnExchangeGold.setVisibility(boxInfo.getGold() > 0 ? View.VISIBLE : View.GONE);
        // Follows the same gold-above-zero rule as the exchange button, so the amount and the
        // button appear together.
        tvGold.setVisibility(boxInfo.getGold() > 0 ? View.VISIBLE : View.GONE);
        tvGold.setText(String.valueOf(boxInfo.getGold()));

        // Runs last, so for an exchanged or expired prize it hides the tip and the button group,
        // whatever the earlier branches set.
        if (boxInfo.getExchange() > 0 || boxInfo.getStatus() == 3) {//已兑换/已过期
            tv_yuji_tip.setVisibility(View.GONE);
            cons_button.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.e5;
    }

    @Override
    protected void initData() {
        // Must come before loadOrderDetail, whose download paths are built from the cache
        // directory.
        cacheDirPath = getCacheDir().getAbsolutePath();
        // Kept invisible until a non-status-1 detail arrives; for a status 1 box it is never
        // revealed.
        scv.setVisibility(View.INVISIBLE);
        sm.setStatusBarTintColor(getResources().getColor(R.color.q0));
        setStatusBarWordColor(false);
        titlebar.setTitle(R.string.uz);
        orderId = getIntent().getStringExtra("orderId");
        // Without an order id, the screen depends on the serialized "doll" and "dolls" extras, and
        // boxInfo supplies the order id for the query.
        if (TextUtils.isEmpty(orderId)) {
            boxInfo = (BoxMainInfoBean) getIntent().getSerializableExtra("doll");
            myBoxInfo = (MyBoxInfoBean) getIntent().getSerializableExtra("dolls");
        }
        loadOrderDetail(orderId);
    }

    @OnClick({R.id.fa, R.id.abs, R.id.ny})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fa://兑换
                // Asks for confirmation only when there is gold to exchange. The message is built
                // from the amount shown in tvGold, and confirmExchange is the listener handed to
                // the dialog.
                if (boxInfo.getGold() > 0) {
                    String text = App.mContext.getString(R.string.ek, tvGold.getText());
                    MessageDialog.newIns(1)
                            .setTitle("确认兑换？")
                            .setMsg(text)
                            .setButton("确认兑换", "点错了")
                            .setOnCancelListener(this::confirmExchange)
                            .showAllowingLoss(getSupportFragmentManager(), "");
                }
                break;
            // Passes both the list bean and the detail bean to the order screen with type 3;
            // myBoxInfo is null when the screen was started with an order id.
            case R.id.abs://提交订单
                MobclickAgent.onEvent(WawaDetailsActivity.this, "box_details_submit");
                intent = new Intent(this, DollsOrderActivity.class);
                intent.putExtra("dolls", myBoxInfo);
                intent.putExtra("from_box_detail", boxInfo);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.ny://分享给好友
                // Requests the red packet for this prize, passing the source type that selects the
                // red packet type.
                requestRedPackage(boxInfo.getRedPackOrderId(), boxInfo.original);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not write to views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(MsgEvent msgEvent) {
        // Event 1014 closes this screen; all other events are ignored.
        switch (msgEvent.what) {
            case 1014:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 确定兑换
     */
    private void confirmExchange(View view) {
        // The exchange is keyed by the prize's catch id, not its order id.
        exchangeGold4(boxInfo.getCatchId());
    }

    /**
     * Gives the status label used in customer service data and logs. Statuses 7, 8 and any
     * unlisted value return an empty string.
     */
    private String getStatusText(int status) {
        String statusStr = "";
        switch (status) {
            case 1:
                statusStr = "未拆盒";
                break;
            case 2:
            case 5:
                statusStr = "寄存期";
                break;
            case 3:
                statusStr = "已过期";
                break;
            case 4:
                statusStr = "已作废";
                break;
            case 6:
                statusStr = "冻结中";
                break;
        }
        return statusStr;
    }

}
