package com.talrera.util

import android.app.Activity
import android.text.TextUtils
import com.talrera.common.share.core.ShareManager
import com.talrera.lib.http.TalreraDownloadListener
import com.talrera.lib.http.TalreraHeaders
import com.talrera.lib.http.TalreraHttp
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * Helpers of the Kotlin game screens: WeChat Pay and the open-box animation download.
 */
object APPKotlinUtils {

    /** Number of open-box animation files: the cover and 13 frames. */
    private const val ANIMATION_FILES = 14

    interface DownloadAnimationListener {
        fun onFinish()

        fun onFail(msg: String?)
    }

    /**
     * Opens WeChat Pay with the server's prepay data; the outcome arrives later as an event.
     *
     * @return the order number to query once paid; "" when there is no data
     */
    @JvmStatic
    fun weiXinPay(activity: Activity, data: WeiXinPayInfoBean.Data?): String {
        if (data == null) return ""
        val appId = ShareManager.getInstance().getConfig("wechat").appid
        val api = WXAPIFactory.createWXAPI(activity, appId)
        val req = PayReq()
        req.appId = appId
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.packageValue
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        api.sendReq(req)
        return data.orderNum ?: ""
    }

    /**
     * Makes sure a series' open-box animation is in "[cachePath]/.[seriesId]/kaihedonghua": the
     * cover "fenmian.png" and frames "kaihedonghua_00000.png" … "_00012.png". When all 14 files
     * are there the listener hears onFinish at once; otherwise they are downloaded, and the
     * listener hears onFinish when all arrived, or onFail when any failed.
     */
    @JvmStatic
    fun downloadOpenBoxAnimation(cachePath: String, seriesId: String?, listener: DownloadAnimationListener) {
        val folder = File(String.format("%s/.%s/kaihedonghua", cachePath, seriesId))
        val existing = folder.list()
        if (existing != null && existing.size >= ANIMATION_FILES) {
            listener.onFinish()
            return
        }
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val env = if (AppConfig.environment === AppConfig.Environment.OPERATION) "production" else "development"
        var done = 0
        var failure: String? = null
        for (i in 0 until ANIMATION_FILES) {
            val url: String
            val fileName: String
            if (i == 0) {
                url = App.LOADIMAGE_URL + String.format("%s-%s-fenmian.png", env, seriesId)
                fileName = "fenmian.png"
            } else {
                url = App.LOADIMAGE_URL + String.format("%s-%s-%05d.png", env, seriesId, i - 1)
                fileName = String.format("kaihedonghua_%05d.png", i - 1)
            }
            LogUtil.i("开盒动画下载：url=%s fileName=%s", url, fileName)
            TalreraHttp.createHttp().download(url, folder.absolutePath, fileName, true, false, object : TalreraDownloadListener {
                override fun onStart(isResume: Boolean, rangeSize: Long, responseHeaders: TalreraHeaders?, allCount: Long) {
                }

                override fun onProgress(progress: Int, fileCount: Long) {
                }

                override fun onFinish(filePath: String?) {
                    finishOne(null)
                }

                override fun onDownloadError(exception: Exception?) {
                    finishOne(exception?.message ?: "download error")
                }

                override fun onCancel() {
                    finishOne("canceled")
                }

                private fun finishOne(error: String?) {
                    done++
                    if (error != null && failure == null) failure = error
                    if (done == ANIMATION_FILES) {
                        val msg = failure
                        if (TextUtils.isEmpty(msg)) listener.onFinish() else listener.onFail(msg)
                    }
                }
            })
        }
    }
}
