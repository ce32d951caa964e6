package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class CheckInEntity implements Serializable {

    public List<ListData> list;
    public int isSign;
    public int reserveRemind;
    public int beans;
    public String rewardGift;
    public List<Reward> reward;

    public static class ListData implements Serializable {
        public int day;
        public int isSign;
        public int isDouble;
    }

    public static class Reward implements Serializable {
        public int type;
        public int count;
        public String extra;
        public String condition;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public String getExtra() {
            return extra;
        }

        public String getCondition() {
            return condition;
        }
    }
}
