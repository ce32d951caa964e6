package com.talrera.bean;

import java.io.Serializable;

public class DollTypeItemInfo implements Serializable {
    public String groupId;
    public String groupName;
    private int goodsType;
    private String gropIcon;
    public String subTitle;
    private int groupType;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGropIcon() {
        return gropIcon;
    }

    public void setGropIcon(String gropIcon) {
        this.gropIcon = gropIcon;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
