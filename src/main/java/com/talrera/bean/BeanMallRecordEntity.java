package com.talrera.bean;

import java.io.Serializable;

public class BeanMallRecordEntity implements Serializable {
    public int rmb;
    public int beans;
    public String pic;
    public String awardName;
    public int num;
    public long dateline;
}
