package com.talrera.lib.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talrera.util.LogUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the Qiniu image host by its form upload: a multipart POST of "token", "key"
 * and "file". The key is "space/servlet/time_random.suffix" unless one is given; the host's JSON
 * answer may name another key, which is then reported. When the token is itself an http(s) URL the
 * file is posted to that URL instead of the upload address of the app's setting (AppConfig.UPLOAD_URL).
 */
public class TalreraUploadManager {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Random RANDOM = new Random();

    private final String token;
    private final Type type;

    private TalreraUploadManager(String token, Type type) {
        this.token = token;
        this.type = type;
    }

    public static TalreraUploadManager createQiniuUpload(String token, Type type) {
        return new TalreraUploadManager(token, type);
    }

    private String newKey() {
        StringBuilder sb = new StringBuilder();
        if (type != null && !TextUtils.isEmpty(type.getSpace())) {
            sb.append(type.getSpace()).append('/');
        }
        if (type != null && !TextUtils.isEmpty(type.getServlet())) {
            sb.append(type.getServlet()).append('/');
        }
        sb.append(System.currentTimeMillis()).append('_')
                .append(String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        if (type != null && !TextUtils.isEmpty(type.getSuffix())) {
            sb.append('.').append(type.getSuffix());
        }
        return sb.toString();
    }

    /**
     * @param key      the key to store under, or null for a new one
     * @param filePath the local file
     * @param callback told of the outcome on the main thread
     */
    public void upload(final String key, final String filePath, final IUploadCallback callback) {
        final File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            post(callback, null, -1);
            return;
        }
        final String uploadKey = TextUtils.isEmpty(key) ? newKey() : key;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                try {
                    boolean tokenIsUrl = token != null && (token.startsWith("http://") || token.startsWith("https://"));
                    String url = tokenIsUrl ? token : com.talrera.module.app.AppConfig.UPLOAD_URL;
                    String mime = type != null && "png".equalsIgnoreCase(type.getSuffix()) ? "image/png" : "image/jpeg";
                    MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    if (!tokenIsUrl) {
                        body.addFormDataPart("token", token == null ? "" : token);
                    }
                    body.addFormDataPart("key", uploadKey);
                    body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mime), file));
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                    response = client.newCall(new Request.Builder().url(url).post(body.build()).build()).execute();
                    String text = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        LogUtil.i("上传失败：" + response.code() + " " + text, true);
                        post(callback, null, response.code());
                        return;
                    }
                    String resultKey = uploadKey;
                    try {
                        JSONObject json = new JSONObject(text);
                        if (!TextUtils.isEmpty(json.optString("key"))) {
                            resultKey = json.optString("key");
                        }
                    } catch (Exception ignored) {
                        // a non-JSON answer keeps the key that was sent
                    }
                    post(callback, resultKey, 0);
                } catch (Exception e) {
                    LogUtil.i("上传失败：" + e, true);
                    post(callback, null, -1);
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }

    private static void post(final IUploadCallback callback, final String key, final int errorCode) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (key != null) {
                    callback.onComplete(key);
                } else {
                    callback.onUploadFail(errorCode);
                }
            }
        });
    }
}
