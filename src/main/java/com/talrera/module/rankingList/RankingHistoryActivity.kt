/*
 * Shows a paged history of past weekly rankings, one row per week with up to three top entrants.
 * initData builds the list adapter, the empty view and the scroll listener, then loads page 1. The
 * adapter's load-more callback advances page and calls requestData, whose response either replaces
 * or appends rows and then sets the load-more state. The page field is shared by these paths and
 * is rolled back when a later page fails, so the next load-more asks for the same page again.
 * Scrolling fades in a backdrop and swaps the title bar styling.
 */
package com.talrera.module.rankingList

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.RankingHistoryEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityRankingHistoryBinding

class RankingHistoryActivity:BaseKotlinActivity<ActivityRankingHistoryBinding>(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Running vertical scroll distance in pixels, summed from each onScrolled dy; it drives the
     * backdrop alpha.
     */
    var offset = 0
    lateinit var adapter:BaseQuickAdapter<RankingHistoryEntity.MapListBean?, BaseViewHolder?>
    /**
     * 1-based page for the next or latest request; 1 means replace the list, and higher values
     * append to it.
     */
    var  page = 1
    val pageSize = 20


    override fun initData() {
        val mViewBinding = viewBinding
        mViewBinding?.apply {
            titleBar.setTitle("往期排名")
            titleBar.setTitleColor(Color.WHITE)
            titleBar.setBackgroundColor(Color.TRANSPARENT)
            titleBar.setLeftImageResource(R.drawable.aja)
            rvData.layoutManager = LinearLayoutManager(this@RankingHistoryActivity)
            val list = ArrayList<RankingHistoryEntity.MapListBean?>()
            // Each row binds one week: a date range and up to three ranked entrants in fixed
            // slots, filled in the order first, second, third.
            adapter = object :BaseQuickAdapter<RankingHistoryEntity.MapListBean?,BaseViewHolder?>(R.layout.m8,list){
                override fun convert(holder: BaseViewHolder?, item: RankingHistoryEntity.MapListBean?) {
                    val view = ArrayList<View?>()
                    val mSecondItem = holder?.getView<View?>(R.id.ky)
                    val mFirstItem = holder?.getView<View?>(R.id.kx)
                    val mThirdItem = holder?.getView<View?>(R.id.kz)
                    item?.let {
                        // Slots are picked by entrant count, so list[i] below is read only for i
                        // below that count, capped at three; an empty list fills no slot.
                        if (it.list.size == 1) {
                            view.add(mFirstItem)
                        } else if (it.list.size == 2) {
                            view.add(mFirstItem)
                            view.add(mSecondItem)
                        } else if (it.list.size >= 3) {
                            view.add(mFirstItem)
                            view.add(mSecondItem)
                            view.add(mThirdItem)
                        }


                        // Timestamps are multiplied into milliseconds as Long, so a seconds value
                        // near 1.7 billion does not overflow Int.
                        val startTime = FormatUtils.transformToDateYMD_(it.beginDayOfWeek * 1000L)
                        val endTime = FormatUtils.transformToDateYMD_(it.endDayOfWeek * 1000L)
                        val time = "${startTime}~${endTime}"
                        holder?.setText(R.id.b2_,time)

                        var i=0
                        for (viewItem in view) {
                            val avatarView: ImageView? = viewItem?.findViewById(R.id.a07)
                            val nicknameView: TextView? = viewItem?.findViewById(R.id.bgc)
                            val countView: TextView? = viewItem?.findViewById(R.id.b1f)
                            // Filled slots hide this view and show the avatar, name and count; the
                            // unused slots below do the opposite.
                            viewItem?.findViewById<TextView?>(R.id.b6f)?.visibility = View.GONE
                            ImageUtil.loadImg(avatarView, it.list[i]?.avatar)
                            nicknameView?.visibility=View.VISIBLE
                            nicknameView?.text = it.list[i]?.nickName
                            countView?.visibility=View.VISIBLE
                            countView?.text = "${it.list[i]?.num.toString()}个"
                            i++
                        }
                        // Rows are recycled, so any slot not used for this week is cleared;
                        // otherwise a holder that last showed three entrants would keep stale
                        // names when rebound to a week with one.
                        for (slot in listOf(mFirstItem, mSecondItem, mThirdItem)) {
                            if (slot == null || view.contains(slot)) continue
                            slot.findViewById<ImageView?>(R.id.a07)?.setImageDrawable(null)
                            slot.findViewById<TextView?>(R.id.bgc)?.visibility = View.GONE
                            slot.findViewById<TextView?>(R.id.b1f)?.visibility = View.GONE
                            slot.findViewById<TextView?>(R.id.b6f)?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            rvData.adapter = adapter
            adapter.setLoadMoreView(RankingHistoryLoadMoreView())
            adapter.setOnLoadMoreListener(this@RankingHistoryActivity, rvData)
            // The adapter shows this view whenever it holds no rows, such as when the first page
            // returns none.
            val emptyView:View = View.inflate(this@RankingHistoryActivity, R.layout.`is`, null)
            val tv = emptyView.findViewById<TextView>(R.id.s8)
            tv.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2))
            tv.text = "少年，你是第一届"
            val ivEmpty = emptyView.findViewById<ImageView>(R.id.s_)
            ivEmpty.setImageResource(R.drawable.afj)
            adapter.setEmptyView(emptyView)
            // Load-more starts before the user reaches the last row, using a preload count of 10.
            adapter.setPreLoadNumber(10)
            // Only the first load shows the progress dialog; load-more calls use the default
            // false.
            requestData(true)

            rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // offset is cumulative, so scrolling back up with a negative dy lowers it
                    // again.
                    offset  += dy
                    // Alpha reaches 1 after 50dp of scroll: if App.dip2px(50f) returns 150, an
                    // offset of 75 gives 0.5 and an offset of 300 is capped to 1.
                    var alpha = offset * 1.0f / App.dip2px(50f)
                    if (alpha >= 1.0f) {
                        alpha = 1.0f
                    }
                    viewBg.alpha = alpha
                    // Once the backdrop is opaque, the title bar switches to the dark arrow and
                    // text color; below that it goes back to the light styling set at start.
                    if (alpha >= 1.0f) {
                        titleBar.setLeftImageResource(R.drawable.ww_icon_jiantou_black)
                        titleBar.setTitleColor(ContextCompat.getColor(App.mContext, R.color.b5))
                    } else {
                        titleBar.setLeftImageResource(R.drawable.aja)
                        titleBar.setTitleColor(ContextCompat.getColor(App.mContext, R.color.q2))
                    }

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

            })

        }


    }


    /**
     * Fetches page and pageSize rows; the callback reads page when the response arrives to decide
     * between replacing and appending.
     */
    private fun requestData(isShowLoading:Boolean = false) {
        if (isShowLoading){
            showLoadingProgress()
        }
        App.actRetrofit.create(IMainMVP.Model::class.java).historyRanking(App.myAccount.data.sid, 0, page, pageSize).enqueue(NetCallback(
                object : BaseCallBack<BaseEntity<RankingHistoryEntity>?> {
                    override fun onResult(account: BaseEntity<RankingHistoryEntity>?,
                                          resultCode: Int) {
                        if (isShowLoading) {
                            dismissLoadingProgress()
                        }
                        account?.let {
                            if (it.code == 200) {
                                if (page == 1) {
                                    adapter.setNewData(account.data.mapList)
                                } else {
                                    adapter.addData(account.data.mapList)
                                }

                                // more is a string flag, so any value but "true", including null,
                                // ends paging. The end view is then shown when 3 or more rows are
                                // loaded; with fewer, e.g. 2 weeks in total, loadMoreEnd(true)
                                // hides it.
                                if (!TextUtils.equals(account.data.more, "true")) {
                                    // 数据不足3条时隐藏加载更多布局
                                    if (adapter.data.size >= 3) {
                                        adapter.loadMoreEnd()
                                    } else {
                                        adapter.loadMoreEnd(true)
                                    }
                                } else {
                                    // More pages exist, so load-more is re-armed for the next
                                    // onLoadMoreRequested.
                                    adapter.loadMoreComplete()
                                }
                            } else {
                                ToastUtil.showToast(this@RankingHistoryActivity, it.msg)
                            }
                        }
                        // A null response or a non-200 code rolls page back and flags the
                        // load-more failure, so the next attempt refetches the same page; a failed
                        // first page only shows the toast, and only when the body is present.
                        if (account == null || account.code != 200) {
                            if (page > 1) {
                                page--
                                adapter.loadMoreFail()
                            }
                        }
                    }
                }))

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RankingHistoryActivity::class.java))
        }
    }


    /**
     * The adapter calls this when the list nears its end; page is advanced before the request so
     * the callback appends instead of replacing.
     */
    override fun onLoadMoreRequested() {
        page++
        requestData()
    }

    override fun getContentView(): Int {
        return R.layout.di
    }
}
