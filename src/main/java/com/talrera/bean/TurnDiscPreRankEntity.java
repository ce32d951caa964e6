/*
 * Wraps a list of RankPastVos entries. Each entry is a plain record whose time, activity id and
 * issue number are public fields read and written directly, without accessors.
 */
package com.talrera.bean;

import java.util.List;

public class TurnDiscPreRankEntity {

    private List<RankPastVos> rankPastVos;

    public List<RankPastVos> getRankPastVos() {
        return rankPastVos;
    }

    public void setRankPastVos(List<RankPastVos> rankPastVos) {
        this.rankPastVos = rankPastVos;
    }

    public static class RankPastVos {
        // 时间戳
        public long time;
        // 活动id
        public int actId;
        // 第几期
        public int issueNumber;
    }
}
