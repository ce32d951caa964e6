/* Stand-in for the app's backend, a game's server that can't be had here: one small HTTP program on 127.0.0.1
 * that serves the dispatch XML (pointing back at itself) and answers the endpoints the jobs call with the
 * {code, msg, data} envelope, from the data files in data/ and in-memory state. Every request is a GET; the session is the
 * sessionId query parameter. Run alone: java ... com.leyi.manghe.stub.BackendStub [port] [imPort] [weChatPort] (with the
 * IM stand-in and the WeChat web API stand-in, WeChatStub) */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendStub {

    /** Answers one endpoint; returns the data of a success envelope, or an {@link Envelope}. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public final String path;
        public final Map<String, String> query;
        public final JSONObject user;

        Request(String path, Map<String, String> query, JSONObject user) {
            this.path = path;
            this.query = query;
            this.user = user;
        }

        public String param(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static class Envelope {
        final int code;
        final String msg;
        final Object data;

        public Envelope(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** The services' path prefixes (AppConfig), served alike. */
    static final String[] SERVICES = {"api/", "act/", "economic/", "mall/", "bbm/", "gamehall/", "activate/", "viptask/"};

    final Map<String, Route> routes = new LinkedHashMap<>();
    final JSONObject data;
    /** users by phone; sessions: sid -> phone */
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** sms codes sent: phone -> code */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final AtomicInteger nextUserId = new AtomicInteger(10001);
    final HttpServer server;
    final int imPort;
    public volatile String maintainNotice;
    /** Account state of Routes: banned accounts (user keys: the phone) and devices (imei), activated devices, analytics reports. */
    public final java.util.Set<String> bannedAccounts = ConcurrentHashMap.newKeySet();
    public final java.util.Set<String> bannedDevices = ConcurrentHashMap.newKeySet();
    public final java.util.Set<String> activatedDevices = ConcurrentHashMap.newKeySet();
    public final java.util.List<JSONObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The IM stand-in, to push sessions off. */
    volatile ImStub im;

    public BackendStub(int port, int imPort) throws IOException {
        this.imPort = imPort;
        this.data = loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        Routes.register(this);
    }

    public static BackendStub start(int port, int imPort) throws IOException {
        BackendStub stub = new BackendStub(port, imPort);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public JSONObject data() {
        return data;
    }

    /** Reads every data/*.json beside this program; their top-level names make one catalogue. */
    static JSONObject loadData() throws IOException {
        for (String candidate : new String[]{"stubs/server/data", "../stubs/server/data"}) {
            Path dir = Paths.get(candidate);
            if (Files.isDirectory(dir)) {
                JSONObject all = new JSONObject(true);
                try (java.util.stream.Stream<Path> files = Files.list(dir)) {
                    for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                        if (file.toString().endsWith(".json")) {
                            all.putAll(JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
                        }
                    }
                }
                return all;
            }
        }
        throw new IOException("stubs/server/data not found");
    }

    /** Makes (or finds) the user of a phone number and opens a new session for it. */
    public JSONObject login(String phone) {
        JSONObject user = users.computeIfAbsent(phone, p -> {
            JSONObject u = new JSONObject(true);
            u.put("user_id", String.valueOf(nextUserId.getAndIncrement()));
            u.put("phone", p);
            u.put("nick", "用户" + p.substring(Math.max(0, p.length() - 4)));
            u.put("avatar", "");
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            u.put("isNewcomer", 0);
            u.put("isvip", 0);
            u.put("amount", "0");
            u.put("cash", 0.0);
            u.put("register_time", System.currentTimeMillis() / 1000);
            return u;
        });
        String sid = UUID.randomUUID().toString().replace("-", "");
        user.put("sid", sid);
        sessions.put(sid, phone);
        return user;
    }

    /** The SMS code last sent to a phone (what the user reads on the phone), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Whether the server still knows this session. */
    public boolean hasSession(String sid) {
        return sid != null && sessions.containsKey(sid);
    }

    /** The user of a phone number (or of "wx:" + a WeChat union id), or null. */
    public JSONObject user(String phone) {
        return users.get(phone);
    }

    /** Bans the account of a phone: its logins answer 1400 and its IM streams are told so. */
    public void ban(String phone) {
        Routes.ban(this, phone);
    }

    public JSONObject userOfToken(String token) {
        for (JSONObject user : users.values()) {
            if (token.equals(user.getString("token"))) {
                return user;
            }
        }
        return null;
    }

    public void logout(JSONObject user) {
        sessions.values().removeIf(phone -> phone.equals(user.getString("phone")));
    }

    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("test/")) {
            path = path.substring("test/".length());
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("dispatch/dispatcher")) {
                reply(exchange, 200, "text/xml", dispatcherXml(exchange));
                return;
            }
            if (path.startsWith("img/") && !routes.containsKey(path) || path.matches("h5/.+\\.(png|jpe?g|gif|webp)")) {
                // every picture (covers, avatars, banners, the H5 host's logo) is the same plain placeholder
                byte[] png = placeholderPng();
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
            if (path.startsWith("h5/")) {
                reply(exchange, 200, "text/html", "<html><body><h1>" + path.substring(3) + "</h1></body></html>");
                return;
            }
            for (String service : SERVICES) {
                if (path.startsWith(service)) {
                    path = path.substring(service.length());
                    break;
                }
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(exchange, 404, "application/json", envelope(404, "no such endpoint: " + path, null));
                return;
            }
            String phone = sessions.get(query.getOrDefault("sessionId", ""));
            if (phone == null && !query.getOrDefault("sessionId", "").isEmpty() && !path.startsWith("login/")) {
                // a session the server no longer knows: the app logs in again silently (logins need no session)
                reply(exchange, 200, "application/json", envelope(302, "sessionId is invalid", null));
                return;
            }
            Object result = route.handle(new Request(path, query, phone == null ? null : users.get(phone)));
            String body = result instanceof Envelope
                    ? envelope(((Envelope) result).code, ((Envelope) result).msg, ((Envelope) result).data)
                    : envelope(200, "success", result);
            reply(exchange, 200, "application/json", body);
        } catch (Exception e) {
            reply(exchange, 500, "application/json", envelope(500, String.valueOf(e), null));
        }
    }

    String dispatcherXml(HttpExchange exchange) {
        // the test environment asks under test/ and is answered with test/ addresses
        String root = "http://127.0.0.1:" + port() + (exchange.getRequestURI().getPath().startsWith("/test/") ? "/test/" : "/");
        JSONObject version = data.getJSONObject("version");
        StringBuilder xml = new StringBuilder("<dispatcher>");
        xml.append("<version ver=\"").append(version.getString("ver")).append("\" url=\"").append(root)
                .append("download/app.apk\">").append(version.getString("notes")).append("</version>");
        xml.append("<imserver host=\"127.0.0.1\" port=\"").append(imPort).append("\"/>");
        xml.append("<phpApi url=\"").append(root).append("api/\"/>");
        if (maintainNotice != null) {
            xml.append("<maintain>").append(maintainNotice).append("</maintain>");
        }
        return xml.append("</dispatcher>").toString();
    }

    /** A 16x16 solid PNG. */
    static byte[] placeholderPng() throws IOException {
        int size = 16;
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(new byte[]{(byte) 0xFF, 0x5A, 0x5F});
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        java.io.ByteArrayOutputStream deflated = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(deflated)) {
            out.write(raw.toByteArray());
        }
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String envelope(int code, String msg, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", msg);
        json.put("data", data);
        return json.toJSONString();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Copies of the catalogue entries, so that state changes don't touch data.json's objects. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        return list == null ? new JSONArray() : (JSONArray) list.clone();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int imPort = args.length > 1 ? Integer.parseInt(args[1]) : 8993;
        BackendStub backend = start(port, imPort);
        ImStub im = ImStub.start(imPort);
        WeChatStub weChat = WeChatStub.start(args.length > 2 ? Integer.parseInt(args[2]) : 8081, backend);
        System.out.println("backend stand-in on 127.0.0.1:" + backend.port() + ", IM stand-in on 127.0.0.1:" + im.port()
                + ", WeChat web API stand-in on 127.0.0.1:" + weChat.port() + " (setting wechat.api=127.0.0.1:" + weChat.port() + ")");
    }
}
