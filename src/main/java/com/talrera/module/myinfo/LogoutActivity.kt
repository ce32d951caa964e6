/*
 * Lets the user delete their account after two server checks for open orders and a confirmation
 * dialog. initData reads the box count passed by start and turns it into isExist. The button click
 * starts the chain: checkOrders, then showLogoutDialog, then, on confirmation, logoutAccount. The
 * loading dialog shown on click stays up across the first two requests and is closed in their
 * callbacks. A successful deletion clears the stored account, the IM connection and the badge,
 * returns to the home screen and posts an event on EventBus.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.content.Intent
import android.view.View

import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.Data
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.main.IMainMVP.Model
import com.talrera.module.main.TopicHomeFragment
import com.talrera.module.order.OrderInfo
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.net.im.IMClient
import com.talrera.service.LogService
import com.talrera.util.ACache
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.ActivityLogoutBinding

import de.greenrobot.event.EventBus

import me.leolin.shortcutbadger.ShortcutBadger

class LogoutActivity : BaseKotlinActivity<ActivityLogoutBinding>(), View.OnClickListener {

    /**
     * Defaults to "0", so a missing extra leaves isExist false.
     */
    var count = "0"
    var isExist: Boolean = false
    override fun getContentView(): Int {
        return R.layout.cw
    }

    override fun initData() {
        viewBinding?.let { binding ->
            binding.titleBar.setTitle("注销账号")
            binding.tvButton.setOnClickListener(this)
            intent?.getStringExtra("count")?.let { count = it }
            // && short-circuits, so toInt runs only on a string that isNumeric accepts. For
            // example, "3" sets isExist, while "0" or "abc" leave it false.
            if (APPUtils.isNumeric(count) && count.toInt() > 0) isExist = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This is the only handled id; clicks on any other view do nothing.
            R.id.azs -> {
                showLoadingProgress()
                checkOrders()
            }
        }
    }

    /**
     * This is the first check, and it differs from showLogoutDialog's query only in its second
     * argument (1 here, 2 there). A null or empty order list moves on to the second check with the
     * loading dialog still showing.
     */
    private fun checkOrders() {
        App.retrofit.create(DollService::class.java)
            .requestAllNewOrder(App.myAccount.data.sid, 1, 0, 1, 5)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<OrderInfo>> {
                override fun onResult(response: BaseEntity<OrderInfo>?, reqCode: Int) {
                    response?.let {
                        if (it.code == 200) {
                            // Any order in the returned list blocks deletion.
                            if (response.data != null && response.data.orderlist != null && response.data.orderlist.isNotEmpty()) {
                                ToastUtil.showToast(this@LogoutActivity, "您当前还存在未完结的订单，不能进行注销账号")
                                dismissLoadingProgress()
                            }else{
                                showLogoutDialog()
                            }
                        } else {
                            ToastUtil.showToast(this@LogoutActivity, response.msg)
                            dismissLoadingProgress()
                        }
                    }
                }
            }))
    }

    /**
     * Despite its name, this first runs a second order query and shows the dialog only if that
     * list is also null or empty.
     */
    private fun showLogoutDialog() {
        App.retrofit.create(DollService::class.java)
            .requestAllNewOrder(App.myAccount.data.sid, 2, 0, 1, 5)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<OrderInfo>> {
                override fun onResult(response: BaseEntity<OrderInfo>?, reqCode: Int) {
                    // Closed first, since every outcome of this request ends the check chain.
                    dismissLoadingProgress()
                    response?.let {
                        if (it.code == 200) {
                            if (response.data != null && response.data.orderlist != null && response.data.orderlist.isNotEmpty()) {
                                ToastUtil.showToast(this@LogoutActivity, "您当前还存在未完结的订单，不能进行注销账号")
                                return
                            }
                            val title: String
                            val msg: String
                            val btnCancel: String
                            // isExist picks the wording: with unshipped boxes, the dialog warns
                            // that they will be cleared, and its cancel button leads to the boxes
                            // screen.
                            if (isExist) {
                                title = "提示"
                                msg = "您盒柜里还有未提交发货的盲盒，注销以后将会被清空，确定注销吗？"
                                btnCancel = "去盒柜发货"
                            } else {
                                title = "账户注销确认"
                                msg = "账户注销后，将清空该账户的一切信息以及数据，您在平台的所有权益也将一并失效。"
                                btnCancel = "暂不注销"
                            }

                            MessageDialog.newIns(1)
                                .setTitle(title)
                                .setMsg(msg)
                                .setButton(btnCancel, "确认注销")
                                .setOnClickListener {
                                    logoutAccount()
                                }
                                .setOnCancelListener {
                                    // Cancel navigates only when isExist is true; otherwise
                                    // nothing is done here.
                                    if (isExist) {
                                        run {
                                            APPUtils.dealUrl(this@LogoutActivity, "app://myBoxes")
                                        }
                                    }
                                }
                                .showAllowingLoss(supportFragmentManager, "logOut")
                        } else {
                            ToastUtil.showToast(this@LogoutActivity, response.msg)
                            dismissLoadingProgress()
                        }
                    }
                }
            }))
    }

    /**
     * Runs only from the dialog's confirm button. It shows its own loading dialog because the
     * earlier one was closed in showLogoutDialog.
     */
    private fun logoutAccount() {
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java).logOut(App.myAccount.data.sid).enqueue(
            NetCallback(object : BaseCallBack<BaseEntity<*>> {
                override fun onResult(response: BaseEntity<*>?, reqCode: Int) {
                    dismissLoadingProgress()
                    response?.let {    //注销账号
                        // On success, the local session is torn down in order: the duration report
                        // and log entry run first, then logout and removal of the cached account,
                        // then the IM disconnect. Only after that does an empty Data replace the
                        // account, before the activity stack is cleared to home.
                        if (it.code == 200) {
                            APPUtils.userDurationReport()
                            LogService.writeLog(App.mContext, "LogoutActivity logOut disconnect 注销账号")
                            APPUtils.outLogin(this@LogoutActivity)
                            ACache.get(App.mContext).remove("save_my_account_data")
                            IMClient.disconnect()
                            App.myAccount.data = Data()
                            App.cleanActivityToHome(this@LogoutActivity, TopicHomeFragment::class.java, null)
                            App.isSwicthAccount = true
                            ShortcutBadger.removeCount(this@LogoutActivity)
                            EventBus.getDefault().post(2033)
                            ToastUtil.showToast(this@LogoutActivity, "注销成功")
                        } else {
                            // On failure, the account stays as it is and the server's message is
                            // shown.
                            ToastUtil.showToast(this@LogoutActivity, response.msg)
                        }
                    }
                }
            })
        )
    }

    companion object {

        @JvmStatic
        fun start(context: Context, count: String) {
            val starter = Intent(context, LogoutActivity::class.java)
            starter.putExtra("count", count)
            context.startActivity(starter)
        }
    }
}
