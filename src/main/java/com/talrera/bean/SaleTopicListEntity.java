package com.talrera.bean;

import com.talrera.module.main.MainDolls;

import java.io.Serializable;
import java.util.List;

public class SaleTopicListEntity implements Serializable {
    private List<MainDolls> seriesList;
    private List<MainDolls> goodsList;
    private int source;
    private String title;
    private int type;
    private String topicId;
    private String bargainRule;

    public List<MainDolls> getSeriesList() {
        return seriesList;
    }

    public List<MainDolls> getGoodsList() {
        return goodsList;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getBargainRule() {
        return bargainRule;
    }
}
