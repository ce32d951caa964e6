package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class ZeroLotteryListInJoinBean implements Serializable {
    private List<ZeroLotteryListInJoinBean.LotteryList> joinLotteryList;

    public List<ZeroLotteryListInJoinBean.LotteryList> getJoinLotteryList() {
        return joinLotteryList;
    }

    public static class LotteryList implements Serializable {
        private String pic;
        private String id;

        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }
    }
}
