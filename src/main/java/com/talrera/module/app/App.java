package com.talrera.module.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.dorsavik.push.MessageClickAdapter;
import com.dorsavik.push.MixPushManager;
import com.google.gson.GsonBuilder;
import com.talrera.bean.im.XMPPMapping;
import com.talrera.bugly.BuglyManager;
import com.talrera.common.share.core.ShareManager;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.module.account.Account;
import com.talrera.module.account.AccountChaoTing;
import com.talrera.module.kefu.KefuContext;
import com.talrera.module.main.BannerInfo;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;
import org.simpleframework.xml.core.Persister;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 应用入口：全局状态、网络客户端、Activity 栈。
 * <p>
 * The network clients and the SDKs are set up in {@link #delayRun(Activity)}, which runs only after
 * the user agreed to the privacy statement. All base URLs come from {@link AppConfig}.
 */
public class App extends Application {

    private static final int MSG_DURATION = 10023;
    /**
     * 使用时长统计间隔（秒）
     */
    private static final int DURATION_STEP_SECONDS = 10;

    public static Context mContext;
    public static App app;

    public static Account myAccount;
    public static AccountChaoTing myAccountChaoTing = new AccountChaoTing();

    public static OkHttpClient client;
    public static Retrofit retrofit;
    public static Retrofit actRetrofit;
    public static Retrofit economicRetrofit;
    public static Retrofit mallRetrofit;
    public static Retrofit bbmRetrofit;
    public static Retrofit gamehallRetrofit;
    public static Retrofit activateRetrofit;
    public static Retrofit vipTaskReport;
    public static Retrofit dispatchRetrofit;
    public static Retrofit nimiCode;

    public static String curVersion = "";
    public static String platForm = "android";
    /**
     * 下载渠道（manifest meta-data DOWNLOAD_FROM，可被剪切板推广渠道覆盖）
     */
    public static String downLoadUrl = "";
    public static String LOADIMAGE_URL = AppConfig.LOADIMAGE_URL;
    /**
     * 七牛上传凭证
     */
    public static String qiNiuUploadUrl = "";
    public static String ICON_PATH = "";

    public static int screen_width;
    public static int screen_height;

    public static ArrayList<Activity> myActivities = new ArrayList<>();
    public static List<BannerInfo> myCenterAdInfos = new ArrayList<>();
    public static List<XMPPMapping.Mapping> mapping;
    public static NewSwitchInfo newSwitchInfoBean;

    public static boolean isMaintain = false;
    public static boolean kefuSwitch = false;
    public static boolean playSwitch = false;
    public static boolean isSwicthAccount = false;
    public static boolean isStartRecordDuration = false;
    public static boolean weekCardTip = false;
    public static boolean hasActivity = false;
    /**
     * 切回前台后再显示开屏广告的间隔（秒），-1 为不显示
     */
    public static long adTimeInterval = -1;

    private static boolean sdkReady = false;
    private long backgroundSince = 0;
    private int startedCount = 0;

    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mContext = getApplicationContext();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_DURATION) {
                    recordDuration();
                }
            }
        };

        AppConfig.readSettings(this);
        LOADIMAGE_URL = AppConfig.LOADIMAGE_URL;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        curVersion = "V" + readVersionName();
        downLoadUrl = readMeta("DOWNLOAD_FROM", "");

        File iconDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (iconDir == null) {
            iconDir = new File(getFilesDir(), "icon");
        }
        iconDir.mkdirs();
        ICON_PATH = iconDir.getAbsolutePath();

        if (TextUtils.equals(AppConfig.Environment.TEST.name(), (String) SPUtils.get(this, "environment_selecet", ""))) {
            AppConfig.environment = AppConfig.Environment.TEST;
            AppConfig.switchEnvironment();
        }

        loadMapping();
        // universal-image-loader serves the detail pictures (DollsDetailsAdapter)
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ForegroundWatcher());
    }

    private String readVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private String readMeta(String key, String def) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return def;
    }

    /**
     * IM 消息命名空间与实体类的映射（assets/xmpp_mapping.xml）
     */
    private void loadMapping() {
        try (InputStream in = getAssets().open("xmpp_mapping.xml")) {
            XMPPMapping xmppMapping = new Persister().read(XMPPMapping.class, in, false);
            mapping = xmppMapping.mappings;
        } catch (Exception e) {
            LogUtil.i("IM 映射加载失败：" + e.getMessage(), true);
        }
    }

    /**
     * 隐私政策同意后调用：建立网络客户端，初始化各 SDK，请求调度地址。
     */
    public void delayRun(Activity activity) {
        buildClients();
        if (sdkReady) {
            return;
        }
        sdkReady = true;

        try {
            LitePal.initialize(this);
        } catch (Throwable t) {
            LogUtil.i("LitePal 初始化失败：" + t.getMessage(), true);
        }
        try {
            MMKV.initialize(this);
        } catch (Throwable t) {
            LogUtil.i("MMKV 初始化失败：" + t.getMessage(), true);
        }
        TalreraHttp.init(this, false);
        try {
            UMConfigure.init(this, readMeta("UMENG_APPKEY", ""), downLoadUrl, UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (Throwable t) {
            LogUtil.i("友盟初始化失败：" + t.getMessage(), true);
        }
        try {
            // crash reports go to the address of the app's setting, as every other address does
            com.tencent.bugly.crashreport.CrashReport.setServerUrl(AppConfig.CRASH_REPORT_URL);
            BuglyManager.getInstance().registerBugly(this);
        } catch (Throwable t) {
            LogUtil.i("Bugly 初始化失败：" + t.getMessage(), true);
        }
        try {
            String wxAppId = ShareManager.getInstance().getConfig("wechat").getAppid();
            IWXAPI api = WXAPIFactory.createWXAPI(this, wxAppId, true);
            api.registerApp(wxAppId);
        } catch (Throwable t) {
            LogUtil.i("微信注册失败：" + t.getMessage(), true);
        }
        try {
            KefuContext.getInstance().init(this);
        } catch (Throwable t) {
            LogUtil.i("客服初始化失败：" + t.getMessage(), true);
        }
        try {
            MixPushManager.getInstance().register(this, true, new PushClickAdapter());
        } catch (Throwable t) {
            LogUtil.i("推送注册失败：" + t.getMessage(), true);
        }

        AppConfig.getDispatchAddress(activity);
        isStartRecordDuration = true;
        handler.removeMessages(MSG_DURATION);
        handler.sendEmptyMessageDelayed(MSG_DURATION, DURATION_STEP_SECONDS * 1000L);
    }

    /**
     * (Re)builds every Retrofit client from the current AppConfig base URLs.
     */
    public static void buildClients() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    // every request to the app's servers carries the session: calls whose interface names no
                    // sessionId get the account's (WeChat's API, on the same client, gets none)
                    .addInterceptor(chain -> {
                        okhttp3.Request request = chain.request();
                        okhttp3.HttpUrl server = okhttp3.HttpUrl.parse(AppConfig.BASE_URL);
                        if (server != null && server.host().equals(request.url().host())
                                && request.url().queryParameter("sessionId") == null && myAccount != null
                                && myAccount.data != null && !TextUtils.isEmpty(myAccount.data.sid)) {
                            request = request.newBuilder().url(request.url().newBuilder()
                                    .addQueryParameter("sessionId", myAccount.data.sid).build()).build();
                        }
                        return chain.proceed(request);
                    })
                    .addInterceptor(AppConfig.WECHAT_API_REDIRECT)
                    .build();
        }
        retrofit = build(AppConfig.BASE_URL);
        actRetrofit = build(AppConfig.ACT_URL);
        economicRetrofit = build(AppConfig.ECONOMIC_URL);
        mallRetrofit = build(AppConfig.MALL_URL);
        bbmRetrofit = build(AppConfig.BBM_URL);
        gamehallRetrofit = build(AppConfig.GAMEHALL_URL);
        activateRetrofit = build(AppConfig.ACTIVATE_URL);
        vipTaskReport = build(AppConfig.VIP_TASK_URL);
        dispatchRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(com.talrera.constant.MyConstants.DISPATCH_ADDRESS)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /** Runs a network answer on the main thread, as Retrofit does on a device (the host's JVM has no such default). */
    public static final java.util.concurrent.Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    /**
     * 使用时长：每 10 秒累加到 SP "save_duration"（格式 pl_pt#time），由 APPUtils.userDurationReport 上报。
     */
    private void recordDuration() {
        if (isStartRecordDuration && startedCount > 0) {
            String saved = (String) SPUtils.get(this, "save_duration", "");
            long seconds = 0;
            if (!TextUtils.isEmpty(saved) && saved.contains("#")) {
                String[] parts = saved.split("#");
                try {
                    seconds = Long.parseLong(parts[1]);
                } catch (NumberFormatException ignored) {
                }
            }
            seconds += DURATION_STEP_SECONDS;
            SPUtils.put(this, "save_duration", platForm + "#" + seconds);
        }
        handler.removeMessages(MSG_DURATION);
        handler.sendEmptyMessageDelayed(MSG_DURATION, DURATION_STEP_SECONDS * 1000L);
    }

    public static int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void addActivity(Activity activity) {
        if (!myActivities.contains(activity)) {
            myActivities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        myActivities.remove(activity);
    }

    /**
     * 关闭首页之上的所有页面，回到首页并切到 fragmentClass 对应的标签（null 为首页标签）。
     *
     * @param arg 传给该标签的参数（如首页的 groupId），可为 null
     */
    public static void cleanActivityToHome(Context ctx, Class<?> fragmentClass, String arg) {
        for (Activity activity : new ArrayList<>(myActivities)) {
            if (!(activity instanceof HomeActivity)) {
                activity.finish();
            }
        }
        Intent intent = new Intent(ctx, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (fragmentClass != null) {
            intent.putExtra("class", fragmentClass);
        }
        if (arg != null) {
            intent.putExtra("arg", arg);
        }
        ctx.startActivity(intent);
    }

    /**
     * 分享图片保存目录，不存在时创建
     */
    public static void checkVoiceLiveDir() {
        File dir = new File(ICON_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 关闭所有已打开的页面（登录切换账号、封号时）
     */
    public static void cleanBeforeKick() {
        for (Activity activity : new ArrayList<>(myActivities)) {
            activity.finish();
        }
        myActivities.clear();
    }

    /**
     * 登录失效：关闭其它页面，以游客身份回到首页
     */
    public static void cleanAndKick(Activity activity) {
        cleanActivityToHome(activity, null, null);
    }

    /**
     * 功能开关（客服入口等）
     */
    public static class NewSwitchInfo {
        private String onSwitch;
        private List<String> control;

        public String getOnSwitch() {
            return onSwitch;
        }

        public List<String> getControl() {
            return control;
        }
    }

    /**
     * 推送点击：应用未运行时（noAccess 为 true）MiddlePushActivity 已带着链接先打开启动页，由启动页交给首页跳转；
     * 应用在运行时这里直接按链接跳转。
     */
    private static class PushClickAdapter extends MessageClickAdapter {
        @Override
        public void onNotificationMessageClicked(Activity activity, String url, boolean noAccess) {
            if (noAccess || TextUtils.isEmpty(url)) {
                return;
            }
            APPUtils.dealUrl(activity, url);
        }
    }

    /**
     * 前后台切换：统计使用时长的前台状态；在后台超过 adTimeInterval 秒后回到前台时显示开屏页。
     */
    private class ForegroundWatcher implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedCount++;
            if (startedCount == 1 && backgroundSince > 0) {
                long away = (System.currentTimeMillis() - backgroundSince) / 1000;
                backgroundSince = 0;
                if (adTimeInterval > 0 && away >= adTimeInterval && !(activity instanceof WelcomeActivity)) {
                    WelcomeActivity.start(activity, true);
                }
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            startedCount--;
            if (startedCount <= 0) {
                startedCount = 0;
                backgroundSince = System.currentTimeMillis();
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            myActivities.remove(activity);
        }
    }
}
