/*
 * Handles the server reply to an avatar change. On code 200 it writes the new URL into the cached
 * account in App; otherwise it logs an error.
 */
package com.talrera.module.main

import com.talrera.bean.BaseBean
import com.talrera.module.app.App
import com.talrera.util.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AvatarUpdateCallback(private val avatarUrl: String) : Callback<BaseBean> {
    override fun onResponse(call: Call<BaseBean>, response: Response<BaseBean>) {
        try {
            // 更新当前账号的头像
            if (response.body()!!.code == 200) {
                App.myAccount.data.avatar = avatarUrl
                LogUtil.i("更新头像成功！", true)
            } else {
                LogUtil.i("更新头像出错！", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.i("更新头像出错：" + e.message, true)
        }
    }

    /**
     * On a network failure App.myAccount is left unchanged.
     */
    override fun onFailure(call: Call<BaseBean>, t: Throwable) {
        LogUtil.i("更新头像网络出错！", true)
    }

}
