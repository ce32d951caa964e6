package com.talrera.net;

import java.io.Serializable;

public class LotteryCardPopConf implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public String content;
    }
}
