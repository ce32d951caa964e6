package com.talrera.bean;

import java.io.Serializable;

public class LikeEntity implements Serializable {
    private int isLike;

    public int getIsLike() {
        return isLike;
    }
}
