package com.talrera.bean;

import java.io.Serializable;

public class BeansExchangeEntity implements Serializable {
    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }
}
