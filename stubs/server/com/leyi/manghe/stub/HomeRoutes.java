/* The backend stand-in's endpoints for B: home tabs and browsing (see BackendStub). Catalogue in data/home.json
 * (home_series, home_goods, home_groups ...); state: flash-sale reminders and liked news. */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.leyi.manghe.stub.Routes.page;

final class HomeRoutes {

    /** Flash-sale reminders set by kill/setUpRemind (the call carries no session): kill goods id -> 0/1. */
    static final Map<String, Integer> spikeReminders = new ConcurrentHashMap<>();
    /** Liked news by user_id (mall/intelligenceList type 1). */
    static final Map<String, Set<String>> likedNews = new ConcurrentHashMap<>();
    /** The limited-time reductions count down from the stand-in's start. */
    static long startSeconds = System.currentTimeMillis() / 1000;

    private HomeRoutes() {
    }

    static void register(BackendStub stub) {
        startSeconds = System.currentTimeMillis() / 1000;
        feed(stub);
        lists(stub);
        search(stub);
        topics(stub);
        news(stub);
        play(stub);
        sale(stub);
        homeDefaults(stub);
    }

    // ---- catalogue helpers ----

    static JSONObject seriesById(BackendStub stub, String id) {
        return Routes.find(stub.list("home_series"), "seriesId", id);
    }

    static JSONObject goodsById(BackendStub stub, String id) {
        return Routes.find(stub.list("home_goods"), "goodsId", id);
    }

    /** A blind-box series as the list beans (MainDolls, SearchSeriesListBean, RecommendBoxBean.BoxList) read it. */
    static JSONObject seriesItem(JSONObject s) {
        JSONObject item = new JSONObject(true);
        item.put("seriesId", s.getIntValue("seriesId"));
        item.put("seriesName", s.getString("seriesName"));
        item.put("pic", s.getString("pic"));
        item.put("seriesPic", s.getString("pic"));
        item.put("price", s.getString("price"));
        item.put("styleCount", s.getIntValue("styleCount"));
        item.put("boxCellCount", s.getIntValue("boxCellCount"));
        item.put("isSale", 1);
        item.put("isSoldOut", 0);
        item.put("preSale", 0);
        item.put("saleTime", 0);
        item.put("isSpecialOffer", "0");
        return item;
    }

    /** A mall goods item as the list beans (MainDolls, SearchSeriesListBean, RecommendGoodsEntity) read it. */
    static JSONObject goodsItem(JSONObject g) {
        JSONObject item = new JSONObject(true);
        item.put("goodsId", g.getString("goodsId"));
        item.put("goodsName", g.getString("goodsName"));
        item.put("pic", g.getString("pic"));
        item.put("titlePic", g.getString("pic"));
        item.put("price", g.getString("price"));
        item.put("isSale", 1);
        item.put("isSoldOut", g.getIntValue("isSoldOut"));
        item.put("preSale", 0);
        item.put("saleTime", 0);
        item.put("isSpecialOffer", "0");
        return item;
    }

    static JSONArray seriesOfGroup(BackendStub stub, String groupId) {
        JSONArray out = new JSONArray();
        for (Object o : stub.list("home_series")) {
            JSONObject s = (JSONObject) o;
            if (groupId.isEmpty() || s.getJSONArray("groups").contains(groupId)) {
                out.add(seriesItem(s));
            }
        }
        return out;
    }

    static JSONArray goodsOfGroup(BackendStub stub, String groupId) {
        JSONArray out = new JSONArray();
        for (Object o : stub.list("home_goods")) {
            JSONObject g = (JSONObject) o;
            if (groupId.isEmpty() || g.getJSONArray("groups").contains(groupId)) {
                out.add(goodsItem(g));
            }
        }
        return out;
    }

    static JSONArray limit(JSONArray list, int limit) {
        if (limit <= 0 || list.size() <= limit) {
            return list;
        }
        return new JSONArray(new ArrayList<>(list.subList(0, limit)));
    }

    static String userId(BackendStub.Request r) {
        return r.user == null ? "" : r.user.getString("user_id");
    }

    // ---- home feed ----

    static void feed(BackendStub stub) {
        stub.route("homeV4/listGroup", r -> stub.list("home_groups"));
        // the goods of a tab: blind-box series as lattice type 1 (prices in fen)
        stub.route("homeV4/list", r -> {
            JSONArray items = new JSONArray();
            for (Object o : seriesOfGroup(stub, r.param("groupId"))) {
                JSONObject s = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                int fen = Math.round(Float.parseFloat(s.getString("price")) * 100);
                item.put("id", s.getString("seriesId"));
                item.put("latticeType", 1);
                item.put("name", s.getString("seriesName"));
                item.put("pic", s.getString("pic"));
                item.put("price", fen);
                item.put("actualPrice", fen);
                item.put("discountType", 0);
                items.add(item);
            }
            return page(items, r.intParam("pageNo", 1), r.intParam("pageSize", 20), "list");
        });
        stub.route("topic/recommendedAds", r -> {
            JSONObject data = new JSONObject(true);
            data.put("recommendList", stub.list("home_recommend_ads"));
            return data;
        });
        stub.route("userController/homeGrid", r -> {
            JSONObject data = new JSONObject(true);
            data.put("list", stub.list("home_grid"));
            return data;
        });
        stub.route("userController/userbanner", r -> {
            JSONArray list = stub.data().getJSONObject("home_banners").getJSONArray(r.param("position"));
            JSONObject data = new JSONObject(true);
            data.put("list", list == null ? new JSONArray() : list.clone());
            return data;
        });
        // type 1: the group rows of the older topic home feed; other types: the icons
        stub.route("userController/homeIcon", r -> {
            JSONObject data = new JSONObject(true);
            data.put("homeIcons", stub.list("1".equals(r.param("type")) ? "home_icon_groups" : "home_icons"));
            return data;
        });
        stub.route("activity/homeTheme", r -> new JSONObject());
        stub.route("mall/searchHotValue", r -> {
            JSONArray words = stub.data().getJSONObject("home_search_hot").getJSONArray(r.param("type"));
            JSONObject data = new JSONObject(true);
            data.put("hotValue", words == null ? new JSONArray() : words.clone());
            return data;
        });
        // the word list goes out base64-coded; the app keeps it decoded
        stub.route("sys/sensitiveWord", r -> Base64.getEncoder().encodeToString(
                stub.data().getString("home_sensitive_words").getBytes(StandardCharsets.UTF_8)));
        stub.route("sys/freeShippingInfo", r -> stub.list("home_free_shipping"));
        stub.route("login/marketIcon", r -> {
            JSONObject data = new JSONObject(true);
            data.put("icon", stub.list("home_market_icons"));
            return data;
        });
        stub.route("userController/tenRecentOrders", r -> {
            JSONObject data = new JSONObject(true);
            data.put("barrage", stub.list("home_barrage"));
            return data;
        });
        stub.route("sys/api/region", r -> stub.data().getJSONObject("home_regions").clone());
    }

    // ---- category lists ----

    static void lists(BackendStub stub) {
        stub.route("roomController/boxTypeConf", r -> {
            JSONArray types = stub.data().getJSONObject("home_box_types").getJSONArray(r.param("type"));
            JSONObject data = new JSONObject(true);
            data.put("dollTypes", types == null ? new JSONArray() : types.clone());
            return data;
        });
        stub.route("roomController/homeBoxList", r -> {
            JSONArray series = seriesOfGroup(stub, r.param("groupId"));
            // the mall tab's card (MainDolls) reads the series' name as goodsName
            series.forEach(s -> ((JSONObject) s).put("goodsName", ((JSONObject) s).getString("seriesName")));
            return page(limit(series, r.intParam("limit", 0)), r.intParam("start", 1), r.intParam("pageSize", 10), "boxList");
        });
        stub.route("roomController/homeMallList", r -> page(limit(goodsOfGroup(stub, r.param("groupId")),
                r.intParam("limit", 0)), r.intParam("start", 1), r.intParam("pageSize", 10), "mallList"));
        // hot IPs and the series of one IP
        stub.route("roomController/hotIpList", r -> limit(stub.list("home_hot_ips"), r.intParam("limit", 0)));
        stub.route("roomController/hotIpInfo", r -> {
            JSONObject ip = null;
            for (Object o : stub.list("home_hot_ips")) {
                if (((JSONObject) o).getString("hotIpId").equals(r.param("hotIpId"))) {
                    ip = (JSONObject) o;
                }
            }
            if (ip == null) {
                return Routes.fail(300, "该IP不存在");
            }
            JSONArray series = new JSONArray();
            for (Object o : stub.list("home_series")) {
                JSONObject s = (JSONObject) o;
                if (ip.getString("hotIpId").equals(s.getString("hotIpId"))) {
                    series.add(seriesItem(s));
                }
            }
            JSONObject data = page(series, r.intParam("page", 1), r.intParam("pageSize", 10), "boxList");
            data.put("ipName", ip.getString("name"));
            return data;
        });
    }

    // ---- search ----

    static void search(BackendStub stub) {
        stub.route("mall/searchGoodsAndSeries", r -> {
            String text = r.param("text").trim();
            int type = r.intParam("type", -1);
            JSONArray series = new JSONArray();
            JSONArray goods = new JSONArray();
            if (type != 2) {
                for (Object o : stub.list("home_series")) {
                    if (!text.isEmpty() && ((JSONObject) o).getString("seriesName").contains(text)) {
                        series.add(seriesItem((JSONObject) o));
                    }
                }
            }
            if (type != 1) {
                for (Object o : stub.list("home_goods")) {
                    if (!text.isEmpty() && ((JSONObject) o).getString("goodsName").contains(text)) {
                        goods.add(goodsItem((JSONObject) o));
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("searchSeriesList", series);
            data.put("searchGoodsList", goods);
            return data;
        });
        // boxes to recommend: every series; paged when page/pageSize are given
        stub.route("userController/boxRecommend", r -> {
            JSONArray boxes = new JSONArray();
            for (Object o : stub.list("home_series")) {
                JSONObject item = seriesItem((JSONObject) o);
                item.put("seriesId", ((JSONObject) o).getString("seriesId"));
                boxes.add(item);
            }
            JSONObject data = page(boxes, r.intParam("page", 1), r.intParam("pageSize", 20), "boxList");
            data.put("loadMore", "true".equals(data.getString("more")));
            data.put("index", r.intParam("page", 1));
            return data;
        });
        // goods to recommend beside one goods (not itself)
        stub.route("mall/recommendGoods", r -> {
            JSONArray goods = new JSONArray();
            for (Object o : stub.list("home_goods")) {
                JSONObject g = (JSONObject) o;
                if (!g.getString("goodsId").equals(r.param("goodsId")) && g.getIntValue("isSoldOut") == 0) {
                    goods.add(goodsItem(g));
                }
            }
            return goods;
        });
    }

    // ---- special topics ----

    static JSONObject topic(BackendStub stub, String topicId) {
        return Routes.find(stub.list("home_topics"), "topicId", topicId);
    }

    static JSONArray topicSeries(BackendStub stub, JSONObject topic) {
        JSONArray out = new JSONArray();
        for (Object id : topic.getJSONArray("series")) {
            JSONObject s = seriesById(stub, String.valueOf(id));
            if (s != null) {
                out.add(seriesItem(s));
            }
        }
        return out;
    }

    static JSONArray topicGoods(BackendStub stub, JSONObject topic) {
        JSONArray out = new JSONArray();
        for (Object id : topic.getJSONArray("goods")) {
            JSONObject g = goodsById(stub, String.valueOf(id));
            if (g != null) {
                out.add(goodsItem(g));
            }
        }
        return out;
    }

    static void topics(BackendStub stub) {
        stub.route("topic/topicList", r -> {
            JSONObject topic = topic(stub, r.param("topicId"));
            if (topic == null) {
                return Routes.fail(300, "专题不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("topicId", topic.getString("topicId"));
            data.put("title", topic.getString("title"));
            data.put("source", topic.getIntValue("source"));
            data.put("type", topic.getIntValue("type"));
            data.put("seriesList", topicSeries(stub, topic));
            data.put("goodsList", topicGoods(stub, topic));
            return data;
        });
        stub.route("activity/homeThemeDetails", r -> {
            JSONObject topic = topic(stub, r.param("topicId"));
            if (topic == null) {
                return Routes.fail(300, "专题不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("blindBoxSeriesPo", topicSeries(stub, topic));
            data.put("goodsInfoDtos", topicGoods(stub, topic));
            return data;
        });
        stub.route("topic/homeJiuGongGe", r -> {
            JSONArray grids = new JSONArray();
            long now = System.currentTimeMillis() / 1000;
            for (Object o : stub.list("home_jiugongge")) {
                JSONObject g = (JSONObject) o;
                JSONObject grid = new JSONObject(true);
                grid.put("id", g.getString("id"));
                grid.put("title", g.getString("title"));
                grid.put("gridType", g.getIntValue("gridType"));
                grid.put("gridFormat", g.getIntValue("gridFormat"));
                grid.put("icon", g.getString("icon"));
                grid.put("topicId", g.getString("topicId"));
                grid.put("startTime", now - 3600);
                grid.put("endTime", now + 3600);
                grid.put("commodityList", g.getJSONArray("commodity").clone());
                grids.add(grid);
            }
            JSONObject data = new JSONObject(true);
            data.put("gridList", grids);
            return data;
        });
    }

    // ---- news ----

    static JSONObject news(BackendStub stub, String titleId) {
        return Routes.find(stub.list("home_news"), "titleId", titleId);
    }

    static void news(BackendStub stub) {
        // type 0: all news, newest first; type 1: the news the user likes
        stub.route("mall/intelligenceList", r -> {
            JSONArray list = new JSONArray();
            if ("1".equals(r.param("type"))) {
                if (r.user == null) {
                    return Routes.fail(302, "请先登录");
                }
                for (String titleId : likedNews.getOrDefault(userId(r), Set.of())) {
                    JSONObject n = news(stub, titleId);
                    if (n != null) {
                        JSONObject liked = new JSONObject(true);
                        liked.put("titleId", titleId);
                        liked.put("titleHead", n.getString("titleHead"));
                        liked.put("cover", n.getString("cover"));
                        liked.put("icon", n.getString("icon"));
                        liked.put("likeDuration", n.getString("duration"));
                        liked.put("state", 1);
                        list.add(liked);
                    }
                }
            } else {
                list = stub.list("home_news");
            }
            return page(list, r.intParam("page", 1), r.intParam("pageSize", 10), "intelligenceDtoList");
        });
        stub.route("mall/intelligenceInfo", r -> {
            JSONObject n = news(stub, r.param("intelligenceId"));
            if (n == null) {
                return Routes.fail(300, "资讯不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("intelligenceInfo", n.clone());
            return data;
        });
    }

    /** Lets another area's route mark a news item liked by a user (the like itself is made on the news web page). */
    static void likeNews(String userId, String titleId, boolean like) {
        Set<String> set = likedNews.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        if (like) {
            set.add(titleId);
        } else {
            set.remove(titleId);
        }
    }

    // ---- play tab (the game areas may answer these paths themselves) ----

    static JSONArray play(BackendStub stub, String name) {
        JSONArray list = stub.data().getJSONObject("home_play").getJSONArray(name);
        return list == null ? new JSONArray() : (JSONArray) list.clone();
    }

    static void play(BackendStub stub) {
        stub.route("first/draw/list", r -> {
            JSONObject data = page(play(stub, "aReward"), r.intParam("page", 1), r.intParam("pageSize", 10), "list");
            return data;
        });
        stub.route("turntable/lottery/list", r -> limit(play(stub, "turnDisc"), r.intParam("limit", 0)));
        stub.route("fineLottery/list", r -> page(play(stub, "fineLottery"), r.intParam("pageNo", 1),
                r.intParam("pageSize", 20), "list"));
        stub.route("turntable/list", r -> limit(play(stub, "turntable"), r.intParam("limit", 0)));
        stub.route("wall/list", r -> page(play(stub, "wall"), r.intParam("page", 1), r.intParam("pageSize", 10), "list"));
        // the zero-price lotteries their detail pages show: type 0 the open ones, 1 the drawn ones
        stub.route("activity/lotteryActivityList", r -> {
            JSONArray list = new JSONArray();
            for (Object o : stub.list("game_zerolottery")) {
                JSONObject l = (JSONObject) o;
                boolean drawn = GameRoutes.lotteryWinners(l) != null;
                if (drawn == (r.intParam("type", 0) == 1)) {
                    Map<String, JSONObject> joined = GameRoutes.entriesOf(l);
                    list.add(GameRoutes.obj("id", l.getString("id"), "seriesName", l.getString("seriesName"), "pic", l.getString("pic"),
                            "icon", "", "lotteryCondition", l.getIntValue("lotteryCondition"), "participateNum", l.getIntValue("participateNum") + joined.size(),
                            "lotteryCardNum", 1, "activityTime", 0, "isJoin", joined.containsKey(userId(r)) ? 1 : 0, "lotteryType", l.getIntValue("lotteryType"),
                            "isStart", 1, "isLottery", drawn ? 1 : 0, "preSale", 0, "price", l.getDoubleValue("price")));
                }
            }
            JSONObject data = page(list, r.intParam("start", 1), r.intParam("pageSize", 20), "lotteryList");
            data.put("isMore", "true".equals(data.remove("more")));
            data.put("lotteryCardNum", r.user == null ? "0" : String.valueOf(GameRoutes.lotteryCards(userId(r))));
            return data;
        });
    }

    // ---- welfare posters, limited-time reductions, flash sale ----

    static void sale(BackendStub stub) {
        stub.route("homeV4/poster", r -> {
            JSONArray posters = stub.data().getJSONObject("home_posters").getJSONArray(r.param("position"));
            return posters == null ? new JSONArray() : posters.clone();
        });
        stub.route("seriesLimitAct/reduce/list", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject reduce : activeReductions(stub)) {
                JSONObject s = seriesById(stub, reduce.getString("seriesId"));
                if (s == null) {
                    continue;
                }
                JSONObject item = new JSONObject(true);
                item.put("seriesId", s.getString("seriesId"));
                item.put("seriesName", s.getString("seriesName"));
                item.put("pic", s.getString("pic"));
                item.put("price", s.getString("price"));
                item.put("reducesRmb", reduce.getDoubleValue("reducesRmb"));
                item.put("effectiveTime", reduce.getLongValue("left"));
                list.add(item);
            }
            return list;
        });
        stub.route("seriesLimitAct/reduce/icon", r -> {
            List<JSONObject> active = activeReductions(stub);
            if (active.isEmpty()) {
                return null;
            }
            // one running reduction names its series; with several the home card opens the list
            JSONObject first = active.get(0);
            JSONObject data = new JSONObject(true);
            data.put("seriesId", active.size() == 1 ? first.getString("seriesId") : "");
            data.put("reducesRmb", first.getDoubleValue("reducesRmb"));
            data.put("effectTime", first.getLongValue("left"));
            data.put("num", active.size());
            return data;
        });
        stub.route("kill/list", r -> {
            JSONObject spike = stub.data().getJSONObject("home_spike");
            long now = System.currentTimeMillis() / 1000;
            long hour = now - now % 3600;
            JSONArray info = new JSONArray();
            for (Object o : spike.getJSONArray("sessions")) {
                JSONObject session = (JSONObject) o;
                long start = hour + session.getLongValue("startHours") * 3600;
                long end = hour + session.getLongValue("endHours") * 3600;
                JSONArray goods = new JSONArray();
                for (Object g : session.getJSONArray("goods")) {
                    JSONObject item = (JSONObject) ((JSONObject) g).clone();
                    item.put("start", start);
                    item.put("end", end);
                    item.put("isRemind", spikeReminders.getOrDefault(item.getString("id"), 0));
                    goods.add(item);
                }
                JSONObject act = new JSONObject(true);
                act.put("actName", session.getString("actName"));
                act.put("start", start);
                act.put("end", end);
                act.put("killGoodsInfo", goods);
                info.add(act);
            }
            JSONObject data = new JSONObject(true);
            data.put("killActName", spike.getString("killActName"));
            data.put("killActPic", spike.getString("killActPic"));
            data.put("killBackdrop", spike.getString("killBackdrop"));
            data.put("info", info);
            return data;
        });
        // a reminder can be set or cleared only before the goods' session starts
        stub.route("kill/setUpRemind", r -> {
            String killId = r.param("killId");
            long now = System.currentTimeMillis() / 1000;
            long hour = now - now % 3600;
            for (Object o : stub.data().getJSONObject("home_spike").getJSONArray("sessions")) {
                JSONObject session = (JSONObject) o;
                for (Object g : session.getJSONArray("goods")) {
                    if (((JSONObject) g).getString("id").equals(killId)) {
                        if (hour + session.getLongValue("startHours") * 3600 <= now) {
                            return Routes.fail(300, "秒杀已开始");
                        }
                        spikeReminders.put(killId, r.intParam("isRemind", 0) == 1 ? 1 : 0);
                        return "";
                    }
                }
            }
            return Routes.fail(300, "秒杀商品不存在");
        });
    }

    /** The reductions still running, each with "left" = seconds to go. */
    static List<JSONObject> activeReductions(BackendStub stub) {
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> out = new ArrayList<>();
        for (Object o : stub.list("home_limit_reduce")) {
            JSONObject reduce = (JSONObject) ((JSONObject) o).clone();
            long left = startSeconds + reduce.getLongValue("seconds") - now;
            if (left > 0) {
                reduce.put("left", left);
                out.add(reduce);
            }
        }
        return out;
    }

    // ---- what the home pages ask on every load; other areas answer these paths where they keep the state ----

    static void homeDefaults(BackendStub stub) {
        // no pop-up activities or shares waiting; the coupons about to end are home_window_coupon's (none in the data)
        stub.route("userController/window_list", r -> {
            JSONObject data = new JSONObject(true);
            for (String name : new String[]{"share", "activity", "chargeWindow", "redPacket", "purchaseItems",
                    "inviteReward", "couponSend"}) {
                data.put(name, new JSONArray());
            }
            data.put("coupon", stub.list("home_window_coupon"));
            data.put("hasnew", "0");
            data.put("unRevTask", 0);
            return data;
        });
        // no trial order and no 一番赏 queue in progress
        stub.route("amountController/tryProductOrder", r -> null);
        stub.route("first/queue/inProgress/play", r -> null);
        // the coupon reminder of the mall tab: none
        stub.route("chargeController/couponReminder", r -> new JSONObject());
        // the lebi balance shown by the points-mall page
        stub.route("amountController/myAmount", r -> {
            if (r.user == null) {
                return Routes.fail(302, "请先登录");
            }
            JSONObject data = new JSONObject(true);
            data.put("pointcard", r.user.getIntValue("amount"));
            data.put("invitingAwards", 0);
            return data;
        });
    }
}
