package com.talrera.chandaobug.screenshot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.talrera.chandaobug.floats.EditBitmapActivity
import com.talrera.chandaobug.utils.LogUtitls

/**
 * Takes one screenshot through MediaProjection (asking the user the first time; the grant is kept
 * in MyConst), puts it in MyConst.srcBitmap and opens EditBitmapActivity. Extra "delay_time" (ms)
 * waits before the capture.
 */
class ScreenShotActivity : Activity() {

    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private var reader: ImageReader? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
        if (manager == null) {
            finish()
            return
        }
        val granted = MyConst.shotIntent
        if (granted != null && MyConst.shotResultCode == RESULT_OK) {
            startCapture(manager, MyConst.shotResultCode, granted)
        } else {
            startActivityForResult(manager.createScreenCaptureIntent(), MyConst.REQUEST_MEDIA_PROJECTION)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != MyConst.REQUEST_MEDIA_PROJECTION) return
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
        if (resultCode != RESULT_OK || data == null || manager == null) {
            LogUtitls.i("chandaoLog -> 截屏未授权")
            finish()
            return
        }
        MyConst.shotIntent = data
        MyConst.shotResultCode = resultCode
        startCapture(manager, resultCode, data)
    }

    private fun startCapture(manager: MediaProjectionManager, resultCode: Int, data: Intent) {
        val delay = intent.getLongExtra("delay_time", 300L)
        handler.postDelayed({ capture(manager, resultCode, data) }, delay)
    }

    private fun capture(manager: MediaProjectionManager, resultCode: Int, data: Intent) {
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val mp = try {
            manager.getMediaProjection(resultCode, data)
        } catch (e: Exception) {
            null
        }
        if (mp == null) {
            MyConst.shotIntent = null
            finish()
            return
        }
        projection = mp
        val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        reader = imageReader
        display = mp.createVirtualDisplay("chandao-shot", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.surface, null, null)
        imageReader.setOnImageAvailableListener({ r ->
            val image = r.acquireLatestImage() ?: return@setOnImageAvailableListener
            val plane = image.planes[0]
            val rowPadding = plane.rowStride - plane.pixelStride * width
            val full = Bitmap.createBitmap(width + rowPadding / plane.pixelStride, height, Bitmap.Config.ARGB_8888)
            full.copyPixelsFromBuffer(plane.buffer)
            image.close()
            MyConst.srcBitmap = Bitmap.createBitmap(full, 0, 0, width, height)
            release()
            startActivity(Intent(this, EditBitmapActivity::class.java))
            finish()
        }, handler)
    }

    private fun release() {
        reader?.setOnImageAvailableListener(null, null)
        display?.release()
        display = null
        projection?.stop()
        projection = null
        reader?.close()
        reader = null
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        release()
        super.onDestroy()
    }
}
