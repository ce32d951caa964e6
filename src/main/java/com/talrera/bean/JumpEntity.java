package com.talrera.bean;

import java.io.Serializable;

public class JumpEntity implements Serializable {
    private int status;
    public int storyId;
    public int theaterId;

    public int getStatus() {
        return status;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getTheaterId() {
        return theaterId;
    }
}
