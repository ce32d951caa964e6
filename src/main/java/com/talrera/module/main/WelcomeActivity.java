/*
 * Runs the app's splash screen, from privacy consent through an optional ad cover to the hand-off
 * to HomeActivity. initData restores the cached account and, once the statement and push dialogs
 * are accepted, continueAfterPermission obtains a device id from OAID or IMEI, with a 3-second
 * timeout through message 5, and posts message 2. messageHandler then shows a random cover when
 * adBean holds covers, or plays the Lottie intro; either path ends in scheduleNextStep or
 * gotoHome, which starts HomeActivity and finishes. Shared flags such as initReady, needsRetry,
 * paused, skipSplash and secondsLeft gate each navigation, and App.isMaintain blocks all of them.
 */
package com.talrera.module.main;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.Data;
import com.talrera.compose.oaid.AppIdsUpdater;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.main.welcome.ScalableVideoView;
import com.talrera.oaid.OAIDManager;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.Preferences;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎界面，即启动页面
 */

public class WelcomeActivity extends BaseActivity {

    /**
     * Request code for the notification permission screen opened from showPushDialog;
     * onActivityResult matches it to dismiss the push dialog and resume startup.
     */
    public static final int PUSH_ON_OFF_CODE = 1003;
    /**
     * Read from Preferences.enableActive() in initData; while it is false, each device-id path
     * calls APPUtils.activateUser() once it has an id.
     */
    boolean activeEnabled;
    @BindView(R.id.a13)
    ImageView ivBottom;
    @BindView(R.id.aco)
    LottieAnimationView lottie;
    @BindView(R.id.b6c)
    TextView tvJump;
    @BindView(R.id.bej)
    TextView tvMaintain;
    @BindView(R.id.bi8)
    View vJump;
    @BindView(R.id.bii)
    ScalableVideoView video;
    @BindView(R.id.biv)
    ImageView viewBg;
    /**
     * Set by onPause and onStop and cleared in onResume; the countdown end, the GIF end (message
     * 4) and video completion skip gotoHome while it is true, and onResume navigates afterwards if
     * secondsLeft has reached zero.
     */
    boolean paused = false;
    // 计时器
    Timer countdownTimer = null;
    // 剩余秒数
    int secondsLeft = 6;
    // 倒计时任务
    TimerTask countdownTask = null;
    /**
     * Comes from the "back" extra that start() sets. When true, a logged-in user is not sent to
     * HomeActivity (the screen only finishes), video end or error finishes, and
     * continueAfterPermission skips device-id acquisition.
     */
    private boolean fromBack;
    /**
     * Supplies the cover list; every use goes through a null and size check such as hasCoverList
     * first.
     */
    private ADWelcomeBean adBean;
    // 当前广告item
    private ADWelcomeBean.CoverEntity currentCover;
    // 播放完广告是否跳过进入首页
    private boolean skipSplash;
    // web界面请求数值
    private int webRequestCode = 2001;
    // 是否开始展示视频了
    private boolean videoShown = false;
    // 点击广告时是否清除消息队列
    private boolean clearMessagesOnClick = false;
    // 获取IMEI流程是否完成
    private boolean initReady = false;
    /**
     * When onResume finds it true, it is cleared and scheduleNextStep(0) is reposted; while it is
     * true, messages 0 and 1 do not navigate. onDestroy resets it.
     */
    private boolean needsRetry = false;
    /**
     * Read only in onDestroy, where it combines with App.isMaintain to end the process.
     */
    private boolean backPressed = false;
    /**
     * Passed on to HomeActivity with pushUrl, but only for a logged-in user when fromBack is
     * false.
     */
    private String pushTouchId;
    /**
     * 推送变量
     */
    private String pushUrl;
    /**
     * Kept so the button callbacks and onActivityResult can dismiss it; a non-null value in
     * onActivityResult means the permission screen was opened from this dialog.
     */
    private MessageDialog pushDialog;
    /**
     * 需要弹隐私弹窗
     */
    private boolean needStatementDialog;

    /**
     * Kept so onStart can tell whether the statement dialog was created but is no longer on
     * screen, and show it again.
     */
    private EasyDialog statementDialog;

    /**
     * Created as a field on the UI thread, so its no-argument constructor binds it to the main
     * looper and every case below runs on the UI thread. While App.isMaintain is set, each message
     * is dropped after a toast.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (App.isMaintain) {
                ToastUtil.showToast(WelcomeActivity.this, getString(R.string.sr));
                return;
            }

            // Message codes: 0 means logged in, 1 means logged out, 2 re-checks after device-id
            // work, 3 re-dispatches by login state, 4 means the GIF finished, and 5 is the
            // device-id timeout.
            switch (msg.what) {
                case 0:// 已经登录
                    // A cover always takes priority. Otherwise navigation waits until init has
                    // finished and no retry is pending; if neither holds, the message is simply
                    // consumed.
                    if (hasCoverList()) {
                        showRandomCover();
                    } else if (skipSplash) {
                        doNothing();
                    } else if (initReady && !needsRetry) {
                        Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                        // With fromBack set, no HomeActivity is started and the screen only
                        // finishes.
                        if (!fromBack) {
                            intent.putExtra("from_welcome_activity", true);
                            intent.putExtra("url", pushUrl);
                            intent.putExtra("touchId", pushTouchId);
                            startActivity(intent);
                        }
                        finishWithAnimation();
                    }
                    break;
                // Same order of checks as case 0, but HomeActivity gets no push extras.
                // playLottieIntro also sends this code as a 15-second safety.
                case 1:// 未登录
                    if (hasCoverList()) {
                        showRandomCover();
                    } else if (skipSplash) {
                        doNothing();
                    } else if (initReady && !needsRetry) {
                        Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finishWithAnimation();
                    }
                    break;
                case 2:
                    // Drops any queued duplicate of this check, for example when a device-id
                    // callback and the timeout both post it.
                    messageHandler.removeMessages(2);
                    if (initReady) {
                        if (hasCoverList()) {
                            showRandomCover();
                        } else if (skipSplash) {
                            doNothing();
                        } else {
                            // With no cover, startLottieFallback either plays the intro or, when
                            // fromBack is set, goes straight to scheduleNextStep.
                            startLottieFallback();
                        }
                    }
                    break;

                case 3:
                    scheduleNextStep(0);
                    break;
                case 4:// GIF 播放结束
                    // A paused screen stays put here; the GIF path gets no countdown task, so
                    // nothing later reruns gotoHome for it.
                    if (!paused) {
                        gotoHome();
                    }
                    break;
                case 5:
                    // Fires 3 seconds after acquireImei starts when the OAID callbacks have not
                    // cancelled it, so startup goes on without an id.
                    messageHandler.removeMessages(5);
                    initReady = true;
                    postCheckMessage();
                    break;
            }
        }
    };

    /**
     * NEW_TASK lets callers pass a non-Activity context; the back flag becomes fromBack in
     * initData.
     */
    public static void start(Context context, boolean back) {
        Intent i = new Intent(context, WelcomeActivity.class);
        i.putExtra("back", back);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * 使用界面初始化的时候进来
     */
    @Override
    protected void initData() {

        // The extras are read first because fromBack and the push values decide later branches.
        if (getIntent() != null) {
            fromBack = getIntent().getBooleanExtra("back", false);
            pushUrl = getIntent().getStringExtra("url");
            pushTouchId = getIntent().getStringExtra("touchId");
            LogUtil.i(String.format("mUrl:%s  touchId=%s", pushUrl, pushTouchId));
        }

        setStatusBarWordColor(false);

        showBottomImage();

        App.hasActivity = true;

        // The account JSON is cached in ACache; only whether it exists is logged, because it holds
        // the login token.
        String myAccountString = ACache.get(this).getAsString("save_my_account_data");
        // 账号数据含登录凭证，日志中只记录是否存在
        String accountLogState = TextUtils.isEmpty(myAccountString) ? "empty" : "present";
        LogService.writeLog(this, "--myAccountString-->" + accountLogState);
        LogUtil.i("--myAccountString-->" + accountLogState);
        Account account = JSON.parseObject(myAccountString, Account.class);
        App.myAccount = account;

        // A cached newcomer account with no phone is replaced by a fresh Account, so its cached
        // token is not used.
        if (App.myAccount != null && App.myAccount.data != null
                && TextUtils.isEmpty(App.myAccount.data.phone)
                && App.myAccount.data.isNewcomer == 1) {
            App.myAccount = new Account();
        }

        // Preferences must be initialised before enableActive() is read.
        Preferences.init(App.mContext);
        activeEnabled = Preferences.enableActive();

        // The skip label is hidden and the jump and ad areas are disabled until a cover is shown;
        // showRandomCover and startCountdown enable them.
        skipSplash = false;
        tvJump.setVisibility(View.GONE);
        vJump.setEnabled(false);
        viewBg.setEnabled(false);

        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WelcomeActivity.this, "openpage_close");
                gotoHome();
            }
        });

        // A tap only acts when a cover with a link is current. The countdown is stopped so it
        // cannot call gotoHome while the web page is open; onActivityResult then goes home when
        // the page returns. The background is disabled afterwards so repeat taps are ignored.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adBean != null && currentCover != null && !TextUtils.isEmpty(currentCover
                        .getLink())) {
                    if (clearMessagesOnClick) {
                        messageHandler.removeCallbacksAndMessages(null);
                    }

                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer.purge();
                        countdownTimer = null;
                    }
                    if (countdownTask != null) {
                        countdownTask.cancel();
                        countdownTask = null;
                    }
                    if (adBean != null && currentCover != null && !TextUtils.isEmpty(currentCover
                            .getLink())) {
                        // Adds the value 1 once to each of the shared lists MyConstants.mallBuy
                        // and boxBuy, with the contains checks preventing duplicates; onDestroy
                        // removes it again.
                        List<Integer> mallBuyList = MyConstants.mallBuy;
                        if (!mallBuyList.contains(1)) {
                            mallBuyList.add(1);
                        }
                        List<Integer> boxBuyList = MyConstants.boxBuy;
                        if (!boxBuyList.contains(1)) {
                            boxBuyList.add(1);
                        }
                        Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                        intent.putExtra("url", currentCover.getLink());
                        startActivityForResult(intent, webRequestCode);
                    }
                }
                viewBg.setEnabled(false);
            }
        });

        // checkStatementDialog returns true only when no dialog is needed, so startup continues
        // here; otherwise the dialog callbacks continue it.
        if (checkStatementDialog()) {
            continueAfterPermission();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the ad web page sends the user home, whatever the resultCode.
        if (requestCode == webRequestCode) {
            gotoHome();
        } else if (requestCode == PUSH_ON_OFF_CODE) {
            // Returning from the permission screen counts as a decision on push, so startup
            // resumes.
            if (pushDialog != null) {
                pushDialog.dismissAllowingStateLoss();
                continueAfterPermission();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after the default handling; onDestroy reads it.
        backPressed = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is removed and system-bar drawing is requested before
        // super.onCreate so both are in place before content is set.
        getWindow().setBackgroundDrawable(null);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches views after destruction; exceptions here are
        // ignored.
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer.purge();
                countdownTimer = null;
            }
            if (countdownTask != null) {
                countdownTask.cancel();
                countdownTask = null;
            }

        } catch (Exception e) {
        }
        if (lottie != null) {
            lottie.pauseAnimation();
            lottie.cancelAnimation();
        }
        // Undoes the marker that an ad click adds to the shared buy lists.
        List<Integer> mallBuyList = MyConstants.mallBuy;
        if (mallBuyList.contains(1)) {
            mallBuyList.remove(Integer.valueOf(1));
        }

        List<Integer> boxBuyList = MyConstants.boxBuy;
        if (boxBuyList.contains(1)) {
            boxBuyList.remove(Integer.valueOf(1));
        }

        super.onDestroy();
        // Clears all pending messages and posted runnables so no delayed navigation fires after
        // destruction.
        messageHandler.removeCallbacksAndMessages(null);
        needsRetry = false;

        // During maintenance, leaving this screen with Back ends the whole process.
        if (App.isMaintain && backPressed) {
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("welComeActivity -- onPause");
        // Gates the navigation triggers until onResume.
        paused = true;

        if (lottie != null) {
            lottie.pauseAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("welComeActivity -- onResume");

        // During maintenance, all pending navigation and the countdown are stopped and the
        // maintenance text stays visible, so the user remains on this screen.
        if (App.isMaintain) {
            messageHandler.removeCallbacksAndMessages(null);
            // 停止计时器
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer.purge();
                countdownTimer = null;
            }
            if (countdownTask != null) {
                countdownTask.cancel();
                countdownTask = null;
            }
            if (tvMaintain.getVisibility() != View.VISIBLE) {
                tvMaintain.setVisibility(View.VISIBLE);
            }
        }

        // A pending retry reruns the login-state dispatch immediately.
        if (needsRetry) {
            needsRetry = false;
            scheduleNextStep(0);
        }

        paused = false;
        // Catches a countdown that ended while paused. For example, with leftTime "3" and the app
        // in the background after one tick, the UI-thread ticks still reach 0 and cancel the timer
        // without navigating; this check then calls gotoHome.
        if (secondsLeft <= 0) {
            gotoHome();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("welComeActivity -- onStart");

        // When the user comes back, a statement dialog that was created but is no longer showing
        // is shown again.
        if (paused) {
            if (null != statementDialog && !statementDialog.isShowing()) {
                checkStatementDialog();
            }
        }

        if (lottie != null) {
            lottie.playAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("welComeActivity -- onStop");
        paused = true;

        if (lottie != null) {
            lottie.pauseAnimation();
        }
    }

    /**
     * Logged in means the cached account has data with a non-empty token; scheduleNextStep
     * branches on this.
     */
    private boolean isLoggedIn() {
        return App.myAccount != null
                && App.myAccount.getData() != null
                && !TextUtils.isEmpty(App.myAccount.getData().token);
    }

    private boolean hasCoverList() {
        return adBean != null && adBean.getCoverList() != null && adBean.getCoverList().size() > 0;
    }

    /**
     * 处理消息
     */
    private void postCheckMessage() {
        // Sends message 2 at once; it only acts once initReady is true.
        messageHandler.sendEmptyMessage(2);
    }

    private void doNothing() {
    }

    /**
     * 需要时弹出隐私声明弹窗，无需弹窗时返回 true
     */
    private boolean checkStatementDialog() {
        // The backdrop is hidden first and shown again only behind the dialog. The flag defaults
        // to true when the "check_statement_dialog" key is absent.
        viewBg.setVisibility(View.GONE);
        needStatementDialog = (boolean) SPUtils.get(this, "check_statement_dialog", true);
        if (needStatementDialog) {
            viewBg.setVisibility(View.VISIBLE);
            statementDialog = DialogUtils.showStatementDialog(this,
                    "隐私声明政策",
                    getString(R.string.r3, getString(R.string.app_name)),
                    new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog easyDialog, int selectedWhich) {
                            // Choice 1 accepts. It dismisses the dialog and then shows the push
                            // dialog, unless APPUtils.isHuaweiAudit is set, which continues
                            // startup directly. Any other choice opens the policy dialog.
                            if (selectedWhich == 1) {
                                easyDialog.dismissDialog();
                                if (APPUtils.isHuaweiAudit) {
                                    continueAfterPermission();
                                } else {
                                    showPushDialog();
                                }
                            } else {
                                showPrivacyPolicyDialog();
                            }
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * 开始倒计时
     */
    private void startCountdown(ADWelcomeBean.CoverEntity cover) {
        // The ad becomes tappable only when its background view is actually visible.
        if (viewBg.getVisibility() == View.VISIBLE) {
            viewBg.setEnabled(true);
        }
        // leftTime is a string of seconds; a value of 0 or less becomes 5. For example, "0" gives
        // 5 and "3" stays 3. When it is absent, the current secondsLeft is kept.
        if (cover != null && cover.getLeftTime() != null) {

            secondsLeft = Integer.parseInt(cover.getLeftTime());

            if (secondsLeft <= 0) {
                secondsLeft = 5;
            }
        }

        // An existing Timer is reused, so later scheduling goes onto the same thread.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Only static images (showType 0) count down; a GIF shows a plain skip label and relies on
        // message 4. Video never reaches here.
        if (cover.getShowType() == 0) {
            // The task runs on the Timer's own thread, so each tick moves its view work to the UI
            // thread. Ticks start after 1 s and repeat every 1 s; with secondsLeft 3 the label
            // reads 3s, 2s, 1s and 0s, and then gotoHome runs unless paused.
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            secondsLeft--;

                            tvJump.setText(secondsLeft + "s跳过");
                            if (secondsLeft <= 0) {
                                // Only the tick that still finds the timer cancels it and
                                // navigates, so a late tick already queued cannot call gotoHome a
                                // second time.
                                if (countdownTimer != null) {
                                    countdownTimer.cancel();
                                    countdownTimer.purge();
                                    countdownTimer = null;
                                    tvJump.setText(secondsLeft + "s跳过");
                                    LogUtil.i("time=0:" + paused);
                                    if (!paused) {
                                        gotoHome();
                                    }
                                }
                            }
                        }
                    });
                }
            };
            countdownTimer.schedule(countdownTask, 1000, 1000);
            tvJump.setText(secondsLeft + "s跳过");
        } else {
            tvJump.setText("跳过");
        }

    }

    /**
     * Fallback used when the OAID provider reports no valid id. It activates only with a non-empty
     * IMEI, but it marks init done and posts the check either way.
     */
    private void initImeiAndActivate() {
        initReady = true;

        String imei = APPUtils.getIMEI();

        if (!TextUtils.isEmpty(imei)) {
            MyConstants.IMEI = imei;

            if (!activeEnabled) {
                APPUtils.activateUser();
            }
        }

        postCheckMessage();
    }

    // 底部图片展示
    private void showBottomImage() {
        // The bottom image is chosen from the download channel, and only when
        // FlavorHelper.FirstIssue is set.
        String downLoadUrl = App.downLoadUrl;
        if (FlavorHelper.FirstIssue) {
            int imageRes = R.drawable.avj;
            if ("huaweidevice.com".contains(downLoadUrl)) {// 华为
                imageRes = R.drawable.aol;
            } else if (downLoadUrl.contains("apk.360.cn")) {// 360
            }
            if (imageRes == 0) {
                return;
            }
            ivBottom.setImageResource(imageRes);
            ivBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按登录状态延时发送跳转消息
     */
    private void scheduleNextStep(int delay) {
        // During maintenance nothing is sent, so the screen stays where it is.
        if (isLoggedIn()) {
            if (!App.isMaintain) {
                messageHandler.sendEmptyMessageDelayed(0, delay);
            }
        } else {
            // Logged-out users get an Account with empty Data, so later code can call
            // App.myAccount.getData() without a null result.
            App.myAccount = new Account();
            Data data = new Data();
            App.myAccount.setData(data);
            if (!App.isMaintain) {
                messageHandler.sendEmptyMessageDelayed(1, delay);
            }
        }
    }

    /**
     * 退出过渡动画
     */
    private void finishWithAnimation() {
        // overridePendingTransition must follow finish() to set the exit animation.
        finish();
        overridePendingTransition(R.anim.q, R.anim.v);
    }

    private void showPushDialog() {
        pushDialog = MessageDialog.newIns(1)
                .setTitle("定向推送")
                .setMsg("同意开启关闭服务为了更好给您更好的体验，系统将为您开启个性化推送服务。如不需要，可以关闭该服务，后续可在【设置-个性化定向推荐】中开启。")
                .setButton("关闭服务", "同意开启")
                .setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For one download channel below Android O, declining continues directly.
                        // Otherwise the system notification permission page opens with
                        // PUSH_ON_OFF_CODE, and onActivityResult resumes startup.
                        if (TextUtils.equals(App.downLoadUrl, "apk.vivo.com") && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            continueAfterPermission();
                        } else {
                            List<String> permission = new ArrayList<>();
                            permission.add("android.permission.NOTIFICATION_SERVICE");
                            XXPermissions.startPermissionActivity(WelcomeActivity.this, permission, PUSH_ON_OFF_CODE);
                        }
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Accepting only shows a toast and continues; no permission is requested
                        // on this path.
                        ToastUtil.showToast(WelcomeActivity.this, "开启成功");
                        pushDialog.dismissAllowingStateLoss();
                        continueAfterPermission();
                    }
                });
        // The dialog cannot be dismissed by an outside tap, so startup resumes only through one of
        // its buttons.
        pushDialog.setCanceledOnTouchOutside(false);
        pushDialog.showAllowingLoss(getSupportFragmentManager(), "");
    }

    // 启动过渡动画
    private void startLottieFallback() {
        // With fromBack set, the intro is skipped: init counts as done and the login-state
        // dispatch runs at once.
        if (!fromBack) {
            if (needStatementDialog) {
                viewBg.setVisibility(View.GONE);
            }
            playLottieIntro();
        } else {
            initReady = true;
            scheduleNextStep(0);
        }
    }

    private void showRandomCover() {
        boolean needStart = true;
        // Picks any cover with equal chance; with 3 covers, the index is 0, 1 or 2.
        Random random = new Random();
        int randomIndex = random.nextInt(adBean.getCoverList().size());

        currentCover = adBean.getCoverList().get(randomIndex);

        long internal;
        internal = adBean.getCoverList().get(randomIndex).getTime_interval();
        // A time_interval of 0 is stored as -1 in App.adTimeInterval; any other value is copied as
        // is.
        App.adTimeInterval = internal == 0 ? -1 : internal;
        int showType = currentCover.getShowType();
        String filePath = currentCover.getUrl();
        final int btnHide = currentCover.getBtnHide();
        // The jump area is enabled only when btnHide is 0, which also decides the skip label's
        // visibility.
        vJump.setEnabled(btnHide == 0 ? true : false);

        MobclickAgent.onEvent(WelcomeActivity.this, "openpage_home");

        if (showType == 0) {
            // Static image. Returning false from both callbacks lets Glide handle the result and
            // set the drawable itself; the bottom image and skip label appear once it is ready.
            ImageUtil.loadIntoWithPlace(this, filePath, viewBg, new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                               DataSource dataSource, boolean b) {
                    ivBottom.setVisibility(View.VISIBLE);
                    tvJump.setVisibility(btnHide == 0 ? View.VISIBLE : View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                            boolean b) {
                    return false;
                }
            });
            viewBg.setVisibility(View.VISIBLE);
        } else if (showType == 1) {
            viewBg.setEnabled(true);

            // Animated GIF; the background is made tappable before the load finishes.
            ImageUtil.loadGifInto(this, filePath, viewBg, new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e,
                                            Object o,
                                            Target<GifDrawable> target,
                                            boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable gifDrawable,
                                               Object o,
                                               Target<GifDrawable> target,
                                               DataSource dataSource,
                                               boolean b) {
                    // Reflection reaches the GifDecoder held in the drawable's state and frame
                    // loader so each frame's delay in milliseconds can be read. The loop count is
                    // set to 1 so the GIF plays once, and the summed delays schedule message 4.
                    // For example, 20 frames of 50 ms post it after 1000 ms. If any step throws,
                    // the exception is printed and message 4 is never posted.
                    try {
                        Field field = GifDrawable.class.getDeclaredField("a");
                        field.setAccessible(true);
                        Object obj = field.get(gifDrawable);
                        Class<?> usbClazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                        Field frameLoader = usbClazz.getDeclaredField("frameLoader");
                        frameLoader.setAccessible(true);
                        Object object = frameLoader.get(obj);
                        Class<?> usbClazz2 = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                        Field gifDecoderField = usbClazz2.getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Object gifDecoder = gifDecoderField.get(object);

                        Method getDelay = GifDecoder.class.getDeclaredMethod("getDelay", int.class);
                        getDelay.setAccessible(true);
                        gifDrawable.setLoopCount(1);
                        int count = gifDrawable.getFrameCount();
                        int duration = 0;
                        for (int i = 0; i < count; i++) {
                            duration += (int) getDelay.invoke(gifDecoder, i);
                        }
                        ivBottom.setVisibility(View.VISIBLE);
                        tvJump.setVisibility(btnHide == 0 ? View.VISIBLE : View.GONE);
                        messageHandler.sendEmptyMessageDelayed(4, duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
            viewBg.setVisibility(View.VISIBLE);
        } else {
            // Video (showType 2). Every type other than 0 and 1 clears needStart, so none of them
            // gets a countdown.
            if (showType == 2) {
                videoShown = true;
                video.setVisibility(View.VISIBLE);
                ivBottom.setVisibility(View.VISIBLE);
                try {
                    // The stream URL is App.LOADIMAGE_URL followed by the cover's url; preparation
                    // is asynchronous, and playback starts in onPrepared.
                    video.setDataSource(this, Uri.parse(App.LOADIMAGE_URL + filePath));
                    video.prepare(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            video.start();
                        }
                    });

                    video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mediaPlayer, int what, int i1) {
                            // On the first rendered frame, the skip controls appear and the image
                            // background is hidden 100 ms later, uncovering the video.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                messageHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvJump.setVisibility(btnHide == 0 ? View.VISIBLE : View.GONE);
                                        vJump.setEnabled(btnHide == 0 ? true : false);
                                        viewBg.setVisibility(View.GONE);
                                    }
                                }, 100);

                                ivBottom.setVisibility(View.VISIBLE);
                                return true;
                            }
                            return false;
                        }
                    });

                    video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (fromBack) {
                                finishWithAnimation();
                            } else {
                                LogUtil.i("video:" + paused);
                                if (!paused) {
                                    gotoHome();
                                }
                            }
                        }
                    });

                    // A playback error ends the splash the same way completion does. Returning
                    // true marks it handled, so MediaPlayer does not also call the completion
                    // listener.
                    video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int i1) {
                            if (fromBack) {
                                finishWithAnimation();
                            } else {
                                gotoHome();
                            }
                            return true;
                        }
                    });

                    video.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Any touch on the video with a non-empty link opens the web page;
                            // onActivityResult then goes home.
                            if (adBean != null && !TextUtils.isEmpty(currentCover.getLink())) {
                                Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                                intent.putExtra("url", currentCover.getLink());
                                startActivityForResult(intent, webRequestCode);
                            }
                            return false;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("广告播放出现问题：" + e.getMessage());
                    if (fromBack) {
                        finishWithAnimation();
                    } else {
                        gotoHome();
                    }
                }
            }
            needStart = false;
        }

        if (needStart) {
            startCountdown(currentCover);
        }
    }

    private void continueAfterPermission() {
        App.app.delayRun(this);
        // Without fromBack, a device id is acquired before the check runs; with it, acquisition is
        // skipped.
        if (!fromBack) {
            acquireImei();
        } else {
            startLottieFallback();
        }
    }

    private void playLottieIntro() {
        // Resets the intro to a paused first frame, cropped to fill the view, before it starts.
        lottie.setVisibility(View.VISIBLE);
        lottie.pauseAnimation();
        lottie.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lottie.setFrame(0);

        // Safety message: if the animation never ends, message 1 still dispatches after 15 s.
        // onAnimationEnd removes it and dispatches immediately instead.
        messageHandler.sendEmptyMessageDelayed(1, 15000);
        // The listener is attached and playback starts 800 ms later; any exception there is only
        // printed, which leaves the 15-second safety.
        lottie.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    lottie.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (adBean != null && adBean.getCoverList() != null && !adBean.getCoverList().isEmpty()) {
                                ivBottom.setVisibility(View.VISIBLE);
                            }
                            messageHandler.removeMessages(1);
                            scheduleNextStep(0);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    lottie.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 800);
    }

    private void gotoHome() {
        // With no token (null), HomeActivity starts without extras. With a token and no fromBack,
        // it gets the push extras. With a token and fromBack, no activity starts and the screen
        // only finishes. Only null counts as missing here, unlike isLoggedIn, so an empty token
        // takes the second branch.
        if (skipSplash) {
            doNothing();
        } else {
            Intent intent = null;
            if (App.myAccount == null
                    || App.myAccount.getData() == null
                    || App.myAccount.getData().getToken() == null) {
                intent = new Intent(this, HomeActivity.class);
            } else {
                if (!fromBack) {
                    intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("from_welcome_activity", true);
                    intent.putExtra("url", pushUrl);
                    intent.putExtra("touchId", pushTouchId);
                }
            }
            if (intent != null) {
                startActivity(intent);
            }
            finishWithAnimation();
        }
    }

    private void showExitConfirmDialog() {
        DialogUtils.showTwoBtnSimpleDialog(this,
                "隐私声明政策",
                getString(R.string.r5),
                getString(R.string.nc),
                getString(R.string.b2),
                new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog easyDialog, int selectedWhich) {
                        // Choice 0 closes the splash and choice 1 reopens the statement dialog;
                        // either way this dialog is dismissed afterwards.
                        if (selectedWhich == 0) {
                            WelcomeActivity.this.finish();
                        } else if (selectedWhich == 1) {
                            checkStatementDialog();
                        }
                        easyDialog.dismissDialog();
                    }
                });
    }

    private void showPrivacyPolicyDialog() {
        DialogUtils.showTwoBtnSimpleDialog(this,
                "隐私声明政策",
                getString(R.string.r4),
                getString(R.string.qc),
                getString(R.string.g2),
                new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog easyDialog, int selectedWhich) {
                        // Choice 0 asks for exit confirmation and choice 1 returns to the
                        // statement dialog.
                        if (selectedWhich == 0) {
                            showExitConfirmDialog();
                        } else if (selectedWhich == 1) {
                            checkStatementDialog();
                        }
                        easyDialog.dismissDialog();
                    }
                });
    }

    private void acquireImei() {
        // Schedules a promote-source lookup 1 s later; the duration report is sent only when
        // App.actRetrofit exists.
        messageHandler.postDelayed(
                WelcomeActivity::fetchPromoteDownFrom, 1000);
        if (App.actRetrofit != null) {
            APPUtils.userDurationReport();
        }

        // An id already cached in MyConstants.IMEI skips OAID, so init is marked done and the
        // check is posted at once.
        if (!TextUtils.isEmpty(MyConstants.IMEI)) {
            initReady = true;

            if (!activeEnabled) {
                APPUtils.activateUser();
            }

            postCheckMessage();
            return;
        }

        if (TextUtils.isEmpty(MyConstants.IMEI)) {
            // The 3-second timeout (message 5) is armed before registering, so startup proceeds
            // even if no callback arrives.
            messageHandler.sendEmptyMessageDelayed(5, 3000L);
            OAIDManager oaidManager = new OAIDManager();
            oaidManager.setShouldWait(true);
            oaidManager.registerOAIDInner(this, new AppIdsUpdater() {
                @Override
                public void onIdsValid(@Nullable String id) {
                    // A valid callback cancels the timeout; an empty id falls back to
                    // APPUtils.getIMEI().
                    messageHandler.removeMessages(5);
                    initReady = true;
                    if (!TextUtils.isEmpty(id)) {
                        MyConstants.IMEI = id;
                    } else {
                        MyConstants.IMEI = APPUtils.getIMEI();
                    }
                    if (!activeEnabled) {
                        APPUtils.activateUser();
                    }
                    postCheckMessage();
                    LogUtil.i("welcom：OAIDManager-onIdsValid " + id);
                }

                @Override
                public void onIdsInValid() {
                    messageHandler.removeMessages(5);
                    initImeiAndActivate();
                    LogUtil.i("welcom：OAIDManager-onIdsInValid");
                }

                @Override
                public void onIdsRefuse() {
                    // A refusal only clears the id and does not post the check, so the
                    // still-pending message 5 resumes startup after 3 s. The same holds for
                    // onIdsHw, which only logs.
                    MyConstants.IMEI = "";
                    LogUtil.i("welcom：OAIDManager-onIdsRefuse");
                }

                @Override
                public void onIdsHw() {
                    LogUtil.i("welcom：OAIDManager-onIdsHw");
                }
            });
        }
    }

    private static void fetchPromoteDownFrom() {
        APPUtils.getPromoteDownFrom();
    }

    @Override
    protected int getContentView() {
        return R.layout.e7;
    }

    @Override
    protected int getStatusColor() {
        return 0;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

}
