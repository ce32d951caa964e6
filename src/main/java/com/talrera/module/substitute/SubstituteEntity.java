/*
 * Carries a list of Record entries plus a boolean more flag, set through setters and read back
 * unchanged. Each Record holds text fields, a coin value kept as a String, and a date kept as a
 * long.
 */
package com.talrera.module.substitute;

import java.io.Serializable;
import java.util.List;

public class SubstituteEntity implements Serializable {
    /**
     * Unlike the String field of the same name in OrderInfo, this one is a boolean and reads false
     * until set.
     */
    private boolean more;
    private List<Record> record;


    public List<Record> getRecord() {
        return record;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setRecord(List<Record> record) {
        this.record = record;
    }

    public static class Record implements Serializable{
        private String avatar;
        private String coin;
        /**
         * Stored and returned as a raw long with no conversion; reads 0 when never set.
         */
        private long date;
        private String nick;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getCoin() {
            return coin;
        }

        public long getDate() {
            return date;
        }

        public String getNick() {
            return nick;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
