/*
 * Shows the detail page of one grid-purchase activity: the user picks numbered cells, pays for
 * them and then sees a result screen. requestData loads the details. onDescInfoResult checks the
 * time window, pads the cells into full rows and fills the grid. It then calls bindActInfo, which
 * sets buyStatus and may start a countdown and a queue query, and then loadPrizePool. The buy
 * buttons call payWithIds, which opens PPLePayDialog. The Alipay result arrives on mHandler and
 * WeChat success arrives as an EventBus event; both call queryOrder, and a successful query plays
 * showResultAnim before PPLeResultActivity opens. descInfo, buyStatus, actId and orderId are
 * shared by all these steps, and buyStatus decides whether taps select, buy or join the queue.
 */
package com.talrera.module.game.PPLe

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.bean.AppletSharingEntity
import com.talrera.bean.BaseEntity
import com.talrera.bean.EventTypes
import com.talrera.bean.PPLeDescInfoEntity
import com.talrera.bean.PPLePrizePollEntity
import com.talrera.bean.PPLeRecordEntity
import com.talrera.bean.im.PPLChange
import com.talrera.bean.im.PPLPriority
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.coin.buycoin.AliPayBean
import com.talrera.module.coin.buycoin.PayResult
import com.talrera.module.coin.buycoin.QueryOrderBean
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.talrera.module.common.MessageDialog
import com.talrera.module.game.PPLe.dialog.PPLItemDetailsDialog
import com.talrera.module.game.PPLe.dialog.PPLeJackpotDialog
import com.talrera.module.game.PPLe.dialog.PPLePayDialog
import com.talrera.module.game.PPLe.dialog.PPLeRecordDialog
import com.talrera.module.game.PPLe.dialog.PPLeRuleDialog
import com.talrera.module.main.IMainMVP.Model
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPKotlinUtils
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcPpLeDescBinding
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import de.greenrobot.event.EventBus

import java.util.ArrayList

/**
 * Every UI method reads viewBinding and returns early when it is null, so late network callbacks
 * do nothing once the views are gone.
 */
class PPLeDescActivity : BaseKotlinActivity<AcPpLeDescBinding>() {

    /**
     * Holds the latest successful detail response. It stays null until the first load, and the
     * rule, share, buy and collect-all handlers do nothing while it is null.
     */
    private var descInfo: PPLeDescInfoEntity? = null
    /**
     * At most one timer is kept. bindActInfo cancels the old one before creating a new one, and
     * onDestroy cancels it so no tick reaches a destroyed page.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the count of status-0 cells from the previous load and starts at 0, so the first load
     * never posts 2063. Example: previous 10, now 7 posts 2063 and stores 7; previous 7, now 9
     * stores 9 without posting.
     */
    private var lastAvailableCount = 0
    /**
     * Kept so that a successful order query can close the dialog that started the payment.
     */
    private var payDialog: PPLePayDialog? = null
    /**
     * Holds the confirm-on-back dialog, so that a fresh detail load can dismiss it.
     */
    private var messageDialog: MessageDialog? = null
    /**
     * Used as both status and cellNumber of padding cells. It is negative and not 0, so the
     * collect-all filter (status 0, cellNumber > 0) never picks a padding cell.
     */
    private val emptyCell = -995
    /**
     * The what code of the delayed message that ends the result animation. The skip button and
     * onDestroy remove it.
     */
    private val animEndWhat = 222
    /**
     * Read from the "id" intent extra. Every request on this page passes it.
     */
    private var actId = ""
    /**
     * Set from the Alipay response or the WeChat helper before payment, and read by queryOrder
     * afterwards.
     */
    private var orderId = ""
    /**
     * Filled by onPrizePoolResult and stays empty until the prize pool has loaded; all three share
     * buttons pass it on.
     */
    var shareImage = ""
    //商品列几列
    private val spanCount = 4

    /**购买状态：可购买、排队中、排队购买、售罄*/
    enum class BuyStatus {
        /**
         * BUY allows selecting and paying. QUEUE_BUY makes the buy button join the queue. QUEUING
         * comes from a positive queue rank. SELLOUT is set when unsold is 0 or less.
         */
        BUY, QUEUING, QUEUE_BUY, SELLOUT
    }

    /**
     * bindActInfo writes this first; showQueueTip runs after the async queue query and can
     * overwrite it. Taps on cells and on both buy buttons read it.
     */
    var buyStatus = BuyStatus.BUY

    /**
     * The same list instance backs adapterTop and is handed to the jackpot dialog. It is cleared
     * and refilled in place on every pool load.
     */
    private var topGoods = mutableListOf<PPLePrizePollEntity.PutBoxGoodsVos>()

    /**格子列表*/
    val adapter: BaseQuickAdapter<PPLeDescInfoEntity.PutBoxCellVos, BaseViewHolder> by lazy {
        // Grid of cells, one item per cell. It includes the padding items appended in
        // onDescInfoResult.
        object : BaseQuickAdapter<PPLeDescInfoEntity.PutBoxCellVos, BaseViewHolder>(
            R.layout.of, ArrayList()
        ) {
            /**
             * Views are recycled, so every bind sets visibility, text colour and the selection
             * mark again. Padding cells are handled first and return before the number text and
             * the click listener are set.
             */
            override fun convert(
                holder: BaseViewHolder?, item: PPLeDescInfoEntity.PutBoxCellVos?
            ) {
                holder ?: return
                item ?: return
                val ivRealBg = holder.getView<ImageView>(R.id.a16)
                val tvNumber = holder.getView<TextView>(R.id.b90)

                // Hides the background, picture, number and mark, so a padding cell is only a
                // blank slot that keeps the last row aligned.
                fun viewModePause() {
                    ivRealBg.setVisibility(View.INVISIBLE)
                    hideView(
                        holder.getView(R.id.a20), tvNumber, holder.getView(R.id.bcc)
                    )
                }

                // A status-1 cell shows its number and the prize picture from goodsPic in place of
                // the background, with its own text colour and no selection mark.
                fun viewSoldOut() {
                    //已出格子
                    showView(tvNumber)
                    // Zero-pads to two digits: 7 becomes "07", 12 stays "12", and 123 stays "123".
                    var number = String.format("%02d", item.cellNumber)
                    holder.setText(R.id.b90, number)
                    holder.setGone(R.id.bcc, false)
                    showView(holder.getView(R.id.a20))
                    //隐藏背景图
                    ivRealBg.setVisibility(View.INVISIBLE)
                    ImageUtil.loadImg(holder.getView(R.id.a20), item.goodsPic)
                    tvNumber.setTextColor(
                        App.mContext.getResources().getColor(R.color.eo)
                    )
                }

                // In BaseViewHolder, setGone(id, true) shows the view. So a selected cell shows
                // the mark and the selected colour, and an unselected one hides the mark.
                fun viewNormal() {
                    //正常展示
                    if (item.select) {
                        tvNumber.setTextColor(
                            App.mContext.getResources().getColor(R.color.bk)
                        )
                        var number = String.format("%02d", item.cellNumber)
                        tvNumber.setText(number)
                        holder.setGone(R.id.bcc, true)
                    } else {
                        tvNumber.setTextColor(
                            App.mContext.getResources().getColor(R.color.hv)
                        )
                        holder.setGone(R.id.bcc, false)
                    }
                    //显示格子
                    showView(holder.getView(R.id.a16))
                    hideView(holder.getView(R.id.a20))
                    // Clears any colour filter left from a recycled binding.
                    ivRealBg.setColorFilter(null)
                }

                // Must run before the status checks, because padding items carry emptyCell as
                // their status too.
                if (item.cellNumber == emptyCell) {
                    viewModePause()
                    return
                }
                showView(tvNumber)
                var number = String.format("%02d", item.cellNumber)
                //显示格子编号
                holder.setText(R.id.b90, number)
                //单选展示方式
                holder.setGone(R.id.bcc, false)

                // Only status 1 counts as sold out. Every other status goes to the normal view.
                if (item.status == 1) {
                    viewSoldOut()
                } else {
                    ivRealBg.setColorFilter(null)
                    viewNormal()
                }

                // The listener captures this binding's item, so a tap always toggles the item the
                // holder currently shows.
                holder.itemView.setOnClickListener {

                    // A sold-out cell opens the prize detail dialog built from only the goods id
                    // and name, and its selection does not change.
                    if (item.status == 1) {
                        //已出格子展示商品详情
                        val goods = PPLePrizePollEntity.PutBoxGoodsVos()
                        goods.goodsId = item.goodsId
                        goods.goodsName = item.goodsName
                        PPLItemDetailsDialog.newInstance(goods)
                            .showAllowingLoss(supportFragmentManager, "")
                        return@setOnClickListener
                    }

                    // Cells can be selected only in BUY. QUEUING, QUEUE_BUY and SELLOUT show the
                    // waiting toast instead.
                    if (buyStatus != BuyStatus.BUY) {
                        ToastUtil.showToast(mContext, "商品锁定优先选购中，请稍后")
                        return@setOnClickListener
                    }
                    // Toggles the flag, lets updateSelectText recompute the label and total, then
                    // rebinds only this cell so its colour and mark follow the flag.
                    item.select = !item.select
                    updateSelectText()
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }

    /**商品列表展示*/
    val adapterTop: BaseQuickAdapter<PPLePrizePollEntity.PutBoxGoodsVos, BaseViewHolder> by lazy {
        // Horizontal prize-pool strip. Its position mapping overrides let one list repeat when
        // there are enough items.
        object : BaseQuickAdapter<PPLePrizePollEntity.PutBoxGoodsVos, BaseViewHolder>(
            R.layout.og, ArrayList()
        ) {
            /**
             * A goods item with a null level is drawn as the bonus prize, with fixed text and no
             * price. Others get a background and icon by level number.
             */
            override fun convert(
                holder: BaseViewHolder?, item: PPLePrizePollEntity.PutBoxGoodsVos?
            ) {
                holder ?: return
                val context = this@PPLeDescActivity
                item ?: return
                val itemLevel = item.level
                if (itemLevel == null) {
                    //全部展示为赠送
                    holder.setBackgroundRes(R.id.ed, R.drawable.ma)
                    holder.setImageResource(R.id.a3x, R.drawable.aek)
                    holder.setText(R.id.ba2, "赠送")
                    holder.setText(R.id.b_w, "全部赏售完后赠送")
                } else {
                    //根据level显示不同的背景与图标
                    val content: Int
                    val icon: Int
                    // Example: level 4 uses mc and ae5. Level 1, 2 or any other value not 3 to 5
                    // falls through to me and ae3.
                    if (itemLevel.level == 5) {
                        content = R.drawable.mb
                        icon = R.drawable.aen
                    } else if (itemLevel.level == 4) {
                        content = R.drawable.mc
                        icon = R.drawable.ae5
                    } else if (itemLevel.level == 3) {
                        content = R.drawable.md
                        icon = R.drawable.ae8
                    } else {
                        content = R.drawable.me
                        icon = R.drawable.ae3
                    }

                    holder.setBackgroundRes(R.id.ed, content)
                    //显示等级图标
                    if (TextUtils.isEmpty(itemLevel.icon)) {
                        holder.setImageResource(R.id.a3x, icon)
                    } else {
                        ImageUtil.loadImg(holder.getView(R.id.a3x), itemLevel.icon)
                    }
                    // Shows the probability's own toString followed by a percent sign; no rounding
                    // is applied here.
                    val format = "${item.probability.toString() + "%"}"
                    holder.setText(R.id.ba2, "$format")
                    //显示售价
                    holder.setText(
                        R.id.b_w,
                        "售价:${
                            context.getString(
                                R.string.mt,
                                APPUtils.keepTwoDecimal(item.price.toString())
                            )
                        }"
                    )
                }

                // b_s is visible only when pushErpType is 1.
                holder.setGone(R.id.b_s, item.pushErpType == 1)
                //名称
                holder.setText(R.id.b38, item.goodsName)
                //数量
                holder.setText(
                    R.id.b1f, item.unsold.toString() + "/" + (item.unsold + item.soldOut)
                )
                //图片
                ImageUtil.loadImg(holder.getView(R.id.a33), item.goodsPic)
                // a5t becomes visible once the item has no unsold stock, as in "0/5".
                holder.setGone(R.id.a5t, item.unsold <= 0)
            }

            /**循环取条目类型*/
            override fun getItemViewType(position: Int): Int {
                // Maps any large adapter position back into header count plus data size, so the
                // base class looks up a real index. A zero total is replaced by 1 to avoid modulo
                // zero. Example: no header, 8 items, position 21 gives 5.
                val num = headerLayoutCount + data.size
                return super.getItemViewType(position % if (num <= 0) 1 else num)
            }

            override fun getItem(position: Int): PPLePrizePollEntity.PutBoxGoodsVos {
                // 让position始终处于 0～size-1 范围
                val pos: Int = position % data.size
                // Example: with 8 items, position 1000 reads data[0].
                return data[pos]
            }

            /**不足6条时按实际数量展示，否则循环展示*/
            override fun getItemCount(): Int {
                // Below 6 items the real count is shown without repeating. Otherwise
                // Integer.MAX_VALUE / 2 (1073741823) positions let the strip scroll a long way.
                return if (data.size < 6) data.size
                else Integer.MAX_VALUE / 2
            }
        }
    }


    /**购买记录列表*/
    val adapterBuyList: BaseQuickAdapter<PPLeRecordEntity.PutBoxBuyRecordVos, BaseViewHolder> by lazy {
        // Recent-purchase strip. Unlike adapterTop, it repeats whenever it has at least one
        // record.
        object : BaseQuickAdapter<PPLeRecordEntity.PutBoxBuyRecordVos, BaseViewHolder>(
            R.layout.oe, ArrayList()
        ) {
            override fun convert(
                holder: BaseViewHolder?, item: PPLeRecordEntity.PutBoxBuyRecordVos?
            ) {
                holder ?: return
                item ?: return
                // Masks the nickname to its first character plus "**": "Alice" becomes "A**".
                // One-character or empty nicks are shown unchanged.
                val nickname = if (item.nick.length > 1) {
                    item.nick.substring(0, 1) + "**"
                } else {
                    item.nick
                }
                //显示购买记录
                holder.setText(R.id.b8j, "${nickname}开出了")
                //商品
                holder.setText(R.id.b4v, item.goodsName)
                //头像
                ImageUtil.loadImg(holder.getView(R.id.a07), item.avatar)
            }

            /**循环取条目类型*/
            override fun getItemViewType(position: Int): Int {
                // Same wrap as adapterTop: position 7 with 3 records and no header gives 1.
                val num = headerLayoutCount + data.size
                return super.getItemViewType(position % if (num <= 0) 1 else num)
            }

            override fun getItem(position: Int): PPLeRecordEntity.PutBoxBuyRecordVos {
                // 让position始终处于 0～size-1 范围
                val pos: Int = position % data.size
                return data[pos]
            }

            override fun getItemCount(): Int {
                // An empty record list reports 0, so getItem is never asked for a position while
                // data is empty.
                return if (data.size == 0) 0
                else Integer.MAX_VALUE / 2
            }
        }
    }

    /**
     * Called on first load, on a new intent, when the priority countdown ends, and on event 2061
     * or a PPLPriority event for this actId.
     */
    fun requestData() {
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java).pplActDescInfo("${actId}")
            .enqueue(NetCallback { entity, code -> onDescInfoResult(entity, code) })
    }

    /**
     * Takes the detail response from requestData and fills the grid and header, then calls
     * loadPrizePool.
     */
    private fun onDescInfoResult(entity: BaseEntity<PPLeDescInfoEntity>?, code: Int) {
        dismissLoadingProgress()
        // A null response returns quietly; the loading indicator is already dismissed.
        entity ?: return
        // Any code other than 200 shows the server message and closes the page.
        if (entity.code != 200) {
            ToastUtil.showToast(this, entity.msg)
            finish()
            return
        }
        descInfo = entity.data
        val desc = descInfo
        // With no data, the pool is still requested, but onPrizePoolResult returns at its descInfo
        // check, so nothing new is drawn.
        if (desc == null) {
            loadPrizePool()
            return
        }
        // Times are compared in whole seconds. Example: endTime 1000 and a current time of 1001 s
        // closes the page. Equal to endTime or startTime is still allowed.
        if (System.currentTimeMillis() / 1000 > desc.putBoxActVo.endTime) {
            ToastUtil.showToast(this, "活动已截止")
            finish()
            return
        }
        if (System.currentTimeMillis() / 1000 < desc.putBoxActVo.startTime) {
            ToastUtil.showToast(this, "活动未开始")
            finish()
            return
        }
        // The state is reloaded, so a confirm-on-back dialog that is still open is closed.
        messageDialog?.dismissAllowingStateLoss()
        val rawCells = desc.putBoxActVo.putBoxCellVos
        // Available cells are counted before padding is appended, so padding never changes the
        // count.
        val cells = rawCells.filter { it.status == 0 }
        val unsold = cells.size
        if (lastAvailableCount != unsold) {
            if (lastAvailableCount - unsold > 0) {
                // Posted only when the available count has dropped since the last load.
                EventBus.getDefault().post(MsgEvent.obtain(2063))
            }
            lastAvailableCount = unsold
        }
        // Pads the server list in place to a multiple of spanCount. Example: 10 cells with 4
        // columns leaves 2, so 2 padding cells are added to make 12. Because the list belongs to
        // descInfo, the padding is kept in it.
        val mod: Int = desc.putBoxActVo.putBoxCellVos.size % spanCount
        if (mod != 0) {//要补充一些空白格子
            for (i in 0 until spanCount - mod) {
                val empty = PPLeDescInfoEntity.PutBoxCellVos()
                empty.status = emptyCell
                empty.cellNumber = emptyCell
                desc.putBoxActVo.putBoxCellVos.add(empty)
            }
        }
        // The whole list is replaced, so the grid shows the freshly loaded cell objects.
        adapter.setNewData(desc.putBoxActVo.putBoxCellVos)
        bindActInfo(desc.putBoxActVo)
        // Runs after descInfo is set, because onPrizePoolResult returns early without it.
        loadPrizePool()
    }


    /**
     * Builds the selection label and the price line from the grid's select flags.
     */
    private fun updateSelectText() {
        val binding = viewBinding ?: return
        val desc = descInfo ?: return
        val selected = adapter.data.filter { it.select }
        val size = selected.size
        if (size > 0) {
            showView(binding.tvSelected)
            // Example: cells 3 and 12 selected with a price of 9.9 give "03，12" and a total of 9.9
            // × 2 = 19.8, formatted by keepTwoDecimal. With nothing selected, the label is hidden
            // and the unit price is shown.
            val selectString = adapter.data.filter { it.select }
                .joinToString(separator = "，") { String.format("%02d", it.cellNumber) }
            binding.tvSelected.setText("已选：${selectString}号奖品")
            val total = desc.putBoxActVo.price * size
            binding.tvPrice2.text =
                "${getString(R.string.mt, APPUtils.keepTwoDecimal(total.toString()))}"
        } else {
            binding.tvSelected.setText("")
            hideView(binding.tvSelected)
            binding.tvPrice2.text = "${
                getString(
                    R.string.mt, APPUtils.keepTwoDecimal(desc.putBoxActVo.price.toString())
                )
            }"
        }
    }

    /**
     * Fills the header from the activity data. It first sets buyStatus from the countdown and
     * priority user; the sold-out branch can then override it, and queryQueue may change it again
     * later.
     */
    private fun bindActInfo(putBoxActVo: PPLeDescInfoEntity.PutBoxActVo?) {
        putBoxActVo ?: return
        val binding = viewBinding ?: return
        binding.titleBar.setTitle("${putBoxActVo.name}")
        if (putBoxActVo.openShare) {
            showView(binding.tvShare)
        } else {
            hideView(binding.tvShare)
        }
        binding.tvAll.setText("全收")
        // The bar's max is the total and its progress is the unsold count, so it shows what
        // remains. Example: 30 unsold and 10 sold give "30/40" and a three-quarter bar.
        val total = putBoxActVo.unsold + putBoxActVo.soldOut
        binding.tvResidueCount.setText("奖池剩余数量：${putBoxActVo.unsold}/$total")
        binding.progressBar.max = total
        binding.progressBar.progress = putBoxActVo.unsold
        binding.tvPrice.text = getString(R.string.mt,APPUtils.keepTwoDecimal(putBoxActVo.price.toString()))
        binding.tvPrice2.text = getString(R.string.mt, APPUtils.keepTwoDecimal(putBoxActVo.price.toString()))
        if(TextUtils.isEmpty(putBoxActVo.lastGoodsName)){
            hideView(binding.llLast)
        }else{
            showView(binding.llLast)
            binding.tvLastName.text = putBoxActVo.lastGoodsName
        }
        // notOpenLeftTime is in seconds. Example: 90 gives a 90000 ms timer that ticks every
        // second, shows about 90 and counts down, posts 2062 with the seconds on each tick, and on
        // finish hides the countdown and reloads.
        if (putBoxActVo.notOpenLeftTime > 0 && putBoxActVo.unsold > 0) {
            buyStatus = BuyStatus.BUY
            binding.tvText4.setText("优先选购倒计时：")
            showView(binding.tvCountdown)
            // Cancels any running timer first, so repeated loads never leave two timers ticking.
            countDownTimer?.apply {
                cancel()
                countDownTimer = null
            }
            countDownTimer =
                object : CountDownTimer(putBoxActVo.notOpenLeftTime * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        val seconds = millisUntilFinished / 1000
                        binding.tvCountdown.setLeftText("$seconds")
                        EventBus.getDefault().post(MsgEvent.obtainInt(2062, seconds.toInt()))
                    }

                    override fun onFinish() {
                        hideView(binding.tvCountdown)
                        requestData()
                    }
                }
            countDownTimer?.start()
        } else {
            // With no countdown, a non-empty priorityUser means QUEUE_BUY; otherwise BUY.
            buyStatus = if (TextUtils.isEmpty(putBoxActVo.priorityUser)) {
                BuyStatus.BUY
            } else {
                BuyStatus.QUEUE_BUY
            }
            binding.tvText4.setText(if (putBoxActVo.unsold <= 0) "已售罄" else "可点击选购哦")
            hideView(binding.tvCountdown)
        }
        // With stock left, the price text is refreshed and the queue rank is queried. When sold
        // out, the queue is not queried, so SELLOUT stays in force.
        if (putBoxActVo.unsold > 0) {
            updateSelectText()
            queryQueue(putBoxActVo)
        } else {
            binding.tvAll.setText("已售罄")
            binding.tvPrice2.text = "已售罄"
            binding.tvTip.setText("已售罄")
            binding.tvTip.textSize = 17f
            binding.tvText4.setText("已售罄")
            hideView(binding.tvTip2)
            buyStatus = BuyStatus.SELLOUT
        }
        //分享海报显示
        ImageUtil.loadImg(binding.ivShareImage, putBoxActVo.cover)
        // The share poster fields are filled on every bind. The poster panel appears only when
        // showShareView runs.
        ImageUtil.loadImg(binding.ivAvatar, Account.curAvatar())
        binding.tvNick.text = App.myAccount.data.nick
        binding.tvSharePrice.text = getString(R.string.mt, (FormatUtils.getTwoDecimal(putBoxActVo.price)))
        binding.tvBoxName.text = "超值拼拼乐快来一起拼"
    }

    /**初始化List*/
    private fun initView() {
        val binding = viewBinding ?: return
        binding.titleBar.setTitle("拼拼乐")
        // Listeners read descInfo and buyStatus when tapped, so they can be attached before any
        // data has loaded.
        initListener()
        FormatKotlinUtils.formatTextViewStyle(
            binding.tvTitle, "拼欧气 100% 开惊喜", "#F5FF11", 21f, true, "100%"
        )
        // The grid's column count equals spanCount, so the padding in onDescInfoResult always
        // completes the last row.
        binding.rvList.layoutManager = GridLayoutManager(this, spanCount)
        binding.rvList.adapter = adapter
        // A blank 20 dp footer below the grid.
        val view = View(this)
        view.minimumHeight = App.dip2px(20f)
        adapter.setFooterView(view)
        binding.rvSample.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSample.adapter = adapterTop
        binding.rvBuyList.adapter = adapterBuyList
    }

    private fun initListener() {
        val binding = viewBinding ?: return
        binding.titleBar.setLeftClickListener { onBackPressed() }
        binding.tvRule.setOnClickListener {
            // Opens the rule dialog with the rule text of the loaded activity.
            val desc = descInfo ?: return@setOnClickListener
            val rule = desc.putBoxActVo.rule
            PPLeRuleDialog.newInstance(rule).showAllowingLoss(supportFragmentManager, "")
        }
        binding.viewReward.setOnClickListener {
            PPLeJackpotDialog.newInstance(topGoods)
                .showAllowingLoss(supportFragmentManager, "")
        }
        // The button is disabled for 2000 ms after a tap, so quick repeat taps do not start
        // several token requests.
        binding.tvShare.setOnClickListener {
            descInfo ?: return@setOnClickListener
            it.setEnabled(false)
            it.postDelayed({ it.setEnabled(true) }, 2000)
            goOpenShare()
        }
        binding.viewBuyList.setOnClickListener {
            PPLeRecordDialog.newInstance("$actId").showAllowingLoss(supportFragmentManager, "")
        }
        // In BUY, the selected cell numbers are joined with commas. Example: cells 3 and 12 give
        // "3,12" and a total of price × 2. In QUEUE_BUY the tap joins the queue; QUEUING and
        // SELLOUT do nothing.
        binding.ivBuy.setOnClickListener {
            val desc = descInfo ?: return@setOnClickListener
            if (buyStatus == BuyStatus.BUY) {
                val ids = adapter.data.filter { it.select }
                val size = ids.size
                if (size <= 0) {
                    ToastUtil.showToast(this, "请选择盒子")
                    return@setOnClickListener
                }
                val idString =
                    adapter.data.filter { it.select }.joinToString(separator = ",") { it.cellNumber.toString() }
                val total = desc.putBoxActVo.price * size
                payWithIds(idString, total, size)
                LogUtil.i("拼拼乐详情: 点击非全收，购买${size}个，调起支付", true)
            } else if (buyStatus == BuyStatus.QUEUE_BUY) {
                joinQueue()
            }
        }

        // Collect-all buys every status-0 cell with a positive number, so padding and sold cells
        // are left out. The log line is written before the empty check.
        binding.tvAll.setOnClickListener {
            val desc = descInfo ?: return@setOnClickListener
            if (buyStatus != BuyStatus.BUY) return@setOnClickListener
            val idString =
                adapter.data.filter { it.status == 0 && it.cellNumber > 0 }.joinToString(separator = ",") { it.cellNumber.toString() }
            val size = adapter.data.filter { it.status == 0 && it.cellNumber > 0 }.size
            val total = size * desc.putBoxActVo.price
            LogUtil.i("拼拼乐详情: 点击全收id:${idString}，购买${size}个，调起支付", true)
            if (TextUtils.isEmpty(idString)) {
                ToastUtil.showToast(this, "没有可售的盒子")
                return@setOnClickListener
            }
            payWithIds(idString, total, size)
        }

        binding.ivClose.setOnClickListener { binding.consShare.visibility = View.GONE }

        // Shares the activity to a WeChat friend with the chosen shareImage, then closes the share
        // panel.
        binding.tvWx.setOnClickListener {
            shareMiniProgram(shareImage)
            binding.consShare.visibility = View.GONE
        }

        // Uses the access token stored under the user's id, with download false; the download
        // variant is reached through tvSave.
        binding.tvPyq.setOnClickListener {
            val accessToken = SPUtils.get(
                this, "save_access_token_" + App.myAccount.data.user_id, ""
            ) as String
            shareMiniCode("$accessToken", shareImage, false)
            binding.consShare.visibility = View.GONE
        }

        binding.tvSave.setOnClickListener {
            // If the permission is already granted, the image is saved at once; otherwise a
            // confirm dialog comes first and its button starts the request.
            if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                saveShareImage()
            } else {
                MessageDialog.newIns(1).setTitle("提示").setMsg("保存图片到相册需要权限，是否申请权限").setButton("否", "是")
                    .setOnClickListener { saveShareImage() }
                    .showAllowingLoss(supportFragmentManager, "")
            }
        }
    }

    /**
     * Requests the permission. On grant, it reads the stored token and calls shareMiniCode with
     * download true; a denial is ignored.
     */
    private fun saveShareImage() {
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>, allGranted: Boolean
                ) {
                    val accessToken = SPUtils.get(
                        this@PPLeDescActivity,
                        "save_access_token_" + App.myAccount.data.user_id,
                        ""
                    ) as String
                    shareMiniCode("$accessToken", shareImage, true)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
            })
    }

    /**拉取奖池*/
    private fun loadPrizePool() {
        // Fetches the prize pool; the response is handled in onPrizePoolResult.
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java).pplPrizePool(actId)
            .enqueue(NetCallback { entity, rawCode -> onPrizePoolResult(entity, rawCode) })
    }

    /**
     * Copies the pool price onto every goods item, so the strip shows that price. It then replaces
     * topGoods, scrolls only when there are more than 6 items, and picks the share image.
     */
    private fun onPrizePoolResult(entity: BaseEntity<*>?, rawCode: Int) {
        dismissLoadingProgress()
        entity ?: return
        if (entity.code != 200) {
            ToastUtil.showToast(this, entity.msg)
            return
        }
        val details = entity.data ?: return
        val desc = descInfo ?: return
        (details as PPLePrizePollEntity).putBoxGoodsVos.forEach { it ->
            it.setPrice((entity.data as PPLePrizePollEntity).price)
        }
        topGoods.clear()
        topGoods.addAll((entity.data as PPLePrizePollEntity).putBoxGoodsVos)
        val binding = viewBinding
        if (binding != null) {
            adapterTop.setNewData(topGoods)
            if (topGoods.size > 6) {
                binding.rvSample.start()
            } else {
                binding.rvSample.stop()
            }
        }
        // The first null-level (bonus) goods item with a picture supplies the share image;
        // otherwise the activity cover is used.
        val first = (entity.data as PPLePrizePollEntity).putBoxGoodsVos.find { it.level == null }
        if (first != null && !TextUtils.isEmpty(first.goodsPic)) {
            shareImage = first.goodsPic
        } else {
            shareImage = desc.putBoxActVo.cover
        }
    }

    /**加入排队*/
    private fun joinQueue() {
        // Joins the queue; the reply is handled by onJoinQueueResult.
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java).pplActJoinQueue("$actId")
            .enqueue(NetCallback { it, code -> onJoinQueueResult(it, code) })
    }

    /**
     * userRank is read as a string from the response map. A missing value counts as 0. Example:
     * "3" becomes 3, which makes showQueueTip show three people ahead and set QUEUING.
     */
    private fun onJoinQueueResult(it: BaseEntity<*>?, code: Int) {
        dismissLoadingProgress()
        it ?: return
        if (it.code != 200) {
            ToastUtil.showToast(this, it.msg)
            return
        }
        var userRank = 0
        val string = (it.data as Map<String, String>)["userRank"]
        if (string != null) {
            userRank = Integer.parseInt(string)
        }
        val desc = descInfo ?: return
        showQueueTip(userRank, desc.putBoxActVo)
    }

    /**拉取购买记录*/
    private fun loadBuyRecord() {
        // Called only from initData, so a new intent does not reload the records.
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java).pplBuyRecord(actId)
            .enqueue(NetCallback { entity, rawCode -> onBuyRecordResult(entity, rawCode) })
    }

    /**
     * A non-empty list shows the strip and starts it scrolling; an empty list hides both the strip
     * and its entry view.
     */
    private fun onBuyRecordResult(entity: BaseEntity<*>?, rawCode: Int) {
        dismissLoadingProgress()
        entity ?: return
        if (entity.code != 200) {
            ToastUtil.showToast(this, entity.msg)
            return
        }
        val binding = viewBinding ?: return
        val record = entity.data as PPLeRecordEntity
        if (record.putBoxBuyRecordVos.size > 0) {
            showView(binding.rvBuyList, binding.viewBuyList)
            adapterBuyList.setNewData(record.putBoxBuyRecordVos)
            binding.rvBuyList.start()
        } else {
            hideView(binding.rvBuyList, binding.viewBuyList)
        }
    }

    /**查询排队人数*/
    private fun queryQueue(putBoxActVo: PPLeDescInfoEntity.PutBoxActVo?) {
        // Runs without a loading indicator and parses userRank the same way as onJoinQueueResult.
        putBoxActVo ?: return
        App.actRetrofit.create(Model::class.java).pplActQueryQueue("$actId")
            .enqueue(NetCallback { t, rawCode ->
                t ?: return@NetCallback
                if (t.code != 200) {
                    ToastUtil.showToast(this, t.msg)
                    return@NetCallback
                }
                var userRank = 0
                val string =
                    (t.data as Map<String, String>)["userRank"]
                if (string != null) {
                    userRank = Integer.parseInt(string)
                }
                showQueueTip(userRank, putBoxActVo)
            })
    }

    /**
     * A rank above 0 means QUEUING. At rank 0, a priorityUser that is set and is not the current
     * user means QUEUE_BUY; otherwise BUY. Example: rank 0 and priorityUser equal to curUid gives
     * BUY.
     */
    private fun showQueueTip(
        userRank: Int, putBoxActVo: PPLeDescInfoEntity.PutBoxActVo
    ) {
        val binding = viewBinding ?: return
        if (userRank > 0) {
            binding.tvTip.setText("排队中")
            binding.tvTip2.setText("前面 $userRank 人")
            binding.tvTip.textSize = 12f
            showView(binding.tvTip2, binding.tvTip)
            buyStatus = BuyStatus.QUEUING
        } else {
            if (!TextUtils.isEmpty(putBoxActVo.priorityUser) && !TextUtils.equals(
                    putBoxActVo.priorityUser, Account.curUid()
                )
            ) {
                binding.tvTip.setText("排队购买")
                binding.tvTip.textSize = 12f
                buyStatus = BuyStatus.QUEUE_BUY
                showView(binding.tvTip)
                hideView(binding.tvTip2)
            } else {
                binding.tvTip.setText("购买")
                binding.tvTip.textSize = 17f
                showView(binding.tvTip)
                hideView(binding.tvTip2)
                buyStatus = BuyStatus.BUY
            }
        }
    }

    /**退出排队*/
    private fun leaveQueue() {
        // Leaves the queue; it runs from onDestroy while the user is still queuing.
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java).pplActQueueOut("$actId")
            .enqueue(NetCallback { it, code -> onLeaveQueueResult(it, code) })
    }

    /**
     * Only a failure is reported. Success changes nothing, since the page is closing.
     */
    private fun onLeaveQueueResult(it: BaseEntity<*>?, code: Int) {
        dismissLoadingProgress()
        it ?: return
        if (it.code != 200) {
            ToastUtil.showToast(this, it.msg)
        }
    }


    /**
     * While QUEUING, back shows a confirm dialog, and its cancel listener performs the real back.
     * In every other state the page closes at once.
     */
    override fun onBackPressed() {
        if (buyStatus == BuyStatus.QUEUING) {
            messageDialog =
                MessageDialog.newIns(1).setMsg("是否确认放弃排队退出？").setTitle("您正在排队选购中").setButton("确认退出", "再看看")
                    .setGravity(Gravity.CENTER)
                    .setOnCancelListener {
                        super.onBackPressed()
                    }
            messageDialog?.showAllowingLoss(supportFragmentManager, "")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Removes the timer and any pending animation message before destruction, so neither fires
     * afterwards. A page closed while QUEUING leaves the queue.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        mHandler.removeMessages(animEndWhat)
        super.onDestroy()
        if (buyStatus == BuyStatus.QUEUING) {
            leaveQueue()
        }
    }

    /**
     * Requests a signed order for the given cells. The reply is handled by onAliPayResult, which
     * also receives payType.
     */
    fun callAliPayAndHuawei(
        id: String, cells: String, payType: Int, couponId: String?, cash: Int, coupons: Int
    ) {
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java)
            .ppleAliPay(id, cells, payType, couponId, cash, coupons)
            .enqueue(NetCallback { it, code -> onAliPayResult(payType, it, code) })
    }

    private fun onAliPayResult(payType: Int, it: AliPayBean?, code: Int) {
        dismissLoadingProgress()
        it ?: return
        if (it.code != 200) {
            ToastUtil.showToast(this, it.msg)
            return
        }
        // payType 10 is logged under the Huawei label; any other value is logged as Alipay.
        val payMethod = if (payType == 10) "华为" else "支付宝"
        LogUtil.i("拼拼乐详情：获取到服务器${payMethod}支付信息，去调起${payMethod}支付", true)
        // The order number is kept for queryOrder before payment starts.
        orderId = it.data.out_trade_no
        val payInfo = it.data.ordersign
        // Payment runs on a new thread. Single quotes in the sign string are replaced with double
        // quotes, and the result comes back to mHandler with what 21.
        val payRunnable = object : Thread() {
            override fun run() {
                val payInfo1 = payInfo.replace("\'", "\"")
                HandlerAlipay.payByAli(this@PPLeDescActivity, payInfo1, mHandler, 21)
            }
        }
        payRunnable.start()
    }

    /**
     * Runs on the main looper and handles the payment result (21), the end of the result animation
     * (animEndWhat), and logs anything else.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 21) {
                // If the message object is not the expected map, the cast fails and the result is
                // null, which is treated as not successful.
                val payResult: PayResult? = try {
                    val map = msg.obj as Map<String?, String?>
                    PayResult(map)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Status "9000" starts the order query; any other status posts event 2001.
                if (TextUtils.equals(payResult?.resultStatus, "9000")) {
                    LogUtil.i("拼拼乐详情：支付宝支付成功进行查单", true)
                    showLoadingProgress()
                    queryOrder()
                } else {
                    EventBus.getDefault().post(MsgEvent.obtain(2001))
                }
            } else if (msg.what == animEndWhat) {
                // Resets the animation to its first frame, hides the overlay and opens the result
                // page with the orderId carried in msg.obj.
                val binding = viewBinding ?: return
                LogUtil.i("拼拼乐详情：动画播放完毕，进入到结果页面", true)
                binding.lottieAnim.pauseAnimation()
                binding.lottieAnim.resumeAnimation()
                binding.lottieAnim.progress = 0f
                hideView(binding.consAnim)
                PPLeResultActivity.start(this@PPLeDescActivity, msg.obj.toString(), actId)
            } else {
                LogUtil.i("拼拼乐详情支付错误！", true)
            }
        }
    }


    /**
     * Reads the activity id, sets up the views, then loads the details and the purchase records.
     */
    override fun initData() {
        actId = intent.getStringExtra("id") as String
        initView()
        requestData()
        loadBuyRecord()
    }

    /**
     * Replaces actId and reloads the details for the new id. The record strip keeps its old data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        actId = intent.getStringExtra("id") as String
        requestData()
    }

    /**显示动画，然后跳转结果页面*/
    private fun showResultAnim(orderId: String) {
        val binding = viewBinding ?: return
        binding.tvJumpAnim.setOnClickListener {
            LogUtil.i("拼拼乐详情：动画停止，点击跳过，进入到结果页面", true)
            hideView(binding.consAnim)
            mHandler.removeMessages(animEndWhat)
            binding.lottieAnim.pauseAnimation()
            PPLeResultActivity.start(this, orderId, actId)
            binding.tvJumpAnim.postDelayed({
                binding.lottieAnim.resumeAnimation()
                binding.lottieAnim.progress = 0f
            }, 300)
        }
        // The skip flag is stored as a date string. Example: set today, the next purchase today
        // goes straight to the result page; tomorrow the date differs and the animation shows
        // again.
        val todayNoShowAnim = MMKV.defaultMMKV().decodeString("save_today_stop_anim", "")
        val dateYMD = FormatUtils.transformToDateY_M_D(System.currentTimeMillis())
        //今天不展示动画
        if (TextUtils.equals(dateYMD, todayNoShowAnim)) {
            LogUtil.i("拼拼乐详情：今天不展示动画，直接进入到结果页面", true)
            hideView(binding.consAnim)
            PPLeResultActivity.start(this, orderId, actId)
        } else {
            showView(binding.consAnim)
            binding.lottieAnim.playAnimation()
            //开启倒计时
            val message = Message()
            message.what = animEndWhat
            message.obj = orderId
            mHandler.sendMessageDelayed(message, 5000)
        }
        // Toggling stores today's date or an empty string, so the flag lasts only for the current
        // day.
        binding.tvTodayStop.setOnClickListener {
            binding.tvTodayStop.isSelected = !binding.tvTodayStop.isSelected
            if (!binding.tvTodayStop.isSelected) {
                MMKV.defaultMMKV().encode("save_today_stop_anim", "")
            } else {
                MMKV.defaultMMKV().encode(
                    "save_today_stop_anim", FormatUtils.transformToDateY_M_D(System.currentTimeMillis())
                )
            }
        }
    }

    /**
     * Queries the order stored in orderId. On success it posts 2063, closes the pay dialog and
     * starts the result animation; failures only log, and queryFail also shows a toast.
     */
    fun queryOrder(retryTime: Int = 0) {
        LogUtil.i("拼拼乐详情：查单开始", true)
        val binding = viewBinding ?: return
        APPUtils.queryOrder(
            orderId,
            -100,
            binding.titleBar ?: return,
            object : APPUtils.QueryOrderListener {

                override fun queryErrorCode(code: Int, msg: String?) {
                    dismissLoadingProgress()
                    LogUtil.i("拼拼乐详情：查单失败：code:${code} msg:${msg}", true)
                }

                override fun queryFail(msg: String?) {
                    LogUtil.i("拼拼乐详情：查单失败：${msg}", true)
                    dismissLoadingProgress()
                    ToastUtil.showToast(this@PPLeDescActivity, msg)
                }

                override fun querySuccess(bean: QueryOrderBean?) {
                    LogUtil.i("拼拼乐详情：查单成功", true)
                    dismissLoadingProgress()
                    EventBus.getDefault().post(MsgEvent.obtain(2063))
                    payDialog?.dismissAllowingStateLoss()
                    showResultAnim(orderId)
                }
            })
    }

    /* 微信支付成功 */
    fun onEventMainThread(event: EventTypes.WeiXinPaySuccess?) {
        if (BaseActivity.isTopMyActivity(this)) {
            ToastUtil.showToast(this, "支付成功")
            LogUtil.i("拼拼乐详情：微信支付成功，进行查单", true)
            showLoadingProgress()
            queryOrder()
        }
    }

    /**
     * Same fields as callAliPayAndHuawei; the reply goes to onWeChatPayResult.
     */
    fun callWeChatPay(
        id: String, cells: String, payType: Int, couponId: String?, cash: Int, coupons: Int
    ) {
        showLoadingProgress()
        App.actRetrofit.create(Model::class.java)
            .ppleWxPay(id, cells, payType, couponId, cash, coupons)
            .enqueue(NetCallback { it, code -> onWeChatPayResult(it, code) })
    }


    private fun onWeChatPayResult(it: WeiXinPayInfoBean?, code: Int) {
        dismissLoadingProgress()
        it ?: return
        if (it.code != 200) {
            ToastUtil.showToast(this, it.msg)
            return
        }
        LogUtil.i("拼拼乐详情：获取到服务器微信支付信息，去调起微信支付", true)
        // The helper starts WeChat payment and returns the order number that queryOrder uses after
        // the success event.
        orderId = APPKotlinUtils.weiXinPay(this, it.data)
    }

    /**
     * Event 2061 reloads the details.
     */
    override fun onEventMainThread(event: MsgEvent?) {
        event ?: return
        //重新拉取数据
        if (event.what == 2061) {
            requestData()
        }
    }

    /**
     * A priority change for this actId reloads the details, which recomputes buyStatus.
     */
    fun onEventMainThread(event: PPLPriority?) {
        event ?: return
        if (TextUtils.equals(event.open.actId, actId)) {
            requestData()
        }
    }

    /**显示排队人数*/
    fun onEventMainThread(event: PPLChange?) {
        event ?: return
        if (TextUtils.equals(event.open.actId, actId)) {
            val binding = viewBinding ?: return
            binding.tvTip2.text = "前面 ${event.open.userRank} 人"
        }
    }

    /**
     * Opens the pay dialog with the activity id, the comma-joined cell numbers, the total, the
     * count, a fixed 0.00 and coinSwitch (0 if no details).
     */
    private fun payWithIds(id: String, total: Double, size: Int) {
        val price = total
        val model = PPLePayDialog.PPLePayEntity(
            actId, id, price, size, 0.00, descInfo?.coinSwitch ?: 0
        )
        payDialog = PPLePayDialog.newInstance(model)
        payDialog?.showAllowingLoss(supportFragmentManager, "")
    }

    /**
     * A stored token leads to a request with "1", and the stored token is then used for display.
     * Without one, the request uses "0" and the returned token is shown and saved under the user's
     * id.
     */
    fun goOpenShare() {
        showLoadingProgress()
        val accessToken = SPUtils.get(
            this, "save_access_token_" + App.myAccount.data.user_id, ""
        ) as String
        //本地存有access_token时直接使用，否则重新获取并保存
        if (!TextUtils.isEmpty(accessToken)) {
            App.retrofit.create(IWawaMVP.Model::class.java).requestAccess_token(
                App.myAccount.data.sid, "", "1"
            ).enqueue(NetCallback { t, rawCode ->
                onAccessTokenResult(accessToken, t, rawCode)
            })
        } else {
            App.retrofit.create(IWawaMVP.Model::class.java).requestAccess_token(
                App.myAccount.data.sid, "", "0"
            ).enqueue(NetCallback(object :
                BaseCallBack<BaseEntity<AppletSharingEntity>?> {
                override fun onResult(
                    t: BaseEntity<AppletSharingEntity>?, rawCode: Int
                ) {
                    dismissLoadingProgress()
                    t ?: return
                    if (t.code != 200 || t.data == null) {
                        ToastUtil.showToast(this@PPLeDescActivity, t.msg)
                        return
                    }
                    val extra = t.data?.extra
                    showShareView(t.data!!.access_token, t.data?.seriesPrc ?: "", extra)
                    SPUtils.put(
                        this@PPLeDescActivity,
                        "save_access_token_" + App.myAccount.data.user_id,
                        t.data!!.access_token
                    )
                }
            }))
        }
    }

    /**
     * Handles the reply of the stored-token branch and shows the share panel using the token that
     * was already stored.
     */
    private fun onAccessTokenResult(
        accessToken: String, t: BaseEntity<AppletSharingEntity>?, rawCode: Int
    ) {
        dismissLoadingProgress()
        t ?: return
        if (t.code != 200) {
            ToastUtil.showToast(this, t.msg)
            return
        }
        if (t.code == 200 && t.data != null) {
            val extra = (t.data as AppletSharingEntity?)?.extra
            showShareView(accessToken, t.data?.seriesPrc ?: "", extra)
            return
        } else {
            ToastUtil.showToast(this, t.msg)
            return
        }
    }

    /**
     * des wraps actId, the user id, 18 and "appShare", joined by "#", inside literal double
     * quotes; path is quoted the same way. isDownload chooses between saving and sharing.
     */
    private fun shareMiniCode(access_token: String, seriesPrc: String, isDownload: Boolean) {
        val des =
            "\"${actId}#${Account.curUid()}#18#appShare\""
        val path = "\"newActivityPackage/pages/ppleDetail/main\""
        ShareMiniProgramUtitls.requestMiniCode(
            this,
            access_token,
            descInfo?.putBoxActVo?.name,
            actId,
            seriesPrc,
            isDownload,
            descInfo?.putBoxActVo?.price.toString(),
            false,
            des,
            path
        )
    }

    /**
     * The page path carries roomId, inviteId, invitorType 18 and openType in its query string.
     */
    private fun shareMiniProgram(seriesPrc: String) {
        descInfo ?: return
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
            this,
            "超值拼拼乐快来一起拼",
            "/newActivityPackage/pages/ppleDetail/main?roomId=${actId}&inviteId=${Account.curUid()}&invitorType=18&openType=appShare",
            seriesPrc
        )
    }

    /**
     * Records the "choice_share" analytics event, sets the panel text and shows the share panel,
     * whose buttons are wired in initListener.
     */
    private fun showShareView(access_token: String?, seriesPrc: String, extra: String?) {
        MobclickAgent.onEvent(this, "choice_share")
        App.checkVoiceLiveDir()
        val binding = viewBinding ?: return
        binding.tvShareText.text = "潮玩家\n更多好玩有趣的东西等着你"
        binding.consShare.visibility = View.VISIBLE
    }

    /**
     * Opens the page for the given activity id, which initData and onNewIntent read back from the
     * "id" extra.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, PPLeDescActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
