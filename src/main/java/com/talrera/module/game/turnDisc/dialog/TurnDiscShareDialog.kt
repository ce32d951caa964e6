/*
 * Shows a share card for an activity. The dialog takes an activity id and a price through its
 * arguments, asks the server for a share picture and title, and fills the card with that data and
 * the current account's avatar and nickname. Its buttons close the dialog or share to friends. Two
 * other buttons render a separate poster layout into a bitmap, which is shared or saved to the
 * album and kept in mBitmap so a later tap can reuse it. The request is sent from onViewCreated,
 * after onCreateView has set the binding that initData writes to.
 */
package com.talrera.module.game.turnDisc.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.ExposedDialogFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.lib.utils.QrCodeUtils
import com.talrera.module.app.App
import com.talrera.module.common.MessageDialog
import com.talrera.net.MiniShareConf
import com.talrera.net.ServerApi
import com.talrera.util.DialogUtils
import com.talrera.util.FileUtil
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.BitmapUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.dialog.EasyDialog
import com.talrera.voicebroadcast.databinding.DialogTurenDiscShareBinding
import java.io.Serializable

/**
 * Must be created through newInstance so that onViewCreated finds its ParameterEntity argument;
 * without it the cast there throws before any request is sent.
 */
class TurnDiscShareDialog : ExposedDialogFragment(), View.OnClickListener {

    /**
     * Binding for the dialog's own layout, set in onCreateView; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var inflate: DialogTurenDiscShareBinding

    /**
     * Poster bitmap with rounded corners, null until getBitmap has drawn one; the moments-share
     * and save paths check it first and only render when it is null.
     */
    var mBitmap: Bitmap? = null


    companion object {
        @JvmStatic
        fun newInstance(entity: ParameterEntity): TurnDiscShareDialog {
            val bundle = Bundle()
            bundle.putSerializable("entity", entity)
            val dialog = TurnDiscShareDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Serializable so it can travel in the argument Bundle; price feeds the price labels on both
     * the dialog and the poster.
     */
    data class ParameterEntity(
        val actId: String,
        val price: Double
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the window title and applies the given theme resource to the dialog.
        setStyle(STYLE_NO_TITLE, R.style.g5)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflate = DialogTurenDiscShareBinding.inflate(inflater)
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entity = arguments?.getSerializable("entity") as ParameterEntity
        val api = App.retrofit.create(ServerApi::class.java)
        // Requests the share configuration for the activity with the session id of the current
        // account; the other two arguments are fixed values sent as strings. On Android, Retrofit
        // delivers the callback on the main thread, so the views can be touched directly.
        api.miniShareConf(App.myAccount.data.sid, entity.actId, 11.toString(), "0")
            .enqueue(object : retrofit2.Callback<MiniShareConf?> {
                override fun onResponse(
                    call: retrofit2.Call<MiniShareConf?>,
                    response: retrofit2.Response<MiniShareConf?>
                ) {
                    try {
                        // Success needs a non-null body with code 200. A success with null data
                        // shows a "share content not configured" toast and closes the dialog. Any
                        // other code shows the server's msg and leaves the dialog open.
                        val isSuccess = (response.body() != null && response.body()!!.code == 200)
                        if (isSuccess) {
                            if (response.body()!!.data != null) {
                                val pic = response.body()?.data!!.pic
                                val title: String = response.body()!!.data.title
                                initData(pic, title, entity)
                            } else {
                                ToastUtil.showToast(context, "分享内容未配置")
                                dismissAllowingStateLoss()
                            }
                        } else {
                            ToastUtil.showToast(activity, response.body()?.msg)

                        }
                    } catch (e: Exception) {
                        // Any exception while reading the response is printed, and the dialog
                        // closes if it is still attached.
                        e.printStackTrace()
                        if (isAdded) dismissAllowingStateLoss()
                    }

                }

                override fun onFailure(call: retrofit2.Call<MiniShareConf?>, t: Throwable) {
                    // On a network failure the loading indicator is hidden. The error toast and
                    // the close only happen while the fragment is still attached.
                    dismissLoadingProgress()
                    if (isAdded) {
                        ToastUtil.showToast(context, "网络异常")
                        dismissAllowingStateLoss()
                    }
                }

            })
    }

    /**
     * Fills the dialog with the configured image and title plus the account's avatar and nickname,
     * then wires the buttons. The listeners capture image, title and e, so a later render in
     * getBitmap uses the same values.
     */
    fun initData(image: String, title: String, e: ParameterEntity) {
        with(inflate) {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar)
            tvNick.text = App.myAccount.data.nick
            ImageUtil.loadImg(ivImage, image)
            // The price goes into the format string with a trailing space; for example, 9.9
            // becomes "9.9 ".
            tvPrice.text = getString(R.string.mt, e.price.toString() + " ")
            tvLijianjinText.text = App.mContext.getString(R.string.app_name) + "\n" + "更多好玩有趣的东西等着你"
            tvBoxName.text = title
            tvWx.setOnClickListener {
                // Passes the fixed download link and the title to the share helper, then closes
                // the dialog.
                ShareMiniProgramUtitls.shareFriendOrSaveImage(
                    activity, "https://a.app.qq.com/o/simple.jsp?pkgname=com.leyi.manghe&fromcase=40002", title
                )
                dismissAllowingStateLoss()
            }
            tvPyq.setOnClickListener {
                // Disabling the button for 1500 ms drops repeated taps. The re-enable runnable is
                // posted on the button itself.
                tvPyq.isEnabled = false
                tvPyq.postDelayed({
                    tvPyq.isEnabled = true
                }, 1500)
                // A cached poster is shared at once. Otherwise getBitmap renders it with isSave
                // false and shares it after its delay.
                if (mBitmap != null) {
                    ShareMiniProgramUtitls.sharePYQOrSaveImage(activity, mBitmap, false)
                } else {
                    getBitmap(image, title, e, false)
                }
            }
            tvSave.setOnClickListener {
                tvSave.isEnabled = false
                tvSave.postDelayed({
                    tvSave.isEnabled = true
                }, 1500)
                // Checks the media-image permission by name. The granted branch saves directly;
                // the other branch first asks the user through a message dialog.
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    //已经申请过权限，保存到相册
                    if (mBitmap != null) {
                        // Saves as PNG. The callback receives the saved path, and an empty path is
                        // reported with a failure toast.
                        FileUtil.saveBitmap(
                            activity,
                            mBitmap,
                            Bitmap.CompressFormat.PNG
                        ) { saveFilePath ->
                            if (!TextUtils.isEmpty(saveFilePath)) {
                                ToastUtil.showToast(activity, "图片保存成功")
                            } else {
                                ToastUtil.showToast(activity, "图片保存失败")
                            }
                        }
                    } else {
                        getBitmap(image, title, e, true)
                    }
                } else {
                    // Asks for confirmation first; its click listener requests the permission only
                    // if the fragment still has an activity.
                    MessageDialog.newIns(1)
                        .setTitle("提示")
                        .setMsg("保存图片到相册需要权限，是否申请权限")
                        .setButton("否", "是")
                        .setOnClickListener {
                            val fragmentActivity = activity
                            if (fragmentActivity != null) {
                                XXPermissions.with(fragmentActivity)
                                    .permission("android.permission.READ_MEDIA_IMAGES").request(object : OnPermissionCallback {
                                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                            // When the user has chosen not to be asked again, a
                                            // dialog points to the system settings. A which of 1
                                            // opens the permission page, and the dialog is toggled
                                            // afterwards in every case.
                                            if (doNotAskAgain) {
                                                DialogUtils.showTwoBtnSimpleDialog(
                                                    activity, String.format("无法启动保存"),
                                                    String.format("请到设置中为%s开放存储权限(打开)", App.mContext.getString(R.string.app_name)),
                                                    null,
                                                    "知道了"
                                                ) { d: EasyDialog, which: Int ->
                                                    if (which == 1) {
                                                        XXPermissions.startPermissionActivity(
                                                            activity!!, Manifest.permission.READ_MEDIA_IMAGES
                                                        )
                                                    }
                                                    d.toggleDialog()
                                                }
                                            }
                                        }

                                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                            // Same save-or-render step as the already-granted
                                            // branch.
                                            if (mBitmap != null) {
                                                FileUtil.saveBitmap(
                                                    activity,
                                                    mBitmap,
                                                    Bitmap.CompressFormat.PNG
                                                ) { saveFilePath ->
                                                    if (!TextUtils.isEmpty(saveFilePath)) {
                                                        ToastUtil.showToast(activity, "图片保存成功")
                                                    } else {
                                                        ToastUtil.showToast(activity, "图片保存失败")
                                                    }
                                                }
                                            } else {
                                                getBitmap(image, title, e, true)
                                            }
                                        }
                                    })
                            }
                        }
                        .showAllowingLoss(childFragmentManager, "")
                }
            }
        }
    }

    /**
     * Builds a poster from a separate layout that is never attached to a window, so it must be
     * measured, laid out and drawn by hand. The text and image views are filled at once. The QR
     * code and the drawing wait for a runnable posted to tvPyq with a 2000 ms delay. After that,
     * the bitmap is cached, shared or saved according to isSave, and the dialog closes.
     */
    fun getBitmap(image: String, title: String, e: ParameterEntity, isSave: Boolean){
        val inflate = LayoutInflater.from(activity).inflate(R.layout.qd,null)
        val tvNick = inflate.findViewById<TextView>(R.id.b8j)
        val tvPrice = inflate.findViewById<TextView>(R.id.b_w)
        val tvBoxName = inflate.findViewById<TextView>(R.id.azg)
        val ivAvatar = inflate.findViewById<ImageView>(R.id.aqo)
        val ivImage = inflate.findViewById<ImageView>(R.id.a4f)
        val ivQrcode = inflate.findViewById<ImageView>(R.id.a4r)

        tvNick.text = App.myAccount.data.nick
        tvBoxName.text = title
        // A zero or negative price hides the label but keeps its space; a price of 9.9 shows
        // "¥9.9".
        if (e.price <= 0){
            tvPrice.visibility=View.INVISIBLE
        }else{
            tvPrice.visibility=View.VISIBLE
            tvPrice.text = "¥" + e.price
        }
        ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar)
        ImageUtil.loadImg(ivImage, image)

        inflate.apply {
            measure(inflate.measuredWidth,inflate.measuredHeight)
            layout(0,0,measuredWidth,measuredHeight)
        }
        // The indicator is hidden at the end of the delayed runnable.
        showLoadingProgress()
        this.inflate.tvPyq.postDelayed({
            // The fragment may have been detached during the delay; in that case nothing is drawn.
            if (!isAdded) return@postDelayed
            // The QR code is sized to the image view's current width and height, taken from the
            // earlier layout pass, and gets a corner radius of 20.
            ivQrcode.setImageBitmap(
                BitmapUtil.getRoundedCornerBitmap(
                    QrCodeUtils.getInstance().getQrCodeBitmapNoLogo(
                        "https://a.app.qq.com/o/simple.jsp?pkgname=com.leyi.manghe&fromcase=40002",
                        ivQrcode.width,
                        ivQrcode.height
                    ), 20F
                )
            )
            val screenWidth = App.screen_width
            // The height cap is the width times 1.6293334; for example, a width of 1080 gives
            // 1759.68, which becomes 1759. Both specs are AT_MOST, so the poster can come out
            // smaller than these bounds.
            val screenHeight = screenWidth * 1.6293334f
            inflate.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screenHeight.toInt(), View.MeasureSpec.AT_MOST))
            inflate.layout(0, 0, inflate.measuredWidth, inflate.measuredHeight)
            // The bitmap takes the laid-out size, so the layout call above must run first.
            // ARGB_8888 keeps an alpha channel for the rounded corners.
            val bitmap =
                Bitmap.createBitmap(
                    inflate.width,
                    inflate.height,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            inflate.draw(canvas)
            val roundedCornerBitmap =
                BitmapUtil.getRoundedCornerBitmap(bitmap, App.dip2px(8f).toFloat())
            // Cached before sharing so later taps can reuse it.
            mBitmap = roundedCornerBitmap
            ShareMiniProgramUtitls.sharePYQOrSaveImage(activity, roundedCornerBitmap, isSave)
            dismissLoadingProgress()
            // Closes the dialog once the share or save has been started.
            dismissAllowingStateLoss()

        }, 2000)
    }

    override fun onClick(v: View?) {

    }

}
