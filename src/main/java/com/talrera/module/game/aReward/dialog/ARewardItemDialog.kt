/*
 * Shows a single reward item in a dialog: its name, a pre-sale description loaded from the server,
 * and a vertical list built from the item's picture string. newInstance stores the reward
 * parameter in the arguments under "entity", and onCreate reads it back before onCreateView uses
 * it. onCreateView builds the binding and an empty adapter first, then calls loadDetail with the
 * parameter's goods ids. The network callback fills the description and hands the comma-split
 * pictures to the adapter. Touching outside the dialog cancels it.
 */
package com.talrera.module.game.aReward.dialog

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
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.dolls.dollsdetails.BoxDetailsAdapter
import com.talrera.module.game.aReward.ARewardDetailsActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogARewardItemBinding
import java.util.ArrayList

class ARewardItemDialog : ExposedDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreate from the arguments, so reading it before onCreate has run throws.
     */
    lateinit var aRewardEntity: ARewardDetailsActivity.ARewardParameter

    var viewBinding: DialogARewardItemBinding? = null

    var mAdapter: BoxDetailsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(aRewardEntity: ARewardDetailsActivity.ARewardParameter): ARewardItemDialog {
            return ARewardItemDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("entity", aRewardEntity)
                }
            }
        }
    }


    /**
     * The dialog must be created through newInstance; without the "entity" argument the cast on
     * the next lines fails and the fragment crashes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aRewardEntity = arguments?.getSerializable("entity") as ARewardDetailsActivity.ARewardParameter
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter is assigned before loadDetail starts, so the callback can always reach
        // mAdapter.
        viewBinding = DialogARewardItemBinding.inflate(inflater)
        viewBinding?.run {
            ivClose.setOnClickListener(this@ARewardItemDialog)
            tvName.text = aRewardEntity.goodsName
            rvDollDetail.layoutManager = LinearLayoutManager(activity)
            // Starts with an empty list; rows arrive only through addData in the request callback.
            mAdapter = BoxDetailsAdapter(R.layout.lf, ArrayList(), activity)
            rvDollDetail.adapter = mAdapter
        }
        loadDetail(aRewardEntity.myGoodsIds())
        return viewBinding?.root
    }


    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Dismisses only when the clicked view's id is R.id.a1o; other ids fall through and do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.a1o -> dismissAllowingStateLoss()
        }
    }

    /***
     * 加载预售详情
     */
    private fun loadDetail(goodsId: String?) {
        // Queries the item detail with the logged-in account's sid and the given goods id, and
        // handles the reply asynchronously through NetCallback.
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardItemDetail(App.myAccount.data.sid, goodsId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<PreSaleDescEntity>> {

                override fun onResult(
                    response: BaseEntity<PreSaleDescEntity>?,
                    showToast: Int
                ) {
                    // A null response is dropped silently and the dialog keeps its empty list.
                    if (response == null) {
                        return
                    }
                    if (response.code == 200) {
                        viewBinding?.run {
                            val data = response.data
                            // An empty picture string returns before the description is set, so
                            // both the description and the list stay blank.
                            if (TextUtils.isEmpty(data.goodsPic)) {
                                return
                            }
                            tvPreSaleDesc.text = data.preSaleDesc
                            // Splits the comma-separated picture string, so "a.png,b.png" becomes
                            // two entries for the adapter.
                            val split = data.goodsPic.split(",").toTypedArray()
                            val list: ArrayList<String> = ArrayList()
                            val arrayList = listOf(*split)
                            list.addAll(arrayList)
                            mAdapter?.addData(list)
                            // Asks the list to redraw and re-measure after the new rows are added.
                            rvDollDetail.invalidate()
                            rvDollDetail.requestLayout()
                        }
                    } else {
                        // Any code other than 200 shows the server's message as a toast.
                        ToastUtil.showToast(context, response.msg)
                    }
                }
            }))
    }
}
