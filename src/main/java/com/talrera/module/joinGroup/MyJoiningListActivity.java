/*
 * Shows the user's group-buy list as four swipeable pages under a tab strip. initData builds the
 * page adapter from the tab labels and the "activityID" extra, attaches it to the pager, then
 * setupNavigator makes one title per label and binds the strip to the pager. Selecting a page by
 * swiping or tapping asks that page's fragment to refresh, and the strip opens on tabIndex.
 */
package com.talrera.module.joinGroup;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyJoiningListActivity extends BaseActivity {

    @BindView(R.id.yl)
    MagicIndicator indyStatus;
    @BindView(R.id.bjj)
    ViewPager orderPager;
    @BindView(R.id.avo)
    TitleBar title_bar;

    /**
     * Labels are in page order (all, in progress, group succeeded, group failed), and the adapter
     * receives the same array, so its length sets the tab count.
     */
    private String[] titles = {"全部", "进行中", "拼团成功", "拼团失败"};

    private MyJoinViewPageAdapter pagerAdapter;
    private int pageIndex = 0;
    private int tabIndex;
    private int offset = 0;
    private int tabCount = 4;
    private int maxTabs = 4;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // An exception from fetching or refreshing the selected fragment is printed and
            // swallowed, so a failed refresh never stops the page switch.
            try {
                pagerAdapter.getItem(position).refreshOnTypeChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getContentView() {

        return R.layout.cq;
    }

    @Override
    protected void initData() {
        title_bar.setTitle("我的拼团");
        pagerAdapter = new MyJoinViewPageAdapter(getSupportFragmentManager(), titles, getIntent().getStringExtra("activityID"));
        // A limit of 6 is more than the three neighbours any of the four pages can have, so every
        // page stays alive once created.
        orderPager.setOffscreenPageLimit(6);
        orderPager.setAdapter(pagerAdapter);
        orderPager.addOnPageChangeListener(pageChangeListener);
        setupNavigator();
    }

    private void setupNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                TextView tv = titleView.getTextView();
                tv.setText(titles[index]);
                int rightPadding = context.getResources().getDimensionPixelSize(R.dimen.lr);
                // Only the outer edges get kv padding, so index 0 gets (kv, lr), index 1 gets (0,
                // lr) and the last index gets (0, kv).
                titleView.setPadding(index == 0 ? context.getResources().getDimensionPixelSize(R.dimen.kv) : 0, 0,
                        index == (titles.length - 1) ? context.getResources().getDimensionPixelSize(R.dimen.kv) : rightPadding, 0);
                // The size is read in pixels, so it is applied with COMPLEX_UNIT_PX to avoid being
                // scaled a second time.
                float normalSize = getResources()
                        .getDimensionPixelSize(R.dimen.km);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                titleView.setSelectedColor(androidx.core.content.ContextCompat.getColor(MyJoiningListActivity.this, R.color.an));
                titleView.setNormalColor(androidx.core.content.ContextCompat.getColor(MyJoiningListActivity.this, R.color.el));
                titleView.setManScale(0.875f);
                // Only the text view takes the tap, and moving the pager to another tab fires
                // onPageSelected, which refreshes that page.
                tv.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                return null;
            }

            private void selectPage(int index, View view) {
                orderPager.setCurrentItem(index);
            }
        });
        indyStatus.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the strip, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(indyStatus, orderPager);
        orderPager.setCurrentItem(tabIndex);
    }

    public static void start(Context context, String activityID) {
        Intent intent = new Intent(context, MyJoiningListActivity.class);
        intent.putExtra("activityID", activityID);
        context.startActivity(intent);
    }

    /**
     * tabIndex is read only in setupNavigator, so a call made after initData has run does not move
     * the pager.
     */
    public void setTab(int i) {
        tabIndex = i;
    }
}
