package com.talrera.chandaobug.utils

import android.content.Context
import android.graphics.Bitmap
import com.talrera.chandaobug.screenshot.MyConst
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Picture files of the bug-report tool.
 */
object ImageUtil {

    /**
     * Writes the bitmap as PNG into the tool's picture folder (MyConst.imagePath).
     *
     * @return the file's path, or "" when there is no folder or writing failed
     */
    @JvmStatic
    fun savePictureToLocal(context: Context?, bitmap: Bitmap): String {
        if (context == null || bitmap.isRecycled) return ""
        val dir = MyConst.imagePath
        if (dir.isEmpty()) return ""
        val file = File(dir, "bug_" + System.currentTimeMillis() + ".png")
        return try {
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return ""
            }
            file.absolutePath
        } catch (e: IOException) {
            LogUtitls.i("chandaoLog -> 保存图片失败：" + e.message)
            ""
        }
    }
}
