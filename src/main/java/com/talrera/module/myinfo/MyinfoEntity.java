package com.talrera.module.myinfo;

import java.io.Serializable;

/**
 * One entry of the "me" page menu: icon, name, the address it opens, an optional note (e.g. an
 * expiry hint) and whether it shows a red dot.
 */
public class MyinfoEntity implements Serializable {
    private int icon;
    private String name;
    private String jumpUrl;
    private Object otherInfo;
    private boolean redDot;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public boolean isRedDot() {
        return redDot;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }
}
