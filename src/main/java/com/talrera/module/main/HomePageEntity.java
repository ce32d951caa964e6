package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 首页专题数据（thematic/userThematic）
 */
public class HomePageEntity implements Serializable {

    public List<ThematicListEntity> thematicList;
}
