/*
 * Opens a screen with a title bar whose title is set empty and a two-column grid list. This code
 * attaches no adapter to the grid.
 */
package com.talrera.module.main

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.leyi.manghe.R
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.voicebroadcast.databinding.ActivityTopicListBinding

class TopicListActivity : BaseKotlinActivity<ActivityTopicListBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TopicListActivity::class.java))
        }
    }

    /**
     * Supplies the layout resource id to the base activity.
     */
    override fun getContentView(): Int = R.layout.dw

    override fun initData() {
        viewBinding?.titleBar?.setTitle("")

        viewBinding?.apply {
            rvData.layoutManager = GridLayoutManager(this@TopicListActivity, 2)
        }
    }

}
