package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class RankDialogShareBean implements Serializable {
    public int code;
    public RankDialogShareBean.RankDialogShareData data;
    public String msg;

    public static class RankDialogShareData implements Serializable {
        public UserInfo userInfo;
        public String catchDolls;
        public String firstCatchDolls;
        public String startTime;
        public String endTime;
        public int catchDollRank;
        public List<catchDollImgRank> catchDollImgRank;
        public String shareUrl;

        public static class UserInfo implements Serializable {
            public String avatar;
            public String headWearImage;
            public String nickName;
        }

        /**
         * One doll picture of the ranking share card.
         */
        public static class catchDollImgRank implements Serializable {
            public String dollImg;
        }
    }
}
