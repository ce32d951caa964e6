/*
 * Holds the server response read by HistoryRankingsTwoFragment: a status code, a message and a
 * list of periods, each with start and end date strings and its ranked users with nick, avatar,
 * head-wear image and count.
 */
package com.talrera.module.rankings;

import java.io.Serializable;
import java.util.List;

public class HistoryRankingsTwoBean implements Serializable {

    public int code;
    public String msg;

    public List<HisData> data;

    public class HisData implements Serializable{
        public String startDate;
        public String endDate;
        public List<catchRankList> catchRankList;

        public class catchRankList implements Serializable{

            public String username;
            public String nick;
            public String avatar;
            public String headWearImage;
            public int count;

        }
    }



}
