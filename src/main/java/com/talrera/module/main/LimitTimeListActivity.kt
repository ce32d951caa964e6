/*
 * Shows a list of limited-time price reductions, each row with a live countdown. initData sets up
 * pull-to-refresh, the adapter with header, empty and load-more views, then calls
 * requestData(true) for the first load. requestData fetches the list through Retrofit and gives it
 * to the adapter. Each bound row starts a CountDownTimer that is kept in its TextView's tag and
 * recorded in timerList. A finished timer reloads the list, and onDestroy cancels every timer
 * still held in those tags.
 */
package com.talrera.module.main

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.LimitTimeListEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.NoFastClickUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityLimitTimeListBinding
import com.talrera.voicebroadcast.databinding.HeaderLimitTimeListBinding
import de.greenrobot.event.EventBus
import android.graphics.Paint

/**
 * 限时立减列表
 */

class LimitTimeListActivity : BaseKotlinActivity<ActivityLimitTimeListBinding>(), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 列表适配器
     */
    lateinit var adapter: BaseQuickAdapter<LimitTimeListEntity, BaseViewHolder>

    /**
     * 倒计时监听
     */
    private val timerList = ArrayList<TextView>()

    override fun getContentView() = R.layout.cu

    override fun onClick(v: View?) {
    }

    override fun onLoadMoreRequested() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts this screen from any Context with a plain explicit Intent that carries no
            // extras.
            context.startActivity(Intent(context, LimitTimeListActivity::class.java))
        }
    }

    override fun initData() {
        viewBinding?.run {
            titleBar.setTitle("限时立减")
            // Pull-to-refresh uses the default isVisible = false, so only the swipe indicator
            // shows and no loading dialog appears.
            swipe.setOnRefreshListener { requestData() }
            rv.layoutManager = LinearLayoutManager(this@LimitTimeListActivity)
            adapter = object : BaseQuickAdapter<LimitTimeListEntity, BaseViewHolder>(R.layout.n8, ArrayList()) {

                // Every view lookup is null-safe, so a missing view or item skips that part of the
                // row instead of crashing.
                override fun convert(helper: BaseViewHolder?, item: LimitTimeListEntity?) {
                    val tv = helper?.getView<TextView>(R.id.b1j)
                    val nameTv = helper?.getView<TextView>(R.id.b8_)
                    val imgIv = helper?.getView<ImageView>(R.id.a37)
                    val originalTv = helper?.getView<TextView>(R.id.b9r)
                    val currentTv = helper?.getView<TextView>(R.id.b_w)
                    item?.run {
                        ImageUtil.loadImg(imgIv, this.pic)
                        originalTv?.text = "原价" + App.mContext.getString(R.string.mt, this.price)
                        // The strike-through flag marks the original price. Setting flags replaces
                        // any other paint flags, so anti-aliasing is set again here.
                        originalTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        nameTv?.text = this.seriesName
                        // The current price is price minus reducesRmb, rounded to two decimals and
                        // then passed through subZeroAndDot. For example, "39.9" minus 10 gives
                        // 29.9, which becomes "29.90" before that last step.
                        val currentPrice = (this.price.toDouble() - this.reducesRmb).let { FormatUtils.getTwoDecimal(it) }.let { APPUtils.subZeroAndDot(it) }
                        val currentText = String.format("现价：%s", App.mContext.getString(R.string.mt, currentPrice))
                        FormatKotlinUtils.formatTextViewStyle(currentTv, currentText, "#FF6198", 12f, false, "现价：")
                        // Rows are recycled, so this TextView may still hold a timer from an
                        // earlier item. Cancelling it stops the old countdown from writing into
                        // the new row.
                        val oldTask = tv?.tag
                        if (oldTask is CountDownTimer) {
                            oldTask.cancel()
                        }
                        // effectiveTime is in seconds. A zero or negative value starts no timer
                        // and clears the countdown text.
                        if (this.effectiveTime * 1000 > 0) {
                            val task = object : CountDownTimer(this.effectiveTime * 1000, 1000) {
                                override fun onFinish() {
                                    LogUtil.i("限时立减列表-超时刷新列表", true)
                                    // When a countdown ends, the list reloads without the loading
                                    // dialog.
                                    requestData(false)
                                }

                                override fun onTick(millisUntilFinished: Long) {
                                    // For example, 3,725,000 ms left gives 3725 s, which is 1
                                    // hour, 125 s left over, 2 minutes and 5 seconds, so the text
                                    // reads "01:02:05".
                                    val timeSeconds = millisUntilFinished / 1000
                                    val hours = timeSeconds / 3600
                                    val minutesDiv = timeSeconds % 3600
                                    val minute = minutesDiv / 60
                                    val second = minutesDiv % 60 % 60
                                    tv?.text = String.format("%02d:%02d:%02d", hours, minute, second)
                                }
                            }
                            task.start()
                            // The timer is stored in the view's tag so the check above and
                            // onDestroy can find it and cancel it later.
                            tv?.tag = task
                            tv?.let { textView ->
                                timerList.add(textView)
                            }
                        } else {
                            tv?.text = ""
                        }
                    }
                }

            }
            rv.adapter = adapter
            adapter.setHeaderView(createHeaderView())
            adapter.setLoadMoreView(MyLoadMoreView())
            // The empty view shows an icon and the text "no data" in place of rows when the
            // adapter holds nothing.
            val emptyView = View.inflate(this@LimitTimeListActivity, R.layout.`is`, null);
            emptyView.run {
                val iconIv = this.findViewById<ImageView>(R.id.s_)
                val textTv = this.findViewById<TextView>(R.id.s8)
                iconIv.setImageResource(R.drawable.afd)
                textTv.text = "暂无数据"
            }
            adapter.emptyView = emptyView
            adapter.setOnLoadMoreListener(this@LimitTimeListActivity, rv)
            // A tapped row opens BlindBoxRoomActivity with that item's seriesId and an empty
            // second argument.
            adapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as LimitTimeListEntity).run {
                    BlindBoxRoomActivity.start(this@LimitTimeListActivity, this.seriesId, "")
                }
            }
        }
        // The first load shows the loading dialog.
        requestData(true)
    }

    private fun createHeaderView(): View {
        return HeaderLimitTimeListBinding.inflate(LayoutInflater.from(this)).run {
            return@run root
        }
    }

    /**
     * Used by the first load, by pull-to-refresh and by expired timers. isVisible controls only
     * whether the loading dialog is shown and then dismissed.
     */
    fun requestData(isVisible: Boolean = false) {
        // Calls within 2000 ms of each other are dropped. The refresh is still finished so the
        // swipe spinner does not stay on screen.
        if (NoFastClickUtils.isFastClick(2000)) {
            LogUtil.i("限时立减列表-快速点击处理，不让刷新", true)
            viewBinding?.run {
                swipe.finishRefresh()
            }
            return
        }
        if (isVisible) {
            this.showLoadingProgress()
        }
        // The request is keyed by the signed-in account's sid. The callback updates the adapter
        // with the result.
        App.economicRetrofit.create(IMainMVP.Model::class.java).getSeriesLimitList(App.myAccount.data.sid).enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<LimitTimeListEntity>>> {
            override fun onResult(t: BaseEntity<List<LimitTimeListEntity>>?, stateCode: Int) {
                if (isVisible) {
                    this@LimitTimeListActivity.dismissLoadingProgress()
                }
                viewBinding?.run {
                    swipe.finishRefresh()
                }
                t?.run {
                    // Code 200 counts as success. Any other code shows the server's msg as a toast
                    // and leaves the list as it is.
                    if (this.code == 200) {
                        when (this.data) {
                            // A null list clears the rows and posts event 2067.
                            null -> {
                                adapter.setNewData(null)
                                EventBus.getDefault().post(MsgEvent.obtain(2067))
                            }
                            else -> {
                                adapter.setNewData(this.data)
                                // With more than two rows, loadMoreEnd() is called. Otherwise
                                // loadMoreEnd(true) is called, which hides the load-more footer.
                                if (this.data.size > 2) {
                                    adapter.loadMoreEnd()
                                } else {
                                    adapter.loadMoreEnd(true)
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(this@LimitTimeListActivity, this.msg)
                    }
                }

            }
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timers of all recorded views so no tick or reload runs after the activity is
        // gone.
        timerList.forEach {
            val task = it.tag
            if (task is CountDownTimer) {
                task.cancel()
            }
        }
    }
}
