package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class TuentableRecordEntity implements Serializable {
    public List<UserPrizesBean> userPrizes;
    public String more;
    public UserInfoBean userInfo;

    public static class UserInfoBean implements Serializable {
        public String avatar;
        public int pumpNum;
        public int hotNum;
    }

    public static class UserPrizesBean implements Serializable {
        public String goodsName;
        public int special;
        public int isHot;
        public String seriesName;
        public String goodsPic;
        public long buyTime;
        public String nickName;
        public String avatar;
        public double price;
    }
}
