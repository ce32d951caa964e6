package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class LuckBagEntity implements Serializable {
    public String topicId;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String pic;
        public String goodsName;
    }
}
