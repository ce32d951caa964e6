package com.talrera.bean;

import java.io.Serializable;

public class PostageConfEntity implements Serializable {
    private PostageConf postageConf;

    public PostageConf getPostageConf() {
        return postageConf;
    }

    public static class PostageConf implements Serializable {
        private double price;
        private int dollAmount;
        private double orderRmb;

        public double getPrice() {
            return price;
        }

        public int getDollAmount() {
            return dollAmount;
        }

        public double getOrderRmb() {
            return orderRmb;
        }
    }
}
