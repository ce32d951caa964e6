package com.talrera.module.task;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable {


    public int code;
    public String msg;
    public List<Data> data;

    public static class Data implements Serializable {
        public String id;
        public int task_list_id;
        public int task_type;
        public String task_name;
        public String icon;
        /**
         * Kept as a string; the task list screen parses target and current as integers to show
         * progress capped at target.
         */
        public String target;
        public int award_coin;
        public String award_type;
        public int vip_time;
        public String current;
        public String link_url;
        public Object award_id;
        public int username;
        /**
         * The getters recognise 1 (claimable), 2 (to be done) and 3 (claimed); any other value
         * gets an empty state text and an empty color string.
         */
        public int status;
        public boolean isShowHead;

        /**
         * 奖励描述
         */
        public String getAwardDescribe() {

            // The sign-in task is checked before award_type, so it shows its sign state and no
            // reward.
            if (status == 1 && "app://signIn".equals(link_url)) {
                return "待签到";

            } else if(status == 3 && "app://signIn".equals(link_url)) {
                return "已签到";
            }
            // From here award_type must be non-null, since equals is called on it directly.
            StringBuilder describe = new StringBuilder();
            if (award_type.equals("coin")) {
                describe.append("赠").append(award_coin).append("乐币");
            } else if (award_type.equals("charge")) {
                describe.append("赠").append(award_coin).append("优惠券");
            } else if (award_type.equals("vip")) {

                // 换算天
                int day = 0;
                try {
                     // vip_time is treated as seconds, and integer division truncates: 172800
                     // gives 2 days, while 86399 gives 0.
                     day = vip_time  / 60 / 60 / 24;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                describe.append("赠").append(day).append("天会员");

            } else if (award_type.equals("express")) {
                describe.append("赠").append(award_coin).append("包邮券");
            } else {
                // An unknown award type shows only the prefix and the amount, with no unit.
                describe.append("赠").append(award_coin);
            }

            return describe.toString();
        }


        /**
         * 状态描述
         */
        public String getStateDescribe() {

            if (status == 1 && "app://signIn".equals(link_url)) {
                return "签到";
            } else if (status == 1) { // 领取
                return "领取";
            } else if (status == 2) { // 去完成
                return "去完成";
            } else if (status == 3 && "app://signIn".equals(link_url)) {
                return "已签到";
            } else if (status == 3) { // 已领取
                return "已领取";
            }


            // Statuses other than 1, 2 and 3 leave the button text empty.
            return "";
        }

        /**
         * 状态描述颜色
         */
        public String getStateColor() {

            if (status == 1) { // 领取
                return "#5FDD11";
            } else if (status == 2) { // 去完成
                return "#FFBB4A";
            } else if (status == 3) { // 已领取
                return "#CCCCCC";
            }
            // The color is returned as a hex string for Color.parseColor in the list adapter.
            return "";
        }

    }
}
