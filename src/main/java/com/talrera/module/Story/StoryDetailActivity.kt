/*
 * Shows a screen of up to fifteen floating prize images and a button that leads to story
 * selection. initData collects the fifteen ImageViews into views and then calls requestData.
 * requestData fetches the goods list, pads the picture URLs to at least ten and passes them to
 * fillImages. fillImages shuffles the URLs, hides and drops any surplus views so each remaining
 * view gets one picture, and starts a looping float animation on each one through animateImage.
 * Because fillImages removes entries from views, the list must be full before requestData runs,
 * and its indexes shift afterwards.
 */
package com.talrera.module.Story

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.FosterReceiveEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityPlotDetailBinding
import java.util.Collections
import java.util.Random

class StoryDetailActivity : BaseKotlinActivity<ActivityPlotDetailBinding>(), View.OnClickListener {
    val sizeImgae = floatArrayOf(25f, 45F, 65F)
    /**
     * Holds the image slots in layout order; fillImages shrinks it to match the number of
     * pictures.
     */
    var views = ArrayList<ImageView>()
    private fun fillImages(dataList: ArrayList<String>) {
        Collections.shuffle(dataList)
        // With enough pictures, the first views.size shuffled URLs are used and the rest are
        // skipped.
        if (dataList.size >= views.size) {
            for ((i, s) in dataList.withIndex()) {
                if (i >= views.size) {
                    continue
                }
                LogUtil.i("index:" + i)
                ImageUtil.loadImg(views[i], s)
                animateImage(i)
            }
        } else {
            // With too few pictures, one random remaining slot is hidden and removed from views
            // for each missing URL. Example: 15 views and 10 URLs runs this 5 times, leaving 10
            // slots, one for each URL in the loop below.
            for (i in 1..views.size - dataList.size) {
                val hiddenIndex = Random().nextInt(views.size)
                views[Math.min(hiddenIndex, views.size - 1)].visibility = View.GONE
                views.removeAt(hiddenIndex)
            }
            dataList.forEachIndexed { index, s ->
                ImageUtil.loadImg(views[index], s)
                animateImage(index)
            }
        }

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StoryDetailActivity::class.java))
        }
    }

    override fun initData() {
        viewBinding?.let {
            it.titleBar.setTitle("做任务免费得奖品")
            it.titleBar.setBackgroundColor(ContextCompat.getColor(this@StoryDetailActivity, R.color.q0))
            it.titleBar.setTitleColor(ContextCompat.getColor(this@StoryDetailActivity, R.color.q2))
            it.titleBar.setLeftImageResource(R.drawable.aja)
            it.btnGo.setOnClickListener(this@StoryDetailActivity)
            views.add(it.iv1)
            views.add(it.iv2)
            views.add(it.iv3)
            views.add(it.iv4)
            views.add(it.iv5)
            views.add(it.iv6)
            views.add(it.iv7)
            views.add(it.iv8)
            views.add(it.iv9)
            views.add(it.iv10)
            views.add(it.iv11)
            views.add(it.iv12)
            views.add(it.iv13)
            views.add(it.iv14)
            views.add(it.iv15)
            // Runs only after all fifteen views are added, because fillImages indexes into that
            // list.
            requestData()
        }
    }

    private fun animateImage(i: Int) {
        // The keyframes 0, +5dp, -10dp and 0 move the image down, then up, then back during each
        // 10 s cycle.
        val values = floatArrayOf(0F, App.dip2px(5f).toFloat(), App.dip2px(-10f).toFloat(), 0F)
        val animator = ObjectAnimator.ofFloat(views[i], "translationY", *values)
        // A random delay of 0 to 3999 ms starts each image at a different time, so the images
        // float out of step.
        animator.startDelay = Random().nextInt(4000).toLong()
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.duration = 10000
        animator.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only a click on the view with id R.id.gq opens story selection and closes this
            // screen.
            R.id.gq -> {
                StorySelectActivity.start(this)
                this.finish()
            }
        }
    }


    private fun requestData() {
        showLoadingProgress()
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        model.fosterGoodsList(App.myAccount.data.sid, 0, 0)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<FosterReceiveEntity>>> {
                    override fun onResult(result: BaseEntity<List<FosterReceiveEntity>>?, code: Int) {
                        dismissLoadingProgress()
                        // A null result is dropped silently, after the loading dialog has already
                        // been dismissed.
                        if (result != null) {
                            if (result.code == 200) {
                                val dataList = ArrayList<String>()
                                if (result.data != null) {
                                    for (it in result.data) {
                                        dataList.add(it.pic)
                                    }
                                    // Pads the list to exactly ten URLs by repeating random items,
                                    // so 4 items gain 6 random repeats. A null or empty list adds
                                    // nothing, and fillImages then hides every slot.
                                    if (dataList.size < 10 && result.data.isNotEmpty()) {
                                        for (i in 0..(10 - result.data.size - 1)) {
                                            dataList.add(result.data.get(Random().nextInt(result.data.size)).pic)
                                        }
                                    }
                                } else {
                                    LogUtil.i("做任务免费得奖品界面：没有加载到数据")
                                }
                                fillImages(dataList)
                            } else {
                                ToastUtil.showToast(this@StoryDetailActivity, result.msg)
                            }
                        }
                    }

                }))
    }

    override fun getContentView(): Int = R.layout.dc

}
