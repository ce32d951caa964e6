/*
 * Shows a two-column staggered grid of goods that can be exchanged within one story activity, and
 * lets the user exchange one of them. The activity id arrives as the "storyId" extra set by start.
 * initData builds the adapter over list, adds spacing and load-more handling, and then calls
 * loadGoodsList, which replaces the adapter data with the server's list. Tapping an item's
 * exchange view calls exchangeStory with that id and the item's seriesId, and onExchangeResult
 * either opens StoryUnBoxingDialog with the returned prize or toasts the server message.
 */
package com.talrera.module.Story

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.FosterReceiveEntity
import com.talrera.bean.PrizesListEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.MyLoadMoreView
import com.talrera.net.NetCallback
import com.talrera.util.ALDisplayMetricsManager
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityPlotReceiveBinding

class StoryReceiveActivity : BaseKotlinActivity<ActivityPlotReceiveBinding>(),
    RequestLoadMoreListener {
    var storyId = 0
    /**
     * Assigned only in initData; onLoadMoreRequested and the list callback use it, so they rely on
     * initData having run first.
     */
    lateinit var adapter: BaseQuickAdapter<FosterReceiveEntity, BaseViewHolder>
    /**
     * Starts empty and is handed to the adapter when it is built, so the grid shows nothing until
     * the list request succeeds.
     */
    var list: ArrayList<FosterReceiveEntity> = arrayListOf()
    override fun initData() {
        viewBinding?.run {
            titleBar.setTitle("兑换列表")
            // This local value is what the exchange clicks and loadGoodsList receive; it is 0 when
            // the extra is missing.
            val storyId = intent.getIntExtra("storyId", 0)
            // HomeDollsDecoration reads span indexes 0 and 1, which matches these two columns.
            rvData.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = object :
                BaseQuickAdapter<FosterReceiveEntity, BaseViewHolder>(R.layout.oa, list) {
                // The holder and the item are both nullable; a null holder leaves every view
                // lookup null, and a null item skips binding altogether.
                override fun convert(helper: BaseViewHolder?, item: FosterReceiveEntity?) {
                    val civProgramCoin: ImageView? = helper?.getView(R.id.a33)
                    val tvProgramName: TextView? = helper?.getView(R.id.b8_)
                    val tvProgramCount: TextView? = helper?.getView(R.id.b1f)
                    val tvExchange: TextView? = helper?.getView(R.id.baq)
                    item?.run {
                        ImageUtil.loadImg(civProgramCoin, this.pic)
                        tvProgramName?.text = this.name
                        // The full label and the bare inventory digits are passed separately; for
                        // example, an inventory of 3 gives the label "剩余3件" with "3" as the second
                        // string.
                        FormatUtils.formatTextViewStyle(tvProgramCount,
                            "剩余" + "${this.inventory}" + "件",
                            "#0E0F12",
                            11f,
                            "${this.inventory}")
                        // The listener is set again on every bind, so a recycled holder always
                        // exchanges the item it currently shows.
                        tvExchange?.setOnClickListener {
                            exchangeStory(storyId, this.seriesId)
                        }
                    }
                }
            }
            rvData.adapter = adapter
            rvData.addItemDecoration(HomeDollsDecoration())
            adapter.run {
                setLoadMoreView(MyLoadMoreView())
                setOnLoadMoreListener(this@StoryReceiveActivity, rvData)
            }
            // Only page 1 is ever requested.
            loadGoodsList(storyId)
        }
    }

    override fun getContentView(): Int {
        return R.layout.de
    }

    override fun onLoadMoreRequested() {
        // No further pages are fetched, so every load-more request immediately marks the list as
        // finished.
        adapter.loadMoreEnd()
    }

    /**
     * The outer edges get 14dp and the inner edges 5dp, so span 0 has 14dp left and 5dp right, and
     * span 1 has 5dp left and 14dp right. That leaves a 10dp gap between the columns, and each
     * item gets 15dp below it.
     */
    class HomeDollsDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // The cast holds only while rvData uses StaggeredGridLayoutManager; any other layout
            // manager would throw here.
            val lp: StaggeredGridLayoutManager.LayoutParams =
                view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex: Int = lp.spanIndex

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

    // 兑换系列
    private fun exchangeStory(activityId: Int, goodsId: String) {
        // The progress shown here is dismissed in onExchangeResult.
        showLoadingProgress()
        // This request goes through economicRetrofit, while the goods list uses actRetrofit; both
        // send the account's sid.
        App.economicRetrofit.create(IMainMVP.Model::class.java)
            .fosterExchange(App.myAccount.data.sid, activityId, goodsId)
            .enqueue(NetCallback(BaseCallBack<BaseEntity<PrizesListEntity.PrizesEntity>> { baseEntity, _ ->
                onExchangeResult(baseEntity)
            }))
    }

    private fun onExchangeResult(baseEntity: BaseEntity<PrizesListEntity.PrizesEntity>?) {
        dismissLoadingProgress()
        // A null entity only hides the progress, with no message shown.
        if (baseEntity != null) {
            if (baseEntity.code == 200) {
                val data: PrizesListEntity.PrizesEntity = baseEntity.data
                StoryUnBoxingDialog.newInstance(data).show(supportFragmentManager, "storyUnBoxingDialog")
            } else {
                ToastUtil.showToast(this, baseEntity.msg)
            }
        }
    }

    // 商品列表
    private fun loadGoodsList(activityId: Int) {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .fosterGoodsList(App.myAccount.data.sid, activityId, 1)
            .enqueue(NetCallback(BaseCallBack<BaseEntity<List<FosterReceiveEntity>>> { baseEntity, _ ->
                dismissLoadingProgress()
                if (baseEntity != null) {
                    if (baseEntity.code == 200) {
                        // Replaces whatever the adapter held with the server list for page 1.
                        adapter.setNewData(baseEntity.data)
                    } else {
                        ToastUtil.showToast(this, baseEntity.msg)
                    }
                }
            }))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, activityId: Int) {
            val intent = Intent(context, StoryReceiveActivity::class.java)
            intent.putExtra("storyId", activityId)
            context.startActivity(intent)
        }
    }
}
