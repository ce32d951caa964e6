package com.talrera.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Pausable countdown: elapsedTime accumulates across start, stop and cancel. The tick handler uses
 * the looper of the constructing thread, so callbacks run on that thread.
 */
public abstract class CountDownTimer {

    /**
     * Total countdown duration in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    private long lastTickTime;
    private long elapsedTime = 0;
    private boolean paused = true;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish(long)}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        paused = true;
        // A tick already being delivered sees paused and returns; time since the last tick is not
        // added to elapsedTime.
        tickHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountDownTimer start() {
        paused = false;
        // Already at or past the total, so finish at once and schedule no ticks.
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
            return this;
        }
        // Reset here so time spent paused is not counted.
        lastTickTime = SystemClock.elapsedRealtime();
        tickHandler.sendMessage(tickHandler.obtainMessage(MSG));
        return this;
    }

    /**
     * Folds the time since the last tick into elapsedTime and reports it once, without scheduling
     * further ticks.
     */
    public final synchronized CountDownTimer stop() {
        paused = true;
        tickHandler.removeMessages(MSG);
        final long lastTime = lastTickTime;
        lastTickTime = SystemClock.elapsedRealtime();
        final long nowTime = lastTickTime - lastTime;
        elapsedTime += nowTime;
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
        } else {
            onTick(elapsedTime);
        }
        return this;
    }

    /**
     * 获取已计时长
     **/
    public final synchronized long getNowTime() {
        if (paused) return elapsedTime;
        return elapsedTime + SystemClock.elapsedRealtime() - lastTickTime;
    }

    private static final int MSG = 1;

    // handles counting down
    private Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {

            synchronized (CountDownTimer.this) {
                if (paused) return;
                final long lastTime = lastTickTime;
                lastTickTime = SystemClock.elapsedRealtime();
                final long nowTime = lastTickTime - lastTime;
                elapsedTime += nowTime;

                if (millisInFuture <= elapsedTime) {
                    onFinish(elapsedTime);

                } else {
                    onTick(elapsedTime);

                    // take into account user's onTick taking time to execute
                    long delay = millisInFuture - elapsedTime;

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    if (delay > countDownInterval) {
                        // Aligns the next tick to an interval boundary: interval 1000, elapsedTime
                        // 2300 and onTick taking 50 ms give 1000 - 50 - 300 = 650, landing at
                        // 3000.
                        delay = (lastTickTime + countDownInterval - SystemClock
                                .elapsedRealtime()) - (elapsedTime % countDownInterval);
                    }
                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    /**
     * Callback fired on regular interval.
     *
     * @param currentTime The elapsed time so far.
     */
    public abstract void onTick(long currentTime);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish(long currentTime);
}
