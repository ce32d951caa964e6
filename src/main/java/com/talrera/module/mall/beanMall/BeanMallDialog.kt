/*
 * Shows a bottom sheet where the user picks how many of a bean-mall item to buy, then moves on to
 * order confirmation. The item arrives serialized in the fragment arguments and is read in
 * onCreate. iniView then fills the sheet and sets the starting quantity from the per-ID limits.
 * The minus, plus and pay taps in onClick all read and write that one quantity field, checked
 * against the same limits and stock. Pay sets the chosen count on the item and hands it to
 * BeanMallConfirmOrderActivity.
 */
package com.talrera.module.mall.beanMall

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.leyi.manghe.R
import com.talrera.bean.BeanMallDetailsEntity
import com.talrera.module.common.adapter.MyTagAdaoter
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.RMBTextView
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.view.dialog.FixHeightBottomSheetDialog
import com.zhy.view.flowlayout.TagFlowLayout
import kotlin.jvm.JvmStatic

class BeanMallDialog : FixBottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(bean: BeanMallDetailsEntity): BeanMallDialog {
            return BeanMallDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("info", bean)
                }
            }
        }
    }

    /**
     * tag_switch and edi_count are bound in iniView and used by onClick, so taps can only be
     * handled after onCreateView has run.
     */
    lateinit var tag_switch: TagFlowLayout
    lateinit var info: BeanMallDetailsEntity
    lateinit var edi_count: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
        // The cast has no null check, so a fragment created without the "info" argument fails
        // here.
        info = arguments?.getSerializable("info") as BeanMallDetailsEntity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FixHeightBottomSheetDialog(context!!, R.style.g7).apply {
            window?.setWindowAnimations(R.style.ui)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.f7, container, false)
        iniView(view)
        return view
    }


    private fun iniView(view: View) {
        view.findViewById<TextView>(R.id.b6t).setOnClickListener(this)
        view.findViewById<TextView>(R.id.axg).setOnClickListener(this)
        view.findViewById<TextView>(R.id.azu).setOnClickListener(this)

        val tv_title = view.findViewById<TextView>(R.id.b4x)
        val tv_count = view.findViewById<TextView>(R.id.b74)
        val tv_selected = view.findViewById<TextView>(R.id.bcf)
        val iv_icon = view.findViewById<ImageView>(R.id.a4f)
        val tv_bean = view.findViewById<RMBTextView>(R.id.b4w)
        tag_switch = view.findViewById(R.id.au0)
        edi_count = view.findViewById<EditText>(R.id.s2)
        var tag_switch_string = mutableListOf<String>()
        ImageUtil.loadImg(iv_icon, info.coverPic)
        tv_title.text = info.goodsName

        //商品规格
        tv_selected.text = "已选：" + info.format
        // With both limits positive, the hint shows the smaller one. For example, day 2 and total
        // 5 gives the daily text, and day 5 and total 3 gives the total text. Equal values also
        // give the daily text, because minOf then equals peopleDayLimit.
        if (info.peopleDayLimit > 0 && info.peopleTotalLimit > 0) {
            edi_count.setText("1")
            if (minOf(info.peopleDayLimit, info.peopleTotalLimit) == info.peopleDayLimit) {
                tv_count.text = "每个ID每日限购" + info.peopleDayLimit + "件"
            } else {
                tv_count.text = "每个ID限购" + info.peopleTotalLimit + "件"
            }
        } else if (info.peopleDayLimit > 0 && info.peopleTotalLimit < 0) {
            edi_count.setText("1")
            tv_count.text = "每个ID每日限购" + info.peopleDayLimit + "件"
        } else if (info.peopleDayLimit < 0 && info.peopleTotalLimit > 0) {
            edi_count.setText("1")
            tv_count.text = "每个ID限购" + info.peopleTotalLimit + "件"
        } else if (info.peopleDayLimit == 0 && info.peopleTotalLimit == 0) {
            edi_count.setText("0")
            tv_count.text = "你已达到限购数量，留点机会给别人吧~"
        } else {
            edi_count.setText("1")
            tv_count.visibility = View.GONE
        }
        // The tag list only ever holds the item's single format, so position 0 in the listener
        // always maps to that format.
        tag_switch_string.add(info.format)
        val adaoter = MyTagAdaoter(tag_switch_string, context)
        tag_switch.adapter = adaoter
        adaoter.setOnSelectedListener(object : MyTagAdaoter.OnSelectedListener {
            override fun onSelected(position: Int, view: View?) {
                tv_selected.text = "已选：" + tag_switch_string.get(position)
            }

            override fun unSelected(position: Int, view: View?) {
                tv_selected.text = "已选："
            }
        })

        // Simulates a tap on the only tag so it starts selected. Disabling it blocks later taps
        // that could clear the selection the pay check requires.
        if (tag_switch_string.size > 0) {
            tag_switch.getChildAt(0).performClick()
            tag_switch.getChildAt(0).isEnabled = false
        }

        // fenRmb is in fen and is divided by 100.0 into yuan; for example, 1250 becomes 12.5
        // before getTwoDecimal formats it. At zero or below, only the bean amount is shown.
        if (info.fenRmb <= 0) {
            var bean = getString(R.string.br, "${info.beans}")
            FormatUtils.formatTextViewStyle(tv_bean, bean, "#0E0F12", 12f, "金豆")
        } else {
            val str = getString(
                R.string.bs,
                "${info.beans}",
                FormatUtils.getTwoDecimal(info.fenRmb / 100.0)
            )
            FormatUtils.formatTextViewStyle(tv_bean, str, "#0E0F12", 12f, "金豆+", "元")
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            //减号
            R.id.b6t -> {
                // Unparsable text counts as 0, and this button never takes the value below 1.
                val count = edi_count.text.toString().toIntOrNull() ?: 0
                if (count > 1) {
                    edi_count.setText((count - 1).toString())
                }
            }
            //加号
            R.id.axg -> {
                val buyCount = edi_count.text.toString().toIntOrNull() ?: 0
                // Checks run in a fixed order and the first hit shows its toast: both limits zero,
                // then stock, then the daily limit, then the total limit. A stock or limit of zero
                // or below is skipped. For example, with stock 3, daily limit 2 and count 2, stock
                // passes and the daily limit stops the increase.
                if (info.peopleDayLimit == 0 && info.peopleTotalLimit == 0) {
                    ToastUtil.showToast(context, "你已达到限购数量，留点机会给别人吧~")
                } else {
                    if (info.stock > 0 && buyCount >= info.stock) {
                        ToastUtil.showToast(context, "该商品仅剩余" + info.stock + "个库存")
                    } else {
                        if (info.peopleDayLimit > 0 && buyCount >= info.peopleDayLimit) {
                            ToastUtil.showToast(context, "每个ID每日限购" + info.peopleDayLimit + "件")
                        } else {
                            if (info.peopleTotalLimit > 0 && buyCount >= info.peopleTotalLimit) {
                                ToastUtil.showToast(context, "该商品限购" + info.peopleTotalLimit + "件")
                            } else {
                                edi_count.setText((buyCount + 1).toString())
                            }
                        }
                    }
                }
            }
            //去支付
            R.id.azu -> {
                context?.let {
                    if (info.peopleDayLimit == 0 && info.peopleTotalLimit == 0) {
                        ToastUtil.showToast(context, "你已达到限购数量，留点机会给别人吧~")
                        return
                    }
                    // Zero, negative or unparsable counts stop here, which also means the parseInt
                    // calls below always receive a valid positive number.
                    if ((edi_count.text.toString().toIntOrNull() ?: 0) <= 0) {
                        ToastUtil.showToast(context, "该商品暂无库存")
                        return
                    }
                    // A count above stock is refused; for example, count 4 with stock 3 shows the
                    // remaining-stock toast.
                    if (Integer.parseInt(edi_count.text.toString()) > info.stock) {
                        ToastUtil.showToast(context, "该商品仅剩余" + info.stock + "个库存")
                        return
                    }
                    if (tag_switch.getSelectedList().isEmpty()) {
                        ToastUtil.showToast(context, "请选择商品款式")
                        return
                    } else {
                        // The count is written into the shared info entity before it is passed on.
                        // dismissAllowingStateLoss closes the sheet even if the host is already
                        // saving its state.
                        info.count = Integer.parseInt(edi_count.text.toString())
                        BeanMallConfirmOrderActivity.start(it, info)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
