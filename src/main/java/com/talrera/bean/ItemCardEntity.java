package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class ItemCardEntity implements Serializable {
    private int perspectiveCardNum;
    private int promptCardNum;
    private int lotteryCardNum;
    private int expiredCardNum;
    private List<ItemCardEntity.PropListBean> propList;
    private String more;

    public int getPerspectiveCardNum() {
        return perspectiveCardNum;
    }

    public int getPromptCardNum() {
        return promptCardNum;
    }

    public int getLotteryCardNum() {
        return lotteryCardNum;
    }

    public int getExpiredCardNum() {
        return expiredCardNum;
    }

    public List<ItemCardEntity.PropListBean> getPropList() {
        return propList;
    }

    public String getMore() {
        return more;
    }

    public static class PropListBean implements Serializable {
        private int propType;
        private long expireTime;

        public int getPropType() {
            return propType;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
