package com.leyi.manghe.jobs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;

import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.leyi.manghe.stub.WeChatStub;
import com.leyi.manghe.wxapi.WXEntryActivity;
import com.talrera.common.register.RegisterByQQActivity;
import com.talrera.common.register.RegisterBySinaActivity;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.BanDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.myinfo.LogoutActivity;
import com.talrera.module.myinfo.settings.SettingsActivity;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.JiguangUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.leyi.manghe.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The login wall, the ways to log in, the session, binding, logging out, deleting and banning. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestCase {

    static void assertLoginWall(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("action_rreett", intent.getAction());
    }

    /** Collects what the third-party sign-in screens report on the event bus. */
    public static class Responds {
        final List<ThirdPartyRespond> got = new ArrayList<>();

        public void onEvent(ThirdPartyRespond respond) {
            got.add(respond);
        }
    }

    /** WeChat's signing certificate, which the WeChat SDK checks before it counts WeChat as installed. */
    static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    /** WeChat installed on the device. */
    static void weChatInstalled() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void guestTapOnCheckInMeetsTheLoginWall() {
        consent();
        HomeActivity home = launch(HomeActivity.class);
        home.findViewById(R.id.a61).performClick();
        assertLoginWall(nextStarted());
        assertNull(nextStarted());
    }

    @Test
    public void oneClickLoginNotAvailableFallsBackToTheLoginScreen() {
        consent();
        HomeActivity home = launch(HomeActivity.class);
        JiguangUtils.gotoJiguangLogin(home);
        waitUntil("fallback", () -> {
            Intent next = nextStarted();
            if (next != null) {
                assertLoginWall(next);
            }
            return next != null;
        });
    }

    @Test
    public void phoneLoginShowsTheUserOnTheMePage() {
        consent();
        HomeActivity home = launch(HomeActivity.class);
        openTab(home, "我的");
        click(home, "点击登录/注册");
        LoginActivity login = waitForStart(LoginActivity.class);
        loginOnScreen(login, "13900001004");
        waitUntil("login", login::isFinishing);
        onTop(home);
        waitUntil("me page shows the user", () -> find(home, "用户1004") != null);
        assertEquals("13900001004", App.myAccount.data.phone);
        assertNotNull(ACache.get(app()).getAsString("save_my_account_data"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        consent();
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.t2)).setText("13900001015");
        login.findViewById(R.id.b0q).performClick();
        waitUntil("SMS code", () -> StandIns.backend.smsCode("13900001015") != null);
        String wrong = "0000".equals(StandIns.backend.smsCode("13900001015")) ? "1111" : "0000";
        ((EditText) login.findViewById(R.id.sr)).setText(wrong);
        login.findViewById(R.id.a1m).performClick();
        login.findViewById(R.id.b7c).performClick();
        waitUntil("refusal", () -> "验证码错误".equals(latestToast()));
        assertTrue(GuestHelper.isGuestMode());
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutTheAgreementNoCodeIsChecked() {
        consent();
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.t2)).setText("13900001024");
        ((EditText) login.findViewById(R.id.sr)).setText("1234");
        login.findViewById(R.id.b7c).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策，才能完成注册登录", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void wechatLoginNeedsWechatInstalled() {
        consent();
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.a1m).performClick();
        click(login, "微信登录");
        assertEquals("请先安装微信", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void wechatSignInSignsTheWechatUserIn() {
        consent();
        weChatInstalled();
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.a1m).performClick();
        click(login, "微信登录");
        waitForStart(RegisterByWechatActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-" + System.nanoTime();
        weChatAnswers(WXEntryActivity.class, resp);
        // the sign-in screen asks WeChat's web API (its stand-in) for the user, then the server signs that user in
        HomeActivity home = waitForStart(HomeActivity.class);
        assertEquals("weixin", App.myAccount.data.loginType);
        assertEquals(WeChatStub.nickname(resp.code), App.myAccount.data.nick);
        openTab(home, "我的");
        waitShown(home, WeChatStub.nickname(resp.code));
    }

    @Test
    public void cancelledWechatSignInEndsTheWait() {
        consent();
        weChatInstalled();
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.a1m).performClick();
        click(login, "微信登录");
        RegisterByWechatActivity wechat = waitForStart(RegisterByWechatActivity.class);
        assertFalse(showingDialogs().isEmpty());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChatAnswers(WXEntryActivity.class, resp);
        assertTrue(wechat.isFinishing());
        assertEquals(app().getString(R.string.cancel), latestToast());
        assertTrue(showingDialogs().isEmpty());
        assertTrue(GuestHelper.isGuestMode());
    }

    @Test
    public void huaweiLoginIsHiddenOutsideTheHuaweiFlavour() {
        consent();
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.fc).getVisibility());
    }

    @Test
    public void qqAndWeiboSignInAnswerNotAvailable() {
        consent();
        Responds responds = new Responds();
        EventBus.getDefault().register(responds);
        for (Class<? extends android.app.Activity> screen : List.of(RegisterByQQActivity.class, RegisterBySinaActivity.class)) {
            ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(screen).setup();
            waitUntil(screen.getSimpleName() + " closes", () -> controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
        idle();
        assertEquals(2, responds.got.size());
        for (ThirdPartyRespond respond : responds.got) {
            assertEquals(2, respond.getCode());
        }
        assertTrue(GuestHelper.isGuestMode());
    }

    @Test
    public void cachedUserIsLoggedInAgainOnStart() throws Exception {
        String oldSid = loginPhone("13900001008").data.sid;
        App.myAccount = null;
        WelcomeActivity welcome = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), WelcomeActivity.class));
        idleFor(16000);
        HomeActivity home = waitForStart(HomeActivity.class);
        assertTrue(home.getIntent().getBooleanExtra("from_welcome_activity", false));
        waitUntil("new session", () -> App.myAccount.data.sid != null && !oldSid.equals(App.myAccount.data.sid));
        assertTrue(StandIns.backend.hasSession(App.myAccount.data.sid));
        assertEquals("13900001008", App.myAccount.data.phone);
    }

    @Test
    public void expiredSessionIsRenewedSilently() throws Exception {
        String oldSid = loginPhone("13900001018").data.sid;
        HomeActivity home = launch(HomeActivity.class);
        StandIns.backend.logout(StandIns.backend.user("13900001018"));
        home.reqFloatingUrl();
        waitUntil("new session", () -> !oldSid.equals(App.myAccount.data.sid));
        assertTrue(StandIns.backend.hasSession(App.myAccount.data.sid));
        assertFalse(GuestHelper.isGuestMode());
    }

    @Test
    public void unknownTokenLogsOutToGuest() throws Exception {
        loginPhone("13900001028");
        App.myAccount.data.token = "no-such-token";
        launch(new Intent(app(), HomeActivity.class).putExtra("from_welcome_activity", true));
        waitUntil("logged out", GuestHelper::isGuestMode);
        assertEquals("登录失效,请重新登录", latestToast());
        assertNull(ACache.get(app()).getAsString("save_my_account_data"));
    }

    @Test
    public void testEnvironmentTokenLogin() {
        consent();
        AppConfig.APP_SHOW_TEST_DIALOG = true;
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("TEST", SPUtils.get(app(), "environment_selecet", ""));
        assertTrue(AppConfig.BASE_URL.endsWith("/test/api/"));
        // switching to production and back: each switch's loading closes when dispatch answers
        for (int id : new int[]{R.id.air, R.id.aiq}) {
            login.findViewById(id).performClick();
            assertFalse(showingDialogs().isEmpty());
            waitUntil("loading closed", () -> showingDialogs().isEmpty());
        }
        assertTrue(AppConfig.BASE_URL.endsWith("/test/api/"));
        login.findViewById(R.id.a1m).performClick();
        ((EditText) login.findViewById(R.id.sz)).setText("tester-union-id");
        click(login, "发送");
        waitForStart(HomeActivity.class);
        assertTrue(App.myAccount.data.nick.startsWith("测试人员"));
        assertEquals("weixin", App.myAccount.data.loginType);
        assertNotNull(StandIns.backend.user("wx:tester-union-id"));
    }

    @Test
    public void bindPhoneFromSettings() throws Exception {
        loginPhone("13900001010");
        SettingsActivity settings = launch(SettingsActivity.class);
        settings.findViewById(R.id.et).performClick();
        PhoneLoginActivity bind = startNext(PhoneLoginActivity.class);
        ((EditText) bind.findViewById(R.id.t2)).setText("13900001110");
        bind.findViewById(R.id.b0q).performClick();
        waitUntil("SMS code", () -> StandIns.backend.smsCode("13900001110") != null);
        ((EditText) bind.findViewById(R.id.sr)).setText(StandIns.backend.smsCode("13900001110"));
        bind.findViewById(R.id.b7b).performClick();
        waitUntil("bound", bind::isFinishing);
        assertEquals("绑定成功", latestToast());
        assertEquals("13900001110", App.myAccount.data.phone);
        assertEquals("13900001110", StandIns.backend.user("13900001010").getString("phone"));
    }

    @Test
    public void bindWechatNeedsWechatInstalled() throws Exception {
        loginPhone("13900001011");
        HomeActivity home = launch(HomeActivity.class);
        APPUtils.dealUrl(home, "app://weixinBind");
        Intent intent = nextStarted();
        assertEquals("bind", intent.getStringExtra("type"));
        RegisterByWechatActivity wechat = launch(intent);
        assertTrue(wechat.isFinishing());
        assertEquals(app().getString(R.string.please_installed_weixin), latestToast());
    }

    @Test
    public void bindWechatSendsWechatsAnswerToTheServer() throws Exception {
        loginPhone("13900001111");
        weChatInstalled();
        HomeActivity home = launch(HomeActivity.class);
        APPUtils.dealUrl(home, "app://weixinBind");
        RegisterByWechatActivity wechat = startNext(RegisterByWechatActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-bind-code";
        weChatAnswers(WXEntryActivity.class, resp);
        waitUntil("bound", wechat::isFinishing);
        assertEquals("绑定成功", latestToast());
        assertEquals(1, App.myAccount.data.isBindWeixin);
        assertEquals(1, StandIns.backend.user("13900001111").getIntValue("isBindWeixin"));
        assertEquals("13900001111", App.myAccount.data.phone);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        String sid = loginPhone("13900001012").data.sid;
        SettingsActivity settings = launch(SettingsActivity.class);
        click(settings, "退出登录");
        shown(settings, "确定退出登录吗？");
        click(settings, "退出");
        waitUntil("session ended", () -> !StandIns.backend.hasSession(sid));
        assertTrue(GuestHelper.isGuestMode());
        assertNull(ACache.get(app()).getAsString("save_my_account_data"));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deleteAccountWithNoOpenOrders() throws Exception {
        loginPhone("13900001013");
        LogoutActivity page = launch(LogoutActivity.class);
        page.findViewById(R.id.azs).performClick();
        waitUntil("confirmation", () -> find(page, "确认注销") != null);
        click(page, "确认注销");
        waitUntil("deleted", () -> "注销成功".equals(latestToast()));
        assertNull(StandIns.backend.user("13900001013"));
        assertTrue(GuestHelper.isGuestMode());
        assertNull(ACache.get(app()).getAsString("save_my_account_data"));
    }

    @Test
    public void bannedAccountCannotLogIn() throws Exception {
        consent();
        StandIns.backend.ban("13900001014");
        LoginActivity login = launch(LoginActivity.class);
        loginOnScreen(login, "13900001014");
        waitUntil("ban notice", () -> find(login, "您在盲盒商城的账号已被封禁") != null);
        assertEquals(1400, App.myAccount.code);
        assertTrue(GuestHelper.isGuestMode());
        // the notice's contact button asks for the customer-service page, which is behind the login wall
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof BanDialog) {
                f.requireView().findViewById(R.id.ahd).performClick();
            }
        }
        assertLoginWall(nextStarted());
    }

    @Test
    public void bannedDeviceCannotLogIn() {
        consent();
        StandIns.backend.bannedDevices.add(SystemUtil.getIMEI(app()));
        try {
            LoginActivity login = launch(LoginActivity.class);
            loginOnScreen(login, "13900001114");
            waitUntil("ban notice", () -> find(login, "您在盲盒商城的设备已被封禁") != null);
        } finally {
            StandIns.backend.bannedDevices.clear();
        }
    }

    @Test
    public void bannedDeviceWechatLoginKeepsTheBanNoticeOnScreen() {
        consent();
        weChatInstalled();
        StandIns.backend.bannedDevices.add(SystemUtil.getIMEI(app()));
        try {
            HomeActivity home = launch(HomeActivity.class);
            JiguangUtils.Wxlogin(home);
            waitForStart(RegisterByWechatActivity.class);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "wx-auth-" + System.nanoTime();
            weChatAnswers(WXEntryActivity.class, resp);
            waitUntil("ban notice", () -> find(home, "您在盲盒商城的设备已被封禁") != null);
            assertFalse(home.isFinishing());
        } finally {
            StandIns.backend.bannedDevices.clear();
        }
    }
}
