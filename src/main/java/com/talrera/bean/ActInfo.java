package com.talrera.bean;

import java.io.Serializable;
import java.util.Date;

public class ActInfo implements Serializable {
    private String id;
    private String lastTime;
    private String image;
    private String frequency;
    private int expire;
    public int pop_type;
    public String amount_price_id;
    public String goodsType;
    private String position;
    private String url;
    private Date date;

    public String getId() {
        return id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getImage() {
        return image;
    }

    public String getFrequency() {
        return frequency;
    }

    public int getExpire() {
        return expire;
    }

    public String getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
