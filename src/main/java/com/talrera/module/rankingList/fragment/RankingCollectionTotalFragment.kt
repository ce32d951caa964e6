/*
 * Shows the collection total ranking as a paged list: the first three entries go into a header,
 * and later entries fill a quick adapter with load-more. requestData fetches a page and, depending
 * on isRefresh, either rebuilds the header and list or appends to the list. onRefresh and
 * onLoadMoreRequested set page and isRefresh before they call it. A refresh also calls
 * loadMyRanking, which fills in the user's own rank and the show button. The show button's look
 * follows EventBus event 2056, which loadMyRanking and submitMyRanking post and onEventMainThread
 * handles; scrolling drives the host activity's background through an accumulated offset.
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
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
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
import com.talrera.voicebroadcast.databinding.FragmentRankingCollectionTotalBinding
import com.talrera.voicebroadcast.databinding.HeaderRankingWeekBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus

/**
 * 功能：收藏总榜
 */
class RankingCollectionTotalFragment : BaseKotlinFragment<FragmentRankingCollectionTotalBinding>(), OnRefreshListener, RequestLoadMoreListener {
    /**
     * Assigned in initData before the first requestData, because the response callback writes to
     * it.
     */
    lateinit var adapter: BaseQuickAdapter<RankingEntity.ListBean, BaseViewHolder>

    /**
     * Built once by createHeaderView and attached as the adapter's header, which moves the list
     * rows to adapter position 1 onward.
     */
    var viewHeader: HeaderRankingWeekBinding? = null
    /**
     * Last own-ranking result, passed to submitMyRanking when the show button is clicked; it stays
     * null until loadMyRanking gets a code 200 response.
     */
    var myData: MyRankingEntity? = null

    /**
     * Sum of every dy seen by the scroll listener, in pixels; refreshFragment sets it back to 0
     * along with the background.
     */
    var offset: Int = 0     // 滑动偏移
    /**
     * One-based page index; onLoadMoreRequested raises it before the request, and failLoadMore
     * lowers it again on failure, so a retry asks for the same page.
     */
    var page = 1
    val pageSize = 20
    /**
     * Read when the response arrives, not when the request is sent: true replaces the header and
     * list, false appends. It starts true, so the first load in initData rebuilds everything.
     */
    var isRefresh = true
    val list = ArrayList<RankingEntity>()
    /**
     * These four lists are parallel, with index 0 to 2 standing for ranks 1 to 3; only
     * createHeaderView fills them, and until it runs they are empty.
     */
    val firstThreeIv = ArrayList<ImageView>()
    val firstThreeTvNick = ArrayList<TextView>()
    val firstThreeTvCount = ArrayList<TextView>()
    val firstThreeTvKong = ArrayList<TextView>()


    override fun setContentView(): Int = R.layout.kh

    /**
     * Scrolls back to the top and passes 0 to the activity's refreashBg; offset is cleared first
     * so the fade ratio counts again from the top.
     */
    override fun refreshFragment() {
        viewBinding?.apply {
            offset = 0
            rvData.stopScroll()
            if (activity is RankingListActivity) {
                (activity as RankingListActivity).refreashBg(0F)
            }
            rvData.scrollToPosition(0)
        }
    }

    /**
     * 创建头部视图
     */
    private fun createHeaderView(): View? {
        // Every slot starts as a placeholder (nick and count hidden, tvKong shown), the same state
        // requestData restores before each refresh.
        viewHeader = HeaderRankingWeekBinding.inflate(LayoutInflater.from(context))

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

    /**
     * 头部前三数据绑定填充
     */
    private fun bindTopThreeItem(imageView: ImageView, tvNick: TextView, tvCount: TextView, data: RankingEntity.ListBean) {
        ImageUtil.loadImg(imageView, data.avatar)
        tvNick.text = data.nickName
        tvCount.text = data.num.toString() + "个"
    }

    /**
     * 加载我的排名信息
     */
    private fun loadMyRanking() {
        // Asks for the user's ranking with type argument 3; a null response is ignored, and a
        // non-200 code only shows the server message.
        App.actRetrofit.create(IMainMVP.Model::class.java).myRanking(App.myAccount.data.sid, 3).enqueue(NetCallback(object : BaseCallBack<BaseEntity<MyRankingEntity>?> {
            override fun onResult(jsonResult: BaseEntity<MyRankingEntity>?, index: Int) {
                if (jsonResult != null) {
                    if (jsonResult.code == 200) {
                        val data = jsonResult.data
                        myData = data
                        if (data != null) {
                            viewBinding?.apply {
                                // Ranks 1 to 99 appear as numbers; otherwise num decides. Ranking
                                // 0 with num 0 reads 未上榜, while ranking 0 with num 7, or ranking
                                // 150, reads 99+.
                                if (data.ranking in 1..99) {
                                    tvRank.text = data.ranking.toString()
                                } else if (data.num == 0) {
                                    tvRank.text = "未上榜"
                                } else {
                                    tvRank.text = "99+"
                                }

                                // When setUp is 1 the result is also posted as event 2056 so that
                                // onEventMainThread styles the button; otherwise the click handler
                                // is attached here.
                                if (data.setUp == 1) {
                                    tvShowButton.text = "已展示"
                                    tvShowButton.setBackgroundResource(R.drawable.a10)
                                    EventBus.getDefault().post(MsgEvent.obtain(2056, data))
                                } else {
                                    tvShowButton.text = "展示名次"
                                    tvShowButton.setBackgroundResource(R.drawable.a11)

                                    tvShowButton.setOnClickListener { view -> onShowRankingClicked(view) }
                                }

                                tvCount.text = data.num.toString() + "个"
                            }

                        }
                    } else {
                        ToastUtil.showToast(context, jsonResult.msg)
                    }
                }
            }
        }))
    }

    /**
     * 发送展示状态
     */
    private fun submitMyRanking(myRanking: MyRankingEntity?) {
        // On code 200 it posts the given entity as event 2056, and onEventMainThread then styles
        // the button from that entity's type field.
        App.actRetrofit.create(IMainMVP.Model::class.java).setMyRanking(App.myAccount.data.sid, 3).enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>?> {
            override fun onResult(jsonResult: BaseEntity<*>?, index: Int) {
                if (jsonResult != null) {
                    if (jsonResult.code == 200) {
                        EventBus.getDefault().post(MsgEvent.obtain(2056, myRanking))
                    } else {
                        ToastUtil.showToast(context, jsonResult.msg)
                    }
                }
            }
        }))
    }

    /**
     * 加载数据
     */
    private fun requestData(loading: Boolean = false) {
        if (loading) {
            showLoadingProgress()
        }

        // Only a call with loading=true shows and later dismisses the progress dialog; the refresh
        // layout is finished for every response, null ones included.
        App.actRetrofit.create(IMainMVP.Model::class.java).collectTotalRanking(App.myAccount.data.sid, page, pageSize).enqueue(NetCallback(object : BaseCallBack<BaseEntity<RankingEntity>?> {
            override fun onResult(jsonResult: BaseEntity<RankingEntity>?, index: Int) {
                if (loading) {
                    dismissLoadingProgress()
                }
                viewBinding?.refreshView?.finishRefresh() // 回弹刷新布局

                if (jsonResult != null) {
                    if (jsonResult.code == 200) {
                        val linkedList = jsonResult.data.list       // 保证前三的顺序
                        if (isRefresh) {
                            loadMyRanking()
                            // All three slots are reset to placeholders first, so slots beyond a
                            // shorter new page do not keep old data.
                            for (p in 0 until firstThreeIv.size) {
                                firstThreeIv[p].setImageDrawable(null)
                                firstThreeTvNick[p].visibility = View.GONE
                                firstThreeTvCount[p].visibility = View.GONE
                                firstThreeTvKong[p].visibility = View.VISIBLE
                            }
                            // The min() covers a first page with fewer than three entries; any
                            // slot left unfilled shows its placeholder (tvKong).
                            val count = Math.min(firstThreeIv.size, linkedList.size)
                            // poll takes each top entry off the head of the list, so the queue
                            // left over holds only rank 4 onward. Example: a page of 20 fills
                            // three slots and leaves 17 rows for the adapter.
                            for (p in 0 until count) {
                                val listBean = linkedList.poll()
                                firstThreeTvNick[p].visibility = View.VISIBLE
                                firstThreeTvCount[p].visibility = View.VISIBLE
                                firstThreeTvKong[p].visibility = View.GONE
                                bindTopThreeItem(firstThreeIv[p], firstThreeTvNick[p], firstThreeTvCount[p], listBean)
                            }

                            // tvEmpty shows only when the page had no entries at all. A page of
                            // one to three entries fills the header, leaves the adapter empty and
                            // hides the empty text.
                            if (linkedList.isNotEmpty()) {
                                adapter.setNewData(linkedList)
                                viewBinding?.apply { tvEmpty.visibility = View.GONE }
                            } else {
                                adapter.setNewData(linkedList)
                                viewBinding?.apply { tvEmpty.visibility = if (count == 0) View.VISIBLE else View.GONE }
                            }
                        } else {
                            // The server sends more as a string, and only the exact text "true"
                            // keeps load-more going.
                            if (TextUtils.equals(jsonResult.data.more, "true")) {
                                adapter.loadMoreComplete()
                            } else {
                                // Called before addData, so the size leaves out this page. With
                                // five rows already shown the end footer is hidden; with twenty it
                                // stays visible.
                                adapter.loadMoreEnd(adapter.data.size < 6)
                            }
                            // Load-more pages are appended whole, and nothing from them goes into
                            // the header.
                            adapter.addData(linkedList)
                        }
                    } else {
                        ToastUtil.showToast(context, jsonResult.msg)
                        failLoadMore()
                    }
                } else failLoadMore()
            }
        }))
    }

    /**
     * A failed refresh changes nothing here. A failed load-more undoes the page increment and puts
     * the adapter into its load-more-failed state.
     */
    private fun failLoadMore() {
        if (!isRefresh) {
            page--
            adapter.loadMoreFail()
        }
    }

    override fun initData() {
        // Registered here and unregistered in onDestroy; the greenrobot EventBus delivers to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this)

        viewBinding?.apply {
            adapter = object : BaseQuickAdapter<RankingEntity.ListBean, BaseViewHolder>(R.layout.on, ArrayList()) {
                override fun convert(helper: BaseViewHolder?, item: RankingEntity.ListBean?) {
                    val imageView = helper?.getView<ImageView>(R.id.a33)
                    if (item != null && helper != null) {
                        // Because of the header, rows start at adapter position 1, and ranks 1 to
                        // 3 sit in the header, so position 1 shows rank 4. Position 97 gives 100
                        // and reads 99+.
                        val rank = helper.adapterPosition + 3
                        if (rank > 99) {
                            helper.setText(R.id.baj, "99+")
                        } else {
                            helper.setText(R.id.baj, rank.toString())
                        }
                        helper.setText(R.id.bgc, "${item.nickName}")
                        helper.setText(R.id.b1f, "${item.num}".toString() + "个")
                        ImageUtil.loadImg(imageView, item.avatar)
                    }
                }
            }

            rvData.layoutManager = LinearLayoutManager(context)
            rvData.adapter = adapter
            adapter.setLoadMoreView(MyRankingLoadMoreView())
            // The header has to exist before requestData's callback, because the refresh branch
            // loops over the firstThree lists it fills.
            adapter.setHeaderView(createHeaderView())
            adapter.setOnLoadMoreListener(this@RankingCollectionTotalFragment, rvData)

            refreshView.setOnRefreshListener(this@RankingCollectionTotalFragment) // 刷新


            // The first load runs with isRefresh still true, so it also triggers loadMyRanking.
            requestData(true)

            rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    offset += dy
                    var cc = 0f

                    viewHeader?.apply {
                    }
                    // Turns the offset into a ratio capped at 1. Example: if App.dip2px(50F)
                    // returns 100, an offset of 40 gives 0.4, and 250 is capped to 1.
                    cc = offset * 1f / App.dip2px(50F)
                    if (cc >= 1) {
                        cc = 1f
                    }
                    if (activity is RankingListActivity) {
                        (activity as RankingListActivity).refreashBg(cc)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only event 2056 is handled. A type of 3 marks the button as shown and removes its click
     * handler; any other type restores the show-ranking click.
     */
    fun onEventMainThread(event: MsgEvent) {
        if (event.what == 2056) {
            viewBinding?.apply {
                (event.obj as? MyRankingEntity)?.apply {
                    if (type == 3) {
                        tvShowButton.text = "已展示"
                        tvShowButton.setBackgroundResource(R.drawable.a10)
                        tvShowButton.setOnClickListener(null)
                    } else {
                        tvShowButton.text = "展示名次"
                        tvShowButton.setBackgroundResource(R.drawable.a11)

                        tvShowButton.setOnClickListener { view ->
                            onShowRankingClicked(view)
                        }
                    }
                }
            }

        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): RankingCollectionTotalFragment {
            val args = Bundle()
            val fragment = RankingCollectionTotalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 加载更多
    override fun onLoadMoreRequested() {
        // Marks the next response as an append and moves to the following page; failLoadMore
        // reverses the page change on failure.
        isRefresh = false
        page++
        requestData()
    }

    // 刷新数据
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Goes back to page 1 and marks the response to rebuild the header, the list and the own
        // ranking.
        isRefresh = true
        page = 1
        requestData()
    }

    private fun onShowRankingClicked(view: View) {
        submitMyRanking(myData)
    }
}
