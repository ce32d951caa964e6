package com.talrera.bean;

import com.talrera.net.Entrance;

import java.util.List;

/**
 * Group-buy details of one activity: the recent-record fields of the entrance list plus the
 * avatars of the members already in the group and the group type (0 normal group).
 */
public class MallGroupDetailsEntity extends Entrance.DataBean.MyRecentListBean {
    private List<String> avatar;
    private int groupType;

    public List<String> getAvatar() {
        return avatar;
    }

    public int getGroupType() {
        return groupType;
    }
}
