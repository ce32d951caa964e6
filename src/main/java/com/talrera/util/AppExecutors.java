/*
 * Holds one lazily created, app-wide pair of executors: a cached thread pool for background work
 * and a main-thread executor that posts runnables to a Handler on the main Looper. The static
 * diskIO() and mainThread() accessors both go through get(), so whichever is called first creates
 * the single instance. The volatile field plus double-checked locking in get() lets that creation
 * happen once even when several threads ask at the same time.
 */
package com.talrera.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static volatile AppExecutors instance;
    private Executor diskIOExecutor;
    private MainExecutor mainExecutor;

    public static AppExecutors get() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    private AppExecutors() {
        this(Executors.newCachedThreadPool(), new MainExecutor());
    }

    public static Executor diskIO() {
        return get().diskIOExecutor;
    }

    public static MainExecutor mainThread() {
        return get().mainExecutor;
    }

    private AppExecutors(Executor diskIOExecutor, MainExecutor mainExecutor) {
        this.diskIOExecutor = diskIOExecutor;
        this.mainExecutor = mainExecutor;
    }

    public static class MainExecutor implements Executor {

        private Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Passing null removes every pending runnable and message on the main-thread handler,
         * including delayed posts.
         */
        public void clear() {
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }

        public void post(@NonNull Runnable command, long delayMillis) {
            handler.postDelayed(command, delayMillis);
        }
    }
}
