package com.leyi.manghe.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.dorsavik.push.MiddlePushActivity;
import com.dorsavik.push.MixPushManager;
import com.dorsavik.push.PushEvent;
import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.talrera.bean.ErrorCode;
import com.talrera.chandaobug.databinding.ActivityEditBitmapBinding;
import com.talrera.chandaobug.dialog.MessageEvent;
import com.talrera.chandaobug.floats.EditBitmapActivity;
import com.talrera.chandaobug.screenshot.MyConst;
import com.talrera.chandaobug.sticker.TextStickerView;
import com.talrera.module.FlutterTool;
import com.talrera.module.MyFlutterActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.checkIn.CheckInActivity;
import com.talrera.module.common.CommonPushDialog;
import com.talrera.module.community.CommunityActivity;
import com.talrera.module.dolls.dollsdetails.TestActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.net.im.IMClient;
import com.talrera.receiver.AlarmReceiver;
import com.talrera.receiver.oppoReceiver.OppoPushActivity;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.leyi.manghe.jobs.JobTestSupport.app;
import static com.leyi.manghe.jobs.JobTestSupport.find;
import static com.leyi.manghe.jobs.JobTestSupport.idle;
import static com.leyi.manghe.jobs.JobTestSupport.launch;
import static com.leyi.manghe.jobs.JobTestSupport.latestToast;
import static com.leyi.manghe.jobs.JobTestSupport.loginPhone;
import static com.leyi.manghe.jobs.JobTestSupport.nextStarted;
import static com.leyi.manghe.jobs.JobTestSupport.shown;
import static com.leyi.manghe.jobs.JobTestSupport.waitForStart;
import static com.leyi.manghe.jobs.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push, the IM channel, notifications, plugin mode and entries nothing calls. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushImJobsTest extends JobTestCase {

    @Before
    public void setUpSdks() throws Exception {
        BaseActivity.bayWindowList.clear();
        // as in a new process: the SDKs (LitePal, push registration) are set up again at the consent
        Field ready = App.class.getDeclaredField("sdkReady");
        ready.setAccessible(true);
        ready.setBoolean(null, false);
        Field push = MixPushManager.class.getDeclaredField("mixPushClient");
        push.setAccessible(true);
        push.set(null, null);
    }

    /** What the system reports as the running task (the app's screens ask it who is on top). */
    static void task(Class<?> base, Class<?> top, int count) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.baseActivity = new ComponentName(app(), base);
        info.topActivity = new ComponentName(app(), top);
        info.numActivities = count;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(info));
    }

    /** A phone user just logged in, with the IM channel connected as the login does it, on the messages screen. */
    static NoticeActivtiy imConnected(String phone) throws Exception {
        loginPhone(phone);
        new Thread(IMClient::forceConnect).start();
        String sid = App.myAccount.data.sid;
        waitUntil("IM stream open", () -> StandIns.im.isOpen(sid));
        NoticeActivtiy screen = launch(NoticeActivtiy.class);
        task(NoticeActivtiy.class, NoticeActivtiy.class, 1);
        return screen;
    }

    static boolean sent(String... parts) {
        for (String line : StandIns.im.received) {
            boolean all = true;
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void systemMessageOverImIsSavedAcknowledgedAndListed() throws Exception {
        loginPhone("13800000501");
        new Thread(IMClient::forceConnect).start();
        waitUntil("IM stream open", () -> StandIns.im.isOpen(App.myAccount.data.sid));
        String uid = App.myAccount.data.user_id;
        assertTrue(StandIns.im.send(App.myAccount.data.sid, "<message id=\"sys501\" type=\"system\" from=\"admin@mk\" to=\""
                + uid + "@mk\" newstype=\"notice\"><subject>发货通知</subject><body>您的森林精灵已发货</body></message>"));
        waitUntil("acknowledged", () -> sent("<message", "id=\"sys501\"", "type=\"result\"", "from=\"" + uid + "@mk\""));
        NoticeActivtiy notice = launch(NoticeActivtiy.class);
        shown(notice, "发货通知");
        shown(notice, "您的森林精灵已发货");
    }

    @Test
    public void serverPingIsAnsweredOnTheChannel() throws Exception {
        imConnected("13800000502");
        String sid = App.myAccount.data.sid;
        StandIns.im.send(sid, "<iq id=\"ping502\" type=\"set\" from=\"mk\" to=\"c@mk\"><ping xmlns=\"urn:xmpp:ping\"/></iq>");
        waitUntil("pong", () -> sent("id=\"ping502\"", "type=\"result\"", "from=\"c@mk\"", "to=\"mk\""));
    }

    @Test
    public void winNoticeIqShowsTheBanner() throws Exception {
        NoticeActivtiy screen = imConnected("13800000503");
        StandIns.im.send(App.myAccount.data.sid, "<iq type=\"set\" seriesType=\"1\" xmlns=\"jabber:iq:box:open\">"
                + "<open userid=\"77\" nick=\"小星\" avatar=\"\" boxName=\"森林精灵隐藏款\" boxid=\"3\" actId=\"102\" orderType=\"0\"/></iq>");
        waitUntil("win notice", () -> find(screen, "小星拆到了一只森林精灵隐藏款") != null);
        // it slides in, stays and slides out again (about 9 s)
        JobTestSupport.idleFor(10000);
        assertNull(find(screen, "小星拆到了一只森林精灵隐藏款"));
    }

    @Test
    public void loggedInElsewhereOverImLogsOut() throws Exception {
        imConnected("13800000504");
        String sid = App.myAccount.data.sid;
        StandIns.im.send(sid, "<iq type=\"set\" xmlns=\"jabber:iq:accountConflict\"></iq>");
        waitUntil("logged out", () -> App.myAccount.data.sid == null || App.myAccount.data.sid.isEmpty());
        assertEquals("账号已在其他设备登录", latestToast());
        waitUntil("IM closed", () -> !StandIns.im.isOpen(sid));
    }

    @Test
    public void deviceBanOverImLogsOut() throws Exception {
        imConnected("13800000505");
        StandIns.im.send(App.myAccount.data.sid, "<iq type=\"set\" xmlns=\"jabber:iq:accountConflict\"><error code=\"2\"/></iq>");
        waitUntil("logged out", () -> App.myAccount.data.sid == null || App.myAccount.data.sid.isEmpty());
        assertEquals("设备已被封禁", latestToast());
    }

    @Test
    public void invalidSessionAsksForReLogin() throws Exception {
        loginPhone("13800000506");
        String sid = App.myAccount.data.sid;
        StandIns.backend.logout(StandIns.backend.user("13800000506"));
        new Thread(IMClient::connectSSL).start();
        waitUntil("re-login asked", () -> {
            ErrorCode code = EventBus.getDefault().getStickyEvent(ErrorCode.class);
            return code != null && code.getCode() == 302;
        });
        assertFalse(StandIns.im.isOpen(sid));
    }

    @Test
    public void pushWhileRunningOpensItsTarget() throws Exception {
        loginPhone("13800000511");
        task(HomeActivity.class, HomeActivity.class, 2);
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("push://app.example/jump?url=app://systemMsgPage"))
                .setClass(app(), MiddlePushActivity.class);
        MiddlePushActivity middle = launch(push);
        waitForStart(NoticeActivtiy.class);
        assertTrue(middle.isFinishing());
    }

    @Test
    public void pushToAClosedAppGoesThroughTheLaunchPage() throws Exception {
        JobTestSupport.consent();
        task(MiddlePushActivity.class, MiddlePushActivity.class, 1);
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("push://app.example/jump?url=app://systemMsgPage"))
                .setClass(app(), MiddlePushActivity.class);
        launch(push);
        Intent welcome = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("app://systemMsgPage", welcome.getStringExtra("url"));
    }

    @Test
    public void oppoPushOpensTargetAndReportsTheTouch() throws Exception {
        loginPhone("13800000512");
        launch(new Intent(app(), OppoPushActivity.class).putExtra("url", "app://systemMsgPage").putExtra("touchId", "touch512"));
        waitForStart(NoticeActivtiy.class);
        waitUntil("touch reported", () -> StandIns.backend.reports.stream()
                .anyMatch(r -> "touch".equals(r.getString("kind")) && r.toString().contains("touch512")));
    }

    public static class PushProbe {
        final List<PushEvent> events = new ArrayList<>();

        public void onEvent(PushEvent event) {
            events.add(event);
        }
    }

    @Test
    public void vendorPushRegistrationAnswersNoToken() throws Exception {
        PushProbe probe = new PushProbe();
        EventBus.getDefault().register(probe);
        List<PushEvent> events = probe.events;
        org.robolectric.shadows.ShadowBuild.setManufacturer("HUAWEI");
        JobTestSupport.consent();
        JobTestSupport.idleFor(1000);
        assertNotNull(MixPushManager.getInstance().getAdapter());
        assertEquals(1, events.size());
        assertEquals("", MixPushManager.getInstance().getPushToken());
        assertEquals("", MixPushManager.getInstance().getPushType());
    }

    @Test
    public void checkInReminderAlarmPostsANotificationThatOpensTheApp() throws Exception {
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class));
        idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("签到提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("my_channel_01", notification.getChannelId());
        notification.contentIntent.send();
        idle();
        assertNull(shadowOf(manager).getNotification(1));
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void reminderWithNotificationsOffAsksToTurnThemOn() throws Exception {
        loginPhone("13800000521");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        CheckInActivity checkIn = launch(CheckInActivity.class);
        checkIn.findViewById(R.id.ab7).performClick();
        idle();
        CommonPushDialog ask = null;
        for (Fragment f : checkIn.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonPushDialog) {
                ask = (CommonPushDialog) f;
            }
        }
        assertNotNull("no prompt to enable notifications", ask);
        ask.getView().findViewById(R.id.b92).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(checkIn).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.getAction());
        // the user turns them on and comes back: the reminder is set on the server
        shadowOf(manager).setNotificationsEnabled(true);
        shadowOf(checkIn).receiveResult(settings.intent, Activity.RESULT_OK, null);
        waitUntil("reminder set", () -> find(checkIn, "已设置提醒") != null);
    }

    /** The broadcasts sent so far with this action, newest last. */
    static List<Intent> broadcasts(String action) {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                out.add(i);
            }
        }
        return out;
    }

    @Test
    public void pluginModeHandsAWebPageShareToTheHostApp() throws Exception {
        AppConfig.isPlugin = true;
        try {
            loginPhone("13800000531");
            WebViewActivity web = launch(new Intent(app(), WebViewActivity.class).putExtra("url", "https://app.example/h5/invite"));
            // the page asks the app (client.webCallAndroid) to share a link to WeChat Moments
            String json = "{\"title\":\"一起拆盲盒\",\"content\":\"快来\",\"linkurl\":\"https://app.example/h5/invite\","
                    + "\"sharelist\":[\"weixin_friend\"]}";
            long[] asked = {0};
            waitUntil("share handed to the host", () -> {
                if (!broadcasts("from_wawaji_share_pengyouquan").isEmpty()) {
                    return true;
                }
                if (System.currentTimeMillis() - asked[0] > 500) {
                    asked[0] = System.currentTimeMillis();
                    web.webCallAndroid(json);
                }
                return false;
            });
            Intent share = broadcasts("from_wawaji_share_pengyouquan").get(0);
            assertEquals("对面抓娃娃", share.getStringExtra("from_wawaji_share_title"));
            assertTrue(share.getStringExtra("from_wawaji_share_url"), share.getStringExtra("from_wawaji_share_url").startsWith("http://plugin.example/share/index?invite_code="));
        } finally {
            AppConfig.isPlugin = false;
        }
    }

    @Test
    public void entriesNothingCallsStartByTheirIntents() throws Exception {
        JobTestSupport.consent();
        TestActivity test = launch(TestActivity.class);
        assertFalse(test.isFinishing());
        // the Flutter page (a stand-in embedding): a new engine at a route; back closes it and tells the app
        MyFlutterActivity.start(test, true, "/box");
        MyFlutterActivity flutter = JobTestSupport.startNext(MyFlutterActivity.class);
        assertSame(flutter, FlutterTool.activity);
        assertTrue(FlutterTool.gridMode);
        flutter.onBackPressed();
        assertTrue(flutter.isFinishing());
        CommunityActivity.start(test);
        assertFalse(JobTestSupport.startNext(CommunityActivity.class).isFinishing());
        // the bug-report editor shows the screenshot it is given and closes once the report is sent
        Bitmap shot = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        MyConst.srcBitmap = shot;
        EditBitmapActivity edit = launch(EditBitmapActivity.class);
        assertTrue(MyConst.onEditBitmapActivity);
        EventBus.getDefault().post(new MessageEvent(MyConst.REQUEST_SAVE_IMAGE_FINISH));
        idle();
        assertTrue(edit.isFinishing());
        assertNull(MyConst.srcBitmap);
    }

    @Test
    public void touchedOlderStickerIsTheOneUnframedForTheSavedPicture() throws Exception {
        EditBitmapActivity edit = launch(EditBitmapActivity.class);
        ActivityEditBitmapBinding screen = edit.getViewBinding();
        screen.image.performClick();
        screen.image.performClick();
        TextStickerView older = (TextStickerView) screen.consRoot.getChildAt(screen.consRoot.getChildCount() - 2);
        TextStickerView newer = (TextStickerView) screen.consRoot.getChildAt(screen.consRoot.getChildCount() - 1);
        older.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        older.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(newer.getUsing());
        // the save hides the current sticker's frame before the capture
        edit.getSticker().getCurrTextSticker().setUsing(false);
        assertFalse(older.getUsing());
    }
}
