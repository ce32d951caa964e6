package com.talrera.module.coupon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons (one list of one state) with the counts of each state, the gold-bean balance
 * and the share of a mall price that beans may pay.
 */
public class CouponEntity implements Serializable {
    private ArrayList<CouponsInfo> couponList;
    /** 提醒的那一张券 */
    private CouponsInfo coupon;
    /** 优惠券列表页(按状态)的一页 */
    private List<CouponsInfo> coupons;
    /** 可使用数量 */
    private int nouse;
    /** 已过期数量 */
    private int expire;
    /** 已使用数量 */
    private int used;
    /** 金豆余额 */
    private int beans;
    /** 金币余额 */
    private int gold;
    /** 金豆可抵扣的比例 */
    private double mallBeansPercentage;

    public ArrayList<CouponsInfo> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponsInfo> couponList) {
        this.couponList = couponList;
    }

    public CouponsInfo getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponsInfo coupon) {
        this.coupon = coupon;
    }

    public List<CouponsInfo> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsInfo> coupons) {
        this.coupons = coupons;
    }

    public int getNouse() {
        return nouse;
    }

    public void setNouse(int nouse) {
        this.nouse = nouse;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getBeans() {
        return beans;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public double getMallBeansPercentage() {
        return mallBeansPercentage;
    }

    public void setMallBeansPercentage(double mallBeansPercentage) {
        this.mallBeansPercentage = mallBeansPercentage;
    }

    /**
     * One coupon. condition and extra are amounts in yuan as text; times are in seconds. type tells
     * the kind of coupon ("charge", "egg", "card", ...).
     */
    public static class CouponsInfo implements Serializable {
        private String couponId;
        private String couponName;
        private String type;
        /** 满多少可用 */
        private String condition;
        /** 优惠金额 */
        private String extra;
        private long createTime;
        private long startTime;
        private long endTime;
        private int seriesId;
        private String seriesName;
        private int goodsId;
        private String goodsName;
        private int goodsNum;
        private int couponNum;
        private String propName;
        private String propDesc;
        /** 使用范围说明 */
        private String webDisplay;
        /** 可使用的系列/商品 */
        private List<String> useList;
        private boolean selected;
        public String v360CouponName;
        /** 说明是否展开 */
        public boolean isExpand;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public String getPropDesc() {
            return propDesc;
        }

        public void setPropDesc(String propDesc) {
            this.propDesc = propDesc;
        }

        public String getWebDisplay() {
            return webDisplay;
        }

        public void setWebDisplay(String webDisplay) {
            this.webDisplay = webDisplay;
        }

        public List<String> getUseList() {
            return useList;
        }

        public void setUseList(List<String> useList) {
            this.useList = useList;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
