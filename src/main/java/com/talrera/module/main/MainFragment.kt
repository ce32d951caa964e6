/*
 * Drives the home screen: initData builds a header (banner carousel and a four-item grid), a row
 * of category tabs bound to a ViewPager2, and the click and refresh listeners, then either loads
 * data at once or logs in again first. Retrofit callbacks write their results into the fragment's
 * lists and views. After a successful login, afterLoginInit pushes dialog slots into
 * HomeDialogManager, and later responses fill or clear those slots. The main activity request,
 * started after the bargain password step, ends by calling runNext. Integer codes and typed events
 * arrive through EventBus between onCreate and onDestroy, and the IM connection is rebuilt on
 * background threads that lock on the fragment.
 */
package com.talrera.module.main

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.leyi.manghe.R
import com.lljjcoder.bean.City
import com.lljjcoder.citypickerview.widget.CityPicker
import com.talrera.bean.ActInfo
import com.talrera.bean.AppletSharingEntity
import com.talrera.bean.BaseEntity
import com.talrera.bean.DollTypeInfo
import com.talrera.bean.DollTypeItemInfo
import com.talrera.bean.ErrorCode
import com.talrera.bean.FreeShippingAndAmountEntity
import com.talrera.bean.HomeGridEntity
import com.talrera.bean.ItemCardEntity
import com.talrera.bean.NewcomerRewardEntity
import com.talrera.bean.RecentOrdersEntity
import com.talrera.bean.RecommendEnity
import com.talrera.bean.SearchHotEntity
import com.talrera.bean.SensitiveWorldBean
import com.talrera.bean.TopicHomeDataEntity
import com.talrera.bean.TryPlayData
import com.talrera.bean.im.ChanelIq
import com.talrera.bean.live.OpenResult
import com.talrera.bugly.BuglyManager
import com.talrera.constant.MyConstants
import com.talrera.guest.GuestHelper
import com.talrera.lib.http.TalreraHttp
import com.talrera.lib.upload.IUploadCallback
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.app.MsgEvent
import com.talrera.module.app.QuietLoginRunner
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.base.MyContext
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.checkIn.CheckInActivity
import com.talrera.module.common.ARewardRecoverDialog
import com.talrera.module.common.BanDialog
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.common.HomeDialogManager
import com.talrera.module.common.NewcomerGuestDialog
import com.talrera.module.common.PennyTryDialog
import com.talrera.module.common.adapter.FourAdapter
import com.talrera.module.common.adapter.GridDivider
import com.talrera.module.common.adapter.SimpleVpAdapter
import com.talrera.module.myinfo.act.ExpireCoupon
import com.talrera.module.myinfo.act.IActCenterModel
import com.talrera.module.myinfo.act.MainActBaseInfo
import com.talrera.module.myinfo.personalinfo.IPersonalInfoMVP
import com.talrera.module.notice.NoticeActivtiy
import com.talrera.module.search.SearchActivity
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.module.wawajiLive.MallModel
import com.talrera.net.BargainPasswordInfo
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.net.Tcallback
import com.talrera.net.im.IMClient
import com.talrera.service.LogService
import com.talrera.util.ACache
import com.talrera.util.APPUtils
import com.talrera.util.AppExecutors
import com.talrera.util.Base64
import com.talrera.util.FileUtil
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.QuickLogin
import com.talrera.util.SPUtils
import com.talrera.util.SystemUtil
import com.talrera.util.ToastUtil
import com.talrera.util.TransitionTime
import com.talrera.util.visibility
import com.talrera.view.HomePagerTitleView3
import com.talrera.view.dialog.EasyDialog
import com.talrera.voicebroadcast.databinding.FragmentMainBinding
import com.talrera.voicebroadcast.databinding.LayoutHomeRecommendHeadBinding
import com.dorsavik.push.MixPushManager
import com.umeng.analytics.MobclickAgent

import de.greenrobot.event.EventBus

import java.io.File
import java.util.Random

import kotlin.jvm.JvmField

import me.leolin.shortcutbadger.ShortcutBadger

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 首页
 */
class MainFragment : BaseKotlinFragment<FragmentMainBinding>(), View.OnClickListener {

    /**
     * Static state shared by every instance. isShow becomes true 300 ms after initData for
     * non-guest users and false again in onDestroy; channelId is overwritten by each ChanelIq
     * event.
     */
    companion object {
        var channelId: String? = null
        var typeInfodata: DollTypeInfo? = null
        var isShow: Boolean = false
        /**
         * 604800 is 7 × 24 × 3600, so the value is in seconds.
         */
        const val DAY_7: Long = 604800
    }

    /**
     * Assigned in initData after the header, tabs and listeners are built; every dialog request
     * below pushes, fills or clears slots in it, so those requests must run after initData has set
     * it.
     */
    private lateinit var homeDialogManager: HomeDialogManager
    /**
     * Time in milliseconds of the last AutoReLogin event that actually started a login; events
     * less than 5000 ms after it are only logged.
     */
    var autoTime: Long = 0
    /**
     * Set by refresh and reset by events 1000 and 2032 and by onDestroy.
     */
    var isRefresh = false
    /**
     * Read by the swipe refresh listener: at 0 the whole home screen reloads; any other value
     * delegates to the category page at that index.
     */
    var curPosition = 0
    /**
     * Set by event 2032. When the fragment becomes visible again, onHiddenChanged calls
     * refreshDialog, which resets it together with the host activity's flag.
     */
    var isRefreshPop = false
    /**
     * Both navigator objects are created again on every initCommonNavigator call, so any reference
     * kept elsewhere goes stale after the category list reloads.
     */
    lateinit var commonNavigator: CommonNavigator
    lateinit var commonNavigatorAdapter: CommonNavigatorAdapter
    /**
     * Null until initHeadView inflates it into llTop, which is why the banner and grid callbacks
     * reach it through ?.apply.
     */
    private var headBinding: LayoutHomeRecommendHeadBinding? = null
    /**
     * Holds at most the first four grid entries from onHomeGridResult.
     */
    private var gridAdapter: BaseQuickAdapter<HomeGridEntity.HomeGridListEntity, BaseViewHolder>? =
        null

    /**
     * Reset to 0 when the back-to-top button is tapped.
     */
    var scrollY = 0

    /**
     * 是否锁定正在登录中...
     */
    var loginLock = false

    /**
     * 是否是从欢迎界面过来
     */
    private var fromWelcomeActivity = false

    /**
     * 新人福利，上一次播的下标
     */
    private var lastIndex = 0

    /**
     * Filled by a cast in initData, so the cast throws if the host is not a HomeActivity.
     */
    private var homeActivity: HomeActivity? = null

    /**
     * Cancelled in onDestroy if it holds a timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Used to stop and restart the turntable on visibility changes; in onDestroy, message 3001 is
     * removed from each of its handlers.
     */
    private var topicHomeAdapter: TopicHomeAdapter? = null
    /**
     * Dereferenced with !! by the PropListBean event handler, so it must be set before that event
     * arrives.
     */
    private var groupList: MutableList<TopicHomeDataEntity.GroupListBean>? = null
    /**
     * Rebuilt with the current titleTabs each time initCommonNavigator runs; the swipe refresh
     * listener indexes its fragments list with curPosition.
     */
    lateinit var tabAdapter: MyAdapter

    var currentOffset = 0
    /**
     * If its tag holds a CountDownTimer, event 2033 cancels that timer.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Last hot search response; a tap on the search views returns early while it is null.
     */
    private var searchHot: SearchHotEntity? = null
    private var newcomerGuestDialog: NewcomerGuestDialog? = null

    /**
     * Set when the newcomer reward request succeeds; showActivityDialog then clears the welfare
     * list slot instead of filling it.
     */
    private var newcomerRewarded = false// 是否已获取新人奖励

    @JvmField
    var myInfoList: MutableList<ActInfo> = ArrayList()
    /**
     * The same list object is passed to MyAdapter and read by the navigator adapter, so clearing
     * and refilling it changes what both see.
     */
    val titleTabs: ArrayList<DollTypeItemInfo> = arrayListOf()
    var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Banner data, cleared and refilled by each successful banner response.
     */
    val recommendList = arrayListOf<RecommendEnity.RecommendListBean>()

    /**
     * 首页轮播图
     */
    private val bannerList = ArrayList<BannerInfo>()

    /**
     * 新手福利列表
     */
    private val firstActList = ArrayList<ActInfo>()

    /**
     * 优惠卷
     */
    private val coupons = ArrayList<ExpireCoupon>()

    /**
     * 活动弹窗列表
     */
    private val activityList = ArrayList<ActInfo>()

    /**
     * Only the second side (the value App.dip2px(8f) converts from dp) is non-zero.
     */
    var divider: GridDivider = GridDivider(0, App.dip2px(8f), 0, 0)

    /**
     * With three or more items the carousel starts at index 1; otherwise it starts at the last
     * index, for example 2 items → index 1 and 1 item → index 0. Callers only schedule this when
     * the list is non-empty.
     */
    private fun selectBannerItem(fragment: MainFragment, binding: LayoutHomeRecommendHeadBinding) {
        if (fragment.recommendList.size >= 3) {
            binding.vpBanner.setCurrentItem(1)
        } else {
            binding.vpBanner.setCurrentItem(fragment.recommendList.size - 1)
        }
    }

    /**
     * The request is wrapped in NetCallback around a BaseCallBack lambda; the result is handled in
     * onHomeGridResult.
     */
    private fun requestHomeGrid() {
        val fragment = this
        App.retrofit.create(IMainMVP.Model::class.java).homeGrid.enqueue(NetCallback(BaseCallBack<BaseEntity<HomeGridEntity>> { entity, i ->
            onHomeGridResult(
                fragment,
                entity,
                i
            )
        }))
    }

    /**
     * A null entity is ignored without a message. On code 200, a list of four or more shows only
     * the first four (6 entries → indices 0 to 3); fewer than four hides the grid entirely (3
     * entries → hidden). Any other code shows the server message as a toast.
     */
    private fun onHomeGridResult(fragment: MainFragment, entity: BaseEntity<HomeGridEntity>?, i: Int) {
        if (entity == null) return
        if (entity.code == 200) {
            fragment.headBinding?.apply {
                if (entity.data.list.isNotEmpty()) {
                    if (entity.data.list.size >= 4) {
                        rvFour.visibility(true)
                        // subList(0, 4) is a view over the response list, not a copy.
                        fragment.gridAdapter?.setNewData(entity.data.list.subList(0, 4))
                    } else {
                        rvFour.visibility(false)
                    }
                } else {
                    rvFour.visibility(false)
                }
            }
        } else {
            ToastUtil.showToast(fragment.context, entity.msg)
        }
    }

    /**
     * If the fragment is no longer attached, the bargain step is skipped and the main activity
     * request goes ahead. Otherwise a BargainPasswordInfo slot is pushed, and the host activity
     * opens its token page with a listener that clears that slot and then requests the main
     * activity data.
     */
    private fun showBargainPasswordDialog() {
        if (activity == null) {
            requestMainActDelayed()
            return
        }
        homeDialogManager.push(HomeDialogManager.DialogModel(BargainPasswordInfo(), true, true, 5))
        val fragment = this
        (activity as BaseActivity<*, *>).gotoTokenPage { dialog: EasyDialog?, i: Int ->
            onBargainDialogDismiss(
                fragment,
                dialog,
                i
            )
        }
    }

    /**
     * The dialog and index arguments are not used. Clearing the slot first lets the manager move
     * past it before the main activity result calls runNext.
     */
    private fun onBargainDialogDismiss(fragment: MainFragment, dialog: EasyDialog?, i: Int) {
        fragment.homeDialogManager.clearToken(BargainPasswordInfo::class.java)
        fragment.requestMainActDelayed()
    }

    /**
     * Each block pushes a slot before starting the request that will later fill or clear it. The
     * slots are pushed in this order: reward recovery, newcomer gift, trial play, new-user area,
     * sign-in, first order. If any step throws, the remaining blocks are skipped, but finally
     * still runs the bargain step, which leads on to the main activity request.
     */
    private fun showHomeDialogs() {
        try {
            // 一番赏恢复现场
            homeDialogManager.push(
                HomeDialogManager.DialogModel(
                    ARewardRecoverDialog.Parameter(0, 0, 0, "", "", 0),
                    true,
                    true,
                    9
                )
            )
            // Fills or clears the reward recovery slot pushed just above, depending on the
            // response.
            requestInProgressPlay2()

            LogUtil.i(
                String.format(
                    "首页弹窗显示：新人弹窗 isNewcomer=%d",
                    App.myAccount.data.isNewcomer
                ), true
            )
            // Only the value 1 counts as a newcomer; any other value pushes no gift slot.
            if (App.myAccount.data.isNewcomer == 1) { //新人礼
                homeDialogManager.push(HomeDialogManager.DialogModel(NewcomerRewardEntity(), true, true, 0))
                LogService.writeLog(context, "请求新人奖励：" + App.myAccount.data.isNewcomer)
                requestNewcomerReward()
            }
            // 试玩
            // SPUtils.get returns Any, so the stored value must have the default's type. A
            // mismatch throws here and is caught below, skipping the remaining dialogs.
            val tryData = SPUtils.get(App.mContext, "save_box_try_data", "") as String
            LogUtil.i(String.format("首页弹窗显示：试玩 tryData=%s", tryData), true)
            // A non-empty stored trial string pushes a TryPlayData slot; the order request then
            // fills it, and in guest mode it is cleared at once.
            if (!TextUtils.isEmpty(tryData)) {
                homeDialogManager.push(HomeDialogManager.DialogModel(TryPlayData(), true, true, 1))
                requestTryProductOrder()
            }
            // 新人专区
            val timeLong = SPUtils.get(
                App.mContext,
                String.format("%s_%s", App.myAccount.data.user_id, "save_new_area_today"),
                0L
            ) as Long
            LogUtil.i(
                String.format(
                    "首页弹窗显示：新人专区，新人：%s, 是否是今天：%s",
                    App.myAccount.data.isNewPeople,
                    !FormatUtils.isToday(timeLong)
                ),
                true
            )
            // Shown at most once per calendar day. The timestamp is written as soon as the slot is
            // pushed, not when the dialog actually appears.
            if (App.myAccount.data.isNewPeople && !FormatUtils.isToday(timeLong)) {
                // The two-argument DialogModel carries no payload, so no request is needed to fill
                // this slot.
                homeDialogManager.push(
                    HomeDialogManager.DialogModel(
                        null, 2
                    )
                )
                SPUtils.put(
                    App.mContext,
                    String.format("%s_%s", App.myAccount.data.user_id, "save_new_area_today"),
                    System.currentTimeMillis() / 1000
                )
            }
            // 每日签到
            LogUtil.i(
                String.format("首页弹窗显示：签到，%d", App.myAccount.data.isSign), true
            )
            // Only an unsigned state of 0 pushes the sign-in slot.
            if (App.myAccount.data.isSign == 0) {
                homeDialogManager.push(HomeDialogManager.DialogModel(null, 3))
            }
            // 首单
            val timeLong2 = SPUtils.get(
                App.mContext,
                String.format("%s_%s", App.myAccount.data.user_id, "save_first_order_today"),
                0L
            ) as Long
            LogUtil.i(
                String.format(
                    "首页弹窗显示：首单，新人：%s, 付费：%d,是否是今天：%s",
                    !App.myAccount.data.isNewPeople,
                    App.myAccount.data.isCostUser,
                    !FormatUtils.isToday(timeLong2)
                ), true
            )
            // All three must hold: not a new user, isCostUser equal to 0, and not already pushed
            // today. Today's timestamp is then saved under the per-user first-order key.
            if (!App.myAccount.data.isNewPeople && App.myAccount.data.isCostUser == 0 && !FormatUtils.isToday(
                    timeLong2
                )
            ) {
                homeDialogManager.push(HomeDialogManager.DialogModel(null, 4))
                SPUtils.put(
                    App.mContext,
                    String.format("%s_%s", App.myAccount.data.user_id, "save_first_order_today"),
                    System.currentTimeMillis() / 1000
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 砍价密码弹窗
            showBargainPasswordDialog()
        }
    }

    /**
     * 首页分类 ViewPager（分类子页面据此判断当前是否在第一个分类）
     */
    @JvmField
    var vp: ViewPager2? = null

    /**
     * 顶部栏背景随当前轮播图颜色渐变（上、中、下三色）
     */
    fun bannerBg(topColor: Int, centerColor: Int, bottomColor: Int) {
        // Each call replaces the top bar background with a new top-to-bottom gradient; nothing
        // happens while the view binding is null.
        viewBinding?.llTop?.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(topColor, centerColor, bottomColor)
        )
    }

    /**
     * 切到 groupId 对应的分类标签（app://boxPage?groupId=），分类未加载或不存在时不切换
     */
    fun selectGroup(groupId: String?) {
        if (TextUtils.isEmpty(groupId)) return
        // indexOfFirst gives -1 when no tab matches. For example, tabs with groupIds A, B, C and
        // groupId B give index 1.
        val index = titleTabs.indexOfFirst { it.groupId == groupId }
        if (index >= 0) {
            viewBinding?.vp?.currentItem = index
        }
    }

    /**
     * 重新请求轮播广告
     */
    fun requestBanner() {
        // Reloads only the carousel; the four-item grid is reloaded by loadHomeData.
        requestRecommendBanner()
    }

    private fun loadHomeData() {
        requestRecommendBanner()
        requestHomeGrid()
    }

    /**
     * Runs from initData while titleTabs is still empty, and again after each successful category
     * response. Each run creates a new navigator, title adapter and MyAdapter, so the pages match
     * the current tab list.
     */
    private fun initCommonNavigator() {
        commonNavigator = CommonNavigator(context)
        // With adjust mode off, the titles keep their own widths and scroll, rather than being
        // stretched to share the bar equally.
        commonNavigator.isAdjustMode = false
        commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // Reads titleTabs live, so the count follows the shared list.
            override fun getCount(): Int {
                return titleTabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = HomePagerTitleView3(context, index)
                view.textView.text = titleTabs[index].groupName
                // The subtitle view is shown only when the tab has a non-empty subtitle.
                if (!TextUtils.isEmpty(titleTabs[index].subTitle)) {
                    view.textViewSub.visibility(true)
                    view.textViewSub.text = titleTabs[index].subTitle
                } else {
                    view.textViewSub.visibility(false)
                }
                val dimensionPixelSize =
                    context.resources.getDimensionPixelSize(R.dimen.nt)
                // 只有第一个标签留左边距
                view.setPadding(if (index == 0) dimensionPixelSize else 0, 0, 0, 0)
                // Tapping a title moves the ViewPager2 to that index; the indicator follows
                // through its navigator.
                view.root.setOnClickListener { v: View? ->
                    viewBinding?.apply {
                        vp.currentItem = index
                    }
                }
                return view
            }

            // Returning null draws no indicator line under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        viewBinding?.apply {
            /**
             * Viewpager 预加载的页面的个数
             */
            vp.offscreenPageLimit = 3
            // Exposed through the @JvmField vp field so that category pages can check whether the
            // first category is current.
            this@MainFragment.vp = vp
            // MyAdapter builds one MainWawaFragment per tab up front from the list as it is at
            // this moment.
            tabAdapter = MyAdapter(this@MainFragment, titleTabs)
            vp.adapter = tabAdapter
            indicator.navigator = commonNavigator
            commonNavigator.adapter = commonNavigatorAdapter
        }
    }

    private fun initListener() {
        viewBinding?.apply {
            tvName.setOnClickListener(this@MainFragment)
            ivWawa.setOnClickListener(this@MainFragment)
            ivSign.setOnClickListener(this@MainFragment)
            upmarqueeview.setOnClickListener(this@MainFragment)
            lottieNewHand.setOnClickListener(this@MainFragment)
            tvBoxTip.setOnClickListener(this@MainFragment)

            // Starts hidden; FlingBehavior2 events show or hide it.
            top.visibility = View.GONE
            // The tap resets scrollY and hides the button; no scrolling is done in this listener.
            top.setOnClickListener {
                MobclickAgent.onEvent(App.mContext, "home_return_top")
                scrollY = 0
                top.visibility = View.GONE
            }
            // The callback receives both the binding and the fragment.
            vp.registerOnPageChangeCallback(IndicatorPageChangeCallback(this, this@MainFragment))

            // On the first tab, pulling to refresh reloads the whole home screen without a loading
            // dialog. On other tabs, the page at curPosition refreshes itself and is handed the
            // swipe view and that tab's groupId; a page that is not a MainWawaFragment is left
            // untouched.
            swipe.setOnRefreshListener {
                if (curPosition == 0) refresh(false) else {
                    val fragment = tabAdapter.fragments[curPosition]
                    if (fragment is MainWawaFragment) fragment.refresh(
                        swipe, titleTabs[curPosition].groupId
                    )
                }
            }
        }
    }

    /**
     * 添加首页头部
     */
    private fun initHeadView() {
        // The header is inflated here and added into llTop, so it sits above the tab row.
        viewBinding?.apply {
            headBinding =
                LayoutHomeRecommendHeadBinding.inflate(LayoutInflater.from(context))
            llTop.addView(headBinding?.root)
            headBinding?.apply {
                // Tied to the fragment lifecycle. create() runs here with no data;
                // onRecommendBannerResult later calls create again with the list.
                vpBanner.setLifecycleRegistry(lifecycle)
                vpBanner.setAdapter(SimpleVpAdapter(requireContext()))
                // A 70 dp reveal width is set for both sides.
                vpBanner.setRevealWidth(App.dip2px(70f), App.dip2px(70f))
                vpBanner.setPageStyle(0)
                vpBanner.create()
                //首页四合一
                rvFour.layoutManager = GridLayoutManager(context, 2)
                gridAdapter = FourAdapter(
                    requireContext(), R.layout.me, ArrayList()
                )
                // Guest taps are intercepted first; otherwise the entry's url is handed to
                // APPUtils.dealUrl.
                gridAdapter?.setOnItemClickListener { adapter, view, i ->
                    if (GuestHelper.interceptClick(context)) return@setOnItemClickListener
                    val item = adapter.data[i] as HomeGridEntity.HomeGridListEntity
                    APPUtils.dealUrl(context, item.url)
                }
                rvFour.addItemDecoration(
                    CommonItemDecoration(
                        App.dip2px(8f), App.dip2px(8f), 0
                    )
                )
                rvFour.adapter = gridAdapter
                // When that flag is true, the explanation panel is shown. Its expanded state is
                // read from "home_box_explain_show", which defaults to true, so the panel starts
                // open the first time.
                if (APPUtils.isHuaweiAudit) {
                    consBoxTip.visibility = View.VISIBLE
                    val boolean =
                        SPUtils.get( context, "home_box_explain_show", true) as Boolean
                    if (boolean) {
                        consDetails.visibility = View.VISIBLE
                        ivJiantou.setImageResource(R.drawable.aay)
                    } else {
                        consDetails.visibility = View.GONE
                        ivJiantou.setImageResource(R.drawable.aaz)
                    }
                    // Each tap flips the panel's visibility, the arrow image and the stored flag
                    // together, so the next launch restores the same state.
                    ivJiantou.setOnClickListener { view: View? ->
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
                    // When the flag is false, both the tip row and the details are hidden.
                    consDetails.visibility = View.GONE
                    consBoxTip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * loginLock stops a second login from starting while one is in flight. It is set before the
     * request and cleared when the call finishes or if building or enqueuing it throws. With no
     * stored token there is nothing to log in with, so the call returns early.
     */
    private fun relogin() {
        if (loginLock) return
        if (TextUtils.isEmpty(App.myAccount.data.token)) {
            return
        }
        try {
            LogService.writeLog(App.mContext, "MainFragment login disconnect 确保之前的已经断流了")
            // Any earlier IM session is dropped before logging in; exceptions from the disconnect
            // are only printed.
            IMClient.disconnect()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        // The stored push token string and the push manager's current token and type are all sent
        // with the login request.
        val pushTokenStr = SPUtils.get(App.mContext, "push_token", "") as String
        val pushToken = MixPushManager.getInstance().pushToken
        val pushCert = MixPushManager.getInstance().pushType
        // The lock is taken just before the request is built; every exit below releases it.
        loginLock = true
        try {
            val downLoad = APPUtils.getPromoteDownFrom()
            LogUtil.i("TopicHomeFragment-登录前进获取剪切板downLoad:$downLoad", true)
            val model = App.retrofit.create(LoginModel::class.java)
            val imei = SystemUtil.getIMEI(App.mContext)
            val model1 = SystemUtil.getSystemModel()
            val data = App.myAccount.data
            model.login("",imei , model1, pushTokenStr,data.token, downLoad, "", "", data.nick, "", data.avatar,
                App.mContext.getString(R.string.ll), App.curVersion,
                SystemUtil.getLocalMacAddressFromWifiInfo(App.mContext), "", "", "", "", null, null, pushCert, pushToken
            ).enqueue(object : Callback<Account> {
                // The lock is released and a toast is shown. The IM reconnect is only attempted
                // when a sid is already known, and it runs on a new thread.
                override fun onFailure(call: Call<Account>, t: Throwable) {
                    loginLock = false
                    ToastUtil.showToast(App.mContext, "登录失败")
                    if (TextUtils.isEmpty(App.myAccount.data.sid)) {
                        return
                    }
                    val fragment = this@MainFragment
                    Thread(Runnable { reconnectIm(fragment) }).start()
                }

                // Locks on the fragment, the same monitor that connectImSsl uses, so disconnect
                // and connect pairs from the two paths never interleave.
                private fun reconnectIm(fragment: MainFragment) {
                    synchronized(fragment) {
                        try {
                            IMClient.disconnect()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        IMClient.connectSSL()
                    }
                }

                override fun onResponse(call: Call<Account>, response: Response<Account>) {
                    loginLock = false
                    LogUtil.i(response.toString())
                    // A missing body posts the plain Int 302 on EventBus. This differs from the
                    // ErrorCode object posted further down.
                    if (response.body() == null) {
                        EventBus.getDefault().post(302)
                        return
                    }

                    // On code 200 the account is replaced and the home screen reloads with a
                    // loading dialog. If QuickLogin.goNext returns true, the method returns before
                    // the cache, afterLoginInit and IM steps below.
                    if (response.body()!!.getCode() == 200) {
                        App.myAccount = response.body()

                        refresh(true)

                        if (activity != null && QuickLogin.newInstance()
                                .goNext(activity)
                        ) {
                            return
                        }

                        // The account is kept as fastjson text under "save_my_account_data".
                        ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount)
                        )
                        EventBus.getDefault().post(2023)

                        LogService.uploadLog(context)
                        afterLoginInit()
                        connectImInBackground()

                        // Restores the unread dot from the per-user flag; a set flag also
                        // refreshes the count badge.
                        val redShow = SPUtils.get(
                            App.mContext, "message_red_dot" + App.myAccount.data.user_id, false
                        ) as Boolean
                        viewBinding?.apply {
                            if (redShow) {
                                tvDot.visibility = View.VISIBLE
                                updateMessageBadge()
                            } else {
                                tvDot.visibility = View.GONE
                            }
                        }
                        // QuietLoginRunner runs on the disk IO executor with the new sid.
                        AppExecutors.diskIO().execute(QuietLoginRunner(App.myAccount.data.sid))
                        APPUtils.userDurationReport()
                    } else if (response.body()!!.code == 1400 || response.body()!!.code == 1401) {
                        App.myAccount = response.body()
                        val deviceString = if (response.body()!!.code == 1401) {
                            "设备"
                        } else {
                            "账号"
                        }
                        BanDialog.newInstance(deviceString)
                            .showAllowingLoss(childFragmentManager, null)
                    } else if (response.body()!!.getCode() == 302 || response.body()!!
                            .getCode() == 304) {
                        EventBus.getDefault().post(ErrorCode(response.body()!!.getCode()))
                    } else {
                        // Any other code shows the HTTP response message, not the body's msg.
                        ToastUtil.showToast(App.mContext, response.message())
                    }
                }
            })
        } catch (e: Exception) {
            // Reached if creating or enqueuing the call throws; the lock is released so a later
            // login can run.
            loginLock = false
            e.printStackTrace()
        }
    }

    /**
     * Each barrage entry becomes its own OpenResult event, so 3 entries post 3 events; a null
     * barrage posts nothing.
     */
    private fun requestRecentOrders() {
        App.retrofit.create(DollService::class.java).getRecentOrders(App.myAccount.data.sid)
            .enqueue(
                object : Tcallback<BaseEntity<RecentOrdersEntity>>() {
                    override fun onCallback(
                        result: BaseEntity<RecentOrdersEntity>, i: Int
                    ) {
                        if (result.code == 200) {
                            val barrage = result.data.barrage
                            if (barrage != null) {
                                for (barrage1 in barrage) {
                                    val openResult = OpenResult()
                                    val open = OpenResult.Open()
                                    //把要展示的信息放进去
                                    open.special = barrage1.special
                                    open.avatar = barrage1.avatar
                                    open.boxid = barrage1.seriesId
                                    open.nick = barrage1.nick
                                    open.actId = barrage1.actId
                                    open.boxName = barrage1.boxName
                                    open.orderType = barrage1.orderType
                                    openResult.open = open
                                    EventBus.getDefault().post(openResult)
                                }
                            }
                        } else {
                            ToastUtil.showToast(this@MainFragment.context, result.msg)
                        }
                    }
                })
    }

    /**
     * 显示加载框并请求个人中心广告
     */
    private fun loadSelfCenter() {
        // The loading progress is only shown when the host is a HomeActivity.
        if (activity is HomeActivity) {
            (activity as HomeActivity).showLoadingProgress()
        }
        showSelfCenterBanner("selfCenter")
    }

    /**
     * Uses actRetrofit; the result fills or clears the reward recovery slot pushed in
     * showHomeDialogs.
     */
    private fun requestInProgressPlay2() {
        val fragment = this
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .requestInProgressPlay(App.myAccount.data.sid)
            .enqueue(NetCallback(BaseCallBack<BaseEntity<ARewardRecoverDialog.Parameter>> { entity, i ->
                onInProgressPlayResult(
                    fragment,
                    entity,
                    i
                )
            }))
    }

    /**
     * Every path that does not fill the slot clears it, so the dialog manager is never left
     * waiting on this request.
     */
    private fun onInProgressPlayResult(
        fragment: MainFragment, entity: BaseEntity<ARewardRecoverDialog.Parameter>?, i: Int
    ) {
        if (entity == null) {
            fragment.homeDialogManager.clearToken(ARewardRecoverDialog.Parameter::class.java)
            return
        }
        if (entity.code == 200) {
            if (entity.data != null) {
                val d: ARewardRecoverDialog.Parameter = entity.data
                /**
                 * 剩余时间不足5秒不再弹出
                 */
                if (d.ttl >= 5) {
                    d.ttl = 5
                    fragment.homeDialogManager.fillToken(d)
                } else {
                    LogUtil.i("一番赏恢复现场：时间不足5s不让上场，需求规定", true)
                    fragment.homeDialogManager.clearToken(ARewardRecoverDialog.Parameter::class.java)
                }
            } else {
                fragment.homeDialogManager.clearToken(ARewardRecoverDialog.Parameter::class.java)
            }
        } else {
            ToastUtil.showToast(fragment.context, entity.msg)
            fragment.homeDialogManager.clearToken(ARewardRecoverDialog.Parameter::class.java)
        }
    }

    /**
     * The local database and the crash reporter user are set from the account's user_id when the
     * account and its data exist. Failures in the dialog, invite and token block are caught, so
     * the sign-in dot and recent orders below still run.
     */
    private fun afterLoginInit() {
        LogUtil.i(
            String.format(
                "初始化数据库：服务器版本：%s,发布版本:%s", App.curVersion, "4.3.0"
            ), true
        )
        if (App.myAccount != null && App.myAccount.data != null) {
            AppConfig.initDataBase(App.myAccount.data.user_id)
            BuglyManager.instance
                ?.setUserInfo(App.app, MyConstants.IMEI, App.myAccount.data.user_id)
        }
        loadSelfCenter()
        handleAddress()
        try {
            showHomeDialogs()
            requestInviteInfo()
            // 获取access_token
            requestAccessToken()
            if (activity is HomeActivity) {
                (activity as HomeActivity).updateStrip()
                (activity as HomeActivity).reqFloatingUrl()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewBinding?.apply {
            // Guests skip the sign-in dot, recent orders and avatar download.
            if (!GuestHelper.isGuestMode()) {
                //每日签到 1.已签到 0.未签到
                if (App.myAccount.data.isSign == 1) {
                    tvSignDot.visibility = View.GONE
                } else {
                    tvSignDot.visibility = View.VISIBLE
                }
                requestRecentOrders()
                // 微信登录的新人下载头像
                val data = App.myAccount.data
                // Only a newcomer whose loginType equals the literal checked here gets the avatar
                // downloaded.
                if (data.isNewcomer == 1 && TextUtils.equals(
                        "weixin", data.loginType
                    )
                ) {
                    downloadAvatar()
                }
            }
        }
    }

    /**
     * The invite request is sent only when the cached QR url or this user's cached code is empty.
     */
    private fun requestInviteInfo() {
        val url = SPUtils.get(context, "ivt_qrcd_url", "") as String
        val code = SPUtils.get(context, "ivt_cd_" + App.myAccount.data.user_id, "") as String
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(code)) {
            App.retrofit.create(DollService::class.java)
                .getInviteInfo(App.myAccount.data.sid, App.mContext.getString(R.string.ll)).enqueue(
                    InviteInfoCallback()
                )
        }
    }

    /**
     * A null response clears the gift slot. Code 200 sets newcomerRewarded and fills the slot with
     * the data. Any other code shows a toast and clears the slot.
     */
    private fun requestNewcomerReward() {
        App.retrofit.create(IActCenterModel::class.java)
            .getNewcomerReward(App.myAccount.data.sid)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<NewcomerRewardEntity>> {
                override fun onResult(entity: BaseEntity<NewcomerRewardEntity>?, i: Int) {
                    if (entity == null) {
                        homeDialogManager.clearToken(NewcomerRewardEntity::class.java)
                        return
                    }
                    if (entity.code == 200) {
                        newcomerRewarded = true
                        homeDialogManager.fillToken(entity.data)
                    } else {
                        ToastUtil.showToast(context, entity.msg)
                        homeDialogManager.clearToken(NewcomerRewardEntity::class.java)
                    }
                }
            }))
    }

    /**
     * The arguments are the sid, null and the string "1".
     */
    private fun requestAccessToken() {
        val fragment = this
        App.retrofit.create(IWawaMVP.Model::class.java)
            .requestAccess_token(App.myAccount.data.sid, null, "1")
            .enqueue(NetCallback(BaseCallBack<BaseEntity<AppletSharingEntity>> { entity, i ->
                onAccessTokenResult(
                    fragment,
                    entity,
                    i
                )
            }))
    }

    /**
     * On success, two static MyContext fields are written; a null entity is ignored without a
     * message.
     */
    private fun onAccessTokenResult(
        fragment: MainFragment, entity: BaseEntity<AppletSharingEntity>?, i: Int
    ) {
        if (entity != null) {
            if (entity.code == 200 && entity.data != null) {
                MyContext.rewardNum = entity.data.rewardNum
                MyContext.Access_token = entity.data.access_token
            } else {
                ToastUtil.showToast(fragment.context, entity.msg)
            }
        }
    }

    /**
     * 获取首页搜索框内容
     */
    private fun requestSearchHot() {
        // Sends an empty sid when there is no account, so the request also works before login.
        val fragment = this
        App.mallRetrofit.create(MallModel::class.java)
            .getSearchHotValue(if (App.myAccount == null) "" else App.myAccount.data.sid, 1)
            .enqueue(NetCallback(BaseCallBack<BaseEntity<SearchHotEntity>> { entity, i ->
                onSearchHotResult(
                    fragment,
                    entity,
                    i
                )
            }))
    }

    /**
     * searchHot is stored even if the view is already gone. An empty or missing hot list puts the
     * app name in the title and hides the marquee; otherwise the title is cleared and the marquee
     * flips through the values.
     */
    private fun onSearchHotResult(fragment: MainFragment, entity: BaseEntity<SearchHotEntity>?, i: Int) {
        if (entity == null) return
        if (entity.code == 200) {
            fragment.searchHot = entity.data

            if (fragment.viewBinding == null) return
            if (fragment.searchHot == null || fragment.searchHot!!.hotValue == null || fragment.searchHot!!.hotValue.isEmpty()) {
                fragment.viewBinding?.apply {
                    tvName.text = App.mContext.getString(R.string.app_name)
                    upmarqueeview.visibility = View.GONE
                }
                return
            }
            fragment.viewBinding?.apply {
                tvName.text = ""
                upmarqueeview.visibility = View.VISIBLE
                val hotValue = fragment.searchHot!!.hotValue
                fragment.setMarqueeViews(hotValue)
                upmarqueeview.flushView()
                upmarqueeview.startFlipping()
            }
        } else {
            ToastUtil.showToast(App.app, entity.msg)
        }
    }

    /**
     * Guests skip this. The word list is downloaded only when this user's stored version differs
     * from the account's st_word_version. The host is cast to HomeActivity to show loading.
     */
    private fun requestSensitiveWords() {
        if (GuestHelper.isGuestMode()) return
        val version = SPUtils.get(
            activity, "sensitive_words_version_" + App.myAccount.data.user_id, ""
        ) as String
        if (!TextUtils.equals(version, App.myAccount.data.st_word_version)) {
            (activity as HomeActivity).showLoadingProgress()
            val fragment = this
            App.retrofit.create(IMainMVP.Model::class.java).sensitiveWorld.enqueue(
                NetCallback(BaseCallBack<SensitiveWorldBean> { bean, i ->
                    onSensitiveWordsResult(
                        fragment,
                        bean,
                        i
                    )
                })
            )
        }
    }

    /**
     * Loading is dismissed before the null check, so it closes even when nothing comes back. The
     * version is saved only after the Base64 decode and cache write succeed, so a failed decode
     * leads to a retry next time.
     */
    private fun onSensitiveWordsResult(
        fragment: MainFragment, bean: SensitiveWorldBean?, i: Int
    ) {
        if (fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).dismissLoadingProgress()
        }
        if (bean == null) {
            return
        }
        if (bean.code == 200) {
            try {
                ACache.get(App.mContext)
                    .put("save_sensitive_world", Base64.decode(bean.data))
                SPUtils.put(
                    App.mContext,
                    "sensitive_words_version_" + App.myAccount.data.user_id,
                    App.myAccount.data.st_word_version
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * showLoading is passed through to the result handler, which dismisses the dialog it opened.
     */
    private fun requestListGroup(showLoading: Boolean) {
        if (showLoading) {
            showLoadingProgress()
        }
        val fragment = this
        App.retrofit.create(DollService::class.java).listGroup.enqueue(NetCallback(BaseCallBack<BaseEntity<MutableList<DollTypeItemInfo>>> { entity, i ->
            onListGroupResult(
                showLoading,
                fragment,
                entity,
                i
            )
        }))
    }

    /**
     * Loading and the swipe spinner are stopped before the null check, so both end on any outcome.
     * Code 200 replaces the tabs and rebuilds the navigator and pages.
     */
    private fun onListGroupResult(
        showLoading: Boolean,
        fragment: MainFragment,
        entity: BaseEntity<MutableList<DollTypeItemInfo>>?,
        i: Int
    ) {
        if (showLoading) {
            fragment.dismissLoadingProgress()
        }
        fragment.viewBinding?.swipe?.finishRefresh()
        if (entity == null) return
        if (entity.code == 200) {
            fragment.titleTabs.clear()
            fragment.titleTabs.addAll(entity.data)
            fragment.initCommonNavigator()
        } else {
            ToastUtil.showToast(fragment.context, entity.msg)
        }
    }

    /**
     * Guests never reach the request; the trial slot is cleared at once.
     */
    private fun requestTryProductOrder() {
        if (GuestHelper.isGuestMode()) {
            homeDialogManager.clearToken(TryPlayData::class.java)
            return
        }
        val fragment = this
        App.economicRetrofit.create(IActCenterModel::class.java)
            .getTryProductOrder(App.myAccount.data.sid)
            .enqueue(NetCallback(BaseCallBack<BaseEntity<TryPlayData>> { entity, i ->
                onTryProductOrderResult(
                    fragment,
                    entity,
                    i
                )
            }))
    }

    /**
     * The slot is filled only on code 200 with non-null data.
     */
    private fun onTryProductOrderResult(
        fragment: MainFragment, entity: BaseEntity<TryPlayData>?, i: Int
    ) {
        if (entity == null) return
        if (entity.code == 200 && entity.data != null) {
            val d: TryPlayData = entity.data
            fragment.homeDialogManager.fillToken(d)
        }
    }

    /**
     * Runs 500 ms later on the indicator view. Inside the lambda, this is the fragment. Nothing is
     * posted while the binding is null.
     */
    private fun requestMainActDelayed() {
        viewBinding?.indicator?.postDelayed(
            {
                val fragment = this
                requestMainAct(fragment)
            }, 500
        )
    }

    /**
     * The last request time is sent as a string of seconds per user, defaulting to "0" on the
     * first request.
     */
    private fun requestMainAct(fragment: MainFragment) {
        val lastRequestTIme = SPUtils.get(
            App.mContext, "main_wwj_act_request_time" + App.myAccount.data.user_id, "0"
        ) as String
        App.retrofit.create(IActCenterModel::class.java)
            .getMainActData(
                App.myAccount.data.sid,
                App.curVersion,
                App.platForm,
                App.downLoadUrl,
                lastRequestTIme
            )
            .enqueue(NetCallback(BaseCallBack<BaseEntity<MainActBaseInfo?>> { entity, i ->
                onMainActResult(
                    fragment,
                    entity,
                    i
                )
            }))
    }

    /**
     * The request time is saved only when data is present. hasnew above zero posts a sticky 1010.
     * The activity and coupon lists are replaced. A list slot is pushed for showActivityDialog to
     * fill or clear, and a coupon slot is pushed and filled with the first coupon. runNext then
     * starts the queue unless isUpdateDialog is set.
     */
    private fun onMainActResult(
        fragment: MainFragment, entity: BaseEntity<MainActBaseInfo?>?, i: Int
    ) {
        if (entity == null) return
        if (entity.code == 200) {
            if (entity.data != null) {
                SPUtils.put(
                    App.mContext,
                    "main_wwj_act_request_time" + App.myAccount.data.user_id,
                    "" + System.currentTimeMillis() / 1000
                )
                val actBaseInfo = entity.data as MainActBaseInfo
                val hasnew = actBaseInfo.hasnew
                if (hasnew.toInt() > 0) {
                    EventBus.getDefault().postSticky(1010)
                }
                fragment.activityList.clear()
                if (actBaseInfo.activity.isNotEmpty()) fragment.activityList.addAll(actBaseInfo.activity)
                fragment.coupons.clear()
                fragment.coupons.addAll(actBaseInfo.coupon)
                //新手福利列表
                fragment.firstActList.clear()
                fragment.myInfoList.clear()
                fragment.homeDialogManager.push(
                    HomeDialogManager.DialogModel(
                        arrayListOf<Any>(), true, true, 6
                    )
                )
                // 有优惠券时弹出
                if (fragment.coupons.isNotEmpty()) {
                    fragment.homeDialogManager.push(
                        HomeDialogManager.DialogModel(
                            ExpireCoupon(), true, true, 7
                        )
                    )
                    fragment.homeDialogManager.fillToken(fragment.coupons[0])
                }
                fragment.showActivityDialog()
                if (!fragment.isUpdateDialog) {
                    fragment.homeDialogManager.runNext()
                }
            }
        } else if (fragment.activity != null) {
            ToastUtil.showToast(fragment.activity, entity.msg)
        }
    }

    /**
     * data is cast to BannerBaseInfo. Its list replaces the contents of App.myCenterAdInfos, and a
     * sticky 1015 is posted; a null list leaves the old contents.
     */
    private fun onCenterAdResult(entity: BaseEntity<*>?, i: Int) {
        if (entity != null && entity.code == 200) {
            if ((entity.data as BannerBaseInfo).list != null) {
                App.myCenterAdInfos.clear()
                App.myCenterAdInfos.addAll((entity.data as BannerBaseInfo).list)
                EventBus.getDefault().postSticky(1015)
            }
        }
    }

    /**
     * Reads the per-user unread count. Only a positive count shows the dot and is sent to the
     * launcher badge; zero or less just hides the dot.
     */
    private fun updateMessageBadge() {
        val count = SPUtils.get(
            App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0
        ) as Int
        if (count > 0) {
            viewBinding?.tvDot?.visibility = View.VISIBLE
            ShortcutBadger.applyCount(fragmentActivity, count)
        } else {
            viewBinding?.tvDot?.visibility = View.GONE
        }
    }

    /**
     * The connection work runs on a new plain thread, so the caller does not wait for it.
     */
    private fun connectImInBackground() {
        val fragment = this
        Thread(Runnable { connectImSsl(fragment) }).start()
    }

    /**
     * Locks on the fragment, like reconnectIm, so each disconnect and connectSSL pair finishes
     * before another starts.
     */
    private fun connectImSsl(fragment: MainFragment) {
        synchronized(fragment) {
            try {
                IMClient.disconnect()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            LogService.writeLog(App.mContext, "TopicHomeFragment-login() connectSSL")
            IMClient.connectSSL()
        }
    }

    /**
     * Starts four independent requests: categories, hot search, free shipping config, then banner
     * and grid. An exception while building one is printed and stops the ones after it.
     */
    private fun refresh(showLoading: Boolean) {
        try {
            isRefresh = true
            requestListGroup(showLoading)
            requestSearchHot()
            freeShippingConfig(context)
            loadHomeData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one single-line, ellipsized 12 dp TextView per string and replaces the marquee's
     * whole view set; an empty list gives an empty set.
     */
    private fun setMarqueeViews(list: List<String>) {
        viewBinding?.apply {
            val views = ArrayList<View>()
            for (i in list.indices) {
                val txView = TextView(App.mContext)
                txView.gravity = Gravity.CENTER_VERTICAL
                txView.text = list[i]
                txView.setSingleLine()
                txView.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5))
                txView.typeface = Typeface.SERIF
                txView.ellipsize = TextUtils.TruncateAt.END
                txView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                views.add(txView)
            }
            upmarqueeview.setViews(views)
        }
    }

    /**
     * 下载当前用户头像
     */
    private fun downloadAvatar() {
        // The file is saved as "<user_id>_avatar.png" in the package output directory; the result
        // goes to AvatarDownloadListener.
        TalreraHttp.createHttp().download(App.myAccount.data.avatar, FileUtil.getOutputPackagePath(
                App.mContext,
                null
            ).absolutePath, App.myAccount.data.user_id + "_avatar.png", true, true,
            AvatarDownloadListener()
        )
    }

    fun freeShippingConfig(context: Context?) {
        App.retrofit.create(IMainMVP.Model::class.java)
            .freeShippingAndAmountConfig(App.curVersion).enqueue(
                NetCallback(BaseCallBack<BaseEntity<List<FreeShippingAndAmountEntity>>> { entity, i ->
                    onFreeShippingResult(
                        context,
                        entity,
                        i
                    )
                })
            )
    }

    /**
     * Stores "num##amount". If the code is not 200 or data is null, the default "3##100" is
     * written. On success, num starts at 3 and amount at 100.0; an entry with num > 0 overwrites
     * num, otherwise an entry with orderRmb > 0 overwrites amount, and later entries win. For
     * example, entries {num 5} and {orderRmb 88.0} give "5##88.0", and an empty list gives
     * "3##100.0". A null entity writes nothing.
     */
    private fun onFreeShippingResult(
        context: Context?, entity: BaseEntity<List<FreeShippingAndAmountEntity>>?, i: Int
    ) {
        if (entity != null) {
            val configEntities: List<FreeShippingAndAmountEntity>? = entity.data
            val buffer = StringBuffer("3##100")
            if (entity.code == 200 && configEntities != null) {
                var num = 3
                var amount = 100.0
                buffer.delete(0, buffer.length)
                for (index in configEntities.indices) {
                    val config = configEntities[index]
                    if (config.num > 0) {
                        num = config.num
                    } else if (config.orderRmb > 0.0) {
                        amount = config.orderRmb
                    }
                }
                val text = String.format("%s##%s", num.toString(), amount.toString())
                SPUtils.put(context, "free_post_text", buffer.append(text))
            } else {
                SPUtils.put(context, "free_post_text", buffer)
            }
        }
    }

    private fun requestRecommendBanner() {
        val fragment = this
        App.retrofit.create(IMainMVP.Model::class.java)
            .recommendedBanner.enqueue(NetCallback(BaseCallBack<BaseEntity<RecommendEnity>> { entity, i ->
                onRecommendBannerResult(
                    fragment,
                    entity,
                    i
                )
            }))
    }

    /**
     * Code 200 replaces the banner list. A non-empty list shows the carousel and schedules
     * selectBannerItem in 150 ms; that delay runs after create(list) below has rebuilt the pages.
     * An empty list hides the carousel.
     */
    private fun onRecommendBannerResult(fragment: MainFragment, entity: BaseEntity<RecommendEnity>?, i: Int) {
        if (entity == null) return
        if (entity.code == 200) {
            fragment.recommendList.clear()
            fragment.recommendList.addAll(entity.data.recommendList)
            fragment.headBinding?.apply {
                if (fragment.recommendList.isNotEmpty()) {
                    vpBanner.visibility(true)
                    vpBanner.postDelayed(
                        {
                            selectBannerItem(fragment, this)
                        }, 150
                    )
                    vpBanner.create(fragment.recommendList)
                } else {
                    vpBanner.visibility(false)
                }
            }
        } else {
            ToastUtil.showToast(fragment.context, entity.msg)
        }
    }

    /**
     * 地区版本未变时使用缓存的城市数据，否则重新请求
     */
    fun handleAddress() {
        // The cached city data is parsed into the static CityPicker.citys only when the cached
        // region version is non-empty and equals the account's; otherwise the region list is
        // requested again.
        if (!TextUtils.isEmpty(ACache.get(App.mContext).getAsString("region_version"))
            && App.myAccount.data.region_version == ACache.get(App.mContext).getAsString("region_version")
        ) {
            CityPicker.citys = Gson().fromJson(ACache.get(App.mContext).getAsString("citys"), City::class.java)
        } else {
            App.retrofit.create(DollService::class.java).region(App.myAccount.data.sid)
                .enqueue(CityListCallback())
        }
    }

    /**
     * The order matters: the header and tabs must exist before the listeners bind to them, and
     * homeDialogManager must exist before any path reaches showHomeDialogs.
     */
    override fun initData() {
        homeActivity = activity as HomeActivity
        fromWelcomeActivity = arguments?.getBoolean("from_welcome_activity", false) ?: false
        initHeadView()
        initCommonNavigator()
        initListener()
        this.homeDialogManager = HomeDialogManager(this)

        // Guests load the home data and the floating url, with no login and no IM connection.
        if (GuestHelper.isGuestMode()) {
            refresh(true)
            if (activity is HomeActivity) {
                (activity as HomeActivity).reqFloatingUrl()
            }
        } else {
            // Coming from the welcome screen, or having no sid, triggers a login posted on rlHead
            // so it runs after layout; its success path performs the refresh and afterLoginInit.
            if (fromWelcomeActivity || TextUtils.isEmpty(App.myAccount.data.sid)) { //未登录：自动登录

                viewBinding?.apply {
                    rlHead.post {
                        relogin()
                    }
                }
            } else {
                // An existing session loads data, runs the post-login setup, connects IM and
                // restores the unread dot directly.
                refresh(true)
                afterLoginInit()

                LogService.writeLog(App.mContext, "MainFragment-connectSSL")
                connectImInBackground()
                val redShow = SPUtils.get(
                    App.mContext,
                    "message_red_dot" + App.myAccount.data.user_id,
                    false
                ) as Boolean
                viewBinding?.apply {
                    if (redShow) {
                        tvDot.visibility = View.VISIBLE
                        updateMessageBadge()
                    } else {
                        tvDot.visibility = View.GONE
                    }
                }
            }
        }
        //获取敏感词
        requestSensitiveWords()
        requestSearchHot()
        if (!GuestHelper.isGuestMode()) {
            viewBinding?.apply {
                //每日签到 1.已签到 0.未签到
                if (App.myAccount.data.isSign == 1) {
                    tvSignDot.visibility = View.GONE
                } else {
                    tvSignDot.visibility = View.VISIBLE
                }
                // After 300 ms, markShown sets the static isShow to true.
                tvSignDot.postDelayed({ markShown() }, 300)
            }
        }
    }

    override fun onClick(view: View) {
        // Guest taps are intercepted before any id is handled.
        if (GuestHelper.interceptClick(context)) return
        when (view.id) {
            R.id.b8_, R.id.bhm -> {
                // Does nothing until a hot search response has arrived.
                searchHot ?: return
                //搜索关键词
                SearchActivity.start(context, -1, searchHot!!.hotValue)
                MobclickAgent.onEvent(context, "home_search")
            }
            // Opens the notice screen, clears this user's red dot flag and count, and calls
            // updateMessageBadge, which then hides the dot.
            R.id.a6z -> {
                startActivity(Intent(activity, NoticeActivtiy::class.java))
                viewBinding?.tvDot?.visibility = View.GONE
                SPUtils.put(App.mContext, "message_red_dot" + App.myAccount.data.user_id, false)
                SPUtils.put(
                    App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0
                )
                updateMessageBadge()
                MobclickAgent.onEvent(context, "home_news")
                APPUtils.userClickReport("消息_消息")
                MyConstants.Advertising_Statistice_mark = "消息_消息"
            }
            R.id.act -> WebViewActivity.toWebView(context, AppConfig.VIP_URL)

            R.id.a61 -> {
                context?.let { CheckInActivity.start(it) }
                MobclickAgent.onEvent(context, "home_sign")
                APPUtils.userClickReport("签到_签到")
                MyConstants.Advertising_Statistice_mark = "签到_签到"
            }
            // A rule starting with "http" opens as a url. Any other non-empty rule opens with the
            // title "抽盒说明" and the flag true. An empty rule does nothing.
            R.id.azj -> {
                val boxDescRule = SPUtils.get(context, "homeBoxDescRule_cache", "") as String
                if (!TextUtils.isEmpty(boxDescRule)) {
                    if (boxDescRule.startsWith("http")) {
                        WebViewActivity.toWebView(context, boxDescRule)
                    } else {
                        WebViewActivity.toWebView(context, boxDescRule, "抽盒说明", true)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Registration here is paired with unregister in onDestroy. With this EventBus, methods named
     * onEventMainThread receive events of their parameter type on the main thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Resets the static isShow, drops the IM connection, cancels the timer and removes message
     * 3001 from each handler in the reward list.
     */
    override fun onDestroy() {
        super.onDestroy()
        isShow = false
        LogService.writeLog(App.mContext, "TopicHomeFragment onDestroy disconnect 界面销毁")
        IMClient.disconnect()
        isRefresh = false
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        //停止转盘
        if (topicHomeAdapter != null) {
            if (!topicHomeAdapter!!.getaRewardList().isEmpty()) {
                for (handler in topicHomeAdapter!!.getaRewardList()) {
                    handler.removeMessages(3001)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onEventMainThread(chanelIq: ChanelIq) {
        channelId = chanelIq.channelId
    }

    /**
     * When hidden, the marquee and turntable stop. When shown again, they restart, the page start
     * is recorded if ENABLE_DATA_DOT is on, and refreshDialog runs if isRefreshPop is set.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.i("测试界面可见，onHiddenChanged：$hidden")
        viewBinding?.apply {
            if (hidden) {
                upmarqueeview?.stopFlipping()
                topicHomeAdapter?.turnDiscStop()
            } else {
                upmarqueeview?.startFlipping()
                if (AppConfig.ENABLE_DATA_DOT) MobclickAgent.onPageStart(activity?.localClassName)
                if (isRefreshPop) {
                    refreshDialog()
                }
                //开启转盘
                topicHomeAdapter?.turnDiscStart()
            }
        }
    }

    /**
     * onPause and onResume record page end and start under the host activity's localClassName, and
     * only when ENABLE_DATA_DOT is on.
     */
    override fun onPause() {
        super.onPause()
        if (AppConfig.ENABLE_DATA_DOT) {
            val activity = activity
            if (activity != null) MobclickAgent.onPageEnd(activity.localClassName)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppConfig.ENABLE_DATA_DOT) {
            val activity = activity
            if (activity != null) MobclickAgent.onPageStart(activity.localClassName)
        }
    }

    /**
     * Guests return early, so the marquee and turntable are not touched here.
     */
    override fun onStart() {
        super.onStart()
        // 游客模式
        if (GuestHelper.isGuestMode()) {
            return
        }
        LogUtil.i("测试界面可见，onStart")
        // While hidden, the marquee and turntable are stopped. While visible, they are started
        // again.
        if (isHidden) {
            onHiddenChanged(true)
        } else {
            viewBinding?.upmarqueeview?.startFlipping()
            topicHomeAdapter?.turnDiscStart()
        }
    }

    /**
     * 重置刷新弹窗的标记
     */
    fun refreshDialog() {
        // Resets both this fragment's flag and the host activity's flag.
        LogUtil.i("不绑手机号，需要刷新弹窗")
        isRefreshPop = false
        if (activity is HomeActivity) {
            (activity as HomeActivity).isRefreshPop = false
        }
    }

    /**
     * For each activity, the stored time under user_id followed by the activity id (user "12" and
     * id "34" give key "1234") is checked with TransitionTime.needShowAct against its frequency.
     * Every item's lastTime is set to now in seconds before that check. "first" items go to the
     * welfare list and "home" items to myInfoList; only the "first" branch and the not-due branch
     * store the time.
     */
    fun showActivityDialog() {
        if (activityList.isNotEmpty()) {
            for (info in activityList) {
                val lastTime = SPUtils.get(
                    App.mContext, App.myAccount.data.user_id + info.id, ""
                ) as String
                val frequency = info.frequency
                info.lastTime = "" + (System.currentTimeMillis() / 1000)
                if (TransitionTime.needShowAct(lastTime, frequency, 0)) {
                    if (TextUtils.equals(info.position, "first")) {
                        //放入新手福利组
                        firstActList.add(info)
                        SPUtils.put(
                            App.mContext, App.myAccount.data.user_id + info.id, info.lastTime
                        )
                    } else if (TextUtils.equals(info.position, "home")) {
                        myInfoList.add(info)
                    }
                } else {
                    //不显示时也更新记录的时间
                    SPUtils.put(App.mContext, App.myAccount.data.user_id + info.id, info.lastTime)
                }
            }
            // lastIndex becomes the last welfare index. If the newcomer reward was granted, the
            // list slot is cleared. Otherwise it is filled with the items whose pop_type is not 2,
            // so pop types 1, 2, 3 leave two entries.
            if (firstActList.size > 0) {
                lastIndex = firstActList.size - 1
                if (newcomerRewarded) {
                    homeDialogManager.clearToken(ArrayList::class.java)
                } else {
                    val subFirstActList = ArrayList<ActInfo>()
                    if (firstActList.size > 0) for (i in firstActList.indices) {
                        if (firstActList[i].pop_type != 2) {
                            subFirstActList.add(firstActList[i])
                        }
                    }
                    homeDialogManager.fillToken(subFirstActList)
                }
            }
        }
        // With no welfare list due the slot is let go; after fillToken there is no slot left to let go.
        homeDialogManager.clearToken(ArrayList::class.java)
    }

    /**
     * data must be non-null; the !! throws otherwise.
     */
    fun showPennyTryDialog(data: TryPlayData?) {
        PennyTryDialog.newInstance(data!!).showAllowingLoss(childFragmentManager, "")
    }

    /**
     * Sends an empty sid when data is null, and the guest flag as the string "true" or "false".
     */
    fun showSelfCenterBanner(position: String) {
        if (activity != null) (activity as HomeActivity).dismissLoadingProgress()
        App.retrofit.create(IMainMVP.Model::class.java).getBanner(
            App.myAccount.data?.sid ?: "", position, GuestHelper.isGuestMode().toString()
        ).enqueue(NetCallback(BaseCallBack<BaseEntity<BannerBaseInfo>> { entity, i ->
            onCenterAdResult(
                entity,
                i
            )
        }))
    }

    /**
     * Candidates are the lists of groups with groupType 0 whose first element is a MainDolls; one
     * is picked uniformly. For example, 3 and 2 dolls give nextInt(5). No candidate shows a long
     * toast.
     */
    fun onEventMainThread(bean: ItemCardEntity.PropListBean?) {
        val random = Random()
        //抽随机盒子
        val dolls = mutableListOf<MainDolls>()
        for (i in groupList!!.indices) {
            val groupBean = groupList!![i]
            val list: Any? = groupBean.list
            if (groupBean.groupType == 0 && list is List<*>) {
                if (list[0] is MainDolls) {
                    @Suppress("UNCHECKED_CAST")
                    dolls.addAll(list as List<MainDolls>)
                }
            }
        }
        if (dolls.isNotEmpty()) {
            val mainDolls = dolls[random.nextInt(dolls.size)]
            BlindBoxRoomActivity.start(activity, mainDolls.seriesId.toString(), "0")
        } else {
            ToastUtil.showToastLong(context, "没有找到抽盒")
        }
    }

    /**
     * Accepted only more than 5000 ms after the last accepted event and only when the host
     * activity is on top. Events at 0 and 3000 ms drop the second one; 6000 ms is accepted. When
     * the host is not on top, autoTime is not updated, so the next event is tried again.
     */
    fun onEventMainThread(autoReLogin: AutoReLogin) {
        val time = System.currentTimeMillis()
        if (time - autoTime > 5000) {
            if (!BaseActivity.isTopActivity(activity)) return
            relogin()
            autoTime = time

        } else {
            val s = String.format("拦截自动登录 url：%s", autoReLogin.url)
            LogUtil.i(s, true)
        }
    }

    fun onEventMainThread(msg: MsgEvent) {
        val what = msg.what
    }

    /**
     * A null code matches no branch. Code 2032 acts only when the host is a HomeActivity: it
     * reruns initMVP, refreshes without loading and repeats the post-login setup, and then
     * dismisses any newcomer guest dialog in every case.
     */
    fun onEventMainThread(f: Int?) {
        when (f) {
            2032 -> {
                isRefresh = false
                if (activity is HomeActivity) {
                    isRefreshPop = true
                    if (activity is HomeActivity) {
                        (activity as HomeActivity).isRefreshPop = true
                        (activity as HomeActivity).reqSwitch()
                    }
                    initMVP()
                    refresh(false)
                    afterLoginInit()
                }
                newcomerGuestDialog?.dismissAllowingStateLoss()
            }
            2033 -> {
                isRefreshPop = false
                viewBinding?.tvDot?.visibility = View.GONE
                viewBinding?.dav?.visibility = View.GONE
                // Cancels the timer held in the recycler view's tag, if one is there.
                if (recyclerView != null && recyclerView!!.tag is CountDownTimer) {
                    (recyclerView!!.tag as CountDownTimer).cancel()
                }
                homeDialogManager
            }
            1001 -> {
                viewBinding?.apply {
                    tvDot?.visibility = View.VISIBLE
                }
                // Marks the dot for this user and adds one to the stored count (2 becomes 3)
                // before updating the badge.
                SPUtils.put(
                    App.mContext, "message_red_dot" + App.myAccount.data.user_id, true
                )
                val count = SPUtils.get(
                    App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, 0
                ) as Int
                SPUtils.put(
                    App.mContext, "message_red_dot_count" + App.myAccount.data.user_id, count + 1
                )
                updateMessageBadge()
            }
            2036 -> {
                showSelfCenterBanner("selfCenter")
            }
            // Resets isRefresh and reloads without a loading dialog.
            1000 -> {
                isRefresh = false
                refresh(false)
            }
            2027 -> {
                updateMessageBadge()
            }
        }
    }

    /**
     * A fling dy greater than the screen height shows the back-to-top button and hides the host's
     * coin animation; smaller values reverse both. The host is cast to HomeActivity.
     */
    fun onEventMainThread(flingBehavior2: FlingBehavior2) {
        viewBinding?.apply {
            if (flingBehavior2.dy > App.screen_height) {
                top.visibility = View.VISIBLE
                (activity as HomeActivity).dav.hideGetCoinAnimation()
            } else {
                top.visibility = View.GONE
                (activity as HomeActivity).dav.showGetCoinAnimation()
            }
        }
    }

    private fun markShown() {
        isShow = true
    }

    /**
     * 适配器
     */
    class MyAdapter(
        val manager: Fragment,
        val tabs: ArrayList<DollTypeItemInfo>
    ) :
        FragmentStateAdapter(
            manager
        ) {
        /**
         * Built once from tabs at construction, while getItemCount reads tabs live. For this
         * reason initCommonNavigator creates a new adapter whenever the tab list changes.
         */
        val fragments = ArrayList<Fragment>()

        init {
            fragments.clear()
            for ((i, info) in tabs.withIndex()) {
                val fragment = MainWawaFragment.newInstance(i, info)
                LogUtil.i("TabsFragmentAdapter freagment => groupId=" + info.groupId + " " + fragment)
                fragments.add(fragment)
            }
        }

        /**
         * Returns the pre-built instance for that position rather than creating a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }

    /**
     * 上传图片回调
     */
    class DeletFileCallback(private val file: File, private val key: String) : IUploadCallback {
        /**
         * Deletes the local file first, then sends App.LOADIMAGE_URL plus the returned key as the
         * new head; the reply goes to AvatarUpdateCallback.
         */
        override fun onComplete(fileKey: String) {
            file.delete()
            LogUtil.i("----上传头像 $key 图片onComplete---- 得到的key是：$fileKey")
            val model = App.retrofit.create(IPersonalInfoMVP.Model::class.java)
            model.changeHead(App.myAccount.data.sid, App.LOADIMAGE_URL + fileKey).enqueue(
                AvatarUpdateCallback(App.LOADIMAGE_URL + fileKey)
            )
        }

        /**
         * Only logs the failure code; the local file is kept.
         */
        override fun onUploadFail(code: Int) {
            LogUtil.i("上传头像图片失败：$code", true)
        }
    }
}
