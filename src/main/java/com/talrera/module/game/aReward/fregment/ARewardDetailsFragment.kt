/*
 * Shows a reward's prize items in a three-column grid, first from the list carried in the
 * parameter and later from server reloads. newInstance packs the parameter and a total count into
 * the arguments, and initData reads them back to build the adapter, divider and empty view. An
 * event with what 2054, or a call to refreshData, runs requestData, which updates the host
 * activity's header and replaces the grid. Tapping an item writes that prize into the shared
 * parameter and opens an item dialog with it.
 */
package com.talrera.module.game.aReward.fregment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.leyi.manghe.R
import com.talrera.bean.ARewardInfoEntity
import com.talrera.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.GridDivider
import com.talrera.module.game.aReward.ARewardDetailsActivity
import com.talrera.module.game.aReward.ARewardDetailsActivity.ARewardParameter
import com.talrera.module.game.aReward.adapter.ARewardDetailsAdapter
import com.talrera.module.game.aReward.dialog.ARewardItemDialog
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.FregmentARewardDetailsBinding

class ARewardDetailsFragment : BaseKotlinFragment<FregmentARewardDetailsBinding>(),
    BaseQuickAdapter.OnItemClickListener {
    lateinit var adapter: ARewardDetailsAdapter
    /**
     * Set in initData and later changed by onItemClick. onEventMainThread and onItemClick both
     * depend on initData having run first.
     */
    lateinit var aRewardEntity: ARewardParameter
    /**
     * Copied to the adapter only once, in initData, so later changes to this field do not reach
     * the adapter.
     */
    var totalNum = 0

    override fun setContentView(): Int {
        return R.layout.kl
    }

    override fun initData() {
        // Without a view binding, initData returns early and leaves adapter and aRewardEntity
        // uninitialized.
        val binding = viewBinding ?: return
        // Precondition: the "entity" argument must hold an ARewardParameter, which newInstance
        // supplies.
        aRewardEntity = arguments?.getSerializable("entity") as ARewardParameter
        // Falls back to 0 when no "totalNum" argument is present.
        totalNum = arguments?.getInt("totalNum", 0)!!
        binding.rv
            .setLayoutManager(GridLayoutManager(context, 3))
        adapter = ARewardDetailsAdapter(R.layout.l6, ArrayList())
        adapter.totalNum = totalNum
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(
            GridDivider(
                App.dip2px(15f), App.dip2px(15f), 0,
                App.dip2px(22f)
            )
        )
        adapter.onItemClickListener = this
        // The adapter shows this view whenever its data list is empty.
        val emptyView = View.inflate(context, R.layout.`is`, null)
        val textView = emptyView.findViewById<View>(R.id.s8) as TextView
        textView.text = "暂无商品"
        val imageView = emptyView.findViewById<ImageView>(R.id.s_)
        imageView.setImageResource(R.drawable.afm)
        adapter.setEmptyView(emptyView)
        // The initial rows come from the parameter itself, with no network request.
        adapter.setNewData(aRewardEntity.list)
    }

    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            // Reloads page 0 with the same id and suiteId. Events with any other what value are
            // ignored.
            2054 -> requestData(
                aRewardEntity.id,
                0,
                aRewardEntity.suiteId
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null) return
        // The cast assumes every item is a PrizeInfoBean, the type requestData loads into the
        // adapter.
        val prizeInfo =
            adapter.getData()[position] as ARewardInfoEntity.PrizeInfoBean
        // Mutates the same parameter object this fragment keeps, so each tap overwrites the
        // previous prize's values before the dialog receives it.
        aRewardEntity.myGoodsIds(prizeInfo.awardId)
        aRewardEntity.goodsName = prizeInfo.prizeName
        val aRewardItemDialog = ARewardItemDialog.newInstance(
            aRewardEntity
        )
        // Using childFragmentManager ties the dialog to this fragment's lifecycle, and the empty
        // tag means repeated taps are not deduplicated by tag.
        aRewardItemDialog.showAllowingLoss(childFragmentManager, "")
    }

    fun requestData(id: Int, page: Int, suiteId: Int) {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardInfo(App.myAccount.data.sid, id, page, suiteId)
            .enqueue(NetCallback(object :
                BaseCallBack<BaseEntity<ARewardInfoEntity>> {
                override fun onResult(entity: BaseEntity<ARewardInfoEntity>?, what: Int) {
                    // The progress indicator is dismissed before the null check, so it closes even
                    // when no entity arrives.
                    dismissLoadingProgress()
                    if (entity == null) return
                    if (entity.code == 200) {
                        // The header and grid update only when the host is an
                        // ARewardDetailsActivity; otherwise a successful response changes nothing.
                        if (activity is ARewardDetailsActivity) {
                            (activity as ARewardDetailsActivity).updateheadView(
                                entity.data.drawInfo,
                                page
                            )
                            // The prizes are copied into a fresh list, so the adapter does not
                            // hold the response's own list.
                            val list = ArrayList<ARewardInfoEntity.PrizeInfoBean>()
                            list.addAll(entity.data.prizeInfo)
                            for (bean in list) {
                                val isPreSale = bean.isPreSale
                            }
                            adapter.setNewData(list)
                        }
                    } else {
                        ToastUtil.showToast(activity, entity.msg)
                    }
                }
            }))
    }

    /**
     * Delegates to requestData, so it has the same loading and update behaviour.
     */
    fun refreshData(id: Int, page: Int, suiteId: Int) {
        requestData(id, page, suiteId)
    }

    companion object {
        @JvmStatic
        fun newInstance(aRewardEntity: ARewardParameter, totalNum: Int) =
            ARewardDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("entity", aRewardEntity)
                    putInt("totalNum", totalNum)
                }
            }
    }
}
