/*
 * Response holder for one activity's detail: a DrawInfoBean with prices, stock counts and discount
 * tiers, a list of prize entries, and a recovery value. The price getters in DrawInfoBean and
 * DiscountPriceList divide stored values by 100 to two decimals with HALF_UP, while the setters
 * keep raw values. Prize entries keep prices and probabilities as strings with no conversion.
 */
package com.talrera.bean;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Like ARewardEntity, it is a LiveData of its own type and Serializable, and its nested beans are
 * Serializable too.
 */
public class ARewardInfoEntity extends LiveData<ARewardInfoEntity> implements Serializable {

    private DrawInfoBean drawInfo;
    /**
     * recovery is a double returned as stored, without the divide-by-100 scaling the price getters
     * apply.
     */
    private double recovery;
    private List<PrizeInfoBean> prizeInfo;


    public DrawInfoBean getDrawInfo() {
        return drawInfo;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this entity.
     */
    @NonNull
    public List<PrizeInfoBean> getPrizeInfo() {
        return prizeInfo;
    }

    public double getRecovery() {
        return recovery;
    }

    public void setDrawInfo(DrawInfoBean drawInfo) {
        this.drawInfo = drawInfo;
    }

    public void setPrizeInfo(List<PrizeInfoBean> prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    public void setRecovery(double recovery) {
        this.recovery = recovery;
    }

    public static class DrawInfoBean implements Serializable {

        private int id;
        private int group;
        private String actName;
        private String pic;
        /**
         * discountPrice and price are stored raw and divided by 100 only in their getters.
         */
        private double discountPrice;
        private double price;
        private int prizeTotalNum;
        private int prizeSurplusNum;
        private int groupNum;
        private boolean last;
        private boolean first;
        private String preSaleInfo;
        /**
         * Tiers that pair a buyNum with a discountPrice, each scaled on read like the fields
         * above.
         */
        private List<DiscountPriceList> discountPriceList;
        private int suite;

        public String getActName() {
            return actName;
        }

        /**
         * Divides by 100 to two places with HALF_UP: 2599 gives 25.99, and 100.5 gives 1.01.
         */
        public double getDiscountPrice() {
            BigDecimal bigDecimal = BigDecimal.valueOf(discountPrice);
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            return bigDecimal.doubleValue();
        }

        public List<DiscountPriceList> getDiscountPriceList() {
            return discountPriceList;
        }

        public int getGroup() {
            return group;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getPreSaleInfo() {
            return preSaleInfo;
        }

        /**
         * Same scaling as getDiscountPrice: 9900 gives 99.0.
         */
        public double getPrice() {
            BigDecimal bigDecimal = BigDecimal.valueOf(price);
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            return bigDecimal.doubleValue();
        }

        public int getPrizeSurplusNum() {
            return prizeSurplusNum;
        }

        public int getPrizeTotalNum() {
            return prizeTotalNum;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isLast() {
            return last;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        /**
         * Stores the raw value, so passing a getter result back in shrinks it a further 100 times.
         */
        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountPriceList(List<DiscountPriceList> discountPriceList) {
            this.discountPriceList = discountPriceList;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPreSaleInfo(String preSaleInfo) {
            this.preSaleInfo = preSaleInfo;
        }

        /**
         * Raw value; getPrice scales it.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public void setPrizeSurplusNum(int prizeSurplusNum) {
            this.prizeSurplusNum = prizeSurplusNum;
        }

        public void setPrizeTotalNum(int prizeTotalNum) {
            this.prizeTotalNum = prizeTotalNum;
        }
    }

    /**
     * One prize entry: counts and int flags are kept as numbers, while probability and awardPrice
     * are strings returned untouched, unlike the scaled double prices elsewhere.
     */
    public static class PrizeInfoBean implements Serializable {

        private String desc;
        private int prizeSurplusNum;
        private int prizeTotalNum;
        private String probability;
        private String prizeName;
        private String awardId;
        /**
         * isPreSale is an int flag, returned as stored.
         */
        private int isPreSale;
        private String prizePic;
        private String prizeType;
        /**
         * isReturn is likewise an int, not a boolean.
         */
        private int isReturn;
        private String awardPrice;

        public String getAwardId() {
            return awardId;
        }

        public String getAwardPrice() {
            return awardPrice;
        }

        public String getDesc() {
            return desc;
        }

        public int getIsPreSale() {
            return isPreSale;
        }

        public int getIsReturn() {
            return isReturn;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public String getPrizePic() {
            return prizePic;
        }

        public int getPrizeSurplusNum() {
            return prizeSurplusNum;
        }

        public int getPrizeTotalNum() {
            return prizeTotalNum;
        }

        public String getPrizeType() {
            return prizeType;
        }

        public String getProbability() {
            return probability;
        }

        public void setAwardId(String awardId) {
            this.awardId = awardId;
        }

        public void setAwardPrice(String awardPrice) {
            this.awardPrice = awardPrice;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIsPreSale(int isPreSale) {
            this.isPreSale = isPreSale;
        }

        public void setIsReturn(int isReturn) {
            this.isReturn = isReturn;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public void setPrizePic(String prizePic) {
            this.prizePic = prizePic;
        }

        public void setPrizeSurplusNum(int prizeSurplusNum) {
            this.prizeSurplusNum = prizeSurplusNum;
        }

        public void setPrizeTotalNum(int prizeTotalNum) {
            this.prizeTotalNum = prizeTotalNum;
        }

        public void setPrizeType(String prizeType) {
            this.prizeType = prizeType;
        }

        public void setProbability(String probability) {
            this.probability = probability;
        }
    }

    /**
     * A discount tier: buyNum with a discountPrice that is stored raw and scaled on read.
     */
    public static class DiscountPriceList implements Serializable {
        private int buyNum;
        private double discountPrice;

        public int getBuyNum() {
            return buyNum;
        }

        /**
         * Divides by 100 to two places with HALF_UP: 850 gives 8.5.
         */
        public double getDiscountPrice() {
            BigDecimal bigDecimal = BigDecimal.valueOf(discountPrice);
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            return bigDecimal.doubleValue();
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        /**
         * Stores the raw value without scaling.
         */
        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
