/*
 * Shows the user's bean-mall exchange history as a pull-to-refresh list, filled from a paged
 * request to the mall service. initData builds the row adapter, wires up the list and the refresh
 * layout, sets an empty-state view and makes the first request. onRefresh resets the page and sets
 * isRefresh before requesting again. requestData and its callback share page, pageSize and
 * isRefresh, and isRefresh decides whether a response replaces the adapter's rows or is appended
 * to them.
 */
package com.talrera.module.mall.beanMall

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.BeanMallRecordEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP.Model
import com.talrera.net.NetCallback
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityExchangeRecordBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ExchangeRecordActivity : BaseKotlinActivity<ActivityExchangeRecordBinding>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned in initData before requestData is first called, so the response callback can always
     * reach it.
     */
    lateinit var adapter: BaseQuickAdapter<BeanMallRecordEntity, BaseViewHolder>
    /**
     * Stays false for the first load, so those rows are appended to the empty list. onRefresh sets
     * it to true, and after that responses replace the rows.
     */
    var isRefresh = false
    var page = 1
    val pageSize = 20
    private fun requestData(isUserRequest: Boolean) {
        // isUserRequest is true for the initial load, which shows the loading dialog, and false
        // for pull-to-refresh, which uses the refresh layout's own indicator.
        if (isUserRequest) showLoadingProgress()
        App.mallRetrofit.create(Model::class.java).beanMallexchangeRecord(App.myAccount.data.sid, page, pageSize).enqueue(
            NetCallback(object : BaseCallBack<BaseEntity<List<BeanMallRecordEntity>>> {
                override fun onResult(response: BaseEntity<List<BeanMallRecordEntity>>?, reqCode: Int) {
                    if (isUserRequest) dismissLoadingProgress()
                    // The refresh indicator is finished for any response, including error codes. A
                    // null response only ends the indicators and leaves the rows unchanged.
                    if (isRefresh) viewBinding?.swipe?.finishRefresh()
                    response?.let {
                        if (it.code == 200) {
                            if (isRefresh) {
                                // For example, after a pull, the first 20 records (page 1,
                                // pageSize 20) replace whatever was listed before.
                                adapter.setNewData(it.data)
                            } else {
                                adapter.addData(response.data)
                            }
                        } else ToastUtil.showToast(this@ExchangeRecordActivity, response.msg)
                    }
                }

            })
        )
    }


    override fun getContentView(): Int {
        return R.layout.ca
    }

    override fun initData() {
        viewBinding?.run {
            titleBar.setTitle("兑换记录")
            val data = ArrayList<BeanMallRecordEntity>()
            adapter = object : BaseQuickAdapter<BeanMallRecordEntity, BaseViewHolder>(R.layout.ly, data) {
                // Views are looked up by id on every bind. helper or item may be null, and a null
                // item leaves the row's views as they were.
                override fun convert(helper: BaseViewHolder?, item: BeanMallRecordEntity?) {
                    val ivPic = helper?.getView<ImageView>(R.id.a33)
                    val tvName = helper?.getView<TextView>(R.id.b8_)
                    val tvNum = helper?.getView<TextView>(R.id.b1f)
                    val tvNeed = helper?.getView<TextView>(R.id.az5)
                    val tvTime = helper?.getView<TextView>(R.id.b2_)
                    item?.run {
                        ImageUtil.loadImg(ivPic, item.pic)
                        tvName?.text = item.awardName
                        tvNum?.text = "x ${item.num}"
                        // rmb is in hundredths, so 1250 is shown as 12.50, and the cost reads as
                        // beans plus yuan. A zero or negative rmb shows beans only.
                        if (item.rmb > 0) {
                            val toBean = getString(R.string.bs, item.beans.toString(), FormatUtils.getTwoDecimal(item.rmb / 100.0))
                            FormatUtils.formatTextViewStyle(tvNeed, toBean, "#0E0F12", 12f, "金豆+", "元")
                        } else {
                            val toBean = getString(R.string.br, item.beans.toString())
                            FormatUtils.formatTextViewStyle(tvNeed, toBean, "#0E0F12", 12f, "金豆")
                        }
                        // dateline is multiplied by 1000 before formatting, for example 1 becomes
                        // 1000, converting seconds to milliseconds.
                        tvTime?.text = FormatUtils.transformToDateYMD_hm(item.dateline * 1000)
                    }
                }
            }

            rvRecord.layoutManager = LinearLayoutManager(this@ExchangeRecordActivity)
            rvRecord.adapter = adapter
            swipe.setOnRefreshListener(this@ExchangeRecordActivity)
            // The layout name is wrapped in backticks because is is a Kotlin keyword.
            val emptyView = View.inflate(this@ExchangeRecordActivity, R.layout.`is`, null)
            val tvEmpty = emptyView.findViewById<TextView>(R.id.s8)
            tvEmpty.text = "暂无记录哦~"
            val ivEmpty = emptyView.findViewById<ImageView>(R.id.s_)
            ivEmpty.setImageResource(R.drawable.aff)
            // The adapter displays this view while its data list is empty.
            adapter.emptyView = emptyView
            // The first load uses page 1 and shows the loading dialog.
            requestData(true)
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isRefresh = true
        requestData(false)
    }

    override fun onLoadMoreRequested() {

    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, ExchangeRecordActivity::class.java)
            context.startActivity(starter)
        }
    }
}
