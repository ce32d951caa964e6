/* Stand-in for xUtils 2.6.x (com.lidroid.xutils, not served by any registry): only the members the app calls. */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP over HttpURLConnection on a background thread; callbacks come on the main thread.
 */
public class HttpUtils {

    private static final int TIMEOUT = 15000;

    private long cacheExpiry = 60 * 1000L;

    /**
     * How long (ms) a cached answer stays usable. Downloads always go to the network, so this
     * only records the value.
     */
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        this.cacheExpiry = currRequestExpiry;
        return this;
    }

    /**
     * Downloads url into the file target (replacing it); the result is that file.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                File partial = new File(target + ".tmp");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    connection.setUseCaches(cacheExpiry > 0);
                    final int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        final String message = connection.getResponseMessage();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(new HttpException(code, message), message);
                            }
                        });
                        return;
                    }
                    final long total = connection.getContentLengthLong();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long current = 0;
                    long lastReport = 0;
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(partial);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= 300) {
                                lastReport = now;
                                final long done = current;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.onLoading(total, done, false);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (file.exists() && !file.delete()) {
                        throw new IOException("cannot replace " + file);
                    }
                    if (!partial.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    final long done = current;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total < 0 ? done : total, done, false);
                            callBack.onSuccess(new ResponseInfo<File>(file, code));
                        }
                    });
                } catch (final Exception e) {
                    partial.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e), e.getMessage());
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "HttpUtils-download").start();
    }
}
