/*
 * Reacts to an avatar download by logging cancel and error events and by uploading the finished
 * file to Qiniu; start and progress events do nothing.
 */
package com.talrera.module.main

import com.talrera.lib.http.TalreraDownloadListener
import com.talrera.lib.http.TalreraHeaders
import com.talrera.lib.upload.TalreraUploadManager
import com.talrera.lib.upload.Type
import com.talrera.module.app.App
import com.talrera.util.LogUtil
import java.io.File

class AvatarDownloadListener : TalreraDownloadListener {
    override fun onStart(resumable: Boolean, offset: Long, responseHeaders: TalreraHeaders, totalSize: Long) {

    }

    override fun onProgress(progress: Int, total: Long) {

    }

    override fun onCancel() {
        LogUtil.i("下载头像取消", true)
    }

    override fun onFinish(filePath: String) {
        val iniAt = String.format("下载头像完成，开始上传头像到七牛。头像路径：%s", filePath)
        LogUtil.i(iniAt, true)
        val type = Type("PhotoServlet", "jpg", "imeach")
        val upToken = App.qiNiuUploadUrl
        val file = File(filePath)
        // The upload runs only when the path names an existing regular file, so a missing path or
        // a directory is skipped with no log. App.qiNiuUploadUrl is passed as the upload token,
        // and the file and its name go to MainFragment.DeletFileCallback.
        if(file.isFile){
            //上传头像到七牛云
            TalreraUploadManager.createQiniuUpload(upToken, type)
                    .upload(null, file.absolutePath, MainFragment.DeletFileCallback(file, file.name))
        }
    }

    override fun onDownloadError(exception: Exception) {
        LogUtil.i("下载头像出错：" + exception.message, true)
    }
}
