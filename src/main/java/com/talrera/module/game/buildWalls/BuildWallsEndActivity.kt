/*
 * Shows the results screen of a group box-opening game for one activity id. The static start
 * launcher passes the activity id and an "exist" flag. initData reads them, wires the buttons and
 * builds three lists: all goods in a 4-column grid, the current user's goods in a horizontal row,
 * and up to four featured users. It then hides the root view and fetches the result data. The
 * network callback reveals the root, pads the goods grid with filler cells, filters the user's own
 * goods and fills the header, price and featured-user list.
 */
package com.talrera.module.game.buildWalls

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.WallsEndEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.TopicHomeFragment
import com.talrera.net.NetCallback
import com.talrera.util.FormatUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityEndBuildWallsBinding

import kotlin.math.min

/**
 * des: 拼箱拆拆乐结束页
 */
class BuildWallsEndActivity:BaseKotlinActivity<ActivityEndBuildWallsBinding>() {
    /**
     * Grid adapter for every good in the activity, including filler cells; created in initData and
     * filled in the network callback.
     */
    private lateinit var goodsAdapter:BaseQuickAdapter<WallsEndEntity.InfoBean.GoodsInfoListBean, BaseViewHolder>
    /**
     * Horizontal adapter for the current user's goods; openMyBox reads its data to build the box
     * screen.
     */
    private lateinit var userAdapter:BaseQuickAdapter<WallsEndEntity.InfoBean.GoodsInfoListBean, BaseViewHolder>
    private lateinit var ouqiAdapter:BaseQuickAdapter<WallsEndEntity.InfoBean.OuQiUserInfoListBean,BaseViewHolder>
    /**
     * Latest response info, kept so showRuleDialog can read its rule after the data arrives.
     */
    var info: WallsEndEntity.InfoBean? = null
    /**
     * goodsList and ouqiUserList are only the initial, empty backing lists of their adapters; the
     * callback swaps in the response lists with setNewData.
     */
    private val goodsList:MutableList<WallsEndEntity.InfoBean.GoodsInfoListBean> = mutableListOf()
     /**
      * Filled in the callback with goods whose userId matches the logged-in user, then handed to
      * userAdapter.
      */
     private val myGoodsList:MutableList<WallsEndEntity.InfoBean.GoodsInfoListBean> = mutableListOf()
    private val ouqiUserList:MutableList<WallsEndEntity.InfoBean.OuQiUserInfoListBean> = mutableListOf()

    /**
     * 请求结束页面数据
     */
    private fun requestWallsEndData(actId:String?){
        // The result is handled asynchronously; nothing on screen is filled until onResult runs.
        App.mallRetrofit.create(IMainMVP.Model::class.java).getWallsEndData(actId)
            .enqueue(
                NetCallback(
                object : BaseCallBack<BaseEntity<WallsEndEntity>> {
                    override fun onResult(entity: BaseEntity<WallsEndEntity>?, resultCode: Int) {
                        // Stops if the view binding is gone by the time the response arrives.
                        val rootBinding = viewBinding ?: return
                        // The root was hidden in initData and is revealed here before the entity
                        // is checked, so a null response still shows the empty layout.
                        rootBinding.consRoot.visibility = View.VISIBLE
                        if (entity == null) return
                        if (entity.code == 200) {
                            val binding = viewBinding ?: return
                            info = entity.data.info
                            val list: MutableList<WallsEndEntity.InfoBean.GoodsInfoListBean>? =
                                info?.goodsInfoList
                            val ouqiList = info?.ouQiUserInfoList
                            var cols =
                                (binding.rvAll.layoutManager as GridLayoutManager).spanCount
                            val count =
                                list?.size?.rem((binding.rvAll.layoutManager as GridLayoutManager).spanCount)
                            // Pads the grid so the last row is full, e.g. 10 goods with 4 columns
                            // leaves 2, so two filler cells are added. A null goods list counts
                            // as zero here.
                            var diff = cols - (count ?: 0)
                            // When the goods count is an exact multiple of 4, the remainder is 0
                            // and diff would be 4, a whole blank row. Example: 8 goods gives 8 % 4
                            // = 0, diff 4, reset to 0.
                            diff = if (diff == 4) 0 else diff
                            for (i in 0 until min(diff, cols)) {
                                val item = WallsEndEntity.InfoBean.GoodsInfoListBean()
                                // Filler cells are marked so the goods adapter draws only the
                                // status background and skips avatar, picture, number and type.
                                item.isFillIn = true
                                list?.add(item)
                            }
                            goodsAdapter.setNewData(list)
                            // Filters the padded list against the logged-in user's id to find the
                            // user's own goods.
                            list?.forEach {
                                if (TextUtils.equals(it?.userId, App.myAccount.data.user_id)){
                                    myGoodsList.add(it)
                                }
                            }
                            // The "my goods" row and its caption appear only when at least one
                            // good belongs to the user.
                            if (myGoodsList.size > 0) {
                                binding.rvMy.visibility = View.VISIBLE
                                binding.tvText.visibility = View.VISIBLE
                                userAdapter.setNewData(myGoodsList)
                            }else {
                                binding.rvMy.visibility = View.GONE
                                binding.tvText.visibility = View.GONE
                            }

                            binding.tvName.text = info?.seriesName
                            // The price is divided by 100 and formatted to two decimals before
                            // going into the R.string.mt template and the "售价：" label.
                            binding.tvPrice.setCustomizeText(
                                String.format(
                                    "售价：%s",
                                    App.mContext.getString(
                                        R.string.mt,
                                        FormatUtils.getTwoDecimal(
                                            info?.price!! / 100
                                        )
                                    )
                                )
                            )
                            ImageUtil.loadImg(binding.ivIcon, info?.coverPic)
                            // Featured users are bound last, after the goods grid and header.
                            bindOuqiUsers(ouqiList)
                        } else {
                            ToastUtil.showToast(this@BuildWallsEndActivity, entity.msg)
                        }
                    }
                })
            )
    }

    /**
     * 玩法说明
     */
    private fun showRuleDialog(activity: BuildWallsEndActivity, view: View) {
        // No dialog is shown when the response carried no rule or has not arrived yet.
        if (activity.info?.rule == null) return
        val rule = activity.info?.rule
        // Builds WallRuleDialog from the rule and shows it through showAllowingLoss under the
        // "wallRuleDialog" tag.
        WallRuleDialog.newInstance(rule!!).showAllowingLoss(activity.supportFragmentManager, "wallRuleDialog")
    }


    /**
     * 拆完之后查看我的盒柜
     */
    private fun openMyBox(activity: BuildWallsEndActivity, view: View) {
        // Converts each of the user's goods into a BoxItem of serial number, name and picture, in
        // adapter order.
        val list = ArrayList<BoxItem>()
        val adapterList = activity.userAdapter.data
        adapterList.forEach {
                list.add(BoxItem(it.serialNumber, it.goodsName, it.pic))
        }
        val myBoxData = MyBoxData(true, list)
        // The list is wrapped in MyBoxData with a true flag and handed to MyboxActivity.start.
        MyboxActivity.start(activity, myBoxData)
    }

    /**
     * 绑定欧气用户数据，最多取前4个
     */
    private fun bindOuqiUsers(list: List<WallsEndEntity.InfoBean.OuQiUserInfoListBean>?) {
        val binding = viewBinding ?: return
        if (list == null) return
            // Keeps at most the first four users, e.g. 6 users show 4 and 3 users show 3.
            val ouQiUserList = list.subList(0, min(4, list.size))
            // Column count equals the number of users shown, so they fill one row. An empty list
            // falls back to 1 because GridLayoutManager rejects a span count below 1.
            var cols = if (ouQiUserList.isNullOrEmpty()) 1 else ouQiUserList.size
            binding.rvOuqi.layoutManager = GridLayoutManager(this, cols)
            ouqiAdapter.setNewData(ouQiUserList)
    }

    override fun getContentView(): Int {
       return  R.layout.c9
    }

    override fun initData() {
        val binding = viewBinding ?: return
        // Both extras are written by start; a missing "exist" extra reads as false.
        val actId =  intent.getStringExtra("actId")
        val isEXIST = intent.getBooleanExtra("exist", false)
        // With "exist" the button just finishes this screen. Otherwise it calls
        // App.cleanActivityToHome with TopicHomeFragment. The button is wired before the actId
        // check.
        if (isEXIST) {
            binding.btnShare.text = "已经开箱了，去看下其他拼箱"
            binding.btnShare.setOnClickListener {
                finish()
            }
        } else {
            binding.btnShare.text = "已经开箱了，去逛下其它款"
            binding.btnShare.setOnClickListener {
                App.cleanActivityToHome(this, TopicHomeFragment::class.java, null)
            }
        }
        // A null or empty activity id shows a toast and closes the screen without making a
        // request.
        if (TextUtils.isEmpty(actId)) {
            ToastUtil.showToast(this, "不存在活动")
            finish()
            return
        }
        binding.titleBar.setTitle("拼箱拆拆乐")
        // Captures this activity for the click lambdas, which pass it to showRuleDialog and
        // openMyBox.
        var activity = this
        binding.ivPlayTip.setOnClickListener {
            showRuleDialog(activity, it)
        }
        var bitmap = BitmapFactory.decodeResource(
            this.resources,
            R.drawable.a8v
        )
         // Crops the right half of the drawable, e.g. a width of 200 gives x from 100 with width
         // 100.
         var halfBitmap = Bitmap.createBitmap(bitmap, bitmap.width / 2, 0, bitmap.width / 2, bitmap.height)
        binding.ivLine.setImageBitmap(halfBitmap)
        // Tapping the "my goods" area opens the box screen built from userAdapter's data.
        binding.consMy.setOnClickListener {
            openMyBox(activity,it)
        }
        binding.rvMy.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        userAdapter =  object : BaseQuickAdapter<WallsEndEntity.InfoBean.GoodsInfoListBean, BaseViewHolder>(R.layout.pk, myGoodsList) {
            override fun convert(helper: BaseViewHolder?, item: WallsEndEntity.InfoBean.GoodsInfoListBean?) {
                val ivMyGoods = helper?.getView<ImageView>(R.id.a2t)
                val ivType = helper?.getView<ImageView>(R.id.a2q)
                item?.let {
                    ImageUtil.loadImg(ivMyGoods, item.pic)
                      ivType?.visibility = View.VISIBLE
                    // Type 1 and 2 each get their own badge; any other type hides the badge.
                    when (item.type) {
                        1 -> {
                            ivType?.setImageResource(R.drawable.a9e)
                        }
                        2 -> {
                            ivType?.setImageResource(R.drawable.a9f)
                        }
                        else -> {
                            ivType?.visibility = View.GONE
                        }
                    }
                    // Any tap on one of the user's goods is forwarded to the consMy area's click
                    // listener.
                    helper?.itemView?.setOnClickListener { triggerMyClick(binding, it) }
                }
            }

            /**
             * 跳转盒柜页面
             */
            private fun triggerMyClick(binding: ActivityEndBuildWallsBinding, view: View) {
                // Reuses the consMy click listener so item taps and area taps open the same box
                // screen.
                binding.consMy.performClick()
            }

        }
        binding.rvMy.adapter = userAdapter
        ouqiAdapter = object : BaseQuickAdapter<WallsEndEntity.InfoBean.OuQiUserInfoListBean, BaseViewHolder>(R.layout.pl,ouqiUserList){
            override fun convert(helper: BaseViewHolder?, item: WallsEndEntity.InfoBean.OuQiUserInfoListBean?) {
                if (helper == null) return
                val ivGoods = helper.getView<ImageView>(R.id.a07)
                val ivFlag = helper.getView<ImageView>(R.id.a5h)
                val tvName = helper.getView<TextView>(R.id.bfi)
                val tvWinnerName = helper.getView<TextView>(R.id.be5)
                // With exactly two users, the left item (even position) gets 20dp right padding
                // and the right item gets 20dp left padding, pushing the pair apart. Other counts
                // set no padding here.
                if (ouqiAdapter.data.size == 2){
                    if (helper.adapterPosition % 2 == 0){
                        helper.itemView.setPadding(0,0, App.dip2px(20f),0)
                    }
                    else if (helper.adapterPosition % 2 == 1){
                        helper.itemView.setPadding( App.dip2px(20f),0,0,0)
                    }
                }
                item?.let {
                    tvName?.text = item.nickName
                    tvWinnerName?.text = item.goodsName
                    ImageUtil.loadImg(ivGoods, item.avatar)
                    // A single featured user gets a flag sized to wrap its content and one fixed
                    // image. With more users, the image is chosen by style 1, 2 or any other
                    // value.
                    if (ouqiAdapter.data.size == 1) {
                        (ivFlag?.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // -2 is the WRAP_CONTENT constant of ViewGroup.LayoutParams.
                            width = -2
                            height = -2
                        }
                        ivFlag?.setImageResource(R.drawable.a96)
                    }else{
                        when(item.style){
                            1 ->{
                                ivFlag?.setImageResource(R.drawable.a97)
                            }
                            2 ->{
                                ivFlag?.setImageResource(R.drawable.a98)
                            }
                            else ->{
                                ivFlag?.setImageResource(R.drawable.a99)
                            }
                        }
                    }
                }
            }

        }
        binding.rvOuqi.adapter = ouqiAdapter
        // This span of 4 is the column count that onResult's padding and the right-edge check in
        // convert rely on.
        binding.rvAll.layoutManager = GridLayoutManager(this, 4)
        goodsAdapter =
            object :
                BaseQuickAdapter<WallsEndEntity.InfoBean.GoodsInfoListBean, BaseViewHolder>(
                    R.layout.pj,
                    goodsList
                ) {

                override fun convert(helper: BaseViewHolder?, item: WallsEndEntity.InfoBean.GoodsInfoListBean?) {
                    val ivGoodsStatus = helper?.getView<ImageView>(R.id.a3n)
                    val tvQuantity = helper?.getView<TextView>(R.id.b8_)
                    val ivPrizeName = helper?.getView<ImageView>(R.id.a16)
                    val ivType = helper?.getView<ImageView>(R.id.a2q)
                    val ivAvatar = helper?.getView<ImageView>(R.id.a07)
                    val ivAvatarBg = helper?.getView<ImageView>(R.id.a0s)

                    // Every view is reset to hidden or blank first, so a recycled cell shows
                    // nothing stale and filler cells stay empty.
                    ivAvatar?.visibility = View.INVISIBLE
                    ivPrizeName?.visibility = View.INVISIBLE
                    ivAvatarBg?.visibility = View.INVISIBLE
                    ivType?.visibility = View.INVISIBLE
                    tvQuantity?.text = ""
                    // The status background is decoded again on every bind and cropped differently
                    // for the last column.
                    var bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.a7e
                    )
                    val height = bitmap.height
                    var halfBitmap: Bitmap?
                    var isRight = helper != null && helper.adapterPosition % 4 == 3
                    if (!isRight) {
                        // Other columns take the slice starting at one third with half the width.
                        // For a 300px bitmap that is x 100 to 250.
                        halfBitmap = Bitmap.createBitmap(
                            bitmap,
                            bitmap.width / 3,
                            0,
                            bitmap.width / 2,
                            height
                        )
                    } else {
                        // The rightmost column takes the last third. For a 300px bitmap that is x
                        // 200 to 300.
                        halfBitmap = Bitmap.createBitmap(
                            bitmap,
                            bitmap.width * 2 / 3,
                            0,
                            bitmap.width / 3,
                            height
                        )
                    }
                    ivGoodsStatus?.setImageBitmap(halfBitmap)

                    // Filler cells stop here, after the background is set, leaving the reset blank
                    // state.
                    if (item?.isFillIn!!) {
                        return
                    }
                    item?.let {
                        ivAvatar?.visibility = View.VISIBLE
                        ivPrizeName?.visibility = View.VISIBLE
                        ivAvatarBg?.visibility = View.VISIBLE
                        ImageUtil.loadImg(ivPrizeName, item.pic)
                        ImageUtil.loadImg(ivAvatar, item.avatar)
                        tvQuantity?.text = item.serialNumber
                        ivType?.visibility = View.VISIBLE
                        // Type 1 and 2 use different badge images from the user's row; other types
                        // hide the badge.
                        when (item.type) {
                            1 -> {
                                ivType?.setImageResource(R.drawable.a_0)
                            }
                            2 -> {
                                ivType?.setImageResource(R.drawable.a_1)
                            }

                            else -> {
                                ivType?.visibility = View.GONE
                            }
                        }

                    }
                }

            }
        binding.rvAll.adapter = goodsAdapter
        /**
         * 列表底部空白区域
         */
        val footerView = TextView(this@BuildWallsEndActivity)
        // A blank 65dp footer leaves empty space below the last grid row.
        footerView.height = App.dip2px(65f)
        goodsAdapter.setFooterView(footerView)
        // Keeps the page hidden until onResult makes it visible.
        binding.consRoot.visibility = View.INVISIBLE
        requestWallsEndData(actId)

    }


    companion object{
        @JvmStatic
        fun start(context: Context, actId:String, isEXIST:Boolean){
            var intent = Intent(context,BuildWallsEndActivity::class.java)
            intent.putExtra("actId",actId)
            intent.putExtra("exist",isEXIST)
            ContextCompat.startActivity(context,intent,null)
        }
    }
}
