package com.talrera.lib.appupdate.model;

import java.io.Serializable;

/**
 * An available app version: its name and code, what changed, where to get it and whether it
 * must be installed.
 */
public class Update implements Serializable {

    private String versionName;
    private int versionCode;
    private String updateContent;
    private String updateUrl;
    private boolean forced;

    public Update() {
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
