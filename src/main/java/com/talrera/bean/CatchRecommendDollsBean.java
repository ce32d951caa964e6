package com.talrera.bean;

import java.io.Serializable;

public class CatchRecommendDollsBean implements Serializable {

    public static class Data implements Serializable {

        public static class RoomRecommendInfo implements Serializable {

            public static class UserBasicInfos implements Serializable {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
