/*
 * Parsed reply listing barrage entries, each holding a nickname, an avatar string and a bargain
 * amount, wrapped with a code and a message.
 */
package com.talrera.net;

import java.util.List;

public class HistoryBargainBarrage {
    public int code;
    public String msg;
    public Data data;
    
    public static class Data {
        public List<BargainBarrage> bargainBarrage;
        public static class BargainBarrage {
            public String avatar;
            public double bargainPrice;
            public String nick;
        }
    }
}
