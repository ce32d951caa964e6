/*
 * Shows a bottom-sheet dialog with a theater's unlock content as a vertical list of server images.
 * From there the user either claims a completion reward or moves on to the next theater. The ids
 * arrive through the Bundle built in newInstance and are read back in onCreate. onViewCreated
 * builds the image adapter and calls requestData, whose successful response sets `data`, fills the
 * adapter and decides the button text and visibility. The button's click reads `data`, then calls
 * completeStory3 or selectTheater depending on the last-theater flag.
 */
package com.talrera.module.Story

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.JumpEntity
import com.talrera.bean.UnlockTheaterEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.voicebroadcast.databinding.DialogStoryUnlockListBinding
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

/**
 * The constructor defaults allow creation with no arguments; onCreate then overwrites these fields
 * from the arguments Bundle.
 */
class TheaterUnlockDetailDialog(
    var storyId: Int = 0,
    var theaterId: Int = 0,
    var mFrom: Int = 0
):FixBottomSheetDialogFragment(), View.OnClickListener{

    private var binding: DialogStoryUnlockListBinding? = null
    /**
     * Set only when requestData gets a 200 response; onClick checks isInitialized before reading
     * it.
     */
    lateinit var data: UnlockTheaterEntity
    private var cachePath = ""
    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * When non-null, selectTheater passes the next ids here instead of to a hosting
     * StoryTaskActivity.
     */
    private var refreshCallback: OnclickRefreshData? = null

    companion object{
        // 剧场解锁列表
        val theaterIdListDialog = 0x3E9
        @JvmStatic
        fun newInstance(storyId: Int, theaterId: Int, from: Int = 0) = TheaterUnlockDetailDialog(storyId, theaterId, from).apply {
            val args = Bundle()
            args.putInt("storyId", storyId)
            args.putInt("theaterId", theaterId)
            args.putInt("from", from)
            arguments = args
        }
    }

    fun setOnclickRefreshData(callback: OnclickRefreshData?) {
        refreshCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current field value is the fallback for each key, so a missing key keeps the
        // constructor value.
        arguments?.let {
            storyId = it.getInt("storyId", storyId)
            theaterId = it.getInt("theaterId", theaterId)
            mFrom = it.getInt("from", mFrom)
        }
        setStyle(STYLE_NO_TITLE, R.style.g6)
        backgroundDimEnabled = true
        mPeekHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        cachePath = activity?.cacheDir!!.absolutePath
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogStoryUnlockListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Editing attributes in place does not update the window; assigning the object back
            // makes the window apply the new dim amount.
            attributes.dimAmount = 0.8f
            attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       binding?.let {
           it.tvButton.setOnClickListener(this)
           val list = arrayListOf<String>()
           // Starts with an empty list of image paths; requestData replaces it through setNewData.
           adapter = object :  BaseQuickAdapter<String, BaseViewHolder>(R.layout.tr, list){
               override fun convert(holder: BaseViewHolder?, item: String?) {
                   val image = holder?.getView<ImageView>(R.id.yy)

                   image?.let {
                       // Images are cached in memory and on disk, loaded unscaled and decoded as
                       // RGB_565.
                       val displayOption = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
                               imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
                               .delayBeforeLoading(0).resetViewBeforeLoading(false).build()
                       ImageLoader.getInstance().displayImage(APPUtils.getImgUrl(item), image, displayOption, object : ImageLoadingListener{
                           override fun onLoadingStarted(s: String, view: View) {

                           }

                           override fun onLoadingFailed(s: String, view: View, failReason: FailReason) {

                           }

                           // 按屏幕宽度等比缩放图片
                           override fun onLoadingComplete(s: String, view: View, bitmap: Bitmap) {
                               val width = bitmap.width
                               val height = bitmap.height
                               val screenWidth = App.screen_width
                               // For example, a 750x1500 bitmap on a 1080-wide screen gives scale
                               // 1.44, so the view becomes 1080x2160.
                               val imageScale = (screenWidth * 1.0f / width)
                               val layoutParams = view.layoutParams
                               // If the view has no layout params yet, its size is left unchanged.
                               layoutParams?.let { lp ->
                                   lp.width = screenWidth
                                   lp.height = (height * imageScale).toInt()
                                   view.layoutParams = lp
                               }
                           }

                           override fun onLoadingCancelled(s: String, view: View) {

                           }

                       })
                   }
               }
           }

           it.rvImage.layoutManager = LinearLayoutManager(context)
           it.rvImage.adapter = adapter
           requestData()
       }

    }



    private fun requestData() {
        App.actRetrofit.create(IMainMVP.Model::class.java).unlockTheater(App.myAccount.data.sid, storyId, theaterId, 0).enqueue(NetCallback(object: BaseCallBack<BaseEntity<UnlockTheaterEntity>>{
            override fun onResult(result: BaseEntity<UnlockTheaterEntity>?, index: Int) {
                // Drops the response when the fragment is no longer added, so no detached views or
                // context are touched.
                if(result == null || !isAdded) return
                if(result.code == 200) {
                    binding?.let {
                        data = result.data
                        val theaterText = data.getTheaterText()
                        val data1 = arrayListOf<String>()
                        // The theater text is a comma-separated list of image paths; "a,b" becomes
                        // two list items, and text without a comma becomes a single item.
                        if (!theaterText.contains(",")) {
                            data1.add(theaterText)
                        } else {
                            data1.addAll(theaterText.split(","))
                        }
                        adapter.setNewData(data1)
                        // On the last theater the button offers the reward and the story name is
                        // highlighted in the message; otherwise the message is hidden.
                        if (data.getIsLastTheater() == 1) {
                            it.tvButton.text = "太好了，领取大礼"
                            it.tvText.visibility = View.VISIBLE
                            val text = "哇，已经完成所有剧情了，${data.getStoryName()}送了你一份大礼"
                            FormatUtils.formatTextViewStyle(
                                it.tvText, text, "#FF6198", 12f,
                                data.getStoryName()
                            )
                        }else {
                            it.tvText.visibility = View.GONE
                            it.tvButton.text = "继续解锁下一故事"
                        }
                        // Stays 0 unless the host is a StoryTaskActivity, in which case its
                        // theaterId is used, or 0 if that is null.
                        var openOrNotEndPath = 0
                        if(activity is StoryTaskActivity){
                            val detail = activity as StoryTaskActivity
                            openOrNotEndPath = detail.theaterId ?: 0
                        }
                        LogUtil.i("剧场介绍弹窗：是否显示下一期按钮，from = $mFrom activityTheaterId=$openOrNotEndPath theaterId=$theaterId", true)
                        // 非直接最新章节进入，否则不显示下一期解锁按钮
                        if(mFrom == theaterIdListDialog && theaterId != openOrNotEndPath){
                            it.tvText.visibility = View.GONE
                            it.tvButton.visibility = View.GONE
                        }
                    }

                }else {
                    // Any code other than 200 only shows the server message, leaving `data` unset,
                    // so button clicks do nothing.
                    ToastUtil.showToast(context, result.msg)
                }

            }

        }))
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.azs ->{
                // Ignores clicks made before requestData has succeeded.
                if(!::data.isInitialized) return
                if(data.getIsLastTheater() == 1){
                    completeStory3()
                } else {
                    selectTheater(storyId)
                }

            }
        }
    }

    /**
     * Marks the story complete; on success it opens StoryReceiveActivity, closes the dialog and
     * finishes the host activity, but only while a context is available.
     */
    private fun completeStory3(){
        App.actRetrofit.create(IMainMVP.Model::class.java).completeStory(App.myAccount.data.sid, storyId, theaterId).enqueue(NetCallback(object: BaseCallBack<BaseEntity<*>>{
            override fun onResult(t: BaseEntity<*>?, index: Int) {
                t?.let {
                    if(it.code == 200){
                        context?.let {
                            StoryReceiveActivity.start(it, storyId)
                            // Uses the state-loss variant because the network callback can arrive
                            // after the host has saved its state.
                            dismissAllowingStateLoss()
                            activity?.finish()
                        }
                    }else {
                        // A null response is ignored silently; only a non-200 response shows a
                        // message.
                        ToastUtil.showToast(activity, t.msg)
                    }
                }

            }
        }))
    }


    /**
     * 选择剧情
     * storyId
     */
    private fun selectTheater(storyId: Int){
        // Asks the server which theater follows for this story; the response carries the next
        // story and theater ids.
        App.actRetrofit.create(IMainMVP.Model::class.java).selectedTheater(App.myAccount.data.sid, storyId).enqueue(NetCallback(object: BaseCallBack<BaseEntity<JumpEntity>>{
            override fun onResult(t: BaseEntity<JumpEntity>?, index: Int) {
                t?.let {
                    if(it.code == 200){
                        val jumpEntity = it.data
                        // The registered callback takes priority; without it the host
                        // StoryTaskActivity reloads with the new ids, and with neither the dialog
                        // stays open.
                        if(refreshCallback != null){
                            refreshCallback?.isRefresh(jumpEntity.getTheaterId(), jumpEntity.getStoryId())
                            dismissAllowingStateLoss()
                        }else{
                            if(activity is StoryTaskActivity){
                                val detail = activity as StoryTaskActivity
                                // The activity method takes storyId before theaterId, unlike
                                // isRefresh, which takes theaterId first.
                                detail.requestData(jumpEntity.getStoryId(), jumpEntity.getTheaterId(), true)
                                dismissAllowingStateLoss()
                            }
                        }
                    }else {
                        ToastUtil.showToast(activity, t.msg)
                    }
                }

            }

        }))
    }

    /**
     * Receives the next theaterId and storyId after a successful selectTheater, just before the
     * dialog dismisses itself.
     */
    interface OnclickRefreshData{
        fun isRefresh(theaterId: Int, storyId: Int)
    }
}
