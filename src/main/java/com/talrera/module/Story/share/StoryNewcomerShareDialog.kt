/*
 * Shows a share dialog for a newcomer story and turns its content into a shareable image. In
 * production, onViewCreated requests a mini-program code, which arrives as a Bitmap through
 * EventBus in onEventMainThread and is kept in mqrCodeBitmap. The friend button shares the
 * mini-program directly, while moments and save wait for that bitmap. Then generateView builds a
 * detached card, waits 1500 ms, renders it in getBitmap and caches the result in mBitmap for later
 * taps. EventBus registration is tied to onCreate and onDestroy.
 */
package com.talrera.module.Story.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.MessageDialog
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.WebShareParam
import com.talrera.util.image.BitmapUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogNewcomerShareBinding

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

class StoryNewcomerShareDialog(var mParam: WebShareParam = WebShareParam()) :
    CompatDialogK<DialogNewcomerShareBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(param: WebShareParam): StoryNewcomerShareDialog {
            // mParam travels through the constructor and is also kept in the Bundle.
            val args = Bundle()
            args.putSerializable("param", param)
            val dialog = StoryNewcomerShareDialog(param)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * QR bitmap from the EventBus event; while null, the moments and save buttons only show a
     * toast.
     */
    var mqrCodeBitmap: Bitmap? = null

    /**
     * Rendered share card, built once per dialog and reused by every later moments or save tap.
     */
    var mBitmap: Bitmap? = null

    /**
     * Cover URL copied from mParam in onViewCreated and used by both the friend share and the card
     * image.
     */
    var storyCover: String = ""

    /**
     * A recreated fragment goes through the default constructor with an empty WebShareParam, so
     * the param stored in arguments is read back here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("param") as? WebShareParam)?.let { mParam = it }
        // 设置为无标题样式
        setStyle(STYLE_NO_TITLE, R.style.ShareDialogStyle)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * EventBus finds this handler by its name and parameter type, so any Bitmap posted on the bus
     * lands here on the main thread and replaces the QR code.
     */
    fun onEventMainThread(bitmap: Bitmap?) {
        val viewBinding = viewBinding
        mqrCodeBitmap = bitmap
        viewBinding.ivQrcode.setImageBitmap(bitmap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding
        viewBinding.ivClose?.setOnClickListener(this)
        viewBinding.tvWx?.setOnClickListener(this)
        viewBinding.tvPyq?.setOnClickListener(this)
        viewBinding.tvSave?.setOnClickListener(this)
        val content = App.myAccount.data.nick + " 正在解锁故事，还可以获得免费的盲盒"
        FormatUtils.formatTextViewStyle(
            viewBinding.tvNick,
            content,
            "#706DFF",
            12f,
            App.myAccount.data.nick
        )

        storyCover = mParam.newcomerPic
        ImageUtil.loadImg(viewBinding.ivPic, mParam.newcomerPic)

        // 仅生产环境请求二维码
        if (AppConfig.environment === AppConfig.Environment.OPERATION) {
            // With taskId 5, user_id 7 and inviteType 2, this gives "bb#5&7#2#appShare". The
            // replace below turns the whole JSON's "&" into "#", so the scene becomes
            // "bb#5#7#2#appShare".
            val token = "bb#" + mParam.taskId + "&" + App.myAccount.data.user_id + "#" + mParam.inviteType + "#appShare"
            var param =
                "{\"scene\":\"$token\",\"page\":\"newActivityPackage/pages/developDoll/main\"}"
            param = param.replace("&", "#")
            // Reads the access token stored for the current user; it falls back to an empty string
            // if none is saved.
            val accessToken =
                SPUtils.get(
                    activity,
                    "save_access_token_" + App.myAccount.data.user_id,
                    ""
                ) as String
            ShareMiniProgramUtitls.requestMiniCode(activity as BaseActivity<*, *>, accessToken, param)
        }

    }

    override fun onClick(view: View?) {
        val id = view?.id
        // A null id matches the first branch and does nothing.
        when {
            id == null -> {}
            id == R.id.tv_wx -> {
                // 微信好友
                ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
                    activity as BaseActivity<*, *>,
                    "快来解锁故事，还可以获得免费的盲盒",
                    mParam.miniProgramPath,
                    storyCover
                )
            }

            id == R.id.tv_pyq -> {
                // Outside production this class makes no QR request, so this guard holds unless
                // some other code posts a Bitmap.
                if (mqrCodeBitmap == null) {
                    ToastUtil.showToast(context, "请耐心等待，资源正在加载中...")
                    return
                }
                // 朋友圈
                generateView(false)
            }

            id == R.id.tv_save -> {
                if (mqrCodeBitmap == null) {
                    ToastUtil.showToast(context, "请耐心等待，资源正在加载中...")
                    return
                }
                // 保存图片
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    generateView(true)
                } else {
                    MessageDialog.newIns(1)
                        .setTitle("提示")
                        .setMsg("保存图片到相册需要权限，是否申请权限")
                        .setButton("否", "是")
                        .setOnClickListener { onPermissionGranted() }
                        .showAllowingLoss(childFragmentManager, "")
                }
            }

            id == R.id.iv_close -> {
                // 关闭
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 权限提示弹窗点击后生成并保存图片
     */
    private fun onPermissionGranted() {
        // Follows the same path as the granted branch, with isSave set to true.
        generateView(true)
    }

    fun generateView(isSave: Boolean) {
        val viewBinding = viewBinding
        // The cache ignores isSave, so a card first built for moments is reused as-is for saving.
        if (null == mBitmap) {
            val inflate = View.inflate(context, R.layout.layout_newcomer_share_image, null)

            val tvSlogan = inflate.findViewById<TextView>(R.id.tv_slogan) //slogan
            val tvUserName = inflate.findViewById<TextView>(R.id.tv_user_name) //用户名
            val ivUserIcon = inflate.findViewById<ImageView>(R.id.iv_user_icon) //用户头像
            val ivSmallRoutine = inflate.findViewById<ImageView>(R.id.iv_small_routine) //小程序码
            val ivStoryPic = inflate.findViewById<ImageView>(R.id.iv_story_pic) //故事配图

            //载入用户头像
            ImageUtil.loadImg(ivUserIcon, App.myAccount.data.avatar)

            //故事配图
            ImageUtil.loadImg(ivStoryPic, storyCover)

            //小程序码
            val qrCodeBitmap = mqrCodeBitmap
            if (qrCodeBitmap != null) {
                // The corner radius is 8 dp converted to pixels before the QR code is rounded.
                ivSmallRoutine.setImageBitmap(BitmapUtil.getRoundedCornerBitmap(qrCodeBitmap, App.dip2px(8f).toFloat()))
            } else {
                LogUtil.i("新人分享- 小程序二维码为null", true)
            }

            // 用户昵称
            tvUserName.text = App.myAccount.data.nick

            // 口号
            tvSlogan.text  = App.mContext.getString(R.string.app_name)

            val host = activity as? BaseActivity<*, *>
            host?.showLoadingProgress()
            // Waits 1500 ms so the avatar, cover and QR images set above have time to show in the
            // detached view before onReady draws it and hides the progress. If the dialog has no
            // activity by then, only the progress is hidden.
            viewBinding.consBg.postDelayed({
                // The delayed task can run after the dialog has been detached, so activity is
                // checked before rendering.
                if (activity == null) {
                    host?.dismissLoadingProgress()
                    return@postDelayed
                }
                onReady(inflate, isSave)
            }, 1500)
        } else {
            // A cached card is shared at once, with no loading progress and no delay.
            ShareMiniProgramUtitls.sharePYQOrSaveImage(activity, mBitmap, isSave)
        }
    }

    /**
     * Hides the progress shown in generateView, then renders the card and caches it before
     * sharing.
     */
    private fun onReady(inflate: View, isSave: Boolean) {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>).dismissLoadingProgress()
        }
        mBitmap = getBitmap(inflate)
        ShareMiniProgramUtitls.sharePYQOrSaveImage(activity, mBitmap, isSave)


    }



    // 生成bitmap
    fun getBitmap(view: View): Bitmap {
        // Both specs are AT_MOST, so the card can be narrower than the screen. On a 1080 px wide
        // screen, the height is capped at 1529 px (1080 × 1.416).
        view.measure(
            View.MeasureSpec.makeMeasureSpec(App.screen_width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec((App.screen_width * 1.416f).toInt(), View.MeasureSpec.AT_MOST)
        )
        // The view is never attached to a window, so layout must set its size here. Without it,
        // width and height stay 0 and createBitmap throws.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight);
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 × 1529 card takes about 6.6 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


}
