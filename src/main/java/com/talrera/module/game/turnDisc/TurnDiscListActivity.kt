/*
 * Shows the turntable activity list, with a flipping strip of recent-win messages above it.
 * initData reads the activity id and a click-report title from the intent. It then wires
 * pull-to-refresh, the list adapter and item clicks, and fires two requests: one for the list and
 * one for the barrage strip. A refresh repeats both requests. The list request replaces the
 * adapter data and settles the load-more footer, and the barrage request rebuilds the strip's
 * children. The two requests share the loading indicator, and only the barrage callback ends the
 * refresh animation.
 */
package com.talrera.module.game.turnDisc

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TurnDiscBarrageEntity
import com.talrera.bean.TurnDiscEntity
import com.talrera.constant.MyConstants
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.game.turnDisc.adapter.TurnDiscAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyLoadMoreView
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityTurnDiscBinding
import java.util.ArrayList

class TurnDiscListActivity : BaseKotlinActivity<ActivityTurnDiscBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Writes the two extras under the keys "actId" and "clickTextTile", which initData reads back,
     * so the keys in both places must match.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, actId: String, clickTextTile: String) {
            val intent = Intent(context, TurnDiscListActivity::class.java)
            intent.putExtra("actId", actId)
            intent.putExtra("clickTextTile", clickTextTile)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dx
    }

    /**
     * Assigned in initData before the first requestData call, so the network callbacks always find
     * it set.
     */
    lateinit var adapter: TurnDiscAdapter
    val list = ArrayList<TurnDiscEntity>()
    /**
     * requestData sends this size together with a fixed 0, so every request asks for the same
     * first batch.
     */
    val pageSize = 20

    override fun initData() {
        // If the binding is null, no setup happens and neither request is sent.
        viewBinding?.let { binding ->
            val activityId = intent.getStringExtra("actId")
            val clickTextTile = intent.getStringExtra("clickTextTile") //点击上报标题
            binding.titleBar.setTitle("转盘活动")
            binding.rvData.layoutManager = LinearLayoutManager(this)
            // A pull repeats both requests, and the header stops spinning when the barrage
            // callback runs.
            binding.refreshHeader.setOnRefreshListener {
                requestData()
                loadBarrages(activityId)
            }
            adapter = TurnDiscAdapter(R.layout.p5, list)
            binding.rvData.adapter = adapter
            adapter.loadMoreView = MyLoadMoreView()
            adapter.setOnLoadMoreListener(this)
            // Starts the looping prize strips one second after setup. Only strips that
            // TurnDiscAdapter has registered by that moment are started by this call.
            binding.rvData.postDelayed({
                adapter.start()
            }, 1000)
            // Guests are stopped by GuestHelper before anything happens. Otherwise the click opens
            // the details screen and then sends the click report.
            adapter.setOnItemClickListener { adapter, view, position ->
                if (GuestHelper.interceptClick(this)) return@setOnItemClickListener
                val item = adapter.data[position] as TurnDiscEntity
                TurnDiscDetailsActivity.start(this, item.actId.toString())
                // Builds the report tag from the title prefix and the activity id. For example,
                // the title "home" and actId 12 give "home_转盘活动12". The same tag is then stored in
                // a shared constant.
                val statisticse = String.format(clickTextTile + "_转盘活动%s", item.actId.toString())
                APPUtils.userClickReport(statisticse)
                MyConstants.Advertising_Statistice_mark = statisticse
            }
            requestData()
            loadBarrages(activityId)
        }
    }

    fun requestData() {
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscList(pageSize, 0).enqueue(
                NetCallback(object : BaseCallBack<BaseEntity<List<TurnDiscEntity>>> {
                    override fun onResult(
                        response: BaseEntity<List<TurnDiscEntity>>?, code: Int) {
                        dismissLoadingProgress()
                        // A null response returns after hiding the loader, so the old list stays
                        // on screen.
                        if (response == null) return
                        if (response.code == 200) {
                            val beans = response.data
                            adapter.setNewData(beans)
                            // With more than 4 items, the end footer is kept visible
                            // (loadMoreEnd(false)). With 4 or fewer, it is hidden. For example, 5
                            // items show the footer and 3 do not.
                            if (beans.size > 4) {
                                adapter.loadMoreEnd(false)
                            } else {
                                adapter.loadMoreEnd(true)
                            }
                        } else {
                            ToastUtil.showToast(this@TurnDiscListActivity, response.msg)
                        }
                }
            }))
    }

    /**
     * The body is empty, so scrolling to the end sends no further request.
     */
    override fun onLoadMoreRequested() {
    }

    /**
     * Sends the current account's sid together with the activity id, which may be null when the
     * extra is missing.
     */
    private fun loadBarrages(activityId: String?) {
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscBarrage(App.myAccount.data.sid, activityId).enqueue(
                NetCallback(object : BaseCallBack<BaseEntity<List<TurnDiscBarrageEntity>>> {
                    override fun onResult(
                        response: BaseEntity<List<TurnDiscBarrageEntity>>?, code: Int) {
                        dismissLoadingProgress()
                        // Runs before the null check, so the refresh animation ends even when
                        // there is no response.
                        viewBinding?.refreshHeader?.finishRefresh()
                        if (response == null) return
                        if (response.code == 200) {
                            viewBinding?.let { binding ->
                                try {
                                    // The strip is stopped and emptied, and the tracking list is
                                    // cleared, before new views are added. This way the strip and
                                    // barrageViews hold only the current entries.
                                    binding.upmarqueeview.stopFlipping()
                                    binding.upmarqueeview.removeAllViews()
                                    barrageViews.clear()
                                    response.data.forEach {
                                        binding.upmarqueeview.addView(createBarrageView(it))
                                    }
                                    binding.upmarqueeview.flushView()
                                    binding.upmarqueeview.startFlipping()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            ToastUtil.showToast(this@TurnDiscListActivity, response.msg)
                        }
                    }
                }))
    }

    /**
     * Receives every view that createBarrageView makes, and is cleared at the start of each
     * rebuild.
     */
    private val barrageViews = arrayListOf<View>()

    /**
     * 创建跑马灯弹幕条
     */
    private fun createBarrageView(bean: TurnDiscBarrageEntity): View {
        // Inflated without a parent, because the caller adds it to the flipping view.
        val marguee_view: View = View.inflate(this, R.layout.r3, null)
        val iv_avatar = marguee_view.findViewById<ImageView>(R.id.dm)
        val tv = marguee_view.findViewById<TextView>(R.id.info)
        ImageUtil.loadRoundImg(iv_avatar, bean.avatar)
        //昵称最多展示2个字符
        val nickName = if (bean.nickName.length > 2) {
            val top2 = bean.nickName.substring(0, 2)
            "$top2***"
        } else bean.nickName
        // goodsType 1 highlights the word "隐藏" in pink at 14f, and type 2 uses the plain "热款"
        // wording. Any other type shows just the goods name.
        if (bean.goodsType == 1) {
            //隐藏赏物
            val text = nickName + "幸运转到了隐藏" + bean.goodsName
            FormatKotlinUtils.formatTextViewStyle(tv, text, "#FF6198", 14f, true, "隐藏")
        } else if (bean.goodsType == 2) {
            //热款赏物
            tv.text = nickName + "幸运转到了热款" + bean.goodsName
        } else {
            tv.text = nickName + "幸运转到了" + bean.goodsName
        }
        barrageViews.add(marguee_view)
        return marguee_view
    }
}
