/* The backend stand-in's endpoints for E: games and activities (see BackendStub). Catalogue in data/game.json
 * (game_*: turntable, turn disc, aReward, PPLe, walls, luck bags, zero lotteries, bargains, group buys, stories,
 * capsule machines, the claw-machine room); state, kept per user_id: free trials, draws and picks, queue places and
 * locks, wall cells, lottery entries and cards, bargain cuts, group joins, story progress. Pay orders go into
 * BoxRoutes.payOrders (kind "game", so that wx/queryOrder answers for them) and stay unpaid: only a test may switch
 * the pay provider to confirm them (BoxRoutes.payProviderConfirms); a paid game order takes effect when a game call
 * next looks at it. The queue turns of aReward and PPLe are passed on by nextInQueue / pplNext (what the game's server
 * does when a player's time is up), which also send the IM stanzas the app waits for. */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GameRoutes {

    /** IM namespaces of the queue stanzas (mapped to their classes in assets/xmpp_mapping.xml). */
    public static final String NS_AREWARD_PLAY = "jabber:iq:aReward:play";
    public static final String NS_AREWARD_CHANGE = "jabber:iq:aReward:change";
    public static final String NS_PPL_CHANGE = "jabber:iq:ppl:change";
    public static final String NS_PPL_PRIORITY = "jabber:iq:ppl:priority";

    static volatile BackendStub stub;
    static final AtomicInteger seq = new AtomicInteger(1);
    /** Every game order by its id: {orderId, game, userId, actId, free, paid by payOrder, ...}. */
    static final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** Free trials used: game|actId|userId -> count. */
    static final Map<String, Integer> trials = new ConcurrentHashMap<>();
    /** Records of what players got, per game|actId, newest first. */
    static final Map<String, List<JSONObject>> records = new ConcurrentHashMap<>();

    private GameRoutes() {
    }

    static void register(BackendStub backend) {
        stub = backend;
        orders.clear();
        trials.clear();
        records.clear();
        turntable(backend);
        turnDisc(backend);
        aReward(backend);
        ppl(backend);
        walls(backend);
        luckBag(backend);
        zeroLottery(backend);
        bargain(backend);
        groupBuy(backend);
        story(backend);
        capsule(backend);
        clawRoom(backend);
    }

    // ---- helpers ----

    static BackendStub.Envelope needLogin() {
        return Routes.fail(302, "请先登录");
    }

    /** The session's user, or null. */
    static JSONObject who(BackendStub.Request r) {
        return r.user;
    }

    static String uid(JSONObject user) {
        return user.getString("user_id");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String nextId(String prefix) {
        return prefix + System.currentTimeMillis() % 100000000 + seq.getAndIncrement();
    }

    static JSONObject find(String list, String key, String id) {
        return Routes.find(stub.list(list), key, id);
    }

    /** The state of an act (or room) of the catalogue list, made on first use; null when the catalogue has no such id. */
    static JSONObject stateOf(Map<String, JSONObject> states, String list, String key, String id,
                              java.util.function.Function<JSONObject, JSONObject> make) {
        JSONObject act = find(list, key, id);
        return act == null ? null : states.computeIfAbsent(id, k -> make.apply(act));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A game order to pay: kept here and in BoxRoutes.payOrders (already "done" there, so the box settlement skips it). */
    static JSONObject payOrder(JSONObject user, String game, String actId, double price) {
        JSONObject order = obj("orderId", nextId("G"), "game", game, "userId", uid(user), "actId", actId,
                "free", false, "applied", false, "created", now());
        JSONObject pay = obj("orderNum", order.getString("orderId"), "kind", "game", "pay", game, "userId", uid(user),
                "price", price, "paid", false, "done", true, "items", new JSONArray());
        BoxRoutes.payOrders.put(pay.getString("orderNum"), pay);
        orders.put(order.getString("orderId"), order);
        return order;
    }

    /** The id of the user's latest game pay order (what the pay provider was asked to charge), or null. */
    public static String lastPayOrder(String userId) {
        String last = null;
        for (JSONObject o : orders.values()) {
            if (!o.getBooleanValue("free") && o.getString("userId").equals(userId)
                    && (last == null || o.getString("orderId").compareTo(last) > 0)) {
                last = o.getString("orderId");
            }
        }
        return last;
    }

    /** A free (trial) order: needs no payment. */
    static JSONObject freeOrder(JSONObject user, String game, String actId) {
        JSONObject order = obj("orderId", nextId("F"), "game", game, "userId", uid(user), "actId", actId,
                "free", true, "applied", false, "created", now());
        orders.put(order.getString("orderId"), order);
        return order;
    }

    /** Whether the order may be played: a free one, or one the pay provider confirmed. */
    static boolean paid(JSONObject order) {
        if (order == null) {
            return false;
        }
        if (order.getBooleanValue("free")) {
            return true;
        }
        JSONObject pay = BoxRoutes.payOrders.get(order.getString("orderId"));
        return pay != null && BoxRoutes.paid(pay);
    }

    static Object wxData(JSONObject order) {
        return BoxRoutes.wxPayData(BoxRoutes.payOrders.get(order.getString("orderId")));
    }

    static Object aliData(JSONObject order) {
        return BoxRoutes.aliPayData(BoxRoutes.payOrders.get(order.getString("orderId")));
    }

    /** What a pay call answers: the WeChat fields and the Alipay / Huawei ones together (each client reads its own). */
    static Object payData(JSONObject order) {
        JSONObject data = (JSONObject) wxData(order);
        data.putAll((JSONObject) aliData(order));
        return data;
    }

    static List<JSONObject> ordersOf(String game, String actId, String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (o.getString("game").equals(game) && (actId == null || o.getString("actId").equals(actId))
                    && o.getString("userId").equals(userId)) {
                out.add(o);
            }
        }
        out.sort((a, b) -> a.getString("orderId").compareTo(b.getString("orderId")));
        return out;
    }

    static void record(String game, String actId, JSONObject user, JSONObject entry) {
        entry.put("userId", uid(user));
        entry.put("nick", user.getString("nick"));
        entry.put("nickName", user.getString("nick"));
        entry.put("avatar", user.getString("avatar"));
        entry.put("time", now());
        records.computeIfAbsent(game + "|" + actId, k -> new CopyOnWriteArrayList<>()).add(0, entry);
    }

    static List<JSONObject> recordsOf(String game, String actId) {
        return records.getOrDefault(game + "|" + actId, new ArrayList<>());
    }

    /** Sends an iq stanza to the user's IM stream (xmlns last, as the app reads it). */
    static boolean sendIq(JSONObject user, String ns, String body) {
        ImStub im = stub.im;
        return im != null && user != null
                && im.send(user.getString("sid"), "<iq type=\"set\" id=\"" + nextId("q") + "\" xmlns=\"" + ns + "\">" + body + "</iq>");
    }

    static JSONObject userById(String userId) {
        for (JSONObject u : stub.users.values()) {
            if (userId.equals(u.getString("user_id"))) {
                return u;
            }
        }
        return null;
    }

    // ---- turntable (转转星球): info, free trials, pay, three draws, pick one, records ----

    static JSONObject openTurntableOrder(String actId, String userId) {
        for (JSONObject o : ordersOf("turntable", actId, userId)) {
            if (!o.getBooleanValue("chosen") && paid(o)) {
                return o;
            }
        }
        return null;
    }

    static JSONObject prizeOf(JSONObject act, int id) {
        for (Object o : act.getJSONArray("prizes")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The paid prize's box, unopened in the player's cabinet under the turntable order's id (the one the unbox dialog
     *  hands to roomController/openBox), its original saying which game (13 转转星球, 20 转盘活动); returns the goods it holds. */
    static JSONObject turntableBox(JSONObject order, JSONObject s, int original) {
        JSONArray goods = s.getJSONArray("goods");
        String id = order.getString("orderId");
        JSONObject g = goods.getJSONObject(Math.abs(id.hashCode()) % goods.size());
        BoxRoutes.newItem(stub, id, id, order.getString("userId"), s, g).put("original", original);
        return g;
    }

    static void turntable(BackendStub stub) {
        stub.route("turntable/info", r -> {
            JSONObject act = find("game_turntable", "actId", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONObject u = who(r);
            JSONArray grid = new JSONArray();
            for (Object o : act.getJSONArray("prizes")) {
                // the grid names its prizes' values in yuan (the other lists in fen)
                JSONObject p = (JSONObject) ((JSONObject) o).clone();
                p.put("price", p.getDoubleValue("price") / 100.0);
                grid.add(p);
            }
            JSONObject info = obj("actName", act.getString("actName"), "actName2", act.getString("actName2"),
                    "price", act.getDoubleValue("price"), "rule", act.getString("rule"), "turntableGirdLis", grid);
            JSONObject data = obj("turntableActInfo", info, "basicPrizes", act.getJSONObject("basic"));
            JSONObject open = u == null ? null : openTurntableOrder(act.getString("actId"), uid(u));
            data.put("orderId", open == null ? null : open.getString("orderId"));
            data.put("turntableNum", open == null ? 0 : 1);
            data.put("optionalPrizes", open == null ? new JSONArray() : open.getJSONArray("drawn"));
            data.put("realCountDown", act.getIntValue("countDown"));
            int used = u == null ? 0 : trials.getOrDefault("turntable|" + act.getString("actId") + "|" + uid(u), 0);
            data.put("freeTurntableNum", Math.max(0, act.getIntValue("freeNum") - used));
            return data;
        });
        stub.route("turntable/freePlay", r -> {
            JSONObject act = find("game_turntable", "actId", r.param("actId"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            String key = "turntable|" + act.getString("actId") + "|" + uid(u);
            int used = trials.getOrDefault(key, 0);
            if (used >= act.getIntValue("freeNum")) {
                // no trial left: a success without an order id
                return obj("freeOrderId", "");
            }
            trials.put(key, used + 1);
            JSONObject order = freeOrder(u, "turntable", act.getString("actId"));
            order.put("drawn", new JSONArray());
            return obj("freeOrderId", order.getString("orderId"));
        });
        stub.route("turntable/placeOrder", r -> {
            JSONObject act = find("game_turntable", "actId", r.param("actId"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(27003, "活动已结束");
            }
            JSONObject order = payOrder(u, "turntable", act.getString("actId"), act.getDoubleValue("price") / 100.0);
            order.put("drawn", new JSONArray());
            return payData(order);
        });
        stub.route("turntable/pump", r -> {
            JSONObject order = orders.get(r.param("orderId"));
            if (order == null || !"turntable".equals(order.getString("game")) || order.getBooleanValue("chosen")) {
                return Routes.fail(27002, "订单不存在");
            }
            if (!paid(order)) {
                return Routes.fail(300, "订单未支付");
            }
            JSONObject act = find("game_turntable", "actId", order.getString("actId"));
            JSONArray drawn = order.getJSONArray("drawn");
            if (drawn.size() >= 3) {
                return Routes.fail(300, "本轮已抽完，请选择商品");
            }
            JSONArray prizes = act.getJSONArray("prizes");
            // the planets come round in turn, starting where this player's previous round stopped
            int start = ordersOf("turntable", act.getString("actId"), order.getString("userId")).size() - 1;
            JSONObject prize = (JSONObject) prizes.getJSONObject((start + drawn.size()) % prizes.size()).clone();
            drawn.add(prize);
            return obj("optionalPrize", prize, "realCountDown", act.getIntValue("countDown"));
        });
        stub.route("turntable/getPrizes", r -> {
            JSONObject order = orders.get(r.param("orderId"));
            if (order == null || !"turntable".equals(order.getString("game")) || order.getBooleanValue("chosen") || !paid(order)) {
                return Routes.fail(300, "订单不存在");
            }
            JSONObject act = find("game_turntable", "actId", order.getString("actId"));
            JSONObject prize = "1".equals(r.param("isBasis")) ? act.getJSONObject("basic") : null;
            for (Object o : order.getJSONArray("drawn")) {
                if (prize == null && r.param("prizeId").equals(((JSONObject) o).getString("id"))) {
                    prize = (JSONObject) o;
                }
            }
            if (prize == null) {
                return Routes.fail(300, "请先抽取商品");
            }
            order.put("chosen", true);
            JSONObject u = userById(order.getString("userId"));
            if (!order.getBooleanValue("free")) {
                record("turntable", act.getString("actId"), u, obj("seriesName", prize.getString("seriesName"),
                        "goodsName", prize.getString("seriesName"), "goodsPic", prize.getString("pic"),
                        "price", prize.getDoubleValue("price"), "isHot", prize.getIntValue("isHot"), "special", 0,
                        "buyTime", now(), "seriesId", prize.getString("seriesId")));
            }
            // a paid prize is a box of the player's, a trial's only shows its series
            JSONObject s = order.getBooleanValue("free") ? null : BoxRoutes.series(stub, prize.getString("seriesId"));
            JSONObject g = s == null ? null : turntableBox(order, s, 13);
            return obj("orderId", order.getString("orderId"), "seriesId", prize.getString("seriesId"),
                    "seriesName", prize.getString("seriesName"), "goodsName", g == null ? prize.getString("seriesName") : g.getString("goodsName"),
                    "isHIde", g == null ? 0 : g.getIntValue("isSpecial"),
                    "pic", prize.getString("pic"), "cardpic", prize.getString("pic"), "type", "series", "gold", 0,
                    "boxAnimation", "kaihedonghua", "boxId", prize.getString("id"), "cellId", prize.getString("id"),
                    "countdownTime", act.getIntValue("unboxCountDown"));
        });
        stub.route("turntable/windows", r -> {
            JSONObject act = find("game_turntable", "actId", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            return obj("basicPrizes", act.getJSONObject("basic"), "prizes", act.getJSONArray("prizes"));
        });
        stub.route("turntable/actRecord", r -> turntableRecords(r, null));
        stub.route("turntable/myRecord", r -> {
            JSONObject u = who(r);
            return u == null ? needLogin() : turntableRecords(r, uid(u));
        });
        stub.route("userController/tenRecentTurntableOrders", r -> {
            JSONArray barrage = new JSONArray();
            for (JSONObject e : recordsOf("turntable", r.param("actId"))) {
                if (barrage.size() < 10) {
                    barrage.add(obj("avatar", e.getString("avatar"), "boxName", e.getString("seriesName"),
                            "goodsId", e.getString("seriesId"), "nick", e.getString("nick"), "orderType", 3, "original", 0,
                            "seriesId", e.getString("seriesId"), "special", 0, "userId", e.getString("userId"),
                            "isHot", String.valueOf(e.getIntValue("isHot"))));
                }
            }
            return obj("barrage", barrage);
        });
    }

    static Object turntableRecords(BackendStub.Request r, String userId) {
        List<JSONObject> list = new ArrayList<>();
        int hot = 0;
        for (JSONObject e : recordsOf("turntable", r.param("actId"))) {
            if (userId == null || userId.equals(e.getString("userId"))) {
                list.add(e);
                hot += e.getIntValue("isHot");
            }
        }
        JSONObject data = Routes.page(list, r, "pageNo", 20, "userPrizes");
        data.put("more", "true".equals(data.getString("more")) ? "1" : "0");
        JSONObject u = userId == null ? null : userById(userId);
        data.put("userInfo", obj("avatar", u == null ? "" : u.getString("avatar"), "pumpNum", list.size(), "hotNum", hot));
        return data;
    }

    // ---- turn disc (大转盘): info, trial or pay, spin (pump), choose prizes, rank, barrage ----

    static void turnDisc(BackendStub stub) {
        stub.route("turntable/lottery/info", r -> {
            JSONObject act = find("game_turndisc", "actId", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONObject u = who(r);
            JSONObject data = obj("list", act.getJSONArray("list"), "maxTryNum", act.getIntValue("maxTryNum"));
            int used = u == null ? 0 : trials.getOrDefault("turndisc|" + act.getString("actId") + "|" + uid(u), 0);
            data.put("tryNum", Math.max(0, act.getIntValue("maxTryNum") - used));
            data.put("method", act.getJSONArray("newMethod"));
            // a copy: one array under two keys would be written the second time as a $ref to the first
            data.put("newMethod", JSON.parseArray(act.getJSONArray("newMethod").toJSONString()));
            // a paid spin not yet taken opens the choice on arrival
            String pending = "";
            if (u != null) {
                for (JSONObject o : ordersOf("turndisc", act.getString("actId"), uid(u))) {
                    if (!o.getBooleanValue("free") && !o.containsKey("wheel") && paid(o)) {
                        pending = o.getString("orderId");
                    }
                }
            }
            data.put("orderId", pending);
            data.put("probDesc", act.getString("probDesc"));
            data.put("recovery", act.getDoubleValue("recovery"));
            // the luck ball of the day: its prize from the data, the leader and my count from the rank
            JSONObject ball = act.getJSONObject("luckBall");
            if (ball != null) {
                JSONObject rank = discRank(act.getString("actId"), u);
                List<?> rows = (List<?>) rank.get("rankList");
                JSONObject lead = rows.isEmpty() ? obj() : (JSONObject) rows.get(0);
                JSONObject mine = rank.getJSONObject("myRank");
                ball = obj("goodsId", ball.getString("goodsId"), "goodsName", ball.getString("goodsName"), "goodsPic", ball.getString("goodsPic"),
                        "num", ball.getIntValue("num"), "state", 1, "endTime", (now() / 86400 + 1) * 86400,
                        "nickName", lead.getString("nick"), "avatar", lead.getString("avatar"), "luckNum", mine == null ? 0 : mine.getIntValue("prizeNum"));
            }
            data.put("luckBall", ball);
            return data;
        });
        stub.route("turntable/lottery/pay", r -> {
            JSONObject act = find("game_turndisc", "actId", r.param("id"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONObject method = act.getJSONArray("newMethod").getJSONObject(0);
            for (Object o : act.getJSONArray("newMethod")) {
                if (r.param("turnId").equals(((JSONObject) o).getString("turnId"))) {
                    method = (JSONObject) o;
                }
            }
            if ("1".equals(r.param("tryPlay"))) {
                String key = "turndisc|" + act.getString("actId") + "|" + uid(u);
                int used = trials.getOrDefault(key, 0);
                if (used >= act.getIntValue("maxTryNum")) {
                    return Routes.fail(300, "试玩次数达到上限");
                }
                trials.put(key, used + 1);
                JSONObject order = freeOrder(u, "turndisc", act.getString("actId"));
                order.put("turnNum", method.getIntValue("turnNum"));
                order.put("drawNum", method.getIntValue("drawNum"));
                return obj("orderNo", order.getString("orderId"), "orderNum", order.getString("orderId"));
            }
            JSONObject order = payOrder(u, "turndisc", act.getString("actId"), method.getDoubleValue("discountPrice") / 100.0);
            order.put("turnNum", method.getIntValue("turnNum"));
            order.put("drawNum", method.getIntValue("drawNum"));
            return payData(order);
        });
        stub.route("turntable/lottery/pump", r -> {
            JSONObject order = orders.get(r.param("orderNo"));
            if (order == null || !"turndisc".equals(order.getString("game"))) {
                return Routes.fail(300, "订单不存在");
            }
            if (!paid(order)) {
                return Routes.fail(300, "订单未支付");
            }
            JSONObject act = find("game_turndisc", "actId", order.getString("actId"));
            if (!order.containsKey("wheel")) {
                // the wheel stops on turnNum numbered cells, in turn round the disc
                JSONArray cells = new JSONArray();
                for (Object o : act.getJSONArray("list")) {
                    JSONObject e = (JSONObject) o;
                    for (int n = e.getIntValue("sortStart"); n <= e.getIntValue("sortEnd"); n++) {
                        cells.add(obj("actId", act.getIntValue("actId"), "id", n, "isBasic", e.getIntValue("isBasic"),
                                "number", n, "type", e.getString("type"), "pic", e.getString("pic"),
                                "seriesName", e.getString("seriesName"), "seriesId", e.getString("seriesId")));
                    }
                }
                JSONArray wheel = new JSONArray();
                JSONArray basic = new JSONArray();
                int turns = ordersOf("turndisc", act.getString("actId"), order.getString("userId")).size();
                for (int i = 0; i < order.getIntValue("turnNum"); i++) {
                    JSONObject c = cells.getJSONObject((turns * 3 + i * 2) % cells.size());
                    (c.getIntValue("isBasic") == 1 ? basic : wheel).add(c);
                }
                order.put("wheel", wheel);
                order.put("basic", basic);
            }
            return obj("basicList", order.getJSONArray("basic"), "countDown", act.getIntValue("countDown"),
                    "pumpNum", order.getIntValue("drawNum"), "wheelList", order.getJSONArray("wheel"));
        });
        stub.route("turntable/getWheelPrizes", r -> {
            JSONObject order = orders.get(r.param("orderId"));
            if (order == null || !order.containsKey("wheel") || order.getBooleanValue("chosen")) {
                return Routes.fail(300, "订单不存在");
            }
            JSONArray picked = new JSONArray();
            JSONArray all = new JSONArray();
            all.addAll(order.getJSONArray("wheel"));
            all.addAll(order.getJSONArray("basic"));
            for (String id : r.param("ids").split(",")) {
                for (Object o : all) {
                    if (id.trim().equals(((JSONObject) o).getString("id"))) {
                        picked.add(o);
                    }
                }
            }
            if (picked.isEmpty() || picked.size() > order.getIntValue("drawNum")) {
                return Routes.fail(300, "请选择" + order.getIntValue("drawNum") + "个盒子");
            }
            order.put("chosen", true);
            JSONObject u = userById(order.getString("userId"));
            JSONArray list = new JSONArray();
            for (Object o : picked) {
                JSONObject c = (JSONObject) o;
                if (!order.getBooleanValue("free")) {
                    record("turndisc", order.getString("actId"), u, obj("goodsName", c.getString("seriesName"), "goodsType", 0));
                    // a paid prize is an unopened box of its series in the player's cabinet, under the order's id
                    turntableBox(order, BoxRoutes.series(stub, c.getString("seriesId")), 20);
                }
                list.add(obj("orderId", order.getString("orderId"), "seriesId", c.getString("seriesId"),
                        "seriesName", c.getString("seriesName"), "goodsName", c.getString("seriesName"),
                        "pic", c.getString("pic"), "cardpic", c.getString("pic"), "type", c.getString("type"), "gold", 0));
            }
            return obj("exchangeGold", 0, "list", list);
        });
        stub.route("turntable/lottery/barrage", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject e : recordsOf("turndisc", r.param("actId"))) {
                list.add(obj("nickName", e.getString("nick"), "goodsName", e.getString("goodsName"), "goodsType", 0,
                        "avatar", e.getString("avatar")));
            }
            return list;
        });
        stub.route("turntable/getRank", r -> discRank(r.param("actId"), who(r)));
        stub.route("turntable/getPastRank", r -> obj("rankPastVos", new JSONArray()));
        stub.route("turntable/getPastRankDetail", r -> obj("myRank", null, "rankList", new JSONArray()));
        // the turn discs running now, where a turn disc coupon can be used
        stub.route("turntable/lottery/listIds", r -> obj("list", stub.list("game_turndisc").stream()
                .map(a -> ((JSONObject) a).getString("actId")).collect(java.util.stream.Collectors.toList())));
    }

    static JSONObject discRank(String actId, JSONObject me) {
        Map<String, JSONObject> byUser = new LinkedHashMap<>();
        for (JSONObject e : recordsOf("turndisc", actId)) {
            JSONObject row = byUser.computeIfAbsent(e.getString("userId"), k -> obj("avatar", e.getString("avatar"),
                    "nick", e.getString("nick"), "prizeNum", 0, "rank", 0, "userId", e.getString("userId")));
            row.put("prizeNum", row.getIntValue("prizeNum") + 1);
        }
        List<JSONObject> rows = new ArrayList<>(byUser.values());
        rows.sort((a, b) -> b.getIntValue("prizeNum") - a.getIntValue("prizeNum"));
        JSONObject mine = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
            if (me != null && uid(me).equals(rows.get(i).getString("userId"))) {
                mine = rows.get(i);
            }
        }
        if (mine == null && me != null) {
            mine = obj("avatar", me.getString("avatar"), "nick", me.getString("nick"), "prizeNum", 0, "rank", -1, "userId", uid(me));
        }
        return obj("myRank", mine, "rankList", rows);
    }

    // ---- aReward (一番赏): suites, queue and buy lock, buy, scratch, records, pre-sale ----

    /** Queue state by actId|suite: {lockUser, lockToken, lockUntil, queue:[userId]}. */
    static final Map<String, JSONObject> queues = new ConcurrentHashMap<>();
    /** Prizes left by actId|suite|prizeType. */
    static final Map<String, Integer> prizesLeft = new ConcurrentHashMap<>();
    /** Won, not yet scratched cards by userId: [{id, catchId, actId, suite, prizeType, goodsName, goodsPic, gold, isScratch}]. */
    static final Map<String, List<JSONObject>> cards = new ConcurrentHashMap<>();

    static JSONObject queueOf(String actId, int suite) {
        return queues.computeIfAbsent(actId + "|" + suite, k -> {
            JSONObject q = obj("lockUser", "", "lockToken", "", "lockUntil", 0L, "queue", new JSONArray());
            JSONObject act = find("game_areward", "id", actId);
            for (Object o : act == null ? new JSONArray() : act.getJSONArray("suites")) {
                JSONObject s = (JSONObject) o;
                if (s.getIntValue("suite") == suite) {
                    // players of other accounts already at the suite
                    if (!s.getString("lockUser").isEmpty()) {
                        q.put("lockUser", s.getString("lockUser"));
                        q.put("lockToken", nextId("L"));
                        q.put("lockUntil", now() + 600);
                    }
                    q.getJSONArray("queue").addAll(s.getJSONArray("queue"));
                }
            }
            return q;
        });
    }

    static int left(JSONObject act, int suite, JSONObject prize) {
        return prizesLeft.computeIfAbsent(act.getString("id") + "|" + suite + "|" + prize.getString("prizeType"),
                k -> prize.getIntValue("prizeTotalNum"));
    }

    static int suiteLeft(JSONObject act, int suite) {
        int n = 0;
        for (Object o : act.getJSONArray("prizeInfo")) {
            n += left(act, suite, (JSONObject) o);
        }
        return n;
    }

    static String lockHolder(JSONObject q) {
        if (!q.getString("lockUser").isEmpty() && q.getLongValue("lockUntil") < now()) {
            q.put("lockUser", "");
        }
        return q.getString("lockUser");
    }

    /** Number of players ahead of the user: the one holding the lock, and those queued before. */
    static int ahead(JSONObject q, String userId) {
        JSONArray queue = q.getJSONArray("queue");
        int index = queue.indexOf(userId);
        String holder = lockHolder(q);
        int lockCount = holder.isEmpty() || holder.equals(userId) ? 0 : 1;
        return index < 0 ? queue.size() + lockCount : index + lockCount;
    }

    static JSONObject queueInfo(JSONObject act, int suite, String userId) {
        JSONObject q = queueOf(act.getString("id"), suite);
        String holder = lockHolder(q);
        long ttl = holder.isEmpty() ? 0 : Math.max(0, q.getLongValue("lockUntil") - now());
        return obj("actName", act.getString("actName"), "actPic", act.getString("pic"),
                "isQueue", q.getJSONArray("queue").contains(userId) ? 1 : 0, "lockUser", holder, "ttl", ttl,
                "userRank", ahead(q, userId));
    }

    static JSONObject lockFor(JSONObject q, String userId) {
        q.put("lockUser", userId);
        q.put("lockToken", nextId("L"));
        q.put("lockUntil", now() + 180);
        q.getJSONArray("queue").remove(userId);
        return q;
    }

    /**
     * The game's server when a player's buying time at a suite is over: the lock passes to the first player in the queue,
     * who is told by IM (ARewardPlay); the others hear their new places (ARewardChange). Returns the new holder or "".
     */
    public static String nextInQueue(String actId, int suite) {
        JSONObject q = queueOf(actId, suite);
        JSONArray queue = q.getJSONArray("queue");
        q.put("lockUser", "");
        if (queue.isEmpty()) {
            return "";
        }
        String next = queue.getString(0);
        lockFor(q, next);
        sendIq(userById(next), NS_AREWARD_PLAY, "<actId>" + actId + "</actId><suiteId>" + suite + "</suiteId><countdown>"
                + (q.getLongValue("lockUntil") - now()) + "</countdown>");
        for (Object waiting : queue) {
            sendIq(userById((String) waiting), NS_AREWARD_CHANGE, "<actId>" + actId + "</actId><suiteId>" + suite
                    + "</suiteId><userRank>" + ahead(q, (String) waiting) + "</userRank>");
        }
        return next;
    }

    static JSONObject drawInfo(JSONObject act, int suite) {
        int total = 0;
        for (Object o : act.getJSONArray("prizeInfo")) {
            total += ((JSONObject) o).getIntValue("prizeTotalNum");
        }
        return obj("id", act.getIntValue("id"), "group", suite, "actName", act.getString("actName"), "pic", act.getString("pic"),
                "discountPrice", act.getDoubleValue("discountPrice"), "price", act.getDoubleValue("price"),
                "prizeTotalNum", total, "prizeSurplusNum", suiteLeft(act, suite), "groupNum", act.getJSONArray("suites").size(),
                "last", false, "first", false, "preSaleInfo", "", "discountPriceList", act.getJSONArray("discountPriceList"),
                "suite", suite);
    }

    /** A paid aReward order takes effect: its prizes come off the suite in the order listed, as cards to scratch. */
    static void applyAReward(JSONObject order) {
        JSONObject act = find("game_areward", "id", order.getString("actId"));
        int suite = order.getIntValue("suite");
        JSONObject u = userById(order.getString("userId"));
        for (int n = 0; n < order.getIntValue("buyNum"); n++) {
            for (Object o : act.getJSONArray("prizeInfo")) {
                JSONObject p = (JSONObject) o;
                int rest = left(act, suite, p);
                if (rest > 0) {
                    prizesLeft.put(act.getString("id") + "|" + suite + "|" + p.getString("prizeType"), rest - 1);
                    String id = nextId("A");
                    BoxRoutes.prizeItem(stub, id, uid(u), p.getString("goodsId"), 100, 18);
                    cards.computeIfAbsent(uid(u), k -> new CopyOnWriteArrayList<>()).add(obj("id", seq.getAndIncrement(),
                            "catchId", id, "actId", act.getString("id"), "suite", suite, "prizeType", p.getString("prizeType"),
                            "goodsName", p.getString("prizeName"), "goodsPic", p.getString("prizePic"), "gold", 100,
                            "isScratch", false, "isExchange", false, "select", false));
                    record("areward", act.getString("id") + "|" + suite, u, obj("prizeType", p.getString("prizeType"),
                            "prizeName", p.getString("prizeName")));
                    break;
                }
            }
        }
    }

    static void aReward(BackendStub stub) {
        stub.route("first/draw/info", r -> {
            settle();
            JSONObject act = find("game_areward", "id", r.param("id"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            int suite = Math.max(1, r.intParam("suiteId", 1));
            if ("1".equals(r.param("another"))) {
                // another suite with prizes left
                JSONArray suites = act.getJSONArray("suites");
                for (int i = 1; i <= suites.size(); i++) {
                    int s = suites.getJSONObject((suite - 1 + i) % suites.size()).getIntValue("suite");
                    if (suiteLeft(act, s) > 0) {
                        suite = s;
                        break;
                    }
                }
            }
            JSONArray prizes = new JSONArray();
            for (Object o : act.getJSONArray("prizeInfo")) {
                JSONObject p = (JSONObject) ((JSONObject) o).clone();
                p.put("prizeSurplusNum", left(act, suite, (JSONObject) o));
                prizes.add(p);
            }
            return obj("drawInfo", drawInfo(act, suite), "recovery", act.getDoubleValue("recovery"), "prizeInfo", prizes);
        });
        stub.route("first/draw/surplus/num", r -> {
            JSONObject act = find("game_areward", "id", r.param("id"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            int rest = suiteLeft(act, r.intParam("suiteId", 1));
            if (rest <= 0) {
                return Routes.fail(540, "本套已售罄，换一套吧");
            }
            return obj("surplusNum", rest, "awardName", "", "presaleDesc", "");
        });
        stub.route("first/draw/rule", r -> {
            JSONObject act = find("game_areward", "id", r.param("id"));
            return act == null ? Routes.fail(300, "活动已结束") : obj("rule", act.getString("rule"));
        });
        stub.route("first/draw/record", r -> {
            settle();
            List<JSONObject> list = new ArrayList<>(recordsOf("areward", r.param("id") + "|" + r.intParam("suiteId", 1)));
            return Routes.page(list, r, "page", 20, "list");
        });
        stub.route("first/draw/pre/info", r -> new JSONArray());
        stub.route("first/queue/info", r -> {
            JSONObject act = find("game_areward", "id", r.param("actId"));
            if (r.user == null) {
                return needLogin();
            }
            return act == null ? Routes.fail(300, "活动已结束") : queueInfo(act, r.intParam("suiteId", 1), uid(r.user));
        });
        stub.route("first/queue/join", r -> {
            JSONObject act = find("game_areward", "id", r.param("actId"));
            if (r.user == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            int suite = r.intParam("suiteId", 1);
            JSONObject q = queueOf(act.getString("id"), suite);
            String me = uid(r.user);
            if (lockHolder(q).isEmpty() && q.getJSONArray("queue").isEmpty()) {
                // nobody ahead: play at once
                return new BackendStub.Envelope(633, "轮到您了", queueInfo(act, suite, me));
            }
            for (Map.Entry<String, JSONObject> e : queues.entrySet()) {
                if (!e.getKey().equals(act.getString("id") + "|" + suite) && e.getValue().getJSONArray("queue").contains(me)) {
                    if (!"1".equals(r.param("cancelOldLineUp"))) {
                        return new BackendStub.Envelope(632, "您正在其他赏排队", queueInfo(act, suite, me));
                    }
                    e.getValue().getJSONArray("queue").remove(me);
                }
            }
            if (!q.getJSONArray("queue").contains(me) && !me.equals(lockHolder(q))) {
                q.getJSONArray("queue").add(me);
            }
            return queueInfo(act, suite, me);
        });
        stub.route("first/queue/goOut", r -> {
            JSONObject act = find("game_areward", "id", r.param("actId"));
            if (r.user == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            queueOf(act.getString("id"), r.intParam("suiteId", 1)).getJSONArray("queue").remove(uid(r.user));
            return queueInfo(act, r.intParam("suiteId", 1), uid(r.user));
        });
        stub.route("first/queue/play", r -> {
            JSONObject act = find("game_areward", "id", r.param("actId"));
            if (r.user == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            String me = uid(r.user);
            JSONObject q = queueOf(act.getString("id"), r.intParam("suiteId", 1));
            String holder = lockHolder(q);
            JSONArray queue = q.getJSONArray("queue");
            if (!holder.equals(me)) {
                if (!holder.isEmpty() || !(queue.isEmpty() || queue.getString(0).equals(me))) {
                    return new BackendStub.Envelope(9080, "还没轮到您哦，请排队", null);
                }
                lockFor(q, me);
            }
            return obj("actLock", q.getString("lockToken"), "actName", act.getString("actName"), "actPic", act.getString("pic"),
                    "ttl", Math.max(0, q.getLongValue("lockUntil") - now()));
        });
        stub.route("first/queue/cancel/play", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject q = queueOf(r.param("actId"), r.intParam("suiteId", 1));
            if (uid(r.user).equals(lockHolder(q))) {
                nextInQueue(r.param("actId"), r.intParam("suiteId", 1));
            }
            return null;
        });
        stub.route("first/draw/buy", r -> {
            JSONObject act = find("game_areward", "id", r.param("id"));
            if (r.user == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            int suite = r.intParam("suiteId", 1);
            JSONObject q = queueOf(act.getString("id"), suite);
            if (!uid(r.user).equals(lockHolder(q))) {
                return new BackendStub.Envelope(9080, "还没轮到您哦，请排队", null);
            }
            int buyNum = Math.max(1, r.intParam("buyNum", 1));
            if (buyNum > suiteLeft(act, suite)) {
                return Routes.fail(540, "库存不足");
            }
            JSONObject order = payOrder(r.user, "areward", act.getString("id"), act.getDoubleValue("discountPrice") / 100.0 * buyNum);
            order.put("suite", suite);
            order.put("buyNum", buyNum);
            JSONObject data = (JSONObject) payData(order);
            // the time left to pay is what is left of the player's turn
            data.put("ttl", Math.max(0, q.getLongValue("lockUntil") - now()));
            return data;
        });
        stub.route("first/draw/cancel/buy", r -> {
            JSONObject pay = BoxRoutes.payOrders.get(r.param("orderId"));
            if (pay != null && !pay.getBooleanValue("paid")) {
                pay.put("cancelled", true);
            }
            return null;
        });
        stub.route("first/draw/scratch/list", r -> {
            settle();
            if (r.user == null) {
                return needLogin();
            }
            JSONArray list = new JSONArray();
            for (JSONObject c : cards.getOrDefault(uid(r.user), new ArrayList<>())) {
                if (c.getString("actId").equals(r.param("actId")) && c.getIntValue("suite") == r.intParam("suiteId", 1)) {
                    c.put("isExchange", BoxRoutes.items.get(c.getString("catchId")).getIntValue("status") == 7);
                    list.add(c);
                }
            }
            return obj("countdown", 300, "list", list);
        });
        stub.route("turntable/first/draw/open", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject goldMap = new JSONObject(true);
            // the app sends the cards' ids joined by commas (with one after the last)
            List<String> ids = java.util.Arrays.asList(r.param("id").split(","));
            for (JSONObject c : cards.getOrDefault(uid(r.user), new ArrayList<>())) {
                if (ids.contains(c.getString("id")) || ids.contains(c.getString("catchId"))) {
                    c.put("isScratch", true);
                    // keyed by the card's id, valued "gold_catchId", as the result window reads it
                    goldMap.put(c.getString("id"), c.getIntValue("gold") + "_" + c.getString("catchId"));
                }
            }
            if (goldMap.isEmpty()) {
                return Routes.fail(300, "卡片不存在");
            }
            return obj("exchangeGold", 0, "goodsGoldMap", goldMap);
        });
    }

    // ---- PPLe (拼拼乐): cells, priority buyer and queue, buy, prize pool, records, result, exchange ----

    /** Per act: {cells:[{cellNumber, goodsId, status 0 for sale / 3 sold, buyer}], priorityUser, queue:[userId]}. */
    public static final Map<String, JSONObject> pplActs = new ConcurrentHashMap<>();

    static JSONObject pplState(String actId) {
        return stateOf(pplActs, "game_ppl", "id", actId, act -> {
            JSONArray cells = new JSONArray();
            JSONArray goods = act.getJSONArray("goods");
            for (int i = 0; i < act.getIntValue("cells"); i++) {
                cells.add(obj("cellNumber", i + 1, "goodsId", goods.getJSONObject(i % goods.size()).getString("goodsId"),
                        "status", 0, "buyer", ""));
            }
            return obj("cells", cells, "priorityUser", act.getString("priorityUser"), "queue", new JSONArray());
        });
    }

    static JSONObject pplGoods(JSONObject act, String goodsId) {
        return Routes.find(act.getJSONArray("goods"), "goodsId", goodsId);
    }

    static JSONObject pplItem(JSONObject act, JSONObject state) {
        int unsold = 0;
        for (Object o : state.getJSONArray("cells")) {
            unsold += ((JSONObject) o).getIntValue("status") == 0 ? 1 : 0;
        }
        return obj("id", act.getString("id"), "cover", act.getString("cover"), "name", act.getString("name"),
                "price", act.getIntValue("price"), "soldOut", state.getJSONArray("cells").size() - unsold, "unsold", unsold,
                "startTime", now() - 86400, "endTime", now() + 7 * 86400);
    }

    static int pplRank(JSONObject state, String userId) {
        int index = state.getJSONArray("queue").indexOf(userId);
        return index < 0 ? 0 : index + 1;
    }

    /**
     * The game's server when the priority buyer's time is over: the first player queued becomes the priority buyer and
     * hears it by IM (PPLPriority); the others hear their new places (PPLChange). Returns the new priority user or "".
     */
    public static String pplNext(String actId) {
        JSONObject state = pplState(actId);
        JSONArray queue = state.getJSONArray("queue");
        String next = queue.isEmpty() ? "" : (String) queue.remove(0);
        state.put("priorityUser", next);
        if (!next.isEmpty()) {
            sendIq(userById(next), NS_PPL_PRIORITY, "<open actId=\"" + actId + "\" userid=\"" + next + "\"/>");
        }
        for (Object waiting : queue) {
            sendIq(userById((String) waiting), NS_PPL_CHANGE, "<open actId=\"" + actId + "\" userRank=\""
                    + pplRank(state, (String) waiting) + "\"/>");
        }
        return next;
    }

    static void applyPpl(JSONObject order) {
        JSONObject act = find("game_ppl", "id", order.getString("actId"));
        JSONObject state = pplState(order.getString("actId"));
        JSONObject u = userById(order.getString("userId"));
        JSONArray won = new JSONArray();
        for (String n : order.getString("cells").split(",")) {
            for (Object o : state.getJSONArray("cells")) {
                JSONObject c = (JSONObject) o;
                if (n.trim().equals(c.getString("cellNumber")) && c.getIntValue("status") == 0) {
                    c.put("status", 3);
                    c.put("buyer", uid(u));
                    JSONObject g = pplGoods(act, c.getString("goodsId"));
                    String id = nextId("P");
                    BoxRoutes.prizeItem(stub, id, uid(u), g.getString("goodsId"), g.getIntValue("exchangeCoin"), 30);
                    won.add(obj("id", id, "goodsId", g.getString("goodsId"), "goodsPic", g.getString("goodsPic"),
                            "goodsName", g.getString("goodsName"), "exchangeCoin", g.getIntValue("exchangeCoin"),
                            "cellNumber", c.getString("cellNumber"), "level", g.get("level"), "select", false));
                    record("ppl", act.getString("id"), u, obj("cellNumber", c.getIntValue("cellNumber"),
                            "goodsPic", g.getString("goodsPic"), "goodsName", g.getString("goodsName"), "level", g.get("level")));
                }
            }
        }
        order.put("won", won);
    }

    static void ppl(BackendStub stub) {
        stub.route("putbox/actList", r -> {
            settle();
            JSONArray list = new JSONArray();
            for (Object o : stub.list("game_ppl")) {
                JSONObject act = (JSONObject) o;
                list.add(pplItem(act, pplState(act.getString("id"))));
            }
            return obj("list", list);
        });
        stub.route("putbox/actInfo", r -> {
            settle();
            JSONObject act = find("game_ppl", "id", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONObject state = pplState(act.getString("id"));
            JSONObject vo = pplItem(act, state);
            JSONArray cells = new JSONArray();
            String last = "";
            for (Object o : state.getJSONArray("cells")) {
                JSONObject c = (JSONObject) o;
                JSONObject g = pplGoods(act, c.getString("goodsId"));
                boolean sold = c.getIntValue("status") != 0;
                JSONObject buyer = sold ? userById(c.getString("buyer")) : null;
                cells.add(obj("goodsId", sold ? g.getString("goodsId") : "", "goodsPic", sold ? g.getString("goodsPic") : "",
                        "goodsName", sold ? g.getString("goodsName") : "", "cellNumber", c.getIntValue("cellNumber"),
                        "status", c.getIntValue("status"), "avatar", buyer == null ? "" : buyer.getString("avatar")));
                if (sold) {
                    last = g.getString("goodsName");
                }
            }
            vo.put("lastGoodsName", last);
            vo.put("putBoxCellVos", cells);
            vo.put("rule", act.getString("rule"));
            vo.put("notOpenLeftTime", 0);
            vo.put("priorityUser", state.getString("priorityUser"));
            vo.put("openShare", false);
            return obj("coinSwitch", 0, "putBoxActVo", vo);
        });
        stub.route("putbox/join", r -> {
            JSONObject state = pplState(r.param("actId"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            if (state == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONArray queue = state.getJSONArray("queue");
            if (state.getString("priorityUser").isEmpty() || state.getString("priorityUser").equals(uid(u))) {
                state.put("priorityUser", uid(u));
            } else if (!queue.contains(uid(u))) {
                queue.add(uid(u));
            }
            return obj("userRank", String.valueOf(pplRank(state, uid(u))));
        });
        stub.route("putbox/queueRank", r -> {
            JSONObject state = pplState(r.param("actId"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            return state == null ? Routes.fail(300, "活动已结束") : obj("userRank", String.valueOf(pplRank(state, uid(u))));
        });
        stub.route("putbox/goOut", r -> {
            JSONObject state = pplState(r.param("actId"));
            JSONObject u = who(r);
            if (state != null && u != null) {
                state.getJSONArray("queue").remove(uid(u));
            }
            return null;
        });
        stub.route("putbox/buyRecord", r -> {
            settle();
            JSONArray list = new JSONArray();
            for (JSONObject e : recordsOf("ppl", r.param("actId"))) {
                list.add(e);
            }
            return obj("putBoxBuyRecordVos", list);
        });
        stub.route("putbox/prizePool", r -> {
            JSONObject act = find("game_ppl", "id", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONObject state = pplState(act.getString("id"));
            JSONArray list = new JSONArray();
            for (Object o : act.getJSONArray("goods")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                int unsold = 0;
                int sold = 0;
                for (Object c : state.getJSONArray("cells")) {
                    if (((JSONObject) c).getString("goodsId").equals(g.getString("goodsId"))) {
                        if (((JSONObject) c).getIntValue("status") == 0) {
                            unsold++;
                        } else {
                            sold++;
                        }
                    }
                }
                g.put("unsold", unsold);
                g.put("soldOut", sold);
                g.put("price", act.getIntValue("price"));
                list.add(g);
            }
            return obj("price", act.getIntValue("price"), "putBoxGoodsVos", list);
        });
        stub.route("putbox/buy", r -> {
            JSONObject act = find("game_ppl", "id", r.param("id"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONObject state = pplState(act.getString("id"));
            String priority = state.getString("priorityUser");
            if (!priority.isEmpty() && !priority.equals(uid(u))) {
                return Routes.fail(300, "正在有人优先选购，请排队");
            }
            String[] cells = r.param("cells").split(",");
            for (String n : cells) {
                boolean free = false;
                for (Object o : state.getJSONArray("cells")) {
                    JSONObject c = (JSONObject) o;
                    free |= n.trim().equals(c.getString("cellNumber")) && c.getIntValue("status") == 0;
                }
                if (!free) {
                    return Routes.fail(300, n.trim() + "号盒子已被选走");
                }
            }
            JSONObject order = payOrder(u, "ppl", act.getString("id"), act.getIntValue("price") / 100.0 * cells.length);
            order.put("cells", r.param("cells"));
            return payData(order);
        });
        stub.route("putbox/result", r -> {
            settle();
            JSONObject order = orders.get(r.param("orderId"));
            if (order == null || !order.containsKey("won")) {
                return Routes.fail(300, "订单未支付");
            }
            JSONObject act = find("game_ppl", "id", order.getString("actId"));
            JSONObject vo = pplItem(act, pplState(act.getString("id")));
            // the pool to go on with: this one while it has boxes left, else none (back to the home page)
            vo.put("poolId", vo.getIntValue("unsold") > 0 ? act.getIntValue("id") : 0);
            vo.put("actName", act.getString("name"));
            vo.put("goodsVoList", order.getJSONArray("won"));
            return obj("resultVo", vo);
        });
        stub.route("putbox/exchange", r -> {
            int coins = 0;
            for (String id : r.param("ids").split(",")) {
                // the prize stands in the cabinet under its id (30: 拼拼乐): exchanged there, its coins go to the player
                JSONObject item = BoxRoutes.items.get(id);
                if (item != null && item.getIntValue("original") == 30 && BoxRoutes.deposited(item)) {
                    coins += item.getIntValue("gold");
                    BoxRoutes.exchange(stub, item);
                }
            }
            return coins == 0 ? Routes.fail(300, "没有可兑换的商品") : null;
        });
    }

    // ---- build walls (拼箱拆拆乐): wall cells held while paying, sold when paid, history, end page ----

    /** Per act: {cells:[{serialNumber, type 0 free / 1 sold / 2 held, username, until, goodsId}]}. */
    static final Map<String, JSONObject> wallActs = new ConcurrentHashMap<>();

    static JSONObject wallState(String actId) {
        return stateOf(wallActs, "game_wall", "actId", actId, act -> {
            JSONArray cells = new JSONArray();
            JSONArray goods = act.getJSONArray("goodsList");
            for (int i = 0; i < act.getIntValue("cells"); i++) {
                boolean sold = i < act.getIntValue("soldCells");
                cells.add(obj("serialNumber", String.format("%02d", i + 1), "type", sold ? 1 : 0,
                        "username", sold ? act.getString("soldTo") : "", "until", 0L,
                        "goodsName", goods.getJSONObject(i % goods.size()).getString("goodsName"),
                        "goodsId", goods.getJSONObject(i % goods.size()).getString("goodsId")));
            }
            return obj("cells", cells);
        });
    }

    static int wallType(JSONObject cell) {
        if (cell.getIntValue("type") == 2 && cell.getLongValue("until") < now()) {
            cell.put("type", 0);
            cell.put("username", "");
        }
        return cell.getIntValue("type");
    }

    static JSONObject wallCell(JSONObject state, String serialNumber) {
        return Routes.find(state.getJSONArray("cells"), "serialNumber", serialNumber);
    }

    static void applyWall(JSONObject order) {
        JSONObject cell = wallCell(wallState(order.getString("actId")), order.getString("serialNumber"));
        JSONObject u = userById(order.getString("userId"));
        cell.put("type", 1);
        cell.put("username", uid(u));
        record("wall", order.getString("actId"), u, obj("serialNumber", cell.getString("serialNumber"),
                "goodsName", cell.getString("goodsName")));
        // the last cell sold opens the wall: each paid cell's goods is its buyer's, opened in the cabinet under the order's id
        JSONObject state = wallState(order.getString("actId"));
        if (state.getJSONArray("cells").stream().allMatch(c -> wallType((JSONObject) c) == 1)) {
            for (JSONObject o : orders.values()) {
                if ("wall".equals(o.getString("game")) && o.getString("actId").equals(order.getString("actId")) && o.getBooleanValue("applied")) {
                    String goodsId = wallCell(state, o.getString("serialNumber")).getString("goodsId");
                    BoxRoutes.prizeItem(stub, o.getString("orderId"), o.getString("userId"), goodsId,
                            BoxRoutes.goodsById(stub, goodsId)[1].getIntValue("gold"), 14);
                }
            }
        }
        // the wall's players hear of the sold cell at once (jabber:iq:walls:buy), so their pages show it taken
        String buy = "<open userid=\"" + uid(u) + "\" nick=\"" + u.getString("nick") + "\" avatar=\"" + u.getString("avatar")
                + "\" boxid=\"" + cell.getString("serialNumber") + "\" actId=\"" + order.getString("actId") + "\"/>";
        wallState(order.getString("actId")).getJSONArray("cells").stream().map(c -> ((JSONObject) c).getString("username"))
                .filter(id -> !id.isEmpty()).distinct().forEach(id -> sendIq(userById(id), "jabber:iq:walls:buy", buy));
    }

    static void walls(BackendStub stub) {
        // the pay query that confirms a wall order makes it take effect then, not at the next wall call
        BackendStub.Route query = stub.routes.get("wx/queryOrder");
        stub.route("wx/queryOrder", r -> {
            Object answer = query.handle(r);
            JSONObject order = orders.get(r.param("orderNum"));
            if (order != null && "wall".equals(order.getString("game"))) {
                settle();
            }
            return answer;
        });
        stub.route("wall/verification", r -> {
            settle();
            JSONObject state = wallState(r.param("actId"));
            if (state == null) {
                return obj("actStatus", 2);
            }
            // 0: cells left, the wall page; 1: all sold, the end page
            for (Object o : state.getJSONArray("cells")) {
                if (wallType((JSONObject) o) != 1) {
                    return obj("actStatus", 0);
                }
            }
            return obj("actStatus", 1);
        });
        stub.route("wall/info", r -> {
            settle();
            JSONObject act = find("game_wall", "actId", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已下架");
            }
            JSONObject u = who(r);
            JSONObject state = wallState(act.getString("actId"));
            JSONArray cells = new JSONArray();
            JSONArray mine = new JSONArray();
            JSONArray avatars = new JSONArray();
            java.util.Set<String> joined = new java.util.LinkedHashSet<>();
            int left = 0;
            for (Object o : state.getJSONArray("cells")) {
                JSONObject c = (JSONObject) o;
                int type = wallType(c);
                JSONObject owner = c.getString("username").isEmpty() ? null : userById(c.getString("username"));
                left += type == 1 ? 0 : 1;
                if (type == 1) {
                    joined.add(c.getString("username"));
                }
                cells.add(obj("avatar", owner == null ? "" : owner.getString("avatar"), "nickName", owner == null ? "" : owner.getString("nick"),
                        "ttl", type == 2 ? Math.max(0, c.getLongValue("until") - now()) : 0, "username", c.getString("username"),
                        "serialNumber", c.getString("serialNumber"), "serialNumberType", type));
                if (type == 1 && u != null && uid(u).equals(c.getString("username"))) {
                    mine.add(obj("name", c.getString("goodsName"), "pic", act.getString("coverPic"), "serialNumber", c.getString("serialNumber")));
                }
            }
            for (String id : joined) {
                JSONObject p = userById(id);
                avatars.add(p == null ? "" : p.getString("avatar"));
            }
            JSONObject info = obj("actTitle", act.getString("actTitle"), "coverPic", act.getString("coverPic"),
                    "seriesName", act.getString("seriesName"), "hideShare", 0, "joinNum", joined.size(),
                    "price", act.getDoubleValue("price"), "probDesc", act.getString("probDesc"), "rule", act.getString("rule"),
                    "remNum", left, "avatar", avatars, "cellList", cells, "goodsList", act.getJSONArray("goodsList"), "myBoxNum", mine);
            return obj("info", info);
        });
        stub.route("wall/selected", r -> {
            JSONObject state = wallState(r.param("actId"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            JSONObject cell = state == null ? null : wallCell(state, r.param("serialNumber"));
            if (cell == null || wallType(cell) == 1) {
                return Routes.fail(27006, "该号码已售出");
            }
            if (wallType(cell) == 2 && !uid(u).equals(cell.getString("username"))) {
                return Routes.fail(300, "该号码已经被选择了，换个号码试试吧~");
            }
            // one held cell per player: an earlier one goes back
            for (Object o : state.getJSONArray("cells")) {
                JSONObject c = (JSONObject) o;
                if (wallType(c) == 2 && uid(u).equals(c.getString("username"))) {
                    c.put("type", 0);
                    c.put("username", "");
                }
            }
            cell.put("type", 2);
            cell.put("username", uid(u));
            cell.put("until", now() + 120);
            return obj("ttl", 120);
        });
        stub.route("wall/goAway", r -> {
            JSONObject state = wallState(r.param("actId"));
            JSONObject u = who(r);
            if (state != null && u != null) {
                for (Object o : state.getJSONArray("cells")) {
                    JSONObject c = (JSONObject) o;
                    if (wallType(c) == 2 && uid(u).equals(c.getString("username"))) {
                        c.put("type", 0);
                        c.put("username", "");
                    }
                }
            }
            return null;
        });
        stub.route("wall/placeOrder", r -> {
            JSONObject act = find("game_wall", "actId", r.param("actId"));
            JSONObject u = who(r);
            if (u == null) {
                return needLogin();
            }
            JSONObject cell = act == null ? null : wallCell(wallState(act.getString("actId")), r.param("wallSerialNumber"));
            if (cell == null || wallType(cell) != 2 || !uid(u).equals(cell.getString("username"))) {
                return Routes.fail(27006, "选号已失效，请重新选择");
            }
            JSONObject order = payOrder(u, "wall", act.getString("actId"), act.getDoubleValue("price") / 100.0);
            order.put("serialNumber", cell.getString("serialNumber"));
            return payData(order);
        });
        stub.route("wall/history", r -> {
            settle();
            JSONArray list = new JSONArray();
            for (JSONObject e : recordsOf("wall", r.param("actId"))) {
                list.add(obj("userId", e.getString("userId"), "nick", e.getString("nick"), "avatar", e.getString("avatar"),
                        "serialNumber", e.getString("serialNumber")));
            }
            return obj("list", list);
        });
        stub.route("wall/window", r -> {
            settle();
            JSONObject u = who(r);
            JSONArray info = new JSONArray();
            for (Object o : stub.list("game_wall")) {
                JSONObject act = (JSONObject) o;
                // a wall opens when its cells are all sold: then its players get their cards
                boolean opened = wallState(act.getString("actId")).getJSONArray("cells").stream().allMatch(c -> wallType((JSONObject) c) == 1);
                for (JSONObject e : recordsOf("wall", act.getString("actId"))) {
                    if (opened && u != null && uid(u).equals(e.getString("userId"))) {
                        JSONObject goods = Routes.find(act.getJSONArray("goodsList"), "goodsName", e.getString("goodsName"));
                        info.add(obj("actId", act.getString("actId"), "serialNumber", e.getString("serialNumber"),
                                "goodsName", e.getString("goodsName"), "seriesName", act.getString("seriesName"),
                                "cardPic", act.getString("coverPic"), "isSpecial", goods == null ? 0 : goods.getIntValue("type")));
                    }
                }
            }
            return obj("info", info);
        });
        stub.route("wall/end/info", r -> {
            settle();
            JSONObject act = find("game_wall", "actId", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已下架");
            }
            JSONArray goods = new JSONArray();
            JSONArray lucky = new JSONArray();
            for (Object o : wallState(act.getString("actId")).getJSONArray("cells")) {
                JSONObject c = (JSONObject) o;
                JSONObject owner = c.getString("username").isEmpty() ? null : userById(c.getString("username"));
                goods.add(obj("goodsName", c.getString("goodsName"), "isFillIn", false, "pic", act.getString("coverPic"), "type", 0,
                        "userId", c.getString("username"), "avatar", owner == null ? "" : owner.getString("avatar"),
                        "serialNumber", c.getString("serialNumber")));
                if (owner != null && lucky.size() < 3) {
                    lucky.add(obj("nickName", owner.getString("nick"), "goodsName", c.getString("goodsName"),
                            "avatar", owner.getString("avatar"), "style", 1));
                }
            }
            return obj("info", obj("rule", act.getString("rule"), "goodsInfoList", goods, "ouQiUserInfoList", lucky,
                    "seriesName", act.getString("seriesName"), "price", act.getDoubleValue("price"), "coverPic", act.getString("coverPic")));
        });
    }

    // ---- luck bag (福袋): info, grades, buy, draw (pump) a paid order, records ----

    static void luckBag(BackendStub stub) {
        stub.route("bag/info", r -> {
            JSONObject act = find("game_luckbag", "actId", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONObject data = (JSONObject) act.clone();
            data.remove("grades");
            JSONArray grades = new JSONArray();
            for (Object o : act.getJSONArray("grades")) {
                grades.add(o);
            }
            data.put("blessGradeList", grades);
            data.put("blessCollectVo", null);
            JSONObject u = who(r);
            JSONObject pending = u == null ? null : bagPending(uid(u));
            data.put("notPumpOrderId", pending == null ? "" : pending.getString("orderId"));
            return data;
        });
        stub.route("bag/grade/info", r -> {
            JSONObject act = find("game_luckbag", "actId", r.param("actId"));
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            JSONArray levels = new JSONArray();
            for (Object o : act.getJSONArray("grades")) {
                JSONObject g = (JSONObject) o;
                levels.add(obj("goodsId", "", "grade", g.getIntValue("grade"), "name", g.getString("gradeName"),
                        "pic", g.getString("gradePic"), "miniPic", g.getString("gradePic"), "price", 0,
                        "gradePic", g.getString("gradePic"), "preSaleTime", 0));
            }
            return levels;
        });
        stub.route("bag/record", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject e : recordsOf("bag", r.param("actId"))) {
                list.add(obj("avatar", e.getString("avatar"), "gradeName", e.getString("gradeName"), "name", e.getString("name"),
                        "nickName", e.getString("nick")));
            }
            return Routes.page(list, r, "pageNo", 10, "list");
        });
        stub.route("bag/buy", r -> {
            JSONObject act = find("game_luckbag", "actId", r.param("id"));
            if (r.user == null) {
                return needLogin();
            }
            if (act == null) {
                return Routes.fail(300, "活动已结束");
            }
            int count = Math.max(1, r.intParam("drawNum", 1));
            JSONObject order = payOrder(r.user, "bag", act.getString("actId"), act.getDoubleValue("discountPrice") / 100.0 * count);
            order.put("count", count);
            return payData(order);
        });
        stub.route("bag/not/pump", r -> {
            JSONObject u = who(r);
            JSONObject pending = u == null ? null : bagPending(uid(u));
            if (pending == null) {
                return null;
            }
            JSONObject act = find("game_luckbag", "actId", pending.getString("actId"));
            return obj("orderId", pending.getString("orderId"), "boxId", 0, "name", act.getString("actName"));
        });
        stub.route("bag/pump", r -> {
            JSONObject order = orders.get(r.param("orderId"));
            if (order == null || !"bag".equals(order.getString("game"))) {
                return Routes.fail(300, "订单不存在");
            }
            if (!paid(order)) {
                return Routes.fail(300, "订单未支付");
            }
            if (order.getBooleanValue("pumped")) {
                return Routes.fail(300, "福袋已开启");
            }
            order.put("pumped", true);
            JSONObject act = find("game_luckbag", "actId", order.getString("actId"));
            JSONObject u = userById(order.getString("userId"));
            JSONArray grades = act.getJSONArray("grades");
            JSONArray list = new JSONArray();
            int before = recordsOf("bag", act.getString("actId")).size();
            for (int i = 0; i < order.getIntValue("count"); i++) {
                // the grades come round from the lowest: a draw in turn
                JSONObject grade = grades.getJSONObject(grades.size() - 1 - (before + i) % grades.size());
                JSONObject g = grade.getJSONArray("goodsVos").getJSONObject(0);
                String id = nextId("B");
                BoxRoutes.prizeItem(stub, id, uid(u), g.getString("goodsId"), 100, 21);
                list.add(obj("catchId", id, "gold", 100, "goodsGrade", grade.getString("gradeName"),
                        "goodsId", g.getString("goodsId"), "goodsNum", "1", "goodsPic", g.getString("pic"),
                        "grade", grade.getIntValue("grade"), "gradePic", grade.getString("gradePic"), "isSelect", false,
                        "goodsName", g.getString("name")));
                record("bag", act.getString("actId"), u, obj("gradeName", grade.getString("gradeName"), "name", g.getString("name")));
            }
            return obj("exchangeGold", 0, "list", list, "collectMap", obj("goodId", "", "goodName", "", "goodPic", ""));
        });
    }

    static JSONObject bagPending(String userId) {
        for (JSONObject o : ordersOf("bag", null, userId)) {
            if (!o.getBooleanValue("pumped") && paid(o)) {
                return o;
            }
        }
        return null;
    }

    // ---- zero-price lottery (0元抽奖): detail, join with a lottery card, share for luck ----

    /** Entries by lotteryId: userId -> {luckyValue, time}. */
    static final Map<String, Map<String, JSONObject>> entries = new ConcurrentHashMap<>();
    /** Lottery cards used by userId. */
    static final Map<String, Integer> cardsUsed = new ConcurrentHashMap<>();

    static int lotteryCards(String userId) {
        return Math.max(0, stub.data().getIntValue("game_lottery_cards") - cardsUsed.getOrDefault(userId, 0));
    }

    /** The entries of a lottery (kept from its first look). */
    static Map<String, JSONObject> entriesOf(JSONObject lottery) {
        return entries.computeIfAbsent(lottery.getString("id"), k -> new ConcurrentHashMap<>());
    }

    /** The winners of a drawn lottery (full: its people reach lotteryCondition), or null: players in joining order, then the data's. */
    static JSONArray lotteryWinners(JSONObject l) {
        Map<String, JSONObject> joined = entriesOf(l);
        if (l.getIntValue("participateNum") + joined.size() < l.getIntValue("lotteryCondition")) {
            return null;
        }
        JSONArray people = new JSONArray();
        joined.entrySet().stream().sorted(java.util.Comparator.comparingLong(e -> e.getValue().getLongValue("time")))
                .forEach(e -> people.add(obj("userId", e.getKey(), "nick", userById(e.getKey()).getString("nick"), "avatar", userById(e.getKey()).getString("avatar"))));
        people.addAll(l.getJSONArray("winners") == null ? new JSONArray() : l.getJSONArray("winners"));
        JSONArray prizeUser = new JSONArray();
        for (Object o : l.getJSONArray("prizeList")) {
            JSONObject p = (JSONObject) o;
            JSONArray users = new JSONArray();
            for (int i = 0; i < p.getIntValue("count") && !people.isEmpty(); i++) {
                users.add(people.remove(0));
            }
            prizeUser.add(obj("desc", p.getString("desc"), "grade", p.getIntValue("grade"), "userInfo", users));
        }
        return prizeUser;
    }

    /** The prize a player won in a drawn lottery, or null. */
    static JSONObject lotteryPrize(JSONObject l, String userId) {
        JSONArray winners = lotteryWinners(l);
        for (Object o : winners == null ? new JSONArray() : winners) {
            for (Object w : ((JSONObject) o).getJSONArray("userInfo")) {
                if (userId.equals(((JSONObject) w).getString("userId"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    static void zeroLottery(BackendStub stub) {
        stub.route("activity/lotteryInfo", r -> {
            JSONObject l = find("game_zerolottery", "id", r.param("lotteryId"));
            if (r.user == null) {
                return needLogin();
            }
            if (l == null) {
                return Routes.fail(300, "活动不存在");
            }
            Map<String, JSONObject> joined = entriesOf(l);
            JSONObject mine = joined.get(uid(r.user));
            JSONArray avatars = new JSONArray();
            for (String id : joined.keySet()) {
                JSONObject p = userById(id);
                avatars.add(p == null ? "" : p.getString("avatar"));
            }
            int people = l.getIntValue("participateNum") + joined.size();
            JSONArray winners = lotteryWinners(l);
            return obj("inviteOldUserNum", 0, "inviteNewUserNum", 0, "pic", l.getString("pic"), "prizeList", l.getJSONArray("prizeList"),
                    "lotteryCondition", l.getIntValue("lotteryCondition"), "seriesName", l.getString("seriesName"),
                    "lotteryType", l.getIntValue("lotteryType"), "isWinning", winners == null ? 0 : 1, "firstShareNum", l.getIntValue("firstShareNum"),
                    "luckyValue", mine == null ? "0" : mine.getString("luckyValue"), "reviewStatus", 0, "isStart", 1,
                    "lotteryCardNum", lotteryCards(uid(r.user)), "prizeUser", winners == null ? new JSONArray() : winners,
                    "detailPicList", l.getString("detailPicList"), "avatars", avatars, "lotteryNum", people + "人参与",
                    "isParticipate", mine == null ? 0 : winners == null ? 1 : lotteryPrize(l, uid(r.user)) == null ? 2 : 3, "oldAvatars", new JSONArray(), "newAvatars", new JSONArray(),
                    "topicId", 0);
        });
        stub.route("activity/freeLottery", r -> {
            JSONObject l = find("game_zerolottery", "id", r.param("lotteryId"));
            if (r.user == null) {
                return needLogin();
            }
            if (l == null) {
                return Routes.fail(300, "活动不存在");
            }
            Map<String, JSONObject> joined = entriesOf(l);
            if (joined.containsKey(uid(r.user))) {
                return Routes.fail(300, "您已参与该抽奖");
            }
            if (lotteryWinners(l) != null) {
                return Routes.fail(300, "已开奖");
            }
            if (lotteryCards(uid(r.user)) < 1) {
                return Routes.fail(190, "抽奖卡不足");
            }
            cardsUsed.merge(uid(r.user), 1, Integer::sum);
            joined.put(uid(r.user), obj("luckyValue", "1", "time", now()));
            return null;
        });
        stub.route("activity/lotteryCardPopConf", r -> obj("content", stub.data().getString("game_lottery_card_tip")));
        stub.route("activity/lotteryResult", r -> {
            JSONObject l = find("game_zerolottery", "id", r.param("lotteryId"));
            JSONObject prize = l == null || r.user == null ? null : lotteryPrize(l, uid(r.user));
            if (prize == null) {
                return Routes.fail(300, l == null || lotteryWinners(l) == null ? "尚未开奖" : "很遗憾，没有中奖哦");
            }
            return obj("count", 1, "grade", prize.getIntValue("grade"), "productType", 0, "pic", l.getString("pic"), "desc", prize.getString("desc"));
        });
        stub.route("activity/lotteryGoodsInfo", r -> new JSONArray());
        stub.route("activity/joinLotteryList", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONArray list = new JSONArray();
            for (Object o : stub.list("game_zerolottery")) {
                JSONObject l = (JSONObject) o;
                if (entries.getOrDefault(l.getString("id"), new ConcurrentHashMap<>()).containsKey(uid(r.user))) {
                    list.add(obj("pic", l.getString("pic"), "id", l.getString("id")));
                }
            }
            return obj("joinLotteryList", list);
        });
        stub.route("sys/shareCallback", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject l = find("game_zerolottery", "id", r.param("lotteryId"));
            JSONObject mine = l == null ? null : entries.getOrDefault(l.getString("id"), new ConcurrentHashMap<>()).get(uid(r.user));
            if (mine == null) {
                return null;
            }
            // a share adds luck: the first share of a lottery counts more
            int add = "2".equals(r.param("type")) ? l.getIntValue("firstShareNum") : 1;
            mine.put("luckyValue", String.valueOf(mine.getIntValue("luckyValue") + add));
            return null;
        });
    }

    // ---- bargain (砍价): start in a room, friends help cut (also from a clipboard password), my bargains ----

    /** Bargains by id: {id, hostUserId, serialId, price, bargainTotalPrice, bargainPrice, stock, until, status, cuts:[{userId, bargainPrice, bargainTime}]}. */
    static final Map<String, JSONObject> bargains = new ConcurrentHashMap<>();

    static JSONObject bargainInfo(JSONObject b, String viewer) {
        JSONObject s = BoxRoutes.series(stub, b.getString("serialId"));
        JSONObject host = userById(b.getString("hostUserId"));
        boolean cut = false;
        for (Object o : b.getJSONArray("cuts")) {
            cut |= ((JSONObject) o).getString("userId").equals(viewer);
        }
        long left = Math.max(0, b.getLongValue("until") - now());
        int status = b.getIntValue("status");
        if (status == 1 && left == 0) {
            status = -1;
        }
        return obj("price", b.getDoubleValue("price"), "bargainPrice", b.getDoubleValue("bargainPrice"),
                "bargainTotalPrice", b.getDoubleValue("bargainTotalPrice"), "remainingTime", left, "pic", s.getString("seriesPic"),
                "serialName", s.getString("name"), "serialId", b.getString("serialId"), "id", b.getIntValue("id"),
                "stock", b.getIntValue("stock"), "status", status, "hostNick", host == null ? "" : host.getString("nick"),
                "hostUserId", b.getString("hostUserId"), "isBargain", cut ? 1 : 0);
    }

    static void bargain(BackendStub stub) {
        stub.route("roomController/roomBargain", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject conf = stub.data().getJSONObject("game_bargain").getJSONObject(r.param("seriesId"));
            JSONObject s = BoxRoutes.series(stub, r.param("seriesId"));
            if (conf == null || s == null) {
                return Routes.fail(300, "该系列暂无砍价活动");
            }
            for (JSONObject b : bargains.values()) {
                if (b.getString("hostUserId").equals(uid(r.user)) && b.getString("serialId").equals(r.param("seriesId"))
                        && b.getIntValue("status") >= 1 && b.getLongValue("until") > now()) {
                    return obj("bargainInfo", bargainInfo(b, uid(r.user)));
                }
            }
            JSONObject b = obj("id", 3000 + bargains.size() + 1, "hostUserId", uid(r.user), "serialId", r.param("seriesId"),
                    "price", Double.parseDouble(s.getString("price")), "bargainTotalPrice", conf.getDoubleValue("bargainTotalPrice"),
                    "bargainPrice", 0.0, "stock", conf.getIntValue("stock"), "until", now() + conf.getIntValue("hours") * 3600L,
                    "status", 1, "cuts", new JSONArray());
            bargains.put(b.getString("id"), b);
            return obj("bargainInfo", bargainInfo(b, uid(r.user)));
        });
        stub.route("roomController/bargainDetail", r -> {
            JSONObject b = bargains.get(r.param("bargainId"));
            if (r.user == null) {
                return needLogin();
            }
            if (b == null) {
                return Routes.fail(300, "砍价不存在");
            }
            JSONArray users = new JSONArray();
            for (Object o : b.getJSONArray("cuts")) {
                JSONObject c = (JSONObject) o;
                JSONObject p = userById(c.getString("userId"));
                users.add(obj("avatar", p == null ? "" : p.getString("avatar"), "nick", p == null ? "" : p.getString("nick"),
                        "bargainPrice", c.getDoubleValue("bargainPrice"), "bargainTime", c.getLongValue("bargainTime")));
            }
            return obj("bargainInfo", bargainInfo(b, uid(r.user)), "bargainUsers", users);
        });
        stub.route("roomController/examineBargain", r -> {
            JSONObject b = bargains.get(r.param("bargainId"));
            return b != null && b.getString("serialId").equals(r.param("seriesId")) && BoxRoutes.series(stub, b.getString("serialId")) != null
                    ? null : Routes.fail(300, "盲盒已下架");
        });
        stub.route("roomController/joinBargain", r -> {
            JSONObject b = bargains.get(r.param("bargainId"));
            if (r.user == null) {
                return needLogin();
            }
            if (b == null || b.getLongValue("until") < now()) {
                return Routes.fail(300, "砍价已过期");
            }
            if (b.getString("hostUserId").equals(uid(r.user))) {
                return Routes.fail(300, "不能给自己砍价哦");
            }
            for (Object o : b.getJSONArray("cuts")) {
                if (((JSONObject) o).getString("userId").equals(uid(r.user))) {
                    return Routes.fail(300, "您已经帮TA砍过了");
                }
            }
            if (b.getIntValue("status") != 1) {
                return Routes.fail(300, "砍价已完成");
            }
            // each friend cuts a third of what is left (at least 0.01), the last cut reaches the floor
            double rest = b.getDoubleValue("bargainTotalPrice") - b.getDoubleValue("bargainPrice");
            double cut = b.getJSONArray("cuts").size() >= 4 ? rest : Math.max(0.01, Math.round(rest / 3 * 100) / 100.0);
            b.put("bargainPrice", Math.round((b.getDoubleValue("bargainPrice") + cut) * 100) / 100.0);
            b.getJSONArray("cuts").add(obj("userId", uid(r.user), "bargainPrice", cut, "bargainTime", now()));
            if (b.getDoubleValue("bargainPrice") >= b.getDoubleValue("bargainTotalPrice")) {
                b.put("status", 2);
            }
            return obj("bargainPrice", cut, "remainingPrice", Math.round((rest - cut) * 100) / 100.0);
        });
        stub.route("roomController/bargainPasswordInfo", r -> {
            JSONObject b = bargains.get(r.param("bargainId"));
            if (r.user == null) {
                return needLogin();
            }
            if (b == null) {
                return Routes.fail(300, "口令已失效");
            }
            JSONObject s = BoxRoutes.series(stub, b.getString("serialId"));
            JSONObject host = userById(b.getString("hostUserId"));
            return obj("serialId", b.getString("serialId"), "serialName", s.getString("name"), "id", b.getIntValue("id"),
                    "nick", host.getString("nick"), "pic", s.getString("seriesPic"), "avatar", host.getString("avatar"));
        });
        stub.route("roomController/historyBargain", r -> {
            if (r.user == null) {
                return needLogin();
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : bargains.values()) {
                // type 0: all; 1: still being cut; 2: the others (cut to the bottom, bought or expired)
                JSONObject info = bargainInfo(b, uid(r.user));
                int type = r.intParam("type", 0);
                if (b.getString("hostUserId").equals(uid(r.user)) && (type == 0 || (type == 1) == (info.getIntValue("status") == 1))) {
                    list.add(info);
                }
            }
            JSONObject data = Routes.page(list, r, "start", 10, "bargainList");
            data.put("rule", stub.data().getString("game_bargain_rule"));
            return data;
        });
        stub.route("roomController/historyBargainBarrage", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject b : bargains.values()) {
                for (Object o : b.getJSONArray("cuts")) {
                    JSONObject c = (JSONObject) o;
                    JSONObject p = userById(c.getString("userId"));
                    list.add(obj("avatar", p == null ? "" : p.getString("avatar"), "bargainPrice", c.getDoubleValue("bargainPrice"),
                            "nick", p == null ? "" : p.getString("nick")));
                }
            }
            return obj("bargainBarrage", list);
        });
    }

    // ---- group buy (拼团): entrance, open groups, pay to launch or join, order detail, refund ----

    /** Groups by id: {id, actListId, totalGroupNum, members:[userId], orders:[orderId], created, refunded:[userId]}. */
    static final Map<String, JSONObject> groups = new ConcurrentHashMap<>();

    static JSONObject groupProduct(String actListId) {
        for (Object a : stub.list("game_group")) {
            for (Object p : ((JSONObject) a).getJSONArray("products")) {
                if (((JSONObject) p).getString("actListId").equals(actListId)) {
                    return (JSONObject) p;
                }
            }
        }
        return null;
    }

    static void seedGroups() {
        if (!groups.isEmpty()) {
            return;
        }
        for (Object a : stub.list("game_group")) {
            for (Object o : ((JSONObject) a).getJSONArray("openGroups")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                g.put("members", ((JSONObject) o).getJSONArray("members").clone());
                g.put("orders", new JSONArray());
                g.put("created", now());
                groups.put(g.getString("id"), g);
            }
        }
    }

    static int groupState(JSONObject g) {
        if (g.getJSONArray("members").size() >= g.getIntValue("totalGroupNum")) {
            return 1;
        }
        return g.getLongValue("created") + 24 * 3600 < now() ? -1 : 0;
    }

    static JSONObject groupItem(JSONObject product, int size, JSONObject g, String viewer) {
        JSONObject item = (JSONObject) product.clone();
        item.put("totalGroupNum", size);
        item.put("buttonState", 1);
        if (g != null) {
            JSONArray avatars = new JSONArray();
            for (Object m : g.getJSONArray("members")) {
                JSONObject p = userById((String) m);
                avatars.add(p == null ? "" : p.getString("avatar"));
            }
            int now = g.getJSONArray("members").size();
            item.put("avatarList", avatars);
            item.put("id", g.getIntValue("id"));
            item.put("nowGroupNum", now);
            item.put("leftGroupNum", size - now);
            item.put("leftTime", Math.max(0, g.getLongValue("created") + 24 * 3600 - now()));
            item.put("recordState", groupState(g));
            item.put("couponState", 0);
            item.put("buttonState", g.getJSONArray("members").contains(viewer) || groupState(g) != 0 ? 0 : 1);
            for (Object o : g.getJSONArray("orders")) {
                JSONObject order = orders.get((String) o);
                if (order != null && order.getString("userId").equals(viewer)) {
                    item.put("payOrderId", order.getString("orderId"));
                }
            }
        }
        return item;
    }

    static JSONArray groupNodes(JSONObject act, int size, String viewer) {
        JSONArray nodes = new JSONArray();
        for (Object p : act.getJSONArray("products")) {
            JSONObject product = (JSONObject) p;
            JSONArray tails = new JSONArray();
            for (JSONObject g : groups.values()) {
                if (g.getString("actListId").equals(product.getString("actListId")) && g.getIntValue("totalGroupNum") == size
                        && groupState(g) == 0) {
                    tails.add(groupItem(product, size, g, viewer));
                }
            }
            nodes.add(obj("startHead", groupItem(product, size, null, viewer), "tailJoinList", tails));
        }
        return nodes;
    }

    static JSONObject myGroup(String userId, String actListId) {
        for (JSONObject g : groups.values()) {
            if (g.getString("actListId").equals(actListId) && g.getJSONArray("members").contains(userId) && groupState(g) == 0) {
                return g;
            }
        }
        return null;
    }

    static void applyGroup(JSONObject order) {
        JSONObject g = order.getString("startId").isEmpty() ? null : groups.get(order.getString("startId"));
        if (g == null || groupState(g) != 0) {
            g = obj("id", String.valueOf(7000 + groups.size() + 1), "actListId", order.getString("actListId"),
                    "totalGroupNum", order.getIntValue("totalGroupNum"), "members", new JSONArray(), "orders", new JSONArray(),
                    "created", now());
            groups.put(g.getString("id"), g);
        }
        g.getJSONArray("members").add(order.getString("userId"));
        g.getJSONArray("orders").add(order.getString("orderId"));
        order.put("groupId", g.getString("id"));
        record("group", order.getString("actListId"), userById(order.getString("userId")),
                obj("description", (order.getString("startId").isEmpty() ? "发起了" : "参与了") + order.getIntValue("totalGroupNum") + "人团"));
    }

    static Object groupOrder(BackendStub.Request r) {
        seedGroups();
        if (r.user == null) {
            return needLogin();
        }
        JSONObject product = groupProduct(r.param("actListId"));
        if (product == null) {
            return Routes.fail(300, "拼团活动已结束");
        }
        JSONObject order = payOrder(r.user, "group", r.param("actListId"), product.getDoubleValue("groupBargainingPrice"));
        order.put("actListId", r.param("actListId"));
        order.put("totalGroupNum", r.intParam("totalGroupNum", 2));
        order.put("startId", r.param("startId"));
        order.put("chargeType", r.param("chargeType"));
        return payData(order);
    }

    /** The session user's group order named by payOrderId, or the refusal. */
    static Object groupOrderOf(BackendStub.Request r) {
        return Routes.ownOrder(orders, r, r.user, "payOrderId", order -> order.containsKey("groupId"));
    }

    static void groupBuy(BackendStub stub) {
        stub.route("group/bargaining/info/entrance", r -> {
            settle();
            seedGroups();
            JSONObject act = find("game_group", "activityId", r.param("activityId"));
            if (act == null) {
                return Routes.fail(300, "拼团活动已结束");
            }
            String me = r.user == null ? "" : uid(r.user);
            JSONArray entrance = new JSONArray();
            for (Object size : act.getJSONArray("groupSizes")) {
                entrance.add(obj("totalGroupNum", size, "node", groupNodes(act, (Integer) size, me)));
            }
            JSONArray mine = new JSONArray();
            for (JSONObject g : groups.values()) {
                if (g.getJSONArray("members").contains(me)) {
                    mine.add(groupItem(groupProduct(g.getString("actListId")), g.getIntValue("totalGroupNum"), g, me));
                }
            }
            return obj("actStartTime", now() - 86400, "actEndTime", now() + 7 * 86400, "actPic", act.getString("actPic"),
                    "tailRule", act.getString("tailRule"), "tailButtonUrl", "", "myRecentList", mine, "entrance", entrance);
        });
        stub.route("group/bargaining/info/recentRecord", r -> {
            settle();
            JSONArray list = new JSONArray();
            JSONObject act = find("game_group", "activityId", r.param("activityId"));
            for (Object p : act == null ? new JSONArray() : act.getJSONArray("products")) {
                for (JSONObject e : recordsOf("group", ((JSONObject) p).getString("actListId"))) {
                    list.add(obj("avatar", e.getString("avatar"), "nick", e.getString("nick"), "description", e.getString("description")));
                }
            }
            return obj("recordList", list);
        });
        stub.route("group/bargaining/info/listType", r -> {
            JSONObject act = find("game_group", "activityId", r.param("activityId"));
            return act == null ? new JSONArray() : act.getJSONArray("groupSizes");
        });
        stub.route("group/bargaining/info/list", r -> {
            settle();
            seedGroups();
            JSONObject act = find("game_group", "activityId", r.param("activityId"));
            return obj("node", act == null ? new JSONArray() : groupNodes(act, r.intParam("totalGroupNum", 2), r.user == null ? "" : uid(r.user)));
        });
        stub.route("group/bargaining/product/details", r -> {
            seedGroups();
            JSONObject product = groupProduct(r.param("activityId"));
            if (product == null) {
                return Routes.fail(300, "拼团活动已结束");
            }
            JSONObject g = r.param("startId").isEmpty() ? null : groups.get(r.param("startId"));
            JSONObject item = groupItem(product, r.intParam("totalGroupNum", 2), g, r.user == null ? "" : uid(r.user));
            item.put("avatar", item.getJSONArray("avatarList") == null ? new JSONArray() : item.getJSONArray("avatarList"));
            item.put("groupType", g == null ? 1 : 2);
            item.put("startId", r.param("startId"));
            return item;
        });
        stub.route("wx/verificationGroup", r -> {
            settle();
            seedGroups();
            if (r.user == null) {
                return needLogin();
            }
            if (myGroup(uid(r.user), r.param("actListId")) != null) {
                return Routes.fail(26023, "您已有进行中的拼团");
            }
            JSONObject g = r.param("startId").isEmpty() ? null : groups.get(r.param("startId"));
            if (g != null && groupState(g) != 0) {
                return Routes.fail(300, "该团已结束，换个团吧");
            }
            return null;
        });
        stub.route("wx/launchOrJoinGroup", GameRoutes::groupOrder);
        stub.route("alipay/launchOrJoinGroup", GameRoutes::groupOrder);
        stub.route("hwpay/launchOrJoinGroup", GameRoutes::groupOrder);
        stub.route("group/bargaining/order/details", r -> {
            settle();
            Object found = groupOrderOf(r);
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject order = (JSONObject) found;
            JSONObject g = groups.get(order.getString("groupId"));
            JSONObject product = groupProduct(order.getString("actListId"));
            JSONObject item = groupItem(product, g.getIntValue("totalGroupNum"), g, uid(r.user));
            item.put("avatar", item.getJSONArray("avatarList"));
            item.put("refundState", order.getBooleanValue("refunded") ? 1 : 0);
            item.put("isApply", order.getBooleanValue("refunded") ? 1 : 0);
            item.put("startId", g.getString("id"));
            item.put("payTime", order.getLongValue("created"));
            item.put("chargeType", order.getString("chargeType"));
            item.put("goodsPic", product.getString("boxSeriesPic"));
            item.put("goodsName", product.getString("boxSeriesName"));
            return item;
        });
        stub.route("group/bargaining/order/refund", r -> {
            Object found = groupOrderOf(r);
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject order = (JSONObject) found;
            JSONObject g = groups.get(order.getString("groupId"));
            if (groupState(g) == 1) {
                return Routes.fail(300, "拼团已成功，不能退款");
            }
            g.getJSONArray("members").remove(uid(r.user));
            order.put("refunded", true);
            return null;
        });
        stub.route("group/bargaining/user/recordList", r -> {
            settle();
            if (r.user == null) {
                return needLogin();
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject g : groups.values()) {
                if (g.getJSONArray("members").contains(uid(r.user))
                        && (r.param("recordState").isEmpty() || r.param("recordState").equals(String.valueOf(groupState(g))))) {
                    list.add(groupItem(groupProduct(g.getString("actListId")), g.getIntValue("totalGroupNum"), g, uid(r.user)));
                }
            }
            return Routes.page(list, r, "pageNo", 10, "recordList");
        });
    }

    // ---- story (剧情养成): choose a story, theatres unlocked with experience, awards, goods to exchange ----

    /** Progress by userId: {storyId, theaterId, experience, consumed:{theaterId: n}, awarded:[theaterId], complete, exchanged}. */
    static final Map<String, JSONObject> fosters = new ConcurrentHashMap<>();

    static JSONObject storyOf(String storyId) {
        return find("game_story", "storyId", storyId);
    }

    static JSONObject theaterOf(JSONObject story, String theaterId) {
        return Routes.find(story.getJSONArray("theaters"), "theaterId", theaterId);
    }

    static JSONObject foster(BackendStub.Request r, boolean needStory) {
        JSONObject f = fosters.get(uid(r.user));
        if (needStory && (f == null || !f.getString("storyId").equals(r.param("storyId")))) {
            return null;
        }
        return f;
    }

    static void story(BackendStub stub) {
        stub.route("foster/jump", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = fosters.get(uid(r.user));
            if (f == null) {
                return obj("status", 1, "storyId", 0, "theaterId", 0);
            }
            return obj("status", f.getBooleanValue("complete") ? 3 : 2, "storyId", f.getIntValue("storyId"),
                    "theaterId", f.getIntValue("theaterId"));
        });
        stub.route("foster/story/list", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = fosters.get(uid(r.user));
            JSONArray list = new JSONArray();
            for (Object o : stub.list("game_story")) {
                JSONObject s = (JSONObject) o;
                boolean chosen = f != null && f.getString("storyId").equals(s.getString("storyId"));
                list.add(obj("selected", chosen ? 2 : 1, "storyId", s.getIntValue("storyId"), "storyCoverGray", s.getString("storyCover"),
                        "storyName", s.getString("storyName"), "select", 0, "storyCover", s.getString("storyCover")));
            }
            return list;
        });
        stub.route("foster/story/desc", r -> {
            JSONObject s = storyOf(r.param("storyId"));
            return s == null ? Routes.fail(300, "故事不存在") : obj("title", s.getString("storyName"), "storyText", s.getString("storyText"));
        });
        stub.route("foster/selected/story", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject s = storyOf(r.param("storyId"));
            if (s == null) {
                return Routes.fail(300, "故事不存在");
            }
            JSONObject f = fosters.get(uid(r.user));
            if (f != null && !f.getBooleanValue("complete") && !f.getString("storyId").equals(s.getString("storyId"))) {
                return Routes.fail(300, "请先完成当前故事");
            }
            if (f == null || !f.getString("storyId").equals(s.getString("storyId"))) {
                // a newcomer's gift of experience to start with
                fosters.put(uid(r.user), obj("storyId", s.getString("storyId"),
                        "theaterId", s.getJSONArray("theaters").getJSONObject(0).getString("theaterId"),
                        "experience", s.getIntValue("giftExperience"), "consumed", new JSONObject(true), "awarded", new JSONArray(),
                        "complete", false, "exchanged", false, "collected", 0L));
            }
            return null;
        });
        stub.route("foster/unlock/theater", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = foster(r, true);
            return f == null ? Routes.fail(300, "请先选择故事")
                    : obj("status", 2, "storyId", f.getIntValue("storyId"), "theaterId", f.getIntValue("theaterId"));
        });
        stub.route("foster/theater/info", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = foster(r, true);
            JSONObject s = storyOf(r.param("storyId"));
            JSONObject t = s == null ? null : theaterOf(s, r.param("theaterId"));
            if (f == null || t == null) {
                return Routes.fail(300, "剧场未解锁");
            }
            boolean canCollect = f.getLongValue("collected") + 24 * 3600 < now();
            JSONObject info = obj("storyId", s.getIntValue("storyId"), "storyName", s.getString("storyName"),
                    "storyPic", s.getString("storyCover"), "unlockExperience", t.getIntValue("unlockExperience"),
                    "myExperience", f.getIntValue("experience"), "theaterId", t.getIntValue("theaterId"),
                    "theaterName", t.getString("theaterName"), "theaterAnimation", "",
                    "consumedExperience", f.getJSONObject("consumed").getIntValue(t.getString("theaterId")),
                    "eachAdditionNum", s.getIntValue("dailyExperience"), "expectedCollectionNum", s.getIntValue("dailyExperience"),
                    "canCollectionNum", canCollect ? s.getIntValue("dailyExperience") : 0, "takeSeconds", canCollect ? 0 : 24 * 3600,
                    "eachUserAddNum", s.getIntValue("dailyExperience"), "giftPack", 0, "storyColor", "#FFFFFF",
                    "storyCover", s.getString("storyCover"));
            return obj("info", info);
        });
        stub.route("foster/receive/experience", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = foster(r, true);
            if (f == null) {
                return Routes.fail(300, "请先选择故事");
            }
            if (f.getLongValue("collected") + 24 * 3600 >= now()) {
                return Routes.fail(300, "今天已经领过了");
            }
            f.put("collected", now());
            f.put("experience", f.getIntValue("experience") + storyOf(f.getString("storyId")).getIntValue("dailyExperience"));
            return null;
        });
        stub.route("foster/use/up/experience", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = foster(r, true);
            JSONObject t = f == null ? null : theaterOf(storyOf(f.getString("storyId")), r.param("theaterId"));
            if (t == null) {
                return Routes.fail(300, "剧场未解锁");
            }
            int done = f.getJSONObject("consumed").getIntValue(t.getString("theaterId"));
            int use = Math.min(f.getIntValue("experience"), t.getIntValue("unlockExperience") - done);
            if (use <= 0) {
                return Routes.fail(300, f.getIntValue("experience") <= 0 ? "经验值不足" : "该剧情已解锁");
            }
            f.getJSONObject("consumed").put(t.getString("theaterId"), done + use);
            f.put("experience", f.getIntValue("experience") - use);
            return null;
        });
        stub.route("foster/receive/theater/award", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = foster(r, true);
            JSONObject s = f == null ? null : storyOf(f.getString("storyId"));
            JSONObject t = s == null ? null : theaterOf(s, r.param("theaterId"));
            if (t == null || f.getJSONObject("consumed").getIntValue(t.getString("theaterId")) < t.getIntValue("unlockExperience")) {
                return Routes.fail(300, "经验值不足，还不能解锁");
            }
            if (f.getJSONArray("awarded").contains(t.getString("theaterId"))) {
                return Routes.fail(300, "奖励已领取");
            }
            f.getJSONArray("awarded").add(t.getString("theaterId"));
            JSONArray theaters = s.getJSONArray("theaters");
            int i = theaters.indexOf(t);
            if (i + 1 < theaters.size()) {
                f.put("theaterId", theaters.getJSONObject(i + 1).getString("theaterId"));
            }
            JSONArray awards = new JSONArray();
            for (Object o : t.getJSONArray("awards")) {
                JSONObject a = (JSONObject) ((JSONObject) o).clone();
                a.put("theaterId", t.getString("theaterId"));
                awards.add(a);
            }
            return awards;
        });
        stub.route("foster/theater/list", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject s = storyOf(r.param("storyId"));
            JSONObject f = foster(r, true);
            if (s == null) {
                return Routes.fail(300, "故事不存在");
            }
            JSONArray list = new JSONArray();
            boolean reached = true;
            for (Object o : s.getJSONArray("theaters")) {
                JSONObject t = (JSONObject) o;
                boolean awarded = f != null && f.getJSONArray("awarded").contains(t.getString("theaterId"));
                list.add(obj("locking", reached && f != null ? 0 : 1, "theaterId", t.getIntValue("theaterId"),
                        "storyName", s.getString("storyName"), "theaterName", t.getString("theaterName"),
                        "theaterCover", t.getString("theaterCover"), "storyId", s.getIntValue("storyId"), "receivePrize", awarded ? 1 : 0));
                reached = awarded;
            }
            return list;
        });
        stub.route("foster/theater/desc", r -> {
            JSONObject s = storyOf(r.param("storyId"));
            JSONObject t = s == null ? null : theaterOf(s, r.param("theaterId"));
            if (t == null) {
                return Routes.fail(300, "剧场不存在");
            }
            JSONArray theaters = s.getJSONArray("theaters");
            return obj("isLastTheater", theaters.indexOf(t) == theaters.size() - 1 ? 1 : 0, "storyName", s.getString("storyName"),
                    "fosterText", t.getString("theaterText"), "theaterText", t.getString("theaterText"));
        });
        stub.route("foster/complete/story", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = foster(r, true);
            JSONObject s = f == null ? null : storyOf(f.getString("storyId"));
            if (s == null || f.getJSONArray("awarded").size() < s.getJSONArray("theaters").size()) {
                return Routes.fail(300, "还有剧场未解锁");
            }
            f.put("complete", true);
            return null;
        });
        stub.route("foster/goods/list", r -> {
            JSONObject s = storyOf(r.param("storyId"));
            return s == null ? new JSONArray() : s.getJSONArray("goods");
        });
        stub.route("turntable/foster/exchange", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject f = foster(r, true);
            if (f == null || !f.getBooleanValue("complete")) {
                return Routes.fail(300, "完成故事后才能领取");
            }
            if (f.getBooleanValue("exchanged")) {
                return Routes.fail(300, "已经领取过了");
            }
            JSONObject s = BoxRoutes.series(stub, r.param("seriesId"));
            if (s == null) {
                return Routes.fail(300, "商品不存在");
            }
            f.put("exchanged", true);
            return obj("orderId", nextId("S"), "seriesId", s.getString("seriesId"), "seriesName", s.getString("name"),
                    "goodsName", s.getString("name"), "pic", s.getString("boxPic"), "cardpic", s.getString("cardpic"), "type", "series");
        });
    }

    // ---- capsule machine (扭蛋): the tab's types and series, a room's box, play / reserve / end a game ----

    /** Capsule boxes by boxId: {boxId, seriesId, player, flow, reserve:[userId], sold:{cellId: userId}}. */
    static final Map<String, JSONObject> capsules = new ConcurrentHashMap<>();
    /** Capsules taken in a game, by orderId: {orderId, userId, seriesId, boxId, cellId, goodsId, opened}. */
    static final Map<String, JSONObject> capsuleOrders = new ConcurrentHashMap<>();

    /** The goods of the series the user got out of opened capsules. */
    static java.util.Set<String> capsuleCollected(String userId, String seriesId) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        for (JSONObject o : capsuleOrders.values()) {
            if (o.getString("userId").equals(userId) && o.getString("seriesId").equals(seriesId) && o.getBooleanValue("opened")) {
                out.add(o.getString("goodsId"));
            }
        }
        return out;
    }

    static JSONObject capsuleBox(String seriesId) {
        JSONObject s = find("game_capsule_series", "seriesId", seriesId);
        if (s == null) {
            return null;
        }
        return capsules.computeIfAbsent(seriesId + "01", k -> obj("boxId", k, "seriesId", seriesId, "player", "", "flow", "",
                "reserve", new JSONArray(), "sold", new JSONObject()));
    }

    static void capsule(BackendStub stub) {
        // the capsule tab asks for type 2 and for series of seriesType 1; the home tabs' answers stay as they are
        BackendStub.Route types = stub.routes.get("roomController/boxTypeConf");
        stub.route("roomController/boxTypeConf", r -> "2".equals(r.param("type"))
                ? obj("dollTypes", stub.list("game_capsule_types")) : types == null ? Routes.fail(404, "no types") : types.handle(r));
        BackendStub.Route boxList = stub.routes.get("roomController/homeBoxList");
        stub.route("roomController/homeBoxList", r -> {
            if (!"1".equals(r.param("seriesType"))) {
                return boxList == null ? Routes.fail(404, "no list") : boxList.handle(r);
            }
            List<JSONObject> list = new ArrayList<>();
            for (Object o : stub.list("game_capsule_series")) {
                JSONObject s = (JSONObject) o;
                if (s.getJSONArray("groups").contains(r.param("groupId"))) {
                    list.add(obj("seriesId", s.getIntValue("seriesId"), "seriesName", s.getString("name"), "pic", s.getString("seriesPic"),
                            "seriesPic", s.getString("seriesPic"), "price", s.getString("price"), "styleCount", s.getJSONArray("goods").size(),
                            "boxCellCount", s.getIntValue("cells"), "isSale", 1, "isSoldOut", 0, "preSale", 0, "saleTime", 0,
                            "isSpecialOffer", "0"));
                }
            }
            return Routes.page(list, r, "start", 10, "boxList");
        });
        stub.route("roomController/enterBox", r -> {
            if (r.user == null) {
                return needLogin();
            }
            JSONObject s = find("game_capsule_series", "seriesId", r.param("seriesId"));
            JSONObject box = capsuleBox(r.param("seriesId"));
            if (s == null || box == null) {
                return Routes.fail(300, "扭蛋机不存在");
            }
            String me = uid(r.user);
            String player = box.getString("player");
            JSONArray cells = new JSONArray();
            JSONObject sold = box.getJSONObject("sold");
            for (int i = 0; i < s.getIntValue("cells"); i++) {
                String buyer = sold.getString(String.valueOf(i + 1));
                cells.add(obj("cellId", String.valueOf(i + 1), "status", buyer == null ? "1" : "0", "isSelect", "0",
                        "myBuy", me.equals(buyer) ? "1" : "0", "avatar", ""));
            }
            JSONObject data = obj("seriesId", s.getString("seriesId"), "boxId", box.getString("boxId"), "name", s.getString("name"),
                    "box_number", "1", "price", s.getString("price"), "originalPrice", s.getString("price"),
                    "isFree", player.isEmpty() || player.equals(me) ? "1" : "0", "detachableNum", 1, "inventory", s.getIntValue("cells") - sold.size(),
                    "boxCount", "1", "collectNum", String.valueOf(capsuleCollected(me, s.getString("seriesId")).size()), "kindsNum", String.valueOf(s.getJSONArray("goods").size()),
                    "reserveBoxId", box.getJSONArray("reserve").contains(me) ? box.getString("boxId") : "0",
                    "reserveSeriesId", "", "seriesPic", s.getString("seriesPic"), "boxPic", s.getString("boxPic"),
                    "backcolor", s.getString("backcolor"), "bgColor", s.getString("backcolor"), "isSale", 1, "cell", cells);
            return obj("box", data, "isSoldOut", 0, "recovery", 0.5);
        });
        stub.route("roomController/queueInfo", r -> {
            JSONObject box = capsules.get(r.param("boxId"));
            if (box == null) {
                return Routes.fail(300, "扭蛋机不存在");
            }
            StringBuilder avatars = new StringBuilder();
            for (Object id : box.getJSONArray("reserve")) {
                JSONObject p = userById((String) id);
                avatars.append(avatars.length() == 0 ? "" : ",").append(p == null ? "" : p.getString("avatar"));
            }
            int rank = r.user == null ? -1 : box.getJSONArray("reserve").indexOf(uid(r.user));
            return obj("userList", avatars.toString(), "myRank", String.valueOf(rank + 1));
        });
        stub.route("roomController/reserveBox", r -> {
            JSONObject box = capsules.get(r.param("boxId"));
            if (r.user == null) {
                return needLogin();
            }
            if (box == null) {
                return Routes.fail(300, "扭蛋机不存在");
            }
            JSONArray reserve = box.getJSONArray("reserve");
            reserve.remove(uid(r.user));
            if ("true".equals(r.param("reserve"))) {
                reserve.add(uid(r.user));
            }
            // the player's room learns that someone waits (its game then runs against the clock)
            sendIq(userById(box.getString("player")), "jabber:iq:box:queueChange", "");
            return obj("isReserve", String.valueOf(reserve.contains(uid(r.user))));
        });
        stub.route("roomController/startGame", r -> {
            JSONObject box = capsules.get(r.param("boxId"));
            if (r.user == null) {
                return needLogin();
            }
            if (box == null) {
                return Routes.fail(300, "扭蛋机不存在");
            }
            String player = box.getString("player");
            if (!player.isEmpty() && !player.equals(uid(r.user))) {
                return Routes.fail(300, "有人正在玩，请预约排队");
            }
            box.put("player", uid(r.user));
            box.put("flow", nextId("K"));
            box.getJSONArray("reserve").remove(uid(r.user));
            return obj("flow", box.getString("flow"), "reserveCount", box.getJSONArray("reserve").size());
        });
        stub.route("roomController/endGame", r -> {
            JSONObject box = capsules.get(r.param("boxId"));
            if (box == null || r.user == null || !uid(r.user).equals(box.getString("player"))) {
                return Routes.fail(300, "游戏已结束");
            }
            box.put("player", "");
            box.put("flow", "");
            // the first one waiting is told it is their turn
            if (!box.getJSONArray("reserve").isEmpty()) {
                sendIq(userById(box.getJSONArray("reserve").getString(0)), "jabber:iq:box:noticePlaying", "");
            }
            return null;
        });
        // the player takes a capsule of the machine in the game (flow) and opens it; other boxes are the box rooms'
        BackendStub.Route select = stub.routes.get("roomController/selectBox");
        stub.route("roomController/selectBox", r -> {
            JSONObject box = capsules.get(r.param("boxId"));
            if (box == null) {
                return select == null ? Routes.fail(404, "no select") : select.handle(r);
            }
            if (r.user == null) {
                return needLogin();
            }
            if (!uid(r.user).equals(box.getString("player")) || !box.getString("flow").equals(r.param("flow"))) {
                return Routes.fail(300, "游戏已结束");
            }
            JSONObject s = find("game_capsule_series", "seriesId", box.getString("seriesId"));
            int cell = r.intParam("cellId", 0);
            if (cell < 1 || cell > s.getIntValue("cells") || box.getJSONObject("sold").containsKey(String.valueOf(cell))) {
                return Routes.fail(300, "该扭蛋已售出哦～");
            }
            JSONArray goods = s.getJSONArray("goods");
            JSONObject order = obj("orderId", nextId("N"), "userId", uid(r.user), "seriesId", s.getString("seriesId"),
                    "boxId", box.getString("boxId"), "cellId", String.valueOf(cell),
                    "goodsId", goods.getJSONObject((cell - 1) % goods.size()).getString("goodsId"), "opened", false);
            box.getJSONObject("sold").put(String.valueOf(cell), uid(r.user));
            capsuleOrders.put(order.getString("orderId"), order);
            // the capsule taken is the player's: unopened in the cabinet under the order's id (5: 扭蛋)
            JSONObject[] sg = BoxRoutes.goodsById(stub, order.getString("goodsId"));
            BoxRoutes.newItem(stub, order.getString("orderId"), order.getString("orderId"), uid(r.user), sg[0], sg[1]).put("original", 5);
            return obj("goods", obj("cellId", order.getString("cellId"), "boxId", box.getString("boxId"), "goodsId", "",
                    "serialId", s.getString("seriesId"), "cardpic", "", "pic", s.getString("boxPic"), "goodsName", "",
                    "orderId", order.getString("orderId"), "price", Double.parseDouble(s.getString("price"))));
        });
        BackendStub.Route openBox = stub.routes.get("roomController/openBox");
        stub.route("roomController/openBox", r -> {
            JSONObject order = capsuleOrders.get(r.param("orderId"));
            if (order == null) {
                return openBox == null ? Routes.fail(404, "no open") : openBox.handle(r);
            }
            if (r.user == null || !uid(r.user).equals(order.getString("userId"))) {
                return r.user == null ? needLogin() : Routes.fail(300, "订单不存在");
            }
            if (order.getBooleanValue("opened")) {
                return Routes.fail(300, "该扭蛋已拆开");
            }
            order.put("opened", true);
            JSONObject item = BoxRoutes.items.get(order.getString("orderId"));
            item.put("status", 2);
            item.put("openTime", now());
            JSONObject s = find("game_capsule_series", "seriesId", order.getString("seriesId"));
            JSONObject g = Routes.find(s.getJSONArray("goods"), "goodsId", order.getString("goodsId"));
            return obj("goods", obj("boxId", order.getString("boxId"), "cellId", order.getString("cellId"),
                    "catchId", order.getString("orderId"), "goodsId", g.getString("goodsId"), "goodsName", g.getString("goodsName"),
                    "price", s.getString("price"), "seriesId", s.getString("seriesId"), "gold", 0, "isHide", "0"));
        });
        // the collection of a capsule series: its goods, those opened by the user marked; other series are the box rooms'
        BackendStub.Route myCollect = stub.routes.get("userController/myCollect");
        stub.route("userController/myCollect", r -> {
            JSONObject s = find("game_capsule_series", "seriesId", r.param("seriesId"));
            if (s == null) {
                return myCollect == null ? Routes.fail(404, "no collect") : myCollect.handle(r);
            }
            if (r.user == null) {
                return needLogin();
            }
            java.util.Set<String> collected = capsuleCollected(uid(r.user), s.getString("seriesId"));
            return obj("collectNum", String.valueOf(collected.size()), "goodsNum", String.valueOf(s.getJSONArray("goods").size()),
                    "collect", BoxRoutes.collectGoods(s, collected, true));
        });
        stub.route("sys/shareInfo", r -> {
            JSONObject s = find("game_capsule_series", "seriesId", r.param("seriesId"));
            return s == null ? Routes.fail(300, "扭蛋机不存在") : obj("access_token", "", "extra", s.getString("name"));
        });
    }

    // ---- what is left of the claw-machine live room (娃娃机): rank, reserve, audience, leave, ban ----

    /** Rooms by roomId: {audience:[userId], reserve:[userId], banned:[userId]}. */
    static final Map<String, JSONObject> clawRooms = new ConcurrentHashMap<>();

    static JSONObject clawRoom(String roomId) {
        return stateOf(clawRooms, "game_claw_rooms", "roomId", roomId, conf -> obj("audience", conf.getJSONArray("audience").clone(),
                "reserve", new JSONArray(), "banned", new JSONArray()));
    }

    static void clawRoom(BackendStub stub) {
        stub.route("roomController/audienceList", r -> {
            JSONObject room = clawRoom(r.param("roomId"));
            if (room == null) {
                return Routes.fail(300, "房间不存在");
            }
            JSONArray avatars = new JSONArray();
            for (Object id : room.getJSONArray("audience")) {
                JSONObject p = userById(String.valueOf(id));
                avatars.add(p == null ? "avatar_" + id + ".png" : p.getString("avatar"));
            }
            return obj("count", avatars.size(), "avatars", avatars);
        });
        stub.route("roomController/reserve", r -> {
            JSONObject room = clawRoom(r.param("gameId"));
            if (room == null) {
                return Routes.fail(300, "房间不存在");
            }
            JSONArray reserve = room.getJSONArray("reserve");
            boolean on = !reserve.contains(r.param("userId"));
            reserve.remove(r.param("userId"));
            if (on) {
                reserve.add(r.param("userId"));
            }
            return obj("isReserve", on ? "1" : "0", "rank", String.valueOf(reserve.indexOf(r.param("userId")) + 1));
        });
        stub.route("roomController/rankPeople", r -> {
            JSONObject room = clawRoom(r.param("gameId"));
            return room == null ? Routes.fail(300, "房间不存在")
                    : obj("userList", String.valueOf(room.getJSONArray("reserve").size()), "myRank", "0");
        });
        stub.route("roomController/outRoom", r -> {
            JSONObject room = clawRoom(r.param("roomId"));
            if (room != null) {
                room.getJSONArray("audience").remove(r.param("userId"));
                room.getJSONArray("reserve").remove(r.param("userId"));
            }
            return null;
        });
        stub.route("roomController/giveUpGame", r -> Routes.fail(300, "您当前没有进行中的游戏"));
        stub.route("roomController/giveUpKeep", r -> Routes.fail(300, "您当前没有进行中的游戏"));
        stub.route("roomController/redEnvelope", r -> Routes.fail(300, "暂无红包"));
        stub.route("roomController/recordTitle", r -> Routes.fail(300, "暂无录像"));
        stub.route("roomController/playerForbiddenRoomUser", r -> {
            JSONObject room = clawRoom(r.param("roomId"));
            if (r.user == null) {
                return needLogin();
            }
            if (room == null) {
                return Routes.fail(300, "房间不存在");
            }
            if (!room.getJSONArray("banned").contains(r.param("forbiddenUserId"))) {
                room.getJSONArray("banned").add(r.param("forbiddenUserId"));
            }
            return null;
        });
    }

    // ---- paid orders take effect ----

    /** Applies the paid game orders not yet applied (called by the game calls that show their effect). */
    static synchronized void settle() {
        for (JSONObject order : orders.values()) {
            if (order.getBooleanValue("applied") || order.getBooleanValue("free") || !paid(order)) {
                continue;
            }
            order.put("applied", true);
            switch (order.getString("game")) {
                case "areward":
                    applyAReward(order);
                    break;
                case "ppl":
                    applyPpl(order);
                    break;
                case "wall":
                    applyWall(order);
                    break;
                case "group":
                    applyGroup(order);
                    break;
                default:
                    // turntable, turn disc and luck bag orders are played by their own calls
                    break;
            }
        }
    }
}
