/*
 * Shows a VIP benefits screen. It requests the user's VIP data, then builds one ViewPager page and
 * one indicator dot per entry in info, plus a three-column grid of privileges. When a page is
 * selected, bindVipInfo fills the header texts, grade images and growth bar for that entry and
 * stores its grade and vipId in currentGrade and currentVipId. The grid adapter reads those fields
 * to color or gray each privilege and to show its award from the two award maps. Swiping
 * crossfades six stacked background views by scroll offset.
 */
package com.talrera.module.vip

import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.VipEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityVipBenefitBinding

class VipBenefitActivity : BaseKotlinActivity<ActivityVipBenefitBinding>() {
    /**
     * Stays null until a successful response builds it, so every use goes through ?.
     */
    var adapter: BaseQuickAdapter<VipEntity.PrivilegeListBean, BaseViewHolder>? = null

    /**
     * Assigned only in the success branch of requestData, before the pager gets its adapter; page
     * callbacks read it, and reading it before assignment throws.
     */
    lateinit var data: VipEntity
    /**
     * True from a page selection until scrolling settles back to idle.
     */
    var select = false
    /**
     * Grade and vipId of the page last bound by bindVipInfo. The grid adapter checks currentGrade
     * against each privilege's vipList and builds award map keys from currentVipId.
     */
    var currentGrade: Int = 0
    var currentVipId = 0
    override fun getContentView(): Int {
        return R.layout.e3
    }

    /**
     * Fills the header for the page at pos. Both callers pass data itself as vipEntity, so the two
     * names refer to the same object. The status label compares the page's grade with the user's
     * vipGrade: equal means current, lower means unlocked and higher means locked. The image pair,
     * the progress range and the predicted grade come from gradeInfo rather than from the page, so
     * they look the same on every page. pos must be a valid index into info.
     */
    private fun bindVipInfo(vipEntity: VipEntity, growthValue: Int, pos: Int) {
        viewBinding?.apply {
            val vipInfo = vipEntity.info[pos]
            if (vipInfo.grade == this@VipBenefitActivity.data.vipGrade) {
                tv1.text = "当前等级"
            } else if (this@VipBenefitActivity.data.vipGrade > vipInfo.grade) {
                tv1.text = "已解锁"
            } else {
                tv1.text = "未解锁"
            }

            tvLevel.text = "Lv${vipInfo.grade}"
            tvLevelName.text = vipInfo.vipName

            // Grades 5 and 6 share one image pair. Any other value leaves iv1, iv2 and iv2's
            // visibility as they were.
            when (vipEntity.gradeInfo.vipGrade) {
                1 -> {
                    iv1.setImageResource(R.drawable.a47)
                    iv2.visibility = View.VISIBLE
                    iv2.setImageResource(R.drawable.a48)
                }
                2 -> {
                    iv1.setImageResource(R.drawable.a48)
                    iv2.visibility = View.VISIBLE
                    iv2.setImageResource(R.drawable.a49)
                }
                3 -> {
                    iv1.setImageResource(R.drawable.a49)
                    iv2.visibility = View.VISIBLE
                    iv2.setImageResource(R.drawable.a4_)
                }
                4 -> {
                    iv1.setImageResource(R.drawable.a4_)
                    iv2.visibility = View.VISIBLE
                    iv2.setImageResource(R.drawable.a4a)
                }
                5 -> {
                    iv1.setImageResource(R.drawable.a4a)
                    iv2.visibility = View.VISIBLE
                    iv2.setImageResource(R.drawable.a4b)
                }
                6 -> {
                    iv1.setImageResource(R.drawable.a4a)
                    iv2.visibility = View.VISIBLE
                    iv2.setImageResource(R.drawable.a4b)
                }
                else -> {
                }
            }

            progressBar.max =
                this@VipBenefitActivity.data.gradeInfo.maxExperience - this@VipBenefitActivity.data.gradeInfo.minExperience
            // A grade of 0 or below is shown as 1, and the text caps it at 6.
            val grade =
                if (this@VipBenefitActivity.data.gradeInfo.vipGrade <= 0) 1 else this@VipBenefitActivity.data.gradeInfo.vipGrade
            // When gradeInfo has no range, meaning both bounds are 0 or less, the labels show the
            // first info entry's range instead.
            if (vipEntity.gradeInfo.minExperience <= 0 && vipEntity.gradeInfo.maxExperience <= 0) {
                tvValue1.text = "成长值" + this@VipBenefitActivity.data.info[0].minExperience
                tvValue2.text = "成长值" + this@VipBenefitActivity.data.info[0].maxExperience
            } else {
                tvValue1.text = "成长值" + vipEntity.gradeInfo.minExperience
                tvValue2.text = "成长值" + vipEntity.gradeInfo.maxExperience
            }

            if (growthValue <= 0) {
                tvCurValue.text = "本季度未获得成长值"
            } else {
                tvCurValue.text =
                    "本季度已获得成长值${growthValue}，预计下季度等级为VIP${Math.min(6, grade)}"
            }
            // Progress counts from minExperience minus one. With min 100, max 300 and growth 150,
            // the max is 200 and the progress is 150 - 99 = 51; growth equal to min gives 1, not
            // 0.
            progressBar.progress =
                growthValue - (this@VipBenefitActivity.data.gradeInfo.minExperience - 1)

            // Stored before setNewData so that the rebound grid cells read this page's grade and
            // vipId.
            currentGrade = vipInfo.grade
            currentVipId = vipInfo.vipId

            // Passing the list again makes the adapter rebind every cell under the new
            // currentGrade.
            adapter?.setNewData(this@VipBenefitActivity.data.privilegeList)

            // Once growth reaches the last entry's minExperience, the values set above are
            // overwritten. The images become the top pair, and the labels show the range of the
            // entry at size-2 (Math.min of size-2 and size is always size-2). The bar runs from 0
            // to that last minExperience, so with a last min of 5000 and growth of 5200 it shows
            // full.
            val vipInfo1 = this@VipBenefitActivity.data.info[this@VipBenefitActivity.data.info.size - 1]
            if (growthValue >= vipInfo1.minExperience) {
                val vipInfo2 = this@VipBenefitActivity.data.info[Math.min(
                    this@VipBenefitActivity.data.info.size - 2,
                    this@VipBenefitActivity.data.info.size
                )]
                iv1.setImageResource(R.drawable.a4a)
                iv2.setImageResource(R.drawable.a4b)
                tvValue1.text = "成长值" + vipInfo2.minExperience
                tvValue2.text = "成长值" + vipInfo2.maxExperience
                progressBar.max = vipInfo1.minExperience
                progressBar.progress = growthValue
            }
        }
    }

    /**
     * Sets the margin on the shared lp before requestData, so every dot created in the response
     * gets a 6dp right margin. It then attaches the page listener, which fires only after the
     * response installs the pager adapter.
     */
    override fun initData() {
        viewBinding?.apply {
            lp.rightMargin = App.dip2px(6f)

            titleBar.setTitle("会员权益")
            titleBar.setBackgroundColor(ContextCompat.getColor(this@VipBenefitActivity, R.color.q0))

            requestData()
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // An offset of 0 means the pager is resting on a page, so the alphas from the
                    // last frame or from requestData are kept.
                    if (positionOffset == 0f) return
                    // The background at position p fades out while the one at p+1 fades in, and
                    // all others are hidden. For example, position 1 at offset 0.25 gives viewBg2
                    // 0.75 and viewBg3 0.25. Case 5 repeats case 4's pair.
                    when (position) {
                        0 -> {
                            viewBg.alpha = 1 - positionOffset
                            viewBg2.alpha = positionOffset
                            viewBg3.alpha = 0f
                            viewBg4.alpha = 0f
                            viewBg5.alpha = 0f
                            viewBg6.alpha = 0f
                        }
                        1 -> {
                            viewBg2.alpha = 1 - positionOffset
                            viewBg3.alpha = positionOffset
                            viewBg.alpha = 0f
                            viewBg4.alpha = 0f
                            viewBg5.alpha = 0f
                            viewBg6.alpha = 0f
                        }
                        2 -> {
                            viewBg3.alpha = 1 - positionOffset
                            viewBg4.alpha = +positionOffset
                            viewBg.alpha = 0f
                            viewBg2.alpha = 0f
                            viewBg5.alpha = 0f
                            viewBg6.alpha = 0f
                        }
                        3 -> {
                            viewBg4.alpha = 1 - positionOffset
                            viewBg5.alpha = +positionOffset
                            viewBg.alpha = 0f
                            viewBg2.alpha = 0f
                            viewBg3.alpha = 0f
                            viewBg6.alpha = 0f
                        }
                        4 -> {
                            viewBg5.alpha = 1 - positionOffset
                            viewBg6.alpha = +positionOffset
                            viewBg.alpha = 0f
                            viewBg2.alpha = 0f
                            viewBg3.alpha = 0f
                            viewBg4.alpha = 0f
                        }
                        5 -> {
                            viewBg5.alpha = 1 - positionOffset
                            viewBg6.alpha = +positionOffset
                            viewBg.alpha = 0f
                            viewBg2.alpha = 0f
                            viewBg3.alpha = 0f
                            viewBg4.alpha = 0f
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    select = true
                    // The index is clamped, so pages beyond the array's end reuse its last crown.
                    ivCrown.setImageResource(
                        crowns[Math.min(
                            position,
                            crowns.size - 1
                        )]
                    )

                    // The range includes childCount, one past the last dot. getChildAt returns
                    // null there, and the ?. skips it.
                    for (i in 0..llRound.childCount) {
                        val childAt = llRound.getChildAt(i)
                        childAt?.setBackgroundResource(if (i == position) R.drawable.oe else R.drawable.od)
                    }

                    // Rebinding at the selected position updates the header and, through
                    // currentGrade, the privilege grid.
                    bindVipInfo(data, data.myExperience, position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        select = false
                    }
                }
            })

        }
    }

    /**
     * Holds one VipSubFragment per info entry, rebuilt in each successful response; its size sets
     * the page count.
     */
    var fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * One LayoutParams instance is shared by all indicator dots, so the margin set in initData
     * applies to each of them.
     */
    val lp: LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    /**
     * Crown drawable for each page index. onPageSelected clamps the index into these six entries.
     */
    var crowns = arrayOf(
        R.drawable.auw,
        R.drawable.av0,
        R.drawable.auw,
        R.drawable.auw,
        R.drawable.auw,
        R.drawable.auw
    )


    /**
     * Shows a loading indicator and requests VIP info with the current account's sid; the
     * indicator is dismissed on every result. A 200 response builds the pages, dots, grid, award
     * maps and header, then moves to the user's grade. Any other code shows the server message as
     * a toast, and a null response does nothing further.
     */
    fun requestData() {
        showLoadingProgress()
        App.retrofit.create(IMainMVP.Model::class.java).vipInfo(App.myAccount.data.sid)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<VipEntity>> {
                override fun onResult(response: BaseEntity<VipEntity>?, resultCode: Int) {
                    dismissLoadingProgress()
                    if (response != null) {
                        if (response.code == 200) {
                            // If the view binding is gone, nothing is stored, not even data.
                            val binding = viewBinding ?: return
                            data = response.data
                            val info = data.info
                            fragments = arrayListOf()
                            // Each info entry gets a page and a dot. Only dot 0 starts with the
                            // selected drawable, matching the header bound at position 0 below.
                            for (index in info.indices) {
                                fragments.add(VipSubFragment.newInstance())

                                val indicator = ImageView(binding.llRound.context)
                                indicator.layoutParams = lp
                                indicator.setBackgroundResource(if (index == 0) R.drawable.oe else R.drawable.od)
                                binding.llRound.addView(indicator)
                            }

                            binding.rvData.layoutManager = GridLayoutManager(this@VipBenefitActivity, 3)

                            val list = data.privilegeList
                            adapter = object : BaseQuickAdapter<VipEntity.PrivilegeListBean, BaseViewHolder>(
                                R.layout.pf, list
                            ) {
                                override fun convert(helper: BaseViewHolder?, item: VipEntity.PrivilegeListBean?) {
                                    val ivIcon = helper?.getView<ImageView>(R.id.a2t)
                                    val tvTitle = helper?.getView<TextView>(R.id.bfd)
                                    val tvNum = helper?.getView<TextView>(R.id.b8y)

                                    // Reset first because cells are recycled; it is shown again
                                    // only when an award value applies.
                                    tvNum?.visibility = View.GONE

                                    if (item != null) {
                                        ImageUtil.loadImg(ivIcon, item.icon)
                                        tvTitle?.text = item.name

                                        // Privileges listed for the bound grade show in color with
                                        // their award. All others are drawn in grayscale through
                                        // zero saturation.
                                        if (item.vipList.contains(currentGrade)) {
                                            ivIcon?.colorFilter = null

                                            // The key joins vipId and privilege id, so vipId 3 and
                                            // id 12 give "3_12". A positive count from the first
                                            // map shows as "x5"; otherwise a positive value from
                                            // the second map shows as "5%". If neither applies, no
                                            // label is shown.
                                            val pair = privilegeAwardMap["${currentVipId}_${item.id}"]
                                            val pair1 = privilegeAwardMap1["${currentVipId}_${item.id}"]
                                            if (pair != null && pair > 0) {
                                                tvNum?.visibility = View.VISIBLE
                                                tvNum?.text = "x$pair"
                                            } else if (pair1 != null && pair1 > 0) {
                                                tvNum?.visibility = View.VISIBLE
                                                tvNum?.text = "$pair1%"
                                            }
                                        } else {
                                            // 灰色
                                            val matrix = ColorMatrix()
                                            matrix.setSaturation(0F)
                                            val filter = ColorMatrixColorFilter(matrix)
                                            ivIcon?.colorFilter = filter
                                        }
                                    }
                                }
                            }
                            binding.rvData.adapter = adapter
                            adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                                    // Opens the details dialog for the tapped privilege.
                                    val bean = adapter?.data?.get(position) as VipEntity.PrivilegeListBean
                                    bean.let {
                                        VipDetailsDialog.newInstance(bean)
                                            .showAllowingLoss(supportFragmentManager, "VipDetailsDialog")
                                    }
                                }
                            }
                            // Attached only after data is assigned, because the page callbacks
                            // read data.
                            binding.vp.adapter = MyFragmentAdapter(supportFragmentManager, fragments)

                            // The maps are stored before bindVipInfo below, whose setNewData
                            // rebinds the grid so that cells can look up awards. A null map keeps
                            // the previous value.
                            if (response.data.privilegeAwardMap != null) {
                                privilegeAwardMap = response.data.privilegeAwardMap
                            }

                            if (response.data.privilegeAwardMap1 != null) {
                                privilegeAwardMap1 = response.data.privilegeAwardMap1
                            }
                            // Binds page 0 first. Setting currentItem next moves the pager to the
                            // user's page, and when that page is not 0, onPageSelected rebinds for
                            // it.
                            bindVipInfo(response.data, response.data.myExperience, 0)

                            // Pages start at 0 and grades at 1, so grade 4 opens page 3, and
                            // grades above 6 stop at page 5. A vipGrade of 0 gives -1, which
                            // matches no branch below, so the background alphas stay unchanged.
                            var vipGrade: Int = response.data.vipGrade - 1
                            vipGrade = Math.min(vipGrade, 5)
                            binding.vp.currentItem = vipGrade
                            // The backgrounds are set directly here because onPageScrolled returns
                            // early at offset 0 and would not set them.
                            when (vipGrade) {
                                0 -> {
                                    binding.viewBg.alpha = 1f
                                    binding.viewBg2.alpha = 0f
                                    binding.viewBg3.alpha = 0f
                                    binding.viewBg4.alpha = 0f
                                    binding.viewBg5.alpha = 0f
                                    binding.viewBg6.alpha = 0f
                                }
                                1 -> {
                                    binding.viewBg.alpha = 0f
                                    binding.viewBg2.alpha = 1f
                                    binding.viewBg3.alpha = 0f
                                    binding.viewBg4.alpha = 0f
                                    binding.viewBg5.alpha = 0f
                                    binding.viewBg6.alpha = 0f
                                }
                                2 -> {
                                    binding.viewBg.alpha = 0f
                                    binding.viewBg2.alpha = 0f
                                    binding.viewBg3.alpha = 1f
                                    binding.viewBg4.alpha = 0f
                                    binding.viewBg5.alpha = 0f
                                    binding.viewBg6.alpha = 0f
                                }
                                3 -> {
                                    binding.viewBg.alpha = 0f
                                    binding.viewBg2.alpha = 0f
                                    binding.viewBg3.alpha = 0f
                                    binding.viewBg4.alpha = 1f
                                    binding.viewBg5.alpha = 0f
                                    binding.viewBg6.alpha = 0f
                                }
                                4 -> {
                                    binding.viewBg.alpha = 0f
                                    binding.viewBg2.alpha = 0f
                                    binding.viewBg3.alpha = 0f
                                    binding.viewBg4.alpha = 0f
                                    binding.viewBg5.alpha = 1f
                                    binding.viewBg6.alpha = 0f
                                }
                                5 -> {
                                    binding.viewBg.alpha = 0f
                                    binding.viewBg2.alpha = 0f
                                    binding.viewBg3.alpha = 0f
                                    binding.viewBg4.alpha = 0f
                                    binding.viewBg5.alpha = 0f
                                    binding.viewBg6.alpha = 1f
                                }
                            }
                        } else {
                            ToastUtil.showToast(this@VipBenefitActivity, response.msg)
                        }
                    }
                }
            }))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipBenefitActivity::class.java))
        }
    }

    /**
     * Award counts keyed by "vipId_privilegeId" and shown as "x" plus the count; empty until a
     * response supplies a map.
     */
    var privilegeAwardMap: Map<String, Int> = emptyMap()

    /**
     * Uses the same key format and holds percentages. It is checked only when the first map has no
     * positive value for the key.
     */
    var privilegeAwardMap1: Map<String, Int> = emptyMap()

}
