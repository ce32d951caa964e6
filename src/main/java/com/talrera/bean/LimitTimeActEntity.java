package com.talrera.bean;

import java.io.Serializable;

public class LimitTimeActEntity implements Serializable {
    private long effectTime;
    private double reducesRmb;
    private String seriesId;
    private int num;

    public long getEffectTime() {
        return effectTime;
    }

    public double getReducesRmb() {
        return reducesRmb;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public int getNum() {
        return num;
    }
}
