/*
 * Runs the daily check-in screen. A grid of recommended boxes, loaded page by page, carries a
 * header that holds the seven-day sign grid, today's reward panels, the reminder switch and the
 * bean balance. Below that, the header shows a banner carousel for new users or a VIP task pager
 * for everyone else. loadSignData fills the shared fields signList, signStatus, signedDays,
 * rewards and rewardGift. Both the grid adapter and updateSignState read those fields, so they
 * must be set before either one runs. headBinding is lateinit, so createHeaderView must run before
 * onStart or any network callback that touches the header.
 */
package com.talrera.module.checkIn

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.CheckInEntity
import com.talrera.bean.RecommendBoxBean
import com.talrera.bean.UserRewardEntity
import com.talrera.bean.VipTaskEntity
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.checkIn.fragment.CheckInTaskFragment
import com.talrera.module.common.CheckInPromptDialog
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.common.CommonPushDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.GridDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.BannerBaseInfo
import com.talrera.module.main.BannerInfo
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyLoadMoreView
import com.talrera.module.main.TopicHomeRecommendAdapter
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.BannerViewPager
import com.talrera.view.CommonPagerIndicator
import com.talrera.view.HomePagerTitleView
import com.talrera.voicebroadcast.databinding.ActivityCheckInBinding
import com.talrera.voicebroadcast.databinding.HeadCheckInBinding
import com.robinhood.ticker.TickerView
import com.shizhefei.view.indicator.IndicatorViewPager
import com.umeng.analytics.MobclickAgent

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The activity is the click listener for every header control and the load-more listener of the
 * recommendation grid. It is also an item-click listener, and onItemClick only opens a
 * CheckInPromptDialog.
 */
class CheckInActivity : BaseKotlinActivity<ActivityCheckInBinding>(), BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The only shown use is BackpackInfoCallBack, which calls notifyDataSetChanged on it after it
     * rewrites the reward counts.
     */
    internal var adapter: BaseQuickAdapter<*, *>? = null

    /**
     * Built in createHeaderView on top of signList. loadSignData replaces its rows through
     * setNewData.
     */
    private var signAdapter: RecyclerAdapter<CheckInEntity.ListData>? = null

    /**
     * Stays null until loadBanner succeeds, so onStart and onStop start or stop auto-play only
     * once a banner exists.
     */
    internal var bannerViewPager: BannerViewPager? = null

    /**
     * Assigned only in createHeaderView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headBinding: HeadCheckInBinding
    lateinit var adapterMain: TopicHomeRecommendAdapter
    /**
     * Number of boxes asked for in each loadRecommendBox request.
     */
    val PAGE_SIZE = 20
    /**
     * Page most recently requested for the recommendation grid. onLoadMoreRequested raises it, and
     * a failed page above 1 lowers it again so the same page is retried.
     */
    var page = 1
    /**
     * Running total of vertical scroll deltas for rvMain, used to fade in the toolbar background.
     * scrollTop resets it.
     */
    var offset = 0
    var count = 100

    /**
     * handleMessage does nothing, so only runnables posted with postDelayed have any effect here.
     */
    private val handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
        }
    }
    /**
     * Set in onPause and cleared at the end of onStart. It tells onStart whether this is a return
     * to the screen, which means task data should be refreshed instead of rebuilt.
     */
    var isPause = false

    /**
     * Same list instance handed to signAdapter.
     */
    private val signList = ArrayList<CheckInEntity.ListData>()

    /**
     * Backing data for the banner pages. loadBanner clears and refills it before rebuilding the
     * pager.
     */
    private var banners = ArrayList<BannerInfo>()
    /**
     * Today's rewards from the server, replaced on every successful load. updateSignState has
     * separate layouts for one and for two entries.
     */
    private var rewards=ArrayList<CheckInEntity.Reward>()
    /**
     * The server's isSign value. 0 keeps the check-in button enabled and means today is not
     * signed; 1 means signed.
     */
    private var signStatus = 0
    /**
     * Count of list entries whose isSign is 1. It is recomputed on each load and used as a cell
     * position by the grid adapter.
     */
    private var signedDays = 0

    /**
     * Indexed by reward type minus one, with any out-of-range index falling back to 0. Type 3 uses
     * entry 2, and type 9 (index 8 of 8 entries) falls back to entry 0.
     */
    var typeDrawable = intArrayOf(R.drawable.aqa, R.drawable.aqp, R.drawable.aqc,
        R.drawable.aqd, R.drawable.aqa, R.drawable.aqg, R.drawable.aqh,R.drawable.aqe)
    /**
     * One text that every cell of the sign grid shows the same way.
     */
    private var rewardGift = ""

    companion object {
        /**
         * Request code checked in onActivityResult to re-sync the reminder with the push
         * permission.
         */
        val pushCode = 1003
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, CheckInActivity::class.java)
            context.startActivity(starter)
        }

        @JvmStatic
        fun start(context: Context,autoSign : Boolean) {
            val starter = Intent(context, CheckInActivity::class.java)
            starter.putExtra("isAutoSign",autoSign)
            context.startActivity(starter)
        }
    }

    /**
     * Sets up the recommendation grid with the check-in header, then starts the sign and
     * recommendation requests. The header is attached before the requests, because their callbacks
     * write into headBinding.
     */
    override fun initData() {
        viewBinding?.run {
            ivGoldTips.setOnClickListener(this@CheckInActivity)
            ivGoldTips.visibility=View.GONE
            // Three boxes per row.
            rvMain.layoutManager = GridLayoutManager(this@CheckInActivity, 3)
            adapterMain = TopicHomeRecommendAdapter(this@CheckInActivity,
                R.layout.jb, ArrayList())
            adapterMain.setFrom(1)
            rvMain.adapter = adapterMain
            adapterMain.setHeaderView(createHeaderView())
            // Load-more calls onLoadMoreRequested, which requests the next page.
            adapterMain.setOnLoadMoreListener(this@CheckInActivity, viewBinding?.rvMain)
            adapterMain.setLoadMoreView(MyLoadMoreView())

            // 设置分割线
            val itemDecoration = CommonItemDecoration(App.dip2px(9f), App.dip2px(24f), App.dip2px(12f))
            // Spacing values are converted from dp to px through App.dip2px.
            rvMain.addItemDecoration(itemDecoration)

            //设置点击事件
            adapterMain.setOnItemClickListener { adapter1, _, position ->
                val boxEntity = adapter1.data[position] as RecommendBoxBean.BoxList
                BlindBoxRoomActivity.start(this@CheckInActivity, boxEntity.seriesId, "")
            }
            rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fade ratio is offset / 50dp. At a density where 50dp is 150px, an offset of
                    // 75 gives 0.5: the background is half opaque and the light title and icon
                    // stay. At 150 or more, the ratio is clamped to 1 and the b5 title colour and
                    // afu icon take over.
                    offset += dy
                    //最后系数
                    var tra = offset * 1f / App.dip2px(50f)
                    //渐变结束色
                    tra = if (tra >= 1) {
                        title.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5))
                        toolbar.setNavigationIcon(R.drawable.afu)
                        1f

                    } else {
                        title.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2))
                        toolbar.setNavigationIcon(R.drawable.akx)
                        tra
                    }
                    bg.alpha = tra
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }
            })

            // false means no reward dialog on the first load; only a check-in passes true.
            loadSignData(false)
            // Page 1 replaces whatever the grid already holds.
            loadRecommendBox(1)
        }

    }

    /**
     * Inflates the header with rvMain as the layout parent but without attaching it, so the
     * adapter can add it as its header view.
     */
    private fun createHeaderView(): View {
        headBinding = HeadCheckInBinding.inflate(LayoutInflater.from(this), viewBinding?.rvMain, false)
        headBinding.run {
            tvSignStatus.setOnClickListener(this@CheckInActivity)
            tvRewardCount.setOnClickListener(this@CheckInActivity)
            consReward1.setOnClickListener(this@CheckInActivity)
            tvRewardCount2.setOnClickListener(this@CheckInActivity)
            consReward2.setOnClickListener(this@CheckInActivity)
            tvCheckIn.setOnClickListener(this@CheckInActivity)
            labelGold.setOnClickListener(this@CheckInActivity)
            ivInfo.setOnClickListener(this@CheckInActivity)
            llRemind.setOnClickListener(this@CheckInActivity)
            // Disabled until updateSignState sees an unsigned state.
            tvCheckIn.isEnabled=false
            tvGolden.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
            // Both reward panels stay hidden until showConsReward1 or showConsReward2 animates
            // them in.
            consReward2.isVisible = false
            consReward1.isVisible = false
            // Four columns where position 6 spans two. The seven days lay out as 0 to 3 on the
            // first row, and 4, 5 and a double-width sixth position on the second (1 + 1 + 2 = 4).
            val gridLayoutManager = GridLayoutManager(this@CheckInActivity, 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 第 7 项占两列
                override fun getSpanSize(position: Int): Int {
                    return if (position == 6) 2 else 1
                }
            }
            rvSign.layoutManager = gridLayoutManager
            rvSign.isNestedScrollingEnabled = false

            val spaceSize = resources.getDimensionPixelSize(R.dimen.km)

            // The same spanSizeLookup goes to the divider, so spacing is worked out with the
            // double-width cell taken into account.
            rvSign.addItemDecoration(GridDivider(
                spaceSize / 2, spaceSize, 0, spaceSize, gridLayoutManager.spanSizeLookup))

            // Reads signStatus, signedDays and rewardGift at bind time, which is why loadSignData
            // sets them before calling setNewData.
            signAdapter = object : RecyclerAdapter<CheckInEntity.ListData>(this@CheckInActivity, R.layout.oy, signList) {
                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: CheckInEntity.ListData) {
                    // Before signing, the marker sits on the cell whose position equals
                    // signedDays, which is the next day to sign (2 signed days puts it on position
                    // 2). After signing, it sits on the cell whose day equals signedDays, the day
                    // just signed.
                    if (signStatus==0){
                        helper.setVisible(R.id.iy,signedDays==helper.adapterPosition)
                    }else{
                        helper.setVisible(R.id.iy,signedDays==item.day)
                    }
                    helper.setText(R.id.ax0, rewardGift)
                    helper.setVisible(R.id.aqh, item.day == 7)
                    // Same condition as the unsigned-state marker, so the today indicator only
                    // ever shows before check-in.
                    val isToday = signedDays == helper.adapterPosition && signStatus == 0
                    helper.setVisible(R.id.a1q, isToday)
                    helper.setActivated(R.id.a23, item.isSign > 0)
                    helper.setText(R.id.bde, String.format("第 %d 天", item.day))
                    val view = helper.getView<ImageView>(R.id.a24)
                    // The double-reward badge shows only on unsigned days flagged isDouble == 1.
                    // INVISIBLE keeps its space in the cell layout.
                    view.visibility = if (item.isDouble == 1 && item.isSign==0) View.VISIBLE else View.INVISIBLE
                    // Signed cells replace the "第 n 天" label set above with grey "已签到".
                    if (item.isSign == 1) {
                        helper.setTextColor(R.id.bde, Color.parseColor("#B9BDC3"))
                        helper.setText(R.id.bde, "已签到")
                    }
                    LogService.writeLog(this@CheckInActivity,
                        "signDay:${signedDays}--position:${helper.adapterPosition} isSign:${signStatus}")
                }
            }
            rvSign.adapter = signAdapter

            // The isEmpty guard fills rewardItems once. The count is the smaller of the seven
            // icons and the string array, with titles and icons paired by index.
            if (rewardItems.isEmpty()) {
                val icon = intArrayOf(
                    R.drawable.aqa,
                    R.drawable.aqg,
                    R.drawable.aqh,
                    R.drawable.aqe,
                    R.drawable.aqc,
                    R.drawable.aqd,
                    R.drawable.aqp)

                val title = App.mContext.resources.getStringArray(R.array.d)
                for (i in 0 until Math.min(icon.size, title.size)) {
                    val rewardItem = UserRewardEntity.UserRewardItem()
                    rewardItem.title = title[i]
                    rewardItem.icon = icon[i]
                    rewardItems.add(rewardItem)
                }

            }

            return root
        }
    }

    /**
     * Fetches lines for the header marquee. A null entity is ignored, a non-200 code shows the
     * server message, and an empty list hides the marquee. Each string otherwise becomes a
     * single-line TextView before the marquee is reset and started. loadSignData calls it after
     * every successful load.
     */
    private fun loadSignList(){
        App.retrofit.create(IMainMVP.Model::class.java).userSignInfoList(App.myAccount.data.sid)
            .enqueue(NetCallback(object:BaseCallBack<BaseEntity<List<String>>>{
                override fun onResult(entity: BaseEntity<List<String>>?, what: Int) {
                    if (entity!=null){
                        if (entity.code==200){
                            val data=entity.data
                            if (data.isNullOrEmpty()){
                                headBinding.upmarqueeview.isVisible=false
                            }else{
                                headBinding.upmarqueeview.isVisible=true
                                val views= mutableListOf<View>()
                                data.forEach {
                                    val view=TextView(App.mContext).apply {
                                        gravity= Gravity.CENTER
                                        text=it
                                        isSingleLine=true
                                        setTextColor(ContextCompat.getColor(App.mContext,R.color.b5))
                                        typeface=Typeface.SERIF
                                        ellipsize= TextUtils.TruncateAt.END
                                        // The size is 14dp already converted to px, so it is
                                        // applied in COMPLEX_UNIT_PX.
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(14f).toFloat())
                                    }
                                    views.add(view)
                                }
                                headBinding.upmarqueeview.setViews(views)
                                headBinding.upmarqueeview.flushView()
                                headBinding.upmarqueeview.startFlipping()
                            }
                        }else{
                            ToastUtil.showToast(this@CheckInActivity,entity.msg)
                        }
                    }
                }

            }))
    }

    @SuppressLint("SetTextI18n")
    private fun loadSignData(showAward:Boolean) {
        showLoadingProgress()
        App.retrofit.create<IMainMVP.Model>(IMainMVP.Model::class.java)
            .getSignData(App.myAccount.data.sid)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<CheckInEntity>> {

                override fun onResult(t: BaseEntity<CheckInEntity>?, what: Int) {
                    dismissLoadingProgress()
                    t?.let {
                            if (it.data != null && it.code == 200) {
                                // If the list is null, the let block is skipped and signedDays
                                // keeps its previous value.
                                val data = it.data.list
                                data?.let { dItem->
                                    signedDays = 0
                                    dItem.forEach {
                                        if (it.isSign==1){
                                            signedDays++
                                        }
                                    }
                                }

                                headBinding.run {
                                    showView(awardFrame)
                                    // The R.string.qb template is formatted with the day count and
                                    // then parsed as HTML.
                                    tvSignLasts.text = Html.fromHtml(String.format(getString(R.string.qb), signedDays))
                                    val reserveRemind=it.data.reserveRemind
                                    val pushStatus=APPUtils.getPushSwitch(this@CheckInActivity)
                                    LogUtil.i("签到-提醒：reserveRemind=$reserveRemind, pushStatus=$pushStatus",true)
                                    // The isSign check keeps this from looping. The extra stays in
                                    // the intent, so the reload after a successful check-in would
                                    // otherwise click again. The click runs before the fields
                                    // below take the new response.
                                    if (it.data.isSign!=1 && intent.getBooleanExtra("isAutoSign",false)){
                                        headBinding.tvCheckIn.performClick()
                                    }
                                    // The switch shows as on only when the server has a reminder
                                    // set (1) and push is enabled on the device.
                                    swi.isChecked = reserveRemind == 1&&pushStatus
                                    val beanBi = it.data.beans

                                    // Order matters here. The status fields and rewards are
                                    // written before setNewData and updateSignState, because both
                                    // read them.
                                    signStatus = it.data.isSign
                                    rewardGift = it.data.rewardGift
                                    App.myAccount.data.isSign = signStatus
                                    rewards.clear()
                                    rewards.addAll(it.data.reward)
                                    signAdapter?.setNewData(data)
                                    // beans is converted to Double and shown with two decimals in
                                    // the ticker.
                                    showGolden(beanBi.toDouble())
                                    updateSignState(signStatus, showAward)

                                    if (showAward) {

                                        // Gets the new reward list and day count, which were just
                                        // refreshed above.
                                        val d = SignAwardDialog.newInstance(rewards,signedDays)
                                        d.showAllowingLoss(supportFragmentManager, null)
                                    }
                                    loadSignList()
                                }
                            } else {
                                ToastUtil.showToast(this@CheckInActivity, it.msg)
                            }
                    }

                }

            }))
    }

    /**
     * 根据任务数，动态设置viewpager高度
     */
    fun adjustTaskHeight(size: Int) {
        // Height is about 10.27% of the screen height per task. On a 1920px screen that is 197px,
        // so three tasks give 591px. If the product is zero or negative, 91dp per task is used
        // instead.
        headBinding.run {
            val layoutParams = vpTask.layoutParams as ConstraintLayout.LayoutParams
            var height = (App.screen_height * 0.10274898f).toInt() * size
            if (height <= 0) {           //容错机制。如果上一方法获取到的高度失败，取默认值91dp*size
                height = App.dip2px(91f) * size
            }
            layoutParams.height = height

            vpTask.layoutParams = layoutParams
        }
    }

    /**
     * Page 1 replaces the grid data and later pages append. The server's more field must be the
     * string "true" to keep load-more open; anything else ends it. The page parameter shadows the
     * field, so a failure rolls back the field explicitly, and only for pages above 1.
     */
    private fun loadRecommendBox(page: Int) {

        val cp = App.retrofit.create(DollService::class.java)
            .reqRecommendBox(App.myAccount.data.sid, 0, "", page, PAGE_SIZE)

        cp.enqueue(NetCallback { t, code ->
            if (t?.data != null && t.code == 200) {
                val data = t.data
                val list = data.boxList
                if (page == 1) {
                    adapterMain.setNewData(list)

                } else {
                    adapterMain.addData(list)
                }
                if (TextUtils.equals(t.data.more, "true")) {
                    adapterMain.loadMoreComplete()

                } else {
                    adapterMain.loadMoreEnd()
                }

            } else {
                if (page > 1) {
                    this@CheckInActivity.page--
                    adapterMain.loadMoreFail()
                }
                // A first-page failure just shows the server message, when there is a response at
                // all.
                t?.let {
                    ToastUtil.showToast(this, t.msg)
                }

            }
        })
    }

    /**
     * 0 sets the daily reminder and 1 cancels it. On success, the switch is on only for 0 with
     * push enabled, and the caption follows the request. On failure, only the server message is
     * shown.
     */
    private fun setSignRemind(signRemind: Int) {
        App.retrofit.create(IMainMVP.Model::class.java)
            .requestSetSignRemind(App.myAccount.data.sid,signRemind)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>> {

                override fun onResult(t: BaseEntity<*>?, what: Int) {

                    t?.let {
                        if (it.code == 200) {
                            headBinding.run {
                                swi.isChecked = signRemind == 0&&APPUtils.getPushSwitch(this@CheckInActivity)
                                if (signRemind == 0) {
                                    tvText.text = "已设置提醒"

                                } else {
                                    tvText.text = "明日提醒"

                                }
                            }

                        } else {
                            ToastUtil.showToast(this@CheckInActivity, t.msg)
                        }

                    }
                }

            }))
    }

    /**
     * Sends the check-in. Code 200 marks the account as signed, reloads with the award dialog and,
     * for users who see the task pager, refreshes it. Code 26008 also reloads with the award
     * dialog. The flag is left for loadSignData to take from the server. Other codes show the
     * message.
     */
    private fun requestSign2() {
        showLoadingProgress()
        App.retrofit.create<IMainMVP.Model>(IMainMVP.Model::class.java).requestSign(App.myAccount.data.sid)
            .enqueue(NetCallback{ t, what ->
                dismissLoadingProgress()
                if (t != null) {
                    if (t.code == 200) {
                        App.myAccount.data.isSign = 1
                        loadSignData(true)
                        if (!App.myAccount.data.isNewPeople) {
                            getTaskInfo(true)
                        }
                    } else if (t.code == 26008) {
                        loadSignData(true)

                    } else {
                        ToastUtil.showToast(this, t.msg)
                    }
                }
            })
    }

    /**
     * One title per VIP task group. The first title gets the kv inset on the left, the last gets
     * it on the right, and the others get lf on the left only. Tapping a title switches vpTask,
     * and ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    private fun setupTaskIndicator(vipTaskEntity: VipTaskEntity) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = CommonPagerIndicator(context)
                indicator.indicatorDrawable = App.mContext.resources.getDrawable(R.drawable.ajw)
                // Mode 2 and the 27x7dp size are passed to CommonPagerIndicator unchanged.
                indicator.mode = 2
                indicator.drawableHeight = App.dip2px(7f)
                indicator.drawableWidth = App.dip2px(27f)

                return indicator
            }

            override fun getCount(): Int {
                return vipTaskEntity.vip_task.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = HomePagerTitleView(context)
                val textView = simplePagerTitleView.textView
                textView.text = vipTaskEntity.vip_task[index].task_group_name
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    App.mContext.resources.getDimensionPixelSize(R.dimen.kc).toFloat())

                var paddingLeft = context.resources.getDimensionPixelSize(R.dimen.lf)
                var paddingRight = 0
                if (index == 0) {
                    paddingLeft = context.resources.getDimensionPixelSize(R.dimen.kv)

                }
                if (index == vipTaskEntity.vip_task.size - 1) {
                    paddingRight = context.resources.getDimensionPixelSize(R.dimen.kv)
                }
                simplePagerTitleView.setPadding(paddingLeft, 0, paddingRight, 0)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(App.mContext, R.color.b5)
                simplePagerTitleView.normalColor = ContextCompat.getColor(App.mContext, R.color.el)
                simplePagerTitleView.manScale = 1.0f

                textView.setOnClickListener {
                    headBinding.vpTask.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        headBinding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(headBinding.indicator, headBinding.vpTask)

    }

    /**
     * Copies hold counts into rewardItems by index: item i gets getHoldCount(i). activity must be
     * assigned before onResult runs. A missing data or list returns early without touching the
     * items.
     */
    internal class BackpackInfoCallBack : BaseCallBack<BaseEntity<UserRewardEntity>> {
        lateinit var activity: CheckInActivity

        override fun onResult(t: BaseEntity<UserRewardEntity>?, what: Int) {
            if (t != null) {
                if (t.code == 200) {

                    if (t.data == null || t.data!!.userRewardList == null) {
                        return
                    }

                    val userRewardList = t.data?.userRewardList
                    for (i in activity.rewardItems.indices) {
                        val item = activity.rewardItems[i]
                        val count = userRewardList?.getHoldCount(i)!!
                        item.count = count
                    }

                    activity.adapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast(activity, t.msg)
                }
            }
        }
    }

    /**
     * Filled once in createHeaderView, with counts later written by BackpackInfoCallBack.
     */
    internal val rewardItems = ArrayList<UserRewardEntity.UserRewardItem>()    //奖励

    /**
     * Milliseconds used for the reward panel animations and for the delay inside
     * showFadeAnimation.
     */
    private val animDuration = 1000      //动画时间


    private fun showFadeAnimation() {
        val set = AnimationSet(true)
        val animSlide = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.2f)

        val animAlphaIn = AlphaAnimation(0f, 1f)
        set.addAnimation(animAlphaIn)
        set.addAnimation(animSlide)
        set.fillAfter = true
        set.duration = animDuration.toLong()
        set.interpolator = AccelerateDecelerateInterpolator()

        handler.postDelayed({
            val animAlphaOut = AlphaAnimation(1.0f, 0.0f)
            animAlphaOut.duration = animDuration.toLong()
        }, animDuration.toLong())
    }

    /**
     * Fades the first reward panel in while moving it to -11dp with an overshoot over 1000 ms,
     * then fades its count in over 300 ms. translationY targets an absolute value, so calling it
     * again does not move the panel further.
     */
    private fun showConsReward1() {
        headBinding.run {
            if (this != null) {
                consReward1.visibility = View.VISIBLE
                consReward1.alpha = 0f
                tvRewardCount.alpha = 0f
                consReward1.animate().translationY(App.dip2px(-11f).toFloat()).alpha(1f).setInterpolator(AnticipateOvershootInterpolator()).setDuration(animDuration.toLong()).withEndAction {
                    tvRewardCount.animate().alpha(1f).setDuration(300).start()
                }.start()
            }
        }


    }

    /**
     * Same two-stage animation as showConsReward1, applied to the second panel and its count.
     */
    private fun showConsReward2() {
        headBinding.run {
            consReward2.visibility = View.VISIBLE
            consReward2.alpha = 0f
            tvRewardCount2.alpha = 0f
            consReward2.animate().translationY(App.dip2px(-11f).toFloat()).setInterpolator(AnticipateOvershootInterpolator()).alpha(1f).setDuration(animDuration.toLong()).withEndAction {
                tvRewardCount2.animate().alpha(1f).setDuration(300).start()
            }.start()
        }

    }

    /**
     * Shows one non-bean reward in the first panel. The icon comes from typeDrawable at type − 1,
     * where types 0 and below map to 0 and indices past the end fall back to 0.
     */
    private fun showSingleReward(title: String, condition: String, count: Int, type: Int) {
        showConsReward1()
        var typee = Math.max(0, type - 1)
        typee = if (typee >= typeDrawable.size) 0 else typee

        headBinding.run {
            if (this != null) {
                ivRewardTu.setImageResource(typeDrawable[typee])
                tvRewardCount.text = getString(R.string.y, count.toString())
            }
        }

    }

    /**
     * Fills both panels for two non-bean rewards. Each type is mapped to its icon with the same
     * clamping as showSingleReward.
     */
    private fun showDoubleReward(title1: String, condition1: String, count1: Int, type1: Int,
                                 title2: String, condition2: String, count2: Int, type2: Int) {
        headBinding.run {
            showConsReward1()
            tvRewardCount.text = getString(R.string.y, count1.toString())

            showConsReward2()

            var typee = Math.max(0, type1 - 1)
            typee = if (typee >= typeDrawable.size) 0 else typee

            ivRewardTu.setImageResource(typeDrawable[typee])
            var typee2 = Math.max(0, type2 - 1)
            typee2 = if (typee2 >= typeDrawable.size) 0 else typee2

            ivRewardTu2.setImageResource(typeDrawable[typee2])
            tvRewardCount2.text = getString(R.string.y, count2.toString())
        }

    }

    /**
     * The ticker was set to scroll upward in createHeaderView, so changes in the balance animate
     * that way.
     */
    private fun showGolden(gold: Double) {
        headBinding.run {
            tvGolden.text = FormatUtils.getTwoDecimal(gold)

        }

    }

    /**
     * Type-1 rewards always go in the second panel with the fixed alc icon. The 800 ms delay
     * applies only when showAnim is set, which is after a check-in.
     */
    private fun showSecondReward(count: Int, showAnim: Boolean) {
        headBinding.run {
            if (this != null) {
                ivRewardTu2.setImageResource(R.drawable.alc)

                showConsReward2()
                tvRewardCount2.text = getString(R.string.y, count.toString()).toString()
                if (showAnim) {
                    handler.postDelayed({ showFadeAnimation() }, 800)
                }
            }
        }

    }


    /**
     * When signed, it hides the prompt, shows the signed label and picks panels from rewards. Two
     * type-1 rewards merge into one count (5 + 3 shows 8). Two non-type-1 rewards fill both
     * panels. A mixed pair sends the type-1 reward to the second panel and the other to the first.
     * A single reward goes to the panel for its type. Zero or more than two entries hide both
     * panels.
     */
    private fun updateSignState(signState: Int, showAnim: Boolean) {
        headBinding.run {
            tvCheckIn.isEnabled = signState == 0
            if (signState == 1) {
                tvCheckIn.visibility = View.INVISIBLE
                hideView(tvSignStatus)
                showView(tvSigned)
                if (rewards.size == 2) {
                    val reward = rewards[0]
                    val reward2 = rewards[1]

                    if (reward.type == reward2.type) {
                        if (reward.type == 1) {
                            showSecondReward(reward.count + reward2.count, showAnim)
                        } else {
                            showDoubleReward(getString(R.string.mt, reward.extra),
                                getString(R.string.qa, APPUtils.subZeroAndDot(reward.condition)),
                                reward.count, reward.type,
                                getString(R.string.mt, reward2.extra),
                                getString(R.string.qa, APPUtils.subZeroAndDot(reward2.condition)),
                                reward2.count, reward2.type)
                        }
                    } else {
                        if (reward.type != 1 && reward2.type != 1) {
                            showDoubleReward(getString(R.string.mt, reward.extra),
                                getString(R.string.qa, APPUtils.subZeroAndDot(reward.condition)),
                                reward.count, reward.type,
                                getString(R.string.mt, reward2.extra),
                                getString(R.string.qa, APPUtils.subZeroAndDot(reward2.condition)),
                                reward2.count, reward2.type)
                        } else {
                            // Each type-1 entry goes through showSecondReward and each other entry
                            // through showSingleReward, so the two panels never compete.
                            for (i in 0..1) {
                                if (rewards[i].type == 1) {
                                    showSecondReward(rewards[i].count, showAnim)
                                } else {
                                    showSingleReward(getString(R.string.mt, APPUtils.subZeroAndDot(rewards[i].extra)),
                                        getString(R.string.qa, APPUtils.subZeroAndDot(rewards[i].condition)),
                                        rewards[i].count, rewards[i].type)
                                }
                            }
                        }
                    }

                } else if (rewards.size == 1) {
                    val reward = rewards[0]
                    if (reward.type == 1) {
                        showSecondReward(reward.count, showAnim)
                    } else {
                        showSingleReward(getString(R.string.mt, APPUtils.subZeroAndDot(reward.extra)),
                            getString(R.string.qa, APPUtils.subZeroAndDot(reward.condition)),
                            reward.count, reward.type)
                    }
                } else {
                    consReward1.visibility = View.GONE
                    consReward2.visibility = View.GONE
                }
            } else {
                // Not signed: the prompt and the check-in button are shown again.
                showView(tvSignStatus, tvCheckIn)
            }
        }

    }

    override fun onClick(v: View) {
        // Debounce. The tapped view is disabled for 1000 ms, so rapid taps send only one request.
        v.isEnabled = false
        v.postDelayed({
            v.isEnabled = true
        }, 1000)

        when (v.id) {
            R.id.nr, R.id.ns -> {
                if (rewards.isNotEmpty()) {
                    // The award dialog only opens once the server has returned rewards.
                    SignAwardDialog.newInstance(rewards, signedDays)
                        .showAllowingLoss(supportFragmentManager, null)
                }
            }
            R.id.a0f -> {
                finish()
            }

            R.id.a2h, R.id.a39 -> {
                DialogUtils.showOneBtnSimpleLRDialog(this, getString(R.string.gc), getString(R.string.gb), "知道了", false, null)
                MobclickAgent.onEvent(this, "sign_rule")
            }
            R.id.a7q -> {
                //金豆商城
                APPUtils.dealUrl(this, "app://beanMallPage")
                MobclickAgent.onEvent(this, "home_sign_bean_mall")
            }
            // When the switch is on, it is turned off at once and a cancel is sent. When push is
            // off, the push dialog is shown instead of a request. Otherwise a reminder is set.
            R.id.ab7 ->//签到提醒
                if (headBinding.swi.isChecked) {
                    headBinding.swi.isChecked = false
                    setSignRemind(1)
                } else if (!APPUtils.getPushSwitch(this@CheckInActivity)){
                    CommonPushDialog.newInstance().showAllowingLoss(supportFragmentManager,"")
                }else{
                    setSignRemind(0)
                }
            R.id.b0j -> {
                //签到
                requestSign2()
                MobclickAgent.onEvent(this, "sign_sign-in")
            }
            else -> {
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        CheckInPromptDialog.newInstance().showAllowingLoss(supportFragmentManager,"CheckInPromptDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from pushCode, the reminder follows the push permission: enabled sets it (0),
        // disabled cancels it (1).
        if (requestCode == pushCode) {
            headBinding.run {
                if (APPUtils.getPushSwitch(this@CheckInActivity)) {
                    setSignRemind(0)
                }else{
                    setSignRemind(1)
                }

            }
        }
    }

    /**
     * The page is raised before the request, and loadRecommendBox lowers it again if that page
     * fails.
     */
    override fun onLoadMoreRequested() {
        page++
        loadRecommendBox(page)
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * New users get the banner carousel and everyone else gets the task pager. isPause is read
     * before it is cleared. A first start builds the pager, and a return after onPause refreshes
     * the fragments already in place.
     */
    override fun onStart() {
        bannerViewPager?.startAutoPlay()
        super.onStart()
        with(headBinding) {
            if (App.myAccount.data.isNewPeople) {
                llAd.visibility = View.VISIBLE
                consTask.visibility = View.GONE
                loadBanner()
            } else {
                llAd.visibility = View.GONE
                consTask.visibility = View.VISIBLE
                getTaskInfo(isPause)//回来时，是否要刷新任务
            }
        }
        isPause = false
    }

    override fun onStop() {
        bannerViewPager?.stopAutoPlay()
        super.onStop()
    }

    /**
     * Sends the guest-mode flag as a string. A failed response hides the ad area and shows the
     * message, and an empty list hides it silently. On success, banners are refilled and a new
     * BannerViewPager is built over the same views. The page indicator shows only with two or more
     * banners, and pages auto-advance every 3000 ms.
     */
    private fun loadBanner() {
        App.retrofit.create(IMainMVP.Model::class.java).getBanner(App.myAccount.data.sid, "sign", GuestHelper.isGuestMode().toString())
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<BannerBaseInfo>> {
                override fun onResult(t: BaseEntity<BannerBaseInfo>?, what: Int) {
                    if (t != null) {
                        if (t.data == null || t.code != 200) {
                            headBinding.llAd.visibility = View.GONE
                            ToastUtil.showToast(this@CheckInActivity, t.msg)
                            return
                        }
                        if (t.data.list == null || t.data.list.isEmpty()) {
                            headBinding.llAd.visibility = View.GONE
                            return
                        }

                        headBinding.run {
                            llAd.visibility = View.VISIBLE
                            banners.clear()
                            banners.addAll(t.data!!.list)
                            if (banners.size <= 1) {
                                bannerIndicator.visibility = View.GONE
                            } else {
                                bannerIndicator.visibility = View.VISIBLE
                            }
                            this@CheckInActivity.bannerViewPager = BannerViewPager(bannerIndicator, bannerViewPager, true)

                            this@CheckInActivity.bannerViewPager?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                }

                                override fun onPageSelected(position: Int) {
                                    // Every page change forces the banner pager to lay out again.
                                    this@CheckInActivity.bannerViewPager?.viewPager?.requestLayout()
                                }

                                override fun onPageScrollStateChanged(state: Int) {

                                }
                            })

                            // The getter builds a new adapter on each access, so it is read once
                            // here, and that single instance gets the page limit, the pager and
                            // the notify call.
                            val indicatorViewPagerAdapter = indicatorViewPagerAdapter
                            // Setting the offscreen limit to the page count keeps every banner
                            // page alive.
                            this@CheckInActivity.bannerViewPager?.viewPager?.offscreenPageLimit = indicatorViewPagerAdapter.indicatorAdapter.count
                            this@CheckInActivity.bannerViewPager?.setAdapter(indicatorViewPagerAdapter)
                            this@CheckInActivity.bannerViewPager?.setAutoPlayTime(3000)
                            this@CheckInActivity.bannerViewPager?.startAutoPlay()
                            indicatorViewPagerAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }))
    }

    /**
     * Each page reuses convertView when one is given, loads banners[position] into its image and
     * opens the banner's url on tap, but only if the url is not empty.
     */
    val indicatorViewPagerAdapter: IndicatorViewPager.IndicatorViewPagerAdapter
        get() = object : IndicatorViewPager.IndicatorViewPagerAdapter() {
            override fun getViewForPage(position: Int, convertView: View?, container: ViewGroup?): View? {
                var convertView = convertView
                if (convertView == null) {
                    convertView = LayoutInflater.from(this@CheckInActivity).inflate(R.layout.ky, container, false)
                }
                val item = banners[position]
                val iconIv = if (convertView != null) convertView.findViewById<ImageView?>(R.id.zx) else null
                ImageUtil.loadImg(iconIv, item.fileid)
                iconIv?.setOnClickListener { v ->
                    if (!TextUtils.isEmpty(item.url)) {
                        APPUtils.dealUrl(this@CheckInActivity, item.url)
                    }
                }
                return convertView
            }

            override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
                var convertView = convertView
                if (convertView == null) {
                    convertView = LayoutInflater.from(this@CheckInActivity).inflate(R.layout.tk, container, false)
                }
                return convertView
            }

            override fun getCount(): Int {
                return banners.size
            }

            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
            // refilled banners list is redrawn.
            override fun getItemPosition(`object`: Any): Int {
                return FragmentPagerAdapter.POSITION_NONE
            }
        }

    /**
     * Layout resource the base activity uses for this screen.
     */
    override fun getContentView(): Int = R.layout.c2

    /**
     * 获取任务信息
     */
    fun getTaskInfo(isRefresh : Boolean =false) {
        // Unlike the other requests, success here is code 1. A missing data block or an empty task
        // list hides the task area. When isRefresh is true and the pager already holds
        // MyFragmentPage, new data goes to its fragments. Otherwise the indicator and pager are
        // built, and the pager height tracks the task count of the selected group, starting with
        // group 0.
        App.vipTaskReport.create(IMainMVP.Model::class.java).getVipTask(App.myAccount.data.sid)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<VipTaskEntity>> {
                override fun onResult(t: BaseEntity<VipTaskEntity>?, what: Int) {
                    if (t == null) return

                    if (t.code != 1) {
                        ToastUtil.showToast(this@CheckInActivity, t.msg)
                        return
                    }

                    val data = t.data

                    headBinding.run {
                        if (data == null || data.vip_task.isEmpty()) {
                            consTask.visibility = View.GONE
                            return
                        }

                        consTask.visibility = View.VISIBLE
                        if (isRefresh && vpTask.adapter is MyFragmentPage){
                            // A refresh only pushes new task data into the existing fragments. If
                            // no MyFragmentPage was set on vpTask yet, the pager is built instead.
                            val fragments = (vpTask.adapter as MyFragmentPage).fragments
                            for (f in fragments){
                                f.refreshData(data.vip_task)
                            }
                            return
                        }

                        setupTaskIndicator(data)

                        vpTask.adapter = MyFragmentPage(supportFragmentManager, data)
                        vpTask.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                            override fun onPageScrollStateChanged(state: Int) {}
                            override fun onPageSelected(position: Int) {
                                // With two groups of 3 and 5 tasks, selecting the second resizes
                                // the pager to five rows.
                                adjustTaskHeight(data.vip_task[position].task_list.size)
                            }
                        })

                        adjustTaskHeight(data.vip_task[0].task_list.size)

                    }
                }
            }))
    }

    /**
     * Creates one CheckInTaskFragment per task group up front and keeps them in fragments. getItem
     * hands back those same instances, so a refresh in getTaskInfo reaches the pages being shown.
     */
    class MyFragmentPage(val fragmentManager: FragmentManager, data: VipTaskEntity) : FragmentPagerAdapter(fragmentManager) {
        val fragments = ArrayList<CheckInTaskFragment>()

        init {
            for (i in data.vip_task) {
                val fragment = CheckInTaskFragment.newInstance(i)
                fragments.add(fragment)
            }
        }

        override fun getItem(position: Int): CheckInTaskFragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * 返回顶部
     */
    fun scrollTop() {
        // offset is only ever accumulated from scroll deltas, so it is zeroed together with the
        // jump to the top to keep the toolbar fade in step.
        viewBinding?.apply {
            offset = 0
            rvMain.scrollToPosition(0)
        }
    }

}
