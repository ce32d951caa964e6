/*
 * Groups small event payload classes. Many are empty, so their type alone is the signal, while
 * others carry public fields that the sender fills after creating them.
 */
package com.talrera.bean;

import com.talrera.bean.live.LiveRoomBean;

public class EventTypes {

    /**
     * Carries the LiveRoomBean involved, set through the public field.
     */
    public static class AudienceClose {
        public LiveRoomBean liveRoomBean;
    }

    public static class AddressBook {
    }

    /**
     * 获取wifi强弱
     */
    public static class UpdateWifiState {

        public String desc;
    }

    /**
     * 游戏中的娃娃描述设置
     */
    public static class UpdateDollDesc {
        public int position;
    }

    /**
     * 请求我的金币
     */
    public static class RequestMyGoldEvent {
    }

    /**
     * 倒计时更新
     */
    public static class UpdateCountDown {
        /**
         * time is a long with no unit fixed in this class.
         */
        public long time;
    }

    public static class TopCamera {

    }

    public static class WaWaJiGuide {

    }


    /**
     * The only type here with a constructor, so color must be supplied at creation.
     */
    public static class ChangeStatusBarColor {

        public int color;

        public ChangeStatusBarColor(int color) {
            this.color = color;
        }

    }

    public static class HideHomePageTabHost {

    }

    public static class TabHostAnimationFinish {

    }

    public static class SendBajiLog {
    }


    public static class EarnHeadwearSuccess {


    }

    public static class ClearOtherLive {
    }

    /**
     * 支付宝支付成功
     */
    public static class ALPaySuccess {

    }

    /**
     * 华为支付成功
     */
    public static class HuaweiPaySuccess {

    }

    /**
     * 微信支付成功
     */
    public static class WeiXinPaySuccess {

        /**
         * The only payment event here with a payload, a String in data.
         */
        public String data;
    }

    /**
     * 关闭进度对话框
     */
    public static class DissmissProgressDialog {
    }


    /**
     * 更新订阅状态
     */
    public static class UpdateSubscriStatuEvent {

        public boolean isSubscrition;


    }

    /**
     * Carries avatar and roomId strings.
     */
    public static class ShrinkData {
        public String avatar;
        public String roomId;


    }


    /**
     * Pairs display text with an isClose flag.
     */
    public static class UpdateShanGouCountDown {
        public String countDownText;
        public boolean isClose;
    }

    public static class PaySuccessRoomShangou {


    }

    public static class UpdateRankingPage {


    }

    /**
     * type is a free String, not checked here.
     */
    public static class ShowRankChangeWindow {
        public String type;

    }


    //音乐播放或暂停
    public static class PlaySongIsPauseOrResume {
        public boolean isPause;
    }

    /**
     * 取消霸机
     */
    public static class CancelBaji {
    }

    /**
     * 放弃保留
     */
    public static class GiveUpKeep {
    }
}
