package com.leyi.manghe.jobs;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.talrera.bean.Data;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.common.CouponDialog;
import com.talrera.module.common.FirstOrderReductionDialog;
import com.talrera.module.common.SignDialog;
import com.talrera.module.main.AutoReLogin;
import com.talrera.module.main.BoxMainFragment;
import com.talrera.module.main.FuliFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.HotIPListActivity;
import com.talrera.module.main.LimitTimeListActivity;
import com.talrera.module.main.OnlineListActivity;
import com.talrera.module.main.TopicHomeFragment;
import com.talrera.module.main.WebViewFragment;
import com.talrera.module.main.IntelligenceListActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.MainAdapter;
import com.talrera.module.main.MainDolls;
import com.talrera.module.main.MainSortActivity;
import com.talrera.module.main.MallFragment;
import com.talrera.module.main.SaleTopicActivity;
import com.talrera.module.main.SaleTopicAdapter;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.search.SearchActivity;
import com.talrera.module.spike.SpikeActivity;
import com.talrera.module.app.AppConfig;
import com.talrera.module.game.TurntableFragment;
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity;
import com.talrera.module.rankingList.RankingListActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;

import static com.leyi.manghe.jobs.JobTestSupport.click;
import static com.leyi.manghe.jobs.JobTestSupport.find;
import static com.leyi.manghe.jobs.JobTestSupport.launch;
import static com.leyi.manghe.jobs.JobTestSupport.loginPhone;
import static com.leyi.manghe.jobs.JobTestSupport.nextStarted;
import static com.leyi.manghe.jobs.JobTestSupport.shown;
import static com.leyi.manghe.jobs.JobTestSupport.waitForStart;
import static com.leyi.manghe.jobs.JobTestSupport.waitShown;
import static com.leyi.manghe.jobs.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed and the browsing pages reached from it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeJobsTest extends JobTestCase {

    /** Lets the home page's delayed requests (pop-up list after 500 ms) answer before the next test resets the app. */
    @After
    public void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            JobTestSupport.idleFor(150);
        }
    }

    /** A logged-in user on the home tab, with the feed loaded. */
    private HomeActivity home(String phone) throws Exception {
        loginPhone(phone);
        HomeActivity home = launch(HomeActivity.class);
        waitUntil("home feed", () -> find(home, "限时秒杀") != null && find(home, "星空漫游系列") != null);
        return home;
    }

    @Test
    public void homeFeedShowsTabsGridMarqueeAndGroupList() throws Exception {
        HomeActivity home = home("13800000021");
        // category tabs from homeV4/listGroup, the four-grid, the hot words marquee, the first tab's series
        shown(home, "潮玩盲盒");
        shown(home, "精选好物");
        shown(home, "潮玩资讯");
        shown(home, "星空");
        shown(home, "森林精灵系列");
        // a second tab lists its own group
        click(home, "潮玩盲盒");
        waitShown(home, "甜品小屋系列");
    }

    @Test
    public void guestBrowsesTheFeedButAGridTapAsksForLogin() throws Exception {
        // a guest, as WelcomeActivity leaves one: an account without session
        JobTestSupport.consent();
        App.myAccount = new Account();
        App.myAccount.data = new Data();
        HomeActivity home = launch(HomeActivity.class);
        waitShown(home, "潮玩资讯");
        waitShown(home, "星空漫游系列");
        click(home, "潮玩资讯");
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void searchFromHomeFindsSeriesAndGoods() throws Exception {
        HomeActivity home = home("13800000022");
        click(home, "星空");
        SearchActivity search = waitForStart(SearchActivity.class);
        submit(search, "星空");
        waitShown(search, "星空漫游系列");
        shown(search, "星空限定手办");
        assertNull(find(search, "森林精灵系列"));
    }

    @Test
    public void searchWithoutResultShowsRecommendedBoxesAndKeepsHistory() throws Exception {
        HomeActivity home = home("13800000023");
        click(home, "星空");
        SearchActivity search = waitForStart(SearchActivity.class);
        submit(search, "独角兽");
        waitShown(search, "没有找到想要的结果");
        waitShown(search, "热门盲盒");
        // the recommended list shows its first row; the user scrolls it to the last box
        waitShown(search, "星空漫游系列");
        View recommended = shown(search, "星空漫游系列");
        while (!(recommended instanceof RecyclerView)) {
            recommended = (View) recommended.getParent();
        }
        ((RecyclerView) recommended).scrollToPosition(((RecyclerView) recommended).getAdapter().getItemCount() - 1);
        waitShown(search, "甜品小屋系列");
        // the next search page of this user lists the word under its history
        SearchActivity again = launch(new Intent(search, SearchActivity.class).putExtra("type", SearchActivity.ALL));
        shown(again, "独角兽");
    }

    @Test
    public void searchHistoryKeepsTheSpaceOfAWord() throws Exception {
        HomeActivity home = home("13800000042");
        click(home, "星空");
        SearchActivity search = waitForStart(SearchActivity.class);
        submit(search, "星空 漫游");
        waitShown(search, "没有找到想要的结果");
        submit(search, "独角兽");
        // the next search page lists both words under its history, as they were typed
        SearchActivity again = launch(new Intent(search, SearchActivity.class).putExtra("type", SearchActivity.ALL));
        shown(again, "独角兽");
        shown(again, "星空 漫游");
    }

    private static void submit(SearchActivity search, String text) {
        EditText edit = search.findViewById(R.id.s4);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobTestSupport.idle();
    }

    @Test
    public void boxTypeLinkFromHomeGridListsThatGroup() throws Exception {
        HomeActivity home = home("13800000024");
        click(home, "盲盒分类");
        MainSortActivity sort = waitForStart(MainSortActivity.class);
        waitShown(sort, "甜品小屋系列");
        shown(sort, "森林精灵系列");
        assertNull(find(sort, "星空漫游系列"));
    }

    @Test
    public void flashSaleCountdownOfTheBoxTypeListStopsWithItsCellOrPage() throws Exception {
        HomeActivity home = home("13800000046");
        click(home, "盲盒分类");
        MainSortActivity first = waitForStart(MainSortActivity.class);
        ActivityController<MainSortActivity> screen = Robolectric.buildActivity(MainSortActivity.class, first.getIntent()).setup();
        MainSortActivity sort = screen.get();
        waitShown(sort, "甜品小屋系列");
        // the first series is on flash sale for a day more: its cell counts down
        RecyclerView rv = sort.findViewById(R.id.amq);
        MainDolls doll = ((MainAdapter) rv.getAdapter()).getData().get(0);
        doll.setIsSpecialOffer("1");
        doll.setSpecialStartTime(0);
        doll.specialEndTime = System.currentTimeMillis() / 1000 + 86400;
        rv.getAdapter().notifyDataSetChanged();
        TextView countdown = ticking(rv);
        // the small-picture grid takes the list's place: the big cell's countdown stops
        click(sort, "切换小图");
        assertStopped(countdown);
        // back to the big pictures it counts down again, until the page closes
        click(sort, "切换大图");
        countdown = ticking(rv);
        screen.pause().stop().destroy();
        assertStopped(countdown);
    }

    /** The countdown of the list's first cell, once it is seen to tick. */
    private static TextView ticking(RecyclerView rv) {
        JobTestSupport.idle();
        TextView countdown = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.azv);
        JobTestSupport.idleFor(1000);
        String before = String.valueOf(countdown.getText());
        JobTestSupport.idleFor(2000);
        assertNotEquals(before, String.valueOf(countdown.getText()));
        return countdown;
    }

    private static void assertStopped(TextView countdown) {
        JobTestSupport.idleFor(2000);
        String before = String.valueOf(countdown.getText());
        JobTestSupport.idleFor(3000);
        assertEquals(before, String.valueOf(countdown.getText()));
    }

    @Test
    public void specialTopicFromHomeGridShowsTopicSeries() throws Exception {
        HomeActivity home = home("13800000025");
        click(home, "新品专题");
        SaleTopicActivity topic = waitForStart(SaleTopicActivity.class);
        waitShown(topic, "夏日新品专题");
        shown(topic, "甜品小屋系列");
        assertNull(find(topic, "森林精灵系列"));
    }

    @Test
    public void newsListFromHomeGridOpensDetail() throws Exception {
        HomeActivity home = home("13800000026");
        click(home, "潮玩资讯");
        IntelligenceListActivity news = waitForStart(IntelligenceListActivity.class);
        waitShown(news, "新品速递：星空漫游系列上线");
        shown(news, "森林精灵隐藏款开箱");
        click(news, "森林精灵隐藏款开箱");
        Intent detail = nextStarted();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("titleId=n2"));
    }

    @Test
    public void playLinkOpensThePlayTabWithTheGames() throws Exception {
        HomeActivity home = home("13800000027");
        waitUntil("play switch off", () -> !App.playSwitch);
        // app://mall (home icons, lottery detail) goes back to the home screen on the play tab
        APPUtils.dealUrl(home, "app://mall");
        HomeActivity play = waitForStart(HomeActivity.class);
        assertEquals("play", play.position);
        waitShown(play, "星空一番赏");
        waitShown(play, "幸运转盘");
        scrollTo(play, R.id.ans, "6人在拼，只差3盒开箱");
        // the stand-in's play switch (switch/tab) is off: the 精品抽选 and 免费获得 groups show
        scrollTo(play, R.id.ans, "精品抽选·星空手办");
        scrollTo(play, R.id.ans, "0元抽·森林精灵");
    }

    @Test
    public void withThePlaySwitchOnTheDrawGroupsAreBlank() throws Exception {
        StandIns.backend.data().getJSONObject("start_switches").put("play", 1);
        try {
            HomeActivity home = home("13800000039");
            waitUntil("play switch on", () -> App.playSwitch);
            APPUtils.dealUrl(home, "app://mall");
            HomeActivity play = waitForStart(HomeActivity.class);
            scrollTo(play, R.id.ans, "6人在拼，只差3盒开箱");
            assertNull(find(play, "精品抽选·星空手办"));
            assertNull(find(play, "0元抽·森林精灵"));
        } finally {
            StandIns.backend.data().getJSONObject("start_switches").put("play", 0);
        }
    }

    @Test
    public void mallTabShowsCategoriesAndGoods() throws Exception {
        loginPhone("13800000028");
        // the home screen opened on the mall tab, as a "buy" coupon opens it
        HomeActivity home = launch(new Intent(JobTestSupport.app(), HomeActivity.class).putExtra("class", MallFragment.class));
        assertEquals("mall", home.position);
        waitShown(home, "手办周边");
        waitShown(home, "精灵毛绒挂件");
        // the box series category: each card is named
        click(home, "盲盒");
        waitShown(home, "甜品小屋系列");
    }

    @Test
    public void boxRuleOpensTheRulePage() throws Exception {
        HomeActivity home = home("13800000040");
        waitUntil("rule address", () -> find(home, "抽盒说明") != null
                && SPUtils.get(home, "homeBoxDescRule_cache", "").toString().endsWith("/h5/box/rule"));
        click(home, "抽盒说明");
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("/h5/box/rule"));
    }

    @Test
    public void flashSaleFromHomeGridKeepsAReminder() throws Exception {
        HomeActivity home = home("13800000029");
        click(home, "限时秒杀");
        SpikeActivity spike = waitForStart(SpikeActivity.class);
        waitShown(spike, "星空漫游系列");
        // running session: in stock buys now, sold out buys at the original price
        shown(spike, "马上抢");
        shown(spike, "原价买");
        // the next session's goods can be reminded of
        showUpcomingSession(spike);
        click(spike, "提醒我");
        waitShown(spike, "取消提醒");
        // the reminder is kept by the server: a new flash-sale page shows it, and it can be cleared again
        SpikeActivity again = launch(SpikeActivity.class);
        waitShown(again, "星空漫游系列");
        showUpcomingSession(again);
        waitShown(again, "取消提醒");
        click(again, "取消提醒");
        waitShown(again, "提醒我");
    }

    /** The home screen opened on a page by its class, as App.cleanActivityToHome and the host open it. */
    private static HomeActivity homeWith(Class<?> page) {
        return launch(new Intent(JobTestSupport.app(), HomeActivity.class).putExtra("class", page));
    }

    @Test
    public void tabTitlesSwitchTabsAndTheCentreButtonOpensTheTurntable() throws Exception {
        HomeActivity home = home("13800000031");
        JobTestSupport.openTab(home, "商城");
        assertEquals("mall", home.position);
        waitShown(home, "手办周边");
        JobTestSupport.answered();
        home.findViewById(R.id.ig).performClick();
        JobTestSupport.idle();
        assertEquals("turntable", home.position);
        // the turntable page reads its act id from its arguments: the switch answer's act
        assertEquals("601", JobTestSupport.findFragment(home, TurntableFragment.class).getArguments().getString("actId"));
        waitShown(home, "免费试玩");
        JobTestSupport.openTab(home, "我的");
        assertEquals("mine", home.position);
    }

    @Test
    public void backToHomeShowsTheTopicFeedWithItsGroupRows() throws Exception {
        loginPhone("13800000032");
        // what a finished trial, a logout or a sold-out room asks for
        App.cleanActivityToHome(JobTestSupport.app(), TopicHomeFragment.class, null);
        HomeActivity home = waitForStart(HomeActivity.class);
        assertNotNull(JobTestSupport.findFragment(home, TopicHomeFragment.class));
        // the home grid and the free-shipping rule
        waitShown(home, "潮玩资讯");
        waitShown(home, "满3件或满99.0元包邮");
        // the group row the server lists (潮玩盲盒) with that group's series
        waitShown(home, "潮玩盲盒");
        waitShown(home, "甜品小屋系列");
        shown(home, "森林精灵系列");
    }

    @Test
    public void topicFeedLogsInAgainAfterAQuickScrollPastTheBanner() throws Exception {
        Account mine = loginPhone("13800000043");
        // from the welcome screen the topic feed logs in with the stored token; the user scrolls down at once
        HomeActivity home = launch(new Intent(JobTestSupport.app(), HomeActivity.class)
                .putExtra("class", TopicHomeFragment.class).putExtra("from_welcome_activity", true));
        waitUntil("automatic login", () -> App.myAccount != mine);
        ((RecyclerView) home.findViewById(R.id.ans)).scrollBy(0, App.screen_height);
        JobTestSupport.idleFor(1500);
        // a lost session later logs in again
        Account first = App.myAccount;
        EventBus.getDefault().post(new AutoReLogin());
        waitUntil("second automatic login", () -> App.myAccount != first);
    }

    @Test
    public void hotIpRowOfTheBoxFeedOpensTheIpsSeries() throws Exception {
        loginPhone("13800000034");
        // the older box home feed, opened on the home screen by its class
        HomeActivity home = homeWith(BoxMainFragment.class);
        assertNotNull(JobTestSupport.findFragment(home, BoxMainFragment.class));
        // the hot IP row (roomController/hotIpList) and the nine-grid (topic/homeJiuGongGe)
        waitShown(home, "星空IP");
        waitShown(home, "夏日新品专题");
        click(home, "星空IP");
        HotIPListActivity list = waitForStart(HotIPListActivity.class);
        // the IP's name as title and its series only
        waitShown(list, "星空漫游系列");
        shown(list, "星空IP");
        shown(list, "森林精灵系列");
        assertNull(find(list, "甜品小屋系列"));
    }

    /** Puts one coupon, with these JSON fields, that ends in an hour, in the stand-in's home pop-up list. */
    static void couponEndingInAnHour(String fields) {
        StandIns.backend.data().put("home_window_coupon", com.alibaba.fastjson.JSON.parseArray("[{" + fields + ",\"end\":"
                + (System.currentTimeMillis() / 1000 + 3600) + "}]"));
    }

    @Test
    public void endingSeriesChargeCouponOpensItsSeries() throws Exception {
        couponEndingInAnHour("\"name\":\"星空抽盒券\",\"type\":\"charge\",\"condition\":\"50\",\"extra\":\"5\",\"seriesId\":101");
        try {
            loginPhone("13800000043");
            // the box home feed shows the first coupon about to end once its pop-up list is in
            HomeActivity home = homeWith(BoxMainFragment.class);
            waitUntil("coupon pop-up", () -> JobTestSupport.findFragment(home, CouponDialog.class) != null);
            shown(home, "特定抽盒");
            click(home, "立即使用");
            Intent room = nextStarted();
            assertEquals(BlindBoxRoomActivity.class.getName(), room.getComponent().getClassName());
            assertEquals("101", room.getStringExtra("seriesId"));
        } finally {
            StandIns.backend.data().remove("home_window_coupon");
        }
    }

    @Test
    public void turnDiscCouponAnsweredAfterTheUserLeftOpensItsTurnDisc() throws Exception {
        couponEndingInAnHour("\"name\":\"转盘券\",\"type\":\"wheel\",\"condition\":\"20\",\"extra\":\"2\"");
        try {
            loginPhone("13800000046");
            ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class,
                    new Intent(JobTestSupport.app(), HomeActivity.class).putExtra("class", BoxMainFragment.class)).setup();
            HomeActivity home = screen.get();
            JobTestSupport.onTop(home);
            waitUntil("coupon pop-up", () -> JobTestSupport.findFragment(home, CouponDialog.class) != null);
            click(home, "立即使用");
            // the user leaves the home screen before the server names the turn disc: the answer still leads there
            screen.pause().stop();
            JobTestSupport.answered();
            Intent disc = nextStarted();
            assertEquals(TurnDiscDetailsActivity.class.getName(), disc.getComponent().getClassName());
            assertEquals("401", disc.getStringExtra("actId"));
        } finally {
            StandIns.backend.data().remove("home_window_coupon");
        }
    }

    @Test
    public void aCouponAboutToEndPopsUpOnTheHomePagesWithNoActivityDue() throws Exception {
        couponEndingInAnHour("\"name\":\"星空抽盒券\",\"type\":\"charge\",\"condition\":\"50\",\"extra\":\"5\",\"seriesId\":101");
        try {
            // the stand-in has no pop-up activity, so the activity slot ahead of the coupon is let go, on the home tab
            // and on the topic feed
            couponPopsUp(home("13800000044"));
            loginPhone("13800000045");
            couponPopsUp(homeWith(TopicHomeFragment.class));
        } finally {
            StandIns.backend.data().remove("home_window_coupon");
        }
    }

    private static void couponPopsUp(HomeActivity home) {
        // the sign-in and first-order pop-ups come first; the user closes each
        for (Class<? extends DialogFragment> first : java.util.Arrays.asList(SignDialog.class, FirstOrderReductionDialog.class)) {
            waitUntil(first.getSimpleName(), () -> JobTestSupport.findFragment(home, first) != null);
            JobTestSupport.findFragment(home, first).dismiss();
        }
        waitUntil("coupon pop-up", () -> JobTestSupport.findFragment(home, CouponDialog.class) != null);
    }

    @Test
    public void onlineDrawListShowsGroupsAndTheFirstGroupsSeries() throws Exception {
        loginPhone("13800000035");
        // no code starts this page: it is started by its intent, as the host would
        OnlineListActivity online = launch(new Intent(JobTestSupport.app(), OnlineListActivity.class).putExtra("title", "线上抽盒"));
        shown(online, "线上抽盒");
        waitShown(online, "推荐");
        shown(online, "潮玩盲盒");
        // the first group (推荐) lists its series
        waitShown(online, "星空漫游系列");
    }

    @Test
    public void pointsMallTabLoadsThePageAndUpdatesTheBalance() throws Exception {
        loginPhone("13800000036");
        // the points-mall page, opened on the home screen by its class
        HomeActivity home = homeWith(WebViewFragment.class);
        com.tencent.smtt.sdk.WebView x5 = home.findViewById(R.id.bkk);
        assertEquals(AppConfig.POINTS_MALL_H5, shadowOf((WebView) x5.getView()).getLastLoadedUrl());
        // the page tells the app that the balance changed: the app asks the server for it
        StandIns.backend.user("13800000036").put("amount", 350);
        x5.getWebViewClient().shouldOverrideUrlLoading(x5, "app://update_gold");
        waitUntil("balance", () -> "350".equals(App.myAccount.data.amount));
        // the page's share sheet: 短信 opens the contact picker, and the picked number gets the invitation
        WebViewFragment page = JobTestSupport.findFragment(home, WebViewFragment.class);
        String json = "{\"title\":\"积分商城\",\"content\":\"好物\",\"linkurl\":\"" + AppConfig.POINTS_MALL_H5
                + "\",\"picurl\":\"\",\"sharelist\":[\"weixin\",\"sms\"]}";
        UserJobsTest.shareSheet(() -> page.webCallAndroid(json)).findViewById(R.id.abl).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 1);
        shadowOf(JobTestSupport.app().getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "139 0000 0677";
            }

            @Override
            public void close() {
            }
        });
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        waitUntil("invitation sent", () -> "邀请短信已发送".equals(JobTestSupport.latestToast()));
        assertTrue(JobTestSupport.call("api/userController/myInviteInfo").getJSONObject("data").getJSONArray("friendPhones")
                .toString().contains("13900000677"));
    }

    @Test
    public void welfareTabShowsPostersThatOpenTheirLinks() throws Exception {
        loginPhone("13800000037");
        // the welfare page, opened on the home screen by its class
        HomeActivity home = homeWith(FuliFragment.class);
        waitShown(home, "潮乐园");
        // the two welfare posters and the list footer
        RecyclerView posters = home.findViewById(R.id.and);
        waitUntil("posters", () -> posters.getAdapter() != null && posters.getAdapter().getItemCount() >= 3);
        posters.getChildAt(1).performClick();
        JobTestSupport.idle();
        assertEquals(IntelligenceListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void limitTimeCardOfTheTopicFeedOpensTheReductionList() throws Exception {
        loginPhone("13800000038");
        App.cleanActivityToHome(JobTestSupport.app(), TopicHomeFragment.class, null);
        HomeActivity home = waitForStart(HomeActivity.class);
        // two reductions run: the card shows the first one's amount and opens the list
        waitShown(home, "-5元");
        home.findViewById(R.id.mw).performClick();
        LimitTimeListActivity list = waitForStart(LimitTimeListActivity.class);
        waitShown(list, "星空漫游系列");
        shown(list, "现价：¥54");
        shown(list, "森林精灵系列");
        shown(list, "现价：¥61");
        assertNull(find(list, "甜品小屋系列"));
    }

    @Test
    public void limitTimeCardStaysWhenMyRankingIsShown() throws Exception {
        loginPhone("13800000041");
        App.cleanActivityToHome(JobTestSupport.app(), TopicHomeFragment.class, null);
        HomeActivity home = waitForStart(HomeActivity.class);
        waitShown(home, "-5元");
        // showing one's place on the ranking changes nothing of the feed's reduction card
        RankingListActivity ranking = launch(RankingListActivity.class);
        waitShown(ranking, "展示名次");
        click(ranking, "展示名次");
        waitShown(ranking, "已展示");
        assertEquals(View.VISIBLE, home.findViewById(R.id.mw).getVisibility());
    }

    private static void showUpcomingSession(SpikeActivity spike) {
        scrollTo(spike, R.id.and, "星空限定手办");
    }

    /** Scrolls a list row by row until a row shows the text (off-screen rows have no views). */
    private static void scrollTo(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        try {
            waitUntil("\"" + text + "\" shown", () -> {
                for (int i = 0; i < list.getAdapter().getItemCount() && find(activity, text) == null; i++) {
                    list.scrollToPosition(i);
                    JobTestSupport.idleFor(100);
                }
                return find(activity, text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + JobTestSupport.texts(activity), e);
        }
    }

    @Test
    public void recommendListOfTheTopicFeedPagesOnPastItsSecondPage() throws Exception {
        // 43 boxes to recommend: the feed asks for them 20 a page, so the last ones come with the third page
        com.alibaba.fastjson.JSONArray series = StandIns.backend.data().getJSONArray("home_series");
        java.util.List<Object> kept = new java.util.ArrayList<>(series);
        for (int i = 1; i <= 40; i++) {
            series.add(com.alibaba.fastjson.JSON.parseObject("{\"seriesId\":" + (200 + i) + ",\"seriesName\":\"推荐盲盒" + i
                    + "\",\"pic\":\"\",\"price\":\"59.00\",\"groups\":[]}"));
        }
        try {
            loginPhone("13800000058");
            App.cleanActivityToHome(JobTestSupport.app(), TopicHomeFragment.class, null);
            HomeActivity home = waitForStart(HomeActivity.class);
            // the user scrolls down the list, page after page, to the last box
            scrollTo(home, R.id.ans, "推荐盲盒40");
        } finally {
            series.clear();
            series.addAll(kept);
        }
    }

    @Test
    public void specialTopicCellShowsTheStateOfItsOwnOffer() throws Exception {
        HomeActivity home = home("13800000071");
        click(home, "新品专题");
        SaleTopicActivity topic = waitForStart(SaleTopicActivity.class);
        waitShown(topic, "甜品小屋系列");
        RecyclerView rv = topic.findViewById(R.id.amq);
        MainDolls doll = ((SaleTopicAdapter) rv.getAdapter()).getData().get(0);
        // the first series' flash sale starts in an hour: its cell says so
        saleStartsInAnHour(rv, doll);
        View cell = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("即将秒杀", String.valueOf(((TextView) cell.findViewById(R.id.b_t)).getText()));
        // the sale runs for two seconds more: the same cell counts down, without the upcoming label
        doll.setSpecialStartTime(0);
        doll.specialEndTime = System.currentTimeMillis() / 1000 + 2;
        rv.getAdapter().notifyDataSetChanged();
        JobTestSupport.idle();
        assertEquals("", String.valueOf(((TextView) cell.findViewById(R.id.b_t)).getText()));
        // it ends, and then the series sells out: the cell says sold out
        JobTestSupport.idleFor(3000);
        assertEquals("已结束", String.valueOf(((TextView) cell.findViewById(R.id.bdm)).getText()));
        doll.setIsSoldOut(1);
        rv.getAdapter().notifyDataSetChanged();
        JobTestSupport.idle();
        assertEquals("已售罄", String.valueOf(((TextView) cell.findViewById(R.id.bdm)).getText()));
    }

    @Test
    public void boxTypeCellOfARunningFlashSaleDropsTheUpcomingLabelsColour() throws Exception {
        HomeActivity home = home("13800000072");
        click(home, "盲盒分类");
        MainSortActivity sort = waitForStart(MainSortActivity.class);
        waitShown(sort, "甜品小屋系列");
        RecyclerView rv = sort.findViewById(R.id.amq);
        MainDolls doll = ((MainAdapter) rv.getAdapter()).getData().get(0);
        // the first series' flash sale starts in an hour: its cell says so on the upcoming colour
        saleStartsInAnHour(rv, doll);
        TextView status = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.b_t);
        assertEquals("即将秒杀", String.valueOf(status.getText()));
        assertNotNull(status.getBackground());
        // the sale has started: the same cell says 抢购中 on the countdown bar, as a fresh cell does
        doll.setSpecialStartTime(0);
        rv.getAdapter().notifyDataSetChanged();
        JobTestSupport.idle();
        assertEquals("抢购中", String.valueOf(status.getText()));
        assertNull(status.getBackground());
    }

    /** The series' flash sale starts in an hour and runs for a day; its list binds it again. */
    private static void saleStartsInAnHour(RecyclerView rv, MainDolls doll) {
        doll.setIsSpecialOffer("1");
        doll.setSpecialStartTime(System.currentTimeMillis() / 1000 + 3600);
        doll.specialEndTime = System.currentTimeMillis() / 1000 + 86400;
        rv.getAdapter().notifyDataSetChanged();
        JobTestSupport.idle();
    }
}
