package com.talrera.bean;

import java.io.Serializable;

public class ARewardSaleInfoEntity implements Serializable {
    public int surplusNum;
    public String awardName;
    public String presaleDesc;

    public int getSurplusNum() {
        return surplusNum;
    }
}
