/*
 * Shows a dialog that loads a list of wall results from the mall Retrofit service and pages
 * through them in a ViewPager, with a row of dots and a serial-number label that follow the
 * selected page. newInstance stores two ids in the arguments. onCreateView inflates the binding
 * into root. onActivityCreated reads the ids back, starts the asynchronous request and wires the
 * three buttons. When a response carries a non-null info list, setupPager builds the page
 * listener, the adapter and the dots from that list, which is shared through the infos field.
 */
package com.talrera.module.game.buildWalls

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.ExposedDialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.WallWindow
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.WallResultDialogBinding
import com.talrera.voicebroadcast.databinding.WallResultItemBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallResultDialog : ExposedDialogFragment() {

    /**
     * Compared with actId in onGoSeeClick to choose between finishing the host activity and only
     * dismissing; both ids start empty and are filled from the arguments in onActivityCreated.
     */
    var actIdAvctivity = ""
    var actId = ""

    /**
     * Set in onCreateView; the later steps reach views only through it and do nothing while it is
     * null.
     */
    var root: WallResultDialogBinding? = null

    /**
     * Assigned only when a response brings a non-null info list; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var infos: MutableList<WallWindow.DataBean.InfoBean>

    companion object {
        @JvmStatic
        fun newInstance(actIdAvctivity: String, actId: String) =
            WallResultDialog().apply {
                // The ids travel under these keys and are read back with the same keys in
                // onActivityCreated.
                arguments = Bundle().apply {
                    putString("actIdAvctivity", actIdAvctivity)
                    putString("actId", actId)
                }
            }
    }


    private fun openMyBoxes(v: View) {
        APPUtils.dealUrl(context, "app://myBoxes")
        this.dismiss()
    }

    /**
     * In both branches BuildWallsEndActivity is then started with actId and false, provided
     * context is non-null at that point.
     */
    private fun onGoSeeClick(v: View) {
        // Finish the host activity when both ids match, otherwise only close the dialog
        if (TextUtils.equals(actIdAvctivity, actId)) {
            activity?.finish()
        } else {
            dismiss()
        }
        context?.let { BuildWallsEndActivity.start(it, actId, false) }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here in
        // onCreate rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.g5)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = WallResultDialogBinding.inflate(inflater)
        root = binding
        return binding.root!!

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        root?.let {
            // If arguments is null, the safe call gives null and toString turns it into the text
            // "null" rather than an empty string.
            actIdAvctivity = arguments?.getString("actIdAvctivity", "").toString()
            actId = arguments?.getString("actId", "").toString()

            // The request is asynchronous, so the click listeners below are set before any
            // response arrives; a failure or a body without info leaves the pager with no adapter.
            App.mallRetrofit.create(IMainMVP.Model::class.java)
                .wallWindow().enqueue(object : Callback<WallWindow> {
                    override fun onResponse(call: Call<WallWindow>?, response: Response<WallWindow>?) {

                        val info = response?.body()?.data?.info
                        if (null != info) {
                            infos = info
                            setupPager(info!!)
                        }
                    }

                    override fun onFailure(call: Call<WallWindow>?, t: Throwable?) {

                    }

                })
            it.toShip.setOnClickListener {v->
                openMyBoxes(v)
            }

            it.goSee.setOnClickListener {v->
                onGoSeeClick(v)
            }

            it.close.setOnClickListener {v->
                onCloseClick(v)
            }
        }
    }

    /**
     * Assumes llGuideGroup holds one child per page and infos has at least as many entries as the
     * adapter count, since both are indexed by page position.
     */
    private class HeadViewPagerListener(var llGuideGroup: LinearLayout, var pageView: ViewPager, var num:TextView, var infos: MutableList<WallWindow.DataBean.InfoBean>) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // For example, with 3 pages and position 1, dot 1 gets hl, dots 0 and 2 get hi, and
            // num shows infos[1].serialNumber.
            val pageCount = pageView.adapter!!.count
            for (i in 0 until pageCount) {
                if (i == position){
                    num.text = infos[position].serialNumber
                    (llGuideGroup.getChildAt(i)).setBackgroundResource(R.drawable.hl)
                }else{
                    (llGuideGroup.getChildAt(i)).setBackgroundResource(R.drawable.hi)
                }

            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    /**
     * Called from onResponse. The listener reacts only to page changes, so the serial number for
     * page 0 is set here by hand.
     */
    private fun setupPager(list: MutableList<WallWindow.DataBean.InfoBean>) {
        root?.let {
            try {

                // App.dip2px converts the 30 dp margin to pixels.
                it.viewpager.pageMargin = App.dip2px(30F)
                val llGuideGroup = it.llGuideGroup
                val viewpager = it.viewpager
                val num = it.num
                val listener = HeadViewPagerListener(llGuideGroup, viewpager, num,list)
                it.viewpager.addOnPageChangeListener(listener)
                // Keeps up to 3 pages on each side of the current one attached.
                it.viewpager.offscreenPageLimit = 3
                if (list.isNotEmpty()){
                    it.num.text = list[0].serialNumber
                }else{
                    it.num.text = ""
                }

                // The background switches to a9x as soon as any entry has a non-zero isSpecial;
                // for example, with values 0, 2, 0 the loop stops at the second entry.
                for (s in list) {
                    if (s.isSpecial != 0) {
                        it.ggqTcBj.setBackgroundResource(R.drawable.a9x)
                        break
                    }
                }

            } catch (e: Exception) {

            }

            // Each page is inflated from list[position]. Its root view is both added to the
            // container and returned as the key, so isViewFromObject compares by identity and
            // destroyItem removes that same view.
            it.viewpager.adapter = object : PagerAdapter() {
                override fun instantiateItem(container: ViewGroup, position: Int): Any {

                    val infoBean = list[position]
                    val view = WallResultItemBinding.inflate(LayoutInflater.from(activity))

                    view.wallName.text = infoBean.goodsName
                    view.wallSeries.text = infoBean.seriesName

                    ImageUtil.loadSmallRoundImg(view.wallPic, infoBean.cardPic, App.dip2px(15F))

                    // Values 1 and 2 pick different title images; any other value hides the title
                    // and picBg with INVISIBLE, so both keep their layout space.
                    if (infoBean.isSpecial == 1) {
                        view.ggqTcTitle.visibility = View.VISIBLE
                        view.picBg.visibility = View.VISIBLE
                        view.ggqTcTitle.setImageResource(R.drawable.a9p)
                    } else if (infoBean.isSpecial == 2) {
                        view.ggqTcTitle.visibility = View.VISIBLE
                        view.picBg.visibility = View.VISIBLE
                        view.ggqTcTitle.setImageResource(R.drawable.a9q)
                    } else {
                        view.ggqTcTitle.visibility = View.INVISIBLE
                        view.picBg.visibility = View.INVISIBLE
                    }

                    container.addView(view.root)

                    return view.root!!
                }

                override fun getCount(): Int {
                    return list.size
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view === `object`
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View?)
                }
            }

            val adapter = it.viewpager.adapter!!

            //原来位置放圆点的LinearLayout
            if (adapter.count == 1) {
                it.llGuideGroup.visibility = View.GONE
            } else {
                it.llGuideGroup.visibility = View.VISIBLE
            }

            //获取轮播条数
            if (it.viewpager != null) {
                //创建layoutparams,相关参数的单位是像素px
                val parames = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The margin is 5 raw pixels, not dp, and this one params object is shared by
                // every dot.
                parames.rightMargin = 5
                if (it.viewpager.adapter!!.count > 0) {
                    val pages = it.viewpager.adapter!!.count
                    // Clears dots left by an earlier call before adding one per page, with the
                    // first drawn as hl to match the initial page 0.
                    it.llGuideGroup.removeAllViews()
                    //循环添加点，注意layoutparams的更改方法
                    for (i in 0 until pages) {
                        val item = ImageView(it.llGuideGroup.context)
                        item.layoutParams = parames
                        //第一个小点设置为选中，其余的默认
                        item.setBackgroundResource(if (i == 0) R.drawable.hl else R.drawable.hi)
                        //添加到布局中
                        it.llGuideGroup.addView(item)
                    }
                }
            }

        }
    }
}
