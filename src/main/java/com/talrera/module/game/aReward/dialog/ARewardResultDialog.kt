/*
 * Shows the outcome of a prize draw as a dialog. A card animation swings in the drawn card, spins
 * it and shrinks it away to reveal a grid of won items, while the item list is fetched in
 * parallel. requestData fills datas and sends any unscratched ids to scratchReward, which writes
 * each item's gold value and catch id; showResult then sizes the grid, hands datas to the adapter
 * and picks the action button's mode. Users tick gold-bearing rows and refreshExchangeGold totals
 * them. onClick reads the button's label text as its mode flag, either opening the box page or
 * confirming and sending the selected catch ids to exchangeGold.
 */
package com.talrera.module.game.aReward.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import com.talrera.bean.ARewardInfoEntity
import com.talrera.bean.ARewardItemEntity
import com.talrera.bean.ARewardScratchListEntity
import com.talrera.module.app.App
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.common.MessageDialog
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.setCanClickText
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogARewardResultBinding

class ARewardResultDialog : ExposedDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; the animation and network callbacks dereference it with !! or ?., so
     * they assume the view was created.
     */
    var viewBinding: DialogARewardResultBinding? = null
    lateinit var aReward: ARewardInfoEntity.DrawInfoBean
    lateinit var adapter: BaseQuickAdapter<ARewardScratchListEntity.ListBean, BaseViewHolder>
    /**
     * Becomes true in showResult once any item has gold above zero, even one already exchanged;
     * nothing sets it back to false.
     */
    private var hasExchangeableGold = false
    lateinit var cardInfo: ARewardInfoEntity.PrizeInfoBean
    /**
     * Server rows for this draw, replaced on each successful requestData and then patched in place
     * by scratchReward before showResult passes them to the adapter.
     */
    val datas = ArrayList<ARewardScratchListEntity.ListBean>()

    companion object {
        @JvmStatic
        fun newInstance(
            aRewardInfo: ARewardInfoEntity.DrawInfoBean,
            cardInfo: ARewardInfoEntity.PrizeInfoBean
        ): ARewardResultDialog {
            // The "entity" and "cardInfo" keys must match the ones read back in onCreate.
            val bundle = Bundle()
            val dialog = ARewardResultDialog()
            bundle.putSerializable("entity", aRewardInfo)
            bundle.putSerializable("cardInfo", cardInfo)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both beans must be present; a missing argument is null and the cast to a non-null type
        // throws.
        aReward = arguments?.getSerializable("entity") as ARewardInfoEntity.DrawInfoBean
        cardInfo = arguments?.getSerializable("cardInfo") as ARewardInfoEntity.PrizeInfoBean
        setStyle(1, R.style.g6)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogARewardResultBinding.inflate(inflater)
        viewBinding!!.tvExchange.setOnClickListener(this)
        viewBinding!!.tvAgain.setOnClickListener(this)
        viewBinding!!.close.setOnClickListener(this)

        ImageUtil.loadImg(viewBinding!!.ivCardBack, cardInfo.prizePic)
        val name = cardInfo.prizeName
        // Short names get a larger font, e.g. a two-character name is drawn at 30f and a
        // three-character one at 15f.
        if (name.length <= 2) viewBinding!!.tvNameBack.textSize = 30f
        else viewBinding!!.tvNameBack.textSize = 15f
        viewBinding!!.tvNameBack.text = name
        viewBinding!!.tvShangBack.text = cardInfo.prizeType

        // Pivoting on the right screen edge at mid-height makes the 90° to 0° rotation swing the
        // card in from the side.
        viewBinding!!.consCardBack.pivotX = App.screen_width.toFloat()
        viewBinding!!.consCardBack.pivotY = App.screen_height.toFloat() * 0.5f
        viewBinding!!.consCardBack.rotation = 90f
        viewBinding!!.consCardBack.animate().rotation(0f).setDuration(1000).setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The spin must turn about the card's own centre, so the pivot is moved back
                    // before rotationY starts.
                    viewBinding!!.consCardBack.pivotX = viewBinding!!.consCardBack.width * 0.5f
                    viewBinding!!.consCardBack.pivotY = viewBinding!!.consCardBack.height * 0.5f
                    val scale = resources.displayMetrics.density
                    // A large camera distance keeps the Y-axis flip from looking distorted; at
                    // density 3 this is 8000 × 3 × 2 = 48000.
                    viewBinding!!.consCardBack.cameraDistance = 8000 * scale * 2f
                    val rotation = ObjectAnimator.ofFloat(viewBinding!!.consCardBack, "rotationY", 0f, 360f)
                    rotation.duration = 300
                    rotation.interpolator = LinearInterpolator()
                    // Five repeats give six full turns of 300 ms, about 1.8 s of spinning.
                    rotation.repeatCount = 5
                    rotation.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            // Rotation and scale are reset before shrinking so the card collapses
                            // from an upright, full-size state.
                            viewBinding!!.consCardBack.rotationY = 0F
                            viewBinding!!.consCardBack.scaleX = 1f
                            viewBinding!!.consCardBack.scaleY = 1f
                            viewBinding!!.consCardBack.animate().setDuration(1000).scaleX(0f).scaleY(0f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // Only after the card has shrunk to zero is the result
                                        // panel shown, and it grows from scale 0 to 1 over one
                                        // second.
                                        visibility(viewBinding!!.consCardBack, false)
                                        visibility(viewBinding!!.consResult, true)
                                        viewBinding!!.consResult.scaleX = 0f
                                        viewBinding!!.consResult.scaleY = 0f
                                        viewBinding!!.consResult.animate().setDuration(1000).scaleX(1f).scaleY(1f)
                                            .start()
                                    }
                                }).start()
                        }
                    })
                    rotation.start()
                }
            }).start()


        // Three columns by default; showResult may replace this with one column for a single item.
        viewBinding!!.rvData.layoutManager = GridLayoutManager(context, 3)


        // The adapter starts empty; its rows arrive only through setNewData in showResult.
        val list = ArrayList<ARewardScratchListEntity.ListBean>()

        adapter =
            object : BaseQuickAdapter<ARewardScratchListEntity.ListBean, BaseViewHolder>(R.layout.l7, list) {
                override fun convert(helper: BaseViewHolder?, item: ARewardScratchListEntity.ListBean?) {
                    if (helper != null && item != null) {
                        helper.setText(R.id.bcq, item.prizeType)
                        // Gold-bearing rows show the gold amount and a selection marker, while
                        // other rows show only the goods name.
                        if (item.gold > 0) {
                            helper.setGone(R.id.b8_, false)
                            helper.setGone(R.id.mc, true)
                            helper.setText(R.id.b3j, "${item.gold}")
                            helper.getView<ImageView>(R.id.a5q).isSelected = item.isSelect
                        } else {
                            helper.setGone(R.id.b8_, true)
                            helper.setGone(R.id.mc, false)
                            helper.setText(R.id.b8_, item.goodsName)
                        }
                        item.goodsPic.let { ImageUtil.loadImg(helper.getView(R.id.a2t), it) }
                    }
                }
            }
        viewBinding!!.rvData.addItemDecoration(CommonItemDecoration(App.dip2px(12f), App.dip2px(19f), App.dip2px(16f)))
        viewBinding!!.rvData.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Only rows with gold that have not been exchanged can be toggled; tapping any other
            // row does nothing.
            if ((item!!.gold > 0 && !item.isExchange) ) {
                item.isSelect = !item.isSelect
                adapter.notifyItemChanged(position)
                refreshExchangeGold()
            }
        }
        requestData()
        return viewBinding?.root
    }

    /**
     * Sums the gold of selected, unexchanged rows, e.g. selected rows of 20 and 30 plus an
     * exchanged 40 show "50".
     */
    private fun refreshExchangeGold() {
        var gold = 0
        for (item in adapter.data) {
            if (item.isSelect && item.gold > 0&& !item.isExchange)
                gold += item.gold
        }
        viewBinding?.tvExchangeGold?.text = "$gold"
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The dialog can only be closed through its own buttons, not by tapping outside it.
        setCanceledOnTouchOutside(false)
    }

    fun requestData() {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardScratchList(App.myAccount.data.sid, aReward.id, aReward.group)
            .enqueue(NetCallback { response, responseBody ->
                dismissLoadingProgress()
                // A null response does nothing beyond hiding the progress indicator that was
                // dismissed just above.
                if (response != null) {
                    if (response.code == 200) {
                        val list = (response.data as ARewardScratchListEntity).list
                        // An empty list is only logged, so showResult never runs and the grid
                        // stays empty.
                        if (list.isNotEmpty()) {
                            datas.clear()
                            datas.addAll(list)
                            // Builds a comma-terminated id list of unscratched rows, e.g. ids 3
                            // and 7 give "3,7,".
                            var finalHouseIds = ""
                            for (item in list) {
                                if (!item.isScratch) finalHouseIds += "${item.id},"
                            }
                            // If every row is already scratched there is nothing to send, and the
                            // rows are shown as they are.
                            if (!TextUtils.isEmpty(finalHouseIds)) scratchReward(finalHouseIds)
                            else {
                                LogUtil.i("一番赏结果弹窗：获取不到数据id")
                                showResult()
                            }
                        } else LogUtil.i("一番赏结果弹窗：服务器没有刮奖数据返回")
                    } else ToastUtil.showToast(context, response.msg)
                }
            })
    }

    /**
     * On success the dialog closes; the rows' exchange flags are not updated here.
     */
    fun exchangeGold(catchIds: String) {
        App.economicRetrofit.create(IMainMVP.Model::class.java)
            .exchangeGold(catchIds)
            .enqueue(NetCallback { response, any ->
                if (response != null) {
                    if (response.code == 200) {
                        ToastUtil.showToast(context, "兑换成功")
                        dismissAllowingStateLoss()
                    } else ToastUtil.showToast(context, response.msg)
                }
            })
    }

    fun scratchReward(ids: String) {
        App.economicRetrofit.create(IMainMVP.Model::class.java).firstRewardScratch(App.myAccount.data.sid, ids)
            .enqueue(NetCallback { response, responseBody ->
                if (response != null) {
                    if (response.code == 200) {
                        // Each map key is a row id and each value has the form gold_catchId, e.g.
                        // "12" → "50_abc" sets gold 50 and catch id "abc" on row 12.
                        val ids = response.data as ARewardItemEntity
                        val rect = ids.goodsGoldMap
                        for (entry in rect.entries) {
                            for (data in datas) {
                                if (TextUtils.equals(entry.key, data.id.toString())) {
                                    val gift = entry.value.split("_")
                                    // Values without an underscore leave the row's gold and catch
                                    // id unchanged.
                                    if (gift.size >= 2) {
                                        data.gold = gift[0].toInt()
                                        data.catchId = gift[1]
                                    }
                                }
                            }
                        }

                        // Rows that match no map key keep the gold they had from requestData.
                        showResult()
                    } else ToastUtil.showToast(context, response.msg)
                }
            })
    }

    private fun showResult() {
                        viewBinding?.let {
                            //一个布局案优化
                            if (datas.size == 1) {
                                val it: ConstraintLayout.LayoutParams =
                                    it.rvData.layoutParams as ConstraintLayout.LayoutParams
                                it.width = 0
                                it.matchConstraintPercentWidth = 0.457F
                                it.matchConstraintPercentHeight = 0.372F
                                viewBinding?.rvData?.layoutManager = GridLayoutManager(context, 1)
                                val item = datas[0]
                                if (item.gold > 0) {
                                    item.isSelect = true
                                    viewBinding?.tvExchangeGold?.text = "${item.gold}"
                                }
                            } else if (datas.size == 3) {
                                val it: ConstraintLayout.LayoutParams =
                                    it.rvData.layoutParams as ConstraintLayout.LayoutParams
                                it.matchConstraintPercentHeight = 0.372F
                                viewBinding?.rvData?.layoutManager = GridLayoutManager(context, 3)
                            }
                            adapter.setNewData(datas)
                            // 是否有可兑换金币的商品
                            for (item in datas) {
                                if (item.gold > 0) {
                                    hasExchangeableGold = true
                                    break
                                }
                            }
                            // With no gold anywhere, the button's label is set to "去盒柜" and the
                            // gold total is hidden; otherwise the label "兑换" puts the button in
                            // exchange mode, which onClick detects by comparing this text.
                            if (!hasExchangeableGold) {
                                it.tvExchange.setPadding(0, 0, 0, 0)
                                it.tvExchange.gravity = Gravity.CENTER
                                it.tvExchange.text = "去盒柜"
                                visibility(it.tvExchangeGold, false)
                                it.tvTip.gravity = Gravity.CENTER
                                it.tvTip.text = "可去盒柜中发货，也可以再转一次～"
                            } else {
                                visibility(it.tvExchangeGold, true)
                                it.tvExchange.text = "兑换"
                                val tips = App.mContext.getString(R.string.el)
                                it.tvTip.setCanClickText(tips, " 去盒柜", "app://myBoxes")
                            }
                        }
    }

    override fun onClick(v: View?) {
        // Each clicked view is disabled for two seconds to block repeated taps and duplicate
        // requests.
        v?.isEnabled = false
        v?.postDelayed({ enableView(v) }, 2000)
        viewBinding?.let {
            when (v) {
                it.tvAgain -> {
                    dismissAllowingStateLoss()
                }
                it.tvExchange -> {
                    if (TextUtils.equals("去盒柜", it.tvExchange.text)) APPUtils.dealUrl(context, "app://myBoxes")
                    else if(TextUtils.equals("兑换", it.tvExchange.text)) {
                        // An empty result means nothing is both selected and exchangeable.
                        val catchIds = getSelectedCatchIds()
                        if (!TextUtils.isEmpty(catchIds)) {
                            // The confirmation message is formatted with the gold total currently
                            // shown, which refreshExchangeGold or showResult keeps in step with
                            // the selection.
                            val msg = App.mContext.getString(R.string.ek, viewBinding?.tvExchangeGold?.text)
                            // exchangeGold is wired through setOnCancelListener, so the request is
                            // sent from that listener rather than directly from this click.
                            MessageDialog.newIns(1)
                                .setTitle("确认兑换？")
                                .setMsg(msg)
                                .setButton("确认兑换", "点错了")
                                .setOnCancelListener { exchangeGold(catchIds) }
                                .showAllowingLoss(childFragmentManager, "")
                        } else if (isAllExchanged()) ToastUtil.showToast(context, "已经全部兑换完")
                        else ToastUtil.showToast(context, "请勾选要兑换的商品")
                    }
                }
                it.close -> {
                    dismissAllowingStateLoss()
                }
                else -> {
                }
            }
        }
    }

    private fun enableView(view: View) {
        view.isEnabled = true
    }

    /**
     * Returns comma-terminated catch ids of selected, unexchanged gold rows, e.g. "abc,def,"; the
     * filter matches refreshExchangeGold, so the ids sent cover the same rows whose gold was
     * totalled.
     */
    private fun getSelectedCatchIds(): String {
        var ids = ""
        for (data in adapter.data) {
            if (data.isSelect && !data.isExchange && data.gold > 0) ids += "${data.catchId},"
        }
        return ids
    }

    /**
     * True when no row has gold left to exchange, including when the adapter has no rows.
     */
    private fun isAllExchanged(): Boolean {
        var all = true
        for (data in adapter.data) {
            if (data.gold > 0 && !data.isExchange) all = false
        }
        return all
    }
}
