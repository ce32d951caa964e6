/*
 * Shows the outcome of one purchase order. initData reads the order and pool ids, builds the
 * views, then requests the result. The result fills the goods list, the progress bar and the
 * bottom area, and it decides between two modes. If the pool is unchanged, a 60-second countdown
 * closes the screen. If the pool changed, the bottom button leads on. A positive pool id also
 * loads that pool into the top list. Users toggle goods that carry an exchange coin value, and a
 * successful exchange drops the selected rows and closes the screen once none remain.
 */
package com.talrera.module.game.PPLe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.PPLePrizePollEntity
import com.talrera.bean.PPLeResultInfoEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.dolls.MyDollActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcPpLeResultBinding
import de.greenrobot.event.EventBus

/**
 * 购买结果：展示购得物品、兑换及奖池信息
 */
class PPLeResultActivity : BaseKotlinActivity<AcPpLeResultBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String, id: String) {
            // Both extras must be set here, because initData reads them with !! and throws if
            // either is missing.
            context.startActivity(Intent(context, PPLeResultActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("id", id)
            })
        }
    }

    private var orderId = ""
    private var currentPoolId = ""

    /**
     * Cached by updateInfo so the bottom button can compare the result's pool with currentPoolId.
     * It stays null until the result request succeeds, so earlier taps on the bottom button do
     * nothing.
     */
    private var resultVo: PPLeResultInfoEntity.ResultVo? = null
    private val adapter by lazy {
        object : BaseQuickAdapter<PPLeResultInfoEntity.GoodsVoList, BaseViewHolder>(R.layout.oj, ArrayList()) {
            @SuppressLint("SetTextI18n", "CheckResult")
            override fun convert(helper: BaseViewHolder?, item: PPLeResultInfoEntity.GoodsVoList?) {
                // Only rows with an exchangeCoin above zero get a click listener, and each tap
                // flips item.select. The exchange button later sends the ids of those selected
                // rows.
                if (helper == null || item == null) return

                ImageUtil.loadImg(helper.getView<ImageView>(R.id.a33), item.goodsPic)

                // Level 5, 4 and 3 each pick their own background and fallback icon, and any other
                // value uses the last pair. A non-empty level.icon replaces the fallback icon with
                // a loaded image.
                item.level?.let { level ->
                    val (layerColor, iconColor) = when (level.level) {
                        5 -> R.drawable.mb to R.drawable.aen
                        4 -> R.drawable.mc to R.drawable.ae5
                        3 -> R.drawable.md to R.drawable.ae8
                        else -> R.drawable.me to R.drawable.ae3
                    }
                    helper.setBackgroundRes(R.id.ed, layerColor)
                    if (TextUtils.isEmpty(level.icon)) {
                        helper.setImageResource(R.id.a3x, iconColor)
                    } else {
                        ImageUtil.loadImg(helper.getView<ImageView>(R.id.a3x), level.icon)
                    }
                }

                // A row without a level is labelled as the Last gift, otherwise by its cell
                // number.
                helper.setText(R.id.b90, if (item.level == null) "Last赠品：" else "${item.cellNumber}号格：")
                helper.setText(R.id.b8_, item.goodsName)

                val imgSelect = helper.getView<ImageView>(R.id.a1m)
                val tvAllCoin = helper.getView<TextView>(R.id.b4k)
                imgSelect.isSelected = item.select
                // Rows are recycled, so the else branch must hide the same view and clear the
                // listener, or a reused row would keep a stale toggle.
                if (item.exchangeCoin > 0) {
                    helper.setGone(R.id.a_e, true)

                    helper.itemView.setOnClickListener {
                        item.select = !item.select

                        // Rebinding the row refreshes the selected state of imgSelect from
                        // item.select.
                        notifyItemChanged(helper.adapterPosition)
                    }

                    // Only the coin number inside the text is styled, using the given colour, size
                    // and flag.
                    FormatKotlinUtils.formatTextViewStyle(tvAllCoin, "可兑换 ${item.exchangeCoin} 金币", "#FF615E",
                        12f, true,
                        item.exchangeCoin.toString()
                    )
                } else {
                    helper.setGone(R.id.a_e, false)
                    helper.itemView.setOnClickListener(null)
                }
            }
        }
    }

    val adapterTop: BaseQuickAdapter<PPLePrizePollEntity.PutBoxGoodsVos, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<PPLePrizePollEntity.PutBoxGoodsVos, BaseViewHolder>(R.layout.og, ArrayList()) {

            override fun convert(helper: BaseViewHolder?, item: PPLePrizePollEntity.PutBoxGoodsVos?) {

                helper?.let {
                    val ctx = this@PPLeResultActivity
                    item?.let {
                        // A row without a level gets a fixed background and icon and a gift text
                        // in place of a price and probability.
                        if (item.level == null) {
                            helper.setBackgroundRes(R.id.ed, R.drawable.ma)
                            ImageUtil.loadImg(helper.getView<ImageView>(R.id.a3x), R.drawable.ael)
                            helper.setText(R.id.b_w, "全部赏售完后赠送")
                            helper.setText(R.id.ba2, "赠送")
                        } else {
                            item.level?.let { level ->
                                val (layerColor, iconColor) = when (level.level) {
                                    5 -> R.drawable.mb to R.drawable.aen
                                    4 -> R.drawable.mc to R.drawable.ae5
                                    3 -> R.drawable.md to R.drawable.ae8
                                    else -> R.drawable.me to R.drawable.ae3
                                }
                                helper.setBackgroundRes(R.id.ed, layerColor)
                                if (TextUtils.isEmpty(level.icon)) {
                                    helper.setImageResource(R.id.a3x, iconColor)
                                } else {
                                    ImageUtil.loadImg(helper.getView<ImageView>(R.id.a3x), level.icon)
                                }
                            }
                            helper.setText(
                                R.id.b_w,
                                "售价:" + ctx.getString(R.string.mt, APPUtils.keepTwoDecimal(item.price.toString()))
                            )
                            val probability = String.format("%s", "${item.probability}%")
                            helper.setText(R.id.ba2, probability)
                        }
                        helper.setText(R.id.b38, item.goodsName)
                        helper.setTextColor(R.id.b38, App.mContext.resources.getColor(R.color.bk))
                        helper.setTextColor(R.id.b1f, App.mContext.resources.getColor(R.color.el))
                        // Shows unsold over total, e.g. unsold 2 and soldOut 3 give "2/5".
                        helper.setText(R.id.b1f, "${item.unsold}/${item.soldOut + item.unsold}")
                        helper.setTextColor(R.id.b_w, App.mContext.resources.getColor(R.color.i1))

                        ImageUtil.loadImg(helper.getView<ImageView>(R.id.a33), item.goodsPic)
                    }
                }
            }

            override fun getItemViewType(position: Int): Int {
                // The position is wrapped by headers plus data size, with a zero total treated as
                // 1 to avoid division by zero. For example, no headers, 8 items and position 19
                // give view type index 3.
                var index = position % (headerLayoutCount + data.size).let { if (it <= 0) 1 else it }
                return super.getItemViewType(index)
            }


            override fun getItem(position: Int): PPLePrizePollEntity.PutBoxGoodsVos? {
                // Wraps the inflated position back into the data, so position 13 with 6 items
                // returns item 1.
                var index = position % data.size
                return data[index]
            }

            override fun getItemCount(): Int {
                // With fewer than 6 items the list is finite. From 6 items up it reports a huge
                // count, so getItem repeats the data endlessly.
                if (data.size < 6) return data.size
                return Int.MAX_VALUE / 2
            }

        }
    }

    private fun initView() {
        viewBinding?.let {
            it.titleBar.setTitle("恭喜购得")

            // 奖池列表
            it.rvSample.adapter = adapterTop
            // Both adapters are attached before requestData runs, so the callbacks only need to
            // set data.
            it.rvList.adapter = adapter

            it.tvBackHome.setOnClickListener {
                APPUtils.dealUrl(this, "app://boxPage")
            }

            it.tvApplyDelivery.setOnClickListener {
                MyDollActivity.start(this)
                finish()
            }

            // 一键兑换，点击后 2 秒内不可再点
            it.tvAKeyExchange.setOnClickListener { view ->
                view?.isEnabled = false
                // Re-enables the exchange button 2 seconds later to block repeated requests.
                view?.postDelayed({ view.isEnabled = true }, 2000)

                // Joins the ids of selected exchangeable rows with commas, e.g. ids 11 and 14 give
                // "11,14". An empty result means nothing was picked.
                val ids = adapter.data.filter { it ->
                    it.exchangeCoin > 0 && it.select
                }.joinToString(",") { it.id }

                if (!TextUtils.isEmpty(ids)) {
                    exchangeGoods(ids)
                } else {
                    ToastUtil.showToast(this@PPLeResultActivity, "请选择娃娃")
                }
            }

            // 底部按钮
            it.tvBottom.setOnClickListener { _ ->
                resultVo?.let { result ->
                    if (!TextUtils.equals(currentPoolId, result.poolId.toString())) {
                        // A result pool id of 0 sends the user home by reusing the home button's
                        // click handler. Any other new pool opens that pool's description screen.
                        if (result.poolId == 0) {
                            // 跳转到首页
                            it.tvBackHome.performClick()
                        } else {
                            // 跳转到其他奖池
                            PPLeDescActivity.start(this, result.poolId.toString())
                            finish()
                        }
                    } else {
                        // When the pool is unchanged, the button just closes this screen.
                        finish()
                    }
                }
            }

        }
    }

    override fun initData() {
        orderId = intent.getStringExtra("orderId")!!
        currentPoolId = intent.getStringExtra("id")!!

        initView()
        // initView must run first because requestData's callback fills the adapters and views that
        // initView sets up.
        requestData()
    }

    private fun requestData() {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).pplActResult(orderId)
            .enqueue(NetCallback { result, err ->
                dismissLoadingProgress()
                // A null result, such as a failed call, only removes the loading dialog and shows
                // nothing more.
                result?.let {
                    if (result.code == 200) {
                        // The goods list is filled before updateInfo, because refUIState inside it
                        // reads adapter.data.
                        adapter.setNewData(result.data.resultVo.goodsVoList)
                        updateInfo(result.data.resultVo)
                    } else {
                        ToastUtil.showToast(this@PPLeResultActivity, result.msg)
                    }
                }
            })
    }

    private fun exchangeGoods(ids: String) {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).pplActExchange(ids)
            .enqueue(NetCallback { result, err ->
                dismissLoadingProgress()
                result?.let {
                    if (result.code == 200) {

                        // 刷新列表
                        val remain = adapter.data.filter {
                            // On success, every selected row is dropped locally rather than
                            // reloaded from the server.
                            !it.select
                        }

                        adapter.setNewData(remain as List<PPLeResultInfoEntity.GoodsVoList>)

                        // Passing true lets refUIState close the screen when the exchange emptied
                        // the list.
                        refUIState(true)

                    } else {
                        ToastUtil.showToast(this@PPLeResultActivity, result.msg)
                    }
                }
            })
    }

    private fun requestPrizePool(poolId: String, size: Int) {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).pplPrizePool(poolId)
            .enqueue(NetCallback { result, err ->
                dismissLoadingProgress()

                result?.let {

                    if (result.code == 200) {
                        adapterTop.setNewData(result.data.putBoxGoodsVos)
                        viewBinding?.let {
                            // start() is called only for more than 5 goods, which matches the
                            // point where adapterTop switches to its repeating count.
                            if (result.data.putBoxGoodsVos.size > 5) {
                                it.rvSample.start()
                            }
                        }

                    } else {
                        ToastUtil.showToast(this@PPLeResultActivity, result.msg)
                    }
                }
            })
    }

    private fun refUIState(withAutoFinish: Boolean) {
        viewBinding?.let {

            // Counts exchangeable rows that are not selected. At least one keeps the exchange
            // button and its background visible.
            val canExchangeItems = adapter.data.filter { it.exchangeCoin > 0 && !it.select }

            if (canExchangeItems.size > 0) {
                showView(it.ivBottomBg, it.tvAKeyExchange)
            } else {
                hideView(it.ivBottomBg, it.tvAKeyExchange)
            }

            // 没有物品了吗？
            if (withAutoFinish && adapter.data.size == 0) {
                finish()
            }
        }

    }

    /**
     * Created only in the same-pool branch of updateInfo and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun updateInfo(result: PPLeResultInfoEntity.ResultVo?) {
        viewBinding?.let {
            result?.let { vo ->

                // 更新进度条
                var size = vo.unsold + vo.soldOut
                // The bar max is the total and the progress is the unsold count, e.g. 3 unsold and
                // 7 sold give max 10, progress 3 and "3/10".
                it.progressBar.max = size
                it.progressBar.progress = vo.unsold
                it.tvProgress.text = "剩余数量：${vo.unsold}/$size"

                // 缓存数据，供底部按钮使用
                resultVo = vo

                // 切换到了其他奖池？
                if (!TextUtils.equals(currentPoolId, vo.poolId.toString())) {
                    // A pool id of 0 shows a home hint here, but the check at the poolId <= 0
                    // branch below overwrites this text.
                    it.tvOtherTip.text = if (vo.poolId == 0) {
                        "回到首页"
                    } else {
                        vo.actName
                    }

                    // 切换奖池
                    showView(it.tvLastTip)
                    // In the changed-pool mode, the give-up countdown views are hidden and only
                    // the Last tip is shown.
                    hideView(it.tvGiveUpTip, it.consLabel, it.tvTip)

                    it.tvBottom.text = "去看看"
                    it.tvLastTip.text = "恭喜获得 LAST，更多奖池在等你哦"

                } else {
                    it.tvOtherTip.text = "更多好物在奖池等你哦！"
                    // In the same-pool mode, the give-up views are shown and a 60-second countdown
                    // starts, ticking every second.
                    showView(it.tvGiveUpTip, it.consLabel, it.tvTip)
                    hideView(it.tvLastTip)

                    // 放弃倒计时
                    countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division truncates, so 59,400 ms remaining shows as 59.
                            val seconds = (millisUntilFinished/1000).toInt()
                            it.tvBottom.text = "继续选购 ${seconds}"
                            it.tvTime.text = seconds.toString()
                        }

                        override fun onFinish() {
                            // When the countdown ends, the screen closes without any user action.
                            finish()
                        }
                    }

                    // 启动定时器
                    countDownTimer?.start()
                }

                /**
                 * 没有奖池时隐藏奖池列表和进度条
                 */
                if (vo.poolId <= 0) {
                    // With no positive pool id, the pool list and progress bar are hidden and no
                    // pool request is made.
                    it.tvOtherTip.text = "更多好物在奖池等你哦！"
                    hideView(it.rvSample, it.progressBar)
                } else {
                    showView(it.rvSample, it.progressBar)
                    // The size argument is passed but not read by requestPrizePool.
                    requestPrizePool(vo.poolId.toString(), size)
                }

                // 更新状态
                refUIState(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its onTick and onFinish do not run after the screen is
        // destroyed.
        countDownTimer?.cancel()
        // Posts event 2061 on the default EventBus whenever this screen is destroyed, whatever the
        // path that closed it.
        EventBus.getDefault().post(MsgEvent.obtain(2061))
    }
}
