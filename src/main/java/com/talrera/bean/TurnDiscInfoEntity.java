/*
 * Holds a list of items with their odds and value ranges, two lists of MethodBean price entries,
 * the try counters, an order id, a probability description, a recovery value and one LuckAward
 * record. Only the MethodBean prices are converted on read, by dividing by 100 with half-up
 * rounding to two decimals. Item prices, recovery and every other field come back exactly as
 * stored. The outer class does not implement Serializable, while its three nested classes do.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TurnDiscInfoEntity {

    private List<ListBean> list;
    /**
     * maxTryNum and tryNum are independent ints; nothing here keeps tryNum at or below maxTryNum.
     */
    private int maxTryNum;
    private List<MethodBean> method;
    /**
     * method and newMethod hold the same entry type, and nothing in this class chooses between
     * them.
     */
    private List<MethodBean> newMethod;
    private String orderId;
    private String probDesc;
    /**
     * Returned unchanged by getRecovery, unlike the MethodBean prices, so it is not divided by 100
     * on read.
     */
    private double recovery;
    private int tryNum;
    private LuckAward luckBall;

    public List<ListBean> getList() {
        return list;
    }

    public int getMaxTryNum() {
        return maxTryNum;
    }

    public int getTryNum() {
        return tryNum;
    }

    public List<MethodBean> getMethod() {
        return method;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProbDesc() {
        return probDesc;
    }

    public List<MethodBean> getNewMethod() {
        return newMethod;
    }

    public double getRecovery() {
        return recovery;
    }

    public LuckAward getLuckBall() {
        return luckBall;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMaxTryNum(int maxTryNum) {
        this.maxTryNum = maxTryNum;
    }

    public void setTryNum(int tryNum) {
        this.tryNum = tryNum;
    }

    public void setMethod(List<MethodBean> method) {
        this.method = method;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProbDesc(String probDesc) {
        this.probDesc = probDesc;
    }

    public void setNewMethod(List<MethodBean> newMethod) {
        this.newMethod = newMethod;
    }

    public void setRecovery(double recovery) {
        this.recovery = recovery;
    }

    public void setLuckBall(LuckAward luckBall) {
        this.luckBall = luckBall;
    }

    /**
     * One item entry. sortStart and sortEnd are stored as separate ints, and nothing here checks
     * that start is not above end or that the ranges of different entries do not overlap.
     */
    public static class ListBean implements Serializable {

        /**
         * isBasic, isHot and isPerSale are int flags stored as given. perSaleDesc is a separate
         * text that nothing here links to isPerSale.
         */
        private int isBasic;
        private int isHot;
        private int isPerSale;
        private int number;
        private String perSaleDesc;
        private String seriesName;                   //系列名
        private String pic;
        /**
         * Returned as stored, with no division by 100, unlike MethodBean.getPrice.
         */
        private double price;
        /**
         * Kept as a String, so any arithmetic on the odds needs parsing by the caller and may fail
         * on text that is not numeric.
         */
        private String prob; // 概率
        private int sortEnd; // 取值范围
        private int sortStart;
        private String type;

        public int getIsBasic() {
            return isBasic;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsPerSale() {
            return isPerSale;
        }

        public int getNumber() {
            return number;
        }

        public String getPerSaleDesc() {
            return perSaleDesc;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public String getProb() {
            return prob;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public int getSortEnd() {
            return sortEnd;
        }

        public int getSortStart() {
            return sortStart;
        }

        public String getType() {
            return type;
        }

        public void setIsBasic(int isBasic) {
            this.isBasic = isBasic;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsPerSale(int isPerSale) {
            this.isPerSale = isPerSale;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPerSaleDesc(String perSaleDesc) {
            this.perSaleDesc = perSaleDesc;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProb(String prob) {
            this.prob = prob;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setSortEnd(int sortEnd) {
            this.sortEnd = sortEnd;
        }

        public void setSortStart(int sortStart) {
            this.sortStart = sortStart;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * A price entry whose two money fields are divided by 100 on read; drawNum, method, turnId and
     * turnNum are returned unchanged.
     */
    public static class MethodBean implements Serializable {

        private double discountPrice;
        private int drawNum;
        private int method;
        private double price;
        private int turnId;
        private int turnNum;

        /**
         * BigDecimal.valueOf(100.0) has scale 1, but the explicit scale of 2 passed to divide
         * fixes the result's scale, so this gives the same value as dividing by 100. A stored 990
         * reads as 9.9, and a stored 0.5 gives 0.005, which rounds half-up to 0.01.
         */
        public double getDiscountPrice() {
            return BigDecimal.valueOf(discountPrice).divide(BigDecimal.valueOf(100.0), 2, RoundingMode.HALF_UP).doubleValue();
        }

        public int getDrawNum() {
            return drawNum;
        }

        public int getMethod() {
            return method;
        }

        /**
         * Same conversion as getDiscountPrice. The setter takes the undivided amount, so feeding
         * this result back through setPrice divides it again on the next read.
         */
        public double getPrice() {
            return BigDecimal.valueOf(price).divide(BigDecimal.valueOf(100.0), 2, RoundingMode.HALF_UP).doubleValue();
        }

        public int getTurnId() {
            return turnId;
        }

        public int getTurnNum() {
            return turnNum;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDrawNum(int drawNum) {
            this.drawNum = drawNum;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setTurnId(int turnId) {
            this.turnId = turnId;
        }

        public void setTurnNum(int turnNum) {
            this.turnNum = turnNum;
        }
    }

    /**
     * A single award record of display fields and counters. All values, including endTime and
     * state, are returned exactly as set, with no unit conversion or range check.
     */
    public static class LuckAward implements Serializable {
        private String avatar;

        /**
         * Stored as a raw long; no conversion or comparison with the clock happens in this class.
         */
        private long endTime;
        private String goodsId;                  // 商品id
        private String goodsName;
        private String goodsPic;
        private int luckNum;
        private String nickName; // 用户的昵称
        private int num;
        private int state;

        public String getAvatar() {
            return avatar;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getLuckNum() {
            return luckNum;
        }

        public String getNickName() {
            return nickName;
        }

        public int getNum() {
            return num;
        }

        public int getState() {
            return state;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public void setLuckNum(int luckNum) {
            this.luckNum = luckNum;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

}
