/*
 * Holds one item record as a Serializable bean with plain getters and setters, so instances can go
 * through Java serialization as a single object. Four getters, for pic, price, specialPrice and
 * virtualPrice, return "0" in place of a null or empty value. Every other getter returns its field
 * exactly as stored. Setters never normalise, so the raw value stays in the field and the
 * substitution happens only on read. A few fields are public and are read or written directly,
 * bypassing any accessor.
 */
package com.talrera.module.main;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it and stops older serialized instances from being
 * read back.
 */
public class MainDolls implements Serializable {
    private String backColor;
    private int boxCellCount;
    private double cutRmb;
    private double firstDiscount;
    private String goodsId;
    private String goodsName;
    private String icon;
    private int isDeposit;
    private int isLottery;
    private int isSale;
    private int isSoldOut;
    /**
     * A String, unlike the other is* flags, which are ints, so callers must compare it as text
     * rather than numerically.
     */
    private String isSpecialOffer;
    private long lotteryCondition;
    private int lotteryType;
    private String markeIcon;
    private int marketingIconId;
    private String pic;
    private int preSale;
    private String preSaleDesc;
    private long preSaleTime;
    /**
     * Prices are held as Strings while cutRmb and firstDiscount are doubles; anything doing
     * arithmetic must parse them first.
     */
    private String price;
    private long saleTime;
    private String serialNumber;
    private String seriesName;
    private String soldPic;
    private String specialPrice;
    private String unsoldPic;
    /**
     * These four fields are public, so callers can write them without a setter; bargainStatus and
     * bargainPrice have no accessors at all.
     */
    public String bargainStatus;
    public int bargainPrice;
    /**
     * specialStartTime and specialEndTime also have a getter and setter further down, and both
     * paths reach the same field.
     */
    public long specialStartTime;
    public long specialEndTime;
    private int styleCount;

    public String getPic() {
        // TextUtils.isEmpty is true for null or a zero-length string, so null and "" both give
        // "0", while a single space " " is returned unchanged.
        return TextUtils.isEmpty(pic) ? "0" : pic;
    }

    public String getPrice() {
        return TextUtils.isEmpty(price) ? "0" : price;
    }

    public String getSpecialPrice() {
        return TextUtils.isEmpty(specialPrice) ? "0" : specialPrice;
    }

    /**
     * Reads virtualPrice, which is declared just below; Java allows a field to be used before its
     * declaration inside a method body.
     */
    public String getVirtualPrice() {
        return TextUtils.isEmpty(virtualPrice) ? "0" : virtualPrice;
    }

    private String virtualPrice;

    private String seriesPic;
    private int seriesId;

    public String getUnsoldPic() {
        // Unlike getPic, this returns null or empty values as they are, so callers must handle
        // both themselves.
        return unsoldPic;
    }

    public String getSeriesPic() {
        return seriesPic;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setUnsoldPic(String unsoldPic) {
        this.unsoldPic = unsoldPic;
    }

    public void setSeriesPic(String seriesPic) {
        this.seriesPic = seriesPic;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }


    /**
     * Public with no accessors; it is a separate field from goodsId and seriesId.
     */
    public String id;

    public String getIsSpecialOffer() {
        return isSpecialOffer;
    }

    public void setIsSpecialOffer(String isSpecialOffer) {
        this.isSpecialOffer = isSpecialOffer;
    }

    public long getSpecialStartTime() {
        return specialStartTime;
    }

    public void setSpecialStartTime(long specialStartTime) {
        this.specialStartTime = specialStartTime;
    }

    public long getSpecialEndTime() {
        return specialEndTime;
    }

    public void setSpecialEndTime(long specialEndTime) {
        this.specialEndTime = specialEndTime;
    }

    public int getStyleCount() {
        return styleCount;
    }

    public void setStyleCount(int styleCount) {
        this.styleCount = styleCount;
    }

    public int getBoxCellCount() {
        return boxCellCount;
    }

    public void setBoxCellCount(int boxCellCount) {
        this.boxCellCount = boxCellCount;
    }

    public int getMarketingIconId() {
        return marketingIconId;
    }

    public void setMarketingIconId(int marketingIconId) {
        this.marketingIconId = marketingIconId;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getMarkeIcon() {
        return markeIcon;
    }

    public void setMarkeIcon(String markeIcon) {
        this.markeIcon = markeIcon;
    }

    public double getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(double firstDiscount) {
        this.firstDiscount = firstDiscount;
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

    public double getCutRmb() {
        return cutRmb;
    }

    public void setCutRmb(double cutRmb) {
        this.cutRmb = cutRmb;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Stores the value as given, including null; getPic reports such a value as "0", but the field
     * itself keeps the null.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * A null or empty price is stored as is and only shows up as "0" through getPrice.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setVirtualPrice(String virtualPrice) {
        this.virtualPrice = virtualPrice;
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

    public long getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(long saleTime) {
        this.saleTime = saleTime;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    /**
     * As with setPrice, an empty value stays in the field and getSpecialPrice turns it into "0" on
     * read.
     */
    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getSoldPic() {
        return soldPic;
    }

    public void setSoldPic(String soldPic) {
        this.soldPic = soldPic;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    /**
     * Held as a long, while lotteryType is an int; the setter copies the value without checking
     * its range.
     */
    public long getLotteryCondition() {
        return lotteryCondition;
    }

    public void setLotteryCondition(long lotteryCondition) {
        this.lotteryCondition = lotteryCondition;
    }
}
