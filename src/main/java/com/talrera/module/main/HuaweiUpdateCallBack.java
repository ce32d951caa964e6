/*
 * Receives the results of an app-update check. It logs the status, failure code and failure reason
 * from the result intent. When that intent carries upgrade info and the activity is still alive
 * and is a HomeActivity, it hands the info to that activity's update popup. The remaining
 * callbacks take no action.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.talrera.util.LogUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class HuaweiUpdateCallBack implements CheckUpdateCallBack {

    /**
     * A weak reference, so a pending update check does not keep the activity from being
     * garbage-collected; it may be null when the result arrives.
     */
    private WeakReference<Activity> activityRef;

    public HuaweiUpdateCallBack(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }


    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            Activity activity = null;
            if (activityRef != null && activityRef.get() != null) {
                activity = activityRef.get();
            }
            // 更新状态
            int status = intent.getIntExtra("status", 0);
            // 失败码
            int rtnCode = intent.getIntExtra("failcause", 0);
            // 失败信息
            String rtnMessage = intent.getStringExtra("failreason");
            LogUtil.i(String.format("华为更新错误码集信息：status:%d,rtnCode:%d,rtnMessage:%s", status, rtnCode, rtnMessage), true);
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // Both checks must pass: a null or garbage-collected activity, or another activity
            // type, means no popup, even when upgrade info is present.
            if (info instanceof ApkUpgradeInfo && activity instanceof HomeActivity) {
                ApkUpgradeInfo upgradeinfo = (ApkUpgradeInfo) info;
                // 更新处理
                HomeActivity homeActivity = (HomeActivity) activity;
                homeActivity.checkUpdatePop(upgradeinfo);
                LogUtil.i(String.format("华为更新：info:%s", upgradeinfo.toString()), true);
            }
        }

    }

    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    @Override
    public void onMarketStoreError(int i) {

    }

    @Override
    public void onUpdateStoreError(int i) {

    }
}
