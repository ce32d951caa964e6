/*
 * Shows a pair of bubble notices, each built from a BubbleInfoEntity held in the mData queue.
 * start fills the queue and sends the first bubble up at once and the second after bivDuration.
 * Each bubble fades in, drifts up while growing, then fades out. When it finishes, the next entry
 * goes into the view that index points to, and the cycle repeats. Every step of that chain shares
 * index, indexData, mData and isPlaying, and detaching from the window stops it.
 */
package com.talrera.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.R.styleable
import java.util.LinkedList

class BubbleInformationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Chooses which of the two item views getDataView fills; getAnimationView flips it between 0
     * and 1 on each call.
     */
    var index = 0
    /**
     * Position in mData, used only when loop is true; it wraps to 0 at mData.size, so with 3
     * entries it runs 1, 2, 0.
     */
    var indexData = 0
    /**
     * Set when a sequence starts and cleared when a fade-out finds no data left or the view is
     * detached, which lets addData, or attaching again, restart playback.
     */
    var isPlaying = false
    /**
     * When false, each entry shown is popped from mData, so the queue drains and playback stops
     * once it is empty; when true, entries stay and indexData cycles through them.
     */
    var loop = false
    val items = ArrayList<View>()
    var mData = LinkedList<BubbleInfoEntity>()
    /**
     * Inflated twice; getDataView expects it to contain an ImageView with id a1b and a TextView
     * with id azr.
     */
    var layout = R.layout.ue
    var bivDuration = 0L
    var bivTranslationX = 0f
    var bivTranslationY = 0f
    var itemHeight = 0f
    /**
     * -1 means the attribute was absent, and the items then wrap their content.
     */
    var itemwidth = 0f
    /** The second view's delayed start, removed when the view is detached. */
    private var delayedStart: Runnable? = null

    /**
     * Defaults are 5000 ms, a drift of 22dp by 34dp and an item height of 23dp; initItems runs
     * afterwards so the views get the layout and sizes read here.
     */
    init {
        context.theme.obtainStyledAttributes(
                attrs, styleable.BubbleInformationView, defStyleAttr, 0).apply {
            bivDuration = getInteger(styleable.BubbleInformationView_biv_a_duration, 5000).toLong()
            layout = getResourceId(styleable.BubbleInformationView_biv_d_layout, R.layout.ue)
            bivTranslationX = getDimension(styleable.BubbleInformationView_biv_e_translation_x,
                    App.dip2px(22f).toFloat())
            bivTranslationY = getDimension(styleable.BubbleInformationView_biv_f_translation_y,
                    App.dip2px(34f).toFloat())
            itemHeight = getDimension(styleable.BubbleInformationView_biv_b_item_height,
                    App.dip2px(23f).toFloat())
            itemwidth = getDimension(styleable.BubbleInformationView_biv_c_item_width,
                    -1f)
        }
        initItems()
    }

    /**
     * Each view is added at child index 0, so the second view inflated is drawn beneath the first;
     * both stay invisible until animateIn fades them in.
     */
    private fun initItems() {
        items.clear()
        for (i in 0 until 2) {
            val itemView = LayoutInflater.from(context).inflate(layout, null)
            itemView.alpha = 0f
            items.add(itemView)
            val params = LayoutParams(
                    if (itemwidth == -1f) LayoutParams.WRAP_CONTENT else itemWidthPx(),
                    itemHeight.toInt())
            params.gravity = Gravity.BOTTOM
            addView(itemView, 0, params)
        }
    }

    private fun itemWidthPx(): Int = itemwidth.toInt()

    /**
     * Runs three chained phases: a fade-in over bivDuration / 2, a drift by (bivTranslationX,
     * -bivTranslationY) while scaling to 1.25 over bivDuration, and a fade-out over bivDuration /
     * 2. At 5000 ms that is 2500 + 5000 + 2500 = 10000 ms per bubble. Position, scale and alpha
     * are reset first because the view still holds the end state of its last run.
     */
    private fun animateIn(view: View) {
        isPlaying = true
        view.translationY = 0f
        view.translationX = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(bivDuration / 2).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                view.animate().translationX(bivTranslationX).translationY(-bivTranslationY).scaleX(1.25f).scaleY(1.25f).setDuration(bivDuration).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.alpha = 1f
                        view.animate().setDuration(bivDuration / 2).alpha(0f).setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                (getAnimationView() ?: run {
                                    isPlaying = false
                                    return@onAnimationEnd
                                }).run {
                                    animateIn(this)
                                }
                            }
                        }).start()
                    }
                }).start()
            }
        }).start()
    }


    /**
     * Moves both cursors before filling a view, so the entry shown is the one after the last one
     * shown.
     */
    private fun getAnimationView(): View? {
        ++index
        if (index >= items.size) {
            index = 0
        }
        ++indexData
        if (indexData >= mData.size) {
            indexData = 0
        }
        return getDataView()
    }

    private fun getDataView(): View? {
        // Callers read null as nothing left to show.
        if (mData.isEmpty()) return null
        val v = items[index]
        val ivIcon: ImageView = v.findViewById(R.id.a1b)
        val tvInfo: TextView = v.findViewById(R.id.azr)
        var entity = mData[indexData]
        // Without loop, the head of mData is removed and shown whatever indexData holds.
        if (!loop) {
            entity = mData.pop()
        }
        ImageUtil.loadImg(ivIcon, entity.avatar)
        tvInfo.text = FormatUtils.getNicknameTailStar(entity.nickName, 2) + entity.prizeType
        return v
    }

    /**
     * If nothing is playing, playback restarts from the whole queue; start needs at least two
     * entries, so a single queued entry waits for the next addData.
     */
    fun addData(item: BubbleInfoEntity) {
        mData.add(item)
        if (!isPlaying) {
            start(mData)
        }
    }

    /**
     * While playing, data is only appended. Otherwise, with two or more entries, it resets the
     * cursors, replaces the queue and cancels running animations. It then shows the first entry at
     * once and the next after bivDuration, half of the default 10000 ms cycle.
     */
    fun start(data: List<BubbleInfoEntity>) {
        if (!isPlaying) {
            if (data.size > 1) {
                index = 0
                indexData = 0
                // data may be mData itself, so copy it before clearing
                val newData = ArrayList(data)
                mData.clear()
                mData.addAll(newData)
                items[0].animate().cancel()
                items[1].animate().cancel()
                val view = getDataView()
                if (view != null) {
                    animateIn(view)
                    delayedStart = Runnable {
                        val animationView = getAnimationView()
                        if (animationView != null) {
                            animateIn(animationView)
                        }
                    }
                    postDelayed(delayedStart, bivDuration)
                }
            } else if (data.size == 1) {
                LogUtil.i("轮播：一条数据不轮播", true)
            }
        } else {
            mData.addAll(data)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Entries left when the view was detached play again from the start.
        if (!isPlaying) {
            start(mData)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the chain: a cancelled phase with no listener starts no next one.
        removeCallbacks(delayedStart)
        // Alpha 0 hides bubbles stopped mid-animation and matches the state initItems leaves them
        // in.
        items.forEach {
            it.animate().setListener(null).cancel()
            it.alpha = 0f
        }
        isPlaying = false
    }
}
