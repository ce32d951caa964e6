package com.leyi.manghe.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.leyi.manghe.stub.BoxRoutes;
import com.leyi.manghe.stub.MallRoutes;
import com.talrera.bean.BoxHouseItemEntity;
import com.talrera.bean.SelectBoxParameter;
import com.talrera.module.app.App;
import com.talrera.module.blindboxhouse.BlindBoxEmbassyActivity;
import com.talrera.module.blindboxhouse.BlindBoxHouseShareActivity;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.box.OpenBoxActivity;
import com.talrera.module.box.OpenBoxShareActivity;
import com.talrera.module.box.SelectBoxActivity;
import com.talrera.module.common.CollectDialog;
import com.talrera.module.dolls.DollsSearchActivity;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.dolls.dollfavorites.DollsCollectionActivity;
import com.talrera.module.dolls.dollfavorites.DollsCollectionEntity;
import com.talrera.module.dolls.dollsorder.CheckDollsActivity;
import com.talrera.module.dolls.dollsorder.DollsOrderActivity;
import com.talrera.module.game.TurntableActivity;
import com.talrera.module.like.LikeTabActivity;
import com.talrera.module.main.MyGoldExchangeActivity;
import com.talrera.module.mall.MallConfirmOrderActivity;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.util.APPUtils;
import com.talrera.view.NewTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.leyi.manghe.jobs.JobTestSupport.answered;
import static com.leyi.manghe.jobs.JobTestSupport.call;
import static com.leyi.manghe.jobs.JobTestSupport.click;
import static com.leyi.manghe.jobs.JobTestSupport.find;
import static com.leyi.manghe.jobs.JobTestSupport.idleFor;
import static com.leyi.manghe.jobs.JobTestSupport.latestToast;
import static com.leyi.manghe.jobs.JobTestSupport.launch;
import static com.leyi.manghe.jobs.JobTestSupport.loginPhone;
import static com.leyi.manghe.jobs.JobTestSupport.nextStarted;
import static com.leyi.manghe.jobs.JobTestSupport.showingDialogs;
import static com.leyi.manghe.jobs.JobTestSupport.shown;
import static com.leyi.manghe.jobs.JobTestSupport.waitForStart;
import static com.leyi.manghe.jobs.JobTestSupport.waitShown;
import static com.leyi.manghe.jobs.JobTestSupport.waitUntil;
import static com.leyi.manghe.jobs.JobTestSupport.weChatPays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Blind-box rooms, drawing and paying, opening, the cabinet, the collection, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BoxJobsTest extends JobTestCase {

    static final int[] SLOTS = {R.id.td, R.id.th, R.id.ti, R.id.tk, R.id.tl, R.id.tm};

    @Before
    public void setUpRooms() throws Exception {
        // the rooms play sounds from assets: the host's media player is told they last a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void payProviderOff() throws Exception {
        BoxRoutes.payProviderConfirms = false;
    }

    static JSONObject item(String orderId) throws Exception {
        return call("api/userController/orderDetail?orderId=" + orderId).getJSONObject("data").getJSONObject("detail");
    }

    static JSONObject me() {
        return StandIns.backend.user(App.myAccount.data.phone);
    }

    /** waitUntil, telling on failure what the screen shows and the last toast. */
    static void waitFor(Activity activity, String what, BooleanSupplier condition) {
        try {
            waitUntil(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; toast: " + latestToast() + "; shown: " + JobTestSupport.texts(activity));
        }
    }

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** A view of the newest showing dialog that has it. */
    static View dialogView(int id) {
        View found = null;
        for (Dialog dialog : showingDialogs()) {
            View v = dialog.getWindow().getDecorView().findViewById(id);
            found = v != null ? v : found;
        }
        assertNotNull(found);
        return found;
    }

    static void assertNotStarted(Class<?> cls) {
        for (Intent i; (i = nextStarted()) != null; ) {
            assertFalse(cls.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** Follows an app:// link from a screen of the app, as the feed, the menus and the result dialogs do. */
    static <T extends Activity> T open(String link, Class<T> cls) {
        APPUtils.dealUrl(Robolectric.buildActivity(Activity.class).setup().get(), link);
        return waitForStart(cls);
    }

    static BlindBoxRoomActivity room(String seriesId) {
        BlindBoxRoomActivity room = open("app://openBox?seriesId=" + seriesId, BlindBoxRoomActivity.class);
        waitUntil("room loaded", () -> ((TextView) room.findViewById(R.id.g8)).length() > 0);
        return room;
    }

    static EnterBoxData.Box.Cell cellOf(View slot) {
        return (EnterBoxData.Box.Cell) slot.getTag();
    }

    /** From the room to the pay step: tap a box still in it, buy it, tick the buyer notice, pay by WeChat. */
    static SelectBoxActivity payForABox(String seriesId) {
        BlindBoxRoomActivity room = room(seriesId);
        for (int id : SLOTS) {
            if ("1".equals(cellOf(room.findViewById(id)).status)) {
                room.findViewById(id).performClick();
                break;
            }
        }
        SelectBoxActivity select = waitForStart(SelectBoxActivity.class);
        waitUntil("box picked", () -> select.findViewById(R.id.a7o).isEnabled());
        select.findViewById(R.id.a7o).performClick();
        waitUntil("pay dialog", () -> select.getSupportFragmentManager().findFragmentByTag("payDialogFragment") != null);
        Dialog dialog = ((DialogFragment) select.getSupportFragmentManager().findFragmentByTag("payDialogFragment")).getDialog();
        if (!dialog.findViewById(R.id.a5q).isSelected()) {
            dialog.findViewById(R.id.a5q).performClick();
        }
        dialog.findViewById(R.id.amf).performClick();
        waitUntil("pay order made", () -> lastOrder() != null);
        answered();
        return select;
    }

    /** The user's newest pay order on the stand-in, or null. */
    static JSONObject lastOrder() {
        List<JSONObject> orders = BoxRoutes.payOrdersOf(App.myAccount.data.user_id);
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    static JSONObject postageOrder() {
        return BoxRoutes.payOrdersOf(App.myAccount.data.user_id).stream()
                .filter(o -> "postage".equals(o.getString("kind"))).findFirst().orElse(null);
    }

    /** Setup: n boxes of a series drawn as a paid draw (the pay provider confirming for the setup only), opened if asked. */
    static List<String> drawn(String seriesId, int n, boolean open) throws Exception {
        List<String> ids = new ArrayList<>();
        BoxRoutes.payProviderConfirms = true;
        while (ids.size() < n) {
            JSONObject box = call("api/roomController/enterRoom?seriesId=" + seriesId).getJSONObject("data").getJSONObject("box");
            for (Object o : box.getJSONArray("cell")) {
                JSONObject cell = (JSONObject) o;
                if (ids.size() < n && "1".equals(cell.getString("status"))) {
                    String orderNum = call("economic/wx/unifiedorder?boxId=" + box.getString("boxId") + "&cellId="
                            + cell.getString("cellId")).getJSONObject("data").getString("orderNum");
                    String id = call("economic/wx/queryOrder?orderNum=" + orderNum).getJSONObject("data")
                            .getJSONArray("orderNumList").getJSONObject(0).getString("orderId");
                    if (open) {
                        call("api/roomController/openBox?orderId=" + id);
                    }
                    ids.add(id);
                }
            }
        }
        BoxRoutes.payProviderConfirms = false;
        return ids;
    }

    /** Setup: a default address in the address book; then the cabinet's submit button opens the shipping screen. */
    static DollsOrderActivity shippingScreen() throws Exception {
        call("api/userController/addUserAddress?userid=" + App.myAccount.data.user_id
                + "&phone=13900000000&toname=张三&province=浙江省&city=杭州市&area=西湖区&town=&addr=文三路1号&is_default=1");
        MyDollActivity cabinet = open("app://myBoxes", MyDollActivity.class);
        waitUntil("submit button", () -> cabinet.findViewById(R.id.ey).getVisibility() == View.VISIBLE);
        answered();
        cabinet.findViewById(R.id.ey).performClick();
        DollsOrderActivity order = waitForStart(DollsOrderActivity.class);
        waitShown(order, "普通发货");
        waitShown(order, "文三路1号");
        return order;
    }

    @Test
    public void roomShowsSeriesProbabilityCollectionAndLikes() throws Exception {
        loginPhone("13800000301");
        BlindBoxRoomActivity room = room("102");
        shown(room, "森林精灵系列");
        shown(room, "已收集 0/3");
        waitShown(room, "普通款：每款约1/3");
        room.findViewById(R.id.a_z).performClick();
        waitFor(room, "liked", () -> room.findViewById(R.id.b71).isSelected());
        assertEquals(1, call("api/userController/isLike?seriesId=102&type=0").getJSONObject("data").getIntValue("isLike"));
    }

    @Test
    public void collectionSheetComesBackAfterRotation() throws Exception {
        loginPhone("13800000330");
        ActivityController<BlindBoxRoomActivity> room = Robolectric.buildActivity(BlindBoxRoomActivity.class,
                new Intent(JobTestSupport.app(), BlindBoxRoomActivity.class).putExtra("seriesId", "102")).setup();
        JobTestSupport.onTop(room.get());
        waitShown(room.get(), "已收集 0/3");
        click(room.get(), "已收集 0/3");
        JobTestSupport.idle();
        // the screen turns while the collection sheet shows: it shows the series' progress again
        room.recreate();
        JobTestSupport.idle();
        View sheet = JobTestSupport.findFragment(room.get(), CollectDialog.class).requireView();
        assertEquals("已收集 0/3", ((TextView) sheet.findViewById(R.id.k8)).getText().toString());
    }

    @Test
    public void aSoldBoxCannotBePicked() throws Exception {
        loginPhone("13800000322");
        drawn("101", 1, false);
        // a draw that sold a room's last box leaves the next room all unsold: one more draw sells a box there
        JSONArray cells = call("api/roomController/enterRoom?seriesId=101").getJSONObject("data").getJSONObject("box").getJSONArray("cell");
        if (cells.stream().noneMatch(c -> "0".equals(((JSONObject) c).getString("status")))) {
            drawn("101", 1, false);
        }
        BlindBoxRoomActivity room = room("101");
        for (int id : SLOTS) {
            if ("0".equals(cellOf(room.findViewById(id)).status)) {
                room.findViewById(id).performClick();
                waitToast("该盲盒已售出哦～");
                assertNotStarted(SelectBoxActivity.class);
                return;
            }
        }
        throw new AssertionError("no sold box in the room");
    }

    @Test
    public void pickABoxAndPayStaysUnpaid() throws Exception {
        loginPhone("13800000302");
        payForABox("101");
        JSONObject order = lastOrder();
        assertEquals(59.0, order.getDoubleValue("price"), 0.001);
        // the pay provider never confirms: the order stays unpaid and its box stays in the room
        assertEquals("订单未支付", call("economic/wx/queryOrder?orderNum=" + order.getString("orderNum")).getString("msg"));
        JSONObject box = call("api/roomController/enterRoom?seriesId=101&isChange=0&boxId=" + order.getString("boxId"))
                .getJSONObject("data").getJSONObject("box");
        for (Object o : box.getJSONArray("cell")) {
            if (order.getJSONArray("cellIds").contains(((JSONObject) o).getString("cellId"))) {
                assertEquals("1", ((JSONObject) o).getString("status"));
            }
        }
    }

    @Test
    public void aPickedBoxKeepsItsCardPictureForTheReveal() throws Exception {
        loginPhone("13800000329");
        BlindBoxRoomActivity room = room("101");
        String cellId = null;
        for (int id : SLOTS) {
            if (cellId == null && "1".equals(cellOf(room.findViewById(id)).status)) {
                cellId = cellOf(room.findViewById(id)).cellId;
                room.findViewById(id).performClick();
            }
        }
        SelectBoxActivity select = waitForStart(SelectBoxActivity.class);
        File card = new File(select.getCacheDir(), select.box.boxId + cellId + "_card");
        waitUntil("card picture kept", card::exists);
    }

    @Test
    public void tryPlayPaysTheTrialPrice() throws Exception {
        loginPhone("13800000324");
        BlindBoxRoomActivity room = room("101");
        // the room's try-play offer (switch/isFreePlay) has answered
        answered();
        assertEquals(View.VISIBLE, room.findViewById(R.id.acq).getVisibility());
        room.findViewById(R.id.acq).performClick();
        SelectBoxActivity select = waitForStart(SelectBoxActivity.class);
        waitUntil("box picked", () -> select.findViewById(R.id.a7o).isEnabled());
        select.findViewById(R.id.a7o).performClick();
        waitUntil("pay dialog", () -> select.getSupportFragmentManager().findFragmentByTag("payDialogFragment") != null);
        Dialog dialog = ((DialogFragment) select.getSupportFragmentManager().findFragmentByTag("payDialogFragment")).getDialog();
        assertEquals("¥0.01", ((TextView) dialog.findViewById(R.id.ag3)).getText().toString());
        if (!dialog.findViewById(R.id.a5q).isSelected()) {
            dialog.findViewById(R.id.a5q).performClick();
        }
        dialog.findViewById(R.id.amf).performClick();
        waitUntil("pay order made", () -> lastOrder() != null);
        assertEquals(0.01, lastOrder().getDoubleValue("price"), 0.0001);
    }

    @Test
    public void endBoxOrdersTheWholeSetAndStaysUnpaid() throws Exception {
        loginPhone("13800000325");
        BlindBoxRoomActivity room = room("101");
        waitShown(room, "端盒");
        shown(room, "立减20元");
        room.findViewById(R.id.g6).performClick();
        MallConfirmOrderActivity confirm = waitForStart(MallConfirmOrderActivity.class);
        waitShown(confirm, "端盒订单");
        // no address saved: the form without a region is refused
        waitShown(confirm, "请选择");
        ((TextView) confirm.findViewById(R.id.ca)).setText("张三");
        ((TextView) confirm.findViewById(R.id.aiv)).setText("13900000000");
        ((TextView) confirm.findViewById(R.id.qq)).setText("文三路1号");
        confirm.findViewById(R.id.agr).performClick();
        waitToast("请选择所在地区");
        call("api/userController/addUserAddress?userid=" + App.myAccount.data.user_id
                + "&phone=13900000000&toname=张三&province=浙江省&city=杭州市&area=西湖区&town=&addr=文三路1号&is_default=1");
        confirm = launch(confirm.getIntent());
        waitShown(confirm, "张三");
        answered();
        shown(confirm, "星空漫游系列（端盒）");
        shown(confirm, "端盒立减");
        assertEquals("¥334.00", ((TextView) confirm.findViewById(R.id.aw7)).getText().toString());
        confirm.findViewById(R.id.iw).performClick();
        confirm.findViewById(R.id.agr).performClick();
        waitUntil("end-box order placed", () -> !MallRoutes.ordersOf(App.myAccount.data.user_id).isEmpty());
        JSONObject order = MallRoutes.ordersOf(App.myAccount.data.user_id).get(0);
        assertEquals("endbox", order.getString("kind"));
        assertEquals(334.0, order.getDoubleValue("goodsTotal"), 0.001);
        // the pay provider never confirms: the order waits for payment
        assertEquals("订单未支付", call("economic/wx/queryOrder?orderNum=" + order.getString("orderNum")).getString("msg"));
        assertEquals(1, order.getIntValue("status"));
    }

    @Test
    public void paidDrawOpensAndRevealsTheGoods() throws Exception {
        loginPhone("13800000303");
        payForABox("101");
        // the pay provider confirms (test only) and WeChat reports success to the app's pay callback screen
        BoxRoutes.payProviderConfirms = true;
        weChatPays(0);
        OpenBoxActivity open = waitForStart(OpenBoxActivity.class);
        TextView button = open.findViewById(R.id.a7o);
        waitUntil("open countdown", () -> button.getText().toString().startsWith("立即拆盒("));
        button.performClick();
        TextView got = open.findViewById(R.id.va);
        waitUntil("goods revealed", () -> got.getVisibility() == View.VISIBLE && got.length() > 0);
        JSONObject detail = item(lastOrder().getJSONArray("items").getJSONObject(0).getString("orderId"));
        assertEquals(2, detail.getIntValue("status"));
        assertEquals("恭喜你获得\n「" + detail.getString("name") + "」", got.getText().toString());
        // 去盒柜 leaves for the cabinet
        open.findViewById(R.id.gr).performClick();
        waitForStart(MyDollActivity.class);
    }

    @Test
    public void aPayCallbackTheServerDoesNotConfirmOpensNothing() throws Exception {
        loginPhone("13800000323");
        SelectBoxActivity select = payForABox("101");
        weChatPays(0);
        String refund = "库存不足，钱款将原路返回到您的账户，请注意查收";
        for (int i = 0; i < 60 && find(select, refund) == null; i++) {
            Thread.sleep(50);
            idleFor(1000);
        }
        shown(select, refund);
        assertNotStarted(OpenBoxActivity.class);
        assertEquals("订单未支付", call("economic/wx/queryOrder?orderNum=" + lastOrder().getString("orderNum")).getString("msg"));
    }

    @Test
    public void shareAnOpenedBoxShowsItsCard() throws Exception {
        loginPhone("13800000304");
        String id = drawn("101", 1, true).get(0);
        WawaDetailsActivity detail = open("app://myBoxDetail?orderId=" + id, WawaDetailsActivity.class);
        waitShown(detail, item(id).getString("name"));
        View share = null;
        for (View v : ((ViewGroup) detail.findViewById(R.id.af_)).getTouchables()) {
            share = v.getTag() instanceof NewTitleBar.Action ? v : share;
        }
        share.performClick();
        OpenBoxShareActivity card = waitForStart(OpenBoxShareActivity.class);
        assertEquals("101", card.getIntent().getStringExtra("seriesId"));
        waitShown(card, "分享给好友，立减3元");
        // the card carries the mini-program code that WeChat's web API (its stand-in) made for this box's page
        android.widget.ImageView code = card.findViewById(R.id.sk);
        waitUntil("mini-program code", () -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(420, ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        click(card, "微信好友");
        java.lang.reflect.Field built = OpenBoxShareActivity.class.getDeclaredField("shareBitmap");
        built.setAccessible(true);
        android.graphics.Bitmap picture = (android.graphics.Bitmap) built.get(card);
        assertEquals(card.findViewById(R.id.apc).getWidth(), picture.getWidth());
        shown(card, "继续");
    }

    @Test
    public void boxHouseShowsCollectedSeriesAndLightsAnItem() throws Exception {
        loginPhone("13800000305");
        String id = drawn("101", 1, true).get(0);
        String name = item(id).getString("name");
        BlindBoxEmbassyActivity house = open("app://boxHouse", BlindBoxEmbassyActivity.class);
        waitShown(house, "星空漫游系列");
        shown(house, "1/5");
        click(house, "星空漫游系列");
        BlindBoxEmbassyActivity series = waitForStart(BlindBoxEmbassyActivity.class);
        waitShown(series, name);
        shown(series, "已收集：1/5");
        click(series, name);
        waitUntil("lit on the server", () -> {
            try {
                return call("api/userController/myCollectInfo?seriesId=101").getJSONArray("data").stream()
                        .anyMatch(o -> id.equals(((JSONObject) o).getString("catchId")) && ((JSONObject) o).getIntValue("isLight") == 2);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void boxHouseShareCardShowsTheCollectedItems() throws Exception {
        loginPhone("13800000337");
        String name = item(drawn("101", 1, true).get(0)).getString("name");
        BlindBoxEmbassyActivity house = open("app://boxHouse", BlindBoxEmbassyActivity.class);
        waitShown(house, "星空漫游系列");
        click(house, "星空漫游系列");
        BlindBoxEmbassyActivity series = waitForStart(BlindBoxEmbassyActivity.class);
        waitShown(series, name);
        series.findViewById(R.id.ar5).performClick();
        BlindBoxHouseShareActivity card = waitForStart(BlindBoxHouseShareActivity.class);
        java.lang.reflect.Field shareView = BlindBoxHouseShareActivity.class.getDeclaredField("shareView");
        shareView.setAccessible(true);
        androidx.recyclerview.widget.RecyclerView grid = ((View) shareView.get(card)).findViewById(R.id.amq);
        // the collected item and two blanks that fill its row
        List<BoxHouseItemEntity> cells = ((com.chad.library.adapter.base.BaseQuickAdapter<BoxHouseItemEntity, ?>) grid.getAdapter()).getData();
        assertEquals(3, cells.size());
        assertEquals(name, cells.get(0).getGoodsName());
    }

    @Test
    public void cabinetListsUnopenedAndOpenedBoxes() throws Exception {
        loginPhone("13800000306");
        String opened = drawn("101", 1, true).get(0);
        drawn("101", 1, false);
        MyDollActivity cabinet = open("app://myBoxes", MyDollActivity.class);
        waitShown(cabinet, item(opened).getString("name"));
        shown(cabinet, "星空漫游系列");
        shown(cabinet, "待提交2件，可发货1件，不可发货1件");
    }

    @Test
    public void itemDetailExchangesTheItemForGold() throws Exception {
        loginPhone("13800000307");
        String id = drawn("101", 1, true).get(0);
        WawaDetailsActivity detail = open("app://myBoxDetail?orderId=" + id, WawaDetailsActivity.class);
        waitShown(detail, item(id).getString("name"));
        detail.findViewById(R.id.fa).performClick();
        waitShown(detail, "确认兑换？");
        click(detail, "确认兑换");
        waitToast("兑换成功");
        waitShown(detail, "已兑换");
        assertEquals(7, item(id).getIntValue("status"));
        assertEquals(item(id).getIntValue("gold"), me().getIntValue("gold"));
    }

    @Test
    public void shippingOneItemAsksForPostageThatStaysUnpaid() throws Exception {
        loginPhone("13800000308");
        String id = drawn("101", 1, true).get(0);
        DollsOrderActivity order = shippingScreen();
        click(order, "普通发货");
        waitShown(order, "需支付12.00元运费");
        dialogView(R.id.jx).performClick();
        waitFor(order, "postage order", () -> postageOrder() != null);
        assertEquals(12.0, postageOrder().getDoubleValue("price"), 0.001);
        assertEquals("运费未支付", call("api/chargeController/selectPostageOrder?orderNum=" + postageOrder().getString("orderNum")).getString("msg"));
        assertTrue(BoxRoutes.shipmentsOf(App.myAccount.data.user_id).isEmpty());
        assertFalse(item(id).getBooleanValue("submitted"));
    }

    @Test
    public void threeItemsShipFreeWithoutPayment() throws Exception {
        loginPhone("13800000318");
        List<String> ids = drawn("101", 3, true);
        DollsOrderActivity order = shippingScreen();
        shown(order, "免运费");
        click(order, "普通发货");
        waitShown(order, "是否确认提交，并申请发货？");
        click(order, "确定");
        waitForStart(CheckDollsActivity.class);
        List<Object> shipped = BoxRoutes.shipmentsOf(App.myAccount.data.user_id).get(0).getJSONArray("orderIds");
        assertTrue(shipped.size() == 3 && shipped.containsAll(ids));
        assertNull(postageOrder());
    }

    @Test
    public void goldExchangeTurnsTheSelectedItemsIntoGold() throws Exception {
        loginPhone("13800000309");
        List<String> ids = drawn("101", 2, true);
        int gold = item(ids.get(0)).getIntValue("gold") + item(ids.get(1)).getIntValue("gold");
        MyDollActivity cabinet = open("app://myBoxes", MyDollActivity.class);
        waitFor(cabinet, "exchange button", () -> cabinet.findViewById(R.id.fa).getVisibility() == View.VISIBLE);
        cabinet.findViewById(R.id.fa).performClick();
        MyGoldExchangeActivity exchange = waitForStart(MyGoldExchangeActivity.class);
        waitUntil("total", () -> String.valueOf(gold).equals(((TextView) exchange.findViewById(R.id.bfs)).getText().toString()));
        exchange.findViewById(R.id.b14).performClick();
        waitShown(exchange, "确认兑换？");
        click(exchange, "确认兑换");
        waitToast("兑换成功");
        waitShown(exchange, "暂无可兑换的商品哦～");
        assertEquals(gold, me().getIntValue("gold"));
    }

    @Test
    public void likedSeriesShowInLikes() throws Exception {
        loginPhone("13800000310");
        call("api/userController/likeAndUnlike?seriesId=101&likeType=0&type=1");
        LikeTabActivity likes = open("app://like", LikeTabActivity.class);
        waitShown(likes, "星空漫游系列");
        assertNull(find(likes, "森林精灵系列"));
    }

    @Test
    public void favouritesListAndCancel() throws Exception {
        loginPhone("13800000311");
        call("api/userController/collectDoll?dollId=1011,1021&collectType=1");
        DollsCollectionActivity favourites = launch(DollsCollectionActivity.class);
        waitShown(favourites, "月光小熊");
        waitShown(favourites, "蘑菇精灵");
        favourites.findViewById(R.id.b40).performClick();
        click(favourites, "月光小熊");
        favourites.findViewById(R.id.b00).performClick();
        waitShown(favourites, "确定取消收藏？");
        click(favourites, "确定");
        waitUntil("cancelled", () -> find(favourites, "月光小熊") == null);
        shown(favourites, "蘑菇精灵");
        assertEquals(1, call("api/userController/collectionDolls").getJSONObject("data").getJSONArray("collectionDolls").size());
    }

    @Test
    public void ownItemSearchFindsOpenedItemsByName() throws Exception {
        loginPhone("13800000321");
        String name = item(drawn("101", 1, true).get(0)).getString("name");
        DollsSearchActivity search = launch(DollsSearchActivity.class);
        EditText words = search.findViewById(R.id.t4);
        words.setText(name.substring(0, 2));
        words.onEditorAction(EditorInfo.IME_NULL);
        waitShown(search, name);
        assertEquals(View.VISIBLE, search.findViewById(R.id.aov).getVisibility());
    }

    @Test
    public void ownItemSearchRunsFromTheKeyboardSearchKey() throws Exception {
        loginPhone("13800000336");
        String name = item(drawn("102", 1, true).get(0)).getString("name");
        DollsSearchActivity search = launch(DollsSearchActivity.class);
        EditText words = search.findViewById(R.id.t4);
        words.setText(name.substring(0, 2));
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown(search, name);
    }

    /** The turntable's buy button: the auto-ship consent comes first for a user who has not agreed. */
    static TurntableActivity consentShown() {
        TurntableActivity page = open("app://turntable?actId=601", TurntableActivity.class);
        waitShown(page, "¥19.90 买一个");
        click(page, "¥19.90 买一个");
        waitShown(page, "同意(浏览");
        return page;
    }

    @Test
    public void buyingNeedsTheAutoShipConsentOnce() throws Exception {
        loginPhone("13800000313");
        TurntableActivity page = consentShown();
        idleFor(5000);
        assertTrue("agree after reading", dialogView(R.id.b14).isEnabled());
        dialogView(R.id.b14).performClick();
        waitFor(page, "agreed", () -> App.myAccount.data.isAgreeOrder == 1);
        assertEquals(1, me().getIntValue("isAgreeOrder"));
        assertFalse(APPUtils.isNoAssent(page, "转转星球: 点击 买一个"));
    }

    @Test
    public void consentWaitsForTheReadingTimeAndTheTick() throws Exception {
        loginPhone("13800000314");
        consentShown();
        assertFalse("agree while reading", dialogView(R.id.b14).isEnabled());
        idleFor(5000);
        dialogView(R.id.a9b).performClick();
        assertFalse("agree without the tick", dialogView(R.id.b14).isEnabled());
        assertEquals(0, me().getIntValue("isAgreeOrder"));
    }

    @Test
    public void receivingCueCardsWithoutTheWeChatSetupSaysItIsNotOffered() throws Exception {
        loginPhone("13800000338");
        JSONObject config = (JSONObject) StandIns.backend.data().remove("box_wx_config");
        try {
            BlindBoxRoomActivity room = room("101");
            for (int id : SLOTS) {
                if ("1".equals(cellOf(room.findViewById(id)).status)) {
                    room.findViewById(id).performClick();
                    break;
                }
            }
            SelectBoxActivity picked = waitForStart(SelectBoxActivity.class);
            // the box's free shake and the user's cue cards are spent; the setup for receiving more can't be had
            String at = "&boxId=" + picked.box.boxId + "&cellId=" + ((SelectBoxParameter) picked.getIntent().getSerializableExtra("parameter")).cellId;
            call("api/roomController/shakeOrCutPrompt?type=-1" + at);
            for (Object card : call("api/userController/myProp").getJSONObject("data").getJSONArray("cueCard")) {
                call("api/roomController/shakeOrCutPrompt?type=" + ((JSONObject) card).getString("id") + at);
            }
            SelectBoxActivity select = launch(picked.getIntent());
            answered();
            select.findViewById(R.id.pa).performClick();
            dialogView(R.id.azq).performClick();
            waitToast("当前不支持领取，敬请期待");
        } finally {
            StandIns.backend.data().put("box_wx_config", config);
        }
    }

    @Test
    public void availableFavouriteWithOneFreeRoomOpensIt() throws Exception {
        loginPhone("13800000362");
        call("api/userController/collectDoll?dollId=1011&collectType=1");
        DollsCollectionActivity favourites = launch(DollsCollectionActivity.class);
        waitShown(favourites, "月光小熊");
        // a machine holds it now (the stand-in's room list has one free room for it)
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) favourites.findViewById(R.id.ano)).getAdapter();
        ((DollsCollectionEntity.Collection) adapter.getData().get(0)).status = "1";
        click(favourites, "月光小熊");
        waitForStart(WaWaListActivity.class);
    }
}
