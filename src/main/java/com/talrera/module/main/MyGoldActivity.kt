/*
 * Shows the user's gold balance with a paged history of gold changes, and loads a rule text that
 * is shown in a dialog. initData builds the list and adapter, then starts loadGoldRecords and
 * loadRule. Later pages come through onLoadMoreRequested, which raises pageNo and reloads. The
 * rule dialog opens by itself only once, tracked by an MMKV flag, and after that when the
 * explanation text is tapped.
 */
package com.talrera.module.main

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.GoldRecordEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.net.NetCallback
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.ActivityMyGoldBinding
import com.tencent.mmkv.MMKV

/**
 * desc   :我的金币
 */
class MyGoldActivity :
    BaseKotlinActivity<ActivityMyGoldBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGoldActivity::class.java))
        }
    }

    lateinit var adapter: BaseQuickAdapter<GoldRecordEntity, BaseViewHolder>
    /**
     * Next page to request, starting at 1. onLoadMoreRequested raises it before a request, and
     * loadGoldRecords lowers it again if a later page fails.
     */
    var pageNo: Int = 1
    val pageSize: Int = 20
    /**
     * Holds the text from loadRule and stays empty until that request succeeds, so a tap before
     * then opens the dialog with an empty message.
     */
    private var rule: String = ""

    private fun loadRule() {
        //积分规则
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .getDepositRule(3,null)
            .enqueue(NetCallback { data, failPair ->
                dismissLoadingProgress()
                data ?: return@NetCallback
                if (data.code == 200) {
                    if (data.data.rule != null) {
                        rule = data.data.rule
                        val isFirstEnter =
                            MMKV.defaultMMKV().decodeBool("save_first_enter_my_gold", false)
                        if (!isFirstEnter) {
                            showRuleDialog(rule)
                            MMKV.defaultMMKV().encode("save_first_enter_my_gold", true)
                        }
                    }
                } else {
                    ToastUtil.showToast(this@MyGoldActivity, data.msg)
                }
            })
    }

    private fun loadGoldRecords() {
        App.economicRetrofit.create(IMainMVP.Model::class.java)
            .getGoldRecord(pageNo, pageSize)
            .enqueue(NetCallback { data, failPair ->
                if ((data == null || data.code != 200) && pageNo > 1) {
                    pageNo -= 1
                    adapter.loadMoreFail()
                }
                data ?: return@NetCallback
                if (data.code == 200) {
                    // Page 1 replaces the whole list, so the empty view shows when it has no rows.
                    // Later pages are appended.
                    if (pageNo == 1)
                        adapter.setNewData(data.data.list)
                    else adapter.addData(data.data.list)
                    // more is compared as a string, so any other value, including null, ends
                    // paging.
                    if (TextUtils.equals(data.data.more, "true")) adapter.loadMoreComplete()
                    else adapter.loadMoreEnd()

                    // The balance is refreshed from every successful page, not only the first.
                    viewBinding?.tvGold?.text = data.data.myGold.toString()
                } else
                    ToastUtil.showToast(this@MyGoldActivity, data.msg)

            })
    }

    private fun showRuleDialog(rule: String?) {
        MessageDialog.newIns(1)
            .setTitle("金币说明")
            .setMsg(rule)
            .setButton("", "明白了")
            .showAllowingLoss(supportFragmentManager, "")
    }

    override fun initData() {
        viewBinding?.apply {

            titleBar.setTitle("我的金币")

            tvExplanation.setOnClickListener {
                showRuleDialog(rule)
            }

            tvExplanation.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvExplanation.paint.isAntiAlias = true
            rvData.layoutManager = LinearLayoutManager(this@MyGoldActivity)

            adapter = object :
                BaseQuickAdapter<GoldRecordEntity, BaseViewHolder>(R.layout.m6, mutableListOf()) {
                override fun convert(helper: BaseViewHolder?, item: GoldRecordEntity?) {
                    if (helper == null || item == null) return

                    // Falls back to type when desc is null or empty.
                    if (!TextUtils.isEmpty(item.desc))
                        helper.setText(R.id.b8_, item.desc)
                    else
                        helper.setText(R.id.b8_, item.type)
                    // time is multiplied by 1000 before formatting, so it is read as seconds.
                    helper.setText(
                        R.id.bf9, FormatUtils.transformToDateYMDHMPoint(
                            item.time * 1000
                        )
                    )
                    // Positive amounts get a plus sign and one colour. Zero and negative amounts
                    // keep their own sign and use the other colour: 50 shows "+50", -20 shows
                    // "-20" and 0 shows "0".
                    if (item.number > 0) {
                        helper.setTextColor(
                            R.id.b4p,
                            ContextCompat.getColor(App.mContext, R.color.i2)
                        )
                        helper.setText(R.id.b4p, "+${item.number}")
                    } else {
                        helper.setTextColor(
                            R.id.b4p,
                            ContextCompat.getColor(App.mContext, R.color.b5)
                        )
                        helper.setText(R.id.b4p, item.number.toString())
                    }
                }
            }
            rvData.adapter = adapter

            // Load more is bound after the adapter is attached. With a preload number of 10, it
            // fires before the user reaches the last row.
            adapter.setOnLoadMoreListener(this@MyGoldActivity, rvData)
            adapter.setPreLoadNumber(10)

            val emptyView = layoutInflater.inflate(R.layout.pw, null, false)
            emptyView.findViewById<ImageView>(R.id.a26).setImageResource(R.drawable.aff)
            emptyView.findViewById<TextView>(R.id.b3f).setText("暂无金币记录哦～")
            adapter.emptyView = emptyView

            // The adapter must exist before this call, because the callback touches the lateinit
            // adapter.
            loadGoldRecords()
            loadRule()
        }
    }

    override fun onLoadMoreRequested() {
        pageNo += 1
        loadGoldRecords()
    }
}
