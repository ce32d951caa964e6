/*
 * Shows a scrolling list of items fetched from the server, and each row opens PPLeDescActivity for
 * its item when tapped. initData sets up the views and then calls requestData; pulling the refresh
 * header calls requestData again. The request callback hides the loading progress, stops the
 * refresh animation, and on code 200 swaps the adapter's data for the returned list. The adapter's
 * convert sizes each cover from its URL, draws a sold-versus-total progress bar, and puts a
 * coloured tag span in front of the item name.
 */
package com.talrera.module.game.PPLe

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.PPLeEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.ColorText
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.HomeDollsDecoration
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.RMBTextView
import com.talrera.view.span.CustomVerticalCenterSpan
import com.talrera.voicebroadcast.databinding.AcPpLeListBinding

class PPLeListActivity : BaseKotlinActivity<AcPpLeListBinding>() {

    private val decoration by lazy { HomeDollsDecoration() }

    /**
     * Created lazily over an empty list, so the list starts blank until requestData hands it data
     * through setNewData.
     */
    private val adapter: BaseQuickAdapter<PPLeEntity.PPLeItemEntity, BaseViewHolder> by lazy {
        val mData: ArrayList<PPLeEntity.PPLeItemEntity> =
            ArrayList()
        object : BaseQuickAdapter<PPLeEntity.PPLeItemEntity, BaseViewHolder>(
            R.layout.j9, mData) {

            override fun convert(helper: BaseViewHolder?, item: PPLeEntity.PPLeItemEntity?) {
                helper?:return
                var ic = helper?.getView<ShapeableImageView>(R.id.yy)
                // The cover view must sit inside a ConstraintLayout; any other parent, or a
                // missing view, makes this cast throw.
                val layoutParams = ic?.layoutParams as ConstraintLayout.LayoutParams
                val cover = item?.cover
                // The ratio is the getValueByName results for "w" and "h", joined by a colon; a
                // cover without both substrings is shown square.
                if (cover != null && cover.isNotEmpty() && cover.contains("w=") && cover.contains("h=")) {
                    layoutParams.dimensionRatio = APPUtils.getValueByName(cover, "w") + ":" +
                            APPUtils.getValueByName(cover, "h")
                } else {
                    // Rows are recycled, so the ratio is always reset here; without this a square
                    // cover would keep the previous item's ratio.
                    layoutParams.dimensionRatio = "1:1"
                }

                item?.run {
                    ImageUtil.loadImg(helper?.getView<ImageView>(R.id.yy), cover)

                    val tvPriceRMB = helper.getView<RMBTextView>(R.id.b_w)
                    val nameTV = helper.getView<TextView>(R.id.azg)
                    tvPriceRMB.setCustomizeText(APPUtils.keepTwoDecimal(item.price.toString()))

                    // setGone(id, false) hides a view, so the stock block starts hidden and only
                    // the total > 0 branch shows it again.
                    helper?.setGone(R.id.aap, false)
                    helper?.setGone(R.id.nj, false)
                    val pbDollSD = helper.getView<ProgressBar>(R.id.aho)
                    // Example: soldOut 3 and unsold 7 give max 10 and progress 3, and the label
                    // ends "7/10"; a total of zero leaves the block hidden.
                    val total = item.soldOut + item.unsold
                    if (total > 0) {
                        pbDollSD.max = total
                        pbDollSD.progress = item.soldOut
                        helper?.setGone(R.id.nj, true)
                        helper?.setText(R.id.ba7, "剩余数量：${item.unsold}/$total")
                    } else {
                        helper?.setGone(R.id.nj, false)
                    }
                    helper?.setGone(R.id.ob, false)

                    val cTexts: MutableList<ColorText> = ArrayList()
                    helper?.setGone(R.id.bfy, false)
                    cTexts.add(ColorText(" 拼拼乐 ", "#0E0F12", "#A8FFF2"))
                    // 处理标签
                    if (cTexts.isNotEmpty()) {
                        // The text is each tag followed by a space, then the name, so each tag's
                        // characters come before the name and can be styled there.
                        val sb = StringBuffer()
                        for (cText in cTexts) {
                            sb.append("${cText.text} ")
                        }
                        sb.append(item.name)
                        val content = sb.toString()
                        val builder: Spannable = SpannableString(content)
                        for (t in cTexts) {
                            // indexOf finds the first place the tag text appears, and the span
                            // covers exactly that tag's length; it is drawn at 9 dp converted to
                            // pixels in the tag's colours.
                            val start = sb.toString().indexOf(t.text, 0)
                            val end = start + t.text.length

                            builder.setSpan(
                                CustomVerticalCenterSpan(
                                    App.dip2px(9.toFloat()),
                                    t.textColor, t.bgColor
                                ), start,
                                end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        nameTV?.setText(builder)
                    } else {
                        nameTV.text = item.name
                    }
                    // The listener is set again on every bind so it captures the current item's
                    // id; if starting the detail screen throws, the error is only printed.
                    helper?.itemView?.setOnClickListener {
                        try {
                            PPLeDescActivity.start(mContext, item.id)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context){
            val intent = Intent(context, PPLeListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        initView()
        requestData()
    }

    private fun initView(){
        viewBinding?.let {
            it.titleBar.setTitle("拼拼乐")
            it.rvData.adapter = adapter
            it.rvData.addItemDecoration(decoration)
            it.refreshHeader.setOnRefreshListener {
                requestData()
            }
        }
    }

    /**
     * Each call shows the loading progress; the callback hides it again whatever the outcome.
     */
    fun requestData(){
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).pplActList().enqueue(
            NetCallback<BaseEntity<PPLeEntity>> { entity, httpCode ->
                dismissLoadingProgress()
                // The refresh is finished before the entity is checked, so a null or failed
                // response still stops the pull-to-refresh spinner.
                viewBinding?.refreshHeader?.finishRefresh()
                entity?.let {
                    if (it.code == 200) {
                        // setNewData replaces the whole list, so a refresh never appends to or
                        // duplicates the rows already shown.
                        adapter.setNewData(entity.data.list)
                    } else {
                        ToastUtil.showToast(this@PPLeListActivity,it.msg)
                    }

                }
            })
    }
}
