/*
 * Resolves a device identifier and reports it through an AppIdsUpdater callback. registerOAIDInner
 * stores the updater and context and may probe the Huawei advertising-ID client on a background
 * thread. Otherwise, or after that probe, it calls getDeviceIds, which initialises the
 * MdidSdkHelper certificate and SDK with this object as listener. onSupport runs when the SDK
 * calls it or directly when init reports no support; it picks OAID or VAID, or on older API levels
 * a UUID from build and ANDROID_ID hashes, and posts the outcome on the main thread. A 5-second
 * main-thread handler message reports invalid IDs unless an onSupport call cancels it first.
 */
package com.talrera.oaid

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.RomUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.talrera.compose.oaid.AppIdsUpdater
import com.talrera.util.AppExecutors
import com.talrera.util.LogUtil
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID

class OAIDManager : IIdentifierListener {

    /**
     * Passed to MdidSdkHelper.InitSdk as its log switch.
     */
    private val isSDKLogOn = true
    /**
     * Asset path read by loadPemFromAssetFile for the certificate handed to
     * MdidSdkHelper.InitCert.
     */
    private var ASSET_FILE_NAME_CERT = "com.leyi.manghe.cert.pem"


    /**
     * Built once per instance from "35" plus 13 digits, each the length modulo 10 of a Build
     * field; for example, a BOARD of "msm8998" (length 7) contributes "7". Only its hashCode is
     * used, as the high half of the fallback UUID in onSupport.
     */
    private val m_szDevIDShort: String =
        "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10

    /**
     * Once InitCert succeeds, later getDeviceIds calls on this instance skip certificate loading.
     */
    private var isCertInit: Boolean = false
    /**
     * Set by registerOAIDInner; onSupport reads ANDROID_ID through its content resolver.
     */
    private var context: Context? = null
    private var appIdsUpdater:AppIdsUpdater? = null

    /**
     * Precondition: the linked SDK's version code must equal HELPER_VERSION_CODE, or this throws
     * before anything is scheduled.
     */
    private fun getDeviceIds(context: Context) {
        val sdkVersion = MdidSdkHelper.SDK_VERSION_CODE
        if (sdkVersion != HELPER_VERSION_CODE) {
            throw RuntimeException("SDK version incorrect")
        }
        // Arms the timeout before init: if no onSupport call removes this message within 5000 ms,
        // mHandler reports invalid IDs.
        mHandler.sendEmptyMessageDelayed(HELPER_VERSION_CODE, 5000)
        if (!isCertInit) {
            // Only Error is caught here; a failed load leaves isCertInit false, so the next call
            // retries.
            try {
                isCertInit = MdidSdkHelper.InitCert(
                    context,
                    loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT)
                )
            } catch (e: Error) {
            }
            if (!isCertInit) {
                LogUtil.i("移动设备sdk: 证书初始化失败 ", true)
            }
        }
        MdidSdkHelper.setGlobalTimeout(5000)
        // Stays 0 if InitSdk throws, which lands in the else branch and so counts as unsupported.
        var errCode = 0
        var isSupport = false
        try {
            errCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, this)
        } catch (error: Error) {
            error.printStackTrace()
        }
        val idSupplier = IdSupplierImpl()

        // Only the two codes that set isSupport leave delivery to the SDK's own onSupport
        // callback; every other code, including unknown ones, calls onSupport immediately below
        // with a new IdSupplierImpl.
        val reason = when (errCode) {
            1008612 -> "不支持的设备"
            1008613 -> "加载配置文件出错"
            1008611 -> "不支持的设备厂商"
            1008614 -> {
                isSupport = true
                "获取接口是异步的,可能会延迟"
            }
            1008615 -> "sdk调用出错"
            1008616 -> "证书未初始化或证书无效"
            1008610 -> {
                isSupport = true
                "已获取到IMEI"
            }
            else -> "sdk版本高于DemoHelper代码版本可能出现的情况，无法确定是否调用onSupport"
        }
        if (!isSupport) {
            onSupport(idSupplier)
        }
        LogUtil.i("移动设备sdk: $reason", true)
    }

    /**
     * Returns the asset text with a newline after every line, or an empty string when the name is
     * empty or opening or reading throws IOException; use closes the reader.
     */
    private fun loadPemFromAssetFile(context: Context, assetFileName: String?): String {
        var ret = ""
        try {
            if (!TextUtils.isEmpty(
                    assetFileName
                )
            ) {
                val assetManager = context.assets
                val inputStream = assetManager.open(assetFileName!!)
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                var line: String? = null
                bufferedReader.use {
                    while ((bufferedReader.readLine().also { line = it }) != null) {
                        builder.append(line).append('\n')
                    }
                }
                ret = builder.toString()
            }
        } catch (e: IOException) {
        }
        return ret
    }

    override fun onSupport(idSupplier: IdSupplier?) {
        idSupplier?.apply {
            val oaid: String = getOAID()
            val vaid: String = getVAID()
            val aaid: String = getAAID()
            val support = if (this.isSupported) "true" else "false"
            val limit = if (this.isLimited) "true" else "false"
            val sb = StringBuilder()
            sb.append("support: ").append(support).append("\n")
            sb.append("limit: ").append(limit).append("\n")
            sb.append("OAID: ").append(oaid).append("\n")
            sb.append("VAID: ").append(vaid).append("\n")
            sb.append("AAID: ").append(aaid).append("\n")
            val ids = sb.toString().trimIndent()
            // OAID wins; an empty OAID falls back to VAID, which may also be empty.
            var resultString = oaid
            if (oaid.isEmpty()) {
                resultString = vaid
            }
            LogUtil.i("移动设备sdk: $ids", true)
            // Cancels the pending 5-second timeout so mHandler cannot also report invalid IDs.
            mHandler.removeCallbacksAndMessages(null)
            // Result callbacks always run on the main thread, whichever thread invoked onSupport.
            AppExecutors.mainThread().execute {
                appIdsUpdater?.let {
                    if (this.isSupported) {
                        it.onIdsValid(resultString)
                    } else {
                        // On API 28 and lower an unsupported device gets a refusal when shouldWait
                        // is true. Otherwise it gets a UUID built from the hash of m_szDevIDShort
                        // (high 64 bits) and of ANDROID_ID (low 64 bits), each Int hash
                        // sign-extended to Long. Newer releases get onIdsInValid.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            if (shouldWait == true) {
                                it.onIdsRefuse()
                            } else {
                                val androidId =
                                    Settings.Secure.getString(
                                        context?.contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    )
                                val uuid = UUID(
                                    m_szDevIDShort.hashCode().toLong(),
                                    androidId.hashCode().toLong()
                                )
                                it.onIdsValid(uuid.toString())
                            }
                        } else {
                            it.onIdsInValid()
                        }
                    }
                }

            }
        }

    }

    /**
     * Read only in onSupport's unsupported branch on API 28 and lower; a null value counts as not
     * waiting.
     */
    var shouldWait: Boolean? = false
    fun registerOAIDInner(context: Context, appIdsUpdater: AppIdsUpdater?) {
        this.appIdsUpdater = appIdsUpdater
        this.context = context
        // The Huawei path runs only while the MMKV flag HW_OAID_OPEN is true, which is its
        // default.
        if (RomUtils.isHuawei()) {
            val hwOAID = MMKV.defaultMMKV().decodeBool(HW_OAID_OPEN, true)
            if (hwOAID) {
                // getAdvertisingIdInfo runs on the disk IO executor, and its result is handled
                // back on the main thread.
                AppExecutors.diskIO().execute {
                    try {
                        val advertisingIdInfo: AdvertisingIdClient.Info? =
                            AdvertisingIdClient.getAdvertisingIdInfo(context)
                        AppExecutors.mainThread().execute {
                            if (advertisingIdInfo != null) {
                                val limited: Boolean = advertisingIdInfo.isLimitAdTrackingEnabled
                                // Limited ad tracking persists HW_OAID_OPEN as false, so later
                                // registrations skip the Huawei probe, and reports onIdsHw without
                                // calling getDeviceIds.
                                if (limited) {
                                    MMKV.defaultMMKV().encode(HW_OAID_OPEN, false)
                                    appIdsUpdater?.onIdsHw()
                                } else {
                                    getDeviceIds(context)
                                }
                            } else {
                                getDeviceIds(context)
                            }

                        }

                    } catch (e: Exception) {
                        // Any exception from the probe falls back to getDeviceIds, which then runs
                        // on the IO thread rather than the main thread.
                        e.printStackTrace()
                        getDeviceIds(context)
                    }
                }
            } else {
                getDeviceIds(context)
            }
        } else {
            getDeviceIds(context)
        }
    }
    companion object{
        const val HW_OAID_OPEN = "hw_oaid_open"

        const val IMEI_DENIED = "imei_denied"

        /**
         * Must equal MdidSdkHelper.SDK_VERSION_CODE; also used as the what code of the timeout
         * message.
         */
        const val HELPER_VERSION_CODE = 20220815

    }
    /**
     * Main-looper handler whose only message is the delayed timeout; any message it receives
     * reports onIdsInValid.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            appIdsUpdater?.onIdsInValid()
        }
    }
}
