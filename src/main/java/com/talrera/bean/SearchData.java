/*
 * Carries a search result as two lists, one of goods and one of series. Both lists use the same
 * nested SearchSeriesListBean element type, so a single row type can describe either kind of hit.
 * The nested bean is a flat set of fields with getters and setters. Its getPrice and
 * getSpecialPrice put "0" in place of a null or empty value, while every other getter returns its
 * field unchanged. No state is shared and no call order is needed, but either list stays null
 * until its setter runs.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and streams written before the change
 * then fail to load. Serializing an instance walks into both lists, so the List implementation and
 * every element must be serializable as well.
 */
public class SearchData implements Serializable {

    /**
     * The getter returns this same list reference, so a change a caller makes to the list is seen
     * by every other holder of this SearchData.
     */
    private List<SearchSeriesListBean> searchGoodsList;
    /**
     * Either list is null if its setter was never called, so check for null before iterating.
     */
    private List<SearchSeriesListBean> searchSeriesList;

    public List<SearchSeriesListBean> getSearchGoodsList() {
        return searchGoodsList;
    }

    public List<SearchSeriesListBean> getSearchSeriesList() {
        return searchSeriesList;
    }

    public void setSearchGoodsList(List<SearchSeriesListBean> searchGoodsList) {
        this.searchGoodsList = searchGoodsList;
    }

    public void setSearchSeriesList(List<SearchSeriesListBean> searchSeriesList) {
        this.searchSeriesList = searchSeriesList;
    }

    /**
     * Static nested, so it can be created without a SearchData instance. It is Serializable with
     * no explicit serialVersionUID. Each Object-typed field is written with whatever value it
     * holds, and a value whose class is not Serializable makes writeObject throw
     * NotSerializableException.
     */
    public static class SearchSeriesListBean implements Serializable{
        /**
         * Public as well as exposed by a getter and setter, so outside code can change it directly
         * without going through setSpecialStartTime.
         */
        public long specialStartTime;
        /**
         * Held as an int while specialStartTime is a long, so this field can only store values up
         * to Integer.MAX_VALUE (2147483647).
         */
        private int specialEndTime;

        private String backColor;
        private String backPic;
        /**
         * An int here, while price and specialPrice are kept as text.
         */
        private int bargainPrice;
        private int bargainStatus;
        private String boxAnimation;
        private int boxCellCount;
        private String contactFormat;
        /**
         * Typed Object, so any value is accepted and callers must check its runtime type before
         * casting. The same holds for contactInventory, frozenNum, goodsType, inventory,
         * isBuyRemind and totalNum.
         */
        private Object contactGoodsId;
        private Object contactInventory;
        private String contactName;
        private String contactPrice;
        private String contactTitlePic;
        private double cutRmb;
        private String descText;
        private String downFrom;
        private double firstDiscount;
        private String format;
        private Object frozenNum;
        private String goodsId;
        private String goodsName;
        private Object goodsType;
        private String icon;
        private Object inventory;
        private Object isBuyRemind;
        private int isSale;
        private int isSoldOut;
        private String isSpecialOffer;
        private String pic;
        private int preSale;
        private String preSaleDesc;
        private long preSaleTime;
        /**
         * Read through getPrice, which never yields null or an empty string.
         */
        private String price;
        private String virtualPrice;// 虚拟币价
        private long saleTime;
        private String serialNumber;
        private int seriesId;

        /**
         * Reads unsoldPic, which is declared further down; a method body may use fields declared
         * later in the class.
         */
        public String getUnsoldPic() {
            return unsoldPic;
        }

        public void setUnsoldPic(String unsoldPic) {
            this.unsoldPic = unsoldPic;
        }

        public String getSoldPic() {
            return soldPic;
        }

        public void setSoldPic(String soldPic) {
            this.soldPic = soldPic;
        }

        private String seriesName;
        private String seriesPic;
        private int seriesType;
        private String showDownFrom;
        private String soldPic;
        private String unsoldPic;

        private String specialPrice;
        private int styleCount;
        private String titlePic;
        private Object totalNum;

        /**
         * Returns "0" in place of null or "", since TextUtils.isEmpty covers both. A null price
         * gives "0", and "19.9" gives "19.9", so callers need no null check. Other text, such as "
         * ", passes through untouched.
         */
        public String getPrice() {
            return TextUtils.isEmpty(price) ? "0" : price;
        }

        /**
         * Same substitution as getPrice: an unset special price reads as "0", so a caller cannot
         * tell it apart from a value that was sent as "0".
         */
        public String getSpecialPrice() {
            return TextUtils.isEmpty(specialPrice) ? "0" : specialPrice;
        }

        public String getBackColor() {
            return backColor;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public String getBackPic() {
            return backPic;
        }

        public void setBackPic(String backPic) {
            this.backPic = backPic;
        }

        public int getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(int bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public int getBargainStatus() {
            return bargainStatus;
        }

        public void setBargainStatus(int bargainStatus) {
            this.bargainStatus = bargainStatus;
        }

        public String getBoxAnimation() {
            return boxAnimation;
        }

        public void setBoxAnimation(String boxAnimation) {
            this.boxAnimation = boxAnimation;
        }

        public int getBoxCellCount() {
            return boxCellCount;
        }

        public void setBoxCellCount(int boxCellCount) {
            this.boxCellCount = boxCellCount;
        }

        public String getContactFormat() {
            return contactFormat;
        }

        public void setContactFormat(String contactFormat) {
            this.contactFormat = contactFormat;
        }

        /**
         * Returns the stored value as is, which may be null or an object of any type.
         */
        public Object getContactGoodsId() {
            return contactGoodsId;
        }

        public void setContactGoodsId(Object contactGoodsId) {
            this.contactGoodsId = contactGoodsId;
        }

        public Object getContactInventory() {
            return contactInventory;
        }

        public void setContactInventory(Object contactInventory) {
            this.contactInventory = contactInventory;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPrice() {
            return contactPrice;
        }

        public void setContactPrice(String contactPrice) {
            this.contactPrice = contactPrice;
        }

        public String getContactTitlePic() {
            return contactTitlePic;
        }

        public void setContactTitlePic(String contactTitlePic) {
            this.contactTitlePic = contactTitlePic;
        }

        public double getCutRmb() {
            return cutRmb;
        }

        public void setCutRmb(double cutRmb) {
            this.cutRmb = cutRmb;
        }

        public String getDescText() {
            return descText;
        }

        public void setDescText(String descText) {
            this.descText = descText;
        }

        public String getDownFrom() {
            return downFrom;
        }

        public void setDownFrom(String downFrom) {
            this.downFrom = downFrom;
        }

        public double getFirstDiscount() {
            return firstDiscount;
        }

        public void setFirstDiscount(double firstDiscount) {
            this.firstDiscount = firstDiscount;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public Object getFrozenNum() {
            return frozenNum;
        }

        public void setFrozenNum(Object frozenNum) {
            this.frozenNum = frozenNum;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public Object getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(Object goodsType) {
            this.goodsType = goodsType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public Object getInventory() {
            return inventory;
        }

        public void setInventory(Object inventory) {
            this.inventory = inventory;
        }

        public Object getIsBuyRemind() {
            return isBuyRemind;
        }

        public void setIsBuyRemind(Object isBuyRemind) {
            this.isBuyRemind = isBuyRemind;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getIsSoldOut() {
            return isSoldOut;
        }

        public void setIsSoldOut(int isSoldOut) {
            this.isSoldOut = isSoldOut;
        }

        public String getIsSpecialOffer() {
            return isSpecialOffer;
        }

        public void setIsSpecialOffer(String isSpecialOffer) {
            this.isSpecialOffer = isSpecialOffer;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getPreSale() {
            return preSale;
        }

        public void setPreSale(int preSale) {
            this.preSale = preSale;
        }

        public String getPreSaleDesc() {
            return preSaleDesc;
        }

        public void setPreSaleDesc(String preSaleDesc) {
            this.preSaleDesc = preSaleDesc;
        }

        public long getPreSaleTime() {
            return preSaleTime;
        }

        public void setPreSaleTime(long preSaleTime) {
            this.preSaleTime = preSaleTime;
        }

        /**
         * Stores the value raw; the "0" default is applied only on read, so the field itself can
         * still be null.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public long getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(long saleTime) {
            this.saleTime = saleTime;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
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

        public String getSeriesPic() {
            return seriesPic;
        }

        public void setSeriesPic(String seriesPic) {
            this.seriesPic = seriesPic;
        }

        public int getSeriesType() {
            return seriesType;
        }

        public void setSeriesType(int seriesType) {
            this.seriesType = seriesType;
        }

        public String getShowDownFrom() {
            return showDownFrom;
        }

        public void setShowDownFrom(String showDownFrom) {
            this.showDownFrom = showDownFrom;
        }

        public int getSpecialEndTime() {
            return specialEndTime;
        }

        public void setSpecialEndTime(int specialEndTime) {
            this.specialEndTime = specialEndTime;
        }

        /**
         * Same as setPrice: null is stored, and getSpecialPrice masks it on read.
         */
        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public long getSpecialStartTime() {
            return specialStartTime;
        }

        public void setSpecialStartTime(long specialStartTime) {
            this.specialStartTime = specialStartTime;
        }

        public int getStyleCount() {
            return styleCount;
        }

        public void setStyleCount(int styleCount) {
            this.styleCount = styleCount;
        }

        public String getTitlePic() {
            return titlePic;
        }

        public void setTitlePic(String titlePic) {
            this.titlePic = titlePic;
        }

        public Object getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(Object totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Unlike RecommendGoodsEntity.getVirtualPrice, this returns the field unchanged, so null
         * or "" reach the caller.
         */
        public String getVirtualPrice() {
            return virtualPrice;
        }

        public void setVirtualPrice(String virtualPrice) {
            this.virtualPrice = virtualPrice;
        }
    }
}
