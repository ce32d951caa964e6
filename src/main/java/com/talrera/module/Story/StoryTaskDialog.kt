package com.talrera.module.Story

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposedDialogFragment
import com.alibaba.fastjson.JSON
import com.leyi.manghe.R
import com.talrera.module.Story.share.StoryNewcomerShareDialog
import com.talrera.module.Story.share.StoryPosterShareDialog
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.util.WebCallAndroid
import com.talrera.util.WebShareParam
import com.talrera.voicebroadcast.databinding.DialogPloTaskBinding
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Shows a task web page in a dialog. The URL comes through the constructor; newInstance also
 * keeps it in the arguments Bundle so it survives recreation.
 */
class StoryTaskDialog constructor(url: String = "") : CompatDialogK<DialogPloTaskBinding>(),
    WebCallAndroid.WebCallAndroidListener {

    /**
     * 空白网页url地址
     */
    private val emptyUrl = ""

    var mRunning = false

    /**
     * Starts from the constructor argument; onCreate replaces it with the Bundle value when the
     * arguments carry one.
     */
    var mUrl: String = url

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment rebuilt by the system goes through the default constructor, where url is
        // empty, so the arguments restore it.
        arguments?.getString(ARG_URL)?.let { mUrl = it }
        setStyle(STYLE_NO_TITLE ,R.style.g6)
    }

    override fun onStart() {
        super.onStart()
        val viewBinding = viewBinding
        // Loads only while the fragment is attached to an activity.
        if (isAdded) {
            viewBinding.webView.loadUrl(mUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding

        viewBinding.webView.settings.javaScriptEnabled = true

        viewBinding.webView.setWebViewClient(MyWebViewClient(this))
        viewBinding.rlLoading.visibility = View.VISIBLE
        // The overlay made visible above is hidden by this client once loading completes.
        viewBinding.webView.webChromeClient = MyWebChromeClient(viewBinding.rlLoading)

        val webCallAndroid = WebCallAndroid(this)
        webCallAndroid.setWebCallAndroidListener(this)
        // Exposed to page scripts as window.client, and its share calls come back through
        // webCallAndroid.
        viewBinding.webView.addJavascriptInterface(webCallAndroid, "client")
        viewBinding.webView.settings.setSupportZoom(true)
        viewBinding.webView.settings.builtInZoomControls = true
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        viewBinding.webView.settings.useWideViewPort = true
        viewBinding.webView.settings.loadWithOverviewMode = true
        viewBinding.webView.settings.pluginState = WebSettings.PluginState.ON
        viewBinding.webView.settings.allowFileAccess = true

        viewBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        viewBinding.webView.background.alpha = 200

        viewBinding.webView.loadUrl(mUrl)
    }

    class MyWebChromeClient(var view: View) : WebChromeClient() {
        override fun onProgressChanged(webView: WebView?, i: Int) {
            if (i >= 100) {
                view.visibility = View.GONE
            }
            super.onProgressChanged(webView, i)
        }

    }

    class MyWebViewClient(var fragment: ExposedDialogFragment) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, urlString: String): Boolean {
            if (urlString.startsWith("app://")) {
                LogUtil.i("经验值任务跳转：$urlString", true)

                var url = urlString
                // 带任务参数时附上当前页面地址
                if (urlString.contains("?") && (urlString.contains("task_id=")||urlString.contains("task_count="))) {
                    url += "&url=${view.url}"
                }
                APPUtils.dealUrl(view.context, url)

                // 关闭剧情
                fragment.dismissAllowingStateLoss()
                val activity = fragment.activity
                if(activity is StoryTaskActivity){
                    activity.gotoTask = true
                }
            }
            return true
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Both error overloads close the dialog, so whichever one the engine calls ends it.
            fragment.dismissAllowingStateLoss()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            fragment.dismissAllowingStateLoss()
        }

    }

    companion object {
        private const val ARG_URL = "url"

        @JvmStatic
        fun newInstance(url: String): StoryTaskDialog {
            val args = Bundle()
            args.putString(ARG_URL, url)
            // The url goes to both the constructor and the Bundle, and only the Bundle copy
            // survives recreation.
            val fragment = StoryTaskDialog(url)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Does nothing unless the host is a StoryTaskActivity.
     */
    fun addExp(num: Int) {
        val activity = activity
        if (activity is StoryTaskActivity) {
            activity.addExp(num)
        }
    }

    /**
     * 调用分享
     * @param webMessage [String]
     */
    override fun webCallAndroid(webMessage: String) {
        LogUtil.i("h5调用分享(json)：$webMessage", true)

        // The parsed parameters are stored on the host as well as passed to the share dialog.
        val shareParam = JSON.parseObject(webMessage, WebShareParam::class.java)
        val activity = activity
        if(activity is StoryTaskActivity) {
            activity.webShareParam = shareParam
        }

        // layoutType 1 picks the newcomer dialog and any other value picks the poster dialog; both
        // are shown through childFragmentManager, nested under this dialog.
        if (shareParam.layoutType == 1) {
            StoryNewcomerShareDialog.newInstance(shareParam).show(childFragmentManager, "")
        } else {
            StoryPosterShareDialog.newInstance(shareParam).show(childFragmentManager, "")
        }
    }
}
