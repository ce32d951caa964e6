package com.talrera.net;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

public class RoomBargain implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        public BargainInfo bargainInfo;

        /**
         * Bargain state of the room (also read from the IM start-bargain notice as attributes):
         * price is the original price, bargainPrice what is cut so far out of bargainTotalPrice,
         * remainingTime seconds left.
         */
        public static class BargainInfo implements Serializable {
            @Attribute(required = false)
            public int id;
            @Attribute(required = false)
            public double bargainTotalPrice;
            @Attribute(required = false)
            public double bargainPrice;
            @Attribute(required = false)
            public String price;
            @Attribute(required = false)
            public int status;
            @Attribute(required = false)
            public int remainingTime;
            @Attribute(required = false)
            public int stock;
        }
    }
}
