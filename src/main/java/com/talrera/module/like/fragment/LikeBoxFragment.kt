/*
 * Shows a paged two-column grid of MainDolls items fetched through ILikeModel.getBoxLikeData, with
 * pull-to-refresh and load-more. page and isRefresh are shared state: onRefresh resets to page 1
 * and replaces the list, onLoadMoreRequested moves to the next page and appends, and requestData's
 * callback reads both when the answer arrives. EventBus messages with what 2058 either trigger a
 * quiet reload or remove one series from the grid, so the fragment registers in initData and
 * unregisters in onDestroy.
 */
package com.talrera.module.like.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.like.ILikeModel
import com.talrera.module.main.MainBaseDolls
import com.talrera.module.main.MainDolls
import com.talrera.module.main.MyLoadMoreView
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FragmentLikeBoxBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import de.greenrobot.event.EventBus

class LikeBoxFragment : BaseKotlinFragment<FragmentLikeBoxBinding>(), OnRefreshListener,
    RequestLoadMoreListener {

    lateinit var adapter: BaseQuickAdapter<MainDolls, BaseViewHolder>
    private var page = 1
    private val pageSize = 20
    var isRefresh = true

    companion object {
        @JvmStatic
        fun newInstance(): LikeBoxFragment {
            val args = Bundle()
            val fragment = LikeBoxFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setContentView(): Int {
        return R.layout.k7
    }

    /**
     * Requests the current page for the account's sid; showProgress only controls the loading
     * dialog, which only the first load from initData shows.
     */
    private fun requestData(showProgress: Boolean) {
        if (showProgress) showLoadingProgress()
        val model = App.retrofit.create(ILikeModel::class.java)
        val call = model.getBoxLikeData(App.myAccount.data.sid, page, pageSize)
        call.enqueue(NetCallback(object : BaseCallBack<BaseEntity<MainBaseDolls>> {
            override fun onResult(
                response: BaseEntity<MainBaseDolls>?, code: Int
            ) {

                if (showProgress) dismissLoadingProgress()
                // Stops the pull-to-refresh spinner on every answer, good or bad, because one
                // callback serves both refresh and load-more.
                viewBinding?.swipe?.finishRefresh()

                if (response != null) {
                    if (response.code == 200) {
                        if (response.data != null) {
                            // On refresh the list is replaced and more is not checked; only the
                            // load-more path decides whether paging goes on.
                            if (isRefresh) {
                                adapter.setNewData(response.data.boxList)
                            } else {
                                adapter.addData(response.data.boxList)
                                // more must be exactly the string "true"; any other value ends
                                // paging. For example, after appending, 26 items gives
                                // loadMoreEnd() with its end footer, while 5 items gives
                                // loadMoreEnd(true), which hides the footer.
                                if (response.data.more == "true") adapter.loadMoreComplete()
                                else {
                                    if (adapter.data.size > 6) adapter.loadMoreEnd()
                                    else {
                                        adapter.loadMoreEnd(true)
                                    }
                                }
                            }
                        } else {
                            // A 200 answer with null data counts as end of list, with the same
                            // 6-item rule and no change to page.
                            if (adapter.data.size > 6) adapter.loadMoreEnd()
                            else {
                                adapter.loadMoreEnd(true)
                            }
                        }
                    } else {
                        // A non-200 code shows the server's msg, then rolls back a load-more.
                        ToastUtil.showToast(context, response.msg)
                        failLoadMore()
                    }
                } else failLoadMore()
            }

        }))
    }

    /**
     * Only acts during load-more. For example, if the request for page 3 fails, page goes back to
     * 2, so the next onLoadMoreRequested asks for 3 again. A failed refresh leaves page at 1 and
     * the list as it was.
     */
    private fun failLoadMore() {
        if (!isRefresh) {
            page--
            adapter.loadMoreFail()
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        viewBinding?.apply {
            // Two columns, with spacing from CommonItemDecoration in dp converted to pixels.
            rv.layoutManager = GridLayoutManager(context, 2)
            val itemDecoration = CommonItemDecoration(App.dip2px(9f), App.dip2px(12f), App.dip2px(12f))
            rv.addItemDecoration(itemDecoration)

            adapter = object : BaseQuickAdapter<MainDolls, BaseViewHolder>(
                R.layout.n7, ArrayList<MainDolls>()
            ) {
                // A null holder or item is skipped; the price goes through subZeroAndDot before it
                // is put into string resource mt.
                override fun convert(helper: BaseViewHolder?, item: MainDolls?) {
                    item ?: return
                    helper ?: return
                    ImageUtil.loadImg(helper.getView<ImageView>(R.id.a33), item.pic)
                    helper.setText(R.id.b8_, item.seriesName)
                    helper.setText(
                        R.id.b_w,
                        App.mContext.getString(R.string.mt, APPUtils.subZeroAndDot(item.price))
                    )
                }
            }
            rv.adapter = adapter

            val emptyView = View.inflate(context, R.layout.`is`, null)
            emptyView.findViewById<TextView>(R.id.s8).text = "你还没设置喜欢的盲盒"
            emptyView.findViewById<ImageView>(R.id.s_).setImageResource(R.drawable.afm)
            adapter.emptyView = emptyView

            // Binding load-more to rv lets the adapter fire onLoadMoreRequested as the grid nears
            // its end.
            adapter.setOnLoadMoreListener(this@LikeBoxFragment, rv)
            adapter.setLoadMoreView(MyLoadMoreView())
            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as MainDolls
                BlindBoxRoomActivity.start(context, data.seriesId.toString(), "")
            }

            // The first load uses the defaults page 1 and isRefresh true, so it replaces the empty
            // list.
            requestData(true)
            swipe.setOnRefreshListener(this@LikeBoxFragment)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * greenrobot EventBus delivers events to this method on the main thread because of its name,
     * so renaming it stops delivery.
     */
    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            2058 -> {
                val seriesId = event.obj
                // Throws ClassCastException if obj is not a String.
                seriesId as String
                // "like" reloads the list, any other value is the id of a series to drop
                if (TextUtils.equals("like", seriesId)) {
                    page = 1
                    isRefresh = true
                    requestData(false)
                } else {
                    // Compares against seriesId's string form and removes only the first match;
                    // the return right after the removal ends the loop before it reads the changed
                    // list again.
                    adapter.data.forEachIndexed { index, mainDolls ->
                        if (TextUtils.equals(seriesId, mainDolls.seriesId.toString())) {
                            adapter.data.remove(mainDolls)
                            adapter.notifyItemRemoved(index)
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        page++
        isRefresh = false
        requestData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isRefresh = true
        requestData(false)
    }

}
