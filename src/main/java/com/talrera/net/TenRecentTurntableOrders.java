/*
 * Plain data holder that the converter fills from the tenRecentTurntableOrders reply: a code and
 * msg beside a data object whose barrage list holds one entry per recent order. It has no logic,
 * and getters return the stored references unchanged. Any field missing from the reply stays null
 * for objects and 0 for ints.
 */
package com.talrera.net;

import java.util.List;

public class TenRecentTurntableOrders {

    /**
     * code, data and msg sit directly on this class, which does not extend BaseEntity, so a
     * Tcallback typed on it always reaches onCallback with ERROR and a null body.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Stays null when the reply has no barrage, so callers must check before iterating.
         */
        private List<BarrageBean> barrage;

        public List<BarrageBean> getBarrage() {
            return barrage;
        }

        public void setBarrage(List<BarrageBean> barrage) {
            this.barrage = barrage;
        }

        public static class BarrageBean {

            private String avatar;
            private String boxName;
            private String goodsId;
            private String nick;
            /**
             * orderType, original and special are ints, so an absent value reads as 0 rather than
             * null.
             */
            private int orderType;
            private int original;
            private String seriesId;
            private int special;
            private String userId;
            /**
             * isHot is read directly as a String and has no getter or setter, unlike the other
             * fields.
             */
            public String isHot;

            public String getAvatar() {
                return avatar;
            }

            public String getBoxName() {
                return boxName;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getNick() {
                return nick;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getOriginal() {
                return original;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public int getSpecial() {
                return special;
            }

            public String getUserId() {
                return userId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBoxName(String boxName) {
                this.boxName = boxName;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setOriginal(int original) {
                this.original = original;
            }

            public void setSeriesId(String seriesId) {
                this.seriesId = seriesId;
            }

            public void setSpecial(int special) {
                this.special = special;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
