/*
 * Shows paged records of prizes won in an activity, with pull-to-refresh and load-more. initData
 * checks the actId extra, builds the adapter and its empty view, and makes the first request.
 * onRefresh and onLoadMoreRequested set pageNo and isRefresh and then call requestData.
 * requestData snapshots isRefresh and refreshSeq, so its callback knows whether to replace or
 * append and can drop a load-more response that a refresh has made stale. A failed load-more moves
 * pageNo back so the same page is asked for again.
 */
package com.talrera.module.game

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TuentableRecordEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.CommonLoadmoreView
import com.talrera.view.RMBTextView
import com.talrera.voicebroadcast.databinding.ActivityTurntableRecordBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class TurntableRecordActivity : BaseKotlinActivity<ActivityTurntableRecordBinding>(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var actId: String
    /**
     * One-based; raised before each load-more and lowered again by onLoadFailed when that load
     * fails.
     */
    var pageNo = 1
    /**
     * Sent to the server as the page size; the 10-item threshold in requestData is separate from
     * it.
     */
    val pageSize = 20

    lateinit var adapter: BaseQuickAdapter<TuentableRecordEntity.UserPrizesBean, BaseViewHolder>
    /**
     * Only the adapter's starting backing list; refresh responses replace it through setNewData.
     */
    var lists: MutableList<TuentableRecordEntity.UserPrizesBean> = mutableListOf()
    var isRefresh: Boolean = true
    /**
     * Raised by each onRefresh so that load-more callbacks started earlier can tell they are
     * stale.
     */
    private var refreshSeq = 0

    /**
     * Callers set pageNo and isRefresh before calling; the value of isRefresh at call time chooses
     * between replace and append.
     */
    private fun requestData(showProgress:Boolean) {
        if (showProgress) showLoadingProgress()
        // Snapshot taken because isRefresh may change before the response arrives.
        val refresh = isRefresh
        val seq = refreshSeq
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .getTurntableRecord(actId, pageNo, pageSize)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<TuentableRecordEntity>> {
                override fun onResult(t: BaseEntity<TuentableRecordEntity>?, errorCode: Int) {
                    // Dismissed before the stale check so the progress dialog never stays on
                    // screen.
                    if (showProgress) dismissProgress()
                    // Example: a load-more starts with seq 0, then a pull-to-refresh sets
                    // refreshSeq to 1. The load-more response sees 0 != 1 and returns, so page 2
                    // is not appended to the fresh page 1. Refresh responses are never dropped
                    // here.
                    if (!refresh && seq != refreshSeq) return
                    // Called for every response that passes the check, load-more and failures
                    // included.
                    viewBinding?.swipeRefreshLayout?.finishRefresh()
                    if (t == null) {
                        onLoadFailed(refresh)
                        return
                    }
                    if (t.code == 200) {
                        val body = t.data
                        if (refresh) {
                            adapter.data.clear()
                            adapter.setNewData(body.userPrizes)
                        } else {
                            adapter.addData(body.userPrizes)
                        }
                        // more is compared as the string "true"; loadMoreComplete keeps load-more
                        // enabled for the next page.
                        if (TextUtils.equals("true", body.more)) {
                            adapter.loadMoreComplete()
                        } else if (adapter.data.size >= 10) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreEnd(true)
                        }
                    } else {
                        ToastUtil.showToast(this@TurntableRecordActivity, t.msg)
                        onLoadFailed(refresh)
                    }
                }
            }))
    }

    /**
     * A failed refresh leaves the list unchanged. A failed load-more undoes the increment, for
     * example from 3 back to 2, so the next onLoadMoreRequested asks for page 3 again.
     */
    private fun onLoadFailed(refresh: Boolean) {
        if (!refresh) {
            pageNo -= 1
            adapter.loadMoreFail()
        }
    }

    override fun getContentView(): Int {
        return R.layout.e2
    }

    override fun initData() {
        viewBinding?.apply {
            titleBar.setTitle("星球记录")
            // Without the extra, the screen toasts and finishes; the return leaves initData
            // itself, so neither the adapter nor actId is set up.
            if (intent.getStringExtra("actId") == null) {
                ToastUtil.showToast(this@TurntableRecordActivity, "没有找到活动id")
                finish()
                return
            }
            actId = intent?.getStringExtra("actId") ?: ""
            rvData.layoutManager = LinearLayoutManager(this@TurntableRecordActivity)
            adapter = object : BaseQuickAdapter<TuentableRecordEntity.UserPrizesBean, BaseViewHolder>(R.layout.op, lists) {
                override fun convert(helper: BaseViewHolder?, item: TuentableRecordEntity.UserPrizesBean?) {
                    if (item == null) {
                        return
                    }
                    var name = "${item.goodsName}"
                    helper?.setText(R.id.b8j, Html.fromHtml(getString(R.string.tp, "${item.nickName}")))
                    // special takes priority over isHot: a special item keeps its plain name and
                    // its own color, and only non-special hot items get the hot prefix and color.
                    if (item.special == 1) {
                        name = "${item.goodsName}"
                        helper?.setTextColor(R.id.b5n, ContextCompat.getColor(App.mContext, R.color.db))
                    } else {
                        if (item.isHot == 1) {
                            name = "[热款]${item.goodsName}"
                            helper?.setTextColor(R.id.b5n, ContextCompat.getColor(App.mContext, R.color.av))
                        } else {
                            helper?.setTextColor(R.id.b5n, ContextCompat.getColor(App.mContext, R.color.b5))
                        }
                    }
                    helper?.setText(R.id.b5n, name)
                    ImageUtil.loadImg(helper?.getView(R.id.a07), item.avatar)
                    val rbValue = helper?.getView<RMBTextView>(R.id.b_w)
                    // The price is divided by 100 before two-decimal formatting, so a price of
                    // 5000 shows as 50.00.
                    rbValue?.setCustomizeText(getString(R.string.mt, FormatUtils.getTwoDecimal(item.price / 100)))
                }
            }
            rvData.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener(this@TurntableRecordActivity)
            adapter.setOnLoadMoreListener(this@TurntableRecordActivity, rvData)
            // Load-more fires when the list scrolls within 15 items of its end.
            adapter.setPreLoadNumber(15)
            adapter.setLoadMoreView(CommonLoadmoreView())
            val emptyView = View.inflate(this@TurntableRecordActivity, R.layout.`is`, null)
            val emptyImg = emptyView.findViewById<ImageView>(R.id.s_)
            val emptyTxt = emptyView.findViewById<TextView>(R.id.s8)
            emptyImg?.setImageResource(R.drawable.afd)
            emptyTxt?.text = "暂无记录"
            adapter.emptyView = emptyView
            // First load, with the progress dialog; isRefresh starts true and pageNo starts at 1,
            // so the response replaces the list.
            requestData(true)
        }
    }

    override fun onLoadMoreRequested() {
        // Both fields must be set before requestData, which reads them when it is called.
        isRefresh = false
        pageNo += 1
        requestData(false)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Raised before the request so that any load-more still in flight is recognised as stale.
        refreshSeq += 1
        isRefresh = true
        pageNo = 1
        requestData(false)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, actId: String) {
            val starter = Intent(context, TurntableRecordActivity::class.java).putExtra("actId", actId)
            ContextCompat.startActivity(context, starter, null)
        }
    }
}
