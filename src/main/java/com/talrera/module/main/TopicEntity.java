package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 专题中的一个入口
 */
public class TopicEntity implements Serializable {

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
