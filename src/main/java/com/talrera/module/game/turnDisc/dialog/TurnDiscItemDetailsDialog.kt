/*
 * Shows a dialog with the details of one turn-disc award: its name, a pre-sale description and a
 * list of images fetched from the network. newInstance puts the award into a lateinit field, and
 * onCreateView reads it to bind the views. onCreateView then creates an empty BoxDetailsAdapter
 * and calls loadItemDetail, whose callback fills that adapter. The dialog closes when a view with
 * the matching click id is tapped, or when the user touches outside it.
 */
package com.talrera.module.game.turnDisc.dialog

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
import com.talrera.bean.PreSaleDescEntity
import com.talrera.bean.TurnDiscInfoEntity
import com.talrera.module.app.App
import com.talrera.module.dolls.dollsdetails.BoxDetailsAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogARewardItemBinding
import kotlin.jvm.JvmStatic

class TurnDiscItemDetailsDialog : androidx.fragment.app.ExposedDialogFragment(), View.OnClickListener {

    var viewBinding: DialogARewardItemBinding? = null
    /**
     * Only newInstance sets this field, and it is not written to the arguments Bundle. A fragment
     * that the system recreates through its no-arg constructor starts with this field
     * uninitialized.
     */
    lateinit var goods: TurnDiscInfoEntity.LuckAward
    var mAdapter: BoxDetailsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(goods: TurnDiscInfoEntity.LuckAward): TurnDiscItemDetailsDialog {
            return TurnDiscItemDetailsDialog().apply {
                this.goods = goods
                // The Bundle is empty, so the award is not kept across recreation.
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the award was never set, for example after a recreation, the dialog closes itself
        // without inflating any view, and no request is made.
        if (!this::goods.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        viewBinding = DialogARewardItemBinding.inflate(inflater)

        viewBinding?.apply {
            ivClose.setOnClickListener(this@TurnDiscItemDetailsDialog)
            tvName.text = goods.goodsName
            rvDollDetail.layoutManager = LinearLayoutManager(activity)
            // The adapter starts with an empty list, and the network callback appends to it later.
            mAdapter = BoxDetailsAdapter(R.layout.lf, arrayListOf(), activity)
            rvDollDetail.adapter = mAdapter
        }
        // The request starts only after mAdapter and the binding exist, because the callback reads
        // both.
        loadItemDetail(goods.goodsId)

        return viewBinding?.root
    }

    private fun loadItemDetail(id: String) {
        // The request is authenticated with the session id from the current account. The callback
        // runs once per response.
        App.mallRetrofit.create(IMainMVP.Model::class.java).firstRewardItemDetail(App.myAccount.data.sid, id)
            .enqueue(NetCallback { entity: BaseEntity<*>?, index: Int ->
                entity?.let {
                    // Only code 200 counts as success; any other code shows the server message as
                    // a toast. A null entity is ignored.
                    if (it.code == 200) {
                        viewBinding?.apply {
                            (it.data as PreSaleDescEntity).let { bean ->
                                if (!TextUtils.isEmpty(bean.goodsPic)) {
                                    showView(tvPreSaleDesc)
                                    tvPreSaleDesc.text = bean.preSaleDesc
                                    val goodsPic = bean.goodsPic
                                    // Splitting on commas turns "a.jpg,b.jpg" into two image
                                    // entries. "a.jpg," gives "a.jpg" plus an empty entry, because
                                    // trailing empties are kept.
                                    val split = goodsPic.split(",").toTypedArray()
                                    val images = arrayListOf<String>().apply {
                                        addAll(split.asList())
                                    }
                                    // addData appends to the list, so the images are added after
                                    // any items the adapter already holds.
                                    mAdapter?.addData(images)
                                    rvDollDetail.invalidate()
                                    rvDollDetail.requestLayout()
                                } else {
                                    hideView(tvPreSaleDesc)
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(context, it.msg)
                    }
                }
            })
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Only this id dismisses the dialog; clicks from any other view fall through and do
            // nothing.
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
        }
    }

}
