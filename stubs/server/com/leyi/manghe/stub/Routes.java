/* The backend stand-in's endpoints (see BackendStub), one class an area: each answers from data/ and the in-memory state. */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.function.Predicate;

final class Routes {

    /** The device (imei) each session logged in from: sid -> imei. */
    static final Map<String, String> sessionDevices = new ConcurrentHashMap<>();

    private Routes() {
    }

    static BackendStub.Envelope fail(int code, String msg) {
        return new BackendStub.Envelope(code, msg, null);
    }

    static void register(BackendStub stub) {
        account(stub);
        startUp(stub);
        HomeRoutes.register(stub);
        BoxRoutes.register(stub);
        MallRoutes.register(stub);
        GameRoutes.register(stub);
        UserRoutes.register(stub);
    }

    /** A: SMS code, login by phone, WeChat id or stored token, bind phone or WeChat, log out, delete the account. */
    static void account(BackendStub stub) {
        stub.route("sys/sendSmsCode", r -> {
            String phone = r.param("phone");
            if (!phone.matches("1\\d{10}")) {
                return fail(300, "手机号格式不正确");
            }
            if ("bindphone".equals(r.param("type"))) {
                if (r.user == null) {
                    return fail(302, "请先登录");
                }
                JSONObject owner = stub.users.get(phone);
                if (owner != null && owner != r.user || phone.equals(r.user.getString("phone"))) {
                    return fail(300, "该手机号已绑定账号");
                }
            }
            String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
            stub.smsCodes.put(phone, code);
            System.out.println("SMS stand-in: code " + code + " to " + phone);
            return "";
        });
        stub.route("login/login", r -> {
            String device = r.param("imei");
            if (stub.bannedDevices.contains(device)) {
                return fail(1401, "设备已被封禁");
            }
            String key;
            if (!r.param("verifycode").isEmpty()) {
                String phone = r.param("phone");
                if (!r.param("verifycode").equals(stub.smsCodes.get(phone))) {
                    return fail(300, "验证码错误");
                }
                stub.smsCodes.remove(phone);
                key = phone;
            } else if ("weixin".equals(r.param("third_type")) && !r.param("third_token").isEmpty()) {
                // a WeChat union id: its own account, without phone until one is bound
                key = "wx:" + r.param("third_token");
                stub.users.computeIfAbsent(key, k -> newUser(stub, "", r.param("third_nick"), r.param("third_avatar")));
            } else if (!r.param("token").isEmpty() && stub.userOfToken(r.param("token")) != null) {
                key = keyOf(stub, stub.userOfToken(r.param("token")));
            } else {
                return fail(304, "登录已失效，请重新登录");
            }
            if (stub.bannedAccounts.contains(key)) {
                return fail(1400, "账号已被封禁");
            }
            if (!stub.users.containsKey(key)) {
                stub.users.put(key, newUser(stub, key, "", ""));
            }
            // the account's sessions on other devices are pushed off
            for (Map.Entry<String, String> session : stub.sessions.entrySet()) {
                if (session.getValue().equals(key) && !device.equals(sessionDevices.get(session.getKey()))) {
                    kick(stub, session.getKey(), null);
                }
            }
            JSONObject user = stub.login(key);
            sessionDevices.put(user.getString("sid"), device);
            return user;
        });
        // the second account (潮听) of the same session: only its phone
        stub.route("login/CSLogin", r -> {
            if (r.user == null) {
                return fail(302, "请先登录");
            }
            JSONObject data = new JSONObject(true);
            data.put("phone", r.user.getString("phone"));
            return data;
        });
        stub.route("userController/api/bindingphone", r -> {
            if (r.user == null) {
                return fail(302, "请先登录");
            }
            String phone = r.param("phone");
            if (stub.users.containsKey(phone) || !r.param("sms").equals(stub.smsCodes.get(phone))) {
                return fail(300, stub.users.containsKey(phone) ? "该手机号已绑定账号" : "验证码错误");
            }
            stub.smsCodes.remove(phone);
            r.user.put("phone", phone);
            return null;
        });
        // binding WeChat: the server takes the authorisation code WeChat gave the app
        stub.route("userController/api/bindWeChat", r -> {
            if (r.user == null) {
                return fail(302, "请先登录");
            }
            r.user.put("isBindWeixin", 1);
            return null;
        });
        stub.route("sys/outLogin", r -> {
            for (JSONObject user : stub.users.values()) {
                if (user.getString("user_id").equals(r.param("username"))) {
                    endSessions(stub, user);
                }
            }
            return "";
        });
        // account deletion: the user and its sessions are gone; the same phone later makes a new user
        stub.route("user/clearUserData", r -> {
            if (r.user == null) {
                return fail(302, "请先登录");
            }
            endSessions(stub, r.user);
            stub.users.values().remove(r.user);
            return null;
        });
    }

    /** Device activation, analytics reports, the home shell's switches and floating buttons. */
    static void startUp(BackendStub stub) {
        // sign = MD5(MD5(imei + salt) + key); the salt is the build's placeholder
        stub.route("client/activateuser/index", r -> {
            String imei = r.param("imei");
            if (imei.isEmpty() || !md5(md5(imei + "YOUR_ACTIVATE_SALT") + r.param("key")).equals(r.param("sign"))) {
                return new BackendStub.Envelope(0, "sign error", null);
            }
            stub.activatedDevices.add(imei);
            return new BackendStub.Envelope(1, "success", null);
        });
        for (String kind : new String[]{"click", "duration", "touch", "order"}) {
            stub.route("analysis/" + kind, r -> {
                JSONObject report = new JSONObject(true);
                report.put("kind", kind);
                report.putAll(r.query);
                stub.reports.add(report);
                return null;
            });
        }
        stub.route("sys/api/ad/float_icon", r -> {
            JSONObject icons = stub.data().getJSONObject("start_float_icons");
            return r.user == null ? icons.getJSONObject("guest").clone() : icons.getJSONObject("user").clone();
        });
        stub.route("switch/tab", r -> {
            JSONObject data = new JSONObject(true);
            data.put("isOn", stub.data().getJSONObject("start_switches").getIntValue("play"));
            JSONObject turntable = new JSONObject(true);
            turntable.put("actId", stub.data().getJSONObject("start_switches").getString("turntableActId"));
            data.put("turntableSwitchVo", turntable);
            return data;
        });
        stub.route("switch/querySwitch", r -> {
            JSONObject data = new JSONObject(true);
            String value = stub.data().getJSONObject("start_switches").getString(r.param("type"));
            // a page of the stand-in (h5/...) is named by its full address
            data.put(r.param("type"), value != null && value.startsWith("h5/") ? "http://127.0.0.1:" + stub.port() + "/" + value : value);
            return data;
        });
        stub.route("sys/api/invitation_switch", r -> stub.data().getJSONObject("start_invitation").clone());
        stub.route("sys/stripIcon", r -> new JSONObject());
    }

    static JSONObject newUser(BackendStub stub, String phone, String nick, String avatar) {
        JSONObject u = new JSONObject(true);
        u.put("user_id", String.valueOf(stub.nextUserId.getAndIncrement()));
        u.put("phone", phone);
        u.put("nick", nick.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nick);
        u.put("avatar", avatar);
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        u.put("isNewcomer", phone.isEmpty() ? 1 : 0);
        u.put("isvip", 0);
        u.put("amount", "0");
        u.put("cash", 0.0);
        u.put("register_time", System.currentTimeMillis() / 1000);
        JSONObject start = stub.data().getJSONObject("start_user");
        u.putAll(start);
        JSONObject regions = stub.data().getJSONObject("home_regions");
        if (regions != null && regions.getString("version") != null) {
            u.put("region_version", regions.getString("version"));
        }
        return u;
    }

    static String keyOf(BackendStub stub, JSONObject user) {
        for (Map.Entry<String, JSONObject> e : stub.users.entrySet()) {
            if (e.getValue() == user) {
                return e.getKey();
            }
        }
        return user.getString("phone");
    }

    static void endSessions(BackendStub stub, JSONObject user) {
        String key = keyOf(stub, user);
        stub.sessions.values().removeIf(k -> k.equals(key));
    }

    /** Ends one session and tells its IM stream why: errorCode "1" account banned, "2" device banned, null logged in elsewhere. */
    static void kick(BackendStub stub, String sid, String errorCode) {
        stub.sessions.remove(sid);
        sessionDevices.remove(sid);
        if (stub.im != null) {
            stub.im.send(sid, "<iq type=\"set\" xmlns=\"jabber:iq:accountConflict\">"
                    + (errorCode == null ? "" : "<error code=\"" + errorCode + "\"/>") + "</iq>");
        }
    }

    /** Bans an account (its key: the phone) and pushes its sessions off. */
    static void ban(BackendStub stub, String key) {
        stub.bannedAccounts.add(key);
        for (Map.Entry<String, String> session : stub.sessions.entrySet()) {
            if (session.getValue().equals(key)) {
                kick(stub, session.getKey(), "1");
            }
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers the areas share ----

    /** The first entry of a list whose key holds this value, or null. */
    static JSONObject find(Iterable<?> list, String key, String value) {
        for (Object o : list) {
            if (Objects.equals(value, ((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The first entry of any of the lists whose key holds this value, or null. */
    static JSONObject findIn(Iterable<? extends Iterable<?>> lists, String key, String value) {
        for (Iterable<?> list : lists) {
            JSONObject found = find(list, key, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The entries of a user (by their userId), sorted. */
    static List<JSONObject> ofUser(Iterable<JSONObject> all, String userId, Comparator<JSONObject> order) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all) {
            if (o.getString("userId").equals(userId)) {
                out.add(o);
            }
        }
        out.sort(order);
        return out;
    }

    /** One page (1-based; 0 counts as 1; a size of 0 or less is 10) of a list into data[listName], with more "true"/"false". */
    static JSONObject page(List<?> all, int page, int pageSize, String listName) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i));
        }
        data.put(listName, list);
        data.put("more", from + size < all.size() ? "true" : "false");
        return data;
    }

    /** The page a request asks for: its number in pageParam (1 when not given), its size in pageSize (else defaultSize). */
    static JSONObject page(List<?> all, BackendStub.Request r, String pageParam, int defaultSize, String listName) {
        return page(all, r.intParam(pageParam, 1), r.intParam("pageSize", defaultSize), listName);
    }

    /** The user's order that a request parameter names, or the refusal (as below). */
    static Object ownOrder(Map<String, JSONObject> orders, BackendStub.Request r, JSONObject user, String param) {
        return ownOrder(orders, r, user, param, order -> true);
    }

    /**
     * The user's order (of the kind asked) that a request parameter names, or the refusal: 302 without the session's
     * user, 300 when the user has no such order.
     */
    static Object ownOrder(Map<String, JSONObject> orders, BackendStub.Request r, JSONObject user, String param,
                           Predicate<JSONObject> kind) {
        JSONObject order = orders.get(r.param(param));
        if (user == null || order == null || !order.getString("userId").equals(user.getString("user_id")) || !kind.test(order)) {
            return user == null ? fail(302, "请先登录") : fail(300, "订单不存在");
        }
        return order;
    }

    /** Answers a call for the user it needs (the session's, or one the call names). */
    interface UserRoute {
        Object handle(BackendStub.Request r, JSONObject u) throws Exception;
    }

    /** Registers a call that needs a user, found by who: without one it answers 302 "请先登录". */
    static void userRoute(BackendStub stub, String path, Function<BackendStub.Request, JSONObject> who, UserRoute route) {
        stub.route(path, r -> {
            JSONObject u = who.apply(r);
            return u == null ? fail(302, "请先登录") : route.handle(r, u);
        });
    }

    /** Makes the order of a pay call for one provider (wx | alipay | hwpay): the order, or a refusal. */
    interface OrderMaker {
        Object make(BackendStub.Request r, String pay) throws Exception;
    }

    /**
     * Registers a pay call for each provider: WeChat's (wx/wxPath) is answered with the WeChat fields, Alipay's and
     * Huawei's (alipay/otherPath, hwpay/otherPath) with Alipay's; a refusal as it is.
     */
    static void payRoutes(BackendStub stub, String wxPath, String otherPath, OrderMaker maker) {
        for (String pay : new String[]{"wx", "alipay", "hwpay"}) {
            stub.route(pay + "/" + ("wx".equals(pay) ? wxPath : otherPath), r -> {
                Object made = maker.make(r, pay);
                if (!(made instanceof JSONObject)) {
                    return made;
                }
                return "wx".equals(pay) ? BoxRoutes.wxPayData((JSONObject) made) : BoxRoutes.aliPayData((JSONObject) made);
            });
        }
    }
}
