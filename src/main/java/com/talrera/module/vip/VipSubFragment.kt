/*
 * Hosts a fragment that inflates layout kk and loads no data, since initData is empty; newInstance
 * only attaches an empty arguments Bundle.
 */
package com.talrera.module.vip

import android.os.Bundle
import com.leyi.manghe.R
import com.talrera.module.base.BaseFragment
import com.talrera.module.base.BasePresenter

class VipSubFragment : BaseFragment<Any, BasePresenter<*, *>>() {

    companion object {

        @JvmStatic
        fun newInstance(): VipSubFragment {
            val args = Bundle()
            val fragment = VipSubFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setContentView(): Int {
        return R.layout.kk
    }

    override fun initData() {
    }

}
