/* The backend stand-in's endpoints for F, G, H: user centre, sharing, invitations and customer service (see BackendStub). */
package com.leyi.manghe.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UserRoutes {

    /** The stand-in's calendar (check-in days, this week's ranking); a test may move it on to another day. */
    public static volatile Clock clock = Clock.systemDefaultZone();

    /** Check-in days of the current run by userId (consecutive days, newest last). */
    static final Map<String, List<LocalDate>> signDays = new ConcurrentHashMap<>();
    /** Users who asked for the daily check-in reminder. */
    static final Set<String> signReminders = ConcurrentHashMap.newKeySet();
    /** Ranking types whose list shows the user: "userId|type". */
    static final Set<String> shownRankings = ConcurrentHashMap.newKeySet();
    /** Likes of item walls: owner userId -> likers. */
    static final Map<String, Set<String>> wallLikes = new ConcurrentHashMap<>();
    /** Who invited whom: invitee userId -> inviter userId. */
    static final Map<String, String> inviters = new ConcurrentHashMap<>();
    /** Invited friends the inviter called back: "inviter|invitee". */
    static final Set<String> calledBack = ConcurrentHashMap.newKeySet();
    /** SMS invitations sent: inviter userId -> phones. */
    static final Map<String, List<String>> smsInvites = new ConcurrentHashMap<>();
    /** VIP task state by "userId|taskId": 1 done (reward to take), 2 reward taken. */
    static final Map<String, Integer> vipTasks = new ConcurrentHashMap<>();
    /** Legacy task centre: rewards taken, "userId|taskId". */
    static final Set<String> tasksRewarded = ConcurrentHashMap.newKeySet();
    /** Red dots seen: "userId|promptType" -> the count the user had then. */
    static final Map<String, Integer> dotsSeen = new ConcurrentHashMap<>();
    /** Appeals sent, by userId. */
    static final Map<String, List<JSONObject>> appeals = new ConcurrentHashMap<>();
    /** The user who last asked for the birthday (setBirthday, sent from the same settings page, has no session). */
    static volatile JSONObject birthdayAsker;
    /** Banner clicks reported (mall/clickOn). */
    static final List<JSONObject> bannerClicks = new CopyOnWriteArrayList<>();

    private UserRoutes() {
    }

    static void register(BackendStub stub) {
        profile(stub);
        checkIn(stub);
        vipAndTasks(stub);
        rankings(stub);
        centre(stub);
        invite(stub);
        service(stub);
        newcomer(stub);
    }

    // ---- helpers ----

    static LocalDate today() {
        return LocalDate.now(clock);
    }

    static long now() {
        return clock.millis() / 1000;
    }

    /** Registers a call that needs the session's user (302 without one). */
    static void userRoute(BackendStub stub, String path, Routes.UserRoute route) {
        Routes.userRoute(stub, path, r -> r.user, route);
    }

    /** Registers a call of the VIP task service, which knows the user by minAppSid (302 without one). */
    static void vipTaskRoute(BackendStub stub, String path, Routes.UserRoute route) {
        Routes.userRoute(stub, path, r -> userOfSid(stub, r.param("minAppSid")), route);
    }

    static String uid(JSONObject u) {
        return u.getString("user_id");
    }

    /** The user of a session id sent under another name (the VIP task service sends minAppSid). */
    static JSONObject userOfSid(BackendStub stub, String sid) {
        String key = stub.sessions.get(sid);
        return key == null ? null : stub.users.get(key);
    }

    static JSONObject userById(BackendStub stub, String userId) {
        return Routes.find(stub.users.values(), "user_id", userId);
    }

    static String inviteCode(JSONObject u) {
        return "YQ" + uid(u);
    }

    /** Routes.page, but a size of 0 or less stays as asked (an empty page) instead of meaning 10. */
    static JSONObject page(List<?> all, int page, int pageSize, String listName) {
        if (pageSize > 0) {
            return Routes.page(all, page, pageSize, listName);
        }
        JSONObject data = new JSONObject(true);
        data.put(listName, new JSONArray());
        data.put("more", String.valueOf(Math.max(0, (page - 1) * pageSize) + pageSize < all.size()));
        return data;
    }

    // ---- the me page, settings, avatar, nickname, birthday ----

    /** Items kept in the cabinet (BoxRoutes' default tab). */
    static int boxNum(JSONObject u) {
        int n = 0;
        for (JSONObject item : BoxRoutes.itemsOf(uid(u))) {
            n += BoxRoutes.inTab(item, "") ? 1 : 0;
        }
        return n;
    }

    static int couponNum(BackendStub stub, JSONObject u) {
        MallRoutes.wallet(stub, u);
        int n = 0;
        for (JSONObject c : MallRoutes.coupons.getOrDefault(uid(u), List.of())) {
            n += !c.getBooleanValue("used") && !MallRoutes.expired(c) ? 1 : 0;
        }
        return n;
    }

    static int propNum(BackendStub stub, JSONObject u) {
        JSONObject p = BoxRoutes.propsOf(stub, uid(u));
        return p.getJSONArray("perspectiveCard").size() + p.getJSONArray("cueCard").size();
    }

    /** A red dot shows while the user has more of a kind than when the dot was last cleared. */
    static int promptCount(BackendStub stub, JSONObject u, String type) {
        switch (type) {
            case "couponPrompt":
                return couponNum(stub, u);
            case "boxPrompt":
                return boxNum(u);
            case "propPrompt":
                return propNum(stub, u);
            default:
                return 0;
        }
    }

    static void profile(BackendStub stub) {
        userRoute(stub, "userController/myPersonalCenter", (r, u) -> {
            int waitPay = 0;
            int waitIssue = 0;
            int waitReceive = 0;
            for (JSONObject o : MallRoutes.ordersOf(uid(u))) {
                if (!o.containsKey("shipStatus")) {
                    waitPay += o.getIntValue("status") == 1 && "goods".equals(o.getString("kind")) ? 1 : 0;
                } else if (o.getIntValue("status") == 3) {
                    waitIssue += o.getIntValue("shipStatus") == 0 ? 1 : 0;
                    waitReceive += o.getIntValue("shipStatus") == 1 || o.getIntValue("shipStatus") == 2 ? 1 : 0;
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("boxNum", String.valueOf(boxNum(u)));
            data.put("couponNum", String.valueOf(couponNum(stub, u)));
            data.put("gold", String.valueOf(u.getIntValue("gold")));
            data.put("beans", u.getIntValue("beans"));
            data.put("bargainNum", "0");
            data.put("totalCardNum", propNum(stub, u));
            data.put("likeNum", wallLikes.getOrDefault(uid(u), Set.of()).size());
            data.put("waitPayOrderNum", waitPay);
            data.put("waitIssuanceOrderNum", waitIssue);
            data.put("waitReceiveOrderNum", waitReceive);
            data.put("welfare", "1");
            data.put("welfareUrl", "app://actCenterActivity");
            // the invitation-code entry: only within 24 hours of registering and before a code is bound
            boolean canBind = now() - u.getLongValue("register_time") < 24 * 3600 && !inviters.containsKey(uid(u));
            data.put("isShowInvitation", canBind ? "1" : "0");
            // the app reads the envelope itself as MyInfo {code, msg, data}
            return data;
        });
        userRoute(stub, "userController/redDotPrompt", (r, u) -> {
            JSONArray dots = new JSONArray();
            for (String type : new String[]{"couponPrompt", "boxPrompt", "beansPrompt", "propPrompt"}) {
                if (promptCount(stub, u, type) > dotsSeen.getOrDefault(uid(u) + "|" + type, 0)) {
                    dots.add(type);
                }
            }
            return dots;
        });
        userRoute(stub, "userController/clearRedDotPrompt", (r, u) -> {
            dotsSeen.put(uid(u) + "|" + r.param("promptType"), promptCount(stub, u, r.param("promptType")));
            return null;
        });
        userRoute(stub, "userController/userVipInfo", (r, u) -> {
            JSONObject vip = stub.data().getJSONObject("user_vip");
            JSONObject level = vipLevel(stub, u.getIntValue("experience"));
            JSONObject data = new JSONObject(true);
            data.put("gradeInfo", gradeInfo(level));
            data.put("myExperience", u.getIntValue("experience"));
            data.put("vipDesc", vip.getString("desc"));
            data.put("myVipIcon", u.getIntValue("isvip") > 0 ? "vip/grade" + level.getIntValue("grade") + ".png" : "");
            return data;
        });
        userRoute(stub, "userController/modifyNick", (r, u) -> {
            String nick = r.param("nick").trim();
            if (nick.length() < 2 || nick.length() > 25) {
                return Routes.fail(300, "昵称长度为2-25个字");
            }
            u.put("nick", nick);
            return null;
        });
        userRoute(stub, "userController/modifyAvatar", (r, u) -> {
            if (r.param("avatar").isEmpty()) {
                return Routes.fail(300, "头像不能为空");
            }
            u.put("avatar", r.param("avatar"));
            return null;
        });
        // the image host: the app's Qiniu form post (token App.qiNiuUploadUrl, key and file) goes to the setting's
        // upload/ root; the file is taken under the key the app sent (the answer names no other key)
        stub.route("upload/", r -> null);
        userRoute(stub, "userController/birthday", (r, u) -> {
            birthdayAsker = u;
            if (!u.containsKey("birthday")) {
                return null;
            }
            JSONObject data = new JSONObject(true);
            data.put("birthday", u.getLongValue("birthday"));
            return data;
        });
        // setBirthday carries no session: the user of the settings page that asked for it; a birthday is set once
        Routes.userRoute(stub, "userController/setBirthday", r -> birthdayAsker, (r, u) -> {
            if (u.containsKey("birthday")) {
                return Routes.fail(300, "生日只允许修改一次");
            }
            if (r.param("birthday").isEmpty() || Long.parseLong(r.param("birthday")) > now()) {
                return Routes.fail(300, "设置时间不能大于当前时间");
            }
            u.put("birthday", Long.parseLong(r.param("birthday")));
            return null;
        });
        stub.route("mall/clickOn", r -> {
            JSONObject click = new JSONObject(true);
            click.putAll(r.query);
            bannerClicks.add(click);
            return null;
        });
    }

    // ---- daily check-in ----

    /** The days of the user's current run: emptied when a day was missed or seven days were done. */
    static List<LocalDate> run(String userId) {
        List<LocalDate> days = signDays.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        if (!days.isEmpty()) {
            LocalDate last = days.get(days.size() - 1);
            boolean broken = last.isBefore(today().minusDays(1));
            boolean finished = days.size() >= 7 && last.isBefore(today());
            if (broken || finished) {
                days.clear();
            }
        }
        return days;
    }

    static boolean signedToday(String userId) {
        List<LocalDate> days = run(userId);
        return !days.isEmpty() && days.get(days.size() - 1).equals(today());
    }

    /** What check-in day n (1..7) gives: beans, doubled on double days. */
    static int signBeans(BackendStub stub, int day) {
        JSONObject sign = stub.data().getJSONObject("user_sign");
        return sign.getJSONArray("beans").getIntValue(day - 1);
    }

    static void checkIn(BackendStub stub) {
        userRoute(stub, "userController/signInterface", (r, u) -> {
            JSONObject sign = stub.data().getJSONObject("user_sign");
            List<LocalDate> days = run(uid(u));
            boolean today = signedToday(uid(u));
            JSONArray list = new JSONArray();
            for (int day = 1; day <= 7; day++) {
                JSONObject d = new JSONObject(true);
                d.put("day", day);
                d.put("isSign", day <= days.size() ? 1 : 0);
                d.put("isDouble", sign.getJSONArray("doubleDays").contains(day) ? 1 : 0);
                list.add(d);
            }
            JSONArray reward = new JSONArray();
            if (today) {
                JSONObject beans = new JSONObject(true);
                beans.put("type", 1);
                beans.put("count", signBeans(stub, days.size()));
                beans.put("extra", "0");
                beans.put("condition", "0");
                reward.add(beans);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            data.put("isSign", today ? 1 : 0);
            data.put("reserveRemind", signReminders.contains(uid(u)) ? 1 : 0);
            data.put("beans", u.getIntValue("beans"));
            data.put("rewardGift", sign.getString("rewardGift"));
            data.put("reward", reward);
            return data;
        });
        // once a day; the day's beans go to the user
        userRoute(stub, "userController/userSign", (r, u) -> {
            if (signedToday(uid(u))) {
                return Routes.fail(26008, "今日已签到");
            }
            List<LocalDate> days = run(uid(u));
            days.add(today());
            u.put("beans", u.getIntValue("beans") + signBeans(stub, days.size()));
            u.put("isSign", 1);
            return null;
        });
        userRoute(stub, "userController/userSignInfoList", (r, u) -> {
            JSONArray notices = new JSONArray();
            notices.addAll(stub.data().getJSONObject("user_sign").getJSONArray("notices"));
            return notices;
        });
        // remind 0: remind me, 1: don't
        userRoute(stub, "userController/reserveSignRemind", (r, u) -> {
            if (r.intParam("remind", 1) == 0) {
                signReminders.add(uid(u));
            } else {
                signReminders.remove(uid(u));
            }
            return null;
        });
        // legacy sign-in of the task centre: today's entry is to be claimed (2) until signed (1)
        userRoute(stub, "userController/loginsignnew", (r, u) -> {
            JSONObject entry = new JSONObject(true);
            entry.put("signId", today().toString());
            entry.put("signStatus", signedToday(uid(u)) ? 1 : 2);
            JSONArray list = new JSONArray();
            list.add(entry);
            JSONObject data = new JSONObject(true);
            data.put("hasSign", signedToday(uid(u)) ? "1" : "0");
            data.put("signList", list);
            return data;
        });
        userRoute(stub, "userController/signrewardnew", (r, u) -> {
            if (!today().toString().equals(r.param("signId")) || signedToday(uid(u))) {
                return Routes.fail(26008, "今日已签到");
            }
            List<LocalDate> days = run(uid(u));
            days.add(today());
            int beans = signBeans(stub, days.size());
            u.put("beans", u.getIntValue("beans") + beans);
            u.put("isSign", 1);
            JSONObject data = new JSONObject(true);
            data.put("signImg", "");
            data.put("signContent", "签到成功，获得" + beans + "金豆");
            data.put("buttonText", "知道了");
            data.put("buttonUrl", "");
            return data;
        });
    }

    // ---- VIP levels, VIP tasks, the legacy task centre ----

    static JSONObject vipLevel(BackendStub stub, int experience) {
        JSONArray levels = stub.data().getJSONObject("user_vip").getJSONArray("levels");
        JSONObject level = levels.getJSONObject(0);
        for (int i = 0; i < levels.size(); i++) {
            if (experience >= levels.getJSONObject(i).getIntValue("minExperience")) {
                level = levels.getJSONObject(i);
            }
        }
        return level;
    }

    static JSONObject gradeInfo(JSONObject level) {
        JSONObject grade = new JSONObject(true);
        grade.put("vipGrade", level.getIntValue("grade"));
        grade.put("minExperience", level.getIntValue("minExperience"));
        grade.put("maxExperience", level.getIntValue("maxExperience"));
        return grade;
    }

    /** A VIP task's state: 0 to do, 1 done (reward to take), 2 taken. The sign-in task is done by checking in. */
    static int vipTaskStatus(JSONObject u, JSONObject task) {
        Integer state = vipTasks.get(uid(u) + "|" + task.getString("task_id"));
        if (state == null && "app://signPage".equals(task.getString("task_href")) && signedToday(uid(u))) {
            return 1;
        }
        return state == null ? 0 : state;
    }

    static JSONObject vipTaskOf(BackendStub stub, String taskId) {
        List<JSONArray> lists = new ArrayList<>();
        for (Object g : stub.list("user_vip_tasks")) {
            lists.add(((JSONObject) g).getJSONArray("task_list"));
        }
        return Routes.findIn(lists, "task_id", taskId);
    }

    static void vipAndTasks(BackendStub stub) {
        userRoute(stub, "userController/vipInfo", (r, u) -> {
            JSONObject vip = stub.data().getJSONObject("user_vip");
            JSONObject level = vipLevel(stub, u.getIntValue("experience"));
            JSONArray privileges = new JSONArray();
            JSONObject awards = new JSONObject(true);
            for (Object o : vip.getJSONArray("privileges")) {
                JSONObject p = (JSONObject) ((JSONObject) o).clone();
                for (Map.Entry<String, Object> award : p.getJSONObject("award").entrySet()) {
                    awards.put(award.getKey() + "_" + p.getString("id"), award.getValue());
                }
                p.remove("award");
                privileges.add(p);
            }
            JSONObject data = new JSONObject(true);
            data.put("gradeInfo", gradeInfo(level));
            data.put("info", vip.getJSONArray("levels").clone());
            data.put("vipGrade", level.getIntValue("grade"));
            data.put("privilegeList", privileges);
            data.put("myExperience", u.getIntValue("experience"));
            data.put("privilegeAwardMap", awards);
            data.put("privilegeAwardMap1", new JSONObject());
            return data;
        });
        // the VIP task service knows the user by minAppSid and answers code 1
        vipTaskRoute(stub, "activity/vip_task_act/get_task", (r, u) -> {
            JSONArray groups = new JSONArray();
            for (Object o : stub.list("user_vip_tasks")) {
                JSONObject group = new JSONObject(true);
                group.put("task_group_name", ((JSONObject) o).getString("task_group_name"));
                JSONArray tasks = new JSONArray();
                for (Object t : ((JSONObject) o).getJSONArray("task_list")) {
                    JSONObject task = (JSONObject) ((JSONObject) t).clone();
                    int status = vipTaskStatus(u, task);
                    task.put("status", status);
                    task.put("btn_name", status == 0 ? "去完成" : status == 1 ? "领取" : "已领取");
                    task.remove("beans");
                    tasks.add(task);
                }
                group.put("task_list", tasks);
                groups.add(group);
            }
            JSONObject data = new JSONObject(true);
            data.put("act_id", "vip_task");
            data.put("act_id_key", true);
            data.put("last_version", "1");
            data.put("user_id", uid(u));
            data.put("vip_task", groups);
            data.put("wall_act", 0);
            return new BackendStub.Envelope(1, "success", data);
        });
        vipTaskRoute(stub, "activity/vip_task_act/click_take", (r, u) -> {
            JSONObject task = vipTaskOf(stub, r.param("task_id"));
            if (task == null) {
                return Routes.fail(300, "任务不存在");
            }
            if (vipTaskStatus(u, task) != 1) {
                return Routes.fail(300, vipTaskStatus(u, task) == 2 ? "奖励已领取" : "任务未完成");
            }
            vipTasks.put(uid(u) + "|" + task.getString("task_id"), 2);
            u.put("beans", u.getIntValue("beans") + task.getIntValue("beans"));
            return new BackendStub.Envelope(1, "success", null);
        });
        // a browse task reported done: no session, the user is the one whose sign matches
        // (sign = MD5(user_id + task_id + stroy_id + "#" + salt), the salt being the build's placeholder)
        stub.route("activity/vip_task_act/finished_task", r -> {
            JSONObject task = vipTaskOf(stub, r.param("task_id"));
            for (JSONObject u : stub.users.values()) {
                String sign = Routes.md5(uid(u) + r.param("task_id") + r.param("stroy_id") + "#YOUR_VIP_TASK_SALT");
                if (task != null && sign.equals(r.param("sign"))) {
                    vipTasks.putIfAbsent(uid(u) + "|" + task.getString("task_id"), 1);
                    return new BackendStub.Envelope(1, "success", null);
                }
            }
            return new BackendStub.Envelope(0, "sign error", null);
        });
        stub.route("activity/new_user_act/finishTask", r -> new BackendStub.Envelope(1, "success", null));
        // the legacy task centre: status 1 to take, 2 to do, 3 taken (the sign-in task: 1 unsigned, 3 signed)
        userRoute(stub, "task/userTasks", (r, u) -> {
            JSONArray tasks = new JSONArray();
            for (Object o : stub.list("user_tasks")) {
                JSONObject task = (JSONObject) ((JSONObject) o).clone();
                task.put("status", legacyTaskStatus(u, task));
                task.put("current", String.valueOf(legacyTaskCurrent(u, task)));
                tasks.add(task);
            }
            return tasks;
        });
        userRoute(stub, "task/reward", (r, u) -> {
            JSONObject task = Routes.find(stub.list("user_tasks"), "id", r.param("taskId"));
            if (task == null) {
                return Routes.fail(300, "任务不存在");
            }
            if (legacyTaskStatus(u, task) != 1) {
                return Routes.fail(300, "任务未完成或奖励已领取");
            }
            tasksRewarded.add(uid(u) + "|" + task.getString("id"));
            MallRoutes.addCoins(u, task.getIntValue("award_coin"));
            JSONObject data = new JSONObject(true);
            data.put("amount", MallRoutes.coins(u));
            return new BackendStub.Envelope(200, "领取成功", data);
        });
        userRoute(stub, "task/completeTask", (r, u) -> new JSONObject());
    }

    static int legacyTaskCurrent(JSONObject u, JSONObject task) {
        if ("app://invite_user".equals(task.getString("link_url"))) {
            int n = 0;
            for (String inviter : inviters.values()) {
                n += inviter.equals(uid(u)) ? 1 : 0;
            }
            return n;
        }
        return signedToday(uid(u)) ? 1 : 0;
    }

    static int legacyTaskStatus(JSONObject u, JSONObject task) {
        if ("app://signIn".equals(task.getString("link_url"))) {
            return signedToday(uid(u)) ? 3 : 1;
        }
        if (tasksRewarded.contains(uid(u) + "|" + task.getString("id"))) {
            return 3;
        }
        return legacyTaskCurrent(u, task) >= task.getIntValue("target") ? 1 : 2;
    }

    // ---- rankings ----

    static long weekStart() {
        return today().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Boxes drawn (type 1: this week, 2: ever) or goods collected (3). */
    static int rankingNum(JSONObject u, int type) {
        if (type == 3) {
            return BoxRoutes.collectedGoods(uid(u)).size();
        }
        int n = 0;
        for (JSONObject item : BoxRoutes.itemsOf(uid(u))) {
            n += type == 2 || item.getLongValue("gotTime") >= weekStart() ? 1 : 0;
        }
        return n;
    }

    static List<JSONObject> ranked(BackendStub stub, int type) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject u : stub.users.values()) {
            if (rankingNum(u, type) > 0) {
                users.add(u);
            }
        }
        users.sort((a, b) -> rankingNum(b, type) - rankingNum(a, type));
        return users;
    }

    static JSONObject rankingPage(BackendStub stub, BackendStub.Request r, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : ranked(stub, type)) {
            JSONObject row = new JSONObject(true);
            row.put("avatar", u.getString("avatar"));
            row.put("nickName", u.getString("nick"));
            row.put("num", rankingNum(u, type));
            rows.add(row);
        }
        JSONObject data = page(rows, r.intParam("page", 1), r.intParam("pageSize", 20), "list");
        data.put("beginDayOfWeek", weekStart());
        data.put("endDayOfWeek", weekStart() + 7 * 24 * 3600 - 1);
        return data;
    }

    static void rankings(BackendStub stub) {
        String[] paths = {"ranking/week", "ranking/whole", "ranking/collect/whole"};
        for (int i = 0; i < paths.length; i++) {
            int type = i + 1;
            userRoute(stub, paths[i], (r, u) -> rankingPage(stub, r, type));
        }
        // last week's list (nobody drew then in a fresh stand-in): its range and rows
        userRoute(stub, "ranking/past/week", (r, user) -> {
            long begin = weekStart() - 7 * 24 * 3600;
            JSONArray rows = new JSONArray();
            for (JSONObject u : stub.users.values()) {
                int n = 0;
                for (JSONObject item : BoxRoutes.itemsOf(uid(u))) {
                    n += item.getLongValue("gotTime") >= begin && item.getLongValue("gotTime") < weekStart() ? 1 : 0;
                }
                if (n > 0) {
                    JSONObject row = new JSONObject(true);
                    row.put("avatar", u.getString("avatar"));
                    row.put("nickName", u.getString("nick"));
                    row.put("num", n);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> ((JSONObject) b).getIntValue("num") - ((JSONObject) a).getIntValue("num"));
            JSONObject week = new JSONObject(true);
            week.put("beginDayOfWeek", begin);
            week.put("endDayOfWeek", weekStart() - 1);
            week.put("list", rows);
            JSONArray mapList = new JSONArray();
            mapList.add(week);
            JSONObject data = new JSONObject(true);
            data.put("mapList", mapList);
            data.put("more", "false");
            return data;
        });
        userRoute(stub, "ranking/setUpRanking", (r, u) -> {
            shownRankings.add(uid(u) + "|" + r.param("type"));
            return null;
        });
        // my ranking (BoxRoutes answers it from the collection): week and total lists count boxes drawn,
        // and whether the user shows it is kept here
        BackendStub.Route before = stub.routes.get("ranking/myRanking");
        stub.route("ranking/myRanking", r -> {
            Object answer = before == null ? new JSONObject(true) : before.handle(r);
            if (!(answer instanceof JSONObject) || r.user == null) {
                return answer;
            }
            JSONObject data = (JSONObject) answer;
            int type = r.intParam("type", 3);
            if (type == 1 || type == 2) {
                int mine = rankingNum(r.user, type);
                data.put("num", mine);
                data.put("ranking", mine == 0 ? 0 : ranked(stub, type).indexOf(r.user) + 1);
            }
            data.put("type", type);
            data.put("setUp", shownRankings.contains(uid(r.user) + "|" + type) ? 1 : 0);
            return data;
        });
    }

    // ---- prop cards, the activity centre, another user's item wall ----

    static void centre(BackendStub stub) {
        // prop cards are BoxRoutes' (granted to new users, used in rooms); each lasts 7 days from today
        userRoute(stub, "prop/count", (r, u) -> {
            JSONObject p = BoxRoutes.propsOf(stub, uid(u));
            JSONObject data = new JSONObject(true);
            data.put("perspectiveCardNum", p.getJSONArray("perspectiveCard").size());
            data.put("promptCardNum", p.getJSONArray("cueCard").size());
            data.put("lotteryCardNum", 0);
            data.put("expiredCardNum", 0);
            return data;
        });
        // propType 0: all, 3 perspective, 2 cue, 1 lottery, -1 expired
        userRoute(stub, "prop/list", (r, u) -> {
            JSONObject p = BoxRoutes.propsOf(stub, uid(u));
            int type = r.intParam("propType", 0);
            List<JSONObject> cards = new ArrayList<>();
            for (String kind : new String[]{"perspectiveCard", "cueCard"}) {
                for (Object o : p.getJSONArray(kind)) {
                    JSONObject c = (JSONObject) o;
                    if (type == 0 || type == c.getIntValue("propType")) {
                        JSONObject card = new JSONObject(true);
                        card.put("propType", c.getIntValue("propType"));
                        card.put("expireTime", today().plusDays(7).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                        cards.add(card);
                    }
                }
            }
            return page(cards, r.intParam("page", 1), r.intParam("pageSize", 20), "propList");
        });
        userRoute(stub, "userController/activity_list", (r, u) -> {
            List<Object> acts = new ArrayList<>(stub.list("user_activities"));
            return page(acts, r.intParam("page", 1), r.intParam("pageSize", 10), "list").getJSONArray("list");
        });
        // another user's wall: BoxRoutes lists the items of the user named by userid; the likes and the
        // owner's avatar are added here
        BackendStub.Route before = stub.routes.get("roomController/userdolls");
        stub.route("roomController/userdolls", r -> {
            String owner = r.param("userid");
            boolean other = r.user != null && !owner.isEmpty() && !owner.equals(uid(r.user));
            Object answer = before == null ? new JSONObject(true)
                    : before.handle(other ? new BackendStub.Request(r.path, r.query, null) : r);
            JSONObject u = owner.isEmpty() ? r.user : userById(stub, owner);
            if (!(answer instanceof JSONObject) || r.user == null || u == null) {
                return answer;
            }
            JSONObject data = (JSONObject) answer;
            Set<String> likers = wallLikes.getOrDefault(uid(u), Set.of());
            data.put("avatar", u.getString("avatar"));
            data.put("isLike", likers.contains(uid(r.user)));
            data.put("likeNumber", String.valueOf(likers.size()));
            data.put("descType", "no_rank");
            return data;
        });
        // like / unlike a wall; the answer is the new like count
        userRoute(stub, "userController/userPageLikes", (r, u) -> {
            if (userById(stub, r.param("hisId")) == null) {
                return Routes.fail(300, "用户不存在");
            }
            Set<String> likers = wallLikes.computeIfAbsent(r.param("hisId"), k -> ConcurrentHashMap.newKeySet());
            if (!likers.remove(uid(u))) {
                likers.add(uid(u));
            }
            return likers.size();
        });
    }

    // ---- invitations ----

    static List<JSONObject> invitees(BackendStub stub, JSONObject inviter) {
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : inviters.entrySet()) {
            JSONObject u = userById(stub, e.getKey());
            if (e.getValue().equals(uid(inviter)) && u != null) {
                out.add(u);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("register_time"), a.getLongValue("register_time")));
        return out;
    }

    static void invite(BackendStub stub) {
        userRoute(stub, "userController/myInviteInfo", (r, u) -> {
            JSONObject conf = stub.data().getJSONObject("user_invite");
            List<JSONObject> friends = invitees(stub, u);
            JSONArray avatars = new JSONArray();
            JSONArray awards = new JSONArray();
            for (JSONObject f : friends) {
                avatars.add(f.getString("avatar"));
                JSONObject award = new JSONObject(true);
                award.put("nick", f.getString("nick"));
                award.put("desc", conf.getJSONObject("reward").getString("extra") + "元");
                awards.add(award);
            }
            JSONArray phones = new JSONArray();
            for (String phone : smsInvites.getOrDefault(uid(u), List.of())) {
                JSONObject p = new JSONObject(true);
                p.put("phone", phone);
                p.put("state", stub.users.containsKey(phone) ? "1" : "0");
                phones.add(p);
            }
            JSONObject data = new JSONObject(true);
            data.put("inviteCode", inviteCode(u));
            data.put("inviteNum", String.valueOf(friends.size()));
            data.put("url", "http://127.0.0.1:" + stub.port() + "/" + conf.getString("url") + "?invite_code=" + inviteCode(u));
            data.put("rewardInfo", conf.getJSONObject("reward").clone());
            data.put("inviteFriends", avatars);
            data.put("inviteAwardInfos", awards);
            data.put("friendPhones", phones);
            return data;
        });
        // a new user (within 24 hours of registering) binds the code of another user, once
        userRoute(stub, "userController/bindInviteCode", (r, u) -> {
            JSONObject inviter = null;
            for (JSONObject other : stub.users.values()) {
                inviter = inviteCode(other).equalsIgnoreCase(r.param("inviteCode").trim()) ? other : inviter;
            }
            if (inviter == null) {
                return Routes.fail(300, "邀请码不存在");
            }
            if (inviter == u) {
                return Routes.fail(300, "不能填写自己的邀请码");
            }
            if (inviters.containsKey(uid(u))) {
                return Routes.fail(300, "已填写过邀请码");
            }
            if (now() - u.getLongValue("register_time") >= 24 * 3600) {
                return Routes.fail(300, "邀请码仅限注册24小时内填写");
            }
            inviters.put(uid(u), uid(inviter));
            return null;
        });
        userRoute(stub, "userController/sendSMSInvitation", (r, u) -> {
            if (!r.param("phone").matches("1\\d{10}")) {
                return Routes.fail(300, "手机号格式不正确");
            }
            smsInvites.computeIfAbsent(uid(u), k -> new CopyOnWriteArrayList<>()).add(r.param("phone"));
            return null;
        });
        // invited friends; one inactive for 7 days may be called back (summonStatus 1), then 2
        userRoute(stub, "chargeController/inviteFriendList", (r, u) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : invitees(stub, u)) {
                JSONObject row = new JSONObject(true);
                row.put("username", uid(f));
                row.put("nick", f.getString("nick"));
                row.put("avatar", f.getString("avatar"));
                row.put("registerTime", f.getLongValue("register_time"));
                boolean called = calledBack.contains(uid(u) + "|" + uid(f));
                row.put("summonStatus", called ? 2 : now() - f.getLongValue("register_time") > 7 * 24 * 3600 ? 1 : 0);
                rows.add(row);
            }
            JSONObject data = page(rows, Math.max(1, r.intParam("start", 1)), r.intParam("pageSize", 20), "friends");
            data.put("more", "true".equals(data.getString("more")));
            return data;
        });
        userRoute(stub, "activity/callUser", (r, u) -> {
            if (!uid(u).equals(inviters.get(r.param("callId")))) {
                return Routes.fail(300, "不是你邀请的好友");
            }
            calledBack.add(uid(u) + "|" + r.param("callId"));
            return null;
        });
        userRoute(stub, "activity/miniCommonShareConf", (r, u) -> {
            JSONObject data = new JSONObject(true);
            data.put("title", u.getString("nick") + "邀请你一起拆盲盒");
            data.put("pic", "share/invite.png");
            return data;
        });
        // the cover picture of a shared mini-program card (LOADIMAGE_URL + name); the stand-in answers no real
        // picture, only a small body the app can download and pass on
        stub.route("img/" + stub.data().getString("user_share_cover"), r -> "cover");
    }

    // ---- game records for the helpdesk, appeals ----

    static void service(BackendStub stub) {
        // the claw-machine game records (none are made by this app's jobs)
        userRoute(stub, "userController/getGameRecord", (r, u) -> {
            JSONObject data = new JSONObject(true);
            data.put("playList", new JSONArray());
            data.put("leftNum", 0);
            data.put("totalNum", 0);
            return data;
        });
        // one appeal a game flow
        userRoute(stub, "roomController/appeal", (r, u) -> {
            List<JSONObject> mine = appeals.computeIfAbsent(uid(u), k -> new CopyOnWriteArrayList<>());
            if (Routes.find(mine, "flow", r.param("flow")) != null) {
                return Routes.fail(300, "该局已申诉，请耐心等待处理");
            }
            if (r.param("problemId").isEmpty()) {
                return Routes.fail(300, "请选择申诉理由");
            }
            JSONObject appeal = new JSONObject(true);
            appeal.putAll(r.query);
            appeal.remove("sessionId");
            appeal.put("time", now());
            mine.add(appeal);
            return new BackendStub.Envelope(200, "申诉已提交，请耐心等待处理", null);
        });
    }

    // ---- the newcomer gift (a new account's coupons, taken once) and the guest gift window ----

    /** The newcomer gift of start.json: its picture, its coupons (made as a user's coupons), its props and goods if any, and their worth in yuan. */
    static JSONObject newcomerReward(BackendStub stub) {
        JSONObject gift = stub.data().getJSONObject("start_newcomer_reward");
        List<JSONObject> coupons = new ArrayList<>();
        double total = 0;
        for (Object o : gift.getJSONArray("coupons")) {
            coupons.add(MallRoutes.coupon((JSONObject) o));
            total += ((JSONObject) o).getDoubleValue("extra");
        }
        JSONObject data = new JSONObject(true);
        data.put("rewardImage", gift.getString("rewardImage"));
        data.put("couponList", coupons);
        data.put("propList", gift.getJSONArray("props"));
        data.put("goodsList", gift.getJSONArray("goods"));
        data.put("totalAmount", total);
        return data;
    }

    static void newcomer(BackendStub stub) {
        userRoute(stub, "userController/newcomerReward", (r, u) ->
                u.getIntValue("isNewcomer") == 1 ? newcomerReward(stub) : Routes.fail(300, "新人礼包已领取"));
        // taking the gift puts its coupons among the user's coupons and ends the newcomer state
        userRoute(stub, "userController/receiveNewcomerReward", (r, u) -> {
            if (u.getIntValue("isNewcomer") != 1) {
                return Routes.fail(300, "新人礼包已领取");
            }
            JSONObject reward = newcomerReward(stub);
            MallRoutes.wallet(stub, u);
            for (Object c : reward.getJSONArray("couponList")) {
                MallRoutes.coupons.get(uid(u)).add((JSONObject) c);
            }
            u.put("isNewcomer", 0);
            return reward;
        });
        // what a guest is offered for signing up: the gift windows of start.json
        stub.route("Window/visitorWindow", r -> {
            JSONObject data = new JSONObject(true);
            data.put("list", stub.list("start_visitor_window"));
            return data;
        });
    }

    /** The appeals a user sent (for tests that look at what a job left on the stand-in). */
    public static List<JSONObject> appealsOf(String userId) {
        return appeals.getOrDefault(userId, List.of());
    }
}
