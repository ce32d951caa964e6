/*
 * Shows the user's liked intelligence items as a paged list with pull-to-refresh and load-more.
 * initData builds the adapter over dataList, sets the load-more and refresh listeners and makes
 * the first request. onRefresh, onLoadMoreRequested and onStart all go through requestData, and
 * the shared page and refreshing fields decide what it does with the result. When refreshing is
 * true a response replaces the list; otherwise it is appended and the load-more footer is set from
 * the server's more flag. A failed load-more rolls page back, so the same page is requested again.
 */
package com.talrera.module.like.fragment

import android.os.Bundle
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
import com.talrera.bean.LikeDataEntity
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.like.ILikeModel
import com.talrera.module.main.MyLoadMoreView
import com.talrera.module.main.WebViewActivity
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.util.TransitionTime
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FragmentLikeIntelligenceBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus

class LikeIntelligenceFragment : BaseKotlinFragment<FragmentLikeIntelligenceBinding>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private var adapter: BaseQuickAdapter<LikeDataEntity.Data, BaseViewHolder>? = null
    /**
     * True means the next response replaces the list instead of appending it; pull-to-refresh and
     * like events set it, and only the start of a load-more clears it.
     */
    private var refreshing = false
    /**
     * 1-based page sent to the server; reset to 1 on refresh, raised by load-more and lowered
     * again by failLoadMore.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * Initial backing list for the adapter, empty until the first page is appended.
     */
    private val dataList = mutableListOf<LikeDataEntity.Data>()

    companion object {
        @JvmStatic
        fun newInstance() = LikeIntelligenceFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.k8
    }

    override fun initData() {
        // Registration here is paired with unregister in onDestroy, so like events reach this
        // fragment for its whole life.
        EventBus.getDefault().register(this)
        viewBinding ?: return
        viewBinding?.rv?.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseQuickAdapter<LikeDataEntity.Data, BaseViewHolder>(R.layout.l3, dataList) {
            override fun convert(helper: BaseViewHolder, item: LikeDataEntity.Data) {
                helper.setGone(R.id.kg, false)
                helper.setGone(R.id.ais, false)
                ImageUtil.loadImg(helper.getView(R.id.ah4), item.cover)
                helper.setText(R.id.af4, item.titleHead)
                // The text is worked out from the time of binding, so it changes only when the row
                // is bound again.
                helper.setText(R.id.adt, TransitionTime(System.currentTimeMillis()).dateDistanceOfDay(item.likeDuration))
                if (TextUtils.isEmpty(item.icon)) {
                    helper.setVisible(R.id.a7p, false)

                } else {
                    helper.setVisible(R.id.a7p, true)
                    ImageUtil.loadImg(helper.getView(R.id.a7p), item.icon)

                }

                helper.itemView.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.jr))
                helper.itemView.setOnClickListener {
                    // Only state 1 opens the detail page; any other state shows a toast saying the
                    // item is no longer available.
                    if (item.state == 1) {
                        // Reads titleId from the item bound to this row.
                        val titleId = item.titleId
                        // The detail host depends on the build environment; both branches pass
                        // titleId as a query parameter.
                        if (AppConfig.environment == AppConfig.Environment.TEST) {
                            WebViewActivity.toWebView(context, "https://test.shop.example:1443/information/detail?titleId=$titleId")
                        } else {
                            WebViewActivity.toWebView(context, "https://shop.example/information/detail?titleId=$titleId")
                        }

                    } else {
                        ToastUtil.showToast(context, "该情报已下架")
                    }
                }
            }
        }
        viewBinding?.rv?.adapter = adapter
        // Load-more fires once the list scrolls to within 10 items of its end.
        adapter?.setPreLoadNumber(10)
        adapter?.setOnLoadMoreListener(this, viewBinding?.rv)

        // The first load shows the loading dialog; refreshing is false and page is 1 here, so the
        // result goes through the append branch into the empty list.
        requestData(true)
        val emptyView = View.inflate(context, R.layout.`is`, null)
        emptyView.findViewById<TextView>(R.id.s8).text = "暂无相关的喜欢记录"
        emptyView.findViewById<ImageView>(R.id.s_).setImageResource(R.drawable.afm)
        // The adapter shows this view whenever its data is empty.
        adapter?.emptyView = emptyView

        adapter?.setLoadMoreView(MyLoadMoreView())
        viewBinding?.swipe?.setOnRefreshListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadMoreRequested() {
        // Clearing refreshing makes the response append rather than replace.
        refreshing = false
        page += 1
        requestData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        page = 1
        requestData(false)
    }

    override fun onStart() {
        super.onStart()
        // Reloads page 1 only when a refresh or a like event left refreshing set; refreshing stays
        // true afterwards, so each later onStart reloads again until a load-more clears it.
        if (refreshing) {
            page = 1
            requestData(false)

        }
    }

    /**
     * tag controls only the loading dialog: true shows it before the call and dismisses it in the
     * callback.
     */
    fun requestData(tag: Boolean) {
        if (tag) {
            showLoadingProgress()
        }
        App.mallRetrofit.create(ILikeModel::class.java).getLikeData(App.myAccount.data.sid, 1, page, pageSize).enqueue(NetCallback(object : BaseCallBack<BaseEntity<LikeDataEntity>> {
            override fun onResult(entity: BaseEntity<LikeDataEntity>?, index: Int) {
                if (tag) {
                    dismissLoadingProgress()
                }
                // The refresh indicator is stopped on every response, including failures.
                viewBinding?.swipe?.finishRefresh()
                if (entity == null) {
                    failLoadMore()
                    return
                }
                if (entity.code == 200) {
                    entity.data?.let {
                        val more = it.more
                        if (refreshing) {
                            adapter?.data?.clear()
                            adapter?.setNewData(it.intelligenceDtoList)
                        } else {
                            // more arrives as a string; only exactly "true" keeps load-more
                            // enabled, and null or any other value ends it.
                            if (TextUtils.equals(more, "true")) {
                                adapter?.loadMoreComplete()

                            } else {
                                // The count is taken before this page is appended: with more than
                                // 10 rows already shown the end footer stays visible, otherwise
                                // loadMoreEnd(true) hides it, e.g. a first page of 8 items ends
                                // with no footer.
                                if (adapter?.data?.size!! > 10) {
                                    adapter?.loadMoreEnd()

                                } else {
                                    adapter?.loadMoreEnd(true)
                                }
                            }

                            // Appended after the footer state is set, in both branches.
                            adapter?.addData(it.intelligenceDtoList)
                        }

                    }
                } else {
                    failLoadMore()
                    ToastUtil.showToast(context, entity.msg)
                }
            }
        }))
    }

    private fun failLoadMore() {
        // Only a failed load-more is rolled back: at page 3 it drops to 2, so the next load-more
        // asks for 3 again; failures on the first page or on a refresh leave page unchanged.
        if (!refreshing && page > 1) {
            page -= 1
            adapter?.loadMoreFail()
        }
    }

    // A changed like marks the list for reload on the next onStart
    fun onEventMainThread(msg: LikeDataEntity.Data) {
        refreshing = true
    }
}
