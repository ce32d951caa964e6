package com.talrera.bean;

import java.io.Serializable;

public class EndBoxEntity implements Serializable {
    private double cutRmb;
    private int isStock;
    private String goodsId;
    private String goodsName;
    private String goodsPic;
    private double price;
    private double postage;
    private int isAbleUseBeans;
    private int ableUseBeans;
    public String preSaleDesc;

    public double getCutRmb() {
        return cutRmb;
    }

    public int getIsStock() {
        return isStock;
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

    public double getPrice() {
        return price;
    }

    public double getPostage() {
        return postage;
    }

    public int getIsAbleUseBeans() {
        return isAbleUseBeans;
    }

    public int getAbleUseBeans() {
        return ableUseBeans;
    }
}
