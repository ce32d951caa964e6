/*
 * Shows the prizes won from a turn-disc spin as a banner pager. From there the user can pick
 * gold-bearing prizes to exchange for gold or go to the myBoxes page. newInstance puts the prize
 * LinkedList into arguments, and onViewCreated copies it into list, which the pager, the gold
 * total and the click handlers all share. Each prize's isSelect flag is toggled by page taps and
 * read by refreshExchangeGold and by the exchange click with the same filter. The text that
 * onViewCreated sets on tvExchange decides what a tap on that button does.
 */
package com.talrera.module.game.turnDisc.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.ExposedDialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.leyi.manghe.R
import com.talrera.bean.PrizesListEntity.PrizesEntity
import com.talrera.module.app.App
import com.talrera.module.common.MessageDialog
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.setCanClickText
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogTurnDiscResultBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.util.LinkedList

class TurnDiscResultDialog : ExposedDialogFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(prizesEntity: LinkedList<PrizesEntity>): TurnDiscResultDialog {
            val args = Bundle()
            args.putSerializable("entity", prizesEntity)
            val fragment = TurnDiscResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated; reading it before then throws, because it is lateinit.
     */
    lateinit var adapterVp: SimpleVpAdapter

    lateinit var inflate: DialogTurnDiscResultBinding

    var tryPlay: Int = 0//是否是体验玩法
    /**
     * Holds this dialog's prizes. Pager positions index into it, and each entry carries its own
     * selection and exchange state.
     */
    val list = ArrayList<PrizesEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g5)
    }

    /**
     * Becomes true when at least one prize has positive gold, and picks exchange mode or box-only
     * mode further down.
     */
    var supportExchangeGold = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflate = DialogTurnDiscResultBinding.inflate(inflater)
        // With cancelling off, back presses and outside taps do nothing. The dialog closes only
        // through the click handlers or a successful exchange.
        setCancelable(false)
        return inflate.root
    }

    var mBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expects the LinkedList that newInstance stored under the entity key.
        val entity = arguments?.getSerializable("entity") as LinkedList<PrizesEntity>
        list.addAll(entity)

        //判断是否有可兑换金币的奖品
        for (i in list) {
            if (i.gold > 0) {
                supportExchangeGold = true
                break
            }
        }

        // A lone gold prize is preselected so its total shows at once. For example, one prize with
        // gold 30 shows 30 without any tap.
        if (list.size == 1 && list[0].gold > 0) {
            list[0].isSelect = true
            refreshExchangeGold()
        }

        inflate.close.setOnClickListener(this)
        inflate.tvExchange.setOnClickListener(this)
        inflate.tvAgain.setOnClickListener(this)
        adapterVp = SimpleVpAdapter()
        // Pages render list through SimpleVpAdapter, tied to this fragment's lifecycle.
        inflate.vp.setLifecycleRegistry(lifecycle).setAdapter(adapterVp)
            .setRevealWidth(App.dip2px(80f), App.dip2px(80f)).setPageStyle(8).create(list)


        inflate.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the name label in step with the visible page; position indexes list, the
                // same data passed to create.
                inflate.tvName.text = list[position].goodsName
            }
        })

        inflate.consRoot.scaleX = 0f
        inflate.consRoot.scaleY = 0f
        // Scales the card area up from zero over one second.
        inflate.consRoot.animate().setDuration(1000).scaleX(1f).scaleY(1f).start()
        // Without gold prizes the button becomes a centred go-to-boxes button and the gold total
        // is hidden. onClick matches these exact button texts.
        if (!supportExchangeGold) {
            inflate.tvTip.gravity = Gravity.CENTER //设置居中对齐
            inflate.tvTip.text = "可去盒柜中发货，也可以再转一次～"
            visibility(inflate.tvExchangeGold, false)
            inflate.tvExchange.setPadding(0, 0, 0, 0)
            inflate.tvExchange.gravity = Gravity.CENTER
            inflate.tvExchange.text = "去盒柜"
        } else {
            visibility(inflate.tvExchangeGold, true)
            val exchangeTip = getString(R.string.el)
            inflate.tvExchange.text = "兑换"
            inflate.tvTip.setCanClickText(exchangeTip, " 去盒柜", "app://myBoxes")
        }
        // Runs after the branch above, so a tryPlay value of 1 replaces whichever tip was set
        // there.
        if (tryPlay == 1) {
            inflate.tvTip.gravity = Gravity.CENTER //设置居中对齐
            inflate.tvTip.text = "*试玩仅供体验，所获得商品不会发货"
            inflate.tvTip.setTextColor(Color.parseColor("#FF6198"))
        }
    }

    override fun onClick(v: View?) {
        // Disables the tapped view for two seconds, so repeated taps in that window are ignored.
        v?.isEnabled = false
        v?.postDelayed({ v.isEnabled = true }, 2000L)
        if (v == inflate.close || v == inflate.tvAgain) {
            dismissAllowingStateLoss()
        } else if (v == inflate.tvExchange) {
            if (TextUtils.equals(inflate.tvExchange.text, "兑换")) {
                // Collects ids with the same filter that refreshExchangeGold sums, each followed
                // by a comma. For example, ids 5 and 9 give "5,9,".
                var catchIds = ""
                for (i in list) {
                    if (i.gold > 0 && i.isSelect && !i.isExchange) {
                        catchIds += i.catchId + ","
                    }
                }
                if (!TextUtils.isEmpty(catchIds)) {
                    // The confirmation message is built from the gold total currently on screen.
                    val text = App.mContext.getString(R.string.ek, inflate.tvExchangeGold.text)
                    // The exchange request is started from this message dialog's cancel listener
                    // callback.
                    MessageDialog.newIns(1)
                        .setTitle("确认兑换？")
                        .setMsg(text)
                        .setButton("确认兑换", "点错了")
                        .setOnCancelListener { onExchangeCancelled(catchIds, it) }
                        .showAllowingLoss(childFragmentManager, "")
                } else if (allExchanged()) {
                    // Reached when nothing is selected. It shows this toast if every gold prize is
                    // already exchanged, and otherwise asks the user to tick a prize.
                    ToastUtil.showToast(context, "已经全部兑换完")
                } else {
                    ToastUtil.showToast(context, "请勾选要兑换的商品")
                }
            } else if (TextUtils.equals(inflate.tvExchange.text, "去盒柜")) {
                // Opens the boxes page, then closes this dialog.
                APPUtils.dealUrl(context, "app://myBoxes")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Callback from the message dialog; it passes the collected ids on to exchangeGold.
     */
    private fun onExchangeCancelled(it: String, view: View) {

        exchangeGold(it)
    }

    private fun exchangeGold(catchIds: String) {
        val model = App.economicRetrofit.create(IMainMVP.Model::class.java)
        // A null entity is ignored. Code 200 shows a toast and closes the dialog, while any other
        // code shows the server message and keeps it open.
        model.exchangeGold(catchIds).enqueue(NetCallback { entity, _ ->
            if (entity == null) return@NetCallback
            if (entity.code == 200) {
                ToastUtil.showToast(context, "兑换成功")
                dismissAllowingStateLoss()
            } else {
                ToastUtil.showToast(context, entity.msg)
            }
        })
    }

    /**
     * Returns true unless some gold prize is still unexchanged, so an empty list, or one with no
     * gold prizes, also gives true.
     */
    private fun allExchanged(): Boolean {
        var flag = true
        for (i in list) {
            if (i.gold > 0 && !i.isExchange) {
                flag = false
            }
        }
        return flag
    }

    /**
     * Sums the gold of selected, unexchanged gold prizes into tvExchangeGold. For example, gold 10
     * selected, gold 20 unselected and gold 5 selected but already exchanged give 10.
     */
    private fun refreshExchangeGold() {
        var exchangeGold = 0
        for (i in list) {
            if (i.gold > 0 && i.isSelect && !i.isExchange) {
                exchangeGold += i.gold
            }
        }
        inflate.tvExchangeGold.text = exchangeGold.toString()
    }

    /**
     * Binds each prize page and owns the tap that toggles its selection; as an inner class it
     * reaches the dialog's refreshExchangeGold.
     */
    inner class SimpleVpAdapter : BaseBannerAdapter<PrizesEntity?>() {
        override fun bindData(holder: BaseViewHolder<PrizesEntity?>, data: PrizesEntity?, position: Int, pageSize: Int) {
            data ?: return
            val ivContent = holder.findViewById<ImageView>(R.id.a2t)
            val ivIcon = holder.findViewById<ImageView>(R.id.a28)
            ImageUtil.loadImg(ivContent, data.cardpic)
            // Only gold prizes show the mc section, with the gold value and an icon whose selected
            // state mirrors isSelect.
            if (data.gold > 0) {
                holder.setText(R.id.b3j, data.gold.toString())
                ivIcon.isSelected = data.isSelect
                holder.setVisibility(R.id.mc, View.VISIBLE)
            } else {
                holder.setVisibility(R.id.mc, View.GONE)
            }
            holder.itemView.setOnClickListener {
                // Exchanged prizes cannot be toggled. The tapped holder's own adapter position is
                // refreshed.
                if (data.gold > 0 && !data.isExchange) {
                    data.isSelect = !data.isSelect
                    this@TurnDiscResultDialog.refreshExchangeGold()
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.p_
        }
    }

}
