/*
 * Shows a blind-box choice dialog for the turntable game. It lays out one numbered ball per wheel
 * entry, up to ten, flies them in one after another from screen centre, shrinks the ball group
 * away, and then scales in two 3-column grids where the user picks exactly the allowed number of
 * items. Picks from both grids share one ordered list, so picking past the limit drops the oldest
 * pick in either grid. The confirm tap sends the chosen ids with the order id to the server and,
 * on success, hands the prize list to the host activity's unboxing dialog. Animations chain
 * through end listeners in a fixed order: ball fly-ins, shrinkBall, showSelectView, then an
 * optional countdown that closes the dialog when it expires.
 */
package com.talrera.module.game.turnDisc.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.PrizesListEntity
import com.talrera.bean.TurnDiscChoiceEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity
import com.talrera.module.game.turnDisc.adapter.TurnDiscChoiceAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogTurenDiscChoiceBinding

import java.io.Serializable
import java.util.LinkedList

import kotlin.math.min

/**
 * 转盘盒蛋选择
 */
class TurnDiscChoiceDialog : ExposedDialogFragment(), View.OnClickListener {

    /**
     * One pick in the shared selection list, holding the adapter position it was tapped at.
     * isBasie is true for every pick from the basic grid, but in the wheel grid only when the pick
     * pushed out an older one.
     */
    data class LastSelect(
        val position: Int, var e:
        TurnDiscChoiceEntity.WheelListBean, val isBasie: Boolean
    )

    var a: TurnDiscDetailsActivity? = null
    /**
     * Picks in tap order, oldest first, shared by both grids' click handlers. It never grows past
     * maxCount, because a tap at the limit removes index 0 before adding.
     */
    var lastChoices = mutableListOf<LastSelect>()
    /**
     * Started only by showSelectView when countDown is above zero. It is cancelled in fixSelect's
     * success path and in onDestroy, so its onFinish cannot fire after the dialog has gone.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * initViews reads this once at view creation to set the tip, so a value set after that does
     * not change the tip. It is also checked by the countdown's finish toast and passed on to
     * showUnBoxingDialog.
     */
    var tryPlay: Int = 0 // 是否试玩 0 不是 1 是
    /**
     * Restored from arguments in initViews. The reply handler in fixSelect has a parameter of the
     * same name that hides this field.
     */
    lateinit var entity: PumpEntity

    lateinit var adapter: TurnDiscChoiceAdapter
    lateinit var basieAdapter: TurnDiscChoiceAdapter

    lateinit var choiceBinding: DialogTurenDiscChoiceBinding

    /**
     * Ball views added to consBall, index-aligned with locas and with the first entries of
     * wheelList.
     */
    val views = ArrayList<TextView>()
    /**
     * Top-left offsets inside consBall, one per ball and at most ten, computed by
     * calculatePositions. The list is only ever appended to, so calculatePositions runs once per
     * bind.
     */
    var locas = ArrayList<FloatArray>()
    /**
     * Index of the ball now flying in. Each animation end advances it until it equals locas.size.
     */
    var mIndex = 0

    /**
     * The exact number of picks the confirm button requires, taken from pumpNum.
     */
    var maxCount = 0 //上次盲盒的个数

    /**
     * Duration of each single ball fly-in and of the group shrink.
     */
    val ballAnimationTime = 500L
    val selectViewAnimationTime = 800L
    /**
     * Only its width and height are used, as the ball size in calculatePositions. onCreate forces
     * both to 60dp to match the ball views added in bindEntity.
     */
    lateinit var bgBall: Bitmap

    companion object {
        /**
         * Stores entity in the arguments, so initViews can read it back and it survives fragment
         * recreation.
         */
        @JvmStatic
        fun newInstance(entity: PumpEntity): TurnDiscChoiceDialog {
            val bundle = Bundle()
            bundle.putSerializable("entity", entity)
            val loadingProgressDialog = TurnDiscChoiceDialog()
            loadingProgressDialog.arguments = bundle
            return loadingProgressDialog
        }
    }

    /**
     * 重新选中盲盒
     * 将得到的奖励发送给后台
     */
    private fun fixSelect(selected: String) {
        // selected is the comma-joined id list built in onClick, for example "12,7,", and the
        // order id ties the pick to the order. The loading indicator is hidden on every reply that
        // reaches onResult, including a null one.
        showLoadingProgress()
        App.economicRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscFixSelect(
                App.myAccount.data.sid, selected,
                entity.orderId
            )
            .enqueue(
                NetCallback(object :
                    BaseCallBack<BaseEntity<PrizesListEntity>> {
                    // Inside this callback, entity is the server reply, not the dialog's field.
                    override fun onResult(entity: BaseEntity<PrizesListEntity>?, code: Int) {
                        dismissLoadingProgress()
                        // A null reply does nothing beyond hiding the loading indicator.
                        entity?.let {
                            if (it.code == 200) {

                                // Copies the prizes in server order into a LinkedList for
                                // showUnBoxingDialog.
                                val gifUrls = LinkedList<PrizesListEntity.PrizesEntity>()
                                it.data.list.forEach { item ->
                                    gifUrls.add(item)
                                }

                                val binding = choiceBinding
                                val dialog = this@TurnDiscChoiceDialog
                                binding.consRoot.apply {
                                    // Reset to full scale so the 1 s shrink always starts from 1.
                                    scaleX = 1f
                                    scaleY = 1f
                                }
                                binding.consRoot.animate()
                                    .setDuration(1000)
                                    .scaleY(0f)
                                    .scaleX(0f)
                                    .setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // Cancelled first so the countdown's onFinish cannot
                                            // show a toast and dismiss a second time.
                                            countDownTimer?.cancel()
                                            dismissAllowingStateLoss()
                                            // The hand-off happens only when the host is
                                            // TurnDiscDetailsActivity; otherwise the dialog closes
                                            // without showing the prizes.
                                            if (dialog.activity is TurnDiscDetailsActivity) {
                                                (dialog.activity as TurnDiscDetailsActivity).showUnBoxingDialog(
                                                    gifUrls,
                                                    tryPlay
                                                )
                                            }
                                        }
                                    })
                                    .start()
                            } else {
                                // A non-200 reply leaves the dialog open with the server message,
                                // so the user can confirm again.
                                ToastUtil.showToast(context, it.msg)
                            }
                        }

                    }
                })
            )
    }


    /**
     * 缩小为一个球
     */
    private fun shrinkBall() {
        // Moves the whole ball group toward screen centre while scaling and fading it to nothing
        // over ballAnimationTime. Its end listener is the only caller of showSelectView.
        val binding = choiceBinding
        binding.consBall.animate()
            .translationX((App.screen_width / 2 - binding.consBall.width / 2).toFloat())
            .translationY((App.screen_height / 2 - binding.consBall.height).toFloat())
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(ballAnimationTime)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showSelectView()
                }
            })
            .start()
    }


    private fun initViews(viewBinding: DialogTurenDiscChoiceBinding) {
        // Casting a missing argument to the non-null PumpEntity throws, so the dialog must be
        // created through newInstance.
        entity = arguments?.getSerializable("entity") as PumpEntity
        viewBinding.ivClose.setOnClickListener(this)
        viewBinding.tvChoice.setOnClickListener(this)
        // 试玩日志
        if (tryPlay == 1) {
            viewBinding.tvTip.text = "*试玩仅供体验，所获得的商品不会发货"
            LogUtil.i("转盘选择弹窗：在转盘选择弹窗中进行 试玩 选择")
        }
        //初始化转盘的适配器
        adapter = TurnDiscChoiceAdapter(R.layout.lr, ArrayList())
        adapter.setBasic(false)
        viewBinding.rvData.layoutManager = GridLayoutManager(context, 3)
        viewBinding.rvData.adapter = adapter
        viewBinding.rvData.addItemDecoration(
            CommonItemDecoration(
                App.dip2px(8f),
                App.dip2px(8f)
            )
        )
        //设置每次点击的回调
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter ?: return@setOnItemClickListener
            val dialog = this@TurnDiscChoiceDialog
            val binding = viewBinding
            val item =
                adapter.data[position] as TurnDiscChoiceEntity.WheelListBean

            // Looks up the tapped item in the shared list by equality. If several entries matched,
            // the last one would win.
            var foundElement: LastSelect? = null
            for (element in dialog.lastChoices) {
                if (element.e == item) {
                    foundElement = element
                }
            }
            // A second tap on an item that is already picked unpicks it.
            if (foundElement != null) {
                //当前选中过一次，需要取消选中
                foundElement.e.isSelect = false
                dialog.lastChoices.remove(foundElement)
                //刷新
                adapter.notifyDataSetChanged()
                binding.tv1.text = App.mContext.getString(
                    R.string.t9
                ) + "(${dialog.lastChoices.size}/${dialog.maxCount})"
                LogUtil.i(
                    "转盘选择弹窗：在非保底选中了存在，需要清空 -> ${foundElement.e.number}",
                    true
                )
            } else {
                // At the limit, the oldest pick is dropped first, and it may sit in either grid.
                // For example, with maxCount 2 and picks [A, B], tapping C leaves [B, C] and A is
                // shown unselected.
                if (dialog.lastChoices.size >= dialog.maxCount) {
                    LogUtil.i(
                        "转盘选择弹窗：在非保底选中，清除->${dialog.lastChoices[0].e.number} 添加-> ${item.number}",
                        true
                    )
                    //需要取消前面选中过的，再重新选中
                    dialog.lastChoices[0].e.isSelect = false
                    dialog.lastChoices.removeAt(0)
                    item.isSelect = !item.isSelect
                    dialog.lastChoices.add(LastSelect(position, item, true))
                } else {
                    LogUtil.i(
                        "转盘选择弹窗：在非保底选中， 添加-> ${item.number}",
                        true
                    )
                    item.isSelect = !item.isSelect
                    dialog.lastChoices.add(LastSelect(position, item, false))
                }
                binding.tv1.text =
                    App.mContext.getString(R.string.t9) + "(${dialog.lastChoices.size}/${dialog.maxCount})"
                adapter.notifyDataSetChanged()
                // The dropped oldest pick may belong to the basic grid, so that grid is redrawn
                // too.
                dialog.basieAdapter.notifyDataSetChanged()
            }

        }
        //初始化保底的适配器
        viewBinding.rvBasieReward.layoutManager = GridLayoutManager(context, 3)
        basieAdapter = TurnDiscChoiceAdapter(R.layout.lr, ArrayList())
        basieAdapter.setBasic(true)
        viewBinding.rvBasieReward.adapter = basieAdapter
        viewBinding.rvBasieReward.addItemDecoration(
            CommonItemDecoration(
                App.dip2px(
                    8f
                ), App.dip2px(8f)
            )
        )
        // Mirrors the wheel handler, but records every pick with isBasie true and redraws the
        // wheel grid, where a dropped oldest pick may sit.
        basieAdapter.setOnItemClickListener { adapter, view, position ->
            adapter ?: return@setOnItemClickListener
            val dialog = this@TurnDiscChoiceDialog
            val binding = viewBinding
            val item =
                adapter.data[position] as TurnDiscChoiceEntity.WheelListBean
            var foundElement: LastSelect? = null
            for (element in dialog.lastChoices) {
                if (element.e == item) {
                    foundElement = element
                }
            }
            if (foundElement != null) {
                foundElement.e.isSelect = false
                dialog.lastChoices.remove(foundElement)
                binding.tv1.text = App.mContext.getString(
                    R.string.t9
                ) + "(${dialog.lastChoices.size}/${dialog.maxCount})"
                LogUtil.i(
                    "转盘选择弹窗：在保底选中了存在，需要清空 -> ${foundElement.e.number}",
                    true
                )
                adapter.notifyDataSetChanged()
            } else {
                if (dialog.lastChoices.size >= dialog.maxCount) {
                    LogUtil.i(
                        "转盘选择弹窗：在保底选中，清除->${dialog.lastChoices[0].e.number} 添加-> ${item.number}",
                        true
                    )
                    dialog.lastChoices[0].e.isSelect = false
                    dialog.lastChoices.removeAt(0)
                    item.isSelect = !item.isSelect
                    dialog.lastChoices.add(LastSelect(position, item, true))
                } else {
                    LogUtil.i(
                        "转盘选择弹窗：在保底选中， 添加-> ${item.number}",
                        true
                    )
                    item.isSelect = !item.isSelect
                    dialog.lastChoices.add(LastSelect(position, item, true))
                }
                binding.tv1.text = App.mContext.getString(
                    R.string.t9
                ) + "(${dialog.lastChoices.size}/${dialog.maxCount})"
                dialog.adapter.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            }
        }
        //初始化显示
        bindEntity(entity, choiceBinding)
    }

    /**
     * Places ball top-left corners around consBall's centre in one to three rows, depending on the
     * count. Example: consBall 1000×800 with ball 180×180 gives ballHw 90, lineGap 60, centre
     * (500, 400) and a single centred ball at (410, 310). Three balls go to x 140, 410 and 680 at
     * y 310, which are 270 apart.
     */
    private fun calculatePositions(entity: TurnDiscChoiceEntity) {
        val binding = choiceBinding
        val w = binding.consBall.width
        val h = binding.consBall.height

        val ballW = bgBall.width
        val ballH = bgBall.height

        val ballHw = ballW / 2

        // Integer division drops the fraction, so a ball width of 181 still gives a gap of 60.
        val lineGap = ballW / 3

        val x1 = w / 2f
        val y1 = h / 2f

        // xa and ya are the top-left corner that centres one ball on the group centre.
        val xa = x1 - ballHw
        val ya = y1 - ballH / 2

        // A count above ten still gets ten slots, so the extra wheel entries get no ball. A count
        // of zero adds nothing, and bindEntity then goes straight to shrinkBall.
        when (min(entity.wheelList.size, 10)) {
            0 -> {
            }
            1 -> {
                locas.add(floatArrayOf(xa, ya))
            }
            2 -> {
                locas.add(floatArrayOf(xa - ballW, ya))
                locas.add(floatArrayOf(xa + ballW, ya))
            }
            3 -> {
                locas.add(floatArrayOf(xa - ballW - ballHw, ya))
                locas.add(floatArrayOf(xa, ya))
                locas.add(floatArrayOf(xa + ballW + ballHw, ya))
            }
            // For four to six balls, the first three sit one row height plus lineGap above the
            // centre line, and the rest sit lineGap below it.
            4 -> {
                locas.add(floatArrayOf(xa - ballW - ballHw, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa + ballW + ballHw, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa, ya + lineGap))
            }
            5 -> {
                locas.add(floatArrayOf(xa - ballW - ballHw, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa + ballW + ballHw, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa - ballW, ya + lineGap))
                locas.add(floatArrayOf(xa + ballW, ya + lineGap))
            }
            6 -> {
                locas.add(floatArrayOf(xa - ballW - ballHw, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa + ballW + ballHw, ya - ballH - lineGap))
                locas.add(floatArrayOf(xa - ballW - ballHw, ya + lineGap))
                locas.add(floatArrayOf(xa, ya + lineGap))
                locas.add(floatArrayOf(xa + ballW + ballHw, ya + lineGap))
            }
            // From seven balls on, the top row holds four balls spaced ballW plus lineGap apart,
            // measured from x1 rather than xa.
            7 -> {
                locas.add(floatArrayOf(x1 - ballW * 2 - lineGap * 2, y1 - ballH - lineGap))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1 - ballH - lineGap))
                locas.add(floatArrayOf(x1 + lineGap, y1 - ballH - lineGap))
                locas.add(floatArrayOf(x1 + ballW + lineGap * 2, y1 - ballH - lineGap))
                locas.add(floatArrayOf(xa - ballW - ballHw, y1 + lineGap))
                locas.add(floatArrayOf(xa, y1 + lineGap))
                locas.add(floatArrayOf(xa + ballW + ballHw, y1 + lineGap))
            }
            8 -> {
                locas.add(floatArrayOf(x1 - ballW * 2 - lineGap * 2, y1 - ballH - lineGap))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1 - ballH - lineGap))
                locas.add(floatArrayOf(x1 + lineGap, y1 - ballH - lineGap))
                locas.add(floatArrayOf(x1 + ballW + lineGap * 2, y1 - ballH - lineGap))
                locas.add(floatArrayOf(x1 - ballW * 2 - lineGap * 2, y1 + lineGap))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1 + lineGap))
                locas.add(floatArrayOf(x1 + lineGap, y1 + lineGap))
                locas.add(floatArrayOf(x1 + ballW + lineGap * 2, y1 + lineGap))
            }
            // Nine and ten balls use ballHw instead of lineGap as the row spacing, and add a third
            // row below the centre.
            9 -> {
                locas.add(floatArrayOf(x1 - ballW * 2 - lineGap * 2, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 + lineGap, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 + ballW + lineGap * 2, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 - ballW * 2 - lineGap * 2, y1))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1))
                locas.add(floatArrayOf(x1 + lineGap, y1))
                locas.add(floatArrayOf(x1 + ballW + lineGap * 2, y1))
                locas.add(floatArrayOf(xa, y1 + ballH + ballHw))
            }
            else -> {
                locas.add(floatArrayOf(x1 - ballW * 2 - lineGap * 2, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 + lineGap, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 + ballW + lineGap * 2, y1 - ballH - ballHw))
                locas.add(floatArrayOf(x1 - ballW * 2 - lineGap * 2, y1))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1))
                locas.add(floatArrayOf(x1 + lineGap, y1))
                locas.add(floatArrayOf(x1 + ballW + lineGap * 2, y1))
                locas.add(floatArrayOf(x1 - ballW - lineGap, y1 + ballH + ballHw))
                locas.add(floatArrayOf(x1 + lineGap, y1 + ballH + ballHw))
            }
        }
    }

    /**
     * 数据绑定
     */
    private fun bindEntity(entity: PumpEntity, binding: DialogTurenDiscChoiceBinding) {
        // Fills both grids and the counter, then puts off the ball layout with consBall.post,
        // because calculatePositions reads consBall's width and height, which are zero before
        // layout.
        val choiceEntity = entity.data
        //绑定基础奖励
        basieAdapter.setNewData(choiceEntity.basicList)
        //绑定选择的盲盒
        adapter.setNewData(choiceEntity.wheelList)
        maxCount = choiceEntity.pumpNum
        binding.tv1.text =
            App.mContext.getString(R.string.t9) + "(${lastChoices.size}/$maxCount)"

        binding.consBall.post {

            calculatePositions(choiceEntity)

            for (i in locas.indices) {
                val item = generateTextView()
                item.x = locas[i][0]
                item.y = locas[i][1]
                // Tapping a ball closes the dialog.
                item.setOnClickListener { dismissAllowingStateLoss() }
                val lp =
                    ConstraintLayout.LayoutParams(App.dip2px(60f), App.dip2px(60f))
                binding.consBall.addView(item, lp)
                views.add(item)
            }
            for (item in views) {
                item.visibility = View.INVISIBLE
            }
            // Balls start transparent so that startAnimation can fade them in. Each label comes
            // from wheelList at the same index, which exists because positions never exceed
            // wheelList.size.
            for (i in locas.indices) {
                views[i].visibility = View.VISIBLE
                views[i].text = choiceEntity.wheelList[i].number.toString()
                views[i].alpha = 0f
            }
            // Waits 300 ms before the chain starts. The whole fly-in then takes about 300 ms plus
            // 500 ms per ball, so four balls take about 2.3 s before the shrink.
            binding.consBall.postDelayed({
                if (views.isEmpty()) shrinkBall() else startAnimation(views[mIndex], mIndex)
            }, 300)
        }
    }

    /**
     * Scales and fades consRoot in from zero over selectViewAnimationTime, then hides the close
     * button and starts the choice countdown.
     */
    private fun showSelectView() {
        val binding = choiceBinding
        binding.consRoot.visibility = View.VISIBLE
        binding.consRoot.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }
        binding.consRoot.animate()
            .scaleY(1f)
            .scaleX(1f)
            .alpha(1f)
            .setDuration(selectViewAnimationTime)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束
                    if (!isAdded) return
                    binding.consRoot.visibility = View.VISIBLE
                    binding.ivClose.visibility = View.GONE
                    val entity = this@TurnDiscChoiceDialog.entity.data
                    val dialog = this@TurnDiscChoiceDialog

                    //显示倒计时
                    if (entity.countDown > 0) {
                        binding.tvChoice.isEnabled = true
                        // For example, a countDown of 30 gives 30000 ms with a tick every second.
                        val millisInFuture = entity.countDown * 1000L
                        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                //重新设置显示
                                val second = (millisUntilFinished / 1000).toString()
                                binding.tvChoice.text =
                                    App.mContext.getString(R.string.t7, "${second}s")
                            }

                            override fun onFinish() {
                                // 倒计时结束，禁用视图或执行其他操作
                                binding.tvChoice.isEnabled = false
                                binding.tvChoice.text = "选盒已结束"
                                // The auto-pick toast is skipped in trial mode.
                                if (tryPlay != 1)
                                    ToastUtil.showToastLong(
                                        context, "倒计时结束，已为你随机选择一款并存入盒柜"
                                    )
                                dialog.dismissAllowingStateLoss()

                            }
                        }
                        countDownTimer?.start()
                    } else {
                        // A zero or negative countdown closes the dialog at once, right after the
                        // toast.
                        binding.tvChoice.isEnabled = true
                        ToastUtil.showToast(
                            context, "倒计时结束，已为你随机选择一款并存入盒柜"
                        )
                        binding.tvChoice.text = "选盒已结束"
                        dialog.dismissAllowingStateLoss()
                    }
                }
            })
            .start()
    }


    /**
     * 开始播放当前位置的动画
     */
    private fun startAnimation(view: TextView, i: Int) {
        // Runs one ball's fly-in and, when it ends, starts the next ball at mIndex, so balls
        // appear strictly one at a time. After the last ball it calls shrinkBall. view.post waits
        // until the view has been measured, so its height is known.
        val dialog = this
        view.post {
            val h = view.height
            //初始位置为屏幕最中心
            view.x = (App.screen_width / 2).toFloat()
            view.y = (App.screen_height / 2 - h).toFloat()
            view.apply {
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
            }
            //平移到指定位置
            view.animate()
                .translationX(dialog.locas[i][0])
                .translationY(dialog.locas[i][1])
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(dialog.ballAnimationTime)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // 动画结束
                        dialog.mIndex++
                        if (dialog.mIndex < dialog.locas.size) {
                            val next = dialog.views[dialog.mIndex]
                            dialog.startAnimation(next, dialog.mIndex)
                        } else {
                            dialog.shrinkBall()
                        }
                    }
                })
                .start()
        }

    }


    /**
     * 生成可点击的背景盲盒
     */
    fun generateTextView(): TextView {
        // Ball view drawn with the same drawable as bgBall. Its size comes from the 60dp layout
        // params set in bindEntity.
        val tv = TextView(context)
        tv.setBackgroundResource(R.drawable.a1m)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2))
        tv.textSize = 32f
        return tv
    }

    /**
     * Shared by the close button and the confirm button. Disabling the tapped view for 1.5 s
     * blocks repeated taps, such as a double submit.
     */
    override fun onClick(v: View?) {
        v?.isEnabled = false
        v?.postDelayed({
            v.isEnabled = true
        }, 1500)
        when (v?.id) {
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
            R.id.b0l -> {
                //发起请求
                //选择的盲盒
                var select = ""
                var selectSize = 0
                adapter.data.forEach {
                    if (it.isSelect) {
                        select += it.id.toString() + ","
                        selectSize++
                    }
                }
                basieAdapter.data.forEach {
                    if (it.isSelect) {
                        select += it.id.toString() + ","
                        selectSize++
                    }
                }
                if (TextUtils.isEmpty(select)) {
                    ToastUtil.showToast(context, "请选择你要的盲盒")
                    return
                }
                // Picks are capped at maxCount, so this check catches too few picks.
                if (selectSize != maxCount) {
                    ToastUtil.showToastLong(context, "还需要再选择一个")
                    return
                }
                fixSelect(select)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6)
        // 创建一个可修改的 Bitmap
        bgBall = BitmapFactory.decodeResource(
            resources,
            R.drawable.a1m
        ).copy(Bitmap.Config.ARGB_8888, true)

        bgBall.width = App.dip2px(60f)
        bgBall.height = App.dip2px(60f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must be assigned before initViews, which reaches it through choiceBinding in
        // bindEntity.
        choiceBinding = DialogTurenDiscChoiceBinding.inflate(inflater)

        initViews(choiceBinding)
        return choiceBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its onFinish never runs on a destroyed dialog.
        countDownTimer?.cancel()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Returns true for the back key on both down and up events, so back never closes the
        // dialog. It closes only through its own buttons, a ball tap, the countdown or a
        // successful pick.
        dialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
    }


    /**
     * Serializable so that newInstance can store it in the arguments bundle.
     */
    data class PumpEntity(val actId: String, val orderId: String, val data: TurnDiscChoiceEntity) :
        Serializable

}
