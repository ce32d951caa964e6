/*
 * Registers the device with one vendor push service, chosen from the manufacturer, the brand or a
 * system property. It records the service type and token in MMKV under MyConstants.OTHER_PUSH_TYPE
 * and OTHER_PUSH_TOKEN. register runs once through the singleton and keeps the MessageClickAdapter
 * that MiddlePushActivity later reads. It tries the support checks in a fixed order and calls only
 * the first matching register method. Tokens arrive synchronously, in SDK callbacks or on a
 * background thread, so getPushToken and getPushType may still return empty strings right after
 * register, which ends by posting a REGISTER PushEvent.
 */
package com.dorsavik.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.mmkv.MMKV;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class MixPushManager {

    /**
     * Lazily created by getInstance; volatile so the double-checked locking there sees a fully
     * built instance.
     */
    private volatile static MixPushManager mixPushClient;
    /**
     * Set before any SDK work, so later calls return at once even when the first found no
     * supported service.
     */
    private volatile boolean hasRegister;//只保证一次注册
    /**
     * Stored by register and read by MiddlePushActivity through getAdapter; null until register
     * runs.
     */
    private MessageClickAdapter adapter;

    private String regId;

    /**
     * Waits for the token, so it is called from the thread started by syncHwGetToken; returns null
     * when the SDK throws ApiException.
     */
    private String getHwRegisterId(final Context context) {
        // 读取agconnect-services.json参数
        AGConnectServicesConfig options =
                AGConnectServicesConfig.fromContext(context);
        try {
            String appId = options.getString("client/app_id");
            String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
            this.regId = token;
            Log.e("HuaweiPushProvider", "get token:" + token);
            return token;
        } catch (ApiException e) {
            Log.d("HuaweiPushProvider", "hms get token failed " + e.toString() + " https://developer.huawei.com/consumer/cn/doc/development/HMSCore-References-V5/error-code-0000001050255690-V5", e);
            e.printStackTrace();
        }
        return null;
    }

    public static MixPushManager getInstance() {
        if (mixPushClient == null) {
            synchronized (MixPushManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two instances.
                if (mixPushClient == null) {
                    mixPushClient = new MixPushManager();
                }
            }
        }
        return mixPushClient;
    }

    /**
     * Runs the getprop shell command and returns its first output line, or null on IOException;
     * readLine also gives null if nothing was printed.
     */
    private String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("push", "Unable to read prop " + name, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Needs both a manufacturer match and an availability result of 0; any other code is logged
     * and treated as unsupported.
     */
    private boolean isSupportHw(Context context) {
        if (!Build.MANUFACTURER.toLowerCase().equals("huawei")) {
            return false;
        }
        int result = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context);
        if (result != 0) {
            Log.d("HuaweiPushProvider", "华为推送不可用 ErrorCode = " + result);
            return false;
        }
        return true;
    }

    private boolean isSupportMz(Context context) {
        if (Build.MANUFACTURER.toLowerCase().equals("meizu")) {
            return MzSystemUtils.isBrandMeizu(context);
        }
        return false;
    }

    /**
     * HeytapPushManager.init runs here, before the support query; registerOPPO does not call it,
     * so it relies on this check having run first.
     */
    private boolean isSupportOPPO(Context context) {
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (manufacturer.equals("oneplus") || manufacturer.equals("oppo") || brand.equals("oppo") || brand.equals("realme")) {
            HeytapPushManager.init(context, true);
            return HeytapPushManager.isSupportPush(context);
        }
        return false;
    }

    private boolean isSupportVIVO(Context context) {
        String brand = Build.BRAND.toLowerCase();
        String manufactor = Build.MANUFACTURER.toLowerCase();
        if (manufactor.equals("vivo") || brand.contains("vivo") || brand.contains("iqoo")) {
            return PushClient.getInstance(context).isSupport();
        }
        return false;
    }

    private void registerMz(Context context) {
        String appId = MyConstants.getMetaValue(context, "MEIZU_APP_ID");
        String appKey = MyConstants.getMetaValue(context, "MEIZU_APP_KEY");
        Log.d("push", "魅族注册start");
        PushManager.register(context, appId, appKey);
        Log.d("push", "魅族注册中end");
    }

    /**
     * The id is stored from two places: the register callback on responseCode 0, and getRegisterID
     * read just after register returns, if that is already non-null.
     */
    private void registerOPPO(Context context) {
        String APPSECRET= MyConstants.getMetaValue(context, "OPPO_APP_SECRET");
        String APPKEY= MyConstants.getMetaValue(context, "OPPO_APP_KEY");
        HeytapPushManager.register(context, APPKEY, APPSECRET, new ICallBackResultService() {
                    @Override
                    public void onRegister(int responseCode, String registerID) {
                        if (responseCode == 0) {
                            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "oppo");
                            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, registerID);
                            Log.d("push", "oppo push 注册成功 id:" + registerID);
                        } else {
                            Log.d("push", "oppo push  注册失败 code=" + responseCode + ",msg=" + responseCode);
                        }
                    }

                    @Override
                    public void onUnRegister(int responseCode) {
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("push", "oppo push 注册失败" + s);
                    }

                    @Override
                    public void onGetPushStatus(int responseCode, int status) {
                    }

                    @Override
                    public void onGetNotificationStatus(int responseCode, int status) {
                    }

                    @Override
                    public void onSetPushTime(int responseCode, String s) {

                    }
                }
        );
        HeytapPushManager.requestNotificationPermission();
        // 创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannelGroup groupId = new NotificationChannelGroup("group_opush", "系统通道");
            mNotificationManager.createNotificationChannelGroup(groupId);
            int importance = NotificationManager.IMPORTANCE_NONE;
            NotificationChannel mChannel =
                    new NotificationChannel("channel_opush", "热点消息", importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        String id = HeytapPushManager.getRegisterID();
        if (id != null) {
            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "oppo");
            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, id);
        }
    }

    /**
     * Both PushClient calls can throw VivoPushException, which is only printed; a turnOnPush state
     * of 0 counts as success, and the current regId is then stored.
     */
    private void registerVIVO(Context context) {
        try {
            PushClient.getInstance(context).initialize();
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    Log.d("push", "vivo push 注册 " + state);
                    if (state == 0) {
                        String id = PushClient.getInstance(context).getRegId();
                        MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, id);
                        MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "vivo");
                        Log.d("push", "vivo push id " + id);
                    }
                }
            });
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers only in the app's main process; anywhere else shouldInit is false and nothing is
     * registered.
     */
    private void registerXiaoMi(Context context) {
        boolean shouldInit = shouldInit(context);
        String appId = MyConstants.getMetaValue(context, "MI_APP_ID");
        String appKey = MyConstants.getMetaValue(context, "MI_APP_KEY");
        Log.d("push", "小米推送注册:" + shouldInit + " APP_ID:" + appId + " app_key:" + appKey);
        if (shouldInit) {
            Log.d("push", "小米推送注册中");
            MiPushClient.registerPush(context, appId, appKey);
        }
    }

    /**
     * Finds this pid in the running-process list and compares its name with the application's
     * process name; a secondary process such as package:remote gives false.
     */
    private boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void syncHwGetToken(Context context) {
        // A plain thread keeps the token request off the caller's thread; only a non-empty token
        // is stored and followed by the topic subscription.
        new Thread() {
            @Override
            public void run() {
                String token = getHwRegisterId(context);
                if (!TextUtils.isEmpty(token)) {
                    Log.d("push", "hms:push token：" + token);
                    MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "huawei");
                    MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, token);
                    HmsMessaging.getInstance(context).subscribe("user_pushAll");
                }
            }
        }.start();
    }

    /**
     * @param context
     * @param isInitMMKV 默认是有的
     */
    public void register(Context context, boolean isInitMMKV, MessageClickAdapter adapter) {
        if (hasRegister) return;
        hasRegister = true;
        this.adapter = adapter;
        // MMKV must be ready before the callbacks and getters touch it; pass false when the app
        // has not initialised it itself.
        if (!isInitMMKV) {
            MMKV.initialize(context);
        }

        // The first true check wins on a device that matches several. isSupportOPPO also
        // initialises its SDK, and it is reached only when the earlier checks fail.
        if (isSupportHw(context)) {
            syncHwGetToken(context);
        } else if (isSupportXiaoMi()) {
            registerXiaoMi(context);
        } else if (isSupportVIVO(context)) {
            registerVIVO(context);
        } else if (isSupportOPPO(context)) {
            registerOPPO(context);
        } else if (isSupportMz(context)) {
            registerMz(context);
        } else {
            Log.d("push", "该手机厂商不支持推送");
        }
        // Posted once registration has been started, not when a token arrives; MiddlePushActivity
        // uses it to call the adapter again and close.
        EventBus.getDefault().post(PushEvent.obtain(MyConstants.REGISTER));
    }

    public void register(Context context, MessageClickAdapter adapter) {
        register(context, true, adapter);
    }


    /**
     * Any non-empty value of the property counts as support; null from a failed getProp counts as
     * none.
     */
    private boolean isSupportXiaoMi() {
        String prop = getProp("ro.miui.ui.version.name");
        return !TextUtils.isEmpty(prop);
    }

    public MessageClickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Both getters return an empty string until some register path has stored a value.
     */
    public String getPushToken() {
        return MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TOKEN, "");
    }

    public String getPushType() {
        return MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TYPE, "");
    }
}
