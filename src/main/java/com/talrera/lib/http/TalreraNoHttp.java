package com.talrera.lib.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yolanda.nohttp.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The working {@link TalreraHttp}: requests and downloads run on a small thread pool over
 * OkHttp, and every listener is called on the main thread.
 */
public class TalreraNoHttp extends TalreraHttp {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int DEFAULT_TIMEOUT_MS = 15000;
    private static OkHttpClient sClient;

    private volatile boolean canceled;
    private volatile okhttp3.Call currentCall;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .addInterceptor(com.talrera.module.app.AppConfig.WECHAT_API_REDIRECT)
                    .build();
        }
        return sClient;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    @Override
    public void get(TalreraRequestParams params, Class clz, OnTalreraResponseListener listener) {
        onTransform(params, TalreraRequestMethod.GET, clz);
        request(params, TalreraRequestMethod.GET, clz, listener);
    }

    @Override
    public void post(TalreraRequestParams params, Class clz, OnTalreraResponseListener listener) {
        onTransform(params, TalreraRequestMethod.POST, clz);
        request(params, TalreraRequestMethod.POST, clz, listener);
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    private OkHttpClient clientFor(TalreraRequestParams params) {
        if (params.getConnectTimeout() > 0) {
            return client().newBuilder()
                    .connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        return client();
    }

    private static okhttp3.Request buildRequest(TalreraRequestParams params, TalreraRequestMethod method) {
        HttpUrl parsed = HttpUrl.parse(params.url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + params.url);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        HttpTalreraHeaders headers = params.headers();
        for (String name : headers.names()) {
            for (String value : headers.getValues(name)) {
                builder.addHeader(name, value == null ? "" : value);
            }
        }
        boolean hasBody = method == TalreraRequestMethod.POST || method == TalreraRequestMethod.PUT
                || method == TalreraRequestMethod.PATCH;
        if (!hasBody) {
            HttpUrl.Builder url = parsed.newBuilder();
            for (String key : params.keySet()) {
                Object value = params.value(key);
                if (!(value instanceof File)) {
                    url.addQueryParameter(key, value == null ? "" : String.valueOf(value));
                }
            }
            builder.url(url.build());
            builder.method(method.name(), null);
        } else {
            builder.url(parsed);
            RequestBody body;
            if (params.getRequestBody() != null) {
                String type = headers.getValue("Content-Type");
                body = RequestBody.create(MediaType.parse(TextUtils.isEmpty(type) ? "application/json; charset=utf-8" : type),
                        params.getRequestBody());
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (String key : params.keySet()) {
                    Object value = params.value(key);
                    if (!(value instanceof File)) {
                        form.add(key, value == null ? "" : String.valueOf(value));
                    }
                }
                body = form.build();
            }
            builder.method(method.name(), body);
        }
        return builder.build();
    }

    private static TalreraHeaders headersOf(Response response) {
        HttpTalreraHeaders headers = new HttpTalreraHeaders();
        for (String name : response.headers().names()) {
            for (String value : response.headers().values(name)) {
                headers.add(name, value);
            }
        }
        return headers;
    }

    @SuppressWarnings("unchecked")
    private void request(final TalreraRequestParams params, final TalreraRequestMethod method, final Class clz,
                         final OnTalreraResponseListener listener) {
        canceled = false;
        if (listener != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                try {
                    okhttp3.Call call = clientFor(params).newCall(buildRequest(params, method));
                    currentCall = call;
                    response = call.execute();
                    final int code = response.code();
                    final TalreraHeaders headers = headersOf(response);
                    ResponseBody body = response.body();
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    if (!response.isSuccessful()) {
                        fail(listener, new IOException("HTTP " + code), code);
                        return;
                    }
                    final Object result;
                    if (clz == Bitmap.class) {
                        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else if (clz == byte[].class) {
                        result = bytes;
                    } else {
                        result = new String(bytes, "UTF-8");
                    }
                    if (listener != null && !canceled) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSucceed(new TalreraResponse<>(code, headers, result));
                                listener.onFinish();
                            }
                        });
                    }
                } catch (Exception e) {
                    fail(listener, e, -1);
                } finally {
                    if (response != null) {
                        response.close();
                    }
                    currentCall = null;
                }
            }
        });
    }

    private void fail(final OnTalreraResponseListener listener, final Exception e, final int code) {
        if (listener == null || canceled) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(e, code);
                listener.onFinish();
            }
        });
    }

    @Override
    public Request download(com.yolanda.nohttp.download.DownloadQueue downloadQueue, String url, String fileFolder,
                            String fileName, boolean isRange, boolean isDeleteOld, TalreraDownloadListener listener) {
        return download(url, fileFolder, fileName, isRange, isDeleteOld, listener);
    }

    /**
     * Downloads {@code url} to {@code fileFolder/fileName}. An existing file is kept and reported
     * at once unless {@code isDeleteOld}; with {@code isRange} an unfinished earlier download is
     * continued. The file is written under a temporary name and renamed when complete.
     *
     * @return always null: the download is not a NoHttp request.
     */
    @Override
    public Request download(final String url, final String fileFolder, final String fileName, final boolean isRange,
                            final boolean isDeleteOld, final TalreraDownloadListener listener) {
        canceled = false;
        final File dir = new File(fileFolder);
        final File target = new File(dir, fileName);
        if (target.exists()) {
            if (isDeleteOld) {
                target.delete();
            } else {
                if (listener != null) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(target.getAbsolutePath());
                        }
                    });
                }
                return null;
            }
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    if (TextUtils.isEmpty(url)) {
                        throw new IOException("empty url");
                    }
                    if (!target.getParentFile().exists() && !target.getParentFile().mkdirs()) {
                        throw new IOException("cannot create " + target.getParentFile());
                    }
                    File temp = new File(dir, fileName + ".nohttp");
                    long range = isRange && temp.exists() ? temp.length() : 0L;
                    if (!isRange && temp.exists()) {
                        temp.delete();
                    }
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
                    if (range > 0) {
                        builder.header("Range", "bytes=" + range + "-");
                    }
                    okhttp3.Call call = client().newCall(builder.build());
                    currentCall = call;
                    response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final boolean resume = range > 0 && response.code() == 206;
                    if (!resume) {
                        range = 0L;
                    }
                    ResponseBody body = response.body();
                    long length = body == null ? -1L : body.contentLength();
                    final long total = length > 0 ? length + range : 0L;
                    final long startSize = range;
                    final TalreraHeaders headers = headersOf(response);
                    if (listener != null) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart(resume, startSize, headers, total);
                            }
                        });
                    }
                    in = body == null ? null : body.byteStream();
                    out = new FileOutputStream(temp, resume);
                    long written = range;
                    int lastProgress = -1;
                    if (in != null) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (canceled) {
                                break;
                            }
                            out.write(buffer, 0, n);
                            written += n;
                            if (total > 0 && listener != null) {
                                final int progress = (int) (written * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    final long count = written;
                                    onMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onProgress(progress, count);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    out.close();
                    out = null;
                    if (canceled) {
                        if (listener != null) {
                            onMain(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onCancel();
                                }
                            });
                        }
                        return;
                    }
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot rename " + temp + " to " + target);
                    }
                    if (listener != null) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFinish(target.getAbsolutePath());
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (listener != null) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                if (canceled) {
                                    listener.onCancel();
                                } else {
                                    listener.onDownloadError(e);
                                }
                            }
                        });
                    }
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    if (response != null) {
                        response.close();
                    }
                    currentCall = null;
                }
            }
        });
        return null;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
