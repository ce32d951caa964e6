package com.talrera.bean;

import java.io.Serializable;

public class HotIpEntity implements Serializable {
    private String pic;
    private String name;
    private String hotIpId;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getHotIpId() {
        return hotIpId;
    }
}
