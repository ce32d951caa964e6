package com.talrera.bean;

import com.talrera.module.main.MainDolls;

import java.io.Serializable;
import java.util.List;

public class HomeAcOrTopicInfoBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data implements Serializable {

        public static class HomeGoodsList implements Serializable {
            private String topicName;
            private List<MainDolls> goodsInfoDtos;
            private String topicId;

            public String getTopicName() {
                return topicName;
            }

            public List<MainDolls> getGoodsInfoDtos() {
                return goodsInfoDtos;
            }

            public String getTopicId() {
                return topicId;
            }
        }

        public static class HomeSalesList implements Serializable {
            private String topicName;
            private List<MainDolls> blindBoxSeriesPo;
            private String topicId;

            public String getTopicName() {
                return topicName;
            }

            public List<MainDolls> getBlindBoxSeriesPo() {
                return blindBoxSeriesPo;
            }

            public String getTopicId() {
                return topicId;
            }
        }
    }
}
