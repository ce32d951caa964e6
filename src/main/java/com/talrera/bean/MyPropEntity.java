package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class MyPropEntity implements Serializable {
    private List<Card> perspectiveCard;
    private List<Card> cueCard;
    private int nowadaysCueCount;

    public List<Card> getPerspectiveCard() {
        return perspectiveCard;
    }

    public List<Card> getCueCard() {
        return cueCard;
    }

    public int getNowadaysCueCount() {
        return nowadaysCueCount;
    }

    public static class Card implements Serializable {
        private int id;
        private int propType;

        public int getId() {
            return id;
        }

        public int getPropType() {
            return propType;
        }
    }
}
