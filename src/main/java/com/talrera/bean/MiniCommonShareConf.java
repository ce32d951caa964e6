package com.talrera.bean;

import java.io.Serializable;

public class MiniCommonShareConf implements Serializable {
    private String title;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
