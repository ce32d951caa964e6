/*
 * Shows a two-column grid of stories fetched from the server, lets the user highlight one, and
 * opens a dialog for the highlighted story from a single button. initData builds the adapter and
 * the click handling, then calls requestData. The request callback highlights the first story and
 * fills the list. Highlight state lives in each StoryEntity's select field, mirrored by
 * currentPosition and selectEntity; the click listener moves it and rebinds only the old and new
 * cells. Each highlighted cell runs endless pulse animators, tracked in pulseAnimators so that
 * rebinding and onDestroy can stop them.
 */
package com.talrera.module.Story

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.StoryEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityPlotSelectBinding

class StorySelectActivity : BaseKotlinActivity<ActivityPlotSelectBinding>(), View.OnClickListener {

    /**
     * The story the button acts on. It stays null until the list loads with at least one item, so
     * onClick does nothing before then.
     */
    var selectEntity: StoryEntity? = null
    /**
     * Index of the highlighted item. It starts at 0 to match requestData highlighting the first
     * story, so a tap on that item is ignored.
     */
    var currentPosition = 0

    lateinit var adapter: BaseQuickAdapter<StoryEntity, BaseViewHolder>

    /**
     * Running animators keyed by the view they scale, so a reused cell's pulse can be stopped
     * before the cell is rebound.
     */
    private val pulseAnimators = mutableMapOf<View, MutableList<ObjectAnimator>>()

    /**
     * Records the animator under its view when there is one, then starts it; with a null view the
     * animator still starts but is never tracked for cancelling.
     */
    private fun startPulse(view: View?, animator: ObjectAnimator) {
        if (view != null) pulseAnimators.getOrPut(view) { mutableListOf() }.add(animator)
        animator.start()
    }

    /**
     * Cancelling leaves the scale wherever the animation had reached, so scale is reset to 1 to
     * keep a reused cell from showing a half-shrunk ring.
     */
    private fun cancelPulse(view: View?) {
        if (view == null) return
        pulseAnimators.remove(view)?.forEach { it.cancel() }
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onDestroy() {
        // These animators repeat forever, so they are all cancelled here before the activity goes
        // away.
        pulseAnimators.values.forEach { list -> list.forEach { it.cancel() } }
        pulseAnimators.clear()
        super.onDestroy()
    }

    private fun requestData() {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).storyList(App.myAccount.data.sid).enqueue(NetCallback(object :
            BaseCallBack<BaseEntity<MutableList<StoryEntity>?>> {
            override fun onResult(data: BaseEntity<MutableList<StoryEntity>?>?, status: Int) {
                // Progress is dismissed before any check, so it also closes when data is null,
                // which returns silently with no message.
                dismissLoadingProgress()
                if (data == null) {
                    return
                }
                // Any code other than 200 shows the server's msg and leaves the list empty.
                if (data.code != 200) {
                    ToastUtil.showToast(this@StorySelectActivity, data.msg)
                    return
                }
                viewBinding?.also {
                    data.data?.run {
                        // An empty list changes nothing: no item is highlighted and selectEntity
                        // stays null.
                        if (isNotEmpty()) {
                            this@StorySelectActivity.selectEntity = get(0)
                            get(0).select = 1
                            // selected == 2 picks the label for the theater-list path, and every
                            // other value gets the other label, matching the branch in onClick.
                            if (this@StorySelectActivity.selectEntity?.selected == 2) {
                                it.btnGo.text = "查看已解锁剧场"
                            } else it.btnGo.text = "查看IP背景"
                            adapter.setNewData(this)
                        }
                    }
                }
            }
        }))
    }

    override fun initData() {
        viewBinding?.also {
            it.titleBar.setTitle("选择故事")
            it.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.q0))
            it.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.q2))
            it.titleBar.setLeftImageResource(R.drawable.aja)
            it.btnGo.setOnClickListener(this)

            val data = mutableListOf<StoryEntity>()
            // Every bind first resets the cell to the plain state and only then applies the
            // highlight, because cells are reused and would otherwise keep a previous item's look.
            adapter = object : BaseQuickAdapter<StoryEntity, BaseViewHolder>(R.layout.ob, data) {
                override fun convert(helper: BaseViewHolder?, item: StoryEntity?) {
                    val ivPlot = helper?.getView<ImageView>(R.id.a33)
                    val ivAnimation1 = helper?.getView<ImageView>(R.id.a74)
                    val ivAnimation2 = helper?.getView<ImageView>(R.id.a75)
                    val viewMask = helper?.getView<View>(R.id.ml)
                    val tvPlotName = helper?.getView<TextView>(R.id.asz)
                    val tvLocked = helper?.getView<TextView>(R.id.b7q)

                    item?.run {
                        ImageUtil.loadImg(ivPlot, storyCoverGray)
                        tvPlotName?.text = storyName
                        viewMask?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)?.start()
                        tvPlotName?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)?.start()
                        ivAnimation1?.visibility = View.GONE
                        ivAnimation2?.visibility = View.GONE
                        // Stops any pulse left over from the item this cell showed before.
                        cancelPulse(ivAnimation1)
                        cancelPulse(ivAnimation2)

                        // A highlighted cell enlarges its mask and title, swaps to the colored
                        // cover and pulses both rings.
                        if (select == 1) {
                            viewMask?.animate()?.scaleX(1.47f)?.scaleY(1.47f)?.setDuration(300)?.start()
                            tvPlotName?.animate()?.scaleX(1.28f)?.scaleY(1.28f)?.setDuration(300)?.start()
                            ImageUtil.loadImg(ivPlot, storyCover)
                            ivAnimation1?.visibility = View.VISIBLE
                            ivAnimation2?.visibility = View.VISIBLE

                            // Each ring scales 1 to 0 to 1 over 800 ms, repeating forever; the
                            // second ring starts at 600 ms instead of 300 ms, so the two rings
                            // alternate.
                            ObjectAnimator.ofFloat(ivAnimation1, "scaleX", 1f, 0f, 1f).apply {
                                startDelay = 300
                                repeatCount = ValueAnimator.INFINITE
                                duration = 800
                            }.let { a -> startPulse(ivAnimation1, a) }

                            ObjectAnimator.ofFloat(ivAnimation1, "scaleY", 1f, 0f, 1f).apply {
                                startDelay = 300
                                repeatCount = ValueAnimator.INFINITE
                                duration = 800
                            }.let { a -> startPulse(ivAnimation1, a) }

                            ObjectAnimator.ofFloat(ivAnimation2, "scaleX", 1f, 0f, 1f).apply {
                                startDelay = 600
                                repeatCount = ValueAnimator.INFINITE
                                duration = 800
                            }.let { a -> startPulse(ivAnimation2, a) }

                            ObjectAnimator.ofFloat(ivAnimation2, "scaleY", 1f, 0f, 1f).apply {
                                startDelay = 600
                                repeatCount = ValueAnimator.INFINITE
                                duration = 800
                            }.let { a -> startPulse(ivAnimation2, a) }
                        }
                        // The locked label shows only when selected == 2, whether or not the item
                        // is highlighted.
                        if (selected == 2) {
                            tvLocked?.visibility = View.VISIBLE
                        } else tvLocked?.visibility = View.GONE
                    }
                }
            }
            it.rvPlot.layoutManager = GridLayoutManager(this, 2)
            it.rvPlot.adapter = adapter
            // Moves the highlight. For example, with item 0 highlighted, tapping item 3 clears
            // item 0 (remove = 0), sets item 3, and rebinds just those two cells.
            adapter.setOnItemClickListener { adapter, view, position ->
                val entity = adapter.data[position] as StoryEntity
                if (currentPosition == position) return@setOnItemClickListener
                if (entity.selected == 2) {
                    it.btnGo.text = "查看已解锁剧场"
                } else it.btnGo.text = "查看IP背景"
                currentPosition = position
                selectEntity = entity

                // remove stays 0 if no item had select == 1, so in that case cell 0 is the one
                // rebound.
                var remove = 0
                this@StorySelectActivity.adapter.data.forEachIndexed { index, storyEntity ->
                    if (storyEntity.select == 1) {
                        storyEntity.select = 0
                        remove = index
                        LogUtil.d("index:$index position:$position select:${storyEntity.select}")
                    } else {
                        // currentPosition was already set to the tapped index above, so this marks
                        // the newly tapped item.
                        if (index == currentPosition) {
                            storyEntity.select = 1
                        }
                    }
                }
                adapter.notifyItemChanged(remove)
                adapter.notifyItemChanged(currentPosition)
            }
            // An empty 150 dp footer leaves blank scroll room below the last row.
            val textView = TextView(this)
            textView.height = App.dip2px(150f)
            adapter.setFooterView(textView)

            requestData()
        }
    }

    override fun getContentView(): Int {
        return R.layout.df
    }

    /**
     * Only btnGo is given this listener in initData.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gq -> {
                selectEntity?.run {
                    if (selected == 2) {
                        // storyId must be non-null here; the !! throws otherwise, and the same
                        // holds in the other branch.
                        StoryTheaterListDialog.newInstance(storyId!!, true).show(supportFragmentManager, "")
                    } else {
                        StoryIntroductionDialog.newInstance(storyId!!)
                            .show(supportFragmentManager, "plotIntroductionDialog")
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Plain launcher with no extras, because the screen loads its own data.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StorySelectActivity::class.java)
            context.startActivity(intent)
        }

    }
}
