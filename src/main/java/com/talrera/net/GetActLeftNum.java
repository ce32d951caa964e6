package com.talrera.net;

import java.io.Serializable;

public class GetActLeftNum implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int limitLeftNum;

        public int getLimitLeftNum() {
            return limitLeftNum;
        }
    }
}
