/*
 * Holds one recommended goods item as a plain serializable bean. Its private fields hold names,
 * picture paths, prices, stock counts, sale flags and times, and each is read and written through
 * a matching getter and setter with no validation and no shared state. Only getVirtualPrice
 * changes what it returns, putting "0" in place of a null or empty value. Every other getter hands
 * back the stored field as is, so an unset String reads as null.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implements Serializable so that Java serialization can write an instance with all its fields,
 * for example into a Bundle via putSerializable. Every field is a String or a primitive, so
 * nothing else it holds needs to be serializable.
 */
public class RecommendGoodsEntity implements Serializable{

    /**
     * Fixed stream version. If this number changes, streams written with the old number fail to
     * load with InvalidClassException. While it stays the same, fields can be added compatibly.
     */
    private static final long serialVersionUID = 5796076286272583392L;

    /**
     * May hold null or "" after setVirtualPrice or deserialization, so read it through
     * getVirtualPrice, which masks both cases.
     */
    private String virtualPrice;
    private String contactFormat;
    private String contactGoodsId;
    private String contactInventory;
    private String contactName;
    private String contactPrice;
    private String contactTitlePic;
    private double cutRmb;
    private String downFrom;
    private double firstDiscount;
    private String format;
    private String frozenNum;
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String icon;
    private String inventory;
    /**
     * A primitive int, so an unset value reads as 0 rather than null; isSoldOut behaves the same
     * way.
     */
    private int isSale;
    private int isSoldOut;
    private String isSpecialOffer;
    private String pic;
    private String price;
    private double purchasePrice;
    private long saleTime;
    private String showDownFrom;
    private int specialEndTime;
    private String specialPrice;
    public long specialStartTime;
    private String titlePic;
    private String totalNum;

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so null gives "0", "" gives
     * "0", and "12.5" comes back unchanged. A string of spaces is not empty and is returned as is.
     */
    public String getVirtualPrice() {
        return TextUtils.isEmpty(virtualPrice) ? "0" : virtualPrice;
    }

    /**
     * Stores the value raw, so an empty value set here is replaced with "0" only when it is read
     * back.
     */
    public void setVirtualPrice(String virtualPrice) {
        this.virtualPrice = virtualPrice;
    }

    public String getContactFormat() {
        return contactFormat;
    }

    public void setContactFormat(String contactFormat) {
        this.contactFormat = contactFormat;
    }

    /**
     * Declared to return Object although the field is a String, so callers get the stored String,
     * or null, and must cast it to use it as text.
     */
    public Object getContactGoodsId() {
        return contactGoodsId;
    }

    public void setContactGoodsId(String contactGoodsId) {
        this.contactGoodsId = contactGoodsId;
    }

    /**
     * Same as getContactGoodsId: the String field comes back typed as Object.
     */
    public Object getContactInventory() {
        return contactInventory;
    }

    public void setContactInventory(String contactInventory) {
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

    /**
     * The String field is again returned typed as Object, so a cast is needed.
     */
    public Object getFrozenNum() {
        return frozenNum;
    }

    public void setFrozenNum(String frozenNum) {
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the String inventory typed as Object, as the other contact and stock getters do.
     */
    public Object getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public long getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(long saleTime) {
        this.saleTime = saleTime;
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

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public long getSpecialStartTime() {
        return specialStartTime;
    }

    public void setSpecialStartTime(long specialStartTime) {
        this.specialStartTime = specialStartTime;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
