/*
 * Describes a page of recommended boxes: a page index, a "more" value, a load-more flag and a list
 * of BoxList entries. Each BoxList holds price and offer data, with presale, flash sale and
 * special-offer times. Three of its String getters return "0" instead of null or empty, so callers
 * can parse them directly; the rest return fields as stored.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class RecommendBoxBean implements Serializable{

    /**
     * Paging index stored as given; nothing here advances it.
     */
    private int index;
    private String more;
    /**
     * False until set; nothing here ties it to the list size.
     */
    private boolean loadMore;
    private List<BoxList> boxList;

    /**
     * Returns the stored list itself, not a copy; null if never set.
     */
    public List<BoxList> getBoxList() {
        return boxList;
    }

    public int getIndex() {
        return index;
    }

    public String getMore() {
        return more;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setBoxList(List<BoxList> boxList) {
        this.boxList = boxList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public static class BoxList implements Serializable {

        /**
         * A count with no range check; getAbleUseBeans returns 0 when unset.
         */
        private int ableUseBeans;
        private String icon;
        private int isSoldOut;
        /**
         * Text here, while PriceComparison keeps the same flag as an int, so values must be
         * compared as strings.
         */
        private String isSpecialOffer;
        private String pic;
        private String price;
        private String seriesId;
        private String seriesName;
        private long saleTime;//秒杀有倒计时
        private long preSaleTime;//预售有倒计时
        private String preSaleDesc;//预售描述
        private int preSale;//是否为预售
        /**
         * Defaults to 1, so an entry that never gets a value reads as 1, not 0.
         */
        private int isSale = 1;
        private String goodId;//商品ID
        private String specialPrice;//特价价格
        /**
         * Public and also exposed through accessors; both paths reach the same field.
         */
        public long specialEndTime;//特价结束的时间ms
        public long specialStartTime;//特价开始的时间ms
        private double cutRmb;   //有引导付款的砍币信息
        /**
         * Public int with no accessor, while PriceComparison.bargainPrice is a double.
         */
        public int bargainPrice;
        /**
         * Public with no accessor; its values are not defined here.
         */
        public String bargainStatus;
        private double firstDiscount;       //	第一张券能减的金额

        public String getIsSpecialOffer() {
            // Null or empty gives "0", e.g. null → "0", "" → "0", "1" → "1"; text of spaces is not
            // empty and is returned unchanged.
            if (TextUtils.isEmpty(isSpecialOffer)) {
                return "0";
            }
            return isSpecialOffer;
        }

        public String getPrice() {
            // Same fallback: null or empty becomes "0", so parsing yields 0 rather than failing on
            // null.
            if(TextUtils.isEmpty(price)){
                return "0";
            }
            return price;
        }

        public String getSpecialPrice() {
            // Same fallback as getPrice, so an entry without a special price reads as "0".
            if(TextUtils.isEmpty(specialPrice)){
                return "0";
            }
            return specialPrice;
        }

        public int getAbleUseBeans() {
            return ableUseBeans;
        }

        public double getCutRmb() {
            return cutRmb;
        }

        public double getFirstDiscount() {
            return firstDiscount;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Returns 1 unless setIsSale changed it.
         */
        public int getIsSale() {
            return isSale;
        }

        public int getIsSoldOut() {
            return isSoldOut;
        }

        public String getPic() {
            return pic;
        }

        public int getPreSale() {
            return preSale;
        }

        public String getPreSaleDesc() {
            return preSaleDesc;
        }

        /**
         * Returns 0 when never set; the value is taken as stored, with no conversion.
         */
        public long getPreSaleTime() {
            return preSaleTime;
        }

        public long getSaleTime() {
            return saleTime;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public long getSpecialEndTime() {
            return specialEndTime;
        }

        public long getSpecialStartTime() {
            return specialStartTime;
        }

        public void setAbleUseBeans(int ableUseBeans) {
            this.ableUseBeans = ableUseBeans;
        }

        public void setCutRmb(double cutRmb) {
            this.cutRmb = cutRmb;
        }

        public void setFirstDiscount(double firstDiscount) {
            this.firstDiscount = firstDiscount;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public void setIsSoldOut(int isSoldOut) {
            this.isSoldOut = isSoldOut;
        }

        /**
         * Stores null or empty as given; the "0" default applies only when read through the
         * getter.
         */
        public void setIsSpecialOffer(String isSpecialOffer) {
            this.isSpecialOffer = isSpecialOffer;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPreSale(int preSale) {
            this.preSale = preSale;
        }

        public void setPreSaleDesc(String preSaleDesc) {
            this.preSaleDesc = preSaleDesc;
        }

        public void setPreSaleTime(long preSaleTime) {
            this.preSaleTime = preSaleTime;
        }

        /**
         * The raw value is kept; only getPrice maps null or empty to "0".
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public void setSaleTime(long saleTime) {
            this.saleTime = saleTime;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setSpecialEndTime(long specialEndTime) {
            this.specialEndTime = specialEndTime;
        }

        /**
         * Stored as given; getSpecialPrice supplies "0" when it is null or empty.
         */
        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setSpecialStartTime(long specialStartTime) {
            this.specialStartTime = specialStartTime;
        }
    }
}
