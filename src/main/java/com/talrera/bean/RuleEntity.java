package com.talrera.bean;

import java.io.Serializable;

public class RuleEntity implements Serializable {
    public String rule;

    public String getRule() {
        return rule;
    }
}
