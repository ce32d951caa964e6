/*
 * Shows the items of one order as a two-column grid of pictures and names, and closes the screen
 * when either of its two click-registered views is tapped. The order id goes from start() as an
 * intent extra to initData(). initData() builds the adapter and then calls loadLuckBagList(),
 * whose network callback replaces the adapter's data. The adapter and topicId are shared between
 * initData() and that callback.
 */
package com.talrera.module.mall

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.LuckBagEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.adapter.GridDivider
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityLuckBagListBinding
import kotlin.jvm.JvmStatic

class LuckBagListActivity : BaseKotlinActivity<ActivityLuckBagListBinding>(), View.OnClickListener {

    /**
     * lateinit: assigned in initData() before loadLuckBagList() runs, so the callback can always
     * reach it.
     */
    lateinit var adapter: BaseQuickAdapter<LuckBagEntity.ListBean, BaseViewHolder>
    /**
     * Stays null until a reply with code 200 and non-null data arrives.
     */
    var topicId: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, mOrderId: String) = context.startActivity(Intent(context, LuckBagListActivity::class.java)
                .putExtra("orderId", mOrderId))
    }

    override fun getContentView(): Int {
        return R.layout.cy
    }

    override fun initData() {
        // Null when the activity is launched without start(); it is passed on to the request
        // unchanged.
        val orderId = intent?.getStringExtra("orderId")
        viewBinding?.apply {
            titleBar.setTitle("拆福袋")
            tvGotoShip.setOnClickListener(this@LuckBagListActivity)
            tvAgain.setOnClickListener(this@LuckBagListActivity)

            rvData.layoutManager = GridLayoutManager(this@LuckBagListActivity, 2)
            val ls = ArrayList<LuckBagEntity.ListBean>()
            // Starts with an empty list, so the grid is blank until the response replaces it.
            adapter = object : BaseQuickAdapter<LuckBagEntity.ListBean, BaseViewHolder>(R.layout.ne, ls) {
                override fun convert(holder: BaseViewHolder?, bean: LuckBagEntity.ListBean?) {
                    val view = holder?.getView<ImageView>(R.id.a33)
                    // A null bean leaves the recycled row showing whatever it was last bound to.
                    if (bean != null) {
                        ImageUtil.loadImg(view, bean.pic)
                        holder?.setText(R.id.a46, bean.goodsName)
                    }
                }

            }
            rvData.adapter = adapter
            rvData.addItemDecoration(GridDivider(App.dip2px(15f), App.dip2px(12f), App.dip2px(20f), 0))
            loadLuckBagList(orderId)
        }
    }

    private fun loadLuckBagList(orderId: String?) {
        // The progress indicator is dismissed first in the callback, whatever the outcome,
        // including a null entity.
        showLoadingProgress()
        App.retrofit.create(IMainMVP.Model::class.java)
                .luckBagList(App.myAccount.data.sid, orderId)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<LuckBagEntity>> {
                    override fun onResult(entity: BaseEntity<LuckBagEntity>?, type: Int) {
                        dismissLoadingProgress()
                        // A null entity changes nothing else: there is no toast and the current
                        // list stays.
                        if (entity == null) return
                        if (entity.code == 200) {
                            if (entity.data != null) {
                                topicId = entity.data.topicId
                                adapter.setNewData(entity.data.getList())
                            } else {
                                // A 200 reply without data clears the grid.
                                adapter.setNewData(ArrayList())
                            }
                        } else {
                            // On any non-200 code, the server message is shown and the previous
                            // list is kept.
                            ToastUtil.showToast(this@LuckBagListActivity, entity.msg)
                        }
                    }
                }))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only this id also routes through dealUrl; finish() below runs for every click.
            R.id.b4y -> APPUtils.dealUrl(this, "app://myBoxes")
        }
        finish()
    }
}
