package com.talrera.bean;

import com.talrera.net.IntelligenceList;

import java.io.Serializable;
import java.util.List;

public class IntelligenceOneEntity implements Serializable {
    private IntelligenceList.Data.IntelligenceDtoList intelligenceInfo;

    public IntelligenceList.Data.IntelligenceDtoList getIntelligenceInfo() {
        return intelligenceInfo;
    }
}
