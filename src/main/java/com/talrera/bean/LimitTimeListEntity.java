package com.talrera.bean;

import java.io.Serializable;

public class LimitTimeListEntity implements Serializable {
    public String seriesId;
    public String price;
    public long effectiveTime;
    public String pic;
    public String seriesName;
    public double reducesRmb;
}
