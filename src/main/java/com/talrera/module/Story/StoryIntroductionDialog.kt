/*
 * Dialog that shows a story's introduction in a WebView and, on confirmation, selects the story
 * and moves on to its task screen. onViewCreated sizes the panel, configures the WebView and calls
 * requestData, which stores the title in storyName and renders the returned HTML. A click on
 * R.id.gx calls selectStory. When that succeeds it calls selectTheater, and when that succeeds it
 * opens StoryTaskActivity with the ids from the response and storyName, then dismisses the dialog
 * and finishes the host activity. All three requests use mStoryId and the session sid from
 * App.myAccount.
 */
package com.talrera.module.Story

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.JumpEntity
import com.talrera.bean.TheaterDescEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.CompatDialogK
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogPloIntroducttionBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The story id is kept in the constructor field. newInstance also stores it in the arguments
 * bundle, which is read back in onCreate.
 */
class StoryIntroductionDialog(
        /**
         * 剧场Id
         */
        var mStoryId: Int = 0) : CompatDialogK<DialogPloIntroducttionBinding>(), View.OnClickListener {
    /**
     * 剧场名称
     */
    var storyName: String = ""

    companion object {
        @JvmStatic
        fun newInstance(storyId: Int): StoryIntroductionDialog {
            // The id goes into the arguments as well as the constructor, because a fragment the
            // framework recreates is built with the default constructor and only its arguments
            // survive.
            val args = Bundle()
            args.putInt("story_id", storyId)
            val fragment = StoryIntroductionDialog(storyId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefers the arguments value, so a recreated dialog, whose mStoryId starts at 0, gets the
        // id back. Without arguments the field keeps its constructor value.
        mStoryId = arguments?.getInt("story_id", mStoryId) ?: mStoryId
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnStart.setOnClickListener(this)
        val layoutParams = viewBinding.ll.layoutParams
        // The panel height is 70% of the screen height, truncated: a screen height of 2340 px
        // gives 1638.
        layoutParams.height = (App.screen_height * 0.7f).toInt()
        viewBinding.ll.layoutParams = layoutParams
        val webSettings = viewBinding.webviewContent.getSettings()
        webSettings.setJavaScriptEnabled(true) // 设置WebView是否使用js，默认false
        webSettings.setUseWideViewPort(true) // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        // 设置支持缩放
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setBlockNetworkImage(false)
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setAllowFileAccess(false) // 禁止访问文件
        webSettings.setSaveFormData(false)
        webSettings.setDomStorageEnabled(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // This later call wins, so the layout algorithm in effect is SINGLE_COLUMN.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        viewBinding.webviewContent.getSettings().setDefaultTextEncodingName("utf-8")
        viewBinding.webviewContent.setWebViewClient(object : WebViewClient() {
            // Returning false lets the WebView load tapped links itself instead of handing them to
            // another app.
            override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
                return false
            }
        })
        viewBinding.webviewContent.setWebChromeClient(WebChromeClient())
        requestData()
        // Tapping outside the panel or pressing back dismisses the dialog.
        setCanceledOnTouchOutside(true)
        isCancelable = true
    }

    /**
     * 选中剧场
     */
    private fun selectStory() {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        model.selectedStory(App.myAccount.data.sid, mStoryId)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>?> {
                    override fun onResult(result: BaseEntity<*>?, code: Int) {
                        if (result != null) {
                            if (result.code == 200) {
                                // The theater is selected only after the story selection succeeds.
                                // A non-200 code shows the server message, and a null result is
                                // ignored.
                                selectTheater()
                            } else {
                                ToastUtil.showToast(context, result.msg)
                            }
                        }
                    }

                }))
    }

    /**
     * 选中剧集
     */
    private fun selectTheater() {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        model.selectedTheater(App.myAccount.data.sid, mStoryId)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<JumpEntity?>?> {
                    override fun onResult(result: BaseEntity<JumpEntity?>?, code: Int) {
                        if (result != null) {
                            if (result.code == 200) {
                                // Requires a 200 response to carry data. The ids passed on come
                                // from the response, not from mStoryId.
                                val storyId = result.data!!.storyId
                                val theaterId = result.data!!.theaterId
                                val context1 = context
                                // If the dialog is no longer attached, context is null and nothing
                                // is started or dismissed.
                                if (context1 != null) {
                                    StoryTaskActivity.start(context1, storyId, theaterId, storyName)
                                    // dismissAllowingStateLoss avoids an exception when the
                                    // callback arrives after the host has saved its state.
                                    dismissAllowingStateLoss()
                                    activity?.finish()
                                }
                            } else {
                                ToastUtil.showToast(context, result.msg)
                            }
                        }
                    }

                }))
    }

    /**
     * 请求剧场数据
     */
    private fun requestData() {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        model.theaterDesc(App.myAccount.data.sid, mStoryId)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<TheaterDescEntity?>?> {
                    override fun onResult(result: BaseEntity<TheaterDescEntity?>?, code: Int) {
                        if (result != null) {
                            // Returns when the dialog is no longer attached, so a late response
                            // does not touch its views.
                            if (!isAdded) {
                                return
                            }
                            if (result.code == 200) {
                                if (result.data != null) {
                                    viewBinding.apply {
                                        storyName = result.data!!.title
                                        // Puts a viewport meta tag in front of the server's story
                                        // HTML, which fixes the page to device width at scale 1.
                                        val text = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>" + result.data!!.storyText

                                        // The asset base URL makes relative references in the
                                        // story HTML resolve against the app's assets.
                                        webviewContent.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null)
                                    }
                                }
                            } else {
                                ToastUtil.showToast(context, result.msg)
                            }
                        }
                    }

                }))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gx -> {
                selectStory()
            }
        }
    }
}
