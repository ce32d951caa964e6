package com.leyi.manghe.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.leyi.manghe.stub.BoxRoutes;
import com.leyi.manghe.stub.GameRoutes;
import com.talrera.module.Story.StoryIntroductionDialog;
import com.talrera.module.Story.StorySelectActivity;
import com.talrera.module.Story.StoryTaskActivity;
import com.talrera.module.app.App;
import com.talrera.module.bargain.BargainingDetailsActivity;
import com.talrera.module.bargain.MyBargainingActivity;
import com.talrera.module.box.CapsuleRoomActivity;
import com.talrera.module.box.OpenCapsuleActivity;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.game.PPLe.PPLeDescActivity;
import com.talrera.module.game.PPLe.PPLeResultActivity;
import com.talrera.module.game.PPLe.dialog.PPLeJackpotDialog;
import com.talrera.module.game.PPLe.dialog.PPLePayDialog;
import com.talrera.module.game.TurntableActivity;
import com.talrera.module.game.TurntableShareDialog;
import com.talrera.module.game.aReward.ARewardDetailsActivity;
import com.talrera.module.game.buildWalls.BuildWallsStartActivity;
import com.talrera.module.game.buildWalls.WallListActivity;
import com.talrera.module.game.buildWalls.WallPayDialog;
import com.talrera.module.joinGroup.MyJoiningListActivity;
import com.talrera.module.game.luckBeg.LuckBagDetailsActivity;
import com.talrera.module.game.luckBeg.dialog.LuckBagAnimaResultDialog;
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity;
import com.talrera.module.game.turnDisc.dialog.TurnDiscListPreFrag;
import com.talrera.module.joinGroup.JoinGroupActivity;
import com.talrera.module.joinGroup.JoinGroupOrderActivity;
import com.talrera.module.joinGroup.JoinGroupOrderDetailsActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.module.wawajiLive.AudienceBaseInfo;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.WawaPresenter;
import com.talrera.module.zerolottery.AgoAcActivity;
import com.talrera.module.zerolottery.LotteryDetailActivity;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.net.im.IMClient;
import com.talrera.util.APPUtils;
import com.talrera.util.DES;
import com.talrera.view.BubbleInfoEntity;
import com.talrera.view.BubbleInformationView;
import com.talrera.view.ComposeTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.leyi.manghe.jobs.JobTestSupport.app;
import static com.leyi.manghe.jobs.JobTestSupport.call;
import static com.leyi.manghe.jobs.JobTestSupport.click;
import static com.leyi.manghe.jobs.JobTestSupport.find;
import static com.leyi.manghe.jobs.JobTestSupport.answered;
import static com.leyi.manghe.jobs.JobTestSupport.idle;
import static com.leyi.manghe.jobs.JobTestSupport.launch;
import static com.leyi.manghe.jobs.JobTestSupport.latestToast;
import static com.leyi.manghe.jobs.JobTestSupport.loginPhone;
import static com.leyi.manghe.jobs.JobTestSupport.showingDialogs;
import static com.leyi.manghe.jobs.JobTestSupport.waitForStart;
import static com.leyi.manghe.jobs.JobTestSupport.waitShown;
import static com.leyi.manghe.jobs.JobTestSupport.waitUntil;
import static com.leyi.manghe.jobs.JobTestSupport.weChatPays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The games and activities, against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GameJobsTest extends JobTestCase {

    @Before
    public void setUpGames() throws Exception {
        // frames come with the clock (the game pages run endless animations); the rooms play their music
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void payProviderOff() {
        BoxRoutes.payProviderConfirms = false;
        MainFragment.Companion.setShow(false);
    }

    /** The player's last pay order so far: an earlier test's or try's, which the next payment must not be taken for. */
    static String payOrderBefore;

    /** A phone user who agreed to the auto-ship protocol earlier, with the IM stream open. */
    static void player(String phone) throws Exception {
        loginPhone(phone);
        payOrderBefore = GameRoutes.lastPayOrder(App.myAccount.data.user_id);
        App.myAccount.data.isAgreeOrder = 1;
        IMClient.disconnect();
        IMClient.connectSSL();
        String sid = App.myAccount.data.sid;
        waitUntil("IM stream open", () -> StandIns.im.isOpen(sid));
    }

    /** Follows an app:// link from a screen of the app (the links open their pages from an activity). */
    static <T extends Activity> T open(String link, Class<T> cls) {
        APPUtils.dealUrl(Robolectric.buildActivity(Activity.class).setup().get(), link);
        return waitForStart(cls);
    }

    /** Scrolls the lists of the page until a row shows the text (rows are laid out only on screen). */
    static void scrollToShown(Activity activity, String text) {
        waitUntil("list loaded", () -> !lists(activity.getWindow().getDecorView(), new ArrayList<>()).isEmpty());
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && find(activity, text) == null; i++) {
                list.scrollToPosition(i);
                JobTestSupport.idleFor(50);
            }
        }
        waitShown(activity, text);
    }

    static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    /** Clicks a view of the activity or of a showing dialog by its id. */
    static void clickId(Activity activity, int id) {
        answered();
        View view = null;
        for (Dialog dialog : showingDialogs()) {
            view = view != null ? view : dialog.getWindow().getDecorView().findViewById(id);
        }
        view = view != null ? view : activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** What the WeChat app reports back after the user paid (the pay stand-in decides whether the order is paid). */
    static void weChatPaid() {
        try {
            waitUntil("pay order placed", () -> {
                String order = GameRoutes.lastPayOrder(App.myAccount.data.user_id);
                return order != null && !order.equals(payOrderBefore);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; toast: " + latestToast());
        }
        payOrderBefore = GameRoutes.lastPayOrder(App.myAccount.data.user_id);
        answered();
        // the order's answer reaches the app once the frame its pay dialog asked for is drawn (frames come with the
        // clock here): only then does the app know the order that WeChat's answer is checked against
        JobTestSupport.idleFor(100);
        weChatPays(0);
    }

    @Test
    public void turntableFreeTrialStartsARoundTheServerKeeps() throws Exception {
        player("13800000501");
        TurntableActivity page = open("app://turntable?actId=601", TurntableActivity.class);
        waitShown(page, "¥19.90 买一个");
        // the day's info window names the most valuable planet at its price in yuan
        waitShown(page, "价值 69.00");
        click(page, "免费试玩(3/3)");
        waitShown(page, "抽一个");
        waitToast("开始你的试玩之旅吧！");
        click(page, "抽一个");
        waitUntil("first planet drawn", () -> {
            try {
                return call("mall/turntable/info?actId=601").getJSONObject("data").getJSONArray("optionalPrizes").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // the round is kept: the page opened again goes on drawing
        TurntableActivity again = launch(page.getIntent());
        waitShown(again, "抽一个");
        assertEquals(2, call("mall/turntable/info?actId=601").getJSONObject("data").getIntValue("freeTurntableNum"));
        // the other two draws fill the boxes; then a drawn planet is picked from its box: the trial box shows its series
        assertTrue(drawPickAndOpen(page, 2).endsWith("系列"));
    }

    /** Draws the planets from the given one to the third, picks the first box, opens the box won; the name on its card. */
    static String drawPickAndOpen(TurntableActivity page, int from) throws Exception {
        for (int drawn = from; drawn <= 3; drawn++) {
            Thread.sleep(1600); // the draw button's guard reads the wall clock
            click(page, "抽一个");
            int count = drawn;
            waitUntil("planet drawn", () -> {
                try {
                    return call("mall/turntable/info?actId=601").getJSONObject("data").getJSONArray("optionalPrizes").size() == count;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        JobTestSupport.idleFor(6000);
        waitUntil("boxes open", () -> page.findViewById(R.id.g0).isEnabled());
        Thread.sleep(600); // the boxes' double-tap guard reads the wall clock
        clickId(page, R.id.g0);
        // the camera moves from the picked box to its prize, shown large
        JobTestSupport.idleFor(2000);
        assertEquals(4.4f, page.findViewById(R.id.a19).getScaleX(), 0.01f);
        // picked: the box waits to be opened, then shows its card
        click(page, "就选Ta");
        waitShown(page, "立即拆盒");
        click(page, "立即拆盒");
        // the host draws no frames: the box's shake (a view animation) is stepped here
        Dialog unbox = showingDialogs().get(showingDialogs().size() - 1);
        waitUntil("box shakes", () -> unbox.findViewById(R.id.a4c).getAnimation() != null);
        Animation shake = unbox.findViewById(R.id.a4c).getAnimation();
        shake.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        JobTestSupport.idleFor(600);
        shake.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        TextView name = unbox.findViewById(R.id.awr);
        waitUntil("card shown", () -> {
            JobTestSupport.idleFor(500);
            return name.isShown() && name.getText().length() > 0;
        });
        return name.getText().toString();
    }

    @Test
    public void turntablePaidRoundStartsOnlyOnceThePaymentIsConfirmed() throws Exception {
        player("13800000502");
        BoxRoutes.payProviderConfirms = true;
        TurntableActivity page = open("app://turntable?actId=601", TurntableActivity.class);
        waitShown(page, "¥19.90 买一个");
        click(page, "¥19.90 买一个");
        waitUntil("pay dialog", () -> page.getSupportFragmentManager().findFragmentByTag("turntablePayDialog") != null
                && page.getSupportFragmentManager().findFragmentByTag("turntablePayDialog").getView() != null);
        page.getSupportFragmentManager().findFragmentByTag("turntablePayDialog").getView().findViewById(R.id.acl).performClick();
        weChatPaid();
        waitToast("支付成功，快去抽一个吧~");
        waitShown(page, "抽一个");
        // the paid prize is a box of the player's: it opens and shows the goods it held, now opened in the cabinet
        String card = drawPickAndOpen(page, 1);
        JSONObject box = call("userController/myBoxList?condition=total").getJSONObject("data").getJSONArray("boxList").getJSONObject(0);
        assertEquals(2, box.getIntValue("status"));
        assertEquals(box.getString("name") + (box.getIntValue("special") == 1 ? "隐藏款" : ""), card);
        // the cabinet and the item's detail name where it came from
        waitShown(open("app://myBoxes", MyDollActivity.class), "转转星球");
        waitShown(open("app://myBoxDetail?orderId=" + box.getString("orderId"), WawaDetailsActivity.class), "转转星球");
    }

    /**
     * The system rebuilds the screen from its saved state, as after a rotation. ActivityController.recreate() fails on
     * these screens (a null in windowFocusChanged), so the screen is saved, destroyed and built again by hand.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T rebuilt(ActivityController<T> screen) {
        Bundle saved = new Bundle();
        screen.pause().stop().saveInstanceState(saved).destroy();
        T rebuilt = Robolectric.buildActivity((Class<T>) screen.get().getClass(), screen.get().getIntent()).setup(saved).get();
        idle();
        return rebuilt;
    }

    @Test
    public void turntablePayDialogRebuiltWithoutItsPageClosesItself() throws Exception {
        player("13800000581");
        TurntableActivity first = open("app://turntable?actId=601", TurntableActivity.class);
        ActivityController<TurntableActivity> screen = Robolectric.buildActivity(TurntableActivity.class, first.getIntent()).setup();
        TurntableActivity page = screen.get();
        waitShown(page, "¥19.90 买一个");
        click(page, "¥19.90 买一个");
        waitUntil("pay dialog", () -> page.getSupportFragmentManager().findFragmentByTag("turntablePayDialog") != null);
        // the system rebuilds the screen: the pay dialog's coupons and its way back to the page are gone, so it closes
        TurntableActivity rebuilt = rebuilt(screen);
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag("turntablePayDialog"));
    }

    @Test
    public void turntableShareSheetClosedBeforeItsRequestFailsLeavesThePageRunning() throws Exception {
        player("13800000584");
        TurntableActivity page = open("app://turntable?actId=601", TurntableActivity.class);
        waitShown(page, "¥19.90 买一个");
        answered();
        // the share sheet's request can't reach the server, and the user closes the sheet before that is known
        retrofit2.Retrofit server = App.retrofit;
        App.retrofit = server.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        TurntableShareDialog sheet = TurntableShareDialog.newInstance("601", "19.90", "pages/turnPlay/main?actId=601&openType=appShare", "token", "5");
        sheet.show(page.getSupportFragmentManager(), "turntableShareDialog");
        page.getSupportFragmentManager().executePendingTransactions();
        App.retrofit = server;
        sheet.dismissNow();
        answered();
        // the failure is handled once the next frame lets the main queue move on (frames come with the clock here)
        JobTestSupport.idleFor(100);
        assertFalse(page.isFinishing());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("turntableShareDialog"));
    }

    /** Picks the first of the prizes the wheel stopped on and confirms it; the result's again button. */
    static View pickTurnDiscPrize(TurnDiscDetailsActivity page) {
        waitUntil("prize choice", () -> showingDialogs().stream().anyMatch(d -> d.findViewById(R.id.b0l) != null));
        waitUntil("prizes to pick", () -> {
            for (RecyclerView list : lists(showingDialogs().get(showingDialogs().size() - 1).getWindow().getDecorView(), new ArrayList<>())) {
                if (list.getChildCount() > 0) {
                    list.getChildAt(0).performClick();
                    return true;
                }
            }
            return false;
        });
        clickId(page, R.id.b0l);
        // the result dialog (its again button shares no id with the prize choice)
        waitUntil("result shown", () -> showingDialogs().stream().anyMatch(d -> d.findViewById(R.id.axl) != null
                && "再转一次".contentEquals(((TextView) d.findViewById(R.id.axl)).getText())));
        return showingDialogs().stream().filter(d -> d.findViewById(R.id.axl) != null).findFirst().get().findViewById(R.id.axl);
    }

    @Test
    public void turnDiscTrialSpinOffersTheChoiceAndAPaidPickIsACabinetBox() throws Exception {
        player("13800000503");
        TurnDiscDetailsActivity page = open("app://InfoNewTurntable?actId=401", TurnDiscDetailsActivity.class);
        waitShown(page, "指定款概率50%，随机款概率50%");
        waitShown(page, "指定款 25%");
        JobTestSupport.shown(page, "¥59.00");
        JobTestSupport.shown(page, "转3选1");
        // the luck ball of the day: its prize, no leader yet; the leaderboard opens with my row
        waitShown(page, "月光小熊");
        ((View) find(page, "虚位以待").getParent()).performClick();
        waitUntil("leaderboard", () -> showingDialogs().stream().anyMatch(d -> find(d.getWindow().getDecorView(), "未上榜") != null));
        for (Dialog dialog : showingDialogs()) {
            dialog.dismiss();
        }
        clickId(page, R.id.bfv);
        waitShown(page, "*试玩仅供体验，所获得的商品不会发货");
        assertEquals(2, call("mall/turntable/lottery/info?actId=401").getJSONObject("data").getIntValue("tryNum"));
        // one of the prizes the wheel stopped on is picked and confirmed: the result shows it; the trial's is no box of the player's
        pickTurnDiscPrize(page).performClick();
        assertTrue(call("userController/myBoxList?condition=total").getJSONObject("data").getJSONArray("boxList").isEmpty());
        // a paid spin: the prize picked is an unopened box of its series in the cabinet, under the paid order's id
        BoxRoutes.payProviderConfirms = true;
        click(page, "转3选1");
        waitUntil("pay dialog", () -> page.getTurnDiscPayDialog().getView() != null);
        if (!page.getTurnDiscPayDialog().getInflate().ivSelect.isSelected()) {
            page.getTurnDiscPayDialog().getInflate().ivSelect.performClick();
        }
        page.getTurnDiscPayDialog().getInflate().rlWxpay.performClick();
        weChatPaid();
        pickTurnDiscPrize(page);
        click(page, "去盒柜");
        MyDollActivity cabinet = waitForStart(MyDollActivity.class);
        JSONObject box = call("userController/myBoxList?condition=total").getJSONObject("data").getJSONArray("boxList").getJSONObject(0);
        assertEquals(GameRoutes.lastPayOrder(App.myAccount.data.user_id), box.getString("orderId"));
        assertEquals(1, box.getIntValue("status"));
        waitShown(cabinet, box.getString("seriesName"));
    }

    @Test
    public void turnDiscPastLeaderboardKeepsItsActivityThroughARotation() throws Exception {
        player("13800000582");
        TurnDiscDetailsActivity first = open("app://InfoNewTurntable?actId=401", TurnDiscDetailsActivity.class);
        ActivityController<TurnDiscDetailsActivity> screen = Robolectric.buildActivity(TurnDiscDetailsActivity.class, first.getIntent()).setup();
        TurnDiscDetailsActivity page = screen.get();
        waitShown(page, "幸运榜单");
        clickId(page, R.id.ms);
        waitShown(page, "往期排行");
        click(page, "往期排行");
        waitUntil("past rounds", () -> JobTestSupport.findFragment(page, TurnDiscListPreFrag.class) != null);
        // the system rebuilds the screen, the leaderboard and its pages from the saved state
        TurnDiscDetailsActivity rebuilt = rebuilt(screen);
        assertEquals("401", JobTestSupport.findFragment(rebuilt, TurnDiscListPreFrag.class).getActId());
    }

    @Test
    public void turnDiscDetailsReloadedShowEachPrizeCellOnce() throws Exception {
        player("13800000532");
        TurnDiscDetailsActivity page = open("app://InfoNewTurntable?actId=401", TurnDiscDetailsActivity.class);
        waitShown(page, "指定款 25%");
        answered();
        int cells = page.getAdapterReward().getData().size();
        int basicCells = page.getAdapterBasieReward().getData().size();
        assertTrue(cells > 0);
        // picking the activity in the list below the prizes reloads its details
        RecyclerView activities = page.getViewBinding().rvData;
        waitUntil("activity list", () -> activities.getChildCount() > 0);
        activities.getChildAt(0).performClick();
        answered();
        assertEquals(cells, page.getAdapterReward().getData().size());
        assertEquals(basicCells, page.getAdapterBasieReward().getData().size());
    }

    @Test
    public void turnDiscShareReachesWeChat() throws Exception {
        loginPhone("13800000529");
        AccountJobsTest.weChatInstalled();
        // as on a device, an answer that is no picture decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        TurnDiscDetailsActivity page = open("app://InfoNewTurntable?actId=401", TurnDiscDetailsActivity.class);
        waitShown(page, "转3选1");
        clickId(page, R.id.a5w);
        // the sheet answers once its card (activity/miniShareConf) is drawn; 微信好友 sends the page with the logo
        waitShown(page, "快来和我一起拆盲盒");
        clickId(page, R.id.bh2);
        waitShown(page, "继续");
        click(page, "继续");
        assertEquals(SendMessageToWX.Req.WXSceneSession, UserJobsTest.weChatScene());
    }

    @Test
    public void aRewardQueueTurnArrivesByIm() throws Exception {
        player("13800000504");
        ARewardDetailsActivity page = open("app://firstDrawPage?roomId=301&suiteId=2", ARewardDetailsActivity.class);
        waitShown(page, "剩余数量10/10");
        waitShown(page, "立即排队");
        clickId(page, R.id.nk);
        waitShown(page, "取消排队");
        waitShown(page, "(前面2人)");
        // the player holding the suite is done: the queue moves on and the app hears its new place
        GameRoutes.nextInQueue("301", 2);
        waitShown(page, "(前面1人)");
        // and then its turn: the buy buttons replace the queue
        GameRoutes.nextInQueue("301", 2);
        waitUntil("buy area", () -> page.findViewById(R.id.lm).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.nk).getVisibility() != View.VISIBLE);
        assertEquals(App.myAccount.data.user_id,
                call("act/first/queue/info?actId=301&suiteId=2").getJSONObject("data").getString("lockUser"));
    }

    @Test
    public void aRewardBuyWhileAnotherHoldsTheSuiteJoinsTheQueue() throws Exception {
        player("13800000505");
        ARewardDetailsActivity page = open("app://firstDrawPage?roomId=301&suiteId=1", ARewardDetailsActivity.class);
        waitShown(page, "剩余数量");
        int left = call("act/first/draw/info?id=301&suiteId=1&another=0").getJSONObject("data").getJSONObject("drawInfo").getIntValue("prizeSurplusNum");
        try {
            // nobody at suite 1: the buy buttons show, and buying takes the suite and opens the pay dialog
            waitUntil("buy area", () -> page.findViewById(R.id.lm).getVisibility() == View.VISIBLE);
            clickId(page, R.id.b94);
            waitUntil("suite taken", () -> {
                try {
                    return App.myAccount.data.user_id.equals(call("act/first/queue/info?actId=301&suiteId=1").getJSONObject("data").getString("lockUser"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // an unpaid order changes nothing on the suite
            assertEquals(left, call("act/first/draw/info?id=301&suiteId=1&another=0").getJSONObject("data").getJSONObject("drawInfo").getIntValue("prizeSurplusNum"));
        } finally {
            // the player's turn at the suite ends (what the game's server does when the time is up)
            GameRoutes.nextInQueue("301", 1);
        }
    }

    @Test
    public void aRewardPaidBuyScratchesItsCard() throws Exception {
        player("13800000508");
        BoxRoutes.payProviderConfirms = true;
        ARewardDetailsActivity page = open("app://firstDrawPage?roomId=301&suiteId=1", ARewardDetailsActivity.class);
        waitShown(page, "剩余数量");
        int left = call("act/first/draw/info?id=301&suiteId=1&another=0").getJSONObject("data").getJSONObject("drawInfo").getIntValue("prizeSurplusNum");
        try {
            waitUntil("buy area", () -> page.findViewById(R.id.lm).getVisibility() == View.VISIBLE);
            clickId(page, R.id.b94);
            waitUntil("pay dialog", () -> !showingDialogs().isEmpty() && showingDialogs().get(showingDialogs().size() - 1).findViewById(R.id.amf) != null);
            Dialog pay = showingDialogs().get(showingDialogs().size() - 1);
            if (!pay.findViewById(R.id.a5q).isSelected()) {
                pay.findViewById(R.id.a5q).performClick();
            }
            pay.findViewById(R.id.amf).performClick();
            weChatPaid();
            // paid within the turn (its time left came with the order): the drawn card is shown, scratched, and the
            // suite has one prize less
            waitUntil("card scratched", () -> {
                for (Dialog dialog : showingDialogs()) {
                    TextView exchange = dialog.findViewById(R.id.b3i);
                    if (exchange != null && ("去盒柜".contentEquals(exchange.getText()) || "兑换".contentEquals(exchange.getText()))) {
                        return true;
                    }
                }
                return false;
            });
            assertFalse(org.robolectric.shadows.ShadowToast.showedToast("购买时间已结束"));
            // after the card's flip only the result reads, not the card back's name
            Dialog result = showingDialogs().stream().filter(d -> d.findViewById(R.id.b3i) != null).findFirst().get();
            waitUntil("card back hidden", () -> !result.findViewById(R.id.b8c).isShown());
            assertEquals(left - 1, call("act/first/draw/info?id=301&suiteId=1&another=0").getJSONObject("data").getJSONObject("drawInfo").getIntValue("prizeSurplusNum"));
            // 兑换 → 确认兑换: the card's prize (in the cabinet under its catchId) turns into the gold it offers
            int gold = StandIns.backend.user(App.myAccount.data.phone).getIntValue("gold");
            clickId(page, R.id.b3i);
            waitShown(page, "确认兑换");
            click(page, "确认兑换");
            waitToast("兑换成功");
            assertEquals(gold + 100, StandIns.backend.user(App.myAccount.data.phone).getIntValue("gold"));
        } finally {
            // the player's turn at the suite ends (what the game's server does when the time is up)
            GameRoutes.nextInQueue("301", 1);
        }
    }

    @Test
    public void pplQueueThenPriorityByIm() throws Exception {
        player("13800000506");
        GameRoutes.pplActs.remove("901"); // the pool as its data gives it, also when surefire reruns the test
        PPLeDescActivity page = open("app://PPLeDescPage?actId=901", PPLeDescActivity.class);
        waitShown(page, "排队购买");
        clickId(page, R.id.a1g);
        waitShown(page, "排队中");
        waitShown(page, "前面 1 人");
        // the priority buyer's time is up: this player is next and hears it by IM
        GameRoutes.pplNext("901");
        waitUntil("buy", () -> "购买".contentEquals(((TextView) page.findViewById(R.id.bfd)).getText()));
        // 2 of the 8 boxes bought: the result page stays with this pool (no LAST, the give-up countdown runs)
        BoxRoutes.payProviderConfirms = true;
        for (int cell = 0; cell < 2; cell++) {
            page.getViewBinding().rvList.findViewHolderForAdapterPosition(cell).itemView.performClick();
        }
        clickId(page, R.id.a1g);
        waitUntil("pay dialog", () -> JobTestSupport.findFragment(page, PPLePayDialog.class) != null);
        PPLePayDialog pay = JobTestSupport.findFragment(page, PPLePayDialog.class);
        if (!pay.getViewBinding().ivSelect.isSelected()) {
            pay.getViewBinding().ivSelect.performClick();
        }
        pay.getViewBinding().rlWxpay.performClick();
        weChatPaid();
        // the result animation plays (skipped here), then the result page opens
        waitUntil("result animation", () -> page.getViewBinding().consAnim.getVisibility() == View.VISIBLE);
        page.getViewBinding().tvJumpAnim.performClick();
        PPLeResultActivity result = waitForStart(PPLeResultActivity.class);
        waitShown(result, "剩余数量：6/8");
        waitShown(result, "继续选购 59");
        assertTrue(result.getViewBinding().tvGiveUpTip.isShown());
        assertFalse(result.getViewBinding().tvLastTip.isShown());
        assertNull(find(result, "Last赠品"));
        assertEquals("更多好物在奖池等你哦！", result.getViewBinding().tvOtherTip.getText().toString());
        // both prizes ticked, 一键兑换: their coins (100 + 60) are the player's
        int gold = StandIns.backend.user(App.myAccount.data.phone).getIntValue("gold");
        waitShown(result, "2号格：");
        for (int row = 0; row < 2; row++) {
            result.getViewBinding().rvList.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        result.getViewBinding().tvAKeyExchange.performClick();
        waitUntil("coins credited", () -> StandIns.backend.user(App.myAccount.data.phone).getIntValue("gold") == gold + 160);
    }

    @Test
    public void pplJackpotListComesBackWhenTheScreenIsRebuilt() throws Exception {
        player("13800000584");
        PPLeDescActivity first = open("app://PPLeDescPage?actId=901", PPLeDescActivity.class);
        ActivityController<PPLeDescActivity> screen = Robolectric.buildActivity(PPLeDescActivity.class, first.getIntent()).setup();
        PPLeDescActivity page = screen.get();
        waitUntil("prize pool", () -> page.getViewBinding().rvSample.getAdapter().getItemCount() == 2);
        page.getViewBinding().viewReward.performClick();
        waitUntil("jackpot", () -> JobTestSupport.findFragment(page, PPLeJackpotDialog.class) != null);
        // the system rebuilds the screen while the jackpot shows: it lists the pool's goods again
        PPLeDescActivity rebuilt = rebuilt(screen);
        assertEquals(2, JobTestSupport.findFragment(rebuilt, PPLeJackpotDialog.class).getViewBinding().rvList.getAdapter().getItemCount());
    }

    @Test
    public void wallCellHeldWhilePayingIsRefusedToOthers() throws Exception {
        player("13800000507");
        BuildWallsStartActivity page = open("app://buildWallsPage?actId=701", BuildWallsStartActivity.class);
        waitShown(page, "1人正在拼箱，只剩6盒就开箱啦");
        waitShown(page, "03");
        click(page, "03");
        waitShown(page, "甜品小屋系列");
        waitUntil("pay dialog", () -> page.getSupportFragmentManager().findFragmentByTag("wallPayDialog") != null);
        // another player sees the cell taken
        for (Dialog dialog : showingDialogs()) {
            dialog.dismiss();
        }
        page.finish();
        player("13800000508");
        BuildWallsStartActivity other = launch(page.getIntent());
        waitShown(other, "正在贴");
        Thread.sleep(600); // past the cell grid's double-tap guard, which reads the wall clock
        click(other, "03");
        waitToast("该号码已经被选择了，换个号码试试吧~");
        // a third player pays the last cell of another wall: the wall opens and its result card shows in the wall list
        player("13800000518");
        BoxRoutes.payProviderConfirms = true;
        BuildWallsStartActivity last = open("app://buildWallsPage?actId=702", BuildWallsStartActivity.class);
        waitShown(last, "04");
        Thread.sleep(600);
        click(last, "04");
        waitUntil("pay dialog", () -> last.getSupportFragmentManager().findFragmentByTag("wallPayDialog") != null);
        idle();
        ((WallPayDialog) last.getSupportFragmentManager().findFragmentByTag("wallPayDialog")).inflate.llWxpay.performClick();
        weChatPaid();
        // the paid cell shows taken at once, without the page's 2-minute reload
        waitUntil("paid cell taken", () -> java.util.Collections.frequency(JobTestSupport.texts(last), "已贴盒") == 4);
        WallListActivity list = launch(WallListActivity.class);
        waitUntil("result card", () -> showingDialogs().stream().anyMatch(d -> find(d.getWindow().getDecorView(), "星空限定手办") != null));
        // its ship button opens the cabinet, where the card's goods stands opened under the paid order's id
        clickId(list, R.id.avw);
        waitShown(waitForStart(MyDollActivity.class), "星空限定手办");
        JSONObject item = call("userController/myBoxList?condition=total").getJSONObject("data").getJSONArray("boxList").getJSONObject(0);
        assertEquals(GameRoutes.lastPayOrder(App.myAccount.data.user_id), item.getString("orderId"));
        assertEquals(2, item.getIntValue("status"));
    }

    @Test
    public void wallCellHeldWhilePayingCountsDownItsWholeTime() throws Exception {
        player("13800000526");
        BuildWallsStartActivity page = open("app://buildWallsPage?actId=701", BuildWallsStartActivity.class);
        waitShown(page, "05");
        Thread.sleep(600); // past the cell grid's double-tap guard, which reads the wall clock
        click(page, "05");
        waitUntil("pay dialog", () -> page.getSupportFragmentManager().findFragmentByTag("wallPayDialog") != null);
        // the cell is held for 120 s: its countdown shows the seconds left, also those past the first minute
        waitUntil("time left shown", () -> JobTestSupport.texts(page).stream().anyMatch(t -> t.matches("1[0-2]\\ds")));
    }

    @Test
    public void luckBagPaidDrawShowsThePrizeAndTheRecord() throws Exception {
        player("13800000509");
        BoxRoutes.payProviderConfirms = true;
        LuckBagDetailsActivity page = open("app://luckyBagDetail?actId=1001", LuckBagDetailsActivity.class);
        waitShown(page, "幸运福袋·星空");
        // the first of the packs (buy once)
        waitUntil("packs", () -> page.getAdapterPurchase().getItemCount() == 3);
        page.getAdapterPurchase().getOnItemClickListener().onItemClick(page.getAdapterPurchase(), null, 0);
        idle();
        waitUntil("pay dialog", () -> !showingDialogs().isEmpty());
        clickId(page, R.id.a5q);
        clickId(page, R.id.amf);
        waitUntil("order handed to WeChat", () -> !page.getMOrderId().isEmpty());
        weChatPaid();
        // the paid bag is drawn: the lowest grade comes first, and the draw is on the record
        waitUntil("bag drawn", () -> {
            try {
                return call("act/bag/record?actId=1001&pageNo=1&pageSize=10").getJSONObject("data").getJSONArray("list").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("三等奖", call("act/bag/record?actId=1001&pageNo=1&pageSize=10").getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("gradeName"));
        assertNull(call("act/bag/not/pump").getJSONObject("data"));
        // the prize stands in the player's cabinet
        MyDollActivity cabinet = open("app://myBoxes", MyDollActivity.class);
        waitUntil("prize in the cabinet", () -> find(cabinet.getWindow().getDecorView(), "草莓蛋糕") != null);
    }

    @Test
    public void luckBagTrialResultRebuiltWithoutItsGoodsClosesItself() throws Exception {
        player("13800000583");
        LuckBagDetailsActivity first = open("app://luckyBagDetail?actId=1001", LuckBagDetailsActivity.class);
        ActivityController<LuckBagDetailsActivity> screen = Robolectric.buildActivity(LuckBagDetailsActivity.class, first.getIntent()).setup();
        LuckBagDetailsActivity page = screen.get();
        waitShown(page, "幸运福袋·星空");
        clickId(page, R.id.a6q);
        waitUntil("trial result", () -> JobTestSupport.findFragment(page, LuckBagAnimaResultDialog.class) != null);
        // the system rebuilds the screen: the result's goods are not kept, so it closes instead of failing
        LuckBagDetailsActivity rebuilt = rebuilt(screen);
        assertNull(JobTestSupport.findFragment(rebuilt, LuckBagAnimaResultDialog.class));
    }

    @Test
    public void zeroLotteryJoinUsesTheLotteryCard() throws Exception {
        player("13800000510");
        ZeroLotteryActivity list = open("app://freeLottery", ZeroLotteryActivity.class);
        waitShown(list, "0元抽·森林精灵");
        click(list, "0元抽·森林精灵");
        LotteryDetailActivity detail = waitForStart(LotteryDetailActivity.class);
        waitShown(detail, "一等奖：森林精灵系列整盒×1");
        clickId(detail, R.id.je);
        waitToast("参与成功，邀请好友，可提升幸运值哦~");
        waitShown(detail, "我的幸运值：1");
        // the only card is used: another lottery asks for more cards
        detail.getIntent().putExtra("lotteryId", "802");
        LotteryDetailActivity other = launch(detail.getIntent());
        waitShown(other, "一等奖：星空漫游系列一盒×2");
        Thread.sleep(1100); // taps closer than a second apart are dropped
        clickId(other, R.id.je);
        waitToast("抽奖卡不足");
        // a lottery that filled up has been drawn: its winners show, the player who did not join is told so
        detail.getIntent().putExtra("lotteryId", "803");
        LotteryDetailActivity drawn = launch(detail.getIntent());
        waitShown(drawn, "已结束，下次早点来哦");
        waitShown(drawn, "糖糖");
        // 往期活动 lists the drawn lottery, not the open one
        Thread.sleep(1100); // taps closer than a second apart are dropped
        clickId(list, R.id.a9a);
        AgoAcActivity ago = waitForStart(AgoAcActivity.class);
        waitShown(ago, "0元抽·甜品小屋");
        assertNull(find(ago, "0元抽·森林精灵"));
    }

    @Test
    public void lotteryDetailPictureKeepsItsShapeInsideTheMargins() throws Exception {
        player("13800000559");
        ZeroLotteryActivity list = open("app://freeLottery", ZeroLotteryActivity.class);
        waitShown(list, "0元抽·森林精灵");
        click(list, "0元抽·森林精灵");
        LotteryDetailActivity detail = waitForStart(LotteryDetailActivity.class);
        RecyclerView pics = detail.findViewById(R.id.aj5);
        waitUntil("picture sized", () -> pics.getChildCount() > 0 && pics.getChildAt(0).findViewById(R.id.a21).getLayoutParams().width > 0);
        // the stand-in's pictures are square; before the draw they are narrower than the screen
        ViewGroup.LayoutParams params = pics.getChildAt(0).findViewById(R.id.a21).getLayoutParams();
        assertEquals(App.screen_width - App.dip2px(36), params.width);
        assertEquals(params.width, params.height);
    }

    @Test
    public void drawnLotteryWithAPrizeNobodyWonListsItsWinners() throws Exception {
        // the drawn lottery had one winner for its two prizes: the second prize went to nobody
        JSONObject sweets = StandIns.backend.data().getJSONArray("game_zerolottery").getJSONObject(2); // 803
        Object winners = sweets.get("winners");
        sweets.put("winners", JSONArray.parseArray("[{\"nick\": \"糖糖\", \"avatar\": \"\"}]"));
        try {
            player("13800000557");
            ZeroLotteryActivity list = open("app://freeLottery", ZeroLotteryActivity.class);
            waitShown(list, "0元抽·森林精灵");
            Thread.sleep(1100); // taps closer than a second apart are dropped
            clickId(list, R.id.a9a);
            AgoAcActivity ago = waitForStart(AgoAcActivity.class);
            waitShown(ago, "0元抽·甜品小屋");
            click(ago, "0元抽·甜品小屋");
            LotteryDetailActivity drawn = waitForStart(LotteryDetailActivity.class);
            waitShown(drawn, "已结束，下次早点来哦");
            waitShown(drawn, "糖糖");
            waitShown(drawn, "二等奖：甜品小屋系列一盒");
        } finally {
            sweets.put("winners", winners);
        }
    }

    @Test
    public void bargainPasswordOnTheClipboardLeadsAFriendToHelpCut() throws Exception {
        player("13800000511");
        // the host starts a bargain in the series room
        int bargainId = call("api/roomController/roomBargain?seriesId=102").getJSONObject("data").getJSONObject("bargainInfo").getIntValue("id");
        player("13800000512");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "帮我砍一刀⇥" + DES.encryptDES(String.valueOf(bargainId), "YOUR_DES_KEY") + "⇤"));
        // the friend's app: the home screen has been shown, the bargain list is on top
        MainFragment.Companion.setShow(true);
        ActivityController<MyBargainingActivity> top = Robolectric.buildActivity(MyBargainingActivity.class).setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), MyBargainingActivity.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        idle();
        // back to the app after copying the password
        top.pause().stop().restart().start().resume();
        waitShown(top.get(), "森林精灵系列，帮他去砍价吧");
        clickId(top.get(), R.id.vw);
        BargainingDetailsActivity detail = waitForStart(BargainingDetailsActivity.class);
        waitShown(detail, "帮砍一刀");
        clickId(detail, R.id.bkt);
        waitToast("砍价成功");
        waitShown(detail, "去首页逛逛");
        assertEquals(1, call("api/roomController/bargainDetail?bargainId=" + bargainId).getJSONObject("data")
                .getJSONArray("bargainUsers").size());
        // the host's running bargains list it with the cut
        player("13800000511");
        JSONObject mine = call("api/roomController/historyBargain?type=1&start=1&pageSize=5").getJSONObject("data")
                .getJSONArray("bargainList").getJSONObject(0);
        assertEquals(bargainId, mine.getIntValue("id"));
        assertTrue(mine.getDoubleValue("bargainPrice") > 0);
    }

    @Test
    public void groupJoinPaidCompletesTheGroup() throws Exception {
        player("13800000513");
        BoxRoutes.payProviderConfirms = true;
        JoinGroupActivity page = open("app://groupActivity?activityId=1101", JoinGroupActivity.class);
        waitShown(page, "发起拼团");
        // a ¥59 series bought at ¥39 saves ¥20
        waitShown(page, "立省¥20.00");
        // joining the open two-person group (the "参与拼团" button of its row)
        JoinGroupActivity.verificationGroup(page, 5101, 11011, 2, "7001", 1);
        JoinGroupOrderActivity order = waitForStart(JoinGroupOrderActivity.class);
        // WeChat pay is the default choice: pay
        clickId(order, R.id.b9x);
        weChatPaid();
        JoinGroupOrderDetailsActivity detail = waitForStart(JoinGroupOrderDetailsActivity.class);
        waitShown(detail, "拼团成功");
        waitShown(detail, "本次为你节省¥20");
        // my groups list it
        MyJoiningListActivity.start(detail, "1101");
        MyJoiningListActivity mine = waitForStart(MyJoiningListActivity.class);
        waitShown(mine, "星空漫游系列");
    }

    @Test
    public void storyChosenOpensItsFirstTheatre() throws Exception {
        player("13800000514");
        StorySelectActivity select = open("app://plotSelectPage", StorySelectActivity.class);
        waitShown(select, "星空奇遇记");
        click(select, "查看IP背景");
        waitUntil("introduction", () -> select.getSupportFragmentManager().findFragmentByTag("plotIntroductionDialog") != null);
        clickId(select, R.id.gx);
        StoryTaskActivity task = waitForStart(StoryTaskActivity.class);
        waitShown(task, "加经验值");
        JSONObject jump = call("act/foster/jump").getJSONObject("data");
        assertEquals(2, jump.getIntValue("status"));
        assertEquals(11, jump.getIntValue("theaterId"));
    }

    @Test
    public void storyIntroductionStaysThroughARotation() throws Exception {
        player("13800000519");
        StorySelectActivity first = open("app://plotSelectPage", StorySelectActivity.class);
        ActivityController<StorySelectActivity> screen = Robolectric.buildActivity(StorySelectActivity.class, first.getIntent()).setup();
        StorySelectActivity select = screen.get();
        waitShown(select, "星空奇遇记");
        click(select, "查看IP背景");
        waitUntil("introduction", () -> select.getSupportFragmentManager().findFragmentByTag("plotIntroductionDialog") != null);
        int storyId = ((StoryIntroductionDialog) select.getSupportFragmentManager().findFragmentByTag("plotIntroductionDialog")).getMStoryId();
        // the system rebuilds the screen and its dialog from the saved state
        StorySelectActivity rebuilt = rebuilt(screen);
        StoryIntroductionDialog again = (StoryIntroductionDialog) rebuilt.getSupportFragmentManager().findFragmentByTag("plotIntroductionDialog");
        assertNotNull(again);
        assertEquals(storyId, again.getMStoryId());
    }

    @Test
    public void capsuleTabListsMachinesAndARoomIsPlayedByOneAtATime() throws Exception {
        player("13800000515");
        HomeActivity home = launch(HomeActivity.class);
        home.setTab(3);
        waitShown(home, "扭蛋·星空小屋");
        click(home, "扭蛋·星空小屋");
        CapsuleRoomActivity room = waitForStart(CapsuleRoomActivity.class);
        // the machine is free: this player's game starts
        waitUntil("game started", () -> "正在选盒中".contentEquals(((TextView) room.findViewById(R.id.ob)).getText()));
        // the player opens the first capsule: what came out shows and joins the series' collection
        clickId(room, R.id.n2);
        OpenCapsuleActivity open = waitForStart(OpenCapsuleActivity.class);
        click(open, "拆开扭蛋");
        waitShown(open, "恭喜你获得\n「小星星」");
        waitShown(open, "已收集 1/2");
        // it is the player's, opened in the cabinet
        waitShown(open("app://myBoxes", MyDollActivity.class), "小星星");
        // a second player finds the machine busy
        player("13800000516");
        CapsuleRoomActivity other = launch(room.getIntent());
        waitShown(other, "扭蛋·星空小屋");
        JobTestSupport.idleFor(1000);
        assertNotEquals("正在选盒中", String.valueOf(((TextView) other.findViewById(R.id.ob)).getText()));
        assertEquals("0", call("api/roomController/enterBox?seriesId=201").getJSONObject("data").getJSONObject("box").getString("isFree"));
    }

    @Test
    public void clawRoomPresenterReservesAndListsTheAudience() throws Exception {
        player("13800000517");
        AtomicReference<Object> audience = new AtomicReference<>();
        AtomicReference<Object> reserve = new AtomicReference<>();
        WawaPresenter presenter = new WawaPresenter();
        presenter.setMV(app(), App.retrofit.create(IWawaMVP.Model.class), new IWawaMVP.View() {
            public void handleComeAgain(com.talrera.bean.BaseEntity<com.talrera.module.wawajiLive.GiveUpKeepEntity> r, int id) {
            }

            public void showRankInfo(com.talrera.bean.BaseEntity<com.talrera.module.wawajiLive.YuyueInfo> r, int id) {
            }

            public void showReserveResult(com.talrera.module.main.ReserveBaseInfo r, int id) {
                reserve.set(r);
            }

            public void showRedEnvelopeData(com.talrera.bean.BaseEntity<String> r) {
            }

            public void showRecordTitle(com.talrera.bean.BaseEntity<com.talrera.module.wawajiLive.RecordTitleInfo> r, int t) {
            }

            public void showAudienceList(com.talrera.bean.BaseEntity<AudienceBaseInfo> r, int id) {
                audience.set(r);
            }
        });
        presenter.getAudienceList("r1");
        waitUntil("audience", () -> audience.get() != null);
        assertEquals(2, ((com.talrera.bean.BaseEntity<AudienceBaseInfo>) audience.get()).data.count);
        presenter.getReserveData("r1", App.myAccount.data.user_id, "d1");
        waitUntil("reserved", () -> reserve.get() != null);
        assertEquals("1", ((com.talrera.module.main.ReserveBaseInfo) reserve.get()).data.isReserve);
        assertNotEquals("0", call("api/roomController/rankPeople?gameId=r1&dollId=d1").getJSONObject("data").getString("userList"));
    }

    @Test
    public void composeTextMadeInCodeShowsItsTexts() throws Exception {
        ComposeTextView text = new ComposeTextView(app());
        text.setLeftText("¥");
        text.setRightText("9.90");
        TextView left = text.findViewById(R.id.b6r);
        TextView right = text.findViewById(R.id.bbw);
        assertEquals(app().getResources().getDimension(R.dimen.l3), left.getTextSize(), 0.01f);
        assertEquals(app().getResources().getDimension(R.dimen.k0), right.getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#353535"), left.getCurrentTextColor());
        assertEquals(Color.parseColor("#353535"), right.getCurrentTextColor());
    }

    @Test
    public void aRewardWinnerBubblesStopWhenThePageCloses() throws Exception {
        player("13800000591");
        ARewardDetailsActivity first = open("app://firstDrawPage?roomId=301&suiteId=1", ARewardDetailsActivity.class);
        ActivityController<ARewardDetailsActivity> screen = Robolectric.buildActivity(ARewardDetailsActivity.class, first.getIntent()).setup();
        ARewardDetailsActivity page = screen.get();
        waitShown(page, "剩余数量");
        // the draw records float by in turn, over and over
        BubbleInformationView bubbles = page.findViewById(R.id.h0);
        bubbles.start(List.of(new BubbleInfoEntity("", "小星星", "获得A赏"), new BubbleInfoEntity("", "小月亮", "获得B赏"),
                new BubbleInfoEntity("", "小太阳", "获得C赏")));
        JobTestSupport.idleFor(5000);
        // the page closes: its bubbles stand still
        screen.pause().stop().destroy();
        TextView one = bubbles.getChildAt(0).findViewById(R.id.azr);
        TextView two = bubbles.getChildAt(1).findViewById(R.id.azr);
        String shown = one.getText() + "|" + two.getText();
        for (int i = 0; i < 10; i++) {
            JobTestSupport.idleFor(1000);
            assertEquals(shown, one.getText() + "|" + two.getText());
        }
    }
}
