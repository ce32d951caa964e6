/*
 * Shows one bean-mall goods item and lets the user share it or save a mini-program code for it.
 * start() passes a list item as the "info" extra, initData loads the full details by its id, and
 * updateUI stores them in data and fills the price, title, image pager with dot indicators,
 * description list and share card. The share panel (consShare) opens only after fetchAccessToken
 * has put the extra text in mExtra. The sharing and saving paths then read data, and the access
 * token cached in SPUtils under "save_access_token_" plus the user id. Every button is routed
 * through onClick by view id.
 */
package com.talrera.module.mall.beanMall

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.bean.AppletSharingEntity
import com.talrera.bean.BaseEntity
import com.talrera.bean.BeanMallDataEntity
import com.talrera.bean.BeanMallDetailsEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.dolls.dollsdetails.DollsDetailsAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.net.NetCallback
import com.talrera.util.DialogUtils
import com.talrera.util.FormatUtils
import com.talrera.util.SPUtils
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.dialog.EasyDialog
import com.talrera.voicebroadcast.databinding.ActivityBeanMallExchangeDetailBinding
import kotlin.math.min

/**
 * The activity is its own click listener for every button registered in initData, so each new
 * button needs a branch in onClick.
 */
class BeanMallExchangeDetailActivity :
    BaseKotlinActivity<ActivityBeanMallExchangeDetailBinding>(),
    View.OnClickListener {

    /**
     * Parallel lists that updateUI fills together: page i of the pager shows images[i] and loads
     * the URL in imageStrs[i].
     */
    var images: ArrayList<ImageView> = ArrayList()
    var imageStrs = ArrayList<String>()
    /**
     * Assigned only in updateUI after a successful load, so the onClick branches that use it first
     * check isInitialized; until then those taps do nothing.
     */
    lateinit var data: BeanMallDetailsEntity
    /**
     * Set from the token response just before showExchangeHint reads it, so the panel text always
     * needs a completed fetchAccessToken first.
     */
    lateinit var mExtra: String

    /**
     * Registers the buttons, marks tvSwap as selected, and starts loading details for the id
     * carried by the "info" extra.
     */
    override fun initData() {
        viewBinding?.apply {
            titleBar.setTitle("兑换详情")
            tvShare.setOnClickListener(this@BeanMallExchangeDetailActivity)
            tvSwap.setOnClickListener(this@BeanMallExchangeDetailActivity)
            tvSwap.isSelected = true
            tvWx.setOnClickListener(this@BeanMallExchangeDetailActivity)
            tvPyq.setOnClickListener(this@BeanMallExchangeDetailActivity)
            tvSave.setOnClickListener(this@BeanMallExchangeDetailActivity)
            ivClose.setOnClickListener(this@BeanMallExchangeDetailActivity)

            // Requires the Serializable "info" extra that start() puts; without it the cast
            // throws.
            val info = intent.getSerializableExtra("info") as BeanMallDataEntity.ListBean
            loadDetails(info.id.toString())
        }
    }

    /**
     * The loading indicator shown here is hidden in the callback for any response, including a
     * null entity, which otherwise does nothing.
     */
    private fun loadDetails(id: String) {
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java).beanMallDetails(App.myAccount.data.sid, id)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<BeanMallDetailsEntity>> {
                override fun onResult(entity: BaseEntity<BeanMallDetailsEntity>?, requestType: Int) {
                    dismissLoadingProgress()
                    entity?.let {
                        if (it.code == 200) {
                            // A 200 code is expected to carry data; a null body here throws. Any
                            // other code only shows the server message.
                            updateUI(it.data!!)
                        } else {
                            ToastUtil.showToast(this@BeanMallExchangeDetailActivity, it.msg)
                        }
                    }

                }
            }))
    }

    /**
     * Called once per successful load and mutates the views in place, also replacing the pager
     * adapter and adding a page listener.
     */
    private fun updateUI(data: BeanMallDetailsEntity) {
        this.data = data
        viewBinding?.apply {

            titleBar.setTitle(data.goodsName)


            // fenRmb is in hundredths, so 1250 shows as getTwoDecimal(12.5), for example "12.50".
            // A zero or negative value shows the bean price only, and the passed words are the
            // parts formatTextViewStyle styles.
            if (data.fenRmb <= 0) {
                val info2 = getString(R.string.bean_mall_price_bean, data.beans.toString())
                FormatUtils.formatTextViewStyle(tvAmount, info2, "#0E0F12", 14f, "金豆")
                FormatUtils.formatTextViewStyle(tvPrice, info2, "#0E0F12", 14f, "金豆")

            } else {
                val info2 = getString(
                    R.string.bean_mall_price_bean_rmb,
                    data.beans.toString(),
                    FormatUtils.getTwoDecimal(data.fenRmb / 100.0)
                )
                FormatUtils.formatTextViewStyle(tvAmount, info2, "#0E0F12", 14f, "金豆+", "元")
                FormatUtils.formatTextViewStyle(tvPrice, info2, "#0E0F12", 14f, "金豆+", "元")
            }
            // With either purchase limit set, the title is "logo " plus the name, and the span
            // over characters 0 to 4 swaps "logo" for the limit icon. For "Cup" the result is
            // icon, space, "Cup".
            if (data.peopleTotalLimit > 0 || data.peopleDayLimit > 0) {
                val logo = "logo ${data.goodsName}"
                // 构建SpannableString以应用ImageSpan
                val ss = SpannableString(logo)
                // 从drawable中获取图标
                val drawable = resources.getDrawable(R.drawable.ic_bean_mall_limit)
                // An ImageSpan draws its drawable inside the drawable's bounds, so without these
                // intrinsic bounds the icon would have no size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                // 应用ImageSpan
                ss.setSpan(ImageSpan(drawable), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvTitle.text = ss
            } else {
                tvTitle.text = data.goodsName
            }

            // One LayoutParams object shared by every indicator dot, giving each a 2dp right
            // margin.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.apply {
                rightMargin = App.dip2px(2f)
            }
            // 多张图片以逗号分隔，每张图片对应一个指示点
            if (data.goodsPic?.contains(",") == true) {
                val imgs = data.goodsPic!!.split(",")
                for ((index, s) in imgs.withIndex()) {
                    val imageView = ImageView(this@BeanMallExchangeDetailActivity)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    images.add(imageView)
                    imageStrs.add(s)
                    val viewF = ImageView(llGuideGroup.context)
                    viewF.layoutParams = params
                    viewF.setBackgroundResource(if (index == 0) R.drawable.guide_dot_selected else R.drawable.guide_dot_normal)
                    llGuideGroup.addView(viewF)
                }
                if (imgs.size > 1) {
                    llGuideGroup.visibility = View.VISIBLE
                } else {
                    llGuideGroup.visibility = View.GONE
                }
            } else {

                // A value without a comma is treated as a single image with no indicator.
                val imageView = ImageView(this@BeanMallExchangeDetailActivity)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                images.add(imageView)
                imageStrs.add(data.goodsPic.toString())
                llGuideGroup.visibility = View.GONE
            }
            // Pages reuse the ImageViews built above rather than inflating views. instantiateItem
            // loads the URL and attaches the view, and destroyItem detaches it.
            vpIcon.adapter = object : PagerAdapter() {
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val image = images[position]
                    ImageUtil.loadImg(
                        image,
                        imageStrs[min(imageStrs.size, position)]
                    )
                    container.addView(image)
                    return image
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View)
                }

                override fun getCount(): Int {
                    return images.size
                }

                // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged
                // instead of keeping existing ones.
                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }

                // The object returned by instantiateItem is the view itself, so identity is the
                // match.
                override fun isViewFromObject(view: View, o: Any): Boolean {
                    return view === o
                }
            }

            // goodsDesc is split on commas, and each part becomes one item of the
            // DollsDetailsAdapter list. An empty value hides the list.
            if(!TextUtils.isEmpty(data.goodsDesc)){
                rvDesc.visibility = View.VISIBLE
                val arrayList = data.goodsDesc.split(",")
                val dollsDetailsAdapter =
                    DollsDetailsAdapter(R.layout.item_dolls_details, arrayList, this@BeanMallExchangeDetailActivity)
                rvDesc.layoutManager = LinearLayoutManager(this@BeanMallExchangeDetailActivity)
                rvDesc.adapter = dollsDetailsAdapter
            }else{
                rvDesc.visibility = View.GONE
            }
            // The customer note block appears only when customerDesc has text.
            if(!TextUtils.isEmpty(data.customerDesc)){
                llDescText.visibility = View.VISIBLE
                tvDesc.text = data.customerDesc
            }else{
                llDescText.visibility = View.GONE
            }

            vpIcon.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Repaints every dot so only the one at the selected page is highlighted.
                // getChildAt returns null for an index past the last child, which the safe call
                // skips.
                override fun onPageSelected(position: Int) {
                    val size = llGuideGroup.childCount
                    for (i in 0..size) {
                        (llGuideGroup.getChildAt(i))?.let {
                            it.setBackgroundResource(if (i == position) R.drawable.guide_dot_selected else R.drawable.guide_dot_normal)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Sharing is offered only for items flagged isShare. The hidden share card is
            // prefilled with the user's avatar and nick, plus the item cover and name.
            if (data.isShare) {
                tvShare.visibility = View.VISIBLE
                ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar)
                ImageUtil.loadImg(ivImage, data.coverPic)
                tvBoxNameShare.text = data.goodsName
                tvNick.text = App.myAccount.data.nick
            } else {
                tvShare.visibility = View.GONE
            }
        }

    }


    /**
     * While the share panel is visible, back only hides it, and a second back leaves the screen.
     * With no binding, back does nothing.
     */
    override fun onBackPressed() {
        viewBinding?.let {
            if (it.consShare.visibility == View.VISIBLE) {
                it.consShare.visibility = View.GONE
            } else {
                super.onBackPressed()
            }
        }
    }


    override fun getContentView(): Int = R.layout.activity_bean_mall_exchange_detail

    override fun onClick(v: View?) {
        viewBinding?.apply {
            // The tapped view is disabled for 1000 ms so a quick double tap cannot start the same
            // request twice.
            v?.isEnabled = false

            v?.postDelayed({
                v.isEnabled = true
            }, 1000)

            when (v?.id) {
                // The bcv id starts the token fetch, which opens the share panel when it succeeds.
                R.id.bcv -> {
                    if (this@BeanMallExchangeDetailActivity::data.isInitialized) {
                        fetchAccessToken()
                    }
                }
                // The bef id opens BeanMallDialog with the loaded details.
                R.id.bef -> {
                    if (this@BeanMallExchangeDetailActivity::data.isInitialized)
                        BeanMallDialog.newInstance(data).show(supportFragmentManager, "")
                }
                // The baa id shares the item as a mini program to a chat, then closes the panel.
                R.id.baa -> {
                    if (this@BeanMallExchangeDetailActivity::data.isInitialized) {
                        shareToWxFriend(data.coverPic)
                    }
                    consShare.visibility = View.GONE
                }
                // The bh2 id requests the mini-program code with the cached token, or "" when none
                // is cached, passing false as the last flag.
                R.id.bh2 -> {
                    if (this@BeanMallExchangeDetailActivity::data.isInitialized) {
                        val token = SPUtils.get(
                            this@BeanMallExchangeDetailActivity, "save_access_token_" + App.myAccount.data.user_id, ""
                        ) as String
                        shareMiniCode(token, data.coverPic, false)
                    }
                    consShare.visibility = View.GONE
                }

                // When READ_MEDIA_IMAGES is already granted, this goes straight to
                // requestImagePermission. Otherwise a MessageDialog asks first, and its listener
                // ignores which view was tapped.
                R.id.bc4 -> {
                    if (XXPermissions.isGranted(App.mContext, Permission.READ_MEDIA_IMAGES)) {
                        requestImagePermission()
                    } else {
                        MessageDialog.newIns(1).setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限").setButton("否", "是")
                            .setOnClickListener { view: View -> onSavePermissionDialogClick(view) }
                            .showAllowingLoss(supportFragmentManager, "")
                    }
                }
                // The a1o id only closes the share panel.
                R.id.a1o -> {
                    consShare.visibility = View.GONE
                }
            }
        }

    }

    /**
     * The token is cached per user. For user_id 42 the key is "save_access_token_42". The cached
     * path sends "1" and reuses the stored token. The uncached path sends "0", opens the panel
     * with the returned token and stores it.
     */
    private fun fetchAccessToken() {
        showLoadingProgress()
        val token = SPUtils.get(
            this@BeanMallExchangeDetailActivity, "save_access_token_" + App.myAccount.data.user_id, ""
        ) as String
        if (!TextUtils.isEmpty(token)) {
            App.retrofit.create(IWawaMVP.Model::class.java)
                .requestAccess_token(App.myAccount.data.sid, "0", "1")
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<AppletSharingEntity>> {
                    override fun onResult(entity: BaseEntity<AppletSharingEntity>?, requestType: Int) {
                        dismissLoadingProgress()
                        entity?.let {
                            if (it.code == 200) {
                                if (it.data != null) {
                                    mExtra = entity.data!!.extra
                                    showExchangeHint(token)
                                    return
                                }
                            }
                            // Reached for a non-200 code or a 200 with null data, and shows the
                            // server message.
                            ToastUtil.showToast(this@BeanMallExchangeDetailActivity, it.msg)
                        }
                    }
                }))
        } else {
            App.retrofit.create(IWawaMVP.Model::class.java)
                .requestAccess_token(App.myAccount.data.sid, "0", "0")
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<AppletSharingEntity>> {
                    override fun onResult(entity: BaseEntity<AppletSharingEntity>?, requestType: Int) {
                        dismissLoadingProgress()
                        entity?.let {
                            if (it.code == 200) {
                                if (it.data != null) {
                                    mExtra = entity.data!!.extra
                                    showExchangeHint(entity.data!!.access_token)
                                    SPUtils.put(
                                        this@BeanMallExchangeDetailActivity,
                                        "save_access_token_" + App.myAccount.data.user_id,
                                        entity.data!!.access_token
                                    )
                                    return
                                }
                            }
                            ToastUtil.showToast(this@BeanMallExchangeDetailActivity, it.msg)
                        }
                    }
                }))
        }
    }

    /**
     * 分享小程序获取分享二维码
     */
    private fun shareMiniCode(accessToken: String, coverPic: String, b: Boolean) {
        // Reads data and tvAmount, so updateUI must have run. b is passed through unchanged: true
        // from the save path, false from the bh2 button.
        viewBinding?.apply {
            var platForm = App.platForm
            // Strips the "h5@" marker, so "h5@abc" is sent as "abc".
            if (platForm.contains("h5@"))
                platForm = platForm.replace("h5@", "")
            // 小程序路径
            val partUrl = if (data.partUrl != null) data.partUrl else "newActivityPackage"
            // The page path is wrapped in literal double quotes before it is passed on.
            val path = "\"$partUrl/pages/beansMallDetail/main\""
            // 小程序参数

            val finalTxt = "\"" + platForm + "#" + data.id +
                    "#" + App.myAccount.data.user_id + "#appShare#" + "\""
            ShareMiniProgramUtitls.requestMiniCode(
                this@BeanMallExchangeDetailActivity,
                accessToken,
                data.goodsName,
                data.id.toString(),
                coverPic,
                b,
                tvAmount.text.toString(),
                false,
                finalTxt,
                path
            )

        }
    }

    /**
     * With partUrl "pkg" and id 7, the path becomes
     * "pkg/pages/beansMallDetail/main?openType=appShare&id=7&goodsName=" followed by the raw name.
     * The title is the fixed prefix plus the goods name.
     */
    private fun shareToWxFriend(coverPic: String) {
        // 小程序路径
        val partUrl = if (data.partUrl != null) data.partUrl else "newActivityPackage"
        val path = String.format("%s/pages/beansMallDetail/main?openType=appShare&id=%s&goodsName=%s",
            partUrl,
            data.id,
            data.goodsName)
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
            this@BeanMallExchangeDetailActivity,
            "【新用户可领取199元】" + data.goodsName,
            path,
            coverPic)
    }


    /**
     * 显示分享面板
     */
    private fun showExchangeHint(accessToken: String) {
        // Renders the bean_mall_share_extra resource as HTML with mExtra filled in, then opens the
        // panel. The accessToken argument is not read here.
        viewBinding?.apply {
            tvLijianjinText.text = Html.fromHtml(getString(R.string.bean_mall_share_extra, mExtra))
            consShare.visibility = View.VISIBLE
        }
    }

    /**
     * When the permission is granted, this prepares the directory through App.checkVoiceLiveDir
     * and requests the code with the cached token and true. It then closes the panel.
     */
    private fun requestImagePermission() {
        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                viewBinding?.apply {
                    App.checkVoiceLiveDir()
                    val token = SPUtils.get(
                        this@BeanMallExchangeDetailActivity,
                        "save_access_token_" + App.myAccount.data.user_id,
                        ""
                    ) as String
                    shareMiniCode(token, data.coverPic, true)
                    consShare.visibility = View.GONE
                }
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                // A plain denial does nothing. Only a "don't ask again" denial shows a dialog
                // pointing the user to system settings.
                if (doNotAskAgain) {
                    val content = String.format("无法启动保存")
                    val tip = String.format(
                        "请到设置中为%s开放存储权限(打开)",
                        getString(R.string.app_name), getString(R.string.app_name)
                    )
                    DialogUtils.showTwoBtnSimpleDialog(
                        this@BeanMallExchangeDetailActivity,
                        content,
                        tip,
                        null,
                        "知道了"
                    ) { dialog: EasyDialog, which: Int -> onPermissionDialogResult(this@BeanMallExchangeDetailActivity, dialog, which) }
                }
            }
        })
    }

    /**
     * A which of 1 opens the system permission page for READ_MEDIA_IMAGES. The dialog is toggled
     * for every button.
     */
    private fun onPermissionDialogResult(activity: BeanMallExchangeDetailActivity, dialog: EasyDialog, which: Int) {
        if (which == 1) {
            XXPermissions.startPermissionActivity(
                activity,
                arrayOf(
                    Permission.READ_MEDIA_IMAGES
                )
            )
        }
        dialog.toggleDialog()
    }

    private fun onSavePermissionDialogClick(view: View) {
        requestImagePermission()
    }

    /**
     * The only entry point shown, it stores the list item as the "info" extra that initData reads.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, bean: BeanMallDataEntity.ListBean) {
            val intent = Intent(context, BeanMallExchangeDetailActivity::class.java)
            intent.putExtra("info", bean)
            context.startActivity(intent)
        }
    }
}
