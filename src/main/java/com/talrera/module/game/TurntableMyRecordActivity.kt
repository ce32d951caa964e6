/*
 * Shows the current user's prize records for one turntable activity, loaded page by page from the
 * mall Retrofit service. initData reads the actId extra, builds the list adapter and empty view,
 * then requests page 1 with a progress dialog. When the list nears its end, onLoadMoreRequested
 * sets isRefresh to false and advances pageNo before calling requestData. requestData's callback
 * reads those two fields to decide whether to replace or append rows and whether to roll the page
 * back after a failure.
 */
package com.talrera.module.game

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TuentableRecordEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.CommonLoadmoreView
import com.talrera.voicebroadcast.databinding.ActivityTurntableMyRecordBinding

class TurntableMyRecordActivity : BaseKotlinActivity<ActivityTurntableMyRecordBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        @JvmStatic
        fun start(context: Context, actId: String) {
            val intent = Intent(context, TurntableMyRecordActivity::class.java)
            intent.putExtra("actId", actId)
            ContextCompat.startActivity(context, intent, null)
            // The custom enter animation is applied only when the caller is a BaseActivity; other
            // contexts get the default transition.
            if (context is BaseActivity<*, *>) {
                context.overridePendingTransition(R.anim.b4, R.anim.o)
            }
        }
    }

    /**
     * Assigned in initData before the first request; becomes an empty string when the extra is
     * missing.
     */
    lateinit var actId: String
    lateinit var adapter: BaseQuickAdapter<TuentableRecordEntity.UserPrizesBean, BaseViewHolder>

    var lists: List<TuentableRecordEntity.UserPrizesBean> = ArrayList()

    /**
     * One-based page index; it is incremented before a load-more request and decremented again if
     * that request fails, so a retry asks for the same page.
     */
    var pageNo = 1
    val pageSize: Int = 20
    var isRefresh = true



    override fun onBackPressed() {
        finish()
        // Enter animation 0 means only the exit animation plays.
        overridePendingTransition(0, R.anim.b5)
    }

    private fun showUserInfo(bean: TuentableRecordEntity.UserInfoBean?) {
        viewBinding?.apply {
            ImageUtil.loadRoundImg(ivAvatar, bean?.avatar)
            // A null pumpNum is rendered by the string template as the text "null".
            tvPumpCount.text = String.format("抽取次数：${bean?.pumpNum}")
            // The count is concatenated to a string so a nullable value can be passed into the
            // HTML string resource.
            tvHotCount.text = Html.fromHtml(getString(R.string.tn, ""+bean?.hotNum))
        }
    }

    private fun requestData(showProgress: Boolean) {
        if (showProgress) showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java).getTurntableMyRecord(actId, pageNo, pageSize).enqueue(
            NetCallback(object : BaseCallBack<BaseEntity<TuentableRecordEntity>> {
                override fun onResult(entity: BaseEntity<TuentableRecordEntity>?, tClass: Int) {
                    if (showProgress) dismissProgress()
                    // Rollback applies only to load-more requests, and a null entity counts as a
                    // failure because its code is not 200. For example, a failed page 3 resets
                    // pageNo to 2 and marks the footer as failed.
                    if (entity?.code != 200 && !isRefresh) {
                        pageNo--
                        adapter.loadMoreFail()
                    }
                    // A null response stops here without a toast.
                    entity ?: return
                    if (entity.code == 200) {
                        entity.data.apply {
                            // On a refresh, the header and the whole list are rebuilt from this
                            // page.
                            if (isRefresh) {
                                adapter.data.clear()
                                showUserInfo(userInfo)
                                adapter.setNewData(userPrizes)
                            } else {
                                adapter.addData(userPrizes)
                            }

                            // more is a string flag, and only the exact value "true" keeps
                            // load-more enabled.
                            if ("true" == more) {
                                adapter.loadMoreComplete()
                            } else {
                                // With 10 or more rows, the end footer is shown; with fewer rows,
                                // for example 4, loadMoreEnd(true) hides the footer.
                                if (adapter.data.size >= 10) {
                                    adapter.loadMoreEnd()
                                } else {
                                    adapter.loadMoreEnd(true)
                                }
                            }

                        }
                    } else {
                        // A non-200 reply leaves the current rows unchanged and shows the server
                        // message.
                        ToastUtil.showToast(this@TurntableMyRecordActivity, entity.msg)
                    }
                }
            })
        )
    }


    override fun initData() {
        viewBinding?.apply {

            window.setBackgroundDrawableResource(R.drawable.iw)

            titleBar.setTitle("我的记录")

            titleBar.setLeftClickListener { onBackPressed() }

            actId = intent?.getStringExtra("actId") ?: ""


            rvData.layoutManager = LinearLayoutManager(this@TurntableMyRecordActivity)

            adapter = object : BaseQuickAdapter<TuentableRecordEntity.UserPrizesBean, BaseViewHolder>(
                R.layout.nl, lists
            ) {
                override fun convert(holder: BaseViewHolder?, bean: TuentableRecordEntity.UserPrizesBean?) {
                    bean ?: return
                    // The default markup applies to ordinary and hot prizes, while special prizes
                    // switch to a different template below.
                    var goodsName = getString(R.string.tm, bean.goodsName)
                    if (bean.special == 1) {
                        //隐藏奖品
                        holder?.setVisible(R.id.a3x, true)
                        holder?.setImageResource(R.id.a3x, R.drawable.b8n)
                        goodsName = getString(R.string.tl, bean.goodsName)
                        holder?.setTextColor(R.id.bcn, ContextCompat.getColor(App.mContext, R.color.b5))
                    } else if (bean.isHot == 1) {
                        //热门奖品
                        holder?.setVisible(R.id.a3x, true)
                        holder?.setImageResource(R.id.a3x, R.drawable.abx)
                        holder?.setTextColor(R.id.bcn, ContextCompat.getColor(App.mContext, R.color.av))
                    } else {
                        // 普通奖品
                        holder?.setVisible(R.id.a3x, false)
                        holder?.setTextColor(R.id.bcn, ContextCompat.getColor(App.mContext, R.color.b5))
                    }
                    holder?.setText(R.id.bcn, bean.seriesName)
                    holder?.setText(R.id.azg, Html.fromHtml(goodsName))
                    ImageUtil.loadImg(holder?.getView<ImageView>(R.id.a07), bean.goodsPic)
                    // buyTime is in seconds; multiplying by 1000L produces a Long millisecond
                    // value for the formatter.
                    val time = FormatUtils.transformToDateYMDHMorMDHM(bean.buyTime * 1000L)
                    holder?.setText(R.id.b2_, time)

                }
            }


            adapter.setOnLoadMoreListener(this@TurntableMyRecordActivity, rvData)
            // A load-more request fires when 15 items remain before the end of the list.
            adapter.setPreLoadNumber(15)

            rvData.adapter = adapter

            // This view is displayed by the adapter when it has no rows.
            val viewEmpty = View.inflate(this@TurntableMyRecordActivity, R.layout.`is`, null)
            val imgNoData: ImageView = viewEmpty.findViewById(R.id.s_)
            val tvNoData: TextView = viewEmpty.findViewById(R.id.s8)
            imgNoData.setImageResource(R.drawable.afd)
            tvNoData.text = "暂无记录"
            adapter.emptyView = viewEmpty
            adapter.setLoadMoreView(CommonLoadmoreView())

            // Only the initial load shows the blocking progress dialog; later pages rely on the
            // load-more footer.
            requestData(true)

        }
    }


    override fun onLoadMoreRequested() {
        isRefresh = false
        pageNo++
        requestData(false)
    }

    override fun getContentView(): Int {
        return R.layout.e1
    }
}
