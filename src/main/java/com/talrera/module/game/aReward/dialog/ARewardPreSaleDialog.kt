/*
 * Shows a dialog that lists pre-sale details for one reward entry, loaded from the server once the
 * dialog's view exists. onCreate lets the Bundle copy of the parameter override the constructor
 * value. onCreateView builds the list with an empty adapter. onViewCreated then calls getData,
 * whose callback either replaces the adapter's rows or shows the server message.
 */
package com.talrera.module.game.aReward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.ARewardSaleInfoEntity
import com.talrera.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.game.aReward.ARewardDetailsActivity.ARewardParameter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogARewardPreSaleBinding

/**
 * The parameter comes in through the constructor. newInstance also stores it in the arguments
 * Bundle, which is read back in onCreate.
 */
class ARewardPreSaleDialog(var aRewardEntity: ARewardParameter = ARewardParameter(0, 0)) : ExposedDialogFragment() {
    /**
     * Assigned in onCreateView and read in getData's callback, so getData must not run before
     * onCreateView or this lateinit access throws.
     */
    lateinit var adapter: BaseQuickAdapter<ARewardSaleInfoEntity, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("aRewardEntity") as? ARewardParameter)?.let { aRewardEntity = it }
        // Called in onCreate, before the dialog and its view are built, so the style is in place
        // when the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogARewardPreSaleBinding.inflate(inflater)
        binding.rvInfo.layoutManager = LinearLayoutManager(context)
        val list = ArrayList<ARewardSaleInfoEntity>()
        // Starts with an empty list; getData fills it later through setNewData.
        adapter = object : BaseQuickAdapter<ARewardSaleInfoEntity, BaseViewHolder>(R.layout.lp, list) {
            override fun convert(holder: BaseViewHolder?, item: ARewardSaleInfoEntity?) {
                // A null item leaves the row's views untouched.
                if (item != null) {
                    holder?.setText(R.id.b5q, item.awardName)
                    holder?.setText(R.id.b5s, item.presaleDesc)
                }
            }
        }

        binding.rvInfo.adapter = adapter
        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state, where a plain dismiss would throw.
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetching here rather than in onCreate guarantees the adapter already exists when the
        // response arrives.
        getData(aRewardEntity.id, aRewardEntity.suiteId)
    }

    companion object {
        @JvmStatic
        fun newInstance(aRewardEntity: ARewardParameter) =
            ARewardPreSaleDialog(aRewardEntity).apply {
                arguments = Bundle().apply { putSerializable("aRewardEntity", aRewardEntity) }
            }
    }

    /**
     * Sends the current account's sid with id and suiteId. A null response does nothing, code 200
     * replaces the rows with entity.data, and any other code toasts entity.msg.
     */
    fun getData(id: Int, suiteId: Int) {
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardSaleInfo(App.myAccount.data.sid, id, suiteId)
            .enqueue(NetCallback(object :
                BaseCallBack<BaseEntity<List<ARewardSaleInfoEntity>>> {
                override fun onResult(entity: BaseEntity<List<ARewardSaleInfoEntity>>?, what: Int) {
                    if (entity == null) return
                    if (entity.code == 200) {
                        adapter.setNewData(entity.data)
                    } else {
                        ToastUtil.showToast(context, entity.msg)
                    }
                }
            }))
    }
}
