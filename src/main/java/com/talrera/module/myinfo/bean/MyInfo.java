/*
 * Response envelope with a status code, a message and a nested DataBean that carries the account's
 * balances, order counters, links and display flags. Three count fields stored as strings (box,
 * coupon and order counts) have getters that replace a null or empty value with "0". The other
 * string getters return raw values that may be null, and int counters default to 0. Both classes
 * are Serializable with fixed serialVersionUIDs, so instances written earlier can still be read
 * back as long as the fields stay compatible.
 */
package com.talrera.module.myinfo.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MyInfo implements Serializable {

    /**
     * Changing this constant makes instances serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 3842102480112931515L;
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload holding the numbers and links for the personal-info screen. It is static so
     * it can be serialized and built without an enclosing MyInfo.
     */
    public static class DataBean implements Serializable{

        /**
         * Kept separate from the outer UID because each serializable class is versioned on its
         * own.
         */
        private static final long serialVersionUID = 3836562171454673422L;
        private int beans;
        private String gold;

        private String welfare;
        private String noPublicUrl;
        private String noPublicReward;//活动中心公众号名称，为空 隐藏
        private String welfareUrl;
        private int likeNum;
        private int totalCardNum; // 兑换的卡片数量
        private int waitPayOrderNum; // 待付款订单
        private int waitIssuanceOrderNum; // 待发货
        private int waitReceiveOrderNum; // 待付收货
        private int completeOrderNum;//已完成订单数

        /**
         * Stored as text. Its getter maps null or "" to "0", but a value that is not numeric
         * passes through as is.
         */
        private String couponNum;

        private String orderNum;

        private String boxNum;//料盒数量

        /**
         * Public and without an accessor, so it is read and written directly. Unlike the
         * getter-backed counts, it gets no "0" fallback and may be null.
         */
        public String bargainNum; // 砍价数量

        /**
         * Also public with no getter, so a missing value stays null rather than defaulting to "0".
         */
        public String isShowInvitation; // 是否显示邀请函--0 不显示, 1 显示
        /**
         * TextUtils.isEmpty is true only for null or zero length. For example, null gives "0",
         * while " " or "12" come back unchanged.
         */
        public String getBoxNum()
        {
            if (TextUtils.isEmpty(this.boxNum))
            {
                return  "0";
            }
            return boxNum;
        }
        public String getCouponNum()
        {
            if (TextUtils.isEmpty(this.couponNum))
            {
                return "0";
            }else
            {
                return couponNum;
            }

        }

        /**
         * Same fallback as getCouponNum: a null or empty order count reads as "0".
         */
        public String getOrderNum()
        {
            if (TextUtils.isEmpty(this.orderNum))
            {
                return  "0";
            }else
            {
                return orderNum;
            }
        }

        public int getBeans() {
            return beans;
        }

        public int getCompleteOrderNum() {
            return completeOrderNum;
        }

        /**
         * Unlike the count getters, this has no fallback and may return null.
         */
        public String getGold() {
            return gold;
        }

        public int getLikeNum() {
            return likeNum;
        }
        public String getNoPublicReward() {
            return noPublicReward;
        }

        public String getNoPublicUrl() {
            return noPublicUrl;
        }

        public int getTotalCardNum() {
            return totalCardNum;
        }

        public int getWaitIssuanceOrderNum() {
            return waitIssuanceOrderNum;
        }

        public int getWaitPayOrderNum() {
            return waitPayOrderNum;
        }

        public int getWaitReceiveOrderNum() {
            return waitReceiveOrderNum;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getWelfareUrl() {
            return welfareUrl;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }

        public void setBoxNum(String boxNum) {
            this.boxNum = boxNum;
        }

        public void setCompleteOrderNum(int completeOrderNum) {
            this.completeOrderNum = completeOrderNum;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }
        public void setNoPublicReward(String noPublicReward) {
            this.noPublicReward = noPublicReward;
        }

        public void setNoPublicUrl(String noPublicUrl) {
            this.noPublicUrl = noPublicUrl;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setTotalCardNum(int totalCardNum) {
            this.totalCardNum = totalCardNum;
        }

        public void setWaitIssuanceOrderNum(int waitIssuanceOrderNum) {
            this.waitIssuanceOrderNum = waitIssuanceOrderNum;
        }

        public void setWaitPayOrderNum(int waitPayOrderNum) {
            this.waitPayOrderNum = waitPayOrderNum;
        }

        public void setWaitReceiveOrderNum(int waitReceiveOrderNum) {
            this.waitReceiveOrderNum = waitReceiveOrderNum;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public void setWelfareUrl(String welfareUrl) {
            this.welfareUrl = welfareUrl;
        }
    }
}
