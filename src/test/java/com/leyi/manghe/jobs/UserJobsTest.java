package com.leyi.manghe.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.leyi.manghe.stub.UserRoutes;
import com.talrera.module.Story.StoryTaskDialog;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.appeal.AppealListInfo;
import com.talrera.module.base.MyContext;
import com.talrera.module.checkIn.CheckInActivity;
import com.talrera.module.checkIn.SignAwardDialog;
import com.talrera.module.common.AppealDialog;
import com.talrera.module.customerService.QuestionActivity;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.module.inviteqrcode.InviteFriendActivity2;
import com.talrera.module.itemCard.ItemCardActivity;
import com.talrera.module.kefu.EvaluateActivity;
import com.talrera.module.main.AgreementWebActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.KefuWebViewActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.about.AboutActivity;
import com.talrera.module.myinfo.about.WXPublicNumActivity;
import com.talrera.module.myinfo.act.ActCenterActivity;
import com.talrera.module.myinfo.personalinfo.MyNickActivity;
import com.talrera.module.myinfo.personalinfo.PersonalInfoActivity;
import com.talrera.module.myinfo.settings.SettingsActivity;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.module.rankingList.RankingListActivity;
import com.talrera.module.task.TaskHomeActivity;
import com.talrera.module.vip.VipBenefitActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.image.CropImage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Clock;
import java.time.Duration;
import java.util.List;

import static com.leyi.manghe.jobs.JobTestSupport.app;
import static com.leyi.manghe.jobs.JobTestSupport.call;
import static com.leyi.manghe.jobs.JobTestSupport.click;
import static com.leyi.manghe.jobs.JobTestSupport.find;
import static com.leyi.manghe.jobs.JobTestSupport.findFragment;
import static com.leyi.manghe.jobs.JobTestSupport.idleFor;
import static com.leyi.manghe.jobs.JobTestSupport.latestToast;
import static com.leyi.manghe.jobs.JobTestSupport.launch;
import static com.leyi.manghe.jobs.JobTestSupport.loginPhone;
import static com.leyi.manghe.jobs.JobTestSupport.nextStarted;
import static com.leyi.manghe.jobs.JobTestSupport.shown;
import static com.leyi.manghe.jobs.JobTestSupport.startNext;
import static com.leyi.manghe.jobs.JobTestSupport.waitForStart;
import static com.leyi.manghe.jobs.JobTestSupport.waitShown;
import static com.leyi.manghe.jobs.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre, invitations and sharing, customer service, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserJobsTest extends JobTestCase {

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    static void clickId(Activity activity, int id) {
        JobTestSupport.answered();
        activity.findViewById(id).performClick();
        JobTestSupport.idle();
    }

    /** The me page, reached by its app link. */
    static HomeActivity mePage() {
        APPUtils.dealUrl(app(), "app://personalCenterPage");
        HomeActivity home = waitForStart(HomeActivity.class);
        waitShown(home, App.myAccount.data.nick);
        return home;
    }

    static SettingsActivity settings(HomeActivity home) {
        clickId(home, R.id.pr);
        return startNext(SettingsActivity.class);
    }

    /** Follows an app link from the given page. */
    static <T extends Activity> T open(Activity from, String link, Class<T> cls) {
        APPUtils.dealUrl(from, link);
        return waitForStart(cls);
    }

    // ---- F: user centre ----

    @Test
    public void mePageShowsProfileCountsAndClearsTheCardDot() throws Exception {
        Account me = loginPhone("13900000601");
        HomeActivity home = mePage();
        waitShown(home, "ID：" + me.data.user_id);
        // the two running coupons of a new user; the granted prop cards show their red dot
        waitUntil("coupon count", () -> "2".contentEquals(((TextView) home.findViewById(R.id.b1w)).getText()));
        assertEquals("0", ((TextView) home.findViewById(R.id.aze)).getText().toString());
        // a new user may still enter an invitation code
        waitShown(home, "24小时后失效");
        waitUntil("card dot", () -> home.findViewById(R.id.b03).getVisibility() == View.VISIBLE);
        clickId(home, R.id.ls);
        assertEquals(ItemCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitUntil("dot cleared on the server",
                () -> !uncheckedCall("api/userController/redDotPrompt").getJSONArray("data").contains("propPrompt"));
    }

    static JSONObject uncheckedCall(String path) {
        try {
            return call(path);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void settingsShowAccountAndSetTheBirthdayOnce() throws Exception {
        loginPhone("13900000602");
        SettingsActivity settings = settings(mePage());
        shown(settings, "139****0602");
        TextView birthday = settings.findViewById(R.id.aza);
        waitUntil("no birthday yet", () -> "请选择".contentEquals(birthday.getText()));
        clickId(settings, R.id.ev);
        click(settings, "确定");
        waitToast("设置成功");
        assertTrue(uncheckedCall("api/userController/birthday").getJSONObject("data").getLongValue("birthday") > 0);
        clickId(settings, R.id.ev);
        assertEquals("生日只允许修改一次", latestToast());
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheMePage() throws Exception {
        loginPhone("13900000603");
        HomeActivity home = mePage();
        SettingsActivity settings = settings(home);
        clickId(settings, R.id.ali);
        MyNickActivity nick = startNext(MyNickActivity.class);
        ((EditText) nick.findViewById(R.id.t0)).setText("星空收藏家");
        clickId(nick, R.id.fp);
        waitToast("保存成功");
        assertTrue(nick.isFinishing());
        shown(home, "星空收藏家");
        assertEquals("星空收藏家", StandIns.backend.user("13900000603").getString("nick"));
        // the next login brings the new nickname
        assertEquals("星空收藏家", loginPhone("13900000603").data.nick);
    }

    @Test
    public void tooShortNicknameIsRefusedBeforeAnyRequest() throws Exception {
        loginPhone("13900000604");
        MyNickActivity nick = launch(new Intent(app(), MyNickActivity.class).putExtra("nick", App.myAccount.data.nick));
        ((EditText) nick.findViewById(R.id.t0)).setText("星");
        clickId(nick, R.id.fp);
        assertEquals(app().getString(R.string.h5), latestToast());
        assertEquals("用户0604", StandIns.backend.user("13900000604").getString("nick"));
    }

    @Test
    public void personalInfoPageSetsTheNicknameAndCropsTheNewAvatar() throws Exception {
        loginPhone("13900000641");
        // nothing in the app opens the personal info page: started by its intent, as the host would
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        shown(info, "用户0641");
        shown(info, "139****0641");
        clickId(info, R.id.ali);
        Intent nickRequest = nextStarted();
        MyNickActivity nick = launch(nickRequest);
        ((EditText) nick.findViewById(R.id.t0)).setText("月光收藏家");
        clickId(nick, R.id.fp);
        waitToast("保存成功");
        shadowOf(info).receiveResult(nickRequest, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        JobTestSupport.onTop(info);
        waitShown(info, "月光收藏家");
        assertEquals("月光收藏家", StandIns.backend.user("13900000641").getString("nick"));
        // the avatar: a picture from the gallery goes to the square crop, which saves it and hands its path back
        clickId(info, R.id.akg);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = galleryPicture();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JobTestSupport.idle();
        Intent cropRequest = nextStarted();
        assertEquals(CropImage.class.getName(), cropRequest.getComponent().getClassName());
        assertEquals(picture.getPath(), cropRequest.getStringExtra("image-path"));
        assertEquals(1, cropRequest.getIntExtra("aspectX", 0));
        assertEquals(1, cropRequest.getIntExtra("aspectY", 0));
        CropImage crop = launch(cropRequest);
        click(crop, "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String cropped = shadowOf(crop).getResultIntent().getAction();
        assertEquals(cropRequest.getStringExtra("save_path"), cropped);
        assertTrue(cropped, new File(cropped).length() > 0);
        // handing the crop back shows it (ImageView.setImageURI) and uploads it (Qiniu form post to the setting's
        // upload/ root); the picture's address on the image host becomes the avatar. Robolectric's legacy graphics
        // can't decode a file by its descriptor on SDK 35, so the avatar view is told it shows that file already
        showsAlready(info.findViewById(R.id.a07), new File(cropped));
        shadowOf(info).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        JobTestSupport.onTop(info);
        waitToast("更换成功");
        String avatar = StandIns.backend.user("13900000641").getString("avatar");
        assertTrue(avatar, avatar.startsWith(App.LOADIMAGE_URL + "imeach/PhotoServlet/"));
        assertEquals(avatar, App.myAccount.data.avatar);
        // the me page shows the picture from that address instead of the placeholder
        HomeActivity home = mePage();
        ImageView meAvatar = home.findViewById(R.id.pr);
        waitUntil("avatar picture", () -> meAvatar.getDrawable() instanceof BitmapDrawable);
    }

    /** The stand-in's picture, saved where the gallery hands it over. */
    private static File galleryPicture() throws Exception {
        File picture = new File(app().getFilesDir(), "picked.png");
        try (InputStream in = new URL("http://127.0.0.1:" + StandIns.backend.port() + "/img/picked.png").openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return picture;
    }

    /** Tells an image view that it shows the file already, which its setImageURI can't decode here. */
    private static void showsAlready(View image, File file) throws Exception {
        Field shownUri = ImageView.class.getDeclaredField("mUri");
        shownUri.setAccessible(true);
        shownUri.set(image, Uri.fromFile(file));
    }

    @Test
    public void anAvatarThatFailsToUploadIsToldAndNotKept() throws Exception {
        loginPhone("13900000642");
        String avatar = App.myAccount.data.avatar;
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        clickId(info, R.id.akg);
        Intent pick = nextStarted();
        File picture = galleryPicture();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JobTestSupport.idle();
        // the crop hands back its saved picture (as in the test above, the avatar view is told it shows it already)
        Intent cropRequest = nextStarted();
        File cropped = new File(cropRequest.getStringExtra("save_path"));
        Files.createDirectories(cropped.toPath().getParent());
        Files.copy(picture.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        showsAlready(info.findViewById(R.id.a07), cropped);
        // the image host can't be reached
        String upload = AppConfig.UPLOAD_URL;
        AppConfig.UPLOAD_URL = "http://127.0.0.1:1/upload/";
        try {
            shadowOf(info).receiveResult(cropRequest, Activity.RESULT_OK, new Intent(cropped.getPath()));
            JobTestSupport.onTop(info);
            waitToast("上传失败");
        } finally {
            AppConfig.UPLOAD_URL = upload;
        }
        assertEquals(avatar, App.myAccount.data.avatar);
        assertEquals(avatar, StandIns.backend.user("13900000642").getString("avatar"));
    }

    @Test
    public void aboutShowsVersionAndOpensTheOfficialAccount() throws Exception {
        loginPhone("13900000605");
        SettingsActivity settings = settings(mePage());
        clickId(settings, R.id.akc);
        AboutActivity about = startNext(AboutActivity.class);
        clickId(about, R.id.alr);
        assertEquals(WXPublicNumActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void userAgreementAndPrivacyPolicyOpenFromSettings() throws Exception {
        loginPhone("13900000606");
        SettingsActivity settings = settings(mePage());
        clickId(settings, R.id.ake);
        Intent user = nextStarted();
        assertEquals(AgreementWebActivity.class.getName(), user.getComponent().getClassName());
        clickId(settings, R.id.alq);
        Intent privacy = nextStarted();
        assertTrue(user.getStringExtra("url"), user.getStringExtra("url").matches(".*(protocol/user|user_protocol.html)"));
        assertTrue(privacy.getStringExtra("url"), privacy.getStringExtra("url").matches(".*(protocol/privacy|privacy_protocol.html)"));
    }

    @Test
    public void vipBenefitsShowTheUsersLevelAndPrivileges() throws Exception {
        loginPhone("13900000607");
        VipBenefitActivity vip = open(mePage(), "app://vipBenefitPage", VipBenefitActivity.class);
        waitShown(vip, "青铜会员");
        shown(vip, "当前等级");
        shown(vip, "Lv1");
        shown(vip, "生日礼包");
        shown(vip, "x1");
        shown(vip, "本季度未获得成长值");
    }

    @Test
    public void rankingShowsMyPlaceAndKeepsShowingIt() throws Exception {
        loginPhone("13900000608");
        HomeActivity home = mePage();
        clickId(home, R.id.nm);
        RankingListActivity ranking = startNext(RankingListActivity.class);
        waitShown(ranking, "展示名次");
        shown(ranking, "未上榜");
        click(ranking, "展示名次");
        waitShown(ranking, "已展示");
        RankingListActivity again = launch(RankingListActivity.class);
        waitShown(again, "已展示");
    }

    @Test
    public void propCardsAreListedByKind() throws Exception {
        loginPhone("13900000609");
        ItemCardActivity cards = open(mePage(), "app://propCardPage", ItemCardActivity.class);
        // the new-user grant: one perspective card and two cue cards, each with its expiry
        waitShown(cards, "透视卡(1)");
        shown(cards, "提示卡(2)");
        waitShown(cards, "过期时间");
    }

    @Test
    public void welfareEntryOpensTheActivityCentreAndOnlyRunningActivitiesOpen() throws Exception {
        loginPhone("13900000640");
        HomeActivity home = mePage();
        // the me page's welfare entry links to the activity centre (userController/myPersonalCenter welfareUrl)
        waitShown(home, "福利中心");
        click(home, "福利中心");
        ActCenterActivity acts = waitForStart(ActCenterActivity.class);
        waitShown(acts, "活动进行中");
        waitShown(acts, "活动已过期");
        click(acts, "活动已过期");
        assertEquals(app().getString(R.string.as), latestToast());
        assertNull(nextStarted());
        click(acts, "活动进行中");
        waitForStart(CheckInActivity.class);
    }

    @Test
    public void systemMessagesLinkOpensTheListAndClearsTheUnreadMark() throws Exception {
        // (a message arriving over IM and being listed is tested in PushImJobsTest)
        Account me = loginPhone("13900000611");
        HomeActivity home = mePage();
        SPUtils.put(app(), "message_red_dot" + me.data.user_id, true);
        SPUtils.put(app(), "message_red_dot_count" + me.data.user_id, 3);
        open(home, "app://systemMsgPage", NoticeActivtiy.class);
        assertEquals(false, SPUtils.get(app(), "message_red_dot" + me.data.user_id, true));
        assertEquals(0, SPUtils.get(app(), "message_red_dot_count" + me.data.user_id, 3));
    }

    @Test
    public void anotherUsersWallCanBeLikedAndKeepsTheLike() throws Exception {
        Account owner = loginPhone("13900000612");
        loginPhone("13900000613");
        HomeActivity home = mePage();
        UserDollsActivity.startUserDollsActivity(home, owner.data.user_id, "", owner.data.nick);
        UserDollsActivity wall = waitForStart(UserDollsActivity.class);
        waitShown(wall, "人气0");
        shown(wall, "用户0612");
        clickId(wall, R.id.gz);
        waitShown(wall, "已赞1");
        waitShown(launch(new Intent(wall.getIntent())), "已赞1");
    }

    @Test
    public void checkInMarksTheDayAndAddsItsBeans() throws Exception {
        loginPhone("13900000614");
        CheckInActivity checkIn = open(mePage(), "app://signPage", CheckInActivity.class);
        View button = checkIn.findViewById(R.id.b0j);
        waitUntil("check-in button ready", button::isEnabled);
        button.performClick();
        waitShown(checkIn, "已签到");
        waitShown(checkIn, "×5");
        assertEquals(5, StandIns.backend.user("13900000614").getIntValue("beans"));
        // the day is marked: a second check-in the same day adds nothing
        assertEquals(26008, uncheckedCall("api/userController/userSign").getIntValue("code"));
        assertEquals(5, StandIns.backend.user("13900000614").getIntValue("beans"));
    }

    @Test
    public void checkInAwardComesBackAfterRotation() throws Exception {
        loginPhone("13900000619");
        ActivityController<CheckInActivity> checkIn = Robolectric.buildActivity(CheckInActivity.class).setup();
        JobTestSupport.onTop(checkIn.get());
        View button = checkIn.get().findViewById(R.id.b0j);
        waitUntil("check-in button ready", button::isEnabled);
        button.performClick();
        waitUntil("award shown", () -> JobTestSupport.findFragment(checkIn.get(), SignAwardDialog.class) != null);
        // the screen turns while the award shows: it shows the same day and reward again
        checkIn.recreate();
        JobTestSupport.idle();
        View award = JobTestSupport.findFragment(checkIn.get(), SignAwardDialog.class).requireView();
        assertEquals("第1天", ((TextView) award.findViewById(R.id.bde)).getText().toString());
        assertEquals("+5", ((TextView) award.findViewById(R.id.ayb)).getText().toString());
    }

    @Test
    public void nextDayContinuesTheRunAndAMissedDayRestartsIt() throws Exception {
        loginPhone("13900000615");
        Clock real = UserRoutes.clock;
        try {
            call("api/userController/userSign");
            UserRoutes.clock = Clock.offset(real, Duration.ofDays(1));
            call("api/userController/userSign");
            assertEquals(10, StandIns.backend.user("13900000615").getIntValue("beans"));
            UserRoutes.clock = Clock.offset(real, Duration.ofDays(3));
            JSONObject data = call("api/userController/signInterface").getJSONObject("data");
            assertEquals(0, data.getJSONArray("list").getJSONObject(0).getIntValue("isSign"));
            call("api/userController/userSign");
            assertEquals(15, StandIns.backend.user("13900000615").getIntValue("beans"));
        } finally {
            UserRoutes.clock = real;
        }
    }

    @Test
    public void taskCentreRewardsAnInvitationOnce() throws Exception {
        Account inviter = loginPhone("13900000616");
        loginPhone("13900000617");
        assertEquals(200, call("api/userController/bindInviteCode?inviteCode=YQ" + inviter.data.user_id).getIntValue("code"));
        loginPhone("13900000616");
        TaskHomeActivity tasks = launch(TaskHomeActivity.class);
        waitShown(tasks, "邀请1位好友");
        click(tasks, "领取");
        waitShown(tasks, "已领取");
        assertEquals("5", StandIns.backend.user("13900000616").getString("amount"));
    }

    @Test
    public void browseTaskCountsDownReportsAndPaysOnce() throws Exception {
        loginPhone("13900000618");
        CheckInActivity checkIn = open(mePage(), "app://signPage", CheckInActivity.class);
        waitShown(checkIn, "浏览会员权益15秒");
        click(checkIn, "浏览会员权益15秒");
        VipBenefitActivity vip = waitForStart(VipBenefitActivity.class);
        TextView countdown = vip.findViewById(R.id.p3);
        assertTrue(String.valueOf(countdown.getText()), countdown.getText().toString().matches("1[45][Ss]"));
        idleFor(16000);
        waitUntil("countdown done", () -> "领取".contentEquals(countdown.getText()));
        CheckInActivity back = launch(CheckInActivity.class);
        waitShown(back, "领取");
        click(back, "领取");
        waitShown(back, "已领取");
        assertEquals(10, StandIns.backend.user("13900000618").getIntValue("beans"));
    }

    @Test
    public void browseTaskButtonOnHomeOpensTheTaskPageAgain() throws Exception {
        loginPhone("13900000619");
        String page = "https://www.app.example/client/develop_doll/task.html?storyId=3";
        APPUtils.dealUrl(app(), "app://boxPage?task_id=8&task_count=15&url=" + page);
        HomeActivity home = waitForStart(HomeActivity.class);
        clickId(home, R.id.p3);
        StoryTaskDialog task = findFragment(home, StoryTaskDialog.class);
        assertTrue(task != null && task.getShowsDialog());
        assertEquals(page, task.getMUrl());
    }

    // ---- G: invitations and sharing ----

    @Test
    public void inviteFriendsShowsTheCodeAndCountsInvitedFriends() throws Exception {
        Account inviter = loginPhone("13900000621");
        HomeActivity home = mePage();
        click(home, "邀请好友");
        InviteFriendActivity2 invite = waitForStart(InviteFriendActivity2.class);
        waitShown(invite, "YQ" + inviter.data.user_id);
        shown(invite, "已邀请0人");
        loginPhone("13900000622");
        call("api/userController/bindInviteCode?inviteCode=YQ" + inviter.data.user_id);
        loginPhone("13900000621");
        waitShown(launch(InviteFriendActivity2.class), "已邀请1人");
    }

    @Test
    public void inviteCardForWeChatReachesTheShareStep() throws Exception {
        loginPhone("13900000620");
        AccountJobsTest.weChatInstalled();
        InviteFriendActivity2 invite = open(mePage(), "app://invite_user", InviteFriendActivity2.class);
        waitShown(invite, "YQ" + App.myAccount.data.user_id);
        java.lang.reflect.Field sheet = InviteFriendActivity2.class.getDeclaredField("shareDialog");
        sheet.setAccessible(true);
        waitUntil("share sheet made", () -> {
            try {
                return sheet.get(invite) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        clickId(invite, R.id.acb);
        click(invite, "继续");
        // the card's cover (share/invite.png) is fetched into the cache, then the card asks to leave for WeChat
        waitUntil("the card's share step", () -> find(invite, "继续") != null);
        assertTrue(new File(invite.getCacheDir(), "share/invite.png").exists());
        click(invite, "继续");
        // 微信好友 sends the mini-program card to a chat, 朋友圈 sends the invitation picture to Moments
        assertEquals(SendMessageToWX.Req.WXSceneSession, weChatScene());
        clickId(invite, R.id.ace);
        click(invite, "继续");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, weChatScene());
    }

    @Test
    public void inviteCardIsMadeWhenTheAvatarCannotBeFetched() throws Exception {
        loginPhone("13900000628");
        // an avatar the picture server no longer has
        StandIns.backend.user("13900000628").put("avatar", AppConfig.UPLOAD_URL + "avatar/gone.png");
        loginPhone("13900000628");
        InviteFriendActivity2 invite = open(mePage(), "app://invite_user", InviteFriendActivity2.class);
        waitShown(invite, "YQ" + App.myAccount.data.user_id);
        Field sheet = InviteFriendActivity2.class.getDeclaredField("shareDialog");
        sheet.setAccessible(true);
        waitUntil("share sheet made", () -> {
            try {
                return sheet.get(invite) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The scene of the share request the app hands WeChat. */
    static int weChatScene() {
        Intent[] sent = new Intent[1];
        waitUntil("share request to WeChat", () -> {
            for (Intent i; (i = JobTestSupport.nextStarted()) != null; ) {
                if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) {
                    sent[0] = i;
                    return true;
                }
            }
            return false;
        });
        return new SendMessageToWX.Req(sent[0].getExtras()).scene;
    }

    @Test
    public void invitationCodeIsBoundOnceAndNeverOwn() throws Exception {
        Account inviter = loginPhone("13900000623");
        HomeActivity home = mePage();
        click(home, "输入邀请码");
        InputInvitationCodeActivity own = waitForStart(InputInvitationCodeActivity.class);
        enterCode(own, "YQ" + inviter.data.user_id);
        waitToast("不能填写自己的邀请码");
        loginPhone("13900000624");
        InputInvitationCodeActivity input = launch(InputInvitationCodeActivity.class);
        enterCode(input, "YQ" + inviter.data.user_id);
        waitToast("邀请码填写成功");
        assertTrue(input.isFinishing());
        InputInvitationCodeActivity again = launch(InputInvitationCodeActivity.class);
        enterCode(again, "YQ" + inviter.data.user_id);
        waitToast("已填写过邀请码");
    }

    static void enterCode(Activity activity, String code) {
        firstEdit(activity.getWindow().getDecorView()).setText(code);
        click(activity, "确定");
    }

    static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText e = firstEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void webPageShareSheetOffersItsChannelsThenLeavesForWeChat() throws Exception {
        loginPhone("13900000625");
        AccountJobsTest.weChatInstalled();
        WebViewActivity web = launch(new Intent(app(), WebViewActivity.class).putExtra("url", AppConfig.H5_HOST + "client/share_act/index"));
        // the page asks the app to share through its JS bridge (client.webCallAndroid); until the share card is
        // drawn the app answers 分享失败
        String json = "{\"title\":\"一起拆盲盒\",\"content\":\"海量盲盒\",\"linkurl\":\"" + AppConfig.H5_HOST
                + "invite/index\",\"picurl\":\"\",\"sharelist\":[\"weixin\",\"weixin_friend\",\"qq\"]}";
        View sheet = shareSheet(() -> web.webCallAndroid(json));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.acb).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ace).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.aat).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.abk).getVisibility());
        sheet.findViewById(R.id.acb).performClick();
        JobTestSupport.idle();
        // leaving for WeChat is confirmed first; 微信 sends to a chat, 朋友圈 to Moments
        click(web, "继续");
        assertEquals(SendMessageToWX.Req.WXSceneSession, weChatScene());
        shareSheet(() -> web.webCallAndroid(json)).findViewById(R.id.ace).performClick();
        JobTestSupport.idle();
        click(web, "继续");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, weChatScene());
    }

    /** The share sheet a page asks for, once the page's share card is drawn. */
    static View shareSheet(Runnable ask) {
        View[] sheet = new View[1];
        waitUntil("share sheet", () -> {
            for (android.app.Dialog dialog : JobTestSupport.showingDialogs()) {
                sheet[0] = dialog.findViewById(R.id.acb) != null ? dialog.getWindow().getDecorView() : sheet[0];
            }
            if (sheet[0] == null) {
                ask.run();
                JobTestSupport.idle();
            }
            return sheet[0] != null;
        });
        return sheet[0];
    }

    @Test
    public void miniProgramCardLinkAsksBeforeLeavingForWeChat() throws Exception {
        loginPhone("13900000626");
        HomeActivity home = mePage();
        APPUtils.dealUrl(home, "app://groupShareApplets?title=一起拆盲盒&path=pages/index&image=share_mini.png");
        waitUntil("leave-app prompt", () -> find(home, "继续") != null);
        click(home, "继续");
    }

    /** Collects the mini-program code areas that share cards post when built. */
    public static class Cards {
        final List<android.graphics.Bitmap> built = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void onEventMainThread(com.talrera.util.ShareMiniProgramUtitls card) {
            if (card.bitmap != null) {
                built.add(card.bitmap);
            }
        }
    }

    @Test
    public void goodsMiniProgramCodeCardIsBuiltAndShared() throws Exception {
        loginPhone("13900000629");
        Cards cards = new Cards();
        de.greenrobot.event.EventBus.getDefault().register(cards);
        com.talrera.module.mall.MallDetailsActivity detail = MallJobsTest.goods("202");
        clickId(detail, R.id.a5w);
        waitUntil("share panel", () -> detail.findViewById(R.id.baa).isShown());
        clickId(detail, R.id.baa);
        // WeChat's web API (its stand-in) draws the code; the card around it is built, then asks to leave for WeChat
        waitUntil("card built", () -> !cards.built.isEmpty());
        android.graphics.Bitmap code = cards.built.get(0);
        assertTrue(code.getWidth() > 0 && code.getWidth() == code.getHeight());
        waitShown(detail, "继续");
    }

    @Test
    public void miniProgramLaunchNeedsWeChat() throws Exception {
        loginPhone("13900000627");
        HomeActivity home = mePage();
        APPUtils.dealUrl(home, "app://miniApp?path=pages/box/index");
        assertEquals("该设备上没有安装微信哦", latestToast());
        assertNull(find(home, "继续"));
    }

    // ---- H: customer service and feedback ----

    @Test
    public void customerServiceLinkOpensTheWebChatForThisUser() throws Exception {
        Account me = loginPhone("13900000631");
        HomeActivity home = mePage();
        waitShown(home, "联系客服");
        click(home, "联系客服");
        Intent page = nextStarted();
        assertEquals(KefuWebViewActivity.class.getName(), page.getComponent().getClassName());
        APPUtils.dealUrl(home, "app://kefuPage?submitId=77");
        Intent chat = nextStarted();
        assertEquals(KefuWebViewActivity.class.getName(), chat.getComponent().getClassName());
        String url = chat.getStringExtra("url");
        assertTrue(url, url.contains("submitId=77") && url.contains(me.data.user_id));
        launch(chat);
    }

    @Test
    public void helpdeskChatIsNotAvailable() throws Exception {
        loginPhone("13900000632");
        QuestionActivity question = launch(QuestionActivity.class);
        clickId(question, R.id.b4e);
        // the helpdesk can't be reached: the app says so and its loading dialog closes
        waitToast(question.getString(R.string.vp));
        assertTrue(JobTestSupport.showingDialogs().isEmpty());
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        assertNull(nextStarted());
    }

    @Test
    public void feedbackOpensTheHelpPage() throws Exception {
        loginPhone("13900000633");
        SettingsActivity settings = settings(mePage());
        clickId(settings, R.id.al4);
        Intent help = nextStarted();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(String.valueOf(help.getExtras()), String.valueOf(help.getExtras()).contains(AppConfig.QUESTION_URL));
    }

    @Test
    public void appealDialogSendsTheAppealOnceAFlow() throws Exception {
        Account me = loginPhone("13900000650");
        QuestionActivity host = launch(QuestionActivity.class);
        AppealDialog dialog = appeal(host, "F650", "夹子没有落下来");
        waitToast("申诉已提交，请耐心等待处理");
        waitUntil("appeal dialog closed", () -> !dialog.isAdded());
        assertEquals("F650", MyContext.flowInfo.appealedFlow);
        List<JSONObject> sent = UserRoutes.appealsOf(me.data.user_id);
        assertEquals(1, sent.size());
        assertEquals("F650", sent.get(0).getString("flow"));
        assertEquals("3", sent.get(0).getString("problemId"));
        assertEquals("机器故障", sent.get(0).getString("problemName"));
        assertEquals("夹子没有落下来", sent.get(0).getString("content"));
        // the same flow again: refused, the form stays open
        AppealDialog again = appeal(host, "F650", "还是没有落下来");
        waitToast("该局已申诉，请耐心等待处理");
        assertTrue(again.isAdded());
        assertEquals(1, UserRoutes.appealsOf(me.data.user_id).size());
    }

    @Test
    public void appealFormListsItsReasonsAgainAfterRotation() throws Exception {
        loginPhone("13900000651");
        ActivityController<QuestionActivity> host = Robolectric.buildActivity(QuestionActivity.class).setup();
        JobTestSupport.onTop(host.get());
        AppealListInfo jammed = new AppealListInfo();
        jammed.id = "3";
        jammed.problem_name = "机器故障";
        AppealDialog.newInstance("F651", "R651").setData(List.of(jammed)).showAllowingLoss(host.get().getSupportFragmentManager(), "appeal");
        waitShown(host.get(), "机器故障");
        // the screen turns while the form shows: its reasons are listed again, so one can be picked and sent
        host.recreate();
        JobTestSupport.idle();
        waitShown(host.get(), "机器故障");
    }

    /** Shows the appeal form for a flow as a game room would, picks 机器故障 and sends the text. */
    static AppealDialog appeal(QuestionActivity host, String flow, String text) {
        AppealListInfo jammed = new AppealListInfo();
        jammed.id = "3";
        jammed.problem_name = "机器故障";
        jammed.wordMinNumber = 5;
        AppealListInfo other = new AppealListInfo();
        other.id = "9";
        other.problem_name = "其他";
        AppealDialog dialog = AppealDialog.newInstance(flow, "R650").setData(List.of(jammed, other));
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "appeal");
        waitShown(host, "机器故障");
        click(host, "机器故障");
        ((EditText) dialog.getView().findViewById(R.id.t3)).setText(text);
        dialog.getView().findViewById(R.id.ey).performClick();
        return dialog;
    }

    @Test
    public void evaluationWithAPickedTagIsSent() throws Exception {
        loginPhone("13900000634");
        Message request = Message.createReceiveMessage(Message.Type.TXT);
        request.setFrom("kefu634");
        request.setAttribute("weichat", new org.json.JSONObject("{\"ctrlType\":\"inviteEnquiry\",\"ctrlArgs\":{\"evaluationDegree\":"
                + "[{\"id\":1,\"level\":5,\"score\":5,\"name\":\"非常满意\",\"appraiseTags\":[{\"id\":\"t1\",\"name\":\"服务热情\"}]}]}}"));
        ChatClient.getInstance().chatManager().saveMessage(request);
        EvaluateActivity page = launch(new Intent(app(), EvaluateActivity.class).putExtra("msgId", request.messageId()));
        click(page, "服务热情");
        clickId(page, R.id.atu);
        // the evaluation with its tag goes out; only the unreachable helpdesk turns it down
        waitToast(page.getString(R.string.vt));
    }
}
