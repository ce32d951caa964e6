package com.talrera.bean;

import java.io.Serializable;

public class FosterReceiveEntity implements Serializable {
    public String pic;
    public int inventory;
    public String name;
    public String seriesId;
}
