package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class BargainDetail implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        public BargainInfo bargainInfo;
        public List<BargainUsers> bargainUsers;

        public static class BargainUsers implements Serializable {
            public String avatar;
            public String nick;
            public double bargainPrice;
            public long bargainTime;
        }

        /**
         * The bargain of the detail page: the fields of a history bargain plus its host and
         * whether the current user already helped (isBargain 1).
         */
        public static class BargainInfo extends HistoryBargain.Data.BargainList {
            public String hostNick;
            public String hostUserId;
            public int isBargain;
        }
    }
}
