/*
 * Pairs one ranking entry, myRank, with a full ranking list, both of the same RankEntity type.
 * Nothing here checks that myRank also appears in rankList or that the list is sorted by rank.
 */
package com.talrera.bean;

import java.util.List;

public class TurnDiscRankEntity {

    /**
     * Can be null on its own, independently of rankList, since each is set through its own setter.
     */
    private RankEntity myRank;
    private List<RankEntity> rankList;

    public RankEntity getMyRank() {
        return myRank;
    }

    public List<RankEntity> getRankList() {
        return rankList;
    }

    public void setMyRank(RankEntity myRank) {
        this.myRank = myRank;
    }

    public void setRankList(List<RankEntity> rankList) {
        this.rankList = rankList;
    }

    /**
     * One ranking row. rank and prizeNum are plain ints returned as stored, with no check that
     * rank is positive or unique.
     */
    public static class RankEntity {

        private String avatar;
        private String nick;
        private int prizeNum;
        private int rank;
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getPrizeNum() {
            return prizeNum;
        }

        public int getRank() {
            return rank;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPrizeNum(int prizeNum) {
            this.prizeNum = prizeNum;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
