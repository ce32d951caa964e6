/*
 * Lists every goods of a prize pool in a grid-like RecyclerView, and tapping one opens
 * PPLItemDetailsDialog for it. newInstance stores a copy of the goods in the arguments. onCreate
 * copies them into goodsList, and the lazily built adapter wraps that same list. onViewCreated
 * then attaches the adapter, which creates it, along with the spacing decoration. Each row's
 * background and badge come from the goods' level, and rows without a level are drawn as the bonus
 * item.
 */
package com.talrera.module.game.PPLe.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.PPLePrizePollEntity
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.CommonItemDecoration
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogPpLeJackpotBinding

class PPLeJackpotDialog : CompatDialogK<DialogPpLeJackpotBinding>() {

    private var title = ""
    /**
     * The adapter wraps this exact list, so onCreate fills it from the arguments before the adapter
     * is first used.
     */
    private var goodsList = mutableListOf<PPLePrizePollEntity.PutBoxGoodsVos>()

    /**
     * This is built lazily on first access in onViewCreated, which comes after onCreate has filled
     * goodsList.
     */
    private val adapter: BaseQuickAdapter<PPLePrizePollEntity.PutBoxGoodsVos, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<PPLePrizePollEntity.PutBoxGoodsVos, BaseViewHolder>(
                R.layout.oh,
                goodsList
            ) {

            /**
             * Rows with a level show price and probability, and rows without one show fixed texts
             * and a fixed image instead. The fields after the if/else are set for both kinds.
             */
            override fun convert(helper: BaseViewHolder?, item: PPLePrizePollEntity.PutBoxGoodsVos?) {
                helper?.let {vs->
                    item?.let {vit->
                        if(vit.level == null){
                            vs.setBackgroundRes(R.id.ed, R.drawable.ma)
                            ImageUtil.loadImg(vs.getView<ImageView>(R.id.a3x),R.drawable.ael)
                            vs.setText(R.id.b_w,"全部赏售完后赠送")
                            vs.setText(R.id.ba2,"赠送")
                        }else{
                            vit.level?.let {vl->
                                var bgId = R.drawable.me
                                var imgId = R.drawable.ae3
                                // Levels 5, 4 and 3 each pick their own background and badge; any
                                // other level, such as 1 or 2, uses the same pair as the defaults
                                // above.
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
                                // A level icon from the server takes priority; only an empty one
                                // falls back to the bundled badge chosen above.
                                if(TextUtils.isEmpty(vl.icon)){
                                    vs.setImageResource(R.id.a3x,imgId)
                                }else{
                                    ImageUtil.loadImg(vs.getView<ImageView>(R.id.a3x),vl.icon)
                                }

                            }

                            // The price goes through keepTwoDecimal and the R.string.mt format,
                            // and the probability gets a "%" suffix, so 12.5 shows as "12.5%".
                            vs.setText(R.id.b_w,"售价:"+getString(R.string.mt, APPUtils.keepTwoDecimal(vit.price.toString())))
                            vs.setText(R.id.ba2,vit.probability.toString()+"%")

                        }

                        // Visibility of b_s depends only on pushErpType being 1.
                        vs.setGone(R.id.b_s,vit.pushErpType == 1)
                        vs.setText(R.id.b38, vit.goodsName)
                        // Shows remaining over total: unsold 3 and soldOut 7 give "3/10".
                        vs.setText(R.id.b1f, vit.unsold.toString() +"/" +(vit.soldOut+vit.unsold))
                        ImageUtil.loadImg(vs.getView<ImageView>(R.id.a33), vit.goodsPic)

                        // Visibility of a5t depends only on whether unsold is 0 or below.
                        vs.setGone(R.id.a5t, vit.unsold <= 0)

                        vs.itemView.setOnClickListener {
                            fun openItemDetails(goods: PPLePrizePollEntity.PutBoxGoodsVos, dialog: PPLeJackpotDialog, view: View) {
                                // Shown in this dialog's child fragment manager, so it opens above
                                // the list.
                                PPLItemDetailsDialog.newInstance(goods).showAllowingLoss(dialog.childFragmentManager, "")
                            }
                            openItemDetails(vit, this@PPLeJackpotDialog, it)
                        }

                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
        // Needs the "goods" entry that newInstance writes. requireArguments throws if there are no
        // arguments, and the cast expects an ArrayList.
        goodsList.addAll(requireArguments().getSerializable("goods") as ArrayList<PPLePrizePollEntity.PutBoxGoodsVos>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.let {
            // The first read of adapter builds it here, after goodsList has been filled in
            // onCreate.
            it.rvList.adapter = adapter

            val space12 = App.mContext.resources.getDimension(R.dimen.l3)
            val right = App.mContext.resources.getDimension(R.dimen.o4)
            val bottom = App.mContext.resources.getDimension(R.dimen.kr)
            // The decoration takes right, space12 and bottom in that order, and the pixel sizes
            // are truncated to whole numbers.
            val dec = CommonItemDecoration(right.toInt(), space12.toInt(), bottom.toInt())
            it.rvList.addItemDecoration(dec)
        }

    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)
    }

    companion object {
        /**
         * Only the goods list is passed; no title or other setting is stored in the arguments.
         */
        fun newInstance(data: List<PPLePrizePollEntity.PutBoxGoodsVos>,): PPLeJackpotDialog {
            val args = Bundle()
            val fragment = PPLeJackpotDialog()
            // The copy is kept in the arguments, so later changes to the caller's list are not seen
            // here and a recreated dialog lists the same goods.
            args.putSerializable("goods", ArrayList(data))
            fragment.arguments = args
            return fragment
        }
    }

}
