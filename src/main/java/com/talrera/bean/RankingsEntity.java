package com.talrera.bean;

import java.io.Serializable;

public class RankingsEntity implements Serializable {

    public static class Rankings implements Serializable {
        public String avatar;
        public String nick;
        public int count;
    }
}
