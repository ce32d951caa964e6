package com.talrera.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown that can be paused and resumed. Both callbacks get the time counted so far in ms
 * (time spent paused is not counted); {@link #cancel()} stops it and starts the count again from
 * zero, {@link #pause()} keeps the count for the next {@link #start()}.
 */
public abstract class PausableCountDownTimer {

    private static final int MSG = 1;

    private final long millisInFuture;
    private final long countDownInterval;

    private long elapsedTime;
    private long lastTickTime;
    private boolean running;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = Math.max(1, countDownInterval);
    }

    public final synchronized PausableCountDownTimer start() {
        if (running) {
            return this;
        }
        if (elapsedTime >= millisInFuture) {
            onFinish(elapsedTime);
            return this;
        }
        running = true;
        lastTickTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    /**
     * Stops ticking and keeps the time counted so far.
     */
    public final synchronized void pause() {
        if (!running) {
            return;
        }
        handler.removeMessages(MSG);
        elapsedTime += SystemClock.elapsedRealtime() - lastTickTime;
        running = false;
    }

    /**
     * Stops ticking and clears the count.
     */
    public final synchronized void cancel() {
        handler.removeMessages(MSG);
        running = false;
        elapsedTime = 0;
    }

    public final synchronized boolean isRunning() {
        return running;
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PausableCountDownTimer.this) {
                if (!running) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                elapsedTime += now - lastTickTime;
                lastTickTime = now;
                if (elapsedTime >= millisInFuture) {
                    running = false;
                    onFinish(elapsedTime);
                    return;
                }
                onTick(elapsedTime);
                long delay = Math.min(countDownInterval - (elapsedTime % countDownInterval), millisInFuture - elapsedTime);
                sendMessageDelayed(obtainMessage(MSG), Math.max(0, delay));
            }
        }
    };

    /**
     * @param millisUntilFinished the time counted so far in ms
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * @param millisUntilFinished the time counted, at least the countdown's length
     */
    public abstract void onFinish(long millisUntilFinished);
}
