package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class BeansEntity implements Serializable {
    private boolean more;
    private List<History> history;

    public boolean isMore() {
        return more;
    }

    public List<History> getHistory() {
        return history;
    }

    public static class History implements Serializable {
        private String desc;
        private String number;
        private long time;

        public String getDesc() {
            return desc;
        }

        public String getNumber() {
            return number;
        }

        public long getTime() {
            return time;
        }
    }
}
