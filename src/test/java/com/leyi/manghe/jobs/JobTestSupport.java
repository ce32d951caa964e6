package com.leyi.manghe.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorsavik.push.MixPushManager;
import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.leyi.manghe.wxapi.WXPayEntryActivity;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.LoginModel;
import com.talrera.module.main.TopicHomeFragment;
import com.talrera.net.im.IMClient;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.Preferences;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import de.greenrobot.event.EventBus;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared helpers of the job tests: stand-ins and app state, the clients as after the privacy consent, a phone login
 * as LoginActivity makes it, waiting on the main looper (network and IM callbacks arrive there), starting the
 * activities the app asks for, and finding views by their text.
 */
public final class JobTestSupport {

    /** How long {@link #waitUntil} waits at most. */
    public static final long WAIT_MS = 15000;

    private static final List<Activity> LAUNCHED = new ArrayList<>();

    private JobTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-ins (once per JVM) and resets the app's static state left by an earlier test: account,
     * activity stack, clients, maintenance flag, environment, device id, event bus, IM connection. Call in @Before.
     * Robolectric gives every test a fresh App, preferences and cache; statics survive, hence this.
     */
    public static void reset() throws Exception {
        StandIns.start();
        // activities are never destroyed between tests: stop the timers (SMS countdowns) they left running
        for (Activity old : LAUNCHED) {
            for (Class<?> c = old.getClass(); c != Activity.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == Timer.class) {
                        f.setAccessible(true);
                        Timer timer = (Timer) f.get(old);
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                }
            }
        }
        LAUNCHED.clear();
        // answers to the previous test's requests still arrive: let them finish, then run what they posted while
        // the statics still hold that test's state (failures there belong to no test)
        if (App.client != null) {
            for (int i = 0; i < 100 && App.client.dispatcher().runningCallsCount() > 0; i++) {
                Thread.sleep(20);
            }
        }
        for (int i = 0; i < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            try {
                idle();
            } catch (Throwable ignored) {
                // a leftover of the previous test
            }
        }
        if (System.getProperty("jobs.log") != null) {
            ShadowLog.stream = System.out;
        }
        // the device's ANDROID_ID, from which the app derives its device id
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7c0ffee0b0a7");
        // animations off, as on a test device: Robolectric never shows windows to drawables, so a Lottie animation
        // would wait forever to start; with animations off it ends at once (the welcome intro hands over to home)
        Settings.Global.putFloat(app().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        IMClient.disconnect();
        // what a fresh process starts with: the MMKV store of the new application, clicks let through again
        Field mmkv = com.tencent.mmkv.MMKV.class.getDeclaredField("defaultInstance");
        mmkv.setAccessible(true);
        mmkv.set(null, null);
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        App.myAccount = null;
        App.myActivities.clear();
        App.isMaintain = false;
        App.hasActivity = false;
        App.isSwicthAccount = false;
        App.retrofit = null;
        App.actRetrofit = null;
        App.economicRetrofit = null;
        App.mallRetrofit = null;
        App.bbmRetrofit = null;
        App.gamehallRetrofit = null;
        App.activateRetrofit = null;
        App.vipTaskReport = null;
        App.dispatchRetrofit = null;
        HomeActivity.floatingModel = null;
        MyConstants.IMEI = "";
        TopicHomeFragment.channelId = null;
        com.talrera.module.base.MyContext.loadTurntableId = "";
        MyConstants.vipTaskParameter = null;
        AppConfig.environment = AppConfig.Environment.OPERATION;
        AppConfig.APP_SHOW_TEST_DIALOG = false;
        AppConfig.readSettings(app());
        Preferences.init(app());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        setStatic("com.talrera.module.base.BaseActivity", "loginLock", false);
        setStatic("com.talrera.module.app.App", "sdkReady", false);
        // the click guards remember the last click time, which a new test's clock may lie before
        for (String guard : new String[]{"com.talrera.util.APPUtils", "com.talrera.util.NoFastClickUtils",
                "com.talrera.util.NoFastClickBaseActivityUtils"}) {
            setStatic(guard, "lastClickTime", 0L);
        }
        // the order-status queries count their retries across calls
        setStatic("com.talrera.util.APPUtils", "queryNumber", 0);
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * What the start sequence leaves behind after the privacy consent: the flag stored, the clients built, dispatch
     * asked, and the device id (the OAID SDK answers "not supported" here, so the derived id).
     */
    public static void consent() {
        SPUtils.put(app(), "check_statement_dialog", false);
        App.app.delayRun(null);
        MyConstants.IMEI = APPUtils.getIMEI();
        waitUntil("dispatch answer", () -> EventBus.getDefault().getStickyEvent(MsgEvent.class) != null);
    }

    /** Logs in a phone user the way LoginActivity does: SMS code, login/login, App.myAccount and its cache. */
    public static Account loginPhone(String phone) throws Exception {
        if (App.retrofit == null) {
            consent();
        }
        Context ctx = app();
        LoginModel model = App.retrofit.create(LoginModel.class);
        model.code(phone, "login").execute();
        String code = StandIns.backend.smsCode(phone);
        Account account = model.login(phone, SystemUtil.getIMEI(ctx), SystemUtil.getSystemModel(),
                (String) SPUtils.get(ctx, "push_token", ""), "", App.downLoadUrl, "", "phone", "", code, "",
                ctx.getString(R.string.ll), App.curVersion, SystemUtil.getLocalMacAddressFromWifiInfo(ctx), "", null,
                null, null, null, null, MixPushManager.getInstance().getPushType(),
                MixPushManager.getInstance().getPushToken()).execute().body();
        Assert.assertNotNull("login/login answered nothing", account);
        Assert.assertEquals("login/login: " + account.msg, 200, account.code);
        App.myAccount = account;
        App.myAccount.data.loginType = "phone";
        ACache.get(ctx).put("save_my_account_data", JSON.toJSONString(App.myAccount));
        return account;
    }

    /** Taps the home screen's bottom tab with this title. */
    public static void openTab(HomeActivity home, String title) {
        answered();
        View view = find(home.findViewById(R.id.atl), title);
        Assert.assertNotNull("no tab " + title, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Logs in on the login screen as a user does: phone, SMS code (read from the stand-in), agreement, 登录. */
    public static void loginOnScreen(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.t2)).setText(phone);
        login.findViewById(R.id.b0q).performClick();
        waitUntil("SMS code to " + phone, () -> StandIns.backend.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.sr)).setText(StandIns.backend.smsCode(phone));
        if (!login.findViewById(R.id.a1m).isSelected()) {
            login.findViewById(R.id.a1m).performClick();
        }
        login.findViewById(R.id.b7c).performClick();
        idle();
    }

    /**
     * What becomes of an exception that a background thread of the app doesn't catch: it is printed. The crash SDKs
     * that the app sets up install their own handlers, which end the process, and here that is the test JVM.
     */
    private static final Thread.UncaughtExceptionHandler PRINT_UNCAUGHT = (thread, e) -> e.printStackTrace();

    /** Runs what is due on the main looper now. */
    public static void idle() {
        printUncaught();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printUncaught() {
        if (Thread.getDefaultUncaughtExceptionHandler() != PRINT_UNCAUGHT) {
            Thread.setDefaultUncaughtExceptionHandler(PRINT_UNCAUGHT);
        }
    }

    /**
     * Waits until the app's requests in flight are answered and runs their callbacks (an answer may hand a screen what
     * a later event needs, such as the order id that a pay result is checked against).
     */
    public static void answered() {
        waitUntil("answers", () -> App.client == null
                || App.client.dispatcher().runningCallsCount() + App.client.dispatcher().queuedCallsCount() == 0);
        idle();
    }

    /**
     * Call in @After: lets the requests still in flight answer within this test, so that their callbacks don't run
     * while Robolectric sets up the next test (with no application yet). Failures there belong to no test.
     */
    public static void drain() {
        for (int i = 0; i < 100; i++) {
            try {
                idle();
            } catch (Throwable ignored) {
                // a leftover of this test's screens
            }
            if (App.client == null || App.client.dispatcher().runningCallsCount() + App.client.dispatcher().queuedCallsCount() == 0) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * WeChat answers the app as its SDK's channel sends an answer: to the app's entry screen (wxapi.WXEntryActivity or
     * WXPayEntryActivity), which hands it on and ends at once.
     */
    public static void weChatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.launchMode = 0; // a plain startActivity (2, the SDK's default, goes through a PendingIntent)
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Intent[] sent = new Intent[1];
        MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        Robolectric.buildActivity(entry, sent[0]).setup();
        idle();
    }

    /** WeChat's answer to a pay request: 0 paid (whether the order is paid, the pay stand-in says), -2 cancelled. */
    public static void weChatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        weChatAnswers(WXPayEntryActivity.class, resp);
    }

    /** Moves the app's clock on and runs what falls due (delays, animations, timeouts). */
    public static void idleFor(long millis) {
        printUncaught();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, with its clock moving a little faster than real time, until the condition holds (network
     * and IM answers arrive on other threads and are posted to the main looper); fails after {@link #WAIT_MS}.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                Assert.fail("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idleFor(50);
        }
    }

    /** Waits until the activity or a showing dialog shows the text. */
    public static void waitShown(Activity activity, String text) {
        try {
            waitUntil("\"" + text + "\" shown", () -> find(activity, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + texts(activity) + "; toast: " + latestToast(), e);
        }
    }

    /** Calls the backend stand-in with the session, as the app's clients do; returns the envelope. */
    public static JSONObject call(String path) throws Exception {
        String[] parts = (path + (path.contains("?") ? "&" : "?") + "sessionId=" + App.myAccount.data.sid).split("\\?", 2);
        URL url = new URL(new URI("http", null, "127.0.0.1", StandIns.backend.port(), "/" + parts[0], parts[1], null).toASCIIString());
        try (InputStream in = url.openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Creates, starts and resumes an activity, as the system would for this intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // on top from its first lifecycle call on: answers may arrive while it is being set up
            onTop(intent.getComponent());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            LAUNCHED.add(activity);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the system report this activity as the top of the running task (BaseActivity.isTopActivity asks). */
    public static void onTop(Activity activity) {
        onTop(activity.getComponentName());
    }

    private static void onTop(ComponentName component) {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // a task a test set up keeps its base and size; only its top changes
        ActivityManager.RunningTaskInfo task = tasks.isEmpty() ? new ActivityManager.RunningTaskInfo() : tasks.get(0);
        if (task.baseActivity == null) {
            task.baseActivity = component;
            task.numActivities = 1;
        }
        task.topActivity = component;
        shadowOf(am).setTasks(List.of(task));
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls));
    }

    /** The next activity the app asked to start (null when none), without starting it. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next activity the app asked to start, started; fails when it is not of the given class. */
    public static <T extends Activity> T startNext(Class<T> cls) {
        Intent intent = nextStarted();
        Assert.assertNotNull("no activity was started", intent);
        Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /** Waits for the app to ask for an activity of this class and starts it (skipping other requests). */
    public static <T extends Activity> T waitForStart(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return launch(found[0]);
    }

    /** The first added fragment of this class, searched through the activity's and all child fragment managers. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> cls) {
        return findFragment(activity.getSupportFragmentManager(), cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return (T) f;
            }
            T inner = f.isAdded() ? findFragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The text of the latest toast, or null. */
    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialogs shown and still showing, newest last. */
    public static List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /** The first shown view (in the activity or a showing dialog) whose text equals the given text, or null. */
    public static View find(Activity activity, String text) {
        for (Dialog dialog : showingDialogs()) {
            View view = find(dialog.getWindow().getDecorView(), text);
            if (view != null) {
                return view;
            }
        }
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The first shown view under root whose text equals the given text (else contains it), or null. */
    public static View find(View root, String text) {
        View exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static View find(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String own = String.valueOf(((TextView) view).getText());
            if (exact ? own.equals(text) : own.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Like {@link #find(Activity, String)} but fails when nothing shows the text. */
    public static View shown(Activity activity, String text) {
        View view = find(activity, text);
        Assert.assertNotNull("nothing shows \"" + text + "\"; shown: " + texts(activity), view);
        return view;
    }

    /** Clicks the view showing this text (its nearest clickable ancestor if the text itself isn't clickable). */
    public static void click(Activity activity, String text) {
        answered(); // as a user waits for the screen to load
        View view = shown(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Every shown text, in the activity and the showing dialogs. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : showingDialogs()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
