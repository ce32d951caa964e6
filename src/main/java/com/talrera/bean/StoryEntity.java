package com.talrera.bean;

import java.io.Serializable;

public class StoryEntity implements Serializable {
    public int selected;
    public int storyId;
    public String storyCoverGray;
    public String storyName;
    public int select;
    public String storyCover;
}
