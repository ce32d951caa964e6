/*
 * Samples the received-traffic counter on a Timer thread and turns the change since the previous
 * sample into KB per second. It grades that speed into one of three labels, posts the label as an
 * UpdateWifiState event and writes a log line prefixed by the network type. startShowNetSpeed must
 * run first, because it seeds the baseline count and time that each calculateNetSpeed call
 * compares against and then replaces.
 */
package com.talrera.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;

import com.talrera.bean.EventTypes;
import com.talrera.service.LogService;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 网络测速工具类
 * 定时器,定时获取网络流量大小,计算当前网速
 */
public class NetWorkSpeedUtils {
    private Context context;
    private Handler handler;

    /**
     * Holds kilobytes, not bytes, since it is always assigned from getTotalRxKb.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    private Timer timer;

    public NetWorkSpeedUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public NetWorkSpeedUtils(Context context) {
        this.context = context;
    }

    public static NetWorkSpeedUtils newInstance(Context context) {
        return new NetWorkSpeedUtils(context);
    }

    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            calculateNetSpeed();
        }
    };

    /**
     * 计算网速
     */
    private void calculateNetSpeed() {
        long nowTotalRxKb = getTotalRxKb();
        long nowTimeStamp = System.currentTimeMillis();
        // Whole part of KB per second is the KB delta times 1000 divided by elapsed milliseconds;
        // for example 7 KB over 2000 ms gives 3, and the remainder step on the next line yields
        // 500, so the text becomes 3.500.
        long calculateKb = (nowTotalRxKb - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp);//毫秒转换

        // The remainder is scaled to thousandths and appended after the dot, so 251 KB over 5000 ms
        // gives the text "50.200".
        long calculateKbYu = (nowTotalRxKb - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp) * 1000 / (nowTimeStamp - lastTimeStamp);//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxKb;
        // Adding 1000 and dropping the first character pads the fraction to three digits, so a
        // fraction of 5 becomes 1005 and then 005.
        String result2 = calculateKb + "." + (calculateKbYu + 1000 + "").substring(1);
        float result = Float.parseFloat(result2);

        String desPrefix = "";
        desPrefix = ">>>实时网速为" + result + "kb/s";
        String finalResult = "";
        // Speeds up to 35 KB/s share the lowest label, speeds up to 70 get the middle one, and
        // anything higher gets the top one.
        if(result <=20){
            finalResult = "较差";
        } else if(result <=35){
            finalResult = "较差";
        } else if(result <=70){
            finalResult = "一般";
        } else if(result >70){
            finalResult = "较好";
        }


        EventTypes.UpdateWifiState updateWifiState = new EventTypes.UpdateWifiState();
        updateWifiState.desc = finalResult;
        EventBus.getDefault().post(updateWifiState);


        finalResult = finalResult + desPrefix;
        int netWorkType = APPUtils.getNetWorkType(context);
        String prefix = "";
        // Any code other than -1 to 4, such as 0, falls to the default Wi-Fi prefix.
        switch (netWorkType) {
            case -1: // 错误
                prefix = "当前网络错误,网络状态为：";
                break;

            case 1:
                prefix = "当前网络为4G网络,网络状态为：";
                break;

            case 2:
                prefix = "当前网络为3G网络,网络状态为：";
                break;

            case 3:
                prefix = "当前网络为2G网络,网络状态为：";
                break;

            case 4:
                prefix = "当前没有网络,网络状态为：";
                break;

            default:
                prefix = "当前网络为wifi,网络状态为：";
                break;
        }
        prefix += finalResult;
        LogUtil.d(prefix);
        LogService.writeLog(context, prefix);
    }

    private long getTotalRxKb() {
        int myUid = context.getApplicationInfo().uid;
        long l = TrafficStats.getUidRxBytes(myUid);
        // Only the app's own counter is tested for support; when it is supported, the device-wide
        // total is returned instead, converted to KB.
        if(l == android.net.TrafficStats.UNSUPPORTED) {
            return 0;
        } else {
            return TrafficStats.getTotalRxBytes() / 1024;
        }

    }

    public void startShowNetSpeed() {
        lastTotalRxBytes = getTotalRxKb();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        // The first sample comes one second after start and later ones every five seconds, each
        // measured from the previous sample.
        timer.schedule(timerTask, 1000, 5000);
    }

    public void stopCheckNetSpeed() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
