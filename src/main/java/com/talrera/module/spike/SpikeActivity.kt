/*
 * Shows a list of timed sale sessions, each row holding its own nested list of goods, and reloads
 * that list from the server on launch, on pull-to-refresh and whenever a running session's
 * countdown ends. initData builds the outer adapter and calls requestData(true); requestData hands
 * the server's session list to that adapter. Each row's convert picks a state (running, upcoming
 * or ended) by comparing the current epoch seconds with the session's start and end. For a running
 * session it starts a CountDownTimer, which is kept both on the row's RecyclerView tag and in
 * countDownTimers. Tapping a good before its session starts toggles a reminder through
 * toggleRemind; after the start it opens a detail screen.
 */
package com.talrera.module.spike

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.SpikeEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.mall.MallDetailsActivity
import com.talrera.net.NetCallback
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivitySpikeBinding

import de.greenrobot.event.EventBus

import java.util.Date

import kotlin.properties.Delegates

class SpikeActivity : BaseKotlinActivity<ActivitySpikeBinding>() {

    /**
     * Assigned from the launching intent in initData; Delegates.notNull throws if it is read
     * before that. When a running session's timer finishes while it is true, one MsgEvent with
     * code 2040 is posted and the flag is set to false, so this activity instance posts that event
     * at most once.
     */
    var jiugonggeRefresh by Delegates.notNull<Boolean>()
    /**
     * Outer session adapter, assigned in initData before the first requestData call; the request
     * callback replaces its data with setNewData.
     */
    lateinit var adapter: BaseQuickAdapter<SpikeEntity.Info, BaseViewHolder>
    /**
     * Holds every timer started by any row so onDestroy can cancel them all; entries are only
     * removed by the clear in onDestroy, so timers already cancelled through a recycled row's tag
     * stay listed too.
     */
    private val countDownTimers = mutableListOf<CountDownTimer>()

    companion object {
        // Puts the flag under the key "jiugonggeRefresh", the same key initData reads, where a
        // missing extra becomes false.
        @JvmStatic
        fun start(context: Context, jiugonggeRefresh: Boolean) {
            val intent = Intent(context, SpikeActivity::class.java)
            intent.putExtra("jiugonggeRefresh", jiugonggeRefresh)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dr
    }

    override fun initData() {
        jiugonggeRefresh = intent.getBooleanExtra("jiugonggeRefresh", false)

        viewBinding?.apply {
            titleBar.setTitle("限时秒杀")
            // Pull-to-refresh reloads without the loading dialog; the request callback ends the
            // refresh animation whether or not the response is usable.
            swipe.setOnRefreshListener {
                requestData(false)
            }
            rvData.layoutManager = LinearLayoutManager(this@SpikeActivity)
            val list: MutableList<SpikeEntity.Info> = mutableListOf<SpikeEntity.Info>()
            // Starts with an empty list; rows appear only after requestData's callback calls
            // setNewData.
            adapter = object : BaseQuickAdapter<SpikeEntity.Info, BaseViewHolder>(R.layout.oz, list) {
                override fun convert(holder: BaseViewHolder?, data: SpikeEntity.Info?) {
                    holder?.run {
                        data?.run {

                            // This goods list is passed straight into the nested adapter built
                            // further down for this row.
                            val dataList = data.killGoodsInfo

                            val listView = getView<RecyclerView>(R.id.ap1)
                            val ivSpikeStatus = getView<ImageView>(R.id.a6f)
                            val statusRight = getView<TextView>(R.id.bfi)

                            val timeImg = getView<ImageView>(R.id.a6i)
                            val tvTimeJd = getView<TextView>(R.id.b1j)
                            // Cleared on every bind because rows are recycled: the upcoming branch
                            // sets a start time, the ended branch leaves it empty, and a running
                            // session's text appears only on the timer's first tick.
                            tvTimeJd.text = ""
                            listView.layoutManager = LinearLayoutManager(this@SpikeActivity)

                            //当前时间
                            val time = System.currentTimeMillis() / 1000
                            //活动开始时间
                            val actStartTime = data.start
                            //活动结束时间
                            val actEndTime = data.end

                            // Running means start <= now < end, with both bounds compared in
                            // seconds. Example: start 1000, end 4600, now 1000 is running, with
                            // 3600 seconds left.
                            if (time < actEndTime && actStartTime <= time) {
                                statusRight.visibility = View.GONE
                                ivSpikeStatus.visibility = View.VISIBLE
                                ivSpikeStatus.setImageResource(R.drawable.a7h)


                                timeImg.setImageResource(R.drawable.a7g)
                                // The tag holds the timer of whatever session this recycled row
                                // showed last; cancelling it stops an old timer from writing into
                                // this row's text or triggering a reload when it finishes.
                                val countDownTimer = listView.tag

                                if (countDownTimer is CountDownTimer) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel()
                                    }
                                }

                                // Counts down the remaining seconds converted to milliseconds,
                                // ticking once a second; in the example above, (4600 - 1000) *
                                // 1000 = 3600000 ms.
                                val countDownTimer1 = object : CountDownTimer((actEndTime - time) * 1000, 1000) {
                                    // When the timer finishes, now >= end, so the reload rebinds
                                    // this session through the ended branch.
                                    override fun onFinish() {
                                        //倒计时结束 状态结束
                                        requestData(false)
                                        //需要时通知九宫格刷新
                                        if (this@SpikeActivity.jiugonggeRefresh) {
                                            this@SpikeActivity.jiugonggeRefresh = false
                                            EventBus.getDefault().post(MsgEvent.obtain(2040))
                                        }
                                    }

                                    override fun onTick(millisUntilFinished: Long) {
                                        // Example: 3725000 ms gives 3725 s, hours 1, 3725 % 3600 =
                                        // 125 so minutes 2, seconds 5, shown as 01:02:05 followed
                                        // by the end label. Hours are not wrapped at 24, so 90000
                                        // s shows 25:00:00.
                                        val totalSeconds = millisUntilFinished / 1000
                                        val hours = totalSeconds / 3600
                                        val minutes = totalSeconds % 3600 / 60
                                        val seconds = totalSeconds % 3600 % 60 % 60
                                        val time = String.format("%02d:%02d:%02d" + "结束", hours, minutes, seconds)
                                        tvTimeJd.text = time
                                    }
                                }
                                // The timer is started, recorded for onDestroy, then tagged on the
                                // row so the next bind of this row can cancel it.
                                countDownTimer1.start()
                                countDownTimers.add(countDownTimer1)
                                listView.tag = countDownTimer1


                            } else if (time < data.start) {
                                (listView.tag as? CountDownTimer)?.cancel()
                                // Upcoming branch, reached only when now < start. The Date getters
                                // read local calendar fields, and tomorrowDate is simply now plus
                                // 24 hours compared by day. Example: at 23:00 on day D, a start at
                                // 01:00 on D+1 fails the same-day test but matches tomorrowDate's
                                // date, so the tomorrow images are used.
                                val timeStr = time * 1000L
                                val todayData = Date(timeStr)
                                val tomorrowDate = Date(timeStr + 24 * 60 * 60 * 1000)
                                val dataDate = Date(data.start * 1000)
                                val startDate = Date(data.start * 1000)
                                //判断当前时间是否为同一天
                                if (todayData.year == dataDate.year && todayData.month == dataDate.month && todayData.date == dataDate.date) {
                                    timeImg.setImageResource(R.drawable.ar3)
                                    statusRight.visibility = View.GONE
                                    ivSpikeStatus.visibility = View.VISIBLE
                                    ivSpikeStatus.setImageResource(R.drawable.aou)
                                } else if (dataDate.year == tomorrowDate.year && dataDate.month == tomorrowDate.month && dataDate.date == tomorrowDate.date) {
                                    timeImg.setImageResource(R.drawable.aow)
                                    statusRight.visibility = View.GONE
                                    ivSpikeStatus.visibility = View.VISIBLE
                                    ivSpikeStatus.setImageResource(R.drawable.aox)
                                } else {
                                    // Start is later than tomorrow, so a text label replaces the
                                    // status image. Date.month is zero-based, hence the + 1: a
                                    // start on 5 March gives month 2 and the label 3月5日开抢.
                                    timeImg.setImageResource(R.drawable.ar3)
                                    statusRight.visibility = View.VISIBLE
                                    ivSpikeStatus.visibility = View.GONE
                                    statusRight.text = (startDate.month + 1).toString() + "月" + startDate.date + "日开抢"
                                }
                                // Shows the start's local clock time, for example 09:05:00
                                // followed by the start label; this time shadows the outer seconds
                                // value only inside this branch.
                                val time = String.format("%02d:%02d:%02d" + "开始", startDate.hours, startDate.minutes, startDate.seconds)
                                tvTimeJd.text = time

                            } else {
                                (listView.tag as? CountDownTimer)?.cancel()
                                // Reached when now is at or past end, or in any other case the two
                                // checks above do not match. An old timer on this row is cancelled
                                // and the countdown text is cleared.
                                statusRight.visibility = View.GONE
                                ivSpikeStatus.visibility = View.VISIBLE
                                timeImg.setImageResource(R.drawable.ar3)
                                ivSpikeStatus.setImageResource(R.drawable.aos)
                                tvTimeJd.text = ""
                            }

                            // A new nested adapter is built on every bind. Its labels use time,
                            // actStartTime and actEndTime captured at this bind, so button states
                            // do not change live; they change only when the list is rebound, for
                            // example after a timer's reload.
                            val killAdapter = object : BaseQuickAdapter<SpikeEntity.Info.KillGoodsInfo, BaseViewHolder>(R.layout.p0, dataList) {
                                override fun convert(holder: BaseViewHolder?, data: SpikeEntity.Info.KillGoodsInfo?) {
                                    holder?.run {
                                        data?.run {

                                            val starView = getView<ImageView>(R.id.a33)
                                            val tvTag = getView<TextView>(R.id.b5l)
                                            val progress = getView<ProgressBar>(R.id.aho)
                                            //减免
                                            val tvJianmian = getView<TextView>(R.id.b7q)
                                            //原价
                                            val price = getView<TextView>(R.id.b9r)
                                            val tvPrice = getView<TextView>(R.id.b_w)
                                            val layoutBottom = getView<TextView>(R.id.azu)

                                            ImageUtil.loadImg(starView, pic)

                                            data?.run {
                                                setText(R.id.bfi, name)
                                            }

                                            if (data.goodsType==0){
                                                tvTag.setBackgroundResource(R.drawable.aop)
                                                tvTag.setText("抽盒")
                                            }else{
                                                tvTag.setBackgroundResource(R.drawable.aov)
                                                tvTag.setText("商城")
                                            }

                                            // With no total stock the bar is drawn full as 1 of 1,
                                            // the remaining label reads 0 and view bdm is hidden.
                                            // Otherwise the bar shows units taken: total 50 with
                                            // stock 20 gives 30 of 50 and the label 还剩20件.
                                            if (data.totalStock <= 0) {
                                                progress.max = 1
                                                progress.progress = 1
                                                setText(R.id.b6l, "还剩0件")
                                                setGone(R.id.bdm, true)
                                            } else {
                                                progress.max = data.totalStock
                                                progress.progress = data.totalStock - data.stock
                                                setText(R.id.b6l, "还剩" + stock + "件")
                                                if (data.stock <= 0) {
                                                    setGone(R.id.bdm,true)
                                                } else {
                                                    setGone(R.id.bdm,false)
                                                }
                                            }

                                            // The reduction label appears only for a positive
                                            // cutRmb; zero or negative hides it.
                                            if (data.cutRmb > 0) {
                                                tvJianmian.visibility = View.VISIBLE
                                                tvJianmian.setText("端盒立减" + data.cutRmb + "元")
                                            } else {
                                                tvJianmian.visibility = View.GONE
                                            }


                                            // Assigning flags replaces all of the paint's existing
                                            // flags with just strike-through and anti-aliasing.
                                            price.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                            price.text= App.mContext.getString(R.string.nb,data.originalPrice.toString())

                                            // The special-price string, colour #AD86EC, size 20f
                                            // and the price text itself are handed to
                                            // FormatKotlinUtils, which does the styling.
                                            FormatKotlinUtils.formatTextViewStyle(tvPrice, App.mContext.getString(R.string.mt,data.specialPrice.toString()),"#AD86EC",20f,false, data.specialPrice.toString())


                                            // Before the start the button is a reminder toggle,
                                            // with labels and colours matching the ones
                                            // toggleRemind sets. From the start through the end,
                                            // with the end included here, the label depends on
                                            // stock; after the end it always offers the original
                                            // price.
                                            if (time < actStartTime) {//未开始
                                                layoutBottom.setBackgroundResource(R.drawable.aui)
                                                if (data.isRemind==1){
                                                    layoutBottom.setText("取消提醒")
                                                    layoutBottom.setTextColor(Color.parseColor("#80FFFFFF"))
                                                }else{
                                                    layoutBottom.setText("提醒我")
                                                    layoutBottom.setTextColor(Color.parseColor("#FFFFFF"))
                                                }
                                            } else if (time >= actStartTime && time <= actEndTime) {
                                                if (data.stock > 0) {
                                                    layoutBottom.setText("马上抢")
                                                    layoutBottom.setBackgroundResource(R.drawable.ao3)
                                                } else {
                                                    layoutBottom.setText("原价买")
                                                    layoutBottom.setBackgroundResource(R.drawable.b6m)
                                                }

                                            } else {
                                                layoutBottom.setText("原价买")
                                                layoutBottom.setBackgroundResource(R.drawable.b6m)
                                            }

                                        }
                                    }
                                }
                            }
                            listView.adapter = killAdapter
                            // The time is read fresh at click time rather than taken from the
                            // bind. Before the start, a tap toggles the reminder; after it,
                            // goodsType 0 opens BlindBoxRoomActivity with relateId and "0", and
                            // any other type opens MallDetailsActivity.
                            killAdapter.setOnItemClickListener { adapter, view, position ->
                                val item = adapter.data[position] as SpikeEntity.Info.KillGoodsInfo
                                val now = System.currentTimeMillis() / 1000
                                if (now < data.start) {//点击了取消提醒或者提醒我
                                    toggleRemind(view, item)
                                } else {//到了开抢时间
                                    if (item.goodsType == 0) {
                                        BlindBoxRoomActivity.start(this@SpikeActivity, item.relateId, "0")
                                    } else {
                                        MallDetailsActivity.start(this@SpikeActivity, "", item.relateId)
                                    }
                                }
                            }
                        }

                    }


                }
            }
            rvData.adapter = adapter
            // The first load shows the loading dialog, unlike refreshes from pull-to-refresh or a
            // finished timer.
            requestData(true)
        }

    }

    /**
     * The requested state is the inverse of the current one: isRemind 0 asks for 1, and any other
     * value asks for 0. It is sent with the good's id. A null response is ignored, code 200
     * updates the model and the clicked row's button in place without notifying the adapter, and
     * any other code shows the server's message in a toast.
     */
    private fun toggleRemind(view: View, data: SpikeEntity.Info.KillGoodsInfo) {
        val remind: Int = if (data.isRemind == 0) 1 else 0
        App.mallRetrofit.create<IMainMVP.Model>(IMainMVP.Model::class.java)
            .setUnremind(remind, data.id.toString()).enqueue(
                NetCallback(object : BaseCallBack<BaseEntity<*>?> {
                    override fun onResult(t: BaseEntity<*>?, code: Int) {
                        if (t == null) {
                            return
                        }
                        if (t.code == 200) {
                            val layoutBottom = view.findViewById<TextView>(R.id.azu)
                            layoutBottom.setBackgroundResource(R.drawable.aui)
                            // The model is updated along with the view so that a later rebind and
                            // the next tap both start from the new state.
                            if (remind==1){
                                data.isRemind=1
                                layoutBottom.setText("取消提醒")
                                layoutBottom.setTextColor(Color.parseColor("#80FFFFFF"))
                            }else{
                                data.isRemind=0
                                layoutBottom.setText("提醒我")
                                layoutBottom.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        } else {
                            ToastUtil.showToast(this@SpikeActivity, t.msg)
                        }
                    }

                })
            )

    }

    /**
     * Cancels every timer before the activity is torn down, so that no onTick writes to views of a
     * destroyed activity and no onFinish starts a reload.
     */
    override fun onDestroy() {
        countDownTimers.forEach { it.cancel() }
        countDownTimers.clear()
        super.onDestroy()
    }

    /**
     * isLoading pairs showing the loading dialog here with dismissing it in the callback. The
     * dialog is dismissed even when the response is null.
     */
    fun requestData(isLoading: Boolean) {

        if (isLoading) {
            showLoadingProgress()
        }

        App.mallRetrofit.create<IMainMVP.Model>(IMainMVP.Model::class.java)
            .spikeData.enqueue(
                NetCallback(object : BaseCallBack<BaseEntity<SpikeEntity>?> {
                    override fun onResult(t: BaseEntity<SpikeEntity>?, code: Int) {
                        if (isLoading) {
                            dismissLoadingProgress()
                        }
                        viewBinding?.apply {
                            swipe.finishRefresh()
                            // A null response leaves the current list and banner unchanged; by
                            // this point the refresh animation has already stopped.
                            if (t == null) {
                                return
                            }
                            if (t.code == 200) {
                                // Loads the banner from killActPic and replaces the outer list
                                // with info. This rebinds every row, and each running row cancels
                                // its tagged timer and starts a new one.
                                t.data.run {
                                    ImageUtil.loadImg(ivTop, killActPic)
                                    adapter.setNewData(info)
                                }
                            } else {
                                ToastUtil.showToast(this@SpikeActivity, t.msg)
                            }
                        }

                    }
                })
            )
    }

}
