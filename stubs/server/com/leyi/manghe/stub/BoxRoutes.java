/* The backend stand-in's endpoints for C: blind boxes (see BackendStub). Catalogue in data/box.json (box_series with
 * their goods, express, props, share ...); state, kept per user_id: the rooms' cells (which are sold, who picks one),
 * pay orders, the cabinet (opened / exchanged / shipped items), likes, favourites, prop cards and hints, lit
 * collection items, shipments and addresses. Pay orders stay unpaid: only a test may switch the pay provider to
 * confirm payments (payProviderConfirms), after which an order query finds the order paid and the draw takes effect.
 * A few calls carry no session (gold/exchange, homeV4/exchange/list, gold/myGold, roomController/seriesSaleMsg): they
 * are answered for the owner named by their ids, else for the user whose session was seen last. */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BoxRoutes {

    /** Test-only: when true the pay provider reports the orders queried from now on as paid. Never set by the app. */
    public static volatile boolean payProviderConfirms = false;

    /** Rooms by boxId: {boxId, seriesId, cells:[{cellId, goodsId, status "1" in box / "0" sold, buyer}]}. */
    static final Map<String, JSONObject> rooms = new LinkedHashMap<>();
    /** Pay orders by order number: {orderNum, kind box|postage, userId, seriesId, boxId, cellIds, price, tryPlay, paid, done}. */
    static final Map<String, JSONObject> payOrders = new ConcurrentHashMap<>();
    /** Cabinet items by orderId (= catchId): the item fields BoxMainInfoBean reads plus userId, goodsId, submitted. */
    static final Map<String, JSONObject> items = new ConcurrentHashMap<>();
    static final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    static final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();
    /** The cell each user is picking: userId -> {boxId, cellId}. */
    static final Map<String, JSONObject> selections = new ConcurrentHashMap<>();
    /** Prop cards by userId: {perspectiveCard:[{id, propType 3}], cueCard:[{id, propType 2}]}. */
    static final Map<String, JSONObject> props = new ConcurrentHashMap<>();
    /** Hints by userId|boxId|cellId: {shakeList:[], cueCardList:[], perspective}. */
    static final Map<String, JSONObject> hints = new ConcurrentHashMap<>();
    static final Set<String> litItems = ConcurrentHashMap.newKeySet();
    static final Map<String, List<JSONObject>> shipments = new ConcurrentHashMap<>();
    static final Map<String, List<JSONObject>> addresses = new ConcurrentHashMap<>();
    /** Sale / arrival / replenish reminders: userId|seriesId|msgType. */
    static final Set<String> reminders = ConcurrentHashMap.newKeySet();
    static final AtomicInteger seq = new AtomicInteger(1);

    private BoxRoutes() {
    }

    static void register(BackendStub stub) {
        reset(stub);
        room(stub);
        pick(stub);
        pay(stub);
        open(stub);
        cabinet(stub);
        ship(stub);
        gold(stub);
        collection(stub);
        likesAndFavourites(stub);
        shared(stub);
    }

    static void reset(BackendStub stub) {
        rooms.clear();
        payOrders.clear();
        items.clear();
        likes.clear();
        favourites.clear();
        selections.clear();
        props.clear();
        hints.clear();
        litItems.clear();
        shipments.clear();
        addresses.clear();
        reminders.clear();
        payProviderConfirms = false;
        for (Object o : stub.list("box_series")) {
            JSONObject s = (JSONObject) o;
            JSONArray goods = s.getJSONArray("goods");
            for (int r = 0; r < s.getIntValue("rooms"); r++) {
                JSONObject room = new JSONObject(true);
                String boxId = s.getString("seriesId") + "0" + (r + 1);
                room.put("boxId", boxId);
                room.put("seriesId", s.getString("seriesId"));
                JSONArray cells = new JSONArray();
                for (int i = 0; i < goods.size(); i++) {
                    JSONObject cell = new JSONObject(true);
                    cell.put("cellId", String.valueOf(i + 1));
                    // each room holds every goods of the series once, laid out differently
                    cell.put("goodsId", goods.getJSONObject((i + 2 * r) % goods.size()).getString("goodsId"));
                    cell.put("status", "1");
                    cell.put("buyer", "");
                    cells.add(cell);
                }
                room.put("cells", cells);
                rooms.put(boxId, room);
            }
        }
    }

    // ---- helpers ----

    static BackendStub.Envelope needLogin() {
        return Routes.fail(302, "请先登录");
    }

    /** The session's user, or null. */
    static JSONObject user(BackendStub.Request r) {
        return r.user;
    }

    /** The session's user, else the user named by userid/userId. */
    static JSONObject userOrNamed(BackendStub stub, BackendStub.Request r) {
        if (r.user != null) {
            return r.user;
        }
        String id = r.param("userid").isEmpty() ? r.param("userId") : r.param("userid");
        for (JSONObject u : stub.users.values()) {
            if (!id.isEmpty() && id.equals(u.getString("user_id"))) {
                return u;
            }
        }
        return null;
    }

    /** Registers a call that needs the session's user (302 without one). */
    static void userRoute(BackendStub stub, String path, Routes.UserRoute route) {
        Routes.userRoute(stub, path, BoxRoutes::user, route);
    }

    /** Registers a call that needs a user: the session's, else the one it names (302 without one). */
    static void userOrNamedRoute(BackendStub stub, String path, Routes.UserRoute route) {
        Routes.userRoute(stub, path, r -> userOrNamed(stub, r), route);
    }

    static String uid(JSONObject user) {
        return user.getString("user_id");
    }

    /** The box series, then the series of game prizes that are no box's goods (box_prize_series: no rooms, in no list). */
    static JSONArray allSeries(BackendStub stub) {
        return stub.list("box_series").fluentAddAll(stub.list("box_prize_series"));
    }

    static JSONObject series(BackendStub stub, String seriesId) {
        return Routes.find(allSeries(stub), "seriesId", seriesId);
    }

    static JSONObject goods(JSONObject series, String goodsId) {
        return Routes.find(series.getJSONArray("goods"), "goodsId", goodsId);
    }

    static JSONObject cell(JSONObject room, String cellId) {
        return Routes.find(room.getJSONArray("cells"), "cellId", cellId);
    }

    static List<JSONObject> openCells(JSONObject room) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : room.getJSONArray("cells")) {
            if ("1".equals(((JSONObject) o).getString("status"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    static List<JSONObject> roomsOf(String seriesId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject room : rooms.values()) {
            if (room.getString("seriesId").equals(seriesId)) {
                out.add(room);
            }
        }
        return out;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String nextId(String prefix) {
        return prefix + (100000 + seq.getAndIncrement());
    }

    static List<JSONObject> itemsOf(String userId) {
        return Routes.ofUser(items.values(), userId, (a, b) -> b.getString("orderId").compareTo(a.getString("orderId")));
    }

    /** Opened items (whatever became of them later) make the user's collection. */
    static Set<String> collectedGoods(String userId) {
        Set<String> out = new LinkedHashSet<>();
        for (JSONObject item : itemsOf(userId)) {
            if (item.getIntValue("status") != 1) {
                out.add(item.getString("goodsId"));
            }
        }
        return out;
    }

    static int normalGoodsCount(JSONObject series) {
        int n = 0;
        for (Object o : series.getJSONArray("goods")) {
            n += ((JSONObject) o).getIntValue("isSpecial") == 1 ? 0 : 1;
        }
        return n;
    }

    /** Collected normal goods of a series (hidden editions are not counted in the progress). */
    static int collectNum(JSONObject series, Set<String> collected) {
        int n = 0;
        for (Object o : series.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("isSpecial") == 0 && collected.contains(g.getString("goodsId"))) {
                n++;
            }
        }
        return n;
    }

    /** The goods of a series as the collection screens show them (isCollect "1" or "0"), with their ids or not. */
    static JSONArray collectGoods(JSONObject series, Set<String> collected, boolean withIds) {
        JSONArray list = new JSONArray();
        for (Object o : series.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            JSONObject c = new JSONObject(true);
            if (withIds) {
                c.put("goodsId", g.getString("goodsId"));
            }
            c.put("goodsName", g.getString("goodsName"));
            c.put("pic", g.getString("pic"));
            c.put("isCollect", collected.contains(g.getString("goodsId")) ? "1" : "0");
            c.put("isSpecial", g.getIntValue("isSpecial"));
            list.add(c);
        }
        return list;
    }

    /** A series in the user's collection lists: which one, its name and picture. */
    static JSONObject collectionEntry(JSONObject series) {
        JSONObject e = new JSONObject(true);
        e.put("seriesId", series.getString("seriesId"));
        e.put("seriesName", series.getString("name"));
        e.put("seriesPic", series.getString("seriesPic"));
        return e;
    }

    /** In the cabinet and not yet exchanged, shipped or frozen out. */
    static boolean deposited(JSONObject item) {
        int status = item.getIntValue("status");
        return (status == 2 || status == 5 || status == 6) && !item.getBooleanValue("submitted");
    }

    // ---- the series room ----

    static JSONObject boxData(BackendStub stub, JSONObject room, JSONObject user) {
        JSONObject s = series(stub, room.getString("seriesId"));
        String userId = user == null ? "" : uid(user);
        JSONObject box = new JSONObject(true);
        for (String key : new String[]{"seriesId", "price", "originalPrice", "seriesPic", "boxPic", "boxPicNew", "detailPic",
                "backcolor", "bgColor"}) {
            box.put(key, s.getString(key));
        }
        box.put("boxId", room.getString("boxId"));
        box.put("name", s.getString("name"));
        box.put("box_number", room.getString("boxId"));
        box.put("showPic", "");
        box.put("shareAppletsPic", "");
        box.put("isSale", 1);
        box.put("saleTime", 0);
        box.put("isSaleRemind", reminders.contains(userId + "|" + s.getString("seriesId") + "|0") ? 1 : 0);
        box.put("isSoldOutRemind", reminders.contains(userId + "|" + s.getString("seriesId") + "|1") ? 1 : 0);
        box.put("isFree", s.getIntValue("freePlay") > 0 ? "1" : "0");
        box.put("isSpecialOffer", 0);
        box.put("isBargain", 0);
        box.put("isAbleUseCoupon", 1);
        box.put("isAbleUseBeans", 0);
        box.put("replenishment", 1);
        box.put("preSale", 0);
        box.put("specialNum", -1);
        box.put("userSpecialNum", -1);
        int inventory = 0;
        int openRooms = 0;
        for (JSONObject r : roomsOf(s.getString("seriesId"))) {
            inventory += openCells(r).size();
            openRooms += openCells(r).isEmpty() ? 0 : 1;
        }
        box.put("inventory", inventory);
        box.put("boxCount", String.valueOf(openRooms));
        box.put("detachableNum", openCells(room).size());
        Set<String> collected = user == null ? new LinkedHashSet<>() : collectedGoods(userId);
        box.put("collectNum", String.valueOf(collectNum(s, collected)));
        box.put("kindsNum", String.valueOf(normalGoodsCount(s)));
        JSONArray cells = new JSONArray();
        for (Object o : room.getJSONArray("cells")) {
            JSONObject c = (JSONObject) o;
            JSONObject cell = new JSONObject(true);
            cell.put("cellId", c.getString("cellId"));
            cell.put("status", c.getString("status"));
            String picker = "";
            for (Map.Entry<String, JSONObject> e : selections.entrySet()) {
                if (e.getValue().getString("boxId").equals(room.getString("boxId"))
                        && e.getValue().getString("cellId").equals(c.getString("cellId")) && !e.getKey().equals(userId)) {
                    picker = e.getKey();
                }
            }
            cell.put("isSelect", picker.isEmpty() ? "0" : "1");
            cell.put("myBuy", !userId.isEmpty() && userId.equals(c.getString("buyer")) ? "1" : "0");
            cell.put("avatar", "");
            cells.add(cell);
        }
        box.put("cell", cells);
        JSONObject data = new JSONObject(true);
        data.put("box", box);
        data.put("isSoldOut", inventory == 0 ? 1 : 0);
        data.put("recovery", s.getDoubleValue("recovery"));
        return data;
    }

    /** The room to show: the asked one, else (or on a change) the next one with boxes left. */
    static JSONObject chooseRoom(String seriesId, String boxId, boolean change) {
        List<JSONObject> list = roomsOf(seriesId);
        if (list.isEmpty()) {
            return null;
        }
        int at = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getString("boxId").equals(boxId)) {
                at = i;
            }
        }
        if (!change && !boxId.isEmpty() && rooms.containsKey(boxId)) {
            return rooms.get(boxId);
        }
        for (int k = change ? 1 : 0; k <= list.size(); k++) {
            JSONObject room = list.get((at + k) % list.size());
            if (!openCells(room).isEmpty()) {
                return room;
            }
        }
        return list.get(at);
    }

    static void room(BackendStub stub) {
        userRoute(stub, "roomController/enterRoom", (r, u) -> {
            JSONObject room = chooseRoom(r.param("seriesId"), "0".equals(r.param("boxId")) ? "" : r.param("boxId"),
                    "1".equals(r.param("isChange")));
            return room == null ? Routes.fail(104, "该系列已下架") : boxData(stub, room, u);
        });
        stub.route("roomController/touristEnterRoom", r -> {
            JSONObject room = chooseRoom(r.param("seriesId"), "", false);
            return room == null ? Routes.fail(104, "该系列已下架") : boxData(stub, room, null);
        });
        stub.route("roomController/checkSeries", r -> {
            JSONObject room = chooseRoom(r.param("seriesId"), "", false);
            return room == null || openCells(room).isEmpty() ? Routes.fail(104, "该系列已下架") : null;
        });
        stub.route("roomController/box/probability", r -> {
            JSONObject s = series(stub, r.param("seriesId"));
            if (s == null) {
                return null;
            }
            JSONObject data = new JSONObject(true);
            data.put("info", s.getString("probability"));
            return data;
        });
        // the series' end box (端盒: the whole set bought as one goods), from its data; none for a series without one
        stub.route("roomController/giftBoxInfo", r -> {
            JSONObject s = series(stub, r.param("seriesId"));
            return s == null ? null : s.getJSONObject("endBox");
        });
        stub.route("switch/isFreePlay", r -> {
            JSONObject s = series(stub, r.param("seriesId"));
            JSONObject data = new JSONObject(true);
            data.put("freePlay", s == null ? 0 : s.getIntValue("freePlay"));
            // the try-play price in fen, as the pay dialog reads it (box.json holds yuan)
            data.put("playPrice", s == null ? 0 : Math.round(s.getDoubleValue("playPrice") * 100));
            return data;
        });
        // msgType 0 sale reminder, 1 arrival notice, 2 replenish reminder (the call carries no session)
        userOrNamedRoute(stub, "roomController/seriesSaleMsg", (r, u) -> {
            reminders.add(uid(u) + "|" + r.param("seriesId") + "|" + r.param("msgType"));
            return null;
        });
        userRoute(stub, "userController/isLike", (r, u) -> {
            JSONObject data = new JSONObject(true);
            data.put("isLike", likes.getOrDefault(uid(u), Set.of()).contains(r.param("seriesId")) ? 1 : 0);
            return data;
        });
        // type 1 likes, 0 unlikes
        userRoute(stub, "userController/likeAndUnlike", (r, u) -> {
            if (series(stub, r.param("seriesId")) == null) {
                return Routes.fail(300, "系列不存在");
            }
            Set<String> set = likes.computeIfAbsent(uid(u), k -> ConcurrentHashMap.newKeySet());
            if (r.intParam("type", 0) == 1) {
                set.add(r.param("seriesId"));
            } else {
                set.remove(r.param("seriesId"));
            }
            return null;
        });
        stub.route("userController/myCollect", r -> {
            JSONObject u = user(r);
            JSONObject s = series(stub, r.param("seriesId"));
            if (u == null || s == null) {
                return u == null ? needLogin() : Routes.fail(300, "系列不存在");
            }
            Set<String> collected = collectedGoods(uid(u));
            JSONObject data = new JSONObject(true);
            data.put("collectNum", String.valueOf(collectNum(s, collected)));
            data.put("goodsNum", String.valueOf(normalGoodsCount(s)));
            data.put("collect", collectGoods(s, collected, true));
            return data;
        });
        // limited-time reductions and limit activities: none run in the stand-in
        for (String path : new String[]{"seriesLimitAct/reduce/window", "seriesLimitAct/reduce/room/prompt",
                "seriesLimitAct/reduce/prompt", "seriesLimitAct/getAct", "wall/boxInfo"}) {
            stub.route(path, r -> null);
        }
        stub.route("seriesLimitAct/getActLeftNum", r -> Routes.fail(300, "活动已结束"));
        stub.route("box_rule/get_box_rule", r -> new BackendStub.Envelope(1, "success", null));
        stub.route("roomController/roomBargain", r -> Routes.fail(300, "该系列暂无砍价活动"));
        userRoute(stub, "userController/invitedUser", (r, u) -> {
            JSONObject data = new JSONObject(true);
            data.put("inviteExchangeNum", stub.data().getJSONObject("box_invite").getIntValue("inviteExchangeNum"));
            data.put("invitedUser", new JSONArray());
            data.put("invitedUserReal", new JSONArray());
            data.put("invitedUserIDs", "");
            return data;
        });
        stub.route("userController/invitedUserExchangeCard", r -> Routes.fail(300, "邀请人数不足"));
    }

    // ---- pick a box, hints and prop cards ----

    static JSONObject propsOf(BackendStub stub, String userId) {
        return props.computeIfAbsent(userId, k -> {
            JSONObject grant = stub.data().getJSONObject("box_new_user_props");
            JSONObject p = new JSONObject(true);
            JSONArray perspective = new JSONArray();
            for (int i = 0; i < grant.getIntValue("perspectiveCard"); i++) {
                perspective.add(card(3));
            }
            JSONArray cue = new JSONArray();
            for (int i = 0; i < grant.getIntValue("cueCard"); i++) {
                cue.add(card(2));
            }
            p.put("perspectiveCard", perspective);
            p.put("cueCard", cue);
            return p;
        });
    }

    static JSONObject card(int propType) {
        JSONObject c = new JSONObject(true);
        c.put("id", seq.getAndIncrement());
        c.put("propType", propType);
        return c;
    }

    static JSONObject hintsOf(String userId, String boxId, String cellId) {
        return hints.computeIfAbsent(userId + "|" + boxId + "|" + cellId, k -> {
            JSONObject h = new JSONObject(true);
            h.put("shakeList", new JSONArray());
            h.put("cueCardList", new JSONArray());
            h.put("perspective", 0);
            return h;
        });
    }

    static JSONObject goodsOfCell(BackendStub stub, JSONObject room, JSONObject cell) {
        return goods(series(stub, room.getString("seriesId")), cell.getString("goodsId"));
    }

    /** The picked box as SelectBoxData reads it; the goods inside is named only once revealed by a card. */
    static JSONObject selectData(BackendStub stub, String userId, JSONObject room, JSONObject cell) {
        JSONObject s = series(stub, room.getString("seriesId"));
        boolean revealed = hintsOf(userId, room.getString("boxId"), cell.getString("cellId")).getIntValue("perspective") == 1;
        JSONObject g = new JSONObject(true);
        g.put("cellId", cell.getString("cellId"));
        g.put("boxId", room.getString("boxId"));
        g.put("goodsId", s.getString("productId"));
        g.put("serialId", s.getString("seriesId"));
        g.put("presaleTime", "0");
        g.put("cardpic", s.getString("cardpic"));
        g.put("pic", s.getString("boxPic"));
        g.put("isPerspective", revealed ? 1 : 0);
        g.put("goodsName", revealed ? goodsOfCell(stub, room, cell).getString("goodsName") : "");
        g.put("orderId", "");
        g.put("openPedestalPic", s.getString("openPedestalPic"));
        g.put("pedestalPic", s.getString("pedestalPic"));
        g.put("price", Double.parseDouble(s.getString("price")));
        JSONObject data = new JSONObject(true);
        data.put("goods", g);
        return data;
    }

    /** Answers a call on the box (room and cell) that the session's user picked. */
    interface BoxRoute {
        Object handle(BackendStub.Request r, JSONObject u, JSONObject room, JSONObject cell) throws Exception;
    }

    /** Registers a call on the box that boxId and cellId name: 302 without the session's user, 300 without the box. */
    static void boxRoute(BackendStub stub, String path, BoxRoute route) {
        stub.route(path, r -> {
            JSONObject u = user(r);
            JSONObject room = rooms.get(r.param("boxId"));
            JSONObject cell = room == null ? null : cell(room, r.param("cellId"));
            if (u == null || cell == null) {
                return u == null ? needLogin() : Routes.fail(300, "盲盒不存在");
            }
            return route.handle(r, u, room, cell);
        });
    }

    static void pick(BackendStub stub) {
        userRoute(stub, "roomController/selectBox", (r, u) -> {
            JSONObject room = rooms.get(r.param("boxId"));
            JSONObject cell = room == null ? null : cell(room, r.param("cellId"));
            if (cell == null || !"1".equals(cell.getString("status"))) {
                return Routes.fail(300, "该盲盒已售出哦～");
            }
            JSONObject sel = new JSONObject(true);
            sel.put("boxId", room.getString("boxId"));
            sel.put("cellId", cell.getString("cellId"));
            selections.put(uid(u), sel);
            return selectData(stub, uid(u), room, cell);
        });
        // another box of the same room: the next one still in it after the current cell
        userRoute(stub, "roomController/changeGoods", (r, u) -> {
            JSONObject room = rooms.get(r.param("boxId"));
            if (room == null) {
                return Routes.fail(300, "房间不存在");
            }
            List<JSONObject> open = openCells(room);
            open.removeIf(c -> c.getString("cellId").equals(r.param("cellId")));
            if (open.isEmpty()) {
                return Routes.fail(300, "只有这一盒啦");
            }
            JSONObject next = open.get(0);
            for (JSONObject c : open) {
                if (Integer.parseInt(c.getString("cellId")) > Integer.parseInt(r.param("cellId").isEmpty() ? "0" : r.param("cellId"))) {
                    next = c;
                    break;
                }
            }
            JSONObject sel = new JSONObject(true);
            sel.put("boxId", room.getString("boxId"));
            sel.put("cellId", next.getString("cellId"));
            selections.put(uid(u), sel);
            return selectData(stub, uid(u), room, next);
        });
        stub.route("roomController/unCheck", r -> {
            if (user(r) != null) {
                selections.remove(uid(r.user));
            }
            return null;
        });
        userRoute(stub, "roomController/boxGameInfo", (r, u) -> {
            JSONObject h = hintsOf(uid(u), r.param("boxId"), r.param("cellId"));
            JSONObject data = new JSONObject(true);
            data.put("shakeList", h.getJSONArray("shakeList"));
            data.put("shakeCount", 1);
            data.put("cueCardList", h.getJSONArray("cueCardList"));
            return data;
        });
        // type -1: the box's one free shake; else the id of a cue card. Either names a goods that is NOT in the box.
        boxRoute(stub, "roomController/shakeOrCutPrompt", (r, u, room, cell) -> {
            JSONObject h = hintsOf(uid(u), room.getString("boxId"), cell.getString("cellId"));
            boolean shake = "-1".equals(r.param("type"));
            if (shake && h.getJSONArray("shakeList").size() >= 1) {
                return Routes.fail(300, "摇一摇次数已用完");
            }
            if (!shake) {
                if (h.getJSONArray("cueCardList").size() >= 2) {
                    return Routes.fail(300, "该盲盒最多使用2次提示卡");
                }
                JSONArray cards = propsOf(stub, uid(u)).getJSONArray("cueCard");
                if (!cards.removeIf(c -> ((JSONObject) c).getString("id").equals(r.param("type")))) {
                    return Routes.fail(300, "没有这张提示卡");
                }
            }
            JSONObject inBox = goodsOfCell(stub, room, cell);
            String prompt = null;
            for (Object o : series(stub, room.getString("seriesId")).getJSONArray("goods")) {
                String name = ((JSONObject) o).getString("goodsName");
                if (!name.equals(inBox.getString("goodsName")) && !h.getJSONArray("shakeList").contains(name)
                        && !h.getJSONArray("cueCardList").contains(name)) {
                    prompt = name;
                    break;
                }
            }
            if (prompt == null) {
                return Routes.fail(300, "没有更多提示了");
            }
            h.getJSONArray(shake ? "shakeList" : "cueCardList").add(prompt);
            JSONObject data = new JSONObject(true);
            data.put("prompt", prompt);
            return data;
        });
        userRoute(stub, "userController/myProp", (r, u) -> {
            JSONObject p = propsOf(stub, uid(u));
            JSONObject data = new JSONObject(true);
            data.put("perspectiveCard", p.getJSONArray("perspectiveCard"));
            data.put("cueCard", p.getJSONArray("cueCard"));
            data.put("nowadaysCueCount", p.getJSONArray("cueCard").size());
            return data;
        });
        // a perspective card (propType 3) reveals the goods in the picked box
        boxRoute(stub, "userController/useProp", (r, u, room, cell) -> {
            String kind = "3".equals(r.param("propType")) ? "perspectiveCard" : "cueCard";
            JSONArray cards = propsOf(stub, uid(u)).getJSONArray(kind);
            if (!cards.removeIf(c -> ((JSONObject) c).getString("id").equals(r.param("propId")))) {
                return Routes.fail(300, "道具卡不存在或已使用");
            }
            return reveal(stub, uid(u), room, cell);
        });
        // beans for a perspective card
        boxRoute(stub, "userController/beansExchangeProp", (r, u, room, cell) -> {
            int cost = stub.data().getIntValue("box_beans_per_perspective");
            if (u.getIntValue("beans") < cost) {
                return Routes.fail(300, "金豆不足");
            }
            u.put("beans", u.getIntValue("beans") - cost);
            return reveal(stub, uid(u), room, cell);
        });
        stub.route("roomController/priceComparison", r -> {
            JSONObject s = series(stub, r.param("seriesId"));
            if (s == null) {
                return Routes.fail(300, "系列不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("originalPrice", s.getString("price"));
            data.put("isSpecialOffer", 0);
            data.put("isBargain", 0);
            data.put("bargainPrice", 0);
            return data;
        });
        stub.route("chargeController/couponExchangeList", r -> {
            JSONObject data = new JSONObject(true);
            data.put("couponRecord", new JSONArray());
            return data;
        });
    }

    static JSONObject reveal(BackendStub stub, String userId, JSONObject room, JSONObject cell) {
        hintsOf(userId, room.getString("boxId"), cell.getString("cellId")).put("perspective", 1);
        JSONObject data = new JSONObject(true);
        data.put("goodsName", goodsOfCell(stub, room, cell).getString("goodsName"));
        return data;
    }

    // ---- pay orders (never paid unless a test switches the provider) ----

    /** Makes a draw order for the picked cell, or for every box left in the room (allBuy 1). */
    static Object drawOrder(BackendStub stub, BackendStub.Request r, String kind) {
        JSONObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JSONObject room = rooms.get(r.param("boxId"));
        if (room == null) {
            return Routes.fail(300, "房间不存在");
        }
        JSONArray cellIds = new JSONArray();
        String tailOf = "";
        if ("2".equals(r.param("freePlay"))) {
            // the balance of a trial (freePlay 2): tryOrderId names the trial's box or its pay order
            for (JSONObject i : itemsOf(uid(u))) {
                if (i.getBooleanValue("tryPlay") && (i.getString("orderId").equals(r.param("tryOrderId"))
                        || i.getString("payOrder").equals(r.param("tryOrderId")))) {
                    tailOf = i.getString("orderId");
                }
            }
            if (tailOf.isEmpty()) {
                return Routes.fail(300, "试玩订单已失效");
            }
        } else if ("1".equals(r.param("allBuy"))) {
            for (JSONObject c : openCells(room)) {
                cellIds.add(c.getString("cellId"));
            }
        } else {
            JSONObject cell = cell(room, r.param("cellId"));
            if (cell == null || !"1".equals(cell.getString("status"))) {
                return Routes.fail(300, "该盲盒已售出哦～");
            }
            cellIds.add(cell.getString("cellId"));
        }
        if (cellIds.isEmpty() && tailOf.isEmpty()) {
            return Routes.fail(300, "盲盒已售空");
        }
        JSONObject s = series(stub, room.getString("seriesId"));
        JSONObject order = new JSONObject(true);
        order.put("orderNum", nextId("BX"));
        order.put("kind", "box");
        order.put("pay", kind);
        order.put("userId", uid(u));
        order.put("seriesId", s.getString("seriesId"));
        order.put("boxId", room.getString("boxId"));
        order.put("cellIds", cellIds);
        boolean tryPlay = "1".equals(r.param("freePlay"));
        order.put("tryPlay", tryPlay);
        order.put("tailOf", tailOf);
        order.put("price", tryPlay ? s.getDoubleValue("playPrice")
                : Double.parseDouble(s.getString("price")) * Math.max(1, cellIds.size()));
        order.put("paid", false);
        order.put("done", false);
        payOrders.put(order.getString("orderNum"), order);
        return order;
    }

    static JSONObject wxPayData(JSONObject order) {
        JSONObject data = new JSONObject(true);
        data.put("appid", "wx-stand-in");
        data.put("partnerid", "stand-in");
        data.put("prepayid", "prepay-" + order.getString("orderNum"));
        data.put("packageValue", "Sign=WXPay");
        data.put("package", "Sign=WXPay");
        data.put("noncestr", Long.toHexString(order.getString("orderNum").hashCode()));
        data.put("timestamp", String.valueOf(now()));
        data.put("sign", Routes.md5(order.getString("orderNum")));
        data.put("orderNum", order.getString("orderNum"));
        data.put("orderNo", order.getString("orderNum"));
        return data;
    }

    static JSONObject aliPayData(JSONObject order) {
        JSONObject data = new JSONObject(true);
        data.put("out_trade_no", order.getString("orderNum"));
        data.put("ordersign", "out_trade_no='" + order.getString("orderNum") + "'&total_amount='"
                + String.format("%.2f", order.getDoubleValue("price")) + "'");
        JSONObject payreq = new JSONObject(true);
        payreq.put("requestId", order.getString("orderNum"));
        payreq.put("amount", String.format("%.2f", order.getDoubleValue("price")));
        payreq.put("productName", "stand-in");
        data.put("payreq", payreq);
        return data;
    }

    /** The draw takes effect once paid: the cells are sold to the user and wait unopened in the cabinet. */
    static void settle(BackendStub stub, JSONObject order) {
        if (order.getBooleanValue("done")) {
            return;
        }
        order.put("done", true);
        if ("postage".equals(order.getString("kind"))) {
            shipItems(stub, order.getString("userId"), order.getJSONArray("orderIds"), order.getJSONObject("address"),
                    order.getString("express"));
            return;
        }
        if (!order.getString("tailOf").isEmpty()) {
            // the balance of a trial: the trial's item is now the user's for good
            JSONObject trial = items.get(order.getString("tailOf"));
            if (trial != null) {
                trial.put("tryPlay", false);
            }
            JSONArray list = new JSONArray();
            order.put("items", list);
            return;
        }
        JSONObject room = rooms.get(order.getString("boxId"));
        JSONObject s = series(stub, order.getString("seriesId"));
        JSONArray list = new JSONArray();
        for (Object id : order.getJSONArray("cellIds")) {
            JSONObject cell = cell(room, (String) id);
            cell.put("status", "0");
            cell.put("buyer", order.getString("userId"));
            JSONObject g = goods(s, cell.getString("goodsId"));
            String itemId = nextId("C");
            JSONObject item = newItem(stub, itemId, order.getString("orderNum"), order.getString("userId"), s, g);
            item.put("boxId", room.getString("boxId"));
            item.put("cellId", cell.getString("cellId"));
            item.put("tryPlay", order.getBooleanValue("tryPlay"));
            JSONObject goodsEntry = new JSONObject(true);
            goodsEntry.put("orderId", itemId);
            goodsEntry.put("boxId", room.getString("boxId"));
            goodsEntry.put("cellId", cell.getString("cellId"));
            goodsEntry.put("cardpic", s.getString("cardpic"));
            goodsEntry.put("pic", s.getString("boxPic"));
            goodsEntry.put("serialId", s.getString("seriesId"));
            goodsEntry.put("presaleTime", "0");
            list.add(goodsEntry);
        }
        selections.remove(order.getString("userId"));
        order.put("items", list);
    }

    /** Whether the pay provider has confirmed the order (only ever after a test switched it on). */
    static boolean paid(JSONObject order) {
        if (!order.getBooleanValue("paid") && payProviderConfirms && !order.getBooleanValue("cancelled")) {
            order.put("paid", true);
        }
        return order.getBooleanValue("paid");
    }

    /** A pay order found (or the refusal of the lookup), settled once the pay provider confirmed it; else 300 unpaid. */
    static Object settled(BackendStub stub, Object found, String unpaid) {
        if (!(found instanceof JSONObject)) {
            return found;
        }
        JSONObject order = (JSONObject) found;
        if (!paid(order)) {
            return Routes.fail(300, unpaid);
        }
        settle(stub, order);
        return order;
    }

    static void pay(BackendStub stub) {
        Routes.payRoutes(stub, "unifiedorder", "createOrder", (r, pay) -> drawOrder(stub, r, pay));
        // a coupon that covers the whole price, or an internal (promoter) order: only for what the server granted
        stub.route("wx/couponorder", r -> user(r) == null ? needLogin() : Routes.fail(300, "没有可用的兑换券"));
        userRoute(stub, "wx/internalUserOrder", (r, u) -> {
            if (u.getIntValue("isSpreadUser") != 1) {
                return Routes.fail(300, "非内部用户");
            }
            Object order = drawOrder(stub, r, "internal");
            if (!(order instanceof JSONObject)) {
                return order;
            }
            ((JSONObject) order).put("paid", true);
            JSONObject data = new JSONObject(true);
            data.put("orderNo", ((JSONObject) order).getString("orderNum"));
            return data;
        });
        // the query after the pay SDK returned: paid orders settle; unpaid ones answer so
        stub.route("wx/queryOrder", r -> {
            JSONObject u = user(r);
            Object found = settled(stub, Routes.ownOrder(payOrders, r, u, "orderNum"), "订单未支付");
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject order = (JSONObject) found;
            JSONObject data = new JSONObject(true);
            data.put("amount", String.format("%.2f", order.getDoubleValue("price")));
            data.put("effect", 1);
            // seconds left to open the boxes before they are opened for the user
            data.put("leftTime", stub.data().getIntValue("box_open_seconds"));
            data.put("isPopUp", "0");
            data.put("orderNumList", order.getJSONArray("items"));
            return data;
        });
        stub.route("amountController/queryProductOrder", r -> {
            JSONObject order = payOrders.get(r.param("orderNum"));
            Object found = settled(stub, order == null ? Routes.fail(300, "订单不存在") : order, "订单未支付");
            return found instanceof JSONObject ? null : found;
        });
        // a trial (1分试玩) given up: its box goes back into the room
        stub.route("amountController/cancelTryPlay", r -> {
            String id = r.param("orderId");
            JSONObject item = items.get(id);
            if (item == null) {
                for (JSONObject i : items.values()) {
                    if (i.getString("payOrder").equals(id)) {
                        item = i;
                    }
                }
            }
            JSONObject order = payOrders.get(id);
            if (item == null && order != null && order.getBooleanValue("tryPlay")) {
                order.put("cancelled", true);
                return null;
            }
            if (item == null || !item.getBooleanValue("tryPlay")) {
                return Routes.fail(300, "试玩订单不存在");
            }
            items.remove(item.getString("orderId"));
            JSONObject cell = cell(rooms.get(item.getString("boxId")), item.getString("cellId"));
            cell.put("status", "1");
            cell.put("buyer", "");
            return null;
        });
    }

    // ---- open the box ----

    /**
     * A box of the user's, unopened in the cabinet: goods g of series s, bought by payOrder, to be opened within a day
     * and kept for the deposit days. Callers put what differs (room and cell, trial, state).
     */
    static JSONObject newItem(BackendStub stub, String itemId, String payOrder, String userId, JSONObject s, JSONObject g) {
        JSONObject item = new JSONObject(true);
        item.put("orderId", itemId);
        item.put("catchId", itemId);
        item.put("payOrder", payOrder);
        item.put("userId", userId);
        item.put("goodsId", g.getString("goodsId"));
        item.put("status", 1);
        item.put("original", 0);
        item.put("seriesId", s.getString("seriesId"));
        item.put("seriesName", s.getString("name"));
        item.put("boxId", "");
        item.put("cellId", "");
        item.put("gold", g.getIntValue("gold"));
        item.put("special", g.getIntValue("isSpecial"));
        item.put("prize_number", "No." + itemId.substring(1));
        item.put("gotTime", now());
        item.put("autoOpenTime", now() + 24 * 3600);
        item.put("countdownTime", 0);
        item.put("exprieTime", now() + stub.data().getIntValue("box_deposit_days") * 24 * 3600L);
        item.put("theEndTime", now() + (stub.data().getIntValue("box_deposit_days") + 15) * 24 * 3600L);
        item.put("tryPlay", false);
        item.put("submitted", false);
        items.put(itemId, item);
        return item;
    }

    /**
     * A game's prize, opened in the player's cabinet under the id the game gave it: goods goodsId (of box_series or
     * box_prize_series), worth the gold the game offers for it; original says which game (as the item detail reads it).
     * No box pay order bought it (the game's own order did).
     */
    static JSONObject prizeItem(BackendStub stub, String itemId, String userId, String goodsId, int gold, int original) {
        JSONObject[] sg = goodsById(stub, goodsId);
        JSONObject item = newItem(stub, itemId, "", userId, sg[0], sg[1]);
        item.put("status", 2);
        item.put("original", original);
        item.put("openTime", now());
        item.put("gold", gold);
        return item;
    }

    static void open(BackendStub stub) {
        userRoute(stub, "roomController/openBox", (r, u) -> {
            JSONObject item = items.get(r.param("orderId"));
            if (item == null) {
                // the pay order: its first box not yet opened
                for (JSONObject i : itemsOf(uid(u))) {
                    if (i.getString("payOrder").equals(r.param("orderId")) && i.getIntValue("status") == 1) {
                        item = i;
                    }
                }
            }
            if (item == null || !item.getString("userId").equals(uid(u))) {
                return Routes.fail(300, "订单不存在");
            }
            if (item.getIntValue("status") != 1) {
                return Routes.fail(300, "该盲盒已拆开");
            }
            item.put("status", 2);
            item.put("openTime", now());
            JSONObject s = series(stub, item.getString("seriesId"));
            JSONObject g = goods(s, item.getString("goodsId"));
            JSONObject goods = new JSONObject(true);
            goods.put("boxId", item.getString("boxId"));
            goods.put("cellId", item.getString("cellId"));
            goods.put("catchId", item.getString("catchId"));
            goods.put("goodsId", g.getString("goodsId"));
            goods.put("goodsName", g.getString("goodsName"));
            goods.put("price", s.getString("price"));
            goods.put("seriesId", s.getString("seriesId"));
            goods.put("gold", g.getIntValue("gold"));
            goods.put("isHide", g.getIntValue("isSpecial") == 1 ? "1" : "0");
            JSONObject data = new JSONObject(true);
            data.put("goods", goods);
            return data;
        });
        stub.route("sys/redPackage", r -> null);
        stub.route("relate_award/get_award_info", r -> new BackendStub.Envelope(1, "success", new JSONArray()));
        stub.route("roomController/freeShippingConfig", r -> {
            JSONObject u = user(r);
            JSONObject data = stub.data().getJSONObject("box_free_shipping").clone();
            int mine = 0;
            if (u != null) {
                for (JSONObject item : itemsOf(uid(u))) {
                    mine += deposited(item) ? 1 : 0;
                }
            }
            data.put("myFreeShippingNum", mine);
            return data;
        });
    }

    // ---- the cabinet ----

    static boolean inTab(JSONObject item, String condition) {
        int status = item.getIntValue("status");
        switch (condition) {
            case "exchange":
                return status == 7 || status == 8;
            case "expired":
                return status == 3;
            case "obsolete":
                return status == 4;
            case "total":
                return true;
            case "shippable":
                return deposited(item) && !item.getBooleanValue("tryPlay");
            default:
                return (status == 1 || deposited(item)) && !item.getBooleanValue("tryPlay");
        }
    }

    /** An item as BoxMainInfoBean reads it: unopened boxes show the series, opened ones their goods. */
    static JSONObject boxItem(BackendStub stub, JSONObject item) {
        JSONObject s = series(stub, item.getString("seriesId"));
        JSONObject g = goods(s, item.getString("goodsId"));
        boolean unopened = item.getIntValue("status") == 1;
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"orderId", "catchId", "status", "original", "seriesId", "seriesName", "boxId", "cellId",
                "gold", "special", "prize_number", "gotTime", "autoOpenTime", "countdownTime", "exprieTime", "theEndTime",
                "exchangeTime", "submitId"}) {
            out.put(key, item.get(key));
        }
        out.put("name", unopened ? s.getString("name") : g.getString("goodsName"));
        out.put("pic", unopened ? s.getString("boxPic") : g.getString("pic"));
        out.put("cardpic", s.getString("cardpic"));
        out.put("openPedestalPic", s.getString("openPedestalPic"));
        out.put("backColor", s.getString("backcolor"));
        out.put("shareAppletsPic", "");
        out.put("boxAnimation", "");
        out.put("presale", 0);
        out.put("predictTime", 0);
        out.put("preSaleDesc", "");
        out.put("isSubmit", 1);
        out.put("isApplySubmit", 1);
        out.put("isFreeShipping", 1);
        out.put("exchange", item.getIntValue("status") == 7 ? 1 : 0);
        out.put("flow", "0");
        out.put("goodsType", 0);
        out.put("redPackOrderId", "");
        out.put("remark", "");
        return out;
    }

    static JSONObject cabinetPage(BackendStub stub, String userId, int page, int pageSize, String condition) {
        List<JSONObject> mine = itemsOf(userId);
        List<JSONObject> list = new ArrayList<>();
        int noSubmit = 0;
        int exchangeable = 0;
        int shippable = 0;
        int unopened = 0;
        for (JSONObject item : mine) {
            if (inTab(item, condition)) {
                list.add(boxItem(stub, item));
            }
            if (item.getBooleanValue("tryPlay")) {
                continue;
            }
            noSubmit += item.getIntValue("status") == 1 || deposited(item) ? 1 : 0;
            shippable += deposited(item) ? 1 : 0;
            exchangeable += deposited(item) && item.getIntValue("gold") > 0 ? 1 : 0;
            unopened += item.getIntValue("status") == 1 ? 1 : 0;
        }
        JSONObject data = Routes.page(list, page, pageSize, "boxList");
        data.put("total", String.valueOf(list.size()));
        data.put("noSubmitCount", noSubmit);
        data.put("shippableCount", shippable);
        data.put("exchangeCount", exchangeable);
        data.put("canSubmit", shippable > 0 ? 1 : 0);
        data.put("openBoxNum", unopened);
        data.put("serverTime", now());
        data.put("newShippingRules", 0);
        data.put("expressConfList", stub.list("box_express"));
        // the most boxes one shipment takes
        data.put("freeExprCount", stub.data().getIntValue("box_max_per_shipment"));
        return data;
    }

    static void cabinet(BackendStub stub) {
        // the cabinet tabs (condition notSubmit / exchange / expired / obsolete / total) and the shipping list
        userRoute(stub, "userController/myBoxList", (r, u) -> {
            // submit 1: the shipping screen's list, only what can be shipped
            return cabinetPage(stub, uid(u), r.intParam("start", 1), r.intParam("pageSize", 20),
                    "1".equals(r.param("submit")) ? "shippable" : r.param("condition").isEmpty() ? "notSubmit" : r.param("condition"));
        });
        userRoute(stub, "userController/orderDetail", (r, u) -> {
            JSONObject item = items.get(r.param("orderId"));
            if (item == null || !item.getString("userId").equals(uid(u))) {
                return Routes.fail(300, "没有盲盒对象");
            }
            JSONObject data = new JSONObject(true);
            data.put("detail", boxItem(stub, item));
            return data;
        });
        stub.route("userController/bulletinInformation", r -> {
            JSONArray list = stub.data().getJSONObject("box_bulletins").getJSONArray(r.param("position"));
            JSONObject data = new JSONObject(true);
            data.put("bulletinInformationList", list == null ? new JSONArray() : list.clone());
            return data;
        });
        // the legacy own-item search: the user's opened items whose goods name holds the words
        userOrNamedRoute(stub, "roomController/userdolls", (r, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject item : itemsOf(uid(u))) {
                JSONObject g = goods(series(stub, item.getString("seriesId")), item.getString("goodsId"));
                if (item.getIntValue("status") == 1 || item.getBooleanValue("tryPlay")
                        || !g.getString("goodsName").contains(r.param("seekDollName")) || !hasLabel(item, r.intParam("status", 0))) {
                    continue;
                }
                JSONObject doll = new JSONObject(true);
                doll.put("orderId", item.getString("orderId"));
                doll.put("catchId", item.getString("catchId"));
                doll.put("dollId", g.getString("goodsId"));
                doll.put("dollName", g.getString("goodsName"));
                doll.put("dollImage", g.getString("pic"));
                doll.put("status", item.getIntValue("status"));
                doll.put("catchTime", item.getLongValue("gotTime"));
                doll.put("submitId", item.getString("submitId") == null ? "" : item.getString("submitId"));
                doll.put("finished", item.getBooleanValue("submitted") ? 1 : 0);
                doll.put("is_expire", item.getIntValue("status") == 3 ? 1 : 0);
                list.add(doll);
            }
            JSONObject data = Routes.page(list, r, "start", 20, "list");
            data.put("count", list.size());
            return data;
        });
    }

    /** The search labels (1 待发货 ... 9 已过期; 0 none) the stand-in's items can carry. */
    static boolean hasLabel(JSONObject item, int label) {
        switch (label) {
            case 0:
                return true;
            case 1:
                return item.getBooleanValue("submitted");
            case 7:
                return item.getIntValue("status") == 7;
            case 9:
                return item.getIntValue("status") == 3;
            default:
                return false;
        }
    }

    // ---- ship items home ----

    static JSONObject addressOf(BackendStub.Request r) {
        JSONObject a = new JSONObject(true);
        for (String key : new String[]{"toname", "phone", "addr", "province", "city", "area", "town"}) {
            a.put(key, r.param(key));
        }
        return a;
    }

    /** Checks the items to ship: the user's own, deposited in the cabinet. Returns their ids or an error. */
    static Object shippable(String userId, String orderIdList) {
        JSONArray ids = new JSONArray();
        for (String id : orderIdList.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JSONObject item = items.get(id.trim());
            if (item == null || !item.getString("userId").equals(userId) || !deposited(item) || item.getBooleanValue("tryPlay")) {
                return Routes.fail(300, "所选盲盒不可提货");
            }
            ids.add(id.trim());
        }
        return ids.isEmpty() ? Routes.fail(300, "请先选择一个盲盒") : ids;
    }

    static JSONObject shipItems(BackendStub stub, String userId, JSONArray ids, JSONObject address, String express) {
        JSONObject shipment = new JSONObject(true);
        String submitId = nextId("S");
        shipment.put("submitId", submitId);
        shipment.put("orderIds", ids);
        shipment.put("address", address);
        shipment.put("express", express);
        shipment.put("createTime", now());
        shipment.put("status", 0);
        for (Object id : ids) {
            JSONObject item = items.get((String) id);
            item.put("submitted", true);
            item.put("submitId", submitId);
        }
        shipments.computeIfAbsent(userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(shipment);
        return shipment;
    }

    /** The pay orders (draws and postage) of a user, oldest first. */
    public static List<JSONObject> payOrdersOf(String userId) {
        return Routes.ofUser(payOrders.values(), userId, (a, b) -> a.getString("orderNum").compareTo(b.getString("orderNum")));
    }

    /** The shipments (提货单) of a user, newest last: for the order screens. */
    public static List<JSONObject> shipmentsOf(String userId) {
        return shipments.getOrDefault(userId, List.of());
    }

    static Object postageOrder(BackendStub stub, BackendStub.Request r) {
        JSONObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        Object ids = shippable(uid(u), r.param("orderIdList"));
        if (!(ids instanceof JSONArray)) {
            return ids;
        }
        JSONObject address = null;
        for (JSONObject a : addresses.getOrDefault(uid(u), List.of())) {
            if (a.getString("id").equals(r.param("addressId"))) {
                address = a;
            }
        }
        if (address == null) {
            return Routes.fail(300, "请先填写收货地址");
        }
        JSONObject express = null;
        for (Object o : stub.list("box_express")) {
            if (((JSONObject) o).getString("id").equals(r.param("productId"))) {
                express = (JSONObject) o;
            }
        }
        if (express == null) {
            return Routes.fail(300, "快递方式不存在");
        }
        JSONObject order = new JSONObject(true);
        order.put("orderNum", nextId("PS"));
        order.put("kind", "postage");
        order.put("userId", uid(u));
        order.put("orderIds", ids);
        order.put("address", address);
        order.put("express", express.getString("postname"));
        order.put("price", Double.parseDouble(express.getString("price")));
        order.put("paid", false);
        order.put("done", false);
        payOrders.put(order.getString("orderNum"), order);
        return order;
    }

    static void ship(BackendStub stub) {
        // free shipping: enough items (box_free_shipping.freeShippingNum) or a free-shipping coupon
        userRoute(stub, "roomController/setOrderAddress", (r, u) -> {
            Object ids = shippable(uid(u), r.param("orderIdList"));
            if (!(ids instanceof JSONArray)) {
                return ids;
            }
            JSONObject address = addressOf(r);
            if (address.getString("toname").isEmpty() || address.getString("phone").isEmpty() || address.getString("addr").isEmpty()) {
                return Routes.fail(300, "请填写完整的收货信息");
            }
            int free = stub.data().getJSONObject("box_free_shipping").getIntValue("freeShippingNum");
            if (((JSONArray) ids).size() < free && ("0".equals(r.param("couponId")) || r.param("couponId").isEmpty())) {
                return Routes.fail(300, "未满" + free + "件，需支付运费");
            }
            JSONObject shipment = shipItems(stub, uid(u), (JSONArray) ids, address, "YTO");
            JSONObject data = new JSONObject(true);
            data.put("submitId", shipment.getString("submitId"));
            data.put("totalLebei", 0);
            return data;
        });
        Routes.payRoutes(stub, "createPostageOrder", "createPostageOrder", (r, pay) -> postageOrder(stub, r));
        stub.route("chargeController/selectPostageOrder", r -> {
            JSONObject u = user(r);
            Object found = settled(stub, Routes.ownOrder(payOrders, r, u, "orderNum"), "运费未支付");
            if (!(found instanceof JSONObject)) {
                return found;
            }
            JSONObject data = new JSONObject(true);
            List<JSONObject> mine = shipmentsOf(uid(u));
            data.put("submitId", mine.isEmpty() ? "" : mine.get(mine.size() - 1).getString("submitId"));
            data.put("totalLebei", 0);
            return data;
        });
        // the address book, for the shipping screen (userid names the user)
        userOrNamedRoute(stub, "userController/getDefaultAddr", (r, u) -> {
            List<JSONObject> mine = addresses.getOrDefault(uid(u), List.of());
            JSONObject def = null;
            for (JSONObject a : mine) {
                if (a.getIntValue("is_default") == 1 || def == null) {
                    def = a;
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("address", def);
            JSONArray addrs = new JSONArray();
            if (def != null) {
                addrs.add(def);
            }
            data.put("addrs", addrs);
            return data;
        });
        userOrNamedRoute(stub, "userController/addUserAddress", (r, u) -> {
            JSONObject a = addressOf(r);
            if (a.getString("toname").isEmpty() || !a.getString("phone").matches("1\\d{10}") || a.getString("addr").isEmpty()) {
                return Routes.fail(300, "请填写正确的收货信息");
            }
            List<JSONObject> mine = addresses.computeIfAbsent(uid(u), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            a.put("id", seq.getAndIncrement());
            a.put("is_default", mine.isEmpty() || r.intParam("is_default", 0) == 1 ? 1 : 0);
            if (a.getIntValue("is_default") == 1) {
                mine.forEach(other -> other.put("is_default", 0));
            }
            mine.add(a);
            JSONObject data = new JSONObject(true);
            data.put("id", a.getIntValue("id"));
            return data;
        });
        stub.route("sys/api/townList", r -> {
            JSONObject data = new JSONObject(true);
            data.put("townList", stub.list("box_towns"));
            return data;
        });
    }

    // ---- exchange items for gold, exchange plans ----

    /**
     * Puts the cabinet items that ids ("a,b,") name into chosen: each must be deposited, not a trial, and allowed. Returns
     * the refusal when one is not or none is named, else null.
     */
    static BackendStub.Envelope chooseItems(String ids, java.util.function.Predicate<JSONObject> allowed, List<JSONObject> chosen) {
        for (String id : ids.split(",")) {
            JSONObject item = items.get(id.trim());
            if (id.trim().isEmpty()) {
                continue;
            }
            if (item == null || !deposited(item) || item.getBooleanValue("tryPlay") || !allowed.test(item)) {
                return Routes.fail(300, "所选盲盒不可兑换");
            }
            chosen.add(item);
        }
        return chosen.isEmpty() ? Routes.fail(300, "请选择要兑换的盲盒") : null;
    }

    /** The item exchanged: its gold goes to its owner. */
    static void exchange(BackendStub stub, JSONObject item) {
        item.put("status", 7);
        item.put("exchangeTime", now());
        JSONObject owner = UserRoutes.userById(stub, item.getString("userId"));
        if (owner != null) {
            owner.put("gold", owner.getIntValue("gold") + item.getIntValue("gold"));
        }
    }

    static void gold(BackendStub stub) {
        // catchIds "A,B," (the call carries no session: the items name their owner)
        stub.route("gold/exchange", r -> {
            List<JSONObject> chosen = new ArrayList<>();
            BackendStub.Envelope refused = chooseItems(r.param("catchIds"), item -> item.getIntValue("gold") > 0, chosen);
            if (refused != null) {
                return refused;
            }
            for (JSONObject item : chosen) {
                exchange(stub, item);
            }
            return null;
        });
        userOrNamedRoute(stub, "homeV4/exchange/list", (r, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject item : itemsOf(uid(u))) {
                if (deposited(item) && item.getIntValue("gold") > 0 && !item.getBooleanValue("tryPlay")) {
                    JSONObject g = goods(series(stub, item.getString("seriesId")), item.getString("goodsId"));
                    JSONObject e = new JSONObject(true);
                    e.put("catchId", item.getString("catchId"));
                    e.put("gold", item.getIntValue("gold"));
                    e.put("goodsName", g.getString("goodsName"));
                    e.put("pic", g.getString("pic"));
                    list.add(e);
                }
            }
            return Routes.page(list, r, "pageNo", 10, "list");
        });
        userOrNamedRoute(stub, "gold/myGold", (r, u) -> {
            JSONObject data = new JSONObject(true);
            data.put("gold", u.getIntValue("gold"));
            data.put("beans", u.getIntValue("beans"));
            return data;
        });
        // plans to swap an item for another goods of its series
        stub.route("roomController/getExchangeDollPlan", r -> {
            JSONObject item = items.get(r.param("orderId"));
            if (item == null) {
                return Routes.fail(300, "没有可用的兑换方案");
            }
            JSONObject data = new JSONObject(true);
            data.put("settingId", 1);
            JSONArray plans = new JSONArray();
            for (Object o : series(stub, item.getString("seriesId")).getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                if (!g.getString("goodsId").equals(item.getString("goodsId")) && g.getIntValue("isSpecial") == 0) {
                    JSONObject plan = new JSONObject(true);
                    plan.put("planId", plans.size() + 1);
                    plan.put("excDollId", g.getString("goodsId"));
                    plan.put("extraComStr", g.getString("goodsName"));
                    plans.add(plan);
                }
            }
            data.put("plans", plans);
            return data;
        });
        // exchangeGoodVo: [{doll_id, order_id, plan_id, setting_id}]
        userRoute(stub, "order/exchangeGood", (r, u) -> {
            JSONArray vos = JSON.parseArray(r.param("exchangeGoodVo").isEmpty() ? "[]" : r.param("exchangeGoodVo"));
            if (vos.isEmpty()) {
                return Routes.fail(300, "请选择兑换方案");
            }
            for (Object o : vos) {
                JSONObject vo = (JSONObject) o;
                JSONObject item = items.get(vo.getString("order_id"));
                if (item == null || !item.getString("userId").equals(uid(u)) || !deposited(item)
                        || goods(series(stub, item.getString("seriesId")), vo.getString("doll_id")) == null) {
                    return Routes.fail(300, "该盲盒不可兑换");
                }
                item.put("goodsId", vo.getString("doll_id"));
            }
            return new BackendStub.Envelope(200, "兑换成功", null);
        });
    }

    // ---- the blind-box house ----

    static void collection(BackendStub stub) {
        userRoute(stub, "userController/myCollectListNew", (r, u) -> {
            Set<String> collected = collectedGoods(uid(u));
            JSONArray list = new JSONArray();
            for (Object o : stub.list("box_series")) {
                JSONObject s = (JSONObject) o;
                boolean any = false;
                for (Object g : s.getJSONArray("goods")) {
                    any |= collected.contains(((JSONObject) g).getString("goodsId"));
                }
                if (any) {
                    JSONObject e = collectionEntry(s);
                    e.put("collectNum", collectNum(s, collected));
                    e.put("goodsNum", normalGoodsCount(s));
                    e.put("isEffect", 1);
                    list.add(e);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        // isLight 1 collected but not lit, 2 lit, 0 not collected
        stub.route("userController/myCollectInfo", r -> {
            JSONObject u = user(r);
            JSONObject s = series(stub, r.param("seriesId"));
            if (u == null || s == null) {
                return u == null ? needLogin() : Routes.fail(300, "系列不存在");
            }
            JSONArray list = new JSONArray();
            for (Object o : s.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                JSONObject first = null;
                for (JSONObject item : itemsOf(uid(u))) {
                    if (item.getString("goodsId").equals(g.getString("goodsId")) && item.getIntValue("status") != 1) {
                        first = item;
                    }
                }
                JSONObject e = new JSONObject(true);
                e.put("goodsName", g.getString("goodsName"));
                e.put("pic", g.getString("pic"));
                e.put("isSpecial", g.getIntValue("isSpecial"));
                e.put("cardPic", s.getString("cardpic"));
                e.put("isCollect", first == null ? 0 : 1);
                e.put("isLight", first == null ? 0 : litItems.contains(first.getString("catchId")) ? 2 : 1);
                e.put("catchId", first == null ? "" : first.getString("catchId"));
                e.put("createTime", first == null ? 0 : first.getLongValue("openTime"));
                list.add(e);
            }
            return list;
        });
        stub.route("userController/lightUpOrder", r -> {
            JSONObject u = user(r);
            JSONObject item = items.get(r.param("catchId"));
            if (u == null || item == null || !item.getString("userId").equals(uid(u)) || item.getIntValue("status") == 1) {
                return u == null ? needLogin() : Routes.fail(300, "该款还未收集");
            }
            if (!litItems.add(item.getString("catchId"))) {
                return Routes.fail(300, "已经点亮过了");
            }
            return null;
        });
        userRoute(stub, "userController/myBoxHouse", (r, u) -> {
            Set<String> collected = collectedGoods(uid(u));
            JSONArray list = new JSONArray();
            for (Object o : stub.list("box_series")) {
                JSONObject s = (JSONObject) o;
                JSONObject e = collectionEntry(s);
                e.put("goodsNum", normalGoodsCount(s));
                e.put("collectNum", collectNum(s, collected));
                e.put("collect", collectGoods(s, collected, false));
                list.add(e);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        // collection ranking: by collected goods among all users
        userRoute(stub, "ranking/myRanking", (r, u) -> {
            int mine = collectedGoods(uid(u)).size();
            int ahead = 0;
            for (JSONObject other : stub.users.values()) {
                ahead += collectedGoods(uid(other)).size() > mine ? 1 : 0;
            }
            JSONObject data = new JSONObject(true);
            data.put("num", mine);
            data.put("ranking", mine == 0 ? 0 : ahead + 1);
            data.put("type", r.intParam("type", 3));
            data.put("setUp", 1);
            return data;
        });
    }

    // ---- likes and favourites ----

    /** A series as the list beans (MainDolls) read it. */
    static JSONObject seriesItem(BackendStub stub, JSONObject s) {
        int inventory = 0;
        for (JSONObject room : roomsOf(s.getString("seriesId"))) {
            inventory += openCells(room).size();
        }
        JSONObject item = new JSONObject(true);
        item.put("seriesId", s.getIntValue("seriesId"));
        item.put("seriesName", s.getString("name"));
        item.put("pic", s.getString("seriesPic"));
        item.put("seriesPic", s.getString("seriesPic"));
        item.put("price", s.getString("price"));
        item.put("styleCount", s.getJSONArray("goods").size());
        item.put("boxCellCount", s.getJSONArray("goods").size());
        item.put("isSale", 1);
        item.put("isSoldOut", inventory == 0 ? 1 : 0);
        item.put("isSpecialOffer", "0");
        item.put("backColor", s.getString("backcolor"));
        return item;
    }

    static void likesAndFavourites(BackendStub stub) {
        userRoute(stub, "userController/iLikeBoxList", (r, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (String id : likes.getOrDefault(uid(u), Set.of())) {
                JSONObject s = series(stub, id);
                if (s != null) {
                    list.add(seriesItem(stub, s));
                }
            }
            return Routes.page(list, r, "page", 10, "boxList");
        });
        // collectType 1 adds, 0 removes; dollId may list several ids "a,b"
        userRoute(stub, "userController/collectDoll", (r, u) -> {
            Set<String> set = favourites.computeIfAbsent(uid(u), k -> new java.util.concurrent.CopyOnWriteArraySet<>());
            for (String id : r.param("dollId").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if ("1".equals(r.param("collectType"))) {
                    if (goodsById(stub, id.trim()) == null) {
                        return Routes.fail(300, "商品不存在");
                    }
                    set.add(id.trim());
                } else {
                    set.remove(id.trim());
                }
            }
            return null;
        });
        userRoute(stub, "userController/collectionDolls", (r, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (String id : favourites.getOrDefault(uid(u), Set.of())) {
                JSONObject[] sg = goodsById(stub, id);
                JSONObject c = new JSONObject(true);
                c.put("dollId", id);
                c.put("title", sg[1].getString("goodsName"));
                c.put("imgUrl", sg[1].getString("pic"));
                c.put("price", sg[0].getString("price"));
                c.put("collectionPrice", sg[0].getString("price"));
                c.put("status", "0");
                list.add(c);
            }
            return Routes.page(list, r, "page", 10, "collectionDolls");
        });
        stub.route("roomController/recommendDollList", r -> {
            JSONArray dolls = new JSONArray();
            for (Object o : stub.list("box_series")) {
                dolls.add(seriesItem(stub, (JSONObject) o));
            }
            JSONObject data = new JSONObject(true);
            data.put("dolls", dolls);
            return data;
        });
        stub.route("roomController/roomList", r -> {
            JSONObject[] sg = goodsById(stub, r.param("rid"));
            JSONArray list = new JSONArray();
            if (sg != null) {
                JSONObject room = new JSONObject(true);
                room.put("roomId", sg[0].getString("seriesId"));
                room.put("name", sg[0].getString("name"));
                room.put("pic", sg[0].getString("seriesPic"));
                room.put("status", 1);
                list.add(room);
            }
            JSONObject data = new JSONObject(true);
            data.put("rooms", list);
            return data;
        });
        userRoute(stub, "userController/userProtocol", (r, u) -> {
            u.put("isAgreeOrder", 1);
            return null;
        });
    }

    /** {series, goods} of a goods id, or null. */
    static JSONObject[] goodsById(BackendStub stub, String goodsId) {
        for (Object o : allSeries(stub)) {
            JSONObject g = goods((JSONObject) o, goodsId);
            if (g != null) {
                return new JSONObject[]{(JSONObject) o, g};
            }
        }
        return null;
    }

    // ---- calls the box screens share with other areas (their routes, registered later, take over) ----

    /** No coupons here, and the user's beans. */
    static JSONObject beansData(JSONObject u) {
        JSONObject data = new JSONObject(true);
        data.put("couponList", new JSONArray());
        data.put("beans", u.getIntValue("beans"));
        return data;
    }

    static void shared(BackendStub stub) {
        stub.route("sys/accessToken", r -> {
            JSONObject data = stub.data().getJSONObject("box_share").clone();
            JSONObject s = series(stub, r.param("appId"));
            data.put("seriesPrc", s == null ? "" : s.getString("seriesPic"));
            return data;
        });
        stub.route("activity/miniShareConf", r -> {
            JSONObject s = series(stub, r.param("relateId"));
            JSONObject data = new JSONObject(true);
            data.put("title", s == null ? stub.data().getJSONObject("box_share").getString("title") : s.getString("name"));
            data.put("pic", s == null ? "" : s.getString("seriesPic"));
            return data;
        });
        stub.route("sys/wxConfiguration", r -> stub.data().getJSONObject("box_wx_config").clone());
        userRoute(stub, "chargeController/couponNouseList", (r, u) -> {
            JSONObject data = beansData(u);
            data.put("gold", u.getIntValue("gold"));
            return data;
        });
        stub.route("userController/myBenas", r -> {
            JSONObject u = user(r);
            return u == null ? needLogin() : beansData(u);
        });
        stub.route("mall/deposit/rule", r -> {
            JSONObject data = new JSONObject(true);
            data.put("rule", "");
            return data;
        });
    }
}
