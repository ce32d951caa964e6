/*
 * Shows a paged two-column grid of wall activities loaded from the mall Retrofit service, with
 * pull-to-refresh and load-more. initData builds the adapter, grid spacing and listeners, sends a
 * separate window request that may open WallResultDialog, then calls requestData for the first
 * page. onRefresh and onLoadMoreRequested share the page counter and the refreshing flag, which
 * the requestData callback reads to choose between replacing and appending rows. rollBackLoadMore
 * undoes the page step when a load-more fails. The exist flag is set while rows are bound and is
 * passed on when a row is opened.
 */
package com.talrera.module.game.buildWalls

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.constant.MyConstants
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MainDolls
import com.talrera.module.main.WallList
import com.talrera.module.main.WallWindow
import com.talrera.util.ALDisplayMetricsManager
import com.talrera.util.APPUtils
import com.talrera.util.SPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.CommonLoadmoreView
import com.talrera.voicebroadcast.databinding.ActivityWallListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallListActivity : BaseKotlinActivity<ActivityWallListBinding>(),
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * Adds no extras, so hotIpId read in initData stays null when the list is opened this way.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WallListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Starts false, so the first page goes through the append branch and gets its load-more state
     * set there.
     */
    private var refreshing: Boolean = false
    private var adapter: BaseQuickAdapter<WallList.DataBean.ListBean, BaseViewHolder>? = null
    /**
     * Becomes true once any bound row has status 0 and is never reset here; it is sent as the
     * exist query parameter on a row click.
     */
    var exist = false

    private var hotIpId: String? = null
    val pageSize = 20
    /**
     * Load-more increments this before requesting, and rollBackLoadMore steps it back when that
     * request fails.
     */
    var page = 1
    private val firstPage = 1
    private val mainDolls: List<MainDolls> = ArrayList()

    override fun initData() {
        val binding = viewBinding ?: return
        hotIpId = intent.getStringExtra("hotIpId")
        window.statusBarColor = ContextCompat.getColor(this, R.color.jr)
        binding.titleBar.setCenterTextBold(true)
        binding.titleBar.setTitle("拼箱拆拆乐")
        binding.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.jr))

        val layoutManager = GridLayoutManager(this, 2)

        // Runs independently of the list request; only the first info entry counts, and its actId
        // forms the SPUtils key "wall"+actId.
        App.mallRetrofit.create(IMainMVP.Model::class.java).wallWindow()
            .enqueue(object : Callback<WallWindow> {
                override fun onResponse(call: Call<WallWindow>?, response: Response<WallWindow>?) {
                    if (response != null && response.body() != null) {
                        if (response.body()!!.data != null) {
                            if (response.body()!!.data.info != null&&response.body()!!.data.info.size>0) {
                                val strCache: String =SPUtils.get(this@WallListActivity, "wall"+response.body()!!.data.info.get(0).actId, "").toString()
                                // Show the result dialog only once per activity
                                if (TextUtils.isEmpty(strCache)) {
                                    // The marker is written before the dialog opens, so a later
                                    // response for the same actId finds a non-empty value and
                                    // skips the dialog.
                                    SPUtils.put(this@WallListActivity, "wall"+response.body()!!.data.info.get(0).actId, "123")
                                    WallResultDialog.newInstance("0",response.body()!!.data.info.get(0).actId.toString())
                                        .show(this@WallListActivity.supportFragmentManager,"WallResultDialog")

                                }

                            }
                        }

                    }
                }

                override fun onFailure(call: Call<WallWindow>?, t: Throwable?) {

                }

            })

        // Status 0 shows the ongoing label, badge and a text built from buyNum and nuBuyNum; any
        // other status shows the finished texts.
        adapter = object : BaseQuickAdapter<WallList.DataBean.ListBean, BaseViewHolder>(R.layout.pg) {
            override fun convert(helper: BaseViewHolder, item: WallList.DataBean.ListBean) {
                helper.setText(R.id.zn,if (item.status==0) "进行中" else "已结束")
                helper.setText(R.id.ty,if (item.status==0) item.buyNum.toString()+"人在拼，只差"+ item.nuBuyNum.toString() +"盒开箱" else "已开箱")
                helper.setBackgroundRes(R.id.zn,if (item.status==0) R.drawable.a9d else R.drawable.a91)
                helper.setText(R.id.azg,item.actTitle)
                val ivGif: ImageView = helper.getView<View>(R.id.a07) as ImageView
                ImageUtil.loadImg(ivGif,item.actPic)
                // Only rows that have been bound set the flag, so an ongoing item further down
                // counts only after it is scrolled into view.
                if (!exist){
                    if (item.status==0){
                        exist=true
                    }
                }
            }
        }

        binding.rv.layoutManager = layoutManager
        adapter!!.setHasStableIds(true)
        binding.rv.addItemDecoration(HomeDollsDecoration())
        binding.rv.adapter = adapter

        var emptyView = layoutInflater.inflate(R.layout.ak, binding.rv.parent as ViewGroup, false)
        adapter?.setEmptyView(emptyView)
        adapter?.setOnItemClickListener { adapter, view, position ->
            // Block repeated taps for two seconds
            view.isEnabled = false
            view.postDelayed({ reEnableView(view) }, 2000)

            val listBean:WallList.DataBean.ListBean =adapter.getItem(position) as WallList.DataBean.ListBean
            APPUtils.dealUrl(this,"app://buildWallsPage?actId="+listBean.actId+"&exist="+exist)
            val countActiveStr = String.format("好玩_拼箱拆拆乐%s",listBean.actId)
            APPUtils.userClickReport(countActiveStr)
            MyConstants.Advertising_Statistice_mark=countActiveStr
        }
        // Load-more is requested when ten items remain before the end of the list.
        adapter?.setPreLoadNumber(10)
        adapter?.setOnLoadMoreListener(this, binding.rv)

        var view = View.inflate(this, R.layout.`is`, null)

        var ivIcon = view.findViewById<ImageView>(R.id.s_)
        var tvMessage = view.findViewById<TextView>(R.id.s8)
        ivIcon.setImageResource(R.drawable.aff)
        tvMessage.text = "还没有活动哦～"

        // Set after the view inflated above, this view with the icon and message is the last empty
        // view given to the adapter.
        adapter?.setEmptyView(view)
        binding.swipe.setOnRefreshListener(this)

        adapter?.setLoadMoreView(CommonLoadmoreView())
        showLoadingProgress()
        requestData()
    }

    /**
     * For example, after page 1 this asks for page 2; clearing refreshing makes the response
     * append rather than replace.
     */
    override fun onLoadMoreRequested() {
        refreshing = false
        page++
        requestData()
    }

    /**
     * The response replaces the adapter data; its branch does not change the load-more state.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        page = 1
        requestData()
    }

    private fun reEnableView(view: View) {
        view.isEnabled = true
    }

    override fun getContentView(): Int {
        return R.layout.e4
    }

    /**
     * Span 0 gets 14dp left and 5dp right, span 1 gets 5dp left and 14dp right, so the outer edges
     * have 14dp and the columns sit 10dp apart. Layout positions 0 and 1, the first row, also get
     * a 15dp top, and every cell gets a 15dp bottom.
     */
    private inner class HomeDollsDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            if ((view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition == 0 || (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition == 1) {
                outRect.top = ALDisplayMetricsManager.dip2px(App.mContext, 15f)
            }

            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 14f)
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5f)
            }

            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 14f)
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5f)
            }

            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15f)
        }

    }

    @OnClick(R.id.etPhone, R.id.btLogin)
    fun onClick(v: View) {
        when (v.id) {
            R.id.etPhone -> {
            }
            R.id.btLogin -> {
            }
        }
    }

    /**
     * Both callbacks first finish the refresh animation and hide the progress indicator started in
     * initData.
     */
    private fun requestData() {

        App.mallRetrofit.create(IMainMVP.Model::class.java).wallList(page, pageSize)
            .enqueue(object : Callback<WallList> {
                override fun onFailure(call: Call<WallList>?, t: Throwable?) {
                    viewBinding?.swipe?.finishRefresh()
                    dismissLoadingProgress()
                    rollBackLoadMore()

                }

                override fun onResponse(call: Call<WallList>?, response: Response<WallList>?) {
                    viewBinding?.swipe?.finishRefresh()
                    dismissLoadingProgress()
                    if (response != null && response.body() != null) {
                        if (response.body()!!.code == 200 && response.body()!!.data != null) {
                            val body = response.body()!!.data
                            // A refresh replaces the rows with body.list; only the append branch
                            // below handles the load-more footer.
                            if (refreshing) {
                                if (body != null) {
                                    adapter!!.setNewData(body.list)
                                }
                            } else {
                                if (body != null) {
                                    adapter!!.addData(body.list!!)
                                }
                                if (body != null) {
                                    // more is compared with the string "true"; any other value,
                                    // null included, ends paging. With more than six items loaded
                                    // the end footer is shown, otherwise loadMoreEnd(true) is
                                    // called for the short list.
                                    if (TextUtils.equals("true", body.more)) {
                                        adapter!!.loadMoreComplete()
                                    } else {
                                        if (adapter!!.data.size > 6) {
                                            adapter!!.loadMoreEnd()
                                        } else {
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                        } else if(response.body()!!.code != 200) {
                            // A non-200 code shows the server msg and rolls back a load-more; a
                            // 200 code with null data changes nothing beyond finishing the
                            // refresh.
                            ToastUtil.showToast(this@WallListActivity, response.body()!!.msg)
                            rollBackLoadMore()
                        }
                    } else {
                        // A null response or body is handled like a failed load-more.
                        rollBackLoadMore()
                    }
                }
            })
    }

    /**
     * Only a load-more past the first page is undone. For example, if page 3 fails, page returns
     * to 2, so the next load-more asks for page 3 again. Failed refreshes and a failed first page
     * leave page unchanged.
     */
    private fun rollBackLoadMore() {
        if (!refreshing && page > firstPage) {
            page--
            adapter?.loadMoreFail()
        }
    }
}
