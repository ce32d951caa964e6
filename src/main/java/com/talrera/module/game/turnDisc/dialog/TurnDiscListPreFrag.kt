/*
 * Lists the past ranking issues of a turn-disc activity. Each row shows a date label and opens
 * TurnDiscPreListDialog for that issue when tapped. The fragment keeps actId in its arguments and
 * restores it in onCreate, like the current-ranking fragment. onViewCreated attaches the adapter
 * and calls getPastRank. On success, the returned rankPastVos replace the list.
 */
package com.talrera.module.game.turnDisc.dialog

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TurnDiscPreRankEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.FrTurnDiscListPreBinding

class TurnDiscListPreFrag : BaseKotlinFragment<FrTurnDiscListPreBinding>() {
    /**
     * Set by newInstance and kept in the arguments.
     */
    var actId: String = "0"
    private val adapter: BaseQuickAdapter<TurnDiscPreRankEntity.RankPastVos, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TurnDiscPreRankEntity.RankPastVos, BaseViewHolder>(
            R.layout.p8,
            mutableListOf<TurnDiscPreRankEntity.RankPastVos>()
        ) {
            /**
             * Runs for each bound row. It writes the label and replaces the row's click listener,
             * so a recycled view always opens the issue it currently shows.
             */
            override fun convert(helper: BaseViewHolder?, item: TurnDiscPreRankEntity.RankPastVos?) {
                helper?.run {
                    item?.run {
                        // time is multiplied by 1000 before formatting, so a value in seconds such
                        // as 86400 becomes 86400000 milliseconds.
                        setText(
                            R.id.b_f,
                            FormatUtils.transformToDateY_M_D(
                                this.time.times(1000)
                            ) + " 幸运榜单"
                        )
                        itemView.setOnClickListener {
                            // Inside item?.run, this.actId and this.issueNumber are the item's own
                            // fields, not the fragment's actId. The row's label text is passed
                            // again as the dialog's title.
                            TurnDiscPreListDialog.newInstance(
                                this.actId.toString(),
                                this.issueNumber.toString(),
                                FormatUtils.transformToDateY_M_D(
                                    this.time.times(1000)
                                ) + " 幸运榜单"
                            ).showAllowingLoss(this@TurnDiscListPreFrag.childFragmentManager, "")
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(actId: String): TurnDiscListPreFrag {
            return TurnDiscListPreFrag().apply {
                this.actId = actId
                // The "actId" key must match the one onCreate reads.
                arguments = Bundle().apply { putString("actId", actId) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The adapter is attached before the request, so the callback's setNewData fills the
            // visible list.
            rvList.adapter = adapter
            requestData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the key is missing, the field keeps its current value, "0" on a new instance.
        actId = arguments?.getString("actId") ?: actId
    }

    fun requestData() {
        App.economicRetrofit.create(IMainMVP.Model::class.java).getPastRank(actId)
            .enqueue(NetCallback { entity: BaseEntity<*>?, index: Int ->
                entity?.let {
                    if (it.code == 200) {
                        // setNewData replaces any earlier rows instead of appending. A non-200
                        // code shows the server message, and a null entity is ignored.
                        adapter.setNewData((it.data as TurnDiscPreRankEntity).rankPastVos)
                    } else {
                        ToastUtil.showToast(context, it.msg)
                    }
                }
            })
    }
}
