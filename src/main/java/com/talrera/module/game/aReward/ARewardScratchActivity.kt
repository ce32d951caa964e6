/*
 * Shows the scratch cards for one reward draw and counts down until every card is opened
 * automatically. start packs the draw info into the launching intent, and initData reads it back.
 * initData then builds the list adapter and calls requestData, which fills the list and starts a
 * per-second CountDownTimer. Scratching one card reports it through scratchReward. The button
 * either reports every unscratched card at once or, once the countdown has ended, posts an event
 * and closes the screen. The adapter must exist before requestData runs, because its response
 * callback writes into it.
 */
package com.talrera.module.game.aReward

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.lihang.ShadowLayout
import com.talrera.bean.ARewardInfoEntity
import com.talrera.bean.ARewardScratchListEntity
import com.talrera.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.base.MyContext
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ScrollLinearLayoutManager
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.GuaGuaKaLayer
import com.talrera.view.RoundTextView
import com.talrera.voicebroadcast.databinding.ActivityScratchBinding

import de.greenrobot.event.EventBus

import java.io.Serializable
import java.util.Locale

/**
 * @des 一番赏-刮卡中
 */

class ARewardScratchActivity : BaseKotlinActivity<ActivityScratchBinding>(), View.OnClickListener {
    /**
     * Filled from the intent in initData; requestData and cleanId read its id, and requestData
     * also reads its group.
     */
    lateinit var aRewardInfo: ARewardInfoEntity.DrawInfoBean
    /**
     * Created only when the server countdown is above zero; cancelled in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    var isShowTipDialog: Int = 0
    /**
     * Assigned in initData before requestData, whose callback and the click handler both read its
     * data.
     */
    lateinit var adapter: BaseQuickAdapter<ARewardScratchListEntity.ListBean, BaseViewHolder>
    companion object {
        @JvmStatic
        fun start(context: Context, bean: ARewardInfoEntity.DrawInfoBean?) {
            val intent = Intent(context, ARewardScratchActivity::class.java)
            intent.putExtra("aRewardInfo", bean as Serializable?)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dm
    }

    /**
     * 从已保存的id列表中移除当前一番赏的记录
     */
    fun cleanId() {
        // The stored string holds comma-terminated entries of the form "id#…". For "12#a,34#b,"
        // and id 34, the entry "34#b," is removed, leaving "12#a,".
        if (!TextUtils.isEmpty(MyContext.aRewardId)) {
            LogUtil.i("一番赏-刮卡中：显示全部id：" + MyContext.aRewardId, true)
            // A substring test can also match an id such as 134, so the loop below compares the
            // part before '#' exactly.
            if (MyContext.aRewardId.contains("${aRewardInfo.id}#")) {
                LogUtil.i("一番赏-刮卡中：找到id：" + aRewardInfo.id, true)
                for (s in MyContext.aRewardId.split(",")) {
                    val list = s.split("#")
                    // The empty piece after the trailing comma has no '#' and is skipped here.
                    if (list.size < 2) {
                        continue
                    }
                    if (TextUtils.equals(list[0], aRewardInfo.id.toString())) {
                        // Only the first matching entry is removed, together with its comma, and
                        // then the loop stops.
                        MyContext.aRewardId = MyContext.aRewardId.replace("$s,", "")
                        break
                    }
                }
                LogUtil.i("一番赏-刮卡中：清理完成显示剩余id：" + MyContext.aRewardId, true)
                // Saving the string keeps the stored list in step with the in-memory one.
                SPUtils.put(this, "save_a_reward_id", MyContext.aRewardId)
            }
        }
    }

    override fun initData() {
        aRewardInfo = intent?.getSerializableExtra("aRewardInfo") as ARewardInfoEntity.DrawInfoBean
        viewBinding?.run {
            titleBar.setTitle("刮卡中")
            tvOpenAll.setOnClickListener(this@ARewardScratchActivity)
            // Shows 60 seconds until requestData replaces it with the server countdown.
            tvCountDown.text = Html.fromHtml(getString(R.string.a0, "60"))

            // Kept in a local so the touch listener below can switch vertical scrolling on and
            // off.
            val manager = ScrollLinearLayoutManager(this@ARewardScratchActivity)
            rvData.layoutManager = manager

            adapter = object : BaseQuickAdapter<ARewardScratchListEntity.ListBean, BaseViewHolder>(R.layout.l9, ArrayList()) {
                override fun convert(helper: BaseViewHolder?, bean: ARewardScratchListEntity.ListBean?) {
                    val layShadow = helper?.getView<ShadowLayout>(R.id.um)
                    val tagName = helper?.getView<RoundTextView>(R.id.ed)
                    val ivThumb = helper?.getView<ImageView>(R.id.a33)
                    val tvGoodName = helper?.getView<TextView>(R.id.bcq)
                    val barView = helper?.getView<GuaGuaKaLayer>(R.id.we)
                    if (bean != null) {
                        ImageUtil.loadImg(ivThumb, bean.goodsPic)
                        helper?.setText(R.id.b8_, bean.goodsName)
                        val type = bean.prizeType + " 赏"
                        val arrStyle = arrayOf("a", "b", "c", "d")
                        val firstLast = arrayOf("last", "first")
                        val color: String

                        // The match ignores case, so "A" falls in the a–d style. "first" and
                        // "last" get the highlighted style, and every other type gets the plain
                        // one.
                        if (bean.prizeType.lowercase(Locale.getDefault()) in firstLast) {
                            color = "#FF6198"
                            layShadow?.setShadowColor(Color.parseColor("#AAFFCC15"))
                            tagName?.setBackgroungColor(Color.parseColor("#FFECF4"))
                            ivThumb?.setForeground(App.mContext.getDrawable(R.drawable.hc))
                        } else {
                            color = "#0E0F12"
                            if (bean.prizeType.lowercase(Locale.getDefault()) in arrStyle) {
                                layShadow?.setShadowColor(Color.parseColor("#AAFFA8F0"))
                                tagName?.setBackgroungColor(Color.parseColor("#DCD3FF"))
                                ivThumb?.setForeground(App.mContext.getDrawable(R.drawable.hb))
                            } else {
                                layShadow?.setShadowColor(Color.TRANSPARENT)
                                tagName?.setBackgroungColor(Color.parseColor("#F7F9FB"))
                                ivThumb?.setForeground(App.mContext.getDrawable(R.drawable.r3))
                            }
                        }
                        FormatKotlinUtils.formatTextViewStyle(tvGoodName, type, color, 18f, false, arrayOf(bean.prizeType.toString()))
                        // Cards already marked as scratched hide their scratch layer, so a rebind
                        // after a refresh keeps them open.
                        barView?.visibility = if (bean.isScratch) View.GONE else View.VISIBLE
                    }

                    // Marking the bean as scratched keeps the card open when it is rebound and
                    // drops it from the click handler's "open all" list.
                    barView?.setCompleteListener {
                        barView.visibility = View.GONE
                        bean?.isScratch = true
                        scratchReward(false, bean?.id.toString())
                    }
                    //刮卡时禁止列表上下滚动，松手后恢复
                    barView?.setOnTouchListener { _, event ->
                        if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE) {
                            // Returning false below leaves the event for the scratch layer itself
                            // to consume.
                            manager.setmCanVerticalScroll(false)
                        } else if (event?.action == MotionEvent.ACTION_UP) {
                            manager.setmCanVerticalScroll(true)
                        }
                        false
                    }
                }
            }
            rvData.adapter = adapter
            // An empty 100dp footer adds space below the last card.
            val mFooterView = TextView(rvData.context).apply {
                height = App.dip2px(100f)
            }
            adapter.setFooterView(mFooterView)
            // Called last, because the response callback writes into the adapter built above.
            requestData()
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.b9_) {
            // Disabled for 2 seconds so repeated taps cannot send duplicate requests.
            v.isEnabled = false
            v.postDelayed({ enableView(v) }, 2000)
            viewBinding?.run {
                // onFinish sets this label, so after the countdown the button closes the screen
                // instead of scratching.
                if (TextUtils.equals(tvOpenAll.text, "继续刮奖")) {
                    EventBus.getDefault().post(MsgEvent.obtain(2054))
                    finish()
                } else {
                    // With unscratched ids 5 and 7, this builds "5,7," and dropLast trims it to
                    // "5,7". If nothing is left unscratched, an empty string is passed.
                    var rewardId = ""
                    for (i in adapter.data) {
                        if (!i.isScratch) {
                            rewardId += "${i.id},"
                        }
                    }
                    scratchReward(true, rewardId.dropLast(1))
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Stops further ticks from writing to the views after the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun enableView(view: View) {
        view.isEnabled = true
    }

    fun requestData() {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardScratchList(
                App.myAccount.data.sid,
                aRewardInfo.id,
                aRewardInfo.group
            ).enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardScratchListEntity>> {
                override fun onResult(
                    t: BaseEntity<ARewardScratchListEntity>?,
                    index: Int
                ) {
                    // The loading indicator is dismissed before the null check, so it also goes
                    // away when no body arrives.
                    dismissLoadingProgress()
                    t?.run {
                        if (code == 200) {
                            // Replaces whatever cards were shown before.
                            adapter.setNewData(t.data.list)

                            //倒计时总秒数 单位:秒
                            if (data.countdown > 0) {
                                // The countdown is in seconds and is multiplied to milliseconds,
                                // with one tick per second. For 30, the timer runs 30000 ms.
                                countDownTimer = object :
                                    CountDownTimer(data.countdown * 1000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        //每秒回调一次，刷新剩余秒数
                                        val time = millisUntilFinished / 1000
                                        LogUtil.i("一番赏-刮卡中：倒计时$time", true)
                                        viewBinding?.run {
                                            tvCountDown.text = Html.fromHtml(getString(R.string.a0, time.toString()))
                                            tvOpenAll.text = "全部刮开（${time}s）"
                                        }
                                    }

                                    override fun onFinish() {
                                        //倒计时结束，全部卡片翻开
                                        viewBinding?.run {
                                            tvCountDown.text = "已刮开全部卡片，可去盒柜中发货"
                                            tvOpenAll.text = "继续刮奖"
                                            // Marking every card as scratched and notifying the
                                            // adapter removes all scratch layers on the next bind.
                                            adapter.data.forEach {
                                                it.isScratch = true
                                            }
                                            adapter.notifyDataSetChanged()
                                            LogUtil.i("一番赏-刮卡中：倒计时超时了，全部显示", true)
                                        }
                                    }
                                }
                                countDownTimer?.start()
                            } else {
                                // No timer is started here, so the button stays on "全部刮开" and the
                                // cards stay covered until they are scratched or opened manually.
                                LogUtil.i("一番赏-刮卡中：倒计时时间不足${data.countdown},全部打开", true)

                                viewBinding?.run {
                                    tvCountDown.text = Html.fromHtml(getString(R.string.a0, "0"))
                                    tvOpenAll.text = "全部刮开"
                                }
                            }
                        } else {
                            ToastUtil.showToast(this@ARewardScratchActivity, msg)
                        }
                    }
                }
            }))
    }

    /**
     * Receives either one card's id with isAll false, from a scratch layer, or the comma-joined
     * ids of every unscratched card with isAll true, from the button.
     */
    fun scratchReward(isAll: Boolean, id: String) {

    }
}
