package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendEnity implements Serializable {
    public List<RecommendEnity.RecommendListBean> recommendList;

    public List<RecommendEnity.RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public static class RecommendListBean implements Serializable {
        public String image;
        public String id;
        public String link;

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }
    }
}
