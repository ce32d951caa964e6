/*
 * Lists goods that can be exchanged for gold, lets the user select some, and sends the selected
 * ids in one exchange request. Selection is stored in each entity's select flag inside the adapter
 * data. updateTotalGold and updateAllSelectState recompute the footer total and the select-all
 * toggle from that data. Page 1 arrives fully selected, later pages are appended, and a successful
 * exchange reloads from page 1.
 */
package com.talrera.module.main

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.ExchangeGoldEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityGoldExchangeBinding

class MyGoldExchangeActivity : BaseKotlinActivity<ActivityGoldExchangeBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGoldExchangeActivity::class.java))
        }
    }

    lateinit var adapter: BaseQuickAdapter<ExchangeGoldEntity, BaseViewHolder>
    var pageNo: Int = 1
    val pageSize: Int = 20

    /**
     * Sums the gold of selected items only, so selected items worth 30 and 20 show "50". With
     * nothing selected, or an empty list, it shows 0.
     */
    private fun updateTotalGold() {
        var totalGold = 0
        adapter.data.forEach {
            if (it.select)
                totalGold += it.gold
        }
        viewBinding?.tvTotalGold?.text = "$totalGold"
    }

    /**
     * Stops at the first unselected item. An empty list counts as all selected.
     */
    private fun updateAllSelectState() {
        var allSelected = true
        for (item in adapter.data) {
            if (!item.select) {
                allSelected = false
                break
            }
        }
        viewBinding?.tvAllSelect?.isSelected = allSelected
    }

    /**
     * On success the list reloads from page 1, which selects every item again and recomputes the
     * total.
     */
    private fun exchangeGold3(giftIds: String) {
        App.economicRetrofit.create(IMainMVP.Model::class.java)
            .exchangeGold(giftIds)
            .enqueue(NetCallback { data, failPair ->
                data ?: return@NetCallback
                if (data.code == 200) {
                    pageNo = 1
                    loadExchangeList()
                    ToastUtil.showToast(this, "兑换成功")
                } else
                    ToastUtil.showToast(this, data.msg)
            })
    }

    /**
     * Joins the catchId of each selected item, each followed by a comma, so ids 5 and 9 give
     * "5,9,". With nothing selected it returns an empty string, which onClick treats as no choice.
     */
    private fun collectSelectedIds(): String {
        var giftIds = ""
        adapter.data.forEach {
            if (it.select)
                giftIds += "${it.catchId},"
        }
        return giftIds
    }

    private fun loadExchangeList() {
        App.retrofit.create(IMainMVP.Model::class.java)
            .getExchangeGoldList(pageNo, pageSize)
            .enqueue(NetCallback { data, failPair ->
                if ((data == null || data.code != 200) && pageNo > 1) {
                    pageNo -= 1
                    adapter.loadMoreFail()
                }
                data ?: return@NetCallback
                if (data.code == 200) {
                    // Items are marked before setNewData so the first bind already shows them
                    // selected. The total is computed after they are in the adapter.
                    if (pageNo == 1) {
                        //默认全部选取
                        data.data.list.forEach {
                            it.select = true
                        }

                        viewBinding?.tvAllSelect?.isSelected = true
                        adapter.setNewData(data.data.list)
                        updateTotalGold()
                    } else
                        adapter.addData(data.data.list)

                    // When more is "true", the toggle is cleared if a later page brings items,
                    // because this code does not mark appended items. Otherwise loadMoreEnd
                    // receives true when fewer than six items are loaded.
                    if (TextUtils.equals(data.data.more, "true")) {
                        adapter.loadMoreComplete()
                        if (pageNo != 1 && data?.data?.list?.isNotEmpty() == true) {
                            viewBinding?.tvAllSelect?.isSelected = false
                        }
                    } else
                        adapter.loadMoreEnd(adapter.data.size < 6)
                } else
                    ToastUtil.showToast(this, data.msg)

            })
    }

    /**
     * Sets every flag, redraws all rows and recomputes the total. The caller sets the toggle
     * itself.
     */
    private fun selectAll(select: Boolean) {
        adapter.data.forEach {
            it.select = select
        }
        adapter.notifyDataSetChanged()
        updateTotalGold()
    }

    override fun initData() {
        viewBinding?.apply {

            titleBar.setTitle("金币兑换")

            tvAllSelect.setOnClickListener {
                // The toggle flips first, and its new state is then applied to every item.
                tvAllSelect.isSelected = !tvAllSelect.isSelected
                selectAll(tvAllSelect.isSelected)
            }

            tvConfirm.setOnClickListener(this@MyGoldExchangeActivity)
            rvData.layoutManager = LinearLayoutManager(this@MyGoldExchangeActivity)

            adapter = object : BaseQuickAdapter<ExchangeGoldEntity, BaseViewHolder>(
                R.layout.lx,
                mutableListOf()
            ) {
                override fun convert(helper: BaseViewHolder?, item: ExchangeGoldEntity?) {
                    if (helper == null || item == null) return
                    ImageUtil.loadImg(
                        helper.getView<ImageView>(R.id.a2t),
                        item.pic
                    )
                    helper.setText(R.id.b8_, item.goodsName)
                    helper.setText(R.id.b4k, item.gold.toString())
                    helper.getView<View>(R.id.a1m).isSelected = item.select
                }
            }
            rvData.adapter = adapter

            adapter.setOnLoadMoreListener(this@MyGoldExchangeActivity, rvData)
            adapter.setPreLoadNumber(10)
            // A row tap flips only that item, redraws that position and refreshes both the total
            // and the toggle.
            adapter.setOnItemClickListener { adapterB, view, position ->
                val exchangeGold = adapterB.data[position] as ExchangeGoldEntity
                exchangeGold.select = !exchangeGold.select
                adapterB.notifyItemChanged(position)
                updateTotalGold()
                updateAllSelectState()
            }

            val emptyView = layoutInflater.inflate(R.layout.pw, null, false)
            emptyView.findViewById<ImageView>(R.id.a26).setImageResource(R.drawable.aff)
            emptyView.findViewById<TextView>(R.id.b3f).setText("暂无可兑换的商品哦～")
            adapter.emptyView = emptyView
            loadExchangeList()
        }
    }

    override fun onClick(v: View?) {
        // The view is disabled for two seconds so rapid taps cannot open several dialogs.
        v?.isEnabled = false
        v?.postDelayed({ v.isEnabled = true }, 2000)
        viewBinding?.apply {
            when (v) {
                tvConfirm -> {
                    //确认兑换
                    val giftIds = collectSelectedIds()
                    if (!TextUtils.isEmpty(giftIds)) {
                        // The message is built from the total text shown at that moment.
                        val msg = App.mContext.getString(R.string.ek, tvTotalGold.text)
                        MessageDialog.newIns(1)
                            .setTitle("确认兑换？")
                            .setMsg(msg)
                            .setButton("确认兑换", "点错了")
                            .setOnCancelListener {
                                // giftIds was captured when the dialog opened, so the request
                                // sends that selection.
                                exchangeGold3(giftIds)
                            }
                            .showAllowingLoss(supportFragmentManager, "")
                    } else
                        ToastUtil.showToast(this@MyGoldExchangeActivity, "请选择要兑换金币的商品")
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        pageNo += 1
        loadExchangeList()
    }
}
