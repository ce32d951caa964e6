/*
 * Shows the captured bitmap held in MyConst.srcBitmap and lets the user place text stickers over
 * it. It also reacts to EventBus messages to save or close. onCreate registers with EventBus and
 * sets MyConst.onEditBitmapActivity, and onDestroy clears both and releases the sticker model, so
 * the flag is true only while an instance exists. A REQUEST_SAVE_IMAGE event renders consRoot at
 * 35% size to a file and opens AlertActivity with its path. A REQUEST_SAVE_IMAGE_FINISH event
 * recycles and clears the shared source bitmap, then finishes.
 */
package com.talrera.chandaobug.floats

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.talrera.chandaobug.databinding.ActivityEditBitmapBinding
import com.talrera.chandaobug.dialog.AlertActivity
import com.talrera.chandaobug.dialog.MessageEvent
import com.talrera.chandaobug.screenshot.MyConst
import com.talrera.chandaobug.screenshot.ScreenShotActivity
import com.talrera.chandaobug.sticker.StickerModel
import com.talrera.chandaobug.utils.ImageUtil
import com.talrera.chandaobug.utils.LogUtitls
import de.greenrobot.event.EventBus

class EditBitmapActivity : AppCompatActivity() {
    /**
     * One sticker model serves every sticker added here; its currTextSticker is what the save
     * handler touches.
     */
    val sticker: StickerModel= StickerModel()
    lateinit var viewBinding:ActivityEditBitmapBinding
    /**
     * Each tap on the image adds another text sticker inside consRoot, starting with the text
     * "双击编辑".
     */
    private fun addTextSticker() {
        sticker.addTextSticker(
            this,
            supportFragmentManager,
            "双击编辑",
            viewBinding.consRoot
        )
    }

    private fun initView() {
        viewBinding.image.setOnClickListener { addTextSticker() }
        // The bitmap is read from shared state set before this screen opens. If it is null, the
        // image view stays empty.
        val mResultBitmap = MyConst.srcBitmap
        if (mResultBitmap != null)
            viewBinding.image.setImageBitmap(mResultBitmap)

    }

    /**
     * Builds a ScreenShotActivity intent carrying the path under "path" and the delay under
     * "delay_time".
     */
    fun createIntent(context: Context?, path: String?, delay: Long): Intent {
        val intent = Intent(context, ScreenShotActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("delay_time", delay)
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With greenrobot EventBus, registering makes onEventMainThread receive posted
        // MessageEvents on the main thread.
        EventBus.getDefault().register(this)
        MyConst.onEditBitmapActivity=true
        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Lays content out behind the status bar, which is made transparent two lines below.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The binding must be set before initView, which reads it; touching the lateinit field
        // earlier would throw.
        viewBinding=ActivityEditBitmapBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        initView()
    }

    override fun onDestroy() {
        MyConst.onEditBitmapActivity = false
        sticker.release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(event: MessageEvent){
        when (event.what) {
            MyConst.REQUEST_SAVE_IMAGE ->{
                // The current sticker is switched out of use and invalidated before capture. The
                // capture itself is posted so it runs after this handler returns.
                sticker.currTextSticker.using=false
                sticker.currTextSticker.invalidate()
                viewBinding.consRoot.post {
                    val view=viewBinding.consRoot
                    // Both the bitmap and the canvas use the 0.35 factor, so the whole view fits.
                    // For example, a 1080x1920 root gives a 378x672 bitmap, with fractions
                    // truncated by toInt. A view of zero width or height would make createBitmap
                    // throw.
                    val bitmap = Bitmap.createBitmap((view.width*0.35F).toInt(), (view.height*0.35F).toInt(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.scale(0.35F,0.35F)
                    view.draw(canvas)
                    val path = ImageUtil.savePictureToLocal(ChandaoBugManager.mApp, bitmap)
                    // The bitmap is recycled as soon as savePictureToLocal returns.
                    bitmap.recycle()
                    LogUtitls.i("chandaoLog -> 保存图片到：${path}")
                    // Only a non-empty path opens AlertActivity; otherwise the only trace is the
                    // log line.
                    if (!TextUtils.isEmpty(path)) {
                        AlertActivity.start(this@EditBitmapActivity, path)
                    }
                }
            }
            MyConst.REQUEST_SAVE_IMAGE_FINISH -> {
                MyConst.srcBitmap?.let {
                    // Detaching the bitmap from the view before recycling keeps the view from
                    // drawing a recycled bitmap.
                    viewBinding.image.setImageDrawable(null)
                    it.recycle()
                    MyConst.srcBitmap=null
                }
                finish();
            }
            else -> {
            }
        }
    }
}
