/*
 * Plain data holder for one prize record: each of its eighteen private fields has a matching
 * getter and setter that stores or returns the value as given, with no validation or conversion,
 * so null is accepted for every String field and numeric fields keep their defaults until set.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 * Every field is non-transient, so Java serialization writes all of them; no serialVersionUID is
 * declared, so the JVM computes one from the class shape, and adding, removing or retyping a field
 * changes it.
 */
public class PrizesEntity implements Serializable {

    private String goodsId;
    private String goodsName;
    private String type;
    private String pic;
    private String boxAnimation;
    private String cardpic;
    private String openPedestalPic;
    /**
     * Kept as an unparsed String, unlike countdownTime below, which is a long.
     */
    private String preSaleTime;
    /**
     * Defaults to 0 when no setter call has been made.
     */
    private long countdownTime;
    private String seriesId;
    private String orderId;
    private String redPackOrderId;
    private String seriesName;
    private String cellId;
    private String cardPicNew;
    private String boxId;
    /**
     * The accessors keep this exact capitalisation (getIsHIde, setIsHIde), so code that matches
     * them by name must use the same spelling; defaults to 0.
     */
    private int isHIde;
    /**
     * Defaults to 0 when setFrom is never called.
     */
    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getIsHIde() {
        return isHIde;
    }

    public void setIsHIde(int isHIde) {
        this.isHIde = isHIde;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getCardPicNew() {
        return cardPicNew;
    }

    public void setCardPicNew(String cardPicNew) {
        this.cardPicNew = cardPicNew;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRedPackOrderId() {
        return redPackOrderId;
    }

    public void setRedPackOrderId(String redPackOrderId) {
        this.redPackOrderId = redPackOrderId;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public String getPreSaleTime() {
        return preSaleTime;
    }

    public void setPreSaleTime(String preSaleTime) {
        this.preSaleTime = preSaleTime;
    }

    /**
     * Pairs with getSeriesId above; the two are placed apart but touch the same field.
     */
    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getOpenPedestalPic() {
        return openPedestalPic;
    }

    public void setOpenPedestalPic(String openPedestalPic) {
        this.openPedestalPic = openPedestalPic;
    }

    public String getCardpic() {
        return cardpic;
    }

    public void setCardpic(String cardpic) {
        this.cardpic = cardpic;
    }

    public String getBoxAnimation() {
        return boxAnimation;
    }

    public void setBoxAnimation(String boxAnimation) {
        this.boxAnimation = boxAnimation;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
