/*
 * Shows a goods item's name, pre-sale description and picture list, fetching the details from the
 * mall service as soon as the view is created. onCreateView builds the binding and an empty
 * BoxDetailsAdapter, then requestItemDetail fills both when the response arrives. Goods comes only
 * from newInstance, so a recreated instance dismisses itself without a view. Touching outside the
 * dialog cancels it.
 */
package com.talrera.module.game.luckBeg.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.leyi.manghe.R
import com.talrera.bean.GoodsVos
import com.talrera.bean.PreSaleDescEntity
import com.talrera.module.app.App
import com.talrera.module.dolls.dollsdetails.BoxDetailsAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogARewardItemBinding
import java.util.Arrays

class LuckBagItemDetailsDialog : ExposedDialogFragment(), View.OnClickListener {

    lateinit var goods: GoodsVos
    var viewBinding: DialogARewardItemBinding? = null
    var mAdapter: BoxDetailsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(goods: GoodsVos) =
            LuckBagItemDetailsDialog().apply {
                this.goods = goods
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null leaves the dialog without content. It is closed before the unset goods
        // field can be read.
        if (!::goods.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        // Inflate the layout for this fragment
        viewBinding = DialogARewardItemBinding.inflate(inflater).apply {
            ivClose.setOnClickListener(this@LuckBagItemDetailsDialog)
            tvName.text = goods.name
            rvDollDetail.layoutManager = LinearLayoutManager(activity)
            // Starts empty; requestItemDetail appends the picture strings later.
            mAdapter = BoxDetailsAdapter(R.layout.lf, ArrayList(), activity)
            rvDollDetail.adapter = mAdapter
        }
        // Sent once per view creation, after the adapter exists, because the callback appends into
        // it.
        requestItemDetail(goods.goodsId)
        return viewBinding?.root
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)
    }

    private fun requestItemDetail(goodsId: String) {
        App
            .mallRetrofit
            .create(IMainMVP.Model::class.java)
            .firstRewardItemDetail(App.myAccount.data.sid, goodsId)
            .enqueue(NetCallback { entity, _ ->

                if (entity != null) {
                    // A null response is ignored, and any code other than 200 only shows the
                    // server message.
                    when (entity.code) {
                        200 -> {
                            viewBinding?.let { binding ->
                                val data: PreSaleDescEntity = entity.data as PreSaleDescEntity
                                // With no pictures there is nothing to show, so the dialog closes.
                                // return@NetCallback skips the rest of the callback.
                                if (TextUtils.isEmpty(data.goodsPic)) {
                                    ToastUtil.showToast(context, "没有配置商品图")
                                    dismissAllowingStateLoss()
                                    return@NetCallback
                                }

                                binding.tvPreSaleDesc.text = data.preSaleDesc
                                // goodsPic is comma-separated, so "a.png,b.png" gives two entries.
                                // A trailing comma adds an empty third entry, because split keeps
                                // empty parts.
                                val array = data.goodsPic.split(",").toTypedArray()
                                val picList: MutableList<String> = ArrayList()
                                picList.addAll(Arrays.asList(*array))
                                // addData appends to whatever the adapter already holds, which
                                // here starts empty.
                                mAdapter?.addData(picList)
                                // Forces the list to redraw and re-measure with the new rows.
                                binding.rvDollDetail.invalidate()
                                binding.rvDollDetail.requestLayout()
                            }
                        }
                        else -> {
                            ToastUtil.showToast(context, entity.msg)
                        }
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        // Only a view with id a1o dismisses. Any other click, including a null view, does nothing.
        when (v?.id) {
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
