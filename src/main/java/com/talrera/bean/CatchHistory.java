package com.talrera.bean;

import java.io.Serializable;

public class CatchHistory implements Serializable {

    public static class Data implements Serializable {
        public String avatar;
        public String doll_name;
        public String icon;
        public String nick;
        public String roomId;
    }
}
