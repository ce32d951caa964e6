package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class RecordList implements Serializable {
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private String more;
        private List<Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean> recordList;

        public String getMore() {
            return more;
        }

        public List<Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean> getRecordList() {
            return recordList;
        }
    }
}
