/*
 * Supplies the pages of the recommendation banner. Each page loads the bean's image and sets a tap
 * handler on the whole page. A tap with a non-empty link runs the statistics in this order:
 * advertising click report, MobclickAgent event, user click report, then the global mark. Only
 * after that does APPUtils.dealUrl open the link.
 */
package com.talrera.module.common.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.leyi.manghe.R
import com.talrera.bean.RecommendEnity
import com.talrera.constant.MyConstants
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * des: vp 轮播广告位
 */
class SimpleVpAdapter(val context: Context) : BaseBannerAdapter<RecommendEnity.RecommendListBean>() {

    /**
     * Every page uses the same layout, whatever the viewType.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.e9
    }

    override fun bindData(
        holder: BaseViewHolder<RecommendEnity.RecommendListBean>?,
        data: RecommendEnity.RecommendListBean?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder binds nothing. A null data still binds, but loads a null image, and its
        // null link makes taps do nothing.
        holder?.let {
            ImageUtil.loadImg(it.findViewById<ImageView>(R.id.yy), data?.image)
            // The listener captures this bind's data, so rebinding the page replaces it with the
            // new bean's link.
            it.itemView.setOnClickListener { view: View ->
                //点击事件 走广告链接
                val link = data?.link
                // TextUtils.isEmpty is true for both null and "", so banners without a link ignore
                // taps.
                if (!TextUtils.isEmpty(link)) {
                    //统计广告位点击次数
                    if (!GuestHelper.isGuestMode()) {
                        APPUtils.advertisingClick(1, data?.id, App.myAccount.data.user_id)
                    }
                    //添加 banner 点击的友盟统计 标记：home_banner
                    MobclickAgent.onEvent(context, "home_banner")

                    //添加 用户主动点击统计：【首页推荐位_首页推荐位】
                    APPUtils.userClickReport("首页推荐位" + "_" + "首页推荐位")
                    // The global mark is set before dealUrl runs, so it already holds this slot's
                    // label when the link is handled.
                    MyConstants.Advertising_Statistice_mark =
                        "首页推荐位" + "_" + "首页推荐位"
                    APPUtils.dealUrl(context, link)
                }
            }
        }
    }

}
