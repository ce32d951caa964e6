package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 专题的一行：typeName 决定版式（first…fifth）
 */
public class ThematicRowEntity implements Serializable {

    public String typeName;
    public List<TopicEntity> thematicTypeVoList;
}
