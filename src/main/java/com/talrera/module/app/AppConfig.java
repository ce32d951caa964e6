package com.talrera.module.app;

import android.content.Context;
import android.text.TextUtils;

import com.talrera.bean.xml.Dispatcher;
import com.talrera.constant.MyConstants;
import com.talrera.module.base.BaseActivity;
import com.talrera.net.im.IMClient;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;

import org.litepal.LitePal;
import org.simpleframework.xml.core.Persister;

import java.io.InputStream;
import java.util.Properties;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 应用配置：环境、服务器地址、H5 页面地址。
 * <p>
 * Every address of the app is built from ONE setting, the server host and ports:
 * system properties {@code server.host} / {@code server.port} / {@code im.port}, else the same keys
 * in the asset {@code server.properties}, else 127.0.0.1, 8080 and 8993. The base URLs of all
 * Retrofit clients, the dispatch address, the H5 pages, App.LOADIMAGE_URL and IMClient.HOST/PORT
 * all follow it. Requests for WeChat's web API go where {@code wechat.api} says, if it is set.
 */
public class AppConfig {

    /**
     * 开发 / 测试 / 运营环境
     */
    public enum Environment {
        DEVELOP, TEST, OPERATION
    }

    /**
     * 当前环境，登录页的测试开关可改为 TEST；保存在 SP "environment_selecet"。
     */
    public static Environment environment = Environment.OPERATION;

    /**
     * 友盟打点开关
     */
    public static boolean ENABLE_DATA_DOT = true;
    /**
     * 作为插件运行（嵌在宿主 App 内）
     */
    public static boolean isPlugin = false;
    /**
     * 登录页显示测试环境切换
     */
    public static boolean APP_SHOW_TEST_DIALOG = false;
    /**
     * 渠道名，空时用资源里的渠道名
     */
    public static String appname = "";

    public static final String KEY_SERVER_HOST = "server.host";
    public static final String KEY_SERVER_PORT = "server.port";
    public static final String KEY_IM_PORT = "im.port";
    /**
     * Where the app's requests for WeChat's web API (api.weixin.qq.com: sign-in, the mini-program
     * code) go instead, as host:port over http, e.g. a stand-in; empty (the default) leaves them as
     * they are. Read like server.host.
     */
    public static final String KEY_WECHAT_API = "wechat.api";

    public static String SERVER_HOST = "127.0.0.1";
    public static int SERVER_PORT = 8080;
    public static int IM_PORT = 8993;
    public static String WECHAT_API = "";

    /**
     * Base URLs of the Retrofit clients (one host, one path prefix each).
     */
    public static String BASE_URL;
    public static String ACT_URL;
    public static String ECONOMIC_URL;
    public static String MALL_URL;
    public static String BBM_URL;
    public static String GAMEHALL_URL;
    public static String ACTIVATE_URL;
    public static String VIP_TASK_URL;
    public static String LOADIMAGE_URL;
    /** Form uploads (avatars, screenshots), the OPPO ad conversion report and crash reports. */
    public static String UPLOAD_URL;
    public static String OPPO_ACTIVATE_URL;
    public static String CRASH_REPORT_URL;

    /**
     * H5 pages
     */
    public static String H5_HOST;
    public static String PHP_API_URL;
    public static String VIP_URL;
    public static String PRIVACY_USERAGREEMENT_URL;
    public static String USERAGREEMENT_URL;
    public static String H5_MY_CASH;
    public static String H5_WORD_CUP;
    public static String APP_LOGO;
    public static String POINTS_MALL_H5;
    public static String DD_SINA_HOME_PAGE;
    public static String QUESTION_URL;
    public static String ItemCard_URL;
    public static String firstOrderReduction;
    public static String newPeopleTask;
    public static String rangingRule;

    static {
        readSettings(null);
    }

    /**
     * Reads the server setting: a system property wins over the asset server.properties, which
     * wins over the defaults. Then rebuilds every address.
     */
    public static void readSettings(Context context) {
        Properties assetProps = new Properties();
        if (context != null) {
            try (InputStream in = context.getAssets().open("server.properties")) {
                assetProps.load(in);
            } catch (Exception ignored) {
                // no asset: defaults apply
            }
        }
        SERVER_HOST = setting(assetProps, KEY_SERVER_HOST, "127.0.0.1");
        SERVER_PORT = parsePort(setting(assetProps, KEY_SERVER_PORT, "8080"), 8080);
        IM_PORT = parsePort(setting(assetProps, KEY_IM_PORT, "8993"), 8993);
        WECHAT_API = setting(assetProps, KEY_WECHAT_API, "");
        switchEnvironment();
    }

    /**
     * Sends a request for api.weixin.qq.com to the host:port of the setting {@code wechat.api} (http);
     * without the setting the request goes out unchanged. The app's OkHttp clients carry it.
     */
    public static final okhttp3.Interceptor WECHAT_API_REDIRECT = chain -> {
        okhttp3.Request request = chain.request();
        okhttp3.HttpUrl to = TextUtils.isEmpty(WECHAT_API) || !"api.weixin.qq.com".equals(request.url().host())
                ? null : okhttp3.HttpUrl.parse("http://" + WECHAT_API + "/");
        if (to != null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme("http").host(to.host()).port(to.port()).build()).build();
        }
        return chain.proceed(request);
    };

    private static String setting(Properties assetProps, String key, String def) {
        String value = System.getProperty(key);
        if (TextUtils.isEmpty(value)) {
            value = assetProps.getProperty(key);
        }
        return TextUtils.isEmpty(value) ? def : value.trim();
    }

    private static int parsePort(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 按当前环境重建所有地址。Every environment uses the configured host; the test and develop
     * environments reach their services under "test/" and "dev/".
     */
    public static void switchEnvironment() {
        String root = "http://" + SERVER_HOST + ":" + SERVER_PORT + "/";
        if (environment == Environment.TEST) {
            root = root + "test/";
        } else if (environment == Environment.DEVELOP) {
            root = root + "dev/";
        }
        BASE_URL = root + "api/";
        ACT_URL = root + "act/";
        ECONOMIC_URL = root + "economic/";
        MALL_URL = root + "mall/";
        BBM_URL = root + "bbm/";
        GAMEHALL_URL = root + "gamehall/";
        ACTIVATE_URL = root + "activate/";
        VIP_TASK_URL = root + "viptask/";
        LOADIMAGE_URL = root + "img/";
        UPLOAD_URL = root + "upload/";
        OPPO_ACTIVATE_URL = root + "oppo/api/uploadActiveData";
        CRASH_REPORT_URL = root + "crash/";

        H5_HOST = root + "h5/";
        PHP_API_URL = H5_HOST;
        VIP_URL = H5_HOST + "vip/index";
        PRIVACY_USERAGREEMENT_URL = H5_HOST + "protocol/privacy";
        USERAGREEMENT_URL = H5_HOST + "protocol/user";
        H5_MY_CASH = H5_HOST + "cash/index";
        H5_WORD_CUP = H5_HOST + "wordcup/";
        APP_LOGO = H5_HOST + "static/logo.png";
        POINTS_MALL_H5 = H5_HOST + "pointsMall/index";
        DD_SINA_HOME_PAGE = H5_HOST + "sina/home";
        QUESTION_URL = H5_HOST + "question/index";
        ItemCard_URL = H5_HOST + "itemCard/index";
        firstOrderReduction = H5_HOST + "firstOrderReduction/index";
        newPeopleTask = H5_HOST + "newPeopleTask/index?type=%s";
        rangingRule = H5_HOST + "ranking/rule";

        MyConstants.DISPATCH_1 = root + "dispatch/";
        MyConstants.DISPATCH_2 = root + "dispatch/";
        MyConstants.DISPATCH_ADDRESS = MyConstants.DISPATCH_1;

        IMClient.HOST = SERVER_HOST;
        IMClient.PORT = IM_PORT;
        App.LOADIMAGE_URL = LOADIMAGE_URL;
        if (App.retrofit != null) {
            App.buildClients();
        }
    }

    /**
     * 调度接口：返回 dispatcher XML。
     */
    public interface DispatchApi {
        @GET("dispatcher")
        Call<String> dispatch(@Query("version") String version,
                              @Query("os") String os,
                              @Query("downFrom") String downFrom);
    }

    /**
     * 请求调度地址：维护状态、IM 地址、版本信息、PHP 接口地址。The answer is read with simple-xml
     * into Dispatcher: a maintain section sets App.isMaintain, imserver sets IMClient.HOST/PORT,
     * the version goes out as sticky MsgEvent 1008 (HomeDialogManager shows the update), a phpApi
     * url replaces the main base URL.
     */
    public static void getDispatchAddress(Context context) {
        if (App.dispatchRetrofit == null) {
            return;
        }
        App.dispatchRetrofit.create(DispatchApi.class)
                .dispatch(App.curVersion, App.platForm, App.downLoadUrl)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (context instanceof BaseActivity) ((BaseActivity) context).dismissLoadingProgress();
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            Dispatcher dispatcher = new Persister().read(Dispatcher.class, response.body(), false);
                            applyDispatcher(dispatcher);
                        } catch (Exception e) {
                            LogUtil.i("调度解析失败：" + e.getMessage(), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (context instanceof BaseActivity) ((BaseActivity) context).dismissLoadingProgress();
                        LogUtil.i("调度请求失败：" + t.getMessage(), true);
                    }
                });
    }

    static void applyDispatcher(Dispatcher dispatcher) {
        if (dispatcher == null) {
            return;
        }
        App.isMaintain = dispatcher.maintain != null;
        if (dispatcher.imserver != null && !TextUtils.isEmpty(dispatcher.imserver.host)) {
            IMClient.HOST = dispatcher.imserver.host;
            if (dispatcher.imserver.port > 0) {
                IMClient.PORT = dispatcher.imserver.port;
            }
        }
        if (dispatcher.phpApi != null && !TextUtils.isEmpty(dispatcher.phpApi.url)) {
            String url = dispatcher.phpApi.url.endsWith("/") ? dispatcher.phpApi.url : dispatcher.phpApi.url + "/";
            if (!url.equals(BASE_URL)) {
                BASE_URL = url;
                App.buildClients();
            }
        }
        if (dispatcher.version != null) {
            EventBus.getDefault().postSticky(MsgEvent.obtain(1008, dispatcher.version));
        }
    }

    /**
     * 登录后初始化本地数据库（消息、地址、统计事件），并记下数据所属的用户。
     */
    public static void initDataBase(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        LitePal.initialize(App.mContext);
        SPUtils.put(App.mContext, "db_user_id", userId);
    }
}
