/*
 * Shows a story share poster with the story cover, the user's nick and avatar, and a mini-program
 * QR code that arrives later through EventBus. In the OPERATION environment, onViewCreated builds
 * a scene JSON and requests the code. The Bitmap that comes back is stored by onEventMainThread.
 * The share and save actions refuse to run until that code is present. generateView then inflates
 * a separate poster layout and renders it to a bitmap after a delay. It caches the bitmap in
 * mBitmap and hands it to sharePYQOrSaveImage, where the flag picks save or share.
 */
package com.talrera.module.Story.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.module.Story.StoryTaskActivity
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.MessageDialog
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.WebShareParam
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogPosterShareBinding
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

/**
 * The constructor argument is also put into arguments by newInstance, so onCreate can restore it
 * when the system recreates the dialog with the default WebShareParam.
 */
class StoryPosterShareDialog(param: WebShareParam = WebShareParam()) :
  CompatDialogK<DialogPosterShareBinding>(), View.OnClickListener {

  /**
   * Set only by onEventMainThread. While it is null, both poster actions show a wait toast and
   * stop.
   */
  var mqrCodeBitmap: Bitmap? = null
  /**
   * The rendered poster. Once it is set, later share or save clicks reuse it without rendering
   * again.
   */
  var mBitmap: Bitmap? = null
  var mParam: WebShareParam = param
  var storyCover: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (arguments?.getSerializable("param") as? WebShareParam)?.let { mParam = it }
    setStyle(STYLE_NO_TITLE, R.style.g6)
    // Registered here and unregistered in onDestroy, so Bitmap events are received only during
    // that span.
    EventBus.getDefault().register(this)
  }


  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * EventBus picks this handler by its Bitmap parameter type, so any Bitmap posted to the default
   * bus replaces the QR code.
   */
  fun onEventMainThread(qrCodeBitmap: Bitmap?) {
    this.mqrCodeBitmap = qrCodeBitmap
    viewBinding.ivQrcode.setImageBitmap(qrCodeBitmap)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding.ivClose?.setOnClickListener(this)
    viewBinding.tvWx?.setOnClickListener(this)
    viewBinding.tvPyq?.setOnClickListener(this)
    viewBinding.tvSave?.setOnClickListener(this)
    viewBinding.tvNick.text = App.myAccount.data.nick
    if (activity is StoryTaskActivity) {
      // This local shadows the field. The assignment below copies it into the field, which the
      // emptiness check then reads.
      val storyCover = (activity as StoryTaskActivity).theaterInfo.storyCover
      this.storyCover = storyCover

    }
    if (TextUtils.isEmpty(storyCover)) {
      storyCover = "FrSCZEsLn4qTgdv2NWN4NxjiBR54.png"
    }
    ImageUtil.loadImg(viewBinding.ivPic, storyCover)
    ImageUtil.loadImg(viewBinding.ivAvater,
      App.myAccount.data.avatar)
    if (AppConfig.environment == AppConfig.Environment.OPERATION) {
      val param =
      "\"bb#" + this.mParam.taskId + "&" + App.myAccount.data.user_id + "#" + this.mParam.inviteType + "#appShare\""
      // For example, taskId 12, user_id 34 and inviteType 2 give "bb#12&34#2#appShare". After the
      // replace this becomes "bb#12#34#2#appShare", still quoted, as the scene value.
      val fixParames = param.replace("&", "#")
      val json = "{\"scene\":" + fixParames + ",\"page\":\"newActivityPackage/pages/developDoll/main\"}"
      // Read from preferences under a per-user key, falling back to an empty string.
      val accessToken = SPUtils.get(activity, "save_access_token_" + App.myAccount.data.user_id, "")
      ShareMiniProgramUtitls.requestMiniCode(activity as BaseActivity<*, *>, accessToken as String, json)
    }
  }


  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.a1o -> {
        dismissAllowingStateLoss()
      }
      R.id.bh2 -> {
        (activity as BaseActivity<*, *>?).apply {
          ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(this,
            "我正在解锁故事，可以免费获得盲盒哦", this@StoryPosterShareDialog.mParam.miniProgramPath, storyCover)
        }
      }
      R.id.baa -> {
        if (mqrCodeBitmap == null) {
          ToastUtil.showToast(context, "请耐心等待，资源正在加载中...")
          return
        }
        generateView(false)
      }
      R.id.bc4 -> {//保存相册
        if (mqrCodeBitmap == null) {
          ToastUtil.showToast(context, "请耐心等待，资源正在加载中...")
          return
        }
        // Without the permission, a prompt is shown and this click ends. The prompt's listener
        // calls generateView(true) itself.
        if (!XXPermissions.isGranted(App.mContext, Permission.READ_MEDIA_IMAGES)) {
          MessageDialog.newIns(1).setTitle("提示")
            .setMsg("保存图片到相册需要权限，是否申请权限")
            .setButton("否", "是")
            .setOnClickListener {
              onPermissionGranted(it)
            }.showAllowingLoss(childFragmentManager, "")
          return
        }
        generateView(true)

      }
    }
  }

  fun generateView(saveImage: Boolean) {
    if (mBitmap != null) {
      ShareMiniProgramUtitls.sharePYQOrSaveImage(activity, mBitmap, saveImage)
    } else {
      // The poster is built off-screen from its own layout, not from the dialog's visible view.
      val view = View.inflate(context, R.layout.th, null)
      val tvName = view.findViewById<TextView>(R.id.ay8)
      val tvNickName = view.findViewById<TextView>(R.id.b8j)
      val ivAvatar = view.findViewById<ImageView>(R.id.a07)
      val ivCode = view.findViewById<ImageView>(R.id.a4r)
      val ivCoverBg = view.findViewById<ImageView>(R.id.a2t)
      ImageUtil.loadRoundImg(ivAvatar, App.myAccount.data.avatar)
      ImageUtil.loadImg(ivCoverBg, storyCover)
      mqrCodeBitmap?.apply {
        ivCode.setImageBitmap(this)
      } ?: LogUtil.i("海报分享- 小程序二维码为null", true)
      tvNickName.text = App.myAccount.data.nick
      tvName.text = App.mContext.getString(R.string.app_name)
      val host = activity as? BaseActivity<*, *>
      host?.showLoadingProgress()
      // Rendering runs 1500 ms after the image loads start. If the dialog has been removed by
      // then, only the loading indicator is cleared.
      viewBinding.consBg.postDelayed({
        if (!isAdded) {
          host?.dismissLoadingProgress()
          return@postDelayed
        }
        sharePosterView(view, saveImage)
      }, 1500)
    }
  }

  /**
   * 权限提示弹窗的按钮点击回调
   */
  private fun onPermissionGranted(view: View) {
    generateView(true)
  }

  private fun sharePosterView(view: View, saveImage: Boolean) {
    (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
    getBitmap(view).let {
      mBitmap = it
      ShareMiniProgramUtitls.sharePYQOrSaveImage(activity, it, saveImage)
    }
  }

  // 按屏幕宽度、1.416 的高宽比测量并绘制海报视图
  fun getBitmap(view: View): Bitmap {
    val mRealWidth = App.screen_width
    // For example, a width of 1080 gives (1080 × 1.416).toInt() = 1529.
    val mRealHeight = (mRealWidth * 1.416f).toInt()
    // AT_MOST lets the view measure smaller than these bounds. The bitmap takes the measured size
    // set by layout, and createBitmap throws if either side is 0.
    view.measure(View.MeasureSpec.makeMeasureSpec(mRealWidth, View.MeasureSpec.AT_MOST),
      View.MeasureSpec.makeMeasureSpec(mRealHeight, View.MeasureSpec.AT_MOST))

    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bitmap)
    view.draw(c)
    return bitmap
  }

  companion object {
    @JvmStatic
    fun newInstance(param: WebShareParam): StoryPosterShareDialog {
      val args = Bundle()
      args.putSerializable("param", param)
      val fragment = StoryPosterShareDialog(param)
      fragment.arguments = args
      return fragment
    }
  }
}
