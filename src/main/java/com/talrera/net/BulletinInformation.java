package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class BulletinInformation implements Serializable {
    public Data data;
    public int code;
    public String msg;

    public static class Data implements Serializable {
        public List<Bulletin> bulletinInformationList;
    }

    /**
     * One notice: its title and text.
     */
    public static class Bulletin implements Serializable {
        public String title;
        public String message;
    }
}
