/*
 * Shows one prize's name and a list of its pictures, which are fetched by goods id after the view
 * is built. The only way in is newInstance, which sets goods directly rather than through the
 * arguments, so onCreateView checks that goods is there before doing anything. onCreateView
 * creates an empty adapter and then starts loadRewardItemDetail. When the reply arrives, the
 * callback fills that adapter, shows or hides the pre-sale text, or closes the dialog if there are
 * no pictures.
 */
package com.talrera.module.game.PPLe.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.PPLePrizePollEntity
import com.talrera.bean.PreSaleDescEntity
import com.talrera.module.app.App
import com.talrera.module.dolls.dollsdetails.BoxDetailsAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogARewardItemBinding
import kotlin.jvm.JvmStatic

class PPLItemDetailsDialog : ExposedDialogFragment(), View.OnClickListener {

    /**
     * Set only by newInstance and not saved in the arguments, so it is absent after the fragment
     * is recreated from saved state.
     */
    lateinit var goods: PPLePrizePollEntity.PutBoxGoodsVos
    var viewBinding: DialogARewardItemBinding? = null
    /**
     * Created empty in onCreateView; its rows are appended only by the network callback in
     * loadRewardItemDetail.
     */
    var mAdapter: BoxDetailsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(goods: PPLePrizePollEntity.PutBoxGoodsVos): PPLItemDetailsDialog {
            // The bundle stays empty; goods is passed by assigning the field instead.
            val args = Bundle()
            val fragment = PPLItemDetailsDialog()
            fragment.goods = goods
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After a recreation goods was never set, so the dialog closes itself and returns no view;
        // reading goods here would throw instead.
        if (!::goods.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        // Inflated without a parent, so the dialog window supplies the root's layout.
        viewBinding = DialogARewardItemBinding.inflate(inflater)
        viewBinding?.let {
            it.ivClose.setOnClickListener(this)
            it.tvName.text = goods.goodsName
            it.rvDollDetail.layoutManager = LinearLayoutManager(activity)

            // It must exist before loadRewardItemDetail is called, because the callback appends to
            // it and does nothing when it is null.
            mAdapter =
                BoxDetailsAdapter(R.layout.lf, arrayListOf(), activity)
            it.rvDollDetail.adapter = mAdapter
        }
        // Runs on each view creation with the goods id that newInstance supplied.
        loadRewardItemDetail(goods.goodsId)
        return viewBinding?.root
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)
    }

    /**
     * 获取商品信息
     */
    private fun loadRewardItemDetail(id: String) {
        // Sends the signed-in account's sid with the goods id; errorStatus is ignored, and a null
        // reply changes nothing on screen.
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardItemDetail(App.myAccount.data.sid, id)
            .enqueue(NetCallback { responseData: BaseEntity<PreSaleDescEntity>?, errorStatus: Int ->
                this@PPLItemDetailsDialog.let { dialog ->
                    responseData?.let {
                        // Any code other than 200 only shows the server's msg as a toast, and the
                        // dialog stays open.
                        if (it.code == 200) {
                            // If viewBinding is null when the reply arrives, the reply is dropped.
                            viewBinding?.let { vb ->
                                responseData.data.let { data ->

                                    if (!TextUtils.isEmpty(data.goodsPic)) {
                                        // 设置预售信息
                                        if (TextUtils.isEmpty(data.preSaleDesc)) {
                                            // With no pre-sale text the row is hidden, so it takes
                                            // no space above the pictures.
                                            dialog.hideView(vb.tvPreSaleDesc)
                                        } else {
                                            dialog.showView(vb.tvPreSaleDesc)
                                            vb.tvPreSaleDesc.text = data.preSaleDesc
                                        }

                                        // goodsPic holds comma-separated picture addresses, one
                                        // row per piece: "a.jpg,b.jpg" gives two rows.
                                        data.goodsPic.split(",").toTypedArray().toList().let { goodspicArray ->
                                            val listtyp = arrayListOf<String>()
                                            listtyp.addAll(goodspicArray)
                                            // addData appends to the adapter's existing rows
                                            // rather than replacing them.
                                            mAdapter?.addData(listtyp)
                                        }
                                        // These ask the list to redraw and re-measure after the
                                        // new rows are added.
                                        vb.rvDollDetail.invalidate()
                                        vb.rvDollDetail.requestLayout()
                                    } else {
                                        // An empty goodsPic means there is nothing to list, so a
                                        // fixed message is shown and the dialog closes.
                                        ToastUtil.showToast(context, "没有配置商品图")
                                        dismissAllowingStateLoss()
                                    }

                                }
                            }
                        } else {
                            ToastUtil.showToast(context, responseData.msg)
                        }
                    }
                }
            })
    }

}
