package com.talrera.bean;

import java.io.Serializable;

public class TryPlayData implements Serializable {
    private int freePlay;
    private double playPrice;
    public String serialId;
    public String boxId;
    public String cellId;
    public String orderId;
    public String goodsName;
    public String cardpic;
    public long leftTime;

    public int getFreePlay() {
        return freePlay;
    }

    public double getPlayPrice() {
        return playPrice;
    }
}
