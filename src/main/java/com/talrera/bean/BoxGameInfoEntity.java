package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class BoxGameInfoEntity implements Serializable {
    private List<String> shakeList;
    private int shakeCount;
    private List<String> cueCardList;

    public List<String> getShakeList() {
        return shakeList;
    }

    public int getShakeCount() {
        return shakeCount;
    }

    public List<String> getCueCardList() {
        return cueCardList;
    }
}
