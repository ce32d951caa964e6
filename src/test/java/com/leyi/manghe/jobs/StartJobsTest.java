package com.leyi.manghe.jobs;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.FirstOrderReductionDialog;
import com.talrera.module.common.NewcomerDialog;
import com.talrera.module.common.SignDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.spike.SpikeActivity;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.Preferences;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.leyi.manghe.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start sequence, the home shell and the app's plumbing. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends JobTestCase {

    /** The launcher, up to the privacy and push consent. */
    static WelcomeActivity agreeOnLaunch() {
        WelcomeActivity welcome = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), WelcomeActivity.class));
        shown(welcome, "隐私声明政策");
        click(welcome, "同意");
        // the push dialog offers only its two answers (a close that answered nothing left a blank screen)
        assertNull(shown(welcome, "同意开启").getRootView().findViewById(R.id.k4));
        click(welcome, "同意开启");
        return welcome;
    }

    @Test
    public void newUserAgreesAndReachesHome() {
        WelcomeActivity welcome = agreeOnLaunch();
        assertNotNull("clients built after consent", App.retrofit);
        idleFor(16000);
        HomeActivity home = waitForStart(HomeActivity.class);
        assertTrue(welcome.isFinishing());
        assertFalse((Boolean) SPUtils.get(app(), "check_statement_dialog", true));
        shown(home, "首页");
        waitUntil("device activated", () -> Preferences.enableActive());
        assertTrue(StandIns.backend.activatedDevices.contains(SystemUtil.getIMEI(app())));
    }

    @Test
    public void refusingThePrivacyStatementClosesTheApp() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(welcome, "不同意");
        shown(welcome, app().getString(R.string.r4));
        click(welcome, app().getString(R.string.qc));
        shown(welcome, app().getString(R.string.r5));
        click(welcome, app().getString(R.string.nc));
        assertTrue(welcome.isFinishing());
        assertNull(App.retrofit);
        idleFor(16000);
        assertNull(nextStarted());
    }

    @Test
    public void withoutOaidTheDerivedDeviceIdIsUsed() {
        agreeOnLaunch();
        waitUntil("device id", () -> !MyConstants.IMEI.isEmpty());
        assertEquals(APPUtils.getIMEI(), MyConstants.IMEI);
    }

    @Test
    public void homeShellShowsTabsAndTheFloatingButton() {
        consent();
        HomeActivity home = launch(HomeActivity.class);
        String[][] tabs = {{"商城", "mall"}, {"扭蛋", "capsule"}, {"好玩", "play"}, {"我的", "mine"}, {"首页", "home"}};
        for (String[] tab : tabs) {
            touch(home, find(home.findViewById(R.id.atl), tab[0]));
            assertEquals(tab[0], tab[1], home.position);
            if (tab[1].equals("mine")) {
                shown(home, "点击登录/注册");
                assertEquals(View.GONE, home.dav.getVisibility());
            }
        }
        waitUntil("floating button", () -> home.dav.getVisibility() == View.VISIBLE);
        assertEquals("新人专享福利", ((android.view.ViewGroup) home.dav).getChildAt(0).getContentDescription());
        touch(home, home.dav);
        waitForStart(LoginActivity.class);
    }

    /** A finger's tap at the middle of the view, dispatched to the window as the screen does. */
    private static void touch(HomeActivity home, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void startUpPopUpsComeOneAfterAnother() throws Exception {
        // a newcomer: the gift comes first, is taken, and its coupons are the user's
        StandIns.backend.login("13900000401").put("isNewcomer", 1);
        loginPhone("13900000401");
        HomeActivity home = launch(HomeActivity.class);
        waitUntil("newcomer gift", () -> findFragment(home, NewcomerDialog.class) != null);
        waitShown(home, "新人礼包11.0元");
        assertEquals(0, StandIns.backend.user("13900000401").getIntValue("isNewcomer"));
        findFragment(home, NewcomerDialog.class).requireView().findViewById(R.id.bg9).performClick();
        waitUntil("sign-in pop-up", () -> findFragment(home, SignDialog.class) != null);
        assertNull(findFragment(home, FirstOrderReductionDialog.class));
        findFragment(home, SignDialog.class).requireView().findViewById(R.id.a1o).performClick();
        waitUntil("first-order pop-up", () -> findFragment(home, FirstOrderReductionDialog.class) != null);
    }

    @Test
    public void newcomerGiftListsItsCardsAndGoods() throws Exception {
        com.alibaba.fastjson.JSONObject gift = StandIns.backend.data().getJSONObject("start_newcomer_reward");
        gift.put("props", com.alibaba.fastjson.JSON.parseArray("[{\"propName\":\"透视卡\",\"goodsNum\":1},{\"propName\":\"提示卡\",\"goodsNum\":2}]"));
        gift.put("goods", com.alibaba.fastjson.JSON.parseArray("[{\"goodsName\":\"星空限定手办\",\"goodsNum\":1},{\"goodsName\":\"精灵毛绒挂件\",\"goodsNum\":1}]"));
        try {
            StandIns.backend.login("13900000402").put("isNewcomer", 1);
            loginPhone("13900000402");
            HomeActivity home = launch(HomeActivity.class);
            waitShown(home, "新人礼包11.0元");
            for (String row : new String[]{"提示卡", "透视卡", "星空限定手办", "精灵毛绒挂件"}) {
                waitShown(home, row);
            }
        } finally {
            gift.remove("props");
            gift.remove("goods");
        }
    }

    @Test
    public void newcomerGiftClosedBeforeItsAnswerLeavesTheAppRunning() throws Exception {
        loginPhone("13900000403");
        HomeActivity home = launch(HomeActivity.class);
        answered();
        // the gift opens and is closed before the server answers: the gift is still taken
        StandIns.backend.user("13900000403").put("isNewcomer", 1);
        NewcomerDialog gift = NewcomerDialog.newInstance("act/newcomer_reward.png");
        gift.showNow(home.getSupportFragmentManager(), "NewcomerDialog");
        gift.dismissNow();
        answered();
        assertEquals(0, StandIns.backend.user("13900000403").getIntValue("isNewcomer"));
    }

    @Test
    public void webPageLoadsWithSessionHeadersAndRoutesAppLinks() throws Exception {
        String sid = loginPhone("13900000101").data.sid;
        HomeActivity home = launch(HomeActivity.class);
        WebViewActivity.toWebView(home, AppConfig.H5_HOST + "act/index");
        WebViewActivity page = waitForStart(WebViewActivity.class);
        WebView web = (WebView) page.mWebView.getView();
        assertEquals(AppConfig.H5_HOST + "act/index", shadowOf(web).getLastLoadedUrl());
        assertEquals(sid, shadowOf(web).getLastAdditionalHttpHeaders().get("sessionId"));
        assertNotNull(shadowOf(web).getJavascriptInterface("client"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://newMiaoSha");
        waitForStart(SpikeActivity.class);
    }

    @Test
    public void appLinksOpenPagesAndGuestsMeetTheLoginWall() throws Exception {
        consent();
        HomeActivity home = launch(HomeActivity.class);
        APPUtils.dealUrl(home, "app://newMiaoSha");
        assertEquals(SpikeActivity.class.getName(), nextStarted().getComponent().getClassName());
        APPUtils.dealUrl(home, "app://myBoxes");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("action_rreett", login.getAction());
        loginPhone("13900000201");
        APPUtils.dealUrl(home, "app://noSuchPage");
        assertEquals("请升级到最新版本！", latestToast());
    }

    @Test
    public void newerVersionAsksToUpdateAndOpensTheDownload() {
        StandIns.backend.data().getJSONObject("version").put("ver", "V1.1.0");
        try {
            consent();
            HomeActivity home = launch(HomeActivity.class);
            waitUntil("update pop-up", () -> find(home, "发现新版本 V1.1.0") != null);
            assertEquals("V1.1.0", SPUtils.get(app(), "latest_ver", ""));
            click(home, "立即更新");
            Intent download = nextStarted();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertTrue(download.getDataString().endsWith("/download/app.apk"));
        } finally {
            StandIns.backend.data().getJSONObject("version").put("ver", "V1.0.0");
        }
    }

    @Test
    public void maintenanceStopsTheStart() {
        StandIns.backend.maintainNotice = "系统维护中";
        try {
            WelcomeActivity welcome = agreeOnLaunch();
            waitUntil("maintenance flag", () -> App.isMaintain);
            idleFor(16000);
            assertFalse(welcome.isFinishing());
            for (Intent i; (i = nextStarted()) != null; ) {
                assertNotEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
            }
            launch(LoginActivity.class);
            WelcomeActivity again = waitForStart(WelcomeActivity.class);
            assertEquals(View.VISIBLE, again.findViewById(R.id.bej).getVisibility());
            idleFor(16000);
            assertNull(nextStarted());
        } finally {
            StandIns.backend.maintainNotice = null;
        }
    }

    @Test
    public void usageTimeAndActivationAreReportedAtLogin() throws Exception {
        consent();
        LoginActivity login = launch(LoginActivity.class);
        idleFor(10000);
        assertEquals("android#10", SPUtils.get(app(), "save_duration", ""));
        loginOnScreen(login, "13900000501");
        waitUntil("duration report", () -> StandIns.backend.reports.stream()
                .anyMatch(r -> "duration".equals(r.getString("kind")) && "10".equals(r.getString("duration"))));
        waitUntil("activation", () -> Preferences.enableActive());
        assertTrue(StandIns.backend.activatedDevices.contains(SystemUtil.getIMEI(app())));
    }

    @Test
    public void wordListAndRegionsAreSyncedAfterLogin() throws Exception {
        String uid = loginPhone("13900000701").data.user_id;
        launch(HomeActivity.class);
        waitUntil("sensitive words", () -> ACache.get(app()).getAsString("save_sensitive_world") != null);
        assertEquals(StandIns.backend.data().getString("home_sensitive_words"),
                ACache.get(app()).getAsString("save_sensitive_world"));
        assertEquals("1", SPUtils.get(app(), "sensitive_words_version_" + uid, ""));
        waitUntil("regions", () -> ACache.get(app()).getAsString("citys") != null);
        assertEquals(App.myAccount.data.region_version, ACache.get(app()).getAsString("region_version"));
    }
}
