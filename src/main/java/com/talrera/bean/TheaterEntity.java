package com.talrera.bean;

import java.io.Serializable;

public class TheaterEntity implements Serializable {
    public int locking;
    public int theaterId;
    public String storyName;
    public String theaterName;
    public String theaterCover;
    public int storyId;
    public int receivePrize;
}
