package com.talrera.module.dolls.dollsrankinglist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The catch ranking: this user's rank ("-1" or empty = not ranked) and catch count, and one page
 * of ranked players.
 */
public class DollsRankingListEntity implements Serializable {
    public String myRank;
    /** 我抓到的数量 */
    public String dolls;
    public ArrayList<Ranking> list;

    /**
     * One ranked player (username = user id) and how many dolls they caught.
     */
    public static class Ranking implements Serializable {
        public String username;
        public String nick;
        public String avatar;
        public String count;
    }
}
