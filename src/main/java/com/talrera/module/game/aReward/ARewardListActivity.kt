/*
 * Shows a paged, pull-to-refresh list of reward entries loaded from the server, and opens a detail
 * screen when a row is tapped. requestData enqueues a call for the current page. A successful body
 * goes into the view model, whose observer either replaces the adapter's rows or appends to them,
 * then tells the adapter whether more pages exist. Refresh, load-more and a flagged event seen on
 * returning to the screen all work through the shared page counter and requestData.
 */
package com.talrera.module.game.aReward

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.ARewardEntity
import com.talrera.bean.BaseEntity
import com.talrera.constant.MyConstants
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.game.aReward.adapter.ARewardListAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyLoadMoreView
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.ActivityARewardListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlin.jvm.JvmStatic

class ARewardListActivity : BaseKotlinActivity<ActivityARewardListBinding>(),
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context, clickText: String = "") {
            val intent = Intent(context, ARewardListActivity::class.java)
            intent.putExtra("clickText", clickText)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the extra passed to start; the tap handler only reports when it is non-empty.
     */
    var clickText = ""
    var page = 1
    var pageSize = 20

    lateinit var aRewardViewModel: ARewardViewModel
    var adapter: BaseQuickAdapter<ARewardEntity.ListData, BaseViewHolder>? = null

    var isNeedRefresh = false

    override fun getContentView(): Int = R.layout.bm

    override fun initData() {
        clickText = intent?.getStringExtra("clickText").toString()
        aRewardViewModel = ViewModelProvider(this)[ARewardViewModel::class.java]
        aRewardViewModel.data.observe(this, object : Observer<ARewardEntity?> {
            override fun onChanged(entity: ARewardEntity?) {
                // page is read when the data arrives, so page 1 (first load or refresh) replaces
                // the list and any later page appends to it.
                if (page == 1) {
                    adapter?.setNewData(entity?.list)
                } else {
                    entity?.list?.let { adapter?.addData(it) }
                }
                // more is compared as text, so any value but "true", null included, ends paging.
                if (TextUtils.equals("true", entity?.more)) {
                    adapter?.loadMoreComplete()
                } else {
                    // The argument is true for fewer than four rows, so with 3 rows, or a null
                    // entity counting as 0, the end footer is hidden, while with 4 or more it is
                    // shown.
                    adapter?.loadMoreEnd((entity?.list?.size ?: 0) < 4)
                }
            }
        })

        viewBinding?.let {
            it.titleBar.setTitle("一番赏")
            it.rvData.layoutManager = LinearLayoutManager(applicationContext)
            adapter = ARewardListAdapter(R.layout.m_, ArrayList())
            it.rvData.adapter = adapter
            adapter?.setOnLoadMoreListener(this@ARewardListActivity, it.rvData)
            adapter?.setOnItemClickListener(this@ARewardListActivity)
            it.refreshView.setOnRefreshListener(this@ARewardListActivity)
            adapter?.setLoadMoreView(MyLoadMoreView())
            // The adapter shows this view whenever its data list is empty.
            val emptyView = layoutInflater.inflate(R.layout.pw, null, false)
            val imageView = emptyView.findViewById<ImageView>(R.id.a26)
            imageView.setImageResource(R.drawable.aff)
            val textView = emptyView.findViewById<TextView>(R.id.b3f)
            textView.setText("暂无场次哦～")
            adapter?.setEmptyView(emptyView)
            // Only this first load shows the loading dialog; refresh and load-more pass false.
            requestData(true)
        }
    }

    override fun onEventMainThread(event: MsgEvent?) {
        // Event 2055 only sets a flag, and onStart does the reload once the screen is visible
        // again.
        if (event != null && event.what == 2055) {
            isNeedRefresh = true
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A guest interception returns before navigation or reporting.
        if (GuestHelper.interceptClick(this)) {
            return
        }
        val listData = adapter?.run {
            data?.run { get(position) }
        } as ARewardEntity.ListData
        val aRewardParameter = ARewardDetailsActivity.ARewardParameter(listData.id, listData.suiteId)
        ARewardDetailsActivity.start(this, aRewardParameter)
        if (!TextUtils.isEmpty(clickText)) {
            // For example, clickText "banner" and id 42 give "banner42", which is both reported
            // and kept in the shared constant.
            val stat = clickText + listData.id
            APPUtils.userClickReport(stat)
            MyConstants.Advertising_Statistice_mark = stat
        }
    }

    override fun onLoadMoreRequested() {
        // page is advanced before the call; onResult steps it back if that page fails.
        page++
        requestData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list instead of appending.
        page = 1
        requestData(false)
    }

    override fun onStart() {
        super.onStart()
        if (isNeedRefresh) {
            // The flag is cleared first, so the refresh runs once per flagged event.
            isNeedRefresh = false
            viewBinding?.let {
                onRefresh(it.refreshView)
            }
        }
    }

    fun requestData(showLoading: Boolean) {
        if (showLoading) {
            showLoadingProgress()
        }

        //request
        val userData = App.myAccount.data
        val userId = userData.sid
        // page and pageSize are read when the call is built, so the value set by refresh or
        // load-more just before is the one sent.
        val call = App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardList(userId, 0, page, pageSize)
        call.enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardEntity>?> {
            override fun onResult(entity: BaseEntity<ARewardEntity>?, positon: Int) {
                if (showLoading) {
                    dismissLoadingProgress()
                }
                // The refresh spinner is stopped on every result, success or not.
                viewBinding?.refreshView?.finishRefresh()
                if (entity != null) {
                    if (entity.code == 200) {
                        // The early return skips the rollback below, and data is assumed non-null
                        // when the code is 200.
                        aRewardViewModel.setData(entity.data!!)
                        return
                    } else {
                        ToastUtil.showToast(this@ARewardListActivity, entity.msg)
                    }
                }
                // On a null entity or a non-200 code, a later page is undone: a failed page 3 sets
                // page back to 2, so the next load-more asks for page 3 again, while a failed page
                // 1 leaves page unchanged.
                if (page > 1) {
                    page--
                    adapter?.loadMoreFail()
                }
            }
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the rows' card-flip loops, which would otherwise go on after the screen is gone.
        (adapter as? ARewardListAdapter)?.aRewardList?.forEach { it.removeCallbacksAndMessages(null) }
    }
}
