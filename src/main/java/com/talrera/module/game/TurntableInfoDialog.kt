/*
 * Shows a summary dialog for a turntable activity from a TurntableInfo.DataBean. onCreate restores
 * the bean and sets the style, then onCreateView fills every text from that bean. The texts are
 * the basic prize, the highest-priced grid item, up to three random hot items, and the draw price.
 * onClick dismisses the dialog only when the clicked view's id is b4h.
 */
package com.talrera.module.game

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.net.TurntableInfo
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.DialogTurntableInfoBinding
import java.util.Collections
import kotlin.jvm.JvmStatic

/**
 * The bean comes through the constructor. newInstance also stores it in the arguments Bundle,
 * which is read back in onCreate.
 */
class TurntableInfoDialog(var body: TurntableInfo.DataBean = TurntableInfo.DataBean()) : ExposedDialogFragment(),
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(body: TurntableInfo.DataBean): TurntableInfoDialog {
            val args = Bundle()
            args.putSerializable("body", body)
            val fragment = TurntableInfoDialog(body)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("body") as? TurntableInfo.DataBean)?.let { body = it }
        val style = STYLE_NO_TITLE
        val theme = R.style.g6
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs here in onCreate.
        setStyle(style, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogTurntableInfoBinding.inflate(inflater)
        val dataBean = body
        val turntableGirdList = dataBean.turntableActInfo.turntableGirdLis
        binding.tvGo.setOnClickListener(this)
        // The basic prize price is divided by 100.0, so 1999 becomes 19.99 before getTwoDecimal
        // formats it.
        binding.tvBasis.text =
            dataBean.basicPrizes.seriesName + "（价值¥" + FormatUtils.getTwoDecimal(dataBean.basicPrizes.price / 100.0) + "）"

        //最大价值
        val itemBean: TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean? =
            findHighestPriceItem(turntableGirdList)
        // With an empty list, or no positive price, this is null, and tvMostPrice and tvMostName
        // keep their layout text. Grid prices are used as they are here, without dividing by 100.
        if (itemBean != null) {
            val string = "价值 " + FormatUtils.getTwoDecimal(itemBean.price)
            FormatKotlinUtils.formatTextViewStyle(binding.tvMostPrice, string, "#0E0F12", 10f, false,  "价值")
            binding.tvMostName.text = itemBean.seriesName
        }
        //hot商品
        val hotArrayList =
            ArrayList<TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean>()
        for (bean in turntableGirdList) {
            // Only items whose isHot is the string "1" are kept. contains uses equals, so
            // duplicate beans are added once.
            if (TextUtils.equals("1", bean.isHot) && !hotArrayList.contains(bean)) {
                hotArrayList.add(bean)
            }
        }
        // Shuffling before taking the first entries means a different subset of hot items can
        // appear each time the view is built.
        Collections.shuffle(hotArrayList)
        val hotBuffer = StringBuffer()
        // At most three lines are shown: five hot items give three lines, one gives one. A newline
        // goes only between lines, never after the last.
        val hotLog = Math.min(hotArrayList.size, 3)
        for (index in 0 until hotLog) {
            hotBuffer.append(
                hotArrayList[index].seriesName + "（价值¥" + hotArrayList[index].price + "）" + if (index < hotLog - 1) "\n" else ""
            )
        }
        binding.tvOther.text = hotBuffer.toString()
        // The activity price is also divided by 100.0. allinPrice is passed as the substring that
        // formatTextViewStyle styles inside txt.
        var minPrice = dataBean.turntableActInfo.price / 100.0
        var allinPrice = FormatUtils.getTwoDecimal(minPrice)

        val txt = "爆款、高价款、独家款只需$allinPrice" + "元就有机会抽中"
        FormatKotlinUtils.formatTextViewStyle(binding.tv3, txt, "#FF6198", 12f, false, allinPrice)

        return binding.root
    }

    /**
     * The running maximum starts at 0.0 and uses a strict greater-than. So items priced zero or
     * less are never chosen, and among equal maxima the first wins: [5, 8, 8] returns the first 8.
     */
    private fun findHighestPriceItem(list: MutableList<TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean>): TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean? {
        var item: TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean? = null
        var maxPrice = 0.0

        for (bean in list) {
            if (bean.price > maxPrice) {
                maxPrice = bean.price
                item = bean
            }
        }
        return item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // dismissAllowingStateLoss does not throw when the host's state is already saved,
            // unlike dismiss.
            R.id.b4h -> this.dismissAllowingStateLoss()
        }
    }
}
