/*
 * Fragment that shows a paged list of scratch records for one reward and suite, loaded from the
 * firstRewardRecord network call. The parameter is stored in the arguments by newInstance and read
 * back in onCreate. initData then builds the adapter and loads page 1 with a loading dialog.
 * Load-more increments page and refresh resets it to 1, and both go through requestData.
 * requestData remembers the page it asked for and drops any response whose page no longer matches,
 * and a failed load-more rolls page back.
 */
package com.talrera.module.game.aReward.fregment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.ARewardScrapingRecordEntity
import com.talrera.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.game.aReward.ARewardDetailsActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyLoadMoreView
import com.talrera.net.NetCallback
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FregmentARewardDetailsBinding

class ARewardScrapingRecordFragment(var aRewardEntity: ARewardDetailsActivity.ARewardParameter = ARewardDetailsActivity.ARewardParameter(0, 0)) : BaseKotlinFragment<FregmentARewardDetailsBinding>(), BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var adapter: BaseQuickAdapter<ARewardScrapingRecordEntity.ListBean, BaseViewHolder>
    var isRefresh: Boolean = true
    /**
     * One-based page counter shared by load-more, refresh and the stale-response check in
     * requestData.
     */
    var page: Int = 1
    val pageSize: Int = 20

    companion object {
        @JvmStatic
        fun newInstance( aRewardEntity: ARewardDetailsActivity.ARewardParameter) =
            ARewardScrapingRecordFragment(aRewardEntity).apply {
                arguments = Bundle().apply {
                    // Kept in the arguments so onCreate can restore it when the system recreates
                    // the fragment through the no-argument constructor, which would otherwise
                    // leave the default (0, 0).
                    putSerializable("entity", aRewardEntity)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("entity") as? ARewardDetailsActivity.ARewardParameter)?.let { aRewardEntity = it }
    }

    override fun initData() {
        viewBinding?.let {
            it.rv.layoutManager = LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<ARewardScrapingRecordEntity.ListBean, BaseViewHolder>(R.layout.os, java.util.ArrayList()) {
                override fun convert(helper: BaseViewHolder?, item: ARewardScrapingRecordEntity.ListBean?) {
                    val ivHead = helper?.getView<ImageView>(R.id.a07)
                    val tv_prize_type = helper?.getView<TextView>(R.id.bcq)
                    item?.let {
                        ImageUtil.loadImg(ivHead, it.avatar)
                        helper?.setText(R.id.b8j, FormatUtils.getNicknameTailStar(it.nickName, 2))
                        helper?.setText(R.id.b18, it.prizeName)

                        // Both sides are lowercased, so "LAST" or "first" shows in pink and any
                        // other type shows in the dark colour.
                        val textColor = if (TextUtils.equals("Last".lowercase(), it.prizeType.lowercase()) || TextUtils.equals("First".lowercase(), it.prizeType.lowercase())) {
                            "#FF6198"
                        } else {
                            "#0E0F12"
                        }
                        FormatKotlinUtils.formatTextViewStyle(tv_prize_type, "${it.prizeType} 赏", textColor, 18f, false, it.prizeType)
                    }
                }
            }
            it.rv.adapter = adapter
            // Only this first load passes true, so only it shows the loading dialog.
            requestData(aRewardEntity.id, aRewardEntity.suiteId, true)
            val emptyView = View.inflate(context, R.layout.`is`, null)
            emptyView.findViewById<TextView>(R.id.s8).setText("暂无刮奖记录")
            emptyView.findViewById<ImageView>(R.id.s_).setImageResource(R.drawable.aff)
            adapter.emptyView = emptyView
            adapter.setOnLoadMoreListener(this, it.rv)
            adapter.setLoadMoreView(MyLoadMoreView())
        }
    }

    override fun setContentView(): Int {
        return R.layout.kl
    }

    override fun onLoadMoreRequested() {
        isRefresh = false
        // The page is advanced before the request is sent, and onLoadFailed steps it back if that
        // page fails.
        page++
        requestData(aRewardEntity.id,aRewardEntity.suiteId)
    }

    fun refresh(id:Int,suiteId:Int) {
        isRefresh = true
        page = 1
        aRewardEntity.id = id
        aRewardEntity.suiteId = suiteId
        // Because page is now 1, a load-more response still in flight for a higher page is
        // discarded when it arrives.
        requestData(aRewardEntity.id,aRewardEntity.suiteId)
    }

    fun requestData(id:Int,suiteId:Int, showDialog:Boolean = false) {
        if (showDialog) {
            showLoadingProgress()
        }
        // For example, if page 3 is in flight and refresh sets page to 1, the page 3 response sees
        // 3 != 1 and returns without touching the list.
        val requestPage = page
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardRecord(App.myAccount.data.sid, id, suiteId, page, pageSize)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardScrapingRecordEntity>> {
                override fun onResult(t: BaseEntity<ARewardScrapingRecordEntity>?, position: Int) {
                    if (showDialog) {
                        // The dialog is dismissed before the stale check, so a discarded response
                        // still closes it.
                        dismissLoadingProgress()
                    }
                    if (requestPage != page) return
                    if (t != null) {
                        // This stops the adapter and activity from being touched after the
                        // fragment is detached.
                        if (!isAdded) return
                        if (t.code == 200) {
                            // Page 1 replaces the list and later pages append to it.
                            if (requestPage > 1) {
                                adapter?.addData(t.data.list)
                            } else {
                                adapter?.setNewData(t.data.list)
                            }
                            //刷新完成
                            if (TextUtils.equals(t.data.more,"true")) {
                                adapter?.loadMoreComplete()
                            } else {
                                adapter?.loadMoreEnd()
                            }
                        } else {
                            ToastUtil.showToast(activity, t.msg)
                            onLoadFailed(requestPage)
                        }
                    } else {
                        onLoadFailed(requestPage)
                    }
                }
            }))
    }

    private fun onLoadFailed(requestPage: Int) {
        // Only load-more pages roll back. A failed first page leaves page at 1 and does not call
        // loadMoreFail.
        if (requestPage > 1) {
            page--
            adapter.loadMoreFail()
        }
    }

}
