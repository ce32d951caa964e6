package com.talrera.bean;

import java.io.Serializable;

public class UnlockTheaterEntity implements Serializable {
    private int isLastTheater;
    private String storyName;
    public String fosterText;
    private String theaterText;

    public int getIsLastTheater() {
        return isLastTheater;
    }

    public String getStoryName() {
        return storyName;
    }

    public String getTheaterText() {
        return theaterText;
    }
}
