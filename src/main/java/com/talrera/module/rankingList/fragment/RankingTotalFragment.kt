/*
 * Shows a paged total leaderboard: a refreshed first page puts its top three entries into a header
 * and the rest into a RecyclerView list, while later pages are appended through the adapter's
 * load-more callback. requestData serves both paths, and isRefresh and page, set by onRefresh and
 * onLoadMoreRequested, decide how each response is applied. Each successful refresh also calls
 * loadMyRanking to fill the user's own rank and the show button. markMyRanking and EventBus event
 * 2056 keep that button in step. Scrolling accumulates offset and passes a 0 to 1 fraction to
 * RankingListActivity.refreashBg.
 */
package com.talrera.module.rankingList.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.MyRankingEntity
import com.talrera.bean.RankingEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyRankingLoadMoreView
import com.talrera.module.rankingList.RankingListActivity
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FragmentRankingTotalBinding
import com.talrera.voicebroadcast.databinding.HeaderRankingWeekBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * @Description: 总排行
 */
class RankingTotalFragment : BaseKotlinFragment<FragmentRankingTotalBinding>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Assigned in initData, so requestData and the load-more callbacks must only run after
     * initData has run.
     */
    lateinit var adapter: BaseQuickAdapter<RankingEntity.ListBean, BaseViewHolder>
    /**
     * Inflated once by createHeaderView and added as the adapter header, which therefore takes
     * adapter position 0.
     */
    var viewHeader: HeaderRankingWeekBinding? = null
    /**
     * Latest own-ranking entity from loadMyRanking; the show button reads it at click time, so a
     * click sends whatever was loaded last.
     */
    var myData:MyRankingEntity? = null
    /**
     * Sum of every dy seen by the scroll listener, in pixels; refreshFragment zeroes it when it
     * jumps back to the top.
     */
    var offset = 0
    /**
     * 1-based page number sent to boxTotalRanking; onLoadMoreRequested increments it before
     * requesting, and failLoadMore steps it back so a retry asks for the same page.
     */
    var page = 1
    val pageSize = 20
    /**
     * Read when a response arrives, not when it is sent, to choose between replacing the header
     * and list or appending a page.
     */
    var isRefresh = true
    val list = ArrayList<RankingEntity>()

    //前三名
    val firstThreeIv = ArrayList<ImageView>()
    /**
     * Parallel to firstThreeIv: index 0 to 2 holds the nickname view for ranks 1 to 3, in the
     * order createHeaderView adds them.
     */
    val firstThreeTvNick = ArrayList<TextView>()
    val firstThreeTvCount = ArrayList<TextView>()
    /**
     * Placeholder views shown in a slot that has no entry; their visibility is always the opposite
     * of the nickname and count views of the same slot.
     */
    val firstThreeTvKong = ArrayList<TextView>()


    companion object {
        @JvmStatic
        fun newInstance(): RankingTotalFragment {
            val args = Bundle()
            val fragment = RankingTotalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setContentView(): Int {
        return R.layout.ki
    }

    /**
     * Starts every slot in its empty state, with nickname and count hidden and the placeholder
     * shown, so requestData only has to flip slots that receive an entry; the slot lists are
     * filled in rank order 1, 2, 3.
     */
    private fun createHeaderView(): View? {
        this.viewHeader = HeaderRankingWeekBinding.inflate(LayoutInflater.from(context))
        viewHeader?.apply {
            firstThreeIv.add(ivAvatar1)
            firstThreeIv.add(ivAvatar2)
            firstThreeIv.add(ivAvatar3)

            tvUserNick1.visibility = View.GONE
            tvUserNick2.visibility = View.GONE
            tvUserNick3.visibility = View.GONE
            firstThreeTvNick.add(tvUserNick1)
            firstThreeTvNick.add(tvUserNick2)
            firstThreeTvNick.add(tvUserNick3)

            tvCount1.visibility = View.GONE
            tvCount2.visibility = View.GONE
            tvCount3.visibility = View.GONE
            firstThreeTvCount.add(tvCount1)
            firstThreeTvCount.add(tvCount2)
            firstThreeTvCount.add(tvCount3)

            tvKong1.visibility = View.VISIBLE
            tvKong2.visibility = View.VISIBLE
            tvKong3.visibility = View.VISIBLE
            firstThreeTvKong.add(tvKong1)
            firstThreeTvKong.add(tvKong2)
            firstThreeTvKong.add(tvKong3)

            consHistory.visibility = View.GONE
        }
        return viewHeader?.root
    }

    override fun initData() {
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives event
        // 2056, including the events this fragment posts itself.
        EventBus.getDefault().register(this);
        viewBinding?.let { binding->
            adapter = object : BaseQuickAdapter<RankingEntity.ListBean, BaseViewHolder>(R.layout.on, ArrayList<RankingEntity.ListBean>()) {
                override fun convert(helper: BaseViewHolder?, bean: RankingEntity.ListBean?) {
                    val ivHead = helper?.getView<ImageView>(R.id.a33)
                    if (bean == null || helper == null) {
                        return
                    }
                    // Adapter position 0 is the header, so the first list row has position 1 and
                    // shows rank 4, after the three header slots; position 97 gives 100 and shows
                    // 99+.
                    var p = helper.adapterPosition + 3
                    if (p > 99) {
                        helper.setText(R.id.baj, "99+")
                    } else {
                        helper.setText(R.id.baj, "" + p)
                    }
                    helper.setText(R.id.bgc, "${bean.nickName}")
                    helper.setText(R.id.b1f, "${bean.num}"+"个")
                    ImageUtil.loadImg(ivHead, bean.avatar)
                }
            }.apply {
                binding.rvData.layoutManager = LinearLayoutManager(context)
                binding.rvData.adapter = this
                this.setLoadMoreView(MyRankingLoadMoreView())
                // The header has to exist before the first response, because createHeaderView is
                // what fills the slot lists that requestData indexes.
                this.setHeaderView(createHeaderView())
                // Passing rvData lets the adapter call onLoadMoreRequested when the list nears its
                // end.
                this.setOnLoadMoreListener(this@RankingTotalFragment, binding.rvData)

            }
            binding.refreshView.setOnRefreshListener(this)
            // Only this first load shows the loading dialog; onRefresh and onLoadMoreRequested
            // pass false.
            requestData(true)

            binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    offset += dy
                    viewHeader.run {
                        // Fraction of a 50dp scroll: if dip2px(50f) is 150 px, an offset of 75
                        // gives 0.5, and anything from 150 up is capped at 1.0.
                        var p: Float = 1.0F * offset / App.dip2px(50f)
                        if (p >= 1.0f) {
                            p = 1.0f
                        }
                        if (activity is RankingListActivity) {
                            (activity as RankingListActivity).refreashBg(p)
                        }
                    }
                }
            })
        }

    }

    private fun requestData(isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoadingProgress()
        }
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .boxTotalRanking(App.myAccount.data.sid, page, pageSize)
            .enqueue(NetCallback<BaseEntity<RankingEntity>>(object : BaseCallBack<BaseEntity<RankingEntity>> {
                override fun onResult(response: BaseEntity<RankingEntity>?, rspCode: Int) {
                    // Both the loading dialog and the refresh indicator are dismissed before the
                    // body is checked, so they also end on error codes and null responses.
                    if (isShowLoading) {
                        dismissLoadingProgress()
                    }
                    viewBinding?.refreshView?.finishRefresh()
                    response?.run {
                        if (code == 200) {
                            val l = data.list
                            if (isRefresh) {
                                //是刷新还是加载更多
                                loadMyRanking()
                                // With fewer than three results, only that many header slots are
                                // filled; the others are reset to the placeholder from createHeaderView.
                                val count: Int = Math.min(firstThreeIv.size, l.size)
                                for (i in 0 until count) {
                                    // poll takes entries off the head of l, so after this loop l
                                    // holds only ranks 4 and below and the list does not repeat
                                    // the top three.
                                    val bean = l.poll()
                                    firstThreeTvNick.get(i).visibility = View.VISIBLE
                                    firstThreeTvCount.get(i).visibility = View.VISIBLE
                                    firstThreeTvKong.get(i).visibility = View.GONE
                                    bindTopThree(firstThreeIv.get(i), firstThreeTvNick.get(i), firstThreeTvCount.get(i), bean)
                                }
                                for (i in count until firstThreeIv.size) {
                                    firstThreeIv.get(i).setImageDrawable(null)
                                    firstThreeTvNick.get(i).visibility = View.GONE
                                    firstThreeTvCount.get(i).visibility = View.GONE
                                    firstThreeTvKong.get(i).visibility = View.VISIBLE
                                }
                                if (l.isNotEmpty()) {
                                    adapter.setNewData(l)
                                    viewBinding?.tvEmpty?.visibility = View.GONE


                                } else {
                                    adapter.setNewData(l)
                                    // The empty label appears only when the page had no entries at
                                    // all; with one to three entries the header alone shows them.
                                    viewBinding?.tvEmpty?.visibility = if (count == 0) View.VISIBLE else View.GONE
                                }
                            } else {
                                // more is compared as the text true; any other value, including
                                // null, ends paging.
                                if (TextUtils.equals("true", data.more)) {
                                    adapter.loadMoreComplete()
                                } else {
                                    // The end view is hidden when fewer than six rows were already
                                    // loaded; the count is taken before this page is added, so 4
                                    // existing rows give loadMoreEnd(true).
                                    adapter.loadMoreEnd(if (adapter.data.size >= 6) false else true)
                                }
                                adapter.addData(l)
                            }
                        } else {
                            ToastUtil.showToast(context, msg)
                            failLoadMore()
                        }
                    } ?: failLoadMore()
                }
            }))
    }

    /**
     * Only a failed load-more is rolled back; a failed refresh leaves the header and list as they
     * were.
     */
    private fun failLoadMore() {
        if (!isRefresh) {
            page--
            adapter.loadMoreFail()
        }
    }

    /**
     * 绑定前三名的数据
     */
    private fun bindTopThree(ivAvatar: ImageView, tvUserNick: TextView, tvCount: TextView, abean: RankingEntity.ListBean) {
        abean.let { bean ->
            ImageUtil.loadImg(ivAvatar, bean.avatar)
            tvUserNick.text = bean.nickName
            tvCount.text = "${bean.num}"+"个"
        }
    }

    /**
     * 自己的排名 and 展示
     *
     */
    private fun loadMyRanking() {
         // Requests the own-ranking entry with the value 2, the same value markMyRanking sends.
         App.actRetrofit.create(IMainMVP.Model::class.java)
            .myRanking(App.myAccount.data.sid, 2)
            .enqueue(NetCallback<BaseEntity<MyRankingEntity>>(object : BaseCallBack<BaseEntity<MyRankingEntity>> {
                override fun onResult(response: BaseEntity<MyRankingEntity>?, rspCode: Int) {
                    response?.run {
                        if (code == 200) {
                            myData = data
                            myData?.let { myR ->
                                viewBinding?.run {
                                    // Ranks 1 to 99 show the number; anything else shows 未上榜 when
                                    // num is 0 and 99+ otherwise, so rank 0 with num 5 shows 99+.
                                    when (myR.ranking) {
                                        in 1..99 -> {
                                            tvRank.text = "" + myR.ranking
                                        }
                                        else -> {
                                            if (myR.num == 0) {
                                                tvRank.text = "未上榜"
                                            } else {
                                                tvRank.text = "99+"
                                            }
                                        }

                                    }
                                    when (myR.setUp) {  //1 已设置展示
                                        1 -> {
                                            tvShowButton.text = "已展示"
                                            tvShowButton.setBackgroundResource(R.drawable.a10)
                                            // Posting 2056 here also reaches this fragment's own
                                            // onEventMainThread, which sets the button again from
                                            // the entity's type field.
                                            EventBus.getDefault().post(MsgEvent.obtain(2056, myR))
                                        }
                                        else -> {
                                            tvShowButton.text = "展示名次"
                                            tvShowButton.setBackgroundResource(R.drawable.a11)
                                            // The listener passes myData as it is at click time,
                                            // not the myR captured here.
                                            tvShowButton.setOnClickListener {
                                                    markMyRanking(myData)
                                            }
                                        }
                                    }
                                    tvCount.text = ""+myR.num+"个"
                                }


                            }

                        } else {
                            ToastUtil.showToast(context, msg)
                        }
                    }
                }
            }))
    }


    /**
     * On success it broadcasts 2056 with the entity passed in; the button change then comes from
     * onEventMainThread, not from this callback.
     */
    private fun markMyRanking(myRanking: MyRankingEntity?) {
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .setMyRanking(App.myAccount.data.sid, 2)
            .enqueue(NetCallback<BaseEntity<*>>(object : BaseCallBack<BaseEntity<*>> {
                override fun onResult(response: BaseEntity<*>?, rspCode: Int) {
                    response?.let {
                        if (it.code == 200) {
                            EventBus.getDefault().post(MsgEvent.obtain(2056, myRanking))
                        } else {
                            ToastUtil.showToast(context, it.msg)
                        }
                    }

                }
            }))

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * greenrobot EventBus calls methods with this name on the main thread, so views can be touched
     * directly; only type 2 gives the shown state with no click handler, and any other type
     * restores the clickable button.
     */
    fun onEventMainThread(msgEvent: MsgEvent) {
        when (msgEvent.what) {
            2056 -> {
                    viewBinding?.run {
                        var obj = msgEvent.obj
                        if (obj != null && obj is MyRankingEntity) {
                            if (obj.type == 2) {
                                tvShowButton.text = "已展示"
                                tvShowButton.setBackgroundResource(R.drawable.a10)
                                tvShowButton.setOnClickListener(null)
                            } else {
                                tvShowButton.text = "展示名次"
                                tvShowButton.setBackgroundResource(R.drawable.a11)
                                tvShowButton.setOnClickListener {
                                        markMyRanking(myData)
                                }
                            }

                        }
                    }


            }
        }
    }


    override fun onLoadMoreRequested() {
        // isRefresh must be set before requestData because the shared callback reads it when the
        // response arrives.
        isRefresh = false
        page++
        requestData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // Resetting page to 1 restarts paging, and the response then replaces both the header and
        // the list.
        page = 1
        requestData(false)
    }

    /**
     * Returns early when no view exists; otherwise it jumps the list to the top and resets offset
     * and the activity background together, because offset only sums scroll deltas and would no
     * longer match the list position.
     */
    override fun refreshFragment() {
        if(viewBinding==null) return
        viewBinding!!.run {
            offset = 0
            if (activity is RankingListActivity) {
                (activity as RankingListActivity).refreashBg(0f)
            }
            rvData!!.scrollToPosition(0)
        }

    }

}
