/*
 * Shows a dialog describing one VIP privilege, passed in as a serialized PrivilegeListBean.
 * newInstance stores the bean under "info", and onViewCreated reads it back, fills the title and
 * descriptions, and lists bean.vipList in a RecyclerView. The layout, row view and binding mode of
 * that list depend on whether vipDescList has entries. Clicks reach onClick, which dismisses only
 * for the view id k4.
 */
package com.talrera.module.vip

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.VipEntity
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.VipDetailsDialogBinding
import kotlin.math.min

class VipDetailsDialog : CompatDialogK<VipDetailsDialogBinding>(),
    View.OnClickListener{

    /**
     * True selects icon rows in a grid and false selects label-plus-description rows; it is set in
     * onViewCreated before the adapter is attached and read at every bind.
     */
    var loadOne = false

    companion object {

        @JvmStatic
        fun newInstance(bean: VipEntity.PrivilegeListBean): VipDetailsDialog {

            val args = Bundle().apply {
                putSerializable("info", bean)
            }

            val fragment = VipDetailsDialog().apply {
                arguments = args
            }

            return fragment
        }
    }

    /**
     * Dismisses with state loss allowed, so a click after the state is saved does not throw.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.k4 -> dismissAllowingStateLoss()
        }
    }

    /**
     * A VIP level n maps to position n-1 in icons and vipStrs, clamped to the last entry: level 2
     * gives a42 and "VIP2", and level 9 gives index min(5, 8) = 5.
     */
    var icons = arrayOf<Int>(R.drawable.a41, R.drawable.a42, R.drawable.a43, R.drawable.a44, R.drawable.a45,R.drawable.a46)
    var vipStrs = arrayOf("VIP1","VIP2","VIP3","VIP4","VIP5","VIP6")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Untitled dialog with style g5; touching outside the window cancels it.
        setStyle(STYLE_NO_TITLE, R.style.g5)
        setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if arguments or "info" is missing, so the dialog must be created through
        // newInstance.
        val bean = arguments?.run {
            getSerializable("info")
        } as VipEntity.PrivilegeListBean

        viewBinding.apply {

            this.close.setOnClickListener(this@VipDetailsDialog)//关闭

            //VIP信息
            this.tvTitle.text = bean.name
            this.tvGrowthValueDesc.text = bean.desc

            //VIP列表
            var type = R.layout.pd
            // With no per-level descriptions the list is a three-column grid of icons using row
            // layout pe; otherwise it is a vertical list of labels and descriptions using row
            // layout pd.
            if(bean.vipDescList.isNullOrEmpty()){
                rvVip.layoutManager = GridLayoutManager(context, 3)
                type = R.layout.pe
                loadOne = true
            }else{
                rvVip.layoutManager = LinearLayoutManager(context)
                loadOne = false
            }
            rvVip.adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(type, bean.vipList) {
                public override fun convert(helper: BaseViewHolder, item: Any?) {
                    // Each vipList item is a number taken as the VIP level.
                    bindItemView(helper, (item as Number).toInt())
                }

                protected fun bindItemView(helper: BaseViewHolder?, index: Int) {
                    if (loadOne) {
                        val imgPhoto = helper?.getView<ImageView>(R.id.bf4)
                        imgPhoto?.setImageResource(icons[min(icons.size - 1, index - 1)])
                    } else {
                        val imgPhoto = helper?.getView<TextView>(R.id.bf4)
                        val tvDesc = helper?.getView<TextView>(R.id.b18)
                        imgPhoto?.text = vipStrs[min(vipStrs.size - 1, index - 1)]
                        // Uses the first vipDescList entry whose vipGroup, as a string, equals the
                        // level; with no match the row's description is left as it was.
                        for (vip in bean.vipDescList) {
                            if (TextUtils.equals(vip.vipGroup.toString(), index.toString())) {
                                tvDesc?.text = vip.desc
                                break
                            }
                        }
                    }
                }
            }

            // The dialog-level tvDesc, separate from the row view b18, shows the privilege's usage
            // text.
            tvDesc.text = bean.useDesc


        }
    }

}
