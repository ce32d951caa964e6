package com.talrera.bean;

import java.io.Serializable;

public class MyVipData implements Serializable {
    private VipEntity.GradeInfo gradeInfo;
    private int myExperience;
    private String vipDesc;
    private String myVipIcon;

    public String getVipDesc() {
        return vipDesc;
    }

    public String getMyVipIcon() {
        return myVipIcon;
    }

    public VipEntity.GradeInfo getGradeInfo() {
        return gradeInfo;
    }

    public int getMyExperience() {
        return myExperience;
    }
}
