/*
 * Parsed reply holding a code, a message and two amounts: the bargain price and the remaining
 * price.
 */
package com.talrera.net;

import java.io.Serializable;

public class JoinBargain implements Serializable{
    public int code;
    public String msg;
    public Data data;


    public static class Data{
        public double bargainPrice;
        public double remainingPrice;
    }
}
