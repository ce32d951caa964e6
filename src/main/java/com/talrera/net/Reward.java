package com.talrera.net;

import java.io.Serializable;

public class Reward implements Serializable {
    public Data data;
    public String msg;

    public static class Data implements Serializable {
        public double amount;
    }
}
