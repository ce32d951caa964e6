/*
 * Shows the user's coupons in a three-tab pager (usable, used, expired), with one CouponFragment
 * per tab and a tab strip whose titles carry counts from the server. initData sets placeholder
 * titles, sizes the fragment cache and requests the counts. Only a successful first response
 * builds the pager adapter and tab strip, through rebuildTabs. Later, event 2038 fetches the
 * counts again, which then only relabel the tabs, and tells each fragment created so far to
 * refresh. Both adapters share the titles list, so it must keep three entries to match the
 * fragment array.
 */
package com.talrera.module.coupon;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.common.CouponDescDialog;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.coupon.fragment.CouponFragment;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.avl)
    NewTitleBar mTitleBar;
    @BindView(R.id.yl)
    MagicIndicator indicator;
    @BindView(R.id.bk3)
    ViewPager mVp;
    /**
     * Tab labels in page order; both the pager adapter and the tab-strip adapter read this list
     * live, so it is rewritten in place rather than replaced.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Last successful server response; a failed request leaves it as it was.
     */
    private CouponEntity couponEntity;
    /**
     * 可使用页面
     */
    public static final int DOFRAGMENT = 2001;
    /**
     * 已使用页面
     */
    public static final int DONOTFRAGMENT = 2002;
    /**
     * 已失效页面
     */
    public static final int INVALIDFRAGMENT = 2003;

    /**
     * Cache of pages, filled lazily and indexed by tab position 0 to 2; its length is fixed from
     * the title count in initData.
     */
    private Fragment[] fragments;
    private CouponPagerAdapter pagerAdapter;
    private CommonNavigator navigator;

    /**
     * Called only from rebuildTabs, after the pager has its adapter; ViewPagerHelper.bind makes
     * the strip follow the pager's scrolling and page selection.
     */
    private void setupIndicator() {
        navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        navigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView view = new HomePagerTitleView(context);
                TextView textView = view.getTextView();
                textView.setText(titles.get(index));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX applies it without
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.getResources().getDimensionPixelSize(R.dimen.km));
                view.setSelectedColor(ContextCompat.getColor(CouponActivity.this, R.color.b5));
                view.setNormalColor(ContextCompat.getColor(CouponActivity.this, R.color.el));
                view.setManScale(0.875f);
                // Tapping a title only moves the pager; the strip then updates through the bind at
                // the end of setupIndicator.
                textView.setOnClickListener(v -> selectTab(index, v));
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the selected tab is marked only by its title view's
                // selected color.
                return null;
            }


            private void selectTab(int index, View v) {
                mVp.setCurrentItem(index);
            }
        };
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, mVp);
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter {


        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates the page for a position on its first request and reuses it afterwards; the
         * position stays below fragments.length because getCount and the array size both come from
         * the three titles.
         */
        @Override
        public Fragment getItem(int position) {
            if (fragments[position] == null)
                fragments[position] = CouponFragment.newInstance(position);
            return fragments[position];

        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }

    /**
     * Fetches coupon counts for the signed-in account; isInit chooses between building the tabs
     * for the first time and only relabelling them.
     */
    private void loadCoupons(boolean isInit) {
        IActCenterModel model = App.retrofit.create(IActCenterModel.class);
        model.getCouponListData(App.myAccount.data.sid, 0, 1, 10).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
            @Override
            public void onResult(BaseEntity<CouponEntity> result, int rawData) {
                // On a null result or any code other than 200, the user sees a failure toast and
                // the stored entity and tabs stay unchanged; on the first load this leaves the
                // pager without an adapter.
                if (result == null || result.getCode() != 200) {
                    ToastUtil.showToast(CouponActivity.this, "请求失败");
                    return;
                }

                couponEntity = result.data;
                if (isInit) {
                    rebuildTabs();
                } else {
                    refreshTitle(couponEntity);
                }
            }
        }));
    }

    /**
     * Missing data gives zero counts. Tab order is usable, used, expired, which differs from the
     * getter order: nouse 3, expire 1, used 5 gives 可使用(3), 已使用(5), 已失效(1).
     */
    private void rebuildTabs() {
        titles.clear();
        int activeCount = 0, expireCount = 0, usedCount = 0;
        if (couponEntity != null) {
            activeCount = couponEntity.getNouse();
            expireCount = couponEntity.getExpire();
            usedCount = couponEntity.getUsed();
        }
        titles.add(String.format("可使用(%d)", activeCount));
        titles.add(String.format("已使用(%d)", usedCount));
        titles.add(String.format("已失效(%d)", expireCount));
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        mVp.setOffscreenPageLimit(2);
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        setupIndicator();
    }


    @Override
    protected int getContentView() {
        return R.layout.c6;
    }


    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        mTitleBar.setCenterTextBold(true);
        mTitleBar.setTitle(R.string.df);
        mTitleBar.setTitleSize(20f);
        mTitleBar.setActionTextColor(ContextCompat.getColor(CouponActivity.this, R.color.di));
        // The 说明 action opens the coupon description dialog under a fixed fragment tag.
        mTitleBar.addAction(new NewTitleBar.TextAction("说明") {
            @Override
            public void performAction(View view) {
                CouponDescDialog dialog = CouponDescDialog.newInstance();
                dialog.show(CouponActivity.this.getSupportFragmentManager(), "couponDescDialog");
            }
        });
        titles.add(getResources().getString(R.string.st));
        titles.add(getResources().getString(R.string.su));
        titles.add(getResources().getString(R.string.ss));
        // The array length comes from the three placeholder titles, so it must be set before
        // loadCoupons builds the adapter that indexes it.
        fragments = new Fragment[titles.size()];
        loadCoupons(true);

    }


    @Override
    public void onEventMainThread(MsgEvent msg) {
        // The null check skips events that arrive before initData has run; the counts are fetched
        // again and each page already created is told to reload.
        if (msg.what == 2038 && fragments != null) {
            loadCoupons(false);
            for (Fragment fragment : fragments) {
                // Slots that were never created are null and fail instanceof, so they are skipped.
                if (fragment instanceof CouponFragment) {
                    CouponFragment couponFragment = (CouponFragment) fragment;
                    couponFragment.onRefresh(null);
                }
            }
        }

    }

    /**
     * Rebuilds the three labels in place and redraws only the tab strip; the pager's page count is
     * not refreshed, so the list must keep three entries.
     */
    public void refreshTitle(CouponEntity couponEntity) {
        if (couponEntity == null) return;
        titles.clear();
        int activeCount, expireCount, usedCount;
        activeCount = couponEntity.getNouse();
        expireCount = couponEntity.getExpire();
        usedCount = couponEntity.getUsed();
        titles.add(String.format("可使用(%d)", activeCount));
        titles.add(String.format("已使用(%d)", usedCount));
        titles.add(String.format("已失效(%d)", expireCount));
        // navigator stays null until rebuildTabs has run, so nothing is redrawn before then.
        if (navigator != null) navigator.notifyDataSetChanged();
    }
}
