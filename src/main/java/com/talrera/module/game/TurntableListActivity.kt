/*
 * Shows the turntable activities in a RecyclerView. initData sets the title and adapter, installs
 * the item click handler and loads the list once. A tap opens TurntableActivity with the item's
 * actId, unless GuestHelper intercepts it, and reports the click. onPause and onResume stop and
 * start the adapter, and onDestroy clears pending work on every Handler in listHandler.
 */
package com.talrera.module.game

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TurntableEntity
import com.talrera.constant.MyConstants
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.net.NetCallback
import com.talrera.net.ServerApi
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.ActivityTurntableListBinding
import kotlin.jvm.JvmStatic

class TurntableListActivity : BaseKotlinActivity<ActivityTurntableListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TurntableListActivity::class.java))
        }
    }

    /**
     * On destroy, removeCallbacksAndMessages(null) removes all pending callbacks and messages of
     * each handler held here.
     */
    val listHandler = ArrayList<Handler>()

    val code = 1003

    override fun getContentView(): Int {
      return R.layout.e0
    }


    /**
     * Assigned only in initData. onPause and onResume use it, so they need initData to have run
     * first, or the lateinit access throws.
     */
    lateinit var adapter: TurntablePlayAdapter

    override fun initData() {
        // If viewBinding is null, this whole block is skipped and adapter is never assigned.
        viewBinding?.apply {

            titleBar.setTitle("转转星球")

            rvData.layoutManager = LinearLayoutManager(this@TurntableListActivity)
            adapter = TurntablePlayAdapter(R.layout.o8, ArrayList())
            rvData.adapter = adapter


            //跳转详情
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if (!GuestHelper.interceptClick(this@TurntableListActivity)) {
                    // The cast holds because setNewData fills the adapter only with the List of
                    // TurntableEntity from the response.
                    val turntableEntity = adapter?.data?.get(position) as TurntableEntity
                    TurntableActivity.start(this@TurntableListActivity, turntableEntity.actId)

                    //添加 用户主动点击统计：【好玩_转转星球】
                    val userClickMark = "好玩_转转星球" + String.format("%s", turntableEntity.actId.toString())
                    APPUtils.userClickReport(userClickMark)
                    MyConstants.Advertising_Statistice_mark = userClickMark
                }
            }
            loadTurntableList()
        }
    }

    /**
     * 加载转转列表
     */

    private fun loadTurntableList() {
        showLoadingProgress()
        App.mallRetrofit.create(ServerApi::class.java)
            .turntableList(App.myAccount.data.sid, 100)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<TurntableEntity>>> {
                // The loading progress is dismissed on every callback. A null body changes nothing
                // and shows no message. Code 200 replaces the whole list, and any other code shows
                // the server's msg as a toast while the old list stays.
                override fun onResult(t: BaseEntity<List<TurntableEntity>>?, status: Int) {
                    dismissLoadingProgress()
                    if (t != null) {
                        if (t.code == 200) {
                            adapter.setNewData(t.data)
                        } else {
                            ToastUtil.showToast(this@TurntableListActivity, t.msg)
                        }
                    }
                }
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (listHandler.isNotEmpty()) {
            for (element in listHandler) {
                element?.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The adapter is stopped on pause and started again in onResume.
        adapter.stop()
    }

    override fun onResume() {
        super.onResume()
        adapter.start()
    }

}
