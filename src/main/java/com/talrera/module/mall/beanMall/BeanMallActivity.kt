/*
 * Shows a bean mall screen with the user's bean balance and three lists of items that can be
 * exchanged for beans. initData sets up three adapters, a scroll listener and the click handlers,
 * then starts two network calls: fetchBeanCount writes the balance into two text views, and
 * requestData loads the catalogue. requestData passes the loaded list to distributeList, which
 * splits it by awardType into the coupon, card and goods lists and hands each one to its adapter.
 * Pull-to-refresh and event 2050 run these same calls again, and every item click opens
 * BeanMallExchangeDetailActivity with the tapped item.
 */
package com.talrera.module.mall.beanMall

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.BeanMallDataEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.checkIn.GoldenBeanBillsActivity
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyLoadMoreView
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.ALDisplayMetricsManager
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.RMBTextView
import com.talrera.voicebroadcast.databinding.ActivityBeanMallBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlin.math.min

class BeanMallActivity : BaseKotlinActivity<ActivityBeanMallBinding>(), View.OnClickListener, OnRefreshListener {

    /**
     * Set only when a catalogue request returns code 200, so it must not be read before the first
     * successful load.
     */
    lateinit var data: BeanMallDataEntity

    /**
     * All three adapters are created in initData, which has to run before requestData or
     * distributeList use them.
     */
    lateinit var exchangeCouponAdapter: BaseQuickAdapter<BeanMallDataEntity.ListBean, BaseViewHolder>
    lateinit var exchangeCardAdapter: BaseQuickAdapter<BeanMallDataEntity.ListBean, BaseViewHolder>
    lateinit var malldAdapter: BaseQuickAdapter<BeanMallDataEntity.ListBean, BaseViewHolder>

    /**
     * These three buckets are cleared and refilled on every load by distributeList, and each list
     * is passed to its adapter as the same object.
     */
    var couponData: ArrayList<BeanMallDataEntity.ListBean> =
        ArrayList<BeanMallDataEntity.ListBean>()
    var cardData: ArrayList<BeanMallDataEntity.ListBean> =
        ArrayList<BeanMallDataEntity.ListBean>()
    var goodsData: ArrayList<BeanMallDataEntity.ListBean> =
        ArrayList<BeanMallDataEntity.ListBean>()

    /**
     * Supplies the layout resource that the base activity inflates for this screen.
     */
    override fun getContentView(): Int {
        return R.layout.bq
    }

    /**
     * Does all view setup inside viewBinding?.let, so if the binding is null nothing is wired and
     * no data is requested.
     */
    override fun initData() {
        viewBinding?.let {
            it.titleBar.title = "金豆"
            it.titleBar.setBackgroundColor(ContextCompat.getColor(this@BeanMallActivity, R.color.q0))

            it.tvDetail.setOnClickListener(this)
            it.tvDetail2.setOnClickListener(this)

            it.tvRecord.setOnClickListener(this)
            it.tvRecord2.setOnClickListener(this)

            it.tvRecord2.setOnClickListener(this)

            it.swipeRefreshLayout.setOnRefreshListener(this)

            // Coupon cards scroll horizontally; the padding branches give the first card an 18dp
            // left inset, the last card a 12dp left and 18dp right inset, and every other card
            // 12dp on the left.
            exchangeCouponAdapter = object :
                BaseQuickAdapter<BeanMallDataEntity.ListBean, BaseViewHolder>(
                    R.layout.ld,
                    ArrayList()
                ) {
                override fun convert(holder: BaseViewHolder?, bean: BeanMallDataEntity.ListBean?) {

                    if (holder != null && holder.adapterPosition == 0) {
                        holder.itemView.setPadding(App.dip2px(18f), 0, 0, 0)
                    } else if (holder != null && holder.adapterPosition == data.size - 1) {
                        holder.itemView.setPadding(App.dip2px(12f), 0, App.dip2px(18f), 0)
                    } else {
                        holder?.itemView?.setPadding(App.dip2px(12f), 0, 0, 0)
                    }

                    val rmb = holder?.getView<RMBTextView>(R.id.axz)
                    val tvTitle = holder?.getView<TextView>(R.id.bep)
                    val tvBean = holder?.getView<TextView>(R.id.ber)

                    bean?.let {

                        // extra is divided by 100.00 before formatting, so an extra of 500 becomes
                        // 5.0 and then "5.00" after keepTwoDecimal, which is put into the
                        // R.string.mt template.
                        rmb?.setCustomizeText(
                            this@BeanMallActivity.getString(
                                R.string.mt,
                                APPUtils.keepTwoDecimal((it.extra / 100.00).toString())
                            )
                        )
                        tvTitle?.text = "优惠券"
                        tvBean?.text = it.beans.toString() + "金豆兑换"

                    }
                }
            }

            it.rvExchangeCoupon.layoutManager =
                LinearLayoutManager(this@BeanMallActivity, LinearLayoutManager.HORIZONTAL, false)
            it.rvExchangeCoupon.adapter = exchangeCouponAdapter

            // The tapped item is read back from the adapter's list at the clicked position and
            // sent to the detail screen.
            exchangeCouponAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter?.data?.get(position) as BeanMallDataEntity.ListBean
                BeanMallExchangeDetailActivity.start(this@BeanMallActivity, item)
            }

            // Uses the same first, middle and last padding rule as the coupon row, applied to the
            // card list.
            exchangeCardAdapter = object :
                BaseQuickAdapter<BeanMallDataEntity.ListBean, BaseViewHolder>(R.layout.lc, ArrayList()) {
                override fun convert(holder: BaseViewHolder?, bean: BeanMallDataEntity.ListBean?) {

                    if (holder != null && holder.adapterPosition == 0) {
                        holder.itemView.setPadding(App.dip2px(18f), 0, 0, 0)
                    } else if (holder != null && holder.adapterPosition == data.size - 1) {
                        holder.itemView.setPadding(App.dip2px(12f), 0, App.dip2px(18f), 0)
                    } else {
                        holder?.itemView?.setPadding(App.dip2px(12f), 0, 0, 0)
                    }

                    val ivCard = holder?.getView<ImageView>(R.id.zh)
                    val tvTitle = holder?.getView<TextView>(R.id.bep)
                    val tvBean = holder?.getView<TextView>(R.id.ber)
                    val consRoot = holder?.getView<ConstraintLayout>(R.id.kv)

                    bean?.let {
                        tvTitle?.text = it.cardName
                        tvBean?.text = it.beans.toString() + "金豆兑换"

                        // awardId picks the icon, background and bean text colour for "1", "2" and
                        // "3"; any other id leaves these views as they are.
                        when (it.awardId) {

                            "1" -> {
                                ivCard?.setImageResource(R.drawable.aqc)
                                consRoot?.setBackgroundResource(R.drawable.hs)
                                tvBean?.setTextColor(
                                    ContextCompat.getColor(
                                        App.mContext,
                                        R.color.e7
                                    )
                                )
                            }

                            "2" -> {
                                ivCard?.setImageResource(R.drawable.aqg)
                                consRoot?.setBackgroundResource(R.drawable.hq)
                                tvBean?.setTextColor(
                                    ContextCompat.getColor(
                                        App.mContext,
                                        R.color.c6
                                    )
                                )
                            }

                            "3" -> {
                                ivCard?.setImageResource(R.drawable.aqh)
                                consRoot?.setBackgroundResource(R.drawable.hr)
                                tvBean?.setTextColor(
                                    ContextCompat.getColor(
                                        App.mContext,
                                        R.color.er
                                    )
                                )
                            }
                        }
                    }


                }
            }
            it.rvExchangeCard.layoutManager =
                LinearLayoutManager(this@BeanMallActivity, LinearLayoutManager.HORIZONTAL, false)
            it.rvExchangeCard.adapter = exchangeCardAdapter


            exchangeCardAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter?.data?.get(position) as BeanMallDataEntity.ListBean
                BeanMallExchangeDetailActivity.start(this@BeanMallActivity, item)
            }


            // Each goods cell shows its cover image, its name and a price line chosen from the
            // beans and fenRmb values.
            malldAdapter = object :
                BaseQuickAdapter<BeanMallDataEntity.ListBean, BaseViewHolder>(R.layout.lb, ArrayList()) {
                override fun convert(holder: BaseViewHolder?, bean: BeanMallDataEntity.ListBean?) {

                    val iv = holder?.getView<ImageView>(R.id.a33)
                    val tvName = holder?.getView<TextView>(R.id.b8_)
                    val tvPrice = holder?.getView<TextView>(R.id.b_w)

                    bean?.let {
                        ImageUtil.loadImg(iv, bean.coverPic)
                        tvName?.text = it.goodsName

                        // If both values are positive the price shows beans plus yuan; for example
                        // beans 100 and fenRmb 990 fill R.string.bs with "100" and the two-decimal
                        // form of 9.9, with the "金豆+" and "元" parts styled at 12f in #0E0F12.
                        if (it.beans > 0 && it.fenRmb > 0) {
                            val str =
                                 this@BeanMallActivity.getString( R.string.bs  , it.beans.toString() ,FormatUtils.getTwoDecimal(it.fenRmb / 100.00))

                            FormatUtils.formatTextViewStyle(tvPrice , str ,"#0E0F12" , 12f , *arrayOf("金豆+" , "元"))
                        } else if (it.beans > 0 && it.fenRmb <= 0) {
                            val str =this@BeanMallActivity.getString( R.string.br , it.beans.toString())
                            FormatUtils.formatTextViewStyle(tvPrice ,  str ,"#0E0F12" , 12f , *arrayOf("金豆"))
                        } else if (it.beans <= 0 && it.fenRmb > 0) {
                            tvPrice?.text = FormatUtils.getTwoDecimal(it.fenRmb / 100.00) + "元"
                        }
                    }
                }
            }

            // Two-column grid; HomeDollsDecoration spaces the columns, and nested scrolling is
            // turned off because the list sits inside the NestedScrollView.
            it.rvMall.layoutManager = GridLayoutManager(this@BeanMallActivity, 2)
            it.rvMall.adapter = malldAdapter

            it.rvMall.addItemDecoration(HomeDollsDecoration())

            it.rvMall.isNestedScrollingEnabled = false

            malldAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter?.data?.get(position) as BeanMallDataEntity.ListBean
                BeanMallExchangeDetailActivity.start(this@BeanMallActivity, item)
            }

            // Load-more is switched on here, but distributeList calls loadMoreEnd after each load,
            // so the footer then shows that there are no more items.
            malldAdapter.setLoadMoreView(MyLoadMoreView())

            malldAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                }
            }, it.rvMall)
            malldAdapter.setEnableLoadMore(true)

            // Shown by malldAdapter when goodsData is empty after a load.
            val emptyView = View.inflate(this, R.layout.`is`, null)
            emptyView.findViewById<TextView>(R.id.s8).text = "暂时没有任何商品哦～"
            emptyView.findViewById<ImageView>(R.id.s_).setImageResource(R.drawable.aff)
            malldAdapter.setEmptyView(emptyView)

            // Fade in the white header and the second info bar as the page scrolls
            it.scroll.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                val distance = it.consRoot.height - App.screen_height
                // The fade span is the smaller of distance and the title bar plus info bar plus
                // 20dp; for example a 3000px content height on a 2000px screen gives distance
                // 1000, and a 150px title bar, 200px info bar and 60px padding give 410, so the
                // span is 410 and scrollY 205 gives alpha 0.5.
                val min =
                    min(distance, it.titleBar.height + it.llInfo.height + App.dip2px(20f)).toFloat()
                val alpha = scrollY / min

                // The fade is applied only when the content overflows the screen by more than the
                // info bar's height; shorter pages keep their current alpha.
                if (distance > it.llInfo.height) {
                    it.viewWhite.alpha = alpha
                    it.llInfo2.alpha = alpha
                }

            }

            // The balance and the catalogue are requested independently, and only the catalogue
            // request shows the loading dialog.
            fetchBeanCount()
            requestData(true)
        }
    }

    /**
     * Requests the balance for the current account sid; on code 200 the same bean count goes into
     * both tvBean and tvBean2, otherwise the server message is shown as a toast, and a null
     * response is ignored.
     */
    private fun fetchBeanCount() {
        App.retrofit.create(DollService::class.java)
            .getBean(App.myAccount.data.sid)
            .enqueue(
                NetCallback<BaseEntity<CouponEntity>>(object :
                    BaseCallBack<BaseEntity<CouponEntity>> {
                    override fun onResult(entity: BaseEntity<CouponEntity>?, count: Int) {
                        entity?.let {
                            if (it.code == 200) {
                                // The binding is checked again because the response arrives after
                                // the request was sent.
                                viewBinding?.let { viewBinding ->
                                    viewBinding.tvBean.text = it.data.beans.toString()
                                    viewBinding.tvBean2.text = it.data.beans.toString()
                                }
                            } else {
                                ToastUtil.showToast(this@BeanMallActivity, it.msg)
                            }
                        }
                    }
                }))
    }

    /**
     * Runs both loads again without the loading dialog; the refresh spinner is stopped in
     * requestData's callback.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData(false)
        fetchBeanCount()
    }

    /**
     * isShowLoading controls both showing the dialog here and dismissing it in the callback, so
     * the two calls always come in pairs.
     */
    private fun requestData(isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoadingProgress()
        }

        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .beanMallData(App.myAccount.data.sid)
            .enqueue(
                NetCallback(
                    object : BaseCallBack<BaseEntity<BeanMallDataEntity>?> {
                        override fun onResult(
                            entity: BaseEntity<BeanMallDataEntity>?,
                            resultCode: Int
                        ) {
                            // The dialog is dismissed and the refresh is finished before the
                            // response is checked, so both happen even when the entity is null or
                            // the code is not 200.
                            if (isShowLoading) {
                                dismissLoadingProgress()
                            }
                            viewBinding?.swipeRefreshLayout?.finishRefresh()
                            entity?.let {
                                if (it.code == 200) {
                                    // data is stored first because distributeList reads its list
                                    // straight away.
                                    data = it.data
                                    distributeList(data.list)
                                } else {
                                    ToastUtil.showToast(this@BeanMallActivity, it.msg)
                                }
                            }
                        }
                    })
            )
    }

    /**
     * Buckets the catalogue by awardType: "goods" goes to the grid, "buy" and "charge" go to the
     * coupon row, "card" goes to the card row, and any other type is dropped. An empty list clears
     * all three buckets, leaves the grid on its empty view and hides both horizontal sections.
     */
    fun distributeList(list: List<BeanMallDataEntity.ListBean>) {
        viewBinding?.let {
            goodsData.clear()
            couponData.clear()
            cardData.clear()
            for (bean in list) {
                if (TextUtils.equals(bean.awardType, "goods")) {
                    goodsData.add(bean)
                } else if (TextUtils.equals(bean.awardType, "buy") || TextUtils.equals(
                        bean.awardType,
                        "charge"
                    )
                ) {
                    couponData.add(bean)
                } else if (TextUtils.equals(bean.awardType, "card")) {
                    cardData.add(bean)
                }
            }
            malldAdapter.setNewData(goodsData)
            malldAdapter.loadMoreEnd(false)
            // When a section has no items its whole block is hidden and its adapter is not given
            // new data.
            if (couponData.isEmpty()) {
                it.llExchangeCoupon.visibility = View.GONE
            } else {
                it.llExchangeCoupon.visibility = View.VISIBLE
                exchangeCouponAdapter.setNewData(couponData)
            }
            if (cardData.isEmpty()) {
                it.llExchangeCard.visibility = View.GONE
            } else {
                it.llExchangeCard.visibility = View.VISIBLE
                exchangeCardAdapter.setNewData(cardData)
            }


        }
    }

    /**
     * Gives the outer edge of each column 16dp and the inner edge 7.5dp, so the two columns sit
     * 15dp apart, and adds 25dp below every cell.
     */
    class HomeDollsDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The cast holds because this decoration is only added to rvMall, which uses a
            // GridLayoutManager.
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

            val spanIndex = layoutParams.spanIndex
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 16f)
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 7.5f)
            }
            // The right inset uses its own check on spanIndex 1, while the left inset checks
            // spanIndex 0; with two spans each cell gets one 16dp outer edge and one 7.5dp inner
            // edge.
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 16f)
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 7.5f)
            }

            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 25f)
        }
    }

    /**
     * Dispatches on the view id: R.id.b2s and R.id.b2r open GoldenBeanBillsActivity, and R.id.baz
     * and R.id.bay open ExchangeRecordActivity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.b2s, R.id.b2r -> {
                GoldenBeanBillsActivity.start(this)
            }

            R.id.baz, R.id.bay -> {
                ExchangeRecordActivity.start(this)
            }
        }
    }

    /**
     * Only event 2050 is handled; it reloads the balance but not the catalogue.
     */
    override fun onEventMainThread(msg: MsgEvent?) {
        when (msg?.what) {
            // Bean balance changed elsewhere; reload it
            2050 -> {
                fetchBeanCount()
            }
        }
    }

    /**
     * Launches this screen with a plain intent that carries no extras.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BeanMallActivity::class.java)
            context.startActivity(intent)
        }
    }
}
