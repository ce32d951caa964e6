/*
 * Shows the outcome of a luck bag draw in a dialog: a header card for the drawn bag, an optional
 * flip animation, and a result card listing each prize from `list`. onCreateView fills the views,
 * picks the animation path from the prize grades, builds the prize grid and wires the buttons. The
 * animation chain ends in showResultAnim, which reveals the buttons. Tapping prizes that carry
 * gold updates the summed total through updateExchangeGold. The exchange button collects the
 * chosen catchId values and, after a MessageDialog, sends them through exchangeGold, while
 * outcomes reach the host through onClickListener as "try" or "collection" before the dialog
 * closes.
 */
package com.talrera.module.game.luckBeg.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.GoodsVos
import com.talrera.bean.LuckBagPumpEntity
import com.talrera.module.app.App
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.common.MessageDialog
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.setCanClickText
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogLuckBagAnimaBinding

import java.math.BigDecimal

/**
 * Result dialog for a luck bag draw. `goods`, `list` and `tryPlay` are set only by `newInstance`,
 * not through the arguments Bundle, which stays empty; the beans are not Serializable, so a dialog
 * the system recreates lacks them and closes itself in onCreateView.
 */
class LuckBagAnimaResultDialog: ExposedDialogFragment() {

    /**
     * The binding is created in onCreateView and every other method reads it, so none of them may
     * run before onCreateView.
     */
    lateinit var inflate: DialogLuckBagAnimaBinding
    lateinit var goods: GoodsVos
    /**
     * The drawn prizes. The grade and gold of each item decide the animation path, the grid layout
     * and what can be exchanged.
     */
    lateinit var list: List<LuckBagPumpEntity>
    /**
     * A value of 1 marks a trial draw: it shows tvTryTip and switches the buttons to the retry and
     * real-play labels. Any other value is treated as a normal draw.
     */
    var tryPlay: Int = 0
    /**
     * Assigned only when the draw is not withBigReward. Its readers (item clicks,
     * updateExchangeGold and the exchange loop) run only on that path.
     */
    lateinit var adapterResult: BaseQuickAdapter<LuckBagPumpEntity, BaseViewHolder>
    companion object {

        @JvmStatic
        fun newInstance(
            goods: GoodsVos,
            list: List<LuckBagPumpEntity>,
            tryPlay: Int
        ): LuckBagAnimaResultDialog {
            val args = Bundle()
            val fragment = LuckBagAnimaResultDialog()
            fragment.goods = goods
            fragment.list = list
            fragment.tryPlay = tryPlay
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g5)
        noBackExit = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated before the guard so that the early return still has a root view to hand back.
        inflate = DialogLuckBagAnimaBinding.inflate(LayoutInflater.from(context))
        // A recreated dialog has no goods (see the class note), so it closes itself instead of
        // touching uninitialized fields.
        if (!::goods.isInitialized) {
            dismissAllowingStateLoss()
            return inflate.root
        }

        ImageUtil.loadImg(inflate.ivImage, goods.pic)
        ImageUtil.loadImg(inflate.ivLevel, goods.gradePic)
        inflate.tvLuckName.text = goods.name
        // The price is divided by 100 before formatting: a price of 1990 becomes 19.9, which then
        // passes through keepTwoDecimal into the R.string.mt template.
        inflate.tvLuckPrice.text =
            getString(R.string.mt, APPUtils.keepTwoDecimal(BigDecimal.valueOf(goods.price).divide(BigDecimal.valueOf(100.0)).toDouble().toString()))
        inflate.tvTryTip.visibility(tryPlay == 1)
        // The buttons and the result card start hidden; either the animation chain or
        // showResultAnim reveals them later.
        inflate.consButton.visibility(false)
        inflate.consAnimation.visibility(true)
        inflate.consResult.visibility(false)
        // Any prize of grade 1 or 2 starts the flip animation. withBigReward narrows this to a
        // single such prize, which skips the result grid. Example: grades [1] make both true,
        // grades [1,4] make only hasWeilai true, and grades [4] make neither true.
        val hasWeilai = list.any { it.grade == 1 || it.grade == 2 }
        val withBigReward = list.size == 1 && hasWeilai
        // These params are changed in place, and the layout applies them on its next pass, which
        // the post below waits for.
        val params = inflate.consAnimation.layoutParams as ConstraintLayout.LayoutParams
        if (hasWeilai) {
            //给外部容器翻转

            params.bottomToTop = 0
            // The bottom is tied to the parent's top (id 0 is the parent), so the card starts
            // above the visible area. The other vertical anchors are cleared so they cannot pull
            // it back.
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            // Posted so that the view has been laid out and ivBg1.bottom holds a real position
            // before it is used as the drop distance.
            inflate.consAnimation.post(Runnable {

                // A large camera distance, for example 48000 px on a density-3 screen, keeps the
                // full rotationY turn from distorting the card in perspective.
                val distance = 16000 * resources.displayMetrics.density
                inflate.consAnimation.cameraDistance = distance

                // Drops the card by ivBg1.bottom pixels while it spins once around the Y axis.
                // Both animations run together for 1000 ms.
                val translationX =
                    ObjectAnimator.ofFloat(
                        inflate.consAnimation, "translationY", 0f,inflate.ivBg1.bottom.toFloat())
                val rotationAnimator = ObjectAnimator.ofFloat(
                    inflate.consAnimation,
                    "rotationY",
                    0f,
                    360f,
                )
                val set = AnimatorSet()
                set.playTogether(translationX, rotationAnimator)

                set.duration = 1000
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // hasWeilai holds here, so this branch means two or more prizes. The
                        // flipped card shrinks away and the result grid grows in its place. A
                        // single grade 1 or 2 prize instead keeps the card and shows the buttons
                        // at once.
                        if (!withBigReward) {
                            //缩小后展示结果

                            inflate.consAnimation.scaleX = 1f
                            // The scale is reset to 1 before shrinking to 0.01 over 800 ms.
                            // showResultAnim runs only after the shrink ends.
                            inflate.consAnimation.scaleY = 1f
                            inflate.consAnimation.animate().scaleX(0.01f).scaleY(0.01f)
                                .setDuration(800)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        showResultAnim()
                                    }
                                })
                               .start()
                        } else {
                            //直接显示按钮
                            inflate.consButton.visibility(true)
                            inflate.ivClose.visibility(true)
                        }

                    }
                })
                set.start()
           })
        } else {
            // With no grade 1 or 2 prize, the flip is skipped: the animation card is hidden and
            // anchored top and bottom to R.id.a0v, and the result card grows at once.
            inflate.consAnimation.visibility(false)
            inflate.consResult.visibility(true)
            params.topToTop = R.id.a0v
            params.bottomToBottom = R.id.a0v
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            showResultAnim()
        }

        // The prize grid is built in every case except withBigReward, where the flipped card
        // itself serves as the result.
        if (!withBigReward) {
            // A single prize gets one column and a cell sized to 63% of the constrained width at a
            // 151:167 ratio. It is pre-selected, so its gold is the exchange total from the start.
            if (list.size == 1) {
                inflate.rvResult.layoutManager = GridLayoutManager(context, 1)
                val lp = inflate.rvResult.layoutParams as ConstraintLayout.LayoutParams
                lp.width = 0
                lp.height = 0
                lp.matchConstraintPercentWidth = 0.63f
                lp.dimensionRatio = "151:167"

                list[0].isSelect = true
                inflate.tvExchangeGold.text = list[0].gold.toString()
            } else {
                // Two or more prizes get three columns with nothing pre-selected. The total is
                // written only once an item is tapped.
                inflate.rvResult.layoutManager = GridLayoutManager(context, 3)
            }
            adapterResult = object :
                BaseQuickAdapter<LuckBagPumpEntity, BaseViewHolder>(R.layout.nf, list) {
                override fun convert(helper: BaseViewHolder?, item: LuckBagPumpEntity?) {
                    if (helper == null || item == null) {
                        return
                    }
                    val ivSelect = helper.getView<ImageView>(R.id.a5q)
                    val ivGoods = helper.getView<ImageView>(R.id.a33)
                    val bg = helper.getView<ImageView>(R.id.a0t)
                    val ivLevel = helper.getView<ImageView>(R.id.a3h)
                    ImageUtil.loadImg(ivGoods, item.goodsPic)
                    // Grades below 6 show their grade badge, and grade 6 and above hide it. Grades
                    // 1 and 2 also get the a6w background instead of a6x.
                    if (item.grade < 6) {
                        ImageUtil.loadImg(ivLevel, item.gradePic)
                        ivLevel.visibility(true)
                    } else {
                        ivLevel.visibility(false)
                    }
                    if (item.grade == 1 || item.grade == 2) {
                        bg.setBackgroundResource(R.drawable.a6w)
                    } else {
                        bg.setBackgroundResource(R.drawable.a6x)
                    }
                    ivSelect.isSelected = item.isSelect
                    // Prizes with gold show their amount in R.id.b3j and make R.id.mc visible,
                    // while prizes without gold hide it. Only prizes with gold are selectable in
                    // the click handler below.
                    if (item.gold > 0) {
                        helper.setText(R.id.b3j, item.gold.toString())
                        helper.setGone(R.id.mc, true)
                    } else {
                        helper.setGone(R.id.mc, false)
                    }
                }
            }
            inflate.rvResult.adapter = adapterResult
            inflate.rvResult.addItemDecoration(
                CommonItemDecoration(
                    App.dip2px(16f), App.dip2px(
                        26f
                    ), App.dip2px(28f)
                )
            )
            // A tap toggles selection only for prizes with gold, redraws that cell and recomputes
            // the total. Taps on prizes without gold are ignored.
            adapterResult.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as LuckBagPumpEntity
                if (item.gold > 0) {
                    item.isSelect = !item.isSelect
                    adapterResult.notifyItemChanged(position)
                    updateExchangeGold()
                }
            }
        } else {
            // For a single big prize, its gold becomes the total directly, since there is no grid
            // to select from.
            inflate.tvCardTitle.text = "恭喜您获得"
            if (list.isNotEmpty()) {
                inflate.tvExchangeGold.text = list[0].gold.toString()
            }

        }
        val hasGold = list.any { it.gold > 0 }

        if (hasGold) {
            inflate.tvExchangeGold.visibility(true)
            inflate.tvExchange.text = "兑换"
            val tip = getString(R.string.el)
            inflate.tvTip.setCanClickText(tip, " 去盒柜", "app://myBoxes")
        } else {
            inflate.tvExchange.setPadding(0, 0, 0, 0)
            inflate.tvExchange.gravity =Gravity.CENTER
            inflate.tvExchange.text = "去盒柜"
            inflate.tvExchangeGold.visibility(false)
            inflate.tvTip.gravity =Gravity.CENTER
            inflate.tvTip.text = "可去盒柜中发货，也可以再转一次～"
        }

        // Runs after the hasGold block, so a trial draw always ends with the retry label on
        // tvExchange, whatever the prizes hold.
        if (tryPlay == 1) {
            inflate.tvExchange.text = "再试一次"
            inflate.tvAgain.text = "去玩真的"
            inflate.tvCardTitle.text = "运气爆棚啦～恭喜获得"
            inflate.tvTip.visibility(false)
        }
        // The handler branches on the button's current text, so the label assignments above decide
        // which action runs.
        inflate.tvExchange.setOnClickListener {
            if (TextUtils.equals(inflate.tvExchange.text, "兑换")) {
                var ids = ""
                // ids joins each selected catchId followed by a comma: selected catchIds 11 and 12
                // give "11,12,". For withBigReward, the single prize's catchId is sent without a
                // comma.
                if (!withBigReward) {
                    for (item in adapterResult.data) {
                        if (item.isSelect && item.gold > 0) {
                            ids += item.catchId + ","
                        }
                    }
                } else {
                    ids = list[0].catchId
                }
                // An empty ids means nothing was selected, so only a toast is shown.
                if (!TextUtils.isEmpty(ids)) {
                    // The confirmation text embeds the total currently shown in tvExchangeGold,
                    // which updateExchangeGold keeps in step with the selection.
                    val exchangeMsg =
                        App.mContext.getString(R.string.ek, inflate.tvExchangeGold.text)
                    // The exchange request is sent from the listener passed to
                    // setOnCancelListener. It carries the ids captured at this click.
                    MessageDialog.newIns(1).setTitle("确认兑换？").setMsg(exchangeMsg)
                        .setButton("确认兑换", "点错了")
                        .setOnCancelListener { v ->
                            run {
                               exchangeGold(ids)
                            }
                        }
                        .showAllowingLoss(childFragmentManager, "")
                } else {
                    ToastUtil.showToast(context, "请勾选要兑换的商品")
                }
            } else if (TextUtils.equals(inflate.tvExchange.text, "去盒柜")) {
                APPUtils.dealUrl(context, "app://myBoxes")
                dismissAllowingStateLoss()
            } else if (TextUtils.equals("再试一次", inflate.tvExchange.text)) {
                // Trial retry: the host receives "try" and the dialog closes.
                onClickListener?.onClick("try", ExposedDialogFragment.ChooiceClickCode.OK)
                dismissAllowingStateLoss()
            }

        }

        //去玩真的
        inflate.tvAgain.setOnClickListener {
            // tvAgain and ivClose both report "collection" to the host before closing.
            onClickListener?.onClick("collection", ExposedDialogFragment.ChooiceClickCode.OK)
            dismissAllowingStateLoss()
        }

        inflate.ivClose.setOnClickListener {
            onClickListener?.onClick("collection", ExposedDialogFragment.ChooiceClickCode.OK)
            dismissAllowingStateLoss()
        }

        return inflate.root
    }

    /**
     * The last animation step, reached either straight from onCreateView or after the flipped card
     * shrinks. It swaps the flip card for the result card and grows it linearly from 0.01 to full
     * size over 1000 ms. Only after that does it show the buttons and the close icon.
     */
    fun showResultAnim() {
        inflate.consAnimation.visibility(false)
        inflate.consResult.visibility(true)
        inflate.consResult.scaleX = 0.01f
        inflate.consResult.scaleY = 0.01f
        inflate.consResult.animate().scaleX(1f).scaleY(1f).setInterpolator(LinearInterpolator())
            .setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    inflate.consButton.visibility(true)
                    inflate.ivClose.visibility(true)
                }
            }).start()

    }

    /**
     * Sends the comma-joined catchIds to the exchangeGold endpoint. On code 200 it shows a toast,
     * reports "collection" and closes. Any other code shows the server's msg, and a null response
     * does nothing, so the dialog stays open.
     */
    fun exchangeGold(id: String) {
        App.economicRetrofit.create(IMainMVP.Model::class.java).exchangeGold(id)
            .enqueue(NetCallback<BaseEntity<*>> { response, bean ->
                if (response != null) {
                    if (response.code == 200) {
                        ToastUtil.showToast(context, "兑换成功")
                        onClickListener?.onClick(
                            "collection",
                            ExposedDialogFragment.ChooiceClickCode.OK
                        )
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtil.showToast(context, response.msg)
                    }

                }
            })
    }


    /**
     * Sums gold over the selected prizes that have gold: selected prizes worth 30 and 50 show 80,
     * and an empty selection shows 0.
     */
    private fun updateExchangeGold() {
        var sumGold = 0
        for (item in adapterResult.data) {
            if (item.isSelect && item.gold > 0) {
                sumGold += item.gold
            }
        }
        inflate.tvExchangeGold.text = sumGold.toString()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

    }

}
