package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class ARewardScrapingRecordEntity implements Serializable {
    public List<ListBean> list;
    public String more;

    public static class ListBean implements Serializable {
        public String prizeType;
        public String avatar;
        public String nickName;
        public String prizeName;
    }
}
