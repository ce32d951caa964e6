/*
 * Shows the weekly ranking as a paged list, with the top three entries in a header, the user's own
 * rank in a bar, and avatars from the latest history ranking. initData builds the adapter and
 * header first, then fires the first page request; a refresh fills the header slots and replaces
 * the list, while a load-more appends to it. The fields page and isRefresh are shared between the
 * refresh and load-more callbacks and requestData, and are read when each request is sent.
 * Show-rank state reaches the button through EventBus events with code 2056. A scroll offset turns
 * into a background alpha on RankingListActivity.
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
import com.talrera.bean.RankingHistoryEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyRankingLoadMoreView
import com.talrera.module.rankingList.RankingHistoryActivity
import com.talrera.module.rankingList.RankingListActivity
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FragmentRankingWeekBinding
import com.talrera.voicebroadcast.databinding.HeaderRankingWeekBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus
import kotlin.math.min

/**
 * Acts as its own refresh, click and load-more listener, so each of those three callbacks runs in
 * this class.
 */
class RankingWeekFragment : BaseKotlinFragment<FragmentRankingWeekBinding?>(), OnRefreshListener, View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Its rows start after the header, so a row's adapter position plus three is its rank.
     */
    lateinit var adapter: BaseQuickAdapter<RankingEntity.ListBean, BaseViewHolder>

    var viewHeader: HeaderRankingWeekBinding? = null
    var myData: MyRankingEntity? = null
    /**
     * Number of rows asked for per page request.
     */
    val pageSize = 20
    val list = ArrayList<RankingEntity>()
    /**
     * The four firstThree lists run in parallel: index i in each holds a view of the same header
     * slot (rank i+1). createHeaderView fills them, and it must run before the first refresh
     * result reads them.
     */
    val firstThreeIv = ArrayList<ImageView>()
    val firstThreeTvNick = ArrayList<TextView>()
    val firstThreeTvCount = ArrayList<TextView>()
    val firstThreeTvKong = ArrayList<TextView>()

    /**
     * One-based index of the page most recently requested; a failed load-more steps it back.
     */
    var page = 1
    var isRefresh = true
    /**
     * Running sum of vertical scroll in pixels. It feeds the background alpha and is reset by
     * refreshFragment.
     */
    var offset = 0

    override fun setContentView(): Int {
        return R.layout.kj
    }

    /**
     * Inflates the header and puts every slot in its empty state: name and count hidden,
     * placeholder shown, until a refresh result fills it. Called only from initData; each call
     * adds three more views to every slot list.
     */
    private fun createHeaderView(): View? {
        viewHeader = HeaderRankingWeekBinding.inflate(LayoutInflater.from(context))
        firstThreeIv.run {
            add(viewHeader!!.ivAvatar1)
            add(viewHeader!!.ivAvatar2)
            add(viewHeader!!.ivAvatar3)
        }
        viewHeader?.run {
            tvUserNick1.visibility = View.GONE
            tvUserNick2.visibility = View.GONE
            tvUserNick3.visibility = View.GONE
            firstThreeTvNick.run {
                add(tvUserNick1)
                add(tvUserNick2)
                add(tvUserNick3)
            }
        }
        viewHeader?.run {
            tvCount1.visibility = View.GONE
            tvCount2.visibility = View.GONE
            tvCount3.visibility = View.GONE
            firstThreeTvCount.run {
                add(tvCount1)
                add(tvCount2)
                add(tvCount3)
            }
        }
        viewHeader?.run {
            tvKong1.visibility = View.VISIBLE
            tvKong2.visibility = View.VISIBLE
            tvKong3.visibility = View.VISIBLE
            firstThreeTvKong.run {
                add(tvKong1)
                add(tvKong2)
                add(tvKong3)
            }
        }

        viewHeader?.consHistory?.setOnClickListener(this)
        return viewHeader?.root
    }

    /**
     * Fills one header slot from a ranking entry; the count is shown with the suffix 个.
     */
    private fun bindTopThree(iv: ImageView, tvNick: TextView, tvCount: TextView, data: RankingEntity.ListBean) {
        ImageUtil.loadImg(iv, data.avatar)
        tvNick.text = data.nickName
        tvCount.text = data.num.toString() + "个";
    }

    companion object {
        @JvmStatic
        fun newInstance(): RankingWeekFragment {
            val args = Bundle()
            val fragment = RankingWeekFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shows the avatars of the first entry of the history ranking in a horizontal row in the
     * header. An empty history, or a first entry with no list, leaves the row as it is.
     */
    private fun loadHistoryRanking() {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        val call = model.historyRanking(App.myAccount.data.sid, 1, 1, 1)
        call.enqueue(NetCallback(object : BaseCallBack<BaseEntity<RankingHistoryEntity>> {
            override fun onResult(baseEntity: BaseEntity<RankingHistoryEntity>?, index: Int) {
                if (null == baseEntity) return
                if (baseEntity.code == 200) {
                    if (baseEntity.data.mapList.isEmpty()) return
                    val data: RankingHistoryEntity.MapListBean = baseEntity.data.mapList[0]
                    if (data.list.isNullOrEmpty()) return
                    viewHeader?.run {
                        rvAvatar.layoutManager = LinearLayoutManager(this@RankingWeekFragment.context, LinearLayoutManager.HORIZONTAL, false)
                        val adapter = object :
                            BaseQuickAdapter<RankingHistoryEntity.MapListBean.ListBean, BaseViewHolder>(R.layout.om, data.list) {
                            override fun convert(helper: BaseViewHolder?, item: RankingHistoryEntity.MapListBean.ListBean?) {
                                if (null == helper || null == item) return
                                ImageUtil.loadImg(helper.getView<ImageView>(R.id.a07), item.avatar)
                            }
                        }
                        rvAvatar.adapter = adapter
                    }
                } else {
                    ToastUtil.showToast(context, baseEntity.msg)
                }
            }

        }))
    }

    /**
     * Shows the user's rank, count and show-button state in the bar. It is called on each
     * successful refresh, so the bar stays in step with page 1.
     */
    private fun loadMyRanking() {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        val call = model.myRanking(App.myAccount.data.sid, 1)
        call.enqueue(NetCallback(object : BaseCallBack<BaseEntity<MyRankingEntity>> {
            override fun onResult(baseEntity: BaseEntity<MyRankingEntity>?, index: Int) {
                if (null == baseEntity) return
                if (baseEntity.code == 200) {
                    myData = baseEntity.data
                    myData?.let { data ->
                        viewBinding?.run {
                            // Ranks 1 to 99 are shown as they are. Any other rank shows 未上榜 when
                            // the count is 0 and 99+ otherwise; for example, rank 150 with count 4
                            // shows 99+.
                            when(data.ranking) {
                                in 1..99 -> tvRank.text = data.ranking.toString()
                                else -> {
                                    if (0 == data.num) tvRank.text = "未上榜"
                                    else tvRank.text = "99+"
                                }
                            }

                            // When setUp is 1, the button text and background are set here, and an
                            // event with code 2056 is also posted, so onEventMainThread runs as
                            // well.
                            if (1 == data.setUp) {
                                tvShowButton.text = "已展示"
                                tvShowButton.setBackgroundResource(R.drawable.a10)
                                EventBus.getDefault().post(MsgEvent.obtain(2056, data))
                            } else {
                                tvShowButton.text = "展示名次"
                                tvShowButton.setBackgroundResource(R.drawable.a11)
                                // The click handler reads the field myData when it runs, not the
                                // data captured here, so a newer loadMyRanking result is what gets
                                // sent.
                                tvShowButton.setOnClickListener {
                                    markMyRanking(myData)
                                }
                            }

                            tvCount.text = "${data.num}个"
                        }

                    }
                } else {
                    ToastUtil.showToast(context, baseEntity.msg)
                }
            }

        }))
    }

    /**
     * Asks the server to show the user's rank. On success it posts event 2056 with the entity
     * passed in, and onEventMainThread then updates the button from that entity's type.
     */
    private fun markMyRanking(myRanking: MyRankingEntity?) {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        val call = model.setMyRanking(App.myAccount.data.sid, 1)
        call.enqueue(NetCallback(object : BaseCallBack<BaseEntity<Any>> {
            override fun onResult(baseEntity: BaseEntity<Any>?, index: Int) {
                if (null == baseEntity) return
                if (baseEntity.code == 200) {
                    EventBus.getDefault().post(MsgEvent.obtain(2056, myRanking))
                } else {
                    ToastUtil.showToast(context, baseEntity.msg)
                }
            }

        }))
    }

    /**
     * Tells the adapter the load failed and steps page back, but only if page still equals the
     * page that failed. This way a refresh that reset page to 1 in the meantime is not touched.
     * Example: page 3 fails while page is still 3, so page goes to 2 and the next load-more asks
     * for 3 again.
     */
    private fun onLoadMoreFailed(requestPage: Int) {
        adapter.loadMoreFail()
        if (page == requestPage) page--
    }

    private fun requestData(showLoading: Boolean = false) {
        if (showLoading) showLoadingProgress()
        // Takes a copy of the mode and page when the request is sent, so the callback handles its
        // result in the mode it was sent with, even if a newer refresh or load-more has changed
        // the fields.
        val refresh = isRefresh
        val requestPage = page
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        val call = model.boxWeekRanking(App.myAccount.data.sid, page, pageSize)
        call.enqueue(NetCallback(object : BaseCallBack<BaseEntity<RankingEntity>> {
            override fun onResult(baseEntity: BaseEntity<RankingEntity>?, index: Int) {
                if (showLoading) dismissLoadingProgress()
                // Ends the refresh animation on every result, including failed and load-more
                // results.
                viewBinding?.refreshView?.finishRefresh()
                // A null result counts as a failure. Only a load-more needs to roll back, because
                // a refresh keeps page at 1.
                if (null == baseEntity) {
                    if (!refresh) onLoadMoreFailed(requestPage)
                    return
                }
                if (baseEntity.code == 200) {
                    val list = baseEntity.data.list
                    if (refresh) {
                        loadMyRanking()

                        // Takes up to three entries off the head of the list for the header. poll
                        // removes them, so setNewData gets only rank 4 onward. With 2 entries,
                        // slots 1 and 2 are filled and slot 3 is cleared by the next loop.
                        val topThree = min(firstThreeIv.size, list.size)
                        for (i in 0 until topThree) {
                            val data = list.poll()
                            firstThreeTvNick[i].visibility = View.VISIBLE
                            firstThreeTvCount[i].visibility = View.VISIBLE
                            firstThreeTvKong[i].visibility = View.GONE

                            bindTopThree(firstThreeIv[i], firstThreeTvNick[i], firstThreeTvCount[i], data)
                        }
                        // Clears header slots that have no entry, so a shorter refresh result does
                        // not leave names from an older one.
                        for (i in topThree until firstThreeIv.size) {
                            firstThreeIv[i].setImageDrawable(null)
                            firstThreeTvNick[i].visibility = View.GONE
                            firstThreeTvCount[i].visibility = View.GONE
                            firstThreeTvKong[i].visibility = View.VISIBLE
                        }

                        // The empty view shows only when the response had no entries at all; both
                        // checks are needed because poll has already emptied the list when it had
                        // three or fewer entries.
                        if (list.isEmpty() && topThree == 0) viewBinding?.tvEmpty?.visibility = View.VISIBLE
                        else viewBinding?.tvEmpty?.visibility = View.GONE
                        adapter.setNewData(list)
                    } else {
                        // TextUtils.equals handles a null more as not equal, so a missing flag
                        // ends paging.
                        if (TextUtils.equals(baseEntity.data.more, "true")) {
                            adapter.loadMoreComplete()
                        } else {
                            // Runs before addData, so the count excludes this page. When fewer
                            // than 6 rows were already shown, true is passed, which in this
                            // adapter library hides the end-of-list footer.
                            adapter.loadMoreEnd(adapter.data.size < 6)
                        }

                        adapter.addData(list)
                    }
                } else {
                    if (!refresh) onLoadMoreFailed(requestPage)
                    ToastUtil.showToast(context, baseEntity.msg)
                }
            }

        }))
    }

    /**
     * Registers for events and builds the list, header, load-more view and listeners before the
     * first request. The header must exist before any result fills its slots.
     */
    override fun initData() {
        EventBus.getDefault().register(this)

        val binding = viewBinding
        if (null != binding) {
            val list = ArrayList<RankingEntity.ListBean>()
            adapter = object : BaseQuickAdapter<RankingEntity.ListBean, BaseViewHolder>(R.layout.on, list) {
                override fun convert(helper: BaseViewHolder?, item: RankingEntity.ListBean?) {
                    val iv = helper?.getView<ImageView>(R.id.a33)

                    if (null == item || null == helper) return
                    // The header takes adapter position 0, so the first row is at position 1 and
                    // is shown as rank 4; positions past 99 are shown as 99+.
                    val position = helper.adapterPosition + 3
                    if (position > 99) helper.setText(R.id.baj, "99+")
                    else helper.setText(R.id.baj, "$position")
                    helper.setText(R.id.bgc, "${item.nickName}")
                    helper.setText(R.id.b1f, "${item.num}个")

                    ImageUtil.loadImg(iv, item.avatar)
                }

            }
            binding.rvData.layoutManager = LinearLayoutManager(context)
            binding.rvData.adapter = this.adapter
            adapter.setHeaderView(createHeaderView())
            adapter.setLoadMoreView(MyRankingLoadMoreView())
            adapter.setOnLoadMoreListener(this, binding.rvData)
            binding.refreshView.setOnRefreshListener(this)

            requestData(true)

            // 加载最近一次榜单的头像
            loadHistoryRanking()

            binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    offset += dy
                    viewHeader

                    val maxOffset = 50f
                    // The alpha grows with the scroll distance and is capped at 1 once the list
                    // has scrolled 50 dp. For example, if 50 dp converts to 150 px, an offset of
                    // 75 gives 0.5. No lower bound is applied.
                    var alpha = offset * 1.0f / App.dip2px(maxOffset)
                    if (alpha >= 1.0f) alpha = 1.0f

                    if (activity is RankingListActivity) {
                        (activity as RankingListActivity).refreashBg(alpha)
                    }
                }

            })
        }
    }

    /**
     * Disables the tapped view for 1500 ms to block repeat taps, then opens the history screen
     * when the id matches.
     */
    override fun onClick(v: View?) {
        v?.isEnabled = false
        v?.postDelayed({
            enableView(v)
        }, 1500)

        when (v?.id) {
            R.id.mf -> context?.run {
                RankingHistoryActivity.start(this)
            }
        }
    }

    private fun enableView(v: View) {
        v.isEnabled = true
    }

    /**
     * Undoes the register call made in initData, so no events reach a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The onEventMainThread name makes this EventBus version deliver the event on the main thread.
     * For code 2056 the button state is chosen from the entity's type, not from setUp, and any
     * object that is not a MyRankingEntity is ignored.
     */
    fun onEventMainThread(msgEvent: MsgEvent) {
        when (msgEvent.what) {
            2056 -> {
                viewBinding?.run {
                    val data: MyRankingEntity = msgEvent.obj as? MyRankingEntity ?: return
                    if (1 == data.type) {
                        tvShowButton.text = "已展示"
                        tvShowButton.setBackgroundResource(R.drawable.a10)
                        // Removes the click handler, so a rank that is already shown cannot be
                        // sent again.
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

    /**
     * page and isRefresh must change before requestData, because it reads both when it sends the
     * request.
     */
    override fun onLoadMoreRequested() {
        isRefresh = false
        page++
        requestData()
    }

    /**
     * Starts again from page 1 in refresh mode, which rebuilds the header and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        requestData()
    }

    /**
     * Scrolls back to the top and resets the offset and the activity background to zero alpha, so
     * the next scroll starts counting from zero.
     */
    override fun refreshFragment() {
        viewBinding?.run {
            offset = 0

            if (activity is RankingListActivity) {
                (activity as RankingListActivity).refreashBg(0f)
            }

            rvData.scrollToPosition(0)
        }
    }
}
