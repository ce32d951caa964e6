/*
 * Screen that unlocks an episode and shows its guide text. start passes storyId and theaterId as
 * intent extras. initData reads them back, configures the WebView and calls requestUnlock, whose
 * successful response supplies the HTML the WebView renders. A loading indicator covers the
 * request and is dismissed on every callback, even when the result is null.
 */
package com.talrera.module.Story

import android.content.Context
import android.content.Intent
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.UnlockTheaterEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.ActivityPlotRaidersBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 攻略
 */
class StoryRaidersActivity : BaseKotlinActivity<ActivityPlotRaidersBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, storyId: Int, theaterId: Int) {
            val intent = Intent(context, StoryRaidersActivity::class.java)
            intent.putExtra("storyId", storyId)
            intent.putExtra("theaterId", theaterId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        viewBinding?.let {
            // Missing extras default to 0, and that value is sent to the server as it is.
            val storyId = intent.getIntExtra("storyId", 0)
            val theaterId = intent.getIntExtra("theaterId", 0)
            it.titleBar.setTitle("攻略说明")
            val webSettings = it.webView.settings
            webSettings.javaScriptEnabled = true // 设置WebView是否使用js，默认false
            webSettings.useWideViewPort = true // 将图片调整到适合webview的大小
            webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
            // 设置支持缩放
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.blockNetworkImage = false
            webSettings.loadsImagesAutomatically = true
            webSettings.setAllowFileAccess(false) // 禁止访问文件
            webSettings.saveFormData = false
            webSettings.domStorageEnabled = true
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            // The SINGLE_COLUMN call replaces NARROW_COLUMNS, so only SINGLE_COLUMN takes effect.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            it.webView.getSettings().setDefaultTextEncodingName("utf-8")
            it.webView.setWebViewClient(object : WebViewClient() {
                // Returning false lets the WebView load tapped links itself instead of passing
                // them to another app.
                override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
                    return false
                }
            })
            it.webView.setWebChromeClient(WebChromeClient())
            requestUnlock(storyId, theaterId)
        }
    }

    override fun getContentView(): Int = R.layout.dd

    /**
     * 请求解锁剧集
     */
    private fun requestUnlock(storyId: Int, theaterId: Int) {
        showLoadingProgress()
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        // The session sid comes from App.myAccount, and the final argument is fixed at 1.
        model.unlockTheater(App.myAccount.data.sid, storyId, theaterId, 1)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<UnlockTheaterEntity>> {
                    override fun onResult(result: BaseEntity<UnlockTheaterEntity>?, code: Int) {
                        dismissLoadingProgress()
                        if (result != null) {
                            if (result.code == 200) {
                                viewBinding?.let {
                                    // The viewport header locks the page to device width at scale
                                    // 1, and fosterText is appended unchanged after it.
                                    val text = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>${result.data.fosterText}"
                                    // With a null base URL, relative references in the text
                                    // resolve against about:blank.
                                    it.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
                                }
                            } else {
                                // A server error shows its message as a toast and leaves the
                                // WebView empty.
                                ToastUtil.showToast(this@StoryRaidersActivity, result.msg)
                            }
                        }
                    }
                }))
    }
}
