package com.talrera.service;

import android.content.Context;
import android.text.TextUtils;

import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.talrera.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's own trace log: one file per day under "files/log" ("yyyy-MM-dd.log"), kept seven
 * days. {@link #uploadLog} sends today's file to the image host and reports its key to the server
 * ("log/index").
 */
public class LogService {

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();
    private static final int KEEP_DAYS = 7;

    private LogService() {
    }

    private static Context appContext(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            return context.getApplicationContext();
        }
        return context != null ? context : App.mContext;
    }

    static File logDir(Context context) {
        return new File(context.getFilesDir(), "log");
    }

    static File todayFile(Context context) {
        return new File(logDir(context), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + ".log");
    }

    /**
     * Appends a time-stamped line to today's log, in the background.
     */
    public static void writeLog(Context context, String msg) {
        final Context app = appContext(context);
        if (app == null) {
            return;
        }
        final String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(new Date()) + " " + msg + "\n";
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                File dir = logDir(app);
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                File file = todayFile(app);
                boolean isNew = !file.exists();
                OutputStream out = null;
                try {
                    out = new FileOutputStream(file, true);
                    out.write(line.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    LogUtil.e("LogService.writeLog: " + e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                if (isNew) {
                    deleteOld(dir);
                }
            }
        });
    }

    private static void deleteOld(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long limit = System.currentTimeMillis() - KEEP_DAYS * 24L * 3600L * 1000L;
        for (File f : files) {
            if (f.lastModified() < limit) {
                f.delete();
            }
        }
    }

    /**
     * Uploads today's log (when there is one, a signed-in user and an upload token) and reports
     * its key to the server.
     */
    public static void uploadLog(Context context) {
        final Context app = appContext(context);
        if (app == null || App.myAccount == null || App.myAccount.data == null
                || TextUtils.isEmpty(App.myAccount.data.user_id) || TextUtils.isEmpty(App.qiNiuUploadUrl)
                || App.retrofit == null) {
            return;
        }
        final String userId = App.myAccount.data.user_id;
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                File file = todayFile(app);
                if (!file.isFile() || file.length() == 0) {
                    return;
                }
                String key = "log/" + userId + "_" + file.getName();
                TalreraUploadManager.createQiniuUpload(App.qiNiuUploadUrl, new Type("LogServlet", "log", "log"))
                        .upload(key, file.getAbsolutePath(), new IUploadCallback() {
                            @Override
                            public void onComplete(String fileKey) {
                                App.retrofit.create(DollService.class)
                                        .reportLog(userId, app.getPackageName(), "android", fileKey)
                                        .enqueue(new Callback<org.json.JSONObject>() {
                                            @Override
                                            public void onResponse(Call<org.json.JSONObject> call, Response<org.json.JSONObject> response) {
                                                LogUtil.i("日志上报完成：" + fileKey);
                                            }

                                            @Override
                                            public void onFailure(Call<org.json.JSONObject> call, Throwable t) {
                                                LogUtil.i("日志上报失败：" + t.getMessage());
                                            }
                                        });
                            }

                            @Override
                            public void onUploadFail(int errorCode) {
                                LogUtil.i("日志上传失败：" + errorCode);
                            }
                        });
            }
        });
    }
}
