package com.talrera.module.coin.buycoin;

import java.io.Serializable;

/**
 * One recharge card (week card, month card or activity item) of the coin shop. Amounts come as
 * strings of whole coins.
 */
public class CardInfo implements Serializable {
    private String productId;
    /** 价格(元) */
    private String rmb;
    /** 充值单位币 */
    private String amount;
    /** 返回值单位币 */
    private String awardAmount;
    /** 4 周卡, 5 月卡, 7 活动 */
    private int chargeType;
    private String desc;
    private String icon;
    private String picture;
    /** 角标文字, '#' 会被去掉 */
    public String buyTag;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(String awardAmount) {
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
}
