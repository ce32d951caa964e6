/*
 * Keeps one instance per application context, each owning a low-priority HandlerThread that
 * repeatedly reads every stored BaseEvent row, serializes the list to JSON, gzips and
 * Base64-encodes it, logs the result and deletes those rows. The loop starts with message 5
 * enqueued 10 s after construction, and every return path of sendData enqueues the next 5. An
 * empty store lengthens the delay through a static backoff capped at one minute. enqueueMessage
 * drops a request while one with the same what is pending, so at most one check waits at a time.
 */
package com.talrera.analyticsData.deleySend;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.talrera.analyticsData.bean.BaseEvent;
import com.talrera.util.Base64Coder;
import com.talrera.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.litepal.LitePal;

public class AnalyticsMessages {
    /**
     * Static, so one backoff delay is shared by every instance; empty checks raise it, and it is
     * capped at maxBackoffInterval.
     */
    private static long backoffInterval = 10 * 1000;
    private static long maxBackoffInterval = 1 * 60 * 1000L;

    /**
     * 一个 Worker 类用来维护一个 Handler 和一个后台线程
     */
    private class Worker {
        /**
         * Serializes enqueueMessage so the pending-message check and the send happen as one step,
         * and two callers cannot both schedule a check.
         */
        private final Object lock = new Object(); // 监视器锁，就是锁
        private Handler handler;

        Worker() {
            // 创建新线程，来处理这个逻辑 创建的 HandlerThread 也需要指定工作的 Message
            final HandlerThread thread = new HandlerThread("com.talrera.analyticsData.deleySend.Worker", Thread.MIN_PRIORITY);
            //启动线程
            thread.start();

            // Bound to the thread's looper, so handleMessage and sendData run on the background
            // thread, not the caller's.
            handler = new AnalyticsMessageHandler(thread.getLooper());
        }


        /**
         * 延迟发送消息，同类消息已在队列中时不重复发送
         */
        void enqueueMessage(Message msg, long delay) {
            // 同步锁
            synchronized (lock) {
                if (handler == null) {
                    LogUtil.i("box.AnalyticsMessages", "Dead worker dropping a message: " + msg.what);
                } else {
                    //发送事件
                    if (!handler.hasMessages(msg.what)) {
                        // Only one message per what may be pending: a later request, even with a
                        // shorter delay, is dropped while an earlier one waits.
                        handler.sendMessageDelayed(msg, delay);
                    }
                }
            }
        }

        private class AnalyticsMessageHandler extends Handler {

            /**
             * Create a new Handler to receive messages.
             */
            AnalyticsMessageHandler(Looper looper) {
                super(looper);
            }


            /**
             * By the time this runs, the message is already off the queue, so sendData's own
             * re-enqueue of 5 passes the hasMessages check.
             */
            @Override
            public void handleMessage(Message msg) {

                try {
                    switch (msg.what) {
                        case 4:
                            break;
                        case 5:
                            sendData();
                            break;
                        default:
                            LogUtil.i("box.AnalyticsMessages", "Unexpected message received by SensorsData worker: " + msg);
                    }
                } catch (final RuntimeException e) {
                    // Catching here keeps the looper thread alive, but if sendData throws before
                    // it re-enqueues, this path schedules no next check.
                    LogUtil.i("box.AnalyticsMessages", "Worker threw an unhandled exception", e);
                }
            } // handleMessage
        }
    }

    // 发送完数据以后清空事件
    private void sendData() {
        List<BaseEvent> list = LitePal.findAll(BaseEvent.class);

        if (list == null || list.isEmpty()) {
            LogUtil.d("sendData - > 没有数据");

            // Each empty check adds 10 s: starting at 10 s, the next delays are 20, 30, 40, 50 and
            // 60 s, then stay at 60 s.
            backoffInterval = backoffInterval + 10 * 1000;
            if (backoffInterval > maxBackoffInterval) {
                backoffInterval = maxBackoffInterval;
            }
            worker.enqueueMessage(Message.obtain(worker.handler, 5), backoffInterval);
            return;
        }

        final String data = JSON.toJSONString(list);
        LogUtil.d("sendData - > 获取数据看数据：" + data);

        String dataJson = "";
        try {
            dataJson = gzipEncode(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("sendData - > gzip压缩出现异常：" + e.getMessage());

            // A compression failure keeps the rows and retries after a fixed 10 s rather than the
            // backoff.
            worker.enqueueMessage(Message.obtain(worker.handler, 5), 10 * 1000);
            return;
        }

        LogUtil.d("sendData - > 发送数据到服务器：" + dataJson);

        // 重新检查
        worker.enqueueMessage(Message.obtain(worker.handler, 5), 10 * 1000);

        // 删除数据
        for (BaseEvent baseEvent : list) {
            // Only the rows read by findAll are deleted, so events saved after that read stay for
            // the next check.
            baseEvent.delete();
        }
    }

    private String gzipEncode(String data) throws Exception{
        String dataBase64 = "";
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzip = null;
        try {
            out = new ByteArrayOutputStream(data.getBytes("UTF-8").length);
            gzip = new GZIPOutputStream(out);
            gzip.write(data.getBytes("UTF-8"));
            // Closing the gzip stream before toByteArray writes the gzip trailer; reading earlier
            // would give incomplete data.
            gzip.close();
            byte[] encode = out.toByteArray();
            out.close();
            dataBase64 = new String(Base64Coder.encode(encode));
        } catch (final IOException e) {
            throw new Exception(e);
        } finally {
            // Repeat closes after the success path are no-ops for these streams; this block
            // matters only when writing failed.
            try {
                if (gzip != null) {
                    gzip.close();
                }
            } catch (final IOException ignored) {
            }

            try {
                if (out != null) {
                    out.close();
                }
            } catch (final IOException ignored) {
            }

        }
        return dataBase64;
    }

    // Application Context
    private final Context appContext;

    private final Worker worker;

    private static final Map<Context, AnalyticsMessages> instances = new HashMap<>();

    // Static members

    public static AnalyticsMessages getInstance(Context messageContext) {
        synchronized (instances) {//创建实例并保存到hashmap
            // Keying by the application context makes every context of one app share a single
            // instance and worker thread.
            Context appContext = messageContext.getApplicationContext();
            AnalyticsMessages ret;
            if (!instances.containsKey(appContext)) {
                ret = new AnalyticsMessages(appContext);
                instances.put(appContext, ret);
            } else {
                ret = instances.get(appContext);
            }
            return ret;
        }
    }

    // Must be called from within a synchronized(instances) block.
    private AnalyticsMessages(Context context) {
        appContext = context;
        worker = new Worker();
        // The first check runs 10 s after creation, and sendData schedules every later one.
        worker.enqueueMessage(Message.obtain(worker.handler, 5), 10000L);
    }
}
