package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class RecentOrdersEntity implements Serializable {
    public List<RecentOrdersEntity.Barrage> barrage;

    public List<RecentOrdersEntity.Barrage> getBarrage() {
        return barrage;
    }

    public static class Barrage implements Serializable {
        private String special;
        private String avatar;
        private String seriesId;
        private String nick;
        private String boxName;
        private int orderType;
        private String actId;

        public String getSpecial() {
            return special;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getNick() {
            return nick;
        }

        public String getBoxName() {
            return boxName;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getActId() {
            return actId;
        }
    }
}
