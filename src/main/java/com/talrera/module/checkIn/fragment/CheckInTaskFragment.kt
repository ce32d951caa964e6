/*
 * Shows one group of check-in tasks in a list, built from the VipTask that newInstance places in
 * the arguments. initData reads that group and binds each task row. Tapping a row either claims
 * its reward, scrolls the hosting CheckInActivity, or opens the task link. After a reward is
 * claimed, the task list is fetched again, and the group whose task_group_name matches the stored
 * task replaces the adapter data. refreshData does the same with a list supplied by the caller.
 */
package com.talrera.module.checkIn.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.VipTaskEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.checkIn.CheckInActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.rankingList.RankingHistoryActivity
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.RoundTextView
import com.talrera.voicebroadcast.databinding.FragmentCheckInTaskBinding

class CheckInTaskFragment : BaseKotlinFragment<FragmentCheckInTaskBinding>(), View.OnClickListener {
    /**
     * Both fields are set together in initData. refreshData guards on task because reaching them
     * earlier would throw.
     */
    lateinit var adapter: BaseQuickAdapter<VipTaskEntity.VipTask.Task, BaseViewHolder>
    lateinit var task: VipTaskEntity.VipTask

    override fun setContentView(): Int {
        return R.layout.jt
    }

    override fun initData() {
        // When viewBinding or arguments is null, nothing is set up, and task and adapter stay
        // uninitialized.
        viewBinding?.let {
            arguments?.apply {
                task = getSerializable("task") as VipTaskEntity.VipTask
                it.rvData.layoutManager = LinearLayoutManager(context)
                adapter = object : BaseQuickAdapter<VipTaskEntity.VipTask.Task, BaseViewHolder>(R.layout.ln, task.task_list) {
                    override fun convert(helper: BaseViewHolder?, item: VipTaskEntity.VipTask.Task?) {
                        if (item == null || helper == null) return
                        val rtvDo = helper.getView<RoundTextView>(R.id.b35)
                        rtvDo.text = item.btn_name
                        // Status 1, which the click handler treats as claimable, and status 2 each
                        // get their own colour. Any other value falls to the third colour.
                        if (item.status == 1) {
                            rtvDo.setBackgroungColor(ContextCompat.getColor(App.mContext, R.color.b5))
                        } else if (item.status == 2) {
                            rtvDo.setBackgroungColor(ContextCompat.getColor(App.mContext, R.color.fi))
                        } else {
                            rtvDo.setBackgroungColor(ContextCompat.getColor(App.mContext, R.color.dc))
                        }
                        helper.setText(R.id.bg2, item.task_name)
                        helper.setText(R.id.bg0, item.task_desc)
                        ImageUtil.loadImg(helper.getView<ImageView>(R.id.a2t), item.task_pic)
                    }
                }
                it.rvData.adapter = adapter
                adapter.setOnItemClickListener { adapter1, view, position ->
                    if (adapter1 != null) {
                        // This local task shadows the task field that holds the whole group.
                        val task = adapter1.data[position] as VipTaskEntity.VipTask.Task
                        // Status 1 calls getReward with task_id. Any other status with a task_href
                        // containing signPage only scrolls a CheckInActivity host. Every other
                        // href goes to APPUtils.dealUrl.
                        when (task.status) {
                            1 -> getReward(task.task_id)
                            else -> if (task.task_href.contains("signPage")) {
                                activity?.apply {
                                    if (this is CheckInActivity) {
                                        scrollTop()
                                    }
                                }
                            } else {
                                APPUtils.dealUrl(context, task.task_href)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Disables the tapped view and re-enables it 1500 ms later, so repeated taps within that
        // window do nothing.
        v?.isEnabled = false
        v?.postDelayed({ reenableView(v) }, 1500)
        when (v?.id) {
            R.id.mf -> {
                context?.let { RankingHistoryActivity.start(it) }
            }
        }
    }

    private fun reenableView(view: View) {
        view.isEnabled = true
    }

    /**
     * Returns after the first group whose task_group_name equals the stored one. With no match, or
     * before initData has set task, the list is left as it is.
     */
    fun refreshData(vipTask: List<VipTaskEntity.VipTask>) {
        if (this::task.isInitialized) {
            for (item in vipTask) {
                if (TextUtils.equals(item.task_group_name, task.task_group_name)) {
                    adapter.setNewData(item.task_list)
                    return
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(task: VipTaskEntity.VipTask): CheckInTaskFragment {
            // Packs the group into the arguments under "task", the key that initData reads back.
            val args = Bundle().apply {
                putSerializable("task", task)
            }
            val fragment = CheckInTaskFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    /**
     * 领取任务奖励
     */
    fun getReward(task_id: String) {
        // The loading indicator is dismissed in onResult. On code 1 the list reloads only when the
        // host is a CheckInActivity; otherwise the server msg is toasted.
        showLoadingProgress()
        App.vipTaskReport
                .create(IMainMVP.Model::class.java)
                .getVipTaskReward(task_id, App.myAccount.data.sid)
                .enqueue(NetCallback<BaseEntity<*>>(object : BaseCallBack<BaseEntity<*>> {
                    override fun onResult(entity: BaseEntity<*>?, requesCode: Int) {
                        dismissLoadingProgress()
                        entity?.apply {
                            if (code == 1) {
                                if (activity is CheckInActivity) {
                                    loadVipTasks()
                                }
                            } else {
                                ToastUtil.showToast(context, msg)
                            }
                        }
                    }
                }))
    }

    /**
     * 获取任务列表数据
     */
    private fun loadVipTasks() {
        // Matches groups the same way as refreshData, but without its isInitialized check. When
        // reached from a row click, task and adapter are already set. A null entity is ignored.
        App.vipTaskReport
                .create(IMainMVP.Model::class.java)
                .getVipTask(App.myAccount.data.sid)
                .enqueue(NetCallback<BaseEntity<VipTaskEntity>>(object : BaseCallBack<BaseEntity<VipTaskEntity>> {
                    override fun onResult(entity: BaseEntity<VipTaskEntity>?, requesCode: Int) {
                        entity?.apply {
                            if (code == 1) {
                                for (item in data.vip_task) {
                                    if (TextUtils.equals(item.task_group_name, task.task_group_name)) {
                                        adapter.setNewData(item.task_list)
                                        return
                                    }
                                }
                            } else {
                                ToastUtil.showToast(context, msg)
                            }
                        }
                    }
                }))
    }

}
