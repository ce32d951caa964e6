package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class ListInfo implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<Entrance.DataBean.EntranceBean.NodeBean> node;

        public List<Entrance.DataBean.EntranceBean.NodeBean> getNode() {
            return node;
        }
    }
}
