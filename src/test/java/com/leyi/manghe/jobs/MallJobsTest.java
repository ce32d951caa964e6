package com.leyi.manghe.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.leyi.manghe.R;
import com.leyi.manghe.StandIns;
import com.leyi.manghe.stub.MallRoutes;
import com.talrera.bean.BeanMallDetailsEntity;
import com.talrera.module.app.App;
import com.talrera.module.cash.BindAlipayActivity;
import com.talrera.module.cash.CashDetailActivity;
import com.talrera.module.cash.ConvertCoinActivity;
import com.talrera.module.cash.MyCashActivity;
import com.talrera.module.checkIn.ConfirmOrderActivity;
import com.talrera.module.checkIn.ConfirmOrderMoreDialog;
import com.talrera.module.checkIn.ConfirmOutstockDialog;
import com.talrera.module.checkIn.PaymentSuccessfulActivity;
import com.talrera.module.coin.buycoin.BillsActivity;
import com.talrera.module.coin.buycoin.BuyActivity;
import com.talrera.module.coin.buycoin.GoldConvertActivity;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.ChargeDialog;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.dolls.dollsorder.CheckDollsActivity;
import com.talrera.module.dolls.dollsorder.LogisticsActivity;
import com.talrera.module.dolls.dollsorder.OrderAddrManagementActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MallFragment;
import com.talrera.module.main.MyGoldActivity;
import com.talrera.module.main.ShoppingCartActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.mall.LuckBagListActivity;
import com.talrera.module.mall.MallConfirmOrderActivity;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.module.mall.beanMall.BeanMallActivity;
import com.talrera.module.mall.beanMall.BeanMallConfirmOrderActivity;
import com.talrera.module.mall.beanMall.BeanMallExchangeDetailActivity;
import com.talrera.module.mall.beanMall.BeanMallPayCompleteActivity;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.shop.ConvertCreaditActivity;
import com.talrera.module.substitute.SubstituteRecordActivity;
import com.talrera.util.APPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import static com.leyi.manghe.jobs.JobTestSupport.answered;
import static com.leyi.manghe.jobs.JobTestSupport.click;
import static com.leyi.manghe.jobs.JobTestSupport.find;
import static com.leyi.manghe.jobs.JobTestSupport.idleFor;
import static com.leyi.manghe.jobs.JobTestSupport.latestToast;
import static com.leyi.manghe.jobs.JobTestSupport.launch;
import static com.leyi.manghe.jobs.JobTestSupport.loginPhone;
import static com.leyi.manghe.jobs.JobTestSupport.nextStarted;
import static com.leyi.manghe.jobs.JobTestSupport.shown;
import static com.leyi.manghe.jobs.JobTestSupport.showingDialogs;
import static com.leyi.manghe.jobs.JobTestSupport.waitForStart;
import static com.leyi.manghe.jobs.JobTestSupport.waitShown;
import static com.leyi.manghe.jobs.JobTestSupport.waitUntil;
import static com.leyi.manghe.jobs.JobTestSupport.weChatPays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Mall goods, cart, checkout and payment, orders, addresses, coupons, coins, beans, gold, bills and cash. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MallJobsTest extends JobTestCase {

    static final String GOODS = "[{\"goodsId\":\"%s\",\"num\":%d,\"shoppingCartId\":\"0\",\"goodsType\":0}]";

    @After
    public void payProviderOff() {
        MallRoutes.payProviderConfirms = false;
    }

    /** Calls the backend stand-in as the app's clients do (to set up state); returns the envelope. */
    static JSONObject call(String path, String... params) throws Exception {
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + StandIns.backend.port() + "/" + path + "?sessionId=" + App.myAccount.data.sid);
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static JSONObject me() {
        return StandIns.backend.user(App.myAccount.data.phone);
    }

    static String uid() {
        return App.myAccount.data.user_id;
    }

    static void address() throws Exception {
        call("api/userController/addUserAddress", "userid", uid(), "phone", "13900000000", "addr", "建国路1号", "toname", "张三",
                "province", "北京市", "city", "北京市", "area", "朝阳区", "town", "", "is_default", "1");
    }

    /** A goods order as the checkout places it (WeChat), with the address given; returns its number. */
    static String order(String goodsId, int num, String isLucky) throws Exception {
        return call("economic/wx/mallGoodsPlaceAnOrder", "addr", "建国路1号", "phone", "13900000000", "toname", "张三",
                "province", "北京市", "city", "北京市", "area", "朝阳区", "town", "", "couponId", "0", "beans", "0",
                "goodsPlaceAnOrder", String.format(GOODS, goodsId, num), "isLuckyGoods", isLucky).getJSONObject("data").getString("orderNum");
    }

    /** The pay provider confirms the order (only a test may): the next query finds it paid. */
    static void paid(String orderNum) throws Exception {
        MallRoutes.payProviderConfirms = true;
        call("economic/wx/queryOrder", "orderNum", orderNum);
        MallRoutes.payProviderConfirms = false;
    }

    static JSONObject stubOrder(String orderNum) {
        for (JSONObject o : MallRoutes.ordersOf(uid())) {
            if (o.getString("orderNum").equals(orderNum)) {
                return o;
            }
        }
        return null;
    }

    /** The screen the links are tapped on. */
    static void link(String url) {
        APPUtils.dealUrl(Robolectric.buildActivity(Activity.class).setup().get(), url);
    }

    static Intent waitForIntent(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static View row(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickIn(Dialog dialog, int id) {
        answered();
        dialog.findViewById(id).performClick();
        JobTestSupport.idle();
    }

    static Dialog lastDialog() {
        List<Dialog> dialogs = showingDialogs();
        return dialogs.get(dialogs.size() - 1);
    }

    static MallDetailsActivity goods(String goodsId) {
        link("app://goodsBuy?goodsId=" + goodsId);
        MallDetailsActivity detail = waitForStart(MallDetailsActivity.class);
        waitUntil("goods loaded", () -> ((TextView) detail.findViewById(R.id.b8_)).length() > 0);
        return detail;
    }

    @Test
    public void goodsDetailShowsPresaleAndAddsToCart() throws Exception {
        loginPhone("13800000401");
        MallDetailsActivity detail = goods("202");
        shown(detail, "精灵毛绒挂件");
        shown(detail, "预售：付款后7天内发货");
        shown(detail, "快递：满99.00包邮");
        detail.findViewById(R.id.axh).performClick();
        waitUntil("goods in the cart", () -> !MallRoutes.cartOf(uid()).isEmpty());
        assertEquals("202", MallRoutes.cartOf(uid()).get(0).getString("goodsId"));
    }

    @Test
    public void specPickerHoldsOneSpec() throws Exception {
        loginPhone("13800000421");
        MallDetailsActivity detail = goods("201");
        detail.findViewById(R.id.bjq).performClick();
        JobTestSupport.idle();
        waitUntil("spec picker", () -> !showingDialogs().isEmpty() && lastDialog().findViewById(R.id.au0) != null);
        TagFlowLayout specs = lastDialog().findViewById(R.id.au0);
        shown(detail, "已选：标准版");
        click(detail, "豪华版");
        // one spec at a time: the pick replaces the standard one chosen on opening, and the header names it
        assertEquals(Collections.singleton(1), specs.getSelectedList());
        shown(detail, "已选：豪华版");
        // buying now orders the picked spec
        lastDialog().findViewById(R.id.azu).performClick();
        MallConfirmOrderActivity confirm = waitForStart(MallConfirmOrderActivity.class);
        waitShown(confirm, "豪华版");
        assertNull(find(confirm, "标准版"));
    }

    @Test
    public void emptiedQuantityBuysNothing() throws Exception {
        loginPhone("13800000461");
        MallDetailsActivity detail = goods("201");
        detail.findViewById(R.id.bjq).performClick();
        JobTestSupport.idle();
        waitUntil("spec picker", () -> !showingDialogs().isEmpty() && lastDialog().findViewById(R.id.au0) != null);
        Dialog picker = lastDialog();
        // the buyer empties the quantity field and taps buy: the picker stays and no order is confirmed
        ((EditText) picker.findViewById(R.id.s2)).setText("");
        picker.findViewById(R.id.azu).performClick();
        JobTestSupport.idle();
        assertTrue(picker.isShowing());
        for (Intent i; (i = nextStarted()) != null; ) {
            assertTrue(!MallConfirmOrderActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void cartTotalsSelectedGoodsAndSettles() throws Exception {
        loginPhone("13800000402");
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "201", "num", "1");
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "202", "num", "1");
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        waitShown(cart, "结算(2)");
        shown(cart, "星空限定手办");
        shown(cart, "¥198.90");
        cart.findViewById(R.id.aqf).performClick();
        assertTrue(waitForIntent(ConfirmOrderActivity.class).hasExtra("myShoppingCoartInf"));
    }

    @Test
    public void cartGoodsUntickedOneAfterTheOtherStayOutOfTheOrder() throws Exception {
        loginPhone("13800000442");
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "201", "num", "1");
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "211", "num", "1");
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        waitShown(cart, "结算(2)");
        RecyclerView rows = cart.findViewById(R.id.kn);
        rows.getChildAt(0).findViewById(R.id.ip).performClick();
        rows.getChildAt(1).findViewById(R.id.ip).performClick();
        waitUntil("both goods unticked on the server",
                () -> MallRoutes.cartOf(uid()).stream().allMatch(line -> line.getIntValue("isSelected") == 0));
        waitShown(cart, "结算(0)");
    }

    @Test
    public void cartLeavingDeleteModeKeepsTheTickedGoods() throws Exception {
        loginPhone("13800000443");
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "201", "num", "1");
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "211", "num", "1");
        call("mall/mall/selectedGoodsCar", "cartIds", MallRoutes.cartOf(uid()).get(0).getString("shoppingCartId"), "isSelected", "0");
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        waitShown(cart, "结算(1)");
        cart.findViewById(R.id.acw).performClick();
        waitShown(cart, "完成");
        idleFor(1000);
        cart.findViewById(R.id.iq).performClick();
        cart.findViewById(R.id.acw).performClick();
        waitShown(cart, "结算(1)");
    }

    /** From the cart to a placed order; the WeChat stand-in never pays, so the order waits. */
    static ConfirmOrderActivity checkout() throws Exception {
        address();
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "201", "num", "1");
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        waitShown(cart, "结算(1)");
        cart.findViewById(R.id.aqf).performClick();
        ConfirmOrderActivity confirm = waitForStart(ConfirmOrderActivity.class);
        placeOrder(confirm);
        return confirm;
    }

    /** On a checkout page, once its address shows: ticks the agreement, submits, and waits for the order. */
    static void placeOrder(Activity confirm) {
        waitShown(confirm, "张三");
        answered();
        confirm.findViewById(R.id.iw).performClick();
        confirm.findViewById(R.id.agr).performClick();
        waitUntil("order placed", () -> !MallRoutes.ordersOf(uid()).isEmpty());
    }

    @Test
    public void checkoutPlacesOrderAndShowsPaymentResultOncePaid() throws Exception {
        loginPhone("13800000403");
        checkout();
        JSONObject order = MallRoutes.ordersOf(uid()).get(0);
        assertEquals(1, order.getIntValue("status"));
        assertEquals(159.0, order.getDoubleValue("price"), 0.001);
        assertTrue(MallRoutes.cartOf(uid()).isEmpty());
        answered();
        MallRoutes.payProviderConfirms = true;
        weChatPays(0);
        PaymentSuccessfulActivity result = waitForStart(PaymentSuccessfulActivity.class);
        shown(result, "张三");
        assertEquals(3, order.getIntValue("status"));
    }

    @Test
    public void buyNowPlacesTheOrderFromTheGoodsPage() throws Exception {
        loginPhone("13800000433");
        address();
        MallDetailsActivity detail = goods("202");
        detail.findViewById(R.id.bjq).performClick();
        MallConfirmOrderActivity confirm = waitForStart(MallConfirmOrderActivity.class);
        placeOrder(confirm);
        assertEquals(1, MallRoutes.ordersOf(uid()).get(0).getIntValue("status"));
    }

    @Test
    public void buyNowPaidOrderOpensAsAMallOrder() throws Exception {
        loginPhone("13800000434");
        address();
        MallDetailsActivity detail = goods("202");
        detail.findViewById(R.id.bjq).performClick();
        MallConfirmOrderActivity confirm = waitForStart(MallConfirmOrderActivity.class);
        placeOrder(confirm);
        answered();
        MallRoutes.payProviderConfirms = true;
        weChatPays(0);
        PaymentSuccessfulActivity result = waitForStart(PaymentSuccessfulActivity.class);
        // checking the order asks for the mall order (kind 7), not for one of the goods' type
        result.findViewById(R.id.iz).performClick();
        assertEquals(7, waitForIntent(CheckDollsActivity.class).getIntExtra("original", 0));
    }

    /** A buy-now checkout of goods 202 whose button opens a sheet, then the screen turns. */
    static ActivityController<MallConfirmOrderActivity> turnedWhileShowing(String phone, int button) throws Exception {
        loginPhone(phone);
        address();
        goods("202").findViewById(R.id.bjq).performClick();
        ActivityController<MallConfirmOrderActivity> confirm =
                Robolectric.buildActivity(MallConfirmOrderActivity.class, waitForIntent(MallConfirmOrderActivity.class)).setup();
        JobTestSupport.onTop(confirm.get());
        waitShown(confirm.get(), "张三");
        answered();
        confirm.get().findViewById(button).performClick();
        JobTestSupport.idle();
        confirm.recreate();
        JobTestSupport.idle();
        return confirm;
    }

    @Test
    public void couponPickerComesBackAfterRotation() throws Exception {
        // the screen turns while the coupons are listed: they are listed again
        ActivityController<MallConfirmOrderActivity> confirm = turnedWhileShowing("13800000480", R.id.afj);
        RecyclerView coupons = JobTestSupport.findFragment(confirm.get(), ChargeDialog.class).requireView().findViewById(R.id.ann);
        waitUntil("coupons listed", () -> coupons.getAdapter().getItemCount() > 0);
    }

    @Test
    public void orderGoodsSheetComesBackAfterRotation() throws Exception {
        // the screen turns while the order's goods are listed: the same goods are listed again under the same title
        ActivityController<MallConfirmOrderActivity> confirm = turnedWhileShowing("13800000481", R.id.kl);
        View sheet = JobTestSupport.findFragment(confirm.get(), ConfirmOrderMoreDialog.class).requireView();
        assertEquals("满减商品", ((TextView) sheet.findViewById(R.id.us)).getText().toString());
        assertEquals(1, ((RecyclerView) sheet.findViewById(R.id.aj8)).getAdapter().getItemCount());
    }

    @Test
    public void cancelledWeChatPayLeavesTheOrderWaiting() throws Exception {
        loginPhone("13800000433");
        checkout();
        answered();
        weChatPays(-2);
        assertEquals("支付取消", latestToast());
        assertEquals(3, waitForStart(CheckDollsActivity.class).getIntent().getIntExtra("waitPay", 0));
        assertEquals(1, MallRoutes.ordersOf(uid()).get(0).getIntValue("status"));
    }

    @Test
    public void paymentResultNeedsTheServerToConfirm() throws Exception {
        loginPhone("13800000413");
        checkout();
        weChatPays(0);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            idleFor(600);
        }
        for (Intent i; (i = nextStarted()) != null; ) {
            assertTrue(!PaymentSuccessfulActivity.class.getName().equals(i.getComponent().getClassName()));
        }
        assertEquals(1, MallRoutes.ordersOf(uid()).get(0).getIntValue("status"));
    }

    @Test
    public void goodsSoldOutMeanwhileAreShownInsteadOfPaying() throws Exception {
        loginPhone("13800000423");
        address();
        call("mall/mall/addOrUpdateToShoppingCart", "goodsId", "211", "num", "2");
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        waitShown(cart, "结算(2)");
        cart.findViewById(R.id.aqf).performClick();
        ConfirmOrderActivity confirm = waitForStart(ConfirmOrderActivity.class);
        waitShown(confirm, "张三");
        // another buyer takes one of the two left and pays
        String mine = App.myAccount.data.sid;
        App.myAccount.data.sid = StandIns.backend.login("13800000424").getString("sid");
        address();
        paid(order("211", 1, "0"));
        App.myAccount.data.sid = mine;
        confirm.findViewById(R.id.iw).performClick();
        confirm.findViewById(R.id.agr).performClick();
        waitUntil("sold-out goods shown", () -> !showingDialogs().isEmpty() && find(lastDialog().getWindow().getDecorView(), "星空限定手办") != null);
        assertTrue(MallRoutes.ordersOf(uid()).isEmpty());
    }

    @Test
    public void luckyBagPaidOpensItsBoxes() throws Exception {
        loginPhone("13800000404");
        // the lucky bag is one of the mall tab's goods
        HomeActivity home = launch(new Intent(JobTestSupport.app(), HomeActivity.class).putExtra("class", MallFragment.class));
        waitShown(home, "手办周边");
        click(home, "手办周边");
        waitShown(home, "盲盒福袋");
        click(home, "盲盒福袋");
        MallDetailsActivity detail = waitForStart(MallDetailsActivity.class);
        waitUntil("goods loaded", () -> ((TextView) detail.findViewById(R.id.b8_)).length() > 0);
        detail.findViewById(R.id.b_0).performClick();
        waitUntil("pay dialog", () -> !showingDialogs().isEmpty() && lastDialog().findViewById(R.id.amf) != null);
        clickIn(lastDialog(), R.id.amf);
        waitUntil("lucky bag ordered", () -> !MallRoutes.ordersOf(uid()).isEmpty());
        answered();
        MallRoutes.payProviderConfirms = true;
        weChatPays(0);
        LuckBagListActivity list = waitForStart(LuckBagListActivity.class);
        waitUntil("boxes shown", () -> ((RecyclerView) list.findViewById(R.id.and)).getAdapter().getItemCount() == 3);
        assertEquals(3, MallRoutes.cabinetOf(uid()).size());
    }

    @Test
    public void ordersByStateShowWaitingOrders() throws Exception {
        loginPhone("13800000405");
        address();
        order("202", 2, "0");
        paid(order("202", 2, "0"));
        link("app://box_order");
        OrderActivity orders = waitForStart(OrderActivity.class);
        waitShown(orders, "等待付款");
        shown(orders, "精灵毛绒挂件");
        shown(orders, "×2");
        // the paid order, waiting to ship, tells its postage
        waitShown(orders, "运费：10.0元");
    }

    @Test
    public void waitingOrderDetailCancels() throws Exception {
        loginPhone("13800000406");
        address();
        String orderNum = order("202", 1, "0");
        link("app://waitPayOrder?orderId=" + orderNum);
        CheckDollsActivity detail = waitForStart(CheckDollsActivity.class);
        waitShown(detail, "待付款");
        shown(detail, orderNum);
        detail.findViewById(R.id.azz).performClick();
        click(detail, "确定");
        waitShown(detail, "取消原因：用户主动取消");
        assertEquals(4, stubOrder(orderNum).getIntValue("status"));
    }

    @Test
    public void logisticsOfAShippedOrder() throws Exception {
        loginPhone("13800000407");
        address();
        String orderNum = order("202", 1, "0");
        paid(orderNum);
        String sendId = MallRoutes.warehouseShips(stubOrder(orderNum).getString("submitId"));
        link("app://box_order?sendid=" + sendId + "&sendcode=YTO");
        LogisticsActivity logistics = waitForStart(LogisticsActivity.class);
        waitShown(logistics, "【北京市】快件正在派送中，请保持电话畅通");
        shown(logistics, sendId);
    }

    @Test
    public void addressBookDeletesAnAddress() throws Exception {
        loginPhone("13800000408");
        address();
        call("api/userController/addUserAddress", "userid", uid(), "phone", "13900000001", "addr", "中山路8号", "toname", "李四",
                "province", "广东省", "city", "广州市", "area", "天河区", "town", "", "is_default", "0");
        link("app://addrList");
        OrderAddrManagementActivity book = waitForStart(OrderAddrManagementActivity.class);
        waitShown(book, "李四");
        shown(book, "张三");
        RecyclerView rows = book.findViewById(R.id.amx);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.b2h).performClick();
        click(book, "删除");
        waitUntil("deleted", () -> MallRoutes.addressesOf(uid()).size() == 1 && "删除成功".equals(latestToast()));
    }

    @Test
    public void couponsByStateAndUseACoupon() throws Exception {
        loginPhone("13800000409");
        link("app://couponPage");
        CouponActivity coupons = waitForStart(CouponActivity.class);
        waitShown(coupons, "可使用(2)");
        shown(coupons, "已失效(1)");
        RecyclerView list = coupons.findViewById(R.id.amq);
        waitUntil("coupons listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bgb).performClick();
        assertEquals("202", waitForIntent(MallDetailsActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void coinShopShowsPackagesAndBalance() throws Exception {
        loginPhone("13800000410");
        me().put("amount", "35");
        BuyActivity shop = launch(BuyActivity.class);
        waitUntil("packages listed", () -> ((RecyclerView) shop.findViewById(R.id.aal)).getAdapter().getItemCount() == 3);
        shown(shop, "60乐币");
        shown(shop, "¥6");
        waitShown(shop, "余额：35");
        // a package, then the pay area: the pay-method choice orders the package by WeChat
        click(shop, "60乐币");
        shop.findViewById(R.id.a10).performClick();
        waitUntil("pay methods", () -> !showingDialogs().isEmpty() && lastDialog().findViewById(R.id.acd) != null);
        clickIn(lastDialog(), R.id.acd);
        waitUntil("coin order", () -> !MallRoutes.ordersOf(uid()).isEmpty());
        assertEquals("C6", MallRoutes.ordersOf(uid()).get(0).getString("productId"));
        // WeChat paid: the balance shows the package's coins
        answered();
        MallRoutes.payProviderConfirms = true;
        weChatPays(0);
        waitShown(shop, "余额：95");
    }

    @Test
    public void coinShopComesBackAfterRotation() throws Exception {
        loginPhone("13800000462");
        ActivityController<BuyActivity> shop = Robolectric.buildActivity(BuyActivity.class).setup();
        JobTestSupport.onTop(shop.get());
        JobTestSupport.idle();
        // the screen turns: the shop's own page comes back into it, and no second page is added
        shop.recreate();
        JobTestSupport.idle();
        List<androidx.fragment.app.Fragment> pages = shop.get().getSupportFragmentManager().getFragments();
        assertEquals(1, pages.size());
        assertEquals(shop.get().getViewBing().getRoot(), pages.get(0).requireView().getParent());
        waitUntil("packages listed", () -> ((RecyclerView) shop.get().findViewById(R.id.aal)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void webPagePurchaseOrdersUnpaid() throws Exception {
        loginPhone("13800000411");
        WebViewActivity web = launch(new Intent(JobTestSupport.app(), WebViewActivity.class).putExtra("url",
                "http://127.0.0.1:" + StandIns.backend.port() + "/h5/recharge"));
        com.tencent.smtt.sdk.WebView view = web.mWebView;
        view.getWebViewClient().shouldOverrideUrlLoading(view, "app://purchaseItem?product_id=C30&pay_type=wx&product_type=coin");
        waitUntil("coin order", () -> !MallRoutes.ordersOf(uid()).isEmpty());
        JSONObject order = MallRoutes.ordersOf(uid()).get(0);
        assertEquals("C30", order.getString("productId"));
        assertEquals(1, order.getIntValue("status"));
        assertEquals("0", me().getString("amount"));
    }

    @Test
    public void beanMallExchangesForBeans() throws Exception {
        loginPhone("13800000412");
        me().put("beans", 1200);
        link("app://beanMallPage");
        BeanMallActivity mall = waitForStart(BeanMallActivity.class);
        waitShown(mall, "星空徽章");
        // the 300-bean coupon card shows what the coupon is worth
        shown(mall, "¥10");
        click(mall, "星空徽章");
        BeanMallExchangeDetailActivity detail = waitForStart(BeanMallExchangeDetailActivity.class);
        click(detail, "兑换");
        waitUntil("count sheet", () -> !showingDialogs().isEmpty() && lastDialog().findViewById(R.id.axg) != null);
        clickIn(lastDialog(), R.id.axg);
        clickIn(lastDialog(), R.id.azu);
        BeanMallConfirmOrderActivity confirm = waitForStart(BeanMallConfirmOrderActivity.class);
        click(confirm, "立即兑换");
        waitForIntent(BeanMallPayCompleteActivity.class);
        assertEquals("兑换成功", latestToast());
        assertEquals(200, me().getIntValue("beans"));
    }

    @Test
    public void clearedCountStartsAgainFromOne() throws Exception {
        loginPhone("13800000464");
        me().put("beans", 1200);
        link("app://beanMallPage");
        BeanMallActivity mall = waitForStart(BeanMallActivity.class);
        waitShown(mall, "星空徽章");
        click(mall, "星空徽章");
        BeanMallExchangeDetailActivity detail = waitForStart(BeanMallExchangeDetailActivity.class);
        click(detail, "兑换");
        waitUntil("count sheet", () -> !showingDialogs().isEmpty() && lastDialog().findViewById(R.id.axg) != null);
        // the user clears the count field, then taps plus: the count starts again from one
        EditText count = lastDialog().findViewById(R.id.s2);
        count.setText("");
        clickIn(lastDialog(), R.id.axg);
        assertEquals("1", count.getText().toString());
        clickIn(lastDialog(), R.id.azu);
        waitForStart(BeanMallConfirmOrderActivity.class);
    }

    @Test
    public void goldConversionToCoinsAndGoldLog() throws Exception {
        loginPhone("13800000414");
        me().put("gold", 25);
        GoldConvertActivity convert = launch(GoldConvertActivity.class);
        waitShown(convert, "25");
        ((EditText) convert.findViewById(R.id.sx)).setText("20");
        convert.findViewById(R.id.b0f).performClick();
        waitUntil("converted", () -> "兑换成功".equals(latestToast()));
        assertEquals(5, me().getIntValue("gold"));
        assertEquals("2", me().getString("amount"));
        MyGoldActivity gold = launch(MyGoldActivity.class);
        waitShown(gold, "兑换2乐币");
        shown(gold, "-20");
        assertEquals("5", ((TextView) gold.findViewById(R.id.b4k)).getText().toString());
    }

    @Test
    public void tooLongGoldNumberIsCapped() throws Exception {
        loginPhone("13800000463");
        GoldConvertActivity convert = launch(GoldConvertActivity.class);
        // a number longer than an int holds is pasted into the gold field: it is capped
        EditText field = convert.findViewById(R.id.sx);
        field.setText("12345678901");
        assertEquals("99990", field.getText().toString());
        assertEquals("9999", ((TextView) convert.findViewById(R.id.b6q)).getText().toString());
    }

    @Test
    public void billsListWhatWasPaid() throws Exception {
        loginPhone("13800000415");
        String orderNum = call("economic/wx/unifiedorder", "productId", "C6").getJSONObject("data").getString("orderNum");
        paid(orderNum);
        link("app://billsActivity");
        BillsActivity bills = waitForStart(BillsActivity.class);
        waitShown(bills, "充值60乐币");
        shown(bills, "-¥6.00");
    }

    @Test
    public void cashWithdrawNeedsAlipayThenConverts() throws Exception {
        loginPhone("13800000416");
        me().put("cash", 12.0);
        MyCashActivity cash = launch(MyCashActivity.class);
        waitShown(cash, "12.0");
        waitShown(cash, "支付宝红包10元");
        row(cash, R.id.anq, 2).findViewById(R.id.fs).performClick();
        BindAlipayActivity bind = waitForStart(BindAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.sn)).setText("13800000416");
        ((EditText) bind.findViewById(R.id.t0)).setText("王五");
        bind.findViewById(R.id.ey).performClick();
        waitUntil("bound", () -> me().getJSONObject("alipayBound") != null);
        MyCashActivity again = launch(MyCashActivity.class);
        waitShown(again, "支付宝红包10元");
        answered();
        row(again, R.id.anq, 2).findViewById(R.id.fs).performClick();
        waitUntil("confirm", () -> !showingDialogs().isEmpty());
        clickIn(lastDialog(), R.id.ahd);
        waitForIntent(CashDetailActivity.class);
        ConvertCoinActivity convert = launch(ConvertCoinActivity.class);
        waitShown(convert, "2.0");
        answered();
        convert.findViewById(R.id.ey).performClick();
        waitUntil("converted", () -> Math.abs(me().getDoubleValue("cash") - 1.0) < 0.001);
        answered();
        assertEquals("兑换成功", latestToast());
        assertEquals("10", me().getString("amount"));
        CashDetailActivity detail = launch(CashDetailActivity.class);
        waitShown(detail, "支付宝红包提现10.00元");
    }

    @Test
    public void payOnBehalfHistoryIsEmpty() throws Exception {
        loginPhone("13800000417");
        SubstituteRecordActivity records = launch(SubstituteRecordActivity.class);
        waitUntil("history loaded", () -> records.findViewById(R.id.b8o).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dollsConvertToCreditScore() throws Exception {
        loginPhone("13800000418");
        paid(order("205", 1, "1"));
        UserDollsEntity dolls = JSON.parseObject(call("api/roomController/userdolls", "userid", uid(), "start", "1", "pageSize", "20")
                .getString("data"), UserDollsEntity.class);
        ConvertCreaditActivity convert = launch(new Intent(JobTestSupport.app(), ConvertCreaditActivity.class).putExtra("dolls", dolls));
        answered();
        RecyclerView list = convert.findViewById(R.id.anc);
        waitUntil("dolls listed", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        row(convert, R.id.anc, 0).performClick();
        row(convert, R.id.anc, 2).performClick();
        shown(convert, "200积分");
        click(convert, "兑换");
        clickIn(lastDialog(), R.id.bbx);
        waitUntil("converted", convert::isFinishing);
        assertEquals("兑换成功", latestToast());
        assertEquals(200, me().getIntValue("score"));
        assertEquals(1, MallRoutes.cabinetOf(uid()).stream().filter(i -> i.getIntValue("status") == 2).count());
    }

    @Test
    public void outOfStockGoodsComeBackAfterRotation() throws Exception {
        loginPhone("13800000482");
        ActivityController<ShoppingCartActivity> cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        JobTestSupport.onTop(cart.get());
        // the server refused the settlement for goods out of stock, which are listed; then the screen turns
        WeiXinPayInfoBean.Data.ShoppingLapseCartVos lapsed = new WeiXinPayInfoBean.Data.ShoppingLapseCartVos();
        lapsed.goodsName = "甜品亚克力立牌";
        ConfirmOutstockDialog.newInstance(Collections.singletonList(lapsed)).showNow(cart.get().getSupportFragmentManager(), "");
        cart.recreate();
        JobTestSupport.idle();
        View sheet = JobTestSupport.findFragment(cart.get(), ConfirmOutstockDialog.class).requireView();
        assertEquals(1, ((RecyclerView) sheet.findViewById(R.id.aj6)).getAdapter().getItemCount());
    }
}
