/*
 * Shows a bottom-sheet share card for a scratch-wall activity. Once the view exists it fetches the
 * share picture and title over Retrofit. Then initData fills the card, wires the close,
 * WeChat-friend and moments buttons, and requests a mini-program code. That code arrives later as
 * a Bitmap through EventBus and is set on ivMiniCode. onCreate registers on the bus and onDestroy
 * unregisters, while the constructor values are restored from the arguments bundle in onCreate.
 */
package com.talrera.module.game.buildWalls

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrera.common.share.core.ShareManager
import com.talrera.common.share.core.ShareParams
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.net.MiniShareConf
import com.talrera.net.ServerApi
import com.talrera.util.APPUtils
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.voicebroadcast.databinding.BuildWallsShareDialogBinding

import de.greenrobot.event.EventBus

import com.leyi.manghe.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every constructor value defaults to an empty string. onCreate overwrites each one from the
 * arguments when the key is present.
 */
class BuildWallsShareDialog(
    private var actId: String = "",
    private var miniProgrampath: String = "",
    private var access_token: String = ""
) : FixBottomSheetDialogFragment() {

    var root: BuildWallsShareDialogBinding? = null
    var title: String? = ""
    var image: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getString with a default keeps the constructor value when a key is missing, for
            // example when the dialog is built directly rather than through newInstance.
            actId = getString("actId", actId); miniProgrampath = getString("miniProgrampath", miniProgrampath)
            access_token = getString("access_token", access_token)
        }
        setStyle(STYLE_NO_FRAME, com.leyi.manghe.R.style.g6)
        backgroundDimEnabled = true

        // This must stay paired with the unregister in onDestroy. While registered, any Bitmap
        // posted on the default bus reaches onEventMainThread.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = BuildWallsShareDialogBinding.inflate(inflater)
        return root?.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Any Bitmap posted on the default bus lands here, not only the mini code. It is ignored if
     * onCreateView has not yet created the binding.
     */
    fun onEventMainThread(bitmap: Bitmap) {

        if (root != null) {
            root!!.ivMiniCode.setImageBitmap(bitmap)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading spinner is shown only when the host is BuildWallsStartActivity, and both
        // callbacks dismiss it under the same check.
        if (activity is BuildWallsStartActivity) {
            (activity as BuildWallsStartActivity).showLoadingProgress()
        }

        App.retrofit.create(ServerApi::class.java)
            .miniShareConf(App.myAccount.data.sid, actId, "9", "0")
            .enqueue(object : Callback<MiniShareConf> {
                override fun onFailure(call: Call<MiniShareConf>, t: Throwable) {
                    if (activity is BuildWallsStartActivity) {
                        (activity as BuildWallsStartActivity).dismissLoadingProgress()
                    }
                }

                override fun onResponse(
                    call: Call<MiniShareConf>, response: Response<MiniShareConf>
                ) {
                    try {
                        if (activity is BuildWallsStartActivity) {
                            (activity as BuildWallsStartActivity).dismissLoadingProgress()
                        }

                        // Only code 200 stores the picture and title and calls initData. Any other
                        // code shows the server message, and the card's buttons stay without
                        // listeners.
                        if (response.body()?.code == 200) {
                            image = response.body()?.data?.pic
                            title = response.body()?.data?.title
                            initData()
                        } else {
                            ToastUtil.showToast(activity, response.body()?.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * This runs after a successful config response, so title and image are already set. It does
     * nothing if the binding is null.
     */
    fun initData() {
        root?.let {
            it.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            val s = getString(R.string.app_name)
            val content = String.format("%s\nCHAO CLUB", s)

            // The span runs from 0 to s.length, so it sizes only the app name line at 10dp. For a
            // 4-character name it covers characters 0 to 4, and the CHAO CLUB line keeps the
            // view's text size.
            val spannableString = SpannableString(content)
            spannableString.setSpan(
                AbsoluteSizeSpan(App.dip2px(10f)),
                0,
                s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            it.tvMark.text = spannableString

            ImageUtil.loadImg(it.ivAvatar, App.myAccount.data.avatar)
            it.tvNick.text = App.myAccount.data.nick
            ImageUtil.loadImg(it.ivIcon, image)

            it.tvWx.setOnClickListener {
                // The path is rebuilt on each click. An empty actId gives the list page; otherwise
                // the actId and the current user_id go in as the invitor, and the result
                // overwrites the field.
                miniProgrampath = if (TextUtils.isEmpty(actId)) {
                    String.format("/newActivityPackage/pages/scratchWallList/main?openType=appShare")
                } else {
                    String.format(
                        "/newActivityPackage/pages/scratchWallIng/main?actId=%s&openType=appShare&invitorType=9&invitor=%s",
                        actId,
                        App.myAccount.data.user_id
                    )
                }

                ShareMiniProgramUtitls.ShareMiniProgramToWxFriendAll(
                    activity as BaseActivity<*, *>,
                    title,
                    miniProgrampath, image
                )
                dismissAllowingStateLoss()
            }

            it.tvPyq.setOnClickListener {
                captureAndShare()
                dismissAllowingStateLoss()
            }

            // Mini program code scene: source, activity id, inviter and inviter type, joined by '#'
            val scene =
                ("appShare&" + actId + "&" + App.myAccount.data.user_id + "&" + "9").replace(
                    "&",
                    "#"
                )
            // This uses miniProgrampath as it stands when initData runs, which is the passed-in
            // value, because the tvWx click rewrites it only later. With actId "12" and user_id
            // "7", the scene is "appShare#12#7#9".
            val data = "{\"scene\":\"$scene\",\"page\":\"$miniProgrampath\"}"
            // The mini code comes back asynchronously and is delivered to onEventMainThread as a
            // Bitmap.
            ShareMiniProgramUtitls.requestMiniCode(
                activity as BaseActivity<*, *>,
                access_token,
                data
            )
        }
    }

    // Renders the share card into a bitmap at most 750px wide and shares it to WeChat
    private fun captureAndShare() {
        if (root == null) return
        val measuredWidth = root!!.consIcon.measuredWidth
        val measuredHeight = root!!.consIcon.measuredHeight

        var ratio = 1f

        val width = Math.min(
            measuredWidth, 750
        )

        if (width != measuredWidth) {
            ratio = width.toFloat() / measuredWidth.toFloat()
        }

        // The height keeps the card's aspect ratio. A 1080x1500 card gives width 750, ratio about
        // 0.694 and height 750*1500/1080 = 1041 by integer division. A 600-wide card keeps width
        // 600 and ratio 1.
        val height = width * measuredHeight / measuredWidth
        val bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The canvas is scaled before drawing, so the view, laid out at its measured size, fits
        // the smaller bitmap.
        canvas.scale(ratio, ratio)
        root!!.consIcon?.draw(canvas)

        val shareParams = ShareParams()
        shareParams.setBitmap(bitmap)
        APPUtils.ShareManager(
            ShareManager.SharePlatform.wechat,
            activity as BaseActivity<*, *>,
            shareParams
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(actId: String, miniProgrampath: String, access_token: String) =
            BuildWallsShareDialog(actId, miniProgrampath, access_token).apply {
                // The values are stored in arguments because onCreate reads them back from there.
                // A dialog that the system re-creates otherwise gets only the empty constructor
                // defaults.
                arguments = Bundle().apply {
                    putString("actId", actId); putString("miniProgrampath", miniProgrampath); putString("access_token", access_token)
                }
            }
    }
}
