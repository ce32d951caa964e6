/*
 * Handles the invite-info reply. On code 200 it saves the invite QR code URL and the invite code
 * through SPUtils; otherwise it shows a toast.
 */
package com.talrera.module.main

import com.leyi.manghe.R
import com.talrera.bean.InviteFriendInfoBean
import com.talrera.module.app.App
import com.talrera.util.SPUtils
import com.talrera.util.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteInfoCallback : Callback<InviteFriendInfoBean> {
    override fun onFailure(call: Call<InviteFriendInfoBean>, t: Throwable) {
        ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg))
    }

    override fun onResponse(call: Call<InviteFriendInfoBean>, response: Response<InviteFriendInfoBean>) {
        val result = response.body()
        // A missing body shows the same generic R.string.sg toast as a network failure.
        if (result == null) {
            ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg))
            return
        }

        if (result.code == 200) {
            val data = result.data
            SPUtils.put(App.mContext, "ivt_qrcd_url", data.url)
            // The invite code key ends with the current user's id, so user 42 gives ivt_cd_42 and
            // each account keeps its own code. The QR URL key is shared by all accounts.
            SPUtils.put(App.mContext, "ivt_cd_" + App.myAccount.data.user_id, data.inviteCode)
        } else {
            // Replies that are not code 200 show the server's own msg text.
            ToastUtil.showToast(App.mContext, result.msg)
        }
    }

}
