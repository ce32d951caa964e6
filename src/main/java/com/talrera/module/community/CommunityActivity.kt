/*
 * A screen that only inflates layout c5 through BaseKotlinActivity. Its initData does nothing. The
 * static start method launches it with a plain Intent from the given Context.
 */
package com.talrera.module.community

import android.content.Context
import android.content.Intent
import com.leyi.manghe.R
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.voicebroadcast.databinding.ActivityCommunityBinding
import kotlin.jvm.JvmStatic

class CommunityActivity : BaseKotlinActivity<ActivityCommunityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CommunityActivity::class.java))
        }
    }

    override fun getContentView(): Int {
        return R.layout.c5
    }

    override fun initData() {

    }


}
