/*
 * Sets up Tencent Bugly crash reporting and tags its reports with account identifiers, behind a
 * lazily created shared instance. Callers get the object through instance, call registerBugly with
 * a Context, then call setUserInfo once account details are known.
 */
package com.talrera.bugly

import android.content.Context
import android.os.Build
import com.talrera.util.APPUtils
import com.tencent.bugly.crashreport.CrashReport

class BuglyManager : IBuglyService {
    override fun registerBugly(context: Context?) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.setDeviceModel(Build.MODEL)
        // The app id is read from the manifest meta-data key BUGLY_APPID, and the false argument
        // turns off the SDK's debug mode.
        CrashReport.initCrashReport(context, APPUtils.getMetaValue(context, "BUGLY_APPID"), false, strategy)
    }

    override fun setUserInfo(context: Context?, loginAccount: String?, registrationId: String?) {
        // loginAccount is recorded as the device id and registrationId as the user id.
        CrashReport.setDeviceId(context, loginAccount)
        CrashReport.setUserId(context, registrationId)
    }

    companion object {
        @Volatile
        var manager: BuglyManager? = null

        /**
         * 单例模式
         */
        @JvmStatic
        val instance: BuglyManager?
            get() {
                // Double-checked locking: the @Volatile field lets the unlocked first check see a
                // fully built object, and the second check inside the lock stops two threads from
                // each creating one.
                if (manager == null) {
                    synchronized(BuglyManager::class.java) {
                        if (manager == null) {
                            manager = BuglyManager()
                        }
                    }
                }
                return manager
            }
    }
}
