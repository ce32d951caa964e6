/*
 * Shows the current ranking of a turn-disc activity: a list of ranked entries plus a row with the
 * user's own position. newInstance stores actId both in the field and in the arguments. onCreate
 * reads it back, so the value survives recreation. onViewCreated attaches the lazily built adapter
 * and calls requestData. On success, requestData replaces the list and then passes myRank to
 * updateMyRank, which fills the bound "my" row.
 */
package com.talrera.module.game.turnDisc.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TurnDiscRankEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.game.turnDisc.adapter.TurnDiscRankListAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.FrTurnDiscListCurBinding

class TurnDiscListCurFrag : BaseKotlinFragment<FrTurnDiscListCurBinding>() {

    /**
     * Set by newInstance and kept in the arguments.
     */
    private var actId: String = "0"

    /**
     * The adapter is created on first access, which happens in onViewCreated when it is attached
     * to the list.
     */
    private val adapter: BaseQuickAdapter<TurnDiscRankEntity.RankEntity, BaseViewHolder> by lazy {
        TurnDiscRankListAdapter(R.layout.p9, arrayListOf())
    }

    companion object {
        fun newInstance(actId: String): TurnDiscListCurFrag {
            return TurnDiscListCurFrag().apply {
                this.actId = actId
                // The "actId" key must match the one onCreate reads.
                arguments = Bundle().apply { putString("actId", actId) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = adapter
            // The request is sent after the adapter is attached, so the callback's setNewData
            // updates the visible list.
            requestData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments have no "actId", the field keeps its current value, which is "0" on a
        // freshly constructed fragment.
        actId = arguments?.getString("actId") ?: actId
    }

    fun requestData() {
        App.economicRetrofit.create(IMainMVP.Model::class.java).turnDiscRank(actId)
            .enqueue(NetCallback { entity: BaseEntity<*>?, index: Int ->
                entity?.let {
                    if (it.code == 200) {
                        // setNewData replaces the whole list rather than appending, so a repeated
                        // requestData leaves no duplicate rows.
                        adapter.setNewData((it.data as TurnDiscRankEntity).rankList)
                        updateMyRank((it.data as TurnDiscRankEntity).myRank)
                    } else {
                        ToastUtil.showToast(context, it.msg)
                    }
                }
            })
    }

    /**
     * Fills the user's own row from myRank. The row's height, text size and "me" marker are set
     * here in code.
     */
    private fun updateMyRank(data: TurnDiscRankEntity.RankEntity) {
        viewBinding?.apply {
            my.root.layoutParams.apply {
                val layoutParams = this as ConstraintLayout.LayoutParams
                // The dimension resource is read in pixels and cut to an Int. For example, 48.7
                // becomes 48.
                layoutParams.height = App.mContext.resources.getDimension(R.dimen.n5).toInt()
            }
            my.tvNick.text = data.nick
            my.tvRankIndex.apply {
                textSize = 16f
                // A rank of -1 shows the fixed unranked label. Any other value is shown as its
                // number, so rank 3 displays "3".
                text = if (data.rank == -1) {
                    "未上榜"
                } else {
                    data.rank.toString()
                }
            }
            my.tvMe.visibility(true)
            ImageUtil.loadImg(
                my.ivAvatar,
                data.avatar
            )
            // When prizeNum is 5, the text becomes "抽中5个". The digits "5" are passed to
            // formatTextViewStyle as the last argument, together with the color, the size and the
            // flag.
            val str = "抽中" + data.prizeNum + "个"
            FormatKotlinUtils.formatTextViewStyle(
                my.tvSmokeCount,
                str,
                "#FF6198",
                16f,
                true,
                data.prizeNum.toString()
            )
        }

    }
}
