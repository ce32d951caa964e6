package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class LikeDataEntity implements Serializable {
    private List<Data> intelligenceDtoList;
    public String more;

    public List<Data> getIntelligenceDtoList() {
        return intelligenceDtoList;
    }

    public String getMore() {
        return more;
    }

    public static class Data implements Serializable {
        public String titleId;
        public String icon;
        public String cover;
        public String titleHead;
        public String likeDuration;
        public int state;
    }
}
