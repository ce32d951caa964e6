/*
 * A bottom-sheet dialog that asks the server for share settings for actId and then fills in the
 * account's avatar, nickname, the returned picture and title, the price and the extra text. Values
 * go from newInstance into the arguments, onCreate reads them back, onViewCreated sends the
 * request, and a code-200 reply sets image and title before calling initData to bind the views and
 * buttons. The tvWx button calls ShareMiniProgramToWxFriendAll. tvPyq and tvSave both go through
 * requestMiniCode, with isSave false and true. tvSave first needs READ_MEDIA_IMAGES and asks for
 * it through a message dialog when it is missing.
 */
package com.talrera.module.game

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.common.MessageDialog
import com.talrera.net.MiniShareConf
import com.talrera.net.ServerApi
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.voicebroadcast.databinding.TurntableShareDialogBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor values live in these fields. The arguments Bundle built in newInstance carries
 * them too, and onCreate reads them back.
 */
class TurntableShareDialog(private var actId: String = "", private var price: String = "", private var miniProgrampath: String = "", private var access_token: String = "", private var extra: String = "") : FixBottomSheetDialogFragment() {
    /**
     * Set in onCreateView; initData does nothing while it is null.
     */
    var root: TurntableShareDialogBinding? = null
    /**
     * title and image stay empty until a code-200 reply fills them; initData and requestMiniCode
     * both read them.
     */
    var title: String = ""
    var image: String = ""


    companion object {
        @JvmStatic
        fun newInstance(actId: String, price: String, miniProgrampath: String, access_token: String, extra: String) =
                TurntableShareDialog(actId, price, miniProgrampath, access_token, extra).apply {
                    // The arguments mirror the constructor values, so a fragment rebuilt through
                    // the all-default constructor still gets them back in onCreate.
                    arguments = Bundle().apply {
                        putString("actId", actId); putString("price", price); putString("miniProgrampath", miniProgrampath)
                        putString("access_token", access_token); putString("extra", extra)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Each getString falls back to the field's current value when its key is missing.
            actId = getString("actId", actId); price = getString("price", price); miniProgrampath = getString("miniProgrampath", miniProgrampath)
            access_token = getString("access_token", access_token); extra = getString("extra", extra)
        }
        // The style is set in onCreate, which runs before the dialog is built from it.
        setStyle(STYLE_NO_TITLE, R.style.g6)
        backgroundDimEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = TurntableShareDialogBinding.inflate(inflater)
        return root?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading progress is shown only when the host is a TurntableActivity.
        if (activity is TurntableActivity) {
            (activity as TurntableActivity).showLoadingProgress()
        }
        App.retrofit.create(ServerApi::class.java).miniShareConf(App.myAccount.data.sid, actId, "8", "0").enqueue(object : Callback<MiniShareConf> {
            override fun onResponse(call: Call<MiniShareConf>, response: Response<MiniShareConf>) {
                try {
                    // The loader is hidden before the code is checked, so it also goes away when
                    // the reply is not 200.
                    if (activity is TurntableActivity) {
                        (activity as TurntableActivity).dismissLoadingProgress()
                    }
                    // If data is null, the !! throws; the catch below prints the error, and
                    // initData is never called.
                    if (response.body()?.code == 200) {
                        image = response.body()?.data!!.pic
                        title = response.body()?.data!!.title
                        initData()
                    } else {
                        ToastUtil.showToast(activity, response.body()?.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On a network failure only the loader is hidden; no message is shown and the views
            // stay unbound.
            override fun onFailure(call: Call<MiniShareConf>, t: Throwable) {
                (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
            }
        })
    }

    /**
     * Called only from the code-200 path, once image and title hold the server's values.
     */
    fun initData() {
        val b = root ?: return
        b.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        ImageUtil.loadImg(b.ivAvatar, App.myAccount.data.avatar)
        b.tvNick.text = App.myAccount.data.nick
        ImageUtil.loadImg(b.ivImage, image)
        // price is a format argument of R.string.mt; extra goes into R.string.iv and the result is
        // parsed as HTML.
        b.tvPrice.text = getString(R.string.mt, price)
        b.tvLijianjinText.text = Html.fromHtml(getString(R.string.iv, extra))
        b.tvBoxName.text = title
        b.tvWx.setOnClickListener {
            // The host must be a BaseActivity, or this cast throws; the sheet closes right after
            // the share starts.
            ShareMiniProgramUtitls.ShareMiniProgramToWxFriendAll((activity as BaseActivity<*, *>), title, miniProgrampath, image)
            dismissAllowingStateLoss()
        }
        b.tvPyq.setOnClickListener {
            requestMiniCode(access_token, image, false)
            dismissAllowingStateLoss()
        }
        b.tvSave.setOnClickListener {
            // With the permission granted, checkVoiceLiveDir runs first and then the image is
            // saved; otherwise the message dialog's listener starts the permission request.
            if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                App.checkVoiceLiveDir()
                requestMiniCode(access_token, image, true)
            } else {
                MessageDialog.newIns(1).setTitle("提示").setMsg("保存图片到相册需要权限，是否申请权限").setButton("否", "是").setOnClickListener {
                    requestStoragePermission()
                }.showAllowingLoss(childFragmentManager, "")
            }
        }
    }

    private fun requestStoragePermission() {
        // With no context attached, nothing is requested; a denial is ignored and nothing is
        // saved.
        context?.let {
            XXPermissions.with(it)
                // 申请单个权限
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        App.checkVoiceLiveDir()
                        requestMiniCode(access_token, image, true)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    }
                })
        }
    }

    private fun requestMiniCode(accessToken: String, image: String, isSave: Boolean) {
        // Literal quote characters wrap the scene and every & becomes #; for example, actId "12"
        // and user_id 34 give "\"appShare#12#34#9\"", quotes included.
        var scene =
            "\"appShare&$actId&${App.myAccount.data.user_id}&9\"".replace("&", "#")

        ShareMiniProgramUtitls.requestMiniCode(
            activity as BaseActivity<*, *>,
            accessToken,
            title,
            actId,
            image,
            isSave,
            price,
            false,
            scene,
            "\"pages/turnPlay/main\""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
