package com.talrera.module.base;

import android.app.Activity;

import com.talrera.bean.WelfareWxNumber;
import com.talrera.module.dolls.Announcement;
import com.talrera.module.wawajiLive.FlowInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 进程内共享状态
 */
public class MyContext {

    /**
     * 需要弹出刮卡结果的一番赏记录，格式 "id#...,"（持久化在 SP "save_a_reward_id"）
     */
    public static String aRewardId = "";
    /**
     * 首页下拉刷新中（显示进度条）
     */
    public static boolean homeRefresh = false;
    public static String boxCoverImage = "";
    /**
     * 微信小程序码接口凭证
     */
    public static String Access_token = "";
    public static String rewardNum;
    /**
     * 霸机充值操作记录（统计用）
     */
    public static List<Integer> bajiRecord = new ArrayList<>();
    public static WelfareWxNumber welfareWxNumber;
    /**
     * 金豆抵扣的最小可用数量
     */
    public static int beanMaxValue = 0;
    public static boolean questRedDot = false;
    public static boolean needUpdateCredit = false;
    public static boolean inKefuConversation = false;
    public static List<Announcement.Bean> announcement = new ArrayList<>();
    public static String loadTurntableId = "";
    public static FlowInfo flowInfo = new FlowInfo();
    public static GameState gameState = new GameState();

    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    /**
     * 记录当前前台页面
     */
    public static void onResume(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    /**
     * 娃娃机游戏状态
     */
    public static class GameState {
        private boolean playing;

        public boolean isPlaying() {
            return playing;
        }
    }
}
