/*
 * Shows ranking history as two swipeable tabs: a HistoryRankingsFragment first and a
 * HistoryRankingsTwoFragment second. initData tints the status bar, makes the back icon finish the
 * screen, and attaches the pager adapter and page listener. It then builds a MagicIndicator tab
 * strip whose titles come from tabTitles and whose taps switch pages. ViewPagerHelper keeps the
 * strip and the pager in step, and each page selection calls recordPageOpenedCount.
 */
package com.talrera.module.rankings;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.view.CommonPagerIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 排行榜上榜记录
 */
public class HistoryRankingsActivity extends BaseActivity
{
    /**
     * Tab type constants; tabTypes lists them in tab order, and only position 0 passes its type on
     * to a fragment.
     */
    public static final int LAST_WEEK_RANKING = 0;

    public static final int LAST_RANKING = 1;

    @BindView(R.id.zr)
    ImageView ivBack;

    @BindView(R.id.xx)
    MagicIndicator indicator;

    @BindView(R.id.bgs)
    ViewPager viewPager;

    private MyAdapter pagerAdapter;
    /**
     * 标签类型列表
     */
    private int[] tabTypes = {LAST_WEEK_RANKING, LAST_RANKING};

    /**
     * Assigned only here and passed as the first argument to HistoryRankingsFragment.newInstance.
     */
    private int rankingType = 0;

    /**
     * Sets the tab count: both the navigator adapter and MyAdapter return its length, and the
     * fragment cache is sized from it. Adding a tab means extending this array, tabTypes and
     * getItem together.
     */
    private String[] tabTitles = new String[]{"上期排行", "往期霸主"};

    public static void start(Context context)
    {
        // Needs no extras; everything on the screen comes from its two fragments.
        Intent intent = new Intent(context, HistoryRankingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化
     */
    @Override
    protected void initData()
    {

        sm.setStatusBarTintColor(getResources().getColor(R.color.p4));
        setStatusBarWordColor(false);
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });


        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        setupIndicator();
    }

    /**
     * 初始化标签
     */

    private void setupIndicator()
    {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter()
        {
            @Override
            public int getCount()
            {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context)
            {
                // The indicator drawable is sized at 22 dp wide by 2.5 dp high, converted to
                // pixels through App.dip2px.
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setIndicatorDrawable(ContextCompat.getDrawable(context, R.drawable.j5));
                indicator.setMode(CommonPagerIndicator.MODE_EXACTLY);
                indicator.setDrawableHeight(App.dip2px(2.5f));
                indicator.setDrawableWidth(App.dip2px(22f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index)
            {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabTitles[index]);

                // The dimension is read in pixels, so COMPLEX_UNIT_PX keeps setTextSize from
                // scaling it a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.ln));

                titleView.setSelectedColor(getResources().getColor(R.color.h4));
                titleView.setNormalColor(getResources().getColor(R.color.cx));
                // A tap moves the pager to that index; ViewPagerHelper then moves the indicator to
                // match.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getContentView()
    {
        return R.layout.cb;
    }

    /**
     * Hands out one fragment per tab and caches each in fragments, so repeated getItem calls for
     * the same position return the same instance.
     */
    private class MyAdapter extends FragmentPagerAdapter
    {

        Fragment[] fragments = new Fragment[tabTitles.length];

        public MyAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position)
        {

            // A cached fragment is returned as it is. Otherwise position 0 gets a
            // HistoryRankingsFragment built from rankingType and tabTypes[0], and position 1 gets
            // a HistoryRankingsTwoFragment.
            if (fragments[position] != null)
            {
                return fragments[position];
            }

            if (position == 0)
            {
                fragments[position] = HistoryRankingsFragment.newInstance(rankingType, tabTypes[position]);
            }
            else if (position == 1)
            {
                fragments[position] = HistoryRankingsTwoFragment.newInstance();
            }

            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return tabTitles[position];
        }
    }

    /**
     * Only onPageSelected acts, calling recordPageOpenedCount each time a page becomes the
     * selected one; the scroll callbacks are ignored.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int i, float v, int i1)
        {
        }

        @Override
        public void onPageSelected(int i)
        {
            recordPageOpenedCount();
        }

        @Override
        public void onPageScrollStateChanged(int i)
        {

        }
    };

    public void recordPageOpenedCount()
    {
    }
}
