package com.talrera.bean;

import java.io.Serializable;

public class NewPeopleEntity implements Serializable {

    public static class ListBean implements Serializable {
        private double newUserPrice;
        private double price;
        private String pic;

        public double getNewUserPrice() {
            return newUserPrice;
        }

        public double getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }
    }
}
