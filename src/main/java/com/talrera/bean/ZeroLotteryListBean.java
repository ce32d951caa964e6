package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class ZeroLotteryListBean implements Serializable {
    private Data data;
    private int code;
    private String msg;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data implements Serializable {
        private List<ZeroLotteryListBean.Data.LotteryList> lotteryList;
        private boolean isMore;
        private String lotteryCardNum;

        public List<ZeroLotteryListBean.Data.LotteryList> getLotteryList() {
            return lotteryList;
        }

        public boolean isMore() {
            return isMore;
        }

        public String getLotteryCardNum() {
            return lotteryCardNum;
        }

        public static class LotteryList implements Serializable {
            private int lotteryCondition;
            private int participateNum;
            private String id;
            private int lotteryCardNum;
            private long activityTime;
            private int isJoin;
            private String pic;
            private String seriesName;
            private int lotteryType;
            private int isStart;
            private int isLottery;
            private String icon;
            private int preSale;
            private double price;

            public int getLotteryCondition() {
                return lotteryCondition;
            }

            public int getParticipateNum() {
                return participateNum;
            }

            public String getId() {
                return id;
            }

            public int getLotteryCardNum() {
                return lotteryCardNum;
            }

            public long getActivityTime() {
                return activityTime;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public String getPic() {
                return pic;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public int getLotteryType() {
                return lotteryType;
            }

            public int getIsStart() {
                return isStart;
            }

            public int getIsLottery() {
                return isLottery;
            }

            public String getIcon() {
                return icon;
            }

            public int getPreSale() {
                return preSale;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
