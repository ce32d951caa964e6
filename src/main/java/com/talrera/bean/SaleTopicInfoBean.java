package com.talrera.bean;

import com.talrera.module.main.MainDolls;

import java.io.Serializable;
import java.util.List;

public class SaleTopicInfoBean implements Serializable {
    private List<MainDolls> goodsInfoDtos;
    private List<MainDolls> blindBoxSeriesPo;

    public List<MainDolls> getGoodsInfoDtos() {
        return goodsInfoDtos;
    }

    public List<MainDolls> getBlindBoxSeriesPo() {
        return blindBoxSeriesPo;
    }
}
