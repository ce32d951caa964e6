package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class DollTypeInfo implements Serializable {
    private List<DollTypeItemInfo> dollTypes;

    public List<DollTypeItemInfo> getDollTypes() {
        return dollTypes;
    }
}
