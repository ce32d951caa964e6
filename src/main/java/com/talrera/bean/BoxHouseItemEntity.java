package com.talrera.bean;

import java.io.Serializable;

public class BoxHouseItemEntity implements Serializable {
    private int isCollect;
    private String pic;
    private String goodsName;
    private int isSpecial;
    private int isLight;
    private String cardPic;
    private long createTime;
    private String catchId;

    public int getIsCollect() {
        return isCollect;
    }

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public int getIsLight() {
        return isLight;
    }

    public void setIsLight(int isLight) {
        this.isLight = isLight;
    }

    public String getCardPic() {
        return cardPic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCatchId() {
        return catchId;
    }
}
