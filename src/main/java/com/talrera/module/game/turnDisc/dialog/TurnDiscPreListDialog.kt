/*
 * Shows the ranking list of one past issue of a turn-disc activity in a dialog fragment.
 * newInstance stores the activity id, issue number and title, and onCreate reads them back.
 * onViewCreated then binds the title and the list adapter and fetches the ranking for that actId
 * and issueNumber. A successful response fills the adapter and hides the own-rank row, and a
 * failed one shows the server message as a toast.
 */
package com.talrera.module.game.turnDisc.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TurnDiscRankEntity
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.game.turnDisc.adapter.TurnDiscRankListAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogTurenDiscPreListBinding

class TurnDiscPreListDialog : CompatDialogK<DialogTurenDiscPreListBinding>() {

    /**
     * Created lazily, once per dialog instance, with an empty list; requestData replaces its
     * contents through setNewData.
     */
    private val adapter: BaseQuickAdapter<TurnDiscRankEntity.RankEntity, BaseViewHolder> by lazy { TurnDiscRankListAdapter(R.layout.p9, ArrayList()) }
    /**
     * These are set by newInstance and also put in arguments, so a dialog the system
     * recreates reads them back in onCreate.
     */
    var actId = "0"
    var issueNumber = "0"
    var title = ""


    companion object {
        @JvmStatic
        fun newInstance(actId: String, issueNumber: String, title: String = ""): TurnDiscPreListDialog {
            val args = Bundle()
            args.putString("actId", actId)
            args.putString("issueNumber", issueNumber)
            args.putString("title", title)
            val fragment = TurnDiscPreListDialog()
            fragment.arguments = args
            fragment.actId = actId
            fragment.title = title
            fragment.issueNumber = issueNumber
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each field's current value is the default, so a missing key keeps whatever
            // newInstance or the field initializer set.
            actId = it.getString("actId", actId)
            issueNumber = it.getString("issueNumber", issueNumber)
            title = it.getString("title", title)
        }
        // The style is applied in onCreate, before the dialog and its view are built.
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivClose.setOnClickListener { onCloseClick(it) }
        viewBinding.tvTitle.text = title
        viewBinding.rvList.adapter = adapter;
        // Runs on every view creation, so a recreated view fetches the ranking again.
        requestData()
    }

    fun requestData() {
        val model = App.economicRetrofit.create(IMainMVP.Model::class.java)
        // A null entity is dropped silently. Only code 200 with non-null data counts as success,
        // and that data is cast to TurnDiscRankEntity.
        model.getPastRankDetail(actId,issueNumber).enqueue(NetCallback { entity: BaseEntity<*>?, _: Int ->
            if (entity == null) return@NetCallback
            if (entity.code == 200 && entity.data != null) {
                adapter.setNewData((entity.data as TurnDiscRankEntity).rankList)
                val myRank = (entity.data as TurnDiscRankEntity).myRank
                hideMyRank(myRank)
            } else {
                ToastUtil.showToast(context, entity.msg)
            }
        })
    }

    /**
     * Hides the root of the binding's my section through hideView.
     */
    private fun hideMyRank(myRank: TurnDiscRankEntity.RankEntity) {
        hideView(viewBinding.my.root)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Lets a tap outside the dialog dismiss it.
        setCanceledOnTouchOutside(true)
    }


    private fun onCloseClick(ignoredView: View?) {
        // Dismisses even after the host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }
}
