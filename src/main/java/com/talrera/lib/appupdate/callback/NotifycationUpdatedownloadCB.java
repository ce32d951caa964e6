/*
 * Shows download progress for an app update in one system notification and updates it as the
 * download callbacks arrive. onUpdateStart must come first, because it builds the channel, builder
 * and manager. Progress and completion then reuse the builder under one notification id. Error
 * removes the notification.
 */
package com.talrera.lib.appupdate.callback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talrera.lib.appupdate.UpdateConfig;

import java.io.File;

/**
 * this is a samle download callbakc, user can use notification show update progress
 */
public class NotifycationUpdatedownloadCB extends EmptyDownloadCB {

    /**
     * A fixed id means each notify call replaces the same notification instead of adding a new
     * one.
     */
    public static final int NOTIFICATION_ID = 10;

    /**
     * A value of 0 means no icon was given, and initNotificatin then looks one up.
     */
    int drawableID;

    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;

    public NotifycationUpdatedownloadCB(int drawableID) {
        this.drawableID = drawableID;
    }

    public NotifycationUpdatedownloadCB() {
    }

    private void initNotificatin() {
        // Looks for ic_launcher among drawables first, then among mipmaps; if neither exists, the
        // id stays 0.
        if (drawableID == 0) {
            drawableID = UpdateConfig.getConfig().getContext().getResources().getIdentifier("ic_launcher", "drawable", UpdateConfig.getConfig().getContext().getPackageName());
            if (drawableID == 0)
                drawableID = UpdateConfig.getConfig().getContext().getResources().getIdentifier("ic_launcher", "mipmap", UpdateConfig.getConfig().getContext().getPackageName());
        }

        mNotifyManager = (NotificationManager) UpdateConfig.getConfig().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "app_update_download";
        // Android O and later reject notifications posted without a channel, so the channel is
        // created before the builder uses its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyManager.createNotificationChannel(new NotificationChannel(channelId, "新版下载", NotificationManager.IMPORTANCE_DEFAULT));
        }
        mBuilder = new NotificationCompat.Builder(UpdateConfig.getConfig().getContext(), channelId);
        Notification notification = mBuilder.setContentTitle("新版下载").setTicker("新版下载").setContentText("下载中").setSmallIcon(drawableID)
                .build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // Only the first post plays the default sound; later progress updates to the same id stay
        // silent.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        mNotifyManager.notify(NOTIFICATION_ID, notification);

    }

    @Override
    public void onUpdateComplete(File targetFile) {
        super.onUpdateComplete(targetFile);
        // setProgress(0, 0, false) removes the progress bar before the final text is shown.
        mBuilder.setContentText("下载完成").setProgress(0, 0, false);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());

        // Cancels right after posting "下载完成", so the completed notification is removed almost at
        // once.
        mNotifyManager.cancel(NOTIFICATION_ID);

    }

    @Override
    public void onUpdateError(int errorCode, String errorMsg) {
        super.onUpdateError(errorCode, errorMsg);
        // The null check covers errors that arrive before onUpdateStart has created the manager.
        if (mNotifyManager != null)
            mNotifyManager.cancel(NOTIFICATION_ID);

    }

    @Override
    public void onUpdateProgress(long current, long total) {
        super.onUpdateProgress(current, total);
        // Uses total as the bar's maximum and current as its position, so 300 of 1200 bytes draws
        // a bar one quarter full.
        mBuilder.setProgress((int) total, (int) current, false);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());


    }

    @Override
    public void onUpdateStart() {
        super.onUpdateStart();
        initNotificatin();
    }
}
