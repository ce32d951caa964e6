package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class IntelligenceList implements Serializable {
    public Data data;
    public int code;

    public static class Data implements Serializable {
        public List<IntelligenceDtoList> intelligenceDtoList;
        public String more;

        public static class IntelligenceDtoList implements Serializable {
            public String titleId;
            public String icon;
            public String cover;
            public int commentNum;
            public String duration;
            public int clickNum;
            public String titleHead;
            public int favorNum;
        }
    }
}
