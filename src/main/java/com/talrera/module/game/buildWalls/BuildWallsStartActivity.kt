/*
 * Hosts a BuildWallsFragment for one actId and forwards EventBus buy, select and unselect events
 * to it. start passes actId through the intent, and initData reads it and installs the fragment.
 * Every handler uses the lateinit fragment, so each one relies on initData having run first.
 */
package com.talrera.module.game.buildWalls

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.leyi.manghe.R
import com.talrera.bean.im.BuyIq
import com.talrera.bean.im.SelectedIq
import com.talrera.bean.im.UnSelectedIq
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BasePresenter
import com.talrera.util.LogUtil

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class BuildWallsStartActivity : BaseActivity<Any, BasePresenter<*, *>>() {

    lateinit var fragment: BuildWallsFragment

    @JvmField
    var actId = ""

    companion object {
        @JvmStatic
        fun start(context: Context, actId: String) {
            val i = Intent(context, BuildWallsStartActivity::class.java)
            i.putExtra("actId", actId)
            ContextCompat.startActivity(context, i, null)
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string, which is passed to the fragment as is.
        actId = intent?.getStringExtra("actId") ?: ""

        fragment = BuildWallsFragment.newInstance(actId)
        supportFragmentManager.beginTransaction().replace(R.id.akz, fragment)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed, so the fragment is told to leave the wall even
        // while the activity is finishing.
        fragment.goAwayWalls()
    }

    override fun onEventMainThread(buyIq: BuyIq) {
        fragment.buy(buyIq.open)
    }

    fun onEventMainThread(selectedIq: SelectedIq) {
        fragment.select(selectedIq.open)
    }

    fun onEventMainThread(unSelectedIq: UnSelectedIq) {
        // Unselect events carrying the current user's own id are only logged and do not refresh
        // the fragment. Buy and select events are forwarded whatever their sender.
        if (!TextUtils.equals(unSelectedIq.open.userid, App.myAccount.data.user_id)) {
            fragment.unSelect(unSelectedIq.open)
        } else {
            LogUtil.i(String.format("刮刮墙：接收iq 取消选中 是自己(%s)不刷新", unSelectedIq.open.userid))
        }
    }

    override fun getContentView(): Int {
        return R.layout.ds
    }
}
