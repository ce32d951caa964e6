/*
 * Animates a loading label in a TextView by appending one to three dots once a second, driven by
 * messages the handler posts to itself, and hides the view once the countdown runs out.
 * startTiming shows the view and queues the first message, and each handled message queues the
 * next until elapsedSeconds passes durationSeconds. isTiming keeps a second startTiming from
 * starting a parallel message chain.
 */
package com.talrera.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

public class OrderCreateLoadingManager {
    public static final int ORDER_CREATE_TIMING = 1; // 倒计时
    private TextView textView;
    private String loadingText;
    private int durationSeconds;
    private int elapsedSeconds = 1; // 已经经过的秒数
    // 判断是否正处于倒计时期间
    private boolean isTiming = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ORDER_CREATE_TIMING) {
                if (textView == null) return;
                if (handler == null) return;
                // 根据经过的秒数在文字后面加一到三个"."
                int i = elapsedSeconds % 3;
                if (i == 1) {
                    textView.setText(loadingText + ".");
                } else if (i == 2) {
                    textView.setText(loadingText + "..");
                } else {
                    textView.setText(loadingText + "...");
                }
                // With durationSeconds 3, the ticks at elapsed 1, 2 and 3 reschedule and the
                // fourth tick hides the view, so the label shows for about durationSeconds plus
                // one seconds; a value of 0 hides it on the first tick.
                if (elapsedSeconds <= durationSeconds && textView != null && handler != null) {
                    elapsedSeconds++;
                    handler.sendEmptyMessageDelayed(ORDER_CREATE_TIMING, 1000);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                    isTiming = false;
                }
                LogUtil.d("OrderCreateLoadingManag霸机充值弹框，创建订单倒计时：倒计时时间："+elapsedSeconds+", i = "+i);
            }
        }
    };

    public OrderCreateLoadingManager(TextView textView, String loadingText, int timingSeconds) {
        this.textView = textView;
        this.loadingText = loadingText;
        this.durationSeconds = timingSeconds;
    }

    /**
     * Only clears pending ticks; isTiming and visibility are left as they were, so a later
     * startTiming does nothing if a countdown was running.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeMessages(ORDER_CREATE_TIMING);
            LogUtil.d("OrderCreateLoadingManag创建订单：销毁");
        }
    }

    public void startTiming() {
        if (textView != null && handler != null) {
            if (!isTiming) {
                elapsedSeconds = 1;
                textView.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(ORDER_CREATE_TIMING, 1000);
                isTiming = true;
            }
        }
        LogUtil.d("OrderCreateLoadingManag创建订单：开始了创建订单倒计时");
    }

    public void stopTiming() {
        if (textView != null && handler != null) {
            if (isTiming) {
                elapsedSeconds = 1;
                textView.setVisibility(View.INVISIBLE);
                handler.removeMessages(ORDER_CREATE_TIMING);
                isTiming = false;
            }
        }
        LogUtil.d("OrderCreateLoadingManag创建订单：停止了创建订单倒计时");
    }
}
