/* Stand-in for Huawei HMS / AppGallery Connect (com.huawei, not served by any registry): only the members the app calls. */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * An update offered by AppGallery.
 */
public class ApkUpgradeInfo implements Serializable {

    private String packageName;
    private String version;
    private int versionCode;
    private String newFeatures;

    public ApkUpgradeInfo() {
    }

    @Override
    public String toString() {
        return "ApkUpgradeInfo{package=" + packageName + ", version=" + version + ", versionCode=" + versionCode
                + ", newFeatures=" + newFeatures + "}";
    }
}
