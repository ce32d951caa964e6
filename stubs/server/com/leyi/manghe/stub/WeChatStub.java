/* Stand-in for WeChat's web API (https://api.weixin.qq.com/), which can't be had here: one small HTTP program on
 * 127.0.0.1 that answers the three calls the app makes there, in WeChat's own JSON (an errcode answer for what WeChat
 * refuses). The app sends its requests for api.weixin.qq.com here when its setting wechat.api names this host:port.
 * - sns/oauth2/access_token (appid, secret, code): an openid, union id and token made from the code; refused without
 *   the app's keys or code, and for a code used before.
 * - sns/userinfo (access_token, openid): the WeChat user of that token (nickname, sex, headimgurl, openid, unionid).
 * - wxa/getwxacodeunlimit (access_token; posted JSON scene, page, width): a PNG made from the scene and page (a grid of
 *   the bits of their hash); the tokens it knows are the one the backend stand-in's sys/accessToken hands out.
 * The user's head picture (headimgurl) is served here too. State in memory. BackendStub.main starts it beside itself. */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatStub {

    final HttpServer server;
    final BackendStub backend;
    /** sign-in tokens handed out: token -> {openid, unionid} */
    final Map<String, JSONObject> snsTokens = new ConcurrentHashMap<>();
    /** authorisation codes already exchanged (WeChat takes each once) */
    final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    public WeChatStub(int port, BackendStub backend) throws IOException {
        this.backend = backend;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    public static WeChatStub start(int port, BackendStub backend) throws IOException {
        WeChatStub stub = new WeChatStub(port, backend);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The nickname WeChat gives the user who answered with this authorisation code. */
    public static String nickname(String code) {
        return "微信用户" + hex(hash("user:" + code)).substring(0, 4).toUpperCase();
    }

    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = BackendStub.parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            switch (path) {
                case "sns/oauth2/access_token":
                    json(exchange, accessToken(query));
                    return;
                case "sns/userinfo":
                    json(exchange, userInfo(exchange, query));
                    return;
                case "wxa/getwxacodeunlimit":
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    Object answer = miniCode(query, body);
                    if (answer instanceof byte[]) {
                        png(exchange, (byte[]) answer);
                    } else {
                        json(exchange, (JSONObject) answer);
                    }
                    return;
                default:
                    if (path.startsWith("mmopen/")) {
                        // a head picture: one colour from its openid
                        byte[] rgb = hash(path);
                        png(exchange, picture(132, 132, (x, y) -> rgb));
                        return;
                    }
                    json(exchange, error(-1, "system error: no such api " + path));
            }
        } catch (Exception e) {
            json(exchange, error(-1, "system error: " + e));
        }
    }

    JSONObject accessToken(Map<String, String> q) {
        String appId = q.getOrDefault("appid", "");
        String code = q.getOrDefault("code", "");
        if (appId.isEmpty()) {
            return error(41002, "appid missing");
        }
        if (q.getOrDefault("secret", "").isEmpty()) {
            return error(41004, "appsecret missing");
        }
        if (code.isEmpty()) {
            return error(41008, "missing code");
        }
        if (!usedCodes.add(appId + "/" + code)) {
            return error(40163, "code been used");
        }
        String user = hex(hash("user:" + code));
        JSONObject grant = new JSONObject(true);
        grant.put("openid", "o" + user.substring(0, 27));
        grant.put("unionid", "u" + user.substring(27, 54));
        grant.put("code", code);
        String token = "sns" + hex(hash("token:" + appId + "/" + code)).substring(0, 40);
        snsTokens.put(token, grant);
        JSONObject answer = new JSONObject(true);
        answer.put("access_token", token);
        answer.put("expires_in", 7200);
        answer.put("refresh_token", "r" + token);
        answer.put("openid", grant.getString("openid"));
        answer.put("scope", "snsapi_userinfo");
        answer.put("unionid", grant.getString("unionid"));
        return answer;
    }

    JSONObject userInfo(HttpExchange exchange, Map<String, String> q) {
        JSONObject grant = snsTokens.get(q.getOrDefault("access_token", ""));
        if (grant == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!grant.getString("openid").equals(q.getOrDefault("openid", ""))) {
            return error(40003, "invalid openid");
        }
        String openId = grant.getString("openid");
        JSONObject user = new JSONObject(true);
        user.put("openid", openId);
        user.put("nickname", nickname(grant.getString("code")));
        user.put("sex", (hash(openId)[0] & 1) + 1);
        user.put("language", "zh_CN");
        user.put("city", "Shenzhen");
        user.put("province", "Guangdong");
        user.put("country", "CN");
        user.put("headimgurl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/mmopen/" + openId + "/132");
        user.put("privilege", new JSONArray());
        user.put("unionid", grant.getString("unionid"));
        return user;
    }

    Object miniCode(Map<String, String> q, String body) throws IOException {
        String token = q.getOrDefault("access_token", "");
        JSONObject share = backend.data().getJSONObject("box_share");
        if (token.isEmpty() || share == null || !token.equals(share.getString("access_token"))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        JSONObject request;
        try {
            request = JSON.parseObject(body);
        } catch (Exception e) {
            return error(47001, "data format error");
        }
        String scene = request == null ? "" : request.getString("scene");
        if (scene == null || scene.isEmpty() || scene.length() > 32) {
            return error(40169, "invalid length for scene, or the data is not json string");
        }
        String page = request.getString("page") == null ? "" : request.getString("page");
        int width = Math.max(280, Math.min(1280, request.getIntValue("width") > 0 ? request.getIntValue("width") : 430));
        // 16x16 cells, one a bit of the hash of scene and page, inside a white margin of two cells
        byte[] bits = hash(scene + "\n" + page);
        int cell = width / 20;
        byte[] dark = {0x1B, 0x1B, 0x1B};
        byte[] light = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        return picture(cell * 20, cell * 20, (x, y) -> {
            int cx = x / cell - 2;
            int cy = y / cell - 2;
            if (cx < 0 || cy < 0 || cx >= 16 || cy >= 16) {
                return light;
            }
            int bit = cy * 16 + cx;
            return (bits[bit / 8] >> (7 - bit % 8) & 1) == 1 ? dark : light;
        });
    }

    static JSONObject error(int code, String msg) {
        JSONObject json = new JSONObject(true);
        json.put("errcode", code);
        json.put("errmsg", msg);
        return json;
    }

    interface Pixels {
        byte[] rgb(int x, int y);
    }

    /** An RGB PNG of the given size. */
    static byte[] picture(int width, int height, Pixels pixels) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(pixels.rgb(x, y), 0, 3);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        BackendStub.chunk(png, "IHDR", header.array());
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(deflated)) {
            out.write(raw.toByteArray());
        }
        BackendStub.chunk(png, "IDAT", deflated.toByteArray());
        BackendStub.chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static byte[] hash(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    static void json(HttpExchange exchange, JSONObject json) throws IOException {
        byte[] bytes = json.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; encoding=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void png(HttpExchange exchange, byte[] png) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }
}
