/*
 * Shows a bottom-sheet dialog with a two-column grid of a story's theaters, loaded from the server
 * for the given story id, where each cell shows the theater's lock state and clicking it acts on
 * that state. When the list arrives, the theater matching theaterId that is still in progress is
 * treated as unlocked. The dialog then decides whether every theater is unlocked, which sets
 * allUnlock and the button text. The button either continues exploring by closing the dialog, or
 * calls the complete-story request and moves on to the reward screen.
 */
package com.talrera.module.Story

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.TheaterEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.voicebroadcast.databinding.DialogPloTheaterListBinding

/**
 * The constructor values act as defaults, and onCreate replaces them with any values stored in the
 * arguments bundle.
 */
class StoryTheaterListDialog(var storyId: Int,var isComplete:Boolean ,var theaterId: Int) :
    FixBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Fragments are recreated by the framework through a no-argument constructor, so this one
     * exists and relies on the arguments bundle to restore the real ids.
     */
    constructor() : this(0, false, 0)

    private var binding: DialogPloTheaterListBinding? = null
    /**
     * This is the backing list handed to the adapter in onViewCreated, so it must not be read
     * before the view exists.
     */
    lateinit var list: ArrayList<TheaterEntity>
    lateinit var adapter: BaseQuickAdapter<TheaterEntity, BaseViewHolder>
    /**
     * Set only by loadTheaterList once every theater has locking 2. It stays false until the list
     * arrives, so an early tap just dismisses the dialog.
     */
    var allUnlock = false
    /**
     * Set to true when loadTheaterList changes the current theater from in progress to unlocked
     * locally.
     */
    var isAmendStatus = false

    override fun onClick(view: View?) {
        // The allUnlock check chooses between claiming the reward and closing the dialog.
        when (view?.id) {
            R.id.gm -> {
                if (allUnlock) {
                    //领取
                    completeStory2()

                } else {
                    //继续探索
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values stored in the arguments win over the constructor values, so a recreated dialog
        // gets back the storyId, isComplete and theaterId it was created with.
        arguments?.let {
            storyId = it.getInt("storyId", storyId)
            isComplete = it.getBoolean("isComplete", isComplete)
            theaterId = it.getInt("theaterId", theaterId)
        }
        setStyle(STYLE_NO_TITLE, R.style.g6)
        backgroundDimEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogPloTheaterListBinding.inflate(inflater)
        // The binding is kept in a field so the asynchronous list callback can reach the views
        // later.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            btnContinue.setOnClickListener(this@StoryTheaterListDialog)
            list = ArrayList<TheaterEntity>()
            adapter = object :
                BaseQuickAdapter<TheaterEntity, BaseViewHolder>(
                    R.layout.oc,
                    list
                ) {
                override fun convert(helper: BaseViewHolder?, item: TheaterEntity?) {
                    val view = helper?.getView<TextView>(R.id.b8_)
                    val tvStatus = helper?.getView<TextView>(R.id.bdt)
                    val ivCover = helper?.getView<ImageView>(R.id.a2t)
                    view?.text = item?.theaterName
                    ImageUtil.loadImg(ivCover, item?.theaterCover)
                    // In the locking value, 2 means unlocked and 1 means in progress, and any
                    // other value is drawn as locked.
                    if (item?.locking == 2 || item?.locking == 1) {
                        // View holders are reused, so a filter set for a locked item must be
                        // cleared here, or an unlocked cover could stay grey.
                        ivCover?.colorFilter = null
                        if (item?.locking == 2) {
                            tvStatus?.text = "已解锁"
                        } else {
                            tvStatus?.text = "进行中"
                        }
                    } else {
                        val matrix = ColorMatrix()
                        // A saturation of 0 turns the cover greyscale to mark the theater as
                        // locked.
                        matrix.setSaturation(0f)
                        val filter = ColorMatrixColorFilter(matrix)
                        ivCover?.colorFilter = filter
                        tvStatus?.text = "未解锁"
                    }

                }

            }
            // The grid has two columns, and loadTheaterList uses the same count to pick one-row or
            // two-row heights.
            rvTheater.layoutManager = GridLayoutManager(context, 2)
            rvTheater.adapter = adapter
            loadTheaterList(storyId.toString())
            adapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter?.getItem(position) as TheaterEntity
                // An unlocked theater opens its detail dialog on top of this one, through the
                // child fragment manager. An in-progress theater closes this dialog, and a locked
                // one only shows a hint toast.
                if (item.locking == 2) {
                    TheaterUnlockDetailDialog.newInstance(
                        item.storyId,
                        item.theaterId,
                        TheaterUnlockDetailDialog.theaterIdListDialog
                    ).show(childFragmentManager, "")
                } else if (item.locking == 1) {
                    dismissAllowingStateLoss()

                } else {
                    ToastUtil.showToast(context, "该剧情还未解锁哦，赶快去做任务吧~")
                }
            }
        }


    }


    private fun completeStory2() {
        // The request sends the account sid with storyId and theaterId. Any response code other
        // than 200 shows the server message instead.
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .completeStory(App.myAccount.data.sid, storyId, theaterId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>> {
                override fun onResult(entity: BaseEntity<*>?, code: Int) {
                    entity?.run {
                        if (this.code == 200) {
                            //跳转领取奖励页面
                            context?.let {
                                StoryReceiveActivity.start(
                                    it,
                                    storyId
                                )
                                dismissAllowingStateLoss()
                                activity?.finish()
                            }
                        } else {
                            ToastUtil.showToast(activity, msg)
                        }
                    }


                }
            }))
    }


    private fun loadTheaterList(storyId: String) {
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .theaterList(App.myAccount.data.sid, storyId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<TheaterEntity>>> {
                override fun onResult(entity: BaseEntity<List<TheaterEntity>>?, code: Int) {
                    entity?.run {
                        // Skipping the work when the fragment is no longer added keeps a late
                        // response from touching views that are gone. An empty list also changes
                        // nothing, so allUnlock stays false.
                        if (isAdded) {
                            if (this.code == 200) {
                                data?.run {
                                    if (isNotEmpty()) {
                                        binding?.run {
                                            adapter.setNewData(entity.data)
                                            var lp = consRoot.layoutParams
                                            // One or two theaters fit in a single grid row, so
                                            // they get the shorter height. For example, 3 items
                                            // take two rows and get the value 70.9.
                                            if (entity.data.size <= 2) {
                                                //一行
                                                lp?.height = APPUtils.getHeight(context, 53.8f)
                                                consRoot.layoutParams = lp

                                            } else {
                                                //两行
                                                lp?.height = APPUtils.getHeight(context, 70.9f)
                                                if (consRoot != null) {
                                                    consRoot.layoutParams = lp
                                                }
                                            }

                                            // The theater the user is currently on counts as
                                            // unlocked even if the server still reports it as in
                                            // progress. For example, if theaterId is 7 and theater
                                            // 7 has locking 1, it becomes 2 before the count
                                            // below.
                                            entity.data.forEach {
                                                if (it.theaterId == theaterId && it.locking == 1) {
                                                    it.locking = 2
                                                    isAmendStatus = true
                                                }
                                            }

                                            var size = 0;
                                            entity.data.forEach {
                                                if (it.locking == 2) {
                                                    size++
                                                }
                                            }

                                            // Say there are 4 theaters, 3 with locking 2 and the
                                            // current one amended to 2. Then size is 4, which
                                            // equals the list size, so allUnlock becomes true.
                                            allUnlock = size == entity.data.size

                                            if (allUnlock) {
                                                btnContinue.text = "去领取"
                                                tvTip.visibility = View.VISIBLE
                                                var str =
                                                    "哇，已经完成所有剧情了，${entity.data.get(0).storyName}送了你一份大礼"
                                                // The story name is taken from the first theater,
                                                // and that part of the tip is styled in pink at size
                                                // 14.
                                                FormatUtils.formatTextViewStyle(
                                                    tvTip,
                                                    str,
                                                    "#FF6198",
                                                    14f,
                                                    "${entity.data.get(0).storyName}"
                                                )

                                                // If the first theater says the prize was already
                                                // received, the button is greyed and disabled, so
                                                // completeStory2 cannot be triggered again.
                                                if (entity.data.get(0).receivePrize == 1) {
                                                    btnContinue.text = "已领取奖励"
                                                    btnContinue.setBackgroungColor(Color.parseColor("#B9BDC3"))
                                                    btnContinue.isEnabled = false
                                                }

                                            } else {
                                                btnContinue.text = "继续探索"
                                                tvTip.visibility = View.VISIBLE
                                            }

                                            // When the dialog was opened for a completed story,
                                            // the tip and button are hidden whatever the unlock
                                            // state is.
                                            if (!isComplete) {
                                                tvTip.visibility = View.VISIBLE
                                                btnContinue.visibility = View.VISIBLE
                                            } else {
                                                tvTip.visibility = View.GONE
                                                btnContinue.visibility = View.GONE
                                            }

                                        }

                                    }

                                }
                            } else {
                                ToastUtil.showToast(context, msg)
                            }
                        }

                    }

                }
            }))
    }

    companion object {

        @JvmStatic
        fun newInstance(storyId: Int, complete: Boolean = false, theaterId: Int = 0): StoryTheaterListDialog {
            // newInstance defaults to not complete and a theaterId of 0. With that default, the
            // amendment in loadTheaterList changes nothing unless some theater has id 0.
            var args = Bundle()
            // The values go through the constructor and are also kept in the arguments bundle.
            args.putInt("storyId", storyId)
            args.putBoolean("isComplete", complete)
            args.putInt("theaterId", theaterId)
            var storyTheaterListDialog = StoryTheaterListDialog(storyId, complete, theaterId)
            storyTheaterListDialog.arguments = args
            return storyTheaterListDialog
        }
    }
}
