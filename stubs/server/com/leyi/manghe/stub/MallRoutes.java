/* The backend stand-in's endpoints for D: mall, cart, orders, payment and money (see BackendStub). Catalogue in
 * data/mall.json (mall goods with specs and stock, a lucky bag, newcomer coupons, coin packages, bean-mall goods, rules,
 * postage); state kept per user_id: the cart, pay orders (mall goods, lucky bag, coins, bean goods, flash sale ...) and
 * what they became once paid (shipping orders), coupons, and the coin ("amount"), gold, bean and cash balances with
 * their bills. The address book and the cabinet are the ones BoxRoutes keeps. Pay orders stay unpaid: only a test may
 * switch the pay provider (payProviderConfirms) so that a later look at an order finds it paid and it takes effect;
 * only a test may have the warehouse ship an order (warehouseShips). Calls the box screens share (wx/queryOrder,
 * wx/unifiedorder, amountController/queryProductOrder ...) are handed on to BoxRoutes for orders that are not ours. */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class MallRoutes {

    /** Test-only: when true the pay provider reports the orders looked at from now on as paid. Never set by the app. */
    public static volatile boolean payProviderConfirms = false;

    /** Cart lines by userId: {shoppingCartId, goodsId, num, isSelected, createTime}. */
    static final Map<String, List<JSONObject>> carts = new ConcurrentHashMap<>();
    /**
     * Pay orders by order number: {orderNum, kind mall|luckbag|endbox|coin|bean|seckill|heart, userId, pay, price,
     * createTime, status 1 waiting for pay / 2 timed out / 3 paid / 4 cancelled, ...}; paid goods orders get a submitId
     * and a shipping state (shipStatus 0 to ship, 1 shipped, 3 received).
     */
    static final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    static final Map<String, List<JSONObject>> coupons = new ConcurrentHashMap<>();
    /** Money bills (账单), gold log, cash bills, bean history, bean-mall exchanges: by userId. */
    static final Map<String, List<JSONObject>> bills = new ConcurrentHashMap<>();
    static final Map<String, List<JSONObject>> goldLog = new ConcurrentHashMap<>();
    static final Map<String, List<JSONObject>> cashBills = new ConcurrentHashMap<>();
    static final Map<String, List<JSONObject>> beanHistory = new ConcurrentHashMap<>();
    static final Map<String, List<JSONObject>> beanRecords = new ConcurrentHashMap<>();
    /** Stock left by goods id (mall goods and bean-mall goods). */
    static final Map<String, Integer> stock = new ConcurrentHashMap<>();
    static final AtomicInteger seq = new AtomicInteger(1);

    private MallRoutes() {
    }

    static void register(BackendStub stub) {
        reset(stub);
        goods(stub);
        cart(stub);
        checkout(stub);
        orderScreens(stub);
        addresses(stub);
        couponScreens(stub);
        coins(stub);
        webPay(stub);
        beanMall(stub);
        moneyRoutes(stub);
    }

    static void reset(BackendStub stub) {
        carts.clear();
        orders.clear();
        coupons.clear();
        bills.clear();
        goldLog.clear();
        cashBills.clear();
        beanHistory.clear();
        beanRecords.clear();
        stock.clear();
        payProviderConfirms = false;
        for (Object o : stub.list("mall_goods")) {
            stock.put(((JSONObject) o).getString("goodsId"), ((JSONObject) o).getIntValue("inventory"));
        }
        for (Object o : stub.list("mall_bean_goods")) {
            stock.put(((JSONObject) o).getString("id"), ((JSONObject) o).getIntValue("stock"));
        }
    }

    // ---- test-only switches (the pay provider, the warehouse) ----

    /** Test-only: the warehouse ships a paid order (or a cabinet shipment) by its submitId; returns the tracking number. */
    public static String warehouseShips(String submitId) {
        String sendId = "YT" + (9000000000L + seq.getAndIncrement());
        JSONObject order = orderBySubmitId(submitId);
        JSONObject target = order != null ? order : boxShipment(submitId);
        if (target == null) {
            throw new IllegalArgumentException("no order " + submitId);
        }
        target.put("send_id", sendId);
        target.put("send_code", "YTO");
        target.put("send_name", "圆通快递");
        target.put("send_time", now());
        target.put(order != null ? "shipStatus" : "status", 1);
        return sendId;
    }

    /** The pay orders of a user (newest last): for tests that look at what a job left on the stand-in. */
    public static List<JSONObject> ordersOf(String userId) {
        return Routes.ofUser(orders.values(), userId, Comparator.comparing(o -> o.getString("orderNum")));
    }

    /** The address book and the cabinet items of a user (kept by BoxRoutes). */
    public static List<JSONObject> addressesOf(String userId) {
        return BoxRoutes.addresses.getOrDefault(userId, List.of());
    }

    public static List<JSONObject> cabinetOf(String userId) {
        return BoxRoutes.itemsOf(userId);
    }

    /** The cart lines of a user. */
    public static List<JSONObject> cartOf(String userId) {
        return carts.getOrDefault(userId, List.of());
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String nextId(String prefix) {
        return prefix + (200000 + seq.getAndIncrement());
    }

    static String uid(JSONObject u) {
        return u.getString("user_id");
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static BackendStub.Envelope needLogin() {
        return Routes.fail(302, "请先登录");
    }

    /** The session's user, with the newcomer coupons granted on first sight. */
    static JSONObject user(BackendStub stub, BackendStub.Request r) {
        JSONObject u = BoxRoutes.user(r);
        return u == null ? null : wallet(stub, u);
    }

    /** The session's user, else the one the call names (as BoxRoutes does). */
    static JSONObject userOrNamed(BackendStub stub, BackendStub.Request r) {
        JSONObject u = BoxRoutes.userOrNamed(stub, r);
        return u == null ? null : wallet(stub, u);
    }

    /** Registers a call that needs the session's user (302 without one). */
    static void userRoute(BackendStub stub, String path, Routes.UserRoute route) {
        Routes.userRoute(stub, path, r -> user(stub, r), route);
    }

    /** Registers a call that needs a user: the session's, else the one it names (302 without one). */
    static void userOrNamedRoute(BackendStub stub, String path, Routes.UserRoute route) {
        Routes.userRoute(stub, path, r -> userOrNamed(stub, r), route);
    }

    static JSONObject wallet(BackendStub stub, JSONObject u) {
        coupons.computeIfAbsent(uid(u), k -> {
            List<JSONObject> list = new CopyOnWriteArrayList<>();
            for (Object o : stub.list("mall_new_user_coupons")) {
                list.add(coupon((JSONObject) o));
            }
            return list;
        });
        return u;
    }

    static JSONObject coupon(JSONObject template) {
        JSONObject c = new JSONObject(true);
        long start = now();
        c.put("couponId", String.valueOf(300000 + seq.getAndIncrement()));
        c.put("couponName", template.getString("couponName"));
        c.put("type", template.getString("type"));
        c.put("condition", template.getString("condition"));
        c.put("extra", template.getString("extra"));
        c.put("createTime", start);
        c.put("startTime", start);
        c.put("endTime", start + template.getLongValue("days") * 24 * 3600 + (template.getLongValue("days") < 0 ? 0 : 3600));
        c.put("seriesId", 0);
        c.put("seriesName", template.getString("seriesName") == null ? "" : template.getString("seriesName"));
        c.put("goodsId", template.getIntValue("goodsId"));
        c.put("goodsName", template.getString("seriesName") == null ? "" : template.getString("seriesName"));
        c.put("goodsNum", 0);
        c.put("couponNum", 1);
        c.put("webDisplay", template.getString("webDisplay"));
        JSONArray useList = new JSONArray();
        useList.add(String.valueOf(template.getIntValue("goodsId")));
        c.put("useList", useList);
        c.put("used", false);
        return c;
    }

    static boolean expired(JSONObject coupon) {
        return coupon.getLongValue("endTime") <= now();
    }

    static JSONObject couponOf(String userId, String couponId) {
        return Routes.find(coupons.getOrDefault(userId, List.of()), "couponId", couponId);
    }

    static int coins(JSONObject u) {
        return (int) Double.parseDouble(u.getString("amount") == null || u.getString("amount").isEmpty() ? "0" : u.getString("amount"));
    }

    static void addCoins(JSONObject u, int n) {
        u.put("amount", String.valueOf(coins(u) + n));
    }

    static double cash(JSONObject u) {
        return u.getDoubleValue("cash");
    }

    static List<JSONObject> listOf(Map<String, List<JSONObject>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    static void bill(String userId, String desc, String number, String goodsName) {
        JSONObject b = new JSONObject(true);
        b.put("desc", desc);
        b.put("number", number);
        b.put("time", String.valueOf(now()));
        b.put("goodsName", goodsName);
        b.put("productType", "mall");
        b.put("boxPic", "");
        b.put("special", 0);
        b.put("entireBox", 0);
        b.put("status", 0);
        listOf(bills, userId).add(b);
    }

    static void beanChange(JSONObject u, int delta, String desc) {
        u.put("beans", u.getIntValue("beans") + delta);
        JSONObject h = new JSONObject(true);
        h.put("desc", desc);
        h.put("number", (delta > 0 ? "+" : "") + delta);
        h.put("time", now());
        listOf(beanHistory, uid(u)).add(h);
    }

    static JSONObject mallGoods(BackendStub stub, String goodsId) {
        return Routes.find(stub.list("mall_goods"), "goodsId", goodsId);
    }

    static JSONObject beanGoods(BackendStub stub, String id) {
        return Routes.find(stub.list("mall_bean_goods"), "id", id);
    }

    static int stockOf(String goodsId) {
        return stock.getOrDefault(goodsId, 0);
    }

    static JSONObject postage(BackendStub stub) {
        return stub.data().getJSONObject("mall_postage");
    }

    static List<JSONObject> newestFirst(List<JSONObject> list, String timeKey) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort((a, b) -> Long.compare(b.getLongValue(timeKey), a.getLongValue(timeKey)));
        return out;
    }

    // ---- pay orders ----

    /** Times out orders left unpaid past the pay window; settles them once the (test-switched) provider confirms. */
    static boolean paid(BackendStub stub, JSONObject order) {
        if (order.getIntValue("status") == 1
                && now() > order.getLongValue("createTime") + stub.data().getIntValue("mall_pay_minutes") * 60L) {
            order.put("status", 2);
        }
        if (order.getIntValue("status") == 1 && payProviderConfirms) {
            settle(stub, order);
        }
        return order.getIntValue("status") == 3;
    }

    static JSONObject userById(BackendStub stub, String userId) {
        for (JSONObject u : stub.users.values()) {
            if (uid(u).equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** What a paid order gives: goods to ship, lucky-bag boxes in the cabinet, coins, bean-mall goods. */
    static void settle(BackendStub stub, JSONObject order) {
        JSONObject u = userById(stub, order.getString("userId"));
        order.put("status", 3);
        order.put("payTime", now());
        String kind = order.getString("kind");
        if (u == null) {
            return;
        }
        if ("coin".equals(kind)) {
            addCoins(u, order.getIntValue("coins"));
            bill(uid(u), "充值" + order.getIntValue("coins") + "乐币", "-¥" + money(order.getDoubleValue("price")), "乐币充值");
            return;
        }
        if ("heart".equals(kind)) {
            bill(uid(u), order.getString("desc"), "-¥" + money(order.getDoubleValue("price")), order.getString("desc"));
            return;
        }
        if ("bean".equals(kind)) {
            beanExchange(stub, u, beanGoods(stub, order.getString("beanGoodsId")), order.getIntValue("number"), order.getDoubleValue("price"));
            return;
        }
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            stock.computeIfPresent(g.getString("goodsId"), (k, v) -> Math.max(0, v - g.getIntValue("num")));
        }
        JSONObject coupon = couponOf(uid(u), order.getString("couponId"));
        if (coupon != null) {
            coupon.put("used", true);
        }
        if (order.getIntValue("beans") > 0) {
            beanChange(u, -order.getIntValue("beans"), "商城购物抵扣");
        }
        bill(uid(u), "luckbag".equals(kind) ? "购买福袋" : "商城购物", "-¥" + money(order.getDoubleValue("price")),
                order.getJSONArray("goods").getJSONObject(0).getString("goodsName"));
        if ("luckbag".equals(kind)) {
            order.put("luckyItems", drawLuckyBag(stub, order));
            return;
        }
        order.put("submitId", nextId("S"));
        order.put("shipStatus", 0);
    }

    /** The lucky bag's boxes: drawn from its pool and put in the cabinet opened (as the box stand-in keeps items). */
    static JSONArray drawLuckyBag(BackendStub stub, JSONObject order) {
        JSONArray out = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) o;
            JSONObject g = mallGoods(stub, line.getString("goodsId"));
            JSONArray pool = g.getJSONArray("luckyPool");
            int at = Math.abs(order.getString("orderNum").hashCode());
            for (int n = 0; n < line.getIntValue("num") * g.getIntValue("luckyCount"); n++) {
                JSONObject[] sg = BoxRoutes.goodsById(stub, pool.getString((at + n) % pool.size()));
                String itemId = nextId("L");
                JSONObject item = BoxRoutes.newItem(stub, itemId, order.getString("orderNum"), order.getString("userId"), sg[0], sg[1]);
                item.put("status", 2);
                item.put("original", 19);
                item.put("openTime", now());
                item.put("autoOpenTime", now());
                JSONObject shown = new JSONObject(true);
                shown.put("pic", sg[1].getString("pic"));
                shown.put("goodsName", sg[1].getString("goodsName"));
                out.add(shown);
            }
        }
        return out;
    }

    static JSONObject newOrder(String kind, JSONObject u, String pay, double price) {
        JSONObject order = new JSONObject(true);
        order.put("orderNum", nextId("MO"));
        order.put("kind", kind);
        order.put("userId", uid(u));
        order.put("pay", pay);
        order.put("price", Math.max(0.01, Math.round(price * 100) / 100.0));
        order.put("createTime", now());
        order.put("status", 1);
        order.put("cancelDesc", "");
        orders.put(order.getString("orderNum"), order);
        return order;
    }

    /**
     * An order of one goods line bought outright (no postage, coupon or beans; the line's price is the order's), to ship
     * to the address.
     */
    static JSONObject outrightOrder(String kind, JSONObject u, String pay, double price, String goodsId, int num, String goodsName,
                                    String titlePic, String format, int isAbleUseBeans, int goodsType, JSONObject address,
                                    int original) {
        JSONArray goods = new JSONArray();
        JSONObject line = new JSONObject(true);
        line.put("goodsId", goodsId);
        line.put("num", num);
        line.put("price", money(price));
        line.put("goodsName", goodsName);
        line.put("titlePic", titlePic);
        line.put("format", format);
        line.put("isDiscount", 0);
        line.put("isAbleUseBeans", isAbleUseBeans);
        line.put("preSaleDesc", "");
        line.put("goodsType", goodsType);
        goods.add(line);
        JSONObject order = newOrder(kind, u, pay, price);
        order.put("goods", goods);
        order.put("goodsTotal", price);
        order.put("postage", 0.0);
        order.put("couponId", "");
        order.put("couponPrice", 0.0);
        order.put("beans", 0);
        order.put("address", address);
        order.put("original", original);
        order.put("send_code", "");
        return order;
    }

    /** The answer a pay SDK is handed for an order: WeChat fields, or Alipay's sign (and Huawei's request). */
    static Object payData(JSONObject order) {
        return "wx".equals(order.getString("pay")) ? BoxRoutes.wxPayData(order) : BoxRoutes.aliPayData(order);
    }

    /** The user's order that param names (of the kind asked), looked at with the pay provider; or the refusal. */
    static Object lookedAt(BackendStub stub, BackendStub.Request r, JSONObject u, String param, Predicate<JSONObject> kind) {
        Object found = Routes.ownOrder(orders, r, u, param, kind);
        if (found instanceof JSONObject) {
            paid(stub, (JSONObject) found);
        }
        return found;
    }

    /** The user's order that param names (of the kind asked) if it is paid; else the refusal (300 unpaid). */
    static Object paidOrder(BackendStub stub, BackendStub.Request r, JSONObject u, String param, Predicate<JSONObject> kind) {
        Object found = Routes.ownOrder(orders, r, u, param, kind);
        return found instanceof JSONObject && !paid(stub, (JSONObject) found) ? Routes.fail(300, "订单未支付") : found;
    }

    /** The user's order that orderId names if it still waits for payment; else the refusal (paid or closed). */
    static Object waitingOrder(BackendStub stub, BackendStub.Request r, JSONObject u) {
        Object found = lookedAt(stub, r, u, "orderId", order -> true);
        if (found instanceof JSONObject && ((JSONObject) found).getIntValue("status") != 1) {
            return Routes.fail(300, ((JSONObject) found).getIntValue("status") == 3 ? "订单已支付" : "订单已关闭");
        }
        return found;
    }

    /** Registers a route that answers for our orders and hands every other request to the route registered before. */
    static void chain(BackendStub stub, String path, BackendStub.Route ours, java.util.function.Predicate<BackendStub.Request> isOurs) {
        BackendStub.Route before = stub.routes.get(path);
        stub.route(path, r -> isOurs.test(r) || before == null ? ours.handle(r) : before.handle(r));
    }

    // ---- goods detail ----

    static List<JSONObject> specGroup(BackendStub stub, JSONObject g) {
        JSONObject main = g.getString("mainGoodsId") == null ? g : mallGoods(stub, g.getString("mainGoodsId"));
        List<JSONObject> group = new ArrayList<>();
        group.add(main);
        if (main.getJSONArray("specs") != null) {
            for (Object id : main.getJSONArray("specs")) {
                group.add(mallGoods(stub, (String) id));
            }
        }
        return group;
    }

    static JSONObject cartLine(String userId, String goodsId) {
        return Routes.find(carts.getOrDefault(userId, List.of()), "goodsId", goodsId);
    }

    /** One goods as MallDetailsEntity (and its spec beans) read it. */
    static JSONObject detail(BackendStub stub, JSONObject g, String userId) {
        JSONObject d = new JSONObject(true);
        for (String key : new String[]{"goodsId", "goodsName", "format", "price", "specialPrice", "titlePic", "coverPic", "pic",
                "customerDesc", "preSaleDesc"}) {
            d.put(key, g.getString(key) == null ? "" : g.getString(key));
        }
        d.put("inventory", stockOf(g.getString("goodsId")));
        d.put("goodsType", g.getIntValue("goodsType"));
        d.put("seriesId", "");
        d.put("haveBox", 0);
        d.put("isAsh", 0);
        d.put("isAbleUseBeans", g.getIntValue("isAbleUseBeans"));
        d.put("isDiscount", g.getIntValue("isDiscount"));
        d.put("isPreSale", g.getIntValue("isPreSale"));
        d.put("isDeposit", 0);
        d.put("deposit", 0);
        d.put("finalPayment", 0);
        d.put("saleTime", 0);
        d.put("isSale", 1);
        d.put("isSaleRemind", 0);
        d.put("isSpecialOffer", 0);
        d.put("specialNum", -1);
        d.put("userSpecialNum", -1);
        d.put("optimalPrice", 0);
        d.put("firstDiscount", 0);
        d.put("discountType", 0);
        d.put("virtualPrice", "0");
        int inCart = userId != null && cartLine(userId, g.getString("goodsId")) != null ? 1 : 0;
        d.put("isAddCar1", inCart);
        d.put("isAddCar2", inCart);
        return d;
    }

    static void goods(BackendStub stub) {
        stub.route("mall/mallGoodsDetail", r -> {
            JSONObject u = user(stub, r);
            JSONObject g = mallGoods(stub, r.param("goodsId"));
            if (g == null) {
                return Routes.fail(540, "商品已下架");
            }
            String userId = u == null ? null : uid(u);
            JSONObject d = detail(stub, g, userId);
            d.put("shoppingCartNum", userId == null ? 0 : carts.getOrDefault(userId, List.of()).size());
            d.put("blindBoxSeriess", new JSONArray());
            JSONObject free = new JSONObject(true);
            free.put("isFreeShipping", 0);
            free.put("condition", (int) Math.round(postage(stub).getDoubleValue("orderRmb") * 100));
            free.put("type", 0);
            d.put("freeShippingInfo", free);
            List<JSONObject> group = specGroup(stub, g);
            if (group.size() > 1) {
                JSONArray others = new JSONArray();
                for (JSONObject other : group) {
                    if (!other.getString("goodsId").equals(g.getString("goodsId"))) {
                        others.add(detail(stub, other, userId));
                    }
                }
                d.put("mallGoodsRelevances", others);
                d.put("mallGoodsRelevance", others.get(0));
            }
            return d;
        });
        // verifyType 1 add to cart, 2 buy now (goodsNum of one goods), 3 settle the cart (its lines of these goods)
        userRoute(stub, "mall/verifyGoods", (r, u) -> {
            for (String id : r.param("goodsIds").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JSONObject g = mallGoods(stub, id.trim());
                if (g == null) {
                    return Routes.fail(300, "商品已下架");
                }
                int want = Math.max(1, r.intParam("goodsNum", 1));
                if ("3".equals(r.param("verifyType"))) {
                    JSONObject line = cartLine(uid(u), id.trim());
                    want = line == null ? 1 : line.getIntValue("num");
                }
                if (stockOf(id.trim()) < want) {
                    return Routes.fail(300, g.getString("goodsName") + "库存不足");
                }
            }
            return null;
        });
        // with cumulative (the detail page) the number is added to the line; without (the cart) it replaces it
        userRoute(stub, "mall/addOrUpdateToShoppingCart", (r, u) -> {
            JSONObject g = mallGoods(stub, r.param("goodsId"));
            if (g == null || g.getIntValue("goodsType") == 10) {
                return Routes.fail(300, g == null ? "商品已下架" : "福袋商品不可加入购物车");
            }
            int left = stockOf(g.getString("goodsId"));
            if (left <= 0) {
                return Routes.fail(300, "商品已售罄");
            }
            JSONObject line = cartLine(uid(u), g.getString("goodsId"));
            int num = r.intParam("num", 1);
            if (line != null && r.query.containsKey("cumulative")) {
                num += line.getIntValue("num");
            }
            String errMsg = "";
            if (num > left) {
                num = left;
                errMsg = "该商品仅剩余" + left + "件，已为您加到最大数量";
            }
            if (num > 60) {
                num = 60;
                errMsg = "最多可添加60件";
            }
            if (line == null) {
                line = new JSONObject(true);
                line.put("shoppingCartId", String.valueOf(400000 + seq.getAndIncrement()));
                line.put("goodsId", g.getString("goodsId"));
                line.put("isSelected", 1);
                line.put("createTime", now());
                listOf(carts, uid(u)).add(line);
            }
            line.put("num", Math.max(1, num));
            JSONObject data = new JSONObject(true);
            data.put("errMsg", errMsg);
            return data;
        });
        // the legacy buy-now payment of one goods (PayDialogFragment): to the default address
        Routes.payRoutes(stub, "goodsorder", "goodsorder", (r, pay) -> {
            JSONObject u = user(stub, r);
            if (u == null) {
                return needLogin();
            }
            JSONObject address = defaultAddress(uid(u));
            if (address == null) {
                return Routes.fail(300, "请先添加收货地址");
            }
            JSONArray goods = new JSONArray();
            JSONObject line = new JSONObject(true);
            line.put("goodsId", r.param("productId"));
            line.put("num", Math.max(1, r.intParam("count", 1)));
            line.put("shoppingCartId", "0");
            goods.add(line);
            return goodsOrder(stub, u, pay, goods, address, r.param("couponId"), 0, "mall");
        });
        // a coupon that pays the whole goods (postage too): a free order, paid at once; other coupon orders are the box stand-in's
        chain(stub, "wx/couponorder", r -> {
            JSONObject u = user(stub, r);
            if (u == null) {
                return needLogin();
            }
            JSONArray goods = new JSONArray();
            JSONObject line = new JSONObject(true);
            line.put("goodsId", r.param("productId"));
            line.put("num", 1);
            line.put("shoppingCartId", "0");
            goods.add(line);
            Object made = goodsOrder(stub, u, "coupon", goods, defaultAddress(uid(u)), r.param("couponId"), 0, "mall");
            if (!(made instanceof JSONObject)) {
                return made;
            }
            JSONObject order = (JSONObject) made;
            if (order.getDoubleValue("couponPrice") < order.getDoubleValue("goodsTotal") + order.getDoubleValue("postage")) {
                orders.remove(order.getString("orderNum"));
                return Routes.fail(300, "优惠券不足以抵扣，请选择支付方式");
            }
            order.put("price", 0.0);
            settle(stub, order);
            JSONObject data = new JSONObject(true);
            data.put("orderNo", order.getString("orderNum"));
            return data;
        }, r -> mallGoods(stub, r.param("productId")) != null);
        // the recommendations (the home stand-in's list) with the price the goods sells at now
        BackendStub.Route recommend = stub.routes.get("mall/recommendGoods");
        if (recommend != null) {
            stub.route("mall/recommendGoods", r -> {
                Object result = recommend.handle(r);
                if (result instanceof JSONArray) {
                    for (Object o : (JSONArray) result) {
                        JSONObject item = (JSONObject) o;
                        JSONObject g = mallGoods(stub, item.getString("goodsId"));
                        item.putIfAbsent("specialPrice", g == null ? item.getString("price") : g.getString("specialPrice"));
                        item.put("isSpecialOffer", g != null && !g.getString("specialPrice").equals(g.getString("price")) ? "1" : item.getString("isSpecialOffer"));
                    }
                }
                return result;
            });
        }
        stub.route("mall/deposit/rule", r -> {
            JSONObject data = new JSONObject(true);
            String rule = stub.data().getJSONObject("mall_rules").getString(String.valueOf(r.intParam("type", 0)));
            data.put("rule", rule == null ? "" : rule);
            return data;
        });
    }

    // ---- the cart ----

    static JSONObject cartGoods(BackendStub stub, JSONObject line) {
        JSONObject g = mallGoods(stub, line.getString("goodsId"));
        JSONObject c = new JSONObject(true);
        c.put("shoppingCartId", line.getString("shoppingCartId"));
        c.put("goodsId", g.getString("goodsId"));
        c.put("mainGoodsId", g.getString("mainGoodsId") == null ? g.getString("goodsId") : g.getString("mainGoodsId"));
        c.put("goodsName", g.getString("goodsName"));
        c.put("goodsPic", g.getString("titlePic"));
        c.put("format", g.getString("format"));
        c.put("price", g.getString("specialPrice"));
        c.put("univalent", g.getString("specialPrice"));
        c.put("shoppingGoodsNum", line.getIntValue("num"));
        c.put("isSelected", line.getIntValue("isSelected"));
        c.put("inventory", stockOf(g.getString("goodsId")));
        c.put("goodsStatus", stockOf(g.getString("goodsId")) > 0 ? 1 : -2);
        c.put("goodsType", g.getIntValue("goodsType"));
        c.put("isDiscount", g.getIntValue("isDiscount"));
        c.put("isAbleUseBeans", g.getIntValue("isAbleUseBeans"));
        c.put("isPreSale", g.getIntValue("isPreSale") == 1 ? 1 : -1);
        c.put("preSaleDesc", g.getString("preSaleDesc") == null ? "" : g.getString("preSaleDesc"));
        c.put("createTime", line.getLongValue("createTime"));
        return c;
    }

    static List<JSONObject> linesOf(String userId, String cartIds) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : cartIds.split(",")) {
            ids.add(id.trim());
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject line : carts.getOrDefault(userId, List.of())) {
            if (ids.contains(line.getString("shoppingCartId"))) {
                out.add(line);
            }
        }
        return out;
    }

    /** The best unused "buy" coupon for goods worth this much (coupon-able part), or null. */
    static JSONObject bestCoupon(String userId, double eligible, Set<String> goodsIds) {
        JSONObject best = null;
        for (JSONObject c : coupons.getOrDefault(userId, List.of())) {
            if (usable(c, "buy", eligible, goodsIds) && (best == null || c.getDoubleValue("extra") > best.getDoubleValue("extra"))) {
                best = c;
            }
        }
        return best;
    }

    static boolean usable(JSONObject c, String type, double eligible, Set<String> goodsIds) {
        return !c.getBooleanValue("used") && !expired(c) && type.equals(c.getString("type"))
                && eligible >= c.getDoubleValue("condition")
                && (c.getIntValue("goodsId") == 0 || goodsIds.contains(String.valueOf(c.getIntValue("goodsId"))));
    }

    static void cart(BackendStub stub) {
        userRoute(stub, "mall/myShoppingCartInfo", (r, u) -> {
            JSONArray valid = new JSONArray();
            JSONArray invalid = new JSONArray();
            List<JSONObject> lines = new ArrayList<>(carts.getOrDefault(uid(u), List.of()));
            lines.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            for (JSONObject line : lines) {
                JSONObject c = cartGoods(stub, line);
                if (c.getIntValue("inventory") > 0) {
                    valid.add(c);
                } else {
                    JSONObject bad = new JSONObject(true);
                    for (String key : new String[]{"goodsId", "goodsName", "mainGoodsId", "goodsPic", "goodsStatus", "format", "shoppingCartId"}) {
                        bad.put(key, c.get(key));
                    }
                    invalid.add(bad);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("ShoppingCartGoods", valid);
            data.put("ShoppingCartInvalidGoods", invalid);
            return data;
        });
        userRoute(stub, "mall/selectedGoodsCar", (r, u) -> {
            for (JSONObject line : linesOf(uid(u), r.param("cartIds"))) {
                line.put("isSelected", "1".equals(r.param("isSelected")) ? 1 : 0);
            }
            return null;
        });
        userRoute(stub, "mall/clearShoppingCart", (r, u) -> {
            List<JSONObject> gone = linesOf(uid(u), r.param("cartIds"));
            carts.getOrDefault(uid(u), new ArrayList<>()).removeAll(gone);
            return new BackendStub.Envelope(200, "删除成功", null);
        });
        // the lines' total; postage and the free-shipping threshold; the best coupon as the platform discount
        userRoute(stub, "mall/settlementOrderAmount", (r, u) -> {
            double total = 0;
            double eligible = 0;
            Set<String> goodsIds = new LinkedHashSet<>();
            for (JSONObject line : linesOf(uid(u), r.param("cartIds"))) {
                JSONObject g = mallGoods(stub, line.getString("goodsId"));
                double sum = Double.parseDouble(g.getString("specialPrice")) * line.getIntValue("num");
                total += sum;
                eligible += g.getIntValue("isDiscount") == 1 ? sum : 0;
                goodsIds.add(g.getString("goodsId"));
            }
            JSONObject best = bestCoupon(uid(u), eligible, goodsIds);
            JSONObject data = new JSONObject(true);
            data.put("totalPrice", Math.round(total * 100) / 100.0);
            data.put("postage", postage(stub).getDoubleValue("price"));
            data.put("freeShippingQuota", postage(stub).getDoubleValue("orderRmb"));
            data.put("freeShippingNum", 0);
            data.put("discountType", best == null ? 0 : 2);
            data.put("discountAmount", best == null ? 0 : best.getDoubleValue("extra"));
            return data;
        });
    }

    // ---- checkout, place the order, pay ----

    static JSONObject defaultAddress(String userId) {
        JSONObject def = null;
        for (JSONObject a : BoxRoutes.addresses.getOrDefault(userId, List.of())) {
            if (def == null || a.getIntValue("is_default") == 1) {
                def = a;
            }
        }
        return def;
    }

    /**
     * Places a goods order (cart, buy now, lucky bag, flash sale): checks stock (605 with the lines that lapsed), the
     * address, the coupon and the beans; the price is the server's own sum. The cart lines bought leave the cart.
     */
    static Object goodsOrder(BackendStub stub, JSONObject u, String pay, JSONArray wanted, JSONObject address, String couponId,
                             int beans, String kind) {
        JSONArray lapsed = new JSONArray();
        JSONArray goods = new JSONArray();
        double total = 0;
        double eligible = 0;
        boolean lucky = "luckbag".equals(kind);
        Set<String> goodsIds = new LinkedHashSet<>();
        for (Object o : wanted) {
            JSONObject w = (JSONObject) o;
            JSONObject g = mallGoods(stub, w.getString("goodsId"));
            int num = Math.max(1, w.getIntValue("num"));
            if (g == null || stockOf(g.getString("goodsId")) < num || (g.getIntValue("goodsType") == 10) != lucky) {
                JSONObject bad = new JSONObject(true);
                bad.put("shoppingCartId", w.getString("shoppingCartId"));
                bad.put("goodsId", w.getString("goodsId"));
                bad.put("goodsPic", g == null ? "" : g.getString("titlePic"));
                bad.put("goodsName", g == null ? "" : g.getString("goodsName"));
                bad.put("format", g == null ? "" : g.getString("format"));
                bad.put("goodsStatus", -2);
                bad.put("isDiscount", g == null ? 0 : g.getIntValue("isDiscount"));
                lapsed.add(bad);
                continue;
            }
            double unit = Double.parseDouble(g.getString("specialPrice"));
            JSONObject line = new JSONObject(true);
            line.put("goodsId", g.getString("goodsId"));
            line.put("num", num);
            line.put("shoppingCartId", w.getString("shoppingCartId"));
            line.put("price", money(unit));
            line.put("goodsName", g.getString("goodsName"));
            line.put("titlePic", g.getString("titlePic"));
            line.put("format", g.getString("format"));
            line.put("isDiscount", g.getIntValue("isDiscount"));
            line.put("isAbleUseBeans", g.getIntValue("isAbleUseBeans"));
            line.put("preSaleDesc", g.getString("preSaleDesc") == null ? "" : g.getString("preSaleDesc"));
            line.put("goodsType", g.getIntValue("goodsType"));
            goods.add(line);
            total += unit * num;
            eligible += g.getIntValue("isDiscount") == 1 ? unit * num : 0;
            goodsIds.add(g.getString("goodsId"));
        }
        if (!lapsed.isEmpty()) {
            JSONObject data = new JSONObject(true);
            data.put("shoppingLapseCartVos", lapsed);
            return new BackendStub.Envelope(605, "部分商品库存不足", data);
        }
        if (goods.isEmpty()) {
            return Routes.fail(300, "请选择商品");
        }
        if (!lucky && (address == null || address.getString("toname").isEmpty() || address.getString("phone").isEmpty()
                || address.getString("addr").isEmpty())) {
            return Routes.fail(300, "请填写收货地址");
        }
        double couponPrice = 0;
        if (!couponId.isEmpty() && !"0".equals(couponId) && !"null".equals(couponId)) {
            JSONObject c = couponOf(uid(u), couponId);
            if (c == null || !usable(c, "buy", eligible, goodsIds)) {
                return Routes.fail(300, "优惠券不可用");
            }
            couponPrice = c.getDoubleValue("extra");
        }
        if (beans < 0 || beans > u.getIntValue("beans")) {
            return Routes.fail(300, "金豆不足");
        }
        JSONObject conf = postage(stub);
        int count = 0;
        for (Object o : goods) {
            count += ((JSONObject) o).getIntValue("num");
        }
        double post = lucky || (count >= conf.getIntValue("dollAmount") && total >= conf.getDoubleValue("orderRmb"))
                ? 0 : conf.getDoubleValue("price");
        JSONObject order = newOrder(kind, u, pay, total + post - couponPrice - beans / 100.0);
        order.put("goods", goods);
        order.put("goodsTotal", Math.round(total * 100) / 100.0);
        order.put("postage", post);
        order.put("couponId", couponPrice > 0 ? couponId : "");
        order.put("couponPrice", couponPrice);
        order.put("beans", beans);
        order.put("address", lucky ? new JSONObject() : address);
        order.put("original", lucky ? 19 : 7);
        order.put("send_code", "");
        List<JSONObject> cart = carts.getOrDefault(uid(u), new ArrayList<>());
        for (Object o : goods) {
            cart.removeIf(line -> line.getString("shoppingCartId").equals(((JSONObject) o).getString("shoppingCartId")));
        }
        return order;
    }

    static void checkout(BackendStub stub) {
        // the coupons of one kind that can be used now, with the bean and gold balances
        userRoute(stub, "chargeController/couponNouseList", (r, u) -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : coupons.getOrDefault(uid(u), List.of())) {
                if (!c.getBooleanValue("used") && !expired(c) && c.getString("type").equals(r.param("type"))) {
                    list.add(c);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("couponList", list);
            data.put("beans", u.getIntValue("beans"));
            data.put("gold", u.getIntValue("gold"));
            data.put("mallBeansPercentage", stub.data().getDoubleValue("mall_beans_percentage"));
            return data;
        });
        stub.route("order/getPostageConf", r -> {
            JSONObject conf = postage(stub);
            JSONObject pc = new JSONObject(true);
            pc.put("price", conf.getDoubleValue("price"));
            pc.put("dollAmount", conf.getIntValue("dollAmount"));
            pc.put("orderRmb", conf.getDoubleValue("orderRmb"));
            JSONObject data = new JSONObject(true);
            data.put("postageConf", pc);
            return data;
        });
        // goodsPlaceAnOrder: [{goodsId, num, shoppingCartId, goodsType}]; isLuckyGoods 1 buys the lucky bag (no address)
        Routes.payRoutes(stub, "mallGoodsPlaceAnOrder", "mallGoodsPlaceAnOrder", (r, pay) -> {
            JSONObject u = user(stub, r);
            if (u == null) {
                return needLogin();
            }
            JSONArray wanted = JSON.parseArray(r.param("goodsPlaceAnOrder").isEmpty() ? "[]" : r.param("goodsPlaceAnOrder"));
            boolean lucky = r.intParam("isLuckyGoods", 0) == 1;
            Object made = goodsOrder(stub, u, pay, wanted, BoxRoutes.addressOf(r), r.param("couponId"), r.intParam("beans", 0),
                    lucky ? "luckbag" : "mall");
            if (made instanceof JSONObject) {
                ((JSONObject) made).put("comment", r.param("comment"));
            }
            return made;
        });
        // a whole box of a series bought at once (端盒), sent as a gift box
        Routes.payRoutes(stub, "giftUnifiedOrder", "giftUnifiedOrder", (r, pay) -> {
            JSONObject u = user(stub, r);
            if (u == null) {
                return needLogin();
            }
            JSONObject s = BoxRoutes.series(stub, r.param("seriesId"));
            JSONObject address = BoxRoutes.addressOf(r);
            if (s == null) {
                return Routes.fail(300, "系列不存在");
            }
            if (address.getString("toname").isEmpty() || address.getString("phone").isEmpty() || address.getString("addr").isEmpty()) {
                return Routes.fail(300, "请填写收货地址");
            }
            // the series' end box, at the price its checkout shows: less its cut, plus its postage
            JSONObject end = s.getJSONObject("endBox");
            if (end == null || end.getIntValue("isStock") == 0) {
                return Routes.fail(300, "端盒已售罄");
            }
            double price = end.getDoubleValue("price") - end.getDoubleValue("cutRmb") + end.getDoubleValue("postage");
            return outrightOrder("endbox", u, pay, price, s.getString("seriesId"), 1, end.getString("goodsName"),
                    end.getString("goodsPic"), s.getJSONArray("goods").size() + "盒装", 0, 0, address, 10);
        });
        // the query after the pay SDK returned; orders that are not ours are the box stand-in's
        chain(stub, "wx/queryOrder", r -> {
            JSONObject u = user(stub, r);
            Object found = paidOrder(stub, r, u, "orderNum", order -> true);
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject order = (JSONObject) found;
            JSONObject data = new JSONObject(true);
            data.put("amount", "coin".equals(order.getString("kind")) ? String.valueOf(coins(u)) : money(order.getDoubleValue("price")));
            data.put("effect", 1);
            data.put("leftTime", 0);
            data.put("isPopUp", "0");
            data.put("orderNumList", new JSONArray());
            return data;
        }, r -> orders.containsKey(r.param("orderNum")));
        // the boxes a paid lucky bag gave
        stub.route("roomController/lucky/list", r -> {
            Object found = paidOrder(stub, r, user(stub, r), "orderId", order -> "luckbag".equals(order.getString("kind")));
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject data = new JSONObject(true);
            data.put("topicId", "");
            data.put("list", ((JSONObject) found).getJSONArray("luckyItems"));
            return data;
        });
    }

    // ---- orders by state, order detail, logistics ----

    static JSONObject orderBySubmitId(String submitId) {
        for (JSONObject o : orders.values()) {
            if (submitId != null && submitId.equals(o.getString("submitId"))) {
                return o;
            }
        }
        return null;
    }

    static JSONObject boxShipment(String submitId) {
        return Routes.findIn(BoxRoutes.shipments.values(), "submitId", submitId);
    }

    static boolean goodsKind(JSONObject order) {
        String kind = order.getString("kind");
        return "mall".equals(kind) || "luckbag".equals(kind) || "endbox".equals(kind) || "seckill".equals(kind)
                || "beangoods".equals(kind);
    }

    /** A waiting (or closed) order as OrderInfo.OrderlistBean reads it in the wait-paid list. */
    static JSONObject waitingRow(JSONObject order) {
        JSONObject row = addressRow(order.getJSONObject("address"));
        row.put("orderId", order.getString("orderNum"));
        row.put("submitId", "");
        row.put("status", order.getIntValue("status"));
        row.put("createTime", order.getLongValue("createTime"));
        row.put("totalPrice", money(order.getDoubleValue("price") - order.getDoubleValue("postage")));
        row.put("postFee", order.getDoubleValue("postage"));
        row.put("original", order.getIntValue("original"));
        row.put("goods_type", 0);
        JSONArray dtos = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            dtos.add(goodsRow((JSONObject) o, new JSONObject(true)));
        }
        row.put("prePayOrderDtos", dtos);
        row.put("orderDolls", new JSONArray());
        return row;
    }

    /** A goods line of an order as the order rows list it, put into row. */
    static JSONObject goodsRow(JSONObject g, JSONObject row) {
        row.put("titlePic", g.getString("titlePic"));
        row.put("goodsName", g.getString("goodsName"));
        row.put("goodsNum", g.getIntValue("num"));
        row.put("format", g.getString("format"));
        row.put("univalent", g.getString("price"));
        row.put("goods_id", g.getString("goodsId"));
        return row;
    }

    static JSONObject addressRow(JSONObject a) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"toname", "phone", "addr", "province", "city", "area", "town"}) {
            row.put(key, a == null || a.getString(key) == null ? "" : a.getString(key));
        }
        return row;
    }

    /** A paid goods order as a shipping order row. */
    static JSONObject shippingRow(JSONObject order) {
        JSONObject row = addressRow(order.getJSONObject("address"));
        row.put("orderId", order.getString("orderNum"));
        row.put("submitId", order.getString("submitId"));
        row.put("status", order.getIntValue("shipStatus"));
        row.put("createTime", order.getLongValue("createTime"));
        row.put("addr_time", order.getLongValue("payTime"));
        row.put("original", order.getIntValue("original"));
        row.put("goods_type", 0);
        row.put("canCandel", 0);
        row.put("post_pay_type", 1);
        row.put("sendMoney", order.getDoubleValue("postage"));
        row.put("postFee", order.getDoubleValue("postage"));
        row.put("totalPrice", money(order.getDoubleValue("price")));
        row.put("isRmb", "1");
        int count = 0;
        JSONArray dolls = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            JSONObject d = new JSONObject(true);
            d.put("goodsImage", g.getString("titlePic"));
            dolls.add(goodsRow(g, d));
            count += g.getIntValue("num");
        }
        row.put("orderDolls", dolls);
        row.put("dollnum", count);
        row.put("send_id", order.getString("send_id") == null ? "" : order.getString("send_id"));
        row.put("send_code", order.getString("send_code") == null ? "" : order.getString("send_code"));
        row.put("send_name", order.getString("send_name") == null ? "" : order.getString("send_name"));
        return row;
    }

    /** A cabinet shipment (提货单) as a shipping order row. */
    static JSONObject shipmentRow(BackendStub stub, JSONObject s) {
        JSONObject row = addressRow(s.getJSONObject("address"));
        row.put("orderId", "");
        row.put("submitId", s.getString("submitId"));
        row.put("status", s.getIntValue("status"));
        row.put("createTime", s.getLongValue("createTime"));
        row.put("addr_time", s.getLongValue("createTime"));
        row.put("original", 0);
        row.put("goods_type", 0);
        row.put("canCandel", s.getIntValue("status") == 0 ? 1 : 0);
        row.put("post_pay_type", 0);
        row.put("sendMoney", 0);
        row.put("postFee", 0);
        row.put("totalPrice", "0.00");
        row.put("isRmb", "1");
        JSONArray dolls = new JSONArray();
        for (Object id : s.getJSONArray("orderIds")) {
            JSONObject item = BoxRoutes.items.get((String) id);
            if (item == null) {
                continue;
            }
            JSONObject[] sg = BoxRoutes.goodsById(stub, item.getString("goodsId"));
            JSONObject d = new JSONObject(true);
            d.put("goodsImage", sg[1].getString("pic"));
            d.put("titlePic", sg[1].getString("pic"));
            d.put("goodsName", sg[1].getString("goodsName"));
            d.put("goodsNum", 1);
            d.put("format", sg[0].getString("name"));
            d.put("univalent", "");
            dolls.add(d);
        }
        row.put("orderDolls", dolls);
        row.put("dollnum", dolls.size());
        row.put("send_id", s.getString("send_id") == null ? "" : s.getString("send_id"));
        row.put("send_code", s.getString("send_code") == null ? "" : s.getString("send_code"));
        row.put("send_name", s.getString("send_name") == null ? "" : s.getString("send_name"));
        return row;
    }

    /** Query status 4 all, 1 to ship, 2 shipped, 3 received; -1 the closed waiting orders. */
    static boolean inTab(int status, int shipStatus) {
        switch (status) {
            case 1:
                return shipStatus == 0;
            case 2:
                return shipStatus == 1 || shipStatus == 2;
            case 3:
                return shipStatus == 3;
            default:
                return true;
        }
    }

    static JSONObject detailOrder(BackendStub stub, JSONObject row, JSONObject order) {
        JSONObject d = new JSONObject(true);
        for (String key : new String[]{"submitId", "status", "original", "goods_type", "toname", "phone", "province", "city", "area",
                "town", "addr", "send_id", "send_code", "send_name", "sendMoney", "isRmb", "addr_time"}) {
            d.put(key, row.get(key));
        }
        d.put("order_id", row.getString("orderId"));
        d.put("comment", order == null ? "" : order.getString("comment"));
        d.put("payType", order == null ? 0 : "wx".equals(order.getString("pay")) ? 1 : 2);
        d.put("payTime", order == null ? 0 : order.getLongValue("payTime"));
        d.put("send_time", order == null ? 0 : order.getLongValue("send_time"));
        d.put("completeTime", order == null ? 0 : order.getLongValue("completeTime"));
        d.put("orderAmount", order == null ? 0 : order.getDoubleValue("goodsTotal"));
        d.put("postage", order == null ? 0 : order.getDoubleValue("postage"));
        d.put("discountAmount", order == null ? 0 : order.getDoubleValue("couponPrice"));
        d.put("beans", order == null ? 0 : order.getIntValue("beans"));
        d.put("logisticsLimit", "");
        JSONArray list = new JSONArray();
        for (Object o : row.getJSONArray("orderDolls")) {
            JSONObject g = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            e.put("boxName", g.getString("goodsName"));
            e.put("image", g.getString("goodsImage"));
            e.put("format", g.getString("format"));
            e.put("price", g.getString("univalent"));
            e.put("boxNum", g.getIntValue("goodsNum"));
            e.put("isDiscount", 1);
            e.put("isAbleUseBeans", 1);
            list.add(e);
        }
        d.put("orders", list);
        return d;
    }

    static void orderScreens(BackendStub stub) {
        userRoute(stub, "order/newOrderList", (r, u) -> {
            int status = r.intParam("status", 4);
            List<JSONObject> waiting = new ArrayList<>();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : ordersOf(uid(u))) {
                if (!goodsKind(order)) {
                    continue;
                }
                paid(stub, order);
                int st = order.getIntValue("status");
                if (st == 1 && status == 4 || (st == 2 || st == 4) && status == -1) {
                    waiting.add(waitingRow(order));
                } else if (st == 3 && order.getString("submitId") != null && status != -1 && inTab(status, order.getIntValue("shipStatus"))) {
                    rows.add(shippingRow(order));
                }
            }
            if (status != -1) {
                for (JSONObject s : BoxRoutes.shipmentsOf(uid(u))) {
                    if (inTab(status, s.getIntValue("status"))) {
                        rows.add(shipmentRow(stub, s));
                    }
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("addr_time"), a.getLongValue("addr_time")));
            waiting.sort((a, b) -> b.getString("orderId").compareTo(a.getString("orderId")));
            JSONObject data = Routes.page(rows, r, "page", 10, "orderlist");
            data.put("waitPaidOrderList", r.intParam("page", 1) <= 1 ? waiting : new ArrayList<>());
            return data;
        });
        // a cabinet shipment not yet sent goes back to the cabinet (the call carries no session)
        stub.route("order/userCancelOrder", r -> {
            JSONObject s = boxShipment(r.param("submitId"));
            if (s == null) {
                return Routes.fail(300, orderBySubmitId(r.param("submitId")) != null ? "商城订单请联系客服取消" : "订单不存在");
            }
            if (s.getIntValue("status") != 0) {
                return Routes.fail(300, "订单已发货，无法取消");
            }
            for (Object id : s.getJSONArray("orderIds")) {
                JSONObject item = BoxRoutes.items.get((String) id);
                if (item != null) {
                    item.put("submitted", false);
                    item.put("submitId", null);
                }
            }
            for (List<JSONObject> list : BoxRoutes.shipments.values()) {
                list.remove(s);
            }
            return new BackendStub.Envelope(200, "取消成功", null);
        });
        // type 0: a waiting order by orderId; 1: a paid order (orderId or submitId) not yet shipped
        userRoute(stub, "order/update/address", (r, u) -> {
            JSONObject a = BoxRoutes.addressOf(r);
            if (a.getString("toname").isEmpty() || !a.getString("phone").matches("1\\d{10}") || a.getString("addr").isEmpty()) {
                return Routes.fail(300, "请填写正确的收货信息");
            }
            JSONObject order = orders.get(r.param("orderId"));
            if (order == null) {
                order = orderBySubmitId(r.param("submitId"));
            }
            if (order != null && order.getString("userId").equals(uid(u))) {
                paid(stub, order);
                boolean waiting = order.getIntValue("status") == 1;
                boolean toShip = order.getIntValue("status") == 3 && order.getIntValue("shipStatus") == 0;
                if (!waiting && !toShip) {
                    return Routes.fail(300, "订单当前状态不可修改地址");
                }
                order.put("address", a);
                return new BackendStub.Envelope(200, "修改成功", null);
            }
            JSONObject s = boxShipment(r.param("submitId"));
            if (s != null && s.getIntValue("status") == 0 && BoxRoutes.shipmentsOf(uid(u)).contains(s)) {
                s.put("address", a);
                return new BackendStub.Envelope(200, "修改成功", null);
            }
            return Routes.fail(300, "订单不存在");
        });
        // confirm receipt
        userRoute(stub, "userController/manualUpdateStatus", (r, u) -> {
            JSONObject order = orderBySubmitId(r.param("submitId"));
            JSONObject s = order == null ? boxShipment(r.param("submitId")) : null;
            int state = order != null ? order.getIntValue("shipStatus") : s != null ? s.getIntValue("status") : -1;
            if (order == null && s == null) {
                return Routes.fail(300, "订单不存在");
            }
            if (state != 1 && state != 2) {
                return Routes.fail(300, "订单未发货");
            }
            if (order != null) {
                order.put("shipStatus", 3);
                order.put("completeTime", now());
            } else {
                s.put("status", 3);
            }
            return new BackendStub.Envelope(200, "确认收货成功", null);
        });
        userRoute(stub, "order/orderInfo", (r, u) -> {
            JSONObject order = orderBySubmitId(r.param("submitId"));
            if (order == null) {
                order = orders.get(r.param("orderId"));
            }
            JSONObject row;
            if (order != null && order.getString("userId").equals(uid(u)) && order.getString("submitId") != null) {
                row = shippingRow(order);
            } else {
                JSONObject s = boxShipment(r.param("submitId"));
                if (s == null || !BoxRoutes.shipmentsOf(uid(u)).contains(s)) {
                    return Routes.fail(300, "订单不存在");
                }
                order = null;
                row = shipmentRow(stub, s);
            }
            JSONObject data = new JSONObject(true);
            data.put("order", detailOrder(stub, row, order));
            return data;
        });
        stub.route("order/orderWaitInfo", r -> {
            Object found = lookedAt(stub, r, user(stub, r), "orderId", MallRoutes::goodsKind);
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject order = (JSONObject) found;
            JSONObject info = addressRow(order.getJSONObject("address"));
            info.put("orderId", order.getString("orderNum"));
            info.put("status", order.getIntValue("status"));
            info.put("cancelDesc", order.getString("cancelDesc"));
            info.put("countdown", order.getIntValue("status") != 1 ? 0
                    : order.getLongValue("createTime") + stub.data().getIntValue("mall_pay_minutes") * 60L - now());
            info.put("createTime", order.getLongValue("createTime"));
            info.put("originalPrice", order.getDoubleValue("goodsTotal"));
            info.put("postage", order.getDoubleValue("postage"));
            info.put("couponPrice", order.getDoubleValue("couponPrice"));
            info.put("firstDiscount", 0);
            info.put("beans", order.getIntValue("beans"));
            info.put("totalFee", money(order.getDoubleValue("price") - order.getDoubleValue("postage")));
            JSONArray discount = new JSONArray();
            JSONArray others = new JSONArray();
            for (Object o : order.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                JSONObject e = new JSONObject(true);
                for (String key : new String[]{"goodsId", "goodsName", "titlePic", "price", "format", "preSaleDesc", "isDiscount", "isAbleUseBeans"}) {
                    e.put(key, g.get(key));
                }
                e.put("goodsNum", g.getIntValue("num"));
                (g.getIntValue("isDiscount") == 1 ? discount : others).add(e);
            }
            JSONObject data = new JSONObject(true);
            data.put("waitPayOrderInfo", info);
            data.put("goodsDiscountList", discount);
            data.put("goodsList", others);
            return data;
        });
        stub.route("mall/initiativeCancelOrder", r -> {
            Object found = waitingOrder(stub, r, user(stub, r));
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject order = (JSONObject) found;
            order.put("status", 4);
            order.put("cancelDesc", "用户主动取消");
            return "取消成功";
        });
        // pay a waiting order again: payType 1 WeChat, 2 Alipay, 10 Huawei
        stub.route("order/thirdPartyPlaceAnOrder", r -> {
            Object found = waitingOrder(stub, r, user(stub, r));
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject order = (JSONObject) found;
            int payType = r.intParam("payType", 1);
            order.put("pay", payType == 1 ? "wx" : payType == 10 ? "hwpay" : "alipay");
            JSONObject data = new JSONObject(true);
            if (payType == 1) {
                data.put("weChatPayInfo", BoxRoutes.wxPayData(order));
            } else if (payType == 10) {
                data.put("huaweiPayInfoVo", BoxRoutes.aliPayData(order).getJSONObject("payreq"));
            } else {
                data.put("aliPayInfo", BoxRoutes.aliPayData(order));
            }
            return data;
        });
        // a new payment for a waiting order whose earlier one lapsed (answered after 628)
        stub.route("alipay/replace/pay", r -> {
            Object found = lookedAt(stub, r, user(stub, r), "orderId", order -> true);
            if (!(found instanceof JSONObject)) {
                return found;
            }
            return ((JSONObject) found).getIntValue("status") == 1 ? null : Routes.fail(300, "订单已关闭");
        });
        stub.route("userController/getLogisticsInfo", r -> {
            JSONObject address = null;
            long sent = 0;
            for (JSONObject o : orders.values()) {
                if (!r.param("sendId").isEmpty() && r.param("sendId").equals(o.getString("send_id"))) {
                    address = o.getJSONObject("address");
                    sent = o.getLongValue("send_time");
                }
            }
            for (List<JSONObject> list : BoxRoutes.shipments.values()) {
                for (JSONObject s : list) {
                    if (!r.param("sendId").isEmpty() && r.param("sendId").equals(s.getString("send_id"))) {
                        address = s.getJSONObject("address");
                        sent = s.getLongValue("send_time");
                    }
                }
            }
            if (address == null) {
                return Routes.fail(300, "暂无物流信息");
            }
            JSONArray steps = stub.data().getJSONArray("mall_logistics");
            JSONArray list = new JSONArray();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = steps.size() - 1; i >= 0; i--) {
                JSONObject e = new JSONObject(true);
                e.put("acceptStation", steps.getString(i).replace("{city}", address.getString("city")));
                e.put("acceptTime", format.format(new java.util.Date((sent + i * 3 * 3600L) * 1000L)));
                list.add(e);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
    }

    // ---- the address book (BoxRoutes keeps it) ----

    static JSONObject addressById(String id) {
        return Routes.findIn(BoxRoutes.addresses.values(), "id", id);
    }

    static void addresses(BackendStub stub) {
        // the box stand-in keeps the book; the answer says what happened
        BackendStub.Route add = stub.routes.get("userController/addUserAddress");
        stub.route("userController/addUserAddress", r -> {
            Object result = add.handle(r);
            return result instanceof JSONObject ? new BackendStub.Envelope(200, "添加成功", result) : result;
        });
        userOrNamedRoute(stub, "userController/getUserAddress", (r, u) -> {
            List<JSONObject> list = new ArrayList<>(BoxRoutes.addresses.getOrDefault(uid(u), List.of()));
            list.sort((a, b) -> b.getIntValue("is_default") - a.getIntValue("is_default"));
            JSONObject data = new JSONObject(true);
            data.put("addrs", list);
            return data;
        });
        userOrNamedRoute(stub, "userController/setDefaultAddr", (r, u) -> {
            List<JSONObject> mine = BoxRoutes.addresses.getOrDefault(uid(u), List.of());
            JSONObject a = Routes.find(mine, "id", r.param("id"));
            if (a == null) {
                return Routes.fail(300, "地址不存在");
            }
            mine.forEach(other -> other.put("is_default", 0));
            a.put("is_default", 1);
            return new BackendStub.Envelope(200, "设置成功", null);
        });
        // the call carries only the address id
        stub.route("userController/delUserAddress", r -> {
            JSONObject a = addressById(r.param("id"));
            if (a == null) {
                return Routes.fail(300, "地址不存在");
            }
            for (List<JSONObject> list : BoxRoutes.addresses.values()) {
                if (list.remove(a) && a.getIntValue("is_default") == 1 && !list.isEmpty()) {
                    list.get(0).put("is_default", 1);
                }
            }
            return new BackendStub.Envelope(200, "删除成功", null);
        });
        userOrNamedRoute(stub, "userController/updateUserAddress", (r, u) -> {
            List<JSONObject> mine = BoxRoutes.addresses.getOrDefault(uid(u), List.of());
            JSONObject a = Routes.find(mine, "id", r.param("id"));
            if (a == null) {
                return Routes.fail(300, "地址不存在");
            }
            JSONObject changed = BoxRoutes.addressOf(r);
            if (changed.getString("toname").isEmpty() || !changed.getString("phone").matches("1\\d{10}") || changed.getString("addr").isEmpty()) {
                return Routes.fail(300, "请填写正确的收货信息");
            }
            a.putAll(changed);
            if (r.intParam("is_default", 0) == 1) {
                mine.forEach(other -> other.put("is_default", 0));
                a.put("is_default", 1);
            }
            return new BackendStub.Envelope(200, "修改成功", null);
        });
    }

    // ---- my coupons ----

    static void couponScreens(BackendStub stub) {
        // status 0 usable, 1 used, 2 expired; with the three counts for the tab titles
        userRoute(stub, "chargeController/couponList", (r, u) -> {
            int status = r.intParam("status", 0);
            int nouse = 0;
            int used = 0;
            int expire = 0;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : coupons.getOrDefault(uid(u), List.of())) {
                int st = c.getBooleanValue("used") ? 1 : expired(c) ? 2 : 0;
                nouse += st == 0 ? 1 : 0;
                used += st == 1 ? 1 : 0;
                expire += st == 2 ? 1 : 0;
                if (st == status) {
                    list.add(c);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("coupons", Routes.page(list, r.intParam("start", 1), Math.max(1, r.intParam("pageSize", 20)), "coupons")
                    .getJSONArray("coupons"));
            data.put("nouse", nouse);
            data.put("used", used);
            data.put("expire", expire);
            return data;
        });
    }

    // ---- buy coins ----

    static JSONObject coinPackage(BackendStub stub, String productId) {
        JSONObject all = stub.data().getJSONObject("mall_coin_packages");
        for (String list : new String[]{"commonList", "cardList", "activityList"}) {
            for (Object o : all.getJSONArray(list)) {
                if (((JSONObject) o).getString("productId").equals(productId)) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    static void coins(BackendStub stub) {
        stub.route("amountController/purchaseItem", r -> stub.data().getJSONObject("mall_coin_packages").clone());
        stub.route("amountController/chargeCoupon", r -> {
            JSONObject data = new JSONObject(true);
            data.put("charge_coupon", new JSONArray());
            return data;
        });
        // a coin package (productId, no boxId); draw orders of a box room are the box stand-in's
        for (String pay : new String[]{"wx", "alipay", "hwpay"}) {
            String path = pay + ("wx".equals(pay) ? "/unifiedorder" : "/createOrder");
            chain(stub, path, r -> {
                JSONObject u = user(stub, r);
                if (u == null) {
                    return needLogin();
                }
                JSONObject p = coinPackage(stub, r.param("productId"));
                if (p == null) {
                    return Routes.fail(300, "商品不存在");
                }
                JSONObject order = newOrder("coin", u, pay, p.getDoubleValue("rmb"));
                order.put("productId", p.getString("productId"));
                order.put("coins", p.getIntValue("amount") + p.getIntValue("awardAmount"));
                return payData(order);
            }, r -> r.param("boxId").isEmpty());
        }
        chain(stub, "amountController/queryProductOrder", r -> {
            JSONObject order = orders.get(r.param("orderNum"));
            if (!paid(stub, order)) {
                return Routes.fail(300, "订单未支付");
            }
            JSONObject u = userById(stub, order.getString("userId"));
            JSONObject data = new JSONObject(true);
            data.put("amount", u == null ? "0" : String.valueOf(coins(u)));
            data.put("expiryTime", "");
            return data;
        }, r -> orders.containsKey(r.param("orderNum")));
    }

    // ---- pay from a web page (flash sale, heart match) ----

    static JSONObject spikeGoods(BackendStub stub, String id) {
        JSONObject spike = stub.data().getJSONObject("home_spike");
        if (spike == null) {
            return null;
        }
        for (Object s : spike.getJSONArray("sessions")) {
            JSONObject session = (JSONObject) s;
            long start = now() + session.getLongValue("startHours") * 3600;
            for (Object o : session.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                if (g.getString("id").equals(id) || g.getString("relateId").equals(id)) {
                    JSONObject found = g.clone();
                    found.put("started", start <= now());
                    return found;
                }
            }
        }
        return null;
    }

    static void webPay(BackendStub stub) {
        for (String path : new String[]{"wx/secKillUnifiedorder", "alipay/secKillCreateOrder"}) {
            String pay = path.startsWith("wx") ? "wx" : "alipay";
            stub.route(path, r -> {
                JSONObject u = user(stub, r);
                if (u == null) {
                    return needLogin();
                }
                JSONObject g = spikeGoods(stub, r.param("seckill_id"));
                if (g == null || !g.getBooleanValue("started")) {
                    return Routes.fail(300, g == null ? "秒杀商品不存在" : "秒杀尚未开始");
                }
                if (g.getIntValue("stock") <= 0) {
                    return Routes.fail(300, "已抢光");
                }
                JSONObject address = defaultAddress(uid(u));
                if (address == null) {
                    return Routes.fail(300, "请先添加收货地址");
                }
                return payData(outrightOrder("seckill", u, pay, g.getDoubleValue("specialPrice"), g.getString("relateId"), 1,
                        g.getString("name"), g.getString("pic"), "秒杀", 0, g.getIntValue("goodsType"), address, 4));
            });
        }
        // payType 1 WeChat (the answer carries WeChat's fields), else Alipay (out_trade_no and ordersign)
        userRoute(stub, "wx/followHeartMatch", (r, u) -> {
            double rmb;
            try {
                rmb = Double.parseDouble(r.param("rmb")) - (r.param("discountAmount").isEmpty() ? 0 : Double.parseDouble(r.param("discountAmount")));
            } catch (NumberFormatException e) {
                return Routes.fail(300, "金额有误");
            }
            if (rmb <= 0) {
                return Routes.fail(300, "金额有误");
            }
            JSONObject order = newOrder("heart", u, "1".equals(r.param("payType")) ? "wx" : "alipay", rmb);
            order.put("desc", r.param("actDesc").isEmpty() ? "心动匹配" : r.param("actDesc"));
            return payData(order);
        });
    }

    // ---- the gold-bean mall ----

    static int exchanged(String userId, String beanGoodsId, boolean today) {
        long dayStart = now() - now() % 86400;
        int n = 0;
        for (JSONObject rec : beanRecords.getOrDefault(userId, List.of())) {
            if (rec.getString("id").equals(beanGoodsId) && (!today || rec.getLongValue("dateline") >= dayStart)) {
                n += rec.getIntValue("num");
            }
        }
        return n;
    }

    static int limitLeft(JSONObject g, String key, int done) {
        return g.getIntValue(key) < 0 ? -1 : Math.max(0, g.getIntValue(key) - done);
    }

    /** Takes the beans, the stock and what the exchange gives: goods to ship (a shipping order) or a coupon. */
    static void beanExchange(BackendStub stub, JSONObject u, JSONObject g, int number, double rmb) {
        beanChange(u, -g.getIntValue("beans") * number, "兑换" + g.getString("goodsName"));
        stock.computeIfPresent(g.getString("id"), (k, v) -> Math.max(0, v - number));
        JSONObject rec = new JSONObject(true);
        rec.put("id", g.getString("id"));
        rec.put("rmb", (int) Math.round(rmb * 100));
        rec.put("beans", g.getIntValue("beans") * number);
        rec.put("pic", g.getString("coverPic"));
        rec.put("awardName", g.getString("goodsName"));
        rec.put("num", number);
        rec.put("dateline", now());
        listOf(beanRecords, uid(u)).add(rec);
        if (g.getJSONObject("coupon") != null) {
            for (int i = 0; i < number; i++) {
                coupons.get(uid(u)).add(coupon(g.getJSONObject("coupon")));
            }
            return;
        }
        JSONObject address = defaultAddress(uid(u));
        JSONObject order = outrightOrder("beangoods", u, "beans", rmb, g.getString("id"), number, g.getString("goodsName"),
                g.getString("coverPic"), g.getString("format"), 1, 0, address == null ? new JSONObject() : address, 16);
        order.put("price", rmb);
        order.put("status", 3);
        order.put("payTime", now());
        order.put("submitId", nextId("S"));
        order.put("shipStatus", 0);
    }

    static void beanMall(BackendStub stub) {
        stub.route("mall/beans/list", r -> {
            JSONArray list = new JSONArray();
            for (Object o : stub.list("mall_bean_goods")) {
                JSONObject g = (JSONObject) o;
                JSONObject e = new JSONObject(true);
                for (String key : new String[]{"id", "goodsName", "awardType", "beans", "fenRmb", "coverPic", "extra"}) {
                    e.put(key, g.get(key));
                }
                e.put("cardName", "");
                e.put("awardId", g.getString("id"));
                list.add(e);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        // the per-user limits are what is left of them (-1: none)
        stub.route("mall/beans/details", r -> {
            JSONObject u = user(stub, r);
            JSONObject g = beanGoods(stub, r.param("id"));
            if (g == null) {
                return Routes.fail(300, "商品已下架");
            }
            JSONObject d = new JSONObject(true);
            for (String key : new String[]{"id", "goodsName", "awardType", "beans", "fenRmb", "coverPic", "goodsPic", "format",
                    "goodsDesc", "customerDesc"}) {
                d.put(key, g.get(key));
            }
            String userId = u == null ? "" : uid(u);
            d.put("stock", stockOf(g.getString("id")));
            d.put("peopleDayLimit", limitLeft(g, "peopleDayLimit", exchanged(userId, g.getString("id"), true)));
            d.put("peopleTotalLimit", limitLeft(g, "peopleTotalLimit", exchanged(userId, g.getString("id"), false)));
            d.put("count", 1);
            d.put("partUrl", "");
            d.put("isShare", false);
            return d;
        });
        // beans only: exchanged at once; with a cash part (fenRmb): a pay order (payType 2 Alipay, 10 Huawei, else WeChat)
        userRoute(stub, "wall/beans/exchange", (r, u) -> {
            JSONObject g = beanGoods(stub, r.param("id"));
            int number = r.intParam("number", 1);
            if (g == null || number < 1) {
                return Routes.fail(300, g == null ? "商品已下架" : "请选择兑换数量");
            }
            int day = limitLeft(g, "peopleDayLimit", exchanged(uid(u), g.getString("id"), true));
            int total = limitLeft(g, "peopleTotalLimit", exchanged(uid(u), g.getString("id"), false));
            if (day >= 0 && number > day || total >= 0 && number > total) {
                return Routes.fail(300, "已达到限购数量");
            }
            if (stockOf(g.getString("id")) < number) {
                return Routes.fail(300, "库存不足");
            }
            if (u.getIntValue("beans") < g.getIntValue("beans") * number) {
                return Routes.fail(300, "金豆不足");
            }
            if (g.getIntValue("fenRmb") <= 0) {
                beanExchange(stub, u, g, number, 0);
                return null;
            }
            String pay = "2".equals(r.param("payType")) ? "alipay" : "10".equals(r.param("payType")) ? "hwpay" : "wx";
            JSONObject order = newOrder("bean", u, pay, g.getIntValue("fenRmb") * number / 100.0);
            order.put("beanGoodsId", g.getString("id"));
            order.put("number", number);
            return payData(order);
        });
        userRoute(stub, "mall/exchange/list", (r, u) -> {
            List<JSONObject> list = newestFirst(beanRecords.getOrDefault(uid(u), List.of()), "dateline");
            return Routes.page(list, r, "pageNo", 10, "list").getJSONArray("list");
        });
        userRoute(stub, "chargeController/beansHistory", (r, u) -> {
            List<JSONObject> list = newestFirst(beanHistory.getOrDefault(uid(u), List.of()), "time");
            JSONObject data = Routes.page(list, r, "start", 10, "history");
            data.put("more", "true".equals(data.getString("more")));
            return data;
        });
    }

    // ---- gold, bills, cash, pay on behalf, dolls to credit ----

    static JSONObject cashData(JSONObject u) {
        JSONObject data = new JSONObject(true);
        data.put("rmb", cash(u));
        data.put("acount", coins(u));
        return data;
    }

    static void cashBill(JSONObject u, int type, double amount, int status) {
        JSONObject b = new JSONObject(true);
        b.put("type", type);
        b.put("cash", money(amount));
        b.put("dateline", now());
        b.put("status", status);
        listOf(cashBills, uid(u)).add(b);
    }

    static void moneyRoutes(BackendStub stub) {
        userRoute(stub, "amountController/myGold", (r, u) -> {
            JSONObject data = new JSONObject(true);
            data.put("gold", String.valueOf(u.getIntValue("gold")));
            return data;
        });
        // 10 gold make one coin; what is left of ten stays gold
        userRoute(stub, "amountController/ChangeGoldToAmount", (r, u) -> {
            int per = stub.data().getIntValue("mall_gold_per_coin");
            int gold = r.intParam("gold", 0);
            if (gold < per) {
                return Routes.fail(300, "兑换乐币不能低于" + per + "金币");
            }
            if (gold > u.getIntValue("gold")) {
                return Routes.fail(300, "金币余额不足");
            }
            int coinsGot = gold / per;
            u.put("gold", u.getIntValue("gold") - coinsGot * per);
            addCoins(u, coinsGot);
            JSONObject log = new JSONObject(true);
            log.put("desc", "兑换" + coinsGot + "乐币");
            log.put("type", "兑换乐币");
            log.put("number", -coinsGot * per);
            log.put("time", now());
            listOf(goldLog, uid(u)).add(log);
            JSONObject data = new JSONObject(true);
            data.put("gold", String.valueOf(u.getIntValue("gold")));
            return data;
        });
        // gold got by exchanging cabinet items and spent on coins (the call carries no session)
        userOrNamedRoute(stub, "gold/log/list", (r, u) -> {
            List<JSONObject> list = new ArrayList<>(goldLog.getOrDefault(uid(u), List.of()));
            for (JSONObject item : BoxRoutes.itemsOf(uid(u))) {
                if (item.getIntValue("status") == 7) {
                    JSONObject[] sg = BoxRoutes.goodsById(stub, item.getString("goodsId"));
                    JSONObject log = new JSONObject(true);
                    log.put("desc", "兑换盲盒：" + sg[1].getString("goodsName"));
                    log.put("type", "盲盒兑换");
                    log.put("number", item.getIntValue("gold"));
                    log.put("time", item.getLongValue("exchangeTime"));
                    list.add(log);
                }
            }
            JSONObject data = Routes.page(newestFirst(list, "time"), r, "pageNo", 20, "list");
            data.put("myGold", u.getIntValue("gold"));
            return data;
        });
        // what the user paid: box draws (the box stand-in's paid orders) and our paid orders
        userRoute(stub, "amountController/billsList", (r, u) -> {
            List<JSONObject> list = new ArrayList<>(bills.getOrDefault(uid(u), List.of()));
            for (JSONObject item : BoxRoutes.itemsOf(uid(u))) {
                JSONObject payOrder = BoxRoutes.payOrders.get(String.valueOf(item.getString("payOrder")));
                if (payOrder == null || !payOrder.getBooleanValue("paid")) {
                    continue;
                }
                JSONObject s = BoxRoutes.series(stub, item.getString("seriesId"));
                JSONObject b = new JSONObject(true);
                b.put("desc", "购买盲盒");
                b.put("number", "-¥" + s.getString("price"));
                b.put("time", String.valueOf(item.getLongValue("gotTime")));
                b.put("goodsName", s.getString("name"));
                b.put("productType", "buybox");
                b.put("boxPic", s.getString("boxPic"));
                b.put("special", item.getIntValue("special"));
                b.put("entireBox", 0);
                b.put("status", item.getIntValue("status"));
                list.add(b);
            }
            list.sort((a, b) -> Long.compare(Long.parseLong(b.getString("time")), Long.parseLong(a.getString("time"))));
            JSONObject data = Routes.page(list, r, "page", 20, "history");
            data.put("more", "true".equals(data.getString("more")));
            return data;
        });
        stub.route("amountController/api/user/rmb", r -> {
            JSONObject u = user(stub, r);
            return u == null ? needLogin() : cashData(u);
        });
        stub.route("sys/api/redpackage/cash", r -> stub.list("mall_cash_items"));
        // no data while no Alipay account is bound
        userRoute(stub, "sys/api/isbindingalipay", (r, u) -> {
            return u.getJSONObject("alipayBound") == null ? null : u.getJSONObject("alipayBound").clone();
        });
        userRoute(stub, "sys/api/bindingAlipay", (r, u) -> {
            String account = r.param("alipayacount").trim();
            if (!(account.matches("1\\d{10}") || account.matches("[^@\\s]+@[^@\\s]+\\.[a-z]+")) || r.param("alipayname").trim().isEmpty()) {
                return Routes.fail(300, "请填写正确的支付宝账号和姓名");
            }
            JSONObject bound = new JSONObject(true);
            bound.put("alipay", account);
            bound.put("name", r.param("alipayname").trim());
            u.put("alipayBound", bound);
            return null;
        });
        // an amount of the list, to the bound Alipay account (the bill waits for review)
        userRoute(stub, "amountController/api/withDrawBywx", (r, u) -> {
            JSONObject bound = u.getJSONObject("alipayBound");
            if (bound == null || !bound.getString("alipay").equals(r.param("account"))) {
                return Routes.fail(300, "请先绑定支付宝");
            }
            int rmb = r.intParam("rmb", 0);
            boolean listed = false;
            for (Object o : stub.list("mall_cash_items")) {
                listed |= ((JSONObject) o).getIntValue("rmb") == rmb;
            }
            if (!listed) {
                return Routes.fail(300, "提现金额有误");
            }
            if (cash(u) < rmb) {
                return Routes.fail(300, "余额不足");
            }
            u.put("cash", Math.round((cash(u) - rmb) * 100) / 100.0);
            cashBill(u, 1, rmb, 0);
            return cashData(u);
        });
        userRoute(stub, "amountController/api/withdrawflow", (r, u) -> {
            return Routes.page(newestFirst(cashBills.getOrDefault(uid(u), List.of()), "dateline"), r.intParam("pagebegin", 1),
                    r.intParam("pagecount", 20), "list");
        });
        stub.route("sys/api/tocoin/items", r -> stub.list("mall_tocoin_items"));
        // count yuan of cash become coins
        userRoute(stub, "amountController/api/convertCoins", (r, u) -> {
            int count = r.intParam("count", 0);
            if (count <= 0) {
                return Routes.fail(300, "请输入大于0的金额");
            }
            if (cash(u) < count) {
                return Routes.fail(300, "余额不足");
            }
            u.put("cash", Math.round((cash(u) - count) * 100) / 100.0);
            addCoins(u, count * stub.data().getIntValue("mall_coins_per_cash"));
            cashBill(u, 2, count, 2);
            return cashData(u);
        });
        // nothing here pays on another user's behalf: the history stays empty
        userRoute(stub, "amountController/api/otherpayhistory", (r, u) -> {
            JSONObject data = Routes.page(List.of(), r, "page", 15, "record");
            data.put("more", "true".equals(data.getString("more")));
            return data;
        });
        // cabinet items (catchDolls "a,b,") become credit score
        userRoute(stub, "userController/api/convertDollScore", (r, u) -> {
            List<JSONObject> chosen = new ArrayList<>();
            BackendStub.Envelope refused = BoxRoutes.chooseItems(r.param("catchDolls"),
                    item -> item.getString("userId").equals(uid(u)), chosen);
            if (refused != null) {
                return refused;
            }
            for (JSONObject item : chosen) {
                item.put("status", 8);
                item.put("exchangeTime", now());
            }
            u.put("score", u.getIntValue("score") + chosen.size() * stub.data().getIntValue("mall_score_per_doll"));
            JSONObject data = new JSONObject(true);
            data.put("score", u.getIntValue("score"));
            return data;
        });
        // the legacy item list (BoxRoutes) also tells what each item converts into and the days left to convert it
        // (overDay, 0: too late); items no longer in the cabinet are worth nothing
        BackendStub.Route dolls = stub.routes.get("roomController/userdolls");
        stub.route("roomController/userdolls", r -> {
            Object answer = dolls.handle(r);
            JSONArray list = answer instanceof JSONObject ? ((JSONObject) answer).getJSONArray("list") : null;
            for (Object o : list == null ? new JSONArray() : list) {
                JSONObject doll = (JSONObject) o;
                JSONObject item = BoxRoutes.items.get(doll.getString("orderId"));
                boolean convertible = item != null && BoxRoutes.deposited(item) && !item.getBooleanValue("tryPlay");
                doll.put("score", convertible ? stub.data().getIntValue("mall_score_per_doll") : 0);
                doll.put("overDay", convertible ? Math.max(0, (item.getLongValue("exprieTime") - now() + 86399) / 86400) : 0);
            }
            return answer;
        });
    }
}
