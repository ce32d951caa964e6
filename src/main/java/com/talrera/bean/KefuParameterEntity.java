package com.talrera.bean;

import java.io.Serializable;

public class KefuParameterEntity implements Serializable {
    public String description;
    public String trueName;
    public String userNickname;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
