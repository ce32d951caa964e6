package com.talrera.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.module.app.App;
import com.talrera.util.LogUtil;

import java.io.File;

/**
 * Uploads a finished screen recording: the intent's data is the file's uri and the extra "key"
 * the name to store it under. The file is deleted once uploaded; the service stops when no upload
 * is left.
 */
public class UploadService extends Service {

    private static final String CHANNEL_ID = "upload_service";
    private static final int NOTIFICATION_ID = 0x5550;

    private int running;
    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        lastStartId = startId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "上传", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_upload)
                    .setContentTitle("正在上传")
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        Uri uri = intent == null ? null : intent.getData();
        final File file = uri == null || uri.getPath() == null ? null : new File(uri.getPath());
        if (file == null || !file.isFile() || TextUtils.isEmpty(App.qiNiuUploadUrl)) {
            finishOne();
            return START_NOT_STICKY;
        }
        running++;
        String key = intent.getStringExtra("key");
        TalreraUploadManager.createQiniuUpload(App.qiNiuUploadUrl, new Type("VideoServlet", "mp4", "video"))
                .upload(key, file.getAbsolutePath(), new IUploadCallback() {
                    @Override
                    public void onComplete(String fileKey) {
                        LogUtil.i("录屏上传完成：" + fileKey);
                        file.delete();
                        running--;
                        finishOne();
                    }

                    @Override
                    public void onUploadFail(int errorCode) {
                        LogUtil.i("录屏上传失败：" + errorCode);
                        running--;
                        finishOne();
                    }
                });
        return START_NOT_STICKY;
    }

    private void finishOne() {
        if (running <= 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
            stopSelf(lastStartId);
        }
    }
}
