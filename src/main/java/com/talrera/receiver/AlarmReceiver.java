package com.talrera.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.leyi.manghe.R;
import com.talrera.util.LogUtil;

/**
 * Posts the sign-in reminder each time this receiver fires. The id is always 1, so a new reminder
 * replaces one that is still showing.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("收到通知啦#*&%*#@……&#");
        shownotification(context,intent);
    }
    public void shownotification(Context context, Intent intent){
        //获取NotificationManager实例
        NotificationManager notifyManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        //实例化Builder并设置相关属性
        Notification notification;
        Intent receiverIntent=new Intent(context,NotificationReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent
        // to NotificationReceiver instead of adding a new one.
        PendingIntent pendingIntent=PendingIntent.getBroadcast(context,0,receiverIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From Android O a notification must name a channel. Creating a channel with an id that
        // already exists does not add a second one, so this runs on every call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "my_channel_01";
            String channelName = "签到提醒通知";
            notifyManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.app_launcher) 
            .setWhen(System.currentTimeMillis())
                    .setContentTitle("签到提醒") 
                    .setTicker("签到提醒")
            .setContentIntent(pendingIntent)
                    .setContentText("你今天的乐币还没领哟，快领了来抓娃娃吧！")
                    .setChannelId(channelId);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.app_launcher)
            .setWhen(System.currentTimeMillis())
                    .setContentTitle("签到提醒")
                    .setTicker("签到提醒") 
            .setContentIntent(pendingIntent)
                    .setContentText("你今天的乐币还没领哟，快领了来抓娃娃吧！")
                    .setAutoCancel(true);
            notification = builder.build();
        }
        // Id 1 is fixed, so at most one reminder from here is shown at a time.
        notifyManager.notify(1, notification);
    }
}
