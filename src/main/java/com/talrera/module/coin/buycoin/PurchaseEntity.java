package com.talrera.module.coin.buycoin;

import java.io.Serializable;

/**
 * One recharge item of the coin shop: price in rmb, the coins it gives, its pictures and whether it
 * is the selected one in the list.
 */
public class PurchaseEntity implements Serializable {
    private String productId;
    /** 价格(元) */
    private double rmb;
    /** 获得的币 */
    private int amount;
    /** 赠送的币 */
    private int awardAmount;
    /** 充值类型: 4 周卡, 5 月卡, 其他为币 */
    private int chargeType;
    private String desc;
    private String icon;
    private String picture;
    private boolean selected;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
