/*
 * Holds process-wide mutable state for the screenshot flow as static fields that other classes
 * read and write: request codes, the screen-capture result, the captured bitmap and whether the
 * edit screen is open. imagePath resolves an image folder under the app's external cache and
 * creates it when it is missing.
 */
package com.talrera.chandaobug.screenshot

import android.content.Intent
import android.graphics.Bitmap
import com.talrera.chandaobug.floats.ChandaoBugManager
import java.io.File
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object MyConst {
    const val REQUEST_MEDIA_PROJECTION = 8964
    const val REQUEST_SAVE_IMAGE = 8965
    const val REQUEST_SAVE_IMAGE_FINISH = 8966

    @JvmField
    var shotIntent: Intent? = null
    @JvmField
    var shotResultCode = 0

    @JvmField
    var appUserId=""

    @JvmField
    var srcBitmap: Bitmap? = null

    @JvmField
    var onEditBitmapActivity=false

    /**
     *   /sdcard/Android/data/<application package>/cache/chandao/Images/
     */
    @JvmStatic
    val imagePath: String
        get() {
            val mApp = ChandaoBugManager.mApp
            // Without a registered application object, the result is an empty string and no folder
            // is made.
            return if (mApp != null) {
                val folder = File(mApp.externalCacheDir?.path + "/chandao/Images/")
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // File drops the trailing slash, so a cache dir of /x/cache yields
                // /x/cache/chandao/Images.
                folder.path
            } else {
                ""
            }
        }
}
