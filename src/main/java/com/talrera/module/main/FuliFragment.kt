/*
 * Shows a refreshable list of poster images fetched with the "welfare" key, and each poster opens
 * its link when tapped. initData registers for EventBus events, then sets up the title bar,
 * adapter and footer and loads the posters. Pull-to-refresh and an integer event of 2032 reload
 * them the same way, and each successful response replaces the whole list.
 */
package com.talrera.module.main

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.leyi.manghe.R
import com.talrera.bean.FuliEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.FragmentFuliBinding
import de.greenrobot.event.EventBus

class FuliFragment : BaseKotlinFragment<FragmentFuliBinding>() {

    /**
     * Built lazily because requireContext needs the fragment to be attached; it is first used in
     * initViews.
     */
    private val adapter: MyAdapter by lazy {
        MyAdapter(requireContext(), R.layout.m4)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FuliFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    private fun initViews() {
        viewBinding?.apply {
            titlebar.title = "潮乐园"
            titlebar.setTitleSize(16f)
            titlebar.setLeftImageResource(0)
            swipeRefreshLayout.setOnRefreshListener {
                getData()
            }
            rvData.adapter = adapter
            // An empty TextView used as a footer spacer, with its height taken from a dimension
            // resource.
            val footerView = TextView(context)
            footerView.minHeight = resources.getDimensionPixelSize(R.dimen.l3)
            adapter.setFootView(footerView)
            getData()
        }
    }

    fun getData() {
        App.retrofit.create(IMainMVP.Model::class.java).getFuliPoster("welfare").enqueue(NetCallback { entity, index ->
            viewBinding?.swipeRefreshLayout?.finishRefresh()
            // Only code 200 replaces the posters; a failed or null response keeps the current list
            // and only stops the refresh.
            if (entity?.code == 200) {
                adapter.setNewData(entity.data)
            }
        })
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        initViews()
    }

    // Event code 2032 asks for a reload of the posters
    fun onEventMainThread(flush: Integer){
        if(flush.toInt() == 2032){
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    inner class MyAdapter(val context: Context, layoutResId: Int) : RecyclerAdapter<FuliEntity>(context, layoutResId) {

        /**
         * A null item binds a null image and link, which are passed on unchanged to setImageUrl
         * and dealUrl.
         */
        override fun convert(holder: BaseViewHolder?, t: FuliEntity?) {
            holder?.apply {
                setImageUrl(R.id.a33, t?.image)
                itemView.setOnClickListener {
                    APPUtils.dealUrl(this@MyAdapter.context, t?.link)
                }
            }
        }
    }
}
