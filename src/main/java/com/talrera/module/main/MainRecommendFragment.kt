/*
 * Shows a recommendation tab: a paged two-column goods list whose header holds a banner carousel
 * and a four-tile grid, each filled from its own network request. initData builds the list adapter
 * first and starts the first page, then builds the header and sets up the banner, which fires the
 * banner and grid requests. refresh resets paging to page 1 and reloads goods and banner, while
 * load-more advances the page and rolls it back if that page fails. The fragment stays registered
 * on EventBus from onCreate to onDestroy so an event can trigger refresh, and pausing removes the
 * pending banner auto-scroll runnable.
 */
package com.talrera.module.main

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.DollTypeItemInfo
import com.talrera.bean.GoodsEntity
import com.talrera.bean.GoodsItem
import com.talrera.bean.HomeGridEntity
import com.talrera.bean.RecommendEnity
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.common.adapter.FourAdapter
import com.talrera.module.common.adapter.SimpleVpAdapter
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.ALDisplayMetricsManager
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.FragmentMainRecommendBinding
import com.talrera.voicebroadcast.databinding.LayoutHomeRecommendHeadBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager
import de.greenrobot.event.EventBus

class MainRecommendFragment : BaseKotlinFragment<FragmentMainRecommendBinding>(), BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * position goes into the arguments bundle, but info is only set as a plain field through
         * setaddInfo and is not put in the bundle.
         */
        fun newInstance(position: Int, info: DollTypeItemInfo): MainRecommendFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val mainSubFragment = MainRecommendFragment()
            mainSubFragment.setaddInfo(info)
            mainSubFragment.arguments = bundle
            return mainSubFragment
        }
    }

    /**
     * Assigned only in createHeaderView; requestHomeGrid reads it in its callback, so the header
     * must be created before any grid request is made.
     */
    private lateinit var headerView: LayoutHomeRecommendHeadBinding

    // 首页Tab列表适配器
    private var homeTabAdapter: HomeTabAdapter? = null

    // 首页四宫格适配器
    lateinit var adapterFour: BaseQuickAdapter<HomeGridEntity.HomeGridListEntity, BaseViewHolder>

    // Banner 自动滚动配置
    private var bannerViewPager: BannerViewPager<RecommendEnity.RecommendListBean>? = null
    /**
     * Delay in milliseconds between two auto-scroll steps of the banner.
     */
    val BANNER_DELAYED_TIME = 3000L
    /**
     * Message code that mHandler checks before moving the banner.
     */
    private var bannerMsgWhat = 0

    // 列表分页
    private var isRefreshing = false
    private val pageSize = 20
    /**
     * One-based page index: refresh sets it to 1, onLoadMoreRequested raises it before requesting,
     * and onGoodsPageFailed lowers it again for a failed later page.
     */
    private var page = 1
    private var position = 0
    /**
     * Replaced as a whole on each successful banner response and handed to bannerViewPager.create.
     */
    val recommendList = ArrayList<RecommendEnity.RecommendListBean>()
    var info: DollTypeItemInfo? = null

    /**
     * Moves the banner to the index carried in arg1 when a message with bannerMsgWhat arrives;
     * autoScrollRunnable is the sender.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == bannerMsgWhat) {
                val whatItem = msg.arg1
                bannerViewPager!!.setCurrentItem(whatItem)
            }
        }
    }

    /**
     * Removing its own pending copies before reposting keeps a single loop running; with the
     * banner on item 2 it sends arg1 = 3, then runs again after 3000 ms until stopTimer removes
     * it.
     */
    private val autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            if (bannerViewPager != null) {
                //核心代码，实现了自动切换
                mHandler.removeCallbacks(this)
                val message = Message.obtain()
                message.what = bannerMsgWhat
                message.arg1 = bannerViewPager!!.currentItem + 1
                mHandler.sendMessage(message)
                //延时执行下一次切换
                mHandler.postDelayed(this, BANNER_DELAYED_TIME)
            }
        }
    }

    /**
     * goodsItems is the list handed to HomeTabAdapter, while bannerInfos and bannerViews back
     * GuidePageAdapter, whose page count is bannerViews.size.
     */
    private val goodsItems: MutableList<GoodsItem> = ArrayList<GoodsItem>()
    private val bannerInfos: MutableList<BannerInfo> = ArrayList()
    private val bannerViews: MutableList<View> = ArrayList()


    /**
     * 获取Banner列表
     */
    private fun requestBanner() {
        // A null result is ignored silently; a non-200 code only shows result.msg and leaves the
        // current banner list as it is.
        App.retrofit.create(IMainMVP.Model::class.java).getRecommendedBanner()
            .enqueue(NetCallback { result, _ ->
                if (result != null) {
                    if (result.code == 200) {
                        val data = result.data as RecommendEnity
                        recommendList.clear()
                        recommendList.addAll(data.recommendList)
                        // create runs at once, and the 150 ms delayed post then selects the start
                        // page on the already created pager.
                        if (recommendList.isNotEmpty()) {
                            bannerViewPager?.visibility(true)
                            bannerViewPager?.postDelayed({
                                // Fewer than three items selects the last index (1 item gives 0, 2
                                // items give 1); three or more select index 1, e.g. 5 items give
                                // 1.
                                if (bannerViewPager == null || recommendList.size < 3) {
                                    bannerViewPager?.setCurrentItem(recommendList.size - 1)
                                } else {
                                    bannerViewPager?.setCurrentItem(1)
                                }
                            }, 150)
                            bannerViewPager?.create(recommendList)

                        } else
                            bannerViewPager?.visibility(false)
                    } else {
                        ToastUtil.showToast(context, result.msg)
                    }
                }
            })
    }

    /**
     * 获取首页四宫格
     */
    private fun requestHomeGrid() {
        // Null results are ignored and non-200 codes show result.msg.
        App.retrofit.create(IMainMVP.Model::class.java).getHomeGrid()
            .enqueue(NetCallback { result, _ ->
                if (result != null) {
                    if (result.code == 200) {
                        with(headerView) {
                            val list = (result.data as HomeGridEntity).list
                            if (list.isNotEmpty()) {
                                // The grid is shown only with at least four entries and then takes
                                // exactly the first four, e.g. 6 entries show indices 0 to 3,
                                // while 3 entries hide it.
                                if (list.size >= 4) {
                                    rvFour.visibility(true)
                                    adapterFour.setNewData(list.subList(0, 4))

                                } else {
                                    rvFour.visibility(false)
                                }
                            } else rvFour.visibility(false)

                        }
                    } else {
                        ToastUtil.showToast(context, result.msg)
                    }
                }
            })

    }

    /**
     * 创建列表Head
     */
    private fun createHeaderView(): View {
        // Sets headerView, which requestHomeGrid later depends on.
        headerView = LayoutHomeRecommendHeadBinding.inflate(LayoutInflater.from(context))
        with(headerView) {
            @Suppress("UNCHECKED_CAST")
            bannerViewPager = vpBanner as BannerViewPager<RecommendEnity.RecommendListBean>

            //首页四宫格 适配器
            rvFour.layoutManager = GridLayoutManager(context, 2)
            adapterFour = FourAdapter(requireContext(), R.layout.me, arrayListOf())
            rvFour.adapter = adapterFour

            // A click intercepted by GuestHelper stops here; otherwise the tile's url goes to
            // APPUtils.dealUrl.
            adapterFour.setOnItemClickListener { adapter, view, position ->
                if (GuestHelper.interceptClick(context)) return@setOnItemClickListener

                val info = adapter.data[position] as HomeGridEntity.HomeGridListEntity
                APPUtils.dealUrl(context, info.url)
            }
            // Tile spacing, with each value converted from dp through App.dip2px.
            rvFour.addItemDecoration(
                CommonItemDecoration(
                    App.dip2px(8f), App.dip2px(8F), App
                        .dip2px(11F)
                )
            )

            // When the flag is set the tip is shown, and its details panel starts in the state
            // saved under home_box_explain_show, which defaults to true and so starts expanded.
            if (APPUtils.isHuaweiAudit) {
                consBoxTip.visibility = View.VISIBLE
                val dollExplainIsShow = SPUtils.get(context, "home_box_explain_show", true) as Boolean
                if (dollExplainIsShow) {
                    consDetails.visibility = View.VISIBLE
                    ivJiantou.setImageResource(R.drawable.aay)
                } else {
                    consDetails.visibility = View.GONE
                    ivJiantou.setImageResource(R.drawable.aaz)
                }

                // Each tap flips the details panel and the arrow image and saves the new state
                // under the same key, so the next header keeps it.
                ivJiantou.setOnClickListener {
                    if (consDetails.visibility == View.GONE) {
                        consDetails.visibility = View.VISIBLE
                        ivJiantou.setImageResource(R.drawable.aay)
                        SPUtils.put(context, "home_box_explain_show", true)
                    } else {
                        consDetails.visibility = View.GONE
                        ivJiantou.setImageResource(R.drawable.aaz)
                        SPUtils.put(context, "home_box_explain_show", false)
                    }
                }

            } else {
                consDetails.visibility = View.GONE
                consBoxTip.visibility = View.GONE
            }
            // The binding root becomes the list header in subFragment.
            return root
        }

    }

    /**
     * 列表Head内容设置
     */
    private fun setupBanner() {
        // Configures the header pager with the fragment lifecycle, a SimpleVpAdapter, 70 dp reveal
        // width on both sides and page style 0, and calls create with no data before the two
        // requests fill it.
        bannerViewPager?.apply {
            val adapter = SimpleVpAdapter(requireContext())
            setLifecycleRegistry(lifecycle)
            setAdapter(adapter)
            setRevealWidth(App.dip2px(70f), App.dip2px(70f))
            setPageStyle(0)
            create()
        }
        requestBanner()
        requestHomeGrid()
    }

    /**
     * 请求商品列表接口
     */
    private fun requestGoodsList(layout: SmartRefreshLayout?) {
        // The page is copied into requestPage, so the callback handles the page this call asked
        // for even if page changes before the response arrives.
        LogUtil.i("freagment -> groupId = ${info?.groupId} $this")
        val requestPage = page
        App.retrofit.create(DollService::class.java)
            .getGoodsList(info?.groupId, requestPage, pageSize)
            .enqueue(NetCallback { result, _ ->
                layout?.finishRefresh()
                if (result != null) {
                    if (result.code == 200) {
                        // Page 1 replaces the adapter data and later pages append to it.
                        if (requestPage == 1) {
                            homeTabAdapter?.setNewData((result.data as GoodsEntity).list)
                        } else {
                            homeTabAdapter?.addData((result.data as GoodsEntity).list)
                        }
                        // Only the exact string "true" in more keeps load-more open; any other
                        // value ends it.
                        if (TextUtils.equals((result.data as GoodsEntity).more, "true")) {
                            homeTabAdapter?.loadMoreComplete()
                        } else homeTabAdapter?.loadMoreEnd()
                    } else {
                        ToastUtil.showToast(context, result.msg)
                        onGoodsPageFailed(requestPage)
                    }
                } else onGoodsPageFailed(requestPage)
            })
    }

    /**
     * A failed first page changes nothing. For a later page the adapter shows a load failure, and
     * page is lowered only if it still equals requestPage, so a refresh that reset it to 1
     * meanwhile is not undone; e.g. page 3 failing leaves page 2, and the next load-more asks for
     * 3 again.
     */
    private fun onGoodsPageFailed(requestPage: Int) {
        if (requestPage > 1) {
            homeTabAdapter?.loadMoreFail()
            if (page == requestPage) page--
        }
    }


    private fun setupList() {
        arguments?.let {
            position = it.getInt("position")
        }
        // The adapter is created only while an activity is attached; otherwise every later
        // homeTabAdapter call is skipped through the safe calls.
        homeTabAdapter = activity?.let { HomeTabAdapter(it, R.layout.j9, goodsItems) }
        getViewBinding()?.run {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rvList.layoutManager = layoutManager
            homeTabAdapter?.setOnLoadMoreListener(this@MainRecommendFragment, rvList)
            homeTabAdapter?.setHasStableIds(true)
            rvList.addItemDecoration(HomeDollsDecoration())
            rvList.adapter = homeTabAdapter

            activity?.let {
                it.layoutInflater.inflate(R.layout.ak, rvList.parent as ViewGroup, false)
                    .findViewById<TextView>(R.id.beo).text = getString(R.string.jv)
                // Starts loading the next page when the list is 10 items from its end.
                homeTabAdapter?.setPreLoadNumber(10)
            }
            homeTabAdapter?.setLoadMoreView(MyLoadMoreView())
            // Loads the first page with no refresh layout to finish.
            refresh(null)
        }
    }

    /**
     * The list must come first: subFragment sets the header on homeTabAdapter, which would still
     * be null otherwise and drop the header.
     */
    override fun initData() {
        setupList()
        subFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by EventBus on the main thread; an event whose what is 2063 reloads the first page
     * and the banner.
     */
    fun onEventMainThread(msg: MsgEvent) {
        if (msg.what == 2063) {
            refresh(null)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.i("startTimer", "onHiddenChanged :$hidden")
    }

    /**
     * The page is raised before the request, and onGoodsPageFailed rolls it back when that page
     * fails.
     */
    override fun onLoadMoreRequested() {
        isRefreshing = false
        page++
        requestGoodsList(null)
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    override fun onStart() {
        super.onStart()
        Log.i("MainSubFragment", "onStart :  ")
    }

    /**
     * The layout is passed on so requestGoodsList can finish its refresh animation.
     */
    fun refresh(layout: SmartRefreshLayout?) {
        isRefreshing = true
        page = 1
        requestGoodsList(layout)
        requestBanner()
    }

    fun startTimer() {
        try {
            if (bannerInfos.size >= 2) {
                if (parentFragment !is MainFragment) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes only the pending runnable; a message it already sent to mHandler can still move the
     * banner once.
     */
    fun stopTimer() {
        try {
            mHandler.removeCallbacks(autoScrollRunnable)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * setupBanner uses bannerViewPager, which createHeaderView assigns, so the header has to be
     * built first.
     */
    fun subFragment() {
        homeTabAdapter?.setHeaderView(createHeaderView())
        setupBanner()
    }


    //广告
    inner class GuidePageAdapter : PagerAdapter() {
        /**
         * POSITION_NONE makes the pager rebuild every page on a data change instead of keeping
         * existing ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reuses the prebuilt view for this position and loads the image from the matching
            // bannerInfos entry.
            val view = bannerViews[position]
            try {
                val image: ImageView = view.findViewById<View>(R.id.yy) as ImageView
                ImageUtil.loadImg(image, bannerInfos[position].fileid)
                view.setOnClickListener {
                    // The index is checked again at click time; an empty url ignores the click,
                    // otherwise a home_banner analytics event is logged before the url is handled.
                    if (position < bannerInfos.size) {
                        val url = bannerInfos[position].url
                        if (!TextUtils.isEmpty(url)) {
                            MobclickAgent.onEvent(context, "home_banner")
                            APPUtils.dealUrl(context, url)
                        }
                    }
                }
                // The view is removed from bannerViewPager first so it has a single parent when
                // added to container; any exception while binding is swallowed and the view is
                // still returned.
                bannerViewPager?.removeView(view)
                container.addView(view)
            } catch (e: Exception) //绑定页面时的异常直接忽略
            {
            }
            return view
        }

        /**
         * Undoes instantiateItem by taking the page view out of the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return bannerViews.size
        }

        /**
         * Pages are matched by identity because instantiateItem returns the view itself as the
         * key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Adapter position 0 is the list header and gets no offset. The left column (span 0) gets 9 dp
     * on the left and 4.5 dp on the right, the right column (span 1) the reverse, so both outer
     * edges and the centre gap (4.5 + 4.5) come to 9 dp, with 8 dp below each item.
     */
    class HomeDollsDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // The cast relies on rvList using a StaggeredGridLayoutManager.
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex: Int = layoutParams.spanIndex
            if (itemPosition == 0) {
                return
            }
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 9f)
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 4.5f)
            }
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 9f)
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 4.5f)
            }

            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 8f)
        }
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * info supplies the groupId for goods requests; while it is null, requestGoodsList passes a
     * null groupId.
     */
    fun setaddInfo(type: DollTypeItemInfo) {
        info = type
    }

}
