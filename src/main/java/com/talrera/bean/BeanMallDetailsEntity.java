package com.talrera.bean;

import java.io.Serializable;

public class BeanMallDetailsEntity implements Serializable {
    public int peopleDayLimit;
    public int peopleTotalLimit;
    public int fenRmb;
    public int beans;
    public String goodsName;
    public String coverPic;
    public int count;
    public String id;
    public int stock;
    public String format;
    public String goodsPic;
    public String awardType;
    public String goodsDesc;
    public String partUrl;
    public String customerDesc;
    public boolean isShare;
}
