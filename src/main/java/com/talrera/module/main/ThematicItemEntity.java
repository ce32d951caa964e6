package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 首页专题网格的一格：itemType 为版式，spanSize 为所占列数（共 6 列）
 */
public class ThematicItemEntity implements Serializable {

    public int itemType;
    public int spanSize;
    public String thematicTitleUrl;
    public String title;
    public String titleColor;
    public String subtitle;
    public String subtitleColor;
    public String bgPic;
    public String banner;
    public List<String> coverPicList;
    public int isGoodCover;
    public String jumpUrl;
    public String slogen;
    public long spikeTime;
    public String thematicTypes;
    public String thematicTypeId;
}
