/*
 * Shows a bottom-sheet dialog with the prize pool of the activity whose id comes from the "actId"
 * argument. onViewCreated builds a three-column grid adapter over the empty prizes list, adds the
 * click handler and spacing, and then calls loadPool. The loadPool response fills the header from
 * the basic prize, hands the prize list to the adapter and sets the root height. Tapping a prize
 * first asks the server to check its series: a 200 code opens the blind-box room and dismisses the
 * dialog, and any other code shows a toast.
 */
package com.talrera.module.game

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TuentablePoolEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.net.NetCallback
import com.talrera.util.ALDisplayMetricsManager
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.RMBTextView
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.voicebroadcast.databinding.TurntablePoolDialogBinding

class TurntablePoolDialog : FixBottomSheetDialogFragment() {

    /**
     * Set in onCreateView; all later view work goes through ?. so it is skipped while the binding
     * is null.
     */
    private var _binding: TurntablePoolDialogBinding? = null
    private lateinit var actId: String
    private lateinit var adapter: BaseQuickAdapter<TuentablePoolEntity.PrizesBean, BaseViewHolder>
    /**
     * Only the adapter's starting backing list; loadPool declares its own local prizes and
     * replaces the adapter data through setNewData.
     */
    private var prizes: MutableList<TuentablePoolEntity.PrizesBean> = mutableListOf()

    private fun loadPool(actId: String) {
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .getTurntablePoolData(actId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<TuentablePoolEntity>> {
                @SuppressLint("SetTextI18n")
                override fun onResult(t: BaseEntity<TuentablePoolEntity>?, errorCode: Int) {
                    // Drops null responses, and responses that arrive after the fragment is no
                    // longer added, before getString or context are used.
                    if (t == null || !isAdded) return
                    if (t.code == 200 && isAdded) {
                        _binding?.apply {
                            val data = t.data
                            val basicPrizes = data.basicPrizes
                            val prizes = data.prizes
                            bindBasicPrizes(basicPrizes)
                            adapter.setNewData(prizes)
                            val params = consRoot.layoutParams
                            // With screen_height 2000, a list of 8 or more prizes gives a root
                            // height of 1600 px; a shorter or null list gives 1400 px. If the
                            // layout params are null, the ?. skips the height change.
                            if (prizes!=null&&prizes.size>=8){
                                params?.height = (App.screen_height * 0.8F).toInt()
                            }else{
                                params?.height = (App.screen_height * 0.7F).toInt()
                            }
                            consRoot.layoutParams = params
                        }
                    } else {
                        ToastUtil.showToast(context, t.msg)
                    }
                }
            }))
    }

    private fun bindBasicPrizes(it: TuentablePoolEntity.BasicPrizesBean) {
        _binding?.apply {
            // The price is divided by 100 before two-decimal formatting, so a price of 5000 shows
            // as 50.00.
            tvLowPrice.setCustomizeText(getString(R.string.mt, FormatUtils.getTwoDecimal(it.price / 100)))
            tvName.text = "${it.seriesName}"
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
        backgroundDimEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        _binding = TurntablePoolDialogBinding.inflate(inflater)
        return _binding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.apply {
            // Defaults to "0" when the key is missing; !! throws if the fragment has no arguments
            // at all, so create it through newInstance.
            actId = arguments?.getString("actId", "0")!!
            // Placeholder shown until the loadPool response calls bindBasicPrizes.
            tvLowPrice.setCustomizeText(getString(R.string.mt, "50.00"))
            rvPool.layoutManager = GridLayoutManager(context, 3)
            adapter = object : BaseQuickAdapter<TuentablePoolEntity.PrizesBean, BaseViewHolder>(R.layout.od, prizes) {
                override fun convert(helper: BaseViewHolder, item: TuentablePoolEntity.PrizesBean) {
                    ImageUtil.loadImg(helper.getView<ImageView>(R.id.xd), item.pic)
                    helper.setText(R.id.b8_, item.seriesName)
                    val tvPrice = helper.getView<RMBTextView>(R.id.b_w)
                    // Same divide-by-100 and two-decimal formatting as the header, but the result
                    // is also passed through APPUtils.subZeroAndDot.
                    tvPrice.setCustomizeText(getString(R.string.mt, APPUtils.subZeroAndDot(FormatUtils.getTwoDecimal(item.price / 100))))
                    // With this adapter library, setGone(id, true) makes the view visible and
                    // false hides it, so view a3x appears only for items whose isHot is 1.
                    if (item.isHot == 1) {
                        helper.setGone(R.id.a3x, true)
                    } else {
                        helper.setGone(R.id.a3x, false)
                    }
                }
            }
            rvPool.adapter = adapter
            // Navigation waits for the checkSeries result; a null response does nothing, and a
            // non-200 code shows a toast while the dialog stays open.
            adapter.setOnItemClickListener { adapter1, _, position ->
                val itemData = adapter1?.getItem(position) as TuentablePoolEntity.PrizesBean
                App.retrofit.create(IWawaMVP.Model::class.java)
                    .checkSeries(App.myAccount.data.sid, itemData.seriesId)
                    .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>> {
                        override fun onResult(t: BaseEntity<*>?, errorCode: Int) {
                            if (t == null) return
                            if (t.code == 200) {
                                BlindBoxRoomActivity.start(context, itemData.seriesId, "0")
                                dismissAllowingStateLoss()
                            } else {
                                ToastUtil.showToastLong(context, "此系列已下架，去星球抽一个试试吧")
                            }
                        }
                    }))
            }
            rvPool.addItemDecoration(HomeDollsDecoration())
            loadPool(actId)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(actId: String): TurntablePoolDialog {
            val args = Bundle()
            val fragment = TurntablePoolDialog()
            args.putString("actId", actId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Gives the outer columns a 10dp edge and 5dp on their inner side, and the middle column 5dp
     * on both sides. Each gap between cells is therefore 5+5 = 10dp, which matches the screen
     * edges.
     */
    private class HomeDollsDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The cast relies on the GridLayoutManager set on rvPool; a span index outside 0..2
            // gets no offsets.
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            when (params.spanIndex) {
                0 -> {
                    outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 10F)
                    outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5F)
                }
                1 -> {
                    outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5F)
                    outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5F)
                }
                2 -> {
                    outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 5F)
                    outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 10F)
                }
            }
        }
    }
}
