package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class LastRankingsEntity implements Serializable {
    public List<LastRankingsEntity.Rankings> lastWeekRank;

    public static class Rankings implements Serializable {
        public String avatar;
        public String nick;
        public String headWearImage;
        public String username;
        public int count;
    }
}
