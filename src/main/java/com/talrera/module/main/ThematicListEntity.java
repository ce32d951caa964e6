package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 一个专题：标题图与若干行
 */
public class ThematicListEntity implements Serializable {

    public String thematicTitleUrl;
    public List<ThematicRowEntity> thematicTypeRowVoList;
}
