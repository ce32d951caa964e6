/*
 * Fetches and lists a record's purchase history, one row per purchase, showing the buyer's avatar,
 * a masked nickname, the cell number, the goods and the time. newInstance stores the record id in
 * the arguments, and onCreate restores it from there. onViewCreated attaches the empty adapter and
 * calls requestData, which shows a loading indicator and enqueues the request.
 * handleRecordResponse hides the indicator and either replaces the rows or shows the server
 * message.
 */
package com.talrera.module.game.PPLe.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.PPLeRecordEntity
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogPpLeRecordBinding

class PPLeRecordDialog : CompatDialogK<DialogPpLeRecordBinding>() {

    /**
     * newInstance sets this and keeps it in the arguments, from which onCreate restores it;
     * requestData sends it unchanged.
     */
    private var recordId = ""
    /**
     * Starts with an empty list; its rows are replaced as a whole by setNewData in
     * handleRecordResponse.
     */
    private val adapter: BaseQuickAdapter<PPLeRecordEntity.PutBoxBuyRecordVos, BaseViewHolder> by lazy { object : BaseQuickAdapter<PPLeRecordEntity.PutBoxBuyRecordVos, BaseViewHolder>(R.layout.oi, arrayListOf()) {
        override fun convert(helper: BaseViewHolder?, item: PPLeRecordEntity.PutBoxBuyRecordVos?) {
            helper?.let { vs->
                item?.let { vit->
                    if(vit.level == null){
                        vs.setBackgroundRes(R.id.ed, R.drawable.ma)
                        vs.setImageResource(R.id.a3x,R.drawable.aek)
                    }else{
                        vit.level?.let {vl->
                            var bgId = R.drawable.me
                            var imgId = R.drawable.ae3
                            // Level mapping is the same as in the jackpot list: 5, 4 and 3 have
                            // their own pairs, and every other level uses the default pair.
                            when (vl.level) {
                                5 -> {
                                    bgId = R.drawable.mb
                                    imgId = R.drawable.aen
                                }
                                4 -> {
                                    bgId = R.drawable.mc
                                    imgId = R.drawable.ae5
                                }
                                3 -> {
                                    bgId = R.drawable.md
                                    imgId = R.drawable.ae8
                                }
                                else -> {
                                    bgId = R.drawable.me
                                    imgId = R.drawable.ae3
                                }
                            }
                            vs.setBackgroundRes(R.id.ed, bgId)
                            if(TextUtils.isEmpty(vl.icon)){
                                vs.setImageResource(R.id.a3x,imgId)
                            }else{
                                ImageUtil.loadImg(vs.getView<ImageView>(R.id.a3x),vl.icon)
                            }

                        }

                    }

                    ImageUtil.loadImg(vs.getView<ImageView>(R.id.a07), vit.avatar)
                    ImageUtil.loadImg(vs.getView<ImageView>(R.id.a33), vit.goodsPic)
                    val t8_ = vs.getView<TextView>(R.id.b8_)
                    // Names longer than one character keep only the first one and add "**", so
                    // "Alice" shows as "A**"; names of one or zero characters are shown unchanged.
                    val t8 = if (vit.nick.length > 1) {
                        val one =vit.nick.substring(startIndex = 0, endIndex = 1)
                        "$one**"
                    } else  vit.nick

                    vs.setText(R.id.b8j, t8)

                    // The cell number is passed as the part to style, with colour #FF615E, size 9f
                    // and the flag true; the goods name follows on a new line.
                    FormatKotlinUtils.formatTextViewStyle(t8_, "已购" + vit.cellNumber + "号格：\n " + vit.goodsName,"#FF615E", 9f,true,vit.cellNumber.toString())
                    // time is in seconds and the formatter is given milliseconds, so a value of 60
                    // becomes 60000.
                    vs.setText(R.id.bf9, FormatUtils.transformToDateYMDHMSPoint(vit.time * 1000))
                }
            }

        }


    }
    }

    companion object {
        fun newInstance(id: String): PPLeRecordDialog {
            val args = Bundle()
            args.putString("recordId", id)
            val fragment = PPLeRecordDialog()
            fragment.arguments = args
            fragment.recordId = id
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
        // Prefers the argument, so a recreated dialog gets the id back; the field set in
        // newInstance is only the fallback when no argument is found.
        recordId = arguments?.getString("recordId") ?: recordId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.let {
            it.rvList.adapter = adapter
        }

        // Runs on each view creation, so a recreated view loads the list again rather than reusing
        // old rows.
        requestData()
    }

    private fun handleRecordResponse(dialog: PPLeRecordDialog, entity: BaseEntity<PPLeRecordEntity>?, status: Int) {
        // Hides the indicator first, so it also goes away when entity is null or the code is an
        // error.
        dialog.dismissLoadingProgress()
        entity?.let { et ->
            if (et.code == 200) {
                // setNewData replaces every earlier row with the server's list.
                dialog.adapter.setNewData(entity.data.putBoxBuyRecordVos)
            } else {
                ToastUtil.showToast(dialog.context, et.msg)
            }
        }

    }

    private fun requestData() {
        // Must come before the request; the matching dismissal happens only in
        // handleRecordResponse.
        showLoadingProgress()

        // The callback passes this reference to handleRecordResponse, which reaches the adapter
        // and context through it.
        val dialog = this
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .pplBuyRecord(recordId)
            .enqueue(NetCallback { entity: BaseEntity<PPLeRecordEntity>?, status: Int ->
                handleRecordResponse(dialog,entity,status) })
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)
    }
}
