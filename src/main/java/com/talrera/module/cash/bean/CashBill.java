package com.talrera.module.cash.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of cash flows (withdrawals and income).
 */
public class CashBill implements Serializable {
    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    /**
     * One cash flow. type indexes the row's text format (3 = income); dateline is in seconds;
     * status 2 = done.
     */
    public static class Bean implements Serializable {
        private int type;
        private String cash;
        private long dateline;
        private int status;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public long getDateline() {
            return dateline;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
