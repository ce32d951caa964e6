package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class FineSelectionEntity implements Serializable {
    private List<FineSelectionEntity.ListBean> list;

    public List<FineSelectionEntity.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int joinActPeople;
        private double bail;
        private List<RewardListBean> rewardList;
        private int lotteryCondition;
        private int isLottery;
        private String activityId;
        private String coverPic;
        private String activityName;
        private int lotteryType;
        private long startTime;
        private int isReserve;
        private int isJoin;

        public int getJoinActPeople() {
            return joinActPeople;
        }

        public double getBail() {
            return bail;
        }

        public List<RewardListBean> getRewardList() {
            return rewardList;
        }

        public int getLotteryCondition() {
            return lotteryCondition;
        }

        public int getIsLottery() {
            return isLottery;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getLotteryType() {
            return lotteryType;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getIsReserve() {
            return isReserve;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public static class RewardListBean implements Serializable {
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
