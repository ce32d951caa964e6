package com.talrera.bean;

import java.io.Serializable;

public class TheaterDescEntity implements Serializable {
    public String title;
    public String storyText;
}
