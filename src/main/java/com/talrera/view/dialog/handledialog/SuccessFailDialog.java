/*
 * Shows a timed popup whose text, images, buttons and effects depend on dialogType, which is set
 * through setters before show(). On the first show, onCreate inflates the layout and initViews
 * fills the views, starts a TimeCount that ticks once per second, and schedules effect animations
 * for the success and one-catch variants. Button clicks and the end of the timer become action
 * codes for ITwoBtnClickListener, EventBus posts, entries in MyContext.bajiRecord and LogService
 * lines. Cancelling the dialog reaches onClickLeftBtn through the cancel listener. The public
 * static mTimer holds the newest dialog's timer, while ownTimer and cancelOwnTimer stop only this
 * dialog's own.
 */
package com.talrera.view.dialog.handledialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.leyi.manghe.R;
import com.talrera.bean.EventTypes;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.MyAnimationDrawable;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

public class SuccessFailDialog extends Dialog implements View.OnClickListener {
    /**
     * Dialog type values held in dialogType; each one picks a branch in initViews, in the log
     * methods and in onClick. DIALOG_ONE_CATCH_share is not a type: it is the code sent to the
     * listener when the share button of the one-catch variant is clicked.
     */
    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_FAIL = 1;
    public static final int DIALOG_BAJI = 2;
    public static final int DIALOG_ONE_CATCH = 15;
    public static final int DIALOG_ONE_CATCH_share = 16;

    /**
     * Action codes passed as the first argument to onCLickRightBtn, so the listener can tell
     * clicks apart. Red_Envelope is also a dialog type, and it is sent unchanged when that
     * variant's share button is clicked.
     */
    public static final int ActionShare = 10;
    public static final int ActionBAJI = 11;
    public static final int ActionBAJICancel = 12;
    public static final int Red_Envelope = 13;
    public static final int Red_Envelope_nextgame = 14;
    /**
     * When true and dialogType is DIALOG_SUCCESS, the success text is replaced and the tip image
     * is shown. It also changes which line is logged on popup, close, timeout and success clicks.
     */
    private boolean baojia;
    private int dialogType;// 0成功，1失败, 2霸机
    /**
     * Countdown length in seconds, used when leftTime is not positive. setCountTime keeps it at 1
     * or more, and DIALOG_BAJI replaces it with 60.
     */
    private int countTime = 10;

    private int redpacket_num = 0;//拆到娃娃瓜分红包数

    private TextView descText;
    private ImageView dollImage;
    private TextView retryText;
    private View shareButton;
    private TextView shareText;
    private ImageView dollTipView;

    /**
     * Zero selects the default layout in onCreate; any other value is inflated directly as a
     * layout resource id.
     */
    private int layoutType = 0;
    private ImageView closeButton;

    private ImageView bgEffectView, effectView;

    private ImageView glowView;

    /**
     * Static, so every instance shares one timer reference. Each initViews replaces it; onStop
     * and onCancel cancel this dialog's own timer, held in ownTimer.
     */
    public static TimeCount mTimer;

    /**
     * Timer started by this instance; cancelOwnTimer stops it and clears it.
     */
    private TimeCount ownTimer;

    private Context context;
    private ITwoBtnClickListener listener;
    private String dollImageUrl;
    View rootView;
    private TextView countTimeText;
    private boolean networkRequested = false;// 网络请求是否已经请求
    private AnimationDrawable sparkAnimation;
    private AnimationDrawable flashAnimation;

    /**
     * Scratch field for releaseImageViewResouce. It is not reset between calls, so a view with
     * neither an image nor a background reuses the drawable found on the previous call.
     */
    private Drawable cachedDrawable;
    /**
     * Seconds for the countdown when positive, overriding countTime. For DIALOG_FAIL a nonzero
     * value selects the variant that isRestPrompt later detects, and zero versus nonzero picks the
     * wording of the log lines.
     */
    private int leftTime;

    /**
     * Only stores the arguments. Views are looked up in onCreate, so initViews sees the values
     * that setters stored before the first show().
     */
    public SuccessFailDialog(@NonNull Context context, int dialogType, ITwoBtnClickListener listener, int layoutType) {
        super(context, R.style.g3);

        this.context = context;
        this.listener = listener;
        this.dialogType = dialogType;
        this.layoutType = layoutType;

    }

    /**
     * Writes one log line for the close button, worded by dialogType, leftTime and baojia. A type
     * outside these five cases leaves the string empty, and then nothing is logged.
     */
    private void logCloseEvent() {
        String preLogStr = "";
        switch (dialogType) {
            case DIALOG_FAIL:
                // Zero leftTime means the plain failure result; nonzero is the variant that
                // initViews fills with string s7.
                if (leftTime == 0) {
                    preLogStr = "抓取失败结果弹窗：点击关闭";
                } else {
                    preLogStr = "霸机充值成功弹框：点击关闭";
                }
                break;
            case DIALOG_SUCCESS:
                if (baojia) {
                    preLogStr = "保夹赠送弹窗：点击关闭";
                } else {
                    preLogStr = "抓取成功弹窗：点击关闭";
                }

                break;
            case DIALOG_BAJI:
                preLogStr = "霸机提示弹窗：点击关闭";
                break;
            case Red_Envelope:
                preLogStr = "抓中红包奖励弹框：点击关闭";
                break;
            case DIALOG_ONE_CATCH:
                preLogStr = "一抓即中弹窗：点击关闭";
                break;
        }
        if (!TextUtils.isEmpty(preLogStr)) {
            LogService.writeLog(App.mContext, preLogStr);
        }
    }

    /**
     * Called from show(), so each call to show() writes this line again. It branches the same way
     * as logCloseEvent.
     */
    private void logPopupEvent() {
        String preLogStr = "";
        switch (dialogType) {
            case DIALOG_FAIL:
                if (leftTime == 0) {
                    preLogStr = "弹出抓取失败结果弹窗";
                } else {
                    preLogStr = "弹出霸机充值成功弹框";
                }
                break;
            case DIALOG_SUCCESS:
                if (baojia) {
                    preLogStr = "弹出保夹赠送弹窗";
                } else {
                    preLogStr = "弹出抓取成功弹窗";
                }
                break;
            case DIALOG_BAJI:
                preLogStr = "弹出霸机提示弹窗";
                break;
            case Red_Envelope:
                preLogStr = "弹出抓中红包奖励弹框";
                break;
            case DIALOG_ONE_CATCH:
                preLogStr = "弹出一抓即中弹窗";
                break;
        }
        if (!TextUtils.isEmpty(preLogStr)) {
            LogService.writeLog(App.mContext, preLogStr);
        }
    }

    /**
     * Called from onFinish only after the timer has cancelled the dialog. DIALOG_BAJI has no case
     * here, and DIALOG_FAIL with nonzero leftTime maps to an empty message, so neither writes a
     * timeout line.
     */
    private void logTimeoutEvent() {
        String msg = "";
        switch (dialogType) {
            case DIALOG_FAIL:
                if (leftTime == 0) {
                    msg = "抓取失败弹窗：超时自动放弃";
                } else {
                    msg = "";
                }
                break;
            case DIALOG_SUCCESS:
                if (baojia) {
                    msg = "保夹赠送弹窗：超时自动放弃";
                } else {
                    msg = "抓取成功弹窗：超时自动放弃";
                }
                break;
            case Red_Envelope:
                msg = "抓中红包奖励弹窗：超时自动放弃";
                break;
            case DIALOG_ONE_CATCH:
                msg = "一抓即中弹窗：超时自动放弃";
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            LogService.writeLog(App.mContext, msg);
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    public class TimeCount extends CountDownTimer {

        /**
         * TimeCount is an inner class, so its callbacks can read the enclosing dialog's views and
         * flags. initViews builds it with one-second steps.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * For DIALOG_BAJI with no pending request, posts a zero countdown plus the give-up and
         * cancel events; for the rest prompt, records -6. If a click set networkRequested, the
         * dialog stays open for the caller to close. Otherwise cancel() goes through the cancel
         * listener to onClickLeftBtn, and then the timeout line is logged. Neither onStop nor the
         * cancel listener cancels the DIALOG_BAJI timer, so this can run after that dialog is
         * gone.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onFinish() {// 计时完毕时触发

            countTimeText.setText("0s");

            if (dialogType == DIALOG_BAJI && !networkRequested) {
                EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                event.time = 0;
                EventBus.getDefault().post(event);
                LogUtil.i("----onFinish---");
                EventBus.getDefault().post(new EventTypes.GiveUpKeep());
                EventBus.getDefault().post(new EventTypes.CancelBaji());
            }
            if (isRestPrompt()) {
                recordBaji(-6);
            }

            if (sparkAnimation != null) {
                sparkAnimation.stop();
            }
            if (flashAnimation != null) {
                flashAnimation.stop();
            }

            try {
                if (networkRequested) {
                    return;
                }
                SuccessFailDialog.this.cancel();
                logTimeoutEvent();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Shows whole seconds left, cut down by integer division, so 9500 ms shows 9s. Only
         * DIALOG_BAJI sends each tick over EventBus and updates the text color.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            countTimeText.setText(millisUntilFinished / 1000 + "s");

            if (dialogType == DIALOG_BAJI) {
                EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                event.time = millisUntilFinished;
                EventBus.getDefault().post(event);

                updateTimeTextColor(millisUntilFinished);
            }
        }
    }

    private boolean lowTimeColorSet = false;// 时间不超过10秒时字体颜色是否已经设置
    private boolean highTimeColorSet = false;// 时间大于10秒时字体颜色是否已经设置

    /**
     * Each color is applied at most once because the flags are never reset. With the 60-second
     * DIALOG_BAJI countdown, the first tick (second above 10) sets jr and the tick where second
     * reaches 10 sets jn. A timer that starts at 10 or less sets only jn.
     */
    private void updateTimeTextColor(long millisUntilFinished) {
        long second = millisUntilFinished / 1000;

        if (second <= 10 && !lowTimeColorSet) {
            countTimeText.setTextColor(ContextCompat.getColor(context, R.color.jn));
            lowTimeColorSet = true;
        }

        if (second > 10 && !highTimeColorSet) {
            countTimeText.setTextColor(ContextCompat.getColor(context, R.color.jr));
            highTimeColorSet = true;
        }
    }

    /**
     * Called once from onCreate after setContentView, so every findViewById here searches the
     * inflated layout. The setters' values must already be in place.
     */
    private void initViews() {

        setCanceledOnTouchOutside(false);

        closeButton = findViewById(R.id.a1o);
        closeButton.setOnClickListener(this);

        descText = findViewById(R.id.a58);

        dollImage = findViewById(R.id.a56);
        retryText = findViewById(R.id.fn);
        effectView = findViewById(R.id.a04);
        glowView = findViewById(R.id.a02);
        bgEffectView = findViewById(R.id.a05);
        shareButton = findViewById(R.id.eq);
        shareText = findViewById(R.id.axd);
        retryText.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        countTimeText = findViewById(R.id.bfc);
        dollTipView = findViewById(R.id.a0p);

        // Set before the switch, so this text survives only in the DIALOG_SUCCESS branch; the
        // other listed types overwrite descText.
        if (baojia) {
            dollTipView.setVisibility(View.VISIBLE);
            descText.setText("没抓中？送你一个");
        } else {
            dollTipView.setVisibility(View.GONE);
        }

        switch (dialogType) {
            case DIALOG_SUCCESS:
                if (!TextUtils.isEmpty(dollImageUrl)) {
                    ImageUtil.loadImg(dollImage, APPUtils.getImgUrl(dollImageUrl));
                }

                if (!baojia) {
                    descText.setText("偶像，你真棒！");
                }

                retryText.setText("再接再厉，再战一局");
                shareText.setText("炫耀战绩");
                bgEffectView.setVisibility(View.VISIBLE);
                effectView.setVisibility(View.VISIBLE);
                glowView.setVisibility(View.VISIBLE);
                // Effects start 100 ms after setup. The runnable then schedules stopEffectsTask 10
                // seconds later; if the dialog stops first, onStop removes that task and runs it
                // at once.
                effectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        effectView.setImageResource(R.drawable.c8);
                        bgEffectView.setBackgroundResource(R.drawable.ep);
                        MyAnimationDrawable.animateRawManuallyFromXML(
                                R.drawable.c8, effectView,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                        MyAnimationDrawable.animateRawManuallyFromXML(
                                R.drawable.ep, bgEffectView,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                        effectView.postDelayed(stopEffectsTask, 10 * 1000);
                    }
                }, 100);

                break;
            case DIALOG_FAIL:

                // Nonzero leftTime shows string s7, which isRestPrompt matches to treat this as
                // the rest prompt. It also hides the close button, so only the two text buttons
                // remain.
                if (leftTime != 0) {
                    descText.setText(context.getResources().getString(R.string.s7));
                    dollImage.setImageResource(R.drawable.xf);

                    retryText.setText("休息一下，下次再来");
                    shareText.setText("继续再战");
                    closeButton.setVisibility(View.GONE);
                } else {
                    descText.setText("加油，就差一点点了");
                    dollImage.setImageResource(R.drawable.b0a);

                    retryText.setText("休息一下，下次再来");
                    shareText.setText("再战一局");
                }
                break;
            case DIALOG_BAJI:
                // The retry button is hidden, so besides the timer the share and close buttons are
                // the only ways out.
                shareText.setText("霸机闪充");
                retryText.setVisibility(View.GONE);
                findViewById(R.id.bjp).setVisibility(View.VISIBLE);

                closeButton.setVisibility(View.VISIBLE);

                descText.setText("嗯哼，乐币不够哦~");

                dollImage.setImageResource(R.drawable.b0a);
                dollImage.setVisibility(View.GONE);
                findViewById(R.id.aki).setVisibility(View.VISIBLE);
                break;
            case Red_Envelope:
                // Puts redpacket_num into string ms, so setRedpacket_num must be called before the
                // first show().
                descText.setText(context.getString(R.string.ms, String.valueOf(redpacket_num)));

                if (!TextUtils.isEmpty(dollImageUrl)) {
                    ImageUtil.loadOverShapeImg(dollImage, APPUtils.getImgUrl(dollImageUrl));
                }
                break;
            case DIALOG_ONE_CATCH:
                if (!TextUtils.isEmpty(dollImageUrl)) {
                    ImageUtil.loadImg(dollImage, APPUtils.getImgUrl(dollImageUrl));
                }
                descText.setText("哇哦，一抓即中");
                retryText.setText("再接再厉，再战一局");
                shareText.setText("炫耀战绩");
                bgEffectView.setVisibility(View.VISIBLE);
                effectView.setVisibility(View.VISIBLE);
                glowView.setVisibility(View.VISIBLE);
                effectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        effectView.setImageResource(R.drawable.c8);
                        bgEffectView.setBackgroundResource(R.drawable.ep);
                        MyAnimationDrawable.animateRawManuallyFromXML(
                                R.drawable.c8, effectView,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                        MyAnimationDrawable.animateRawManuallyFromXML(
                                R.drawable.ep, bgEffectView,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                        effectView.postDelayed(stopEffectsTask, 10 * 1000);
                    }
                }, 100);
                break;
            default:

                break;
        }

        // With countTime of 10 or more, the label keeps its layout text until the first tick;
        // below 10 it is set now.
        if (countTime < 10) {
            countTimeText.setText(countTime + "s");
        }
        // Example: leftTime 0 with DIALOG_BAJI gives 60, a 60000 ms timer. leftTime 25 gives 25 s
        // for any type. Otherwise countTime is used, 10 by default.
        int ctime;
        if (leftTime > 0) {
            ctime = leftTime;
        } else {
            ctime = countTime;
            if (dialogType == DIALOG_BAJI) {
                ctime = 60;
            }
        }
        ownTimer = new TimeCount(ctime * 1000, 1000);
        // Writing the static field replaces the previous dialog's reference; this dialog's timer
        // stays reachable through ownTimer.
        mTimer = ownTimer;
        ownTimer.start();
    }

    /**
     * Ends the celebration effects: hides the effect and glow views and stops the drawables of
     * both effect views. bgEffectView itself stays visible.
     */
    private Runnable stopEffectsTask = new Runnable() {
        @Override
        public void run() {
            if (sparkAnimation != null) {
                sparkAnimation.stop();
            }
            if (flashAnimation != null) {
                flashAnimation.stop();
            }
            effectView.setVisibility(View.GONE);
            glowView.setVisibility(View.GONE);

            releaseImageViewResouce(effectView);
            releaseImageViewResouce(bgEffectView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layout = layoutType == 0 ? R.layout.i8 : layoutType;
        rootView = View.inflate(context, layout, null);
        setContentView(rootView);
        initViews();
        /**
         * 注：把取消监听也交给左按钮事件处理
         */
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                // Called without a null check. Close, timeout and rest clicks all reach this point
                // through cancel().
                listener.onClickLeftBtn(dialogType, SuccessFailDialog.this);
                // The DIALOG_BAJI countdown keeps running after cancel, so its onFinish still
                // posts the EventBus updates.
                if (dialogType != DIALOG_BAJI) {
                    cancelOwnTimer();
                }
            }
        });
        LogService.writeLog(App.mContext, this.getClass().toString() + "-onCreate");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogService.writeLog(App.mContext, this.getClass().toString() + "-onDetachedFromWindow");
    }

    /**
     * Empty override that does not call super, so the back key neither cancels nor dismisses the
     * dialog; only the buttons and the timer close it.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Clears the static mTimer only if it still holds this dialog's timer, so a newer dialog's
     * reference survives.
     */
    private void cancelOwnTimer() {
        if (ownTimer != null) {
            ownTimer.cancel();
            if (mTimer == ownTimer) {
                mTimer = null;
            }
            ownTimer = null;
        }
    }

    /**
     * Stops the timer except for DIALOG_BAJI, removes the pending delayed effect stop and runs it
     * now, then drops rootView.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialogType != DIALOG_BAJI) {
            cancelOwnTimer();
        }
        if (effectView != null)
            effectView.removeCallbacks(stopEffectsTask);
        // Run directly so the effects stop even if the 10-second delay has not passed yet.
        stopEffectsTask.run();

        if (rootView != null) {
            rootView = null;
        }

    }

    /**
     * Handles three views. The retry button (fn) and the close button cancel the dialog, except
     * retries on success, one-catch and red envelope, which only notify the listener. The share
     * button (eq) never cancels. A branch that needs the listener falls through to the generic
     * path when the listener is null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fn:// 再战一局
                if (APPUtils.isFastClick()) {
                    return;
                }
                if (dialogType == DIALOG_BAJI) {
                    if (listener != null) {
                        listener.onCLickRightBtn(ActionBAJICancel, this);
                        recordBaji(-1);
                        LogService.writeLog(getContext(), "霸机提示弹窗：点击放弃霸机，休息一下");
                        cancel();
                        return;
                    }
                } else if (dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_SUCCESS) {
                    if (listener != null) {
                        listener.onCLickRightBtn(dialogType, this);
                        if (dialogType == DIALOG_ONE_CATCH) {
                            LogService.writeLog(getContext(), "一抓即中弹窗：点击再战一局");
                        } else if (baojia) {
                            LogService.writeLog(getContext(), "保夹赠送弹窗：点击再战一局");
                        } else {
                            LogService.writeLog(getContext(), "抓取成功弹窗：点击再战一局");
                        }
                        // Set only when the network is available. It makes onFinish leave the
                        // dialog open instead of cancelling it.
                        if (APPUtils.isNetworkAvailable(context)) {
                            networkRequested = true;
                        }
                        return;
                    }
                }

                if (dialogType == Red_Envelope) {
                    if (listener != null) {
                        listener.onCLickRightBtn(Red_Envelope_nextgame, this);
                        LogService.writeLog(getContext(), "抓中红包奖励弹窗：点击再战一局");
                        return;
                    }
                }

                // Reached for DIALOG_FAIL and for the branches above whose listener is null. For
                // the rest prompt it records -7 before cancel() reaches onClickLeftBtn.
                if (isRestPrompt()) {

                    recordBaji(-7);

                    LogService.writeLog(getContext(), "霸机充值成功弹框：点击休息一下");
                } else {
                    LogService.writeLog(getContext(), "抓取失败结果弹窗：点击休息一下，下次再来");
                }

                cancel();
                break;
            case R.id.eq:// 炫耀战绩
                if (APPUtils.isFastClick()) {
                    return;
                }
                if (dialogType == DIALOG_BAJI) {
                    if (listener != null) {
                        listener.onCLickRightBtn(ActionBAJI, this);
                        LogService.writeLog(getContext(), "霸机提示弹窗：点击霸机闪充");
                        return;
                    }
                }

                if (dialogType == DIALOG_ONE_CATCH) {
                    if (listener != null) {
                        // 点击分享使用单独的类型，与其他点击类型区分
                        LogService.writeLog(getContext(), "一抓即中弹窗：点击炫耀战绩");
                        listener.onCLickRightBtn(DIALOG_ONE_CATCH_share, this);
                        return;
                    }
                }

                if (dialogType == DIALOG_SUCCESS) {
                    if (listener != null) {
                        listener.onCLickRightBtn(ActionShare, this);
                        if (baojia) {
                            LogService.writeLog(getContext(), "保夹赠送弹窗：点击炫耀战绩");
                        } else {
                            LogService.writeLog(getContext(), "抓取成功弹窗：点击炫耀战绩");
                        }
                        return;
                    }
                }

                if (dialogType == Red_Envelope) {
                    if (listener != null) {
                        listener.onCLickRightBtn(Red_Envelope, this);
                        LogService.writeLog(getContext(), "抓中红包奖励弹框：点击拆红包");
                        return;
                    }
                }
                // Generic path for DIALOG_FAIL and for null-listener cases. It sends DIALOG_FAIL
                // as the action code, records 200 for the rest prompt and keeps the dialog open.
                if (listener != null) {
                    listener.onCLickRightBtn(DIALOG_FAIL, this);
                }

                if (isRestPrompt()) {
                    recordBaji(200);
                    LogService.writeLog(getContext(), "霸机充值成功弹框：点击继续再战");
                } else {
                    LogService.writeLog(getContext(), "抓取失败弹窗：点击再战一局");
                }
                if (APPUtils.isNetworkAvailable(context)) {
                    networkRequested = true;
                }
                break;
            // Close button: for DIALOG_BAJI it first reports ActionBAJICancel and records -1, as
            // the retry path does.
            case R.id.a1o:
                if (dialogType == DIALOG_BAJI) {
                    if (listener != null) {
                        listener.onCLickRightBtn(ActionBAJICancel, SuccessFailDialog.this);
                        recordBaji(-1);
                    }
                }
                logCloseEvent();
                cancel();
                break;
        }
    }

    /**
     * Adds the code to the shared MyContext.bajiRecord list, then posts SendBajiLog. This class
     * uses the codes -1, -6, -7 and 200.
     */
    private void recordBaji(int time) {

        MyContext.bajiRecord.add(Integer.valueOf(time));
        EventBus.getDefault().post(new EventTypes.SendBajiLog());
    }

    /**
     * Stops an AnimationDrawable found on the view and clears the callbacks of it and of each
     * frame. When the view has both an image and a background, the image wins because it is read
     * second. Other drawable kinds are left alone.
     */
    public void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) return;
        if (imageView.getBackground() != null)
            cachedDrawable = imageView.getBackground();
        if (imageView.getDrawable() != null)
            cachedDrawable = imageView.getDrawable();
        if (cachedDrawable != null) {
            if (cachedDrawable instanceof AnimationDrawable) {
                AnimationDrawable background = (AnimationDrawable) cachedDrawable;
                if (background != null) {
                    background.stop();
                    for (int i = 0; i < background.getNumberOfFrames(); i++) {
                        Drawable frame = background.getFrame(i);
                        if (frame instanceof BitmapDrawable) {
                            ((BitmapDrawable) frame).getBitmap().isRecycled();
                        }
                        frame.setCallback(null);
                    }
                    background.setCallback(null);
                }
            }
        }
    }

    /**
     * 设置对话框倒计时秒数
     */
    public void setCountTime(int sec) {
        // Kept at 1 or more: setCountTime(0) and setCountTime(-5) both give a 1-second countdown.
        // Only initViews reads it.
        countTime = Math.max(1, sec);
    }

    // 设置娃娃图片地址
    public void setDollImage(String doll_img) {
        // Null or empty means initViews loads no image; otherwise the value goes through
        // APPUtils.getImgUrl first.
        dollImageUrl = doll_img;
    }

    /**
     * Seconds. It must be set before the first show() to change the countdown and the fail
     * variant, though the log methods read it later as well.
     */
    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }


    public void setBaojia(boolean isBaojia) {
        this.baojia = isBaojia;
    }

    /**
     * 瓜分的分数
     */
    public void setRedpacket_num(int redpacketNum) {
        this.redpacket_num = redpacketNum;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the window already exists when its
        // attributes are changed.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Red_Envelope is centered and every other type sits at the bottom; the window is always
        // full width and as tall as its content.
        params.gravity = dialogType == Red_Envelope ? Gravity.CENTER : Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        logPopupEvent();
    }

    /**
     * Detects the rest prompt by the description text, not by leftTime. Returns false before
     * initViews sets descText.
     */
    private boolean isRestPrompt() {
        return descText != null &&
                TextUtils.equals(descText.getText().toString(), context.getResources().getString(R.string.s7));
    }
}
